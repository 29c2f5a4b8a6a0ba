/*
 * Starts in-app purchases and applies their outcome once the platform reports back. send stores
 * the product index in payIndex and hands it to GMain.payInter. The callbacks sendSuccess and
 * sendFail then switch on that same payIndex, so it must still hold the index of the purchase
 * being answered. On success the product is granted, its price is added to the spend total, a hint
 * is shown and save slot 0 is written. On failure the purchase may be retried once before pending
 * UI flags are undone, and both callbacks reset the shared GameSpecial purchase flags at the end.
 */
package com.sg.synefen.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyIndiana;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyCornucopiaScreen;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPropScreen;

public class GMessage {

	/**
	 * Product indices 0 to 17 are passed to send and matched in both callbacks; they line up with
	 * the codes in pP_jd.
	 */
	public static final byte PP_DIAMOND1 = 0;
	public static final byte PP_DIAMOND2 = 1;
	public static final byte PP_DIAMOND3 = 2;
	public static final byte PP_CZLB = 3;
	public static final byte PP_HHLB = 4;
	public static final byte PP_TYLB = 5;
	public static final byte PP_XYLB = 6;
	public static final byte PP_SCFHLB = 7;
	public static final byte PP_YDFHLB = 8;
	public static final byte PP_JGLB = 9;
	public static final byte PP_GGLB = 10;
	public static final byte PP_VIPSILVER = 11;
	public static final byte PP_VIPGOLD = 12;
	public static final byte PP_HUOLILB = 13;
	public static final byte PP_CHANGWANLB = 14;
	public static final byte PP_ZHIZUNLB = 15;
	public static final byte PP_HUANGJINLB = 16;
	public static final byte PP_ZUANSHILB = 17;
	
	/**
	 * Only one pending purchase is tracked: calling send again before a callback arrives
	 * overwrites this, and the callback then acts on the newer product.
	 */
	public static int payIndex=0;
	
	/**
	 * The code for product index i is i + 1 zero-padded to three digits, so PP_GGLB (10) maps to
	 * "011"; unlike the rest of the class, this is an instance field.
	 */
	public String[] pP_jd = {
			"001", "002", "003", "004", "005", "006", "007", "008", "009",
			"010", "011", "012", "013", "014", "015", "016", "017", "018" };

	public static boolean isJinlibackView=false;
	
	/**
	 * payIndex is set before the platform call so that a callback fired during send already sees
	 * the right product.
	 */
	public static void send(int productIndex) {
		payIndex=productIndex;
		GMain.payInter.send(payIndex);// 发送计费
	}

	/**
	 * 计费成功
	 */
	public static void sendSuccess() {
		// hint stays null for an index that no case matches, and is then passed as null to
		// MyHit.hint.
		String hint = null;
		float y = 25;
		switch (payIndex) {
		case PP_DIAMOND1:
			hint = "获得钻石X20";
			MyGift.addDiamond20();
			MyData.gameData.addSpendRMBs(2);
			break;
		case PP_DIAMOND2:
			hint = "获得钻石X65";
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;
		case PP_DIAMOND3:
			hint = "获得钻石X180";
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;
		// hint is read from MyGift.hintText only after addCZLB runs, so it reflects whatever that
		// call leaves there.
		case PP_CZLB:
			MyGift.addCZLB();
			hint=MyGift.hintText;
			MyData.gameData.addSpendRMBs(25);
			// The gift callback ss runs only when the purchase started from MyIndiana or the prop
			// screen and MyGift.isNotNew is set; isStartLB is cleared before ss is called.
			if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
				MyPropScreen.isStartLB=false;
				MyGift.ss();
			}
			MyCoverScreen.isCanback=false;
			MyCoverScreen.isShowCZLB=false;
			break;
		case PP_HHLB:
			MyGift.addHHLB();
			hint=MyGift.hintText;
			MyData.gameData.addSpendRMBs(30);
			break;
		// Besides granting the pack, this case removes both of its function-bar actors, marks the
		// pack as owned and saves at once.
		case PP_TYLB:
			hint = "获得护盾X1,钻石X15,金币X1500";
			MyData.gameData.addSpendRMBs(1);
			MyGift.addTYLB();
			MyFunctionBar.actor_xiangyaolb.remove();
			MyFunctionBar.button_xiangyaolb.remove();
			MyData.gameData.setGetTYLB(true);
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_XYLB:
			MyData.gameData.addSpendRMBs(15);
			MyGift.addXYLB();
			hint=MyGift.hintText;
			break;
		// The three revive packs share one sequence: count a revive, grant the pack, free
		// MyRank.revive, then call MyRevive.revive.
		case PP_SCFHLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			hint = "获得护盾X1,终极冲刺X1,立即复活";
			MyGift.addSCFHLB();
			MyRank.revive.free();
			MyRevive.revive();
			break;
		case PP_YDFHLB:
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			hint = "获得终极冲刺X1,生命接力X1,钻石X10,立即复活";
			MyRank.revive.free();
			MyGift.addYDFHLB();
			MyRevive.revive();
			break;
		case PP_JGLB:
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			hint = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
			MyRank.revive.free();
			MyGift.addJGLB();
			MyRevive.revive();
			break;
		// Grants the pack, then notifies the lucky draw screen through buyGGLB.
		case PP_GGLB:
			MyData.gameData.addSpendRMBs(20);
			hint = "获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
			MyGift.addGGLB();
			MyLuckyDrawScreen.buyGGLB();
			break;
		case PP_VIPSILVER:
			MyData.gameData.addSpendRMBs(10);
			hint = "限时15天,每日领取钻石X58,金币X588,精魄X2";
			MyGift.addVIPSilver();
			MyCornucopiaScreen.buyVIPSilver();
			MyCornucopiaScreen.refreshLabel();
			break;
		case PP_VIPGOLD:
			MyData.gameData.addSpendRMBs(30);
			hint = "限时30天,每日领取钻石X100,金币X1888,精魄X5";
			MyGift.addVIPGold();
			MyCornucopiaScreen.buyVIPGold();
			MyCornucopiaScreen.refreshLabel();
			break;
		// HUOLILB, CHANGWANLB and ZHIZUNLB share this tail. An isCZorHH of 1 repeats the CZLB gift
		// handling, 3 calls the lucky-draw buyGGLB, and any other value adds nothing.
		case PP_HUOLILB:
			hint = "获得150钻石,2888金币,生命接力x2,终极冲刺x5";
			MyData.gameData.addSpendRMBs(14);
			MyGift.addHUOLILB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case 1:
				if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB=false;
					MyGift.ss();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case 3:
				MyLuckyDrawScreen.buyGGLB();
				break;
	
			default:
				break;
			}
			// Unless isCRJJ is set, giftType steps down and wraps below zero to 2, cycling 2, 1,
			// 0, 2; from 0 it becomes -1 and then 2.
			if(!GameSpecial.isCRJJ){
				GameSpecial.giftType--;
				if(GameSpecial.giftType<0){
					GameSpecial.giftType=2;
				}
			}
			break;
		case PP_CHANGWANLB:
			hint = "获得250钻石,5888金币,开局冲刺x10,护盾x5,终极冲刺x5";
			MyData.gameData.addSpendRMBs(21);
			MyGift.addCHANGWANLB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case 1:
				if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB=false;
					MyGift.ss();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case 3:
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if(!GameSpecial.isCRJJ){
				GameSpecial.giftType--;
				if(GameSpecial.giftType<0){
					GameSpecial.giftType=2;
				}
			}
			break;
		case PP_ZHIZUNLB:
			hint = "获得400钻石,8888金币,体力x10,终极冲刺x10,护盾x10,生命接力x10";
			MyData.gameData.addSpendRMBs(28);
			MyGift.addZHIZUNLB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case 1:
				if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB=false;
					MyGift.ss();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case 3:
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if(!GameSpecial.isCRJJ){
				GameSpecial.giftType--;
				if(GameSpecial.giftType<0){
					GameSpecial.giftType=2;
				}
			}
			break;
		// The two monthly packs set BaoYueLBType (0 here, 1 for ZUANSHILB) before
		// MyFunctionBar.changeButton is called.
		case PP_HUANGJINLB:
			hint = "获得钻石X80,金币X1888,体力X10,终极冲刺X5,护盾X5,生命接力X2";
			MyGift.addHUANGJINLB();
			MyData.gameData.setBaoYueLBType(0);
			MyFunctionBar.changeButton();
			MyData.gameData.setGetGoldOrDiamond(true);
			break;
		case PP_ZUANSHILB:
			hint = "获得钻石X20,金币X1888,体力X10,终极冲刺X2,护盾X2,生命接力X2";
			MyGift.addZUANSHILB();
			MyData.gameData.setBaoYueLBType(1);
			MyFunctionBar.changeButton();
			MyData.gameData.setGetGoldOrDiamond(true);
			break;
		default:
			break;
		}
		// Runs for every index, including unmatched ones: it adds one turntable count, saves to
		// slot 0, shows the hint and plays sound 27.
		MyData.gameData.addMoonTurntable(1);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint(hint, Color.WHITE, y);
		GSound.playSound(27);
		// Clearing buyFirst gives the next purchase its own automatic retry in sendFail; resetting
		// the GameSpecial flags means the next purchase starts with no pending gift context.
		buyFirst=0;
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH=0;
		GameSpecial.isCRJJ=false;
	}

	/**
	 * A value of 0 means no retry has been made for the current purchase, and 1 means one has been
	 * sent; the callbacks here set and reset it.
	 */
	public static int buyFirst=0;
	
	/**
	 * 计费失败
	 */
	public static void sendFail() {
		System.out.println(GameSpecial.continuousPop+"====axiba"+GameSpecial.isSimId);
		// When continuousPop is on and isSimId is 0, the first failure resends the same payIndex
		// and returns without touching any flags. A second failure clears buyFirst and falls
		// through to the normal handling. Otherwise buyFirst is left as it is.
		if (GameSpecial.continuousPop&&GameSpecial.isSimId==0) {
			// 第一次失败重新发起购买
			if (buyFirst == 0) {
				buyFirst = 1;
				GMain.payInter.send(payIndex);// 发送计费
				return;
			}
			buyFirst = 0;
		}
		switch (payIndex) {
		// Mirrors the success branch, but calls MyGift.sf instead of ss.
		case PP_CZLB:
			if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
				MyPropScreen.isStartLB=false;
				MyGift.sf();
			}
			MyCoverScreen.isCanback=false;
			MyCoverScreen.isShowCZLB=false;
			break;
		// A failed revive pack sets MyRevive.isStop.
		case PP_JGLB:
			MyRevive.isStop = true;
			break;
		case PP_YDFHLB:
			MyRevive.isStop = true;
			break;
		case PP_SCFHLB:
			MyRevive.isStop = true;
			break;
			
		// buyGGLB is called on failure just as it is on success.
		case PP_GGLB:
			MyLuckyDrawScreen.buyGGLB();
			break;
			
		// Uses the same isCZorHH dispatch and giftType rotation as on success, with sf in place of
		// ss; the rotation happens whether or not the purchase went through.
		case PP_HUOLILB:
		case PP_CHANGWANLB:
		case PP_ZHIZUNLB:
			switch (GameSpecial.isCZorHH) {
			case 1:
				if((MyIndiana.isIndiana||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB=false;
					MyGift.sf();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case 3:
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if(!GameSpecial.isCRJJ){
				GameSpecial.giftType--;
				if(GameSpecial.giftType<0){
					GameSpecial.giftType=2;
				}
			}
			break;
		default:
			break;
		}
		// Flags are reset as on success; buyFirst is changed only by the retry branch above.
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH=0;
		GameSpecial.isCRJJ=false;
	}
}
