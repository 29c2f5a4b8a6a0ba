package com.sg.brironor.pay;

/**
 * MainActivity only logs either outcome; the game starts whether init succeeds or not.
 */
public interface UnityInitCallback {
	public void success();
	public void fail(String msg);
}
