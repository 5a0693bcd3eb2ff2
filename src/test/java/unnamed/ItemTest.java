package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * Items, on one character from the program's start (the tests run in name order). The stand-in
 * starts a hero with HP potions (bag 0), MP potions (1), lucky boxes (2), a gem (3), wings on the
 * action bar (1) and a hat (body 3); its box has 3 slots.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ItemTest {

    /**
     * Set by the first test, and used by the rest in name order.
     */
    private static Unit player;
    private static StandInServer.Bag server;
    private static StandInServer.Hero hero;

    @Test
    public void a_bagItemMovedToTheBoxAndBackEndsWhereTheServerSaid() throws Exception {
        Emulator.enterWorld("packer", "Packer");
        Unit.autoSupport = false; // no heals by themselves (the auto menu's support) in the counts
        player = Unit.getInstance();
        hero = Emulator.server.heroes("packer").get(0);
        server = Emulator.server.items(hero);
        Emulator.await("the items", () -> player.bagSlots != null && sameAsServer());
        assertEquals("Gem", player.bagSlots[3].template.name);
        assertEquals("Wings", player.actionBar[1].template.name);

        // sendByteF moves a bag slot to the box, and sendByteB moves a box slot back to the bag.
        PacketSender.getInstance().sendByteF(3); // bag 3 to the box
        Emulator.await("the gem in the box", () -> player.bagSlots[3] == null && sameAsServer());
        // Item 4 is the gem.
        assertEquals(4, player.boxSlots[0].template.itemId);
        PacketSender.getInstance().sendByteB(0); // and back
        Emulator.await("the gem in the bag", () -> player.boxSlots[0] == null && sameAsServer());
        assertEquals(4, player.bagSlots[3].template.itemId);
    }

    @Test
    public void b_potionBelowTheThresholdIsUsedAndHeals() throws Exception {
        Unit.autoHpPercent = 50;
        // Set on both sides, so that sameAsServer still holds. 10 hp is below the 50% threshold,
        // and the heal brings it to 60.
        hero.hp = player.hp = 10; // hurt (on both sides)
        Emulator.await("the heal", () -> player.hp == 60 && sameAsServer());
        Unit.autoHpPercent = 0;
        // The stack in bag 0 is left at tier 4.
        assertEquals(4, player.bagSlots[0].tier);
        StandInServer.Message use = last(11);
        // The first byte of the use message is the bag slot, 0.
        assertEquals(0, use.in().readByte());
    }

    @Test
    public void c_luckyBoxesAreOpenedTierTimes() throws Exception {
        BotTest.send("/11 2"); // the lucky boxes in slot 2 (ScreenUpdater)
        // Two use messages for slot 2, and no lucky box left in the bag.
        Emulator.await("two boxes opened", () -> count(11, 2) == 2 && slotOf("Lucky box") < 0 && sameAsServer());
        assertEquals(4, World.playerSlots[0].template.itemId);
        assertEquals(2, count(11, 2));
        assertTrue(dialogText(), dialogText().contains(R.youReceivedLabel + " Gem"));
        // Compared by identity: the primary key is the map button again.
        assertTrue(World.instance.primaryItem == World.instance.mapButton); // the world's keys are back
    }

    @Test
    public void d_unitNotifierSellsOnlyTheFilteredSlots() throws Exception {
        // One gem from the start and two from the lucky boxes make 3.
        int gems = 0;
        for (Character c : player.bagSlots) gems += c != null && c.template.itemId == 4 ? 1 : 0;
        assertEquals(3, gems);
        // Lets item 4 through the filter.
        Settings.slotIds = new short[] {-1, 4}; // the filter, as the saved settings hold it
        BotTest.send("/14"); // UnitNotifier
        // The bag value starts at 100, and each of the 3 gems adds 50, for 250.
        Emulator.await("the gems sold", () -> player.bagValue == 100 + 3 * 50 && sameAsServer());
        // One 14 message per gem sold.
        assertEquals(3, count(14, -1));
        assertEquals(9, player.bagSlots[1].tier); // the MP potions stay
    }

    @Test
    public void e_moveToAFullBoxIsRefused() throws Exception {
        // sendBytePairF(1, 1) takes bar slot 1 off, and sendBytePairF(0, 3) takes body slot 3 off.
        PacketSender.getInstance().sendBytePairF(1, 1); // wings off the action bar
        Emulator.await("the wings in the bag", () -> player.actionBar[1] == null && sameAsServer());
        PacketSender.getInstance().sendBytePairF(0, 3); // the hat off
        Emulator.await("the hat in the bag", () -> player.slots[3] == null && sameAsServer());
        // Three items fill the box's 3 slots. Each pass's name is effectively final for the
        // lambda.
        for (String name : new String[] {"HP potion", "Wings", "Hat"}) {
            PacketSender.getInstance().sendByteF(slotOf(name));
            Emulator.await(name + " in the box", () -> slotOf(name) < 0 && sameAsServer());
        }
        // The count before, so that the wait below sees this one request arrive.
        int sent = count(15, -1);
        PacketSender.getInstance().sendByteF(1); // the MP potions: the box is full
        Emulator.await("the request", () -> count(15, -1) == sent + 1);
        // Leaves time for a move that should not happen to show before the checks.
        Thread.sleep(300);
        assertEquals("MP potion", player.bagSlots[1].template.name);
        assertTrue(sameAsServer());
    }

    /** True when the client's bag, box, action bar and body slots hold what the stand-in's do. */
    private static boolean sameAsServer() {
        synchronized (Emulator.server) {
            return same(player.bagSlots, server.bag) && same(player.boxSlots, server.box)
                    && same(player.actionBar, server.bar) && same(player.slots, server.body);
        }
    }

    private static boolean same(Character[] client, StandInServer.Item[] stand) {
        // A client array that is not there yet, or that has a different length, never matches.
        if (client == null || client.length != stand.length) return false;
        for (int i = 0; i < stand.length; i++) {
            if (stand[i] == null ? client[i] != null
                    : client[i] == null || client[i].template.itemId != stand[i].id || client[i].tier != stand[i].tier) {
                return false;
            }
        }
        return true;
    }

    private static int slotOf(String name) {
        for (int i = 0; i < player.bagSlots.length; i++) {
            if (player.bagSlots[i] != null && player.bagSlots[i].template.name.equals(name)) return i;
        }
        return -1;
    }

    /** How many plain messages of this type (with this first byte, unless -1) the stand-in got. */
    private static int count(int type, int slot) {
        int n = 0;
        for (StandInServer.Message m : Emulator.server.received()) {
            n += m.type == type && (slot < 0 || m.body[0] == slot) ? 1 : 0;
        }
        return n;
    }

    private static StandInServer.Message last(int type) {
        List<StandInServer.Message> all = Emulator.server.received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).type == type) return all.get(i);
        }
        return null;
    }

    /** The line on the message bar and the lines waiting for it. */
    private static String dialogText() throws Exception {
        StringBuilder text = new StringBuilder();
        // Reads DialogQueue's private static fields. current may be null, and the queued lines are
        // joined with " | ".
        Field current = DialogQueue.class.getDeclaredField("current");
        Field queue = DialogQueue.class.getDeclaredField("queue");
        current.setAccessible(true);
        queue.setAccessible(true);
        if (current.get(null) != null) text.append(((DialogLine) current.get(null)).text);
        for (Object line : (Vector<?>) queue.get(null)) text.append(" | ").append(((DialogLine) line).text);
        return text.toString();
    }
}
