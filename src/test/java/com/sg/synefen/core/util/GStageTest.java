package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.GMain;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class GStageTest {
    /**
     * Static, so the screens can log without a reference to the test.
     */
    private static final List<String> log = new ArrayList<>();

    /** Records its lifecycle; "go" switches to the named next screen from inside run(). */
    private static class LogScreen extends GScreen {
        final String name;
        GScreen next;

        LogScreen(String name) {
            this.name = name;
        }

        @Override
        public void init() {
            log.add(name + ".init");
        }

        @Override
        public void run() {
            if (next != null) {
                // The "asked" entry comes before "a.dispose", which shows that the switch waits
                // until run() has returned.
                setScreen(next);
                log.add(name + ".asked");
                // Cleared so the next frame does not ask again.
                next = null;
            }
        }

        @Override
        public void dispose() {
            log.add(name + ".dispose");
            // Disposing a screen empties every layer.
            GStage.clearAllLayers();
        }

        @Override
        public void exitAction(boolean isBack) {
            log.add(name + ".back");
        }
    }

    @BeforeClass
    public static void setUp() {
        GdxTestSupport.boot();
        GStage.init();
    }

    @After
    public void tearDown() {
        // Layers and the slow flag are static, so each test starts clean.
        GStage.clearAllLayers();
        MyGamePlayData.slow = false;
    }

    @Test
    public void switchRunsAfterTheFrameWithOldDisposeBeforeNewInitAndBackReachesTheNewScreen() {
        GMain main = new GMain();
        LogScreen a = new LogScreen("a");
        main.setScreen(a);
        a.next = new LogScreen("b");
        // One frame: a asks for b, and the switch happens after the frame, with a disposed before
        // b is initialised.
        main.render();
        // ESCAPE goes to the current screen's exitAction, which is b's by now.
        GStage.getStage().keyDown(Input.Keys.ESCAPE);
        assertEquals(List.of("a.init", "a.asked", "a.dispose", "b.init", "b.back"), log);
    }

    @Test
    public void pausedLayerDoesNotActAndSlowMotionSlowsTheStage() {
        final float[] acted = new float[2];
        Actor onMap = new Actor();
        onMap.addAction(counter(acted, 0));
        Actor onUi = new Actor();
        onUi.addAction(counter(acted, 1));
        GStage.addToLayer(GLayer.map, onMap);
        GStage.addToLayer(GLayer.ui, onUi);

        GStage.getLayer(GLayer.map).setPause(true);
        // The paused map layer gets no delta, while the ui layer still gets the full 0.1.
        GStage.render(0.1f);
        assertEquals(0, acted[0], 0);
        assertEquals(0.1f, acted[1], 1e-6f);

        GStage.getLayer(GLayer.map).setPause(false);
        MyGamePlayData.slow = true;
        // Zeroed so the check below sees only this frame.
        GStage.bossDeathDelta = 0;
        GStage.render(0.1f);
        // Slow motion gives the map less than the real 0.1 s, while bossDeathDelta gains the full
        // 0.1.
        assertTrue(acted[0] > 0 && acted[0] < 0.1f);
        assertEquals(0.1f, GStage.bossDeathDelta, 1e-6f);
    }

    @Test
    public void updateServiceLeavesWhenItReturnsTrue() {
        final int[] calls = {0};
        GStage.registerUpdateService("test", new GStage.GUpdateService() {
            @Override
            public boolean update(float delta) {
                // True on the second call removes the service, so calls 3 and 4 never reach it.
                return ++calls[0] == 2;
            }
        });
        for (int i = 0; i < 4; i++) {
            GStage.runUpdateServices(0.016f);
        }
        assertEquals(2, calls[0]);
    }

    private static Action counter(final float[] acted, final int i) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                acted[i] += delta;
                // false keeps the action attached, so it counts every frame.
                return false;
            }
        };
    }
}
