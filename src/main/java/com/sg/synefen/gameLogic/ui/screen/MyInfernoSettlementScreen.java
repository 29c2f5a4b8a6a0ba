/*
 * Builds the result screen shown after an inferno level. It shows a panel with score, gold and
 * earned stars, plus one randomly chosen reward when the level was cleared. It adds buttons to
 * leave and, below three stars, an overlay offering to buy the missing star with diamonds. init
 * builds the layers in order, and initPanel must run before initPassPanel because it sets starNum,
 * which decides whether the overlay appears and what it costs. One listener on the root group
 * handles every named button by the touched actor's name; buying the pass sets isRankOver and
 * ispassShow and rebuilds the panel, so the reward and one more star appear. The reward is granted
 * only when the player leaves through continue or stronger.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.Random;

public class MyInfernoSettlementScreen extends GScreen implements MyScreen {

    /**
     * group is the root added to the map layer; group_panel is kept across rebuilds so initPanel
     * can empty and refill it; group_pass is the overlay and exists only when initPassPanel built
     * it.
     */
    private Group group, group_panel,group_pass;
    /**
     * effect lives inside group_panel and holds the cleared-level particles; effect1 is added to
     * the root after the panel and buttons, so the star and button particles drawn into it appear
     * above them.
     */
    private GEffectGroup effect, effect1;

    /**
     * Stars shown for this result: finishNum, plus one once the pass is bought; it also selects
     * the pass price.
     */
    private int starNum;
    /**
     * Price of the pass and the region index of the image shown next to it, both set from starNum
     * in initPassPanel.
     */
    private int diamondNum,nextLev;
    /**
     * Reward picked by initGift; it stays null unless the panel was built for a cleared level,
     * which is what continue, stronger and dispose test.
     */
    private MyReward.reward rewardType;
    private int rewardNum;
    /**
     * True after a successful pass purchase; it adds a star on rebuild.
     */
    private boolean ispassShow;
    /**
     * Actors added later draw on top, so the overlay added last covers everything. The achievement
     * data is updated with this run's distance and score and saved to record slot 1 as soon as the
     * screen opens.
     */
    @Override
    public void init() {

        // Resets the back-press counter used by exitAction so each new screen starts at zero.
        backNum=0;
        effect = new GEffectGroup();
        effect1 = new GEffectGroup();
        group = new Group();

        initBackGround();
        initPanel();
        initButton();
        group.addActor(effect1);
        initPassPanel();

        GStage.addToLayer(GLayer.map, group);

        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
        GRecord.writeRecord(1, MyData.achieventData);

    }


    public void initBackGround() {
        MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
        group.addActor(image_background);
    }

    private void initPanel() {
        // On a rebuild after buying the pass, the old panel is detached and emptied; Group.clear
        // also drops its actions, so the particle-spawning action below does not stack up.
        if (group_panel != null) {
            group_panel.remove();
            group_panel.clear();
        } else {
            group_panel = new Group();
        }
        // The background region differs depending on whether the level was cleared.
        MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver ? 525 : 536), 424, 160,4);


        if (MyGamePlayData.isRankOver) {

        }
        MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(509), 424, 250,4);

        GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(427), MySettlementData.getScore(), "", -2, 0);
        num_score.setPosition(340,241);

        GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(427), MySettlementData.getGold(), "", -2, 0);
        num_gold.setPosition(560,241);

        MyImage image_line = new MyImage(MyAssetsTools.getRegion(513), 436, 270,4);


        // For a cleared level a burst is placed at the panel position. An action that never
        // finishes, because act returns false, then spawns another particle at a random point
        // every tenth frame until the panel is cleared.
        if (MyGamePlayData.isRankOver) {
            MyParticleTools.getUIp(54).create(image_panelBackground.getX(),image_panelBackground.getY(),effect);
            group_panel.addAction(new GSimpleAction() {
                private int index;
                @Override
                public boolean act(float delta) {
                    index++;
                    if(index%10==0){
                        MyParticleTools.getUIp(0).create(GTools.getRandom(30,818),GTools.getRandom(30,450),effect);
                    }
                    return false;
                }
            });
        }


        group_panel.addActor(image_panelBackground);
        group_panel.addActor(effect);

        // A cleared level shows the reward from initGift; otherwise a fixed image takes its place.
        if (MyGamePlayData.isRankOver) {
            initGift();
        } else {
            MyImage image = new MyImage(MyAssetsTools.getRegion(521), 450,315,4);
            group_panel.addActor(image);
        }

        group_panel.addActor(image_title1);
        group_panel.addActor(num_score);
        group_panel.addActor(num_gold);
        group_panel.addActor(image_line);

        // Example: finishNum 1 gives one star; after buying the pass the rebuild gives 2, drawing
        // the left and middle stars. Indices above 2 match no case and draw nothing.
        starNum = MyGamePlayData.finishNum;
        if(ispassShow){
            starNum++;
        }
        for (int i = 0; i < starNum; i++) {
            switch (i) {
                case 0:
                    MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(533), 340,122,4);
                    MyParticleTools.getUIp(25).create(image_starLeft.getX(),image_starLeft.getY(),effect1);
                    group_panel.addActor(image_starLeft);


                    break;
                case 1:
                    MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(534), 435,110,4);
                    MyParticleTools.getUIp(25).create(image_starMiddle.getX(),image_starMiddle.getY(),effect1);
                    group_panel.addActor(image_starMiddle);

                    break;
                case 2:
                    MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(535), 525,125,4);
                    MyParticleTools.getUIp(25).create(image_starRight.getX(),image_starRight.getY(),effect1);
                    group_panel.addActor(image_starRight);
                    break;
            }

        }
        // Keeps the best star count per inferno level; infernoRankID is 1-based, so it must be at
        // least 1. This method changes the value only in memory; the pass purchase path is what
        // saves gameData.
        if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]<starNum){
            MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]=starNum;
        }


        group.addActor(group_panel);
    }
    // Icon scale for a reward, chosen by its type id range
    private float getScaleNum(int luckType) {
        // Example: id 3 gives 0.8, id 150 gives 0.6, and ids 6 to 9 fall through to 1.0; the
        // ranges do not overlap, so the order of the checks does not matter.
        float scaleNum = 1.0f;
        if (luckType >= 0 && luckType <= 1) {
            scaleNum = 0.7f;
        }

        if (luckType >= 2 && luckType <= 5) {
            scaleNum = 0.8f;
        }

        if (luckType >= 10 && luckType <= 39) {
            scaleNum = 0.7f;
        }
        if (luckType == 150) {
            scaleNum = 0.6f;
        }

        return scaleNum;
    }
    /**
     * Offered only below three stars and before any purchase. Prices by starNum: 0 costs 88, 1
     * costs 188, 2 costs 288, each with its own image region. The same price is drawn twice, once
     * beside the level image and once at the buy button position.
     */
    private void initPassPanel(){
        if(starNum<3 && !ispassShow){
            group_pass = new Group();
            group_pass.setName("groupPass");

            // A full-screen 848 by 480 rectangle in mengBanColor sits under the scroll, covering
            // the panel behind it.
            GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyGamePlayData.mengBanColor);

            group_pass.addActor(mengban);

            MyImage image_scroll = new MyImage(MyAssetsTools.getRegion(517), 424,215,4);
            group_pass.addActor(image_scroll);

            // These names are what MyInputListener matches; the listener sits on the root group,
            // so touches on the overlay reach it too.
            MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(81), 250,350,"settlePass",4);
            MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(80),600,350,"settleCanel",4);
            group_pass.addActor(button_buy);
            group_pass.addActor(button_cancel);

            switch (starNum){
                case 0://88
                    this.diamondNum=88;
                    nextLev=518;
                    break;
                case 1://188
                    this.diamondNum=188;
                    nextLev=519;
                    break;
                case 2:
                    this.diamondNum=288;
                    nextLev=520;
                    break;
            }
            GNumSprite num_dimond=new GNumSprite(MyAssetsTools.getRegion(432),diamondNum,"x",-4,4);
            num_dimond.setPosition(380,190);
            group_pass.addActor(num_dimond);

            MyImage image_lev = new MyImage(MyAssetsTools.getRegion(nextLev), 453,191,4);
            group_pass.addActor(image_lev);

            GNumSprite num_diamond1=new GNumSprite(MyAssetsTools.getRegion(432),diamondNum,"x",-4,4);
            num_diamond1.setPosition(238,347);
            group_pass.addActor(num_diamond1);

            group.addActor(group_pass);
        }

    }
    /**
     * Picks one of the level's two rewards with equal chance, since nextInt(2) yields only 0 or 1.
     * It shows the reward's icon, scaled by type id, in a frame with the amount. Example: dropID 1
     * uses getRewardType2 and getRewardNum2. The reward is only stored here, not granted.
     */
    private void initGift() {
        // Looked up by the 1-based infernoRankID, unlike the star arrays, which use
        // infernoRankID-1.
        MyData.InfernoTask infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
        Random r = new Random();
        int dropID = r.nextInt(2);
        switch (dropID) {
            case 0:
                rewardType = infernoTask.getRewardType1();
                rewardNum = infernoTask.getRewardNum1();
                break;
            case 1:
                rewardType = infernoTask.getRewardType2();
                rewardNum = infernoTask.getRewardNum2();
                break;
        }
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(555), 424,320,4);

        // The icon region is found by the reward's image name with .png appended; centering the
        // origin makes the scale shrink the icon around its middle.
        MyImage image = new MyImage(MyAssetsTools.getRegion(rewardType.getImageName() + ".png"), 424,315,4);
        image.setOrigin(image.getWidth() / 2f, image.getHeight() / 2f);
        image.setScale(getScaleNum(rewardType.getID()));


        GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + rewardNum, "x", -4, 4);
        num_magic.setPosition(424,355);

        group_panel.addActor(image_frame);
        group_panel.addActor(image);
        group_panel.addActor(num_magic);
    }

    /**
     * The buttons are named continue and stronger for the listener; that one listener on the root
     * group serves every button on this screen.
     */
    private void initButton() {
        Group group_button = new Group();
        MyUItools.setALLRun();


        MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(50), 250,435,"continue",4);
        group_button.addActor(button_continue);

        MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(49), 600,435,"stronger",4);
        MyParticleTools.getUIp(53).create(button_stronger.getX(),button_stronger.getY(),effect1);
        group_button.addActor(button_stronger);

        group.addListener(new MyInputListener());

        group.addActor(group_button);
    }

    @Override
    public void run() {

    }


    @Override
    public void dispose() {
        // One inferno run is counted toward daily data only when the level was cleared. This
        // includes a clear made by buying a pass. isRankOver is already reset by gameOverRecord
        // here; rewardType is set only for a cleared level.
        if (rewardType != null) {
            MyData.dailyData.addInfernoNum(1);

        }

        group.remove();
        group.clear();
        GStage.clearAllLayers();

    }


    @Override
    public void initDialog() {

    }

    @Override
    public void initMenuBar() {

    }

    /**
     * The first back press raises backNum from 0 to 1; later back presses change nothing, and a
     * non-back call only passes the check.
     */
    @Override
    public void exitAction(boolean isBack) {
        //按了后退键
        if ((backNum < 1 || !isBack)) {
            if (isBack) backNum++;
        }
    }

    /**
     * Acts on release, using the name of the touched actor to pick an action; unnamed actors are
     * ignored.
     */
    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claiming only pointer 0 means scene2d delivers touchUp just for the first finger.
            return pointer==0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            Actor tempActor = event.getTarget();
            String index=tempActor.getName();
            if (index != null && pointer<=1) {
                System.out.println(index);
                if (index.equals("continue")) {
                    GSound.playSound(84);
                    // The reward is granted before gameOverRecord, which resets isRankOver, and
                    // before the screen switch.
                    if (rewardType != null) {
                        MyReward.addReward(rewardType, rewardNum);
                    }
                    MyGameOver.gameOverRecord();
                    setScreen(new MyInfernoMapScreen());

                } else if (index.equals("stronger")) {
                    GSound.playSound(84);

                    if (rewardType != null) {
                        MyReward.addReward(rewardType, rewardNum);
                    }
                    MyGameOver.gameOverRecord();
                    setScreen(new MyRoleScreen());
                }else if(index.equals("settlePass")){
                    // Example: starNum 2 and 300 diamonds leave 12, open the level, raise its
                    // stored stars to 3 and save gameData to record slot 0. The overlay is then
                    // removed and the panel rebuilt as cleared, which also picks a reward.
                    if (MyData.gameData.getDiamond() >= diamondNum) {
                        MyData.gameData.addDiamonds(-diamondNum);
                        GSound.playSound(87);
                        MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID-1]=1;
                        if(MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]<starNum+1){
                            MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]=starNum+1;
                        }
                        GRecord.writeRecord(0,MyData.gameData);
                        group_pass.remove();
                        group_pass.clear();

                        MyGamePlayData.isRankOver=true;
                        ispassShow=true;

                        initPanel();

                    } else {
                        MyHit.hint("钻石不足", Color.WHITE, 25);
                        group_pass.remove();
                        group_pass.clear();
                    }
                }else if(index.equals("settleCanel")){
                    GSound.playSound(85);
                    group_pass.remove();
                    group_pass.clear();
                }

                // Drop every screen recorded after the inferno screen
                int test=MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyInferno);
                for(int i=MyUITools.list_screen.size()-1;i>test;i--){
                    MyUITools.list_screen.remove(i);
                }

            }
        }
    }

}
