/*
 * Loads the file named by MyUITools.downloadName from local storage as a texture and returns it as
 * a touchable MyImage, scaled and placed at a fixed position. It returns null when the file does
 * not exist.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.MyImage;

/**
 * 获取下载文件的工具
 *
 */
public class DownloadTools {
    public DownloadTools() {
    }

    public MyImage getImage() {
        FileHandle pathLocal = Gdx.files.local(MyUITools.downloadName);
        String savePath = pathLocal.file().getPath();
        System.out.println(pathLocal.exists() + "=========" + savePath);
        if (pathLocal.exists()) {
            MyImage i;
            // Every call creates a new Texture from the file, so calling it twice gives two
            // separate textures.
            Texture texture = new Texture(pathLocal);
            TextureRegion textureRegion = new TextureRegion(texture);
            textureRegion.flip(false, true);
            i = new MyImage(textureRegion, 604 , 280, "", 0, Touchable.enabled);
            i.setScale(0.38f);
            return i;
        } else {
            // Callers must handle null, because it is returned whenever the local file is missing.
            return null;
        }
    }

}
