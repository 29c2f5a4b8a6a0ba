/*
 * Builds and refreshes the in-run overlay of a level: touch zones and buttons, hearts, score and
 * task counters, progress and power bars, a boss health bar, item banners, and a scripted thief
 * sequence in GourdLegend runs. init() must run first. It sets goals, creates the MyRoleRun, adds
 * the input zones, calls initUI() to add the widgets for the current modeType, and puts this group
 * on the sprite layer. Each frame, run() advances the role while play status is ST_RUN and then
 * calls runUI(), whose per-mode methods copy values from the static MyGamePlayData, MyRank and
 * MyData state into the widgets. Much state is shared through public static fields, so other
 * classes can read and write the counters, goals and arrow images declared here.
 */
package com.sg.synefen.gameLogic.playScene;

import static com.sg.synefen.core.assets.MyAssets.mapObjectsAtlas;
import static com.sg.synefen.gameLogic.playScene.MyRankMap.group_particle1_stop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.action.exAction.MyDelayAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyPetSpine;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyTeach;

/**
 * Subclasses supply only toMean(), which the pause dialog calls. Everything else is driven through
 * init() and the per-frame run().
 */
public abstract class MyRankUI extends MyGroup {
    /**
     * Thief pet created by addIndiana(). Its exit actions free it and set this field back to null,
     * and Loot's act() checks it for null before following it.
     */
    public MyPetSpine hama;
    /**
     * Public static so code outside this class can show or hide the three chest arrows. Within
     * this class only addEndLessBaoxiang() assigns them.
     */
    public static MyImage bxJianTou1, bxJianTou2, bxJianTou3;
    public static MyImage roleSkillBase, roleSkillBase1;
    /**
     * Particle that addEndLessBaoxiang() places on the centre of the first chest arrow.
     */
    public static GParticleSprite jianTouSprite;
    public static int squatPressedIndex;// 下蹲踩板的按钮事件
    /**
     * Raised on each accepted jump press while gliding is unlocked, and reset to zero on release.
     */
    public static int glidePressedIndex;// 滑翔按钮按下计数
    /**
     * Set to 2 on an accepted jump press, but only while it is 0 and glideOneTime holds. Nothing
     * in this class counts it down.
     */
    public static float glideTime;
    /**
     * Cleared on the first jump release while gliding is unlocked. Nothing in this class sets it
     * back to true, so within this class the glideTime grant of 2 happens at most once.
     */
    public static boolean glideOneTime = true;
    /**
     * Progress and targets of up to three tasks. initGoal() fills the goals per mode, and
     * runTaskNum() or runInfernoTaskNum() refresh the finish values each frame; endless runs leave
     * them untouched here.
     */
    public static int finish1, finish2, finish3, goal1, goal2, goal3;
    /**
     * Last counter value shown by runInfernoTaskNum(), used to detect a change and trigger the pop
     * animation.
     */
    private int tempNum;
    /**
     * Two counters whose meaning depends on the mode: score and distance in endless, score and
     * task progress in GourdLegend, and the current count plus the "/goal" text in inferno.
     */
    private GNumSprite numSprite1, numSprite2;
    /**
     * Created in init() and advanced by run() only while play status is ST_RUN.
     */
    private MyRoleRun roleRun;
    /**
     * taskImg is the inferno task icon, repositioned every frame. taskdw is the GourdLegend unit
     * icon, left null when the task type has no unit image.
     */
    private MyImage taskImg, taskdw;

    /**
     * Returns null until init() has run.
     */
    public MyRoleRun getRoleRun() {
        return roleRun;
    }

    /*
     * 初始化地图
     */
    private void initRoleRunMap() {
        // Created by init() after initGoal() and before any widget is added.
        roleRun = new MyRoleRun();
    }

    /**
     * 初始化各UI
     */
    private void initUI() {

        // Each mode adds its widgets in a fixed order, and later additions draw on top because
        // scene2d draws a group's children in insertion order. Boss health bars are added only in
        // bossMode, and a modeType not listed here adds nothing.
        switch (MyGamePlayData.modeType) {
            case endLess:
                addEndLessMeanBase();
                addEndLessNum();
                addPause();
                addHistoryMaxDistace();
                addPower();
                addEndLessBaoxiang();
                initHp();
                addEndLessFont();
                break;
            case GourdLegend:
                // Must run before addTaskMeanNum(), which positions its second counter against the
                // taskdw image created here.
                addGenerlTaskMeanBase();
                addTaskMeanNum();
                addPause();
                addTaskLastDistance();
                initHp();
                // Only bossMode adds a boss bar; runUI() drives it through runBoss() in the same
                // mode.
                switch (MyGamePlayData.playMode) {
                    case bossMode:
                        addBossHP();
                        break;
                }
                break;
            case inferno:
                // Inferno shows one rotating counter for its three tasks instead of the two fixed
                // GourdLegend counters.
                addInfernoTask();
                addPause();
                initHp();
                switch (MyGamePlayData.playMode) {
                    case bossMode:
                        addBossHP();
                        break;
                }
                break;
        }

    }

    /**
     * 刷新各ui
     */
    private void runUI() {
        // run() calls this outside its ST_RUN check, so counters keep refreshing in every play
        // status. Inferno AttackMode also runs the hit-light countdown and checks the attack
        // tutorial trigger on each call.
        switch (MyGamePlayData.modeType) {
            case endLess:
                runEndLessNum();
                runHistoryMaxDistace();
                runPower();
                runEndLessFont();
                break;
            case GourdLegend:
                runTaskNum();
                runLastDistance();
                // Watches for the end of the thief mini-game and plays its result once.
                checkIndianaSuccess();
                switch (MyGamePlayData.playMode) {
                    case bossMode:
                        // runBoss() draws the bar from the current blood before checkBossBeKill()
                        // removes the bar once blood reaches zero.
                        runBoss();
                        checkBossBeKill();
                        break;
                }
                break;
            case inferno:
                runInfernoTaskNum();
                switch (MyGamePlayData.playMode) {
                    case bossMode:
                        runBoss();
                        checkBossBeKill();
                        break;
                    case AttackMode:
                        runHitImage();
                        addTeachAttack();
                        break;

                }
                break;
        }
    }

    @Override
    public void run(float delta) {
        super.run(delta);
        // The role moves, and the thief trigger is checked, only during ST_RUN. The HUD refresh
        // below runs in every status.
        if (roleRun != null && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
            roleRun.runRole(delta);
            addIndiana();
        }

        runUI();

        // While the tutorial is unfinished, the squat and jump buttons follow MyTeach's flags so
        // only the taught control shows. The squat lookup is null-checked because AttackMode adds
        // the hit button instead. The "up" button is added in every mode.
        if (!MyData.teach.isPlayGame()) {
            Actor squat = findActor("squat");
            if (squat != null) {
                if (MyTeach.isShowSquat) {
                    squat.setVisible(true);
                } else {
                    squat.setVisible(false);
                }
            }
            if (MyTeach.isShowJump) {
                findActor("up").setVisible(true);
            } else {
                findActor("up").setVisible(false);
            }
        }
    }

    /**
     * Holds one heart image per hit point and is rebuilt by resetHp().
     */
    GGroupEx groupHp;

    /**
     * Adds the heart group before filling it, so resetHp() always has a group to clear.
     */
    private void initHp() {
        groupHp = new GGroupEx();
        addActor(groupHp);
        resetHp();
    }

    /**
     * Clears and refills the hearts, so repeated calls show exactly MyGamePlayData.hp icons; zero
     * or negative hp leaves the group empty. Hearts start at x=30 and step 40 units, so 3 hp gives
     * x=30, 70 and 110. Inferno uses y=40 instead of 70. Requires initHp() to have created
     * groupHp.
     */
    public void resetHp() {
        float offy = 0;
        if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
            offy = 30;
        }
        groupHp.clear();
        for (int i = 0; i < MyGamePlayData.hp; i++) {
            MyImage xue = new MyImage(mapObjectsAtlas.findRegion("hp"), i * 40 + 30, 70 - offy, 4);
            groupHp.addActor(xue);
        }
    }

    /**
     * Loot animation attached to the thief. It is created in addHamaAction()'s laugh step and
     * freed by checkIndianaSuccess().
     */
    private SpineActor Loot;

    /**
     * Runs once after MyGamePlayData.isIndianaOver is set, guarded by isAddIndianaSpine. It frees
     * Loot, plays the ResultTC and expression animations, which remove themselves when they end,
     * sends the thief away, and grants a rush. It calls Loot.free() directly, so Loot must already
     * exist from the laugh step by the time isIndianaOver becomes true.
     */
    private void checkIndianaSuccess() {
        if (MyGamePlayData.isIndianaOver && !isAddIndianaSpine) {
            isAddIndianaSpine = true;
            Loot.free();
            Loot = null;
            SpineActor hamaResultTC = new SpineActor("ResultTC");

            // isGetIndianaBX false selects "Success", a crying role and a thief that runs off.
            // True selects "fail", records one PlunderedTreasure achievement, and shows a smiling
            // role and a thief that shrinks away.
            if (!MyIndiana.isGetIndianaBX) {
                hamaResultTC.setAnimation(0, "Success", false);

            } else {
                hamaResultTC.setAnimation(0, "fail", false);
                MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.PlunderedTreasure, 1);
            }
            hamaResultTC.setPosition(0, 130);

            // The "clean" event in the ResultTC animation is the moment the role's face resets to
            // 2 and the thief leaves.
            hamaResultTC.addStateListener(new AnimationState.AnimationStateAdapter() {
                public void end(AnimationState.TrackEntry entry) {
                    hamaResultTC.remove();
                    hamaResultTC.clear();
                }

                public void event(AnimationState.TrackEntry entry, Event event) {
                    if (event.getData().getName().equals("clean")) {
                        MyGamePlayData.role.setFace(2);
                        // changeFace() is skipped while the role is in its "squat" state, as in
                        // the laugh step of addHamaAction().
                        if (!MyGamePlayData.role.getName().equals("squat")) {
                            MyGamePlayData.role.changeFace();
                        }
                        if (!MyIndiana.isGetIndianaBX) {
                            // Doubles the animation speed while the thief moves 1048 units right
                            // over 3 seconds, then frees it and clears the hama field.
                            hama.setTimeScale(2);
                            Action move = Actions.moveBy(1048, 0, 3);
                            Action free = GSimpleAction.simpleAction(new GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    hama.free();
                                    hama = null;
                                    return true;
                                }
                            });
                            hama.addAction(Actions.sequence(move, free));
                        } else {
                            // A particle effect and a 0.2-second pow2In shrink to 1% scale play
                            // before the thief is freed and the field cleared.
                            MyParticleTools.getGAp(58).create(hama.getX(), hama.getY() - hama.spineHeight / 2f, group_particle1_stop);
                            hama.setOrigin(hama.getX(), hama.getY() - hama.spineHeight / 2f);
                            Action sacle = Actions.scaleTo(0.01f, 0.01f, 0.2f, Interpolation.pow2In);
                            Action free = GSimpleAction.simpleAction(new GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    hama.free();
                                    hama = null;
                                    return true;
                                }
                            });
                            hama.addAction(Actions.sequence(sacle, free));
                        }
                    }
                }
            });
            addActor(hamaResultTC);

            // After acting, the expression moves to the role's x, offset by one role height from
            // its y, so it follows the role.
            SpineActor expression = new SpineActor("expression") {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setPosition(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - MyGamePlayData.role.getH());
                }
            };
            if (!MyIndiana.isGetIndianaBX) {
                expression.setAnimation(0, "cry", false);

            } else {
                expression.setAnimation(0, "smile", false);
            }
            // Also set once here, so the expression starts in place before its first act().
            expression.setPosition(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - MyGamePlayData.role.getH());
            expression.addStateListener(new AnimationState.AnimationStateAdapter() {
                public void end(AnimationState.TrackEntry entry) {
                    expression.remove();
                    expression.clear();
                }
            });
            addActor(expression);

            // Grants a rush through eatItem_rush with argument 6 as the result plays.
            MyRank.gameItem.eatItem_rush(6);
        }
    }

    /**
     * Per-rank trigger distances for the thief, indexed by generalModeRankID - 1. addIndiana()
     * compares getRunOverX() with (entry - 50) * 50, so rank 1's 170 gives (170 - 50) * 50 = 6000.
     * A 0 entry gives -2500, so that rank triggers at any run-over distance of -2500 or more.
     */
    int[] indianaOut = {170, 158, 150, 266, 0, 513, 262, 561, 244, 0, 655, 454, 187, 238, 0, 709, 896, 599, 394, 0, 362, 135, 216, 258, 0, 220, 702, 480, 344, 0};

    /**
     * One-shot guard so the result animation plays only once per instance.
     */
    private boolean isAddIndianaSpine;

    /**
     * Spawns the thief once per run. This happens only in GourdLegend outside bossMode, once the
     * map has scrolled past the rank's threshold, and only while the static isAddIndiana is still
     * false.
     */
    private void addIndiana() {
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.playMode != MyConstant.PlayMode.bossMode) {
            if (MyRank.playMap.getRunOverX() >= (indianaOut[(MyGamePlayData.generalModeRankID - 1)] - 50) * 50) {
                if (!MyGamePlayData.isAddIndiana) {
                    MyGamePlayData.isAddIndiana = true;
                    // The override skips act() while the role is dead, freezing the thief's
                    // scripted moves and animation for as long as that lasts.
                    hama = new MyPetSpine("hamo") {
                        @Override
                        public void act(float delta) {
                            if (!MyGamePlayData.role.getDead()) {
                                super.act(delta);
                            }
                        }
                    };
                    hama.setAIType(0);
                    // Starts at x=948 and is not eatable. It skips screen checks and joins the
                    // sprite layer below.
                    hama.setPosition(948, 0);
                    hama.setCanEat(false);
                    hama.addCheck();
                    hama.setNoCheckScreen(true);

                    // Must follow setPosition(948, 0), because addHamaAction() computes its move
                    // distances from the current x.
                    addHamaAction();
                    GStage.addToLayer(GLayer.sprite, hama);
                }
            }
        }

    }

    /**
     * Builds the thief's whole script as one sequence. Move distances are fixed when the actions
     * are built, from hama's x at that moment. Starting at 948, the first move is -(948 - 220) / 2
     * = -364 over 2 s, reaching 584. The laugh step, the speed changes and the final hand-off run
     * between the moves.
     */
    private void addHamaAction() {
        Action moveAction1 = Actions.moveBy(-(hama.getX() - 220) / 2, 0, 2);
        Action laugh = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // Shows the story plot only while the thief tutorial is not marked done in
                // gameData. addPlot() also pauses play.
                GSound.playSound(25);
                if (!MyData.gameData.isIndianaTeach()) {
                    addPlot();
                }
                MyGamePlayData.role.setFace(0);
                if (!MyGamePlayData.role.getName().equals("squat")) {
                    MyGamePlayData.role.changeFace();
                }
                // Loot follows the thief at an offset of (-30, -60) each frame and stops following
                // once hama is null. Its one-shot "start" animation is followed by a looping
                // "loop" on track 1 when it ends.
                Loot = new SpineActor("Loot") {
                    @Override
                    public void act(float delta) {
                        if (hama != null) {
                            setPosition(hama.getX() - 30, hama.getY() - 60);
                        }

                        super.act(delta);
                    }
                };
                Loot.setAnimation(0, "start", false);
                Loot.addStateListener(new AnimationState.AnimationStateAdapter() {
                    public void end(AnimationState.TrackEntry entry) {
                        Loot.setAnimation(1, "loop", true);
                    }
                });
                GStage.addToLayer(GLayer.sprite, Loot);
                // The expression bubbles on the role and the thief remove and clear themselves
                // when their animation ends, so nothing else keeps track of them.
                SpineActor expressionRole = new SpineActor("expression") {
                    @Override
                    public void act(float delta) {
                        setPosition(MyGamePlayData.role.getX() + MyGamePlayData.role.getW() / 2, MyGamePlayData.role.getY() - MyGamePlayData.role.getH());
                        super.act(delta);
                    }
                };
                expressionRole.setAnimation(0, "smile", false);

                expressionRole.addStateListener(new AnimationState.AnimationStateAdapter() {
                    public void end(AnimationState.TrackEntry entry) {
                        expressionRole.remove();
                        expressionRole.clear();
                    }
                });

                GStage.addToLayer(GLayer.sprite, expressionRole);

                // Follows the thief's horizontal centre, one spine height from its y, reading hama
                // on every frame.
                SpineActor expressionHama = new SpineActor("expression") {
                    @Override
                    public void act(float delta) {
                        setPosition(hama.getX() + hama.spineWidth / 2f, hama.getY() - hama.spineHeight);
                        super.act(delta);
                    }
                };
                expressionHama.setAnimation(0, "cry", false);

                expressionHama.addStateListener(new AnimationState.AnimationStateAdapter() {
                    public void end(AnimationState.TrackEntry entry) {
                        expressionHama.remove();
                        expressionHama.clear();
                    }
                });
                GStage.addToLayer(GLayer.sprite, expressionHama);
                return true;
            }
        });

        // Adds role width plus 80 to the same half-distance. A role 60 wide gives -364 + 140 =
        // -224 over 3 s, reaching 360.
        Action moveAction2 = Actions.moveBy(-(hama.getX() - 220) / 2 + MyGamePlayData.role.getW() + 80, 0, 3);
        Action change1 = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // Speeds the thief's animation up for the 280-unit dash that follows; change2
                // restores normal speed.
                hama.setTimeScale(2);
                SpineActor expressionHama = new SpineActor("expression") {
                    @Override
                    public void act(float delta) {
                        super.act(delta);
                        setPosition(hama.getX() + hama.spineWidth / 2f, hama.getY() - hama.spineHeight);
                    }
                };
                expressionHama.setAnimation(0, "smile", false);

                expressionHama.addStateListener(new AnimationState.AnimationStateAdapter() {
                    public void end(AnimationState.TrackEntry entry) {
                        expressionHama.remove();
                        expressionHama.clear();
                    }
                });
                GStage.addToLayer(GLayer.sprite, expressionHama);
                return true;
            }
        });

        // With the example above, the dash ends at 640 and moveAction4 brings the thief back to
        // 290.
        Action moveAction3 = Actions.moveBy(280, 0, 1.5f);
        Action change2 = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                hama.setTimeScale(1);
                return true;
            }
        });

        Action moveAction4 = Actions.moveBy(-350, 0, 2);
        // Last step: hands clsEffects the thief, the value 15 and an action that pauses play and
        // creates the MyIndiana mini-game.
        Action toIndiana = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                Action change = GSimpleAction.simpleAction(new GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyFail.setPause();
                        new MyIndiana();
                        return true;
                    }
                });
                MyRank.gameItem.clsEffects(hama, change, 15);
                return true;
            }
        });

        hama.addAction(Actions.sequence(moveAction1, laugh, moveAction2, change1, moveAction3, change2, moveAction4, toIndiana));
    }

    /**
     * Pauses play and shows plot entry -2 on the top layer. The plot's change() callback resumes
     * everything through setALLRun().
     */
    private void addPlot() {
        MyFail.setPause();
        final MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(-2)) {

            @Override
            public void change() {
                MyUItools.setALLRun();
            }
        };
        GStage.addToLayer(GLayer.top, plot);
    }

    /**
     * 初始化
     */
    public void init() {
        // Goals must be set before initUI(), because the GourdLegend counters print goal1 and
        // goal2 when they are created.
        initGoal();
        initRoleRunMap();

        // 增加标题区
        itemTitle = new GGroupEx();
        addActor(itemTitle);

        // isOperation() swaps sides: jump sits on the right and squat or hit on the left when it
        // is true, and the reverse when it is false. Squat and hit share a position because only
        // one of them is added below.
        MyImgButton up = new MyImgButton(mapObjectsAtlas.findRegion("054"), mapObjectsAtlas.findRegion("054"), MyData.gameData.isOperation() ? 708 : 0, 340, "up", 0, false);
        MyImgButton squat = new MyImgButton(mapObjectsAtlas.findRegion("056"), mapObjectsAtlas.findRegion("056"), MyData.gameData.isOperation() ? 0 : 708, 340, "squat", 0, false);
        MyImgButton hit = new MyImgButton(mapObjectsAtlas.findRegion("057"), mapObjectsAtlas.findRegion("057"), MyData.gameData.isOperation() ? 0 : 708, 340, "hit", 0, false);
        // Reads the role's position, so MyGamePlayData.role must exist before init().
        // runHitImage() keeps the light on the role afterwards.
        hitLight = new MyImage(mapObjectsAtlas.findRegion("jingji_a01"), MyGamePlayData.role.getX() + MyGamePlayData.role.getW() / 2, MyGamePlayData.role.getY(), 1);

        // Invisible touch zones, each covering half of the 848-wide screen (424 units) from y=70
        // to 480. The whole half responds to touch, not just the button image.
        Actor jumpActor = new Actor();
        Actor squatActor = new Actor();
        Actor hitActor = new Actor();

        if (MyData.gameData.isOperation()) {
            jumpActor.setBounds(424, 70, 424, 410);
            squatActor.setBounds(0, 70, 424, 410);
            hitActor.setBounds(0, 70, 424, 410);
        } else {
            jumpActor.setBounds(0, 70, 424, 410);
            squatActor.setBounds(424, 70, 424, 410);
            hitActor.setBounds(424, 70, 424, 410);
        }

        addActor(up);
        addActor(jumpActor);
        // AttackMode gets the hit button, its zone and the hit light in place of squat.
        if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
            addActor(hit);
            addActor(hitActor);
            addActor(hitLight);
        } else {
            addActor(squat);
            addActor(squatActor);
        }

        // 初始化各种ui
        initUI();

        jumpActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false rejects the press, and scene2d then delivers no touchUp for that
                // pointer, so the glide reset below only follows accepted presses. Jumps are
                // ignored during a rush, at the end of flight and during the death flight.
                boolean isPointerTouch = false;
                if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
                    if (MyGamePlayData.itemTime_rush > 0 || MyRank.playMap.isFlyEnd() || MyGamePlayData.isDeathFlyTime) {
                        return false;
                    }
                    MyGamePlayData.role.toJump();
                    if (MyData.playerAbility.isCanGilde()) {
                        glidePressedIndex++;
                        if (glideTime == 0 && glideOneTime) {
                            glideTime = 2;
                        }
                    }
                    isPointerTouch = true;
                }

                return isPointerTouch;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Releasing ends the glide count and closes the one-time glideTime grant. While
                // the role is in its "glide" state, release also calls
                // roleRun.setCanNotDown(false).
                if (MyData.playerAbility.isCanGilde()) {
                    glidePressedIndex = 0;
                    glideOneTime = false;
                }
                if (MyGamePlayData.role.getName().equals("glide")) {
                    roleRun.setCanNotDown(false);
                }
            }
        });

        squatActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean isPointerTouch = false;
                // Squat is accepted only during ST_RUN and after MyGamePlayData.go is set.
                // squatPressedIndex stays 1 until the finger lifts.
                if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
                    if (!MyGamePlayData.go) {
                        return false;
                    }
                    squatPressedIndex = 1;
                    isPointerTouch = true;
                }

                return isPointerTouch;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                squatPressedIndex = 0;
            }
        });

        hitActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sets a hit-light countdown of 10 that runHitImage() lowers by one per call, and
                // spawns the hit particle at the light's centre. Releasing zeroes the countdown at
                // once.
                if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN)
                    return false;
                MyGamePlayData.hitLightIndex = 10;
                hitlightsSprite = MyParticleTools.getGAp(36).create(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2, group_particle1_stop);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyGamePlayData.hitLightIndex = 0;
            }
        });
        // This group joins the sprite layer last, after all its children and listeners exist.
        GStage.addToLayer(GLayer.sprite, this);
    }

    /**
     * 攻击教学
     */
    private boolean isTeachAttack;

    /**
     * One-time attack tutorial for inferno rank 3. It fires once runOverX + (role x - 220) reaches
     * 530; runOverX 500 with the role at x=250 gives exactly 530. Play then pauses, and an 80%
     * black full-screen cover, a hit icon and a touch zone at (25, 375) sized 85x80 appear.
     * Pressing the zone acts like the hit button; releasing resumes play, removes the tutorial
     * actors and sets face to GameRunning.
     */
    private void addTeachAttack() {
        if (MyGamePlayData.infernoRankID == 3 && !isTeachAttack) {
            float toX = MyRank.playMap.getRunOverX() + (MyGamePlayData.role.getX() - 220);
            if (toX >= 530) {
                isTeachAttack = true;
                MyFail.setPause();
                final GShapeSprite mengban = new GShapeSprite();
                mengban.createRectangle(true, 0, 0, 848, 480);
                mengban.setColor(0f, 0f, 0f, 0.8f);

                MyImage jiaxeImage = new MyImage(397, 424, 240, 4);
                final MyImage hit = new MyImage(mapObjectsAtlas.findRegion("057"), 0, 340, 0);
                addActor(mengban);
                addActor(jiaxeImage);
                addActor(hit);
                final Actor actor = new Actor();
                actor.setBounds(25, 375, 85, 80);
                GStage.addToLayer(GLayer.top, actor);
                actor.addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN)
                            return false;
                        MyGamePlayData.hitLightIndex = 10;
                        hitlightsSprite = MyParticleTools.getGAp(36).create(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2, group_particle1_stop);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        MyUItools.setALLRun();
                        mengban.remove();
                        jiaxeImage.remove();
                        hit.remove();
                        actor.remove();
                        actor.clear();
                        MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
                    }
                });
            }
        }
    }

    /**
     * 地狱关卡显示
     */
    private void addInfernoTask() {
        // Lays out the inferno counter leftwards from the unit image at x=778. numSprite2
        // ("/goal") sits 3 units left of the unit image's x minus its width, numSprite1 (the
        // count, scaled 1.2) is left of that, and the task icon is 5 units further left.
        // runInfernoTaskNum() repeats the last two placements every frame because the digit widths
        // change.
        MyImage danwei = new MyImage(mapObjectsAtlas.findRegion(getTaskDW(MyRank.infernoTask.getTaskType1())), 778, 22, 2);
        numSprite1 = new GNumSprite(mapObjectsAtlas.findRegion("061"), finish1, "/", 0, 4);
        numSprite1.setScale(1.2f);
        numSprite2 = new GNumSprite(mapObjectsAtlas.findRegion("num1"), "/" + goal1, "/", 0, 6);
        numSprite2.setPosition(danwei.getX() - danwei.getWidth() - 3, 22);
        numSprite1.setPosition(numSprite2.getX() - numSprite2.getNumImageWidth() - numSprite1.getNumImageWidth() / 2, 31.5f);

        // The icon name is "task" plus the integer that MyJudgeTask.exchange returns for the first
        // task type.
        taskImg = new MyImage(mapObjectsAtlas.findRegion("task" + (int) MyJudgeTask.exchange(MyRank.infernoTask.getTaskType1())), numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5, 22, 2);
        addActor(danwei);
        addActor(numSprite2);

        addActor(taskImg);
        addActor(numSprite1);
    }

    /**
     * 显示基本背景图
     */
    private void addGenerlTaskMeanBase() {
        MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("093"), 190, 30, 4);
        MyImage taskBase = new MyImage(mapObjectsAtlas.findRegion("094"), 524, 30, 4);
        MyImage taskImg = new MyImage(mapObjectsAtlas.findRegion("task" + (int) MyJudgeTask.exchange(MyRank.generalModeTask.getType())), 388, 14, 0);
        addActor(scoreBase);
        addActor(taskBase);
        addActor(taskImg);
        // getTaskDW returns null for boss tasks, so no taskdw is created and addTaskMeanNum()
        // leaves its second counter unplaced.
        if (getTaskDW(MyRank.generalModeTask.getType()) != null) {
            taskdw = new MyImage(mapObjectsAtlas.findRegion(getTaskDW(MyRank.generalModeTask.getType())), 664, 14, 2);
            addActor(taskdw);
        }
    }

    /**
     * 获取不同单位的图片
     */
    private String getTaskDW(MyJudgeTask.TaskType type) {

        // Maps each task type to its unit image name. Boss and any type not listed give null, and
        // addGenerlTaskMeanBase() skips the image in that case. A null type throws
        // NullPointerException at the switch.
        String imgname = null;
        switch (type) {
            case juli:
                imgname = "taskb";
                break;
            case biaoxianfen:
                imgname = "taskc";
                break;
            case great:
                imgname = "taskd";
                break;
            case perfect:
                imgname = "taske";
                break;
            case boss:
                imgname = null;
                break;
            case hulu:
            case superhulu:
            case jinbi:
            case yinbi:
            case tongbi:
            case shaguai:
            case duodaodan:
            case chuanhuoquan:
            case block:
            case flyCoin:
            case bonus:
                imgname = "taska";
                break;
        }
        return imgname;
    }

    /**
     * Endless background labels for score and distance; addEndLessNum() places the numbers beside
     * them.
     */
    private void addEndLessMeanBase() {
        final MyImage scoreImage = new MyImage(mapObjectsAtlas.findRegion("060"), 7, 12, 0);
        final MyImage distanceImage = new MyImage(mapObjectsAtlas.findRegion("062"), 270, 12, 0);
        addActor(scoreImage);
        addActor(distanceImage);
    }

    /**
     * In GourdLegend, goal2 is the task target and goal1 is the task score plus 12 per length unit
     * beyond 10. A score of 1000 and a length of 110 give 1000 + 100 * 12 = 2200. Inferno takes
     * its three targets directly from infernoTask. Other modes leave the static goals as they
     * were.
     */
    private void initGoal() {
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
            goal2 = MyRank.generalModeTask.getTarget();
            goal1 = MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12;
        }
        if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
            goal1 = MyRank.infernoTask.getTarget1();
            goal2 = MyRank.infernoTask.getTarget2();
            goal3 = MyRank.infernoTask.getTarget3();
        }
    }

    /**
     * 显示任务数据
     */
    private void addTaskMeanNum() {
        // Both counters start as "finish/goal" text and runTaskNum() overwrites them every frame.
        numSprite1 = new GNumSprite(mapObjectsAtlas.findRegion("061"), finish1 + "/" + goal1, "/", 0, 6);
        numSprite2 = new GNumSprite(mapObjectsAtlas.findRegion("061"), finish2 + "/" + goal2, "/", 0, 6);
        numSprite1.setPosition(325, 16);
        // Without taskdw (boss tasks), numSprite2 keeps its default position and is hidden below.
        if (taskdw != null) {
            numSprite2.setPosition(taskdw.getX() - taskdw.getWidth() - 3, 15);
        }
        addActor(numSprite1);
        addActor(numSprite2);

        if (MyRank.generalModeTask.getType() == MyJudgeTask.TaskType.boss) {
            numSprite2.setVisible(false);
        }
    }

    private MyImage distancePar;
    private GNumSprite distanceLast;

    /**
     * 添加距离积分
     */
    private void addTaskLastDistance() {
        // Progress track made of a base image, a fill image clipped by runLastDistance(), the
        // role's head, an end marker and the remaining-distance number. The head image is "h" +
        // (35 + role_playId), so id 1 gives "h36".
        MyImage distaceParBase = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445, 4);
        distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 441, 446, 4);
        distancePar.getTextureRegion().flip(false, false);
        MyImage roleHead = new MyImage(mapObjectsAtlas.findRegion("h" + (35 + MyGamePlayData.role_playId)), 260, 443, 4);
        distanceLast = new GNumSprite(mapObjectsAtlas.findRegion("069"), 0, 0, (byte) 4);
        distanceLast.setPosition(460, 420);
        MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 410, 0);
        MyParticleTools.getGAp(61).create(464, 430, group_particle1_stop);
        addActor(distaceParBase);
        addActor(distancePar);
        addActor(roleHead);
        addActor(julizhongdian);
        addActor(distanceLast);
    }

    private boolean isFinish1, isFinish2, isFinish3;

    /**
     * The fill width is distance / (length - 11) of the full region width, so length 111 and
     * distance 25 give 25 / 100, a quarter. The remaining number is length - 11 - distance,
     * floored at 0. When it hits 0 and isRankOver is false, runRankOver() is called, again on
     * every later frame while isRankOver stays false.
     */
    private void runLastDistance() {
        distancePar.setClipArea(mapObjectsAtlas.findRegion("39").getRegionX(), mapObjectsAtlas.findRegion("39").getRegionY() - mapObjectsAtlas.findRegion("39").getRegionHeight(),
                (float) MyGamePlayData.distance / (MyRank.generalModeTask.getLength() - 11) * mapObjectsAtlas.findRegion("39").getRegionWidth(), mapObjectsAtlas.findRegion("39").getRegionHeight());
        distanceLast.setNum(Math.max(0, MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance));
        if (distanceLast.getNum() == 0 && !MyGamePlayData.isRankOver) {
            MyRank.gameItem.runRankOver();
        }
    }

    /**
     * 显示任务数据
     */
    private void runTaskNum() {

        // Both counters are null until addTaskMeanNum() runs.
        if (numSprite1 == null || numSprite2 == null) {
            return;
        }

        // finish1 is the settlement score and finish2 the judge count for the task type. The
        // completion flags latch once reached, and nothing here resets them.
        finish1 = MySettlementData.getScore();
        finish2 = MyRank.judgeTask.getNum(MyRank.generalModeTask.getType());
        numSprite1.setNum(finish1 + "/" + goal1);
        numSprite2.setNum(finish2 + "/" + goal2);

        if (finish1 >= goal1) {
            isFinish1 = true;

        }
        if (finish2 >= goal2) {
            isFinish2 = true;
        }

        // Each checkmark appears once. It starts at scale 3 and settles to 1 over 0.5 s while
        // spinning 3600 degrees (ten turns), with a sound and a particle. Checkmark 2 sits at
        // x=640 by the task counter and checkmark 1 at x=324 by the score.
        if (isFinish2 && !isAddYes2) {
            MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 640, 13, 0);
            addActor(gouImage);
            gouImage.setOrigin(gouImage.getWidth() / 2, gouImage.getHeight() / 2);
            gouImage.setScale(3);
            Action action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), Actions.rotateBy(3600.0f, 0.5f, Interpolation.pow3Out));
            gouImage.addAction(action);
            isAddYes2 = true;
            GSound.playSound(43);

            MyParticleTools.getGAp(63).create(424, 30, group_particle1_stop);
        }
        if (isFinish1 && !isAddYes1) {
            MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 324, 13, 0);
            addActor(gouImage);
            gouImage.setOrigin(gouImage.getWidth() / 2, gouImage.getHeight() / 2);
            gouImage.setScale(3);
            Action action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), Actions.rotateBy(3600.0f, 0.5f, Interpolation.pow3Out));
            gouImage.addAction(action);
            isAddYes1 = true;
            GSound.playSound(43);
            MyParticleTools.getGAp(62).create(190, 30, group_particle1_stop);
        }

    }

    /**
     * One-shot guards for the checkmarks in GourdLegend and for the finishNum increments in
     * inferno.
     */
    private boolean isAddYes1, isAddYes2, isAddYes3;

    /**
     * The counter shows the first task whose count has not passed its goal. With goal1 at 10, a
     * finish1 of 10 still shows "10" and "/10"; a finish1 of 11 moves on to task 2. Past all three
     * goals it shows finish3 and leaves the "/goal" text as it was.
     */
    private void runInfernoTaskNum() {

        if (numSprite1 == null) {
            return;
        }
        finish1 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType1());
        finish2 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType2());
        finish3 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType3());

        boolean isadd = false;
        if (finish1 <= goal1) {
            numSprite1.setNum(finish1);
            numSprite2.setNum("/" + goal1);
            if (finish1 != tempNum) {
                isadd = true;
            }
            tempNum = finish1;
        } else if (finish2 <= goal2) {
            numSprite1.setNum(finish2);
            numSprite2.setNum("/" + goal2);
            if (finish2 != tempNum) {
                isadd = true;
            }
            tempNum = finish2;
        } else if (finish3 <= goal3) {
            numSprite1.setNum(finish3);
            numSprite2.setNum("/" + goal3);
            if (finish3 != tempNum) {
                isadd = true;
            }
            tempNum = finish3;
        } else {
            numSprite1.setNum(finish3);

        }

        // Pops the number to 2x and back to 1.2x when the shown value changes, but only when no
        // earlier action is still running, so rapid changes don't restart the pop.
        if (isadd && numSprite1.getActions().size == 0) {
            numSprite1.clearActions();
            numSprite1.setScale(1.2f, 1.2f);
            Action action1 = Actions.scaleTo(2.0f, 2.0f, 0.2f, Interpolation.swingOut);
            Action action2 = Actions.scaleTo(1.2f, 1.2f, 0);
            numSprite1.addAction(Actions.sequence(action1, action2));
        }
        numSprite1.setPosition(numSprite2.getX() - numSprite2.getNumImageWidth() - numSprite1.getNumImageWidth() / 2, 31.5f);
        taskImg.setPosition(numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5, 22);

        // Completion is checked for all three tasks, whichever one is displayed. Each task adds
        // one to finishNum once, and the third also ends play with ST_OVER.
        if (finish1 >= goal1) {
            isFinish1 = true;

        }
        if (finish2 >= goal2) {
            isFinish2 = true;
        }
        if (finish3 >= goal3) {
            isFinish3 = true;
        }

        if (isFinish1 && !isAddYes1) {
            isAddYes1 = true;
            MyGamePlayData.finishNum++;
            GSound.playSound(51);

        }
        if (isFinish2 && !isAddYes2) {
            isAddYes2 = true;
            MyGamePlayData.finishNum++;

            GSound.playSound(51);
        }

        if (isFinish3 && !isAddYes3) {
            isAddYes3 = true;
            MyGamePlayData.finishNum++;
            GSound.playSound(47);
            MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
        }

    }

    /**
     * 显示无尽积分
     */
    private void addEndLessNum() {
        // Created with the current score and distance; runEndLessNum() refreshes them every frame.
        numSprite1 = new GNumSprite(mapObjectsAtlas.findRegion("061"), MyGamePlayData.score, "/", 0, 6);
        numSprite2 = new GNumSprite(mapObjectsAtlas.findRegion("061"), MyGamePlayData.distance, "/", 0, 6);
        numSprite1.setPosition(220, 22);
        numSprite2.setPosition(484, 22);
        addActor(numSprite1);
        addActor(numSprite2);
    }

    private void runEndLessNum() {
        if (numSprite1 == null || numSprite2 == null) {
            return;
        }
        // The score comes from MySettlementData rather than from MyGamePlayData.score, which was
        // used at creation.
        numSprite1.setNum(MySettlementData.getScore());
        numSprite2.setNum(MyGamePlayData.distance);
    }

    /**
     * 暂停
     */
    private void addPause() {
        // touchDown must return true for scene2d to deliver touchUp to this listener. The pause
        // dialog opens on release, and its toMean() forwards to this class's abstract toMean().
        MyImgButton pause = new MyImgButton(mapObjectsAtlas.findRegion("059"), mapObjectsAtlas.findRegion("059"), 787, 10, "pause", 0);
        pause.addListener(new MyInputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                new MyGamePause() {

                    @Override
                    public void toMean() {
                        MyRankUI.this.toMean();

                    }
                };

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }
        });
        addActor(pause);
    }

    private GNumSprite historyMaxDistace;

    private void addHistoryMaxDistace() {
        // Best distance, shown with an image named "m" + (127 + historyDistanceRoleId).
        historyMaxDistace = new GNumSprite(mapObjectsAtlas.findRegion("069"), MyData.gameData.getMaxDistance(), 0, (byte) 6);
        historyMaxDistace.setPosition(788, 130);
        MyImage historyMaxDistaceBase = new MyImage(mapObjectsAtlas.findRegion("m" + (127 + MyData.gameData.getHistoryDistanceRoleId())), 843, 98, 2);
        addActor(historyMaxDistaceBase);
        addActor(historyMaxDistace);
    }

    private void runHistoryMaxDistace() {
        if (historyMaxDistace != null) {
            // Shows the larger of the stored best and the current distance, so the number climbs
            // live once the run passes the record.
            historyMaxDistace.setNum(Math.max(MyData.gameData.getMaxDistance(), MyGamePlayData.distance));
        }
    }

    private GNumSprite numberPer;
    private MyImage powerBar;

    /**
     * Power is shown as power / 8 percent, so a power of 800 reads 100.
     */
    private void addPower() {
        MyImage powerBase = new MyImage(mapObjectsAtlas.findRegion("071"), 453, 446, 4);
        MyImage powerLinght = new MyImage(mapObjectsAtlas.findRegion("072"), 309, 446, 4);
        powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 453, 440, 4);
        numberPer = new GNumSprite(mapObjectsAtlas.findRegion("069"), MyGamePlayData.power / 8, 0, (byte) 6);
        numberPer.setPosition(451, 434);
        MyImage percentage = new MyImage(mapObjectsAtlas.findRegion("073"), 471, 446, 4);
        addActor(powerBase);
        addActor(powerBar);
        addActor(powerLinght);
        addActor(numberPer);
        addActor(percentage);

    }

    private MyImage hitLight;
    private GParticleSprite hitlightsSprite;

    /**
     * Keeps the hit light at the role's horizontal centre and moves any live hit particle with it.
     * It also counts hitLightIndex down by one per call until it reaches 0.
     */
    private void runHitImage() {
        hitLight.setPosition(MyGamePlayData.role.getX() + MyGamePlayData.role.getW() / 2, MyGamePlayData.role.getY());
        if (this.hitlightsSprite != null) {
            this.hitlightsSprite.setPosition(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2);
        }
        if (MyGamePlayData.hitLightIndex > 0) {
            MyGamePlayData.hitLightIndex--;
        }
    }

    private MyImage bossHpBase, bossHpBar;

    /**
     * 添加boss血条
     */
    private void addBossHP() {
        // Bars start at fixed spots; runBoss() moves both to the boss on each refresh.
        bossHpBase = new MyImage(mapObjectsAtlas.findRegion("bosshp1"), 453, 430, 4);
        bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"), 452, 431, 4);
        addActor(bossHpBase);
        addActor(bossHpBar);
    }

    /**
     * Both bars follow the boss at 300 units off its y. Until the boss is killed, the fill is
     * clipped to blood / maxHP of the bar width, so 30 of 120 blood leaves a quarter.
     */
    private void runBoss() {
        if (bossHpBar != null && bossHpBase != null) {
            bossHpBar.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - 300);
            bossHpBase.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - 300);
        }
        if (!MyGamePlayData.isBossBeKill) {
            bossHpBar.setClipArea(mapObjectsAtlas.findRegion("bosshp2").getRegionX(), mapObjectsAtlas.findRegion("bosshp2").getRegionY() - mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
                    (float) MyGamePlayData.boss.getBossBlood() / (float) MyGamePlayData.boss.getBossMaxHP() * bossHpBar.getWidth(), bossHpBar.getHeight());
        }
    }

    /**
     * 检测boss是否被击杀
     */
    private void checkBossBeKill() {
        // Runs once per boss, when its blood reaches 0 and isBossBeKill is still false. It adds a
        // full-screen 848x480 overlay to mengbanEx, turns on slow motion, and flashes the overlay
        // red and white three times at 0.05 s per step. It then marks the boss task done, pauses
        // play and drops the scroll speed to 1.5.
        if (MyGamePlayData.boss != null && MyGamePlayData.boss.getBossBlood() <= 0 && !MyGamePlayData.isBossBeKill) {
            MyParticleTools.getGAp(14).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2f, group_particle1_stop);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(1.0f, 0.0f, 0.0f, 1.0f);
            MyRankMap.mengbanEx.addActor(mengban);
            MyGamePlayData.slow = true;
            // The GStage timers are zeroed both when slow motion starts and when the delayed step
            // ends it.
            GStage.bossDeathDelta = 0f;
            GStage.delayTime = 0f;
            Action aphleAction1 = GSimpleAction.simpleAction(new GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    mengban.setColor(1.0f, 0.0f, 0.0f, 1.0f);
                    return true;
                }
            });
            Action aphleAction2 = GSimpleAction.simpleAction(new GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    mengban.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                    return true;
                }
            });
            Action delayAphle1 = Actions.delay(0.05f);
            Action delayAphle2 = Actions.delay(0.05f);
            // The flash loop runs on the map background actor and sets the overlay colour from its
            // steps; 3 repeats of 0.1 s give 0.3 s of flashing.
            MyRank.playMap.getMapbg().addAction(Actions.repeat(3, Actions.sequence(aphleAction1, delayAphle1, aphleAction2, delayAphle2)));
            MyRank.gameItem.clearBossKill();
            // Set before the delay, so later frames neither re-enter this block nor clip the bar
            // in runBoss().
            MyGamePlayData.isBossBeKill = true;

            MyRank.judgeTask.setNum(MyJudgeTask.TaskType.boss, 1);
            MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_PAUSE;
            MyRank.playMap.setScorllSpeed(1.5f, false, false);
            // 0.4 s later, the delayed step restores the saved scroll speed and frees and removes
            // the boss and both bars. It then returns play to ST_RUN and removes the overlay.
            Action delay = Actions.delay(0.4f);
            Action action1 = GSimpleAction.simpleAction(new GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
                    MyParticleTools.getGAp(21).create(424, 240, MyRank.playMap);
                    GSound.playSound(12);
                    MyGamePlayData.boss.free();
                    GStage.removeActor(GLayer.sprite, MyGamePlayData.boss);
                    removeActor(bossHpBar);
                    removeActor(bossHpBase);
                    MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
                    MyRankMap.mengbanEx.removeActor(mengban);
                    mengban.remove();
                    mengban.clear();
                    MyGamePlayData.slow = false;
                    GStage.bossDeathDelta = 0f;
                    GStage.delayTime = 0f;
                    return true;
                }
            });

            Action action = Actions.sequence(delay, action1);
            addAction(action);
        }
    }

    /**
     * 刷新能量条
     */
    private void runPower() {
        // On the sky map, power drains 4 per call and the bar stops updating once power reaches 0;
        // on other maps power is only capped. The cap is 600 with fast-go-sky and 800 without, so
        // 850 becomes 800. The number shows power / 8 capped at 100, and the bar is clipped to
        // power / 800 of its width, so a 600 cap fills at most 75%.
        if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
            if (MyGamePlayData.power <= 0) {
                return;
            }
            MyGamePlayData.power -= 4;
        }
        if (MyGamePlayData.power >= (MyData.playerAbility.isFastGoSky() ? 600 : 800)) {
            MyGamePlayData.power = !MyData.playerAbility.isFastGoSky() ? 800 : 600;
        }
        numberPer.setNum(Math.min(100, MyGamePlayData.power / 8));
        powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(), mapObjectsAtlas.findRegion("070").getRegionY() - mapObjectsAtlas.findRegion("070").getRegionHeight(), MyGamePlayData.power / 8f / 100f * mapObjectsAtlas.findRegion("070").getRegionWidth(),
                mapObjectsAtlas.findRegion("070").getRegionHeight());

    }

    /**
     * The first filled arrow starts hidden, and the particle sits on its centre. The three filled
     * arrows overlay their empty bases at x=519, 600 and 681.
     */
    private void addEndLessBaoxiang() {
        MyImage baoxiangBase = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, 10, 0);
        bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, 28, 0);
        bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, 28, 0);
        bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, 28, 0);

        MyImage jiantouBase1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, 28, 0);
        MyImage jiantouBase2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, 28, 0);
        MyImage jiantouBase3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, 28, 0);

        bxJianTou1.setVisible(false);
        addActor(baoxiangBase);
        addActor(jiantouBase1);
        addActor(jiantouBase2);
        addActor(jiantouBase3);
        addActor(bxJianTou1);
        addActor(bxJianTou2);
        addActor(bxJianTou3);
        jianTouSprite = MyParticleTools.getGAp(60).create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2, bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_particle1_stop);

    }

    /**
     * Bonus banner that starts beyond the 848-wide screen, slides in over 0.3 s, holds 5 s, slides
     * back over 0.5 s and removes itself. Each actor gets its own move, delay and remove actions,
     * because a scene2d action instance runs on one actor at a time.
     */
    public void addRoleAddition() {
        MyImage roleAddition = new MyImage(mapObjectsAtlas.findRegion("roleAddition"), 1070, 160, 2);
        GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getGoldBonus(), "/", 0, 4);
        GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getScoreBonus(), "/", 0, 4);
        scoreAddition.setPosition(1022, 178);
        goldAddition.setPosition(1022, 204);

        Action move1 = Actions.moveTo(840, 160, 0.3f, Interpolation.pow2Out);
        Action move2 = Actions.moveTo(792, 204, 0.3f, Interpolation.pow2Out);
        Action move3 = Actions.moveTo(792, 178, 0.3f, Interpolation.pow2Out);

        Action delay1 = Actions.delay(5);
        Action delay2 = Actions.delay(5);
        Action delay3 = Actions.delay(5);

        Action moveBack1 = Actions.moveTo(1070, 160, 0.5f);
        Action moveBack2 = Actions.moveTo(1022, 204, 0.5f);
        Action moveBack3 = Actions.moveTo(1022, 178, 0.5f);

        Action remove1 = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                roleAddition.remove();
                roleAddition.clear();
                return true;
            }
        });
        Action remove2 = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                goldAddition.remove();
                goldAddition.clear();
                return true;
            }
        });
        Action remove3 = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                scoreAddition.remove();
                scoreAddition.clear();
                return true;
            }
        });

        Action action1 = Actions.sequence(move1, delay1, moveBack1, remove1);
        Action action2 = Actions.sequence(move2, delay2, moveBack2, remove2);
        Action action3 = Actions.sequence(move3, delay3, moveBack3, remove3);

        roleAddition.addAction(action1);
        goldAddition.addAction(action2);
        scoreAddition.addAction(action3);
        addActor(roleAddition);
        addActor(goldAddition);
        addActor(scoreAddition);
    }

    public GGroupEx itemTitle;

    /**
     * @param type 0心愿 1拾取的道具
     */
    public void addItemTitle(int type, MyPoolSprite s) {
        if (itemTitle != null) {
            itemTitle.clear();
        }
        MyImage itemTitleBase = new MyImage(mapObjectsAtlas.findRegion("equipment41"), 640, 230, 0);
        String labelName = null;
        AtlasRegion regionIcon = null;
        float offx = 0;
        switch (type) {
            case 0:
                String name = MyGamePlayData.wish.getWish().getImgName();
                regionIcon = mapObjectsAtlas.findRegion(name.substring(0, name.length() - 4));
                labelName = MyGamePlayData.wish.getWish().getName();
                break;
            case 1:
                switch (s.getFlag()) {
                    case 10:
                    case 11:
                    case 16:
                        // Items 1 to 7 match either the plain "item" name or the "flyitem" name,
                        // while items 8 and 9 match only the plain name. Items 1 and 2 shift the
                        // label 10 units left.
                        if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
                            regionIcon = mapObjectsAtlas.findRegion("016");
                            labelName = "飞行冲刺";
                            offx = -10;
                        }
                        if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
                            regionIcon = mapObjectsAtlas.findRegion("015");
                            labelName = "飞行冲刺";
                            offx = -10;
                        }
                        if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
                            regionIcon = mapObjectsAtlas.findRegion("017");
                            labelName = "金币磁石";
                        }
                        if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
                            regionIcon = mapObjectsAtlas.findRegion("018");
                            labelName = "浮梯";
                        }
                        if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
                            regionIcon = mapObjectsAtlas.findRegion("019");
                            labelName = "护盾";
                        }
                        if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
                            regionIcon = mapObjectsAtlas.findRegion("020");
                            labelName = "点石成金";
                        }
                        if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
                            regionIcon = mapObjectsAtlas.findRegion("021");
                            labelName = "巨人神力";
                        }
                        if (s.getName().equals("item8")) {
                            regionIcon = mapObjectsAtlas.findRegion("giftlight1");
                            labelName = "洪荒之力";
                        }
                        if (s.getName().equals("item9")) {
                            regionIcon = mapObjectsAtlas.findRegion("giftball1");
                            labelName = "灭灵三杀";
                        }
                        break;
                }

            // Case 1 falls through to here, and this case only breaks.
            default:
                break;

        }
        // If nothing matched, the icon and label are built with a null region and null text.
        MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
        Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
        itemLabel.setAlignment(Align.left);
        itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 238);
        itemTitle.addActor(itemTitleBase);
        itemTitle.addActor(itemLabel);
        itemTitle.addActor(itemIcon);

        // The banner starts 250 units right, slides to x=30 in 0.2 s, holds 1.5 s, slides back in
        // 0.15 s and then clears itself.
        itemTitle.setPosition(250, 0);

        Action moveAction1 = Actions.moveTo(30, 0, 0.2f);
        Action delay = Actions.delay(1.5f);
        Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
        Action remove = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                itemTitle.clear();
                return true;
            }
        });
        Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
        itemTitle.addAction(action);
    }

    /**
     * @param id 0飞行冲刺 1金币磁石 2浮梯 3防护盾 4点石成金 5巨大胶囊 6复活 7终极冲刺 8生命接力 9开局冲刺
     */
    public void addItemTitle(int id) {
        // Same banner as the other overload, but selected by a fixed id and slid to x=65. Ids
        // outside 0 to 9 leave the icon and label null.
        if (itemTitle != null) {
            itemTitle.clear();
        }
        MyImage itemTitleBase = new MyImage(mapObjectsAtlas.findRegion("equipment41"), 640, 230, 0);
        String labelName = null;
        AtlasRegion regionIcon = null;
        float offx = 0;
        switch (id) {
            case 0:
                regionIcon = mapObjectsAtlas.findRegion("016");
                labelName = "飞行冲刺";
                offx = -10;
                break;
            case 1:
                regionIcon = mapObjectsAtlas.findRegion("017");
                labelName = "金币磁石";
                break;
            case 2:
                regionIcon = mapObjectsAtlas.findRegion("018");
                labelName = "浮梯";
                break;
            case 3:
                regionIcon = mapObjectsAtlas.findRegion("019");
                labelName = "防护盾";
                break;
            case 4:
                regionIcon = mapObjectsAtlas.findRegion("020");
                labelName = "点石成金";
                break;
            case 5:
                regionIcon = mapObjectsAtlas.findRegion("021");
                labelName = "巨大胶囊";
                break;

            case 6:
                regionIcon = mapObjectsAtlas.findRegion("equipment29");
                labelName = "复活";
                break;
            case 7:
                regionIcon = mapObjectsAtlas.findRegion("equipment33");
                labelName = "终极冲刺";
                break;
            case 8:
                regionIcon = mapObjectsAtlas.findRegion("equipment29");
                labelName = "生命接力";
                break;
            case 9:
                regionIcon = mapObjectsAtlas.findRegion("equipment34");
                labelName = "开局冲刺";
                break;
        }
        MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
        Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
        itemLabel.setAlignment(Align.left);
        itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 238);
        itemTitle.addActor(itemTitleBase);
        itemTitle.addActor(itemLabel);
        itemTitle.addActor(itemIcon);

        itemTitle.setPosition(250, 0);

        Action moveAction1 = Actions.moveTo(65, 0, 0.2f);
        Action delay = Actions.delay(1.5f);
        Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
        Action remove = GSimpleAction.simpleAction(new GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                itemTitle.clear();
                return true;
            }
        });
        Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
        itemTitle.addAction(action);
    }

    @Override
    public void exit() {

    }

    /**
     * Called by the pause dialog created in addPause().
     */
    public abstract void toMean();

    private GNumSprite fontNum1, fontNum2, fontNum3, fontNum4;

    private void addEndLessFont() {
        // Only endless runs with MySwitch.isCaseA non-zero get the collectible letters and their
        // four counters. A forever-repeating loop waits with MyDelayAction.delay(3, 3, 6) and then
        // tries to spawn one letter.
        if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MySwitch.isCaseA != 0) {
            Action delay = MyDelayAction.delay(3, 3, 6);

            Action font = GSimpleAction.simpleAction(new GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    // Math.random() exceeds 0.3 about 70% of the time, so only about 30% of ticks
                    // spawn a letter.
                    if (Math.random() > 0.3)
                        return true;
                    int id = GTools.getRandom(1, 4);
                    // Placed 948 units ahead of the current run-over x, at height 240, on map
                    // group 0 so it travels with the map. Its score is GTools.getRandom(1, 4), and
                    // the switch maps only 1 to 4.
                    MyPoolImage s = MyPoolImage.getInstance(mapObjectsAtlas.findRegion("sj7"), 948 + MyRank.playMap.getRunOverX(), 240, 4, null, 32);
                    switch (id) {
                        case 1:
                            s.setScore(1);
                            break;
                        case 2:
                            s.setScore(2);
                            break;
                        case 3:
                            s.setScore(3);
                            break;
                        case 4:
                            s.setScore(4);
                            break;
                    }
                    Action flying1 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut);
                    Action flying2 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn);
                    Action flying3 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut);
                    Action flying4 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn);
                    // Bobs 50 units one way and back, then the other way and back, at 0.23 s per
                    // step, so each 0.92 s loop ends where it began.
                    Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
                    // A zero-duration moveBy repeated forever shifts the letter by (scroll speed -
                    // 1.5) once per act, using the speed read at spawn time.
                    Action flyThingMove = Actions.repeat(-1, Actions.moveBy(MyRank.playMap.getCurScorllSpeed() - 1.5f, 0, 0));
                    s.addAction(Actions.parallel(flyThingMove, flying));
                    MyRank.playMap.getMap().getGroup(0).addActor(s);
                    return true;
                }
            });

            // Added to this group, so the spawn loop keeps running for as long as this group acts
            // and keeps its actions.
            Action repeat = Actions.repeat(-1, Actions.sequence(delay, font));
            addAction(repeat);

            MyImage font1 = new MyImage(mapObjectsAtlas.findRegion("sj1"), 530, 50, 0);
            MyImage font2 = new MyImage(mapObjectsAtlas.findRegion("sj2"), 600, 50, 0);
            MyImage font3 = new MyImage(mapObjectsAtlas.findRegion("sj3"), 670, 50, 0);
            MyImage font4 = new MyImage(mapObjectsAtlas.findRegion("sj4"), 740, 50, 0);

            MyImage x1 = new MyImage(mapObjectsAtlas.findRegion("sj6"), 562, 72, 0);
            MyImage x2 = new MyImage(mapObjectsAtlas.findRegion("sj6"), 632, 72, 0);
            MyImage x3 = new MyImage(mapObjectsAtlas.findRegion("sj6"), 702, 72, 0);
            MyImage x4 = new MyImage(mapObjectsAtlas.findRegion("sj6"), 772, 72, 0);

            // The counters show MyGamePlayData.shujiaoFontNum1 to 4 and are refreshed by
            // runEndLessFont().
            fontNum1 = new GNumSprite(mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum1, 0, (byte) 4);
            fontNum1.setPosition(586, 82);
            fontNum2 = new GNumSprite(mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum2, 0, (byte) 4);
            fontNum2.setPosition(656, 82);
            fontNum3 = new GNumSprite(mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum3, 0, (byte) 4);
            fontNum3.setPosition(726, 82);
            fontNum4 = new GNumSprite(mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum4, 0, (byte) 4);
            fontNum4.setPosition(796, 82);

            addActor(font1);
            addActor(font2);
            addActor(font3);
            addActor(font4);

            addActor(x1);
            addActor(x2);
            addActor(x3);
            addActor(x4);

            addActor(fontNum1);
            addActor(fontNum2);
            addActor(fontNum3);
            addActor(fontNum4);

        }
    }

    private void runEndLessFont() {
        // Returns early when the feature is off, matching addEndLessFont(), which then creates no
        // counters; the null checks below cover that case too.
        if (MySwitch.isCaseA == 0) {
            return;
        }
        if (fontNum1 != null) {
            fontNum1.setNum(MyGamePlayData.shujiaoFontNum1);
        }
        if (fontNum2 != null) {
            fontNum2.setNum(MyGamePlayData.shujiaoFontNum2);
        }
        if (fontNum3 != null) {
            fontNum3.setNum(MyGamePlayData.shujiaoFontNum3);
        }
        if (fontNum4 != null) {
            fontNum4.setNum(MyGamePlayData.shujiaoFontNum4);
        }
    }
}
