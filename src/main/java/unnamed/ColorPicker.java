package unnamed;

/**
 * Colour picker. Only its place (id 112) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class ColorPicker
{
    static
    {
        // Registering as id 112 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(112);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
