package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import server.StandInServer;

/** From the start: an empty name is refused without connecting; a typed account logs in. */
public class LoginTest {

    @Test
    public void logsInThroughTheForm() throws Exception {
        Emulator.start();
        ChoiceMenu form = openForm();

        // Fire, with the name field still empty.
        Emulator.key(-5);
        Emulator.await("empty name refused", () -> message().equals(R.accountNameEmptyMsg));
        Thread.sleep(300);
        assertFalse(SocketClient.getInstance().connected);
        assertTrue(Emulator.server.received().isEmpty());
        Emulator.key(-6);
        Emulator.await("form back", () -> Config.activePanel == form);

        logIn(form, "hero", "secret");
        Emulator.await("character creation", () -> GameScreen.currentScreen == CharacterCreateScreen.getInstance());
        List<StandInServer.Message> got = Emulator.server.received();
        // The -27 hello is never recorded, so index 0 is the first request after it: -29 with
        // sub-command -125, ahead of the login (-29/-127).
        assertEquals(-29, got.get(0).type);
        assertEquals(-125, got.get(0).sub);
        // in() reads the body after the stripped sub-command byte: the name and then the password
        // as writeUTF strings.
        DataInputStream login = got.get(1).in();
        assertEquals(-127, got.get(1).sub);
        assertEquals("hero", login.readUTF());
        assertEquals("secret", login.readUTF());
        assertTrue(SocketClient.isEncrypted(SocketClient.getInstance()));
    }

    /** The text of the message panel that is up ("" if none). */
    static String message() throws Exception {
        // Any other panel, or none, yields the empty string, so a wait on a message text simply
        // keeps polling.
        if (!(Config.activePanel instanceof TextPanel)) return "";
        java.lang.reflect.Field f = TextPanel.class.getDeclaredField("lines");
        f.setAccessible(true);
        // The lines are joined with single spaces, so a message shown over several lines compares
        // equal to one string.
        return String.join(" ", (String[]) f.get(Config.activePanel));
    }

    /** Waits for the login form (choosing a language first on a first start). */
    static ChoiceMenu openForm() throws Exception {
        Emulator.await("first screen", () -> GameScreen.currentScreen != null);
        // A first start shows the language menu, and fire confirms its row before the form
        // appears.
        if (GameScreen.currentScreen instanceof LanguageMenu) {
            Emulator.key(-5);
        }
        Emulator.await("login form", () -> GameScreen.currentScreen instanceof LoginScreen
                && Config.activePanel instanceof ChoiceMenu);
        return (ChoiceMenu) Config.activePanel;
    }

    /** Types the name with keys, the password in the phone's text box, and presses login. */
    static void logIn(ChoiceMenu form, String user, String pass) throws Exception {
        for (char c : user.toCharArray()) {
            // Each character goes in as its own key code, typed into the focused name field.
            Emulator.key(c);
        }
        Emulator.await("name typed", () -> form.leftBox.getText().equals(user));
        // Down moves to the password field, and -7 opens the phone's text box for it.
        Emulator.key(-2);
        Emulator.key(-7);
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Emulator.await("text box", () -> display.getCurrent() instanceof TextBox);
        TextBox box = (TextBox) display.getCurrent();
        box.setString(pass);
        // The OK command hands the text back to the form; the wait below checks rightBox and that
        // the game canvas is current again.
        display.commandAction(new Command(R.okLabel, Command.OK, 1), box);
        Emulator.await("password typed", () -> form.rightBox.getText().equals(pass)
                && display.getCurrent() == MainCanvas.instance);
        // Fire sends the login.
        Emulator.key(-5);
    }
}
