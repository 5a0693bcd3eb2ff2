/*
 * Stores a rectangle's four edges as shorts, with arguments in left, top, right, bottom order.
 */
package unnamed;

public final class ShortRect {

    public ShortRect(short left, short top, short right, short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public short left;
    public short top;
    public short right;
    public short bottom;
}
