/*
 * Shows the fragment dialog screen. init stacks a background, dialog 18 from MyDialogFactory and a
 * menu bar in one group, marks MyFragment as the current screen, and pushes it onto
 * MyUITools.list_screen unless it is already on top. Taps on named actors slide the dialog up and
 * then switch to the shop or task screen. The back path pops the list and returns to the entry
 * then on top.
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
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyFragmentScreen extends GScreen implements MyScreen{

	private Group group;
	
	@Override
	public void init() {
		backNum = 0;
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initDialog();
		initMenuBar();
		GStage.addToLayer(GLayer.map,group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyFragment;
		// Skips a duplicate push when this screen is already the top entry; requires list_screen
		// to be non-empty, since get(size()-1) fails on an empty list.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// The teaching step runs only while the hint has not been opened, MySwitch.isCaseA is
		// non-zero and GameSpecial.is360 is true.
		if(!MyData.teach.isHintBillOpen()){
			if(MySwitch.isCaseA!=0){
				if(GameSpecial.is360){
					MyData.teach.teach(652, 402);
				}
			}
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
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	@Override
	public void initDialog() {
		MyFragmentDialog fragmentDialog = (MyFragmentDialog) MyDialogFactory.getInstance().getDialog(18);
		fragmentDialog.setName("fragmentDialog");
		group.addActor(fragmentDialog);
	}

	class MyInputListener extends InputListener{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			return pointer == 0;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index!=null && pointer<=1) {
				System.out.println(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)+"uuuuuuuuuu");
				if(index.equals("back")){
					exitAction(true);
				}else if(index.equals("power")){
					// The shop buttons store 3, 1 or 2 in MyShopDialog.positionID for "power",
					// "gold" or "diamond" before switching to MyShopScreen.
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
				}else if(index.equals("mission")){
					exitAction(new MyTaskScreen(), null);
				}
			}
		}
	}
	
	/**
	 * The dialog moves up 480 px over 0.3 s with pow5Out, then runs action1 if given, otherwise a
	 * default that calls setScreen(nextScreen). When action1 is given, nextScreen is not used and
	 * may be null. The menu bar starts its own exit animation at once.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction action1) {
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5Out);
		GSimpleAction action_turn = action1==null?new GSimpleAction(){
			@Override
			public boolean act(float delta) {
				setScreen(nextScreen);
				return true;
			}
		}:action1;
		group.findActor("fragmentDialog").addAction(Actions.sequence(action,action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		if(backNum<1||!isBack){
			// Pops this screen first so goBack reads the previous entry: a list [A, MyFragment]
			// becomes [A] and the screen returns to A after the slide.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			System.out.println();
			GSimpleAction action = new GSimpleAction(){
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyFragmentScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			exitAction(null, action);
			// Only the back key counts, so a second back press is ignored while the exit animation
			// runs.
			if(isBack){
				backNum++;
			}
		}
	}

}
