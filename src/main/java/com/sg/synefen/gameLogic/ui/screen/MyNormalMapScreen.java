/*
 * Builds the scrollable world map of normal-mode ranks and turns taps and horizontal swipes on it
 * into screen changes. init() assembles a scrolling map group (backgrounds, four Spine region
 * layers, rank buttons laid out from a JSON position file) and a fixed overlay (menu bar, star
 * total, shop and treasure buttons), then picks tutorial, sign-in, gift or notice popups from
 * saved game data. One InputListener on the root group handles both paging, which snaps the map to
 * one of four fixed offsets, and button dispatch by actor name. The unlock panel for ranks 10 and
 * 20 shares openStarNum, openRankID and isShowDialog with that listener, which reads them on the
 * later "promptyes" tap.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyNoticeDialog1;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySignInDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyPosition;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyNormalMapScreen extends GScreen {

    /**
     * Current map page, 1 to 4, taken when a touch starts; page N's Spine layer is list_map.get(N
     * - 1).
     */
    private int screenFlag = -1;
    /**
     * Page the map snaps to on release, clamped to 1..4.
     */
    private int nextScreenFlag = -1;
    private Group group;
    private Group group_map;
    private Group group_static;
    private GEffectGroup effect;
    /**
     * Rank button positions in file order; index i is also the rank index into getRankOpen() and
     * getRankStar().
     */
    private List<MyPosition> list_position;
    /**
     * Sum of stars over all ranks, filled by initMenu() and used to price the rank 10 and 20
     * unlocks.
     */
    private int starNum;
    private MyImage image_map;
    private MyImage image_map0;

    private List<SpineActor> list_map;

    /**
     * Stars still missing for the unlock shown in the panel; five diamonds are charged per missing
     * star.
     */
    private int openStarNum;
    /**
     * Rank index (10 or 20) whose unlock panel is open, so "promptyes" knows which
     * getBigRankOpen() slot to set.
     */
    private int openRankID;
    /**
     * True while the unlock panel is up; touchUp then neither pages the map nor switches Spine
     * animations.
     */
    private boolean isShowDialog;
    /**
     * X of the last open rank in file order, used by init() to start the map on the page that
     * holds it.
     */
    private float newRankPosition;

    private MySignInDialog signInDialog;

    /**
     * Set by touchDragged when the drag pulls past either end of the map (right on page 1, left on
     * page 4); touchUp then skips snapping and all button handling for that touch.
     */
    public static boolean isMove;
    public static boolean moveFlag;
    /**
     * Static gate checked by touchDown; only a pointer-0 touch while it is true starts a swipe or
     * tap.
     */
    public static boolean isCanMove;

    @Override
    public void init() {
        // The init* calls run in a fixed order: initMap creates group_map, which initButton fills,
        // and initMenu creates group_static, which initLibao fills.
        isCanMove = true;
        backNum = 0;
        group = new Group();
        effect = new GEffectGroup();
        initMap();
        initButton();
        initMenu();
        initLibao();
        // Lets the map be dragged horizontally; the range comes from twice the first background's
        // width minus 368.
        group_map.addListener(MyUItools.getMoveListener(group_map, image_map.getWidth() * 2 - 368, 480, 0, true));
        System.out.println(newRankPosition+"==");
        group.addListener(new MyInputListener());
        group.addActor(group_map);
        // addActor re-parents, so group_static moves here from group_map (where initLibao put it)
        // and stays fixed while the map scrolls.
        group.addActor(group_static);
        group_map.addActor(effect);
        MyParticleTools.getUIp(47).create(0, 480, effect);

        GStage.addToLayer(GLayer.map, group);
        // Jumps with no animation to the page of the newest open rank, e.g. a rank at x 1000 gives
        // page 2 and offset -966; an x in a gap between pages gives -1, which getMapPosition turns
        // into 0.
        group_map.addAction(Actions.moveTo(getMapPosition(getScreenFlag1(newRankPosition)),0,0));

        MyUITools.screenCurrentID = MyUITools.ScreenID.MyNoramlMap;
        // Pushes this screen on the back-stack only if it is not already on top, so coming back to
        // the map does not stack duplicates.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);

        // First run plays the intro plot, whose change() starts a tutorial step; later runs pick a
        // tutorial step or the daily sign-in dialog from the teach flags.
        if (!MyData.teach.isPlayGame()) {
            MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(-1)) {

                @Override
                public void change() {
                    GSound.playSound(35);
                    MyData.teach.teach(60, 362);
                }
            };
            GStage.addToLayer(GLayer.top, plot);
        } else {
            if (!MyData.teach.isXslb()) {

                MyData.teach.teach(165, 350);
            } else {
                if (!MyData.teach.isShowDaliy() && MyData.teach.isPlayFisrtRank()) {
                    // Stores the first landing date; Calendar.MONTH counts from zero, hence the
                    // +1.
                    MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
                    MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);
                    MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
                    MySignInDialog.day = MyData.gameData.getLandingDays();
                    signInDialog = (MySignInDialog) (MyDialogFactory.getInstance().getDialog(10));
                    group.addActor(signInDialog);
                } else {
                    if (!MyData.teach.isPlayFisrtRank()) {
                        MyData.teach.teach(165, 350);
                    }
                }
            }
        }
        // Gift popups appear only when isCaseA is non-zero and the first rank has been played. A
        // first landing with an active baoyueType shows that package and clears the flag, so it
        // shows once; otherwise an unclaimed HDLB package is shown, with the xmdjlb variant when
        // isXiaoMiDuJia is set.
        if(MySwitch.isCaseA!=0&&MyData.teach.isPlayFisrtRank())
        {
            if(MyData.gameData.isFirstLand()&&GameSpecial.isShowBaoYue&&GameSpecial.baoyueType!=0)
            {
                if(MyData.gameData.isFirstLand())
                {
                    MyData.gameData.setFirstLand(false);
                }
                // baoyueType 1 maps to huangjinlb and 2 to zuanshilb; any other non-zero value
                // falls back to huangjinlb.
                switch (GameSpecial.baoyueType)
                {
                    case 1:
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.huangjinlb));
                        break;
                    case 2:
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.zuanshilb));
                        break;
                    default:
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.huangjinlb));
                        break;
                }
            }
            else if(!MyData.gameData.isGetHDLB())
            {
                if(GameSpecial.isXiaoMiDuJia)
                {
                    group.addActor(MyGift.getInstance().getGift(MyGift.gift.xmdjlb));
                }
                else
                {
                    group.addActor(MyGift.getInstance().getGift(MyGift.gift.hdlb));

                }
            }
            else if(GameSpecial.isAddLB ){
            }
        }
        // Points a particle at the second rank button while rank 1 is open and rank 2 still locked
        // during the main quest.
        if(MyData.gameData.getRankOpen()[1]==1&&MyData.gameData.getRankOpen()[2]==0&&MyData.teach.isMainQuest())
        {
            MyParticleTools.getUIp(55).create(165,352,group_map).setRotation(-80);
        }

        // Shows MyNoticeDialog1 at most once: it needs rank 3 open and the isCoolpaid and isCaseA
        // switches, and the saved show2Vma flag then stops it reappearing.
        if(!MyData.gameData.isShow2Vma()&&MyData.gameData.getRankOpen()[3]==1&& MyUITools.isCoolpaid&&MySwitch.isCaseA!=0)
        {
            MyNoticeDialog1 noticeDialog =new  MyNoticeDialog1();
            GStage.addToLayer(GLayer.top,noticeDialog);
            MyData.gameData.setShow2Vma(true);
        }
    }

    private void initMenu() {
        group_static = new Group();

        // The names set here ("menuBar", "starFrame", "starNum") are how exitAction finds these
        // actors again.
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group_static.addActor(menuBar);

        MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(408), 775, -30, 4);
        image_starFrame.setName("starFrame");
        // The frame starts at y -30 and bounces up by 480 to y 450 in 0.3 s; the number below
        // moves the same way from -32 to 448.
        image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));

        // Adds up the per-rank star counts; e.g. three ranks with 3, 2 and 1 stars give 6.
        for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
            starNum += MyData.gameData.getRankStar()[i];
        }

        GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(409), starNum, "", -3, 4);
        num_star.setName("starNum");
        num_star.setPosition(780, -32);
        num_star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
        group_static.addActor(image_starFrame);
        group_static.addActor(num_star);
    }

    private void initMap() {
        group_map = new Group();
        list_map = new ArrayList<SpineActor>();

        // The map is two background halves side by side, the second starting at x 1874.
        image_map = new MyImage("normal07.jpg", 0, 0, 0, Touchable.enabled);
        image_map0 = new MyImage("normal08.jpg", 1874, 0, 0, Touchable.enabled);

        MyImage image_map1 = new MyImage("normal13.png", 0, 322, 0, Touchable.enabled);
        MyImage image_map2 = new MyImage("normal14.png", 1874, 322, 0, Touchable.enabled);

        group_map.addActor(image_map);
        group_map.addActor(image_map0);

        SpineActor spine_map;
        // Creates Spine layers part1..part4, one per map page, each loading "mapPARTi" and playing
        // "partI_open" once; dispose() unloads the same four names.
        for (int i = 1; i < 5; i++) {
            spine_map = new SpineActor("mapPART" + i);
            spine_map.setName("part" + i);
            spine_map.setPosition(0, 500);
            changeMapState(spine_map, "open", false);
            list_map.add(spine_map);
            group_map.addActor(spine_map);
        }

        // Added after the Spine layers so these strips at y 322 draw above them.
        group_map.addActor(image_map1);
        group_map.addActor(image_map2);
    }

    private void initButton() {
        // Star textures for the first, second and third star of a rank; a rank's star count
        // indexes this array.
        final int[] stars = {533, 534, 535};
        Group group_button = new Group();
        loadPosition("buttonPosition");
        for (int i = 0; i < list_position.size(); i++) {
            if (i == 0) {
                // Rank 0 is always marked open, so at least one button is usable and
                // newRankPosition always gets a value when the file has positions.
                MyData.gameData.getRankOpen()[i] = 1;
            }
            MyPosition position = list_position.get(i);
            if (MyData.gameData.getRankOpen()[i] == 1) {
                newRankPosition = position.getX() ;
            }
            // Button art: type 0 positions always use region 412; other types use 407 when open
            // and 413 when locked.
            TextureRegion region = MyAssetsTools.getRegion(position.getId() == 0 ? 412 : MyData.gameData.getRankOpen()[i] == 1 ? 407 : 413);

            float posX = position.getX();
            float posY = position.getY();
            MyImage button = new MyImage(region, posX, posY, 0);

            if (MyData.gameData.getRankOpen()[i] == 1) {
                // Draws one star per earned star of an open rank, centred on the button at offsets
                // (j - 1) * 26, i.e. -26, 0 and +26. The middle star sits 5 px higher: 85 against
                // 80 on type 0 buttons, 95 against 90 on others.
                for (int j = 0; j < MyData.gameData.getRankStar()[i]; j++) {
                    TextureRegion region1 = MyAssetsTools.getRegion(stars[j]);
                    float starX = (float) (button.getX() + button.getWidth() / 2 + (j - 1) * 26);
                    float buttonY = button.getY();
                    int starOffsetY = j == 1 ? (position.getId() == 0 ? 85 : 95) : (position.getId() == 0 ? 80 : 90);
                    MyImage image_star = new MyImage(region1, starX, starOffsetY + buttonY, 4, true);
                    image_star.setOrigin(image_star.getWidth() / 2, image_star.getHeight() / 2);
                    image_star.setScale(0.3f);
                    group_button.addActor(image_star);
                }
            }

            // Type 1 buttons are named "rank<i>" so touchUp can parse the index, but only open
            // ones are made touchable.
            if (position.getId() == 1) {
                button.setName("rank" + i);
                if (MyData.gameData.getRankOpen()[i] == 1)
                    button.setTouchable(Touchable.enabled);
            }
            button.setCanDrawOutside(true);
            group_button.addActor(button);

            // An open type 0 rank gets a second, touchable image on top named "rank<i>" that takes
            // the taps.
            if (position.getId() == 0 && MyData.gameData.getRankOpen()[i] == 1) {
                region = MyAssetsTools.getRegion(411);
                posX = position.getX();
                posY = position.getY();
                button = new MyImage(region, posX, posY, 0);
                button.setName("rank" + i);
                button.setCanDrawOutside(true);
                button.setTouchable(Touchable.enabled);
                group_button.addActor(button);
                // Ranks 10 and 20 also need a paid unlock (getBigRankOpen()[1] or [2]). Until then
                // a particle and an invisible 80x80 actor named "actor10" or "actor20" are added
                // last, so the hit test reaches them before the rank button and the tap opens the
                // unlock panel.
                if ((i == 10 || i == 20) && MyData.gameData.getBigRankOpen()[i / 10] == 0) {
                    MyParticleTools.getUIp(48).create(button.getX() + 37, button.getY() + 37, group_button).setName("particle" + i);
                    Actor actor = new Actor();
                    actor.setBounds(button.getX(), button.getY(), 80, 80);
                    actor.setTouchable(Touchable.enabled);
                    actor.setName("actor" + i);
                    group_button.addActor(actor);
                }
            }

            if (position.getId() == 0) {
                region = MyAssetsTools.getRegion(410);
                // Labels type 0 buttons with the 1-based rank number, e.g. index 9 shows 10.
                GNumSprite num_rank = new GNumSprite(region, i + 1, "", 0, 4);
                num_rank.setPosition(button.getX() + 37, button.getY() + 36);
                group_button.addActor(num_rank);
            }
        }
        group_map.addActor(group_button);
    }

    private void initLibao() {
        Group group_button = new Group();
        group_button.setName("groupButton");
        // The button names "treasure" and "shop" are what touchUp dispatches on.
        MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(210), 60, 115, "treasure", 4);
        MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(211), 60, 200, "shop", 4);

        Action scaleAction = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn);
        Action alphaAction = Actions.alpha(1, 0.3f, Interpolation.pow5In);
        Action parallelAction = Actions.parallel(scaleAction, alphaAction);
        // The treasure button and its particle are added only when isCaseA is non-zero and is360
        // is set; the shop button is always added.
        if(MySwitch.isCaseA!=0&&GameSpecial.is360)
        {
            group_button.addActor(button_treasure);
        }

        group_button.addActor(button_shop);

        if(MySwitch.isCaseA!=0&&GameSpecial.is360)
        {
            MyParticleTools.getUIp(15).create(button_treasure.getX(), button_treasure.getY(), group_button);
        }

        MyParticleTools.getUIp(14).create(button_shop.getX(), button_shop.getY(), group_button);

        // The group starts fully transparent and the parallel action fades it in while scaling it
        // to 1 over 0.3 s.
        group_button.setColor(1, 1, 1, 0);
        group_button.addAction(parallelAction);
        group_static.addActor(group_button);

        // Temporary parent; init() re-parents group_static to the root group right after.
        group_map.addActor(group_static);
    }

    private void changeMapState(SpineActor spine_map, String animationName, boolean isLoop) {
        // Plays on track 0 the animation named after the layer, e.g. "part2" with "close" gives
        // "part2_close"; isLoop false plays it once.
        spine_map.setAnimation(0, spine_map.getName() + "_" + animationName, isLoop);
    }

    /**
     * Attached to the root group, so it sees every touch on the map and the overlays and uses the
     * hit actor's name to choose an action.
     */
    class MyInputListener extends InputListener {
        private float x1;
        private float x2;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            boolean canTouch = true;
            // Touches from other pointers, or while isCanMove is false, return false; scene2d then
            // sends this listener no drag or touchUp for them.
            if (isCanMove && pointer == 0) {
                x1 = x;
                isMove = false;
                // Works out the current page from the map offset and clamps it to 1..4, because
                // getScreenFlag returns -1 past -2900.
                screenFlag = getScreenFlag(group_map.getX());
                if (screenFlag < 1)
                    screenFlag = 1;
                if (screenFlag > 4)
                    screenFlag = 4;
            } else
                canTouch = false;
            return canTouch;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
            x2 = x;
            // A drag of more than 20 px past either end of the map marks the touch as an
            // overscroll.
            if (x2 - x1 > 20) {
                if (screenFlag == 1)
                    isMove = true;
            } else if (x2 - x1 < -20) {
                if (screenFlag == 4) {
                    isMove = true;
                }
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String index = tempActor.getName();
            // An overscrolled touch ends here with no snap and no button action.
            if (!isMove) {
                x2 = x;
                // Swiping right by more than 20 px goes back one page and left goes forward,
                // clamped to 1..4; e.g. page 2 swiped right by 50 px goes to page 1. A shorter
                // move counts as a tap and keeps the page.
                if (x2 - x1 > 20) {
                    nextScreenFlag = screenFlag - 1;
                    if (nextScreenFlag < 1)
                        nextScreenFlag = 1;
                } else if (x2 - x1 < -20) {
                    nextScreenFlag = screenFlag + 1;
                    if (nextScreenFlag > 4)
                        nextScreenFlag = 4;
                } else {
                    nextScreenFlag = screenFlag;
                }

                // Only a real page change swaps animations: the new page's layer plays "open" and
                // the old one "close".
                if (nextScreenFlag != screenFlag && !isShowDialog) {
                    changeMapState(list_map.get(nextScreenFlag - 1), "open", false);
                    changeMapState(list_map.get(screenFlag - 1), "close", false);
                }

                if (!isShowDialog)
                    group_map.addAction(Actions.moveTo(getMapPosition(nextScreenFlag), 0, 0.5f));

                if (index != null && pointer <= 1) {
                    // Rank buttons are named "rank<i>"; the selected rank is stored 1-based, e.g.
                    // "rank12" gives 13, before the prepare screen opens.
                    if (index.substring(0, 4).equals("rank")) {
                        GSound.playSound(84);
                        MyGamePlayData.generalModeRankID = Integer.parseInt(index.substring(4, index.length())) + 1;
                        setScreen(new MyGamePrepareScreen());
                    }

                    if (index.equals("back")) {
                        exitAction(true);
                    } else if (index.equals("power")) {
                        // The shop screens differ only in the MyShopDialog.positionID set first: 0
                        // shop, 1 gold, 2 diamond, 3 power.
                        MyShopDialog.positionID = 3;
                        setScreen(new MyShopScreen());
                    } else if (index.equals("gold")) {
                        MyShopDialog.positionID = 1;
                        setScreen(new MyShopScreen());
                    } else if (index.equals("diamond")) {
                        MyShopDialog.positionID = 2;
                        setScreen(new MyShopScreen());
                    } else if (index.equals("mission")) {
                        setScreen(new MyTaskScreen());
                    } else if (index.equals("shop")) {
                        GSound.playSound(84);
                        MyShopDialog.positionID = 0;
                        setScreen(new MyShopScreen());
                    } else if (index.equals("treasure")) {
                        GSound.playSound(84);
                        setScreen(new MyTreasureScreen());
                    } else if (index.equals("actor10")) {
                        GSound.playSound(84);
                        // Opening rank 10 needs 28 stars in total and rank 20 needs 58; the
                        // shortfall is shown and priced, e.g. 20 stars gives 8 missing and 40
                        // diamonds.
                        openStarNum = 28 - starNum;
                        initUnlockPanel(openStarNum);
                        isShowDialog = true;
                        openRankID = 10;
                    } else if (index.equals("actor20")) {
                        GSound.playSound(84);
                        openStarNum = 58 - starNum;
                        initUnlockPanel(openStarNum);
                        isShowDialog = true;
                        openRankID = 20;
                    } else if (index.equals("promptno") || index.equals("promptcancel")) {
                        GSound.playSound(85);
                        Action scaleAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                        // Shrinks the panel to its centre over 0.3 s, then removes the whole
                        // overlay and clears isShowDialog, which lets paging resume.
                        GSimpleAction hideAction = new GSimpleAction() {

                            @Override
                            public boolean act(float delta) {
                                group.findActor("groupUnlockAll").remove();
                                isShowDialog = false;
                                return true;
                            }
                        };

                        group.findActor("groupUnlock").addAction(Actions.sequence(scaleAction, hideAction));
                    } else if (index.equals("promptyes")) {
                        // A player who already has enough stars gets a shortfall of 0 and pays
                        // nothing.
                        openStarNum = Math.max(0, openStarNum);
                        if (MyData.gameData.getDiamond() >= openStarNum * 5) {
                            MyData.gameData.addDiamonds(-openStarNum * 5);
                            GSound.playSound(27);
                            MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
                            // Marks the big rank open and saves at once, so the unlock lasts past
                            // this screen.
                            MyData.gameData.getBigRankOpen()[openRankID / 10] = 1;
                            // 写入本地
                            GRecord.writeRecord(0, MyData.gameData);
                            // Removes the invisible tap blocker and the hint particle, so the
                            // rank's own button takes taps from now on; the burst effect is placed
                            // at the fixed spot of rank 10 or rank 20.
                            group.findActor("actor" + openRankID).remove();
                            float particleX = openRankID == 10 ? 382 : 663;
                            float particleY = openRankID == 10 ? 341 : 340;
                            MyParticleTools.getUIp(49).create(particleX, particleY, effect);
                            group.findActor("particle" + openRankID).remove();
                            GSound.playSound(46);
                        } else {
                            GSound.playSound(84);
                            MyHit.hint("钻石不足", Color.WHITE, 75);
                       // With too few diamonds and isCaseA non-zero, the hhlb gift package is
                       // offered on the top layer.
                       if(MySwitch.isCaseA!=0)
                       {
                           GameSpecial.isCZorHH=2;
                           GameSpecial.isShowNewLB=true;
                           GStage.addToLayer(GLayer.top,MyGift.getInstance().getGift(MyGift.gift.hhlb));
                       }
                        }
                        // Whether or not the unlock succeeded, the panel closes with the same
                        // shrink-then-remove sequence as "promptno".
                        Action scaleAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                        GSimpleAction hideAction = new GSimpleAction() {
                            @Override
                            public boolean act(float delta) {
                                group.findActor("groupUnlockAll").remove();
                                isShowDialog = false;
                                return true;
                            }
                        };
                        group.findActor("groupUnlock").addAction(Actions.sequence(scaleAction, hideAction));
                    }
                }
            }
        }
    }

    /**
     * Reads the named JSON from the data path. The file is an array of arrays of objects with
     * "id", "x" and "y", and each object becomes one MyPosition in file order. If the file cannot
     * be read the list stays empty and initButton creates no buttons.
     */
    private void loadPosition(String fileName) {
        list_position = new ArrayList<MyPosition>();

        String fullName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        String fileString = GRes.readTextFile(fullName);

        if (fileString != null) {
            JsonValue rootValue = reader.parse(fileString);

            int x = 0;
            int y = 0;
            int id = 0;

            for (int roleIndex = 0; roleIndex < rootValue.size; roleIndex++) {
                JsonValue roleValue = rootValue.get(roleIndex);
                for (int i = 0; i < roleValue.size; i++) {
                    JsonValue positionValue = roleValue.get(i);

                    for (int j = 0; j < positionValue.size; j++) {
                        id = positionValue.getInt("id");
                        x = positionValue.getInt("x");
                        y = positionValue.getInt("y");
                    }

                    list_position.add(new MyPosition(x, y, id));
                }
            }
        }
    }

    private int getScreenFlag(float screenX) {
        // Maps a map offset to a page: 0 or more is 1, down to -966 is 2, down to -1932 is 3, down
        // to -2900 is 4, anything lower -1. For example -1000 gives 3, and each page's own offset
        // maps back to that page.
        return screenX >= 0 ? 1 : screenX >= -966 ? 2 : screenX >= -1932 ? 3 : screenX >= -2900 ? 4 : -1;
    }

    /**
     * @Title: getScreenFlag1
     * @Description:返回按钮的分屏ID号  1 2 3 4
     */
    private int getScreenFlag1(float screenX) {

        // Maps a button's map x to the page showing it, using 848-wide windows starting at 0, 966,
        // 1932 and 2900. For example x 2000 gives 3; x 900 falls between windows and gives -1.
        return screenX >= 0 && screenX < 848 ? 1 : screenX >= 966 && screenX < 1814 ? 2 : screenX >= 1932 && screenX < 2780 ? 3 : screenX >= 2900 && screenX < 3748 ? 4 : -1;
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // Detaches and empties the root group, clears every stage layer, then unloads the four
        // Spine files loaded in initMap.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
        for (int i = 1; i < 5; i++) {
            GAssetsManager.unloadSpine("mapPART" + i);
        }
    }

    /**
     * Inverse of getScreenFlag: page 1 to 4 gives offset 0, -966, -1932 or -2900, and any other
     * value gives 0.
     */
    private float getMapPosition(int screenFlag) {
        float position = 0;
        switch (screenFlag) {
            case 1:
                position = 0;
                break;
            case 2:
                position = -966;
                break;
            case 3:
                position = -1932;
                break;
            case 4:
                position = -2900;
                break;
        }
        return position;
    }

    /**
     * Fades out the shop and treasure buttons over 0.3 s and runs finishAction after the fade, or,
     * when it is null, an action that switches to nextScreen. The star counter and frame slide off
     * to y -480 and the menu bar runs its own exit. All four actors are found by name, so the
     * names set in initMenu and initLibao must stay the same.
     */
    public void exitAction(final GScreen nextScreen, GSimpleAction finishAction) {
        Action fadeAction = Actions.alpha(0, 0.3f, Interpolation.pow5Out);
        GSimpleAction turnAction;
        if (finishAction == null) {
            turnAction = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    setScreen(nextScreen);
                    return true;
                }
            };
        } else {
            turnAction = finishAction;
        }

        group.findActor("groupButton").addAction(Actions.sequence(fadeAction, turnAction));
        group.findActor("starNum").addAction(Actions.moveTo(780, -480, 0.3f, Interpolation.bounceOut));
        group.findActor("starFrame").addAction(Actions.moveTo(775, -480, 0.3f, Interpolation.bounceOut));

        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        menuBar.exitAction();
    }

    /**
     * @Title: initUnlockPanel
     */
    private void initUnlockPanel(int starNum) {
        // A negative shortfall (stars already enough) is shown and priced as 0.
        if (starNum < 0) {
            starNum = 0;
        }
        // This local shadows the field, hence this.group when attaching the panel at the end.
        Group group = new Group();
        group.setName("groupUnlockAll");

        Group group_unlock = new Group();
        // Origin at the centre of the 848x480 screen, so the closing scale-to-0 shrinks the panel
        // toward the middle.
        group_unlock.setOrigin(424, 240);
        group_unlock.setName("groupUnlock");

        GShapeSprite mengban = new GShapeSprite();
        // Full-screen mask behind the panel that takes touches meant for the map underneath.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(473), 424, 95, 4);
        MyImage image_text = new MyImage(MyAssetsTools.getRegion(414), 424, 214, 4);

        GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(415), starNum, "", -4, 4);
        num_rank.setPosition(370, 168);

        // Cost shown is five diamonds per missing star, the same rate "promptyes" charges.
        GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(415), starNum * 5, "", -4, 4);
        num_cost.setPosition(385, 197);

        // These names ("promptno", "promptyes", "promptcancel") are the ones touchUp acts on.
        MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(58), 325, 330, "promptno", 4);
        MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(57), 540, 330, "promptyes", 4);
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "promptcancel", 4);
        button_cancel.setPosition(645, 110);

        group.addActor(mengban);
        group_unlock.addActor(image_background);
        group_unlock.addActor(image_title);
        group_unlock.addActor(image_text);
        group_unlock.addActor(num_rank);
        group_unlock.addActor(num_cost);
        group_unlock.addActor(button_cancel);
        group_unlock.addActor(button_no);
        group_unlock.addActor(button_yes);
        group.addActor(group_unlock);
        this.group.addActor(group);
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back press is handled only once per screen instance through backNum, while a non-back
        // exit always proceeds; nothing happens while the sign-in flag is set.
        if (backNum < 1 || !isBack) {
            if (!MySignInDialog.isSignin) {
                // Pops this screen off the back-stack first, so the action can go back to the
                // screen that is now on top once the fade ends.
                MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
                GSimpleAction action = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        MyUITools.goBack(MyNormalMapScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                        return true;
                    }
                };
                exitAction(null, action);
                if (isBack) {
                    backNum++;
                }
            }
        }
    }
}
