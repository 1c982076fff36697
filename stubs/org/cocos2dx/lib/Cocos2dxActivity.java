// Stand-in for the Cocos2d-x engine's activity: there is no GL thread here, so GL work runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity
{
	public void runOnGLThread(Runnable runnable)
	{
		Log.i("Cocos2dxActivity", "runOnGLThread");
		runOnUiThread(runnable);
	}
}
