/*
 * Maps numeric reward ids to a fixed enum of reward kinds and credits a granted reward to the
 * shared MyData.gameData. The kinds are currencies, run items, magic fragments, pets and soul.
 * getReward refills a static id map from the enum on every call, then looks the id up. addReward
 * switches on the constant and turns magic and pet ids into zero-based indices by subtracting each
 * block's base. getName goes through getReward, so for an id with no constant getReward returns
 * null and getName throws a NullPointerException.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.HashMap;
import java.util.Map;

public class MyReward {
	/**
	 * Keyed by reward id and filled by getReward; one static map serves all callers.
	 */
	private static Map<Integer, reward> rewardData=new HashMap<Integer, reward>();
	/**
	 * 获得奖励
	 * @param id  奖励id
	 * @return  奖励
	 * */
	public static reward getReward(int id){
		// Each call puts every constant again; ids are distinct, so the puts rewrite the same
		// entries. values() also returns a fresh array on each access.
		for (int i = 0; i < reward.values().length; i++) {
			rewardData.put(reward.values()[i].getID(), reward.values()[i]);
		}
		return rewardData.get(id);
	}
	/**
	 * num is the amount for currencies, items, fragments and soul; a pet case adds one pet and
	 * ignores num.
	 */
	public static void addReward(reward rew,int num){
		switch (rew) {
		case Gold:
			MyData.gameData.addGolds(num);
			break;
		case Diamond:
			MyData.gameData.addDiamonds(num);
			break;
		case BeginRush:
			MyData.gameData.addItemOpenFlys(num);
			break;
		case DeathRush:
			MyData.gameData.addItemDeathFlys(num);
			break;
		case Shield:
			MyData.gameData.addItemShields(num);
			break;
		case RelayLife:
			MyData.gameData.addItemRelays(num);
			break;
		case Magic0:
		case Magic1:
		case Magic2:
		case Magic3:
		case Magic4:
		case Magic5:
		case Magic6:
		case Magic7:
		case Magic8:
		case Magic9:
		case Magic10:
		case Magic11:
		case Magic12:
		case Magic13:
		case Magic14:
		case Magic15:
		case Magic16:
		case Magic17:
		case Magic18:
		case Magic19:
		case Magic20:
		case Magic21:
		case Magic22:
		case Magic23:
		case Magic24:
		case Magic25:
		case Magic26:
		case Magic27:
		case Magic28:
		case Magic29:
			// Magic ids run 10 to 39, giving fragment indices 0 to 29, e.g. Magic14 with id 24
			// gives 14. The next line prints that index to standard output.
			int magicID=rew.getID()-10;
			System.out.println(magicID);
			MyData.gameData.addFragments(magicID, num);
			break;
		case Pet0:
		case Pet1:
		case Pet2:
		case Pet3:
		case Pet4:
		case Pet5:
		case Pet6:
		case Pet7:
		case Pet8:
		case Pet9:
		case Pet10:
		case Pet11:
		case Pet12:
		case Pet13:
		case Pet14:
		case Pet15:
		case Pet16:
		case Pet17:
		case Pet18:
		case Pet19:
		case Pet20:
		case Pet21:
		case Pet22:
		case Pet23:
		case Pet24:
		case Pet25:
		case Pet26:
		case Pet27:
		case Pet28:
		case Pet29:
		case Pet30:
		case Pet31:
		case Pet32:
		case Pet33:
		case Pet34:
		case Pet35:
			// Pet ids run 100 to 135, giving pet indices 0 to 35, e.g. Pet7 with id 107 gives 7.
			int petID=rew.getID()-100;
			MyData.gameData.addPets(petID);
			break;
		case Soul:
			MyData.gameData.addRoleFrags(num);
			break;
		
		// Every current constant has a case above, so no constant reaches this branch.
		default:
			break;
		}
	}
	public static String getName(int id) {
		return getReward(id).getName();
	}
	/**
	 * Each constant holds a display name, a numeric id and an image name. Ids fall in blocks: 0–5
	 * basics, 10–39 magic, 100–135 pets, 150 soul. The subtractions in addReward depend on these
	 * bases.
	 */
	public static enum reward{
		Gold("金币",0,"shop13"),
		Diamond("钻石",1,"shop19"),
		BeginRush("开局冲刺",2,"equipment40"),
		DeathRush("终极冲刺",3,"equipment41"),
		Shield("护盾",4,"equipment42"),
		RelayLife("生命接力",5,"equipment43"),
		
		Magic0("宝葫芦", 10,"treasureIcon0"),
		Magic1("七彩莲", 11,"treasureIcon1"),
		Magic2("阴阳剑", 12,"treasureIcon2"),
		Magic3("魔蝎刃", 13,"treasureIcon3"),
		Magic4("琼浆玉露", 14,"treasureIcon4"),
		Magic5("闭月扇", 15,"treasureIcon5"),
		Magic6("招妖幡", 16,"treasureIcon6"),
		Magic7("缚妖索", 17,"treasureIcon7"),
		Magic8("金雕杖", 18,"treasureIcon8"),
		Magic9("百宝囊", 19,"treasureIcon9"),
		Magic10("金刚吊坠",20,"treasureIcon10"),
		Magic11("八卦炉", 21,"treasureIcon11"),
		Magic12("彩蝶双翼", 22,"treasureIcon12"),
		Magic13("七星丹", 23,"treasureIcon13"),
		Magic14("玉如意", 24,"treasureIcon14"),
		Magic15("乾坤镜", 25,"treasureIcon15"),
		Magic16("琉璃盏", 26,"treasureIcon16"),
		Magic17("降魔杵", 27,"treasureIcon17"),
		Magic18("金蛟剪", 28,"treasureIcon18"),
		Magic19("云光帕", 29,"treasureIcon19"),
		Magic20("葫芦叶", 30,"treasureIcon20"),
		Magic21("山神泪", 31,"treasureIcon21"),
		Magic22("巨灵斧", 32,"treasureIcon22"),
		Magic23("摩罗叉", 33,"treasureIcon23"),
		Magic24("天蛛网", 34,"treasureIcon24"),
		Magic25("寒冰石", 35,"treasureIcon25"),
		Magic26("罗生门", 36,"treasureIcon26"),
		Magic27("魔爪金箍", 37,"treasureIcon27"),
		Magic28("混元锤", 38,"treasureIcon28"),
		Magic29("剧毒匕首", 39,"treasureIcon29"),
		
		/**
		 * Each species has six constants, suffixed 0 to 5 in the name, that share one image name.
		 */
		Pet0("穿山甲0", 100,"pet22"),
		Pet1("穿山甲1", 101,"pet22"),
		Pet2("穿山甲2", 102,"pet22"),
		Pet3("穿山甲3", 103,"pet22"),
		Pet4("穿山甲4", 104,"pet22"),
		Pet5("穿山甲5", 105,"pet22"),
		
		Pet6("蜜蜂0", 106,"pet21"),
		Pet7("蜜蜂1", 107,"pet21"),
		Pet8("蜜蜂2", 108,"pet21"),
		Pet9("蜜蜂3", 109,"pet21"),
		Pet10("蜜蜂4", 110,"pet21"),
		Pet11("蜜蜂5", 111,"pet21"),
		
		Pet12("刺猬0", 112,"pet23"),
		Pet13("刺猬1", 113,"pet23"),
		Pet14("刺猬2", 114,"pet23"),
		Pet15("刺猬3", 115,"pet23"),
		Pet16("刺猬4", 116,"pet23"),
		Pet17("刺猬5", 117,"pet23"),
		
		Pet18("猫头鹰0", 118,"pet26"),
		Pet19("猫头鹰1", 119,"pet26"),
		Pet20("猫头鹰2", 120,"pet26"),
		Pet21("猫头鹰3", 121,"pet26"),
		Pet22("猫头鹰4", 122,"pet26"),
		Pet23("猫头鹰5", 123,"pet26"),
		
		Pet24("九色鹿0", 124,"pet24"),
		Pet25("九色鹿1", 125,"pet24"),
		Pet26("九色鹿2", 126,"pet24"),
		Pet27("九色鹿3", 127,"pet24"),
		Pet28("九色鹿4", 128,"pet24"),
		Pet29("九色鹿5", 129,"pet24"),
		
		Pet30("九尾狐0", 130,"pet25"),
		Pet31("九尾狐1", 131,"pet25"),
		Pet32("九尾狐2", 132,"pet25"),
		Pet33("九尾狐3", 133,"pet25"),
		Pet34("九尾狐4", 134,"pet25"),
		Pet35("九尾狐5", 135,"pet25"),
		
		Soul("精魄",150,"shop23"),
		;

		private String name;
		private int id;
		private String imageName;
		reward(String name,int id,String imageName) {
			this.name=name;
			this.id=id;
			this.imageName=imageName;
		}
		public int getID(){
			return id;
		}
		public String getName(){
			return name;
		}
		public String getImageName() {
			return imageName;
		}
		/**
		 * Returning the display name means string concatenation and default list rendering show
		 * the label, not the constant name.
		 */
		@Override
		public String toString() {
			return getName();
		}
	}
}
