/*
 * Wraps a Spine skeleton in a scene2d actor. Loading by name builds the skeleton, its animation
 * state and a map from animation names to animations. act advances the animation each frame unless
 * the actor is paused, and draw copies the actor's position, colour, scale, rotation and flip onto
 * the skeleton before rendering it. Renderers are shared static instances created on first use, so
 * a change to their settings affects every actor that uses them. Most animation methods use the
 * animation state without a null check, so a spine must be loaded first; free tears the actor down
 * and releases the atlas named through setTextureName.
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

public class SpineActor extends Actor {
	private Skeleton skeleton;
	protected AnimationState animationState;
	private SkeletonData skeletonData;
	protected Array<String> animationNames;
	protected ObjectMap<String, Animation> nameMap = new ObjectMap<String, Animation>();
	/**
	 * Blend time in seconds between animations, applied to each new AnimationStateData; changes
	 * after loading go through setDefaultMix.
	 */
	private float defaultMix = 0.3f;
	private SpineData data;
	protected boolean flipX;
	protected boolean flipY;
	private boolean pause;
	private String textureName;
	
	/**沿最大边的包围矩形*/
	public float spineWidth,spineHeight;

	private static SkeletonRenderer<Batch> defaultRenderer;
	/**普通骨骼渲染脚本*/
	private SkeletonRenderer<Batch> renderer=getDefaultRenderer();
	private static SkeletonRendererDebug defaultRendererDebug;
	/**debug模式绘制骨骼*/
	private SkeletonRendererDebug debugRenderer;
	
	/**
	 * Root bone scale from the setup pose at load time; draw multiplies it by the actor's scale,
	 * so an actor scale of 2 on a root scale of 0.5 draws at 1.
	 */
	private float rootScaleX = 1,rootScaleY=1;
	
	SkeletonBounds bounds=new SkeletonBounds();
	
	public SpineActor() {}
	
	public SpineActor(String spineName) {
		setSpine(spineName);
	}
	
	public SpineActor(String spineName,float scale) {
		setSpine(spineName,scale);
	}
	
	/**
	 * The fields are set to null, so nameMap is null afterwards and loading into the same actor
	 * again would fail; act and draw skip the skeleton once it is null. The atlas is released
	 * last, by textureName.
	 */
	public void free(){
		skeleton=null;
		animationState=null;
		skeletonData=null;
		nameMap.clear();
		nameMap=null;
		this.remove();
		this.clear();
		unLoad();
	}

	/**
	 * 按指定缩放加载骨骼
	 * @param spineName
	 * @param scale
	 */
	public void setSpine(String spineName,float scale){
		load(spineName,scale);
	}
	
	/**
	 * 按原始大小加载骨骼
	 * @param spineName
	 */
	public void setSpine(String spineName){
		load(spineName,1f);
	}
	
	/**
	 * 获取默认渲染脚本
	 * @return
	 */
	public static SkeletonRenderer<Batch> getDefaultRenderer() {
		// Created once and shared by every actor that keeps the default; premultiplied alpha is
		// off, which matches the blend function that draw restores afterwards.
		if (defaultRenderer == null) {
			defaultRenderer = new SkeletonRenderer<Batch>();
			defaultRenderer.setPremultipliedAlpha(false);
		}
		return defaultRenderer;
	}
	
	/**
	 * 获取Debug模式下的渲染脚本
	 * @return
	 */
	public static SkeletonRendererDebug getDefaultRendererDebug() {
		if (defaultRendererDebug == null) {
			defaultRendererDebug = new SkeletonRendererDebug();
			defaultRendererDebug.setPremultipliedAlpha(false);
			// The shared debug renderer draws only bounding boxes; bones, region attachments and
			// mesh outlines are off.
			defaultRendererDebug.setBones(false);
			defaultRendererDebug.setRegionAttachments(false);
			defaultRendererDebug.setBoundingBoxes(true);
			defaultRendererDebug.setMeshTriangles(false);
			defaultRendererDebug.setMeshHull(false);
		}
		return defaultRendererDebug;
	}
	
	/**
	 * 重写debug方法，触发骨骼debug绘制
	 */
	@Override
	public Actor debug() {
		deBugSpine();
		return super.debug();
	}
	
	/**设置这个角色为debug模式*/
	public void deBugSpine(){
		// Only assigns the renderer; drawDebug uses it only while the actor's debug flag is on,
		// which debug() sets right after calling this.
		debugRenderer=getDefaultRendererDebug();
	};
	
	private void load(String spineName,float scale){
		data = GAssetsManager.getSpineData(spineName);
		setSkeletonData(data.getSkeletonData(scale));
	}
	
	/**
	 * 记录TextureAtlas名称，unLoad时按此名称释放资源
	 * @param textureName
	 */
	public void setTextureName(String textureName) {
		this.textureName=textureName;
	}
	
	public void unLoad(){
		// Unloads only when the asset manager reports the atlas path as loaded.
		if(GAssetsManager.isLoaded(GRes.getSpinePath(textureName))){
			GAssetsManager.unloadSpineTexturleAtlas(textureName);
		}
	}
	
	/**
	 * 初始化角色，联通data
	 * @param spineData
	 */
	public void load(SpineData spineData,float scale){
		setSkeletonData(spineData.getSkeletonData(scale));
	}
	
	private void setSkeletonData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
		spineWidth=skeletonData.getWidth();
		spineHeight=skeletonData.getHeight();
		Gdx.app.debug("GDX", "SpineActor.setSkeletonData()"+skeletonData.getWidth()+" "+skeletonData.getHeight());
		
		addNameToAnimationMap(skeletonData);

		// 创建骨架组件
		skeleton = new Skeleton(skeletonData);
		// The skeleton is put in its setup pose and then copied, and the root scale is read from
		// the copy so that draw can combine it with the actor's own scale.
		skeleton.setToSetupPose();
		skeleton = new Skeleton(skeleton);
		this.rootScaleX = skeleton.getRootBone().getScaleX();
		this.rootScaleY = skeleton.getRootBone().getScaleY();
		skeleton.updateWorldTransform();

		// Each load creates a new animation state, so listeners and mixes added before a reload
		// are lost.
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		stateData.setDefaultMix(defaultMix);
		animationState = new AnimationState(stateData);
	}
	
	private void addNameToAnimationMap(SkeletonData skeletonData) {
		nameMap.clear();
		Array<Animation> array=skeletonData.getAnimations();
		// A repeated animation name keeps the last animation, and animationNames comes from the
		// map's keys, so its order follows the map, not the skeleton data.
		for(Animation mark:array){
			nameMap.put(mark.getName(), mark);
		}
		animationNames = nameMap.keys().toArray();
	}

	public Array<String> getAnimationNames() {
		return animationNames;
	}
	
	public ObjectMap<String, Animation> getNameMap() {
		return nameMap;
	}
	
	public void addStateListener(AnimationState.AnimationStateListener listener){
		if(animationState!=null)animationState.addListener(listener);
	}
	
	public void removeStateListener(AnimationState.AnimationStateListener listener){
		if(animationState!=null)animationState.removeListener(listener);
	}
	
	@Override
	public void clearListeners() {
		super.clearListeners();
	}

	@Override
	public void act (float delta) {
		super.act(delta);
		if(skeleton!=null&&!pause){
			// The skeleton and the animation advance by the frame time from Gdx.graphics, not by
			// the delta passed to act; a paused actor keeps its current pose.
			skeleton.update(Gdx.graphics.getDeltaTime());
			animationState.update(Gdx.graphics.getDeltaTime());
			animationState.apply(skeleton);
			// Runs after apply, so a one-shot that reached its end this frame is posed at its last
			// frame before its track is cleared.
			endOneShots(animationState);
		}
	}
	
	/**
	 * Spine 3.5 keeps a finished one-shot on its track. Clearing the track once it has played out
	 * (and nothing is queued after it) holds its last frame and fires end(), as the older runtime
	 * that the listeners were written for did.
	 */
	static void endOneShots(AnimationState state){
		Array<AnimationState.TrackEntry> tracks = state.getTracks();
		for (int i = 0; i < tracks.size; i++) {
			AnimationState.TrackEntry entry = tracks.get(i);
			// For example, a non-looping 1.2 s animation with nothing queued is cleared on the
			// first frame its animation time reaches 1.2; looping entries and entries with a
			// follow-up are left alone.
			if(entry!=null&&!entry.getLoop()&&entry.getNext()==null&&entry.getAnimationTime()>=entry.getAnimationEnd())state.clearTrack(i);
		}
	}
	
	@Override
	public void draw(Batch batch,float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (skeleton != null) {
			skeleton.setColor(getColor());
			skeleton.setPosition(getX(), getY());
			Bone bone = skeleton.getRootBone();
			bone.setScale(getScaleX() * rootScaleX, getScaleY() * rootScaleY);
			bone.setRotation(getRotation());
			// 先设置flip再updateWorldTransform
			skeleton.setFlip(flipX, !flipY);
			skeleton.updateWorldTransform();
		}
		Color color = getColor();
		// Anything drawBefore draws with the batch is tinted with the actor's colour and faded by
		// the parent's alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		drawBefore(batch,parentAlpha);
		if (renderer != null && skeleton != null) {
			// renderer.draw runs only when both a renderer and a skeleton are set.
			renderer.draw(batch, skeleton);
			// Restores the standard non-premultiplied blend after the skeleton is drawn, since the
			// renderer can switch blend modes for additive slots, so later actors draw normally.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		// 包围盒取自上一次debug绘制时更新的bounds
		float x=bounds.getMinX();
		float y=bounds.getMinY();
		float w=bounds.getWidth();
		float h=bounds.getHeight();
		
		if(GMain.isDebug){
			GShapeTools.drawRectangle(batch,Color.ORANGE,x, y , w, h, false);
			// A fixed 80 by 144 box spanning x-40 to x+40 and y-144 to y, directly below the
			// actor's position.
			GShapeTools.drawRectangle(batch,Color.RED,this.getX()-40, this.getY()-144 , 80f, 144f, false);
			bounds.update(getSkeleton(), true);
		}
	}
	
	/**绘制骨骼之前执行，供子类重载*/
	protected void drawBefore(Batch batch,float parentAlpha){
	}

	@Override
	public void drawDebug (ShapeRenderer shapes) {
		if (getDebug()) {
			if (debugRenderer!=null) {
				// The debug renderer takes the projection and transform matrices of the stage's
				// shape renderer so its outlines line up with the actor.
				debugRenderer.getShapeRenderer().setProjectionMatrix(shapes.getProjectionMatrix());
				debugRenderer.getShapeRenderer().setTransformMatrix(shapes.getTransformMatrix());
				debugRenderer.draw(skeleton);
			}
			super.drawDebug(shapes);
		}
	}

	public void setDefaultMix(float mix) {
		this.defaultMix = mix;
		// Affects only transitions started after this call, and needs a loaded spine.
		animationState.getData().setDefaultMix(mix);
	}
	public void setMix(String fromName, String toName, float duration) {
		animationState.getData().setMix(fromName, toName, duration);
	}
	public void setMix(Animation from, Animation to, float duration) {
		animationState.getData().setMix(from, to, duration);
	}
	public AnimationStateData getAnimationStateData() {
		return animationState.getData();
	}
	public AnimationState getAnimationState() {
		return animationState;
	}
	
	public void setAttachment(String slotName,String attachmentName){
		skeleton.setAttachment(slotName, attachmentName);
	}
	
	public void setSkin(String skinName){
		skeleton.setSkin(skinName);
		// Slots are reset to the setup pose so that the new skin's default attachments show
		// instead of the previous skin's.
		skeleton.setSlotsToSetupPose();
	}

	public void setTimeScale(float timeScale){
		animationState.setTimeScale(timeScale);
	}
	
	public float getTimeScale(){
		return animationState.getTimeScale();
	}
	
	public AnimationState.TrackEntry setAnimation(int trackIndex, String animationName, boolean loop){
		return animationState.setAnimation(trackIndex, animationName, loop);
	}
	
	public AnimationState.TrackEntry setAnimation(int trackIndex,Animation animation,boolean loop){
		return animationState.setAnimation(trackIndex, animation, loop);
	}
	
	public AnimationState.TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay){
		return animationState.addAnimation(trackIndex, animationName, loop, delay);
	}
	
	public AnimationState.TrackEntry addAnimation(int trackIndex,Animation animation,boolean loop,float delay){
		return animationState.addAnimation(trackIndex, animation, loop, delay);
	}
	
	public SkeletonData getSkeletonData() {
		return skeletonData;
	}
	public Skeleton getSkeleton() {
		return skeleton;
	}
	
	public SkeletonRenderer<Batch> getRenderer() {
		return renderer;
	}
	
	/**修改渲染脚本*/
	public void setRenderer(SkeletonRenderer<Batch> renderer) {
		this.renderer = renderer;
	}
	
	/**修改debug模式下的渲染脚本*/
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
	public void setFlip(boolean flipX,boolean flipY){
		this.flipX=flipX;
		this.flipY=flipY;
	}

	public boolean isPause() {
		return pause;
	}

	/**
	 * 设置骨骼是否暂停<br>
	 * 暂停之后骨骼动画不再更新
	 * @param pause
	 */
	public void setPause(boolean pause) {
		// Pausing stops only act's updates; draw still renders the last pose and follows the
		// actor's transform.
		this.pause = pause;
	}
	
}
