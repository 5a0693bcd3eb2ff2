package unnamed;

/**
 * Sound player. Only its place (id 70) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class SoundPlayer
{
    static
    {
        // Registration under id 70 comes first, then cinitclone, which has nothing to set.
        Static.regClass(70);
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
