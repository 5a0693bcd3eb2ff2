package unnamed;

/**
 * Plain rectangle holder; all fields start at 0.
 */
public final class Frame {

  public int left, top, width, height;
}
