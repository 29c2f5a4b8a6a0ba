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
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 设置: music, sound, fluency (流畅, fewer particles), on-screen buttons and the operation layout
 * (简单/灵活). Every change is saved to record slot 0 at once.
 */
public class MySettingDialog extends MyGroup implements MyDialog {
	/**
	 * The order is fixed. Index i is both the actor name suffix "set"+i and the case in toggle.
	 * Entries 0 to 3 are on/off; entry 4 is the operation layout.
	 */
	private static final String[] NAMES = { "音乐", "音效", "流畅模式", "显示按键", "操作" };
	private Group group;
	private Label[] values;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		group.setScale(0);
		// Centre of the 848x480 screen (848/2, 480/2).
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
		addActor(mengban);
		group.addActor(new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4));
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		values = new Label[NAMES.length];
		for (int i = 0; i < NAMES.length; i++) {
			Label name = new Label(NAMES[i], style);
			// Rows are 45 px apart from y 120, so row 4 sits at 300.
			name.setPosition(280, 120 + i * 45);
			name.setName("set" + i);
			values[i] = new Label("", style);
			values[i].setPosition(480, 120 + i * 45);
			// The value label has the same name as the caption, so touching either one toggles the
			// row.
			values[i].setName("set" + i);
			group.addActor(name);
			group.addActor(values[i]);
		}
		// refresh writes into values, so it must run after the loop has filled the array.
		refresh();
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "cancel", 4));
		return group;
	}

	private void refresh() {
		MyGameData d = MyData.gameData;
		// Same order as NAMES. values[4] is set separately because it shows 灵活/简单 instead of
		// on/off.
		boolean[] on = { d.isMusic(), d.isSound(), d.isFluency(), d.isShowButton() };
		for (int i = 0; i < on.length; i++) {
			values[i].setText(on[i] ? "开" : "关");
			// pack resizes the label to its new text, so its size follows the shorter or longer
			// word.
			values[i].pack();
		}
		values[4].setText(d.isOperation() ? "灵活" : "简单");
		values[4].pack();
	}

	/** Flips setting i and saves slot 0. */
	void toggle(int i) {
		MyGameData d = MyData.gameData;
		switch (i) {
		case 0:
			d.setMusic(!d.isMusic());
			// Music starts or pauses immediately instead of waiting for the next launch.
			if (d.isMusic()) {
				GSound.playMusic(true);
			} else {
				GSound.pauseMusic();
			}
			break;
		case 1:
			d.setSound(!d.isSound());
			break;
		case 2:
			d.setFluency(!d.isFluency());
			break;
		case 3:
			d.setShowButton(!d.isShowButton());
			break;
		case 4:
			d.setOperation(!d.isOperation());
			break;
		}
		// Slot 0 is written on every call, even for an index outside 0..4. The labels are redrawn
		// after the write.
		GRecord.writeRecord(0, MyData.gameData);
		refresh();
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
			if (index.startsWith("set")) {
				// substring(3) strips "set". The names come only from the loop in getGroup, so the
				// number is 0..4.
				toggle(Integer.parseInt(index.substring(3)));
				GSound.playSound(84);
			} else if (index.equals("cancel")) {
				Action action1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction action2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MySettingDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action1, action2));
				GSound.playSound(85);
			}
		}
	}
}
