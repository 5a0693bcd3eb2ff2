/*
 * Holds one message for DialogQueue: its text, the font used to draw it, and how many updates it
 * stays in the hold state.
 */
package unnamed;

public final class DialogLine {
    Fonts font;
    private static int[] config;
    public int duration;
    public String text;

    public DialogLine(final String text) {
        this.font = Assets.defaultFont;
        this.text = text;
        // The default hold is 20 updates.
        this.duration = DialogLine.config[0];
    }

    public DialogLine() {
    }

    public DialogLine(final String text, final Fonts font, final int duration) {
        this.font = font;
        this.text = text;
        this.duration = duration;
    }

    public static void cinitclone() {
        (DialogLine.config = new int[1])[0] = 20;
    }

    public static void clears() {
        DialogLine.config = null;
    }

    static {
        Static.regClass(89);
        cinitclone();
    }
}
