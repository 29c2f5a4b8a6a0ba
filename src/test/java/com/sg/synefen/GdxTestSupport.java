package com.sg.synefen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Boots libgdx's headless backend once per test JVM, with Gdx.gl a Mockito GL20 whose create,
 * compile and link queries succeed, so textures, SpriteBatch, Stage and fonts can be built.
 * The backend's own loop is stopped at once: the test thread drives everything and runs posted
 * runnables with {@link #runPosted()}.
 */
public final class GdxTestSupport {
    /**
     * Null until the first boot; every later boot returns at once, so the backend and the GL mock
     * exist once per JVM.
     */
    private static Host app;
    /**
     * The real Files, kept so that each freshLocalFiles spies on it rather than on an earlier spy.
     */
    private static Files original;

    /** The headless application, with its loop thread reachable so that it can be stopped. */
    private static final class Host extends HeadlessApplication {
        Host(HeadlessApplicationConfiguration config) {
            super(new ApplicationAdapter() {
            }, config);
        }

        /**
         * exit() asks the loop thread to end, and the join waits up to 5 s for it. After that only
         * the test thread touches libgdx, and posted runnables wait for runPosted.
         */
        void stopLoop() {
            exit();
            try {
                mainLoopThread.join(5000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }

    private GdxTestSupport() {
    }

    public static synchronized void boot() {
        if (app != null) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        app = new Host(config);
        app.stopLoop();
        Gdx.app = app;
        GL20 gl = mock(GL20.class);
        // Handles start at 1 because GL treats 0 as "no object". One counter serves textures,
        // buffers, shaders and programs, so every handle is distinct.
        AtomicInteger ids = new AtomicInteger(1);
        when(gl.glGenTexture()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenBuffer()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateProgram()).thenAnswer(i -> ids.getAndIncrement());
        doAnswer(i -> {
            ((IntBuffer) i.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> {
            IntBuffer out = i.getArgument(2);
            int what = i.getArgument(1);
            // No active uniforms or attributes, so ShaderProgram has nothing to fetch. Every other
            // query, such as link status, reads 1.
            out.put(0, what == GL20.GL_ACTIVE_UNIFORMS || what == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> {
            ((IntBuffer) i.getArgument(1)).put(0, 4096);
            return null;
        }).when(gl).glGetIntegerv(anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // Must be taken before freshLocalFiles replaces Gdx.files.
        original = Gdx.files;
        freshLocalFiles();
    }

    /**
     * Points Gdx.files.local at a new empty folder, so records of earlier runs and tests are not
     * read and nothing is written into the work tree.
     */
    public static void freshLocalFiles() {
        // Ensures that original is set before it is spied on.
        boot();
        try {
            File dir = java.nio.file.Files.createTempDirectory("local").toFile();
            Files files = spy(original);
            // Only local paths are redirected. Internal, absolute and other lookups still go to
            // the real Files.
            when(files.local(anyString())).thenAnswer(i -> new FileHandle(new File(dir, (String) i.getArgument(0))));
            Gdx.files = files;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what was handed to Gdx.app.postRunnable, as the render thread would. */
    public static void runPosted() {
        // With the loop stopped, posted runnables run only here, on the calling thread.
        app.executeRunnables();
    }
}
