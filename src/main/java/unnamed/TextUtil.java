package unnamed;

public final class TextUtil {

    /**
     * True for null and for text that holds only spaces.
     */
    public static boolean isEmpty(String s) {
        // trim() strips every character up to a space, so tabs and newlines also count as empty.
        return s == null || s.trim().length() == 0;
    }
}
