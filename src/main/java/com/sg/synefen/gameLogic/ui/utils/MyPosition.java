package com.sg.synefen.gameLogic.ui.utils;

/**
 * 地图按钮位置 (buttonPosition.json: id, x, y)
 */
public class MyPosition {
    /**
     * Set only by the constructor; there are no setters.
     */
    private int x, y, id;

    public MyPosition(int x, int y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getId() {
        return id;
    }
}
