package com.sg.synefen.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 按钮监听：touchDown 默认接收本次触摸，touchUp 默认不做事，子类按需覆盖其一
 */
public class MyInputListener extends InputListener {

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning true makes this listener receive the touchUp of the same touch.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}
}
