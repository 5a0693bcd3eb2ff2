package unnamed;

/**
 * Quest log screen. Only its place (id 22) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class QuestLog
{
    static
    {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
