/*
 * Pops up the icon and description of the role skill chosen through the static skillID, over a
 * dimming rectangle. setSkillID must run before init, because getGroup reads skillID through
 * getSkill while it builds the panel. The panel grows from zero scale to full size on opening.
 * Pressing sure or cancel shrinks it back and frees the dialog once the shrink ends.
 */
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
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/*******************************************************************************
 * 技能信息
 */
public class MySkillInfoDialog extends MyGroup implements MyDialog {

	private Group group;

	/**
	 * Index into MyData.roleSkillData, shared by every instance and read only while the panel is
	 * built.
	 */
	public static int skillID;

	public static void setSkillID(int type) {
		skillID = type;
	}

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		// The listener sits on the dialog itself, so taps on any child, the dimming rectangle
		// included, reach it.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		// Covers the full 848 by 480 area; it is added to the dialog, not to group, so it stays
		// full size while the panel scales.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setOrigin(424, 240);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(258), 424, 95, 4);
		MyImage image_point = new MyImage(MyAssetsTools.getRegion(266), 430, 185, 4);
		Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		Label label_treasuretitle = new Label("技能属性", labelStyle);
		label_treasuretitle.setFontScale(1.1f);
		label_treasuretitle.setPosition(440, 175);
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(43), 424, 345, "sure", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "cancel", 4);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_point);
		group.addActor(label_treasuretitle);
		// Adds the skill icon and text midway through the build, so the buttons added after it
		// draw on top.
		getSkill(skillID);
		group.addActor(button_cancel);
		group.addActor(button_sure);
		// 展开动画
		group.setScale(0);
		// Scaling pivots on 424, 240, the centre of the 848 by 480 area, so the panel grows out of
		// the middle.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}

	/**
	 * Looks up the skill entry by the same id three times: for the log, for the icon region named
	 * by its image name plus .png, and for the description text.
	 */
	public void getSkill(int skillID) {
		System.out.println(skillID + "skillid" + MyData.roleSkillData.get(skillID).getImgName() + ".png========"
				+ MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);

		MyImage image_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID).getImgName() + ".png"), 310,
				215, 4);
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(MyAssets.font, MyUITools.color_text3);
		Label label_skill = new Label(MyData.roleSkillData.get(skillID).getInfo(), labelStyle1);
		// 左上对齐
		label_skill.setAlignment(10);
		// Wrapping at a width of 180 breaks long descriptions into lines instead of letting them
		// run past the panel.
		label_skill.setWrap(true);
		label_skill.setWidth(180);
		label_skill.setPosition(440, 210);
		group.addActor(image_skill);
		group.addActor(label_skill);

	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				boolean isSure = false;
				if (index.equals("sure")) {
					isSure = true;
					// Shrinks the panel, then the one-shot action frees the dialog; act returns
					// true after its first step, so free runs once.
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					if (isSure) {
						GSound.playSound(84);
					} else {
						GSound.playSound(85);
					}
					
				}else if(index.equals("cancel")){
					// Cancel closes the same way as sure. isSure is still false here, so the other
					// sound plays.
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					if (isSure) {
						GSound.playSound(84);
					} else {
						GSound.playSound(85);
					}
				}
				
			}
		}
	}

}
