package unnamed;

/**
 * Ticker. Only its place (id 88) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class Ticker
{
    static
    {
        // Registration under id 88 comes first, then cinitclone, which has nothing to set.
        Static.regClass(88);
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
