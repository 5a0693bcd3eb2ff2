package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * The auto menu ("auto" in the chat bar) and what it starts, on one character from the
 * program's start (the tests run in name order): auto-attack kills a monster of the stand-in's
 * map, a changed setting is saved in "V7ProSetting" and read back, a repeat sender sends its
 * count of messages 92 and stops.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BotTest {

    @Test
    public void a_autoAttackKillsAMonster() throws Exception {
        Emulator.enterWorld("bot", "Bot");
        Emulator.await("the monsters", () -> World.monsters.size() == 2 && Unit.getInstance().buffs != null);
        choose("Tự đánh");
        Emulator.await("the task runs", () -> Settings.activeMenu instanceof AutoAttack);
        Emulator.await("a monster killed", () -> Emulator.server.monsters(1).stream().anyMatch(m -> m.hp == 0));
        choose(R.offLabel + ": Tự đánh");
        Emulator.await("the task stopped", () -> Settings.activeMenu == null);
    }

    @Test
    public void b_changedSettingIsSavedAndReadBack() throws Exception {
        assertTrue(Unit.autoPotion);
        assertEquals(90, Unit.bestScore);
        choose(R.autoSettingLabels[0] + "90%"); // HP: 90% -> off
        Emulator.await("HP potions off", () -> !Unit.autoPotion);
        choose(R.autoSettingLabels[0] + R.offLabel); // off -> 10%
        Emulator.await("HP potions at 10%", () -> Unit.autoPotion && Unit.bestScore == 10);
        Unit.bestScore = 50;
        Unit.cinitclone(); // what the next start reads
        assertEquals(10, Unit.bestScore);
        assertTrue(Unit.autoPotion);
    }

    @Test
    public void c_repeatSenderSendsItsCountAndStops() throws Exception {
        type("/118 3 hi");
        Emulator.key(-6); // Send
        Emulator.await("three messages", () -> sent(118).size() == 3);
        Thread.sleep(1500);
        assertEquals("[hi, hi, hi]", sent(118).toString());
    }

    /** Opens the auto menu and fires the button with this label. */
    static void choose(String label) throws Exception {
        type("auto");
        Emulator.key(-6); // Send
        Emulator.await("the auto menu", () -> World.instance.chatTabs != null && World.instance.chatTabs.active
                && labels().contains(label));
        int index = labels().indexOf(label);
        while (World.instance.chatTabs.selectedIndex != index) {
            Emulator.key(-4);
            Thread.sleep(100);
        }
        Emulator.key(-5);
        Thread.sleep(300);
        Emulator.key(-7); // a setting shows the menu again: close it
        Emulator.await("the menu closed", () -> !World.instance.chatTabs.active);
        Thread.sleep(1100); // a chat line a second at most
    }

    static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            Emulator.key(c);
        }
        Thread.sleep(100);
    }

    static List<String> labels() throws Exception {
        Field f = SelectionList.class.getDeclaredField("items");
        f.setAccessible(true);
        List<String> list = new ArrayList<String>();
        for (Object b : (Vector<?>) f.get(World.instance.chatTabs)) {
            list.add(((Button) b).text);
        }
        return list;
    }

    /** The texts of the messages 92 with this code that the stand-in received. */
    static List<String> sent(int code) throws Exception {
        List<String> texts = new ArrayList<String>();
        for (StandInServer.Message m : Emulator.server.received()) {
            if (m.type == 92 && m.in().readShort() == code) {
                java.io.DataInputStream in = m.in();
                in.readShort();
                texts.add(in.readUTF());
            }
        }
        return texts;
    }
}
