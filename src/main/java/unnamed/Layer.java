package unnamed;

/**
 * One step of a unit's layered skill animation (Map.primary/secondary). A non-zero animIndexN
 * starts animation animIndexN - 1 of World.animations on layer N, offset by offsetXN/offsetYN;
 * a non-zero spriteIndex launches a mover from moveX/moveY. frameOffset is the body pose.
 */
public final class Layer {
    public int frameOffset;
    /**
     * Stored plus one, because 0 means no animation: a value of 3 starts animations[2]. The same
     * holds for layers 2 and 3.
     */
    public int animIndex1;
    public int animIndex2;
    public int animIndex3;
    public int offsetX1;
    public int offsetY1;
    public int offsetX2;
    public int offsetY2;
    public int offsetX3;
    public int offsetY3;
    public int spriteIndex;
    public int moveX;
    public int moveY;
}
