package com.sg.synefen.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.core.spine.SpineData;
import com.sg.synefen.core.spine.SpineDataLoader;

/**
 * 资源管理器: 对libgdx AssetManager的静态封装。
 * 路径规则同GRes; 纹理、纹理集、字体按y轴向下翻转加载, spine纹理集不翻转。
 * get方法在资源未加入队列时同步加载(按需加载)。
 */
public class GAssetsManager {

	/** 游戏所有资源路径的解析器(GRes.openFileHandle也经过它) */
	public static FileHandleResolver fileHandleResolver = new InternalFileHandleResolver();

	private static AssetManager assetManager;

	/** 首次使用时创建(加载器需要Gdx.files); 解析总是交给当前的fileHandleResolver */
	private static AssetManager getAssetManager() {
		if (assetManager == null) {
			FileHandleResolver resolver = new FileHandleResolver() {
				@Override
				public FileHandle resolve(String fileName) {
					// Read on every resolve, so replacing fileHandleResolver affects all later
					// loads.
					return fileHandleResolver.resolve(fileName);
				}
			};
			assetManager = new AssetManager(resolver);
			// SpineData gets its own loader, using the same delegating resolver.
			assetManager.setLoader(SpineData.class, new SpineDataLoader(resolver));
		}
		return assetManager;
	}

	/** 推进异步加载队列 */
	public static void update() {
		// Each call does one step of work; keep calling it every frame until isFinished.
		getAssetManager().update();
	}

	public static boolean isFinished() {
		return getAssetManager().isFinished();
	}

	public static boolean isLoaded(String fileName) {
		return getAssetManager().isLoaded(fileName);
	}

	/** 取资源, 未加入队列则立即同步加载 */
	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> param) {
		AssetManager am = getAssetManager();
		// An asset that is already queued is not queued again, and the queued parameters win over
		// param.
		if (!am.contains(path)) {
			am.load(path, type, param);
		}
		// Blocks the calling thread until this asset and its dependencies are loaded.
		return am.finishLoadingAsset(path);
	}

	private static void unloadPath(String path) {
		// Unloading a path that was never loaded would throw, so it is skipped. Each unload drops
		// one reference.
		if (getAssetManager().contains(path)) {
			getAssetManager().unload(path);
		}
	}

	// ================= 纹理 imageOther/ =================
	private static TextureLoader.TextureParameter textureParam() {
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = GRes.minFilter;
		param.magFilter = GRes.magFilter;
		return param;
	}

	public static void loadTexture(String name) {
		// Only queued here; loading happens during update() or on the first get.
		getAssetManager().load(GRes.getTexturePath(name), Texture.class, textureParam());
	}

	public static void unloadTexture(String name) {
		unloadPath(GRes.getTexturePath(name));
	}

	/** 整张纹理的区域, y轴翻转 */
	public static TextureRegion getTextureRegion(String name) {
		// Each call gives a new region over the shared texture, so flipping it does not affect
		// other callers.
		TextureRegion region = new TextureRegion(get(GRes.getTexturePath(name), Texture.class, textureParam()));
		// Flipped so that (0,0) is the top-left, matching the y-down stage.
		region.flip(false, true);
		return region;
	}

	// ================= 纹理集 =================
	private static TextureAtlasLoader.TextureAtlasParameter atlasParam(boolean flip) {
		// flip true flips every region for the y-down stage; spine atlases pass false.
		TextureAtlasLoader.TextureAtlasParameter param = new TextureAtlasLoader.TextureAtlasParameter(flip);
		param.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@Override
			public void finishedLoading(AssetManager am, String fileName, Class type) {
				// GRes receives every atlas loaded through these parameters, flipped or not.
				GRes.initTextureAtlas(am.get(fileName, TextureAtlas.class));
			}
		};
		return param;
	}

	/** textureAtlas/<name>.pack, 翻转 */
	public static void loadTextureAtlas(String name) {
		getAssetManager().load(GRes.getTextureAtlasPath(name), TextureAtlas.class, atlasParam(true));
	}

	public static void unloadTextureAtlas(String name) {
		unloadPath(GRes.getTextureAtlasPath(name));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return get(GRes.getTextureAtlasPath(name), TextureAtlas.class, atlasParam(true));
	}

	/** imageAll/<name>.atlas, 翻转 */
	public static void loadImageAllAtlas(String name) {
		getAssetManager().load(GRes.getImageAllPath(name), TextureAtlas.class, atlasParam(true));
	}

	public static void unloadImageAllAtlas(String name) {
		unloadPath(GRes.getImageAllPath(name));
	}

	public static TextureAtlas getImagetAllAtlas(String name) {
		return get(GRes.getImageAllPath(name), TextureAtlas.class, atlasParam(true));
	}

	// ================= spine =================
	private static SpineDataLoader.SpineDataLoaderParameter spineParam(String name) {
		SpineDataLoader.SpineDataLoaderParameter param = new SpineDataLoader.SpineDataLoaderParameter();
		param.atlasFile = GRes.getSpinePath(name + ".atlas");
		return param;
	}

	/** spine/<name>.json, 依赖spine/<name>.atlas(不翻转) */
	public static void loadSpine(String name) {
		getAssetManager().load(GRes.getSpinePath(name + ".json"), SpineData.class, spineParam(name));
	}

	public static void unloadSpine(String name) {
		unloadPath(GRes.getSpinePath(name + ".json"));
	}

	public static SpineData getSpineData(String name) {
		return get(GRes.getSpinePath(name + ".json"), SpineData.class, spineParam(name));
	}

	public static void loadSpineTextureAtlas(String name) {
		getAssetManager().load(GRes.getSpinePath(name + ".atlas"), TextureAtlas.class, atlasParam(false));
	}

	public static void unloadSpineTexturleAtlas(String name) {
		unloadPath(GRes.getSpinePath(name + ".atlas"));
	}

	// ================= 粒子 =================
	/** 粒子效果(GRes.getParticlePath), 图片取自textureAtlas/<atlasName>.pack(翻转) */
	public static void loadParticleEffectAsTextureAtlas(String particle, String atlasName) {
		// The atlas is queued first so that it loads flipped, not as the effect's plain dependency.
		if (!getAssetManager().contains(GRes.getTextureAtlasPath(atlasName))) {
			loadTextureAtlas(atlasName);
		}
		ParticleEffectLoader.ParticleEffectParameter param = new ParticleEffectLoader.ParticleEffectParameter();
		// The effect's images are looked up by name in this atlas.
		param.atlasFile = GRes.getTextureAtlasPath(atlasName);
		getAssetManager().load(GRes.getParticlePath(particle), ParticleEffect.class, param);
	}

	/** 粒子效果原型(按需加载); 使用者复制后再翻转y轴 */
	public static ParticleEffect getParticleEffect(String particle, String atlasName) {
		String path = GRes.getParticlePath(particle);
		// If the effect is already queued, the call below blocks until the effect and its atlas
		// are done.
		if (!getAssetManager().contains(path)) {
			loadParticleEffectAsTextureAtlas(particle, atlasName);
		}
		// The same instance goes to every caller, so changing it changes it for all later callers.
		return getAssetManager().finishLoadingAsset(path);
	}

	// ================= 声音 =================
	public static void loadSound(String name) {
		getAssetManager().load(GRes.getSoundPath(name), Sound.class);
	}

	public static Sound getSound(String name) {
		return get(GRes.getSoundPath(name), Sound.class, null);
	}

	public static Music getMusic(String name) {
		// Same path scheme as getSound; AssetManager keeps one type per path, so one file cannot
		// be loaded as both Sound and Music.
		return get(GRes.getSoundPath(name), Music.class, null);
	}

	// ================= 字体 =================
	/** font/<name>, 翻转, 同步加载 */
	public static BitmapFont getBitmapFont(String name) {
		BitmapFontLoader.BitmapFontParameter param = new BitmapFontLoader.BitmapFontParameter();
		// Glyphs are flipped so they draw upright on the y-down stage.
		param.flip = true;
		param.minFilter = GRes.minFilter;
		param.magFilter = GRes.magFilter;
		return get(GRes.getFontPath(name), BitmapFont.class, param);
	}

	// ================= 通用 =================
	/** 按短名(不带目录, 如"a.ogg")取已加载的资源, 没有则返回null */
	public static Object getRes(String shortName) {
		AssetManager am = getAssetManager();
		// Scans every loaded name; the order is the map's, not load order, so when two directories
		// hold the same short name either one may be returned.
		for (String name : am.getAssetNames()) {
			// Example: "a.ogg" matches "sound/a.ogg" but not "sound/ba.ogg".
			if (name.equals(shortName) || name.endsWith("/" + shortName)) {
				return am.get(name);
			}
		}
		return null;
	}

	/** 按资源对象卸载 */
	public static void unload(Object asset) {
		String name = getAssetManager().getAssetFileName(asset);
		// An object not loaded through this manager has no name and is left alone.
		if (name != null) {
			getAssetManager().unload(name);
		}
	}
}
