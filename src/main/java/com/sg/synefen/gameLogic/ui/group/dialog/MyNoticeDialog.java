/*
 * Shows a notice popup: a dimming mask over the 848x480 screen plus a panel group that springs in
 * from the centre, with one notice image shown at a time from the static noticeIDs list. init must
 * pick the list and create group before getGroup builds the actors, because getGroup reads both.
 * The inner listener routes each touch release by the touched actor's name. A drag released over
 * the text, or a tap on sure, moves to the next page, wrapping back to the first. Cancel, or sure
 * when there is only one page, shrinks the panel and then frees the dialog.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.DownloadTools;
import com.sg.synefen.gameLogic.ui.utils.FileClient;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyNoticeDialog extends MyGroup implements MyDialog {
	private Group group;
	private MyImage image_2vma;
	
	//设置所需图片id
	static int[] noticeIDs1= {418};
	static int[] noticeIDs2= {420,421};
	static int[] noticeIDs3= {420,421};
	static int[] noticeIDs4= {593,420,421};
	
	/**
	 * Active page list, chosen in init; being static, it is shared by every instance of this
	 * dialog.
	 */
	static int[] noticeIDs;
	/**
	 * Marks a page that shows region 422 with the refresh button and downloaded image, instead of
	 * a region id of its own.
	 */
	public static final int DOWNLOADID =-1;

	/**
	 * Index into noticeIDs of the page on show; it starts at 0 and wraps back to 0 after the last
	 * entry.
	 */
	private int noticeID  ;
	MyImage image_text;
	MyImgButton button_refresh;

	@Override
	public void init() {

		group = new Group();
		
		// When MySwitch.isCaseA is 0, no actors and no listener are added, so the dialog stays
		// empty.
		if (MySwitch.isCaseA != 0) {

		
		// Neither list chosen here starts with DOWNLOADID, so getGroup builds no refresh button or
		// downloaded image for them.
		if(GameSpecial.isXiaoMiDuJia){
			noticeIDs = noticeIDs4;
		}else{
			noticeIDs = noticeIDs2;
		}
		
		
		// noticeIDs must already be set here, because getGroup indexes it.
		addActor(getGroup());

		addListener(new MyInputListener());

		// The panel starts at zero scale around (424, 240), the middle of the screen, and swings
		// out to full size over 0.3 s.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
	        	}
		
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion( 472), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion( 416), 424, 95, 4);
		
		if(noticeIDs[0] == DOWNLOADID){
			image_text = new MyImage(MyAssetsTools.getRegion( 422), 424, 220, "text", 4, Touchable.enabled);
		}else{
		image_text = new MyImage(MyAssetsTools.getRegion( noticeIDs[noticeID]), 424, 220, "text", 4, Touchable.enabled);
		}
		MyImage button_sure = new MyImage(MyAssetsTools.getRegion( 46), 424, 350, "sure", 4, Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion( 33), 645, 110, "cancel", 4);
		
		// The mask goes on this dialog rather than on group, so it covers the screen at once while
		// only the panel scales.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		// The refresh button and any image DownloadTools returns exist only when the first page is
		// a download page; otherwise both stay null, which is why the listener null-checks them.
		if(noticeIDs[0] == DOWNLOADID){
			//是否添加刷新按钮
			button_refresh = new MyImgButton(MyAssetsTools.getRegion( 423), 580, 290, "refresh", 4);
			group.addActor(button_refresh);
			DownloadTools downloader = new DownloadTools();
			image_2vma = downloader.getImage();	
			if(image_2vma != null){
				group.addActor(image_2vma);
			}
		}
		// Added last, so the sure button is drawn above the other panel actors.
		group.addActor(button_sure);

		return group;
	}

	/**
	 * Handles releases by the name of the touched actor; unnamed actors and pointers above 1 are
	 * ignored.
	 */
	class MyInputListener extends InputListener {
		
		float x0, y0;
		float x1, y1;
		/**
		 * isDragged is cleared on each touchDown and set by any drag, so only a press that moved
		 * turns the page on release.
		 */
		boolean isDragged;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			isDragged = false;
			
			
			x0 = x;
			y0 = y;
			
			
			// Returning true claims the touch, so touchDragged and touchUp reach this listener.
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			
			x1 = x;
			y1 = y;
			
			isDragged = true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null) {
				return;
			}

			if (pointer > 1) {
				return;
			}
			System.out.println(tempActor.getName());
			if (index.equals("text")) {
				GSound.playSound(84);
				// A plain tap on the text only plays the sound. With {593, 420, 421} at index 2, a
				// drag sets noticeID to 3, which is past the last index 2, so it wraps to 0 and
				// region 593 is shown.
				if(isDragged){
					System.out.println(noticeID+"===" + (noticeIDs.length -1));
					noticeID += 1;
					if(noticeID > (noticeIDs.length -1)){
						noticeID = 0;
					}
					
					MyImage image = (MyImage) group.findActor("text");
					
					if(noticeIDs[noticeID] == DOWNLOADID){
						image.setTextureRegion( MyAssetsTools.getRegion(422));
						if(image_2vma != null){
							image_2vma.setVisible(true);
							}
						if(button_refresh != null){
							button_refresh.setVisible(true);
						}
					}else{
					image.setTextureRegion( MyAssetsTools.getRegion( noticeIDs[noticeID]));
					if(image_2vma != null){
						image_2vma.setVisible(false);
						}
					if(button_refresh != null){
						button_refresh.setVisible(false);
					}
					}
					
					
				}
			} else if (index.equals("sure")) {
				
				// With more than one page, sure only turns the page. With one page it starts the
				// close sequence, and the page-turn code below still runs while the panel scales
				// out.
				if(noticeIDs.length > 1){
					
				}else{
					Action a1 = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					// Runs after the scale-out ends; it frees the dialog and returns true so the
					// action finishes.
					GSimpleAction a2 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyNoticeDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(a1, a2));
				 	GSound.playSound(85);
				}
				noticeID += 1;
				if(noticeID > (noticeIDs.length -1)){
					noticeID = 0;
				}
				GSound.playSound(84);
				
				MyImage image = (MyImage) group.findActor("text");
				
				if(noticeIDs[noticeID] == DOWNLOADID){
					image.setTextureRegion( MyAssetsTools.getRegion(422));
					if(image_2vma != null){
						image_2vma.setVisible(true);
						}
					if(button_refresh != null){
						button_refresh.setVisible(true);
					}
				}else{
				image.setTextureRegion( MyAssetsTools.getRegion( noticeIDs[noticeID]));
				if(image_2vma != null){
					image_2vma.setVisible(false);
					}
				if(button_refresh != null){
					button_refresh.setVisible(false);
				}
				}
								
				
			} else if (index.equals("cancel")) {
				Action a1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction a2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyNoticeDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(a1, a2));
				GSound.playSound(85);
			}
			else if (index.equals("refresh")) {
				// The FileClient is not kept, and nothing in this dialog reloads image_2vma
				// afterwards.
				new FileClient( MyUITools.downloadUrl, MyUITools.downloadName);//下载
				
			}
	}
	}
}
