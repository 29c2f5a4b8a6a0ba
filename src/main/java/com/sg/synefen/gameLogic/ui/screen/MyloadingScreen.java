/*
 * Runs the loading screen. init builds one group from three background images, a randomly chosen
 * Spine character, a progress label and a tip label whose text changes every 4.5 seconds, then
 * adds the group to the top stage layer. Each run call advances the asset manager and a counter
 * that grows by a fixed step. It switches to MyRank once assets are finished and that counter has
 * reached 2. dispose detaches and empties the group and clears every stage layer.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 加载页面(游戏加载页面)
 */
public class MyloadingScreen extends GScreen {

    private Group group;
    private Label label_load;
    private Label label_progressNum;
    private GClipGroup clip_progress;
    /**
     * Grows by 0.018 on each run call, whatever the real loading state. It therefore reaches the
     * exit threshold of 2 after 112 calls (111 steps give only 1.998), and the label shows it as
     * progressNum * 50 percent.
     */
    private float progressNum = 0;
    /**
     * Rises by 3 on each run call and drops back to 1 once it passes label_load's width, so it
     * keeps cycling and never grows without bound.
     */
    private int progressNum1 = 1;

    private SpineActor spine_role;
    /**
     * Holds ten skin names. initSpine indexes this array with a random number from 0 to 9, so it
     * must keep at least ten entries.
     */
    private static String[] roles = {
            "hudieskin0",
            "qiwaskin0",
            "jingangwaskin0",
            "shejingskin0",
            "xiezidawangskin0",
            "hudieskin1",
            "qiwaskin1",
            "jingangwaskin1",
            "shejingskin1",
            "xiezidawangskin1",
    };
    private int id;

    @Override
    public void init() {
        GMain.payInter.showVideoAd();
        group = new Group();
        MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(23), 0, 0, 0);
        image_background1.setScaleX(0.70666665f);
        MyImage image_background2 = new MyImage(MyAssetsTools.getRegion(24), 0, 80, 0);
        image_background2.setScaleX(0.70666665f);
        MyImage image_background3 = new MyImage(MyAssetsTools.getRegion(25), 0, 0, 0);
        image_background3.setScaleX(0.70666665f);
        group.addActor(image_background1);
        group.addActor(image_background2);
        group.addActor(image_background3);
        // initSpine adds its actors to group, so it must run after group is created. Because it
        // runs after the backgrounds are added, the character and labels draw above them.
        initSpine();
        // Stores the outgoing screen id before marking this screen as current. Swapping these two
        // lines would lose the previous id.
        MyUITools.screenLastID = MyUITools.screenCurrentID;
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyLoading;
        loadAsset();
        // The group reaches the stage only after all of its children are attached.
        GStage.addToLayer(GLayer.top, group);
    }

    public void initSpine() {
        // 加载角色，并设置位置
        id = (int) (Math.random() * 10);
        spine_role = new SpineActor(roles[id]);
        spine_role.setPosition(760, 426);
        spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
        spine_role.setScale(0.8f);
        spine_role.setAnimation(0, "move", true);
        label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        // Centres the label on the 848-wide layout using the width it has with its initial empty
        // text. Nothing here changes that text later, so the label is never recentred.
        label_load.setPosition(848 / 2 - label_load.getWidth() / 2, 420);
        label_progressNum = new Label("" + progressNum, new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_progressNum.setPosition(20, 440);
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        group.addActor(spine_role);
        group.addActor(label_load);
        group.addActor(label_progressNum);
        group.addActor(tips());
    }

    /**
     * 加载界面的随机提示文字
     *
     * @return
     */
    public static Label tips() {
        String[] tip = {"升级后的葫芦娃会更加强大！",
                "葫芦兄弟使用金刚神力后可以摧毁碰到的一切敌人！",
                "葫芦金刚自带三段跳，太牛了！",
                "蝴蝶妹妹会“魔力冲刺”，空中滑翔超帅！",
                "把一组金币全部吃完，会有额外得分！",
                "金币升级角色等级可以有效帮助过关哦！",
                "50钻石抽宠物有可能获得稀有的五星宠物！",
                "争取全部三颗星过关才够碉堡！",
                "蝎子大王拥有一层护盾，实在是太硬了！",
                "金蛇夫人会使用如意魔法哟！",
                "角色复活时会有大量金币可获得哦！",
                "抓住偷宝箱的妖精，会有意外惊喜哟！",
                "看准时机才能成功抢夺宝物。",
                "装备秘宝使自己更加强大吧。"};
        final Label tips = new Label(tip[GTools.getRandom(0, tip.length - 1)], new  Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
        // Right-aligns the tip 10 units from the 848 edge using its minimum width; for example, a
        // tip 300 wide starts at x = 538.
        tips.setPosition(848 - tips.getMinWidth() - 10, 440);
        // 定时切换提示文字
        Action delay = Actions.delay(4.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                tips.setText(tip[GTools.getRandom(0, tip.length - 1)]);
                // Aligns the label again after each text change, because the tips differ in
                // length.
                tips.setPosition(848 - tips.getMinWidth() - 10, 440);
                return true;
            }
        });
        // Each pass of the sequence waits 4.5 s and then swaps the text, and the repeat never
        // ends, so a new random tip appears every 4.5 s.
        tips.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(delay, action)));

        return tips;
    }

    private void loadAsset() {
    }

    @Override
    public void run() {
        // 资源管理器模块
        GAssetsManager.update();

        // Both labels are created in initSpine. This check stops run from touching them before
        // they exist.
        if (label_load != null && label_progressNum != null) {
            progressNum1 += 3;
            progressNum += 0.018f;
            if (progressNum1 > label_load.getWidth()) {
                progressNum1 = 1;
            }
            // Halving makes a progressNum of 2 read as 100%; for example, 1.08 shows 54%. The
            // number keeps climbing past 100 while assets are still loading.
            float num = progressNum * 100f / 2;
            label_progressNum.setText("加载中" + (int) num + "%");
        }
        // 资源加载完成且进度走完后进入游戏
        if (GAssetsManager.isFinished() && progressNum >= 2) {
            setScreen(new MyRank());
        }
    }

    @Override
    public void dispose() {
        // 释放自己画的图
        group.remove();
        group.clear();
        // 释放图层图片
        GStage.clearAllLayers();
    }

    @Override
    public void exitAction(boolean isBack) {
        // backNum comes from GScreen. It is raised only on a back exit and only while it is below
        // 1, so this method never takes it past 1.
        if (backNum < 1 && isBack) {
            backNum++;
        }
    }
}
