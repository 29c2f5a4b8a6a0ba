/*
 * Builds and shows a modal dialog with the details of one treasure item, then closes it when its
 * confirm or cancel button is touched. Callers must store the item's ID in the static magicID
 * through setMagicID before init, because init calls getGroup, which reads that ID. getGroup lays
 * a full-screen mask behind a content group, fills the group with the frame, the buttons and,
 * through getMagic, the item's image, level, name, skill lines and role note. It then pops the
 * group in from scale zero. The inner listener plays a sound on either button, shrinks the group
 * and frees the dialog once the shrink ends.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 秘宝弹框
 */
public class MyTreasureInfoDialog extends MyGroup implements MyDialog {

	
	/**
	 * Holds all dialog content except the mask, so the open and close scale animations move only
	 * this group.
	 */
	private Group group;
	/**
	 * Static and shared by every instance; getGroup reads it, so it must be set before init.
	 */
	public static int magicID; //秘宝ID
	private String magicName; //秘宝图片
	private int magicLevel; //秘宝等级
	private int roleBelong; //秘宝所属角色
	private int[] magicSkills; //秘宝技能
	
	
	//set magicID
	public static void setMagicID(int magicID) {
		MyTreasureInfoDialog.magicID = magicID;
	}


	@Override
	public void init() {
		this.me = this;
		group = new Group();
		// getGroup builds all actors and adds the mask to this dialog each time it runs, so it is
		// meant to be called once per dialog.
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		
		// The mask covers the full 848x480 screen and is added to the dialog itself rather than to
		// the group, so it stays visible while the content scales.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		//弹框背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
		//秘宝信息
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(258), 424, 95, 4);
		//秘宝图片背景
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(251), 320, 220, 4);
		//分割线
		MyImage image_point = new MyImage(MyAssetsTools.getRegion(266),460 , 200, 4); 
		//秘宝信息
		Label label_treasuretitle = new Label(MyUITools.treasureTitle, new LabelStyle(MyAssets.font, MyUITools.color_text));
		label_treasuretitle.setFontScale(1.1f);
		label_treasuretitle.setPosition(475, 190);
		//确认按钮
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(43), 424,345, "sure", 4);
		//取消按钮
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645,110, "cancel", 4);


		this.addActor(mengban);
		
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(image_frame);
		group.addActor(image_point);
		group.addActor(label_treasuretitle);
		
		// The item's actors are added after the static frame and before the buttons, so the
		// buttons are drawn above them.
		getMagic(magicID);
		
		group.addActor(button_cancel);
		group.addActor(button_sure);
		
		// The origin 424,240 is the centre of the 848x480 screen, so the content grows from the
		// middle to full size over 0.3 seconds.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
		return group;
	}
	
	//获取秘宝信息
	public void getMagic(int magicID) {
		// The ID must be a key in MyMagic.magicData.
		MyMagic tempMagic = MyMagic.magicData.get(magicID);
		//秘宝图片显示
		magicName = tempMagic.getImgName() + ".png";
		MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magicName), 317, 220, 4);
		
		//秘宝等级显示
		float x = 0;
		// Each level from 0 to 2 picks a badge region and an x position; for example, level 1
		// gives region 256 at x 340. Any other level keeps the previous region value and leaves x
		// at 0.
		switch(tempMagic.getLevel()) {
			case 0: magicLevel = 255; x = 350 ;break;
			case 1: magicLevel = 256; x = 340 ;break;
			case 2: magicLevel = 257; x = 335 ;break;
		}
		MyImage image_level = new MyImage(MyAssetsTools.getRegion(magicLevel), x, 255, 4);
		image_level.setOrigin(image_level.getWidth() / 2, image_level.getHeight() / 2);
		image_level.setScale(0.7f);
		
		//秘宝所属（放ID速查表在MyUITools里）
		switch(tempMagic.getBelongRoleID()) {
			case -1: roleBelong = -1; break;
			case 0: roleBelong = 0; break;
			case 1 : roleBelong = 1; break;
			case 2 : roleBelong =  2; break;
			case 3 : roleBelong =  3; break;
			case 4 : roleBelong =  4; break;
		}
		
		
		//秘宝名称
		Label label_treasureName = new Label(tempMagic.getName(), new LabelStyle(MyAssets.font, MyUITools.color_text1));
		label_treasureName.setFontScale(1.2f);
		label_treasureName.setPosition(475, 160);
		
		//秘宝技能列表
		magicSkills = tempMagic.getSkill();
		// Each skill ID is looked up in MyData.roleSkillData and shown as a wrapped label 195
		// wide, with rows 25 apart, so the third skill (i=2) sits at y 275.
		for (int i=0;i<magicSkills.length;++i) {
			Label label = new Label(MyData.roleSkillData.get(Integer.valueOf(magicSkills[i])).getInfo(), new LabelStyle(MyAssets.font, MyUITools.color_text));
			label.setWrap(true);
			label.setAlignment(10);
			label.setWidth(195);
			label.setPosition(475, 225 + 25*i);
			
			group.addActor(label);
		}
		
		group.addActor(image_magic);
		//秘宝专属
		if (roleBelong != -1) {
			MyImage image_role = new MyImage(MyAssetsTools.getRegion(MyUITools.roleBelong[roleBelong]), 367, 178, 4);
			group.addActor(image_role);
			
			MyImage image_point = new MyImage(MyAssetsTools.getRegion(266),460 , 290, 4); 
			group.addActor(image_point);

			String name = null;
			switch (roleBelong) {
			case 0: name = "七娃";break;
			case 1 : name = "蝎子大王"; break;
			case 2 : name =  "金蛇夫人"; break;
			case 3 : name =  "葫芦金刚"; break;
			case 4 : name =  "蝴蝶妹妹"; break;
			}
			Label label_belong = new Label("专属人物: " + name, new LabelStyle(MyAssets.font, MyUITools.color_text));
			label_belong.setPosition(475, 280);
			group.addActor(label_belong);
			
			Label label_describ = new Label("秘宝属性翻倍", new LabelStyle(MyAssets.font, MyUITools.color_text));
			label_describ.setPosition(475, 302);
			group.addActor(label_describ);
		}
		
		group.addActor(image_level);
		group.addActor(label_treasureName);

	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
		// Returning true only for pointer 0 claims that touch, so touchUp is delivered only for
		// the first finger.
		if (pointer == 0) {
			return true;
		}
		return false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the actor that was hit; the buttons are told apart by the names "sure"
			// and "cancel" given when they were created.
			Actor tempActor = event.getTarget(); 
			String index = tempActor.getName();
			
			if (index == null || pointer > 1)
				return;
			System.out.println(index);
			boolean isSure = false;
			if (index.equals("sure")) {
				isSure = true;
			} else if (index.equals("cancel")) {
				isSure = false;
			} else {
				return;
			}
			if (isSure) {
				GSound.playSound(84);
			} else {
				GSound.playSound(85);
			}
			Action scaleAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
			GSimpleAction freeAction = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyTreasureInfoDialog.this.free();
					return true;
				}
			};
			// Because the sequence runs in order, free runs only after the 0.3-second shrink has
			// finished.
			group.addAction(Actions.sequence(scaleAction, freeAction));
		}
	}


}
