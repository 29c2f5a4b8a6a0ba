/*
 * Turns an unlock-wish id into a set of starting effects. loadOpenWish fills the static openWish
 * map with each record's id, name and image name, taken from a JSON array. The constructor then
 * looks its id up in that map, and initOpenWish applies the matching effect, either to this
 * instance's inherited attributes or by writing static fields of MyGamePlayData. The table must be
 * loaded before any instance is built; otherwise wish is null and initOpenWish throws.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 解锁愿望数据
 */
public class MyOpenWish extends MyAttributes {

    /**
     * Keyed by the byte id from the file and sorted ascending; a repeated id replaces the earlier
     * entry.
     */
    public static Map<Byte, WishData> openWish = new TreeMap<Byte, WishData>();

    private WishData wish;

    public WishData getWish() {
        return wish;
    }

    public MyOpenWish(byte id) {
        super();

        // An id missing from openWish leaves wish null, and the call below then fails on
        // wish.getId().
        this.wish = openWish.get(id);
        initOpenWish(wish);
    }

    private void initOpenWish(WishData wish) {

        // Ids without a case, such as 24, 25 or anything above 26, leave every attribute and
        // static field unchanged.
        switch (wish.getId()) {
            case 0://开局带罩子
                this.setOpenShield(true);
                break;
            case 1://开局带碧海凌波
                this.setHelper(true);
                break;
            case 2://开局带死亡禁锢
                this.setDeathFly(true);
                break;
            case 3://死亡禁锢变金币
                this.setChangeGold(true);
                break;


            // Cases 4 to 9 write shared static fields instead of this instance, so building a wish
            // has effects beyond this object and the last one built wins. For example, building
            // wish 5 and then wish 6 leaves mount_playId 1 and mount_playLv 50.
            case 4://开局带阿忆
                MyGamePlayData.pet_playId = 18;
                break;
            case 5://开局带一级金猴
                MyGamePlayData.mount_playId = 0;
                MyGamePlayData.mount_playLv = 35;
                break;
            case 6://开局带一级白虎
                MyGamePlayData.mount_playId = 1;
                MyGamePlayData.mount_playLv = 50;
                break;
            case 7://开局带测试小三
                MyGamePlayData.role_playId = 3;
                MyGamePlayData.role_playLv = 35;
                break;
            case 8://开局带测试小四
                MyGamePlayData.role_playId = 4;
                MyGamePlayData.role_playLv = 50;
                break;
            case 9://开局带叶熙语
                MyGamePlayData.pet_playId = 30;
                break;


            // Cases 10 to 16 set attributes on this instance only; each score tier adds 5 more
            // percent than the one before, from 5 up to 20.
            case 10://小宝箱翻倍
                this.setGoldMultiple((byte) 2);
                break;
            case 11://金币频率1
                this.setGoldFrequently(85);
                break;
            case 12://连击3倍
                this.setKillEnemyMultiple((byte) 3);
                break;
            case 13://分数增加1
                this.setScorePercent((short) 5);
                break;
            case 14://分数增加2
                this.setScorePercent((short) 10);
                break;
            case 15://分数增加3
                this.setScorePercent((short) 15);
                break;
            case 16://分数增加4
                this.setScorePercent((short) 20);
                break;


            // The fly length grows with each tier: 200, 400, 600, 800, 1000, 1500 and 2000.
            case 17://飞行字母距离1
                this.setOpenFlyLength(200);
                break;
            case 18://飞行字母距离2
                this.setOpenFlyLength(400);
                break;
            case 19://飞行字母距离3
                this.setOpenFlyLength(600);
                break;
            case 20://飞行字母距离4
                this.setOpenFlyLength(800);
                break;
            case 21://飞行字母距离5
                this.setOpenFlyLength(1000);
                break;
            case 22://飞行字母距离6
                this.setOpenFlyLength(1500);
                break;
            case 23://飞行字母距离7
                this.setOpenFlyLength(2000);
                break;

            // Id 26 combines a tier-2 fly length of 400 with the shield, helper and death effects
            // of ids 0 to 2.
            case 26:
                this.setOpenFlyLength(400);
                this.setDeathFly(true);
                this.setHelper(true);
                this.setOpenShield(true);
                break;
        }
    }

    /**
     * 加载解锁愿望表
     */
    public static void loadOpenWish(String fileName) {
        fileName = GRes.getDataPath(fileName + ".json");

        JsonReader reader = new JsonReader();
        JsonValue array = reader.parse(GRes.readTextFile(fileName));
        for (int i = 0; i < array.size; i++) {
            JsonValue v = array.get(i);

            // The id is read with getByte, so configured ids must fit in a byte.
            byte id = v.getByte("id");

            String name = v.getString("name");// String,Y
            String imgName = v.getString("imgName");// String,Y

            try {
                byte[] strBuff = name.getBytes("UTF-8"); // utf-8编码会占用3个字节来存储字符
                name = new String(strBuff, "UTF-8");

                strBuff = imgName.getBytes("UTF-8"); // utf-8编码会占用3个字节来存储字符
                imgName = new String(strBuff, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The fields are assigned directly because WishData has no setters and its fields are
            // package-private.
            WishData wish = new WishData();
            wish.id = id;
            wish.name = name;
            wish.imgName = imgName;
            openWish.put(id, wish);
        }


    }


    /**
     * Plain holder for one table row: outside this package only the getters are visible, and only
     * loadOpenWish fills the fields.
     */
    public static class WishData {
        byte id;// byte
        String imgName;// String
        String name;// String

        public byte getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgName() {
            return imgName;
        }
    }
}
