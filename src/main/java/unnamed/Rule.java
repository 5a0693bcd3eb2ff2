package unnamed;

/**
 * Base of the quest tasks (Retaliate, and AutoMissionTask through BaseTask). The runner in
 * Settings calls isTriggered(unit) before each step: a triggered rule is finished; otherwise
 * apply(unit, state, move) does the rule's own part of the step, then the runner hands the quest
 * in and waits for the server's answer. While a Rule is the active task, Unit also uses buff
 * potions.
 */
public abstract class Rule {

	// the kind given by the subclass (0 when none)
	public final int kind;

	static {
		Static.regClass(121);
		cinitclone();
	}

	public Rule() {
		this(0);
	}

	public Rule(int kind) {
		this.kind = kind;
	}

	// true once the rule's goal is reached
	public abstract boolean isTriggered(Unit unit);

	// one step of the task; the base waits for the server and does nothing
	public void apply(Unit unit, byte state, byte move) throws InterruptedException {
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
