package unnamed;

/**
 * Friend list. Only its place (id 78) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class FriendList
{
    static
    {
        // Registering as id 78 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(78);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
