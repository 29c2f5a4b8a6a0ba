package com.sg.synefen.gameLogic.ui.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.GameDriver;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.gameLogic.data.game.MyData;
import org.junit.Test;

public class StartTest {

    @Test
    public void splashLoadsDataAndAssetsThenOpensTheCover() {
        GameDriver.startToCover();
        assertTrue(GameDriver.screen() instanceof MyCoverScreen);
        assertNotNull(MyAssets.mapObjectsAtlas);
        assertNotNull(MyData.gameData);
    }
}
