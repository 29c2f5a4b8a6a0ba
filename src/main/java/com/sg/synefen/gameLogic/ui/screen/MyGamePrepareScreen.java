/*
 * Builds the pre-game screen. init fills one shared static group with a background image, a
 * prepare dialog from the dialog factory and a menu bar, then puts the group on the map layer. It
 * also records the screen on the navigation stack and may start a tutorial step. Touches anywhere
 * in the group are routed by actor name in MyInputListener, which opens other screens or starts a
 * level through toRank. A back request slides the dialog up and then returns to the screen now on
 * top of the stack.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyIndiana;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog1;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 游戏准备界面:
 */
public class MyGamePrepareScreen extends GScreen implements MyScreen {
	/**
	 * Shared static root for this screen; each init replaces it, and dispose detaches and empties
	 * it. exitAction finds children by the names "gamePrepareDialog" and "menuBar", so those names
	 * must stay set.
	 */
	public static Group group;

	@Override
	public void init() {
		// Reset so the first back request after entering this screen is honored.
		backNum = 0;
		group = new Group();
		// One listener on the root receives touches that bubble up from every child, so all
		// buttons are told apart by name in MyInputListener.
		group.addListener(new MyInputListener());

		// 背景图:
		initBackGround();
		// 对话框:
		initDialog();
		// 菜单:
		initMenuBar();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyGamePrepare;
		// Pushes this screen's ID only when it is not already on top, so re-entering does not
		// stack duplicates; get(size - 1) requires the list to be non-empty.
		if (MyUITools.list_screen
				.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// 新手引导
		if (!MyData.teach.isPlayGame()) {// 第一次引导(开始游戏)
			MyData.teach.teach(582, 422);
		} else if (!MyData.teach.isXslb()) {// 第二次引导(新手礼包)
			MyData.teach.teach(579, 360);
		} else if (!MyData.teach.isPlayFisrtRank()) {// 第三次引导(开始游戏)
			MyData.teach.teach(670, 358);
		}
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(
				PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		// Named so exitAction can look the menu bar up and run its exit animation.
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		// The result is cast, so the factory must return a MyGamePrepareDialog for this ID or a
		// ClassCastException follows.
		MyGamePrepareDialog gamePrepareDialog = (MyGamePrepareDialog) MyDialogFactory
				.getInstance().getDialog(14);
		gamePrepareDialog.setName("gamePrepareDialog");
		group.addActor(gamePrepareDialog);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Slides the prepare dialog up by 480 over 0.3 seconds with a pow5In ease, then runs
	 * givenAction. When givenAction is null, a default action switches to nextScreen instead. The
	 * menu bar runs its own exit animation at the same time.
	 */
	public void exitAction(GScreen nextScreen, GSimpleAction givenAction) {
		final GSimpleAction turnAction = givenAction;
		final GScreen nextGScreen = nextScreen;
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (turnAction == null) {
			action_turn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};
		} else {
			action_turn = turnAction;
		}

		// sequence makes the follow-up action run only after the slide ends, so the screen switch
		// never cuts the animation short.
		group.findActor("gamePrepareDialog")
				.addAction(Actions.sequence(action, action_turn));

		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	/**
	 * Frees loaded role spine assets before the level loads. One power is spent only once the
	 * first tutorial step is done.
	 */
	private void toRank() {
		unload();
		if (MyData.teach.isPlayGame())
			MyData.gameData.addPowers(-1);
		setScreen(new MyloadingScreen());
	}

	/**
	 * Shows a confirm dialog whose toRank continues to the level and whose toPay sends a message.
	 * It then saves the flag to record slot 0, so later gift cancels skip this dialog.
	 */
	private void addCRJJ() {
		GameSpecial.isCRJJ = true;
		group.addActor(new MySureDialog1() {

			@Override
			public void toRank() {
				MyGamePrepareScreen.this.toRank();
			}

			@Override
			public void toPay() {
				// With isAddLB set and isCaseA non-zero, giftType 0, 1 or 2 sends message 13, 14
				// or 15, and any other giftType sends nothing; otherwise message 3 is sent.
				if (GameSpecial.isAddLB && MySwitch.isCaseA != 0) {
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(13);
						break;
					case 1:
						GMessage.send(14);
						break;
					case 2:
						GMessage.send(15);
						break;
					default:
						break;
					}
				} else {
					GMessage.send(3);
				}
			}
		});
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
	}

	private void unload() {
		for (int i = 0; i < MyUITools.roleInset.length; i++) {
			// Each role's loaded state is checked through its spine JSON path, so roles that were
			// never loaded are skipped.
			if (GAssetsManager.isLoaded(GRes.getSpinePath(MyUITools.roleInset[i])
					+ ".json")) {
				GAssetsManager.unloadSpine(MyUITools.roleInset[i]);
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// backNum stops a repeated back request from popping the screen stack twice; it resets to
		// 0 in init.
		if (backNum < 1) {
			// Pops this screen so the new top is the target; the goBack action reads that top only
			// after the slide finishes.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyGamePrepareScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true only for pointer 0 makes libGDX deliver the matching touchUp only for
			// that pointer.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			String actorName = tempActor.getName();
			// Targets without a name are ignored, so only named actors act as buttons.
			if (actorName == null || pointer > 1) {
				return;
			}
			System.out.println(actorName);

			if (actorName.equals("back")) {
				exitAction(false);
			} else if (actorName.equals("start")) {// 开始游戏:
				// With power below 1 a hint is shown and the level does not start. Example: power
				// 0 shows the hint; power 1 passes, and toRank may then lower it to 0.
				if (MyData.gameData.getPower() < 1) {
					MyHit.hint("体力不足", Color.WHITE, 75);
					GSound.playSound(84);
					return;
				}
				// With isCaseA non-zero and either generalModeRankID above 2 (for example 3) or
				// inferno mode, a gift popup comes first. Its success and failure callbacks both
				// clear isIndiana and start the level, so the level starts either way.
				if (MySwitch.isCaseA != 0
						&& (MyGamePlayData.generalModeRankID > 2 ||
						MyGamePlayData.modeType == MyConstant.ModeType.inferno)) {
					MyIndiana.isIndiana = true;
					MyGift g = new MyGift() {
						@Override
						public void sendSuccess() {
							MyIndiana.isIndiana = false;
							MyGamePrepareScreen.this.toRank();
						}

						@Override
						public void sendFail() {
							MyIndiana.isIndiana = false;
							MyGamePrepareScreen.this.toRank();
						}
					};
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(g.getGift(MyGift.gift.czlb));
				} else {
					MyGamePrepareScreen.this.toRank();
				}
			} else if (actorName.equals("power")) {// 体力
				// The shop screen reads positionID: 3 for power, 1 for gold, 2 for diamond and 0
				// for the shop button.
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			} else if (actorName.equals("gold")) {// 金币
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			} else if (actorName.equals("diamond")) {// 钻石
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			} else if (actorName.equals("shop")) {// 商店
				GSound.playSound(84);
				MyShopDialog.positionID = 0;
				setScreen(new MyShopScreen());
			} else if (actorName.equals("mission")) {// 任务
				setScreen(new MyTaskScreen());
			} else if (actorName.equals("role")) {// 角色
				GSound.playSound(84);
				setScreen(new MyRoleScreen());
			} else if (actorName.equals("pet")) {// 宠物
				GSound.playSound(84);
				setScreen(new MyPetScreen());
			} else if (actorName.equals("mount")) {// 坐骑
				GSound.playSound(84);
				setScreen(new MyMountScreen());
			} else if (actorName.equals("treasure")) {// 宝物
				GSound.playSound(84);
				setScreen(new MyTreasureScreen());
			} else if (actorName.equals("magic")) {// 魔法
				GSound.playSound(84);
				setScreen(new MyMagicScreen());
			} else if (actorName.equals("giftCancel")
					|| actorName.equals("giftX")) {
				// The first gift cancel shows the confirm dialog; once the saved flag is set,
				// cancelling goes straight to the level.
				if (!MyData.gameData.isCRJJ()) {
					addCRJJ();
				} else {
					toRank();
				}
			}

			super.touchUp(event, x, y, pointer, button);
		}
	}
}
