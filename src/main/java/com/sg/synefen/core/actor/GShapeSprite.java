package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.tools.GShapeTools;

/**
 * 纯色图形（矩形、圆、三角形），颜色取自 actor 的颜色；actor 的范围与点击区域即图形本身
 */
public class GShapeSprite extends Actor {
	/**
	 * 24 segments, so each edge spans 15 degrees.
	 */
	private static final int CIRCLE_SEGMENTS = 24;
	private boolean filled;
	private boolean isCircle;
	/** Outline points relative to the actor position. */
	private float[] points;

	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		// Bounds are in parent coordinates, and points are stored relative to (x, y).
		setShape(filled, false, x, y, w, h, new float[] { 0, 0, w, 0, w, h, 0, h });
	}

	public void createCircle(boolean filled, float cx, float cy, float r) {
		float[] p = new float[CIRCLE_SEGMENTS * 2];
		for (int i = 0; i < CIRCLE_SEGMENTS; i++) {
			float a = MathUtils.PI2 * i / CIRCLE_SEGMENTS;
			// Points are placed around the local centre (r, r), so the circle fills its 2r by 2r
			// box.
			p[i * 2] = r + r * MathUtils.cos(a);
			p[i * 2 + 1] = r + r * MathUtils.sin(a);
		}
		setShape(filled, true, cx - r, cy - r, r * 2, r * 2, p);
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		float x = Math.min(x1, Math.min(x2, x3));
		float y = Math.min(y1, Math.min(y2, y3));
		float w = Math.max(x1, Math.max(x2, x3)) - x;
		float h = Math.max(y1, Math.max(y2, y3)) - y;
		setShape(filled, false, x, y, w, h, new float[] { x1 - x, y1 - y, x2 - x, y2 - y, x3 - x, y3 - y });
	}

	private void setShape(boolean filled, boolean isCircle, float x, float y, float w, float h, float[] points) {
		this.filled = filled;
		this.isCircle = isCircle;
		this.points = points;
		setBounds(x, y, w, h);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// A point outside the box, or a call when the actor is not touchable, misses at once; the
		// test below only narrows a box hit.
		if (super.hit(x, y, touchable) == null) {
			return null;
		}
		if (isCircle) {
			float r = getWidth() / 2;
			return (x - r) * (x - r) + (y - r) * (y - r) <= r * r ? this : null;
		}
		// A rectangle has 8 values and fills its box, so any box hit counts; 6 values means a
		// triangle, which tests its three corners.
		return points.length > 6 || Intersector.isPointInTriangle(x, y, points[0], points[1], points[2], points[3],
				points[4], points[5]) ? this : null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (points == null) {
			return;
		}
		// Points are scaled and rotated about the actor's origin, as scene2d does for images.
		float cos = MathUtils.cosDeg(getRotation());
		float sin = MathUtils.sinDeg(getRotation());
		float ox = getOriginX();
		float oy = getOriginY();
		float[] xy = new float[points.length];
		for (int i = 0; i < points.length; i += 2) {
			float px = (points[i] - ox) * getScaleX();
			float py = (points[i + 1] - oy) * getScaleY();
			// Example: with the origin at 0,0 and rotation 90, the point (w, 0) maps to (x, y +
			// w).
			xy[i] = getX() + ox + px * cos - py * sin;
			xy[i + 1] = getY() + oy + px * sin + py * cos;
		}
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		GShapeTools.drawPolygon(batch, xy, filled);
	}
}
