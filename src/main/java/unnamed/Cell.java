package unnamed;

/**
 * Plain data holder; all fields start at 0.
 */
public final class Cell {

	public short value;
	public byte  kind, flags;
	/** Sprite part: the SpriteRenderer id and its offset from the part anchor. */
	public int frameId, offsetX, offsetY;
}
