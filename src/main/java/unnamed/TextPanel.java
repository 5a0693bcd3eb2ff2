/*
 * A Tile panel that shows a wrapped text block above one AvatarPanel box, with a close button as
 * its right soft button. The constructor lays out the box once from the screen size. show fills in
 * the text, sets the box's slot and soft buttons, places them and makes this the active panel.
 * update, draw and handleKey pass through to the box before Tile runs.
 */
package unnamed;

public final class TextPanel extends Tile {
    private String[] lines;
    private int columns;
    private static int[] config;
    public AvatarPanel box;

    public final void draw(final ScaledGraphics g) {
        // A block of fixed height 69 whose top sits 77 plus bottomOffset above the bottom, leaving
        // columns free on each side.
        Painter.drawTextLines(g, this.columns, Config.screenHeight - TextPanel.config[11] - Screen.bottomOffset, Config.screenWidth - (this.columns << TextPanel.config[5]), TextPanel.config[12], this.lines);
        this.box.paint(g);
        super.draw(g);
    }

    public TextPanel() {
        this.columns = TextPanel.config[0];
        // Screens at most 176 wide use a 10-pixel margin instead of 40. For example, width 240
        // gives box x 50 and box width 240 - 2*50 = 140.
        if (Config.screenWidth <= TextPanel.config[1]) {
            this.columns = TextPanel.config[2];
        }
        this.box = new AvatarPanel();
        this.box.x = this.columns + TextPanel.config[2];
        this.box.y = Config.screenHeight - Screen.topOffset - TextPanel.config[3];
        this.box.width = Config.screenWidth - TextPanel.config[4] * (this.columns + TextPanel.config[2]);
        this.box.top = Screen.topOffset + TextPanel.config[4];
        this.box.active = (TextPanel.config[5] != 0);
        super.centerItem = this.box.button;
    }

    public final void update() {
        this.box.update();
        super.update();
    }

    public final void show(final String s, final Button leftItem, final int slot) {
        try {
            this.box.setText("");
            this.box.setSlot(slot);
            this.lines = Assets.font.splitLines(s, Config.screenWidth - (this.columns << TextPanel.config[5]));
            // The right soft button is always a new close button built with 8882. Soft buttons are
            // placed only here, not each frame: centre -160, -35 and +88, all 26 pixels above the
            // bottom.
            super.rightItem = new Button(R.closeLabel, Config.getStyle(), TextPanel.config[6], null);
            this.leftItem = leftItem;
            if (super.rightItem != null) {
                super.rightItem.x = Config.screenWidth / TextPanel.config[4] - TextPanel.config[7];
                super.rightItem.y = Config.screenHeight - TextPanel.config[8];
            }
            if (this.leftItem != null) {
                this.leftItem.x = Config.screenWidth / TextPanel.config[4] - TextPanel.config[9];
                this.leftItem.y = Config.screenHeight - TextPanel.config[8];
            }
            if (super.centerItem != null) {
                super.centerItem.x = Config.screenWidth / TextPanel.config[4] + TextPanel.config[10];
                super.centerItem.y = Config.screenHeight - TextPanel.config[8];
            }
            Config.activePanel = this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void handleKey(final int key) {
        this.box.handleKey(key);
        super.handleKey(key);
    }

    public static void cinitclone() {
        (TextPanel.config = new int[13])[0] = 40;
        TextPanel.config[1] = 176;
        TextPanel.config[2] = 10;
        TextPanel.config[3] = 43;
        TextPanel.config[4] = 2;
        TextPanel.config[5] = 1;
        TextPanel.config[6] = 8882;
        TextPanel.config[7] = 160;
        TextPanel.config[8] = 26;
        TextPanel.config[9] = 35;
        TextPanel.config[10] = 88;
        TextPanel.config[11] = 77;
        TextPanel.config[12] = 69;
    }

    public static void clears() {
        TextPanel.config = null;
    }

    static {
        Static.regClass(74);
        cinitclone();
    }
}
