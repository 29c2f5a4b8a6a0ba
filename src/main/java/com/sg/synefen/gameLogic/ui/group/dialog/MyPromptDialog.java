/*
 * Shows a modal prompt with yes, no and cancel buttons over a full-screen mask, and pops the panel
 * in with a scale animation. The static text must be set before init runs, because getGroup reads
 * it when building the label. init also blocks map movement. The touch listener picks the action
 * by the name of the released actor: yes, no and cancel each play a sound, free the dialog and
 * re-enable map movement. On the cover screen, yes also calls the pay interface's exit right away,
 * with no closing animation.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.screen.MyNormalMapScreen;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyPromptDialog extends MyGroup implements MyDialog
{
	/**
	 * Read only once, when getGroup builds the label, so changing it later does not update an open
	 * dialog.
	 */
	public static String text;
	private Group group;
	private Label label_text; // 文本
	public static boolean isMapClock;
	public static int rankId;
	public static int starNum;

	/** ### 初始化 */
	@Override
	public void init()
	{
		// Stays false until a button release in MyInputListener sets it back to true.
		MyNormalMapScreen.isCanMove = false;
		group = new Group();
		// getGroup adds the mask directly to this dialog rather than to group, so only the panel
		// scales and the mask covers the screen at once.
		addActor(getGroup());
		addListener(new MyInputListener());
		group.setScale(0);
		// This is the centre of the 848x480 mask, so the panel grows from the screen centre.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

	}

	/** ### 退出 */
	@Override
	public void exit()
	{

	}

	/** ### 设置组 */
	@Override
	public Group getGroup()
	{
		GShapeSprite mengban = new GShapeSprite();// 蒙版
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210,
				4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(473), 424, 95, 4);

		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_text.setWrap(true);

		// Centering uses the width set at this point. A text wider than 200 gives x = 424 - 335/2
		// = 256.5, while a 120-wide text gives x = 364. Either way the width becomes 355
		// afterwards.
		if(label_text .getWidth() >200)
		{
			label_text.setWidth(335);
		}
		label_text.setPosition(424 - label_text.getWidth() / 2, 195); // 文本的位置必须设置个大一点的值，这样才会换行
		label_text.setWidth(355);
		// 按钮
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(58), 325, 330, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(57), 540, 330, "promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110,
				"promptcancel", 4);
		button_cancel.setPosition(645, 110);
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		return group;
	}

	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			// Returning true for the first pointer is what makes touchUp fire for it.
			if(pointer == 0)
			{
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors such as the mask and the images are ignored.
			if(index == null)
				return;
			if(pointer > 1)
				return;
			System.out.println(index);
			if(index.equals("promptyes"))
			{
				if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover)
				{
					// Frees at once without the shrink animation used on other screens.
					free();
					GMain . payInter.exit();
					
					
				}
				else
				{
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction()
				{

					@Override
					public boolean act(float delta)
					{
						MyPromptDialog.this.free();
						return true;
					}
				};
				// free runs only after the 0.3 second shrink finishes, because the sequence starts
				// it next.
				group.addAction(Actions.sequence(action, action1));
				}
				GSound.playSound(84);
				MyNormalMapScreen.isCanMove = true;

			}
			else if(index.equals("promptno") || index.equals("promptcancel"))
			{
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction()
				{

					@Override
					public boolean act(float delta)
					{
						MyPromptDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				GSound.playSound(85);
				MyNormalMapScreen.isCanMove = true;

			}

		}

	}

}
