package unnamed;

/**
 * The screen state that is open over the game (null when none).
 */
public final class ScreenState {

    public static Object current;
}
