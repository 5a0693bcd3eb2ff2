package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Icon and tile drawing by sprite id (through SpriteRenderer) and of whole images. iconInfo[id] is the region of a
 * loaded sprite: {source, x, y, width, height}; source -1 means not loaded (all sizes 0).
 */
public final class DrawUtil {

    public static int[][] iconInfo;

    static {
        // Ids 0 to 4095; a larger id throws ArrayIndexOutOfBoundsException.
        iconInfo = new int[4096][5];
        for (int i = 0; i < iconInfo.length; i++) {
            // Only the source is set; position and size stay 0, as the class comment states for
            // unloaded sprites.
            iconInfo[i][0] = -1;
        }
    }

    public static void drawIcon(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        SpriteRenderer.draw(g, id, x, y, transform, anchor);
    }

    /**
     * Draws a whole image with a transform; a null image draws nothing.
     */
    public static void drawImage(ScaledGraphics g, Image image, int x, int y, int transform, int anchor) {
        if (image != null) {
            // The image's full size is used as the region.
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image),
                    transform, x, y, anchor);
        }
    }

    public static void drawTile(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        SpriteRenderer.draw(g, id, x, y, transform, anchor);
    }
}
