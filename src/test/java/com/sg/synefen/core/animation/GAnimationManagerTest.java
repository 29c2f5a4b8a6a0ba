package com.sg.synefen.core.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.TestAssetRoot;
import com.sg.synefen.core.assets.GAssetsManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GAnimationManagerTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FileHandle root = TestAssetRoot.boot();
        // Two 4x4 regions, f0 and f1, hence a width of 4 below.
        TestAssetRoot.writeAtlas(root.child("textureAtlas"), "ganimTest", "pack", "f0", "f1");
        // "once" plays a single time and carries one script entry; "spin" loops. Both use 0.1 s
        // per frame.
        root.child("animation/ganimTest.json").writeString("{\"atlas\":\"ganimTest\",\"animations\":{"
                + "\"once\":{\"frames\":[\"f0\",\"f1\"],\"duration\":0.1,\"loop\":false,\"script\":[[\"area\",\"1,2,3,4\"]]},"
                + "\"spin\":{\"frames\":[\"f0\",\"f1\"],\"duration\":0.1,\"loop\":true}}}", false);
    }

    @AfterClass
    public static void tearDown() {
        // The manager and the parser registration are static, so they are cleared for later test
        // classes.
        GAnimationManager.unload("ganimTest");
        GAnimationManager.registerScriptParser(null);
        GAssetsManager.unloadTextureAtlas("ganimTest");
        TestAssetRoot.restore();
    }

    @Test
    public void packLoadedTwiceStaysOneWithOrWithoutExtension() {
        GAnimationManager.load("ganimTest.json");
        GAnimationManager.Animation once = GAnimationManager.getAnimation("ganimTest", "once");
        // Loading by the bare name must reuse the pack already loaded as "ganimTest.json", not
        // build a second one.
        GAnimationManager.load("ganimTest");
        assertSame(once, GAnimationManager.getAnimation("ganimTest.json", "once"));
    }

    @Test
    public void oneShotFiresCompleteOnceAtItsEndAndHoldsTheLastFrame() {
        final List<String[][]> scripts = new ArrayList<>();
        final int[] completes = {0};
        // Registered before changeAnimation, since the script reaches the parser when the
        // animation is set.
        GAnimationManager.registerScriptParser(new GAnimationManager.GAnimationScriptParser() {
            @Override
            public void parse(Actor animation, String[][] script) {
                scripts.add(script);
            }
        });
        GSimpleAnimation anim = new GSimpleAnimation();
        anim.changeAnimation("ganimTest.json", "once");
        anim.setCompleteListener(new GAnimationManager.GAnimationCompleteListener() {
            @Override
            public void complete(Actor animation) {
                completes[0]++;
            }
        });
        assertEquals("once", anim.getName());
        assertEquals(4, anim.getWidth(), 0);
        assertArrayEquals(new String[] {"area", "1,2,3,4"}, scripts.get(0)[0]);

        // 0.15 s at 0.1 s per frame falls in frame 1.
        anim.act(0.15f);
        assertEquals(1, anim.getAnimationFrameIndex());
        assertEquals(0, completes[0]);
        // 0.25 s in total passes the 0.2 s end. The further 0.5 s must not fire complete again.
        anim.act(0.1f);
        anim.act(0.5f);
        assertEquals(1, completes[0]);
        assertEquals(1, anim.getAnimationFrameIndex());

        anim.changeAnimation("ganimTest", "spin");
        // Speed 2 doubles the time: 0.15 s counts as 0.3 s, which is frame 3 mod 2 = 1. Another
        // 0.05 s reaches 0.4 s, frame 4 mod 2 = 0.
        anim.setSpeed(2);
        anim.act(0.15f);
        assertEquals(1, anim.getAnimationFrameIndex());
        anim.act(0.05f);
        assertEquals(0, anim.getAnimationFrameIndex());
        // Holds frame 1. A loop never fires complete, so the count stays at 1.
        anim.stopAnimation(1);
        anim.act(1);
        assertEquals(1, anim.getAnimationFrameIndex());
        assertEquals(1, completes[0]);

        anim.reset();
        assertNull(anim.getName());
        assertNull(anim.getAnimationPack());
    }
}
