package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * Chat in the world, on one character from the program's start (the tests run in name order):
 * letter keys type into the chat bar, the left soft key sends, the right soft key deletes (and
 * opens the tab strip while the bar is closed); the stand-in relays the lines (a private line to
 * one's own name comes back to oneself) and its notice of the entering hero shows on the ticker.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest {

    @Test
    public void a_sentLineComesBackIntoThePublicTab() throws Exception {
        Emulator.enterWorld("talker", "Talker");
        // The hero's entering notice arrives before anything is typed.
        Emulator.await("the server's notice on the ticker", () -> "Talker has entered the game.".equals(ticker()));
        type("hello");
        Emulator.key(-6); // Send
        Emulator.await("the line at the stand-in", () -> sent(-23).contains("hello"));
        ChatLog publicTab = Menu.getInstance().findItem(R.publicChatHints[0]);
        Emulator.await("the line in the public tab", () -> publicTab.lines.contains("c0hello"));
        // The speaker's name is logged along with the line.
        assertTrue(publicTab.lines.contains("c3@Talker"));
        assertTrue("a bubble over the speaker", Unit.getInstance().animator != null);
    }

    @Test
    public void b_blankLineAndLineWithinTheSecondAreNotSent() throws Exception {
        // Test a's line went out less than a second ago; without this wait the next line would be
        // dropped.
        Thread.sleep(1100);
        type(" ");
        // A blank line is not sent: the list asserted below holds no " ".
        Emulator.key(-6);
        Thread.sleep(1100);
        type("a");
        Emulator.key(-6);
        Emulator.await("the line at the stand-in", () -> sent(-23).contains("a"));
        type("b");
        Emulator.key(-6); // within a second of "a": dropped, the text stays
        Thread.sleep(500);
        assertEquals("[hello, a]", sent(-23).toString());
        // The dropped line's text is kept in the bar.
        assertEquals("b", ChatPanel.getInstance().buffer.getText());
        Emulator.key(-7); // delete: the bar is empty and closes
        Emulator.await("the bar closed", () -> !ChatPanel.getInstance().enabled);
    }

    @Test
    public void c_atbTogglesTheNotices() throws Exception {
        // Starts false; each "atb" flips it.
        assertFalse(Settings.notificationsOn);
        Thread.sleep(1100);
        type("atb");
        Emulator.key(-6);
        Emulator.await("notices hidden", () -> Settings.notificationsOn);
        Thread.sleep(1100);
        type("atb");
        Emulator.key(-6);
        Emulator.await("notices shown", () -> !Settings.notificationsOn);
        // "atb" is handled on the phone and is not sent as a chat line.
        assertEquals("[hello, a]", sent(-23).toString());
        Emulator.key(-7);
        Emulator.await("the bar closed", () -> !ChatPanel.getInstance().enabled);
    }

    @Test
    public void d_deletedPrivateTabIsGoneFromTheStrip() throws Exception {
        // Strip: public, party, global, clan, create, close. "Create", chosen with the keys, asks for
        // the name. The emulated phone is a touch one; this test plays a keypad phone (the delete
        // below is offered on keypad phones only, SelectionList).
        Config.touchScreen = false;
        openStrip();
        // Index 4 is "create" on the strip listed above.
        pick(4, -5);
        Emulator.await("the name prompt", () -> Config.activePanel instanceof TextPanel);
        // The prompt must still be open a moment later, not closed by the same key press.
        Thread.sleep(300);
        assertTrue("the prompt stays", Config.activePanel instanceof TextPanel);
        type("Talker");
        Emulator.key(-5); // OK
        Emulator.await("the private tab shown", () -> World.chatFocused
                && Menu.getInstance().currentItem().name.equals("Talker"));
        Thread.sleep(1100);
        type("psst");
        Emulator.key(-6);
        ChatLog tab = Menu.getInstance().findItem("Talker");
        Emulator.await("the line back in the private tab", () -> tab.lines.contains("c0psst"));
        // The first -22 message names the private line's receiver.
        assertEquals("Talker", Emulator.server.received().stream().filter(m -> m.type == -22)
                .findFirst().get().in().readUTF());
        Emulator.key(-7);
        Emulator.await("the bar closed", () -> !ChatPanel.getInstance().enabled);

        openStrip();
        // The new private tab sits at index 4, ahead of create and close.
        assertEquals(4, labels().indexOf("Talker"));
        pick(4, -5); // fire on a private tab: delete
        Emulator.await("the tab deleted", () -> Menu.getInstance().findItem("Talker") == null);
        assertEquals(Arrays.asList(R.publicChatHints[0], R.partyChatHint[0], R.worldChatHints[0],
                R.clanChatHints[0], R.createNewLabel, R.closeLabel), labels());
        // The strip stays open after the delete.
        assertTrue(World.instance.chatTabs.active);
    }

    private static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            Emulator.key(c);
        }
        Thread.sleep(100);
    }

    private static void openStrip() throws Exception {
        Emulator.key(-7); // Chat
        Emulator.await("the tab strip", () -> World.instance.chatTabs != null && World.instance.chatTabs.active);
    }

    /** Moves the strip's selection right to this index, then presses key. */
    private static void pick(int index, int key) throws Exception {
        SelectionList strip = World.instance.chatTabs;
        while (strip.selectedIndex != index) {
            int was = strip.selectedIndex;
            Emulator.key(-4);
            // Each step waits until the selection has moved before the next press.
            Emulator.await("the selection moved", () -> strip.selectedIndex != was);
        }
        Thread.sleep(150);
        Emulator.key(key);
    }

    /** The labels of the strip's buttons. */
    private static List<String> labels() throws Exception {
        Field f = SelectionList.class.getDeclaredField("items");
        f.setAccessible(true);
        List<String> list = new ArrayList<String>();
        for (Object b : (Vector<?>) f.get(World.instance.chatTabs)) {
            list.add(((Button) b).text);
        }
        return list;
    }

    /** The line that the top ticker shows, or null. */
    private static String ticker() throws Exception {
        Field f = MessageTicker.class.getDeclaredField("current");
        f.setAccessible(true);
        // The field is static, so no instance is passed.
        DialogLine line = (DialogLine) f.get(null);
        return line == null ? null : line.text;
    }

    /** The texts of the chat lines of this code that the stand-in received. */
    private static List<String> sent(int type) throws Exception {
        List<String> texts = new ArrayList<String>();
        for (StandInServer.Message m : Emulator.server.received()) {
            if (m.type == type) {
                // A chat line's body starts with its text.
                texts.add(m.in().readUTF());
            }
        }
        return texts;
    }
}
