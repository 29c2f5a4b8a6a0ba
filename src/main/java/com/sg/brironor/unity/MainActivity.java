package com.sg.brironor.unity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityInterface;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.synefen.GMain;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;

/**
 * Pay and exit screens are opened on the UI thread, and their results are posted to the libgdx
 * render thread, where the game code runs.
 */
public class MainActivity extends AndroidApplication implements PayInterface {
	private SGUnity unity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 回调可能在 SGUnity 构造中同步返回（unity 尚未赋值），只记日志
		unity = new SGUnity(this, new UnityInitCallback() {
			@Override
			public void success() {
				Log.i("SGManager", "init success");
			}

			@Override
			public void fail(String msg) {
				Log.i("SGManager", "init fail:" + msg);
			}
		});
		// The SDK is initialised before the SIM id and the more-game flag are read below, and
		// before the game is created.
		unity.init();

		GameSpecial.isSimId = unity.getSimID();
		GameSpecial.is360 = true;
		GameSpecial.isExit = true;// 360 退出界面即是确认框
		GameSpecial.isMoreGame = unity.moreGameShow();
		// Must be set before initialize(), because from then on the game may call back into this
		// activity.
		GMain.payInter = this;
		initialize(new GMain());
	}

	/**
	 * Each lifecycle call first runs the framework's own handling and is then passed on to
	 * SGUnity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		unity.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unity.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		unity.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unity.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unity.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		unity.onActivityResult(requestCode, resultCode, data);
	}

	/** 计费：SDK 在 UI 线程发起，结果回到游戏线程 */
	@Override
	public void send(final int index) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				unity.pay(UnityInterface.PAYMODE_AUTO, index, payCallback);
			}
		});
	}

	/**
	 * The SDK calls these methods; every result is re-posted to the render thread, not handled on
	 * the SDK's thread.
	 */
	private final UnityPayCallback payCallback = new UnityPayCallback() {
		@Override
		public void paySuccess(int index) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					GMessage.sendSuccess();
				}
			});
		}

		@Override
		public void payFail(int index, String error) {
			Log.i("SGManager", "pay fail:" + index + " " + error);
			postFail();
		}

		@Override
		public void payCancel(int index) {
			// A cancel reaches the game as a failure, with no log line.
			postFail();
		}
	};

	private void postFail() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GMessage.sendFail();
			}
		});
	}

	@Override
	public void loadData() {
	}

	@Override
	public void testIsLoad() {
	}

	/** 退出：360 退出界面确认后结束（此方法同时覆盖 libgdx 的 Application.exit） */
	@Override
	public void exit() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				unity.exitGame(new UnityExitCallback() {
					@Override
					public void exit() {
						// Only a confirmed exit ends the activity; cancel leaves the game running.
						finish();
					}

					@Override
					public void cancel() {
					}
				});
			}
		});
	}

	@Override
	public void moreGame() {
		// Called directly on the calling thread, unlike send and exit.
		unity.moreGame();
	}

	@Override
	public void pause() {
		unity.pause();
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

	/** 上传角色信息：记下已上传 */
	@Override
	public void updataPlayer() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Runs on the render thread, and the flag is written to record slot 0 at once so
				// it is kept across restarts.
				MyData.gameData.setUpdataJCHD(true);
				GRecord.writeRecord(0, MyData.gameData);
			}
		});
	}

	/** 云端配置：[0] A/B 方案，[1] 计费方式，[3] isFail */
	@Override
	public String[] initSGManger() {
		// Slot 2 is always null, so that "fail" stays at index 3.
		return new String[] { unity.getConfig("ab"), unity.getConfig("value"), null,
				unity.getConfig("fail") };
	}
}
