// Stand-in for the Baidu game SDK's exit page listener.
package com.baidu.gamesdk;

public interface OnGameExitListener
{
	void onGameExit();
}
