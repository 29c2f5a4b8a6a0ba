/*
 * Builds and runs the results screen shown after an endless run. init counts the run, raises the
 * best score, saves achievement records, then puts a background, a score panel with three chest
 * slots and a hidden pair of buttons into one group on the map layer. One listener on that group
 * handles taps by the touched actor's name: an earned chest ("box0" to "box2") opens through a
 * chained action that grants a random reward and decrements box_get. The buttons leave for the
 * ranking screen if a better ranking was flagged, otherwise for the prop or role screen. run fades
 * the buttons in only once box_get is zero.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyEndlessSettlementScreen extends GScreen implements MyScreen{

	private Group group;
	
	private GEffectGroup effect;
	
	/**
	 * Values copied in initData for display; box_get also counts earned chests not yet opened and
	 * is decremented by each chest's reward action.
	 */
	private int score_final, score_all, score_history, gold_get,distance_run, box_get;
	
	/**
	 * Set when a tap on a named non-chest actor finds this run's ranking value smaller than the
	 * stored endless ranking; both exits then go to the ranking screen instead.
	 */
	private boolean isShowRanking;

	@Override
	public void init() {
		// Reset so the back key (exitAction(true)) can act only once on this screen.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		MyData.dailyData.addEndlessNum(1);
		MyUItools.setALLRun();
		// Must run before initPanel, which reads the fields it fills for the numbers and the chest
		// count.
		initData();
		initBackGround();
		initPanel();
		initButton();
		GStage.addToLayer(GLayer.map, group);
		group.addListener(new MyInputListener());
		// 存储玩家游玩游戏的数据记录
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);
		// 保存无尽排名
		if(MyGamePlayData.endlessRanking < MyUITools.getEndlessRanking(MyData.gameData.getMaxScore())){
			MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The best score is raised before it is copied, so score_all shows this run when it is a
		// new record: best 900 and run 1200 make both 1200.
		if(MyData.gameData.getMaxScore()<MySettlementData.getScore()){
			MyData.gameData.setMaxScore(MySettlementData.getScore());
		}
		score_final = MySettlementData.getScore();
		score_all = MyData.gameData.getMaxScore();
		score_history = MyData.gameData.getMaxDistance();
		gold_get = MySettlementData.getGold();
		distance_run = MyGamePlayData.distance;
		box_get = MyGamePlayData.baoXiangNum;
	}
	
	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0,0,0);
		group.addActor(image_background);
	}
	
	/**
	 * 初始化面板
	 */
	private void initPanel(){
		Group group_panel = new Group();
		
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(508), 424, 160, 4);
		// The panel particle is drawn into the shared effect group, which is added to the panel
		// first so effects render beneath the panel images.
		MyParticleTools.getUIp(54).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
		MyImage image_panelTitle = new MyImage(MyAssetsTools.getRegion(511), 424, 155, 4);
		GNumSprite num_scoreFinal = new GNumSprite(MyAssetsTools.getRegion(438), score_final, "", -5, 4);
		num_scoreFinal.setPosition(425, 188);

		MyImage image_info = new MyImage(MyAssetsTools.getRegion(523), 400, 255, 4);
		GNumSprite num_scoreAll = new GNumSprite(MyAssetsTools.getRegion(435), score_all, "", -5, 0);
		num_scoreAll.setPosition(235+122, 210+24);
		GNumSprite num_scoreHistory = new GNumSprite(MyAssetsTools.getRegion(435), score_history, "", -5, 0);
		num_scoreHistory.setPosition(433+122, 210+24);
		GNumSprite num_goldGet = new GNumSprite(MyAssetsTools.getRegion(435), gold_get, "", -5, 0);
		num_goldGet.setPosition(235+122, 234+24);
		GNumSprite num_distanceRun = new GNumSprite(MyAssetsTools.getRegion(435), distance_run, "", -5, 0);
		num_distanceRun.setPosition(433+122, 234+24);
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(513), 436, 290, 4);
		
		
		group_panel.addActor(effect);
		group_panel.addActor(image_panelBackground);
		group_panel.addActor(image_panelTitle);
		group_panel.addActor(num_scoreFinal);
		group_panel.addActor(image_info);
		group_panel.addActor(num_scoreAll);
		group_panel.addActor(num_scoreHistory);
		group_panel.addActor(num_goldGet);
		group_panel.addActor(num_distanceRun);
		group_panel.addActor(image_line);
		
		MyImage image_box;
		//宝箱图片数组
		int[] boxLock = new int[]{524,526,512};
		int[] boxLose = new int[]{527,528,514};
		// Slot i counts as earned when box_get >= i: box_get 2 gives "box0" and "box1" earned and
		// the third named "unluck"; x positions are 290, 430 and 570.
		for(int i=1;i<4;i++){
			int boxNum = i-1;
			if(box_get >= i){
				image_box = new MyImage(MyAssetsTools.getRegion(boxLock[boxNum]), 290+boxNum*140, 335, 4);
				// touchUp parses the slot number back out of this name.
				image_box.setName("box"+boxNum);
				image_box.setTouchable(Touchable.enabled);
			}else{
				image_box = new MyImage(MyAssetsTools.getRegion(boxLose[boxNum]), 290+boxNum*140, 335, 4);
				// Unearned chests stay touchable so a tap can show the hint message.
				image_box.setName("unluck");
				image_box.setTouchable(Touchable.enabled);
			}
			group_panel.addActor(image_box);
		}
		group.addActor(group_panel);
		
		// This action never finishes (act returns false), so for as long as the screen lives it
		// spawns a particle on every tenth act call at coordinates from GTools.getRandom(30, 818)
		// and GTools.getRandom(30, 450).
		if(box_get>0){
			group.addAction(new GSimpleAction(){
				private int index; 
				@Override
				public boolean act(float delta) {
					index++;
					if(index%10==0){
						MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
					}
					return false;
				}
			});
		}
	}
	
	/**
	 * 初始化按钮
	 */
	private void initButton(){
		Group group_button = new Group();
		group_button.setName("buttonGroup");
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(53), 300, 435, "back", 4);
		
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(49), 540, 435, "stronger", 4);
		MyParticleTools.getUIp(53).create(button_stronger.getX(), button_stronger.getY(), group_button);
		
		group_button.addActor(button_back);
		group_button.addActor(button_stronger);
		// The buttons start hidden and fully transparent; run reveals them.
		group_button.setVisible(false);
		group_button.setColor(1, 1, 1, 0);
		group.addActor(group_button);
	}
	
	

	@Override
	public void run() {
		
		// Once no earned chest is left unopened, the button group is made visible and faded to
		// full alpha over one second.
		if(box_get == 0){
			group.findActor("buttonGroup").setVisible(true);
			group.findActor("buttonGroup").addAction(Actions.alpha(1.0f, 1.0f));
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	class MyInputListener extends InputListener{
		/**
		 * boxUnlock holds the opened-chest image per slot; the luckDrop arrays are the candidate
		 * lists handed to MyLuck.getLuck for slots 0, 1 and 2.
		 */
		int[] boxUnlock = new int[]{529,530,522};
		int[] luckDrop0 = new int[]{0,1,2,3};
		int[] luckDrop1 = new int[]{11,14,17,20};
		int[] luckDrop2 = new int[]{7,88,89,90,91};
		/**
		 * Later matching checks would override earlier ones, but the ranges do not overlap: type 1
		 * gives 0.7, 3 gives 0.8, 12 gives 0.7, 150 gives 0.6, and 7 keeps 1.0.
		 */
		private float getScaleNum(int luckType){
			float scaleNum = 1.0f;
			if(luckType>=0&&luckType<=1){
				scaleNum=0.7f;
			}if(luckType>=2&&luckType<=5){
				scaleNum=0.8f;
			}if(luckType>=10&&luckType<=39){
				scaleNum=0.7f;
			}if(luckType==150){
				scaleNum=0.6f;
			}
			return scaleNum;
		}
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			// Only the first pointer's press is accepted, so touchUp is delivered only for that
			// pointer.
			return pointer == 0;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index!=null && pointer<=1) {
				if(index.contains("box")){
					// The text after "box" is the slot, so "box2" gives 2, which indexes boxUnlock
					// and selects the drop list.
					final int num = Integer.parseInt(index.substring(3, index.length()));
					// A fresh effect group per opened chest keeps each burst in its own group when
					// it is added to the screen group.
					effect = new GEffectGroup();
					
					final MyImage image = (MyImage) group.findActor(index);
					// 每个宝箱只能打开一次
					image.setTouchable(Touchable.disabled);
					
					GSimpleAction action = new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							image.setTextureRegion(MyAssetsTools.getRegion(boxUnlock[num]));
							MyParticleTools.getUIp(6).create(image.getX(), image.getY(), effect);
							group.addActor(effect);
							return true;
						}
					};
					GSimpleAction action1 = new GSimpleAction(){
						
						@Override
						public boolean act(float delta) {
							int[] luckDrop = null;
							switch (num) {
							case 0:
								luckDrop = luckDrop0;
								break;
							case 1:
								luckDrop = luckDrop1;
								break;
							case 2:
								luckDrop = luckDrop2;
								break;
							default:
								break;
							}
							// One reward is drawn from this slot's candidate list; its icon
							// texture is looked up by the type's image name plus ".png".
							MyLuck luck = MyLuck.getLuck(luckDrop);
							image.setTextureRegion(MyAssetsTools.getRegion(luck.getType().getImageName()+ ".png"));
							image.addAction(Actions.alpha(1, 0.3f));
							GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x"+luck.getNum(), "x", -4, 4);
							image.setScale(getScaleNum(luck.getType().getID()));
							num_magic.setPosition(image.getX()+50, image.getY());
							System.out.println(luck.getType()+"=="+luck.getNum());
							// The reward is granted here, and box_get drops by one; when it
							// reaches zero, run reveals the buttons.
							MyReward.addReward(luck.getType(), luck.getNum());
							group.addActor(num_magic);
							box_get--;
							GSound.playSound(86);
							GSound.playSound(27);
							MyHit.hint("恭喜获得"+luck.getType().getName()+"X"+luck.getNum(), Color.WHITE, 25);
							return true;
						}
					};
					// Sequence: show the opened image with a burst, wait 0.7 s, fade out over 0.3
					// s, then swap in the reward icon, which fades back in over 0.3 s.
					image.addAction(Actions.sequence(action,Actions.delay(0.7f),Actions.alpha(0, 0.3f),action1));
				}
				else{
					if(index.equals("unluck")){
						MyHit.hint("只有跑的更远才能获得宝箱", Color.WHITE, 25);
					}else{
						// Runs for any named actor that is neither a chest nor "unluck", including
						// the buttons, so the flag is set before the button checks below in the
						// same tap.
						int endlessRanking = MyUITools.getEndlessRanking(MySettlementData.getScore());
						if(MyGamePlayData.endlessRanking > endlessRanking){
							isShowRanking = true;
							MyRankingScreen.rankingUpNew = endlessRanking;
							// The old and new rankings and this run's score are stored for
							// MyRankingScreen, and the stored ranking is lowered to the new value.
							MyRankingScreen.rankingUpOld = MyGamePlayData.endlessRanking;
							MyGamePlayData.endlessRanking = endlessRanking;
							MyRankingScreen.isGeneralOrEndless = false;
							MyRankingScreen.scoreUp = score_final;
						}
					}
				}
				
				if(index.equals("back")){
					exitAction(false);
				}else if(index.equals("stronger")){	
					GSound.playSound(84);
					if(isShowRanking){
						MyRankingScreen.backID = 5;
						MyGameOver.gameOverRecord();
						setScreen(new MyRankingScreen());
					}else{
						MyGameOver.gameOverRecord();
						setScreen(new MyRoleScreen());
					}
				}
			}
		}
	}

	@Override
	public void initMenuBar() {
	}

	@Override
	public void initDialog() {
		
	}

	@Override
	public void exitAction(boolean isBack) {
		// Button calls pass false and always proceed; the back key passes true and proceeds only
		// while backNum is still 0, then increments it.
		if(backNum<1||!isBack){
		GSound.playSound(84);
		if(isShowRanking){
			MyRankingScreen.backID = 4;
			MyGameOver.gameOverRecord();
			setScreen(new MyRankingScreen());
		}else{
			MyGameOver.gameOverRecord();
			setScreen(new MyPropScreen());
		}
		if(isBack){
			backNum++;
		}
	}
	}
}
