/*
 * Builds a pet dialog that slides down into view, lists the player's owned pets in a clipped,
 * horizontally draggable strip, and lets the player select a pet or buy a new one. init creates
 * the root group and the effect layer, then getGroup adds the backdrop and calls initPet, which
 * rebuilds the strip from MyData.gameData each time it runs. The nested MyInputListener handles
 * every tap and routes it by the tapped actor's name: selection toggling, a gold or diamond
 * purchase, or closing the purchase reveal. A purchase takes the first unowned id from oneToThree
 * or threeToFour through getPetID, and a shared isDragged flag ignores touches that moved past
 * MyUITools.dragFlag.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyPetComparator;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPetDialog extends MyGroup implements MyDialog
{
	//所有的特殊标签
	private static int[] images = new int[]{
		470,//0
		471,//1
		441,//2
		442,//3
		443,//4
		444,//5
		445//6
	};
	
	
	// 金币可获得的宠物ID
	public final int[] oneToThree = new int[]
	{
			0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3, 23
	};
	
	// 钻石可获得的宠物ID
	public final int[] threeToFour = new int[]
	{
			27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34
	};
	
	/**
	 * group_petBuy is recreated on each purchase and torn down when the "sure" button is tapped.
	 */
	private Group group_pet,group_petBuy;//list
	/**
	 * Created once and reused; later initPet calls only empty and refill group_pet inside it.
	 */
	private GClipGroup clip_pet;
	
	private List<MyPet> list_pet;
	
	/**
	 * Snapshot taken in initPet; the listener always reads the live value from MyData.gameData
	 * instead.
	 */
	private int selectID;
	/**
	 * X of the circle and select markers; it changes only when a listed pet matches selectID, so
	 * otherwise it keeps its last value, which is 0 on the first build.
	 */
	private float selectX;
	
	private MyImgButton button_bag;
	private GEffectGroup effect;
	private Group group;
	private MyImage image_select,image_circle;
	
	/**
	 * Set false when the egg starts shaking and true when the shake ends; the reveal action polls
	 * it every frame.
	 */
	private boolean isShowCg;

	/**
	 * group and effect must exist before getGroup runs, because getGroup and initPet add actors
	 * into both.
	 */
	public void init()
	{
		group = new Group();
		
		effect = new GEffectGroup();
		
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog starts at y 480 while its content group moves down 480 over 0.3 s, so the two
		// settle at a net offset of 0.
		this.setY(480f);
		group.addAction(Actions.moveBy(0, -480, .3f, Interpolation.pow5Out));
	}

	public void exit()
	{
	}

	public Group getGroup()
	{
		// Actors are added in draw order: background and title sit under the pet strip that
		// initPet adds, while rope, egg, buttons and finally the particle layer sit above it.
		MyImage 
		image_background = new MyImage(MyAssetsTools.getRegion(272),848/2,260,4),
		image_title = new MyImage(MyAssetsTools.getRegion(439),424,75,4),
		image_rope = new MyImage(MyAssetsTools.getRegion(209),805,110,4),
		image_egg = new MyImage(MyAssetsTools.getRegion(440),145,285,4);
		
		
		// The names "goldPet" and "diamondPet" are the keys touchUp matches to start a purchase.
		MyImgButton
		button_gold = new MyImgButton(MyAssetsTools.getRegion(47),145,255,"goldPet",4),
		button_diamond = new MyImgButton(MyAssetsTools.getRegion(48),145,415,"diamondPet",4);
		
		group.addActor(image_background);
		group.addActor(image_title);
		
		initPet();
		
		group.addActor(image_rope);
		group.addActor(image_egg);
		group.addActor(button_gold);
		group.addActor(button_diamond);
		
		MyParticleTools.getUIp(21).create(button_gold.getX(), button_gold.getY(), effect);
		MyParticleTools.getUIp(22).create(button_diamond.getX(), button_diamond.getY() - 150, effect);
		
		group.addActor(effect);
		
		return group;
	}

	/**
	 * Maps a pet name to an index into the MyUITools image and name arrays; any name not listed
	 * falls through to 0.
	 */
	public static int getPetNum(String petName)
	{
		int i = 0;
		if (petName.equals("mifeng"))
		{
			i = 1;
		} else if (petName.equals("ciwei"))
		{
			i = 2;
		} else if (petName.equals("maotouying"))
		{
			i = 3;
		} else if (petName.equals("jiuselu"))
		{
			i = 4;
		} else if (petName.equals("jiuweihu"))
		{
			i = 5;
		}
		return i;
	}
	
	/**
	 * On the first call this creates the clip and the strip; on later calls it detaches and
	 * empties the strip, so a rebuild never shows duplicate entries.
	 */
	private void initPet()
	{
		if (clip_pet == null)
		{
			clip_pet = new GClipGroup();
			group_pet = new Group();
		} else
		{
			group_pet.remove();
			group_pet.clear();
		}
		
		// The bag button is removed here because the end of this method may add a new one.
		if (button_bag != null)
		{
			group.removeActor(button_bag);
		}

		selectID = MyData.gameData.getPetSelectId();
		list_pet = new ArrayList<MyPet>();
		
		// Each owned id is looked up in MyPet.petData, and the result is sorted by
		// MyPetComparator, which decides the column order.
		int petNum = MyData.gameData.getPetHave().size();
		System.out.println(petNum);
		for (int i = 0; i < petNum; i++)
		{
			list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
		}
		Collections.sort(list_pet, new MyPetComparator());
		
		for (int j = 0; j < list_pet.size(); j++)
		{
			MyPet pet = list_pet.get(j);
			// Columns are 180 px apart starting at x 350, so the third pet (j = 2) sits at x 710.
			MyImage 
			image = new MyImage(MyAssetsTools.getRegion(466),j*180+350,290,4);
			// The "petPosition" + id name is how touchUp recognises a frame and recovers the pet
			// id from it.
			image.setName("petPosition" + pet.getId());
			System.out.println(image.getName());
			image.setTouchable(Touchable.enabled);
			MyImage
			image_petName = new MyImage(MyAssetsTools.getRegion(MyUITools.petName[getPetNum(pet.getName())]),j*180+350,140,4),
			image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]),j*180+350,250,4);
			
			group_pet.addActor(image);
			group_pet.addActor(image_petName);
			// A level badge appears only for a nonzero level, and petLevel is indexed from level
			// 1, so level 1 uses entry 0.
			if(pet.getLv()!=0)
			{
				MyImage image_level = new MyImage(MyAssetsTools.getRegion(MyUITools.petLevel[pet.getLv()-1]),image_petName.getX()+55,142,4);
				group_pet.addActor(image_level);
			}
			int num = pet.getStar();
			for (int i = 0; i < num; i++)
			{
				// Centres num stars of width w on the name: star i is placed at nameX -
				// w*(num-1)/2 + w*i, so 3 stars of width 20 sit at offsets -20, 0 and 20.
				MyImage image_star = new MyImage(MyAssetsTools.getRegion(467),
						image_petName.getX()
								- MyAssetsTools.getRegion(467).getRegionWidth()
								* (num-1)*.5f
								+ MyAssetsTools.getRegion(467).getRegionWidth()* i
						,162,4);
				group_pet.addActor(image_star);
			}
			// Counts only the stats that are shown, so visible lines stack without gaps: the first
			// at y 357, the second at 374.
			int tempFlag=0;
			for (int i = 0; i < 7; i++)
			{
				String data = "";
				switch (i)
				{
					case 0:
						data = pet.getMagnetTime()+"";
						break;
					case 1:
						data = (pet.getFlyCionMultiple()*100)+"";
						break;
					case 2:
						data = pet.getPowerTime()+"";
						break;
					case 3:
						data = pet.getEscalatorTime()+"";
						break;
					case 4:
						data = pet.getRushTime()+"";
						break;
					case 5:
						data = (int) pet.getScorePercent()+"";
						break;
					case 6:
						data = (int) pet.getCoinPercent()+"";
						break;
				}
				// Drops a trailing ".0" left by float-to-string conversion, so "5.0" becomes "5"
				// while "2.5" stays; "0.0" becomes "0" and is then skipped by the next check.
				String[] temp = data.split("\\."); 
				if(temp.length ==2&& temp[1].equals("0"))
				{
					data = temp[0];
				}
				if(!data.equals("0") ){
							tempFlag++;
							MyImage image_text = new MyImage(MyAssetsTools.getRegion(images[i]),j*180+350,340+(tempFlag)*17,4);
							GNumSprite num_text =  new GNumSprite(MyAssetsTools.getRegion(437), "" + data,".", -2, 4);
							num_text.setPosition(j*180+350+25, 340+(tempFlag)*17);
					group_pet.addActor(image_text);
					group_pet.addActor(num_text);
				}
			}
			group_pet.addActor(image_pet);

			// The selected pet gets frame region 465 instead of 466, and the markers are placed 65
			// px left of its frame.
			if (pet.getId() == selectID)
			{
				selectX = image.getX()-65f;
				image.setTextureRegion(MyAssetsTools.getRegion(465));
			}
		}
		image_circle = new MyImage(MyAssetsTools.getRegion(468), selectX, 145,4);
		image_select = new MyImage(MyAssetsTools.getRegion(469), selectX, 145,4);
		group_pet.addActor(image_circle);
		group_pet.addActor(image_select);
		
		clip_pet.setClip(250, 110, 548, 340);
		// The range passed to the move listener grows by 180 per owned pet, matching the column
		// spacing.
		group_pet.addListener(MyUItools.getMoveListener(group_pet,
				15 + petNum * 180, 550, 5, true));
		clip_pet.addActor(group_pet);
		group.addActor(clip_pet);
		// The treasure button appears only when both MySwitch.isCaseA and GameSpecial.is360 allow
		// it.
		if (MySwitch.isCaseA != 0 && GameSpecial.is360)
		{
			button_bag = new MyImgButton(MyAssetsTools.getRegion(210),815,145,"treasure",4);
			group.addActor(button_bag);
		}

	}

	private void initGroup()
	{
	}

	/**
	 * A single listener on the whole dialog that dispatches on the name of event.getTarget().
	 */
	class MyInputListener extends InputListener
	{
			float x0, x1, y0, y1;
			public boolean touchDown (InputEvent event, float x, float y,
					int pointer, int button)
			{
				// Only pointer 0 starts tracking; returning true is what lets touchUp reach this
				// listener.
				if(pointer==0){
					isDragged =false ;
					x0 = x;
					y0 = y;
					return true;
				}
				return false;
			}
			public void touchDragged (InputEvent event, float x, float y,
					int pointer)
			{
				super.touchDragged(event, x, y, pointer);
				x1 = x;
				y1 = y;
				// Movement beyond the threshold on either axis marks the gesture as a drag, so
				// touchUp skips pet selection.
				if(Math.abs(x1 - x0)>MyUITools.dragFlag || Math.abs(y1 - y0)>MyUITools.dragFlag){
					isDragged = true;
				}
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				Actor tempActor = event.getTarget();
				String name = tempActor.getName();
				// Actors with no name are ignored, as are pointers above 1.
				if (name != null&&pointer<=1 ){
					if(name.contains("petPosition") && !isDragged)
					{
						// substring(11) strips the 11-character "petPosition" prefix, leaving the
						// id. Tapping the pet that is already selected deselects it by hiding the
						// markers, restoring its frame and storing -1.
						if(name.substring(11, name.length()).equals(MyData.gameData.getPetSelectId() + ""))
						{
							image_circle.setVisible(false);
							image_select.setVisible(false);
							// Group.findActor searches descendants, so it reaches frames inside
							// clip_pet and group_pet.
							MyImage rightFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
							rightFrame.setTextureRegion(MyAssetsTools.getRegion(466));
							MyData.gameData.setPetSelectId(-1);
							GSound.playSound(85);
							return;
						}
						
						// lastFrame is null when no pet is selected, for example after a deselect
						// stored -1.
						MyImage lastFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
						if(lastFrame!= null)
						lastFrame.setTextureRegion(MyAssetsTools.getRegion(466));
						
						MyImage rightFrame = (MyImage) tempActor;
						rightFrame.setTextureRegion(MyAssetsTools.getRegion(465));
						MyPetDialog.this.image_circle.setVisible(true);
						MyPetDialog.this.image_select.setVisible(true);
						MyPetDialog.this.image_circle.setPosition(tempActor.getX()-65, 145);
						MyPetDialog.this.image_select.setPosition(tempActor.getX()-65, 145);
						MyData.gameData.setPetSelectId( Integer.parseInt(name.substring(11, name.length())));
						GSound.playSound(84);
						if(! MyData.teach.isMainQuest())
						{
							MyData.teach.teach(801, 29);
						}
					}
					if(name.equals("goldPet")||name.equals("diamondPet"))
					{
						GSound.playSound(84);
						//消除教学
						MyData.teach.removeTeach();
						boolean isGoldPet;
						
						int id;
						int[] temp;
						// Gold costs 3000 and diamonds cost 50. The balance check runs first, then
						// the all-owned check, and the cost is deducted only after both pass.
						if(name.equals("goldPet"))
						{
							isGoldPet = true;
							temp = oneToThree;
							id = getPetID(temp);
							if(MyData.gameData.getGold()<3000)
							{
								MyHit.hint("金币不足", new Color(Color.WHITE), 75);
								if(MySwitch.isCaseA !=0)
								{
									GameSpecial.isCZorHH = 1;
									GameSpecial.isShowNewLB = true;
									GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.czlb));
								}
								return;
							}
							if(id== -1 )
							{
								MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
								return;
							}
							MyData.gameData.addGolds(-3000);
						}else{
							isGoldPet=false;
							temp = threeToFour;
							id = getPetID(temp);
							if(MyData.gameData.getDiamond()<50)
							{
								MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
								if(MySwitch.isCaseA !=0)
								{
									GameSpecial.isCZorHH = 2;
									GameSpecial.isShowNewLB = true;
									GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
								}
								return;
							}
							if(id== -1 )
							{
								MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
								return;
							}
							MyData.gameData.addDiamonds(-50);
						}
						
						GSound.playSound(27);
						MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
						MyData.dailyData.addNewPetNum(1);
						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
						GRecord.writeRecord(1, MyData.achieventData);

						group_petBuy = new Group();
						
						// A full 848x480 overlay named "mengban", so the "sure" handler can find
						// and remove it.
						GShapeSprite mengban = new GShapeSprite();
						mengban.createRectangle(true, 0, 0, 848, 480);
						mengban.setName("mengban");
						mengban.setColor(MyGamePlayData.mengBanColor);
						group.addActor(mengban);
						
						final MyImage image_egg = new MyImage(MyAssetsTools.getRegion(isGoldPet?463:464),424,240,4);
						group.addActor(image_egg);
						
						//摇晃
						image_egg.setOrigin(image_egg.getWidth()/2, image_egg.getHeight()/2);
						isShowCg = false;
						// The shake is +10, then 5 pairs of -20/+20, then -10, 12 steps of 0.05 s
						// (0.6 s in total), ending at the starting angle. Its last step raises
						// isShowCg and removes the egg.
						image_egg.addAction(Actions.sequence(Actions.rotateBy(10, .05f),
								Actions.repeat(5,
										Actions.sequence(Actions.rotateBy(-20, .05f),Actions.rotateBy(20, .05f))
										),
								Actions.rotateBy(-10, .05f),
								new GSimpleAction()
								{
									public boolean act(float delta)
									{
										isShowCg = true;
										image_egg.remove();
										image_egg.clear();
										return true;
									}
								}));
						
						// The new pet is added to the owned list and saved right away, but
						// list_pet and the strip refresh only when "sure" calls initPet.
						final MyPet pet = MyPet.petData.get(id);
						MyData.gameData.getPetHave().add(pet.getId());
						MyData.gameData.setPetSize(MyData.gameData.getPetSize()+1);
					
				
						GRecord.writeRecord(0,MyData.gameData);
						
						int petNum = MyPetDialog.getPetNum(pet.getName());
						
						MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petNum]),455,240,4);
						Label label_pet = new Label(MyUITools.petNames[petNum],new Label.LabelStyle(MyAssets.font,Color.WHITE));
						label_pet.setFontScale(1.5f);
						label_pet.setPosition(424-label_pet.getWidth()/2, image_pet.getY()-180);

						final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(43), 440, 385,"sure",4);
						button_select.setVisible(false);
						
						
						GParticleSprite particleMount = MyParticleTools.getUIp(23).create(image_pet.getX(), image_pet.getY(), effect);
						group_petBuy.addActor(particleMount);
						
						group_petBuy.addActor(image_pet);
						group_petBuy.addActor(label_pet);
						group_petBuy.addActor(button_select);
						
						int num = pet.getStar();
						for (int i = 0; i < num; i++)
						{
							// The same star-centring formula as initPet, centred 10 px right of
							// the label's middle.
							MyImage image_star = new MyImage(MyAssetsTools.getRegion(467),
									label_pet.getX()
									+label_pet.getWidth()/2+10
											- MyAssetsTools.getRegion(467).getRegionWidth()
											* (num-1)*.5f
											+ MyAssetsTools.getRegion(467).getRegionWidth()* i
									,125,4);
							
							group_petBuy.addActor(image_star);
						}	
						// The reveal starts at scale 0 around the dialog centre. The polling
						// action returns false each frame until isShowCg is set, then queues a 0.5
						// s grow to full size that shows the button.
						group_petBuy.setOrigin(424, 240);
						group_petBuy.setScale(0);
						group_petBuy.addAction(new GSimpleAction()
						{
							public boolean act(float delta)
							{
								if(isShowCg)
								{
									group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, .5f),new GSimpleAction()
									{
										public boolean act(float delta)
										{
											button_select.setVisible(true);
											GSound.playSound(86);
											if(!MyData.teach.isPlayFisrtRank() )
											{
												MyData.teach.teach(424+14, 480-97);
											}
											return true;
										}
									}));
									return true;
								}else{
									return false;
								}
							}
						});
						
						group.addActor(group_petBuy);
					
					}
					// Closes the reveal and rebuilds the strip so the newly bought pet appears in
					// it.
					if(name.equals("sure"))
					{
						GSound.playSound(84);
						group_petBuy.remove();
						group_petBuy.clear();
						group.findActor("mengban").remove();
						initPet();

						if(!MyData.teach.isPlayFisrtRank() )
						{
							MyData.teach.teach(350, 480-230);
							MyData.teach.setPlayFisrtRank(true);
							GRecord.writeRecord(3, MyData.teach);
						}
					}
					// Reset after every named tap so the next gesture starts undragged.
					isDragged = false;
				}
			}
			
		}

/**
 * Static, so it is shared by all dialog instances; touchDown and touchUp reset it.
 */
static boolean isDragged=false;

/**
 * Returns the first id in array that is missing from list_pet's ids, or -1 when every id is owned;
 * the cost is array length times owned count.
 */
public int getPetID(int[] array)
{
	for (int i = 0; i < array.length; i++)
	{
		boolean isTrue = false;
		for (int j = 0; j < list_pet.size(); j++)
		{
			if (array[i] == list_pet.get(j).getId())
			{
				isTrue = true;
				break;
			}
		}
		if (isTrue)
		{
			continue;
		} else
		{
			return array[i];
		}
	}
	return -1;
}
}
