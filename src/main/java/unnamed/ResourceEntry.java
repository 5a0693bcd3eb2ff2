/*
 * Holds one entry's offsets, tag, priority, visibility and level, plus a code that the constructor
 * looks up from a seven-slot table using its first argument. cinitclone fills the table in the
 * static initializer, and clears sets it to null.
 */
package unnamed;

public final class ResourceEntry
{
    public int priority;
    public int offsetY;
    public boolean visible;
    private static int[] codes;
    public int offsetX;
    public String tag;
    public int code;
    public int level;

    public ResourceEntry(final int n, final int offsetX, final int offsetY, final String tag, final int priority, final boolean visible) {
        // Arguments 0 to 6 pick the matching table slot. Any other value matches no case, so code
        // keeps its default of 0 and the table is not read.
        switch (n) {
            case 0: {
                this.code = ResourceEntry.codes[0];
                break;
            }
            case 1: {
                this.code = ResourceEntry.codes[1];
                break;
            }
            case 2: {
                this.code = ResourceEntry.codes[2];
                break;
            }
            case 3: {
                this.code = ResourceEntry.codes[3];
                break;
            }
            case 4: {
                this.code = ResourceEntry.codes[4];
                break;
            }
            case 5: {
                this.code = ResourceEntry.codes[5];
                break;
            }
            case 6: {
                this.code = ResourceEntry.codes[6];
                break;
            }
        }
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.tag = tag;
        this.priority = priority;
        this.visible = visible;
    }
    
    public static void cinitclone() {
        (ResourceEntry.codes = new int[7])[0] = 647;
        ResourceEntry.codes[1] = 1182;
        ResourceEntry.codes[2] = 1181;
        ResourceEntry.codes[3] = 643;
        ResourceEntry.codes[4] = 645;
        ResourceEntry.codes[5] = 676;
        ResourceEntry.codes[6] = 1119;
    }
    
    static {
        Static.regClass(55);
        cinitclone();
    }
    
    public ResourceEntry() {
    }
    
    /**
     * Once the table is null, the six-argument constructor throws NullPointerException for
     * arguments 0 to 6 until cinitclone runs again.
     */
    public static void clears() {
        ResourceEntry.codes = null;
    }
}
