package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 简单动作：子类覆盖 act，或用 simpleAction 包装一个 GActInterface（返回 true 即结束）
 */
public class GSimpleAction extends Action {
	private GActInterface actInterface;

	public interface GActInterface {
		/** Returns true when done; false runs it again next frame. */
		boolean run(float delta, Actor actor);
	}

	public static Action simpleAction(GActInterface actInterface) {
		GSimpleAction action = new GSimpleAction();
		action.actInterface = actInterface;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// actInterface is set only by simpleAction; a GSimpleAction built with new must override
		// act, or this throws a NullPointerException.
		return actInterface.run(delta, getActor());
	}
}
