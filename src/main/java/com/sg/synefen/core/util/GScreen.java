package com.sg.synefen.core.util;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.GMain;

/**
 * 游戏界面基类。GMain 切换界面时先调用旧界面的 dispose()，再调用新界面的 init()
 */
public abstract class GScreen implements Screen {
	/** Back presses handled during this visit; screens reset it in init(). */
	protected int backNum;
	private InputListener backListener;

	/** Builds the screen; called once, after it becomes current. */
	public abstract void init();

	/** Per-frame logic. */
	public abstract void run();

	/** Tear-down; called when the next screen replaces this one, before the next one's init(). */
	public abstract void dispose();

	/** Back request: true for the BACK/ESC key, false from the screens' own back buttons. */
	public abstract void exitAction(boolean isBack);

	/**
	 * Switches to the next screen at the end of the current frame, so it can be called from
	 * actions and listeners while the stage acts.
	 */
	public void setScreen(GScreen next) {
		GMain.changeScreen(next);
	}

	@Override
	public void show() {
		// Keys are wired after init and, in hide, unwired before dispose, so they reach only a
		// built screen.
		init();
		addBackListener();
	}

	@Override
	public void hide() {
		// Removes only the listener from the latest addBackListener call.
		GStage.getStage().getRoot().removeListener(backListener);
		dispose();
	}

	@Override
	public void render(float delta) {
		// Logic runs before the stage acts and draws, so its changes show in the same frame.
		run();
		GStage.render(delta);
	}

	/**
	 * Wires BACK (ESC on desktop) to exitAction(true) and the other keys to gKeyDown/gKeyUp.
	 */
	public void addBackListener() {
		backListener = new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Consumed here, so BACK/ESC never reaches gKeyDown.
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					exitAction(true);
					return true;
				}
				return gKeyDown(keycode);
			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return gKeyUp(keycode);
			}
		};
		GStage.getStage().getRoot().addListener(backListener);
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	@Override
	public void resize(int width, int height) {
		// Passes the window size on to the stage viewport.
		GStage.resize(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
