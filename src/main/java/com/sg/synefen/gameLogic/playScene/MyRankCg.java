/*
 * Screen shown before a rank starts. init sets the face to GameCG, stops the music, loads the
 * "mapObjects" atlas into MyAssets and lays eleven copies of region "083" along y = 150 on the map
 * layer, 80 px apart from x = 0 to 800. It also adds an empty GEffectGroup and builds a one-step
 * action whose run calls setScreen(new MyRank()).
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class MyRankCg extends GScreen{

	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.GameCG;
		GSound.stopMusic();
		MyAssets.mapObjectsAtlas = GAssetsManager
				.getTextureAtlas("mapObjects");
		GEffectGroup temp = new GEffectGroup();
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(MyAssets.mapObjectsAtlas.findRegion("083"),
					i * 80, 150, 0);
			GStage.addToLayer(GLayer.map, cgbg);
		}

		GStage.addToLayer(GLayer.map, temp);
		GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				setScreen(new MyRank());
				return true;
			}
		});
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void exitAction(boolean isBack) {
		
	}

}
