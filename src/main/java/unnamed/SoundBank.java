package unnamed;

/**
 * Sound bank. Only its place (id 50) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class SoundBank
{
    static
    {
        // Registration under id 50 comes first, then cinitclone, which has nothing to set.
        Static.regClass(50);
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
