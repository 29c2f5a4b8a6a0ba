/*
 * Groups the enums that name play modes, mode types, in-run play states, UI screens and map types.
 * They carry no fields or methods, so other code simply stores and compares their constants.
 */
package com.sg.synefen.gameLogic.data.game;

public class MyConstant {
	public enum PlayMode {
		GeneralMode, bossMode, AttackMode
	}

	public enum ModeType {
		GourdLegend, endLess, inferno
	}

	// 这儿是游戏状态
	public enum GamePlayStatus {
		ST_CG, ST_RUN, ST_OVER, ST_PAUSE, ST_WAIT, ST_USEITEM
	}

	// 这儿是界面状态
	public enum MyInterface {
		Cg, Logo, MainInterface, Gift, roleSelection, MountSelection, PetSelection, GameCG,
		Notice, FirstLoad, LoadResource, Help, SetUp, Active, Achievement, RankingList, CustomerService, Treasure, Shop, GeneralModeMap, GeneralModeTarget, GeneralModeReady, EndLessBillReady, EndLessFontReady, EndLessSettlement, InfernoMap, InfernoModeReady, InfernoSucess, InfernoFail, InfernoPassCost, InfernoTask, activityCenter, Spinwin, GameRunning, GamePause, GameExit, GameSucess, GameFail, LuckyDraw, MainQuest, HeadChoice, RoleInfo, DailyLogin, ChildList, TeachPass, Teach, GameRelive, OtherPay, SurePay, RenturnMainmenu, PetSelect, TreasureSelect, SkillDescrible, InfernoOpenBox, OpenLock, PayDialog

	}

	public enum MapType {
		sky, ground
	}
}
