package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK's sign-in service. The channel account that a player would enter is set
 * beforehand by a run or a test through setChannelAccount; login reports it, or cancels when none
 * is set. switchAccount plays the player switching account in the channel's menu.
 */
public class User {

	private static final User instance = new User();

	private static UserInfo channelAccount;

	public static User getInstance() {
		return instance;
	}

	/** Run control: the account that the next logins report; null makes them cancel. */
	public static void setChannelAccount(UserInfo account) {
		channelAccount = account;
	}

	/** Run control: the player switches to this account in the channel's menu. */
	public static void switchAccount(UserInfo account) {
		channelAccount = account;
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
	}

	public void login(Activity activity) {
		Log.i(Sdk.TAG, "login " + activity);
		if (channelAccount == null) {
			QuickSDK.getInstance().loginNotifier.onCancel();
		} else {
			QuickSDK.getInstance().loginNotifier.onSuccess(channelAccount);
		}
	}

	public void logout(Activity activity) {
		Log.i(Sdk.TAG, "logout " + activity);
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	/**
	 * This stub only logs; QuickSDK passes the role on to the channel.
	 */
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.i(Sdk.TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
	}
}
