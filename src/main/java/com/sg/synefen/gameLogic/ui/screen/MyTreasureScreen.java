/*
 * Builds a treasure-draw screen: a background, a menu bar, two panels that slide in with particle
 * effects, and two buttons that fade in, all under one root group. One listener on that group
 * dispatches taps by the target actor's name. The normal draw costs 30 diamonds, except that it is
 * free while the role-up tutorial is unfinished; the rare draw costs 270. After a draw the data is
 * saved. Leaving slides the panels out and fades the buttons, then runs a transition; back
 * navigation pops this screen's ID from the shared screen list.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.MyTreausureDisplay;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {

	private Group group;

	/**
	 * 界面初始化
	 */
	public void init() {
		// Resetting the counter lets exitAction(boolean) accept one back exit for each init.
		backNum = 0;
		group = new Group();

		// Actors are added back to front, so the buttons added last sit above the panels, the menu
		// bar and the background.
		initBackGround();

		initMenuBar();

		initPanel();

		initButton();

		// A listener on the root receives events that bubble up from any descendant, so this one
		// handler serves every named child.
		group.addListener(new MyInputListener());

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// The ID is pushed only if it is not already on top, so re-entering does not stack
		// duplicates. The list must be non-empty, or get(-1) throws.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		if(!MyData.teach.isRoleUp()){
			MyData.teach.teach(209, 424);
		}
	}

	/**
	 * 加载背景图
	 */
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);

		group.addActor(image_background);
	}

	/**
	 * 加载菜单栏
	 */
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	/**
	 * 加载面板
	 */
	private void initPanel() {
		Group group_panel = new Group();

		GEffectGroup effect = new GEffectGroup();

		// The panels start at x -270 and 1145 and move by +500 and -500, ending at 230 and 645.
		// Their names are looked up later by exitAction.
		MyImage image_treasure = new MyImage(MyAssetsTools.getRegion(551), -270, 265, 4);
		image_treasure.setName("imagetreasure");
		MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(552), 1145, 256, 4);
		image_rareTreasure.setName("imagerareTreasure");

		group_panel.addActor(image_treasure);
		group_panel.addActor(image_rareTreasure);

		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		// The particle is created at the image's pre-move position and given the same move, so it
		// stays aligned with the panel.
		MyParticleTools.getUIp(58).create(image_treasure.getX(), image_treasure.getY(), effect).addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));

		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		MyParticleTools.getUIp(60).create(image_rareTreasure.getX(), image_rareTreasure.getY(), effect).addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));

		group_panel.addActor(effect);

		group.addActor(group_panel);
	}

	/**
	 * 按钮加载
	 */
	private void initButton() {
		Group group_button = new Group();
		group_button.setName("buttonGroup");
		int buttonID = 0;
		// The button texture depends on tutorial state; touchUp swaps it to region 59 after the
		// free tutorial draw.
		if(!MyData.teach.isRoleUp()){
			buttonID=83;
		}else{
			buttonID=59;
		}
		MyImage button_treasure = new MyImage(MyAssetsTools.getRegion(buttonID), 211, 426, "treasure", 4, Touchable.enabled);
		MyImage button_rareTreasure = new MyImage(MyAssetsTools.getRegion(60), 620, 426, "rareTreasure", 4, Touchable.enabled);

		group_button.addActor(button_treasure);
		group_button.addActor(button_rareTreasure);

		// Both buttons start fully transparent and reach alpha 1 over 0.3 s.
		button_rareTreasure.setColor(1, 1, 1, 0);
		button_treasure.setColor(1, 1, 1, 0);
		button_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		button_rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));

		group.addActor(group_button);
	}

	/**
	 * 按钮、面板事件相应类
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			// Only pointer 0 claims the touch, so only the first finger's touch reaches touchUp.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Actors without a name, such as the background, are ignored.
			if (name != null && pointer<=1) {
				System.out.println(name);
				if (name.equals("treasure")) {
					GSound.playSound(84);
					// The price check applies only once the tutorial is done. With 20 diamonds and
					// role-up set, the hint shows; with 20 diamonds and role-up unset, the free
					// draw proceeds.
					if(MyData.gameData.getDiamond() < 30 && MyData.teach.isRoleUp()){//钻石不足
						MyHit.hint("钻石不足", Color.WHITE, 75f);
						// The gift popup opens only when the switch value is non-zero.
						if(MySwitch.isCaseA!=0){//充值
							GameSpecial.isCZorHH=2;
							GameSpecial.isShowNewLB=true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}else{		
						// The tutorial draw swaps the texture and ends the tutorial without
						// deducting diamonds.
						if(!MyData.teach.isRoleUp()){
							MyImage tempButton=(MyImage)tempActor;
							tempButton.setTextureRegion(MyAssetsTools.getRegion(59));
							MyData.teach.removeTeach();
						}else{
							MyData.gameData.addDiamonds(-30);
						}
						// These static flags configure the display and must be set before it is
						// constructed.
						MyTreausureDisplay.isRare = false;
						MyTreausureDisplay.isOneOrTen = true;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);// 开启抽取宝藏
						// Both the game data and the tutorial state are written, because either
						// may have changed in this branch.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}						
				} else if (name.equals("rareTreasure")) {
					GSound.playSound(84);

					// The rare draw has no tutorial exemption; it always needs 270 diamonds.
					if(MyData.gameData.getDiamond() < 270){//钻石不足
						MyHit.hint("钻石不足", Color.WHITE, 75f);
						if(MySwitch.isCaseA!=0){//充值
							GameSpecial.isCZorHH=2;
							GameSpecial.isShowNewLB=true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}else{
						MyData.gameData.addDiamonds(-270);// 减扣
						MyTreausureDisplay.isRare = true;
						MyTreausureDisplay.isOneOrTen = false;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);// 开启抽取宝藏
						GRecord.writeRecord(0, MyData.gameData);
					}
				
				} else if (name.equals("back")) {
					exitAction(true);
				} else if (name.equals("power")) {
					MyShopDialog.positionID = 3;
					setScreen(new MyShopScreen());
				} else if (name.equals("gold")) {
					MyShopDialog.positionID = 1;
					setScreen(new MyShopScreen());
				} else if (name.equals("diamond")) {
					MyShopDialog.positionID = 2;
					setScreen(new MyShopScreen());
				} else if (name.equals("mission")) {					
					setScreen(new MyTaskScreen());
				}
			}
		}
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
	 * When action is null, the default transition switches to nextScreen. The named actors and the
	 * menu bar must exist, or findActor returns null and the calls fail.
	 */
	public void exitAction(final GScreen nextScreen, final GSimpleAction action) {
		Action fadeOut = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (action == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else
			action_turn = action;

		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		// In this sequence the transition runs only after the button group finishes fading out.
		group.findActor("buttonGroup").addAction(Actions.sequence(fadeOut, action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	@Override
	public void initDialog() {	
		
	}
	public void exitAction(boolean isBack) {
		// The transition runs on the first back request or on any non-back call; repeated back
		// taps during the animation are dropped.
		if (backNum < 1 || !isBack) {
			// This screen's own ID is popped first, so the deferred action reads the previous
			// screen as the new top.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			GSimpleAction action = new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyTreasureScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
				
			};
			exitAction(null, action);
			if(isBack)
				backNum++;
		}
	}
}
