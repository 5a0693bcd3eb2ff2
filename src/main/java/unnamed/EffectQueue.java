package unnamed;

/**
 * Frame sets of unit actions that came while a screen state was open; they wait here, in order,
 * until that screen closes and take() hands them on.
 */
public final class EffectQueue {
    private static SyncVector queue = new SyncVector();

    public static void enqueue(Map frameSet) {
        queue.addElement(frameSet);
    }

    /** The oldest waiting frame set, removed from the queue, or null. */
    public static Map take() {
        // First in, first out. Null means the queue is empty, so a null frame set should not be
        // enqueued.
        if (queue.size() == 0) {
            return null;
        }
        Map first = (Map) queue.elementAt(0);
        queue.removeElementAt(0);
        return first;
    }
}
