/*
 * Tracks a player's running achievement counters, decides when configured achievements are
 * completed, and saves or restores all of it as a fixed binary record. A static table of
 * achievement definitions is filled from a JSON data file by loadAchievementData and shared by
 * every instance. Gameplay code reports progress through saveAchievementData, which raises one
 * counter chosen by AchievementType and then runs medalJudge over the whole table. medalJudge
 * compares each pending definition's target with the matching counter and clears its flag in
 * achievementGet once the target is reached. write and read move the two flag arrays and the 25
 * counters through a data stream in one fixed order, so the flag arrays must exist before
 * medalJudge or write runs.
 */
package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.game.TargetType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as both record reader and record writer, so the same object is filled by read and dumped by
 * write; because an explicit constructor is declared, there is no no-argument constructor, and
 * callers must supply every field, including both arrays.
 */
public class MyAchieventData implements GRecord.RecordReader, GRecord.RecordWriter {
	/* 成就数据 */
	public static Map<Integer, MyAchievement> achievenmentData = new HashMap<Integer, MyAchievement>();

	/** 成就的类型 */
	public enum AchievementType {
		/**
		 * Each constant carries a display label that toString returns in place of the constant
		 * name; saveAchievementData sends every constant to exactly one counter's add method.
		 */
		GetGold("获取金币"), GetSilver("获取银币"), GetCopper("获取铜币"), GetCalabash("获取葫芦"), RushTime("冲刺时间"), BiggerTime(
				"巨人时间"), MagnetTime("磁铁时间"), TreadMonster("踩怪"), InterceptMissiles("拦截飞剑"), Squat("下滑"), Jump(
						"跳跃"), DoubleJump("二段跳"), HaveRole("拥有角色"), HaveClothes("获得时装"), GetGameCOIN("获取游戏币"), GetDiamond(
								"获取钻石"), GetMount("拥有坐骑"), GetPet("获得宠物"), GetMaxRole("拥有满级人物"), GetMaxMount("拥有满级坐骑"), RunLength(
										"累计跑的长度"), SingleScore("单局超过分数"), PlunderedTreasure("成功抢夺宝物"), GetBouns("获取Bouns"), StartTreasure(
												"抢夺宝物");
		/**
		 * Set once by the enum constructor and only read by toString.
		 */
		private String name;

		AchievementType(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}
  
	/* 获得成就 */
	private int[] achievementGet; // 1 表示尚未达成，达成后置为 0
	/**
	 * Holds 50 entries after read, and write emits exactly 50, but no method here reads or changes
	 * the individual values.
	 */
	private int[] mainQuestGet;

	/* 成就属性 */
	private int goldGetNums; // 获取金币数量
	/**
	 * Like every counter in this block, it starts with whatever the constructor or read supplies,
	 * grows only through its add method or setter, and is stored as one int at a fixed position in
	 * write.
	 */
	private int silverGetNums; // 获取银币数量
	private int copperGetNums; // 获取铜币数量
	private int calabashGetNums; // 获取葫芦数量
	private int rushTime; // 冲刺时间
	private int biggerTime; // 巨人时间
	private int magnetTime; // 磁铁时间
	private int treadMonsterNums; // 踩怪数量
	private int interceptMissilesNums; // 拦截飞剑次数
	private int squatTimes; // 下滑次数
	private int jumpTimes; // 跳跃次数
	private int doubleJumpTimes; // 二段跳次数
	private int roleHaveNums; // 已拥有角色数量
	private int clothesHaveNums; // 时装数量
	private int coinGetNums; // 游戏币数量
	private int diamondGetNums; // 钻石数量
	private int mountGetNums; // 已拥有坐骑数量
	private int petGetNums; // 宠物获得数量
	private int maxRoleGetNums; // 人物满级数量
	private int maxMountGetNums; // 坐骑满级数量
	private int runLength; // 累计跑的长度
	private int singleScore; // 单局超过分数
	/**
	 * Counts successful plunders, while treasureStartTimes counts attempts; each is fed by its own
	 * AchievementType constant.
	 */
	private int treasurePlunderedTimes; // 宝物抢夺成功次数
	
	/* GetBouns */
	private int bounsGetNums;
	
	/**
	 * Declared apart from the other counters but still serialized, as the last int of the record
	 * after bounsGetNums.
	 */
	private int treasureStartTimes; // 宝物抢夺次数
	
	public int getTreasureStartTimes() {
		return treasureStartTimes;
	}

	public void setTreasureStartTimes(int treasureStartTimes) {
		this.treasureStartTimes = treasureStartTimes;
	}

	public int getGoldGetNums() {
		return goldGetNums;
	}

	public void setGoldGetNums(int goldGetNums) {
		this.goldGetNums = goldGetNums;
	}

	public int getSilverGetNums() {
		return silverGetNums;
	}

	public void setSilverGetNums(int silverGetNums) {
		this.silverGetNums = silverGetNums;
	}

	public int getCopperGetNums() {
		return copperGetNums;
	}

	public void setCopperGetNums(int copperGetNums) {
		this.copperGetNums = copperGetNums;
	}

	public int getCalabashGetNums() {
		return calabashGetNums;
	}

	public void setCalabashGetNums(int calabashGetNums) {
		this.calabashGetNums = calabashGetNums;
	}

	public int getRushTime() {
		return rushTime;
	}

	public void setRushTime(int rushTime) {
		this.rushTime = rushTime;
	}

	public int getBiggerTime() {
		return biggerTime;
	}

	public void setBiggerTime(int biggerTime) {
		this.biggerTime = biggerTime;
	}

	public int getMagnetTime() {
		return magnetTime;
	}

	public void setMagnetTime(int magnetTime) {
		this.magnetTime = magnetTime;
	}

	public int getTreadMonsterNums() {
		return treadMonsterNums;
	}

	public void setTreadMonsterNums(int treadMonsterNums) {
		this.treadMonsterNums = treadMonsterNums;
	}

	public int getInterceptMissilesNums() {
		return interceptMissilesNums;
	}

	public void setInterceptMissilesNums(int interceptMissilesNums) {
		this.interceptMissilesNums = interceptMissilesNums;
	}

	public int getSquatTimes() {
		return squatTimes;
	}

	public void setSquatTimes(int squatTimes) {
		this.squatTimes = squatTimes;
	}

	public int getJumpTimes() {
		return jumpTimes;
	}

	public void setJumpTimes(int jumpTimes) {
		this.jumpTimes = jumpTimes;
	}

	public int getDoubleJumpTimes() {
		return doubleJumpTimes;
	}

	public void setDoubleJumpTimes(int doubleJumpTimes) {
		this.doubleJumpTimes = doubleJumpTimes;
	}

	public int getRoleHaveNums() {
		return roleHaveNums;
	}

	public void setRoleHaveNums(int roleHaveNums) {
		this.roleHaveNums = roleHaveNums;
	}

	public int getClothesHaveNums() {
		return clothesHaveNums;
	}

	public void setClothesHaveNums(int clothesHaveNums) {
		this.clothesHaveNums = clothesHaveNums;
	}

	public int getCoinGetNums() {
		return coinGetNums;
	}

	public void setCoinGetNums(int coinGetNums) {
		this.coinGetNums = coinGetNums;
	}

	public int getDiamondGetNums() {
		return diamondGetNums;
	}

	public void setDiamondGetNums(int diamondGetNums) {
		this.diamondGetNums = diamondGetNums;
	}

	public int getMountGetNums() {
		return mountGetNums;
	}

	public void setMountGetNums(int mountGetNums) {
		this.mountGetNums = mountGetNums;
	}

	public int getPetGetNums() {
		return petGetNums;
	}

	public void setPetGetNums(int petGetNums) {
		this.petGetNums = petGetNums;
	}

	public int getMaxRoleGetNums() {
		return maxRoleGetNums;
	}

	public void setMaxRoleGetNums(int maxRoleGetNums) {
		this.maxRoleGetNums = maxRoleGetNums;
	}

	public int getMaxMountGetNums() {
		return maxMountGetNums;
	}

	public void setMaxMountGetNums(int maxMountGetNums) {
		this.maxMountGetNums = maxMountGetNums;
	}

	public int getRunLength() {
		return runLength;
	}

	public void setRunLength(int runLength) {
		this.runLength = runLength;
	}

	public int getSingleScore() {
		return singleScore;
	}

	public void setSingleScore(int singleScore) {
		this.singleScore = singleScore;
	}

	public int getTreasurePlunderedTimes() {
		return treasurePlunderedTimes;
	}

	public void setTreasurePlunderedTimes(int treasurePlunderedTimes) {
		this.treasurePlunderedTimes = treasurePlunderedTimes;
	}

	public int getBounsGetNums() {
		return bounsGetNums;
	}

	public void setBounsGetNums(int bounsGetNums) {
		this.bounsGetNums = bounsGetNums;
	}

	
	/** 以下为成就属性增加*/
	public void addGoldGetNum(int addNum) {
		// Plain int addition with no bounds check: a negative addNum lowers the counter, and a sum
		// past Integer.MAX_VALUE wraps to a negative value that then fails every target comparison
		// in medalJudge.
		this.goldGetNums += addNum;
	}

	public void addSilverGetNum(int addNum) {
		this.silverGetNums += addNum;
	}

	public void addCopperGetNum(int addNum) {
		this.copperGetNums += addNum;
	}

	public void addCalabashGetNum(int addNum) {
		this.calabashGetNums += addNum;
	}
	
	public void addTreasureStartTimes(int addNum) {
		this.treasureStartTimes += addNum;
	}

	public void addRushNum(int addNum) {
		this.rushTime += addNum;
	}

	public void addBiggerNum(int addNum) {
		this.biggerTime += addNum;
	}

	public void addMagnetNum(int addNum) {
		this.magnetTime += addNum;
	}

	public void addTreadMonsterNum(int addNum) {
		this.treadMonsterNums += addNum;
	}

	public void addInterceptMissilesNum(int addNum) {
		this.interceptMissilesNums += addNum;
	}

	public void addSquatNum(int addNum) {
		this.squatTimes += addNum;
	}

	public void addJumpNum(int addNum) {
		this.jumpTimes += addNum;
	}

	public void addDoubleJumpNum(int addNum) {
		this.doubleJumpTimes += addNum;
	}

	public void addRoleHaveNum(int addNum) {
		this.roleHaveNums += addNum;
	}

	public void addClothesHaveNum(int addNum) {
		this.clothesHaveNums += addNum;
	}

	public void addCoinGetNum(int addNum) {
		this.coinGetNums += addNum;
	}

	public void addDiamondGetNum(int addNum) {
		this.diamondGetNums += addNum;
	}

	public void addMountGetNum(int addNum) {
		this.mountGetNums += addNum;
	}

	public void addPetGetNum(int addNum) {
		this.petGetNums += addNum;
	}

	public void addMaxRoleGetNum(int addNum) {
		this.maxRoleGetNums += addNum;
	}

	public void addMaxMountGetNum(int addNum) {
		this.maxMountGetNums += 1;
	}

	public void addRunLengthNum(int addNum) {
		this.runLength += addNum;
	}

	/**
	 * Unlike the other add methods, this keeps the best single value instead of a sum: with
	 * singleScore at 300, addSingleScore(250) changes nothing and addSingleScore(420) sets it to
	 * 420.
	 */
	public void addSingleScore(int addNum) {
		if (addNum > singleScore) {
			this.singleScore = addNum;
		}
	}

	public void addTreasurePlunderedNum(int addNum) {
		this.treasurePlunderedTimes += addNum;
	}

	public void addBounsNum(int addNum) {
		this.bounsGetNums += addNum;
	}

	/* 载入成就数据 */
	public static void loadAchievementData(String name) {
		// The caller passes a bare name; the .json suffix is appended here and GRes turns it into
		// a full data path.
		String fullName = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		// A missing or unreadable file only prints the path, so the static map keeps whatever it
		// held before and medalJudge then has nothing new to check.
		if (fileString == null) {
			System.out.println(fullName + "  = null");
		} else {
			// The root is expected to be a JSON array; size and get(i) walk its elements in file
			// order.
			JsonValue arrayJsonValue = reader.parse(fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get(i);
				// These lookups have no default value, so an element lacking any of these keys
				// throws instead of being skipped.
				int id = v.getInt("id");
				int rewardType = v.getInt("rewardType");
				int rewardNum = v.getInt("reward");
				// targetType is used as an ordinal into TargetType.values(), so the file's numbers
				// must follow the enum's declaration order; a value outside 0 to length minus 1
				// throws ArrayIndexOutOfBoundsException.
				int targetType = v.getInt("targetType");
				int targetNum = v.getInt("target");
				String tempInfo = v.getString("info");
				String info = null;
				try {
					byte[] strBuff = tempInfo.getBytes("UTF-8");
					info = new String(strBuff, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// put replaces an earlier entry with the same id, and the map is never cleared
				// here, so loading a second file merges into the first. The id later indexes
				// achievementGet in medalJudge, so it must stay below that array's length (200
				// after read).
				achievenmentData.put(id,
						new MyAchievement(id, MyReward.getReward(rewardType), rewardNum, TargetType.values()[targetType],
								targetNum, info));
			}
		}
	}

	/* 成就保存方法 */
	public void saveAchievementData(AchievementType type, int addNum) {
		// Each case forwards addNum to exactly one add method; a null type makes the switch itself
		// throw NullPointerException before any counter changes.
		switch (type) {
		case GetGold:
			addGoldGetNum(addNum);
			break;
		case GetSilver:
			addSilverGetNum(addNum);
			break;
		case GetCopper:
			addCopperGetNum(addNum);
			break;
		case GetCalabash:
			addCalabashGetNum(addNum);
			break;
		case RushTime:
			addRushNum(addNum);
			break;
		case BiggerTime:
			addBiggerNum(addNum);
			break;
		case MagnetTime:
			addMagnetNum(addNum);
			break;
		case TreadMonster:
			addTreadMonsterNum(addNum);
			break;
		case InterceptMissiles:
			addInterceptMissilesNum(addNum);
			break;
		case Squat:
			addSquatNum(addNum);
			break;
		case Jump:
			addJumpNum(addNum);
			break;
		case DoubleJump:
			addDoubleJumpNum(addNum);
			break;
		case HaveRole:
			addRoleHaveNum(addNum);
			break;
		case HaveClothes:
			addClothesHaveNum(addNum);
			break;
		case GetGameCOIN:
			addCoinGetNum(addNum);
			break;
		case GetDiamond:
			addDiamondGetNum(addNum);
			break;
		case GetMount:
			addMountGetNum(addNum);
			break;
		case GetPet:
			addPetGetNum(addNum);
			break;
		case GetMaxRole:
			addMaxRoleGetNum(addNum);
			break;
		case GetMaxMount:
			addMaxMountGetNum(addNum);
			break;
		case RunLength:
			addRunLengthNum(addNum);
			break;
		case SingleScore:
			addSingleScore(addNum);
			break;
		case PlunderedTreasure:
			addTreasurePlunderedNum(addNum);
			break;
		case GetBouns:
			addBounsNum(addNum);
			break;
		case StartTreasure:
			addTreasureStartTimes(addNum);
			break;
		default:
			break;
		}
		// Runs the completion check right after every single update, so an achievement is marked
		// as soon as the counter that drives it reaches its target.
		medalJudge();
	}

	public int[] getMainQuestGet() {
		return mainQuestGet;
	}

	public void setMainQuestGet(int[] mainQuestGet) {
		this.mainQuestGet = mainQuestGet;
	}

	/**
	 * Returns the live array, not a copy, so changes a caller makes show up in medalJudge and
	 * write.
	 */
	public int[] getAchievementGet() {
		return achievementGet;
	}

	/**
	 * Stores the given reference as is; medalJudge writes zeros into that same array, and write
	 * needs it to have at least 200 entries.
	 */
	public void setAchievementGet(int[] achievementGet) {
		this.achievementGet = achievementGet;
	}

	public void getRewardType(int rewardType) {
	}

	/* 成就达成判断 */
	public void medalJudge() {
		// The map is walked over its stored values, so every loaded achievement is checked
		// whatever its id.
		for (MyAchievement achievement : achievenmentData.values()) {
			// Only a flag equal to 1 counts as pending; 0 or any other value skips the definition.
			// For example, with definition 5 targeting gold at 100 and goldGetNums at 95,
			// saveAchievementData(GetGold, 10) raises gold to 105, and here 105 >= 100 clears flag
			// 5.
			if (this.getAchievementGet()[achievement.getId()] == 1)

				switch (achievement.getTargetType()) {
				// The case labels are TargetType constants, each paired with the counter of the
				// same meaning; any target type without a case falls to default and is never
				// completed.
				case GetGold:
					if (this.getGoldGetNums() >= achievement.getTargetNum()) {
						// The flag is cleared before hint is called, so a definition is reported
						// at most once; later calls skip it at the check above until something
						// sets its flag back to 1.
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetSilver:
					if (this.getSilverGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetCopper:
					if (this.getCopperGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetCalabash:
					if (this.getCalabashGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case RushTime:
					if (this.getRushTime() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case BiggerTime:
					if (this.getBiggerTime() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case MagnetTime:
					if (this.getMagnetTime() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case TreadMonster:
					if (this.getTreadMonsterNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case InterceptMissiles:
					if (this.getInterceptMissilesNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case Squat:
					if (this.getSquatTimes() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case Jump:
					if (this.getJumpTimes() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case DoubleJump:
					if (this.getDoubleJumpTimes() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case HaveRole:
					if (this.getRoleHaveNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case HaveClothes:
					if (this.getClothesHaveNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetGameCOIN:
					if (this.getCoinGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetDiamond:
					if (this.getDiamondGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetMount:
					if (this.getMountGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetPet:
					if (this.getPetGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetMaxRole:
					if (this.getMaxRoleGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetMaxMount:
					if (this.getMaxMountGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case RunLength:
					if (this.getRunLength() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case SingleScore:
					if (this.getSingleScore() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case PlunderedTreasure:
					if (this.getTreasurePlunderedTimes() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case GetBouns:
					if (this.getBounsGetNums() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				case StartTreasure:
					if (this.getTreasureStartTimes() >= achievement.getTargetNum()) {
						this.getAchievementGet()[achievement.getId()] = 0;
						hint(achievement);
					}
					break;
				default:
					break;
				}
		}
	}

	/**
	 * Receives each definition at the moment its flag goes from 1 to 0 in medalJudge, once per
	 * completion.
	 */
	private void hint(MyAchievement achievement) {
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// The count is fixed at 200 rather than taken from the array, so the record always has the
		// same size and an array with fewer entries throws midway through the write.
		for (int i = 0; i < 200; i++) {
			dos.writeInt(achievementGet[i]);
		}

		for (int i = 0; i < 50; i++) {
			dos.writeInt(mainQuestGet[i]);
		}
		// The 25 counters follow the two arrays in exactly the order read expects; adding,
		// removing or reordering a field here without the same change in read shifts every later
		// value.
		dos.writeInt(goldGetNums);
		dos.writeInt(silverGetNums);
		dos.writeInt(copperGetNums);
		dos.writeInt(calabashGetNums);
		dos.writeInt(rushTime);
		dos.writeInt(biggerTime);
		dos.writeInt(magnetTime);
		dos.writeInt(treadMonsterNums);
		dos.writeInt(interceptMissilesNums);
		dos.writeInt(squatTimes);
		dos.writeInt(jumpTimes);
		dos.writeInt(doubleJumpTimes);
		dos.writeInt(roleHaveNums);
		dos.writeInt(clothesHaveNums);
		dos.writeInt(coinGetNums);
		dos.writeInt(diamondGetNums);
		dos.writeInt(mountGetNums);
		dos.writeInt(petGetNums);
		dos.writeInt(maxRoleGetNums);
		dos.writeInt(maxMountGetNums);
		dos.writeInt(runLength);
		dos.writeInt(singleScore);
		dos.writeInt(treasurePlunderedTimes);
		dos.writeInt(bounsGetNums);
		dos.writeInt(treasureStartTimes);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		// Fresh arrays of fixed size replace whatever was there, so after read achievementGet
		// always has 200 entries and mainQuestGet 50, whatever the constructor was given.
		achievementGet = new int[200];
		for (int i = 0; i < achievementGet.length; i++) {
			achievementGet[i] = dis.readInt();
		}

		mainQuestGet = new int[50];
		for (int i = 0; i < mainQuestGet.length; i++) {
			mainQuestGet[i] = dis.readInt();
		}
		// Mirrors write field for field; the whole record is 275 ints, 1100 bytes, and a shorter
		// stream ends in an EOFException from readInt.
		goldGetNums = dis.readInt();
		silverGetNums = dis.readInt();
		copperGetNums = dis.readInt();
		calabashGetNums = dis.readInt();
		rushTime = dis.readInt();
		biggerTime = dis.readInt();
		magnetTime = dis.readInt();
		treadMonsterNums = dis.readInt();
		interceptMissilesNums = dis.readInt();
		squatTimes = dis.readInt();
		jumpTimes = dis.readInt();
		doubleJumpTimes = dis.readInt();
		roleHaveNums = dis.readInt();
		clothesHaveNums = dis.readInt();
		coinGetNums = dis.readInt();
		diamondGetNums = dis.readInt();
		mountGetNums = dis.readInt();
		petGetNums = dis.readInt();
		maxRoleGetNums = dis.readInt();
		maxMountGetNums = dis.readInt();
		runLength = dis.readInt();
		singleScore = dis.readInt();
		treasurePlunderedTimes = dis.readInt();
		bounsGetNums = dis.readInt();
		treasureStartTimes = dis.readInt();
	}

	/**
	 * 构造方法
	 * @param achievementGet
	 * @param mainQuestGet
	 * @param goldGetNums
	 * @param silverGetNums
	 * @param copperGetNums
	 * @param calabashGetNums
	 * @param rushTime
	 * @param biggerTime
	 * @param magnetTime
	 * @param treadMonsterNums
	 * @param interceptMissilesNums
	 * @param squatTimes
	 * @param jumpTimes
	 * @param doubleJumpTimes
	 * @param roleHaveNums
	 * @param clothesHaveNums
	 * @param coinGetNums
	 * @param diamondGetNums
	 * @param mountGetNums
	 * @param petGetNums
	 * @param maxRoleGetNums
	 * @param maxMountGetNums
	 * @param runLength
	 * @param singleScore
	 * @param treasurePlunderedTimes
	 * @param bounsGetNums
	 * @param treasureStartTimes
	 */
	public MyAchieventData(int[] achievementGet, int[] mainQuestGet, int goldGetNums, int silverGetNums, int copperGetNums,
			int calabashGetNums, int rushTime, int biggerTime, int magnetTime, int treadMonsterNums,
			int interceptMissilesNums, int squatTimes, int jumpTimes, int doubleJumpTimes, int roleHaveNums,
			int clothesHaveNums, int coinGetNums, int diamondGetNums, int mountGetNums, int petGetNums,
			int maxRoleGetNums, int maxMountGetNums, int runLength, int singleScore, int treasurePlunderedTimes,
			int bounsGetNums,int treasureStartTimes) {
		// Every argument is stored unchanged: the two arrays are kept by reference and no lengths
		// are checked, so the caller must pass arrays large enough for medalJudge's ids and for
		// write's fixed counts.
		super();
		this.achievementGet = achievementGet;
		this.mainQuestGet = mainQuestGet;
		this.goldGetNums = goldGetNums;
		this.silverGetNums = silverGetNums;
		this.copperGetNums = copperGetNums;
		this.calabashGetNums = calabashGetNums;
		this.rushTime = rushTime;
		this.biggerTime = biggerTime;
		this.magnetTime = magnetTime;
		this.treadMonsterNums = treadMonsterNums;
		this.interceptMissilesNums = interceptMissilesNums;
		this.squatTimes = squatTimes;
		this.jumpTimes = jumpTimes;
		this.doubleJumpTimes = doubleJumpTimes;
		this.roleHaveNums = roleHaveNums;
		this.clothesHaveNums = clothesHaveNums;
		this.coinGetNums = coinGetNums;
		this.diamondGetNums = diamondGetNums;
		this.mountGetNums = mountGetNums;
		this.petGetNums = petGetNums;
		this.maxRoleGetNums = maxRoleGetNums;
		this.maxMountGetNums = maxMountGetNums;
		this.runLength = runLength;
		this.singleScore = singleScore;
		this.treasurePlunderedTimes = treasurePlunderedTimes;
		this.bounsGetNums = bounsGetNums;
		this.treasureStartTimes = treasureStartTimes;
	}

}
