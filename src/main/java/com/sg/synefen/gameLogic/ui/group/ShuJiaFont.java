/*
 * Shows a modal reward list in which collected items can be exchanged for diamonds. init stacks a
 * touch-catching dimming rectangle, a close button and a clipped, draggable list of seven rows.
 * Each row is built by addbar, which uses judgeCanGet to pick its button image and decide what a
 * press does. A successful claim calls removeFont to consume the items, then stores the list's
 * drag offset in the static shujiafontY, removes this panel and adds a new ShuJiaFont so every row
 * is rebuilt from the updated counts. exit sets the stored offset back to 0.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class ShuJiaFont extends MyGroup{
	
	/**
	 * Covers the whole 848x480 area and is touchable, so touches land on it instead of on the
	 * actors beneath the panel.
	 */
	GShapeSprite mengban;//半透明背景遮罩
	/**
	 * Static so that the offset outlives the panel instance that is discarded after a claim; init
	 * of the replacement instance reads it back into group2.
	 */
	public static float shujiafontY = 0;//列表拖动的高度
	/**
	 * Scrolling content of the clipped list, kept as a field so that a claim can read its current
	 * y before rebuilding.
	 */
	Group group2;
	
	@Override
	public void init() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		
			
		//关闭按钮
		MyImgButton close = new MyImgButton(33, 645, 100, "close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(85);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.remove();
				mengban.clear();
				ShuJiaFont.this.remove();
				ShuJiaFont.this.clear();
			}
		});
		
		//分组
		MyImage black = new MyImage(472, 424, 210, 4);
		MyImage top = new MyImage(378, 424, 95, 4);
		MyImage cracker = new MyImage(373, 424, 140, 4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		//可拖动的裁剪列表
		GClipGroup group = new GClipGroup();
		group.setClip(134, 118, 560, 267);
		group2 = new Group();
		group.addActor(group2);
		// A transparent 848x848 touchable actor gives group2 a hit area over its full height, so a
		// drag between or beside rows still reaches the move listener.
		Actor actor = new Actor();
		actor.setTouchable(Touchable.enabled);
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);
		group2.setPosition(0, shujiafontY);
		
		//添加条目
		addbar(30, new int[]{381}, 0, group2);
		addbar(30, new int[]{382}, 1, group2);
		addbar(50, new int[]{383}, 2, group2);
		addbar(50, new int[]{384}, 3, group2);
		addbar(80, new int[]{381, 382}, 4, group2);
		addbar(120, new int[]{383, 384}, 5, group2);
		addbar(300, new int[]{381, 382, 383, 384}, 6, group2);
		
		group2.addListener(MyUItools.getMoveListener(group2, 654, 435, 5, false));
		
		//添加界面
		addActor(groupEx);
		addActor(group);
		addActor(cracker);
		addActor(close);
	}
	
	/**
	 * Rows are spaced 70 apart by step; for step 2 the background is at y 256, item images at y
	 * 267, the count at y 290 and the button at y 290, and up to four item images sit at x 202,
	 * 247, 292 and 337.
	 */
	private void addbar(int rewardNum,int[] font,final int step,Group group){
		MyImage jiangli = new MyImage(380, 193, step*70+116, 0);
		jiangli.setTouchable(Touchable.enabled);
		group.addActor(jiangli);
		for (int i = 0; i < font.length; i++) {
			MyImage shu = new MyImage(font[i], i*45+202, step*70+127, 0);
			group.addActor(shu);
		}
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(377), "X"+rewardNum, "X", 0, 4);
		num.setPosition(514-2, step*70+121+29);
		
		// Evaluated once when the row is built and captured by the listener, so the row only
		// changes after the panel is rebuilt, which the listener below does after every press.
		final boolean canGet = judgeCanGet(step);
		MyImgButton get;
		if (canGet) {
			get = new MyImgButton(374, 585, step*70+150, "", 4);
		}else{
			get = new MyImgButton(375, 585, step*70+150, "", 4);
		}
		get.setOrigin(get.getWidth()/2.0f, get.getHeight()/2.0f);
		get.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canGet) {
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					MyHit.hint("恭喜：获得"+rewardNum+"钻石!", new Color(Color.WHITE), 25);
				}else{
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				// Saving the offset before removing this panel lets the new instance reopen the
				// list at the same scroll position.
				shujiafontY = ShuJiaFont.this.group2.getY();
				mengban.remove();
				ShuJiaFont.this.remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
		});
		group.addActor(num);
		group.addActor(get);
	}
	//判断是否可领取奖励
	private boolean judgeCanGet(int id){
		int[] fontNum = MyData.gameData.getFontShujia();
		switch (id) {
		case 0: if (fontNum[0] > 0) {return true;} break;
		case 1: if (fontNum[1] > 0) {return true;} break;
		case 2: if (fontNum[2] > 0) {return true;} break;
		case 3: if (fontNum[3] > 0) {return true;} break;
		case 4: if (fontNum[0] > 0 && fontNum[1] > 0) {return true;} break;
		case 5: if (fontNum[2] > 0 && fontNum[3] > 0) {return true;} break;
		case 6: if (fontNum[0] > 0 && fontNum[1] > 0 && fontNum[2] > 0 && fontNum[3] > 0) {return true;} break;
		}
		return false;
	}
	//移除字
	private void removeFont(int id){
		switch (id) {
		case 0: MyData.gameData.getFontShujia()[0]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);break;
		case 1: MyData.gameData.getFontShujia()[1]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);break;
		case 2: MyData.gameData.getFontShujia()[2]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);break;
		case 3: MyData.gameData.getFontShujia()[3]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);break;
		case 4: MyData.gameData.getFontShujia()[0]--;  MyData.gameData.getFontShujia()[1]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+80);break;
		case 5: MyData.gameData.getFontShujia()[2]--;  MyData.gameData.getFontShujia()[3]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+120);break;
		case 6: MyData.gameData.getFontShujia()[0]--;  MyData.gameData.getFontShujia()[1]--;  MyData.gameData.getFontShujia()[2]--;  MyData.gameData.getFontShujia()[3]--;  MyData.gameData.setFontReward(MyData.gameData.getFontReward()+300);break;
		}
	}

	@Override
	public void exit() {
		shujiafontY = 0;
	}


}
