/*
 * Callback contract reporting how a purchase ended: success, failure or cancellation.
 */
package com.sg.synefen.gameLogic.playScene;

public interface MyBuyLibaoFinish {
	public void sendSuccess();
	public void sendFail();
	public void cancle();
}
