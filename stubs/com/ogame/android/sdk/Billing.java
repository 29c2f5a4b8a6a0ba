// Stand-in for the opay SDK's Billing. Init succeeds; a pay answers payResult on the main
// thread: 0 (unpaid) unless a test sets 1 (paid). Code "0" (no opay code) is never paid.
package com.ogame.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Billing {
	public static int payResult = 0;

	public static void openDebugMode() {
	}

	public static void init(Activity activity, OPayInitCallback callback) {
		callback.onInitResult(1);
	}

	public static void setGcInfo(String gameId, String channel) {
	}

	public static void pay(final String paycode, Activity activity, final OPayBack callback) {
		final int ret = "0".equals(paycode) ? 0 : payResult;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(paycode, ret);
			}
		});
	}
}
