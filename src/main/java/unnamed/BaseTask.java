package unnamed;

/**
 * Base of the scripted quest tasks (AutoMissionTask): a Rule whose trigger test is canRun and
 * whose step is execute, so that the runner in Settings and Unit's "a Rule runs" test treat it as
 * any other Rule.
 */
public abstract class BaseTask extends Rule {

	public BaseTask(int kind) {
		super(kind);
	}

	// true once the task's goal is reached
	public abstract boolean canRun(Unit unit);

	// one step; the base does nothing
	public void execute(Unit unit, byte state, byte move) throws InterruptedException {
	}

	/**
	 * Final, so subclasses change canRun and execute rather than these Rule hooks; state and move
	 * pass through unchanged.
	 */
	public final boolean isTriggered(Unit unit) {
		return canRun(unit);
	}

	public final void apply(Unit unit, byte state, byte move) throws InterruptedException {
		execute(unit, state, move);
	}
}
