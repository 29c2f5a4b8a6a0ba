/*
 * Builds a dialog that slides in from above and shows every entry of MyMagic.magicData as a grid
 * of framed icons inside a clipped, horizontally paged area, with an owned/total counter. init
 * must run first: it creates group and sets num, and getGroup and initMagic both read them.
 * getGroup adds the background, then the grid from initMagic, then the title, counter and arrow
 * buttons, so those are drawn above the grid. A listener on the dialog reads the name of each
 * touch-up target and slides the actor named "magicGroup" between x 0 and -650 when "left" or
 * "right" is tapped.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicBookDialog extends MyGroup implements MyDialog {

	private Group group;

	/**
	 * Total number of magic entries, kept as a float. It drives the grid size and the page math in
	 * both initMagic and the listener.
	 */
	private float num;

	public MyMagicBookDialog() {

	}

	@Override
	public void init() {
		group = new Group();

		num = MyMagic.magicData.size();

		addActor(getGroup());

		addListener(new MyInputListener());

		// The dialog is placed 480 up and the content group moves down by 480 over 0.3 s, so the
		// net offset ends at zero.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	public void exit() {

	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(272), 424, 260, 4);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(250), 424, 75, 4);

		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(252), 760, 120, 4);
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(253),
				MyData.gameData.getMagicSize() + "/" + (int) num, "/", -4, 4);
		num_magic.setPosition(image_frame.getX(), image_frame.getY() - 2);

		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(537), 65, 295, "left", 4);
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(538), 765, 295, "right", 4);

		group.addActor(image_background);

		initMagic();

		group.addActor(image_title);
		group.addActor(image_frame);
		group.addActor(num_magic);
		group.addActor(button_left);
		group.addActor(button_right);

		return group;
	}

	private void initMagic() {
		Group group_magic = new Group();
		// This name is how touchUp finds the grid to slide it.
		group_magic.setName("magicGroup");

		GClipGroup clip_magic = new GClipGroup();
		clip_magic.setClip(100, 125, 630, 330);

		// third+extra is the number of icons per row. Worked example with 14 entries: third=4 and
		// 14%4=2, so extra=1 and a row holds 5 icons. That gives pageCount=1 and extraPage=0, so
		// the grid is one page (650) wide.
		int third = (int) (num / 3);
		int extra = num % third == 0 ? 0 : 1;

		int pageCount = (third + extra) / 5;
		int extraPage = ((third + extra) % 5) == 0 ? 0 : 1;

		// This invisible touchable actor covers every page, so touches in the gaps between icons
		// still land inside group_magic.
		Actor actor = new Actor();
		actor.setBounds(100, 125, (pageCount + extraPage) * 650, 330);
		actor.setTouchable(Touchable.enabled);
		group_magic.addActor(actor);

		for (int i = 0; i < num; i++) {
			MyMagic magic = MyMagic.magicData.get(i);

			// Column is i % rowLength and row is i / rowLength. With 5 per row, entry 7 gets
			// x=2*130+157=417 and y=1*110+180=290.
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(251), i % (third + extra) * 130 + 157,
					i / (third + extra) * 110 + 180, 4);
			image_frame.setName("magic" + magic.getId());
			image_frame.setTouchable(Touchable.enabled);

			MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), image_frame.getX(),
					image_frame.getY(), 4);

			MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()], image_frame.getX(),
					image_frame.getY() + 22, 0);
			image_magicLev.setOrigin(image_magicLev.getWidth() / 2, image_magicLev.getHeight() / 2);
			image_magicLev.setScale(0.7f);
			image_magicLev.setCanDrawOutside(true);
			// Moves the level badge left by its own width minus half the frame width.
			image_magicLev.setX(image_magicLev.getX() - (image_magicLev.getWidth() - image_frame.getWidth() / 2));

			group_magic.addActor(image_frame);
			group_magic.addActor(image_magic);
			group_magic.addActor(image_magicLev);

			// A role ID of -1 means the magic belongs to no role. Any other value indexes
			// roleBelong.
			if (magic.getBelongRoleID() != -1) {
				MyImage image_belongRole = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],
						image_frame.getX() + 30, image_frame.getY() - 30, 4);

				group_magic.addActor(image_belongRole);
			}
		}

		group_magic.addListener(MyUItools.getMoveListener(group_magic, (third + extra) / 5 * 490, 330, 5, true));

		clip_magic.addActor(group_magic);
		group.addActor(clip_magic);
	}
	

	class MyInputListener extends InputListener {

		boolean isDragged;
		float x0, x1, y0, y1;

		/**
		 * Cleared when a slide starts and set again by the action that ends it, so taps during the
		 * 1-second move do nothing.
		 */
		boolean isCanMove = true;

		/**
		 * Only the first pointer is accepted. Its start point is recorded so touchDragged can
		 * measure the distance moved.
		 */
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			if (pointer == 0) {

				x0 = x;
				y0 = y;

				isDragged = false;
				return true;
			}

			return false;
		}

		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);

			x1 = x;
			y1 = y;

			// A move larger than dragFlag on either axis marks the gesture as a drag.
			if (Math.abs(x1 - x0) > MyUITools.dragFlag || Math.abs(y1 - y0) > MyUITools.dragFlag)
				isDragged = true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();

			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(index);

				if (index.equals("right")) {
					GSound.playSound(84);

					int third = (int) (num / 3);
					int extra = num % third == 0 ? 0 : 1;

					int pageCount = (third + extra) / 5;
					int extraPage = ((third + extra) % 5) == 0 ? 0 : 1;

					// Stops at the last page, with 1 unit of tolerance. With 2 pages the limit is
					// -649, so a grid already at -650 does not move.
					if (group.findActor("magicGroup").getX() <= -((pageCount + extraPage - 1) * 650) + 1) {

					} else {
						if (isCanMove) {
							isCanMove = false;
							// The GSimpleAction runs only after the 1-second moveTo ends, and it
							// unlocks isCanMove.
							group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(-650, 0, 1),
									new GSimpleAction() {

										@Override
										public boolean act(float delta) {
											isCanMove = true;
											return true;
										}

									}));
						}
					}
				} else if (index.equals("left")) {
					GSound.playSound(84);

					// An x of -1 or more means the grid is already on the first page.
					if (group.findActor("magicGroup").getX() >= -1) {

					} else {
						if (isCanMove) {
							isCanMove = false;
							group.findActor("magicGroup").addAction(Actions.sequence(Actions.moveTo(0, 0, 1),
									new GSimpleAction() {

										@Override
										public boolean act(float delta) {
											isCanMove = true;
											return true;
										}

									}));

						}
					}
				}
			}
		}
	}

}
