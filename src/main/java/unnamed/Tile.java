/*
 * Base class for the object held in GameScreen.currentTile. handleKey records mapped key codes in
 * GameScreen's key slots. update fires a button when its slot is held or Screen.isPressed reports
 * a touch, then clears the frame's input. draw shows the three buttons on a clipped screen.
 */
package unnamed;

public abstract class Tile
{
    private static int[] constants;

    public Button rightItem;
    public Button centerItem;
    public Button leftItem;

    public void handleKey(int code)
    {

        // Each pair of codes sets both the pressed and the held flag of one slot: slots 8, 2, 13,
        // 12 and 5, in case order. Codes not listed are ignored.
        switch (code)
        {

            case -39:
            case -2:
                GameScreen.keyPressed[constants[1]] = constants[2] != 0 /*true*/;
                GameScreen.keyHeld[constants[1]] = constants[2] != 0 /*true*/;

                break;
            case -38:
            case -1:
                GameScreen.keyPressed[constants[3]] = constants[2] != 0 /*true*/;
                GameScreen.keyHeld[constants[3]] = constants[2] != 0 /*true*/;

                break;

            case -22:
            case -7:

                GameScreen.keyPressed[constants[4]] = constants[2] != 0 /*true*/;
                GameScreen.keyHeld[constants[4]] = constants[2] != 0 /*true*/;

                break;

            case -21:
            case -6:

                GameScreen.keyPressed[constants[5]] = constants[2] != 0 /*true*/;
                GameScreen.keyHeld[constants[5]] = constants[2] != 0 /*true*/;

                break;

            case -5:
            case 10:

                GameScreen.keyPressed[constants[6]] = constants[2] != 0 /*true*/;
                GameScreen.keyHeld[constants[6]] = constants[2] != 0 /*true*/;

                break;
        }
    }

    public void update()
    {
        // leftItem answers to slot 5, rightItem to slot 12 and centerItem to slot 13. These match
        // the middle, left-edge and right-edge zones of Screen.isPressed.
        if (leftItem != null && (GameScreen.keyHeld[constants[6]] || Screen.isPressed(leftItem)))
        {
            GameScreen.keyHeld[constants[6]] = constants[0] != 0 /*false*/;
            // Clearing touchDown and touchActive before firing makes the later touch checks in
            // this update fail, so one touch fires only one button.
            GameScreen.touchDown = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];
            GameScreen.touchActive = constants[0] != 0 /*false*/;

            if (leftItem != null) leftItem.fire();

            // hitZone is set to -1 again after fire, so any value the action leaves is discarded.
            Screen.hitZone = constants[7];
        }

        if (rightItem != null && (GameScreen.keyHeld[constants[5]] || Screen.isPressed(rightItem)))
        {
            GameScreen.keyHeld[constants[5]] = constants[0] != 0 /*false*/;
            GameScreen.touchDown = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];
            GameScreen.touchActive = constants[0] != 0 /*false*/;

            if (rightItem != null) rightItem.fire();

            Screen.hitZone = constants[7];
        }

        if (centerItem != null && (GameScreen.keyHeld[constants[4]] || Screen.isPressed(centerItem)))
        {
            GameScreen.keyHeld[constants[4]] = constants[0] != 0 /*false*/;
            GameScreen.touchDown = constants[0] != 0 /*false*/;
            GameScreen.touchActive = constants[0] != 0 /*false*/;
            Screen.hitZone = constants[7];

            if (centerItem != null) centerItem.fire();

            Screen.hitZone = constants[7];
        }

        // Input and the frame are cleared on every update, whether or not a button fired.
        GameScreen.clearInput();
        GameScreen.endFrame();
    }

    /**
     * The translation is reset before clipping, so the clip is in absolute coordinates. The clip
     * is GameScreen.screenWidth wide and GameScreen.screenHeight high.
     */
    public void draw(ScaledGraphics g)
    {
        g.translate(-g.getTranslateX(), -g.getTranslateY());

        g.setClip(constants[0],
                  constants[0],
                  GameScreen.screenWidth, GameScreen.screenHeight);

        Painter.drawScrollMarks(g);
        // Buttons are passed as right, left, center, which is the left-edge zone, then the middle,
        // then the right edge.
        Painter.drawStatusLines(g, rightItem, leftItem, centerItem);
    }

    static
    {
        Static.regClass(34);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[8];
        // x & ~x is always 0, the value used for false and for the clip origin.
        constants[0] = 0xd & (0xd ^ -1);
        constants[1] = 8;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 13;
        constants[5] = 12;
        constants[6] = 5;
        constants[7] = -1;
    }

    public static void clears()
    {
        constants = null;
    }
}
