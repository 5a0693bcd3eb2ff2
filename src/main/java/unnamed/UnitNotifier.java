/*
 * Runnable that walks the current unit's bag slots and, for each slot the settings filter accepts,
 * sends that entry's amount with option value 1 through the packet sender.
 */
package unnamed;

public final class UnitNotifier implements Runnable {
	private static int[] codes;
	
	static {
		Static.regClass(41);
		initCodes();
	}

	public static void cinitclone() {
		initCodes();
	}

	public static void clears() {
		codes = null;
	}

	private static void initCodes() {
		codes = new int[2];
		codes[0] = 0;
		codes[1] = 0 + 1;
	}

	UnitNotifier() {
	}
	
	public final void run() {
		// Any exception ends the whole pass and is only printed, so the remaining slots are
		// skipped.
		try {
			Unit u = Unit.getInstance();
			for (int i = codes[0]; i < u.bagSlots.length; i++) {
				Character c;
				if (Settings.matchesFilter(c = u.bagSlots[i])) {
					PacketSender.getInstance().sendByteOptionalInt(c.amount, codes[1]);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
