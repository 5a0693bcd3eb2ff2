package unnamed;

/**
 * Clan screen. Only its place (id 9) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class ClanScreen
{
    static
    {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * Nothing to set or clear; both hooks are empty.
     */
    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
