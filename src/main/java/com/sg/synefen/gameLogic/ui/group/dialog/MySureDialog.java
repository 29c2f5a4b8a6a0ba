/*
 * Asks the player to confirm buying the item picked by the static lbid, showing its price and name
 * over a dimming rectangle. getGroup builds the question from two parallel tables indexed by lbid,
 * and init then starts the grow-in animation. On confirm from the cover screen, the app exits. On
 * confirm anywhere else, the panel shrinks, frees itself and sends the message code mapped from
 * lbid. The no and cancel buttons only shrink and free it.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/*******************************************************************************
 * 购买确认
 */
public class MySureDialog extends MyGroup implements MyDialog {

	private Group group;
	private Label label_text;
	public static String text;
	public static boolean isMapClock;
	/** lbid: 购买项索引 */
	public static int lbid, rankId, starNum;

	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// 展开动画
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(473), 424, 95, 4);
		String[] describles = { "超值礼包", "豪华礼包", "钻石20", "钻石65", "钻石180", "超值银卡", "超值金卡" };
		// Local copy of the static lbid; the lookups below use both, and they hold the same value.
		int lbid = MySureDialog.lbid;
		// Price and name come from two arrays at the same index: lbid 2 gives price 2 with the
		// third name, and lbid 6 gives price 30 with the seventh name.
		MySureDialog.text = "是否花费" + (new int[] { 25, 30, 2, 6, 15, 10,30 })[lbid] + "元购买" + describles[MySureDialog.lbid]
				+ "？";
		Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font, MyUITools.color_text);
		label_text = new Label(text, labelStyle);
		label_text.setWrap(true);
		label_text.setPosition(424 - label_text.getWidth() / 2, 195);
		label_text.setWidth(355);
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(69), 540, 330, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(77), 325, 330, "promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(33), 645, 110, "promptcancel", 4);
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

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer claims the touch, so touchUp is delivered only for that
			// pointer.
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("promptyes")) {
					// 确认
					if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {
						Gdx.app.exit();
						System.exit(0);
					} else {
						Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
						GSimpleAction action1 = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								// Frees the dialog first, then sends the code for lbid. The switch
								// maps 0 to 3, 1 to 4, 2 to 0, 3 to 1, 4 to 2, 5 to 11 and 6 to
								// 12. Any other lbid sends nothing.
								free();
								switch (lbid) {
								case 0:
									GMessage.send(3);
									break;
								case 1:
									GMessage.send(4);
									break;
								case 2:
									GMessage.send(0);
									break;
								case 3:
									GMessage.send(1);
									break;
								case 4:
									GMessage.send(2);
									break;
								case 5:
									GMessage.send(11);
									break;
								case 6:
									GMessage.send(12);
									break;
								}
								return true;
							}
						};
						group.addAction(Actions.sequence(action, action1));
					}
					// Plays on both confirm paths, including just before the cover-screen exit.
					GSound.playSound(84);
				} else if (index.equals("promptno") || index.equals("promptcancel")) {
					// 取消
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					GSound.playSound(85);
				}

			}
		}
	}

}
