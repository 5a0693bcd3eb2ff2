package unnamed;

/**
 * Where the player is: the map id (set when a map is loaded) and the zone (channel) of that map,
 * -1 while unknown.
 */
public final class Global {
    /**
     * Both are -1 until the first map loads; GameState2.refresh() copies them.
     */
    public static int currentMap = -1;
    public static int currentZone = -1;
}
