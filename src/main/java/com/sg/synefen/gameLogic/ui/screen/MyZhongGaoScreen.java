/*
 * Acts as the startup loading screen: it unpacks local data, loads the font, shows a black
 * backdrop with an image, a progress label and tips, then queues animation, data and asset
 * loading. On each frame, run() advances the asset manager, raises a displayed percentage and
 * sweeps a clip window across a label. It moves to the cover screen once three conditions hold: a
 * 3-second delay has passed, loading is finished and the percentage is 100.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;
import com.sg.synefen.gameLogic.ui.utils.Util;

public class MyZhongGaoScreen extends GScreen {
	private GGroupEx group_zhonggao;
	private float progressNum = 0;
	private Label label_progressNum;
	private Label label_load;
	private int progressNum1 = 1;
	private GClipGroup clip_progress;
	private boolean canturn;

	@Override
	public void init() {
		Util.unzipToLocal(GMain.version);
		// The font must be loaded before any Label below is built with it.
		MyAssets.font=GAssetsManager.getBitmapFont("font.fnt");

		backNum = 0;
		group_zhonggao = new GGroupEx();

		MyImage image_zhonggao = new MyImage("zhonggao.png", 424, 210, 4);
		GShapeSprite group_mengban = new GShapeSprite();
		group_mengban.createRectangle(true, 0, 0, 848, 480);
		group_mengban.setColor(new Color(Color.BLACK));
		// canturn becomes true only after 3 s, so the screen stays up at least that long even if
		// loading finishes sooner.
		Action action_delay = Actions.delay(3);
		Action action_trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				canturn = true;
				return true;
			}
		});
		Action action = Actions.sequence(action_delay, action_trun);

		label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_load.setPosition(424 - label_load.getWidth() / 2, 420);

		label_progressNum = new Label(progressNum + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);

		clip_progress = new GClipGroup();
		// The clip starts 1 pixel wide; run() widens it each frame.
		clip_progress.setClip(label_load.getX(), label_load.getY(), 1, label_load.getHeight() + 20);
		clip_progress.addActor(label_load);

		int randomNum = (int) (Math.random() * 10);
		Label label = new Label("出版服务单位：示例出版公司    著作权人：示例游戏公司  \r\n批准文号：新广出审[2016]4929号            出版物号：ISBN 978-7-7979-3469-5", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label.setFontScale(0.7f);
		label.setPosition(175, 370);

		group_zhonggao.addAction(action);
		group_zhonggao.addActor(group_mengban);
		group_zhonggao.addActor(image_zhonggao);
		group_zhonggao.addActor(label_progressNum);
		group_zhonggao.addActor(MyloadingScreen.tips());
		GStage.addToLayer(GLayer.top, group_zhonggao);
		loadAssets();

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
		MyUITools.screenLastID = MyUITools.ScreenID.MyZhongGao;
	}

	private void loadAssets() {
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyAssets.loadGameData();
		MyAssets.loadGameAssets();
	}

	@Override
	public void run() {
		GAssetsManager.update();
		// The increment comes from a random value divided by 75.
		progressNum += (float) (GTools.getRandom(10, 100) / 75);
		progressNum1 += 3;
		// The display is held at 90 until loading is finished, so it never shows 100 early. For
		// example, 95 with loading pending becomes 90.
		if (!GAssetsManager.isFinished() && progressNum > 90)
			progressNum = 90;
		else if (progressNum > 100)
			progressNum = 100;
		label_progressNum.setText("加载中" + (int) progressNum + "%");

		// The clip grows 3 px per frame and wraps back to 1 after passing the label's width,
		// giving a repeating sweep.
		if (progressNum1 > label_load.getWidth()) {
			progressNum1 = 1;
		}
		clip_progress.setClip(label_load.getX(), label_load.getY(), progressNum1, 30);

		if (canturn && GAssetsManager.isFinished() && progressNum >= 100) {
			group_zhonggao.free();
			// The atlas and the particles are fetched only here, after the asset manager reports
			// that loading is finished.
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
			setScreen(new MyCoverScreen());
		}
	}

	@Override
	public void dispose() {
		group_zhonggao.remove();
		group_zhonggao.clear();

		GStage.clearAllLayers();
		GameSpecial.initCloudNew();
	}

	/**
	 * Only the back counter changes here; no navigation happens from this screen.
	 */
	public void exitAction(boolean isBack) {
		if (backNum < 1 || !isBack) {
			if (isBack)
				backNum++;
		}
	}
}
