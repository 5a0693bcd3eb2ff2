package unnamed;

/**
 * Snapshot of a FlickScroller: current page, and whether it is snapping or being dragged.
 */
public final class ScrollState {

    public int pageIndex;
    public boolean snapping;
    public boolean dragging;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
