/*
 * Holds the kind, icon, texts and three part indices that Enemy uses to draw from World.tables.
 */
package unnamed;

public final class UnitTemplate {
    public int firstPart;
    public String icon;
    public int secondPart;
    public int kind;
    public String[][] texts;
    public int thirdPart;
}
