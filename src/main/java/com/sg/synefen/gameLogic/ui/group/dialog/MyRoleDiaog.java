/*
 * Builds and runs a role-selection dialog. A scene2d group slides down into place and shows a
 * looping strip of ten head icons, a Spine preview of the chosen role, level and heart readouts, a
 * skill grid, a six-axis ability chart and an outfit row. One input listener turns taps and drags
 * into buying, selecting, trying on, unlocking and dressing. Most panel state lives in static
 * fields (roleID, the root group, the head list and the panel groups), so the static rebuild
 * methods can tear a panel down and re-add it whenever roleID or the saved game data changes. init
 * must create the groups before getGroup fills them, and inside getGroup initRole must run first
 * because the heart, shape and status builders read the roleID and image_lev it sets.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * Everything the dialog shows goes into the static root group, which init adds as this dialog's
 * only child. The listener sits on the dialog itself, so touches on any named descendant bubble up
 * to it.
 */
public class MyRoleDiaog extends MyGroup implements MyDialog
{
        /**
         * Region ids for the ten strip heads, indexed by strip position. The second five repeat
         * the first five, matching the head names built in initRole, where position i stands for
         * role (i + 4) % 5.
         */
        private static int[] headSmall = new int[]{99, 96, 95, 97, 100, 99, 96,
                        95, 97, 100};

        /**
         * The role currently shown. It indexes MyCharacter.roleData, the per-role arrays in
         * MyData.gameData and MyUITools.roleName, and MyUITools.roleInset with an extra 5 for the
         * dressed skin. It is static, so the static builders and the delayed anonymous actions
         * read its latest value when they run rather than the value at the moment they were
         * created.
         */
        public static int roleID;
        /**
         * The ten head icons in strip order. Touch handling finds the centred head by searching
         * this list for the one whose scale is not 1.
         */
        private static ArrayList<MyHeadRole> list_headRole;
        /**
         * Root group that holds every panel. initGroup creates a new one on each init, and all
         * static builders add their panels to it.
         */
        private static Group group;
        /**
         * Cleared in touchDown and set once the finger has moved at least MyUITools.dragFlag
         * horizontally. touchUp uses it to tell a tap, which centres the touched head, from a
         * drag, which snaps the strip to the nearest slot.
         */
        private static boolean isDragged;

        /**
         * Number of filled hearts for the shown role, recomputed on each setHeartNums call.
         */
        private static int heartNums;
        private static Group group_heart;

        /**
         * Level readouts created by initRoleStatus. Once they exist, run rewrites their numbers
         * every frame.
         */
        private static GNumSprite num_lev, num_levMax;
        private static MyImage image_lev;
        private static Group group_roleStatus;

        private Group group_role;
        private MyImage image_name;
        private MyImage button_use;
        /**
         * Copy of the saved purchase flag for roleID. changeButton refreshes it before choosing
         * which controls to show.
         */
        private boolean isGetRole;
        private MyImage image_costType;
        private GNumSprite num_cost;
        private MyImgButton button_buy;

        private MyImgButton button_upgrade;

        private MyImgButton button_advance;

        private MyCharacter character;
        /**
         * Level of the shown role, read again every frame in run.
         */
        private int roleLev;

        private SpineActor spine_role;
        /**
         * True during the three-second outfit trial. While it is set, touchUp ignores every tap
         * and touchDragged ignores drags, and getOffx, getOffy and initRoleStatus use their
         * dressed or trial variants.
         */
        public static boolean isTryClothe;

        private static Group group_shape;
        /**
         * Ten stat values filled by initShape. Only the first six become chart vertices; each is
         * scaled so that a stat equal to its full value gives a radius of 95.
         */
        public static float[] ability = new float[10];
        /**
         * Six chart vertices as x/y pairs. initShape writes them in its first loop and reads them
         * back in the second to draw the triangles between neighbours.
         */
        private static float[][] position = new float[6][2];
        private Group group_clothe;
        /**
         * Glow effects placed on the upgrade, advance and buy buttons. changeButton keeps each
         * one's visibility equal to its button's.
         */
        private GParticleSprite particle_upgrade;
        private GParticleSprite particle_advance;
        private GParticleSprite particle_buy;
        /**
         * Full-screen reward overlay built by showRole. It is placed on the top stage layer
         * instead of the root group and is removed by the "Sure" tap.
         */
        private Group group_show;


        /**
         * initGroup must create the root and panel groups before getGroup fills them. The listener
         * is attached only after the content exists.
         */
        @Override
        public void init()
        {
                initGroup();
                addActor(getGroup());
                addListener(new MyInputListener());

                // The dialog is lifted to y 480 while the root group glides down by 480 over 0.3
                // s. The content therefore starts one screen height up and ends at its normal
                // place, because 480 + (-480) = 0.
                this.setY(480);
                group.addAction(Actions.moveBy(0, -480, 0.3f,
                                Interpolation.pow5Out));
        }

        /**
         * Only these three groups are recreated per init. group_heart and group_skill are static
         * and created lazily by their builders, and group_clothe belongs to the dialog instance
         * and is created in initClothe.
         */
        private void initGroup()
        {
                group = new Group();
                group_shape = new Group();
                group_roleStatus = new Group();
        }

        @Override
        public void exit()
        {
        }

        /**
         * Refreshes the level readout every frame from MyCharacter.roleData, so level changes made
         * while the dialog is open appear without a rebuild. The null checks skip the update until
         * initRoleStatus has created the sprites.
         */
        @Override
        public void run(float delta)
        {
                super.run(delta);

                character = MyCharacter.roleData.get(roleID);
                roleLev = character.getLev();

                if (num_lev != null)
                {
                        // The trailing slash is part of the drawn text. Because num_levMax is
                        // placed at num_lev's right edge, the two sprites read as the current
                        // level over the level maximum.
                        num_lev.setNum(roleLev + "/");
                }
                if (num_levMax != null)
                {
                        num_levMax.setNum(character.getLevelMax());
                }
        }

        /**
         * Builds the whole dialog into the static root group and returns it. The fixed widgets are
         * created first because initRole ends with changeButton, which toggles the buy, cost,
         * upgrade and advance widgets and their glows; all of these must already exist when it
         * runs.
         */
        @Override
        public Group getGroup()
        {
                MyImage image_background = new MyImage(
                                MyAssetsTools.getRegion(272),
                                424, 260,
                                4);

                MyImage image_background1 = new MyImage(
                                MyAssetsTools.getRegion(273), 260, 280,
                                4);

                MyImage image_background2 = new MyImage(
                                MyAssetsTools.getRegion(268), 440, 277,
                                4);

                group.addActor(image_background);
                group.addActor(image_background1);
                group.addActor(image_background2);

                MyImage image_title = new MyImage(
                                MyAssetsTools.getRegion(154),
                                424, 75, 4);

                MyImage image_attribute = new MyImage(
                                MyAssetsTools.getRegion(164), 655, 210,
                                4);

                MyImage image_frame = new MyImage(
                                MyAssetsTools.getRegion(165), 655, 350,
                                4);

                button_upgrade = new MyImgButton(MyAssetsTools.getRegion(73),
                                580, 440, "upgrade", 4);

                button_advance = new MyImgButton(MyAssetsTools.getRegion(84),
                                735, 440, "advance", 4);

                image_costType = new MyImage(MyAssetsTools.getRegion(129), 530,
                                435, 4);

                // roleID still holds its previous value here, because initRole only runs further
                // down. changeButton later resets this number to the shown role's buy cost.
                num_cost = new GNumSprite(MyAssetsTools.getRegion(435),
                                MyCharacter.roleData.get(roleID).getBuyCost(), "",
                                -3, 4);

                // The cost digits start 35 units to the right of the currency icon and share its
                // y.
                num_cost.setPosition(image_costType.getX() + 35,
                                image_costType.getY());

                button_buy = new MyImgButton(MyAssetsTools.getRegion(71), 670,
                                440, "buy", 4);

                group.addActor(image_background);
                group.addActor(image_title);
                group.addActor(button_upgrade);

                // Each glow is created at its button's coordinates right after the button is
                // added. changeButton hides the glow whenever the role state hides the button.
                particle_upgrade = MyParticleTools.getUIp(40).create(button_upgrade.getX(), button_upgrade.getY(), group);

                group.addActor(button_advance);
                particle_advance = MyParticleTools.getUIp(40).create(button_advance.getX(), button_advance.getY(), group);

                group.addActor(button_buy);
                particle_buy = MyParticleTools.getUIp(40).create(button_buy.getX(), button_buy.getY(), group);

                group.addActor(image_costType);
                group.addActor(num_cost);

                group.addActor(image_attribute);
                group.addActor(image_frame);

                // initRole sets roleID and image_lev. initRoleStatus, initShape and setHeartNums
                // read both, and setHeartNums and initShape also call image_lev.setTextureRegion,
                // so they must come after initRole. initSkills and initClothe also index per-role
                // data by roleID.
                initRole();
                initRoleStatus();
                initShape();
                setHeartNums(MyCharacter.roleData.get(roleID));
                initSkills();
                initClothe();
                return group;
        }

        /**
         * Rebuilds the level panel for roleID. The old group is detached and emptied, new level
         * sprites are created, and the group is added back to the root, so repeated calls leave
         * exactly one copy. It also replaces the static num_lev and num_levMax that run updates.
         */
        public static void initRoleStatus()
        {
                if (group_roleStatus != null)
                {
                        group_roleStatus.remove();
                        group_roleStatus.clear();
                }

                MyImage image_level = new MyImage(
                                MyAssetsTools.getRegion(158), 295, 150,
                                4);
                num_lev = new GNumSprite(MyAssetsTools.getRegion(431),
                                MyCharacter.roleData.get(roleID).getLev() + "/",
                                "/", 0, 0);
                // The digits sit 20 units right of and 10 units below the level icon. num_levMax
                // then starts at num_lev's right edge, so the two read as one string.
                num_lev.setPosition(image_level.getX() + 20,
                                image_level.getY() - 10);
                // Starts from the saved level in gameData, but run overwrites it every frame with
                // the character's level maximum.
                num_levMax = new GNumSprite(MyAssetsTools.getRegion(431),
                                MyData.gameData.getRoleLev()[roleID] + "/", "/", 0, 0);
                num_levMax.setPosition(num_lev.getX() + num_lev.getWidth(),
                                image_level.getY() - 10);
                // During a trial the maximum is drawn with the atlas from region 428 and moved 2
                // units down.
                if (isTryClothe)
                {
                        num_levMax
                                        .setAtlasRegion(
                                                        MyAssetsTools
                                                                        .getRegion(428),
                                                        "");
                        num_levMax.setY(num_levMax.getY() - 2);
                }

                group_roleStatus.addActor(image_level);
                group_roleStatus.addActor(num_lev);
                group_roleStatus.addActor(num_levMax);

                // Re-adding after the removal above puts the panel at the end of the root's
                // children, so a panel rebuilt later draws over panels added earlier.
                group.addActor(group_roleStatus);
        }

        private static Group group_skill;

        /**
         * Picks the role to show, then builds the preview, the name and use widgets and the head
         * strip. A role id left in MySettlementScreen.buyRoleID takes priority; -1 there means
         * none, and the saved selected role is used instead.
         */
        private void initRole()
        {
                if (MySettlementScreen.buyRoleID == -1)
                {
                        roleID = MyData.gameData.getRoleSelectId();
                } else
                {
                        roleID = MySettlementScreen.buyRoleID;
                }

                // The clip group limits drawing to the strip band, so heads that MyHeadRole.act
                // wraps off either end stay hidden.
                GClipGroup clip_role = new GClipGroup();
                group_role = new Group();
                list_headRole = new ArrayList<MyHeadRole>();

                TextureRegion regionLev = MyAssetsTools
                                .getRegion(MyUITools.roleLev[MyData.gameData
                                                .getRoleAdvance()[roleID]]);

                // image_lev shows the advance-stage badge for roleID, chosen by indexing
                // MyUITools.roleLev with the saved advance level.
                image_lev = new MyImage(regionLev, 105, 140, 4);

                TextureRegion regionName = MyAssetsTools.getRegion(MyUITools.roleName[roleID]);
                image_name = new MyImage(regionName, 105, 140, 4);
                // Places the name next to the badge: the name's x is the badge's x plus half of
                // each width. With a 40-wide badge and a 100-wide name, the name sits 70 units
                // right of the badge.
                image_name.setX(image_lev.getX() + image_name.getWidth() / 2
                                + image_lev.getWidth() / 2);

                TextureRegion regionUse = MyAssetsTools.getRegion(42);
                button_use = new MyImage(regionUse, 435, 345, 4);

                // touchUp matches the name "use". Since this is a MyImage rather than a button,
                // touchability is switched on explicitly.
                button_use.setName("use");
                button_use.setTouchable(Touchable.enabled);

                // Dressed roles use the skin five entries later in roleInset. For example, role 2
                // dressed loads roleInset[7] and undressed loads roleInset[2].
                String spineName = MyUITools.roleInset[roleID
                                + (MyData.gameData.getRoleDressed()[roleID] ? 5
                                                : 0)];
                spine_role = new SpineActor(spineName);

                // The base point (260, 300) plus a per-role, per-outfit offset. Every later skin
                // change reapplies this same formula, because the skins differ in size.
                spine_role.setPosition(260 + getOffx(), 300 + getOffy());
                spine_role.setAnimation(0, "animation", true);

                for (int i = 0; i < 10; i++)
                {

                        TextureRegion regionHead = MyAssetsTools
                                        .getRegion(headSmall[i]);

                        // Heads start at x 28 and are 80 units apart, so position 0 is at 28 and
                        // position 9 at 748. MyHeadRole.act wraps any head that leaves 28..828 by
                        // 800, which is the strip's full length of ten slots.
                        MyHeadRole image = new MyHeadRole(regionHead,
                                        i * 80 + 28, 395, 4);

                        image.setID(i);
                        image.setTouchable(Touchable.enabled);

                        // The name's digit is the role this head stands for. Position 0 is
                        // headRole4, positions 1 to 5 are headRole0 to headRole4, and positions 6
                        // to 9 are headRole0 to headRole3. The strip therefore cycles the five
                        // roles twice, and the head at position roleID + 1 always carries roleID.
                        image.setName("headRole"
                                        + (i == 0 ? 4 : (i > 5 ? i - 6 : i - 1)));
                        list_headRole.add(image);
                        group_role.addActor(image);
                }
                // The touch area is added after the preview, so hits over the preview reach the
                // touch area first.
                group.addActor(spine_role);

                // Invisible touch target over the preview. Drags on it move the strip through the
                // currently centred head, which touchDown looks up.
                Actor actor = new Actor();
                actor.setBounds(70, 135, 400, 235);
                actor.setName("touchArea");
                actor.setTouchable(Touchable.enabled);
                group.addActor(actor);

                // Only the band from (73, 170), 401 wide and 300 high, shows the strip.
                clip_role.setClip(73, 170, 401, 300 );
                clip_role.addActor(group_role);

                group.addActor(image_name);
                group.addActor(button_use);

                // Called here and again from getGroup. Each call replaces group_heart, so only the
                // latest hearts remain.
                setHeartNums(MyCharacter.roleData.get(roleID));

                group.addActor(clip_role);

                // Moves every head at once with zero duration, so the head at position roleID + 1,
                // which carries roleID, lands on the centre slot at x 268. A head at x 108, for
                // example, shifts the whole strip 160 units right. The move takes effect on the
                // heads' next act.
                MyHeadRole.moveList(268 - list_headRole.get(roleID + 1).getX(), 0,
                                list_headRole, 0);

                changeButton();
                MyUItools.playRoleSound(roleID);
        }

        /**
         * Rebuilds the hearts for the given character and also refreshes the advance badge for
         * roleID, so image_lev must already be built. Filled hearts are the character's minimum
         * plus one for each threshold in getHpLevAdd that its level has reached. For example, a
         * minimum of 3, thresholds {5, 10, 15} and level 12 give 3 + 2 = 5.
         */
        public static void setHeartNums(MyCharacter character)
        {
                if (group_heart != null)
                {
                        group_heart.remove();
                        group_heart.clear();
                }
                group_heart = new Group();
                heartNums = character.getHpMin();
                int temp = 0;
                int[] hpAdds = character.getHpLevAdd();
                for (int i = 0; i < hpAdds.length; i++)
                {
                        if (character.getLev() >= hpAdds[i])
                        {
                                temp ++;
                        }
                }
                heartNums += temp;

                // First a full row of getHpMax icons is laid down at 28-unit steps from x 270.
                // Then heartNums icons of region 157 are drawn over the first slots, so the
                // remaining slots show only the region 156 icon.
                for (int i = 0; i < character.getHpMax(); i++)
                {
                        MyImage image_heart = new MyImage(
                                        MyAssetsTools.getRegion(156), i * 28
                                                        + 270, 121, 4);
                        group_heart.addActor(image_heart);
                }
                for (int i = 0; i < heartNums; i++)
                {
                        MyImage image_heart = new MyImage(
                                        MyAssetsTools.getRegion(157), i * 28
                                                        + 270, 121, 4);
                        group_heart.addActor(image_heart);
                }
                image_lev.setTextureRegion(
                                MyAssetsTools.getRegion(
                                                MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));

                group.addActor(group_heart);
        }

        /**
         * Shows every skill of the final stage (getSkill3) and greys out those missing from the
         * stage the role has reached. The switch copies the current stage's skill array into a
         * list so the check below can use contains.
         */
        public static void initSkills()
        {
                if (group_skill == null)
                {
                        group_skill = new Group();
                } else
                {
                        group_skill.remove();
                        group_skill.clear();
                }

                ArrayList<Integer> skills = null;
                switch (MyData.gameData.getRoleAdvance()[roleID])
                {
                case 0:
                        int[] tempSkills;
                        tempSkills = MyCharacter.roleData.get(roleID).getSkill0();
                        skills = new ArrayList<Integer>();
                        for (int i = 0; i <tempSkills.length ; i++)
                        {
                                skills.add(tempSkills[i]);
                        }
                        break;
                case 1:
                        tempSkills = MyCharacter.roleData.get(roleID).getSkill1();
                        skills = new ArrayList<Integer>();
                        for (int i = 0; i <tempSkills.length ; i++)
                        {
                                skills.add(tempSkills[i]);
                        }
                        break;
                case 2:
                        tempSkills = MyCharacter.roleData.get(roleID).getSkill2();
                        skills = new ArrayList<Integer>();
                        for (int i = 0; i <tempSkills.length ; i++)
                        {
                                skills.add(tempSkills[i]);
                        }
                        break;
                case 3:
                        tempSkills = MyCharacter.roleData.get(roleID).getSkill3();
                        skills = new ArrayList<Integer>();
                        for (int i = 0; i <tempSkills.length ; i++)
                        {
                                skills.add(tempSkills[i]);
                        }
                        break;
                default:
                        break;
                }

                int skillNum = -1;
                // The grid is always built from the final stage's list, so locked skills still
                // appear, only tinted.
                int[] tempSkills1 = MyCharacter.roleData.get(roleID).getSkill3();
                //player skill display
                for (int i = 0; i < tempSkills1.length ; i++)
                {
                        System.out.println(MyData.roleSkillData.get(tempSkills1[i]).getId() + "--------------------");
                        // Entries whose image name is the string "0" get no icon and do not take a
                        // grid slot.
                        if (!"0".equals(MyData.roleSkillData.get(tempSkills1[i]).getImgName()))
                        {
                                // skillNum counts placed icons from 0 and fills a two-column grid.
                                // Even counts go in the left column at x 82 and odd counts 60
                                // units to the right, and each pair moves down 60 from y 198. For
                                // example, the third icon (skillNum 2) lands at (82, 258).
                                skillNum += 1;
                                final int skillX;
                                skillX = skillNum % 2 == 0 ? 0 : 60;
                                MyImage button_skill = new MyImage(
                                                MyAssetsTools.getRegion(MyData.roleSkillData.get(tempSkills1[i]).getImgName() + ".png"),
                                                skillX + 82, skillNum / 2 * 60 + 198, "skill" + tempSkills1[i],
                                                4, Touchable.enabled);
                                // A centre origin makes the 0.7 scale shrink each icon about its
                                // middle instead of its corner.
                                button_skill.setOrigin(button_skill.getWidth() / 2,
                                                button_skill.getHeight() / 2);
                                button_skill.setScale(0.7f);

                                // The skill's id from roleSkillData is compared with the current
                                // stage's list. A skill not yet reached is tinted grey but still
                                // shown.
                                if (!skills.contains(MyData.roleSkillData.get(tempSkills1[i]).getId()))
                                {
                                        button_skill.setColor(Color.GRAY);
                                }

                                group_skill.addActor(button_skill);
                        }
                }

                group.addActor(group_skill);
        }

        /**
         * Rebuilds the ability chart. Six stats become radii, the radii become hexagon vertices
         * around (653, 209), and six filled triangles fanning out from the centre draw the shape,
         * with a dot at each vertex. It also refreshes the advance badge, so image_lev must exist.
         */
        public static void initShape()
        {
                if (group_shape != null)
                {
                        group_shape.remove();
                        group_shape.clear();
                }
                image_lev.setTextureRegion(MyAssetsTools.getRegion(
                                MyUITools.roleLev[MyData.gameData.getRoleAdvance()[roleID]]));
                // The stats are computed for the saved level in gameData.
                int lev = MyData.gameData.getRoleLev()[roleID];

                System.out.println("roleId::::::::::" + roleID);
                
                for (int i = 0; i < 10; i++)
                {
                        switch (i)
                        {
                        case 0:
                                // Each of the first six stats becomes a radius out of 95 by
                                // dividing it by a full value: 7 for getMagnet, getBig,
                                // getEscalator and getRush, 100 for getFlyCoin and 450 for
                                // getHunt. For example, a getMagnet value of 3.5 gives 95 * 3.5 /
                                // 7 = 47.5.
                                ability[i] = 95
                                                * (MyUITools.getMagnet(roleID, lev)
                                                                / 7f);
                                break;
                        case 1:
                                ability[i] = 95
                                                * (MyUITools
                                                                .getFlyCoin(
                                                                                roleID,
                                                                                lev)
                                                                / 100f);
                                break;
                        case 2:
                                ability[i] = 95 * (MyUITools.getBig(roleID, lev)
                                                / 7f);
                                break;
                        case 3:
                                ability[i] = 95
                                                * (MyUITools.getEscalator(roleID,
                                                                lev)
                                                                / 7f);
                                break;
                        case 4:
                                ability[i] = 95 * (MyUITools.getRush(roleID, lev)
                                                / 7f);
                                break;
                        case 5:
                                ability[i] = 95 * (MyUITools.getHunt(roleID, lev)
                                                / 450f);
                                break;
                        case 6:
                                // Score and gold pass -1 as the role and are stored unscaled.
                                // These two and the two zero entries are not drawn in the chart.
                                ability[6] = MyUITools.getScore(-1, lev);
                                break;
                        case 7:
                                ability[7] = MyUITools.getGold(-1, lev);
                                break;
                        case 8:
                                ability[8] = 0;
                                break;
                        case 9:
                                ability[9] = 0;
                                break;
                        default:
                                break;
                        }
                }
                // The vertices lie at 60-degree steps around the centre. Vertices 0 and 1 are at x
                // -r/2 and +r/2 with y offset -r·√3/2, vertices 2 and 5 at x +r and -r on the
                // centre line, and vertices 3 and 4 mirror 1 and 0 with y offset +r·√3/2. With r =
                // 95, vertex 0 is at (653 - 47.5, 209 - 82.3) = (605.5, 126.7).
                float x, y;
                for (int i = 0; i < 6; i++)
                {
                        x = 0;
                        y = 0;
                        switch (i)
                        {
                        case 0:
                                x = 653 - ability[i] / 2;
                                y = (float) (209 - ability[i] * Math.sqrt(3) / 2);
                                break;
                        case 1:
                                x = 653 + ability[i] / 2;
                                y = (float) (209 - ability[i] * Math.sqrt(3) / 2);
                                break;
                        case 2:
                                x = 653 + ability[i];
                                y = 209;
                                break;
                        case 3:
                                x = 653 + ability[i] / 2;
                                y = (float) (209 + ability[i] * Math.sqrt(3) / 2);
                                break;
                        case 4:
                                x = 653 - ability[i] / 2;
                                y = (float) (209 + ability[i] * Math.sqrt(3) / 2);
                                break;
                        case 5:
                                x = 653 - ability[i];
                                y = 209;
                                break;
                        default:
                                break;
                        }
                        position[i][0] = x;
                        position[i][1] = y;

                        GShapeSprite shape_point = new GShapeSprite();
                        shape_point.setColor(MyUITools.color_point);
                        shape_point.createCircle(true, x, y, 2.5f);

                        group_shape.addActor(shape_point);
                }
                // Triangle i joins the centre, vertex i and vertex i + 1, wrapping from 5 back to
                // 0. Together the six triangles fill the polygon even when the radii differ.
                for (int i = 0; i < 6; i++)
                {

                        GShapeSprite shape_triangle = new GShapeSprite();

                        shape_triangle.setColor(MyUITools.color_triangle);
                        shape_triangle.createTriangle(true, 653, 209,
                                        position[i][0], position[i][1],
                                        position[(i + 1) > 5 ? 0 : (i + 1)][0],
                                        position[(i + 1) > 5 ? 0 : (i + 1)][1]);

                        group_shape.addActor(shape_triangle);
                }
                group.addActor(group_shape);

        }

        /**
         * Rebuilds the outfit row. Slot 0 shows the role's outfit and the two further slots use
         * region 127. Slot 0's controls depend on saved flags: an outfit not yet bought gets a
         * "try" shade, an "unclock" button and a pulsing label group, while a bought one gets
         * "dress" or "undress" depending on whether it is worn.
         */
        private void initClothe()
        {
                if (group_clothe == null)
                {
                        group_clothe = new Group();
                } else
                {
                        group_clothe.remove();
                        group_clothe.clear();
                }

                // The slots are 90 units apart starting at x 566, so they sit at 566, 656 and 746.
                for (int i = 0; i < 3; i++)
                {
                        MyImage image_clothe = new MyImage(
                                        MyAssetsTools
                                                        .getRegion(i == 0
                                                                        ? MyUITools.clothes[roleID]
                                                                        : 127),
                                        i * 90 + 566, 351,
                                        4);
                        group_clothe.addActor(image_clothe);

                        if (i == 0)
                        {
                                if (!MyData.gameData.getRoleBuyDressed()[roleID])
                                {
                                        MyImage image_shadow = new MyImage(
                                                        MyAssetsTools.getRegion(
                                                                        167),
                                                        i * 90 + 566, 351,
                                                        4);
                                        // The shade is named "try" and is touchable, so tapping
                                        // the locked outfit starts the trial in touchUp.
                                        image_shadow.setTouchable(
                                                        Touchable.enabled);
                                        image_shadow.setName("try");
                                        group_clothe.addActor(image_shadow);

                                        MyImgButton button_unclock = new MyImgButton(
                                                        MyAssetsTools.getRegion(
                                                                        92),
                                                        i * 90 + 566, 395,
                                                        "unclock", 4);
                                        group_clothe.addActor(button_unclock);

                                        // The label is untouchable so that taps pass through it to
                                        // the "try" shade beneath.
                                        Label label_try = new Label("试穿",
                new Label.LabelStyle(MyAssets.font, Color.WHITE));
                                        label_try.setPosition(544, 338);
                                        label_try.setTouchable(
                                                        Touchable.disabled);
                                        label_try.setOrigin(4);
                                        // The label is wrapped in a group named "labelTry" because
                                        // the scale actions run on the group. The trial actions
                                        // look it up with group.findActor, which in scene2d also
                                        // searches descendants, to hide and show it.
                                        Group group_try = new Group();
                                        group_try.setName("labelTry");
                                        group_try.addActor(label_try);

                                        // A repeat count of -1 means forever in scene2d, so the
                                        // label pulses up to 1.3 and down to 0.8, half a second
                                        // each way, until the row is cleared.
                                        group_try.addAction(Actions.repeat(-1,
                                                        Actions.sequence(Actions
                                                                        .scaleTo(1.3f,
                                                                                        1.3f,
                                                                                        0.5f,
                                                                                        Interpolation.pow2In),
                                                                        Actions.scaleTo(
                                                                                        0.8f,
                                                                                        0.8f,
                                                                                        0.5f,
                                                                                        Interpolation.pow2Out))));
                                        // The origin is set after the pulse is queued but takes
                                        // effect before the pulse's first frame. It pivots the
                                        // group near the label at (544, 338).
                                        group_try.setOrigin(562, 340);
                                        group_clothe.addActor(group_try);
                                } else
                                {
                                        MyImgButton button_unclock;
                                        // A worn outfit offers "undress" and any other bought
                                        // outfit offers "dress"; touchUp handles both names.
                                        if (!MyData.gameData.getRoleDressed()[roleID])
                                        {
                                                button_unclock = new MyImgButton(
                                                                MyAssetsTools
                                                                                .getRegion(93),
                                                                i * 90 + 566, 395,
                                                                "dress", 4);
                                        } else
                                        {
                                                button_unclock = new MyImgButton(
                                                                MyAssetsTools
                                                                                .getRegion(94),
                                                                i * 90 + 566, 395,
                                                                "undress", 4);
                                        }

                                        group_clothe.addActor(button_unclock);
                                }
                        }
                }
                group.addActor(group_clothe);
        }

        /**
         * Horizontal preview offset by roleID. The dressed-or-trial branch differs from the plain
         * one only for role 3 (15 against 0). Roles outside 0 to 4 get 0.
         */
        private float getOffx()
        {
                float offx = 0;
                switch (roleID)
                {
                case 0:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offx = 40;
                        } else
                        {
                                offx = 40;
                        }
                        break;
                case 1:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offx = 10;
                        } else
                        {
                                offx = 10;
                        }
                        break;
                case 2:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offx = 25;
                        } else
                        {
                                offx = 25;
                        }
                        break;
                case 3:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offx = 15;
                        } else
                        {
                                offx = 0;
                        }
                        break;
                case 4:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offx = 25;
                        } else
                        {
                                offx = 25;
                        }
                        break;
                default:
                        break;
                }
                return offx;

        }

        /**
         * Vertical preview offset by roleID. The dressed or trial skins of roles 1 and 3 sit much
         * higher: role 1, for example, uses 95 (y 395) dressed and -40 (y 260) plain. Roles
         * outside 0 to 4 get 0.
         */
        private float getOffy()
        {
                float offy = 0;
                switch (roleID)
                {
                case 0:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offy = -25;
                        } else
                        {
                                offy = -25;
                        }
                        break;
                case 1:
                        System.out.println(MyData.gameData.getRoleDressed()[roleID] + "||" + isTryClothe);
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                System.out.println("==========1");
                                offy = 95;
                        } else
                        {
                                System.out.println("==========2");
                                offy = -40;
                        }
                        break;
                case 2:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offy = -10;
                        } else
                        {
                                offy = 0;
                        }
                        break;
                case 3:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offy = 100;
                        } else
                        {
                                offy = -5;
                        }
                        break;
                case 4:
                        if (MyData.gameData.getRoleDressed()[roleID]
                                        || isTryClothe)
                        {
                                offy = -50;
                        } else
                        {
                                offy = -30;
                        }
                        break;
                default:
                        break;
                }
                return offy;

        }

        /**
         * Syncs isGetRole with the saved purchase flag. It then shows either the owner controls
         * (use, upgrade, advance) or the buy controls with the current buy cost. The use image
         * switches to region 52 when roleID is already the selected role and to 42 otherwise, and
         * finally the glows copy their buttons' visibility.
         */
        private void changeButton()
        {
                if (MyData.gameData.getRolePurchased()[roleID])
                {
                        isGetRole = true;
                } else
                {
                        isGetRole = false;
                }

                if (isGetRole)
                {
                        button_buy.setVisible(false);
                        image_costType.setVisible(false);
                        num_cost.setVisible(false);
                        button_use.setVisible(true);
                        if (MyData.gameData.getRoleSelectId() != roleID)
                        {
                                button_use.setTextureRegion(
                                                MyAssetsTools.getRegion(42));
                        } else
                        {
                                button_use.setTextureRegion(
                                                MyAssetsTools.getRegion(52));
                        }

                        button_upgrade.setVisible(true);
                        button_advance.setVisible(true);
                } else
                {
                        button_buy.setVisible(true);
                        image_costType.setVisible(true);
                        num_cost.setNum(
                                        MyCharacter.roleData.get(roleID).getBuyCost());
                        num_cost.setVisible(true);
                        button_use.setVisible(false);
                        button_upgrade.setVisible(false);
                        button_advance.setVisible(false);
                }

                particle_buy.setVisible(button_buy.isVisible());
                particle_advance.setVisible(button_advance.isVisible());
                particle_upgrade.setVisible(button_upgrade.isVisible());
        }

        /**
         * One instance serves the dialog and another serves the showRole overlay. They share only
         * the static fields; the touch positions and the remembered head belong to each instance.
         */
        class MyInputListener extends InputListener
        {
                boolean isCanTouch = true;
                /**
                 * Finger position at touch-down and at the latest drag event, in the coordinates
                 * scene2d delivers to the listener.
                 */
                float touchx, touchy;
                float touchx1, touchy1;
                /**
                 * x of the centred head at the moment of a touch-area press, used to turn finger
                 * travel into strip movement.
                 */
                float headx;
                /**
                 * Digit of the head the drag is anchored to. It is passed to getHeadChoice, which
                 * uses it as the list index to keep under the finger.
                 */
                String temp;
                /**
                 * The centred head found at a touch-area press. touchUp uses it in place of the
                 * touch area as the gesture's target.
                 */
                Actor tempActor;

                /**
                 * Only the first pointer starts a gesture. Returning true is what makes scene2d
                 * deliver the following drag and up events to this listener; touches on unnamed
                 * actors return false and are dropped.
                 */
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                int pointer, int button)
                {
                        boolean handle = false;
                        if (pointer == 0)
                        {
                                isCanTouch = false;
                                touchx = x;
                                touchy = y;
                                isDragged = false;
                                Actor tempActor = event.getTarget();
                                String index = tempActor.getName();
                                if (index != null)
                                {
                                        if (pointer <= 1)
                                        {
                                                if (index.equals("headRole0") || index
                                                                .equals("headRole1")
                                                                || index.equals("headRole2")
                                                                || index.equals("headRole3")
                                                                || index.equals(
                                                                                "headRole4"))
                                                {
                                                        // "headRole" is eight characters long, so this takes
                                                        // the single digit that follows it.
                                                        temp = index.substring(8, 9);
                                                } else if (index.equals("touchArea"))
                                                {
                                                        // The centred head is the one MyHeadRole.act has
                                                        // scaled to 1.1, so a scale other than 1 marks it.
                                                        // If several heads match, the last one in the list
                                                        // wins.
                                                        for (int i = 0; i < list_headRole
                                                                        .size(); i++)
                                                        {
                                                                if (list_headRole.get(i)
                                                                                .getScaleX() != 1)
                                                                {
                                                                        this.tempActor = list_headRole
                                                                                        .get(i);
                                                                }
                                                        }
                                                        // The anchor digit is the shown role, so
                                                        // getHeadChoice pins the head at list index roleID
                                                        // under the finger.
                                                        temp = roleID + "";
                                                        // For a touch-area drag the centered head's start
                                                        // position is kept apart from the finger's, so
                                                        // getHeadChoice moves the strip by the finger's travel.
                                                        headx = this.tempActor.getX();
                                                        // touchy is replaced with the head's y.
                                                        // getHeadChoice receives it, but only its touchx1
                                                        // argument affects the positions.
                                                        touchy = this.tempActor.getY();
                                                }
                                                handle = true;
                                        }
                                }
                        }
                        return handle;
                }

                /**
                 * Nothing moves until the horizontal travel reaches MyUITools.dragFlag, so small
                 * jitter during a tap does not count as a drag. Once it is a drag, the strip
                 * follows the finger unless a trial is running.
                 */
                @Override
                public void touchDragged(InputEvent event, float x, float y,
                                int pointer)
                {
                        super.touchDragged(event, x, y, pointer);
                        touchx1 = x;
                        touchy1 = y;
                        if (!(Math.abs(touchx1 - touchx) < MyUITools.dragFlag))
                        {
                                isDragged = true;

                                Actor tempActor = event.getTarget();
                                String index = tempActor.getName();
                                if (index != null)
                                {
                                        if (pointer <= 1)
                                        {
                                                if (!isTryClothe)
                                                {
                                                        if (index.equals(
                                                                        "headRole0")
                                                                        || index.equals("headRole1")
                                                                        || index.equals(
                                                                                        "headRole2")
                                                                        || index.equals("headRole3")
                                                                        || index.equals(
                                                                                        "headRole4"))
                                                        {
                                                                // A drag on a head lays the strip out so that head
                                                                // index temp sits at the finger's x minus 80, with
                                                                // its neighbours 80 apart on either side.
                                                                MyHeadRole.getHeadChoice(
                                                                                list_headRole,
                                                                                touchx, touchy,
                                                                                touchx1, touchy1,
                                                                                tempActor.getX(),
                                                                                tempActor.getY(),
                                                                                80, temp);
                                                        } else if (index.equals(
                                                                        "touchArea"))
                                                        {
                                                                // For touch-area drags, the x handed over is the
                                                                // centred head's start x plus the finger's travel.
                                                                // This is why the strip moves with the finger
                                                                // instead of jumping to it.
                                                                MyHeadRole.getHeadChoice(
                                                                                list_headRole,
                                                                                touchx, touchy,
                                                                                touchx1 - touchx + headx, touchy1,
                                                                                this.tempActor.getX(),
                                                                                this.tempActor.getY(),
                                                                                80, temp);
                                                        }
                                                }
                                        }
                                }
                        }
                }

                /**
                 * Settles a gesture and dispatches taps by the target's name; a touch-area gesture
                 * is treated as if it ended on the centred head. isrefresh and isHeadRole gate the
                 * full panel rebuild at the end. Branches that open a prompt, fail a purchase or
                 * defer work to a delayed action clear one of them.
                 */
                @Override
                public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button)
                {

                        boolean isrefresh = true;
                        boolean isHeadRole = true;
                        Actor tempActor = event.getTarget();
                        if ("touchArea".equals(tempActor.getName()))
                        {
                                tempActor = this.tempActor;
                        }
                        String index = tempActor.getName();

                        // Snap arithmetic from the head's x. Slots sit at 28 + 80k, headIndex is
                        // the slot at or left of the head, and remainder is the distance past that
                        // slot. At x 300: 272 / 80 gives slot 3 with 32 left over, so the strip
                        // moves by -32 to 268. At x 330 the remainder of 62 exceeds 40, so the
                        // strip moves +18 to slot 4 at 348.
                        final float temp = tempActor.getX();
                        final int remainder = (int) Math.abs((temp - 28) % 80);
                        final int headIndex = (int) (((temp - 28) / 80));

                        if (index != null)
                        {
                                if (pointer <= 1)
                                {
                                        // Every tap is ignored during an outfit trial; only the
                                        // trial's own actions end it.
                                        if (!isTryClothe)
                                        {
                                                if (index.equals("buy"))
                                                {
                                                        // The purchase needs the balance to cover the full
                                                        // buy cost. On success, the purchase flag, the
                                                        // diamond balance, the HaveRole achievement and
                                                        // record slot 1 are updated before the reward
                                                        // overlay opens. The rebuild at the end then swaps
                                                        // the buy controls for the owner controls.
                                                        MyCharacter character = MyCharacter.roleData.get(roleID);
                                                        if (MyData.gameData.getDiamond() - character.getBuyCost() >= 0)
                                                        {
                                                                MyData.gameData.setRolePurchased(roleID, true);
                                                                MyData.gameData
                                                                                .addDiamonds(-character.getBuyCost());
                                                                MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveRole, 1);
                                                                GRecord.writeRecord(1, MyData.achieventData);

                                                                showRole(roleID);
                                                        } else
                                                        {
                                                                MyHit.hint("钻石不足",
                                                                                new Color(
                                                                                                Color.WHITE),
                                                                                75);
                                                                // When MySwitch.isCaseA is non-zero, a gift popup is
                                                                // added to the top layer after the shortage hint,
                                                                // with the GameSpecial flags set before it is
                                                                // fetched.
                                                                if (MySwitch.isCaseA != 0)
                                                                {
                                                                        GameSpecial.isCZorHH = 2;
                                                                        GameSpecial.isShowNewLB = true;
                                                                        GStage.addToLayer(GLayer.top, MyGift.getInstance().getGift(MyGift.gift.hhlb));
                                                                }
                                                                isrefresh = false;
                                                        }
                                                        
                                                        // The sound plays whether the purchase succeeds or
                                                        // not.
                                                        GSound.playSound(84);
                                                } else if (index.equals("use"))
                                                {
                                                        // Selecting the role that is already selected does
                                                        // nothing. Otherwise the choice is saved to record
                                                        // slot 0, and the final rebuild changes the use
                                                        // image through changeButton.
                                                        if (roleID != MyData.gameData
                                                                        .getRoleSelectId())
                                                        {
                                                                MyData.gameData
                                                                                .setRoleSelectId(roleID);
                                                                GRecord.writeRecord(0, MyData.gameData);
                                                                GSound.playSound(84);
                                                        }
                                                } else if (index.equals("upgradeCancel"))
                                                {
                                                        // The hearts are rebuilt here, and the general
                                                        // rebuild below also runs because isrefresh and
                                                        // isHeadRole both stay true.
                                                        setHeartNums(
                                                                        MyCharacter.roleData.get(roleID));
                                                        GSound.playSound(85);
                                                } else if (index.equals("try"))
                                                {
                                                        // Starts a three-second trial of a locked outfit.
                                                        // isTryClothe is set first so that getOffx, getOffy
                                                        // and initRoleStatus pick the trial variants. The
                                                        // same flag makes the rebuild at the end of touchUp
                                                        // skip, so the status panel and hearts are rebuilt
                                                        // here instead.
                                                        isTryClothe = true;
                                                        // overlay that swallows touches while the outfit is on trial
                                                        Actor actor = new Actor();
                                                        // The name lets finishAction find and remove it, and
                                                        // the 848 by 480 bounds cover the whole dialog.
                                                        actor.setName("mengban");
                                                        actor.setBounds(0, 0, 848, 480);
                                                        group.addActor(actor);
                                                        // The dressed flag is set directly in the saved
                                                        // array for the trial, so the skin, offsets and
                                                        // status follow the worn look. finishAction sets it
                                                        // back to false.
                                                        MyData.gameData.getRoleDressed()[roleID] = true;
                                                        initRoleStatus();
                                                        setHeartNums(MyCharacter.roleData.get(roleID));
                                                        spine_role.setSpine(MyUITools.roleInset[roleID + 5]);
                                                        spine_role.setAnimation(0, "animation", true);
                                                        spine_role.setPosition(260 + getOffx(), 300 + getOffy());
                                                        // Pop-in effect: the skin snaps to half size, grows
                                                        // to 1.2 in 0.1 s and settles at 1 in another 0.1 s.
                                                        // Dress, undress and finishAction reuse the same
                                                        // effect.
                                                        spine_role.setScale(0.5f);
                                                        spine_role.addAction(Actions.sequence(
                                                                        Actions.scaleTo(1.2f, 1.2f, 0.1f),
                                                                        Actions.scaleTo(1f, 1f, 0.1f)));

                                                        final GSimpleAction countDownAction, finishAction;
                                                        // The countdown digits start at 3 and sit over
                                                        // outfit slot 0.
                                                        final GNumSprite number_tryTime = new GNumSprite(
                                                                        MyAssetsTools.getRegion(429), 3,
                                                                        "", 0, 4);
                                                        number_tryTime.setPosition(566, 351);
                                                        group_clothe.addActor(number_tryTime);

                                                        countDownAction = new GSimpleAction()
                                                        {

                                                                // time counts down from 3 s and the digit shown is
                                                                // its integer part. The first frame therefore
                                                                // already shows 2, and after 1.2 s (time 1.8) it
                                                                // shows 1. Returning true at zero lets the sequence
                                                                // move on to finishAction.
                                                                float time = 3f;

                                                                @Override
                                                                public boolean act(float delta)
                                                                {
                                                                        time -= (delta);
                                                                        number_tryTime.setNum((int) time);

                                                                        // The pulsing label is hidden on every frame of the
                                                                        // countdown and shown again by finishAction.
                                                                        group.findActor("labelTry").setVisible(false);
                                                                        boolean over = false;
                                                                        if (time <= 0)
                                                                        {
                                                                                number_tryTime.remove();
                                                                                number_tryTime.clear();

                                                                                over = true;
                                                                        }
                                                                        return over;
                                                                }
                                                        };

                                                        finishAction = new GSimpleAction()
                                                        {

                                                                @Override
                                                                public boolean act(float delta)
                                                                {
                                                                        // Ends the trial. It clears isTryClothe, returns to
                                                                        // the plain skin with the saved flag false,
                                                                        // recomputes the offsets for that skin and repeats
                                                                        // the pop-in. It then rebuilds the status panel and
                                                                        // hearts before removing the overlay.
                                                                        isTryClothe = false;
                                                                        spine_role.setSpine(
                                                                                        MyUITools.roleInset[roleID]);
                                                                        spine_role.setAnimation(0, "animation", true);

                                                                        MyData.gameData.getRoleDressed()[roleID] = false;
                                                                        spine_role.setPosition(260 + getOffx(),
                                                                                        300 + getOffy());
                                                                        spine_role.setScale(0.5f);
                                                                        spine_role.addAction(Actions.sequence(
                                                                                        Actions.scaleTo(1.2f, 1.2f, 0.1f),
                                                                                        Actions.scaleTo(1f, 1f, 0.1f)));

                                                                        group.findActor("labelTry").setVisible(true);
                                                                        initRoleStatus();
                                                                        setHeartNums(
                                                                                        MyCharacter.roleData.get(roleID));
                                                                        group.findActor("mengban").remove();
                                                                        return true;
                                                                }
                                                        };
                                                        // Both actions are queued on the preview actor, so
                                                        // the countdown advances with that actor's act, and
                                                        // finishAction runs once the countdown returns true.
                                                        spine_role.addAction(
                                                                        Actions.sequence(countDownAction, finishAction));

                                                        GSound.playSound(84);
                                                } else if (index.equals("headRole0")
                                                                || index.equals("headRole1") || index
                                                                .equals("headRole2")
                                                                || index.equals("headRole3")
                                                                || index.equals("headRole4")
                                                                || index.equals("touchArea"))
                                                {
                                                        if (isTryClothe)
                                                        {
                                                                return;
                                                        }

                                                        // A tap centres the touched head directly. A tap on
                                                        // the head already showing roleID only recentres it
                                                        // and returns before any refresh or sound.
                                                        if (!isDragged)
                                                        {

                                                                MyHeadRole.moveList(268 - temp, 0,
                                                                                list_headRole, 0);
                                                                if (index.substring(8, index.length()).equals(roleID + ""))
                                                                {
                                                                        return;
                                                                }
                                                        } else
                                                        {
                                                                // A drag snaps the strip to the nearest slot using
                                                                // the arithmetic above. The head that ends up
                                                                // centred then decides the role, in the delayed
                                                                // action below.
                                                                MyHeadRole.moveList(
                                                                                remainder > 40
                                                                                                ? (headIndex
                                                                                                                + 1) * 80
                                                                                                                + 28 - temp
                                                                                                : headIndex * 80 + 28
                                                                                                                - temp,
                                                                                0, list_headRole, 0);
                                                        }
                                                        GSound.playSound(84);

                                                        if (!isDragged && !index.equals("test"))
                                                        {

                                                                // On a tap, the role comes straight from the head's
                                                                // name digit. The preview then cross-fades: it fades
                                                                // out over 0.5 s, after which switchAction swaps the
                                                                // skin, offsets and voice and fades it back in.
                                                                roleID = Integer.parseInt(index.substring(8, 9));
                                                                System.out.println("roleid=" + roleID);

                                                                image_name.setTextureRegion(
                                                                                MyAssetsTools.getRegion(
                                                                                                MyUITools.roleName[roleID]));
                                                                Action actionAlpha = Actions.alpha(0, 0.5f);
                                                                GSimpleAction switchAction = new GSimpleAction()
                                                                {

                                                                        @Override
                                                                        public boolean act(float delta)
                                                                        {
                                                                                spine_role.setSpine(
                                                                                                MyUITools.roleInset[roleID
                                                                                                                + (MyData.gameData
                                                                                                                                .getRoleDressed()[roleID]
                                                                                                                                                ? 5
                                                                                                                                                : 0)]);

                                                                                spine_role.setAnimation(0, "animation",
                                                                                                true);
                                                                                spine_role.addAction(
                                                                                                Actions.alpha(1, 0.5f));

                                                                                spine_role.setPosition(260 + getOffx(),
                                                                                                300 + getOffy());
                                                                                MyUItools.playRoleSound(roleID);

                                                                                return true;
                                                                        }
                                                                };

                                                                spine_role.addAction(Actions
                                                                                .sequence(actionAlpha, switchAction));

                                                                isCanTouch = true;
                                                        } else
                                                        {
                                                                // After a drag, the role is only known once the snap
                                                                // has been applied and MyHeadRole.act has rescaled
                                                                // the heads. isHeadRole is therefore cleared to skip
                                                                // the immediate rebuild, and the work waits 0.1 s.
                                                                isHeadRole = false;
                                                                Action delayAction = Actions.delay(0.1f);
                                                                GSimpleAction refreshAction = new GSimpleAction()
                                                                {

                                                                        @Override
                                                                        public boolean act(float delta)
                                                                        {
                                                                                // The head still scaled away from 1 is the centred
                                                                                // one, and its name digit becomes roleID.
                                                                                for (int i = 0; i < list_headRole
                                                                                                .size(); i++)
                                                                                {
                                                                                        if (list_headRole.get(i)
                                                                                                        .getScaleX() != 1)
                                                                                        {
                                                                                                roleID = Integer.parseInt(
                                                                                                                list_headRole.get(
                                                                                                                                i).getName()
                                                                                                                                .substring(8, 9));
                                                                                                System.out.println("roleID" + roleID);
                                                                                                break;
                                                                                        }
                                                                                }

                                                                                image_name.setTextureRegion(
                                                                                                MyAssetsTools.getRegion(
                                                                                                                MyUITools.roleName[roleID]));
                                                                                Action actionAlpha = Actions.alpha(0,
                                                                                                0.5f);
                                                                                GSimpleAction switchAction = new GSimpleAction()
                                                                                {

                                                                                        @Override
                                                                                        public boolean act(float delta)
                                                                                        {
                                                                                                spine_role.setSpine(
                                                                                                                MyUITools.roleInset[roleID
                                                                                                                                + (MyData.gameData
                                                                                                                                                .getRoleDressed()[roleID]
                                                                                                                                                                ? 5
                                                                                                                                                                : 0)]);

                                                                                                spine_role.setAnimation(0,
                                                                                                                "animation",
                                                                                                                true);
                                                                                                spine_role.addAction(
                                                                                                                Actions.alpha(1,
                                                                                                                                0.5f));
                                                                                                spine_role.setPosition(
                                                                                                                260 + getOffx(),
                                                                                                                300 + getOffy());

                                                                                                MyUItools.playRoleSound(roleID);

                                                                                                return true;
                                                                                        }
                                                                                };
                                                                                spine_role.addAction(Actions.sequence(
                                                                                                actionAlpha, switchAction));

                                                                                isCanTouch = true;

                                                                                // This deferred branch performs the full rebuild
                                                                                // itself, because the one at the end of touchUp was
                                                                                // skipped.
                                                                                changeButton();
                                                                                initShape();
                                                                                initRoleStatus();
                                                                                initSkills();
                                                                                initClothe();
                                                                                setHeartNums(
                                                                                                MyCharacter.roleData.get(
                                                                                                                roleID));
                                                                                return true;
                                                                        }
                                                                };
                                                                Action action = Actions.sequence(delayAction,
                                                                                refreshAction);
                                                                addAction(action);
                                                        }
                                                } else if (index.equals("unclock"))
                                                {
                                                        // Opens the confirmation prompt with the outfit's
                                                        // price; isrefresh is cleared because nothing has
                                                        // changed yet. The prompt is added inside the root
                                                        // group, so taps on its contents bubble up to this
                                                        // listener.
                                                        GSound.playSound(84);
                                                        isrefresh = false;
                                                        MyPromptDialog.text = "是否花费"
                                                                        + MyClothe.clotheData.get(roleID)
                                                                                        .getBuyCost()
                                                                        + "钻石购买时装或者人物升至满级自动领取";

                                                        MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory
                                                                        .getInstance().getDialog(2);

                                                        promptDialog.setName("promptDialog");
                                                        group.addActor(promptDialog);
                                                } else if (index.equals("promptno")
                                                                || index.equals("promptcancel"))
                                                {
                                                        // Declining only plays a sound and skips the
                                                        // rebuild.
                                                        isrefresh = false;
                                                        GSound.playSound(85);
                                                } else if (index.equals("promptyes"))
                                                {
                                                        // Rejects only when the balance is short and the
                                                        // role is below its level maximum. Diamonds are
                                                        // charged only while the role is below its maximum.
                                                        // For example, with a cost of 100, 50 diamonds and
                                                        // the level at its maximum, the outfit unlocks for
                                                        // free.
                                                        MyCharacter character2 = MyCharacter.roleData.get(roleID);
                                                        if (MyData.gameData.getDiamond() < MyClothe.clotheData
                                                                        .get(roleID)
                                                                        .getBuyCost() && character2
                                                                                        .getLev() != character2
                                                                                                        .getLevelMax())
                                                        {
                                                                MyHit.hint("钻石不足", Color.WHITE, 75);
                                                                if(MySwitch.isCaseA != 0)
                                                                {
                                                                        GameSpecial.isCZorHH = 2;
                                                                        GameSpecial.isShowNewLB = true;
                                                                        GStage.addToLayer(GLayer.top,MyGift.getInstance().getGift(MyGift.gift.hhlb));
                                                                }
                                                        } else
                                                        {
                                                                if (character2
                                                                                .getLev() < character2
                                                                                                .getLevelMax())
                                                                {
                                                                        MyData.gameData
                                                                                        .addDiamonds(-MyClothe.clotheData
                                                                                                        .get(roleID)
                                                                                                        .getBuyCost());
                                                                }
                                                                MyData.gameData.setRoleBuyDressed(roleID,
                                                                                true);
                                                                MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.HaveClothes,1);
                                                                GRecord.writeRecord(1, MyData.achieventData);

                                                                // Plays an unlock effect on slot 0. After 0.6 s, the
                                                                // outfit row is rebuilt so slot 0 shows the dress
                                                                // button instead of the locked controls.
                                                                GEffectGroup effectUnLock = new GEffectGroup();
                                                                MyParticleTools.getUIp(35).create(566, 351, effectUnLock);
                                                                group.addActor(effectUnLock);
                                                                GSound.playSound(27);
                                                                MyHit.hint("恭喜获得时装", Color.WHITE, 75);
                                                                group.addAction(Actions.sequence(
                                                                                Actions.delay(0.6f),
                                                                                new GSimpleAction()
                                                                                {

                                                                                        @Override
                                                                                        public boolean act(float delta)
                                                                                        {
                                                                                                initClothe();
                                                                                                return true;
                                                                                        }
                                                                                }));
                                                        }
                                                        // The general rebuild is skipped for a prompt
                                                        // answer, so only the delayed action above refreshes
                                                        // the outfit row.
                                                        isrefresh = false;
                                                        GSound.playSound(84);
                                                } else if (index.equals("dress"))
                                                {
                                                        // Dressing saves the flag, then loads the dressed
                                                        // skin and applies its offsets. The rebuild at the
                                                        // end turns the button into undress and refreshes
                                                        // the status panel.
                                                        MyData.gameData.setRoleDressed(roleID, true);
                                                        spine_role.setSpine(
                                                                        MyUITools.roleInset[roleID
                                                                                        + (MyData.gameData
                                                                                                        .getRoleDressed()[roleID]
                                                                                                                        ? 5
                                                                                                                        : 0)]);
                                                        spine_role.setPosition(260 + getOffx(),
                                                                        300 + getOffy());
                                                        spine_role.setAnimation(0, "animation", true);
                                                        spine_role.addAction(Actions.sequence(
                                                                        Actions.scaleTo(1.2f, 1.2f, 0.1f),
                                                                        Actions.scaleTo(1f, 1f, 0.1f)));

                                                        GEffectGroup effectDress = new GEffectGroup();
                                                        MyParticleTools.getUIp(35).create(566, 351, effectDress);
                                                        group.addActor(effectDress);
                                                        GSound.playSound(84);
                                                } else if (index.equals("Sure"))
                                                {
                                                        // The overlay has its own listener, so this branch
                                                        // runs in that listener instance; it detaches and
                                                        // empties the overlay. A rebuild follows because
                                                        // isrefresh stays true.
                                                        group_show.remove();
                                                        group_show.clear();
                                                        GSound.playSound(84);
                                                } else if (index.equals("undress"))
                                                {
                                                        // Mirrors dress: the saved flag becomes false and
                                                        // the plain skin loads with its offsets. The rebuild
                                                        // at the end swaps the button back to dress.
                                                        MyData.gameData.setRoleDressed(roleID, false);
                                                        spine_role.setSpine(
                                                                        MyUITools.roleInset[roleID
                                                                                        + (MyData.gameData
                                                                                                        .getRoleDressed()[roleID]
                                                                                                                        ? 5
                                                                                                                        : 0)]);

                                                        spine_role.setAnimation(0, "animation", true);
                                                        spine_role.addAction(Actions.sequence(
                                                                        Actions.scaleTo(1.2f, 1.2f, 0.1f),
                                                                        Actions.scaleTo(1f, 1f, 0.1f)));

                                                        spine_role.setPosition(260 + getOffx(),
                                                                        300 + getOffy());

                                                        GEffectGroup effectUnDress = new GEffectGroup();
                                                        MyParticleTools.getUIp(35).create(566, 351, effectUnDress);
                                                        group.addActor(effectUnDress);
                                                        GSound.playSound(84);
                                                }

                                                // The full rebuild runs clothes first, then buttons,
                                                // chart, skills, status and hearts, all keyed by the
                                                // current roleID.
                                                if (isrefresh)
                                                {
                                                        if (isHeadRole && !isTryClothe)
                                                        {
                                                                initClothe();
                                                                changeButton();
                                                                initShape();
                                                                initSkills();
                                                                initRoleStatus();
                                                                setHeartNums(MyCharacter.roleData.get(roleID));
                                                        }
                                                }
                                                isCanTouch = true;
                                        }
                                }
                        }
                }

        }

        /**
         * A head icon in the strip. Its act keeps the strip looping, enlarges the head nearest the
         * centre and bends the row into an arch. The listener relies on that enlarged scale to
         * identify the centred role.
         */
        static class MyHeadRole extends MyImage
        {
                public void setIsRefresh(boolean isRefresh)
                {
                        this.isRefresh = isRefresh;
                }

                boolean isRefresh;
                int id;

                public void setID(int id)
                {
                        this.id = id;
                }

                public MyHeadRole(TextureRegion region, float x, float y,
                                int anchor)
                {
                        super(region, x, y, anchor);
                }

                /**
                 * Lays every head out from one anchor. List index selectId goes to touchx1 - 80,
                 * and the other heads follow at offx spacing in both directions. With selectId
                 * "2", touchx1 300 and offx 80, heads 1, 2 and 3 land at 140, 220 and 300. The
                 * second loop runs to index 9, matching the ten heads built in initRole.
                 */
                public static void getHeadChoice(ArrayList<MyHeadRole> list,
                                float touchx, float touchy, float touchx1,
                                float touchy1, float x, float y, float offx,
                                String selectId)
                {
                        int id = Integer.parseInt(selectId);
                        for (int i = 0; i < id; i++)
                        {
                                list.get(i).setX(touchx1 - (id - i) * offx - 80);

                        }
                        for (int j = id; j < 10; j++)
                        {
                                list.get(j).setX((j - id) * offx + touchx1 - 80);

                        }
                }

                @Override
                public void act(float delta)
                {
                        super.act(delta);
                        // Wrapping by 800, ten slots of 80, keeps the strip a closed loop; a head
                        // dragged to x 20, for example, reappears at 820.
                        if (getX() < 28)
                        {
                                setX(getX() + 800);
                        }
                        if (getX() > 828)
                        {
                                setX(getX() - 800);
                        }

                        // Heads between x 220 and 300, around the centre slot at 268, are drawn at
                        // 1.1 scale about their centre, and all others at 1.
                        if (getX() > 50 && getX() < 348)
                        {
                                if (getX() > 220 && getX() < 300)
                                {
                                        setScale(1.1f);
                                        setOrigin(getWidth() / 2, getHeight() / 2);

                                } else
                                {
                                        setScale(1);
                                }
                        } else
                        {
                                setScale(1);
                        }
                        // Within x 0..500, y rises linearly from 395 to 425 at the centre slot 268
                        // and falls again to the right, so x 134 and x 402 both give 410. Outside
                        // that range y is left unchanged.
                        if (getX() > 0 && getX() <= 500)
                        {
                                if (getX() <= 268)
                                {
                                        setY(getX() / 268 * 30 + 395);
                                } else
                                {
                                        if (getX() - 268 > 268)
                                        {
                                                setY(395);
                                        } else
                                        {
                                                setY(425 - (getX() - 268) / 268 * 30);
                                        }
                                }
                        }
                }

                /**
                 * Queues the same moveBy on every head. With duration 0, the shift is applied on
                 * the heads' next act, after which act wraps and rescales them.
                 */
                public static void moveList(float offx, float offy,
                                ArrayList<MyHeadRole> list, float duration)
                {
                        for (int i = 0; i < list.size(); i++)
                        {
                                list.get(i).addAction(
                                                Actions.moveBy(offx, offy, duration));
                        }
                }

        }

        /**
         * Opens the reward overlay for a newly bought role on the top stage layer. group_show is
         * reused: in scene2d, Group.clear drops children, actions and listeners, so each call
         * leaves one listener and one sparkle action. The parameter hides the static roleID, and
         * the overlay shows the plain skin.
         */
        public void showRole(int roleID)
        {
                if (group_show != null)
                {
                        group_show.remove();
                        group_show.clear();
                } else
                {
                        group_show = new Group();
                }

                final GEffectGroup effect = new GEffectGroup();
                // A separate listener instance, so that touchUp handles the "Sure" tap on this
                // overlay.
                group_show.addListener(new MyInputListener());
                MyImage image_background = new MyImage(
                                MyAssetsTools.getRegion(29), 0, 0, 0);
                group_show.addActor(image_background);
                group_show.addActor(effect);

                MyImage image_mountName = new MyImage(
                                MyUITools.roleName[roleID], 424, 50,
                                4);
                // The name and the preview both grow from scale 0 to 1 over 0.6 s with a swing-out
                // ease about their centres, and the Sure button fades in over the same time.
                image_mountName.setScale(0);
                image_mountName.setOrigin(image_mountName.getWidth() / 2,
                                image_mountName.getHeight() / 2);
                image_mountName.addAction(
                                Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
                group_show.addActor(image_mountName);

                SpineActor spine_role = new SpineActor(
                                MyUITools.roleInset[roleID]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.setPosition(424, 235);
                spine_role.setScale(0);
                spine_role.setOrigin(spine_role.getWidth() / 2,
                                spine_role.getHeight() / 2);
                spine_role.addAction(
                                Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
                group_show.addActor(spine_role);

                GSound.playSound(27);
                MyHit.hint("恭喜获得新人物", Color.WHITE, 25);

                MyImgButton button_get = new MyImgButton(
                                MyAssetsTools.getRegion(43), 424,
                                405, "Sure", 4);

                button_get.setColor(1, 1, 1, 0);
                button_get.addAction(Actions.alpha(1, 0.6f));
                group_show.addActor(button_get);

                // A one-off burst 20 units below the preview's position.
                MyParticleTools.getUIp(5).create(spine_role.getX(),spine_role.getY()-20, effect);
                // Runs every frame and never finishes. Every tenth frame it spawns a particle at a
                // random point within x 30..818 and y 30..450, until the overlay is cleared.
                group_show.addAction(new GSimpleAction()
                {

                         int index;
                        @Override
                        public boolean act(float delta)
                        {
                                index ++;
                                if(index%10==0)
                                {
                                        MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818),
                                        GTools.getRandom(30, 450), effect);
                                }
                                return false;
                        }
                });
                GStage.addToLayer(GLayer.top, group_show);
        }

       
}
