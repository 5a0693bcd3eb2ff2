package unnamed;

/**
 * Task queue. Only its place (id 64) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class TaskQueue
{
    static
    {
        // Registration under id 64 comes first, then cinitclone, which has nothing to set.
        Static.regClass(64);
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
