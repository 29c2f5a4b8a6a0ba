/*
 * Drives the scrolling play field of a run. It picks the terrain segment names and the start speed
 * for the game mode, loads them into a MyMap that moves left by a fixed step each frame, and swaps
 * the background behind it. Each frame, run turns the scrolled amount runOverX into the shared
 * distance. While the game is in ST_RUN it then applies springs, checks for death, handles the
 * endless-mode trip between ground and sky, and may raise the speed or swap the background at
 * distance marks. The clearScreen methods sweep an area ahead of the role and turn obstacles into
 * score, particles or flying coins and items; these fly through rankUI and then rest in map group
 * 1 with drift actions that setScorllSpeed rebuilds. Much state is shared through static fields of
 * MyGamePlayData, MyData and MyRank, and init must run before the other methods because nearly all
 * of them use map or mapbg.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.MyCurveTracerAction;
import com.sg.synefen.core.action.exAction.MyTrackAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite3;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;

import java.util.Comparator;

public class MyRankMap extends MyGroup {

	/**
	 * Background layer, created by the first changeBG call, reused by later calls and freed in
	 * exit.
	 */
	private MyMapBackground mapbg;
	/**
	 * Terrain container, created in init and refilled by every changeMap. Its groups 0, 1 and 2
	 * are the ones scanned by clearScreen, and setScorllSpeed gives it its per-frame scroll step.
	 */
	private MyMap map;

	/**
	 * 天空与地面的关卡
	 */
	public final static String[] MAPSKY = { "sky_16", "sky_17", "sky_18","sky_19" };
	/**
	 * Each of the three endless ground lists holds 40 names. initMapData copies one of them into
	 * MAPNAME, and changeMap hands them out ten at a time.
	 */
	public final static String[] MAPGROUND1 = { "new_22","new_23","boss_3","boss_4","boss_5","new_30","new_31","boss_4","new_4","new_5","new_2","new_3","new_27" ,"new_28","new_29","new_24","new_25","new_26","new_10","new_11","new_12","new_13","boss_4","new_16","new_17","new_20","new_21","boss_5","new_18","new_19","new_32","new_33","new_34","new_0","new_1","new_35","new_36","new_37","new_38","new_39"};
	public final static String[] MAPGROUND2 = { "new_0","new_1","boss_3","boss_4","boss_5","new_6","new_7","boss_4","new_4","new_5","new_2","new_3","boss_5" ,"new_8","new_9","new_14","new_15","boss_3","new_10","new_11","new_12","new_13","boss_4","new_16","new_17","new_20","new_21","boss_5","new_18","new_19","new_8","new_9","boss_5","new_0","new_1","new_4","new_5","boss_3","new_2","new_3"};
	public final static String[] MAPGROUND3 = { "new_45","new_46","new_47","boss_4","boss_5","new_48","new_49","boss_4","new_50","new_51","new_53","new_54","new_55","new_56","new_57","new_24","new_25","new_26","new_10","new_11","new_12","new_13","boss_4","new_16","new_17","new_20","new_21","boss_5","new_18","new_19","new_35","new_59","new_60","new_0","new_1","new_24","new_25","new_27","new_38","new_39"};
	/**
	 * Segment names for the current run, set by initMapData. GourdLegend and inferno read the list
	 * whole; endless reads it in windows of ten.
	 */
	private String[] MAPNAME;
	/**
	 * Start of the next ten-name window into MAPNAME in endless mode. It advances by 10 per ground
	 * load and then stays at MAPNAME.length - 10.
	 */
	private int mapIndex;
 
	/**
	 * Scrolled amount since the last changeMap. run divides it by 50 to get the distance, and the
	 * coin code subtracts it and adds it back when a sprite moves between rankUI and map group 1.
	 */
	private float runOverX;
	/**
	 * canChangeMap is raised by the clsEffects flash at its brightest and used up on the next
	 * runChangeMap. go is a latch that lets one ground or sky trigger through; it stays false
	 * until the fly-end count reaches 40.
	 */
	private boolean canChangeMap, go;

	public final int CHECKRANGE = 400;

	/**
	 * Background ids used for endless runs, and the pool that runChangeMapObject picks new
	 * backgrounds from. All six differ, so its retry loop always finds one not equal to bgIndex.
	 */
	static int[] bgid = { 2, 3, 6, 7, 8, 9 };
	/**
	 * Current ground background id. It is kept while in the sky so the return to ground can
	 * restore it.
	 */
	private int bgIndex;

	/**
	 * Fade level shared by every clsEffects run. It is not reset between runs, so each flash
	 * starts from what the previous fade-down left: about 0.1 after the first one, which started
	 * at 0.5.
	 */
	private float alpha;

	/**
	 * Distance at which the speed last rose. runChangeSpeed skips any distance within 10 of it, so
	 * one 500 mark triggers only once.
	 */
	private float tempLenght;

	/**
	 * Set once per ground or sky trigger, then cleared in the same frame after the fly effects and
	 * the flash have been started.
	 */
	private boolean canEnterOtherMap;
	/**
	 * Distance at which runChangeMapObject last fired. It is used like tempLenght to stop repeats
	 * inside one 1657 mark.
	 */
	private float tempChangeMapObject;

	/**
	 * Frames counted since the map swap; flyEnd keeps the count running until it reaches 40.
	 */
	private int indexChange;
	private boolean flyEnd;
	/**
	 * Ground speed to return to. It is stored when setScorllSpeed is asked to remember, raised by
	 * runChangeSpeed and restored when leaving the sky.
	 */
	private float tempCurScorllSpeed;
	/**
	 * Background id passed to changeBG for the sky.
	 */
	private final byte SKYBG = 100;
	/**
	 * Upper limit on the scroll speed while in the sky.
	 */
	private final float SPACESPEED = 10f;
	/**
	 * SPRING_X and SPRINGTIME are the distance and seconds of one spring push. The map and the
	 * drifting sprites move by this amount in opposite directions.
	 */
	private final int SPRING_X = 268;
	private final float SPRINGTIME = 0.86f;

 
	/**
	 * Public request flag that spring consumes once.
	 */
	public boolean isSpring;
	/**
	 * Particle shown on each speed rise; the old one is freed before a new one is made.
	 */
	private GParticleSprite speed;
	public float getCurScorllSpeed() {
		return curScorllSpeed;
	}

	public void setCurScorllSpeed(float curScorllSpeed) {
		this.curScorllSpeed = curScorllSpeed;
	}

	/**
	 * Pixels the map moves left each frame, through the repeat of moveBy(-speed, 0, 0) that
	 * setScorllSpeed installs. The clearScreen hit boxes widen with it, by 60 pixels per unit of
	 * speed.
	 */
	private float curScorllSpeed;

	/**
	 * Shared groups: group_move receives hit particles, and runGroup moves group_particle1_Role
	 * onto the role each frame. exit clears and nulls group_move, group_mapUp and both particle
	 * groups.
	 */
	public static GEffectGroup group_move, group_particle1_Role, group_particle1_stop;
	public static GGroupEx group_mapUp, mengbanEx;

	public MyRankMap() {

	}

	public MyMap getMap() {
		return map;
	}

	public float getTempCurScorllSpeed() {
		return tempCurScorllSpeed;
	}

	public void setTempCurScorllSpeed(float tempCurScorllSpeed) {
		this.tempCurScorllSpeed = tempCurScorllSpeed;
	}

	public float getRunOverX() {

		return runOverX;
	}

	public void setRunOverX(float runOverX) {
		this.runOverX = runOverX;
	}

	/**
	 * Frees the background and empties the shared groups, freeing particle children one by one
	 * first. The statics are nulled, so the null checks in changeMap and runGroup skip them until
	 * they are set again.
	 */
	@Override
	public void exit() {
		mapbg.freeMapbg();
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if (group_mapUp != null) {
			group_mapUp.clear();
			group_mapUp.remove();
			group_mapUp = null;
		}
		if (group_particle1_Role != null) {
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				((GParticleSprite) group_particle1_Role.getChildren().get(i)).free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop != null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				((GParticleSprite) group_particle1_stop.getChildren().get(i)).free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
	}

	/**
	 * Picks the segment list and start speed for the mode. Endless uses a random one of the three
	 * ground lists at speed 7; the other two modes read both values from their task data for the
	 * current rank id. The list is copied element by element, and the start speed is also stored
	 * as the speed to return to after the sky.
	 */
	private void initMapData() {
		String[] mapname;
		switch (MyGamePlayData.modeType) {
		case endLess:
			curScorllSpeed = 7f;
			// Any value other than 1 or 2 falls through to the third list.
			int random = GTools.getRandom(1, 3);
			switch (random) {
			case 1:
				mapname = MAPGROUND1;
				break;
			case 2:
				mapname = MAPGROUND2;
				break;
			case 3:
				mapname = MAPGROUND3;
				break;
			default:
				mapname = MAPGROUND3;
				break;
			}
			MAPNAME = new String[mapname.length];
			for (int i = 0; i < MAPNAME.length; i++) {
				MAPNAME[i] = mapname[i];
			}
			break;
		case GourdLegend:
			curScorllSpeed = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getSpeed();
			MAPNAME = new String[MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap().length];
			for (int i = 0; i < MAPNAME.length; i++) {
				MAPNAME[i] = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap()[i];
			}
			break;
		case inferno:
			curScorllSpeed = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getSpeed();
			MAPNAME = new String[MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getMap().length];
			for (int i = 0; i < MAPNAME.length; i++) {
				MAPNAME[i] = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getMap()[i];
			}
			break;
		default:
			break;

		}
		setTempCurScorllSpeed(curScorllSpeed);
	}

	/**
	 * 切换关卡
	 */
	private void changeMap() {
		// 地形索引
		String[] mapName = null;
		// Saving distance as lastDistance lets run keep adding to it after runOverX is reset to 0
		// below, so the distance does not drop on a map swap.
		MyGamePlayData.lastDistance = MyGamePlayData.distance;
		switch (MyGamePlayData.mapType) {
		case sky:
			// The sky loads a single random segment.
			mapName = new String[] { MAPSKY[GTools.getRandom(0, MAPSKY.length - 1)] };
			spaceIndex++;
			break;

		case ground:
			switch (MyGamePlayData.modeType) {
			case endLess:
				// Endless ground reads windows of ten. With 40 names, the calls read 0..9, 10..19
				// and 20..29, which leaves mapIndex at 30. From then on mapIndex is clamped to 30
				// and every later call reloads names 30..39.
				mapName = new String[10];
				if (mapIndex >= MAPNAME.length - mapName.length) {
					mapIndex = MAPNAME.length - mapName.length;
					for (int i = 0; i < mapName.length; i++) {
						mapName[i] = MAPNAME[mapIndex + i];
					}
				}
				else {
					for (int i = 0; i < mapName.length; i++) {
						mapName[i] = MAPNAME[mapIndex + i];
					}
					mapIndex += (mapName.length);
				}
				break;
			case GourdLegend:
			case inferno:
				// Task-driven modes load the whole list at once.
				mapName = MAPNAME;
				break;
			default:
				break;
			}
			break;
		}
		// clearActions also drops the scroll step, and only the update loop is put back here.
		// Scrolling resumes when setScorllSpeed adds its moveBy again.
		map.clearActions();
		map.init(mapName);
		map.addAction(Actions.repeat(-1, map.updata()));

		// Resetting runOverX restarts the distance count from lastDistance, and the particle
		// groups are returned to the origin with it.
		runOverX = 0;
		if (group_particle1_Role != null) {

			group_particle1_Role.setPosition(0, 0);
		}
		if (group_particle1_stop != null) {
			group_particle1_stop.setPosition(0, 0);
		}
	}

	public int getBgIndex() {
		return bgIndex;
	}

	/**
	 * Called after mapType is already sky, so changeMap loads a sky segment and changeBG swaps at
	 * once instead of fading. The ground background id is read from mapbg before the swap so the
	 * return to ground can restore it.
	 */
	private void initSpaceMap() {
		// 地形切换
		changeMap();
		bgIndex = mapbg.getId();
		changeBG(SKYBG);
 
	}

	public MyMapBackground getMapbg() {
		return mapbg;
	}

	/**
	 * Chooses the first background id by mode and shows it. On this first call mapbg is still
	 * null, so changeBG creates it.
	 */
	private void initMapBG() {

		switch (MyGamePlayData.modeType) {
		case endLess:
			int temp = GTools.getRandom(0, 5);
			bgIndex = bgid[temp];
			break;
		case GourdLegend:
			bgIndex = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getBgId();
			break;
		case inferno:
			bgIndex = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getBg();
			break;
		default:
			break;

		}
		changeBG(bgIndex);

	}

	/**
	 * 切换背景
	 */
	private void changeBG(final int index) {
		// There are three cases. The first call creates the background and adds it to the map
		// layer. On the ground, the swap is hidden by a fade to alpha 0.1 over 0.4 s, the swap
		// itself, and a fade back to 1 over 0.8 s. In the sky the swap happens at once. index is
		// final because the ground swap runs later, inside the action.
		if (mapbg != null) {
			if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f);
 
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float dt, Actor target) {

						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				Action aphleAction2 = Actions.alpha(1, 0.8f);
				mapbg.addAction(Actions.sequence(aphleAction1, remove, aphleAction2));
				
				
			}
			else {
				mapbg.free();
				mapbg.init(index);
			}
		}
		else {
			mapbg = new MyMapBackground();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
			
		}
	}

	/**
	 * Plays a full-screen flash and raises canChangeMap at its peak, so the map swap in
	 * runChangeMap happens while the screen is bright. The fade up is 10 steps of +0.1, one every
	 * 0.05 s; then canChangeMap is set; then 10 steps of -0.1; then the image is removed. Starting
	 * from 0.5, the image shows 0.5, 0.6 and so on up to about 1, where it holds. The fade down
	 * starts near 1.1 (the color caps it at 1) and the field ends near 0.1.
	 */
	private void clsEffects(boolean isSpaceRward) {
		final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
		gs.setScale(21);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float dt, Actor target) {
				GStage.addToLayer(GLayer.ui, gs);
				// The cap is applied before the value is shown, so the steps after reaching 1
				// still show 1 even though alpha is then raised past it.
				if (alpha >= 1) {
					alpha = 1;
				}
				gs.setColor(1f, 1f, 1f, alpha);
				alpha += 0.1;
				return true;
			}
		});
		Action delay1 = Actions.delay(0.05f);
		Action changAlphaUp = Actions.repeat(10, Actions.sequence(action1, delay1));

		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float dt, Actor target) {
				gs.setColor(1f, 1f, 1f, alpha);
				alpha -= 0.1;
				return true;
			}
		});
		Action delay2 = Actions.delay(0.05f);
		Action changAlphaDown = Actions.repeat(10, Actions.sequence(action2, delay2));

		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float dt, Actor target) {
				canChangeMap = true;
				return true;
			}
		});

		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float dt, Actor target) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		Action action = Actions.sequence(changAlphaUp, action3, changAlphaDown, action4);
		// The sequence runs on this group's own actions, so the whole flash takes at least one
		// second after the caller returns.
		addAction(action);
		
	}

 
	public boolean isFlyEnd() {
		return flyEnd;
	}

	private int spaceIndex;

	/**
	 * Runs the endless-mode trip between ground and sky, spread over several frames. On the
	 * ground, the trigger is power of 800, or 600 with isFastGoSky; in the sky it is group_move
	 * scrolled to x -11000 or less. A trigger starts the fly effects and the flash. The flash
	 * later sets canChangeMap, which swaps map, background and speed. flyEnd then counts 40 frames
	 * before go opens again. Nothing happens during the wish rush or in other modes.
	 */
	private void runChangeMap(int power, boolean isWishRush) {

		// 场景切换
		if (!isWishRush && MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			// go drops on every frame the condition holds, but canEnterOtherMap is set only on a
			// frame where go was still true, so a trigger that holds for several frames starts one
			// trip.
			if ((power >= (MyData.playerAbility.isFastGoSky() ? 600 : 800) && MyGamePlayData.mapType == MyConstant.MapType.ground)||( MyGamePlayData.mapType == MyConstant.MapType.sky&&group_move.getX()<=-11000)) {
				if (go) {
					canEnterOtherMap = true;
				}
				go = false;
			}
			if (canEnterOtherMap) {

				// The role is sent flying, and the rush and space particles are replaced, only
				// when no rush item is running.
				if (MyGamePlayData.itemTime_rush <= 0) {
					clearScreen(true, false);
					MyGamePlayData.role.toFly();
					if (MyRank.gameItem.getRush() != null) {
						MyRank.gameItem.getRush().free();
						MyRank.gameItem.setRush(null);
					}
					if (MyRank.gameItem.getSpace() != null) {
						MyRank.gameItem.getSpace().free();
						MyRank.gameItem.setSpace(null);
					}
					MyRank.gameItem.setRush(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[28])
							.create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePX, group_particle1_Role));
					if (MyGamePlayData.itemTime_big > 0) {
						MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[52])
								.create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePX, group_particle1_Role));
					}
					else {
						MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[52])
								.create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePX, group_particle1_Role));
					}

					GSound.playSound(68);
				}
				clsEffects(false);
				canEnterOtherMap = false;
			}

			if (canChangeMap) {

				// 场景切换
				if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
					// Ground to sky. mapType is switched first so initSpaceMap loads sky terrain.
					// The speed is capped at SPACESPEED without being remembered: a ground speed
					// of 11 becomes 10, while 7 stays 7.
					MyGamePlayData.mapType = MyConstant.MapType.sky;
					initSpaceMap();
					setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false, false);
					if (MyData.playerAbility.isGiantPoints()) {
						MyRank.gameItem.eatItem_big(1, false);
					}
				}
				else if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
					// Sky to ground. The big-item time is cleared, a held shield particle is
					// rebuilt, the ground terrain and saved background come back, and the
					// remembered ground speed is restored.
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyGamePlayData.itemTime_big = 0;
					if (MyRank.gameItem.getShield() != null) {
						MyRank.gameItem.getShield().free();
						MyRank.gameItem.setShield(MyParticleTools.getGAp(47).create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePX, group_particle1_Role));
					}
					changeMap();
					changeBG(bgIndex);
					setScorllSpeed(tempCurScorllSpeed, false, false);
				}

				// A rush with between 0.01 and 1 left is raised to 1, so at least that much
				// remains after the swap.
				if (MyGamePlayData.itemTime_rush <= 1 && MyGamePlayData.itemTime_rush > 0.01f) {
					MyGamePlayData.itemTime_rush = 1;
				}

				flyEnd = true;
				canChangeMap = false;
			}
			// Counts frames after the swap. The first 10 frames keep clearing the screen. Frame 30
			// shows a sky particle when in the sky. Frame 40 ends flying, unless a rush is
			// running, and reopens go.
			if (flyEnd) {
				indexChange++;
				if (indexChange == 30 && MyGamePlayData.mapType == MyConstant.MapType.sky) {
					if (space1 != null) {
						space1.free();
					}
					space1 = MyParticleTools.getGAp(53).create(424, 240, MyRank.rankUI);
				}

				if (indexChange == 40) {
					if (MyGamePlayData.itemTime_rush <= 0) {
						if (MyRank.gameItem.getRush() != null) {
							MyRank.gameItem.getRush().free();
							MyRank.gameItem.setRush(null);
						}
						MyGamePlayData.role.flyEnd();
						if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
						}
					}
					go = true;
					indexChange = 0;
					flyEnd = false;
				}
				if (indexChange <= 10) {
					clearScreen(true,false);
				}
			}
		}

	}

/**
 * Sweeps obstacles near the role. Objects whose hit edge is past screen x 948 are skipped. The
 * rest are tested against a box that starts at the role's x, is 480 high and is 400 + speed × 60
 * wide: 820 at speed 7, or 900 for the upper group. Hit objects give score, task counts, particles
 * and flying coins or items, and are freed. f lets flag-2 sprites inside a 400-wide box start
 * tracking the role, and isReBegin stops them.
 */
public void clearScreen(boolean f,boolean isReBegin) {
	// In boss mode, flag-15 sprites of rankUI inside the 1696 × 480 area are freed first.
	if (MyGamePlayData.playMode==MyConstant.PlayMode.bossMode) {
		for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
			Actor actor =  MyRank.rankUI.getChildren().get(i);
			if (actor instanceof MyPoolSprite) {
				float x1 = 0,y1=0, w1 = 1696, h1 =480 ; 
				float x2 = ((MyPoolSprite) actor).getX()+((MyPoolSprite) actor).getArea(0), y2 =actor.getY() + ((MyPoolSprite) actor).getArea(1), w2 = ((MyPoolSprite) actor).getArea(2), h2 = ((MyPoolSprite) actor).getArea(3);
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {	
					switch (((MyPoolSprite) actor).getFlag()) {
					case 15:
						((MyPoolSprite) actor).free();
						// i-- keeps the loop from skipping the child that moves into slot i when
						// free takes the actor out of the list.
						i--;
						break;
					}
				}
			}
		}
	}
	for (int i = 0; i < group_mapUp.getChildren().size; i++) {
		if (group_mapUp.getChildren().get(i) instanceof MyPoolImage) {
			MyPoolImage actor = null;
			actor = (MyPoolImage) group_mapUp.getChildren().get(i);
			// Area values 0 to 3 act as x offset, y offset, width and height of the hit box. x2
			// therefore adds the object's x, the map's own offset and the area's x offset.
			float x2 = actor.getX() + map.getX() + actor.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = actor.getY() + actor.getArea(1), w2 = actor.getArea(2), h2 = actor.getArea(3);
			float x1 = MyGamePlayData.role.getX(), y1 =0, w1 = 400 + curScorllSpeed * 60+80, h1 = 480;
			if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
				switch (actor.getFlag()) {
				case 21:
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(actor.getX() +MyRank.playMap.getX(), actor.getY() + (actor.getHeight() / 2), group_move);
					}
					actor.free();
					i--;
					break;
				default:
					break;
				}
			}
		}

	}
	// Every child of group 1 is cast to MyPoolSprite, so only that type may be placed there.
	SnapshotArray<Actor> actors = map.getGroup(1).getChildren();
	for (int i = 0; i < actors.size; i++) {
		MyPoolSprite s = null;
		s = (MyPoolSprite) actors.get(i);
		float x2 = s.getX() + map.getX() + s.getArea(0);
		if (x2 > 948) {
			continue;
		}
		float y2 = s.getY() + s.getArea(1), w2 = s.getArea(2), h2 = s.getArea(3);
		float x1 = MyGamePlayData.role.getX(), y1 =0, w1 = 400 + curScorllSpeed * 60, h1 = 480;
		if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
			switch (s.getFlag()) {
			case 2:
				// Flag 2 narrows the box to 400 wide for this case only. A sprite already running
				// an action is not given a second track.
				w1 = 400;
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)&&f&&s.getActions().size==0) {
					Action trackAction = MyTrackAction.absorb(MyGamePlayData.role, 1200, true);
					s.addAction(trackAction);
				}
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)&&isReBegin) {
					s.clearActions();
				}
				break;
			case 3:
				MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
				}
				// Score positions use x minus runOverX, the same shift the fly code uses for
				// rankUI.
				MyRoleSprite3.addScoreBig(s.getX()-MyRank.playMap.getRunOverX() +s.getArea(0), s.getY() - s.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
				beFlyCoin(s);
				s.free();
				s.clear();
				i--;
				break;
			case 4:
			case 5:
			case 23:
			case 24:
			case 25:

				MyRoleSprite3.addScoreBig(s.getX()-MyRank.playMap.getRunOverX() +s.getArea(0), MyGamePlayData.role.getY() - MyGamePlayData.role.getH(), MyData.playerAbility.getInterceptionObstacleNum());
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
				}

				s.free();
				s.clear();
				i--;
				break;
			case 6:
			case 15:
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
				}
				if (s.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() >0) {
					MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
					MyParticleTools.getGAp(32).create(108,34, MyRank.rankUI);
					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
				}
				if (s.getFlag() == 6) {
					MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);

				}
				s.free();
				s.clear();
				i--;
				break;
			case 12:
			case 13:
				// Flags 12 and 13 send a coin or item flying toward screen x 760 before the sprite
				// is freed.
				flyThing(s, 760);
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
				}
				MyRoleSprite3.addScoreBig(s.getX()-MyRank.playMap.getRunOverX() +s.getArea(0), s.getY() + s.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
				MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
				MyRoleSprite3.addScoreNumber(s, -runOverX);
				s.free();
				s.clear();
				i--;
				break;
			case 27:
				MyRank.gameItem.eatItem_changeFlyCoin(s);
				s.free();
				s.clear();
				i--;
				break;
			default:
				break;
			}
		}
	}
	// Group 0 holds images. For flag 1, particles play at a quarter, a half and three quarters of
	// the hit height.
	SnapshotArray<Actor> actors2 = map.getGroup(0).getChildren();
	for (int i = 0; i < actors2.size; i++) {
		MyPoolImage s = null;
		s = (MyPoolImage) actors2.get(i);
		float x2 = s.getX() + map.getX() + s.getArea(0);
		if (x2 > 948) {
			continue;
		}
		float y2 = s.getY() + s.getArea(1), w2 = s.getArea(2), h2 = s.getArea(3);
		float x1 = MyGamePlayData.role.getX(), y1 =0, w1 = 400 + curScorllSpeed * 60, h1 = 480;
		switch (s.getFlag()) {
		case 1:
			if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 4, group_move);
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 2, group_move);
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 4 * 3, group_move);
				}
				MyRoleSprite3.addScoreBig(s.getX()-MyRank.playMap.getRunOverX(), s.getY() + s.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
				s.free();
				i--;
			}
			break;
		case 21:
		// Flags 21 and 22 are freed as soon as they come within x 948, without the box test.
		case 22:
				s.free();
				i--;
			break;
		case 26:
			if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 2, group_move);
				}
				beFlyCoin(s);
				s.free();
				i--;
			}
			break;
		default:
			break;
		}
	}
	// Group 2 images that enter the 0..1100 box are moved into group 0, where the next sweep can
	// hit them. addActor takes them out of group 2, hence the i--, and group 0 is re-sorted by
	// ascending x after each move.
	SnapshotArray<Actor> actors3 = map.getGroup(2).getChildren();
	for (int i = 0; i < actors3.size; i++) {
		MyPoolImage s = null;
		s = (MyPoolImage) actors3.get(i);
		float x2 = s.getX() + map.getX() + s.getArea()[0];
		if (x2 > 948) {
			continue;
		}
		float y2 = s.getY() + s.getArea()[1], w2 = s.getArea(2), h2 = s.getArea(3);
		float x1 =0, y1 =0, w1 = 1100, h1 = 480;
		if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
			map.getGroup(0).addActor(s);
			i--;
			GStage.sort(map.getGroup(0), new Comparator<Actor>() {
				@Override
				public int compare(Actor o1, Actor o2) {
					return o1.getX() < o2.getX() ? -1 : (o1.getX() > o2.getX() ? 1 : 0);
				}
			});
		}

	}
}	
	
	/**
	 * A harsher sweep than the other overload. The group 1 box starts at screen x 0 instead of the
	 * role's x. Every hit sprite, flag 2 included, turns into a flying coin, with no addScoreBig
	 * or addScoreNumber calls. Flags 12 and 13 give a coin instead of flyThing's item-or-coin, and
	 * flag 27 is left alone. Flags 21 and 22 in group 0 need the box test, and group 2 is not
	 * moved. The boss-mode and upper-group parts match the other overload.
	 */
	public void clearScreen() {
		if (MyGamePlayData.playMode==MyConstant.PlayMode.bossMode) {
			for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
				Actor actor =  MyRank.rankUI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1 = 0,y1=0, w1 = 1696, h1 =480 ; 
					float x2 = ((MyPoolSprite) actor).getX()+((MyPoolSprite) actor).getArea(0), y2 =actor.getY() + ((MyPoolSprite) actor).getArea(1), w2 = ((MyPoolSprite) actor).getArea(2), h2 = ((MyPoolSprite) actor).getArea(3);
					if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {	
						switch (((MyPoolSprite) actor).getFlag()) {
						case 15:
							((MyPoolSprite) actor).free();
							i--;
							break;
						}
					}
				}
			}
		}
		for (int i = 0; i < group_mapUp.getChildren().size; i++) {
			if (group_mapUp.getChildren().get(i) instanceof MyPoolImage) {
				MyPoolImage actor = null;
				actor = (MyPoolImage) group_mapUp.getChildren().get(i);
				float x2 = actor.getX() + map.getX() + actor.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = actor.getY() + actor.getArea(1), w2 = actor.getArea(2), h2 = actor.getArea(3);
				float x1 = MyGamePlayData.role.getX(), y1 =0, w1 = 400 + curScorllSpeed * 60+80, h1 = 480;
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
					switch (actor.getFlag()) {
					case 21:
						if (!MyData.gameData.isFluency()) {
							MyParticleTools.getGAp(57).create(actor.getX() +MyRank.playMap.getX(), actor.getY() + (actor.getHeight() / 2), group_move);
						}
						actor.free();
						i--;
						break;
					default:
						break;
					}
				}
			}
	
		}
		SnapshotArray<Actor> actors = map.getGroup(1).getChildren();
		for (int i = 0; i < actors.size; i++) {
			MyPoolSprite s = null;
			s = (MyPoolSprite) actors.get(i);
			float x2 = s.getX() + map.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1), w2 = s.getArea(2), h2 = s.getArea(3);
			float x1 =0, y1 =0, w1 = 400 + curScorllSpeed * 60, h1 = 480;
			if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
				switch (s.getFlag()) {
				case 2:
					beFlyCoin(s);
					s.free();
					i--;
					break;
				case 3:
					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
					}
					beFlyCoin(s);
					s.free();
					s.clear();
					i--;
					break;
				case 4:
				case 5:
				case 23:
				case 24:
				case 25:
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
					}
					beFlyCoin(s);
					s.free();
					s.clear();
					i--;
					break;
				case 6:
				case 15:
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
					}
					if (s.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() >0) {
						MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
						MyParticleTools.getGAp(32).create(108,34, MyRank.rankUI);
						MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
					}
					if (s.getFlag() == 6) {
						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
	
					}
					beFlyCoin(s);
					s.free();
					s.clear();
					i--;
					break;
				case 12:
				case 13:
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() - s.getHeight() / 2, group_move);
					}
					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
					beFlyCoin(s);
					s.free();
					s.clear();
					i--;
					break;
				default:
					break;
				}
			}
		}
		SnapshotArray<Actor> actors2 = map.getGroup(0).getChildren();
		for (int i = 0; i < actors2.size; i++) {
			MyPoolImage s = null;
			s = (MyPoolImage) actors2.get(i);
			float x2 = s.getX() + map.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1), w2 = s.getArea(2), h2 = s.getArea(3);
			float x1 = MyGamePlayData.role.getX(), y1 =0, w1 = 400 + curScorllSpeed * 60, h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 4, group_move);
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 2, group_move);
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 4 * 3, group_move);
					}
					beFlyCoin(s);
					s.free();
					i--;
				}
				break;
			case 21:
			case 22:
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
				
					s.free();
					i--;
				}
				break;
			case 26:
				if (GTools.hit(x1,y1, w1, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(57).create(s.getX()+MyRank.playMap.getX(), s.getY() + s.getArea(3) / 2, group_move);
					}
					beFlyCoin(s);
					s.free();
					i--;
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 被吸收
	 */
	private void beFlyCoin(Actor s) {
		// Turns a removed object into a flying coin. It picks one of six coin animations, each
		// with its own score: flycopper2 10, flysilver2 20, flygold1 30, flycopper1 40, flysilver1
		// 50, flygold2 60. The coin is placed in rankUI at the object's spot and curves toward an
		// invisible 100 × 20 target at (fR + 500, fR + 80), where fR is a multiple of 10; fR 70
		// gives (570, 150). Then check moves it into map group 1 and makes it edible, and it keeps
		// bobbing.
		String[] flyCoinName = { "flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2" };
		String flyCoin = flyCoinName[GTools.getRandom(5)];
		// runOverX is subtracted for the rankUI trip and added back in check when the sprite
		// rejoins map group 1.
		final MyPoolSprite flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], flyCoin, s.getX() - runOverX, s.getY(), null, 9, false);
		if (flyCoin.equals("flycopper2")) {
			flyThing.setScore(10f);
		}
		if (flyCoin.equals("flysilver2")) {
			flyThing.setScore(20f);
		}
		if (flyCoin.equals("flygold2")) {
			flyThing.setScore(60f);
		}
		if (flyCoin.equals("flycopper1")) {
			flyThing.setScore(40f);
		}
		if (flyCoin.equals("flysilver1")) {
			flyThing.setScore(50f);
		}
		if (flyCoin.equals("flygold1")) {
			flyThing.setScore(30f);
		}
		int fR = GTools.getRandom(0, 20) * 10;
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);
		f.setPosition(fR + 500, fR + 80);
		MyRank.rankUI.addActor(f);
		MyRank.rankUI.addActor(flyThing);
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 800, 5, 100);
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float dt, Actor target) {
				flyThing.setPosition(flyThing.getX() + runOverX, flyThing.getY());
				map.getGroup(1).addActor(flyThing);
				flyThing.setCanEat(true);
				// moveBy with duration 0 inside repeat -1 adds curScorllSpeed - 1.5 each frame,
				// read at this moment. At speed 7, the coin moves 5.5 forward while the map steps
				// 7 back. The drift is left off when the role is dead.
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				if (!MyGamePlayData.role.getDead()) {
					flyThing.addAction(flyThingMove);
				}
				f.clear();
				f.remove();
				return true;
			}

		});
		Action flying1 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineIn);
		Action flying3 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn);
		// One bob cycle is down 60, up 60, up 60, down 60, at 0.23 s each, so the coin returns to
		// its start every 0.92 s.
		Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
		SequenceAction fly = Actions.sequence(absorb, check, flying);
		flyThing.addAction(fly);
	}

	/**
	 * Works like beFlyCoin, but the spawn may be an item, may be skipped, and aims near tarX. A
	 * roll below 0.1 gives one of 13 item names: flyitem5 four times, flyitem6 three times,
	 * flyitem7 twice, and flyitem1 to flyitem4 once each. In ST_USEITEM and GourdLegend the roll
	 * is forced to 1, so only coins come. A coin is dropped unless a second roll is within
	 * goldFrequently / 100; a value of 30 keeps about 30 percent of coins. A dead role always gets
	 * its coin.
	 */
	public void flyThing(Actor s, float tarX) {
		double random;
		MyPoolSprite flyThing;
		random = Math.random();
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_USEITEM) {
			random = 1;
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			random = 1;
		}
		if (random < 0.1) {
			String[] flyItemName = { "flyitem1", "flyitem2",  "flyitem3", "flyitem4", "flyitem5", "flyitem6", "flyitem5", "flyitem6","flyitem5", "flyitem6", "flyitem5","flyitem7","flyitem7" };
			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], flyItemName[GTools.getRandom(flyItemName.length - 1)], s.getX() - runOverX, s.getY(), null, 11, false);

		}
		else {
			float frequently = MyData.playerAbility.getGoldFrequently()/100f;
			if (Math.random() > frequently&&!MyGamePlayData.role.getDead()) {
				return;
			}
			String[] flyCoinName = { "flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2" };
			String flyCoin = flyCoinName[GTools.getRandom(5)];
			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], flyCoin, s.getX() - runOverX, s.getY(), null, 9, false);
			if (flyCoin.equals("flycopper2")) {
				flyThing.setScore(10f);
			}
			if (flyCoin.equals("flysilver2")) {
				flyThing.setScore(20f);
			}
			if (flyCoin.equals("flygold2")) {
				flyThing.setScore(60f);
			}
			if (flyCoin.equals("flycopper1")) {
				flyThing.setScore(40f);
			}
			if (flyCoin.equals("flysilver1")) {
				flyThing.setScore(50f);
			}
			if (flyCoin.equals("flygold1")) {
				flyThing.setScore(30f);
			}
		}
		int fX = GTools.getRandom(0, 80);
		int fY = GTools.getRandom(0, 20) * 10;
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);
		f.setPosition(fX + tarX, fY + 80);
		MyRank.rankUI.addActor(f);
		MyRank.rankUI.addActor(flyThing);
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 1000, 5, 100);
		final MyPoolSprite sprite = flyThing;
		// check also removes the target from rankUI. The sprite then joins map group 1 with the
		// same drift and bob as in beFlyCoin.
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float dt, Actor target) {
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());
				map.getGroup(1).addActor(sprite);
				sprite.setCanEat(true);
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				if (!MyGamePlayData.role.getDead()) {
					sprite.addAction(flyThingMove);
				}
				f.clear();
				f.remove();
				MyRank.rankUI.removeActor(f);
				return true;
			}

		});
		Action flying1 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineIn);
		Action flying3 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn);
		Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
		SequenceAction fly = Actions.sequence(absorb, check, flying);
		flyThing.addAction(fly);
	}

	/**
	 * Sets the per-frame scroll step and rebuilds every action that depends on speed. Flag-6
	 * sprites get a step of -6 × speed / 7.67, which is -6 at speed 7.67. Flags 9 and 11 get +6.5
	 * × speed / 7.67, which is 6.5 at 7.67, or 1 when isRankOver is set. Flag 16 is rebuilt with a
	 * speed - 1.5 drift and a 40-pixel bob. needRemenber also stores the speed as the ground speed
	 * to return to.
	 */
	public void setScorllSpeed( float speed, boolean needRemenber,boolean isRankOver) {
		curScorllSpeed = speed;
		SnapshotArray<Actor> actors = map.getGroup(1).getChildren();
		for (int i = 0; i < actors.size; i++) {
			MyPoolSprite s = null;
			s = (MyPoolSprite) actors.get(i);
			switch (s.getFlag()) {
			case 6:		
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						Action move1 = Actions.repeat(-1, Actions.moveBy(-6*curScorllSpeed/7.67f, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move1);
						}
				}				
				break;
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {		
				if (s.getActions().get(j) instanceof RepeatAction) {
					float speedRankOver =(float)(6.5 * curScorllSpeed  / 7.67f);
					if (isRankOver) {
						speedRankOver=1;
					}
					Action flyThingMove = Actions.repeat(-1, Actions.moveBy(speedRankOver, 0, 0));
					s.getActions().removeIndex(j);
					s.addAction(flyThingMove);
				}
				}
				break;
				
			case 16:
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineIn);
				Action flying3 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineIn);
				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				Action	flyThingMove = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				s.addAction(Actions.parallel(flyThingMove,flying));
				break;
			default:
				break;
			}
		}
		// The update loop is also a RepeatAction, so it is removed here and added again below. i--
		// keeps the loop from skipping the action after a removed one.
		for (int i = 0; i < map.getActions().size; i++) {
			if (map.getActions().get(i) instanceof RepeatAction) {
				map.getActions().removeIndex(i);
				i--;
			}
		}

		Action action1 = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		map.addAction(action1);
		map.addAction(Actions.repeat(-1, map.updata()));

		if (needRemenber) {
			tempCurScorllSpeed = curScorllSpeed;
		}
	}

	/**
	 * When isSpring is set it is cleared, so one request gives one push. The map slides 268 pixels
	 * left over 0.86 s with pow2Out easing. Sprites with flags 9, 11 and 16 slide 268 right on the
	 * same curve, so they keep their screen place while the terrain jumps ahead.
	 */
	public void spring() {
		if (isSpring || MyGamePlayData.role.getName().equals("jump_down")
				&& MyGamePlayData.role.getName().equals("jump2_down")) {
			isSpring = false;
			GSound.playSound(72);
			Action spring = Actions.moveBy(-SPRING_X, 0, SPRINGTIME, Interpolation.pow2Out);
			map.addAction(spring);
			SnapshotArray<Actor> actors = map.getGroup(1).getChildren();
			for (int i = 0; i < actors.size; i++) {
				MyPoolSprite s = null;
				s = (MyPoolSprite) actors.get(i);
				switch (s.getFlag()) {
				case 9:
				case 11:
				case 16:
					spring = Actions.moveBy(SPRING_X, 0, SPRINGTIME, Interpolation.pow2Out);
					s.addAction(spring);
					break;
				}
			}

		}
	}

	/**
	 * initMapData must fill MAPNAME and the speed before changeMap reads them, and this group
	 * joins the stage last. mengbanEx is made new on every init, go starts open, and the flash
	 * alpha starts at 0.5.
	 */
	@Override
	public void init() {
		mengbanEx=new GGroupEx();
		go = true;
		alpha = 0.5f;
		initMapBG();
		GStage.addToLayer(GLayer.map, mengbanEx);
		map = new MyMap();
		GStage.addToLayer(GLayer.map, map);
		initMapData();
		changeMap();

		initRank();
		GStage.addToLayer(GLayer.map, this);

	}

	/**
	 * Sets the run to ST_RUN and starts one of two music tracks, pausing it at once if music is
	 * off in the game data. Then frees the image and sprite pools.
	 */
	private void initRank() {
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		int[] musicID = { 8, 9 };
		GSound.initMusic(PAK_ASSETS.SOUND_NAME[musicID[GTools.getRandom(0, musicID.length - 1)]]);
		GSound.playMusic(true);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		} // 释放对象池

		MyPoolImage.freePool();
		MyPoolSprite.freePool();


	}

	private boolean isDead;

	/**
	 * Handles death for endless and GourdLegend, once per death through the isDead latch.
	 * Scrolling stops with isRankOver set, so flag 9 and 11 sprites drift at 1. The status becomes
	 * ST_USEITEM, which halts the game logic in run and makes flyThing give only coins. Forty
	 * coins then burst out, one every 0.02 s. After a further second the status turns to ST_WAIT
	 * and isDead is cleared.
	 */
	private void checkOver() {
		if (MyGamePlayData.role.getDead() && !isDead) {
			if (MyGamePlayData.isDeathFlyTime) {
				MyGamePlayData.isDeathFlyTime = false;
			}
			isDead = true;
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
			setScorllSpeed(0, false, true);

			Action delay = Actions.delay(0.02f);
			Action flyGold = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float dt, Actor target) {
					Actor actor = new Actor();
					// Speed was set to 0 above, so flyThing, which subtracts runOverX, starts each
					// coin at screen x 0, height 280, aimed at a random x from 100 to 700. With
					// the role dead, the frequency check never skips a coin.
					actor.setPosition(runOverX + curScorllSpeed, 280);
					flyThing(actor, GTools.getRandom(100, 700));
					return true;
				}
			}), delay));
			Action delay1 = Actions.delay(1);
			Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float dt, Actor target) {
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					isDead = false;
					return true;
				}
			});
			addAction(Actions.sequence(flyGold, delay1, action3));
			MyUItools.toShakeScreen(10, 5);
		}

	}

	/**
	 * Death handling for inferno: no coin burst and no latch field. Going straight to ST_WAIT is
	 * what stops this from running again, because run only calls it in ST_RUN.
	 */
	private void checkOverInferno() {
		if (MyGamePlayData.role.getDead() && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			if (MyGamePlayData.isDeathFlyTime) {
				MyGamePlayData.isDeathFlyTime = false;
			}
			setScorllSpeed(0, false, true);
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
			MyUItools.toShakeScreen(10, 5);
		}

	}

	/**
	 * 按模式检测角色死亡
	 */
	private void runOverTurn() {
		// Other modes have no death check here.
		switch (MyGamePlayData.modeType) {
		case endLess:
		case GourdLegend:
			checkOver();
			break;
		case inferno:
			checkOverInferno();
			break;

		}
	}

	/**
	 * Frees animations that have scrolled off the left. An actor is gone once its x is below the
	 * negated group x; a group at -3000 frees children left of 3000. In group_mapUp, the image
	 * branch sets actor to null so the particle branch cannot free the same child again. Last, the
	 * role particle group is moved onto the role.
	 */
	private void runGroup() {
		// 动画处理
		if (group_move != null) {
			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor actor = group_move.getChildren().get(i);
				if (actor.getX() < -group_move.getX()) {
					((GParticleSprite) actor).free();
					i--;
				}
			}
		}
		if (group_mapUp != null) {
			for (int i = 0; i < group_mapUp.getChildren().size; i++) {
				Actor actor = group_mapUp.getChildren().get(i);
				if (actor.getX() < -group_mapUp.getX()) {
					if (actor instanceof MyPoolImage) {
						((MyPoolImage) actor).free();
						actor = null;
						i--;
					}
					if (actor instanceof GParticleSprite) {
						((GParticleSprite) actor).free();
						i--;
					}
				}
			}
		}
		if (group_particle1_Role != null && MyGamePlayData.role != null) {
			group_particle1_Role.setPosition(MyGamePlayData.role.getX(), MyGamePlayData.role.getY());
		}

	}

	private GParticleSprite space1;

	/**
	 * Raises the ground speed by 0.291, up to 11, each time the distance lands 0..10 past a
	 * multiple of 500. tempLenght blocks repeats: a trigger at 1000 ignores 1001..1010, and the
	 * next one comes at 1500. From 7, it takes 14 rises to reach 11, since 13 give 10.783. The new
	 * speed is applied at once unless a rush is running; otherwise it is only stored.
	 */
	private void runChangeSpeed() {
		if (MyGamePlayData.distance % 500 >= 0 && MyGamePlayData.distance % 500 <= 10 && MyGamePlayData.distance > 0 && tempCurScorllSpeed <= 11 && !(Math.abs(MyGamePlayData.distance - tempLenght) <= 10)) {// 距离
			tempLenght = MyGamePlayData.distance;
			tempCurScorllSpeed = Math.min(11, tempCurScorllSpeed += 0.291);
			if (speed != null) {
				speed.free();
				
			}
			speed=MyParticleTools.getGAp(55).create(424, 240, this);
			GSound.playSound(71);
			if (MyGamePlayData.itemTime_rush <= 0) {
				setScorllSpeed(tempCurScorllSpeed, true, false);
			}
		}
	}

	/**
	 * Fires every 1657 distance: remainder 1..10, distance above 11, with the same 10-distance
	 * guard. It picks a background from bgid that differs from the current one. The new background
	 * is shown only on the ground and while power / 8 is below 98; power 800 gives 100 and keeps
	 * the old one. changObjectType is raised either way.
	 */
	private void runChangeMapObject() {
		if (MyGamePlayData.distance % 1657 > 0 && MyGamePlayData.distance % 1657 <= 10 && MyGamePlayData.distance > 11 && !(Math.abs(MyGamePlayData.distance - tempChangeMapObject) <= 10)) {// 距离
			tempChangeMapObject = MyGamePlayData.distance;
			int index;
			do {
				index = bgid[GTools.getRandom(0, bgid.length - 1)];
			} while (index == bgIndex);
			if (MyGamePlayData.mapType == MyConstant.MapType.ground && MyGamePlayData.power / 8 < 98) {
				changeBG(index);
				bgIndex = index;
			}
			MyGamePlayData.changObjectType = true;
		}
	}

	@Override
	public void run(float delta) {
		// 地形处理
		super.run(delta);
		runGroup();
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			// The distance is runOverX in whole steps of 50, plus lastDistance. A runOverX of
			// -12345 gives 246 + lastDistance.
			MyGamePlayData.distance =Math.abs((int) (runOverX / 50) ) + MyGamePlayData.lastDistance;
				if (MyRank.judgeTask != null) {
				MyRank.judgeTask.setNum(MyJudgeTask.TaskType.juli, MyGamePlayData.distance);
				MyRank.judgeTask.setNum(MyJudgeTask.TaskType.biaoxianfen, MySettlementData.getScore());
			}
			spring();
			runOverTurn();
			// The second argument is the wish rush: a fly length is open and not yet finished.
			// runChangeMap does nothing while it is true.
			runChangeMap(MyGamePlayData.power, MyData.playerAbility.getOpenFlyLength() > 0 && !MyRank.gameItem.isOpenFlyFinish());
			runChangeSpeed();
			runChangeMapObject();
		}
	}

}
