package unnamed;

/**
 * Progress bar. Only its place (id 114) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class ProgressBar
{
    static
    {
        Static.regClass(114);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
