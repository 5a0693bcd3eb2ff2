/*
 * Holds an origin point with mask, flags and width fields, and tests that point against World's
 * view rectangle. The static target is shared by every instance.
 */
package unnamed;

public final class Position
{
    public int mask;
    public byte flags;
    public static Unit2 target;
    public int width;
    private static int[] constants;
    public int originX;
    public int originY;

    static
    {
        Static.regClass(16);
        cinitclone();
    }

    public final boolean isBlocked()
    {
        // isBlocked returns true only when the origin is inside the view, which is extended 30
        // below its bottom edge, and target is absent or not in state 8. For example, with viewY 0
        // and viewHeight 200, originY 230 passes and 231 fails.
        if (originX < World.viewX)
            return constants[0] != 0 /*false*/;

        if (originX > World.viewX + World.viewWidth)
            return constants[0] != 0 /*false*/;

        if (originY < World.viewY)
            return constants[0] != 0 /*false*/;

        if (originY > World.viewY + World.viewHeight + constants[1] /*30*/)
            return constants[0] != 0 /*false*/;

        if (target != null && target.state == constants[2] /*8*/)
            return constants[0] != 0 /*false*/;

        return constants[3] != 0 /*true*/;
    }

    public Position(int originX, int originY)
    {
        mask = constants[0];
        flags = (byte) constants[0];
        this.originX = originX;
        this.originY = originY;
    }

    public static void cinitclone()
    {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 30;
        constants[2] = 8;
        constants[3] = 1;
    }

    public static void clears()
    {
        constants = null;
        target = null;
    }
}
