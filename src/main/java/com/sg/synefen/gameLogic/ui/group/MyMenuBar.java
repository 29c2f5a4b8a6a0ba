/*
 * Menu bar showing power, gold and diamond counts and a power refill countdown, with back, add and
 * mission buttons. init builds the actors, slides the bar from y -50 to y 0 and attaches one
 * listener to the whole group. Touches on child buttons bubble up to that listener, which plays a
 * sound chosen by the target's name. act refreshes the three counts from MyData.gameData each
 * frame and switches between the countdown and the max image.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;

public abstract class MyMenuBar extends MyGroup {
	/**
	 * These fields are never assigned here, so the number sprites are created showing 0 until the
	 * first act sets real values.
	 */
	private int data_power;
	private int data_gold;
	private int data_diamond;
	
	private GNumSprite num_power;
	private GNumSprite num_gold;
	private GNumSprite num_diamond;
	/**
	 * Countdown sprite that shares its position with max; runTimeCount shows only one of the two.
	 */
	private GNumSprite time;
	private MyImage max;
	

	@Override
	public void init() {
		initButtons();
		addListener(new MyInputListener());
	}
	
	private void initButtons(){
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(474), 64f, 30f, "back", 4);
		MyImage image_power = new MyImage(MyAssetsTools.getRegion(475), 213f, 25f, 4);
		max = new MyImage(MyAssetsTools.getRegion(483), image_power.getX()+25f, image_power.getY(), 4);
		
		time = new GNumSprite(MyAssetsTools.getRegion(482), data_power, ":", 0, 4);
		time.setPosition(image_power.getX()+25f, image_power.getY());
		MyImgButton button_addpower = new MyImgButton(MyAssetsTools.getRegion(478), 300f, 25f, "power", 4);
		
		num_power = new GNumSprite(MyAssetsTools.getRegion(480), data_power, "", 0, 4);
		num_power.setPosition(image_power.getX()-20f, image_power.getY());

		MyImage image_gold = new MyImage(MyAssetsTools.getRegion(476), 425f, 25f, 4);
		MyImgButton button_addgold = new MyImgButton(MyAssetsTools.getRegion(478), 511f, 25f, "gold", 4);
		num_gold = new GNumSprite(MyAssetsTools.getRegion(480), data_gold, "", 0, 4);
		num_gold.setPosition(image_gold.getX(), image_gold.getY());

		MyImage image_diamond = new MyImage(MyAssetsTools.getRegion(477), 645f, 25f, 4);
		MyImgButton button_adddiamond = new MyImgButton(MyAssetsTools.getRegion(478), 732f, 25f, "diamond", 4);
		num_diamond = new GNumSprite(MyAssetsTools.getRegion(480), data_diamond, "", 0, 4);
		num_diamond.setPosition(image_diamond.getX(), image_diamond.getY());
		
		MyImgButton button_mission = new MyImgButton(MyAssetsTools.getRegion(481), 800f, 28f, "mission", 4);
		
		GEffectGroup effect = new GEffectGroup();
		MyParticleTools.getUIp(13).create(button_mission.getX(), button_mission.getY(), effect);
		MyParticleTools.getUIp(30).create(430f, 25f, effect);
		
		addActor(button_back);
		
		addActor(image_power);
		addActor(time);
		addActor(max);
		addActor(button_addpower);
		addActor(num_power);
		
		addActor(image_gold);
		addActor(button_addgold);
		addActor(num_gold);
		
		addActor(image_diamond);
		addActor(button_adddiamond);
		addActor(num_diamond);
		
		addActor(button_mission);
		// Created directly in this group after the mission button, so it draws above the buttons
		// but below the effect group added next.
		MyParticleTools.getUIp(28).create(430f, 25f, this);
		addActor(effect);
		
		// The bar starts at y -50 and moves up to y 0 over 0.3 s, and exitAction moves it back by
		// the same 50.
		setPosition(0, -50);
		addAction(Actions.moveBy(0, 50, 0.3f,Interpolation.pow5Out));
		
	}
	
	public void exitAction(){
		addAction(Actions.moveBy(0, -50, 0.3f,Interpolation.pow5Out));
	}
	
	@Override
	public void exit() {

	}
	
	
	class MyInputListener extends InputListener{
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return pointer == 0;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the deepest actor hit, so its name tells which button was released;
			// actors without a name are ignored.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null) {
				if (pointer > 1) {
					return;
				}
				System.out.println(index);
				if (index.equals("back")) {
					GSound.playSound(85);
				} else if (index.equals("power")) {
					GSound.playSound(84);
					
				} else if (index.equals("gold")) {
					GSound.playSound(84);
				} else if (index.equals("diamond")) {
					GSound.playSound(84);
				} else if (index.equals("mission")) {
					GSound.playSound(84);
				} 
				super.touchUp(event, x, y, pointer, button);
			}
		}
	}
	
	private void runTimeCount(float delta){
		// At 10 power or more the countdown is replaced by the max image.
		if (MyData.gameData.getPower()>=10) {
			time.setVisible(false);
			max.setVisible(true);
		}else {
			// runTime is read as seconds: 125 gives minute 2 and second 5, shown as "02:05", and
			// the minute always gets a leading 0.
			int minute = (int)MyData.runTime / 60;
			int second = (int)MyData.runTime % 60;
			String powerTime;
			if (second<10) {
				powerTime = "0"+minute+":0"+second;
			}else {
				powerTime = "0"+minute+":"+second;
			}
			time.setVisible(true);
			time.setNum(powerTime);
			max.setVisible(false);
		}
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The null checks cover frames before init has built the sprites.
		if(num_power!=null){
			num_power.setNum(MyData.gameData.getPower());
		}
		if (num_gold!=null) {
			num_gold.setNum(MyData.gameData.getGold());
		}
		
		if(num_diamond!=null){
			num_diamond.setNum(MyData.gameData.getDiamond());
		}
		
		runTimeCount(delta);
	}

}
