/*
 * Test screen that only puts a new lucky-draw dialog on the top layer at init; run, dispose and
 * exitAction do nothing.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.group.dialog.MyLuckyDrawDialog;

/**
 * 测试页面
 */
public class MyTestScreen extends GScreen {
	@Override
	public void init() {
		GStage.addToLayer(GLayer.top, new MyLuckyDrawDialog());
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {

	}


	@Override
	public void exitAction(boolean isBack) {
		
	}

}
