/*
 * Pooled scene2d actor that draws one texture region at an anchored position, with an optional
 * clip rectangle, an offset check area, optional additive blending, a score and a usage flag.
 * Callers get instances from getInstance, which takes one from the shared static pool, sets the
 * region first and then runs init. free() detaches the actor and hands it back to the pool, whose
 * reset() wipes its state. The isFree flag links the two so an instance goes back to the pool at
 * most once per use.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.GShapeTools;
import com.sg.synefen.core.tools.GTools;

/**
 * 图片池
 * 
 */
public class MyPoolImage extends Actor implements Pool.Poolable {

	/**
	 * Cleared by init and set by free(); it stops the same instance from being put into the pool
	 * twice.
	 */
	boolean isFree = false; // 判断是否是在自由池里
	final static int POOLMIN = 100;
	
	/**
	 * The pool keeps at most POOLMIN * 4 free instances; newObject() runs only when the free list
	 * is empty.
	 */
	static Pool<MyPoolImage> pool = new Pool<MyPoolImage>(POOLMIN, POOLMIN * 4) {
		@Override
		protected MyPoolImage newObject() {
			return new MyPoolImage();
		}
	};

	static {
		// Fills the free list to its maximum when the class loads, so early obtain() calls reuse
		// ready instances.
		for (int i = 0; i < POOLMIN * 4; i++)
			pool.free(new MyPoolImage());
	}

	/**
	 * Tops the free list back up with new instances; any beyond the pool's maximum are not kept.
	 */
	public static void freePool() {
		for (int i = 0; i < POOLMIN * 4; i++)
			pool.free(new MyPoolImage());
	}

	private TextureRegion region; // 图片
	private float[] clipArea; // [0]:x ,[1]:y [2]:width ,[3]:height
								// 剪切的坐标以及范围,如果该参数不为null,则图片只绘制这个区域,否则,全部绘制.
	private float[] checkArea; // [0]:X偏移值 [1]:Y偏移值,[2]宽,[3]高,绘制范围\碰撞检查范围,0 ,1:参照物的左下角坐标
	private float score; // 分数
	private int anchor; // 绘制锚点
	private int flag; // 图片标记(用途标记)
	private boolean isSuperposition; // 是否要叠加渲染
	/**
	 * Freed and cleared by free(); while flag is 21, act() moves it along with this image.
	 */
	private GParticleSprite sprite;
	/**
	 * Set by the seven-argument getInstance; freed and cleared in reset().
	 */
	private GParticleSprite spriteParticle;

	public void setSprite(GParticleSprite sprite) {
		this.sprite = sprite;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getScore() {
		return score;
	}

	/**
	 * The region must be set before init(), because init() sizes the actor from it, and a null
	 * check area then defaults to that size.
	 */
	public static MyPoolImage getInstance(TextureRegion region, float x,
			float y, int anchor, float[] checkArea, int flag) {
		MyPoolImage actor = pool.obtain();
		actor.setTextureRegion(region);
		actor.init(x, y, anchor, checkArea, flag);
		return actor;
	}

	static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y,
			int anchor, float[] checkArea, int flag) {
		MyPoolImage actor = pool.obtain();
		actor.setTextureRegion(region);
		actor.init(x, y, anchor, checkArea, flag);
		return actor;
	}

	static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y,
			int anchor, float[] checkArea, int flag, GParticleSprite actor) {
		MyPoolImage actor1 = pool.obtain();
		actor1.setTextureRegion(region);
		actor1.init(x, y, anchor, checkArea, flag);
		actor1.spriteParticle = actor;
		return actor1;
	}

	static MyPoolImage getInstance(String regionName, float x, float y,
			int anchor, float[] checkArea, int flag) {
		MyPoolImage actor = pool.obtain();
		actor.setTextureRegion(GAssetsManager.getTextureRegion(regionName));
		actor.init(x, y, anchor, checkArea, flag);
		return actor;
	}

	/**
	 * Example: a 64x32 region with checkArea null gives width 64, height 32 and check area {0, 0,
	 * 64, 32}. This holds only because setCheckArea runs after setWidth/setHeight.
	 */
	private void init(float x, float y, int anchor, float[] checkArea, int flag) {
		setPosition(x, y); // 这个坐标是绘图坐标
		setAnchor(anchor);

		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());

		// 设置区域坐标[0]:x ,[1]:y [2]:width ,[3]:height
		setCheckArea(checkArea);
		// 设置触屏无效果
		setTouchable(Touchable.disabled);
		// 设置按钮类型
		setFlag(flag);
		// 默认无累加渲染
		isSuperposition = false;

		isFree = false; // 设置从池里出去了
	}

	/**
	 * 设置是否要叠加渲染
	 * 
	 * @param b
	 */
	public void setIsSuperposition(boolean b) {
		isSuperposition = b;
	}

	/**
	 * 返回是否要叠加渲染
	 * 
	 * @return
	 */
	public boolean getIsSuperposition() {
		return isSuperposition;
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion textureRegion) {
		this.region = textureRegion;
	}

	public void setTextureRegion(TextureAtlas.AtlasRegion textureRegion) {
		this.region = textureRegion;
	}

	public void setClipArea(float x, float y, float w, float h) {
		clipArea = new float[] { x, y, w, h };
	}

	/**
	 * 设置检查碰撞的区域
	 * 
	 * @param area
	 *            [0]:X偏移值 [1]:Y偏移值 [2]:width [3]:height
	 */
	public void setCheckArea(float[] area) {
		// A non-null array is stored by reference, so the caller's later edits change this image's
		// check area. Null builds a new array from the current size.
		if (area == null)
			this.setCheckArea(0, 0, this.getWidth(), this.getHeight());
		else
			this.checkArea = area;
	}

	/**
	 * 
	 * @param checkX
	 *            X偏移值
	 * @param checkY
	 *            Y偏移值
	 * @param checkRegW
	 *            区域宽度
	 * @param checkRegH
	 *            区域高度
	 */
	public void setCheckArea(float checkX, float checkY, float checkRegW,
			float checkRegH) {
		this.checkArea = new float[] { checkX, checkY, checkRegW, checkRegH };
	}

	/**
	 * 设置按钮类别
	 * 
	 * @param flag
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * 返回按钮类别
	 * 
	 * @return
	 */
	public int getFlag() {
		return flag;
	}

	/**
	 * 返回的是原数组的引用,更改返回数组的值会同时改变本对象的检查区域.
	 */
	public float[] getArea() {
		return checkArea;
	}

	/**
	 * Throws for an index outside 0..3, and throws once reset() has set the area to null.
	 */
	public float getArea(int index) {
		return checkArea[index];
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	/**
	 * 根据锚点设置建议旋转参照点
	 * 
	 * @param anchor
	 */
	protected void setOriginType(int anchor) {
		// Anchors outside 0..4 leave the origin unchanged. For example, anchor 4 on a 64x32 image
		// gives origin (32, 16).
		switch (anchor) {
		case 0:
			this.setOrigin(0, 0);
			break;
		case 1:
			this.setOrigin(0, getHeight());
			break;
		case 2:
			this.setOrigin(getWidth(), 0);
			break;
		case 3:
			this.setOrigin(getWidth(), getHeight());
			break;
		case 4:
			this.setOrigin(getWidth() / 2, getHeight() / 2);
			break;
		}
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		float Width = getWidth();
		float Height = getHeight();
		float OriginX = getOriginX();
		float OriginY = getOriginY();
		float ScaleX = getScaleX();
		float ScaleY = getScaleY();
		float Rotation = getRotation();
		// GTools turns the stored position, size and anchor into the point drawing starts from;
		// the check area's x and y offsets are then added to that point.
		float x = GTools.getX(this.getX(), Width, this.anchor);
		float y = GTools.getY(this.getY(), Height, this.anchor);

		/** 正确绘制按钮颜色 */
		Color color = this.getColor();
		// The blend function is switched only around this draw and set back at the end, so later
		// batch draws use the normal setting again.
		if (isSuperposition)
			spriteBatch.setBlendFunction(770, 1);// 设置叠加渲染
		spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		x += getArea(0);
		y += getArea(1);
		
		// With a clip area, the values are integer texel coordinates in the whole texture. The
		// rectangle is drawn at its own size, so origin, scale and rotation are not applied.
		if (clipArea != null) {
			spriteBatch.draw(region.getTexture(), x, y, (int) clipArea[0],
					(int) clipArea[1], (int) clipArea[2], (int) clipArea[3]);
		} else
			spriteBatch.draw(region, x, y, OriginX, OriginY, Width, Height,
					ScaleX, ScaleY, Rotation);
		// Debug : 绘制图片范围的范围
		if (GMain.isDebug) {
			// The debug outline uses the actor's own position with the check area's width and
			// height.
			GShapeTools.drawRectangle(spriteBatch, Color.RED, getX(), getY(),
					getArea(2), getArea(3), false);
		}

		if (isSuperposition)
			spriteBatch.setBlendFunction(770, 771);// 关闭叠加渲染
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// 标记为21时让粒子跟随图片
		if(flag==21&&sprite!=null){
			sprite.setPosition(getX(),getY()+getHeight()/2);
		}
	}
	public void free() {
		// super.remove() detaches the actor from its parent before it is pooled. The guard turns
		// repeated calls into no-ops until init() runs again.
		if (!isFree) {
			super.remove();
			pool.free(this);
			isFree = true; // 表示回到了池里
			// The sprite field is freed and cleared here, while spriteParticle is
			// freed and cleared in reset().
			if(sprite!=null){
				sprite.free();
				sprite=null;
			}
		}
	}

	/**
	 * Called by the pool when the instance is freed. isSuperposition and sprite are not touched
	 * here, because init() and free() handle them. clear() drops leftover actions and listeners.
	 */
	public void reset() {
		if(spriteParticle!=null){
			spriteParticle.free();
			spriteParticle=null;
		}
		checkArea = null;
		clipArea = null;
		anchor = 0;
		flag = 0;
		region = null;
		score = 0;
		setSize(0,0);
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0,0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		clear();
	}
}
