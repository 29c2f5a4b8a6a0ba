/*
 * Runs the player character of a side-scrolling runner as a Spine actor with an optional mount. It
 * switches animations, moves the role with scene2d action sequences for jumps, glides, falls and
 * flight, and resolves collisions with the map's objects. A forever-repeating check action,
 * installed by each constructor, runs once per frame. It turns the map scroll into a screen
 * offset, tests head, feet, front and attack zones against the map's two object groups and the
 * upper map layer, then keeps the role near screen x 220. Movement actions sit in fields so
 * removeJumpAction can cancel them, and changeAnimation keeps actionName and animationComplete
 * current for the input methods.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.SkeletonBounds;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActorRoleAndMount;
import com.sg.synefen.core.tools.GShapeTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask.TaskType;
import com.sg.synefen.gameLogic.data.record.MyAchieventData.AchievementType;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import com.sg.synefen.gameLogic.playScene.MyRankUI;

/**
 * 角色动画类
 */
public class MyRoleSprite3 extends SpineActorRoleAndMount {
    /**
     * Copied from the constructor argument; the animation calls below use the superclass's own
     * copy of the role, not this field.
     */
    private String roleName;
    /**
     * Stays null when the single-argument constructor is used. getW, getH and setTemp branch on
     * it, and changeAnimation prefixes the role's animation name with it whenever a mount is in
     * play.
     */
    private String mountName;
    /**
     * Set only by the two-argument constructor. When false, changeAnimation leaves the mount's
     * state data alone.
     */
    private boolean isHaveMount;

    /**
     * Builds a role riding a mount. The order matters: setArea runs first so every later reader of
     * area finds an array. setDead(false) then clears the shared death flag, and the shadow is
     * created before the check action can call runShadow through run. isHaveMount is set before
     * changeAnimation so the first switch also sets the mount's default mix.
     */
    public MyRoleSprite3(String roleName, String mountName, boolean isDrawShadow) {
        super(roleName, mountName);
        this.roleName = roleName;
        this.mountName = mountName;
        isHaveMount = true;

        // Starting collision box relative to the actor position: 40 wide, centred on x (-20 to
        // +20), and 72 tall ending at y, so the position is the feet. act replaces it every frame
        // with the skeleton bounds.
        setArea(-20, -72, 40, 72); // 碰撞区域

        // Takes the final else branch of setDead: it resets the static isDead and unpauses without
        // touching hp.
        setDead(false);
        setIsDrawShadow(isDrawShadow);
        if (getIsDrawShadow()) {
            initShadow();
        }
        // checkAction is static, so each new role overwrites the shared reference before adding it
        // to itself. repeat(-1) is the library's forever value, so the collision pass runs until
        // the actions are cleared.
        setAction(Actions.repeat(-1, check()));
        addAction(checkAction);
        // Starts the looping run animation; getName returns this name from now on, and the
        // collision code compares against it.
        changeAnimation(ST_MOVE, true);
        // Face 2 makes changeFace queue ST_NORMAL at the next jump, fly or stand-up.
        setFace(2);
        initRoleMix();
        initMountMix();
    }

    /**
     * Role-only construction: mountName stays null and isHaveMount false. getW and getH fall back
     * to 110, setTemp uses its first array, and initMountMix is not called.
     */
    public MyRoleSprite3(String roleName, boolean isDrawShadow) {
        super(roleName);
        this.roleName = roleName;
        setArea(-20, -72, 40, 72); // 碰撞区域

        setDead(false);
        setIsDrawShadow(isDrawShadow);
        if (getIsDrawShadow()) {
            initShadow();
        }
        setAction(Actions.repeat(-1, check()));
        addAction(checkAction);
        changeAnimation(ST_MOVE, true);
        setFace(2);
        initRoleMix();
    }

    /**
     * Width of the enlarged box used by the flag-4 front test while itemTime_big is positive. It
     * is 110 without a mount or for an unlisted mount, and 120, 160 or 200 when mountName equals
     * the spine name at index 16, 48 or 28. The null guard keeps equals from being called on a
     * missing mount.
     */
    public float getW() {
        float w = 110;
        if (mountName != null) {
            if (mountName.equals(PAK_ASSETS.SPINE_NAME[16])) {
                w = 120;
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[48])) {
                w = 160;
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[28])) {
                w = 200;
            }
        }
        return w;
    }

    /**
     * Height paired with getW. Every branch reassigns h, so the result is 150, 150 or 160 for the
     * spine names at index 16, 48 and 28, and 110 for any other mount or for no mount at all.
     */
    public float getH() {
        float h = 150;
        if (mountName != null) {
            if (mountName.equals(PAK_ASSETS.SPINE_NAME[16])) {
                h = 150;
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[48])) {
                h = 150;
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[28])) {
                h = 160;
            } else {
                h = 110;
            }
        } else {
            h = 110;
        }
        return h;
    }


    /**
     * Returns the current animation name rather than a scene2d actor name. Every state test in the
     * class (move, squat, jump2_up and so on) compares against this value, which changeAnimation
     * writes.
     */
    @Override
    public String getName() {
        return actionName;
    }

    /**
     * Reused each frame by act to measure the role skeleton's bounding-box attachments. The mount
     * skeleton is not measured.
     */
    private SkeletonBounds bounds = new SkeletonBounds();

    public static int FaceType;

    /**
     * Sets zero-length mixes for the listed animation pairs. These pairs override the default mix
     * that changeAnimation sets on every call. Example: going from jump_up or jump_down into
     * jump2_up, or from either jump2 state into glide, cuts instantly instead of blending over 0.1
     * s.
     */
    public void initRoleMix() {
        getAnimationStateDataRole().setMix(ST_JUMP_UP, ST_JUMP2_UP, 0.0F);
        getAnimationStateDataRole().setMix(ST_JUMP_DOWN, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataRole().setMix(ST_JUMP2_UP, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataRole().setMix(ST_JUMP2_DOWN, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataRole().setMix(ST_JUMP2_UP, ST_GLIDE, 0.0f);
        getAnimationStateDataRole().setMix(ST_JUMP2_DOWN, ST_GLIDE, 0.0f);
    }

    /**
     * Same zero-length pairs on the mount's state data, so role and mount switch together. Only
     * the two-argument constructor calls it.
     */
    public void initMountMix() {
        getAnimationStateDataMount().setMix(ST_JUMP_UP, ST_JUMP2_UP, 0.0F);
        getAnimationStateDataMount().setMix(ST_JUMP_DOWN, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataMount().setMix(ST_JUMP2_UP, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataMount().setMix(ST_JUMP2_DOWN, ST_JUMP2_UP, 0.0f);
        getAnimationStateDataMount().setMix(ST_JUMP2_UP, ST_GLIDE, 0.0f);
        getAnimationStateDataMount().setMix(ST_JUMP2_DOWN, ST_GLIDE, 0.0f);
    }

    /**
     * Collision box as {x offset, y offset, width, height} relative to the actor position. Every
     * collision routine reads it through getArea(index).
     */
    private float[] area;

    // 设置碰撞区域
    public void setArea(float x, float y, float w, float h) {
        // Allocates a fresh array on each call, and act calls this every frame. An array obtained
        // earlier from getArea() keeps the old values.
        area = new float[]{x, y, w, h};
    }

    public float[] getArea() {
        return area;
    }

    /**
     * Index 0 to 3 as laid out in area; there is no range check, so any other index throws.
     */
    public float getArea(int index) {
        return area[index];
    }

    /**
     * False right after changeAnimation or a start event, true once the listener sees the current
     * entry complete or the track empty. autoChangeAnimation and toGlide read it.
     */
    private boolean animationComplete;

    // 设置动画播放进度
    public void setAnimationComplete(boolean b) {
        // Written by changeAnimation and by the el listener; other callers can force the flag as
        // well.
        animationComplete = b;
    }

    public boolean getAnimationComplete() {
        return animationComplete;
    }

    /**
     * Name of the last requested animation, returned by getName.
     */
    private String actionName;

    /**
     * 换动作
     *
     * @param animationName
     * @param isLoop
     */
    public void changeAnimation(String animationName, boolean isLoop) {
        // Sets a 0.1 s default blend on the role, and on the mount when present, before the
        // switch, so pairs not set in initRoleMix or initMountMix blend briefly.
        getAnimationStateDataRole().setDefaultMix(0.1f);
        if (isHaveMount) {
            getAnimationStateDataMount().setDefaultMix(0.1f);
        }
        // Because && binds tighter than ||, this reads as (leaving squat for another animation) or
        // (entering squat). Example: squat to move is true, move to squat is true, and move to
        // roll is false. Squat transitions therefore cut with no blend.
        if (ST_SQUAT.equals(actionName) && !animationName.equals(ST_SQUAT) || animationName.equals(ST_SQUAT)) {
            getAnimationStateDataRole().setDefaultMix(0f);
            if (isHaveMount) {
                getAnimationStateDataMount().setDefaultMix(0f);
            }
        }
        // Updated before the skeleton call, so getName reports the new state at once, even inside
        // the same collision pass.
        actionName = animationName;
        // Re-registers the shared listener el on every change, so completion tracking follows the
        // animation set below.
        addStateListener(el);
        // Cleared so callers cannot read the completion of the animation being replaced.
        animationComplete = false;

        // A mount_playId other than -1 means a mount is in play. The role skeleton then plays
        // mountName followed by the animation name, and the mount plays the plain name. Example:
        // mountName "m" and "move" give "mmove" on the role and "move" on the mount. Both use
        // index 0; changeFace uses index 1.
        if (MyGamePlayData.mount_playId != -1) {
            setAnimationRole(0, mountName + animationName, isLoop);
            setAnimationMount(0, animationName, isLoop);
        } else {
            setAnimationRole(0, animationName, isLoop);
        }
    }

    /**
     * Shared listener that keeps animationComplete in step with index 0. start clears the flag.
     * end sets it only when nothing is left on that index. complete sets it only when the
     * finishing entry is still the current one, so an entry that has just been replaced cannot
     * mark its successor as finished.
     */
    AnimationState.AnimationStateAdapter el = new AnimationState.AnimationStateAdapter() {
        @Override
        public void start(AnimationState.TrackEntry entry) {
            setAnimationComplete(false);
        }

        @Override
        public void end(AnimationState.TrackEntry entry) {
            // getCurrent returning null means the index has run dry, for example after a
            // non-looping entry ended with nothing queued.
            if (getAnimationStateRole().getCurrent(entry.getTrackIndex()) == null) setAnimationComplete(true);
        }

        @Override
        public void complete(AnimationState.TrackEntry entry) {
            // For looping animations this fires at each loop's end, so a looping state such as
            // move reports complete after its first cycle.
            if (getAnimationStateRole().getCurrent(entry.getTrackIndex()) == entry) setAnimationComplete(true);
        }
    };

    /**
     * Recomputes the collision box from the role skeleton before super.act runs the actions. The
     * check action, executed inside super.act, therefore sees this frame's box. Bounds are stored
     * as offsets from getX/getY, so a skeleton spanning x 200..240 with the actor at 220 gives
     * area[0] = -20.
     */
    @Override
    public void act(float delta) {
        bounds.update(getSkeletonRole(), true);
        float x = bounds.getMinX();
        float y = bounds.getMinY();
        float w = bounds.getWidth();
        float h = bounds.getHeight();
        setArea(x - getX(), y - getY(), w, h);

        super.act(delta);
    }

    /**
     * clear() drops this actor's actions, including the check action, and remove() detaches it
     * from its parent. The static checkAction field still refers to the last check action.
     */
    @Override
    public void free() {
        clear();
        remove();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Debug overlay. The blue strip is exactly the head box hitObject_up tests: 10 above the
        // top edge, 20 narrower, and at most 5 tall. The green rectangle is the full collision
        // area.
        if (GMain.isDebug) {
            GShapeTools.drawRectangle(batch, Color.BLUE, getX() + getArea(0), getY() + getArea(1) - 10, getArea(2) - 20, Math.min(getArea(3) / 5, 5), false);
            GShapeTools.drawRectangle(batch, Color.GREEN, getX() + getArea(0), getY() + getArea(1), getArea(2), getArea(3), false);
        }

    }

    /**
     * Static, so one death flag is shared by every instance; getDead reads it.
     */
    private static boolean isDead;

    // 设置死亡状态
    public void setDead(boolean b) {
        // With b true in GourdLegend mode on rank 1 while the tutorial is not playing, the role
        // never dies. MyGamePlayData.role moves to (100, 100), a rush item starts via
        // eatItem_rush(5), the screen shakes, and hp is not touched.
        if (b && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID == 1 && !MyData.teach.isPlayGame()) {
            MyGamePlayData.role.setPosition(100, 100);
            MyRank.gameItem.eatItem_rush(5);
            MyRank.toShakeScreen(10, 5);
        } else if (b) {
            // hp - 1 >= 1 means at least 2 hp remain. Example: hp 3 respawns at (100, 100) with a
            // rush and leaves 2; hp 1 fails the test, sets isDead and pauses, and hp drops to 0.
            if (MyGamePlayData.hp - 1 >= 1) {
                MyGamePlayData.role.setPosition(100, 100);
                MyRank.gameItem.eatItem_rush(5);
                MyRank.toShakeScreen(10, 5);
            } else {
                isDead = b;
                setPause(b);
            }
            // Decremented on both the respawn and the death path, followed by a refresh of the hp
            // display.
            MyGamePlayData.hp--;
            MyRank.rankUI.resetHp();
        }else{
            // Only b == false reaches this branch; the constructors use it to clear the shared
            // flag and unpause.
            isDead = b;
            setPause(b);
        }
    }

    // 获取死亡状态
    public boolean getDead() {
        // Reads the static flag, so any instance reports the state last set by any other.
        return isDead;
    }

    /**
     * Overwritten by both constructors before initShadow is considered; when false, shadow stays
     * null and runShadow does nothing.
     */
    private boolean isDrawShadow = true;

    // 设置角色是否绘制阴影
    public void setIsDrawShadow(boolean b) {
        // Changing this after construction does not create the shadow, because only the
        // constructors call initShadow.
        isDrawShadow = b;
    }

    public boolean getIsDrawShadow() {
        return isDrawShadow;
    }

    /**
     * 角色自动切换动画状态
     */
    private void autoChangeAnimation() {
        // jump循环
        if (ST_JUMP2_UP.equals(getName()) && getAnimationComplete()) {
            //是否按下滑翔键
            if (MyRankUI.glidePressedIndex <= 0) {
                // Called every frame through run while alive. A finished jump2_up turns into a
                // non-looping jump2_down unless the glide control is held (glidePressedIndex above
                // 0). addJump2Action's sequence has no fall-animation step, so this is where the
                // double jump's fall animation comes from.
                changeAnimation(ST_JUMP2_DOWN, false);
            }
        } else if (ST_ROLL.equals(getName()) && getAnimationComplete()) {
            // A roll (started by landing from a double jump or glide) returns to the looping run
            // once it finishes.
            changeAnimation(ST_MOVE, true);
        }
    }

    /**
     * Animation names in the Spine data, passed to changeAnimation and compared with getName.
     * ST_JUMP3_UP and ST_JUMP4_UP hold the same text as ST_JUMP2_UP, and the *_DOWN trio likewise,
     * so comparisons against them match the double-jump animations.
     */
    public static final String ST_NORMAL = "normal";
    public static final String ST_JUMP_UP = "jump_up";
    public static final String ST_JUMP2_UP = "jump2_up";
    public static final String ST_JUMP3_UP = "jump2_up";
    public static final String ST_JUMP4_UP = "jump2_up";
    public static final String ST_JUMP_DOWN = "jump_down";
    public static final String ST_JUMP2_DOWN = "jump2_down";
    public static final String ST_JUMP3_DOWN = "jump2_down";
    public static final String ST_JUMP4_DOWN = "jump2_down";
    public static final String ST_FLY = "fly";
    public static final String ST_MOVE = "move";
    public static final String ST_ROLL = "roll";
    public static final String ST_SQUAT = "squat";
    public static final String ST_DEAD = "dead";
    public static final String ST_LAUGH = "laugh";
    public static final String ST_WEEP = "weep";
    public static final String ST_GLIDE = "glide";

    //角色表情
    public static int face_Normal = 0;
    /**
     * changeFace does not use these constants; its switch maps face 0 to ST_LAUGH, 1 to ST_WEEP
     * and 2 to ST_NORMAL.
     */
    public static int face_Laugh = 1;
    public static int face_Weep = 2;

    /**
     * Expression selector read by changeFace. The constructors set it to 2, and setFace can change
     * it.
     */
    public int face;

    public void setFace(int face) {
        this.face = face;
    }

    /**
     * Queues the expression animation at index 1 with looping and no delay, separate from index 0
     * used by changeAnimation, so it plays alongside the body. A face value other than 0, 1 or 2
     * queues nothing. Every jump except the third and fourth, flight, spring and stand-up call it.
     */
    public void changeFace() {
        switch (face) {
            case 0:
                addAnimation(1, ST_LAUGH, true, 0);
                break;
            case 1:
                addAnimation(1, ST_WEEP, true, 0);
                break;
            case 2:
                addAnimation(1, ST_NORMAL, true, 0);
                break;
        }
    }

    // 角色跳跃系列变量
    private static final int JUMPUP_HEIGHT = -138;
    /**
     * Vertical move distances. y grows downward in this scene, so the negative values lift the
     * role and the positive JUMPDOWN_HEIGHT drops it. Example: a ground jump rises 138 in 0.265 s,
     * then the fall tries to move 580 down, far past the death line checkScreen draws at 480 plus
     * the box height. A fall therefore ends by landing or by death, never by finishing. FLY_HEIGHT
     * is an absolute y for moveTo, not a distance.
     */
    private static final int JUMPUP2_HEIGHT = -81;
    private static final int JUMPUP3_HEIGHT = -65;
    private static final int FLY_HEIGHT = 175;
    private static final int TREAD_HEIGHT = -75;
    private static final int SPRING_HEIGHT = -170;
    private static final int DIAMONDS_HEIGHY = -50;
    private static final int JUMPDOWN_HEIGHT = 580;
    /**
     * Durations in seconds paired with the heights above, for example JUMPUP2_TIME for the 81-unit
     * double jump and SPRINGDOWN_TIME for the spring's 580-unit fall.
     */
    private static final float JUMPUP_TIME = 0.265f;
    private static final float JUMPUP2_TIME = 0.21f;
    private static final float JUMPUP3_TIME = 0.25f;
    private static final float FLYTO_TIME = 0.15f;
    private static final float TREAD_TIME = 0.166f;
    private static final float SPRING_TIME = 0.32f;
    private static final float DIAMONDS_TIME = 0.166f;
    private static final float SPRINGDOWN_TIME = 0.7f;
    private static final float JUMPDOWN_TIME = 0.6f;
    private static final float JUMPDOWN_TIME2 = 0.58f;
    /**
     * Static flag set when a jump starts and cleared by the apex step of the jump sequence, by
     * fall(), by land() and by a head hit. addJumpAction refuses to start while it is set. fall()
     * and land() use it so the frame a jump begins is not treated as a missing or reached floor.
     */
    private static boolean isJump = false;

    public static boolean canFly = false;
    /**
     * Target position of the chest icon in the flag-100 pickup. They are fields because the
     * particle callback reads them after the chest arrives; if none of the chest checks passes
     * they keep their previous values, starting at 0.
     */
    private float ox = 0;
    private float oy = 0;

    /**
     * Set the first frame the head meets a ceiling so the snap runs once. toJump and the
     * bump-squash callbacks clear it. While it is set, addDownAction falls linearly over 0.7 s
     * instead of easing.
     */
    boolean isHitDiamnbds = false; // 头顶是否撞到障碍

    /**
     * True during a flight item. toJump, toSquat, addDownAction and addSpringAction do nothing
     * while it is set, and the downward test during the death-fly time skips the forced fall.
     */
    public boolean isFly = false;
    /**
     * Marks a fall that started while squatting. toJump then fires a double jump, land() cancels
     * the squat fall, and addDownAction will not start a second one.
     */
    public boolean isSquatDown = false;
    /**
     * Set by addJump3Action and cleared by land(), so a third jump is allowed at most once per
     * airtime.
     */
    boolean hasJump3 = false; // 一次落地重置第3次跳跃
    /**
     * Same as hasJump3 for the fourth jump; toJump only tries it when the third jump is
     * unavailable or already used.
     */
    private boolean hasJump4 = false; // 是否已经第4次跳过
    // 角色跳跃
    public void toJump() {
        // Ignored when dead, flying or rushing, or when canJumpUp finds a ceiling over a narrow
        // box in front of the head. Which jump fires depends on the current animation.
        if (!getDead() && !isFly && !(MyGamePlayData.itemTime_rush > 0)&&canJumpUp(MyRank.playMap.getMap().getX(), false)) {
            // Re-arms the ceiling test in hitObject_up for the new ascent.
            isHitDiamnbds = false;
            // Run, squat and roll count as grounded and go to the inner else. Glide and fly fall
            // through every test below, so pressing jump in those states does nothing.
            if (!ST_MOVE.equals(getName()) && !ST_SQUAT.equals(getName())&&!getName().equals(ST_ROLL)) {
                // Single-jump states go to the double jump below. The remaining states (double
                // jump, glide, fly) may take a third or fourth jump.
                if (!ST_JUMP_UP.equals(getName()) && !ST_JUMP_DOWN.equals(getName())) {
                    // With both abilities, the first press after a double jump takes the third
                    // jump, the next takes the fourth, and later presses do nothing until land()
                    // resets the flags.
                    if ((MyData.playerAbility.isCanJumpThice()) && !hasJump3) { // 第3次跳跃
                        // The extra jump only fires from a double-jump state; from glide or fly
                        // the press is ignored.
                        if (ST_JUMP2_UP.equals(getName()) || ST_JUMP2_DOWN.equals(getName())) {
                            addJump3Action();
                        }
                    }else if(MyData.playerAbility.isCanJumpFour()&& !hasJump4){ // 第4次跳跃
                        if (ST_JUMP2_UP.equals(getName()) || ST_JUMP2_DOWN.equals(getName())) {
                            addJump4Action();
                        }
                    }
                } else {
                    // Pressing again while a single jump rises or falls gives the double jump;
                    // addJump2Action itself still checks MyGamePlayData.go.
                    addJump2Action(); // 第2次跳
                }
            } else {
            	// Squatting while falling counts as airborne, so it gets the double jump instead
            	// of a ground jump.
            	if (isSquatDown) {
            		addJump2Action();
            	}else{
            		// Standard ground jump. The false flag lets big mode make the floor bob under
            		// the take-off.
            		addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME, false); // 落地和滚动状态
            	}
            }
        }
    }

    // 角色下蹲
    public void toSquat() {
        // Squatting is allowed only from run or roll and only while alive, not flying, not rushing
        // and not in the fly animation.
        if (!getDead() && !isFly && !(MyGamePlayData.itemTime_rush > 0) && !ST_FLY.equals(getName())) {
            if (ST_MOVE.equals(getName()) || ST_ROLL.equals(getName())) {
                changeAnimation(ST_SQUAT, true);
                // Counts one Squat achievement step on every accepted press.
                MyData.achieventData.saveAchievementData(AchievementType.Squat, 1);
            }
        }
    }

    // 角色滑翔
    public void toGlide() {
        // Gliding starts from a finished jump2_up or from jump2_down at any time. removeJumpAction
        // cancels the falling sequence, so only these half-unit steps move the role down, which
        // makes it sink slowly while the calls keep coming.
        if (!getDead() && !(MyGamePlayData.itemTime_rush > 0)) {
            if (ST_JUMP2_UP.equals(getName()) && getAnimationComplete() || ST_JUMP2_DOWN.equals(getName())) {
                removeJumpAction();
                // The animation change is queued as an action, so getName still reports the jump2
                // state until the actions next run; the next call then takes the ST_GLIDE branch.
                addAction(changeAnimationAction(ST_GLIDE, true));
                setPosition(getX(), getY() + 0.5f);
            } else if (ST_GLIDE.equals(getName())) {
                setPosition(getX(), getY() + 0.5f);
            }
        }
    }

    private Action glideDownAction;

    // 角色下降
    public void toDown() {
        // Ends a glide by switching to jump2_down and falling 580 with a circleIn ease over 0.6 s;
        // it is not blocked by flight or rush.
        if (!getDead()) {
            removeJumpAction();
            Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, false);
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
            glideDownAction = Actions.sequence(setJumpDown, jumpDown);
            addAction(glideDownAction);
        }
    }

    // 从下蹲恢复奔跑
    public void toMove() {
        // Standing up needs clearance: canJumpUp with toMove true tests a box twice the role's
        // width. A ceiling there keeps the role squatting. isSquatDown is cleared so a later fall
        // is not treated as a squat fall.
        if (!getDead() && !(MyGamePlayData.itemTime_rush > 0) && getName().equals(ST_SQUAT) && canJumpUp(MyRank.playMap.getMap().getX(), true)) {
            changeFace();
            changeAnimation(ST_MOVE, true);
            isSquatDown = false;
        }
    }

    // 角色飞翔道具的飞翔
    public void toFly() {
        // Cancels any jump or fall, then starts the scripted flight sequence.
        if (!getDead()) {
            removeJumpAction();
            addFlyAction();
        }
    }

    /**
     * Stops the flight loop and returns to the run animation; the role has no floor under it yet,
     * so the next check's fall() begins the drop.
     */
    public void flyEnd() { // 结束飞翔
        removeFlyAction();
    }

    /**
     * Per-frame hook taking the map. Animation follow-ups are skipped when dead, but the shadow
     * still tracks.
     */
    public void run(MyMap map) {
        if (!getDead()) {
            autoChangeAnimation();
        }
        runShadow(map);
    }

    /**
     * Reached at the end of hitObject_down when no floor was touched. While isJump is set the
     * missing floor is ignored once and the flag cleared. Otherwise a grounded animation with
     * nothing underneath starts falling; airborne states already fall through their own sequences.
     */
    private void fall() {
        if (isJump) { // 角色跳起不落地
            isJump = false;
        } else if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
            addDownAction();
        }
    }

    /**
     * Called right after hitObject_down snaps y onto a surface. It always restores the single
     * glide allowance and the third and fourth jumps. Then it picks the follow-up from the current
     * animation: a single-jump fall returns to run, a double-jump fall or glide rolls, and a squat
     * fall only cancels the falling action.
     */
    private void land() {
        MyRankUI.glideOneTime=true;
        hasJump3 = false;
        hasJump4 = false;
        if (getName().equals(ST_JUMP_DOWN)) {
            // A jump started this frame is still at the floor; returning early keeps it from being
            // turned back into a run, and also skips the isSquatDown and isJump resets at the end.
            if (isJump)
                return;
            changeAnimation(ST_MOVE, true);
            // Particles are skipped when the fluency setting is on.
            if (!MyData.gameData.isFluency()) {
                //落地粒子
                MyParticleTools.getGAp(43).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
            }
            removeJumpAction();
            // While big and not invincible, a landing makes the nearby floor pieces bob, and the
            // landing sound differs.
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                floorFloating();
            }
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(65);
            } else {
                GSound.playSound(64);
            }
        } else if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_GLIDE)) {
            removeJumpAction();
            // Landing from a double jump or glide plays a non-looping roll; autoChangeAnimation
            // switches to run once it completes.
            changeAnimation(ST_ROLL, false);
            //落地粒子
            MyParticleTools.getGAp(43).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                floorFloating();
            }
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(65);
            } else {
                GSound.playSound(64);
            }
        }else if (getName().equals(ST_SQUAT)){
        		if (isSquatDown) {
        			// Removes the falling sequence begun by addDownAction for a squat fall; the
        			// squat animation keeps playing.
        			removeAction(downAction);
				}
        }
        // Reached for every landing except the early return above, so the next squat starts with
        // no fall in progress.
        isSquatDown = false;

        isJump = false;
    }

    // 能否跳起非滚动跳跃
    private boolean canJumpUp(float offX, boolean toMove) {

        // Answers whether there is room above the head. offX is the map's x, which converts object
        // x into screen x. A missing group 0 or big mode always allows the move; the second group
        // is then read without a null check.
        GGroupEx group = MyRank.playMap.getMap().getGroup(0);
        if (group != null) {
            
            if (MyGamePlayData.itemTime_big > 0) {
                return true;
            }
            
            // The test box sits 30 higher than the body. For standing up it is twice the body
            // width; for a jump it is half. Example: area (-20, -72, 40, 72) at (220, 400) gives x
            // 200, y 298, height 72, and width 80 for standing or 20 for jumping.
            float x1 = getX() + getArea(0);
            float y1 = getY() + getArea(1)-30;
            float w1 = getArea(2)*2;
            float h1 = getArea(3);
            
            if (!toMove) {
				x1 = getX() + getArea(0);
				w1 = getArea(2)/2;
			}
            
            SnapshotArray<Actor> children = group.getChildren();
            for (int i = 0; i < children.size; i++) {
                // Exact class comparison, so subclasses of MyPoolImage are not tested.
                Class<?> cls = children.get(i).getClass();
                if (cls == MyPoolImage.class) {
                    MyPoolImage obj = (MyPoolImage) children.get(i);
                    int flag = obj.getFlag();
                    switch (flag) {
                        // Only flag 1 in group 0 blocks here; any overlap answers false at once.
                        case 1: // 障碍物
                            float x2 = obj.getX() + obj.getArea(0) + offX;
                            float y2 = obj.getY() + obj.getArea(1);
                            float w2 = obj.getArea(2);
                            float h2 = obj.getArea(3);
                            if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                return false;
                            }
                            break;
                    }
                }
            }
		
            // In group 1, flag-25 sprites also block, tested against half the box width: 40 when
            // standing up, 10 when jumping.
            GGroupEx gGroupEx = MyRank.playMap.getMap().getGroup(1);
			SnapshotArray<Actor> children2 = gGroupEx.getChildren();
            for (int i = 0; i < children2.size; i++) {
                Class<?> cls = children2.get(i).getClass();
                if (cls == MyPoolSprite.class) {
                    MyPoolSprite obj = (MyPoolSprite) children2.get(i);
                    int flag = obj.getFlag();
                    switch (flag) {
                        case 25:
                            float x2 = obj.getX() + obj.getArea(0) + offX;
                            float y2 = obj.getY() + obj.getArea(1);
                            float w2 = obj.getArea(2);
                            float h2 = obj.getArea(3);
                            if (GTools.hit(x1, y1, w1/2, h1, x2, y2, w2, h2)) {
                                return false;
                            }
                            break;
                    }
                }
            }
        }
        return true;
    }

    // 碰撞物品--从右侧撞
    private void hitObject_right(GGroupEx[] group, float offX) {
        // Front-contact pass over both object groups. It blocks the role against walls, destroys
        // or is killed by hazards, and collects coins, items and pickups. The role box is rebuilt
        // for each child because some cases shrink x1..h1 in place. Cases that return end the
        // whole pass for this frame, leaving later children for the next check.
        if (group != null) {
            for (int i = 0; i < group.length; i++) {
                if (group[i] != null) {
                    SnapshotArray<Actor> children = group[i].getChildren();
                    for (int j = 0; j < children.size; j++) {
                        // Children whose offset x is at or beyond 848 are skipped, so only objects
                        // near the role are tested.
                        if (children.get(j).getX() + offX >= 848) {
                            continue;
                        }
                        float x1 = getX() + getArea(0);
                        float y1 = getY() + getArea(1);
                        float w1 = getArea(2);
                        // The body box is 5 shorter at the bottom, so floor tops under the feet do
                        // not register as walls.
                        float h1 = getArea(3) - 5;
                        float x2, y2, w2, h2;
                        float correctX;
                        Class<?> cls = children.get(j).getClass();
                        if (cls == MyPoolImage.class) {
                            MyPoolImage obj = (MyPoolImage) children.get(j);
                            int flag = obj.getFlag();
                            // Image rectangles start at the image's own position, without the area
                            // offsets that sprites use, except in case 32 which recomputes with
                            // them.
                            x2 = obj.getX() + offX;
                            y2 = obj.getY();
                            w2 = obj.getArea(2);
                            h2 = obj.getArea(3);
                            switch (flag) {
                                case 0:
                                    // Wall face of a floor piece. tempW becomes the body width
                                    // plus 10 with no mount, or plus 20, 30 or 40 for the three
                                    // listed mounts. Example: obstacle at screen x 300, tempW 50,
                                    // area[0] -20 gives x = 300 - 50 + 20 = 270, so the widened
                                    // front edge touches the wall. isBlockStop then stops the
                                    // catch-up move for this frame.
                                    tempW = w1;
                                    setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                                    // No blocking during the death-fly time or a rush.
                                    if (!MyGamePlayData.isDeathFlyTime&&!(MyGamePlayData.itemTime_rush > 0)){
                                        if (GTools.hit(x1, y1, tempW, h1-10, x2, y2, w2, h2)) {
                                            correctX = (obj.getX() + offX) - tempW - getArea(0);
                                            isBlockStop = true;
                                            setX(correctX);
                                        }
                                    }
                                    break;
                                case 1: // 障碍物
                                    if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                        // Big or rushing smashes the obstacle instead of stopping.
                                        // Outside a rush the role is knocked back 10, but never
                                        // left of x 120.
                                        if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) {
                                            if (MyGamePlayData.itemTime_rush<=0) {
                                                setPosition(Math.max(getX() - 10, 120), getY());
                                            }
                                            if (!MyData.gameData.isFluency()) {
                                                // The three particles sit a quarter, a half and
                                                // three quarters down the obstacle. Their x uses the
                                                // map x plus the run-over distance, the frame of
                                                // group_move, not offX.
                                                MyParticleTools.getGAp(57).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 4, MyRankMap.group_move);
                                                MyParticleTools.getGAp(57).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 2, MyRankMap.group_move);
                                                MyParticleTools.getGAp(57).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 4 * 3, MyRankMap.group_move);
                                            }

                                            // Adds the getInterceptionObstacleNum bonus both as a
                                            // floating number and as score (addScoreBig ignores
                                            // 0). The decrement after free revisits this index, so
                                            // the child that shifted into the freed slot is not
                                            // skipped.
                                            addScoreBig(obj.getX() + offX + obj.getArea(0), obj.getY() + obj.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                            obj.free();
                                            j--;
                                            GSound.playSound(67);
                                        } else {
                                            // Stops the role with its collision right edge on the
                                            // obstacle's left edge: x + area[0] + area[2] equals
                                            // the obstacle's screen x.
                                            correctX = (obj.getX() + offX) - getArea(2) - getArea(0);
                                            isBlockStop = true;
                                            setX(correctX);
                                        }
                                    }
                                    break;
                                case 21:
                                    // Harmless during the death-fly time, a rush or big mode.
                                    // Otherwise the test uses the centre half of the body in each
                                    // direction. Example: width 40 and height 67 become 20 by
                                    // 33.5, shifted right by 10 and down by 16.75.
                                    if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
                                        x1 = w1 / 4 + x1;
                                        w1 /= 2;
                                        y1 += h1 / 4;
                                        h1 /= 2;
                                        if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                            // Invincibility ignores the touch. A shield is
                                            // consumed instead of a life and gives 2.5 s of
                                            // invincibility; without it setDead(true) applies the
                                            // hp rules.
                                            if (MyGamePlayData.invincibleTime <= 0) {
                                                if (!MyGamePlayData.item_isShield) {
                                                    setDead(true);
                                                } else {
                                                    //音效
                                                    GSound.playSound(67);
                                                    //护盾抵消后短暂无敌
                                                    MyGamePlayData.item_isShield = false;
                                                    MyGamePlayData.invincibleTime = 2.5f;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 22:
                                    // Touching flag 22 removes it and counts one chuanhuoquan task
                                    // step; there is no other effect.
                                    if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                        obj.free();
                                        j--;
                                        MyRank.judgeTask.setNum(TaskType.chuanhuoquan, 1);
                                    }
                                    break;
                                case 29:
                                    // Pickup with an enlarged catch box. setTemp adds margins
                                    // scaled by p (1.5 while big). Example with no mount and p 1:
                                    // the box grows 30 left, 40 up, 60 wider and 40 taller, so it
                                    // reaches 30 past each side.
                                    tempX = x1;
                                    tempY = y1;
                                    tempW = w1;
                                    tempH = h1;
                                    float p = 1.0f;
                                    if (MyGamePlayData.itemTime_big > 0) {
                                        p = 1.5f;
                                    }
                                    setTemp(new float[]{-30 * p, -40 * p, 60 * p, 40 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-100 * p, -100 * p, 200 * p, 100 * p}, new float[]{-60 * p, -50 * p, 120 * p, 50 * p});
                                    if (GTools.hit(tempX, tempY, tempW, tempH, x2, y2, w2, h2)) {
                                        MyRank.judgeTask.setNum(TaskType.superhulu, 1);
                                        // Scores the object's getScore value through addScoreBig
                                        // and counts one superhulu task step.
                                        addScoreBig(obj.getX() + offX + obj.getArea(0), obj.getY() + obj.getArea(1), (int) obj.getScore());
                                        obj.free();
                                        j--;
                                    }
                                    break;
                                case 31:
                                    if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                        // Starts a 5-unit claerCoinTime and removes the object.
                                        MyGamePlayData.claerCoinTime = 5;
                                        obj.free();
                                        j--;
                                    }
                                    break;
                                case 32:
                                    tempX = x1;
                                    tempY = y1;
                                    tempW = w1;
                                    tempH = h1;
                                    // Smaller catch margins than coins (20 each side without a
                                    // mount). Big or rush adds 20 more at the top.
                                    setTemp(new float[]{-20, -20, 40, 20}, new float[]{-30, -20, 60, 20}, new float[]{-40, -30, 80, 30}, new float[]{-50, -50, 110, 50}, new float[]{-50, -50, 110, 50});
                                    x2 = obj.getX() + offX + obj.getArea(0);
                                    y2 = obj.getY() + obj.getArea(1);
                                    w2 = obj.getArea(2);
                                    h2 = obj.getArea(3);
                                    if (GTools.hit(tempX, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0)?tempY - 20:tempY, tempW, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0)?tempH + 20:tempH, x2, y2, w2, h2)) {
                                        //音效
                                        GSound.playSound(53);
                                        float r = 0;
                                        // r stays 0 unless distance is above 300 and at most 8000
                                        // and the weighted zhuanshi total is below 300. The four
                                        // counters weigh 30, 30, 40 and 40, plus getFontReward.
                                        // Outside that window the object always goes through
                                        // flyThing; inside it, roughly 40% of draws take the
                                        // letter path.
                                        if (MyGamePlayData.distance>300&&MyGamePlayData.distance<=8000){
                                            int zhuanshi = (MyData.gameData.getFontShujia()[0] + MyGamePlayData.shujiaoFontNum1) * 30 + (MyData.gameData.getFontShujia()[1] + MyGamePlayData.shujiaoFontNum2) * 30 + (MyData.gameData.getFontShujia()[2] + MyGamePlayData.shujiaoFontNum3) * 40 + (MyData.gameData.getFontShujia()[3] + MyGamePlayData.shujiaoFontNum4) * 40 + MyData.gameData.getFontReward();
                                            if (zhuanshi < 300) {
                                                r = (float) Math.random();
                                            }
                                        }
                                        if (r < 0.6) {
                                            MyRank.playMap.flyThing(obj, 760);
                                        } else {
                                            // Letter path: an image named "sj" plus the score is
                                            // placed at the object and shifted left by the
                                            // run-over distance into rankUI coordinates. It then
                                            // flies to slot x (score - 1) * 70 + 550, y 70.
                                            // Example: score 3 flies to (690, 70). Only on arrival
                                            // does the callback bump the run counter and the saved
                                            // counter for that score, and free the image.
                                            final MyPoolImage font = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("sj" + ((int) obj.getScore())), obj.getX(), obj.getY(), 4, null, obj.getFlag());
                                            font.setPosition(font.getX() - MyRank.playMap.getRunOverX(), font.getY());
                                            final int score = (int) obj.getScore();
                                            Action a1 = Actions.moveTo((score - 1) * 70 + 550, 70, 0.6f, Interpolation.sineIn);
                                            Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                @Override
                                                public boolean run(float delta, Actor actor) {
                                                    MyParticleTools.getGAp(59).create((score - 1) * 70 + 550, 70, MyRankMap.group_particle1_stop);
                                                    switch (score) {
                                                        case 1:
                                                            MyGamePlayData.shujiaoFontNum1++;
                                                            MyData.gameData.getFontShujia()[0]++;
                                                            break;
                                                        case 2:
                                                            MyGamePlayData.shujiaoFontNum2++;
                                                            MyData.gameData.getFontShujia()[1]++;
                                                            break;
                                                        case 3:
                                                            MyGamePlayData.shujiaoFontNum3++;
                                                            MyData.gameData.getFontShujia()[2]++;
                                                            break;
                                                        case 4:
                                                            MyGamePlayData.shujiaoFontNum4++;
                                                            MyData.gameData.getFontShujia()[3]++;
                                                            break;
                                                    }
                                                    font.free();
                                                    return true;
                                                }
                                            });
                                            font.addAction(Actions.sequence(a1, a2));
                                            MyRank.rankUI.addActor(font);
                                        }
                                        obj.free();
                                        j--;
                                    }
                                    break;
                                case 99:
                                     // Throws the two role-head actors off-screen: each moves
                                     // (-400, -300) over 3 s while spinning -720° and shrinking to
                                     // 0.1 in 0.5 s. Separate action objects are built for each
                                     // actor because a scene2d action runs on one actor at a time.
                                     if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                         Action a1 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
                                         Action a2 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
                                         Action a3 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
                                         Action a4 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
                                         Action a5 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
                                         Action a6 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
                                         Action a7 = Actions.parallel(a1, a2, a5);
                                         Action a8 = Actions.parallel(a3, a4, a6);
                                         MyRank.playMap.getMap().getRoleHead().addAction(a7);
                                         MyRank.playMap.getMap().getRoleHeadbase().addAction(a8);
                                         obj.free();
                                         j--;
                                     }
                                     break;
                                case 100: // 宝箱
                                     if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                         // The chest moves from the map into rankUI, shifted by
                                         // the run-over distance to keep its screen position, then
                                         // flies to a slot. The slot checks go from the third to
                                         // the first, and the first true one picks the slot and
                                         // arrow visibility.
                                         MyRank.playMap.getMap().getBaoXiang().setPosition(MyRank.playMap.getMap().getBaoXiang().getX() - MyRank.playMap.getRunOverX(), MyRank.playMap.getMap().getBaoXiang().getY());
                                         MyRank.rankUI.addActor(MyRank.playMap.getMap().getBaoXiang());
                                         if (MyRank.playMap.getMap().isAddBaoXiang3()) {
                                             ox = 719;
                                             oy = 14;
                                             MyRankUI.bxJianTou1.setVisible(true);
                                             MyRankUI.bxJianTou2.setVisible(true);
                                             MyRankUI.bxJianTou3.setVisible(true);
                                             MyRankUI.jianTouSprite.setVisible(false);

                                         } else if (MyRank.playMap.getMap().isAddBaoXiang2()) {
                                             ox = 636;
                                             oy = 14;
                                             MyRankUI.bxJianTou1.setVisible(true);
                                             MyRankUI.bxJianTou2.setVisible(true);
                                             MyRankUI.bxJianTou3.setVisible(false);
                                             MyRankUI.jianTouSprite.setPosition( MyRankUI.bxJianTou3.getX()+ MyRankUI.bxJianTou3.getWidth()/2f, MyRankUI.bxJianTou3.getY()+ MyRankUI.bxJianTou3.getHeight()/2f);
                                         } else if (MyRank.playMap.getMap().isAddBaoXiang1()) {
                                             ox = 552;
                                             oy = 14;
                                             MyRankUI.bxJianTou1.setVisible(true);
                                             MyRankUI.bxJianTou2.setVisible(false);
                                             MyRankUI.bxJianTou3.setVisible(true);
                                             MyRankUI.jianTouSprite.setPosition( MyRankUI.bxJianTou2.getX()+ MyRankUI.bxJianTou2.getWidth()/2f, MyRankUI.bxJianTou2.getY()+ MyRankUI.bxJianTou2.getHeight()/2f);
                                         }

                                         // The chest reaches (ox, oy) in 0.3 s while scaling to
                                         // 0.296; the callback then bursts particles at (ox + 20,
                                         // oy + 18). baoXiangNum counts the chest at once.
                                         Action a1 = Actions.moveTo(ox, oy, 0.3f, Interpolation.sineIn);
                                         Action a2 = Actions.scaleTo(0.296f, 0.296f, 0.3f, Interpolation.sineIn);
                                         Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                             @Override
                                             public boolean run(float delta, Actor actor) {
                                                     MyParticleTools.getGAp(59).create(ox + 20, oy + 18, MyRankMap.group_particle1_stop);
                                                 return true;
                                             }
                                         });
                                         MyRank.playMap.getMap().getBaoXiang().addAction(Actions.sequence(Actions.parallel(a1, a2), a3));
                                         obj.free();

                                         MyGamePlayData.baoXiangNum++;
                                         j--;
                                     }
                                     break;
                            }
                        } else if (cls == MyPoolSprite.class) {
                            MyPoolSprite obj1 = (MyPoolSprite) children.get(j);
                            int flag1 = obj1.getFlag();
                            switch (flag1) {
                                case 2:    // 金币
                                case 9:    // 可吃金币
                                    // Coin catch box, same scaled margins as the flag-29 pickup.
                                    tempX = x1;
                                    tempY = y1;
                                    tempW = w1;
                                    tempH = h1;
                                    float p = 1.0f;
                                    if (MyGamePlayData.itemTime_big > 0) {
                                        p = 1.5f;
                                    }
                                    setTemp(new float[]{-30 * p, -40 * p, 60 * p, 40 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-100 * p, -100 * p, 200 * p, 100 * p}, new float[]{-60 * p, -50 * p, 120 * p, 50 * p});
                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                    y2 = obj1.getY() + obj1.getArea(1);
                                    w2 = obj1.getArea(2);
                                    h2 = obj1.getArea(3);
                                    if (GTools.hit(tempX, tempY, tempW, tempH, x2, y2, w2, h2)) {
                                        if (obj1.getFlag() == 2) {
                                            // Combo tracking for flag 2 only. Moving to a coin
                                            // from a different lump resets the count and the
                                            // changed-coin tally; the very first coin skips the
                                            // check because lastCoinlumpName is still null.
                                            if (lastCoinlumpName != null) {
                                                if (obj1.getCoinLumpIndex() != tempCoinLumpIndex) {
                                                    //重新计算连击
                                                    bonusIndex = 0;
                                                    isChangeGold = 0;
                                                }
                                            }
                                            lastCoinlumpName = obj1.getCoinLumpName();
                                            tempCoinLumpIndex = obj1.getCoinLumpIndex();
                                            bonusIndex++;
                                            if (obj1.isChange()) {
                                                isChangeGold++;
                                            }
                                            // The lump bonus fires when the count reaches the
                                            // lump's coin total. s is 1 plus the share of changed
                                            // coins. Example: a lump worth 5 with 10 coins, 4 of
                                            // them changed, gives s 1.4 and a bonus of (int) 7.0 =
                                            // 7. That lands in the 7..9 sound tier and adds max(1,
                                            // multiple) * 7 to score.
                                            if (bonusIndex == MyData.coinLumpData.get(obj1.getCoinLumpName()).coinData.length) {
                                                float s = 1;
                                                float changePercentage = (float) isChangeGold / bonusIndex;
                                                s += changePercentage;
                                                //bonus音效
                                                int addBonusNum = (int) (MyData.coinLumpData.get(obj1.getCoinLumpName()).score * s);

                                                if (addBonusNum > 6 && addBonusNum < 10) {
                                                    // Two independent draws choose the sound: about 40%
                                                    // the first, 36% the second, 24% the third.
                                                    if( Math.random()>0.6){
                                                        GSound.playSound(45);
                                                    }else if( Math.random()>0.4){
                                                        GSound.playSound(16);
                                                    }else{
                                                        GSound.playSound(95);
                                                    }
                                                } else if (addBonusNum > 9) {
                                                    if( Math.random()>0.6){
                                                        GSound.playSound(29);
                                                    }else if( Math.random()>0.4){
                                                        GSound.playSound(15);
                                                    }else{
                                                        GSound.playSound(80);
                                                    }

                                                }
                                                addBonus(addBonusNum);
                                                // Resets only the count after a bonus. isChangeGold
                                                // and the lump identity stay, so a second pass over
                                                // the same lump keeps the old changed-coin tally.
                                                bonusIndex = 0;
                                                MyGamePlayData.score += Math.max(1, MyData.playerAbility.getBounsMultiple()) * addBonusNum;
                                            }
                                        }
                                        float px = obj1.getX() + offX + MyRank.playMap.getRunOverX();
                                        float py = obj1.getY();
                                        if (!MyData.gameData.isFluency()) {
                                            //吃金币星星消散粒子效果
                                            MyParticleTools.getGAp(23).create(px, py, MyRankMap.group_move);
                                        }
                                        //怒气
                                        if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
                                            // Power rises by one per coin only on ground-type
                                            // maps.
                                            MyGamePlayData.power++;
                                        }
                                        if (obj1.getFlag() == 9) {
                                            // An inedible flag-9 coin is left in place and is
                                            // tested again next frame; it is counted toward power
                                            // every frame it overlaps.
                                            if (obj1.isCanEat()) {
                                                // 获得吃飞行的乘数奖励  +飞币
                                                addScoreNumber(obj1, offX);
                                                //音效
                                                GSound.playSound(53);
                                                MyRank.judgeTask.setNum(TaskType.flyCoin, 1);
                                                obj1.free();
                                                j--;
                                            }

                                        } else {
                                            // Flag-2 coins add their score times max(1,
                                            // getBigScoreMultiple()). The sound follows the score
                                            // value 1 to 6, with one shared sound for every other
                                            // value.
                                            MyGamePlayData.score = (int) (MyGamePlayData.score + obj1.getScore() * Math.max(1, MyData.playerAbility.getBigScoreMultiple()));
                                            if (obj1.getScore()==1){
                                                GSound.playSound(55);
                                            } else if (obj1.getScore()==2){
                                                GSound.playSound(56);
                                            } else if (obj1.getScore()==3){
                                                GSound.playSound(57);
                                            } else if (obj1.getScore()==4){
                                                GSound.playSound(58);
                                            } else if (obj1.getScore()==5){
                                                GSound.playSound(59);
                                            } else if (obj1.getScore()==6){
                                                GSound.playSound(60);
                                            } else {
                                                GSound.playSound(61);
                                            }
                                            // Task and achievement by value: above 9 counts hulu,
                                            // 1 or 4 tongbi, 2 or 5 yinbi, 3 or 6 jinbi. Values 7
                                            // to 9 count nothing.
                                            if (obj1.getScore() > 9) {
                                                MyRank.judgeTask.setNum(TaskType.hulu, 1);
                                                MyData.achieventData.saveAchievementData(AchievementType.GetCalabash, 1);
                                            } else if ((obj1.getScore() == 1 || obj1.getScore() == 4)) {
                                                MyRank.judgeTask.setNum(TaskType.tongbi, 1);
                                                MyData.achieventData.saveAchievementData(AchievementType.GetCopper, 1);
                                            } else if ((obj1.getScore() == 2 || obj1.getScore() == 5)) {
                                                MyRank.judgeTask.setNum(TaskType.yinbi, 1);
                                                MyData.achieventData.saveAchievementData(AchievementType.GetSilver, 1);
                                            } else if ((obj1.getScore() == 3 || obj1.getScore() == 6)) {
                                                MyRank.judgeTask.setNum(TaskType.jinbi, 1);
                                                MyData.achieventData.saveAchievementData(AchievementType.GetGold, 1);
                                            }

                                            obj1.free();
                                            j--;
                                        }
                                    }
                                    break;
                                case 3:
                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                    y2 = obj1.getY() + obj1.getArea(1);
                                    w2 = obj1.getArea(2);
                                    h2 = obj1.getArea(3);
                                    // Enemy contact box: 15 wider in front and 13 shorter at the
                                    // bottom than the body. While invincible the contact is
                                    // ignored and the scan goes on.
                                    if (GTools.hit(x1, y1, 15 + w1, h1 - 13, x2, y2, w2, h2)) {
                                        if (MyGamePlayData.invincibleTime <= 0) {
                                            if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.item_isShield) {
                                                // Shield without big mode: the enemy is destroyed
                                                // and scored, then the shield is spent for 2.5 s of
                                                // invincibility. Every branch of a counted contact
                                                // returns, ending this frame's pass.
                                                if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
                                                    //吃道具爆开粒子效果
                                                    if (!MyData.gameData.isFluency()) {
                                                        MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                    }
                                                    MyRank.playMap.flyThing(obj1, 760);
                                                    addScoreNumber(obj1, offX);
                                                    MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
                                                    addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                    obj1.free();
                                                    //护盾抵消后短暂无敌
                                                    MyGamePlayData.item_isShield = false;
                                                    MyGamePlayData.invincibleTime = 2.5f;
                                                    //音效
                                                    GSound.playSound(67);
                                                    return;
                                                } else {
                                                    // Big mode destroys the enemy without spending the
                                                    // shield; outside a rush the role is knocked back
                                                    // 10, clamped at x 120.
                                                    if (MyGamePlayData.itemTime_rush <= 0) {
                                                        setPosition(Math.max(getX() - 10, 120), getY());
                                                    }
                                                    if (!MyData.gameData.isFluency()) {
                                                        //吃道具爆开粒子效果
                                                        MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                    }
                                                    MyRank.playMap.flyThing(obj1, 760);
                                                    addScoreNumber(obj1, offX);
                                                    MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
                                                    addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                    obj1.free();
                                                    //音效
                                                    GSound.playSound(67);
                                                    return;
                                                }
                                            } else {
                                                // Neither big nor shielded: setDead(true) applies
                                                // the hp rules above, and the pass ends.
                                                setDead(true);
                                                return;
                                            }
                                        }
                                    }
                                    break;

                                case 4:
                                     // While rushing, the trailing return below ends the whole
                                     // pass when a flag-4 sprite is reached, so later children
                                     // wait for the next frame.
                                     if (!(MyGamePlayData.itemTime_rush > 0)) {
                                         x2 = obj1.getX() + offX + obj1.getArea(0);
                                         y2 = obj1.getY() + obj1.getArea(1);
                                         w2 = obj1.getArea(2);
                                         h2 = obj1.getArea(3);
                                         tempW = w1;
                                         tempH = h1;
                                         // While big, the front box switches to the
                                         // mount-dependent getW/getH size. Example with no mount:
                                         // 110 - 15 = 95 wide and 110 - 30 = 80 tall, starting 15
                                         // in front of x1.
                                         if (MyGamePlayData.itemTime_big > 0) {
                                             tempW = getW();
                                             tempH = getH();
                                         }

                                         if (GTools.hit(x1 + 15, y1, tempW - 15, tempH - 30, x2, y2, w2, h2)) {
                                             // Any overlap returns after this block, even while
                                             // invincible; the shield path also spends the shield
                                             // for 2.5 s of invincibility.
                                             if (MyGamePlayData.invincibleTime <= 0) {
                                                 if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.item_isShield) {
                                                     if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
                                                         //吃道具爆开粒子效果
                                                         if (!MyData.gameData.isFluency()) {
                                                             MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                         }

                                                         if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {

                                                         }
                                                         addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                         obj1.free();
                                                         GSound.playSound(67);
                                                         //护盾抵消后短暂无敌
                                                         MyGamePlayData.item_isShield = false;
                                                         MyGamePlayData.invincibleTime = 2.5f;
                                                         return;
                                                     } else {
                                                         if (MyGamePlayData.itemTime_rush<=0) {
                                                             setPosition(Math.max(getX() - 10, 120), getY());
                                                         }
                                                         if (!MyData.gameData.isFluency()) {
                                                             //吃道具爆开粒子效果
                                                             MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                         }

                                                         addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                         obj1.free();
                                                         GSound.playSound(67);
                                                     }
                                                 } else {
                                                     setDead(true);
                                                     return;
                                                 }
                                             }
                                             return;
                                         }
                                         break;
                                     }
                                     return;
                                case 5:
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);

                                     // 接近时切换动画
                                     if (x2 <= getX() + 400) {
                                         String animationName = obj1.getName();
                                         String num = animationName.substring(animationName.length() - 1, animationName.length()); // 取尾数
                                         String animationName2 = animationName.substring(0, animationName.length() - 1);
                                         if (num.equals("0")) {
                                             obj1.changeAnimation(obj1.getAnimationPack(), animationName2 + "1", (byte) 0, false);
                                         } else if (num.equals("1") && obj1.getAnimationComplete()) {
                                             obj1.changeAnimation(obj1.getAnimationPack(), animationName2 + "2", (byte) 0, false);
                                         }
                                     }
                                     // Contact box lowered 15 and made 15 narrower and 20 shorter;
                                     // outcomes match flag 3 except that no flyThing or
                                     // addScoreNumber runs.
                                     if (GTools.hit(x1, y1 + 15, w1 - 15, h1 - 20, x2, y2, w2, h2)) {
                                         if (MyGamePlayData.invincibleTime <= 0) {
                                             if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.item_isShield) {
                                                 if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
                                                     //吃道具爆开粒子效果
                                                     if (!MyData.gameData.isFluency()) {
                                                         MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                     }
                                                     addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                     obj1.free();
                                                     //护盾抵消后短暂无敌
                                                     MyGamePlayData.item_isShield = false;
                                                     MyGamePlayData.invincibleTime = 2.5f;
                                                     GSound.playSound(67);
                                                     return;
                                                 } else {
                                                     if (MyGamePlayData.itemTime_rush<=0) {
                                                         setPosition(Math.max(getX() - 10, 120), getY());
                                                     }
                                                     if (!MyData.gameData.isFluency()) {
                                                         //吃道具爆开粒子效果
                                                         MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                     }
                                                     addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                     obj1.free();
                                                     GSound.playSound(67);
                                                 }
                                             } else {
                                                 setDead(true);
                                                 return;
                                             }

                                         }
                                         return;
                                     }
                                     break;
                                case 6:
                                case 15:
                                     // As with flag 4, while rushing the trailing return ends the
                                     // pass when one of these sprites is reached.
                                     if (!(MyGamePlayData.itemTime_rush > 0)) {
                                         x2 = obj1.getX() + offX + obj1.getArea(0);
                                         y2 = obj1.getY() + obj1.getArea(1);
                                         w2 = obj1.getArea(2);
                                         h2 = obj1.getArea(3);
                                         if (GTools.hit(x1 + 15, y1, w1 - 15, h1 - 30, x2, y2, w2, h2)) {
                                             if (MyGamePlayData.invincibleTime <= 0) {
                                                 if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.item_isShield) {
                                                     if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
                                                         if (!MyData.gameData.isFluency()) {
                                                             MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                         }

                                                         // Only flag 6 earns the getInterceptMissileNum bonus
                                                         // and the duodaodan task step; the InterceptMissiles
                                                         // achievement below counts both flags.
                                                         if (obj1.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) { // 拦截导弹获得分数
                                                             MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();

                                                             MyParticleTools.getGAp(32).create(108, 34, MyRank.rankUI);
                                                             MyRank.judgeTask.setNum(TaskType.duodaodan, 1);
                                                         }
                                                         MyData.achieventData.saveAchievementData(AchievementType.InterceptMissiles, 1);
                                                         obj1.free();
                                                         //护盾抵消后短暂无敌
                                                         MyGamePlayData.item_isShield = false;
                                                         MyGamePlayData.invincibleTime = 2.5f;
                                                         GSound.playSound(67);
                                                         return;
                                                     } else {
                                                         if (MyGamePlayData.itemTime_rush<=0) {
                                                             setPosition(Math.max(getX() - 10, 120), getY());
                                                         }
                                                         float newX = obj1.getX() + offX + obj1.getArea(0) - getArea(2) - getArea(0);
                                                         if (!MyData.gameData.isFluency()) {
                                                             MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                         }

                                                         if (obj1.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) { // 拦截导弹获得分数
                                                             MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();

                                                             MyParticleTools.getGAp(32).create(108, 34, MyRank.rankUI);
                                                             MyRank.judgeTask.setNum(TaskType.duodaodan, 1);
                                                         }
                                                         MyData.achieventData.saveAchievementData(AchievementType.InterceptMissiles, 1);
                                                         obj1.free();
                                                         //音效
                                                         GSound.playSound(67);
                                                     }
                                                 } else {
                                                     // On death the sprite's actions are cleared so it
                                                     // stops moving behind the dead role.
                                                     setDead(true);
                                                     obj1.clearActions();
                                                     return;
                                                 }

                                             }
                                             return;
                                         }
                                         break;
                                     }
                                     return;
                                case 7: // 弹簧板
                                case 26:
                                     // Front face of the flag-7/26 sprite, with widths of body +
                                     // 10 without a mount and + 50, 70 or 90 for the listed
                                     // mounts. On contact the role is placed so its widened front
                                     // edge meets the sprite's area edge.
                                     tempW = w1;
                                     setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 50, 0}, new float[]{0, 0, 70, 0}, new float[]{0, 0, 90, 0}, new float[]{0, 0, 40, 0});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     if (GTools.hit(x1, y1, tempW, h1 - 15, x2, y2, w2, h2)) {
                                         correctX = obj1.getX() + offX + obj1.getArea(0) - w1 - getArea(0);
                                         isBlockStop = true;
                                         setX(correctX);
                                     }
                                     break;
                                case 10: // 道具

                                     // Items use the same scaled catch box as coins and are
                                     // ignored once the rank is over. A name outside item1..item7
                                     // only shows the title and stays.
                                     tempX = x1;
                                     tempY = y1;
                                     tempW = w1;
                                     tempH = h1;
                                     float k = 1.0f;
                                     if (MyGamePlayData.itemTime_big > 0) {
                                         k = 1.5f;
                                     }
                                     setTemp(new float[]{-30 * k, -40 * k, 60 * k, 40 * k}, new float[]{-70 * k, -70 * k, 140 * k, 70 * k}, new float[]{-70 * k, -70 * k, 140 * k, 70 * k}, new float[]{-100 * k, -100 * k, 200 * k, 100 * k}, new float[]{-60 * k, -50 * k, 120 * k, 50 * k});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     if (GTools.hit(tempX, tempY, tempW, tempH, x2, y2, w2, h2) && !MyGamePlayData.isRankOver) {
                                         MyRank.rankUI.addItemTitle(1, obj1);
                                         // Each matching item is freed and its effect started,
                                         // then the pass returns so only one item is taken per
                                         // frame.
                                         if (obj1.getName().equals("item1")) {
                                             obj1.free();
                                             j--;
                                             MyRank.gameItem.eatItem_rush(0);
                                             return;
                                         } else if (obj1.getName().equals("item2")) {
                                             obj1.free();
                                             j--;
                                             MyRank.gameItem.eatItem_rush(1);
                                             return;
                                         } else if (obj1.getName().equals("item3")) {
                                             MyRank.gameItem.eatItem_magnet();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("item4")) {
                                             MyRank.gameItem.eatItem_escalator();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("item5")) {
                                             MyRank.gameItem.eatItem_shield();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("item6")) {
                                             MyRank.gameItem.eatItem_changeGold();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("item7")) {
                                             MyRank.gameItem.eatItem_big(0, false);
                                             obj1.free();
                                             j--;
                                             return;
                                         }
                                     }
                                     break;
                                case 11: // 飞行道具
                                     tempX = x1;
                                     tempY = y1;
                                     tempW = w1;
                                     tempH = h1;
                                     p = 1.0f;
                                     if (MyGamePlayData.itemTime_big > 0) {
                                         p = 1.5f;
                                     }
                                     setTemp(new float[]{-30 * p, -40 * p, 60 * p, 40 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-100 * p, -100 * p, 200 * p, 100 * p}, new float[]{-60 * p, -50 * p, 120 * p, 50 * p});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     // Flying items also need isCanEat, and big mode adds 20 at
                                     // the top of the catch box. The names map to the same effects
                                     // as item1..item7.
                                     if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW, MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, x2, y2, w2, h2) && !MyGamePlayData.isRankOver && obj1.isCanEat()) {
                                         MyRank.rankUI.addItemTitle(1, obj1);
                                         //音效
                                         GSound.playSound(54);
                                         if (obj1.getName().equals("flyitem1")) {
                                             MyRank.gameItem.eatItem_rush(0);
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem2")) {
                                             MyRank.gameItem.eatItem_rush(1);
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem3")) {
                                             MyRank.gameItem.eatItem_magnet();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem4")) {
                                             MyRank.gameItem.eatItem_escalator();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem5")) {
                                             MyRank.gameItem.eatItem_shield();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem6")) {
                                             MyRank.gameItem.eatItem_changeGold();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("flyitem7")) {
                                             MyRank.gameItem.eatItem_big(0, false);
                                             obj1.free();
                                             j--;
                                             return;
                                         }
                                     }
                                     break;
                                case 12: // 障碍--右侧
                                case 13: // 障碍--右侧
                                     tempW = w1;
                                     setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     // Outside big mode only the lower body counts (20 down and 40
                                     // shorter), so brushing the top corner while jumping does not
                                     // stop the role. Big mode uses nearly the full height.
                                     if (GTools.hit(x1, MyGamePlayData.itemTime_big > 0 ? y1 : y1 + 20, tempW, MyGamePlayData.itemTime_big > 0 ? h1 - 15 : h1 - 40, x2, y2, w2, h2)) {
                                         // Big or rush smashes it like a flag-1 obstacle and
                                         // counts a block task step; otherwise the role stops with
                                         // its collision right edge on the sprite's left side.
                                         if (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) {
                                             if (MyGamePlayData.itemTime_rush<=0) {
                                                 setPosition(Math.max(getX() - 10, 120), getY());
                                             }
                                             if (!MyData.gameData.isFluency()) {
                                                 MyParticleTools.getGAp(57).create(obj1.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj1.getY() + obj1.getArea(3) / 4, MyRankMap.group_move);
                                                 MyParticleTools.getGAp(57).create(obj1.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj1.getY() + obj1.getArea(3) / 2, MyRankMap.group_move);
                                                 MyParticleTools.getGAp(57).create(obj1.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj1.getY() + obj1.getArea(3) / 4 * 3, MyRankMap.group_move);
                                             }
                                             MyRank.judgeTask.setNum(TaskType.block, 1);

                                             addScoreBig(obj1.getX() + offX, obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                             obj1.free();
                                             j--;
                                             GSound.playSound(67);
                                         } else {
                                             correctX = (obj1.getX() + offX) - getArea(2) - getArea(0);
                                             isBlockStop = true;
                                             setX(correctX);
                                         }
                                     }
                                     break;
                                case 16: // 打Boss道具
                                     tempX = x1;
                                     tempY = y1;
                                     tempW = w1;
                                     tempH = h1;
                                     setTemp(new float[]{-20, -40, 40, 40}, new float[]{-50, -80, 100, 80}, new float[]{-70, -80, 140, 80}, new float[]{-90, -90, 180, 90}, new float[]{-90, -90, 180, 90});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     // Boss items also use a widened box and are ignored after the
                                     // rank ends. Once the boss is already killed they are only
                                     // consumed, with no effect called.
                                     if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW, MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, x2, y2, w2, h2) && !MyGamePlayData.isRankOver) {
                                         //粒子
                                         MyParticleTools.getGAp(64).create(MyRank.gameItem.rolePX, MyRank.gameItem.rolePY, MyRankMap.group_particle1_Role);
                                         MyRank.rankUI.addItemTitle(1, obj1);
                                         if( MyGamePlayData.isBossBeKill){
                                             obj1.free();
                                             j--;
                                             return;
                                         }
                                         if (obj1.getName().equals("item9")) {
                                             MyRank.gameItem.eatBossKilldianqiu();
                                             obj1.free();
                                             j--;
                                             return;
                                         } else if (obj1.getName().equals("item8")) {
                                             MyRank.gameItem.eatBossKillchuizi();
                                             obj1.free();
                                             j--;
                                             return;
                                         }
                                     }
                                     break;
                                case 23:
                                case 24:
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     // Big mode destroys these with the 1.5-scaled catch box.
                                     // Otherwise touching the plain body box calls setDead(true)
                                     // and freezes every flag-23/24 sprite in group 1 on its
                                     // current frame.
                                     if (MyGamePlayData.itemTime_big > 0) {
                                         float p1 = 1.5f;
                                         tempX = x1;
                                         tempY = y1;
                                         tempW = w1;
                                         tempH = h1;
                                         setTemp(new float[]{-30 * p1, -40 * p1, 60 * p1, 40 * p1}, new float[]{-70 * p1, -70 * p1, 140 * p1, 70 * p1}, new float[]{-70 * p1, -70 * p1, 140 * p1, 70 * p1}, new float[]{-100 * p1, -100 * p1, 200 * p1, 100 * p1}, new float[]{-60 * p1, -50 * p1, 120 * p1, 50 * p1});
                                         if (GTools.hit(tempX, tempY, tempW, tempH, x2, y2, w2, h2)) {
                                             if (!MyData.gameData.isFluency()) {
                                                 MyParticleTools.getGAp(57).create(obj1.getX() + obj1.getArea(2) / 2 + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj1.getY() + obj1.getArea(3) / 2, MyRankMap.group_move);
                                             }
                                             addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() + obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                             obj1.free();
                                             j--;
                                             //音效
                                             GSound.playSound(67);
                                         }
                                     } else {
                                         if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                             setDead(true);
                                             for (int j1 = 0; j1 < MyRank.playMap.getMap().getGroup(1).getChildren().size; j1++) {
                                                 if (MyRank.playMap.getMap().getGroup(1).getChildren().get(j1).getClass() == MyPoolSprite.class) {
                                                     MyPoolSprite obj2 = (MyPoolSprite) MyRank.playMap.getMap().getGroup(1).getChildren().get(j1);
                                                     int flag2 = obj2.getFlag();
                                                     switch (flag2) {
                                                         case 23:
                                                         case 24:
                                                             obj2.clearActions();
                                                             obj2.stopAnimation(obj2.getAnimationFrameIndex());
                                                             break;
                                                     }
                                                 }
                                             }
                                         }
                                     }

                                     break;
                                case 25:
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     // Flag 25 uses its own body box: 20 in from the front, 20
                                     // narrower and 10 shorter, losing 10 more height while
                                     // falling. It switches animations from 600 away instead of
                                     // 400.
                                     x1 = getX() + getArea(0) + 20;
                                     y1 = getY() + getArea(1);
                                     w1 = getArea(2) - 20;
                                     h1 = getArea(3) - 10;
                                     // 接近时切换动画
                                     if (x2 <= getX() + 400 + 200) {
                                         String animationName = obj1.getName();
                                         String num = animationName.substring(animationName.length() - 1, animationName.length()); // 取尾数
                                         String animationName2 = animationName.substring(0, animationName.length() - 1);
                                         if (num.equals("0")) {
                                             obj1.changeAnimation(obj1.getAnimationPack(), animationName2 + "1", (byte) 0, false);
                                         } else if (num.equals("1") && obj1.getAnimationComplete()) {
                                             obj1.changeAnimation(obj1.getAnimationPack(), animationName2 + "2", (byte) 0, false);
                                         }
                                     }

                                     if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_JUMP_DOWN)) {
                                         h1 -= 10;
                                     }
                                     // Ignored during the death-fly time and rushes; since rushes
                                     // are excluded, only big mode reaches the smashing branch
                                     // below.
                                     if (!MyGamePlayData.isDeathFlyTime&&!(MyGamePlayData.itemTime_rush > 0)){
                                         tempW = w1 + 10;
                                         setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 8, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 25, 0}, new float[]{0, 0, 25, 0});
                                         if (MyGamePlayData.itemTime_big > 0||MyGamePlayData.itemTime_rush > 0) {
                                             p = 1.5f;
                                             tempX = x1;
                                             tempY = y1;
                                             tempW = w1;
                                             tempH = h1;
                                             setTemp(new float[]{-30 * p, -40 * p, 60 * p, 40 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-70 * p, -70 * p, 140 * p, 70 * p}, new float[]{-100 * p, -100 * p, 200 * p, 100 * p}, new float[]{-60 * p, -50 * p, 120 * p, 50 * p});
                                             if (GTools.hit(tempX, tempY, tempW, tempH, x2, y2, w2, h2)) {
                                                 if (!MyData.gameData.isFluency()) {
                                                     MyParticleTools.getGAp(57).create(obj1.getX() + obj1.getArea(2) / 2 + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj1.getY() + obj1.getArea(3) / 2, MyRankMap.group_move);
                                                 }
                                                 addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() + obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                 obj1.free();
                                                 j--;
                                                 //音效
                                                 GSound.playSound(67);
                                             }
                                         } else{
                                             if (GTools.hit(x1, y1, tempW, h1, x2, y2, w2, h2)) {
                                                 // Blocking puts x at the sprite's screen x minus the
                                                 // extra width tempW - w1. Example with no mount:
                                                 // tempW is w1 + 10 + 5, so x becomes the sprite's x
                                                 // minus 15.
                                                 correctX = offX + obj1.getX();
                                                 isBlockStop = true;
                                                 setX(correctX - (tempW - w1));
                                             }
                                         }
                                     }
                                    break;
                                case 28: // 可吃加速道具
                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                    y2 = obj1.getY() + obj1.getArea(1);
                                    w2 = obj1.getArea(2);
                                    h2 = obj1.getArea(3);
                                    if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                        // eatItem_speed runs on every frame of overlap; the sprite
                                        // is not freed here.
                                        MyRank.gameItem.eatItem_speed();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Extra front test against the upper map layer, which only handles flag-21 images with the
     * same centre-half box and shield rules as in the main pass. It only looks at children with
     * offset x below 424.
     */
    private void hit_rightMapUp(float offX) {
        float x1;
        float y1;
        float w1;
        float h1;
        float x2;
        float y2;
        float w2;
        float h2;
        SnapshotArray<Actor> children = MyRankMap.group_mapUp.getChildren();
        for (int j = 0; j < children.size; ++j) {
            if (children.get(j).getX() + offX >= 424) {
                continue;
            }
            x1 = getX() + getArea(0);
            y1 = getY() + getArea(1);
            w1 = getArea(2);
            h1 = getArea(3) - 5;
            Class<?> cls = children.get(j).getClass();
            if (cls == MyPoolImage.class) {
                MyPoolImage obj = (MyPoolImage) children.get(j);
                int flag = obj.getFlag();
                x2 = obj.getX() + offX;
                y2 = obj.getY();
                w2 = obj.getArea(2);
                h2 = obj.getArea(3);
                switch (flag) {
                    case 21:
                        if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
                            x1 = w1 / 4 + x1;
                            w1 /= 2;
                            y1 += h1 / 4;
                            h1 /= 2;
                            if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                if (MyGamePlayData.invincibleTime <= 0) {
                                    if (!MyGamePlayData.item_isShield) {
                                        setDead(true);
                                    } else {
                                        //音效
                                        GSound.playSound(67);
                                        //护盾抵消后短暂无敌
                                        MyGamePlayData.item_isShield = false;
                                        MyGamePlayData.invincibleTime = 2.5f;
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
    // 按坐骑修正碰撞区
    private void setTemp(float[] temp1, float[] temp2, float[] temp3, float[] temp4, float[] temp5) {
        // Adds mount-specific deltas to the scratch fields tempX, tempY, tempW and tempH. The
        // first array applies with no mount, the next three to the spine names at index 16, 48 and
        // 28; any other mount changes nothing, and the fifth array is not read. Callers prime only
        // the fields they use. Example: tempW = 40 with the first array {0, 0, 10, 0} ends as 50.
        if (mountName != null) {
            if (mountName.equals(PAK_ASSETS.SPINE_NAME[16])) {
                tempX += temp2[0];
                tempY += temp2[1];
                tempW += temp2[2];
                tempH += temp2[3];
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[48])) {
                tempX += temp3[0];
                tempY += temp3[1];
                tempW += temp3[2];
                tempH += temp3[3];
            } else if (mountName.equals(PAK_ASSETS.SPINE_NAME[28])) {
                tempX += temp4[0];
                tempY += temp4[1];
                tempW += temp4[2];
                tempH += temp4[3];
            }
        } else {
            tempX += temp1[0];
            tempY += temp1[1];
            tempW += temp1[2];
            tempH += temp1[3];
        }
    }

    /**
     * Shows a "+score x multiplier" popup by the sprite and adds score times multiplier. Flags 3,
     * 12 and 13 use max(1, getKillEnemyMultiple()), flag 9 uses 1 + getFlyCionMultiple(), and
     * other flags give 0, which adds nothing. Example: score 3 with multiplier 2 adds 6.
     */
    public static void addScoreNumber(MyPoolSprite obj1, float offX) {
        int s2 = 0;
        switch (obj1.getFlag()) {
            case 3:
            case 12:
            case 13:
                s2 = Math.max(1, MyData.playerAbility.getKillEnemyMultiple());
                break;
            case 9:// 可吃金币
                s2 = 1;
                s2 += MyData.playerAbility.getFlyCionMultiple();
                break;
        }
        // A random vertical jitter of -30..30 keeps popups from stacking; during a rush the popup
        // is pinned to y 150.
        int offy = GTools.getRandom(-30, 30);
        float x2 = obj1.getX() + offX + obj1.getArea(0);
        float y2 = obj1.getY() + obj1.getArea(1);
        if (MyGamePlayData.itemTime_rush>0) {
            y2=150;
        }
        final MyImage addImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), x2+22, y2 - 50 - offy, 0);
        final GNumSprite getImage = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("076"), (int) obj1.getScore(), 0);
        getImage.setPosition(x2 + 55, y2 - 50 - offy);
        final MyImage xImage1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), x2 + 102, y2 - 48 - offy, 0);
        final GNumSprite getImage1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("075"), s2, 0);
        getImage1.setPosition(x2 + 115, y2 - 49 - offy);
        // The "x" and multiplier images are shown only for multipliers above 1.
        if (s2 > 1) {
            MyRank.rankUI.addActor(xImage1);
            MyRank.rankUI.addActor(getImage1);
        }
        MyRank.rankUI.addActor(addImage);
        MyRank.rankUI.addActor(getImage);
        Action a1 = Actions.delay(0.4f);
        Action a2 = Actions.delay(0.4f);
        Action a3 = Actions.alpha(0, 0.4f);
        Action a4 = Actions.alpha(0, 0.4f);
        Action a5 = Actions.alpha(0, 0.4f);
        Action a6 = Actions.alpha(0, 0.4f);
        Action a7 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                addImage.addAction(a3);
                getImage.addAction(a4);
                if (xImage1!=null){
                    xImage1.addAction(a5);
                    getImage1.addAction(a6);
                }
                return true;
            }
        });
        Action a8 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.top, addImage);
                GStage.removeActor(GLayer.top, getImage);
                if (xImage1!=null){
				GStage.removeActor(GLayer.top, xImage1);
				GStage.removeActor(GLayer.top, getImage1);
                }
                if (xImage1!=null){
				MyRank.rankUI.removeActor(xImage1);
				MyRank.rankUI.removeActor(getImage1);
                }
                MyRank.rankUI.removeActor(addImage);
                MyRank.rankUI.removeActor(getImage);
                return true;
            }
        });
        // Driven by rankUI: after 0.4 s every popup part starts a 0.4 s fade, and after another
        // 0.4 s the parts are taken off the top layer and rankUI.
        Action sSequence = Actions.sequence(a1, a7, a2, a8);
        MyRank.rankUI.addAction(sSequence);
        MyGamePlayData.score = (int) (MyGamePlayData.score + obj1.getScore() * s2);

    }

    /**
     * Floating "+score" label placed within 50 of (x, y) on both axes, fading after 0.4 s and then
     * removed. The score is added at once. Zero or negative values show and add nothing, which is
     * how an unowned interception bonus stays silent.
     */
    public static void addScoreBig(float x, float y,final int score) {
        if (score>0) {
			final GNumSprite getImage = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("number1"), "+"+score,"+", -5, 0);
            getImage.setPosition(GTools.getRandom(-50, 50) + x, GTools.getRandom(-50, 50) + y);
            MyRank.rankUI.addActor(getImage);
            Action a1 = Actions.delay(0.4f);
            Action a2 = Actions.alpha(0, 0.4f);
            Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    getImage.remove();
                    getImage.clear();
                    return true;
                }
            });
            Action sSequence = Actions.sequence(a1, a2, a3);
            getImage.addAction(sSequence);
            MyGamePlayData.score += score;
        }

    }

    /**
     * The bonus banner currently shown; addBonus takes the previous one down before building a new
     * one.
     */
    private GGroupEx bonusGroup;
    /**
     * bonusIndex counts coins taken from the current lump; isChangeGold counts how many of them
     * were changed coins.
     */
    private int bonusIndex, isChangeGold;
    /**
     * Identity of the last lump touched; hitObject_right compares the lump index to decide whether
     * a combo continues.
     */
    private String lastCoinlumpName;
    private int tempCoinLumpIndex;

    /**
     * Builds the "+score x multiplier bonus" banner on the map layer, slides it to x 80 in 0.1 s,
     * holds it 2 s, slides it back and removes it. It also counts a bonus task step and
     * achievement.
     */
    private void addBonus(int score) {
        if (bonusGroup != null) {
            Action a1 = Actions.moveTo(0, 0, 0.1f);
            bonusGroup.addAction(a1);
            GStage.removeActor(GLayer.map, bonusGroup);
            bonusGroup.remove();
            bonusGroup.clear();
        }
        //音效
        GSound.playSound(49);
        bonusGroup = new GGroupEx();
        MyImage addImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), 7,  87, 0);
        MyImage bonusImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bonus"), -60, 80, 0, true);
        final GNumSprite getImage1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("076"), score, 0, (byte) 0);
        getImage1.setPosition(30, 87);
        // The "x" and multiplier images move right 23 per tens digit of the score. Example: 15
        // puts "x" at 78 and the multiplier at 90.
        final MyImage xImage1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), 55 + (score / 10) * 23, 89, 0);
        final GNumSprite getImage2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("075"), MyData.playerAbility.getBounsMultiple(), 0, (byte) 0);
        getImage2.setPosition(67 + (score / 10) * 23, 88);

        bonusGroup.addActor(addImage);
        bonusGroup.addActor(bonusImage);
        bonusGroup.addActor(getImage1);
        // The multiplier part is shown only when getBounsMultiple() is above 0.
        if (MyData.playerAbility.getBounsMultiple() > 0) {
            bonusGroup.addActor(xImage1);
            bonusGroup.addActor(getImage2);
        }
        GStage.addToLayer(GLayer.map, bonusGroup);

        Action a12 = Actions.moveTo(80, 0, 0.1f);
        Action delay = Actions.delay(2f);
        Action a13 = Actions.moveTo(0, 0, 0.1f);
        Action a14 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                bonusGroup.remove();
                bonusGroup.clear();
                return true;
            }
        });
        Action sSequence2 = Actions.sequence(a12, delay, a13, a14);
        bonusGroup.addAction(sSequence2);
        MyRank.judgeTask.setNum(TaskType.bonus, 1);
        MyData.achieventData.saveAchievementData(AchievementType.GetBouns, 1);

    }

    // 碰撞物品--从上撞
    private void hitObject_down(GGroupEx[] group, float offX) {
        // Downward pass that finds floors, springs and stompable objects under the feet, snaps y
        // and calls land(). When nothing is found, fall() starts a drop. During the death-fly time
        // no floor is tested: a grounded role that is neither flying nor squat-falling just begins
        // falling.
        float x1, y1, w1, h1, x2, y2, w2, h2, correctY;
        if (group != null) {
            if (MyGamePlayData.isDeathFlyTime){
                if ((getName().equals(ST_MOVE) || getName().equals(ST_SQUAT)) && !isFly && !isSquatDown) {
                    Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, false);
                    Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
                    Action downAction = Actions.sequence(setJumpDown, jumpDown);
                    addAction(downAction);
                }
            }else{
                for (int i = 0; i < group.length; i++) {
                    correctY = 0;
                    if (group[i] != null) {
                        SnapshotArray<Actor> children = group[i].getChildren();
                        for (int j = 0; j < children.size; j++) {
                            // Children at offset x 424 or beyond are skipped until the rank is
                            // over, when every child is tested.
                            if (children.get(j).getX() + offX >= 424&&!MyGamePlayData.isRankOver) continue;
                            x1 = getX() + getArea(0);
                            y1 = getY() + getArea(1) + 5;
                            w1 = getArea(2) - 5;
                            h1 = getArea(3) - 5;
                            // The feet test reaches 20 below the bottom edge while descending or
                            // running, and stops 20 short of it while rising. With the starting
                            // area the box bottom sits at y + 20 normally and at y - 20 during
                            // jump_up or jump2_up, so a rising role does not catch a floor it is
                            // passing.
                            if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP2_UP)) {
                                h1 -= 20;
                            } else {
                                h1 += 20;
                            }
                            Class<?> cls = children.get(j).getClass();
                            if (cls == MyPoolImage.class) {
                                MyPoolImage obj = (MyPoolImage) children.get(j);
                                int flag2 = obj.getFlag();
                                switch (flag2) {
                                    case 17:
                                        // 只判定脚下的窄区域
                                        x1 = getX() + getArea(0);
                                        // Narrow test only 10 tall just above y, then control
                                        // falls through into the floor case with this smaller box.
                                        y1 = getY() - 10;
                                        w1 = getArea(2) - 5;
                                        h1 = 10;
                                    case 0:
                                    case 8:
                                    case 18:
                                    case 19:
                                    case 26:
                                        x2 = obj.getX() + offX;
                                        y2 = obj.getY();
                                        w2 = obj.getArea(2);
                                        h2 = obj.getArea(3);
                                        tempW = w1;
                                        setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 8, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 25, 0}, new float[]{0, 0, 25, 0});
                                        // Landing places y on the floor's y, the feet origin, and
                                        // returns so fall() is not reached. The test width is the
                                        // body width widened by 5 to 25 per mount, then narrowed
                                        // by 15.
                                        if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x1, y1, tempW - 15, h1, x2, y2, w2, h2)) {
                                            correctY = obj.getY();
                                            setY(correctY);
                                            land();
                                            return;
                                        }
                                        break;
                                    case 30: // 斜地板
                                        x2 = obj.getX() + offX;
                                        y2 = obj.getY() + obj.getArea(1);
                                        w2 = obj.getArea(2);
                                        h2 = obj.getArea(3);
                                        tempW = w1;
                                        setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 8, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 25, 0}, new float[]{0, 0, 25, 0});
                                        if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x1, y1, tempW - 15, h1, x2, y2, w2, h2)) {
                                            // Slope floor: y rises 0.18333334 for each unit the
                                            // role's left edge is past the slope's start. Example:
                                            // 60 in gives correctY = floor y - 11. While a jump is
                                            // starting the snap and landing are skipped, but the
                                            // return still skips fall().
                                            correctY = obj.getY() - 0.18333334f * (x1 - x2);
                                            if (!isJump) {
                                                setY(correctY);
                                                land();
                                            }
                                            return;
                                        }
                                        break;
                                }
                            } else if (cls == MyPoolSprite.class) {
                                MyPoolSprite obj1 = (MyPoolSprite) children.get(j);
                                int flag2 = obj1.getFlag();
                                switch (flag2) {
                                    case 27:
                                        if (!(MyGamePlayData.itemTime_rush > 0)) {
                                            tempW = w1;
                                            setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 15, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 20, 0});
                                            x2 = obj1.getX() + offX + obj1.getArea(0);
                                            y2 = obj1.getY() + obj1.getArea(1);
                                            w2 = obj1.getArea(2);
                                            h2 = obj1.getArea(3);
                                            // Stomping a flag-27 sprite lifts it by its height
                                            // with a top pivot, squashes it to 0.8 high over 0.07
                                            // s, and bounces the role 50 up. The sprite is
                                            // converted and freed in the callback, not here.
                                            if (GTools.hit(x1, y1 + 25, tempW - 20, h1 - 25, x2, y2, w2, h2)) {
                                                MyRankUI.glideOneTime=true;
                                                obj1.setPosition(obj1.getX(), obj1.getY() + obj1.getHeight());
                                                obj1.setOriginY(obj1.getHeight());
                                                Action a1 = Actions.scaleTo(1.0f, 0.8f, 0.07f, Interpolation.swingOut);
                                                Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                    @Override
                                                    public boolean run(float delta, Actor actor) {
                                                        if (!MyData.gameData.isFluency()) {
                                                            //吃道具爆开粒子效果
                                                            MyParticleTools.getGAp(57).create(((MyPoolSprite) actor).getX() + offX + MyRank.playMap.getRunOverX(), ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getArea(3) / 2, MyRankMap.group_move);
                                                        }
                                                        MyRank.gameItem.eatItem_changeFlyCoin(actor);
                                                        ((MyPoolSprite) actor).free();
                                                        GSound.playSound(67);
                                                        return true;
                                                    }
                                                });
                                                j--;
                                                obj1.addAction(Actions.sequence(a1, a2));
                                                addJumpAction(DIAMONDS_HEIGHY, DIAMONDS_TIME, true);
                                                //音效
                                                GSound.playSound(67);
                                            }
                                        }
                                        break;
                                    case 7: // 弹簧板
                                        x2 = obj1.getX() + offX + obj1.getArea(0);
                                        y2 = obj1.getY() + obj1.getArea(1);
                                        w2 = obj1.getArea(2);
                                        h2 = obj1.getArea(3);
                                        if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x1, y1, w1 - 10, h1, x2, y2, w2, h2)) {
                                            MyRankUI.glideOneTime=true;
                                            // Spring contact puts the feet on the spring's top
                                            // (its y minus its height) and launches the spring
                                            // jump, ending the pass.
                                            correctY = obj1.getY() - obj1.getArea(3);
                                            setY(correctY);
                                            MyRank.playMap.isSpring = true;
                                            addSpringAction();
                                            //音效
                                            GSound.playSound(72);
                                            return;
                                        }
                                        break;
                                    case 3:
                                        // Stomping enemies is disabled in AttackMode; there
                                        // hitGreatOrPerfect handles them instead.
                                        if (MyGamePlayData.playMode != MyConstant.PlayMode.AttackMode) {
                                            tempW = w1;
                                            setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                                            x2 = obj1.getX() + offX + obj1.getArea(0);
                                            y2 = obj1.getY() + obj1.getArea(1);
                                            w2 = obj1.getArea(2);
                                            h2 = obj1.getArea(3);
                                            if (GTools.hit(x1 - 5, y1, tempW + 5, h1 + 15, x2, y2, w2, h2)) {
                                                MyRankUI.glideOneTime=true;
                                                // correctY is not applied here; it is applied after
                                                // this group's scan, placing the feet 10 above the
                                                // enemy's top and overriding any smaller y shift
                                                // made below.
                                                correctY = obj1.getY() - obj1.getArea(3) - 10;
                                                if (!MyData.gameData.isFluency()) {
                                                    MyParticleTools.getGAp(57).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
                                                }
                                                MyRank.playMap.flyThing(obj1, 760);
                                                addScoreNumber(obj1, offX);
                                                addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
                                                MyData.achieventData.saveAchievementData(AchievementType.TreadMonster, 1);

                                                if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {

                                                }
                                                obj1.free();
                                                j--;
                                                // Outside big mode the stomp bounces 75 up. Big mode
                                                // without a rush only nudges the role 30 up.
                                                if (MyGamePlayData.itemTime_big<=0) {
                                                    addJumpAction(TREAD_HEIGHT, TREAD_TIME, true); // 角色踩到怪跳起来
                                                }else if(MyGamePlayData.itemTime_rush<=0){
                                                    setPosition(getX(), getY()-30);
                                                }
                                                //音效
                                                GSound.playSound(67);
                                            }
                                        }
                                        break;
                                    case 12: // 障碍--下侧/上侧
                                    case 13: // 障碍--下侧/上侧
                                        if (!(MyGamePlayData.itemTime_rush > 0)) {
                                            tempW = w1;
                                            setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 15, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 20, 0});
                                            x2 = obj1.getX() + offX + obj1.getArea(0);
                                            y2 = obj1.getY() + obj1.getArea(1);
                                            w2 = obj1.getArea(2);
                                            h2 = obj1.getArea(3);
                                            // Stomping a flag-12/13 block starts the same
                                            // squash-then-free sequence as flag 27; its score
                                            // popup comes from the callback.
                                            if (GTools.hit(x1, y1 + 25, tempW - 20, h1 - 25, x2, y2, w2, h2)) {
                                                MyRankUI.glideOneTime=true;
                                                MyRank.playMap.flyThing(obj1, 760);
                                                addScoreNumber(obj1, offX);
                                                obj1.setPosition(obj1.getX(), obj1.getY() + obj1.getHeight());
                                                obj1.setOriginY(obj1.getHeight());
                                                Action a1 = Actions.scaleTo(1.0f, 0.8f, 0.07f, Interpolation.swingOut);
                                                Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                    @Override
                                                    public boolean run(float delta, Actor actor) {
                                                        if (!MyData.gameData.isFluency()) {
                                                            //吃道具爆开粒子效果
                                                            MyParticleTools.getGAp(57).create(((MyPoolSprite) actor).getX() + offX + MyRank.playMap.getRunOverX(), ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getArea(3) / 2, MyRankMap.group_move);
                                                        }
                                                        MyRoleSprite3.addScoreBig(actor.getX() + offX, actor.getY() - actor.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                        ((MyPoolSprite) actor).free();
                                                        GSound.playSound(67);
                                                        return true;
                                                    }
                                                });
                                                j--;
                                                obj1.addAction(Actions.sequence(a1, a2));
                                                MyRank.judgeTask.setNum(TaskType.block, 1);
                                                addJumpAction(DIAMONDS_HEIGHY, DIAMONDS_TIME, true);
                                                //音效
                                                GSound.playSound(67);
                                            }
                                        }
                                        break;
                                   
                                    case 25:
                                        x2 = obj1.getX() + offX;
                                        y2 = obj1.getY();
                                        w2 = obj1.getArea(2);
                                        h2 = obj1.getArea(3);
                                        // Landing on top of a flag-25 sprite uses a thin 10-tall
                                        // strip at the bottom edge of the body, 20 narrower.
                                        x1 = getX() + getArea(0);
                                        y1 = getY() + getArea(1) + getArea(3);
                                        w1 = getArea(2) - 20;
                                        h1 = 10;
                                        tempW = w1;
                                        setTemp(new float[]{0, 0, 5, 0}, new float[]{0, 0, 8, 0}, new float[]{0, 0, 10, 0}, new float[]{0, 0, 25, 0}, new float[]{0, 0, 25, 0});
                                        if (!(MyGamePlayData.itemTime_rush > 0) && GTools.hit(x1, y1, tempW - 15, h1, x2, y2, w2, h2)) {
                                            correctY = obj1.getY();
                                            setY(correctY);
                                            land();
                                            return;
                                        }
                                        break;
                                }
                            }

                        }
                    }
                    // Applies a y correction left by a case that did not return, which after this
                    // switch can only be the enemy stomp.
                    if (correctY != 0) {
                        setY(correctY);
                    }

                }
                // 检查自由掉落
                fall();
            }

        }
    }

    /**
     * AttackMode strike pass, active only while hitLightIndex is positive and no rush runs. It
     * tests two boxes ahead of the role: the near one scores perfect, the farther one great. The
     * near one is tested first, so an object inside both counts as perfect. The first hit ends the
     * pass.
     */
    private void hitGreatOrPerfect(GGroupEx[] group, float offX) {
        float x1, y1, w1, h1, x2, y2, w2, h2, x11;
        if (!getDead()) {
            if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
                if (MyGamePlayData.hitLightIndex > 0) {
                    if (!(MyGamePlayData.itemTime_rush > 0)) {
                        if (group != null) {
                            for (int i = 0; i < group.length; i++) {
                                if (group[i] != null) {
                                    SnapshotArray<Actor> children = group[i].getChildren();
                                    for (int j = 0; j < children.size; j++) {
                                        if (children.get(j).getX() + offX >= 424) {
                                            continue;
                                        }
                                        // With the starting area (-20, -72, 40, 72) at (220, 400):
                                        // the near box starts at x 240 and is 80 wide, the far box
                                        // starts at 270, and both begin at y 284.8 with height
                                        // 139.
                                        x1 = getX() - getArea(0);
                                        y1 = getY() + getArea(1) * 1.6f;
                                        w1 = 2 * getArea(2);
                                        h1 = 2 * getArea(3) - 5;
                                        x11 = getX() - getArea(0) * 2 + 10;
                                        Class<?> cls = children.get(j).getClass();
                                        if (cls == MyPoolSprite.class) {
                                            MyPoolSprite obj1 = (MyPoolSprite) children.get(j);
                                            int flag2 = obj1.getFlag();
                                            switch (flag2) {
                                                case 3:
                                                    // Enemies use the near or far box with
                                                    // mount-dependent extra width.
                                                    tempW = w1;
                                                    setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 30, 0}, new float[]{0, 0, 30, 0});
                                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                                    y2 = obj1.getY() + obj1.getArea(1);
                                                    w2 = obj1.getArea(2);
                                                    h2 = obj1.getArea(3);
                                                    if (GTools.hit(x1, y1, tempW, h1 - 13, x2, y2, w2, h2)) {
                                                        refreshGreat(obj1, offX, false);
                                                        MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
                                                        return;
                                                    } else if (GTools.hit(x11, y1, tempW, h1 - 13, x2, y2, w2, h2)) {
                                                        refreshGreat(obj1, offX, true);
                                                        MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
                                                        return;
                                                    }
                                                    break;
                                                case 4:
                                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                                    y2 = obj1.getY() + obj1.getArea(1);
                                                    w2 = obj1.getArea(2);
                                                    h2 = obj1.getArea(3);
                                                    // Flags 4, 6 and 15 use boxes shifted 15 forward and
                                                    // 15 narrower. Only flag 4 adds the interception
                                                    // score.
                                                    x1 += 15;
                                                    if (GTools.hit(x1, y1, w1 - 15, h1 - 30, x2, y2, w2, h2)) {
                                                        addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                        refreshGreat(obj1, offX, false);
                                                        return;
                                                    } else if (GTools.hit(x11 + 15, y1, w1 - 15, h1 - 30, x2, y2, w2, h2)) {
                                                        addScoreBig(obj1.getX() + offX + obj1.getArea(0), obj1.getY() - obj1.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                        refreshGreat(obj1, offX, true);
                                                        return;
                                                    }
                                                    break;
                                                case 6:
                                                case 15:
                                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                                    y2 = obj1.getY() + obj1.getArea(1);
                                                    w2 = obj1.getArea(2);
                                                    h2 = obj1.getArea(3);
                                                    x1 += 15;
                                                    if (GTools.hit(x1, y1, w1 - 15, h1 - 30, x2, y2, w2, h2)) {
                                                        refreshGreat(obj1, offX, false);
                                                        return;
                                                    } else if (GTools.hit(x11 + 15, y1, w1 - 15, h1 - 30, x2, y2, w2, h2)) {
                                                        refreshGreat(obj1, offX, true);
                                                        return;
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Knocks a struck sprite away. The object moves into rankUI (shifted by the run-over
     * distance), flies to (900, -10) spinning 720° over 0.4 s, and is freed. A "great" or
     * "perfect" label pops from 0.6 to full scale in 0.3 s, then disappears.
     */
    private void refreshGreat(MyPoolSprite obj1, float offX, boolean b) {
        // Flag 6 earns the interception bonus when that ability is owned, and always counts the
        // InterceptMissiles achievement.
        if (obj1.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) { // 拦截导弹获得分数
            MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
            MyParticleTools.getGAp(32).create(108, 34, MyRank.rankUI);
            if (obj1.getFlag()==6){
                MyRank.judgeTask.setNum(TaskType.duodaodan, 1);
            }
        }
        if (obj1.getFlag()==6){
            MyData.achieventData.saveAchievementData(AchievementType.InterceptMissiles, 1);
        }

        MyParticleTools.getGAp(13).create(obj1.getX() + offX + MyRank.playMap.getRunOverX(), obj1.getY() - obj1.getArea(3) / 2, MyRankMap.group_move);
        //音效
        GSound.playSound(50);
        // Clearing the sprite's own actions before reparenting stops any movement it had, so only
        // the knock-away sequence runs.
        obj1.clearActions();
        obj1.setPosition(obj1.getX() - MyRank.playMap.getRunOverX(), obj1.getY());
        MyRank.rankUI.addActor(obj1);
        MyParticleTools.getGAp(35).create(obj1.getX(), obj1.getY(), MyRankMap.group_move);
        Action a1 = Actions.moveTo(900, -10, 0.4f, Interpolation.linear);
        Action a2 = Actions.rotateBy(720, 0.4f);
        Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
                }
                obj1.free();
                return true;
            }
        });
        Action sSequence = Actions.sequence(Actions.parallel(a1, a2), a3);
        obj1.addAction(sSequence);
        // Computed after the move into rankUI, so the label appears at the sprite's new rankUI
        // position.
        float x2 = obj1.getX() + obj1.getArea(0);
        float y2 = obj1.getY() + obj1.getArea(1);
        MyImage g;
        if (b) {
            // b true means the far box hit (great); false means the near box hit (perfect), each
            // counted as its own task.
            MyRank.judgeTask.setNum(TaskType.great, 1);
            g = new MyImage(MyAssets.mapObjectsAtlas.findRegion("great"), x2+22, y2-50, 0);
        } else {
            MyRank.judgeTask.setNum(TaskType.perfect, 1);
            g = new MyImage(MyAssets.mapObjectsAtlas.findRegion("perfect"), x2+22, y2-50, 0);
            if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
            }
        }
        if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {

        }

        MyRank.rankUI.addActor(g);
        g.setScale(0.6f);
        Action a4 = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingOut);
        final MyImage image = g;
        Action a5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                image.remove();
                return true;
            }
        });
        g.addAction(Actions.sequence(a4, a5));
    }

    // 碰撞区上
    private void hitObject_up(GGroupEx[] group, float offX) {
        // Ceiling pass using a thin strip at the top of the head: 10 above the top edge, 20
        // narrower and at most 5 tall, the same as the blue debug rectangle. A hit stops the
        // ascent and starts a run-state fall.
        float x1, y1, w1, h1, x2, y2, w2, h2, correctY;
        if (group != null) {
            x1 = getX() + getArea(0);
            y1 = getY() + getArea(1) - 10;
            w1 = getArea(2) - 20;
            h1 = Math.min(getArea(3) / 5, 5);
            for (int i = 0; i < group.length; i++) {
                if (group[i] != null) {
                    SnapshotArray<Actor> children = group[i].getChildren();
                    for (int j = 0; j < children.size; j++) {
                        if (children.get(j).getX() + offX >= 424) continue;
                        Class<?> cls = children.get(j).getClass();
                        if (cls == MyPoolImage.class) {
                            MyPoolImage obj = (MyPoolImage) children.get(j);
                            int flag = obj.getFlag();
                            x2 = obj.getX() + offX;
                            y2 = obj.getY();
                            w2 = obj.getArea(2);
                            h2 = obj.getArea(3);
                            switch (flag) {
                                case 1: // 头上
                                     if (!(MyGamePlayData.itemTime_rush > 0)) {
                                         tempW = getArea(2) - 20;
                                         if (GTools.hit(x1, y1, tempW, h1, x2, y2, w2, h2)) {
                                             // Places the head 4 below the obstacle's bottom edge.
                                             // Example: obstacle at y 200 with height 30 and box
                                             // height 72 gives y 306, so with the starting area
                                             // the head's top is at 234.
                                             correctY = obj.getY() + getArea(3) + h2 + 4;
                                             // Only the first frame of contact snaps and cancels
                                             // the jump; later frames just return until
                                             // isHitDiamnbds is cleared.
                                             if (!isHitDiamnbds) {
                                                 setY(correctY);
                                                 removeJumpAction();
                                                 isHitDiamnbds = true;
                                                 // Switching to run makes fall() start addDownAction
                                                 // next, which uses the linear 0.7 s fall because
                                                 // isHitDiamnbds is set.
                                                 changeAnimation(ST_MOVE, true);
                                                 isSquatDown = false;
                                                 isFly = false;
                                                 isJump = false;
                                             }
                                             return;
                                         }
                                     }
                                     break;
                             }
                        } else if (cls == MyPoolSprite.class) {
                            MyPoolSprite obj1 = (MyPoolSprite) children.get(j);
                            int flag1 = obj1.getFlag();
                            switch (flag1) {
                                case 12: // 障碍--下侧/上侧
                                case 13: // 障碍--下侧/上侧
                                     tempY = y1;
                                     tempH = h1;
                                     // The head strip grows upward by 10 with no mount and by 20,
                                     // 30 or 40 for the listed mounts.
                                     setTemp(new float[]{0, -10, 0, 10}, new float[]{0, -20, 0, 20}, new float[]{0, -30, 0, 30}, new float[]{0, -40, 0, 40}, new float[]{0, -40, 0, 40});
                                     x2 = obj1.getX() + offX + obj1.getArea(0);
                                     y2 = obj1.getY() + obj1.getArea(1);
                                     w2 = obj1.getArea(2);
                                     h2 = obj1.getArea(3);
                                     if (GTools.hit(x1, tempY, w1, tempH, x2, y2, w2, h2)) {
                                         correctY = obj1.getY() + getArea(3) + h2 + 4;
                                         if (!isHitDiamnbds) {
                                             //音效
                                             GSound.playSound(67);

                                             setY(correctY);
                                             removeJumpAction();
                                             isHitDiamnbds = true;
                                             changeAnimation(ST_MOVE, true);
                                             isSquatDown = false;
                                             isFly = false;
                                             isJump = false;
                                             MyRank.playMap.flyThing(obj1, 760);
                                             addScoreNumber(obj1, offX);
                                             obj1.setPosition(obj1.getX(), obj1.getY() + obj1.getHeight() - 20);
                                             obj1.setOriginY(obj1.getHeight());
                                             // A zero-size area stops the block from being hit
                                             // again while it plays its 1.2 stretch. The callback
                                             // clears isHitDiamnbds, adds the score and frees it.
                                             obj1.setArea(0, 0, 0, 0);
                                             Action a1 = Actions.scaleTo(1.0f, 1.2f, 0.07f, Interpolation.swingOut);
                                             Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                 @Override
                                                 public boolean run(float delta, Actor actor) {
                                                     isHitDiamnbds = false;
                                                     if (!MyData.gameData.isFluency()) {
                                                         MyParticleTools.getGAp(57).create(((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getWidth() / 2, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getHeight() / 2, MyRankMap.group_move);
                                                     }
                                                     addScoreBig(actor.getX() + offX, actor.getY() - actor.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());
                                                     ((MyPoolSprite) actor).free();
                                                     return true;
                                                 }
                                             });
                                             MyRank.judgeTask.setNum(TaskType.block, 1);
                                             obj1.addAction(Actions.sequence(a1, a2));
                                         }
                                         return;
                                     }
                                     break;
                                case 25:
                                    // Flag-25 ceilings stop the ascent like flag 1, without sound
                                    // or removal.
                                    if (!(MyGamePlayData.itemTime_rush > 0)) {
                                        x2 = obj1.getX() + offX + obj1.getArea(0);
                                        y2 = obj1.getY() + obj1.getArea(1);
                                        w2 = obj1.getArea(2);
                                        h2 = obj1.getArea(3);
                                        if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                                            correctY = obj1.getY() + getArea(3) + h2 + 4;
                                            if (!isHitDiamnbds) {
                                                setY(correctY);
                                                removeJumpAction();
                                                isHitDiamnbds = true;
                                                changeAnimation(ST_MOVE, true);
                                                isSquatDown = false;
                                                isFly = false;
                                                isJump = false;
                                            }
                                            return;
                                        }
                                    }
                                    break;
                                // Bumping a flag-27 sprite from below stretches it and converts it
                                // through eatItem_changeFlyCoin in the callback.
                                case 27:
                                    tempY = y1;
                                    tempH = h1;
                                    setTemp(new float[]{0, -10, 0, 10}, new float[]{0, -20, 0, 20}, new float[]{0, -30, 0, 30}, new float[]{0, -40, 0, 40}, new float[]{0, -40, 0, 40});
                                    x2 = obj1.getX() + offX + obj1.getArea(0);
                                    y2 = obj1.getY() + obj1.getArea(1);
                                    w2 = obj1.getArea(2);
                                    h2 = obj1.getArea(3);
                                    if (GTools.hit(x1, tempY, w1, tempH, x2, y2, w2, h2)) {
                                        correctY = obj1.getY() + getArea(3) + h2 + 4;
                                        if (!isHitDiamnbds) {
                                            //音效
                                            GSound.playSound(67);

                                            setY(correctY);
                                            removeJumpAction();
                                            isHitDiamnbds = true;
                                            changeAnimation(ST_MOVE, true);
                                            isSquatDown = false;
                                            isFly = false;
                                            isJump = false;

                                            obj1.setPosition(obj1.getX(), obj1.getY() + obj1.getHeight() - 20);
                                            obj1.setOriginY(obj1.getHeight());
                                            obj1.setArea(0, 0, 0, 0);
                                            Action a1 = Actions.scaleTo(1.0f, 1.2f, 0.07f, Interpolation.swingOut);
                                            Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                                @Override
                                                public boolean run(float delta, Actor actor) {
                                                    isHitDiamnbds = false;
                                                    if (!MyData.gameData.isFluency()) {
                                                        MyParticleTools.getGAp(57).create(((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getWidth() / 2, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getHeight() / 2, MyRankMap.group_move);
                                                    }
                                                    MyRank.gameItem.eatItem_changeFlyCoin(actor);
                                                    ((MyPoolSprite) actor).free();
                                                    return true;
                                                }
                                            });
                                            obj1.addAction(Actions.sequence(a1, a2));
                                        }
                                        return;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Shadow image kept on the sprite layer rather than inside this actor, so runShadow positions
     * it by hand each frame.
     */
    public MyImage shadow;

    /**
     * Creates the shadow from the "068" region when enabled; with shadows off, shadow stays null.
     */
    private void initShadow() {
        if (getIsDrawShadow()) {
            TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion("068");
            shadow = new MyImage(aRegion, getX(), getY(), 4);
            shadow.setCanDrawOutside(true);
            shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
            GStage.addToLayer(GLayer.sprite, shadow);
        }
    }

    /**
     * Scales and places the shadow. Height falls off with distance above the shadow: scaleY =
     * max(100 - dis * 0.3, 70) / 100, so 50 away gives 0.85 and 100 or more gives 0.7. Width is
     * area width / 64 * 2 times scaleY; a 40-wide box at distance 50 gives 1.25 * 0.85.
     */
    private void runShadow(MyMap map) {
        if (getIsDrawShadow()) {
            float dis = Math.abs(getY() - shadow.getY());
            float scaleY = Math.max(100 - dis * 0.3f, 70) / 100;
            float temp = getArea(2) / 64;
            float scaleX = temp * 2;
            shadow.setScale(scaleX * scaleY, scaleY);
            shadow.setX(getX());

            GGroupEx g = map.getGroup(0);
            SnapshotArray<Actor> children = g.getChildren();
            for (int j = 0; j < children.size; ++j) {
                // Every child of group 0 is cast to MyPoolImage; the first piece whose span
                // contains the shadow's x and whose top is at or below y - 10 receives the shadow.
                MyPoolImage floor = (MyPoolImage) children.get(j);
                float x = floor.getX() + map.getX();
                float w = floor.getArea(2);
                if (shadow.getX() > x && shadow.getX() < x + w && getY() - 10 <= floor.getY()) {
                    if (floor.getFlag() == 30) {
                        // On a slope the shadow climbs 0.22777778 per unit past the slope's start
                        // and tilts -11.25°.
                        shadow.setY(floor.getY() - 0.22777778f * (getX() - getArea(2) / 2 - x));
                        shadow.setRotation(-11.25f);
                    }else{
                        shadow.setY(floor.getY());
                        shadow.setRotation(0f);
                    }
                    return;
                }
            }
            // With no floor under the role, the shadow is parked off-screen at y -100.
            shadow.setY(-100);
        }
    }

    // 飞行动作
    private Action flyAction;

    /**
     * Flight sequence: jump_up, then a 0.15 s rise to the fixed point (220, 175), then the fly
     * animation. After that it bobs forever: down 40, up 40, up 40, down 40, 0.4 s each, so it
     * stays between 135 and 215 with no drift. It runs until removeFlyAction or removeJumpAction
     * removes it.
     */
    private void addFlyAction() {
        changeFace();
        isFly = true;
        isSquatDown = false;
        removeJumpAction();
        Action setJump = changeAnimationAction(ST_JUMP_UP, false);
        Action move = Actions.moveTo(220, FLY_HEIGHT, FLYTO_TIME, Interpolation.pow2Out);
        Action setFly = changeAnimationAction(ST_FLY, true);
        Action flying1 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineOut);
        Action flying2 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineIn);
        Action flying3 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineOut);
        Action flying4 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineIn);
        Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
        flyAction = Actions.sequence(setJump, move, setFly, flying);
        addAction(flyAction);
    }

    // 结束飞行
    private void removeFlyAction() {
        // Clears isFly first so a later fall is not blocked by addDownAction.
        isFly = false;
        removeAction(flyAction);
        changeAnimation(ST_MOVE, true);
    }

    /**
     * Cancels every stored movement sequence so a new jump, fall or glide never competes with an
     * old one. Only the latest action per field is held, and neither the move-to-focus action nor
     * the fall started during the death-fly time is tracked here.
     */
    public void removeJumpAction() {
        removeAction(flyAction);
        removeAction(downAction);
        removeAction(jumpAction);
        removeAction(jump2Action);
        removeAction(jump3Action);
        removeAction(jump4Action);
        removeAction(glideDownAction);
    }

    /**
     * Latest fall started by addDownAction; land() removes it directly for squat falls.
     */
    private Action downAction;

    /**
     * Starts a fall when a grounded role has lost its floor. A squatting role keeps its squat and
     * marks isSquatDown; any other state shows jump_down. After a head hit the fall is linear over
     * 0.7 s, otherwise it eases in over 0.6 s.
     */
    private void addDownAction() {
        if (!isFly&&!isSquatDown) {
            removeJumpAction();
            Action setJumpDown;
            if (getName().equals(ST_SQUAT)) {
                setJumpDown = changeAnimationAction(ST_SQUAT, true);
                isSquatDown = true;
            } else {
                setJumpDown = changeAnimationAction(ST_JUMP_DOWN, false);
            }
            Action jumpDown;
            if (isHitDiamnbds) {
                jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, 0.70000005f);
            } else {
                jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
            }
            downAction = Actions.sequence(setJumpDown, jumpDown);
            addAction(downAction);
        }
    }

    // 第1次跳跃动作
    private Action jumpAction;

    /**
     * Single-jump arc: jump_up, rise h over time with sineOut, clear isJump at the apex, switch to
     * jump_down, then fall 580 over 0.6 s. isDownEnemy marks bounces off stomped objects, which
     * skip the floor bob but still count a Jump achievement.
     */
    private void addJumpAction(float h, float time, boolean isDownEnemy) {
        if (!isJump) {
            changeFace();
            removeJumpAction();
            isJump = true;
            // Only a real take-off while big and not invincible makes the floor bob.
            if (MyGamePlayData.itemTime_big > 0&&MyGamePlayData.invincibleTime<=0&&!isDownEnemy) {
                floorFloating();
            }
            Action setJumpUp = changeAnimationAction(ST_JUMP_UP, false);
            Action jumpUp = Actions.moveBy(0, h, time, Interpolation.sineOut);
            Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    isJump = false;
                    return true;
                }
            });
            Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, false);
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
            jumpAction = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
            addAction(jumpAction);
            MyData.achieventData.saveAchievementData(AchievementType.Jump, 1);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(63);
            } else {
                GSound.playSound(62);
            }
        }
    }

    /**
     * Spring launch: rises 170 over 0.32 s with pow3Out and falls over 0.7 s. It ignores and does
     * not set isJump, so it always replaces the current movement while not flying.
     */
    private void addSpringAction() {
        if (!isFly) {
            changeFace();
            removeJumpAction();
            Action setJumpUp = changeAnimationAction(ST_JUMP_UP, false);
            Action jumpUp = Actions.moveBy(0, SPRING_HEIGHT, SPRING_TIME, Interpolation.pow3Out);
            Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, false);
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME, Interpolation.sineIn);
            jumpAction = Actions.sequence(setJumpUp, jumpUp, setJumpDown, jumpDown);
            addAction(jumpAction);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                //音效
                GSound.playSound(63);
            } else {
                GSound.playSound(62);
            }
        }
    }

    private Action jump2Action;

    // 第2次跳跃
    private void addJump2Action() {
        // Double jump, only while MyGamePlayData.go is set: rises 81 in 0.21 s, clears isJump,
        // then falls 580 in 0.58 s. The sequence keeps jump2_up, and autoChangeAnimation or a
        // glide supplies the next animation.
        if (MyGamePlayData.go) {
            changeFace();
            isJump = true;
            if (!MyData.gameData.isFluency()) {
                //粒子
                MyParticleTools.getGAp(37).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
            }
            removeJumpAction();
            Action setJumpUp = changeAnimationAction(ST_JUMP2_UP, false);
            Action jumpUp = Actions.moveBy(0, JUMPUP2_HEIGHT, JUMPUP2_TIME, Interpolation.sineOut);
            Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    isJump = false;
                    return true;
                }
            });
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2, Interpolation.sineIn);
            jump2Action = Actions.sequence(setJumpUp, jumpUp, addJump, jumpDown);
            addAction(jump2Action);
            MyData.achieventData.saveAchievementData(AchievementType.DoubleJump, 1);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(70);
            } else {
                GSound.playSound(69);
            }
        }
    }

    private Action jump3Action;

    // 第3次跳跃
    private void addJump3Action() {
        // Third jump: rises 65 in 0.25 s, switches to jump2_down itself, then falls over 0.6 s. It
        // counts as a plain Jump achievement and does not change the face.
        if (MyGamePlayData.go) {
            isJump = true;
            if (!MyData.gameData.isFluency()) {
                MyParticleTools.getGAp(37).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
            }
            removeJumpAction();
            hasJump3 = true;
            Action setJumpUp = changeAnimationAction(ST_JUMP2_UP, false);
            Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
            Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    isJump = false;
                    return true;
                }
            });
            Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, false);
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
            jump3Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
            addAction(jump3Action);
            MyData.achieventData.saveAchievementData(AchievementType.Jump, 1);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(70);
            } else {
                GSound.playSound(69);
            }

        }
    }

    private Action jump4Action;

    // 第4次跳跃
    private void addJump4Action() {
        // Fourth jump uses the third jump's height and timing and only differs in setting
        // hasJump4.
        if (MyGamePlayData.go) {
            isJump = true;
            if (!MyData.gameData.isFluency()) {
                MyParticleTools.getGAp(37).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
            }
            removeJumpAction();
            hasJump4 = true;
            Action setJumpUp = changeAnimationAction(ST_JUMP2_UP, false);
            Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
            Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    isJump = false;
                    return true;
                }
            });
            Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, false);
            Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
            jump4Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
            addAction(jump4Action);
            MyData.achieventData.saveAchievementData(AchievementType.Jump, 1);
            if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
                GSound.playSound(70);
            } else {
                GSound.playSound(69);
            }
        }
    }

    /**
     * Wraps changeAnimation in an action so it runs at its place in a sequence instead of at once.
     * The cast means the action only works on a MyRoleSprite3.
     */
    public Action changeAnimationAction(final String animatoinName, final boolean isLoop) {
        Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                MyRoleSprite3 role = (MyRoleSprite3) actor;
                role.changeAnimation(animatoinName, isLoop);
                return true;
            }
        });
        return a;
    }

    //变大状态下落地时地板浮动
    private void floorFloating() {
        // While big, floor pieces of the listed flags whose area overlaps the screen-wide
        // rectangle (-100..3400 by 0..480) bob 7 down and back over 0.2 s. Every child of group 0
        // is cast to MyPoolImage.
        SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(0).getChildren();
        for (int i = 0; i < children.size; i++) {
            MyPoolImage s = (MyPoolImage) children.get(i);
            switch (s.getFlag()) {
                case 0:
                case 8:
                case 17:
                case 18:
                case 30: // 斜地板
                    float x1 = -100;
                    float y1 = 0;
                    float w1 = 3500;
                    float h1 = 480;

                    float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
                    float y2 = s.getY() + s.getArea(1);
                    float w2 = s.getArea(2);
                    float h2 = s.getArea(3);
                    if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                        Action a1 = Actions.moveBy(0, 7, 0.1f);
                        Action a2 = Actions.moveBy(0, -7, 0.1f);
                        Action sSequence = Actions.sequence(a1, a2);
                        s.addAction(sSequence);
                    }
                    break;
            }
        }
    }

    /**
     * Catch-up drift toward x 220. Each call moves the role right at once, by 1 while the screen
     * is moving or by half the scroll speed otherwise. Example: a scroll speed of 8 drifts it 4
     * per check. Flying, death or a front block this frame prevents it.
     */
    private void addMoveToFocusAction() {
        if (!getName().equals(ST_FLY) && !getDead() && !isBlockStop) {
            Action a7 = Actions.delay(1);
            moveToFocusAction = Actions.moveBy(MyGamePlayData.isMoveScreen ? 1 : MyRank.playMap.getCurScorllSpeed() / 2, 0);
            // The first catch-up of a run outside endless mode, when the screen is not moving and
            // no opening flight length is owned, waits 1 s; isBegin keeps that delay to once.
            if (MyGamePlayData.modeType != MyConstant.ModeType.endLess && !MyGamePlayData.isMoveScreen && MyData.playerAbility.getOpenFlyLength() <= 0&&!isBegin) {
                addAction(Actions.sequence(a7, moveToFocusAction));
                isBegin=true;
            } else {
                addAction(moveToFocusAction);
            }
        }
    }

    /**
     * One-shot marker for the initial delayed catch-up.
     */
    private boolean isBegin;

    /**
     * Latest catch-up action, the one removeMoveToFocusAction removes.
     */
    private Action moveToFocusAction;

    /**
     * Removes only the most recent catch-up action; earlier zero-duration ones have already
     * finished.
     */
    public void removeMoveToFocusAction() {
        removeAction(moveToFocusAction);
    }

    /**
     * Static, so the check action of the last constructed role is what getCheckAction returns.
     */
    private static Action checkAction;

    public static Action getCheckAction() {
        return checkAction;
    }

    /**
     * Replaces the shared reference only; the action already added to an actor keeps running.
     */
    public static void setAction(Action action) {
        checkAction = action;
    }

    /**
     * Scratch rectangle for setTemp; each case primes the fields it needs before setTemp adjusts
     * them, and the other fields hold leftovers.
     */
    private float tempW, tempH, tempX, tempY;
    /**
     * Set by front-blocking cases in hitObject_right and read by addMoveToFocusAction later in the
     * same check, then reset at its end.
     */
    private boolean isBlockStop;

    /**
     * Body of the forever-repeating check: a run action completes in a single act, so the repeat
     * runs it once per frame.
     */
    private Action check() {

        return Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!getDead()) {
                    // offX turns map x into screen x one scroll step ahead. Example: run-over 1000
                    // and speed 8 give -1008, so an object at map x 1200 is tested at screen x
                    // 192.
                    float offX = -MyRank.playMap.getRunOverX() - MyRank.playMap.getCurScorllSpeed();
                    // Order matters: the ceiling snap comes first so a head hit can switch to run
                    // before the feet test, and front blocking and strikes follow. checkScreen
                    // runs last so the catch-up sees this frame's isBlockStop.
                    hitObject_up(group, offX);
                    hitObject_down(group, offX);
                    hitObject_right(group, offX);
                    hitGreatOrPerfect(group, offX);
                    hit_rightMapUp(offX);
                    checkScreen();
                    isBlockStop = false;
                } else {
                    // While dead, only the movement sequences are cancelled each frame so the body
                    // stops moving.
                    removeJumpAction();
                }
            }
        });
    }

    /**
     * Field initializers run before each constructor body, so MyRank.playMap must already hold its
     * map when a role is built. The two groups captured here are the ones every check uses.
     */
    private GGroupEx[] group = new GGroupEx[]{MyRank.playMap.getMap().getGroup(0), MyRank.playMap.getMap().getGroup(1)};

    /**
     * Keeps the role at screen x 220 and detects falling off-screen; both are skipped once the
     * rank is over or while rushing.
     */
    private void checkScreen() {
        if (!MyGamePlayData.isRankOver&&!(MyGamePlayData.itemTime_rush > 0)) {
            // Behind 220 the catch-up drift is added; past 220 the role is clamped back and the
            // latest drift removed.
            if (getX() < 220) {
                addMoveToFocusAction();
            }
            if (getX() > 220) {
                setX(220);
                removeMoveToFocusAction();
            }
            // Falling past 480 plus the box height counts as death. Example: height 72 puts the
            // line at y 552; y is clamped there before setDead applies the hp rules.
            if (getY() >= getArea(3) + 480) {
                setY(getArea(3) + 480);
                setDead(true);
            }
        }
    }
}
