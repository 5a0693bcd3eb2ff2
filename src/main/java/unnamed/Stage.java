package unnamed;

/**
 * Type and id of the stage the player is in; target selection in Unit depends on them.
 */
public final class Stage {
    /**
     * Both fields are static, so the whole program has one stage at a time.
     */
    public static int stageType;
    public static int stageId;
}
