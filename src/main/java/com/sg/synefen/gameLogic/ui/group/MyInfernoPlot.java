/*
 * Plays a story sequence over a half-transparent black overlay, one element of plotData per page.
 * Each page shows a character on the left or right, either a spine role or an enlarged pet image,
 * along with a dialog background, a name and wrapping text. A tap anywhere advances index, and act
 * notices that index has moved past playIndex, steps playIndex by one and has runplot rebuild the
 * page. After the last element the group removes itself and calls change, which subclasses supply.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public abstract class MyInfernoPlot extends GGroupEx {
	private MyData.PlotData plotData;
	private boolean isPlay;
	/**
	 * index is the page requested by taps and playIndex is the page shown; starting at 0 and -1
	 * makes the first act show element 0.
	 */
	private  byte index;
	private  byte playIndex;
	private GGroupEx groupEx;
	
	public  MyInfernoPlot(MyData.PlotData plotData) {
		this.plotData = plotData;
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
		addActor(mengban);
		
		groupEx = new GGroupEx();
		addActor(groupEx);
		index  = 0;
		playIndex = -1;
	}
	 
	/**
	 * Runs only once per step of playIndex, since isPlay is cleared here. With two elements:
	 * element 0 shows first, a tap shows 1, and a second tap makes playIndex 2, which ends the
	 * plot.
	 */
	private void runplot(){
		if(isPlay){
			isPlay = false;
			
			if (playIndex>=plotData.plotElement.length) {
				remove();
				clear();
				change();
			}else { 
				// Only groupEx is cleared, so the overlay added directly to this group stays
				// across pages.
				groupEx.clear();
				byte imgtype = plotData.plotElement[playIndex].imgtype;
				String imgname = plotData.plotElement[playIndex].imgname;
				byte weizhi = plotData.plotElement[playIndex].weizhi;
				String name = plotData.plotElement[playIndex].name;
				String font = plotData.plotElement[playIndex].font;
			
				
				if (imgtype==0) {
					// imgname holds a numeric index into the role or pet table, and parseInt
					// throws on any other text.
					SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
					if (weizhi==0) {
						rolePlayer.setPosition(250f, 270f);
					}else {
						rolePlayer.setPosition(630f, 270f);
					}
					groupEx.addActor(rolePlayer);
				}else {
					MyImage pet = new MyImage(MyUITools.petInset[Integer.parseInt(imgname)], 0, 0, 0);
					pet.setScale(1.5f);
					if (weizhi==0) {
						pet.setPosition(80f, 200f);
					}else {
						pet.setPosition(600f, 200f);
					}
					groupEx.addActor(pet);
				}
				
				MyImage base = new MyImage(398, 424f, 400f, 4);
				groupEx.addActor(base);
				
				
				Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font,new Color(0xff6600ff)));
				nameLabel.setPosition(72, 356);
				Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font,new Color(0x0c2e5bff)));
				fonLabel.setPosition(72, 383);
				fonLabel.setWrap(true);
				// 10 is the libGDX top and left align flags combined.
				fonLabel.setAlignment(10);
				fonLabel.setWidth(690f);
				
				groupEx.addActor(nameLabel);
				groupEx.addActor(fonLabel);
				
				// A full-screen invisible actor added last sits on top and receives every tap on
				// the page.
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				groupEx.addActor(actor);
				actor.addListener(new InputListener(){

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Only the first pointer's press is accepted, so only that pointer's
						// release reaches touchUp.
						return pointer==0;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						index++;
					}
				});
			}
			
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(playIndex!=index)
		{
			isPlay = true;
			playIndex++;
		}
		runplot();
	}
	
	
	public abstract void change();
}
