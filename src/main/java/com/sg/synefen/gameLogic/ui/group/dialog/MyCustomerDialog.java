package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLabelText;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 客服: opens from, and closes back into, the point (originX, originY) of the button that opened it.
 */
public class MyCustomerDialog extends MyGroup implements MyDialog {
	/**
	 * Static, so the opener must set these before init runs; they stay set for later openings.
	 */
	public static float originX, originY;
	private Group group;

	@Override
	public void init() {
		group = new Group();
		// getGroup fills group, so group has to be created on the line above first.
		addActor(getGroup());
		addListener(new MyInputListener());
		// Starting at scale 0 and easing to 1 in 0.3 s makes the dialog grow out of (originX,
		// originY). The origin must be set before the action first acts.
		group.setScale(0);
		group.setOrigin(originX, originY);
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
		// The dimming rectangle is added to this dialog, not to group, so it covers the whole
		// 848x480 screen at once and is not scaled by the open or close animation.
		addActor(mengban);
		group.addActor(new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4));
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		String[] texts = { MyLabelText.customerServiceTitle, MyLabelText.customerServiceTelephone,
				MyLabelText.customerServiceEmail, MyLabelText.customerServiceSms };
		float y = 130;
		// Lines stack upward from y 130, each 12 px above the previous label. For example, a 20 px
		// label at 130 puts the next one at 162.
		for (String text : texts) {
			Label label = new Label(text, style);
			label.setPosition(200, y);
			group.addActor(label);
			y += label.getHeight() + 12;
		}
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "cancel", 4));
		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true only for pointer 0 means this listener gets touchUp only for the
			// first finger.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed targets such as the labels and the background image are ignored.
			if (index == null || pointer > 1) {
				return;
			}
			if (index.equals("cancel")) {
				// Shrinks back to the origin, and only then frees the dialog, because the free
				// sits after the scale in the sequence. act returns true, so it runs once.
				Action action1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction action2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyCustomerDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action1, action2));
				GSound.playSound(85);
			}
		}
	}
}
