/*
 * Builds the recharge rebate panel: a full-screen touch-blocking mask, a close button, and a
 * clipped, draggable list of four reward rows whose thresholds (30, 50, 80, 120) are compared with
 * the total amount spent. Each row's button shows claimed, claimable or locked. Tapping it grants
 * the reward or shows a hint, then saves the list's scroll offset in the static chongzhiY, removes
 * this panel and adds a new ChongZhi to the top layer, so the buttons are rebuilt from the updated
 * claim flags at the same scroll position.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * 充值界面
 */
public class ChongZhi extends MyGroup {
	/**
	 * The mask is touchable and covers the whole 848x480 screen, so taps do not reach the actors
	 * beneath the panel.
	 */
	GShapeSprite mengban;
	Group group2;
	/**
	 * The scroll offset is kept across rebuilds of the panel; it is static, so it also carries
	 * over to the next time the panel is opened.
	 */
	public static float chongzhiY;

	@Override
	public void init() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);

		MyImgButton close = new MyImgButton(33, 645, 100, "close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(85);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				mengban.clear();
				mengban.remove();
				ChongZhi.this.clear();
				ChongZhi.this.remove();
			}
		});

		MyImage black = new MyImage(472, 424, 210, 4);
		MyImage top = new MyImage(385, 424, 95, 4);
		MyImage cracker = new MyImage(373, 424, 140, 4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);

		GClipGroup group = new GClipGroup();
		// Only the rows inside this rectangle are drawn; group2 scrolls beneath it.
		group.setClip(134, 118, 560, 267);

		group2 = new Group();
		group2.setPosition(0, chongzhiY);
		group.addActor(group2);
		{
			// This invisible touchable 848x848 actor gives group2 a surface to drag on between the
			// row images.
			Actor actor = new Actor();
			actor.setTouchable(Touchable.enabled);
			actor.setBounds(0, 0, 848, 848);
			group2.addActor(actor);
		}
		addbar(0, 30, group2);
		addbar(1, 50, group2);
		addbar(2, 80, group2);
		addbar(3, 120, group2);
		group2.addListener(MyUItools.getMoveListener(group2, 380, 377, 5, false));

		addActor(groupEx);
		addActor(group);
		addActor(cracker);
		addActor(close);
	}

	/**
	 * step picks the row (each row is offset by step * 70 vertically) and the index into
	 * getFanliGet(); num is the spend threshold, shown as a number and checked against
	 * getSpendRMB().
	 */
	private void addbar(final int step, int num, Group group) {
		MyImage jiangli = new MyImage(386, 193, step * 70 + 116, 0);
		jiangli.setTouchable(Touchable.enabled);
		GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(379), num,
				"", -2, 4);
		num1.setTouchable(Touchable.enabled);
		num1.setPosition(275, step * 70 + 147);
		group.addActor(jiangli);
		group.addActor(num1);
		switch (step) {
		case 0:
			MyImage jl4 = new MyImage(387, 320, step * 70 + 120, 0);
			group.addActor(jl4);
			jl4.setTouchable(Touchable.enabled);
			break;
		case 1:
			MyImage jl3 = new MyImage(387, 320, step * 70 + 120, 0);
			MyImage jl5 = new MyImage(388, 380, step * 70 + 120, 0);
			group.addActor(jl3);
			group.addActor(jl5);
			jl3.setTouchable(Touchable.enabled);
			jl5.setTouchable(Touchable.enabled);
			break;
		case 2:
			MyImage jl2 = new MyImage(387, 320, step * 70 + 120, 0);
			MyImage jl6 = new MyImage(389, 380, step * 70 + 120, 0);
			MyImage jl7 = new MyImage(390, 435, step * 70 + 120, 0);
			MyImage jl8 = new MyImage(391, 490, step * 70 + 120, 0);
			group.addActor(jl2);
			group.addActor(jl6);
			group.addActor(jl7);
			group.addActor(jl8);
			jl2.setTouchable(Touchable.enabled);
			jl6.setTouchable(Touchable.enabled);
			jl7.setTouchable(Touchable.enabled);
			jl8.setTouchable(Touchable.enabled);
			break;
		case 3:
			MyImage jl1 = new MyImage(392, 320, step * 70 + 120, 0);
			group.addActor(jl1);
			jl1.setTouchable(Touchable.enabled);
			break;
		default:
			break;
		}

		final boolean canGet;
		// canGet is fixed when the row is built; because every tap rebuilds the panel, it never
		// goes stale for long.
		if (MyData.gameData.getSpendRMB() >= num) {
			canGet = true;
		} else {
			canGet = false;
		}
		MyImgButton get;
		// The button image shows the state: 376 is already claimed, 374 is claimable and 375 means
		// the threshold has not been reached.
		if (canGet) {
			if (MyData.gameData.getFanliGet()[step]) {
				get = new MyImgButton(376, 585, step * 70 + 150,"",
						4);
			} else {
				get = new MyImgButton(374, 585, step * 70 + 150,"",
						4);
			}
		} else {
			get = new MyImgButton(375, 585, step * 70 + 150,"",
					4);
		}
		get.setOrigin(get.getWidth() / 2, get.getHeight() / 2);
		get.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (canGet) {
					if (MyData.gameData.getFanliGet()[step]) {
						MyHit.hint("已领取", new Color(
								Color.WHITE), 25f);
					} else {
						addReward(step);
					}
				} else {
					MyHit.hint("还没达到要求哦~~", new Color(
							Color.WHITE), 25f);
				}

				// The scroll offset is saved before removal, so the new panel built on the next
				// line opens where the user left it.
				ChongZhi.chongzhiY = group2.getY();
				mengban.remove();
				ChongZhi.this.remove();
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}

		});
		group.addActor(get);
	}

	/**
	 * Each case adds the tier's rewards and sets its claim flag, so the rebuilt row shows as
	 * claimed and a second tap only gives the "已领取" hint.
	 */
	private void addReward(int id) {
		switch (id) {
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(
					Color.WHITE), 25f);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100钻石~~", new Color(
					Color.WHITE), 25f);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~", new Color(
					Color.WHITE), 25f);
			break;
		case 3:
			// If role slot 2 is already owned, the top tier gives 400 diamonds in its place, so
			// the tier still pays out.
			if (MyData.gameData.getRolePurchased()[2]) {
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有金蛇夫人~~获得400钻石~~", new Color(
						Color.WHITE), 25f);
			} else {
				MyData.gameData.getRolePurchased()[2] = true;
				MyHit.hint("获得金蛇夫人~~", new Color(Color.WHITE), 25f);
			}
			MyData.gameData.getFanliGet()[3] = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void exit() {
	}
}
