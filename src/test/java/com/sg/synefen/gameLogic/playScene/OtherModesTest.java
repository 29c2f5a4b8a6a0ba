package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyTeach;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPropScreen;
import com.sg.synefen.gameLogic.ui.screen.MyRankingScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import org.junit.Test;

/** Inferno and endless modes, the first-play tutorial and the records read back on a restart. */
public class OtherModesTest {

    /** A player past the tutorial with six normal levels open, started anew on those records. */
    private static void playerWithSixLevels() {
        // The 60 diamonds are added to whatever the record already holds.
        GameDriver.startReturningPlayer(6, d -> d.addDiamond(60));
    }

    /** Holds a finger on a stage point for some frames. */
    private static void press(float x, float y, int frames) {
        GameDriver.press(x, y);
        // One frame fewer, so with the release the hold lasts the given count.
        GameDriver.frames(frames - 1);
        GameDriver.release(x, y);
    }

    /** Inferno level 1 from the cover: plot, forced role, the run, its settlement, back to the map. */
    private static void playInfernoLevel1() {
        // the story is shown once a process: this one starts as a new one would
        java.util.Arrays.fill(MyGamePlayData.juqing, false);
        GameDriver.tapTo("inferno", MyDisplayScreen.class);
        GameDriver.tapTo("startgame", MyInfernoMapScreen.class);
        GameDriver.tap("inferno0");
        GameDriver.frames(5);
        assertTrue(GStage.getLayer(GLayer.top).getChildren().first() instanceof MyInfernoPlot);
        // Each tap moves the plot on; up to 10 taps before the prepare screen must be up.
        for (int i = 0; i < 10 && !(GameDriver.screen() instanceof MyGamePrepareScreen); i++) {
            GameDriver.tapAt(424, 240);
        }
        assertTrue(GameDriver.screen() instanceof MyGamePrepareScreen);
        // Seeing the plot marks it as shown for the rest of the process.
        assertTrue(MyGamePlayData.juqing[0]);
        GameDriver.frames(60);
        GameDriver.tapAndWait("start");
        // the value pack shown before an inferno run: the unpaid answer starts the run
        GameDriver.tap("giftBuy");
        GameDriver.until(() -> GameDriver.screen() instanceof MyRank, 600);
        MyData.InfernoTask task = MyData.infernoTaskTaskData.get(1);
        // The level's own role, mount and pet replace the player's choice.
        assertEquals(task.getRoleID(), MyGamePlayData.role_playId);
        assertEquals(task.getMountID(), MyGamePlayData.mount_playId);
        assertEquals(task.getPetID(), MyGamePlayData.pet_playId);
        // The role plays at level 1 whatever the player's own level is.
        assertEquals(1, MyGamePlayData.role_playLv);
        GameDriver.until(() -> GameDriver.screen() instanceof MyInfernoSettlementScreen, 60 * 120);
        GameDriver.frames(60);
        // The run can end with goals reached or not; either branch leaves at least one star.
        if (!MyGamePlayData.isRankOver) {
            // no goal reached before the fall: the pass is bought with diamonds
            int diamonds = MyData.gameData.getDiamond();
            GameDriver.tap("settlePass");
            assertTrue(MyGamePlayData.isRankOver);
            // The pass costs 88 diamonds.
            assertEquals(diamonds - 88, MyData.gameData.getDiamond());
        } else if (GameDriver.find("settleCanel") != null) {
            // goals reached: the offer of the missing stars is declined
            GameDriver.tap("settleCanel");
        }
        assertTrue(MyData.gameData.getInfernoStar()[0] >= 1);
        GameDriver.tap("continue");
        GameDriver.until(() -> GameDriver.screen() instanceof MyInfernoMapScreen, 300);
        GameDriver.frames(30);
    }

    @Test
    public void infernoLevelIsEnteredWithItsPlotAndSettled() {
        playerWithSixLevels();
        // the player's own choice, which the level's forced role and mount replace
        MyData.gameData.getRolePurchased()[1] = true;
        MyData.gameData.setRoleSelectId(1);
        MyData.gameData.getMountPurchased()[0] = true;
        MyData.gameData.setMountSelectId(0);
        playInfernoLevel1();
        // Index 1 is inferno level 2, now open.
        assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
        assertNotNull(GameDriver.find("inferno1"));
        // a cleared level counts for the daily task
        assertEquals(1, MyData.dailyData.getInfernoNum());
    }

    @Test
    public void aGateUnlockedWithTheStarsAlreadyEarnedCostsNothing() {
        playerWithSixLevels();
        // Indices 0 to 10 open; 0 to 9 carry 3 stars and index 10 none, 30 in all.
        for (int i = 0; i <= 10; i++) {
            MyData.gameData.getInfernoOpen()[i] = 1;
            MyData.gameData.getInfernoStar()[i] = i < 10 ? 3 : 0;
        }
        GameDriver.tapTo("inferno", MyDisplayScreen.class);
        GameDriver.tapTo("startgame", MyInfernoMapScreen.class);
        int diamonds = MyData.gameData.getDiamond();
        // 30 stars against the 28 the gate of level 11 asks for
        GameDriver.tap("actor10");
        GameDriver.tap("promptyes");
        // The second inferno gate is now open.
        assertEquals(1, MyData.gameData.getBigInfernoOpen()[1]);
        assertEquals(diamonds, MyData.gameData.getDiamond());
    }

    @Test
    public void everyInfernoLevelsForcedPetIsOneThePrepareScreenShows() {
        GameDriver.startToCover();
        // the prepare screen draws petInset[petID] and the run petData[petID]
        for (MyData.InfernoTask t : MyData.infernoTaskTaskData.values()) {
            // -1 is let through, the same value an unselected pet has; any other id must index
            // petInset.
            assertTrue("level " + t.getId(), t.getPetID() >= -1 && t.getPetID() < MyUITools.petInset.length);
        }
    }

    @Test
    public void endlessRunEndsAndIsRanked() {
        playerWithSixLevels();
        GameDriver.tapTo("endless", MyDisplayScreen.class);
        GameDriver.tapTo("startgame", MyPropScreen.class);
        GameDriver.tapAndWait("start");
        // Closes the offer shown before the endless run starts.
        GameDriver.tap("giftX");
        GameDriver.until(() -> GameDriver.screen() instanceof MyRank, 600);
        assertEquals(MyConstant.ModeType.endLess, MyGamePlayData.modeType);
        // the first death offers the free revive; later ones the revive pack, answered unpaid
        for (int i = 0; i < 400 && GameDriver.screen() instanceof MyRank; i++) {
            GameDriver.frames(30);
            if (GameDriver.find("revive") != null && GameDriver.find("giftBuy") != null) {
                GameDriver.tap("giftBuy");
            }
        }
        // The free revive was taken on the first death.
        assertTrue(MyData.gameData.isGetFreebirth());
        assertTrue(GameDriver.screen() instanceof MyEndlessSettlementScreen);
        int score = MySettlementData.getScore();
        assertTrue(score > 0);
        // The first endless run's score becomes the best score.
        assertEquals(score, MyData.gameData.getMaxScore());
        assertEquals(1, MyData.dailyData.getEndlessNum());
        GameDriver.frames(60);
        GameDriver.tap("back");
        GameDriver.until(() -> GameDriver.screen() instanceof MyRankingScreen, 300);
        assertEquals(score, MyRankingScreen.scoreUp);
        // A smaller number is a higher place, so the player climbed.
        assertTrue(MyRankingScreen.rankingUpNew < MyRankingScreen.rankingUpOld);
        assertEquals(MyRankingScreen.rankingUpNew, MyGamePlayData.endlessRanking);
        // the rival, with the lower score, is shown one place below the player
        Group rival = (Group) GameDriver.find("groupDown");
        // The rival's place number is the last child of its group.
        assertEquals(MyRankingScreen.rankingUpNew + 1, ((GNumSprite) rival.getChildren().peek()).getNum());
        // Distance is reset after the run while the best distance stays recorded.
        assertTrue(MyGamePlayData.distance == 0 && MyData.gameData.getMaxDistance() > 0);
        GameDriver.frames(120);
        GameDriver.tap("sure");
        GameDriver.until(() -> GameDriver.screen() instanceof MyPropScreen, 300);
    }

    @Test
    public void firstPlaySetsTheTutorialFlags() {
        // A new player: the head and name dialogs come first.
        GameDriver.startToCover();
        GameDriver.tapAndWait("sure");
        GameDriver.tapAndWait("sure1");
        assertFalse(MyUITools.isTeachFinished);
        assertFalse(MyData.teach.isPlayGame());
        // each step lets only its own point through: normal mode, start, level 1, start
        GameDriver.tapAt(696, 59);
        GameDriver.until(() -> GameDriver.screen() instanceof MyDisplayScreen, 300);
        GameDriver.frames(60);
        GameDriver.tapAt(427, 426);
        GameDriver.until(() -> GameDriver.screen() instanceof MyNormalMapScreen, 300);
        GameDriver.frames(60);
        for (int i = 0; i < 10 && GStage.getLayer(GLayer.top).getChildren().first() instanceof MyInfernoPlot; i++) {
            GameDriver.tapAt(424, 240);
        }
        GameDriver.tapAt(60, 362);
        GameDriver.until(() -> GameDriver.screen() instanceof MyGamePrepareScreen, 300);
        GameDriver.frames(60);
        GameDriver.tapAt(582, 422);
        GameDriver.until(() -> GameDriver.screen() instanceof MyRank, 600);
        // the run stops at each teach step until its prompt is pressed: squat, then jumps
        for (int i = 0; i < 200 && GameDriver.screen() instanceof MyRank; i++) {
            GameDriver.frames(30);
            // Before x 1808 the prompt is the squat, held 40 frames on the left; after it, jumps,
            // tapped on the right.
            if (MyFail.isPause && MyRank.playMap.getRunOverX() < 1808) {
                press(85, 425, 40);
            } else if (MyFail.isPause) {
                press(760, 425, 2);
            }
        }
        assertTrue(MyTeach.isShowSquat && MyTeach.isShowJump);
        assertTrue(GameDriver.screen() instanceof MySettlementScreen);
        // The tutorial counts as played only once the settlement is left.
        assertFalse(MyData.teach.isPlayGame());
        GameDriver.frames(120);
        GameDriver.tapAt(430, 430);
        GameDriver.until(() -> GameDriver.screen() instanceof MyNormalMapScreen, 300);
        assertTrue(MyData.teach.isPlayGame());
        assertFalse(MyData.teach.isXslb());
        assertEquals(1, MyData.gameData.getRankOpen()[1]);
        // the next step points at level 2
        GameDriver.frames(30);
        GameDriver.tapAt(165, 350);
        GameDriver.until(() -> GameDriver.screen() instanceof MyGamePrepareScreen, 300);
        // This id counts from 1, unlike the arrays indexed by level minus one.
        assertEquals(2, MyGamePlayData.generalModeRankID);
    }

    @Test
    public void aRestartReadsTheRunsProgressBack() {
        playerWithSixLevels();
        playInfernoLevel1();
        int diamonds = MyData.gameData.getDiamond();
        int power = MyData.gameData.getPower();
        // Stamina below the cap, so any stamina regained on the restart would show.
        assertTrue(power < MyData.powerMAX);
        // the platform pauses the game when the player leaves it; that stamps the time, from
        // which the next start counts the stamina regained
        GameDriver.game.pause();
        GameDriver.start();
        assertEquals(power, MyData.gameData.getPower());
        assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
        assertTrue(MyData.gameData.getInfernoStar()[0] >= 1);
        assertEquals(diamonds, MyData.gameData.getDiamond());
        assertEquals(1, MyData.dailyData.getInfernoNum());
        assertTrue(MyData.teach.isPlayGame());
        // No name dialog: the record is not a new player's.
        assertNull(GameDriver.find("sure1"));
    }
}
