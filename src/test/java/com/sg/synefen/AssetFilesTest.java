package com.sg.synefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.PAK_ASSETS;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every asset name the code loads resolves to a file that libgdx / spine-libgdx can read. */
public class AssetFilesTest {
    @BeforeClass
    public static void boot() {
        GdxTestSupport.boot();
    }

    private static FileHandle file(String path) {
        FileHandle f = GRes.openFileHandle(path);
        assertTrue("missing " + path, f.exists());
        return f;
    }

    /** The asset folder on disk (it is on the test class path), for listing the data files. */
    private static FileHandle dir(String path) throws Exception {
        return Gdx.files.absolute(new File(AssetFilesTest.class.getResource("/" + path + "/objDef.json").toURI())
                .getParent());
    }

    private static String[] split(String s) {
        return s.trim().split("\\s+");
    }

    @Test
    public void imageAllRegionsAndTexturesResolve() {
        for (String[] row : PAK_ASSETS.packNameStr) {
            TextureAtlas a = GAssetsManager.getImagetAllAtlas(row[2]);
            for (int i = Integer.parseInt(row[0]); i < Integer.parseInt(row[1]); i++) {
                String n = PAK_ASSETS.imageNameStr[i];
                assertNotNull(i + " " + n, a.findRegion(n.substring(0, n.length() - 4)));
            }
        }
        for (int i = 621; i < PAK_ASSETS.imageNameStr.length; i++) {
            assertTrue(GAssetsManager.getTextureRegion(PAK_ASSETS.imageNameStr[i]).getRegionWidth() > 0);
        }
        // a number strip holds ten digits plus its extra chars in equal cells
        assertEquals(0, GAssetsManager.getImagetAllAtlas("number").findRegion("number0").getRegionWidth() % 11);
    }

    @Test
    public void mapObjectsRegionsAndAnimationsResolve() {
        TextureAtlas mo = GAssetsManager.getTextureAtlas("mapObjects");
        for (String n : split("015 016 017 018 019 020 021 054 056 057 059 060 062 093 094 118 120 121 122 083 068 071 "
                + "072 073 070 092 097 074 077 39 40 061 069 075 076 num1 number1 sj5 bao00 bao1 bao2 bao3 bao199 bao200 "
                + "bonus bosshp1 bosshp2 clear destination great perfect hp jingji_a01 roleAddition equipment29 equipment33 "
                + "equipment34 equipment41 giftball1 giftlight1 sj1 sj2 sj3 sj4 sj6 sj7 h35 h39 m127 m131 i124 i128 task0 "
                + "task15 taska taske")) {
            assertNotNull(n, mo.findRegion(n));
        }
        JsonValue anims = new JsonReader().parse(file("animation/mapObjects.json")).get("animations");
        List<String> need = new ArrayList<>(Arrays.asList(split("gold1 gold2 flygold1 flygold2 flycopper1 flycopper2 "
                + "flysilver1 flysilver2 flyitem1 flyitem7 item1 item2 item3 item4 item5 item6 item7 item8 item9 bossskill01 "
                + "bossskill06 giftopenfly1 giftsoul1 giftrelay1 enemy1 enemy4")));
        for (JsonValue o : new JsonReader().parse(file("data/coin/objDef.json"))) {
            need.add(o.getString("imageID"));
        }
        String[] sfx = {"", "a", "b", "c"};
        for (JsonValue o : new JsonReader().parse(file("data/map/objDef.json"))) {
            String n = o.getString("imageID");
            int layer = o.getInt("layer");
            for (int k = 1; k <= 4; k++) {
                if (layer == 0 || layer == 1 || layer == 17 || layer == 30) {
                    String base = n.equals("4") && layer != 1 && layer != 30 ? "3" : n;
                    assertNotNull(n, mo.findRegion(n.equals("companionladder") ? n : base + sfx[k - 1]));
                } else if (layer == 3) {
                    need.add(n.equals("enemy") ? "enemy" + k : n + k);
                } else if (layer == 5) {
                    need.addAll(Arrays.asList(n + k + "_0", n + k + "_1", n + k + "_2"));
                } else if (layer == 25) {
                    need.add(n + "_" + k % 3);
                } else if (Arrays.asList(4, 6, 7, 12, 13, 23, 24, 26, 27, 28).contains(layer)) {
                    need.add(n);
                } else if (Arrays.asList(8, 18, 19, 21, 22, 29, 31).contains(layer)) {
                    assertNotNull(n, mo.findRegion(n));
                }
            }
        }
        for (String n : need) {
            JsonValue a = anims.get(n);
            assertNotNull("animation " + n, a);
            for (String f : a.get("frames").asStringArray()) {
                assertNotNull(n + " frame " + f, mo.findRegion(f));
            }
        }
        // a trap's "_1" stage plays once so that the trap can move on to "_2"
        for (JsonValue a : anims) {
            assertEquals(a.name, !a.name.endsWith("_1"), a.getBoolean("loop"));
        }
    }

    @Test
    public void particlesLoadFromTheirFolderAndPack() {
        List<String> game = Arrays.asList(PAK_ASSETS.GAMEPARTICLE_NAME);
        List<String> all = new ArrayList<>(game);
        all.addAll(Arrays.asList(PAK_ASSETS.UIPARTICLE_NAME));
        for (String n : all) {
            boolean g = game.contains(n);
            assertTrue(n, file((g ? "gameParticle/" : "UIparticle/") + n).exists());
            ParticleEffect e = GAssetsManager.getParticleEffect(n, g ? "gameParticle" : "uiParticle");
            assertEquals(n, 1, e.getEmitters().size);
            assertNotNull(n, e.getEmitters().first().getSprites().first());
        }
        assertTrue(GAssetsManager.getParticleEffect("shield.px", "gameParticle").getEmitters().first().isContinuous());
    }

    @Test
    public void soundsAreInTheFormatTheirExtensionNames() {
        for (String n : PAK_ASSETS.SOUND_NAME) {
            byte[] b = file(GRes.getSoundPath(n)).readBytes();
            if (n.endsWith(".ogg")) {
                assertEquals(n, "OggS", new String(b, 0, 4));
            } else {
                assertTrue(n, n.endsWith(".mp3") && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0
                        || new String(b, 0, 3).equals("ID3"));
            }
        }
    }

    @Test
    public void fontCoversEveryCharacterOfTheData() throws Exception {
        BitmapFont font = GAssetsManager.getBitmapFont("font.fnt");
        List<FileHandle> files = new ArrayList<>(Arrays.asList(dir("data/map").parent().list(".json")));
        files.addAll(Arrays.asList(dir("data/map").list(".json")));
        assertTrue(files.size() > 20);
        for (FileHandle f : files) {
            String s = f.readString("UTF-8");
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                assertTrue(f.name() + " '" + c + "'", c < ' ' || font.getData().getGlyph(c) != null);
            }
        }
    }

    @Test
    public void skeletonsHoldWhatTheCodePlays() {
        String moves = "move jump_up jump_down jump2_up jump2_down glide fly roll squat";
        String role = moves + " normal laugh weep";
        for (String m : split("hulu xiongmao qilin")) {
            for (String a : split(moves)) {
                role += " " + m + a;
            }
        }
        String pet = "move jump_up jump_down";
        Map<String, String> need = new HashMap<>();
        for (String n : split("qiwaskin0 xiezidawangskin0 shejingskin0 jingangwaskin0 hudieskin0 qiwaskin1 "
                + "xiezidawangskin1 shejingskin1 jingangwaskin1 hudieskin1")) {
            need.put(n, role);
        }
        need.put("xiezidawangskin0", role + " hurt");
        need.put("shejingskin0", role + " hurt");
        for (String n : split("hulu xiongmao qilin")) {
            need.put(n, moves);
        }
        for (String n : split("chuanshanjia mifeng ciwei maotouying jiuselu jiuweihu hamo")) {
            need.put(n, pet);
        }
        for (String n : split("boss_wugong boss_bihu boss_qianjilaoren boss_jinchibang")) {
            need.put(n, pet + " hurt");
        }
        for (int i = 1; i <= 4; i++) {
            need.put("mapPART" + i, "part" + i + "_open part" + i + "_close");
        }
        need.put("ResultTC", "Success fail");
        need.put("expression", "cry smile");
        need.put("Loot", "start loop");
        need.put("baoxiang", "move miss part1 part2 part3 part4 part5");
        need.put("hand", "normal catch finish");
        need.put("attackboss", "animation2");
        Map<String, String> events = new HashMap<>();
        events.put("ResultTC", "clean");
        events.put("hand", "catch");
        events.put("attackboss", "hit");
        for (String n : PAK_ASSETS.SPINE_NAME) {
            SkeletonData d = GAssetsManager.getSpineData(n).getDefaultSkeletonData();
            for (String a : split(need.getOrDefault(n, "animation"))) {
                assertNotNull(n + " " + a, d.findAnimation(a));
                assertTrue(n + " " + a, d.findAnimation(a).getDuration() > 0);
            }
            if (events.containsKey(n)) {
                assertNotNull(n, d.findEvent(events.get(n)));
            }
            boolean bounded = need.getOrDefault(n, "").contains("jump_up") && !Arrays.asList("hulu", "xiongmao", "qilin").contains(n);
            Skin skin = d.getDefaultSkin();
            boolean hasBox = false;
            for (int s = 0; s < d.getSlots().size; s++) {
                hasBox |= skin.getAttachment(s, "box") instanceof BoundingBoxAttachment;
            }
            assertEquals(n, bounded, hasBox);
            if (need.getOrDefault(n, "").startsWith(role)) {
                assertNotNull(n, d.findBone("x"));
            }
        }
    }
}
