/*
 * Holds loaded stage data: header and payload bytes, four layer byte arrays, object renderers and
 * an entry list, with compressed starting false.
 */
package unnamed;

public final class StageData
{

    public byte layers[][];
    public int count;
    public SpriteRenderer objects[];
    public byte payload[];
    public SyncVector entries;
    public boolean compressed;
    public byte header[];
    public int size;
    private static int[] constants;

    static 
    {
        Static.regClass(100);
        cinitclone();
    }

    public StageData()
    {
        entries = new SyncVector();
        new SyncVector();
        // Four layer slots, each null until filled.
        layers = new byte[constants[0]][];
        compressed = constants[1] != 0;
    }

    public static void cinitclone()
    {
        constants = new int[2];
        constants[0] = 4;
        constants[1] = 0;
    }

    public static void clears()
    {
        constants = null;
    }
}
