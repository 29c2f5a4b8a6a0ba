package com.sg.synefen.gameLogic.data.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.gameLogic.data.game.MyData;
import org.junit.Before;
import org.junit.Test;

public class GRecordTest {
    @Before
    public void setUp() {
        // A new empty local folder before each test means no record exists, so loading behaves as
        // a first start.
        GdxTestSupport.freshLocalFiles();
    }

    @Test
    public void firstStartKeepsTheDefaults() {
        MyData.loadGameData();
        assertEquals(40, MyData.gameData.getDiamond());
        assertEquals(7500, MyData.gameData.getGold());
        assertTrue(MyData.gameData.getRolePurchased()[0]);
        assertEquals(-1, MyData.gameData.getMagicSelect()[0]);
        assertEquals(1, MyData.achieventData.getAchievementGet()[199]);
        assertEquals(0, MyData.dailyData.getLandingNum());
        assertFalse(MyData.teach.isPlayGame());
    }

    @Test
    public void everySlotIsReadBackOnTheNextStart() {
        MyData.loadGameData();
        MyData.gameData.addDiamond(5);
        MyData.gameData.setOperation(false);
        MyData.gameData.getMagicHave().add(7);
        MyData.gameData.setMagicSize(1);
        MyData.achieventData.addJumpNum(12);
        MyData.achieventData.getAchievementGet()[3] = 2;
        MyData.dailyData.addLandingNum(3);
        MyData.teach.setPlayGame(true);
        // Slots 0 to 3 hold game, achievement, daily and teaching data, each written on its own.
        GRecord.writeRecord(0, MyData.gameData);
        GRecord.writeRecord(1, MyData.achieventData);
        GRecord.writeRecord(2, MyData.dailyData);
        GRecord.writeRecord(3, MyData.teach);

        MyData.loadGameData();
        // Reloaded from the same folder: 40 + 5 = 45.
        assertEquals(45, MyData.gameData.getDiamond());
        assertFalse(MyData.gameData.isOperation());
        assertEquals(7, (int) MyData.gameData.getMagicHave().get(0));
        assertEquals(12, MyData.achieventData.getJumpTimes());
        assertEquals(2, MyData.achieventData.getAchievementGet()[3]);
        assertEquals(3, MyData.dailyData.getLandingNum());
        assertTrue(MyData.teach.isPlayGame());
    }
}
