package lib;

import java.util.Vector;

/**
 * Reset registry: holds the ids (Integer) that classes registered, in load order, and runs the
 * subclass's per-id cinitclones/clears over them.
 */
public abstract class Stack
{
    protected final Vector ids;

    protected Stack(Vector ids)
    {
        this.ids = ids;
    }

    public abstract void cinitclones(int id);

    public abstract void clears(int id);

    /**
     * Resets the registered classes one at a time (clears, then cinitclones), in registration
     * order, except the ids in keep. Classes that register meanwhile are new and left as they are.
     */
    public final void reset(int[] keep)
    {
        // The size is read up front, so ids added by clears or cinitclones during this pass are
        // not reached.
        int count = ids.size();
        Vector done = new Vector();
        for (int i = 0; i < count; i++)
        {
            Integer id = (Integer) ids.elementAt(i);
            // An id registered twice is reset only once, at its first place in the order; later
            // copies count as kept.
            boolean kept = done.contains(id);
            for (int k = 0; k < keep.length && !kept; k++)
            {
                kept = keep[k] == id.intValue();
            }
            if (!kept)
            {
                done.addElement(id);
                clears(id.intValue());
                cinitclones(id.intValue());
            }
        }
    }
}
