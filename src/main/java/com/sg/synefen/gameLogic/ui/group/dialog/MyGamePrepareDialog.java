/*
 * Builds the pre-level preparation dialog for two modes: the GourdLegend mode type reads the
 * general task table, and every other mode type reads the inferno task table. init decides the
 * mode, picks the task and writes the global play mode. getGroup then stacks the backgrounds, the
 * info panel (level number, three task lines, rewards, ranking and score), the mount/role/pet
 * display and the button column into one Group that slides in. isNormalOrInferno, task and task1
 * are set in init before getGroup runs, and every builder reads them, so that order must hold.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 关卡准备界面（普通模式与地狱模式）
 */
public class MyGamePrepareDialog extends MyGroup implements MyDialog {
    /**
     * Particle layer that init adds to group after getGroup has filled it, so anything placed here
     * draws above the whole dialog.
     */
    private GEffectGroup effect;
    private Group group;
    /**
     * Set only in normal mode, while task1 is set only in inferno mode; the other stays null, so
     * every read is guarded by isNormalOrInferno.
     */
    private MyData.GeneralModeTask task;
    private MyData.InfernoTask task1;
    private Group group_panel;
    /**
     * Filled only in normal mode by initPanel; score is summed into the field, so it relies on
     * starting at 0.
     */
    private int ranking, score;
    //true表示普通模式，false表示地狱模式
    private boolean isNormalOrInferno;

    @Override
    public void init() {
        group = new Group();
        effect = new GEffectGroup();
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
            isNormalOrInferno = true;

        } else {
            isNormalOrInferno = false;

        }
        if (isNormalOrInferno) {
            task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
            // Every fifth general level is a boss level: rank 10 gives bossMode and rank 7 gives
            // GeneralMode.
            if (MyGamePlayData.generalModeRankID % 5 == 0) {
                MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
            } else {
                MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
            }
        } else {
            task1 = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
            // In inferno mode the play mode comes from the task record instead of from the rank
            // number.
            MyGamePlayData.playMode = task1.getPlayMode();
        }
        // getGroup reads isNormalOrInferno and task/task1, so it has to run after the mode and
        // task are chosen above.
        addActor(getGroup());
        // The dialog sits at y = 480 and the inner group moves down by 480 over 0.3 s, so the
        // content ends at offset 0 and drops in from above.
        setY(-360 + 840);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
        // Added last so the particle layer stays above the panel, role and buttons.
        group.addActor(effect);
    }

    @Override
    public void exit() {

    }

    @Override
    public Group getGroup() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(272), 424, 520 - 260, 4);
        MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(277), 204, 512 - 256, 4);
        MyImage image_background2 = new MyImage(MyAssetsTools.getRegion(268), 336, 558 - 279, 4);
        MyImage image_background3 = new MyImage(MyAssetsTools.getRegion(278), 430, 558 - 279, 4);
        MyImage image_background4 = new MyImage(MyAssetsTools.getRegion(273), 600, 480 - 240, 4);
        // Actors draw in the order they are added, so later backgrounds overlap earlier ones.
        group.addActor(image_background);
        group.addActor(image_background1);
        group.addActor(image_background2);
        group.addActor(image_background3);
        group.addActor(image_background4);
        if (isNormalOrInferno) {
            // The ranking badge appears only in normal mode, matching the ranking and score
            // numbers that initPanel shows only in that mode.
            MyImage image_ranking = new MyImage(MyAssetsTools.getRegion(246), 205, 866 - 433, 4);
            group.addActor(image_ranking);
        }
        // Region 212 is used when MyDisplayScreen.screenID is 0, and region 213 for any other
        // screen id.
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(MyDisplayScreen.screenID == 0 ? 212 : 213), 424, 75, 4);
        group.addActor(image_title);
        MyImage image_describle = new MyImage(MyAssetsTools.getRegion(208), 200, 155, 4);
        group.addActor(image_describle);
        // Panel, role display and buttons are added after the backgrounds, so the buttons end up
        // on top.
        initPanel();
        initRole();
        initButton();
        return group;
    }

    private void initButton() {
        Group group_button = new Group();
        // Vertical positions are written as 840 minus a value; for example 840 - 730 puts the
        // first rope at y = 110.
        MyImage image_rope = new MyImage(MyAssetsTools.getRegion(209), 805, 840 - 730, 4);
        MyImage image_rope1 = new MyImage(MyAssetsTools.getRegion(209), 805, 840 - 650, 4);
        MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(210), 810, 840 - 695, "treasure", 4);
        MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(211), 810, 840 - 615, "shop", 4);
        MyImgButton button_magic = new MyImgButton(MyAssetsTools.getRegion(599), 810, 840 - 520, "magic", 4);
        MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(36), 487, 840 - 478, "mount", 4);
        MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(37), 580, 840 - 478, "role", 4);
        MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(38), 673, 840 - 478, "pet", 4);
        MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(35), 580, 840 - 410, "start", 4);
        group_button.addActor(image_rope);
        group_button.addActor(image_rope1);
        // The treasure button and its particle appear only when MySwitch.isCaseA is non-zero and
        // GameSpecial.is360 is set.
        if (MySwitch.isCaseA != 0 && GameSpecial.is360) {
            group_button.addActor(button_treasure);
            MyParticleTools.getUIp(15).create(button_treasure.getX(), button_treasure.getY(), group_button);
        }
        group_button.addActor(button_shop);
        MyParticleTools.getUIp(14).create(button_shop.getX(), button_shop.getY(), group_button);
        group_button.addActor(button_magic);
        // Unlike the other particles, the magic button's particle goes into the shared effect
        // layer, so it draws above the whole dialog.
        MyParticleTools.getUIp(12).create(button_magic.getX(), button_magic.getY(), effect);
        // In inferno mode the loadout comes from the task, so the mount/role/pet buttons are
        // replaced by image 516.
        if (isNormalOrInferno) {
            group_button.addActor(button_mount);
            group_button.addActor(button_role);
            group_button.addActor(button_pet);
        } else {
            MyImage image_suo = new MyImage(MyAssetsTools.getRegion(516), 580, 480 - 120, 4);
            group_button.addActor(image_suo);
        }
        group_button.addActor(button_start);
        // The start particle gets its own group, added after the start button so it renders over
        // it.
        GEffectGroup effectStart = new GEffectGroup();
        MyParticleTools.getUIp(8).create(button_start.getX(), button_start.getY(), effectStart);
        group_button.addActor(effectStart);
        group.addActor(group_button);
    }

    /**
     * Returns the x offset for a base role id 0–4. The choice depends on whether the selected role
     * is dressed and the mode is normal; for example, role 2 gives 10 in that case and 25
     * otherwise. Unknown ids give 0. The dressed check reads the selected role, not the id passed
     * in.
     */
    private float getOffx(int roleID) {
        switch (roleID) {
            case 0:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    return 15;
                } else {
                    return 15;
                }
            case 1:
                System.out.println(MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] + "====" + isNormalOrInferno);
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    return 15;
                } else {
                    return 10;
                }
            case 2:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    return 10;
                } else {
                    return 25;
                }
            case 3:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    return 25;
                } else {
                    return 0;
                }
            case 4:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    return 10;
                } else {
                    return 25;
                }
        }
        return 0;
    }

    /**
     * Same scheme as getOffx for the y offset. For example, role 1 dressed in normal mode gives
     * 95, so the spine lands at 250 + 95 = 345; otherwise it gives -40, which is y = 210.
     */
    private float getOffy(int roleID) {
        float offy = 0;
        switch (roleID) {
            case 0:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    offy = -10;
                } else {
                    offy = 0;
                }
                break;
            case 1:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    offy = 95;
                } else {
                    offy = -40;
                }
                break;
            case 2:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    offy = -10;
                } else {
                    offy = -20;
                }
                break;
            case 3:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    offy = 100;
                } else {
                    offy = -5;
                }
                break;
            case 4:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno) {
                    offy = -30;
                } else {
                    offy = -30;
                }
                break;
        }
        System.out.println(offy + "====================");
        return offy;
    }


    /**
     * Builds the mount, role and pet display. Inferno mode takes all three ids from task1, normal
     * mode from the saved selections, and an id of -1 means nothing is shown for that slot.
     */
    private void initRole() {
        Group group_role = new Group();
        int mountID, roleID, petID;
        if (!isNormalOrInferno) {
            mountID = task1.getMountID();
            System.out.println("setMountID" + mountID);
        } else {
            mountID = MyData.gameData.getMountSelectId();
        }
        System.out.println(mountID + "mountid" + isNormalOrInferno);
        if (mountID != -1) {
            // mountID indexes MyUITools.mountInset directly, so it must be -1 or a valid index.
            SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
            spine_mount.setScale(0.8f);
            spine_mount.setPosition(460, 840 - 590);
            spine_mount.setAnimation(0, "animation", true);
            group_role.addActor(spine_mount);
        }
        if (!isNormalOrInferno) {
            roleID = task1.getRoleID();
            System.out.println("setRoleID" + roleID);
        } else {
            // A dressed role maps to the id plus 5: selected role 2 dressed gives 7, undressed
            // gives 2; roleInset is indexed by this combined id.
            roleID = MyData.gameData.getRoleSelectId() + (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 5 : 0);
            // Forces role 3 on GourdLegend levels up to 2 when spend is 0 and isCaseA is non-zero.
            if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID <= 2 && MyData.gameData.getSpendRMB() == 0 && MySwitch.isCaseA != 0) {
                roleID = 3;
            }
        }
        if (roleID != -1) {
            MyUItools.playRoleSound(roleID);
            SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
            System.out.println(roleID + "-------------");
            // The offsets take the base id, so combined id 7 uses base 2; x = 570 + offset.
            float roleX = (getOffx(roleID > 4 ? roleID - 5 : roleID) + 570);
            spine_role.setPosition(roleX, 840 - 590 + getOffy(roleID > 4 ? roleID - 5 : roleID));
            spine_role.setScale(0.8f);
            spine_role.setAnimation(0, "animation", true);
            group_role.addActor(spine_role);
        }
        if (!isNormalOrInferno) {
            petID = task1.getPetID();
            System.out.println("setPetID" + petID);
        } else {
            if (MyData.gameData.getPetSelectId() != -1) {
                // The pet selection is divided by 6 to get the petInset index: selection 13 gives
                // pet 2.
                petID = MyData.gameData.getPetSelectId() / 6;
            } else {
                petID = -1;
            }
        }
        System.out.println(petID + "petid" + isNormalOrInferno);
        if (petID != -1) {
            MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petID]), 725, 840 - 580, 4);
            image_pet.setScale(0.8f);
            // After a 0.5 s delay the pet bobs up 5 and back down over 0.7 s each, then pauses 0.1
            // s. That is a 1.5 s cycle, and repeat(-1) loops it forever.
            Action action = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1,
                    Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
            image_pet.addAction(action);
            group_role.addActor(image_pet);
        }
        group.addActor(group_role);
    }

    /**
     * Lays out the info panel. In normal mode it first totals all rank scores: for example, scores
     * {100, 250, 0} give 350. It also copies the current general ranking.
     */
    private void initPanel() {
        if (isNormalOrInferno) {
            for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
                score = score + MyData.gameData.getRankScore()[i];
            }
            ranking = MyGamePlayData.generalRanking;
        }
        // group_panel must exist before addTask and addReward, which add their actors to it.
        group_panel = new Group();
        String rankid;
        if (isNormalOrInferno) {
            rankid = MyGamePlayData.generalModeRankID + "";
        } else {
            rankid = MyGamePlayData.infernoRankID + "";
        }
        Label label_rankID = new Label(rankid, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
        // Centres the level number on (198, 125) using the label's own size.
        label_rankID.setPosition(198 - label_rankID.getWidth() / 2, 125 - label_rankID.getHeight() / 2);
        addTask();
        addReward();
        Label label_info1 = new Label(MyUITools.rewardGet, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
        label_info1.setOrigin(4);
        label_info1.setPosition(650, 683 - 526);
        new GNumSprite(MyAssetsTools.getRegion(437), 22, ".", 0, 4).setPosition(375, 840 - 500);
        GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(435), ranking, "", -4, 4);
        num_ranking.setPosition(155, 840 - 408);
        GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(435), score, "", -4, 4);
        num_score.setPosition(280, 840 + -408);
        group_panel.addActor(label_rankID);
        // The ranking and score sprites are built in both modes but added only in normal mode.
        if (isNormalOrInferno) {
            group_panel.addActor(num_ranking);
            group_panel.addActor(num_score);
        }
        group.addActor(group_panel);
    }

    private void addTask() {
        if (isNormalOrInferno) {
            // The distance target is the level length minus 10. The score target adds 12 points
            // per metre of that distance: length 110 and score 500 give 100 m and 500 + 1200 =
            // 1700 points.
            addTask(0, "到达终点", "米", task.getLength() - 10);
            addTask(1, "分数达到", "分", task.getScore() + (task.getLength() - 10) * 12);
            addTask(2, task.getType().getInfo(), task.getType().getCompany(), task.getTarget());
        } else {
            addTask(0, task1.getTaskType1().getInfo(), task1.getTaskType1().getCompany(), task1.getTarget1());
            addTask(1, task1.getTaskType2().getInfo(), task1.getTaskType2().getCompany(), task1.getTarget2());
            addTask(2, task1.getTaskType3().getInfo(), task1.getTaskType3().getCompany(), task1.getTarget3());
        }
    }

    /**
     * Lays out one task row at y = 185 + id * 32, so the rows sit at 185, 217 and 249. The number
     * follows the text and the unit follows the number, each 2 px apart.
     */
    private void addTask(int id, String name1, String name2, int num) {
        Label label = new Label(name1, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
        label.setPosition(115, id * 32 + 185);
        GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(436), num, "", -3, 0);
        numSprite.setPosition(label.getX() + label.getWidth() + 2, label.getY());
        Label labe2 = new Label(name2, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
        labe2.setPosition(numSprite.getX() + numSprite.getNumImageWidth() + 2, numSprite.getY());
        group_panel.addActor(label);
        // A task type with an empty unit string shows no unit label.
        if (!labe2.getText().equals("")) {
            group_panel.addActor(labe2);
        }
        // The number is shown only when the target is above 1, so targets of 0 or 1 show only the
        // text.
        if (num > 1) {
            group_panel.addActor(numSprite);
        }
    }

    private void addReward() {
        if (!isNormalOrInferno) {
            addInfernoReward();
        } else {
            // Normal mode shows three fixed reward images at x = 125, 215 and 305.
            addReward(0, 100, 0);
            addReward(1, 200, 0);
            addReward(2, 300, 0);
        }
    }

    /**
     * Scales a reward icon by its type id: 0–1 and 10–39 give 0.7, 2–5 give 0.8, 150 gives 0.6,
     * and all others give 1. The result is multiplied by 0.8, so id 3 gives 0.64 and id 7 gives
     * 0.8.
     */
    private float getScaleNum(int luckType) {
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
        return 0.8f * scaleNum;
    }

    /**
     * 添加地狱模式奖励
     */
    private void addInfernoReward() {
        // Three slots at x = 110, 200 and 290. The first two come from the task's reward types and
        // counts. The third is always a fixed image with count 50, scaled as type 1 (0.56).
        for (int i = 0; i < 3; i++) {
            String imageName = null;
            float scaleNum = -1;
            int rewardNum = 0;
            MyReward.reward rewardtype = null;
            switch (i) {
                case 0:
                    imageName = task1.getRewardType1().getImageName() + ".png";
                    scaleNum = getScaleNum(task1.getRewardType1().getID());
                    rewardNum = task1.getRewardNum1();
                    rewardtype = task1.getRewardType1();
                    break;
                case 1:
                    imageName = task1.getRewardType2().getImageName() + ".png";
                    scaleNum = getScaleNum(task1.getRewardType2().getID());
                    rewardNum = task1.getRewardNum2();
                    rewardtype = task1.getRewardType2();
                    break;
                case 2:
                    imageName = "shop19.png";
                    scaleNum = getScaleNum(1);
                    rewardNum = 50;
                    break;
            }
            // Unlike the other images, the region here is looked up by file name.
            MyImage image = new MyImage(MyAssetsTools.getRegion(imageName), i * 90 + 110, 840 - 485, 4);
            image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            image.setScale(scaleNum);
            group_panel.addActor(image);
            // The count is drawn as text such as "x5".
            GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(432), "x" + rewardNum, "x", -4, 4);
            num_diamond1.setPosition(image.getX(), image.getY() + 30);
            num_diamond1.setScale(0.7f);
            group_panel.addActor(num_diamond1);
            // Reward ids 10–39 get an extra half-size badge near the icon. The third slot leaves
            // rewardtype null, so it never gets one.
            if (rewardtype != null && rewardtype.getID() >= 10 && rewardtype.getID() <= 39) {
                MyImage image_frag = new MyImage(MyAssetsTools.getRegion(581), i * 90 + 88, 840 - 455, 4);
                image_frag.setOrigin(image_frag.getWidth() / 2, image_frag.getHeight() / 2);
                image_frag.setScale(0.5f);
                group_panel.addActor(image_frag);
            }

        }
    }

    private void addReward(int id, int rewardNum, int type) {
        // id picks region 487, 493 or 494, so it must be 0–2; the third image is drawn slightly
        // smaller.
        MyImage image = new MyImage(MyAssetsTools.getRegion(new int[]{487, 493, 494}[id]), id * 90 + 125, 840 - 465, 4);
        if (id == 2) {
            image.setScale(0.65f);
        } else {
            image.setScale(0.7f);
        }
        group_panel.addActor(image);
    }
}
