/*
 * Calls PlatForm's static entry points as the game's scripts would, then compares the logs: lines
 * under QuickSDK show what the SDK classes were handed, and lines under Unity show what the game
 * was sent. Each test starts from a freshly launched game activity with empty logs, so the
 * expected strings pin down call order, field order and defaults. Roles get distinct ids because
 * PlatForm remembers a role's party and creation time across SetRoleData calls.
 */
package com.gallazo.hb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.gallazo.jihuo.SplashActivity;
import com.quicksdk.Extend;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The JiHuo channel's jobs, called through PlatForm as the game's scripts call them. */
@RunWith(RobolectricTestRunner.class)
public class PlatFormTest {

	/**
	 * Diamond becomes gameBalance, RolePower becomes gameRolePower and PartyID becomes partyId,
	 * while ServerID and ServerName name the server (9, S1).
	 */
	private static final String BALANCE = "{\"Diamond\":\"100\",\"RolePower\":\"1500\",\"PartyID\":\"0\",\"ServerName\":\"S1\",\"ServerID\":\"9\"}";

	private ActivityController<UnityPlayerNativeActivity> game;

	@Before
	public void startGame() {
		// The game is built from the very intent the splash screen started, as Android would
		// launch it; the logs are then cleared of setup lines.
		Intent started = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
		game = Robolectric.buildActivity(UnityPlayerNativeActivity.class, started).setup();
		ShadowLog.clear();
	}

	/** What was logged under the tag: "Unity" for what the game received, "QuickSDK" for what the SDK was handed. */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** The role report that this SetRoleData call handed the SDK stand-in, or null when none. */
	private static String reportedRole(String balance, int type, String roleId, String name) {
		// Clearing first leaves only this call's lines, the first being the setGameRoleInfo
		// report; no line means SetRoleData handed nothing on.
		ShadowLog.clear();
		PlatForm.SetRoleData(type, roleId, name, "5", balance);
		List<String> calls = logs("QuickSDK");
		return calls.isEmpty() ? null : calls.get(0);
	}

	@Test
	public void loginSendsTheChannelAccountAndNothingWhenCancelled() {
		User.setChannelAccount(new UserInfo("u1", "player", "tok1"));
		PlatForm.HB_Login("");
		// The uid reaches the game prefixed with the channel type and a bar; Extend's type is 0
		// here, which gives ["0|u1","tok1"].
		assertEquals(List.of("Looper.OnAuthorCallBack: [\"" + Extend.getInstance().getChannelType() + "|u1\",\"tok1\"]"), logs("Unity"));

		ShadowLog.clear();
		// With no account the login is cancelled: User.login is still called, but the game is sent
		// nothing.
		User.setChannelAccount(null);
		PlatForm.HB_Login("");
		assertEquals(List.of("login " + game.get()), logs("QuickSDK"));
		assertTrue(logs("Unity").isEmpty());
	}

	@Test
	public void switchedAccountLogsOutThenLogsInOnceWithoutTheSdk() {
		User.switchAccount(new UserInfo("u2", "other", "tok2"));
		assertEquals(List.of("Looper.OnLoginOut: loginOut"), logs("Unity"));

		ShadowLog.clear();
		// The switched account is reported from PlatForm without calling User.login, and only
		// once: the login after it goes to the SDK again.
		PlatForm.HB_Login("");
		assertEquals(List.of("Looper.OnAuthorCallBack: [\"" + Extend.getInstance().getChannelType() + "|u2\",\"tok2\"]"), logs("Unity"));
		assertTrue(logs("QuickSDK").isEmpty());

		ShadowLog.clear();
		PlatForm.HB_Login("");
		assertEquals(List.of("login " + game.get()), logs("QuickSDK"));
	}

	@Test
	public void logoutTellsTheGame() {
		PlatForm.HB_LoginOut();
		assertEquals(List.of("logout " + game.get()), logs("QuickSDK"));
		assertEquals(List.of("Looper.OnLoginOut: loginOut"), logs("Unity"));
	}

	@Test
	public void roleReportTypes() {
		String balance = BALANCE.replace("}", ",\"RoleCreateTime\":\"123\"}");
		// Type 2 gives isCreate=true; PartyID 0 gives partyName 无, and each field the game does
		// not send becomes 无 or 0.
		assertEquals("setGameRoleInfo isCreate=true {serverID=9, serverName=S1, gameRoleName=Hero, gameRoleID=r1, gameUserLevel=5, vipLevel=0, "
				+ "gameBalance=100, partyName=无, roleCreateTime=123, partyId=0, gameRoleGender=无, gameRolePower=1500, partyRoleId=0, "
				+ "partyRoleName=无, professionId=0, profession=无, friendlist=无}", reportedRole(balance, 2, "r1", "Hero"));
		// Types 1 and 3 give isCreate=false, and type 4 gives no report.
		assertTrue(reportedRole(balance, 1, "r1", "Hero").startsWith("setGameRoleInfo isCreate=false {"));
		assertTrue(reportedRole(balance, 3, "r1", "Hero").startsWith("setGameRoleInfo isCreate=false {"));
		assertNull(reportedRole(balance, 4, "r1", "Hero"));
		// No report is made without Diamond, ServerName and ServerID, although
		// roleDefaultsForNameAndServer shows that ServerID alone may be missing.
		assertNull(reportedRole("{\"RolePower\":\"1500\",\"PartyID\":\"0\"}", 2, "r1", "Hero"));
	}

	@Test
	public void roleDefaultsForNameAndServer() {
		// A missing ServerID gives server 1, named 英雄归来服务器1 in place of the given S1; the empty
		// name gives 游客 plus the role id, 游客7.
		String role = reportedRole("{\"Diamond\":\"1\",\"RolePower\":\"2\",\"PartyID\":\"0\",\"ServerName\":\"S1\"}", 1, "7", "");
		assertTrue(role, role.contains("{serverID=1, serverName=英雄归来服务器1, gameRoleName=游客7, "));
	}

	@Test
	public void partyNameAndRoleAreKeptPerRole() {
		String party = "{\"Diamond\":\"1\",\"RolePower\":\"2\",\"PartyID\":\"5\"";
		// With PartyID 5 and no PartyName, the guild is the role name plus 公会 and the rank is 会长.
		assertParty("Hero公会", "会长", reportedRole(party + "}", 1, "p1", "Hero"));
		// Names the game sends replace the made-up ones and are kept for p1, so its next bare
		// report still says Guild and 副会长; p2 gets its own default.
		assertParty("Guild", "副会长", reportedRole(party + ",\"PartyName\":\"Guild\",\"PartyRoleName\":\"副会长\"}", 1, "p1", "Hero"));
		assertParty("Guild", "副会长", reportedRole(party + "}", 1, "p1", "Hero"));
		assertParty("Other公会", "会长", reportedRole(party + "}", 1, "p2", "Other"));
	}

	private static void assertParty(String name, String role, String report) {
		assertTrue(report, report.contains("partyName=" + name + ",") && report.contains("partyId=5,") && report.contains("partyRoleName=" + role + ","));
	}

	@Test
	public void roleCreateTimeIsMadeOncePerRole() throws InterruptedException {
		String first = createTime(reportedRole(BALANCE, 1, "t1", "Hero"));
		// More than a second passes, so a time read anew, even at one-second resolution, would
		// differ; t1 must keep its first time, and t2 gets a new one.
		Thread.sleep(1100);
		assertEquals(first, createTime(reportedRole(BALANCE, 1, "t1", "Hero")));
		assertNotEquals(first, createTime(reportedRole(BALANCE, 1, "t2", "Hero")));
	}

	private static String createTime(String report) {
		return report.split("roleCreateTime=")[1].split(",")[0];
	}

	@Test
	public void payHandsTheOrderAndTheLastRoleToTheSdkWhichAnswersUnpaid() {
		// The pays that follow carry this role; the log is cleared so that only pay lines remain.
		PlatForm.SetRoleData(1, "r9", "Payer", "3", BALANCE);
		ShadowLog.clear();
		// For 钻石 the count comes from keyValue, so "60" gives 60 and "sixty" gives 0, while the 月卡
		// order gets 1. amount=0.1 shows the float is not simply widened to double, which would
		// print 0.10000000149011612.
		PlatForm.HB_Pay(0.1f, "com.gem.g6", "月卡", "30 days", "cp1", "x");
		PlatForm.HB_Pay(6f, "com.gem.g1", "钻石", "60", "cp2", "60");
		PlatForm.HB_Pay(6f, "com.gem.g1", "钻石", "60", "cp3", "sixty");
		// Each pay carries the role from the last SetRoleData call, cut to its first eight fields,
		// up to partyName.
		String role = " role={serverID=9, serverName=S1, gameRoleName=Payer, gameRoleID=r9, gameUserLevel=3, vipLevel=0, gameBalance=100, partyName=无}";
		assertEquals(List.of(
				"pay order={cpOrderID=cp1, goodsName=月卡, count=1, amount=0.1, goodsID=com.gem.g6, extrasParams=ext}" + role,
				"pay order={cpOrderID=cp2, goodsName=钻石, count=60, amount=6.0, goodsID=com.gem.g1, extrasParams=ext}" + role,
				"pay order={cpOrderID=cp3, goodsName=钻石, count=0, amount=6.0, goodsID=com.gem.g1, extrasParams=ext}" + role), logs("QuickSDK"));
		// Payment answers every order with onFailed, which PlatForm logs under jihuo together with
		// the cpOrderID.
		assertTrue(logs("jihuo").stream().anyMatch(log -> log.startsWith("支付失败:pay failed,cpOrderID:cp1,")));
		assertFalse(logs("jihuo").stream().anyMatch(log -> log.startsWith("支付成功")));
	}

	@Test
	public void exitShowsTheGamesDialogAndCancelKeepsPlaying() {
		PlatForm.HB_Exit();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// Cancel only closes the dialog: the activity is not finishing and Sdk.exit is not called.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.get().isFinishing());
		assertTrue(logs("QuickSDK").isEmpty());
	}

	@Test
	public void lifecycleReachesTheSdkWithTheGameActivity() {
		Intent intent = new Intent("renew");
		Intent data = new Intent("result");
		Activity activity = game.get();
		// restart brings onRestart and then onStart; onCreate is absent because @Before cleared
		// the logs, and the -1 in the expected line is RESULT_OK.
		game.pause().stop().restart().resume().newIntent(intent);
		game.get().onActivityResult(7, Activity.RESULT_OK, data);
		game.pause().stop().destroy();
		assertEquals(List.of("onPause " + activity, "onStop " + activity, "onRestart " + activity, "onStart " + activity,
				"onResume " + activity, "onNewIntent " + intent, "onActivityResult " + activity + " 7 -1 " + data,
				"onPause " + activity, "onStop " + activity, "onDestroy " + activity), logs("QuickSDK"));
	}
}
