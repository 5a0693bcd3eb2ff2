package unnamed;

/**
 * Ranking table. Only its place (id 79) in the Static reset registry is known; the first commit has no
 * other code of it.
 */
public final class RankTable
{
    static
    {
        Static.regClass(79);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
