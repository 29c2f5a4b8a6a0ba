/*
 * Builds the mount selection screen and handles all of its touches. getGroup lays out the
 * background, the buy, upgrade and use controls, a looping strip of six head icons with a spine
 * preview, a hexagon ability chart and skill icons. MyInputListener reads actor names to buy,
 * select or cancel a mount, and to scroll or tap the strip. Several fields are static so the
 * static initShape and the static head helpers can reach them. init must call initGroup before
 * getGroup, because getGroup adds everything into group.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 坐骑选择界面类
 */
public class MyMountDialog extends MyGroup implements MyDialog {

	/**
	 * Static so initShape can rebuild the chart without an instance. group holds the whole screen,
	 * and group_shape holds the hexagon chart.
	 */
	private static Group group_shape, group;

	private Group group_role;

	private Group group_mount;

	private Group group_skill;

	/**
	 * The six carousel icons in creation order. Each one's list index is also its starting slot.
	 */
	private static ArrayList<MyHeadRole> list_headRole;

	/**
	 * The mount being shown. It is read by run, initShape, initSkills and the listener, and
	 * rewritten when the carousel selection changes.
	 */
	public static  int mountID;// 当前坐骑id

	private MyImage image_name, button_use, image_costType;

	private MyImgButton button_upgrade, button_buy;

	private GNumSprite num_lev, num_cost;

	/**
	 * Slots 0 to 5 are hexagon radii in pixels. Slots 6 and 7 hold score and gold values that the
	 * chart never draws. Slots 8 and 9 stay 0.
	 */
	public static float ability[] = new float[10];

	/**
	 * One region id per carousel icon, indexed by creation order.
	 */
	private static int[] headSmall = { 125, 126, 124, 125, 126, 124 };

	private GParticleSprite particle_upgrade, particle_buy;

	private SpineActor spine_role;

	/**
	 * The six hexagon vertices as {x, y}. They are filled before the triangles that read them are
	 * drawn.
	 */
	private static float position[][] = new float[6][2];

	private boolean isGetMount;
	private int mountLevel;

	/**
	 * Static so touchUp can tell a drag from a tap. It is cleared on touchDown and set once
	 * movement passes MyUITools.dragFlag.
	 */
	private static boolean isDragged;// 判断是否拖动头像


	/**
	 * Slides the screen in from above. The dialog starts at y 480 and group moves by -480, so the
	 * screen comes to rest at y 0.
	 */
	@Override
	public void init() {
		initGroup();

		addActor(getGroup());

		// Touches on child actors bubble up to this listener, which picks an action from the
		// target's name.
		addListener(new MyInputListener());
		
		//进入动画
		setY(480f);
		group.addAction(Actions.moveBy(0, -480f,0.3f,Interpolation.pow5Out));
	}

	private void initGroup() {
		group = new Group();
		group_shape = new Group();

	}

	@Override
	public void exit() {

	}

	@Override
	public void run(float delta) {
		super.run(delta);
		// Re-read every frame so an upgrade made elsewhere shows at once. For example, level 3
		// with a max of 10 displays "3/10".
		mountLevel = MyData.gameData.getMountLev()[mountID];
		// 坐骑等级
		if (num_lev != null) {
			num_lev.setNum(mountLevel+"/"+MyMount.mountData.get(mountID).getLevelMax());
		}
	}

	@Override
	public Group getGroup() {
		// -1 means no mount is selected, so the screen falls back to mount 0.
		mountID = MyData.gameData.getMountSelectId();// 进商店默认坐骑是当前选择的坐骑
    	if (mountID == -1) {
			mountID = 0;
		}

    	MyMount mount = MyMount.mountData.get(mountID);
		// 背景
		// 背景图
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(272), 424, 260,4);
		MyImage image_background1 = new MyImage(
				MyAssetsTools.getRegion(273), 260,
				280, 4);
		MyImage image_background2 = new MyImage(
				MyAssetsTools.getRegion(268), 425,
				277, 4);
		// 标题图
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(155), 424,
				75, 4);

		// 作为属性背景图
		MyImage image_attribute = new MyImage(
				MyAssetsTools.getRegion(164), 655,
				210, 4);

		// 升级
		button_upgrade = new MyImgButton(
				MyAssetsTools.getRegion(73), 655, 415, "upgrade",4);
		// 购买消耗类型图标:128金币,129钻石
		image_costType = new MyImage(
				MyAssetsTools.getRegion(mount.getBuyCostType() == MyReward.reward.Gold? 128:129), 630, 380,
				4);
		// 消耗值
		num_cost = new GNumSprite(
				MyAssetsTools.getRegion(435),
				MyMount.mountData.get(mountID).getBuyCost(), ""
						, -3,0);

		// Places the cost number 20 px right of the currency icon and centres it vertically on the
		// icon's y.
		num_cost.setPosition(image_costType.getX() + 20, image_costType.getY()
				- num_cost.getHeight() / 2);

		// 购买
		button_buy = new MyImgButton(
				MyAssetsTools.getRegion(71), 655, 430, "buy",4);

		group.addActor(image_background);
		group.addActor(image_background1);
		group.addActor(image_background2);
		group.addActor(image_title);
		group.addActor(button_upgrade);
		// The particle is created at the button's position inside group. changeButton shows it
		// only while the button is visible.
		particle_upgrade = MyParticleTools.getUIp(40).create(button_upgrade.getX(), button_upgrade.getY(),group);
		group.addActor(button_buy);
		particle_buy = MyParticleTools.getUIp(40).create(button_buy.getX(), button_buy.getY(),group);
		group.addActor(image_costType);
		group.addActor(num_cost);
		// Every control changeButton touches must exist before initRole runs, because initRole
		// ends by calling changeButton.
		group.addActor(image_attribute);

		// 初始化坐骑数据
		initRole();
		// 初始化额外属性
		initSkills();

		//初始化形状属性
		initShape ();

		return group;
	}

	/**
	 * Rebuilds the skill icons for mountID. An existing group is detached and emptied, then added
	 * back to group at the end, so repeated calls never stack copies.
	 */
	public void initSkills() {

		// 创建或清空技能组
		if (group_skill == null) {
			group_skill = new Group();
		} else {
			group_skill.remove();
			group_skill.clear();
		}

		//对一开始坐骑技能进行赋值
    	int[] tempSkills = MyMount.mountData.get(mountID).getLvSkill0();
		

		ArrayList<Integer> skills = new ArrayList<Integer>();
		for (int i = 0; i < tempSkills.length; i++) {
			skills.add(tempSkills[i]);
		}
		
		//放置按钮位置
		MyImgButton button_skill;
		// Counts only the skills that are shown, starting at -1 so the first shown skill gets
		// index 0.
		int temp = -1;

		for (int i = 0; i < tempSkills.length; i++) {
			//跳过图片名为0的技能
				System.out.println(MyData.roleSkillData.get(tempSkills[i]).getId()+"--------------------");
			// Skills whose image name is "0" take no grid cell. Shown skills fill two columns at x
			// 82 and 142, one row every 60 px. For example, the third shown skill (temp 2) lands
			// at x 82, y 258.
			if (! ("0".equals(MyData.roleSkillData.get(tempSkills[i]).getImgName()))) {
				temp++;
				int delta = temp%2==0? 0:60;
				button_skill = new MyImgButton(
						MyAssetsTools.getRegion(MyData.roleSkillData.get(tempSkills[i]).getImgName() + ".png"), 82+delta,
								198 + temp/2 * 60, "skill"+tempSkills[i],4);
				button_skill.setOrigin(
						button_skill.getWidth() / 2, button_skill.getHeight() / 2);
				// Scaling from the centre origin set above keeps the shrunken icon centred in its
				// cell.
				button_skill.setScale(0.7f);
				group_skill.addActor(button_skill);
			}
		}

		group.addActor(group_skill);

	}

	/**
	 * Builds the name, level, use button, spine preview and the clipped, looping strip of head
	 * icons, then centres the strip on mountID.
	 */
	private void initRole() {

		MyHeadRole image;
		// 拖动坐骑区域
		GClipGroup clip_role = new GClipGroup();
		// 坐骑队伍组
		group_role = new Group();
		// 坐骑头像列表
		list_headRole = new ArrayList<MyHeadRole>();

		// 坐骑名字
		image_name = new MyImage(
				MyAssetsTools.getRegion(MyUITools.mountName[mountID]), 105, 140,
				4);
		image_name.setX(image_name.getWidth() / 2 + 105+23);
		// 等级图标
		MyImage image_level = new MyImage(
				MyAssetsTools.getRegion(158), 320, 150,
				4);
		// 等级值
		num_lev = new GNumSprite(
				MyAssetsTools.getRegion(431), MyData.gameData.getMountLev()[mountID]+"/",
				"/", 0, 0);
		num_lev.setPosition(image_level.getX() + 25, image_level.getY() - 8);
		// 使用
		button_use = new MyImage(MyAssetsTools.getRegion(42), 435, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);
		// 坐骑
		spine_role = new SpineActor(
				MyUITools.mountInset[mountID]);
		spine_role.setPosition(260, 300);
		spine_role.setAnimation(0, "animation", true);

		// Icons start at x 28, 108, …, 428 and span 6 × 80 = 480 px, which matches the wrap
		// distance in MyHeadRole.act.
		for (int i = 0; i < 6; i++) {
			image = new MyHeadRole(MyAssetsTools.getRegion(headSmall[i]), i
					* 80 + 28, 395, 4);
			image.setID(i);
			image.setTouchable(Touchable.enabled);
			// Names repeat 0 to 2, so icons 3 to 5 select the same mounts as icons 0 to 2. The
			// listener parses this digit to get a mount id.
			image.setName("headRole" + (i > 2 ? i - 3 : i));
			list_headRole.add(image);
			group_role.addActor(image);
		}
		group.addActor(spine_role);

		// 添加拖动效果
		Actor actor = new Actor();
		// An invisible actor named "test" covers the preview area. Drags that start there scroll
		// the strip.
		actor.setBounds(70, 135, 400, 235);
		actor.setName("test");
		actor.setTouchable(Touchable.enabled);
		group.addActor(actor);

		// 限制坐骑区域
		clip_role.setClip(153, 346, 230, 150);
		clip_role.addActor(group_role);
		group.addActor(image_name);
		group.addActor(image_level);
		group.addActor(num_lev);
		group.addActor(button_use);
		group.addActor(clip_role);

		// A zero-duration move that puts the icon at index mountID at x 268, inside the 220 to 300
		// band where act enlarges it. For mountID 1, icon 1 at 108 moves by 160.
		MyHeadRole.moveList(268 - list_headRole.get(mountID).getX(), 0,
				list_headRole, 0);


		changeButton ();
	}

	/**
	 * Recomputes ability for mountID at its current level and redraws the hexagon around (653,
	 * 209). group_shape is removed first and added back last, so it stays above earlier siblings.
	 */
	public static void initShape() {
		// 创建多边形围绕点
		// 删除原形状数据
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		// 坐骑等级
		int lev = MyData.gameData.getMountLev()[mountID];
		// 坐骑属性
		for (int i = 0; i < 10; i++) {
			switch (i) {
			case 0:
				// Each of the first six stats is scaled so that its divisor maps to a 95 px
				// radius. For example, a magnet value of 3.5 gives 95 × 3.5 / 7 = 47.5.
				ability[i] = 95 * (MyUITools.getMountMagnet(mountID, lev) / 7f);
				break;
			case 1:
				ability[i] = 95 * (MyUITools.getMountFlyCoin(mountID, lev) / 100f);// *飞金币*/100
				break;
			case 2:
				ability[i] = 95 * (MyUITools.getMountBig(mountID, lev) / 7f);// ＊变大倍数/7
				break;
			case 3:
				ability[i] = 95 * (MyUITools.getMountEscalator(mountID, lev) / 7f);// *扶梯数/7
				break;
			case 4:
				ability[i] = 95 * (MyUITools.getMountRush(mountID, lev) / 7f);// *冲锋/7
				break;
			case 5:
				ability[i] = 95 * (MyUITools.getMountHunt(mountID, lev) / 450f);// *猎手分数万分率/450
				break;
			case 6:
				// -1 is passed in place of a mount id. These two slots are not drawn.
				ability[6] = MyUITools.getScore(-1, lev);//分数加成
				break;
			case 7:
				ability[7] = MyUITools.getGold(-1, lev);//金币加成
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			}
		}

		// 计算六边形各顶点
		for (int i = 0; i < 6; i++) {
			float xx = 0;// 记录x
			float yy = 0;// 记录y
			// Vertices 2 and 5 lie at the radius to the right and left of the centre. The others
			// lie at ±60°, offset by r/2 horizontally and r·√3/2 vertically. With r = 95, vertex 0
			// sits at about (605.5, 126.7).
			switch (i) {
			case 0:
				xx = 653 - ability[i] / 2;
				yy =(float)( 209 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				xx = 653 + ability[i] / 2;
				yy =(float)( 209 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				xx = 653 + ability[i];
				yy = 209;
				break;
			case 3:
				xx = 653 + ability[i] / 2;
				yy =(float)( 209 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				xx = 653 - ability[i] / 2;
				yy =(float)( 209 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				xx = 653 - ability[i];
				yy = 209;
				break;
			}
			// 记录顶点
			position[i][0] = xx;
			position[i][1] = yy;
			// 画点
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, xx, yy, 2.5f);
			group_shape.addActor(shape_point);
		}
		// 画六个三角形
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 653, 209, position[i][0],
					position[i][1], position[(i + 1) > 5 ? 0 : (i + 1)][0],
					position[(i + 1) > 5 ? 0 : (i + 1)][1]);
			group_shape.addActor(shape_triangle);
		}

		// 显示
		group.addActor(group_shape);
	}

	/**
	 * Shows the buy row (button, currency icon, cost) for a mount that is not owned. For an owned
	 * mount it shows use and upgrade instead. The use image switches between the "use" and
	 * "mountCancel" names, so the listener knows whether a tap selects or deselects.
	 */
	public void changeButton() {
		if (MyData.gameData.getMountPurchased()[mountID]) {
			isGetMount = true;
		}else{
			isGetMount = false;
		}

		if (isGetMount) {
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			//当前坐骑!=页面上的坐骑显示选择按钮
			if (MyData.gameData.getMountSelectId() != mountID) {
				button_use.setTextureRegion(MyAssetsTools.getRegion(42));
				button_use.setName("use");
			}else {
				button_use.setTextureRegion(MyAssetsTools.getRegion(32));
				button_use.setName("mountCancel");
			}
			button_upgrade.setVisible(true);
		} else {

			// The cost icon and number are set again here because mountID may have changed since
			// getGroup built them.
			image_costType.setTextureRegion(MyAssetsTools.getRegion(MyMount.mountData.get(mountID).getBuyCostType() == MyReward.reward.Gold? 128:129));
			button_buy.setVisible(true);
			image_costType.setVisible(true);
			num_cost.setNum(MyMount.mountData.get(mountID).getBuyCost());
			num_cost.setVisible(true);
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
		}

		//粒子效果同步
		particle_buy.setVisible(button_buy.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}


	/**
	 * 获得坐骑
	 */
	public void showMount(int mountID) {
		// The parameter shadows the static mountID. The popup group is reused; in scene2d,
		// Group.clear also drops its listeners and actions, so both are attached again below on
		// every call.
		if (group_mount != null) {
			group_mount.remove();
			group_mount.clear();
		}else {
			group_mount = new Group();
		}
		GEffectGroup effect = new GEffectGroup();

		group_mount.addListener(new MyInputListener());
		
		//阴影
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(29),0,0,0);
		group_mount.addActor(image_background);
		group_mount.addActor(effect);

		//title
		MyImage image_mountName = new MyImage(MyUITools.mountName[mountID], 424, 50,4);
		// Name and spine start at scale 0 and grow to 1 over 0.6 s with a swing-out, from their
		// centres.
		image_mountName.setScale(0);
		image_mountName.setOrigin(image_mountName.getWidth()/2, image_mountName.getHeight()/2);
		image_mountName.addAction(Actions.scaleTo(1, 1,.6f,Interpolation.swingOut));
		group_mount.addActor(image_mountName);
		//spine
		SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
		spine_mount.setAnimation(0, "animation", true);
		spine_mount.setPosition(424, 235);
		spine_mount.setScale(0);
		spine_mount.setOrigin(spine_mount.getWidth()/2, spine_mount.getHeight()/2);
		spine_mount.addAction(Actions.scaleTo(1, 1,.6f,Interpolation.swingOut));
		group_mount.addActor(spine_mount);

		//音效
		GSound.playSound(27);
		//提示语
		MyHit.hint("恭喜获得新坐骑", Color.WHITE,25);

		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(43), 424, 405, "Sure",4);
		// The confirm button starts transparent and fades in over 0.6 s. Its name "Sure" closes
		// the popup in touchUp.
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1,.6f));
		group_mount.addActor(button_get);
		//添加粒子效果
		MyParticleTools.getUIp(5).create(spine_mount.getX(), spine_mount.getY()-20, effect);

		// Returns false, so it never finishes. Every 10th frame it spawns a particle at a random
		// point inside x 30 to 818 and y 30 to 450, until "Sure" clears group_mount.
		group_mount.addAction(new GSimpleAction() {
			private int index;
			@Override
			public boolean act(float delta) {
				index++;
				if (index%10==0) {
					MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		});
		// Placed on the top layer so it covers the dialog.
		GStage.addToLayer(GLayer.top, group_mount);

	}

	/**
	 * One carousel icon. act handles wrap-around, centre enlargement and the arc-shaped height.
	 */
	static class MyHeadRole extends MyImage {

		int id;
		boolean isRefresh;

		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		public void setID(int id) {
			this.id = id;
		}

		public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
			super(region, x, y, anchor);
		}

		/**
		 * 拖动时按选中头像排列所有头像，选中头像跟随手指，其他头像排在两侧
		 * 
		 * @param list
		 *            头像集合
		 * @param touchx1
		 *            当前触摸x坐标
		 * @param offx
		 *            头像间距
		 * @param selectId
		 *            选中头像的序号
		 */

		public static void getHeadChoice(ArrayList<MyHeadRole> list,
				float touchx, float touchy, float touchx1, float touchy1,
				float x, float y, float offx,String selectId) {

			// selectId is the dragged icon's digit. Icons are laid out from touchx1 at offx
			// spacing. With id 1, touchx1 200 and offx 80, icon 0 goes to 120, icon 1 to 200 and
			// icon 5 to 520.
			int id = Integer.parseInt(selectId);
			for (int i = 0; i < id; i++)// 在选择头像左边的头像
			{
				list.get(i).setX(
						touchx1 - (id - i) * offx);
			}

			for (int j = id; j < 6; j++)// 在选择头像自己和选择头像右边的头像
			{
				list.get(j).setX(
						(j - id) * offx + touchx1);
			}

		}

		/**
		 * Icons that leave the 105 to 585 range jump 480 px, one full strip, so the six always
		 * form a loop.
		 */
		@Override
		public void act(float delta) {
			super.act(delta);
			if (getX() < 105) {
				setX(getX() + 480);
			}

			if (getX() > 585) {
				setX(getX() - 480);
			}

			// 在区域内,中间放大
			if (getX() > 50 && getX() < 348) {
				// Only the icon in the 220 to 300 band is scaled to 1.1. The listener finds the
				// selected icon by looking for scaleX != 1.
				if (getX() > 220 && getX() < 300) {
					setScale(1.1f);
					setOrigin(getWidth() / 2, getHeight() / 2);
				} else {
					setScale(1.0f);
				}
			} else {
				setScale(1.0f);
			}

			// 以映射法控制坐标
			if (getX() > 0 && getX() <= 500) {
				if (getX() <= 268) {
					setY(getX() / 268 * 30 + 395);
				} else {
					if (getX() - 268 > 268) {
						setY(395);
					} else {
						setY(425 - (getX() - 268) / 268 * 30);
					}
				}
			}
		}

		/**
		 * Queues the same moveBy on every icon. With duration 0 the shift is applied on the icons'
		 * next act.
		 */
		public static void moveList(float offx, float offy,
				ArrayList<MyHeadRole> list, float duration) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).addAction(
						Actions.moveBy(offx, offy, duration));
			}
		}

	}

	/**
	 * Handles every touch on the dialog and on the mount popup. temp holds the selected icon digit
	 * as a string between touchDown and touchDragged. The tempActor field holds the enlarged icon
	 * when a touch starts on "test".
	 */
	class MyInputListener extends InputListener {

		boolean isCanTouch = true;
		float touchx, touchy, touchx1, touchy1;
		String temp;

		Actor tempActor;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			boolean result = false;
			// Only the first pointer is tracked. Returning true only for named targets means
			// scene2d sends drag and up events to this listener only for them.
			if (pointer == 0) {
				isCanTouch = false;
				touchx = x;
				touchy = y;

				isDragged = false;// 判断手是否拖动角色头像

				Actor tempActor = event.getTarget();

				String index = tempActor.getName();

				if (index != null) {
					if (pointer <= 1) {
						if (index.equals("headRole" + "0")
								|| index.equals("headRole" + "1")
								|| index.equals("headRole" + "2")) {
							// "headRole" has 8 characters, so this is the single digit after it.
							temp = index.substring(8, 9);
						} else if (index.equals("test")) {
							// A drag on the preview area acts as a drag of the enlarged icon. Its
							// position becomes the start point, and the current mountID becomes
							// the selected index.
							for (int i = 0; i < list_headRole.size(); i++) {
								if (list_headRole.get(i).getScaleX() != 1) {
									this.tempActor = list_headRole.get(i);
								}
							}
							temp = mountID + "";
							touchx = this.tempActor.getX();
							touchy = this.tempActor.getY();
						}
						result = true;
					}
				}
			}
			return result;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;
			// Small movements are ignored, so a shaky tap still counts as a tap.
			if (Math.abs(touchx1 - touchx) < MyUITools.dragFlag) {
				return;
			}
			isDragged = true;// 判断手是否拖动角色头像

			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null) {
				if (pointer <= 1) {
					if (index.equals("headRole" + "0")
							|| index.equals("headRole" + "1")
							|| index.equals("headRole" + "2")) {

						// Lays the strip out around the finger, using the index saved in
						// touchDown.
						MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
								touchx1, touchy1, tempActor.getX(),
								tempActor.getY(), 80,temp);
					} else if (index.equals("test")) {
						tempActor = this.tempActor;
						MyHeadRole.getHeadChoice(list_headRole, touchx, touchy,
								touchx1, touchy1, tempActor.getX(),
								tempActor.getY(), 80,temp);
					}
				}
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			boolean isrefresh = true;
			boolean isHeadRole = true;

			Actor tempActor = event.getTarget();

			// A touch on the preview area is resolved to the enlarged icon, so index below is that
			// icon's name.
			if ("test".equals(tempActor.getName())) {
				tempActor = this.tempActor;
		}

			String index = tempActor.getName();

			float temp = tempActor.getX();
			// The slot is the 80 px step counted from x 28, and offset is the distance into it.
			// For x = 150: 122 / 80 gives slot 1 and offset 42.
			int offset = (int) (Math.abs((temp - 28) % 80));
			int slot = (int) ((temp - 28) / 80);
			int slotIndex = slot;

			if (index != null) {
				if (pointer <= 1) {
					if (index.equals("buy")) {// 购买坐骑
						GSound.playSound(84);
						MyMount tempMount = MyMount.mountData.get(mountID);

						// The balance is checked before deducting. On success the mount is marked
						// owned, the achievement is saved, record 1 is written and the reward
						// popup opens.
						if (tempMount.getBuyCostType() == MyReward.reward.Gold) {
							if (MyData.gameData.getGold()
									- tempMount.getBuyCost() >= 0) {
								MyData.gameData.addGolds(-tempMount.getBuyCost());
								MyData.gameData.setMountPurchased(mountID, true);

								//记录数据
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);

								showMount(mountID);
							} else {
								MyHit.hint("金币不足", new Color(Color.WHITE),75);
								if (MySwitch.isCaseA != 0) {
									GameSpecial.isCZorHH = 1;
									GameSpecial.isShowNewLB = true;
									GStage.addToLayer(GLayer.top,
											MyGift.getInstance().getGift(
													MyGift.gift.czlb));
								}
								// The refresh is skipped, because nothing changed.
								isrefresh = false;
							}
						} else if (tempMount.getBuyCostType() == MyReward.reward.Diamond) {

							if (MyData.gameData.getDiamond()
									- tempMount.getBuyCost() >= 0) {
								MyData.gameData.addDiamonds(-tempMount.getBuyCost());
								MyData.gameData.setMountPurchased(mountID, true);

								//记录数据
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);

								showMount(mountID);
							} else {
								MyHit.hint("钻石不足", new Color(Color.WHITE),75);
								if (MySwitch.isCaseA != 0) {
									GameSpecial.isCZorHH = 2;
									GameSpecial.isShowNewLB = true;
									GStage.addToLayer(GLayer.top,
											MyGift.getInstance().getGift(
													MyGift.gift.hhlb));
								}
								isrefresh = false;
							}

						}
						// 选择坐骑
					} else if (index.equals("use")) {
						// Selecting the mount that is already selected does nothing. Otherwise the
						// choice is saved as record 0.
						if (mountID != MyData.gameData.getMountSelectId()) {
							GSound.playSound(84);
							MyData.gameData.setMountSelectId(mountID);

							GRecord.writeRecord(0,
									MyData.gameData);
						}

					}else if (index.equals("mountCancel")) {
						// -1 clears the selection, which getGroup later reads as mount 0.
						MyData.gameData.setMountSelectId(-1);

						GRecord.writeRecord(0,
								MyData.gameData);

						GSound.playSound(85);
					}else if (index.equals("Sure")) {
						GSound.playSound(84);
						group_mount.remove();
						group_mount.clear();
					}

					else if (index.equals("headRole" + "0")
							|| index.equals("headRole" + "1")
							|| index.equals("headRole" + "2")
							|| index.equals("test")) {
						float m;// 头像列表的移动量
						if (isDragged) {

							// After a drag the strip snaps to the nearer slot. Offset 42 exceeds
							// 40, so x 150 snaps to slot 2 at x 188, giving m = 38.
							m = offset > 40 ? ((slotIndex + 1) * 80 + 28)
									: (slotIndex * 80 + 28);
							m = m - temp;


							MyHeadRole.moveList(
									m, 0, list_headRole, 0);

							GSound.playSound(84);
						} else {
							// Tapping the icon of the mount already shown returns early and skips
							// the refresh at the end.
							if (index.substring(8, index.length()).equals(
                                    mountID + ""))// 选中当前坐骑，不刷新头像
							{
								return;
							}
							// A tapped icon is moved to x 268, the centre, where act enlarges it.
							m = 268 - temp;

							MyHeadRole.moveList(
									m, 0, list_headRole, 0);
							GSound.playSound(84);
						}

						if (!isDragged) {
							mountID = Integer
									.parseInt(index.substring(8, 9));

							System.out.println("roleid=" + mountID);
							// 修改坐骑名字
							image_name.setTextureRegion(MyAssetsTools
									.getRegion(MyUITools.mountName[mountID]));

							// The preview fades out over 0.5 s. Then the spine is swapped for the
							// new mount and fades back in.
							Action actionAlpha = Actions
									.alpha(0, .5f);

							GSimpleAction action = new GSimpleAction() {

								@Override
								public boolean act(float delta) {

									spine_role
											.setSpine(MyUITools.mountInset[mountID]);
									spine_role.setAnimation(0, "animation",
											true);
									spine_role.addAction(Actions.alpha(
                                            1, .5f));
									return true;
								}
							};

							spine_role.addAction(Actions.sequence(actionAlpha,
									action));

							isCanTouch = true;
						} else {
							// The refresh is left to the delayed action, because mountID is not
							// known yet.
							isHeadRole = false;

							// The 0.1 s delay gives the snap move and act's rescaling time to run,
							// so the enlarged icon found below is the one after snapping.
							Action action1 = Actions.delay(.1f);

							GSimpleAction action2 = new GSimpleAction() {

								@Override
								public boolean act(float delta) {
									for (int i = 0; i < list_headRole.size(); i++) {
										if (list_headRole.get(i).getScaleX() != 1) {
											mountID = Integer
                                                    .parseInt(list_headRole
                                                            .get(i).getName()
                                                            .substring(8, 9));
											System.out.println("roleID"
                                                    + mountID);
											break;
										}
									}

									System.out.println("roleid=" + mountID);

									// 修改坐骑名字
									image_name.setTextureRegion(MyAssetsTools
											.getRegion(MyUITools.mountName[mountID]));

									Action actionAlpha = Actions.alpha(0,.5f);

									GSimpleAction action = new GSimpleAction() {

										@Override
										public boolean act(float delta) {

											spine_role
													.setSpine(MyUITools.mountInset[mountID]);
											spine_role.setAnimation(0,
													"animation", true);
											spine_role.addAction(Actions
                                                    .alpha(1, .5f));

											return true;
										}
									};

									spine_role
											.addAction(Actions.sequence(
                                                    actionAlpha, action));

									isCanTouch = true;
									changeButton();
									initShape();
									initSkills();
									return true;
								}
							};

							Action action = Actions.sequence(action1, action2);
							// Added to the dialog itself, so it runs even while the strip is
							// moving.
							addAction(action);
						}

					}

					// Refreshes buttons, chart and skills after a purchase, a use or cancel, or a
					// tap that changed the shown mount.
					if (isrefresh && isHeadRole) {

						changeButton();
						initShape();


						initSkills();


					}
					isCanTouch = true;
				}

			}
		}

	}

}
