package unnamed;

/**
 * Message popup window. Only its place (id 4) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class MessagePopup
{
    static
    {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
