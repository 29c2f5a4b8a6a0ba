/*
 * Adds coin asset paths under data/coin/ and texture/coin/ to GRes, and loads a coin image as a
 * TextureRegion flipped on y like GRes.loadTextureRegion.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyGRes extends GRes {

	private static final String FILE_PATH_DATA_CION = "data/coin/"; // 获取金币数据文件的路径
	private static final String FILE_PATH_TEXTURE_CION = "texture/coin/"; // 获取金币纹理文件的路径

	public static String getDataCoinPath(String fileName) {
		return FILE_PATH_DATA_CION + fileName;
	}
	
	public static String getTextureCoinPath(String textureName) {
		return FILE_PATH_TEXTURE_CION + textureName;
	}
	
	/**
	 *  读取金币纹理图
	 * @param textureName  图片名
	 * @return TextureRegion
	 */
	public static TextureRegion loadCoinTexture(String textureName) {
		// setTextureFilter is not called here, so the texture keeps the filters its constructor
		// sets rather than GRes.minFilter and magFilter.
		Texture texture = new Texture(openFileHandle(getTextureCoinPath(textureName)));
		TextureRegion coinRegion = new TextureRegion(texture);
		coinRegion.flip(false, true);
		return coinRegion;
	}
	
}
