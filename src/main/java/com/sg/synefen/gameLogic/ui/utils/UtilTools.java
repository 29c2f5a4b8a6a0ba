package com.sg.synefen.gameLogic.ui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载工具 (FileClient)
 */
public class UtilTools {

    public static boolean delete(File file) {
        return file.delete();
    }

    /** Blocking HTTP GET of url into sink's file, counting the bytes as they arrive. */
    public static void download(String url, DownLoadFile sink) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 throws before the target file is opened, so an existing
            // file is left as it was.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            // This is -1 when the server sends no length, and getProgress then reports 0.
            sink.size = conn.getContentLengthLong();
            InputStream in = conn.getInputStream();
            // Overwrites the file. A read that fails midway leaves a partial file behind.
            OutputStream out = new FileOutputStream(sink.file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    // Only the downloading thread writes read. volatile lets a polling thread see
                    // the running count.
                    sink.read += n;
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    public static class DownLoadFile {
        final File file;
        volatile long size;
        volatile long read;

        public DownLoadFile(File file) {
            this.file = file;
        }

        /** Fraction read, 0..1; 0 while the size is unknown. */
        public float getProgress() {
            // For example, 4096 of 8192 bytes gives 0.5.
            return size > 0 ? (float) read / size : 0;
        }

        public long getSize() {
            return size;
        }

        public long getRead() {
            return read;
        }
    }
}
