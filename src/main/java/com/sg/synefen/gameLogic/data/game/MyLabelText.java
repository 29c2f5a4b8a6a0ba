/*
 * Keeps fixed Chinese display text for the customer-service, game-information, help and about
 * screens, together with public static flags that other code sets and reads. None of the fields
 * are final, so any caller can replace a text or flag at run time.
 */
package com.sg.synefen.gameLogic.data.game;

public class MyLabelText {
	public static String customerServiceTitle="如有遇到任何计费或游戏中的错误请联系客服,我们会\n尽快帮您解决";
	public static String customerServiceTelephone="客服电话:  000-00000000";
	public static String customerServiceEmail="客服邮箱:  support@mail.example";
	public static String customerServiceSms="客服短信:  10000000000";
	public static String gameName="游戏名称:  葫芦娃（酷跑小金刚）";
	public static String gameType="游戏类型:  跑酷类";
	public static String gameCompany="开发公司:  示例开发工作室";
	public static String gameCompany2="开发公司:  样例制作工作室";
	/**
	 * Line breaks and leading spaces are part of the layout: continuation lines are indented so
	 * they sit under the text after each label.
	 */
	public static String gameHelp="下铲: 点击下铲按钮人物下铲。\n跳跃: 点击跳跃按钮人物跳跃。\n二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n       段跳。\n滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n       需要拥有滑翔技能)。\n三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n        段跳(角色需要拥有三段跳技能)。\n道具: 点击道具图标,使用道具。\n暂停: 点击右上角暂停图标,暂停\n         游戏进入系统选择菜单。";
	public static String egameAbout="    本游戏版权归范例出品工作室所有,\n游戏中的文字、图片等内容均为游戏版权所有者\n的个人态度或立场，炫彩互动（中国电信）对此\n不承担任何法律责任。\nversion:2.0.0";
	public static String egameAbout2="    本游戏版权归范例出品工作室所有,\n游戏中的文字、图片等内容均为游戏版权所有者\n的个人态度或立场，炫彩互动（中国电信）对此\n不承担任何法律责任。";
	public static boolean isMoreGame=false;
	public static boolean isExit=false;
	public static boolean isSpecialExitGame=false;
	public static boolean isPause=false;
	public static boolean isDx=false;
	public static boolean isYd=false;
	public static int isSimId=1;
	public static boolean isParent=false;
	public static boolean test = false;
	public static boolean isOperatorsLOGO = false; //判断是否是要进电信的启动页
}
