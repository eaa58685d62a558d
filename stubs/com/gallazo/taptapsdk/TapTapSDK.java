package com.gallazo.taptapsdk;

import android.app.Activity;

/**
 * Stand-in for the TapTap channel's bridge (channel 18), which belongs to another channel build and
 * its SDK. PlatForm reaches none of these while mChannel is 36, so each body is empty.
 */
public class TapTapSDK {

	public static void Init(Activity activity) {
	}

	public static void DoSpecialEvent(String code) {
	}

	public static void Share(String message, String appLinkURL, String base64isPIC, String action) {
	}

	public static void Pay(float money, String productId, String productname, String productdec, String order, String keyValue) {
	}
}
