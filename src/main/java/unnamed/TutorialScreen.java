package unnamed;

/**
 * Tutorial screen. Only its place (id 93) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class TutorialScreen
{
    static
    {
        // Registration under id 93 comes first, then cinitclone, which has nothing to set.
        Static.regClass(93);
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
