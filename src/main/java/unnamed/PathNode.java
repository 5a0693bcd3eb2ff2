package unnamed;

/**
 * A point of a path or a branching line (SwarmEffect): its position, the index of the node it
 * hangs from in its branch (-1 for a root) and its branch (-1 when not yet placed).
 */
public final class PathNode {
    public int posX;
    public int posY;
    public byte parent;
    public short branch;

    public PathNode() {
        this.parent = (byte) -1;
        this.branch = (short) -1;
    }

    public PathNode(int posX, int posY) {
        this(posX, posY, -1);
    }

    public PathNode(int posX, int posY, int parent) {
        this.posX = posX;
        this.posY = posY;
        this.parent = (byte) parent;
        this.branch = (short) -1;
    }
}
