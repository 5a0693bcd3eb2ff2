package unnamed;

/**
 * Tooltip layer. Only its place (id 84) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class TooltipLayer
{
    static
    {
        // Registration under id 84 comes first, then cinitclone, which has nothing to set.
        Static.regClass(84);
        cinitclone();
    }

    /**
     * Empty, as is clears: this class holds no static state to build or drop.
     */
    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
