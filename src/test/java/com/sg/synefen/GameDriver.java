package com.sg.synefen;

import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        Stage stage = GStage.getStage();
        Vector2 s = stage.stageToScreenCoordinates(new Vector2(x, y));
        stage.touchDown((int) s.x, (int) s.y, 0, 0);
        frames(1);
        stage.touchUp((int) s.x, (int) s.y, 0, 0);
        frames(10);
    }

    public static void key(int keycode) {
        GStage.getStage().keyDown(keycode);
        GStage.getStage().keyUp(keycode);
        frames(10);
    }
}
