/*
 * Shows a short message centered at x 424 on a background image, with a particle burst, in the top
 * stage layer. The message holds for three seconds, fades out and is then removed. The fade steps
 * a static alpha down, and the removal step resets it to 1.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

public class MyHit {
	private static float alpha = 1;
	
	/**
	 * y is the vertical center of both the background and the text.
	 */
	public static void hint(String hintContent,Color color,float y){
		final GGroupEx hintGroup = new GGroupEx();			
		Label hintString = new Label(hintContent, new Label.LabelStyle(MyAssets.font, color));
		
		MyImage base = new MyImage(417, 424, y, 4);
		hintString.setPosition(424-hintString.getWidth()/2f, y-hintString.getHeight()/2f);
		
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		
		final GEffectGroup gEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(1).create(424, y, gEffectGroup);
		
		GStage.addToLayer(GLayer.most,hintGroup);
		GStage.addToLayer(GLayer.most,gEffectGroup);
		
		
		// Timeline: a 3 s wait, then 11 fade steps each followed by 0.04 s, then removal.
		Action delay = Actions.delay(3f);

        Action action = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Starting at 1, the 11 steps set the group alpha to 1, 0.9, 0.8 and so on
						// down to about 0, leaving it nearly invisible before removal.
						if (alpha >= 1) {
							alpha = 1;
						}
						hintGroup.setColor(1, 1, 1, alpha);
						alpha -= 0.1;
						return true;
					}
				});
        Action delay1 = Actions.delay(0.04f);
        Action changAlpha = Actions.repeat(11, Actions
				.sequence(action, delay1));
		
        // Restores alpha to 1 for the next hint, detaches and empties the hint group, and frees
        // the particle group.
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override 
			public boolean run(float delta, Actor actor) {
				alpha=1f;
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear();
				return true;
			}
		});
         
		SequenceAction show = Actions.sequence(delay,changAlpha,remove);
		hintGroup.addAction(show);
		
	}
	
	

}
