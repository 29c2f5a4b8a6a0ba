/*
 * Settlement results are computed from the static play data and player bonuses, and the task goals
 * and completion flags are read from MyRankUI and MyRank. Gold comes from the score: a score of
 * 1250 gives 12 after integer division, a 50 gold bonus makes that 12 * 1.5 = 18, and a multiple
 * of 0 is raised to 1, which leaves 18.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class MySettlementData{
	public static int getScore(){
		return MyGamePlayData.score * (MyData.playerAbility.getScoreBonus() / 100 + 1) + MyGamePlayData.distance * 12;
	}
	public static int getGold(){
		return (int) (getScore() / 100 * (1 + MyData.playerAbility.getGoldBonus() / 100f) * Math.max(1, MyData.playerAbility.getGoldMultiple()));
	}
	public static int getGourdLegendTask1Goal(){
		// The first task goal is the general mode task length minus 11.
		return  MyRank.generalModeTask.getLength()-11;
	}
	public static int getGourdLegendTask2Goal(){
		return  MyRankUI.goal1;
	}
	public static int getGourdLegendTask3Goal(){
		return  MyRankUI.goal2;
	}
	public static boolean isGourdLegendTask1finish(){
		return MyGamePlayData.isRankOver;
	}
	public static boolean isGourdLegendTask2finish(){
		return MyRankUI.goal1<=MyRankUI.finish1;
	}
	public static boolean isGourdLegendTask3finish(){
		return MyRankUI.goal2<=MyRankUI.finish2;
	}
}
