/*
 * Creates dialog groups by numeric id from a single shared factory. getInstance returns one
 * instance held in a nested holder class. Each getDialog call builds a new dialog object; ids 0 to
 * 23 each map to one dialog type, and any other id gives null. Callers must therefore check the
 * result and must not expect the same object back from repeated calls with the same id.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.dialog.MyAdvanceDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyGamePrepareDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyHeadChoiceDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyHelpAndAboutDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyLuckyDrawDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMountDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMountUpgradeDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyNoticeDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPauseDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPetDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPromptDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPropDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyRoleUpgradeDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySettingDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySignInDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTreasureInfoDialog;

public class MyDialogFactory {
    /**
     * Making the constructor private means other code can obtain the factory only through
     * getInstance.
     */
    private MyDialogFactory() {
    }

    /**
     * Returns the single factory. The JVM initialises the holder class, and with it INSTANCE,
     * exactly once, on the first call.
     */
    public final static MyDialogFactory getInstance() {
        return MyDialogFactoryHolder.INSTANCE;
    }

    /**
     * The holder is not loaded until getInstance first touches it, which makes creation of the
     * factory lazy.
     */
    private static class MyDialogFactoryHolder {
        private final static MyDialogFactory INSTANCE = new MyDialogFactory();
    }

    /**
     * The switch maps each id to one dialog class. Case 0 gives MyHelpAndAboutDialog and case 4
     * gives MyHeadChoiceDialog; the other cases carry their own labels.
     */
    public MyGroup getDialog(int dialogId) {
        // Stays null when no case matches.
        MyGroup dialog = null;
        switch (dialogId) {
            case 0:
                dialog = new MyHelpAndAboutDialog();
                break;
            case 1:
                // 暂停菜单
                dialog = new MyPauseDialog();
                break;
            case 2:
                // 各种功能提示
                dialog = new MyPromptDialog();
                break;
            case 3:
                // 幸运抽奖
                dialog = new MyLuckyDrawDialog();

                break;
            case 4:
                dialog = new MyHeadChoiceDialog();
                break;
            /* 在线通知 */
            case 5:
                dialog = new MyNoticeDialog();
                break;
            /* 游戏设置 */
            case 6:
                dialog = new MySettingDialog();
                break;
            /* 宝箱信息 */
            case 7:
                dialog = new MyTreasureInfoDialog();
                break;
            /* 游戏商城 */
            case 8:
                dialog = new MyShopDialog();
                break;
            /* 角色进阶 */
            case 9:
                dialog = new MyRoleUpgradeDialog();
                break;

            /* 每日签到 */
            case 10:
                dialog = new MySignInDialog();
                break;
            /* 成就任务 */
            case 11:
                dialog = new MyTaskDialog();
                break;
            /* 宠物窝 */
            case 12:
                dialog = new MyPetDialog();
                break;
            /* 魔法 */
            case 13:
                dialog = new MyMagicDialog();
                break;
            /* 游戏准备 */
            case 14:
                dialog = new MyGamePrepareDialog();
                break;
            /* 商店道具 */
            case 15:
                dialog = new MyPropDialog();
                break;
            /* 角色窝 */
            case 16:
                dialog = new MyRoleDiaog();
                break;
            /* 魔法书 */
            case 17:
                dialog = new MyMagicBookDialog();
                break;
            /* 时装碎片 */
            case 18:
                dialog = new MyFragmentDialog();
                break;
            /* 时装进阶 */
            case 19:
                dialog = new MyAdvanceDialog();
                break;
            /* 坐骑 */
            case 20:
                dialog = new MyMountDialog();
                break;
            /* 坐骑进阶 */
            case 21:
                dialog = new MyMountUpgradeDialog();
                break;
            /* 技能详细信息 */
            case 22:
                dialog = new MySkillInfoDialog();
                break;
            /* 客服 */
            case 23:
                dialog = new MyCustomerDialog();
                break;
        }
        // Returns null for any id outside 0 to 23; for example, 24 or -1 both give null.
        return dialog;
    }
}
