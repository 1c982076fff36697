// Stand-in for the Cocos2d-x engine's Lua bridge: each line it logs is what a Lua function would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge
{
	/**
	 * This stub returns void; in Cocos2d-x the method is native and returns an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value)
	{
		Log.i("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString " + luaFunctionId + " " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId)
	{
		Log.i("Cocos2dxLuaJavaBridge", "releaseLuaFunction " + luaFunctionId);
	}
}
