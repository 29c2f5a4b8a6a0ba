/*
 * Pause menu raised during play. init pauses the game layers through MyFail.setPause only if
 * MyFail.isPause is not already set, and adds this group to the ui layer under the name
 * "gamePause". The panel offers a gift pack, resume and return to main menu. Resume runs daojishi,
 * a three-second countdown overlay on the top layer that then restores ST_RUN, resumes all layers
 * and removes the "gamePause" actor by name. Return to menu swaps in a yes/no dialog: yes records
 * and resets the run through MyGameOver.gameOverRecord and hands off to the subclass's toMean,
 * while no rebuilds the pause panel.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public abstract class MyGamePause extends MyGroup {
	private GGroupEx pauseEx; // 暂停菜单
	/**
	 * Face that was showing before the return-to-menu dialog replaced it.
	 */
	private MyConstant.MyInterface temp1; // 存储面板
	private GGroupEx ifGoMeanEx; // 是否返回主菜单
	/**
	 * Static because daojishi is static; its closing action removes whatever overlay this field
	 * holds when that action runs.
	 */
	private static GGroupEx daojishiEx; // 游戏倒计时 回到游戏的遮罩菜单、

	@Override
	public void init() {
		GMain.payInter.pause();
		// daojishi finds this group by this name to remove it, so renaming it breaks resume.
		this.setName("gamePause");
		// When the game is already paused, nothing is built or added, so a second pause request
		// puts no extra group on screen.
		if (!MyFail.isPause) {
			MyFail.setPause();

			initUI();
			// With a nonzero isCaseA, the gift panel opens on top of the pause menu at once.
			if (MySwitch.isCaseA != 0) {
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true; // 新版礼包界面开启
				addActor(MyGift.getInstance().getGift(
						MyGift.gift.czlb));
			}
			GStage.addToLayer(GLayer.ui, this);
		}
	}

	/**
	 * Rebuilt from scratch on every call, including after a cancelled return-to-menu prompt, so
	 * pauseEx always points at the latest panel.
	 */
	private void initUI() {
		pauseEx = new GGroupEx();
		// 遮罩
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(0, 0, 0, 0.5f);
		// 背景
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(472), 424,
				210, 4);

		// 标题
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(486), 424,
				95, 4);
		// 超值礼包 按钮
		MyImgButton button_chaozhilb = new MyImgButton(
				MyAssetsTools.getRegion(65), 424,
				175, "czlb", 4);
		// 返回游戏 按钮
		MyImgButton button_resumeGame = new MyImgButton(
				MyAssetsTools.getRegion(66), 424,
				245, "go", 4);
		// 返回主菜单按钮
		MyImgButton button_returnMain = new MyImgButton(
				MyAssetsTools.getRegion(67), 424,
				315, "menu", 4);
		// 添加
		pauseEx.addActor(mengban);
		pauseEx.addActor(image_background);
		pauseEx.addActor(image_title);
		pauseEx.addActor(button_chaozhilb);

		// The particle is attached to pauseEx at the button's position, so it goes away with the
		// panel.
		MyParticleTools.getUIp(63).create(button_chaozhilb.getX(),
				button_chaozhilb.getY(), pauseEx);

		pauseEx.addActor(button_resumeGame);
		pauseEx.addActor(button_returnMain);
		// 输出面板
		addActor(pauseEx);

		// 动作事件
		button_chaozhilb.addListener(new MyInputListener() {
			// Each touchDown returns true so scene2d delivers the matching touchUp, where the
			// actual handling lives.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				// Anonymous gift with empty callbacks: a purchase made here changes nothing in the
				// pause state.
				MyGift giftInt = new MyGift() {
					@Override
					public void sendSuccess() {
					}

					@Override
					public void sendFail() {
					}
				};
				addActor(giftInt.getGift(
						MyGift.gift.czlb));
			}
		});

		button_resumeGame.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				// The panel is removed before the countdown so only the overlay shows; this group
				// itself stays until daojishi removes it.
				pauseEx.remove();
				daojishi();
			}
		});

		button_returnMain.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);

				pauseEx.remove();
				ifGoMean();
			}
		});
	}

	/**
	 * Public and static, so play can resume without a MyGamePause instance at hand; it still
	 * removes any "gamePause" actor from the ui layer.
	 */
	public static void daojishi() {
		daojishiEx = new GGroupEx();
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		daojishiEx.addActor(mengban);
		// 倒计时
		final GParticleSprite f1 = MyParticleTools.getGAp(24)
				.create(424, 240, daojishiEx);

		GStage.addToLayer(GLayer.top, daojishiEx);

		// The play state switches back only after this delay, so the game stays paused for the
		// whole countdown.
		Action delay = Actions.delay(3f);

		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

				MyUItools.setALLRun();
				f1.free();
				daojishiEx.remove();
				daojishiEx.clear();
				// Removes the pause group, found by name on the ui layer, after the overlay is
				// gone.
				GStage.getLayer(GLayer.ui).removeActor(
						GStage.getLayer(GLayer.ui).findActor(
								"gamePause"));
				return true;
			}
		});
		Action a = Actions.sequence(delay,go);
		daojishiEx.addAction(a);
	}

	// 提示是否返回主菜单
	private void ifGoMean() {
		temp1 = MyGamePlayData.face;
		MyGamePlayData.face = MyConstant.MyInterface.RenturnMainmenu;
		ifGoMeanEx = new GGroupEx();

		// 遮罩
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		// 背景
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(472), 424,
				210, 4);
		// 标题
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(473), 424,
				95, 4);
		Label everyLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		everyLabel.setPosition(
				424 - everyLabel.getWidth() / 2, 195);
		everyLabel.setFontScale(1.2f);
		// 取消
		MyImgButton button_true = new MyImgButton(
				58, 325,
				330, "no", 4);
		// 确定
		MyImgButton button_false = new MyImgButton(
				57, 540,
				330, "yes", 4);

		button_false.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Order matters: layers are resumed and the run is saved and reset before the
				// subclass's toMean navigates away.
				GSound.playSound(84);
				MyUItools.setALLRun();				
				MyGameOver.gameOverRecord();
				toMean();				
			}
		});
		button_true.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				// Cancelling restores the pause menu by building a fresh panel.
				ifGoMeanEx.remove();
				initUI();
			}
		});

		// 添加
		ifGoMeanEx.addActor(mengban);
		ifGoMeanEx.addActor(image_background);
		ifGoMeanEx.addActor(image_title);
		ifGoMeanEx.addActor(everyLabel);
		ifGoMeanEx.addActor(button_false);
		ifGoMeanEx.addActor(button_true);
		// 输出面板
		addActor(ifGoMeanEx);
	}

	public abstract void toMean();

	@Override
	public void exit() {

	}


}
