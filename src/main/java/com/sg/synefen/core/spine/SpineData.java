/*
 * Keeps one skeleton data per loaded scale, all read from the same JSON file and atlas, and
 * returns the one that matches a requested scale. load must run before getSkeletonData, since the
 * map is created there.
 */
package com.sg.synefen.core.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class SpineData {
	private SkeletonData defaultSkeletonData;
	private ObjectMap<Float, SkeletonData> map;

	/**
	 * Needs an exact Float match, e.g. 0.75 with 1.0 and 0.5 loaded returns the default, which is
	 * the data read last.
	 */
	public SkeletonData getSkeletonData(float scle) {
		return map.get(scle, defaultSkeletonData);
	}

	public void load(FileHandle file, TextureAtlas textureAtlas, Array<Float> array) {
		map = new ObjectMap<Float, SkeletonData>(array.size);
		SkeletonJson json = new SkeletonJson(textureAtlas);
		for (float f : array) {
			json.setScale(f);
			defaultSkeletonData = json.readSkeletonData(file);
			map.put(f, defaultSkeletonData);
		}
	}

	public ObjectMap.Keys<Float> getScales() {
		return map.keys();
	}

	public SkeletonData getDefaultSkeletonData() {
		return defaultSkeletonData;
	}
}
