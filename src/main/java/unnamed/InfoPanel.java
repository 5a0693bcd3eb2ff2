package unnamed;

/**
 * Info panel. Only its place (id 60) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class InfoPanel
{
    static
    {
        // Registering as id 60 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
