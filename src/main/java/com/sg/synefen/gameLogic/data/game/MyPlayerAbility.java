/*
 * Builds a player's combined ability by merging attribute sets, one after another, into the fields
 * this object inherits. initPlayerAbility passes each list entry to addAttributes. addAttributes
 * adds numeric bonuses with narrowing casts and ORs the on/off abilities. It keeps the larger
 * value of some counts and the smaller non-zero value of others. Merging starts from whatever the
 * object already holds, so running initPlayerAbility twice on one object counts the list twice.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.Array;

/**
 * 角色装备属性
 * */
public class MyPlayerAbility extends MyAttributes {
	public MyPlayerAbility() {
		
	}
	/**
	 * 获得较大数
	 * @param a   a数
	 * @param b   b数
	 * @return   较大数
	 * */
	private float getMax(float a,float b){
		return a>b?a:b;
	}
	/**
	 * 获得较小数，0视为未设置而被忽略
	 * @param a   a数
	 * @param b   b数
	 * @return   较小数
	 * */
	private float getMin(float a,float b){
		// Zero means unset, so it never wins: a=0,b=5 gives 5; a=3,b=0 gives 3; a=3,b=5 gives 3.
		// The result is zero only when both are zero.
		if(a!=0){
			if(b==0)
				b=a;
			else{
				b=a>b?b:a;
			}
		}
		return b;
	}
	public void initPlayerAbility(Array<MyAttributes> attributes){
		// Entries merge in list order; a null entry is skipped by the guard in addAttributes.
		for (int i = 0; i < attributes.size; i++) {
			addAttributes(attributes.get(i));
		}
	}
	
	/**
	 * 添加角色属性
	 * @param at  要叠加的属性
	 * 
	 * */
	public void addAttributes(MyAttributes at){
		// A null set leaves every total unchanged.
		if(at==null)return;
		
		//三种数值属性相加
		setCoinPercent((short) (getCoinPercent()+at.getCoinPercent()));
		setScorePercent((short) (getScorePercent()+at.getScorePercent()));
		setSnatchPercent((short) (getSnatchPercent()+at.getSnatchPercent()));
		//种种类型属性相加
		setMagnetTime(getMagnetTime()+at.getMagnetTime());// 磁铁等待时间
		setGoldFrequently(getGoldFrequently()+at.getGoldFrequently());// 能量双链出现频率
		setPowerTime(getPowerTime()+at.getPowerTime());// 霸体时间
		setRushTime(getRushTime()+at.getRushTime());// 冲刺时间
		setEscalatorTime(getEscalatorTime()+at.getEscalatorTime());// 手扶梯时间
		setHp((short) (getHp()+at.getHp()));// 血量增加
		//是否有某种能力叠加
		setCanGilde(isCanGilde()||at.isCanGilde());// 是否可以滑行
		setCanJumpThice(isCanJumpThice()||at.isCanJumpThice());// 是否开启三段跳
		setCanJumpFour(isCanJumpFour()||at.isCanJumpFour());// 是否开启四段跳
		setReBrith(isReBrith()||at.isReBrith());//复活
		setChangeGold(isChangeGold()||at.isChangeGold());// 双链金币转为银币
		setFastGoSky(isFastGoSky()||at.isFastGoSky());// 火箭直接上天
		setGiantPoints(isGiantPoints()||at.isGiantPoints());// 巨人模式
		setOpenShield(isOpenShield()||at.isOpenShield());// 是否开启护盾
		setDeathFly(isDeathFly()||at.isDeathFly());// 濒死冲刺
		
		
		setCoinPercentEquip((short) (getCoinPercentEquip()+at.getCoinPercentEquip()));
		setScorePercentEquip((short) (getScorePercentEquip()+at.getScorePercentEquip()));
		setSnatchPercentEquip((short) (getSnatchPercentEquip()+at.getSnatchPercentEquip()));
		//其他属性叠加（相加、取较大值或取较小值）
		setFlyScoreAdd((short) (getFlyScoreAdd()+at.getFlyScoreAdd()));// 飞仙符箓加分时间
		// The short and int values pass through float and keep the larger one, e.g. current 2 and
		// incoming 5 give 5.
		setRushAddNum((short) getMax(getRushAddNum(), at.getRushAddNum()));// 冲刺金币叠加个数
		setOpenFlyLength((int) getMax(getOpenFlyLength(),at.getOpenFlyLength()));// 开局之后飞行距离
		setInterceptMissileNum((short) getMax(getInterceptMissileNum(),at.getInterceptMissileNum()));// 拦截导弹的个数
		// The smallest non-zero value wins: current 0 and incoming 4 give 4, then a later 2 gives
		// 2.
		setAutomaticScreen((byte) getMin(getAutomaticScreen(), at.getAutomaticScreen()));// 自动炸屏
		setTimeSpaceBig((byte) getMin(getTimeSpaceBig(), at.getTimeSpaceBig()));// 化空为巨
		setInterceptionObstacleNum((short) (getInterceptionObstacleNum()+at.getInterceptionObstacleNum()));// 拦截障碍个数
		// These sums are narrowed to byte and wrap past 127.
		setReduceCD((byte) (getReduceCD()+at.getReduceCD()));// 施法技能减少占分比
		setBigScoreMultiple((byte) (getBigScoreMultiple()+at.getBigScoreMultiple()));// 巨人状态下获取curBounsMultiple得分
		setGoldMultiple((byte) (getGoldMultiple()+at.getGoldMultiple()));// 金币数量倍数
		setBounsMultiple((byte) (getBounsMultiple()+at.getBounsMultiple()));// bonus数量倍数
		setKillEnemyMultiple((byte) (getKillEnemyMultiple()+at.getKillEnemyMultiple()));// 击杀地面怪物额外加curBounsMultiple分
		setFlyCionMultiple((byte) (getFlyCionMultiple()+at.getFlyCionMultiple()));// 飞行过程钻石个数提升
		setArmorShield((byte) getMin(getArmorShield(),at.getArmorShield()));// 免疫护盾破坏攻击
		setMagicSprintNum((byte) getMin(getMagicSprintNum(),at.getMagicSprintNum()));// 飞行所需魔力值提高
		setHelper(isHelper()||at.isHelper());// 魔气系统激活
		setTreasureBox((byte) getMin(getTreasureBox(),at.getTreasureBox()));// 法宝宝囊帕
		setJadeRuyi((byte) getMin(getJadeRuyi(),at.getJadeRuyi()));// 玉如意
	}
	public short getGoldBonus() {
		// Base percent plus equipment percent, e.g. 10 + 15 = 25.
		return (short) (getCoinPercent()+getCoinPercentEquip());
	}
	public short getScoreBonus() {
		return (short) (getScorePercent()+getScorePercentEquip());
	}
}
