package com.sg.brironor.pay;

/**
 * Outcome of one pay request; index is the pay point that was asked for.
 */
public interface PayCallback {
	public void paySuccess(int index);
	public void payFail(int index, String error);
	public void payCancel(int index);
}
