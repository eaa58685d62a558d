package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Unity engine's player: a plain View in place of the game, which remembers the
 * activity it was made for and logs each message that would reach the game's scripts.
 */
public class UnityPlayer extends View {

	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	/**
	 * This stub only logs; Unity calls the method on the named GameObject instead.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
