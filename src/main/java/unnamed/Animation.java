package unnamed;

/**
 * A sprite animation: the frames are played in order, each drawn at its offset from the owner's
 * position. kind tells special animations apart (AnimationEffect treats kind 120 as blocking).
 */
public final class Animation {
    public int kind;
    /**
     * Frames play in array order; the array is kept as given.
     */
    public AnimationFrame[] frames;

    public Animation(int kind, AnimationFrame[] frames) {
        this.kind = kind;
        this.frames = frames;
    }
}
