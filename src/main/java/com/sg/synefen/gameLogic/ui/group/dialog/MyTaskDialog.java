/*
 * Builds a task dialog with three tabs, chosen by the static selectID: 0 lists main quests, 1 the
 * ten daily tasks and 2 achievements. init resets the tab and builds the root group through
 * getGroup, which adds the background, the tab strip (initSelect) and the scrolling list
 * (initPanel), then slides it into view. drawPublic draws each list row and takes its progress
 * from the getTargetNum family. The isDone family decides whether a row shows a claim button, a
 * claimed label or a not-done label. MyInputListener tells actors apart only by their names; on a
 * claim or tab tap it updates saved claim state, grants rewards and rebuilds the groups.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyDailyTask;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMainQuest;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.game.TargetType;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchievement;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 任务界面
 */
public class MyTaskDialog extends MyGroup implements MyDialog {
	/**
	 * Current tab, static so the static helpers and the inner listener read the same value; 0 is
	 * main quests, 1 daily tasks, 2 achievements. initSelect indexes a three-entry array with it,
	 * so only 0 to 2 are valid.
	 */
	private static int selectID;
	/**
	 * Root group that slides in; it holds the background, the tab strip and the list clip added by
	 * each rebuild.
	 */
	private Group group;
	/**
	 * Tab strip holding the title image, the tab frame and one named shadow per unselected tab;
	 * initSelect rebuilds it on every tab change.
	 */
	private Group group_select;
	private MyImage image_title;
	/**
	 * Scrolling content of the current tab; the same instance is reused, detached from its old
	 * clip and cleared on each rebuild.
	 */
	private Group group_panel;
	/**
	 * Main quest buckets rebuilt by initPanel; rows are drawn in the order done, do, get.
	 */
	private ArrayList<MyMainQuest> list_mainQuest_do;
	private ArrayList<MyMainQuest> list_mainQuest_done;
	private ArrayList<MyMainQuest> list_mainQuest_get;

	/**
	 * Achievement buckets rebuilt by initPanel: done holds completed but unclaimed entries, do the
	 * incomplete ones and get the claimed ones, drawn in that order so claimable rows come first.
	 */
	private ArrayList<MyAchievement> list_achievement_do;
	private ArrayList<MyAchievement> list_achievement_done;
	private ArrayList<MyAchievement> list_achievement_get;

	/**
	 * Set to true when init runs the first-visit main quest tutorial; this class never sets it
	 * back.
	 */
	public static boolean isGoBigMap=false;

	/**
	 * A value set before init is replaced, because init calls initData, which resets the tab to 0.
	 */
	public static void setSelectID(int id) {
		selectID = id;
	}

	@Override
	public void init() {
		// group must exist before initGroup and getGroup run, since they add their actors to it.
		group = new Group();
		initGroup();
		// Resets the tab to 0, so the tutorial branch below must come after it for its tab choice
		// to survive.
		initData();
		// First visit: marks the main quest tutorial as seen, saves MyData.teach through GRecord
		// under key 3 and opens on tab 1.
		if (!MyData.teach.isMainQuest()) {//主线任务教学
			MyData.teach.setMainQuest(true);
			isGoBigMap=true;
			GRecord.writeRecord(3, MyData.teach);
			setSelectID(1);
		}
		// getGroup builds every child from group_panel and group_select, so initGroup has to run
		// first.
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog sits 480 units up while its root group moves down 480 over 0.3 seconds, so
		// the content slides in from above and stops at the dialog's original place, fast at first
		// and slow at the end.
		setY(480);
		group.addAction(Actions.moveBy(0, -480f, 0.3f, Interpolation.pow5Out));
	}



	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {

		// 标题
		image_title = new MyImage(MyAssetsTools.getRegion(343), 424, 75, 4);
		//面板背景
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(272), 424, 260, 4);
		group.addActor(image_panelBackground);
		// 初始化选择
		initSelect();
		initPanel();
		return group;
	}

	private void initGroup() {
		group_panel = new Group();
		group_select = new Group();
	}

	private void initData() {
		selectID = 0;
	}

	// 初始化内容
	private void initPanel() {
		// Detaching group_panel from the previous clip, clearing it and zeroing its position makes
		// each rebuild start unscrolled with only the new tab's rows.
		group_panel.remove();
		group_panel.clear();
		group_panel.setPosition(0, 0);
		// A fresh clip with setClip(40, 120, 730, 329) limits where rows are visible.
		GClipGroup clip = new GClipGroup();
		clip.setClip(40, 120, 730, 329);
		clip.addActor(group_panel);
		int size;
		switch (selectID) {
		case 0:// 主线任务
			list_mainQuest_do = new ArrayList<MyMainQuest>();
			list_mainQuest_done = new ArrayList<MyMainQuest>();
			list_mainQuest_get = new ArrayList<MyMainQuest>();
			size = MyMainQuest.mainQuestData.size();
			for (int i = 0; i < size; i++) {
				MyMainQuest mainQuest = MyMainQuest.mainQuestData.get(i);
				// The first getMainQusetFinishNum quests in mainQuestData count as claimed, so
				// main quests are claimed strictly in list order; e.g. with a finish count of 2,
				// quests 0 and 1 go to the get list and the rest to the do list.
				if (i<MyData.gameData.getMainQusetFinishNum()) {
					mainQuest.setGet(true);
				}else {
					mainQuest.setGet(false);
				}
				if (mainQuest.isGet()) {
					list_mainQuest_get.add(mainQuest);
				}else {
					list_mainQuest_do.add(mainQuest);
				}
			}
			// index0 counts on-screen rows across all three lists, so each row sits 80 units below
			// the previous one whatever list it came from.
			int index0 = 0;
			for (int j = 0; j < 3; j++) {
				ArrayList<MyMainQuest> list = null;
				switch (j) {
				case 0:
					list = list_mainQuest_done;
					break;
				case 1:
					list = list_mainQuest_do;
					break;
				case 2:
					list = list_mainQuest_get;
					break;
				}
				for (int i = 0; i < list.size(); i++) {
					MyMainQuest mainQuest = list.get(i);
					drawPublic(index0, mainQuest.getInfo(), mainQuest.getTargetNum(), mainQuest.getRewardType(),
							mainQuest.getRewardNum(), selectID, null, mainQuest.getTargetType());
					// Only the first row can offer a claim; with the lists filled above, pending
					// quests are drawn before claimed ones, so this is the lowest-numbered
					// unclaimed quest, the next in sequence.
					if (index0 == 0) {
						if (isDone(selectID, mainQuest.getTargetType(), mainQuest.getTargetNum())) {
							if (mainQuest.isGet()) {
								Label label_done = new Label(MyUITools.rewardGet,
														new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
								label_done.setOrigin(4);
								label_done.setPosition(650, 157);
								group_panel.addActor(label_done);
							} else {
								System.out.println(mainQuest.getRewardType());
								// The button name carries the quest id; the listener parses it
								// back and uses it as a position in mainQuestData, so ids must
								// match list positions.
								MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(70),
										670, 170, "get" + mainQuest.getId(), 4);
								group_panel.addActor(button_get);
							}
						} else {
							Label label_notDone = new Label("未完成",
									new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
							label_notDone.setOrigin(4);
							label_notDone.setPosition(650, 157);
							group_panel.addActor(label_notDone);
						}
					}else {
						if (mainQuest.isGet()) {
							Label label_done = new Label(MyUITools.rewardGet,
															new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
							label_done.setOrigin(4);
							label_done.setPosition(650, index0 * 80+157);
							group_panel.addActor(label_done);
						}else {
							MyImage image_enable = new MyImage(MyAssetsTools.getRegion(6),
														670, (index0 - 1) * 80 + 248, 4);
							group_panel.addActor(image_enable);
						}
					}
					index0++;
				}
			}
			// The scroll range allows 81 units for every quest in mainQuestData, a little more
			// than the 80-unit row spacing.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 81f * size, 338, 5, false));
			break;
		case 1:// 每日任务
			// Daily tasks are a fixed ten read from parallel MyDailyTask arrays; the row index
			// doubles as the task id for isDone1, getTargetNum1 and the claim button name.
			size = 10;
			for (int i = 0; i < size; i++) {
				drawPublic(i, MyDailyTask.infos[i], MyDailyTask.targetNum[i], MyDailyTask.rewardType[i],
						MyDailyTask.rewardNum[i], selectID, MyDailyTask.targetType[i], null);
				if (isDone1(i)) {
					// A stored value of 2 means the reward for this task has been claimed; the
					// listener writes it on claim.
					if (MyData.dailyData.getDailyGet()[i] == 2) {
						Label label_done = new Label(MyUITools.rewardGet,
								new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
						label_done.setOrigin(4);
						label_done.setPosition(650, i * 80+157);
						group_panel.addActor(label_done);
					}else{
						MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(70),
								670, i * 80 + 170, "get" + i, 4);
						group_panel.addActor(button_get);
					}
				} else {
					Label label_notDone = new Label("未完成",
							new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_notDone.setOrigin(4);
					label_notDone.setPosition(650, i * 80+157);
					group_panel.addActor(label_notDone);
				}
			}
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 81f * size, 338, 5, false));
			break;
		case 2://成就
			list_achievement_do = new ArrayList<MyAchievement>();
			list_achievement_done = new ArrayList<MyAchievement>();
			list_achievement_get = new ArrayList<MyAchievement>();
			size = MyAchieventData.achievenmentData.size();
			for (int i = 0; i < size; i++) {
				MyAchievement achievement = MyAchieventData.achievenmentData.get(i);
				// Unlike main quests, completion is checked live against the counters; a completed
				// achievement is then sorted by its saved claim flag, where 2 means claimed.
				if (!isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {
					list_achievement_do.add(achievement);
				}else if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {
					achievement.setGet(MyData.achieventData.getAchievementGet()[i] ==2);
					if (achievement.isGet()) {
						list_achievement_get.add(achievement);
					}else {
						list_achievement_done.add(achievement);
					}
				}
			}
			// index2 counts rows across the three lists, giving the layout claimable first, then
			// incomplete, then claimed.
			int index2 = 0;
			for (int j = 0; j < 3; j++) {
				ArrayList<MyAchievement> list = null;
				switch (j) {
				case 0:
					list = list_achievement_done;
					break;
				case 1:
					list = list_achievement_do;
					break;
				case 2:
					list = list_achievement_get;
					break;
				}
				for (int i = 0; i < list.size(); i++) {
					MyAchievement achievement = list.get(i);
					drawPublic(index2, achievement.getInfo(), achievement.getTargetNum(), achievement.getRewardType(),
							achievement.getRewardNum(), selectID, achievement.getTargetType(), null);
					if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {
						if (achievement.isGet()) {
							Label label_done = new Label(MyUITools.rewardGet,
									new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
							label_done.setOrigin(4);
							label_done.setPosition(650, index2 * 80+157);
							group_panel.addActor(label_done);
						} else {
							// The listener treats the number after get as a position in
							// achievenmentData and in the claim flag array, so each id must equal
							// that position.
							MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(70),
									670, index2 * 80 + 170, "get" + achievement.getId(), 4);
							group_panel.addActor(button_get);
						}
					} else {
						Label label_notDone = new Label("未完成",
								new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
						label_notDone.setOrigin(4);
						label_notDone.setPosition(650, index2 * 80+157);
						group_panel.addActor(label_notDone);
					}
					index2 ++;
				}
			}
			// Achievements allow 80.2 units per entry for the scroll range.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, 80.2f * size, 338, 5, false));
			break;
		default:
			break;
		}
		// Each rebuild adds a new clip holding the refilled panel to the root group.
		group.addActor(clip);
	}

	/**
	 * Draws one list row at vertical offset index * 80: frame, tab icon, description, clipped
	 * progress bar, current/target numbers and a reward icon with amount. selectId picks the
	 * progress source; targetType2 feeds achievements and targetType main quests, and for daily
	 * tasks index itself is the task id. The icon reads the static selectID, which every call here
	 * passes as selectId.
	 */
	private void drawPublic(int index, String info, int targetNum, MyReward.reward rewardType, int rewardNum, int selectId,
			TargetType targetType2, MyMainQuest.Type targetType) {
		// 背景框
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(4), 404, index * 80 + 170,
				4);
		image_frame.setTouchable(Touchable.enabled);
		// icon
		MyImage image_icon = new MyImage(
				MyAssetsTools.getRegion(selectID == 0 ? 9 : selectID == 1 ? 10 : 2), 110,
				index * 80 + 175, 4);
		image_icon.setScale(0.8f);
		// info
		Label label_info = new Label(info, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_info.setOrigin(0);
		label_info.setPosition(150, index * 80 + 140);
		// 进度条
		GClipGroup clip_progress = new GClipGroup();
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(5), 146, index * 80 + 170,
				0);
		int currentNum = 0;
		switch (selectId) {
		case 0:
			currentNum = getTargetNum(targetType);
			break;
		case 1:
			currentNum = getTargetNum1(index);
			break;
		case 2:
			currentNum = getTargetNum2(targetType2);
			break;
		}
		// The bar is a full image clipped to 185 * current / target wide, never below 0.5; e.g. 3
		// of 10 gives 55.5, and progress past the target gives a width above 185.
		clip_progress.addActor(image_progress);
		clip_progress.setClip(146, index * 80 + 170,
				185 * ((float) currentNum / targetNum) < 0.5f ? 0.5f : 185 * ((float) currentNum / targetNum),
				15);
		// Text is current/target, e.g. 3/10, drawn with the number strip in region 425.
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(425), currentNum + "/" + targetNum, "/", -5, 0);
		num.setPosition(220, 168.5f + index * 80);
		// 奖励
		MyImage image_reward = new MyImage(
				MyAssetsTools
						.getRegion(rewardType== MyReward.reward.Gold? 487 : 492),
				510, index * 80 + 178, 4);
		image_reward.setScale(0.7f);
		GNumSprite rewardNumSprite = new GNumSprite(MyAssetsTools.getRegion(426), rewardNum, "/", -5, 0);
		rewardNumSprite.setPosition(526, index * 80 + 185);
		// Actors are added in drawing order, so the later ones sit on top of the frame.
		group_panel.addActor(image_frame);
		group_panel.addActor(image_icon);
		group_panel.addActor(label_info);
		group_panel.addActor(clip_progress);
		group_panel.addActor(num);
		group_panel.addActor(image_reward);
		group_panel.addActor(rewardNumSprite);
	}

	/**
	 * Tells whether a main quest's goal is met from saved game data. Type0 and Type1 check that
	 * the rank or inferno stage at index targetNum is open, Type4 and Type5 the one at targetNum -
	 * 1. Type2, Type3 and Type6 pass when any role level, mount level or role advance reaches
	 * targetNum, and Type7 compares the plunder count. A type with no case counts as done, and a
	 * null type throws.
	 */
	public static boolean isDone(int selectId, MyMainQuest.Type targetType, int targetNum) {
		boolean isDone = true;
		switch (targetType) {
		case Type0:
			if (MyData.gameData.getRankOpen()[targetNum] != 1) {
				isDone = false;
			}
			break;
		case Type2:
			// Returns true at the first role that reaches the target; false only once every entry
			// falls short.
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] >= targetNum) {
					return isDone;
				}
			}
			isDone=false;
			break;
		case Type1:
			if (MyData.gameData.getInfernoOpen()[targetNum] != 1) {
				isDone = false;
			}
			break;
		case Type3:
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] >= targetNum) {
					return isDone;
				}
			}
			isDone=false;
			break;
		case Type7:
			if (MyData.achieventData.getTreasurePlunderedTimes() < targetNum) {
                isDone = false;
            }
			break;
		case Type4:
			if (MyData.gameData.getRankOpen()[targetNum - 1] != 1) {
				isDone = false;
			}
			break;
		case Type6:
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if (MyData.gameData.getRoleAdvance()[i] >= targetNum) {
					return isDone;
				}
			}
			isDone=false;
			break;
		case Type5:
			if (MyData.gameData.getInfernoOpen()[targetNum - 1] != 1) {
                isDone = false;
            }
			break;
		}
		return isDone;
	}

	/**
	 * Daily completion uses thresholds written here, not MyDailyTask.targetNum, which drawPublic
	 * shows, so both must change together; e.g. task 8 needs 888 gold spent. Ids outside 0 to 9
	 * count as done.
	 */
	public static boolean isDone1(int id) {
		boolean isDone = true;
		switch (id) {
		case 0:
			if (MyData.dailyData.getNormalNum() < 2) {
                isDone = false;
            }
			break;
		case 1:
			if (MyData.dailyData.getLandingNum() < 1) {
                isDone = false;
            }
			break;
		case 2:
			if (MyData.dailyData.getInfernoNum() < 2) {
                isDone = false;
            }
			break;
		case 3:
			if (MyData.dailyData.getRoleUpgradeNum() < 3) {
                isDone = false;
            }
			break;
		case 4:
			if (MyData.dailyData.getNewPetNum() < 1) {
                isDone = false;
            }
			break;
		case 5:
			if (MyData.dailyData.getTreasureNum() < 1) {
                isDone = false;
            }
			break;
		case 6:
			if (MyData.dailyData.getMountUpgradeNum() < 1) {
                isDone = false;
            }
			break;
		case 7:
			if (MyData.dailyData.getDiamondUseNum() < 10) {
                isDone = false;
            }
			break;
		case 8:
			if (MyData.dailyData.getGoldUseNum() < 888) {
                isDone = false;
            }
			break;
		case 9:
			if (MyData.dailyData.getEndlessNum() < 1) {
                isDone = false;
            }
			break;
		}
		return isDone;
	}

	/**
	 * An achievement is done when its counter in MyData.achieventData is at least targetNum; e.g.
	 * a target of 100 with 99 jumps is not done. A type with no case counts as done. The counters
	 * must stay in step with getTargetNum2 so the bar and the status agree.
	 */
	public static boolean isDone2(int selectId, TargetType targetType, int targetNum) {
		boolean isDone = true;

		switch (targetType) {
		case GetGold:
			if (targetNum>MyData.achieventData.getGoldGetNums()) {
				return false;
			}
			break;
		case GetSilver:
			if (targetNum>MyData.achieventData.getSilverGetNums()) {
				return false;
			}
			break;
		case GetCopper:
			if (targetNum>MyData.achieventData.getCopperGetNums()) {
				return false;
			}
			break;
		case GetCalabash:
			if (targetNum>MyData.achieventData.getCalabashGetNums()) {
				return false;
			}
			break;
		case RushTime:
			if (targetNum>MyData.achieventData.getRushTime()) {
				return false;
			}
			break;
		case BiggerTime:
			if (targetNum>MyData.achieventData.getBiggerTime()) {
				return false;
			}
			break;
		case MagnetTime:
			if (targetNum>MyData.achieventData.getMagnetTime()) {
				return false;
			}
			break;
		case TreadMonster:
			if (targetNum>MyData.achieventData.getTreadMonsterNums()) {
				return false;
			}
			break;
		case InterceptMissiles:
			if (targetNum>MyData.achieventData.getInterceptMissilesNums()) {
				return false;
			}
			break;
		case Squat:
			if (targetNum>MyData.achieventData.getSquatTimes()) {
				return false;
			}
			break;
		case Jump:
			if (targetNum>MyData.achieventData.getJumpTimes()) {
				return false;
			}
			break;
		case DoubleJump:
			if (targetNum>MyData.achieventData.getDoubleJumpTimes()) {
				return false;
			}
			break;
		case HaveRole:
			if (targetNum>MyData.achieventData.getRoleHaveNums()) {
				return false;
			}
			break;
		case HaveClothes:
			if (targetNum>MyData.achieventData.getClothesHaveNums()) {
				return false;
			}
			break;
		case GetGameCOIN:
			if (targetNum>MyData.achieventData.getCoinGetNums()) {
				return false;
			}
			break;
		case GetDiamond:
			if (targetNum>MyData.achieventData.getDiamondGetNums()) {
				return false;
			}
			break;
		case GetMount:
			if (targetNum>MyData.achieventData.getMountGetNums()) {
				return false;
			}
			break;
		case GetPet:
			if (targetNum>MyData.achieventData.getPetGetNums()) {
				return false;
			}
			break;
		case GetMaxRole:
			if (targetNum>MyData.achieventData.getMaxRoleGetNums()) {
				return false;
			}
			break;
		case GetMaxMount:
			if (targetNum>MyData.achieventData.getMaxMountGetNums()) {
				return false;
			}
			break;
		case RunLength:
			if (targetNum>MyData.achieventData.getRunLength()) {
				return false;
			}
			break;
		case SingleScore:
			if (targetNum>MyData.achieventData.getSingleScore()) {
				return false;
			}
			break;
		case PlunderedTreasure:
			if (targetNum>MyData.achieventData.getTreasurePlunderedTimes()) {
				return false;
			}
			break;
		case GetBouns:
			if (targetNum>MyData.achieventData.getBounsGetNums()) {
				return false;
			}
			break;
		case StartTreasure:
			if (targetNum>MyData.achieventData.getTreasureStartTimes()) {
				return false;
			}
			break;
		}
		return isDone;
	}

	/**
	 * Computes the progress number on a main quest row. Type0 and Type1 count open stages, then
	 * drop one when the last open stage has no stars; e.g. 3 open ranks with no stars on rank
	 * index 2 gives 2. At least one stage must be open, because the star lookup uses count minus
	 * one. Type4 and Type5 count open stages with no adjustment; Type2, Type3 and Type6 take the
	 * highest value, starting from 0.
	 */
	public static int getTargetNum(MyMainQuest.Type targetType) {
		int completeNum = 0;
		switch (targetType) {
		case Type0:
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					completeNum++;
				}
			}
			if (MyData.gameData.getRankStar()[completeNum-1]==0) {
				completeNum --;
			}
			break;
		case Type2:
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] > completeNum) {
					completeNum = MyData.gameData.getRoleLev()[i];
				}
			}
			break;
		case Type1:
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					completeNum++;
				}
			}
			if (MyData.gameData.getInfernoStar()[completeNum-1]==0) {
				completeNum --;
			}
			break;
		case Type3:
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] > completeNum) {
					completeNum = MyData.gameData.getMountLev()[i];
				}
			}
			break;
		case Type7:
			completeNum = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		case Type4:
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					completeNum++;
				}
			}
			break;
		case Type6:
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if (MyData.gameData.getRoleAdvance()[i] > completeNum) {
					completeNum = MyData.gameData.getRoleAdvance()[i];
				}
			}
			break;
		case Type5:
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					completeNum++;
				}
			}
			break;
		default:
			break;
		}
		System.out.println(completeNum+"===="+targetType);
		return completeNum;
	}

	/**
	 * Returns the same daily counters that isDone1 checks; ids outside 0 to 9 give 0.
	 */
	public static int getTargetNum1(int id) {
		int num = 0;
		switch (id) {
		case 0:
			num = MyData.dailyData.getNormalNum();
			break;
		case 1:
			num = MyData.dailyData.getLandingNum();
			break;
		case 2:
			num = MyData.dailyData.getInfernoNum();
			break;
		case 3:
			num = MyData.dailyData.getRoleUpgradeNum();
			break;
		case 4:
			num = MyData.dailyData.getNewPetNum();
			break;
		case 5:
			num = MyData.dailyData.getTreasureNum();
			break;
		case 6:
			num = MyData.dailyData.getMountUpgradeNum();
			break;
		case 7:
			num = MyData.dailyData.getDiamondUseNum();
			break;
		case 8:
			num = MyData.dailyData.getGoldUseNum();
			break;
		case 9:
			num = MyData.dailyData.getEndlessNum();
			break;
		}
		return num;
	}

	/**
	 * Returns the achievement counter that isDone2 compares for the same type; a type with no case
	 * gives 0.
	 */
	public static int getTargetNum2(TargetType targetType) {
		int currentNum = 0;
		switch (targetType) {
		case GetGold:
			currentNum = MyData.achieventData.getGoldGetNums();
			break;
		case GetSilver:
			currentNum = MyData.achieventData.getSilverGetNums();
			break;
		case GetCopper:
			currentNum = MyData.achieventData.getCopperGetNums();
			break;
		case GetCalabash:
			currentNum = MyData.achieventData.getCalabashGetNums();
			break;
		case RushTime:
			currentNum = MyData.achieventData.getRushTime();
			break;
		case BiggerTime:
			currentNum = MyData.achieventData.getBiggerTime();
			break;
		case MagnetTime:
			currentNum = MyData.achieventData.getMagnetTime();
			break;
		case TreadMonster:
			currentNum = MyData.achieventData.getTreadMonsterNums();
			break;
		case InterceptMissiles:
			currentNum = MyData.achieventData.getInterceptMissilesNums();
			break;
		case Squat:
			currentNum = MyData.achieventData.getSquatTimes();
			break;
		case Jump:
			currentNum = MyData.achieventData.getJumpTimes();
			break;
		case DoubleJump:
			currentNum = MyData.achieventData.getDoubleJumpTimes();
			break;
		case HaveRole:
			currentNum = MyData.achieventData.getRoleHaveNums();
			break;
		case HaveClothes:
			currentNum = MyData.achieventData.getClothesHaveNums();
			break;
		case GetGameCOIN:
			currentNum = MyData.achieventData.getCoinGetNums();
			break;
		case GetDiamond:
			currentNum = MyData.achieventData.getDiamondGetNums();
			break;
		case GetMount:
			currentNum = MyData.achieventData.getMountGetNums();
			break;
		case GetPet:
			currentNum = MyData.achieventData.getPetGetNums();
			break;
		case GetMaxRole:
			currentNum = MyData.achieventData.getMaxRoleGetNums();
			break;
		case GetMaxMount:
			currentNum = MyData.achieventData.getMaxMountGetNums();
			break;
		case RunLength:
			currentNum = MyData.achieventData.getRunLength();
			break;
		case SingleScore:
			currentNum = MyData.achieventData.getSingleScore();
			break;
		case PlunderedTreasure:
			currentNum = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		case GetBouns:
			currentNum = MyData.achieventData.getBounsGetNums();
			break;
		case StartTreasure:
			currentNum = MyData.achieventData.getTreasureStartTimes();
			break;
		}
		return currentNum;
	}

	// 初始化选择
	private void initSelect() {
		// Tearing down and refilling group_select on each tab change keeps only the current set of
		// shadows, so those of the previous tab do not linger.
		group_select.remove();
		group_select.clear();
		// 各标签页对应的标题图
		int[] arrays_title={0,1,3};
		// selectID indexes this three-entry array, so it must be 0, 1 or 2.
		TextureRegion textureRegion_title = MyAssetsTools
				.getRegion(arrays_title[selectID]);
		image_title = new MyImage(textureRegion_title, 424, 75, 4);
		
		TextureRegion textureRegion_select = MyAssetsTools.getRegion(7);
		MyImage image_select = new MyImage(textureRegion_select, 788, 262, 4);
		image_select.setTouchable(Touchable.enabled);
		group_select.addActor(image_title);
		group_select.addActor(image_select);
		// Only unselected tabs get a shadow, named shadow0 to shadow2 and spaced 109 units apart;
		// the listener switches tabs by these names, so the current tab has nothing to tap.
		for (int i = 0; i < 3; i++) {
			if (selectID != i) {
				TextureRegion textureRegion_bg = MyAssetsTools.getRegion(8);
				MyImage image_bg = new MyImage(textureRegion_bg, 802, i * 109 + 162, 4);
				image_bg.setTouchable(Touchable.enabled);
				image_bg.setName("shadow" + i);
				group_select.addActor(image_bg);
			}
		}
		// Added after the background, so the tab strip draws above it.
		group.addActor(group_select);
	}

	/**
	 * Attached to the whole dialog, it acts on the name of the actor released on, so any child
	 * with a matching name triggers the same action.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer's touchDown is accepted, so only that pointer gets touchUp.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null) {
				if (pointer <= 1) {
					// Names with get start with that three-letter prefix, so substring(3) is the
					// number: a quest or achievement position, or a daily task index.
					if (index.contains("get")) {
						GSound.playSound(86);
						MyReward.reward rewardType = null;
						int rewardNum = 0;
						switch (selectID) {
						case 0:
							// Raising the finish count is what marks the quest claimed, since
							// initPanel derives claim state from it; this relies on the claimed
							// quest being the next in order.
							MyData.gameData.setMainQusetFinishNum(MyData.gameData.getMainQusetFinishNum()+1);
							MyMainQuest mainQuest = MyMainQuest.mainQuestData
									.get(Integer.parseInt(index.substring(3, index.length())));
							rewardType = mainQuest.getRewardType();
							rewardNum = mainQuest.getRewardNum();
							break;
						case 1:
							rewardType = MyDailyTask.rewardType[Integer.parseInt(index.substring(3, index.length()))];
							rewardNum = MyDailyTask.rewardNum[Integer.parseInt(index.substring(3, index.length()))];
							// 2 is the claimed value initPanel checks for this daily task.
							MyData.dailyData.setDailyGet(Integer.parseInt(index.substring(3, index.length())), 2);
							break;
						case 2:
							MyAchievement achievent = MyAchieventData.achievenmentData.get(Integer.parseInt(index.substring(3, index.length())));
							rewardType = achievent.getRewardType();
							rewardNum = achievent.getRewardNum();
							// 2 is the claimed value initPanel reads when sorting this
							// achievement.
							MyData.achieventData.getAchievementGet()[Integer.parseInt(index.substring(3, index.length()))]=2;
							break;
						default:
							break;
						}

						// The reward is granted after the claim state is stored, then the panel is
						// rebuilt so the row shows as claimed.
						MyReward.addReward(rewardType, rewardNum);
						GSound.playSound(27);
						// The hint reads as the reward name, then X and the amount, in white.
						MyHit.hint("恭喜您获得" + rewardType.getName() + "X" + rewardNum , Color.WHITE, 25);
						initPanel();
					}
					System.out.println(index);
					// Tab switch: selectID is updated first because initSelect and initPanel both
					// read it, then the strip and the list are rebuilt.
					if (index.equals("shadow0")) {
						GSound.playSound(84);
						setSelectID(0);
						initSelect();
						initPanel();
					} else if (index.equals("shadow1")) {
						GSound.playSound(84);
						setSelectID(1);
						initSelect();
						initPanel();
					} else if (index.equals("shadow2")) {
						GSound.playSound(84);
						setSelectID(2);
						initSelect();
						initPanel();
					} else if (index.equals("cancel")) {
						GSound.playSound(85);
						free();
					}
				}
			}
		}
	}
}
