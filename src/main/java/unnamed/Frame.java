package unnamed;

/**
 * Plain rectangle holder; all fields start at 0.
 */
public final class Frame {

  public int left, top, width, height;
  /** Sprite id drawn for this cell when the frame is a cell of a TileGrid. */
  public int cellCode;
}
