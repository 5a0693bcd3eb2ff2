package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Sprite drawing by sprite id. Each id is its own image "/s/<id>.png" in the JAR, read on first
 * use; a missing image draws nothing. The static draw methods take (graphics, id, x, y,
 * transform, anchor) with the MIDP transform and anchor values. An instance is a source region
 * (x, y, width, height) of a SkillEffect image.
 */
public final class SpriteRenderer {

    public int x, y, width, height;

    private static Image[] images;
    private static boolean[] tried;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public SpriteRenderer(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Out-of-range ids, and any id after clears(), give null, the same as a missing image. Each id
     * is read at most once, until load() or release() clears its tried flag.
     */
    private static Image get(int id) {
        if (images == null || id < 0 || id >= images.length) {
            return null;
        }
        if (!tried[id]) {
            tried[id] = true;
            Image image = ImageDecoder.loadImage("/s/" + id + ".png");
            images[id] = image;
            if (image != null) {
                // Only for an image that loaded: entries 0 to 2 become 0, and entries 3 and 4 take
                // the image's width and height.
                int[] info = DrawUtil.iconInfo[id];
                info[0] = 0;
                info[1] = 0;
                info[2] = 0;
                info[3] = ScaledGraphics.getImageWidth(image);
                info[4] = ScaledGraphics.getImageHeight(image);
            }
        }
        return images[id];
    }

    public static void draw(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        Image image = get(id);
        if (image != null) {
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image),
                    transform, x, y, anchor);
        }
    }

    public static void drawSprite(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        draw(g, id, x, y, transform, anchor);
    }

    public static boolean isLoaded(int id) {
        return get(id) != null;
    }

    /**
     * Height of the sprite, 0 when it is missing.
     */
    public static int measure(int id) {
        Image image = get(id);
        return image == null ? 0 : ScaledGraphics.getImageHeight(image);
    }

    /**
     * Lets ids that were missing be tried again.
     */
    public static void load() {
        // After clears() both arrays are null, so they are rebuilt before the loop reads
        // tried.length.
        if (images == null) {
            cinitclone();
        }
        for (int i = 0; i < tried.length; i++) {
            if (images[i] == null) {
                tried[i] = false;
            }
        }
    }

    /**
     * Drops every loaded sprite image; they are read again when next drawn.
     */
    public static void release() {
        // Fresh arrays mean that every id is read from the JAR again on its next use.
        cinitclone();
    }

    public static void cinitclone() {
        // Ids 0 to 4095 can load. Any other id always draws nothing and measures 0.
        images = new Image[4096];
        tried = new boolean[4096];
    }

    public static void clears() {
        images = null;
        tried = null;
    }
}
