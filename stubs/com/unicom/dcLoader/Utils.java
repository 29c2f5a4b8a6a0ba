// Stand-in for the Unicom billing SDK (dcLoader Utils). Pays answer on the main thread with
// payFlag: 2 (failed, "unpaid") unless a test sets 1 (paid). lastOrderId keeps the online order.
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String status);
	}

	public static int payFlag = 2;
	public static String lastOrderId;
	private static Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		answer(payCode, listener);
	}

	public void payOnline(Context context, String payCode, String type, String orderId,
			UnipayPayResultListener listener) {
		lastOrderId = orderId;
		answer(payCode, listener);
	}

	private void answer(final String payCode, final UnipayPayResultListener listener) {
		final int flag = payFlag;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(payCode, flag, 0, flag == 1 ? "paid" : "unpaid");
			}
		});
	}
}
