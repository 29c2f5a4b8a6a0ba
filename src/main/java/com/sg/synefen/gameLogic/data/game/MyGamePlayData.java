/*
 * Holds the shared state of the current run and of the menus around it as public static fields:
 * chosen role, mount and pet ids and levels, score and distance, item timers, mode and status
 * enums, and many one-shot flags for screens and tutorials. Every field is static and mutable, so
 * all callers read and write the same values, and nothing in this class resets them between runs.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.gameLogic.MyPetSpine;
import com.sg.synefen.gameLogic.MyRoleSprite3;

public class MyGamePlayData {
	public static final byte METER = 50;// 这儿是游戏比值
	public static int score = 0;// 分数
	public static boolean isPlay = false;// 判断游戏是否启动
	public static final float FOUCE_X = 220.0f;// 人物位举屏幕左侧距离
	public static int baoXiangNum = 0; // 土豪模式宝箱数
	public static int power = 0;// 土豪模式体力

	public static int distance = 0;// 跑动的距离
	public static int lastDistance = 0;//土豪模式 用于鲁班技能

	public static int indexRankRun = 0;// 循环

	public static int questFinishNum = 0;// 用于任务完成

	public static int rankAllSocre = 0; // 排行榜总分
	public static int endlessRanking; // 无尽模式排行榜名次
	public static int generalRanking; // 普通模式排行榜名次
	public static int generalModeRankID;//普通模式排行榜validid
	public static int infernoRankID;//炼狱模式排行榜validid

	public static int role_playId; // 当前角色ID
	/**
	 * Mount, pet and level fields start at -1 until assigned, while role_playId starts at 0, so a
	 * check for an unset value differs between the role id and the others.
	 */
	public static int mount_playId = -1; // 当前坐骑ID
	public static int pet_playId = -1; // 当前宠物ID
	public static int role_playLv = -1; // 当前角色等级
	public static int mount_playLv = -1; // 当前坐骑等级
	public static int relayTemp_role_Id = -1;

	public static int hp = 0;// 血量
	public static int roleHp = 0;// 角色血量
	/**
	 * Declared as byte, so incrementing it past 127 wraps to a negative value.
	 */
	public static byte finishNum = 0;// 游戏完成
	// 显示角色用
	public static MyRoleSprite3 role = null;
	public static MyPetSpine pet = null;
	public static MyPetSpine boss = null;

	public static MyConstant.MapType mapType;
	public static MyConstant.GamePlayStatus playStatus;// 游戏状态
	public static MyConstant.ModeType modeType;// 游戏模式
	public static MyConstant.PlayMode playMode;
	/**
	 * libGDX's Color(int) constructor reads the int as packed RGBA8888 components.
	 */
	public static Color mengBanColor = new Color(0x728e0);
	public static boolean iWantToStrong = false; // 是否点击了购买超级药水
	public static int propsTalentNum;
	public static boolean go = true;
	// 道具时间
	public static byte endLessWishId = -1;
	public static MyOpenWish wish = null;
	/**
	 * Item timers are floats that start at 0, while the shield below is a plain on/off flag rather
	 * than a timer.
	 */
	public static float itemTime_magnet = 0;// 道具磁铁
	public static float itemTime_big = 0;// 道具变大
	public static float itemTime_changeGold = 0;// 永久变金
	public static boolean item_isShield = false;// 护盾
	public static float itemTime_rush = 0;// 场景滚动时间
	public static float itemTime_escalator = 0;// 场景滚动时间
	public static float itemTime_speedTime = 0;// 场景滚动时间
	public static boolean isFirstRankList = true; //判断是否第一次进去排行榜

	// 死亡冲刺
	public static float invincibleTime;// 无敌时间

	// 金币
	public static byte hitLightIndex=0;//太阳能是否受击 0未受击 1受击 2 检测不再出现光的
	public static boolean changObjectType = false; //设置为真，当前金币物体就不闪光

	//金币
	public static float claerCoinTime=0; //吃完金币2秒清屏金币

	//技术人员碎片标志
	public static int shujiaoFontNum1=0, shujiaoFontNum2=0, shujiaoFontNum3=0, shujiaoFontNum4=0;

	//引导判断
	public static boolean[] juqing = new boolean[30];

//	判断游戏是否已加载完毕
	public static boolean isFinishLoading = false;

//	判断无尽模式是否完成游戏
	public static boolean isReBegin=false;

//	判断普通模式是否完成游戏
	public static boolean isChangRanking=false;

//	判断炼狱模式是否完成游戏
	public static boolean isInfernoCostPass=false;

//	判断普通模式是否失败
	public static boolean isDeathFlyTime=false;

//	判断是否从目标界面过来
	public static boolean isCgFromMean=false;

//	红手指的标志
	public static int isCaseA=0;

//	炼狱模式变大是否结束
	public static boolean isAddIndiana=false;
	public static boolean isUseCharacter_Realy=false; //用于断肠散角色不消磁
	public static boolean isBossBeKill=false; //判断boss是否死亡
	public static boolean isMoveScreen=false; //判断是其moveScreen动画是否结束
	public static MyConstant.MyInterface face;//比较传过来的界面

//	屌丝模式炼狱模式是否成功
	public static boolean isIndianaOver=false;

//	判断普通模式第一次失败弹出充值界面是否关闭
	public static boolean isRankOver=false;

//	判断是否是第一次进入排行榜
	public static boolean isRankJustOpen=false;

//	炼狱模式中引导问号的标志
	public static boolean slow=false;

//	判断是否在死亡冲刺中使用了坐骑
	public static boolean isUseCharacter_deathFly=false;
}
