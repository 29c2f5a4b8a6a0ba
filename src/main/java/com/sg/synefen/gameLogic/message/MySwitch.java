/*
 * Shared static switches. GameSpecial.initCloudNew overwrites isCaseA and caseJiOrMM and may clear
 * Yifen.
 */
package com.sg.synefen.gameLogic.message;

/***
 * 开关
 * @功能：开关
 */
public class MySwitch {
	public static int isCaseA = 2;
	public static int caseJiOrMM = 1;//1代表是计费，2代表是免费
	public static boolean Yifen=false;//计费一分钱
	public static int isYiFen=0;
}
