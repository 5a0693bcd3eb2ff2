/*
 * Base screen for three bottom buttons. show makes an instance current. handleInput turns held key
 * slots or touches into fire calls, and draw passes the buttons to Painter.drawStatusLines.
 * isPressed is the shared hit logic, also used by Tile: it maps a button to a left-edge, middle or
 * right-edge zone and records the zone in hitZone. cinitclone sets the static geometry, and layout
 * adjusts it.
 */
package unnamed;

public class Screen
{
    private static int[] constants;

    public Button tertiaryItem;
    public Button primaryItem;
    public Button secondaryItem;

    public static int topOffset;
    public static int buttonWidth;
    public static int bottomOffset;
    public static int hitZone;

    public void onKey(int code)
    {
    }

    public void show()
    {
        // Pending input and the frame are cleared, and the previous screen's onLeave runs before
        // currentScreen is replaced. Calling show on the current screen calls its own onLeave.
        GameScreen.clearInput();
        GameScreen.endFrame();

        if (GameScreen.currentScreen != null)
        {
            GameScreen.currentScreen.onLeave();
        }

        GameScreen.currentScreen = this;

        MainCanvas.instance.setFullScreenMode(constants[4] != 0 /*true*/);
    }

    public void onHide()
    {
    }

    public void onLeave()
    {
    }

    /**
     * True jika button target sedang ditekan.
     */
    public static boolean isPressed(Button button)
    {
        // A button with both x and y nonzero is tested by its own isHit. One with x or y equal to
        // 0 falls through to the bottom zone tests.
        if (button == null) return constants[8] != 0 /*false*/;
        if (button.x != constants[8] /*0*/ && button.y != constants[8] /*0*/) return button.isHit();

        if (GameScreen.currentTile != null)
        {
            // Each zone is buttonWidth wide, starts 5 above the bar and is bottomOffset + 10 high;
            // with screenHeight 320 and bottomOffset 24 it spans y 291 to 324. Subtraction binds
            // before the shift, so this x is centered: width 240 and buttonWidth 70 give 85.
            if ((((Tile)GameScreen.currentTile)).leftItem != null && GameScreen.hitTest(

                    GameScreen.screenWidth - buttonWidth >> constants[4] /*1*/, (GameScreen.screenHeight - bottomOffset) - constants[7]
                    /*5*/, buttonWidth, bottomOffset + constants[11] /*10*/))
            {
                // In the tile branch, hitZone records a hit zone whenever the tile has that item,
                // even when button is a different one. It is 0 for the left edge, 1 for the middle
                // and 2 for the right edge.
                hitZone = constants[4];

                // Tile.leftItem is matched to the middle zone, while rightItem below uses the left
                // edge and centerItem the right edge.
                if (button == (((Tile)GameScreen.currentTile)).leftItem && GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }

            if ((((Tile)GameScreen.currentTile)).rightItem != null && GameScreen.hitTest(
                    constants[8], (GameScreen.screenHeight - bottomOffset) - constants[7] /*5*/, buttonWidth, bottomOffset + constants[11] /*10*/))
            {
                hitZone = constants[8];

                if (button == (((Tile)GameScreen.currentTile)).rightItem && GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }

            if ((((Tile)GameScreen.currentTile)).centerItem != null && GameScreen.hitTest(GameScreen.screenWidth - buttonWidth,

                                                                                        (GameScreen.screenHeight - bottomOffset) - constants[7] /*5*/, buttonWidth, bottomOffset + constants[11] /*10*/))
            {
                hitZone = constants[12];

                // The chat panel's icon also counts as pressed in the right-edge zone.
                if ((button == (((Tile)GameScreen.currentTile)).centerItem || ChatPanel.getInstance().chatIcon == button) &&
                    GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }
        }
        else
        {
            // Without a tile, primaryItem uses the left edge, secondaryItem the right edge and
            // tertiaryItem the middle, all read from GameScreen.currentScreen. hitZone changes
            // only when button matches.
            if (button == GameScreen.currentScreen.primaryItem && GameScreen.hitTest(

                    constants[8], (GameScreen.screenHeight - bottomOffset) - constants[7] /*5*/, buttonWidth,
                    bottomOffset + constants[11] /*10*/))
            {
                hitZone = constants[8];

                if (GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }

            if (button == (((Screen)GameScreen.currentScreen)).secondaryItem && GameScreen.hitTest(
                    GameScreen.screenWidth - buttonWidth, (GameScreen.screenHeight - bottomOffset) - constants[7] /*5*/, buttonWidth,
                    bottomOffset + constants[11] /*10*/))
            {
                hitZone = constants[12];

                if (GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }

            // While a DialogBubble is current, any button passed here is accepted in the middle
            // zone.
            if ((button == (((Screen)GameScreen.currentScreen)).tertiaryItem || DialogBubble.current != null) && GameScreen.hitTest(

                    GameScreen.screenWidth - buttonWidth >> constants[4] /*1*/, (GameScreen.screenHeight - bottomOffset) - constants[7]
                    /*5*/, buttonWidth, bottomOffset + constants[11] /*10*/))
            {
                hitZone = constants[4];

                if (GameScreen.touchDown && GameScreen.touchActive)
                {
                    return constants[4] != 0 /*1*/;
                }
            }
        }

        return constants[8] != 0 /*false*/;
    }

    public void handleInput()
    {
        // Key slots 5, 12 and 13 pair with the middle, left-edge and right-edge zones, the same
        // pairing Tile.update uses. The buttons tested come from GameScreen.currentScreen, but the
        // buttons fired are this screen's own.
        if (GameScreen.keyHeld[constants[7]] || isPressed((((Screen)GameScreen.currentScreen)).tertiaryItem))
        {
            GameScreen.keyHeld[constants[7]] = constants[8] != 0 /*false*/;
            hitZone = constants[3];
            // Clearing touchActive makes later touch checks in this call fail, so one touch fires
            // at most one action; held keys can still fire the others.
            GameScreen.touchActive = constants[8] != 0 /*false*/;

            if (tertiaryItem != null) tertiaryItem.fire();
        }

        if (GameScreen.keyHeld[constants[9]] || isPressed(GameScreen.currentScreen.primaryItem))
        {
            GameScreen.keyHeld[constants[9]] = constants[8] != 0 /*false*/;
            hitZone = constants[3];
            GameScreen.touchActive = constants[8] != 0 /*false*/;

            // While the chat panel is enabled, its send button replaces primaryItem, and below its
            // icon replaces secondaryItem.
            if (ChatPanel.getInstance().enabled)
            {
                if (ChatPanel.getInstance().sendButton != null) ChatPanel.getInstance().sendButton.fire();
            }
            else
            {
                if (primaryItem != null) primaryItem.fire();
            }
        }

        if (GameScreen.keyHeld[constants[10]] || isPressed((((Screen)GameScreen.currentScreen)).
                secondaryItem))
        {
            GameScreen.keyHeld[constants[10]] = constants[8] != 0 /*false*/;
            hitZone = constants[3];
            GameScreen.touchActive = constants[8] != 0 /*false*/;

            if (ChatPanel.getInstance().enabled)
            {
                if (ChatPanel.getInstance().chatIcon != null) ChatPanel.getInstance().chatIcon.fire();
            }
            else
            {
                if (secondaryItem != null) secondaryItem.fire();
            }
        }
    }

    public void draw(ScaledGraphics g)
    {
        // Translation is undone first so the clip rectangle is in absolute coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Unlike Tile.draw, the clip here is one taller than GameScreen.screenHeight.
        g.setClip(constants[8] /*0*/, constants[8] /*0*/, GameScreen.screenWidth, GameScreen.screenHeight + constants[4] /*1*/);
        Painter.drawScrollMarks(g);

        // A current dialog bubble takes priority over the chat panel, and the chat panel over this
        // screen's buttons. Buttons are passed in the same order as in Tile.draw: left-edge zone
        // first, middle second, right edge last.
        if (DialogBubble.current != null)
        {
            Painter.drawStatusLines(g, null, DialogBubble.current.frameHandler, null);
        }
        else
        {
            if (ChatPanel.getInstance().enabled)
            {
                Painter.drawStatusLines(g, ChatPanel.getInstance().sendButton,

                                              ChatPanel.getInstance().closeButton,

                                              ChatPanel.getInstance().chatIcon);
            }
            else
            {
                // Own buttons are drawn only when no tile is open and the inventory has no
                // selection.
                if (GameScreen.currentTile == null && !GameScreen.inventory.selected) Painter.drawStatusLines(g,

                                                                                                                  primaryItem,


                                                                                                                  tertiaryItem,
                                                                                                                  secondaryItem);
            }
        }
    }

    /**
     * Mengatur bottomOffset sesuai orientasi layar.
     */
    public static void layout()
    {
        // Zones are taller in landscape (26) than in portrait (24); until layout runs, the 22 set
        // by cinitclone applies.
        if (GameScreen.landscape)
        {
            bottomOffset = constants[5] /*26*/;
        }
        else
        {
            bottomOffset = constants[6] /*24*/;
        }
    }

    static
    {
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[13];
        constants[0] = 8;
        constants[1] = 70;
        constants[2] = 22;
        constants[3] = -1;
        constants[4] = 1;
        constants[5] = 26;
        constants[6] = 24;
        constants[7] = 5;
        // x & ~x is always 0.
        constants[8] = 0x4a & (0x4a ^ -1);
        constants[9] = 12;
        constants[10] = 13;
        constants[11] = 10;
        constants[12] = 2;
        // Assets.font must already be loaded when this class initializes. buttonWidth keeps the
        // ScaledGraphics.scale in effect at that moment.
        topOffset = Assets.font.getHeight() + constants[0];
        buttonWidth = constants[1] * ScaledGraphics.scale;
        bottomOffset = constants[2] /*22*/;
        hitZone = constants[3] /*-1*/;
    }

    public static void clears()
    {
        // Unlike cinitclone, this resets hitZone to 0, the left-edge value, not -1.
        hitZone = 0;
        buttonWidth = 0;
        constants = null;
        topOffset = 0;
        bottomOffset = 0;
    }
}
