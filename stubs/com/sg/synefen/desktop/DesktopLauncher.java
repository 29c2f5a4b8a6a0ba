package com.sg.synefen.desktop;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.sg.brironor.unity.BuildConfig;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.message.GameSpecial;

/**
 * Stands in for the phone: opens the game in an 848x480 desktop window, with billing that
 * answers unpaid, the 360 switch that MainActivity sets, and a plain text field for the game's
 * text input.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(BuildConfig.app_name);
		config.setWindowedMode(848, 480);
		GMain.payInter = new DesktopPay();
		GameSpecial.is360 = true;
		new Lwjgl3Application(new GMain(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new TextFieldInput(window);
			}
		};
	}

	/** Answers getTextInput with a Swing input dialog; the text or the cancel reaches the game thread. */
	static class TextFieldInput extends DefaultLwjgl3Input {

		TextFieldInput(Lwjgl3Window window) {
			super(window);
		}

		/**
		 * libGDX's Lwjgl3 input cancels every text request at once; this override asks through a
		 * Swing dialog instead.
		 */
		@Override
		public void getTextInput(final TextInputListener listener, final String title, final String text,
				final String hint, OnscreenKeyboardType type) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					final Object typed = JOptionPane.showInputDialog(null, hint, title,
							JOptionPane.PLAIN_MESSAGE, null, null, text);
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							if (typed == null) {
								listener.canceled();
							} else {
								listener.input(typed.toString());
							}
						}
					});
				}
			});
		}
	}
}
