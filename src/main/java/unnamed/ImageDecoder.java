package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Turns PNG bytes or a JAR resource into an Image; a failure gives null instead of an exception.
 */
public final class ImageDecoder {

    static {
        Static.regClass(67);
        cinitclone();
    }

    public static Image decodeImage(byte[] data) {
        // Null or empty data gives null without calling the platform.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
