/*
 * Reads JSON tables through GRes and MyGRes into static maps that the rest of the game looks up by
 * id, name or position, and also builds, loads and saves the player's records through GRecord.
 * Each load method parses a file, turns every entry into a small holder object and puts it into
 * its own static map, so a later load with the same key replaces the earlier entry. loadGameData
 * must run before anything reads gameData, achieventData, dailyData, teach or playerAbility. It
 * also credits power earned while the game was closed and registers a per-frame service that keeps
 * adding power. saveTime stamps the current clock into gameData and writes it back, and the next
 * start measures offline time against that stamp.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyGRes;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant.PlayMode;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask.TaskType;
import com.sg.synefen.gameLogic.data.game.MyReward.reward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.data.record.MyDailyData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachGroup;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class MyData {
	
	/**
	 * Selectors for loadObjData: LOAD_COIN fills coinData and LOAD_BARRIER fills barrierData; any
	 * other value makes it load nothing.
	 */
	public static final int LOAD_COIN=0;		// 金币数据
	public static final int LOAD_BARRIER=1;		// 障碍物数据
	
	/**
	 * Keyed by the "id" of each background entry; loadBG adds to it without clearing, so repeated
	 * ids replace older entries.
	 */
	public static IntMap<BGData> bgData=new IntMap<BGData>();// 背景数据
	public static IntMap<PlotData> plotData=new IntMap<PlotData>();// 剧情数据
	/**
	 * Both object maps share the MapObjectData shape and are keyed by each entry's "id".
	 */
	public static IntMap<MapObjectData> coinData=new IntMap<MapObjectData>();// 金币数据
	public static IntMap<MapObjectData> barrierData=new IntMap<MapObjectData>();// 障碍物数据
	/**
	 * Keyed by the lump's "name" field, one lump per loaded file.
	 */
	public static ObjectMap<String,CoinLumpData> coinLumpData=new ObjectMap<String,CoinLumpData>();// 金币块数据
	/**
	 * Keyed by the position of the file in the array given to loadMapData, starting at 0, and
	 * cleared on every call.
	 */
	public static ObjectMap<Integer,MapData> mapdata=new ObjectMap<Integer,MapData>();// 地图数据
	/**怪路掉落表**/
	public static Map<Integer,byte[]> dropRankID = new TreeMap();
	
	/**普通模式地图位置数据**/
	public static Map<Integer,BigMapPlace> generalModeMapPlace = new TreeMap();
	/**地狱模式地图位置数据**/
	public static Map<Integer,BigMapPlace> infernoMapPlace = new TreeMap();
	/**普通模式关卡数据**/
	public static Map<Integer,GeneralModeTask> generalModeTaskData = new TreeMap();
	/**地狱模式关卡数据**/
	public static Map<Integer,InfernoTask> infernoTaskTaskData = new TreeMap();
	/**角色技能数据**/
	public static Map<Integer,roleSkill> roleSkillData = new TreeMap();
	/**抽奖数据**/
	public static Map<Integer,Lottery> lotteryData = new TreeMap();
	
	/**
	 * Null until loadGameData runs; saveTime checks for that before writing.
	 */
	public static MyGameData gameData;
	public static MyAchieventData achieventData;
	public static MyDailyData dailyData;
	/**
	 * Only created in loadGameData with its no-argument constructor, and not read from any record
	 * slot.
	 */
	public static MyPlayerAbility playerAbility;
	public static MyTeachGroup teach;
	
	/**剩余时间*/
	public static float runTime;
	/**体力上限*/
	public static final int powerMAX = 10;
	private static final int INTERVAL_TIME = 10;
	
	/** 取得背景数据
	 * @param fileName
	 */
	public static void loadBG(String fileName) {
		// Expects a top-level JSON array; each entry needs id, textureAtlas, animationPack and a
		// data list whose items become BGElement objects.
		String	fullName=null;
		fullName=GRes.getDataPath(fileName+ ".json");
		
		JsonReader reader = new JsonReader();
		JsonValue array=reader.parse(GRes.readTextFile( fullName ));
		for(int i=0;i<array.size;i++) {
			BGData bg = new BGData();
			JsonValue root = array.get(i);
			bg.id = root.getInt("id");
			bg.textureAtlas = root.getString("textureAtlas");
			bg.animationPack = root.getString("animationPack");
			JsonValue value=root.get("data");
			// The element array is sized to the data list, so item j in the file is bgElement[j].
			bg.bgElement=new BGElement[value.size];
			for(int j=0;j<value.size;j++) {
				JsonValue v = value.get(j);
				bg.bgElement[j] = new BGElement();
				bg.bgElement[j].type = v.getInt("type");
				bg.bgElement[j].loopLength = v.getInt("loopLength");
				bg.bgElement[j].loopTime = v.getFloat("loopTime");
				bg.bgElement[j].x = v.getFloat("x");
				bg.bgElement[j].y = v.getFloat("y");
				bg.bgElement[j].imageName = v.getString("imageName");
				bg.bgElement[j].loopNum = v.getInt("loopNum");
			}
			// A repeated id replaces the earlier background.
			bgData.put(bg.id, bg);
		}
	}
	
	/** 取得剧情数据
	 * @param fileName
	 */
	public static void loadPlot(String fileName) {
		// Same array-of-entries layout as loadBG, with each data item turned into a PlotElement.
		String	fullName=null;
		fullName=GRes.getDataPath(fileName+ ".json");
		
		JsonReader reader = new JsonReader();
		JsonValue array=reader.parse(GRes.readTextFile( fullName ));
		for(int i=0;i<array.size;i++) {
			PlotData plot = new PlotData();
			JsonValue root = array.get(i);
			plot.id = root.getInt("id");
			JsonValue value=root.get("data");
			// Each element keeps its position from the data list, so callers can walk plotElement
			// in file order.
			plot.plotElement=new PlotElement[value.size];
			for(int j=0;j<value.size;j++) {
				JsonValue v = value.get(j);
				plot.plotElement[j] = new PlotElement();
				plot.plotElement[j].imgtype = v.getByte("imgtype");
				plot.plotElement[j].imgname = v.getString("imgname");
				plot.plotElement[j].weizhi = v.getByte("weizhi");
				plot.plotElement[j].name = v.getString("name");
				plot.plotElement[j].font = v.getString("font");
			}
			plotData.put(plot.id, plot);
		}
	}
	
	/** 取得物品数据
	 * @param loadType
	 */
	public static void loadObjData(int loadType) {
		// Both stay null for an unknown loadType, which the null check below turns into an early
		// return before any file is read.
		String fullName = null;
		IntMap<MapObjectData> map = null;
		switch (loadType) {
		case LOAD_COIN:			// 金币数据
			// Coin and barrier definitions share the file name objDef.json but come from different
			// folders, the coin one through MyGRes and the barrier one through the map data path.
			fullName = MyGRes.getDataCoinPath("objDef"+ ".json");
			map = coinData;
			break;
		case LOAD_BARRIER:		// 障碍物数据
			fullName = GRes.getDataMapPath("objDef"+ ".json");
			map = barrierData;
			break;
		default:
			break;
		}
		
		if (fullName == null) {
			return;
		}
		
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		for (int i = 0; i < array.size; i++) {
			MapObjectData dat = new MapObjectData();
			JsonValue v = array.get(i);
			dat.id = v.getInt("id");
			dat.imageName = v.getString("imageID");
			// The JSON field imageID is stored in imageName and layer is stored in type.
			dat.type = v.getInt("layer");
			dat.offsetX = v.getInt("offsetX");
			dat.offsetY = v.getInt("offsetY");
			dat.width = v.getInt("width");
			dat.height = v.getInt("height");
			String datEX = v.getString("datEx");
			// datEx holds an extra offset as "x,y". A missing value, the literal text "null", or a
			// split that is not exactly two parts leaves ox and oy at 0. Example: "12,-4" gives ox
			// 12 and oy -4; a part that is not a number throws NumberFormatException.
			if (datEX != null && datEX.equals("null") == false) {
				String [] temp = GTools.splitString(datEX, ",");
				if (temp != null && temp.length == 2) {
					dat.ox = Integer.parseInt(temp[0]);
					dat.oy = Integer.parseInt(temp[1]);
				}
			}
			// A repeated id replaces the earlier definition in the chosen map.
			map.put(dat.id, dat);
		}
	}
	
	/** 取得金币块数据
	 * @param fileName
	 */
	public static void loadCoinLumpData(String fileName) { 
		String	fullName=null;
		// Unlike the array loaders, each coin file holds one object with name, id and a data list
		// of coin placements.
		fullName=MyGRes.getDataCoinPath(fileName+ ".json");
		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		// A missing file only prints a message; coinLumpData keeps whatever it already held.
		if (fileString == null) {
			System.out.println(fileName+ ".json not found!");
			return;
		}
		JsonValue root=reader.parse(fileString);
		CoinLumpData dat=new CoinLumpData();
		dat.name=root.getString("name");
		// The lump's score is taken from the file's id field.
		dat.score=root.getInt("id");
		JsonValue value=root.get("data");
		dat.coinData=new CoinData[value.size];
		for(int j=0;j<value.size;j++) {
			JsonValue jv=value.get(j);
			dat.coinData[j]=new CoinData();
			dat.coinData[j].id=jv.getInt("id");
			dat.coinData[j].x=jv.getFloat("x");
			dat.coinData[j].y=jv.getFloat("y");
		}
		// Keyed by name, so two files with the same name field replace each other.
		coinLumpData.put(dat.name, dat);
	}
	
	/** 取得地图数据
	 * @param fileName
	 */
	public static void loadMapData(String [] fileName) {
		// Clearing first means only the files of this call remain, keyed from 0 upward in array
		// order.
		mapdata.clear();
		
		for (int i = 0; i < fileName.length; i++) {
			String fullName = GRes.getDataMapPath(fileName[i] + ".json");
			JsonReader reader = new JsonReader();
			String fileString = GRes.readTextFile(fullName);
			// A missing file stops the whole call: maps from earlier files in the array stay
			// loaded and later files are not read.
			if (fileString == null) {
				System.out.println(fileName[i] + " can not found!");
				return;
			}
			JsonValue root = reader.parse(fileString);
			MapData map = new MapData();
			// The map length is stored as a number in the name field; a name that is not an
			// integer throws NumberFormatException.
			map.length = Integer.parseInt(root.getString("name"));
			JsonValue value = root.get("data");
			map.mapElement = new MapElement[value.size];
			for (int j = 0; j < value.size; j++) {
				JsonValue jv = value.get(j);
				map.mapElement[j] = new MapElement();
				map.mapElement[j].id = jv.getInt("id");
				map.mapElement[j].x = jv.getFloat("x");
				map.mapElement[j].y = jv.getFloat("y");
			}
			// The key is the array index i, not any id from the file, so callers look maps up by
			// the order the names were passed in.
			mapdata.put(i, map);
		}
	}
	
	/**
	 * One map segment: its length and the items placed along it, in file order.
	 */
	public static class MapData {
		public int length;
		public MapElement [] mapElement;
	}
	
	/**
	 * One placed item of a map; loadMapData fills id, x and y from the file.
	 */
	public static class MapElement {
		public int id;
		public float offX;
		public float x;
		public float y;
	}
	
	/**
	 * One coin group: name is its key in coinLumpData and score holds the file's id value.
	 */
	public static class CoinLumpData {
		public CoinData[] coinData;
		public String name;
		public int score;
	}
	
	/**
	 * One coin inside a lump, with its id and position as read from the lump's data list.
	 */
	public static class CoinData {
		public int id;
		public float x;
		public float y;
	}
	
	/**
	 * One plot entry: its id and the elements from its data list in file order.
	 */
	public static class PlotData {
		public int id;
		public PlotElement [] plotElement;
	}
	
	public static class PlotElement {
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;
	}
	
	/**
	 * Shared shape of coin and barrier definitions; ox and oy stay 0 unless datEx holds exactly
	 * two numbers.
	 */
	public static class MapObjectData {
		public int id;
		public String imageName;
		public int type;
		public int offsetX, offsetY;
		public int width, height;
		public int ox, oy;
	}
	
	/**
	 * One background: its atlas and animation pack names plus the layered elements from its data
	 * list.
	 */
	public static class BGData {
		public int id;
		public String textureAtlas;
		public String animationPack;
		public BGElement [] bgElement;
	}
	
	/**
	 * Every field is copied from one item of a background's data list.
	 */
	public static class BGElement {
		public int type;
		public int loopLength;
		public float loopTime;
		public float x;
		public float y;
		public String imageName;
		public int loopNum;
	}
	
	/**
	 * Builds default records and hands each to GRecord with its slot (0 game, 1 achievements, 2
	 * daily, 3 teaching), then credits offline power and starts the timer. initPower reads the
	 * last save time and countdown from gameData, so it must come after readRecord(0).
	 */
	public static void loadGameData() {
		// Thirty role levels start at 1 and only the first role is marked purchased.
		int roleLev[] = new int[30];
		for (int i = 0; i < roleLev.length; i++) {
			roleLev [i] = 1;
		}
		boolean rolePurchased[] = new boolean[30];
		boolean roleBuyDressed[] = new boolean[30];
		boolean roleDressed[] = new boolean[30];
		rolePurchased[0] = true;
		int roleAdvance[] = new int[30];
		ArrayList<Integer> petHave = new ArrayList<Integer>();
		int mountLev[] = new int[30];
		for (int i = 0; i < mountLev.length; i++) {
			mountLev [i] = 1;
		}
		boolean mountPurchased[] = new boolean[30];
		// Rank tables hold 100 entries each; only the first normal rank and the first inferno rank
		// start with their open value set to 1.
		int rankStar[] = new int[100];
		int rankOpen[] = new int[100];
		rankOpen[0] = 1;
		int rankScore[] = new int[100];
		int infernoStar[] = new int[100];
		int infernoOpen[] = new int[100];
		infernoOpen[0] = 1;
		int infernoScore[] = new int[100];
		int bigRankOpen[] = new int[10];
		boolean	infernoBXopen[] = new boolean[10];
		int bigInfernoOpen[] = new int[10];
		// All three magic slots start at -1.
		int magicSelect[] = new int[3];
		magicSelect[0] = -1;
		magicSelect[1] = -1;
		magicSelect[2] = -1;
		ArrayList<Integer> magicHave = new ArrayList<Integer>();
		int fragmentHave[] = new int[100];
		int fontShujia[] = new int[10];
		boolean fanliGet[] = new boolean[20];
		boolean xiaoMihuodong[] = new boolean[6];
		// These defaults are passed to readRecord with slot 0, the same slot saveTime writes to.
		gameData = new MyGameData(10, 600, 40, 7500, true, true, false, true, true, 0, 0, 0, 0, 0, 
				roleLev, rolePurchased, roleAdvance, 0, roleBuyDressed, roleDressed, petHave, -1, 0, -1, 
				mountLev, mountPurchased, "2016-01-10 12:37:10", 0, false, 6, 12, 2015, "", 
				0, 0, 0, false, rankStar, rankOpen, rankScore, bigRankOpen, infernoStar, infernoOpen, 
				infernoScore, bigInfernoOpen, infernoBXopen, -1, 0, 0, 0, magicSelect, 0, magicHave, 
				fragmentHave, false, false, 0, 0, false, false, false, 0, false, 0, 0, false, 1, fontShujia, 
				0, fanliGet, 0, false, false, false, -1, false, true, false, xiaoMihuodong);
		GRecord.readRecord(0, gameData);
		
		// Achievement and main-quest arrays start with every entry set to 1.
		int achievementGet[] = new int[200];
		for (int i = 0; i < achievementGet.length; i++) {
			achievementGet [i] = 1;
		}
		int mainQuestGet[] = new int[50];
		for (int i = 0; i < mainQuestGet.length; i++) {
			mainQuestGet [i] = 1;
		}
		achieventData = new MyAchieventData(achievementGet, mainQuestGet, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 
				0, 0, 0, 0, 0, 0, 0, 0, 0);
		GRecord.readRecord(1, achieventData);
		
		int dailyGet[] = new int[50];
		// dailyGet starts with all 50 entries at 0.
		dailyData = new MyDailyData(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, dailyGet);
		GRecord.readRecord(2, dailyData);
		
		teach = new MyTeachGroup(false, false, false, false, false, false, false);
		GRecord.readRecord(3, teach);
		
		// playerAbility is rebuilt fresh on every call of loadGameData.
		playerAbility = new MyPlayerAbility();
		
		// initPower must run before updatatime so that the service starts counting from the
		// runTime it computes.
		MyData.initPower();
		MyData.updatatime();
	}
	
	/**
	 * Registers a per-frame service named runTime that counts down only while power is below
	 * powerMAX. Each frame subtracts delta; when the count reaches 0 it restarts at 600 and adds
	 * one power point, and the count is stored into gameData as whole seconds so initPower can
	 * resume it on the next start. Example: runTime 0.5 and delta 0.7 give -0.2, so power rises by
	 * one and runTime becomes 600; the 0.2 overshoot is not carried over.
	 */
	private static void updatatime() {
		GStage.registerUpdateService("runTime", new GStage.GUpdateService() {
            @Override
            public boolean update(float delta) {
            	// At powerMAX the countdown pauses and the stored time is left unchanged.
            	if (gameData.getPower() < MyData.powerMAX) {
            		MyData.runTime -= delta;
				
            		if (MyData.runTime <= 0) {
					MyData.runTime = 600;
					gameData.addPowers(1);
            		}
				
            		MyData.gameData.setTime((int)MyData.runTime);
            	}
                return false;
            }
        });
	}
	
	/**
	 * Credits power earned while the game was closed. costSecond is the number of seconds since
	 * the saved last time. lastTime is how much of the 600-second countdown had already run at
	 * save, because gameData's time holds the seconds that were still left. Example: a saved time
	 * of 200 gives lastTime 400; with 800 seconds offline, (800 + 400) / 600 = 2 points.
	 */
	private static void initPower() {
        Date   date   =   new   Date();
        SimpleDateFormat sdf=new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        String now = sdf.format(date); 
        long costSecond = MyData.getDistanceTimes(gameData.getLastTime(), now);
		long lastTime = 600 - MyData.gameData.getTime();
		int powerAddNum = (int) ((costSecond + lastTime) / 600L);
		// Power already at or above powerMAX is left as is; otherwise it rises by the earned
		// points, capped at powerMAX.
		if (gameData.getPower() < MyData.powerMAX) {
			gameData.setPower(Math.min(gameData.getPower() + powerAddNum, MyData.powerMAX));
		}
		
	    // At the cap runTime is set to 60, and the timer service leaves it alone while power stays
	    // at the cap.
	    if (gameData.getPower() >= MyData.powerMAX) {
	    	MyData.runTime = 60;
	    } else {
	    	// Remaining countdown is 600 - ((used + offline) % 600). Example: 600 - (1150 % 600 =
	    	// 550) = 50 seconds. The result always lies between 1 and 600 seconds.
	        MyData.runTime = 600L - (costSecond + lastTime) % 600L;
	    }
	}
	
	/**
	 * Returns the whole seconds from begin to over, both in the pattern yyyy-MM-dd HH:mm:ss. A
	 * parse failure leaves diff at 0, and an over earlier than begin is clamped to 0, so the
	 * result is never negative. Example: two times 10 minutes 30 seconds apart differ by 630000
	 * ms, giving 630.
	 */
	public static int getDistanceTimes(String begin, String over) {  
	    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	    long diff = 0;  
	        try {  
	            Date one = df.parse(begin);  
	            Date two = df.parse(over);  
	            long time1 = one.getTime();  
	            long time2 = two.getTime();
	            diff = time2 - time1;   
	        } catch (ParseException e) {  
	            e.printStackTrace();  
	        }  
	    // Integer division drops partial seconds before the cast to int.
	    return (int) Math.max(0, (diff / 1000));  
	}
	
	/**
	 * Stamps the current local time in the same pattern getDistanceTimes parses and writes
	 * gameData to record slot 0, the slot loadGameData reads. Does nothing before loadGameData has
	 * created gameData.
	 */
	public static void saveTime() {
        Date   date   =   new   Date();
        SimpleDateFormat sdf=new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        String now = sdf.format(date); 
        if (MyData.gameData != null) {
        	MyData.gameData.setLastTime(now);
            GRecord.writeRecord(0, MyData.gameData);
        }
    }
	
	/**加载怪路掉落数据*/
	public static void loadDropRankIDData(String fileName) {
		// 文件路径
		String fullName = GRes.getDataPath(fileName + ".json");

		// Each array entry maps an id to the ranks it drops in, given as a comma-separated
		// dropRankID string.
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
			return;
		}
		JsonValue arrayJsonValue = reader.parse(fileString);

		for (int i = 0; i < arrayJsonValue.size; i++) {
			JsonValue v = arrayJsonValue.get(i);

			int id = v.getInt("id");
			String rID = null;
			String[] rankId= null;
			rID = v.getString("dropRankID");
			// The split parts are copied one to one; the literal text "null" or a missing value
			// leaves rankId null.
			if (rID != null && rID.equals("null") == false) {
				String[] temp = GTools.splitString(rID, ",");
				if (temp != null) {
					rankId = new String[temp.length];
					for (int j = 0; j < temp.length; j++) {
						rankId[j] = temp[j];
					}
				}
			}
			// A dropRankID of "null" drops in no rank, so it gets an empty list. Each entry must
			// fit in a signed byte, -128 to 127, or Byte.parseByte throws.
			byte rank [] = new byte[rankId == null ? 0 : rankId.length];
			for(int j=0;j<rank.length;j++) {
				rank[j]=Byte.parseByte(rankId[j] );
			}
			// A repeated id replaces the earlier list.
			dropRankID.put(id,rank);
		}
	}
	
	/** 加载普通模式地图位置数据
	 * @param fileName
	 */
	public static void loadGeneralModeMapPlaceData(String fileName) { 
		String	fullName=null;
		// Reads the data list of one JSON object and stores each point with its id turned into
		// text as the image name; for example, id 3 gives "3".
		fullName=MyGRes.getDataPath(fileName+ ".json");
		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fileName+ ".json not found!");
			return;
		}
		JsonValue value=reader.parse(fileString).get("data");
		for(int j=0;j<value.size;j++) {
			JsonValue jv=value.get(j);
			String imgString = jv.getInt("id")+"";
			int x=jv.getInt("x");
			int y=jv.getInt("y");
			// Keyed by position j in the list, not by id, and never cleared, so a later file
			// overwrites the same positions and keeps any higher ones.
			generalModeMapPlace.put(j, new BigMapPlace(imgString, x, y));
		}
	}
	
	/** 加载地狱模式地图位置数据
	 * @param fileName
	 */
	public static void loadInfernoMapPlaceData(String fileName) { 
		String	fullName=null;
		// Same format and keying as the normal-mode loader, but fills infernoMapPlace.
		fullName=MyGRes.getDataPath(fileName+ ".json");
		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fileName+ ".json not found!");
			return;
		}
		JsonValue value=reader.parse(fileString).get("data");
		for(int j=0;j<value.size;j++) {
			JsonValue jv=value.get(j);
			String imgString = jv.getInt("id")+"";
			int x=jv.getInt("x");
			int y=jv.getInt("y");
			infernoMapPlace.put(j, new BigMapPlace(imgString, x, y));
		}
	}
	
	/**
	 * Image name and coordinates are set once in the constructor; there are no setters.
	 */
	public static class BigMapPlace {
		String imgName;
		int x;
		int y;
		
		public BigMapPlace(String name,int x,int y) {
			this.imgName = name;
			this.x = x;
			this.y = y;
		}
		
		public String getImgName() {
			return imgName;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}
	

	/**加载普通模式关卡数据*/
	public static void loadGeneralModeTaskData(String name) {
		// 文件路径
		String fullName = GRes.getDataPath(name + ".json");

		// Each array entry becomes a GeneralModeTask keyed by its id; the numeric type is turned
		// into a TaskType by MyJudgeTask.exchange.
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
			return;
		}
		JsonValue arrayJsonValue = reader.parse(fileString);

		for (int i = 0; i < arrayJsonValue.size; i++) {
			JsonValue v = arrayJsonValue.get(i);
			int id=v.getInt("id");
			int score = v.getInt("score");
			byte type = v.getByte("type");
			int target = v.getInt("target");
			String tempInfo = v.getString("info");
			int length = v.getInt("length");
			String info = null;
			// info is encoded to UTF-8 bytes and decoded back; an UnsupportedEncodingException is
			// only printed and leaves info null.
			try {
				byte[] strBuff = tempInfo.getBytes("UTF-8");
				info = new String(strBuff, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String map[] = null;
			String mapName = null;
			mapName = v.getString("map");
			// map is a comma-separated list of map names; the literal "null" or a missing value
			// leaves map null.
			if (mapName != null && mapName.equals("null") == false) {
				String[] temp = GTools.splitString(mapName, ",");
				if (temp != null) {
					map = new String[temp.length];
					for (int j = 0; j < temp.length; j++) {
						map[j] = temp[j];
					}
				}
			}
			float speed = v.getFloat("speed");
			byte bgId = v.getByte("bg");
			byte floorAndHangId = v.getByte("floorAndHang");
			byte enemyTallId = v.getByte("enemyTall");
			// Normal-mode tasks carry a single enemy, read from enemy1.
			byte enemy[] = {v.getByte("enemy1")};
			generalModeTaskData.put(
					id, new GeneralModeTask(
							id,score,MyJudgeTask.exchange(type),target,info,length,map,speed,bgId,floorAndHangId,enemyTallId,enemy));
		}
	}
	
	/**
	 * Holds one normal-mode stage as read from its file. The setters change the stored object in
	 * place, so every later lookup of that id sees the change.
	 */
	public static class GeneralModeTask{
		int id;
		int score;
		TaskType type;
		/**目标*/
		int target;
		String info;
		/**总长*/
		int length;
		String map[];
		float speed;
		byte bgId;
		byte floorAndHangId;
		byte enemyTallId;
		byte enemy[];

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public TaskType getType() {
			return type;
		}

		public void setType(TaskType type) {
			this.type = type;
		}

		public int getTarget() {
			return target;
		}

		public void setTarget(int target) {
			this.target = target;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getLength() {
			return length;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public String[] getMap() {
			return map;
		}

		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBgId() {
			return bgId;
		}

		public void setBgId(byte bgId) {
			this.bgId = bgId;
		}

		public byte getFloorAndHangId() {
			return floorAndHangId;
		}

		public void setFloorAndHangId(byte floorAndHangId) {
			this.floorAndHangId = floorAndHangId;
		}

		public byte getEnemyTallId() {
			return enemyTallId;
		}

		public void setEnemyTallId(byte enemyTallId) {
			this.enemyTallId = enemyTallId;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public GeneralModeTask(int id,int score, TaskType type, int target, String info, int length,
				String map[], float speed, byte bgId, byte floorAndHangId, byte enemyTallId,
				byte enemy[]
						) {
			this.id = id;
			this.score = score;
			this.type = type;
			this.target = target;
			this.info = info;
			this.length = length;
			this.map = map;
			this.speed = speed;
			this.bgId = bgId;
			this.floorAndHangId = floorAndHangId;
			this.enemyTallId = enemyTallId;
			this.enemy = enemy;
		}
	}
	
	/**加载地狱模式关卡数据*/
	public static void loadInfernoTaskData(String name) {
		// 文件路径
		String fullName = GRes.getDataPath(name + ".json");

		// Each array entry becomes an InfernoTask with three goals, a fixed role, mount and pet,
		// two rewards and two enemies.
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName + "  = null");
			return;
		}
		JsonValue arrayJsonValue = reader.parse(fileString);

		for (int i = 0; i < arrayJsonValue.size; i++) {
			JsonValue v = arrayJsonValue.get(i);
			int id=v.getInt("id");
			PlayMode modeType = null;
			int mType = v.getInt("modeType");
			// modeType values 0, 1 and 2 map to GeneralMode, AttackMode and bossMode; any other
			// value leaves playMode null.
			if (mType == 0) {
				modeType = PlayMode.GeneralMode;
			} else if (mType == 1) {
				modeType = PlayMode.AttackMode;
			} else if (mType == 2) {
				modeType = PlayMode.bossMode;
			}
			byte taskType1 = v.getByte("taskType1");
			int target1 = v.getInt("target1");
			byte taskType2 = v.getByte("taskType2");
			int target2 = v.getInt("target2");
			byte taskType3 = v.getByte("taskType3");
			int target3 = v.getInt("target3");
			byte roleID = v.getByte("roleID");
			byte mountID = v.getByte("mountID");
			byte petID = v.getByte("petID");
			// Reward types are read as shorts and turned into reward values by MyReward.getReward.
			short rewardType1 = v.getShort("rewardType1");
			int rewardNum1 = v.getInt("rewardNum1");
			short rewardType2= v.getShort("rewardType2");
			int rewardNum2 = v.getInt("rewardNum2");
			String map[] = null;
			String mapName = null;
			mapName = v.getString("map");
			if (mapName != null && mapName.equals("null") == false) {
				String[] temp = GTools.splitString(mapName, ",");
				if (temp != null) {
					map = new String[temp.length];
					for (int j = 0; j < temp.length; j++) {
						map[j] = temp[j];
					}
				}
			}
			float speed = v.getFloat("speed");
			byte bgId = v.getByte("bg");
			byte floorAndHangId = v.getByte("floorAndHang");
			byte enemyTallId = v.getByte("enemyTall");
			// Two enemy slots, filled from enemy1 and enemy2.
			byte enemy[] = new byte[2];
			enemy[0] = v.getByte("enemy1");
			enemy[1] = v.getByte("enemy2");
			// Stored under id + 1 while the task keeps id itself; for example, an entry with id 0
			// sits at key 1 and getId returns 0.
			infernoTaskTaskData.put(
					(id+1), new InfernoTask(
							id,modeType,MyJudgeTask.exchange(taskType1),target1,MyJudgeTask.exchange(taskType2),target2,
							MyJudgeTask.exchange(taskType3),target3,roleID,mountID, petID,MyReward.getReward(rewardType1),rewardNum1,
			                 MyReward.getReward(rewardType2),rewardNum2,map,speed,bgId,floorAndHangId,enemyTallId,enemy));
		}
	}
	
	/**
	 * Holds one inferno stage: its play mode, three goal-type and target pairs, a fixed loadout,
	 * two reward pairs and the run layout.
	 */
	public static class InfernoTask{

		int id;
	    PlayMode playMode;
		TaskType taskType1;
		int target1;
		TaskType taskType2;
		int target2;
		TaskType taskType3;
		int target3;
		byte roleID;
		byte mountID;
		byte petID;
		reward rewardType1;
		int rewardNum1;
		reward rewardType2;
		int rewardNum2;
		String map[];
		float speed;
		byte bg;
		byte floorAndHang;
		byte enemyTall;
		byte enemy[];
		
		public InfernoTask(int id,PlayMode playMode, TaskType taskType1, int target1, TaskType taskType2,
				int target2, TaskType taskType3, int target3, byte roleID,byte mountID, byte petID, reward rewardType1,
				int rewardNum1, reward rewardType2,int rewardNum2, String map[], float speed,byte bg,byte floorAndHang,byte enemyTall,byte enemy[]) {
			this.id=id;
			this.playMode = playMode;
			this.taskType1 = taskType1;
			this.target1 = target1;
			this.taskType2 = taskType2;
			this.target2 = target2;
			this.taskType3=taskType3;
			this.target3=target3;
			this.roleID=roleID;
			this.mountID=mountID;
			this.petID=petID;
			this.rewardType1=rewardType1;
			this.rewardNum1=rewardNum1;
			this.rewardType2=rewardType2;
			this.rewardNum2=rewardNum2;
			this.map=map;
			this.speed=speed;
			this.bg=bg;
			this.floorAndHang=floorAndHang;
			this.enemyTall=enemyTall;
			this.enemy=enemy;
		}

		public String[] getMap() {
			return map;
		}

		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBg() {
			return bg;
		}

		public void setBg(byte bg) {
			this.bg = bg;
		}

		public byte getFloorAndHang() {
			return floorAndHang;
		}

		public void setFloorAndHang(byte floorAndHang) {
			this.floorAndHang = floorAndHang;
		}

		public byte getEnemyTall() {
			return enemyTall;
		}

		public void setEnemyTall(byte enemyTall) {
			this.enemyTall = enemyTall;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public PlayMode getPlayMode() {
			return playMode;
		}

		public void setPlayMode(PlayMode playMode) {
			this.playMode = playMode;
		}

		public int getTarget1() {
			return target1;
		}

		public void setTarget1(int target1) {
			this.target1 = target1;
		}

		public int getTarget2() {
			return target2;
		}

		public void setTarget2(int target2) {
			this.target2 = target2;
		}

		public TaskType getTaskType1() {
			return taskType1;
		}

		public void setTaskType1(TaskType taskType1) {
			this.taskType1 = taskType1;
		}

		public TaskType getTaskType2() {
			return taskType2;
		}

		public void setTaskType2(TaskType taskType2) {
			this.taskType2 = taskType2;
		}

		public TaskType getTaskType3() {
			return taskType3;
		}

		public void setTaskType3(TaskType taskType3) {
			this.taskType3 = taskType3;
		}

		public int getTarget3() {
			return target3;
		}

		public void setTarget3(int target3) {
			this.target3 = target3;
		}

		public byte getRoleID() {
			return roleID;
		}

		public void setRoleID(byte roleID) {
			this.roleID = roleID;
		}

		public byte getMountID() {
			return mountID;
		}

		public void setMountID(byte mountID) {
			this.mountID = mountID;
		}

		public byte getPetID() {
			return petID;
		}

		public void setPetID(byte petID) {
			this.petID = petID;
		}

		public reward getRewardType1() {
			return rewardType1;
		}

		public void setRewardType1(reward rewardType1) {
			this.rewardType1 = rewardType1;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public void setRewardNum1(int rewardNum1) {
			this.rewardNum1 = rewardNum1;
		}

		public reward getRewardType2() {
			return rewardType2;
		}

		public void setRewardType2(reward rewardType2) {
			this.rewardType2 = rewardType2;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}

		public void setRewardNum2(int rewardNum2) {
			this.rewardNum2 = rewardNum2;
		}
	}
	
	/**加载角色技能介绍数据*/
	public static void loadRoleSkillData(String name) {
		// 文件路径
		String fullName = GRes.getDataPath(name + ".json");

		// Each entry becomes a roleSkill keyed by id, holding two image names and an info text
		// that goes through the same UTF-8 round trip as in the task loader.
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName+ "  = null");
			return;
		}
		JsonValue arrayJsonValue = reader.parse(fileString);

		for (int i = 0; i < arrayJsonValue.size; i++) {
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");
			String tempInfo = v.getString("info");
			String info = null;
			try {
				byte[] strBuff = tempInfo.getBytes("UTF-8");
				info = new String(strBuff, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String imgName = v.getString("imgName");
			String imgName1 = v.getString("imgName1");
			roleSkillData.put(id, new roleSkill(id, imgName, info, imgName1));
		}
	}
	
	/**
	 * imgName and imgName1 are read from the file fields of the same names; the constructor takes
	 * them as name and name1.
	 */
	public static class roleSkill{
		int id;
		String imgName;
		String info;
		String imgName1;
		
		public roleSkill(int id,String name,String info,String name1) {
			this.id = id;
			this.imgName = name;
			this.info = info;
			this.imgName1 = name1;
		}

		public String getImgName1() {
			return imgName1;
		}

		public void setImgName1(String imgName1) {
			this.imgName1 = imgName1;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getImgName() {
			return imgName;
		}

		public void setImgName(String imgName) {
			this.imgName = imgName;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}
	}
	
	
	/**加载抽奖数据表*/
	public static void loadLotteryData(String name) {
		// 文件路径
		String fullName = GRes.getDataPath(name + ".json");

		// Each entry becomes a Lottery keyed by id; both info and image go through the UTF-8 round
		// trip, and an encoding failure leaves that value null.
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if (fileString == null) {
			System.out.println(fullName+ "  = null");
			return;
		}
		JsonValue arrayJsonValue = reader.parse(fileString);

		for (int i = 0; i < arrayJsonValue.size; i++) {
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");
			int type = v.getInt("type");
			int num = v.getInt("num");
			int value = v.getInt("value");
			int percentMin = v.getInt("percentMin");
			int percentMax = v.getInt("percentMax");
			String tempInfo = v.getString("info");
			String info = null;
			try {
				byte[] strBuff = tempInfo.getBytes("UTF-8");
				info = new String(strBuff, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			tempInfo = v.getString("image");
			String image = null;
			try {
				byte[] strBuff = tempInfo.getBytes("UTF-8");
				image = new String(strBuff, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Every loaded prize starts with isGet false.
			boolean isGet = false;
			lotteryData.put(id, new Lottery(id,type,num,value,percentMin,percentMax,info,image,isGet));
		}
	}
	
	/**
	 * Read-only view of one prize row; the full constructor sets every field, and the empty
	 * constructor leaves them at 0, null and false.
	 */
	public static class Lottery{
		int id;
		int type;
		int num;
		int value;
		int percentMin;
		int percentMax;
		String info;
		String image;
		boolean isGet;
		
		public Lottery() {
			
		}
		
		public int getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public int getValue() {
			return value;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getPercentMax() {
			return percentMax;
		}

		public boolean getIsGet() {
			return isGet;
		}

		public String getInfo() {
			return info;
		}

		public String getImage() {
			return image;
		}

		public Lottery(int id,int type,int num,int value,int percentMin,int percentMax,String info,String image,boolean isGet) {
			this.id = id;
			this.type = type;
			this.num = num;
			this.value = value;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.info = info;
			this.image = image;
			this.isGet = isGet;
		}
	}
}
