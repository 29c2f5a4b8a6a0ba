/*
 * Loads character templates from a JSON data file into a static map keyed by id, then builds
 * per-request copies whose stats are filled for a given level and advance stage. Several getters
 * read the shared game save: when the save marks a character as dressed, its level cap grows by
 * its clothing entry and its maximum health grows by one. getCharacter copies a template, clamps
 * the level for undressed characters, fills the inherited attribute fields from per-level tables
 * and then applies the chosen stage's skill ids through setEquip. loadCharacterData must run
 * before any lookup, and the clothing data must be loaded before reading the level cap of a
 * dressed character.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.Map;
import java.util.TreeMap;

public class MyCharacter extends MyAttributes {
	/**
	 * Filled by loadCharacterData and read by getCharacter; the TreeMap keeps entries in id order,
	 * and a repeated id replaces the earlier template.
	 */
	public static Map<Integer, MyCharacter> roleData = new TreeMap<Integer, MyCharacter>();
	private String name;
	private int id;
	private int levelMax;
	private int buyCost;
	private MyReward.reward buyCostType;
	private int clothesCost;
	
	private int HpMax;
	private int HpMin;
	private int HpLevAdd[];
	private int advance[];
	private int skill0[];
	private int skill1[];
	private int skill2[];
	private int skill3[];

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public void setBuyCostType(MyReward.reward buyCostType) {
		this.buyCostType = buyCostType;
	}

	public int getClothesCost() {
		return clothesCost;
	}

	public void setClothesCost(int clothesCost) {
		this.clothesCost = clothesCost;
	}

	public int getLevelMax() {
		// The save's dressed array is indexed by character id, and a dressed id must also have an
		// entry in the clothing map. Example: base cap 30 with clothing levelMaxAdd 10 returns 40.
		if (MyData.gameData.getRoleDressed()[id]) {
			return levelMax + MyClothe.clotheData.get(id).getLevelMax();
		} else {
			return levelMax;
		}
	}

	public int getLev() {
		// Dressed characters return the saved level unchanged; undressed ones are capped at the
		// plain levelMax, so a saved 45 with cap 30 reads as 30.
		int level;
		if (MyData.gameData.getRoleDressed()[id]) {//如果有衣服
			level = MyData.gameData.getRoleLev()[id];
		} else {
			if (MyData.gameData.getRoleLev()[id] > getLevelMax()) {//如果没有穿衣服
				level = getLevelMax();
			} else {
				level = MyData.gameData.getRoleLev()[id];
			}
		}

		return level;
	}

	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}

	public int[] getAdvance() {
		return advance;
	}

	public void setAdvance(int[] advance) {
		this.advance = advance;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public void setSkill1(int[] skill1) {
		this.skill1 = skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public void setSkill2(int[] skill2) {
		this.skill2 = skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	public void setSkill3(int[] skill3) {
		this.skill3 = skill3;
	}

	public int getHpMax() {

		// Dressed characters get one point above the stored maximum; the field itself never
		// changes.
		if (MyData.gameData.getRoleDressed()[id]) {
			return HpMax +1;
		} else {

			return HpMax;
		}
	}

	public void setHpMax(int hpMax) {
		HpMax = hpMax;
	}

	public int getHpMin() {
		return HpMin;
	}

	public void setHpMin(int hpMin) {
		HpMin = hpMin;
	}

	public int[] getHpLevAdd() {
		// Every call stores and returns a new fixed five-step array. Whatever the constructor or
		// setter placed here is replaced on first read, and writing into a returned array does not
		// change later results.
		HpLevAdd = new int[] { 20, 40, 60, 80, 100 };
		return HpLevAdd;
	}

	public void setHpLevAdd(int[] hpLevAdd) {
		HpLevAdd = hpLevAdd;
	}

	public MyCharacter() {
	}

	public MyCharacter(String name, int id, int levelMax, int buyCost, MyReward.reward buyCostType, int clothesCost, int HpMax,
			int HpMin, int HpLevAdd[], int advance[], int skill0[], int skill1[], int skill2[], int skill3[]) {
		this.name = name;
		this.id = id;
		this.levelMax = levelMax;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.clothesCost = clothesCost;

		this.HpMax = HpMax;
		this.HpMin = HpMin;
		this.HpLevAdd = HpLevAdd;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
	}

	/**
	 * 加载人物数据
	 */
	public static void loadCharacterData(String fileName) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		// A missing file leaves roleData unchanged; otherwise the text must be a JSON array of
		// objects, and a missing key in any entry throws partway through, keeping the characters
		// already added.
		if (fileString != null) {
			JsonValue array = reader.parse(fileString);
			int[] HpLev;
			int[] advance;
			int[] skill0;
			int[] skill1;
			int[] skill2;
			int[] skill3;
			for (int i = 0; i < array.size; i++) {
				JsonValue value = array.get(i);
				int id = value.getInt("id");
				String name = value.getString("name");
				int levelMax = value.getInt("levelMax");
				int buyCost = value.getInt("buyCost");
				MyReward.reward buyCostType = MyReward.getReward(value.getInt("buyCostType"));
				int clothesCost = value.getInt("clothesCost");

				int HpMax = value.getInt("HpMax");
				int HpMin = value.getInt("HpMin");
				JsonValue HpLevAdd = value.get("HpLevAdd");
				JsonValue advanceArray = value.get("advance");
				// The lists lvSkill0 to lvSkill3 feed skill0 to skill3, one list per advance stage
				// chosen in getCharacter.
				JsonValue skill0Array = value.get("lvSkill0");
				JsonValue skill1Array = value.get("lvSkill1");
				JsonValue skill2Array = value.get("lvSkill2");
				JsonValue skill3Array = value.get("lvSkill3");
				// Each JSON list is copied in order into a new int array of the same length; an
				// empty list yields an empty array.
				HpLev = new int[HpLevAdd.size];
				for (int j = 0; j < HpLevAdd.size; j++) {
					HpLev[j] = HpLevAdd.getInt(j);
				}
				advance = new int[advanceArray.size];
				for (int j = 0; j < advanceArray.size; j++) {
					advance[j] = advanceArray.getInt(j);
				}
				skill0 = new int[skill0Array.size];
				for (int j = 0; j < skill0Array.size; j++) {
					skill0[j] = skill0Array.getInt(j);
				}
				skill1 = new int[skill1Array.size];
				for (int j = 0; j < skill1Array.size; j++) {
					skill1[j] = skill1Array.getInt(j);
				}
				skill2 = new int[skill2Array.size];
				for (int j = 0; j < skill2Array.size; j++) {
					skill2[j] = skill2Array.getInt(j);
				}
				skill3 = new int[skill3Array.size];
				for (int j = 0; j < skill3Array.size; j++) {
					skill3[j] = skill3Array.getInt(j);
				}

				MyCharacter role = new MyCharacter(name, id, levelMax, buyCost, buyCostType, clothesCost, HpMax, HpMin,
						HpLev, advance, skill0, skill1, skill2, skill3);

				roleData.put(id, role);
			}
		}

	}

	/**
	 * 获取人物数据
	 */
	public static MyCharacter getCharacter(int id, int lv, int advance) {

		MyCharacter myCharacter;
		// An id of -1 returns null; any other id must be in roleData, since a missing template
		// makes the copy below fail.
		if (id == -1) {
			myCharacter = null;
		} else {
			MyCharacter temp = roleData.get(id);
			// A fresh instance is built on each call so the per-level attributes set below never
			// touch the shared template. The arrays are still passed by reference, and the raw
			// levelMax and HpMax are copied so the copy's getters add the dressed bonuses once.
			myCharacter = new MyCharacter(temp.getName(), temp.getId(), temp.levelMax, temp.getBuyCost(),
					temp.getBuyCostType(), temp.getClothesCost(), temp.HpMax, temp.getHpMin(), temp.getHpLevAdd(),
					temp.getAdvance(), temp.getSkill0(), temp.getSkill1(), temp.getSkill2(), temp.getSkill3());

			// 未穿衣服时等级不超过上限
			if (lv > myCharacter.getLevelMax()) {
				// Only an undressed character is clamped, and then to the base levelMax; a dressed
				// one keeps lv as passed, even above the raised cap.
				if (!MyData.gameData.getRoleDressed()[id]) {
					lv = myCharacter.getLevelMax();
				}
			}
			// Each stat comes from the UI tool tables for this id and the clamped level, narrowed
			// to the field's type.
			myCharacter.setCoinPercent((short) MyUITools.getGold(id, lv));
			myCharacter.setScorePercent((short) MyUITools.getScore(id, lv));
			myCharacter.setSnatchPercent((short) MyUITools.getHunt(id, lv));
			myCharacter.setMagnetTime(MyUITools.getMagnet(id, lv));
			myCharacter.setGoldFrequently((int) MyUITools.getFlyCoin(id, lv));
			myCharacter.setPowerTime(MyUITools.getBig(id, lv));
			myCharacter.setRushTime(MyUITools.getRush(id, lv));
			myCharacter.setEscalatorTime(MyUITools.getEscalator(id, lv));
			// Health is derived from HpMin, the fixed five-step array from getHpLevAdd and the
			// clamped level.
			myCharacter.setHp((short) MyUITools.getHp(myCharacter.getHpMin(), myCharacter.getHpLevAdd(), lv));
			// Each skill id of the chosen stage goes through setEquip with factor 1, so scaled ids
			// take their base step; an advance outside 0 to 3 applies no skills. Example: a stage
			// list of 22 and 28 sets scorePercentEquip to 5 and interceptionObstacleNum to 400.
			switch (advance) {
			case 0:
				for (int i = 0; i < temp.getSkill0().length; i++) {
					myCharacter.setEquip(temp.getSkill0()[i],(byte) 1);
				}
				break;
			case 1:
				for (int i = 0; i < temp.getSkill1().length; i++) {
					myCharacter.setEquip(temp.getSkill1()[i],(byte) 1);
				}
				break;
			case 2:
				for (int i = 0; i < temp.getSkill2().length; i++) {
					myCharacter.setEquip(temp.getSkill2()[i],(byte) 1);
				}
				break;
			case 3:
				for (int i = 0; i < temp.getSkill3().length; i++) {
					myCharacter.setEquip(temp.getSkill3()[i],(byte) 1);
				}
				break;
			}

		}

		return myCharacter;
	}

}
