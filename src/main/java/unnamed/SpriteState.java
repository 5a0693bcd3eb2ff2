/*
 * Holds one animated effect at a fixed position. update advances its frame counter phase, and draw
 * picks one of the World effect images by kind and passes a frame offset derived from phase. Every
 * number comes from the static constants table, which cinitclone fills from the static
 * initializer, so that table must be filled before any instance is built or used.
 */
package unnamed;

public final class SpriteState {
    public int phase;
    private int x;
    private int y;
    private int kind;
    private int step;
    private static int[] constants;

    // Kind 0 advances a frame every call; kinds 1 to 5 every second call.
    public final void update() {
        // Kind 1 and kinds 2 to 5 share the same counter logic: step starts at 0, so the first
        // call makes it 1 and leaves phase alone, and the second makes it 2 and moves phase to 1.
        // Any other kind leaves both counters unchanged.
        if (this.kind == constants[1]) {
            ++this.step;
            if (this.step % constants[2] == 0) {
                ++this.phase;
            }
        } else if (this.kind == 0) {
            ++this.phase;
        } else if (this.kind == constants[2] || this.kind == constants[3] || this.kind == constants[4] || this.kind == constants[5]) {
            ++this.step;
            if (this.step % constants[2] == 0) {
                ++this.phase;
            }
        }
    }

    public SpriteState(int x, int y, int kind) {
        // Each sprite starts at frame 0 with its step count at 0.
        this.phase = constants[0];
        this.step = constants[0];
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public static void cinitclone() {
        constants = new int[11];
        // ANDing 0 with any mask gives 0, so this entry is zero.
        SpriteState.constants[0] = 0x0 & (0x5F ^ 0xFFFFFFFF) & (0x4B ^ 0xFFFFFFFF);
        SpriteState.constants[1] = 1;
        SpriteState.constants[2] = 2;
        SpriteState.constants[3] = 3;
        SpriteState.constants[4] = 4;
        SpriteState.constants[5] = 5;
        SpriteState.constants[6] = 20;
        SpriteState.constants[7] = 33;
        SpriteState.constants[8] = 15;
        SpriteState.constants[9] = 14;
        SpriteState.constants[10] = 8;
    }

    public final void draw(ScaledGraphics scaledGraphics) {
        if (this.kind == 0) {
            // The offset passed is phase times 3, with width and height 3, so phase 4 gives an
            // offset of 12.
            scaledGraphics.drawRegion(World.dotEffectImage, 0, this.phase * constants[3], constants[3], constants[3], 0, this.x, this.y, 0);
        } else if (this.kind == constants[1]) {
            // Kind 1 uses 20-pixel frames at offset phase times 20 and is the only kind that
            // passes 33 as the last argument.
            scaledGraphics.drawRegion(World.burstEffectImage, 0, this.phase * constants[6], constants[6], constants[6], 0, this.x, this.y, constants[7]);
        } else {
            if (this.kind == constants[2]) {
                // Kinds 2 to 5 draw 20 to the right of x and 4 below y. Here the frames are 14 by
                // 15, at offset phase times 15.
                scaledGraphics.drawRegion(World.tallEffectImage, 0, this.phase * constants[8], constants[9], constants[8], 0, this.x + constants[6], this.y + constants[4], constants[6]);
                return;
            }
            if (this.kind == constants[3]) {
                // Shifting phase left by 3 is phase times 8, matching the 8 by 8 frames, so phase
                // 2 gives an offset of 16.
                scaledGraphics.drawRegion(World.smallEffectImage, 0, this.phase << constants[3], constants[10], constants[10], 0, this.x + constants[6], this.y + constants[4], constants[6]);
                return;
            }
            if (this.kind == constants[4]) {
                scaledGraphics.drawRegion(World.smallAltEffectImage, 0, this.phase << constants[3], constants[10], constants[10], 0, this.x + constants[6], this.y + constants[4], constants[6]);
                return;
            }
            if (this.kind == constants[5]) {
                // A kind outside 0 to 5 falls through every branch and draws nothing.
                scaledGraphics.drawRegion(World.squareEffectImage, 0, this.phase * constants[9], constants[9], constants[9], 0, this.x + constants[6], this.y + constants[4], constants[6]);
            }
        }
    }

    /**
     * With constants null, construction, update and draw throw NullPointerException until cinitclone
     * runs again.
     */
    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(58);
        cinitclone();
    }
}
