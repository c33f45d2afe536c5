/*
 * Each test starts with a new adapter and activity, drives the game with GameRun.play lines, and
 * then reads the lines logged under the KKK, own-SDK and Lua-bridge tags. System properties pick
 * the account each SDK signs in and whether the own SDK is open; they are cleared after every
 * test. Lua answers are found by the function id passed in luaCallbackFunction and parsed back
 * from their JSON text.
 */
package com.meldelia.wuhujiang;

import static com.meldelia.wuhujiang.GameRun.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import cn.kkk.commonsdk.api.CommonSdkCallBack;

import com.meldelia.wuhujiang.platform.SDKGameManager;
import com.meldelia.wuhujiang.youai.platform.ChannelKKKWanBaiduPlatform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches GameActivity as Android does and posts the Lua layer's messages to its SDKMsgHandler,
 * reading what reached the SDKs and Lua from the stand-ins' log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * These log tags are the ones CommonSdkManger, OwnerSdkHelper and Cocos2dxLuaJavaBridge write
	 * under, and log() filters on them.
	 */
	private static final String KKK = "CommonSdkManger";
	private static final String OWNER = "OwnerSdkHelper";
	private static final String LUA = "Cocos2dxLuaJavaBridge";
	/**
	 * The own-SDK init message. The tests below play it before any login, pay or record that they
	 * expect the own SDK to take.
	 */
	private static final String OWN_INIT = "44 mtype=init appid=1 appkey=k channel=c";
	/**
	 * Gives the role (roleId 9, server 1, level 3) that later pay and level-up messages are
	 * expected to reuse.
	 */
	private static final String ENTER_SERVER = "24 serverId=1 roleName=r roleId=9 serverName=S1 roleLevel=3 roleVipLevel=2 roleJinbi=50";

	private ActivityController<GameActivity> game;

	@Before
	public void launch() throws Exception {
		// Each launch is a new process, with a new channel adapter.
		Field sdk = SDKGameManager.class.getDeclaredField("sdk");
		sdk.setAccessible(true);
		// Clearing the static field makes the getSDK call inside onCreate build a new adapter, so
		// no login state or callback carries over from an earlier test.
		sdk.set(null, null);
		// setup() drives the activity through create, start and resume, so initSDK has run and the
		// handler exists before any test body starts.
		game = Robolectric.buildActivity(GameActivity.class).setup();
	}

	@After
	public void signOut() {
		// System properties are JVM-wide, so an account or open switch set in one test would
		// otherwise change the next one.
		System.clearProperty("kkk.user");
		System.clearProperty("owner.open");
		System.clearProperty("owner.user");
	}

	private static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/**
	 * Throws IndexOutOfBoundsException when nothing was logged under the tag, which fails the
	 * test.
	 */
	private static String last(String tag) {
		List<String> lines = log(tag);
		return lines.get(lines.size() - 1);
	}

	/**
	 * For function 7 the prefix is "callLuaFunctionWithString 7 " with a trailing space, so a call
	 * to function 70 does not match.
	 */
	private static List<JSONObject> lua(int function) throws Exception {
		String prefix = "callLuaFunctionWithString " + function + " ";
		List<JSONObject> calls = new ArrayList<JSONObject>();
		for (String line : log(LUA)) {
			if (line.startsWith(prefix)) {
				calls.add(new JSONObject(line.substring(prefix.length())));
			}
		}
		return calls;
	}

	private static int count(String tag, String prefix) {
		int n = 0;
		for (String line : log(tag)) {
			if (line.startsWith(prefix)) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Reads the adapter's private callback field by reflection, so a test can fire the SDK's
	 * answers directly on the adapter built in launch.
	 */
	private static CommonSdkCallBack sdkCallBack() throws Exception {
		Field callBack = ChannelKKKWanBaiduPlatform.class.getDeclaredField("sdkCallBack");
		callBack.setAccessible(true);
		return (CommonSdkCallBack) callBack.get(SDKGameManager.getSDK());
	}

	@Test
	public void startInitialisesTheChannelSdk() {
		assertTrue(SDKGameManager.getSDK() instanceof ChannelKKKWanBaiduPlatform);
		assertEquals("initCommonSdk landScape=false, location=4, rate=10, productName=金币, debug=false", log(KKK).get(0));
		assertNotNull(GameActivity.getSDKMsgHandler());
	}

	@Test
	public void channelLoginAnswersTheLuaLoginFunction() throws Exception {
		System.setProperty("kkk.user", "alice");
		play("10 luaCallbackFunction:int=7");
		JSONObject login = lua(7).get(0);
		assertEquals("31", login.getString("sdktype"));
		// The token is expected to be close to the current Unix time in seconds, so it is compared
		// within 60 seconds; timestamp is expected to be "0".
		assertTrue(Math.abs(login.getLong("token") - System.currentTimeMillis() / 1000) < 60);
		assertEquals("0", login.getString("timestamp"));
		assertEquals("alice", login.getString("openid"));
		assertEquals("alice", login.getString("userName"));
	}

	@Test
	public void cancelledChannelLoginAsksToExitAndCancleKeepsTheGame() throws Exception {
		// With no kkk.user set, CommonSdkManger answers the login with code 1, and the exit prompt
		// is expected to appear instead of a Lua call.
		play("10 luaCallbackFunction:int=7");
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// An empty line posts nothing and only idles the main looper, so the click's effects run
		// before the checks.
		play("");
		assertFalse(prompt.isShowing());
		assertFalse(game.get().isFinishing());
		assertTrue(lua(7).isEmpty());
	}

	/** Signs the account in through the open own SDK and answers what the Lua login function got. */
	private static JSONObject ownSdkLogin(String account) throws Exception {
		System.setProperty("owner.open", "true");
		System.setProperty("owner.user", account);
		play(OWN_INIT);
		play("10 luaCallbackFunction:int=8");
		return lua(8).get(0);
	}

	@Test
	public void ownSdkTakesLoginAndPayWhileOpen() throws Exception {
		JSONObject login = ownSdkLogin("bob");
		assertEquals("31", login.getString("sdktype"));
		assertFalse(login.getString("token").isEmpty());
		assertFalse(login.getString("timestamp").isEmpty());
		// A plain open id is expected back with _YASDK appended. The next test covers an id that
		// already ends in _OWNSDK.
		assertEquals("bob_YASDK", login.getString("other"));
		play("11 amount=6 payCode=gold60 serverId=3 roleName=bob");
		// The product code reaches the own SDK with _31 appended, the same 31 that the login
		// reports as sdktype.
		assertEquals("pay 3 bob 6 gold60_31", last(OWNER));
		assertEquals(0, count(KKK, "showLoginView") + count(KKK, "showChargeView"));
	}

	@Test
	public void ownSdkOpenIdThatEndsInOwnSdkStays() throws Exception {
		assertEquals("bob_OWNSDK", ownSdkLogin("bob_OWNSDK").getString("other"));
	}

	@Test
	public void ownSdkPaysTenForAnEmptyAmountAndTheChannelPaysWhileClosed() {
		System.setProperty("owner.open", "true");
		play(OWN_INIT);
		play("11 amount= payCode=p serverId=1 roleName=r");
		// An empty amount is expected to become 10 for the own SDK.
		assertEquals("pay 1 r 10 p_31", last(OWNER));
		System.clearProperty("owner.open");
		play("11 amount=2 payCode=p roleJuntuan=j roleVipLevel=0 roleJinbi=0");
		// Once owner.open is cleared, the pay goes to the channel instead, and amount 2 arrives as
		// 200.
		assertTrue(last(KKK).startsWith("showChargeView amount=200,"));
		assertEquals(1, count(OWNER, "pay"));
	}

	@Test
	public void recordIsSentOnlyAfterInitWhileTheOwnSdkIsClosed() {
		String record = "44 mtype=record openid=p1 serverId=1 roleId=9 roleName=r roleLevel=3";
		play(record);
		play(OWN_INIT);
		System.setProperty("owner.open", "true");
		play(record);
		System.clearProperty("owner.open");
		play(record);
		// Only the third play counts: the first comes before init, and the second while owner.open
		// is true.
		assertEquals(1, count(OWNER, "record"));
		// By position: the package name joined with the openid and _OWNSDK, channel 31, server 1,
		// role r, id 9, level 3, loginType 1 and custom 无.
		assertEquals("record com.meldelia.wuhujiang_p1_OWNSDK 31 1 r 9 3 1 无", last(OWNER));
	}

	@Test
	public void enterServerSendsTheRoleToTheChannelSdk() {
		play(ENTER_SERVER);
		// roleCTime stays null because the enter-server report sets every other field but not that
		// one.
		assertEquals("sendExtendData roleId=9, roleName=r, roleLevel=3, servceId=1, servceName=S1, vipLevel=2, userMoney=50, roleCTime=null", last(KKK));
	}

	@Test
	public void channelPayChargesTheCachedRole() throws Exception {
		play(ENTER_SERVER);
		play("11 amount=12.9 payCallbackUrl=http://cb roleJuntuan= roleVipLevel=4 roleJinbi=60");
		// 12.9 arrives as 1200, so the fraction is dropped before multiplying by 100. The empty
		// roleJuntuan becomes "none", and the server and role come from ENTER_SERVER.
		assertEquals("showChargeView amount=1200, productId=1, callbackURL=http://cb, serverId=1, roleName=r, roleId=9, rate=10, productName=金币, serverName=S1, roleLevel=3, sociaty=none, vipLevel=4, lastMoney=60", last(KKK));
		// CommonSdkManger answers every charge with code 1, and no Lua function is expected to be
		// called for it.
		assertTrue(log(LUA).isEmpty());
	}

	@Test
	public void levelUpIsReportedAndSentWithTheNextPay() {
		play(ENTER_SERVER);
		play("20 level=12");
		assertTrue(last(KKK).startsWith("sendExtendDataRoleLevelUpdate roleId=9, roleName=r, roleLevel=12,"));
		play("11 amount=1 roleJuntuan=j roleVipLevel=2 roleJinbi=50");
		// With no payCallbackUrl in the message, the adapter's own callback URL is expected.
		assertTrue(last(KKK).contains("callbackURL=http://pay.example/paycheck/confirm/ThreeK_Baidu,"));
		// The level reported by message 20 replaces the cached level 3 in the next pay.
		assertTrue(last(KKK).contains("roleLevel=12, sociaty=j,"));
	}

	@Test
	public void onlyCreateRoleIsReported() {
		play("21 type=enterGame roleName=n serverId=2 serverName=S2 roleId=5");
		assertEquals(0, count(KKK, "sendExtendDataRoleCreate"));
		play("21 type=createRole roleName=n serverId=2 serverName=S2 roleId=5");
		// roleLevel is empty because the createRole message carries no level.
		assertTrue(last(KKK).startsWith("sendExtendDataRoleCreate roleId=5, roleName=n, roleLevel=, servceId=2, servceName=S2,"));
	}

	@Test
	public void switchAccountLogsOutAndLogsTheNewAccountIn() throws Exception {
		System.setProperty("kkk.user", "alice");
		play("33 luaCallbackFunction:int=3");
		play("10 luaCallbackFunction:int=7");
		play(OWN_INIT);
		System.setProperty("kkk.user", "carol");
		// With the own SDK not open, message 22 goes to the channel. CommonSdkManger logs out and
		// answers Relogin with code 0, and the new account reaches login function 7, not switch
		// function 3.
		play("22");
		assertEquals(1, count(KKK, "logOut"));
		assertEquals("carol", lua(7).get(1).getString("openid"));
		assertTrue(lua(3).isEmpty());
	}

	@Test
	public void accountUiReloginCallsTheSwitchFunctionAndLoginReplaysTheCache() throws Exception {
		System.setProperty("kkk.user", "alice");
		play("10 luaCallbackFunction:int=7");
		play("33 luaCallbackFunction:int=3");
		sdkCallBack().ReloginOnFinish("", 4);
		sdkCallBack().ReloginOnFinish("", 4);
		// Two Relogin answers with code 4 give only one call to function 3, while code 1
		// afterwards gives a second.
		assertEquals(1, lua(3).size());
		sdkCallBack().ReloginOnFinish("", 1);
		assertEquals(2, lua(3).size());
		play("10 luaCallbackFunction:int=7");
		// The second login does not open the login view again and returns the cached alice
		// account.
		assertEquals(1, count(KKK, "showLoginView"));
		assertEquals("alice", lua(7).get(1).getString("openid"));
	}

	@Test
	public void switchAccountGoesToTheChannelBeforeOwnInitAndNowhereWhileOwnSdkIsOpen() {
		play("22");
		assertEquals(1, count(KKK, "logOut"));
		System.setProperty("owner.open", "true");
		play(OWN_INIT);
		play("22");
		// After init with owner.open true, message 22 reaches neither SDK, so the logOut count
		// stays at 1.
		assertEquals(1, count(KKK, "logOut"));
	}

	@Test
	public void clipboardGetsTheText() {
		play("34 clipData=hello");
		ClipboardManager clipboard = (ClipboardManager) game.get().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void vibrateLastsOneHundredMilliseconds() {
		play("35");
		// Robolectric's Vibrator shadow records the duration asked for, in milliseconds.
		assertEquals(100, shadowOf((Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void backKeyShowsTheGamesExitPrompt() {
		play("back");
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("退出游戏", shadowOf(prompt).getTitle().toString());
		assertEquals("确定要退出游戏吗？", shadowOf(prompt).getMessage().toString());
		assertEquals("确定", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void lifecycleIsHandedToTheChannelSdk() {
		// Clearing the log drops the initCommonSdk line from setup. Pause is expected to log
		// controlFlowView false, resume true, and stop onStop.
		ShadowLog.clear();
		game.pause().resume();
		game.get().onActivityResult(5, 6, null);
		game.pause().stop();
		assertEquals(Arrays.asList("controlFlowView false", "controlFlowView true", "onActivityResult 5 6",
				"controlFlowView false", "onStop"), log(KKK));
	}

	@Test
	public void otherCodesDoNothingForThisChannel() {
		ShadowLog.clear();
		// These codes are expected to reach neither the KKK SDK nor Lua for this adapter.
		for (int what : new int[] {12, 13, 15, 16, 18, 19, 23, 26, 27, 28, 29, 30, 31, 32, 36, 37, 38, 39, 40, 41, 42, 43}) {
			play(String.valueOf(what));
		}
		assertTrue(log(KKK).isEmpty());
		assertTrue(log(LUA).isEmpty());
	}
}
