/*
 * Contract that a platform adapter implements: payment, exit and more-game screens, banner and
 * interstitial ads, activity lifecycle forwarding, config lookup, SIM id, pay switching, pre-pay
 * and login, with results returned through the callback objects passed in.
 */
package com.sg.brironor.pay;

public interface UnityInterface {

	//default payment mode
	int PAYMODE_MM = 0;
	int PAYMODE_JD = 1;
	int PAYMODE_THIRD = 2;
	int PAYMODE_EXT_WECHAT = 3;
	int PAYMODE_EXT_ALIPAY = 4;
	int PAYMODE_EXT_BANKCARD = 5;
	/**
	 * Asks the implementation to resolve the real mode itself; SGUnity reads it from config
	 * "value" and falls back to PAYMODE_JD.
	 */
	int PAYMODE_AUTO = 99;
	
	String getName();
	void onCreate();
	void init();
	void pay(int payMode,int i, UnityPayCallback callback);

	void moreGame();
	void exitGame(UnityExitCallback callback);
	
	/**
	 * 检测退出游戏是否显示界面
	 * 
	 * */
	boolean exitGameShow();
	
	/**
	 * 检测更多游戏是否显示界面
	 * 
	 * */
	boolean moreGameShow();
	
	/**
	 *显示横幅广告 
	 * */
	void showBanner();
	
	/**
	 *销毁横幅广告 
	 * */
	void destroyBanner();
	
	/**
	 *显示插屏广告 
	 * */
	void showInterstitialAd();
	
	/**
	 *销毁插屏广告 
	 * */
	void destroyInterstitialAd();
	
	void onPause();
	void onResume();
	void onDestroy();
	void pause();

	
	/**
	 * getConfigString
	 * 
	 * @param key 获取配置中的字符串
	 * */
	String getConfig(String key);

	void onStart();
	void onRestart();
	void onStop();
	void onNewIntent();
	
	/**
	 * 获取短信ID
	 * */
	int getSimID();
	
	/**
	 * 手工切换计费
	 * */
	void resetPay();
	
	/**
	 * 支付包：预支付
	 * */
	void prePay(int id, int[] exceptIds);

	void login(UnityLoginCallback callback);
}
