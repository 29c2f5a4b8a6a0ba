/*
 * Builds the task screen: listener first, then background, factory dialog 11 named "taskDialog",
 * and menu bar. init adds MyTask to MyUITools.list_screen unless it is already last. The back
 * button passes isBack true, which is honoured once per init; calls with false always go through
 * and are not counted. When MyTaskDialog.isGoBigMap is set, back trims the history to the first
 * MyNoramlMap entry instead of the entry before MyTask, and clears the flag. The coin buttons set
 * the shop position and leave for the shop screen.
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
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTaskDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 任务界面
 */
public class MyTaskScreen extends GScreen implements MyScreen {
	/**
	 * Root of every actor here; rebuilt each init and emptied in dispose.
	 */
	private Group group;
	
	@Override
	public void init() {
		
		backNum = 0;
		group = new Group();
		
		//添加点击方法
        group.addListener(new MyInputListener());
        
		// The menu bar is added after the dialog here, so it draws above it.
		initBackGround();
        initDialog();
        initMenuBar();
        //添加到舞台
        GStage.addToLayer(GLayer.map, group);
       
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyTask;
        // Skips a duplicate last entry; the history must already hold one entry.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() -1) != MyUITools.screenCurrentID)
        MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}
	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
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
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
  
    public void exitAction(final GScreen nextScreen,final GSimpleAction turnAction) {
        // 480 units on y over 0.3 s; the switch runs only after this move ends.
        Action action = Actions.moveBy(0, 480, 0.3f,Interpolation.pow5In);
		
		
		GSimpleAction action_turn = null;
		if (turnAction == null) {
			action_turn = new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		}else {
			action_turn = turnAction;
		}
        // findActor needs the child named "taskDialog" from initDialog.
        group.findActor("taskDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
    }
    
    @Override
    public void initDialog() {
        // Factory id 11 must return a MyTaskDialog for the cast.
        MyTaskDialog taskDialog = (MyTaskDialog)MyDialogFactory.getInstance().getDialog(11);
        taskDialog.setName("taskDialog");
        group.addActor(taskDialog);
    }
    
    /**
     * 返回操作
     */
    @Override
    public void exitAction(boolean isBack) {
        // A true request is honoured only while backNum is 0; a false request always passes.
        if ((backNum < 1 || !isBack)){
        		int test;
        		if (MyTaskDialog.isGoBigMap) {
        			// Keeps the first MyNoramlMap entry as the new last one: [MyNoramlMap, MyRole,
        			// MyTask] gives test 0 and leaves [MyNoramlMap].
        			test = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyNoramlMap);
        			// Clearing the flag makes the next back take the normal path.
        			MyTaskDialog.isGoBigMap = false;
			}else {
	         		  // The normal path keeps everything before the first MyTask.
	         		  test = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyTask) -1;
			}
         	
         	for (int i = MyUITools.list_screen.size() -1; i > test; i--) {
					System.out.println(i+"--");
					MyUITools.list_screen.remove(i);
			}
         	GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// The target is the last remaining entry, read after the animation.
					MyUITools.goBack(MyTaskScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() -1));
					return true;
				}
         	};
         	this.exitAction(null, action);
         	// Only true requests count, so false requests never use up the single back.
         	if (isBack)backNum++;
        }
    }
    
    /**
     * 点击事件
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
        		int pointer, int button) {
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,
        		int pointer, int button) {
        	
        	Actor tempActor = event.getTarget();
            String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				
				if (index.equals("back")) {
					// Touch-driven back passes true, so it counts against backNum.
					exitAction(true);
				}else if (index.equals("power")) {
					MyShopDialog.positionID = 3;
					exitAction(new MyShopScreen(),null);
				}else if (index.equals("gold")) {
					MyShopDialog.positionID = 1;
					exitAction(new MyShopScreen(),null);
				}else if (index.equals("diamond")) {
					MyShopDialog.positionID = 2;
					exitAction(new MyShopScreen(),null);
				}
			
			// Calls the base InputListener touchUp, whose body is empty in the library.
			super.touchUp(event, x, y, pointer, button);
			}
        }
    }

   
}
