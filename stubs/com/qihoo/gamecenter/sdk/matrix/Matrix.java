// Stand-in for the 360 game-center SDK's Matrix. The quit screen (function_code 2050) is a
// real dialog answering {"which":0} (stay) or {"which":2} (quit). The Alipay / WeChat pay
// screens (1035 / 1036) answer payResult, unpaid unless a test sets it.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

public class Matrix {
	/** answer of the pay screens; error_code 0 would mean paid */
	public static String payResult = "{\"error_code\":1,\"error_msg\":\"unpaid\"}";

	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
	}

	public static void setKillAppTag(boolean kill) {
	}

	public static void statEventInfo(Context context, HashMap<String, String> info) {
	}

	public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
		if (intent.getIntExtra("function_code", 0) == 2050) {
			new AlertDialog.Builder(context).setMessage("退出游戏？").setCancelable(false)
					.setPositiveButton("退出", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onFinished("{\"which\":2}");
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.onFinished("{\"which\":0}");
						}
					}).show();
		} else {
			final String result = payResult;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onFinished(result);
				}
			});
		}
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
