package com.sg.brironor.pay;

/**
 * 运营商/第三方计费接口
 * */
public interface PayInterface {
	void init();
	/**
	 * index selects a pay point, and the outcome comes back through callback.
	 */
	void pay(int index, PayCallback callback);
	void exitGame(ExitCallback callback);
	void moreGame();
}
