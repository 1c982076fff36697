/*
 * Starts SDK after the engine's own onCreate and passes resume, pause and stop to it after the
 * engine's handlers, so SDK always runs on a set-up activity.
 */
package com.evlevia.mix;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity: it starts SDK and hands it its lifecycle. */
public class AppActivity extends Cocos2dxActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SDK.init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SDK.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		SDK.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		SDK.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// SDK is torn down before super.onDestroy, the reverse of the order in the other handlers.
		SDK.onDestroy();
		super.onDestroy();
	}
}
