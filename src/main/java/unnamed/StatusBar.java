package unnamed;

/**
 * Status bar. Only its place (id 57) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class StatusBar
{
    static
    {
        // Registration under id 57 comes first, then cinitclone, which has nothing to set.
        Static.regClass(57);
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
