package unnamed;

/**
 * Shared data tables of the skill animations: the tile maps that a skill's movers fly over, the
 * cost of each item id, and the impact animation that placeAt plays where a skill lands.
 */
public final class GameData {
    public static CollisionUtil[] spriteTable;
    public static int[] costTable;
    public static int impactAnimation;

    /** Plays the impact animation once at (x, y), facing the given direction. */
    public static void placeAt(int x, int y, int direction) {
        // The direction is cut to a byte. impactAnimation stays 0 until assigned.
        AnimationEffect.spawnDirected(impactAnimation, x, y, 1, (byte) direction);
    }
}
