package unnamed;

/**
 * Per-unit combat settings (Unit.combat); mode selects how the unit picks targets.
 */
public final class CombatSettings {
    /**
     * Starts at 0, like any int field, until something sets it.
     */
    public int mode;
}
