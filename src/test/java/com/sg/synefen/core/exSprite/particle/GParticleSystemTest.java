package com.sg.synefen.core.exSprite.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.TestAssetRoot;
import com.sg.synefen.core.assets.GAssetsManager;
import java.io.StringWriter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GParticleSystemTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FileHandle root = TestAssetRoot.boot();
        // The emitter image "dot.png" is matched to the region "dot" of this atlas, with the
        // extension dropped.
        TestAssetRoot.writeAtlas(root.child("textureAtlas"), "uiParticle", "pack", "dot");
        ParticleEmitter emitter = new ParticleEmitter();
        emitter.setName("e");
        emitter.getImagePaths().add("dot.png");
        // At most 4 particles, 100 ms of emission at 50/s, and a 50 ms life. Angle is active with
        // a high of 90, so the y flip shows as -90.
        emitter.setMaxParticleCount(4);
        emitter.getDuration().setLow(100);
        emitter.getEmission().setHigh(50);
        emitter.getLife().setHigh(50);
        emitter.getVelocity().setActive(true);
        emitter.getVelocity().setHigh(100);
        emitter.getAngle().setActive(true);
        emitter.getAngle().setHigh(90);
        ParticleEffect effect = new ParticleEffect();
        effect.getEmitters().add(emitter);
        StringWriter px = new StringWriter();
        effect.save(px);
        // The effect text goes under UIparticle/, where getParticleEffect looks for it.
        root.child("UIparticle/gtest.px").writeString(px.toString(), false);
    }

    @AfterClass
    public static void tearDown() {
        // getParticleEffect returns the loaded prototype, which is then unloaded by instance.
        GAssetsManager.unload(GAssetsManager.getParticleEffect("gtest.px", "uiParticle"));
        GAssetsManager.unloadTextureAtlas("uiParticle");
        TestAssetRoot.restore();
    }

    @Test
    public void createdSpriteIsPooledAgainAfterFreeAndOneShotsLeaveTheirGroup() {
        GParticleSystem system = new GParticleSystem("gtest.px", 2, true);
        // Constructing the system registers it under its file name.
        assertSame(system, GParticleSystem.getGParticleSystem("gtest.px"));
        Group group = new Group();
        GParticleSprite a = system.create(10, 20, group);
        assertSame(group, a.getParent());
        // create places the sprite at the given coordinates inside the group.
        assertEquals(20, a.getY(), 0);
        GParticleSprite b = system.create(0, 0, group);
        assertNotSame(a, b);

        a.free();
        // A second free must do nothing harmful; the sprite has already left the group.
        a.free();
        assertNull(a.getParent());
        // The freed sprite is handed out first; the next create must build a different one.
        assertSame(a, system.create(0, 0, group));
        assertNotSame(a, system.create(0, 0, group));

        // y-down: each pooled copy is flipped once, the loaded prototype stays as read
        ParticleEffect prototype = GAssetsManager.getParticleEffect("gtest.px", "uiParticle");
        assertEquals(90, prototype.getEmitters().first().getAngle().getHighMin(), 0);
        assertEquals(-90, a.effect.getEmitters().first().getAngle().getHighMin(), 0);
        // The sprite images are shared and flipped, though the prototype's angles are left as
        // read.
        assertTrue(prototype.getEmitters().first().getSprites().first().isFlipY());

        b.act(0.02f);
        // One real draw on the mocked GL shows that drawing works headless.
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        b.draw(batch, 0.5f);
        batch.end();
        // By 0.22 s the 100 ms emission and the 50 ms lives are over. The one-shot sprite then
        // removes itself from the group.
        b.act(0.2f);
        assertNull(b.getParent());
    }
}
