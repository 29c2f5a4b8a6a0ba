package com.sg.synefen.core.charging;

/**
 * Platform hooks for billing, saves, ads and player data.
 */
public interface PayInterface {
	void send(int index);  //计费接口
	
	void loadData(); //读取存档
	
	void testIsLoad();
	
	void exit();
	
	void moreGame(); //推荐游戏
	
	void pause();  // 暂停界面  
	
	void showVideoAd(); //播放视频广告
	
	void call(String data);
	
	void getName();  //取得名字
	
	void updataPlayer();  //上传角色信息
	
	String[] initSGManger();
	
}
