package com.sg.brironor.pay;

public interface UnityPayCallback {
	/**
	 * MainActivity handles payCancel like payFail, so the game only ever sees sendFail for both.
	 */
	public void paySuccess(int index);
	public void payFail(int index, String error);
	public void payCancel(int index);
}
