/*
 * Builds the pre-run dialog for endless mode and handles its item shop. init slides the dialog in
 * from above and calls getGroup, which draws the backgrounds, ranking and best score, then builds
 * the item panel, the role preview, the side buttons, the start button and any wish already drawn.
 * One listener on the whole dialog handles touch-up on every child and dispatches by the actor's
 * name. Purchases take gold from MyData.gameData, and act copies the item counts into the static
 * labels every frame. The drawn wish id is kept in MyGamePlayData.endLessWishId, so it is shown
 * again when the dialog is rebuilt.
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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPropDialog extends MyGroup implements MyDialog
{	
	/**
	 * Texture region ids for the item icons, one per panel row in order; row i of initPanel's
	 * first loop uses props[i - 2].
	 */
	private static int[] props = new int[]
		{0xe0,0xe1,0xde,0xdd,0xdf};
	
	/**
	 * Gold prices shown for panel rows 2–6. touchUp deducts the same amounts as literals, so a
	 * price changed here must also change in the matching button branch.
	 */
	private static int[] propsPrice = new int[]
		{400,3000,200,800,500};
	 
	private static String[] propsDesc = new String[]
		{"神圣之光带来好运","死亡后生命接力继续向前","开局极速飞行400米","保护主角,吸收一次伤害","死亡后靠毅力飞行一段距离"};
	
	private static Label label_prop1;
	private static Label label_prop2;
	private static Label label_prop3;
	private static Label label_prop4;
	private static Label label_prop5;
	/**
	 * The array is built from fields that are still null, so it starts with five nulls. initPanel
	 * fills it, and because it is static, act always refreshes the labels from the most recent
	 * panel.
	 */
	private static Label[] labels = new Label[]
		{label_prop1,label_prop2,label_prop3,label_prop4,label_prop5};
	/**
	 * group is the dialog's content root; group_openWish holds the frame, name and icon of the
	 * drawn wish and is rebuilt by addStartButton.
	 */
	private Group group,group_openWish;
	private int ranking, score;
	private MyImage image_addIcon;
	private Label label_addition;
	private MyOpenWish.WishData wishChall;
	private byte wishChallId;
	/**
	 * Particle container shared by the panel rows and by touchUp, which adds a burst at the bought
	 * row.
	 */
	private GEffectGroup effect;
	
	@Override
	public void init() 
	{
		me=this;
		group=new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		// The dialog starts 480 units up and the content moves down by the same amount, so it
		// settles at y 0 after 0.3 s; pow5In starts slowly and speeds up at the end.
		this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f,Interpolation.pow5In));
	}

	@Override
	public void exit()
	{
	}

	@Override
	public Group getGroup() 
	{
		// Values are read when the dialog is built and are not refreshed afterwards.
		ranking = MyGamePlayData.endlessRanking;
		score = MyData.gameData.getMaxScore();
		
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(272), 424, 260, 4); 
		MyImage image_background1=new MyImage(MyAssetsTools.getRegion(247), 200, 265, 4); 
		MyImage image_background2=new MyImage(MyAssetsTools.getRegion(246), 200, 440, 4); 
		MyImage image_background3=new MyImage(MyAssetsTools.getRegion(268), 345, 280, 4); 
		MyImage image_background4=new MyImage(MyAssetsTools.getRegion(278), 442, 280, 4); 
		
		MyImage image_title=new MyImage(MyAssetsTools.getRegion(234), 424,75,4);
		
		GNumSprite num_ranking=new GNumSprite(MyAssetsTools.getRegion(435), ranking, "", -4, 4);
		num_ranking.setPosition(155, 439);
		GNumSprite num_score=new GNumSprite(MyAssetsTools.getRegion(435), score, "", -4, 4);
		num_score.setPosition(280, 438);
		
		// Add order is draw order: later backgrounds cover earlier ones, and the title goes on top
		// of the numbers.
		group.addActor(image_background);
		group.addActor(image_background3);
		group.addActor(image_background4);
		group.addActor(image_background1);
		group.addActor(image_background2);
		
		group.addActor(num_ranking);
		group.addActor(num_score);
		
		group.addActor(image_title);
		
		// initOpenWish writes into group_openWish, so addStartButton must run before addOpenWish.
		initPanel();
		initRole();
		initButton();
		addStartButton();
		addOpenWish();
		return group;
	}

	private void initButton()
	{
		Group group_button=new Group();
		MyImage image_rope=new MyImage(MyAssetsTools.getRegion(209), 805,110, 4);
		MyImage image_rope1=new MyImage(MyAssetsTools.getRegion(209), 805,190, 4);
	
			MyImgButton button_treasure=new MyImgButton(MyAssetsTools.getRegion(210), 810,145, "treasure", 4);
			MyImgButton button_shop=new MyImgButton(MyAssetsTools.getRegion(211), 810,225, "shop", 4);
			MyImgButton button_mount=new MyImgButton(MyAssetsTools.getRegion(36), 487,362, "mount", 4);
			MyImgButton button_role=new MyImgButton(MyAssetsTools.getRegion(37), 580,362, "role", 4);
			MyImgButton button_pet=new MyImgButton(MyAssetsTools.getRegion(38), 673,362, "pet", 4);
			
			MyImage image_addition=new MyImage(MyAssetsTools.getRegion(214), 580, 315, 4);	
			// Shows the gold and score bonuses for the current role's level, truncated to int,
			// e.g. 12.8 is shown as 12.
			Label label_goldAdd =new Label(""+(int)MyUITools.getGold(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]),
					new LabelStyle(MyAssets.font,MyUITools.color_number));
			label_goldAdd.setPosition(532, 305);
			Label label_scoreAdd =new Label(""+(int)MyUITools.getScore(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID]),
					new LabelStyle(MyAssets.font,MyUITools.color_number));
			label_scoreAdd.setPosition(632, 305);
			
			group_button.addActor(image_rope);
			group_button.addActor(image_rope1);
		// Without braces only the treasure button depends on this condition; the shop, mount, role
		// and pet buttons and the bonus display are always added.
		if(MySwitch.isCaseA!=0 && GameSpecial.is360)
			group_button.addActor(button_treasure);
			group_button.addActor(button_shop);
			group_button.addActor(button_mount);
			group_button.addActor(button_role);
			group_button.addActor(button_pet);
			group_button.addActor(image_addition);
			group_button.addActor(label_goldAdd);
			group_button.addActor(label_scoreAdd);
			
			group.addActor(group_button);
	}

	private void addStartButton()
	{
		
		// A wish container from an earlier build is detached and emptied before it is replaced.
		if(group_openWish!=null)
		{
			group_openWish.remove();
			group_openWish.clear();
		}		
		group_openWish = new Group();
		
		// Added before the start button so the wish display draws underneath it.
		group.addActor(group_openWish);
		MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(35), 580,430, "start", 4);
		group.addActor(button_start);
		GEffectGroup effectStart=new GEffectGroup();
		MyParticleTools.getUIp(8).create(button_start.getX(), button_start.getY(),effectStart);		
		group.addActor(effectStart);
	}
	
	private void addOpenWish()
	{
		// -1 means no wish has been drawn; any other id is shown again when the dialog is rebuilt.
		if(MyGamePlayData.endLessWishId != -1)
		{
			initOpenWish(MyGamePlayData.endLessWishId);
		}
	}

	/**
	 * 初始化开局许愿
	 */
	private void initOpenWish(byte id)
	{
		// Stored globally so addOpenWish can restore the wish on the next build.
		MyGamePlayData.endLessWishId = id;
		
		// Drops the previous wish's actors so a new draw replaces it instead of stacking.
		group_openWish.clear();
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(233), 725, 435, 4);
		wishChall = MyOpenWish.openWish.get(id);
		
		// The name label is only created when the id is found in MyOpenWish.openWish.
		if(wishChall != null)
		{
			label_addition = new Label(wishChall.getName(),new LabelStyle(MyAssets.font,Color.WHITE));
			label_addition.setFontScale(0.7f);
			label_addition.setPosition(680, 425);
		}	

		image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 800, 435, 4);
		if(id!=-1){			
			group_openWish.addActor(image_frame);
			group_openWish.addActor(label_addition);
			group_openWish.addActor(image_addIcon);
		}
	}

	// Weighted table: ids listed more often are drawn more often
	private byte getOpenWishID()
	{
		// The table has 61 entries: 20 appears six times and 8 twice, so with an even pick over
		// the indices 20 comes up three times as often as 8.
		byte[] luckId = {23,23,22,22,21,21,21,21,20,20,20,20,20,20,5,6,7,8,18,18,
			18,18,15,14,14,13,13,13,13,12,12,11,11,11,11,10,10,9,9,8,7,6,4,5,3,3,3,3,2,2,2,1,1,1,0,0,0,0,
			16,26,26};
		
		// The result is also kept in wishChallId.
		wishChallId  = luckId[GTools.getRandom(0, luckId.length-1)];
		
		return wishChallId;
	}
	
	private float getOffx()
	{
		float offx = 0;
		// Horizontal nudge of the role preview for each role id, with separate values for the
		// dressed and plain looks; other ids give 0.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offx = 15;
			else
				offx = 15;
			break;
		case 1:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offx = 15;
			else
				offx = 10;
			break;
		case 2:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offx = 10;
			else
				offx = 25;
			break;
		case 3:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offx = 25;
			else
				offx = 0;
			break;
		case 4:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offx = 10;
			else
				offx = 25;			
			break;
		}
		
		return offx;
	}
	
	private float getOffy()
	{
		float offy = 0;
		// Vertical counterpart of getOffx; for example role 1 dressed moves up by 95, while role 1
		// plain moves down by 40.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offy = -10;
			else
				offy = 0;
			break;
		case 1:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offy = 95;
			else
				offy = -40;
			break;
		case 2:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offy = -10;
			else
				offy = -20;
			break;
		case 3:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offy = 100;
			else
				offy = -5;	
			break;
		case 4:
			if(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()])
				offy = -30;
			else
				offy = -30;
			break;
		}
		
		return offy;
	}
	
	private void initRole()
	{
		Group group_role=new Group();
		
		// -1 means no mount is selected, so no mount is drawn.
		if(MyData.gameData.getMountSelectId()!=-1)
		{
			String mountPath = MyUITools.mountInset[MyData.gameData.getMountSelectId()];
			
			SpineActor spine_mount = new SpineActor(mountPath);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(480, 235);
			spine_mount.setAnimation(0, "animation", true);
			group_role.addActor(spine_mount);
		}
		
		String[] roleInset = MyUITools.roleInset;
		
		// dressed variants follow the five plain roles
		String rolePath = roleInset[MyData.gameData.getRoleSelectId()
		                            +(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 5 : 0)];
		// Example: role 2 dressed uses roleInset[7], role 2 plain uses roleInset[2].
		SpineActor spine_role = new SpineActor(rolePath);
		spine_role.setPosition(570 + getOffx(), 250 + getOffy());
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0, "animation", true);
		group_role.addActor(spine_role);
		
		if(MyData.gameData.getPetSelectId() != -1)
		{
			// Six pet ids share one image, e.g. pet id 13 uses petInset[2].
			TextureRegion region = MyAssetsTools.getRegion(MyUITools.petInset[MyData.gameData.getPetSelectId() / 6]);
			MyImage image_pet = new MyImage(region, 670, 280, 4);
			image_pet.setScale(0.8f);
			// After 0.5 s the pet bobs up 5 and back down forever, each step 0.7 s with sine
			// easing and a 0.1 s pause.
			Action action = Actions.sequence(Actions.delay(0.5f),Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, 5,0.7f,Interpolation.sine), Actions.moveBy(0, -5, 0.7f,Interpolation.sine),Actions.delay(0.1f))));
			image_pet.addAction(action);
			
			group_role.addActor(image_pet);
		}
		
		group.addActor(group_role);
	}
	
	private void initPanel()
	{
		Group group_panel=new Group();
		
		effect=new GEffectGroup();
		GClipGroup clip_prop=new GClipGroup();
		MyImage image1=new MyImage(MyAssetsTools.getRegion(215), 200,160, 4);
		image1.setTouchable(Touchable.enabled);
		group_panel.addActor(image1);
		
		MyImage image2=new MyImage(MyAssetsTools.getRegion(216), 195,238, 4);
		image2.setTouchable(Touchable.enabled);
		group_panel.addActor(image2);
		
		MyImage image;
		MyImage image_icon;
		MyImage image_circle;
		GNumSprite number;
		Label label_describle;
		
		// Five item rows, i = 2..6, each indexed with i - 2; row i sits at y = i*80 + 162, so row
		// 2 is at 322.
		for(int i=2; i<7; i++)
		{
			image = new MyImage(MyAssetsTools.getRegion(219), 200,(i)*80+162, 4);
			image.setTouchable(Touchable.enabled);
			image_icon = new MyImage(MyAssetsTools.getRegion(props[i - 2]), 99,image.getY() - 5, 4);	
			image_circle = new MyImage(MyAssetsTools.getRegion(220), 71,(i - 2)* 80+288.5f, 4);		
			number =new GNumSprite(MyAssetsTools.getRegion(436), 200, "", -3, 4);
			number.setPosition(image.getX()+8, image.getY());
			
			// Row 2 is the wish draw and has no stock, so temp stays 0 for it.
			int temp = 0;
			switch(i)
			{
				case 3:
					temp = MyData.gameData.getItem_relay();
					break;
				case 4:
					temp = MyData.gameData.getItem_openfly();
					break;
				case 5:
					temp = MyData.gameData.getItem_shield();
					break;
				case 6:
					temp = MyData.gameData.getItem_deathFly();
					break;
			}
			
			labels[i-2] = new Label(""+temp, new LabelStyle(MyAssets.font,Color.WHITE));
			labels[i-2].setName("num" + i);
			labels[i-2].setFontScale(0.7f);
			labels[i-2].setPosition((image_circle.getX() - (0.7f * labels[i-2].getWidth() / 2)), image_circle.getY() - labels[i-2].getHeight() * 0.7f);
			
			label_describle = new Label(propsDesc[i-2],new LabelStyle(MyAssets.font,MyUITools.color_text));
			label_describle.setFontScale(0.7f);
			label_describle.setPosition(140, image.getY() + 7);
			
			group_panel.addActor(image);
			group_panel.addActor(image_icon);
			// The count circle and label are shown only for rows 3–6; row 2's label is created but
			// not added, and act never updates labels[0].
			if(i>2)
			{
				group_panel.addActor(image_circle);
				group_panel.addActor(labels[i-2]);
			}
			group_panel.addActor(label_describle);
		}
		
		// Seven button rows. Rows 0 and 1 show a money price as text, and rows 2–6 show
		// propsPrice[i - 2] as a number sprite. Buttons are named button0..button6, which touchUp
		// matches.
		for(int i=0; i<7; i++)
		{			
			image = null;
			if(i>1)
			{
				// Price tags use a 78 step while the buttons use 80, e.g. row 2 has its tag at y
				// 314 and its button at 307.
				image = new MyImage(MyAssetsTools.getRegion(218), 182, i*78+158, 4);
				number =new GNumSprite(MyAssetsTools.getRegion(436), propsPrice[i-2], "", -3, 4);
				number.setPosition(image.getX()+8, image.getY());
				
				group_panel.addActor(image);
				group_panel.addActor(number);
			}
			else
			{		
				Label label =new Label((i==0? 25:30)+"元",new LabelStyle(MyAssets.font,Color.BLACK));
				label.setPosition(180, i*78+150);
				group_panel.addActor(label);
			}
					
			MyImgButton button =new MyImgButton(MyAssetsTools.getRegion(34), 285,i*80+147,"button"+i, 4);
			group_panel.addActor(button);
			
			if(i == 0)
				MyParticleTools.getUIp(18).create(button.getX() - 90, button.getY() + 10, effect);
			
			if(i == 1)
				MyParticleTools.getUIp(20).create(button.getX() - 90, button.getY() + 10, effect);
			
			MyParticleTools.getUIp(19).create(button.getX(), button.getY(), effect);
			
			if(i > 1)
			{
				MyParticleTools.getUIp(17).create(99, image.getY() -5, effect);	
				// scene2d's addActor removes an actor from its old parent first, so effect stays a
				// single child and ends up last, drawn over the rows.
				group_panel.addActor(effect);
			}
		}
		
		group_panel.addActor(effect);
		// Makes the panel draggable; the clip group below shows only a 290 by 290 window of it.
		group_panel.addListener(MyUItools.getMoveListener(group_panel,560,290, 5,false));
		clip_prop.addActor(group_panel);
		clip_prop.setClip(55,115,290,290);
		group.addActor(clip_prop);
	}
	
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) 
		{
			// Accepting only the first pointer means touchUp only arrives for that finger.
			if(pointer==0)
			    return true;
			else
				return false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) 
		{
			Actor tempActor=event.getTarget();
			String index=tempActor.getName();
			// Actors without a name are ignored, and names not matched below do nothing in this
			// listener.
			if(index!=null && pointer<=1)
			{
				System.out.println(index);
				if(index.equals("button0"))
				{
					GSound.playSound(84);
					
					// Rows 0 and 1 only play a sound and send a message; the price and stock for
					// these rows are not handled here.
					GMessage.send(3);
				}
				else if(index.equals("button1"))
				{
					 GSound.playSound(84);
					
					GMessage.send(4);
				}
				else if(index.equals("button2"))
				{					
					GSound.playSound(86);    
					// The wish costs 400 gold, matching propsPrice[0]. Gold is deducted before the
					// draw, and the new wish replaces any earlier one.
					if(MyData.gameData.getGold() >= 400){
						MyData.gameData.addGolds(-400);
						initOpenWish(getOpenWishID());						
						
						MyParticleTools.getUIp(17).create(99, tempActor.getY()+10, effect);		
						GSound.playSound(27);
						// wishChall was just set by initOpenWish, so the hint names the wish that
						// was drawn.
						MyHit.hint("恭喜你成功获得"+wishChall.getName(),new Color(Color.WHITE),75);
					}else
					{
						MyHit.hint("金币不足",new Color(Color.WHITE),75);
						// When gold is short and the switch is non-zero, a gift popup is shown on
						// the top layer after the flags are set.
						if(MySwitch.isCaseA!=0){
							GameSpecial.isCZorHH = 1;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
					}

				}
				else if(index.equals("button3"))
				{
					GSound.playSound(86);
					// 3000 gold buys one relay item, matching propsPrice[1]; act shows the new
					// count on the next frame.
					if(MyData.gameData.getGold() >= 3000){
						MyData.gameData.addGolds(-3000);
						MyData.gameData.addItemRelays(1);
						MyParticleTools.getUIp(17).create(99, tempActor.getY()+10, effect);	
						GSound.playSound(27);
						MyHit.hint("恭喜你成功购买生命接力",new Color(Color.WHITE),75);
					}else
					{
						MyHit.hint("金币不足",new Color(Color.WHITE),75);
						if(MySwitch.isCaseA!=0){
							GameSpecial.isCZorHH = 1;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
					}
				}
				else if(index.equals("button4"))
				{
					GSound.playSound(86);
					// 200 gold buys one opening flight, matching propsPrice[2].
					if(MyData.gameData.getGold() >=200){
						MyData.gameData.addGolds(-200);
						MyData.gameData.addItemOpenFlys(1);
						MyParticleTools.getUIp(17).create(99, tempActor.getY()+10, effect);	
						GSound.playSound(27);
						MyHit.hint("恭喜你成功购买开局冲刺",new Color(Color.WHITE),75);
					}else
					{
						MyHit.hint("金币不足",new Color(Color.WHITE),75);
						if(MySwitch.isCaseA!=0){
							GameSpecial.isCZorHH = 1;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
					}
				}
				else if(index.equals("button5"))
				{
					GSound.playSound(86);
					// 800 gold buys one shield, matching propsPrice[3].
					if(MyData.gameData.getGold() >=800){
						MyData.gameData.addGolds(-800);
						MyData.gameData.addItemShields(1);
						MyParticleTools.getUIp(17).create(99, tempActor.getY()+10, effect);	
						GSound.playSound(27);
						MyHit.hint("恭喜你成功购买护盾",new Color(Color.WHITE),75);
					}else
					{
						MyHit.hint("金币不足",new Color(Color.WHITE),75);
						if(MySwitch.isCaseA!=0){
							GameSpecial.isCZorHH = 1;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
					}
				}
				else if(index.equals("button6"))
				{
					GSound.playSound(86);
					// 500 gold buys one death flight, matching propsPrice[4].
					if(MyData.gameData.getGold() >=500){
						MyData.gameData.addGolds(-500);
						MyData.gameData.addItemDeathFlys(1);
						MyParticleTools.getUIp(17).create(99, tempActor.getY()+10, effect);	
						GSound.playSound(27);
						MyHit.hint("恭喜你成功购买终极冲刺",new Color(Color.WHITE),75);
					}else
					{
						MyHit.hint("金币不足",new Color(Color.WHITE),75);
						if(MySwitch.isCaseA!=0){
							GameSpecial.isCZorHH = 1;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
						}
					}
				}
			}
		}	
	}
	
	@Override
	public void act(float delta) 
	{
		// Re-reads the stock counts every frame so purchases show at once; indices 1–4 match rows
		// 3–6.
		labels[1].setText(""+MyData.gameData.getItem_relay());
		labels[2].setText(""+MyData.gameData.getItem_openfly());
		labels[3].setText(""+MyData.gameData.getItem_shield());
		labels[4].setText(""+MyData.gameData.getItem_deathFly());
		super.act(delta);
	}
}
