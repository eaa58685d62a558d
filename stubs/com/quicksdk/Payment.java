package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Stand-in for QuickSDK's payment service: it logs the order and always answers unpaid. */
public class Payment {

	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i(Sdk.TAG, "pay order=" + orderInfo + " role=" + roleInfo);
		// This stub always fails at once; QuickSDK opens the channel's payment instead.
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid: the stand-in channel takes no payment", "");
	}
}
