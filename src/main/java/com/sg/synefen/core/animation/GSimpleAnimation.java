package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

/**
 * 播放动画包(GAnimationManager)中一个帧动画的角色。
 * 切换动画时角色的名字设为动画名, 大小设为第一帧的大小, 并执行动画的初始化脚本。
 */
public class GSimpleAnimation extends Actor implements Pool.Poolable {

	private String animationPack;
	private GAnimationManager.Animation animation;
	private float stateTime;
	private float speed = 1;
	private int stopFrame = -1; // >=0 时停在该帧
	private boolean complete;
	private GAnimationManager.GAnimationCompleteListener completeListener;

	/** 从头播放动画 */
	public void changeAnimation(String pack, String name) {
		changeAnimation(pack, name, (byte) 0, true);
	}

	/**
	 * @param mode 播放方式, 0 按动画包的设定(循环或只播一次)
	 * @param isReset false 时若正在播放同一动画则继续播放
	 */
	public void changeAnimation(String pack, String name, byte mode, boolean isReset) {
		GAnimationManager.Animation a = GAnimationManager.getAnimation(pack, name);
		// Compared by object: the same pack and name give the same Animation only while the pack
		// stays loaded.
		if (!isReset && a == animation)
			return;
		animationPack = pack;
		animation = a;
		stateTime = 0;
		stopFrame = -1;
		complete = false;
		// Resolves the frames now, so a missing region fails at the switch and not at the first
		// draw.
		TextureRegion first = a.getFrame(0);
		setSize(first.getRegionWidth(), first.getRegionHeight());
		setName(name);
		// The script runs after size and name are set, so it can override the size or use the
		// name.
		GAnimationManager.runScript(this, a);
	}

	public void setCompleteListener(GAnimationManager.GAnimationCompleteListener listener) {
		completeListener = listener;
	}

	public String getAnimationPack() {
		return animationPack;
	}

	public int getAnimationFrameIndex() {
		if (stopFrame >= 0)
			return stopFrame;
		int count = animation.frameNames.length;
		// Example: stateTime 0.35 with duration 0.1 gives frame 3; with 3 frames a looping
		// animation wraps to 0, while a one-shot stays on 2.
		int index = (int) (stateTime / animation.duration);
		return animation.loop ? index % count : Math.min(index, count - 1);
	}

	/** 停在指定帧 */
	public void stopAnimation(int frame) {
		// Any value of 0 or more freezes act at that frame, and -1 resumes from the stored time.
		stopFrame = frame;
	}

	/** 播放速度倍数 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A stopped or finished animation keeps its time, and only changeAnimation clears
		// complete.
		if (animation == null || stopFrame >= 0 || complete)
			return;
		stateTime += delta * speed;
		// Example: 4 frames of 0.1 s complete at 0.4 s, and the listener fires only once.
		if (!animation.loop && stateTime >= animation.duration * animation.frameNames.length) {
			complete = true;
			if (completeListener != null)
				completeListener.complete(this);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animation == null)
			return;
		TextureRegion region = animation.getFrame(getAnimationFrameIndex());
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Each frame is drawn at its own size, while the actor's size comes from the first frame.
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), region.getRegionWidth(),
				region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void reset() {
		animationPack = null;
		animation = null;
		stateTime = 0;
		speed = 1;
		stopFrame = -1;
		complete = false;
		completeListener = null;
		setName(null);
	}
}
