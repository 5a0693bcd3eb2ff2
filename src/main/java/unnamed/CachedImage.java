/*
 * Holds an Image and a long timestamp as two public fields, with no logic.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CachedImage {
    public Image image;
    public long timestamp;
}
