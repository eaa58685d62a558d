/*
 * Checks the start path: the manifest's Application, the splash screen handing over to the game
 * activity, and QuickSDK's init reporting success during the game's setup.
 */
package com.gallazo.jihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallazo.hb.UnityPlayerNativeActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherStartsTheGameActivityWhichInitsQuickSdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash screen starts the game activity by class name and finishes itself.
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		UnityPlayerNativeActivity game = Robolectric.buildActivity(UnityPlayerNativeActivity.class, started).setup().get();
		// UnityPlayer records the activity it was built for, so this shows the game made its
		// player.
		assertSame(game, UnityPlayer.currentActivity);
		assertTrue(ShadowLog.getLogsForTag("jihuo").stream().anyMatch(log -> log.msg.equals("初始化成功")));
	}
}
