package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.assets.GAssetsManager;

/**
 * 一种粒子效果的对象池, 按名字登记。
 * 效果在第一次create时自己加载(UIparticle用uiParticle纹理集, 其余用gameParticle)。
 */
public class GParticleSystem {

	/**
	 * Keyed by particleName; a later system with the same name replaces the earlier one.
	 */
	private static final ObjectMap<String, GParticleSystem> systems = new ObjectMap<String, GParticleSystem>();

	private final String particleName;
	private final String atlasName;
	private boolean additive;
	private ParticleEffect prototype;

	final Pool<GParticleSprite> pool;

	/**
	 * @param max 池中最多保留的空闲粒子数
	 */
	public GParticleSystem(String particleName, int max, boolean isUIparticle) {
		this.particleName = particleName;
		this.atlasName = isUIparticle ? "uiParticle" : "gameParticle";
		// Initial capacity and maximum are both max; sprites freed beyond max are dropped.
		pool = new Pool<GParticleSprite>(max, max) {
			@Override
			protected GParticleSprite newObject() {
				return new GParticleSprite(GParticleSystem.this, newEffect());
			}
		};
		systems.put(particleName, this);
	}

	public static GParticleSystem getGParticleSystem(String name) {
		return systems.get(name);
	}

	/** 是否叠加(additive)混合 */
	public void setToAdditiveGroup(boolean additive) {
		this.additive = additive;
	}

	private ParticleEffect newEffect() {
		if (prototype == null) {
			// Loaded on the first newObject, so the atlas must be available by the first create.
			prototype = GAssetsManager.getParticleEffect(particleName, atlasName);
		}
		ParticleEffect effect = new GParticleSprite.AlphaEffect(prototype);
		// Each copy is flipped once, since it is built from the unflipped prototype.
		effect.flipY(); // y轴向下
		return effect;
	}

	/** 从池中取一个粒子, 放到parent的(x,y)并开始播放 */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = pool.obtain();
		// Applied on every obtain, so setToAdditiveGroup takes effect from the next create.
		sprite.start(additive);
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
