/*
 * Shows the magic screen: a background, the magic dialog and a menu bar in one group on the map
 * layer, records the screen in the shared history and may start a tutorial step. One listener
 * routes taps by actor name to the magic book, fragment, treasure, shop or task screens, or back.
 * Every exit slides the dialog up and then switches screen or returns to the previous history
 * entry.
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
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyFragmentDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyMagicDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicScreen extends GScreen implements MyScreen{

	private Group group;
	
	public MyMagicScreen(){
	}
	
	
	@Override
	public void init() {
		
		backNum = 0;
		
		group = new Group();
		// The listener sits on the group, so taps on any child bubble up to it with that child as
		// the event target.
		group.addListener(new MyInputListener());
		
		// Children draw in the order added, so the background lies under the dialog and the menu
		// bar.
		initBackGround();
		
		initDialog();
		
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		
		//更新当前场景记录
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyMagic;
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		// Tutorial steps start only when MySwitch.isCaseA is non-zero and GameSpecial.is360 is
		// set; the first runs when isRoleUp() is false, the second only when isRoleUp() is true
		// and isHintBillOpen() is false.
		if(!MyData.teach.isRoleUp() && MySwitch.isCaseA!=0 && GameSpecial.is360){
			MyData.teach.teach(423, 423);
		}
		else if(!MyData.teach.isHintBillOpen() && MySwitch.isCaseA!=0 && GameSpecial.is360){
			MyData.teach.teach(184, 223);
		}
	}

	@Override
	public void initBackGround() {
		
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621],0,0,0);
		group.addActor(image_background);
	}

	@Override
	public void initDialog() {
		
		MyMagicDialog magicDialog = (MyMagicDialog)MyDialogFactory.getInstance().getDialog(13);
		magicDialog.setName("magicDialog");
		group.addActor(magicDialog);
	}
	
	@Override
	public void initMenuBar() {
		
		MyMenuBar menuBar = new MyMenuBar(){};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}
	
	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		
		// Detaches the group from the stage and removes its children, listeners and actions.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	//简单结束场景动画
	public void exitAction(final GScreen nextScreen,final GSimpleAction actionParam) {
		
		final GScreen screen = nextScreen;
		GSimpleAction nextAction = actionParam;

		Action action = Actions.moveBy(0,480,0.3f,Interpolation.pow5In);
		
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
		group.findActor("magicDialog").addAction(Actions.sequence(action,turnAction));
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		// backNum limits back exits to one per init, so repeated back taps during the 0.3 s slide
		// cannot pop the history twice.
		if(backNum < 1 || !isBack){
			
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			GSimpleAction action = new GSimpleAction(){
				
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyMagicScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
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
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			// Only pointer 0 is accepted; scene2d sends touchUp only to a listener whose touchDown
			// returned true, so later fingers are ignored.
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
		
			if(index!=null&&pointer<2){
				
				System.out.println(index);
				
				if(index.equals("back")){//返回上一个场景
										
					exitAction(true);		
				}
				else if(index.equals("book")){
					
					GSound.playSound(84);//播放按钮音效
					
					exitAction(new MyMagicBookScreen(), null);
				}
				else if(index.equals("equip0")||index.equals("equip1")||index.equals("equip2")){

					GSound.playSound(84);//播放按钮音效
					
					// Reads the single digit after "equip", so "equip2" gives 2; the equals checks
					// above limit it to 0, 1 or 2.
					int index2 = Integer.parseInt(index.substring(5, 6));
					MyFragmentDialog.magicID = index2;//记录法宝ID
					// The fragment dialog's mode follows the tutorial: true while isHintBillOpen()
					// is false, false once it is true.
					if(!MyData.teach.isHintBillOpen()){
						MyFragmentDialog.isFragmentOrMagic = true;
					}
					else{
						MyFragmentDialog.isFragmentOrMagic = false;
					}
					exitAction(new MyFragmentScreen(), null);
				}
				else if(index.equals("treasure")){
					
					GSound.playSound(84);//播放按钮音效
					
					exitAction(new MyTreasureScreen(), null);
				}
				else if(index.equals("power")){
					
					// The three currency buttons set the static MyShopDialog.positionID to 3, 1 or
					// 2 before switching to the shop screen.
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
