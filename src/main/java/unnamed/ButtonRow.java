package unnamed;

/**
 * Row of buttons. Only its place (id 86) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class ButtonRow
{
    static
    {
        Static.regClass(86);
        cinitclone();
    }

    /**
     * Nothing to set or clear; both hooks are empty.
     */
    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
