/*
 * Pauses play and shows a pause menu with three buttons over a dimming mask, and adds itself to
 * the stage's ui layer. init does nothing while MyFail.isPause is already set, so a repeated
 * request builds no second menu. Resume frees the menu and sets play back to running.
 * Return-to-main opens a prompt inside the menu.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPauseDialog extends MyGroup implements MyDialog {
	private Group group;

	@Override
	public void init() {
		if (!MyFail.isPause) {
			MyFail.setPause();
			group = new Group();

			addActor(getGroup());

			addListener(new MyInputListener());

			// This dialog adds itself to the ui layer, whereas the notice dialogs' init leaves
			// that to the caller.
			GStage.addToLayer(GLayer.ui, this);
		}
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

 
		MyImage image_background = new MyImage(MyAssetsTools.getRegion( 472), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion( 486), 424, 95, 4);

		MyImgButton button_chaozhilb = new MyImgButton(MyAssetsTools.getRegion( 65), 424, 175, "chaozhilb", 4);
		
		
		MyImgButton button_resumeGame = new MyImgButton(MyAssetsTools.getRegion( 66), 424, 245, "resumeGame",	4);
		MyImgButton button_returnMain = new MyImgButton(MyAssetsTools.getRegion( 67), 424, 315, "returnMain", 4);

		// Here the mask sits inside group with the rest of the menu.
		group.addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_chaozhilb);
		group.addActor(button_resumeGame);
		group.addActor(button_returnMain);

		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is accepted, so only the first finger's release reaches touchUp.
			return (pointer == 0);
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null) {
				return;
			}

			if (pointer > 1) {
				return;
			}
			System.out.println(tempActor.getName());
			if (index.equals("chaozhilb")) {
				
				
			} else if (index.equals("resumeGame")) {
				// Frees the menu first, then sets the play status to ST_RUN and calls
				// MyUItools.setALLRun.
				free();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
			} else if (index.equals("returnMain")) {
				// Assigned before the prompt is created; because the field is static, it is shared
				// by every MyPromptDialog.
				MyPromptDialog.text = MyUITools.gameReturnMain;
				MyPromptDialog myprompt = new MyPromptDialog();
				group.addActor(myprompt);
			} else if (index.equals("yes")) {
				
			}
		}
	}
}
