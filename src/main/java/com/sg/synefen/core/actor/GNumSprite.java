package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.assets.MyAssetsTools;

/**
 * 图片数字：字模图依次为 0123456789 和附加字符，字宽 = 图宽 / (10 + 附加字符数)。
 * 锚点 0 左对齐，4 居中，6 右对齐。宽度随内容更新
 */
public class GNumSprite extends Actor {
	private static final String DIGITS = "0123456789";
	private TextureRegion[] glyphs;
	private String chars;
	private String text;
	private int spacing;
	private int anchor;

	public GNumSprite(TextureRegion strip, int num, String extraChars, int spacing, int anchor) {
		this(strip, String.valueOf(num), extraChars, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, String text, String extraChars, int spacing, int anchor) {
		this.spacing = spacing;
		this.anchor = anchor;
		// text must be set before setAtlasRegion, because that method measures it.
		this.text = text;
		setAtlasRegion(strip, extraChars);
		// A number is only shown; a tap on one drawn over a button reaches the button.
		setTouchable(Touchable.disabled);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
		this(strip, num, "", spacing, anchor);
	}

	public GNumSprite(int imageId, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imageId), num, "", spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing) {
		this(strip, num, "", spacing, 0);
	}

	/** Swaps the digit strip; the glyphs are cut with the strip's own flip. */
	public void setAtlasRegion(TextureRegion strip, String extraChars) {
		chars = DIGITS + extraChars;
		glyphs = new TextureRegion[chars.length()];
		// Cut in texture coordinates: a flipped region reports its far edge as getRegionX/Y.
		float u = Math.min(strip.getU(), strip.getU2());
		float v = Math.min(strip.getV(), strip.getV2());
		float v2 = Math.max(strip.getV(), strip.getV2());
		// Integer division comes first: a 105 px strip with 10 glyphs gives 10 px each and leaves
		// the last 5 px unused; the result is then turned into a texture-coordinate width.
		float step = (float) (strip.getRegionWidth() / chars.length()) / strip.getTexture().getWidth();
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(strip.getTexture(), u + i * step, v, u + (i + 1) * step, v2);
			// A region built from u/v coordinates starts unflipped, so the strip's flip is applied
			// again here.
			glyphs[i].flip(strip.isFlipX(), strip.isFlipY());
		}
		// Height comes from the strip, and setNum sets the width from the text.
		setHeight(strip.getRegionHeight());
		setNum(text);
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public void setNum(String text) {
		this.text = text;
		setWidth(getNumImageWidth());
	}

	public int getNum() {
		// Throws NumberFormatException when text holds extra characters or is not an integer.
		return Integer.parseInt(text);
	}

	/** Width of the drawn text in pixels, before scaling. Characters not in the strip are skipped. */
	public float getNumImageWidth() {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (chars.indexOf(text.charAt(i)) >= 0) {
				n++;
			}
		}
		// All glyphs are taken as glyphs[0]'s width: 3 glyphs of 10 px with spacing 2 give 3 * 10
		// + 2 * 2 = 34.
		return n == 0 ? 0 : n * glyphs[0].getRegionWidth() + (n - 1) * spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getWidth();
		float h = getHeight();
		float x = getX();
		float y = getY();
		// Anchor 4 centres on x, y; anchor 6 puts the right edge at x; any other value keeps x, y
		// as the top-left corner.
		if (anchor == 4) {
			x -= w / 2;
			y -= h / 2;
		} else if (anchor == 6) {
			x -= w;
		}
		// Glyphs scale and rotate about the actor's origin, measured from its anchor point.
		float ox = getX() + getOriginX();
		float oy = getY() + getOriginY();
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		for (int i = 0; i < text.length(); i++) {
			int index = chars.indexOf(text.charAt(i));
			if (index < 0) {
				continue;
			}
			TextureRegion g = glyphs[index];
			batch.draw(g, x, y, ox - x, oy - y, g.getRegionWidth(), h, getScaleX(), getScaleY(), getRotation());
			// A skipped character takes no space, matching getNumImageWidth.
			x += g.getRegionWidth() + spacing;
		}
	}
}
