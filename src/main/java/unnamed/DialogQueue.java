/*
 * A single static message ticker. enqueue and enqueueWithSpeaker add DialogLine entries to a
 * capped queue, update moves the current line through the slide-in, hold, scroll-out and pause
 * states, and draw paints it in a strip near the screen bottom. The states are 0, 2, 3, 4 and 5,
 * where 5 means idle and ready to take the next line. isDuplicate can drop a new line or merge it
 * into the line already showing. draw also rewrites baseY, the left edge that update slides text
 * toward, so layout and animation share that field.
 */
package unnamed;

public final class DialogQueue {
    private static int state;
    /**
     * Current x of the text's left end. It is set to screenWidth when a line starts.
     */
    private static int slideX;
    private static int[] config;
    private static int textWidth;
    /**
     * Used as an x value: the left edge of the text strip. It is 2 by default, 1 on 128-wide
     * screens, and the boxed layout's x + 2 once draw runs with Config.pressed set.
     */
    private static int baseY;
    private static SyncVector queue;
    private static int timer;
    private static DialogLine current;
    private static int boxHeight;

    public static void draw(ScaledGraphics g) {
        int x = DialogQueue.baseY;
        int y = Config.screenHeight - DialogQueue.config[3];
        int width = Config.screenWidth;
        if (Config.pressed) {
            // With Config.pressed set, screens at least 450 wide get x 130 and width screenWidth -
            // 260, and others get x 80 and width screenWidth - 170. For example, width 240 gives x
            // 80, width 70 and baseY 82.
            if (Config.screenWidth >= DialogQueue.config[4]) {
                x = DialogQueue.config[5];
                width = Config.screenWidth - DialogQueue.config[6];
            } else {
                x = DialogQueue.config[7];
                width = Config.screenWidth - DialogQueue.config[8] - DialogQueue.config[9];
            }
            y = Config.screenHeight - DialogQueue.config[10];
            DialogQueue.baseY = x + DialogQueue.config[1];
        }
        // Nothing is drawn without a current line, or while the active panel has a left soft
        // button. The active panel must be a Tile here or the cast throws.
        if (current != null && (Config.activePanel == null || ((Tile) Config.activePanel).leftItem == null)) {
            g.setClip(DialogQueue.config[11], DialogQueue.config[11], Config.screenWidth, Config.screenHeight);
            if (Config.pressed) {
                Painter.drawBorderedBox(x, y - DialogQueue.config[12], width + DialogQueue.config[9], boxHeight + DialogQueue.config[13], g);
            } else {
                g.setColor(DialogQueue.config[11]);
                g.fillRect(x - DialogQueue.config[1], y, width + DialogQueue.config[1], boxHeight);
            }
            // Clipping to the strip hides text that has slid past its edges.
            g.setClip(x, y, width, boxHeight);
            current.font.drawString(g, current.text, slideX, y + DialogQueue.config[14], DialogQueue.config[11]);
        }
    }

    public static void cinitclone() {
        (config = new int[21])[0] = 5;
        DialogQueue.config[1] = 2;
        DialogQueue.config[2] = 20;
        DialogQueue.config[3] = 23;
        DialogQueue.config[4] = 450;
        DialogQueue.config[5] = 130;
        DialogQueue.config[6] = 260;
        DialogQueue.config[7] = 80;
        DialogQueue.config[8] = 160;
        DialogQueue.config[9] = 10;
        DialogQueue.config[10] = 60;
        DialogQueue.config[11] = 0;
        DialogQueue.config[12] = 4;
        DialogQueue.config[13] = 8;
        DialogQueue.config[14] = 3;
        DialogQueue.config[15] = 1;
        DialogQueue.config[16] = 6;
        DialogQueue.config[17] = 128;
        DialogQueue.config[18] = 7;
        DialogQueue.config[19] = 48;
        DialogQueue.config[20] = 57;
        DialogQueue.queue = new SyncVector();
        DialogQueue.state = DialogQueue.config[0];
        DialogQueue.baseY = DialogQueue.config[1];
        DialogQueue.boxHeight = DialogQueue.config[2];
    }

    /**
     * True only in the idle state 5 with nothing queued. Any other state, or a waiting line, gives
     * false.
     */
    public static boolean isVisible() {
        return (DialogQueue.state != DialogQueue.config[0] || DialogQueue.queue.size() != 0) ? (DialogQueue.config[11] != 0) : (DialogQueue.config[15] != 0);
    }

    public static void enqueue(final String s) {
        if (GameScreen.messagesSuppressed) {
            return;
        }
        // isDuplicate may already have merged s into the shown line, so a true result means s
        // needs no queue entry.
        if (isDuplicate(s)) {
            return;
        }
        if (Config.screenWidth == DialogQueue.config[17]) {
            DialogQueue.baseY = DialogQueue.config[15];
        }
        // The oldest entry is dropped when more than 10 are waiting, so the queue holds at most 11
        // lines after the add.
        if (DialogQueue.queue.size() > DialogQueue.config[9]) {
            DialogQueue.queue.removeElementAt(DialogQueue.config[11]);
        }
        DialogQueue.queue.addElement(new DialogLine(s));
    }

    // States: slide in, hold, scroll out, pause, then take the next queued line.
    public static void update() {
        if (DialogQueue.state == 0) {
            // Each step closes a third of the gap to baseY (integer division). For example, going
            // from 240 toward baseY 2, the first step gives 240 + (-238/3) = 161. Once within 3 of
            // baseY, the text snaps to baseY + 2 and the hold begins.
            if ((DialogQueue.slideX += (DialogQueue.baseY - DialogQueue.slideX) / DialogQueue.config[14]) - DialogQueue.baseY < DialogQueue.config[14]) {
                DialogQueue.slideX = DialogQueue.baseY + DialogQueue.config[1];
                DialogQueue.state = DialogQueue.config[1];
                DialogQueue.timer = DialogQueue.config[11];
            }
        }
        else if (DialogQueue.state == DialogQueue.config[1]) {
            // Counts updates until the line's duration is passed, so a duration of 20 holds for 21
            // updates.
            if ((DialogQueue.timer += DialogQueue.config[15]) > DialogQueue.current.duration) {
                DialogQueue.state = DialogQueue.config[14];
                DialogQueue.timer = DialogQueue.config[11];
            }
        }
        else if (DialogQueue.state == DialogQueue.config[14]) {
            // Scrolls 2 pixels per update while the text's right end is still past the strip's
            // right edge less 20, and 6 per update after that. Scrolling continues until the whole
            // line has left the left edge.
            if (DialogQueue.slideX + DialogQueue.textWidth < DialogQueue.baseY + Config.screenWidth - DialogQueue.config[2]) {
                DialogQueue.slideX -= DialogQueue.config[16];
            }
            else {
                DialogQueue.slideX -= DialogQueue.config[1];
            }
            if (DialogQueue.slideX + DialogQueue.textWidth < DialogQueue.baseY) {
                DialogQueue.state = DialogQueue.config[12];
                DialogQueue.timer = DialogQueue.config[11];
            }
        }
        else if (DialogQueue.state == DialogQueue.config[12]) {
            // Pauses for 11 updates before going idle.
            if ((DialogQueue.timer += DialogQueue.config[15]) > DialogQueue.config[9]) {
                DialogQueue.state = DialogQueue.config[0];
                DialogQueue.timer = DialogQueue.config[11];
            }
        }
        else if (DialogQueue.state == DialogQueue.config[0]) {
            if (DialogQueue.queue.size() > 0) {
                final DialogLine current = (DialogLine)DialogQueue.queue.firstElement();
                DialogQueue.queue.removeElementAt(DialogQueue.config[11]);
                // A queued line equal to the one just shown is dropped and the state stays idle,
                // so the next update takes the following entry.
                if (DialogQueue.current != null && current.text.equals(DialogQueue.current.text)) {
                    return;
                }
                DialogQueue.current = current;
                DialogQueue.textWidth = current.font.stringWidth(DialogQueue.current.text);
                DialogQueue.timer = DialogQueue.config[11];
                DialogQueue.state = DialogQueue.config[11];
                DialogQueue.slideX = Config.screenWidth;
            }
            else {
                // With nothing queued, current is released, which stops draw from painting.
                DialogQueue.current = null;
            }
        }
    }

    /**
     * Follows the same path as enqueue, but the line carries the given font and hold duration.
     */
    public static void enqueueWithSpeaker(final String s, final int duration, final Fonts font) {
        if (GameScreen.messagesSuppressed) {
            return;
        }
        if (isDuplicate(s)) {
            return;
        }
        if (Config.screenWidth == DialogQueue.config[17]) {
            DialogQueue.baseY = DialogQueue.config[15];
        }
        if (DialogQueue.queue.size() > DialogQueue.config[9]) {
            DialogQueue.queue.removeElementAt(DialogQueue.config[11]);
        }
        DialogQueue.queue.addElement(new DialogLine(s, font, duration));
    }

    // Lines that repeat the shown or last queued one, or share its first eight characters, are merged or dropped.
    private static boolean isDuplicate(final String s) {
        if (DialogQueue.current != null && DialogQueue.current.text != null && s.equals(DialogQueue.current.text)) {
            return DialogQueue.config[15] != 0;
        }
        if (DialogQueue.queue.size() > 0 && s.equals(((DialogLine)DialogQueue.queue.lastElement()).text)) {
            return DialogQueue.config[15] != 0;
        }
        // Lines shorter than 8 characters are never merged. This check also keeps substring(0, 8)
        // in range below.
        if (s.length() < DialogQueue.config[13]) {
            return DialogQueue.config[11] != 0;
        }
        // Merging into the shown line happens only while it is sliding in or holding (state below
        // 3).
        if (DialogQueue.current != null && DialogQueue.current.text != null && DialogQueue.state < DialogQueue.config[14] && DialogQueue.current.text.length() >= DialogQueue.config[13] && s.substring(DialogQueue.config[11], DialogQueue.config[13]).equals(DialogQueue.current.text.substring(DialogQueue.config[11], DialogQueue.config[13]))) {
            int i = DialogQueue.config[18];
            // Extends the shared prefix from index 7 while characters match and lie outside
            // 48..57, the digits '0' to '9'. For example, "You got 5 gold" followed by "You got 3
            // arrows" stops at index 8, so the shown text becomes "You got 5 gold, 3 arrows".
            while (i < s.length() && i < DialogQueue.current.text.length() && ((s.charAt(i) < DialogQueue.config[19] || s.charAt(i) > DialogQueue.config[20]) && s.charAt(i) == DialogQueue.current.text.charAt(i))) {
                ++i;
            }
            final String substring = s.substring(i, s.length());
            final StringBuffer sb = new StringBuffer();
            final DialogLine current = DialogQueue.current;
            current.text = sb.append(current.text).append(", ").append(substring).toString();
            DialogQueue.textWidth = current.font.stringWidth(current.text);
            // textWidth is refreshed first so the scroll-out uses the longer width, and returning
            // to hold keeps the merged text up for its full duration again.
            DialogQueue.state = DialogQueue.config[1];
            DialogQueue.timer = DialogQueue.config[11];
            return DialogQueue.config[15] != 0;
        }
        if (DialogQueue.queue.size() > 0) {
            final String text = ((DialogLine)DialogQueue.queue.lastElement()).text;
            // A prefix match with the last queued line also returns true, so s is not queued.
            if (text.length() >= DialogQueue.config[13] && s.substring(DialogQueue.config[11], DialogQueue.config[13]).equals(text.substring(DialogQueue.config[11], DialogQueue.config[13]))) {
                int j = DialogQueue.config[18];
                while (j < s.length() && j < text.length() && ((s.charAt(j) < DialogQueue.config[19] || s.charAt(j) > DialogQueue.config[20]) && s.charAt(j) == text.charAt(j))) {
                    ++j;
                }
                final String substring2 = s.substring(j, s.length());
                new StringBuffer().append(text).append(", ").append(substring2);
                return DialogQueue.config[15] != 0;
            }
        }
        return DialogQueue.config[11] != 0;
    }

    /**
     * Clears everything, including config and queue. cinitclone() must run again before any other
     * method, since each reads config or queue.
     */
    public static void clears() {
        DialogQueue.state = 0;
        DialogQueue.slideX = 0;
        DialogQueue.config = null;
        DialogQueue.textWidth = 0;
        DialogQueue.baseY = 0;
        DialogQueue.queue = null;
        DialogQueue.timer = 0;
        DialogQueue.current = null;
        DialogQueue.boxHeight = 0;
    }

    static {
        Static.regClass(8);
        cinitclone();
    }
}
