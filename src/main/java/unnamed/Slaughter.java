package unnamed;

// Action that attacks targets of a chosen sprite definition (Tàn sát)

public final class Slaughter extends Action {

	public int index;
	private static int[] constants;
	static {
		Static.regClass(103);
		// Constants must be filled before execute reads them. After clears() they are null, and
		// execute throws NullPointerException until cinitclone runs again.
		cinitclone();
	}

	/**
	 * Index 0 gives handleDeath(true), index 1 is the empty-slot minimum of 5, and index 2 is the
	 * delay of -1.
	 */
	public static void cinitclone() {
		(constants = new int[3])[0] = 1;
		constants[1] = 5;
		constants[2] = -1;
	}

	// initialise with the sprite definition index, target mode and level
	public final void init(int index, int mode, int level) {
		super.reset();
		this.mode = mode;
		this.level = level;
		// inRange is computed once here from mode, so it is not updated if the game state changes
		// later.
		this.inRange = GameState2.checkInRange(mode);
		this.index = index;
	}

	public final String toString() {
		// An index outside spriteDefs, such as -1, gives the plain label instead of throwing.
		if ((this.index >= 0) && (this.index < Unit2.spriteDefs.length))
			return "Tàn sát " + Unit2.spriteDefs[this.index].label;
		else
			return "Tàn sát";
	}

	// main function processes actions
	public final void execute() throws InterruptedException {
		if (isDead()) {
			if (Unit.isLocked) {
				// check if we finished the action
				handleDeath(constants[0] != 0);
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

				// too few empty slots in zone mode: hold position
				if (Unit.autoSave
						&& Settings.isZoneMode()
						&& (Unit.countEmptySlots() < constants[1])
						&& !GameState2.isSpecialTarget(GameState2.playerTarget)) {
					// Holds with 4 or fewer empty slots, unless the target is special.
					holdPosition();
					return;
				}

				// do main action
				attackWith(this.index, selectTarget(Unit.duelEnabled,
						Unit.ghostPieces, Unit.isLoaded));
				setDelay(constants[2]);
				return;
			} else
				moveTo(mode, level, posX, posY);
		}
	}

	public static void clears() {
		constants = null;
	}
}
