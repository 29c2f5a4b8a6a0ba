/*
 * Shows the mount screen: a background, the mount dialog and a menu bar in one group on the map
 * layer, recorded in the shared screen history. One listener routes taps by actor name: skill
 * items open a skill info dialog, upgrade shows a hint at max level or adds another factory
 * dialog, and other buttons leave for the shop or task screens or go back.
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
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMountDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMountScreen extends GScreen implements MyScreen{

	/**
	 * Root of all this screen shows; exit code finds children by the names "mountDialog" and
	 * "menuBar", so those names must match what initDialog and initMenuBar set.
	 */
	private Group group;
	
	public MyMountScreen(){
		
		
	}

	
	@Override
	public void init() {
		
		backNum = 0;
		
		group = new Group();
		
		initBackGround();
		
		initDialog();
		
		initMenuBar();
		
		group.addListener(new MyInputListener());	
		
		GStage.addToLayer(GLayer.map, group);
		
		//更新当前场景记录
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMount;
		// Adds this screen's ID only when it is not already the last entry, so a return via goBack
		// does not duplicate it; the list must not be empty.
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
		
		MyMountDialog mountDialog = (MyMountDialog)MyDialogFactory.getInstance().getDialog(20);
		mountDialog.setName("mountDialog");
		group.addActor(mountDialog);
	}

	//简单结束场景动画
	public void exitAction(final GScreen nextScreen,final GSimpleAction actionParam) {
		
		final GScreen screen = nextScreen;
		GSimpleAction nextAction = actionParam;

		// pow5Out starts the 480-unit upward slide fast and eases it near the end; turnAction runs
		// only after the 0.3 s move, in the Actions.sequence below.
		Action action = Actions.moveBy(0,480,0.3f,Interpolation.pow5Out);
		
		GSimpleAction turnAction;
		
		if(nextAction==null){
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
		group.findActor("mountDialog").addAction(Actions.sequence(action,turnAction));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		if(backNum < 1 || !isBack){
			
			// Removes this screen's entry before the slide so the deferred action reads the
			// previous screen from the top: [A, Mount] becomes [A] and goBack targets A.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction(){
				
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMountScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};
			exitAction(null, action);	
			
			if(isBack){
				// Only back exits count, so any further back tap before the screen is set up again
				// does nothing.
				backNum += 1;
			}
		}
	}
	
	class MyInputListener extends InputListener{
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			if(pointer==0){
				return true;
			}
			else{
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();
		
			// Names come from the deepest actor hit; only pointer 0 gets here since touchDown
			// accepts no other.
			if(index!=null&&pointer<2){					
				
				System.out.println(index);
				if(index.contains("skill")){
					
					// The skill ID follows the five-letter prefix, so "skill3" gives 3, set before
					// the info dialog is fetched.
					int id = Integer.parseInt(index.substring(5, index.length()));					
					MySkillInfoDialog.setSkillID(id);
					MySkillInfoDialog skillInfoDialog = (MySkillInfoDialog)MyDialogFactory.getInstance().getDialog(22);
					group.addActor(skillInfoDialog);

					GSound.playSound(84);//播放按钮音效
				}
				else if(index.equals("back")){//返回上一个场景
										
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
				else if(index.equals("upgrade")){
					
					// Compares the selected mount's current level, indexed by the static
					// MyMountDialog.mountID, with that mount's maximum; at the maximum only a hint
					// appears, otherwise the factory dialog is added on top of this group.
					if(MyData.gameData.getMountLev()[MyMountDialog.mountID] 
							== MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()){
						
						String str = "\u60a8\u5df2\u5347\u81f3\u6700\u9ad8\u7b49\u7ea7";
						MyHit.hint(str, Color.WHITE, 25);			
					}
					else{
						group.addActor(MyDialogFactory.getInstance().getDialog(21));
					}					

					GSound.playSound(84);//播放按钮音效
				}
				else if(index.equals("mission")){	
					
					exitAction(new MyTaskScreen(), null);						
				}
			}
		}
	}
}
