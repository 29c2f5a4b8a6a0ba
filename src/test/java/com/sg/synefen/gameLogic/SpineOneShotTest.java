package com.sg.synefen.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.spine.SpineData;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SpineOneShotTest {
    /**
     * "once" turns root from 0 to 90 degrees over 0.5 s, and "loop" turns only b. The root's final
     * angle therefore shows where "once" stopped.
     */
    private static final String SKELETON = "{\"skeleton\":{\"spine\":\"3.5.51\"},\"bones\":[{\"name\":\"root\"},{\"name\":\"b\",\"parent\":\"root\"}],"
            + "\"animations\":{\"once\":{\"bones\":{\"root\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":0.5,\"angle\":90}]}}},"
            + "\"loop\":{\"bones\":{\"b\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":0.5,\"angle\":90}]}}}}}";

    @Test
    public void aOneShotEndsItsHandlerOnItsLastFrameAndALoopDoesNot() throws Exception {
        GdxTestSupport.boot();
        File json = File.createTempFile("oneshot", ".json");
        Files.write(json.toPath(), SKELETON.getBytes("UTF-8"));
        SpineData data = new SpineData();
        // An empty atlas is enough because the skeleton has no attachments.
        data.load(Gdx.files.absolute(json.getPath()), new TextureAtlas(), Array.with(1f));
        Graphics graphics = Gdx.graphics;
        // Gdx.graphics is static and shared, so the mock with a 0.1 s delta is swapped back in
        // finally.
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getDeltaTime()).thenReturn(0.1f);
        try {
            SpineActor actor = new SpineActor();
            actor.load(data, 1f);
            final List<String> ended = new ArrayList<String>();
            actor.addStateListener(new AnimationState.AnimationStateAdapter() {
                @Override
                public void end(AnimationState.TrackEntry entry) {
                    ended.add(entry.getAnimation().getName());
                }
            });
            // Track 0 plays once; track 1 loops.
            actor.setAnimation(0, "once", false);
            actor.setAnimation(1, "loop", true);
            // 20 steps of 0.1 s make 2 s, well past the 0.5 s of "once".
            for (int i = 0; i < 20; i++) {
                actor.act(0.1f);
            }
            // Only the one-shot reports an end; the loop never does.
            assertEquals("[once]", ended.toString());
            // Having ended, "once" still holds its last key of 90 degrees.
            assertEquals(90, actor.getSkeleton().getRootBone().getRotation(), 0.01f);
        } finally {
            Gdx.graphics = graphics;
        }
    }

    /** Spine 3.5 ends a replaced animation after its successor started: that must not mark the successor done. */
    @Test
    public void aReplacedAnimationDoesNotMarkThePetsNewOneComplete() {
        GdxTestSupport.boot();
        GStage.init();
        // No TestAssetRoot here, so the atlas and the pet come through the resolver the other
        // tests restore, internal files.
        MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
        Graphics graphics = Gdx.graphics;
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getDeltaTime()).thenReturn(0.1f);
        try {
            MyPetSpine pet = new MyPetSpine("hamo");
            pet.changeAnimation(MyPetSpine.ST_JUMP_UP, false);
            // One step into JUMP_UP, then it is replaced while it is still playing.
            pet.act(0.1f);
            pet.changeAnimation(MyPetSpine.ST_JUMP_DOWN, false);
            // Within these 0.4 s the replaced JUMP_UP reports its end. That must not mark
            // JUMP_DOWN complete.
            for (int i = 0; i < 4; i++) {
                pet.act(0.1f);
            }
            assertFalse(pet.getAnimationComplete());
            // At 0.7 s into JUMP_DOWN its own end must have set the flag.
            for (int i = 0; i < 3; i++) {
                pet.act(0.1f);
            }
            assertTrue(pet.getAnimationComplete());
        } finally {
            Gdx.graphics = graphics;
        }
    }
}
