/*
 * Builds a scrolling background from one MyData.bgData entry. init places loopNum copies of each
 * image or animation element, spaced loopLength apart. Each copy gets an endless move-then-snap
 * action. Element types other than image or animation add nothing. act advances only while the
 * group is unpaused and the play status is ST_RUN. free and freeMapbg release the children and
 * unload the animation pack that init loaded. init must run before freeMapbg, because freeMapbg
 * reads particleGroup, which init creates.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class MyMapBackground extends GGroupEx {
	
	private static final byte BG_IMAGE = 0;
	private static final byte BG_ANIMATION = 1;
	private static final byte BG_PARTICLE = 2;
	private GEffectGroup particleGroup;
	
	private int id;
	
	private boolean isPause;
	public boolean isPause() {
		return isPause;
	}
	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	@Override
	public void act(float delta) {
		// Checked first, so a paused background stays frozen even while the game runs.
		if(isPause)
			return;
		
		if(MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN){
			super.act(delta);
		}
	}
	public void init(int bgID){
		id = bgID;
		MyData.BGData bg = MyData.bgData.get(bgID);
		particleGroup = new GEffectGroup();
		int type = 0;
		int loopLength = 0;
		int loopNum = 0;
		float loopTime = 0.0f;
		float x,y;
		String imageName = "";
		for (int i = 0; i < bg.bgElement.length; i++) {
			type = bg.bgElement[i].type;
			loopLength = bg.bgElement[i].loopLength;
			loopNum = bg.bgElement[i].loopNum;
			loopTime = bg.bgElement[i].loopTime;
			x = bg.bgElement[i].x;
			y = bg.bgElement[i].y;
			imageName = bg.bgElement[i].imageName;
			switch (type) {
			case BG_IMAGE:
			{
				// With x = 0, loopLength = 100 and loopNum = 3, copies start at 0, -100 and -200.
				// Copy 1 moves from -100 to 0 over loopTime, then snaps back to -100, so the tiles
				// scroll right.
				for (int j = 0; j < loopNum; j++) {
					System.out.println(imageName + "=====");
					TextureRegion aRegion = MyAssetsTools.getRegion(imageName + ".png");
					MyPoolImage img = MyPoolImage.getInstance(aRegion,x-j * loopLength, y, 0, null, 0);
					Action action = getLoopAction(x - j * loopLength + loopLength, x - j * loopLength, y, loopTime);
					img.addAction(action);
					addActor(img);
				}
			}
				break;
			case BG_ANIMATION:
			{
				// The pack name is kept so free or freeMapbg can unload it later.
				bgAnimationPack = bg.animationPack;
				GAnimationManager.load(bgAnimationPack);
				for (int j = 0; j < loopNum; j++) {
					MyPoolSprite sprite = MyPoolSprite.getInstance(bg.animationPack + ".json", imageName, x-j * loopLength, y, null, -1);
					Action action = getLoopAction(x - j * loopLength + loopLength, x - j * loopLength, y, loopTime);
					sprite.addAction(action);
					addActor(sprite);
				}
			}
				break;
			default:
				break;
			}
		}
		
	}
	public int getId(){
		return id;
	}

	public void run()
	{
	}
	private Action getLoopAction(float toX,float resetX,float y,float time){
		Action move = Actions.moveTo(toX, y, time);
		Action reset = Actions.moveTo(resetX, y, 0);
		// A repeat count of -1 repeats forever. The zero-duration moveTo snaps the actor back in a
		// single step.
		Action action = Actions.repeat(-1, Actions.sequence(move, reset));
		return action;
	}
	@Override
	public void free() {
		clearChildren();
		// The field is nulled after unloading, so a second call does not unload the pack again.
		if(bgAnimationPack != null){
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
	}
	private String bgAnimationPack;
	/**
	 * imgNum and spriteNum are reset at the start of each freeMapbg, so they count that call's
	 * releases. groupNum is never reset, so it accumulates.
	 */
	int imgNum;
	int spriteNum;
	int groupNum;
	public void freeMapbg(){
		imgNum = 0;
		spriteNum = 0;
		SnapshotArray<Actor> children = getChildren();
		// freeing a child removes it from this group, so the index steps back
		for (int i = 0; i < children.size; i++) {
			// An exact class match, so subclasses are skipped here and only leave through clear()
			// below.
			if(children.get(i).getClass() == MyPoolImage.class){
				MyPoolImage img = (MyPoolImage) children.get(i);
				img.free();
				i--;
				imgNum++;
			}else if(children.get(i).getClass() == MyPoolSprite.class){
				MyPoolSprite sprite = (MyPoolSprite) children.get(i);
				sprite.free();
				i--;
				spriteNum++;
			}else if(children.get(i).getClass() == GGroupEx.class){
				GGroupEx g = (GGroupEx) children.get(i);
				g.clear();
				g.remove();
				i--;
				groupNum++;
			}
		}
		// The loop only frees the sprites. particleGroup.clear() then detaches them.
		for (int i = 0; i < particleGroup.getChildren().size; i++) {
			GParticleSprite particleSprite = (GParticleSprite) particleGroup.getChildren().get(i);
			particleSprite.free();
		}
		particleGroup.clear();
		particleGroup.remove();
		// Stops this group's actions, drops its remaining children and detaches it from its
		// parent.
		clearActions();
		clear();
		remove();
		clearChildren();
		if(bgAnimationPack != null){
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack = null;
		}
	}
}
