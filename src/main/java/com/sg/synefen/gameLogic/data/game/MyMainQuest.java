/*
 * Holds main-quest records. loadMainQuestData parses a JSON array into mainQuestData keyed by id,
 * turning the numeric reward code into a type through MyReward.getReward and the numeric target
 * code into the nested Type enum through getTargetTye. getMainQuest returns a new instance copied
 * from the stored template, so isDone and isGet on that copy start false and changes to them never
 * reach the map. The load must come first, because lookups dereference the map entry.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 主线
 */
public class MyMainQuest {

    public static Map<Integer, MyMainQuest> mainQuestData = new HashMap<Integer, MyMainQuest>();
    /**
     * Maps each position in Type.values() to its constant; getTargetTye refills it on every call.
     */
    private static Map<Integer, Type> typeData = new HashMap<Integer, Type>();

    /**
     * Neither the loader nor either constructor sets these two flags, so they start false.
     */
    boolean isDone;//是否完成
    boolean isGet;//是否领取完成

    // id
    int id;
    // 奖励类型（多类型）
    MyReward.reward rewardType;
    // 奖励数量
    int rewardNum;
    // 目标类型
    Type targetType;

    // 目标数量
    int targetNum;

    String info;

    /**
     * 是否已经完成
     */
    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    /**
     * 是否已经领取
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean isGet) {
        this.isGet = isGet;
    }


    /**
     * 获得id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获得奖励类型
     */
    public MyReward.reward getRewardType() {
        return rewardType;
    }

    public void setRewardType(MyReward.reward rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * 获得奖励数量
     */
    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    /**
     * 获得目标类型
     */
    public Type getTargetType() {
        return targetType;
    }

    public void setTargetType(Type targetType) {
        this.targetType = targetType;
    }

    /**
     * 获得目标数量
     */
    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }


    /**
     * 获得任务描述
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public MyMainQuest() {

    }

    public MyMainQuest(int id, MyReward.reward rewardType, int rewardNum,
                       Type targetType, int target, String info) {
        super();
        this.id = id;
        this.rewardType = rewardType;
        this.rewardNum = rewardNum;
        this.targetType = targetType;
        this.targetNum = target;
        this.info = info;

    }

    /**
     * 加载主线任务配置表
     */
    public static void loadMainQuestData(String fileName) {
        fileName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();

        String fileString = GRes.readTextFile(fileName);
        if (fileString != null) {
            JsonValue rootId = reader.parse(fileString);
            for (int roleId = 0; roleId < rootId.size; roleId++) {
                JsonValue root = rootId.get(roleId);
                int id = root.getInt("id");// int,Y
                // The stored reward type is whatever MyReward.getReward returns for the integer
                // code.
                MyReward.reward rewardType = MyReward.getReward(root.getInt("rewardType"));

                // The JSON key "reward" holds the reward amount, not its type.
                int rewardNum = root.getInt("reward");     // int,Y
                // A code with no matching Type position gives a null targetType rather than an
                // error.
                Type targetType = getTargetTye(root.getInt("targetType"));    // int,Y
                int target = root.getInt("target");// int,Y

                String tempInfo = root.getString("info");// String,Y
                String info = null;
                try {

                    byte[] strBuff = tempInfo.getBytes("UTF-8"); // utf-8编码会占用3个字节来存储字符
                    info = new String(strBuff, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                MyMainQuest mainQuest = new MyMainQuest(id, rewardType, rewardNum, targetType, target, info);
                mainQuestData.put(id, mainQuest);
            }

        }
    }

    /**
     * Looks a constant up by its position in Type.values(), not by its id field; the two agree
     * because the constants are declared with ids 0 to 7 in order. For example, 2 returns Type2,
     * while 8 or -1 returns null.
     */
    public static Type getTargetTye(int id) {
        for (int i = 0; i < Type.values().length; i++) {
            typeData.put(i, Type.values()[i]);
        }
        return typeData.get(id);
    }

    /**
     * 获取主线任务数据
     */
    public static MyMainQuest getMainQuest(int id) {
        // An id of -1 yields null; any other id missing from the map makes temp null, and the copy
        // then throws.
        if (id == -1) {
            return null;
        }
        MyMainQuest temp = mainQuestData.get(id);
        // Only the six configured fields are copied, so the returned quest always starts with
        // isDone and isGet false.
        MyMainQuest quest = new MyMainQuest(temp.getId(), temp.getRewardType(), temp.getRewardNum(),
                temp.getTargetType(), temp.getTargetNum(), temp.getInfo());

        return quest;
    }


    /**
     * Each constant's id equals its declaration position, which getTargetTye depends on; keep that
     * order when adding constants.
     */
    public enum Type {
        Type0("通过葫芦传说第X关", 0),
        Type1("通过炼狱魔窟第X关", 1),
        Type2("任意角色升到X级", 2),
        Type3("任意坐骑升到X级", 3),
        Type4("葫芦传说X关解锁",4),
        Type5("解锁炼狱魔窟第X关",5),
        Type6("任意角色进阶X次", 6),
        Type7("成功夺宝X次", 7);

        private String name;
        private int id;

        private Type(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getID() {
            return id;
        }

        /**
         * toString returns the description text, so string concatenation shows the name rather
         * than the constant name.
         */
        public String toString() {
            return getName();
        }

    }
}
