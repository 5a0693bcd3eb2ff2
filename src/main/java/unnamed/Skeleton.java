package unnamed;

public final class Skeleton {

  public Cell[] slots;
  private static int[] typeCodes;

  static {
    Static.regClass(63);
    cinitclone();
  }

  /**
   * Slot count by type: 0 gives 8, 1 gives 18, 2 gives 10 and 3 gives 2. Any other type leaves
   * slots null. New slots are null until assigned.
   */
  public Skeleton(int type) {

    if (type == 0) {
      slots = new Cell[ typeCodes[0] ];
    }
    if (type == typeCodes[1]) {
      slots = new Cell[ typeCodes[2] ];
    }
    if (type == typeCodes[3]) {
      slots = new Cell[ typeCodes[4] ];
    }
    if (type == typeCodes[5]) {
      slots = new Cell[ typeCodes[3] ];
    }
  }

  public static void cinitclone() {
    typeCodes = new int[]{8, 1, 18, 2, 10, 3};
  }

  public static void clears() {
    typeCodes = null;
  }
}
