package com.sg.synefen.core;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.core.assets.GAssetsManager;
import java.nio.file.Files;

/** Boots libgdx and points GAssetsManager at a temp folder where tests write their own small assets. */
public final class TestAssetRoot {
    private TestAssetRoot() {
    }

    /**
     * Each call makes a new temp folder and replaces the static resolver for every later load.
     * Callers undo this with restore().
     */
    public static FileHandle boot() throws Exception {
        GdxTestSupport.boot();
        final FileHandle root = new FileHandle(Files.createTempDirectory("assets").toFile());
        GAssetsManager.fileHandleResolver = new FileHandleResolver() {
            @Override
            public FileHandle resolve(String fileName) {
                // Names resolve under root, e.g. "textureAtlas/x.pack" becomes
                // root/textureAtlas/x.pack.
                return root.child(fileName);
            }
        };
        return root;
    }

    public static void restore() {
        GAssetsManager.fileHandleResolver = new InternalFileHandleResolver();
    }

    /** Writes an 8x8 PNG. */
    public static void writePng(FileHandle file) {
        // The pixels stay blank; only the 8x8 size matters to the tests.
        Pixmap pixmap = new Pixmap(8, 8, Pixmap.Format.RGBA8888);
        PixmapIO.writePNG(file, pixmap);
        pixmap.dispose();
    }

    /** Writes dir/name.png (8x8) and dir/name.&lt;ext&gt;, an atlas whose regions are 4x4 cells of that page. */
    public static void writeAtlas(FileHandle dir, String name, String ext, String... regions) {
        writePng(dir.child(name + ".png"));
        // The page block starts with a blank line, then the page file name and its settings.
        StringBuilder sb = new StringBuilder("\n" + name + ".png\nsize: 8,8\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
        for (int i = 0; i < regions.length; i++) {
            // Two 4x4 cells per row. Region i sits at ((i%2)*4, (i/2)*4), so i=2 is at (0, 4). A
            // fifth region would fall off the 8x8 page.
            sb.append(regions[i]).append("\n  rotate: false\n  xy: ").append(i % 2 * 4).append(", ").append(i / 2 * 4)
                    .append("\n  size: 4, 4\n  orig: 4, 4\n  offset: 0, 0\n  index: -1\n");
        }
        // false overwrites any earlier file of that name.
        dir.child(name + "." + ext).writeString(sb.toString(), false);
    }
}
