/*
 * Holds one character's gameplay modifiers: percentage bonuses, timed-effect durations, ability
 * flags, counters and multipliers, each a plain field with a getter and setter. Per-level base
 * values are written directly through the setters. setEquip maps a numeric equipment or skill id
 * to one field and fills it with either a fixed amount or a multiple of the factor passed in.
 * setEquip only assigns and never adds, so when several ids target the same field, the id applied
 * last decides its value. The character class extends this one, builds a fresh instance per
 * request and runs each of its skill ids through setEquip.
 */
package com.sg.synefen.gameLogic.data.game;

public class MyAttributes {
	/** 金币百分比 */
	private short coinPercent;
	/** 分数百分比 */
	private short scorePercent;
	/** 捕获百分比 */
	private short snatchPercent;
	/** 磁铁持续时间 */
	private float magnetTime;
	/** 金币出现频率 */
	private int goldFrequently;
	/** 变大持续时间 */
	private float powerTime;
	/** 冲刺持续时间 */
	private float rushTime;
	/** 扶梯时间 */
	private float escalatorTime;

	/** 装备ID */
	private int equipId;
	/** 是否可以滑行 */
	private boolean canGilde;
	/** 是否可以三段跳 */
	private boolean canJumpThice;
	/** 是否可以四段跳 */
	private boolean canJumpFour;
	/** 是否可以重生 */
	private boolean reBrith;
	
	/** 飞行距离 */
	private int openFlyLength;
	
	
	/**
	 * Set to 30 by equipment id 20; stays 0 unless set.
	 */
	private byte treasureBox;
	
	/**
	 * 改变金币概率
	 */
	private boolean changeGold;
	/**
	 * Turned on by equipment id 5.
	 */
	private boolean fastGoSky;
	/**
	 * Set to 60 by equipment id 6.
	 */
	private byte timeSpaceBig;
	
	/**
	 * Set to 60 by equipment id 19.
	 */
	private byte magicSprintNum;
	/**
	 * 可以获得巨型分数
	 */
	private boolean giantPoints;
	/**
	 * 铠甲盾
	 */
	private byte armorShield;
	/**
	 * 玉如意
	 */
	private byte jadeRuyi;
	
	/**
	 * 拥有盾牌
	 */
	private boolean openShield;
	/**
	 * 死后持续飞行
	 */
	private boolean deathFly;
	
	/**
	 * 摧毁远处障碍物数量
	 */
	private short interceptionObstacleNum;
	
	
	/**
	 * Turned on by equipment id 21.
	 */
	private boolean helper;
	
	
	/**
	 * Set to 30 by equipment id 14.
	 */
	private byte automaticScreen;
	
	
	/**
	 * Set to 1000 by equipment id 9.
	 */
	private short interceptMissileNum;
	
	
	/**
	 * Set to 1000 by equipment id 10.
	 */
	private short rushAddNum;
	
	/**
	 * 飞行金币倍数
	 */
	private byte flyCionMultiple;
	
	/**
	 * 奖励倍数
	 */
	private byte bounsMultiple;
	
	/**
	 * 杀敌倍数
	 */
	private byte killEnemyMultiple;
	
	/**
	 * Set to 2 by equipment id 16.
	 */
	private byte bigScoreMultiple;
	
	/**
	 * 金币倍数
	 */
	private byte goldMultiple;

	/** 减少CD */
	private byte reduceCD;
	
	/**
	 * 飞行分数加成
	 */
	private short flyScoreAdd;
	
	/** 装备加成 */
	private short coinPercentEquip;
	/**
	 * Filled by ids 22, 27, 30, 34, 49 and 51 at 5, 6, 7, 10, 15 and 20 times the factor; a later
	 * id replaces an earlier one rather than adding to it.
	 */
	private short scorePercentEquip;
	private short snatchPercentEquip;
	
	
	/**
	 * Starting health; the character lookup fills it from the minimum health, the per-level
	 * additions and the clamped level.
	 */
	private short hp;
	
	public byte getBigScoreMultiple() {
		return bigScoreMultiple;
	}

	public void setBigScoreMultiple(byte bigScoreMultiple) {
		this.bigScoreMultiple = bigScoreMultiple;
	}

	public byte getReduceCD() {
		return reduceCD;
	}

	public void setReduceCD(byte reduceCD) {
		this.reduceCD = reduceCD;
	}

	public short getInterceptionObstacleNum() {
		return interceptionObstacleNum;
	}

	public void setInterceptionObstacleNum(short interceptionObstacleNum) {
		this.interceptionObstacleNum = interceptionObstacleNum;
	}

	public short getFlyScoreAdd() {
		return flyScoreAdd;
	}

	public void setFlyScoreAdd(short flyScoreAdd) {
		this.flyScoreAdd = flyScoreAdd;
	}

	public short getCoinPercent() {
		return coinPercent;
	}

	public void setCoinPercent(short coinPercent) {
		this.coinPercent = coinPercent;
	}

	public short getScorePercent() {
		return scorePercent;
	}

	public void setScorePercent(short scorePercent) {
		this.scorePercent = scorePercent;
	}

	public short getSnatchPercent() {
		return snatchPercent;
	}

	public void setSnatchPercent(short snatchPercent) {
		this.snatchPercent = snatchPercent;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}

	public int getGoldFrequently() {
		return goldFrequently;
	}

	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}

	public int getEquipId() {
		return equipId;
	}

	public void setEquipId(int equipId) {
		this.equipId = equipId;
	}

	public boolean isCanGilde() {
		return canGilde;
	}

	public void setCanGilde(boolean canGilde) {
		this.canGilde = canGilde;
	}

	public boolean isCanJumpThice() {
		return canJumpThice;
	}

	public void setCanJumpThice(boolean canJumpThice) {
		this.canJumpThice = canJumpThice;
	}

	public boolean isCanJumpFour() {
		return canJumpFour;
	}

	public void setCanJumpFour(boolean canJumpFour) {
		this.canJumpFour = canJumpFour;
	}

	public boolean isReBrith() {
		return reBrith;
	}

	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	public void setChangeGold(boolean changeGold) {
		this.changeGold = changeGold;
	}

	public boolean isFastGoSky() {
		return fastGoSky;
	}

	public void setFastGoSky(boolean fastGoSky) {
		this.fastGoSky = fastGoSky;
	}


	public boolean isGiantPoints() {
		return giantPoints;
	}

	public void setGiantPoints(boolean giantPoints) {
		this.giantPoints = giantPoints;
	}

	
	public boolean isOpenShield() {
		return openShield;
	}

	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}

	public short getCoinPercentEquip() {
		return coinPercentEquip;
	}

	public void setCoinPercentEquip(short coinPercentEquip) {
		this.coinPercentEquip = coinPercentEquip;
	}

	public short getScorePercentEquip() {
		return scorePercentEquip;
	}

	public void setScorePercentEquip(short scorePercentEquip) {
		this.scorePercentEquip = scorePercentEquip;
	}

	public short getSnatchPercentEquip() {
		return snatchPercentEquip;
	}

	public void setSnatchPercentEquip(short snatchPercentEquip) {
		this.snatchPercentEquip = snatchPercentEquip;
	}

	public byte getGoldMultiple() {
		return goldMultiple;
	}

	public void setGoldMultiple(byte goldMultiple) {
		this.goldMultiple = goldMultiple;
	}

	public byte getBounsMultiple() {
		return bounsMultiple;
	}

	public void setBounsMultiple(byte bounsMultiple) {
		this.bounsMultiple = bounsMultiple;
	}

	public byte getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	public void setKillEnemyMultiple(byte killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}

	public byte getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public void setFlyCionMultiple(byte flyCionMultiple) {
		this.flyCionMultiple = flyCionMultiple;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public short getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public void setInterceptMissileNum(short interceptMissileNum) {
		this.interceptMissileNum = interceptMissileNum;
	}

	public short getRushAddNum() {
		return rushAddNum;
	}

	public void setRushAddNum(short rushAddNum) {
		this.rushAddNum = rushAddNum;
	}

	public byte getAutomaticScreen() {
		return automaticScreen;
	}

	public void setAutomaticScreen(byte automaticScreen) {
		this.automaticScreen = automaticScreen;
	}

	public byte getTimeSpaceBig() {
		return timeSpaceBig;
	}

	public void setTimeSpaceBig(byte timeSpaceBig) {
		this.timeSpaceBig = timeSpaceBig;
	}

	public byte getArmorShield() {
		return armorShield;
	}

	public void setArmorShield(byte armorShield) {
		this.armorShield = armorShield;
	}

	public byte getMagicSprintNum() {
		return magicSprintNum;
	}

	public void setMagicSprintNum(byte magicSprintNum) {
		this.magicSprintNum = magicSprintNum;
	}

	public boolean isHelper() {
		return helper;
	}

	public void setHelper(boolean helper) {
		this.helper = helper;
	}

	public byte getTreasureBox() {
		return treasureBox;
	}

	public void setTreasureBox(byte treasureBox) {
		this.treasureBox = treasureBox;
	}

	public byte getJadeRuyi() {
		return jadeRuyi;
	}

	public void setJadeRuyi(byte jadeRuyi) {
		this.jadeRuyi = jadeRuyi;
	}

	public boolean isDeathFly() {
		return deathFly;
	}

	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}
	public short getHp() {
		return hp;
	}

	public void setHp(short hp) {
		this.hp = hp;
	}

	/**
	 * 按装备ID设置属性，beishu 为倍数
	 */
	public void setEquip(int equipId,byte beishu) {
		// Ids 0 to 21 ignore the factor and write a fixed flag or amount. Ids 22 to 51 multiply a
		// base step by the factor in int arithmetic and then narrow the result to the field's
		// type. Any id outside 0 to 51 falls through with no change. Example with factor 1: id 28
		// stores 400 in interceptionObstacleNum and id 24 stores 10.0 in magnetTime.
		switch (equipId) {
		case 0://滑翔术
			setCanGilde(true);
			break;
		case 1://三段跳
			setCanJumpThice(true);
			break;
		case 2://四段跳
			setCanJumpFour(true);
			break;
		case 3://重生
			setReBrith(true);
			break;
		case 4://改变金币概率
			setChangeGold(true);
			break;
		case 5:
			setFastGoSky(true);
			break;
		case 6:
			setTimeSpaceBig((byte) 60);
			break;
		case 7://盾牌
			setOpenShield(true);
			break;
		case 8:
			setOpenFlyLength(400);
			break;
		case 9:
			setInterceptMissileNum((short) 1000);
			break;
		case 10:
			setRushAddNum((short) 1000);
			break;
		case 11:
			setKillEnemyMultiple((byte) 2);
			break;
		case 12:
			setBounsMultiple((byte) 5);
			break;
		case 13:
			setFlyCionMultiple((byte) 1);
			break;
		case 14:
			setAutomaticScreen((byte) 30);
			break;
		case 15:
			setGiantPoints(true);
			break;
		case 16:
			setBigScoreMultiple((byte) 2);
			break;
		case 17://铠甲盾
			setArmorShield((byte) 45);
			break;
		case 18://玉如意
			setJadeRuyi((byte) 30);
			break;
		case 19:
			setMagicSprintNum((byte) 60);
			break;
		case 20://宝箱
			setTreasureBox((byte) 30);
			break;
		case 21:
			setHelper(true);
			break;
		case 22:
			setScorePercentEquip((short) (beishu*5));
			break;
		case 23:
			setFlyScoreAdd((short) (beishu*5));
			break;
		case 24:
			// The int product widens to float with no narrowing, so factor 3 gives 30.0.
			setMagnetTime(beishu*10);
			break;
		case 25:
			setEscalatorTime(beishu*10);
			break;
		case 26:
			// Shares flyCionMultiple with ids 13 and 42; with factor 1 this gives 2 while id 13
			// writes a flat 1, so the order in which they are applied decides the result.
			setFlyCionMultiple((byte) (beishu*2));
			break;
		case 27:
			setScorePercentEquip((short) (beishu*6));
			break;
		case 28:
			// The product is cast to short: factor 1 gives 400, factor 81 gives 32400 and still
			// fits, but factor 82 gives 32800, which wraps negative.
			setInterceptionObstacleNum((short) (beishu*400));
			break;
		case 29:
			setPowerTime(beishu*10);
			break;
		case 30:
			setScorePercentEquip((short) (beishu*7));
			break;
		case 31:
			setGoldFrequently(beishu*20);
			break;
		case 32:
			setCoinPercentEquip((short) (beishu*10));
			break;
		case 33:
			// Narrowed to byte, so factors up to 12 keep their value (12 times 10 is 120) and
			// larger factors wrap.
			setReduceCD((byte) (beishu*10));
			break;
		case 34:
			setScorePercentEquip((short) (beishu*10));
			break;
		case 35:
			setFlyScoreAdd((short) (beishu*10));
			break;
		case 36:
			// The product passes through a short cast before widening to the float field, so
			// factor 2 stores 10.0.
			setPowerTime((short) (beishu*5));
			break;
		case 37:
			setKillEnemyMultiple((byte) (beishu*3));
			break;
		case 38:
			setCoinPercentEquip((short) (beishu*5));
			break;
		case 39:
			setReduceCD((byte) (beishu*5));
			break;
		case 40:
			setFlyScoreAdd((short) (beishu*2));
			break;
		case 41:
			setInterceptionObstacleNum((short) (beishu*150));
			break;
		case 42:
			setFlyCionMultiple((byte) (beishu*3));
			break;
		case 43:
			// The byte cast comes before widening to float: factor 25 gives 125.0, but factor 26
			// gives 130, which wraps to -126 before it reaches the field.
			setEscalatorTime((byte) (beishu*5));
			break;
		case 44:
			setPowerTime((byte) (beishu*5));
			break;
		case 45:
			// Plain int product, so factor 3 stores 30; id 31 writes the same field at 20 per
			// step.
			setGoldFrequently(beishu*10);
			break;
		case 46:
			setReduceCD((byte) (beishu*2));
			break;
		case 47:
			setKillEnemyMultiple((byte) (beishu*4));
			break;
		case 48:
			setCoinPercentEquip((short) (beishu*15));
			break;
		case 49:
			setScorePercentEquip((short) (beishu*15));
			break;
		case 50:
			setCoinPercentEquip((short) (beishu*20));
			break;
		case 51:
			setScorePercentEquip((short) (beishu*20));
			break;
		}
		
		
	}
	
}
