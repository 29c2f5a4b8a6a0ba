package com.sg.synefen.gameLogic.ui;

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
import com.sg.synefen.gameLogic.ui.screen.MyCornucopiaScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyFragmentScreen;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicBookScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMagicScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPropScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTaskScreen;
import com.sg.synefen.gameLogic.ui.screen.MyTreasureScreen;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.Test;

/** Treasures, fragments, props, cornucopia cards and tasks, driven from the cover screen's buttons. */
public class TreasureTaskTest {

    /**
     * Starts on the phone (is360, as MainActivity sets it) as a player past the first-play tutorial, and
     * past the treasure one if {@code tutorialsDone}; {@code records} may change the saved data first.
     * The day's gift and sign-in are closed.
     */
    private static void startPlayer(boolean tutorialsDone, Consumer<MyGameData> records) {
        GameSpecial.is360 = true;
        GameDriver.startToCover();
        MyData.gameData.setPlayerName("\u4f60");
        MyData.teach.setPlayGame(true);
        MyData.teach.setPlayFisrtRank(true);
        MyData.teach.setXslb(true);
        MyData.teach.setMainQuest(true);
        MyData.teach.setPet(true);
        MyData.teach.setShowDaliy(true);
        MyData.teach.setRoleUp(tutorialsDone);
        MyData.teach.setHintBillOpen(tutorialsDone);
        records.accept(MyData.gameData);
        GRecord.writeRecord(0, MyData.gameData);
        GRecord.writeRecord(3, MyData.teach);
        restart();
    }

    private static void restart() {
        GameDriver.start();
        close("giftX");
        close("signGet");
    }

    private static void close(String name) {
        if (GameDriver.find(name) != null) {
            tap(name);
        }
    }

    /** Taps and waits out the 0.6 s in which a pressed button takes no touch. */
    private static void tap(String name) {
        GameDriver.tap(name);
        GameDriver.frames(30);
    }

    private static void tapTo(String name, Class<?> screen) {
        GameDriver.tap(name);
        GameDriver.until(() -> screen.isInstance(GameDriver.screen()), 600);
        GameDriver.frames(40);
        close("giftX");
    }

    private static void toDisplay() {
        tapTo("normal", MyDisplayScreen.class);
    }

    /** From the level map into level {@code rank}, closing the offers some levels open with. */
    private static void enterLevel(int rank) {
        toDisplay();
        tapTo("startgame", MyNormalMapScreen.class);
        tapTo("rank" + (rank - 1), MyGamePrepareScreen.class);
        GameDriver.tap("start");
        GameDriver.frames(30);
        close("giftX");
        close("sureno");
        GameDriver.until(() -> GameDriver.screen() instanceof MyRank, 600);
    }

    /** Runs the level until {@code done}, taking the free revive if the role falls. */
    private static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            GameDriver.frames(1);
            if (GameDriver.screen() instanceof MyRank && GameDriver.find("giftBuy") != null) {
                tap("giftBuy");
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
        startPlayer(false, d -> { });
        toDisplay();
        tapTo("treasure", MyMagicScreen.class);
        tapTo("treasure", MyTreasureScreen.class);
        int diamonds = MyData.gameData.getDiamond();
        tap("treasure");
        GameDriver.frames(90);
        assertEquals(10, MyData.gameData.getFragmentHave()[21]);
        assertEquals(diamonds, MyData.gameData.getDiamond());
        tap("cancel");
        tapTo("back", MyMagicScreen.class);
        tapTo("equip0", MyFragmentScreen.class);
        tap("fragGet");
        assertEquals(Arrays.asList(21), MyData.gameData.getMagicHave());
        tap("Sure");
        tap("fragEquip");
        assertEquals(21, MyData.gameData.getMagicSelect()[0]);
        assertTrue(MyData.teach.isHintBillOpen());
        tapTo("back", MyMagicScreen.class);
        assertNotNull(GameDriver.find("magic0"));
        tap("remove0");
        assertEquals(-1, MyData.gameData.getMagicSelect()[0]);
    }

    @Test
    public void composingWithTooFewFragmentsIsRefused() {
        startPlayer(true, d -> d.getFragmentHave()[0] = 4);
        toDisplay();
        tapTo("treasure", MyMagicScreen.class);
        tapTo("equip1", MyFragmentScreen.class);
        tap("shadow1");
        tap("fragGet");
        assertTrue(MyData.gameData.getMagicHave().isEmpty());
        assertEquals(4, MyData.gameData.getFragmentHave()[0]);
    }

    @Test
    public void magicBookShowsEachTreasuresInfo() {
        startPlayer(true, d -> { });
        toDisplay();
        tapTo("treasure", MyMagicScreen.class);
        tapTo("book", MyMagicBookScreen.class);
        tap("magic21");
        assertNotNull(GameDriver.find("sure"));
        tap("sure");
        GameDriver.frames(30);
        assertNull(GameDriver.find("sure"));
        tap("right");
        GameDriver.frames(70);
        assertEquals(-650, GameDriver.find("magicGroup").getX(), 1);
    }

    @Test
    public void huntSpendsDiamondsAndGrantsOrRunsTheShortagePath() {
        startPlayer(true, d -> { });
        MyData.gameData.addDiamond(300 - MyData.gameData.getDiamond());
        toDisplay();
        tapTo("startgame", MyNormalMapScreen.class);
        tapTo("treasure", MyTreasureScreen.class);
        int[] before = holdings();
        tap("rareTreasure");
        GameDriver.frames(90);
        assertEquals(270, MyData.dailyData.getDiamondUseNum());
        assertEquals(1, MyData.dailyData.getTreasureNum());
        assertFalse(Arrays.equals(before, holdings()));
        tap("cancel");
        MyData.gameData.addDiamonds(-MyData.gameData.getDiamond() + 29);
        tap("treasure");
        assertEquals(29, MyData.gameData.getDiamond());
        tap("giftBuy");
        GameDriver.frames(5);
        assertEquals(Arrays.asList(4), GameDriver.pay.sent);
        assertEquals(29, MyData.gameData.getDiamond());
    }

    @Test
    public void propsAreBoughtWithGoldOrTheShortagePathRuns() {
        startPlayer(true, d -> Arrays.fill(d.getRankOpen(), 0, 6, 1));
        MyData.gameData.addGold(3400 - MyData.gameData.getGold());
        tapTo("endless", MyDisplayScreen.class);
        tapTo("startgame", MyPropScreen.class);
        tap("button3");
        assertEquals(1, MyData.gameData.getItem_relay());
        assertEquals(400, MyData.gameData.getGold());
        tap("button2");
        assertEquals(0, MyData.gameData.getGold());
        assertTrue(MyGamePlayData.endLessWishId != -1);
        tap("button3");
        assertEquals(1, MyData.gameData.getItem_relay());
        assertNotNull(GameDriver.find("giftBuy"));
    }

    @Test
    public void vipCardPaysItsDailyClaimOnceADay() {
        startPlayer(true, d -> { });
        toDisplay();
        tapTo("cornucopia", MyCornucopiaScreen.class);
        tap("month");
        assertFalse(MyData.gameData.isBuyMonth());
        GameDriver.pay.paid = true;
        tap("week");
        assertTrue(MyData.gameData.isBuyWeek());
        int diamonds = MyData.gameData.getDiamond();
        tap("weekGet");
        tap("weekGot");
        assertEquals(diamonds + 58, MyData.gameData.getDiamond());

        // The next day the cover screen charges a day to the card and opens the claim again.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        MyData.gameData.setFirstlandingDay(yesterday.get(Calendar.DAY_OF_MONTH));
        MyData.gameData.setFirstlandingMounth(yesterday.get(Calendar.MONTH) + 1);
        MyData.gameData.setFirstlandingYear(yesterday.get(Calendar.YEAR));
        GRecord.writeRecord(0, MyData.gameData);
        restart();
        assertEquals(14, MyData.gameData.getWeekTime());
        toDisplay();
        tapTo("cornucopia", MyCornucopiaScreen.class);
        tap("weekGet");
        assertEquals(diamonds + 116, MyData.gameData.getDiamond());
    }

    @Test
    public void eachKindOfTaskPaysItsRewardOnce() {
        startPlayer(true, d -> {
            d.getRankOpen()[1] = 1;
            d.getRankStar()[0] = 3;
        });
        MyData.achieventData.addTreasureStartTimes(1);
        toDisplay();
        tapTo("mission", MyTaskScreen.class);
        int gold = MyData.gameData.getGold();
        tap("get0");
        assertEquals(gold + 1000, MyData.gameData.getGold());
        assertEquals(1, MyData.gameData.getMainQusetFinishNum());
        assertNull(GameDriver.find("get0"));

        tap("shadow1");
        tap("get1");
        assertEquals(gold + 1500, MyData.gameData.getGold());
        assertNull(GameDriver.find("get1"));

        int diamonds = MyData.gameData.getDiamond();
        tap("shadow2");
        tap("get24");
        assertEquals(diamonds + 5, MyData.gameData.getDiamond());
        assertNull(GameDriver.find("get24"));
    }

    @Test
    public void aGrabInALevelWinsTheChestAndPaysItsReward() {
        startPlayer(true, d -> {
            d.getRankOpen()[1] = 1;
            d.setIndianaTeach(true);
        });
        enterLevel(2);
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
        tap("giftBuy");
        assertFalse(MyIndiana.isIndiana);
        assertTrue(MyIndiana.isGetIndianaBX);
        assertTrue(d.getGold() == gold + 1000 || d.getDiamond() == diamonds + 38 || d.getRoleFrag() == frags + 2);
        assertEquals(1, MyData.achieventData.getTreasureStartTimes());
        assertEquals(1, MyData.achieventData.getTreasurePlunderedTimes());
        // The level runs on to its end, where the role vanishes with coins still flying to it.
        runUntil(() -> GameDriver.screen() instanceof MySettlementScreen);
        assertTrue(MyGamePlayData.isRankOver);
        takeSettlementGifts();
        GameDriver.tap("continue");
        GameDriver.until(() -> !(GameDriver.screen() instanceof MySettlementScreen), 300);
        assertFalse(MyGamePlayData.isIndianaOver);
    }

    /** Takes the settlement's rewards, offered after two seconds, and closes the offer after them. */
    private static void takeSettlementGifts() {
        GameDriver.frames(150);
        for (int i = 0; i < 3 && GameDriver.find("getGift") != null; i++) {
            tap("getGift");
        }
        close("giftX");
    }

    @Test
    public void theLuckyDrawAfterALevelGrantsACardAndItsPaidPackGrantsAll() {
        startPlayer(true, d -> Arrays.fill(d.getRankOpen(), 0, 4, 1));
        enterLevel(4);
        runUntil(() -> GameDriver.screen() instanceof MySettlementScreen);
        assertTrue(MyGamePlayData.isRankOver);
        takeSettlementGifts();
        tapTo("continue", MyLuckyDrawScreen.class);
        int[] before = holdings();
        tap("0");
        GameDriver.frames(30);
        assertFalse(Arrays.equals(before, holdings()));
        int diamonds = MyData.gameData.getDiamond();
        GameDriver.pay.paid = true;
        tap("buyAll");
        assertEquals(Arrays.asList(10), GameDriver.pay.sent);
        assertEquals(diamonds + 200, MyData.gameData.getDiamond());
        GameDriver.until(() -> !(GameDriver.screen() instanceof MyLuckyDrawScreen), 120);
    }
}
