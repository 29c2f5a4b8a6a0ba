/*
 * Pooled animated actor for the play scene. getInstance takes one from the static pool, and init
 * sets its animation, position, usage flag and hit area; some overloads also store a name, a
 * particle or column data. draw() first culls the actor against the screen, and act() advances it
 * only while the last draw found it visible. For flags 6, 13, 15, 16, 23 and 24, act() also
 * schedules scripted moves, particle lines and sounds during the first frames. free() detaches it
 * and returns it to the pool, whose reset() clears the per-use state, including the attached
 * particle.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.GShapeTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

import java.util.Comparator;

public class MyPoolSprite extends GSimpleAnimation implements Pool.Poolable {

	final static int POOLMIN = 200;

	/**
	 * Keeps at most POOLMIN * 4 free instances. The static block fills the pool to that size at
	 * class load, and freePool() tops it up again.
	 */
	static Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>(POOLMIN,
			POOLMIN * 4) {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};

	static {
		for (int i = 0; i < POOLMIN * 4; i++)
			pool.free(new MyPoolSprite());
	}

	public static void freePool() {
		for (int i = 0; i < POOLMIN * 4; i++)
			pool.free(new MyPoolSprite());
	}

	/**
	 * Cleared by init and set by free(), so a second free() before the next obtain does nothing.
	 */
	boolean isFree = false; // 判断是否是在自由池里

	/**
	 * Computed in draw() and read in act(), so act() sees the previous draw's result. A freshly
	 * reset instance has false here and will not act until a draw finds it on screen.
	 */
	private boolean isDraw; // 是否绘制

	private int flag; // 图片标记(用途标记)

	private boolean animationComplete; // 当前这一个动画是否播放结束

	private float[] area; // [0]:X偏移值 [1]:Y偏移值,[2]宽,[3]高,一般判断完全碰撞的范围,0 ,1:参照物的左下角坐标

	private float score; // 分数

	/**
	 * Counts the act() calls that reach runSpecialSprite. reset() sets it back to 0 so the scripts
	 * run again on reuse.
	 */
	private int index; // 次数,用于特殊精灵的帧计数
	private String coinLumpName; // 找出列
	private boolean canEat,isChange;
	private int coinLumpIndex;// 某一列木桩
	/**
	 * Needed by flags 6, 15 and 16, whose scripts add actions directly onto it at index 2. Freed
	 * and cleared in reset().
	 */
	private GParticleSprite spriteParticle;
	public static MyPoolSprite getInstance(String pngPack, String spi,
			float x, float y, float[] area, int flag, boolean canEat) {
		MyPoolSprite actor = pool.obtain();
		actor.init(pngPack, spi, x, y, area, flag);
		actor.setCanEat(canEat);
		return actor;
	}

	public static MyPoolSprite getInstance(String pngPack, String spi,
			float x, float y, float[] area, int flag, String coinLumpName,boolean ischange,int coinLumpIndex) {
		MyPoolSprite actor = pool.obtain();
		actor.init(pngPack, spi, x, y, area, flag);
		actor.setCoinLumpName(coinLumpName);
		actor.setChange(ischange);
		actor.setCoinLumpIndex(coinLumpIndex);
		return actor;
	}
	/**
	 * 
	 * @param pngPack 动画PNG
	 * @param spi        动画spi
	 * @param x
	 * @param y
	 * @param area        范围
	 * @param flag        图片标记
	 * @return
	 */
	public static MyPoolSprite getInstance(String pngPack, String spi,
			float x, float y, float[] area, int flag) {
		MyPoolSprite actor = pool.obtain();
		actor.init(pngPack, spi, x, y, area, flag);
		return actor;
	}

	/**
	 * This is the only overload that attaches a particle, so sprites whose scripts drive
	 * spriteParticle must come from it.
	 */
	public static MyPoolSprite getInstance(String pngPack, String spi,
			float x, float y, float[] area, int flag, GParticleSprite actor) {
		MyPoolSprite actor1 = pool.obtain();
		actor1.init(pngPack, spi, x, y, area, flag);
		actor1.spriteParticle = actor;
		return actor1;
	}
	static MyPoolSprite getInstance(String name, String pngPack, String spi,
			float x, float y, float[] area, int flag) {
		MyPoolSprite actor = pool.obtain();
		actor.setName(name);
		actor.init(pngPack, spi, x, y, area, flag);
		return actor;
	}

	private void init(String pngPack, String spi, float x, float y,
			float[] area, int flag) {

		// Calls the base two-argument changeAnimation directly, not the override below. The area
		// is set last because a null area falls back to the actor's current width and height.
		super.changeAnimation(pngPack, spi); // 切换动画

		// 设置触屏无效果
		super.setTouchable(Touchable.disabled);

		// 设置位置
		
		this.setPosition(x, y);

		// 设置按钮类型
		this.setFlag(flag);

		// 设置区域,必须是最后添加
		if (this.area == null)
			this.setArea(area);

		isFree = false; // 设置从池里出去了

	}
	
	public int getCoinLumpIndex() {
		return coinLumpIndex;
	}
	public void setCoinLumpIndex(int coinLumpIndex) {
		this.coinLumpIndex = coinLumpIndex;
	}
	public boolean isChange() {
		return isChange;
	}
	public void setChange(boolean isChange) {
		this.isChange = isChange;
	}
	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public String getCoinLumpName() {
		return coinLumpName;
	}

	public void setCoinLumpName(String coinLumpName) {
		this.coinLumpName = coinLumpName;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getScore() {
		return score;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

	public void setAnimationComplete(boolean b) {
		animationComplete = b;
	}

	public boolean getAnimationComplete() {
		return animationComplete;
	}

	/**
	 * 设置区域
	 * 
	 * @param area
	 *            区域,同上
	 */
	public void setArea(float[] area) {
		// Copies the four values into a new array, so later edits to the caller's array have no
		// effect. Null falls back to {0, 0, width, height}.
		if (area == null)
			this.setArea(0, 0, this.getWidth(), this.getHeight());
		else
			this.setArea(area[0], area[1], area[2], area[3]);
	}

	/**
	 * 设置区域
	 * 
	 * @param areaX
	 *            x偏移值
	 * @param areaY
	 *            y偏移值
	 * @param areaW
	 *            区域宽度
	 * @param areaH
	 *            区域高度
	 */
	public void setArea(float areaX, float areaY, float areaW, float areaH) {
		this.area = new float[] { areaX, areaY, areaW, areaH };
	}

	public float[] getArea() {
		return area;
	}

	/**
	 * 数组越界抛出异常
	 * 
	 * @param index
	 * @return
	 */
	public float getArea(int index) {
		return area[index];
	}

	/**
	 * 自定义的动画切换方法
	 */
	@Override
	public void changeAnimation(String pngPack, String spi, byte mode,
			boolean isReset) {
		// Re-registers the completion listener and clears animationComplete, so the flag reports
		// only on the animation just started.
		super.changeAnimation(pngPack, spi, mode, isReset);
		// 设置动画结束监听事件
		super.setCompleteListener(completeListener);

		animationComplete = false; // 动画开始
	}
	/**
	 * 自定义的动画切换方法
	 */
	@Override
	public void changeAnimation(String pngPack, String spi) {
		super.changeAnimation(pngPack, spi);
		// 设置动画结束监听事件
		super.setCompleteListener(completeListener);

		animationComplete = false; // 动画开始
	}

	/**
	 * Used by both changeAnimation overrides; it sets animationComplete when the running animation
	 * finishes.
	 */
	GAnimationManager.GAnimationCompleteListener completeListener = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};

	/**
	 * 检查角色是否有必要绘制出来
	 */
	private void checkIsDraw() {
		// The tested rectangle starts at position minus origin. Flags 6 and 23 skip the screen
		// test and are always drawn.
		float drawX = this.getX() - getOriginX();
		float drawY = this.getY() - getOriginY();
		float w = this.getWidth();
		float h = this.getHeight();
		
		if (flag != 6 && flag != 23) {
			if (!GTools.isDraw(drawX, drawY, w, h, 0))
				isDraw = false;
			else
				isDraw = true;
		}else{
			isDraw = true;//全场景绘制
		}
	}

	/**
	 * 是否要绘制图形
	 * 
	 * @return
	 */
	public boolean isDraw() {
		return isDraw;
	}

	@Override
	public void act(float deltaTime) {
		// Flag 13 sprites freeze while the player role is dead, and no sprite acts while culled.
		if (isDraw() && !(flag == 13 && MyGamePlayData.role.getDead())) {
			super.act(deltaTime);
			runSpecialSprite();
		}
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		checkIsDraw();
    
		if (isDraw()) {
			super.draw(spriteBatch, parentAlpha);
			// Relies on area being non-null, which init ensures after each obtain.
			if (GMain.isDebug)
				GShapeTools
						.drawRectangle(spriteBatch, Color.GREEN, this.getX()
								+ area[0], this.getY() + area[1], area[2],
								area[3], false);
		}
	}

	public void free() {
		// pool.free runs reset(), which frees the attached particle and sets index back to 0.
		if (!isFree) {
			remove();
			pool.free(this);
			isFree = true; // 表示回到了池里
		}
	}

	@Override
	public void reset() {
		super.reset();
		isDraw = false;
		flag = 0;
		coinLumpName=null;
		canEat=false;
		isChange=false;
		coinLumpIndex=0;
		if(spriteParticle!=null){
			spriteParticle.free();
			spriteParticle=null;
		}
		setName(null);
		setSize(0,0);
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0,0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		area = null;
		animationComplete = false;
		score = 0;
		index = 0;
		clear();
	}

	private GParticleSprite missLine;// 导弹划线
	private void runSpecialSprite() {
		// 只在前几帧里安排特殊精灵的动作
		if (index > 10)
			return;
		// Flag 15 runs both the boss-kill script and the particle follow. Other flags only advance
		// index.
		switch (flag) {
		case 6:
			run_missile();
			run_missileSetPostionAction();
			break;
		case 13:
			runDiamonds();
			break;
		case 15:
			runBossKill();
			run_itemSetPostionAction();
			break;
		case 16:
			run_itemSetPostionAction();
			break;
		case 23:
			run_jumpbucket();
			break;
		case 24:
			run_movebucket();
			break;
		}
		index++;
	}
	/**
	 * 跳跃桶
	 */
	private void run_jumpbucket() {
		if (index == 1) {
			// Example: the sprite drops 200 units over 0.65 s, rises back over 0.65 s, and repeats
			// forever in a 1.3 s cycle.
			Action action1 = Actions.moveBy(0, -200, 0.65f, Interpolation.sineOut);
			Action action2 = Actions.moveBy(0, 200, 0.65f, Interpolation.sineIn);
			Action action = Actions.repeat(-1, Actions.sequence(action1, action2));
			this.addAction(action);
		}

	}
	
	private void run_movebucket() {
		if (index == 1) {
			// A moveBy without a duration finishes at once, so the repeat moves the sprite on
			// every frame. At scroll speed 7.67 that is 1 unit left per frame, using the speed
			// read at index 1.
			Action action=Actions.repeat(-1, Actions.moveBy((float)(-MyRank.playMap.getCurScorllSpeed()/7.67), 0));
			this.addAction(action);
		}
	}

	/**
	 * 让粒子跟随精灵的位置
	 */
	private void run_itemSetPostionAction() {
		if (index == 2) {
			// The action runs on the particle's own act() calls, not this sprite's, and updates
			// only in ST_RUN or ST_USEITEM status. It places the particle at the sprite's centre,
			// shifted by the map's x.
			Action setPostionAction = Actions.run(new Runnable() {
				@Override
				public void run() {
					if (spriteParticle != null
							&& (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN || MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_USEITEM))
						spriteParticle.setPosition(MyPoolSprite.this.getX()
								+ MyPoolSprite.this.getWidth() / 2f
								+ MyRank.playMap.getMap().getX(),
								MyPoolSprite.this.getY()
										+ MyPoolSprite.this.getHeight() / 2f);
				}
			});
			// spriteParticle must be set by this point, because the null test inside run() does
			// not cover this addAction call.
			spriteParticle.addAction(Actions.repeat(-1, setPostionAction));
		}
	}
	
	/**
	 * 导弹的轨迹跟随
	 */
	private void run_missileSetPostionAction() {
		if (index == 2) {
			Action setPostionAction = Actions.run(new Runnable() {
				@Override
				public void run() {
					// Updates only in ST_RUN status. The particle sits 50 units right of and 13
					// units below the sprite's position, shifted by the map's x.
					if (spriteParticle != null
							&& MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN)
						spriteParticle.setPosition(MyPoolSprite.this.getX()
								+ 50f + MyRank.playMap.getMap().getX(),
								MyPoolSprite.this.getY() - 13f);// 调出合适的坐标位置
				}
			});
			spriteParticle.addAction(Actions.repeat(-1, setPostionAction));
		}
	}
	
	/**
	 * 导弹动作
	 */
	private void run_missile() {
		if (index == 1) {
			// At scroll speed 7.67 the missile moves 6 units left per frame, six times the
			// movebucket drift.
			Action moveAction = Actions.repeat(
					-1,
					Actions.moveBy(
							(float) (-6 * MyRank.playMap
									.getCurScorllSpeed() / 7.67), 0f));
			this.addAction(moveAction);
			// The delay shrinks as scroll speed rises. Speed 6 gives 2.7333 - 1.4, about 1.33 s,
			// and from about 11.7 upward the max clamps it to 0.
			Action delayTime1 = Actions.delay((float) Math.max(
					0,
					-0.233333
							* MyRank.playMap.getCurScorllSpeed() + 2.7333));// 延迟
			Action delay0 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Stores the line in the shared missLine field, which delay1 frees 0.9
							// s later. The line is created at x 424 at the missile's current y.
							missLine = MyParticleTools
									.getGAp(42)
									.create(424,
											MyPoolSprite.this.getY(),
											MyRankMap.group_particle1_stop);// 发射线
							missLine.setTransform(false);
							//音效
							GSound.playSound(48);
							return true;
						}
					});
			Action delayTime2 = Actions.delay(0.9f);
			Action delay1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// The comparator maps flag 6 to 0 and every other flag to 1, so missiles are
					// ordered ahead of other sprites in map group 1.
					GStage.sort(MyRank.playMap.getMap().getGroup(1),
							new Comparator<MyPoolSprite>() {
								public int compare(MyPoolSprite o1,
										MyPoolSprite o2) {
									return (o1.getFlag() == 6 ? 0 : 1)
											- (o2.getFlag() == 6 ? 0 : 1);// 让导弹放到前面
								}
							});
					//音效
					GSound.playSound(66);
					missLine.free();
					return true;
				}
			});
			// Order: wait, show the line and play a sound, wait 0.9 s, reorder the group, play a
			// second sound and free the line.
			Action all = Actions.sequence(delayTime1, delay0, delayTime2,
					delay1);
			this.addAction(all);
		}

	}

	private void runDiamonds() {
		if (index == 1) {
			Action moveAction = Actions.repeat(-1,
					Actions.moveBy((float) (-3 * MyRank.playMap.getCurScorllSpeed()/7.67), 0f));
			this.addAction(moveAction);
		}
	}

	private void runBossKill() {
		if (index == 1) {
			// Rises by MyPetSpine.lenghtMoveY over 0.4 s. The line then appears at the vertical
			// middle of the hit area, y + area[1] + area[3] / 2.
			Action moveAction = Actions.moveBy(0, MyPetSpine.lenghtMoveY, 0.4f,
					Interpolation.pow5Out);
			Action delay1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							missLine = MyParticleTools
									.getGAp(42)
									.create(424,
											MyPoolSprite.this.getY()
													+ MyPoolSprite.this
															.getArea(1)
													+ MyPoolSprite.this
															.getArea(3) / 2f,
											MyRankMap.group_particle1_stop);// 发射线
				//音效
				GSound.playSound(48);
							return true;
						}
					});
			// Built at index 1, so the leftward speed uses the scroll speed of that moment: 20
			// units per frame at speed 7.67.
			final Action moveAction1 = Actions.repeat(-1, Actions.moveBy(
					(float) (-20 * MyRank.playMap.getCurScorllSpeed()/7.67), 0f));
			Action delay2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// Moves the sprite into map group 1 and shifts its x by the map's run-over x
					// before starting the endless leftward move.
					MyRank.playMap.getMap().getGroup(1)
							.addActor(MyPoolSprite.this);
					MyPoolSprite.this.setPosition(MyPoolSprite.this.getX()
							+ MyRank.playMap.getRunOverX(),
							MyPoolSprite.this.getY());
					MyPoolSprite.this.addAction(moveAction1);
					missLine.free();
					return true;
				}
			});

			// Order: rise, show the line, wait 1 s, then re-parent, start moving and free the
			// line.
			Action all = Actions.sequence(moveAction, delay1, Actions.delay(1),
					delay2);
			this.addAction(all);
		}
	}

}
