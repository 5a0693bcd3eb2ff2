package unnamed;

/**
 * Map screen. Only its place (id 71) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class MapScreen
{
    static
    {
        Static.regClass(71);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
