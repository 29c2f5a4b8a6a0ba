package com.sg.synefen.core.tools;

import java.util.regex.Pattern;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.sg.synefen.core.util.GStage;

/**
 * 常用工具：碰撞、随机数、字符串拆分、锚点换算
 */
public class GTools {

	/** Axis-aligned rectangles overlap; rectangles that only touch at an edge do not hit. */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// hit(0,0,10,10, 10,0,5,5) is false: the boxes only share the edge x = 10.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** Random integer in [min, max], both ends included. */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** Random integer in [0, max], both ends included. */
	public static int getRandom(int max) {
		return MathUtils.random(max);
	}

	public static String[] splitString(String s, String separator) {
		// Quoted, so separators such as "." or "|" match literally. String.split drops trailing
		// empty strings.
		return s.split(Pattern.quote(separator));
	}

	/**
	 * Scratch vector shared by every isDraw call.
	 */
	private static final Vector3 corner = new Vector3();

	/**
	 * Whether a box placed by its anchor lies at least partly on the 848x480 screen. Called while
	 * drawing, so the box is mapped through the stage batch's transform (a moved or scaled group).
	 */
	public static boolean isDraw(float x, float y, float w, float h, int anchor) {
		x = getX(x, w, anchor);
		y = getY(y, h, anchor);
		// Before GStage.init there is no batch, so the box is tested untransformed.
		if (GStage.getStage() == null) {
			return hit(x, y, w, h, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		}
		Matrix4 transform = GStage.getStage().getBatch().getTransformMatrix();
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			// i 0..3 gives corners (x,y), (x+w,y), (x,y+h), (x+w,y+h); their bounds also cover a
			// rotated group.
			corner.set(i % 2 == 0 ? x : x + w, i < 2 ? y : y + h, 0).mul(transform);
			minX = Math.min(minX, corner.x);
			minY = Math.min(minY, corner.y);
			maxX = Math.max(maxX, corner.x);
			maxY = Math.max(maxY, corner.y);
		}
		return hit(minX, minY, maxX - minX, maxY - minY, 0, 0, GStage.WIDTH, GStage.HEIGHT);
	}

	/** Left edge of a box whose anchor point is at x (anchors 2, 3 right; 4, 5 centre). */
	public static float getX(float x, float w, int anchor) {
		// Other anchors leave x. Anchor 4 with x 100 and w 40 gives 80.
		switch (anchor) {
		case 2:
		case 3:
			return x - w;
		case 4:
		case 5:
			return x - w / 2;
		}
		return x;
	}

	/** Top edge of a box whose anchor point is at y (anchors 1, 3, 5 bottom; 4 centre). */
	public static float getY(float y, float h, int anchor) {
		// Anchors 0 and 2 leave y. Anchor 5 with y 200 and h 50 gives 150.
		switch (anchor) {
		case 1:
		case 3:
		case 5:
			return y - h;
		case 4:
			return y - h / 2;
		}
		return y;
	}
}
