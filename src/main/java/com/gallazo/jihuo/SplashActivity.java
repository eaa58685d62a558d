package com.gallazo.jihuo;

import android.content.Intent;

import com.gallazo.hb.UnityPlayerNativeActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	
	@Override
	public int getBackgroundColor() {
		// ARGB opaque white background.
		return 0xFFFFFFFF;
	}
	@Override
	public void onSplashStop() {
		Intent mIntent = new Intent();
		mIntent.setClass(this, UnityPlayerNativeActivity.class);
		startActivity(mIntent);
		// Finishing stops Back from returning to the splash screen.
		finish();
	}
}
