/*
 * Lists the kinds of goal a target can count, each with a display label that toString returns
 * instead of the constant name.
 */
package com.sg.synefen.gameLogic.data.game;

/**
 * 目标类型枚举
 * */
public enum TargetType {
	GetGold("获取金币"),
	GetSilver("获取银币"),
	GetCopper("获取铜币"),
	GetCalabash("获取葫芦"),
	RushTime("冲刺时间"),
	BiggerTime("巨人时间"),
	MagnetTime("磁铁时间"),
	TreadMonster("踩怪"),
	InterceptMissiles("拦截导弹"),
	Squat("下滑"),
	Jump("跳跃"),
	DoubleJump("二段跳"),
	HaveRole("拥有角色"),
	HaveClothes("获得时装"),
	GetGameCOIN("获取游戏币"),
	GetDiamond("获取钻石"),
	
	
	
	 
	GetMount("拥有坐骑"),
	GetPet("获得宠物"),
	GetMaxRole("拥有满级人物"),
	GetMaxMount("拥有满级坐骑"),
	RunLength("累计跑的长度"),
	SingleScore("单局超过分数"),
	PlunderedTreasure("抢夺宝物"),
	

	GetBouns("获取Bouns"),
	/**
	 * This label matches PlunderedTreasure's, so toString cannot tell the two apart; compare the
	 * constants instead.
	 */
	StartTreasure("抢夺宝物"),
	
	;
	private String name;
	TargetType(String name) {
		this.name=name;
	}
	@Override
	public String toString() {
		return name;
	}
}
