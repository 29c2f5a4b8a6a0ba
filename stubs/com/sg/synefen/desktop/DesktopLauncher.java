package com.sg.synefen.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sg.synefen.GMain;

/**
 * Stands in for the phone: opens the game in an 848x480 desktop window, with billing that
 * answers unpaid.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("葫芦娃2酷跑小金刚");
		config.setWindowedMode(848, 480);
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), config);
	}
}
