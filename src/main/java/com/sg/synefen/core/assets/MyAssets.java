/*
 * Groups the game's asset and data loading. Each load or unload helper walks a name array and
 * forwards every entry to GAssetsManager or GAnimationManager. loadGameAssets and loadGameData run
 * fixed sequences of those calls and of the data-table loaders. Names come from the PAK_ASSETS
 * constants this class implements (imageNameStr, packNameStr, TEXTUREATLAS_NAME, ANIMATION_NAME,
 * SPINE_NAME) and from MyUITools. getParticle is a separate helper that merges two particle name
 * lists.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.game.MyMainQuest;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.LinkedList;

/**
 * 游戏资源加载
 */
public class MyAssets implements PAK_ASSETS {
	
	public final static String GAMEPARTICLE = "gameParticle";
	public final static String UIPARTICLE = "uiParticle";

	public static TextureAtlas mapObjectsAtlas;
	// 字体
	public static BitmapFont font;

	
	
	/** 加载骨骼动画效果 */
	public static void loadAnimation(String[] fileName) {
		// Like every loop helper below, this walks the array in order and forwards each name; an
		// empty array does nothing and a null one throws NullPointerException.
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.load(fileName[i]);
		}
	}
	
	/** 清除骨骼动画效果 */
	public static void unloadAnimation(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.unload(fileName[i]);
		}
	}
	
	/** 加载粒子效果 */
	public static void loadParticle (String[] fileName,String packName ){
		for (int i = 0; i < fileName.length; i++) {
			// Every particle file in the batch is passed together with the same packName.
			GAssetsManager.loadParticleEffectAsTextureAtlas(fileName[i], packName);
		}
	}

	/** 加载声音效果 */
	public static void loadSound(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSound(fileName[i]);
		}
	}
	
	/** 加载纹理集(pack)色图片 */
	public static void loadAtlas(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.loadTextureAtlas(filename[i]);
		}
	}
	
	/** 去除纹理集(pack)色图片 */
	private void unloadAtlas(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.unloadTextureAtlas(filename[i]);
		}
	}
	
	/** 加载纹理集(atlas)色图片 */
	private static void loadImageAllAtlas(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.loadImageAllAtlas(filename[i]);
		}
	}
	
	/** 去除纹理集(atlas)色图片 */
	private void unloadImageAllAtlas(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.unloadImageAllAtlas(filename[i]);
		}
	}
	
	/** 加载纹理色图片 */
	private static void loatTexture(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.loadTexture(filename[i]);
		}
	}
	
	/** 加载spine动画 */
	public static void loadSpine(String[] spineName){
		for (int i = 0; i < spineName.length; i++) {
			GAssetsManager.loadSpine(spineName[i]);
		}
	}
	
	/** 去除纹理色图片 */
	private void unloatTexture(String[] filename) {
		for (int i = 0; i < filename.length; i++) {
			GAssetsManager.unloadTexture(filename[i]);
		}
	}
	
	/** 获取所有需要在图集中加载的图片集名 */
	private static String[] getImageAll(){
		// Gives one entry per packNameStr row, taken from column 2, the pack name; MyAssetsTools
		// reads columns 0 and 1 of the same rows as a tag range.
		String[] nameString = new String[packNameStr.length];
		for (int i = 0; i < nameString.length; i++) {
			nameString[i] = packNameStr[i][2]; 
		}
		return nameString;
	}
	
	/** 加载需要的图片 */
	public static void loadSpineTexture(int[] itemID){
		for (int i = 0; i < itemID.length; i++) {
			// Each itemID is an index into SPINE_NAME, so an id outside 0..SPINE_NAME.length-1
			// throws ArrayIndexOutOfBoundsException.
			GAssetsManager.loadSpineTextureAtlas(SPINE_NAME[itemID[i]]);
		}
	}
	
	
	/** 游戏通用图片加载  */
	public static void loadGameAssets() {
		
		/** 纹理 */
		String[] texture = {imageNameStr[622], imageNameStr[623],imageNameStr[624],imageNameStr[625],imageNameStr[626], imageNameStr[627],imageNameStr[628],imageNameStr[631]};
		// The eight textures are fixed imageNameStr entries, loaded one by one through
		// GAssetsManager.loadTexture.
		loatTexture(texture);
		
		/** 纹理集(pack格式) */
		loadAtlas(PAK_ASSETS.TEXTUREATLAS_NAME);
		
		/** 纹理集(atlas) */
		loadImageAllAtlas(getImageAll());
		
		/** 骨骼动画 */
		loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		
		/** 加载spine动画 */
		for (int i = 0; i < 10; i++) {
			// Role i loads its spine from roleSpine[i] but its atlas under getRoleName(i), so the
			// two names may differ, and roleSpine must have indices 0..9; the mounts below use
			// mountSpine[i] for both spine and atlas, for indices 0..2.
			GAssetsManager.loadSpine(MyUITools.roleSpine[i]);
			GAssetsManager.loadSpineTextureAtlas(MyUITools.getRoleName(i));
		}
		for (int i = 0; i < 3; i++) {
			GAssetsManager.loadSpine(MyUITools.mountSpine[i]);
			GAssetsManager.loadSpineTextureAtlas(MyUITools.mountSpine[i]);
		}
	}
	
	/* 加载游戏的数据 */
	public static void loadGameData(){
		
		/** 关卡设置数据表 */
		MyData.loadGeneralModeMapPlaceData("GeneralModeMap");
		
		/** 魔王关数据表*/
		MyData.loadInfernoMapPlaceData("InfernoMap");
		
		/**神灵数据表*/
		MyOpenWish.loadOpenWish("openWish");

		/*** 宠物数据表 */
		MyPet.loadPetData("petData");
		
		/** 宝物数据表 */
		MyMagic.loadMagicData("magic");
		
		/** 技能数据表 */
		MyData.loadRoleSkillData("skill");
		
		/** 主线任务 */
		MyMainQuest.loadMainQuestData("zhuxian");
		
		/** 成就（悬赏）*/
		MyAchieventData.loadAchievementData("chengjiu");
		
		/** 角色 */
		MyCharacter.loadCharacterData("a");
		
		/** 坐骑 */
		MyMount.loadMountData("mount");
		
		/** 机会 */
		MyLuck.loadLuckData("luck");
		
		/** 时装 */
		MyClothe.loadClotheData("yifu");
		
		/** 游戏数据表 */
		MyData.loadGeneralModeTaskData("task");
		
		MyData.loadObjData(1);
		MyData.loadObjData(0);
		MyData.loadInfernoTaskData("infernoTask");
		MyData.loadBG("bg");
		MyData.loadPlot("plot");
		
		//加载金币块数据
		for (int i = 1; i < 141; i++) {
			// Coin lump tables are named by number, so this makes 140 calls with names "1" through
			// "140"; the bound 141 is exclusive.
			MyData.loadCoinLumpData(""+i);
		}

		MyData.loadLotteryData("lottery"); // 加载奖励抽奖数据
		
		//加载掉落等级数据
		MyData.loadDropRankIDData("dropRankID");
		
		/** 任务中心表格 */
		MyData.loadGeneralModeTaskData("task");
		MyData.loadInfernoTaskData("infernoTask");
		
		MyData.loadGameData();
		
		// These assignments come after every load call above, including MyData.loadGameData, and
		// read the max score from MyData.gameData to set the endless and general rankings.
		MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
	}
	
	/**去掉两组粒子效果名中重复的部分*/
	public static String[] getParticle(String[] fileName1 ,String[] fileName2 ){
		
		//========临时使用的容器
		LinkedList<String> container1 = new LinkedList<String>();
		LinkedList<String> container2 = new LinkedList<String>();
		//========
		String[] fileName_bigger;
		String[] fileName_smaller ;
		// fileName1 is the bigger list only when it is strictly longer; on equal lengths fileName2
		// is treated as the bigger one.
		if(fileName1.length>fileName2.length){
			fileName_bigger = fileName1;
			fileName_smaller = fileName2;
		}else{
			fileName_bigger = fileName2;
			fileName_smaller = fileName1;
		}
		
		
		int tempIndex = 0;
		int size1 =fileName_smaller.length;
		// container1 first holds the smaller list with repeats dropped, in first-seen order.
		for(int i = 0;i<size1;i++){
			String tempName = fileName_smaller[i];
			if(!container1.contains(tempName)){
				container1.add(tempName);
			}
		}
		int size = fileName_bigger.length;
		for(int i =0 ;i<size;i++){
			String tempName = fileName_bigger[i];
			// A name already in container1 appears in both lists, so it moves to container2, and
			// later copies of it are then skipped; a name not yet in either container is kept in
			// container1.
			tempIndex = container1.indexOf(tempName);
			if(tempIndex>=0){
				container2.add(tempName);
				container1.remove(tempName);
				continue;
			}
			tempIndex = container2.indexOf(tempName);
			if(tempIndex<0){
				container1.add(tempName);
			}
		}
		
		 // Example: {"a","b"} and {"b","c","d"} gives container1 [a,b]; b moves to container2,
		 // then c and d are added, returning {"a","c","d"}.
		 return container1.toArray(new String[0]);
	}

}
