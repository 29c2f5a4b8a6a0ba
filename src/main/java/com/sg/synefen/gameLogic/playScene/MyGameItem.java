/*
 * Runs the timed power-ups of a side-scrolling run, with state split between this object's
 * particle fields and static timers in MyGamePlayData. Each eatItem method starts an effect: it
 * sets a countdown, swaps particle sprites spawned at the role's bone, and plays sounds. runItem
 * is called once per frame. It applies every active effect to the map's sprite groups, then ticks
 * all timers down and ends expired effects, then advances the auto-firing skill cooldowns, which
 * call the same eatItem methods. Boss attacks, the end-of-rank sequence and the timed revive,
 * relay and open-fly offers are driven from here too, and free resets every timer and releases the
 * particles.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.MyTrackAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.spine.State;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite3;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;

import java.util.Comparator;

/**
 * Most play state is static in MyGamePlayData and MyRank, so the fields here hold only particle
 * handles, skill cooldowns, UI groups and the flags that pause countdowns while a rush runs.
 */
public class MyGameItem {
	
	/**
	 * Seconds until the magic sprint skill fires eatItem_rush(1). When it is 0,
	 * runSkillMagicSprint reloads it from the ability value minus getReduceCD.
	 */
	private float magicSprintTime;
	/** 护盾 */
	private float armorShieldTime;
	/** 百宝囊 */
	private float treasureBoxTime;
	/** 翡翠如意 */
	private float jadeRuyiTimeTime;
	/**
	 * Seconds until the space-big skill fires eatItem_big(0, true). It reloads the same way as the
	 * other four skill cooldowns.
	 */
	private float spaceBigTime;
	
	/**
	 * On-screen counters that show each skill cooldown in whole seconds. initRoleSkill creates one
	 * only when its ability is positive, and the run methods call setNum on it under that same
	 * test, so the two must stay in step.
	 */
	private GNumSprite skillMagicSprintTime;
	private GNumSprite skillArmorShieldTime;
	private GNumSprite skillTreasureBoxTime;
	private GNumSprite skillJadeRuyiTime;
	private GNumSprite skillspaceBigTime;
	/** 大 */
	private GParticleSprite big;
	/** 大特效 */
	private GParticleSprite bigS;
	/** 护罩 */
	private GParticleSprite shield;
	/** 护罩特效 */
	private GParticleSprite shieldS;
	
	/**
	 * Burst played by runItem_shield when a shield ends. Keeping the handle lets the next burst
	 * free the one still playing.
	 */
	private GParticleSprite shieldClear;
	
	/**
	 * runRoleParticle moves rush, magnet, big and shield onto the role's bone every frame. The
	 * S-suffixed sprites, space and speedLine stay where they were created.
	 */
	private GParticleSprite rush;
	private GParticleSprite rushS;
	private GParticleSprite magnet;
	private GParticleSprite magnetS;
	/**
	 * Created by eatItem_speed at screen centre (424, 240) and freed by runItemSpeedTime when the
	 * boost runs out.
	 */
	private GParticleSprite speedLine;
	/**
	 * Replaced at each rush start and end, at the end of big and when the jade skill fires. It is
	 * freed only when the next one replaces it, or in free.
	 */
	private GParticleSprite space;
	/**
	 * Scroll speed used during a rush. eatItem_rush triples it to 42 while an open-fly run has not
	 * yet reached its distance.
	 */
	private final float RUSHSPEED = 14f;
	
	
	public GParticleSprite getMagnet() {
		return magnet;
	}

	public GParticleSprite getMagnetS() {
		return magnetS;
	}

	public GParticleSprite getRush() {
		return rush;
	}

	public GParticleSprite getRushS() {
		return rushS;
	}

	public GParticleSprite getSpace() {
		return space;
	}

	public GParticleSprite getBig() {
		return big;
	}

	public GParticleSprite getBigS() {
		return bigS;
	}

	public GParticleSprite getShield() {
		return shield;
	}

	public GParticleSprite getShieldS() {
		return shieldS;
	}

	public GParticleSprite getShieldClear() {
		return shieldClear;
	}

	public void setMagnet(GParticleSprite magnet) {
		this.magnet = magnet;
	}

	public void setMagnetS(GParticleSprite magnetS) {
		this.magnetS = magnetS;
	}

	public void setRush(GParticleSprite rush) {
		this.rush = rush;
	}

	public void setRushS(GParticleSprite rushS) {
		this.rushS = rushS;
	}

	public void setSpace(GParticleSprite space) {
		this.space = space;
	}

	public void setBig(GParticleSprite big) {
		this.big = big;
	}

	public void setBigS(GParticleSprite bigS) {
		this.bigS = bigS;
	}

	public void setShield(GParticleSprite shield) {
		this.shield = shield;
	}

	public void setShieldS(GParticleSprite shieldS) {
		this.shieldS = shieldS;
	}

	public void setShieldClear(GParticleSprite shieldClear) {
		this.shieldClear = shieldClear;
	}

	/**
	 * The actor argument is not used. The fade always runs on rankUI at speed 10, and clearScreen
	 * runs at once rather than after the fade, because clsEffects only queues actions.
	 */
	public void eatItem_changeFlyCoin(Actor actor){
		clsEffects(MyRank.rankUI, null, 10f);
		MyRank.playMap.clearScreen();
	}
	
	/**
	 * Kept as a field, not a local, so each clsEffects call starts its fade from the value the
	 * previous fade left behind.
	 */
	float alpha;
	/**
	 * Fades a full-screen "clear" image (scaled 21x) in, then out, then removes it. The steps run
	 * as actions on the given actor, one step per act call. With speed 10, alpha rises by 0.1 for
	 * 10 steps and then falls by 0.1 for 10 steps.
	 */
	public void clsEffects(final Actor actor, Action self, final float speed){
		final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
		gs.setScale(21);
		Action alphaUpStep = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				// The image is put on the UI layer inside the step, so it appears only once the
				// actor begins running the action.
				GStage.addToLayer(GLayer.ui, gs);
				if(alpha >= 1){
					alpha = 1;
				}
				gs.setColor(1, 1, 1, alpha);
				alpha += 1f / speed;
				return true;
			}
		});
		// The repeat count is the truncated speed, so a speed of 10.5 gives 10 steps that each add
		// 1/10.5.
		Action changAlphaUp = Actions.repeat((int)speed, Actions.sequence(alphaUpStep));
		
		Action alphaDownStep = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				gs.setColor(1, 1, 1, alpha);
				alpha -= 1f / speed;
				return true;
			}
		});
		
		Action changAlphaDown = Actions.repeat((int)speed, Actions.sequence(alphaDownStep));
		
		Action removeStep = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		
		// When self is given, it runs between fade-in and fade-out, so the screen stays covered
		// while it runs.
		Action action ;
		if(self != null){
			action = Actions.sequence(changAlphaUp ,self,changAlphaDown ,removeStep);
		}else {
			action = Actions.sequence(changAlphaUp ,changAlphaDown, removeStep);
		}
		
		actor.addAction(action);
		
	}
	
	/**
	 * Sets the magnet timer from the player's ability and replaces both magnet particles. It then
	 * records the truncated number of seconds as a MagnetTime achievement.
	 */
	public void eatItem_magnet() {
		
		GSound.playSound(38);
		
		// Taking a magnet during a rush sets isRushEatMagnet. This freezes the magnet countdown in
		// runItemMagnetTime until the rush ends and clears the flag.
		if(MyGamePlayData.itemTime_rush > 0){
			isRushEatMagnet = true;
		}
		MyGamePlayData.itemTime_magnet = (float) MyData.playerAbility.getMagnetTime();
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}

		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		magnet = MyParticleTools.getGAp(39).create(rolePX, rolePY,
				MyRankMap.group_particle1_Role);
		// This refreshes rolePX/rolePY from the bone and moves the new magnet onto it, so magnetS
		// below is spawned at the current bone position.
		runRoleParticle();
		magnetS = MyParticleTools.getGAp(40).create(rolePX, rolePY,
				MyRankMap.group_particle1_Role);
		
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.MagnetTime, (int)MyGamePlayData.itemTime_magnet);
		
	}

	/**
	 * While the magnet timer runs and the role is alive, scans group 1 of the map for pickups and
	 * gives each one an absorb action toward the role. The catch box starts 220 left of the role,
	 * is 540 wide (720 for flags 9 and 11) and is 480 tall. With the role at x = 150 it spans
	 * screen x -70 to 470.
	 */
	private void runItem_magnet() {
		if (MyGamePlayData.itemTime_magnet <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_magnet = 0;
			return ;
		}
		
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			
			// Converts the sprite's map-local x into screen x by adding the map's scroll offset
			// and the left edge of its hit area. Sprites past 948 are beyond the right edge of the
			// screen and are skipped.
			float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			
			float x1 = MyGamePlayData.role.getX() - 220f;
			float y1 = 0;
			float w1 = 540;
			float h1 = 480;
			
			
			switch (s.getFlag()) {
			case 10:
			case 2:
				
				
				// Only idle sprites get an absorb action, so a sprite already flying toward the
				// role is not restarted every frame.
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && s.getActions().size == 0) {
					Action trackAction = MyTrackAction.absorb(MyGamePlayData.role,
							900f, true);
					s.addAction(trackAction);
				}
				break;
			case 9 :
			case 11 :
				w1 = 720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) ) {
					// Flags 9 and 11 drop any running action when they can be eaten, so the absorb
					// below replaces it.
					if(s.isCanEat()){
						s.clearActions();
					}
					if(s.getActions().size == 0){
						Action trackAction = MyTrackAction.absorb(MyGamePlayData.role,
								900f, true);
						s.addAction(trackAction);
					}
				}
				break;
			}
		}
		
	}
	/**
	 * Set when big is taken during a rush. It freezes the big countdown in runItemBigTime until
	 * the rush ends.
	 */
	private boolean isRushEatBig;
	/**
	 * Makes the role big. Id 0 uses the ability's power time, id 1 uses 100 seconds, and any other
	 * id leaves the timer as it was. The role scales to 1.5 over 0.3 s, and the big particles are
	 * rebuilt from the mount and from whether a skill triggered this. An existing rush or shield
	 * particle is swapped for its big-size variant.
	 */
	public void eatItem_big(int id, boolean isRoleSkill) {
		if(MyGamePlayData.itemTime_rush > 0){
			isRushEatBig = true;
		}
		MyGamePlayData.role.setColor(1, 1, 1, 1);
		if(id == 0){
			MyGamePlayData.itemTime_big = (float) MyData.playerAbility.getPowerTime();
		}else if(id == 1){
			MyGamePlayData.itemTime_big = 100f;
		}
		
		Action scale = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		MyGamePlayData.role.addAction(scale);
		
		
		
		if (big != null) {
			big.free();
			big = null;
		}

		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		
		
		// Mounts 2 and 3 use their own variants. With a mount, particle 12 is used for a skill and
		// 11 otherwise. Without one, 10 is used for a skill and 9 otherwise.
		if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
			if(isRoleSkill){
				big = MyParticleTools.getGAp(12).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}else{
				big = MyParticleTools.getGAp(11).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}else{
			if(isRoleSkill){
				big = MyParticleTools.getGAp(10).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}else{
				big = MyParticleTools.getGAp(9).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}
		
		
		// The rush particle is rebuilt only if a rush is already showing. The big variant is 31
		// for mounts 2 and 3, otherwise 30.
		if (rush != null) {
			rush.free();
			if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				rush = MyParticleTools.getGAp(31).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}else{
				rush = MyParticleTools.getGAp(30).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}
		
		// The shield is rebuilt the same way: 51 for mounts 2 and 3, otherwise 50.
		if (shield != null) {
			shield.free();
			if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				shield = MyParticleTools.getGAp(51).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}else{
				shield = MyParticleTools.getGAp(50).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}
		
		runRoleParticle();
		
		if(isRoleSkill){
			bigS = MyParticleTools.getGAp(8).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}else{
			bigS = MyParticleTools.getGAp(7).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}
		
		// A relay character, whose relayTemp_role_Id is not -1, takes priority over the chosen
		// role when picking the voice sound.
		int roleID = 0;
		if(MyGamePlayData.relayTemp_role_Id != -1){
			roleID = MyGamePlayData.relayTemp_role_Id;
		}else{
			roleID = MyGamePlayData.role_playId;
		}
		MyUItools.playRoleGameSound(roleID);
		
		GSound.playSound(46);
		
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.BiggerTime, (int)MyGamePlayData.itemTime_big);
		
	}

	/**
	 * Hammer attack state. chuiziNum counts the strikes still to play, and isChuiziFinish is true
	 * when the next strike may start. The Spine complete listener sets it back to true after each
	 * strike.
	 */
	private boolean isChuiziFinish;
	private int chuiziNum;
	private SpineActor chuizispine;
	/**
	 * Does nothing while the role is invincible. Once the big timer reaches 0, it resets the role
	 * scale to 1 and frees the big particle, which happens once because the field is then null.
	 */
	private void runItem_big() {
		if(MyGamePlayData.invincibleTime > 0){
			return;
		}
		
		if(MyGamePlayData.itemTime_big > 0){
			
		}else {
			MyGamePlayData.role.setScale(1f);
			if (big != null) {
				big.free();
				big = null;
			}
		}
	
	}
	
	/**
	 * Sets a 6-second gold conversion. During a rush, isRushEatChangeGold freezes the countdown
	 * until the rush ends.
	 */
	public void eatItem_changeGold() {
		if(MyGamePlayData.itemTime_rush > 0){
			isRushEatChangeGold = true;
		}
		MyGamePlayData.itemTime_changeGold = 3f * 2f;
		GSound.playSound(37);
	}

	
	private GGroupEx roleSkillEx;
	/**
	 * If the ability grants changing gold permanently, the conversion pass always runs. Otherwise
	 * it runs only while the timer is positive and the role is alive, and the timer is forced to 0
	 * when it stops.
	 */
	private void runItem_changeGold() {
		if(MyData.playerAbility.isChangeGold()){
			
		}else{
			if(!MyData.playerAbility.isChangeGold()){
				if(MyGamePlayData.itemTime_changeGold > 0 && !MyGamePlayData.role.getDead()){
				}else{
					MyGamePlayData.itemTime_changeGold = 0;
					return ;
				}
			}
		}
		
		// Converts flag-2 coins in a box that starts 200 left of the role and is 600 wide. A coin
		// with score below 6 that has not been changed becomes "gold1" worth 3, and a coin already
		// named "gold1" becomes "gold2" worth 6.
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 2:
				float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
				if(x2 > 948){
					continue;
				}
				
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				
				float x1 = MyGamePlayData.role.getX() - 200f;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(s != null){
						if(s.getScore() < 6 && !s.isChange()){
							if(!s.getName().equals("gold1")){
								s.changeAnimation(PAK_ASSETS.ANIMATION_NAME[0], "gold1");
								s.setScore(3);
								// The conversion particle is skipped when the game's fluency
								// setting is on, the same as with the other effect particles in
								// this class.
								if(!MyData.gameData.isFluency()){
									MyParticleTools.getGAp(27).create(s.getX() + s.getWidth()/2f, s.getY() + s.getHeight()/2f, MyRankMap.group_move);
								}
							}else{
								s.changeAnimation(PAK_ASSETS.ANIMATION_NAME[0], "gold2");
								s.setScore(6);
								if(!MyData.gameData.isFluency()){
									MyParticleTools.getGAp(27).create(s.getX() + s.getWidth()/2f, s.getY() + s.getHeight()/2f, MyRankMap.group_move);
								}
							}
						}
						// Every coin inside the box is marked as changed, including those already
						// worth 6. A coin made into gold1 here is therefore never upgraded again
						// by later passes.
						s.setChange(true);
					}
				}
				
				break;
			}
		}
		
		
	}
	
	/**
	 * Raises the shield only if none is up and the role is alive. The particle follows the big
	 * state and mount: 51 when big with mount 2 or 3, 50 when big or with that mount, otherwise
	 * 47. Burst 49 follows. If a shield is already up, only burst 49 replays; nothing is extended.
	 */
	public void eatItem_shield() {
		GSound.playSound(41);
		if(!MyGamePlayData.item_isShield && !MyGamePlayData.role.getDead()){
			MyGamePlayData.item_isShield = true;
			if (shield != null) {
				shield.free();
				shield = null;
			}

			if (shieldS != null) {
				shieldS.free();
				shieldS = null;
			}

			if(MyGamePlayData.itemTime_big > 0){
				if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = MyParticleTools.getGAp(51).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}else{
					shield = MyParticleTools.getGAp(50).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}
			}	else{
				if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
					shield = MyParticleTools.getGAp(50).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}else{
					shield = MyParticleTools.getGAp(47).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}
				
			}
			runRoleParticle();
			
			shieldS = MyParticleTools.getGAp(49).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}else{
			if(shield != null){
				shieldS = MyParticleTools.getGAp(49).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}
		
	}

	/**
	 * There is no shield timer here. The shield lasts until other code clears item_isShield. The
	 * next frame then frees the particle, plays burst 48 and sound 40, and because shield becomes
	 * null this happens once.
	 */
	private void runItem_shield() {
		
		if (MyGamePlayData.item_isShield) {
		} else {
			if(shield != null){
					shield.free();
					shield = null;
				if(shieldClear != null){
					shieldClear.free();
				}
				shieldClear = MyParticleTools.getGAp(48).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
				GSound.playSound(40);
			}
		
		}

	
	}
	/**
	 * In GourdLegend mode this holds runOverX at rush start. At rush end tempTaskNum gains the
	 * distance covered divided by 50 and truncated, so starting at 1000 and ending at 3600 adds
	 * 52.
	 */
	private float tempRushDistace;
	private int tempTaskNum;
	private boolean isEatBossKillPlaySound;
	
	/**
	 * Starts a rush, or flight. The id sets the duration: 0 is rush time + 1.5, 1 is half rush
	 * time + 1.5, 2 is 5 s plus the death-fly flag, 3 is 100 s but only when the open-fly length
	 * is positive, 4 is 5 s, 5 is 2 s, 6 is 0.5 s, and 7 is 5 s at a cost of 10 diamonds. With a
	 * rush time of 6, id 0 gives 7.5 s and id 1 gives 4.5 s.
	 */
	public void eatItem_rush(int id){
		if(MyGamePlayData.itemTime_rush != 0 || MyGamePlayData.role.getDead()){
			// While a rush is running, or when the role is dead, a new rush is ignored. The one
			// exception is id 5, which tops the remaining time up to 2 s: 1.2 s left becomes 2.
			if(id == 5 && MyGamePlayData.itemTime_rush <= 2){
				MyGamePlayData.itemTime_rush = 2;
			}
			return ;
		}
		int roleID = 0;
		if(MyGamePlayData.relayTemp_role_Id != -1){
			roleID = MyGamePlayData.relayTemp_role_Id;
		}else{
			roleID = MyGamePlayData.role_playId;
		}
		MyUItools.playRoleGameSound(roleID);
		
		if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend){
			// Remembers the distance at rush start so runItemRushTime can credit the distance
			// flown.
			tempRushDistace = MyRank.playMap.getRunOverX();
		}
		
		MyGamePlayData.role.setColor(1, 1, 1, 1);
		GSound.playSound(39);
		
		if(!isEatBossKillPlaySound){
			
		}
		
		// When the ability grants a bonus per rush, it is added to the score and shown with
		// particle 32 in the UI at (230, 34).
		if(MyData.playerAbility.getRushAddNum()>0){
			MyGamePlayData.score += MyData.playerAbility.getRushAddNum();
			MyParticleTools.getGAp(32).create(230, 34, MyRank.rankUI);
		}
		
		if(id == 0){
			MyGamePlayData.itemTime_rush = (float) MyData.playerAbility.getRushTime() + 1.5f;
		}else if(id == 1){
			MyGamePlayData.itemTime_rush = (float) MyData.playerAbility.getRushTime()/2 + 1.5f;
		}else if(id == 2){
			MyGamePlayData.itemTime_rush = 5f;
			MyGamePlayData.isDeathFlyTime = true;
		}else if(id == 3 && MyData.playerAbility.getOpenFlyLength()>0){
			MyGamePlayData.itemTime_rush = 100f;
		}else if(id == 4){
			MyGamePlayData.itemTime_rush = 5f;
		}else if(id == 5){
			MyGamePlayData.itemTime_rush = 2f;
		}else if(id == 6){
			MyGamePlayData.itemTime_rush = 0.5f;
		}else if(id == 7){
			MyGamePlayData.itemTime_rush = 5f;
			MyData.gameData.addDiamonds(-10);
		}
		
		if (space != null) {
			space.free();
			space = null;
		}

		if(MyGamePlayData.itemTime_big > 0){
			space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}else{
			space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}
		
		
		if (rush != null) {
			rush.free();
			rush = null;
		}

		if (rushS != null) {
			rushS.free();
			rushS = null;
		}

		// The rush particle uses the big-size variant (31 or 30 by mount) while big is active,
		// otherwise 28. rushS is always 29.
		if(MyGamePlayData.itemTime_big > 0){
			if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
				rush = MyParticleTools.getGAp(31).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}else{
				rush = MyParticleTools.getGAp(30).create(rolePX, rolePY,
						MyRankMap.group_particle1_Role);
			}
		}else{
			rush = MyParticleTools.getGAp(28).create(rolePX, rolePY,
					MyRankMap.group_particle1_Role);
		}
		
		rushS = MyParticleTools.getGAp(29).create(rolePX, rolePY,
				MyRankMap.group_particle1_Role);

		// The role enters flight before the scroll speed is raised. The speed is 42 during a
		// pending open fly and 14 otherwise, and runItemRushTime restores the saved speed when the
		// rush ends.
		MyGamePlayData.role.toFly();
		if(MyData.playerAbility.getOpenFlyLength()> 0 && !isOpenFlyFinish){
			MyRank.playMap.setScorllSpeed(RUSHSPEED * 3,false,false);
		}else{
			MyRank.playMap.setScorllSpeed(RUSHSPEED,false,false);
		}
		
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RushTime, (int)MyGamePlayData.itemTime_rush);
	}
	
	/**
	 * During a rush, pulls collectibles toward the role from a wide box and destroys obstacles
	 * that the role's column reaches, scoring each. The obstacle column starts at the role's x, is
	 * 120 wide and full height, and each case widens it. Freed sprites leave the group, so each
	 * destroy step decrements i to revisit the same index.
	 */
	private void runItem_rush() {
		if (MyGamePlayData.itemTime_rush <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_rush = 0;
			return;
		}

		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			// For obstacles, the screen x is pushed right by the current scroll speed, so the test
			// hits them that much before they reach the role.
			float x2 = s.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getCurScorllSpeed() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = MyGamePlayData.role.getX();
			float y1 = 0;
			float w1 = 120;
			float h1 = 480;
			
			switch (s.getFlag()) {
			case 9 :
			case 10 :
			case 11 :
			case 16 :
			case 2:
				// Collectibles use a box that starts 300 left of the role and is 800 wide (720 for
				// flags 10 and 2). They also drop the scroll look-ahead that obstacles get.
				float headX = MyGamePlayData.role.getX() - 300f;
				float headY = 0;
				float headW = 800;
				float headH = 480;
				// collectibles are tested without the scroll offset
				x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
				if(s.getFlag() == 9 || s.getFlag() == 11 || s.getFlag() == 16){
					if(GTools.hit(headX, headY, headW, headH, x2, y2, w2, h2) && s.isCanEat()){
						s.clearActions();
						if(s.getActions().size == 0){
							// Absorb speed grows with scroll speed and is capped. At scroll 14,
							// 220 × 14 = 3080 is capped to 2000 here, while for flags 10 and 2 the
							// 6000 cap leaves it at 3080.
							Action trackAction = MyTrackAction.absorb(MyGamePlayData.role,
									Math.min(2000, 220f * MyRank.playMap.getCurScorllSpeed()) , true);
							s.addAction(trackAction);
						}
					}
				}else{
					headW = 720;
					if(GTools.hit(headX, headY, headW, headH, x2, y2, w2, h2) && s.getActions().size == 0){
						Action trackAction = MyTrackAction.absorb(MyGamePlayData.role,
								Math.min(6000, 220f * MyRank.playMap.getCurScorllSpeed()) , true);
						s.addAction(trackAction);
					}
				}
				break;
			case 3:
				// Flag 3 uses a 220-wide column. It is flung off with flyThing, scored, counted
				// for the shaguai task and freed.
				w1 += 100;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyRank.playMap.flyThing(s, 760);
					if(!MyData.gameData.isFluency()){
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY(), MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreNumber(s, -MyRank.playMap.getRunOverX());
					
					
					MyRoleSprite3.addScoreBig(s.getX() - MyRank.playMap.getRunOverX() + s.getArea(0),
							s.getY() - s.getHeight() / 2f, MyData.playerAbility.getInterceptionObstacleNum());

					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
					s.free();
					i--;
				}
				break;
			case 4:
			case 5:
			case 23:
			case 24:
			case 25:
				// Flags 4, 5 and 23 to 25 use a 320-wide column and are only scored and freed,
				// with no fling.
				if (GTools.hit(x1, y1, w1+200, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY(), MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(s.getX() - MyRank.playMap.getRunOverX() + s.getArea(0),
							s.getY(), MyData.playerAbility.getInterceptionObstacleNum());

					s.free();
					i--;
				}
				break;
			case 6:
			case 15:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(s.getFlag() == 6){
						// Flag 6 scores the missile-intercept bonus and counts the duodaodan task
						// only when that ability is positive. The InterceptMissiles achievement
						// counts every flag-6 hit.
						if(MyData.playerAbility.getInterceptMissileNum()>0){
							MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
							MyParticleTools.getGAp(32).create(108, 34, MyRank.rankUI);
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
						}
						
						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
						
					}
					if(!MyData.gameData.isFluency()){
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY(), MyRankMap.group_move);
					}
					s.free();
					i--;
				}
				break;
			case 12:
			case 13:
				// Flags 12 and 13 use a 520-wide column. They are flung, scored, counted for the
				// block task and freed.
				w1 += 400;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyRank.playMap.flyThing(s, 760);
					if(!MyData.gameData.isFluency()){
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY(), MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(s.getX() - MyRank.playMap.getRunOverX() + s.getArea(0),
							s.getY() + s.getHeight() / 2f, MyData.playerAbility.getInterceptionObstacleNum());
					MyRoleSprite3.addScoreNumber(s, -MyRank.playMap.getRunOverX());
					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
					s.free();
					i--;
				}
				break;
			}
		}
		// A second pass over group 0 destroys flag-1 images anywhere from screen x 0 up to 80 past
		// the role. Three particles are spread at a quarter, a half and three quarters of the hit
		// height, and sound 67 plays.
		children = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			
			float x1 = 0;
			float y1 = 0;
			float w1 = 80 + MyGamePlayData.role.getX();
			float h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY() + s.getArea(3)/4f, MyRankMap.group_move);
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY() + s.getArea(3)/2f, MyRankMap.group_move);
						MyParticleTools.getGAp(57).create(s.getX() + MyRank.playMap.getX(), s.getY() + s.getArea(3)/4f * 3, MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(s.getX() - MyRank.playMap.getRunOverX(), s.getY()
							+ s.getHeight() / 2f, MyData.playerAbility.getInterceptionObstacleNum());
					s.free();
					i--;
					GSound.playSound(67);
				}
				break;
			}
		}
	}
	
	/**
	 * The sound plays even when the role is dead, but the timer is set only while it is alive.
	 */
	public void eatItem_escalator() {
		GSound.playSound(38);
		if(!MyGamePlayData.role.getDead()){
			MyGamePlayData.itemTime_escalator = (float) MyData.playerAbility.getEscalatorTime();
		}
	}

	/**
	 * While the escalator timer runs, any flag-8 image in group 2 that overlaps the whole screen
	 * (0 to 948) is moved into group 0. Group 0 is then re-sorted by ascending x.
	 */
	private void runItem_escalator() {
		if (MyGamePlayData.itemTime_escalator <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_escalator = 0;
			return;
		}
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(2).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);

			float x1 = 0;
			float y1 = 0;
			float w1 = 948;
			float h1 = 480;

			switch (s.getFlag()) {
			case 8:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// libGDX's addActor detaches the image from group 2 before adding it to group
					// 0.
					MyRank.playMap.getMap().getGroup(0).addActor(s);
					GStage.sort(MyRank.playMap.getMap().getGroup(0), new Comparator<Actor>() {
						@Override
						public int compare(Actor o1, Actor o2) {
							return o1.getX() < o2.getX() ? -1 : (o1.getX() > o2.getX()) ? 1 : 0;
						}
					});
				}
				break;
			}
		}
	}
	private void runItemClearCoinTime(float delta){
		if (MyGamePlayData.claerCoinTime > 0) {
			MyGamePlayData.claerCoinTime -= delta;
			MyGamePlayData.claerCoinTime = Math.max(MyGamePlayData.claerCoinTime, 0);
		}
	}
	
	/**
	 * While the clear-coin timer runs and the role is alive, removes flag-2 coins in a box that
	 * starts 200 left of the role and is 600 wide. Each removed coin plays particle 69 at its
	 * map-local position, and no score is given.
	 */
	private void runItem_ClearCoin() {
		if (MyGamePlayData.claerCoinTime <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.claerCoinTime = 0;
			return;
		}
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 2:
				float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
				if(x2 > 948){
					continue;
				}
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				float x1 = MyGamePlayData.role.getX() - 200f;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyParticleTools.getGAp(69).create(s.getX(), s.getY(), MyRankMap.group_mapUp);
					s.free();
					i--;
				}
				
				break;
			}
		}
	}
	
	
	/**
	 * Counts down invincibility and blinks the role. Alpha drops to 0.7 when the time is within
	 * delta of 2.1, 1.5, 0.9 or 0.3, and returns to 1 near 1.8, 1.2, 0.6 and on the last frame. At
	 * delta 0.016, a time of 2.105 falls in the 2.1 window and dims the role.
	 */
	private void runInvincibleTime(float delta) {
		if (MyGamePlayData.invincibleTime > 0) {
			MyGamePlayData.invincibleTime -= delta;
			MyGamePlayData.invincibleTime = Math.max(MyGamePlayData.invincibleTime, 0);
			if(	MyGamePlayData.invincibleTime < 2.1 + delta && MyGamePlayData.invincibleTime > 2.1 - delta
			  ||MyGamePlayData.invincibleTime < 1.5 + delta && MyGamePlayData.invincibleTime > 1.5 - delta
			  ||MyGamePlayData.invincibleTime < 0.9 + delta && MyGamePlayData.invincibleTime > 0.9 - delta
			  ||MyGamePlayData.invincibleTime < 0.3 + delta && MyGamePlayData.invincibleTime > 0.3 - delta){
				MyGamePlayData.role.setColor(1, 1, 1, 0.7f);
			}
			
			if(	MyGamePlayData.invincibleTime < 1.8 + delta && MyGamePlayData.invincibleTime > 1.8 - delta
			  ||MyGamePlayData.invincibleTime < 1.2 + delta && MyGamePlayData.invincibleTime > 1.2 - delta
			  ||MyGamePlayData.invincibleTime < 0.6 + delta && MyGamePlayData.invincibleTime > 0.6 - delta
			  ||MyGamePlayData.invincibleTime < 0.0f + delta && MyGamePlayData.invincibleTime > 0.0f){
				MyGamePlayData.role.setColor(1, 1, 1, 1);
			}
			if(	MyGamePlayData.invincibleTime <= 0 ){
				MyGamePlayData.role.setColor(1, 1, 1, 1);
			}
		}
	}
	
	/**
	 * Set once an open-fly rush has covered its distance. After that eatItem_rush uses the normal
	 * rush speed.
	 */
	private boolean isOpenFlyFinish;

	public boolean isOpenFlyFinish() {
		return isOpenFlyFinish;
	}

	/**
	 * When the speed boost runs out, frees the speed line. It restores the saved scroll speed only
	 * if no rush is active, because rush end restores the speed itself.
	 */
	private void runItemSpeedTime(float delta){
		if(MyGamePlayData.itemTime_speedTime > 0){
			MyGamePlayData.itemTime_speedTime -= delta;
			MyGamePlayData.itemTime_speedTime = Math.max(MyGamePlayData.itemTime_speedTime, 0);
			
			if(MyGamePlayData.itemTime_speedTime <= 0){
				if(speedLine != null){
					speedLine.free();
					speedLine = null;
				}
				if(MyGamePlayData.itemTime_rush <= 0){
					MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(),false,false);
				}
			}
		}
	}
	
	/**
	 * Gives a 1.5-second boost at scroll speed 12.5. It is ignored while a boost or a rush is
	 * already active, so it never overrides rush speed.
	 */
	public void eatItem_speed() {
		if(MyGamePlayData.itemTime_speedTime > 0 || MyGamePlayData.itemTime_rush > 0){
			return;
		}
		MyGamePlayData.itemTime_speedTime = 1.5f;
		
		speedLine = MyParticleTools.getGAp(56).create(424, 240, MyRankMap.group_particle1_stop);
		
		MyRank.playMap.setScorllSpeed(12.5f,false, false);
	}
	
	private boolean isRushEatMagnet;
	private boolean isRushEatChangeGold;
	/**
	 * Counts down the rush. For an open fly, reaching the distance once cuts the rest to 0.5 s:
	 * with a length of 400, id 3's 100 s ends half a second after distance 400. At 0 the rush
	 * ends.
	 */
	private void runItemRushTime(float delta){
		if (MyGamePlayData.itemTime_rush > 0) {
			MyGamePlayData.itemTime_rush -= delta;
			MyGamePlayData.itemTime_rush = Math.max(MyGamePlayData.itemTime_rush, 0);
			if (!isOpenFlyFinish() && MyGamePlayData.distance >= MyData.playerAbility.getOpenFlyLength() && MyData.playerAbility.getOpenFlyLength()>0) {
				MyGamePlayData.itemTime_rush = 0.5f;
				isOpenFlyFinish = true;
			}
			if(MyGamePlayData.itemTime_rush <= 0 ){
				// Rush end credits the distance, restores the saved scroll speed, clears the
				// screen, plays sound 68, spawns a new space particle, ends flight and frees the
				// rush particle.
				tempTaskNum += (int) ((MyRank.playMap.getRunOverX() - tempRushDistace)/50);
				MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(),false,false);
				MyRank.playMap.clearScreen(true,false);
				GSound.playSound(68);
				if (space != null) {
					space.free();
					space = null;
				}
				if(MyGamePlayData.itemTime_big > 0){
					space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}else{
					space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
							MyRankMap.group_particle1_Role);
				}
				
				MyGamePlayData.role.flyEnd();
				if(rush != null){
					rush.free();
					rush = null;
				}
				// Clearing these three flags lets the big, gold and magnet countdowns that were
				// frozen during the rush resume.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
		
	}
	
	/**
	 * Counts down big, except while it is frozen by a rush. At 0 it clears the screen and restores
	 * the role's size and colour, and it swaps the rush particle to 29 and the shield to its
	 * normal-size variant (50 for mounts 2 and 3, otherwise 47). It then spawns space and plays
	 * sound 40, and returns early if the role is invincible.
	 */
	private void runItemBigTime(float delta){
		
		if(isRushEatBig){
			
		}else{
			if (MyGamePlayData.itemTime_big > 0) {
				MyGamePlayData.itemTime_big -= delta;
				MyGamePlayData.itemTime_big = Math.max(MyGamePlayData.itemTime_big, 0);
				//音效
				if(MyGamePlayData.itemTime_big <= 0 ){
					
					MyRank.playMap.clearScreen(false,false);
					
					MyGamePlayData.role.setScale(1f);
					MyGamePlayData.role.setColor(1, 1, 1, 1);
					if(big != null){
						big.free();
						big = null;
					}
					if(rush != null){
						rush.free();
						rush = MyParticleTools.getGAp(29).create(rolePX, rolePY,
								MyRankMap.group_particle1_Role);
					}
					if(shield != null){
						shield.free();
						if(MyData.gameData.getMountSelectId() != -1 && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)){
							shield = MyParticleTools.getGAp(50).create(rolePX, rolePY,
									MyRankMap.group_particle1_Role);
						}else{
							shield = MyParticleTools.getGAp(47).create(rolePX, rolePY,
									MyRankMap.group_particle1_Role);
						}
					}
					if(space != null){
						space.free();
						space = null;
					}
					if(MyGamePlayData.itemTime_big > 0){
						space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
								MyRankMap.group_particle1_Role);
					}else{
						space = MyParticleTools.getGAp(52).create(rolePX, rolePY,
								MyRankMap.group_particle1_Role);
					}
					
					GSound.playSound(40);
					if(MyGamePlayData.invincibleTime > 0 ){
						return;
					}
				}
				
				// Near the end, the role flashes red when the time is within delta/2 of each
				// listed mark. The marks are 0.6 s apart above 0.9 and 0.2 s apart below it. At
				// delta 0.02, a time of 2.705 lies in (2.69, 2.71) and turns red. Flashing is
				// skipped during a rush or invincibility.
				if(MyGamePlayData.itemTime_big < 3.3 + delta/2 && MyGamePlayData.itemTime_big > 3.3 - delta/2
						|| MyGamePlayData.itemTime_big < 2.7 + delta/2 && MyGamePlayData.itemTime_big > 2.7 - delta/2
						|| MyGamePlayData.itemTime_big < 2.1 + delta/2 && MyGamePlayData.itemTime_big > 2.1 - delta/2
						|| MyGamePlayData.itemTime_big < 1.5 + delta/2 && MyGamePlayData.itemTime_big > 1.5 - delta/2
						|| MyGamePlayData.itemTime_big < 0.9 + delta/2 && MyGamePlayData.itemTime_big > 0.9 - delta/2
						|| MyGamePlayData.itemTime_big < 0.7 + delta/2 && MyGamePlayData.itemTime_big > 0.7 - delta/2
						|| MyGamePlayData.itemTime_big < 0.5 + delta/2 && MyGamePlayData.itemTime_big > 0.5 - delta/2
						|| MyGamePlayData.itemTime_big < 0.3 + delta/2 && MyGamePlayData.itemTime_big > 0.3 - delta/2
						|| MyGamePlayData.itemTime_big < 0.1 + delta/2 && MyGamePlayData.itemTime_big > 0.1 - delta/2
						
						){
			
					if(MyGamePlayData.itemTime_rush > 0) return ;
					if( MyGamePlayData.invincibleTime >0) return ;
					MyGamePlayData.role.setColor(1, 0, 0, 1);
				}
				
				// These marks sit between the red ones and restore white, so the role blinks. The
				// last test catches the final frame before 0.
				if(MyGamePlayData.itemTime_big < 3.0f + delta/2 && MyGamePlayData.itemTime_big > 3.0f - delta/2
						|| MyGamePlayData.itemTime_big < 2.4 + delta/2 && MyGamePlayData.itemTime_big > 2.4 - delta/2
						|| MyGamePlayData.itemTime_big < 1.8 + delta/2 && MyGamePlayData.itemTime_big > 1.8 - delta/2
						|| MyGamePlayData.itemTime_big < 1.2 + delta/2 && MyGamePlayData.itemTime_big > 1.2 - delta/2
						|| MyGamePlayData.itemTime_big < 0.8 + delta/2 && MyGamePlayData.itemTime_big > 0.8 - delta/2
						|| MyGamePlayData.itemTime_big < 0.6 + delta/2 && MyGamePlayData.itemTime_big > 0.6 - delta/2
						|| MyGamePlayData.itemTime_big < 0.4 + delta/2 && MyGamePlayData.itemTime_big > 0.4 - delta/2
						|| MyGamePlayData.itemTime_big < 0.2 + delta/2 && MyGamePlayData.itemTime_big > 0.2 - delta/2
						|| MyGamePlayData.itemTime_big < 0.0f + delta && MyGamePlayData.itemTime_big > 0.0f
						
						){
						if(MyGamePlayData.itemTime_rush > 0) return ;
						if( MyGamePlayData.invincibleTime >0) return ;
					MyGamePlayData.role.setColor(1, 1, 1, 1);
				}
			}
		}
		
		
		
	}
	
	/**
	 * Counts down the magnet unless a rush froze it. At 0 it frees the magnet particle and plays
	 * sound 40, and runItem_magnet stops pulling.
	 */
	private void runItemMagnetTime(float delta){
		if(isRushEatMagnet){
			
		}else{
			if (MyGamePlayData.itemTime_magnet > 0) {
				MyGamePlayData.itemTime_magnet -= delta;
				MyGamePlayData.itemTime_magnet = Math.max(MyGamePlayData.itemTime_magnet, 0);
				//音效
				if(MyGamePlayData.itemTime_magnet <= 0 ){
					if(magnet != null){
						magnet.free();
					}
					GSound.playSound(40);
				}
			}
		}
		
	}

	
	/**
	 * Skill cooldowns all follow this pattern. While the ability is positive and the game is not
	 * paused, the timer counts down and fires the effect at 0. The frame after, it reloads to the
	 * ability value minus getReduceCD: 20 and 5 give 15 s. If the reduction is not less than the
	 * base, the reload is not positive and the skill never fires.
	 */
	private void runSkillSpaceBig(float delta){
		if(MyData.playerAbility.getTimeSpaceBig()<=0 ){
			return;
		}
		if(MyFail.isPause){
			return;
		}
		if(spaceBigTime > 0){
			spaceBigTime -= delta;
			spaceBigTime = Math.max(spaceBigTime, 0);
			if(spaceBigTime <= 0){
				eatItem_big(0, true);
				MyRank.rankUI.addItemTitle(5);
				MyParticleTools.getGAp(5).create(skillspaceBigTime.getX(), skillspaceBigTime.getY(),
						MyRankMap.group_particle1_stop);
			}
		}else{
			spaceBigTime = (float) (MyData.playerAbility.getTimeSpaceBig() - MyData.playerAbility.getReduceCD());
		}
		// The counter shows truncated seconds, so 14.7 is shown as 14.
		skillspaceBigTime.setNum((int) spaceBigTime);
		
	}
	private void runSkillArmorShield(float delta){
		if(MyData.playerAbility.getArmorShield()<=0 ){
			return;
		}
		if(MyFail.isPause){
			return;
		}
		if(armorShieldTime > 0){
			armorShieldTime -= delta;
			armorShieldTime = Math.max(armorShieldTime, 0);
			if(armorShieldTime <= 0){
				// The skill goes through eatItem_shield, so it does nothing new while a shield is
				// already up apart from replaying the burst.
				eatItem_shield();
				MyRank.rankUI.addItemTitle(3);
				MyParticleTools.getGAp(5).create(skillArmorShieldTime.getX(), skillArmorShieldTime.getY(),
						MyRankMap.group_particle1_stop);
			}
		}else{
			armorShieldTime = (float) (MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD());
		}
		skillArmorShieldTime.setNum((int) armorShieldTime);
		
	}
	private void runSkillJadeRuyi(float delta){
		if(MyData.playerAbility.getJadeRuyi()<=0 ){
			return;
		}
		if(MyFail.isPause){
			return;
		}
		if(jadeRuyiTimeTime > 0){
			jadeRuyiTimeTime -= delta;
			jadeRuyiTimeTime = Math.max(jadeRuyiTimeTime, 0);
			if(jadeRuyiTimeTime <= 0){
				// Unlike the other skills, jade ruyi does its work inline. It clears the screen
				// and spawns space particle 54 instead of calling an eatItem method, and it adds
				// no item title.
				MyRank.playMap.clearScreen(false,false);
				if(space != null){
					space.free();
					space = null;
				}
				space = MyParticleTools.getGAp(54).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				
				MyParticleTools.getGAp(5).create(skillJadeRuyiTime.getX(), skillJadeRuyiTime.getY(),
						MyRankMap.group_particle1_stop);
			}
		}else{
			jadeRuyiTimeTime = (float) (MyData.playerAbility.getJadeRuyi() - MyData.playerAbility.getReduceCD());
		}
		skillJadeRuyiTime.setNum((int) jadeRuyiTimeTime);
		
	}
	
	private void runSkillTreasureBox(float delta){
		if(MyData.playerAbility.getTreasureBox()<=0 ){
			return;
		}
		if(MyFail.isPause){
			return;
		}
		if(treasureBoxTime > 0){
			treasureBoxTime -= delta;
			treasureBoxTime = Math.max(treasureBoxTime, 0);
			if(treasureBoxTime <= 0){
				// Only the values 0 to 3 have a case. Any other value from getRandom fires no
				// item, but the skill particle still plays and the cooldown still reloads.
				int random = GTools.getRandom(0, 3);
				switch (random) {
				case 0:
					eatItem_big(0, false);
					MyRank.rankUI.addItemTitle(5);
					break;
				case 1:
					eatItem_shield();
					MyRank.rankUI.addItemTitle(3);
					break;
				case 2:
					eatItem_escalator();
					MyRank.rankUI.addItemTitle(2);
					break;
				case 3:
					eatItem_magnet();
					MyRank.rankUI.addItemTitle(1);
					break;
				}
				MyParticleTools.getGAp(5).create(skillTreasureBoxTime.getX(), skillTreasureBoxTime.getY(),
						MyRankMap.group_particle1_stop);
			}
		}else{
			treasureBoxTime = (float) (MyData.playerAbility.getTreasureBox() - MyData.playerAbility.getReduceCD());
		}
		skillTreasureBoxTime.setNum((int) treasureBoxTime);
		
	}
	
	private void runSkillMagicSprint(float delta){
		if(MyData.playerAbility.getMagicSprintNum() <= 0){
			return;
		}
		if(MyFail.isPause){
			return;
		}
		if(magicSprintTime > 0){
			magicSprintTime -= delta;
			magicSprintTime = Math.max(magicSprintTime, 0);
			if(magicSprintTime <= 0){
				// Id 1 gives a half-length rush. If a rush is already running, eatItem_rush
				// ignores it.
				eatItem_rush(1);
				MyRank.rankUI.addItemTitle(0);
				MyParticleTools.getGAp(5).create(skillMagicSprintTime.getX(), skillMagicSprintTime.getY(),
						MyRankMap.group_particle1_stop);
			}
		}else{
			magicSprintTime = (float) (MyData.playerAbility.getMagicSprintNum() - MyData.playerAbility.getReduceCD());
		}
		skillMagicSprintTime.setNum((int) magicSprintTime);
		
	}
	
	private void runItemChangeGoldTime(float delta){
		if(isRushEatChangeGold){
			
		}else{
			if (MyGamePlayData.itemTime_changeGold > 0) {
				MyGamePlayData.itemTime_changeGold -= delta;
				MyGamePlayData.itemTime_changeGold = Math.max(MyGamePlayData.itemTime_changeGold, 0);
				if (MyGamePlayData.itemTime_changeGold <= 0) {
					GSound.playSound(40);
				}
			}
		}
		
	}
	
	private void runItemEscalatorTime(float delta){
		if (MyGamePlayData.itemTime_escalator > 0) {
			MyGamePlayData.itemTime_escalator -= delta;
			MyGamePlayData.itemTime_escalator = Math.max(MyGamePlayData.itemTime_escalator, 0);
		}
	}
	
	/** 刷新道具 */
	public void runItem(float delta) {
		// The order matters. Effect passes run first, using this frame's timers. The timers then
		// tick and end any effects that expire. Skills may then start new effects, which take hold
		// next frame. Particles then follow the bone last, so they match the role's final
		// position.
		runItem_changeGold();
		runItem_ClearCoin();
		runBossKillChuizi();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
		
		runItemTime(delta);
		
		runSkillArmorShield(delta);
		runSkillMagicSprint(delta);
		runSkillTreasureBox(delta);
		runSkillJadeRuyi(delta);
		runSkillSpaceBig(delta);
		runRoleParticle();
		
		if(MyUItools.rolePlayTime >0){
			MyUItools.rolePlayTime -= delta;
			MyUItools.rolePlayTime = Math.max(MyUItools.rolePlayTime, 0);
		}
	}
	
	private void runItemTime(float delta){
		// Rush is ticked before big. Its end clears isRushEatBig and resets speed, so big's
		// countdown resumes in the same frame, and big's blink checks already see the rush as
		// over.
		runInvincibleTime(delta);
		runItemRushTime(delta);
		runItemBigTime(delta);
		runItemMagnetTime(delta);
		runItemChangeGoldTime(delta);
		runItemEscalatorTime(delta);
		runItemClearCoinTime(delta);
		runItemSpeedTime(delta);
	}
	
	//技能界面
	public void initRoleSkill(){
		// Rebuilds the skill HUD group on rankUI. Each enabled skill gets an icon particle and a
		// countdown counter, all placed at (54, 304).
		if(roleSkillEx != null){
			roleSkillEx.free();
		}
		
		roleSkillEx = new GGroupEx();
		
		MyRank.rankUI.addActor(roleSkillEx);
		
		if(MyData.playerAbility.getTimeSpaceBig() > 0){
			MyParticleTools.getGAp(1).create(54, 304, roleSkillEx);
			
			skillspaceBigTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillspaceBigTime.setPosition(54, 304);
			roleSkillEx.addActor(skillspaceBigTime);
		}
		//护盾
		if(MyData.playerAbility.getArmorShield() > 0){
			MyParticleTools.getGAp(2).create(54, 304, roleSkillEx);
			skillArmorShieldTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillArmorShieldTime.setPosition(54, 304);
			roleSkillEx.addActor(skillArmorShieldTime);
		}
		
		if(MyData.playerAbility.getMagicSprintNum() > 0){
			MyParticleTools.getGAp(3).create(54, 304, roleSkillEx);
			skillMagicSprintTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillMagicSprintTime.setPosition(54, 304);
			roleSkillEx.addActor(skillMagicSprintTime);
		}
		//百宝囊
		if(MyData.playerAbility.getTreasureBox() > 0){
			MyParticleTools.getGAp(0).create(54, 304, roleSkillEx);
			skillTreasureBoxTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getTreasureBox() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillTreasureBoxTime.setPosition(54, 304);
			roleSkillEx.addActor(skillTreasureBoxTime);
		}
		//翡翠如意
		if(MyData.playerAbility.getJadeRuyi() > 0){
			MyParticleTools.getGAp(4).create(54, 304, roleSkillEx);
			skillJadeRuyiTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getJadeRuyi() - MyData.playerAbility.getReduceCD(), "/", 0, 4);
			skillJadeRuyiTime.setPosition(54, 304);
			roleSkillEx.addActor(skillJadeRuyiTime);
		}
	}
	
	/**
	 * Frees flag-15 and flag-16 sprites overlapping x 0 to 1696. It checks map group 1, using
	 * screen x with the map offset, and the sprites placed directly on rankUI, whose x is used as
	 * is.
	 */
	public void clearBossKill(){
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
		
		for(int i = 0; i < children.size; i++){
			MyPoolSprite s = (MyPoolSprite)children.get(i);
			
			float x1 = 0;
			float y1 = 0;
			float w1 = 1696;
			float h1 = 480;
			
			float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			
			if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
				switch (s.getFlag()) {
				case 15:
				case 16:
					s.free();
					i--;
					break;
				}
			}
		}
		for(int i = 0; i < MyRank.rankUI.getChildren().size; i++){
			Actor actor = MyRank.rankUI.getChildren().get(i);
			if(actor instanceof MyPoolSprite){
				float x1 = 0;
				float y1 = 0;
				float w1 = 1696;
				float h1 = 480;
				
				float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
				float w2 = ((MyPoolSprite) actor).getArea(2);
				float h2 = ((MyPoolSprite) actor).getArea(3);
				
				if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
					switch (((MyPoolSprite) actor).getFlag()) {
					case 15:
					case 16:
						((MyPoolSprite) actor).free();
						i--;
						break;
					}
					
				}
			}
		}
		
	}
	
	public void eatBossKilldianqiu(){
		int roleID = 0;
		if(MyGamePlayData.relayTemp_role_Id != -1){
			roleID = MyGamePlayData.relayTemp_role_Id;
		}else{
			roleID = MyGamePlayData.role_playId;
		}
		System.out.println(roleID+"roleid");
		int particleName = 0;
		// Role ids 0 to 4 each choose their own orb particle. Any other id leaves particleName at
		// 0.
		switch (roleID) {
		case 0:
			particleName = 16;
			break;
		case 1:
			particleName = 20;
			break;
		case 2:
			particleName = 17;
			break;
		case 3:
			particleName = 19;
			break;
		case 4:
			particleName = 18;
			break;
		}
		// Three orbs start at the role, just below its centre by half its height, on rankUI.
		final GParticleSprite dianqiu = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY()-MyGamePlayData.role.getH()/2, MyRank.rankUI);
		final GParticleSprite dianqiu1 = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY()-MyGamePlayData.role.getH()/2, MyRank.rankUI);
		final GParticleSprite dianqiu2 = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY()-MyGamePlayData.role.getH()/2, MyRank.rankUI);
		Action delay = Actions.delay(0.2f);
		Action delay1 = Actions.delay(0.2f);
		Action delay2 = Actions.delay(0.2f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 1f, 1f, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
					GSound.playSound(10);
				}
					
				dianqiu.setVisible(true);
				dianqiu.free();
				return true;
			}
		});
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 1f, 1f, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
				}
				dianqiu1.setVisible(true);
				dianqiu1.free();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 1f, 1f, 1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
				}
				dianqiu2.setVisible(true);
				dianqiu2.free();
				return true;
			}
		});
		// Each orb gets its own absorb value (600, 500, 400) toward the boss.
		MyTrackAction track1 = MyTrackAction.absorb(MyGamePlayData.boss,500.0F,false);
		MyTrackAction track2 = MyTrackAction.absorb(MyGamePlayData.boss,400.0F,false);
		MyTrackAction track = MyTrackAction.absorb(MyGamePlayData.boss,600.0F,false);
		Action kill = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 0f, 0f, 1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu.setVisible(false);
				return true;
			}
		});
		Action kill1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 0f, 0f, 1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu1.setVisible(false);
				return true;
			}
		});
		Action kill2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.boss!=null){
					MyGamePlayData.boss.setColor(1f, 0f, 0f, 1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu2.setVisible(false);
				return true;
			}
		});
		// For each orb: track to the boss, tint the boss red with hit particle 13 and hide the
		// orb, wait 0.2 s, then restore the colour, take 2 blood and free the orb. Three orbs take
		// 6 blood, and only the first plays sound 10.
		dianqiu.addAction(Actions.sequence(track,kill,delay,remove));
		dianqiu1.addAction(Actions.sequence(track1,kill1,delay1,remove1));
		dianqiu2.addAction(Actions.sequence(track2,kill2,delay2,remove2));

	}

	//锤子
	public void eatBossKillchuizi(){
		// Queues three hammer strikes. Setting the ready flag lets the next runBossKillChuizi
		// start the first one.
		chuiziNum = 3;
		isChuiziFinish = true;
	}
	/**
	 * Called every frame. When a strike has finished, it removes the old Spine actor and starts
	 * the next strike if any remain, 50 left of the boss. Each "hit" event takes 2 blood and tints
	 * the boss red, and completion restores white and marks ready. Three strikes take 6 blood.
	 */
	public void runBossKillChuizi(){
		if(isChuiziFinish){
			if(chuizispine != null&&chuizispine.getParent()!=null){
				chuizispine.remove();
				chuizispine.clear();
			}
			if(chuiziNum > 0){
				chuiziNum--;
				isChuiziFinish = false;
				chuizispine = new SpineActor("attackboss");
				AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
					@Override
					public void complete(AnimationState.TrackEntry entry) {
						isChuiziFinish = true;
						MyGamePlayData.boss.setColor(1f, 1f, 1f, 1);
					}
					@Override
					public void event(AnimationState.TrackEntry entry, Event event) {
						if(event.getData().getName().equals("hit")){
							MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
							MyGamePlayData.boss.setColor(1f, 0f, 0f, 1);
						}
					}
				};
				
				chuizispine.addStateListener(animationListener);
				chuizispine.setAnimation(0, State.animation2.name(), false);
				chuizispine.setPosition(MyGamePlayData.boss.getX()-50, MyGamePlayData.boss.getY());
				GStage.addToLayer(GLayer.sprite, chuizispine);
			}
		}
	}
	
	/**
	 * Ends the rank. It clears the screen, frees items and stops the scroll and background, and
	 * the role keeps moving. After 2 s the role is freed with end particles and sounds, and after
	 * a further 3.2 s the status becomes ST_OVER. The boss and pet move 500 right over 1 s, and
	 * the role moves 1000 right over 2 s.
	 */
	public void runRankOver(){
		MyGamePlayData.isRankOver = true;
		MyRank.playMap.clearScreen(false,true);
		MyRank.gameItem.free();
		
		// Set after free, which zeroes every timer, so a 2-second magnet still pulls in the
		// remaining coins.
		MyGamePlayData.itemTime_magnet = 2.0f;
		MyGamePlayData.role.isFly = false;
		MyGamePlayData.role.removeJumpAction();
		clearBossKill();
		MyRank.playMap.getMapbg().setPause(true);
		MyRank.playMap.setScorllSpeed(0,false,false);
		MyGamePlayData.role.changeAnimation("move", true);
		
		Action delay = Actions.delay(2.0f);
		
		Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				
				GSound.playSound(47);
				MyParticleTools.getGAp(33).create(424, 240, MyRankMap.group_particle1_stop);
				MyParticleTools.getGAp(34).create(424, 240, MyRank.rankUI);
				
				MyGamePlayData.role.free();
				
				GSound.playSound(51);
				return true;
			}
		});
		
		Action delay1 = Actions.delay(3.2f);
		
		Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				
				return true;
			}
		});
		
		MyRankMap.group_particle1_Role.setTransform(true);
		MyRank.rankUI.addAction(
				Actions.sequence(
						delay, 
						stop,
						delay1,
						shengli
						)
				);
		
		if(MyGamePlayData.boss != null){
			Action move = Actions.moveBy(500,0,1);
			MyGamePlayData.boss.addAction(move);
		}
		
		if(MyGamePlayData.pet != null){
			Action move = Actions.moveBy(500,0,1);
			MyGamePlayData.pet.addAction(move);
		}
		
		Action move = Actions.moveBy(1000,0,2);
		MyGamePlayData.role.addAction(move);
	}
	
	/**
	 * Reads the world position of the role skeleton's "x" bone into rolePX/rolePY. It then moves
	 * the four following particles there. Every spawn in the eatItem methods uses these
	 * coordinates, so they lag by one frame unless this runs first.
	 */
	public void runRoleParticle(){
		rolePX = MyGamePlayData.role.getSkeletonRole().findBone("x").getWorldX();
		rolePY = MyGamePlayData.role.getSkeletonRole().findBone("x").getWorldY();
		
		if (shield != null) {
			shield.setPosition(rolePX, rolePY);
		}
		if (magnet != null) {
			magnet.setPosition(rolePX, rolePY);
		}

		if (big != null) {
			big.setPosition(rolePX, rolePY);
		}
		
		if (rush != null) {
			rush.setPosition(rolePX, rolePY);
		}
		
		
		
	}
	public float rolePX;
	public float rolePY;
	private float rushOverBarLenght;
	private float relayOverBarLenght;

	private boolean isUseItemOpenFly;
	
	public boolean isUseItemOpenFly() {
		return isUseItemOpenFly;
	}

	public void setUseItemOpenFly(boolean isUseItemOpenFly) {
		this.isUseItemOpenFly = isUseItemOpenFly;
	}

	public boolean isUseItemDeathFly() {
		return isUseItemDeathFly;
	}

	public void setUseItemDeathFly(boolean isUseItemDeathFly) {
		this.isUseItemDeathFly = isUseItemDeathFly;
	}

	public boolean isUseItemRelay() {
		return isUseItemRelay;
	}

	public void setUseItemRelay(boolean isUseItemRelay) {
		this.isUseItemRelay = isUseItemRelay;
	}

	private boolean isUseItemDeathFly;
	private boolean isUseItemRelay;
	private float openSpritBarLenght;
	private GGroupEx itemDeathFlyEx;
	private GGroupEx itemRelayEx;
	/**
	 * Endless mode only. A shield is raised at start, free with the permanent ability or by
	 * spending one stocked shield. Without the open-fly ability but with stock, an open-fly icon
	 * appears at centre with a bar that shrinks 0.55 per frame. A 110-pixel bar lasts 200 frames.
	 * The offer closes when the bar empties or the role dies.
	 */
	public void runItemBegin(){
		if(MyGamePlayData.modeType != MyConstant.ModeType.endLess) return;
		final GGroupEx itemBeginEx = new GGroupEx();
		GStage.addToLayer(GLayer.sprite,itemBeginEx);
		
		
		if(MyData.playerAbility.isOpenShield()){
			eatItem_shield();
		} else if(MyData.gameData.getItem_shield() > 0){
			eatItem_shield();
			MyData.gameData.addItemShields(-1);
		}
		
		if(MyData.playerAbility.getOpenFlyLength()<=0&&MyData.gameData.getItem_openfly()>0){
			MyPoolSprite openFly = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftopenfly1", 424, 240, null, 0);
			
			final MyImage openSpritBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),377,276,0,true);
			final MyImage dianji = new MyImage(MyAssets.mapObjectsAtlas.findRegion("097"),467,110,0,true);
			Actor actor = new Actor();
			openSpritBarLenght = openSpritBar.getWidth();
			actor.setBounds(openFly.getX()-52,openFly.getY()-55,107,108);
			actor.setColor(0, 0, 0,0.6f);
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Returning true from touchDown is what makes libGDX send the matching
					// touchUp, where the item is spent.
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					
					MyData.gameData.addItemOpenFlys(-1);
					// A length of 400 is set before eatItem_rush(3), because id 3 sets a timer
					// only when this length is positive.
					MyData.playerAbility.setOpenFlyLength(400);
					eatItem_rush(3);
					MyRank.rankUI.addItemTitle(9);
					itemBeginEx.free();
				}
				
			});
			
			
			itemBeginEx.addActor(openFly);
			itemBeginEx.addActor(openSpritBar);
			itemBeginEx.addActor(dianji);
			itemBeginEx.addActor(actor);
			// A repeat count of -1 is libGDX's forever, so the bar shrinks every frame until the
			// group is freed.
			itemBeginEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
					@Override
					public void run() {
						openSpritBarLenght = openSpritBarLenght - 0.55f;
						openSpritBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),MyAssets.mapObjectsAtlas.findRegion("092").getRegionY()- openSpritBar.getHeight(), 
								openSpritBarLenght, openSpritBar.getHeight());
						if(openSpritBarLenght<= 0 ||MyGamePlayData.role.getDead() == true){
							itemBeginEx.free();
						}
					}
				}
			))
					);
		}
		
		
	}
	
	/**
	 * Death-fly offer, placed 100 left of the relay offer. Touching it spends one item, revives
	 * the chosen role, starts a 5-second death-fly rush and closes both offers. If the bar empties
	 * first, the status becomes ST_WAIT and both offers are marked used.
	 */
	public void runItem_deathFly(){
		System.out.println("显示死亡飞行");
		itemDeathFlyEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui,itemDeathFlyEx);
		
		MyPoolSprite rushOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftsoul1", 324, 240,null, 0);
		final MyImage rushOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),277,276,0,true);
		rushOverBarLenght = rushOverBar.getWidth();
		Actor rushOverActor = new Actor();
		rushOverActor.setBounds(rushOver.getX()-52,rushOver.getY()-55,107,108);
		rushOverActor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				MyData.gameData.addItemDeathFlys(-1);
			
				MyRank.reBirth(MyGamePlayData.role_playId);
				eatItem_rush(2);
				MyRank.rankUI.addItemTitle(7);
				itemDeathFlyEx.free();
				if(itemRelayEx != null){
					itemRelayEx.free();
				}
				MyUItools.setALLRun();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyGamePlayData.isUseCharacter_deathFly = true;
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
		});
		
		itemDeathFlyEx.addActor(rushOver);
		itemDeathFlyEx.addActor(rushOverBar);
		itemDeathFlyEx.addActor(rushOverActor);
		itemDeathFlyEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				rushOverBarLenght = rushOverBarLenght - 0.55f;
				
				rushOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),MyAssets.mapObjectsAtlas.findRegion("092").getRegionY()- rushOverBar.getHeight(), 
						rushOverBarLenght, rushOverBar.getHeight());
				if(rushOverBarLenght<= 0){
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_deathFly = true;
					MyGamePlayData.isUseCharacter_Realy = true;
					itemDeathFlyEx.free();
					if(itemRelayEx != null){
						itemRelayEx.free();
					}
				}
			}
		})));
	}
	
	/**
	 * Relay offer, shown beside the death-fly one. Touching it spends one relay, brings in the
	 * relay character with a half-length rush and closes both offers. It expires the same way as
	 * the death-fly offer.
	 */
	public void runItem_relay(){
		itemRelayEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui,itemRelayEx);
		
		MyPoolSprite relayOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftrelay1", 524, 240, null,0);
		final MyImage relayOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),477,276,0,true);
		relayOverBarLenght = relayOverBar.getWidth();
		Actor relayOverActor = new Actor();
		relayOverActor.setBounds(relayOver.getX()-52,relayOver.getY()-55,107,108);
		relayOverActor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				MyUItools.setALLRun();
				MyData.gameData.addItemRelays(-1);
				MyRank.relayBirth();
				eatItem_rush(1);
				MyRank.rankUI.addItemTitle(8);
				itemRelayEx.free();
				
				if(itemDeathFlyEx != null){
					itemDeathFlyEx.free();
				}
				MyGamePlayData.isUseCharacter_Realy = true;
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
		});
		itemRelayEx.addActor(relayOver);
		itemRelayEx.addActor(relayOverBar);
		itemRelayEx.addActor(relayOverActor);
		itemRelayEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				relayOverBarLenght = relayOverBarLenght - 0.55f;
				
				relayOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),MyAssets.mapObjectsAtlas.findRegion("092").getRegionY()- relayOverBar.getHeight(), 
						relayOverBarLenght, relayOverBar.getHeight());
				if(relayOverBarLenght<= 0){
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_Realy = true;
					MyGamePlayData.isUseCharacter_deathFly = true;
					itemRelayEx.free();
					if(itemDeathFlyEx != null){
						itemDeathFlyEx.free();
					}
				}
			}
		
		})));
	}
	
	
	
	
	
	/**
	 * Zeroes every item timer, drops the shield flag and frees each particle that is held.
	 * runRankOver sets the magnet timer again after calling this.
	 */
	public void free(){
		MyGamePlayData.itemTime_magnet = 0;
		MyGamePlayData.itemTime_big = 0;
		MyGamePlayData.itemTime_changeGold = 0;
		MyGamePlayData.item_isShield = false;
		MyGamePlayData.itemTime_rush = 0;
		MyGamePlayData.itemTime_escalator = 0;
		MyGamePlayData.invincibleTime = 0;
		MyGamePlayData.claerCoinTime = 0;
		MyGamePlayData.itemTime_speedTime = 0;
		
		if(magnet != null){
			magnet.free();
		}
		if (magnetS != null) {
			magnetS.free();
		}
		if (rush != null) {
			rush.free();
		}
		if (rushS != null) {
			rushS.free();
		}
		if (space != null) {
			space.free();
		}
		if (big != null) {
			big.free();
		}
		if (bigS != null) {
			bigS.free();
		}
		if (shield != null) {
			shield.free();
		}
		if (shieldS != null) {
			shieldS.free();
		}
		if (shieldClear != null) {
			shieldClear.free();
		}
		if (speedLine != null) {
			speedLine.free();
		}
		
	}
}
