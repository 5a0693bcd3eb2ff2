package unnamed;

public final class TileGrid {
	public int count;
	/**
	 * Slot.getCellCode indexes this directly with Slot.index, without any bounds check.
	 */
	public Frame[] tiles;
}
