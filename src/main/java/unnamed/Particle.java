package unnamed;

public final class Particle {

  public int width, offset, height, originX, originY;
  private static int[] constants;
  /**
   * This initializer reads the static table, so creating a Particle after clears throws
   * NullPointerException.
   */
  public int baseValue = constants[0];

  static {
    Static.regClass(119);
    cinitclone();
  }

  /**
   * Width and height start at 0.
   */
  public Particle() {
    width = constants[0];
    height = constants[0];
  }

  public Particle(int w, int h) {
    width = w;
    height = h;
  }

  public static void cinitclone() {
    constants = new int[]{0};
  }

  public static void clears() {
    constants = null;
  }
}
