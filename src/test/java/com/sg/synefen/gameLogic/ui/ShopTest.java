package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.GameDriver;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.MyGameData;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyShopScreen;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The shop's tabs and the packs sold from the cover's screens, bought as a player would. */
public class ShopTest {

    /** From the cover to the role display screen, where the packs and the shop's doors are. */
    static void toDisplay() {
        GameDriver.startReturningPlayer(0, d -> { });
        GameDriver.tapTo("normal", MyDisplayScreen.class);
    }

    @Test
    public void shopTabsSpendDiamondsAndGrantGoldAndPowerButNotBeyondThePurse() {
        // Every purchase below is checked against these starting values, so the test holds
        // whatever the saved purse was.
        toDisplay();
        GameDriver.tapTo("gold", MyShopScreen.class);
        MyGameData d = MyData.gameData;
        int diamond = d.getDiamond(), gold = d.getGold(), power = d.getPower();
        GameDriver.tap("buy0");
        assertEquals(diamond - 10, d.getDiamond());
        assertEquals(gold + 1000, d.getGold());
        // The tap on shadow3 switches tab; buy1 there costs 20 more diamonds (10 + 20 = 30 in all)
        // for 5 power.
        GameDriver.tap("shadow3");
        GameDriver.tap("buy1");
        assertEquals(diamond - 30, d.getDiamond());
        assertEquals(power + 5, d.getPower());

        // Short of diamonds: nothing is bought and the deluxe pack is offered.
        d.addDiamonds(-d.getDiamond() + 3);
        // With 3 diamonds left, this 10-diamond row must change nothing: the purse stays at 3 and
        // power keeps only the earlier +5.
        GameDriver.tap("buy0");
        assertEquals(3, d.getDiamond());
        assertEquals(power + 5, d.getPower());
        assertTrue(GameDriver.shows("钻石不足"));
        assertNotNull(GameDriver.find("giftBuy"));
        GameDriver.tap("giftX");

        GameDriver.tap("back");
        // Polls until the display screen is back, so the test ends on the screen it started from.
        GameDriver.until(() -> GameDriver.screen() instanceof MyDisplayScreen, 300);
    }

    /** Buys once unpaid, then once paid; returns the diamonds the paid answer granted. */
    private static int buy(Runnable open, int payPoint) {
        // Each pay request appends its pay point, so the last entry is the one the latest open
        // sent.
        List<Integer> sent = GameDriver.pay.sent;
        MyGameData d = MyData.gameData;
        int diamond = d.getDiamond();
        open.run();
        // Only the pay point is sent on the unpaid run; the diamond count must stay as it was.
        assertEquals("pay point", payPoint, (int) sent.get(sent.size() - 1));
        assertEquals("unpaid " + payPoint, diamond, d.getDiamond());
        GameDriver.pay.paid = true;
        // The paid flag is reset in finally, so a failed assert doesn't leave later purchases
        // answered as paid.
        try {
            open.run();
        } finally {
            GameDriver.pay.paid = false;
        }
        // The unpaid run changed nothing, so this difference is what the paid answer alone
        // granted.
        return d.getDiamond() - diamond;
    }

    private static Runnable pack(String button) {
        return () -> {
            GameDriver.tap(button);
            GameDriver.tap("giftBuy");
            // A button rests 0.6 s after a press.
            GameDriver.frames(40);
        };
    }

    private static Runnable shop(int tab, int row) {
        return () -> {
            // The tab is tapped only when the current screen has it.
            if (GameDriver.find("shadow" + tab) != null) {
                GameDriver.tap("shadow" + tab);
            }
            GameDriver.tap("buy" + row);
            GameDriver.frames(40);
        };
    }

    @Test
    public void everyPackReachesBillingAndOnlyAPaidAnswerGrantsIt() {
        toDisplay();
        assertEquals(400, buy(pack("haohualb"), 4));
        assertEquals(150, buy(pack("xiangyaolb"), 6));
        assertEquals(15, buy(pack("tiyanlb"), 5));
        // The value pack is sold as the firepower, supreme and play-more packs in turn, turning on
        // every answer: unpaid firepower (13), then the supreme pack (15) paid.
        assertEquals(400, buy(pack("chaozhilb"), 13));
        // The last pay point sent is the supreme pack's 15, the pack the paid answer was given
        // for.
        assertEquals(15, (int) GameDriver.pay.sent.get(GameDriver.pay.sent.size() - 1));
        assertEquals(250, buy(pack("changwanlb"), 14));
        assertEquals(400, buy(pack("zhizunlb"), 15));
        assertEquals(80, buy(pack("huangjinlb"), 16));
        // The last hint, over the bar, fades first.
        GameDriver.frames(240);
        GameDriver.tapTo("diamond", MyShopScreen.class);
        assertEquals(20, buy(shop(2, 0), 0));
        assertEquals(65, buy(shop(2, 1), 1));
        assertEquals(180, buy(shop(2, 2), 2));
        assertEquals(200, buy(shop(0, 0), 3));
        assertEquals(400, buy(shop(0, 1), 4));
        // The money total is the sum over every paid answer in this test, packs and diamond rows
        // alike.
        assertEquals(201, MyData.gameData.getSpendRMB());
        int diamond = MyData.gameData.getDiamond();
        // A restart reloads the saved record, so an equal count shows the grants were written to
        // it.
        GameDriver.start();
        assertEquals(diamond, MyData.gameData.getDiamond());
    }

    @Test
    public void theGoldPackPanelShowsItsPrice() {
        toDisplay();
        GameDriver.tap("huangjinlb");
        assertTrue(GameDriver.shows("点击购买立即支付20元"));
    }

    @Test
    public void theGoldPackClaimedYesterdayIsClaimedAgainOnANewDay() {
        GameDriver.startReturningPlayer(0, d -> {
            d.setBaoYueLBType(0);
            // The flag says gold was already claimed, and the last sign-in a day back makes that
            // claim yesterday's.
            d.setGetGoldOrDiamond(true);
            GameDriver.lastSignIn(1);
        });
        GameDriver.tapTo("normal", MyDisplayScreen.class);
        int gold = MyData.gameData.getGold();
        GameDriver.tap("getlb");
        assertEquals(gold + 1888, MyData.gameData.getGold());
    }

    @Test
    public void inTheCleanCaseAMoneyPurchaseIsConfirmedFirst() {
        toDisplay();
        // isCaseA 0 puts a yes/no prompt before billing; it is set back to 2 in finally, the value
        // the other tests run with.
        MySwitch.isCaseA = 0;
        try {
            GameDriver.tapTo("diamond", MyShopScreen.class);
            List<Integer> sent = GameDriver.pay.sent;
            int before = sent.size();
            GameDriver.tap("buy1");
            assertTrue(GameDriver.shows("是否花费6元购买钻石65？"));
            GameDriver.tap("promptno");
            GameDriver.frames(40);
            // Declining sends no pay point.
            assertEquals(before, sent.size());
            GameDriver.tap("buy1");
            GameDriver.tap("promptyes");
            GameDriver.frames(40);
            // After yes, exactly one request, pay point 1, went out.
            assertEquals(Arrays.asList(1), sent.subList(before, sent.size()));
        } finally {
            MySwitch.isCaseA = 2;
        }
    }
}
