/*
 * Runs one whole session under Robolectric and asserts nothing. The activity is set up, then
 * login, pay, logoff and exit are called with made-up Lua handles, each followed by idling the
 * main looper. All log output goes to standard output, so the run can be read there.
 */
package com.evlevia.mix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: AppActivity runs, and what the game's Lua scripts would call goes to SDK. */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> activity = Robolectric.buildActivity(AppActivity.class).setup();
		Looper looper = Looper.getMainLooper();
		SDK.login(1, 2);
		// Idling runs what the call posted, so its log lines land before the next call's.
		shadowOf(looper).idle();
		SDK.pay("{\"dealseq\":\"order-1\",\"subject\":\"60 gems\",\"fee\":6}");
		shadowOf(looper).idle();
		SDK.logoff();
		shadowOf(looper).idle();
		SDK.exitGame(3, 4);
		shadowOf(looper).idle();
		activity.pause().stop().destroy();
	}
}
