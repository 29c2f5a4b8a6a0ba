package com.sg.synefen.gameLogic.ui.group;

/**
 * 对话框等界面组的基类，与 core.actor.MyGroup 相同，另保存自身引用 me
 */
public abstract class MyGroup extends com.sg.synefen.core.actor.MyGroup {
	/**
	 * Null until something assigns it, as with any Java object field.
	 */
	public MyGroup me;
}
