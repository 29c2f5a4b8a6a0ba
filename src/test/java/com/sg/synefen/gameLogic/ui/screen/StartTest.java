package com.sg.synefen.gameLogic.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.GameDriver;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.gameLogic.data.game.MyData;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

public class StartTest {

    @Test
    public void splashLoadsDataAndAssetsThenOpensTheCover() {
        GameDriver.startToCover();
        assertTrue(GameDriver.screen() instanceof MyCoverScreen);
        assertNotNull(MyAssets.mapObjectsAtlas);
        assertNotNull(MyData.gameData);
    }

    @Test
    public void staminaRegainedOfflineLeavesTheRestOfTheIntervalToCountDown() {
        // 100 s were left to the next point when the game closed, and 200 s have passed since
        String closed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 200_000));
        GameDriver.startReturningPlayer(1, d -> {
            d.setPower(5);
            d.setTime(100);
            d.setLastTime(closed);
        });
        // The 100 s that were left pay one point, 5 to 6; the next 100 s don't finish another.
        assertEquals(6, MyData.gameData.getPower());
        // 100 s of the next interval are gone, so about 500 s remain
        assertTrue(MyData.runTime > 400 && MyData.runTime <= 500);
    }
}
