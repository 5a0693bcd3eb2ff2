/*
 * Holds two Layer arrays, primary and secondary, and a count.
 */
package unnamed;

public final class Map {
	public Layer[] primary;
  public Layer[] secondary;
  public int count;
}
