/*
 * Bridges Lua game script calls to the BDGameSDK game platform library. Public static methods
 * store Lua function handles and post numbered messages to a Handler, which runs the login, logout
 * and payment work on the Handler's thread. SDK results go back through callBack, which runs the
 * stored Lua function on the GL thread and then releases its handle. init must run first, because
 * it stores the activity that every later call uses and initializes BDGameSDK. The lifecycle
 * methods pass activity resume, pause, stop and destroy events to the SDKs and to the ad and
 * analytics objects.
 */
package com.evlevia.mix;

import android.os.Handler;
import android.os.Message;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.duoku.game.DKGameSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK {

	static public final int app_id = 0;
	static public final String app_key = "YOUR_APP_KEY";

	private static Cocos2dxActivity context = null;

	private static int loginRhand = 0;
	private static int m_nLoginOutHandle = 0;
	private static int m_nSureExitHandle = 0;
	private static int m_nCancelExitHandle = 0;

	private static ActivityAdPage activityAdPage = null;
	private static ActivityAnalytics mActivityAnalytics = null;
	
	/**
	 * Dispatches on msg.what: 1 logs in, 2 logs off, 3 pays with msg.obj as the order JSON string,
	 * and 4 exits. Any other code is ignored. The public methods and the login retry path post
	 * these codes.
	 */
	private static Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					_login();
					break;
				case 2:
					_logoff();
					break;
				case 3:
					_pay((String) msg.obj);
					break;
				case 4:
				    _exit();
				    break;
				default:
					break;
			}
		};
	};
	
	
	private static void _login()
	{
		BDGameSDK.login(new IResponse<Void>()
		{
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData)
			{
				switch (resultCode)
				{
				case 0:	// Success
					try 
					{
						// Sends a JSON object with "uid" and "token" to the stored login handle. A
						// JSONException skips the Lua call, but the float view is still shown.
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("uid", BDGameSDK.getLoginUid());
						jsonObject.put("token",BDGameSDK.getLoginAccessToken());
						loginSuccessCallBack(jsonObject.toString());
					}
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
					
					BDGameSDK.showFloatView(context);
					BDGameSDK.setSupportScreenRecord(false);
					break;
	
				case -20:	// retry login
					// Posting message 1 again repeats the whole login, so login keeps retrying for
					// as long as the SDK returns -20.
					handler.sendEmptyMessage(1);
					break;
	
				// Other codes reach Lua with no callback at all.
				default: // Fail
					break;
				}
			}
		});
	}

	private static void _logoff()
	{
		BDGameSDK.logout();
		// Lua is told of the logout right after the logout call, without waiting for any result.
		logoffSuccessCallBack();
	}
	
	private static void _exit()
	{
	}

	private static void _pay(String userInfo)
	{
		try 
		{
			// Expects the keys "dealseq", "subject" and "fee". A missing key or text that is not
			// JSON throws into the catch below, so no payment starts.
			JSONObject info = new JSONObject(userInfo);
			
			PayOrderInfo payOrderInfo = new PayOrderInfo();
	        payOrderInfo.setCooperatorOrderSerial(info.getString("dealseq"));
	        payOrderInfo.setProductName(info.getString("subject"));
	        // Fee is read as a whole unit and turned into cents: a fee of 6 gives 600.
	        payOrderInfo.setTotalPriceCent(info.getInt("fee") * 100);
	        payOrderInfo.setRatio(10);
	        payOrderInfo.setExtInfo("");
	
	        BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>()
	        {
	    	    @Override
	    	    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData)
	    	    {
	    	    }
	        });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	// MARK: - Public
	
	

	public static void init(Cocos2dxActivity ownContext)
	{
		// Every later method reads this field, so calling any of them before init throws a
		// NullPointerException.
		context = ownContext;

		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(app_id); // 设置appID
		mBDGameSDKSetting.setAppKey(app_key); // 设置appKey

		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);

		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		// 初始化接口，调用BDGameSDK的其它接口前要首先成功调用此接口
		BDGameSDK.init(context, mBDGameSDKSetting, new IResponse<Void>()
		{
	        @Override
	        public void onResponse(int resultCode,
	                String resultDesc, Void extraData)
	        {
	            switch (resultCode)
	            {
	                case 0:
	                    BDGameSDK.getAnnouncementInfo(context);
	                    break;

	                default:
	                    break;
	            }
	        }
	    });

		// 监听切换账号
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>()
		{
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData)
			{
				// On an account switch, code -20 is ignored and every other code reports a logout
				// to Lua.
				switch (resultCode)
				{
					case -20:
						break;
							
					default:
						logoffSuccessCallBack();
						break;
				}
			}
		});

        BDGameSDK.setSessionInvalidListener(new IResponse<Void>()
        {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData)
            {
                // A session only counts as invalid, and is reported as a logout, when the code is
                // 0.
                if (resultCode == 0)
                {
                    logoffSuccessCallBack();
                }
            }
        });

		activityAdPage = new ActivityAdPage(context, new ActivityAdPage.Listener()
		{
			@Override
			public void onClose()
			{

			}
		});
		
		mActivityAnalytics = new ActivityAnalytics(context);
	}
	

	public static void login(int rhand, int logouthand) throws JSONException
	{
		// The handles are stored before the message is posted, so the async callbacks find them.
		// Each handle is released after its first use, so each login call supplies fresh ones.
		loginRhand = rhand;
		m_nLoginOutHandle = logouthand;

		handler.sendEmptyMessage(1);
	}

	public static void logoff()
	{
		handler.sendEmptyMessage(2);
	}

	public static void showUserCenter()
	{

	}

	public static void pay(String userInfo)
	{
		Message msg = new Message();
		msg.what = 3;
		msg.obj = userInfo;
		handler.sendMessage(msg);
	}

	public static void loginSuccessCallBack(String param)
	{
		callBack(loginRhand, param);
	}

	public static void logoffSuccessCallBack()
	{
		callBack(m_nLoginOutHandle, "");
	}

	public static void sureExitCallback()
	{
		callBack(m_nSureExitHandle, "");
	}

	public static void cancelExitCallback()
	{
		callBack(m_nCancelExitHandle, "");
	}

	private static void callBack(final int rhand, final String param)
	{
		// Lua functions must run on the GL thread. The handle is released right after the call, so
		// it fires only once.
		context.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(rhand, param);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(rhand);
			}
		});
	}

	public static void exitSDK()
	{
		BDGameSDK.gameExit(context, new OnGameExitListener() {

			@Override
			public void onGameExit() {
				sureExitCallback();
				// Queued after the sure callback, so Lua has it before the process ends.
				context.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				});
			}
			
		});
	}
	
	public static void exitGame(int sureHand, int cancelHand)
	{
		m_nSureExitHandle = sureHand;
		m_nCancelExitHandle = cancelHand;

		// Stores both handles first, then starts the SDK exit dialog on the UI thread.
		context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					exitSDK();
				}
		    });
	}
	
	private void backGame()
	{
	}

	public static void onResume()
	{
		DKGameSDK.onResume(context, app_key);

		// The ad page and analytics objects stay null until init creates them, which is what these
		// checks guard against.
		if(activityAdPage != null)
			activityAdPage.onResume();
		
		if(mActivityAnalytics != null)
			mActivityAnalytics.onResume();
	}

	public static void onPause()
	{
		DKGameSDK.onPause(context, app_key);
		
		if(mActivityAnalytics != null)
			mActivityAnalytics.onPause();
	}

	public static void onDestroy()
	{
		BDGameSDK.destroy();
	}
	
	public static void onStop()
	{
		if(activityAdPage != null)
			activityAdPage.onStop();		
	}
}
