/*
 * Shows a speech bubble over a Unit: the text is wrapped to the bubble's width and drawn as a
 * rounded box with a pointer sprite above the unit. create builds a bubble, claims the unit's
 * animator field for it and adds it to the loading-state list. update follows the unit each tick,
 * counts down lifetime and the slide offset, and removes the bubble once it expires or the unit's
 * animator points elsewhere. For text with line breaks, show keeps the first bubble in current
 * with a Button, and each event 8000 in handle replaces it with the next line.
 */
package unnamed;

public final class DialogBubble extends GameScreen
implements Listener
{

    private int anchorY;
    private Unit anchor;
    private int slideOffset;
    public Button frameHandler;
    private int lifetime;
    /**
     * Filled by cinitclone from the static block; the constructor and every method index it, so it
     * must be set before any bubble is built.
     */
    private static int[] constants;
    private String lines[];
    private int anchorX;
    private int lineIndex;
    private int width;
    public static DialogBubble current;
    private String allLines[];
    private int topMargin;

    static 
    {
        Static.regClass(12);
        cinitclone();
    }

    public DialogBubble()
    {
        width = constants[0];
    }

    public static DialogBubble create(String s, int duration, Unit anchor)
    {
        DialogBubble b = new DialogBubble();
        // Text under 10 characters gets a 64-pixel bubble, but this check runs first, so a
        // 128-wide screen still forces width 128.
        if(s.length() < constants[5])
            b.width = constants[6];
        if(Config.screenWidth == constants[7])
            b.width = constants[7];
        // Wrapping leaves 10 pixels of padding, e.g. 90 pixels of text for the default width 100.
        b.lines = Assets.font.splitLines(s, b.width - constants[5]);
        b.lifetime = duration;
        b.anchor = anchor;
        b.anchorX = anchor.posX;
        b.anchorY = anchor.posY;
        // Taking over the animator slot makes an older bubble on the same unit see a different
        // animator in update and remove itself.
        anchor.animator = b;
        // Starts at 7 and update lowers it by 1 each tick down to 1, so the bubble rises six
        // pixels as it appears.
        b.slideOffset = constants[8];
        GameScreen.loadingState.addElement(b);
        return b;
    }

    public static void show(String s, Unit anchor)
    {
        String arr[] = TrigUtils.split(s, "\n", constants[1]);
        // A single line shows on its own with no button and leaves current untouched.
        if(arr.length == constants[2])
        {
            create(arr[constants[1]], constants[3], anchor);
        } else
        {
            current = create(arr[constants[1]], constants[3], anchor);
            current.lineIndex = constants[1];
            current.allLines = arr;
            current.frameHandler = new Button(R.nextLabel, current, constants[4], null);
        }
    }

    public final void render(ScaledGraphics g)
    {
        int ox = anchorX;
        int oy = anchorY;
        g.setColor(constants[9]);
        // The box is centred on anchorX and its top sits above the unit by topMargin, 15, and 12
        // pixels per line; e.g. two lines give a box 3 * 12 + 1 = 37 pixels tall, one pixel more
        // each way than the outline.
        g.fillRoundRect(ox - width / constants[10] - constants[2], oy - topMargin - constants[11] + slideOffset - lines.length * constants[12] - constants[5], width + constants[10], (lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
        g.setColor(constants[1]);
        g.drawRoundRect(ox - width / constants[10] - constants[2], oy - topMargin - constants[11] + slideOffset - lines.length * constants[12] - constants[5], width + constants[2], (lines.length + constants[2]) * constants[12], constants[12], constants[12]);
        SpriteRenderer.draw(g, constants[13], ox - constants[14], oy - topMargin - constants[11] + slideOffset + constants[10], constants[1], constants[15]);
        for(int i = constants[1]; i < lines.length; i++)
            Assets.smallFont.drawString(g, lines[i], ox, oy - topMargin - constants[11] + slideOffset + i * constants[12] - lines.length * constants[12] - constants[16], constants[10]);

    }

    public final void update()
    {
        if(anchor != null)
        {
            anchorX = anchor.posX;
            anchorY = anchor.posY;
            // The 10-pixel gap over armor2 is recomputed only while an anchor exists, so the
            // bubble keeps its last position otherwise.
            topMargin = anchor.armor2 + constants[5];
        }
        if(lifetime > 0)
            lifetime -= constants[2];
        if(slideOffset > constants[2])
            slideOffset -= constants[2];
        // Removes the bubble when another bubble owns the unit, when the animator was cleared (as
        // handle does after the last line), or when lifetime reaches exactly zero.
        if(anchor != null && anchor.animator != null && anchor.animator != this || anchor != null && anchor.animator == null || lifetime == 0)
        {
            GameScreen.gameState.removeElement(this);
            GameScreen.loadingState.removeElement(this);
        }
    }

    public final void handle(int id, Object data)
    {
        if(id == constants[4])
        {
            // Works on the static current bubble, not necessarily this one.
            int newIdx = current.lineIndex + 1;
            if(newIdx >= current.allLines.length)
            {
                current.anchor.animator = null;
                current = null;
            } else
            {
                // The next bubble inherits the remaining lifetime and the same button, so one
                // button drives the whole sequence.
                DialogBubble newBubble = create(current.allLines[newIdx], current.lifetime, current.anchor);
                newBubble.lineIndex = newIdx;
                newBubble.allLines = current.allLines;
                newBubble.frameHandler = current.frameHandler;
                current = newBubble;
            }
        }
    }

    public static void cinitclone()
    {
        constants = new int[17];
        constants[0] = 100;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 1000;
        constants[4] = 8000;
        constants[5] = 10;
        constants[6] = 64;
        constants[7] = 128;
        constants[8] = 7;
        constants[9] = -1 & 0xffffff;
        constants[10] = 2;
        constants[11] = 15;
        constants[12] = 12;
        constants[13] = 941;
        constants[14] = 3;
        constants[15] = 17;
        constants[16] = 4;
    }

    public static void clears()
    {
        constants = null;
        current = null;
    }
}
