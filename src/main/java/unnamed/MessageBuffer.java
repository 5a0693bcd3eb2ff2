package unnamed;

/**
 * Combined MIDP anchor values for drawImage/drawRegion.
 */
public final class MessageBuffer {

    public static final int CENTER = 3;          // HCENTER | VCENTER
    public static final int TOP_RIGHT = 24;      // TOP | RIGHT
    public static final int BOTTOM_LEFT = 36;    // BOTTOM | LEFT
    public static final int BOTTOM_RIGHT = 40;   // BOTTOM | RIGHT
    public static final int BOTTOM_HCENTER = 33; // BOTTOM | HCENTER
}
