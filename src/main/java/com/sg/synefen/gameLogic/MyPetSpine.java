/*
 * A Spine skeleton actor that runs beside the player on the scrolling map and, after setHp is
 * called, acts as a boss that keeps spawning bone pickups and skill sprites. Each act refreshes
 * its hit rectangle from the skeleton bounds and, during play, rests the shadow on the floor below
 * it. addCheck installs an endless action that, each frame while playing, runs the pickup hit
 * test, then the land or fly movement AI, then the horizontal clamp to a focus x. Movement state
 * is the current animation name: changeAnimation stores it and getName returns it, so jump, fall
 * and move decisions read it back.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.MyDelayAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GShapeTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

public class MyPetSpine extends SpineActor {
	public MyImage shadow;
	private static final int AI_LAND = 0;
	private static final int AI_FLY = 1;
	private int aiType;
	public static final String ST_MOVE = "move";
	public static final String ST_JUMP_UP = "jump_up";
	public static final String ST_JUMP_DOWN = "jump_down";
	private String actionName;
	private boolean canEat;
	public static final float PETFOUCE_X = 535;
	public static final float BOSSFOUCE_X = 670;
	/**
	 * Tracks whether track animations have finished: start clears the flag, end sets it only when
	 * the track is left empty, and complete sets it only if the finishing entry is still current,
	 * so a replaced entry does not report completion.
	 */
	AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
		@Override
		public void start(AnimationState.TrackEntry entry) {
			setAnimationComplete(false);
		}
		
		@Override
		public void end(AnimationState.TrackEntry entry) {
			if (getAnimationState().getCurrent(entry.getTrackIndex()) == null) setAnimationComplete(true);
		}

		@Override
		public void complete(AnimationState.TrackEntry entry) {
			if (getAnimationState().getCurrent(entry.getTrackIndex()) == entry) setAnimationComplete(true);
		}
	};
	/**
	 * Hit rectangle as {offsetX, offsetY, width, height}, with offsets relative to the actor
	 * position; act rebuilds it every frame from the skeleton bounds.
	 */
	private float[] area;
	private SkeletonBounds bounds=new SkeletonBounds(); 
	private Action downAction,jumpAction;
	private GParticleSprite bossKill, bossFangJiNeng;
	private boolean animationComplete;
	private boolean pause;
	private boolean isNoCheckScreen;
	private int bossHP,bossMaxHP;
	private Action moveToFocusAction;
	public MyPetSpine(String name) {
		super(name);
		setPause(false);
		initShadow();
		changeAnimation(ST_MOVE,true);
	}
	
	/**
	 * Selects which movement routine check runs and whether runShadow updates the shadow; the
	 * constructor calls initShadow while aiType still holds its default AI_LAND, so the shadow is
	 * created either way.
	 */
	public void setAIType(int type){
		aiType = type;
	}

	
	@Override
	public String getName() {return actionName;}

	public boolean isCanEat() {return canEat;}

	public void setCanEat(boolean canEat) {this.canEat = canEat;}
	

	/**
	 * The repeat count of -1 makes the check run forever, once per act, until the action is
	 * removed.
	 */
	public void addCheck() {
		addAction(Actions.repeat(-1, check()));
	}
	
	/**
	 * Ids outside 0 to 5 leave both HP values untouched, yet the boss focus and the attack loop
	 * still start; each call adds another attack loop.
	 */
	public void setHp(int bossId) {
		switch (bossId) {
		case 0:	bossHP = 50;bossMaxHP = 50;break;
			
		case 1:	bossHP = 70;bossMaxHP = 70;	break;
			
		case 2:	bossHP = 80;bossMaxHP = 80;break;

		case 3:	bossHP = 100;bossMaxHP = 100;break;

		case 4:	bossHP = 125;bossMaxHP = 125;break;
			
		case 5:	bossHP = 130;bossMaxHP = 130;break;
		}
		setBossFouce();
		bossAttack(bossId);
	}
	
	public int getBossMaxHP() {return bossMaxHP;}

	public void setBossMaxHP(int bossMaxHP) {this.bossMaxHP = bossMaxHP;}

	public int getBossBlood() {return bossHP;}

	/**
	 * The hurt animation goes on track 1 so it plays over the track 0 movement animation without
	 * replacing it or changing actionName.
	 */
	public void setBossBlood(int bossBlood) {
		this.bossHP = bossBlood;
		setAnimation(1, "hurt", false);
	}

	/**
	 * A null array falls back to the whole actor size at offset 0,0.
	 */
	public void setArea(float[] area) {
		if(area==null){setArea(0, 0, getWidth(), getHeight());}
		else {setArea(area[0], area[1], area[2], area[3]);}
	}
	public void setArea(float offsetX, float offsetY, float width, float height) {
		area=new float[] {offsetX, offsetY, width, height};
	}
	public float[] getArea() {return area;}
	public float getArea(int index) {return area[index];}
	

	public void setAnimationComplete(boolean b) {animationComplete = b;}
	public boolean getAnimationComplete() {return animationComplete;}
	
	/**
	 * 改变动作。
	 * @param animationName
	 * @param isLoop
	 */
	public void changeAnimation(String animationName,Boolean isLoop) {
		// actionName is set first so the AI sees the new state at once, and the completion flag is
		// cleared before the new animation starts.
		actionName = animationName;
		addStateListener(animationListener);
		animationComplete = false;
		setAnimation(0,animationName,isLoop);
	}
	
	/**
	 * Shared across instances; the boss skill step sets it to random*16+140-y+height, so a random
	 * value of 5 with y 200 and height 100 gives 80+140-200+100 = 120.
	 */
	public static float lenghtMoveY;
	
	@Override
	public void act(float delta) {
		// Bounds are refreshed before super.act because the check action runs inside super.act and
		// needs this frame's rectangle.
		bounds.update(getSkeleton(), true);
		float x1=bounds.getMinX();
		float y1=bounds.getMinY();
		float w1=bounds.getWidth();
		float h1=bounds.getHeight();
		setArea(x1-getX(), y1-getY(), w1, h1);
		super.act(delta);
		if (MyGamePlayData.playStatus==MyConstant.GamePlayStatus.ST_RUN) {
			// Keeps the boss skill warning particle just below the actor.
			if (bossFangJiNeng!=null) {bossFangJiNeng.setPosition(getX(), getY()-getHeight());}
			if (MyRank.playMap.getMap()!=null) {run(MyRank.playMap.getMap());}
		}
	}
	
	@Override
	public void free() {
		// Releases the warning particle, detaches the shadow from its layer, then clears this
		// actor's actions and removes it from the stage.
		if (bossFangJiNeng!=null) {bossFangJiNeng.free();bossFangJiNeng=null;}
		shadow.clear();
		shadow.remove();
		clear();
		remove();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// In debug mode the bounds are recomputed at draw time and outlined in green.
		if (GMain.isDebug) {
			bounds.update(getSkeleton(), true);
			float x1=bounds.getMinX();
			float y1=bounds.getMinY();
			float w1=bounds.getWidth();
			float h1=bounds.getHeight();
			setArea(x1-getX(), y1-getY(), w1, h1);
			GShapeTools.drawRectangle(batch, Color.GREEN, getX()+getArea(0), getY()+getArea(1), getArea(2), getArea(3), false);
		}
	}

	@Override
	public void setPause(boolean b) {pause = b;}
	public boolean getPause() {return pause;}
	
	private void run(MyMap map) {
		runShadow(map);
	}

	/**
	 * Shrinks the pet box by 2 px at each vertical edge so glancing contacts do not count; offX
	 * shifts map sprite positions into the pet's space. Only children whose class is exactly
	 * MyPoolSprite are tested.
	 */
	private void hitObject_right(GGroupEx group, float offX) {
		if (isCanEat()&&group!=null&&!MyGamePlayData.role.getDead()) {
			float x1=getX()+getArea(0);
			float y1=getY()+getArea(1);
			float w1=getArea(2);
			float h1=getArea(3);
			y1+=2;
			h1-=4;
			SnapshotArray<Actor> children = group.getChildren();
			float x2,y2,w2,h2;
			for (int j = 0; j < children.size; j++) {
				if (children.get(j).getClass()==MyPoolSprite.class) {
					MyPoolSprite s = (MyPoolSprite) children.get(j);
					int flag=s.getFlag();
					switch (flag) {
					// Bones spawn a particle unless fluency mode is on, show the score, count
					// toward the fly-coin task and, on ground maps only, add one power.
					case 9: //骨头
						x2 = s.getX()+offX+s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && s.isCanEat()) {
							float px=s.getX()+offX+MyRank.playMap.getRunOverX();
							float py=s.getY();
							if (!MyData.gameData.isFluency()) {MyParticleTools.getGAp(23).create(px, py, MyRankMap.group_move);}
							MyRoleSprite3.addScoreNumber(s,offX);//增加分数显示
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.flyCoin, 1);
							// j is decremented after free so that, if freeing detaches the sprite,
							// the child shifted into its slot is not skipped.
							s.free();j--;
							if(MyGamePlayData.mapType==MyConstant.MapType.ground){MyGamePlayData.power++;}// 增加能量
						}
						break;
					case 11: //飞行道具
						x2 = s.getX()+offX+s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						// Items are ignored once the rank is over; the sprite name picks the
						// effect, and flyitem1 also extends the rush timer by 1.5.
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && !MyGamePlayData.isRankOver && s.isCanEat()) {
							MyRank.rankUI.addItemTitle(1, s);
							if (s.getName().equals("flyitem1")){MyRank.gameItem.eatItem_rush(0);MyGamePlayData.itemTime_rush+=1.5f;}//加速
							if (s.getName().equals("flyitem2")){MyRank.gameItem.eatItem_rush(1);}//双倍的加速
							if (s.getName().equals("flyitem3")){MyRank.gameItem.eatItem_magnet();}//磁铁
							if (s.getName().equals("flyitem4")){MyRank.gameItem.eatItem_escalator();}
							if (s.getName().equals("flyitem5")){MyRank.gameItem.eatItem_shield();}//护盾
							if (s.getName().equals("flyitem6")){MyRank.gameItem.eatItem_changeGold();}//金币翻倍
							if (s.getName().equals("flyitem7")){MyRank.gameItem.eatItem_big(0,false);}//变大
							
							s.free();j--;
						}
						break;
					}
				}
			}
		}
	}

	private void initShadow() {
		if(aiType!=AI_FLY){
			TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(aRegion, getX(), getY(), 4, null, 0); 
			shadow.setOrigin(shadow.getWidth()/2,shadow.getHeight()/2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}

	/**
	 * Puts the shadow on the first tile in group 0 with flag 0, 8, 18 or 19 whose span, offset by
	 * the map x, strictly contains the shadow x; with no such tile the shadow is moved to y -100.
	 */
	private void runShadow(MyMap map) {
		if(aiType!=AI_FLY){
			shadow.setX(getX());
			GGroupEx g=map.getGroup(0);
			SnapshotArray<Actor> children = g.getChildren();
			MyPoolImage floor;
			for (int j = 0; j < children.size; j++) {
				floor= (MyPoolImage) children.get(j);
				if(floor.getFlag()==0||floor.getFlag()==19||floor.getFlag()==18||floor.getFlag()==8){
					float x=floor.getX()+map.getX();
					float w=floor.getArea(2);
					if(shadow.getX() > x&&shadow.getX() < x + w) {
						shadow.setY(floor.getY());
						return;
					}
				}
			}
			shadow.setY(-100);
		}
	}
	/**
	 * Both are removed so a new jump or fall never runs alongside an unfinished moveBy.
	 */
	private void removeJumpAction(){
		removeAction(downAction);
		removeAction(jumpAction);
	}
	
	static final float JUMPDOWN_TIME = 0.54f;
	static final int   JUMPDOWN_HEIGHT = 480;
	/**
	 * Switches to the jump_down animation, then moves y by +480 over 0.54 s; runAI_land ends the
	 * fall once y passes a floor tile's y.
	 */
	private void addDownAction(){
		removeJumpAction();
		Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN,false);
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME,Interpolation.sineIn);
		downAction = Actions.sequence(setJumpDown, jumpDown);
		addAction(downAction);
	}
	
	static final float JUMPUP_TIME = 0.5f;
	static final int   JUMPUP_HEIGHT = -180;
	/**
	 * 跳起动作。
	 */
	private void addJumpAction(float h,float time) {
		// Moves y by h over time seconds; toJump passes -180 and 0.5 s, the opposite direction to
		// the fall.
		removeJumpAction();
		Action setJumpUp = changeAnimationAction(ST_JUMP_UP,false);
		Action jumpUp = Actions.moveBy(0,h,time,Interpolation.sineOut);
		jumpAction = Actions.sequence(setJumpUp,jumpUp);
		addAction(jumpAction);
	}
	
	/**
	 * Returning true finishes the action after one run, so the enclosing sequence moves straight
	 * on to its motion step.
	 */
	private Action changeAnimationAction(final String animatoinName,final boolean isLoop){
		Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyPetSpine pet=(MyPetSpine) actor;
				pet.changeAnimation(animatoinName, isLoop);
				return true;
			}
		});
		return action;
	}
	
	private void addMoveToFocusAction(){
		// A new walk is built only when none exists or the previous one has been detached. With
		// zero duration each step moves x by min(scroll speed, 8) per frame, for example 8 px at
		// scroll speed 12 and 5 px at 5; the speed is fixed when the action is built.
		if(moveToFocusAction==null || moveToFocusAction.getActor()==null){
			Action setMove= changeAnimationAction(ST_MOVE,true);
			Action moveTo =Actions.repeat(-1, Actions.moveBy(Math.min(MyRank.playMap.getCurScorllSpeed(), 8),0f,0));
			moveToFocusAction=Actions.sequence(setMove,moveTo);
			addAction(moveToFocusAction);
		}
	}
	
	private void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}
	/**检测**/
	private Action check(){
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				if (MyGamePlayData.playStatus==MyConstant.GamePlayStatus.ST_RUN) {
					// offX subtracts both the distance already scrolled and this frame's scroll
					// step, aligning group 1 sprite positions with the pet.
					float offX=-MyRank.playMap.getRunOverX()-MyRank.playMap.getCurScorllSpeed();
					hitObject_right(MyRank.playMap.getMap().getGroup(1),offX);
					
					switch (aiType) {
					case AI_LAND:runAI_land();break;
					case AI_FLY:runAI_fly();break;
					}
					
					checkScreen();
				}
			}
		});
	}

	/**
	 * BOSS技能设置
	 */
	private void bossAttack(final int bossId) {
		MyDelayAction delay1=MyDelayAction.delay(3, .5f, 2);//delay1：外部骨头记时
		Action item=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Math.random never exceeds 1, so a bone spawns whenever the boss is alive: item8
				// with probability 0.6, otherwise item9.
				if (!MyGamePlayData.isBossBeKill && !(Math.random()>1)) {
					String itemName;
					if(Math.random()<0.6){itemName = "item8";}
					else {itemName = "item9";}
					// 创建boss的骨头
					GParticleSprite bossItem=MyParticleTools.getGAp(22).create(0, 0, MyRankMap.group_particle1_stop);
					// Spawned 150 px ahead of the boss at a random height from 100 to 330 with
					// flag 16, which hitObject_right does not handle, so the pet itself never eats
					// it.
					MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], itemName, getX()+150+MyRank.playMap.getRunOverX(),GTools.getRandom(100, 330), null, 16,bossItem);
					bossItem.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
					s.setCanEat(true);
					// 飞行动作
					Action flying1=Actions.moveBy(0f, -50f, 0.23f,Interpolation.sineOut);
					Action flying2=Actions.moveBy(0f, 50f, 0.23f,Interpolation.sineIn);
					Action flying3=Actions.moveBy(0f, 50f, 0.23f,Interpolation.sineOut);
					Action flying4=Actions.moveBy(0f, -50f, 0.23f,Interpolation.sineIn);
					// Bobs 50 px either side of its start in 0.23 s steps while drifting by scroll
					// speed minus 1.5 per frame.
					Action flying=Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
					Action flyThingMove=Actions.repeat(-1, Actions.moveBy(MyRank.playMap.getCurScorllSpeed()-1.5f, 0f,0));
					s.addAction(Actions.parallel(flyThingMove, flying));
					MyRank.playMap.getMap().getGroup(1).addActor(s);
				}
				return true;
			}
		});
		
		MyDelayAction delay2=MyDelayAction.delay(3, 2, 3);
		Action particle=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Any earlier warning particle is freed first so only one follows the boss.
				if (bossFangJiNeng!=null) {bossFangJiNeng.free();bossFangJiNeng=null;}
				bossFangJiNeng = MyParticleTools.getGAp(15).create(getX(), getY()-getHeight(), MyRankMap.group_particle1_stop);
				return true;
			}
		});
		Action delay3=Actions.delay(0.5f);
		Action go=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (!MyGamePlayData.isBossBeKill) {
					lenghtMoveY=GTools.getRandom(1, 10)*16+140-getY()+getHeight();
					if (bossKill!=null) {bossKill.free();}
					bossKill = MyParticleTools.getGAp(22).create(getX(), getY(), MyRankMap.group_particle1_stop);
					// The skill sprite name comes from the boss id, so id 2 gives bossskill03; it
					// appears height+50 below the boss and is added to the rank UI, not to the map
					// group.
					MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "bossskill0"+(bossId+1), getX(), getY()-getHeight()-50, null, 15,bossKill);
					bossKill.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
					MyRank.rankUI.addActor(s);
				}
				return true;
			}
		});
		Action repeat=Actions.repeat(-1, Actions.sequence(delay1,item, delay2,particle,delay3, go));
		addAction(repeat);
	}
	
	/**跳起*/
	public void toJump() {addJumpAction(JUMPUP_HEIGHT,JUMPUP_TIME);}
	/**下降*/
	private void toFall() {addDownAction();}
	/**移动*/
	private void toMove() {removeJumpAction();changeAnimation(ST_MOVE,true);}
	
	boolean isFly = false;
	/**
	 * isFly makes the setup happen once: move to (485, 217) over 1 s, then bob forever, up 50,
	 * back, down 50, back, in 0.5 s steps.
	 */
	private void runAI_fly() {
		if(!isFly){ isFly = true;
			Action move1 = Actions.moveTo(485, 217, 1);
			Action move2 = Actions.moveTo(620, 267, 1);
			Action fly1=Actions.moveBy(0f, 50f, 0.5f,Interpolation.sineOut);
			Action fly2=Actions.moveBy(0f, -50f, 0.5f,Interpolation.sineIn);
			Action fly3=Actions.moveBy(0f, -50f, 0.5f,Interpolation.sineOut);
			Action fly4=Actions.moveBy(0f, 50f, 0.5f,Interpolation.sineIn);
			Action flying1 = Actions.repeat(-1, Actions.sequence( fly1, fly2, fly3, fly4 ) );
			Action flying2 = Actions.repeat(-1, Actions.sequence( fly3, fly4, fly1, fly2 ) );
			addAction(Actions.sequence(move1,flying1));
		}
	}

	/**
	 * Uses the first tile with flag 0 or 8 that horizontally overlaps the hit box: a moving pet
	 * snaps to its y, a rising pet starts falling, and a falling pet lands once y passes it.
	 */
	private void runAI_land() {
		float x2, y2, w2;
		GGroupEx g=MyRank.playMap.getMap().getGroup(0);
		SnapshotArray<Actor> children = g.getChildren();
		MyPoolImage floor; 
		for (int i = 0; i < children.size; i++) {
			floor= (MyPoolImage) children.get(i);
			switch (floor.getFlag()) {
				case 0:case 8:  // 跑 跳 下
					x2=floor.getX()+MyRank.playMap.getMap().getX();
					y2=floor.getY();
					w2=floor.getArea(2); 
					if (getX()+getArea(0)+getArea(2)>=x2&&getX()+getArea(0)<=x2+w2) {
						if(getName().equals(ST_MOVE)){setY(y2);return;}
						if(getName().equals(ST_JUMP_UP)){toFall();return;}
						if(getName().equals(ST_JUMP_DOWN)){if(getY()>y2){toMove();setY(y2);}return;}
					} 
					break; 
			}
		}
		// With no tile underneath, a moving or falling pet jumps; a rising pet keeps its current
		// jump.
		if(getName().equals(ST_MOVE)||getName().equals(ST_JUMP_DOWN)){toJump();}// 脚踩在空气中这跳，
	}

	private void setBossFouce(){ fouce=BOSSFOUCE_X; }

	/**
	 * Clamp x for checkScreen: 535 by default, 670 after setHp.
	 */
	float fouce = PETFOUCE_X;
	public void setNoCheckScreen(boolean isNoCheckScreen) {
		this.isNoCheckScreen = isNoCheckScreen;
	}

	/**检测画面， 是否越界**/
	private void checkScreen(){
		// Left of the focus the pet keeps walking right; past it the pet is snapped back and the
		// walk removed, so a boss at x 700 returns to 670. Nothing is clamped once the rank is
		// over or the check is disabled.
		if(!MyGamePlayData.isRankOver && !isNoCheckScreen ){
			if(getX() < fouce)addMoveToFocusAction();
			if(getX() > fouce){this.setX(fouce);removeMoveToFocusAction();}
		}
	}

}
