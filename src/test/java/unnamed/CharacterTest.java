package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import server.StandInServer;

/**
 * Character creation and select, on one account from the program's start (the tests run in name
 * order): two characters created by name fill the list, and a tapped slot is selected by its name.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CharacterTest {

    @Test
    public void b_twoCreatedCharactersAreListed() throws Exception {
        // A fresh account, so this starts the program itself rather than entering the world.
        Emulator.start();
        Emulator.await("the first screen", () -> GameScreen.currentScreen != null);
        LoginScreen.login("hero", "secret");
        Emulator.await("character creation (no characters yet)",
                () -> GameScreen.currentScreen instanceof CharacterCreateScreen);
        create("Alice");
        Emulator.await("the list with Alice", () -> GameScreen.currentScreen instanceof LevelSelectScreen
                && "Alice".equals(LevelSelectScreen.getInstance().levelNames[0]));

        Emulator.tap(90, 120); // the empty middle slot (176x220 screen) opens creation
        Emulator.await("character creation", () -> GameScreen.currentScreen instanceof CharacterCreateScreen);
        create("Bob");
        Emulator.await("the list with Bob", () -> GameScreen.currentScreen instanceof LevelSelectScreen
                && "Bob".equals(LevelSelectScreen.getInstance().levelNames[1]));
        // The third slot stays empty.
        assertArrayEquals(new String[] {"Alice", "Bob", null}, LevelSelectScreen.getInstance().levelNames);
        // Bob's create message: name, class row and the head part of that row; the list draws it.
        DataInputStream sent = last(-125).in();
        assertEquals("Bob", sent.readUTF());
        // The row decides which set of four head parts is allowed below.
        int row = sent.readByte();
        int part = sent.readByte();
        assertTrue(Arrays.asList(row == 0 ? new Integer[] {11, 26, 27, 28} : new Integer[] {2, 23, 24, 25})
                .contains(part));
        // The list shows the part that was sent for the new character.
        assertEquals(part, LevelSelectScreen.getInstance().iconIds[1]);
    }

    @Test
    public void c_tappedSlotIsSelectedByName() throws Exception {
        // The same point as the empty slot before; now that Bob fills it, a tap selects instead of
        // creating.
        Emulator.tap(90, 120); // Bob's slot
        Emulator.await("the select message", () -> last(-126) != null);
        assertEquals("Bob", last(-126).in().readUTF());
        assertEquals("Bob", LevelSelectScreen.selectedLevel);
    }

    /** Types the name into the phone's text box of the name field, then presses Create. */
    private static void create(String name) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // The name field's box, at the panel's horizontal centre, 75 pixels below its top.
        Emulator.tap(World.panelX + World.panelWidth / 2, World.panelY + 75); // the name box
        Emulator.await("the text box", () -> display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) display.getCurrent();
        box.setString(name);
        // Stands in for the phone user pressing OK, which hands the text back to the game.
        display.commandAction(new Command(R.okLabel, Command.OK, 1), box);
        // Create is pressed only after the game canvas is current again; before that, the key
        // would go to the text box.
        Emulator.await("the game screen again", () -> display.getCurrent() == MainCanvas.instance);
        Emulator.key(-5); // Create
    }

    /** The last -28 message with this sub-command that the stand-in received, or null. */
    private static StandInServer.Message last(int sub) {
        List<StandInServer.Message> all = Emulator.server.received();
        // Searched from the end, so the newest match wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).type == -28 && all.get(i).sub == sub) {
                return all.get(i);
            }
        }
        return null;
    }
}
