package unnamed;

// Rule that triggers once the player's move count exceeds the value
// recorded when the rule was created. (Trả NV)

public final class Retaliate extends Rule {

	private static int[] flags;
	static {
		Static.regClass(124);
		cinitclone();
	}

	public final String toString() {
		return "Trả NV";
	}

	// move count of the player at creation time
	private int threshold = Unit.getInstance().moveCount;

	// triggered when the unit's move count has grown past the recorded value
	public final boolean isTriggered(Unit unit) {
		// The check is strictly greater, so an equal count does not trigger. The threshold comes
		// from the shared instance, but the count comes from the unit passed in.
		if (unit.moveCount > threshold)
			return flags[0] != 0;
		else
			return flags[1] != 0;
	}

	public static void cinitclone() {
		(flags = new int[2])[0] = 1;
		flags[1] = 0;
	}

	// does nothing
	public final void apply(Unit unit, byte b, byte b1) {
	}

	public static void clears() {
		flags = null;
	}
}
