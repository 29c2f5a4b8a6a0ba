/*
 * Builds the scrolling inferno level map and routes its touches. init sums the earned stars, then
 * initMap lays out the five 848-wide background tiles, the level buttons with their stars, the
 * boss animations, the locks on levels 10 and 20 and the reward boxes; it also creates the menu
 * and the shop buttons. One shared MyInputListener on the root group reads the touched actor's
 * name and either enters a level, opens another screen or drives the paid unlock dialog. Box
 * rewards, unlocks and opened-box flags are written straight into MyData.gameData and saved with
 * GRecord.writeRecord.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 远古地图
 */

public class MyInfernoMapScreen extends GScreen {

	/**
	 * group_box and group_boxOpen are created once and then cleared and refilled on each rebuild;
	 * group_map holds everything that scrolls with the map, group_static holds what stays fixed on
	 * screen.
	 */
	private Group group_box, group_boxOpen, group_map, group_static;
	private Group group;
	/**
	 * starNum is the total of all level stars, summed once in init. openStarNum is the number of
	 * stars still missing for the pending unlock, and openRankID (10 or 20) is the level it
	 * applies to. rewardType is only assigned, in showBoxOpen.
	 */
	private int starNum, openStarNum, openRankID, rewardType;
	/**
	 * The map's effect layer. It must exist before initMap runs, because that method spawns a
	 * particle into it; the promptyes branch later replaces it with a fresh layer.
	 */
	private GEffectGroup effect;
	private float mapOffx;

	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		effect = new GEffectGroup();
		// Sums every entry of the star array, so a player with 3, 2 and 0 stars has starNum 5.
		// Every box and unlock threshold is compared against this total.
		for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
			starNum += MyData.gameData.getInfernoStar()[i];
		}

		// 背景地图
		initMap();
		// 头部
		initMenuBar();
		// 菜单
		initMenu();
		// 礼包 商店
		initLibao();

		// Added after initMap has filled group_map, so the effect layer draws above the tiles,
		// buttons and bosses.
		group_map.addActor(effect);

		// group_static is added after group_map, so the menu and buttons draw above the scrolling
		// map.
		group.addActor(group_static);

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
		// Pushes this screen's ID only when it is not already the top of the history, so returning
		// to this screen does not stack duplicate entries that exitAction would have to pop.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	/**
	 * 盒子
	 * 
	 * @param group
	 * @param x
	 * @param y
	 * @param starNeed
	 * @param id
	 */
	private void addbx(Group group, float x, float y, int starNeed, final int id) {
		// Picks a different box image depending on whether this box was already opened.
		MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion((MyData.gameData.getInfernoBXopen()[id]) ? 354 : 351),
				x, y, "bx" + id, 4);
		Action bxAction = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, .7f, Interpolation.sine),
						Actions.moveBy(0, -5, .7f, Interpolation.sine), Actions.delay(.1f)));
		bx.addAction(bxAction);
		group.addActor(bx);
		if (!MyData.gameData.getInfernoBXopen()[id]) {
			// An unopened box that cannot be claimed yet shows its star requirement. For example,
			// box 1 needs 60 stars, so with starNum 45 the star base is drawn 70 above the box
			// with the number 60 on it.
			if (starNeed > starNum) {
				MyImage starBase = new MyImage(MyAssetsTools.getRegion(352), x, 70 + y, 4);
				GNumSprite costNum = new GNumSprite(433, starNeed, 0, (byte) 4);
				costNum.setPosition(starBase.getX() - 7, starBase.getY());
				group.addActor(starBase);
				group.addActor(costNum);
			} else {
				// Once starNum reaches starNeed, a bobbing marker drawn 20 above the box replaces
				// the requirement.
				MyImage lingqu = new MyImage(MyAssetsTools.getRegion(353), x, 20 + y, 4);
				Action lingquAction = Actions.repeat(-1,
						Actions.sequence(Actions.moveBy(0, 5, .7f, Interpolation.sine),
								Actions.moveBy(0, -5, .7f, Interpolation.sine), Actions.delay(.1f)));
				lingqu.addAction(lingquAction);
				group.addActor(lingqu);
			}
		}
		bx.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				int rewardID = 0;
				int rewardType = 0;
				// Maps box id to reward: boxes 0 and 1 give role rewards (type 0) and box 2 gives
				// the mount reward (type 1). Any other id falls back to 0 and 0.
				switch (id) {
				case 0:
					rewardID = 0;
					rewardType = 0;
					break;
				case 1:
					rewardID = 1;
					rewardType = 0;
					break;
				case 2:
					rewardID = 2;
					rewardType = 1;
					break;
				default:
					break;
				}
				// Passes whether the star requirement is met. Touching a box that cannot be
				// claimed yet still shows the reward preview, but nothing is granted.
				showBoxOpen(starNeed <= starNum, rewardID, rewardType);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
		});
	}

	/**
	 * 打开盒子
	 * 
	 * @param isGet
	 * @param rewardID
	 * @param rewardType
	 */
	public void showBoxOpen(Boolean isGet, final int rewardID, int rewardType) {
		// The overlay group is reused: on later calls it is detached and emptied before being
		// rebuilt. A new MyInputListener is added on every call.
		if (group_boxOpen != null) {
			group_boxOpen.remove();
			group_boxOpen.clear();
		} else {
			group_boxOpen = new Group();
		}
		GSound.playSound(86);
		final GEffectGroup effect = new GEffectGroup();
		group_boxOpen.addListener(new MyInputListener());
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(29), 0, 0, 0);// 背景
		group_boxOpen.addActor(image_background);
		group_boxOpen.addActor(effect);

		int nameID = 0;
		String spineName = null;
		// When the reward can be claimed, the unlock flag and the box-opened flag are set and
		// saved at once, before the player presses the button. The preview art comes from the
		// matching role or mount tables.
		switch (rewardID) {
		case 0:
			if (isGet) {
				MyData.gameData.getRolePurchased()[1] = true;
				MyData.gameData.getInfernoBXopen()[0] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.roleName[1];
			spineName = MyUITools.roleInset[1];
			break;
		case 1:
			if (isGet) {
				MyData.gameData.getRolePurchased()[2] = true;
				MyData.gameData.getInfernoBXopen()[1] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.roleName[2];
			spineName = MyUITools.roleInset[2];
			break;
		case 2:
			if (isGet) {
				MyData.gameData.getMountPurchased()[2] = true;
				MyData.gameData.getInfernoBXopen()[2] = true;
				GRecord.writeRecord(0, MyData.gameData);
			}
			nameID = MyUITools.mountName[2];
			spineName = MyUITools.mountInset[2];
			break;
		default:
			break;
		}
		this.rewardType = rewardType;
		MyImage image_name = new MyImage(nameID, 424, 50, 4);
		image_name.setScale(0);
		image_name.setOrigin(image_name.getWidth() / 2, image_name.getHeight() / 2);
		// The name and the spine both start at scale 0 and grow to 1 over 0.6 s with swingOut,
		// which gives a pop-in effect around their centres.
		image_name.addAction(Actions.scaleTo(1, 1, .6f, Interpolation.swingOut));
		group_boxOpen.addActor(image_name);

		SpineActor spine = new SpineActor(spineName);
		spine.setAnimation(0, "animation", true);
		spine.setPosition(424, 250);
		spine.setScale(0);
		spine.setOrigin(spine.getWidth() / 2, spine.getHeight() / 2);
		spine.addAction(Actions.scaleTo(1, 1, .6f, Interpolation.swingOut));
		group_boxOpen.addActor(spine);

		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(43), 424, 440, "Sure", 4);

		button_get.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// On confirmation the flags are written and saved again, then initBox rebuilds the
				// box group so the opened image replaces the requirement or claim marker.
				if (isGet) {
					GSound.playSound(27);
					MyHit.hint("恭喜获得" + getName(rewardID), Color.WHITE, 25);
					MyData.gameData.getInfernoBXopen()[rewardID] = true;
					GRecord.writeRecord(0, MyData.gameData);
					initBox();
				}
				group_boxOpen.remove();
				group_boxOpen.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
		});

		// The button starts fully transparent and fades in over the same 0.6 s as the pop-in.
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1, .6f));

		group_boxOpen.addActor(button_get);

		MyParticleTools.getUIp(5).create(spine.getX(), spine.getY() - 20, effect);
		// Because act always returns false, this action never finishes and runs every frame while
		// the overlay is attached. On every 10th frame it spawns a particle at a random point
		// inside 30..818 by 30..450.
		group_boxOpen.addAction(new GSimpleAction() {
			private int index;

			@Override
			public boolean act(float delta) {
				index++;
				if (index % 10 == 0) {
					MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_boxOpen);
	}

	/**
	 * Returns the reward's display name and also sets the same unlock flag that showBoxOpen sets
	 * for that box. An unknown id returns an empty string.
	 */
	private String getName(int boxid) {
		String s = "";
		switch (boxid) {
		case 0:
			MyData.gameData.getRolePurchased()[1] = true;
			s = "蝎子大王";
			break;
		case 1:
			MyData.gameData.getRolePurchased()[2] = true;
			s = "金蛇夫人";
			break;
		case 2:
			MyData.gameData.getMountPurchased()[2] = true;
			s = "业火麒麟";
			break;
		default:
			break;
		}
		return s;

	}

	/**
	 * Must run before initLibao, which adds its buttons and particles to group_static.
	 */
	private void initMenu() {

		group_static = new Group();

		MyMenuBar menuBar = new MyMenuBar() {

		};
		menuBar.setName("menuBar");

		group_static.addActor(menuBar);

		MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(408), 80, -30, 4);
		image_starFrame.setName("starFrame");
		// The star frame and the counter both start near y = -30 and move 480 in y to about 450
		// over 0.3 s with a bounce.
		image_starFrame.addAction(Actions.moveBy(0, 480, .3f, Interpolation.bounceOut));
		GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(409), starNum, "", -3, 4);
		num_star.setName("starNum");
		num_star.setPosition(90, -32);
		num_star.addAction(Actions.moveBy(0, 480, .3f, Interpolation.bounceOut));
		group_static.addActor(image_starFrame);
		group_static.addActor(num_star);
	}

	/**
	 * 初始化礼包及商店
	 */
	private void initLibao() {

		Group group_button = new Group();
		// The button group starts at alpha 0 and fades to full while scaling to 1 over 0.3 s.
		Action scaleAction = Actions.scaleTo(1, 1, .3f, Interpolation.swingIn);
		Action alphaAction = Actions.alpha(1, .3f, Interpolation.pow5In);
		Action parallelAction = Actions.parallel(scaleAction, alphaAction);
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(210), 670, 430, "treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(211), 760, 430, "shop", 4);
		// Both particles are created whether or not their buttons are added below.
		MyParticleTools.getUIp(15).create(button_treasure.getX(), button_treasure.getY(), group_static);
		MyParticleTools.getUIp(14).create(button_shop.getX(), button_shop.getY(), group_static);
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(parallelAction);
		// The treasure button is added only when both flags allow it; the shop button is always
		// added.
		if (MySwitch.isCaseA != 0) {
			if (GameSpecial.is360) {
				group_button.addActor(button_treasure);
			}
		}
		group_button.addActor(button_shop);
		group_static.addActor(group_button);

	}

	/**
	 * 头像，金币
	 */
	private void initMenuBar() {
		// 头像，金币
		MyMenuBar group_menubar = new MyMenuBar() {
		};
		group.addActor(group_menubar);
	}

	private void initMap() {
		group_map = new Group();
		// 关卡，星星
		final int[] buttons = { 347, 349, 348 };
		final int[] stars = { 533, 534, 535 };
		// Five tiles, each 848 wide, placed end to end make a map 4240 wide. That matches the
		// content width given to the move listener.
		for (int i = 0; i < 5; i++) {
			MyImage image_map = new MyImage("inferno0" + i + ".jpg", i * 848, 0, 0);
			image_map.setCanDrawOutside(true);
			image_map.setTouchable(Touchable.enabled);
			group_map.addActor(image_map);
		}

		// The particle sits at x = 2120, the middle of the third tile.
		MyParticleTools.getUIp(24).create(848 * 2.5f, 240, effect);

		for (int i = 0; i < 30; i++) {

			if (i == 0) {
				// Level 0 is always marked open, and this changes the saved game data itself.
				MyData.gameData.getInfernoOpen()[i] = 1;
			}
			// The place's image name is parsed as an index into buttons, so it must be 0, 1 or 2.
			int buttonID = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			if (MyData.gameData.getInfernoOpen()[i] != 0) {

				MyImgButton button_enter = new MyImgButton(MyAssetsTools.getRegion(buttons[buttonID]), x, y,
						"inferno" + i, 0);
				button_enter.setCanDrawOutside(true);
				group_map.addActor(button_enter);

				// Draws one star per earned star. Star j is centred on the button and shifted by
				// (j - 1) * 26, so three stars sit at -26, 0 and +26, with the middle one raised
				// to 70 instead of 65.
				for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
					final MyImage image_star = new MyImage(MyAssetsTools.getRegion(stars[j]),
							button_enter.getX() + button_enter.getWidth() / 2 + (j - 1) * 26,
							(j == 1 ? 70 : 65) + button_enter.getY(), 4, true);
					image_star.setOrigin(image_star.getWidth() / 2, image_star.getHeight() / 2);
					image_star.setScale(0.3f);
					group_map.addActor(image_star);
				}
			}
		}

		for (int i = 0; i < 30; i++) {
			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(438), i + 1, "", -4, 4);
			num_rank.setPosition(x + 28, y);
			// Level numbers are shown for all thirty levels except every fifth, whose spot is
			// taken by a boss.
			if ((i + 1) % 5 != 0) {
				group_map.addActor(num_rank);
			}
		}

		for (int i = 0; i < 30; i++) {
			int x = 0;
			int y = 0;
			if (MyData.gameData.getInfernoOpen()[i] != 0) {
				if ((i + 1) % 5 == 0) {
					// 每五关一个首领
					if (MyData.gameData.getInfernoOpen()[i] != 0) {
						// Boss index from level index: i = 4 gives boss 0 and i = 29 gives boss 5.
						// Each boss has a fixed map position, scale and offset.
						int bossID = (i + 1) / 5 - 1;
						float scaleNum = 0, offx = 0, offy = 0;
						SpineActor actor = new SpineActor(MyUITools.bossSpine[bossID]);
						actor.setAnimation(0, "move", true);
						switch (bossID) {
						case 0:
							scaleNum = 0.6f;
							x = 718;
							y = 330;
							offx = 30;
							offy = 20;
							break;
						case 1:
							scaleNum = 1.3f;
							x = 1491;
							y = 242;
							offx = 35;
							offy = 20;
							break;
						case 2:
							scaleNum = 1.1f;
							x = 2016;
							y = 344;
							offx = 30;
							offy = 20;
							break;
						case 3:
							scaleNum = 0.5f;
							x = 2793;
							y = 162;
							offx = 30;
							offy = 20;
							break;
						case 4:
							scaleNum = 0.5f;
							x = 3492;
							y = 218;
							offx = 40;
							offy = 30;
							break;
						case 5:
							scaleNum = 0.5f;
							x = 4112;
							y = 167;
							offx = 30;
							offy = 20;
							break;
						default:
							break;
						}
						actor.setScale(scaleNum);
						actor.setPosition(x + offx, y + offy);
						group_map.addActor(actor);
					}
				}
			}

		}

		for (int i = 0; i < 30; i++) {

			int x = MyData.infernoMapPlace.get(i).getX();
			int y = MyData.infernoMapPlace.get(i).getY();
			// Levels 10 and 20 are gated by bigInfernoOpen entries 1 and 2. While locked, they get
			// a lock image, a particle and an invisible 60 by 60 touch area whose names end in the
			// level number, so the listener can later find and remove them.
			if ((i == 10 || i == 20)) {
				if (MyData.gameData.getBigInfernoOpen()[i / 10] == 0) {
					MyImage image_suo = new MyImage(MyAssetsTools.getRegion(350), x + 28, y + 30, 4, true);
					image_suo.setName("lock" + i);
					group_map.addActor(image_suo);
					MyParticleTools.getUIp(2).create(x + 28, y + 30, group_map).setName("particle" + i);
					Actor actor = new Actor();
					actor.setBounds(x, y, 60, 60);
					actor.setTouchable(Touchable.enabled);
					actor.setName("actor" + i);
					group_map.addActor(actor);
				}
			}
		}

		group_map.addListener(MyUItools.getMoveListener(group_map, 848f * 5f, 848f, 15f, true));

		initBox();
		group.addActor(group_map);
		// Finds the first unopened level and takes the x of the level before it. With level 0
		// forced open, i - 1 is never negative here.
		for (int i = 0; i < 31; i++) {
			if (MyData.gameData.getInfernoOpen()[i] == 0) {
				mapOffx = MyData.infernoMapPlace.get(i - 1).getX();
				break;
			}

		}
		// Clamps the focus point to 3992, then scrolls so that point sits about 600 from the left
		// edge. For example, a focus x of 1500 gives a map x of -900, while anything up to 600
		// leaves the map at 0.
		mapOffx = Math.min(3992, mapOffx);
		group_map.addAction(Actions.moveTo(-Math.max(0, mapOffx - 600), 0));
	}

	private void initBox() {
		if (group_box != null) {
			group_box.remove();
			group_box.clear();
		} else {
			group_box = new Group();
		}
		// Box positions are in map coordinates, with star requirements of 30, 60 and 90.
		addbx(group_box, 765, 105, 30, 0);
		addbx(group_box, 2238, 200, 60, 1);
		addbx(group_box, 3725, 215, 90, 2);

		// Re-adding group_box after a rebuild places it on top of the other map children.
		group_map.addActor(group_box);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Detaches and empties the root group, then clears every stage layer, which removes any
		// overlays added to the top layer as well.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	private void initUnlockPanel(int starNum) {
		// A negative shortfall means the player already has enough stars, so the panel shows 0
		// stars and 0 cost.
		if (starNum < 0) {
			starNum = 0;
		}
		Group group = new Group();
		group.setName("groupUnlockAll");
		Group group_unlock = new Group();
		// The origin is set to the centre of the 848 by 480 screen, so the scale-to-zero hide in
		// the listener shrinks the dialog toward the centre.
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(473), 424, 95, 4);
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(414), 424, 214, 4);

		GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(415), starNum, "", -4, 4);
		num_rank.setPosition(370, 168);

		// The diamond cost shown is five per missing star; for example, 8 missing stars cost 40.
		GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(415), starNum * 5, "", -4, 4);
		num_cost.setPosition(385, 197);

		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(58), 325, 330, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(57), 540, 330, "promptyes", 4);

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "promptcancel", 4);
		button_cancel.setPosition(645, 110);

		group.addActor(mengban);
		group_unlock.addActor(image_background);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_text);
		group_unlock.addActor(num_rank);
		group_unlock.addActor(num_cost);
		group_unlock.addActor(button_cancel);
		group_unlock.addActor(button_no);
		group_unlock.addActor(button_yes);
		group.addActor(group_unlock);
		// The panel is added to the root group, so its named buttons are handled by the root
		// listener as touch events bubble up.
		this.group.addActor(group);

	}

	/**
	 * Touches bubble from the touched actor to the root group's listener, which dispatches on the
	 * target's name. Names that match nothing are ignored.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted. scene2d delivers touchUp only to listeners that
			// accepted touchDown, so this listener acts on single-finger taps.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (null != index && pointer <= 1) {

				if (index.contains("inferno")) {
					GSound.playSound(84);// 音效
					// Level buttons are named "inferno" followed by the level index, so the text
					// after the 7-character prefix plus one gives the 1-based rank. For example,
					// "inferno9" gives rank 10.
					MyGamePlayData.infernoRankID = Integer.parseInt(index.substring(7, index.length())) + 1;
					System.out.println("======" + MyGamePlayData.infernoRankID);
					System.out.println(index.substring(7, index.length()));

					// Levels whose story was already seen go straight to preparation. Otherwise
					// the story runs first, and its change() marks it seen before switching
					// screens.
					if (MyGamePlayData.juqing[MyGamePlayData.infernoRankID - 1]) {
						setScreen(new MyGamePrepareScreen());
					} else {
						MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(MyGamePlayData.infernoRankID - 1)) {

							@Override
							public void change() {
								MyGamePlayData.juqing[MyGamePlayData.infernoRankID - 1] = true;
								setScreen(new MyGamePrepareScreen());
							}
						};
						GStage.addToLayer(GLayer.top, plot);
					}

				}

				if (index.equals("back")) {
					exitAction(true);
				} else if (index.equals("shop")) {// 商城
					GSound.playSound(84);// 音效
					MyShopDialog.positionID = 0;
					setScreen(new MyShopScreen());
				} else if (index.equals("treasure")) {// 转盘
					GSound.playSound(84);// 音效
					setScreen(new MyTreasureScreen());
				} else if (index.equals("mission")) {// 任务
					setScreen(new MyTaskScreen());
				} else if (index.equals("power")) {// 体力进入商店
					MyShopDialog.positionID = 3;
					setScreen(new MyShopScreen());
				} else if (index.equals("gold")) {// 金币进入商店
					MyShopDialog.positionID = 1;
					setScreen(new MyShopScreen());
				} else if (index.equals("diamond")) {// 钻石进入商店
					MyShopDialog.positionID = 2;
					setScreen(new MyShopScreen());
				} else if (index.equals("actor10")) {
					GSound.playSound(84);// 音效
					// The shortfall is computed against fixed totals of 28 stars for level 10 and
					// 58 for level 20. For example, with 20 stars, openStarNum becomes 8.
					openStarNum = 28 - starNum;
					initUnlockPanel(openStarNum);
					openRankID = 10;
				} else if (index.equals("actor20")) {
					GSound.playSound(84);// 音效
					openStarNum = 58 - starNum;
					initUnlockPanel(openStarNum);
					openRankID = 20;
				} else if (index.equals("promptno") || index.equals("promptcancel")) {
					GSound.playSound(85);// 音效
					Action hideAction = Actions.scaleTo(0, 0, .3f, Interpolation.swingIn);
					GSimpleAction removeAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							group.findActor("groupUnlockAll").remove();
							return true;
						}
					};
					// Shrinks the dialog, then removes the whole panel, including the mask, once
					// the shrink is done.
					group.findActor("groupUnlock").addAction(Actions.sequence(hideAction, removeAction));
				} else if (index.equals("promptyes")) {
					// openStarNum is negative when the player already has enough stars; it is
					// clamped to zero as the panel shows it, so such an unlock costs nothing.
					openStarNum = Math.max(0, openStarNum);
					if (MyData.gameData.getDiamond() >= openStarNum * 5) {
						MyData.gameData.addDiamonds(-openStarNum * 5);
						GSound.playSound(27);
						MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
						// Level 10 maps to bigInfernoOpen[1] and level 20 to bigInfernoOpen[2],
						// the same entries initMap checks.
						MyData.gameData.getBigInfernoOpen()[openRankID / 10] = 1;
						GRecord.writeRecord(0, MyData.gameData);
						group.findActor("actor" + openRankID).remove();
						// findActor searches nested groups, so the particle inside group_map is
						// found. Its x is shifted by the map's scroll because the new effect layer
						// goes into the unscrolled root group; y needs no shift because the map
						// only scrolls horizontally.
						final float x1 = group_map.getX() + group.findActor("particle" + openRankID).getX();
						final float y1 = group.findActor("particle" + openRankID).getY();
						effect = new GEffectGroup();
						MyParticleTools.getUIp(3).create(x1, y1, effect);
						group.addActor(effect);
						group.findActor("lock" + openRankID).remove();
						group.findActor("particle" + openRankID).remove();
						GSound.playSound(46);
					} else {
						GSound.playSound(84);// 音效
						MyHit.hint("钻石不足", Color.WHITE, 75);
						// When diamonds run short and the flag allows it, the gift pack overlay is
						// shown after the hint.
						if (MySwitch.isCaseA != 0) {
							GameSpecial.isCZorHH = 2;
							GameSpecial.isShowNewLB = true;
							GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}
					Action hideAction = Actions.scaleTo(0, 0, .3f, Interpolation.swingIn);
					GSimpleAction removeAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							group.findActor("groupUnlockAll").remove();
							return true;
						}
					};
					group.findActor("groupUnlock").addAction(Actions.sequence(hideAction, removeAction));
				}

				super.touchUp(event, x, y, pointer, button);
			}
		}

	}

	@Override
	public void exitAction(boolean isBack) {

		// A back request, from the hardware key or the on-screen button, takes effect only once
		// per screen instance.
		if (backNum < 1 || !isBack) {
			// Pops this screen's ID and returns to the entry now on top; for example, a history of
			// main then inferno goes back to main.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
			if (isBack) {
				backNum++;
			}
		}

	}

}
