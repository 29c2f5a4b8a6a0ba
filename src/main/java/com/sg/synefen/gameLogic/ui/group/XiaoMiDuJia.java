/*
 * Shows a modal panel of six reward rows, each tied to a level rank, and lets the player claim
 * each reward once. init lays down a full-screen overlay, the panel art, a clipped scrolling list
 * and a close button. getClipGroup builds the rows through getBar, which fills the shared
 * groupBar. A row's claim button works only when getRankOpen()[rank] is 1 and
 * getXiaoMihuodong()[id] is still false. Claiming calls addreward, which grants items, sets that
 * flag and writes the record.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;

public class XiaoMiDuJia extends MyGroup{
	private Group groupBar;
	@Override
	public void init(){
		// The overlay covers the whole 848x480 screen and takes touches, so taps outside the panel
		// stop here and don't reach the screen beneath.
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		Group group=new Group();
		MyImage base=new MyImage(590,424,240,4);
		group.addActor(base);
		group.addActor(getClipGroup());
		MyImgButton close=new MyImgButton(33,656,128,"x",4);
		group.addActor(close);
		addActor(group);
		close.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				XiaoMiDuJia.this.remove();
			}
		});
	}
	
	private GClipGroup getClipGroup(){
		GClipGroup group=new GClipGroup();
		// Only the part of groupBar inside this clip rectangle is drawn, so rows scrolled past the
		// edges are hidden.
		group.setClip(298, 189,388, 200);
		groupBar=new Group();
		// This empty, touchable 480x848 actor gives groupBar a hit area between and around the
		// rows, so a drag anywhere in the list reaches the move listener.
		Actor actor=new Actor();
		actor.setBounds(0, 0, 480, 848);
		groupBar.addActor(actor);
		int[] ids1={236,237,238};
		int[] ids2={491,488,236};
		int[] ids3={1,1,1};
		// The icons and counts shown match addreward for the same row: rows 4 and 5 show 50, 500
		// and 1, the diamond, gold and item amounts granted.
		int[] ids4={50,500,1};
		// The first argument is the row index, used for placement and as the claim-flag index; the
		// second is the rank that must be open.
		getBar(0, 1, ids1, ids3);
		getBar(1, 3, ids1, ids3);
		getBar(2, 8, ids1, ids3);
		getBar(3, 12, ids1, ids3);
		getBar(4, 18, ids2, ids4);
		getBar(5, 20, ids2, ids4);
		groupBar.addListener(MyUItools.getMoveListener(groupBar, 350, 220,5,false));
		group.addActor(groupBar);
		return group;
	}
	
	private void getBar(int id,final int rank,int[] reward,int[] rewardNum){
		// Rows are 54 px apart, so row 2 sits at y = 2*54+213 = 321.
		MyImage base=new MyImage(589,485,id*54+213,4);
		base.setTouchable(Touchable.enabled);
		Label title=new Label("通关第"+rank+"关", new Label.LabelStyle(MyAssets.font,new Color(Color.YELLOW)));
  		title.setPosition(320, id*54+202);
  		title.setFontScale(0.8f);
  		groupBar.addActor(base);
  		groupBar.addActor(title);
  		int i=0;
  		for (i = 0; i < reward.length; i++) {
  			MyImage re=new MyImage(reward[i],i*64+430,id*54+205,4);
  			re.setOrigin(re.getWidth()/2, re.getHeight()/2);
  			// Uniform scale that fits the icon in a 45x45 box around its centre: a 90x60 icon
  			// gives min(0.5, 0.75) = 0.5, so it shows as 45x30.
  			re.setScale(Math.min(45/re.getWidth(), 45/re.getHeight()));
  			groupBar.addActor(re);
		}
  		for (i = 0; i < reward.length; i++) {
  			GNumSprite num=new GNumSprite(MyAssetsTools.getRegion(432),"x"+rewardNum[i],"x",-3,0);
  			num.setPosition(i*64+430,id*54+210);
  			num.setScale(0.8f);
  			groupBar.addActor(num);
		}
  		final  MyImgButton get=new MyImgButton(588,620,id*54+213,"get"+id,4);
  		groupBar.addActor(get);
  		// The button starts dimmed unless the rank is open and the reward is unclaimed.
  		if (MyData.gameData.getRankOpen()[rank]==1) {
  			if (MyData.gameData.getXiaoMihuodong()[id]) {
				get.setCanNotChangeColor(true);
				get.setColor(1, 1, 1, 0.5f);
			}
		}else {
			get.setCanNotChangeColor(true);
			get.setColor(1, 1, 1, 0.5f);
		}
  		get.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(84);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// State is checked again on release, because a dimmed button still gets touches.
				if (MyData.gameData.getRankOpen()[rank]==1) {
					if (!MyData.gameData.getXiaoMihuodong()[id]) {
						// addreward sets this row's flag, so a second tap takes the
						// already-claimed branch.
						addreward(id);
						get.setCanNotChangeColor(true);
						get.setColor(1, 1, 1, 0.5f);
					}else {
						MyHit.hint("已领取", new Color(Color.WHITE), 25);
					}
				}else {
					MyHit.hint("还未通关第"+rank+"关", new Color(Color.WHITE), 25);
				}
			}
		});
	}
	
	private void addreward(int id){
		// Ids 0 to 3 share one bundle and ids 4 and 5 share another; any other id grants nothing
		// but still gets its flag set.
		switch(id){
		case 0:case 1:case 2:case 3:
			MyData.gameData.addItemDeathFly(1); 
			MyData.gameData.addItemShield(1); 
			MyData.gameData.addItemRelay(1);
			MyHit.hint("恭喜：获得终极冲刺X1，护盾X1，生命接力X1", new Color(Color.WHITE), 25);			
			break;
		case 4:case 5:
			MyData.gameData.addDiamond(50); 
			MyData.gameData.addGold(500);  
			MyData.gameData.addItemDeathFly(1);
			MyHit.hint("恭喜：获得钻石*50，金币*500，终极冲刺*1", new Color(Color.WHITE), 25);			
			break;
		}
		// The flag is set and the record saved after the grants, so the claim is stored together
		// with the items.
		MyData.gameData.getXiaoMihuodong()[id]=true;
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	@Override
	public void exit(){
		
	}

}
