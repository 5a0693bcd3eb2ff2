/*
 * Holds one offer: a cost, a count, a level, the Character offered and a note that starts empty
 * rather than null.
 */
package unnamed;

public final class Offer {
	public int cost;
	public int count;
	public int level;
	public Character unit;
	public String note;
	
	public Offer() {
		this.note = "";
	}
}
