/*
 * Shows the selected role's quality badge, name, heart count and level, then drops the panel in
 * from below with a bounce. init reads the selected role id, then builds the images in a fixed
 * order, because the name is placed relative to the quality badge and the hearts relative to the
 * name. The images are built only when screenId is 0, the field's default unless setScreenId runs
 * before init.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 角色属性
 */
public class MyCharacterStatus extends MyGroup {
	/**
	 * Only screenId is read in this class: a value other than 0 skips every image and label.
	 */
	private int screenId, qualityId, nameId, backgroundId,roleLev;//界面、品质、名字
	private int roleID;// 角色ID
	private int heartNums,roleLevel;// 属性
	private MyCharacter character;
	private MyImage image_heart,image_roleQuality,image_roleName;

	@Override
	public void init() {
		roleID=MyData.gameData.getRoleSelectId();
		character=MyCharacter.roleData.get(roleID);
		// 添加背景
		initBackground();
		// 添加角色品质
		initRoleQuality();
		// 添加角色名字
		initRoleName();
		// 初始化心数量
		initHeart();
		// 初始化角色等级
		initRoleLevel();

		// 界面弹入
		setY(-480);
		// The panel starts at y -480 and moves up by 480 over 0.6 seconds, ending at y 0.
		addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
	}

	@Override
	public void exit() {
	}

	// 界面
	public void setScreenId(int screenId) {
		this.screenId = screenId;
	}

	// 品质
	public void setQualityId(int qualityId) {
		this.qualityId = qualityId;
	}

	// 角色名字
	public void setNameId(int nameId) {
		this.nameId = nameId;
	}

	// 计算血量
	public void setHeartNums(MyCharacter character) {
		// Hearts are the base HP plus the number of level thresholds the role has reached; for
		// example, a base of 3 with thresholds {5, 10, 20} at level 12 gives 3 + 2 = 5.
		heartNums = character.getHpMin();
		int temp = 0;
		int[] hpAdds = character.getHpLevAdd();
		for (int i = 0; i < hpAdds.length; i++) {
			if (character.getLev() >= hpAdds[i]) {
				temp++;
			}
		}
		heartNums += temp;
	}

	// 添加背景
	private void initBackground() {
		MyImage image_background = null;
		if (screenId == 0) {
			int backgroundId = this.backgroundId;
			image_background = new MyImage(
					MyAssetsTools.getRegion(595), 450, 85, 4);
			addActor(image_background);
		}
	}
	//获取进阶状态
	private int getRoleLev(){
		// The role's advance stage is stored in roleLev and used as the index into
		// MyUITools.roleLev for the quality badge image.
		return roleLev=MyData.gameData.getRoleAdvance()[roleID];
	}

	// 角色品质
	private void initRoleQuality() {
		if (screenId == 0) {
			int qualityId = this.qualityId;
			image_roleQuality = new MyImage(
					MyAssetsTools.getRegion(MyUITools.roleLev[getRoleLev()]), 326, 90, 4);	
			addActor(image_roleQuality);
		}
	}

	// 角色名字
	private void initRoleName() {
		if (screenId == 0) {
			int nameId = this.nameId;
			// The name image's x is the badge's x plus half the badge width plus half the name
			// region's width.
			image_roleName = new MyImage(
					MyAssetsTools.getRegion(MyUITools.roleName[roleID]),
					image_roleQuality.getX() + image_roleQuality.getWidth() / 2
							+ MyAssetsTools
									.getRegion(MyUITools.roleName[roleID])
									.getRegionWidth()/ 2, 85, 4);
			addActor(image_roleName);
		}
	}

	// 心心,先计算,再添加
	private void initHeart() {
		// The heart count is computed on every call, even when screenId stops the images from
		// being drawn.
		setHeartNums(character);
		if (screenId == 0) {
			int heartNums = this.heartNums;
			// Hearts are spaced 28 px apart, starting half the name width to the right of the
			// name's x.
			for (int i = 0; i < this.heartNums; i++) {
				image_heart = new MyImage(
						MyAssetsTools.getRegion(157),
						image_roleName.getX()
								+ image_roleName.getWidth()/ 2
								+ i * 28, 90, 4);
				addActor(image_heart);
			}
		}
	}

	// 角色等级
	private void initRoleLevel() {
		roleLevel=character.getLev();
		Label label_level;
		if (screenId == 0) {
			label_level = new Label("等级： " + roleLevel + "级", 
					new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
			label_level.setPosition(410, 117);
			addActor(label_level);
		}
		
	}
}
