package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * program's start (the tests run in name order): slaughter kills the monsters of its kind, a
 * changed setting is saved in "V7ProSetting" and read back, a repeat sender sends its count of
 * messages 92 and stops, auto-attack kills the nearest monster; both fights go on until stopped;
 * skills spend mana, and the MP potion setting drinks a potion when it runs low; "/28 5" goes
 * to person 13; the support setting casts the heal whenever its effect is off.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BotTest {

    @Test
    public void a_slaughterKillsMonstersOfItsKind() throws Exception {
        Emulator.enterWorld("bot", "Bot");
        // The menu is opened only once both monsters are in the world and the player has a skill
        // in use.
        Emulator.await("the monsters", () -> World.monsters.size() == 2 && Unit.getInstance().skillInUse != null);
        choose("Tàn sát Biter"); // one entry per monster kind, named by the world data
        Emulator.await("a biter killed", () -> Emulator.server.monsters(1).stream().anyMatch(m -> m.hp == 0));
        // Picked by kind rather than by label; firing the running slaughter's entry again ends the
        // task.
        choose(b -> b.kind == 23002);
        Emulator.await("the task stopped", () -> Settings.activeMenu == null);
    }

    @Test
    public void b_changedSettingIsSavedAndReadBack() throws Exception {
        // The tests share one character, so this runs after the slaughter, with the HP potion
        // setting still at 90%.
        assertTrue(Unit.autoPotion);
        assertEquals(90, Unit.hpPotionPercent);
        // the biter's bites took the hit points under 90%: with no task running a potion is used
        Emulator.await("an HP potion used", () -> Emulator.server.received().stream().anyMatch(m -> m.type == 11));
        // A setting's label shows its current value, so the label to fire is built from that
        // value; one press moves the setting one step.
        choose(R.autoSettingLabels[0] + "90%"); // HP: 90% -> off
        Emulator.await("HP potions off", () -> !Unit.autoPotion);
        choose(R.autoSettingLabels[0] + R.offLabel); // off -> 10%
        Emulator.await("HP potions at 10%", () -> Unit.autoPotion && Unit.hpPotionPercent == 10);
        // Changed only in memory: reading the saved settings back must restore 10, which shows the
        // menu saved it.
        Unit.hpPotionPercent = 50;
        Unit.cinitclone(); // what the next start reads
        assertEquals(10, Unit.hpPotionPercent);
        assertTrue(Unit.autoPotion);
    }

    @Test
    public void c_sendersSendTheirCountAndStop() throws Exception {
        send("/118 3 hi");
        Emulator.await("three messages", () -> sent(118).size() == 3);
        // Time for a fourth message to arrive if the sender did not stop at its count.
        Thread.sleep(1500);
        assertEquals("[hi, hi, hi]", sent(118).toString());
        // person 43's menu 1, option 2, twice (FlashTask): 40 s 43, then 29 b 43, b 1, b 2
        send("/43 2 1 2");
        Emulator.await("two picks", () -> count(29, new byte[] {43, 1, 2}) == 2);
        assertEquals(1, count(40, new byte[] {0, 43}));
    }

    @Test
    public void d_autoAttackKillsTheNearestMonster() throws Exception {
        choose("Tự đánh");
        Emulator.await("the task runs", () -> Settings.activeMenu instanceof AutoAttack);
        Emulator.await("a monster killed", () -> Emulator.server.monsters(1).stream().anyMatch(m -> m.hp == 0));
        choose(R.offLabel + ": Tự đánh");
        Emulator.await("the task stopped", () -> Settings.activeMenu == null);
    }

    @Test
    public void e_skillsSpendManaAndTheMpPotionRefillsIt() throws Exception {
        Unit player = Unit.getInstance();
        assertTrue(Unit.autoMpPotion); // the auto menu's MP potions, below 80%
        Character potions = player.bagSlots[1];
        assertEquals(17, potions.template.kind);
        int left = potions.tier;
        // Each press moves to another skill; the loop stops on the heal, image id 2.
        while (player.skillInUse.image.id != 2) {
            Emulator.key(35); // '#': the heal, 25 of 100 mana
            Thread.sleep(100);
        }
        // At 25 mana a cast, the first cast takes 100 down to 75, below 80%. Four casts at most
        // use all of it, and the loop ends as soon as a potion is gone.
        for (int i = 0; i < 4 && potions.tier == left; i++) {
            // A press during the cooldown or an animation casts nothing.
            Emulator.await("the cooldown", () -> !player.skillInUse.isRunning() && player.frameSet == null);
            Emulator.key(-5);
            Thread.sleep(500);
        }
        Emulator.await("an MP potion drunk, the mana up", () -> potions.tier < left && player.mp >= 80);
    }

    @Test
    public void f_goesToPerson13() throws Exception {
        Emulator.await("persons 13 and 43", () -> World.findSpawnById(13) != null && World.findSpawnById(43) != null);
        Unit person = World.findSpawnById(13);
        send("/28 5");
        // AutoMoveTask moves the player to person 13 and, having found it, sends index -1
        Emulator.await("28 b 5, b -1", () -> count(28, new byte[] {5, -1}) == 1);
        assertEquals(person.posX, Unit.getInstance().posX);
    }

    @Test
    public void g_theSupportSettingCastsTheHealWhileItsEffectIsOff() throws Exception {
        Unit player = Unit.getInstance();
        assertTrue(Unit.autoSupport); // the auto menu's support skills: on
        Thread.sleep(1000); // an effect of an earlier heal has less than 10 s left
        Emulator.await("no effect on the player", () -> player.activeEffects.size() == 0);
        Emulator.await("the heal cast by itself, its effect on", () -> player.activeEffects.size() == 1);
        List<StandInServer.Message> all = Emulator.server.received();
        int heal = all.size() - 1;
        while (all.get(heal).type != 74) heal--;
        assertEquals(41, all.get(heal - 1).type); // the heal chosen first
        // The heal's id, the same 2 that test e selects.
        assertEquals(2, all.get(heal - 1).in().readShort());
        long heals = count(74);
        Thread.sleep(4000); // past the heal's cooldown (3 s), within its effect (10 s)
        assertEquals(heals, count(74));
        assertEquals(1, player.activeEffects.size());
        Emulator.await("the effect over, the heal again", () -> count(74) == heals + 1);
        // The label shows the setting as on; firing it turns support off.
        choose(R.autoSettingLabels[3] + ": " + R.onLabel);
        assertFalse(Unit.autoSupport);
        Emulator.await("no effect on the player", () -> player.activeEffects.size() == 0);
        Thread.sleep(1000);
        // The effect ended with support off, so no heal followed.
        assertEquals(heals + 1, count(74));
    }

    /** Opens the auto menu and fires the button with this label. */
    static void choose(String label) throws Exception {
        choose(b -> b.text.equals(label));
    }

    /** Opens the auto menu and fires the first button that passes the test. */
    static void choose(java.util.function.Predicate<Button> which) throws Exception {
        send("auto");
        Emulator.await("the auto menu", () -> World.instance.chatTabs != null && World.instance.chatTabs.active
                && buttons().stream().anyMatch(which));
        // Index of the first matching button; the selection is moved to it one key at a time.
        int index = buttons().indexOf(buttons().stream().filter(which).findFirst().get());
        while (World.instance.chatTabs.selectedIndex != index) {
            // -4 moves the selection one step.
            Emulator.key(-4);
            Thread.sleep(100);
        }
        Emulator.key(-5);
        Thread.sleep(300);
        Emulator.key(-7); // a setting shows the menu again: close it
        Emulator.await("the menu closed", () -> !World.instance.chatTabs.active);
    }

    /** Types a line into the chat bar and sends it (a line a second at most). */
    static void send(String text) throws Exception {
        // A line within a second of the previous one is dropped, so every send waits first.
        Thread.sleep(1100);
        for (char c : text.toCharArray()) {
            Emulator.key(c);
        }
        Thread.sleep(100);
        Emulator.key(-6); // Send
    }

    static long count(int type) {
        return Emulator.server.received().stream().filter(m -> m.type == type).count();
    }

    static long count(int type, byte[] body) {
        return Emulator.server.received().stream().filter(m -> m.type == type && java.util.Arrays.equals(m.body, body)).count();
    }

    @SuppressWarnings("unchecked")
    static List<Button> buttons() throws Exception {
        Field f = SelectionList.class.getDeclaredField("items");
        f.setAccessible(true);
        // A copy of the menu's private list, read by reflection.
        return new ArrayList<Button>((Vector<Button>) f.get(World.instance.chatTabs));
    }

    /** The texts of the messages 92 with this code that the stand-in received. */
    static List<String> sent(int code) throws Exception {
        List<String> texts = new ArrayList<String>();
        for (StandInServer.Message m : Emulator.server.received()) {
            if (m.type == 92 && m.in().readShort() == code) {
                java.io.DataInputStream in = m.in();
                // The second stream starts at the code again, so the code is skipped to reach the
                // text.
                in.readShort();
                texts.add(in.readUTF());
            }
        }
        return texts;
    }
}
