package unnamed;

public final class TextEntry {

    public TextEntry(byte type, String nameText, String descriptionText, String labels[], short values[], short value) {
        this.type = type;

        name = Assets.titleFont.splitLines(nameText, constants[0]);
        description = Assets.textFont.splitLines(descriptionText, constants[0]);

        this.labels = labels;
        this.values = values;
        this.value = value;
    }

    /**
     * The static initializer calls this. After clears the constructor cannot wrap text until this
     * runs again.
     */
    public static void cinitclone() {
        constants = new int[1];
        constants[0] = 155;
    }

    public static void clears() {
        constants = null;
    }

    public String name[];
    public String description[];
    public int type;
    public short value;
    public short values[];
    public String labels[];
    private static int constants[];

    static {
        Static.regClass(77);
        cinitclone();
    }
}
