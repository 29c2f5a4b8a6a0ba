package com.sg.synefen.gameLogic.data.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.game.MyJudgeTask.TaskType;
import org.junit.Test;

public class MyJudgeTaskTest {

    @Test
    public void codesMapBothWaysAndOutOfRangeIsNull() {
        for (TaskType type : TaskType.values()) {
            // Every type survives a round trip through its byte code.
            assertEquals(type, MyJudgeTask.exchange(MyJudgeTask.exchange(type)));
        }
        assertEquals(15, MyJudgeTask.exchange(TaskType.superhulu));
        // 16, past superhulu's 15, and -1 both have no type and give null.
        assertNull(MyJudgeTask.exchange((byte) 16));
        assertNull(MyJudgeTask.exchange((byte) -1));
    }

    @Test
    public void countsAddUpWhileScoreAndDistanceKeepTheLatest() {
        MyJudgeTask task = new MyJudgeTask();
        task.setNum(TaskType.hulu, 3);
        // Counts add up: 3 + 4 = 7.
        task.setNum(TaskType.hulu, 4);
        task.setNum(TaskType.juli, 500);
        // Distance keeps the latest value, 200, not the larger 500.
        task.setNum(TaskType.juli, 200);
        assertEquals(7, task.getNum(TaskType.hulu));
        assertEquals(200, task.getNum(TaskType.juli));
        assertTrue(task.isFinished(TaskType.hulu, 7));
        // A target is reached at or above its value: 7 meets 7, but 200 misses 201.
        assertFalse(task.isFinished(TaskType.juli, 201));
        // A target of 0 is met by a count of 0.
        assertTrue(task.isFinished(TaskType.boss, 0));
    }
}
