package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Fixed images: missileImage is the projectile "/u/missile.png" (a 14 x 14 region is the largest that Missile cuts).
 */
public final class Images {

    public static Image missileImage;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        // Null when the resource is missing; clears() drops it and cinitclone() reads it again.
        missileImage = ImageDecoder.loadImage("/u/missile.png");
    }

    public static void clears() {
        missileImage = null;
    }
}
