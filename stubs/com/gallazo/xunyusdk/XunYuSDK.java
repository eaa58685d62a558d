package com.gallazo.xunyusdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the XunYu channel's bridge (channel 41), which belongs to another channel build and
 * its SDK. PlatForm reaches none of these while mChannel is 36, so each body is empty.
 */
public class XunYuSDK {

	public static void Init(Activity activity) {
	}

	public static void Login(String param) {
	}

	public static void Logout() {
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public static void FBShare(String message, String appLinkURL, String base64isPIC, String action) {
	}

	public static void FBInvite(String appLinkURL, String action) {
	}

	public static void SetRoleData(int type, String roleId, String roleName, String grade, String balance) {
	}

	public static void Pay(float money, String productId, String productname, String productdec, String order, String keyValue) {
	}

	public static void SetEvent(String askcode, String selectcode) {
	}
}
