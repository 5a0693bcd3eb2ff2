package unnamed;

/**
 * A scripted conversation that a unit follows step by step: one line and one path point per
 * step, and the index of the current step.
 */
public final class ChatScript {
    /**
     * Shared by lines and path, so both arrays move on one step together.
     */
    public int cursor;
    public String[] lines;
    public int[] path;
}
