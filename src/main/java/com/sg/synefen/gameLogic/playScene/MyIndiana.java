/*
 * Runs a timed grab-the-chest minigame: a hand actor loops along a fixed path of points, and a tap
 * makes it grab, scored by which nested zone the hand is in, draining the chest's health bar. A
 * grab flows from a touch listener into addRightImg, which plays the hand's "catch" track;
 * handAdapter's end callback runs check and then catchFinish, which updates health, chest
 * animation and remaining grabs, and restarts the path through resetAction. act drives the
 * health-bar clip, the countdown and the highlight hints. When health reaches zero a drag plays
 * the "finish" animation, after which the game either pops gift offers or ends and grants a random
 * reward. On a first play a tutorial pauses the timer at the great and perfect zones and shows
 * overlays until the player grabs.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.spine.State;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;

import java.text.DecimalFormat;

public class MyIndiana extends GGroupEx{
	
	/**
	 * Static flag set true by the constructor and cleared by every ending path, so other code can
	 * see that the minigame is running.
	 */
	public static boolean isIndiana;
	
	private MyImage par;
	
	private SpineActor zhuabx;
	private SpineActor hand;
	private SpineActor light;
	
	private GNumSprite timeGNumSprite;
	
	private GGroupEx groupExStepUI;
	
	private GGroupEx shouGroup;
	
	/**
	 * Score zones as x, y, width, height, the reading initTS uses when it centres the light. The
	 * great zone spans 307–530 by 145–288 and encloses the perfect zone (360–470 by 170–270); the
	 * good zone (215–642 by 125–311) encloses both.
	 */
	private  int[] peffcetXY={360,170,110,100};
	private 	int[] greatXY={307,145,223,143};
	private  int[] goodXY={215,125,427,186};

	/**
	 * Results returned by check and switched on in catchFinish; addTS and addStep2/addStep3
	 * compare check() with the raw values 0 and 1.
	 */
	private final int ST_PEFFECET=0;
	private final int ST_GREAT=1;
	private final int ST_GOOD=2;
	private final int ST_FAIL=3;
	/**
	 * Countdown in seconds, lowered in act only while the chest can't yet be taken and the game
	 * isn't paused.
	 */
	private float time=20;//时间
	
	/**
	 * Grabs left; catchFinish lowers it on every grab that doesn't empty the bar, and
	 * refershShouGroup draws one icon per remaining grab.
	 */
	private int catchTimes=5;//抓取次数
	
	private float parHpMAX;//血条最大量
	/**
	 * Chest health; catchFinish subtracts from it and may push it below zero, which act clamps to
	 * zero when it clips the bar.
	 */
	private float parHp;//血条
	
	/**
	 * Static, so a second MyIndiana starts with it reset by the constructor; it makes
	 * addgetBXAction run its finish sequence only once.
	 */
	public static boolean isGetIndianaBX;//是否获得奖励
	/**
	 * Set by checkTYPE when health drops to zero or below; it stops the timer, blocks further
	 * grabs and lets a drag take the chest.
	 */
	private boolean canGetBX;
	/**
	 * Stays true from the start of a grab until resetAction's 0.4 s delay ends, so repeated taps
	 * can't restart the catch animation.
	 */
	private boolean isCatch;
	

 	
 	/**
 	 * When a one-shot track-1 animation such as "miss" ends, the chest goes back to its looping
 	 * "move" on track 0.
 	 */
 	AnimationState.AnimationStateAdapter zhuabxelAdapter=new AnimationState.AnimationStateAdapter() {
 			@Override
 			public void end(AnimationState.TrackEntry entry) { int trackIndex = entry.getTrackIndex();
 	 			if(trackIndex==1)
 	 			{
 	 				zhuabx.setAnimation(0, "move", true);
 
 				}
 			}
 			
 		};
 		
 		/**
 		 * Track 1 holds the grab, track 3 the final "finish"; tracks 0 and 2 loop and never reach
 		 * end here.
 		 */
 		AnimationState.AnimationStateAdapter handAdapter=new AnimationState.AnimationStateAdapter() {
 			@Override
 			public void event(AnimationState.TrackEntry entry, Event event) {
 	 			// The "catch" event inside the grab animation plays "part5" on the chest's track 2
 	 			// at the moment of contact.
 	 			if(event.getData().getName().equals("catch"))
 	 			{
 					zhuabx.addAnimation(2,"part5",true,0);
 	 			}

 			}
			@Override
 			public void end(AnimationState.TrackEntry entry) { int trackIndex = entry.getTrackIndex();
 	 			// The grab is judged only once its animation finishes, using the hand's position
 	 			// at that moment.
 	 			if(trackIndex==1)
 	 			{
 					hand.setAnimation(0, "normal", true);
 					// In the tutorial the overlay and highlight stay up until a grab finishes, and
 					// the timer stays paused until then. The grab is judged after that, so a last
 					// grab that opens the gift popup keeps the timer paused.
 					if(isMoveToGreatPlace||isMoveToPerfectPlace)
 					{
 						groupTouch.removeActor(groupExStepUI);
 						light.setVisible(false);
 						isPause=false;
 					}
 					catchFinish(check());
 				}
 	 			// Track 3 ends only after addgetBXAction, that is after the chest was won; giftID
 	 			// 0 tells sendGiftOver and the gift-cancel listener to still grant the reward.
 	 			if(trackIndex==3)
 	 			{
 	 				if(GameSpecial.autoPop)
 	 				{
 	 					isPause=true;
 	 					popGift();
 	 					giftID=0;
 	 				}
 	 				else
 	 				{
 	 	 				duobaojieshu();
 	 					GSound.playSound(23);
 	 					addRewardUI(getReward());	
 	 				}
 	 			}
 			}
 			
 		};
 		
 		/**
 		 * Path points visited in order, 0.5 s each, by getMoveAction after changeMoveArray rotates
 		 * the list to a start index.
 		 */
 		private final int[][] move=
 				new int[][] 
 				{
 					{533,230},{653,360},{433,63},{243,359},{569,365},{286,237},
 					{598,241},{283,360},{325,77},{428,381},{554,176},{225,330},
 					{309,98},{390,381},{517,180},{166,393},{664,294},{355,398},{337,104},
 					{391,106},{260,405},{164,129},{647,237},{317,389},{557,112},{253,237},
 					{291,320},{363,156},{323,416},{281,161},{232,389},{361,328},{232,389},{449,115}
 				};

 		/**
 		 * Off-zone point where each path loop starts and to which it returns over 1 s before
 		 * repeating.
 		 */
 		private final int[] fristXY={803,239};
 		
		/**
		 * The hint light's complete callback re-arms addTS; outside the tutorial it also hides the
		 * light, so the non-looping hint shows once per visit to the perfect zone.
		 */
		AnimationState.AnimationStateAdapter XHTipsAdapter=new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				isfinishTs=false;
				if(isTeach==false)
				{
					light.setVisible(false);
				}
			}
		};
		
		private SpineActor finger;
	
	public MyIndiana() {
		
		isIndiana=true;
		initTeach();
		
		// Health grows with the rank: rank 0 gives 100, rank 3 gives 160.
		parHpMAX=(MyGamePlayData.generalModeRankID*20)+100;
		parHp=parHpMAX;
		
		isGetIndianaBX=false;
		init();
		addListener(new MyInputListener());
	}

	
	private boolean isCanTouch;
	private boolean isTeach;
	private void initTeach(){
		// The tutorial runs until MyData records it as seen; while it runs the normal touch layer
		// is not added and taps are accepted only through the step overlays.
		isTeach=!MyData.gameData.isIndianaTeach();
		if(isTeach)
		{
			isCanTouch=false;
		}
		else
		{
			isCanTouch=true;
		}
	}
	
	private GGroupEx groupTouch;
	private MyImage wait;
	
	public void init()
	{
		
		MyData.achieventData.addTreasureStartTimes(1);
		
		MyImage shou=new MyImage(612, 220, 2, 0);
		
		MyImage base=new MyImage(614, 250, 20, 0);
		par=new MyImage(615, 250, 12, 0);
		
		MyImage bx=new MyImage(613, 573, 2, 0);

				timeGNumSprite=new GNumSprite(MyAssetsTools.getRegion(605),""+time,".",0,4);
				MyImage miaobase =new MyImage(604, 30, 85, 0);
				timeGNumSprite.setPosition(miaobase.getX()+50, miaobase.getY()+miaobase.getHeight()/2);
				
		MyImage shoubase=new MyImage(607, 424, 425, 4);
		
		zhuabx=new SpineActor("baoxiang");
		zhuabx.setPosition(424, 240);
		zhuabx.setAnimation(0, "move", true);
		zhuabx.addStateListener(zhuabxelAdapter);
		
		hand=new SpineActor("hand"){
			@Override
			public void act(float delta) {
				super.act(delta);
			}
		};
		
		// Starts the endless path before the hand is shown, so the hand is already moving on its
		// first frame.
		duobaoAction();
		
		hand.setAnimation(0, "normal", true);
		hand.addStateListener(handAdapter);
		
		
		GStage.addToLayer(GLayer.ui, this);
		
		addActor(zhuabx);
		
		addActor(base);
		addActor(par);
		addActor(bx);
		addActor(shou);
		addActor(miaobase);
		addActor(timeGNumSprite);
		addActor(shoubase);
		
		shouGroup=new GGroupEx();
		addActor(shouGroup);
		
		groupTouch=new GGroupEx();
		addActor(groupTouch);
		
		// The hand sits in groupTouch with the touch layers, the tutorial overlay and the hint
		// light, so addStepUI can slide its overlay in beneath them at index 0.
		groupTouch.addActor(hand);
		refershShouGroup();
		
		initTS();
		// In the tutorial a pulsing wait image stands where the normal touch layer would be;
		// addStep2 and addStep3 hide it.
		if(isCanTouch)
		{
			addTouch();
		}
		else
		{
			wait=new MyImage(619, 424, 85, 4);
			wait.setOrigin(wait.getWidth()/2, wait.getHeight()/2);
			wait.setColor(1, 1, 1, 0.8f);
			wait.addAction(getAction());
			groupTouch.addActor(wait);
		}
	}
	
	/**
	 * Endless pulse: grows to 1.2× and full alpha over 0.5 s, then back to 1× and 0.8 alpha.
	 */
	private Action getAction()
	{
		Action action1=Actions.parallel(Actions.scaleTo(1.2f, 1.2f,0.5f),Actions.alpha(1,0.5f) );
		Action action2=Actions.parallel(Actions.scaleTo(1f, 1f,0.5f),Actions.alpha(0.8f,0.5f) );
		Action act=Actions.repeat(-1, Actions.sequence(action1,action2));
		return act;
	}
	

	/**
	 * A full-screen 848×480 actor catches every tap; touchDown must return true or touchUp and
	 * touchDragged would not be delivered to it.
	 */
	private void addTouch()
	{
		MyImage zhua1=new MyImage(606, 0, 340, 0);
		MyImage zhua2=new MyImage(606, 710, 340, 0);
		Actor actor=new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.addListener( new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
					if(canGetBX==false)
					{
						if(isCatch==false)
						{
							// Stops the path before the grab so the hand stays where the tap
							// happened and check judges that spot.
							hand.clearActions();
						}
						addRightImg();
					}
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// After the bar is emptied the same layer turns a drag into taking the chest.
				if(canGetBX)
				{
					addgetBXAction();
				}
			}
			
		});
	

		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);
	}
	/**
	 * Rebuilds the grab icons from catchTimes; with 3 left they sit at x 317, 369 and 421.
	 */
	private void refershShouGroup()///刷新可抓次数组
	{
		if(shouGroup.getChildren()!=null)
		{
			shouGroup.clearChildren();
		}
		for (int i = 0; i < catchTimes; i++) 
		{
			MyImage shouImage=new MyImage(608, 317+(52*i), 425, 4);
			shouGroup.addActor(shouImage);
		}
	}
	
	private int giftID;
	/**
	 * Shows the free gift offer; whether bought or declined, ranks above 2 chain a second offer,
	 * and the end of either flow calls sendGiftOver, which acts on giftID.
	 */
	private void popGift()//弹出礼包
	{
		MyGift freelb=new MyGift(){
			@Override
			public void sendSuccess() {
				// Only ranks above 2 get the second offer, after GameSpecial flags that describe
				// it are set.
				if(MyGamePlayData.generalModeRankID>2)
				{
					GameSpecial.isCZorHH=1;
					GameSpecial.isShowNewLB=true;
					MyGift g=new MyGift(){
						@Override
						public void sendSuccess() {
							sendGiftOver();
						}
						@Override
						public void sendFail() {
							sendGiftOver();
						}	
					};
 					addActor(g.getGift(MyGift.gift.czlb));
				}
				else
				{
					sendGiftOver();
				}
		
			}
			@Override
			public void sendFail() {
				if(MyGamePlayData.generalModeRankID>2)
				{
					GameSpecial.isCZorHH=1;
					GameSpecial.isShowNewLB=true;
 
					MyGift g=new MyGift(){
						@Override
						public void sendSuccess() {
							sendGiftOver();
						}
						@Override
						public void sendFail() {
							sendGiftOver();
						}	
					};
					addActor(g.getGift(MyGift.gift.czlb));
 				}
				else
				{
					sendGiftOver();
				} 
			}	
		};
		addActor(freelb.getGift(MyGift.gift.fslb));
	}
	
	/**
	 * Grants the item picked by getReward, shows a hint, and flies its icon to the top-right
	 * corner, adding it to MyRank.rankUI so it isn't freed with this group.
	 */
	private void addRewardUI(MyLuck luck)
	{
		int itemID=luck.getId();
		MyImage image=null;

		switch (itemID) 
		{
		case 3://金币
			image=new MyImage(488, 424, 150, 4);
			MyData.gameData.addGold(1000);
			GSound.playSound(27);
			MyHit.hint("获得金币X1000",Color.WHITE,75);
			break;
		case 9://钻石
			image=new MyImage(491, 424, 150, 4);
			MyData.gameData.addDiamond(38);
			GSound.playSound(27);
			MyHit.hint("获得钻石X38",Color.WHITE,75);
			break;
		case 88://精魄
			image=new MyImage(494, 424, 150, 4);
			MyData.gameData.addRoleFrag(2);
			GSound.playSound(27);
			MyHit.hint("获得精魄X2",Color.WHITE,75);
			break;
		default:
			break;
		}
	image.setOrigin(image.getWidth()/2, image.getHeight()/2);
	// Scales the icon to fit a 55-pixel box keeping its aspect: a 110×80 image gives sx 0.5, sy
	// 0.6875, so s is 0.5.
	float sx=55/image.getWidth();
	float sy=55/image.getHeight();
	float s=Math.min(sx, sy);
	
	Action mtoAction=Actions.moveTo(730, 30,0.3f,Interpolation.pow3Out);
	Action ca=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
		@Override
		public boolean run(float delta, Actor t) {
			MyParticleTools.getGAp(59).create(730, 28, MyRankMap.group_particle1_stop);
			return true;
		}
	});
	Action scaleAction=Actions.scaleTo(s, s,0.3f,Interpolation.sine);
	// After 0.7 s the icon moves to (730, 30) while shrinking, and the particle effect fires once
	// the move ends.
	Action action=Actions.sequence(Actions.delay(0.7f),Actions.parallel(Actions.sequence(mtoAction,ca),scaleAction));
	image.addAction(action);
	MyRank.rankUI.addActor(image);
	}
	
	/**
	 * Starts a grab unless one is already running; its end is handled by handAdapter on track 1.
	 */
	private void addRightImg()
	{
		if(isCatch==false)
		{
			isCatch=true;
			hand.setAnimation(1, "catch", false);
		}
	}
	
	/**
	 * Applies a judged grab. A perfect removes the full snatch percent, great half and good a
	 * fifth; if it were 40 against 100 health, a perfect leaves 60, a ratio of 0.6 and so part2.
	 */
	private void catchFinish(int key)//抓取结束
	{
		MyImage s=null;
		switch (key) {
		case ST_PEFFECET:
			s=new MyImage(610, hand.getX()+150, hand.getY(), 4);
			parHp-=MyData.playerAbility.getSnatchPercent();
			GSound.playSound(15);
			break;
		case ST_GREAT:
			s=new MyImage(609, hand.getX()+150, hand.getY(), 4);
			parHp-=(MyData.playerAbility.getSnatchPercent()/2);
			GSound.playSound(29);
			break;
		case ST_GOOD:
			s=new MyImage(611, hand.getX()+150, hand.getY(), 4);
			parHp-=(MyData.playerAbility.getSnatchPercent()/5);
			GSound.playSound(45);
			break;
		case ST_FAIL:///失败
			// A miss changes no health; it plays "miss" on track 1, and zhuabxelAdapter restores
			// "move" when it ends.
			zhuabx.addAnimation(1,"miss",false,0);
			break;

		default:
			break;
		}
		Action delay=Actions.delay(1);
		if(s!=null)
		{
			s.setOrigin(s.getWidth()/2, s.getHeight()/2);
			// The score label waits 1 s, then swings off to (1148, −200) while fading over about
			// 0.6 s.
			Action action1=Actions.moveTo(1148, -200, 0.5f,Interpolation.swingIn);
			Action aphle=Actions.alpha(0,0.6f);
			s.addAction(Actions.sequence(delay,Actions.parallel(action1,aphle )));
			addActor(s);
		}
		// Runs before the grab count, so a grab that empties the bar sets canGetBX and is not
		// counted, even on the last grab.
		checkTYPE();
		if(canGetBX==false)
		{
			// With catchTimes starting at 5, the fifth non-winning grab reaches zero and ends the
			// game, or opens the gifts with giftID 2.
			catchTimes--;
			if(catchTimes <=0)///抓取次数完成
			{
				if(canGetBX==false)
				{
					if(GameSpecial.autoPop)
					{
						isPause=true;
						popGift();
						giftID=2;
					}
					else
					{
						duobaojieshu();
						GSound.playSound(24);
					}
				}
			}
			refershShouGroup();
			resetAction();
		}
	}
	
	/**
	 * Picks the chest's damage look from the health ratio: above 0.6 part1, up to 0.6 part2, up to
	 * 0.3 part3; at zero or below it switches to the take-the-chest state.
	 */
	private void checkTYPE()///差类型
	{
		if(parHp/parHpMAX>0.6f)///最佳
		{
			zhuabx.addAnimation(2,"part1",true,0);
		}else if(parHp/parHpMAX>0.3f&&parHp/parHpMAX<=0.6f)///普通
		{
			zhuabx.addAnimation(2,"part2",true,0);
		}else if(parHp/parHpMAX>0.0f&&parHp/parHpMAX<=0.3f)///最差
		{
			zhuabx.addAnimation(2,"part3",true,0);
		}
		else///抓取
		{
			// Parks the hand over the chest and swaps it for a finger prompt until the player
			// drags.
			zhuabx.addAnimation(2,"part4",true,0);
			hand.clearActions();
			hand.setPosition(422, 222);
			hand.setAnimation(2, "catch", true);
			hand.setVisible(false);
			finger=new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422, 222);
			addActor(finger);
			canGetBX=true;
		}
	}
	
	/**
	 * First drag after winning: removes the finger and plays the hand's "finish" on track 3 at
	 * half speed, whose end handAdapter turns into the reward or the gift flow.
	 */
	private void addgetBXAction()//获得宝箱
	{
		if(isGetIndianaBX==false)
		{
			finger.free();
			finger=null;
			hand.setVisible(true);
			isGetIndianaBX=true;
			hand.setPosition(420, 200);
			hand.setAnimation(3, "finish", false);
			hand.setTimeScale(0.5f);
		}
	}
	
	private Action handMoveAction;

	/**
	 * Endless path used at start; later grabs replace it through resetAction.
	 */
	private void duobaoAction()
	{
		
		handMoveAction=Actions.repeat(-1, getMoveAction());
		hand.addAction(handMoveAction);
	}
	
	/**
	 * Clears isCatch only after 0.4 s, so the next grab can't start the instant the path resumes,
	 * then restarts the endless path.
	 */
	private void resetAction()
	{
		hand.clearActions();
		Action delay=Actions.delay(0.4f);
		Action ca=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor t) {
				isCatch=false;
				return true;
			}
		});
		handMoveAction=Actions.sequence(delay, ca, Actions.repeat(-1, getMoveAction() ));
		hand.addAction(handMoveAction);
	}
	
	/**
	 * Rotates the path to start at a random index: with 34 points and index 5, the order is points
	 * 5–33 then 0–4. The tutorial always uses index 0, so the hand reaches the zones at the same
	 * times.
	 */
	private int[][] changeMoveArray()
	{
		int random=GTools.getRandom(0, move.length-1);
		if(isCanTouch==false)
		{
			random=0;
		}
		Array<int[]> array=new Array<int[]>();
		int i=0;
		for (i = random; i < move.length; i++) 
		{
			array.add(move[i]);
		}
		for (i = 0;i<random; i++) 
 		{
 			array.add(move[i]);
		}
 		int[][] mo=new int[array.size][2];
 		for (i = 0; i <mo.length; i++)
 		{
 			mo[i]=array.get(i);
		}
 		return mo;
	}
	/**
	 * One loop: jump to the start point, visit every rotated point for 0.5 s each, then return to
	 * the start over 1 s.
	 */
	private Action getMoveAction()
	{
			///移动
			int[][] mo=changeMoveArray();
			Array<Action> list=new Array<Action>();
			Action action1=Actions.moveTo(fristXY[0],fristXY[1]);
			list.add(action1);
		 	for (int i = 0; i<mo.length; i++)
			{
		 		list.add(getMoveStep(mo[i]));
			}
		 	list.add(Actions.moveTo(fristXY[0], fristXY[1], 1));
		 	Action[] tempActions=list.toArray(Action.class);
		 	Action temp=Actions.sequence(tempActions);
		return temp;
	}
	private Action getMoveStep(int[] last)
	{

		Action move=Actions.moveTo(last[0], last[1], 0.5f);
		
	return move;
	}

	/**
	 * Tests the inner zone first, because a hand in the perfect zone is also inside the great and
	 * good zones.
	 */
	private int check()//检测判定
	{
		if(isHit(peffcetXY[0],peffcetXY[1],peffcetXY[2],peffcetXY[3]))
		{
 			return ST_PEFFECET;
		}
		else
		{
			if(isHit(greatXY[0],greatXY[1],greatXY[2],greatXY[3]))
			{
 				return ST_GREAT;
			}
			else if(isHit(goodXY[0],goodXY[1],goodXY[2],goodXY[3]))
			{
 				return ST_GOOD;
			}
			else
			{
 			return ST_FAIL;
			}
		}
	}

	/**
	 * Treats the hand's position as a 1×1 box for the overlap test, so only its origin point
	 * counts.
	 */
	private boolean isHit(float x,float y,float w,float h)
	{
			return GTools.hit(hand.getX(),hand.getY(),1,1,x,y,w,h);
	}
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(par!=null)
		{
			// Clips the bar to the health share of its width; negative health is clamped so the
			// bar never gets a negative width.
			par.setClipArea(MyAssetsTools.getRegion(615).getRegionX(),MyAssetsTools.getRegion(615).getRegionY()-par.getHeight(), Math.max(0, parHp)/parHpMAX*par.getWidth(), par.getHeight());
		}
		
		// Runs the countdown only while the game isn't paused and the bar isn't empty, showing two
		// decimals, such as 19.98.
		if(timeGNumSprite!=null&&canGetBX==false&&isPause==false)
 		{
			time-=delta;
			DecimalFormat decimalFormat=new DecimalFormat("0.00");
			String p=decimalFormat.format(time);
			timeGNumSprite.setNum(""+p);
			if(time<=0)
			{
				// Setting isPause stops this block, so the gift popup opens only once when time
				// runs out.
				if(GameSpecial.autoPop)
				{
					isPause=true;
					popGift();
					giftID=1;
				}
				else
				{
					duobaojieshu();
					GSound.playSound(24);
				}
				
				
			}
		}
		
		if(hand!=null)
		{
 			addTS();
		}
	}
	
	private boolean isfinishTs;
	
 	/**
 	 * Called every frame. Outside the tutorial it plays the hint light once when the hand enters
 	 * the perfect zone; isfinishTs blocks retriggering until XHTipsAdapter's complete clears it.
 	 */
 	private void addTS()
 	{
 		if(isfinishTs==false)
 		{
 			if(isTeach)
 			{
 	 			addStep2();
 	 			addStep3();
 			}
 			else
 			{
 				if(check()==0&&canGetBX==false)
 				{
 	 				isfinishTs=true;
 	 				light.setVisible(true);
 	 				light.setAnimation(0, "animation", false);
 				}
 			}
 		}
 	}
 	
 	/**
 	 * Builds a half-black full-screen overlay with a pulsing instruction image and two bobbing
 	 * hand icons, inserted at index 0 of groupTouch so the hand, light and touch actors draw above
 	 * it.
 	 */
 	private void addStepUI(int img)
 		{
 			groupExStepUI=new GGroupEx();
 			GShapeSprite mengban=new GShapeSprite();
 			mengban.createRectangle(true, 0, 0, 848, 480);
 			mengban.setColor(0, 0, 0,0.5f);
 			
 			MyImage dianjiduobao=new MyImage(img, 330, 90, 4);
 			dianjiduobao.setOrigin(dianjiduobao.getWidth()/2, dianjiduobao.getHeight()/2);
 			dianjiduobao.addAction(getAction());
 
 			MyImage hand1=new MyImage(617, 125, 280, 4);
 			hand1.setOrigin(hand1.getWidth()/2, hand1.getHeight()/2);
 			hand1.setRotation(30);
 			hand1.addAction(gethand1Actio());
 			
 			MyImage hand2=new MyImage(617, 695, 280, 4);
 			hand2.setOrigin(hand2.getWidth()/2, hand2.getHeight()/2);
 			hand2.setRotation(-30);
 			hand2.addAction(gethand2Actio());
 			
 
 			groupExStepUI.addActor(mengban);
 			groupExStepUI.addActor(dianjiduobao);
 			groupExStepUI.addActor(hand1);
 			groupExStepUI.addActor(hand2);
 		

 			groupTouch.addActorAt(0, groupExStepUI);
 		
 		}
 		
 	private Action gethand1Actio()
 	{
 		Action move1=Actions.moveBy(-15,20,0.4f,Interpolation.sineOut);
 		Action move2=Actions.moveBy(15,-20,0.4f,Interpolation.sineIn);
 		Action action=Actions.repeat(-1 ,Actions.sequence(move1,move2));
 		return action;
 	}
 	private Action gethand2Actio()
 	{
 		Action move1=Actions.moveBy(15,20,0.4f,Interpolation.sineOut);
 		Action move2=Actions.moveBy(-15,-20,0.4f,Interpolation.sineIn);
 		Action action=Actions.repeat(-1 ,Actions.sequence(move1,move2));
 		return action;
 	}

	private boolean isMoveToGreatPlace;
	private boolean isPause;
	/**
	 * First tutorial stop: when the hand first reaches the great zone, the path and timer stop,
	 * the looping light marks the hand, and a tap layer waits for the grab; handAdapter lifts the
	 * overlay and unpauses after the grab ends.
	 */
	private void addStep2()
	{
		if(check()==1)
		{
			if(isMoveToGreatPlace==false)
			{
				isMoveToGreatPlace=true;
				isPause=true;
				hand.clearActions();
				isfinishTs=true;
				light.setVisible(true);
				light.setAnimation(0, "animation", true);
				light.setPosition(hand.getX(), hand.getY());
				wait.setVisible(false);
				addStepUI(618);
				addTouchStep2();
			}
			
		}
	}
	private boolean isMoveToPerfectPlace;
	/**
	 * Second tutorial stop, at the perfect zone, with a tap layer that also takes the drag after
	 * the chest is won.
	 */
	private void addStep3()
	{
		if(check()==0)
		{
			if(isMoveToPerfectPlace==false)
			{
				isMoveToPerfectPlace=true;
				isPause=true;
				hand.clearActions();
				isfinishTs=true;
				light.setVisible(true);
				light.setAnimation(0, "animation", true);
				light.setPosition(hand.getX(), hand.getY());
				wait.setVisible(false);
				addStepUI(616);
				addTouchStep3();
			}
		}
	}
	
	/**
	 * The claw images pop in from 0.1× and then pulse; this tap layer removes itself after one tap
	 * so it handles only the first grab.
	 */
	private void addTouchStep2()
	{
		MyImage zhua1=new MyImage(606, 0, 340, 0);
		MyImage zhua2=new MyImage(606, 710, 340, 0);
		Actor actor=new Actor();
		actor.setBounds(0, 0, 848,480);
		actor.addListener( new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(canGetBX==false)
				{
					addRightImg();
				}
				wait.setVisible(true);
				// Removing the layer leaves no touch input until addStep3 adds its own.
				actor.remove();
				
			}
		});

		zhua1.setOrigin(zhua1.getWidth()/2, zhua1.getHeight()/2);
		zhua2.setOrigin(zhua2.getWidth()/2, zhua2.getHeight()/2);
		zhua1.setScale(0.1f);
		zhua2.setScale(0.1f);
		
		Action action1=Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.4f,Interpolation.sineOut),Actions.scaleTo(1,1,0.4f,Interpolation.sineIn) ) );
		Action action2=Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.4f,Interpolation.sineOut),Actions.scaleTo(1,1,0.4f,Interpolation.sineIn) ) );
		
		zhua1.addAction( Actions.sequence(Actions.scaleTo(1,1,0.2f,Interpolation.swingOut),action1 ) );
		zhua2.addAction(Actions.sequence(Actions.scaleTo(1,1,0.2f,Interpolation.swingOut),action2 ) );
		
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);
	
	}

	/**
	 * Unlike step 2, this layer stays and handles every later tap and the final drag, since the
	 * tutorial never adds the normal touch layer.
	 */
	private void addTouchStep3()
	{
		Actor actor=new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(canGetBX==false)
				{
					addRightImg();
				}

				// Each tap adds a pulsing prompt image.
				MyImage huadong=new MyImage(620, 424, 100, 4);
				huadong.setOrigin(huadong.getWidth()/2, huadong.getHeight()/2);
	
				huadong.addAction(getAction());
				addActor(huadong);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,int pointer) {
				if(canGetBX)
				{
					addgetBXAction();
				}
			}	
		});

		groupTouch.addActor(actor);
	}
 	/**
 	 * Called when the gift flow ends: giftID 0 (chest won) ends and grants the reward, giftID 1
 	 * (time out) and 2 (grabs used up) just end.
 	 */
 	private void sendGiftOver()///礼包结束
 	{
 		switch (giftID) 
 		{
		case 0:///夺得宝箱
 			duobaojieshuBuyLibaoFail();
 			
 			addRewardUI(getReward());
			break;
			
		case 1:///失败///
 			duobaojieshuBuyLibaoFail();
			break;
		case 2:///最后一下没打中
 			duobaojieshuBuyLibaoFail();
			break;

		default:
			break;
		}
 	}

	/**
	 * Listens on the whole group for taps on the popups' cancel or close buttons, found by actor
	 * name; it ends the game with the sound and reward that giftID calls for.
	 */
	class MyInputListener extends InputListener ///跳过流程///买礼包
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return true;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor=event.getTarget();
			String index=tempActor.getName();
			if(index!=null)
			{
				if(pointer<=1)
				{
					// getName is already known to be non-null here, so equals can't throw.
					if(tempActor.getName().equals("giftCancel")||tempActor.getName().equals("giftX"))
					{
						switch (giftID) 
						{
						case 0:///是则获取奖励///结束(金币,钻石,精魄)
							GSound.playSound(23);
							duobaojieshu();
 							addRewardUI(getReward());
							break;
						case 1:///游戏结束
							GSound.playSound(24);
							duobaojieshu();
							break;
						case 2:
							GSound.playSound(24);
							duobaojieshu();
							break;
 						default:
							break;
						}
					}
				}
			}
		}
	}
	
	private void initTS()
	{
		light =new SpineActor("XHTips");
 		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, "animation", false);
		// Centres the light on the perfect zone: (360 + 110/2, 170 + 100/2) = (415, 220).
		light.setPosition(peffcetXY[0]+peffcetXY[2]/2, peffcetXY[1]+peffcetXY[3]/2);
		light.setVisible(false);
		groupTouch.addActor(light);
	}
	
	/**
	 * Shared ending: clears the running flags, calls MyUItools.setALLRun, frees this group and
	 * marks the tutorial as seen so the next play skips it.
	 */
	private void duobaojieshu()///结束
	{
		isIndiana=false;
		MyGamePlayData.isIndianaOver=true;
 		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
		
	}
	
	private void duobaojieshuBuyLibaoSuccess()
	{
		isIndiana=false;
		MyGamePlayData.isIndianaOver=true;
 		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
		
	}
	
	private void duobaojieshuBuyLibaoFail()
	{
		isIndiana=false;
		MyGamePlayData.isIndianaOver=true;
 		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}
	
	private MyLuck getReward()
	{
		// Picks one of the three reward ids that addRewardUI handles: 3 gold, 9 diamonds, 88
		// fragments.
		MyLuck luck=MyLuck.getLuck(new int[]{3, 9, 88});
		return luck;
	}
}
