package unnamed;

/**
 * Drop selects one of these from Drop.templates by kind.
 */
public final class Price {
	public byte kind;
	public int count;
	public byte level;
	/** The stat the timed effect acts on (Unit.tick applies hp/mp effects by stat). */
	public int stat;
	/** Id of the skill sprite that this effect belongs to. */
	public int value;
	
	public Price() {
	}
}
