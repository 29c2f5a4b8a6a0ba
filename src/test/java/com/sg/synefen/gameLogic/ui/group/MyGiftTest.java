package com.sg.synefen.gameLogic.ui.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.GdxTestSupport;
import org.junit.Before;
import org.junit.Test;

public class MyGiftTest {

    @Before
    public void setUp() throws Exception {
        // Each test loads its data from fresh files, so rows and flags start from the same
        // defaults.
        GdxTestSupport.freshLocalFiles();
        MyData.loadGameData();
    }

    /** diamond, gold, shield, deathFly (终极冲刺), relay (生命接力), openFly (开局冲刺), power, soul (精魄). */
    private static int[] items() {
        MyGameData d = MyData.gameData;
        return new int[] { d.getDiamond(), d.getGold(), d.getItem_shield(), d.getItem_deathFly(), d.getItem_relay(),
                d.getItem_openfly(), d.getPower(), d.getRoleFrag() };
    }

    @Test
    public void eachPackGrantsWhatItsHintSays() {
        // Each expected array lists the gain in the order items() reads, not totals.
        Object[][] table = {
                { "Diamond20", (Runnable) MyGift::addDiamond20, new int[] { 20, 0, 0, 0, 0, 0, 0, 0 } },
                { "Diamond65", (Runnable) MyGift::addDiamond65, new int[] { 65, 0, 0, 0, 0, 0, 0, 0 } },
                { "Diamond180", (Runnable) MyGift::addDiamond180, new int[] { 180, 0, 0, 0, 0, 0, 0, 0 } },
                { "CZLB", (Runnable) MyGift::addCZLB, new int[] { 200, 8888, 10, 10, 5, 0, 10, 0 } },
                { "HHLB", (Runnable) MyGift::addHHLB, new int[] { 400, 0, 0, 0, 0, 0, 0, 100 } },
                { "TYLB", (Runnable) MyGift::addTYLB, new int[] { 15, 1500, 1, 0, 0, 0, 0, 0 } },
                { "XYLB", (Runnable) MyGift::addXYLB, new int[] { 150, 6888, 5, 5, 2, 0, 0, 0 } },
                { "SCFHLB", (Runnable) MyGift::addSCFHLB, new int[] { 0, 0, 1, 1, 0, 0, 0, 0 } },
                { "YDFHLB", (Runnable) MyGift::addYDFHLB, new int[] { 10, 0, 0, 1, 1, 0, 0, 0 } },
                { "JGLB", (Runnable) MyGift::addJGLB, new int[] { 50, 0, 2, 1, 1, 0, 0, 0 } },
                { "GGLB", (Runnable) MyGift::addGGLB, new int[] { 200, 5000, 5, 5, 0, 10, 0, 0 } },
                { "HUOLILB", (Runnable) MyGift::addHUOLILB, new int[] { 150, 2888, 0, 5, 2, 0, 0, 0 } },
                { "CHANGWANLB", (Runnable) MyGift::addCHANGWANLB, new int[] { 250, 5888, 5, 5, 0, 10, 0, 0 } },
                { "ZHIZUNLB", (Runnable) MyGift::addZHIZUNLB, new int[] { 400, 8888, 10, 10, 10, 0, 10, 0 } },
                { "HUANGJINLB", (Runnable) MyGift::addHUANGJINLB, new int[] { 80, 1888, 5, 5, 2, 0, 10, 0 } },
                { "ZUANSHILB", (Runnable) MyGift::addZUANSHILB, new int[] { 20, 1888, 2, 2, 2, 0, 10, 0 } }, };
        for (Object[] row : table) {
            // Deltas are taken per row, so the packs can run one after another on one record.
            int[] before = items();
            ((Runnable) row[1]).run();
            int[] after = items();
            for (int i = 0; i < after.length; i++) {
                after[i] -= before[i];
            }
            assertArrayEquals((String) row[0], (int[]) row[2], after);
        }
        // The packs with a new role, mount or treasure took the first one not yet owned.
        assertTrue(MyData.gameData.getRolePurchased()[1]);
        assertFalse(MyData.gameData.getRolePurchased()[2]);
        assertTrue(MyData.gameData.getMountPurchased()[0]);
        assertEquals(1, MyData.gameData.getMagicSize());
        assertEquals(0, (int) MyData.gameData.getMagicHave().get(0));
        MyGift.addVIPSilver();
        MyGift.addVIPGold();
        assertTrue(MyData.gameData.isBuyWeek() && MyData.gameData.isBuyMonth());
        // The silver card gives 15 week days and the gold card 30 month days.
        assertEquals(15, MyData.gameData.getWeekTime());
        assertEquals(30, MyData.gameData.getMonthTime());
    }

    @Test
    public void buySendsThePayPointAndThePayResultReachesTheShownPanel() {
        // A font is set before building the panel, whose text needs one.
        MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
        PayInterface pay = mock(PayInterface.class);
        GMain.payInter = pay;
        // At isCaseA 2 the buy button bills at once, with no confirm prompt.
        MySwitch.isCaseA = 2;
        GameSpecial.isAddLB = false;
        final int[] fails = new int[1];
        // The override counts failures sent to this panel.
        MyGift gift = new MyGift() {
            @Override
            public void sendFail() {
                fails[0]++;
            }
        };
        Group panel = gift.getGift(MyGift.gift.tylb);
        assertTrue(MyGift.isNotNew);
        InputEvent up = new InputEvent();
        up.setType(InputEvent.Type.touchUp);
        // The button acts on touch up, so one fired touchUp stands for a full tap.
        panel.findActor("giftBuy").fire(up);
        // The tylb pack bills pay point 5, the same as the tiyanlb button in the shop.
        verify(pay).send(5);

        // A failure reaches the panel shown last and clears isNotNew.
        MyGift.sf();
        assertEquals(1, fails[0]);
        assertFalse(MyGift.isNotNew);
    }
}
