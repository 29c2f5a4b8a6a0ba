package com.sg.synefen.gameLogic.ui.utils;

/**
 * 资源工具
 */
public class Util {
    /**
     * The assets ship inside the app and are read from there, so there is nothing to unpack into
     * local storage for this version.
     */
    public static void unzipToLocal(String version) {
    }
}
