/*
 * Runs one play session as a screen, keeping the session's map, UI, item logic and task data in
 * static fields that other classes and the static revive methods can reach. init reads the chosen
 * mode and the saved game data from MyGamePlayData and MyData, then builds the abilities, role,
 * pet and boss and adds the display groups to stage layers. Each frame, run() applies any pending
 * screen shake and then steps a state machine on MyGamePlayData.playStatus. ST_WAIT either absorbs
 * a death through an ability, offers endless-mode items, or moves to ST_OVER, and ST_OVER later
 * opens the mode's settlement or revive UI. render() advances item timers only while running, and
 * dispose frees the session objects and restores the menu music.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyPetSpine;
import com.sg.synefen.gameLogic.MyRoleSprite3;
import com.sg.synefen.gameLogic.data.game.MyAttributes;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.game.MyPlayerAbility;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.group.MyTeach;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * Most of this class's state is static, so only one play session is expected at a time; dispose
 * nulls the shared objects.
 */
public class MyRank extends GScreen {
	
	/**
	 * Assigned in init and set to null in dispose; any reader after dispose, including the static
	 * reBirth, sees null.
	 */
	public static MyRankMap playMap;
	public static MyRankUI rankUI;
	public static MyGameItem gameItem;

	// dataClass
	public static MyData.InfernoTask infernoTask;
	/**
	 * initDataClass assigns only the task that matches the current mode, and the other task field
	 * keeps whatever it held before.
	 */
	public static MyData.GeneralModeTask generalModeTask;
	/**
	 * Rebuilt on every init, together with gameItem, so counters inside it start fresh for each
	 * session.
	 */
	public static MyJudgeTask judgeTask;

	// fail
	public static MyFail fail;

	// liBao
	public static boolean isFailLibao = false;
	/**
	 * buyLiBaoFail tests isFailLibao, isRushLibao, isReStartLibao and isPause in that order, acts
	 * on the first one that is true, and then clears all four.
	 */
	public static boolean isRushLibao = false;
	public static boolean isReStartLibao = false;

	// revive
	public static MyRevive revive;

	// pause
	public static boolean isPause = false;

	@Override
	public void addBackListener() {
		super.addBackListener();
	}

	/**
	 * Creates a MyGamePause whose toMean callback leads back to the cover screen; the instance is
	 * not stored here.
	 */
	@Override
	public void pause() {
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
		super.pause();
	}

	/**
	 * Shared exit path for the pause objects and rankUI; it replaces this screen with
	 * MyCoverScreen.
	 */
	private void toMean() {
		setScreen(new MyCoverScreen());
	}

	/**
	 * Frees items, UI and map and nulls their statics, which makes render's null check skip item
	 * updates. It then restarts the looping background music and pauses it again at once if music
	 * is off in the settings, and finally clears every stage layer.
	 */
	@Override
	public void dispose() {
		gameItem.free();
		gameItem = null;

		rankUI.free();
		rankUI = null;

		playMap.free();
		playMap = null;

		MyGamePlayData.isPlay = false;

		GSound.initMusic("gamebg.mp3");
		GSound.playMusic(true);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}

		MyUItools.rolePlayTime = 0f;
		GStage.clearAllLayers();
	}

	@Override
	public void init() {
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRank;
		MyUItools.rolePlayTime = 0f;

		// group
		MyRankMap.group_move = new GEffectGroup() {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (playMap != null)
					setPosition(playMap.getMap().getX(), playMap.getMap().getY());
			}
		};
		MyRankMap.group_particle1_Role = new GEffectGroup();
		MyRankMap.group_particle1_stop = new GEffectGroup();
		// Copies group_move's position, so this group also follows the map.
		MyRankMap.group_mapUp = new GGroupEx() {
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(MyRankMap.group_move.getX(), MyRankMap.group_move.getY());
			}
		};

		// config
		MyGamePlayData.isPlay = true;
		MyGamePlayData.isReBegin = false;

		// dataClass
		initDataClass();
		// map
		playMap = new MyRankMap();

		// config
		initGameConfigure();
		// role
		initCharacter(MyGamePlayData.role_playId);
		// initRole can replace role_playId after initCharacter has run, so the abilities reflect
		// the id that was in place before that replacement.
		initRole();

		// pet
		initPet();

		// boss
		initBoss();

		// stage
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_Role);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_move);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_stop);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_mapUp);

		// ui
		rankUI = new MyRankUI() {

			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
		rankUI.addRoleAddition();

		// wish is only built by initGameConfigure, for endless mode when endLessWishId is not -1.
		if (MyGamePlayData.wish != null)
			rankUI.addItemTitle(0, null);
		
		// The tutorial group is added each session until teach.isPlayGame() reports true.
		if (!MyData.teach.isPlayGame()) {
			MyTeach teach = new MyTeach();
			GStage.addToLayer(GLayer.ui, teach);
		}

		gameItem.runItemBegin();

		// initRoleSkill runs after initCharacter, which has just replaced MyData.playerAbility.
		gameItem.initRoleSkill();

		// A positive opening fly length starts a rush with argument 3 at session start; the revive
		// paths below pass 1 or 2.
		if (MyData.playerAbility.getOpenFlyLength() > 0)
			gameItem.eatItem_rush(3);

		GSound.playSound(28);
	}

	/**
	 * Prints each player ability that is positive or true, with its label, to standard output. It
	 * only reads MyData.playerAbility, so it is meaningful only after initCharacter.
	 */
	private void sys() {
		if (MyData.playerAbility.getInterceptionObstacleNum() > 0)
			System.out.println(MyData.playerAbility.getInterceptionObstacleNum() + " =====破坏障碍物");
		if (MyData.playerAbility.getHp() > 0)
			System.out.println(MyData.playerAbility.getHp() + " =====血量加成");
		if (MyData.playerAbility.getCoinPercent() > 0)
			System.out.println(MyData.playerAbility.getCoinPercent() + " =====金币加成");
		if (MyData.playerAbility.getScorePercent() > 0)
			System.out.println(MyData.playerAbility.getScorePercent() + " =====表现加成");
		if (MyData.playerAbility.getMagnetTime() > 0)
			System.out.println(MyData.playerAbility.getMagnetTime() + " =====磁铁时间（吸金时间）");
		if (MyData.playerAbility.getGoldFrequently() > 0)
			System.out.println(MyData.playerAbility.getGoldFrequently() + " =====飞币爆率（晶石爆率）");
		if (MyData.playerAbility.getPowerTime() > 0)
			System.out.println(MyData.playerAbility.getPowerTime() + " =====巨人时间（暴走时间）");
		if (MyData.playerAbility.getRushTime() > 0)
			System.out.println(MyData.playerAbility.getRushTime() + "冲刺时间（飞行时间）");
		if (MyData.playerAbility.getEscalatorTime() > 0)
			System.out.println(MyData.playerAbility.getEscalatorTime() + " ===== 扶梯时间（踏板时间）");
		if (MyData.playerAbility.isCanGilde())
			System.out.println(MyData.playerAbility.isCanGilde() + " ===== 可滑翔");
		if (MyData.playerAbility.isCanJumpThice())
			System.out.println(MyData.playerAbility.isCanJumpThice() + " ===== 三段跳");
		if (MyData.playerAbility.isCanJumpFour())
			System.out.println(MyData.playerAbility.isCanJumpFour() + "  =====四段跳");
		if (MyData.playerAbility.isReBrith())
			System.out.println(MyData.playerAbility.isReBrith() + "  =====死亡复活");
		if (MyData.playerAbility.isChangeGold())
			System.out.println(MyData.playerAbility.isChangeGold() + "  =====点石成金");
		if (MyData.playerAbility.isFastGoSky())
			System.out.println(MyData.playerAbility.isFastGoSky() + "  =====快速进入奖励");
		if (MyData.playerAbility.isGiantPoints())
			System.out.println(MyData.playerAbility.isGiantPoints() + "  =====巨人加分 巨大化是变现分X2");
		if (MyData.playerAbility.isOpenShield())
			System.out.println(MyData.playerAbility.isOpenShield() + "  =====开局护盾");
		if (MyData.playerAbility.isDeathFly())
			System.out.println(MyData.playerAbility.isDeathFly() + "  =====死亡冲刺");
		if (MyData.playerAbility.getCoinPercentEquip() > 0)
			System.out.println(MyData.playerAbility.getCoinPercentEquip() + " =====金币加成 0无加成 百分比");
		if (MyData.playerAbility.getScorePercentEquip() > 0)
			System.out.println(MyData.playerAbility.getScorePercentEquip() + "  =====分数加成 0无加成 百分比");
		if (MyData.playerAbility.getRushAddNum() > 0)
			System.out.println(MyData.playerAbility.getRushAddNum() + " =====冲刺加成 分数 0无加成 数值");
		if (MyData.playerAbility.getOpenFlyLength() > 0)
			System.out.println(MyData.playerAbility.getOpenFlyLength() + "  =====冲刺距离 0无加成 数值");
		if (MyData.playerAbility.getInterceptMissileNum() > 0)
			System.out.println(MyData.playerAbility.getInterceptMissileNum() + "  =====拦截导弹 加成分数 0无加成 数值");
		if (MyData.playerAbility.getAutomaticScreen() > 0)
			System.out.println(MyData.playerAbility.getAutomaticScreen() + "  =====自动清屏 间隔时间 数值");
		if (MyData.playerAbility.getTimeSpaceBig() > 0)
			System.out.println(MyData.playerAbility.getTimeSpaceBig() + "  =====超级巨人 间隔时间 数值");
		if (MyData.playerAbility.getGoldMultiple() > 0)
			System.out.println(MyData.playerAbility.getGoldMultiple() + "  =====金币倍数 (结算时获得的金币)倍数");
		if (MyData.playerAbility.getBounsMultiple() > 0)
			System.out.println(MyData.playerAbility.getBounsMultiple() + "  =====bouns倍数 0无加成 倍数");
		if (MyData.playerAbility.getKillEnemyMultiple() > 0)
			System.out.println(MyData.playerAbility.getKillEnemyMultiple() + "  =====踩怪倍数 0无加成 倍数");
		if (MyData.playerAbility.getFlyCionMultiple() > 0)
			System.out.println(MyData.playerAbility.getFlyCionMultiple() + " ===== 飞币加成 加成数0无加成 倍数");
		if (MyData.playerAbility.getArmorShield() > 0)
			System.out.println(MyData.playerAbility.getArmorShield() + "  =====蝎甲护盾 间隔时间 数值");
		if (MyData.playerAbility.getMagicSprintNum() > 0)
			System.out.println(MyData.playerAbility.getMagicSprintNum() + "  =====魔力冲刺 间隔时间");
		if (MyData.playerAbility.isHelper())
			System.out.println(MyData.playerAbility.isHelper() + "    =====援护");
		if (MyData.playerAbility.getTreasureBox() > 0)
			System.out.println(MyData.playerAbility.getTreasureBox() + "    =====百宝箱");
		if (MyData.playerAbility.getJadeRuyi() > 0)
			System.out.println(MyData.playerAbility.getJadeRuyi() + "    =====玉如意 间隔时间");
	}

	/**
	 * GourdLegend looks up its task by generalModeRankID and inferno by infernoRankID; any other
	 * mode, such as endless, loads neither.
	 */
	private void initDataClass() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend)
			generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno)
			infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);

		// 这些都需要注意一下 出现了问题一定要寻找其他类的time的问题
		judgeTask = new MyJudgeTask();
		gameItem = new MyGameItem();
	}

	/**
	 * For GourdLegend and endless, the role, mount and pet ids and levels are copied from the
	 * saved selection, where a mount id of -1 means no mount and gives a mount level of 0. Inferno
	 * takes the ids from infernoTask and fixes the role and mount levels at 1. Any other mode
	 * leaves the previous values unchanged.
	 */
	private void initGameConfigure() {
		// select configure
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
		case endLess:
			MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
			MyGamePlayData.mount_playId = MyData.gameData.getMountSelectId();
			MyGamePlayData.pet_playId = MyData.gameData.getPetSelectId();
			// level
			MyGamePlayData.role_playLv = MyData.gameData.getRoleLev()[MyData.gameData.getRoleSelectId()];
			if (MyData.gameData.getMountSelectId() != -1)
				MyGamePlayData.mount_playLv = MyData.gameData.getMountLev()[MyData.gameData.getMountSelectId()];
			else
				MyGamePlayData.mount_playLv = 0;

			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
				// The wish object is created here, but its attributes are added in initCharacter,
				// which then resets endLessWishId to -1.
				if(MyGamePlayData.endLessWishId != -1)
				MyGamePlayData.wish = new MyOpenWish(MyGamePlayData.endLessWishId);
			}

			break;
		case inferno:
			MyGamePlayData.role_playId = infernoTask.getRoleID();
			MyGamePlayData.mount_playId = infernoTask.getMountID();
			MyGamePlayData.pet_playId = infernoTask.getPetID();

			// level
			MyGamePlayData.role_playLv = 1;
			MyGamePlayData.mount_playLv = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces MyData.playerAbility with a new object built in three steps: role, mount and pet
	 * attributes first, then the endless wish, then the selected magic. It copies the resulting hp
	 * into MyGamePlayData. reBirth calls this too, so every revive rebuilds the abilities from
	 * scratch.
	 */
	private static void initCharacter(int roleid) {
		MyData.playerAbility = null;
		MyData.playerAbility = new MyPlayerAbility();
		MyData.playerAbility.initPlayerAbility(getAttributes(roleid));
		
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			// Because the id is reset to -1 here, a later initCharacter call from reBirth in the
			// same session builds abilities without the wish.
			if(MyGamePlayData.endLessWishId != -1) {
				MyGamePlayData.endLessWishId = -1;
				MyData.playerAbility.addAttributes(MyGamePlayData.wish);
			}
		}
		// Magic attributes are computed for role_playId, even when reBirth passes a different
		// roleid for the character attributes.
		MyData.playerAbility.initPlayerAbility(getMagicAttributes(MyData.gameData.getMagicSelect())); 
		MyGamePlayData.hp = MyData.playerAbility.getHp();
	}

	/**
	 * Builds the character entry first, then a mount entry if the mount id is not -1 (with advance
	 * 0), then a pet entry if the pet id is not -1. For example, outside inferno, role 2 uses
	 * getRoleLev()[2] and getRoleAdvance()[2]; in inferno it uses role_playLv with advance 0.
	 */
	private static Array<MyAttributes> getAttributes(int roleid) {
		Array<MyAttributes> array = new Array<MyAttributes>();
		boolean isInferno = MyGamePlayData.modeType == MyConstant.ModeType.inferno;
		array.add(MyCharacter.getCharacter(roleid,
				isInferno ? MyGamePlayData.role_playLv : MyData.gameData.getRoleLev()[roleid],
				isInferno ? 0 : MyData.gameData.getRoleAdvance()[roleid]));
		if (MyGamePlayData.mount_playId != -1)
			array.add(MyMount.getMount(MyGamePlayData.mount_playId, MyGamePlayData.mount_playLv, 0));
		if (MyGamePlayData.pet_playId != -1)
			array.add(MyPet.getPet(MyGamePlayData.pet_playId));
		return array;
	}
	
	/**
	 * Adds one entry per selected magic id, in array order; an empty selection yields an empty
	 * array.
	 */
	private static Array<MyAttributes> getMagicAttributes(int[] magicID) {
		Array<MyAttributes> array = new Array<MyAttributes>();
		for(int i = 0; i < magicID.length; i++)
			array.add(MyMagic.getMagic(magicID[i], MyGamePlayData.role_playId));
		return array;
	}

	/**
	 * Mount ids 0, 1 and 2 each attach their own particle effect to the role's particle group; any
	 * other id, including -1, attaches none.
	 */
	private void initRole() {
		switch (MyGamePlayData.mount_playId) {
		case 0:
			MyParticleTools.getGAp(66).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		case 1:
			MyParticleTools.getGAp(67).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		case 2:
			MyParticleTools.getGAp(65).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		}

		// In GourdLegend ranks up to 2, when the saved spend is 0 and MySwitch.isCaseA is
		// non-zero, the sprite is built for role 3 instead of the selected role.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID <= 2
				&& MyData.gameData.getSpendRMB() == 0 && MySwitch.isCaseA != 0)
			MyGamePlayData.role_playId = 3;

		// With a mount, the role sprite also receives the mount's spine from mountSpine, indexed
		// by mount id.
		if (MyGamePlayData.mount_playId != -1)
			MyGamePlayData.role = new MyRoleSprite3(MyUITools.getRoleName(MyGamePlayData.role_playId),
					MyUITools.mountSpine[MyGamePlayData.mount_playId], true);
		else
			MyGamePlayData.role = new MyRoleSprite3(MyUITools.getRoleName(MyGamePlayData.role_playId), true);
		MyGamePlayData.role.setPosition(-10, 333);
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
	}

	/**
	 * Only runs when a pet is selected. The pet's fly flag from its data sets the AI type, the pet
	 * may eat, and it starts at (180, 333).
	 */
	private void initPet() {
		if (MyGamePlayData.pet_playId != -1) {
			MyGamePlayData.pet = new MyPetSpine(MyPet.petData.get(MyGamePlayData.pet_playId).getName());
			MyGamePlayData.pet.setAIType(MyPet.petData.get(MyGamePlayData.pet_playId).getCanFly());
			MyGamePlayData.pet.addCheck();
			MyGamePlayData.pet.setCanEat(true);
			MyGamePlayData.pet.setPosition(180, 333);
			GStage.addToLayer(GLayer.sprite, MyGamePlayData.pet);
		}
	}

	/**
	 * A boss exists only in bossMode for GourdLegend or inferno. Its spine index and hp are both
	 * rankID / 5 - 1 under integer division, so rank 10 and rank 14 both give 1, and rank 5 gives
	 * 0. The inferno branch does not call setAIType.
	 */
	private void initBoss() {
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			switch (MyGamePlayData.playMode) {
			case bossMode:
				MyGamePlayData.boss = new MyPetSpine(
						MyUITools.bossSpine[MyGamePlayData.generalModeRankID / 5 - 1]);
				MyGamePlayData.boss.setAIType(0);
				MyGamePlayData.boss.addCheck();
				MyGamePlayData.boss.setCanEat(false);
				MyGamePlayData.boss.setHp(MyGamePlayData.generalModeRankID / 5 - 1);
				MyGamePlayData.boss.setPosition(180, 333);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);

				// Indices 1 and 2 (ranks 10 to 19) draw the boss at double scale.
				if (MyGamePlayData.generalModeRankID / 5 - 1 == 1 || MyGamePlayData.generalModeRankID / 5 - 1 == 2)
					MyGamePlayData.boss.setScale(2);

				break;

			default:
				break;
			}
			break;
		case inferno:
			switch (MyGamePlayData.playMode) {
			case bossMode:
				MyGamePlayData.boss = new MyPetSpine(MyUITools.bossSpine[MyGamePlayData.infernoRankID / 5 - 1]);
				MyGamePlayData.boss.setPosition(180, 333);
				MyGamePlayData.boss.addCheck();
				MyGamePlayData.boss.setCanEat(false);
				MyGamePlayData.boss.setHp(MyGamePlayData.infernoRankID / 5 - 1);
				if (MyGamePlayData.infernoRankID / 5 - 1 == 1 || MyGamePlayData.infernoRankID / 5 - 1 == 2)
					MyGamePlayData.boss.setScale(2);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);

				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Revives the current role sprite as role id and resets it to run. It swaps the spine while
	 * keeping any mount, rebuilds abilities and skills, clears the map, resets the squat and glide
	 * input state and hp, sets ST_RUN, and records the id in relayTemp_role_Id. Callers usually
	 * start a rush right after this.
	 */
	public static void reBirth(int id) {
		gameItem.free();

		MyGamePlayData.role.setDead(false);
		MyGamePlayData.role.setPosition(220, 30);
		MyGamePlayData.role.changeAnimation("move", true);

		if (MyGamePlayData.mount_playId == -1) {
			MyGamePlayData.role.setSpine(MyUITools.getRoleName(id));
			MyGamePlayData.role.initRoleMix();
		} else {
			MyGamePlayData.role.setSpine(MyUITools.getRoleName(id), MyUITools.mountSpine[MyGamePlayData.mount_playId],
					1);
			MyGamePlayData.role.initRoleMix();
			MyGamePlayData.role.initMountMix();
		}

		initCharacter(id);
		gameItem.initRoleSkill();

		// The S key calls clearScreen(false, false); this revive path passes true as the second
		// flag.
		playMap.clearScreen(false, true);

		MyRankUI.squatPressedIndex = 0;
		MyRankUI.glidePressedIndex = 0;
		MyRankUI.glideOneTime = false;
		rankUI.getRoleRun().setCanNotDown(true);
		rankUI.resetHp();
		MyRankUI.glideTime = 0;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

		rankUI.addRoleAddition();
		MyGamePlayData.relayTemp_role_Id = id;
	}

	/**
	 * Draws random role ids until one differs from role_playId. reBirth does not update
	 * role_playId, so the choice always avoids the session's configured role.
	 */
	public static void relayBirth() {
		int id = 0;
		do {
			id = GTools.getRandom(0, 4);
		} while (id == MyGamePlayData.role_playId);
		reBirth(id);
	}
	
	/**
	 * Undoes the state tied to whichever pack flag was set first. A fail pack resumes the fail UI,
	 * a rush pack does nothing, a restart pack switches the fail UI, and a pause pack resumes
	 * play.
	 */
	public static void buyLiBaoFail() {
		if(isFailLibao) {
			System.out.println("fail::" + fail);
			if(fail != null)
				fail.setPause(false);
		}
		else if(isRushLibao) {
		}
		else if(isReStartLibao) {
			if(fail != null)
				fail.changeFail();
		}
		else if(isPause) {
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
			MyUItools.setALLRun();
		}
		
		isFailLibao = false;
		isRushLibao = false;
		isReStartLibao = false;
		isPause = false;
	}

	// screen shake
	private static int shakeTime = 0;
	/**
	 * shakeTime counts remaining frames and shakeWave is the vertical offset in pixels.
	 */
	private static int shakeWave = 0;

	/**
	 * A new call overwrites any shake still in progress.
	 */
	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}

	/**
	 * Moves the stage root by -wave on even counts and +wave on odd counts. For time 4 and wave 3,
	 * the root's y goes -3, 0, -3, 0, and then it is reset to (0, 0) when the count reaches zero.
	 */
	private void screenShake() {
		if (shakeTime > 0) {
			int i = shakeTime % 2 == 0 ? -shakeWave : shakeWave;
			GStage.getStage().getRoot().moveBy(0, i);
			shakeTime--;

			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	@Override
	public void run() {
		screenShake();
		switch (MyGamePlayData.playStatus) {
		case ST_RUN:
			MyUItools.screenShake();
			// While the screen scrolls, the negated map x is passed to setRunOverX as the distance
			// covered.
			if (MyGamePlayData.isMoveScreen)
				playMap.setRunOverX(-playMap.getMap().getX());
			break;
		case ST_USEITEM:
			MyUItools.screenShake();
			break;
		case ST_OVER:
			MyUItools.screenShake();
			// indexRankRun is set to 0 in ST_WAIT and rises every ST_OVER frame, so this end
			// handling fires once, on the eleventh ST_OVER frame.
			if (MyGamePlayData.indexRankRun == 10)
				switch (MyGamePlayData.modeType) {
				case endLess:
					// A finished rank goes straight to settlement; otherwise a revive UI is shown,
					// and its toSettlement callback opens the same settlement.
					if (MyGamePlayData.isRankOver)
						setScreen(new MyEndlessSettlementScreen());
					else {
						revive = new MyRevive() {

							@Override
							public void toSettlement() {
								MyRank.this.setScreen(new MyEndlessSettlementScreen());
							}
						};
						GStage.addToLayer(GLayer.ui, revive);
					}
					break;
				case GourdLegend:
					if (MyGamePlayData.isRankOver)
						setScreen(new MySettlementScreen());
					else {
						revive = new MyRevive() {

							@Override
							public void toSettlement() {
								MyRank.this.setScreen(new MySettlementScreen());
							}
						};
						GStage.addToLayer(GLayer.ui, revive);
					}
					break;
				case inferno:
					// Inferno counts the rank as over once finishNum is at least 1, then stops the
					// music and plays the exit sequence in setMapMoveDistance.
					if (MyGamePlayData.finishNum >= 1)
						MyGamePlayData.isRankOver = true;
						
					MyUItools.setALLRun();
					GSound.stopMusic();
					setMapMoveDistance();
					break;
				default:
					break;
				}
			MyGamePlayData.indexRankRun++;
			break;
		// The revive options are checked in order: helper relay, rebirth, then death fly. The
		// first one that applies revives through reBirth, which sets ST_RUN again.
		case ST_WAIT:
			MyUItools.screenShake();
			
			MyGamePlayData.indexRankRun = 0;

			if (MyData.playerAbility.isHelper() && !MyGamePlayData.isUseCharacter_Realy) {
				relayBirth();
				gameItem.eatItem_rush(1);
				// The flag is cleared after reBirth, because reBirth replaces MyData.playerAbility
				// and a flag cleared on the old object would not carry over.
				MyData.playerAbility.setHelper(false);
				MyGamePlayData.isUseCharacter_Realy = true; 
				
				rankUI.addItemTitle(8);
				break;
			}
			
			if (MyData.playerAbility.isReBrith()) {
				MyGamePlayData.indexRankRun = 0;
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(1);
				MyData.playerAbility.setReBrith(false);
				
				rankUI.addItemTitle(6);
				break;
			}

			// 冲刺代替死亡
			if (MyData.playerAbility.isDeathFly() && !MyGamePlayData.isUseCharacter_deathFly) {
				// This flag is cleared before reBirth rebuilds the abilities, so
				// isUseCharacter_deathFly is what blocks a second death fly.
				MyData.playerAbility.setDeathFly(false);
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(2);
				MyGamePlayData.isUseCharacter_deathFly = true;
				
				rankUI.addItemTitle(7);
				break;
			}

			System.out.println(":::::::::::::显示道具");
			// Pauses the fail logic before choosing between ending the run and offering items.
			MyFail.setPause();
			// offer the relay / death-fly items before ending an endless run
			if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
				// Modes other than endless end immediately with sound 52.
				GSound.playSound(52);
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
			} else {
				// Each endless item is offered only if it is unused this session and its stock is
				// above 0. With none available the run ends; otherwise the state becomes
				// ST_USEITEM with sound 54, and runItem is started for each item on offer. For
				// example, if death fly is already used and relay stock is 2, only the relay is
				// offered.
				if (MyGamePlayData.isUseCharacter_deathFly || MyData.gameData.getItem_deathFly() <= 0) {
					if (MyGamePlayData.isUseCharacter_Realy || MyData.gameData.getItem_relay() <= 0) {
						GSound.playSound(52);
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
					} else {
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
						GSound.playSound(54);
						
						if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0)
							gameItem.runItem_relay();
					}
				} else {
					if (MyGamePlayData.isUseCharacter_Realy || MyData.gameData.getItem_relay() <= 0) {
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
						GSound.playSound(54);
						if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0)
							gameItem.runItem_deathFly();
					} else {
						GSound.playSound(54);
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
							
						if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0)
							gameItem.runItem_relay();
						if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0)
							gameItem.runItem_deathFly();
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * With finishNum of 3 or more, it shows a particle on the top layer and opens the inferno
	 * settlement after 1.5 s. Otherwise the map, role and shadow slide left and the settlement
	 * opens after a 2.2 s delay run on rankUI.
	 */
	private void setMapMoveDistance() {
		if (MyGamePlayData.finishNum >= 3) {
			MyFail.setPause();
			GGroupEx groupEx = new GGroupEx();
			GStage.addToLayer(GLayer.top, groupEx);
			GEffectGroup group = new GEffectGroup();
			GStage.addToLayer(GLayer.top, group);
			MyParticleTools.getGAp(70).create(424, 240, groupEx);

			Action delay = Actions.delay(1.5f);
			Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.this.setScreen(new MyInfernoSettlementScreen());
					return true;
				}
			});
			groupEx.addAction(Actions.sequence(delay, action2));
		} else {
			playMap.getMap().addAction(getMoveDistanceAction());
			// Existing role actions are removed so they do not combine with the slide.
			MyGamePlayData.role.clearActions();
			MyGamePlayData.role.addAction(getMoveDistanceAction());
			MyGamePlayData.role.shadow.addAction(getMoveDistanceAction());

			Action del = Actions.delay(2.2f);
			Action turn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					if (MyGamePlayData.isRankOver)
						MyRank.this.setScreen(new MyInfernoSettlementScreen());
					else
						MyRank.this.setScreen(new MyInfernoSettlementScreen());
					return true;
				}
			});

			rankUI.addAction(Actions.sequence(del, turn));
		}
	}

	/**
	 * Returns a new action on each call, because a libGDX Action belongs to one actor at a time.
	 * The action waits 0.2 s and then moves by -1200 over 2.2 s, 2.4 s in total, which is longer
	 * than the 2.2 s delay before the screen switch.
	 */
	private Action getMoveDistanceAction() {
		Action delay1 = Actions.delay(0.2f);
		Action moveAction = Actions.moveBy(-1200, 0, 2.2f, Interpolation.pow3Out);
		Action action = Actions.sequence(delay1, moveAction);
		return action;
	}

	/**
	 * Item timers advance only in ST_RUN while MyFail is not paused and gameItem exists; after
	 * dispose, gameItem is null.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			if (!MyFail.isPause)
				if (gameItem != null)
					gameItem.runItem(delta);
		}
	}

	/**
	 * The A, B, M, P and S keys call item and map actions directly. In AttackMode, SPACE sets
	 * hitLightIndex to 10; otherwise it counts squat presses only while go is true, and returns
	 * false without calling super when go is false. ENTER jumps unless a rush, fly end or
	 * death-fly time is active, and with the glide ability it counts presses and starts a
	 * glideTime of 2 when glideTime is 0 and glideOneTime is set.
	 */
	@Override
	public boolean gKeyDown(int keycode) {
		switch (keycode) {
		case com.badlogic.gdx.Input.Keys.A:
			gameItem.eatItem_rush(0);
			break;
		case com.badlogic.gdx.Input.Keys.B:
			gameItem.eatItem_big(0, false);
			break;
		case com.badlogic.gdx.Input.Keys.SPACE:
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				MyGamePlayData.hitLightIndex = 10;
				break;
			}
			if (MyGamePlayData.go)
				MyRankUI.squatPressedIndex++;
			else
				return false;
			break;
		case com.badlogic.gdx.Input.Keys.ENTER:
			if (MyGamePlayData.itemTime_rush > 0) // 正在冲刺中
				return false;
			if (playMap.isFlyEnd() || MyGamePlayData.isDeathFlyTime)
				return false;
			MyGamePlayData.role.toJump();

			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex++;
				if (MyRankUI.glideTime == 0 && MyRankUI.glideOneTime)
					MyRankUI.glideTime = 2;
			}
			break;
		case com.badlogic.gdx.Input.Keys.M:
			gameItem.eatItem_magnet();
			break;
		case com.badlogic.gdx.Input.Keys.P:
			playMap.setScorllSpeed(0, false, false);
			break;
		case com.badlogic.gdx.Input.Keys.S:
			playMap.clearScreen(false, false);
			break;
		}

		return super.gKeyDown(keycode);
	}

	/**
	 * Releasing SPACE clears the hit or squat state. Releasing ENTER clears the glide input and,
	 * while the role's name is "glide", lets the role move down again.
	 */
	@Override
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case com.badlogic.gdx.Input.Keys.SPACE:
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				MyGamePlayData.hitLightIndex = 0;
				break;
			}
			MyRankUI.squatPressedIndex = 0;
			break;
		case com.badlogic.gdx.Input.Keys.ENTER:
			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex = 0;
				MyRankUI.glideOneTime = false;
			}
			if(MyGamePlayData.role.getName().equals("glide"))
				rankUI.getRoleRun().setCanNotDown(false);
			break;
		}
		return super.gKeyUp(keycode);
	}

	/**
	 * Exiting opens the same pause object as pause(), whatever isBack holds.
	 */
	@Override
	public void exitAction(boolean isBack) {
		System.out.println("11111111111111111");
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
	}
}
