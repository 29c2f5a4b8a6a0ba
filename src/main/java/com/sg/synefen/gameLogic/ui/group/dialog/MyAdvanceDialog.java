/*
 * Shows the advancement dialog for the role chosen by MyRoleDiaog.roleID, whose advance level runs
 * from 0 to 3. getGroup builds the backdrop and calls initLeft, which draws the portrait with star
 * and level markers up to the current advance, and initRight, which draws skill text, the next
 * cost and the upgrade button, then scales the panel in. One listener on the dialog handles every
 * release by the target actor's name. "cancel" scales the panel out and frees it. "advanceUpgrade"
 * checks the gold and stone costs, applies the advance, rebuilds both sides, refreshes MyRoleDiaog
 * and saves. costGold, costSone and roleAdvance are set by initRight and read by the listener, so
 * initRight must run before an upgrade tap is handled.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog{
	private Group group;
	private Group group_left,group_right;
	/**
	 * The overlay is static, so every dialog instance shares one sprite; getGroup reshapes it and
	 * adds it to the current dialog, and scene2d's addActor takes it out of any earlier parent.
	 */
	private static GShapeSprite mengban=new GShapeSprite();
	
	private int costGold,costSone,	roleAdvance;
	
	@Override
	public void init() {
		group=new Group();
		addActor(getGroup());
		// Attached to the dialog itself, this listener receives touches that bubble up from every
		// child and sorts them by actor name in touchUp.
		addListener(new MyInputListener());
	}
	
	@Override
	public void exit() {
		
	}
	
	@Override
	public Group getGroup(){
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(272),424,260,4);
		MyImage image_background1=new MyImage(MyAssetsTools.getRegion(273),260,280,4);
		MyImage image_background2=new MyImage(MyAssetsTools.getRegion(268),400,277,4);
		MyImage image_background3=new MyImage(MyAssetsTools.getRegion(271),424,73,4);
		MyImage image_background4=new MyImage(MyAssetsTools.getRegion(270),604,252.5f,4);
		
		MyImgButton button_cancel=new MyImgButton(MyAssetsTools.getRegion(33),765,75,"cancel",4);
		
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_background1);
		group.addActor(image_background2);
		group.addActor(image_background3);
		group.addActor(image_background4);
		group.addActor(button_cancel);
		
		initLeft();
		initRight();
		
		// The panel starts at scale 0 around the screen centre (424,240) and swings out to full
		// size over 0.3 s.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut));
		
		return group;
	}
	
	private void initLeft(){
		// An upgrade calls initLeft again, so the existing group is detached and emptied and then
		// re-added at the end with fresh content.
		if (group_left==null) {
			group_left=new Group();
		}else {
			group_left.remove();
			group_left.clear();
		}
		SpineActor spine_role;
		spine_role=new SpineActor(MyUITools.roleInset[MyRoleDiaog.roleID]);
		spine_role.setPosition(255, 270);
		// The portrait is drawn at 40% brightness on each colour channel.
		spine_role.setColor(0.4f, 0.4f, 0.4f,1);
		group_left.addActor(spine_role);
		
		MyImage image_star=new MyImage(MyAssetsTools.getRegion(169),255,270,4);
		group_left.addActor(image_star);
		
		MyImage image_lev0=new MyImage(MyAssetsTools.getRegion(170),130,370,4);
		group_left.addActor(image_lev0);
		// Each advance level adds one star piece and one level marker, so advance 2 shows the
		// first two pairs.
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=1) {
			MyImage image_star0=new MyImage(MyAssetsTools.getRegion(176),162,293,4);
			MyImage image_lev1=new MyImage(MyAssetsTools.getRegion(171),200,250,4);
			group_left.addActor(image_star0);
			group_left.addActor(image_lev1);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=2) {
			MyImage image_star1=new MyImage(MyAssetsTools.getRegion(175),272,240,4);
			MyImage image_lev2=new MyImage(MyAssetsTools.getRegion(172),343,307,4);
			group_left.addActor(image_star1);
			group_left.addActor(image_lev2);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]>=3) {
			MyImage image_star2=new MyImage(MyAssetsTools.getRegion(177),355,234,4);
			MyImage image_lev3=new MyImage(MyAssetsTools.getRegion(174),380,170,4);
			group_left.addActor(image_star2);
			group_left.addActor(image_lev3);
		}
		
		
		group.addActor(group_left);
	}
	
	private void initRight(){
		if (group_right==null) {
			group_right=new Group();
		}else {
			group_right.remove();
			group_right.clear();
		}
		// Shows the next level's image while advance is below 3 and stays on the last one at 3:
		// advance 1 gives roleLev[2], and advance 3 gives roleLev[3].
		TextureRegion roleLevRegion=MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]+(MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]<3?1:0)]);
		MyImage image_lev=new MyImage(roleLevRegion,510,140,4);
		TextureRegion roleNameRegion=MyAssetsTools.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
		// The name is placed to the right of the level image, offset by half the level image's
		// width, half the width of region 107 and a 10 px gap.
		MyImage image_roleName=new MyImage(roleNameRegion,510+image_lev.getWidth()/2+MyAssetsTools.getRegion(107).getRegionWidth()/2+10,140,4);
		
		
		int skillID = 0;
		int infoID = 0;
		int infoID1 = 0;
		
		
		// Advance 0 reads skill1, advance 1 reads skill2, and advances 2 and 3 read skill3;
		// entries 0 and 1 are the two attribute text ids. The skill-id index is 2 plus the capped
		// level, plus 0 for role 0, 1 for roles 1 and 2, and 2 for roles 3 and 4. For example,
		// advance 1 for role 3 reads skill2[5]. Other role ids leave skillID at 0.
		switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]) {
		case 0:
			infoID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
			infoID1=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[2];
				break;
			case 1:case 2:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[3];
				break;
			case 3:case 4:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[4];
				break;
			}
			break;
		case 1:
			infoID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
			infoID1=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[3];
				break;
			case 1:case 2:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[4];
				break;
			case 3:case 4:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[5];
				break;
			}
			break;
		case 2:case 3:
			infoID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
			infoID1=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[4];
				break;
			case 1:case 2:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[5];
				break;
			case 3:case 4:
				skillID=MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[6];
				break;
			}
			break;

		default:
			break;
		}
		
		System.out.println(skillID+"skillid"+MyData.roleSkillData.get(skillID).getImgName()+".png========"+MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]);
		
		
		
		TextureRegion skillRegion=MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID).getImgName()+".png");
		MyImage image_skill=new MyImage(skillRegion,535,245,4);
		// The name "imageSkill" lets the upgrade branch find this image to place its particle
		// effect.
		image_skill.setName("imageSkill");
		
		
		TextureRegion upgradeRegion=MyAssetsTools.getRegion(84);
		MyImgButton button_upgrade=new MyImgButton(upgradeRegion,628,425,"advanceUpgrade",4);
		
		
		Label label_skill=new Label(MyData.roleSkillData.get(skillID).getInfo(),new Label.LabelStyle(MyAssets.font,MyUITools.color_text3));
		label_skill.setWrap(true);
		// In libGDX's Align, 10 is top (2) plus left (8), so wrapped skill text is anchored
		// top-left inside the 185 px width.
		label_skill.setAlignment(10);
		label_skill.setWidth(185);
		label_skill.setFontScale(0.9f);
		label_skill.setPosition(590, 210);
				
		
		Label label_attribute=new Label(MyData.roleSkillData.get(infoID).getInfo()+"\r\n"+MyData.roleSkillData.get(infoID1).getInfo(),new Label.LabelStyle(MyAssets.font,MyUITools.color_text3));
		label_attribute.setFontScale(0.9f);
		label_attribute.setPosition(590, 315);
		
		roleAdvance=MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		// advance costs are stored as stone/gold pairs per level
		int[] tempAcvance=MyCharacter.roleData.get(MyRoleDiaog.roleID).getAdvance();
		// The level is capped at 2, so advance 1 reads stone from [2] and gold from [3], and
		// advance 3 reuses the pair at [4] and [5].
		costSone=tempAcvance[(roleAdvance>2?2:roleAdvance)*2];
		costGold=tempAcvance[(roleAdvance>2?2:roleAdvance)*2+1];
		
		Label label_costStone=new Label(costSone+"",new Label.LabelStyle(MyAssets.font,Color.WHITE));
		label_costStone.setFontScale(0.8f);
		label_costStone.setPosition(580, 367);
		
		Label label_costGold=new Label(costGold+"",new Label.LabelStyle(MyAssets.font,Color.WHITE));
		label_costGold.setFontScale(0.8f);
		label_costGold.setPosition(685, 367);
		
		
		group_right.addActor(image_lev);
		group_right.addActor(image_roleName);
		group_right.addActor(image_skill);
		group_right.addActor(label_skill);
		group_right.addActor(label_attribute);
		
		// At advance 3 the upgrade button, its particle and the cost labels are not added, so
		// "advanceUpgrade" cannot be tapped.
		if (roleAdvance!=3) {
			group_right.addActor(button_upgrade);
			
			MyParticleTools.getUIp(40).create(button_upgrade.getX(), button_upgrade.getY(), group_right);
			
			group_right.addActor(label_costGold);
			group_right.addActor(label_costStone);
		}
		
		
		
		group.addActor(group_right);
	}
	
	class MyInputListener extends InputListener{
		/**
		 * Particle positions for advance levels 1, 2 and 3, indexed by advance minus 1 after an
		 * upgrade.
		 */
		float[][] position={{200,265},{343,322},{380,185}};
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer starts a touch, so releases from other fingers are not
			// delivered here.
			if (pointer==0) {
				return true;
			}
			return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor temp_actor=event.getTarget();
			String temp_name=temp_actor.getName();
			// Unnamed targets, such as the background images, end the handling.
			if(temp_name==null|| pointer>1)return;
			System.out.println(temp_actor.getName());
			if(temp_name.equals("cancel")){
				Action scaleAction=Actions.scaleTo(0, 0,0.3f,Interpolation.swingIn);
				// Because of the sequence, free runs only after the scale-out has finished.
				GSimpleAction cancelAction=new GSimpleAction(){
					@Override
					public boolean act(float delta) {
						MyAdvanceDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleAction,cancelAction));
				GSound.playSound(85);
			}else if (temp_name.equals("advanceUpgrade")) {
				
				// Gold is checked before stone, so when both are short only the gold hint shows.
				// When MySwitch.isCaseA is non-zero, a gift pack is pushed to the top layer, with
				// isCZorHH set to 1 for gold or 2 for stone.
				if (costGold>MyData.gameData.getGold()) {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75);
					if (MySwitch.isCaseA!=0) {
						GameSpecial.isCZorHH = 1;
						GameSpecial.isShowNewLB = true;
						GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
					}
					GSound.playSound(84);
				}else if (costSone>MyData.gameData.getRoleFrag()) {
					MyHit.hint("精魄不足", new Color(Color.WHITE), 75);
					if (MySwitch.isCaseA!=0) {
						GameSpecial.isCZorHH = 2;
						GameSpecial.isShowNewLB = true;
						GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
					}
					GSound.playSound(84);
				}else {
					// The level and the charges change only below 3, but the rebuild and save
					// below run either way.
					if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]<3) {
						MyData.gameData.addRoleAdvances(MyRoleDiaog.roleID);
						MyData.gameData.addGolds(-costGold);
						MyData.gameData.addRoleFrags(-costSone);
						GSound.playSound(42);
						
					}
					// Rebuilding recomputes costs from the new level before the next tap, and the
					// static MyRoleDiaog calls keep the role screen in step with it.
					initLeft();
					initRight();
					MyRoleDiaog.initShape();
					MyRoleDiaog.setHeartNums(MyCharacter.roleData.get(MyRoleDiaog.roleID));
					MyRoleDiaog.initRoleStatus();
					MyRoleDiaog.initSkills();
					GRecord.writeRecord(0, MyData.gameData);
					GEffectGroup effectUpgrade=new GEffectGroup();
					// findActor searches the dialog's groups recursively for the skill image just
					// rebuilt in group_right.
					MyParticleTools.getUIp(31).create(group.findActor("imageSkill").getX(), group.findActor("imageSkill").getY(), effectUpgrade);
					group_right.addActor(effectUpgrade);
					
					// After an advance the level is between 1 and 3, so it indexes position[0] to
					// position[2]; advance 2, for example, plays at (343,322).
					MyParticleTools.getUIp(32).create(position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][0], position[MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]-1][1], group_right);
				}
				
			}
				
		}
	}

}
