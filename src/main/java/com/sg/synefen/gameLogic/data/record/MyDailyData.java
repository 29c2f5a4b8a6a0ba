/*
 * Keeps one player's per-day counters (stages cleared per mode, upgrades, pets, treasure hunts,
 * currency uses) plus a 50-slot reward status array, and saves them through GRecord. Each mutator
 * changes a field, then calls GRecord.writeRecord with slot 2 and the shared MyData.dailyData, so
 * every change is persisted at once. read and write use one fixed layout of 60 ints: the 50 reward
 * slots, then the ten counters. Their order must stay identical. clearData resets everything for a
 * new day.
 */
package com.sg.synefen.gameLogic.data.record;

import com.sg.synefen.gameLogic.data.game.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * @功能:玩家每日数据
 */
public class MyDailyData implements GRecord.RecordReader, GRecord.RecordWriter {
	private int normalNum;// 单口通过关数
	private int landingNum;// 登基坟墓通过关数
	private int infernoNum;// 富贵农场通过关数
	private int roleUpgradeNum;// 提升角色次数
	private int newPetNum;// 获得新宠物次数
	private int treasureNum;// 寻宝次数
	private int mountUpgradeNum;// 坐骑升级次数
	private int diamondUseNum;// 使用钻石次数
	private int goldUseNum;// 使用金币次数
	private int endlessNum;// 无尽模式通过关数
	/**
	 * Indexed by mission ID. write and read assume exactly 50 entries, so a shorter array makes
	 * write throw ArrayIndexOutOfBoundsException.
	 */
	private int[] dailyGet;//每日奖励领取记录
	
	public MyDailyData(int normalNum, int landingNum, int infernoNum, int roleUpgradeNum, int newPetNum, int treasureNum,
			int mountUpgradeNum, int diamondUseNum, int goldUseNum, int endlessNum, int[] dailyGet) {
		super();
		this.normalNum = normalNum;
		this.landingNum = landingNum;
		this.infernoNum = infernoNum;
		this.roleUpgradeNum = roleUpgradeNum;
		this.newPetNum = newPetNum;
		this.treasureNum = treasureNum;
		this.mountUpgradeNum = mountUpgradeNum;
		this.diamondUseNum = diamondUseNum;
		this.goldUseNum = goldUseNum;
		this.endlessNum = endlessNum;
		// The array reference is stored as given, so later changes by the caller show up here and
		// in saved data.
		this.dailyGet = dailyGet;
	}
	public int[] getDailyGet() {
		return dailyGet;
	}
	public int getNormalNum() {
		return normalNum;
	}
	public int getLandingNum() {
		return landingNum;
	}
	public int getInfernoNum() {
		return infernoNum;
	}
	public int getRoleUpgradeNum() {
		return roleUpgradeNum;
	}
	public int getNewPetNum() {
		return newPetNum;
	}
	public int getTreasureNum() {
		return treasureNum;
	}
	public int getMountUpgradeNum() {
		return mountUpgradeNum;
	}
	public int getDiamondUseNum() {
		return diamondUseNum;
	}
	public int getGoldUseNum() {
		return goldUseNum;
	}
	public int getEndlessNum() {
		return endlessNum;
	}

	/**
	 *添加单口 通过关数
	 */
	public void addNormalNum(int addNum) {
		// Plain int addition: a negative addNum lowers the count, and a sum past Integer.MAX_VALUE
		// wraps to a negative number.
		this.normalNum = this.normalNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加登基 通过关数
	 */
	public void addLandingNum(int addNum) {
		this.landingNum = this.landingNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加富贵 通过关数
	 */
	public void addInfernoNum(int addNum) {
		this.infernoNum = this.infernoNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加提升角色 等级 次数
	 */
	public void addRoleUpgradeNum(int addNum) {
		this.roleUpgradeNum = this.roleUpgradeNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加获得新宠物 次数
	 */
	public void addNewPetNum(int addNum) {
		this.newPetNum = this.newPetNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加寻宝次数
	 */
	public void addTreasureNum(int addNum) {
		this.treasureNum = this.treasureNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加坐骑升级 次数
	 */
	public void addMountUpgradeNum(int addNum) {
		this.mountUpgradeNum = this.mountUpgradeNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加 消耗钻石次数
	 */
	public void addDiamondUseNum(int addNum) {
		this.diamondUseNum = this.diamondUseNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 *添加 消耗 金币次数
	 */
	public void addGoldUseNum(int addNum) {
		this.goldUseNum = this.goldUseNum + addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 * 设置 無盡 通过关数
	 */
	public void addEndlessNum(int addNum){
		// Unlike the other add methods this replaces the value. For example, a count of 5 followed
		// by addEndlessNum(3) leaves 3, not 8.
		this.endlessNum = addNum;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	/**
	 * 玩家每日获得  奖励記錄
	 */
	public void setDailyGet(int missionID,int missionStatus){
		// missionID must be 0..49 once clearData or read has run. Any other index throws before
		// the save call, so nothing is written.
		this.dailyGet[missionID] = missionStatus;
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	
	//跨天清空
	public void clearData() {
		 
		this.normalNum = 0;
		this.landingNum = 0;
		this.infernoNum = 0;
		this.roleUpgradeNum = 0;
		this.newPetNum  = 0;
		this.treasureNum = 0;
		this.mountUpgradeNum = 0;
		this.diamondUseNum = 0;
		this.goldUseNum = 0;
		this.endlessNum = 0;
		// This is a fresh array rather than a zero-fill of the old one, so a caller still holding
		// the previous array keeps the old values.
		this.dailyGet = new int[50];
		 GRecord.writeRecord(2, MyData.dailyData);
	}
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// A fixed count of 50 rather than dailyGet.length keeps the record a constant 240 bytes:
		// 200 for reward slots and 40 for counters.
		for (int i = 0; i < 50; i++) {
			dos.writeInt(this.dailyGet[i]);
		}
		dos.writeInt(this.normalNum);
		dos.writeInt(this.landingNum);
		dos.writeInt(this.infernoNum);
		dos.writeInt(this.roleUpgradeNum);
		dos.writeInt(this.newPetNum);
		dos.writeInt(this.treasureNum);
		dos.writeInt(this.mountUpgradeNum);
		dos.writeInt(this.diamondUseNum);
		dos.writeInt(this.goldUseNum);
		dos.writeInt(this.endlessNum);

	}
	@Override
	public void read(DataInputStream dis) throws IOException {
		// A new 50-slot array is allocated before reading. A record shorter than 60 ints makes
		// readInt throw EOFException partway, after earlier fields are already overwritten.
		this.dailyGet=new int[50];
		for (int i = 0; i < this.dailyGet.length; i++) {
			this.dailyGet[i] = dis.readInt();
		}
		this.normalNum = dis.readInt();
		this.landingNum = dis.readInt();
		this.infernoNum = dis.readInt();
		this.roleUpgradeNum = dis.readInt();
		this.newPetNum= dis.readInt();
		this.treasureNum = dis.readInt();
		this.mountUpgradeNum = dis.readInt();
		this.diamondUseNum= dis.readInt();
		this.goldUseNum = dis.readInt();
		this.endlessNum = dis.readInt();


	}
}
