/*
 * Shows three equip slots for the magic chosen in MyData.gameData.getMagicSelect(), where -1 marks
 * an empty slot, and lets the player unequip each one. init creates group and fills it through
 * getGroup. getGroup creates effect first because initButton and the treasure particle add to it,
 * and it adds effect last so particles draw above everything. Each slot's controls and card are
 * named with the slot index. The listener uses those names to flip a slot to empty, clear it in
 * the game data and save the record.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicDialog extends MyGroup implements MyDialog {

	/**
	 * group_button holds the per-slot labels, hit areas and remove buttons. group_magic holds the
	 * per-slot magic cards. The remove handler looks up children in both.
	 */
	private Group group, group_button, group_magic;

	private GEffectGroup effect;

	public MyMagicDialog() {

	}

	public void init() {

		group = new Group();

		addActor(getGroup());

		addListener(new MyInputListener());

		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	public void exit() {

	}

	public Group getGroup() {
		effect = new GEffectGroup();

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(248), 424, 260, 4);

		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(41), 424, 430, "treasure", 4);
		MyImgButton button_book = new MyImgButton(MyAssetsTools.getRegion(264), 780, 135, "book", 4);

		group.addActor(image_background);

		for (int i = 0; i < 3; i++) {
			// A frame is added only for filled slots. A remove button is visible only then too, so
			// the handler's "frame" lookup has a match.
			if (MyData.gameData.getMagicSelect()[i] != -1) {
				MyImage image_frame = new MyImage(MyAssetsTools.getRegion(261), i * 245 + 185, 358, 4);
				image_frame.setName("frame" + i);

				group.addActor(image_frame);
			}
		}

		// The treasure button and its particle appear only when both flags are set. The same test
		// is repeated below for the particle.
		if (MySwitch.isCaseA != 0 && GameSpecial.is360) {
			group.addActor(button_treasure);
		}
		group.addActor(button_book);

		initButton();
		getMagic();

		if (MySwitch.isCaseA != 0 && GameSpecial.is360) {
			MyParticleTools.getUIp(8).create(button_treasure.getX(), button_treasure.getY(), effect);
		}

		group.addActor(effect);

		return group;
	}

	public void getMagic() {
		int[] magics = MyData.gameData.getMagicSelect();

		group_magic = new Group();
		for (int i = 0; i < 3; i++) {
			if (magics[i] != -1) {
				// The selected value is used directly as an index into the magicData list.
				MyMagic magic = MyMagic.magicData.get(magics[i]);

				Group tempGroup = new Group();
				// Named "magic"+i so the remove handler can hide this card.
				tempGroup.setName("magic" + i);

				MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), i * 242 + 184, 222,
						4);

				MyImage image_magic1 = new MyImage(MyAssetsTools.getRegion(262), i * 240 + 184, 220, 4);
				image_magic1.setName("whiteFrame" + i);

				MyImage image_lev = new MyImage(MyAssetsTools.getRegion(MyUITools.magicLev[magic.getLevel()]), i * 242 + 185,
						260, 4);
				image_lev.setOrigin(image_lev.getWidth() / 2, image_lev.getHeight() / 2);
				image_lev.setScale(0.7f);

				Label label_name = new Label(magic.getName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text5));
				label_name.setFontScale(0.9f);
				// Shifts the label left by half its width scaled by 0.9, so the name sits around x
				// = 185 + i*242.
				label_name.setPosition(185 - 0.9f * label_name.getWidth() / 2 + i * 242, 330);

				tempGroup.addActor(image_magic);
				tempGroup.addActor(image_magic1);
				tempGroup.addActor(image_lev);

				if (magic.getBelongRoleID() != -1) {
					MyImage image_belongRole = new MyImage(MyAssetsTools.getRegion(MyUITools.roleBelong[magic.getBelongRoleID()]),
							i * 242 + 225, 185, 4);
					tempGroup.addActor(image_belongRole);
				}

				tempGroup.addActor(label_name);

				// Up to two skill descriptions are shown. Each skill entry is turned into an
				// Integer key for roleSkillData, and the second line is placed 15 below the first.
				if (magic.getSkill().length > 0) {
					Label label_describle = new Label(MyData.roleSkillData.get(Integer.valueOf(magic.getSkill()[0])).getInfo(),
							new Label.LabelStyle(MyAssets.font, MyUITools.color_text6));
					label_describle.setFontScale(0.7f);
					label_describle.setPosition(185 - 0.7f * label_describle.getWidth() / 2 + i * 242, 350);

					tempGroup.addActor(label_describle);
				}

				if (magic.getSkill().length > 1) {
					Label label_describle = new Label(MyData.roleSkillData.get(Integer.valueOf(magic.getSkill()[1])).getInfo(),
							new Label.LabelStyle(MyAssets.font, MyUITools.color_text6));
					label_describle.setFontScale(0.7f);
					label_describle.setPosition(185 - 0.7f * label_describle.getWidth() / 2 + i * 242, 365);

					tempGroup.addActor(label_describle);
				}

				group_magic.addActor(tempGroup);
			}
		}

		group.addActor(group_magic);
	}

	private void initButton() {
		int[] magics = MyData.gameData.getMagicSelect();
		MyData.gameData.getMagicSelect();

		group_button = new Group();
		for (int i = 0; i < 3; i++) {
			// The equip label shows only for empty slots and the remove button only for filled
			// ones. The remove handler flips both.
			Label label_equip = new Label("点击装备", new Label.LabelStyle(MyAssets.font, MyUITools.color_triangle));
			label_equip.setName("label" + i);
			label_equip.setPosition(i * 242 + 145, 215);

			// An invisible 100x80 hit area named "equip"+i, which the remove handler makes
			// visible.
			Actor actor = new Actor();
			actor.setName("equip" + i);
			actor.setWidth(100);
			actor.setHeight(80);
			actor.setPosition(i * 242 + 140, 180);

			MyImgButton button_remove = new MyImgButton(MyAssetsTools.getRegion(39), i * 242 + 185, 295, "remove" + i,
					4);

			if (magics[i] == -1) {
				label_equip.setVisible(true);
				button_remove.setVisible(false);
			} else {
				label_equip.setVisible(false);
				button_remove.setVisible(true);
			}

			group_button.addActor(label_equip);
			group_button.addActor(actor);
			group_button.addActor(button_remove);

			// A particle is created for every slot, filled or empty.
			MyParticleTools.getUIp(26).create(i * 242 + 180, 220, effect);
		}

		group.addActor(group_button);
	}

	class MyInputListener extends InputListener {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			if (pointer == 0) {
				return true;
			}

			return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();

			String index = tempActor.getName();

			// Any named target with pointer 0 or 1 is handled. Unnamed actors are ignored.
			if (index != null && pointer <= 1) {
				System.out.println(index);

				if (index.equals("remove0") || index.equals("remove1") || index.equals("remove2")) {
					// 移除装备中魔法

					GSound.playSound(85);

					// "remove" has six characters, so index 6 is the slot digit: "remove2" gives
					// '2'. That digit is used as a name suffix and is also parsed as the array
					// index.
					char temp = index.charAt(6);

					group_button.findActor("label" + temp).setVisible(true);
					group_magic.findActor("magic" + temp).setVisible(false);
					group_button.findActor("remove" + temp).setVisible(false);
					group_button.findActor("equip" + temp).setVisible(true);
					group.findActor("frame" + temp).setVisible(false);

					// Clears the slot in the live game data and saves it right away through record
					// slot 0.
					MyData.gameData.getMagicSelect()[Integer.parseInt(temp + "")] = -1;
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		}
	}
}
