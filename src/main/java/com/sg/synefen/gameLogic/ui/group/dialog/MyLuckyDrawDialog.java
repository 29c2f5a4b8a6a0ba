package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Lucky-draw dialog with eight face-down cards in two rows of four. The player flips one card for
 * a random reward, and the other seven then reveal the gifts from list_libao.
 */
public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	private Group group;
	private GGroupEx groupClick;// 装载点击位置的小组
	private MyImage image_text;
	private MyImgButton button_buyAll;
	private MyImgButton button_undo;
	private ArrayList<gift> list_libao;
	private int clickId;
	/**
	 * 选中之后礼包缩放的尺寸
	 */
	private int scaleNum;
	// 右上角钻石
	private MyImage button_y;
	@Override
	public void init() {
		// 初始化奖品礼包集合
		list_libao = new ArrayList<gift>();
		// Each set has seven entries, one for every card left after the pick. initLibao reads them
		// with ids 1..7, which map to list indices 0..6.
		int[] libaoIDS = { 487, 493, 235, 487, 237, 236, 493 };// 礼包ID集合
		String[] names = { "金币", "钻石", "开局冲刺", "金币", "护盾", "终极冲刺", "钻石" };
		int[] libaoNum = { 2500, 100, 10, 2500, 5, 5, 100 };
		int[] libaoIDS1 = { 487, 493, 238, 493, 487, 236, 493 };
		String[] names1 = new String[] { "金币", "钻石", "生命接力", "钻石", "金币", "终极冲刺", "钻石" };
		int[] libaoNum1 = { 1000, 80, 2, 50, 1888, 5, 20 };
		int[] libaoIDS2 = { 487, 493, 235, 487, 237, 236, 493 };
		String[] names2 = new String[] { "金币", "钻石", "开局冲刺", "金币", "护盾", "终极冲刺", "钻石" };
		int[] libaoNum2 = { 3000, 150, 10, 2888, 5, 5, 100 };
		int[] libaoIDS3 = { 487, 493, 238, 487, 237, 236, 489 };
		String[] names3 = new String[] { "金币", "钻石", "生命接力", "金币", "护盾", "终极冲刺", "体力" };
		int[] libaoNum3 = { 8000, 400, 10, 888, 10, 10, 10 };
		// A different gift set is used only when both flags hold. j is fixed at 1, so that branch
		// always loads libaoIDS2/names2/libaoNum2.
		if (GameSpecial.isAddLB && MySwitch.isCaseA == 100) {
			// 固定选用第二套礼包
			int j = 1;
			switch (j) {
				case 0:
					for (int i = 0; i < libaoIDS1.length; i++) {
						gift gift = new gift(libaoIDS1[i], libaoNum1[i], names1[i]);
						list_libao.add(gift);
					}
					break;
				case 1:
					for (int i = 0; i < libaoIDS2.length; i++) {
						gift gift = new gift(libaoIDS2[i], libaoNum2[i], names2[i]);
						list_libao.add(gift);
					}
					break;
				case 2:
					for (int i = 0; i < libaoIDS3.length; i++) {
						gift gift = new gift(libaoIDS3[i], libaoNum3[i], names3[i]);
						list_libao.add(gift);
					}
					break;
				default:
					break;
			}
		}else {
			for (int i = 0; i < libaoIDS.length; i++) {
				gift gift = new gift(libaoIDS[i], libaoNum[i], names[i]);
				list_libao.add(gift);
			}
		}
		group = new Group();
		initGroup(); // 初始化组
		addActor(getGroup());
		addListener(new MyInputListener()); // 添加Actor监听
		// The dialog starts one screen height (480) higher, and the group slides down 480 in 0.3s,
		// so it ends at rest on screen.
		setY(480f);
		// 弹出移动动画:0.3
		group.addAction(Actions.moveBy(0f, -480f, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {

	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public Group getGroup() {
		// 背景图
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(472), 424, 210, 4);
		// 标题
		int titleID = 401;
		// Kept in step with the gift set choice in init: with j fixed at 1, the title is always
		// region 405 here.
		if (GameSpecial.isAddLB && MySwitch.isCaseA == 100) {
			// 固定选用第二套标题
			int i = 1;
			switch (i) {
				case 0:
					titleID = 404;
					break;
				case 1:
					titleID = 405;
					break;
				case 2:
					titleID = 406;
					break;
				default:
					break;
			}
		}
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(titleID), 424, 95, 4);
		image_text = new MyImage(MyAssetsTools.getRegion(402), 430, 360, 4);
		image_text.standOut(1.15f);
		// 全选按钮
		switch (GameSpecial.button) {
			case 0:
				// Only the button texture depends on price: region 68 when price is 0, region 71
				// otherwise.
				if (GameSpecial.price == 0) {
					button_buyAll = new MyImgButton(MyAssetsTools.getRegion(68), 284, 435, "buyAll", 4);
				} else {
					button_buyAll = new MyImgButton(MyAssetsTools.getRegion(71), 284, 435, "buyAll", 4);
				}
				// 放弃
				button_undo = new MyImgButton(MyAssetsTools.getRegion(69), 564, 435, "undo", 4);

				// Both buttons start fully transparent. They fade in only once a card has been
				// drawn.
				button_buyAll.setColor(1f, 1f, 1f, 0f);

				button_undo.setColor(1f, 1f, 1f, 0f);
				break;
			case 1:
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(78), 588, 421, "buyAll", 4);
				button_undo = new MyImgButton(MyAssetsTools.getRegion(288), GameSpecial.addgetRightTop ? 200 : 655, 95,
						"undo", 4);
				button_buyAll.setColor(1f, 1f, 1f, 0f);
				button_undo.setColor(1f, 1f, 1f, 0f);
				break;
			case 2:
				if (GameSpecial.price == 0) {
					button_buyAll = new MyImgButton(MyAssetsTools.getRegion(68), 588, 421, "buyAll", 4);
				} else {
					button_buyAll = new MyImgButton(MyAssetsTools.getRegion(71), 588, 421, "buyAll", 4);
				}
				button_undo = new MyImgButton(MyAssetsTools.getRegion(287), GameSpecial.addgetRightTop ? 200 : 655, 95,
						"undo", 4);
				button_buyAll.setColor(1f, 1f, 1f, 0f);
				button_undo.setColor(1f, 1f, 1f, 0f);
				break;
		}
		group.addActor(image_background);
		group.addActor(image_title);
		// For button layout 0 the undo button is not added here. It is added after the draw, so
		// before that it cannot be tapped.
		if (GameSpecial.button != 0) {
			if (GameSpecial.delay) {
				addAphleAction(button_undo);
			}
			group.addActor(button_undo);
		}
		
		if(GameSpecial.addgetRightTop) {
			// 右上角钻石，点击效果与全选按钮相同
			button_y = new MyImage(MyAssetsTools.getRegion(307), 660, 90, button_buyAll.getName(), 4,
					Touchable.enabled);
		}
		// 添加卡片
		for (int i = 0; i < 4; i++) {
			// Card x positions for i = 0..3 are 260, 370, 480 and 590. Row one is at y 175 and row
			// two at y 285. Frames are named "frame0".."frame7" to match the click images
			// "0".."7".
			MyImage image2 = new MyImage(MyAssetsTools.getRegion(251), (i * 110) + 200 + 60, 175, "frame" + i,
					4, Touchable.disabled);
			image2.setOrigin(image2.getWidth() / 2, image2.getHeight() / 2);

			group.addActor(image2);
			// 第二行的卡片
			MyImage image3 = new MyImage(MyAssetsTools.getRegion(251), (i * 110) + 200 + 60, 285, "frame" + (i + 4),
					4, Touchable.disabled);
			image3.setOrigin(image3.getWidth() / 2, image3.getHeight() / 2);

			group.addActor(image3);
			// 主要点击操作部分
			MyImage image = new MyImage(MyAssetsTools.getRegion(403), (i * 110) + 200 + 60, 175, i + "", 4,
					Touchable.enabled);
			// 设置中心为旋转翻转中心点
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);

			groupClick.addActor(image);
			// 第二行的点击操作部分
			MyImage image1 = new MyImage(MyAssetsTools.getRegion(403), (i * 110) + 200 + 60, 285, (i + 4) + "",
					4, Touchable.enabled);
			// Uses the first-row image's size. Both images share region 403, so the centre is the
			// same.
			image1.setOrigin(image.getWidth() / 2, image.getHeight() / 2);

			groupClick.addActor(image1);
		}
		group.addActor(groupClick);
		// Added last, so the hint text draws above all the cards.
		groupClick.addActor(image_text);
		return group;
	}

	private void addAphleAction(Actor actor) {
		Action fadeOutAction = Actions.alpha(0f, 0);
		Action deAction = Actions.delay(0.8f);
		Action fadeInAction = Actions.alpha(1f, 0.3f);

		actor.addAction(Actions.sequence(fadeOutAction, deAction, fadeInAction));
	}

	class MyInputListener extends InputListener {
		String luckName;
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only the first pointer means touchUp below fires only for that pointer.
			return pointer == 0;
		}

		@SuppressWarnings("unused")
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				// 处理对应抽奖结果
				if (index.equals("0") || index.equals("1") || index.equals("2") || index.equals("3")
						|| index.equals("4") || index.equals("5") || index.equals("6") || index.equals("7")) {
					GSound.playSound(86);
					// 禁用所有卡片的点击
					for (int i = 0; i < 8; i++) {
						group.findActor(i + "").setTouchable(Touchable.disabled);
					}
					image_text.setVisible(false);
					clickId = Integer.parseInt(index);
					final MyImage image = (MyImage) groupClick.findActor(index);
					final MyImage image_frame = (MyImage) group.findActor("frame" + index);
					// 执行翻转动画,大小由1变为0，其中0.3为动画耗时
					image.addAction(Actions.scaleTo(0f, 1, 0.3f));
					image_frame.addAction(Actions.scaleTo(0f, 1, 0.3f));
					GSimpleAction actionShow = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							// 抽取奖励
							MyLuck luck = MyLuck.getLuck(
									new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 19, 20, 38, 39, 40, 41, 42, 43, 44 });
							luckName = luck.getType().getName();
							image.setTextureRegion(MyAssetsTools.getRegion(luck.getImage() + ".png"));
							image.setScale(0f);
							int scaleNum;
							//对于较大物品，需要将尺寸缩小
							switch (luck.getType()) {
								case Gold:
								case Diamond:
									scaleNum = 55;
									break;
								default:
									scaleNum = 65;
									break;
							}
							// The target size is in pixels, turned into a scale. For example, 55 /
							// a width of 110 gives 0.5. Width is used for both axes, so the scale
							// stays uniform.
							image.addAction(Actions.scaleTo((float) (scaleNum)/ image.getWidth(), (float) (scaleNum) / image.getWidth(), 0.3f));
							// 对应底座进行翻转
							image_frame.setTextureRegion(MyAssetsTools.getRegion(263));
							image_frame.addAction(Actions.scaleTo(1f, 1f, 0.3f));
							// 对应奖励显示x号,setScale(0.8f)准确来说需要根据图片的大小来定下尺寸
							GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + luck.getNum(), "x",
									-4, 4);
							num_magic.setOrigin(num_magic.getWidth() / 2, num_magic.getHeight() / 2);
							num_magic.setPosition(image.getX(), image.getY() + 33);
							num_magic.setScale(0f);
							num_magic.addAction(Actions.scaleTo(0.8f, 0.8f, 0.3f));
							group.addActor(num_magic);
							// 打乱其余礼包顺序
							Collections.shuffle(list_libao);
							final GEffectGroup effect = new GEffectGroup();
							// 中间-特效
							MyParticleTools.getUIp(57).create(image.getX(), image.getY(), effect);
							group.addActor(effect);
							// Index 0 puts the buy-all button beneath every other actor in the
							// group.
							group.addActorAt(0, button_buyAll);
							group.addActor(button_undo);// 添加放弃
							if(button_y !=null) group.addActor(button_y);
							// 确认 放弃渐现
							button_buyAll.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
							button_undo.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
							MyReward.addReward(luck.getType(), luck.getNum());
							GSound.playSound(27);
							MyHit.hint("恭喜您获得" + luck.getType() + "X" + luck.getNum(), Color.WHITE, 25);
							// This action never returns true, so it runs for as long as the group
							// lives. It spawns a particle every tenth frame at a random spot on
							// the 848x480 screen.
							group.addAction(new GSimpleAction() {
								private int index;
								@Override
								public boolean act(float delta) {
									++index;
									if (index % 10  == 0) {
										MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
									}
									return false;
								}
							});
							// Returning true ends this step, so the sequence moves on to the label
							// step that reads luckName.
							return true;
						}
					};
					image.addAction(Actions.sequence(Actions.delay(0.3f), actionShow, new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							Label label = new Label(luckName, new Label.LabelStyle(MyAssets.font, Color.WHITE));
							label.setPosition((image.getX() - label.getWidth() / 2), image.getY() - 45);
							group.addActor(label);
							return true;
						}
					}));
					// 对其他没有选中的进行操作
					for (int j = 0, i2 = 0; i2 < 8; i2++) {
						if (i2 != clickId) {
							j++;
							initLibao(i2, j);
						}
					}

				// The price label appears only when price is 2. Its wording and position depend on
				// priceBlur.
				if (GameSpecial.price == 2) {
					Label label;String lqOrgm = "领取";
					// Only these two isCaseA values change the verb in the label.
					if (MySwitch.isCaseA == 2 || MySwitch.isCaseA == 5) {
						lqOrgm = "购买";
					}
					switch (GameSpecial.priceBlur) {
						case 0:
							label = new Label("点击"+lqOrgm+"立即支付20元，客服电话：4000000000",
									new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
							label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
							break;
						case 1:
							label = new Label("点击"+lqOrgm+"立即支付20元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
							label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
							break;
						case 2:
							label = new Label("仅需20元",
									new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
							label.setPosition(210, 390);
							break;
						default:
							label = new Label("点击"+lqOrgm+"立即支付20元，客服电话：4000000000",
									new Label.LabelStyle(MyAssets.font, MyUITools.color_price));
							label.setPosition(424 - label.getWidth() / 2, 480 - label.getHeight() - 10);
							break;
					}
					group.addActor(label);
				}
					if (GameSpecial.hand) {
						MyParticleTools.getUIp(55).create(button_buyAll.getX(), button_buyAll.getY(), group);
					}
					if (GameSpecial.hitAnyWhere) {
						touchAnyWhere(button_buyAll);
					}
				}
			}
		}
	}

	private void touchAnyWhere(Actor touchActor) {
		Actor actor = new Actor();
		// A transparent actor covering the whole 848x480 screen, named like the given actor. A tap
		// anywhere then reaches the dialog listener with that name as the target.
		actor.setBounds(0, 0, 848, 480);
		actor.setName(touchActor.getName());
		group.addActor(actor);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so touchUp is delivered and the event goes on
				// up to the dialog's listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
	}

	private void initGroup() {
		groupClick = new GGroupEx();
	}

	/**
	 * 添加对应的礼品 这部分是对其他没有选择的进行操作
	 * 
	 * @param i  第几个位置
	 * @param id 对应礼包在列表中的序号（从1开始）
	 * 
	 */
	private void initLibao(final int i, int id) {
		int n = -1;
		Object[] values = new Object[8];
		Random random = new Random();
		HashMap<Object, Object> hashMap = new HashMap<>();
		do {
			int number = random.nextInt(8);
			// 如果hashMap未包含对象number
			if (!hashMap.containsKey(number)) {
				n++;
				values[n] = number;
				hashMap.put(number, number);
			}
		} while (hashMap.size() != 8);

		final MyImage image = (MyImage) group.findActor(i + "");
		// id starts at 1, hence the -1 to get the list index.
		final gift gift = list_libao.get(id - 1);
		//礼包缩放尺寸
		if (gift.getId() == 487 || gift.getId() == 493) {
			scaleNum = 55;
		} else {
			scaleNum = 65;
		}
		// Timing: wait 0.4s, collapse over 0.3s, swap the texture, wait 0.3s, then grow over 0.3s.
		// This starts just after the picked card's own flip.
		image.addAction(
				Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0f, 1, 0.3f), new GSimpleAction() {
					public boolean act(float delta) {
						image.setScale(0f);
						image.setTextureRegion(MyAssetsTools.getRegion(gift.getId()));
						return true;
					};
				}, Actions.delay(0.3f), Actions.scaleTo((float) (scaleNum) / image.getWidth(), (float) (scaleNum) / image.getHeight(), 0.3f)));
		// The frame follows the same timing as the card, so both turn together.
		group.findActor("frame" + i)
				.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0, 1, 0.3f), Actions.delay(0.3f), Actions.scaleTo(1, 1, 0.3f)));
		// 对应奖励显示x号，0.8f为对应的尺寸大小
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(432), "x" + gift.getNum(), "x", -4, 4);
		num_magic.setScale(0f);
		num_magic.setPosition(image.getX(), image.getY() + 33);
		// 延迟后再显示x的数字和名称
		num_magic.addAction(Actions.sequence(Actions.delay(1), Actions.scaleTo(0.8f, 0.8f, 0.3f), new GSimpleAction() {
			public boolean act(float delta) {
				Label label = new Label(gift.getName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
				label.setPosition((image.getX() - label.getWidth() / 2), image.getY() - 45);
				group.addActor(label);
				return true;
			};
		}));
		group.addActor(num_magic);
	}

	/**
	 * Holds the image region id, amount and display name of one gift shown on an unpicked card.
	 */
	class gift {
		private int id;
		private int num;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public String getName() {
			return name;
		}

		public gift(int id, int num, String name) {
			this.id = id;
			this.num = num;
			this.name = name;
		}
	}
}
