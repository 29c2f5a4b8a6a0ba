package com.sg.synefen.core.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.core.TestAssetRoot;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GAssetsManagerTest {
    private static FileHandle root;

    @BeforeClass
    public static void setUp() throws Exception {
        root = TestAssetRoot.boot();
        // Plain atlases use the .pack extension under textureAtlas/, spine atlases use .atlas
        // under spine/.
        TestAssetRoot.writeAtlas(root.child("textureAtlas"), "gtest", "pack", "a", "b");
        TestAssetRoot.writeAtlas(root.child("spine"), "gtestSpine", "atlas", "a");
        TestAssetRoot.writePng(root.child("imageOther/gtestImg.png"));
        // An empty file is enough for the headless backend to create the Sound.
        root.child("sound/gtest.ogg").writeString("", false);
    }

    @AfterClass
    public static void tearDown() {
        // The manager is static and outlives this class, so its assets are unloaded here.
        GAssetsManager.unloadTextureAtlas("gtest");
        GAssetsManager.unloadSpineTexturleAtlas("gtestSpine");
        GAssetsManager.unloadTexture("gtestImg.png");
        TestAssetRoot.restore();
    }

    @Test
    public void gettersLoadOnDemandFlippedExceptSpineAtlases() {
        TextureAtlas atlas = GAssetsManager.getTextureAtlas("gtest");
        TextureRegion a = atlas.findRegion("a");
        // Regions from the getters come back flipped for y-down drawing.
        assertTrue(a.isFlipY());
        assertEquals(4, a.getRegionWidth());
        // The load key is the folder-relative path with its extension.
        assertTrue(GAssetsManager.isLoaded("textureAtlas/gtest.pack"));
        assertSame(atlas, GAssetsManager.getTextureAtlas("gtest"));

        TextureRegion img = GAssetsManager.getTextureRegion("gtestImg.png");
        assertTrue(img.isFlipY());
        assertEquals(8, img.getRegionHeight());

        GAssetsManager.loadSpineTextureAtlas("gtestSpine");
        // This load is queued; update() is pumped until the queue drains.
        while (!GAssetsManager.isFinished()) {
            GAssetsManager.update();
        }
        TextureAtlas spineAtlas = (TextureAtlas) GAssetsManager.getRes("gtestSpine.atlas");
        // Spine atlases stay unflipped.
        assertFalse(spineAtlas.findRegion("a").isFlipY());
    }

    @Test
    public void soundIsFoundByShortNameAndUnloadedByInstance() {
        Sound sound = GAssetsManager.getSound("gtest.ogg");
        // The short name finds the same instance as the full path.
        assertSame(sound, GAssetsManager.getRes("gtest.ogg"));
        // Unloading by instance must clear both the path key and the short-name lookup.
        GAssetsManager.unload(sound);
        assertFalse(GAssetsManager.isLoaded("sound/gtest.ogg"));
        assertNull(GAssetsManager.getRes("gtest.ogg"));
    }
}
