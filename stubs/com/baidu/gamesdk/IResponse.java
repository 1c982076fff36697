// Stand-in for the Baidu game SDK's answer to a call.
package com.baidu.gamesdk;

public interface IResponse<T>
{
	void onResponse(int resultCode, String resultDesc, T extraData);
}
