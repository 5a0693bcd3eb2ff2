package unnamed;

/**
 * One frame of an Animation: the sprite to draw and its offset from the anchor point.
 */
public final class AnimationFrame {
    public int spriteId;
    /**
     * Added to the anchor point, so negative values go left or up.
     */
    public int offsetX;
    public int offsetY;

    public AnimationFrame(int spriteId, int offsetX, int offsetY) {
        this.spriteId = spriteId;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
