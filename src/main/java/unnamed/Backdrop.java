package unnamed;

/**
 * Background variant (0..8) picked by the language menu.
 */
public final class Backdrop {

    /**
     * Stays 0 until the language menu sets it.
     */
    public static byte variant;
}
