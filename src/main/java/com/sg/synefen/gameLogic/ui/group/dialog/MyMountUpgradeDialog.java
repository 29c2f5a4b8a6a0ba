/*
 * Shows the upgrade panel for one mount. It draws a hexagonal chart of six of the mount's
 * abilities, a bar and a value for each, the score and gold numbers, and a buy button priced by
 * the current level. getGroup builds the frame and then calls initShape, initButton and
 * initProgress in that order, because initShape reloads the level and fills the static arrays the
 * other two read. A touch on the buy button charges gold or diamonds, raises the level in the
 * shared game data and rebuilds those three parts. The cancel button scales the panel away and
 * frees it, and run hides the buy controls once the level cap is reached.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyMount;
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

public class MyMountUpgradeDialog extends MyGroup implements MyDialog {
	private Group group;
	private MyImgButton button_gold ;
	private Group group_progress;
	private GNumSprite num_ability;
	private GParticleSprite particleUpgrade;
	private MyImage image_diamond;

	private Group group_button;
	private Group group_shape;
	/**
	 * Current level of the shown mount, refreshed by initShape and by run every frame; it picks
	 * the price tier in initButton and the currency in touchUp.
	 */
	private int lev;
	/**
	 * Price of the next level, set by initButton: below level 26 it is the level times 100 (level
	 * 12 costs 1200), below 61 it is 2500, and otherwise 20.
	 */
	private int cost;
	/**
	 * Chart radii in pixels for indices 0 to 5, each stat scaled so its maximum maps to 105;
	 * indices 6 and 7 hold the score and gold values shown as plain numbers. Being static, every
	 * instance shares it.
	 */
	private static float[] ability = new float[10];
	/**
	 * Pairs of a stat value and its maximum, at 2i and 2i+1 for row i from 0 to 5, used for the
	 * bar width and the number text.
	 */
	private static float[] ability1 = new float[12];
	/**
	 * Coordinates of the six chart vertices, written by the vertex loop and read by the triangle
	 * loop that follows it.
	 */
	private static float[][] position = new float[6][2];
	/**
	 * Copied once in init; the chart and the arrows read this copy, while touchUp and run read
	 * MyMountDialog.mountID directly.
	 */
	private int mountID;

	@Override
	public void init() {
		me = this;
		group = new Group();
		mountID = MyMountDialog.mountID;
		// initGroup has to run before getGroup, since initButton and initProgress call remove and
		// clear on those subgroups without a null check.
		initGroup();
		addActor(getGroup());
		// Touches on child actors bubble up to this listener, and event.getTarget() gives the
		// child that was hit.
		addListener(new MyInputListener());
	}
	
	@Override
	public void exit() {
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Accepting only the first pointer means scene2d delivers touchUp only for that
			// pointer.
			if (pointer == 0)
				return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();

			String index = tempActor.getName();
			// Stays true unless a purchase fails, so a rebuild follows a successful upgrade and
			// also any other named target, the cancel button included.
			boolean isRefresh = true;

			if (index != null) {
				if (pointer <= 1) {
					System.out.println(tempActor.getName());
					if (index.equals("upgradeCancel")) {
						GSound.playSound(85);

						Action scaleOut = Actions.scaleTo(0, 0, 0.3f,
								Interpolation.swingIn);
						GSimpleAction freeAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								MyMountUpgradeDialog.this.free();
								MyMountDialog.initShape();
								return true;
							}


						};
                        // The free step runs after the scale-out in a sequence, so the panel
                        // shrinks before it is freed; the free action returns true on its first
                        // act and finishes at once.
                        group.addAction(Actions.sequence(scaleOut, freeAction));

					} else if (index.equals("upbygold")) {
						// Levels up to 60 pay in gold and levels from 61 pay in diamonds, both
						// using the cost set by initButton.
						if (lev < 61) {
							// Subtracts only when the balance covers the whole cost; for example,
							// 2400 gold against a 2500 price takes the else branch and leaves the
							// level unchanged.
							if (MyData.gameData.getGold() - cost >= 0) {
								MyData.gameData.addGolds(-cost);
								MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
								MyData.dailyData.addMountUpgradeNum(1);

								GSound.playSound(87);
								// Tests for equality with the cap right after the increment, so
								// the max-mount achievement is saved and written only on the
								// upgrade that reaches the cap.
								if (MyData.gameData
										.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(
												MyMountDialog.mountID).getLevelMax()) {

									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
							} else {
								GSound.playSound(84);
								// 添加金币不足提示
								MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                                // 显示才会加速礼包推荐
                                if (MySwitch.isCaseA != 0) {
                                    // Value 1 goes with the gold shortage; the diamond branch
                                    // below sets 2.
                                    GameSpecial.isCZorHH = 1;
                                    GameSpecial.isShowNewLB = true;
                                    GStage.addToLayer(GLayer.top,
                                            MyGift.getInstance().getGift(MyGift.gift.czlb));
                                }
								// Skips the rebuild and the particles, since nothing changed.
								isRefresh = false;
							}
						} else {
							if (MyData.gameData.getDiamond() - cost >= 0) {
								MyData.gameData.addDiamonds(-cost);
								MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
								MyData.dailyData.addMountUpgradeNum(1);
								GSound.playSound(87);
								if (MyData.gameData
										.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(
												MyMountDialog.mountID).getLevelMax()) {
									MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
									GRecord.writeRecord(1, MyData.achieventData);
								}
							} else {
								GSound.playSound(84);
								// 添加钻石不足提示
								MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                                // 才会加速礼包推荐
                                if (MySwitch.isCaseA != 0) {
                                    GameSpecial.isCZorHH = 2;// 根据不足类别显示哪个礼包
                                    GameSpecial.isShowNewLB = true;
                                    GStage.addToLayer(GLayer.top,
                                            MyGift.getInstance().getGift(MyGift.gift.hhlb));
                                }
								isRefresh = false;
							}
						}

					}
					// The rebuild order matters: initShape reads the new level into lev and the
					// ability arrays before initButton prices it and initProgress draws the bars.
					if (isRefresh) {
						initShape();
						initButton();
						initProgress();
						if (index.equals("upbygold")) {
							
							
							GEffectGroup fade = new GEffectGroup();
							
							// Particles 42 and 41 go into a separate effect group. Particle 41 is
							// placed from the arrow image that initProgress just recreated and
							// named, so this lookup has to come after initProgress.
							MyParticleTools.getUIp(42).create(425,230, fade);
							MyParticleTools.getUIp(41).create(group.findActor("arrows").getX()-255, group.findActor("arrows").getY(), fade);
							group.addActor(fade);
							
							
							MyParticleTools.getUIp(43).create(424,240, group);
						
							
						}
					}
				}
			}
		}

	}
	

	/**
	 * The backdrop is added to the dialog itself, while the panels, the buttons and the subgroups
	 * go into group, so only group pops in when it scales from 0 to 1.
	 */
	@Override
	public Group getGroup() {

		// Full-screen 848 by 480 rectangle tinted with the shared mask colour, covering whatever
		// lies behind the dialog.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		// 底板
		MyImage image_panelBackground = new MyImage(
                MyAssetsTools.getRegion(269), 424, 230, 4);
		MyImage image_panelBackground1 = new MyImage(
                MyAssetsTools.getRegion(274), 255, 242, 4);
		MyImage image_panelBackground2 = new MyImage(
                MyAssetsTools.getRegion(276), 607, 247, 4);
		MyImage image_panelBackground3 = new MyImage(
                MyAssetsTools.getRegion(275), 424, 68, 4);
		// 按钮
		MyImgButton button_cancel = new MyImgButton(
                MyAssetsTools.getRegion(33), 645, 110,
				"upgradeCancel", 4);
		button_cancel.setPosition(765, 85);
		// 加入舞台
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);
		// 初始化图形
		initShape();
		// 初始化按钮
		initButton();
		// 初始化进度数字条
		initProgress();
		// 动画
		group.setScale(0);
		// The scale-in pivots on (424, 240), close to the panel background's centre at (424, 230).
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
		
		return group;
	}

	// 动态固定组更好初始化
	private void  initGroup(){
		group_button = new Group();
		group_shape  = new Group();
		group_progress = new Group();
	}
	
	
	/**
	 * Re-reads the level each frame, and at the cap hides the buy button, the diamond icon, the
	 * price number and the particle. initButton creates these visible again, so after a rebuild
	 * they are hidden on the next frame.
	 */
	@Override
	public void run(float delta) {
		super.run(delta);
		lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
		// 升级到最高级的处理
		if (lev >= MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {

			button_gold.setVisible(false);
			
			// image_diamond is only created by initButton for levels 60 and above.
			if (image_diamond != null) {

				image_diamond.setVisible(false);
			}

			num_ability.setVisible(false);
			if (particleUpgrade != null)
				particleUpgrade.setVisible(false);
		}
	}

	/**
	 * 初始化升级按钮
	 */
	private void initButton() {

		// remove
		group_button.remove();
		// clear
		group_button.clear();

		// Levels 60 and above get a different button texture plus a diamond icon beside it.
		if (lev >= 60) {

			button_gold = new MyImgButton(
                    MyAssetsTools.getRegion(91), 640,
                    415, "upbygold", 4);

			image_diamond = new MyImage(
                    MyAssetsTools.getRegion(129), 600,
                    410, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		} else {

			button_gold = new MyImgButton(
                    MyAssetsTools.getRegion(90), 640,
                    415, "upbygold", 4);
			group_button.addActor(button_gold);
		}

		// Only the pass with i equal to 1 builds anything, so the price uses texture 430 and sits
		// at x 625.
		for (int i = 0; i < 2; i++) {

			if (i != 0) {
				// 价格选择
				if (lev < 26)
					cost = lev * 100;
				else if (lev < 61)
					cost = 2500;
				else
					cost = 20;

				num_ability = new GNumSprite(
                        MyAssetsTools.getRegion(i > 0 ? 430 : 429), cost, "",
						-4, 4);
				num_ability.setPosition(i * 230 + 395, 413);

				// The particle is created at the buy button's position inside group_button, so the
				// next rebuild's clear removes it along with the button.
				particleUpgrade = MyParticleTools.getUIp(40)
						.create(
								button_gold.getX(),
								button_gold.getY(), group_button);

				group_button.addActor(num_ability);

			}

		}
		group.addActor(group_button);
	}

	/**
	 * 初始化图形,网格
	 */
	private void initShape() {
		// Clearing the old vertices and triangles before redrawing keeps repeated upgrades from
		// stacking charts.
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}

		lev = MyData.gameData.getMountLev()[mountID];

		// 以下用浮点精度
		for (int i = 0; i < 10; i++) {
			// Cases 0 to 5 divide by each stat's maximum (7, 100 or 450) and multiply by 105; for
			// example, a magnet value of 3.5 gives 3.5 / 7 * 105 = 52.5 pixels. Cases 6 and 7
			// store raw score and gold values, and cases 8 and 9 store zero.
			switch (i) {
				case 0:// 吸金
					ability[i] = (MyUITools.getMountMagnet(mountID,
							lev) / 7f) * 105;
					ability1[i * 2] = MyUITools.getMountMagnet(mountID,
							lev);
					ability1[i * 2 + 1] = 7;
					break;
				case 1:// 纸币
					ability[i] = (MyUITools.getMountFlyCoin(mountID,
							lev) / 100f) * 105f;
					ability1[i * 2] = MyUITools.getMountFlyCoin(mountID,
							lev);
					ability1[i * 2 + 1] = 100;
					break;
				case 2:// 巨大
					ability[i] = (MyUITools.getMountBig(mountID,
							lev) / 7f) * 105;
					ability1[i * 2] = MyUITools.getMountBig(mountID, lev);
					ability1[i * 2 + 1] = 7;
					break;
				case 3:// 缩小
					ability[i] = (MyUITools.getMountEscalator(mountID,
							lev) / 7f) * 105;
					ability1[i * 2] = MyUITools
							.getMountEscalator(mountID, lev);
					ability1[i * 2 + 1] = 7;
					break;
				case 4:// 冲刺
					ability[i] = (MyUITools.getMountRush(mountID,
							lev) / 7f) * 105;
					ability1[i * 2] = MyUITools.getMountRush(mountID, lev);
					ability1[i * 2 + 1] = 7;
					break;
				case 5:// 捕捉
					ability[i] = (MyUITools.getMountHunt(mountID,
							lev) / 450f) * 105;
					ability1[i * 2] = MyUITools.getMountHunt(mountID, lev);
					ability1[i * 2 + 1] = 450;
					break;
				case 6:// 积分
					ability[i] = MyUITools.getScore(-1, lev);
					break;
				case 7:// 金币
					ability[i] = MyUITools.getGold(-1, lev);
					break;
				case 8:// 无
					ability[i] = 0;
					break;
				case 9:// 无
					ability[i] = 0;
					break;
			}
		}

		// 绘制顶点
		GShapeSprite shape_point;
		// Vertex i lies at distance ability[i] from the centre (248, 243), with the six directions
		// 60 degrees apart through the offsets r/2 and r·√3/2. For example, ability[2] = 105 puts
		// vertex 2 at (353, 243).
		for (int i = 0; i < 6; i++) {
			float x = 0;
			float y = 0;
			switch (i) {
				case 0:
					x = (248 - ability[i] / 2);
					y = (float) (243 - ability[i]
							* Math.sqrt(3) / 2);
					break;
				case 1:
					x = (248 + ability[i] / 2);
					y = (float) (243 - ability[i]
							* Math.sqrt(3) / 2);
					break;
				case 2:
					x = (248 + ability[i]);
					y = 243;
					break;
				case 3:
					x = (248 + ability[i] / 2);
					y = (float) (243 + ability[i]
							* Math.sqrt(3) / 2);
					break;
				case 4:
					x = (248 - ability[i] / 2);
					y = (float) (243 + ability[i]
							* Math.sqrt(3) / 2);
					break;
				case 5:
					x = (248 - ability[i]);
					y = 243;
					break;
			}
			position[i][0] = x;
			position[i][1] = y;
			shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}

		// 绘制三角形
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			// Each triangle fans from the centre to vertex i and the next one, with vertex 5
			// wrapping to vertex 0, filling the hexagon.
			shape_triangle.createTriangle(true, 248, 243,
					position[i][0], position[i][1],
					position[(i + 1) > 5 ? 0 : i + 1][0],
					position[(i + 1) > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}

		group.addActor(group_shape);
	}

	/**
	 * 初始化进度数字条
	 */
	private void initProgress() {

		// remove
		group_progress.remove();
		// clear
		group_progress.clear();

		// Rows 0 to 5 are clipped bars with decimal values; indices 6 and 7 are the score and gold
		// numbers at x 527 and 691, truncated to int.
		for (int i = 0; i < 8; i++) {

			if (i > 5) {
				GNumSprite num_ability = new GNumSprite(
						MyAssetsTools.getRegion(435),
						(int) ability[i], "", -2, 4);
				num_ability.setPosition((i - 6) * 164 + 527, 348);
				group_progress.addActor(num_ability);
				continue;
			}

			GClipGroup group_clip = new GClipGroup();

			MyImage image_progress = new MyImage(
                    MyAssetsTools.getRegion(i + 179), 554.5f,
					(141 + i * 34.5f), 4);
			group_clip.addActor(image_progress);
			// The clip keeps only the value/max share of the bar image plus one pixel; for
			// example, a value of 3.5 out of 7 on a 200-pixel bar shows 101 pixels.
			group_clip.setClip((int) (image_progress.getX() - image_progress.getWidth() / 2),
					(int) (image_progress.getY() - image_progress.getHeight() / 2),
					(int) (image_progress.getWidth() * (ability1[i * 2] / ability1[i * 2 + 1])) + 1,
					(int) image_progress.getHeight());

			/**
			 * 后台技能数字
			 */
			GNumSprite num_ability = new GNumSprite(
                    MyAssetsTools.getRegion(434),
					i == 5 ? "0.0" : new DecimalFormat(".0").format(ability1[i * 2]),
					".", -2, 4);
			// DecimalFormat(".0") gives one fractional digit and no leading zero, so 3.5 prints
			// "3.5" and 0.5 prints ".5"; row 5 always shows "0.0".
			num_ability.setPosition(716, 142 + i * 34.5f);

			group_clip.addActor(image_progress);
			group_progress.addActor(num_ability);
			group_progress.addActor(group_clip);
		}
		
		
		
		/**
		 * 箭头进度条
		 */
		MyImage image1 = new MyImage(
                MyAssetsTools.getRegion(137), 755, 176, 4);
		MyImage image2 = new MyImage(
                MyAssetsTools.getRegion(137), 740, 350, 4);
		
		// The arrow steps through five rows 35 pixels apart by the level modulo 5, with multiples
		// of 5 on the last row: level 7 gives row 1 at y 176, and level 10 gives row 4 at y 281.
		image1.setPosition(755, 141+35*((MyData.gameData.getMountLev()[mountID]%5 == 0)? 4 :MyData.gameData.getMountLev()[mountID]%5 -1));
		// touchUp finds this actor by that name to place an upgrade particle.
		image1.setName("arrows");
		// The second arrow alternates with the level's parity: x 575 for odd levels and 740 for
		// even ones.
		image2.setPosition(575 + 165*((MyData.gameData.getMountLev()[mountID]%2==1)? 0:1), 350);
		
		
		
		group_progress.addActor(image1);		
		group_progress.addActor(image2);


		group.addActor(group_progress);
	}

}
