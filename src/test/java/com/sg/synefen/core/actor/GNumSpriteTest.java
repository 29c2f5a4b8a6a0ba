package com.sg.synefen.core.actor;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.GdxTestSupport;
import org.junit.BeforeClass;
import org.junit.Test;

public class GNumSpriteTest {
    private static TextureRegion strip;

    @BeforeClass
    public static void setUp() {
        GdxTestSupport.boot();
        // 0-9 plus "/" = 11 glyphs of 10 px
        strip = new TextureRegion(new Texture(new Pixmap(110, 16, Pixmap.Format.RGBA8888)));
        // Flipped in y like the regions loaded by GAssetsManager.
        strip.flip(false, true);
    }

    @Test
    public void widthFollowsTheTextWithSpacingAndExtraChars() {
        GNumSprite num = new GNumSprite(strip, 7, "/", -2, 6);
        assertEquals(10, num.getWidth(), 0);
        num.setNum(1234);
        // 4 glyphs of 10 px with 3 gaps of -2 px: 40 - 6 = 34.
        assertEquals(4 * 10 - 3 * 2, num.getWidth(), 0);
        assertEquals(1234, num.getNum());
        num.setNum("12/30");
        // 5 glyphs with 4 gaps: 50 - 8 = 42.
        assertEquals(5 * 10 - 4 * 2, num.getNumImageWidth(), 0);
        assertEquals(num.getNumImageWidth(), num.getWidth(), 0);
        assertEquals(16, num.getHeight(), 0);
    }
}
