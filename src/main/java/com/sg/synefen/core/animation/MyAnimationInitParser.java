/*
 * Applies the "area" command of an animation script to an actor. Each row pairs a command name
 * with an argument string, and null rows are skipped. Four comma-separated integers become a float
 * array that is passed to setArea.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.gameLogic.MyPoolSprite;

/**
 * 动画的初始化属性解析器
 */
public class MyAnimationInitParser implements GAnimationManager.GAnimationScriptParser{

	@Override
	public void parse(Actor animation, String[][] script) {
		for(int i = 0; i<script.length; i++){
			String[] order = script[i];
			if(order == null)
				continue;
			if(order[0].equals("area")){
				String[] param = GTools.splitString(order[1], ",");
				if(param.length == 4) {
					float[] area = new float[param.length];
					for(int j=0; j<param.length; j++){
						// Integer.parseInt throws on decimals such as "1.5", so area values must
						// be whole numbers.
						area[j] = Integer.parseInt(param[j]);
					}
					// An exact class match is required, so subclasses of MyPoolSprite are ignored.
					if(animation.getClass() == MyPoolSprite.class){
						MyPoolSprite sprite = (MyPoolSprite)animation;
						sprite.setArea(area);
					}
				}
			}
		}
	}
	
}
