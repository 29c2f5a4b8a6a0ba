package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 粒子组：存放 GParticleSprite，free() 时把粒子还回各自的池
 */
public class GEffectGroup extends Group {

	public void free() {
		SnapshotArray<Actor> children = getChildren();
		// The snapshot keeps the loop stable if freeing a particle removes it from this group.
		Actor[] items = children.begin();
		for (int i = 0, n = children.size; i < n; i++) {
			if (items[i] instanceof GParticleSprite) {
				((GParticleSprite) items[i]).free();
			}
		}
		children.end();
		// Children are removed only after every particle has gone back to its pool.
		clear();
		remove();
	}
}
