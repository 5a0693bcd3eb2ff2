package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start: a first start asks for the language; the choice is stored and the home screen speaks it. */
public class StartTest {
    @Test
    public void firstStartAsksLanguageThenShowsHomeInIt() throws Exception {
        Emulator.start();
        Emulator.await("the language menu", () -> GameScreen.currentScreen instanceof LanguageMenu);
        // -1 is the default, so no language is stored yet.
        assertEquals(-1, Prefs.getInt("indLanguage", -1));

        press(-2); // down: row 0 (a touch screen starts with no row)
        press(-2); // down: row 1
        press(-5); // fire: confirm
        Emulator.await("the home screen", () -> GameScreen.currentScreen instanceof LoginScreen);

        // Two downs pick row 1.
        assertEquals(1, R.languageMode);
        assertEquals("Language", R.languageLabel);
        assertEquals(R.languageLabel, GameScreen.currentScreen.primaryItem.text);
        assertEquals("Close", ChatPanel.getInstance().chatIcon.text); // built before, in the old language
        // Reloads the settings, so that the next read shows what was written to the store.
        Prefs.cinitclone(); // re-read the record store
        assertEquals(1, Prefs.getInt("indLanguage", -1));

        press(-6); // the home screen's left soft key opens the menu again
        Emulator.await("the language menu again", () -> GameScreen.currentScreen instanceof LanguageMenu);
        press(-7); // cancel: back home
        Emulator.await("home again", () -> GameScreen.currentScreen instanceof LoginScreen);
    }

    /** One key, then two frames, so that each press is its own frame's input. */
    private static void press(int code) throws Exception {
        // Waits for frameCount to pass frame + 1, that is two new frames, so that the next key
        // cannot be handled in the same frame as this one.
        int frame = Config.frameCount;
        Emulator.key(code);
        Emulator.await("a frame", () -> Config.frameCount > frame + 1);
    }
}
