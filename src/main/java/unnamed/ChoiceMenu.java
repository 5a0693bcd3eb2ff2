/*
 * A Tile panel that shows a wrapped text block above two labelled AvatarPanel boxes and lets the
 * user pick one of them. setNames lays out both boxes and the name column. show fills in the text
 * and soft buttons and makes this the active panel, and then update and draw run each frame. The
 * selected field picks which box gets keys, is marked active, is updated and supplies the centre
 * button. Key flags or a tap on a box change it. All layout numbers come from the static config
 * array, which cinitclone fills when the class loads.
 */
package unnamed;

public final class ChoiceMenu extends Tile implements Listener {
    public AvatarPanel leftBox;
    private static int[] config;
    private String[] lines;
    /**
     * Width of the wider of the two names. Both boxes start right of the longer label, so the
     * boxes line up with each other.
     */
    private int nameWidth;
    /**
     * 0 picks leftBox and any other value picks rightBox. setNames resets it to 0, and update sets
     * it to 0 or 1.
     */
    private int selected;
    public AvatarPanel rightBox;
    /**
     * Number of wrapped lines, set by show. draw raises the text block 13 pixels per line and
     * grows its height by the same amount.
     */
    private int lineCount;
    /**
     * Left margin of the layout: 40, or 10 on screens at most 176 wide. It stays 0 until setNames
     * runs, and until then show wraps text to the full screen width.
     */
    private int column;

    /**
     * Only the selected box sees the key, and it sees it before Tile's own handling.
     */
    public final void handleKey(final int key) {
        if (this.selected == 0) {
            this.leftBox.handleKey(key);
        }
        else {
            this.rightBox.handleKey(key);
        }
        super.handleKey(key);
    }

    public ChoiceMenu() {
        new Button("", ChoiceMenu.config[0], null);
        this.leftBox = new AvatarPanel();
        this.rightBox = new AvatarPanel();
    }

    public final void handle(final int code, final Object data) {
    }

    public final void draw(final ScaledGraphics g) {
        // The block's top is screenHeight - 85 - bottomOffset - 13 per line, and its height is 80
        // + 13 per line, so extra lines make it grow upward. The width leaves column free on both
        // sides (column << 1).
        Painter.drawTextLines(g, this.column, Config.screenHeight - ChoiceMenu.config[11] - Screen.bottomOffset - this.lineCount * ChoiceMenu.config[12], Config.screenWidth - (this.column << ChoiceMenu.config[8]), ChoiceMenu.config[13] + this.lineCount * ChoiceMenu.config[12], this.lines);
        // The label x works out to column + 5 for both boxes, since box.x is column + nameWidth +
        // 10.
        Assets.font.drawString(g, new StringBuffer().append(this.leftBox.label).append(": ").toString(), this.leftBox.x - this.nameWidth - ChoiceMenu.config[14], this.leftBox.y + ChoiceMenu.config[14], ChoiceMenu.config[2]);
        this.leftBox.paint(g);
        // Resets the clip to the whole screen, so that any clip still in force after leftBox.paint
        // does not cut off the right label and box.
        g.setClip(ChoiceMenu.config[2], ChoiceMenu.config[2], Config.screenWidth, Config.screenHeight);
        Assets.font.drawString(g, new StringBuffer().append(this.rightBox.label).append(": ").toString(), this.rightBox.x - this.nameWidth - ChoiceMenu.config[14], this.rightBox.y + ChoiceMenu.config[14], ChoiceMenu.config[2]);
        this.rightBox.paint(g);
        super.draw(g);
    }

    public static void cinitclone() {
        (ChoiceMenu.config = new int[20])[0] = 1000;
        ChoiceMenu.config[1] = 40;
        // 0x57 ANDed with its own complement is 0. This entry is the 0 used for the left
        // selection, for false flags and for zero anchors, while index 8 (1) is the right
        // selection and true.
        ChoiceMenu.config[2] = 0x57 & (0x57 ^ -1);
        ChoiceMenu.config[3] = 176;
        ChoiceMenu.config[4] = 10;
        ChoiceMenu.config[5] = 2;
        ChoiceMenu.config[6] = 50;
        ChoiceMenu.config[7] = 20;
        ChoiceMenu.config[8] = 1;
        ChoiceMenu.config[9] = 43;
        ChoiceMenu.config[10] = 3;
        ChoiceMenu.config[11] = 85;
        ChoiceMenu.config[12] = 13;
        ChoiceMenu.config[13] = 80;
        ChoiceMenu.config[14] = 5;
        ChoiceMenu.config[15] = 8;
        ChoiceMenu.config[16] = 160;
        ChoiceMenu.config[17] = 26;
        ChoiceMenu.config[18] = 35;
        ChoiceMenu.config[19] = 88;
    }

    public final void setNames(final String leftName, final String rightName) {
        this.nameWidth = ((Assets.font.stringWidth(leftName) > Assets.font.stringWidth(rightName)) ? Assets.font.stringWidth(leftName) : Assets.font.stringWidth(rightName));
        this.column = ChoiceMenu.config[1];
        this.selected = ChoiceMenu.config[2];
        // Example: on a 240-wide screen with nameWidth 30, column is 40, box x = 40 + 30 + 10 = 80
        // and box width = 240 - 80 - 30 - 20 = 110.
        if (Config.screenWidth <= ChoiceMenu.config[3]) {
            this.column = ChoiceMenu.config[4];
        }
        this.leftBox.x = this.column + this.nameWidth + ChoiceMenu.config[4];
        // The left box sits higher, at screenHeight - 2*topOffset - 50, while the right box sits
        // at screenHeight - topOffset - 43.
        this.leftBox.y = Config.screenHeight - ChoiceMenu.config[5] * Screen.topOffset - ChoiceMenu.config[6];
        this.leftBox.width = Config.screenWidth - ChoiceMenu.config[5] * this.column - this.nameWidth - ChoiceMenu.config[7];
        this.leftBox.top = Screen.topOffset + ChoiceMenu.config[5];
        this.leftBox.active = (ChoiceMenu.config[8] != 0);
        this.leftBox.label = leftName;
        this.rightBox.x = this.column + this.nameWidth + ChoiceMenu.config[4];
        this.rightBox.y = Config.screenHeight - Screen.topOffset - ChoiceMenu.config[9];
        this.rightBox.width = Config.screenWidth - ChoiceMenu.config[5] * this.column - this.nameWidth - ChoiceMenu.config[7];
        this.rightBox.top = Screen.topOffset + ChoiceMenu.config[5];
        this.rightBox.label = rightName;
        // The left box starts selected, so its button is the centre soft button until update
        // changes it. rightBox.active is first set by update.
        super.centerItem = this.leftBox.button;
    }

    public final void update() {
        // Key flag 2 selects left and flag 8 selects right. If both are set, right wins because it
        // is checked second.
        if (Config.keys[ChoiceMenu.config[5]]) {
            this.selected = ChoiceMenu.config[2];
        }
        if (Config.keys[ChoiceMenu.config[15]]) {
            this.selected = ChoiceMenu.config[8];
        }
        // Exactly one box is active and updated per frame, and its button becomes centerItem.
        if (this.selected == 0) {
            this.leftBox.active = (ChoiceMenu.config[8] != 0);
            this.rightBox.active = (ChoiceMenu.config[2] != 0);
            super.centerItem = this.leftBox.button;
            this.leftBox.update();
        }
        else {
            this.leftBox.active = (ChoiceMenu.config[2] != 0);
            this.rightBox.active = (ChoiceMenu.config[8] != 0);
            super.centerItem = this.rightBox.button;
            this.rightBox.update();
        }
        // A tap only changes selected for the next update, because the active flags and centerItem
        // were already set above. Where the two boxes overlap, the right box wins.
        if (Config.pressed && Config.tapped && Config.hovering) {
            if (Config.hitTest(this.leftBox.x, this.leftBox.y, this.leftBox.width, this.leftBox.top)) {
                this.selected = ChoiceMenu.config[2];
            }
            if (Config.hitTest(this.rightBox.x, this.rightBox.y, this.rightBox.width, this.rightBox.top)) {
                this.selected = ChoiceMenu.config[8];
            }
        }
        // Soft buttons are placed again every frame around the screen centre: right at -160, left
        // at -35 and centre at +88, all 26 pixels above the bottom.
        if (super.rightItem != null) {
            super.rightItem.x = Config.screenWidth / ChoiceMenu.config[5] - ChoiceMenu.config[16];
            super.rightItem.y = Config.screenHeight - ChoiceMenu.config[17];
        }
        if (super.leftItem != null) {
            super.leftItem.x = Config.screenWidth / ChoiceMenu.config[5] - ChoiceMenu.config[18];
            super.leftItem.y = Config.screenHeight - ChoiceMenu.config[17];
        }
        if (super.centerItem != null) {
            super.centerItem.x = Config.screenWidth / ChoiceMenu.config[5] + ChoiceMenu.config[19];
            super.centerItem.y = Config.screenHeight - ChoiceMenu.config[17];
        }
        super.update();
    }

    public final void show(final String s, final Button rightItem, final Button leftItem, final int leftSlot, final int rightSlot) {
        this.leftBox.setText("");
        this.leftBox.setSlot(leftSlot);
        this.rightBox.setText("");
        this.rightBox.setSlot(rightSlot);
        // Text wraps to screenWidth - 3*column. lineCount comes from a second wrap of the same
        // text at the same width.
        this.lines = Assets.font.splitLines(s, Config.screenWidth - this.column * ChoiceMenu.config[10]);
        this.lineCount = Assets.font.wrap(s, Config.screenWidth - this.column * ChoiceMenu.config[10]).size();
        super.rightItem = rightItem;
        this.leftItem = leftItem;
        // Making this the active panel is the last step, after the lines and buttons are ready.
        Config.activePanel = this;
    }

    public static void clears() {
        // After this call, every method that reads config throws until cinitclone runs again.
        ChoiceMenu.config = null;
    }

    static {
        Static.regClass(25);
        cinitclone();
    }
}
