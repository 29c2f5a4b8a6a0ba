package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.GameDriver;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite3;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

/** Normal mode (葫芦传说) from the cover: level map, prepare, loading, the run and its settlement. */
public class NormalRunTest {

    /** The default controls (operation on): the right half of the screen jumps, the left squats. */
    private static final float JUMP = 600;
    /**
     * Both values are stage x positions; every press in these tests uses y 240, so only x picks
     * the half.
     */
    private static final float SQUAT = 200;

    /** Takes the settlement's rewards and goes on. */
    private static void leaveSettlement() {
        GameDriver.takeSettlementGifts();
        GameDriver.tap("continue");
    }

    private static String roleState() {
        return MyGamePlayData.role.getName();
    }

    /** Leaves a run the way a player does, so the next test starts clean: pause, menu, yes. */
    @After
    public void leave() {
        // A settlement has no pause button, so it is left through its own buttons.
        if (GameDriver.screen() instanceof MySettlementScreen) {
            leaveSettlement();
        } else if (GameDriver.screen() instanceof MyRank && !MyFail.isPause) {
            GameDriver.tap("pause");
            // Pausing can put an offer over the pause menu, and "menu" cannot be tapped until it
            // is closed.
            GameDriver.closeOffers();
            GameDriver.tap("menu");
            GameDriver.tap("yes");
        }
        // Lets the screen change finish before the next test starts.
        GameDriver.frames(60);
    }

    @Test
    public void aLevelIsRunToItsSettlementWhichRecordsStarsAndOpensTheNext() {
        // This player has a mount and a pet; both come along on the run.
        GameDriver.startReturningPlayer(1, d -> {
            d.getMountPurchased()[0] = true;
            d.setMountSelectId(0);
            d.getPetHave().add(0);
            d.setPetSelectId(0);
        });
        int gold = MyData.gameData.getGold();
        // Index 1 is level 2 (arrays here are level minus one), so it is still closed before the
        // run.
        assertEquals(0, MyData.gameData.getRankOpen()[1]);
        GameDriver.enterLevel(1);
        assertEquals(MyConstant.ModeType.GourdLegend, MyGamePlayData.modeType);
        assertEquals(0, MyGamePlayData.mount_playId);
        assertEquals(0, MyGamePlayData.pet_playId);
        // The run ends on its own with no input, within 2400 frames.
        GameDriver.until(() -> GameDriver.screen() instanceof MySettlementScreen, 2400);
        assertTrue(MyGamePlayData.isRankOver);
        int stars = MyData.gameData.getRankStar()[0];
        assertTrue(stars > 0);

        // Waits out the settlement's entrance before tapping its button.
        GameDriver.frames(60);
        GameDriver.tap("continue");
        GameDriver.until(() -> GameDriver.screen() instanceof MyNormalMapScreen, 300);
        // Checked only once the map is back, after the settlement is left.
        assertEquals(1, MyData.gameData.getRankOpen()[1]);
        assertTrue(MyData.gameData.getGold() > gold);
        int goldAfter = MyData.gameData.getGold();

        // The next start reads all of it back from the record.
        GameDriver.start();
        assertEquals(1, MyData.gameData.getRankOpen()[1]);
        assertEquals(stars, MyData.gameData.getRankStar()[0]);
        assertEquals(goldAfter, MyData.gameData.getGold());
    }

    @Test
    public void aFailedRunIsRevivedForFree() {
        // The untouched role cannot survive level 10, so the run always reaches a death.
        GameDriver.startReturningPlayer(10, d -> { });
        GameDriver.enterLevel(10);
        // Running into the monsters and the boss's shots costs a heart each; the last one ends
        // the run and the revive offer comes up, the free one first.
        GameDriver.until(() -> GameDriver.find("giftBuy") != null, 3000);
        assertTrue(MyGamePlayData.role.getDead());
        assertEquals(0, MyGamePlayData.hp);
        // The record has not spent its one free revive yet.
        assertFalse(MyData.gameData.isGetFreebirth());
        int relays = MyData.gameData.getItem_relay();
        GameDriver.tap("giftBuy");
        assertTrue(MyData.gameData.isGetFreebirth());
        // The free revive also hands out one relay item.
        assertEquals(relays + 1, MyData.gameData.getItem_relay());
        assertFalse(MyGamePlayData.role.getDead());
        assertTrue(MyGamePlayData.hp > 0);
        assertEquals(MyConstant.GamePlayStatus.ST_RUN, MyGamePlayData.playStatus);
        GameDriver.frames(120);
        // After 120 frames the run is still going, not over.
        assertTrue(GameDriver.screen() instanceof MyRank);
    }

    @Test
    public void withTheFreeReviveUsedAndTheRevivePacksUnpaidTheRunEndsWithoutStars() {
        GameDriver.startReturningPlayer(10, d -> { });
        // With the free revive spent, "giftBuy" is the paid pack.
        MyData.gameData.setGetFreebirth(true);
        GameDriver.enterLevel(10);
        GameDriver.until(() -> GameDriver.find("giftBuy") != null, 3000);
        assertTrue(MyGamePlayData.role.getDead());
        GameDriver.tap("giftBuy");
        // The first-revive pack goes to billing, which answers unpaid: the countdown runs on and
        // one last offer comes; closing it ends the run.
        assertEquals(Integer.valueOf(7), GameDriver.pay.sent.get(GameDriver.pay.sent.size() - 1));
        assertTrue(MyGamePlayData.role.getDead());
        GameDriver.until(() -> GameDriver.find("giftX") != null, 400);
        // Gives the offer's buttons time to come up before one is tapped.
        GameDriver.frames(30);
        GameDriver.tap("giftX");

        GameDriver.until(() -> GameDriver.screen() instanceof MySettlementScreen, 60);
        // Without the level finished no stars are written (index 9 is level 10) and level 11 stays
        // closed.
        assertFalse(MyGamePlayData.isRankOver);
        assertEquals(0, MyData.gameData.getRankStar()[9]);
        leaveSettlement();
        assertEquals(0, MyData.gameData.getRankOpen()[10]);
    }

    @Test
    public void aRefusedRevivePackLetsTheCountdownRunOnToTheLastOfferAndTheEnd() {
        GameDriver.startReturningPlayer(10, d -> { });
        MyData.gameData.setGetFreebirth(true);
        GameDriver.enterLevel(10);
        GameDriver.until(() -> GameDriver.find("giftCancel") != null, 3000);
        GameDriver.frames(30);
        GameDriver.tap("giftCancel");
        // The refused offer's countdown brings the last offer within 360 frames.
        GameDriver.until(() -> GameDriver.find("giftX") != null, 6 * 60);
        GameDriver.frames(30);
        GameDriver.tap("giftX");
        GameDriver.until(() -> GameDriver.screen() instanceof MySettlementScreen, 60);
    }

    @Test
    public void theFifthLevelBringsItsBossWhichTheCaughtItemsHurtAndTheLevelFinishes() {
        GameDriver.startReturningPlayer(5, d -> { });
        GameDriver.enterLevel(5);
        assertEquals(MyConstant.PlayMode.bossMode, MyGamePlayData.playMode);
        assertNotNull(MyGamePlayData.boss);
        assertEquals(MyGamePlayData.boss.getBossMaxHP(), MyGamePlayData.boss.getBossBlood());
        // A player jumps for the items the boss throws; each one caught hurts it. The free revive
        // is taken if a monster gets the role.
        for (int i = 0; i < 4500 && !(GameDriver.screen() instanceof MySettlementScreen); i++) {
            // A jump's press and release move the game on themselves, so no extra frame is stepped
            // then.
            if (!(GameDriver.screen() instanceof MyRank) || !jumpForBossItem()) {
                GameDriver.frames(1);
            }
            if (GameDriver.find("giftBuy") != null) {
                GameDriver.tap("giftBuy");
            }
        }
        assertTrue(GameDriver.screen() instanceof MySettlementScreen);
        assertTrue(MyGamePlayData.isRankOver);
        // At least one caught item hurt the boss.
        assertTrue(MyGamePlayData.boss.getBossBlood() < MyGamePlayData.boss.getBossMaxHP());
        assertTrue(MyData.gameData.getRankStar()[4] > 0);
        leaveSettlement();
        assertEquals(1, MyData.gameData.getRankOpen()[5]);
    }

    /**
     * Plays as a player does against the boss: jumps for the items it throws and over monsters,
     * and stays down while a shot of the boss flies by. False when nothing called for a jump.
     */
    private static boolean jumpForBossItem() {
        float roleX = MyGamePlayData.role.getX();
        // Moving and rolling both count as standing on the floor.
        boolean onGround = MyRoleSprite3.ST_MOVE.equals(roleState()) || MyRoleSprite3.ST_ROLL.equals(roleState());
        boolean jump = false;
        for (Actor a : MyRank.playMap.getMap().getGroup(1).getChildren()) {
            if (!(a instanceof MyPoolSprite)) {
                continue;
            }
            int flag = ((MyPoolSprite) a).getFlag();
            // Adds the map's scroll offset to put the sprite in stage space: sprite x 900, map x
            // -500, role x 300 gives dx 100.
            float dx = a.getX() + MyRank.playMap.getMap().getX() - roleX;
            // A flag 15 sprite from 60 behind to 500 ahead forbids any jump this frame, whatever
            // else is near.
            if (flag == 15 && dx > -60 && dx < 500) {
                return false;
            }
            // y grows downward, so this is a sprite more than 150 above the role.
            boolean high = a.getY() < MyGamePlayData.role.getY() - 150;
            // Flag 16 right over the role: jump from the floor, or jump again while falling if it
            // is that high.
            if (flag == 16 && dx > -20 && dx < 30
                    && (onGround || high && MyRoleSprite3.ST_JUMP_DOWN.equals(roleState()))) {
                jump = true;
            }
            // Flag 3 between 30 and 110 ahead: jump over it, only from the floor.
            if (flag == 3 && dx > 30 && dx < 110 && onGround) {
                jump = true;
            }
        }
        if (jump) {
            GameDriver.press(JUMP, 240);
            GameDriver.release(JUMP, 240);
        }
        return jump;
    }

    @Test
    public void jumpDoubleJumpSquatAndGlideChangeTheRoleAsTheRulesSay() {
        // Role 0 advanced once has the glide skill.
        GameDriver.startReturningPlayer(1, d -> d.getRoleAdvance()[0] = 1);
        GameDriver.enterLevel(1);
        // The role drops in from y 333 and runs on the floor at y 400.
        GameDriver.until(() -> MyGamePlayData.role.getY() == 400 && MyGamePlayData.go, 300);
        assertEquals(MyRoleSprite3.ST_MOVE, roleState());

        GameDriver.press(JUMP, 240);
        assertEquals(MyRoleSprite3.ST_JUMP_UP, roleState());
        // The second jump needs a fresh press; the first is released first.
        GameDriver.release(JUMP, 240);
        GameDriver.press(JUMP, 240);
        assertEquals(MyRoleSprite3.ST_JUMP2_UP, roleState());
        // Held, the second jump turns into a glide once it tops out, and the glide sinks slowly.
        GameDriver.until(() -> MyRoleSprite3.ST_GLIDE.equals(roleState()), 60);
        float y = MyGamePlayData.role.getY();
        GameDriver.frames(10);
        // y grows downward, so a glide sinks by less than 20 over 10 frames.
        assertTrue(MyGamePlayData.role.getY() > y && MyGamePlayData.role.getY() < y + 20);
        GameDriver.release(JUMP, 240);
        GameDriver.until(() -> MyRoleSprite3.ST_MOVE.equals(roleState()), 120);

        GameDriver.press(SQUAT, 240);
        // Unlike a jump, the squat state shows only after a couple of frames.
        GameDriver.frames(2);
        assertEquals(MyRoleSprite3.ST_SQUAT, roleState());
        GameDriver.release(SQUAT, 240);
        GameDriver.frames(2);
        assertEquals(MyRoleSprite3.ST_MOVE, roleState());
    }

    @Test
    public void pauseStopsTheRunAndGoResumesItAfterTheCountdown() {
        GameDriver.startReturningPlayer(1, d -> { });
        GameDriver.enterLevel(1);
        GameDriver.frames(120);
        GameDriver.tap("pause");
        GameDriver.closeOffers();
        assertTrue(MyFail.isPause);
        int distance = MyGamePlayData.distance;
        GameDriver.frames(120);
        assertEquals(distance, MyGamePlayData.distance);

        GameDriver.tap("go");
        // The countdown after "go" lasts more than 120 frames, and the distance stays frozen
        // through it.
        GameDriver.frames(120);
        assertEquals(distance, MyGamePlayData.distance);
        // ...and is over within 210 frames.
        GameDriver.frames(90);
        assertFalse(MyFail.isPause);
        // The pause panel is gone once the run resumes.
        assertNull(GameDriver.find("gamePause"));
        GameDriver.frames(60);
        assertTrue(MyGamePlayData.distance > distance);
    }

    @Test
    public void aBigLevelUnlockedWithTheStarsAlreadyEarnedCostsNothing() {
        // Levels 1 to 10 (indices 0 to 9) get 3 stars each, 30 in all.
        GameDriver.startReturningPlayer(11, d -> Arrays.fill(d.getRankStar(), 0, 10, 3));
        GameDriver.tapTo("normal", MyDisplayScreen.class);
        GameDriver.tapTo("startgame", MyNormalMapScreen.class);
        int diamonds = MyData.gameData.getDiamond();
        // 30 stars against the 28 that the gate of level 11 asks for
        GameDriver.tap("actor10");
        GameDriver.tap("promptyes");
        assertEquals(1, MyData.gameData.getBigRankOpen()[1]);
        assertEquals(diamonds, MyData.gameData.getDiamond());
    }
}
