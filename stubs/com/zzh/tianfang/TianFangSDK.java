package com.zzh.tianfang;

import android.app.Activity;

/**
 * Stand-in for the TianFang channel's bridge (channel -1), which belongs to another channel build
 * and its SDK. PlatForm reaches none of these while mChannel is 36, so each body is empty.
 */
public class TianFangSDK {

	public static void Init(Activity activity) {
	}
}
