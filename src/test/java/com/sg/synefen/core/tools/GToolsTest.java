package com.sg.synefen.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GToolsTest {

    @Test
    public void hitNeedsOverlapNotJustTouchingEdges() {
        // Corners that overlap by 1 px count as a hit.
        assertTrue(GTools.hit(0, 0, 10, 10, 9, 9, 10, 10));
        assertTrue(GTools.hit(0, 0, 100, 100, 40, 40, 5, 5));
        // Rectangles that only share the edge x = 10, or y = 10 below, do not hit.
        assertFalse(GTools.hit(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(GTools.hit(0, 0, 10, 10, 0, 10, 10, 10));
    }

    @Test
    public void randomBoundsAreBothIncluded() {
        boolean[] seen = new boolean[3];
        boolean[] seenMax = new boolean[2];
        // 2000 draws make missing a value of 0..2 practically impossible. getRandom(1) must yield
        // 1 as well as 0.
        for (int i = 0; i < 2000; i++) {
            seen[GTools.getRandom(0, 2)] = true;
            seenMax[GTools.getRandom(1)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
        assertTrue(seenMax[0] && seenMax[1]);
    }

    @Test
    public void anchorGivesTheTopLeftCornerAndCullsOffScreen() {
        assertEquals(100, GTools.getX(100, 40, 0), 0);
        // 3 subtracts the whole width (100 - 40) and 5 half of it (100 - 20).
        assertEquals(60, GTools.getX(100, 40, 3), 0);
        assertEquals(80, GTools.getX(100, 40, 5), 0);
        assertEquals(50, GTools.getY(50, 20, 0), 0);
        // For y, 5 subtracts the whole height (50 - 20) and 4 half of it (50 - 10).
        assertEquals(30, GTools.getY(50, 20, 5), 0);
        assertEquals(40, GTools.getY(50, 20, 4), 0);
        // centred at x 858 with width 40: its left half is still on the 848 wide screen
        assertTrue(GTools.isDraw(858, 240, 40, 40, 4));
        // Unshifted, the left edge at 858 lies past the 848 wide screen.
        assertFalse(GTools.isDraw(858, 240, 40, 40, 0));
    }
}
