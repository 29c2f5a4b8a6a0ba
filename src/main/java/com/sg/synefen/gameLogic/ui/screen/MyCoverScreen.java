/*
 * Builds and runs the game's cover screen: a background, animated character group, mode buttons
 * with particle effects, a fold-out menu and optional promotional buttons, all placed in one root
 * Group on the map layer. init builds the screen in order, then runs a once-per-rollover daily
 * reset of saved counters and may open a first-run naming dialog or a gift popup. run keeps each
 * particle effect pinned to its animated button every frame. Taps bubble up to one listener on the
 * root group, which dispatches on the touched actor's name to open dialogs, redeem a text-entered
 * code, or play an exit animation that ends by switching screens. The back key goes through
 * exitAction(boolean), which is gated by static flags shared with other dialogs.
 */
package com.sg.synefen.gameLogic.ui.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.code.GSecretUtil;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.ChongZhi;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.ShuJiaFont;
import com.sg.synefen.gameLogic.ui.group.Turntable;
import com.sg.synefen.gameLogic.ui.group.XiaoMiDuJia;
import com.sg.synefen.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPromptDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySignInDialog;
import com.sg.synefen.gameLogic.ui.utils.FileClient;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;

public class MyCoverScreen extends GScreen implements MyScreen {
    private MySignInDialog signInDialog;
    /**
     * Particle effects for the three mode buttons; run copies each button's position and scale
     * onto its effect every frame, because the buttons slide and scale during enter and exit
     * animations.
     */
    private GParticleSprite particle_normal, particle_inferno, particle_endless;
    private MyImgButton button_menu;
    /**
     * Static so other classes can read or reset it; init sets it to true whenever it shows a gift
     * popup, and while it is true exitAction(boolean) ignores the back key.
     */
    public static boolean isCanback;
    private Group group_menu, group_spine, group;
    ArrayList<MyImgButton> list_button;
    /**
     * isShowMenu starts true because group_menu is built at full scale; the menu tap flips it.
     * isShowDialog is cleared when the naming dialog is shown, which suppresses the gift popup in
     * the same init.
     */
    private boolean isShowMenu, isShowDialog;
    /**
     * Full-screen touchable overlay shown only while the code-entry text box is open; every exit
     * path of the text listener removes it again.
     */
    private GShapeSprite mengban;
    public static boolean isShowCZLB;
    /**
     * Static, so it survives screen changes: it counts cover visits where a gift popup was
     * eligible, and its value picks which gift init shows.
     */
    public static int showNum;
    FileClient fileClient;

    @Override
    public void init() {
        // The download client is created only when this MyUITools flag is set; otherwise
        // fileClient stays null.
        if (MyUITools.isCoolpaid) {
            fileClient = new FileClient(MyUITools.downloadUrl, MyUITools.downloadName);
        }
        // Reset on every init, so a value left over from an earlier visit never suppresses the
        // popup.
        isShowDialog = true;
        backNum = 0;
        isShowMenu = true;
        group = new Group();
        // Music is always initialised and started, then paused at once when the saved setting has
        // it turned off.
        GSound.initMusic("gamebg.mp3");
        GSound.playMusic(true);
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }
        // Order matters because later actors draw on top: the background goes in first, then the
        // characters, then the buttons, and any dialog added below sits above all of them.
        initBackGround();
        initSpine();
        initDialog();
        // Daily rollover runs only when judgeWhatDay() returns false and the player has already
        // played at least once.
        if (!MyUITools.judgeWhatDay()) {
            if (MyData.teach.isPlayGame()) {
                // The elapsed days are computed before the stored first-landing date is
                // overwritten with today; reversing these steps would always give zero days. The
                // month is stored with +1 because Calendar.MONTH counts from 0.
                int days = MyUITools.checkDay(Calendar.getInstance(), MyData.gameData.getFirstlandingYear(), MyData.gameData.getFirstlandingMounth(), MyData.gameData.getFirstlandingDay());
                MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
                // The sign-in dialog's static day must be set before the factory builds dialog 10,
                // so the dialog can read it.
                MySignInDialog.day = MyData.gameData.getLandingDays();
                signInDialog = (MySignInDialog) MyDialogFactory.getInstance().getDialog(10);
                group.addActor(signInDialog);
                MyData.dailyData.clearData();
                MyData.gameData.setReviveNum(0);
                // Remaining card time is reduced by whole elapsed days and clamped at zero, with
                // the bought flag cleared once it runs out. For example, 10 days left and 12 days
                // elapsed gives -2, which becomes 0 with setBuyMonth(false); with 3 elapsed it
                // leaves 7. The daily claim flag is reset in either case.
                if (MyData.gameData.getMonthTime() > 0) {
                    int monthTime = MyData.gameData.getMonthTime() - days;
                    if (monthTime <= 0) {
                        monthTime = 0;
                        MyData.gameData.setBuyMonth(false);
                    }
                    MyData.gameData.setMonthTime(monthTime);
                    MyData.gameData.setMonthGet(false);
                }
                if (MyData.gameData.getWeekTime() > 0) {
                    int weekTime = MyData.gameData.getWeekTime() - days;
                    if (weekTime <= 0) {
                        weekTime = 0;
                        MyData.gameData.setBuyWeek(false);
                    }
                    MyData.gameData.setWeekTime(weekTime);
                    MyData.gameData.setWeekGet(false);
                }
                MyData.gameData.setGetGoldOrDiamond(false);
                if (MyData.gameData.getMoonFreeTurntable() != 0) {
                    MyData.gameData.setMoonFreeTurntable(0);
                }
                // Persists the reset values to record slot 0 right away, so a crash later in init
                // does not replay the rollover.
                GRecord.writeRecord(0, MyData.gameData);
            }
        }
        // An empty player name means the profile has no name yet; the head-choice dialog is shown
        // instead of any gift popup.
        if (MyData.gameData.getPlayerName().equals("")) {
            isShowDialog = false;
            group.addActor(new MyHeadChoiceDialog());
        }
        // Child actors carry no listeners of their own, so their touch events bubble up to this
        // one listener on the root group.
        group.addListener(new MyInputListener());
        GStage.addToLayer(GLayer.map, group);
        // Resets the screen navigation history so the cover is its only entry, at index 0.
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyCover;
        MyUITools.screenIndex = 0;
        MyUITools.list_screen.clear();
        MyUITools.list_screen.add(MyUITools.screenCurrentID);

        for (int i = 0; i < MyUITools.list_screen.size(); i++) {
            System.out.println(MyUITools.list_screen.get(i));
        }

        MyData.dailyData.addLandingNum(1);
        // Gift popup selection: on the first eligible visit (showNum 0) the holiday-style gift is
        // shown unless already collected, with a GameSpecial flag choosing between two variants.
        // On any later visit the czlb gift is shown and two GameSpecial flags are set first.
        // showNum advances only when this outer condition passes.
        if ((MySwitch.isCaseA != 0 && isShowDialog)) {
            if (showNum == 0) {
                if (!MyData.gameData.isGetHDLB()) {
                    if (GameSpecial.isXiaoMiDuJia) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.xmdjlb));
                    } else {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.hdlb));
                    }
                    isCanback = true;
                }
            } else if (showNum > 0) {
                GameSpecial.isCZorHH = 1;
                GameSpecial.isShowNewLB = true;
                group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                isCanback = true;
            }
            showNum++;
        }
    }

    @Override
    public void run() {
        // findActor looks up each mode button by name on every frame; each particle guard only
        // checks that the effect was created, so the named buttons must still be in group.
        if (particle_endless != null) {
            particle_endless.setPosition(group.findActor("endless").getX(), group.findActor("endless").getY());
            particle_endless.setScale(group.findActor("endless").getScaleX());
        }
        if (particle_normal != null) {
            particle_normal.setPosition(group.findActor("normal").getX(), group.findActor("normal").getY());
            particle_normal.setScale(group.findActor("normal").getScaleX());
        }
        if (particle_inferno != null) {
            particle_inferno.setPosition(group.findActor("inferno").getX(), group.findActor("inferno").getY());
            particle_inferno.setScale(group.findActor("inferno").getScaleX());
        }

    }

    @Override
    public void dispose() {
        // Removes the root group from the stage, drops its children, and then clears every layer,
        // including any overlay still attached.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(594), 0, 0, 0);
        group.addActor(image_background);
    }


    @Override
    public void initMenuBar() {
    }

    @Override
    public void initDialog() {
        group_menu = new Group();
        list_button = new ArrayList<MyImgButton>();
        GEffectGroup effect = new GEffectGroup();


        // Mode buttons start off the right edge at x 945 with scale 0, then slide 250 left to x
        // 695 while growing to full size.
        MyImgButton button_normal = new MyImgButton(MyAssetsTools.getRegion(194), 945, 70, "normal", 4);
        particle_normal = MyParticleTools.getUIp(44).create(button_normal.getX(), button_normal.getY(), effect);

        // isGeneralMapOpen picks the unlocked or locked artwork for inferno (rank 3) and endless
        // (rank 5); the touch handler checks the same ranks again.
        MyImgButton button_inferno = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(3) ? 195 : 201), 945, 160, "inferno", 4);
        particle_inferno = MyParticleTools.getUIp(45).create(button_inferno.getX(), button_inferno.getY(), effect);

        MyImgButton button_endless = new MyImgButton(MyAssetsTools.getRegion(isGeneralMapOpen(5) ? 196 : 202), 945, 250, "endless", 4);
        particle_endless = MyParticleTools.getUIp(46).create(button_endless.getX(), button_endless.getY(), effect);

        MyImgButton button_pk = new MyImgButton(MyAssetsTools.getRegion(197), 939, 340, "pk", 4);

        list_button.add(button_normal);
        list_button.add(button_inferno);
        list_button.add(button_endless);
        list_button.add(button_pk);


        // Staggered entry: button i takes 0.3 + 0.1·i seconds, so normal takes 0.3s and pk 0.6s.
        // Moving and scaling run in parallel with the swingOut overshoot.
        for (int i = 0; i < list_button.size(); i++) {
            MyImgButton button = list_button.get(i);
            button.setOrigin(button.getWidth() / 2, button.getWidth() / 2);
            button.setScale(0);
            Action action = moveBy(-250, 0, 0.3f + (i * 0.1f), Interpolation.swingOut);
            Action action1 = scaleTo(1, 1, 0.3f + (i * 0.1f), Interpolation.swingOut);
            button.addAction(parallel(action, action1));
        }

        MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(186), 50, -35, "back", 4);
        button_menu = new MyImgButton(MyAssetsTools.getRegion(188), 779, -66, "menu", 0);
        button_menu.setOrigin(button_menu.getWidth() / 2, button_menu.getHeight() / 2);
        button_menu.setRotation(-90);
        // The title starts 130 below the screen, tilted 25 degrees. It drops to y 85 in 0.3s, then
        // wobbles through -45, +35, -25, +15, -5, which passes through -20, 15, -10, 5 and ends
        // upright at 0.
        final MyImage image_title = new MyImage(MyAssetsTools.getRegion(199), 200, -130, 4);
        image_title.setName("title");
        image_title.setRotation(25);
        image_title.setOrigin(image_title.getWidth() / 2, image_title.getHeight() / 2);
        Action action_down = moveTo(200, 85, 0.3f, Interpolation.circleIn);
        // Returning true finishes this action on its first frame, so the sequence ends at once;
        // the wobble is attached as a separate action on the title and plays after the drop.
        GSimpleAction action_rolate = new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                image_title.addAction(sequence(rotateBy(-45, 0.1f), rotateBy(35, 0.1f), rotateBy(-25, 0.1f), rotateBy(15, 0.1f), rotateBy(-5, 0.1f)));
                return true;
            }
        };
        image_title.addAction(sequence(action_down, action_rolate));
        // The frame is placed relative to the menu button's starting spot, so it rides up with
        // group_menu when both get the same +480 move.
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(187), button_menu.getX() - 200, button_menu.getY() + 25, 4);
        MyImgButton button_help = new MyImgButton(MyAssetsTools.getRegion(189), 435, -40, "help", 4);
        MyImgButton button_key = new MyImgButton(MyAssetsTools.getRegion(190), 505, -40, "key", 4);
        MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(191), 575, -40, "customer", 4);
        button_customer.standOut(1.15f);
        MyImgButton button_announcement = new MyImgButton(MyAssetsTools.getRegion(192), 645, -40, "announcement", 4);
        MyImgButton button_set = new MyImgButton(MyAssetsTools.getRegion(193), 575, -40, "set", 4);

        // group_menu holds the fold-out items; scaling this group shows or hides all of them
        // together.
        group_menu.addActor(image_frame);
        group_menu.addActor(button_help);
        group_menu.addActor(button_key);
        if (MySwitch.isCaseA != 0) {
            group_menu.addActor(button_announcement);
        }
        group_menu.addActor(button_set);
        // Scaling pivots on the menu button's starting position, so the fold-out shrinks toward
        // and grows from the menu button.
        group_menu.setOrigin(button_menu.getX(), button_menu.getY());

        // Bottom-row items start below the screen (negative y) and bounce up 480 in 0.6s; the menu
        // button ends at y 414.
        button_menu.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
        button_back.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
        group_menu.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));

        group.addActor(button_normal);
        group.addActor(button_inferno);
        group.addActor(button_endless);
        // The shared effect group is added after the first three mode buttons, so their particles
        // draw above them and beneath pk and everything added later.
        group.addActor(effect);
        group.addActor(button_pk);
        group.addActor(button_back);

        if (GameSpecial.isMoreGame) {
            MyImgButton button_moreGame = new MyImgButton(MyAssetsTools.getRegion(85), 47, -105, "moreGame", 4);
            button_moreGame.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
            group.addActor(button_moreGame);
        }

        group.addActor(button_menu);
        group.addActor(image_title);
        group.addActor(group_menu);

        // Optional buttons exist only under these flags; exitAction(GScreen) looks them up by name
        // under the same conditions, because findActor returns null for an actor that was never
        // added.
        if (MySwitch.isCaseA != 0) {
            MyImgButton button_collectFont = new MyImgButton(MyAssetsTools.getRegion(371), 220, -40, "collectFont", 4);
            button_collectFont.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
            MyImgButton button_reward = new MyImgButton(MyAssetsTools.getRegion(372), 310, -50, "reward", 4);
            button_reward.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
            MyImgButton button_turntable = new MyImgButton(MyAssetsTools.getRegion(355), 140, -45, "turntable", 4);
            button_turntable.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));

            group.addActor(button_collectFont);
            group.addActor(button_reward);
            group.addActor(button_turntable);
            if (GameSpecial.isXiaoMiDuJia) {
                MyImgButton button_xmhd = new MyImgButton(MyAssetsTools.getRegion(592), 44, -156, "xiaomidj", 4);
                button_xmhd.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
                group.addActor(button_xmhd);
            }
        }
        // This button needs three conditions at once, and exitAction(GScreen) repeats exactly the
        // same test before animating it.
        if (MySwitch.isCaseA != 0 && MyData.gameData.isShow2Vma() && MyUITools.isCoolpaid) {
            MyImgButton button_hongbao = new MyImgButton(MyAssetsTools.getRegion(424), 47, -160, "openHongbao", 4);
            button_hongbao.addAction(moveBy(0, 480, 0.6f, Interpolation.bounceOut));
            group.addActor(button_hongbao);
        }
    }


    /**
     * Builds the character showcase: three looping spine animations and a bobbing pet image,
     * grouped so they can enter and leave as one.
     */
    private void initSpine() {
        group_spine = new Group();

        SpineActor spine_qiwa = new SpineActor(MyUITools.roleInset[0]);
        spine_qiwa.setPosition(130, 286);
        spine_qiwa.setAnimation(0, "animation", true);

        SpineActor spine_jinggang = new SpineActor(MyUITools.roleInset[3]);
        spine_jinggang.setPosition(260, 260);
        spine_jinggang.setScale(1.3f);
        spine_jinggang.setFlipX(true);
        spine_jinggang.setAnimation(0, "animation", true);

        SpineActor spine_hudie = new SpineActor(MyUITools.roleInset[4]);
        spine_hudie.setPosition(450, 165);
        spine_hudie.setFlipX(true);
        spine_hudie.setAnimation(0, "animation", true);

        MyImage image_ciwei = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[2]), 450, 320, 4);
        image_ciwei.setFlipXY(true, false);
        // After a 0.5s delay the pet bobs forever: up 5 in 0.7s, down 5 in 0.7s, then a 0.1s
        // pause; repeat(-1) means repeat without end.
        Action action = sequence(delay(0.5f), repeat(-1, sequence(moveBy(0, 5, 0.7f, Interpolation.sine), moveBy(0, -5, 0.7f, Interpolation.sine), delay(0.1f))));
        image_ciwei.addAction(action);

        group_spine.addActor(spine_qiwa);
        group_spine.addActor(spine_hudie);
        group_spine.addActor(spine_jinggang);
        group_spine.addActor(image_ciwei);
        // The group starts at y 500 with scale 0, pivoting at (310, 240). It drops 520 in 0.15s
        // and rises 20 in 0.15s, ending at y 0 after 0.3s. The 0.6s scale-up runs in parallel, so
        // it is still growing when it lands.
        group_spine.setOrigin(310, 240);
        group_spine.setScale(0);
        group_spine.setPosition(0, 500);

        Action mo1 = moveBy(0, -520, 0.15f, Interpolation.sineOut);
        Action mo2 = moveBy(0, 20, 0.15f, Interpolation.sineIn);
        Action moAction = sequence(mo1, mo2);
        group_spine.addAction(parallel(moAction, scaleTo(1, 1, 0.6f, Interpolation.pow2Out)));
        group.addActor(group_spine);
    }

    /**
     * Posts the MyHit call through Gdx.app.postRunnable, so the hint is created on a later pass of
     * the render loop and not inside the caller's callback.
     */
    public static void hint(final String hintStr, final Color color, final float y) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                MyHit.hint(hintStr, color, y);
            }
        });
    }

    private void initKey() {

        // The 848×480 rectangle is touchable so it takes taps meant for the cover buttons while
        // the platform text box is open; it goes on the map layer, above the root group.
        mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        mengban.setTouchable(Touchable.enabled);
        GStage.addToLayer(GLayer.map, mengban);


        // Opens the platform text-input box. Exactly one of input or canceled is expected to run
        // later, and each one removes the overlay.
        Gdx.input.getTextInput(new Input.TextInputListener() {
                                   @Override
                                   public void input(String text) {
                                       // GSecretUtil.checkNum maps the entered text to a reward
                                       // group index; a negative value is rejected as an invalid
                                       // code.
                                       int group = GSecretUtil.checkNum(text);
                                       System.out.println(group + "====grooup");
                                       // Invalid and already-redeemed codes return early after
                                       // removing the overlay, so they are neither marked nor
                                       // saved.
                                       if (group < 0) {
                                           hint("激活码不正确", new Color(1, 1, 1, 1), 25);
                                           mengban.remove();
                                           mengban.clear();
                                           return;
                                       }
                                       // Each group can be redeemed only once, as recorded by
                                       // GSecretUtil.setGiftGet after a successful claim.
                                       if (GSecretUtil.isGiftGet(group)) {
                                           hint("激活码已兑换", new Color(1, 1, 1, 1), 25);
                                           mengban.remove();
                                           mengban.clear();
                                           return;
                                       }
                                       // Reward table keyed by group index 0–34. Each branch
                                       // grants items through MyData.gameData or a MyGift bundle
                                       // helper, then shows a matching hint.
                                       if (group == 0) {
                                           MyData.gameData.addGold(5888);
                                           MyData.gameData.addItemShield(1);
                                           MyData.gameData.addItemDeathFly(1);
                                           MyData.gameData.addRoleFrag(50);
                                           hint("恭喜获得5888金币、护盾X1、终极冲刺X1、精魄X50", Color.WHITE, 25);
                                       } else if (group == 1) {
                                           MyGift.addDiamond20();
                                           hint("恭喜获得钻石X20", Color.WHITE, 25);
                                       } else if (group == 2) {
                                           MyData.gameData.addDiamond(65);
                                           hint("恭喜获得钻石X65", Color.WHITE, 25);
                                       } else if (group == 3) {
                                           MyData.gameData.addDiamond(180);
                                           hint("恭喜获得钻石X180", Color.WHITE, 25);
                                       } else if (group == 4) {
                                           MyGift.addCZLB();
                                           hint("恭喜获得钻石X200,金币X8888,护盾X10,体力X10,终极冲刺X10,生命接力X5,并获得新角色", Color.WHITE, 25);
                                       } else if (group == 5) {
                                           MyGift.addHHLB();
                                           hint("恭喜获得钻石X400,精魄X100 并获得新坐骑", Color.WHITE, 25);
                                       } else if (group == 6) {
                                           MyGift.addTYLB();
                                           hint("恭喜获得护盾X1,钻石X15,金币X1500", Color.WHITE, 25);
                                       } else if (group == 7) {
                                           MyGift.addXYLB();
                                           hint("恭喜获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2,并获得新秘宝", Color.WHITE, 25);
                                       } else if (group == 8) {
                                           MyData.gameData.addItemShield(1);
                                           MyData.gameData.addItemDeathFly(1);
                                           MyData.gameData.addDiamond(20);
                                           hint("恭喜获得护盾X1,终极冲刺X1,钻石20", Color.WHITE, 25);
                                       } else if (group == 9) {
                                           MyData.gameData.addItemDeathFly(1);
                                           MyData.gameData.addItemRelay(1);
                                           MyData.gameData.addDiamond(30);
                                           hint("恭喜获得终极冲刺X1,生命接力X1,钻石X30", Color.WHITE, 25);
                                       } else if (group == 10) {
                                           MyGift.addJGLB();
                                           hint("恭喜获得护盾X2,生命接力X1,终极冲刺X1,钻石X50", Color.WHITE, 25);
                                       } else if (group == 11) {
                                           MyGift.addGGLB();
                                           hint("恭喜获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10", Color.WHITE, 25);
                                       } else if (group == 12) {
                                           MyData.gameData.setBuyWeek(true);
                                           MyData.gameData.setWeekTime(15);
                                           hint("恭喜获得超值银卡", Color.WHITE, 25);
                                       } else if (group == 13) {
                                           MyData.gameData.setBuyMonth(true);
                                           MyData.gameData.setMonthTime(30);
                                           hint("恭喜获得超值金卡", Color.WHITE, 25);
                                       } else if (group == 14) {
                                           MyData.gameData.addRoleFrag(10);
                                           hint("恭喜获得精魄X10", Color.WHITE, 25);
                                       } else if (group == 15) {
                                           MyData.gameData.addRoleFrag(999);
                                           hint("恭喜获得精魄X999", Color.WHITE, 25);
                                       } else if (group == 16) {
                                           MyData.gameData.addDiamond(10000);
                                           hint("恭喜获得钻石X10000", Color.WHITE, 25);
                                       } else if (group == 17) {
                                           // Adds 20 to each of the first 30 fragment counters, so
                                           // getFragmentHave() must hold at least 30 entries.
                                           for (int i = 0; i < 30; i++) {
                                               MyData.gameData.getFragmentHave()[i] += 20;
                                           }
                                           hint("恭喜获得所有法宝碎片各20个", Color.WHITE, 25);
                                       } else if (group == 18) {
                                           MyData.gameData.addGold(9999);
                                           hint("恭喜获得金币X9999", Color.WHITE, 25);
                                       } else if (group == 19) {
                                           MyData.gameData.addGold(1888);
                                           MyData.gameData.addItemShield(1);
                                           MyData.gameData.addItemDeathFly(1);
                                           hint("恭喜获得金币X1888,护盾X1,终极冲刺X1", Color.WHITE, 25);
                                       } else if (group == 20) {
                                           MyData.gameData.addGold(2888);
                                           MyData.gameData.addItemShield(1);
                                           MyData.gameData.addItemRelay(1);
                                           hint("恭喜获得金币X2888,护盾X1,生命接力X1", Color.WHITE, 25);
                                       } else if (group == 21) {
                                           MyData.gameData.addGold(3888);
                                           MyData.gameData.addItemShield(2);
                                           MyData.gameData.addItemDeathFly(1);
                                           hint("恭喜获得金币X3888,护盾X2,终极冲刺X1", Color.WHITE, 25);
                                       } else if (group == 22) {
                                           MyData.gameData.addItemShield(20);
                                           MyData.gameData.addItemRelay(20);
                                           MyData.gameData.addItemDeathFly(20);
                                           MyData.gameData.addItemOpenFly(20);
                                           hint("恭喜获得护盾X20,生命接力X20,终极冲刺X20,开局冲刺X20", Color.WHITE, 25);
                                       } else if (group == 23) {
                                           MyData.gameData.addDiamond(300);
                                           MyData.gameData.addGold(5000);
                                           hint("恭喜获得钻石X300,金币X5000", Color.WHITE, 25);
                                       } else if (group == 24) {
                                           MyData.gameData.addGold(999);
                                           MyData.gameData.addRoleFrag(100);
                                           hint("恭喜获得金币X999,精魄X100", Color.WHITE, 25);
                                       } else if (group == 25) {
                                           MyData.gameData.addDiamond(50);
                                           MyData.gameData.addRoleFrag(100);
                                           hint("恭喜获得钻石X50,精魄X100", Color.WHITE, 25);
                                       } else if (group == 26) {
                                           // Grants exactly one magic item: the lowest id from 0
                                           // to 29 not yet owned, with magicSize kept in step. If
                                           // all 30 are owned, only the gold is added.
                                           MyData.gameData.addGold(2000);
                                           for (int i = 0; i < 30; i++) {
                                               if (!MyData.gameData.getMagicHave().contains(i)) {
                                                   MyData.gameData.getMagicHave().add(i);
                                                   MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
                                                   break;
                                               }
                                           }
                                           hint("恭喜获得2000金币,秘宝X1", Color.WHITE, 25);
                                       } else if (group == 27) {
                                           MyData.gameData.addDiamond(15);
                                           for (int i = 0; i < 30; i++) {
                                               if (!MyData.gameData.getMagicHave().contains(i)) {
                                                   MyData.gameData.getMagicHave().add(i);
                                                   MyData.gameData.setMagicSize(MyData.gameData.getMagicSize() + 1);
                                                   break;
                                               }
                                           }
                                           hint("恭喜获得5钻石,秘宝X1", Color.WHITE, 25);
                                       } else if (group == 28) {
                                           MyData.gameData.addRoleFrag(50);
                                           MyData.gameData.addItemOpenFly(10);
                                           hint("恭喜获得精魄X50,开局冲刺X10", Color.WHITE, 25);
                                       } else if (group == 29) {
                                           MyData.gameData.addRoleFrag(50);
                                           MyData.gameData.addItemRelay(5);
                                           hint("恭喜获得获得精魄X50,生命接力X5", Color.WHITE, 25);
                                       } else if (group == 30) {
                                           MyData.gameData.addRoleFrag(50);
                                           MyData.gameData.addItemDeathFly(5);
                                           hint("恭喜获得精魄X50,终极冲刺X5", Color.WHITE, 25);
                                       } else if (group == 31) {
                                           MyData.gameData.addRoleFrag(50);
                                           MyData.gameData.addItemShield(10);
                                           hint("恭喜获得精魄X50,开局护盾X10", Color.WHITE, 25);
                                       } else if (group == 32) {
                                           MyData.gameData.addDiamond(150);
                                           MyData.gameData.addGold(2888);
                                           MyData.gameData.addItemRelay(2);
                                           MyData.gameData.addItemDeathFly(5);
                                           hint("恭喜获得钻石X150,开局金币X2888,生命接力x2,终极冲刺x5", Color.WHITE, 25);
                                       } else if (group == 33) {
                                           MyData.gameData.addDiamond(250);
                                           MyData.gameData.addGold(5888);
                                           MyData.gameData.addItemOpenFly(10);
                                           MyData.gameData.addItemShield(5);
                                           MyData.gameData.addItemDeathFly(5);
                                           hint("恭喜获得钻石X250,开局金币X5888,开局冲刺x10,护盾X5,终极冲刺x5", Color.WHITE, 25);
                                       } else if (group == 34) {
                                           MyData.gameData.addDiamond(400);
                                           MyData.gameData.addGold(8888);
                                           MyData.gameData.addPower(10);
                                           MyData.gameData.addItemDeathFly(10);
                                           MyData.gameData.addItemShield(10);
                                           MyData.gameData.addItemRelay(10);
                                           hint("恭喜获得钻石X400,开局金币X8888,体力x10,终极冲刺x10,护盾X10,生命接力x10", Color.WHITE, 25);
                                       }
                                       // Shared tail for every non-negative group: remove the
                                       // overlay, mark the group redeemed, and save slot 0. A
                                       // group above 34 matches no branch but is still marked and
                                       // saved.
                                       mengban.remove();
                                       mengban.clear();
                                       GSecretUtil.setGiftGet(group);
                                       GRecord.writeRecord(0, MyData.gameData);
                                   }

                                   @Override
                                   public void canceled() {
                                       mengban.remove();
                                       mengban.clear();
                                   }
                               }

                , "激活码兑换", "", "请输入激活码"

        );
    }

    /**
     * Counts the entries equal to 1 in the saved rank-open array and reports open only when that
     * count is strictly greater than rankID. For example, with rankOpen {1,1,1,0,…} the count is
     * 3, so rank 3 is locked and rank 2 is open; rank 3 needs four open entries.
     */
    private boolean isGeneralMapOpen(int rankID) {
        boolean open = true;
        int rankOpenNum = 0;
        int[] rankOpen = MyData.gameData.getRankOpen();
        for (int i = 0; i < rankOpen.length; i++) {
            if (rankOpen[i] == 1) {
                rankOpenNum++;
            }
        }
        if (rankOpenNum > rankID) {
            open = true;
        } else {
            open = false;
        }
        return open;
    }

    /**
     * Plays the reverse of the entry animations and switches to nextScreen only when the title's
     * exit sequence ends, about 0.6s later. Calling it again before then queues more moves on the
     * same actors.
     */
    private void exitAction(GScreen nextScreen) {
        final GScreen nextGScreen = nextScreen;
        // Mirrors the staggered entry: button i slides 250 right and shrinks to 0 over 0.3 + 0.1·i
        // seconds with swingIn.
        for (int i = 0; i < list_button.size(); i++) {
            MyImgButton button = list_button.get(i);
            button.addAction(moveBy(250, 0, i * 0.1f + 0.3f, Interpolation.swingIn));
            button.addAction(scaleTo(0, 0, i * 0.1f + 0.3f, Interpolation.swingIn));
        }

        // Every findActor name and flag test here must match what initDialog added under the same
        // conditions.
        group.findActor("back").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
        if (MySwitch.isCaseA != 0) {
            group.findActor("collectFont").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
            group.findActor("reward").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
            group.findActor("turntable").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
            if (GameSpecial.isXiaoMiDuJia) {
                group.findActor("xiaomidj").addAction(moveBy(-200, 0, 0.6f, Interpolation.pow5In));
            }
        }
        if (GameSpecial.isMoreGame) {
            group.findActor("moreGame").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
        }
        if (MySwitch.isCaseA != 0 && MyData.gameData.isShow2Vma() && MyUITools.isCoolpaid) {
            group.findActor("openHongbao").addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
        }

        button_menu.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
        group_menu.addAction(moveBy(0, -480, 0.6f, Interpolation.pow5In));
        // The character group slides 600 right while shrinking to nothing.
        group_spine.addAction(moveBy(600, 0, 0.6f, Interpolation.swingIn));
        group_spine.addAction(scaleTo(0, 0, 0.6f, Interpolation.swingIn));
        Action action = moveBy(0, -480, 0.6f, Interpolation.pow5In);
        GSimpleAction action_turn = new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                setScreen(nextGScreen);
                return true;
            }
        };
        // Only the title's sequence carries the screen switch, so the next screen appears when its
        // 0.6s drop finishes.
        group.findActor("title").addAction(sequence(action, action_turn));
    }

    /**
     * Exit prompt used by the back button and the back key: with GameSpecial.isExit set it calls
     * the payment interface's exit directly; otherwise it shows the factory's dialog 2 with quit
     * text, named "promptDialog" so exitAction(boolean) can detect it.
     */
    public void exitAction(GScreen nextScreen, GSimpleAction action) {
        if (GameSpecial.isExit) {
            GMain.payInter.exit();
        } else {
            MyPromptDialog.text = "是否退出游戏?";
            MyPromptDialog dialog = (MyPromptDialog) MyDialogFactory.getInstance().getDialog(2);
            dialog.setName("promptDialog");
            group.addActor(dialog);
        }


    }

    @Override
    public void exitAction(boolean isBack) {
        // Back-key entry point. testIsLoad is always called first, then the prompt is skipped if a
        // prompt is already showing, the tutorial is unfinished, sign-in is in progress, or a gift
        // popup set isCanback.
        GMain.payInter.testIsLoad();
        if (group.findActor("promptDialog") != null) {
            return;
        }
        if (!MyUITools.isTeachFinished) {
            return;
        }
        if (MySignInDialog.isSignin) {
            return;
        }
        if (isCanback) {
            return;
        }

        exitAction(null, null);
    }

    /**
     * The one tap dispatcher for the whole screen. Every branch keys off the name of the actor
     * that was actually touched.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true only for pointer 0 means only the first finger's press gets a
            // touchUp, so other fingers never trigger a button.
            return (pointer == 0);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Unnamed actors, such as the background, are ignored, which makes a tap on empty
            // space do nothing.
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            if (index == null) {
                return;
            }
            if (pointer > 1) {
                return;
            }
            // Flips the fold-out: scale group_menu to 1 or 0 in 0.2s and turn the menu button 180
            // the matching way. It starts at -90, goes to 90 on close and back to -90 on open.
            if (index.equals("menu")) {
                GSound.playSound(84);
                isShowMenu = !isShowMenu;
                if (isShowMenu) {
                    group_menu.addAction(scaleTo(1, 1, 0.2f));
                    button_menu.addAction(rotateBy(-180, 0.2f));
                } else {
                    group_menu.addAction(scaleTo(0, 0, 0.2f));
                    button_menu.addAction(rotateBy(180, 0.2f));
                }
                GSound.playSound(84);
            } else if (index.equals("back")) {
                exitAction(null, null);
                GSound.playSound(84);
            } else if (index.equals("help")) {
                group.addActor(MyDialogFactory.getInstance().getDialog(0));
                GSound.playSound(84);
            } else if (index.equals("key")) {
                initKey();
                GSound.playSound(84);
            } else if (index.equals("set")) {
                group.addActor(MyDialogFactory.getInstance().getDialog(6));
                GSound.playSound(84);
            } else if (index.equals("customer")) {
                // The customer dialog's static origin is set before the dialog is obtained from
                // the factory.
                MyCustomerDialog.originX = 574;
                MyCustomerDialog.originY = 440;
                group.addActor(MyDialogFactory.getInstance().getDialog(23));

                GSound.playSound(84);
            } else if (index.equals("announcement")) {
                group.addActor(MyDialogFactory.getInstance().getDialog(5));
                GSound.playSound(84);
            } else if (index.equals("normal")) {
                MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
                MyGamePlayData.mapType = MyConstant.MapType.ground;
                MyDisplayScreen.screenID = 0;
                exitAction(new MyDisplayScreen());
                GSound.playSound(84);
            } else if (index.equals("inferno")) {
                // Locked modes show a hint instead of navigating; the gate matches the artwork
                // choice made in initDialog.
                if (isGeneralMapOpen(3)) {
                    MyGamePlayData.modeType = MyConstant.ModeType.inferno;
                    MyGamePlayData.mapType = MyConstant.MapType.ground;
                    MyDisplayScreen.screenID = 1;
                    exitAction(new MyDisplayScreen());
                } else {
                    MyHit.hint("葫芦传说解锁第3关后解锁", Color.WHITE, 25);
                }
                GSound.playSound(84);
            } else if (index.equals("endless")) {
                if (isGeneralMapOpen(5)) {
                    MyGamePlayData.modeType = MyConstant.ModeType.endLess;
                    MyGamePlayData.mapType = MyConstant.MapType.ground;
                    MyDisplayScreen.screenID = 2;
                    exitAction(new MyDisplayScreen());
                } else {
                    MyHit.hint("葫芦传说解锁第5关后解锁", Color.WHITE, 25);
                }
                GSound.playSound(84);
            } else if (index.equals("pk")) {
                // pk only plays the click sound; no screen or dialog follows.
                GSound.playSound(84);
            } else if (index.equals("moreGame")) {
                GSound.playSound(84);
                GMain.payInter.moreGame();
            } else if (index.equals("collectFont")) {
                GSound.playSound(84);
                group.addActor(new ShuJiaFont());
            } else if (index.equals("reward")) {
                GSound.playSound(84);
                group.addActor(new ChongZhi());
            } else if (index.equals("turntable")) {
                GSound.playSound(84);
                group.addActor(new Turntable());
            } else if (index.equals("openHongbao")) {
                GSound.playSound(84);
                group.addActor(new MyNoticeDialog1());
            } else if (index.equals("xiaomidj")) {
                GSound.playSound(84);
                group.addActor(new XiaoMiDuJia());
            }
        }
    }

    /**
     * Simple mutable pair of a reward type and an amount, with both a field constructor and a
     * no-argument one.
     */
    class Gift {
        MyReward.reward rewardType;
        int rewardNum;

        public Gift(MyReward.reward rewardType, int rewardNum) {
            this.rewardType = rewardType;
            this.rewardNum = rewardNum;
        }

        public MyReward.reward getRewardType() {
            return rewardType;
        }

        public void setRewardType(MyReward.reward rewardType) {
            this.rewardType = rewardType;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public Gift() {
        }
    }
}
