/*
 * Reads a JSON array of magic records into the shared static map magicData, keyed by id, and then
 * hands out copies whose inherited attribute values are scaled for a given role. loadMagicData
 * must run before getMagic, because getMagic looks the id up in magicData and dereferences the
 * result. Each getMagic call builds a fresh MyMagic, so the scaling never changes the stored
 * template, although the skill array is passed along as the same reference.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 纳戒数据处理
 */
public class MyMagic extends MyAttributes {

    /**
     * Holds one template per id, kept in ascending id order; if the file repeats an id, the later
     * record replaces the earlier one.
     */
    public static Map<Integer, MyMagic> magicData = new TreeMap<Integer, MyMagic>();

    private int id;// int
    private String name;// String

    private String imgName;// String

    private int[] skill;// Array
    private int level;// int

    private int belongRoleID;// int

    private int flag;// int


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

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int[] getSkill() {
        return skill;
    }

    public void setSkill(int[] skill) {
        this.skill = skill;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBelongRoleID() {
        return belongRoleID;
    }

    public void setBelongRoleID(int belongRoleID) {
        this.belongRoleID = belongRoleID;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public MyMagic(int id, String name, String imgName, int[] skill,
                   int level, int belongRoleID, int flag) {
        super();
        this.id = id;
        this.name = name;
        this.imgName = imgName;
        this.skill = skill;
        this.level = level;
        this.belongRoleID = belongRoleID;
        this.flag = flag;
    }

    /**
     * 加载纳戒配置表
     */
    public static void loadMagicData(String fileName) {
        // ".json" is appended before the path is resolved, so a caller passes the bare table name.
        fileName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();

        String fileString = GRes.readTextFile(fileName);
        // When readTextFile gives null, nothing is parsed and magicData keeps its earlier
        // contents.
        if (fileString != null) {
            JsonValue rootId = reader.parse(fileString);
            // Despite its name, roleId is only the index of the record in the top-level JSON
            // array.
            for (int roleId = 0; roleId < rootId.size; roleId++) {
                JsonValue root = rootId.get(roleId);
                int id = root.getInt("id");// int,Y

                String tempName = root.getString("name");// String,Y
                String name = null;
                try {

                    // Encoding to UTF-8 and decoding again yields the same text; UTF-8 is a
                    // charset every Java platform must support, so the catch is not reached in
                    // practice.
                    byte[] strBuff = tempName.getBytes("UTF-8"); // utf-8编码会占用3个字节来存储字符
                    name = new String(strBuff, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String imgName = root.getString("imgName");// String,Y

                JsonValue tempSkill = root.get("skill");// Array,Y
                // The skill array is sized to the JSON array, so an empty "skill" array gives a
                // zero-length array and getMagic then equips nothing.
                int[] skill = new int[tempSkill.size];
                for (int i = 0; i < tempSkill.size; i++) {
                    skill[i] = tempSkill.getInt(i);
                }
                // The JSON key is "lev", but the value is stored as the level field.
                int lev = root.getInt("lev");// int,Y
                int belongRoleID = root.getInt("belongRoleID");// int,Y
                int flag = root.getInt("flag");// int,Y

                MyMagic magic = new MyMagic(id, name, imgName, skill, lev,
                        belongRoleID, flag);
                magicData.put(id, magic);
            }

        }
    }


    /**
     * 获取纳戒数据
     *
     * @param roleID 当前使用该戒指的主角ID
     */
    public static MyMagic getMagic(int id, int roleID) {
        // An id of -1 means no magic and yields null; any other id absent from magicData makes
        // temp null, and the next line then throws.
        if (id == -1) {
            return null;
        }
        MyMagic temp = magicData.get(id);
        MyMagic magic = new MyMagic(temp.getId(), temp.getName(), temp.getImgName(),
                temp.getSkill(), temp.getLevel(), temp.getBelongRoleID(), temp.getFlag());

        // The multiplier is 2 when the magic belongs to the requesting role and 1 otherwise. For
        // example, a template coinPercent of 15 becomes 30 for the owning role and stays 15 for
        // any other role.
        byte beishu = (byte) (magic.getBelongRoleID() == roleID ? 2 : 1);
        // Each product is cast back to short, so a doubled value above 32767 would wrap.
        magic.setCoinPercent((short) (temp.getCoinPercent() * beishu));
        magic.setScorePercent((short) (temp.getScorePercent() * beishu));
        magic.setSnatchPercent((short) (temp.getSnatchPercent() * beishu));
        magic.setMagnetTime(temp.getMagnetTime() * beishu);

        magic.setGoldFrequently(temp.getGoldFrequently() * beishu);
        magic.setPowerTime(temp.getPowerTime() * beishu);
        magic.setRushTime(temp.getRushTime() * beishu);
        magic.setEscalatorTime(temp.getEscalatorTime() * beishu);

        // Every skill id is passed to setEquip together with the same multiplier used for the
        // attributes.
        for (int i = 0; i < magic.getSkill().length; i++) {
            magic.setEquip(magic.getSkill()[i], beishu);
        }

        return magic;
    }
}
