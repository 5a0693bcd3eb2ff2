package unnamed;

/**
 * Combat log. Only its place (id 53) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class CombatLog
{
    static
    {
        // Registering as id 53 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(53);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
