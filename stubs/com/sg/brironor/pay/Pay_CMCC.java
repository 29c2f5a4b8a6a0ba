// Stand-in for the China Mobile billing SDK wrapper (the tree names no SDK for it). A pay answers
// on the main thread: failed "cmcc unpaid" unless a test sets paid. Exit goes straight on.
package com.sg.brironor.pay;

import android.os.Handler;
import android.os.Looper;

public class Pay_CMCC implements PayInterface {
	public static boolean paid = false;

	public Pay_CMCC(Unity unity) {
	}

	@Override
	public void init() {
	}

	@Override
	public void pay(final int index, final PayCallback callback) {
		final boolean ok = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ok) {
					callback.paySuccess(index);
				} else {
					callback.payFail(index, "cmcc unpaid");
				}
			}
		});
	}

	@Override
	public void exitGame(ExitCallback callback) {
		callback.exit();
	}

	@Override
	public void moreGame() {
	}
}
