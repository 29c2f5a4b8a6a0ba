/*
 * Drives the player character each frame through static game state: runRole first picks squat or
 * move from the squat button, lets the role run against the play map, then starts scrolling the
 * map once the role gets far enough right, checks for death off the left edge, and finally updates
 * gliding. The only per-instance state is canNotDown, which makes the glide-landing step happen
 * once per glide. Squat or move must be decided before role.run so that the role moves in the
 * state chosen this frame.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class MyRoleRun{
	private boolean canNotDown = true;

	public boolean isCanNotDown() {
		return canNotDown;
	}
	public void setCanNotDown(boolean canNotDown) {
		this.canNotDown = canNotDown;
	}
	// 处理主角其他动作
		public void runRole(float delta) {
			runRole_toSquat();
			MyGamePlayData.role.run(MyRank.playMap.getMap());
			runRole_startMoveScreen();
			runRole_toDead();
			runRole_toGlide(delta);
		}
		// 判断人物是否死亡
		private void runRole_toDead() {
			// Death only counts once the screen is scrolling and the role has moved left until x
			// plus half of getArea(2) is at or below 0; the getDead check means setDead is called
			// only once.
			if (!MyGamePlayData.role.getDead()
					&& MyGamePlayData.role.getX() + MyGamePlayData.role.getArea(2) / 2f <= 0
					&& MyGamePlayData.isMoveScreen) {
				MyGamePlayData.role.setDead(true);
			}
		}
		// 开始移动屏幕
		private void runRole_startMoveScreen() {
			// isMoveScreen makes this a one-time switch: the first frame with x at or above 220
			// starts the scroll and later frames skip it.
			if (MyGamePlayData.role.getX() >= 220
					&& !MyGamePlayData.isMoveScreen) {
				setRunMap();
				MyGamePlayData.isMoveScreen = true;
			}
		}
		private void setRunMap() {
			// Existing RepeatActions are removed so that the map does not hold two scroll loops;
			// i-- keeps the element that shifts into slot i from being skipped.
			for (int i = 0; i < MyRank.playMap.getMap().getActions().size; i++) {
				if (MyRank.playMap.getMap().getActions().get(i) instanceof RepeatAction) {
					MyRank.playMap.getMap().getActions().removeIndex(i);
					i--;
				}
			}
			// A zero-duration move repeated forever (-1) shifts the map left by the current scroll
			// speed on every act, with the speed read once at this moment.
			Action actionMove = Actions.repeat(-1, Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0,
					0));
			MyRank.playMap.getMap().addAction(actionMove);
			MyRank.playMap.getMap().addAction(Actions.repeat(-1, MyRank.playMap.getMap().updata()));
		}
		private void runRole_toSquat() {
			if (MyRankUI.squatPressedIndex > 0) {
				MyGamePlayData.role.toSquat();
			} else {
				MyGamePlayData.role.toMove();
			}
		}
		
		// 角色使用滑翔技能
		private void runRole_toGlide(float delta) {
			// The glide timer counts down by delta and is clamped to 0; for example, 0.05 left
			// with delta 0.1 becomes 0, and the next frame takes the else branch.
			if (MyData.playerAbility.isCanGilde()) {
					if (MyRankUI.glideTime > 0) {
						MyRankUI.glideTime -= delta;
						MyRankUI.glideTime = Math.max(MyRankUI.glideTime, 0);
					} else {
						MyRankUI.glidePressedIndex = 0;
						if (MyGamePlayData.role.getName().equals("glide")) {
							canNotDown = false;
						}
					}
					if (MyRankUI.glidePressedIndex > 0) {
						MyGamePlayData.role.toGlide();
					} else if (!canNotDown&&MyRankUI.glidePressedIndex == 0) {
						MyRankUI.glideTime = 0;
						MyGamePlayData.role.toDown();
						canNotDown = true;
					}
			}		
		}
}
