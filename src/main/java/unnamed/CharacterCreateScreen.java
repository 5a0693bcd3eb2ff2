/*
 * Runs the character-creation panel: a text field (avatarPanel), a row choice from R.genderNames
 * and a column choice from R.hairStyleGroups, previewed as three layered sprites. Keys or taps
 * move a static focus index, tabIndex (0 text field, 1 row, 2 column), and step selectedRow and
 * selectedColumn with wrap-around; draw paints the preview and labels from those same statics.
 * Button taps come back through handle, where the create button sends the text, the row and the
 * part id that portraitGrid gives for the current row and column. All layout numbers live in
 * layoutConstants, which the static block fills before any instance exists; clears() empties it,
 * so cinitclone must run again before the screen is rebuilt.
 */
package unnamed;

public final class CharacterCreateScreen extends Screen implements Listener {
    /**
     * Written only by the constructor and handle; handle sets it together with tabIndex, so the
     * equality test that follows it always passes.
     */
    private int focusedTab;
    /**
     * nameButton steps the row and confirmButton steps the column (handle ids 8002 and 8003); in
     * touch mode their captions also show the current choice.
     */
    private Button nameButton;
    private Button confirmButton;

    /**
     * Every size, offset, key index and button id used here; indices 1, 4, 0 and 7 hold 0, 1, 2
     * and 3 and serve as those plain numbers throughout, for example [0] as the divisor when
     * centring.
     */
    private static int[] layoutConstants;
    private static CharacterCreateScreen instance;

    /**
     * Focus index shared by input and drawing: 0 is the text field, 1 the row selector, 2 the
     * column selector.
     */
    private static int tabIndex;
    /**
     * Per-row part-table index for the second preview layer, {9, 0}.
     */
    private static int[] columnStarts;
    /**
     * selectedRow wraps by R.genderNames.length but indexes the two-row tables here, so that array
     * must hold at most two entries; selectedColumn likewise needs rows of R.hairStyleGroups no
     * longer than four.
     */
    private static int selectedRow;
    private static int selectedColumn;

    /**
     * A 2 by 4 table of part-table indices; the entry for the current row and column picks the
     * first preview layer and is the value sent on create.
     */
    private static int[][] portraitGrid;
    /**
     * Per-row part-table index for the third preview layer, {10, 1}.
     */
    private static int[] defaultSlots;
    private static AvatarPanel avatarPanel;

    public final void draw(ScaledGraphics g) {
        try {
            Config.paintBackground(g);
            Painter.drawBorderedBox(World.panelX, World.panelY, World.panelWidth, World.panelHeight, g);
            // Row spacing for the focus arrows and labels: 40, or 20 on a 128-wide screen.
            int gap = layoutConstants[37];
            if (Config.screenWidth == layoutConstants[14]) {
                gap = layoutConstants[38];
            }

            // Each layer picks its part table from the current row (the first also from the
            // column), so a changed selection shows up on the next draw with no other bookkeeping.
            int idx2 = CharacterCreateScreen.portraitGrid[CharacterCreateScreen.selectedRow][CharacterCreateScreen.selectedColumn];
            int idx6 = CharacterCreateScreen.columnStarts[CharacterCreateScreen.selectedRow];
            int idx10 = CharacterCreateScreen.defaultSlots[CharacterCreateScreen.selectedRow];
            Skeleton wideAnim2 = World.partTables[idx2];
            Skeleton maskAnim = World.partTables[idx6];
            Skeleton spriteAnim3 = World.partTables[idx10];
            // Layer k (0, 1, 2) uses Unit.collisionFlags[0][k]: entry 0 picks the slot, entry 1 is
            // added to x and entry 2 is subtracted from y, on top of the slot's own offsets. The
            // anchor is the screen centre, 50 px below the panel top.
            int centerX = Config.screenWidth / layoutConstants[0];
            int anchorY = World.panelY + layoutConstants[39];
            SpriteRenderer.draw(g, wideAnim2.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[1]][layoutConstants[1]]].frameId, (centerX + Unit.collisionFlags[layoutConstants[1]][layoutConstants[1]][layoutConstants[4]]) + wideAnim2.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[1]][layoutConstants[1]]].offsetX, (anchorY - Unit.collisionFlags[layoutConstants[1]][layoutConstants[1]][layoutConstants[0]]) + wideAnim2.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[1]][layoutConstants[1]]].offsetY, layoutConstants[1], layoutConstants[1]);
            SpriteRenderer.draw(g, maskAnim.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[4]][layoutConstants[1]]].frameId, (centerX + Unit.collisionFlags[layoutConstants[1]][layoutConstants[4]][layoutConstants[4]]) + maskAnim.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[4]][layoutConstants[1]]].offsetX, (anchorY - Unit.collisionFlags[layoutConstants[1]][layoutConstants[4]][layoutConstants[0]]) + maskAnim.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[4]][layoutConstants[1]]].offsetY, layoutConstants[1], layoutConstants[1]);
            SpriteRenderer.draw(g, spriteAnim3.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[0]][layoutConstants[1]]].frameId, (centerX + Unit.collisionFlags[layoutConstants[1]][layoutConstants[0]][layoutConstants[4]]) + spriteAnim3.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[0]][layoutConstants[1]]].offsetX, (anchorY - Unit.collisionFlags[layoutConstants[1]][layoutConstants[0]][layoutConstants[0]]) + spriteAnim3.slots[Unit.collisionFlags[layoutConstants[1]][layoutConstants[0]][layoutConstants[1]]].offsetY, layoutConstants[1], layoutConstants[1]);
            if (!Config.touchMode) {
                for (int i = layoutConstants[1]; i < R.charInfoLabels.length; ++i) {
                    if (CharacterCreateScreen.tabIndex == i) {
                        // Arrows flank the focused row at y = panelY + 76 + i * gap, raised 5 px
                        // for rows after the first, so with gap 40 row 1 sits at panelY + 111. The
                        // frameCount % 7 > 3 test nudges both arrows 1 px inward for three frames
                        // out of every seven, which makes them pulse.
                        final int rowShift = (i > 0) ? layoutConstants[40] : layoutConstants[1];
                        SpriteRenderer.draw(g, layoutConstants[41], (World.panelX + layoutConstants[13]) + ((Config.frameCount % layoutConstants[42] > layoutConstants[7]) ? layoutConstants[4] : layoutConstants[1]), (World.panelY + layoutConstants[43]) + i * gap + rowShift, layoutConstants[0], PaletteTable.borderSize);
                        SpriteRenderer.draw(g, layoutConstants[41], ((World.panelX + World.panelWidth) - layoutConstants[44]) - ((Config.frameCount % layoutConstants[42] > layoutConstants[7]) ? layoutConstants[4] : layoutConstants[1]), (World.panelY + layoutConstants[43]) + i * gap + rowShift, layoutConstants[1], PaletteTable.borderSize);
                    }
                }
            }

            if (Config.touchMode) {
                // Touch mode shows the choices as button captions; otherwise the buttons are drawn
                // as bare frames and the choice text is drawn over them.
                this.nameButton.text = R.genderNames[CharacterCreateScreen.selectedRow];
                this.nameButton.paint(g);
                this.confirmButton.text = R.hairStyleGroups[CharacterCreateScreen.selectedRow][CharacterCreateScreen.selectedColumn];
                this.confirmButton.paint(g);
            } else {
                Painter.drawCloseButton(nameButton.x, nameButton.y, nameButton.width, this.nameButton.height, g);
                // The focused frame is filled with the selection colour, then its outline is drawn
                // again so the fill does not hide it.
                if (CharacterCreateScreen.tabIndex == layoutConstants[4]) {
                    g.setColor(Painter.colorSelected);
                    g.fillRect(this.nameButton.x, this.nameButton.y, this.nameButton.width, this.nameButton.height);
                    Painter.drawCloseButton(this.nameButton.x, this.nameButton.y, this.nameButton.width, this.nameButton.height, g);
                }

                Painter.drawCloseButton(this.confirmButton.x, this.confirmButton.y, this.confirmButton.width, this.confirmButton.height, g);
                if (CharacterCreateScreen.tabIndex == layoutConstants[0]) {
                    g.setColor(Painter.colorSelected);
                    g.fillRect(this.confirmButton.x, this.confirmButton.y, this.confirmButton.width, this.confirmButton.height);
                    Painter.drawCloseButton(this.confirmButton.x, this.confirmButton.y, this.confirmButton.width, this.confirmButton.height, g);
                }

                // Labels start 85 px in, at panelY + 66 plus one or two gaps, e.g. +106 and +146
                // with gap 40, beside the frames at +100 and +140.
                Assets.textFont.drawString(g, R.genderNames[CharacterCreateScreen.selectedRow], World.panelX + layoutConstants[45], (World.panelY + layoutConstants[46]) + gap, layoutConstants[0]);
                Assets.textFont.drawString(g, R.hairStyleGroups[CharacterCreateScreen.selectedRow][CharacterCreateScreen.selectedColumn], World.panelX + layoutConstants[45], (World.panelY + layoutConstants[46]) + (gap << layoutConstants[4]), layoutConstants[0]);
            }

            // The text field is re-centred on every draw using its current width. This covers the
            // 128-wide case, where the constructor shrinks the width after placing the field.
            avatarPanel.x = World.panelX + World.panelWidth / layoutConstants[0] - avatarPanel.width / layoutConstants[0];
            avatarPanel.y = World.panelY + layoutConstants[21];
            avatarPanel.label = R.characterNameLabel;
            avatarPanel.paint(g);
            super.draw(g);
            g.setColor(layoutConstants[1]);
        }
        catch (Exception ex) {
            // Any exception while painting is printed and the rest of that frame is skipped
            // instead of propagating.
            System.out.println("CreateCharScr.paint(): 0");
            ex.printStackTrace();
        }
    }

    public final void show() {
        // Starts from a choice derived from the frame counter, so each visit can open on a
        // different look; frameCount 7 gives row 1 and column 3.
        selectedRow = Config.frameCount % layoutConstants[0];
        selectedColumn = Config.frameCount % layoutConstants[2];
        super.show();
    }

    public final void handleInput() {
        // Key 2 moves focus up and key 8 down, wrapping across R.charInfoLabels. The step only
        // runs when the key is pressed because && short-circuits.
        if (Config.keyPressed[layoutConstants[0]] && (CharacterCreateScreen.tabIndex -= layoutConstants[4]) < 0) {
            CharacterCreateScreen.tabIndex = R.charInfoLabels.length - layoutConstants[4];
        }

        if (Config.keyPressed[layoutConstants[33]] && (CharacterCreateScreen.tabIndex += layoutConstants[4]) >= R.charInfoLabels.length) {
            CharacterCreateScreen.tabIndex = layoutConstants[1];
        }

        // Only while the text field has focus does it receive update() calls and own the soft
        // button; moving focus to tab 1 clears secondaryItem.
        if (CharacterCreateScreen.tabIndex == 0) {
            super.secondaryItem = CharacterCreateScreen.avatarPanel.softButton;
            CharacterCreateScreen.avatarPanel.update();
        }

        if (CharacterCreateScreen.tabIndex == layoutConstants[4]) {
            // Keys 4 and 6 step the class backward and forward, wrapping at both ends of
            // R.genderNames.
            if (Config.keyPressed[layoutConstants[2]] && (CharacterCreateScreen.selectedRow -= layoutConstants[4]) < 0) {
                CharacterCreateScreen.selectedRow = R.genderNames.length - layoutConstants[4];
            }

            if (Config.keyPressed[layoutConstants[34]] && (CharacterCreateScreen.selectedRow += layoutConstants[4]) > R.genderNames.length - layoutConstants[4]) {
                CharacterCreateScreen.selectedRow = layoutConstants[1];
            }

            super.secondaryItem = null;
        }

        if (CharacterCreateScreen.tabIndex == layoutConstants[0]) {
            // Column wrapping uses the style count of row 0, so every row of R.hairStyleGroups must
            // have the same length.
            if (Config.keyPressed[layoutConstants[2]] && (CharacterCreateScreen.selectedColumn -= layoutConstants[4]) < 0) {
                CharacterCreateScreen.selectedColumn = R.hairStyleGroups[layoutConstants[1]].length - layoutConstants[4];
            }

            if (Config.keyPressed[layoutConstants[34]] && (CharacterCreateScreen.selectedColumn += layoutConstants[4]) > R.hairStyleGroups[layoutConstants[1]].length - layoutConstants[4]) {
                CharacterCreateScreen.selectedColumn = layoutConstants[1];
            }
        }

        // A release over the strip at panelX + 5, panelY + 65, one Screen.topOffset tall, returns
        // focus to the text field.
        if (Config.pointerReleased && Config.isPointerInside(World.panelX + layoutConstants[35], World.panelY + layoutConstants[36], World.panelWidth - layoutConstants[35], Screen.topOffset)) {
            CharacterCreateScreen.tabIndex = layoutConstants[1];
        }

        // Keys and pointer are cleared after the base class has seen them, so each press acts for
        // a single call only.
        super.handleInput();
        Config.clearKeys();
        Config.clearPointer();
    }

    public static CharacterCreateScreen getInstance() {
        // Builds the screen on first use. The constructor reads Config.screenWidth and
        // screenHeight and writes World's shared panel fields.
        if (CharacterCreateScreen.instance == null) {
            CharacterCreateScreen.instance = new CharacterCreateScreen();
        }

        return CharacterCreateScreen.instance;
    }

    public final void handle(int i, Object obj) {
        switch (i) {
            // Create: sends the text field contents, the row, and the portraitGrid part id for the
            // current row and column.
            case 8000: {
                PacketSender.getInstance().sendStringBytes(CharacterCreateScreen.avatarPanel.getText(), CharacterCreateScreen.selectedRow, CharacterCreateScreen.portraitGrid[CharacterCreateScreen.selectedRow][CharacterCreateScreen.selectedColumn]);
                break;
            }

            case 8001: {
                // hasLevels stays true until LevelSelectScreen.show finds a named slot. While it
                // holds, closing goes to Config.menuScreen; otherwise it goes back to the level
                // list.
                if (LevelSelectScreen.getInstance().hasLevels) {
                    Config.menuScreen.show();
                } else {
                    LevelSelectScreen.getInstance().show();
                }
                break;
            }

            case 8002: {
                // A tap on the row button focuses tab 1 and steps the row back one, wrapping from
                // 0 to the last entry.
                CharacterCreateScreen.tabIndex = this.focusedTab = layoutConstants[4];
                if (this.focusedTab == CharacterCreateScreen.tabIndex && (CharacterCreateScreen.selectedRow -= layoutConstants[4]) < 0) {
                    CharacterCreateScreen.selectedRow = R.genderNames.length - layoutConstants[4];
                    break;
                }
                break;
            }

            case 8003: {
                // A tap on the column button focuses tab 2 and steps the column forward, wrapping
                // to 0 after the last style of row 0.
                CharacterCreateScreen.tabIndex = this.focusedTab = layoutConstants[0];
                if (this.focusedTab == CharacterCreateScreen.tabIndex && (CharacterCreateScreen.selectedColumn += layoutConstants[4]) > R.hairStyleGroups[layoutConstants[1]].length - layoutConstants[4]) {
                    CharacterCreateScreen.selectedColumn = layoutConstants[1];
                    break;
                }
                break;
            }
        }
    }

    public final void onKey(int keyCode) {
        // Typed keys go to the text field whichever tab has focus.
        avatarPanel.keyPressed(keyCode);
    }

    public CharacterCreateScreen() {
        this.focusedTab = layoutConstants[1];
        // A 128-wide screen gets a 128 by 120 panel at the top-left corner. Any other width gets
        // 170 by 190, centred horizontally: a 240 by 320 screen gives panelX 35 and panelY (320 -
        // 220) / 2 = 50.
        if (Config.screenWidth == layoutConstants[14]) {
            World.setPanelSize(layoutConstants[14], layoutConstants[15]);
            World.panelX = (Config.screenWidth - layoutConstants[14]) / layoutConstants[0];
            World.panelY = layoutConstants[1];
        } else {
            World.setPanelSize(layoutConstants[16], layoutConstants[17]);
            World.panelX = (Config.screenWidth - layoutConstants[16]) / layoutConstants[0];
            World.panelY = (Config.screenHeight - layoutConstants[18]) / layoutConstants[0];
        }

        CharacterCreateScreen.selectedRow = layoutConstants[4];
        (CharacterCreateScreen.avatarPanel = new AvatarPanel()).title = R.characterNameLabel;
        CharacterCreateScreen.avatarPanel.width = layoutConstants[19];
        CharacterCreateScreen.avatarPanel.x = World.panelX + layoutConstants[20];
        // Centred in the panel using width 100. On a 128-wide screen the width then drops to 60,
        // and draw re-centres the field.
        CharacterCreateScreen.avatarPanel.x = World.panelX + World.panelWidth / layoutConstants[0] - CharacterCreateScreen.avatarPanel.width / layoutConstants[0];
        CharacterCreateScreen.avatarPanel.y = World.panelY + layoutConstants[21];
        if (Config.screenWidth == layoutConstants[14]) {
            CharacterCreateScreen.avatarPanel.width = layoutConstants[22];
        }

        CharacterCreateScreen.avatarPanel.height = layoutConstants[5];
        CharacterCreateScreen.avatarPanel.active = (layoutConstants[4] != 0);
        CharacterCreateScreen.avatarPanel.setInputMode(layoutConstants[1]);
        CharacterCreateScreen.selectedRow = layoutConstants[4];
        CharacterCreateScreen.selectedColumn = layoutConstants[1];
        // Button ids 8000 to 8003 return through handle with this screen as listener; create is
        // the tertiary item and the close button is the primary.
        super.tertiaryItem = new Button(R.createNewLabel, this, layoutConstants[23], null);
        this.primaryItem = new Button(R.closeLabel2, this, layoutConstants[24], null);
        // Both selector buttons are centred with Screen.buttonWidth, at panelY + 100 and panelY +
        // 140.
        this.nameButton = new Button("", this, layoutConstants[25], World.panelX + World.panelWidth / layoutConstants[0] - Screen.buttonWidth / layoutConstants[0], (World.panelY + layoutConstants[26]) + layoutConstants[27]);
        this.confirmButton = new Button("", this, layoutConstants[28], World.panelX + World.panelWidth / layoutConstants[0] - Screen.buttonWidth / layoutConstants[0], (World.panelY + layoutConstants[26]) + layoutConstants[26]);
        // Starts with the text field's soft button, matching what handleInput sets while tab 0 has
        // focus.
        super.secondaryItem = CharacterCreateScreen.avatarPanel.softButton;
    }

    public final void onHide() {
        // Advances the background scroll shared through World.bgScroll. It wraps back to 100 once
        // it passes three screen widths plus 100, which is 820 on a 240-wide screen.
        World.bgScroll += layoutConstants[4];
        if (World.bgScroll > Config.screenWidth * layoutConstants[7] + layoutConstants[19]) {
            World.bgScroll = layoutConstants[19];
        }

        // On touch screens at least 320 wide, the soft buttons sit 26 px above the bottom edge:
        // primary at centre - 160, tertiary at centre - 35 and secondary at centre + 88. A
        // 320-wide screen gives x 0, 125 and 248.
        if (Config.touchMode && Config.screenWidth >= layoutConstants[29]) {
            if (primaryItem != null) {
                this.primaryItem.x = Config.screenWidth / layoutConstants[0] - layoutConstants[30];
                this.primaryItem.y = Config.screenHeight - layoutConstants[5];
            }

            if (super.tertiaryItem != null) {
                super.tertiaryItem.x = Config.screenWidth / layoutConstants[0] - layoutConstants[31];
                super.tertiaryItem.y = Config.screenHeight - layoutConstants[5];
            }

            if (super.secondaryItem != null) {
                super.secondaryItem.x = Config.screenWidth / layoutConstants[0] + layoutConstants[32];
                super.secondaryItem.y = Config.screenHeight - layoutConstants[5];
            }
        }

        if (this.confirmButton != null) {
            this.confirmButton.handleTap();
        }

        if (this.nameButton != null) {
            this.nameButton.handleTap();
        }
    }

    /**
     * Drops every static, including the singleton and layoutConstants. The constructor and draw
     * then fail until cinitclone refills the tables.
     */
    public static void clears() {
        CharacterCreateScreen.tabIndex = 0;
        CharacterCreateScreen.columnStarts = null;
        CharacterCreateScreen.selectedRow = 0;
        layoutConstants = null;
        CharacterCreateScreen.instance = null;
        CharacterCreateScreen.selectedColumn = 0;
        CharacterCreateScreen.defaultSlots = null;
        CharacterCreateScreen.portraitGrid = null;
        CharacterCreateScreen.avatarPanel = null;
    }

    static {
        // Fills the tables when the class loads, before any constructor or instance method reads
        // them.
        Static.regClass(13);
        cinitclone();
    }

    /**
     * Fills layoutConstants, then builds the part-index tables from it. portraitGrid gets the rows
     * {11, 26, 27, value at index 8} and {2, 23, 24, 25}.
     */
    public static void cinitclone() {
        (layoutConstants = new int[47])[0] = 2;
        CharacterCreateScreen.layoutConstants[1] = 0;
        CharacterCreateScreen.layoutConstants[2] = 4;
        CharacterCreateScreen.layoutConstants[3] = 11;
        CharacterCreateScreen.layoutConstants[4] = 1;
        CharacterCreateScreen.layoutConstants[5] = 26;
        CharacterCreateScreen.layoutConstants[6] = 27;
        CharacterCreateScreen.layoutConstants[7] = 3;
        CharacterCreateScreen.layoutConstants[8] = (0x1E ^ 0x2);
        CharacterCreateScreen.layoutConstants[9] = 23;
        CharacterCreateScreen.layoutConstants[10] = 24;
        CharacterCreateScreen.layoutConstants[11] = 25;
        CharacterCreateScreen.layoutConstants[12] = 9;
        CharacterCreateScreen.layoutConstants[13] = 10;
        CharacterCreateScreen.layoutConstants[14] = 128;
        CharacterCreateScreen.layoutConstants[15] = 120;
        CharacterCreateScreen.layoutConstants[16] = 170;
        CharacterCreateScreen.layoutConstants[17] = 190;
        CharacterCreateScreen.layoutConstants[18] = 220;
        CharacterCreateScreen.layoutConstants[19] = 100;
        CharacterCreateScreen.layoutConstants[20] = 45;
        CharacterCreateScreen.layoutConstants[21] = 62;
        CharacterCreateScreen.layoutConstants[22] = 60;
        CharacterCreateScreen.layoutConstants[23] = 8000;
        CharacterCreateScreen.layoutConstants[24] = 8001;
        CharacterCreateScreen.layoutConstants[25] = 8002;
        CharacterCreateScreen.layoutConstants[26] = 70;
        CharacterCreateScreen.layoutConstants[27] = 30;
        CharacterCreateScreen.layoutConstants[28] = 8003;
        CharacterCreateScreen.layoutConstants[29] = 320;
        CharacterCreateScreen.layoutConstants[30] = 160;
        CharacterCreateScreen.layoutConstants[31] = 35;
        CharacterCreateScreen.layoutConstants[32] = 88;
        CharacterCreateScreen.layoutConstants[33] = 8;
        CharacterCreateScreen.layoutConstants[34] = 6;
        CharacterCreateScreen.layoutConstants[35] = 5;
        CharacterCreateScreen.layoutConstants[36] = 65;
        CharacterCreateScreen.layoutConstants[37] = 40;
        CharacterCreateScreen.layoutConstants[38] = 20;
        CharacterCreateScreen.layoutConstants[39] = 50;
        CharacterCreateScreen.layoutConstants[40] = -5;
        CharacterCreateScreen.layoutConstants[41] = 989;
        CharacterCreateScreen.layoutConstants[42] = 7;
        CharacterCreateScreen.layoutConstants[43] = 76;
        CharacterCreateScreen.layoutConstants[44] = 15;
        CharacterCreateScreen.layoutConstants[45] = 85;
        CharacterCreateScreen.layoutConstants[46] = 66;
        // Here [1], [4], [0] and [7] act as the row and column numbers 0, 1, 2 and 3.
        final int[][] grid = new int[CharacterCreateScreen.layoutConstants[0]][];
        final int firstRow = CharacterCreateScreen.layoutConstants[1];
        final int[] firstRowParts = new int[CharacterCreateScreen.layoutConstants[2]];
        firstRowParts[CharacterCreateScreen.layoutConstants[1]] = CharacterCreateScreen.layoutConstants[3];
        firstRowParts[CharacterCreateScreen.layoutConstants[4]] = CharacterCreateScreen.layoutConstants[5];
        firstRowParts[CharacterCreateScreen.layoutConstants[0]] = CharacterCreateScreen.layoutConstants[6];
        firstRowParts[CharacterCreateScreen.layoutConstants[7]] = CharacterCreateScreen.layoutConstants[8];
        grid[firstRow] = firstRowParts;
        final int secondRow = CharacterCreateScreen.layoutConstants[4];
        final int[] secondRowParts = new int[CharacterCreateScreen.layoutConstants[2]];
        secondRowParts[CharacterCreateScreen.layoutConstants[1]] = CharacterCreateScreen.layoutConstants[0];
        secondRowParts[CharacterCreateScreen.layoutConstants[4]] = CharacterCreateScreen.layoutConstants[9];
        secondRowParts[CharacterCreateScreen.layoutConstants[0]] = CharacterCreateScreen.layoutConstants[10];
        secondRowParts[CharacterCreateScreen.layoutConstants[7]] = CharacterCreateScreen.layoutConstants[11];
        grid[secondRow] = secondRowParts;
        portraitGrid = grid;
        // The second entry of columnStarts keeps the default 0.
        final int[] columns = new int[CharacterCreateScreen.layoutConstants[0]];
        columns[CharacterCreateScreen.layoutConstants[1]] = CharacterCreateScreen.layoutConstants[12];
        columnStarts = columns;
        final int[] defaults = new int[CharacterCreateScreen.layoutConstants[0]];
        defaults[CharacterCreateScreen.layoutConstants[1]] = CharacterCreateScreen.layoutConstants[13];
        defaults[CharacterCreateScreen.layoutConstants[4]] = CharacterCreateScreen.layoutConstants[4];
        defaultSlots = defaults;
    }
}
