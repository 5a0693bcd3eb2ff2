package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The quest tasks of the auto menu, one after the other on one character from the program's
 * start, each until its own end against the stand-in's quests: "Trả NV" hands in quest 0, the
 * auto quest hands quests in up to 17, "Trả NV" stops at the refusal of unfinished quest 17,
 * "Dẫn trẻ" leads the kid on map 33 through its steps, three more hand-ins reach quest 20, "Đánh
 * Heo" hits the pigs of map 74 through its steps, and the cave clears its stages on maps 157, 158
 * and 159.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuestTaskTest {

    /**
     * Every task runs on this same unit, after the previous test's task.
     */
    private static final Unit hero = Unit.getInstance();

    @Test
    public void a_returnQuest() throws Exception {
        Emulator.enterWorld("quester", "Quester");
        run("Trả NV");
        // moveCount is 1 after quest 0 is handed in.
        assertEquals(1, hero.moveCount);
    }

    @Test
    public void b_autoQuestUpTo17() throws Exception {
        run("Auto Nhiệm Vụ 20S");
        assertEquals(17, hero.moveCount);
    }

    @Test
    public void c_leadKid() throws Exception {
        run("Trả NV"); // quest 17 is not done: its person gives the kid, then refuses the quest
        assertEquals(17, hero.moveCount);
        run("Dẫn trẻ");
        assertEquals(33, CollisionUtil.mapId);
        assertEquals(2, hero.chatLog.cursor);
    }

    @Test
    public void d_hitPig() throws Exception {
        // Three hand-ins, bringing moveCount to 18, 19 and 20.
        for (int quest = 18; quest <= 20; quest++) {
            run("Trả NV");
            assertEquals(quest, hero.moveCount);
        }
        run("Đánh Heo");
        assertEquals(74, CollisionUtil.mapId);
        assertEquals(2, hero.chatLog.cursor);
    }

    @Test
    public void e_cave() throws Exception {
        run("Hang 9x Lvl 0");
        assertEquals(159, CollisionUtil.mapId);
        for (int map = 157; map <= 159; map++) {
            assertTrue(Emulator.server.monsters(map).stream().allMatch(m -> m.hp == 0));
        }
    }

    /** Chooses the task in the auto menu and waits until it ends by itself. */
    private static void run(String label) throws Exception {
        BotTest.choose(label);
        // Up to 60 s for the task to clear activeMenu. The assertion after the loop fails if time
        // ran out first.
        long end = System.currentTimeMillis() + 60000;
        while (Settings.activeMenu != null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(null, Settings.activeMenu);
    }
}
