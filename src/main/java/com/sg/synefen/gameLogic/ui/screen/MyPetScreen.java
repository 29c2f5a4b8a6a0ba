/*
 * Builds the pet screen as one group holding a background, a menu bar and the pet dialog from the
 * dialog factory, puts that group on the map layer, and routes taps on named actors to other
 * screens. Every departure goes through exitAction(GScreen, GSimpleAction). That method slides the
 * dialog up off-screen and starts the menu bar's exit animation, then either switches screens or
 * runs a supplied action. A back request pops this screen from the shared MyUITools.list_screen
 * history and returns to the entry below it, and backNum lets that happen once per visit.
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
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPetDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPetScreen extends GScreen 
implements MyScreen {
	
	private Group group;
	
	@Override
	public void init() {
		
		// Reset on each entry so that one back request is honoured per visit; see
		// exitAction(boolean).
		backNum = 0;
		
		group = new Group();
		// The listener sits on the whole group, so taps on any child reach it and are dispatched
		// by the tapped actor's name.
		group.addListener(new MyInputListener());
		
		initBackGround();
		// Added after the background and before the dialog, so the dialog is drawn above the menu
		// bar.
		initMenuBar();
		initDialog();
		
		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyPet;
		
		// The screen is pushed onto the history only if it is not already on top, so coming back
		// here through goBack does not stack a duplicate; the list must already hold at least one
		// entry or get throws.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID) {
			
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		if (!MyData.teach.isPlayFisrtRank()) {
			
			GSound.playSound(79);
			
			MyData.teach.teach(146f, 252f);
		}
	}

	@Override
	public void initBackGround() {
		
		MyImage image_background = new MyImage(
				PAK_ASSETS.imageNameStr[621], 0, 0, 0);
		
		group.addActor(image_background);
	}

	@Override
	public void initDialog() {
		
		MyPetDialog petDialog = (MyPetDialog)MyDialogFactory.getInstance().getDialog(12);
		
		// exitAction looks the dialog up by this name; changing it makes findActor return null
		// there.
		petDialog.setName("petDialog");
		
		group.addActor(petDialog);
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
		
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	
	
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {
		
		GSimpleAction action_turn;
		
		// Slides up 480 units in 0.3 s, easing in; the turn action runs only after this move ends
		// because both are in one sequence.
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
		
		group.findActor("petDialog").addAction(Actions.sequence(action, action_turn));
		
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menuBar");
		
		// Started alongside the dialog slide rather than after it, so both leave together.
		menuBar.exitAction();
	}
	
	@Override
	public void exitAction(boolean isBack) {
		
		// A back request proceeds only while backNum is 0, so repeated back taps during the exit
		// animation start no second exit; non-back exits always proceed.
		if (backNum < 1 || !isBack) {
			
			// Pops this screen at once, while the action below reads the new top only when the
			// slide ends; for example, history [A, MyPet] becomes [A], then goBack targets A.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			
			GSimpleAction action = new GSimpleAction() {
				
				@Override
				public boolean act(float delta) {
					
					MyUITools.goBack( 
							MyPetScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					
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
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			
			// Claiming only the first pointer means touchUp reaches this listener only for that
			// touch.
			return pointer == 0 ? true : false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			
			Actor tempActor = event.getTarget();
			
			final String index = tempActor.getName();
			
			if (index == null || pointer > 1) {
				
				return;
			}
			
			if (index.equals("back")) {
				
				exitAction(true);
				
			} else if (index.equals("power")) {
						
				// positionID is set before the shop screen is created: 3 for power, 1 for gold, 2
				// for diamond.
				MyShopDialog.positionID=3;
				exitAction(new MyShopScreen(), null);
						
			} else if (index.equals("gold")) {
						
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
						
			} else if (index.equals("diamond")) {
						
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
						
			} else if (index.equals("treasure")) {
						
				exitAction(new MyTreasureScreen(), null);
				
				GSound.playSound(84);
			} else if ( index.equals("mission") ) {
						
				exitAction( new MyTaskScreen(), null );
			} 
			
			
			
			// Names that match no branch fall through to here with no screen change.
			super.touchUp(event, x, y, pointer, button);
		}
		
	}

}
