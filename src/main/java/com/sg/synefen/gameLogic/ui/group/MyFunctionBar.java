/*
 * Builds the main screen's function bar. It has a left column of image buttons, a right column of
 * looping spine buttons with fixed hit areas, optional extra pack buttons and a start button, and
 * each one slides in from off screen. init calls initButtons to create and animate everything, act
 * keeps three particle effects pinned to the moving buttons they decorate, and exitAction plays
 * the reverse slides. The three lists hold the columns so that entrance and exit can stagger the
 * same buttons by index, and the static button_lb lets changeButton restyle that one button
 * without an instance.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.message.GameSpecial;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup {
	/**
	 * Static so changeButton can reach it; it stays null when the pack feature is off or no case
	 * below creates it.
	 */
	public static MyImgButton button_lb;
	public static SpineActor button_xiangyaolb;
	public static Actor actor_xiangyaolb;
	/**
	 * Filled only when GameSpecial.isAddLB is set; otherwise it stays empty and its loops do
	 * nothing.
	 */
	private ArrayList<MyImgButton> list_addLibao;
	private ArrayList<SpineActor> list_rightButton;
	private ArrayList<MyImgButton> list_leftButton;
	/**
	 * Each particle effect is created once in initButtons and repositioned every frame in act.
	 */
	private GParticleSprite particle_start;
	private GParticleSprite particle_cornucopia;
	private GParticleSprite particle_magic;
	
	@Override
	public void init() {
		initButtons();
	}

	@Override
	public void exit() {}
	

	@Override
	public void act(float delta) {
		// The buttons are still moving and scaling under their actions, so each effect copies its
		// button's current position and x scale; findActor looks the buttons up by the names
		// passed at construction.
		if(particle_cornucopia!=null){
			particle_cornucopia.setPosition(findActor("cornucopia").getX(), findActor("cornucopia").getY());
			particle_cornucopia.setScale(findActor("cornucopia").getScaleX());
		}
		if(particle_magic!=null){
			particle_magic.setPosition(findActor("treasure").getX(), findActor("treasure").getY());
			particle_magic.setScale(findActor("treasure").getScaleX());
		}
		if(particle_start!=null){
			particle_start.setPosition(findActor("startgame").getX(), findActor("startgame").getY());
			particle_start.setScale(findActor("startgame").getScaleX());
		}
		
		super.act(delta);
	}
	
	
	private void initButtons(){
		list_leftButton = new ArrayList<>();
		list_addLibao = new ArrayList<>();
		list_rightButton = new ArrayList<>();
		
		// All left buttons start at x -45 with scale 0, and the loop below moves them 100 right,
		// ending at x 55, while scaling them to 1.
		MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(596), -45f, 107f, "character", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(597), -45f, 190f, "pet", 4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(598), -45f, 270f, "mount", 4);
		
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(599), -45f, 350f, "treasure", 4);
		// One effect group holds the treasure, cornucopia and start particles, and it is added
		// last so they draw above every button.
		GEffectGroup effect = new GEffectGroup();
		particle_magic = MyParticleTools.getUIp(12).create(button_treasure.getX(), button_treasure.getY(), effect);
		MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(600), -45f, 430f, "cornucopia", 4);
		particle_cornucopia = MyParticleTools.getUIp(9).create(button_cornucopia.getX(), button_cornucopia.getY(), effect);
		
		// When created, button_lb is placed first in list_leftButton, so it enters with the
		// shortest duration and every other left button's timing shifts by 0.1 s.
		if(GameSpecial.isShowBaoYue){
			switch (GameSpecial.baoyueType) {
			// Type 0 places the button at x 900 and only when a pack type is already recorded.
			// Types 1 and 2 always create it at the top of the left column, using the claim look
			// when a type is recorded and the type's own look otherwise.
			case 0:
				if(MyData.gameData.getBaoYueLBType()!=-1){
					button_lb = new MyImgButton(MyAssetsTools.getRegion(325), 900f, 280f, "getlb", 4);
					list_leftButton.add(button_lb);
					addActor(button_lb);
				}
				break;
			case 1:
				if (MyData.gameData.getBaoYueLBType()!=-1) {
					button_lb=new MyImgButton(MyAssetsTools.getRegion(325), 35f, 107f, "getlb",4);
				}else {
					button_lb=new MyImgButton(MyAssetsTools.getRegion(320), 35f, 107f, "huangjinlb",4);
				}
				list_leftButton.add(button_lb);
				addActor(button_lb);
				break;
			case 2:
				if (MyData.gameData.getBaoYueLBType()!=-1) {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(325), 35f, 107f, "getlb",4);
				}else {
					button_lb = new MyImgButton(MyAssetsTools.getRegion(321), 35f, 107f, "zuanshilb", 4);
				}
				list_leftButton.add(button_lb);
				addActor(button_lb);
				break;

			default:
				break;
			}
			
		}
		
		
		list_leftButton.add(button_character);
		list_leftButton.add(button_pet);
		list_leftButton.add(button_mount);
		
		
		list_leftButton.add(button_treasure);
		list_leftButton.add(button_cornucopia);

		// Duration grows 0.1 s per index, so the buttons arrive one after another: without
		// button_lb, character takes 0.2 s and cornucopia 0.6 s.
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			button.setOrigin(button.getWidth()/2f, button.getWidth()/2f);
			button.setScale(0f);
			Action action = Actions.moveBy(100f, 0, 0.2f+i*0.1f, Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1f, 1f, 0.2f+i*0.1f, Interpolation.swingOut);
			button.addAction(Actions.parallel(action,action1));
		}
		
		SpineActor button_chaozhilb = new SpineActor("CZLB"); 
		button_chaozhilb.setPosition(900f, 121f);
		button_chaozhilb.setAnimation(0, "animation", true);
		
		// Plain actors with fixed bounds carry the names for touch handling. They do not move with
		// the spine animations and cover the area where each spine button stops.
		Actor actor_chaozhilb = new Actor();
		actor_chaozhilb.setBounds(755, 70, 93, 82);
		actor_chaozhilb.setName("chaozhilb");
		
		SpineActor button_haohualb = new SpineActor("HHLB"); 
		button_haohualb.setPosition(900f, 218f);
		button_haohualb.setAnimation(0, "animation", true);
		
		Actor actor_haohualb = new Actor();
		actor_haohualb.setBounds(755, 158, 93, 82);
		actor_haohualb.setName("haohualb");
		
		SpineActor button_tiyanlb = new SpineActor("XYLB"); 
		button_tiyanlb.setPosition(900f, 316f);
		button_tiyanlb.setAnimation(0, "animation", true);
		
		Actor actor_tiyanlb = new Actor();
		actor_tiyanlb.setBounds(755, 257, 93, 82);
		actor_tiyanlb.setName("xiangyaolb");
		
		button_xiangyaolb = new SpineActor("TYLB"); 
		button_xiangyaolb.setPosition(900f, 414f);
		button_xiangyaolb.setAnimation(0, "animation", true);
		
		actor_xiangyaolb = new Actor();
		actor_xiangyaolb.setBounds(755, 354, 93, 82);
		actor_xiangyaolb.setName("tiyanlb");
		
		list_rightButton.add(button_chaozhilb);
		list_rightButton.add(button_haohualb);
		list_rightButton.add(button_tiyanlb);
		// button_xiangyaolb is animated here whether or not it is added to the group below.
		list_rightButton.add(button_xiangyaolb);
		
		// Right-column spine buttons start at x 900 and move 100 left to x 800, each 0.1 s slower
		// than the left button with the same index.
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.setOrigin(button.getWidth()/2f, button.getWidth()/2f);
			button.setScale(0f);
			Action action = Actions.moveBy(-100f, 0, 0.3f+i*0.1f, Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1f, 1f, 0.3f+i*0.1f, Interpolation.swingOut);
			button.addAction(Actions.parallel(action,action1));
			
		}
		
		
		MyImgButton button_huolilb = new MyImgButton(MyAssetsTools.getRegion(309), 900f, 208f, "huolilb", 4);
		MyImgButton button_changwanlb = new MyImgButton(MyAssetsTools.getRegion(311), 900f, 302f, "changwanlb", 4);
		MyImgButton button_zhizunlb = new MyImgButton(MyAssetsTools.getRegion(310), 900f, 402f, "zhizunlb", 4);
		
		if(GameSpecial.isAddLB){
			list_addLibao.add(button_huolilb);
			list_addLibao.add(button_changwanlb);
			list_addLibao.add(button_zhizunlb);
		}
		
		// Extra pack buttons keep full scale and only slide 185 left, from x 900 to x 715.
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.setOrigin(button.getWidth()/2f, button.getWidth()/2f);
			button.addAction(Actions.moveBy(-185, 0, 0.3f+i*0.1f, Interpolation.swingOut));
		}
		
		if(GameSpecial.isAddLB){
			addActor(button_huolilb);
			addActor(button_changwanlb);
			addActor(button_zhizunlb);
		}
	
		
		// Starts at y -46 and bounces 480 to y 434 over 0.6 s.
		MyImgButton button_startgame = new MyImgButton(MyAssetsTools.getRegion(35), 422f, -46f, "startgame", 4);
		button_startgame.setOrigin(button_startgame.getWidth()/2f, button_startgame.getWidth()/2f);
		button_startgame.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		
		
		// addActor order sets draw order, so later actors draw on top.
		addActor(button_character);
		addActor(button_pet);
		addActor(button_mount);
		addActor(button_treasure);
		addActor(button_cornucopia);
		addActor(button_chaozhilb);
		addActor(actor_chaozhilb);
		addActor(button_haohualb);
		addActor(actor_haohualb);
		addActor(button_tiyanlb);
		addActor(actor_tiyanlb);
		// Once the trial pack has been claimed, its spine and hit area are left out of the group.
		if(!MyData.gameData.isGetTYLB()){
			addActor(button_xiangyaolb);
			addActor(actor_xiangyaolb);
		}
		
		addActor(button_startgame);
		// Starts at the start button's initial position; act keeps it following the button from
		// then on.
		particle_start = MyParticleTools.getUIp(8).create(button_startgame.getX(), button_startgame.getY(), effect);
		addActor(effect);
		
		
	}
	
	/**
	 * Turns an existing button_lb into the claim button, using the same name and region that
	 * initButtons uses when a pack type is recorded.
	 */
	public static void changeButton(){
		if (button_lb!=null) {
			button_lb.setName("getlb");
			button_lb.setTextureRegion(MyAssetsTools.getRegion(325));
		}
	}
	
	/**
	 * Mirrors the entrance with the same index-based durations, opposite moves and swingIn easing;
	 * left and right buttons also shrink to 0, and the start button drops back the 480 it rose.
	 */
	public void exitAction(){
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			button.addAction(Actions.moveBy(-100f, 0, i*0.1f+0.2f, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0f, 0f, i*0.1f+0.2f, Interpolation.swingIn));
		}
		for (int i = 0; i < list_addLibao.size(); i++) {
			MyImgButton button = list_addLibao.get(i);
			button.addAction(Actions.moveBy(185, 0, i*0.1f+0.3f, Interpolation.swingIn));
		}
		
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.addAction(Actions.moveBy(100f, 0, i*0.1f+0.3f, Interpolation.swingIn));
			button.addAction(Actions.scaleTo(0f, 0f, i*0.1f+0.3f, Interpolation.swingIn));
		}
		findActor("startgame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
	}
	
}
