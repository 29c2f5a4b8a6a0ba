/*
 * Declares dialogs that expose their root scene2d Group.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 对话框接口
 *
 */
public interface MyDialog {
    public Group getGroup();
}
