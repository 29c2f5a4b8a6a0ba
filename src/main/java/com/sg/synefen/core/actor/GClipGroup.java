/*
 * Group that scissors its children's drawing to a rectangle and ignores touches outside it. draw
 * wraps normal child rendering in begin and end, which restart the batch around Actor's clipBegin
 * and clipEnd. A zero width or height turns clipping off.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GClipGroup extends Group {
	float clipX;
	float clipY;
	float clipW;
	float clipH;
	/**
	 * Records whether clipBegin pushed a scissor, so end pops only what begin pushed.
	 */
	private boolean isClipSuccess = false;
	private boolean isFollow = true;

	public GClipGroup() {
	}

	/**
	 * @param isFollow
	 *            裁剪区域是否跟随本组的位置
	 */
	public GClipGroup(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public boolean isClipping() {
		return clipW != 0 && clipH != 0;
	}

	public void resetClipArea() {
		clipY = clipX = clipW = clipH = 0;
	}

	public void setClip(float x, float y, float w, float h) {
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	public void begin(Batch batch) {
		if (isClipping()) {
			// Ending and restarting the batch flushes sprites queued before this group, so the
			// scissor doesn't cut them.
			batch.end();
			batch.begin();

			// With isFollow, clip (10,0,50,50) on a group at (100,20) gives a scissor at (110,20);
			// clipBegin returns false for an empty area.
			isClipSuccess = clipBegin(//
					clipX + (isFollow ? getX() : 0), clipY + (isFollow ? getY() : 0), clipW, clipH);
		}
	}

	public void end(Batch batch) {
		if (isClipping() && isClipSuccess) {
			batch.end();
			clipEnd();
			batch.begin();
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) {
			return null;
		}
		// The local point is tested against the unshifted rectangle, with its edges counted as
		// inside.
		if (!isClipping() || (x >= clipX && y >= clipY && x <= clipX + clipW && y <= clipY + clipH)) {
			return super.hit(x, y, touchable);
		}
		return null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		begin(batch);
		super.draw(batch, parentAlpha);
		end(batch);
	}

}
