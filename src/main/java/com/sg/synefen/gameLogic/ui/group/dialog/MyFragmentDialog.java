/*
 * Builds the treasure screen as a dialog that slides in. It has a scrollable grid of items on the
 * left and the selected item's details on the right. Tapping a tab image toggles the static
 * isFragmentOrMagic flag between owned treasures and fragments, and both panels are then rebuilt
 * from MyData.gameData. Every tap goes through one MyInputListener, which reads the hit actor's
 * name to decide the action. selectID is shared state: initLeft overwrites it while building cells
 * and initRight sets it to the shown id, so the buttons act on whichever was set last.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**宝物合成界面 
 */
public class MyFragmentDialog extends MyGroup implements MyDialog {
	/**
	 * Number of grid cells in the left panel; it also sizes the scroll range as rows of 110 px.
	 */
	private int num;
	/**
	 * Static, so the chosen tab carries over between dialog instances; true lists fragments of
	 * treasures not yet owned, false lists owned treasures.
	 */
	public static boolean isFragmentOrMagic=false;
	private MyImage image_title;
	private Group group,group_left,group_right,group_magic;
	/**
	 * Set on a tab switch so that the next initLeft puts the scrolled list back at the top.
	 */
	private boolean isChangeScreen;
	private int selectID;
	/**
	 * Static slot index into getMagicSelect(), which the code loops over as three slots; the Equip
	 * button writes the shown treasure into this slot. initRight's parameter of the same name
	 * hides it, so there it is qualified with the class name.
	 */
	public static int magicID;
	/**
	 * Collected and required fragment counts of the item shown on the right, kept by initRight so
	 * the fragGet tap can check them.
	 */
	private int fragHave,fragNeed;
	/**
	 * Places this at y 480 and moves the inner group by -480 over 0.3 s, so the panel drops in and
	 * settles at its laid-out position.
	 */
	@Override
	public void init() {
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		setY(480f);
		group.addAction(Actions.moveBy(0, -480f, .3f,Interpolation.pow5Out));
	}
	@Override
	public void exit() {
	}


	/**
	 * Creates a new dialog tree on each call and stores it in the group field, which initLeft and
	 * initRight then add to.
	 */
	@Override
	public Group getGroup() {
		group = new Group();
		// 背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(272), 424, 260, 4);
		//挂件
		MyImage image_pendant = new MyImage(MyAssetsTools.getRegion(249),795,228,4);
		//标题
		image_title = new MyImage(MyAssetsTools.getRegion(259),424,75,4);
		// 边框
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(265), 545, 279, 4);
		group.addActor(image_background);
		group.addActor(image_frame);
		group.addActor(image_title);
		group.addActor(image_pendant);
		//碎片阴影框
		for(int i=0;i<2;i++){
			MyImage image_shadow = new MyImage(MyAssetsTools.getRegion(8), 808, 163+108*i, 4);
			image_shadow.setName("shadow"+i);
			image_shadow.setTouchable(Touchable.enabled);
			if(!MyData.teach.isHintBillOpen()){
				if(i==1){
					image_shadow.setVisible(false);
				}
			}else{
				if(i==0){
					image_shadow.setVisible(false);
				}
			}
			group.addActor(image_shadow);
		}
		initLeft();
		// selectID is set only after initLeft, because initLeft leaves it at the last cell's id;
		// the right panel starts on the first owned treasure, or shows nothing with -1.
		if(MyData.gameData.getMagicHave().size()>0){
			selectID = MyData.gameData.getMagicHave().get(0);
		}else{
			selectID = -1;
		}
		initRight(selectID);
		return group;
	}

	// 初始化左边
	private void initLeft() {
		// Reuses one group_left: removing and clearing it drops its old cells and, as Group.clear
		// does in libGDX, its old move listener and actions, before the new set is added.
		if (group_left != null){
			group_left.remove();
			group_left.clear();
		} else{
			group_left = new Group();
		}
		if (isChangeScreen) {
			group_left.setY(0f);
			isChangeScreen = false;
		}
		// A new clip group on each call; only the 440 by 330 window at (45,115) of group_left is
		// drawn.
		GClipGroup clip_group = new GClipGroup();
		num = MyData.gameData.getMagicHave().size();
		// In fragment mode, ids are gathered for every index with a nonzero fragment count that is
		// not already owned; the array has room for 30 such ids.
		int[] temps = new int[30];
		if (isFragmentOrMagic) {
			num = 0;
			for (int i = 0; i < MyData.gameData.getFragmentHave().length; i++) {
				if (MyData.gameData.getFragmentHave()[i]!=0&&!MyData.gameData.getMagicHave().contains(i)) {
					temps[num] = i;
					num++;
				}
			}
		}
		// Invisible touchable backing actor covering the scroll area, so drags that start between
		// cells still land on group_left and its move listener.
		Actor actor = new Actor();
		actor.setBounds(45, 115, 440, 2640);
		actor.setTouchable(Touchable.enabled);
		group_left.addActor(actor);
		for (int i = 0; i < num; i++) {

			if (isFragmentOrMagic){
				// selectID serves as the loop variable here, so after the loop it holds the last
				// cell's id.
				selectID = temps[i];
				
			} else{
				selectID = MyData.gameData.getMagicHave().get(i);
			}
			System.out.println(selectID+"::::"+MyData.gameData.getFragmentHave().length);
			MyMagic magic = MyMagic.magicData.get(selectID);
			//宝物边框	
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(251), i % 4 * 110 + 100, i / 4 * 110 + 170, 4);
			image_frame.setTouchable(Touchable.enabled);
			// The name carries the id; touchUp parses the digits after "magic" to pick the
			// treasure.
			image_frame.setName("magic"+selectID);
			//碎片
			MyImage image_frag = new MyImage(MyAssetsTools.getRegion(581), image_frame.getX() - 35, image_frame.getY() + 35, 4);
			image_frag.setOrigin(image_frag.getWidth()/2, image_frag.getHeight()/2);
			image_frag.setScale(.8f);
			//宝物
			MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), image_frame.getX(), image_frame.getY(), 4);
			//等级
			MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()], image_frame.getX() + 25, image_frame.getY() + 33, 4);
			image_magicLev.setOrigin(image_magicLev.getWidth() / 2, image_magicLev.getHeight() / 2);
			image_magicLev.setScale(.7f);
			group_left.addActor(image_frame);
			group_left.addActor(image_magic);
			if (isFragmentOrMagic){
				group_left.addActor(image_frag);
			}
			group_left.addActor(image_magicLev);
			//专属角色
			if(magic.getBelongRoleID()!=-1){
				MyImage image_belongRole = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],image_frame.getX()+30,image_frame.getY()-30,4);
				group_left.addActor(image_belongRole);
			}
			if (!isFragmentOrMagic) {
				// Marks the cell as equipped if any of the three selection slots holds this id.
				for(int j=0;j<3;j++){
					if (MyData.gameData.getMagicSelect()[j] == selectID) {
						// 是否装备中
						MyImage image_magicSelect = new MyImage(267, image_frame.getX(), image_frame.getY(), 4);
						group_left.addActor(image_magicSelect);
						break;
					}
				}
			} else {
				// 碎片数量
				GNumSprite num_frag = new GNumSprite(MyAssetsTools.getRegion(254),MyData.gameData.getFragmentHave()[selectID] + "/" + magic.getFlag() ,"/",-2,0);
				num_frag.setPosition(image_frame.getX() - image_frame.getWidth()/2, image_frame.getY() - 40);
				group_left.addActor(num_frag);
			}
		}
		// Scroll height is the row count times 110 against a 330 px window: num=5 gives 2 rows, so
		// 220, and num=8 also gives 2 rows.
		group_left.addListener(MyUItools.getMoveListener(group_left, (num%4==0 ? num/4 : num/4+1)*110, 330, 5, false));
		//裁剪
		clip_group.setClip(45, 115, 440, 330);
		clip_group.addActor(group_left);
		group.addActor(clip_group);
	}

	// 初始化右边
	private void initRight(int magicID) {
		// Rebuilds the right panel for one treasure id; with -1 the old panel is removed and
		// nothing is put back.
		if(group_right!=null){
			group_right.remove();
			group_right.clear();
		}else{
			group_right = new Group();
		}
		//新手引导
		if(!MyData.teach.isHintBillOpen()&&MySwitch.isCaseA!=0&&GameSpecial.is360){
			magicID = 21;
		}
		if(magicID!=-1){
			// Keeps selectID on the shown treasure so that Equip and Get act on it.
			selectID = magicID;
			MyMagic magic = MyMagic.magicData.get(magicID);
			// 边框
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(251), 575, 175, 4);
			// 宝物
			MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), image_frame.getX(), image_frame.getY(), 4);
			// 宝物等级
			MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()], image_frame.getX() + 25, image_frame.getY() + 33, 4);
			image_magicLev.setOrigin(image_magicLev.getWidth() / 2, image_magicLev.getHeight() / 2);
			image_magicLev.setScale(.7f);
			// 名字
			Label label_name = new Label(magic.getName(), new LabelStyle(MyAssets.font, MyUITools.color_text3));
			label_name.setPosition(image_frame.getX() + 60, image_frame.getY() - 50);
			label_name.setFontScale(1.1f);
			MyImage image_point1 = new MyImage(266, 530, 255, 4);
			// 基础属性
			Label label_attribute = new Label("宝物基础属性:\r\n" + MyData.roleSkillData.get(magic.getSkill()[0]).getInfo()
					+ (magic.getSkill().length > 1 ? "\r\n" + MyData.roleSkillData.get(magic.getSkill()[1]).getInfo() : ""),
					new LabelStyle(MyAssets.font, MyUITools.color_text3));
			label_attribute.setPosition(548, 243);
			MyImage image_point2 = new MyImage(266, 530, 325, 4);
			// 专属角色
			Label label_belong = new Label("专属角色:\r\n"+(magic.getBelongRoleID()==-1 ? "" : MyUITools.roleString[magic.getBelongRoleID()]),new LabelStyle(MyAssets.font, MyUITools.color_text3));
			label_belong.setPosition(548, 315);
			group_right.addActor(image_frame);
			group_right.addActor(image_magic);
			group_right.addActor(image_magicLev);
			group_right.addActor(label_name);
			if (isFragmentOrMagic) {
				Label label_progress = new Label("收集进度:", new LabelStyle(MyAssets.font, MyUITools.color_text3));
				label_progress.setPosition(image_frame.getX() + 60, image_frame.getY() - 20);
				fragHave = MyData.gameData.getFragmentHave()[magicID];
				fragNeed = magic.getFlag();
				// Clamped for both display and the Get check: 12 collected with 10 needed shows
				// "10/10" and still allows collecting.
				if(fragHave>fragNeed) fragHave = fragNeed;
				Label label_num = new Label(fragHave+"/"+fragNeed,new LabelStyle(MyAssets.font, MyUITools.color_text3));
				label_num.setPosition(725, 155);
				group_right.addActor(label_progress);
				group_right.addActor(label_num);
			}
			group_right.addActor(image_point1);
			group_right.addActor(label_attribute);
			group_right.addActor(image_point2);
			group_right.addActor(label_belong);
			if (isFragmentOrMagic) {
				// The Get button appears only for treasures not yet owned.
				if (!MyData.gameData.getMagicHave().contains(selectID)) {
					MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(40), 655, 405, "fragGet", 4);
					group_right.addActor(button_get);
				}
			} else {
				boolean flag = false;
				// The Equip button is skipped when the current slot already holds this treasure or
				// when any of the three slots does, so this button never puts one treasure into
				// two slots.
				if(MyData.gameData.getMagicSelect()[MyFragmentDialog.magicID]!=magicID){
					for(int i=0;i<3;i++){
						if(MyData.gameData.getMagicSelect()[i]==magicID){
							flag = true;
							break;
						}
					}
					if(!flag){
						MyImgButton button_equip = new MyImgButton(MyAssetsTools.getRegion(72), 655, 405, "fragEquip", 4);
						group_right.addActor(button_equip);
					}
				}
			}
			//专属角色
			if(magic.getBelongRoleID()!=-1){
				MyImage image_belongRole = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],image_frame.getX()+30,image_frame.getY()-30,4);
				group_right.addActor(image_belongRole);
			}
			group.addActor(group_right);
		}
	}

	/**
	 * Shows a reward overlay on the top stage layer rather than inside this dialog, so it covers
	 * the screen until its Sure button is tapped.
	 */
	public void showMagic(int id) {
		if(group_magic!=null){
			group_magic.remove();
			group_magic.clear();
		} else{
			group_magic = new Group();
		}
		GEffectGroup effect = new GEffectGroup();
		MyMagic magic = MyMagic.magicData.get(id);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(29),0,0,0);
		group_magic.addActor(image_background);
		group_magic.addActor(effect);
		MyImage image_magic = new MyImage(MyAssetsTools.getRegion(magic.getImgName() + ".png"), 424, 160, 4);
		image_magic.setScale(0f);
		image_magic.setOrigin(image_magic.getWidth() / 2, image_magic.getHeight() / 2);
		// The image and level badge grow from scale 0 (to 1 and 0.7) over 0.6 s, while the name,
		// text and button fade in from alpha 0.
		image_magic.addAction(Actions.scaleTo(1f, 1f, .6f, Interpolation.swingOut));
		group_magic.addActor(image_magic);
		MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()], image_magic.getX() + 25, image_magic.getY() + 33, 4);
		image_magicLev.setScale(0f);
		image_magicLev.setOrigin(image_magicLev.getWidth() / 2, image_magicLev.getHeight() / 2);
		image_magicLev.addAction(Actions.scaleTo(.7f,.7f,.6f,(Interpolation.swingOut)));
		group_magic.addActor(image_magicLev);
		Label label_name = new Label(magic.getName(), new LabelStyle(MyAssets.font,MyUITools.color_magic));
		label_name.setFontScale(1.7f);
		// Centres the name on x 424 using its width times the 1.7 font scale.
		label_name.setPosition(424-label_name.getWidth()*1.7f/2, image_magic.getY()+75);
		label_name.setColor(1f,1f,1f,0f);
		label_name.addAction(Actions.alpha(1f,.6f));
		group_magic.addActor(label_name);
		Label label_attribute = new Label("宝物基础属性:\r\n"+MyData.roleSkillData.get(magic.getSkill()[0]).getInfo()
				+(magic.getSkill().length>1?"\r\n"+MyData.roleSkillData.get(magic.getSkill()[1]).getInfo():""),new LabelStyle(MyAssets.font,MyUITools.color_magic));
		label_attribute.setWrap(true);
		label_attribute.setAlignment(10);
		label_attribute.setWidth(230);
		label_attribute.setPosition(label_name.getX(),label_name.getY()+45);
		label_attribute.setColor(1f,1f,1f,0f);
		label_attribute.addAction(Actions.alpha(1f,.6f));
		group_magic.addActor(label_attribute);
		GSound.playSound(27);
		MyHit.hint("恭喜获得新法宝", Color.WHITE, 25);
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(43),424,405,"Sure",4);
		button_get.setColor(1f,1f,1f,0f);
		button_get.addAction(Actions.alpha(1f,.6f));
		group_magic.addActor(button_get);
		MyParticleTools.getUIp(5).create(image_magic.getX(), image_magic.getY()-20, effect);
		// The overlay is not a child of this dialog, so it needs its own listener for the Sure tap
		// to reach touchUp.
		group_magic.addListener(new MyInputListener());
		// Spawns a particle at a random spot in x 30 to 818, y 30 to 450 on every tenth act call;
		// act always returns false, so it keeps running until the overlay's actions are cleared on
		// Sure.
		group_magic.addAction(new GSimpleAction(){
			private int index;
			@Override
			public boolean act(float delta) {
				index++;
				if(index%10 == 0){
					MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818), GTools.getRandom(30,450), effect);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_magic);
	}
	class MyInputListener extends InputListener {
		boolean isDragged;
		float tempY,tempY1;
		/**
		 * Only pointer 0 is accepted, and returning true is what lets this listener receive the
		 * matching touchUp; each press clears isDragged.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			boolean flag = false;
			if(pointer==0){
				isDragged = false;
				flag = true;
			}
			return flag;
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {}


		/**
		 * Dispatches on the name of the touched actor, so every tappable element must carry one of
		 * the names checked below.
		 */
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if(index!=null&&pointer<=1){
				System.out.println(index);
				// A length above 5 ensures digits follow the prefix before parseInt; a drag
				// flagged by isDragged cancels the tap.
				if(index.length()>5&&"magic".equals(index.substring(0,5))){
					if(isDragged){
						isDragged = false;
						return;
					}
					GSound.playSound(84);
					selectID = Integer.parseInt(index.substring(5,index.length()));
					initRight(selectID);
				}
				if(index.equals("shadow0")){
					GSound.playSound(84);
					isFragmentOrMagic = false;
					isChangeScreen = true;
					findActor("shadow0").setVisible(false);
					findActor("shadow1").setVisible(true);
					image_title.setTextureRegion(MyAssetsTools.getRegion(259));
					initLeft();
					if(MyData.gameData.getMagicHave().size()>0){
						initRight(MyData.gameData.getMagicHave().get(0));
					}else{
						initRight(-1);
					}
				}else if(index.equals("shadow1")){
					GSound.playSound(84);
					isChangeScreen = true;
					isFragmentOrMagic = true;
					findActor("shadow0").setVisible(true);
					findActor("shadow1").setVisible(false);
					image_title.setTextureRegion(MyAssetsTools.getRegion(260));
					initLeft();
					// After the grid is rebuilt, shows the first unowned treasure that has
					// fragments, or -1 when there is none.
					int num = -1;
					for(int i=0;i<MyData.gameData.getFragmentHave().length;i++){
						if(MyData.gameData.getFragmentHave()[i]!=0&&!MyData.gameData.getMagicHave().contains(i)){
							num = i;
							break;
						}
					}
					initRight(num);
				}else if(index.equals("fragEquip")){
					GSound.playSound(84);
					// Writes into the slot held in magicID and saves record 0; initRight runs
					// before initLeft because initLeft changes selectID.
					MyData.gameData.getMagicSelect()[magicID] = selectID;
					GRecord.writeRecord(0, MyData.gameData);
					initRight(selectID);
					initLeft();
					// While the hint bill is still closed, equipping also ends the tutorial step
					// and saves the teach data as record 3.
					if(!MyData.teach.isHintBillOpen()){
						MyData.teach.removeTeach();
						MyData.teach.setHintBillOpen(true);
						GRecord.writeRecord(3, MyData.teach);
					}
				}else if(index.equals("fragGet")){
					// Uses the counts from the last initRight, so pressing Get with too few
					// fragments only shows a hint.
					if(fragHave<fragNeed){
						MyHit.hint("碎片不足", new Color(Color.WHITE), 75);
						GSound.playSound(84);
						return;
					}
					GSound.playSound(86);
					// Captured before initLeft overwrites selectID, so the overlay shows the
					// treasure just collected.
					int id = selectID;
					//宝物数量+1
					MyData.gameData.getMagicHave().add(selectID);
					MyData.gameData.setMagicSize(MyData.gameData.getMagicSize()+1);
					GRecord.writeRecord(0, MyData.gameData);
					// After collecting, the dialog returns to the owned-treasure tab and shows the
					// first owned treasure.
					isFragmentOrMagic = false;
					findActor("shadow0").setVisible(false);
					findActor("shadow1").setVisible(true);
					isChangeScreen = true;
					initLeft();
					initRight(MyData.gameData.getMagicHave().get(0));
					showMagic(id);
				}else if(index.equals("Sure")){
					GSound.playSound(84);
					// Closes the overlay; clearing it also stops its particle action.
					group_magic.remove();
					group_magic.clear();
				}
			}
		}
	}
}
