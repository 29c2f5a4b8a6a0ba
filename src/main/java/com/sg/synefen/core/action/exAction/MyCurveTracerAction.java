package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 曲线追踪：先向上飞出，再逐渐转向目标中心，形成一条弧线，到达时结束。
 * 转向速度随时间增大，保证最终到达
 */
public class MyCurveTracerAction extends Action {
	private Actor target;
	private float speed;
	private float turn;
	private float turnGrowth;
	private float time;
	private final Vector2 heading = new Vector2();

	/**
	 * @param speed pixels per second
	 * @param turn turning rate at the start, radians per second
	 * @param turnGrowth how much the turning rate grows, in percent per second
	 */
	public static MyCurveTracerAction absorb(Actor target, int speed, int turn, int turnGrowth) {
		MyCurveTracerAction action = new MyCurveTracerAction();
		action.target = target;
		action.speed = speed;
		action.turn = turn;
		// Percent becomes a fraction: 50 turns into 0.5, so the turning rate grows by half its
		// start value each second.
		action.turnGrowth = turnGrowth / 100f;
		action.restart();
		return action;
	}

	@Override
	public boolean act(float delta) {
		time += delta;
		// The target's centre is compared with the mover's own x, y, with no group conversion, so
		// both actors must share the same parent coordinates.
		float dx = target.getX() + target.getWidth() / 2 - actor.getX();
		float dy = target.getY() + target.getHeight() / 2 - actor.getY();
		float step = speed * delta;
		// Snaps onto the target when this frame's step would reach or pass it, so the mover never
		// overshoots and circles around.
		if (dx * dx + dy * dy <= step * step) {
			actor.moveBy(dx, dy);
			return true;
		}
		// Turn the heading toward the target by at most the current turning rate.
		float diff = MathUtils.atan2(dy, dx) - heading.angleRad();
		// Wraps diff into [-PI, PI) so the turn takes the shorter way: 3PI/2 becomes -PI/2.
		diff = (diff + MathUtils.PI * 3) % MathUtils.PI2 - MathUtils.PI;
		// With turn 2 and turnGrowth 0.5, the cap after 4 s is 2 * (1 + 0.5 * 4) = 6 rad/s.
		float maxTurn = turn * (1 + turnGrowth * time) * delta;
		heading.rotateRad(MathUtils.clamp(diff, -maxTurn, maxTurn));
		actor.moveBy(heading.x * step, heading.y * step);
		return false;
	}

	@Override
	public void restart() {
		time = 0;
		// Screen y points down, so this first heads straight up.
		heading.set(0, -1);
	}
}
