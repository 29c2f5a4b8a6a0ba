package com.sg.synefen.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;

/**
 * 提供游戏本地资源基本获取功能的工具类
 */
public abstract class GRes {

	private static final String FILE_PATH_TEXTURE_ATLAS = "textureAtlas/"; // 获取纹理集文件(pack格式)文件的路径
	private static final String FILE_PATH_IMAGEALL = "imageAll/"; // 获取纹理集文件(atlas格式)文件的路径
	private static final String FILE_PATH_TEXTURE = "imageOther/"; // 获取纹理文件的路径
	private static final String FILE_PATH_FONT = "font/"; // 获取字体文件的路径
	private static final String FILE_PATH_SOUND = "sound/"; // 获取声音文件的路径
	private static final String FILE_PATH_DATA = "data/"; // 获取数据文件的路径
	private static final String FILE_PATH_DATA_MAP = "data/map/"; // 获取地图数据文件的路径
	private static final String FILE_PATH_SCRIPT = "script/"; // 获取脚本文件的路径
	private static final String FILE_PATH_GAMEPARTICLE = "gameParticle/"; // 获取粒子特效效果文件的路径
	private static final String FILE_PATH_UIPARTICLE = "UIparticle/"; // 获取粒子特效效果文件的路径
	private static final String FILE_PATH_ACTION = "action/"; // 获取客户端脚本文件的路径
	private static final String FILE_PATH_ANIMATION = "animation/"; // 获取骨骼动画文件文件的路径
	private static final String FILE_PATH_SPINE = "spine/"; // 获取骨骼动画文件文件的路径

	/**
	 * 过滤器支持以下方式:<br>
	 * 
	 * <b>Nearest</b> 使用最近的点<br>
	 * <b>Linear</b> 使用线性<br>
	 * <b>MipMap</b> Disables MipMapping. A Texture needs to be the root of a
	 * texture region or sprite, if MipMaps should be used.(MipMap使用的规则是第一张图为原始图，假如大小为64x64，那么就需要生成边长为32x32、16x16、8x8、4x4、2x2、1x1的图片。一般一个名为mipmap的工具就能完成。将这些图一张张画入一张纹理即可。)<br>
	 * <b>MipMapLinearLinear</b><br>
	 * <b>MipMapLinearNearest</b> <br>
	 * <b>MipMapNearestLinear</b><br>
	 * <b>MipMapNearestNearest</b><br>
	 * 推荐使用 Linear <br>
	 */
	public static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear; // 游戏支持的最小过滤器
	public static Texture.TextureFilter magFilter = Texture.TextureFilter.Linear; // 游戏支持的最大过滤器
	
	private static BitmapFont defaultFont = null;  //系统默认的BitmapFont

	public static String getDataMapPath(String fileName) {
		return GRes.FILE_PATH_DATA_MAP + fileName;
	}
	
	public static  String getSpinePath(String fileName){
		return GRes.FILE_PATH_SPINE + fileName;
	}
	
	public static  String getImageAllPath(String fileName){
		return GRes.FILE_PATH_IMAGEALL + fileName+".atlas";
	}
	
	  /**
	    * 根据TextureAtlas文件打包名来获取打包的图片集合
	    * @param packName
	    * @return
	    */
	public static TextureAtlas loadSpineTextureAtlas(String packName) {
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getSpinePath(packName+".atlas")));
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}
	
	
	/**
	 * 根据spine动画文件名来获取对应的json数据文件
	 * @param fileName
	 * @return
	 */
	public static FileHandle loadSpineJsonData(String fileName){
		return openFileHandle(getSpinePath(fileName+".json"));
	}
	

	/**
	 * 为纹理设置过滤器
	 * @param texture 纹理
	 */
	public static void setTextureFilter(Texture texture) {
		// Applies the shared minFilter/magFilter pair; every loader below routes through here, so
		// changing those two statics changes filtering for all textures loaded afterwards, not
		// ones already created.
		texture.setFilter(minFilter, magFilter);
	}

	/**
	 * 通过一个纹理名来获取对应的该纹理在游戏包中的位置
	 * 
	 * @param textureName
	 *            纹理名
	 * @return 纹理在游戏中的位置
	 */
	public static String getTexturePath(String textureName) {
		return GRes.FILE_PATH_TEXTURE + textureName;
	}

	/**
	 * 游戏纹理集(pack)路径
	 * @param textureAtlasName 纹理图名字
	 * @return 返回游戏纹理集(pack)所在路径
	 */
	public static String getTextureAtlasPath(String textureAtlasName) {
		return GRes.FILE_PATH_TEXTURE_ATLAS + textureAtlasName + ".pack";
	}

	/**
	 * 通过字体的名字来获取对应的字体解压后所在的路径
	 * 
	 * @param fontName
	 *            字体名
	 * @return 字体在游戏中的位置
	 */
	public static String getFontPath(String fontName) {
		return GRes.FILE_PATH_FONT + fontName;
	}

	/**
	 * 通过声音的名字来获取对应的音质所在的路径
	 * 
	 * @param soundName
	 *            声音的名字
	 * @return 音效所在这个游戏的路径
	 */
	public static String getSoundPath(String soundName) {
		return GRes.FILE_PATH_SOUND + soundName;
	}


	/**
	 * 获取粒子效果的路径
	 * @param particleName 粒子效果的名字
	 * @return 粒子效果的路径
	 */
	public static String getParticlePath(String particleName) {
		String path;
		// A name listed in PAK_ASSETS.GAMEPARTICLE_NAME resolves under gameParticle/; any other
		// name, including an unknown one, falls through to UIparticle/ without a check that the
		// file exists.
		for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++) {
			if (particleName.equals(PAK_ASSETS.GAMEPARTICLE_NAME[i])) {
				path = GRes.FILE_PATH_GAMEPARTICLE + particleName;
				return path;
			}
		}
		path = GRes.FILE_PATH_UIPARTICLE + particleName;
		return path;
	}

	/**
	 * 获取骨骼动画效果的路径
	 * @param animationeName 骨骼动画效果的名字
	 * @return 骨骼动画效果的路径
	 */
	public static String getAnimationPath(String animationeName) {
		return GRes.FILE_PATH_ANIMATION + animationeName;
	}

	/**
	 * 获取客户端脚本文件路径
	 * 
	 * @param actionScriptName
	 *            客户端脚本名字
	 * @return 客户端脚本文件路径
	 */
	public static String getActionPath(String actionScriptName) {
		return GRes.FILE_PATH_ACTION + actionScriptName;
	}
	
	
	/**
	 * 某些配置文件的路径
	 */
	public static String getDataPath(String dataName) {
		return GRes.FILE_PATH_DATA + dataName ;
	}
	
	public static String getScriptPath(String fileName) {
		return GRes.FILE_PATH_SCRIPT + fileName;
	}

	/**
	 * 通过文件地址获取FileHandle，FileHandle提供了多种加载各种文件的相关操作。
	 * 
	 * @param path
	 *            文件地址
	 * @return FileHandle
	 */
	public static FileHandle openFileHandle(String path) {
		// All paths in this class are relative and resolved by GAssetsManager's resolver, so the
		// folder prefixes above are relative to whatever root that resolver uses.
		return GAssetsManager.fileHandleResolver.resolve(path);
	}

	/**
	 * 获取的JAVA的输入流
	 * 
	 * @param path     //文件地址
	 * @return DataInputStream // 文件的字节转换流
	 */
	public static DataInputStream openInputStream(String path) {
		FileHandle file = openFileHandle(path);
		// The caller owns the returned stream and must close it.
		return new DataInputStream(file.read());
	}
	
	/**
	 * 将纹理图片读取为Pixmap
	 * 
	 * @param textureName 纹理名
	 * @return Pixmap
	 */
	public static Pixmap loadPixmap(String textureName) {
		Pixmap pixmap = new Pixmap(openFileHandle(getTexturePath(textureName)));
		return pixmap;
	}
	
	/**
	 * 获取该文件夹中所有符合条件的文件给TextureRegion[]
	 * 
	 * @param picturePackage 文件夹路径
	 * @param pictures 过滤条件
	 * @return TextureRegion[] 文件数组
	 */
	public static TextureRegion[] loadTextureRegions(String picturePackage,final String[] pictures) {
		File file = new File(picturePackage);
		FilenameFilter filenameFilter = null;
		if(pictures!=null) {
			filenameFilter = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return false;
				}
			};
		}
		// This prints the array reference returned by File.list, not the file names, and the
		// method always returns null whatever the folder holds.
		System.out.println(file.list(filenameFilter));
		return null;
	}

	/**
	 * 读取纹理图片
	 * 
	 * @param textureName  图片名
	 * @return Texture
	 */
	public static Texture loadTexture(String textureName) {
		Texture texture = new Texture(openFileHandle(getTexturePath(textureName)));
		setTextureFilter(texture);
		return texture;
	}

	/**
	 * 读取有条理的图为一个区域
	 * 
	 * @param textureName
	 *            图片名
	 * @return TextureRegion
	 */
	public static TextureRegion loadTextureRegion(String textureName) {
		TextureRegion textureRegion = new TextureRegion(loadTexture(textureName));
		// Regions are flipped vertically so they match the y-down coordinate system used by the
		// flipped fonts and atlases loaded below.
		textureRegion.flip(false, true);
		// The texture already got the filter inside loadTexture; this second call sets the same
		// values again.
		setTextureFilter(textureRegion.getTexture());
		return textureRegion;
	}

	/**
	 * 将一个图片分割为一个TextureRegion
	 * 
	 * @param textureName
	 *            图片名
	 * @param x
	 *            裁剪的左上角的X坐标 (从该点开始裁剪).
	 * @param y
	 *            裁剪的左上角的Y坐标。
	 * @param width
	 *            裁剪的宽度。如果宽度将越过纹理宽度，就会从最终得到的纹理区域中删除透明边界。
	 * @param height
	 *            裁剪的高度
	 * @return TextureRegion 返回分割后的图片区域
	 */
	public static TextureRegion loadTextureRegion(String textureName, int x, int y, int width,int height) {
		TextureRegion textureRegion = new TextureRegion(loadTexture(textureName), x, y, width, height);
		textureRegion.flip(false, true);
		setTextureFilter(textureRegion.getTexture());
		return textureRegion;
	}

	/**
	 * 分割一个纹理
	 * 
	 * @param texture
	 *            纹理
	 * @param tileWidth
	 *            分割后每个图片的宽度
	 * @param tileHeight
	 *            分割后每个图片的高度
	 * @return TextureRegion[][] 返回分割后的图片区域
	 */
	public static TextureRegion[][] textureSplit(Texture texture, int tileWidth,int tileHeight) {
		setTextureFilter(texture);
		// Tiles that do not fit fully are dropped by split, so a 100-wide texture with tileWidth
		// 32 gives 3 columns, not 4.
		final TextureRegion[][] tempTextureRegion = TextureRegion.split(texture, tileWidth, tileHeight);
		for (int i = 0; i < tempTextureRegion.length; i++) {
			for (int j = 0; j < tempTextureRegion[i].length; j++) {
				tempTextureRegion[i][j].flip(false, true);
			}
		}
		return tempTextureRegion;
	}

	 /**
	   * 根据TextureAtlas文件打包名来获取打包的图片集合
	   * @param packName
	   * @return TextureAtlas
	   */
	public static TextureAtlas loadTextureAtlas(String packName) {
		// The second argument flips every atlas region on y, keeping atlas regions consistent with
		// the flipped regions made above.
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getTextureAtlasPath(packName)), true);
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}
	
	public static TextureAtlas loadImageAllAtlas(String packName) {
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getImageAllPath(packName)), true);
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}
	

	/**
	 * 获取字体文件
	 * 
	 * @param fontName
	 *            字体的名字
	 * @return BitmapFont 返回字体图片
	 */
	public static BitmapFont loadFont(String fontName) {
		// Loaded with flip set to true so text draws in the same y-down space as the flipped
		// regions.
		final BitmapFont font = new BitmapFont(openFileHandle(getFontPath(fontName)), true);
		setTextureFilter(font.getRegion().getTexture());
		return font;
	}

	/**
	 *  获取系统默认出现的字体文件
	 * @return BitmapFont 返回字体图片
	 */
	public static BitmapFont loadDefaultFont() {
		// Created once and cached; later calls return the same instance, so callers must not
		// dispose it.
		if (defaultFont == null) {
			defaultFont = new BitmapFont(true);
			setTextureFilter(defaultFont.getRegion().getTexture());
		}
		return defaultFont;
	}

	/**
	 * 获取音效
	 * @param soundName 音效名
	 * @return  音效
	 */
	public static Sound loadSoundEffect(String soundName) {
		return Gdx.audio.newSound(openFileHandle(getSoundPath(soundName)));
	}

	/**
	 * 获取音乐
	 * @param soundName
	 * @return 音乐
	 */
	public static Music loadSBGMusic(String soundName) {
		return Gdx.audio.newMusic(openFileHandle(getSoundPath(soundName)));
	}

	/**
	 * 初始化纹理图集
	 * @param atlas
	 */
	public static void initTextureAtlas(TextureAtlas atlas) {
		final ObjectSet<Texture> textures = atlas.getTextures();
		Texture texture = null;
		for (Iterator<Texture> it = textures.iterator(); it.hasNext();) {
			texture = it.next();
			setTextureFilter(texture);
		}
	}
	
	/**
	 * 从一个TextureRegion的某个范围创建一个新的TextureRegion
	 * @param src
	 *            目标图片
	 * @param x
	 *            要创建后图片的起始X位置
	 * @param y
	 *            要创建后图片的起始Y位置
	 * @param width
	 *            要创建后图片的宽度
	 * @param height
	 *            要创建后图片的高度
	 * @return TextureRegion 创建后的图片
	 */
	public static TextureRegion createRegionFromTextureRegion(
			TextureRegion src, int x, int y ,int width ,int height) {
		int regionHeight = src.getRegionHeight();
		int ox = src.getRegionX();
		// Because src is flipped, its stored regionY is offset by its height; subtracting the
		// height recovers the top edge so x and y are measured from the region's top-left. For
		// regionY 200 and height 50, a y of 10 starts at texture row 160.
		int oy = src.getRegionY() - regionHeight;
		TextureRegion newTextureRegion = new TextureRegion(src.getTexture(), ox + x, oy + y, width, height);
		newTextureRegion.flip(false, true);
		return newTextureRegion;
	}

	/**
	 * 从一个AtlasRegion的某个范围创建一个新的TextureRegion
	 * @param src
	 *            目标图片
	 * @param x
	 *            要创建后图片的起始X位置
	 * @param y
	 *            要创建后图片的起始Y位置
	 * @param width
	 *            要创建后图片的宽度
	 * @param height
	 *            要创建后图片的高度
	 * @return TextureRegion 创建后的图片
	 */
	public static TextureRegion createRegionFromAtlasRegion(TextureRegion src,int x, int y, int width, int height) {
		int regionHeight = src.getRegionHeight();
		int ox = src.getRegionX();
		int oy = src.getRegionY() - regionHeight;
		TextureRegion newTextureRegion = new TextureRegion(src.getTexture(), ox + x, oy + y, width,	height);
		newTextureRegion.flip(false, true);
		return newTextureRegion;
	}
	

	/**
	 * 读取文字文件并转为一个 java.util.String
	 * @param fullName 文字文档目录名
	 * @return	文档内所写的内容（文字）
	 */
	public static String readTextFile(String fullName){
		StringBuffer buff = new StringBuffer();
		BufferedReader br = null;
		try {
			FileHandle file = openFileHandle(fullName);
			// Lines are joined with no separator, so line breaks in the file are lost; a two-line
			// file "a" and "b" yields "ab".
			br = new BufferedReader(file.reader("UTF-8"));// 以UTF-8编码读取
			String ln = null;
			while ((ln = br.readLine()) != null) {
				buff.append(ln);
			}
			
		} catch (Exception e) {
			System.out.println("readTextFile Error : " + fullName);
			e.printStackTrace();
			// Any read failure returns null rather than an empty string, so callers must check for
			// null.
			return null;
		} finally {
			// Runs on both success and failure; closeQuietly accepts a null reader when opening
			// the file failed.
			StreamUtils.closeQuietly(br);// 关闭输入流
		}
		return buff.toString();
	}

}
