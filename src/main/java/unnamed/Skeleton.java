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

  /**
   * The part tables that ship with the program, by part id: the heads (type 0, 8 frames) 2, 11
   * and 23-28 that character creation offers, the part-1 tables (type 2, 10 frames) 0 and 9, the
   * part-2 tables (type 1, 18 frames) 1 and 10, and the part-3 table (type 3, 2 frames) 15.
   * Frame j of table id is the sprite 1000 + 20 * id + j, drawn at the part's anchor.
   */
  public static Skeleton[] loadTables() {
    Skeleton[] tables = new Skeleton[29];
    int[] heads = {2, 11, 23, 24, 25, 26, 27, 28};
    for (int i = 0; i < heads.length; i++) {
      tables[heads[i]] = new Skeleton(0);
    }
    tables[0] = new Skeleton(2);
    tables[9] = new Skeleton(2);
    tables[1] = new Skeleton(1);
    tables[10] = new Skeleton(1);
    tables[15] = new Skeleton(3);
    for (int id = 0; id < tables.length; id++) {
      if (tables[id] != null) {
        for (int j = 0; j < tables[id].slots.length; j++) {
          Cell cell = new Cell();
          cell.frameId = 1000 + 20 * id + j;
          tables[id].slots[j] = cell;
        }
      }
    }
    return tables;
  }

  public static void cinitclone() {
    typeCodes = new int[]{8, 1, 18, 2, 10, 3};
  }

  public static void clears() {
    typeCodes = null;
  }
}
