package unnamed;

public final class TileGrid {
	public int count;
	/** Selection state of the grid when it is the owner of a bag item (PacketSender compares it with 24). */
	public int selected;
	/**
	 * Slot.getCellCode indexes this directly with Slot.index, without any bounds check.
	 */
	public Frame[] tiles;
}
