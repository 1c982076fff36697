// Stand-in for the Baidu game SDK's ad page: it shows no ad, it only logs the calls it gets.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage
{
	public interface Listener
	{
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener)
	{
		Log.i("ActivityAdPage", "new");
	}

	public void onResume()
	{
		Log.i("ActivityAdPage", "onResume");
	}

	public void onStop()
	{
		Log.i("ActivityAdPage", "onStop");
	}
}
