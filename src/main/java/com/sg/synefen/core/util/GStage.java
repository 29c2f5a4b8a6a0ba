package com.sg.synefen.core.util;

import java.util.Comparator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * 舞台：一个 848x480、y 轴向下的 Stage，每个 GLayer 一个组，按枚举顺序绘制；另有每帧更新服务
 */
public class GStage {
	public static final int WIDTH = 848;
	public static final int HEIGHT = 480;
	/** Share of the frame time given to the stage while MyGamePlayData.slow is set (boss death). */
	private static final float SLOW_SCALE = 0.3f;

	/** Real time spent in slow motion; reset by whoever starts or ends it. */
	public static float bossDeathDelta;
	/** Stage time handed out during slow motion; reset together with bossDeathDelta. */
	public static float delayTime;

	private static Stage stage;
	private static GGroupEx[] layers;
	// A plain static map, so services can register from static initialisers before the stage exists.
	private static final OrderedMap<String, GUpdateService> services = new OrderedMap<String, GUpdateService>();

	public interface GUpdateService {
		/** Runs once per frame; returning true unregisters the service. */
		boolean update(float delta);
	}

	/**
	 * Builds the stage with a y-down camera, one group per layer and the input processor.
	 */
	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// y-down: y grows toward the bottom of the screen for every actor.
		camera.setToOrtho(true, WIDTH, HEIGHT);
		// Stretches 848x480 to fill any window; other aspect ratios distort.
		stage = new Stage(new StretchViewport(WIDTH, HEIGHT, camera));
		layers = new GGroupEx[GLayer.values().length];
		for (GLayer l : GLayer.values()) {
			GGroupEx g = new GGroupEx();
			g.setName(l.name());
			layers[l.ordinal()] = g;
			// Layers are added in enum order; later ones draw on top and receive touches first.
			stage.addActor(g);
		}
		Gdx.input.setInputProcessor(stage);
		// Caught so the Android BACK key reaches GScreen's listener instead of leaving the app.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	public static Stage getStage() {
		return stage;
	}

	public static GGroupEx getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearAllLayers() {
		for (GGroupEx g : layers) {
			g.clearChildren();
		}
	}

	/**
	 * Sorts the children in place; the comparator must accept every child of the group.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Actor> void sort(Group group, Comparator<T> comparator) {
		((com.badlogic.gdx.utils.Array) group.getChildren()).sort(comparator);
	}

	public static void registerUpdateService(String name, GUpdateService service) {
		// Services run in order of first registration; a name already present is replaced in
		// place.
		services.put(name, service);
	}

	/**
	 * One frame: act (slowed while MyGamePlayData.slow is set), the update services with the real
	 * delta, then draw.
	 */
	public static void render(float delta) {
		float stageDelta = delta;
		if (MyGamePlayData.slow) {
			// A delta of 0.016 gives the stage 0.0048; bossDeathDelta grows by 0.016 and delayTime
			// by 0.0048.
			stageDelta = delta * SLOW_SCALE;
			bossDeathDelta += delta;
			delayTime += stageDelta;
		}
		stage.act(stageDelta);
		// Services get the real delta, even in slow motion.
		runUpdateServices(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Applies the viewport's GL viewport before drawing.
		stage.getViewport().apply();
		stage.draw();
	}

	static void runUpdateServices(float delta) {
		// Copied first, so a service may register or leave while the list runs.
		String[] names = services.orderedKeys().toArray(String.class);
		for (String name : names) {
			GUpdateService s = services.get(name);
			if (s != null && s.update(delta)) {
				services.remove(name);
			}
		}
	}

	public static void resize(int width, int height) {
		// true recentres the camera on the 848x480 world.
		stage.getViewport().update(width, height, true);
	}

	public static void dispose() {
		stage.dispose();
	}
}
