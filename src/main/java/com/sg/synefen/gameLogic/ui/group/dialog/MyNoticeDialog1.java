/*
 * Shows a one-page download notice: a screen mask and a panel springing in from the centre, with
 * region 422 as the text, a refresh button and the image DownloadTools supplies, if any. init sets
 * the single-entry list before getGroup reads it. getGroup keeps the DownloadTools in a field so
 * the listener can query it later. Refresh starts a FileClient download and queues a per-frame
 * check. That check adds the downloaded image once the static FileClient.state reports success.
 * Cancel shrinks the panel and frees the dialog.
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
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.DownloadTools;
import com.sg.synefen.gameLogic.ui.utils.FileClient;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyNoticeDialog1 extends MyGroup implements MyDialog {
	private Group group;
	private MyImage image_2vma;

	/**
	 * The only list here, holding a single DOWNLOADID entry, so getGroup always builds the refresh
	 * button.
	 */
	static int[] noticeIDs3= {-1};
	
	static int[] noticeIDs;
	public static final int DOWNLOADID =-1;

	/**
	 * Stays 0 in practice, since stepping past the single entry wraps straight back.
	 */
	private int noticeID ;
	MyImage image_text;
	MyImgButton button_refresh;

	

	/**
	 * Kept as a field so the refresh check can ask the same DownloadTools for the image after a
	 * download.
	 */
	DownloadTools downloader;

	@Override
	public void init() {
		group = new Group();
		// This must run before getGroup, which reads noticeIDs[0].
		noticeIDs= noticeIDs3;
		addActor(getGroup());

		addListener(new MyInputListener());

		group.setScale(0);
		group.setOrigin(424, 240);
		// Grows from zero to full size around the screen centre (424, 240) over 0.3 s.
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

		MyImage image_background = new MyImage(MyAssetsTools.getRegion( 269), 424, 230, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion( 416), 424, 68, 4);
		image_text = new MyImage(MyAssetsTools.getRegion( 422), 424, 260, "text", 4, Touchable.enabled);
		MyImage button_sure = new MyImage(MyAssetsTools.getRegion( 46), 424, 350, "sure", 4, Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion( 33), 765, 65, "cancel", 4);
		
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		if(noticeIDs[0] == DOWNLOADID){
			//是否添加刷新按钮
			button_refresh = new MyImgButton(MyAssetsTools.getRegion( 423), 660, 370, "refresh", 4);
			group.addActor(button_refresh);
			downloader = new DownloadTools();
			// This may be null, in which case nothing is added here and the refresh check may add
			// the image later.
			image_2vma = downloader.getImage();	
			if(image_2vma != null){
				group.addActor(image_2vma);
				}

		}

		return group;
	}

	class MyInputListener extends InputListener {
		
		float x0, y0;
		float x1, y1;
		/**
		 * Cleared on each touchDown and set by any drag; only a dragged release on the text steps
		 * the page.
		 */
		boolean isDragged;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			isDragged = false;
			
			
			x0 = x;
			y0 = y;
			
			
			// Claiming the touch is what lets touchUp reach this listener.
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
				if(isDragged){
					System.out.println(noticeID+"===" + (noticeIDs.length -1));
					// With one entry, noticeID goes from 0 to 1, which exceeds the last index 0,
					// so it wraps to 0 and region 422 is set again.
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
						System.out.println(noticeID + "===========");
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
				// Sure never closes this dialog; with one entry it just re-shows the same download
				// page.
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
					System.out.println(noticeID + "===========");
				image.setTextureRegion( MyAssetsTools.getRegion( noticeIDs[noticeID]));
				if(image_2vma != null){
					image_2vma.setVisible(false);
					}
				if(button_refresh != null){
					button_refresh.setVisible(false);
				}
				}
								
			} else if (index.equals("cancel")) {
				// Shrinks the panel to zero over 0.3 s, then frees the dialog once the scale-out
				// has finished.
				Action a1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction a2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MyNoticeDialog1.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(a1, a2));
				GSound.playSound(85);
			}
			else if (index.equals("refresh")) {
				System.out.println("=========");
				new FileClient( MyUITools.downloadUrl, MyUITools.downloadName);//下载
				
				// act returns false to run again next frame, and true to end once the download has
				// succeeded and DownloadTools yields an image. A success with a null image keeps
				// polling, and each refresh tap queues another check.
				addAction(Actions.sequence(new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						
						// FileClient.state is static, so it reflects the latest FileClient created
						// anywhere.
						if(FileClient.state == FileClient.LoadState.success){
							
						image_2vma = downloader.getImage();
						
						
						if(image_2vma != null){
						group.addActor(image_2vma);
						
						return true;
						}
						}
						
						return false;
					}
				}));
			}
	}
	}
}
