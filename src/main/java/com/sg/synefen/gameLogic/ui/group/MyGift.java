package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyBuyLibaoFinish;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 礼包: builds a pack panel, sends its pay point, and grants the packs' contents.
 * Subclasses override sendSuccess/sendFail to hear the pay result (through ss/sf).
 */
public class MyGift implements MyBuyLibaoFinish {

	/**
	 * Ordinals index CONTENTS, PRICES and PAY_POINTS; a new or reordered constant needs the same
	 * change in all three.
	 */
	public enum gift {
		czlb, hhlb, tylb, xylb, huolilb, changwanlb, zhizunlb, huangjinlb, zuanshilb, xmdjlb, hdlb, fslb, scfhlb, ydfhlb, jglb
	}

	/** Contents, prices (yuan, 0 = free or not shown) and pay points, by gift ordinal. */
	private static final String[] CONTENTS = { "钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色",
			"钻石X400,精魄X100,并获得新坐骑", "护盾X1,钻石X15,金币X1500", "钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝",
			"钻石X150,金币X2888,生命接力X2,终极冲刺X5", "钻石X250,金币X5888,开局冲刺X10,护盾X5,终极冲刺X5",
			"钻石X400,金币X8888,体力X10,终极冲刺X10,护盾X10,生命接力X10", "钻石X80,金币X1888,体力X10,终极冲刺X5,护盾X5,生命接力X2",
			"钻石X20,金币X1888,体力X10,终极冲刺X2,护盾X2,生命接力X2", "点击领取", "点击领取", "点击领取", "护盾X1,终极冲刺X1,立即复活",
			"终极冲刺X1,生命接力X1,钻石X10,立即复活", "护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活" };
	/**
	 * 0 hides the price label and switches the buy button image (region 68 instead of 71).
	 */
	private static final int[] PRICES = { 25, 30, 1, 15, 14, 21, 28, 20, 10, 0, 0, 0, 1, 2, 8 };
	/**
	 * -1 marks the free packs xmdjlb, hdlb and fslb: buy grants them without a pay call.
	 */
	private static final int[] PAY_POINTS = { GMessage.PP_CZLB, GMessage.PP_HHLB, GMessage.PP_TYLB, GMessage.PP_XYLB,
			GMessage.PP_HUOLILB, GMessage.PP_CHANGWANLB, GMessage.PP_ZHIZUNLB, GMessage.PP_HUANGJINLB, GMessage.PP_ZUANSHILB,
			-1, -1, -1, GMessage.PP_SCFHLB, GMessage.PP_YDFHLB, GMessage.PP_JGLB };

	/** True while a caller's own MyGift waits for its pay result. */
	public static boolean isNotNew;
	/** Success text of the packs whose contents vary (CZLB, HHLB, XYLB). */
	public static String hintText;

	/**
	 * Shared default; panels built by any other MyGift set isNotNew.
	 */
	private static MyGift instance;
	/** The MyGift whose panel was shown last: ss/sf report to it. */
	private static MyGift shown;

	public static MyGift getInstance() {
		if (instance == null) {
			instance = new MyGift();
		}
		return instance;
	}

	@Override
	public void sendSuccess() {
	}

	@Override
	public void sendFail() {
	}

	@Override
	public void cancle() {
	}

	public static void ss() {
		// shown is cleared before the callback, so a callback that builds a new panel keeps its
		// own shown.
		MyGift g = shown;
		shown = null;
		isNotNew = false;
		// With no panel shown, the result is dropped.
		if (g != null) {
			g.sendSuccess();
		}
	}

	public static void sf() {
		MyGift g = shown;
		shown = null;
		isNotNew = false;
		if (g != null) {
			g.sendFail();
		}
	}

	/** The pack actually sold: with isAddLB the value pack is one of three, turn by turn. */
	private static gift sold(gift g) {
		// Only czlb is swapped. GameSpecial.giftType must be 0..2, or the lookup throws.
		if (g == gift.czlb && GameSpecial.isAddLB && MySwitch.isCaseA != 0) {
			return new gift[] { gift.huolilb, gift.changwanlb, gift.zhizunlb }[GameSpecial.giftType];
		}
		return g;
	}

	/**
	 * Builds the panel. Its buttons are named giftBuy, giftCancel and giftX; callers listen for
	 * those names on their own groups, so cancel and close take the panel away and, for a revive
	 * pack, let the revive countdown run on.
	 */
	public Group getGift(final gift g) {
		// Set at build time, so the latest panel receives the pay result.
		shown = this;
		isNotNew = this != instance;
		final gift s = sold(g);
		final Group panel = new Group();
		final Group group = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		panel.addActor(mengban);
		group.addActor(new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4));
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		// Each comma starts a new line of the contents.
		Label contents = new Label(CONTENTS[s.ordinal()].replace(",", "\n"), style);
		// Centred on x = 424, half of the 848 wide screen.
		contents.setPosition(424 - contents.getWidth() / 2, 110);
		group.addActor(contents);
		int price = PRICES[s.ordinal()];
		if (price > 0) {
			Label label_price = new Label("点击购买立即支付" + price + "元", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
			label_price.setPosition(424 - label_price.getWidth() / 2, 300);
			group.addActor(label_price);
		}
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(price > 0 ? 71 : 68), 325, 350, "giftBuy", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(69), 540, 350, "giftCancel", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "giftX", 4));
		panel.addActor(group);
		// Grows from 0 to full size around (424, 240), the screen centre, over 0.3 s.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		panel.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger is accepted, so touchUp arrives only for pointer 0.
				return pointer == 0;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The hit actor's name tells which button was pressed; unnamed actors are ignored.
				Actor target = event.getTarget();
				String name = target.getName();
				if (name == null || pointer > 1) {
					return;
				}
				if (name.equals("giftBuy")) {
					GSound.playSound(84);
					// Parent is read before remove() detaches the panel, since buy may add a
					// dialog to it.
					Group parent = panel.getParent();
					panel.remove();
					buy(s, parent);
				} else if (name.equals("giftCancel") || name.equals("giftX")) {
					GSound.playSound(85);
					MyCoverScreen.isCanback = false;
					panel.remove();
					// A refused revive pack lets the revive countdown run on, as an unpaid answer does.
					if (s == gift.scfhlb || s == gift.ydfhlb || s == gift.jglb) {
						MyRevive.isStop = true;
					}
				}
			}
		});
		return panel;
	}

	private void buy(gift s, Group parent) {
		int pp = PAY_POINTS[s.ordinal()];
		// Free packs: every one but fslb sets the HDLB claim flag and saves slot 0.
		if (pp < 0) {
			// 免费领取
			if (s != gift.fslb) {
				MyData.gameData.setGetHDLB(true);
				GRecord.writeRecord(0, MyData.gameData);
			}
			// Clears the same state as ss(), then reports success to this object directly.
			shown = null;
			isNotNew = false;
			MyCoverScreen.isCanback = false;
			sendSuccess();
		} else if (MySwitch.isCaseA == 0 && (s == gift.czlb || s == gift.hhlb) && parent != null) {
			MySureDialog.lbid = s == gift.czlb ? 0 : 1;
			parent.addActor(new MySureDialog());
		} else {
			// The result arrives later through ss() or sf().
			GMessage.send(pp);
		}
	}

	public static void addDiamond20() {
		MyData.gameData.addDiamonds(20);
	}

	public static void addDiamond65() {
		MyData.gameData.addDiamonds(65);
	}

	public static void addDiamond180() {
		MyData.gameData.addDiamonds(180);
	}

	/** 超值礼包: also the first role not yet owned. */
	public static void addCZLB() {
		MyData.gameData.addDiamonds(200);
		MyData.gameData.addGolds(8888);
		MyData.gameData.addItemShields(10);
		MyData.gameData.addPowers(10);
		MyData.gameData.addItemDeathFlys(10);
		MyData.gameData.addItemRelays(5);
		// Replaces any earlier hint; only CZLB, HHLB and XYLB set it.
		hintText = "获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5";
		// Grants only the first role not yet owned; with all roles owned, no role is added to the
		// hint.
		for (int i = 0; i < MyUITools.roleString.length; i++) {
			if (!MyData.gameData.getRolePurchased()[i]) {
				MyData.gameData.setRolePurchased(i, true);
				MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveRole, 1);
				// Only the achievement slot is saved here.
				GRecord.writeRecord(1, MyData.achieventData);
				hintText += ",并获得新角色" + MyUITools.roleString[i];
				break;
			}
		}
	}

	/** 豪华礼包: also the first mount not yet owned. */
	public static void addHHLB() {
		MyData.gameData.addDiamonds(400);
		MyData.gameData.addRoleFrags(100);
		hintText = "获得钻石X400,精魄X100";
		// Mounts 0..2; at most one is granted.
		for (int i = 0; i < 3; i++) {
			if (!MyData.gameData.getMountPurchased()[i]) {
				MyData.gameData.setMountPurchased(i, true);
				MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
				GRecord.writeRecord(1, MyData.achieventData);
				hintText += ",并获得新坐骑";
				break;
			}
		}
	}

	public static void addTYLB() {
		MyData.gameData.addItemShields(1);
		MyData.gameData.addDiamonds(15);
		MyData.gameData.addGolds(1500);
	}

	/** 降妖礼包: also the lowest treasure not yet owned. */
	public static void addXYLB() {
		MyData.gameData.addDiamonds(150);
		MyData.gameData.addGolds(6888);
		MyData.gameData.addItemShields(5);
		MyData.gameData.addItemDeathFlys(5);
		MyData.gameData.addItemRelays(2);
		hintText = "获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2";
		// Treasures 0..29; the lowest missing one is added, and magicSize is kept in step with the
		// set.
		for (int i = 0; i < 30; i++) {
			if (!MyData.gameData.getMagicHave().contains(i)) {
				MyData.gameData.getMagicHave().add(i);
				MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
				GRecord.writeRecord(0, MyData.gameData);
				hintText += ",并获得新秘宝";
				break;
			}
		}
	}

	public static void addSCFHLB() {
		MyData.gameData.addItemShields(1);
		MyData.gameData.addItemDeathFlys(1);
	}

	public static void addYDFHLB() {
		MyData.gameData.addItemDeathFlys(1);
		MyData.gameData.addItemRelays(1);
		MyData.gameData.addDiamonds(10);
	}

	public static void addJGLB() {
		MyData.gameData.addItemShields(2);
		MyData.gameData.addItemRelays(1);
		MyData.gameData.addItemDeathFlys(1);
		MyData.gameData.addDiamonds(50);
	}

	public static void addGGLB() {
		MyData.gameData.addDiamonds(200);
		MyData.gameData.addGolds(5000);
		MyData.gameData.addItemShields(5);
		MyData.gameData.addItemDeathFlys(5);
		MyData.gameData.addItemOpenFlys(10);
	}

	/** 超值银卡: 15 days of daily claims (MyCornucopiaScreen). */
	public static void addVIPSilver() {
		// The flag and the day count are saved to slot 0 at once.
		MyData.gameData.setBuyWeek(true);
		MyData.gameData.setWeekTime(15);
		GRecord.writeRecord(0, MyData.gameData);
	}

	/** 超值金卡: 30 days of daily claims (MyCornucopiaScreen). */
	public static void addVIPGold() {
		MyData.gameData.setBuyMonth(true);
		MyData.gameData.setMonthTime(30);
		GRecord.writeRecord(0, MyData.gameData);
	}

	public static void addHUOLILB() {
		MyData.gameData.addDiamonds(150);
		MyData.gameData.addGolds(2888);
		MyData.gameData.addItemRelays(2);
		MyData.gameData.addItemDeathFlys(5);
	}

	public static void addCHANGWANLB() {
		MyData.gameData.addDiamonds(250);
		MyData.gameData.addGolds(5888);
		MyData.gameData.addItemOpenFlys(10);
		MyData.gameData.addItemShields(5);
		MyData.gameData.addItemDeathFlys(5);
	}

	public static void addZHIZUNLB() {
		MyData.gameData.addDiamonds(400);
		MyData.gameData.addGolds(8888);
		MyData.gameData.addPowers(10);
		MyData.gameData.addItemDeathFlys(10);
		MyData.gameData.addItemShields(10);
		MyData.gameData.addItemRelays(10);
	}

	/** 黄金礼包; also the daily re-claim, so it only grants. */
	public static void addHUANGJINLB() {
		MyData.gameData.addDiamonds(80);
		MyData.gameData.addGolds(1888);
		MyData.gameData.addPowers(10);
		MyData.gameData.addItemDeathFlys(5);
		MyData.gameData.addItemShields(5);
		MyData.gameData.addItemRelays(2);
	}

	/** 钻石礼包; also the daily re-claim, so it only grants. */
	public static void addZUANSHILB() {
		MyData.gameData.addDiamonds(20);
		MyData.gameData.addGolds(1888);
		MyData.gameData.addPowers(10);
		MyData.gameData.addItemDeathFlys(2);
		MyData.gameData.addItemShields(2);
		MyData.gameData.addItemRelays(2);
	}
}
