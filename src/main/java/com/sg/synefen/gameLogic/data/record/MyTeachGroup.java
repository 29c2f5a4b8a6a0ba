/*
 * Stores the player's tutorial progress flags and draws the tutorial highlight overlay. teach(x,
 * y) builds a fresh Group on the top layer. Four half-transparent black rectangles darken
 * everything outside a 220x220 square centred on the point, and an image and a particle effect are
 * placed at the point. Four empty actors cover the 848x480 area except a 60x60 square around it.
 * removeTeach detaches that group and marks the tutorial finished. write and read persist the
 * eight flags in a fixed order that both must keep.
 */
package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/***
 * @功能：新手教程标志类
 */
public class MyTeachGroup extends Group implements GRecord.RecordReader,
		GRecord.RecordWriter {

	/**
	 * Holds the current overlay. It is null until teach runs and is replaced on each later call.
	 */
	private Group group;
	private boolean playGame;// 开始游戏
	/**
	 * The constructor does not set this, so it starts false until set or read from a record.
	 */
	private boolean playFisrtRank;//开始第一关
	private boolean xslb; // 新手礼包

	private boolean roleUp; // 角色升级
	private boolean mainQuest; // 接受主线任务，每日任务
	private boolean pet; // 宠物
	private boolean hintBillOpen;//提示账单
	private boolean showDaliy;//显示每日不再提示

	public boolean isShowDaliy() {
		return showDaliy;
	}

	public void setShowDaliy(boolean showDaliy) {
		this.showDaliy = showDaliy;
	}

	public boolean isPlayFisrtRank() {
		return playFisrtRank;
	}

	public void setPlayFisrtRank(boolean playFisrtRank) {
		this.playFisrtRank = playFisrtRank;
	}

	public boolean isPlayGame() {
		return playGame;
	}

	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}

	public boolean isXslb() {
		return xslb;
	}

	public void setXslb(boolean xslb) {
		this.xslb = xslb;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isMainQuest() {
		return mainQuest;
	}

	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}

	public boolean isPet() {
		return pet;
	}

	public void setPet(boolean pet) {
		this.pet = pet;
	}

	public boolean isHintBillOpen() {
		return hintBillOpen;
	}

	public void setHintBillOpen(boolean hintBillOpen) {
		this.hintBillOpen = hintBillOpen;
	}

	public MyTeachGroup(boolean playGame, boolean xslb, boolean roleUp,
			boolean mainQuest, boolean pet, boolean hintBillOpen,boolean showDaily) {
		super();
		this.playGame = playGame;
		this.xslb = xslb;
		this.roleUp = roleUp;
		this.mainQuest = mainQuest;
		this.pet = pet;
		this.hintBillOpen = hintBillOpen;
		this.showDaliy = showDaily;
	}

	/**
	 * 取消教程
	 */
	public void removeTeach() {
		// The guard lets removeTeach run without error when no overlay was ever shown.
		if (group != null) {
			group.remove();
			group.clear();
		}
		MyUITools.isTeachFinished = true;
	}

	/**
	 * 教程点坐标
	 * 
	 * @x y点坐标
	 */
	public void teach(float x, float y) {
		// The tutorial is marked unfinished before the old overlay is dropped, so the flag stays
		// false for the whole build.
		MyUITools.isTeachFinished = false;// 教程
		if (group != null) {
			group.remove();
			group.clear();
		}
		group = new Group();
		GStage.addToLayer(GLayer.top, group);
		GShapeSprite mengban1 = new GShapeSprite();
		// The bands are laid out around the point. For example, at (400, 240) the full-width bands
		// cover 0..130 and 350..480 vertically, and the side bands cover 0..290 and 510..848
		// within 130..350.
		mengban1.createRectangle(true, 0, 0, 848, y - 110);
		mengban1.setColor(new Color(0, 0, 0, 0.5f));

		GShapeSprite mengban2 = new GShapeSprite();
		mengban2.createRectangle(true, 0, y - 110, x - 110, 220);
		mengban2.setColor(new Color(0, 0, 0, 0.5f));

		GShapeSprite mengban3 = new GShapeSprite();
		mengban3.createRectangle(true, x + 110, y - 110, 848 - (x + 110), 220);
		mengban3.setColor(new Color(0, 0, 0, 0.5f));

		GShapeSprite mengban4 = new GShapeSprite();
		mengban4.createRectangle(true, 0, y + 110, 848, 480 - (y + 110));
		mengban4.setColor(new Color(0, 0, 0, 0.5f));
		MyImage imgImage = new MyImage(479, x, y, 4);
		// Disabled so the image does not take touches meant for the hole around the point.
		imgImage.setTouchable(Touchable.disabled);
		Actor actor1 = new Actor();
		Actor actor2 = new Actor();
		Actor actor3 = new Actor();
		Actor actor4 = new Actor();
		// These bounded, touchable actors cover every spot except the 60x60 hole (370..430 by
		// 210..270 for the point above). Touches elsewhere land on them instead of on the widgets
		// beneath.
		actor1.setBounds(0, 0, 848, y - 30);
		actor2.setBounds(0, y - 30, x - 30, 60);
		actor3.setBounds(x + 30, y - 30, 848 - (x + 30), 60);
		actor4.setBounds(0, y + 30, 848, 480 - (y + 30));
		MyParticleTools.getUIp(55).create(x, y, group);
		group.addActor(mengban1);
		group.addActor(mengban2);
		group.addActor(mengban3);
		group.addActor(mengban4);
		group.addActor(imgImage);
		group.addActor(actor1);
		group.addActor(actor2);
		group.addActor(actor3);
		group.addActor(actor4);
		// Switches the shared interface state to the tutorial screen once the overlay is in place.
		MyGamePlayData.face = MyConstant.MyInterface.Teach;

	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Eight booleans, one byte each. read must consume them in this exact order.
		dos.writeBoolean(this.playGame);
		dos.writeBoolean(this.playFisrtRank);
		dos.writeBoolean(this.xslb);
		dos.writeBoolean(this.roleUp);
		dos.writeBoolean(this.mainQuest);
		dos.writeBoolean(this.pet);
		dos.writeBoolean(this.hintBillOpen);
		dos.writeBoolean(this.showDaliy);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		this.playGame = dis.readBoolean();
		this.playFisrtRank = dis.readBoolean();
		this.xslb = dis.readBoolean();
		this.roleUp = dis.readBoolean();
		this.mainQuest = dis.readBoolean();
		this.pet = dis.readBoolean();
		this.hintBillOpen = dis.readBoolean();
		this.showDaliy = dis.readBoolean();
	}

}
