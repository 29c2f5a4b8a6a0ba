/*
 * Saves the finished run into MyData.gameData, then clears the per-run fields in MyGamePlayData.
 * gameOverRecord branches on modeType. Endless runs update the best distance, the best score and
 * gold. GourdLegend and inferno runs go through openGourdRank or openInfernoRank, which unlock the
 * entry and keep the best score and stars only when isRankOver is set. The record is written
 * before the reset, and rankAllSocre is recomputed from the stored rank scores.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;

public class MyGameOver {
	public static void gameOverRecord() {
		switch (MyGamePlayData.modeType) {
		case endLess: // 无尽模式
			// 无尽模式结束后重置拼装愿望
			if (!MyGamePlayData.isReBegin) {
				MyGamePlayData.endLessWishId = -1;
			}
			// Only a strictly greater distance replaces the record and also stores which role set
			// it; a tie keeps the old holder.
			if (MyData.gameData.getMaxDistance() < MyGamePlayData.distance) {
				MyData.gameData.setMaxDistance(MyGamePlayData.distance);
				MyData.gameData
						.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
			}
			if (MyData.gameData.getMaxScore() < MySettlementData.getScore()) {
				MyData.gameData.setMaxScore(MySettlementData.getScore());
			}
			MyData.gameData.addGold(MySettlementData.getGold());
			break;
		case GourdLegend: // 葫芦挑战
			// Must run before isRankOver is cleared below, since both the unlock and the gold
			// depend on it.
			openGourdRank();

			if (MyGamePlayData.isRankOver) {
				MyData.gameData.addGold(MySettlementData.getGold());
			}
			switch (MyGamePlayData.playMode) {
			default:
				break;
			}
			break;
		case inferno:
			openInfernoRank();
			break;
		default:
			break;
		}
		// Persisted after the mode updates and before any per-run field is cleared.
		GRecord.writeRecord(0, MyData.gameData);
		// playMode survives only when isReBegin is set.
		if (!MyGamePlayData.isReBegin) {
			MyGamePlayData.playMode = null;
		}
		int score = 0;
		// Sums rank scores up to the first zero, treating it as the end of played ranks: for [120,
		// 80, 0, 50] the total is 200.
		for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
			if (MyData.gameData.getRankScore()[i] == 0) {
				break;
			}
			score += MyData.gameData.getRankScore()[i];
		}

		MyGamePlayData.wish = null;
		MyGamePlayData.rankAllSocre = score;
		MyGamePlayData.isBossBeKill = false;
		MyGamePlayData.changObjectType = false;
		MyGamePlayData.propsTalentNum = 0;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.isDeathFlyTime = false;
		MyGamePlayData.baoXiangNum = 0;
		MyGamePlayData.indexRankRun = 0;
		MyGamePlayData.distance = 0;
		MyGamePlayData.power = 0;
		MyGamePlayData.score = 0;
		MyGamePlayData.lastDistance = 0;
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.isUseCharacter_deathFly = false;
		MyGamePlayData.isUseCharacter_Realy = false;
		MyGamePlayData.finishNum = 0;
		MyRank.judgeTask = null;

		// -1 marks the role, mount, levels, pet and relay role as unset.
		MyGamePlayData.role_playId = -1;
		MyGamePlayData.mount_playId = -1;
		MyGamePlayData.role_playLv = -1;
		MyGamePlayData.mount_playLv = -1;
		MyGamePlayData.pet_playId = -1;
		MyGamePlayData.relayTemp_role_Id = -1;
		MyGamePlayData.isInfernoCostPass = false;
		MyGamePlayData.isAddIndiana = false;

		MyGamePlayData.isIndianaOver = false;
		MyGamePlayData.shujiaoFontNum1 = 0;
		MyGamePlayData.shujiaoFontNum2 = 0;
		MyGamePlayData.shujiaoFontNum3 = 0;
		MyGamePlayData.shujiaoFontNum4 = 0;
	}

	/**
	 * Uses the rank id to index rankOpen but id - 1 for scores and stars: with generalModeRankID
	 * 3, rankOpen[3] becomes 1 while rankScore[2] and rankStar[2] take the result, so the id must
	 * be at least 1.
	 */
	private static void openGourdRank() {
		if (MyGamePlayData.isRankOver) {
			if (MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] == 0) {
				// isRankJustOpen is raised only on the first unlock of that entry.
				MyGamePlayData.isRankJustOpen = true;
			}
			MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;
			if (MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] < MySettlementData
					.getScore()) {
				MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] = MySettlementData
						.getScore();
			}
			// Stars never go down: finishNum replaces the stored count only when it is higher.
			MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = Math
					.max(MyGamePlayData.finishNum,
							MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1]);
		}
	}

	/**
	 * Same rules as openGourdRank, applied to the inferno arrays through infernoRankID.
	 */
	private static void openInfernoRank() {
		if (MyGamePlayData.isRankOver) {
			if (MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] == 0) {
				MyGamePlayData.isRankJustOpen = true;
			}
			MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;
			if (MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] < MySettlementData
					.getScore()) {
				MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] = MySettlementData
						.getScore();
			}
			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = Math
					.max(MyGamePlayData.finishNum,
							MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1]);
		}
	}
}
