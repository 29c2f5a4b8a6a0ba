/*
 * Shows a treasure-box opening. A dimming rectangle and a shaking box pop in, and when the shake
 * ends the box gives way to reward icons and three buttons. The static isOneOrTen flag chooses
 * between a single centred draw and a two-row spread of ten. initIcon draws each entry and grants
 * it through MyReward.addReward, and in a ten-draw it may swap one slot for an unowned pet or
 * mount. MyInputListener dispatches button touches by actor name: cancel frees the group, and the
 * two repeat buttons charge diamonds, set the flag and call shakeBox. Particles live in the effect
 * group on the top layer, and init and shakeBox each add one to the daily treasure count.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPetDialog;
import com.sg.synefen.gameLogic.ui.utils.MyPetComparator;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * 宝箱开启展示界面
 */
public class MyTreausureDisplay extends MyGroup {

    /**
     * 是否只抽一个，or十个
     */
    public static boolean isOneOrTen;
    public static boolean isRare;

    /**
     * Root container that holds the box, the icon group and the button group; getGroup creates it
     * or empties it for reuse.
     */
    private Group group;
    /**
     * Created lazily by initIcon, then detached and emptied before each redraw, including by
     * shakeBox.
     */
    private Group group_icon;
    private Group group_button;
    /**
     * Holds every particle sprite of this screen; it is put on GLayer.top rather than inside this
     * group, and the listener empties it on each button press.
     */
    private GEffectGroup effect;

    public static void setRare(boolean isRare) {
        MyTreausureDisplay.isRare = isRare;
    }

    /**
     * The first 36 entries of MyPet.petData, sorted by MyPetComparator; initIcon scans it from
     * index 35 down to find the first pet the player does not own.
     */
    private ArrayList<MyPet> list_pet;

    /**
     * Counts one opening and builds the sorted pet list before getGroup, because the icon step
     * started by the shake animation reads list_pet. MyPet.petData must hold at least 36 entries.
     */
    @Override
    public void init() {
        MyData.dailyData.addTreasureNum(1);
        list_pet = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            list_pet.add(MyPet.petData.get(i));
        }
        Collections.sort(list_pet, new MyPetComparator());
        addActor(getGroup());
        addListener(new MyInputListener());
    }

    /**
     * 获取窗口
     *
     * @return 窗口
     */
    private Group getGroup() {
        // On reuse, the group is detached and emptied so a second call does not stack old actors
        // on the new ones.
        if (group == null) {
            group = new Group();
        } else {
            group.remove();
            group.clear();
        }
        effect = new GEffectGroup();
        GShapeSprite mengban = new GShapeSprite();
        // The 848x480 rectangle is added to this group rather than to group, so it is not scaled
        // by the pop-in below.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        MyImage image_box = new MyImage(MyAssetsTools.getRegion(554), 424, 320, 4);
        image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);
        addActor(mengban);
        group.addActor(image_box);
        // The origin is the centre of the 848x480 area, so scaling from 0 to 1 grows the whole
        // group outward from the middle.
        group.setOrigin(424, 240);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        // The shake is +10, then five pairs of -20/+20, then -10, which returns the box to its
        // starting angle. That makes 12 steps of 0.05s, so the box is replaced after about 0.6s.
        image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f),
                new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        // Runs once after the shake. Returning true marks the libGDX action
                        // finished. initIcon runs before initButton, so group_icon is added to
                        // group first and the buttons draw above it.
                        GSound.playSound(86);
                        MyParticleTools.getUIp(7).create(image_box.getX(), image_box.getY(), effect);
                        MyParticleTools.getUIp(59).create(image_box.getX(), image_box.getY(), effect);
                        image_box.remove();
                        image_box.clear();
                        initIcon();
                        initButton();
                        return true;
                    }
                }));

        // The effect group goes on the top layer so particles draw above this screen.
        GStage.addToLayer(GLayer.top, effect);
        return group;
    }

    /**
     * 按钮
     */
    private void initButton() {
        //按钮
        if (group_button == null) {
            // Lazily created on first use; later calls detach and empty it, so only one set of
            // buttons exists at a time.
            group_button = new Group();
        } else {
            group_button.remove();
            group_button.clear();
        }
        // These names must match the strings MyInputListener compares against; a renamed button
        // would stop responding.
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(61), 197, 415, "cancel", 4);
        // Each button starts fully transparent and fades to alpha 1 over 0.3s in the actions
        // below.
        button_cancel.setColor(1, 1, 1, 0);
        MyImgButton button_againOne = new MyImgButton(MyAssetsTools.getRegion(62), 435, 415, "againOne", 4);
        button_againOne.setColor(1, 1, 1, 0);
        MyImgButton button_againTen = new MyImgButton(MyAssetsTools.getRegion(64), 665, 415, "againTen", 4);
        button_againTen.setColor(1, 1, 1, 0);
        group_button.addActor(button_cancel);
        group_button.addActor(button_againOne);
        group_button.addActor(button_againTen);
        button_cancel.addAction(Actions.alpha(1, 0.3f, Interpolation.pow3Out));
        button_againOne.addAction(Actions.alpha(1, 0.3f, Interpolation.pow3Out));
        button_againTen.addAction(Actions.alpha(1, 0.3f, Interpolation.pow3Out));
        // The particle is created at the againTen button's position inside the shared effect
        // group, so a cancel or repeat press clears it.
        MyParticleTools.getUIp(61).create(button_againTen.getX(), button_againTen.getY(), effect).addAction(Actions.alpha(1, 0.3f, Interpolation.pow3Out));
        group.addActor(group_button);
    }

    /**
     * 再次摇晃宝箱
     */
    private void shakeBox() {
        // Both groups must already exist. That holds because this is reached only from a button,
        // and the buttons are built only after initIcon. Unlike getGroup, the mask and pop-in are
        // not rebuilt; only a new box is added to the existing group.
        group_button.remove();
        group_button.clear();
        group_icon.remove();
        group_icon.clear();
        MyData.dailyData.addTreasureNum(1);
        MyImage image_box = new MyImage(MyAssetsTools.getRegion(554), 424, 320, 4);
        image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);
        // Same 0.6s shake as getGroup. Here the particles are created after the box is removed;
        // getX and getY still read its last stored position.
        image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f),
                new GSimpleAction() {
                    @Override
                    public boolean act(float delta) {
                        GSound.playSound(86);
                        image_box.remove();
                        image_box.clear();
                        initIcon();
                        initButton();
                        MyParticleTools.getUIp(7).create(image_box.getX(), image_box.getY(), effect);
                        MyParticleTools.getUIp(59).create(image_box.getX(), image_box.getY(), effect);
                        return true;
                    }
                }));
        group.addActor(image_box);
    }


    /**
     * 返回缩放大小
     *
     * @param luckType 获取到的类型
     * @return 缩放大小
     */
    private float getScaleNum(int luckType) {
        // Each range is tested on its own, and ids outside 0–91 keep the default 1. For example,
        // id 30 falls in 22–51 and gives 0.7, and id 60 gives 0.5.
        float scaleNum = 1;
        if (luckType >= 0 && luckType <= 9) {
            scaleNum = 0.7f;
        }
        if (luckType >= 10 && luckType <= 21) {
            scaleNum = 0.8f;
        }
        if (luckType >= 22 && luckType <= 51) {
            scaleNum = 0.7f;
        }
        if (luckType >= 52 && luckType <= 87) {
            scaleNum = 0.5f;
        }
        if (luckType >= 88 && luckType <= 91) {
            scaleNum = 0.6f;
        }
        return scaleNum;
    }

    /**
     * 返回偏移量
     *
     * @param luckType 获取到的类型
     * @return x偏移量
     */
    private float getOffx(int luckType) {
        // Uses the same id ranges as getScaleNum, with 0 outside them. For example, id 15 gives -1
        // and id 60 gives +5.
        float offx = 0;
        if (luckType >= 0 && luckType <= 9) {
            offx = 0;
        }
        if (luckType >= 10 && luckType <= 21) {
            offx = -1;
        }
        if (luckType >= 22 && luckType <= 51) {
            offx = -5;
        }
        if (luckType >= 52 && luckType <= 87) {
            offx = 5;
        }
        if (luckType >= 88 && luckType <= 91) {
            offx = 0;
        }
        return offx;
    }

    /**
     * 返回偏移量
     *
     * @param luckType 获取到的类型
     * @return y偏移量
     */
    private float getOffy(int luckType) {
        // Uses the same id ranges again, with 0 outside them. For example, id 5 gives -10 and id
        // 60 gives +5; initIcon adds this to the slot's target y.
        float offy = 0;
        if (luckType >= 0 && luckType <= 9) {
            offy = -10;
        }
        if (luckType >= 10 && luckType <= 21) {
            offy = -10;
        }
        if (luckType >= 22 && luckType <= 51) {
            offy = -5;
        }
        if (luckType >= 52 && luckType <= 87) {
            offy = 5;
        }
        if (luckType >= 88 && luckType <= 91) {
            offy = -5;
        }
        return offy;
    }

    /**
     * 展示图标
     */
    private void initIcon() {
        // Lazily created; on a redraw the old icons are detached and cleared before new ones are
        // added.
        if (group_icon == null) {
            group_icon = new Group();
        } else {
            group_icon.remove();
            group_icon.clear();
        }
        // A second box image, placed at the same start point the icons fly out from; it is added
        // to group_icon last so it draws on top.
        MyImage image_box = new MyImage(MyAssetsTools.getRegion(553), 424, 320, 4);
        if (!isOneOrTen) {
            //稀有背景序号，每次抽十个时，随机放置一个稀有背景
            int rareID = new Random().nextInt(10);
            for (int i = 0; i < 10; i++) {
                //先获取到图标
                int[] luckTen = {5, 6, 7, 8, 9, 11, 12, 14, 15, 17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 89, 90, 91};
                MyLuck luck = MyLuck.getLuck(luckTen);
                System.out.println(luck.getId()+"============"+luck.getImage()+"====="+luck.getType());
                GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + luck.getNum(), "x", -4, 4);
                num_magic.setPosition(424, 320);
                MyImage image_frame = new MyImage(MyAssetsTools.getRegion(555), 424, 320, 4);
                MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);
                image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
                // The icon uses the frame's size for its origin, so both scale about the same
                // point.
                image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
                image_frame.setScale(0);
                image_icon.setScale(0);
                num_magic.setScale(0);
                // Slot i goes to column i % 5 at x = 190 + 120 * column. The first five slots go
                // to y 75 and the rest to y 195, and each later column arrives 0.1s later. For
                // example, i = 7 lands at x 430, y 195 after 0.5s.
                image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(i > 4 ? 190 + ((i - 5) * 120) : 190 + (i * 120), i > 4 ? 195 : 75, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
                image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out), Actions.moveTo((i > 4 ? 190 + ((i - 5) * 120) : 190 + (i * 120)) + getOffx(luck.getId()), (i > 4 ? 195 : 75) + getOffy(luck.getId()), 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
                // The count sits 37 pixels below the frame: y 112 in the first row and 232 in the
                // second.
                num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(i > 4 ? 190 + ((i - 5) * 120) : 190 + (i * 120), i > 4 ? 232 : 112, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
                GParticleSprite sprite = MyParticleTools.getUIp(62).create(image_frame.getX(), image_frame.getY(), effect);
                sprite.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(i > 4 ? 190 + ((i - 5) * 120) : 190 + (i * 120), i > 4 ? 195 : 75, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
                group_icon.addActor(image_frame);
                group_icon.addActor(image_icon);
                group_icon.addActor(num_magic);
                if (i == rareID) {
                    // The pet branch is tried first. A mount is offered only once every pet is
                    // owned, and when both are complete the slot falls through to a normal reward.
                    if (!MyData.gameData.isGetAllPet()) {
                        //先抽宠物
                        MyPet pet = null;
                        // Scans from the end of the sorted list and stops at the first pet not in
                        // petHave.
                        for (int j = 35; j >= 0; j--) {
                            pet = list_pet.get(j);
                            if (!MyData.gameData.getPetHave().contains(pet.getId())) {
                                break;
                            }
                        }
                        image_icon.setTextureRegion(MyAssetsTools.getRegion(MyUITools.petInset[MyPetDialog.getPetNum(pet.getName())]));
                        image_icon.setScale(0.7f);
                        num_magic.setNum(1);
                        // The pet is recorded as owned and the frame gets a different texture;
                        // continue skips MyReward.addReward, so this slot grants no luck reward.
                        MyData.gameData.getPetHave().add(pet.getId());
                        image_frame.setTextureRegion(MyAssetsTools.getRegion(556));
                        continue;
                    }
                    if (!MyData.gameData.isGetAllMount()) {
                        //再抽坐骑
                        int[]mountID={140,138,139};
                        int id=-1;
                        // Takes the first unpurchased of the three mounts, marks it purchased, and
                        // shows mountID at that index; continue again skips the normal reward.
                        for (int j = 0; j < 3; j++) {
                            if (!MyData.gameData.getMountPurchased()[j]){
                                MyData.gameData.getMountPurchased()[j]=true;
                                id=j;
                                break;
                            }
                        }
                        image_icon.setTextureRegion(MyAssetsTools.getRegion(mountID[id]));
                        image_icon.setScale(0.9f);
                        num_magic.setNum(1);
                        continue;
                    }
                }
                System.out.println(luck.getType()+"==="+luck.getNum()+"==="+luck.getId());
                // Each slot that was not replaced grants its reward here, so a ten-draw adds up to
                // ten rewards.
                MyReward.addReward(luck.getType(), luck.getNum());
                // Ids 22–51 get an extra small badge, scaled to 0.7 and offset 40 right and 25 up
                // from the slot's frame.
                if (luck.getId() >= 22 && luck.getId() <= 51) {
                    MyImage image_frag = new MyImage(MyAssetsTools.getRegion(581), 424, 320, 4);
                    image_frag.setScale(0);
                    image_frag.addAction(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow3Out), Actions.moveTo((i > 4 ? 190 + ((i - 5) * 120) : 190 + (i * 120)) + 40, (i > 4 ? 195 : 75) - 25, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
                    group_icon.addActor(image_frag);
                }
            }
        } else {
            MyImage image_frame = new MyImage(MyAssetsTools.getRegion(555), 424, 320, 4);
            int[] luckOne = {0, 1, 2, 3, 4, 5, 10, 13, 16, 19, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 58, 64, 70};
            MyLuck luck;
            // The first single draw, while teach.isRoleUp() is false, uses a fixed entry. Setting
            // the flag and writing record 3 makes every later single draw come from luckOne.
            if (!MyData.teach.isRoleUp()) {
                luck = new MyLuck(43, MyReward.reward.Magic21, "", 0, 10, "treasureIcon21");
                MyData.teach.setRoleUp(true);
                GRecord.writeRecord(3, MyData.teach);
            } else {
                luck = MyLuck.getLuck(luckOne);
            }
            System.out.println(luck.getId()+"============"+luck.getImage());
            MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);
            GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + luck.getNum(), "x", -4, 4);
            num_magic.setPosition(424, 320);
            image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
            image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
            image_frame.setScale(0);
            image_icon.setScale(0);
            num_magic.setScale(0);

            // A single draw lands in the centre: frame at (424, 145), count at y 182, and the
            // id-based offsets added to the icon.
            image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
            image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out), Actions.moveTo(424 + getOffx(luck.getId()), 145 + getOffy(luck.getId()), 0.3f, Interpolation.pow3Out)));
            num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(424, 182, 0.3f, Interpolation.pow3Out)));
            MyParticleTools.getUIp(62).create(image_frame.getX(), image_frame.getY(), effect).addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out), Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
            group_icon.addActor(image_frame);
            group_icon.addActor(image_icon);
            group_icon.addActor(num_magic);
            // Same badge rule as the ten-draw; here it is placed at (466, 120).
            if (luck.getId() >= 22 && luck.getId() <= 51) {
                MyImage image_frag = new MyImage(MyAssetsTools.getRegion(581), 424, 320, 4);
                image_frag.setScale(0);
                image_frag.addAction(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow3Out), Actions.moveTo(424 + 42, 120, 0.3f, Interpolation.pow3Out)));
                group_icon.addActor(image_frag);
            }
            // The single draw grants its reward after building its visuals; the ten-draw grants
            // inside the loop.
            MyReward.addReward(luck.getType(), luck.getNum());
        }
        //最后展示
        group_icon.addActor(image_box);
        group.addActor(group_icon);
    }


    @Override
    public void exit() {

    }

    /**
     * Handles touches on this group's children, choosing the action by the touched actor's name.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // In libGDX, touchUp reaches this listener only if touchDown returned true, so only
            // the first pointer gets through.
            if (pointer == 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The target is the deepest actor that was hit; actors without a name, such as images,
            // are ignored.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index != null && pointer <= 1) {
                System.out.println(index);
                if (index.equals("cancel")) {
                    // Particles are cleared before free(), which comes from MyGroup, so nothing
                    // stays on the top layer.
                    effect.clearChildren();
                    GSound.playSound(85);
                    free();
                } else if (index.equals("againOne")) {
                    // The effect group is emptied before the diamond check, so the particles
                    // disappear even when the repeat is refused.
                    effect.clearChildren();
                    GSound.playSound(84);
                    // A single repeat costs 30 diamonds. With fewer, a hint is shown and, when
                    // MySwitch.isCaseA is nonzero, the gift from MyGift is added to the top layer.
                    if (MyData.gameData.getDiamond() < 30) {
                        //提示钻石不足
                        MyHit.hint("\u94bb\u77f3\u4e0d\u8db3", new Color(Color.WHITE), 75);
                        if (MySwitch.isCaseA != 0) {
                            GameSpecial.isCZorHH = 2;
                            GameSpecial.isShowNewLB = true;
                            GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
                        }
                    } else {
                        MyData.gameData.addDiamonds(-30);
                        // The flag must be set before shakeBox, because initIcon reads it when the
                        // shake ends.
                        isOneOrTen = true;
                        shakeBox();
                    }
                } else if (index.equals("againTen")) {
                    effect.clearChildren();
                    GSound.playSound(84);
                    // Ten draws cost 270 diamonds, while ten single draws would cost 10 × 30 =
                    // 300; the same shortfall handling applies.
                    if (MyData.gameData.getDiamond() < 270) {
                        //提示钻石不足
                        MyHit.hint("\u94bb\u77f3\u4e0d\u8db3", new Color(Color.WHITE), 75);
                        if (MySwitch.isCaseA != 0) {
                            GameSpecial.isCZorHH = 2;
                            GameSpecial.isShowNewLB = true;
                            GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
                        }
                    } else {
                        MyData.gameData.addDiamonds(-270);
                        // Setting false makes the next initIcon lay out the ten-slot grid.
                        isOneOrTen = false;
                        shakeBox();
                    }
                }
            }
        }
    }
}
