/*
 * Shows the death screen and drives revival from it. init builds a dimmed panel with a countdown
 * bar, then either offers the one-time free revive or opens a revive gift popup at once. act
 * shrinks the bar over five seconds while the static isStop flag is true. Afterwards it either
 * opens the gift popup one last time or ends the run through toSettlement and free. Touches on any
 * child bubble to MyInputListener, which acts on the touched actor's name. The static revive()
 * resumes play and can be called from outside the panel.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * MyRevive.java<br/>
 * 死亡后,复活界面
 */
public abstract class MyRevive extends MyGroup
{
	/**停止更新*/
	public static boolean isStop;
	/**运行时间*/
	private float time = 0.0f;
	/**进度条*/
	private GClipGroup clip_progress;
	/**组*/
	private Group group;
	/**是否已自动弹出最后一次复活礼包*/
	private boolean isLastRevive;
	/**
	 * When true, act skips the countdown entirely, so the panel waits only for touches.
	 */
	boolean test = false;
	@Override
	public void init()
	{
		GSound.playSound(13);
		// isStop true means the countdown in act is running; every path that shows an offer or a
		// gift sets it back to false.
		isStop = true;
		group = new Group();
		//背景
		this.addActor(getGroup());
		// Listeners on this panel also receive touches on its child actors, which is how the named
		// buttons are handled here.
		this.addListener(new MyInputListener());
		// Unclaimed free revive: stop the countdown and show the free offer. Otherwise, with
		// autoPop the gift opens at once; without it the five-second countdown runs.
		if (!MyData.gameData.isGetFreebirth())
		{
			isStop = false;
			addFreeBirth();
		} else
		{
			if (GameSpecial.autoPop)
			{
				addRevive();
			}
		}
	}
	
	/**添加领取免费复活*/
	private void addFreeBirth()
	{
		Group freeBirth = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// Covers the whole 848x480 screen to dim the play scene behind the offer.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_panel = new MyImage(MyAssetsTools.getRegion(304), 424, 210, 4);
		MyImage image_labelPrice = new MyImage(MyAssetsTools.getRegion(294), 545, 325, 4);
		// The name "giftBuy" is also matched by MyInputListener, which clears isStop.
		MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(78), 555, 420, "giftBuy", 4);
		SpineActor spine_role = new SpineActor(MyUITools.roleInset[9]);
		spine_role.setPosition(630, 220);
		spine_role.setAnimation(0, "animation", true);
		freeBirth.addActor(image_panel);
		freeBirth.addActor(button_buy);
		freeBirth.addActor(spine_role);
		freeBirth.addActor(image_labelPrice);
		MyParticleTools.getUIp(55).create(button_buy.getX(),button_buy.getY(),freeBirth).setRotation(-80);
		button_buy.addListener(new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Grants the reward, frees MyRank.revive, adds the gift and records the free
				// revive as claimed so later deaths skip this offer, then restarts play through
				// revive().
				MyHit.hint("获得终极冲刺X1,生命接力X1,钻石X10",new Color(1, 1, 1, 1),25);
				MyRank.revive.free();
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				MyRevive.revive();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
		});
		group.addActor(freeBirth);
	}
	
	@Override
	public void exit()
	{

	}
	
	/**获得复活界面ui*/
	private Group getGroup()
	{
		GEffectGroup effect = new GEffectGroup();
		//背景
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		MyImage image_role = new MyImage(MyAssetsTools
				.getRegion(506), 441, 202,4);
		group.addActor(image_role);
		MyImage image_describle = new MyImage(MyAssetsTools
				.getRegion(MyGamePlayData.modeType == MyConstant.ModeType.endLess ? 507 : 505), 545, 72,4);
		group.addActor(image_describle);
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess)
		{
			GNumSprite num_length = new GNumSprite(MyAssetsTools.getRegion(427),
					MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance, "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(522, 55);
			group.addActor(num_length);
		}
		MyImgButton button_revive = new MyImgButton(MyAssetsTools
				.getRegion(503), 413, 305,"revive",4);
		button_revive.setScale(0.99f);
		group.addActor(button_revive);
		MyImage image_progress = new MyImage(MyAssetsTools
				.getRegion(504), button_revive.getX()+5, button_revive.getY() + 7,4);
		clip_progress = new GClipGroup();
		// The clip starts at its full width of 145.
		clip_progress.setClip(345, 305, 145, 15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);
		MyParticleTools.getUIp(27).create(button_revive.getX(),button_revive.getY(),effect);
		group.addActor(effect);
		return group;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		//更新进度
		if (test) return;
		if(isStop)
		{
			time += delta;
			if(time <= 5)
			{
				// The visible width falls linearly from 146 to 1 over five seconds; at time 2 it
				// is 145 * 0.6 + 1 = 88.
				clip_progress.setClip(345, 305, 145 * ((5 - time) / 5) + 1, 15);
			} else if ( GameSpecial.autoPop && !isLastRevive)
			{
				addRevive();
				isLastRevive = true;
			} else
			{
				// Without another popup to show, the countdown's end finishes the run.
				toSettlement();
				free();
			}
		}
	}
	
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first finger is accepted, so touchUp is reached only for pointer 0.
			return pointer == 0 ;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Touches on unnamed actors, such as the dimming rectangle, are ignored.
			if(null == index || pointer > 1) return;
			if (index.contains("giftBuy"))
			{
				isStop = false;
			}
			if(index.equals("revive")) //复活
			{
				addRevive();
			}else if(index.equals("giftCancel") || index.equals("giftX")) //取消礼包
			{
				// A cancel ends the run only after the final popup; before that, the panel stays
				// open for the revive button.
				if (isLastRevive)
				{
					toSettlement();
					free();
				}
			}
		}
	}
	
	/**弹出复活礼包*/
	private void addRevive()
	{
		isStop = false;
		// The gift depends on the revive count: 0 gives scfhlb, 1 gives ydfhlb or jglb depending
		// on MySwitch.isCaseA, and 2 or more gives jglb.
		if(MyData.gameData.getReviveNum() == 0)
		{
			if(MySwitch.isCaseA == 0)
			{
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfhlb));
			}else{
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfhlb));
			}
		}else if(MyData.gameData.getReviveNum() == 1)
		{
			if(MySwitch.isCaseA == 0)
			{
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.ydfhlb));
			}else{
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
			}
		}else
		{
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.jglb));
		}
	}
	
	/**结束*/
	public abstract void toSettlement();
	
	/**复活*/
	public static void revive()
	{
		// Resumes all actors, brings the current role back, grants rush item 4 and resets
		// indexRankRun.
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4);
		MyGamePlayData.indexRankRun = 0;
	}
	
}
