/*
 * Builds a guided pass screen from a background, an empty panel group, and a button group holding
 * "again" and "pass" buttons. The buttons' listener only prints the touched name. init adds no
 * history entry and no menu bar, and initDialog and initMenuBar are empty. exitAction only counts
 * a true request, once per init.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;

/**
 * 引导过关页面
 */
public class MyTeachPassScreen extends GScreen implements MyScreen {
	/**
	 * Root group; detached and emptied in dispose.
	 */
	private Group group;
	/**
	 * 初始化
	 */
	@Override
	public void init() {
		// Resets the back counter for this visit.
		backNum = 0;
		group = new Group();
		initBackGround();
        	initPanel();
        	initButton();
        
        	GStage.addToLayer(GLayer.map, group);
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.imageNameStr[621], 0, 0, 0);
	    group.addActor(image_background);
		
	}

	@Override
	public void initDialog() {
		
	}

	@Override
	public void initMenuBar() {
		
	}

	/**
	 * 初始化过关面板
	 */
	private void initPanel() {
		// Added empty; it sits between the background and the buttons in draw order.
		Group group_panel = new Group();
		
		
		
		group.addActor(group_panel);
    }
	/**
	 * 初始化按钮
	 */
	private void initButton() {
		Group group_button = new Group();
		// The names "again" and "pass" are what the listener reads from the touch target.
		MyImgButton button_again = new MyImgButton(MyAssetsTools.getRegion(50), 290, 435, "again", 4);
		MyImgButton button_pass = new MyImgButton(MyAssetsTools.getRegion(49), 555, 435, "pass", 4);
		group_button.addActor(button_again);
		group_button.addActor(button_pass);
		
		// The listener is on the button group, so only touches on the buttons reach it.
		group_button.addListener(new MyInputListener());
		group.addActor(group_button);
		
	}
	/**
	 * 点击事件
	 */
	class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
        		int pointer, int button) {
        		// Only the first pointer gets touchUp.
        		return pointer == 0;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y,
        		int pointer, int button) {
        	
        	Actor tempActor = event.getTarget();
            String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				
				System.out.println(index);
			}
        }
    }
	
	@Override
	public void exitAction(boolean isBack) {
		// A true request raises backNum once per init; no screen change happens here.
		if ((backNum < 1 || !isBack)){
         	if (isBack)backNum++;
        }
	}
	
	@Override
	public void run() {
		
	}
	
	@Override
	public void dispose() {
		// Detaches and empties the group, then clears all layers through GStage.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}
	

}
