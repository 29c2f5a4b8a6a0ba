package com.sg.synefen;

import com.badlogic.gdx.Game;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.MyAnimationInitParser;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * 游戏入口：创建舞台，排队加载粒子，从闪屏加载界面开始，并驱动当前界面
 */
public class GMain extends Game {
	/** Set by the platform launcher before the game starts. */
	public static PayInterface payInter;
	/**
	 * Follows the asset build's debug flag.
	 */
	public static boolean isDebug = PAK_ASSETS.isDebugMode;
	public static String version = "1.0";

	private static GMain me;
	private GScreen nextScreen;

	public GMain() {
		// changeScreen acts on the most recently constructed instance, and calling it before any
		// GMain exists throws a NullPointerException.
		me = this;
	}

	@Override
	public void create() {
		GStage.init();
		GAnimationManager.registerScriptParser(new MyAnimationInitParser());
		// Queued here; MyZhongGaoScreen waits for the queue and then builds the particle systems.
		MyParticleTools.loadUIParticle();
		MyParticleTools.loadGAParticle();
		setScreen(new MyZhongGaoScreen());
	}

	/**
	 * Asks for a screen switch; it happens after the current frame (or, when asked by input or a
	 * posted runnable between frames, before the next one), old dispose() before new init().
	 */
	public static void changeScreen(GScreen next) {
		// Only the latest request counts: a second call before the switch replaces the first.
		me.nextScreen = next;
	}

	@Override
	public void render() {
		// Applies switches requested between frames, from input or posted runnables, before this
		// frame renders.
		switchScreen();
		super.render();
		// Applies switches requested while this frame rendered, so the next frame starts on the
		// new screen.
		switchScreen();
	}

	private void switchScreen() {
		// This is a loop, not a single check, because setScreen can itself request another switch,
		// and that request is handled in the same pass.
		while (nextScreen != null) {
			GScreen next = nextScreen;
			// Cleared before setScreen, so a request made inside it is not lost.
			nextScreen = null;
			setScreen(next);
		}
	}

	/** The platform pauses the game whenever it leaves the screen or closes: the records are saved then. */
	@Override
	public void pause() {
		// Saved before super.pause() passes the pause on to the current screen.
		MyData.saveTime();
		super.pause();
	}

	@Override
	public void dispose() {
		super.dispose();
		GStage.dispose();
	}
}
