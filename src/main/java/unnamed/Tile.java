package unnamed;

public abstract class Tile
{
    private static int[] constants;

    public Button rightItem;
    public Button centerItem;
    public Button leftItem;

    /**
     * Each pair of key codes marks one slot in both keyPressed and keyHeld. Any other code is
     * ignored. Slots 5, 12 and 13 are the ones update and Screen.handleInput read back.
     */
    public void handleKey(int code)
    {

        switch (code)
        {

            case -39:
            case -2:
                GameState.keyPressed[constants[1]] = constants[2] != 0 /*true*/;
                GameState.keyHeld[constants[1]] = constants[2] != 0 /*true*/;

                break;
            case -38:
            case -1:
                GameState.keyPressed[constants[3]] = constants[2] != 0 /*true*/;
                GameState.keyHeld[constants[3]] = constants[2] != 0 /*true*/;

                break;

            case -22:
            case -7:

                GameState.keyPressed[constants[4]] = constants[2] != 0 /*true*/;
                GameState.keyHeld[constants[4]] = constants[2] != 0 /*true*/;

                break;

            case -21:
            case -6:

                GameState.keyPressed[constants[5]] = constants[2] != 0 /*true*/;
                GameState.keyHeld[constants[5]] = constants[2] != 0 /*true*/;

                break;

            case -5:
            case 10:

                GameState.keyPressed[constants[6]] = constants[2] != 0 /*true*/;
                GameState.keyHeld[constants[6]] = constants[2] != 0 /*true*/;

                break;
        }
    }

    /**
     * Left, right and center are checked in that order, and more than one can fire in the same
     * frame. The key slot and touch flags are cleared before fire, so one press fires only once.
     */
    public void update()
    {
        if (leftItem != null && (GameState.keyHeld[constants[6]] || Screen.isPressed(leftItem)))
        {
            GameState.keyHeld[constants[6]] = constants[0] != 0 /*false*/;
            GameState.touchDown = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];
            GameState.touchActive = constants[0] != 0 /*false*/;

            if (leftItem != null) leftItem.fire();

            Screen.hitZone = constants[7];
        }

        if (rightItem != null && (GameState.keyHeld[constants[5]] || Screen.isPressed(rightItem)))
        {
            GameState.keyHeld[constants[5]] = constants[0] != 0 /*false*/;
            GameState.touchDown = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];
            GameState.touchActive = constants[0] != 0 /*false*/;

            if (rightItem != null) rightItem.fire();

            Screen.hitZone = constants[7];
        }

        if (centerItem != null && (GameState.keyHeld[constants[4]] || Screen.isPressed(centerItem)))
        {
            GameState.keyHeld[constants[4]] = constants[0] != 0 /*false*/;
            GameState.touchDown = constants[0] != 0 /*false*/;
            GameState.touchActive = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];

            if (centerItem != null) centerItem.fire();

            Screen.hitZone = constants[7];
        }

        // Input is cleared every frame, whether or not anything fired.
        GameState.clearInput();
        GameState.endFrame();
    }

    /**
     * The translation is reset before clipping, so the clip is in absolute coordinates. The clip
     * is GameState.pointerX wide and GameState.pointerY high.
     */
    public void draw(ScaledGraphics g)
    {
        g.translate(-g.getTranslateX(), -g.getTranslateY());

        g.setClip(constants[0],
                  constants[0],
                  GameState.pointerX, GameState.pointerY);

        ScreenPainter.drawScrollMarks(g);
        ScreenPainter.drawStatusLines(g, rightItem, leftItem, centerItem);
    }

    static
    {
        Static.regClass(34);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[8];
        // x & ~x is always 0, so this slot reads as false.
        constants[0] = 0xd & (0xd ^ -1);
        constants[1] = 8;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 13;
        constants[5] = 12;
        constants[6] = 5;
        constants[7] = -1;
    }

    /**
     * Until cinitclone runs again, any method here that reads constants throws
     * NullPointerException.
     */
    public static void clears()
    {
        constants = null;
    }
}
