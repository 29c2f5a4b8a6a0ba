/*
 * Shows the weekly and monthly card panels, lets the player start a purchase of either card and
 * then claim each card's reward once it is bought. init builds the background, the menu bar, the
 * sliding panels and the button group on one root group. A single listener on that root group
 * picks an action from the name of the touched actor. Static fields (the button group, the
 * full-area touch actors and the price labels) let the static buyVIPSilver, buyVIPGold and
 * refreshLabel update the screen from outside, so initButton must have run before they are called.
 * Leaving reverses the entrance animation and switches screens only after the buttons have faded.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySureDialog;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 聚宝盆界面：周卡、月卡的购买与领取
 */
public class MyCornucopiaScreen extends GScreen implements MyScreen {

	/**
	 * Root of everything on this screen; exitAction later looks up the named actors through
	 * findActor on it.
	 */
	private Group group;

	/**
	 * Kept as fields so exitAction can slide the particles back out together with their panels.
	 */
	private GParticleSprite particle_week;
	private GParticleSprite particle_month;

	@Override
	public void init() {
		// Resets the guard that lets exitAction(boolean) run only once per visit.
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		// Touches on child actors bubble up to this listener, and the event target's name selects
		// the branch.
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);

		// Pushes this screen's id onto the navigation stack unless it is already on top, so a
		// repeated init adds no duplicate entry; the stack must already hold at least one entry.
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyCornucopia;
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		group.addActor(image_background);
		// Adds invisible 424x424 hit areas named "week" and "month" over the left and right
		// halves, so a tap anywhere on an unbought card reaches the purchase branch. They are
		// added before the panels and buttons, and scene2d hit-tests the last child first, so
		// those later actors still take the touch where they overlap.
		if(GameSpecial.hitAnyWhere){
			if(!MyData.gameData.isBuyWeek()){
				actorWeek = new Actor();
				actorWeek.setBounds(0, 0, 424, 424);
				actorWeek.setTouchable(Touchable.enabled);
				actorWeek.setName("week");
				group.addActor(actorWeek);
			}
			if(!MyData.gameData.isBuyMonth())
			{
				actorMonth = new Actor();
				actorMonth.setBounds(424, 0, 424, 424);
				actorMonth.setTouchable(Touchable.enabled);
				actorMonth.setName("month");
				group.addActor(actorMonth);
			}
		}
	}

	/**
	 * Static so buyVIPSilver and buyVIPGold can disable the hit areas after a purchase.
	 */
	static Actor actorWeek, actorMonth;

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);

	}

	private void initPanel() {
		Group group_panel = new Group();

		GEffectGroup effect = new GEffectGroup();// 定义图片所处的壳子

		// Each panel starts off-screen and slides 500 px inward with a bounce: week from x -295 to
		// 205, month from 1125 to 625.
		MyImage image_week = new MyImage(MyAssetsTools.getRegion(399), -295, 245, 4);
		image_week.setName("imageWeek");
		MyImage image_month = new MyImage(MyAssetsTools.getRegion(400), 1125, 229, 4);
		image_month.setName("imageMonth");
		image_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		image_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group_panel.addActor(image_week);
		group_panel.addActor(image_month);
		// The particles start at their panels' starting positions and get the same move, so they
		// stay aligned with the panels.
		particle_week = MyParticleTools.getUIp(34).create(image_week.getX(), image_week.getY(), effect);
		particle_month = MyParticleTools.getUIp(33).create(image_month.getX(), image_month.getY(), effect);
		particle_week.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		particle_month.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group_panel.addActor(effect);
		group.addActor(group_panel);
	}
	public static Label label1;
	public static Label label2;
	/**
	 * Static so the purchase callbacks can reach the buttons; on a later visit it is detached and
	 * emptied instead of being recreated.
	 */
	static Group group_button;// 定义button的壳子
	private void initButton() {

		if (group_button == null) {
			group_button = new Group();
		} else {
			group_button.remove();
			group_button.clear();
		}

		MyImage button_week;
		// Week button state: if bought and claimed, name "weekGot" with region 79; if bought but
		// not claimed, "weekGet" with region 78; if not bought, "week" with a region chosen by
		// GameSpecial.button and then GameSpecial.price. The listener depends on these names.
		if (MyData.gameData.isBuyWeek()) {
			if (MyData.gameData.isWeekGet()) {
				button_week = new MyImage(MyAssetsTools.getRegion(79), 201, 426,
						"weekGot", 4);
			} else {
				button_week = new MyImage(MyAssetsTools.getRegion(78), 201, 426,
						"weekGet", 4);
			}
		} else {
			if(GameSpecial.button == 1)
				{
				button_week = new MyImage(MyAssetsTools.getRegion(78), 201, 426,
						"week", 4);
				}
			else if (GameSpecial.price == 2) {
				button_week = new MyImage(MyAssetsTools.getRegion(71), 201, 426,
						"week", 4);
			} else 
					button_week = new MyImage(MyAssetsTools.getRegion(44), 201, 426,
						"week", 4);
		}

		// Same three-state choice for the month button at x 620, using the names "month",
		// "monthGet" and "monthGot".
		MyImage button_month;
		if (MyData.gameData.isBuyMonth()) {
			if (MyData.gameData.isMonthGet()) {
				button_month = new MyImage(MyAssetsTools.getRegion(79), 620, 426,
						"monthGot", 4);
			} else {
				button_month = new MyImage(MyAssetsTools.getRegion(78), 620, 426,
						"monthGet", 4);
			}
		} else {
			if(GameSpecial.button == 1)
			{
				button_month = new MyImage(MyAssetsTools.getRegion(78), 620, 426,
						"month", 4);
			}
				else if (GameSpecial.price == 2) {
					button_month = new MyImage(MyAssetsTools.getRegion(71), 620, 426,
							"month", 4);
				} else 
				button_month = new MyImage(MyAssetsTools.getRegion(45), 620, 426,
					"month", 4);
		}

		button_week.setTouchable(Touchable.enabled);
		button_month.setTouchable(Touchable.enabled);

		group_button.addActor(button_week);// 加载
		group_button.addActor(button_month);
		// The particles are parented to group_button, so they fade in with the buttons.
		MyParticleTools.getUIp(40).create(button_week.getX(),
				button_week.getY(), group_button);// 加载特效父亲是group_button，然后group_button自己加载到group里面
		MyParticleTools.getUIp(40).create(button_month.getX(),
				button_month.getY(), group_button);
		// The group starts fully transparent and fades to opaque over 0.3 s.
		group_button.setColor(1, 1, 1, 0);
		// 按钮组淡入
		group_button.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group_button.setName("buttonGroup");// 设置按钮组的名称

		
		// The label verb is "claim" by default and "buy" when MySwitch.isCaseA is 2 or 5.
		String buyText = "领取";
		if (MySwitch.isCaseA == 2|| MySwitch.isCaseA == 5) {
			buyText = "购买";
		}
		// Price labels exist only when price is 2. priceBlur picks the colour and the layout, and
		// case 2 uses a short price line placed lower, at y 364. A label is shown only for a card
		// that is not yet bought.
		if (GameSpecial.price == 2) 
		{
				switch (GameSpecial.priceBlur) {
			case 0:
				 label1 = new Label("点击" + buyText + "立即支付10元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				 label2 = new Label("点击" + buyText + "立即支付30元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
					break;
			case 1:
				label1 = new Label("点击" + buyText + "立即支付10元，客服电话：4001234567",new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label2 = new Label("点击" + buyText + "立即支付30元，客服电话：4001234567",new Label.LabelStyle(MyAssets.font, Color.YELLOW));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
					break;
			case 2:
				label1 = new Label("仅需10元", new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
				label2 = new Label("仅需30元",new Label.LabelStyle(MyAssets.font,MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(80, 364);
				label2.setFontScale(0.8f);
				label2.setPosition(494, 364);
					break;
			default:
				label1 = new Label("点击" + buyText + "立即支付10元，客服电话：4001234567",
						new Label.LabelStyle(MyAssets.font, MySwitch.isCaseA == 5?Color.YELLOW:MyUITools.color_price));
				label2 = new Label("点击" + buyText + "立即支付30元，客服电话：4001234567",
						new Label.LabelStyle(MyAssets.font, MySwitch.isCaseA == 5?Color.YELLOW:MyUITools.color_price));
				label1.setFontScale(0.8f);
				label1.setPosition(32, 459);
				label2.setFontScale(0.8f);
				label2.setPosition(470, 459);
					break;
				}
			if(!MyData.gameData.isBuyWeek())group_button.addActor(label1);
			if(!MyData.gameData.isBuyMonth())group_button.addActor(label2);
		}
		group.addActor(group_button);// 把按钮组加到group中去

		// These particles go on the root group rather than group_button, so they are not part of
		// the fade-in.
		if (GameSpecial.hand) {
			MyParticleTools.getUIp(55).create(button_week.getX(), button_week.getY(),group);
			MyParticleTools.getUIp(55).create(button_month.getX(),button_month.getY(), group);
		}
	}

	/**
	 * Turns the "week" button into a claimable "weekGet" button, so the next tap claims the
	 * reward. It needs the button still to be named "week". It also disables the full-area hit
	 * actor so taps stop reaching the purchase branch.
	 */
	public static void buyVIPSilver() {
		MyImage imgButton = (MyImage) group_button.findActor("week");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(78));
		imgButton.setName("weekGet");
		if(actorWeek != null){
			actorWeek.setTouchable(Touchable.disabled);
		}
	}

	/**
	 * The month counterpart of buyVIPSilver, working on the "month" button and the right-hand hit
	 * actor.
	 */
	public static void buyVIPGold() {
		MyImage imgButton = (MyImage) group_button.findActor("month");
		imgButton.setTextureRegion(MyAssetsTools.getRegion(78));
		imgButton.setName("monthGet");
		if(actorMonth != null){
			actorMonth.setTouchable(Touchable.disabled);
		}
	}
	/**
	 * Hides the price label of each card that is now bought. The null checks are needed because
	 * the labels are created only when price is 2.
	 */
	public static void refreshLabel() {
		if(MyData.gameData.isBuyWeek() && label1 != null){
			label1.setVisible(false);
		}
		if(MyData.gameData.isBuyMonth() && label2 != null)
			label2.setVisible(false);
	}
	@Override
	public void initDialog() {

	}

	@Override
	public void exitAction(boolean isBack) {
		// Only the first back request acts, so further taps during the 0.3 s exit animation do
		// nothing.
		if (backNum >= 1) {

		} else {
			// Pops this screen's id, so the deferred action below returns to whichever screen is
			// now on top of the stack.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);

			GSimpleAction action = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyCornucopiaScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen
									.size() - 1));
					return true;
				}
			};

			exitAction(null, action);

			backNum++;
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Plays the reverse of the entrance animation. When turnAction is null, it builds an action
	 * that calls setScreen(nextScreen). That action is chained after the button fade, so the
	 * switch waits the 0.3 s.
	 */
	public void exitAction(final GScreen nextScreen,
			GSimpleAction turnAction) {
		final GSimpleAction actionTurn;
		if (turnAction == null) {
			actionTurn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyCornucopiaScreen.this.setScreen(nextScreen);
					return true;
				}
			};
		} else
			actionTurn = turnAction;

		Action fade = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		group.findActor("imageWeek").addAction(
				Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));

		group.findActor("imageMonth").addAction(
				Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));

		particle_week.addAction(Actions.moveBy(-500, 0, 0.3f,
				Interpolation.pow5In));
		particle_month.addAction(Actions.moveBy(500, 0, 0.3f,
				Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(
				Actions.sequence(fade, actionTurn));

		// The menu bar plays its own exit animation in parallel.
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();

	}

	/**
	 * MyCornucopiaScreen的按钮输入侦听器，实现按钮的实际效果
	 */
	class MyInputListener extends InputListener {
		/**
		 * Only pointer 0 returns true, and scene2d sends touchUp only to listeners that accepted
		 * touchDown, so only the first finger's release is handled.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer == 0)
				return true;
			else
				return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			// The target is the deepest actor that was hit, and a null name ends the handling
			// here.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if ((index == null) || pointer > 1) {
				return;
			}
			System.out.println(index);
			// When isCaseA is 0 a confirm dialog opens with lbid 5; otherwise message 11 is sent.
			// The button becomes claimable only once buyVIPSilver runs.
			if (index.equals("week")) {
				GSound.playSound(84);
				if (MySwitch.isCaseA == 0) {
					MySureDialog.lbid = 5;
					group.addActor(new MySureDialog());
				} else {
					GMessage.send(11);
				}

			}else if (index.equals("weekGot")) {

			} else if (index.equals("weekGet")) {
				// The texture changes to region 79 and the name to "weekGot" before anything else,
				// so a second tap falls into the empty branch. Then the card is marked claimed, 58
				// diamonds, 588 gold and 2 role fragments are added, and the data is saved to
				// record 0.
				GSound.playSound(86);

				MyImage imgButton = (MyImage) tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(79));
				imgButton.setName("weekGot");
				MyData.gameData.setWeekGet(true);
				MyData.gameData.addDiamonds(58);
				MyData.gameData.addGolds(588);
				MyData.gameData.addRoleFrags(2);
				GSound.playSound(27);
				MyHit.hint("恭喜你成功领取钻石*58,金币*588,精魄*2", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);

			} else if (index.equals("month")) {
				// When isCaseA is 0 a confirm dialog opens with lbid 6; otherwise message 12 is
				// sent.
				if (MySwitch.isCaseA == 0) {
					MySureDialog.lbid = 6;
					group.addActor(new MySureDialog());
				} else {
					GMessage.send(12);
				}

			} else if (index.equals("monthGot")) {
			} else if (index.equals("monthGet")) {
				// Same order as the weekly claim, granting 100 diamonds, 1888 gold and 5 role
				// fragments.
				GSound.playSound(86);

				MyImage imgButton = (MyImage) tempActor;
				imgButton.setTextureRegion(MyAssetsTools.getRegion(79));
				imgButton.setName("monthGot");
				MyData.gameData.setMonthGet(true);
				MyData.gameData.addDiamonds(100);
				MyData.gameData.addGolds(1888);
				MyData.gameData.addRoleFrags(5);
				GSound.playSound(27);
				MyHit.hint("恭喜你成功领取钻石*100,金币*1888,精魄*5", new Color(Color.WHITE), 75);
				GRecord.writeRecord(0, MyData.gameData);

			} else if (index.equals("back")) {
				// Back goes through the guarded path that pops the navigation stack.
				exitAction(false);

			} else if (index.equals("mission")) {
				// The menu-bar shortcuts pass a null turnAction, so exitAction builds the
				// setScreen switch itself. The shop entries set MyShopDialog.positionID first.
				exitAction(new MyTaskScreen(), null);
			} else if (index.equals("power")) {
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			}

		}
	}
}
