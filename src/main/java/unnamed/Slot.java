/*
 * Ties an index into a grid to its tile; getCellCode reads that tile's cell code.
 */
package unnamed;

public final class Slot {
	public TileGrid grid;
	public Unit2 tile;
	public Unit owner;
	public int index;
	public boolean selected;
	
	public final int getCellCode() {
		return grid.tiles[index].cellCode;
	}
}
