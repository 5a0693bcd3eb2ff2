package unnamed;

/**
 * One part of a SkillEffect key frame: the region to draw, its offset, flip (1 = mirror) and
 * layer (0 = top list).
 */
public final class EffectFrame {

    public int offsetX, offsetY, regionIndex;
    public byte flip, layer;

    static {
        Static.regClass(45);
        cinitclone();
    }

    /**
     * flip and layer stay 0 until set. The byte index widens with its sign: (byte) 200 becomes
     * -56.
     */
    public EffectFrame(short offsetX, short offsetY, byte regionIndex) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.regionIndex = regionIndex;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
