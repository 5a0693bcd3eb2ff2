/*
 * Runs a horizontal bar of Button items that can be stepped with keys, or dragged and flung by
 * touch. setItems loads the items, lays them out and activates the bar. Each frame, handleInput
 * turns keys and pointer events into a selection, a scroll target (scrollPos) or a delayed fire.
 * tick eases the drawn offset scrollOffset toward scrollPos, decays any fling, slides scrollY up
 * to listTop and fires the chosen item when its countdown ends, while paint draws the items
 * shifted by scrollOffset. Scroll state, maxScroll, fadeFrames and the icons are static, so every
 * instance shares them.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SelectionList implements Listener {
    private static Image selectedIcon = null;
    /**
     * Used through key slot 12: a kind above 0 is passed to handle, otherwise that key fires the
     * selection.
     */
    private Button titleButton = new Button(R.selectLabel, constants[0]);
    private Button contextButton = null;
    public boolean active;
    private int listTop;
    private static int maxScroll = 0;
    /**
     * Frames the pointer has been held during the current drag; past 5, a pointer that has not
     * moved selects the item under it.
     */
    private int touchFrames;
    private int scrollVelocity;
    public int selectedIndex;
    /**
     * The last three pointer x samples, newest at index 0, used for per-frame drag steps and for
     * the release fling.
     */
    private int[] dragHistory = new int[constants[3]];
    private int contentHeight;
    /**
     * Only keypad devices get a close button, placed 71 px from the right edge; on touch screens
     * Screen.isPressed is passed null.
     */
    private Button backButton = Config.touchScreen ? null :
        new Button(R.closeLabel2, Config.screenWidth - constants[1],
                         Config.screenHeight - Screen.bottomOffset + constants[2]);
    private boolean flinging;
    /**
     * Target scroll in pixels along x; scrollOffset is the drawn offset that tick moves toward it,
     * and it may leave 0..maxScroll while dragging.
     */
    private static int scrollPos = 0;
    private int itemHeight;
    private int leftMargin;
    private int flingSpeed;
    /**
     * The x where the current press began; -1000 marks that a long press or tap has already chosen
     * an item.
     */
    private int dragTarget;
    private int scrollY;
    private static int[] constants;
    /**
     * While true, the close key, the back button and an outside tap do not close the bar.
     */
    boolean busy;
    private static int fadeFrames = 0;
    private static int scrollOffset = 0;
    /**
     * Countdown in ticks before the selected item fires; 0 means nothing is pending.
     */
    private int pendingFrames;
    private int scrollDelta;
    private int viewHeight;
    private boolean dragging;
    private SyncVector items;
    private static Image itemIcon = null;

    static {
        Static.regClass(116);
        // Also loads the two icons, so the table and the images exist before any instance
        // initializer reads constants.
        cinitclone();
    }

    public static void cinitclone() {
        constants = new int[28];
        constants[0] = 0;
        constants[1] = 71;
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = 60;
        constants[5] = 8;
        constants[6] = 2;
        constants[7] = 50;
        constants[8] = -1;
        constants[9] = 4;
        constants[10] = 6;
        constants[11] = 5;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 1000;
        constants[15] = -1000;
        constants[16] = 20;
        constants[17] = 10;
        constants[18] = -10;
        constants[19] = 100;
        constants[20] = 14;
        constants[21] = 23;
        constants[22] = 9;
        constants[23] = -100;
        constants[24] = 15;
        constants[25] = 12001;
        constants[26] = 12006;
        constants[27] = 12008;
        itemIcon = Config.loadImage("/hd/btnlBig0.png");
        selectedIcon = Config.loadImage("/hd/btnlBig1.png");
    }

    public SelectionList() {
    }

    public final void paint(ScaledGraphics g) {
        try {
            // Resets any earlier translation to the origin, then shifts left by scrollOffset, so
            // item i draws at leftMargin + i*itemHeight in list space.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.translate(-scrollOffset, constants[0]);

            // The two branches differ only in that keypad devices draw everything 23 px higher.
            if (Config.touchScreen) {
                for (int i = constants[0]; i < items.size(); i++) {
                    // selection highlight
                    if (i == selectedIndex) {
                        g.drawImage(selectedIcon,
                                leftMargin + i * itemHeight + constants[2],
                                scrollY + constants[2], constants[0]);
                    } else {
                        g.drawImage(itemIcon,
                                leftMargin + i * itemHeight + constants[2],
                                scrollY + constants[2], constants[0]);
                    }

                    // item label
                    String[] itemText;
                    // Wrapped labels use their lines; otherwise the single text counts as one
                    // line.
                    if ((itemText = ((Button) items.elementAt(i)).lines) == null) {
                        itemText = new String[]{((Button) items.elementAt(i)).text};
                    }

                    // Centres the text block vertically in viewHeight at 14 px per line: two lines
                    // in a 60 px view start 16+1 = 17 px below scrollY.
                    int textTop = scrollY + (viewHeight - itemText.length * constants[20]) / constants[6] + constants[2];
                    // Each line is drawn at the item's centre less 2 px: with leftMargin 10 and
                    // itemHeight 60, item 0 is centred at x 38.
                    for (int j = constants[0]; j < itemText.length; j++) {
                        if (World.showMarks) {
                            if (Menu.getInstance().hasFlag(itemText[j])) {
                                // Marked items blink: when frameCount mod 10 is above 5, which is
                                // 4 frames in every 10, the highlight font is used.
                                if (Config.frameCount % constants[17] > constants[11]) {
                                    Assets.highlightFont.drawString(g, itemText[j],
                                            leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                            textTop + j * constants[20], constants[6]);
                                } else {
                                    Assets.labelFont.drawString(g, itemText[j],
                                            leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                            textTop + j * constants[20], constants[6]);
                                }
                            } else {
                                Assets.labelFont.drawString(g, itemText[j],
                                        leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                        textTop + j * constants[20], constants[6]);
                            }
                        } else {
                            Assets.labelFont.drawString(g, itemText[j],
                                    leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                    textTop + j * constants[20], constants[6]);
                        }
                    }
                }
            } else {
                for (int i = constants[0]; i < items.size(); i++) {
                    // selection highlight
                    if (i == selectedIndex) {
                        g.drawImage(selectedIcon,
                                leftMargin + i * itemHeight + constants[2],
                                scrollY + constants[2] - constants[21], constants[0]);
                    } else {
                        g.drawImage(itemIcon,
                                leftMargin + i * itemHeight + constants[2],
                                scrollY + constants[2] - constants[21], constants[0]);
                    }

                    // item label
                    String[] itemText;
                    if ((itemText = ((Button) items.elementAt(i)).lines) == null) {
                        itemText = new String[]{((Button) items.elementAt(i)).text};
                    }

                    int textTop = scrollY + (viewHeight - itemText.length * constants[20]) / constants[6] + constants[2] - constants[21];
                    for (int j = constants[0]; j < itemText.length; j++) {
                        if (World.showMarks) {
                            if (Menu.getInstance().hasFlag(itemText[j])) {
                                if (Config.frameCount % constants[17] > constants[11]) {
                                    Assets.highlightFont.drawString(g, itemText[j],
                                            leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                            textTop + j * constants[20], constants[6]);
                                } else {
                                    Assets.labelFont.drawString(g, itemText[j],
                                            leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                            textTop + j * constants[20], constants[6]);
                                }
                            } else {
                                Assets.labelFont.drawString(g, itemText[j],
                                        leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                        textTop + j * constants[20], constants[6]);
                            }
                        } else {
                            Assets.labelFont.drawString(g, itemText[j],
                                    leftMargin + i * itemHeight + itemHeight / constants[6] - constants[6],
                                    textTop + j * constants[20], constants[6]);
                        }
                    }
                }
            }

            // Restores the origin so later drawing is unshifted; an exception skips this step and
            // is only printed.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void tick() {
        // apply velocity while flinging
        if (flingSpeed != 0 && !dragging) {
            // The fling moves scrollPos by flingSpeed/100 per tick and stops at either end.
            // scrollOffset follows it directly only inside the range; otherwise the easing below
            // brings it back.
            scrollPos += flingSpeed / constants[19];
            if (scrollPos < 0) {
                scrollPos = constants[0];
            } else if (scrollPos > maxScroll) {
                scrollPos = maxScroll;
            } else {
                scrollOffset = scrollPos;
            }
            // Decays by a tenth per tick and is dropped once inside -100..100, so 1000 gives steps
            // of 10, 9, 8, 7 px and so on.
            flingSpeed = flingSpeed * constants[22] / constants[17];
            if (flingSpeed < constants[19] && flingSpeed > constants[23]) {
                flingSpeed = constants[0];
            }
        }

        // smooth scroll toward target
        if (scrollOffset != scrollPos && !dragging) {
            // The shift applies after the subtraction, so the gap is scaled by 4 and added to the
            // leftover, and 1/16 of the sum is applied. A gap of 20 moves 5 px; a gap of 15 moves
            // 3 px and keeps 12 as remainder. Masking with 15 keeps only that 0..15 remainder for
            // the next tick.
            scrollDelta = scrollPos - scrollOffset << constants[6];
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> constants[9];
            scrollVelocity &= constants[24];
        }

        // slide the bar up to its resting position
        if (scrollY > listTop) {
            int pullVelocity;
            // Halves the distance to listTop each tick, moving at least 1 px: 40 px above moves
            // 20, then 10, 5, 2, 1 and 1.
            if ((pullVelocity = scrollY - listTop >> constants[2]) <= 0) {
                pullVelocity = constants[2];
            }
            scrollY -= pullVelocity;
        }

        // Halves each tick until it reaches 0: 50, 25, 12, 6, 3, 1, 0.
        if (fadeFrames != 0 && (fadeFrames >>= constants[2]) < 0) {
            fadeFrames = constants[0];
        }

        // run the chosen item after a short delay
        if (pendingFrames > 0) {
            pendingFrames -= constants[2];
            // Marks are cleared on every tick while a fire is pending.
            World.showMarks = constants[0] != 0;
            if (pendingFrames == 0) {
                // The bar closes before the item fires; with selectedIndex -1 nothing fires.
                active = constants[0] != 0;
                Button executedButton;
                if (selectedIndex >= 0 &&
                        (executedButton = (Button) items.elementAt(selectedIndex)) != null) {
                    executedButton.fire();
                }
            }
        }
    }

    public final void handleInput() {
        // Input is ignored while inactive, and keys and pointer are not cleared here then.
        if (active) {
            boolean selectionChanged = constants[0] != 0;

            // Key slots 2 or 4 step back and wrap to the last item; slots 8 or 6 step forward and
            // wrap to 0.
            if (Config.keyPressed[constants[6]] || Config.keyPressed[constants[9]]) {
                selectionChanged = true;
                if ((selectedIndex -= constants[2]) < 0) {
                    selectedIndex = items.size() - constants[2];
                }
            } else if (Config.keyPressed[constants[5]] || Config.keyPressed[constants[10]]) {
                selectionChanged = true;
                if ((selectedIndex += constants[2]) > items.size() - constants[2]) {
                    selectedIndex = constants[0];
                }
            } else if (Config.keyPressed[constants[11]]) {
                // Uses the delete button built on the previous call. A kind above 0 goes to the
                // current World when that World owns the button, and to handle here otherwise.
                // Without such a button, the selection fires two ticks later.
                if (contextButton != null) {
                    if (contextButton.kind > 0) {
                        if (contextButton.listener == World.current()) {
                            World.current().handleAction(contextButton.kind, contextButton.data);
                        } else {
                            handle(contextButton.kind, contextButton.data);
                        }
                    }
                } else {
                    pendingFrames = constants[6];
                }
            } else if (Config.keyPressed[constants[12]]) {
                if (titleButton.kind > 0) {
                    handle(titleButton.kind, titleButton.data);
                } else {
                    pendingFrames = constants[6];
                }
            } else if (!busy && (Config.keyPressed[constants[13]] || Screen.isPressed(backButton))) {
                // Closes the bar without firing anything.
                active = constants[0] != 0;
                TouchController.reset();
            }

            // Rebuilt on every call. Only on keypad devices with marks shown, when the selected
            // item names a Menu entry of kind 2, does it become a delete button carrying that
            // entry for handle.
            contextButton = null;
            if (World.showMarks && !Config.touchScreen) {
                if (selectedIndex != constants[8]) {
                    Button selectedItem = (Button) items.elementAt(selectedIndex);
                    ChatLog selectedChatLog;
                    if ((selectedChatLog = Menu.getInstance().findItem(
                            selectedItem.text)) != null &&
                            selectedChatLog.kind == constants[6]) {
                        contextButton = new Button(R.deleteLabel, this, constants[14], selectedChatLog);
                    }
                }
            }

            // scroll to keep selection visible
            if (selectionChanged) {
                // Centres the selected item: index 5 with 60 px items on a 240 wide screen gives
                // 300+60-120 = 240, which is then clamped to 0..maxScroll.
                if ((scrollPos = selectedIndex * itemHeight + itemHeight - Config.screenWidth / constants[6]) > maxScroll) {
                    scrollPos = maxScroll;
                }
                if (scrollPos < 0) {
                    scrollPos = constants[0];
                }
                // At the first or last item the offset jumps straight to the target, so a
                // wrap-around does not animate across the whole list.
                if (selectedIndex == items.size() - constants[2] || selectedIndex == 0) {
                    scrollOffset = scrollPos;
                }
            }

            // a tap outside the bar closes it
            if (!busy && Config.pointerReleased &&
                    !Config.pointerIn(leftMargin, listTop, contentHeight, viewHeight) &&
                    !dragging) {
                // Here contentHeight serves as the bar's width for the hit test. A release outside
                // the bar ends any drag and closes the bar; the early return leaves keys and
                // pointer uncleared apart from pointerReleased.
                touchFrames = dragTarget = constants[0];
                dragging = constants[0] != 0;
                active = constants[0] != 0;
                Config.pointerReleased = constants[0] != 0;
                return;
            }

            // touch drag / fling handling
            if (Config.pointerDown) {
                // A new press inside the bar seeds the history with the current x, so the first
                // move is measured from here, and stops any fling. flinging records whether a
                // fling was running, which blocks tap and long-press selection for this drag.
                if (!dragging && Config.pointerIn(leftMargin, listTop, contentHeight, viewHeight)) {
                    for (int i = constants[0]; i < dragHistory.length; i++) {
                        dragHistory[i] = Config.pointerX;
                    }

                    dragTarget = Config.pointerX;
                    dragging = (constants[2] != 0);
                    flinging = flingSpeed != 0 ?
                            ((constants[2] & 1) != 0) : ((constants[0] & 1) != 0);
                    flingSpeed = constants[0];
                } else if (dragging) {
                    // Held more than 5 frames without moving from the press point, the item under
                    // the pointer is selected once; setting dragTarget to -1000 then stops the
                    // test matching again. For example, scrollPos 0, pointer 100, leftMargin 10
                    // and 60 px items give (0+100-10)/60 = 1.
                    if ((touchFrames += constants[2]) > constants[11] &&
                            dragTarget == Config.pointerX && !flinging) {
                        dragTarget = constants[15];
                        selectedIndex = (scrollPos + Config.pointerX - leftMargin) / itemHeight;
                    }

                    int dragOffset;
                    // Any movement since the last sample cancels the selection.
                    if ((dragOffset = Config.pointerX - dragHistory[constants[0]]) != 0 &&
                            selectedIndex != constants[8]) {
                        selectedIndex = constants[8];
                    }

                    for (int i = dragHistory.length - constants[2]; i > 0; i--) {
                        dragHistory[i] = dragHistory[i - constants[2]];
                    }

                    dragHistory[constants[0]] = Config.pointerX;

                    // The target is clamped, but the drawn offset follows the finger past the
                    // ends, at half speed once outside, giving the overscroll that the release
                    // later snaps back.
                    if ((scrollPos -= dragOffset) < 0) {
                        scrollPos = constants[0];
                    }
                    if (scrollPos > maxScroll) {
                        scrollPos = maxScroll;
                    }
                    if (scrollOffset < 0 || scrollOffset > maxScroll) {
                        dragOffset /= constants[6];
                    }

                    scrollOffset -= dragOffset;
                }
            }

            if (Config.pointerReleased && dragging) {
                int releaseDelta = Config.pointerX - dragHistory[constants[0]];
                Config.pointerReleased = constants[0] != 0;

                // A release within 20 px of both the last sample and the press point is a tap: it
                // selects the item under the pointer and fires it 10 ticks later. After a long
                // press dragTarget is -1000, so for on-screen x this test fails and the next
                // branch fires in 1 tick.
                if (TrigUtils.abs(releaseDelta) < constants[16] &&
                        TrigUtils.abs(Config.pointerX - dragTarget) < constants[16] &&
                        !flinging) {
                    flingSpeed = constants[0];
                    scrollPos = scrollOffset;
                    if (scrollPos > maxScroll) {
                        scrollPos = maxScroll;
                    }
                    if (scrollPos < 0) {
                        scrollPos = constants[0];
                    }
                    dragTarget = constants[15];
                    selectedIndex = (scrollPos + Config.pointerX - leftMargin) / itemHeight;
                    touchFrames = constants[0];
                    pendingFrames = constants[17];
                } else if (selectedIndex != constants[8] && touchFrames > constants[11]) {
                    touchFrames = constants[0];
                    pendingFrames = constants[2];
                } else if (selectedIndex == constants[8] && !flinging) {
                    // With nothing selected, an overscrolled offset snaps back by retargeting the
                    // nearer end.
                    if (scrollOffset < 0) {
                        scrollPos = constants[0];
                    } else if (scrollOffset > maxScroll) {
                        scrollPos = maxScroll;
                    } else {
                        // The sum telescopes to pointerX - dragHistory[2], the movement over the
                        // last three samples.
                        int totalDrag = Config.pointerX - dragHistory[constants[0]] +
                                (dragHistory[constants[0]] - dragHistory[constants[2]]) +
                                (dragHistory[constants[2]] - dragHistory[constants[6]]);

                        // Only swipes of more than 10 px fling, always at 1000 against the swipe:
                        // a 25 px rightward swipe clamps to 10 and gives flingSpeed -1000, which
                        // is 10 px less scroll on the first tick.
                        if (totalDrag > constants[17]) {
                            totalDrag = constants[17];
                        } else if (totalDrag < constants[18]) {
                            totalDrag = constants[18];
                        } else {
                            totalDrag = constants[0];
                        }

                        flingSpeed = -totalDrag * constants[19];
                    }
                }

                dragging = constants[0] != 0;
                touchFrames = constants[0];
                Config.pointerReleased = constants[0] != 0;
            }

            // Consumes this frame's keys and pointer state.
            Config.clearKeys();
            Config.clearPointer();
        }
    }

    public final void handle(int kind, Object data) {
        // Action 1000 comes from the delete button built in handleInput, with the ChatLog as its
        // data.
        if (kind == constants[14]) {
            ChatLog selected = (ChatLog) data;
            // items is the vector given to setItems, so that same vector is cleared and refilled
            // in place.
            items.removeAllElements();
            Menu.getInstance().removeFlag(selected.name);
            Menu.getInstance().items.removeElement(selected);

            for (int i = constants[0]; i < Menu.getInstance().items.size(); i++) {
                ChatLog item = (ChatLog) Menu.getInstance().items.elementAt(i);
                // Each remaining entry becomes a button with action 12001 and its index in Menu's
                // list, followed by the create-new and close buttons.
                items.addElement(new Button(item.name, null, constants[25],
                        Integer.valueOf(i)));
            }

            items.addElement(new Button(R.createNewLabel, null, constants[26], null));
            items.addElement(new Button(R.closeLabel, null, constants[27], null));

            for (int i = constants[0]; i < items.size(); i++) {
                Button button = (Button) items.elementAt(i);

                // Labels wider than itemHeight-8 (52 px with 60 px items) are split into lines.
                if (Assets.labelFont.stringWidth(button.text) > itemHeight - constants[5]) {
                    button.lines = Assets.labelFont.splitLines(button.text, itemHeight - constants[5]);
                }
            }

            // Recomputes the limit for the new count, then applies the same centring as
            // handleInput.
            maxScroll = items.size() * itemHeight - Config.screenWidth;
            if ((scrollPos = selectedIndex * itemHeight + itemHeight - Config.screenWidth / constants[6]) > maxScroll) {
                scrollPos = maxScroll;
            }

            if (scrollPos < 0) {
                scrollPos = constants[0];
            }

            if (selectedIndex == items.size() - constants[2] || selectedIndex == 0) {
                scrollOffset = scrollPos;
            }
        }
    }

    public final void setItems(SyncVector menuItems) {
        // Resets busy, the current dialog bubble and touch state even for an empty vector; an
        // empty vector otherwise leaves the previous items, layout and active flag unchanged.
        busy = constants[0] != 0;
        DialogBubble.current = null;
        TouchController.reset();
        if (menuItems.size() != 0) {
            items = menuItems;
            // Items are square, 60 px on each side.
            itemHeight = constants[4];
            viewHeight = constants[4];

            for (int i = constants[0]; i < menuItems.size(); i++) {
                Button button = (Button) menuItems.elementAt(i);

                if (Assets.labelFont.stringWidth(button.text) > itemHeight - constants[5]) {
                    button.lines = Assets.labelFont.splitLines(button.text, itemHeight - constants[5]);
                }
            }

            // Centres the row: 3 items on a 240 wide screen give (240-180)/2 = 30, and rows wider
            // than the screen start at x 1.
            leftMargin = (Config.screenWidth - menuItems.size() * itemHeight) / constants[6];
            if (leftMargin <= 0) {
                leftMargin = constants[2];
            }

            // The bar sits one status row plus 1 px above the bottom, and 3 px higher on touch
            // screens. scrollY starts there, so tick has no slide to do.
            listTop = Config.screenHeight - viewHeight -
                    (Painter.rowHeight + constants[2]);

            if (Config.touchScreen) {
                listTop -= constants[3];
            }

            scrollY = listTop;
            active = constants[2] != 0;
            selectedIndex = constants[0];

            // The scroll range is the row's overflow past the screen width, never below 0.
            if ((maxScroll = items.size() * itemHeight - Config.screenWidth) < 0) {
                maxScroll = constants[0];
            }

            scrollPos = constants[0];
            scrollOffset = constants[0];
            fadeFrames = constants[7];

            // Width used for the bar's hit test: the row width less 1, capped at the screen width
            // less 2; 3 items give 179.
            if ((contentHeight = menuItems.size() * itemHeight - constants[2]) > Config.screenWidth - constants[6]) {
                contentHeight = Config.screenWidth - constants[6];
            }

            // Touch screens start with no selection (-1); keypad devices start on the first item.
            if (Config.touchScreen) {
                selectedIndex = constants[8];
            }
        }
    }

    /**
     * Resets the shared statics and drops the table and icons; cinitclone must run again before
     * another instance is built.
     */
    public static void clears() {
        selectedIcon = null;
        maxScroll = 0;
        scrollPos = 0;
        constants = null;
        fadeFrames = 0;
        scrollOffset = 0;
        itemIcon = null;
    }
}
