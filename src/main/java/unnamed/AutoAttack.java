package unnamed;

// Action that attacks from the player's current target and position.
// (Tự đánh)

public final class AutoAttack extends Action {

	private static int[] codes;
	static {
		Static.regClass(1);
		cinitclone();
	}

	public static void cinitclone() {
		(codes = new int[2])[0] = 1;
		codes[1] = -1;
	}

	// main function processes actions
	public final void execute() throws InterruptedException {
		if (isDead()) {
			if (Unit.isLocked) {
				// check if we finished the action
				handleDeath(codes[0] != 0);
				return;
			}
		} else {
			// an overlay is open: back off
			if (!isPaused && Unit.getInstance().hasOverlay) {
				retreat();
				return;
			}

			if ((mode == GameState2.playerTarget)
					&& (inRange || (level == GameState2.playerLevel))) {
				// do main action
				setDelay(codes[1]);
				// Both arguments are -1 here, where Slaughter passes a definition index and a
				// chosen target.
				attackWith(codes[1], codes[1]);
				return;
			}
			// It moves only while isLocked. Otherwise this tick does nothing.
			if (Unit.isLocked) {
				moveTo(mode, level, posX, posY);
			}
		}
	}

	// start from the player's current target, level and position
	public final void reset() {
		// Takes a snapshot of the player's target, level and position. Later changes are not
		// followed until reset runs again.
		super.reset();
		mode = GameState2.playerTarget;
		level = GameState2.playerLevel;
		posX = Unit.getInstance().posX;
		posY = Unit.getInstance().posY;
	}

	public final String toString() {
		return "Tự đánh";
	}

	protected final Unit2 chooseTarget(Unit entity, int s, int s1,
			Unit u1, boolean flag) {

		// scan only when enabled and there are entries
		if (Settings.enabled && (Settings.entries.size() > 0)) {
			// The scan runs first so findTarget sees its result. Both branches search from the
			// entity's position.
			scan(s1, flag);
			return findTarget(entity.posX, entity.posY);
		} else {
			return findTarget(entity.posX, entity.posY);
		}
	}

	/**
	 * Any execute call after this throws NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		codes = null;
	}
}
