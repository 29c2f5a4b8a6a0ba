package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;

/**
 * 帧动画包管理器。
 * <p>
 * 包文件 animation/&lt;pack&gt;.json, 例如 animation/mapObjects.json:
 * <pre>
 * {"atlas":"mapObjects","animations":{
 *   "gold1":{"frames":["gold1_0","gold1_1"],"duration":0.1,"loop":true},
 *   "enemy1":{"frames":["enemy1_0","enemy1_1"],"duration":0.15,"loop":true,"script":[["area","4,4,40,40"]]}
 * }}
 * </pre>
 * <ul>
 * <li>atlas: textureAtlas/&lt;atlas&gt;.pack, 经GAssetsManager.getTextureAtlas取得(翻转, y轴向下);
 * 帧图在第一次播放时才解析(包先于纹理集加载)。</li>
 * <li>frames: 该纹理集中的区域名, 按播放顺序; 动画角色的大小取第一帧区域的大小。</li>
 * <li>duration: 每帧秒数。</li>
 * <li>loop: true循环; false只播一次, 结束时通知完成监听并停在最后一帧。</li>
 * <li>script: 可选, 各行以String[][]交给注册的GAnimationScriptParser(MyAnimationInitParser读{"area","x,y,w,h"})。</li>
 * </ul>
 * 包名可带或不带".json"; 重复加载只保留一份; 播放未加载的包时自动加载。
 */
public class GAnimationManager {

	/** 动画初始化脚本解析器 */
	public interface GAnimationScriptParser {
		void parse(Actor animation, String[][] script);
	}

	/** 非循环动画播放结束的监听 */
	public interface GAnimationCompleteListener {
		void complete(Actor animation);
	}

	/** 一个动画的数据 */
	static class Animation {
		String atlas;
		String[] frameNames;
		TextureRegion[] frames;
		float duration;
		boolean loop;
		String[][] script;

		TextureRegion getFrame(int index) {
			// Resolved on first use, because a pack can load before its atlas; getTextureAtlas
			// loads the atlas synchronously if it was never queued.
			if (frames == null) {
				TextureAtlas textureAtlas = GAssetsManager.getTextureAtlas(atlas);
				TextureRegion[] regions = new TextureRegion[frameNames.length];
				for (int i = 0; i < regions.length; i++) {
					regions[i] = textureAtlas.findRegion(frameNames[i]);
					// One missing region fails the whole lookup; frames stays null, so the next
					// call tries again.
					if (regions[i] == null)
						throw new GdxRuntimeException("region not found: " + frameNames[i] + " in " + atlas);
				}
				frames = regions;
			}
			// index is not range-checked here; callers must keep it below frameNames.length.
			return frames[index];
		}
	}

	/**
	 * Pack key, without ".json", maps to animation name, which maps to its data.
	 */
	private static final ObjectMap<String, ObjectMap<String, Animation>> packs = new ObjectMap<String, ObjectMap<String, Animation>>();
	/**
	 * Only one parser is kept; registering another replaces it.
	 */
	private static GAnimationScriptParser scriptParser;

	public static void registerScriptParser(GAnimationScriptParser parser) {
		scriptParser = parser;
	}

	private static String key(String pack) {
		// "enemy.json" and "enemy" share one key, so both spellings load the pack only once.
		return pack.endsWith(".json") ? pack.substring(0, pack.length() - 5) : pack;
	}

	/** 加载动画包, 已加载则不重复 */
	public static void load(String pack) {
		String key = key(pack);
		if (packs.containsKey(key))
			return;
		JsonValue root = new JsonReader().parse(GRes.openFileHandle(GRes.getAnimationPath(key + ".json")));
		String atlas = root.getString("atlas");
		ObjectMap<String, Animation> animations = new ObjectMap<String, Animation>();
		for (JsonValue v = root.get("animations").child; v != null; v = v.next) {
			Animation a = new Animation();
			a.atlas = atlas;
			a.frameNames = v.get("frames").asStringArray();
			a.duration = v.getFloat("duration");
			// duration and loop are required, and getFloat and getBoolean throw when either key is
			// missing.
			a.loop = v.getBoolean("loop");
			JsonValue script = v.get("script");
			if (script != null) {
				a.script = new String[script.size][];
				for (int i = 0; i < script.size; i++)
					a.script[i] = script.get(i).asStringArray();
			}
			// When a name repeats within one pack, the last entry wins.
			animations.put(v.name, a);
		}
		packs.put(key, animations);
	}

	public static void unload(String pack) {
		// Animations already handed out keep working, and the next lookup reloads the pack from
		// file.
		packs.remove(key(pack));
	}

	/** 取动画数据, 包未加载则先加载 */
	static Animation getAnimation(String pack, String name) {
		load(pack);
		Animation a = packs.get(key(pack)).get(name);
		if (a == null)
			throw new GdxRuntimeException("animation not found: " + name + " in " + pack);
		return a;
	}

	/** 执行动画的初始化脚本 */
	static void runScript(Actor animation, Animation a) {
		// Without a registered parser, the script is ignored.
		if (scriptParser != null && a.script != null)
			scriptParser.parse(animation, a.script);
	}
}
