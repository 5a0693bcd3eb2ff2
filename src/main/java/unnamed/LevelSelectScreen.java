/*
 * Shows three level slots side by side, each drawn from per-slot part tables and labelled with its
 * name and best time, and lets the player pick one by keys or by dragging and tapping. A tap
 * inside the strip arms launchDelay; onHide counts it down and then calls openSelected. That
 * method either sends the named level through PacketSender and waits, or, for an empty slot, opens
 * CharacterCreateScreen. show() also goes straight to character creation when every slot is empty,
 * and hasLevels carries that result to CharacterCreateScreen's close button. The public per-slot
 * arrays must hold at least three entries before draw runs.
 */
package unnamed;

public final class LevelSelectScreen extends Screen implements Listener {
    
    /**
     * Every size, key index and button id; index 21 evaluates to 0 and index 18 to 2, and both
     * serve as those plain numbers throughout.
     */
    private static int[] constants3;
    /**
     * Starts true, and show() clears it once any slot has a name; nothing here sets it back, so
     * true means no named slot has been seen.
     */
    public boolean hasLevels = constants3[0] != 0;

    public String[] levelDescriptions;

    public String[] levelNames;

    /**
     * Per-slot part-table indices for the four layers drawn in each cell.
     */
    public int[] frameIds;
    public int[] tileIds;
    public int[] iconIds;
    public int[] rankIds;
    /**
     * Shown after the label R.rankColumnNames[1].
     */
    public int[] bestTimes;
    /**
     * Passed to Unit.getFontByIndex to choose the fallback table for a slot's icon layer.
     */
    public byte[] difficulties;

    /**
     * 0 to 2 for a slot, or -1 after a release outside the strip.
     */
    public int selectedIndex;

    /**
     * Cell geometry in pixels, set once by the constructor from the screen size.
     */
    private int rowHeight;
    private int cellWidth;
    private int rowGap;
    private int originX;
    private int originY;
    /**
     * Calls of onHide left before a tapped slot opens; 0 means nothing is pending.
     */
    private int launchDelay;

    private Button playButton;

    private static LevelSelectScreen instance;

    /**
     * Name of the level last sent by openSelected.
     */
    public static String selectedLevel;

    public final void draw(ScaledGraphics g) {
        Config.paintBackground(g);

        {
            int i;
            // Cell i spans cellWidth from originX + i * (cellWidth + rowGap). With cellWidth 48,
            // rowGap 7 and originX 11, the cells start at 11, 66 and 121.
            for (i = constants3[21]; i < constants3[6]; i++) {
                if (selectedIndex == i) {
                    Painter.fillSelectedBlock(originX + i * (cellWidth + rowGap), originY, cellWidth, rowHeight, g);
                }
                else {
                    Painter.fillFrameBlock(originX + i * (cellWidth + rowGap), originY, cellWidth, rowHeight, g);
                }
                Painter.drawCloseButton(originX + i * (cellWidth + rowGap), originY, cellWidth, rowHeight, g);
            }
        }

        int i;
        for (i = constants3[21]; i < constants3[6]; ++i) {
            // Empty slots keep only their frame.
            if (levelNames[i] == null) {
                continue;
            }

            Skeleton slotTable = World.partTables[iconIds[i]];
            Skeleton table2 = World.partTables[frameIds[i]];
            Skeleton table3 = World.partTables[tileIds[i]];
            Skeleton table4 = World.partTables[rankIds[i]];
            // The icon layer needs at least 8 slots, each present with a loaded frame. Otherwise
            // the font table for the slot's difficulty is drawn in its place.
            if (slotTable.slots == null || slotTable.slots.length < constants3[25]) {
                slotTable = Unit.getInstance().getFontByIndex(difficulties[i]);
            }
            else {
                int j;
                for (j = constants3[21]; j < slotTable.slots.length; ++j) {
                    if (slotTable.slots[j] == null || !SpriteRenderer.isLoaded(slotTable.slots[j].frameId)) {
                        slotTable = Unit.getInstance().getFontByIndex(difficulties[i]);
                        break;
                    }
                }
            }

            int cx = originX + i * (cellWidth + rowGap) + cellWidth / constants3[18];

            // Touch layout draws the figure in the upper half of the cell, with name, best time
            // and, on screens wider than 200, the description below it. The key layout draws the
            // figure lower and shows the text for the selected slot only, centred above the strip.
            if(Config.touchMode) {
                int dy = originY + rowHeight / constants3[18] - constants3[7];

                // Layers draw in the order rank, icon, frame, tile, using
                // Unit.collisionFlags[0][k] with k = 3, 0, 1, 2. Entry 0 picks the slot, entry 1
                // is added to x and entry 2 is subtracted from y.
                SpriteRenderer.draw(g, table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[6]][constants3[0]] + table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[6]][constants3[18]] + table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[21]][constants3[0]] + slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[21]][constants3[18]] + slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[0]][constants3[0]] + table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[0]][constants3[18]] + table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[18]][constants3[0]] + table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[18]][constants3[18]] + table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);

                // Text lines sit 5, 22 and 34 px below the cell middle.
                Assets.titleFont.drawString(g, levelNames[i], cx, originY + rowHeight / constants3[18] + constants3[7], constants3[18]);
                Assets.textFont.drawString(g, new StringBuffer().append(R.rankColumnNames[constants3[0]] + ": ").append(bestTimes[i]).toString(), cx, originY + rowHeight / constants3[18] + constants3[29], constants3[18]);
                if (Config.screenWidth > constants3[9]) {
                    Assets.textFont.drawString(g, levelDescriptions[i], cx, originY + rowHeight / constants3[18] + constants3[30], constants3[18]);
                }
            }
            else {
                int dy = originY + rowHeight / constants3[18] + constants3[26];

                SpriteRenderer.draw(g, table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[6]][constants3[0]] + table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[6]][constants3[18]] + table4.slots[Unit.collisionFlags[constants3[21]][constants3[6]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[21]][constants3[0]] + slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[21]][constants3[18]] + slotTable.slots[Unit.collisionFlags[constants3[21]][constants3[21]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[0]][constants3[0]] + table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[0]][constants3[18]] + table2.slots[Unit.collisionFlags[constants3[21]][constants3[0]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);
                SpriteRenderer.draw(g, table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].frameId,
                        cx + Unit.collisionFlags[constants3[21]][constants3[18]][constants3[0]] + table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].offsetX,
                        dy - Unit.collisionFlags[constants3[21]][constants3[18]][constants3[18]] + table3.slots[Unit.collisionFlags[constants3[21]][constants3[18]][constants3[21]]].offsetY,
                        constants3[21], constants3[21]);

                if (selectedIndex == i) {
                    // Title, best time and description stack at 45, 28 and 16 px above the strip.
                    Assets.titleFont.drawString(g, new StringBuffer().append(R.rankColumnNames[constants3[21]] + ": ").append(levelNames[i]).toString(), Config.centerX, originY - constants3[27], constants3[18]);
                    Assets.textFont.drawString(g, new StringBuffer().append(R.rankColumnNames[constants3[0]] + ": ").append(bestTimes[i]).toString(), Config.centerX, originY - constants3[28], constants3[18], Assets.textColor);
                    Assets.textFont.drawString(g, levelDescriptions[i], Config.centerX, originY - constants3[26], constants3[18], Assets.textColor);
                }
            }
        }
        super.draw(g);
    }

    public final void show() {
        // Frees the collision cache and requests garbage collection before the base show.
        CollisionUtil.releaseCache();
        System.gc();
        super.show();

        // The flag stays set only while every slot is empty
        int i;
        for (i = constants3[21]; i < this.levelNames.length; ++i) {
            if (this.levelNames[i] != null) {
                this.hasLevels = (constants3[21] != 0);
                break;
            }
        }

        // With no named slot there is nothing to pick, so character creation opens instead.
        if (this.hasLevels) {
            CharacterCreateScreen.getInstance().show();
        }
    }

    public final void handleInput() {
        super.handleInput();
        // Key 6 moves right and key 4 moves left, wrapping between 0 and 2.
        if (Config.keyPressed[constants3[15]]) {
            ++this.selectedIndex;
            if (this.selectedIndex >= constants3[6]) {
                this.selectedIndex = constants3[21];
            }
        }

        if (Config.keyPressed[constants3[22]]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = constants3[18];
            }
        }

        // Dragging over the strip selects the cell under the pointer, clamped to 0..2. With
        // originX 11 and step 55, pointerX 80 gives (80 - 11) / 55 = 1.
        if (Config.pointerDragged && Config.isPointerInside(this.originX, this.originY, constants3[6] * (this.cellWidth + this.rowGap), this.rowHeight)) {
            int i;
            if ((i = (Config.pointerX - this.originX) / (this.cellWidth + this.rowGap)) > constants3[18]) {
                i = constants3[18];
            }
            if (i < 0) {
                i = constants3[21];
            }

            this.selectedIndex = i;
        }

        // A release inside arms a 5-call launch countdown. A release outside sets the selection to
        // -1, so a countdown still running ends without opening anything.
        if (Config.pointerReleased) {
            if (Config.isPointerInside(this.originX, this.originY, constants3[6] * (this.cellWidth + this.rowGap), this.rowHeight)) {
                this.launchDelay = constants3[7];
            }
            else {
                this.selectedIndex = constants3[23];
            }
        }

        Config.clearKeys();
        Config.clearPointer();
    }

    public final void onHide() {
        // Shares the background scroll with CharacterCreateScreen, wrapping to 100 past three
        // screen widths plus 100.
        World.bgScroll += constants3[0];
        if (World.bgScroll > Config.screenWidth * constants3[6] + constants3[24]) {
            World.bgScroll = constants3[24];
        }

        // Counts down by 1 per call and opens the slot on reaching 0, unless the selection was
        // cleared meanwhile; a tap therefore opens after 5 calls.
        if (this.launchDelay > 0) {
            this.launchDelay -= constants3[0];
            if (this.launchDelay == 0 && this.selectedIndex >= 0) {
                this.openSelected();
            }
        }
    }

    public LevelSelectScreen() {
        // Key layout: cells 48 wide (32 below 160 px), 85 tall and 7 apart, with the strip centred
        // and then shifted 5 px left and 10 px down. Because >> binds after -, a 176-wide screen
        // gives originX (176 - 144 >> 1) - 5 = 11.
        this.cellWidth = constants3[1];
        this.rowHeight = constants3[2];
        if (Config.screenWidth < constants3[3]) {
            this.cellWidth = constants3[4];
        }

        this.rowGap = constants3[5];
        this.originX = (Config.screenWidth - constants3[6] * this.cellWidth >> constants3[0]) - constants3[7];
        this.originY = Config.centerY - (this.rowHeight >> constants3[0]) + constants3[8];
        // Touch screens wider than 200 get 74 by 110 cells, 25 apart, or 6 apart below 320 px. A
        // 240-wide screen gives originX (240 - 222 >> 1) - 6 = 3 and cells at 3, 83 and 163.
        if (Config.touchMode && Config.screenWidth > constants3[9]) {
            this.cellWidth = constants3[10];
            this.rowGap = constants3[11];
            this.rowHeight = constants3[12];
            this.originX = (Config.screenWidth - constants3[6] * this.cellWidth >> constants3[0]) - constants3[13];
            this.originY = Config.centerY - (this.rowHeight >> constants3[0]);
            if (Config.screenWidth < constants3[14]) {
                this.rowGap = constants3[15];
                this.originX = (Config.screenWidth - constants3[6] * this.cellWidth >> constants3[0]) - constants3[15];
            }

        }

        // Select and a blank tertiary both send 1000, and exit sends 1001. Touch mode drops both
        // select items, leaving taps on the cells to launch.
        this.primaryItem = null;
        this.playButton = new Button(R.selectLabel, this, constants3[16], null);
        super.tertiaryItem = new Button("", this, constants3[16], null);
        super.secondaryItem = new Button(R.exitLabel, this, constants3[17], null);
        this.primaryItem = playButton;
        if (Config.touchMode) {
            super.tertiaryItem = null;
            this.primaryItem = null;
        }

        // On touch screens at least 320 wide, exit sits at centre + 88, 26 px above the bottom.
        if (Config.touchMode && Config.screenWidth >= constants3[14]) {
            super.secondaryItem.x = Config.screenWidth / constants3[18] + constants3[19];
            super.secondaryItem.y = Config.screenHeight - constants3[20];
        }

    }

    /**
     * The selection must be 0 to 2 here. A named slot is stored in selectedLevel and sent, and
     * Config.waiting is set while the loading message shows; an empty slot leads to character
     * creation.
     */
    private void openSelected() {
        if (this.levelNames[this.selectedIndex] != null) {
            selectedLevel = this.levelNames[this.selectedIndex];
            PacketSender.getInstance().sendStringWithCode(this.levelNames[this.selectedIndex]);
            Config.showWaitMessage(R.loadingLabel);
            Config.waiting = (constants3[0] != 0);
        }
        else {
            CharacterCreateScreen.getInstance().show();
        }
    }

    public final void handle(int i, Object obj) {
        switch (i) {
            case 1000: {
                this.openSelected();
                break;
            }

            case 1001: {
                // Exit resets the socket session before the app exits.
                SocketClient.getInstance().resetSession();
                Config.app.exit();
                break;
            }
        }
    }

    /**
     * Drops the statics; constants3 must be refilled by cinitclone before a new instance is built.
     */
    public static void clears() {
        selectedLevel = null;
        constants3 = null;
        instance = null;
    }

    static {
        // Fills constants3 when the class loads, before the hasLevels initializer reads it.
        Static.regClass(92);
        cinitclone();
    }

    public static LevelSelectScreen getInstance() {
        if (instance == null) {
            instance = new LevelSelectScreen();
        }
        return instance;
    }

    /**
     * Index 3 sums to 160 and index 21 evaluates to 0. Also resets selectedLevel, which clears()
     * sets to null.
     */
    public static void cinitclone() {
        (constants3 = new int[31])[0] = 1;
        constants3[1] = 48;
        constants3[2] = 85;
        constants3[3] = 102 + 3 - 29 + 84;
        constants3[4] = 32;
        constants3[5] = 7;
        constants3[6] = 3;
        constants3[7] = 5;
        constants3[8] = 10;
        constants3[9] = 200;
        constants3[10] = 74;
        constants3[11] = 25;
        constants3[12] = 110;
        constants3[13] = 20;
        constants3[14] = 320;
        constants3[15] = 6;
        constants3[16] = 1000;
        constants3[17] = 1001;
        constants3[18] = 2;
        constants3[19] = 88;
        constants3[20] = 26;
        constants3[21] = 0x61 & (0x60 ^ 1 ^ -1);
        constants3[22] = 4;
        constants3[23] = -1;
        constants3[24] = 100;
        constants3[25] = 8;
        constants3[26] = 16;
        constants3[27] = 45;
        constants3[28] = 28;
        constants3[29] = 22;
        constants3[30] = 34;
        LevelSelectScreen.selectedLevel = "";
    }
}
