/*
 * Downloads a URL into a local file on a background thread. The constructor builds the job and
 * starts it at once. The job deletes any existing file, downloads through UtilTools into a
 * DownLoadFile, and sets the static state to loading, then success or fail. The progress getters
 * read that DownLoadFile and return 0 until the worker thread has created it.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;

import java.io.File;

public class FileClient {
    private UtilTools.DownLoadFile downLoadFile;

    /**
     * This field is static, so every instance shares it, and the most recently started download
     * overwrites it.
     */
    public static LoadState state = LoadState.init;
    static Runnable runnable;

    public FileClient() {
    }

    public FileClient(String url, String localFileName) {
        final String fileUrl = url;
        // The target path is built from libGDX local storage plus the given file name.
        final File localFile = new File(Gdx.files.getLocalStoragePath() + "/" + localFileName);
        System.err.println("FileClient " +  Gdx.files.getLocalStoragePath() );
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("--------------");
                    UtilTools.delete(localFile);
                    state = LoadState.loading;
                    downLoadFile = new UtilTools.DownLoadFile(localFile);
                    UtilTools.download(fileUrl, downLoadFile);
                    System.out.println("FileClient -----success");
                    success();

                } catch (Exception e) {
                    fail();
                    e.printStackTrace();
                }
            }
        };
        // The state is reset to init before the thread starts. The worker moves it to loading only
        // after deleting the old file.
        state = LoadState.init;
        new Thread(runnable).start();
    }

    private void fail() {
        state = LoadState.fail;
    }

    private void success() {
        state = LoadState.success;
    }


    public enum LoadState {
        /**
         * The code shown here sets only init, loading, success and fail.
         */
        init, loading, checkMD5, unzip, success, fail, outOfDate
    }

    public LoadState getState() {
        return state;
    }

    /**
     * Returns 0 both before the worker thread has assigned downLoadFile and when constructed with
     * no arguments.
     */
    public float getProgress() {
        if (downLoadFile == null)
            return 0;
        return downLoadFile.getProgress();
    }

    public float getSize() {
        if (downLoadFile == null)
            return 0;
        return downLoadFile.getSize();
    }

    public float getRead() {
        if (downLoadFile == null)
            return 0;
        return downLoadFile.getRead();
    }
}
