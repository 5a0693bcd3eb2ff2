/*
 * Carries one effect's title, layer, offsets, owner and target ids, icon path, payload and power,
 * all taken from the constructor, and stamps createdAt with the construction time in milliseconds.
 * Class loading registers the class with Static and fills defaults with a single -1 through
 * cinitclone.
 */
package unnamed;

public final class EffectInfo {
    public String title = "";
    public short offsetX;
    public short offsetY;
    public int ownerId;
    public String iconPath;
    public SyncVector payload;
    public int power;
    public int targetId;
    public long createdAt;
    public byte layer;

    /**
     * Reads defaults[0], so it throws NullPointerException after clears() unless cinitclone() runs
     * again; the value argument is stored as iconPath.
     */
    public EffectInfo(String title, byte layer, short offsetX, short offsetY, int ownerId, String value, SyncVector payload, int power, int targetId) {
        this.ownerId = defaults[0];
        this.iconPath = "";
        this.payload = new SyncVector();
        this.power = defaults[0];
        this.targetId = defaults[0];
        this.title = title;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.ownerId = ownerId;
        this.iconPath = value;
        this.payload = payload;
        this.power = power;
        this.targetId = targetId;
        this.createdAt = System.currentTimeMillis();
        this.layer = layer;
    }

    private static int[] defaults;

    static
    {
        Static.regClass(122);
        cinitclone();
    }

    public static void cinitclone()
    {
        defaults = new int[1];
        defaults[0] = -1;
    }

    public static void clears()
    {
        defaults = null;
    }
}
