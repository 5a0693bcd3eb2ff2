package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A start with a stored language skips the language menu and loads that language's strings. */
public class StartStoredLanguageTest {
    @Test
    public void storedLanguageGoesStraightHome() throws Exception {
        // Runs only on this JVM's first start. The language is written and the settings re-read
        // before the MIDlet looks at them.
        Emulator.start(() -> {
            Prefs.putInt("indLanguage", 1);
            Prefs.save();
            Prefs.cinitclone(); // the start reads the settings from the record store
        });
        Emulator.await("the first screen", () -> GameScreen.currentScreen != null);
        assertTrue(GameScreen.currentScreen instanceof LoginScreen);
        // The English label, taken from language 1's strings.
        assertEquals("Language", R.languageLabel);
    }
}
