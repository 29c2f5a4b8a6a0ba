package com.sg.synefen.gameLogic.ui;

import static com.sg.synefen.GameDriver.tapAndWait;
import static com.sg.synefen.GameDriver.tapTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sg.synefen.GameDriver;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyIndiana;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.screen.MyCornucopiaScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyFragmentScreen;
import com.sg.synefen.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicBookScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPropScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTaskScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTreasureScreen;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;

/** Treasures, fragments, props, cornucopia cards and tasks, driven from the cover screen's buttons. */
public class TreasureTaskTest {

    /** The game runs as on the phone (is360, as MainActivity sets it). */
    @BeforeClass
    public static void onThePhone() {
        GameSpecial.is360 = true;
    }

    /** Runs the level until {@code done}, taking the free revive if the role falls and reading any story through. */
    private static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            GameDriver.frames(1);
            if (GameDriver.screen() instanceof MyRank && GameDriver.find("giftBuy") != null) {
                tapAndWait("giftBuy");
            }
            Group top = GStage.getLayer(GLayer.top);
            if (top.hasChildren() && top.getChildren().first() instanceof MyInfernoPlot) {
                GameDriver.tapAt(424, 240);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static MyIndiana grab() {
        for (Actor a : GStage.getLayer(GLayer.ui).getChildren()) {
            if (a instanceof MyIndiana) {
                return (MyIndiana) a;
            }
        }
        return null;
    }

    private static SpineActor spine(Group group, String skeleton) {
        for (Actor a : group.getChildren()) {
            if (a instanceof SpineActor && ((SpineActor) a).getSkeletonData().getName().equals(skeleton)) {
                return (SpineActor) a;
            }
            SpineActor found = a instanceof Group ? spine((Group) a, skeleton) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Everything a reward can add to, summed per kind. */
    private static int[] holdings() {
        MyGameData d = MyData.gameData;
        return new int[] { d.getGold(), d.getDiamond(), d.getRoleFrag(), Arrays.stream(d.getFragmentHave()).sum(),
                d.getItem_shield() + d.getItem_relay() + d.getItem_openfly() + d.getItem_deathFly(),
                d.getPetHave().size() };
    }

    @Test
    public void tutorialHuntGivesFragmentsThatComposeAndEquipATreasure() {
        GameDriver.startReturningPlayer(0, d -> {
            MyData.teach.setRoleUp(false);
            MyData.teach.setHintBillOpen(false);
        });
        tapTo("normal", MyDisplayScreen.class);
        tapTo("treasure", MyMagicScreen.class);
        tapTo("treasure", MyTreasureScreen.class);
        int diamonds = MyData.gameData.getDiamond();
        tapAndWait("treasure");
        GameDriver.frames(90);
        assertEquals(10, MyData.gameData.getFragmentHave()[21]);
        assertEquals(diamonds, MyData.gameData.getDiamond());
        tapAndWait("cancel");
        tapTo("back", MyMagicScreen.class);
        tapTo("equip0", MyFragmentScreen.class);
        tapAndWait("fragGet");
        assertEquals(Arrays.asList(21), MyData.gameData.getMagicHave());
        tapAndWait("Sure");
        tapAndWait("fragEquip");
        assertEquals(21, MyData.gameData.getMagicSelect()[0]);
        assertTrue(MyData.teach.isHintBillOpen());
        tapTo("back", MyMagicScreen.class);
        assertNotNull(GameDriver.find("magic0"));
        tapAndWait("remove0");
        assertEquals(-1, MyData.gameData.getMagicSelect()[0]);
    }

    @Test
    public void composingWithTooFewFragmentsIsRefused() {
        GameDriver.startReturningPlayer(0, d -> d.getFragmentHave()[0] = 4);
        tapTo("normal", MyDisplayScreen.class);
        tapTo("treasure", MyMagicScreen.class);
        tapTo("equip1", MyFragmentScreen.class);
        tapAndWait("shadow1");
        tapAndWait("fragGet");
        assertTrue(MyData.gameData.getMagicHave().isEmpty());
        assertEquals(4, MyData.gameData.getFragmentHave()[0]);
    }

    @Test
    public void magicBookShowsEachTreasuresInfo() {
        GameDriver.startReturningPlayer(0, d -> { });
        tapTo("normal", MyDisplayScreen.class);
        tapTo("treasure", MyMagicScreen.class);
        tapTo("book", MyMagicBookScreen.class);
        tapAndWait("magic21");
        assertNotNull(GameDriver.find("sure"));
        tapAndWait("sure");
        GameDriver.frames(30);
        assertNull(GameDriver.find("sure"));
        tapAndWait("right");
        GameDriver.frames(70);
        assertEquals(-650, GameDriver.find("magicGroup").getX(), 1);
    }

    @Test
    public void huntSpendsDiamondsAndGrantsOrRunsTheShortagePath() {
        GameDriver.startReturningPlayer(0, d -> { });
        MyData.gameData.addDiamond(300 - MyData.gameData.getDiamond());
        tapTo("normal", MyDisplayScreen.class);
        tapTo("startgame", MyNormalMapScreen.class);
        tapTo("treasure", MyTreasureScreen.class);
        int[] before = holdings();
        tapAndWait("rareTreasure");
        GameDriver.frames(90);
        assertEquals(270, MyData.dailyData.getDiamondUseNum());
        assertEquals(1, MyData.dailyData.getTreasureNum());
        assertFalse(Arrays.equals(before, holdings()));
        tapAndWait("cancel");
        MyData.gameData.addDiamonds(-MyData.gameData.getDiamond() + 29);
        tapAndWait("treasure");
        assertEquals(29, MyData.gameData.getDiamond());
        tapAndWait("giftBuy");
        GameDriver.frames(5);
        assertEquals(Arrays.asList(4), GameDriver.pay.sent);
        assertEquals(29, MyData.gameData.getDiamond());
    }

    @Test
    public void propsAreBoughtWithGoldOrTheShortagePathRuns() {
        GameDriver.startReturningPlayer(6, d -> { });
        MyData.gameData.addGold(3400 - MyData.gameData.getGold());
        tapTo("endless", MyDisplayScreen.class);
        tapTo("startgame", MyPropScreen.class);
        tapAndWait("button3");
        assertEquals(1, MyData.gameData.getItem_relay());
        assertEquals(400, MyData.gameData.getGold());
        tapAndWait("button2");
        assertEquals(0, MyData.gameData.getGold());
        assertTrue(MyGamePlayData.endLessWishId != -1);
        tapAndWait("button3");
        assertEquals(1, MyData.gameData.getItem_relay());
        assertNotNull(GameDriver.find("giftBuy"));
    }

    @Test
    public void vipCardPaysItsDailyClaimOnceADay() {
        GameDriver.startReturningPlayer(0, d -> { });
        tapTo("normal", MyDisplayScreen.class);
        tapTo("cornucopia", MyCornucopiaScreen.class);
        tapAndWait("month");
        assertFalse(MyData.gameData.isBuyMonth());
        GameDriver.pay.paid = true;
        tapAndWait("week");
        assertTrue(MyData.gameData.isBuyWeek());
        int diamonds = MyData.gameData.getDiamond();
        tapAndWait("weekGet");
        tapAndWait("weekGot");
        assertEquals(diamonds + 58, MyData.gameData.getDiamond());

        // The next day the cover screen charges a day to the card and opens the claim again.
        GameDriver.lastSignIn(1);
        GRecord.writeRecord(0, MyData.gameData);
        GameDriver.restart();
        assertEquals(14, MyData.gameData.getWeekTime());
        tapTo("normal", MyDisplayScreen.class);
        tapTo("cornucopia", MyCornucopiaScreen.class);
        tapAndWait("weekGet");
        assertEquals(diamonds + 116, MyData.gameData.getDiamond());
    }

    @Test
    public void eachKindOfTaskPaysItsRewardOnce() {
        GameDriver.startReturningPlayer(2, d -> d.getRankStar()[0] = 3);
        MyData.achieventData.addTreasureStartTimes(1);
        tapTo("normal", MyDisplayScreen.class);
        tapTo("mission", MyTaskScreen.class);
        int gold = MyData.gameData.getGold();
        tapAndWait("get0");
        assertEquals(gold + 1000, MyData.gameData.getGold());
        assertEquals(1, MyData.gameData.getMainQusetFinishNum());
        assertNull(GameDriver.find("get0"));

        tapAndWait("shadow1");
        tapAndWait("get1");
        assertEquals(gold + 1500, MyData.gameData.getGold());
        assertNull(GameDriver.find("get1"));

        int diamonds = MyData.gameData.getDiamond();
        tapAndWait("shadow2");
        tapAndWait("get24");
        assertEquals(diamonds + 5, MyData.gameData.getDiamond());
        assertNull(GameDriver.find("get24"));
    }

    @Test
    public void aGrabInALevelWinsTheChestAndPaysItsReward() {
        GameDriver.startReturningPlayer(2, d -> d.setIndianaTeach(true));
        GameDriver.enterLevel(2);
        runUntil(() -> grab() != null);
        MyIndiana grab = grab();
        MyGameData d = MyData.gameData;
        int gold = d.getGold(), diamonds = d.getDiamond(), frags = d.getRoleFrag();
        // A player grabs when the highlight flashes over the chest, until it can be pulled away.
        for (int i = 0; i < 1200 && spine(grab, "finger") == null; i++) {
            if (spine(grab, "XHTips").isVisible()) {
                GameDriver.tapAt(424, 240);
            }
            GameDriver.frames(1);
        }
        Stage stage = GStage.getStage();
        Vector2 p = stage.stageToScreenCoordinates(new Vector2(422, 222));
        stage.touchDown((int) p.x, (int) p.y, 0, 0);
        stage.touchDragged((int) p.x, (int) p.y - 60, 0);
        stage.touchUp((int) p.x, (int) p.y - 60, 0, 0);
        GameDriver.frames(90);
        tapAndWait("giftBuy");
        assertFalse(MyIndiana.isIndiana);
        assertTrue(MyIndiana.isGetIndianaBX);
        assertTrue(d.getGold() == gold + 1000 || d.getDiamond() == diamonds + 38 || d.getRoleFrag() == frags + 2);
        assertEquals(1, MyData.achieventData.getTreasureStartTimes());
        assertEquals(1, MyData.achieventData.getTreasurePlunderedTimes());
        // The level runs on to its end, where the role vanishes with coins still flying to it.
        runUntil(() -> GameDriver.screen() instanceof MySettlementScreen);
        assertTrue(MyGamePlayData.isRankOver);
        GameDriver.takeSettlementGifts();
        GameDriver.tap("continue");
        GameDriver.until(() -> !(GameDriver.screen() instanceof MySettlementScreen), 300);
        assertFalse(MyGamePlayData.isIndianaOver);
    }

    @Test
    public void theTutorialsLastGrabOffersTheGiftOnceAndTheClockWaits() {
        GameDriver.startReturningPlayer(13, d -> d.setIndianaTeach(false));
        GameDriver.enterLevel(13);
        runUntil(() -> grab() != null);
        MyIndiana grab = grab();
        SpineActor hand = spine(grab, "hand"), light = spine(grab, "XHTips");
        // Two grabs where the tutorial stops the hand, then three while it is off the chest.
        for (int grabs = 0, i = 0; grabs < 5 && i < 3000; i++) {
            boolean offChest = hand.getX() < 200 || hand.getX() > 660 || hand.getY() > 330;
            if (grabs < 2 ? light.isVisible() : offChest) {
                GameDriver.tapAt(424, 240);
                GameDriver.frames(90);
                grabs++;
            }
            GameDriver.frames(1);
        }
        // The popup holds the 20 s clock, so no second popup opens when it would have run out.
        GameDriver.frames(60 * 21);
        int panels = 0;
        for (Actor a : grab.getChildren()) {
            panels += a instanceof Group && ((Group) a).findActor("giftBuy") != null ? 1 : 0;
        }
        assertEquals(1, panels);
        tapAndWait("giftCancel");
        assertFalse(MyIndiana.isIndiana);
    }

    @Test
    public void theLuckyDrawAfterALevelGrantsACardAndItsPaidPackGrantsAll() {
        GameDriver.startReturningPlayer(4, d -> { });
        GameDriver.enterLevel(4);
        runUntil(() -> GameDriver.screen() instanceof MySettlementScreen);
        assertTrue(MyGamePlayData.isRankOver);
        GameDriver.takeSettlementGifts();
        tapTo("continue", MyLuckyDrawScreen.class);
        int[] before = holdings();
        tapAndWait("0");
        GameDriver.frames(30);
        assertFalse(Arrays.equals(before, holdings()));
        int diamonds = MyData.gameData.getDiamond();
        GameDriver.pay.paid = true;
        tapAndWait("buyAll");
        assertEquals(Arrays.asList(10), GameDriver.pay.sent);
        assertEquals(diamonds + 200, MyData.gameData.getDiamond());
        GameDriver.until(() -> !(GameDriver.screen() instanceof MyLuckyDrawScreen), 120);
    }
}
