package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * One-line text field. Keys with a character code type into it; activate (centre button, or a
 * tap on the box) opens the native text box, whose OK hands the text back through submit. The
 * box is width wide and height high (top when height is 0).
 */
public final class AvatarPanel implements Listener {

    public static boolean hasAvatar;

    public int x, y, width, height, top;
    public String label, title, name;
    public boolean active, fullScreen;
    public Button button;
    public Button softButton;
    private StringBuffer text = new StringBuffer();
    private int maxLength = 40;
    private int constraints = TextField.ANY;
    private int type;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public AvatarPanel() {
        // Ids 1 and 2 come back to handle: 1 opens the text box, 2 deletes a character.
        button = new Button(R.okLabel, this, 1, null);
        softButton = new Button(R.deleteShortLabel, this, 2, null);
    }

    public final void handle(int id, Object data) {
        if (id == 1) {
            activate();
        } else if (id == 2) {
            backspace();
        }
    }

    public final String getText() {
        return text.toString();
    }

    public final void setText(String s) {
        text.setLength(0);
        if (s != null) {
            // Longer text keeps its first maxLength characters.
            text.append(s.length() > maxLength ? s.substring(0, maxLength) : s);
        }
    }

    public final void submit(String s) {
        setText(s);
    }

    public final void backspace() {
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
    }

    public final void setMaxLength(int n) {
        maxLength = n;
        // The limit is applied again, so a smaller maxLength cuts the current text at once.
        setText(getText());
    }

    /**
     * TextField constraints of the native box (TextField.ANY, NUMERIC, ...).
     */
    public final void setInputMode(int mode) {
        constraints = mode;
    }

    public final void setSlot(int mode) {
        constraints = mode;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * A key with a printable character code types it; 8 and -8 delete the last character.
     */
    public final void handleKey(int code) {
        if (!active) {
            return;
        }
        if (code == 8 || code == -8) {
            backspace();
        } else if (code >= 32 && code < 0xFFFF && text.length() < maxLength) {
            // Codes 32 to 0xFFFE type one character; control and negative key codes do nothing,
            // and typing stops at maxLength.
            text.append((char) code);
        }
    }

    public final void keyPressed(int code) {
        handleKey(code);
    }

    public final void update() {
        // A tap opens the native box only while the field is active.
        if (active && Config.pressed && Config.tapped && Config.hitTest(x, y, width, boxHeight())) {
            activate();
        }
    }

    /**
     * Opens the native text box over the game with the current text.
     */
    public final void activate() {
        try {
            // TextBox throws when the text is longer than maxLength or the constraints are
            // invalid; the catch only prints, and no box opens.
            TextBox box = new TextBox(title != null ? title : "", getText(), maxLength, constraints);
            box.addCommand(new Command(R.okLabel, Command.OK, 1));
            box.addCommand(new Command(R.cancelLabel, Command.BACK, 2));
            box.setCommandListener(new TextInputListener(this, box));
            Display.getDisplay(GameMidlet.midlet).setCurrent(box);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A box given no size (the chat bar) is one text line high. */
    private int boxHeight() {
        // Order: height, then top, then the font height plus 4 (a 12-pixel font gives 16).
        return height > 0 ? height : top > 0 ? top : Assets.font.getHeight() + 4;
    }

    /**
     * Draws the box and the end of the text that fits, with a blinking caret when active. The
     * clip is left on the box.
     */
    public final void paint(ScaledGraphics g) {
        int h = boxHeight();
        g.setColor(0x000000);
        g.fillRect(x, y, width, h);
        g.setColor(active ? Painter.colorLight : Painter.colorShadow);
        g.drawRect(x, y, width, h);
        Fonts f = Assets.font;
        String s = getText();
        // Characters go from the front until the rest fits in width - 6 (3 px each side), so the
        // end of the text, where the caret is, stays visible.
        while (s.length() > 0 && f.stringWidth(s) > width - 6) {
            s = s.substring(1);
        }
        // One pixel more each way keeps the right and bottom edges that drawRect puts at x + width
        // and y + h.
        g.setClip(x, y, width + 1, h + 1);
        int ty = y + (h - f.getHeight()) / 2;
        f.drawString(g, s, x + 3, ty, 0);
        // The caret is on for 500 ms, then off for 500 ms.
        if (active && (System.currentTimeMillis() / 500) % 2 == 0) {
            int cx = x + 3 + f.stringWidth(s);
            g.setColor(0xFFFFFF);
            g.drawLine(cx, ty, cx, ty + f.getHeight() - 1);
        }
    }

    public final void draw(ScaledGraphics g) {
        paint(g);
    }

    public static void cinitclone() {
        hasAvatar = false;
    }

    public static void clears() {
        hasAvatar = false;
    }
}
