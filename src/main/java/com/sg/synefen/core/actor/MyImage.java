/*
 * Actor that draws one texture region at a position read through an integer anchor, with optional
 * additive blending, a texel sub-rectangle, culling and a pulsing scale. Constructors resolve the
 * region from a name, an id or a given region, then size the actor to the region's pixels and
 * place it. draw shifts the anchored position through GTools, skips drawing when culled, and takes
 * the sub-rectangle path once clipArea is set. hit applies its own anchor shift before the default
 * bounds test.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.GTools;

public class MyImage extends Actor {
	private boolean flipX;
	private boolean flipY;
	private TextureRegion region;
	/**
	 * Anchor code shared by draw, hit and culling: 0 to 5 select corner, centre or mixed offsets
	 * in getX and getY.
	 */
	private int anchor;
	/**
	 * Stays null until setClipArea, so normal region drawing is the default.
	 */
	private float[] clipArea;
	private boolean isDraw;
	/**
	 * True by default, so culling runs only after setCanDrawOutside(false).
	 */
	private boolean canDrawOutsideAndTouch = true;
	private boolean isSuperposition;

	public boolean isFlipX() {
		return flipX;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public boolean isFlipY() {
		return flipY;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}

	public void setFlipXY(boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
		// TextureRegion.flip toggles the region's current orientation, so calling this twice with
		// true restores it; the stored flags are only read back by the getters.
		region.flip(flipX, flipY);
	}

	/**
	 * @param imgName
	 *            图片名
	 */
	public MyImage(String imgName) {
		this(imgName, 0, 0, 0, 0);
	}

	/**
	 * @param imgName
	 *            图片名
	 * @param x
	 *            绘图的X坐标
	 * @param y
	 *            绘图的Y坐标
	 * @param anchor
	 *            锚点
	 */
	public MyImage(String imgName, float x, float y, int anchor, int flip) {
		this(imgName, x, y, anchor, new float[] { 0, 0, 0, 0 }, flip);
	}

	public MyImage(String imgName, float x, float y, int anchor) {
		this(imgName, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
	}

	public MyImage(String imgName, float x, float y, int anchor, Touchable isTouchable) {
		this(imgName, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
		setTouchable(isTouchable);
	}

	/**
	 * @param region
	 *            图片id
	 * @param x
	 *            绘图的X坐标
	 * @param y
	 *            绘图的Y坐标
	 * @param anchor
	 *            锚点
	 */
	public MyImage(int region, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(region), x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
	}

	/**
	 * @param region
	 *            TextureAtlas.AtlasRegion
	 * @param x
	 *            绘图的X坐标
	 * @param y
	 *            绘图的Y坐标
	 * @param anchor
	 *            锚点
	 */
	public MyImage(TextureAtlas.AtlasRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
	}

	public MyImage(TextureAtlas.AtlasRegion region, float x, float y, int anchor, float[] clipArea, int flip) {
		setTextureRegion(region);
		init(x, y, anchor, clipArea, flip);
	}

	public MyImage(TextureRegion texture, float x, float y, int anchor) {
		this(texture, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
	}

	public MyImage(TextureRegion texture, float x, float y, String name, int anchor) {
		this(texture, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
		setName(name);
	}

	public MyImage(TextureRegion texture, float x, float y, String name, int anchor, Touchable isTouchable) {
		this(texture, x, y, anchor, new float[] { 0, 0, 0, 0 }, 0);
		setTouchable(isTouchable);
		setName(name);
	}

	public MyImage(TextureRegion texture, float x, float y, int anchor, float[] clipArea, int flip) {
		setTextureRegion(texture);
		init(x, y, anchor, clipArea, flip);
	}

	/**
	 * Unlike the init path, this constructor leaves the image touchable and sets the culling
	 * choice.
	 */
	public MyImage(TextureRegion texture, float x, float y, int anchor, boolean canDrawOutside) {
		setTextureRegion(texture);
		setPosition(x, y);
		setAnchor(anchor);
		setCanDrawOutside(canDrawOutside);
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		setTouchable(Touchable.enabled);
		isSuperposition = false;
	}

	public MyImage(String imgName, float x, float y, int anchor, float[] clipArea, int flip) {
		setTextureRegion(GAssetsManager.getTextureRegion(imgName));
		init(x, y, anchor, clipArea, flip);
	}

	private void init(float x, float y, int anchor, float[] clipArea, int flip) {
		setPosition(x, y);
		setAnchor(anchor);
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		// Images built through init are untouchable, so Actor.hit returns null for them when touch
		// is required.
		setTouchable(Touchable.disabled);
		isSuperposition = false;
	}

	public void standOut(float out) {
		// Centring the origin makes the pulse grow and shrink about the middle.
		setOrigin(getWidth() / 2f, getHeight() / 2f);
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.scaleTo(out, out, 0.5f));
		action.addAction(Actions.scaleTo(1f, 1f, 0.5f));
		// A count of -1 repeats forever; each call adds another such action, e.g. out 1.2 grows to
		// 120% over 0.5s and back over 0.5s.
		Action act = Actions.repeat(-1, action);
		addAction(act);
	}

	public boolean isCanDrawOutside() {
		return canDrawOutsideAndTouch;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		canDrawOutsideAndTouch = canDrawOutside;
	}

	public void setIsSuperposition(boolean isSuperposition) {
		this.isSuperposition = isSuperposition;
	}

	public boolean getIsSuperposition() {
		return isSuperposition;
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion texture) {
		region = texture;
	}

	public void setTextureRegion(TextureAtlas.AtlasRegion atlasRegion) {
		region = atlasRegion;
	}

	/***
	 * 设置纹理上的裁剪区域
	 * 
	 * @param x
	 *            起始X
	 * @param y
	 *            起始Y
	 * @param w
	 *            裁剪宽度
	 * @param h
	 *            裁剪高度
	 * 
	 */
	public void setClipArea(float x, float y, float w, float h) {
		clipArea = new float[] { x, y, w, h };
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	/**
	 * Anchors 0 to 4 place the rotation and scale origin at a corner or the centre; other values
	 * leave the origin unchanged.
	 */
	protected void setOriginType(int anchor) {
		switch (anchor) {
		case 0:
			setOrigin(0, 0);
			break;

		case 1:
			setOrigin(0, getHeight());
			break;

		case 2:
			setOrigin(getWidth(), 0);
			break;

		case 3:
			setOrigin(getWidth(), getHeight());
			break;

		case 4:
			setOrigin(getWidth() / 2, getHeight() / 2);
			break;
		}
	}

	/**
	 * Refreshed only from draw when drawing outside is off, so getIsDraw may be stale otherwise.
	 */
	private void checkIsDraw() {
		float dx = getX();
		float dy = getY();
		float dw = getWidth();
		float dh = getHeight();

		if (GTools.isDraw(dx, dy, dw, dh, anchor) == false) {
			isDraw = false;
		} else {
			isDraw = true;
		}
	}

	public boolean getIsDraw() {
		return isDraw;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Example: anchor 4 with width 100 turns local x 10 into 60 before Actor.hit's 0..width
		// test.
		float dx = getX(x, getWidth(), anchor);
		float dy = getY(y, getHeight(), anchor);
		return super.hit(dx, dy, touchable);
	}

	public float getX(float dx, float dw, int anchor) {
		switch (anchor) {
		case 2:
		case 3:
			dx += dw;
			break;

		case 4:
		case 5:
			dx += dw / 2f;
			break;
		}
		return dx;
	}

	public float getY(float dy, float dh, int anchor) {
		switch (anchor) {
		case 1:
		case 3:
		case 5:
			dy += dh;
			break;

		case 4:
			dy += dh / 2f;
			break;
		}
		return dy;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isCanDrawOutside() == false) {
			checkIsDraw();
			if (getIsDraw() == false) {
				return;
			}
		}

		float w = getWidth();
		float h = getHeight();
		float ox = getOriginX();
		float oy = getOriginY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		float rotation = getRotation();

		// The anchor shift here comes from GTools, not from the getX and getY overloads used by
		// hit.
		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);

		Color color = getColor();

		// 叠加混合模式
		if (isSuperposition) {
			// Additive mode stays on only for this draw call.
			batch.setBlendFunction(770, 1);
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (clipArea != null) {
			// This Texture overload uses texel coordinates and draws at the sub-rectangle's own
			// size, ignoring scale, rotation and origin.
			batch.draw(region.getTexture(), x, y, (int) clipArea[0], (int) clipArea[1], (int) clipArea[2],
					(int) clipArea[3]);
		} else if (region != null) {
			batch.draw(region, x, y, ox, oy, w, h, scaleX, scaleY, rotation);
		}
		if (isSuperposition) {
			// Restoring the 770/771 pair keeps later actors in the same batch from blending
			// additively.
			batch.setBlendFunction(770, 771);
		}
	}
}
