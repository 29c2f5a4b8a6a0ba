package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * 随机时长的等待：每次开始（包括在 repeat 中重新开始）时在 [min, max] 秒内重新取值
 */
public class MyDelayAction extends Action {
	private float min;
	private float max;
	private float duration;
	private float time;

	/**
	 * @param type the callers always pass 3; it selects no other behaviour
	 */
	public static MyDelayAction delay(int type, float min, float max) {
		MyDelayAction action = new MyDelayAction();
		action.min = min;
		action.max = max;
		action.restart();
		return action;
	}

	@Override
	public boolean act(float delta) {
		time += delta;
		// Ends on the frame where time reaches duration; any time past it is not carried over.
		return time >= duration;
	}

	@Override
	public void restart() {
		time = 0;
		// A new value is drawn on every start, and delay() calls this too, so the first run also
		// has a duration; equal min and max give a fixed delay.
		duration = MathUtils.random(min, max);
	}
}
