/*
 * Holds a group's name, a size and an array of PackData parts.
 */
package unnamed;

public final class EntryGroup {
    public String name;
    public int size;
    public PackData[] parts;
}
