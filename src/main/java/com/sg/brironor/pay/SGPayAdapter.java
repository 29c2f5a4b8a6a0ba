package com.sg.brironor.pay;

import android.app.Activity;

public abstract class SGPayAdapter {
	protected Unity unity;
	protected Activity activity;

	public SGPayAdapter(Unity unity) {
		this.unity = unity;
		// Copied once here, so a later change to unity.activity is not seen by the adapter.
		this.activity = unity.activity;
	}

	public abstract void pay(int index, PayCallback callback);

	public abstract void exit(ExitCallback callback);

	public abstract int getSimId();

	public abstract String getConfig(String key);

	/**
	 * These hooks do nothing by default; an adapter overrides only those its SDK needs.
	 */
	public void prePay(int totalCostLimit, int[] payIndes) {
	}

	public void resetPay() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
