/*
 * Shows the daily sign-in popup for the reward of the current day, held in the static day, and
 * grants that reward as soon as init runs. init builds the visuals through getGroup, which creates
 * the particle layer first so initButton and initFrame can spawn effects into it. addGift then
 * adds the reward and stores its label in text. The static isSignin is true while the popup is up.
 * Tapping the get button removes the popup, plays a sound, shows a hint built from text and clears
 * isSignin.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

/*******************************************************************************
 * 
 * 描述：签到
 */
public class MySignInDialog extends MyGroup implements MyDialog {
	
	/**
	 * Holds every actor of the popup and carries the touch listener; init creates it before
	 * getGroup fills it.
	 */
	private Group group;
	/** 当前签到天数 */
	public static int day;
	/**
	 * Reward label set by addGift and shown in the hint on claim; it stays unset when day is
	 * outside 0 to 8.
	 */
	private String text;
	public static boolean isSignin;
	/**
	 * Particle layer shared by initButton and initFrame; it is added to group last so its effects
	 * draw above the panel.
	 */
	private GEffectGroup effect;

	@Override
	public void init() {
		group = new Group();
		group.addListener(new MyInputListener());
		addActor(getGroup());
		// The reward is granted here, before any tap, so the get button only confirms it and
		// closes the popup.
		addGift();
		// Sets the daily flag only once and passes MyData.teach to GRecord.writeRecord with id 3,
		// so later opens skip the save.
		if(!MyData.teach.isShowDaliy()){
			MyData.teach.setShowDaliy(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		isSignin = true;
	}
	
	@Override
	public Group getGroup() {
		// Must be created before initButton and initFrame run, because both spawn particles into
		// it.
		effect = new GEffectGroup();
		// 遮罩
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		// Touchable, so taps on the dimmed area hit this image instead of actors behind the popup.
		image_background.setTouchable(Touchable.enabled);
		// 框
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(549), 424, 230, 4);
		// 关闭
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "cancel", 4);
		button_cancel.setPosition(750, 70);
		group.addActor(image_background);
		group.addActor(image_panelBackground);
		initButton();
		initFrame();
		group.addActor(effect);
		return group;
	}
	
	private void initButton(){
		Group group_button = new Group();
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(54), 420, 405, "signGet", 4);
		MyParticleTools.getUIp(8).create(button_get.getX(), button_get.getY(), effect);
		group_button.addActor(button_get);
		group.addActor(group_button);
	}
	
	/**
	 * Places the highlight frame over today's reward cell, with days 0 to 4 in the upper row and 5
	 * to 8 in the lower row, 130 apart. Day 2 gives x = 2*130+145 = 405 and y = 173. Day 6 gives x
	 * = (6-5)*130+212 = 342 and y = 301. Any other day leaves both at 0.
	 */
	private void initFrame(){
		Group group_frame = new Group();
		float x =0,y = 0;
		switch(MySignInDialog.day){
			case 0:case 1:case 2:case 3:case 4:
				x = MySignInDialog.day*130+145;
				y = 173;
				break;
			case 5:case 6:case 7:case 8:
				x = (MySignInDialog.day-5)*130+212;
				y = 301;
				break;
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(550), x, y, 4);
		group_frame.addActor(image_frame);
		MyParticleTools.getUIp(50).create(image_frame.getX(), image_frame.getY(), effect);
		group.addActor(group_frame);
	}
	
	/**
	 * Grants the reward for day and sets text. A day outside 0 to 8 matches no case, so nothing is
	 * granted. For day 1, owning pet 18 only changes the message, so that pet is never added
	 * twice.
	 */
	private void addGift(){
		switch (day){
			case 0:
				MyData.gameData.addGolds(1000);
				text = "金币X1000";
				break;
			case 1:
				if(MyData.gameData.getPetHave().contains(18)){
					text = "您已拥有该宠物";
				}else{
					text = "新宠物夜枭";
					MyData.gameData.addPets(18);
				}
				break;
			case 2:
				MyData.gameData.addDiamonds(20);
				text = "钻石X20";
				break;
			case 3:
				MyData.gameData.addItemShields(3);
				text = "护盾X3";
				break;
			case 4:
				MyData.gameData.addGolds(2000);
				text = "金币X2000";
				break;
			case 5:
				MyData.gameData.addDiamonds(30);
				text = "钻石X30";
				break;
			case 6:
				MyData.gameData.addGolds(3000);
				text = "金币X3000";
				break;
			case 7:
				MyData.gameData.addItemRelays(3);
				text = "生命接力X3";
				break;
			case 8:
				MyData.gameData.addDiamonds(40);
				text = "钻石X40";
				break;
		}
	}
	
	@Override
	public void exit() {

	}
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer claims the touch, so touchUp is delivered only for that
			// pointer.
			if(pointer ==0){
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if(index.equals("signGet")){
					// Detaches the popup and clears it, then reports the reward that init already
					// granted.
					remove();
					clear();
					GSound.playSound(27);
					MyHit.hint("恭喜您获得"+text, Color.WHITE, 25);
					MySignInDialog.isSignin = false;
				}
			}
		}
	}
	
}
