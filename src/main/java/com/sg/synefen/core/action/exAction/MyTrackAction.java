package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 追踪吸附：每帧以固定速度飞向目标当前的位置，到达时结束
 */
public class MyTrackAction extends Action {
	private Actor target;
	private float speed;
	private boolean convert;
	private final Vector2 point = new Vector2();

	/**
	 * @param speed pixels per second
	 * @param convert the mover and the target sit in different groups (a coin in the scrolling map
	 *            flying to the role), so the target is taken through stage coordinates
	 */
	public static MyTrackAction absorb(Actor target, float speed, boolean convert) {
		MyTrackAction action = new MyTrackAction();
		action.target = target;
		action.speed = speed;
		action.convert = convert;
		return action;
	}

	@Override
	public boolean act(float delta) {
		if (convert && target.getParent() == null) {
			// the target has left the stage (the role vanishes at the end of a level): nothing to follow
			return true;
		}
		// Follows the target's x, y corner, not its centre.
		point.set(target.getX(), target.getY());
		if (convert) {
			// The point goes from the target's parent coordinates to stage coordinates, then into
			// the mover's parent, so the mover must have a parent here.
			target.getParent().localToStageCoordinates(point);
			actor.getParent().stageToLocalCoordinates(point);
		}
		float dx = point.x - actor.getX();
		float dy = point.y - actor.getY();
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		float step = speed * delta;
		// Lands exactly on the point when it is within one step, which also keeps a zero dist out
		// of the division below.
		if (dist <= step) {
			actor.setPosition(point.x, point.y);
			return true;
		}
		actor.moveBy(dx / dist * step, dy / dist * step);
		return false;
	}
}
