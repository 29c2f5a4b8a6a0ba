/*
 * Lets the player pick a head picture and a name in two stages inside one sliding dialog, then
 * saves both. getGroup lays out a fixed shade plus group_dialog, which holds both stages: the head
 * grid and its "sure" button at y 95–365, and the name stage 480 units further along y. A single
 * listener reads the name of each touched actor and acts on it. The listener shares headId,
 * label_Name and button_head across touches, and "sure" must run before "sure1" because "sure"
 * builds the name label that "sure1" reads.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 选择玩家头像对话框
 *
 */
public class MyHeadChoiceDialog extends MyGroup implements MyDialog{
	/**
	 * Holds every dialog actor except the shade, so the whole dialog slides between the two stages
	 * while the shade stays in place.
	 */
	private GGroupEx group_dialog;
	/**
	 * Index 0–7 into MyUITools.headRoleID; it stays 0 until a head button is touched, so pressing
	 * "sure" at once uses the first head.
	 */
	private int headId;
	private MyImgButton  button_sure1,button_head,button_sure;
	private MyImage image_frame;
	private Label label_Name;
	
	@Override
    public void init() {
		MyUITools.isTeachFinished=false;
        addActor(getGroup());
        addListener(new MyInputListener());
    }
    
    @Override
    public void exit() {
    }
    
    @Override
    public Group getGroup(){
    	Group group = new Group();
    	group_dialog = new GGroupEx();
    	GShapeSprite mengban =new GShapeSprite();
    	// The shade covers the full 848x480 area behind the dialog.
    	mengban.createRectangle(true, 0, 0, 848, 480);
    	mengban.setColor(MyGamePlayData.mengBanColor);
    	
    	MyImage
    	image_title = new MyImage(MyAssetsTools.getRegion(327),424,95, 4),//头像选择框 
    	image_title1 = new MyImage(MyAssetsTools.getRegion(326),424,575,4),//姓名框头
    	image_headHint = new MyImage(MyAssetsTools.getRegion(328),424,725,4),//头像框提示
    	image_background = new MyImage(MyAssetsTools.getRegion(472),424,210,4),//头像框背景
    	image_background1 = new MyImage(MyAssetsTools.getRegion(472),424,690,4),//姓名框背景
    	image_frame = new MyImage(MyAssetsTools.getRegion(330),260,175,4),
    	image_frame1 = new MyImage(MyAssetsTools.getRegion(330),424,655,4);
    	// The local MyImage declared above shadows this field, so the listener could not move the
    	// selection frame without this assignment.
    	this.image_frame = image_frame;
    	button_sure = new MyImgButton(MyAssetsTools.getRegion(43),424,365,"sure",4);
    	button_sure1 = new MyImgButton(MyAssetsTools.getRegion(43),424,805,"sure1",4);
    	group.addActor(mengban);
    	
    	group_dialog.addActor(image_background);
    	group_dialog.addActor(image_background1);
    	group_dialog.addActor(image_title);
    	group_dialog.addActor(image_title1);
    	group_dialog.addActor(image_frame);
    	group_dialog.addActor(image_frame1);
    	group_dialog.addActor(button_sure);
    	group_dialog.addActor(button_sure1);
    	group_dialog.addActor(image_headHint);
    	// Builds two rows of four: column i sits at x 260+i*110, with buttons named "0"–"3" at y
    	// 175 and "4"–"7" at y 285, each over a background tile; for example, i=2 gives x 480 and
    	// names "2" and "6".
    	for (int i = 0; i < 4; i++) {
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(555),260+i*110,175,4));
			group_dialog.addActor(new MyImage(MyAssetsTools.getRegion(555),260+i*110,285,4));
			group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i]),260+i*110,175,"" + i,4));
			group_dialog.addActor(new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[i+4]),260+i*110,285,"" + (i + 4),4));
		}
    	group.addActor(group_dialog);
    	return group;
    }
    
    class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 claims the touch, and scene2d sends touchUp only for touches whose
			// touchDown returned true.
			if (pointer==0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors such as the shade and plain images have a null name and are ignored.
			if (index==null||pointer>1) {
				return;
			}
			System.out.println(index);
			if (index .equals("head")) {
					// Slides the dialog back by +480 to the grid, then drops the head button once
					// the move ends, so the next "sure" can add a fresh one.
					Action action1 = Actions.moveBy(0,480,0.3f);
					Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						group_dialog.removeActor(button_head);
						return true;
					}
				});
				Action action =Actions.sequence(action1,action2);
				group_dialog.addAction(action);
			} else if (index .equals("0")||index .equals("1")||index .equals("2")||index .equals("3")||index .equals("4")||index .equals("5")||index .equals("6")||index .equals("7")) {
				headId = Integer.parseInt(index);
				// Maps the index back to its grid cell: headId 6 gives column 2, so x = 260+2*110
				// = 480 and y = 285, which matches the button named "6".
				image_frame.setPosition(260+(headId>3?headId-4:headId)*110,headId>3?285:175);
			} else if (index .equals("sure")) {
				// Shows the currently chosen head on the name stage, named "head" so that touching
				// it returns to the grid.
				button_head = new MyImgButton(MyAssetsTools.getRegion(MyUITools.headRoleID[headId]),424,655, "head",4);
				// The label is built only once, so a name kept while returning to the grid
				// survives the next "sure".
				if (label_Name==null) {
					label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
					label_Name.setName("name1");
					// Centres the label on x 424 by subtracting half its width.
					label_Name.setPosition(424- label_Name.getWidth()/2,775);					
				}
				
				group_dialog.addAction(Actions.moveBy(0,-480,0.3f));
				group_dialog.addActor(button_head);
				group_dialog.addActor(label_Name);
			} else if (index .equals("sure1")) {
				// Stores the head and the label text in the game data and writes record slot 0; if
				// the tutorial has not been played, it plays a sound and starts teaching at a
				// fixed point.
				free();
				MyData.gameData.setPlayerHeadId(headId);
				MyData.gameData.setPlayerName(label_Name.getText().toString());
				System.out.println(headId+"::::"+label_Name.getText().toString());
				GRecord.writeRecord(0,MyData.gameData);
				if (!MyData.teach.isPlayGame()) {
					GSound.playSound(22);
					MyData.teach.teach(696f, 59f);					
				}
			} else if (index .equals("name")||index .equals("name1")) {
				// Replaces the name label with a new one from MyUITools.getMyName(), re-centred on
				// x 424 and named "name1" so it can be touched again.
				group_dialog.removeActor(label_Name);
				label_Name = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
				label_Name.setName("name1");
				label_Name.setPosition(424- label_Name.getWidth()/2,775);
				group_dialog.addActor(label_Name);
			}
			
		}
    }

}
