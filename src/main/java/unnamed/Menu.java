/*
 * A lazily created singleton that holds a list of ChatLog entries and a set of string flags. The
 * constructor seeds four logs and adds hint lines to each, and addItem and setItemValue append
 * more logs by name. selectedIndex points into items: the select and update methods move it, next
 * and previous wrap round, and currentItem reads it. All indexes and booleans come from the
 * constants table, so cinitclone must run again after clears.
 */
package unnamed;

public final class Menu {

  private static Menu instance;
  public static boolean dirty, pending, enabled, active;
  public SyncVector flags;
  public SyncVector items = new SyncVector();
  /**
   * Reads the static table, so constructing a Menu after clears throws NullPointerException.
   */
  public int  selectedIndex = constants[1];
  private static int[] constants;

  static {
    Static.regClass(83);
    cinitclone();
  }

  public static void resetInstance() {
    instance = null;
  }

  public final void setSelectedIndex(int option) {
    selectedIndex = option;
  }

  public static Menu getInstance() {
    if (instance == null) {
      return instance = new Menu();
    }
    return instance;
  }

  /**
   * constants[0] is 1 and constants[1] is 0, so this returns true on the first equal element and
   * false otherwise.
   */
  public final boolean hasFlag(String k) {
    for (int i0 = constants[1]; i0 < flags.size(); i0++)
      if (flags.elementAt(i0).equals(k)) {
        return constants[0] != 0;
      }
    return constants[1] != 0;
  }

  public final void removeFlag(String k) {
    for (int i0 = constants[1]; i0 < flags.size(); i0++)
      if (flags.elementAt(i0).equals(k)) {
        flags.removeElementAt(i0);
        return;
      }
  }

  /**
   * Keys already present are skipped, which is why removeFlag can stop at the first match.
   */
  public final void addFlag(String k) {
    for (int i0 = constants[1]; i0 < flags.size(); i0++)
      if (flags.elementAt(i0).equals(k)) {
        return;
      }  
    flags.addElement(k);
  }

  public final ChatLog findItem(String name) {
    for (int i2 = constants[1]; i2 < items.size(); i2++) {
      ChatLog pp1 = (ChatLog) items.elementAt(i2);
      if (pp1.name.equals(name)) {
        return pp1;
      }
    }
    return null;
  }
  
  /**
   * The new log gets type 2 and goes at the end of items. Outside touch mode it starts with the
   * channel notice, prefixed by c2.
   */
  public final ChatLog addItem(String n) {
    ChatLog pp = new ChatLog(n, constants[4]);
    if (!GameScreen.touchMode) {
      pp.appendText(new StringBuffer("c2").append(R.channelNotice).toString());
    }
    items.addElement(pp);
    return pp;
  }

  /**
   * Finds the log by name or creates it, so repeated calls for one name share a single log.
   */
  public final void setItemValue(String n, String k, String val) {
    ChatLog pp0 = findItem(n);
    if (pp0 == null) {
      pp0 = addItem(n);
    }
    pp0.addPlayerMessage(k, val);
  }

  public Menu() {
    flags = new SyncVector();
    // The logs get types 0, 1, 3 and 4. The hint arrays must hold at least two entries each, and
    // the world one at least four.
    items.addElement(new ChatLog(R.publicChatHints[constants[1]], constants[1]));
    items.addElement(new ChatLog(R.partyChatHint[constants[1]], constants[0]));
    items.addElement(new ChatLog(R.worldChatHints[constants[1]], constants[2]));
    items.addElement(new ChatLog(R.clanChatHints[constants[1]], constants[3]));

    // Each lookup must find a log added above, or appendText throws NullPointerException.
    ChatLog pp = findItem(R.worldChatHints[constants[1]]);
    pp.appendText(new StringBuffer("c8").append(R.worldChatHints[constants[0]])
        .toString());
    pp.appendText(new StringBuffer("c8").append(R.worldChatHints[constants[4]])
        .toString());
    pp.appendText(new StringBuffer("c8").append(R.worldChatHints[constants[2]])
        .toString());

    pp = findItem(R.partyChatHint[constants[1]]);
    pp.appendText(new StringBuffer("c8").append(R.partyChatHint[constants[0]])
        .toString());

    pp = findItem(R.clanChatHints[constants[1]]);
    pp.appendText(new StringBuffer("c8").append(R.clanChatHints[constants[0]]).toString());

    pp = findItem(R.publicChatHints[constants[1]]);
    pp.appendText(new StringBuffer("c8").append(R.publicChatHints[constants[0]]).toString());
  }

  /**
   * Relies on selectedIndex lying within items; none of the setters here checks the range.
   */
  public final ChatLog currentItem() {
    return (ChatLog) items.elementAt(selectedIndex);
  }

  public final void updateCount() {
    selectedIndex = (items.size() - constants[0]);
  }

  public final void selectItem(ChatLog pp) {
    selectedIndex = items.indexOf(pp);
  }

  /**
   * Wraps past the end: with four logs, index 3 moves to 4, which exceeds 3, so it returns to 0.
   */
  public final void selectNext() {
    selectedIndex += constants[0];
    if (selectedIndex > items.size() - constants[0]) {
      selectedIndex = constants[1];
    }
  }

  /**
   * Wraps below zero: from 0 with four logs it goes to -1 and then to 3.
   */
  public final void selectPrevious() {
    selectedIndex -= constants[0];
    if (selectedIndex < 0) {
      selectedIndex = items.size() - constants[0];
    }
  }

  public static void cinitclone() {
    constants = new int[]{1, 0, 3, 4, 2};
  }

  /**
   * Drops the singleton and zeroes the static flags. getInstance then builds a fresh Menu, which
   * needs cinitclone to have run first.
   */
  public static void clears() {
    instance  =  null;
    enabled   =   false;
    pending   =   false;
    constants =   null;
    active    =   false;
    dirty     =   false;
  }
}
