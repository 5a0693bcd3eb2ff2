package unnamed;

/**
 * Trade screen. Only its place (id 27) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class TradeScreen
{
    static
    {
        // Registration under id 27 comes first, then cinitclone, which has nothing to set.
        Static.regClass(27);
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
