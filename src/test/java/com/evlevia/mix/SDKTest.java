/*
 * Checks SDK against the logging stubs. Each test calls SDK, idles the main looper, and then
 * matches the collected log messages against the exact run of stub calls it expects. The numbers
 * passed to SDK come back as Lua function ids in the bridge's log lines, which shows which handle
 * was called or released.
 */
package com.evlevia.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKTest
{
	private ActivityController<AppActivity> activity;

	@Before
	public void start()
	{
		// The stub keeps this answer in a static field, so it is reset here in case an earlier
		// test left a value behind.
		BDGameSDK.nextLoginAnswer = 0;
		activity = Robolectric.buildActivity(AppActivity.class).setup();
	}

	/** Runs what SDK posted, then gives the messages logged so far, one a line. */
	private static String log()
	{
		// Idling first makes any posted work log before the messages are read; the messages pile
		// up from the start of the test, so earlier lines are still in the result.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			lines.append(item.msg).append('\n');
		return lines.toString();
	}

	@Test
	public void startSetsUpTheSdk()
	{
		// The settings line is BDGameSDKSetting.toString. It is followed by the calls made once
		// init answers 0, and then one construction each of the ad page and the analytics.
		assertTrue(log().contains("init appID=0 appKey=YOUR_APP_KEY domain=RELEASE orientation=PORTRAIT\n"
				+ "getAnnouncementInfo\nsetSuspendWindowChangeAccountListener\nsetSessionInvalidListener\nnew\nnew\n"));
	}

	@Test
	public void loginCallsBackAndShowsTheFloatView() throws Exception
	{
		SDK.login(1, 2);
		// The stub answered 0, so it made a uid and token; handle 1 gets them as JSON and is
		// released afterwards.
		assertTrue(log().contains("callLuaFunctionWithString 1 {\"uid\":\"" + BDGameSDK.getLoginUid() + "\",\"token\":\""
				+ BDGameSDK.getLoginAccessToken() + "\"}\nreleaseLuaFunction 1\nshowFloatView\nsetSupportScreenRecord false\n"));
	}

	@Test
	public void loginIsRetriedOnMinus20AndCallsNothingOnFailure() throws Exception
	{
		BDGameSDK.nextLoginAnswer = -20;
		SDK.login(1, 2);
		// An answer of -20 is met with a second login, which the stub answers 0; the success
		// callback then goes through runOnGLThread.
		assertTrue(log().contains("login -20\nlogin 0\nrunOnGLThread\n"));

		ShadowLog.reset();
		BDGameSDK.nextLoginAnswer = -1;
		SDK.login(1, 2);
		// An answer of -1 gets no retry and no Lua call, so the whole log is that one line.
		assertEquals("login -1\n", log());
	}

	@Test
	public void logoffCallsLogoutHand() throws Exception
	{
		SDK.login(1, 2);
		log();
		String uid = BDGameSDK.getLoginUid();
		SDK.logoff();
		// Logout logs the uid the stub still holds; handle 2 then gets an empty string on the GL
		// thread.
		assertTrue(log().contains("logout " + uid + "\nrunOnGLThread\ncallLuaFunctionWithString 2 \n"));
	}

	@Test
	public void accountSwitchOrInvalidSessionCallsLogoutHand() throws Exception
	{
		SDK.login(1, 2);
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		BDGameSDK.changeAccountListener.onResponse(-20, "", null);
		BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		// Of the four events, exactly two must reach handle 2. Split gives one more piece than
		// there are matches, hence the minus one.
		assertEquals(2, log().split("callLuaFunctionWithString 2 \n").length - 1);
	}

	@Test
	public void payPlacesTheOrderInCentsAndNothingWithoutFee()
	{
		SDK.pay("{\"dealseq\":\"d1\",\"subject\":\"gems\",\"fee\":6}");
		SDK.pay("{\"dealseq\":\"d2\",\"subject\":\"gems\"}");
		String log = log();
		// A fee of 6 is placed as 600 cents. The stub answers every order unpaid.
		assertTrue(log.contains("pay cooperatorOrderSerial=d1 productName=gems totalPriceCent=600 ratio=10 extInfo= unpaid\n"));
		// An order with no fee reaches the stub's pay not at all.
		assertFalse(log.contains("d2"));
	}

	@Test
	public void exitGameOpensTheExitPageAndCallsBackTheHandles()
	{
		SDK.exitGame(3, 4);
		assertTrue(log().endsWith("gameExit\n"));
		// The stub's exit page is a dialog that stays open until its button is pressed.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		SDK.sureExitCallback();
		SDK.cancelExitCallback();
		// The sure callback calls and then releases handle 3, while the cancel callback reaches
		// handle 4 through runOnGLThread.
		assertTrue(log().contains("callLuaFunctionWithString 3 \nreleaseLuaFunction 3\nrunOnGLThread\n"
				+ "callLuaFunctionWithString 4 \n"));
	}

	@Test
	public void lifecycleReachesTheSdk()
	{
		activity.pause().stop().destroy();
		String log = log();
		// These resume lines come from setup, which resumes the activity once; the remaining lines
		// come from the pause, stop and destroy above.
		assertTrue(log.contains("onResume YOUR_APP_KEY\nonResume\nonResume\n"));
		assertTrue(log.contains("onPause YOUR_APP_KEY\nonPause\n"));
		assertTrue(log.contains("onStop\n"));
		assertTrue(log.contains("destroy\n"));
	}
}
