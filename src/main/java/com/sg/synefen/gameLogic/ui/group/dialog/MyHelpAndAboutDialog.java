/*
 * Shows a help and about dialog with two tabs. init fills the panel group and then scales it from
 * 0 to 1 around the screen centre, while the shade sits outside the group and is not scaled.
 * Touching a tab image swaps the title and tab textures and switches which of two overlapping text
 * groups is visible. Cancel shrinks the panel and then calls free().
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyHelpAndAboutDialog extends MyGroup implements MyDialog{
	private MyImage image_title,image_help,image_about;
	/**
	 * group is the animated panel; group_help and group_about are stacked in the same spot inside
	 * it.
	 */
	private Group group,group_help,group_about;
	
	@Override
    public void init() {
    	me = this;
    	// getGroup fills this group but never creates it, so it must exist before getGroup runs.
    	group = new Group();
        addActor(getGroup());
        addListener(new MyInputListener());
        // Scales from 0 with swingOut over 0.3s; origin 424,240 is the centre of the 848x480
        // shade, so the panel grows outward from the middle.
        group.setScale(0);
        group.setOrigin(424,240);
        group.addAction(Actions.scaleTo(1,1,0.3f, Interpolation.swingOut));
    }
    
    @Override
    public void exit() {
    }
    
    @Override
    public void act(float delta) {
    	super.act(delta);
    }
    
    @Override
    public Group getGroup(){
    	group_about = new Group();
    	group_help = new Group();
    	GShapeSprite mengban = new GShapeSprite();
    	mengban.createRectangle(true, 0, 0, 848, 480);
    	mengban.setColor(MyGamePlayData.mengBanColor);
    	MyImage image_background = new MyImage(MyAssetsTools.getRegion(472),424,210,4);
    	image_title = new MyImage(MyAssetsTools.getRegion(331),424,95, 4);//titile
    	Label label_help = new Label(MyUITools.gameHelp, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label label_gameName = new Label(MyUITools.gameName, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label label_gameType = new Label(MyUITools.gameType, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label label_gameProducer = new Label(MyUITools.gameProducer, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label label_contactNums = new Label(MyUITools.contactNums, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label label_version = new Label(" version : 1.0.0", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	Label laebl_explan = new Label(
    			"本游戏版权归星河游戏工作室所有,\n" + 
    			"游戏中的文字、图片等内容均为游戏版权所有者\n" + 
    			"的个人态度或立场，炫彩互动（中国电信）对此\n" + 
    			"不承担任何法律责任。", 
    			new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
    	label_help.setPosition(200, 125);
        label_gameName.setPosition(220,140);
        label_gameType.setPosition(220,165);
        label_contactNums.setPosition(220, 190);
        // The help tab starts visible, which matches the regions the "ghelp" handler later
        // restores for the title and tab images.
        group_help.setVisible(true);
        group_about.setVisible(false);
        image_help = new MyImage(332,693,160,4);
        image_help.setName("ghelp");
        // The tab images are made touchable so they become event targets; the listener dispatches
        // on their names "ghelp" and "about".
        image_help.setTouchable(Touchable.enabled);
        image_about = new MyImage(342,693,235,4);
        image_about.setName("about");
        image_about.setTouchable(Touchable.enabled);
        MyImgButton button_cancel =new MyImgButton(MyAssetsTools.getRegion(33),645,110,"cancel",4);
        group_help.addActor(label_help);
        group_about.addActor(label_gameName);
        group_about.addActor(label_gameType);
        group_about.addActor(label_contactNums);
        // The shade is added to the dialog itself, not to group, so the scale animation leaves it
        // full size.
        addActor(mengban);
        group.addActor(image_background);
        group.addActor(image_title);
        group.addActor(image_about);
        group.addActor(image_help);
        group.addActor(button_cancel);
        group.addActor(group_about);
        group.addActor(group_help);
    	return group;
    }

	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 claims the touch; scene2d then sends touchUp to this listener only
			// for that touch.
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
			// Actors without a name, such as the shade and labels, are ignored.
			if (index==null||pointer>1) {
				return;
			}
			System.out.println(index);
			if (index .equals("ghelp")) {
				// Restores the initial title and tab regions and shows only the help text.
				image_title.setTextureRegion(MyAssetsTools.getRegion(331));
				image_help.setTextureRegion(MyAssetsTools.getRegion(332));
				image_about.setTextureRegion(MyAssetsTools.getRegion(342));
				group_help.setVisible(true);
				group_about.setVisible(false);
				GSound.playSound(84);
			} else if (index .equals("about")) {
				// Swaps the title and both tab regions to the about set and shows only the about
				// labels.
				image_title.setTextureRegion(MyAssetsTools.getRegion(340));
				image_about.setTextureRegion(MyAssetsTools.getRegion(341));
				image_help.setTextureRegion(MyAssetsTools.getRegion(339));
				group_help.setVisible(false);
				group_about.setVisible(true);
				GSound.playSound(84);
			} else if (index .equals("cancel")) {
				// Shrinks with swingIn over 0.3s; the one-shot action then calls free() and
				// returns true, so the dialog is removed only after the animation has finished.
				Action action1 = Actions.scaleTo(0,0,0.3f, Interpolation.swingIn);
				GSimpleAction action2= new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						MyHelpAndAboutDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action1,action2));
				GSound.playSound(85);
			}
		}
	}

	
}
