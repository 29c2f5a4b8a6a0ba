package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import org.junit.Before;
import org.junit.Test;

/** The cover screen's menu and dialogs, touched as a player would. */
public class CoverTest {

    /** Statics outlive a test in this JVM; a new process starts with no tutorial step open. */
    @Before
    public void newProcess() {
        MyUITools.isTeachFinished = true;
    }

    @Test
    public void aNewPlayerChoosesAHeadOnceAndKeepsIt() {
        GameDriver.startToCover();
        GameDriver.tap("2");
        GameDriver.tapAndWait("sure");
        // Read before confirming; the name saved must be the one shown.
        String name = ((Label) GameDriver.find("name1")).getText().toString();
        GameDriver.tap("sure1");
        assertEquals(2, MyData.gameData.getPlayerHeadId());
        assertEquals(name, MyData.gameData.getPlayerName());
        assertNull(GameDriver.find("sure1"));

        GameDriver.start();
        assertEquals(2, MyData.gameData.getPlayerHeadId());
        // The head dialog never comes back once a head is chosen.
        assertNull(GameDriver.find("sure"));
    }

    @Test
    public void buttonsOfAMovedGroupAreDrawnWhereTheGroupPutsThem() {
        GameDriver.startToCover();
        // The menu's group slid down 480 and the name panel's group up 480.
        assertTrue(((MyImage) GameDriver.find("set")).getIsDraw());
        GameDriver.tapAndWait("sure");
        assertTrue(((MyImage) GameDriver.find("sure1")).getIsDraw());
    }

    @Test
    public void settingsToggledAndSavedAreReadBackOnTheNextStart() {
        GameDriver.startReturningPlayer(0, d -> { });
        MyGameData d = MyData.gameData;
        // The five settings in the order "set0" to "set4" toggle them.
        boolean[] before = { d.isMusic(), d.isSound(), d.isFluency(), d.isShowButton(), d.isOperation() };
        GameDriver.tap("set");
        for (int i = 0; i < 5; i++) {
            GameDriver.tap("set" + i);
        }
        assertTrue(GameDriver.shows("关"));
        // "cancel" closes the panel, and the toggled values still survive the restart.
        GameDriver.tapAndWait("cancel");
        assertNull(GameDriver.find("set0"));

        GameDriver.start();
        d = MyData.gameData;
        boolean[] after = { d.isMusic(), d.isSound(), d.isFluency(), d.isShowButton(), d.isOperation() };
        for (int i = 0; i < 5; i++) {
            assertEquals("setting " + i, !before[i], after[i]);
        }
    }

    @Test
    public void anActivationCodeIsRefusedWithItsMessageAndGrantsNothing() {
        GameDriver.startReturningPlayer(0, d -> { });
        Input input = Gdx.input;
        // The spy answers the text input at once with a code, with no dialog to type into.
        Input typing = spy(input);
        doAnswer(i -> {
            ((Input.TextInputListener) i.getArgument(0)).input("8888-6666");
            return null;
        }).when(typing).getTextInput(any(), anyString(), anyString(), anyString());
        Gdx.input = typing;
        try {
            int diamond = MyData.gameData.getDiamond();
            int gold = MyData.gameData.getGold();
            GameDriver.tap("key");
            assertTrue(GameDriver.shows("激活码不正确"));
            assertEquals(diamond, MyData.gameData.getDiamond());
            assertEquals(gold, MyData.gameData.getGold());
            // The mask is gone: the menu answers again.
            GameDriver.tap("help");
            assertNotNull(GameDriver.find("about"));
        } finally {
            // Gdx.input is static and would keep the spy for the later tests.
            Gdx.input = input;
        }
    }

    @Test
    public void theSignInPaysTodaysRewardOnceAndTheNextDaysTheDayAfter() {
        // Only writes the record; the next start is the one that signs in.
        GameDriver.writeReturningPlayer(0, d -> { });
        int gold = MyData.gameData.getGold();

        GameDriver.start();
        assertNotNull(GameDriver.find("signGet"));
        assertEquals(gold + 1000, MyData.gameData.getGold());
        // The reward message shows once the offers are closed.
        GameDriver.closeOffers();
        assertTrue(GameDriver.shows("恭喜您获得金币X1000"));

        // A second start on the same day pays nothing.
        GameDriver.start();
        assertNull(GameDriver.find("signGet"));
        assertEquals(gold + 1000, MyData.gameData.getGold());

        // The last sign-in was yesterday: the second day's reward, the pet 夜枭 (18).
        GameDriver.lastSignIn(1);
        // Rewritten so the next start reads the moved sign-in date.
        GRecord.writeRecord(0, MyData.gameData);
        GameDriver.start();
        assertNotNull(GameDriver.find("signGet"));
        assertTrue(MyData.gameData.getPetHave().contains(18));
    }

    @Test
    public void theTurntableSpinsTheFreeAndTheOwnedTurnsThenAsksForAPurchase() {
        GameDriver.startReturningPlayer(0, d -> { });
        MyGameData d = MyData.gameData;
        int gold = d.getGold(), diamond = d.getDiamond(), relay = d.getItem_relay();
        // A new player has the day's free spin and one spin in hand.
        assertEquals(1, d.getMoonTurntable());
        GameDriver.tap("turntable");
        for (int spin = 0; spin < 2; spin++) {
            GameDriver.tap("redPacket");
            // 480 frames let each spin finish.
            GameDriver.frames(60 * 8);
        }
        assertEquals(0, d.getMoonTurntable());
        // Counts each prize by its unit, 1000 gold, 20 diamonds or 10 relays: one gold and one
        // relay prize give 1 + 1 = 2.
        int won = (d.getGold() - gold) / 1000 + (d.getDiamond() - diamond) / 20 + (d.getItem_relay() - relay) / 10;
        assertEquals(2, won);

        gold = d.getGold();
        GameDriver.tap("redPacket");
        // With both spins gone, the third asks for a purchase and pays nothing.
        assertTrue(GameDriver.shows("消费任意一次即可获得一次抽奖机会！"));
        GameDriver.frames(60 * 8);
        assertEquals(gold, d.getGold());
        GameDriver.tapAndWait("cancel");
        assertNull(GameDriver.find("redPacket"));
    }

    @Test
    public void theSpendingRebateIsClaimedOnceItsTierIsReached() {
        // 30 spent reaches the first tier only.
        GameDriver.startReturningPlayer(0, d -> d.setSpendRMB(30));
        int gold = MyData.gameData.getGold();
        GameDriver.tap("reward");
        // The claim buttons of the 30 and 50 yuan tiers.
        GameDriver.tapAt(585, 150);
        assertEquals(gold + 5000, MyData.gameData.getGold());
        assertTrue(MyData.gameData.getFanliGet()[0]);
        GameDriver.tapAt(585, 150);
        assertTrue(GameDriver.shows("已领取"));
        GameDriver.tapAt(585, 220);
        assertTrue(GameDriver.shows("还没达到要求哦~~"));
        assertEquals(gold + 5000, MyData.gameData.getGold());
    }

    @Test
    public void theExitPromptAsksFirstAndYesLeavesThroughThePlatform() {
        GameDriver.startReturningPlayer(0, d -> { });
        PayInterface platform = spy(GameDriver.pay);
        // Puts the spy in as the game's platform interface so exit() can be checked.
        GMain.payInter = platform;
        GameDriver.key(Input.Keys.BACK);
        assertTrue(GameDriver.shows("是否退出游戏?"));
        GameDriver.tapAndWait("promptno");
        assertNull(GameDriver.find("promptyes"));

        GameDriver.tap("back");
        GameDriver.tap("promptyes");
        verify(platform).exit();
        assertFalse(GameDriver.find("promptyes") != null);
    }

    @Test
    public void escapeReachesTheExitPromptOnTheCoverOfAPlayerWhoClaimedTheEventPack() {
        // The first cover of a process offers the event pack, claimed already: none is shown.
        MyCoverScreen.showNum = 0;
        GameDriver.startReturningPlayer(0, d -> d.setGetHDLB(true));
        GameDriver.key(Input.Keys.ESCAPE);
        assertTrue(GameDriver.shows("是否退出游戏?"));
    }
}
