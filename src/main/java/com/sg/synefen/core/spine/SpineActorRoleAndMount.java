/*
 * Draws a rider skeleton and an optional mount skeleton as one scene2d actor, each with its own
 * Spine skeleton, animation state and animation-name map built from SpineData at a chosen scale.
 * The mount is loaded only when the role-and-mount constructor gets a mount name, and every mount
 * step in act and draw checks that same flag. Each frame act copies the actor's color, position,
 * scale, rotation and flip into the skeletons and advances their animations unless paused. draw
 * then renders the mount first and the role over it. The mix, skin, attachment, time-scale,
 * listener and addAnimation calls touch only the role.
 */
package com.sg.synefen.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.tools.GShapeTools;

public class SpineActorRoleAndMount extends Actor {
	/**
	 * Read by act every frame; flipY reaches the skeletons negated.
	 */
	protected boolean flipX, flipY;
	private SkeletonRenderer<Batch> rendererRole;
	private SkeletonRenderer<Batch> rendererMount;
	private SkeletonRendererDebug debugRenderer;
	/**
	 * Taken from the root bone right after a load; act multiplies the actor's scale by them every
	 * frame.
	 */
	private float rootScaleX = 1, rootScaleY = 1;
	private SpineData dataRole, dataMount;
	private SkeletonData skeletonDataRole, skeletonDataMount;
	private Skeleton skeletonRole, skeletonMount;
	protected AnimationState animationStateRole, animationStateMount;
	/**
	 * Refreshed from the role skeleton only while GMain.isDebug is set, after each draw.
	 */
	SkeletonBounds bounds = new SkeletonBounds();
	protected ObjectMap<String, Animation> nameMapRole = new ObjectMap<String, Animation>(),
			nameMapMount = new ObjectMap<String, Animation>();
	protected Array<String> animationNamesRole, animationNamesMount;
	/**
	 * isHaveMount is set only by the role-and-mount constructor; on every other path it stays
	 * false, so act and draw skip the mount.
	 */
	private boolean pause, isHaveMount;
	public float spineWidthRole, spineHeightRole, spineWidthMount, spineHeightMount;

	/**
	 * Shared by every instance: the role and the mount each use their own static renderer, created
	 * lazily on first use.
	 */
	private static SkeletonRenderer<Batch> defaultRenderer, defaultRenderer1;
	private static SkeletonRendererDebug defaultRendererDebug, defaultRendererDebug1;

	private String textureName;
	/**
	 * Read each time a skeleton is set up, so a value stored by setDefaultMix also applies to any
	 * later setSpine or load call.
	 */
	private float defaultMix = 0.1F;

	/**
	 * Only picks the shared renderers; no skeleton exists until a setSpine or load call, and act
	 * needs the role skeleton by then.
	 */
	public SpineActorRoleAndMount() {
		rendererRole = getDefaultRenderer();
		rendererMount = getDefaultRenderer1();
	}

	public SpineActorRoleAndMount(String spineName) {
		this();
		setSpine(spineName);
	}

	public SpineActorRoleAndMount(String spineName, float scle) {
		this();
		setSpine(spineName, scle);
	}

	/**
	 * The mount is enabled unless mountName is exactly the empty string; a null name also sets the
	 * flag, since only the literal empty string is excluded.
	 */
	public SpineActorRoleAndMount(String roleName, String mountName, float scle) {
		this();
		if (!"".equals(mountName)) {
			isHaveMount = true;
		}
		setSpine(roleName, mountName, scle);
	}

	/**
	 * Drops the loaded data and states, detaches the actor from its parent, clears its actions and
	 * listeners, then unloads the atlas named by setTextureName; act would then meet a null role
	 * skeleton, so the actor is not to be acted on again.
	 */
	public void free() {
		skeletonRole = null;
		skeletonDataMount = null;
		animationStateRole = null;
		animationStateMount = null;
		skeletonDataRole = null;
		skeletonDataMount = null;
		this.nameMapRole.clear();
		this.nameMapMount.clear();
		nameMapMount = null;
		nameMapRole = null;
		this.remove();
		this.clear();
		unLoad();
	}

	public SpineActorRoleAndMount(String roleName, String mountName) {
		this(roleName, mountName, 1);
	}

	public void setSpine(String spineName) {
		loadRole(spineName, 1);
	}

	public void setSpine(String spineName, float scle) {
		loadRole(spineName, scle);
	}

	/**
	 * The role loads first because mount setup reads the role skeleton's root bone; the mount
	 * loads only if the constructor set isHaveMount, so on an actor built another way mountName is
	 * ignored.
	 */
	public void setSpine(String roleName, String mountName, float scle) {
		loadRole(roleName, scle);
		if (isHaveMount) {
			loadMount(mountName, scle);
		}
	}

	/**
	 * One renderer shared by all role skeletons; premultiplied alpha is off, matching the
	 * straight-alpha blend that draw restores.
	 */
	public static SkeletonRenderer<Batch> getDefaultRenderer() {
		if (defaultRenderer == null) {
			defaultRenderer = new SkeletonRenderer<Batch>();
			defaultRenderer.setPremultipliedAlpha(false);
		}
		return defaultRenderer;
	}

	/**
	 * Same settings as getDefaultRenderer but a separate instance, used for the mount.
	 */
	public static SkeletonRenderer<Batch> getDefaultRenderer1() {
		if (defaultRenderer1 == null) {
			defaultRenderer1 = new SkeletonRenderer<Batch>();
			defaultRenderer1.setPremultipliedAlpha(false);
		}
		return defaultRenderer1;
	}

	/**
	 * Outlines bounding-box attachments only; bones, region attachments and mesh outlines are
	 * turned off.
	 */
	public static SkeletonRendererDebug getDefaultRendererDebug() {
		if (defaultRendererDebug == null) {
			defaultRendererDebug = new SkeletonRendererDebug();
			defaultRendererDebug.setPremultipliedAlpha(false);
			defaultRendererDebug.setBones(false);
			defaultRendererDebug.setRegionAttachments(false);
			defaultRendererDebug.setBoundingBoxes(true);
			defaultRendererDebug.setMeshTriangles(false);
			defaultRendererDebug.setMeshHull(false);
		}
		return defaultRendererDebug;
	}

	/**
	 * Same settings as getDefaultRendererDebug; deBugSpine picks the other one.
	 */
	public static SkeletonRendererDebug getDefaultRendererDebug1() {
		if (defaultRendererDebug1 == null) {
			defaultRendererDebug1 = new SkeletonRendererDebug();
			defaultRendererDebug1.setPremultipliedAlpha(false);
			defaultRendererDebug1.setBones(false);
			defaultRendererDebug1.setRegionAttachments(false);
			defaultRendererDebug1.setBoundingBoxes(true);
			defaultRendererDebug1.setMeshTriangles(false);
			defaultRendererDebug1.setMeshHull(false);
		}
		return defaultRendererDebug1;
	}

	/**
	 * Besides turning on scene2d debug, picks the shared skeleton debug renderer that drawDebug
	 * uses.
	 */
	@Override
	public Actor debug() {
		deBugSpine();
		return super.debug();
	}

	public void deBugSpine() {
		debugRenderer = getDefaultRendererDebug();
	}

	/**
	 * SpineData returns the data for this scale, or its default data when that scale was not
	 * loaded.
	 */
	private void loadRole(String spineName, float scle) {
		dataRole = GAssetsManager.getSpineData(spineName);
		setSkeletonDataRole(dataRole.getSkeletonData(scle));
	}

	private void loadMount(String spineName, float scle) {
		dataMount = GAssetsManager.getSpineData(spineName);
		setSkeletonDataMount(dataMount.getSkeletonData(scle));
	}

	public void setTextureName(String atlaspath) {
		textureName = atlaspath;
	}

	/**
	 * Unloads the atlas only if the asset manager reports it loaded under the path built from
	 * textureName.
	 */
	public void unLoad() {
		if (GAssetsManager.isLoaded(GRes.getSpinePath(textureName))) {
			GAssetsManager.unloadSpineTexturleAtlas(textureName);
		}
	}

	/**
	 * Replaces only the role, taking the data directly instead of through GAssetsManager; the
	 * mount is left as it was.
	 */
	public void load(SpineData data, float scle) {
		setSkeletonDataRole(data.getSkeletonData(scle));
	}

	/**
	 * Rebuilds the role from scratch: a fresh name map, a skeleton in setup pose, the root scale
	 * that act multiplies into, and a new animation state, so listeners and mixes set on the
	 * previous state are not carried over.
	 */
	private void setSkeletonDataRole(SkeletonData skeletonData) {
		this.skeletonDataRole = skeletonData;
		// Width and height are those of the skeleton data at the scale it was read with.
		this.spineWidthRole = skeletonData.getWidth();
		this.spineHeightRole = skeletonData.getHeight();
		Gdx.app.debug("GDX", "SpineActor.setSkeletonData()" + skeletonData.getWidth() + " " + skeletonData.getHeight());
		addNameToAnimationMap(skeletonData, false);

		this.skeletonRole = new Skeleton(skeletonData);
		skeletonRole.setToSetupPose();
		this.skeletonRole = new Skeleton(skeletonRole);
		this.rootScaleX = skeletonRole.getRootBone().getScaleX();
		this.rootScaleY = skeletonRole.getRootBone().getScaleY();
		// Computed once here so the bones have world positions before the first act.
		skeletonRole.updateWorldTransform();
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		stateData.setDefaultMix(defaultMix);
		animationStateRole = new AnimationState(stateData);
	}

	/**
	 * Mirrors setSkeletonDataRole for the mount with its own state data and name map, but the root
	 * scale it stores comes from the role skeleton, so the role must already be loaded.
	 */
	private void setSkeletonDataMount(SkeletonData skeletonData) {
		this.skeletonDataMount = skeletonData;
		this.spineWidthMount = skeletonData.getWidth();
		this.spineHeightMount = skeletonData.getHeight();
		addNameToAnimationMap(skeletonData, true);

		this.skeletonMount = new Skeleton(skeletonData);
		skeletonMount.setToSetupPose();
		this.skeletonMount = new Skeleton(skeletonMount);
		this.rootScaleX = skeletonRole.getRootBone().getScaleX();
		this.rootScaleY = skeletonRole.getRootBone().getScaleY();
		skeletonMount.updateWorldTransform();
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		stateData.setDefaultMix(defaultMix);
		animationStateMount = new AnimationState(stateData);
	}

	/**
	 * Clears and refills the chosen map keyed by animation name; if two animations share a name
	 * the later one wins. The names array comes from the map's keys, so its order follows the
	 * map's hashing, not the order in the skeleton data.
	 */
	private void addNameToAnimationMap(SkeletonData skeletonData, boolean isMount) {
		if (isMount) {
			nameMapMount.clear();
			Array<Animation> array = skeletonData.getAnimations();
			for (Animation anim : array) {
				nameMapMount.put(anim.getName(), anim);
			}
			animationNamesMount = nameMapMount.keys().toArray();
		} else {
			nameMapRole.clear();
			Array<Animation> array = skeletonData.getAnimations();
			for (Animation anim : array) {
				nameMapRole.put(anim.getName(), anim);
			}
			animationNamesRole = nameMapRole.keys().toArray();
		}
	}

	/**
	 * A new array is made on each load, so a reference held across a reload keeps the old names.
	 */
	public Array<String> getAnimationNamesRole() {
		return animationNamesRole;
	}

	public Array<String> getAnimationNamesMount() {
		return animationNamesMount;
	}

	public ObjectMap<String, Animation> getNameMapRole() {
		return nameMapRole;
	}

	public ObjectMap<String, Animation> getNameMapMount() {
		return nameMapMount;
	}

	/**
	 * Attaches to the role's current state only; without a loaded role the call is ignored, and a
	 * later reload drops the listener.
	 */
	public void addStateListener(AnimationState.AnimationStateListener listener) {
		if (animationStateRole != null) {
			animationStateRole.addListener(listener);
		}
	}

	public void removeStateListener(AnimationState.AnimationStateListener listener) {
		if (animationStateRole != null) {
			animationStateRole.removeListener(listener);
		}
	}

	@Override
	public void clearListeners() {
		super.clearListeners();
	}

	/**
	 * Order matters: placement and color go in before the animations update, and the animation
	 * pose is applied before the actor's scale, rotation and flip are written to the root bone, so
	 * the actor transform wins over any root keys. World transforms are updated last for draw to
	 * use. While paused, animation time stops but placement, scale, rotation and flip still follow
	 * the actor.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		skeletonRole.setColor(getColor());
		float x = getX(), y = getY();
		skeletonRole.setPosition(x, y);
		if (isHaveMount) {
			skeletonMount.setColor(getColor());
			// The mount sits 10 units above the actor's y.
			skeletonMount.setPosition(x, y + 10);
		}
		if (!pause) {
			skeletonRole.update(delta);
			animationStateRole.update(delta);
			animationStateRole.apply(skeletonRole);
			SpineActor.endOneShots(animationStateRole);
			if (isHaveMount) {
				skeletonMount.update(delta);
				animationStateMount.update(delta);
				animationStateMount.apply(skeletonMount);
				SpineActor.endOneShots(animationStateMount);
			}
		}
		Bone rootRole = skeletonRole.getRootBone();
		// Example: rootScaleX 0.5 and actor scaleX 2 give a root bone scale of 1.0; the product is
		// set fresh each frame, so it never compounds.
		rootRole.setScale(getScaleX() * rootScaleX, getScaleY() * rootScaleY);
		rootRole.setRotation(getRotation());
		// The skeleton gets the negation of flipY, so with the default false it is flipped
		// vertically and setFlipY(true) renders it unflipped.
		skeletonRole.setFlip(flipX, !flipY);
		skeletonRole.updateWorldTransform();
		if (isHaveMount) {
			Bone rootMount = skeletonMount.getRootBone();
			// The mount uses the same root scale values as the role.
			rootMount.setScale(getScaleX() * rootScaleX, getScaleY() * rootScaleY);
			rootMount.setRotation(getRotation());
			skeletonMount.setFlip(flipX, !flipY);
			skeletonMount.updateWorldTransform();
		}
	}

	/**
	 * Multiplies the actor's alpha by parentAlpha on the batch, e.g. 0.5 and 0.8 give 0.4, then
	 * runs drawBefore, the mount and the role in that order, so the role appears in front of the
	 * mount.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		drawBefore(batch, parentAlpha);
		if (rendererMount != null && isHaveMount) {
			rendererMount.draw(batch, skeletonMount);
			// The skeleton renderer can switch blend modes per slot, so normal alpha blending is
			// restored before anything else is drawn.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		if (rendererRole != null) {
			rendererRole.draw(batch, skeletonRole);
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		// Only while GMain.isDebug is set: draws a fixed-size marker box around the actor's
		// position and refreshes the role's bounding boxes.
		if (GMain.isDebug) {
			float minX = bounds.getMinX();
			float minY = bounds.getMinY();
			float width = bounds.getWidth();
			float height = bounds.getHeight();
			GShapeTools.drawRectangle(batch, Color.RED, getX() - 40, getY() - 144, 80, 144, false);
			bounds.update(getSkeletonRole(), true);
		}
	}

	/**
	 * Hook for subclasses, run after the batch color is set and before either skeleton is drawn;
	 * empty here.
	 */
	protected void drawBefore(Batch batch, float parentAlpha) {
	}

	/**
	 * Draws only the role's debug shapes, borrowing the stage's projection and transform so they
	 * line up with the actor; debugRenderer comes from debug() or setDebugRenderer.
	 */
	@Override
	public void drawDebug(ShapeRenderer shapes) {
		if (getDebug()) {
			if (debugRenderer != null) {
				debugRenderer.getShapeRenderer().setProjectionMatrix(shapes.getProjectionMatrix());
				debugRenderer.getShapeRenderer().setTransformMatrix(shapes.getTransformMatrix());
				debugRenderer.draw(skeletonRole);
			}
			super.drawDebug(shapes);
		}
	}

	/**
	 * Applies to both current states and to any later load; the role must already be loaded.
	 */
	public void setDefaultMix(float defaultMix) {
		this.defaultMix = defaultMix;
		animationStateRole.getData().setDefaultMix(defaultMix);
		// an actor without a mount has no mount animation state
		if (animationStateMount != null) {
			animationStateMount.getData().setDefaultMix(defaultMix);
		}
	}

	/**
	 * Mixes set here affect only the role and last until a reload rebuilds its state data.
	 */
	public void setMix(String fromName, String toName, float duration) {
		animationStateRole.getData().setMix(fromName, toName, duration);
	}

	public void setMix(Animation from, Animation to, float duration) {
		animationStateRole.getData().setMix(from, to, duration);
	}

	public AnimationStateData getAnimationStateDataRole() {
		return animationStateRole.getData();
	}

	public AnimationStateData getAnimationStateDataMount() {
		return animationStateMount.getData();
	}

	public AnimationState getAnimationStateRole() {
		return animationStateRole;
	}

	public AnimationState getAnimationStateMount() {
		return animationStateMount;
	}

	public void setAttachment(String slotName, String attachmentName) {
		skeletonRole.setAttachment(slotName, attachmentName);
	}

	/**
	 * Resetting slots to their setup pose after the skin change makes them take the new skin's
	 * attachments at once.
	 */
	public void setSkin(String skinName) {
		skeletonRole.setSkin(skinName);
		skeletonRole.setSlotsToSetupPose();
	}

	/**
	 * Only the role's playback speed changes; the mount keeps its own.
	 */
	public void setTimeScale(float time) {
		animationStateRole.setTimeScale(time);
	}

	public float getTimeScale() {
		return animationStateRole.getTimeScale();
	}

	public AnimationState.TrackEntry setAnimationRole(int trackIndex, String animationName, boolean loop) {
		return animationStateRole.setAnimation(trackIndex, animationName, loop);
	}

	/**
	 * Needs a loaded mount; without one the mount state is null.
	 */
	public AnimationState.TrackEntry setAnimationMount(int trackIndex, String animationName, boolean loop) {
		return animationStateMount.setAnimation(trackIndex, animationName, loop);
	}

	public AnimationState.TrackEntry setAnimationRole(int trackIndex, Animation animation, boolean loop) {
		return animationStateRole.setAnimation(trackIndex, animation, loop);
	}

	public AnimationState.TrackEntry setAnimationMount(int trackIndex, Animation animation, boolean loop) {
		return animationStateMount.setAnimation(trackIndex, animation, loop);
	}

	/**
	 * Queues on the role only.
	 */
	public AnimationState.TrackEntry addAnimation(int trackIndex, String name, boolean loop, float delay) {
		return animationStateRole.addAnimation(trackIndex, name, loop, delay);
	}

	public AnimationState.TrackEntry addAnimation(int trackIndex, Animation animation, boolean loop, float delay) {
		return animationStateRole.addAnimation(trackIndex, animation, loop, delay);
	}

	public SkeletonData getSkeletonDataRole() {
		return skeletonDataRole;
	}

	public SkeletonData getSkeletonDataMount() {
		return skeletonDataMount;
	}

	public Skeleton getSkeletonRole() {
		return skeletonRole;
	}

	public Skeleton getSkeletonMount() {
		return skeletonMount;
	}

	/**
	 * Returns the role renderer; the mount renderer has only a setter.
	 */
	public SkeletonRenderer<Batch> getRenderer() {
		return rendererRole;
	}

	/**
	 * A null renderer makes draw skip the role.
	 */
	public void setRendererRole(SkeletonRenderer<Batch> rendererRole) {
		this.rendererRole = rendererRole;
	}

	public void setRendererMount(SkeletonRenderer<Batch> rendererMount) {
		this.rendererMount = rendererMount;
	}

	public void setDebugRenderer(SkeletonRendererDebug debugRenderer) {
		this.debugRenderer = debugRenderer;
	}

	public boolean getFlipX() {
		return flipX;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	public boolean getFlipY() {
		return flipY;
	}

	public void setFlipY(boolean flipY) {
		this.flipY = flipY;
	}

	public void setFlip(boolean x, boolean y) {
		this.flipX = x;
		this.flipY = y;
	}

	public boolean isPause() {
		return pause;
	}

	/**
	 * Freezes both skeletons' animations; position and transform still update in act.
	 */
	public void setPause(boolean pause) {
		this.pause = pause;
	}
}
