/*
 * White splash screen that, when finished, starts UnityPlayerNativeActivity and then finishes
 * itself, so Back does not return to the splash.
 */
package com.gallazo.jihuo;

import android.content.Intent;
import android.graphics.Color;

import com.gallazo.hb.UnityPlayerNativeActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	
	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
	@Override
	public void onSplashStop() {
		Intent intent = new Intent();
		intent.setClass(this, UnityPlayerNativeActivity.class);
		startActivity(intent);
		finish();
	}
}
