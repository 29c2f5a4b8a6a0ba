/*
 * Death screen shown during a run. init pauses the bottom, map and sprite layers, dims the screen
 * and, when isFreeBirth is false, starts a countdown bar that shrinks every frame. When the bar
 * empties, addReviveGift2 calls changeFail. With isFreeBirth true, the reBirth button instead
 * revives the player and removes the screen. changeFail shrinks and fades the group, then calls
 * the subclass's toSettlement before removing it. The static isPause flag set by setPause is
 * shared with MyGamePause, which reads it so it does not pause twice.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * Subclasses supply toSettlement, the step run once this screen has animated out.
 */
public abstract class MyFail extends MyGroup {
	public static int deathTime;// 死亡次数+进入死亡页次数
	private int buttonName;
	private MyImage failpar;
	/**
	 * Current drawn width of the bar in pixels; it starts at the image width and drops by 0.4
	 * every frame.
	 */
	private float failparLength;
	private boolean isFreeBirth;
	private int titileName;
	private int titleNum;
	boolean dutiaojieshu;
	boolean touchBuy;
	private String diamond;
	public static boolean isPause;// 游戏是否已暂停

	/**
	 * Static so MyGamePause can reuse it; it pauses only the three gameplay layers and leaves the
	 * ui layer, where these screens are added, as it is.
	 */
	public static void setPause() {
		GStage.getLayer(GLayer.bottom).setPause(true);
		GStage.getLayer(GLayer.map).setPause(true);
		GStage.getLayer(GLayer.sprite).setPause(true);
		isPause = true;
	}

	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.GameRelive;

		// 初始化死亡页面
		setPause();
		GSound.playSound(13);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage failparBG = new MyImage(506, 326, 350, 0);// 血量框背景

		Label liangyuan = new Label("仅需2.00元", new Label.LabelStyle(MyAssets.font,
				new Color(new Color(Color.WHITE))));
		liangyuan.setFontScale(1.9f);
		liangyuan.setPosition(312, 393);

		// ------------------------子菜单
		failpar = new MyImage(505, 330, 354, 0);
		// The bar gets its countdown only when revival is not free; failparLength must be seeded
		// from the width before the first frame shrinks it.
		if (!isFreeBirth) {
			failpar.addAction(failparAction());
			failparLength = failpar.getWidth();
		}

		GNumSprite titleNumSprite = new GNumSprite(425, titleNum, 0, (byte) 0);
		titleNumSprite.setPosition(578 - 2, 73);
		MyAssets.font.setUseIntegerPositions(true); // 防模糊
		MyImage title_ = new MyImage(titileName, 500, 35, 0);
		MyImgButton button_reBirth = new MyImgButton(buttonName, 286 + 123,
				340, "reBirth", 4);
		MyImgButton X = new MyImgButton(31, 749 - 1, 56 - 1, "X", 0);

		// ---------------------------

		X.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				changeFail();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Created hidden; its handler leads to the same changeFail exit as an emptied bar.
		X.setVisible(false);
		button_reBirth.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				// Only a free revival does anything here: it resumes all layers, revives the
				// current role, grants item 4, resets indexRankRun and drops this screen;
				// otherwise the touch is consumed with no effect.
				if (isFreeBirth) {
					MyUItools.setALLRun();
					MyRank.reBirth(MyGamePlayData.role_playId);
					MyRank.gameItem.eatItem_rush(4); // 免费复活
					MyGamePlayData.indexRankRun = 0;
					remove();
					MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
					return true;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});
		addActor(mengban);
		addActor(button_reBirth);
		addActor(X);
		if (!isFreeBirth) {
			addActor(failparBG);
			addActor(failpar);
		}
		addActor(title_);
		// A zero titleNum leaves the number sprite off the title.
		if (titleNum != 0) {
			addActor(titleNumSprite);
		}
		// Added to the ui layer, which setPause leaves untouched, so the bar's action keeps
		// ticking while play is frozen.
		GStage.addToLayer(GLayer.ui, this);
		// -----------------------------------------
	}

	// 进度条走完时的处理
	private void addReviveGift2() {
		// Cases 0 to 5 all end in changeFail; any other isCaseA value leaves the screen in place.
		dutiaojieshu = true;
		switch (MyGamePlayData.isCaseA) {
		case 0:
		case 4:
			changeFail();
			break;
		case 1:
		case 2:
		case 3:
		case 5:
			changeFail();
			break;
		}
	}

	private void addJifei2() {
	}

	// 死亡时进度条
	private Action failparAction() {
		return Actions.forever(Actions.run(new Runnable() {

			@Override
			public void run() {
				// Shrinks by 0.4 px per frame, so a 200 px bar empties after 500 frames, about 8
				// seconds at 60 fps.
				failparLength -= 2.0f / 5;

				// clear() strips the forever action from failpar, so addReviveGift2 fires once
				// instead of on every following frame.
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					addReviveGift2();
				}

				// Clips the bar to failparLength, using region 505's x and its y minus the bar
				// height as the origin, so the visible part shortens without resizing the image.
				failpar.setClipArea(MyAssetsTools.getRegion(505).getRegionX(),
						MyAssetsTools.getRegion(505).getRegionY()
								- failpar.getHeight(), failparLength,
						failpar.getHeight());
			}
		}));
	}

	/**
	 * Plays a 0.3-second shrink, fade and rotate, then in one step resumes all layers, calls
	 * toSettlement and removes and clears this group; settlement runs while the group is still
	 * attached.
	 */
	public void changeFail() {
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyUItools.setALLRun();
				toSettlement();
				remove();
				clear();
				return true;
			}
		});

		Action scaleTo = Actions.parallel(Actions.scaleTo(0, 0f, 0.3f),
				Actions.alpha(0, 0.3f), Actions.rotateTo(0f, 0.3f));
		Action removeBg = Actions.sequence(scaleTo, remove);
		addAction(removeBg);

	}

	@Override
	public void exit() {

	}

	/**
	 * Called from changeFail's closing step, after all layers have been resumed.
	 */
	public abstract void toSettlement();
}
