/*
 * Loads mount records from a JSON array into mountData, keyed by id, and builds level-specific
 * instances on request. getMount copies the stored template's base fields, fills the inherited
 * attribute values from MyUITools calculators given the id and level, and then passes every entry
 * of lvSkill0 to setEquip with a factor of 1. loadMountData must run first, because getMount
 * dereferences the map entry.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.Map;
import java.util.TreeMap;

/**
 * 坐骑数据处理
 */
public class MyMount extends MyAttributes {

    /**
     * Templates are kept in ascending id order, and a repeated id in the file replaces the earlier
     * record.
     */
    public static Map<Integer, MyMount> mountData = new TreeMap<>();

    private int id;
    private String name;// String
    private int levelMax;
    private int buyCost;
    private MyReward.reward buyCostType;
    private int[] lvSkill0;// Array

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevelMax() {
        return levelMax;
    }

    public void setLevelMax(int levelMax) {
        this.levelMax = levelMax;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    public MyReward.reward getBuyCostType() {
        return buyCostType;
    }

    public void setBuyCostType(MyReward.reward buyCostType) {
        this.buyCostType = buyCostType;
    }

    public int[] getLvSkill0() {
        return lvSkill0;
    }

    public void setLvSkill0(int[] lvSkill0) {
        this.lvSkill0 = lvSkill0;
    }

    public MyMount(int id, String name, int levelMax, int buyCost,
                   MyReward.reward buyCostType, int[] lvSkill0) {
        super();
        this.id = id;
        this.name = name;
        this.levelMax = levelMax;
        this.buyCost = buyCost;
        this.buyCostType = buyCostType;
        this.lvSkill0 = lvSkill0;
    }

    /**
     * 加载坐骑配置表
     */
    public static void loadMountData(String fileName) {
        fileName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();

        String fileString = GRes.readTextFile(fileName);
        // A null file text leaves mountData unchanged.
        if (fileString != null) {
            JsonValue rootId = reader.parse(fileString);
            for (int roleId = 0; roleId < rootId.size; roleId++) {
                JsonValue root = rootId.get(roleId);
                int id = root.getInt("id");

                String name = root.getString("name");// String,Y
                int levelMax = root.getInt("levelMax");
                int buyCost = root.getInt("buyCost");
                // The cost type is read as an integer code and converted through
                // MyReward.getReward when the mount is constructed.
                int buyCostType = root.getInt("buyCostType");

                // JsonValue.get returns null for a missing key, so a record without "lvSkill0"
                // fails at the size access.
                JsonValue lvSkill0 = root.get("lvSkill0");
                int[] skill0 = new int[lvSkill0.size];
                for (int i = 0; i < lvSkill0.size; i++) {
                    skill0[i] = lvSkill0.getInt(i);
                }
                MyMount mount = new MyMount(id, name, levelMax, buyCost, MyReward.getReward(buyCostType), skill0);
                mountData.put(id, mount);
            }

        }
    }

    /**
     * 获取坐骑数据
     */
    public static MyMount getMount(int id, int lev, int advanceLv) {
        // An id of -1 yields null; any other id absent from mountData makes temp null, and the
        // copy then throws.
        if (id == -1) {
            return null;
        }
        MyMount temp = mountData.get(id);
        MyMount mount = new MyMount(temp.getId(), temp.getName(), temp.getLevelMax(),
                temp.getBuyCost(), temp.getBuyCostType(), temp.getLvSkill0());

        // Values come from the level calculators rather than from the template, and the casts
        // narrow each result to the attribute's type.
        mount.setCoinPercent((short) MyUITools.getGold(id, lev));
        mount.setScorePercent((short) MyUITools.getScore(id, lev));
        mount.setMagnetTime(MyUITools.getMagnet(id, lev));

        mount.setGoldFrequently((int) MyUITools.getFlyCoin(id, lev));
        mount.setPowerTime(MyUITools.getBig(id, lev));
        mount.setRushTime(MyUITools.getRush(id, lev));
        mount.setEscalatorTime(MyUITools.getEscalator(id, lev));

        // The level skills come from the template's shared array, and each is equipped with a
        // fixed factor of 1.
        for (int i = 0; i < temp.getLvSkill0().length; i++) {
            mount.setEquip(temp.getLvSkill0()[i], (byte) 1);
        }

        return mount;
    }
}
