/*
 * Builds the character screen as one root group on the map layer, holding a background image, a
 * menu bar named "menuBar" and the factory dialog 16 named "roleDialog". One listener on the group
 * handles touches by reading the name of the touched actor. init adds this screen to the shared
 * MyUITools.list_screen history unless it is already the last entry, and runs a tutorial step
 * while MyData.teach.isXslb() is false. Every exit goes through exitAction(nextScreen,
 * turnAction), which animates the role dialog before switching screens. Both name lookups there
 * rely on init having built the menu bar and the dialog.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 角色页面
 */
public class MyRoleScreen extends GScreen implements MyScreen {
	/**
	 * Root of every actor on this screen; each init makes a new one and dispose detaches and
	 * empties it.
	 */
	private Group group;
	
	@Override
	public void init() {
		
		// The inherited backNum counts honoured back requests, and resetting it here allows one
		// back per visit.
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initDialog();
		
		//添加点击方法
        group.addListener(new MyInputListener());
        
        //添加到舞台
        GStage.addToLayer(GLayer.map, group);
		//页面ID
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
        // Skips a duplicate consecutive entry, so re-entering keeps [MyNoramlMap, MyRole] at two
        // entries; the history must already hold at least one entry, or get(size() - 1) asks for
        // index -1.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() -1) != MyUITools.screenCurrentID)
        MyUITools.list_screen.add(MyUITools.screenCurrentID);
        // Runs only while the flag is false, with fixed arguments.
        if (MyData.teach.isXslb() == false)MyData.teach.teach(578, 442);
	}
	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// Detaches the group and empties it, then clears all stage layers through GStage.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
        group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		// The name "menuBar" is what exitAction looks the bar up by.
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
  
    /**
     * When turnAction is null, a one-shot action calling setScreen(nextScreen) is built; otherwise
     * turnAction runs and nextScreen is unused. In both cases the switch waits for the dialog
     * animation to finish.
     */
    public void exitAction(final GScreen nextScreen,final GSimpleAction turnAction) {
        Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		
		GSimpleAction action_turn = null;
		if (turnAction == null) {
			action_turn = new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					// Returning true ends the action, so the switch happens once.
					setScreen(nextScreen);
					return true;
				}
			};
		}else {
			action_turn = turnAction;
		}
        // The sequence moves the dialog 480 units on y over 0.3 s with pow5In, then runs the
        // switch; findActor needs a child named "roleDialog".
        group.findActor("roleDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		// The menu bar starts its own exit at the same moment as the dialog.
		menuBar.exitAction();
    }
    
    @Override
    public void initDialog() {
    		// Factory id 16 must return a MyRoleDiaog, or the cast throws.
    		MyRoleDiaog roleDiaog = (MyRoleDiaog)MyDialogFactory.getInstance().getDialog(16);
        roleDiaog.setName("roleDialog");
        group.addActor(roleDiaog);
    }
    
    /**
     * 返回操作
     */
    @Override
    public void exitAction(boolean isBack) {
        // A back request, from either source, is honoured only once per init, since backNum is
        // counted up below and reset only in init().
        if (backNum < 1){
         	// Pops this screen, so the last entry is the return target: [MyNoramlMap, MyRole]
         	// becomes [MyNoramlMap].
         	MyUITools.list_screen.remove(MyUITools.list_screen.size() -1);
         	GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// The target is read when the action runs, after the animation, not when back
					// was pressed.
					MyUITools.goBack(MyRoleScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() -1));
					return true;
				}
         	};
         	this.exitAction(null, action);
         	backNum++;
        }
    }
    
    /**
     * 点击事件
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
        		int pointer, int button) {
            // Only the first pointer is accepted, so this listener gets touchUp only for pointer
            // 0.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,
        		int pointer, int button) {
        	
        	Actor tempActor = event.getTarget();
            // The deepest hit actor's name picks the action; unnamed actors do nothing.
            String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				if (index.contains("skill")) {
					// Takes the characters after the first five, so "skill3" gives skill id 3.
					int id = Integer.parseInt(index.substring(5, index.length()));
					// The id is stored statically before dialog 22 is fetched and added on top of
					// the group.
					MySkillInfoDialog.setSkillID(id);
					MySkillInfoDialog treasureIfoDialog =	(MySkillInfoDialog) MyDialogFactory
								.getInstance().getDialog(22);
					group.addActor(treasureIfoDialog);

					//播放音效
					GSound.playSound(84);
					
				}else {
					
				System.out.println(index);
				if (index.equals("back")) {
					exitAction(false);
				}else if (index.equals("power")) {
					// Static shop position chosen before the shop screen is built: power 3, gold
					// 1, diamond 2.
					MyShopDialog.positionID = 3;
					exitAction(new MyShopScreen(),null);
				}else if (index.equals("gold")) {
					MyShopDialog.positionID = 1;
					exitAction(new MyShopScreen(),null);
				}else if (index.equals("diamond")) {
					MyShopDialog.positionID = 2;
					exitAction(new MyShopScreen(),null);
				}else if (index.equals("upgrade")) {
					//已满级则提示,否则打开升级框
					if (MyRoleDiaog.isTryClothe == false) {
						// Compares the selected role's current level with its maximum; at the
						// maximum only a hint shows, otherwise upgrade dialog 9 is added.
						if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
							MyHit.hint("您已升至最高等级", Color.WHITE, 25);
						} else {
							group.addActor(MyDialogFactory.getInstance().getDialog(9));
						}
						//播放音效
						GSound.playSound(84);
					}
				}else if (index.equals("advance")) {
					// Like upgrade, the advance dialog (19) and its sound are skipped while
					// isTryClothe is true.
					if (MyRoleDiaog.isTryClothe == false) {
						group.addActor(MyDialogFactory.getInstance().getDialog(19));
						//播放音效
						GSound.playSound(84);
					}
				}else if (index.equals("mission")) {
					exitAction(new MyTaskScreen(),null);
				}
			}
			}
        }
    }

   
}
