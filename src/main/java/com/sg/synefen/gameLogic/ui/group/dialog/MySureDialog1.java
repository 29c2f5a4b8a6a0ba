/*
 * Shows a one-time offer notice with yes, no and close buttons over a dimming rectangle. getGroup
 * fixes the message text and picks the yes button image from MySwitch.isCaseA. Any button closes
 * the dialog at once through free. Yes then calls toPay, and the other two buttons call toRank.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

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
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/*******************************************************************************
 * 礼包提示
 */
public class MySureDialog1 extends MyGroup implements MyDialog {

	private Group group;
	private Label label_text;
	public static String text;
	public static boolean isMapClock;
	public static int lbid, rankId, starNum;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// 展开动画
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(473), 424, 95, 4);
		MySureDialog1.text = "该礼包超值优惠,只此一次.";
		Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		label_text = new Label(text, labelStyle);
		label_text.setWrap(true);
		label_text.setPosition(424 - label_text.getWidth() / 2, 195);
		label_text.setWidth(355);
		// No sits on the left at 325 and yes on the right at 540, the reverse of the purchase
		// dialog's layout.
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(87), 325, 330, "sureno", 4);
		MyImgButton button_yes;
		// An isCaseA of 1 or 3 selects one yes image and any other value the other. The button is
		// named sureyes either way, so the listener treats both alike.
		if(MySwitch.isCaseA==1||MySwitch.isCaseA==3){
			button_yes = new MyImgButton(MyAssetsTools.getRegion(86), 540, 330, "sureyes", 4);
		}else{
			button_yes = new MyImgButton(MyAssetsTools.getRegion(88), 540, 330, "sureyes", 4);
		}
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "surecancel", 4);
		button_cancel.setPosition(645, 110);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);

		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claims touches from every pointer, unlike the other dialogs, though touchUp still
			// ignores pointers above 1.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("sureyes")) {
					// free runs before the hook, so toPay and toRank execute after the dialog has
					// left the stage.
					free();
					toPay();
				} else if (index.equals("sureno") || index.equals("surecancel")) {
					free();
					toRank();
				}

			}
		}
	}
	
	/**
	 * Called after no or close, once the dialog is already detached, so work added here must not
	 * rely on it being on stage.
	 */
	public void toRank(){

	}
	
	public void toPay(){

	}
	
	@Override
	public void free() {
		remove();
		clear();
	}
}
