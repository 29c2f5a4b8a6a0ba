/*
 * Shows a lottery wheel panel whose pointer spins and stops on a chosen sector. The constructor
 * reads the ball count and builds the panel, which scales in from zero. A tap on the spin area
 * calls start when the free spin is unused or paid spins remain; start picks the target sector,
 * and act drives runCicle, which speeds up the pointer until its speed passes 1200. Then
 * showResult, or showResultOfF in the special mode, queues an eased rotation onto the target
 * followed by an action that updates the spin counters, applies the prize and sets canRestart
 * again. canRestart keeps a second spin from starting and keeps exitGroup from closing the panel
 * mid-spin, and act also shows a fading winner message about every ten seconds.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;

public class Turntable extends Group{
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	private Label infoLabel;
	MyImgButton button_gold;
	MyImgButton button_gold_free;
	GNumSprite lotteryTime;
	private Group LotteryGroup;
	GShapeSprite mengban;

	/**
	 * Target angle, set by start as a multiple of 45, so degree / 45 gives the sector used to
	 * index ballNums.
	 */
	private float degree;// 停留的角度
	private boolean isStart;// 是否开始转动
	private int ball_nums = 0;// 球的数量
	/**
	 * Pointer speed in degrees per second; start resets it to 30 and runCicle raises it by acc
	 * each second.
	 */
	private float speed = 40.0f;
	/**
	 * False from start until the end-of-spin action runs; while it is false, no new spin starts
	 * and exitGroup does nothing.
	 */
	private boolean canRestart = true;
	String showInfo;
	int getAwardID;
	/**
	 * Indexed by sector (degree / 45): the change applied to ball_nums at the end of a spin, which
	 * is then floored at 0; sector 2, for example, subtracts 3.
	 */
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps the value drawn by getRandom to a sector: draws 0–3 give sectors 2, 3, 4 and 6, and the
	 * special mode's draw 7 gives sector 7.
	 */
	private int[] index = { 2, 3, 4, 6, 5, 1, 0, 7 };
	private float acc = 300.0f;
	Array<MyImage> ball_arr = new Array<MyImage>();
	public Turntable() {
		init();
	}

	public void init() {
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}
	/**
	 * Starting at 9 means the first winner message appears about one second after the panel opens
	 * instead of after ten.
	 */
	private float time = 9;
	@Override
	public void act(float delta) {
		super.act(delta);

		runCicle(delta);
		//信息提示
		if (time > 10) {
			showUserLuck();
			time = 0;
		}else{
			time += delta;
		}
	}
	private void showUserLuck(){
		if (infoLabel != null) {
			infoLabel.remove();
		}
		// Only the random four-digit number changes between messages; the previous label is
		// removed first so just one is shown.
		infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		infoLabel.setPosition(424-infoLabel.getWidth()/2.0f + 15, 80);
		infoLabel.setOrigin(infoLabel.getWidth()/2.0f, infoLabel.getHeight()/2.0f);
		infoLabel.setFontScaleY(0.1f);
		// Font y-scale grows from 0.1 by delta each frame, reaching 1 after about 0.9 s; the label
		// then holds for 1 s and fades out over 1 s.
		infoLabel.addAction(Actions.sequence(
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					float yy = 0.1f;
					@Override
					public boolean run(float delta, Actor actor) {
						yy = yy + delta;
						infoLabel.setFontScaleY(yy);
						if(yy >= 1)return true;
						return false;
					}
				}), 
				Actions.delay(1),
				Actions.alpha(0, 1)
				));
		LotteryGroup.addActor(infoLabel);
	}

	private void initLottery() {
		MyData.gameData.setDailyShowTurntable(1);
		// In the special mode the free-spin counter is reset to 0, so the free spin is available
		// and the free button stays visible.
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);
		}
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);
		
		//文字提示
		MyImgButton message = new MyImgButton(364, 140, 90, "", 4);
		message.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyData.gameData.isUpdataJCHD()){
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				}else if (MyData.gameData.getSpendRMB()>0) {
					GMain.payInter.updataPlayer();
				}else{
					MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);;
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {return true;}
		});
		LotteryGroup.addActor(message);
		
		MyImage title = new MyImage(366, 206, 18, 0);
		LotteryGroup.addActor(title);
		
		MyImage pointerBG= new MyImage(359, 236, 88, 0);
		LotteryGroup.addActor(pointerBG);
		if (GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(357, 265, 117, 0);
		}else{
			image_pointer_black = new MyImage(356, 265, 117, 0);
		}
		LotteryGroup.addActor(image_pointer_black);
		//使用底部的旋转
		image_pointer = new MyImage(362, 424, 262, 4);
		// The pivot is the image's horizontal centre at height 105, the point the pointer turns
		// around.
		image_pointer.setOrigin(image_pointer.getWidth()/2.0f, 105);
		LotteryGroup.addActor(image_pointer);
    	//gold
		button_gold = new MyImgButton(361, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(360, 336, 182, "redPacket", 0);
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		if (MyData.gameData.getMoonFreeTurntable() != 0) {button_gold_free.setVisible(false);}
		// This invisible actor, added after both buttons, lies on top of them and takes the
		// touches; the two buttons only change what is drawn.
		Actor actor = new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		
		actor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (canRestart) {
					// moonFreeTurntable is incremented at the end of every spin, so only the first
					// spin is free; after that a spin needs moonTurntable of at least 1, which is
					// reduced when that spin ends, not here.
					if (MyData.gameData.getMoonFreeTurntable() == 0) {//免费
						start();
						GRecord.writeRecord(0, MyData.gameData);
					}else{
						if (MyData.gameData.getMoonTurntable() >= 1) {//剩余抽奖次数
							start();
							GRecord.writeRecord(0, MyData.gameData);
						}else{
							GSound.playSound(84);
							MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1, 1, 1, 1), 25);;
						}
					}
				}
			}
		});

		// The remaining-spins count stays hidden while the free spin is still unused.
		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(363), MyData.gameData.getMoonTurntable(), "", 0, 4);
		lotteryTime.setPosition(410, 293);
		if (MyData.gameData.getMoonFreeTurntable() == 0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);

		MyImgButton button_cancle = new MyImgButton(370, 779, 29, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				exitGroup();
			}
		});
		// Without a cancel button in the special mode, the panel closes itself through exitGroup
		// once the spin ends.
		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(button_cancle);
		}
		
		addActor(LotteryGroup);
		// Scales from 0 to 1 over 0.3 s around the screen centre (424, 240).
		LotteryGroup.setScale(0);
		LotteryGroup.setOrigin(424, 240);
		LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
	}

	/**
	 * Example: a draw of 1 gives index[1] = 3, so degree is 135 and getAwardID is 3.
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		int id1 = getRandom();
		int id = index[id1];
		degree = id * 45;
		getAwardID = id;
	}
	/**
	 * Starting from 30 and gaining 300 per second, speed passes 1200 after about (1200 − 30) / 300
	 * = 3.9 s. The result methods clear isStart, so each spin calls them only once.
	 */
	private void runCicle(float delta) {// 控制循环
		if (isStart) {
			if (speed > 1200) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				}else{
					showResult(delta);
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}
	private void showResultOfF(float delta) {
		// Taking the rotation modulo 360 keeps rotateTo from unwinding all the turns made while
		// accelerating; it starts from within one turn instead.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		// Three extra turns over 15 s, then 23 degrees past the sector angle; for sector 7 the
		// target is 315 + 1080 + 23 = 1418.
		action.addAction(Actions.rotateTo(degree + 1080 + 23, 15, Interpolation.exp5Out));

		// Cleared at once so that runCicle neither queues this action again nor keeps rotating the
		// pointer by hand.
		isStart = false;
		//结束以后
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				//记录剩余免费次数
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// exitGroup acts here only because canRestart was set to true at the start of this
				// action.
				exitGroup();
				GameSpecial.isCZorHH = 1;
				GameSpecial.isShowNewLB = true;
				Group chaozhi = MyGift.getInstance().getGift(MyGift.gift.czlb);
				GStage.addToLayer(GLayer.sprite,chaozhi);
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	private void showResult(float delta) {
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();
		// Two extra turns over 3 s; for sector 3 the target is 135 + 720 + 23 = 878.
		action.addAction(Actions.rotateTo(degree + 720 + 23, 3, Interpolation.exp5Out));
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// Sector 3, for example, adds ballNums[3] = 2 to ball_nums.
				ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree / 45)]);
				// 记录剩余免费次数
				if (MyData.gameData.getMoonFreeTurntable() != 0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable() - 1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable() + 1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				//获得礼品
				switch (getAwardID) {
				case 2: showInfo = "恭喜获得1000金币~";MyData.gameData.addGolds(1000); break;
				case 3: showInfo = "恭喜获得20钻石~";MyData.gameData.addDiamonds(20);  break;
				case 4: showInfo = "恭喜获得10生命接力~";MyData.gameData.addItemRelays(10);break;
				case 6: showInfo = "恭喜获得1000金币~";MyData.gameData.addGolds(1000);break;
				}
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
				if (ballNums[(int) (degree / 45)] < 0 && ball_nums == 4) {}
				return true;
			};
		}));
		image_pointer.addAction(action);
	}

	/**
	 * The special mode always returns 7 (sector 7); otherwise the result is one of 0–3 with equal
	 * chance.
	 */
	private int getRandom() {
		int randomNum = 0;
		if (GameSpecial.isFShowTurntable) {
			randomNum = 7;
		}else{
			switch (MathUtils.random(1, 4)) {
			case 1:
				randomNum = 0;
				break;
			case 2:
				randomNum = 1;
				break;
			case 3:
				randomNum = 2;
				break;
			case 4:
				randomNum = 3;
				break;
			}
		}
		return randomNum;
	}

	/**
	 * Does nothing while a spin is running. Otherwise it fades the panel to alpha 0.1 over 0.3 s,
	 * then after a 0.3 s delay removes the panel, the dimming rectangle and this group.
	 */
	private void exitGroup() {
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					Turntable.this.remove();
					Turntable.this.clear();
					return true;
				};
			});
			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}
}
