package com.sg.synefen.gameLogic.data.record;

import static org.junit.Assert.assertEquals;

import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.game.TargetType;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class MyAchieventDataTest {

    @After
    public void tearDown() {
        // The achievement table is static, so the entries put here are removed after each test.
        MyAchieventData.achievenmentData.clear();
    }

    @Test
    public void anAchievementIsReachedWhenItsCounterMeetsTheTarget() {
        // Achievement 0 needs 100 gold; achievement 1 needs 3 jumps.
        MyAchieventData.achievenmentData.put(0, new MyAchievement(0, MyReward.reward.Gold, 100, TargetType.GetGold, 100, "a"));
        MyAchieventData.achievenmentData.put(1, new MyAchievement(1, MyReward.reward.Gold, 100, TargetType.Jump, 3, "b"));
        int[] get = new int[200];
        // Slots start at 1. A reached achievement turns its slot to 0 in this same array.
        Arrays.fill(get, 1);
        MyAchieventData data = new MyAchieventData(get, new int[50], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);

        // 99 is one short of 100, so slot 0 stays 1 while slot 1 is reached.
        data.saveAchievementData(MyAchieventData.AchievementType.GetGold, 99);
        data.saveAchievementData(MyAchieventData.AchievementType.Jump, 3);
        assertEquals(1, get[0]);
        assertEquals(0, get[1]);
        // The counter adds up, 99 + 1 = 100, which meets the target.
        data.saveAchievementData(MyAchieventData.AchievementType.GetGold, 1);
        assertEquals(0, get[0]);
    }
}
