/*
 * A Hashtable whose get, put, remove and clear are final and synchronized, and only call the
 * superclass methods.
 */
package unnamed;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {


  public final synchronized Object get(Object key) {
    return super.get(key);
  }

  public final synchronized Object put(Object key, Object value) {
    return super.put(key, value);
  }

  public final synchronized void clear() {
    super.clear();
  }

  public final synchronized Object remove(Object key) {
    return super.remove(key);
  }
}
