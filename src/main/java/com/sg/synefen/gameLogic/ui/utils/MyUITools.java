/*
 * Holds game-wide static settings and lookup tables for the UI, plus helpers that read them.
 * goBack turns a ScreenID into a new screen instance. The attribute getters add level-based
 * increments from getAddTime to per-role and per-mount base tables. judgeWhatDay reads and updates
 * the sign-in streak in MyData.gameData with the help of checkDay. The two ranking methods walk a
 * simulated score ladder with random step sizes and keep the ladder length from their first call
 * in static counters, so later results depend on how many calls came before.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.GetName;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.screen.MyCornucopiaScreen;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyFragmentScreen;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicBookScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMountScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPetScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPropScreen;
import com.sg.synefen.gameLogic.ui.screen.MyRoleScreen;
import com.sg.synefen.gameLogic.ui.screen.MyShopScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTaskScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTreasureScreen;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Every member is static, so the class works as a shared global holder and is used without
 * creating instances.
 */
public class MyUITools {
	public static final int SCREEN_WIDTH = 848;// 匹配屏幕宽度
	public static final int SCREEN_HEIGHT = 480;// 匹配屏幕高度
	/**
	 * Starts as true; isTeachFinish only returns this flag and nothing shown here changes it.
	 */
	public static boolean isTeachFinished = true;
	/**
	 * Screen navigation state shared across the UI; goBack takes its target ID as a parameter
	 * rather than reading these fields.
	 */
	public static ScreenID screenLastID;
	public static ScreenID screenCurrentID;
	public static ScreenID screenTempID;
	public static int screenIndex;
	public static boolean isRole;//角色是否变身
	/**
	 * 新手引导是否完成
	 */
	public static boolean isTeachFinish() {
		return isTeachFinished;
	}
	/**
	 * Written by judgeWhatDay after the streak is updated, so it always holds the capped value
	 * from 0 to 8 as of the last check.
	 */
	public static int whatDay;//签到标志
	public static ArrayList<ScreenID> list_screen= new ArrayList<ScreenID>();
	public static float dragFlag = 20;
	public static float dragFlag1 = 5;
	/**
	 * goBack only handles some of these IDs; MyZhongGao, MyLoading, MySignIn and MyRank have no
	 * case there, so passing them changes nothing.
	 */
	public enum ScreenID {
		MyZhongGao, MyLoading, MyCover, 
		Mydisplay, MyRole, MyShop, MyPet, MyTreasure, MyCornucopia, 
		MyTask, MyNoramlMap, MyGamePrepare,
		MyProp, MySignIn, MyMount, MyMagic, MyFragment,
		MyInferno, MyMagicBook, MyRank;
	}

	/********** 颜色标识 ***********/
	// 设置颜色代码为全局变量，可供调用
	public static Color color_price = new Color(1.0f, 1.0f, 1.0f, 0.2f);// 造型树枝的
																	// 白色半透明背景色
	public static Color color_text = new Color(0.5568628f, 0.34117648f,
			0.23921569f, 1.0f);// 字体颜色:道具等界面中
															// 浅咖啡色
	public static Color color_text1 = new Color(0.16078432f, 0.043137256f,
			0.03137255f, 1.0f);// 字体颜色:充值界面中
															// 深棕色
	public static Color color_text2 = new Color(0.6627451f, 0.2509804f,
			0.39607844f, 1.0f);// 字体颜色:magic界面中
															// 浅玫红色
	public static Color color_text3 = new Color(0.5568628f, 0.3647059f,
			0.0627451f, 1.0f);// 字体颜色:特殊道具等界面中
															// 橙褐色
	public static Color color_text4 = new Color(0.7294118f, 0.3529412f,
			0.1882353f, 1.0f); // 字体颜色:大厅ui界面中
															// 金属红色
	public static Color color_text5 = new Color(0.7058824f, 0.627451f,
			0.827451f, 1.0f);// 字体颜色:商城购物车
	// 淡紫色
	public static Color color_text6 = new Color(0.98039216f, 0.92156863f,
			0.5882353f, 1.0f);// 字体颜色:商城购物车
	// 淡黄色
	public static Color color_text7 = new Color(0.5686275f, 0.30980393f,
			0.41568628f, 1.0f);// 字体颜色:大厅ui界面中
															// 浅玫红色
	public static Color color_number = new Color(0.88235295f, 0.88235295f,
			0.03137255f, 1.0f);// 数字颜色标识,对话框中
																// 浅黄色
	public static Color color_blue = new Color(0.31764707f, 0.3019608f,
			0.56078434f, 1.0f);// 角标颜色标识,对话框中
																// 浅蓝色
	public static Color color_point = new Color(1.0f, 0.49411765f, 0.0f, 1.0f);// 名称颜色,对话框中
																				// 橙色
	public static Color color_triangle = new Color(1f, 0.3529412f, 0.23921569f,
			0.4f);// FBXtool,对话框中 半透明深红色

	public static Color color_magic = new Color(0.9764706f, 0.4862745f, 0.16078432f,
			1.0f);// MAGIC数值颜色,闪电 鲜橙色
	/******************* end ***************************/

	/*-------------各个功能的结束弹出窗口--------------*/
	/** 帮助与关于 0 */
	public final static int DIALOG_HELP_AND_ABOUT = 0;
	/** 暂停 1 */
	public final static int DIALOG_PAUSE = 1;
	/** 提示对话框 2 */
	public final static int DIALOG_PROMPT = 2;
	/** 转盘抽奖 3 */
	public final static int DIALOG_LUCKYDRAW = 3;
	/** 头像选择 4 */
	public final static int DIALOG_HEADCHOICE = 4;
	/** 公告 5 */
	public final static int DIALOG_NOTICE = 5;
	/** 设置 6 */
	public final static int DIALOG_SETTING = 6;
	/** 宝箱信息 7 */
	public final static int DIALOG_TREASUREIFO = 7;
	/** 商店 8 */
	public final static int DIALOG_SHOP = 8;
	/** 角色升级 9 */
	public final static int DIALOG_ROLEUPGRADE = 9;
	/** 签到 10 */
	public final static int DIALOG_SIGNIN = 10;
	/** 任务 11 */
	public final static int DIALOG_Task = 11;
	/** 宠物 12 */
	public final static int DIALOG_PET = 12;
	/** 魔法 13 */
	public final static int DIALOG_MAGIC = 13;
	/** 准备 14 */
	public final static int DIALOG_GAMEPREPARE = 14;
	/** 道具 15 */
	public final static int DIALOG_PROP = 15;
	/** 角色 16 */
	public final static int DIALOG_ROLE = 16;
	/** 魔法书 17 */
	public final static int DIALOG_MAGICBOOK = 17;
	/** 碎片 18 */
	public final static int DIALOG_FRAGMENT = 18;
	/** 进阶 19 */
	public final static int DIALOG_ADVANCE = 19;
	/** 坐骑 20 */
	public final static int DIALOG_MOUNT = 20;
	/** 坐骑升级 21 */
	public final static int DIALOG_MOUNTUPGRADE = 21;
	/** 技能信息 22 */
	public final static int DIALOG_SKILLINFO = 22;
	/** 客服 23 */
	public final static int DIALOG_CUSTOMER = 23;

    /*************************************** 游戏排行信息 设置 Start ****************************************/

     //游戏信息
   public static String gameName="游戏名称: 葫芦娃2酷跑小金刚";//游戏名称
   public static String gameType="游戏类型: 跑酷类";//游戏类型
   public static String contactNums="客服电话: 4001234567";//联系客服电话
   public static String gameProducer="开发公司: 示例工作室";//游戏开发公司
   public static String gameHelp = "下铲: 点击下铲按钮人物下铲。\n" +
   		"跳跃: 点击跳跃按钮人物跳跃。\n" +
           "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n" +
   		   "       段跳。\n" +
           "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n" +
   		   "       需要拥有滑翔技能)。\n" +
           "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n" +
   		  "      段跳(角色需要拥有三段跳技能)。\n" +
           "道具: 点击道具图标,使用道具。\n" +
           "暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n" +
             "       菜单。";//游戏帮助
    /*************************************** 游戏排行信息 设置 END ****************************************/
    /*************************************** 游戏文字 Start ****************************************/
     //大厅
    public static String treasureTitle = "秘宝基础属性";//关于宝藏打开界面
	
	//游戏内
	public static String gameReturnMain = "是否返回主菜单？";
	public static String rewardGet = "已领取";

	/*************************************** 游戏文字 End ****************************************/

	/*************************************** 网络部分 Start ****************************************/
	public static String downloadUrl = "http://downloads.example/game00.jpg";
	public static String downloadName = "test.jpg";
	/*************************************** 网络部分 End ****************************************/

	/*************************************** 酷派接口 Start ****************************************/
	public static boolean isCoolpaid = false; // 判定是否是酷派接口
	/*************************************** 酷派接口 End ****************************************/

	/*************************************** 角色图标记录[角色ID][是否是皮肤] Start ****************************************/
	public static String[] roleString = { "七娃", "蝎子大王", "金蛇夫人", "葫芦金刚", "蝴蝶妹妹" };
	public static String[] mountStrings = { "紫金葫芦", "熊猫胖达", "业火麒麟" };

	/**
	 * Ten entries: the first five follow roleString's order, and the next five are the same roles
	 * with a PF suffix, laid out so a skin sits at role index plus 5.
	 */
	public static String[] roleInset = { "renwu01qiwa", "renwu05xiezi", "renwu07shejing", "renwu03jingangwa", "renwu05hudie","renwu02qiwaPF", 
	  "renwu10xieziPF", "renwu08shejingPF", "renwu04jingangwaPF","renwu06hudiePF"};
	public static int[] clothes = { 133, 134, 132, 131, 135 };

	/**
	 * Indexed by role id, plus 5 when that role is dressed; getRoleName relies on this offset, so
	 * both halves must keep the same order.
	 */
	public static String[] roleSpine = { "qiwaskin0", "xiezidawangskin0", "shejingskin0", "jingangwaskin0", "hudieskin0","qiwaskin1", 
		                    "xiezidawangskin1", "shejingskin1", "jingangwaskin1","hudieskin1" };
	/**
	 * Three entries, the same count as mountStrings and the rows of mountBase.
	 */
	public static String[] mountSpine = { "hulu", "xiongmao", "qilin" };
	/**
	 * The second and third entries reuse the base-skin names from roleSpine rather than separate
	 * boss assets.
	 */
	public static String[] bossSpine = { "boss_wugong","xiezidawangskin0", "shejingskin0", "boss_bihu", "boss_qianjilaoren", "boss_jinchibang" };

	public static String[] mountInset = { "ZQhulu", "ZQxiongmao", "ZQqilin"};

	/*宠物*/
	public static int[] petInset = { 453, 452, 454, 457, 455, 456 };
	public static int[] petName = { 447, 450, 448,446, 451, 449 };
	
	public static String[] petNames = { "震山甲", "小针蜂", "刺鼠", "夜枭","九色鹿" ,  "九尾狐"};
	public static int[] petLevel = { 462, 461, 460, 459, 458 };
	
	/*****角色名称 *****/
	public static int[] roleName = { 111, 106, 107, 109, 110 };//角色名称
	/*****坐骑名*******/
	public static int[] mountName = { 112, 113, 114 };//坐骑名称
	/*****角色等级描述*****/
	public static int[] roleLev = { 159, 160, 161, 163 };//角色描述
	/*****MAGIC等级描述***/
	public static int[] magicLev = { 255, 256, 257 };//Magic描述
	/*******坐骑等级描述**/
	public static int[] mountLev = new int[0];//坐骑描述
	/*****角色属性*****/
	public static float[][] roleBase = {
		{3,20,4,3,2,100},
		{4,30,5,4,3,200},
		{5,40,3,3,2.5f,200},
		{2.5f,35,5,3,3,300},
		{3,50,4,2.5f,5,300}
	};
	/*****坐骑属性*****/
	public static float[][] mountBase = {
		{5,50,2,3,2,100},
		{3,30,5,4.5f,3,150},
		{4,45,5,5,5,200}
	};
	
	// 首次计算得到的总排名缓存及调用次数
	static int data = 0;
	/**
	 * Counts calls to getGeneralRanking; only the call that moves it to 1 stores the ladder length
	 * in data, and every later call reuses that stored total.
	 */
	static int time = 0;
	/**
	 * data1 and time1 play the same roles for getEndlessRanking, kept apart so the two rankings
	 * cache independently.
	 */
	static int data1 = 0;
	static int time1 = 0;
	/*****许愿图标*****/
	public static int[] wishIcons = { 228, 226, 230, 229, 232, 227, 231, 239, 240, 241, 242, 243, 244, 245 };

	/*****角色归属*****/
	public static int[] roleBelong = { 102, 101, 103, 104, 105 };
	
	/*****游戏内头像ID*****/
	public static int[] headRoleID = { 115, 116, 117, 118, 120, 121, 122, 123 };

	/*****获得中文字符*****/
	public static String getRandomName() {
		String str;
		StringBuilder sb = new StringBuilder();
		// Math.random()*5 truncates to 0..4, so each name has 2 to 6 two-byte pairs.
		int num = (int)(Math.random() * 5) + 2;
		for(int i=0;i<num;i++){
			str = null;
			int hightPos,lowPos;
			// A fresh Random is created for every pair; each draw is independent of the previous
			// pair.
			Random random = new Random();
			// The high byte falls in 176..214 and the low byte in 161..253, so each pair stays
			// inside the ranges this method picks for the GBK decode.
			hightPos = (176 + Math.abs(random.nextInt(39)));
			lowPos = (161 + Math.abs(random.nextInt(93)));
			byte[] b = new byte[2];
			// byteValue narrows to a signed byte, so values above 127 become negative in Java, but
			// the bit pattern GBK decodes is kept.
			b[0] = (Integer.valueOf(hightPos)).byteValue();
			b[1] = (Integer.valueOf(lowPos)).byteValue();
				try {
				// If the charset were unavailable, str would stay null and StringBuilder.append
				// would add the text "null" for that pair.
				str = new String(b,"GBk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			sb.append(str);
		}
		// Prints every generated name to standard output before returning it.
		System.out.println(sb.toString());
		return sb.toString();
	}
	/**
	 * 获取汉字名字
	 */
	public static String getMyName() {
		String name = "";
		// Both branches call GetName.getUserName, so the random draw does not affect the result.
		if(new Random().nextInt(10)>5){
			name = GetName.getUserName();
		}else {
			name = GetName.getUserName();
		}
		return name;
	}
	/** 返回功能各个功能界面 */
	public static void goBack(GScreen screen,ScreenID ID) {
		// A null ID makes the enum switch throw NullPointerException; each handled case builds a
		// brand-new screen instead of reusing an existing one.
		switch (ID) {
		case MyMount:
			screen.setScreen(new MyMountScreen());
			break;

		case Mydisplay:
			screen.setScreen(new MyDisplayScreen());
			break;
		case MyRole:
			screen.setScreen(new MyRoleScreen());
			break;
		case MyPet:
			screen.setScreen(new MyPetScreen());
			break;
		case MyMagic:
			screen.setScreen(new MyMagicScreen());
			break;
		case MyCover:
			screen.setScreen(new MyCoverScreen());
			break;
		case MyTask:
			screen.setScreen(new MyTaskScreen());
			break;
		case MyNoramlMap:
			screen.setScreen(new MyNormalMapScreen());
			break;
		case MyGamePrepare:
			screen.setScreen(new MyGamePrepareScreen());
			break;
		case MyProp:
			screen.setScreen(new MyPropScreen());
			break;
		case MyShop:
			screen.setScreen(new MyShopScreen());
			break;
		case MyTreasure:
			screen.setScreen(new MyTreasureScreen());
			break;
			case MyInferno:{
					screen.setScreen(new MyInfernoMapScreen());
			    }
			    break;
	    case MyCornucopia: {
		    screen.setScreen(new MyCornucopiaScreen());
        }
		break;
		case MyFragment:{
			screen.setScreen(new MyFragmentScreen());
		}
		break;
		case MyMagicBook:{
			screen.setScreen(new MyMagicBookScreen());
		}
		break;
		}
	}

	/**
	 * Adds one to hpmin for each threshold in hplvAdd that lv has reached; order and duplicates
	 * both count. Example: hpmin 3, thresholds {5,10,20}, lv 12 gives 3+2=5. An empty array
	 * returns hpmin.
	 */
	public static int getHp(int hpmin, int[] hplvAdd, int lv) {
		int heartNums = hpmin;
		int temp = 0;
		for (int i = 0; i < hplvAdd.length; i++) {
			if (lv >= hplvAdd[i]) {
				temp++;
			}
		}
		heartNums += temp;
		return heartNums;
	}
	/*-------------------升级时增加的属性值------------------------------------------*/
	/***
	 * 属性随着等级提升的公式,按等级整除与余数计算提升次数
	 * 
	 * @param roleID 角色ID
	 * @param lev 角色等级
	 */
	public static float getMagnet(int roleID, int lev) {
		/**磁铁*/
		int addTimes = getAddTime(1, lev,6);
		// Role rows hold magnet, fly coin, big, rush, escalator and hunt in columns 0 to 5.
		// Example: role 0 at level 14 gets getAddTime(1,14,6)=3, so 3+0.3=3.3.
		float ability = MyUITools.roleBase[roleID][0] + 0.1f * addTimes;
		return ability;
	}
	public static float getMountMagnet(int roleID, int lev) {
		// Mounts use a cycle of 5 levels instead of 6, so each of their five stats gets one step
		// every five levels; roleID here indexes mountBase rows 0..2.
		int addTimes = getAddTime(1, lev,5);
		float ability = MyUITools.mountBase[roleID][0] + 0.1f * addTimes;
		return ability;
	}

	public static float getFlyCoin(int roleID, int lev) {
		/**飞币*/
		int addTimes = getAddTime(2, lev,6);
		// Fly coin grows by a whole unit per step rather than 0.1.
		float ability = MyUITools.roleBase[roleID][1] + 1 * addTimes;
		return ability;
	}
	public static float getMountFlyCoin(int roleID, int lev) {
		/**飞币*/
		int addTimes = getAddTime(2, lev,5);
		float ability = MyUITools.mountBase[roleID][1] + 1 * addTimes;
		return ability;
	}

	public static float getBig(int roleID, int lev) {
		/**变大*/
		int addTimes = getAddTime(3, lev,6);
		float ability = MyUITools.roleBase[roleID][2] + 0.1f * addTimes;
		return ability;
	}
	public static float getMountBig(int roleID, int lev) {
		/**变大*/
		int addTimes = getAddTime(3, lev,5);
		float ability = MyUITools.mountBase[roleID][2] + 0.1f * addTimes;
		return ability;
	}

	public static float getEscalator(int roleID, int lev) {
		/**电梯*/
		int addTimes = getAddTime(4, lev,6);
		// Escalator reads column 4 even though it is type 4, while rush (type 5) reads column 3;
		// the type only sets which level in the cycle grants the step.
		float ability = MyUITools.roleBase[roleID][4] + 0.1f * addTimes;
		return ability;
	}
	public static float getMountEscalator(int roleID, int lev) {
		/**电梯*/
		int addTimes = getAddTime(4, lev,5);
		float ability = MyUITools.mountBase[roleID][4] + 0.1f * addTimes;
		return ability;
	}

	public static float getRush(int roleID, int lev) {
		/**冲刺*/
		int addTimes = getAddTime(5, lev,6);
		// Example: role 1 at level 5 has 5%6=5, which is at least 5, so one step and 4+0.1=4.1.
		float ability = MyUITools.roleBase[roleID][3] + 0.1f * addTimes;
		return ability;
	}
	public static float getMountRush(int roleID, int lev) {
		/**冲刺*/
		int addTimes = getAddTime(5, lev,5);
		float ability = MyUITools.mountBase[roleID][3] + 0.1f * addTimes;
		return ability;
	}

	public static float getHunt(int roleID, int lev) {
		/**狩猎*/
		int addTimes = getAddTime(6, lev,6);
		// Type 6 with divisor 6 never meets the remainder test, so hunt gains 10 only at multiples
		// of 6: level 12 gives 100+20=120 for role 0.
		float ability = MyUITools.roleBase[roleID][5] + 10 * addTimes;
		return ability;
	}
	public static float getMountHunt(int roleID, int lev) {
		/**狩猎*/
		float ability = 0;
		// Fixed per mount and independent of lev; the values match column 5 of mountBase. Any id
		// outside 0..2 returns 0.
		switch (roleID) {
		case 0:
			ability = 100;
			break;
		case 1:
			ability = 150;
			break;
		case 2:
			ability = 200;
			break;
		}
		return ability;
	}

	public static float getGold(int roleID, int lev) {
		/**金币*/
		float ability = 0;
		// The remainder of lev/2 is 0 or 1 and never reaches 3, so this is just lev/2, one step on
		// each even level. Example: level 7 gives 3.0. The result depends only on lev.
		int addTimes = getAddTime(3, lev, 2);
		ability += 1.0f * addTimes;
		return ability;
	}

	public static float getScore(int roleID, int lev) {
		/**积分*/
		float ability = 0;
		// With type 1 and divisor 2 this rounds lev/2 up, one step on each odd level. Example:
		// level 7 gives 3+1=4.0.
		int addTimes = getAddTime(1, lev, 2);
		ability += 1.0f * addTimes;
		return ability;
	}

	/**
	 * Counts the levels k in 1..lev where k%dividend equals type, which staggers the attributes so
	 * each level in a cycle raises a different one. Example: lev 14, dividend 6, type 1 gives
	 * 14/6=2, remainder 2 at least 1, so 3 (levels 1, 7 and 13). When type is at least dividend,
	 * only whole cycles count.
	 */
	private static int getAddTime(int type, int lev, int dividend) {
		int temp = lev / dividend; // 整除几次
		int temp1 = lev % dividend; // 求余数
		int addtime = 0;
		if (temp1 >= type) {
			addtime = temp + 1;
		} else {
			addtime = temp;
		}
		return addtime;
	}

	public static boolean judgeWhatDay() {
		// The streak and the first-landing date live in MyData.gameData; this method writes the
		// streak and the taken-today flag back there.
		int getDay = MyData.gameData.getLandingDays();//获取已签得天数
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();

		// A gap of 2 or more days (including 100 for long gaps) resets the streak. A gap of
		// exactly 1 extends it. A gap of 0 or less marks today's gift as already taken. checkDay
		// is called again for each test with a fresh Calendar.
		if(MyUITools.checkDay(Calendar.getInstance(),year, month,day)>=2){
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		}else if(MyUITools.checkDay(Calendar.getInstance(),year, month,day)>0){
			getDay++;
			MyData.gameData.setTakenGiftToday(false);
		}else{
			MyData.gameData.setTakenGiftToday(true);
		}
		// Caps the streak at 8 so it never passes that value.
		if (getDay>8) {
			getDay = 8;
		}
		MyData.gameData.setLandingDays(getDay);
		whatDay = MyData.gameData.getLandingDays();
		// Returns true only on the branch where the stored date is not earlier than today.
		return MyData.gameData.isTakenGiftToday();
	}
	
	//计算登陆记录距今的天数,相差两个月及以上返回100
	public static int checkDay(Calendar c,int year,int month,int day) {
		// Calendar.MONTH is zero-based, hence the +1 so it compares with the stored 1..12 month.
		int cy = c.get(Calendar.YEAR); // 当前年
		int cm = c.get(Calendar.MONTH)+1; // 当前月
		int cd = c.get(Calendar.DAY_OF_MONTH); // 当前日
		//判断年
		if (cy-year>=2) {
			return 100;
		} else {
			// Counts whole months between the two dates. Two or more months, or a year gap of 2 or
			// more, returns 100 so any caller sees a long absence.
			int i = (cy-year)*12+cm-month;
			if (i>=2) {
				return 100;
			} else {
				// Uses the length of the stored month for a one-month gap. Example: stored month 4
				// day 28, today month 5 day 2 gives 1*30+2-28=4. Every month not listed, including
				// 2, uses 28.
				switch (month) {
					case 1:
						return i*31+cd-day;
					case 3:
						return i*31+cd-day;
					case 5:
						return i*31+cd-day;
					case 7:
						return i*31+cd-day;
					case 8:
						return i*31+cd-day;
					case 10:
						return i*31+cd-day;
					case 12:
						return i*31+cd-day;
					case 4:
						return i*30+cd-day;
					case 6:
						return i*30+cd-day;
					case 9:
						return i*30+cd-day;
					case 11:
						return i*30+cd-day;
					default:
						return i*28+cd-day;
				}
			}
		}
	}
	
	public static String getRoleName(int id) {
		String str_roleSpine="";
		switch (id) {
		case 0:
			// Adds 5 when the role is dressed, picking the skin1 entry. Example: id 2 dressed
			// gives roleSpine[7]. The dressed array must have at least five entries for ids 0 to
			// 4.
			str_roleSpine =roleSpine[id + (MyData.gameData.getRoleDressed()[id] ? 5 : 0)];break;
		case 1:
			str_roleSpine =roleSpine[id + (MyData.gameData.getRoleDressed()[id] ? 5 : 0)];break;
		case 2:
			str_roleSpine =roleSpine[id + (MyData.gameData.getRoleDressed()[id] ? 5 : 0)];break;
		case 3:
			str_roleSpine =roleSpine[id + (MyData.gameData.getRoleDressed()[id] ? 5 : 0)];break;
		case 4:
			str_roleSpine =roleSpine[id + (MyData.gameData.getRoleDressed()[id] ? 5 : 0)];break;
		default:
			// Any id outside 0..4 falls back to the first base skin without reading the dressed
			// flags.
			str_roleSpine =roleSpine[0];break;	
		}
		return str_roleSpine;
	}

	/*************************************** 角色图标记录[角色ID][是否是皮肤] End ****************************************/

		/**
		 * 获取用户排名
		 */
	public static int getGeneralRanking(){
		/**获取积分里面所有的数值和*/
		int score = 0;
		// Sums every entry of the rank score array; an empty array leaves score at 0, which gives
		// the lowest level.
		for(int j = 0;j<MyData.gameData.getRankScore().length;j++){
			score +=  MyData.gameData.getRankScore()[j];
		}
		System.out.println(score+"=============score");
		time++;
		/**最大积分,逐级递减*/
		int scoreLeft = 10000000;
		/**总排名人数*/
		int rankTotal = 0;
		/**超过的人数*/
		int rankPassed = 0;
		// Walks down from 10,000,000 in random steps, counting each step in rankTotal. The player
		// passes a step only while the remaining score is strictly larger than it. With steps near
		// 800, the total is about 12,500.
		do{
			rankTotal++;
			/**每一级的积分间隔*/
			int step = GTools.getRandom(700, 900);
			scoreLeft -= step;
			if(score-step>0){
				score -= step;
				rankPassed++;
			}
		}while(scoreLeft>0);

		// Only the first call keeps its own ladder length. Later calls reuse it, so only the
		// number of steps passed changes between calls.
		if (time==1) {
			data = rankTotal;
		}else {
			rankTotal = data;
		}
		/**返回的等级*/
		int level = rankTotal-rankPassed;
		// The number passed can exceed the cached total when this call's random steps are smaller,
		// so the result is clamped to at least 1.
		if (level<1) {
			level=1;
		}
		return level;
	}
	/**
	 * Prints ten general rankings in a row; after the first call, each uses the cached ladder
	 * length.
	 */
	public static void main(String[] args) {
      for(int i=0;i<10;i++){
    	  System.out.println(getGeneralRanking());
      }
	}
	/**
	 * 获取无尽排名
	 */
	public static int getEndlessRanking(int score){
		// Same ladder scheme as getGeneralRanking but with a top of 1,000,000 and steps drawn from
		// 50..150. With steps near 100 the total is about 10,000; a score of 0 returns that total
		// as the level.
		time1++;
		/**最大积分,逐级递减*/
		int scoreLeft = 1000000;
		/**总排名人数*/
		int rankTotal = 0;
		/**超过的人数*/
		int rankPassed = 0;
		do{
			rankTotal++;
			/**每一级的积分间隔*/
			int step = GTools.getRandom(50, 150);
			scoreLeft -= step;
			if(score-step>0){
				score -= step;
				rankPassed++;
			}
		}while(scoreLeft>0);

		if (time1==1) {
			data1 = rankTotal;
		}else {
			rankTotal = data1;
		}
		/**返回的等级*/
		int level = rankTotal-rankPassed;
		if (level<1) {
			level=1;
		}
		return level;
	}
}
