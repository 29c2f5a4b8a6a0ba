/*
 * Holds game-wide settings as public static fields that any code can read or change at run time.
 * There are display strings for customer service, game information, help and legal text, and a set
 * of boolean and int switches for sales channels, ads, notices, pausing and other modes. None of
 * the fields is final, so the values here are only starting values.
 */
package com.sg.synefen.gameLogic.ui.utils;

/**
 * 多游戏开关判断工具
 *
 */
public class MySwitch {
    /**
     * Every boolean switch in this class starts false except Yifen.
     */
    public static boolean isOperatorsLOGO=false;
    /**
     * Each customer-service string already includes its own label prefix, so it can be shown as it
     * is.
     */
    public static String customerServiceTitle = "如有遇到任何计费或游戏中的错误请联系客服,我们会尽快帮您解决";
    public static String customerServiceTelephone = "客服电话:  0000000000";
    public static String customerServiceEmail = "客服邮箱:  service@mail.example";
    public static String customerServiceSms = "客服短信:  00000000000";
    public static String customerServiceWeXin = "";

    /**
     * The game information strings also include their label prefixes, and the two company strings
     * are alternatives.
     */
    public static String gameName = "游戏名称:  斗龙战士3天降小怪兽 ";
    public static String gameType = "游戏类型:  跑酷类";
    public static String gameCompany = "开发公司:  星辰游戏工作室";
    public static String gameCompany2 = "开发公司:  晨光游戏工作室";
    /* 斗龙 */
    public static String gameHelp = "下铲: 点击下铲按钮人物下铲。\n跳跃: 点击跳跃按钮人物跳跃。\n二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n       段跳。\n滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n       需要拥有滑翔技能)。\n三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n        段跳(角色需要拥有三段跳技能)。\n道具: 点击道具图标,使用道具。\n暂停: 点击右上角暂停图标,暂停\n         游戏进入系统选择菜单。";
    /**
     * A single-line legal notice. egameAbout2 below holds a similar notice wrapped by hand with \n
     * for narrower text areas.
     */
    public static String egameAbout = "  本游戏版权归远山游戏工作室所有,游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，炫彩互动（中国电信）对此不承担任何法律责任。version:1.0.1";
    public static String egameAbout2 = "    本游戏版权归星辰游戏工作室所有,\n游戏中的文字、图片等内容均为游戏版权所有者\n的个人态度或立场，炫彩互动（中国电信）对此\n不承担任何法律责任。";


    /* 更多游戏 */
    public static boolean isMoreGame = false;

    /* SD卡覆盖 */
    public static boolean isSDkCover = false;

    public static boolean isZhonggao = false;

    /* 启动是否有通知界面 */
    public static boolean isHaveNotice = false;
    /**
     * A counter that goes with isHaveNotice and starts at zero.
     */
    public static int NoticeNum = 0;

    public static boolean isExit = false;

    /* 特殊退出游戏 */
    public static boolean isSpecialExitGame = false;

    public static boolean isPause = false;

    public static boolean isDx = false;

    public static boolean isYd = false;

    /* 信道简码 */
    public static int isSimId = 0;

    /* 多MM支付切换 */
    public static int isCaseA = 2;

    /**
     * An int switch rather than a boolean, starting at 1.
     */
    public static int caseJiOrMM = 1;

    /* 统计信道 */
    public static boolean isStatistical = false;

    /* 百度游戏 */
    public static boolean isBaidu = false;

    /* 小米游戏 */
    public static boolean isXiaoMi = false;

    public static boolean isAiBei = false;

    /* 萌工厂信道 */
    public static boolean isMengGongChang = false;

    /* 通创信道 */
    public static boolean isTongChang = false;

    /* 金立H渠道 */
    public static int  isJinLiH = 57;

    /* 金立渠道 */
    public static boolean isJinLi = false;

    /* 欧珀专版 */
    public static boolean isOPPO = false;

    /* PPS专版 */
    public static boolean isPPS = false;

    public static boolean isKJLGM = false;

    /* 奇虎专版 */
    public static boolean isQIhu = false;

    /* 家长模式 */
    public static boolean isParentMM = false;

    /* 可识别家长模式 */
    public static boolean isParent = false;

    /* 联通版 */
    public static boolean isLianTong = false;

    /* 具有广告商信道 */
    public static boolean hasAD = false;

    /* 是否显示广告 */
    public static int isShowAD = 0;

    /* 联网状态 */
    public static int LKnet = 0;

    /* 是否弹出测试按钮 */
    public static boolean test = false;

    /**
     * The only boolean switch here that starts true.
     */
    public static boolean Yifen = true;

    /* 是否微信 */
    public static boolean isWeiXin = false;

    /* 是否国庆活动 */
    public static boolean isGuoqingHD = false;

    /* 是否正在商店 */
    public static boolean isInShop = false;

}
