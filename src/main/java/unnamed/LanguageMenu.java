/*
 * Shows a language picker in a bordered box. show lays out the box and its two buttons.
 * handleInput flips the highlight between two rows with keys, or picks the row under a released
 * pointer. draw paints a title plaque and one row per entry of R.languageNames. Confirming runs
 * handle with action 1000, which stores the choice as R.languageMode, saves it under
 * "indLanguage", reloads the strings and returns to Config.homeScreen. All sizes and offsets come
 * from the static constants table, which the static block fills before any instance exists.
 */
package unnamed;

public final class LanguageMenu extends Screen implements Listener {
    private int originY;
    /**
     * -1 means no row is highlighted. This initializer reads the static table, so cinitclone must
     * already have run when an instance is built.
     */
    private int selectedIndex = constants[0];
    private int itemWidth;
    /**
     * Shared lookup table used by every method below; after clears sets it to null, nothing here
     * can run until cinitclone fills it again.
     */
    private static int[] constants;
    private int originX;
    private int itemHeight;

    static {
        Static.regClass(61);
        // Must run before any instance initializer reads constants[0].
        cinitclone();
    }

    public static void cinitclone() {
        constants = new int[35];
        constants[0] = -1;
        constants[1] = 2;
        constants[2] = 5;
        constants[3] = 6;
        constants[4] = 4;
        constants[5] = 1;
        constants[6] = 100;
        constants[7] = 170;
        constants[8] = 175;
        constants[9] = 128;
        constants[10] = 208;
        constants[11] = 126;
        constants[12] = 160;
        constants[13] = 250;
        constants[14] = 10;
        constants[15] = 1000;
        constants[16] = 8885;
        constants[17] = 0;
        constants[18] = 320;
        constants[19] = 35;
        constants[20] = 88;
        constants[21] = 26;
        constants[22] = 12;
        constants[23] = 7;
        constants[24] = 22;
        constants[25] = 24;
        constants[26] = 50;
        constants[27] = 20;
        constants[28] = 28;
        constants[29] = 5720393;
        constants[30] = 11053224;
        constants[31] = 8;
        constants[32] = 3;
        constants[33] = 45;
        constants[34] = 70;
    }

    /**
     * Lays out the box each time the screen is shown: 170x175 normally, or 126x160 when the screen
     * is 128 wide or at most 208 tall, centred by halving both sizes. For example, a 240x320
     * screen gives originX 120-85 = 35 and originY 160-87 = 73 (integer halving).
     */
    public final void show() {
        World.viewHeight = Config.screenHeight;
        if (Config.mode == constants[1]) {
            Config.refresh();
        } else {
            byte variant = Backdrop.variant;
            Config.refresh();
        }
        super.show();
        if (World.overlay != null) {
            World.overlay = null;
        }
        // Picks a backdrop from the clock in 0..8, then folds 5 and 6 onto 4, so only 0-4, 7 and 8
        // can appear.
        Backdrop.variant = (byte) (System.currentTimeMillis() % 9L);
        if ((Backdrop.variant == constants[2]) || (Backdrop.variant == constants[3])) {
            Backdrop.variant = (byte) constants[4];
        }
        World.setActive(true);
        World.backgroundOffset = constants[6];
        itemWidth = constants[7];
        itemHeight = constants[8];
        if (Config.screenWidth == constants[9] || Config.screenHeight <= constants[10]) {
            itemWidth = constants[11];
            itemHeight = constants[12];
        }
        originX = Config.screenWidth / constants[1] - itemWidth / constants[1];
        originY = Config.screenHeight / constants[1] - itemHeight / constants[1];
        // Screens at most 250 tall lift the box a further 10 px.
        if (Config.screenHeight <= constants[13]) {
            originY -= constants[14];
        }
        // Action code 1000 is what handle handles. On touch screens the confirm button has no
        // label.
        super.tertiaryItem = new Button(Config.touchScreen ? "" : R.agreeLabel, this, constants[15], null);
        // Cancel goes to the shared main listener with its own action code, not to this screen's
        // handle.
        super.secondaryItem = new Button(R.cancelLabel, Config.mainListener, constants[16], null);
        // Touch screens start with nothing highlighted (-1); keypad screens start on the first
        // row.
        selectedIndex = constants[0];
        if (!Config.touchScreen) selectedIndex = constants[17];
        // On wide touch screens, place both buttons around the centre near the bottom edge
        if (Config.touchScreen && Config.screenWidth >= constants[18]) {
            tertiaryItem.x = Config.screenWidth / constants[1] - constants[19];
            secondaryItem.x = Config.screenWidth / constants[1] + constants[20];
            tertiaryItem.y = secondaryItem.y = Config.screenHeight - constants[21];
        }
    }

    public final void handleInput() {
        // Any of key slots 2, 4, 6 or 8 flips between rows 0 and 1; from -1 it lands on row 0.
        if (Config.keyPressed[constants[1]] || Config.keyPressed[constants[4]] || Config.keyPressed[constants[3]] || Config.keyPressed[constants[31]]) {
            selectedIndex = (selectedIndex == 0) ? 1 : constants[17];
        }

        if (Config.pointerReleased) {
            // The hit area starts 10 px in from the box's left edge and 45 px below its top, and
            // is itemWidth-10 wide and 70 tall, so it spans two 35 px rows.
            if (Config.releasedIn(originX + constants[14], originY + constants[33],
                         itemWidth - constants[14], constants[34])) {
                if (Config.hasPointer) {
                    // Row from the pointer's distance below that top edge in 35 px steps: 20 px
                    // down gives row 0, and 50 px gives row 1.
                    selectedIndex = (Config.pointerY - (originY + constants[33])) / constants[19];
                }
                // Confirms at once through the same path as the agree button.
                handle(constants[15], null);
            }
        }
        super.handleInput();
        // Keys are cleared only after the base screen has handled them, so its buttons still see
        // this frame's presses.
        Config.clearKeys();
    }

    public final void handle(int type, Object obj) {
        switch (type) {
            case 1000:
                Config.textCache = null;
                // Row 0 maps to mode 0; any other index, including the -1 left when nothing was
                // chosen, maps to mode 1.
                R.languageMode = (selectedIndex == 0) ? constants[17] : constants[5];
                // The value is put before Prefs.save so the write includes it; the strings reload
                // before Config.reinit and before the home screen is shown.
                Prefs.putInt("indLanguage", R.languageMode);
                R.loadStrings();
                Prefs.save();
                Config.reinit();
                Config.homeScreen.show();
                break;
        }
    }

    public final void onHide() {
        // Each hide advances the shared background offset by 1 and wraps it back to 100 once it
        // passes three screen widths plus 100. On a 240 wide screen it resets when it reaches 821.
        World.backgroundOffset += constants[5];
        if (World.backgroundOffset > Config.screenWidth * constants[32] + constants[6]) {
            World.backgroundOffset = constants[6];
        }
        super.onHide();
    }

    public final void draw(ScaledGraphics g) {
        // Fills the whole screen with colour 0 before the backdrop and the box are drawn over it.
        g.setColor(constants[17]);
        g.fillRect(constants[17], constants[17], Config.screenWidth, Config.screenHeight);

        Config.drawBackground(g);

        Painter.drawBorderedBox(originX, originY, itemWidth, itemHeight, g);

        g.setColor(Painter.colorShadow);
        // The plaque is centred on Config.centerX. It is the title's width plus 24 wide and starts
        // 12 px left of the title, so it overhangs by 12 px on each side. It sits 7 px below the
        // box top and is 24 tall, with 6 px corners.
        g.fillRoundRect(Config.centerX - Assets.titleFont.stringWidth(R.languageLabel) / constants[1] - constants[22], originY + constants[23],
                        Assets.titleFont.stringWidth(R.languageLabel) + constants[24], constants[25], constants[3], constants[3]);

        // Outlines the same rectangle in the selection colour over the shadow fill.
        g.setColor(Painter.colorSelected);
        g.drawRoundRect(Config.centerX - Assets.titleFont.stringWidth(R.languageLabel) / constants[1] - constants[22], originY + constants[23],
                        Assets.titleFont.stringWidth(R.languageLabel) + constants[24], constants[25], constants[3], constants[3]);

        Assets.titleFont.drawString(g, R.languageLabel, Config.centerX, originY + constants[22], constants[1]);

        String[] languageNames = R.languageNames;
        // Rows start 50 px below the box top and repeat every 35 px. Each is 28 tall and
        // itemWidth-20 wide, starting 10 px in, which leaves a 7 px gap between rows.
        int listTop = originY + constants[26];

        for (int i = constants[17]; i < languageNames.length; i++) {
            g.setColor(Painter.colorShadow);
            g.fillRect(originX + constants[14], listTop + i * constants[19],
                       itemWidth - constants[27], constants[28]);
            g.setColor(constants[29]);
            g.drawRect(originX + constants[14], listTop + i * constants[19],
                       itemWidth - constants[27], constants[28]);

            // The selected row is repainted over the plain one with its own fill and outline; an
            // index of -1 matches no row.
            if (i == selectedIndex) {
                g.setColor(Painter.colorSelected);
                g.fillRect(originX + constants[14], listTop + i * constants[19],
                           itemWidth - constants[27], constants[28]);
                g.setColor(constants[30]);
                g.drawRect(originX + constants[14], listTop + i * constants[19],
                           itemWidth - constants[27], constants[28]);
            }

            // The name is drawn at the box's horizontal centre, 8 px below the row's top.
            Assets.textFont.drawString(g, languageNames[i], originX + itemWidth / constants[1],
                           listTop + i * constants[19] + constants[31], constants[1]);
        }

        // The base screen draws after the list, so its items sit on top; the status lines then use
        // all three screen items.
        super.draw(g);
        Painter.drawStatusLines(g, primaryItem, tertiaryItem, secondaryItem);
    }

    /**
     * Drops the table; LanguageMenu cannot be built or shown again until cinitclone runs.
     */
    public static void clears() {
        constants = null;
    }
}
