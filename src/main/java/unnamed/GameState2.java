package unnamed;

/**
 * Where the player is, as the bot tasks see it: the map, the zone and the map's kind. refresh()
 * copies them from the world state; the runner in Settings calls it before every step.
 */
public final class GameState2 {

	// current map id
	public static int playerTarget = -1;
	// current zone
	public static int playerLevel = -1;
	// kind of the current map, as CollisionUtil reports it
	public static int mode = -1;

	public static void refresh() {
		playerTarget = Global.currentMap;
		playerLevel = Global.currentZone;
		// Taken from CollisionUtil.mapId.
		mode = CollisionUtil.mapId;
	}

	/**
	 * True when the zone does not matter for a task on this map: the map is not the one the player
	 * stands on, or no zone is known. A task made on the current map keeps to its zone.
	 */
	public static boolean checkInRange(int map) {
		// With playerTarget 5 and zone 2, map 5 gives false and map 7 gives true. A zone of -1
		// gives true for every map.
		return map != playerTarget || playerLevel < 0;
	}

	/**
	 * The event maps (99, 103, 134 to 137), where a task goes on even with a full bag.
	 */
	public static boolean isSpecialTarget(int map) {
		return map == 99 || map == 103 || (map >= 134 && map <= 137);
	}
}
