/*
 * Builds and runs the main display screen. init() creates one root group holding the background,
 * the animated character group, the menu bar, the function bar and the status panel, then puts it
 * on the map layer. It also records the screen in the navigation list and may start the tutorial.
 * One listener on the root group handles every tap by reading the tapped actor's name, and then
 * opens a dialog, grants a pack or leaves through exitAction. Leaving slides the named children
 * down 480 units and changes screen when the status panel's slide finishes, so init() must run
 * before either exitAction.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyCharacterStatus;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

//主界面屏幕
public class MyDisplayScreen extends GScreen{
	/**
	 * Root of everything this screen draws. Its children are named so that exitAction and the
	 * listener can find them with findActor.
	 */
	private Group group;
	private int   roleID;
	private int   petID;
	private int   mountID;

	/**
	 * Chooses which mode screen "startgame" opens: 0, 1 or 2. Any other value opens nothing,
	 * though the tap sound still plays.
	 */
	public static int screenID=0;
	
	@Override
	public void init() {
		// Resetting the counter lets exactly one back press per init() take effect; later presses
		// during the exit slide are ignored.
		backNum=0;
		//设置玩家穿戴的人、宠、坐骑
		roleID = MyData.gameData.getRoleSelectId();
		//宠物总id除以6得到宠物种类id
		if(MyData.gameData.getPetSelectId()!=-1)
			petID =MyData.gameData.getPetSelectId()/6;
		else
			petID=-1;
		System.out.println(petID+"=====petid");
		if(mountID!=-1)
			mountID=MyData.gameData.getMountSelectId();
		
		// Taps on any child bubble up to this single listener, which then acts on the tapped
		// child's name.
		group = new Group();
		group.addListener(new MyInputListener());
		//初始化背景、角色、菜单栏、功能栏
		initBackGround();
		initCharacter();
		initMenuBar();
		initFunctionBar();
		initCharacterStatus();
		
		GStage.addToLayer(GLayer.map, group);
		
		//添加界面记录至界面链表
		MyUITools.screenCurrentID=MyUITools.ScreenID.Mydisplay;
		// Only appends when the last entry differs, so coming back to this screen does not stack
		// duplicates; the list must already have at least one entry.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID){
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		//开始界面引导
		if(!MyData.teach.isPlayGame()){
			MyData.teach.teach(427,426);
		}
		else if(!MyData.teach.isMainQuest()){
			MyData.teach.teach(427,426);
		}
		
	}

	//初始化背景图
	private void initBackGround(){
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(594), 0, 0, 0);
		group.addActor(image_background);
	}
	
	
	//初始化角色
	private void initCharacter(){
		Group group_character=new Group();
		group_character.setName("characterGroup");
		SpineActor spine_role=null;
		// A dressed role uses the entry five slots later, e.g. role 2 dressed reads roleInset[7],
		// so the array holds roles 0 to 4 and then their dressed versions.
		spine_role =new SpineActor(MyUITools.roleInset[roleID+(MyData.gameData.getRoleDressed()[roleID]?5:0)]);
		spine_role.setPosition(424+getOffx(), 280+getOffy());
		spine_role.setAnimation(0, "animation", true);
		
		// Without a mount, a fixed image takes the same spot so the layout keeps its shape.
		if(mountID!=-1){
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
			spine_mount.setPosition(270, 280);
			spine_mount.setAnimation(0, "animation", true);
			group_character.addActor(spine_mount);
		}
		else{
			MyImage image_mount = new MyImage(MyAssetsTools.getRegion(602), 270, 280, 4);
			group_character.addActor(image_mount);
		}
		// Added after the mount, so the role draws on top of it.
		group_character.addActor(spine_role);
		
		if(petID!=-1){	
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petID]), 600,280, 4);
			// The pet bobs 5 units up and back over 1.4 s with a 0.1 s pause, forever; each cycle
			// returns to y = 280, so it never drifts.
			Action action = Actions.sequence(Actions.delay(0.5f),Actions.repeat(RepeatAction.FOREVER, 
					Actions.sequence(Actions.moveBy(0,5,0.7f,Interpolation.sine),
							Actions.moveBy(0,-5,0.7f,Interpolation.sine),
							Actions.delay(0.1f))));
			image_pet.addAction(action);
			group_character.addActor(image_pet);
		}else{
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(603), 650,310, 4);
			group_character.addActor(image_pet);
		}

		group_character.setOrigin(424, 240);
		// The group starts 480 units below its place and bounces up into position over 0.6 s;
		// exitAction later reverses this with the same 480.
		group_character.setY(group_character.getY()-480);
		group_character.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group.addActor(group_character);

		if(MyUITools.isTeachFinish()){
		}
		
		//播放角色音效
		MyUItools.playRoleSound(roleID);
	}
	
	//初始化功能栏
	private void initFunctionBar(){
		MyFunctionBar group_functionbar=new MyFunctionBar();
		group_functionbar.setName("functionbar");
		group.addActor(group_functionbar);
	}
	
	//初始化菜单栏
	private void initMenuBar(){
		MyMenuBar group_menubar=new MyMenuBar(){
		};
		group_menubar.setName("menubar");
		group.addActor(group_menubar);
	}
	
	/**
	 * Horizontal nudge for each role and outfit, added to x = 424. Role 4 dressed gives 449,
	 * undressed 464; roles outside 0 to 4 get 0.
	 */
	private float getOffx(){
		float ox=0;
		switch (roleID) {
		case 0:
			if(MyData.gameData.getRoleDressed()[roleID]) ox=40;
			else ox=40;
			break;
		case 1:
			if(MyData.gameData.getRoleDressed()[roleID]) ox=10;
			else ox=10;
			break;
		case 2:
			if(MyData.gameData.getRoleDressed()[roleID]) ox=25;
			else ox=25;
			break;
		case 3:
			if(MyData.gameData.getRoleDressed()[roleID]) ox=15;
			else ox=20;
			break;
		case 4:
			if(MyData.gameData.getRoleDressed()[roleID]) ox=25;
			else ox=40;
			break;
		default:
			break;
		}
		return ox;
	}
	/**
	 * Vertical nudge added to y = 280. Role 1 dressed lifts the role to 400, undressed drops it to
	 * 250; roles outside 0 to 4 get 0.
	 */
	private float getOffy(){
		float oy=0;
		switch (roleID) {
		case 0:
			if(MyData.gameData.getRoleDressed()[roleID]) oy=-25;
			else oy=0;
			break;
		case 1:
			System.out.println( MyData.gameData.getRoleDressed()[roleID]);
			if(MyData.gameData.getRoleDressed()[roleID]) oy=120;
			else oy=-30;
			break;
		case 2:
			if(MyData.gameData.getRoleDressed()[roleID]) oy=-10;
			else oy=-15;
			break;
		case 3:
			if(MyData.gameData.getRoleDressed()[roleID]) oy=125;
			else oy=-10;
			break;
		case 4:
			if(MyData.gameData.getRoleDressed()[roleID]) oy=-20;
			else oy=-10;
			break;
		default:
			break;
		}
		return oy;
	}
	
	//初始化角色状态
	private void initCharacterStatus(){
		MyCharacterStatus characterStatus=new MyCharacterStatus();
		characterStatus.setName("characterStatus");
		group.addActor(characterStatus);
	}
	
	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// The root group is taken off the stage and emptied before every layer is cleared.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	//界面退出动画
	public void exitAction(final GScreen nextScreen, GSimpleAction action){
		Action action_out = Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In);
		if(action==null){
			action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyDisplayScreen.this.setScreen(nextScreen);
					return true;
				}
			};
		}
		// These casts and lookups depend on the names set in init; a missing name would fail here.
		MyMenuBar temp_menubar=(MyMenuBar) group.findActor("menubar");
		temp_menubar.exitAction();
		MyFunctionBar temp_functionbar=(MyFunctionBar) group.findActor("functionbar");
		temp_functionbar.exitAction();
		group.findActor("characterGroup").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
		// The slide and the follow-up go into one sequence, so the follow-up fires only when the
		// slide completes.
		group.findActor("characterStatus").addAction(Actions.sequence(action_out,action));
	}

	@Override
	public void exitAction(boolean isBack) {
		// Runs for any forward exit, and for a back press only while backNum is 0, so a second
		// back press during the slide does nothing.
		if(backNum<1||!isBack){
			//移除此次进入界面链表id
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			GSimpleAction action=new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyDisplayScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			exitAction(null, action);
			if(isBack)
				backNum++;
		}
	}
	
	class MyInputListener extends InputListener{

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			// Only the first pointer is claimed. touchUp reaches this listener only for pointers
			// accepted here, so the later pointer<=1 check in practice means pointer 0.
			if(pointer==0) return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Taps on unnamed actors are ignored.
			if(index==null) return;
			if(pointer<=1){
				System.out.println(index);
				if(index.equals("back")){
					exitAction(true);
				}
				else if(index.equals("power")){
					// The shop dialog reads this static value when the shop screen builds it, so
					// it must be set before exitAction.
					MyShopDialog.positionID=3;
					exitAction(new MyShopScreen(), null);
				}else if(index.equals("gold")){
					MyShopDialog.positionID=1;
					exitAction(new MyShopScreen(), null);
				}else if(index.equals("diamond")){
					MyShopDialog.positionID=2;
					exitAction(new MyShopScreen(), null);
				}else if(index.equals("mission")){
					exitAction(new MyTaskScreen(), null);
				}else if(index.equals("character")){
					exitAction(new MyRoleScreen(), null);
					GSound.playSound(84);
				}else if(index.equals("pet")){
					exitAction(new MyPetScreen(), null);
					GSound.playSound(84);
				}
				else if(index.equals("mount")){
					exitAction(new MyMountScreen(), null);
					GSound.playSound(84);
				}else if(index.equals("treasure")){
					exitAction(new MyMagicScreen(), null);
					GSound.playSound(84);
				}else if(index.equals("cornucopia")){
					exitAction(new MyCornucopiaScreen(), null);
					GSound.playSound(84);
				}else if(index.equals("chaozhilb")){
					// Packs open as overlays added to the root group; the screen stays put.
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
					GSound.playSound(84);
				}else if(index.equals("haohualb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
					GSound.playSound(84);
				}else if(index.equals("tiyanlb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.tylb));
					GSound.playSound(84);
				}else if(index.equals("xiangyaolb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.xylb));
					GSound.playSound(84);
				}else if(index.equals("huolilb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.huolilb));
					GSound.playSound(84);
				}else if(index.equals("changwanlb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.changwanlb));
					GSound.playSound(84);
				}else if(index.equals("zhizunlb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.zhizunlb));
					GSound.playSound(84);
				}else if(index.equals("huangjinlb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.huangjinlb));
					GSound.playSound(84);
				}else if(index.equals("zuanshilb")){
					group.addActor(MyGift.getInstance().getGift(MyGift.gift.zuanshilb));
					GSound.playSound(84);
				}else if(index.equals("getlb")){
					// The flag allows the monthly pack to be claimed once a day. It is set even when the
					// pack type matches neither case, so an unknown type uses up the claim without
					// granting anything.
					if(!MyData.gameData.isGetGoldOrDiamond()){
						switch(MyData.gameData.getBaoYueLBType()){
						case 0://黄金礼包
							MyGift.addHUANGJINLB();
							MyHit.hint("获得钻石X80,金币X1888,体力X10,终极冲刺X5,护盾X5,生命接力X2", Color.WHITE, 75);
							break;
						case 1://钻石礼包
							MyGift.addZUANSHILB();
							MyHit.hint("获得钻石X20,金币X1888,体力X10,终极冲刺X2,护盾X2,生命接力X2", Color.WHITE, 75);
							break;
						default:
							break;
						}
						MyData.gameData.setGetGoldOrDiamond(true);
					}else{
						MyHit.hint("今日礼包已领取", Color.WHITE, 75);
					}
					
				}else if(index.equals("customer")){
					// The dialog reads its origin from these statics, so they are set before the
					// factory builds dialog 23.
					MyCustomerDialog.originX=711;	
					MyCustomerDialog.originY = 113;
					group.addActor(MyDialogFactory.getInstance().getDialog(23));
					GSound.playSound(84);
				}else if(index.equals("startgame")){
					//开始游戏
					switch(screenID){
					case 0://普通模式
						exitAction(new MyNormalMapScreen(),null);
						break;
					case 1://地狱模式
						exitAction(new MyInfernoMapScreen(), null);
						break;
					case 2://道具模式
						exitAction(new MyPropScreen(), null);
						break;
					}
					GSound.playSound(84);

				}
				// Called for every named tap on pointer 0 or 1, after this listener has acted.
				super.touchUp(event, x, y, pointer, button);
			}
			
		}
		
	}
}
