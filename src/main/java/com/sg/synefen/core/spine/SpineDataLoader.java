/*
 * Plugs SpineData into a libGDX AssetManager as a synchronous loader: getDependencies declares the
 * atlas named in the parameter, and once the manager holds it, load reads the skeleton file
 * against that atlas at each configured scale. The scale list belongs to the loader, so every file
 * it loads gets the same scales.
 */
package com.sg.synefen.core.spine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SpineDataLoader
		extends SynchronousAssetLoader<SpineData, SpineDataLoader.SpineDataLoaderParameter> {

	private Array<Float> scaleArray;
	private final float defatltValue = 1.0f;

	public SpineDataLoader() {
		super(new InternalFileHandleResolver());
		scaleArray = new Array<Float>(3);
		setScaleArray(defatltValue);
	}

	public SpineDataLoader(FileHandleResolver resolver) {
		super(resolver);
		scaleArray = new Array<Float>(3);
		setScaleArray(defatltValue);
	}

	public SpineDataLoader(FileHandleResolver resolver, Float... scles) {
		super(resolver);
		scaleArray = new Array<Float>(3);
		setScaleArray(scles);
	}

	public SpineDataLoader(Float... scles) {
		super(new InternalFileHandleResolver());
		scaleArray = new Array<Float>(3);
		setScaleArray(scles);
	}

	/**
	 * Replaces the whole list; null or no arguments leave just 1.0, and a repeated scale yields a
	 * single SpineData entry.
	 */
	public void setScaleArray(Float... scles) {
		scaleArray.clear();
		if (scles == null || scles.length == 0) {
			scaleArray.add(defatltValue);
		} else {
			scaleArray.addAll(scles);
		}
	}

	/**
	 * Needs a parameter naming atlasFile; the atlas must already be in the manager, which
	 * getDependencies arranges.
	 */
	@Override
	public SpineData load(AssetManager am, String fileName, FileHandle file,
			SpineDataLoaderParameter parameter) {
		SpineData spineData = new SpineData();
		spineData.load(file, am.get(parameter.atlasFile, TextureAtlas.class), scaleArray);
		return spineData;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
			SpineDataLoaderParameter param) {
		// Returns null, meaning no dependencies, when no parameter or atlas path is given.
		Array<AssetDescriptor> deps = null;
		if (param != null && param.atlasFile != null) {
			deps = new Array();
			deps.add(new AssetDescriptor(param.atlasFile, TextureAtlas.class));
		}
		return deps;
	}

	public static class SpineDataLoaderParameter
			extends AssetLoaderParameters<SpineData> {
		public String atlasFile;
	}
}
