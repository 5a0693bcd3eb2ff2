/*
 * Holds a stat's index, its id and a label. Modifier fills the label's '#' with a value, and
 * Character matches effects by either index or id.
 */
package unnamed;

public final class Stat {
	public int index;
	public String label;
	public int id;
	
	public Stat() {
	}
}
