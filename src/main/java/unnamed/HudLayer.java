package unnamed;

/**
 * In-game HUD layer. Only its place (id 15) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class HudLayer
{
    static
    {
        // Registering as id 15 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
