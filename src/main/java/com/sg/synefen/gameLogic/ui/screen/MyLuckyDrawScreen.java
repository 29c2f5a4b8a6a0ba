/*
 * Shows a lucky-draw dialog over a background and routes the player onward when it closes. The
 * root group and the screen itself are kept in static fields set by init, so the static helpers
 * exitAction1 and buyGGLB work only after init and act on the current instance. Leaving slides the
 * dialog named luckyDialog up. It then switches to a screen chosen by backID, or to the ranking
 * screen when a touch found a changed general ranking. The touch listener also starts purchases by
 * sending messages through GMessage.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyLuckyDrawScreen extends GScreen implements MyScreen {

    /**
     * Static so the static exit helpers can reach the dialog; replaced on each init.
     */
    private static Group group;
    /**
     * Set by a touch when the stored ranking is higher than the current one; while true, every
     * exit goes to the ranking screen.
     */
    private static boolean isShowRanking;
    /**
     * Current instance, used by the exit actions to call setScreen.
     */
    public static GScreen me;

    /** 0,Role 1,normalMap 2,MyRank，3，Role */
    public static int backID=-1;

    /**
     * Resets isShowRanking so a ranking change from an earlier visit does not redirect this one.
     */
    @Override
    public void init() {

        backNum=0;
        me=this;
        isShowRanking = false;
        group = new Group();
        group.addListener(new MyInputListener());

        initBackGround();
        initDialog();
        initMenuBar();

        GStage.addToLayer(GLayer.map, group);


        System.out.println(MyGamePlayData.generalRanking+"===="+MyUITools.getGeneralRanking());


    }


    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(29), 0, 0, 0);
        group.addActor(image_background);

    }

    @Override
    public void initDialog() {

        // The factory result is cast to MyLuckyDrawDialog, so id 3 must yield that type; the name
        // luckyDialog is what exitAction1, exitAction and buyGGLB look up.
        MyLuckyDrawDialog luckyDialog = (MyLuckyDrawDialog) MyDialogFactory.getInstance().getDialog(3);
        luckyDialog.setName("luckyDialog");
        group.addActor(luckyDialog);

    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void run() {

    }

    /**
     * Group.clear also removes the touch listener and any actions on the root, and the detached
     * dialog no longer receives act calls from the stage.
     */
    @Override
    public void dispose() {


        group.remove();
        group.clear();
        GStage.clearAllLayers();

    }
    /**
     * Queues on the dialog a 0.3 second pow5In move of 480 upward, followed by either the given
     * action or, when that is null, one that switches me to nextScreen and finishes by returning
     * true. Because the move comes first in the sequence, the switch happens only after the slide
     * ends. Needs init to have run, or group and me are null.
     */
    public static void exitAction1(final GScreen nextScreen,GSimpleAction action1){
        final GScreen nextGScreen = nextScreen;
        GSimpleAction action2=action1;
        Action action = Actions.moveBy(0, 480, 0.3F, Interpolation.pow5In);
        GSimpleAction action_turn;
        if (action2 == null) {
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    me.setScreen(nextGScreen);
                    return true;
                }
            };
        } else {
            action_turn = action2;
        }
        group.findActor("luckyDialog").addAction(Actions.sequence(action, action_turn));
    }

    /**
     * Instance form of exitAction1 with the same steps; it still works through the static group
     * and me.
     */
    public void exitAction(final GScreen nextScreen,GSimpleAction action1){
        final GScreen nextGScreen = nextScreen;
        GSimpleAction action2=action1;
        Action action = Actions.moveBy(0, 480, 0.3F, Interpolation.pow5In);
        GSimpleAction action_turn;
        if (action2 == null) {
            action_turn = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    me.setScreen(nextGScreen);
                    return true;
                }
            };
        } else {
            action_turn = action2;
        }
        group.findActor("luckyDialog").addAction(Actions.sequence(action, action_turn));
    }


    /**
     * Waits 0.5 seconds on the dialog, then runs the backID routing, which queues the exit slide
     * as a further action, so the switch comes about 0.8 seconds after the call. With backID at
     * its default of -1, no case matches and the screen stays.
     */
    public static void buyGGLB(){
        GSimpleAction action2 = new GSimpleAction() {
            @Override
            public boolean act(float delta) {

                switch (backID) {
                    case 0:
                        if (isShowRanking) {
                            exitAction1(new MyRankingScreen(), null);
                        } else {
                            exitAction1(new MyRoleScreen(), null);
                        }
                        break;
                    case 1:
                        if (isShowRanking) {
                            exitAction1(new MyRankingScreen(), null);
                        } else {
                            exitAction1(new MyNormalMapScreen(), null);
                        }
                        break;
                    case 2:
                        if (isShowRanking) {
                            exitAction1(new MyRankingScreen(), null);
                        } else {
                            exitAction1(new MyRank(), null);
                        }
                        break;
                    case 3:
                        if (isShowRanking) {
                            exitAction1(new MyRankingScreen(), null);
                        } else {
                            exitAction1(new MyRoleScreen(), null);
                        }
                        break;
                }
                return true;
            }
        };


        group.findActor("luckyDialog").addAction(Actions.sequence(Actions.delay(0.5F),action2));
    }



    /**
     * Only the first back press raises backNum from 0 to 1; nothing else happens here.
     */
    @Override
    public void exitAction(boolean isBack) {
        //按了后退键
        if ((backNum < 1 || !isBack)) {
            if (isBack) backNum++;
        }
    }

    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first finger is claimed, so touchUp arrives only for pointer 0.
            return pointer==0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            Actor tempActor = event.getTarget();
            String index = tempActor.getName();

            if (index != null  && pointer<=1) {
                // Each named touch compares the stored ranking with the current one. Example:
                // stored 120 and current 95 record 95 as new and 120 as old, store 95, copy backID
                // to the ranking screen and set isShowRanking, so the next check finds them equal
                // and changes nothing.
                int generalRanking = MyUITools.getGeneralRanking();
                if (MyGamePlayData.generalRanking > generalRanking) {
                    isShowRanking = true;
                    MyRankingScreen.rankingUpNew = generalRanking; //新的
                    MyRankingScreen.rankingUpOld = MyGamePlayData.generalRanking; //旧的
                    MyGamePlayData.generalRanking = generalRanking;
                    MyRankingScreen.backID=backID;
                    MyRankingScreen.isGeneralOrEndless=true;
                }

                if (index.equals("buyAll")) {
                    GSound.playSound(84);

                    // When both flags allow it, buyID is fixed at 1, so isCZorHH is set to 3 and
                    // message 14 is sent; otherwise message 10 is sent.
                    if (GameSpecial.isAddLB && MySwitch.isCaseA == 100) {
                        int buyID = 1;
                        switch (buyID) {
                            case 0:
                                GameSpecial.isCZorHH = 3;
                                GMessage.send(13);

                                break;
                            case 1:
                                GameSpecial.isCZorHH = 3;

                                GMessage.send(14);

                                break;
                            case 2:
                                GameSpecial.isCZorHH = 3;

                                GMessage.send(15);

                                break;
                        }

                    } else {
                        GMessage.send(10);
                    }
                } else if (index.equals("undo") || index.equals("cancel")) {
                    GSound.playSound(84);

                    switch (backID) {
                        case 0:
                            if (isShowRanking) {
                                exitAction1(new MyRankingScreen(), null);
                            } else {
                                exitAction1(new MyRoleScreen(), null);
                            }
                            break;
                        case 1:
                            if (isShowRanking) {
                                exitAction1(new MyRankingScreen(), null);
                            } else {
                                exitAction1(new MyNormalMapScreen(), null);
                            }
                            break;
                        case 2:
                            if (isShowRanking) {
                                exitAction1(new MyRankingScreen(), null);
                            } else {
                                exitAction1(new MyRank(), null);
                            }
                            break;
                        case 3:
                            if (isShowRanking) {
                                exitAction1(new MyRankingScreen(), null);
                            } else {
                                exitAction1(new MyRoleScreen(), null);
                            }
                            break;
                    }


                }
            }
        }
    }

}
