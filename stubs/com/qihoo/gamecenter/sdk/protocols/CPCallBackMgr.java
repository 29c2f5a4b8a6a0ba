// Stand-in for the 360 game-center SDK's CPCallBackMgr (SDK-to-game callback type).
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String functionParams);
	}
}
