package com.sg.brironor.pay;

/**
 * Outcome of an exit request: exit() means leave the game, cancel() means stay.
 */
public interface ExitCallback {
	public void exit();
	public void cancel();
}
