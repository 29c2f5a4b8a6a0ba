package com.sg.synefen.core.tools;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;

/**
 * 游戏内通用工具：恢复运行、震屏、角色语音、拖动滚动
 */
public class MyUItools {
	/** Seconds left of an in-game voice line; GSound queues no effect while it is above zero. */
	public static float rolePlayTime;
	/** Length given to one in-game voice line. */
	private static final float ROLE_VOICE_TIME = 2f;
	/** Voice file prefix of roles 0-4 (MyUITools.roleString order); ids 5-9 are their skins. */
	private static final String[] ROLE_VOICE = { "bai", "xie", "she", "hong", "die" };

	/** Undoes MyFail.setPause(): the bottom, map and sprite layers act again. */
	public static void setALLRun() {
		// The ui, top and most layers are not touched here.
		GStage.getLayer(GLayer.bottom).setPause(false);
		GStage.getLayer(GLayer.map).setPause(false);
		GStage.getLayer(GLayer.sprite).setPause(false);
		MyFail.isPause = false;
	}

	/** Starts a shake; the same shake as MyRank.toShakeScreen. */
	public static void toShakeScreen(int time, int wave) {
		MyRank.toShakeScreen(time, wave);
	}

	/**
	 * The shake is stepped by MyRank.run() itself once per frame; a second step in the same frame
	 * would cancel the offset, so nothing is left to do here.
	 */
	public static void screenShake() {
	}

	/** Voice of a role on the menus (role choice and display). */
	public static void playRoleSound(int roleID) {
		playVoice(roleID, "_gamestart_");
	}

	/** Voice of a role during a run; other sounds wait until it has played. */
	public static void playRoleGameSound(int roleID) {
		// rolePlayTime is set only when sound is on, so with sound off other sounds are never held
		// back.
		if (playVoice(roleID, "_bouns_")) {
			rolePlayTime = ROLE_VOICE_TIME;
		}
	}

	private static boolean playVoice(int roleID, String kind) {
		if (!MyData.gameData.isSound()) {
			return false;
		}
		// Skins share their role's voice: id 7 gives "she" + kind. A negative id gives a negative
		// index and throws.
		String prefix = ROLE_VOICE[roleID % ROLE_VOICE.length] + kind;
		Array<String> names = new Array<String>();
		for (String name : PAK_ASSETS.SOUND_NAME) {
			if (name.startsWith(prefix)) {
				names.add(name);
			}
		}
		// One of the matching sound names is picked at random each time.
		GSound.playSimpleSound(names.random());
		return true;
	}

	/**
	 * Drag to scroll group along one axis, kept within [viewLen - contentLen, 0]. A drag starts once
	 * the finger has moved more than k pixels, so short taps stay taps.
	 */
	public static EventListener getMoveListener(final Group group, final float contentLen, final float viewLen,
			final float k, final boolean horizontal) {
		return new InputListener() {
			private float start;
			private float startPos;
			private boolean dragging;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stage coordinates, since the group moves under the finger and local coordinates
				// would move with it.
				start = horizontal ? event.getStageX() : event.getStageY();
				startPos = horizontal ? group.getX() : group.getY();
				dragging = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float d = (horizontal ? event.getStageX() : event.getStageY()) - start;
				// Once past k, the drag continues even back inside k, until the next touchDown.
				if (!dragging && Math.abs(d) <= k) {
					return;
				}
				dragging = true;
				// contentLen 1000 and viewLen 480 give the range [-520, 0]. Content no longer than
				// the view gives [0, 0], so it cannot scroll.
				float pos = MathUtils.clamp(startPos + d, Math.min(0, viewLen - contentLen), 0);
				if (horizontal) {
					group.setX(pos);
				} else {
					group.setY(pos);
				}
			}
		};
	}
}
