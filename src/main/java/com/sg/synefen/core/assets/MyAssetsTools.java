/*
 * Maps image tags and names from the PAK_ASSETS tables to atlas regions and paths. Each
 * packNameStr row is read as [first tag, end tag exclusive, pack name]. getRegion and getImagePath
 * build on that range lookup.
 */
package com.sg.synefen.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyAssetsTools {
	 
	/**
	 * 通过图片资源的tag获取其所在的图集名
	 * 
	 * @param tag
	 * @return String 图集名
	 */
	public static String getPackName(int tag) {
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
			// The first matching row wins; e.g. a row {"0","10",...} covers tags 0..9 but not 10.
			if (tag >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && tag < Integer.parseInt(PAK_ASSETS.packNameStr[i][1])) {
				return PAK_ASSETS.packNameStr[i][2];
			}
		}
		return null;
	}
	
	/**
	 * 通过PAK_ASSETS 图片资源包中的tag 获取要获取的图片数据
	 * @param tag 图片资源的tag
	 * @return TextureRegion 返回图片数据
	 */
	public static TextureRegion getRegion(int tag) {
		TextureRegion textureRegion = null;
		
		if (getPackName(tag) != null) {
			TextureAtlas textureAtlas = GAssetsManager.getImagetAllAtlas(getPackName(tag));
			// The region name is the image name minus its last four characters, e.g. "icon01.png"
			// becomes "icon01"; findRegion returns null if the atlas has no such region.
			textureRegion = textureAtlas.findRegion(PAK_ASSETS.imageNameStr[tag].substring(0, PAK_ASSETS.imageNameStr[tag].length() - 4));
		} else {
			System.err.println("找不到" + getPackName(tag));
		}
		
		return textureRegion;
	}
	 
	/**
	 * 通过名字 获取 图片数据
	 * @param name 图片名字
	 * @return TextureRegion 返回图片数据
	 */

	public static TextureRegion getRegion(String name) {
		TextureRegion textureRegion = null ;
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			// Matching is exact, extension included, and the first equal entry's index is used as
			// the tag; no match returns null.
			if (name.equals(PAK_ASSETS.imageNameStr[i])) {
				textureRegion = getRegion(i);
				return textureRegion;
			}
		}
		return textureRegion;
	}
	/**
	 * 通过图片资源的tag获取图片的路径
	 * @param tag 图片资源的tag
	 * @return 图片路径
	 */
	public static String getImagePath(int tag){
		String imagePath = null;
		String tempString = PAK_ASSETS.imageNameStr[tag];// 查到相应文件的名字 如:"icon01.png"
		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
			int fromIndex = Integer.parseInt(PAK_ASSETS.packNameStr[i][0]);
			int toIndex = Integer.parseInt(PAK_ASSETS.packNameStr[i][1]);
			if (tag >= fromIndex && tag < toIndex) {
				imagePath = "imageAll/" + PAK_ASSETS.packNameStr[i][2] + "/" + tempString;// 以图集的方法去读取该图片
				return imagePath;
			}
		}
		// With no covering range the result is this fixed text, not null.
		return "查无此图";
	}
}
