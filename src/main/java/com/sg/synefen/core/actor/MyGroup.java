package com.sg.synefen.core.actor;

/**
 * 界面组基类：构造时调用 init()，每帧 act 时调用 run(delta)，free() 先调用 exit() 再移除并清空
 */
public abstract class MyGroup extends GGroupEx {

	public MyGroup() {
		// Runs from the base constructor, before subclass field initialisers, so a subclass field
		// given an initialiser overwrites whatever init() set in it.
		init();
	}

	public abstract void init();

	public abstract void exit();

	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		if (isPause()) {
			return;
		}
		super.act(delta);
		// run() comes after the children and actions have acted this frame.
		run(delta);
	}

	@Override
	public void free() {
		exit();
		super.free();
	}
}
