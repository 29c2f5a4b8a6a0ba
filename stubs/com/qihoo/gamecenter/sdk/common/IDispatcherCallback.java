// Stand-in for the 360 game-center SDK's IDispatcherCallback (JSON result of an SDK screen).
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
