package unnamed;

/**
 * Bank (storage) screen. Only its place (id 32) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class BankScreen
{
    static
    {
        Static.regClass(32);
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
