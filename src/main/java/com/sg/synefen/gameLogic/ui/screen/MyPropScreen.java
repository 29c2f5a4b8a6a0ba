/*
 * Builds the prop screen as a background, the prop dialog and then a menu bar on top, and turns
 * taps on named actors into screen changes. Most buttons switch screens at once through setScreen,
 * and only back uses the slide-out in exitAction, which pops this screen from
 * MyUITools.list_screen and returns to the entry below it. The start button sets general play
 * mode. It then either goes straight to the loading screen via toRank or, when MySwitch.isCaseA is
 * non-zero, first shows a gift whose success, failure, cancel and close paths each end in toRank.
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
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPropDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPropScreen extends GScreen 
implements MyScreen{
	
	private Group group;
	/**
	 * Set when the start button shows the gift; the gift's cancel and close taps go to the loading
	 * screen only while it is true.
	 */
	public static boolean isStartLB = false;
	
	@Override
	public void init() {
		
		// Reset on each entry so that one back request is honoured per visit.
		backNum = 0;
		
		group = new Group();
		
		group.addListener(new MyInputListener());
		
		initBackGround();
		initDialog();
		// Added after the dialog, so the menu bar draws above it.
		initMenuBar();
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyProp;
		
		// Pushes this screen onto the history only if it is not already on top, which avoids
		// duplicates when returning here; the list must hold at least one entry or get throws.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID) {
			
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
	}
	
	@Override
	public void initBackGround() {
		
		MyImage image_background = new MyImage(
				PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		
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
		
		// The cast throws ClassCastException if the factory returns another dialog type for id 15.
		MyPropDialog propDialog = (MyPropDialog)MyDialogFactory.getInstance().getDialog(15);
		
		// exitAction finds the dialog by this name, so it must match the lookup there.
		propDialog.setName("propDialog");
		
		group.addActor(propDialog);
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// Detaches the group, drops its children, actions and listeners, then empties every stage
		// layer before the next screen builds its own.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {

		GSimpleAction action_turn;
		
		// Slides the dialog up 480 units in 0.3 s; the turn action follows only when the slide
		// ends, because both are in one sequence.
		Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);
		
		if (turnAction == null) {
			
			action_turn = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					
					setScreen(nextScreen);
					
					return true;
				}
			};
			
		} else {
			
			action_turn = turnAction;
		}
		
		group.findActor("propDialog").addAction(Actions.sequence(action, action_turn));
		
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		
		menuBar.exitAction();
	}
	

	/**
	 * Shared end point of the start button and of every gift outcome: switch to the loading
	 * screen.
	 */
	private void toRank() {
		setScreen(new MyloadingScreen());
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		// Back proceeds only while backNum is 0, so extra back taps during the slide are ignored;
		// non-back exits always proceed.
		if (backNum < 1 || !isBack) {
			
			// Pops this screen immediately; goBack reads the new top only when the slide finishes,
			// so history [A, MyProp] returns to A.
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
			
			GSimpleAction action = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					
					MyUITools.goBack(MyPropScreen.this, MyUITools.list_screen
							.get(MyUITools.list_screen.size() - 1));
					
					return true;
				}
			};	
			
			exitAction(null, action);
			
			if (isBack) {
				
				backNum++;
			}
		}	
	}
	
	/************************************ 输入控制类   **********************************/
	
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			
			// Only the first pointer is claimed, so touchUp arrives only for that touch.
			return (pointer == 0) ? true : false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			
			Actor tempActor = event.getTarget();
			
			String index = tempActor.getName();
			
			if (index == null || pointer > 1) {
				
				return;
			}
			
			// Prints each tapped actor name to the console.
			System.out.println(index);
			
			if (index.equals("back")) {
				
				exitAction(true);
				
			} else if (index.equals("power")) {
				
				// Unlike the pet screen, these entries switch immediately with no slide-out, after
				// setting positionID: 3 power, 1 gold, 2 diamond, 0 shop.
				MyShopDialog.positionID=3;
				setScreen(new MyShopScreen());
					
			} else if (index.equals("gold")) {
				
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
					
			} else if (index.equals("diamond")) {
				
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
					
			} else if (index.equals("mission")) {
				
				setScreen(new MyTaskScreen());
			} 
			else if (index.equals("role")) {
					
				GSound.playSound(84);					
				setScreen( new MyRoleScreen());
			
			} else if (index.equals("shop")) {
					
				GSound.playSound(84);
				MyShopDialog.positionID = 0;
				setScreen( new MyShopScreen() );
					
			} else if (index.equals("pet")) {
					
				GSound.playSound(84);					
				setScreen( new MyPetScreen() );
					
			} else if (index.equals("mount")) {
					  
				GSound.playSound(84);					
				setScreen( new MyMountScreen());
					
			} else if(index.equals("giftCancel")||index.equals("giftX")){
				if (isStartLB) {
					toRank();
				}
				
			} else if (index.equals("start")) {
				GSound.playSound(28);
				// Play mode is set before either path, so it is already general mode whether or
				// not the gift appears.
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				
				if (MySwitch.isCaseA != 0) {
					// Raised before the gift is shown, so the gift's cancel and close taps,
					// handled in the branch above, can reach toRank.
					isStartLB = true;
					MyGift gift = new MyGift() {
						@Override
						public void sendSuccess() {
							toRank();
						}
						@Override
						public void sendFail() {
							toRank();
						}
					};
					// The GameSpecial flags are set before getGift builds the gift actor.
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					group.addActor(gift.getGift(MyGift.gift.czlb));
				}else {
					toRank();
				}
				
				
			} else if (index.equals("treasure")) {
				GSound.playSound(84);
				setScreen( new MyTreasureScreen() );
					
			}
			
			// Names that match no branch reach here with no screen change.
			super.touchUp(event, x, y, pointer, button);
		}
		
	}

}
