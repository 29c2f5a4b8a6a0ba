package com.sg.synefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyClothe;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.data.game.MyMainQuest;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** The data tables load through MyAssets.loadGameData and hold what the game indexes. */
public class DataFilesTest {

    @BeforeClass
    public static void load() throws Exception {
        GdxTestSupport.freshLocalFiles();
        GAssetsManager.fileHandleResolver = new InternalFileHandleResolver();
        MyAssets.loadGameData();
    }

    private static void range(String what, java.util.Map<Integer, ?> map, int from, int to) {
        for (int i = from; i <= to; i++) {
            assertNotNull(what + " " + i, map.get(i));
        }
    }

    private static void region(String name) {
        assertTrue(name, Arrays.asList(PAK_ASSETS.imageNameStr).contains(name));
    }

    @Test
    public void tablesCoverTheIndexedRanges() {
        range("role", MyCharacter.roleData, 0, 4);
        range("clothes", MyClothe.clotheData, 0, 4);
        range("mount", MyMount.mountData, 0, 2);
        range("pet", MyPet.petData, 0, 35);
        range("magic", MyMagic.magicData, 0, 29);
        range("skill", MyData.roleSkillData, 0, 51);
        range("luck", MyLuck.luckData, 0, 91);
        range("normal level", MyData.generalModeTaskData, 1, 30);
        range("inferno level", MyData.infernoTaskTaskData, 1, 30);
        range("inferno place", MyData.infernoMapPlace, 0, 29);
        range("main quest", MyMainQuest.mainQuestData, 0, MyMainQuest.mainQuestData.size() - 1);
        range("achievement", MyAchieventData.achievenmentData, 0, MyAchieventData.achievenmentData.size() - 1);
        for (int id = -2; id < 30; id++) {
            assertNotNull("plot " + id, MyData.plotData.get(id));
        }
        for (int id : new int[]{2, 3, 6, 7, 8, 9, 100}) {
            assertNotNull("bg " + id, MyData.bgData.get(id));
        }
        for (int id = 0; id <= 26; id++) {
            if (id != 24 && id != 25) {
                region(MyOpenWish.openWish.get((byte) id).getImgName());
            }
        }
        for (MyMagic m : MyMagic.magicData.values()) {
            region(m.getImgName() + ".png");
            for (int s : m.getSkill()) {
                assertNotNull("magic skill " + s, MyData.roleSkillData.get(s));
            }
        }
        for (MyLuck l : MyLuck.luckData.values()) {
            assertNotNull("luck type " + l.getId(), l.getType());
            region(l.getImage() + ".png");
        }
        for (MyData.roleSkill s : MyData.roleSkillData.values()) {
            if (!"0".equals(s.getImgName())) {
                region(s.getImgName() + ".png");
            }
        }
        for (MyData.BGData bg : MyData.bgData.values()) {
            for (MyData.BGElement e : bg.bgElement) {
                region(e.imageName + ".png");
            }
        }
        for (MyData.InfernoTask t : MyData.infernoTaskTaskData.values()) {
            assertNotNull(t.getRewardType1());
            assertNotNull(t.getRewardType2());
            assertNotNull(t.getTaskType1());
            assertNotNull(MyData.bgData.get(t.getBg()));
        }
    }

    @Test
    public void everyLevelRunsOnSegmentsLongEnoughToReachTheFlag() {
        List<String[]> lists = new ArrayList<>(Arrays.asList(MyRankMap.MAPGROUND1, MyRankMap.MAPGROUND2,
                MyRankMap.MAPGROUND3, MyRankMap.MAPSKY));
        for (MyData.InfernoTask t : MyData.infernoTaskTaskData.values()) {
            lists.add(t.getMap());
        }
        for (MyData.GeneralModeTask t : MyData.generalModeTaskData.values()) {
            assertNotNull(MyData.bgData.get(t.getBgId()));
            // The flag is placed 1700 px past length*50-1500, and the run stops at length-11 m.
            assertTrue("level " + t.getId(), loadSegments(t.getMap()) > t.getLength() * 50 + 1700);
        }
        for (String[] names : lists) {
            loadSegments(names);
        }
    }

    /** Loads the named segments, checks that every element resolves, and returns their total length. */
    private static int loadSegments(String[] names) {
        MyData.loadMapData(names);
        assertEquals(Arrays.toString(names), names.length, MyData.mapdata.size);
        int length = 0;
        for (MyData.MapData map : MyData.mapdata.values()) {
            for (MyData.MapElement e : map.mapElement) {
                MyData.MapObjectData obj = MyData.barrierData.get(e.id);
                assertNotNull("object " + e.id, obj);
                if (obj.type == 2) {
                    MyData.CoinLumpData lump = MyData.coinLumpData.get(obj.imageName);
                    assertNotNull("coin lump " + obj.imageName, lump);
                    for (MyData.CoinData c : lump.coinData) {
                        assertNotNull("coin " + c.id, MyData.coinData.get(c.id));
                    }
                }
            }
            length += map.length;
        }
        return length;
    }
}
