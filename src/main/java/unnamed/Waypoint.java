/*
 * Named map entry whose icon index is picked from a seven-entry table by a state byte 0 to 6; any
 * other state leaves iconIndex at 0. Its location points at a Unit: the player's own unit when the
 * id equals its attackStyle, otherwise whatever World.findLocation returns for the id. The static
 * helpers walk World.waypoints to refresh or clear these links, and cinitclone must rebuild the
 * table after clears before any of them runs.
 */
package unnamed;

public final class Waypoint {
	
	public int id;
	public boolean local;
	public Unit location;
	private static int[] codes;
	
	public int level;
	public short iconIndex;
	public String name;
	public int slot;
	
	static {
		Static.regClass(46);
		initCodes();
	}

	public static void cinitclone() {
		initCodes();
	}

	public static void clears() {
		codes = null;
	}

	private static void initCodes() {
		codes = new int[8];
		codes[0] = 647;
		codes[1] = 1182;
		codes[2] = 1181;
		codes[3] = 643;
		codes[4] = 645;
		codes[5] = 676;
		codes[6] = 1119;
		codes[7] = 0;
	}
	
	/**
	 * Clears only the first waypoint with that id; nothing happens when none matches.
	 */
	public static void clearLocationOf(int id) {
		Waypoint waypoint;
		for (int i = codes[7]; i < World.waypoints.size(); i++) {
			if ((waypoint = (Waypoint) World.waypoints.elementAt(i)).id == id) {
				waypoint.location = null;
				return;
			}
		}
	}

	/**
	 * This constructor leaves id at 0, local false and location null; only the icon, name, slot
	 * and level are set.
	 */
	public Waypoint(byte state, int slot, String name, int level) {
		switch (state) {
			case 0:
				iconIndex = (short) codes[0];
				break;
			case 1:
				iconIndex = (short) codes[1];
				break;
			case 2:
				iconIndex = (short) codes[2];
				break;
			case 3:
				iconIndex = (short) codes[3];
				break;
			case 4:
				iconIndex = (short) codes[4];
				break;
			case 5:
				iconIndex = (short) codes[5];
				break;
			case 6:
				iconIndex = (short) codes[6];
				break;
		}
		this.name = name;
		this.slot = slot;
		this.level = level;
	}
	
	public static void refreshLocations() {
		Waypoint waypoint;
		for (int i = codes[7]; i < World.waypoints.size(); i++) {
			waypoint = (Waypoint) World.waypoints.elementAt(i);
			// The entry matching the player's attackStyle is skipped, so its location is left as
			// it was.
			if (waypoint.id == Unit.getInstance().attackStyle) {
				continue;
			}
			waypoint.location = World.findLocation(waypoint.id);
		}
	}

	/**
	 * Resolves the location at construction, so a waypoint built this way can satisfy the name
	 * checks at once if a location is found.
	 */
	public Waypoint(int id, byte state, String name, boolean local) {
		this.id = id;
		this.local = local;
		switch (state) {
			case 0:
				iconIndex = (short) codes[0];
				break;
			case 1:
				iconIndex = (short) codes[1];
				break;
			case 2:
				iconIndex = (short) codes[2];
				break;
			case 3:
				iconIndex = (short) codes[3];
				break;
			case 4:
				iconIndex = (short) codes[4];
				break;
			case 5:
				iconIndex = (short) codes[5];
				break;
			case 6:
				iconIndex = (short) codes[6];
				break;
		}
		this.name = name;
		if (id == Unit.getInstance().attackStyle) {
			this.location = Unit.getInstance();
			return;
		}
		this.location = World.findLocation(id);
	}
}
