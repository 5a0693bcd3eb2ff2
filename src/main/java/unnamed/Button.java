/*
 * Models an on-screen button with a position, a size, a label or icon, and an action code (kind)
 * with optional data. Each frame a caller runs handleTap, which asks isHit whether the pointer is
 * over the button and released, then calls fire. fire sends kind and data to the attached
 * Listener, or to World.currentListener() when none is attached. paint draws the icon, or a
 * pressed or unpressed background chosen by the selected flag that isHit sets, plus the text. All
 * constants come from the static codes table, so cinitclone must have run before any instance is
 * built.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Button
{
    public Object data;
    public String text;
    /**
     * Filled by cinitclone: index 0 is 0 (false), 1 is 2, 2 is 3, 3 is 36, 4 is 6 and 5 is 1
     * (true). After clears sets it to null, constructing or using a button throws
     * NullPointerException until cinitclone runs again.
     */
    private static int[] codes;
    public String[] lines;
    public Image icon;
    public int y;
    public Listener listener;
    public int width;
    /**
     * Position starts at 0, and handleTap ignores a button whose x or y is not above 0, so a
     * button built without coordinates never fires until it is placed.
     */
    public int x = Button.codes[0];
    public int kind;
    private boolean selected;
    public int height;

    /**
     * This constructor sets kind to 0, so fire does nothing for this button unless kind is changed
     * later.
     */
    public Button(final String text, final int n, final int n2) {
        this.y = Button.codes[0];
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
        this.selected = (Button.codes[0] != 0);
        this.text = text;
        this.kind = Button.codes[0];
        this.x = n;
        this.y = n2;
    }
    
    public Button(final String text, final int kind) {
        this.y = Button.codes[0];
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
        this.selected = (Button.codes[0] != 0);
        this.text = text;
        this.kind = kind;
    }
    
    public Button(final String text, final Listener listener, final int kind, final int n, final int n2) {
        this.y = Button.codes[0];
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
        this.selected = (Button.codes[0] != 0);
        this.text = text;
        this.kind = kind;
        this.listener = listener;
        this.data = null;
        this.x = n;
        this.y = n2;
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
    }
    
    public Button(final String text, final int kind, final Object data) {
        this.y = Button.codes[0];
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
        this.selected = (Button.codes[0] != 0);
        this.text = text;
        this.kind = kind;
        this.data = data;
    }
    
    public Button(final String text, final Listener listener, final int kind, final Object data) {
        this.y = Button.codes[0];
        this.width = Screen.buttonWidth;
        this.height = Screen.bottomOffset;
        this.selected = (Button.codes[0] != 0);
        this.text = text;
        this.kind = kind;
        this.listener = listener;
        this.data = data;
    }
    
    /**
     * The hit box grows by 3 px on every side: a 100x30 button at (10,20) accepts pointers from
     * (7,17) up to but not including (113,53). While the pointer is over it and down, selected is
     * set for paint. A hit is reported only when GameScreen.dragging and GameScreen.pressed are
     * both set, and leaving the box clears selected.
     */
    public final boolean isHit() {
        this.selected = (Button.codes[0] != 0);
        if (GameScreen.contains(this.x - Button.codes[2], this.y - Button.codes[2], this.width + Button.codes[4], this.height + Button.codes[4])) {
            if (GameScreen.touchDown) {
                this.selected = (Button.codes[5] != 0);
            }
            if (GameScreen.dragging && GameScreen.pressed) {
                return Button.codes[5] != 0;
            }
        }
        return Button.codes[0] != 0;
    }
    
    /**
     * A kind of 0 or below means no action; otherwise a listener attached to the button takes
     * precedence over the world's current listener.
     */
    public final void fire() {
        if (this.kind > 0) {
            if (this.listener != null) {
                this.listener.handle(this.kind, this.data);
            }
            else {
                World.currentListener().perform(this.kind, this.data);
            }
        }
    }
    
    public static void cinitclone() {
        (Button.codes = new int[6])[0] = 0x20 & (0x20 ^ -1);
        Button.codes[1] = 2;
        Button.codes[2] = 3;
        Button.codes[3] = 36;
        Button.codes[4] = 6;
        Button.codes[5] = 1;
    }
    
    /**
     * After firing, touchDown and selected are cleared so the same press neither fires again nor
     * leaves the button drawn pressed.
     */
    public final void handleTap() {
        if (this.x > Button.codes[0] && this.y > Button.codes[0] && this.isHit()) {
            this.fire();
            GameScreen.touchDown = (Button.codes[0] != 0);
            this.selected = (Button.codes[0] != 0);
        }
    }
    
    public final void paint(final ScaledGraphics graphics) {
        if (this.icon != null) {
            // The icon is drawn offset from (x, y) by half of its own width and height.
            graphics.drawImage(this.icon, this.x + ScaledGraphics.getImageWidth(this.icon) / Button.codes[1], this.y + ScaledGraphics.getImageHeight(this.icon) / Button.codes[1], Button.codes[2]);
        }
        else {
            if (this.text != "") {
                if (!this.selected) {
                    graphics.drawImage(World.buttonUp, this.x, this.y, Button.codes[0]);
                }
                else {
                    graphics.drawImage(World.buttonDown, this.x, this.y, Button.codes[0]);
                }
            }
            // The label is drawn 36 px right of and 6 px below the button's corner.
            Assets.buttonFont.drawText(graphics, this.text, this.x + Button.codes[3], this.y + Button.codes[4], Button.codes[1]);
        }
    }
    
    static {
        Static.regClass(81);
        cinitclone();
    }
    
    public static void clears() {
        Button.codes = null;
    }
}
