package com.sg.brironor.pay;

/**
 * MainActivity finishes on exit() and does nothing on cancel().
 */
public interface UnityExitCallback {
	public void exit();
	public void cancel();
}
