package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 商城: tabs 0 shop (packs), 1 gold, 2 diamond, 3 power (体力).
 */
public class MyShopDialog extends MyGroup implements MyDialog {
	/** The tab to open (and the tab shown). */
	public static int positionID;

	/**
	 * Tab index i is the actor name suffix "shadow"+i and the case in both initPanel and buy.
	 */
	private static final String[] TABS = { "礼包", "金币", "钻石", "体力" };
	/** Tab 0: packs, bought with money (MySureDialog lbid 0/1, pay point 3/4). */
	private static final String[] PACKS = { "超值礼包", "豪华礼包" };
	/**
	 * Same length and index order as PACKS.
	 */
	private static final int[] PACK_PRICES = { 25, 30 };
	/** Tab 2: diamonds, bought with money (MySureDialog lbid 2..4, pay point 0..2). */
	private static final int[] DIAMONDS = { 20, 65, 180 };
	/**
	 * Same length and index order as DIAMONDS.
	 */
	private static final int[] DIAMOND_PRICES = { 2, 6, 15 };
	/** Tabs 1 and 3: gold and power, bought with diamonds. */
	private static final int[] GOLDS = { 1000, 5500, 12000 };
	/**
	 * Same length and index order as GOLDS.
	 */
	private static final int[] GOLD_COSTS = { 10, 50, 100 };
	private static final int[] POWERS = { 1, 5, 10 };
	/**
	 * Same length and index order as POWERS.
	 */
	private static final int[] POWER_COSTS = { 5, 20, 40 };

	private Group group;
	private Group group_select;
	private Group group_panel;

	@Override
	public void init() {
		group = new Group();
		group_select = new Group();
		group_panel = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// This dialog sits at y 480 and group slides 480 down in 0.3 s. That leaves group at
		// screen y 0 (480 - 480) while this stays at 480.
		setY(480);
		group.addAction(Actions.moveBy(0, -480f, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		group.addActor(new MyImage(MyAssetsTools.getRegion(272), 424, 260, 4));
		initSelect();
		initPanel();
		return group;
	}

	private void initSelect() {
		// Removing and clearing lets a tab switch rebuild the tabs without stacking duplicates.
		// Re-adding puts them back on top of group.
		group_select.remove();
		group_select.clear();
		group_select.addActor(new MyImage(MyAssetsTools.getRegion(7), 788, 262, 4));
		for (int i = 0; i < TABS.length; i++) {
			// The current tab gets no shadow image, so it has no touchable named actor and tapping
			// it does nothing.
			if (positionID != i) {
				// Tabs are spaced 80 px apart from y 140: 140, 220, 300, 380.
				MyImage image_bg = new MyImage(MyAssetsTools.getRegion(8), 802, i * 80 + 140, 4);
				image_bg.setTouchable(Touchable.enabled);
				image_bg.setName("shadow" + i);
				group_select.addActor(image_bg);
			}
			Label label = new Label(TABS[i], new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
			label.setPosition(802 - label.getWidth() / 2, i * 80 + 130);
			// Without this the label would be the touch target. Its null name would be ignored and
			// the tab could not be tapped.
			label.setTouchable(Touchable.disabled);
			group_select.addActor(label);
		}
		group.addActor(group_select);
	}

	private void initPanel() {
		group_panel.remove();
		group_panel.clear();
		// A positionID outside 0..3 leaves the panel empty. initSelect must run before this so the
		// panel stays drawn above the tabs.
		switch (positionID) {
		case 0:
			for (int i = 0; i < PACKS.length; i++) {
				addRow(i, 0, PACKS[i], PACK_PRICES[i] + "元");
			}
			break;
		case 1:
			for (int i = 0; i < GOLDS.length; i++) {
				addRow(i, 487, "金币X" + GOLDS[i], "钻石" + GOLD_COSTS[i]);
			}
			break;
		case 2:
			for (int i = 0; i < DIAMONDS.length; i++) {
				addRow(i, 493, "钻石X" + DIAMONDS[i], DIAMOND_PRICES[i] + "元");
			}
			break;
		case 3:
			for (int i = 0; i < POWERS.length; i++) {
				addRow(i, 489, "体力X" + POWERS[i], "钻石" + POWER_COSTS[i]);
			}
			break;
		}
		group.addActor(group_panel);
	}

	/** One row: icon (region, 0 = none), what is sold, its cost and a button "buy"+i. */
	private void addRow(int i, int region, String name, String cost) {
		// Rows are 90 px apart from y 170: 170, 260, 350. y is the row's centre line, so labels
		// are moved down by half their height.
		float y = 170 + i * 90;
		if (region != 0) {
			group_panel.addActor(new MyImage(MyAssetsTools.getRegion(region), 160, y, 4));
		}
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		Label label_name = new Label(name, style);
		label_name.setPosition(220, y - label_name.getHeight() / 2);
		Label label_cost = new Label(cost, style);
		label_cost.setPosition(430, y - label_cost.getHeight() / 2);
		group_panel.addActor(label_name);
		group_panel.addActor(label_cost);
		group_panel.addActor(new MyImgButton(MyAssetsTools.getRegion(71), 630, y, "buy" + i, 4));
	}

	private void buy(int i) {
		// i comes from the "buy" suffix and indexes the arrays of the tab shown. The panel is
		// always rebuilt whenever positionID changes here.
		switch (positionID) {
		case 0:
			pay(i, 3 + i);
			break;
		case 1:
			if (spendDiamonds(GOLD_COSTS[i])) {
				MyData.gameData.addGolds(GOLDS[i]);
				MyHit.hint("恭喜你成功购买金币X" + GOLDS[i], new Color(Color.WHITE), 75);
			}
			break;
		case 2:
			pay(2 + i, i);
			break;
		case 3:
			if (spendDiamonds(POWER_COSTS[i])) {
				MyData.gameData.addPowers(POWERS[i]);
				MyHit.hint("恭喜你成功购买体力X" + POWERS[i], new Color(Color.WHITE), 75);
			}
			break;
		}
	}

	/** Money purchases: confirmed first when isCaseA is 0, otherwise sent at once. */
	private void pay(int lbid, int payPoint) {
		// On this path the choice reaches MySureDialog only through its static lbid, and payPoint
		// is unused.
		if (MySwitch.isCaseA == 0) {
			MySureDialog.lbid = lbid;
			group.addActor(new MySureDialog());
		} else {
			GMessage.send(payPoint);
		}
	}

	private boolean spendDiamonds(int cost) {
		// The check comes before the deduction, so the balance is never taken below zero here. An
		// exact balance is enough: 10 diamonds buy the 1000 gold row.
		if (MyData.gameData.getDiamond() >= cost) {
			MyData.gameData.addDiamonds(-cost);
			GSound.playSound(27);
			return true;
		}
		MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
		// When isCaseA is non-zero, a shortfall also opens the hhlb gift on the top layer after
		// the hint.
		if (MySwitch.isCaseA != 0) {
			GameSpecial.isCZorHH = 2;
			GameSpecial.isShowNewLB = true;
			GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
		}
		return false;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null || pointer > 1) {
				return;
			}
			if (index.startsWith("shadow")) {
				GSound.playSound(84);
				// substring(6) strips "shadow". Both lists are rebuilt so the new tab loses its
				// shadow and the panel shows that tab's rows.
				positionID = Integer.parseInt(index.substring(6));
				initSelect();
				initPanel();
			} else if (index.startsWith("buy")) {
				GSound.playSound(86);
				buy(Integer.parseInt(index.substring(3)));
			}
		}
	}
}
