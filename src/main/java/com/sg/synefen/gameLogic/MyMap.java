/*
 * Streams level content into three libGDX groups as the player advances through a run. init joins
 * the element lists of several map files into one strip: it sorts each element into a per-type
 * list by its barrier type and shifts its x by the lengths of the files before it. updateMap,
 * wrapped as an action by updata, spawns pooled images and sprites for elements whose x has come
 * within a look-ahead distance of the distance run. It keeps one cursor per type in refreshIndex,
 * so each stored element is spawned at most once per init. Every 80 units run it also takes a turn
 * at freeing off-screen actors from the floor, object or escalator layer. Spawning reads scratch
 * fields filled by getMapElementX and getMapElementData, and image variants follow ids chosen per
 * play mode and stepped by changeMapObject.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

import java.util.ArrayList;

public class MyMap extends GGroupEx {

    /**背景地面*/
    public final static int D_FLOOR = 0;
    /**背景悬挂·*/
    public final static int D_HANG = 1;
    /**
     * Type codes matched against MyData.barrierData type in init and used as indices into
     * refreshIndex; they are also passed to each pooled actor as its flag, which updateMap and
     * remove_object compare with getFlag.
     */
    public final static int D_COIN = 2;
    public final static int D_ENEMY = 3;
    public final static int D_BOSS = 4;
    public final static int D_TRAP = 5;
    public final static int D_MISSILE = 6;
    public final static int D_SPRING = 7;
    public final static int D_ESCALATOR = 8;
    public final static int D_FLYCOIN = 9;
    public final static int D_ITEM = 10;
    public final static int D_FLYITEM = 11;
    public final static int D_DIAMONDS = 12;
    public final static int D_FLYDIAMONDS = 13;
    public final static int D_BOSSKILL = 15;
    public final static int D_BOSSKILLITEM = 16;
    public final static int D_XUANFUTI = 17, D_FLOORUP = 18, D_FLOORDOWN = 19, D_DATANHUANG = 20;
    public final static int D_HUOQUAN = 21;//转火圈的障碍gameID
    public final static int D_HUOQUANPASS = 22,//火圈的光的ID
            D_JUMPBUCKET = 23, D_MOVEBUCKET = 24, D_COLUMN = 25,D_CHIMNEY = 26,
            D_COLORBLOCK = 27,D_ACCELERATE = 28,D_BIGGOURD = 29;
    /**陡坡*/
    public final static int D_STEEPHILL = 30;
    /**下通道的通道*/
    public final static int D_CHIMNEYPASS = 31;

    /**字体*/
    public final static int D_FONT = 32;


    /**
     * Layer selectors accepted by getGroup; any other value makes getGroup return null.
     */
    public final static int G_FLOOR = 0;// 地面，悬挂
    public final static int G_OBJECT = 1;
    public final static int G_ESCALATOR = 2;
    /**
     * Layer for ground, hanging, ramp, ring and marker images; remove_floor, freeMap and the flag
     * search in updateMap cast every child to MyPoolImage, so only MyPoolImage instances may be
     * added here.
     */
    private GGroupEx floor = new GGroupEx();
    /**
     * Layer for collidable sprites; remove_object and freeMap cast every child to MyPoolSprite, so
     * anything else added here would fail those casts.
     */
    private GGroupEx mapObject = new GGroupEx();
    /** 传送带 */
    private GGroupEx escalator = new GGroupEx();
    /**
     * Scratch position of the element being spawned, set by getMapElementX and getMapElementData;
     * these are separate from the group's own position, which the code reads through getX().
     */
    private float x, y;
    /**
     * Scratch layout data copied from the element's barrier entry by getMapElementData; ox and oy
     * are added to x and y for sprites, while offsetX, offsetY, width and height become the area
     * array of images.
     */
    private int ox, oy, width, height, offsetX, offsetY;
    /**
     * indexRefresh is the removal phase: 0 before the first 80 units are run, then 1, 2, 3 in
     * turn; each refresh method only spawns in its own phase or in phase 0.
     */
    private int id, indexRefresh;
    /**
     * floorName and hangName are fields, so a branch that does not assign floorName keeps the
     * value from the last element handled.
     */
    private String floorName, hangName, imgName;
    /**
     * Variant ids in the range 1 to 4 that select image suffixes or numbered names; set by
     * initObjectId and stepped together by changeMapObject.
     */
    private int enemyId, enemyTallId, floorAndHangId;
    private String enemyName;
    /**
     * Counter passed to every coin of one lump so they share a tag; it wraps from 100 back to 0.
     */
    private int coinLumpIndex;
    /**
     * Per-type cursor: index of the next element of that type's list still to be spawned; sized
     * MAPELEMENTMAX and reset to zeros by init.
     */
    private int[] refreshIndex;
    private int trapId;
    private MyPoolImage roleHeadbase, roleHead;
    /**
     * One-shot flags for the record marker, the three chest markers and the finish flag; nothing
     * in this class sets them back to false.
     */
    private boolean isAddHistory, isAddBaoXiang1, isAddBaoXiang2, isAddBaoXiang3, isAddFlag;
    private MyPoolImage baoXiang, flag;
    /**
     * Length of refreshIndex.
     */
    private final int MAPELEMENTMAX = 32;
    /**
     * Look-ahead distance: an element is spawned once its x is no more than this far past
     * getRunOverX().
     */
    private final int REFRESHRANGE = 1948;
    public boolean isAddBaoXiang1() {
        return isAddBaoXiang1;
    }

    public boolean isAddBaoXiang2() {
        return isAddBaoXiang2;
    }

    public boolean isAddBaoXiang3() {
        return isAddBaoXiang3;
    }

    /**
     * Holds only the most recent chest image; each chest step in refershBaoxiang replaces it.
     */
    public MyPoolImage getBaoXiang() {
        return baoXiang;
    }

    public MyMap() {
        // With transform off, libGDX draws the children without pushing this group's transform,
        // which is cheaper but means scaling or rotating this group does not apply to them.
        setTransform(false);
    }

    // 每时刻刷新的地图
    private ArrayList<MyData.MapElement> array_floor = new ArrayList<>(),
            array_hang = new ArrayList<>(), array_cionLump = new ArrayList<>(),
            array_enemy = new ArrayList<>(), array_boss = new ArrayList<>(), array_trap = new ArrayList<>(), array_missile = new ArrayList<>(),
            array_spring = new ArrayList<>(),
            array_escalator = new ArrayList<>(),
            array_item = new ArrayList<>(),
            array_diaminds = new ArrayList<>(),
            array_flydiaminds = new ArrayList<>();

    private ArrayList<MyData.MapElement> array_xuanfuti = new ArrayList<>(),
            array_floorup = new ArrayList<>(), array_floordown = new ArrayList<>(),array_datanhuang = new ArrayList<>(),
    array_huoqian = new ArrayList<>(),array_huoqianpass = new ArrayList<>();

    /**交互地面集合*/
    private ArrayList<MyData.MapElement>array_jumpbucket = new ArrayList<>(),
    array_movebucket = new ArrayList<>(),array_column = new ArrayList<>(),array_chimney = new ArrayList<>(),
    array_colorblock = new ArrayList<>(),array_accelerate = new ArrayList<>(),array_biggourd = new ArrayList<>();
    /**陡坡的集合*/
    private ArrayList<MyData.MapElement>array_steephill = new ArrayList<>();
    /**下通道通道的集合*/
    private ArrayList<MyData.MapElement>array_chimneypass = new ArrayList<>();

    /** 加载地图元素 */
    public void init(String[] fileName) {
        // Release actors and lists left by an earlier run before loading, because the cursors
        // created on the next line assume empty per-type lists.
        freeMap();
        refreshIndex = new int[MAPELEMENTMAX];
        int length = 0;
        // Loads the files into MyData.mapdata in order; the loop reads entry i for fileName[i], so
        // both must have the same order and count.
        MyData.loadMapData(fileName);
        for (int i = 0; i < fileName.length; i++) {
            MyData.MapData mapData = MyData.mapdata.get(i);

            for (int j = 0; j < mapData.mapElement.length; j++) {
                int id = mapData.mapElement[j].id;
                @SuppressWarnings("static-access")
                int type = MyData.barrierData.get(id).type;
                // offX is the combined length of all earlier files, so positions inside each file
                // become positions on one joined strip.
                mapData.mapElement[j].offX = length;
                switch (type) {
                    case D_FLOOR:
                        array_floor.add(mapData.mapElement[j]);
                        break;
                    case D_HANG:
                        array_hang.add(mapData.mapElement[j]);
                        break;
                    case D_COIN:
                        array_cionLump.add(mapData.mapElement[j]);
                        break;
                    case D_ENEMY:
                        array_enemy.add(mapData.mapElement[j]);
                        break;
                    case D_BOSS:
                        array_boss.add(mapData.mapElement[j]);
                        break;
                    case D_TRAP:
                        array_trap.add(mapData.mapElement[j]);
                        break;
                    case D_MISSILE:
                        array_missile.add(mapData.mapElement[j]);
                        break;
                    case D_SPRING:
                        array_spring.add(mapData.mapElement[j]);
                        break;
                    case D_ESCALATOR:
                        array_escalator.add(mapData.mapElement[j]);
                        break;
                    case D_ITEM:
                        array_item.add(mapData.mapElement[j]);
                        break;
                    case D_DIAMONDS:
                        array_diaminds.add(mapData.mapElement[j]);
                        break;
                    case D_FLYDIAMONDS:
                        array_flydiaminds.add(mapData.mapElement[j]);
                        break;
                    case D_XUANFUTI:
                        array_xuanfuti.add(mapData.mapElement[j]);
                        break;
                    case D_FLOORUP:
                        array_floorup.add(mapData.mapElement[j]);
                        break;
                    case D_FLOORDOWN:
                        array_floordown.add(mapData.mapElement[j]);
                        break;
                    case D_DATANHUANG:
                        array_datanhuang.add(mapData.mapElement[j]);
                        break;
                    case D_HUOQUAN:
                        array_huoqian.add(mapData.mapElement[j]);
                        break;
                    case D_HUOQUANPASS:
                        array_huoqianpass.add(mapData.mapElement[j]);
                        break;
                    case D_JUMPBUCKET:
                        array_jumpbucket.add(mapData.mapElement[j]);
                        break;
                    case D_MOVEBUCKET:
                        array_movebucket.add(mapData.mapElement[j]);
                        break;
                    case D_COLUMN:
                        array_column.add(mapData.mapElement[j]);
                        break;
                    case D_CHIMNEY:
                        array_chimney.add(mapData.mapElement[j]);
                        break;
                    case D_COLORBLOCK:
                        array_colorblock.add(mapData.mapElement[j]);
                        break;
                    case D_ACCELERATE:
                        array_accelerate.add(mapData.mapElement[j]);
                        break;
                    case D_BIGGOURD:
                        array_biggourd.add(mapData.mapElement[j]);
                        break;
                    case D_STEEPHILL:
                        array_steephill.add(mapData.mapElement[j]);
                        break;
                    case D_CHIMNEYPASS:
                        array_chimneypass.add(mapData.mapElement[j]);
                        break;
                }
            }
            // Example: files of length 3000 and 2500 give offX 0 to the first file's elements and
            // 3000 to the second's, so an element at x 200 in the second file sits at 3200.
            length += mapData.length;
        }
        // 设置游戏地面
        floor.setPosition(0, 0);
        // 设置游戏可碰撞物体(m数、怪兽、金币、补给品等等)
        mapObject.setPosition(0, 0);

        // Only floor and mapObject become children here; the escalator layer is reached by other
        // code through getGroup(G_ESCALATOR).
        addActor(floor);
        addActor(mapObject);
        setPosition(0, 0);

        // The elements are already held by the per-type lists, so the loaded file data is no
        // longer needed.
        MyData.mapdata.clear();

        // 初始化物体元素id
        initObjectId();

    }

    /**
     * getRunOverX() value at the last phase step; the next step comes once the run has moved 80
     * past it.
     */
    private float tempRefreshDistance;
    private final int LASTMETER = 0;

    /**本轮是否需要移除离开屏幕的元素*/
    private boolean  remove;

    /** 初始化物体的id */
    private void initObjectId() {
        // 陷阱：1~4
        trapId = GTools.getRandom(1, 4);
        // endLess picks random variants, while the two task modes take them from their task data;
        // for any other mode the ids keep whatever values they had before.
        switch (MyGamePlayData.modeType) {
            case endLess:
                enemyId = GTools.getRandom(1, 4);
                enemyTallId = GTools.getRandom(1, 4);
                floorAndHangId = GTools.getRandom(1, 4);
                break;
            // Picks one enemy id at random from the task's list, using getRandom over index 0 to
            // length - 1.
            case GourdLegend:
                enemyId = MyRank.generalModeTask.getEnemy()[GTools.getRandom(0,
                        MyRank.generalModeTask.getEnemy().length - 1)];
                enemyTallId = MyRank.generalModeTask.getEnemyTallId();
                floorAndHangId = MyRank.generalModeTask.getFloorAndHangId();
                break;
            case inferno:
                enemyId = MyRank.infernoTask.getEnemy()[GTools.getRandom(0,
                        MyRank.infernoTask.getEnemy().length - 1)];
                enemyTallId = MyRank.infernoTask.getEnemyTall();
                floorAndHangId = MyRank.infernoTask.getFloorAndHang();
                break;
            default:break;
        }
        // Applies a variant switch that may already be pending in MyGamePlayData.changObjectType.
        changeMapObject();
    }

    /**
     * 游戏过程刷新：删除离开界面的元素，刷新地面、金币、敌人、障碍物、补给品等
     */
    public void updateMap() {

        // 1.改变地图物体的类型
        changeMapObject();
        // 2.删除离开界面的地面、物体
        if (MyRank.playMap.getRunOverX() != 0
                && MyRank.playMap.getRunOverX() - tempRefreshDistance >= 80) {

            // Example: at runOverX 80, 160, 240 and 320 the phase becomes 1, 2, 3 and then 1
            // again, so each layer's removal runs once every 240 units.
            tempRefreshDistance = MyRank.playMap.getRunOverX();
            indexRefresh++;
            if (indexRefresh == 4) {
                indexRefresh = 1;
            }
            remove = true;
        }
        // A distance of 0 means a new start: phase 0 lets every refresh method spawn at once and
        // the step distance starts again from 0.
        if (MyRank.playMap.getRunOverX() == 0) {
            indexRefresh = 0;
            tempRefreshDistance = 0;
        }

        // Only one layer is cleaned per step, and remove is cleared so the cleanup runs once per
        // step rather than every frame.
        if (remove && indexRefresh == 1) {
            remove_floor();
            remove = false;
        }

        if (remove && indexRefresh == 2) {
            remove_object();
            remove = false;
        }

        if (remove && indexRefresh == 3) {
            remove_escalator();
            remove = false;
        }

        // 刷新地面
        refresh_Floor();

        // 陡坡
        refershsteephill();

        refresh_xuanfuti();
        // 传送带
        refresh_escalator();
        refresh_floorup();

        refresh_floordown();
        // Example: a task length of 200 gives 200 * 50 - 1500 = 8500, so at 8500 units run the
        // finish flag is placed 1700 ahead, around 10200.
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend
                && !addTaskOver
                && MyRank.playMap.getRunOverX() >= MyRank.generalModeTask
                .getLength() * 50 - 1500
                ) {
            addTaskOver = true;
            addFlag();
        }

        // After the flag is placed, hangs, rings, coins, items, enemies, obstacles and missiles
        // stop spawning; only the floor-type layers above keep filling in.
        if (addTaskOver) {
            if (!isAddFlag)
                for (int i = 0; i < floor.getChildren().size; i++) {
                    MyPoolImage obj = (MyPoolImage) floor.getChildren().
                            get(i);
                    // 地面添加旗子
                    if ((obj.getFlag() == D_FLOOR || obj.getFlag() == D_ESCALATOR)
                            && obj.getX() > flag.getX()) {
                        // Once a floor or escalator image lies to the right of the flag, the flag
                        // is added again to floor; isAddFlag makes this happen only once.
                        floor.addActor(flag);
                        isAddFlag = true;
                        break;
                    }
                }
        } else {
            // Called in this order every frame until the finish flag exists; each method spawns
            // only in its own phase or when the phase is 0, apart from the jump bucket, move
            // bucket and missile methods, which run in every phase.
            refresh_hang();

            // 大葫芦
            refershbiggourd();
            // 下通道的通道
            refresh_chimneypass();
            // 火圈
            refresh_huoquan();
            // 火圈的光
            refresh_huoquanpass();
            // 历史距离
            refershHistory();
            // 刷新宝箱
            refershBaoxiang();
            // 加速带刷新
            refershaccelerate();
            refresh_coinLump();

            // 刷新道具
            refresh_item();
            // 添加敌人
            refresh_enemy();

            refresh_diaminds();
            refresh_flydiaminds();
            // 刷新弹簧
            refresh_spring();
            // 刷新陷阱
            refresh_trap();

            // 刷新boss
            refresh_boss();

            /** 添加障碍物 */
            // 添加弹跳桶
            refershjumpbucket();
            // 添加移动水桶
            refershmovebucket();
            // 长范围障碍物
            refershcolumn();
            // 刷新下水管
            refershchimney();
            // 色块
            refresh_colorblock();
            // 导弹
            refresh_missile();
        }
    }

    /** 刷新陡坡 */
    private void refershsteephill() {
        // Ground-type layers also spawn while the role is dead, whatever the phase, and then look
        // 380 further ahead (2328 instead of 1948).
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            for (int i = refreshIndex[D_STEEPHILL]; i < array_steephill
                    .size(); i++) {
                MyData.MapElement mapElement = array_steephill.get(i);
                getMapElementX(mapElement);
                // The loop stops at the first element past the range, so later elements in the
                // list are not checked until a later call.
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380
                        : x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);

                // Suffix by variant: id 1 keeps the image name, 2 adds "a", 3 adds "b", and any
                // other value adds "c".
                if (floorAndHangId == 1) {
                    floorName = imgName;
                } else if (floorAndHangId == 2) {
                    floorName = imgName + "a";
                } else if(floorAndHangId == 3){
                    floorName = imgName + "b";
                }else{
                    floorName =imgName + "c";
                }

                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion, x, y,
                        0, new float[] { offsetX, offsetY, width,
                                height }, D_STEEPHILL);
                floor.addActor(f);
                refreshIndex[D_STEEPHILL]++;
            }
        }
    }

    /** 刷新大葫芦 */
    private void refershbiggourd() {

        // Gourds are placed on the floor layer during phase 0 or 1 and carry 500 points.
        if (indexRefresh == 1 || indexRefresh == 0) {
            for (int i = refreshIndex[D_BIGGOURD]; i < array_biggourd
                    .size(); i++) {
                MyData.MapElement mapElement = array_biggourd.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                // The particle is offset 28 right and 30 up from the element and lives in
                // MyRankMap.group_move; it is passed to the image so the two can be handled
                // together.
                GParticleSprite sprite = MyParticleTools.getGAp(45).create(x+28, y+30,
                        MyRankMap.group_move);
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage
                        .getInstance(aRegion, x, y, 0,
                                new float[] { offsetX, offsetY, width, height },
                                D_BIGGOURD, sprite);
                f.setScore(500);
                floor.addActor(f);
                refreshIndex[D_BIGGOURD]++;
            }
        }
    }

    /** 刷新加速带 */
    private void refershaccelerate() {
        // Accelerator strips are sprites placed at the element position plus the barrier's ox and
        // oy.
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_ACCELERATE]; i < array_accelerate
                    .size(); i++) {
                MyData.MapElement mapElement = array_accelerate.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite colorblock = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        imgName,
                        x, y, null,
                        D_ACCELERATE);
                mapObject.addActor(colorblock);
                refreshIndex[D_ACCELERATE]++;
            }
        }
    }

    private void refresh_colorblock() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_COLORBLOCK]; i < array_colorblock
                    .size(); i++) {
                MyData.MapElement mapElement = array_colorblock.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite colorblock = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        imgName,
                        x, y, null,
                        D_COLORBLOCK);
                mapObject.addActor(colorblock);
                refreshIndex[D_COLORBLOCK]++;
            }
        }
    }

    /**
     * Passages are floor-layer images, spawned in phase 0 or 1 like the ground pieces.
     */
    private void refresh_chimneypass() {
        if (indexRefresh == 1 || indexRefresh == 0) {
            for (int i = refreshIndex[D_CHIMNEYPASS]; i < array_chimneypass
                    .size(); i++) {
                MyData.MapElement mapElement = array_chimneypass.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage
                        .getInstance(aRegion, x, y, 0,
                                new float[]{offsetX, offsetY, width, height},
                                D_CHIMNEYPASS);
                floor.addActor(f);
                refreshIndex[D_CHIMNEYPASS]++;
            }
        }
    }

    private void refershchimney() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_CHIMNEY]; i < array_chimney
                    .size(); i++) {
                MyData.MapElement mapElement = array_chimney.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);

                // The particle goes to MyRankMap.group_mapUp at x + 30, y + 7 and is not linked to
                // the sprite created next.
                MyParticleTools.getGAp(68).create(
                        x + 30, y + 7,
                        MyRankMap.group_mapUp);
                MyPoolSprite f = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        imgName,
                        x, y, null,
                        D_CHIMNEY);
                mapObject.addActor(f);
                refreshIndex[D_CHIMNEY]++;
            }
        }
    }

    private void refershcolumn() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_COLUMN]; i < array_column
                    .size(); i++) {
                MyData.MapElement mapElement = array_column.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                // Column animations are named with the image name plus "_0".
                String columnName = imgName + "_" + 0;
                MyPoolSprite column = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        columnName,
                        x, y, null,
                        D_COLUMN);
                // These two image names animate at speed 2; all other columns keep the sprite's
                // default speed.
                if(imgName.equals("stelae11") || imgName.equals("stelae5")){
                    column.setSpeed(2f);
                }
                mapObject.addActor(column);
                refreshIndex[D_COLUMN]++;
            }
        }
    }

    /**
     * Not gated by indexRefresh, and the look-ahead comes from scroll speed instead of
     * REFRESHRANGE.
     */
    private void refershjumpbucket() {
        for (int i = refreshIndex[D_JUMPBUCKET]; i < array_jumpbucket.size(); i++) {
            MyData.MapElement mapElement = array_jumpbucket.get(i);
            getMapElementX(mapElement);
            // The spawn distance grows with scroll speed, so faster runs place jump buckets
            // further ahead of the distance run.
            if (x > MyRank.playMap.getRunOverX() + getjumpbucketOffX()) {
                break;
            }
            getMapElementData(mapElement);
            x += ox;
            y += oy;
            MyPoolSprite jumpbucket = MyPoolSprite.getInstance(
                    PAK_ASSETS.ANIMATION_NAME[0],
                    imgName,
                    x, y, null,
                    D_JUMPBUCKET
            );
            mapObject.addActor(jumpbucket);
            refreshIndex[D_JUMPBUCKET]++;
        }
    }

    /**
     * 获取间距
     */
    private float getjumpbucketOffX() {
        // Maps the current scroll speed to a look-ahead distance in steps of about 0.2 speed.
        float s = MyRank.playMap.getTempCurScorllSpeed();
        float offx;
        // Example: speed 6 gives 2110, speed 8.0 gives 2396, speed 10.2 gives 3010, and speeds
        // above 11 give 3280.
        if (s <= 7) {
            offx = 2110;
        } else if (s > 7.1 && s <= 7.3) {
            offx = 2172;
        } else if (s > 7.3 && s <= 7.5) {
            offx = 2214;
        } else if (s > 7.5 && s <= 7.7) {
            offx = 2276;
        } else if (s > 7.7 && s <= 7.9) {
            offx = 2332;
        } else if (s > 7.9 && s <= 8.1) {
            offx = 2396;
        } else if (s > 8.1 && s <= 8.3) {
            offx = 2446;
        } else if (s > 8.3 && s <= 8.5) {
            offx = 2492;
        } else if (s > 8.5 && s <= 8.7) {
            offx = 2552;
        } else if (s > 8.7 && s <= 8.9) {
            offx = 2612;
        } else if (s > 8.9 && s <= 9.1) {
            offx = 2660;
        } else if (s > 9.1 && s <= 9.3) {
            offx = 2715;
        } else if (s > 9.3 && s <= 9.5) {
            offx = 2790;
        } else if (s > 9.5 && s <= 9.7) {
            offx = 2839;
        } else if (s > 9.7 && s <= 9.9) {
            offx = 2880;
        } else if (s > 9.9 && s <= 10.1) {
            offx = 2940;
        } else if (s > 10.1 && s <= 10.3) {
            offx = 3010;
        } else if (s > 10.3 && s <= 10.5) {
            offx = 3060;
        } else if (s > 10.5 && s <= 10.7) {
            offx = 3110;
        } else if (s > 10.7 && s <= 10.9) {
            offx = 3170;
        } else if (s > 10.9 && s <= 11) {
            offx = 3215;
        } else {
            offx = 3280;
        }
        return offx;
    }

    private void refershmovebucket() {
        /**
         * 水桶
         */
        for (int i = refreshIndex[D_MOVEBUCKET]; i < array_movebucket.size(); i++) {
            MyData.MapElement mapElement = array_movebucket.get(i);
            getMapElementX(mapElement);
            // Move buckets look 550 further ahead than REFRESHRANGE, 2498 in all, and are not
            // gated by phase.
            if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE + 550) {
                break;
            }
            getMapElementData(mapElement);
            x += ox;
            y += oy;
            MyPoolSprite movebucket = MyPoolSprite.getInstance(
                    PAK_ASSETS.ANIMATION_NAME[0],
                    imgName,
                    x, y, null,
                    D_MOVEBUCKET
            );
            mapObject.addActor(movebucket);
            refreshIndex[D_MOVEBUCKET]++;
        }
    }

    public MyPoolImage getRoleHeadbase() {
        return roleHeadbase;
    }

    public MyPoolImage getRoleHead() {
        return roleHead;
    }

    private void refershHistory() {
        // Places the best-distance marker only once per run, in endless mode, as soon as the
        // current distance reaches the stored best, taken as 0 when the stored best is negative.
        if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && !isAddHistory) {
            if (MyGamePlayData.distance >= Math.max(0,
                    MyData.gameData.getMaxDistance())) {
                isAddHistory = true;
                /**
                 * 历史记录
                 */
                MyPoolImage f = MyPoolImage.getInstance(
                        MyAssets.mapObjectsAtlas.findRegion("121"),
                        (MyRank.playMap.getRunOverX() <= 780) ? MyRank.playMap
                                .getRunOverX()
                                : MyRank.playMap.getRunOverX() + 1220, 0,
                        0, null, 99);
                roleHeadbase = MyPoolImage.getInstance(
                        MyAssets.mapObjectsAtlas.findRegion("122"), f.getX()
                                + f.getWidth() + 3, 65, 0, null,
                        98);
                // The head region name is "i" followed by the stored role id plus 124, placed 21
                // right of the marker.
                roleHead = MyPoolImage.getInstance(
                        MyAssets.mapObjectsAtlas.findRegion("i"
                                + (MyData.gameData.getHistoryDistanceRoleId() + 124)),
                        f.getX() + f.getWidth() + 21, 89, 0, null,
                        98);
                // Centering the origins makes later scale or rotation of the head images act
                // around their middles.
                roleHeadbase.setOrigin(roleHeadbase.getWidth() / 2,
                        roleHeadbase.getHeight() / 2);
                roleHead.setOrigin(roleHead.getWidth() / 2,
                        roleHead.getHeight() / 2);
                floor.addActor(f);
                floor.addActor(roleHeadbase);
                floor.addActor(roleHead);
            }
        }
    }

    /**
     * 宝箱
     */
    private void refershBaoxiang() {
        // Chests are only placed while power is above 0 and at most 580 with the fast-sky ability,
        // or at most 780 without it.
        if (((MyData.playerAbility.isFastGoSky()) ? (MyGamePlayData.power <= 580 && MyGamePlayData.power > 0)
                : (MyGamePlayData.power <= 780 && MyGamePlayData.power > 0))) {
            if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
                // Each threshold (1600, 2600, 3600) places its chest once, 848 ahead of the
                // distance run, with a marker and the chest image 3 to its right.
                if (!isAddBaoXiang1 && MyGamePlayData.distance >= 1600) {
                    isAddBaoXiang1 = true;
                    MyPoolImage f = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("121"),
                            MyRank.playMap.getRunOverX() + 848, 0,
                            0, null, 100);
                    baoXiang = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("bao1"), f.getX()
                                    + f.getWidth() + 3, 80, 0, null,
                            98);
                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }
                if (!isAddBaoXiang2 && MyGamePlayData.distance >= 2600) {
                    isAddBaoXiang2 = true;
                    MyPoolImage f = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("121"),
                            MyRank.playMap.getRunOverX() + 848, 0,
                            0, null, 100);
                    baoXiang = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("bao2"), f.getX()
                                    + f.getWidth() + 3, 80, 0, null,
                            98);
                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }
                if (!isAddBaoXiang3 && MyGamePlayData.distance >= 3600) {
                    isAddBaoXiang3 = true;
                    MyPoolImage f = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("121"),
                            MyRank.playMap.getRunOverX() + 848, 0,
                            0, null, 100);
                    baoXiang = MyPoolImage.getInstance(
                            MyAssets.mapObjectsAtlas.findRegion("bao3"), f.getX()
                                    + f.getWidth() + 3, 80, 0, null,
                            98);
                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }
            }
        }
    }

    private boolean addTaskOver;

    /**
     * The flag is placed 1700 ahead of the distance run at y 0 and added to the floor layer.
     */
    private void addFlag() {
        flag = MyPoolImage.getInstance(
                MyAssets.mapObjectsAtlas.findRegion("destination"),
                MyRank.playMap.getRunOverX() + 1700,
                0, 2, null, 98);
        floor.addActor(flag);
    }

    public Action updata() {
        // Wraps updateMap in a run action so it can be scheduled on an actor, for example inside a
        // repeat.
        return Actions.run((new Runnable() {

            @Override
            public void run() {
                updateMap();
            }
        }));
    }

    private void refresh_missile() {
        for (int i = refreshIndex[D_MISSILE]; i < array_missile.size(); i++) {
            MyData.MapElement mapElement = array_missile.get(i);
            getMapElementX(mapElement);
            // Missiles come in when within 898 of the distance run (1948 - 1050), but each is
            // spawned 1700 further right.
            if (x > MyRank.playMap.getRunOverX()
                    + REFRESHRANGE
                    - 1050) {
                break;
            }
            // In boss mode, while the boss is alive, the cursor moves past the missile and the
            // loop ends, so that missile is never spawned.
            if (MyGamePlayData.playMode == MyConstant.PlayMode.bossMode) {
                if (!MyGamePlayData.isBossBeKill) {
                    refreshIndex[D_MISSILE]++;
                    break;
                }
            }
            getMapElementData(mapElement);
            x += ox;
            y += oy;
            // Trail particle created in MyRankMap.group_particle1_stop and moved below to 50 right
            // of the missile, shifted by the play map's x, and 13 lower.
            GParticleSprite particle = MyParticleTools.getGAp(41).create(
                    getX() + 150, getY(),
                    MyRankMap.group_particle1_stop);
            MyPoolSprite s = MyPoolSprite.getInstance(
                    PAK_ASSETS.ANIMATION_NAME[0],
                    imgName,
                    x + 1700,
                    y, null, D_MISSILE, particle);
            // A positive score marks a missile not yet counted as dodged; remove_object sets it to
            // 0 once it has been counted.
            s.setScore(10);
            particle.setPosition(s.getX() + 50 + MyRank.playMap.getX(), s
                    .getY() - 13);
            mapObject.addActor(s);
            refreshIndex[D_MISSILE]++;
        }
    }

    /** 刷新道具 */
    private void refresh_item() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_ITEM]; i < array_item.size(); i++) {
                MyData.MapElement mapElement = array_item.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                // Each item gets a glow particle in MyRankMap.group_move that is moved to the
                // sprite's centre now and on every run of the action.
                final GParticleSprite sprite = MyParticleTools.getGAp(26)
                        .create(0, 0,
                                MyRankMap.group_move);
                final MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        imgName, x, y,
                        null, D_ITEM, sprite);
                final Action ca = GSimpleAction
                        .simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor actor) {
                                sprite.setPosition(s.getX()
                                                + s.getWidth()
                                                / 2,
                                        s.getY()
                                                + s.getHeight()
                                                / 2);
                                return true;
                            }
                        });
                sprite.setPosition(s.getX() + s.getWidth() / 2, s.getY()
                        + s.getHeight() / 2);
                // A count of -1 repeats the action forever, so the glow keeps following the item
                // as it moves.
                sprite.addAction(Actions.repeat(-1, ca));
                mapObject.addActor(s);
                refreshIndex[D_ITEM]++;
            }
        }
    }

    private void refresh_boss() {
        // Boss sprites are spawned in phase 0 or 2, like other objects.
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_BOSS]; i < array_boss.size(); i++) {
                MyData.MapElement mapElement = array_boss.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0], imgName, x, y,
                        null, D_BOSS);
                mapObject.addActor(s);
                refreshIndex[D_BOSS]++;
            }
        }
    }

    /** 刷新火圈，偶数序号放在上层并带粒子 */
    private void refresh_huoquan() {
        if (indexRefresh == 1 || indexRefresh == 0) {
            for (int i = refreshIndex[D_HUOQUAN]; i < array_huoqian.size(); i++) {
                MyData.MapElement mapElement = array_huoqian.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage
                        .getInstance(
                                aRegion, x,y,0,
                                new float[]{offsetX, offsetY, width, height},
                                D_HUOQUAN);
                // Elements at odd list indices go to the floor layer; even indices go to
                // MyRankMap.group_mapUp with a particle at their mid-height, so index 0 is drawn
                // above and index 1 on the floor.
                if (i % 2 != 0) {
                    floor.addActor(f);
                } else {
                    MyRankMap.group_mapUp.addActor(f);
                    f.setSprite(MyParticleTools
                            .getGAp(38)
                            .create(x,
                                    y + f.getHeight() / 2,
                                    MyRankMap.group_move));
                }
                refreshIndex[D_HUOQUAN]++;
            }
        }
    }
    /**
     * Ring lights are plain floor-layer images spawned in phase 0 or 1.
     */
    private void refresh_huoquanpass() {
        if (indexRefresh == 1 || indexRefresh == 0) {
            for (int i = refreshIndex[D_HUOQUANPASS]; i < array_huoqianpass.size(); i++) {
                MyData.MapElement mapElement = array_huoqianpass.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage
                        .getInstance(
                                aRegion, x,y,0,
                                new float[]{offsetX, offsetY, width, height},D_HUOQUANPASS);
                floor.addActor(f);
                refreshIndex[D_HUOQUANPASS]++;
            }
        }
    }

    private void refresh_trap() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_TRAP]; i < array_trap.size(); i++) {
                MyData.MapElement mapElement = array_trap.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                // The trap variant number is inserted before "_0"; with image name T and trapId 3
                // the animation is "T3_0".
                String trapName = imgName + trapId + "_" + 0;
                MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0], trapName,
                        x, y, null, D_TRAP);
                mapObject.addActor(s);
                refreshIndex[D_TRAP]++;
            }
        }
    }

    private void refresh_spring() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_SPRING]; i < array_spring.size(); i++) {
                MyData.MapElement mapElement = array_spring.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite spr = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0], imgName,
                        x, y, null, D_SPRING);
                mapObject.addActor(spr);
                refreshIndex[D_SPRING]++;
            }
        }
    }

    /** 刷新敌人巡逻怪 */
    private void refresh_enemy() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_ENEMY]; i < array_enemy.size(); i++) {
                MyData.MapElement mapElement = array_enemy.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                // The name "enemy" takes enemyId as suffix, and any other name takes enemyTallId;
                // every enemy is worth 50.
                if (imgName.equals("enemy")) {
                    enemyName = imgName + enemyId;
                } else {
                    enemyName = imgName + enemyTallId;
                }
                MyPoolSprite emy = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0],
                        enemyName, x, y, null, D_ENEMY);
                emy.setScore(50);
                mapObject.addActor(emy);
                refreshIndex[D_ENEMY]++;
            }
        }
    }

    // 切换地图物体id
    private void changeMapObject() {
        // When the shared flag is set, all four ids step up by one and the flag is cleared, so one
        // request changes the variants once.
        if (MyGamePlayData.changObjectType) {
            enemyId += 1;
            enemyTallId += 1;
            trapId += 1;
            floorAndHangId += 1;
            // Example: enemyId 4 and trapId 2 step to 5 and 3; because one id reached 5, all four
            // are reset to 1 together.
            if (enemyId == 5 || enemyTallId == 5 || trapId == 5
                    || floorAndHangId == 5) {
                enemyId = 1;
                enemyTallId = 1;
                trapId = 1;
                floorAndHangId = 1;
            }
            // 还原成false
            MyGamePlayData.changObjectType = false;
        }
    }

    /** 刷新金刚石 */
    private void refresh_diaminds() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_DIAMONDS]; i < array_diaminds.size(); i++) {
                MyData.MapElement mapElement = array_diaminds.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0], imgName,
                        x, y, new float[] { offsetX, offsetY, width,
                                height }, D_DIAMONDS);
                // Diamonds keep the barrier's area data and are worth 50 each.
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_DIAMONDS]++;
            }
        }
    }

    /** 刷新飞行的金刚石 */
    private void refresh_flydiaminds() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_FLYDIAMONDS]; i < array_flydiaminds.size(); i++) {
                MyData.MapElement mapElement = array_flydiaminds.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                x += ox;
                y += oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[0], imgName,
                        x, y, new float[] { offsetX, offsetY, width,
                                height }, D_FLYDIAMONDS);
                // Flying diamonds use the same 50-point value and area layout as ground diamonds.
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_FLYDIAMONDS]++;
            }
        }
    }

    /** 刷新金币 */
    private void refresh_coinLump() {
        if (indexRefresh == 2 || indexRefresh == 0) {
            for (int i = refreshIndex[D_COIN]; i < array_cionLump.size(); i++) {
                MyData.MapElement mapElement = array_cionLump.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                @SuppressWarnings("static-access")
                MyData.CoinLumpData coinLumpData = MyData.coinLumpData.get(imgName);
                // Keeps the lump tag in 0 to 99.
                if (coinLumpIndex >= 100) {
                    coinLumpIndex = 0;
                }
                // Hit area per coin: the negated ox and oy, then the coin's width and height.
                float[] area = new float[] { 0, 0, 0, 0 };
                for (int j = 0; j < coinLumpData.coinData.length; j++) {
                    int id = coinLumpData.coinData[j].id;
                    float coinX = x + coinLumpData.coinData[j].x;
                    float coinY = y + coinLumpData.coinData[j].y;

                    @SuppressWarnings("static-access")
                    MyData.MapObjectData coinData = MyData.coinData.get(id);
                    String imageName = coinData.imageName;
                    int coinScore = coinData.type;
                    int w = coinData.width;
                    int h = coinData.height;
                    int ox = coinData.ox;
                    int oy = coinData.oy;
                    // Example: lump at x 1000, coin offset 40 and ox 5 give a coin x of 1045 and
                    // area[0] of -5.
                    coinX += ox;
                    coinY += oy;
                    area[0] = -ox;
                    area[1] = -oy;
                    area[2] = w;
                    area[3] = h;

                    MyPoolSprite coin = MyPoolSprite
                            .getInstance(PAK_ASSETS.ANIMATION_NAME[0],
                                    imageName, coinX, coinY, area,
                                    D_COIN, imgName, false,
                                    coinLumpIndex);
                    coin.setScore(coinScore);
                    mapObject.addActor(coin);
                }
                // All coins of one lump share the same coinLumpIndex tag; the next lump gets the
                // next value.
                coinLumpIndex++;
                refreshIndex[D_COIN]++;
            }
        }
    }

    /**
     * 刷新地板地图
     */
    private void refresh_Floor() {
        // Ground pieces are spawned in phase 0 or 1, or in any phase while the role is dead, with
        // the wider range used in that case.
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            for (int i = refreshIndex[D_FLOOR]; i < array_floor.size(); i++) {

                MyData.MapElement mapElement = array_floor.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380 : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);

                // On ground maps the variant suffix is added, and piece "4" is always drawn with
                // the matching "3" region.
                if (MyGamePlayData.mapType == MyConstant.MapType.ground) {

                    if (floorAndHangId == 1) {
                        floorName = imgName;
                        // Example: variant id 2 with image "4" gives "4a", which is replaced by
                        // "3a".
                        if (floorName.equals("4")) {
                            floorName = "3";
                        }
                    } else if (floorAndHangId == 2) {
                        floorName = imgName + "a";
                        if (floorName.equals("4a")) {
                            floorName = "3a";
                        }
                    } else if(floorAndHangId == 3){
                        floorName = imgName + "b";
                        if (floorName.equals("4b")) {
                            floorName = "3b";
                        }
                    }else{
                        floorName =imgName + "c";
                        if (floorName.equals("4c")) {
                            floorName = "3c";
                        }
                    }
                } else {
                    // On other map types, "14" and "16" use region "14", and "15" and "17" use
                    // "14b"; any other name keeps the floorName set by the previous element.
                    if (imgName.equals("14") || imgName.equals("16")) {
                        floorName = "14";
                    }
                    if (imgName.equals("15") || imgName.equals("17")) {
                        floorName = "14b";
                    }
                }
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion, x, y,
                        0, new float[] { offsetX, offsetY, width,
                                height }, D_FLOOR);
                floor.addActor(f);
                refreshIndex[D_FLOOR]++;
            }
        }
    }

    /***
     * 赛道上悬挂
     ****/
    private void refresh_xuanfuti() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            for (int i = refreshIndex[D_XUANFUTI]; i < array_xuanfuti.size(); i++) {

                MyData.MapElement mapElement = array_xuanfuti.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ?
                        x > MyRank.playMap.getRunOverX() + REFRESHRANGE + 380
                        :
                        x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                // The "companionladder" image is used as is; all other names get the variant
                // suffix and the same "4" to "3" swap as ground pieces.
                if (!imgName.equals("companionladder")) {
                    if (floorAndHangId == 1) {
                        floorName = imgName;
                        if (floorName.equals("4")) {
                            floorName = "3";
                        }
                    } else if (floorAndHangId == 2) {
                        floorName = imgName + "a";
                        if (floorName.equals("4a")) {
                            floorName = "3a";
                        }
                    } else if(floorAndHangId == 3){
                        floorName = imgName + "b";
                        if (floorName.equals("4b")) {
                            floorName = "3b";
                        }
                    }else{
                        floorName = imgName + "c";
                        if (floorName.equals("4c")) {
                            floorName = "3c";
                        }
                    }
                } else {
                    floorName = imgName;
                }
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion, x, y,
                        0, new float[] { offsetX, offsetY, width,
                                height }, D_XUANFUTI);
                floor.addActor(f);
                refreshIndex[D_XUANFUTI]++;
            }
        }
    }

    /** 刷新地面渐现地图 */
    private void refresh_floorup() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            for (int i = refreshIndex[D_FLOORUP]; i < array_floorup.size(); i++) {

                MyData.MapElement mapElement = array_floorup.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380 : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                // Saved base height that the rise action measures from.
                final float offy = y;
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                final MyPoolImage f = MyPoolImage.getInstance(aRegion, x, y,
                        0, new float[] { offsetX, offsetY, width,
                                height }, D_FLOORUP);
                // The piece starts 200 above its place and fully transparent.
                f.setPosition(x, 200 + offy);
                f.setColor(1, 1, 1, 0);
                Action action = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // offx is the piece's screen-space x minus the role's x; the piece is only
                        // moved and faded while offx is above 100.
                        float offx = f.getX() + getX()
                                - MyGamePlayData.role.getX();
                        // 距离玩家超过100时随距离升起并渐隐
                        if (!(offx <= 100)) {
                            // Example with base y 50: offx 150 gives y 150 and alpha 0.5, and offx
                            // 200 gives y 250 and alpha 0; once offx is 100 or less the last
                            // values stay.
                            f.setY(Math.max(offy, 2 * offx + offy - 200));
                            f.setColor(1, 1, 1, (float) (-0.01 * offx + 2));
                        }
                    }
                });
                f.addAction(Actions.repeat(-1, action));
                floor.addActor(f);
                refreshIndex[D_FLOORUP]++;
            }
        }
    }

    /** 刷新地面渐隐地图 */
    private void refresh_floordown() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            for (int i = refreshIndex[D_FLOORDOWN]; i < array_floordown.size(); i++) {

                MyData.MapElement mapElement = array_floordown.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380 : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                final float offy = y;
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                final MyPoolImage f = MyPoolImage.getInstance(aRegion, x, y,
                        0, new float[] { offsetX, offsetY, width,
                                height }, D_FLOORDOWN);
                Action action = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // offx here is measured from 50 left of the piece's x, and the action only
                        // acts once that point is at or behind the role.
                        float offx = f.getX() - 50 + getX()
                                - MyGamePlayData.role.getX();
                        // 玩家经过后下沉并渐隐
                        if (!(offx > 0)) {
                            // Example with base y 100: offx -50 gives y 150 and alpha 0.5, and
                            // offx -100 gives y 200 and alpha 0; alpha never drops below 0.
                            f.setY(offy - offy / 100 * offx);
                            f.setColor(1, 1, 1, Math.max(0, offx / 100 + 1));
                        }
                    }
                });
                f.addAction(Actions.repeat(-1, action));
                floor.addActor(f);
                refreshIndex[D_FLOORDOWN]++;
            }
        }
    }

    /** 刷新悬挂地图 */
    private void refresh_hang() {
        // Hanging images use the same variant suffixes as steep hills and are spawned in phase 0
        // or 1.
        if (indexRefresh == 1 || indexRefresh == 0) {
            for (int i = refreshIndex[D_HANG]; i < array_hang.size(); i++) {
                MyData.MapElement mapElement = array_hang.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + 1948) {
                    break;
                }
                getMapElementData(mapElement);
                if (floorAndHangId == 1) {
                    hangName = imgName;
                } else if (floorAndHangId == 2) {
                    hangName = imgName + "a";
                } else if(floorAndHangId == 3){
                    hangName = imgName + "b";
                }else{
                    hangName = imgName + "c";
                }
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(hangName);
                MyPoolImage f = MyPoolImage
                        .getInstance(
                                aRegion, x,y,0,
                                new float[]{offsetX, offsetY, width, height},
                                D_HANG);
                floor.addActor(f);
                refreshIndex[D_HANG]++;
            }
        }
    }

    /** 刷新传送带 */
    private void refresh_escalator() {
        // Escalators are the only type spawned in phase 3 and are placed in their own layer.
        if (indexRefresh == 3 || indexRefresh == 0) {
            for (int i = refreshIndex[D_ESCALATOR]; i < array_escalator.size(); i++) {
                MyData.MapElement mapElement = array_escalator.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE) {
                    break;
                }
                getMapElementData(mapElement);
                TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,
                        x,y, 0, new float[] {
                                offsetX, offsetY, width, height },
                        D_ESCALATOR);
                escalator.addActor(f);
                refreshIndex[D_ESCALATOR]++;
            }
        }
    }

    /**
     * 移除传送带
     */
    private void remove_escalator() {
        SnapshotArray<Actor> children = escalator.getChildren();
        for (int i = 0; i < children.size; i++) {
            MyPoolImage f = (MyPoolImage) children.get(i);
            // An escalator is removed once its right edge (x plus area[2] plus this group's x) is
            // left of 0.
            if (getX() + f.getX() + f.getArea(2) < 0) {
                escalator.removeActor(f);
                f.free();
                // After the removal the next child moves to index i, so the index is stepped back
                // so that child is still checked.
                i--;
            }
        }
    }

    /**
     * 移除地图
     */
    private void remove_floor() {
        SnapshotArray<Actor> children = floor.getChildren();
        int i = 0;
        // Only index 0 is ever read, because the decrement and increment cancel out; the loop ends
        // when the front piece is still in view or the layer is empty.
        while (children.size > 0) {
            MyPoolImage f = (MyPoolImage) children.get(i);
            // A piece is freed once its right edge is more than 50 left of the screen edge.
            if (getX() + f.getX() + f.getArea(2) < -50) {
                f.free();
                i--;
            } else {
                break;
            }
            i++;
        }
    }

    /**
     * 移除物体
     */
    private void remove_object() {
        SnapshotArray<Actor> children = mapObject.getChildren();
        for (int i = 0; i < children.size; i++) {
            MyPoolSprite s = (MyPoolSprite) children.get(i);
            // 导弹被躲过后记入任务
            if (s.getFlag() == D_MISSILE) {
                // A missile whose right edge has passed the role's left edge (role x minus half
                // its width) adds one to the dodge task, and its score drops to 0 so it is counted
                // once.
                if (s.getScore() > 0
                        && getX() + s.getX() + s.getArea(0) + s.getArea(2) < MyGamePlayData.role
                        .getX() - (MyGamePlayData.role.getW() / 2)) {
                    MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
                    s.setScore(0);
                }
            }
            // Sprites whose right edge (x plus area[0] plus area[2]) is left of 0 are freed, and
            // the index is stepped back so the same position is read again.
            if (getX() + s.getX() + s.getArea(0) + s.getArea(2) < 0) {
                s.free();

                i--;
            }
        }
    }

    /**
     * Fills the scratch fields from the element and its barrier entry; callers call getMapElementX
     * first to test the range, then this only for elements that will be spawned.
     */
    private void getMapElementData(MyData.MapElement mapElement) {
        id = mapElement.id;
        y = mapElement.y;

        @SuppressWarnings("static-access")
        MyData.MapObjectData dat = MyData.barrierData.get(id);
        imgName = dat.imageName;
        offsetX = dat.offsetX;
        offsetY = dat.offsetY;
        width = dat.width;
        height = dat.height;
        ox = dat.ox;
        oy = dat.oy;
    }

    /**
     * Joined-strip x: the element's own x plus the length of all earlier files.
     */
    private void getMapElementX(MyData.MapElement mapElement) {
        x = mapElement.x + mapElement.offX;
    }

    /** 获取图层 */
    public GGroupEx getGroup(int type) {
        // Returns one of the three layers, or null for an unknown type.
        GGroupEx floor = null;
        switch (type) {
            case G_FLOOR:
                floor = this.floor;
                break;
            case G_OBJECT:
                floor = mapObject;
                break;
            case G_ESCALATOR:
                floor = escalator;
                break;

            default:
                break;
        }
        return floor;
    }

    /**
     * Frees every child of the three layers and of this group, then clears every per-type list;
     * init calls it first, so it must be able to run on an empty map.
     */
    public void freeMap() {
        {
            SnapshotArray<Actor> children = mapObject.getChildren();
            int i = 0;
            // Index 0 is read on each pass, because the decrement and increment cancel; the loop
            // ends only when the layer has no children left.
            while (children.size > 0) {

                MyPoolSprite s = (MyPoolSprite) children.get(i);
                s.free();
                i--;
                i++;
            }
        }
        {
            SnapshotArray<Actor> children = floor.getChildren();
            int i = 0;
            while (children.size > 0) {
                MyPoolImage f = (MyPoolImage) children.get(i);
                f.free();
                i--;
                i++;
            }
        }
        {
            SnapshotArray<Actor> children = escalator.getChildren();
            int i = 0;
            while (children.size > 0) {
                MyPoolImage f = (MyPoolImage) children.get(i);
                f.free();
                i--;
                i++;
            }
        }
        // Children of this group are cast to GGroupEx, which holds for floor and mapObject, the
        // only children init adds.
        SnapshotArray<Actor> children = getChildren();
        int i = 0;
        while (children.size > 0) {
            GGroupEx group = (GGroupEx) children.get(i);
            group.free();
            i--;
            i++;
        }

        // The three layer groups are freed too after their children.
        mapObject.free();
        floor.free();
        escalator.free();

        // Clearing the lists leaves nothing for the refresh methods to spawn until init fills them
        // again and resets the cursors.
        array_floor.clear();
        array_hang.clear();
        array_cionLump.clear();
        array_enemy.clear();
        array_spring.clear();
        array_boss.clear();
        array_trap.clear();
        array_missile.clear();
        array_escalator.clear();
        array_item.clear();
        array_diaminds.clear();
        array_flydiaminds.clear();

        array_xuanfuti.clear();
        array_floorup.clear();
        array_floordown.clear();

        array_datanhuang.clear();
        array_huoqian.clear();
        array_huoqianpass.clear();
        array_jumpbucket.clear();
        array_movebucket.clear();
        array_column.clear();
        array_chimney.clear();
        array_colorblock.clear();
        array_accelerate.clear();
        array_biggourd.clear();
        array_steephill.clear();
        array_chimneypass.clear();

    }

}
