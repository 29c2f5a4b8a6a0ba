package com.sg.synefen.core.tools;

import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 随机玩家昵称
 */
public class GetName {

	/**
	 * Calls MyUITools in gameLogic.ui.utils, not MyUItools in this package.
	 */
	public static String getUserName() {
		return MyUITools.getRandomName();
	}
}
