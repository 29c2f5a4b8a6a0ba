package com.sg.synefen.core.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * 在已开始的 Batch 中绘制简单图形，使用一个 1x1 白色像素纹理
 */
public class GShapeTools {
	private static Texture pixel;
	/**
	 * Shared buffer for one quad: 4 vertices of x, y, packed colour, u, v.
	 */
	private static final float[] quad = new float[20];

	private static Texture pixel() {
		if (pixel == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(Color.WHITE);
			p.fill();
			pixel = new Texture(p);
			p.dispose();
		}
		return pixel;
	}

	public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
		// Copied, so the restore does not depend on whether getColor returns the batch's own
		// object.
		Color old = batch.getColor().cpy();
		batch.setColor(color);
		drawPolygon(batch, new float[] { x, y, x + w, y, x + w, y + h, x, y + h }, filled);
		batch.setColor(old);
	}

	/**
	 * Draws a convex polygon (x, y pairs) in the batch colour: filled as a fan of triangles, or
	 * as a 1 px outline.
	 */
	public static void drawPolygon(Batch batch, float[] xy, boolean filled) {
		int n = xy.length / 2;
		// Fewer than two points draw nothing; a filled polygon needs at least three.
		for (int i = 1; i < n; i++) {
			int j = (i + 1) % n;
			if (filled) {
				// Fan from point 0: a square gives quads (0,1,2,2) and (0,2,3,3). The repeated
				// last vertex makes each one a triangle.
				if (i < n - 1) {
					quad(batch, xy[0], xy[1], xy[2 * i], xy[2 * i + 1], xy[2 * j], xy[2 * j + 1], xy[2 * j], xy[2 * j + 1]);
				}
			} else {
				line(batch, xy[2 * i - 2], xy[2 * i - 1], xy[2 * i], xy[2 * i + 1]);
				// j wraps to 0 on the last point, which adds the closing edge back to point 0.
				if (j == 0) {
					line(batch, xy[2 * i], xy[2 * i + 1], xy[0], xy[1]);
				}
			}
		}
	}

	private static void line(Batch batch, float x1, float y1, float x2, float y2) {
		float len = (float) Math.hypot(x2 - x1, y2 - y1);
		if (len == 0) {
			return;
		}
		// Half-pixel normal, so the quad is 1 px wide around the segment; (0,0)-(10,0) spans y
		// -0.5 to 0.5.
		float nx = -(y2 - y1) / len * 0.5f;
		float ny = (x2 - x1) / len * 0.5f;
		quad(batch, x1 + nx, y1 + ny, x2 + nx, y2 + ny, x2 - nx, y2 - ny, x1 - nx, y1 - ny);
	}

	private static void quad(Batch batch, float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4) {
		float c = batch.getPackedColor();
		float[] p = { x1, y1, x2, y2, x3, y3, x4, y4 };
		for (int i = 0; i < 4; i++) {
			quad[i * 5] = p[i * 2];
			quad[i * 5 + 1] = p[i * 2 + 1];
			quad[i * 5 + 2] = c;
			// UV at the centre of the single white texel.
			quad[i * 5 + 3] = 0.5f;
			quad[i * 5 + 4] = 0.5f;
		}
		batch.draw(pixel(), quad, 0, 20);
	}
}
