/*
 * A Vector whose add, insert, remove, clear and read-by-index operations are synchronized
 * overrides that just call the Vector versions. Every other inherited method is left as Vector
 * defines it.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector extends Vector
{
    public final synchronized void removeAllElements()
    {
        super.removeAllElements();
    }

    public final synchronized Object elementAt(int i)
    {
        return super.elementAt(i);
    }

    public final synchronized void removeElementAt(int i)
    {
        super.removeElementAt(i);
    }

    public final synchronized void addElement(Object o)
    {
        super.addElement(o);
    }

    public final synchronized void insertElementAt(Object o, int i)
    {
        super.insertElementAt(o, i);
    }

    public final synchronized boolean removeElement(Object o)
    {
        return super.removeElement(o);
    }
}
