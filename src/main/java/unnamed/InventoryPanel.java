package unnamed;

/**
 * Inventory panel. Only its place (id 105) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class InventoryPanel
{
    static
    {
        // Registering as id 105 lets the Static reset registry clear and re-run this class's
        // statics.
        Static.regClass(105);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
