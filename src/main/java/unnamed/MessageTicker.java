/*
 * Queues short text lines and shows them one at a time in a strip at the top of the screen: each
 * slides in from the right, holds, then scrolls off to the left. show() appends to the static
 * history queue, dropping repeats and merging lines that share an 8-character prefix. update()
 * steps a state machine over state, scrollX, timer and current, and takes the next line from
 * history when idle; draw() paints current at scrollX. clears() nulls history, so show() fails
 * until cinitclone() runs again.
 */
package unnamed;

public final class MessageTicker {
    public static int displayY;

    public static void show(String message, int timeShow, Fonts font) {
        String message1 = message;
        boolean ok = true;
        if (current != null && current.text != null && message.equals(current.text)) {
            ok = false;
        } else if (history.size() > 0 && message.equals(((DialogLine) history.lastElement()).text)) {
            ok = false;
        } else if (message.length() >= constants[7]) {
            // Applies when the line on screen shares its first 8 characters and is still sliding
            // in or holding (state 0 or 2): the differing tail is appended to it and the hold
            // restarts. Example: on screen "Picked: apple", message "Picked: pear"; the scan from
            // index 7 stops at index 8, so the screen shows "Picked: apple, pear".
            if (current != null && current.text != null && state < constants[9] && current.text.length() >= constants[7]
                    && message.substring(0, constants[7]).equals(current.text.substring(0, constants[7]))) {
                int i2;
                for (i2 = constants[14]; i2 < message1.length() && i2 < current.text.length() && message1.charAt(i2) == current.text.charAt(i2); ++i2) {
                }
                String difStr = message1.substring(i2, message1.length());
                current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(difStr).toString();
                width = current.font.stringWidth(current.text);
                state = constants[1];
                timer = 0;
                ok = false;
            } else if (history.size() > 0) {
                String hisMsg = ((DialogLine) history.lastElement()).text;
                if (hisMsg.length() >= constants[7]) {
                    if (message.substring(0, constants[7]).equals(hisMsg.substring(0, constants[7]))) {
                        int i2;
                        for (i2 = constants[14]; i2 < message1.length() && i2 < hisMsg.length() && message1.charAt(i2) == hisMsg.charAt(i2); ++i2) {
                        }
                        String difStr = message1.substring(i2, message1.length());
                        ((DialogLine) history.lastElement()).text = new StringBuffer(String.valueOf(hisMsg)).append(", ").append(difStr).toString();
                        ok = false;
                    }
                }
            }
        }
        if (ok) {
            // On a 128-pixel-wide screen the resting x of the text becomes 1 instead of 2.
            if (Config.screenWidth == constants[15]) {
                target = constants[10];
            }
            // Dropping the oldest entry when more than 10 are queued keeps history at 11 entries
            // at most after the add.
            if (history.size() > constants[6]) {
                history.removeElementAt(0);
            }
            history.addElement(new DialogLine(message, font, timeShow));
        }
    }

    /**
     * Draws nothing while current is null. The background is a bordered box from (-6,-4) that
     * reaches 10 past the right edge and 8 below displayY, or a black fill of height displayY in
     * simple mode; the text sits at y 5, clipped to displayY + 5 rows.
     */
    public static void draw(ScaledGraphics g) {
        int aux = Config.screenWidth;
        if (current != null) {
            g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
            if (!Config.simpleMode) {
                Painter.drawBorderedBox(constants[4], constants[5], aux + constants[6], displayY + constants[7], g);
            } else {
                g.setColor(0);
                g.fillRect(0, 0, aux, displayY);
            }
            g.setClip(0, 0, aux, displayY + constants[0]);
            current.font.drawString(g, current.text, scrollX, constants[0], 0);
        }
    }

    /**
     * Each call advances one step: state 0 slides in, 2 holds until timer passes current.duration,
     * 3 scrolls out, 4 waits 11 calls, and 5 loads the next queued line.
     */
    public static void update() {
        if (Config.simpleMode) {
            displayY = constants[8];
        }
        if (state == 0) {
            // Each step covers a third of the remaining gap, using integer division. With target 2
            // and a 176-wide screen, scrollX goes 176, 118, 80, 54 and so on, then snaps to target
            // + 2 once it is within 3.
            scrollX = scrollX + (target - scrollX) / constants[9];
            if (scrollX - target < constants[9]) {
                scrollX = target + constants[1];
                state = constants[1];
                timer = 0;
                return;
            }
        } else if (state == constants[1]) {
            timer = timer + constants[10];
            if (timer > current.duration) {
                state = constants[9];
                timer = 0;
                return;
            }
        } else if (state == constants[9]) {
            // Moves 6 per call while the text's right end is left of target + screenWidth - 160,
            // and 2 otherwise; the state ends once the whole text is left of target.
            if (scrollX + width < target + Config.screenWidth - constants[11]) {
                scrollX -= constants[12];
            } else {
                scrollX -= constants[1];
            }
            if (scrollX + width < target) {
                state = constants[13];
                timer = 0;
                return;
            }
        } else if (state == constants[13]) {
            timer = timer + constants[10];
            if (timer > constants[6]) {
                state = constants[0];
                timer = 0;
                return;
            }
        } else if (state == constants[0]) {
            if (history.size() > 0) {
                DialogLine newMessage = (DialogLine) history.firstElement();
                history.removeElementAt(0);
                // A queued line equal to the one just shown is discarded, and state stays 5, so
                // the next call takes the following entry.
                if (current != null && newMessage.text.equals(current.text)) {
                    return;
                }
                current = newMessage;
                width = current.font.stringWidth(current.text);
                timer = 0;
                state = 0;
                scrollX = Config.screenWidth;
            } else {
                // With nothing queued, draw() shows nothing. In simple mode displayY is also
                // zeroed, and the next update() raises it back to 20.
                current = null;
                if (Config.simpleMode) {
                    displayY = 0;
                }
            }
        }
    }

    // static fields
    private static DialogLine current;
    private static SyncVector history;
    private static int state;
    private static int scrollX;
    private static int timer;
    private static int width;
    private static int target;

    // static fields
    private static int[] constants;

    static
    {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[16];
        constants[0] = 5;
        constants[1] = 1 + 1;
        constants[2] = 8 + 7;
        constants[3] = 0xc & (0xc ^ -1);
        constants[4] = -3 * 2;
        constants[5] = -4;
        constants[6] = 2 + 8;
        constants[7] = 20 - 12;
        constants[8] = 20;
        constants[9] = 3;
        constants[10] = 1;
        constants[11] = 160;
        constants[12] = 6;
        constants[13] = 4;
        constants[14] = 5 ^ 2;
        constants[15] = 128;
        history = new SyncVector();
        state = constants[0];
        target = constants[1];
        displayY = constants[2];
    }

    public static void clears()
    {
        constants = null;
        current = null;
        scrollX = 0;
        state = 0;
        target = 0;
        timer = 0;
        displayY = 0;
        history = null;
        width = 0;
    }
}
