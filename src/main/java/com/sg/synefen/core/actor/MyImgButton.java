/*
 * Shows an image as a scene2d button that swaps from a normal to a pressed texture region and dims
 * its tint while pointer 0 is held down, then restores both on release. Every constructor attaches
 * the same inner InputListener. That listener first forwards each touch to one optional
 * MyInputListener, then changes the visuals. When isWait is true, each press queues an action
 * sequence that blocks touches for 0.6 seconds. setTouchable keeps the shown region in step with
 * the touch state.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;

// 按钮控件
public class MyImgButton extends MyImage {
	private boolean canNotChangeColor;
	private MyInputListener userListener;
	InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is handled; returning false for any other pointer means this
			// listener never gets that pointer's touchUp.
			if (event.getPointer() != 0)
				return false;
			if (userListener != null)
				userListener.touchDown(event, x, y, pointer, button);
			// Goes through the parent setter, so the stored pressed and normal regions stay as
			// they are.
			MyImgButton.super.setTextureRegion(pressedImageName);
			if (!canNotChangeColor)
				setColor(0.8f, 0.8f, 0.8f, 1f);
			// The sequence disables touch on its first step, waits 0.6 s, then re-enables it.
			// Because setTouchable(enabled) also switches back to the normal region, the pressed
			// look ends after 0.6 s even if the finger is still down.
			if (isWait) {
				Action disableAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setTouchable(Touchable.disabled);
						return true;
					}
				});
				Action delayAction = Actions.delay(0.6f);
				Action enableAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setTouchable(Touchable.enabled);
						return true;
					}
				});
				Action sequenceAction = Actions.sequence(disableAction, delayAction, enableAction);
				addAction(sequenceAction);
			}
			// Returning true claims the touch, so the matching touchUp reaches this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			if (event.getPointer() != 0)
				return;
			if (userListener != null)
				userListener.touchUp(event, x, y, pointer, button);
			// The parent setter restores the normal region without overwriting the stored pressed
			// and normal fields.
			MyImgButton.super.setTextureRegion(normalImageName);
			if (!canNotChangeColor)
				setColor(1f, 1f, 1f, 1f);
		};
	};
	/**
	 * Region shown while pressed; it is the normal region when no separate pressed image was
	 * given.
	 */
	private TextureRegion pressedImageName;
	/**
	 * Region shown while touch is disabled; it is only set by the varargs constructor, and null
	 * leaves the current region visible.
	 */
	private TextureRegion unTouchableImageName;
	private TextureRegion normalImageName;
	/**
	 * When true, every press blocks further touches for 0.6 s.
	 */
	private boolean isWait;

	public MyImgButton(TextureRegion normalImageName, TextureRegion pressedImageName, float x, float y, String name,
			int anchor) {
		super(normalImageName, x, y, anchor, false);
		this.pressedImageName = pressedImageName;
		this.normalImageName = normalImageName;
		// 设置名字
		setName(name);
		// 设置可点击
		setTouchable(Touchable.enabled);
		// 把监听器加入本actor
		addListener(listener);
		// The two-region and single-region constructors turn the press delay on by default.
		isWait = true;
	}

	public MyImgButton(TextureRegion normalImageName, float x,
			float y, String name, int anchor) {
		super(normalImageName, x, y, anchor, false);
		this.pressedImageName = normalImageName;
		this.normalImageName = normalImageName;
		// 设置名字
		setName(name);
		// 设置可点击
		setTouchable(Touchable.enabled);
		// 把监听器加入本actor
		addListener(listener);
		isWait = true;
	}

	public MyImgButton(int normalImageName,
			float x, float y, String name, int anchor) {
		super(MyAssetsTools.getRegion(normalImageName), x, y, anchor, false);
		this.pressedImageName = MyAssetsTools.getRegion(normalImageName);
		this.normalImageName = MyAssetsTools.getRegion(normalImageName);
		// 设置名字
		setName(name);
		// 设置可点击
		setTouchable(Touchable.enabled);
		// 把监听器加入本actor
		addListener(listener);
		isWait = true;
	}

	@Override
	public void setTextureRegion(TextureRegion region) {
		super.setTextureRegion(region);
		// Setting a texture from outside also overwrites both the pressed and normal regions, so
		// the button then shows the same region for both states.
		pressedImageName = region;
		normalImageName = region;
	}

	/**
	 * 反复放大缩小以突出显示
	 * 
	 * @param scale 放大时的缩放比例
	 */
	@Override
	public void standOut(float scale) {
		// Centering the origin makes the pulse scale around the middle instead of the bottom-left
		// corner.
		setOrigin(getWidth() / 2, getHeight() / 2);
		// 创建ScaleTo动作
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.scaleTo(scale, scale, 0.5f));
		action.addAction(Actions.scaleTo(1, 1, 0.5f));
		// A count of -1 repeats forever, so one cycle grows for 0.5 s and shrinks for 0.5 s until
		// the action is removed.
		Action act = Actions.repeat(-1, action);
		this.addAction(act);
	}

	public MyImgButton(
			TextureRegion normalImageName,
			TextureRegion pressedImageName,
			float x, float y, String name, int anchor,
			boolean isWait) {
		this(normalImageName, pressedImageName, x, y, name, anchor);
		// this(...) has already set isWait to true, so this assignment overrides it.
		this.isWait = isWait;
	}

	public MyImgButton(float x,
			float y, String name, int anchor,
			TextureRegion... imageNames) {
		// Needs at least three regions: index 0 is normal, 1 pressed, 2 disabled, and fewer raise
		// an index error. A null at 1 uses the normal region as pressed, and isWait stays false here.
		super(imageNames[0], x, y, anchor, false);
		if (imageNames[1] != null) {
			this.pressedImageName = imageNames[1];
		} else {
			this.pressedImageName = imageNames[0];
		}
		if (imageNames[2] != null) {
			this.unTouchableImageName = imageNames[2];
		}
		this.normalImageName = imageNames[0];
		// 设置名字
		setName(name);
		// 设置可点击
		setTouchable(Touchable.enabled);
		// 把监听器加入本actor
		addListener(listener);
	}

	@Override
	public void setScale(float scaleXY) {
		super.setScale(scaleXY);
	}

	/**
	 * When true, pressing and releasing leave the actor's color unchanged.
	 */
	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	/**
	 * Stores one callback rather than adding an actor listener; a second call replaces the first,
	 * and the inner listener calls it before changing visuals.
	 */
	public boolean addListener(MyInputListener listener) {
		this.userListener = listener;
		return true;
	}

	public TextureRegion getPressedImageName() {
		return pressedImageName;
	}

	public void setPressedImageName(TextureRegion pressedImageName) {
		this.pressedImageName = pressedImageName;
	}

	public TextureRegion getNormalImageName() {
		return normalImageName;
	}

	public void setNormalImageName(TextureRegion normalImageName) {
		this.normalImageName = normalImageName;
	}

	@Override
	public void setTouchable(Touchable touchable) {
		super.setTouchable(touchable);
		if (touchable == Touchable.enabled) {
			super.setTextureRegion(normalImageName);
		} else {
			// With no disabled region, disabling touch keeps whatever region is currently shown.
			if (unTouchableImageName != null) {
				super.setTextureRegion(unTouchableImageName);
			}
		}
	}
}
