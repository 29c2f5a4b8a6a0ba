package com.sg.synefen.desktop;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;

/**
 * Stands in for the phone's billing Activity (com.sg.brironor.unity.MainActivity as
 * PayInterface) on the desktop start. Every purchase answers unpaid; initSGManger gives null so
 * the game keeps its defaults; the other calls have nothing to reach on a desktop.
 */
public class DesktopPay implements PayInterface {

	@Override
	public void send(int index) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GMessage.sendFail();
			}
		});
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public String[] initSGManger() {
		return null;
	}

	@Override
	public void loadData() {
	}

	@Override
	public void testIsLoad() {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void showVideoAd() {
	}

	@Override
	public void call(String data) {
	}

	@Override
	public void getName() {
	}

	@Override
	public void updataPlayer() {
	}
}
