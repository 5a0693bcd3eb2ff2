package unnamed;

/**
 * Plain data holder; all fields start at 0.
 */
public final class Cell {

	public short value;
	public byte  kind, flags;
}
