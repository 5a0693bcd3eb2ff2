/*
 * Holds one menu row's text, tooltip, kind, index, count and level range.
 */
package unnamed;

public final class MenuEntry {

    /**
     * Arguments come in the order kind, maxLevel, index, text, tooltip, minLevel, count, so
     * maxLevel comes before minLevel.
     */
    public MenuEntry(byte kind, int maxLevel, int index, String text, String tooltip, int minLevel, int count) {
        this.maxLevel = maxLevel;
        this.index = index;
        this.kind = kind;
        this.text = text;
        this.tooltip = tooltip;
        this.minLevel = minLevel;
        this.count = count;
    }

    public int maxLevel;
    public int minLevel;
    public int index;
    public int kind;
    public int count;
    public String text;
    public String tooltip;
}
