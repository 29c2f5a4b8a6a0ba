/*
 * Shows the magic book: a background, the magic book dialog and a menu bar in one group on the map
 * layer. Taps on named actors in that group reach one listener, which opens an item info dialog or
 * starts an exit. Each exit slides the dialog up, then switches screen or goes back along the
 * shared history in MyUITools.list_screen.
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
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicBookDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyTreasureInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicBookScreen extends GScreen implements MyScreen{

	private Group group;
	
	public MyMagicBookScreen(){	
	}
	
	
	@Override
	public void init() {
		
		// Reset so that one back exit is allowed again each time the screen is set up.
		backNum = 0;
		
		group = new Group();
		group.addListener(new MyInputListener());
		
		initBackGround();
		
		initDialog();
		
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagicBook;
		
		//更新当前场景记录
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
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
		
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621],0,0,0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		
		MyMenuBar menuBar = new MyMenuBar(){};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		
		MyMagicBookDialog magicBookDialog = (MyMagicBookDialog)MyDialogFactory.getInstance().getDialog(17);
		magicBookDialog.setName("magicBookDialog");
		group.addActor(magicBookDialog);
	}

	//简单结束场景动画
	public void exitAction(final GScreen nextScreen,final GSimpleAction actionParam) {
		
		// Slides the dialog up 480 units over 0.3 s, then runs turnAction; with no action given it
		// switches to nextScreen, otherwise the caller's action runs and nextScreen is unused. The
		// menu bar plays its own exit meanwhile.
		final GScreen screen = nextScreen;
		GSimpleAction nextAction = actionParam;

		Action action = Actions.moveBy(0,480,0.3f,Interpolation.pow5In);
		
		GSimpleAction turnAction;
		
		if(nextAction == null){
			turnAction  = new GSimpleAction(){
				
				@Override
				public boolean act(float delta) {
					setScreen(screen);
					return true;
				}
			};
		}
		else{
			
			turnAction = nextAction;
		}
		group.findActor("magicBookDialog").addAction(Actions.sequence(action,turnAction));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		// After the first back exit backNum is 1, so more back taps during the slide are ignored;
		// exits with isBack false always go through.
		if(backNum < 1 || !isBack){
			
			// Pops this screen's entry at once, so when the slide ends the action goes back to the
			// new top: history [A, B, MagicBook] becomes [A, B] and goBack targets B.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction(){
				
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMagicBookScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);
			
			if(isBack){
				backNum += 1;
			}
		}
	}	

	class MyInputListener extends InputListener{
		
		/**
		 * Cleared on each touch down and set by any drag; a magic item opens its info dialog only
		 * on a tap with no drag.
		 */
		boolean isDragged;
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			if(pointer==0){
				isDragged = false;//触屏后,拖动和点击操作均可以
				return true;
			}
			else{
				return false;
			}
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			
			isDragged = true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();
		
			if(index!=null&&pointer<2){					
				
				if(index.contains("magic") && !isDragged){

					GSound.playSound(84);//播放按钮音效

					// The ID follows the five-letter prefix, so "magic12" gives 12; it is set
					// before the info dialog is fetched.
					int magicID = Integer.parseInt(index.substring(5, index.length()));
					MyTreasureInfoDialog.setMagicID(magicID);//设置法宝ID
					MyTreasureInfoDialog treasureIfoDialog = (MyTreasureInfoDialog)MyDialogFactory.getInstance().getDialog(7);
					group.addActor(treasureIfoDialog);
				}
				
				System.out.println(index);
				
				if(index.equals("back")){//返回上一个场景
										
					exitAction(true);		
				}
				else if(index.equals("power")){
					
					MyShopDialog.positionID = 3;					
					
					exitAction(new MyShopScreen(), null);
				}
				else if(index.equals("gold")){
					
					MyShopDialog.positionID = 1;
					
					exitAction(new MyShopScreen(), null);
				}
				else if(index.equals("diamond")){
					
					MyShopDialog.positionID = 2;
					
					exitAction(new MyShopScreen(), null);
				}
				else if(index.equals("mission")){	

					exitAction(new MyTaskScreen(), null);
				}
			}
		}
	}
}
