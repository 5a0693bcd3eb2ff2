package unnamed;

/**
 * Drop selects one of these from Drop.templates by kind.
 */
public final class Price {
	public byte kind;
	public int count;
	public byte level;
	
	public Price() {
	}
}
