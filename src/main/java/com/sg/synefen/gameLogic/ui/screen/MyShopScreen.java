/*
 * Builds the shop screen: background, factory dialog 8 named "shopDialog", menu bar, and a root
 * touch listener. When MySwitch.isCaseA is non-zero, it also adds a gift group from MyGift after
 * setting two GameSpecial flags. init adds MyShop to MyUITools.list_screen unless it is already
 * last. Back trims the history to the entry before the first MyShop and returns to the entry that
 * is then last; "mission" leaves for the task screen.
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
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 商店页面
 */
public class MyShopScreen extends GScreen implements MyScreen {
	/**
	 * Root of all actors here; rebuilt each init and emptied in dispose.
	 */
	private Group group;
	
	@Override
	public void init() {
		
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initDialog();
		//添加点击方法
        group.addListener(new MyInputListener());
        
        /**
		 * 添加特权礼包
		 */
		if(MySwitch.isCaseA != 0){
			// Both flags are set before getGift runs.
			GameSpecial.isCZorHH = 1;
			GameSpecial.isShowNewLB = true;
			// Added after the dialog and menu bar, so the gift draws above them.
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
		}
        
        //添加到舞台
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyShop;
        // Avoids a duplicate last entry; the history must not be empty here.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() -1) != MyUITools.screenCurrentID)
        	MyUITools.list_screen.add(MyUITools.screenCurrentID);
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
        group.addActor(image_background);
		
	}
	
	/**
	 * 初始化功能框
	 */
	@Override
	public void initDialog() {
		// Factory id 8 must return a MyShopDialog for the cast.
		MyShopDialog shopDialog = (MyShopDialog)
				MyDialogFactory
				.getInstance().getDialog(8);
		shopDialog.setName("shopDialog");
		group.addActor(shopDialog);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// Detaches and empties the group, then clears every layer through GStage.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Moves "shopDialog" 480 units on y over 0.3 s, then runs turnAction, or setScreen(nextScreen)
	 * when turnAction is null; the menu bar exits alongside.
	 */
	public void exitAction(final GScreen nextScreen,final GSimpleAction turnAction) {
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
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
        group.findActor("shopDialog").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
    }
	
	    /**
	     * 返回操作
	     */
	    @Override
	    public void exitAction(boolean isBack) {
	        // Back requests, automatic or explicit, are honoured once per init.
	        if (backNum < 1){
	         	System.out.println((MyUITools.list_screen.size() -1) +")))))"+ (MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyShop) -1));
	         	// indexOf finds the first MyShop; test is the index just before it.
	         	int test = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyShop) -1;
	         	// Removes entries from the end down to test + 1: [MyNoramlMap, MyRole, MyShop,
	         	// MyTask, MyShop] gives test 1, removes indexes 4, 3 and 2, and leaves
	         	// [MyNoramlMap, MyRole].
	         	for (int i = MyUITools.list_screen.size() -1; i > test; i--) {
					System.out.println(i+"--");
					MyUITools.list_screen.remove(i);
				}
	         	
	         GSimpleAction action = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						// The return target is the last remaining entry, read after the animation
						// ends.
						MyUITools.goBack(MyShopScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() -1));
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
            // Accepting only pointer 0 limits touchUp to the first finger.
            return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,
        		int pointer, int button) {
        	
        	Actor tempActor = event.getTarget();
            String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				
				System.out.println(index);
				// Only "back" and "mission" act; any other name is just printed.
				if (index.equals("back")) {
					exitAction(false);
				} else if (index.equals("mission")) {
					exitAction(new MyTaskScreen(),null);
				}
			}
        }
    }


}
