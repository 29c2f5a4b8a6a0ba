/*
 * Builds the end-of-level results screen and routes the player to the next screen. init first
 * builds the background, then the score panel, then the bottom buttons. While the panel is built,
 * taskFinish and addTask fill starNum from the three level tasks, and only after that does init
 * copy starNum into giftNum. When gifts are owed, initGift, initIcon and initButton1 show one
 * reward dialog per gift. Each "getGift" tap lowers giftNum and rebuilds the dialog until none are
 * left. MyInputListener reads the name of the touched actor to pick the next screen, and dispose
 * saves progress and switches the music back.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**  
* <p>Title: MySettlementScreen</p>  
* <p>Description:结算界面 </p>  
*/
public class MySettlementScreen extends GScreen implements MyScreen {
	/**
	 * Counts the tasks passed, from 0 to 3. addTask increments it, and taskFinish forces it to 0
	 * when the level was not completed.
	 */
	private int starNum;// 获得星数
	/**
	 * Root of the gift dialog. It is cleared and rebuilt for each gift, and group_icon and
	 * group_button are re-added into it.
	 */
	private Group group_gift;// 用于将礼物的所有控件加入本group,方便摧毁
	private Group group;
	/**
	 * Gifts still to be claimed. It starts equal to starNum, so it is at most 3, and it also
	 * selects the reward pool in initIcon.
	 */
	private int giftNum;// 礼物的个数
	/**
	 * Index of the role shown for purchase, or -1 when none is shown. It is static, so init and
	 * the navigating buttons reset it.
	 */
	public static int buyRoleID = -1;
	private Group group_button;
	/**
	 * Particle layer inside the panel, drawn above the panel background but below the title and
	 * numbers.
	 */
	private GEffectGroup effect;
	/**
	 * Particle layer added to group after the panel and the buttons, so star and button particles
	 * draw on top of both.
	 */
	private GEffectGroup effect1;
	private Group group_panel;
	private Group group_icon;

	@Override
	public void init() {
		GSound.initMusic("win.mp3");
		GSound.playMusic(false);
		// Resets the back-press counter for this screen; exitAction lets it reach at most 1.
		backNum = 0;
		buyRoleID = -1;
		effect = new GEffectGroup();
		effect1 = new GEffectGroup();
		group = new Group();
		group_gift = new Group();

		initBackGround();// 初始化背景
		initPanel();// 面板
		initButton();// 按钮

		group.addActor(effect1);
		GStage.addToLayer(GLayer.map, group);
		group.addListener(new MyInputListener());

		// Records the run distance and score as achievement progress, then saves them to record
		// slot 1.
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore,
				MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);

		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(430, 430);
		}

		// Valid only because initPanel has already run taskFinish; before that, starNum would
		// still be 0.
		this.giftNum = starNum;

		if (GameSpecial.autoPop) {
			if (MyGamePlayData.generalModeRankID > 1) {
				// A blank, nameless full-screen actor placed on top swallows taps during the
				// 2-second delay. The listener ignores targets with a null name, so no button can
				// fire until the actor is removed.
				final Actor test = new Actor();
				test.setBounds(0, 0, 848, 480);
				group.addActor(test);
				group.addAction(Actions.sequence(Actions.delay(2f), new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						initGift();
						test.remove();
						test.clear();
						return true;
					}
				}));
			}
		}

	}

	/**
	 * 
	 * <p>Description:获得图片素材缩放比 </p>
	 * @param luckType
	 * @return
	 */
	private float getScaleNum(int luckType) {
		// Maps reward id ranges to an image scale. For example, id 60 falls in 52–87 and gives
		// 0.5, and ids outside 0–91 keep 1.0.
		float scaleNum = 1.0f;
		if (luckType >= 0 && luckType <= 9) {
			scaleNum = 0.7f;
		}
		if (luckType >= 10 && luckType <= 21) {
			scaleNum = 0.8f;
		}
		if (luckType >= 22 && luckType <= 51) {
			scaleNum = 0.7f;
		}
		if (luckType >= 52 && luckType <= 87) {
			scaleNum = 0.5f;
		}
		if (luckType >= 88 && luckType <= 91) {
			scaleNum = 0.6f;
		}
		return scaleNum;
	}

	/**
	 * 新按钮
	 */
	private void initButton1() {
		// 按钮：领取
		if (null == group_button) {
			// Reuses one button group across gifts. Clearing the old one keeps a second "getGift"
			// button from stacking on the earlier one.
			group_button = new Group();
		} else {
			group_button.remove();
			group_button.clear();
		}
		// The name "getGift" is what MyInputListener matches to claim this gift.
		MyImgButton button_getGift = new MyImgButton(MyAssetsTools.getRegion(78), 555, 350, "getGift", 4);

		button_getGift.setColor(1f, 1f, 1f, 0f);
		group_button.addActor(button_getGift);
		MyParticleTools.getUIp(55).create(button_getGift.getX(), button_getGift.getY(), group_button);

		button_getGift.addAction(Actions.alpha(1f, 0.3f, Interpolation.pow3Out));

		group_gift.addActor(group_button);
	}

	/**
	 * 
	 * <p>Description: 初始化礼物img_icon</p>
	 */
	private void initIcon() {
		if (null == group_icon) {
			group_icon = new Group();
		} else {
			group_icon.remove();
			group_icon.clear();
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(555), 424, 201, 4);
		// 按剩余礼物个数选择奖励池
		int[] luckDrop0 = new int[] { 0, 1, 2, 3 };
		int[] luckDrop1 = new int[] { 11, 14, 17, 20 };
		int[] luckDrop2 = new int[] { 7, 88, 89, 90, 91 };
		int[] luckOne = null;
		switch (giftNum) {
		case 3:
			luckOne = luckDrop0;
			break;
		case 2:
			luckOne = luckDrop1;
			break;
		case 1:
			luckOne = luckDrop2;
			break;
		}
		MyLuck luck = MyLuck.getLuck(luckOne);
		// Offsets from getOffx1/getOffy1 use the drawn reward's id. For example, id 88 shifts the
		// icon by (0, -5).
		MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424 + getOffx1(luck.getId()),
				200 + getOffy1(luck.getId()), 4);
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + luck.getNum(), "x", -4, 4);
		num_magic.setPosition(424, 233);
		image_icon.setOrigin(image_icon.getWidth() / 2, image_icon.getHeight() / 2);
		// Fits the icon inside a 75×75 box and keeps its aspect ratio. A 150×100 image gets
		// min(0.5, 0.75) = 0.5.
		image_icon.setScale(Math.min(75 / image_icon.getWidth(), 75 / image_icon.getHeight()));
		group_icon.addActor(image_frame);
		group_icon.addActor(image_icon);
		group_icon.addActor(num_magic);

		// The reward is granted as soon as the icon is built, before the player taps "getGift";
		// the button only moves to the next gift.
		MyReward.addReward(luck.getType(), luck.getNum());

		group_gift.addActor(group_icon);
	}

	/**
	 * 
	 * <p>Description:初始化礼物背景,ROLE和按钮 </p>
	 */
	private void initGift() {
		// Does nothing once every gift has been handed out.
		if (giftNum > 0) {
			GShapeSprite mengban;
			mengban = new GShapeSprite();
			// Dimming rectangle much larger than the 848×480 layout, so it covers the screen even
			// when the view extends past it.
			mengban.createRectangle(true, -568.16003f, -321.6f, 2832.3198f, 1603.2f);
			mengban.setColor(MyGamePlayData.mengBanColor);
			group_gift.addActor(mengban);

			MyImage image_base = new MyImage(MyAssetsTools.getRegion(484), 418, 212, 4);
			SpineActor spine_gift = new SpineActor(MyUITools.roleInset[4]);
			spine_gift.setPosition(690, 224);
			spine_gift.setAnimation(0, "animation", true);
			group_gift.addActor(image_base);
			group_gift.addActor(spine_gift);

			group_gift.setOrigin(424, 240);// 缩放中心
			initIcon();
			initButton1();

			group.addActor(group_gift);

			group_gift.setScale(0.3f);
			group_gift.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		group.addActor(image_background);
	}

	/**
	 * 
	 * <p>Description: 初始面板</p>
	 */
	private void initPanel() {
		group_panel = new Group();

		// Uses a different panel image for a completed level than for a failed one, and only a
		// completed level counts toward the daily normal-play tally.
		MyImage image_panelBackground = new MyImage(
				MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? 525 : 536), 424, 160, 4);// 结算屏幕

		if (MyGamePlayData.isRankOver) {
			MyData.dailyData.addNormalNum(1);
		}
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(509), 424, 250, 4);

		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(427), MySettlementData.getScore(), "", -2, 0);
		num_score.setPosition(340, 241);
		GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(427), MySettlementData.getGold(), "", -2, 0);
		num_gold.setPosition(560, 241);

		MyImage image_line = new MyImage(MyAssetsTools.getRegion(513), 436, 270, 4);

		if (MyGamePlayData.isRankOver) {
			MyParticleTools.getUIp(54).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
			// The action never finishes because act returns false, so it runs for the panel's
			// whole life. It counts act calls and spawns a particle at a random point within
			// 30–818 × 30–450 on every 10th call.
			group_panel.addAction(new GSimpleAction() {
				private int index;
				@Override
				public boolean act(float delta) {
					this.index ++;
					if(index %10 == 0){
						MyParticleTools.getUIp(0).create(
								GTools.getRandom(30, 818),
								GTools.getRandom(30, 450), effect);
					}
					return false;
				}
			});
		}

		group_panel.addActor(image_panelBackground);// 增加面板背景
		group_panel.addActor(effect);
		group_panel.addActor(image_title1);
		group_panel.addActor(num_score);
		group_panel.addActor(num_gold);
		group_panel.addActor(image_line);

		// 以下添加成绩，分数下判断
		taskFinish();

		// Shows one star per passed task with a staggered sound: the first plays at once, the
		// second after 0.5 s and the third after 1 s.
		for (int i = 0; i < starNum; i++) {
			switch (i) {
			case 0:
				MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(533), 340, 122, 4);
				MyParticleTools.getUIp(25).create(image_starLeft.getX(), image_starLeft.getY(), effect1);
				group_panel.addActor(image_starLeft);
				GSound.playSound(81);
				break;
			case 1:
				MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(534), 435, 110, 4);
				MyParticleTools.getUIp(25).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);
				group_panel.addActor(image_starMiddle);
				group_panel.addAction(Actions.sequence(Actions.delay(0.5f), new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						GSound.playSound(82);
						return true;
					}
				}));
				break;
			case 2:
				MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(535), 525, 125, 4);
				MyParticleTools.getUIp(25).create(image_starRight.getX(), image_starRight.getY(), effect1);
				group_panel.addActor(image_starRight);
				group_panel.addAction(Actions.sequence(Actions.delay(1f), new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						GSound.playSound(83);
						return true;
					}
				}));
				break;
			}
		}

		group.addActor(group_panel);
	}

	private void taskFinish() {
		System.out.println(MyGamePlayData.generalModeRankID + "=================");
		// 任务一到达终点
		addTask(0, "到达终点", "米", MyRank.generalModeTask.getLength() - 10,
				MySettlementData.isGourdLegendTask1finish());
		// 任务二分数达到
		addTask(1, "分数达到", "分", MyRank.generalModeTask.getScore()
				+ (MyRank.generalModeTask.getLength() - 10) * 12, MySettlementData.isGourdLegendTask2finish());
		// 任务三类型达到
		addTask(2, MyRank.generalModeTask.getType().getInfo(), MyRank.generalModeTask.getType().getCompany(),
				MyRank.generalModeTask.getTarget(), MySettlementData.isGourdLegendTask3finish());

		// Done after the three addTask calls, so a failed run still shows each task's pass or fail
		// mark but earns no stars or gifts.
		if (!MyGamePlayData.isRankOver) {
			starNum = 0;
		}
		// Keeps the best star count per level and rewrites record slot 0 only when it improves.
		// This needs generalModeRankID ≥ 1.
		if (MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] < starNum) {
			MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = starNum;
			GRecord.writeRecord(0, MyData.gameData);
		}
	}

	private void addTask(int id, String name1, String name2, int num, boolean ispass) {
		// Task rows are stacked 30 px apart, so ids 0, 1 and 2 sit at y 290, 320 and 350.
		MyImage image_goal = new MyImage(MyAssetsTools.getRegion(510), 350, id * 30 + 290, 4);
		Label label_goal = new Label(name1, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
		label_goal.setFontScale(0.8f);
		label_goal.setPosition(370, id * 30 + 280);
		GNumSprite num_goal = new GNumSprite(MyAssetsTools.getRegion(436), num, "", -2, 0);
		// The number follows the label text, and the unit label follows the number's drawn width,
		// so the row flows left to right whatever the text length.
		num_goal.setPosition(label_goal.getX() + label_goal.getWidth() - 5, id * 30 + 282);

		Label labe2 = new Label(name2, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
		labe2.setFontScale(0.8f);
		labe2.setPosition(num_goal.getX() + num_goal.getNumImageWidth() + 5, id * 30 + 280);

		MyImage image_pass = new MyImage(MyAssetsTools.getRegion(ispass ? 532 : 531), 555, id * 30 + 290, 4);

		group_panel.addActor(image_goal);
		group_panel.addActor(label_goal);
		if (num > 1) {
			group_panel.addActor(num_goal);
		}
		group_panel.addActor(labe2);
		group_panel.addActor(image_pass);

		if (ispass) {
			starNum++;
		}
	}

	/**
	 * 
	 * <p>Description:按钮：继续，重来，角色 </p>
	 */
	private void initButton() {
		// A local group that shadows the field of the same name, so initButton1 never removes
		// these buttons.
		Group group_button = new Group();
		boolean isBuyRole = false;
		MyUItools.setALLRun();
		// Scans from role 4 down and shows only the highest-numbered role not yet bought. If roles
		// 3 and 4 are unbought, role 4 is shown and buyRoleID becomes 4.
		for (int i = 4; i >= 0; i--) {
			if (!MyData.gameData.getRolePurchased()[i]) {
				MyImage image_stage = new MyImage(MyAssetsTools.getRegion(515), 200, 365, 4);
				group_button.addActor(image_stage);

				// Six empty heart frames with two filled hearts drawn over the first two.
				for (int j = 0; j < 6; j++) {
					MyImage image_heartFrame = new MyImage(MyAssetsTools.getRegion(156), j * 28 + 125, 383, 4);
					group_button.addActor(image_heartFrame);
				}
				for (int j = 0; j < 2; j++) {
					MyImage image_heart = new MyImage(MyAssetsTools.getRegion(157), j * 28 + 125, 383, 4);
					group_button.addActor(image_heart);
				}

				SpineActor spine_role = new SpineActor(MyUITools.roleInset[i]);
				spine_role.setAnimation(0, "animation", true);
				spine_role.setPosition(220 + getOffx(i), 200 + getOffy(i));

				group_button.addActor(spine_role);
				GNumSprite num_level = new GNumSprite(MyAssetsTools.getRegion(431), "1/"
						+ MyCharacter.roleData.get(Integer.valueOf(i)).getLevelMax(), "/", -2, 0);
				num_level.setPosition(200, 345);
				group_button.addActor(num_level);

				isBuyRole = true;
				buyRoleID = i;
				break;
			}
		}

		// With a role on offer, "buyRole" takes x 200 and "continue" moves to 430. Otherwise
		// "continue" stays at 200 and "stronger" takes 430. "restart" stays at 650 in both cases.
		MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(50), isBuyRole ? 430
				: 200, 435, "continue", 4);// 继续
		group_button.addActor(button_continue);

		if (!isBuyRole) {
			MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(49), 430, 435, "stronger", 4);
			MyParticleTools.getUIp(53).create(button_stronger.getX(), button_stronger.getY(), effect1);
			group_button.addActor(button_stronger);
		} else {
			MyImgButton button_buyRole = new MyImgButton(MyAssetsTools.getRegion(77), 200, 435,
					"buyRole", 4);
			group_button.addActor(button_buyRole);
		}

		MyImgButton button_restart = new MyImgButton(MyAssetsTools.getRegion(51), 650, 435, "restart", 4);// 再来一次
		group_button.addActor(button_restart);

		group.addActor(group_button);
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();

		// The tutorial counts as done only after a level is completed, and the flag is saved to
		// record slot 3 only once.
		if (!MyData.teach.isPlayGame()) {
			if (MyGamePlayData.isRankOver) {
				MyData.teach.setPlayGame(true);
				GRecord.writeRecord(3, MyData.teach);
			}
		}
		GStage.clearAllLayers();

		MyGameOver.gameOverRecord();

		GSound.initMusic("gamebg.mp3");
		GSound.playMusic(true);
	}

	/**
	 * 
	 * <p>Description:获得图标的x轴偏移量 </p>
	 * @param luckType
	 * @return
	 */
	private float getOffx1(int luckType) {
		float offx = 0;
		if (luckType >= 0 && luckType <= 9) {
			offx = 0;
		}
		if (luckType >= 10 && luckType <= 21) {
			offx = -1;
		}
		if (luckType >= 22 && luckType <= 51) {
			offx = -5;
		}
		if (luckType >= 52 && luckType <= 87) {
			offx = 5;
		}
		if (luckType >= 88 && luckType <= 91) {
			offx = 0;
		}
		return offx;
	}

	/**
	 * 
	 * <p>Description:获得y轴偏移量 </p>
	 * @param luckType
	 * @return
	 */
	private float getOffy1(int luckType) {
		float offy = 0;
		if (luckType >= 0 && luckType <= 9) {
			offy = -10;
		}
		if (luckType >= 10 && luckType <= 21) {
			offy = -10;
		}
		if (luckType >= 22 && luckType <= 51) {
			offy = -5;
		}
		if (luckType >= 52 && luckType <= 87) {
			offy = 5;
		}
		if (luckType >= 88 && luckType <= 91) {
			offy = -5;
		}
		return offy;
	}

	private float getOffx(int id) {
		float offx;
		switch (id) {
		case 0:
			offx = 0;
			break;
		case 1:
			offx = -30;
			break;
		case 2:
			offx = 0;
			break;
		case 3:
			offx = 0;
			break;
		case 4:
			offx = 0;
			break;
		default:
			offx = 0;
			break;
		}
		return offx;
	}

	private float getOffy(int id) {
		float offy;
		switch (id) {
		case 0:
			offy = 0;
			break;
		case 1:
			offy = -20;
			break;
		case 2:
			offy = 0;
			break;
		case 3:
			offy = 0;
			break;
		case 4:
			offy = 0;
			break;
		default:
			offy = 0;
			break;
		}
		return offy;
	}

	@Override
	public void initDialog() {
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void exitAction(boolean isBack) {
		// Reduces to isBack && backNum < 1, so backNum rises from 0 to 1 once and stays there.
		if ((backNum < 1 || !isBack) && isBack) {
			backNum++;
		}
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only the first finger means touchUp is delivered for that pointer alone.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// Buttons are told apart by actor name. Unnamed actors, such as the blocker from init,
			// give null and are ignored.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();// 取得请求信息动作的Id
			if (index != null && pointer <= 1) {
				if (index.equals("continue")) {
					GSound.playSound(84);
					MyLuckyDrawScreen.backID = 1;
					// The same routing rule is repeated in each branch below. An unfinished level
					// or level 1–2 goes back to the map. Otherwise, with isLTParent, the lucky
					// draw opens on levels 7, 10, 13… (or on every level when isParent is false),
					// and the map opens on the rest. Without isLTParent, the lucky draw always
					// opens. Because && binds tighter than ||, a level of 7 passes the test and 5
					// does not.
					if (!MyGamePlayData.isRankOver || MyGamePlayData.generalModeRankID <= 2) {
						setScreen(new MyNormalMapScreen());// 前进--后进
					} else if (GameSpecial.isLTParent) {
						if (MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4) % 3 == 0
								|| !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							setScreen(new MyLuckyDrawScreen());// 进入抽奖
						} else {
							setScreen(new MyNormalMapScreen());// 前进--后进
						}
					} else {
						setScreen(new MyLuckyDrawScreen());// 进入抽奖
					}
					buyRoleID = -1;
				} else if (index.equals("stronger")) {
					GSound.playSound(84);
					MyLuckyDrawScreen.backID = 3;
					if (!MyGamePlayData.isRankOver) {
						setScreen(new MyRoleScreen());// 角色购买
					} else if (GameSpecial.isLTParent) {
						if (MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4) % 3 == 0
								|| !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							setScreen(new MyLuckyDrawScreen());// 进入抽奖
						} else {
							setScreen(new MyRoleScreen());// 角色购买
						}
					} else {
						setScreen(new MyLuckyDrawScreen());// 进入抽奖
					}
					buyRoleID = -1;
				} else if (index.equals("restart")) {
					// 重新开始
					GSound.playSound(84);
					MyLuckyDrawScreen.backID = 2;
					// With no power left, a hint is shown and the tap is routed like "continue".
					// Otherwise one power is spent and the level is flagged as a restart before
					// leaving.
					if (MyData.gameData.getPower() < 1) {
						MyHit.hint("体力不足", Color.WHITE, 25);
						MyLuckyDrawScreen.backID = 1;
						if (!MyGamePlayData.isRankOver || MyGamePlayData.generalModeRankID <= 2) {
							setScreen(new MyNormalMapScreen());
						} else if (GameSpecial.isLTParent) {
							if (MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4) % 3 == 0
									|| !GameSpecial.isParent) {
								setScreen(new MyLuckyDrawScreen());// 进入抽奖
							} else {
								setScreen(new MyNormalMapScreen());
							}
						} else {
							setScreen(new MyLuckyDrawScreen());// 进入抽奖
						}
					} else {
						MyData.gameData.addPowers(-1);
						MyGamePlayData.isReBegin = true;
						if (!MyGamePlayData.isRankOver || MyGamePlayData.generalModeRankID <= 2) {
							setScreen(new MyRank());// 闯关界面
						} else if (GameSpecial.isLTParent) {
							if (MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4) % 3 == 0
									|| !GameSpecial.isParent) {
								MyLuckyDrawScreen.backID = 1;
								setScreen(new MyLuckyDrawScreen());// 进入抽奖
							} else {
								setScreen(new MyRank());// 闯关界面
							}
						} else {
							setScreen(new MyLuckyDrawScreen());// 进入抽奖
						}
					}
					buyRoleID = -1;
				} else if (index.equals("buyRole")) {
					// 购买角色
					GSound.playSound(84);
					MyLuckyDrawScreen.backID = 0;
					if (!MyGamePlayData.isRankOver) {
						setScreen(new MyRoleScreen());// 角色购买
					} else if (GameSpecial.isLTParent) {
						if (MyGamePlayData.generalModeRankID > 3 && (MyGamePlayData.generalModeRankID - 4) % 3 == 0
								|| !GameSpecial.isParent) {
							MyLuckyDrawScreen.backID = 1;
							setScreen(new MyLuckyDrawScreen());// 进入抽奖
						} else {
							setScreen(new MyRoleScreen());// 角色购买
						}
					} else {
						setScreen(new MyLuckyDrawScreen());// 进入抽奖
					}
				} else if (index.equals("getGift")) {
					// Removing and clearing the whole dialog also drops the dimming rectangle, so
					// each remaining gift rebuilds a full dialog with the next pool.
					giftNum--;
					group_gift.remove();
					group_gift.clear();
					if (giftNum == 0) {
						// After the last gift, a further gift panel appears only in auto-pop mode
						// beyond level 2.
						if (GameSpecial.autoPop && MyGamePlayData.generalModeRankID > 2) {
							GameSpecial.isCZorHH = 2;
							GameSpecial.isShowNewLB = true;
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					} else {
						initGift();
					}
				}
				// Drops every screen-history entry recorded after the normal map. If the map is
				// not in the list, indexOf gives -1 and the loop empties the whole list.
				int test = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyNoramlMap);
				for (int i = MyUITools.list_screen.size() - 1; i > test; i--) {
					System.out.println(i + "--");
					MyUITools.list_screen.remove(i);
				}
			}
		}
	}
}
