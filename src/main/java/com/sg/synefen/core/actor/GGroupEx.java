package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 通用组：可暂停（暂停时本组及子节点不执行 act），可释放
 */
public class GGroupEx extends Group {
	private boolean isPause;

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	@Override
	public void act(float delta) {
		// A paused group runs neither its own actions nor any child's act, but it is still drawn.
		if (isPause()) {
			return;
		}
		super.act(delta);
	}

	/** Detaches the group and drops its children, actions and listeners. */
	public void free() {
		remove();
		clear();
	}
}
