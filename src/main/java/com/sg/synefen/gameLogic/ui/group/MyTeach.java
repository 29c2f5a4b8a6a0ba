/*
 * Runs a one-time tutorial keyed to distance on the first run. On every frame, teach compares
 * MyRank.playMap.getRunOverX() with fixed marks (0, 1110, 1808, 2692, 2850), and each step fires
 * once, guarded by its own flag. Each later step pauses the game and shows a dimmed overlay, a
 * hint, an obstacle image, a bobbing hand and a 110x110 touch zone. Pressing the zone removes the
 * overlay, resumes the game and performs the taught move (squat or jump). A full-screen blocking
 * actor, added at the start and removed only when the last step is released, keeps a held touch
 * from reaching the game; MyUITools.isTeachFinished then becomes true.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankUI;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/***<br/>
 * MyTeach.java<br/>
 * 指导界面
 */
public class MyTeach extends GGroupEx
{
	/** 是否添加教学 */
	private boolean isAddTeach1,isAddTeach2,isAddTeach3,isAddTeach4,isAddTeach5;
	/**
	 * Full-screen actor on rankUI that absorbs touches between steps; it is removed in the final
	 * step's touchUp.
	 */
	private Actor actorBg;
	/**
	 * Set true once the jump or squat step has been shown and reset to false when the tutorial
	 * starts, so other code can tell which prompts have appeared.
	 */
	public static boolean isShowJump;
	public static boolean isShowSquat;

	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Called after the children act, so the steps are checked once per frame.
		teach();
	}

	/**教学引导*/
	private void teach()
	{
		// Fires only when the run-over distance is exactly 0; it marks the tutorial unfinished and
		// clears the shown flags.
		if (MyRank.playMap.getRunOverX() == 0 && !isAddTeach1)
		{
			MyUITools.isTeachFinished = false;
			isShowJump = false;
			isShowSquat = false;
			isAddTeach1 = true;
			//防止按住屏幕情况出现
			actorBg = new Actor();
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(actorBg);
		}
		
		// Squat step. The flag keeps it from repeating once the distance stays past 1110.
		if(MyRank.playMap.getRunOverX()  >= 1110 && !isAddTeach2)
		{
			isAddTeach2 = true;
			GSound.playSound(7);
			// Halts the game until the player presses the touch zone.
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			//提示按住蹲滑
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(396), 424, 240,4);
			//蹲滑的柴
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056")
					, 0, 340,0);
			// The hand goes into this group while the other parts go into rankUI, which is why the
			// listeners remove it through MyTeach.this.
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(617), 70, 278,4);
			final Actor actor = new Actor();
			// The lower-left zone is the only area that resumes play during this step.
			actor.setBounds(30, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			this.addActor(hand);
			// A repeat count of -1 loops forever: up 10 px in 0.3 s, then back, a 0.6 s cycle,
			// until the hand is removed.
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(
					Actions.moveBy(0, 10, 0.3f,Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f,Interpolation.sine))));
			hand.addAction(action);
			actor.addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					MyTeach.this.removeActor(hand);
						MyUItools.setALLRun();
						// squatPressedIndex stays 1 while the finger is down, so the role squats
						// for as long as the press lasts.
						MyRankUI.squatPressedIndex = 1;
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Releasing ends the squat and detaches the zone; clear drops its listeners so
					// it cannot fire again.
					MyRankUI.squatPressedIndex = 0;
					actor.remove();
					actor.clear();
				}
			});
			isShowSquat = true;
		}
		
		if(MyRank.playMap.getRunOverX() >= 1808 && !isAddTeach3)
		{
			isAddTeach3 = true;
			GSound.playSound(6);
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(395), 424, 240,4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054")
								, 708, 340,0);
			final Actor actor = new Actor();
			// The jump zone sits at the lower right, under the bobbing hand at 781.
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(617), 781, 278,4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(
					Actions.moveBy(0, 10, 0.3f,Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f,Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			this.addActor(hand);
			actor.addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					MyTeach.this.removeActor(hand);
					MyUItools.setALLRun();
					// The jump is started directly on press rather than through the normal
					// controls.
					MyGamePlayData.role.toJump();
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
			isShowJump = true;
		}
		
		// A second jump prompt with the same layout, but without a sound and without changing
		// isShowJump.
		if(MyRank.playMap.getRunOverX() >= 2692 && !isAddTeach4)
		{
			isAddTeach4 = true;
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(395), 424, 240,4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054")
					, 708, 340,0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(617), 781, 278,4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(
					Actions.moveBy(0, 10, 0.3f,Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f,Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			this.addActor(hand);
			actor.addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					MyTeach.this.removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		
		// Final step; its release also ends the tutorial.
		if(MyRank.playMap.getRunOverX() >= 2850 && !isAddTeach5)
		{
			isAddTeach5 = true;
			GSound.playSound(5);
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(394), 424, 240,4);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054")
								, 708, 340,0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(617), 781, 278,4);
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(
					Actions.moveBy(0, 10, 0.3f,Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f,Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			this.addActor(hand);
			actor.addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(chan);
					MyTeach.this.removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.clear();
					// Only here is the blocking actor removed, so touches reach the game again
					// only after this release.
					actorBg.remove();
					actor.remove();
					actorBg.clear();
					// Marks the tutorial complete once the last prompt has been answered.
					MyUITools.isTeachFinished = true;
				}
			});
		}
	}
}
