package com.sg.synefen;

import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.data.record.MyTeachGroup;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyGamePrepareScreen;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs the game as the program joins it: GMain on the headless backend at 60 frames a second,
 * from the splash to the cover screen, with taps sent through the stage as a player's would be.
 * Purchases go to {@link #pay}, which answers unpaid unless the test's own call sets it paid.
 */
public final class GameDriver {
    public static final float FRAME = 1 / 60f;
    public static GMain game;
    public static final TestPay pay = new TestPay();

    private GameDriver() {
    }

    /** The billing the test answers: unpaid unless {@link #paid} is set by the test itself. */
    public static final class TestPay implements PayInterface {
        public final List<Integer> sent = new ArrayList<Integer>();
        public boolean paid;

        public void send(int index) {
            sent.add(index);
            final boolean ok = paid;
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    if (ok) {
                        com.sg.synefen.core.charging.GMessage.sendSuccess();
                    } else {
                        com.sg.synefen.core.charging.GMessage.sendFail();
                    }
                }
            });
        }

        public void loadData() {
        }

        public void testIsLoad() {
        }

        public void exit() {
        }

        public void moreGame() {
        }

        public void pause() {
        }

        public void showVideoAd() {
        }

        public void call(String data) {
        }

        public void getName() {
        }

        public void updataPlayer() {
        }

        public String[] initSGManger() {
            return null;
        }
    }

    /** Starts the game with empty records and runs it to the cover screen. */
    public static void startToCover() {
        GdxTestSupport.boot();
        GdxTestSupport.freshLocalFiles();
        start();
    }

    /** Starts the game on the records already in local storage and runs it to the cover screen. */
    public static void start() {
        // A restart in the same JVM finds the spy of the first start already in place.
        Graphics graphics = org.mockito.Mockito.mockingDetails(Gdx.graphics).isSpy() ? Gdx.graphics : spy(Gdx.graphics);
        when(graphics.getDeltaTime()).thenReturn(FRAME);
        when(graphics.getWidth()).thenReturn(GStage.WIDTH);
        when(graphics.getHeight()).thenReturn(GStage.HEIGHT);
        Gdx.graphics = graphics;
        pay.sent.clear();
        pay.paid = false;
        GMain.payInter = pay;
        game = new GMain();
        game.create();
        GStage.resize(GStage.WIDTH, GStage.HEIGHT);
        until(() -> screen() instanceof MyCoverScreen, 2000);
        frames(60);
    }

    public static GScreen screen() {
        return (GScreen) game.getScreen();
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.render();
            GdxTestSupport.runPosted();
        }
    }

    /** Runs frames until the condition holds; fails after maxFrames. */
    public static void until(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            frames(1);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached in " + maxFrames + " frames; screen " + screen());
        }
    }

    /** The first visible actor with this name, searched through every layer. */
    public static Actor find(String name) {
        return find(GStage.getStage().getRoot(), name);
    }

    private static Actor find(Group group, String name) {
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) {
                continue;
            }
            if (name.equals(a.getName())) {
                return a;
            }
            if (a instanceof Group) {
                Actor found = find((Group) a, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the named actor's centre through the stage, then runs a few frames. */
    public static void tap(String name) {
        Actor a = find(name);
        if (a == null) {
            throw new AssertionError("no actor named " + name + " on " + screen());
        }
        tap(a);
    }

    public static void tap(Actor a) {
        Vector2 p = new Vector2(a.getWidth() / 2, a.getHeight() / 2);
        if (a instanceof com.sg.synefen.core.actor.MyImage) {
            // A MyImage is drawn and hit shifted by its anchor (anchor 4: centred on x, y).
            com.sg.synefen.core.actor.MyImage m = (com.sg.synefen.core.actor.MyImage) a;
            p.sub(m.getX(0, a.getWidth(), m.getAnchor()), m.getY(0, a.getHeight(), m.getAnchor()));
        }
        a.localToStageCoordinates(p);
        tapAt(p.x, p.y);
    }

    /** Taps a stage point (y-down, 848x480). */
    public static void tapAt(float x, float y) {
        press(x, y);
        release(x, y);
        frames(9);
    }

    /** Puts a finger down on a stage point (y-down) and runs a frame. */
    public static void press(float x, float y) {
        Vector2 s = GStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
        GStage.getStage().touchDown((int) s.x, (int) s.y, 0, 0);
        frames(1);
    }

    /** Lifts the finger from a stage point and runs a frame. */
    public static void release(float x, float y) {
        Vector2 s = GStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
        GStage.getStage().touchUp((int) s.x, (int) s.y, 0, 0);
        frames(1);
    }

    public static void key(int keycode) {
        GStage.getStage().keyDown(keycode);
        GStage.getStage().keyUp(keycode);
        frames(10);
    }

    /** Taps the named actor and waits out the 0.6 s in which a pressed button takes no touch. */
    public static void tapAndWait(String name) {
        tap(name);
        frames(30);
    }

    /** Taps the named button, runs until the screen is shown and settled, and closes its offers. */
    public static void tapTo(String name, Class<?> screen) {
        tap(name);
        until(() -> screen.isInstance(screen()), 300);
        frames(60);
        closeOffers();
    }

    /** Closes the offers a player closes while they are up: a pack, the sign-in, a prompt. */
    public static void closeOffers() {
        for (String name : new String[] {"giftX", "signGet", "sureno"}) {
            while (find(name) != null) {
                tapAndWait(name);
            }
        }
    }

    /** Whether a label with this text is on the stage. */
    public static boolean shows(String text) {
        return shows(GStage.getStage().getRoot(), text);
    }

    private static boolean shows(Group g, String text) {
        for (Actor a : g.getChildren()) {
            if (a instanceof Label && ((Label) a).getText().toString().equals(text)
                    || a instanceof Group && shows((Group) a, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes fresh records of a returning player, named and past every tutorial, with the first
     * {@code openLevels} normal levels open, as {@code records} then changes them.
     */
    public static void writeReturningPlayer(int openLevels, Consumer<MyGameData> records) {
        GdxTestSupport.freshLocalFiles();
        MyData.loadGameData();
        MyData.gameData.setPlayerName("\u4f60");
        Arrays.fill(MyData.gameData.getRankOpen(), 0, openLevels, 1);
        MyTeachGroup t = MyData.teach;
        t.setPlayGame(true);
        t.setPlayFisrtRank(true);
        t.setXslb(true);
        t.setRoleUp(true);
        t.setMainQuest(true);
        t.setPet(true);
        t.setHintBillOpen(true);
        t.setShowDaliy(true);
        records.accept(MyData.gameData);
        GRecord.writeRecord(0, MyData.gameData);
        GRecord.writeRecord(3, t);
    }

    /** {@link #writeReturningPlayer}, then a {@link #restart} on those records. */
    public static void startReturningPlayer(int openLevels, Consumer<MyGameData> records) {
        writeReturningPlayer(openLevels, records);
        restart();
    }

    /** Starts on the records in local storage and closes the offers the cover opens with. */
    public static void restart() {
        start();
        closeOffers();
    }

    /** Dates the last sign-in {@code daysAgo} days back (0: today's is done). */
    public static void lastSignIn(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
        MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
        MyData.gameData.setFirstlandingDay(c.get(Calendar.DAY_OF_MONTH));
    }

    /** From the cover, through the level map and the prepare screen, into normal level {@code rank}. */
    public static void enterLevel(int rank) {
        closeOffers();
        tapTo("normal", MyDisplayScreen.class);
        tapTo("startgame", MyNormalMapScreen.class);
        tapTo("rank" + (rank - 1), MyGamePrepareScreen.class);
        tap("start");
        frames(30);
        closeOffers();
        until(() -> screen() instanceof MyRank, 600);
        if (MyGamePlayData.generalModeRankID != rank) {
            throw new AssertionError("level " + MyGamePlayData.generalModeRankID + " entered, not " + rank);
        }
    }

    /** Takes the settlement's rewards (one per star, offered after two seconds) and closes the offers after them. */
    public static void takeSettlementGifts() {
        frames(150);
        for (int i = 0; i < 3 && find("getGift") != null; i++) {
            tapAndWait("getGift");
        }
        closeOffers();
    }
}
