/*
 * Loads clothing entries from a JSON data file into a static map keyed by id, where the character
 * class looks up an entry to raise a dressed character's level cap. The class extends the
 * character type but keeps its own name, id, cap, cost and skill fields and overrides their
 * getters. Calls made through a character-typed reference therefore return the clothing values.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;

import java.util.Map;
import java.util.TreeMap;

public class MyClothe extends MyCharacter{
	
	public static Map<Integer, MyClothe> clotheData = new TreeMap<Integer, MyClothe>();
	
	private String name;
	private int id;
	private int levelMax;
	private int buyCost;
	private MyReward.reward buyCostType;
	private int skill0[];
	
	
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
	/**
	 * Returns the raw levelMaxAdd amount. The override matters because MyCharacter.getLevelMax
	 * reads the save and the clothing map, while its lookup here needs just this number.
	 */
	public int getLevelMax() {
		return levelMax;
	}
	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	public int[] getSkill0() {
		return skill0;
	}
	public void setSkill0(int[] skill0) {
		this.skill0 = skill0;
	}
	/**
	 * The implicit super call runs the empty character constructor, leaving all inherited fields
	 * at their defaults.
	 */
	public MyClothe(String name, int id, int levelMax, int buyCost, MyReward.reward buyCostType, int skill0[]) {
		this.name = name;
		this.id = id;
		this.levelMax = levelMax;
		this.buyCost = buyCost;
		this.buyCostType = buyCostType;
		this.skill0 = skill0;
	}
	/**
	 * 加载衣服数据
	 */
	public static void loadClotheData(String fileName) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		// A missing file loads nothing; each array element needs id, name, levelMaxAdd, buyCost,
		// buyCostType and lvSkill0, and a repeated id replaces the earlier entry.
		if (fileString != null) {
			JsonValue array = reader.parse(fileString);
			for (int i = 0; i < array.size; i++) {
				JsonValue value = array.get(i);
				int id = value.getInt("id");
				String name = value.getString("name");
				int levelMax = value.getInt("levelMaxAdd");
				int buyCost = value.getInt("buyCost");
				MyReward.reward buyCostType = MyReward.getReward(value.getInt("buyCostType"));
				JsonValue skill0Array = value.get("lvSkill0");
				int[] skill0 = new int[skill0Array.size];
				for(int j = 0; j < skill0Array.size; j++) {
					skill0[j] = skill0Array.getInt(j);
				}

				MyClothe clothe = new MyClothe(name, id, levelMax, buyCost, buyCostType, skill0);
				
				clotheData.put(id, clothe);
			}
		}
		
	}

}
