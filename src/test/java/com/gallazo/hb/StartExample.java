/*
 * Plays one session in order, with nothing checked: launch, login, role creation, two purchases,
 * logout and exit.
 */
package com.gallazo.hb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.gallazo.jihuo.SplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start example, no test: under Robolectric it plays Android's part (the launcher, then the game
 * activity that it started) and the game scripts' part through PlatForm, and ends the process at the
 * confirmed exit. The README's start command runs it; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void play() {
		Intent started = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
		Robolectric.buildActivity(UnityPlayerNativeActivity.class, started).setup();

		// The account is set before HB_Login, so User.login reports uid 10001 rather than
		// cancelling.
		User.setChannelAccount(new UserInfo("10001", "player", "token-10001"));
		PlatForm.HB_Login("");
		// Type 2 is a role creation, which is reported with isCreate=true.
		PlatForm.SetRoleData(2, "20001", "Hero", "1",
				"{\"Diamond\":\"100\",\"RolePower\":\"1500\",\"PartyID\":\"0\",\"ServerName\":\"S1\",\"ServerID\":\"1\"}");
		// Both purchases carry the role just set, and Payment answers both as unpaid.
		PlatForm.HB_Pay(30f, "com.gem.g6", "月卡", "30 days", "order-1", "1");
		PlatForm.HB_Pay(6f, "com.gem.g1", "钻石", "60 diamonds", "order-2", "60");
		PlatForm.HB_LoginOut();
		// The first idle lets the exit dialog appear; the click on its positive button and the
		// second idle then carry out the confirmed exit.
		PlatForm.HB_Exit();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
