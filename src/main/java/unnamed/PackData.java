/*
 * A plain holder for a pack's title, cost, level, hp, kind, names and skills.
 */
package unnamed;

public final class PackData {

    public PackData() {
    }

    public String title;
    public int cost;
    public int level;
    public int hp;
    public byte kind;
    public String names[];
    public TimedSprite skills[];
}
