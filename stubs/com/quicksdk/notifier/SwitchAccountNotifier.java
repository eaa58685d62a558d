package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for QuickSDK's callback for an account switch made in the channel's menu. */
public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String error, String trace);

	void onCancel();
}
