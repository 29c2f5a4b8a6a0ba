package com.sg.synefen.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.GameDriver;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.screen.MyMountScreen;
import com.sg.synefen.gameLogic.ui.screen.MyPetScreen;
import com.sg.synefen.gameLogic.ui.screen.MyRoleScreen;
import org.junit.BeforeClass;
import org.junit.Test;

/** Roles, pets and mounts, reached from the cover screen through the display screen's buttons. */
public class RolePetMountTest {

    /** A player past the tutorial who has already signed in today, started once. */
    @BeforeClass
    public static void startPastTutorial() {
        // Started once for the whole class; tests share the game and put back what they change.
        // The sign-in is dated today, so no sign-in dialog comes up.
        GameDriver.startReturningPlayer(0, d -> GameDriver.lastSignIn(0));
    }

    /** Goes back to the display screen (from the cover: its "normal" button), then taps a button there. */
    static void open(String button, Class<? extends GScreen> screen) {
        GameDriver.frames(30);
        GameDriver.closeOffers();
        // From the cover the way in is "normal", from any other screen "back".
        if (!(GameDriver.screen() instanceof MyDisplayScreen)) {
            GameDriver.tapTo(GameDriver.screen() instanceof MyCoverScreen ? "normal" : "back", MyDisplayScreen.class);
        }
        GameDriver.tapTo(button, screen);
    }

    static void money(int gold, int diamonds) {
        // Adds the difference, negative to lower it: 1200 held and 5000 wanted adds 3800.
        MyData.gameData.addGold(gold - MyData.gameData.getGold());
        MyData.gameData.addDiamonds(diamonds - MyData.gameData.getDiamond());
    }

    @Test
    public void roleUpgradeSpendsGoldAndRaisesTheSavedLevel() {
        open("character", MyRoleScreen.class);
        int lev = MyData.gameData.getRoleLev()[0];
        money(5000, 0);
        GameDriver.tap("upgrade");
        GameDriver.tap("upbygold");
        assertEquals(lev + 1, MyData.gameData.getRoleLev()[0]);
        // Costs level × 100 gold: from level 3, 300 of the 5000.
        assertEquals(5000 - lev * 100, MyData.gameData.getGold());
        GameDriver.tap("upgradeCancel");

        GameDriver.start();
        assertEquals(lev + 1, MyData.gameData.getRoleLev()[0]);
        assertEquals(5000 - lev * 100, MyData.gameData.getGold());
    }

    @Test
    public void roleBoughtWithDiamondsAndChosen() {
        open("character", MyRoleScreen.class);
        money(0, 100);
        GameDriver.tap("headRole2");
        GameDriver.frames(60);
        GameDriver.tap("buy");
        assertTrue(MyData.gameData.getRolePurchased()[2]);
        assertEquals(100 - MyCharacter.roleData.get(2).getBuyCost(), MyData.gameData.getDiamond());
        GameDriver.tap("Sure");
        GameDriver.tap("use");
        assertEquals(2, MyData.gameData.getRoleSelectId());
        // Back to role 0 for the other tests sharing this game.
        MyData.gameData.setRoleSelectId(0);
    }

    @Test
    public void advanceTakesGoldAndSoulAndShowsTheSkill() {
        open("character", MyRoleScreen.class);
        int adv = MyData.gameData.getRoleAdvance()[0];
        // Pairs per advance step: soul at adv*2, gold at adv*2+1; step 0 uses cost[0] and cost[1].
        int[] cost = MyCharacter.roleData.get(0).getAdvance();
        money(20000, 0);
        MyData.gameData.addRoleFrags(50 - MyData.gameData.getRoleFrag());
        GameDriver.tapAndWait("advance");
        GameDriver.tap("advanceUpgrade");
        assertEquals(adv + 1, MyData.gameData.getRoleAdvance()[0]);
        assertEquals(20000 - cost[adv * 2 + 1], MyData.gameData.getGold());
        assertEquals(50 - cost[adv * 2], MyData.gameData.getRoleFrag());
        GameDriver.tapAndWait("cancel");

        GameDriver.tapAndWait("skill0");
        assertTrue(GameDriver.shows(MyData.roleSkillData.get(0).getInfo()));
        GameDriver.tapAndWait("sure");
        assertFalse(GameDriver.shows(MyData.roleSkillData.get(0).getInfo()));
    }

    @Test
    public void clothesBoughtWithDiamondsThenDressed() {
        open("character", MyRoleScreen.class);
        money(0, 100);
        int max = MyCharacter.roleData.get(0).getLevelMax();
        MyClothe clothe = MyClothe.clotheData.get(0);
        GameDriver.tap("unclock");
        GameDriver.tap("promptyes");
        GameDriver.frames(60);
        assertTrue(MyData.gameData.getRoleBuyDressed()[0]);
        assertEquals(100 - clothe.getBuyCost(), MyData.gameData.getDiamond());
        GameDriver.tap("dress");
        assertTrue(MyData.gameData.getRoleDressed()[0]);
        // Dressing raises the role's level cap by the clothe's own cap.
        assertEquals(max + clothe.getLevelMax(), MyCharacter.roleData.get(0).getLevelMax());
        GameDriver.tap("undress");
        assertFalse(MyData.gameData.getRoleDressed()[0]);
    }

    @Test
    public void petDrawnForDiamondsThenSelectedAndUnselected() {
        open("pet", MyPetScreen.class);
        money(0, 120);
        int pets = MyData.gameData.getPetHave().size();
        GameDriver.tap("diamondPet");
        GameDriver.frames(90);
        assertEquals(pets + 1, MyData.gameData.getPetHave().size());
        // One draw costs 50 diamonds: 120 down to 70.
        assertEquals(70, MyData.gameData.getDiamond());
        int id = MyData.gameData.getPetHave().get(pets);
        assertEquals("the first diamond pet not yet owned", 27, id);
        GameDriver.tap("sure");

        GameDriver.tap("petPosition" + id);
        assertEquals(id, MyData.gameData.getPetSelectId());
        // Tapping the selected pet again unselects it.
        GameDriver.tap("petPosition" + id);
        assertEquals(-1, MyData.gameData.getPetSelectId());
    }

    @Test
    public void mountBoughtUpgradedAndSelected() {
        open("mount", MyMountScreen.class);
        money(5000, 0);
        GameDriver.tap("buy");
        assertTrue(MyData.gameData.getMountPurchased()[0]);
        // The mount costs 3000 gold: 5000 down to 2000.
        assertEquals(2000, MyData.gameData.getGold());
        GameDriver.tap("Sure");
        GameDriver.tap("use");
        assertEquals(0, MyData.gameData.getMountSelectId());
        int lev = MyData.gameData.getMountLev()[0];
        GameDriver.tapAndWait("upgrade");
        GameDriver.tap("upbygold");
        assertEquals(lev + 1, MyData.gameData.getMountLev()[0]);
        assertEquals(2000 - lev * 100, MyData.gameData.getGold());
        GameDriver.tap("upgradeCancel");
    }

    /** Past level 60 (a dressed role, a mount) an upgrade costs 20 diamonds; at the cap only a hint shows. */
    @Test
    public void pastLevelSixtyUpgradesCostDiamondsAndTheCapStopsThem() {
        MyData.gameData.getRoleLev()[0] = 61;
        // Dressed, the role can go past level 60.
        MyData.gameData.setRoleDressed(0, true);
        open("character", MyRoleScreen.class);
        money(0, 50);
        GameDriver.tap("upgrade");
        GameDriver.tap("upbygold");
        assertEquals(62, MyData.gameData.getRoleLev()[0]);
        // 20 diamonds: 50 down to 30.
        assertEquals(30, MyData.gameData.getDiamond());
        GameDriver.tapAndWait("upgradeCancel");
        MyData.gameData.setRoleDressed(0, false);
        // At the cap the upgrade shows only a hint and no button.
        MyData.gameData.getRoleLev()[0] = MyCharacter.roleData.get(0).getLevelMax();
        GameDriver.tap("upgrade");
        assertTrue(GameDriver.shows("您已升至最高等级"));
        assertEquals(null, GameDriver.find("upbygold"));
        // Level reset for the other tests sharing this game.
        MyData.gameData.getRoleLev()[0] = 1;

        MyData.gameData.setMountPurchased(2, true);
        MyData.gameData.setMountSelectId(2);
        MyData.gameData.getMountLev()[2] = 61;
        open("mount", MyMountScreen.class);
        GameDriver.tapAndWait("upgrade");
        GameDriver.tap("upbygold");
        assertEquals(62, MyData.gameData.getMountLev()[2]);
        // Another 20 diamonds: 30 down to 10.
        assertEquals(10, MyData.gameData.getDiamond());
        GameDriver.tapAndWait("upgradeCancel");
        MyData.gameData.getMountLev()[2] = MyMount.mountData.get(2).getLevelMax();
        GameDriver.tap("upgrade");
        assertTrue(GameDriver.shows("您已升至最高等级"));
        assertEquals(null, GameDriver.find("upbygold"));
        MyData.gameData.setMountSelectId(-1);
    }

    @Test
    public void shortageShowsTheHintAndOffersAPack() {
        open("character", MyRoleScreen.class);
        int lev = MyData.gameData.getRoleLev()[0];
        // No gold and no diamonds, so both the upgrade and the draw fall short.
        money(0, 0);
        GameDriver.tap("upgrade");
        GameDriver.tap("upbygold");
        assertEquals(lev, MyData.gameData.getRoleLev()[0]);
        assertTrue(GameDriver.shows("金币不足"));
        assertNotNull(GameDriver.find("giftBuy"));
        GameDriver.closeOffers();
        GameDriver.tap("upgradeCancel");

        open("pet", MyPetScreen.class);
        int pets = MyData.gameData.getPetHave().size();
        GameDriver.tap("diamondPet");
        assertEquals(pets, MyData.gameData.getPetHave().size());
        assertTrue(GameDriver.shows("钻石不足"));
        assertNotNull(GameDriver.find("giftBuy"));
        GameDriver.closeOffers();
    }
}
