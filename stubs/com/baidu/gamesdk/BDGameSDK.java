// Stand-in for the Baidu game SDK: sign-in is kept here, pay always answers unpaid, and the exit page
// is a plain dialog. Each call logs one line.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK
{
	private static final String TAG = "BDGameSDK";

	/** What the next login answers, once: 0 signs a player in, -20 asks for a retry, others fail. */
	public static int nextLoginAnswer = 0;
	/** Fired as the float window's account switch and the session check would. */
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;

	private static String uid, accessToken;

	public static void init(Context context, BDGameSDKSetting setting, IResponse<Void> response)
	{
		Log.i(TAG, "init " + setting);
		response.onResponse(0, "", null);
	}

	public static void getAnnouncementInfo(Context context)
	{
		Log.i(TAG, "getAnnouncementInfo");
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener)
	{
		Log.i(TAG, "setSuspendWindowChangeAccountListener");
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener)
	{
		Log.i(TAG, "setSessionInvalidListener");
		sessionInvalidListener = listener;
	}

	public static void login(IResponse<Void> response)
	{
		int answer = nextLoginAnswer;
		nextLoginAnswer = 0;
		if (answer == 0)
		{
			uid = Long.toString(System.nanoTime());
			accessToken = UUID.randomUUID().toString();
		}
		Log.i(TAG, "login " + answer);
		response.onResponse(answer, "", null);
	}

	public static String getLoginUid()
	{
		return uid;
	}

	public static String getLoginAccessToken()
	{
		return accessToken;
	}

	public static void showFloatView(Activity activity)
	{
		Log.i(TAG, "showFloatView");
	}

	public static void setSupportScreenRecord(boolean support)
	{
		Log.i(TAG, "setSupportScreenRecord " + support);
	}

	public static void logout()
	{
		Log.i(TAG, "logout " + uid);
		uid = accessToken = null;
	}

	public static void pay(PayOrderInfo order, String extra, IResponse<PayOrderInfo> response)
	{
		Log.i(TAG, "pay " + order + " unpaid");
		response.onResponse(-1, "unpaid", order);
	}

	public static void gameExit(Activity activity, final OnGameExitListener listener)
	{
		Log.i(TAG, "gameExit");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.onGameExit()).show();
	}

	public static void destroy()
	{
		Log.i(TAG, "destroy");
	}
}
