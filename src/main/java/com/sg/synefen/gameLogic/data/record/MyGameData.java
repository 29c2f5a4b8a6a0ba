/*
 * Holds one player's game state, including currencies, item counts, per-role, per-mount and
 * per-stage arrays, pet and spell lists, and many shop and event flags. It converts that state to
 * and from a binary stream through write and read, which must visit the fields in exactly the same
 * order. The add methods whose names end in s change a value and then save record 0 at once
 * through GRecord.writeRecord with MyData.gameData. Their counterparts without the s only change
 * memory, so a later save must follow them. The diamond and gold mutators also update
 * MyData.dailyData or MyData.achieventData and may save record 1.
 */
package com.sg.synefen.gameLogic.data.record;

import com.sg.synefen.core.code.GSecretUtil;
import com.sg.synefen.gameLogic.data.game.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements GRecord's record reader and writer interfaces through read and write. Arrays and
 * lists passed in or handed out are shared by reference, not copied, so an edit made through a
 * getter's result is saved by the next write.
 */
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {
	/** 体力 */
	private int power;
	/** 加速度时间 */
	private int time;
	/** 荧光石 */
	private int diamond;
	/** 金币*/
	private int gold;

	/** 音乐 **/
	private boolean music;
	/** 音效*/
	private boolean sound;
	/** 流畅*/
	private boolean fluency;
	/** 显示按键*/
	private boolean showButton;
	/** false:简单 true:灵活 */
	private boolean operation;

	/** 冲刺点数量 */
	private int item_deathFly;
	/** 接力点数量 */
	private int item_relay;
	/** penMap点数量 */
	private int item_openfly;
	/** 护盾点数量 */
	private int item_shield;
	/** 当前选择的滑板 */
	private int roleSelectId;
	
	/** 角色等级 */
	private int[] roleLev;
	/** 角色是否自由购买 */
	private boolean[] rolePurchased;
	/** 角色的突破 */
	private int[] roleAdvance;
	/** 滑板碎片数量 */
	private int roleFrag;
	/** 是否购买礼包*/
	private boolean[] roleBuyDressed;
	/** 是否之前是穿上的 */
	private boolean[] roleDressed;
	/** 宠物持有 */
	private ArrayList<Integer> petHave = new ArrayList<>();
	/** 当前宠物*/
	private int petSelectId;
	/** 宠物背包的数量 */
	private int petSize;
	/** 坐骑的Id */
	private int mountSelectId;
	/** 坐骑的等级 */
	private int[] mountLev;
	/** 是否拥有坐骑 */
	private boolean[] mountPurchased;
	
	/** 上一次进入游戏的时间*/
	private String lastTime;
	/** 总登陆天数 */
	private int landingDays;
	/** 今日是否已领取 */
	private boolean takenGiftToday ;
	/** 首次日期*/
	private int firstlandingDay;
	/** 首次月份*/
	private int firstlandingMounth;
	/** 首次年份 */
	private int firstlandingYear;

	/** 玩家的姓名*/
	private String playerName;
	/** 玩家头像 */
	private int playerHeadId;
	/** 历史最高 */
	private int historyDistanceRoleId;

	/** 充值总额 */
	private int spendRMB; 
	/** 是否播放过CG动画 */
	private boolean isPlayCg;

	/** 所有关卡的最大星级 */
	private int[] rankStar;
	
	/** 所有关卡的打开情况 */
	private int[] rankOpen;

	/** 所有关卡的最分 */
	private int[] rankScore;
	/** 副本翻牌打开*/
	private int[] bigRankOpen;

	/** 炼狱星级*/
	private int[] infernoStar;

	/** 炼狱关卡的打开情况 */
	private int[] infernoOpen;

	/** 炼狱分数 */
	private int[] infernoScore;
	/** 副本翻牌打开*/
	private int[] bigInfernoOpen;
	/** 炼狱宝箱打开*/
	private boolean[] infernoBXopen;

	/** 主线任务Id */
	private int mainQusetId;

	/** 主线任务完成数量 */
	private int mainQusetFinishNum;

	/** 历史最高 */
	private int maxDistance;

	/** 历史最高 */
	private int maxScore;

	/** 法术的选择（上边0，左边1，右边2）*/
	private int[] magicSelect;
	/** 法术的个数 */
	private int magicSize;
	/** 法术 */
	private ArrayList<Integer> magicHave = new ArrayList<>();
	/** 法术碎片 */
	private int[] fragmentHave;

	/**周卡*/
	private boolean isBuyWeek;
	/**月卡 */
	private boolean isBuyMonth;
	/**周卡还剩的时间*/
	private int weekTime;
	/**月卡还剩的时间*/
	private int monthTime;
	/**周卡是否领取*/
	private boolean isWeekGet;
	/**月卡是否领取*/
	private boolean isMonthGet;
	/**月亮夺宝引导*/
	private boolean isIndianaTeach;
	/** 复活已使用次数*/
	private int reviveNum;

	/** 天装豪礼*/
	private boolean isGetTYLB;

	/** 每日特惠的抽奖次数*/
	private int dailyShowTurntable;
	/** 每月限免的抽奖次数*/
	private int moonFreeTurntable;
	/** 是否更新了聚宝盆活动 */
	private boolean isUpdataJCHD;
	/** 聚宝盆的抽奖次数*/
	private int moonTurntable;

	/** 翻牌任务数据*/
	private int[] fontShujia;
	/** 翻牌任务奖励*/
	private int fontReward;

	/** 翻牌返利购买情况*/
	private boolean[] fanliGet;
	// 无尽boss用的数据
	/** boss球个数*/
	private int bossEndlessBallNum;
	/** 是否处发过这个活动*/
	private boolean isCRJJ;
	/** 是否领取过活动礼包*/
	private boolean isGetHDLB;
	/** 是否显示了升级版本的Msg*/
	private boolean isShow2Vma;
	/**月亮宝箱类型*/
	private int baoYueLBType;
	/**免费领取钻石和金币*/
	private boolean isGetGoldOrDiamond;
	/**新手领取*/
	private boolean isFirstLand;
	/**新手领取复活 */
	private boolean isGetFreebirth;
	
	/** 小米活动 */
	public boolean[] xiaoMihuodong;
	
	/**
	 * Returns the live array; write saves every element of it, and read always replaces it with a
	 * new array of 6.
	 */
	public boolean[] getXiaoMihuodong() {
		return xiaoMihuodong;
	}

	/**
	 * The array given here is written in full by write, but read always yields 6 entries, so a
	 * different length breaks a save/load round trip.
	 */
	public void setXiaoMihuodong(boolean[] xiaoMihuodong) {
		this.xiaoMihuodong = xiaoMihuodong;
	}

	/**新手复活 */
	public boolean isGetFreebirth() {
		return isGetFreebirth;
	}

	public void setGetFreebirth(boolean isGetFreebirth) {
		this.isGetFreebirth = isGetFreebirth;
	}

	public int getBaoYueLBType() {
		return baoYueLBType;
	}

	public void setBaoYueLBType(int baoYueLBType) {
		this.baoYueLBType = baoYueLBType;
	}

	public boolean isGetGoldOrDiamond() {
		return isGetGoldOrDiamond;
	}

	public void setGetGoldOrDiamond(boolean isGetGoldOrDiamond) {
		this.isGetGoldOrDiamond = isGetGoldOrDiamond;
	}

	public boolean isFirstLand() {
		return isFirstLand;
	}

	public void setFirstLand(boolean isFirstLand) {
		this.isFirstLand = isFirstLand;
	}

	public boolean isShow2Vma() {
		return isShow2Vma;
	}

	public void setShow2Vma(boolean isShow2Vma) {
		this.isShow2Vma = isShow2Vma;
	}

	public boolean isGetHDLB() {
		return isGetHDLB;
	}

	public void setGetHDLB(boolean isGetHDLB) {
		this.isGetHDLB = isGetHDLB;
	}

	public boolean isCRJJ() {
		return isCRJJ;
	}

	public void setCRJJ(boolean isCRJJ) {
		this.isCRJJ = isCRJJ;
	}

	public int getBossEndLessBallNum() {
		return bossEndlessBallNum;
	}

	public void setBossEndLessBallNum(int num) {
		this.bossEndlessBallNum = num;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public void setFanliGet(boolean[] fanliGet) {
		this.fanliGet = fanliGet;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int fontReward) {
		this.fontReward = fontReward;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public void setFontShujia(int[] fontShujia) {
		this.fontShujia = fontShujia;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}

	/**
	 * Changes only memory; nothing is saved until some other call writes record 0.
	 */
	public void addMoonTurntable(int addNums){
		this.moonTurntable += addNums;
	}

	public boolean isUpdataJCHD() {
		return isUpdataJCHD;
	}

	public void setUpdataJCHD(boolean isUpdataJCHD) {
		this.isUpdataJCHD = isUpdataJCHD;
	}

	public int getDailyShowTurntable() {
		return dailyShowTurntable;
	}

	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}

	public boolean isGetTYLB() {
		return isGetTYLB;
	}

	public void setGetTYLB(boolean isGetTYLB) {
		this.isGetTYLB = isGetTYLB;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	public void setReviveNum(int num) {
		this.reviveNum = num;
	}

	/**
	 * Increments in memory only, without a save; setReviveNum is the way to reset the count.
	 */
	public void addReviveNum(){
		this.reviveNum++;
	}

	public boolean isIndianaTeach() {
		return isIndianaTeach;
	}

	public void setIndianaTeach(boolean isIndianaTeach) {
		this.isIndianaTeach = isIndianaTeach;
	}

	public boolean isBuyWeek() {
		return isBuyWeek;
	}

	public void setBuyWeek(boolean isBuyWeek) {
		this.isBuyWeek = isBuyWeek;
	}

	public boolean isBuyMonth() {
		return isBuyMonth;
	}

	public void setBuyMonth(boolean isBuyMonth) {
		this.isBuyMonth = isBuyMonth;
	}

	public int getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(int weekTime) {
		this.weekTime = weekTime;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(int monthTime) {
		this.monthTime = monthTime;
	}

	public boolean isWeekGet() {
		return isWeekGet;
	}

	public void setWeekGet(boolean isWeekGet) {
		this.isWeekGet = isWeekGet;
	}

	public boolean isMonthGet() {
		return isMonthGet;
	}

	public void setMonthGet(boolean isMonthGet) {
		this.isMonthGet = isMonthGet;
	}
	/**
	 * Stores every argument as given, with no checks; arrays and lists are kept by reference, so
	 * the caller and this object share them. The arguments must follow the same order and lengths
	 * that write expects, since any null array, list or string here makes a later write throw.
	 */
	public MyGameData(
			int power, 
			int time, 
			int diamond, 
			int gold, 
			boolean music, 
			boolean sound, 
			boolean fluency, 
			boolean showButton, 
			boolean operation, 
			int item_deathFly, 
			int item_relay, 
			int item_openfly, 
			int item_shield, 
			int roleSelectId, 
			int[] roleLev, 
			boolean[] rolePurchased, 
			int[] roleAdvance, 
			int roleFrag, 
			boolean[] roleBuyDressed, 
			boolean[] roleDressed, 
			ArrayList<Integer> petHave, 
			int petSelectId, 
			int petSize, 
			int mountSelectId, 
			int[] mountLev, 
			boolean[] mountPurchased, 
			String lastTime, 
			int landingDays, 
			boolean takenGiftToday, 
			int firstlandingDay, 
			int firstlandingMounth, 
			int firstlandingYear, 
			String playerName, 
			int playerHeadId, 
			int historyDistanceRoleId, 
			int spendRMB, 
			boolean isPlayCg, 
			int[] rankStar, 
			int[] rankOpen, 
			int[] rankScore, 
			int[] bigRankOpen, 
			int[] infernoStar, 
			int[] infernoOpen, 
			int[] infernoScore, 
			int[] bigInfernoOpen, 
			boolean[] infernoBXopen, 
			int mainQusetId, 
			int mainQusetFinishNum, 
			int maxDistance, 
			int maxScore, 
			int[] magicSelect, 
			int magicSize, 
			ArrayList<Integer> magicHave, 
			int[] fragmentHave,
			boolean isBuyWeek,
			boolean isBuyMonth,
			int weekTime,
			int monthTime,
			boolean isWeekGet,
			boolean isMonthGet,
			boolean isIndianaTeach,
			int reviveNum,
			boolean isGetTYLB,
			int dailyShowTurntable,
			int moonFreeTurntable,
			boolean isUpdataJCHD,
			int moonTurntable,
			int[] fontShujia,
			int fontReward,
			boolean[] fanliGet,
			int bossEndlessBallNum,
			boolean isCRJJ,
			boolean isGetHDLB,
			boolean isShow2Vma,
			int baoYueLBType,
			boolean isGetGoldOrDiamond,
			boolean isFirstLand,
			boolean isGetFreeBrith,
			boolean[] xiaoMihuodong
			) {
		// Calls Object's constructor; it has no effect on the fields.
		super();
		this.power = power;
		this.time = time;
		this.diamond = diamond;
		this.gold = gold;
		this.music = music;
		this.sound = sound;
		this.fluency = fluency;
		this.showButton = showButton;
		this.operation = operation;
		this.item_deathFly = item_deathFly;
		this.item_relay = item_relay;
		this.item_openfly = item_openfly;
		this.item_shield = item_shield;
		this.roleSelectId = roleSelectId;
		this.roleLev = roleLev;
		this.rolePurchased = rolePurchased;
		this.roleAdvance = roleAdvance;
		this.roleFrag = roleFrag;
		this.roleBuyDressed = roleBuyDressed;
		this.roleDressed = roleDressed;
		this.petHave = petHave;
		this.petSelectId = petSelectId;
		this.petSize = petSize;
		this.mountSelectId = mountSelectId;
		this.mountLev = mountLev;
		this.mountPurchased = mountPurchased;
		this.lastTime = lastTime;
		this.landingDays = landingDays;
		this.takenGiftToday = takenGiftToday;
		this.firstlandingDay = firstlandingDay;
		this.firstlandingMounth = firstlandingMounth;
		this.firstlandingYear = firstlandingYear;
		this.playerName = playerName;
		this.playerHeadId = playerHeadId;
		this.historyDistanceRoleId = historyDistanceRoleId;
		this.spendRMB = spendRMB;
		this.isPlayCg = isPlayCg;
		this.rankStar = rankStar;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;
		this.infernoStar = infernoStar;
		this.infernoOpen = infernoOpen;
		this.infernoScore = infernoScore;
		this.bigInfernoOpen = bigInfernoOpen;
		this.infernoBXopen = infernoBXopen;
		this.mainQusetId = mainQusetId;
		this.mainQusetFinishNum = mainQusetFinishNum;
		this.maxDistance = maxDistance;
		this.maxScore = maxScore;
		this.magicSelect = magicSelect;
		this.magicSize = magicSize;
		this.magicHave = magicHave;
		this.fragmentHave = fragmentHave;
		this.isBuyWeek = isBuyWeek;
		this.isBuyMonth = isBuyMonth;
		this.weekTime = weekTime;
		this.monthTime = monthTime;
		this.isWeekGet = isWeekGet;
		this.isMonthGet = isMonthGet;
		this.isIndianaTeach = isIndianaTeach;
		
		this.reviveNum = reviveNum;
		this.isGetTYLB = isGetTYLB;
		this.dailyShowTurntable = dailyShowTurntable;
		this.moonFreeTurntable = moonFreeTurntable;
		this.isUpdataJCHD = isUpdataJCHD;
		this.moonTurntable = moonTurntable;
		this.fontShujia = fontShujia;
		this.fontReward = fontReward;
		this.fanliGet = fanliGet;
		this.bossEndlessBallNum = bossEndlessBallNum;
		this.isCRJJ = isCRJJ;
		this.isGetHDLB = isGetHDLB;
		this.isShow2Vma = isShow2Vma;
		this.baoYueLBType = baoYueLBType;
		this.isGetGoldOrDiamond = isGetGoldOrDiamond;
		this.isFirstLand = isFirstLand;
		// The parameter is spelled isGetFreeBrith while the field is isGetFreebirth; because the
		// names differ, the assignment works without this.
		isGetFreebirth = isGetFreeBrith;
		this.xiaoMihuodong = xiaoMihuodong;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getDiamond() {
		return diamond;
	}

	public int getGold() {
		return gold;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public int getItem_relay() {
		return item_relay;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	/**
	 * Returns the live array, so writing into it changes the saved levels on the next write
	 * without any setter call.
	 */
	public int[] getRoleLev() {
		return roleLev;
	}

	public void setRoleLev(int[] roleLev) {
		this.roleLev = roleLev;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	/**
	 * Indexes the existing array, so roleID must be from 0 to its length minus 1 (30 after read)
	 * or an ArrayIndexOutOfBoundsException is thrown before anything is saved. The record saved is
	 * the one held in MyData.gameData, not necessarily this instance.
	 */
	public void setRolePurchased(int roleID , boolean isBuyRole) {
		rolePurchased[roleID] = isBuyRole;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public void setRoleAdvance(int[] roleAdvance) {
		this.roleAdvance = roleAdvance;
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	/**
	 * Same indexing rule as setRolePurchased; the flag is saved at once through record 0.
	 */
	public void setRoleBuyDressed(int roleID , boolean isBuyDress) {
		roleBuyDressed[roleID] = isBuyDress;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	/**
	 * Unlike the two setters above, this one does not save; the change is kept only in memory
	 * until the next write of record 0.
	 */
	public void setRoleDressed(int roleID , boolean isRoleDressed) {
		roleDressed[roleID] = isRoleDressed;
	}

	/**
	 * The returned list is the live one; adding to it does not change petSize, and write only uses
	 * petSize to decide how many entries to save.
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public void setPetHave(ArrayList<Integer> petHave) {
		this.petHave = petHave;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int petSize) {
		this.petSize = petSize;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public void setMountLev(int[] mountLev) {
		this.mountLev = mountLev;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	/**
	 * mountID must be inside mountPurchased (30 entries after read); the purchase flag is then
	 * saved at once via record 0.
	 */
	public void setMountPurchased(int mountID , boolean isMountBuy) {
		mountPurchased[mountID] = isMountBuy;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}
	/**
	 * Adds to the running total and saves record 0; a negative addNum lowers the total, since
	 * nothing checks the sign.
	 */
	public void addSpendRMBs(int addNum) {
		spendRMB += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public boolean isPlayCg() {
		return isPlayCg;
	}

	public void setPlayCg(boolean isPlayCg) {
		this.isPlayCg = isPlayCg;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public void setRankStar(int[] rankStar) {
		this.rankStar = rankStar;
	}

	public int[] getRankOpen() {
		return rankOpen;
	}

	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public void setRankScore(int[] rankScore) {
		this.rankScore = rankScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public void setBigRankOpen(int[] bigRankOpen) {
		this.bigRankOpen = bigRankOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public void setInfernoStar(int[] infernoStar) {
		this.infernoStar = infernoStar;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public void setInfernoOpen(int[] infernoOpen) {
		this.infernoOpen = infernoOpen;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public void setInfernoScore(int[] infernoScore) {
		this.infernoScore = infernoScore;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public void setBigInfernoOpen(int[] bigInfernoOpen) {
		this.bigInfernoOpen = bigInfernoOpen;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	public void setInfernoBXopen(boolean[] infernoBXopen) {
		this.infernoBXopen = infernoBXopen;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int[] getMagicSelect() {
		return magicSelect;
	}

	public void setMagicSelect(int[] magicSelect) {
		this.magicSelect = magicSelect;
	}

	public ArrayList<Integer> getMagicHave() {
		return magicHave;
	}

	public void setMagicHave(ArrayList<Integer> magicHave) {
		this.magicHave = magicHave;
	}

	public int[] getFragmentHave() {
		return fragmentHave;
	}

	public void setFragmentHave(int[] fragmentHave) {
		this.fragmentHave = fragmentHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int magicSize) {
		this.magicSize = magicSize;
	}
	
	/**
	 * Persisting form: adds to power and saves record 0 right away. No bound is applied, so a
	 * negative addNum can take power below zero.
	 */
	public void addPowers(int addNum) {
		this.power += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Memory-only form of addPowers; the caller must arrange a save.
	 */
	public void addPower(int addNum) {
		this.power += addNum;
	}
	/**
	 * Persisting form for diamonds. A negative addNum is a spend: its magnitude goes to the daily
	 * usage counter. For example, addDiamonds(-50) calls addDiamondUseNum(50) and lowers diamond
	 * by 50. A positive addNum counts toward the GetDiamond achievement, and record 1 is saved.
	 * Zero takes the positive branch, so it records a zero gain. Unlike addDiamond, no floor at
	 * zero is applied, and record 0 is always saved at the end.
	 */
	public void addDiamonds(int addNum) {
		if (addNum<0) {
			// 扣钻
			MyData.dailyData.addDiamondUseNum(-addNum);
		}else{
			// 增加钻石
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetDiamond, addNum);
			// Saves the achievement record as soon as it changes, separately from the game record
			// saved below.
			GRecord.writeRecord(1, MyData.achieventData);
		}
		this.diamond += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Memory-only for record 0 and clamped at zero. For example, with diamond 30 and g -50,
	 * diamond becomes max(0, -20) = 0. The achievement call still receives g as given, including
	 * negative values, and record 1 is saved even though record 0 is not.
	 */
	public void addDiamond(int g) {
		diamond = Math.max(0, diamond+g);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetDiamond, g);
		GRecord.writeRecord(1, MyData.achieventData);
	}
	/**
	 * Gold counterpart of addDiamonds. A negative addNum is a spend reported to the daily
	 * gold-usage counter. A non-negative one counts toward the GetGameCOIN achievement and saves
	 * record 1. Gold is then changed with no floor, and record 0 is saved.
	 */
	public void addGolds(int addNum) {
		if (addNum<0) {
			// 扣金币
			MyData.dailyData.addGoldUseNum(-addNum);
		}else{
			// 增加金币
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetGameCOIN, addNum);
			GRecord.writeRecord(1, MyData.achieventData);
		}
		this.gold += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Memory-only and clamped at zero. With gold 100 and g -250, gold becomes 0. Unlike
	 * addDiamond, no achievement or record is touched.
	 */
	public void addGold(int g) {
		gold = Math.max(0, gold+g);
	}
	
	/**
	 * Persisting form of addItemDeathFly; the same pattern of add then save record 0 repeats for
	 * the relay, open-fly and shield items below.
	 */
	public void addItemDeathFlys(int addNum) {
		this.item_deathFly += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Memory-only; the value is lost on restart unless something writes record 0 afterwards.
	 */
	public void addItemDeathFly(int addNum) {
		this.item_deathFly += addNum;
	}
	
	public void addItemRelays(int addNum) {
		this.item_relay += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	public void addItemRelay(int addNum) {
		this.item_relay += addNum;
	}
	public void addItemOpenFlys(int addNum) {
		this.item_openfly += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	public void addItemOpenFly(int addNum) {
		this.item_openfly += addNum;
	}
	public void addItemShields(int addNum) {
		this.item_shield += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	public void addItemShield(int addNum) {
		this.item_shield += addNum;
	}
	/**
	 * Always adds exactly one, so the caller's roleID alone picks the entry; an out-of-range index
	 * throws before the save.
	 */
	public void addRoleAdvances(int roleID) {
		this.roleAdvance[roleID] += 1;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Adds addNum to one role's level with no upper bound, then saves; roleID must index the
	 * 30-entry array.
	 */
	public void addRoleLevs(int roleID,int addNum) {
		this.roleLev[roleID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Same pattern as addRoleLevs for mounts; mountID must index mountLev.
	 */
	public void addMountLevs(int mountID,int addNum) {
		this.mountLev[mountID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * fragmentID must be from 0 to 99 when the array came from read, which allocates 100 entries.
	 */
	public void addFragments(int fragmentID,int addNum) {
		this.fragmentHave[fragmentID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Memory-only form of addFragments.
	 */
	public void addFragment(int fragmentID,int addNum) {
		this.fragmentHave[fragmentID] += addNum;
	}
	/**
	 * Appends even if petID is already present, so duplicates are possible. petSize is left
	 * unchanged, so write saves only the first petSize entries unless petSize is raised as well.
	 */
	public void addPets(int petID){
		this.petHave.add(petID);
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Persisting form: adds to the shared role-fragment counter and saves record 0.
	 */
	public void addRoleFrags(int addNum) {
		roleFrag += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Memory-only form of addRoleFrags.
	 */
	public void addRoleFrag(int addNum) {
		roleFrag += addNum;
	}
	/**
	 * Compares the live list size with the fixed count 36. Duplicates from addPets count toward
	 * it, and a list longer than 36 returns false.
	 */
	public boolean isGetAllPet() {
		return (petHave.size() == 36);
	}
	/**
	 * Checks only entries 0 to 2 of mountPurchased, whatever its length; all three must be true.
	 * The array needs at least 3 entries or an index exception follows.
	 */
	public boolean isGetAllMount() {
		for (int i = 0; i < 3; i++) {
			if (!mountPurchased[i]) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Writes every field in a fixed order with DataOutputStream, where each int is 4 bytes
	 * big-endian and each boolean 1 byte. Every array, both lists, lastTime and playerName must be
	 * non-null, or writeUTF and the loops throw. Array lengths must match the sizes read
	 * allocates, or the stream will not load back into the same fields.
	 */
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(power);
		dos.writeInt(time);
		dos.writeInt(diamond);
		dos.writeInt(gold);
		
		dos.writeBoolean(music);
		
		dos.writeBoolean(sound);
		
		dos.writeBoolean(fluency);
		dos.writeBoolean(showButton);
		dos.writeBoolean(operation);
		dos.writeInt(item_deathFly);
		dos.writeInt(item_relay);
		dos.writeInt(item_openfly);
		dos.writeInt(item_shield);
		
		dos.writeInt(roleSelectId);
		// With arrays of the 30 entries read creates, the three role arrays here take 30*4 + 30 +
		// 30*4 = 270 bytes.
		for (int i = 0; i < roleLev.length; i++) {
			dos.writeInt(roleLev[i]);
		}
		for (int i = 0; i < rolePurchased.length; i++) {
			dos.writeBoolean(rolePurchased[i]);
		}
		for (int i = 0; i < roleAdvance.length; i++) {
			dos.writeInt(roleAdvance[i]);
		}
		dos.writeInt(roleFrag);
		for (int i = 0; i < roleBuyDressed.length; i++) {
			dos.writeBoolean(roleBuyDressed[i]);
		}
		for (int i = 0; i < roleDressed.length; i++) {
			dos.writeBoolean(roleDressed[i]);
		}
		// The stored count is petSize, not petHave.size(). petHave needs at least petSize entries
		// or get throws IndexOutOfBoundsException, and extra entries are not saved.
		dos.writeInt(petSize);
		for (int i = 0; i < petSize; i++) {
			dos.writeInt(petHave.get(i));
		}
		dos.writeInt(petSelectId);
		
		dos.writeInt(mountSelectId);
		for (int i = 0; i < mountLev.length; i++) {
			dos.writeInt(mountLev[i]);
		}
		for (int i = 0; i < mountPurchased.length; i++) {
			dos.writeBoolean(mountPurchased[i]);
		}
		// writeUTF stores a 2-byte length and then modified UTF-8, so the encoded string must fit
		// in 65535 bytes.
		dos.writeUTF(lastTime);
		dos.writeInt(landingDays);
		dos.writeBoolean(takenGiftToday);
		dos.writeInt(firstlandingDay);
		dos.writeInt(firstlandingMounth);
		dos.writeInt(firstlandingYear);
		dos.writeUTF(playerName);
		dos.writeInt(playerHeadId);
		dos.writeInt(historyDistanceRoleId);
		dos.writeInt(spendRMB);
		dos.writeBoolean(isPlayCg);
		// Each of the 100-entry stage arrays adds 400 bytes; the six of them plus the two 10-entry
		// arrays come to 2480 bytes.
		for (int i = 0; i < rankStar.length; i++) {
			dos.writeInt(rankStar[i]);
		}
		for (int i = 0; i < rankOpen.length; i++) {
			dos.writeInt(rankOpen[i]);
		}
		for (int i = 0; i < rankScore.length; i++) {
			dos.writeInt(rankScore[i]);
		}
		for (int i = 0; i < bigRankOpen.length; i++) {
			dos.writeInt(bigRankOpen[i]);
		}
		for (int i = 0; i < infernoStar.length; i++) {
			dos.writeInt(infernoStar[i]);
		}
		for (int i = 0; i < infernoOpen.length; i++) {
			dos.writeInt(infernoOpen[i]);
		}
		for (int i = 0; i < infernoScore.length; i++) {
			dos.writeInt(infernoScore[i]);
		}
		for (int i = 0; i < bigInfernoOpen.length; i++) {
			dos.writeInt(bigInfernoOpen[i]);
		}
		for (int i = 0; i < infernoBXopen.length; i++) {
			dos.writeBoolean(infernoBXopen[i]);
		}
		dos.writeInt(mainQusetId);
		dos.writeInt(mainQusetFinishNum);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		for (int i = 0; i < magicSelect.length; i++) {
			dos.writeInt(magicSelect[i]);
		}
		// Same count-then-items layout as the pet list: magicSize ints follow, taken from the
		// front of magicHave.
		dos.writeInt(magicSize);
		for (int i = 0; i < magicSize; i++) {
			dos.writeInt(magicHave.get(i));
		}
		for (int i = 0; i < fragmentHave.length; i++) {
			dos.writeInt(fragmentHave[i]);
		}
		dos.writeBoolean(isBuyWeek);
		dos.writeBoolean(isBuyMonth);
		dos.writeInt(weekTime);
		dos.writeInt(monthTime);
		dos.writeBoolean(isWeekGet);
		dos.writeBoolean(isMonthGet);
		dos.writeBoolean(isIndianaTeach);
		dos.writeInt(reviveNum);
		dos.writeBoolean(isGetTYLB);
		dos.writeInt(dailyShowTurntable);
		dos.writeInt(moonFreeTurntable);
		dos.writeBoolean(isUpdataJCHD);
		dos.writeInt(moonTurntable);
		for (int i = 0; i < fontShujia.length; i++) {
			dos.writeInt(fontShujia[i]);
		}
		dos.writeInt(fontReward);
		for (int i = 0; i < fanliGet.length; i++) {
			dos.writeBoolean(fanliGet[i]);
		}
		dos.writeInt(bossEndlessBallNum);
		dos.writeBoolean(isCRJJ);
		dos.writeBoolean(isGetHDLB);
		dos.writeBoolean(isShow2Vma);
		dos.writeInt(baoYueLBType);
		dos.writeBoolean(isGetGoldOrDiamond);
		dos.writeBoolean(isFirstLand);
		// GSecretUtil adds its own data in the middle of this record. readGiftGet must consume
		// exactly those bytes at the same point in read, or every later field is misaligned.
		GSecretUtil.writeGiftGet(dos);
		dos.writeBoolean(isGetFreebirth);
		// Written last, using the array's current length; read expects exactly 6.
		for (int i = 0; i < xiaoMihuodong.length; i++) {
			dos.writeBoolean(xiaoMihuodong[i]);
		}
	}

	/**
	 * Reads fields back in the same order write used. Most arrays are replaced with newly sized
	 * ones (30 for roles and mounts, 100 per stage array, 10, 3, 20 and 6 for the rest). A short
	 * stream makes DataInputStream throw EOFException, and fields already read keep their new
	 * values while the rest keep their old ones.
	 */
	public void read(DataInputStream dis) throws IOException {
		power = dis.readInt();
		time = dis.readInt();
		diamond = dis.readInt();
		gold = dis.readInt();
		
		music = dis.readBoolean();
		
		sound = dis.readBoolean();
		fluency = dis.readBoolean();
		
		showButton = dis.readBoolean();
		operation = dis.readBoolean();
		item_deathFly = dis.readInt();
		item_relay = dis.readInt();
		item_openfly = dis.readInt();
		
		item_shield = dis.readInt();
		roleSelectId = dis.readInt();
		// Sizes are fixed here rather than read from the stream, so write must have produced
		// exactly 30 role levels.
		roleLev = new int[30];
		for (int i = 0; i < roleLev.length; i++) {
			roleLev[i] = dis.readInt();
		}
		rolePurchased = new boolean[30];
		for (int i = 0; i < rolePurchased.length; i++) {
			rolePurchased[i] = dis.readBoolean();
		}
		roleAdvance = new int[30];
		for (int i = 0; i < roleAdvance.length; i++) {
			roleAdvance[i] = dis.readInt();
		}
		roleFrag = dis.readInt();
		// These two arrays are not reallocated. They are filled in place, so they must already
		// exist with the length they were written with, or a NullPointerException or misalignment
		// follows.
		for (int i = 0; i < roleBuyDressed.length; i++) {
			roleBuyDressed[i] = dis.readBoolean();
		}
		for (int i = 0; i < roleDressed.length; i++) {
			roleDressed[i] = dis.readBoolean();
		}
		// A count of zero or less skips the loop and leaves an empty list; the count itself is
		// kept as petSize without checking it.
		petSize = dis.readInt();
		// A fresh list replaces the old one, so references earlier obtained from getPetHave no
		// longer reflect loaded data.
		petHave = new ArrayList<>();
		for (int i = 0; i < petSize; i++) {
			petHave.add(dis.readInt());
		}
		petSelectId = dis.readInt();
		mountSelectId = dis.readInt();
		mountLev = new int[30];
		for (int i = 0; i < mountLev.length; i++) {
			mountLev[i] = dis.readInt();
		}
		mountPurchased = new boolean[30];
		for (int i = 0; i < mountPurchased.length; i++) {
			mountPurchased[i] = dis.readBoolean();
		}
		lastTime = dis.readUTF();
		landingDays = dis.readInt();
		takenGiftToday= dis.readBoolean();
		firstlandingDay = dis.readInt();
		firstlandingMounth = dis.readInt();
		firstlandingYear = dis.readInt();
		playerName = dis.readUTF();
		playerHeadId = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		spendRMB = dis.readInt();
		isPlayCg = dis.readBoolean();
		// The stage arrays are rebuilt at 100 entries regardless of what write used, so a save
		// with other lengths reads the wrong bytes for everything after them.
		rankStar = new int[100];
		for (int i = 0; i < rankStar.length; i++) {
			rankStar[i] = dis.readInt();
		}
		rankOpen = new int[100];
		for (int i = 0; i < rankOpen.length; i++) {
			rankOpen[i] = dis.readInt();
		}
		rankScore = new int[100];
		for (int i = 0; i < rankScore.length; i++) {
			rankScore[i] = dis.readInt();
		}
		// Only 10 entries here, unlike the 100-entry stage arrays beside it; both sides must agree
		// on that size.
		bigRankOpen = new int[10];
		for (int i = 0; i < bigRankOpen.length; i++) {
			bigRankOpen[i] = dis.readInt();
		}
		infernoStar = new int[100];
		for (int i = 0; i < infernoStar.length; i++) {
			infernoStar[i] = dis.readInt();
		}
		infernoOpen = new int[100];
		for (int i = 0; i < infernoOpen.length; i++) {
			infernoOpen[i] = dis.readInt();
		}
		infernoScore = new int[100];
		for (int i = 0; i < infernoScore.length; i++) {
			infernoScore[i] = dis.readInt();
		}
		bigInfernoOpen = new int[10];
		for (int i = 0; i < bigInfernoOpen.length; i++) {
			bigInfernoOpen[i] = dis.readInt();
		}
		// Booleans take 1 byte each, so these 10 entries use 10 bytes of the stream.
		infernoBXopen = new boolean[10];
		for (int i = 0; i < infernoBXopen.length; i++) {
			infernoBXopen[i] = dis.readBoolean();
		}
		mainQusetId = dis.readInt();
		mainQusetFinishNum = dis.readInt();
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		// Exactly three selection slots are read, matching the three-slot layout expected by
		// write.
		magicSelect = new int[3];
		for (int i = 0; i < magicSelect.length; i++) {
			magicSelect[i] = dis.readInt();
		}
		// The count and the list are restored together, so magicSize equals magicHave.size() after
		// a load when the count is non-negative.
		magicSize = dis.readInt();
		magicHave = new ArrayList<>();
		for (int i = 0; i < magicSize; i++) {
			magicHave.add(dis.readInt());
		}
		// Allocated at 100, which sets the valid fragmentID range for addFragment and addFragments
		// to 0 through 99.
		fragmentHave = new int[100];
		for (int i = 0; i < fragmentHave.length; i++) {
			fragmentHave[i] = dis.readInt();
		}
		/**周卡*/
		isBuyWeek = dis.readBoolean();
		/**月卡 */
		isBuyMonth = dis.readBoolean();
		/**周卡还剩的时间*/
		weekTime = dis.readInt();
		/**月卡还剩的时间*/
		monthTime = dis.readInt();
		/**周卡是否领取*/
		isWeekGet = dis.readBoolean();
		/**月卡是否领取*/
		isMonthGet = dis.readBoolean();
		/**月亮夺宝引导*/
		isIndianaTeach = dis.readBoolean();
		
		reviveNum = dis.readInt();
		isGetTYLB = dis.readBoolean();
		
		dailyShowTurntable = dis.readInt();
		moonFreeTurntable = dis.readInt();
		isUpdataJCHD = dis.readBoolean();
		moonTurntable = dis.readInt();
		
		// Ten ints, followed by one int for the reward and 20 booleans for fanliGet.
		fontShujia = new int[10];
		for (int i = 0; i < fontShujia.length; i++) {
			fontShujia[i] = dis.readInt();
		}
		fontReward = dis.readInt();
		fanliGet = new boolean[20];
		for (int i = 0; i < fanliGet.length; i++) {
			fanliGet[i] = dis.readBoolean();
		}
		bossEndlessBallNum = dis.readInt();
		isCRJJ = dis.readBoolean();
		isGetHDLB = dis.readBoolean();
		isShow2Vma = dis.readBoolean();
		baoYueLBType = dis.readInt();
		isGetGoldOrDiamond = dis.readBoolean();
		isFirstLand = dis.readBoolean();
		// Must stay exactly here, between isFirstLand and isGetFreebirth, to mirror writeGiftGet's
		// position in write.
		GSecretUtil.readGiftGet(dis);
		isGetFreebirth = dis.readBoolean();
		// The final block is six booleans, so write must have saved a 6-entry array to end the
		// record cleanly.
		xiaoMihuodong = new boolean[6];
		for (int i = 0; i < xiaoMihuodong.length; i++) {
			xiaoMihuodong[i] = dis.readBoolean();
		}
	}
}
