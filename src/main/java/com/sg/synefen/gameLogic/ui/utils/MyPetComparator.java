/*
 * Sorts pets by star count from highest to lowest, and within equal stars by level from highest to
 * lowest, using differences of the getter values.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.sg.synefen.gameLogic.data.game.MyPet;

import java.util.Comparator;

public class MyPetComparator implements Comparator<MyPet> {
    @Override
    public int compare(MyPet pet, MyPet pet1) {
        int lv = pet.getLv();
        int lv1 = pet1.getLv();
        int star = pet.getStar();
        int star2 = pet1.getStar();
        //先按星级降序，星级相同再按等级降序
        int sub = star - star2;
        if (sub != 0) {
            // For example, stars of 5 and 3 give 3 - 5 = -2, so the 5-star pet sorts first.
            return star2 - star;
        }
        return lv1 - lv;
    }
}
