/*
 * Gives every UnityInterface method an empty or fixed default, such as an empty name, a null
 * config, a SIM id of -1 and false for both show checks, so a subclass overrides only what it
 * needs. Its one piece of logic, getSmall, combines getName, getConfig and getSimID, so its result
 * depends on which of those a subclass overrides.
 */
package com.sg.brironor.pay;

public class UnityAdapter implements UnityInterface {

	/**
	 * These hold the same values as getSmall's two results, 1 and 0.
	 */
	public static final int RMB_001 = 1;
	public static final int RMB_01 = 0;

	@Override
	public String getName() {
		return "";
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public void init() {
		
	}

	@Override
	public void pay(int payMode,int index, UnityPayCallback callback) {
		
	}

	@Override
	public void moreGame() {
		
	}

	@Override
	public void exitGame(UnityExitCallback callback) {
		
	}

	@Override
	public void showBanner() {
		
	}

	@Override
	public void destroyBanner() {
		
	}

	@Override
	public void showInterstitialAd() {
		
	}

	@Override
	public void destroyInterstitialAd() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void pause() {
		
	}
	
	@Override
	public String getConfig(String key) {
		return null;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onNewIntent() {
		
	}
	
	public void showVideoAd(UnityAdCallback callback){};
	
	@Override
	public boolean exitGameShow(){
		return false;
	}
	
	@Override
	public boolean moreGameShow() {
		return false;
	}
	
	@Override
	public int getSimID() {
		return -1;
	}
	
	@Override
	public void resetPay() {
		
	}
	
	@Override
	public void prePay(int id, int[] exceptIds) {
		
	}

	@Override
	public void login(UnityLoginCallback callback) {
		
	}

	/**
	 * Returns 1 or 0. A matching name decides first. Otherwise a config "value" of "2" gives 0,
	 * and only then is the SIM id used: 0 gives 1, and anything else, including the default -1,
	 * gives 0.
	 */
	public int getSmall()
	{
		String oper = getName();
		int small = 1;
		
		if("cmcc".equals(oper))// 中国移动:全部走小额
		{
			small = 1;
		}
		else if("ctcc".equals(oper))//中国电信:全部走大额
		{
			small = 0;
		}
		else if("cucc".equals(oper))//中国联通
		{
			small = 0;
		}
		else
		{
			String area = getConfig("value");
			if("2".equals(area))
			{
				small = 0;
			}	
			else
			{
				int sim = getSimID();
				small = sim==0?1:0;
			}
		}
		
		return small;
	}
	
}
