package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for QuickSDK's splash screen: shows a plain view in the subclass's colour, then hands
 * on to the subclass through onSplashStop.
 */
public abstract class QuickSdkSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View splash = new View(this);
		splash.setBackgroundColor(getBackgroundColor());
		setContentView(splash);
		splash.post(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		});
	}

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();
}
