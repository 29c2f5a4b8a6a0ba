/*
 * Shows a rank-up result: the player's card slides down into place while a rival card slides up,
 * and the player's rank counts down from a raised old rank to the new one before the confirm
 * button fades in. init reads the static fields isGeneralOrEndless, scoreUp, rankingUpOld,
 * rankingUpNew and backID, which must be set before the screen starts, and initData derives the
 * rival's score and rank from them. Tapping sure slides the cards apart and opens the screen
 * chosen by backID. Unlike the menu screens, it builds no menu bar and does not touch
 * MyUITools.list_screen.
 */
package com.sg.synefen.gameLogic.ui.screen;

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
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen 
implements MyScreen {
	
	/************************** 特别值定义  *****************************/
	
	public static int backID = 0;
	
	/**
	 * When true, initData replaces scoreUp with the sum of MyData.gameData.getRankScore(); when
	 * false the existing scoreUp is kept.
	 */
	public static boolean isGeneralOrEndless;
	
	/**
	 * 升级前后分数与名次
	 */
	public static int scoreUp = 0;
	/**
	 * Player rank before and after; the countdown animates between them, and initDialog adds 200
	 * to rankingUpOld before starting it.
	 */
	public static int rankingUpOld = 0, rankingUpNew = 0;
	public static int generalRanking = 0, endlessRanking = 0;
	
	/**
	 * Rival score and rank, derived in initData from the player's values.
	 */
	private int scoreDown = 0;
	private int rankingDown = 0;
	
	/**********************************************************************/
	
	private Group group;
	@Override
	public void init() {
		
		backNum = 0;
		
		GSound.playSound(86);
		GSound.playSound(44);
		
		group = new Group();
		
		initBackGround();
		// initData must run before initDialog, which reads scoreDown and rankingDown when it
		// builds the number sprites.
		initData();
		initDialog();
		
		group.addListener(new MyInputListener());
		
		GStage.addToLayer(GLayer.map, group);
	}
	
	private void initData() {

		if (isGeneralOrEndless) {
			
			// Example: rank scores {1200, 800, 500} give scoreUp 2500, and a random draw of 750
			// gives the rival 1750.
			int score = 0;
			
			for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
				
				score += MyData.gameData.getRankScore()[i];
			}
			
			scoreUp = score;
			
			scoreDown = scoreUp - GTools.getRandom(700, 900);

			// The rival, with the lower score, takes the next rank down: rankingUpNew + 1.
			rankingDown = rankingUpNew + 1;
		} else {
			
			// Here the existing scoreUp is kept and the rival lands GTools.getRandom(50, 150)
			// below it, a much closer gap than the 700 to 900 above.
			scoreDown = scoreUp - GTools.getRandom(50, 150);
			
			rankingDown = rankingUpNew + 1;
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

	@Override
	public void initBackGround() {
		
		MyImage image_background = new MyImage( 
				PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		
	}

	@Override
	public void initDialog() {
		
		Group group_up = new Group();
		group_up.setName("groupUp");
		
		Group group_down = new Group();
		group_down.setName("groupDown");
		
		GEffectGroup effect = new GEffectGroup();
		
		MyImage image_frameUp = new MyImage(MyAssetsTools.getRegion(501), 245, 145, 4);
		
		group_up.addActor(image_frameUp);
		
		MyImage image_frameDown = new MyImage(MyAssetsTools.getRegion(502), 600, 295, 4);
		
		group_down.addActor(image_frameDown);
		
		MyImage image_roleUp = new MyImage(MyAssetsTools.getRegion(
				MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]), 180, 115, 4);
		
		group_up.addActor(image_roleUp);
		
		// The rival portrait is a random entry of MyUITools.headRoleID, its index drawn by
		// GTools.getRandom(0, 7).
		MyImage image_roleDown = new MyImage(MyAssetsTools.getRegion(
				MyUITools.headRoleID[GTools.getRandom(0, 7)]), 520, 270, 4);
		
		group_down.addActor(image_roleDown);
		
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(495), 585, 130, 4);
		
		MyImage image_arrowsUp = new MyImage(MyAssetsTools.getRegion(499), 280, 45, 4);
		
		group_up.addActor(image_arrowsUp);
		
		MyImage image_arrowsDown = new MyImage(MyAssetsTools.getRegion(500), 625, 390, 4);
		
		group_down.addActor(image_arrowsDown);
		
		final MyImgButton button_sure = new MyImgButton(
				MyAssetsTools.getRegion(43), 424, 430, "sure", 4);
		
		// Starts fully transparent; the countdown action fades it in once the rank reaches
		// rankingUpNew.
		button_sure.setColor(1f, 1f, 1f, 0f);
		
		Label label_nameUp = new Label(MyData.gameData.getPlayerName(), 
				new Label.LabelStyle(MyAssets.font, Color.WHITE));
		
		label_nameUp.setPosition(260, 105);
		
		group_up.addActor(label_nameUp);
		
		Label label_nameDown = new Label(MyUITools.getMyName(), 
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		
		label_nameDown.setPosition(585, 265);
		
		group_down.addActor(label_nameDown);
		
		GNumSprite num_scoreUp = new GNumSprite(MyAssetsTools.getRegion(496), scoreUp, "", -6, 0);
		
		num_scoreUp.setPosition(235, 130);
		
		group_up.addActor(num_scoreUp);
		
		GNumSprite num_scoreDown = new GNumSprite(MyAssetsTools.getRegion(496), scoreDown, "", -6, 0);
		
		num_scoreDown.setPosition(570, 295);
		
		group_down.addActor(num_scoreDown);
		
		MyImage image_symbol0 = new MyImage(MyAssetsTools.getRegion(498), 190, 205, 4);
		
		group_up.addActor(image_symbol0);
		
		MyImage image_symbol1 = new MyImage(MyAssetsTools.getRegion(498), 610, 220, 4);
		group_down.addActor(image_symbol1);
		
		final GNumSprite num_rankingUp = new GNumSprite(MyAssetsTools.getRegion(497), rankingUpOld, "", -3, 4);
		
		// Placed to the right of the symbol by half the symbol's width plus half the sprite's own
		// width, measured while the sprite still shows the pre-increment rank.
		num_rankingUp.setPosition(image_symbol0.getX() + image_symbol0.getWidth() / 2 + num_rankingUp.getWidth() / 2, image_symbol0.getY());
		
		group_up.addActor(num_rankingUp);
		
		// The sprite was built with the old rank, but the countdown starts 200 above it, so the
		// first frame jumps up before counting down; the static field keeps the raised value.
		rankingUpOld += 200;
		
		// Total distance to count; for example, old 1000 becomes 1200 and new is 900, so test1 is
		// 300.
		final float test1 = rankingUpOld - rankingUpNew;
		
		// Count the displayed rank down from the old value to the new one, then fade in the confirm button
		num_rankingUp.addAction(new GSimpleAction() {
			
			float test = 0;
			
			@Override
			public boolean act(float delta) {
				
				// test grows in proportion to elapsed time and reaches test1 after about one
				// second in total at any frame rate; with test1 300 and 0.5 s elapsed the sprite
				// shows 1200 - 150 = 1050.
				test += test1 * (delta / 1f);
				
				num_rankingUp.setNum((int)((float)rankingUpOld - test));
				
				// The last step can overshoot below rankingUpNew, so the value is clamped before
				// the button fades in over 1 s and the action ends.
				if (num_rankingUp.getNum() <= rankingUpNew) {
					
					num_rankingUp.setNum(rankingUpNew);
					
					button_sure.addAction(Actions.alpha(1, 1f));

					return true;
				}
				
				return false;
			}
		});
		
		GNumSprite num_rankingDown = new GNumSprite(MyAssetsTools.getRegion(497), rankingDown, "", -3, 4);
		
		num_rankingDown.setPosition(image_symbol1.getX() + image_symbol1.getWidth() / 2 + num_rankingDown.getWidth() / 2, image_symbol1.getY());
		
		group_down.addActor(num_rankingDown);
		
		// Both groups start offset and move back by the same amount over 0.6 s, so they come to
		// rest at the coordinates their children were placed at.
		group_up.setY(100);
		
		group_down.setY(-54);
		
		group_up.addAction(Actions.moveBy(0, -100, 0.6f));
		
		group_down.addAction(Actions.moveBy(0, 54, 0.6f));
		
		// The particle effect starts at the upper frame's position and is drawn beneath both
		// cards.
		MyParticleTools.getUIp(51).create(245, 145, effect);
		
		group.addActor(effect);
		
		// Add order sets draw order: the player's card draws above the rival's, and the text and
		// button draw on top of both.
		group.addActor(group_down);
		
		group.addActor(group_up);
		
		group.addActor(image_text);
		
		group.addActor(button_sure);
	}

	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
		
		GSimpleAction action_turn;
		
		// Only groupUp carries the turn action, so the screen change waits for its 0.3 s slide
		// left, while groupDown slides right over the same time with no follow-up.
		Action action = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);
		
		if (turnAction == null) {
			
			action_turn = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					
					setScreen(nextScreen);
					
					return true;
				}
			};
			
		} else {
			
			action_turn = turnAction;
		}
		
		group.findActor("groupUp").addAction(Actions.sequence(action, action_turn));
		
		group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		// Counts one back request per visit but starts no exit; leaving this screen happens
		// through the sure button.
		if (backNum < 1 || isBack == false) {
			
			if (isBack) {
				
				backNum++;
			}
		} 
	}
	
	/********************************  输入控制类 **************************************/

	class MyInputListener extends InputListener {
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			
			// Only the first pointer is claimed, so touchUp arrives only for that touch.
			return (pointer == 0) ? true : false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			
			Actor tempActor = event.getTarget();
			
			String index = tempActor.getName();
			
			if(index == null || pointer > 1) {
				return;
			}
			
			if (index.equals("sure")) {
				
				// The click sound plays even when backID matches no case.
				GSound.playSound(84);
				
				// Each case hands a new screen to exitAction, which switches only after the card
				// slide finishes.
				switch (backID) {
					
					case 0:
						exitAction(new MyRoleScreen(), null);
						break;
					case 1:
						exitAction(new MyNormalMapScreen(), null);
						break;
					case 2:
						exitAction(new MyRank(), null);
						break;
					case 3:
						exitAction(new MyRoleScreen(), null);
						break;
					case 4:
						exitAction(new MyPropScreen(), null);
						break;
					case 5:
						exitAction(new MyRoleScreen(), null);
						break;
					
				}
			}
		}
	}
}
