/*
 * Callbacks that the game calls on the platform SDK for startup, login, account switching,
 * activation codes, role naming and data submission.
 */
package com.sg.synefen.gameLogic.playScene;

public interface SDKInterface {

	/**
	 * 玩家启动游戏，触发SDK初始化。
	 */
	public void initSDK();

	/**
	 * SDK登陆界面
	 */
	public void loaginGUI();

	/**
	 * 切换账号
	 */
	public void changeSwitch();
	
	/**
	 * 弹出活动码界面
	 */
	public void setActiveSecret();
	
	/**
	 * 弹出对话框输入角色名称
	 */
	public void setName();
	
	/**
	 * 提交数据
	 */
	public void sendMessage(int roleLev );
}
