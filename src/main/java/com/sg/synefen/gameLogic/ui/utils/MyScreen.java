/*
 * Declares the setup steps for a screen: background, menu bar and dialogs.
 */
package com.sg.synefen.gameLogic.ui.utils;

/**
 * 屏幕标记类
 *
 */
public interface MyScreen {
    // 初始化背景
    public void initBackGround();

    // 初始化按钮
    public void initMenuBar();

    public void initDialog();
}
