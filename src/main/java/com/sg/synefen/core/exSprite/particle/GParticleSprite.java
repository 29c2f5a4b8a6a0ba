package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

/**
 * 粒子角色: 在角色位置按缩放和透明度绘制一个粒子效果(y轴向下)。
 * transform为true(默认)时效果随角色移动; false时效果放在角色位置, 已发出的粒子留在原处。
 * 非循环效果播完后自己从父节点移除; free()把它放回所属GParticleSystem的池。
 */
public class GParticleSprite extends Actor implements Pool.Poolable {

	private final GParticleSystem system;
	final ParticleEffect effect;
	private boolean transform = true;
	private boolean isFree;
	private float effectX, effectY;
	private final Matrix4 oldTransform = new Matrix4();
	private final Matrix4 drawTransform = new Matrix4();

	GParticleSprite(GParticleSystem system, ParticleEffect effect) {
		this.system = system;
		this.effect = effect;
	}

	void start(boolean additive) {
		// Cleared on every start, so the next free() hands the sprite back to the pool exactly
		// once.
		isFree = false;
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAdditive(additive);
		}
		// With transform the effect stays at its own origin, and draw moves it with the batch
		// matrix.
		effect.setPosition(0, 0);
		effect.reset(false);
	}

	public void setTransform(boolean transform) {
		this.transform = transform;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Without transform the emitter itself follows the actor, so only new particles appear at
		// the new place.
		if (!transform) {
			effectX = getX();
			effectY = getY();
			effect.setPosition(effectX, effectY);
		}
		effect.update(delta);
		// remove() only detaches; the sprite goes back to the pool only through free().
		if (effect.isComplete()) {
			remove();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float alpha = getColor().a * parentAlpha;
		// Without transform the effect sits at the act position; a non-transform parent offsets the draw.
		float dx = transform ? getX() : getX() - effectX;
		float dy = transform ? getY() : getY() - effectY;
		// When nothing moves, the batch matrix is left as it is and not restored.
		boolean moved = transform || dx != 0 || dy != 0;
		if (moved) {
			oldTransform.set(batch.getTransformMatrix());
			drawTransform.set(oldTransform).translate(dx, dy, 0);
			if (transform)
				drawTransform.rotate(0, 0, 1, getRotation()).scale(getScaleX(), getScaleY(), 1);
			batch.setTransformMatrix(drawTransform);
		}
		drawEffect(batch, alpha);
		if (moved)
			batch.setTransformMatrix(oldTransform);
	}

	private void drawEffect(Batch batch, float alpha) {
		// Skipped at full alpha. The cast needs emitters built by AlphaEffect, as
		// GParticleSystem.newEffect builds them.
		if (alpha < 1) {
			for (ParticleEmitter emitter : effect.getEmitters()) {
				((AlphaEmitter) emitter).multiplyAlpha(alpha);
			}
		}
		effect.draw(batch);
	}

	/** 放回池中 */
	public void free() {
		remove();
		// Guards against a second pool.free, which would let two callers obtain the same sprite.
		if (!isFree) {
			isFree = true;
			system.pool.free(this);
		}
	}

	@Override
	public void reset() {
		// Restores actor state only; the effect itself is restarted by start() after obtain.
		clearActions();
		setPosition(0, 0);
		setScale(1);
		setRotation(0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		transform = true;
	}

	/** 发射器可整体调透明度的粒子效果 */
	static class AlphaEffect extends ParticleEffect {
		AlphaEffect(ParticleEffect effect) {
			super(effect);
		}

		@Override
		protected ParticleEmitter newEmitter(ParticleEmitter emitter) {
			return new AlphaEmitter(emitter);
		}
	}

	static class AlphaEmitter extends ParticleEmitter {
		AlphaEmitter(ParticleEmitter emitter) {
			super(emitter);
		}

		/** 粒子颜色每次update重设, 所以只影响下一次绘制 */
		void multiplyAlpha(float alpha) {
			for (Particle particle : getParticles()) {
				// Slots of the particle array can be null.
				if (particle != null)
					particle.setAlpha(particle.getColor().a * alpha);
			}
		}
	}
}
