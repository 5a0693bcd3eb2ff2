package unnamed;

/**
 * One queued movement step of a unit (Unit.currentPlayer): the target point and the move type
 * that Unit.addWaypoint classified it as.
 */
public final class SpriteAnimation {
    public int x;
    public int y;
    /**
     * The tap-to-walk target built in World.handleInput always has kind 0.
     */
    public int kind;

    public SpriteAnimation(int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
