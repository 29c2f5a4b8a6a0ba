/*
 * Keeps a pet table in the static petData map. loadPetData passes each JSON record's identity
 * fields to the constructor and its bonus values to the inherited attribute setters. getPet
 * returns a new MyPet copied field by field from the stored entry, so callers can change the copy
 * without touching the table. setPetData replaces the whole map reference, which changes what
 * getPet reads.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;

import java.util.Map;
import java.util.TreeMap;

/**
 * 宠物
 */
public class MyPet extends MyAttributes {

    /**
     * Sorted by id; a repeated id in the file replaces the earlier record.
     */
    public static Map<Integer, MyPet> petData = new TreeMap<Integer, MyPet>();

    private int id;// int
    private int star;// int

    private byte lv;// byte

    private String name;// String
    private int canFly;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public byte getLv() {
        return lv;
    }

    public void setLv(byte lv) {
        this.lv = lv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;

    }

    public int getCanFly() {
        return canFly;
    }

    public void setCanFly(int canFly) {
        this.canFly = canFly;
    }


    public static Map<Integer, MyPet> getPetData() {
        return petData;
    }

    public static void setPetData(Map<Integer, MyPet> petData) {
        MyPet.petData = petData;
    }

    /**
     * 加载宠物表
     */
    public static void loadPetData(String fileName) {
        fileName = GRes.getDataPath(fileName + ".json");
        JsonReader reader = new JsonReader();
        // The parsed text must be a JSON array of objects, and each object must carry every key
        // read below.
        JsonValue array = reader.parse(GRes.readTextFile(fileName));
        for (int i = 0; i < array.size; i++) {
            JsonValue v = array.get(i);

            int id = v.getInt("id");
            int star = v.getInt("star");

            String name = v.getString("name");

            // These values are read as int and narrowed at the setters: coinPercent and
            // scorePercent to short, flyCionMultiple to byte. For example, a multiple of 300 would
            // be stored as 44.
            int coinPercent = v.getInt("coinPercent");

            int scorePercent = v.getInt("scorePercent");

            int flyCionMultiple = v.getInt("flyCionMultiple");

            float magnetTime = v.getFloat("magnetTime");

            float powerTime = v.getFloat("powerTime");

            float rushTime = v.getFloat("rushTime");

            float escalatorTime = v.getFloat("escalatorTime");

            int canFly = v.getInt("canFly");
            // lv is read with getByte, so configured levels must fit in a byte.
            byte lv = v.getByte("lv");

            MyPet myPet = new MyPet(id, star, lv, name, canFly);
            myPet.setCoinPercent((short) coinPercent);
            myPet.setScorePercent((short) scorePercent);
            myPet.setFlyCionMultiple((byte) flyCionMultiple);
            myPet.setMagnetTime(magnetTime);
            myPet.setPowerTime(powerTime);
            myPet.setRushTime(rushTime);
            myPet.setEscalatorTime(escalatorTime);

            // Stored under the record's own id, not under its array index.
            petData.put(id, myPet);
        }

    }


    public MyPet(int id, int star, byte lv, String name, int canFly) {
        super();
        this.id = id;
        this.star = star;
        this.lv = lv;
        this.name = name;
        this.canFly = canFly;
    }


    /**
     * An id of -1 yields null; any other id missing from petData makes pet null, and the copy then
     * throws.
     */
    public static MyPet getPet(int id) {
        if (id == -1) {
            return null;
        }

        MyPet pet = petData.get(id);
        MyPet p = new MyPet(pet.getId(), pet.getStar(), pet.getLv(), pet.getName(), pet.getCanFly());
        // Copies the same seven attributes that loadPetData sets, so the copy matches the table
        // entry in every value the loader fills.
        p.setCoinPercent(pet.getCoinPercent());
        p.setScorePercent(pet.getScorePercent());
        p.setFlyCionMultiple(pet.getFlyCionMultiple());
        p.setMagnetTime(pet.getMagnetTime());
        p.setPowerTime(pet.getPowerTime());
        p.setRushTime(pet.getRushTime());
        p.setEscalatorTime(pet.getEscalatorTime());
        return p;
    }

}
