/*
 * Holds global flags that other code reads, filled from values supplied by GMain.payInter.
 * initCloudNew takes a string array from initSGManger and stores entries into MySwitch. It then
 * calls initCaseA to turn MySwitch.isCaseA into flags such as price, button and the pop-up
 * options. Next it derives isAddLB, isShowBaoYue and Yifen from isSimId and the billing value, and
 * finally calls loadData on the same interface. getChannel separately reads one entry from a
 * properties file.
 */
package com.sg.synefen.gameLogic.message;

import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {
	public static boolean isHaveInternet;
	public static int price;
	public static int button;
	public static boolean autoPop;
	public static boolean shopPop;
	public static boolean XLeftTop;
	public static boolean delay;
	public static boolean continuousPop;
	public static boolean deathRevivePop;
	public static boolean getRightCorner;
	public static boolean addgetRightTop;
	public static boolean hand;
	public static boolean extendedX;
	public static boolean landPop;
	public static boolean isLTParent;
	public static boolean hitAnyWhere;
	static String isABCDEF;
	static String isMMorJD;
	public static String isFail;
	public static boolean isAddLB;
	public static boolean isExit;
	public static int isSimId = 0;
	public static boolean isShowNewLB;
	public static boolean isShowBaoYue;
	public static boolean isFShowTurntable;
	public static boolean isGoldOrDiamond;
	public static int giftType = 0;
	public static boolean isMoreGame;
	public static int isCZorHH = 1;
	public static boolean isParent;
	public static final int CZLB = 1;
	public static final int HHLB = 2;
	public static final int GGLB = 3;
	public static final int HUANGJINLB = 1;
	public static final int ZUANSHILB = 2;
	public static boolean is360 = false;
	public static int baoyueType = 1;
	public static boolean treasureHuntPop;
	public static int isTurnableLB = -1;
	public static boolean isCRJJ = false;
	public static boolean isXiaoMiDuJia = false;
	public static int priceBlur=0;

	public static void initCloudNew() {
		// initSGManger is called again for each entry. A null result skips all overrides and keeps
		// the current MySwitch values.
		if (GMain.payInter.initSGManger() != null) {
			isABCDEF = GMain.payInter.initSGManger()[0];
			isMMorJD = GMain.payInter.initSGManger()[1];
			isFail = GMain.payInter.initSGManger()[3];
			if (isABCDEF != null) {
				// Integer.parseInt throws NumberFormatException on non-numeric text, which aborts
				// the rest of this setup.
				MySwitch.isCaseA = Integer.parseInt(isABCDEF);
			}
			if (isMMorJD != null) {
				MySwitch.caseJiOrMM = Integer.parseInt(isMMorJD);
			}
			System.out.println("===========MySwitch.isCaseA::"
					+ MySwitch.isCaseA);
		}
		initCaseA();

		// These checks only set isAddLB and isShowBaoYue, never clear them, so an earlier true is
		// kept. For example, isCaseA 3, caseJiOrMM 1 and isSimId 0 sets isAddLB but not
		// isShowBaoYue.
		if (MySwitch.caseJiOrMM == 2 || isSimId == -1) {
			MySwitch.Yifen = false;
		}
		if (isSimId == 0 && MySwitch.caseJiOrMM == 1) {
			isAddLB = true;
		}
		if (isSimId == 0 && MySwitch.caseJiOrMM == 1
				&& (MySwitch.isCaseA == 0 || MySwitch.isCaseA == 1
						|| MySwitch.isCaseA == 2 || MySwitch.isCaseA == 4)) {
			isShowBaoYue = true;
		}
		System.err.println(isAddLB + ":" + isShowBaoYue + ":" + isSimId
				+ ":" + MySwitch.isCaseA);
		GMain.payInter.loadData();

	}

	public static void initCaseA() {

		// Parent mode overrides the supplied value and forces the case-0 settings.
		if (isParent)// 针对家长模式
		{
			MySwitch.isCaseA = 0;
		}
		// Values outside 0..5 change nothing. Cases 0 and 4 leave XLeftTop and addgetRightTop at
		// their previous values, and case 0 also leaves getRightCorner, so a second run can carry
		// flags over from an earlier case.
		switch (MySwitch.isCaseA) {
		case 0:
			price = 0;
			button = 0;
			continuousPop = false;
			delay = false;
			hitAnyWhere = false;
			landPop = false;
			hand=false;
			autoPop = false;
			shopPop = false;
			break;
		case 1:
			price = 2;
			button = 1;
			delay = true;
			hitAnyWhere = true;
			landPop = false;
			continuousPop = true;
			hand=true;
			 autoPop = true;
			 shopPop = true;
			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;
		case 2:
			price = 2;
			button = 2;
			continuousPop = false;
			delay = false;
			hitAnyWhere = false;
			landPop = false;
			hand=true;
			 autoPop = true;
			 shopPop = true;
			XLeftTop = false;
			addgetRightTop = false;
			getRightCorner = true;
			break;
		// Same settings as case 1 except that continuousPop is false.
		case 3:
			price = 2;
			button = 1;
			continuousPop = false;
			delay = true;
			hitAnyWhere = true;
			landPop = false;
			hand=true;
			autoPop = true;
			shopPop = true;
			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;
		case 4:
			price = 0;
			button = 2;
			continuousPop = false;
			delay = false;
			hitAnyWhere = false;
			landPop = true;
			hand=true;
			 autoPop = true;
			 shopPop = true;
			getRightCorner = true;
			break;
		// Same settings as case 2 except that price is 0.
		case 5:
			price = 0;
			button = 2;
			continuousPop = false;
			delay = false;
			hitAnyWhere = false;
			landPop = false;
			hand=true;
			 autoPop = true;
			 shopPop = true;
			XLeftTop = false;
			addgetRightTop = false;
			getRightCorner = true;
			break;

		}
	}

	// 读取配置文件返回对应channel字符串
	public static String getChannel(String fileName, String propertyName) {

		InputStream file = GRes.openFileHandle(fileName).read();
		Properties prop = new Properties();
		String s = null;
		try {
			prop.load(file);
		} catch (IOException e) {
			// Returns null when the file cannot be loaded. A missing key also yields null from
			// getProperty.
			return s;
		}
		s = prop.getProperty(propertyName);
		return s;
	}

}
