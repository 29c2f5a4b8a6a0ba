/*
 * Shows a character's upgrade panel and lets the player pay gold (below level 61) or diamonds
 * (level 61 and up) to raise the character by one level. The panel holds a hexagon chart of six
 * ability ratios, clipped progress bars with numbers, two score and gold figures, and a level
 * marker. getGroup builds the backdrop and calls initShape, initButton and initProgress in that
 * order. initShape sets lev, which initButton reads, and it fills the static ability arrays that
 * initProgress draws from. The touch listener acts on the name of the touched actor, and after a
 * successful purchase it rebuilds all three subgroups and adds particle effects.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

/**
 * 该类用于角色升级对话框
 */
public class MyRoleUpgradeDialog extends MyGroup implements MyDialog {
	/**
	 * Root panel that is scaled in on open and scaled out on cancel; the three subgroups below are
	 * added to it.
	 */
	private Group group;
	private Group group_button;
	private Group group_shape;
	private Group group_progress;

	/**
	 * Copied from MyRoleDiaog.roleID in init and used by initShape and initProgress, while run and
	 * the listener read MyRoleDiaog.roleID directly.
	 */
	private int roleID;
	/**
	 * Current level of the role, refreshed by initShape and on every run call; it chooses the gold
	 * or diamond path and the cost.
	 */
	private int lev;
	/**
	 * Price set by initButton for the current level and deducted by the listener on purchase.
	 */
	private int cost;
	private MyImgButton button_gold;
	private GNumSprite num_ability;
	private MyImage image_diamond;
	private GParticleSprite particleUpgrade, particleMax;

	/**
	 * Static and shared: slots 0 to 5 hold hexagon radii in pixels, slots 6 and 7 hold getScore
	 * and getGold for role -1, and slots 8 and 9 are set to zero.
	 */
	private static float[] ability = new float[10];
	/**
	 * Pairs of value and denominator at 2i and 2i+1 for abilities 0 to 5; for 6 and 7 only slots
	 * 12 and 14 are written, with the role's score and gold.
	 */
	private static float[] ability1 = new float[16];
	/**
	 * The six hexagon vertices as x and y, kept so the triangles can join each vertex to the next.
	 */
	private static float[][] position = new float[6][2];

	@Override
	public void init() {
		me = this;
		group = new Group();
		// 保存角色ID
		roleID = MyRoleDiaog.roleID;
		// 初始化
		initGroup();
		// 获取group
		addActor(getGroup());
		// 设置输入监听器
		addListener(new MyInputListener());

		// The sound and tutorial step play only while the isXslb flag is still false.
		if (!MyData.teach.isXslb()) {
			GSound.playSound(78);
			MyData.teach.teach(613, 414);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		// 创建蒙版
		GShapeSprite mengban = new GShapeSprite();
		// The full-screen 848 by 480 mask is added to this dialog and not to group, so the scale
		// animation does not shrink it.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// 创建背景
		MyImage image_panelBackground = new MyImage(
				MyAssetsTools.getRegion(269), 424, 230, 4);
		MyImage image_panelBackground1 = new MyImage(
				MyAssetsTools.getRegion(274), 255, 242, 4);
		MyImage image_panelBackground2 = new MyImage(
				MyAssetsTools.getRegion(276), 607, 247, 4);
		MyImage image_panelBackground3 = new MyImage(
				MyAssetsTools.getRegion(275), 424, 68, 4);
		// 创建取消按钮
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(33), 645, 110, "upgradeCancel",
				4);
		// This position replaces the coordinates given to the constructor.
		button_cancel.setPosition(765, 85);
		// 添加
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);
		// 初始化
		initShape();
		initButton();
		initProgress();
		// 设参数
		group.setScale(0f);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
		return group;
	}

	/** 初始化分组 */
	private void initGroup() {
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}

	@Override
	public void run(float deltaTime) {
		super.run(deltaTime);

		// 等级
		lev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];

		// 达到最大等级
		if (lev >= MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
			button_gold.setVisible(false);
			if (image_diamond != null)
				image_diamond.setVisible(false);
			num_ability.setVisible(false);
			if (particleMax != null)
				particleMax.setVisible(false);
			if (particleUpgrade != null)
				particleUpgrade.setVisible(false);
		}
	}

	/** 初始化按钮 */
	private void initButton() {
		// 清除数据
		group_button.remove();
		// Removing and clearing first makes a refresh replace the old actors instead of stacking
		// new ones on top of them.
		group_button.clear();
		// 创建可点击按钮
		if (lev >= 61) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(91), 615f,
					415f, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(129), 575,
					410, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		} else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(90), 615f,
					415f, "upbygold", 4);
			group_button.addActor(button_gold);
		}
		// 消耗数据
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				continue;
			}
			if (lev < 26) {
				cost = lev * 100;
			} else if (lev < 61) {
				cost = 2500;
			} else {
				cost = 20;
			}
			num_ability = new GNumSprite(
					MyAssetsTools.getRegion(i > 0 ? 430 : 429), cost, "", -4,
					4);
			num_ability.setPosition(i * 230 + 370, 413);
			group_button.addActor(num_ability);
		}
		// 升级特效
		particleUpgrade = MyParticleTools.getUIp(40).create(
				button_gold.getX(), button_gold.getY(), group_button);
		// 添加
		group.addActor(group_button);
	}

	/** 初始化图形 */
	private void initShape() {
		// 清除
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		// 获取等级
		lev = MyData.gameData.getRoleLev()[roleID];
		// For abilities 0 to 5 the radius is 105 times value divided by denominator, so a value
		// equal to its denominator gives 105 pixels; getMagnet returning 3.5 against 7 gives 52.5.
		for (int i = 0; i < 10; i++) {
			float divisor;
			float dividend;
			switch (i) {
			case 0:
				divisor = MyUITools.getMagnet(roleID, lev);
				dividend = 7;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 1:
				divisor = MyUITools.getFlyCoin(roleID, lev);
				dividend = 100;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 2:
				divisor = MyUITools.getBig(roleID, lev);
				dividend = 7;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 3:
				divisor = MyUITools.getEscalator(roleID, lev);
				dividend = 7;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 4:
				divisor = MyUITools.getRush(roleID, lev);
				dividend = 7;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 5:
				divisor = MyUITools.getHunt(roleID, lev);
				dividend = 450;
				ability[i] = 105 * (divisor / dividend);
				ability1[i * 2] = divisor;
				ability1[i * 2 + 1] = dividend;
				break;
			case 6:
				// The chart slot takes the figure for role -1, while ability1 takes the figure for
				// this role, which initProgress shows.
				ability[6] = MyUITools.getScore(-1, lev);
				ability1[i * 2] = MyUITools.getScore(roleID, lev);
				break;
			case 7:
				ability[7] = MyUITools.getGold(-1, lev);
				ability1[i * 2] = MyUITools.getGold(roleID, lev);
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			}
		}
		// 创建点
		float x = 0, y = 0;
		// Vertices lie 60 degrees apart around (248, 243) at radius ability[i]. With r = 105,
		// vertex 0 is at (195.5, about 152.1) and vertex 2 at (353, 243).
		for (int i = 0; i < 6; i++) {
			switch (i) {
			case 0:
				x = 248 - ability[i] / 2;
				y = (float) (243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 248 + ability[i] / 2;
				y = (float) (243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				x = 248 + ability[i];
				y = 243;
				break;
			case 3:
				x = 248 + ability[i] / 2;
				y = (float) (243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 248 - ability[i] / 2;
				y = (float) (243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 248 - ability[i];
				y = 243;
				break;
			}
			position[i][0] = x;
			position[i][1] = y;
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}
		// 创建面
		for (int i = 0; i < 6; i++) {
			// Six filled triangles fan out from the centre through consecutive vertices; index 5
			// wraps to 0 so the hexagon closes.
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 248, 243, position[i][0],
					position[i][1],
					position[i + 1 > 5 ? 0 : i + 1][0],
					position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}
		// 创建边框
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(136), 245,
				395, 4);
		group_shape.addActor(image_frame);
		// This local shadows the field and reads the same stored level again.
		int lev = MyData.gameData.getRoleLev()[roleID];
		int[] levs = MyCharacter.roleData.get(roleID).getHpLevAdd();
		int addLev = 0;
		// addLev becomes the first entry, in array order, that is greater than the current level;
		// with entries {10, 20} and level 12 it is 20, and it stays 0 if none is greater.
		for (int i = 0; i < levs.length; i++) {
			if (lev < levs[i]) {
				addLev = levs[i];
				break;
			}
		}
		// 添加提示信息
		Label label = new Label("人物将在" + addLev + "级提升血量",
				new Label.LabelStyle(MyAssets.font, MyUITools.color_text7));
		// The message changes to the top-level text when no threshold remains or the level equals
		// the maximum.
		if (addLev == 0 || lev == MyCharacter.roleData.get(roleID).getLevelMax()) {
			label.setText("您当前等级已达最高级");
		}
		label.setPosition(140, 382);
		group_shape.addActor(label);
		// 添加
		group.addActor(group_shape);
	}

	/** 初始化进度 */
	private void initProgress() {
		// 清除
		group_progress.remove();
		group_progress.clear();
		// 添加等级数据
		for (int i = 0; i < 8; i++) {
			if (i > 5) {
				GNumSprite num_ability = new GNumSprite(
						MyAssetsTools.getRegion(435),
						(int) ability1[i * 2], "",
						-2, 4);
				num_ability.setPosition((i - 6) * 164 + 527, 348);
				group_progress.addActor(num_ability);
				continue;
			}
			GClipGroup group_clip = new GClipGroup();
			// 创建进度
			MyImage image_progress = new MyImage(
					MyAssetsTools.getRegion(i + 179), 554.5f, 141 + i * 34.5f,
					4);
			group_clip.addActor(image_progress);
			// The clip width is the image width times value divided by denominator, so a 200 pixel
			// bar at 3.5 of 7 shows 100 pixels.
			group_clip.setClip(
					(int) (image_progress.getX() - image_progress.getWidth() / 2),
					(int) (image_progress.getY() - image_progress.getHeight() / 2),
					(int) (image_progress.getWidth() * (ability1[i * 2] / ability1[i * 2 + 1])),
					(int) image_progress.getHeight());
			// 创建进度数字
			GNumSprite num_ability = new GNumSprite(
					MyAssetsTools.getRegion(434),
					new DecimalFormat(".0").format(ability1[i * 2]), ".", -2,
					4);
			num_ability.setPosition(716, 142 + i * 34.5f);
			// 分组添加
			group_clip.addActor(image_progress);
			group_progress.addActor(num_ability);
			group_progress.addActor(group_clip);
		}
		MyImage image1 = new MyImage(MyAssetsTools.getRegion(137), 755, 176,
				4);
		MyImage image2 = new MyImage(MyAssetsTools.getRegion(137), 740, 350,
				4);
		// The marker row is level mod 6 minus 1, with a remainder of 0 mapped to row 5. Level 8
		// gives row 1 at y 176, and level 12 gives row 5 at y 316.
		image1.setPosition(
				755,
				(MyData.gameData.getRoleLev()[roleID] % 6 == 0 ? 5
						: MyData.gameData.getRoleLev()[roleID] % 6 - 1) * 35f + 141);
		// The listener looks up this name to place the level-up particle.
		image1.setName("arrows");
		// The second marker sits at x 575 for odd levels and x 740 for even ones.
		image2.setPosition(
				(MyData.gameData.getRoleLev()[roleID] % 2 == 1 ? 0 : 1) * 165f + 575,
				350);
		group_progress.addActor(image1);
		group_progress.addActor(image2);
		// 添加
		group.addActor(group_progress);
	}

	// 监听器
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Only the first pointer is accepted, and touchUp is delivered only for a touch
			// accepted here.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			// Buttons get their names from the string passed to MyImgButton, so the name selects
			// the action.
			String index = tempActor.getName();
			// 是否应该刷新
			boolean isRefresh = true;
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("upgradeCancel")) {
					GSound.playSound(85);
					// The panel shrinks to 0, and then the one-shot action frees this dialog and
					// rebuilds the role dialog's shape, skills, hearts and status.
					Action action1 = Actions.scaleTo(0f, 0f, 0.3f,
							Interpolation.swingIn);
					GSimpleAction action2 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyRoleUpgradeDialog.this.free();
							MyRoleDiaog.initShape();
							MyRoleDiaog.initSkills();
							MyRoleDiaog.setHeartNums(MyCharacter.roleData
									.get(MyRoleDiaog.roleID));
							MyRoleDiaog.initRoleStatus();
							return true;
						}
					};
					group.addAction(Actions.sequence(action1, action2));
					// 教学
					if (!MyData.teach.isPlayFisrtRank())
						MyData.teach.teach(62, 26);
				} else if (index.equals("upbygold")) {
					// Gold path: the purchase goes through only if the balance minus cost stays at
					// or above zero. It deducts the gold, adds one level and counts the daily
					// upgrade. On reaching exactly the max level it saves the GetMaxRole
					// achievement to record slot 1.
					if (lev < 61) {
						if (MyData.gameData.getGold() - cost >= 0) {
							MyData.gameData.addGolds(-cost);
							MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
							MyData.dailyData.addRoleUpgradeNum(1);

							if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData
									.get(MyRoleDiaog.roleID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(
										MyAchieventData.AchievementType.GetMaxRole, 1);
								GRecord.writeRecord(1,
										MyData.achieventData);
							}
							GSound.playSound(87);
						} else {
							// On too little gold a hint appears; when MySwitch.isCaseA is nonzero
							// a gift panel is added with isCZorHH set to 1. isRefresh is cleared
							// so nothing is rebuilt.
							MyHit.hint("金币不足", new Color(Color.WHITE), 75);
							if (MySwitch.isCaseA != 0) {
								GameSpecial.isCZorHH = 1;
								GameSpecial.isShowNewLB = true;
								GStage.addToLayer(
										GLayer.top,
										MyGift.getInstance().getGift(
												MyGift.gift.czlb));
							}
							isRefresh = false;
							GSound.playSound(84);
						}
						// 教学
						if (!MyData.teach.isXslb()
								&& MyData.gameData.getRoleLev()[0] == 5) {
							MyData.teach.teach(765, 79);
							MyData.teach.setXslb(true);
							GRecord.writeRecord(3, MyData.teach);
						}
					} else {
						// Diamond path, same as the gold path but charging diamonds; a shortfall
						// shows the other gift panel with isCZorHH set to 2.
						if (MyData.gameData.getDiamond() - cost >= 0) {
							MyData.gameData.addDiamonds(-cost);

							MyData.gameData.addRoleLevs(MyRoleDiaog.roleID, 1);
							MyData.dailyData.addRoleUpgradeNum(1);

							if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData
									.get(MyRoleDiaog.roleID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(
										MyAchieventData.AchievementType.GetMaxRole, 1);
								GRecord.writeRecord(1,
										MyData.achieventData);
							}
							GSound.playSound(87);
						} else {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
							if (MySwitch.isCaseA != 0) {
								GameSpecial.isCZorHH = 2;
								GameSpecial.isShowNewLB = true;
								GStage.addToLayer(
										GLayer.top,
										MyGift.getInstance().getGift(
												MyGift.gift.hhlb));
							}
							isRefresh = false;
							GSound.playSound(84);
						}
					}
				} else if (index.equals("promptcancel")) {
					// This only plays a sound and skips the rebuild.
					isRefresh = false;
					GSound.playSound(85);
				}
				// 是否提供刷新
				if (isRefresh) {
					// 刷新
					initShape();
					initButton();
					initProgress();
					if (index.equals("upbygold")) {
						// After the rebuild, effect 42 goes to the panel centre and effect 41 goes
						// 255 pixels left of the new level marker. Effect 43 is added directly to
						// group at its centre.
						GEffectGroup effectUpgrade = new GEffectGroup();
						MyParticleTools.getUIp(42).create(425, 230,
								effectUpgrade);
						MyParticleTools
								.getUIp(41)
								.create(group.findActor("arrows").getX() - 255,
										group.findActor("arrows").getY(),
										effectUpgrade);
						group.addActor(effectUpgrade);
						MyParticleTools.getUIp(43).create(424, 240, group);
					}
				}
			}
		}
	}
}
