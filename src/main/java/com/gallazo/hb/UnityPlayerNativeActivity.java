/*
 * Hosts the game: onCreate makes the Unity player the whole screen and then starts PlatForm with
 * this activity. Every later lifecycle, result, intent, configuration, back and permission
 * callback is then passed to the matching PlatForm static method. Each override calls the
 * framework first and PlatForm second, except onDestroy.
 */
package com.gallazo.hb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game activity: holds the Unity player and hands each lifecycle callback on to PlatForm.
 */
public class UnityPlayerNativeActivity extends Activity {

	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player is made and shown before PlatForm.HB_Init runs, so the init work starts with
		// the game view already in place.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		PlatForm.HB_Init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatForm.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PlatForm.HB_Restart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatForm.HB_Resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatForm.HB_Pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatForm.HB_Stop();
	}

	@Override
	protected void onDestroy() {
		// PlatForm is told before super.onDestroy, while the activity is not yet destroyed; every
		// other callback tells it after the framework has run.
		PlatForm.HB_Destroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatForm.ActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PlatForm.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PlatForm.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// Activity's default onBackPressed finishes the activity, so PlatForm hears of the back
		// press after finishing has been requested.
		super.onBackPressed();
		PlatForm.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PlatForm.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
