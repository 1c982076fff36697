// Stand-in for the Duoku SDK's statistics: it sends nothing, it only logs the calls it gets.
package com.duoku.game;

import android.content.Context;
import android.util.Log;

public class DKGameSDK
{
	public static void onResume(Context context, String appKey)
	{
		Log.i("DKGameSDK", "onResume " + appKey);
	}

	public static void onPause(Context context, String appKey)
	{
		Log.i("DKGameSDK", "onPause " + appKey);
	}
}
