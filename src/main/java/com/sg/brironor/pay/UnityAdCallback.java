package com.sg.brironor.pay;

public interface UnityAdCallback {
	public void completed();
	public void click();
	public void close();
}
