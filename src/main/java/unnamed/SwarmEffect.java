/*
 * Draws a short-lived tree of line segments from an anchor to each node in a list. layout turns
 * every node into its own branch: a jittered chain of points stored in branches[i], where each
 * point's parent field indexes an earlier point in the same vector. update rebuilds that layout
 * with fresh randomness on odd frames and removes the layer on its fifth rebuild. render draws
 * each point-to-parent segment and highlights end segments. When sortByDistance and doubleSided
 * are both true, it reveals the segments in growing batches.
 */
package unnamed;

// Branching line effect drawn from an anchor node through a list of nodes.
public final class SwarmEffect extends GameLayer
{
    private PathNode anchor = null;
    /**
     * Index 0 colours every segment, and index 1 draws the offset highlight on segments whose
     * point has branch -1; spawn replaces index 1.
     */
    private int[] colors = null;
    /**
     * One vector per entry of nodes, at matching indices; branch 0 also holds the anchor at index
     * 0.
     */
    private SyncVector[] branches = null;
    private SyncVector nodes = null;
    /**
     * When true, branches are chained in list order, each starting at the previous node. When
     * false, nodes are sorted by posX and visited in random order, each branch starting at the
     * anchor.
     */
    private boolean sortByDistance = false;
    private boolean doubleSided = true;
    private int tick = 0;
    private int frame = 0;
    private int drawCount = 0;
    /**
     * When sortByDistance and doubleSided are both true, render stops after this many segments and
     * then raises the limit by 7, so successive renders draw 7, 14, 21 segments.
     */
    private int threshold = 7;
    /**
     * Kept in units of 10 ms, matching the System.currentTimeMillis() / 10L it is compared with.
     */
    private long lastSpawnTime = 0L;

    public SwarmEffect()
    {
        int[] initialColors = new int[2];
        initialColors[0] = 16579837;
        initialColors[1] = 11188220;
        this.colors = initialColors;
        this.nodes = new SyncVector();
    }

    private void layout(SyncVector nodes, PathNode anchor, boolean sortByDistance)
    {
        // With no nodes, nothing is changed, so a fresh effect keeps anchor and branches null.
        if (nodes.size() == 0)
        {
            return;
        }
        this.sortByDistance = sortByDistance;
        if (!sortByDistance)
        {
            int count = nodes.size();

            // Sorts by posX ascending in place, which also reorders the caller's vector.
            for (int i = 0; i < count - 1; ++i)
            {
                PathNode first = (PathNode)nodes.elementAt(i);

                for (int j = i + 1; j < count; ++j)
                {
                    PathNode second = (PathNode)nodes.elementAt(j);
                    if (first.posX > second.posX)
                    {
                        nodes.setElementAt(first, j);
                        nodes.setElementAt(second, i);
                        first = second;
                    }
                }
            }
        }

        this.nodes = nodes;
        this.anchor = anchor;
        this.branches = new SyncVector[nodes.size()];

        for (int i = 0; i < this.branches.length; ++i)
        {
            this.branches[i] = new SyncVector();
        }

        // parent -1 keeps the anchor from being drawn as a segment of its own. Placing it first in
        // branches[0] lets branch 0 grow from it, while the other branches start with no parent,
        // since size() - 1 is -1.
        anchor.parent = (byte)-1;
        this.branches[0].addElement(anchor);
        int current = -1;
        int done = 0;

        while (done < nodes.size())
        {
            int startX = anchor.posX;
            int startY = anchor.posY;
            if (sortByDistance && current != -1)
            {
                PathNode previous = (PathNode)nodes.elementAt(current);
                startX = previous.posX;
                startY = previous.posY;
            }

            if (!sortByDistance)
            {
                // Pick a random node that has not been reached yet
                int remaining = 0;

                for (int i = 0; i < nodes.size(); ++i)
                {
                    // branch -1 marks a node not yet visited; this mode needs every node to enter
                    // with branch -1, which update restores before each rebuild.
                    if (((PathNode)nodes.elementAt(i)).branch == -1)
                    {
                        ++remaining;
                    }
                }

                int picked = -1;
                if (remaining != 0)
                {
                    int wanted = TrigUtils.randomInt(remaining);
                    int seen = 0;

                    for (int i = 0; i < nodes.size(); ++i)
                    {
                        PathNode node = (PathNode)nodes.elementAt(i);
                        if (node.branch == -1)
                        {
                            if (wanted == seen)
                            {
                                node.branch = (short)0;
                                picked = i;
                                break;
                            }

                            ++seen;
                        }
                    }
                }

                current = picked;
            }
            else
            {
                // Chained mode: current runs 0, 1, 2 and so on, and each branch after the first
                // starts where the previous node lies.
                ++current;
            }

            int parentIndex = this.branches[current].size() - 1;
            PathNode target = (PathNode)nodes.elementAt(current);
            int heading = TrigUtils.arcAngle(target.posX - startX, -(target.posY - startY));
            int stepLength = TrigUtils.randomInt(15) + 10;

            // Points step outward by stepLength per step along a heading jittered by randomInt(10)
            // - 5, each linked to the one before through parentIndex; step 0 sits on the start
            // point itself. Example: a target 100 away with stepLength 10 gives points at about 0,
            // 10 and so on up to 80, stopping at 80 because it reaches 100 - 20.
            for (int step = 0; ; ++step)
            {
                int angle = 0;
                if (step != 0)
                {
                    angle = heading - 5 + TrigUtils.randomInt(10);
                }

                int normalized = TrigUtils.normalizeAngle(angle);
                int offsetX = stepLength * step * TrigUtils.cos(normalized) >> 10;
                int offsetY = -(stepLength * step * TrigUtils.sin(normalized)) >> 10;
                PathNode point = new PathNode(startX + offsetX, startY + offsetY, parentIndex++);
                this.branches[current].addElement(point);
                // A target within 20 of the start ends the loop at step 0 with a single point.
                if (TrigUtils.distance(startX, startY, startX + offsetX, startY + offsetY)
                        >= TrigUtils.distance(startX, startY, target.posX, target.posY) - 20)
                {
                    ++done;
                    break;
                }
            }
        }

        for (int i = 0; i < this.branches.length; ++i)
        {
            int count = this.branches[i].size();
            PathNode node = (PathNode)nodes.elementAt(i);
            // The node itself is appended as the branch's end point, parented to the last chain
            // point, and branch -1 marks that end segment for highlighting.
            node.parent = (byte)(this.branches[i].size() - 1);
            node.branch = (short)-1;
            PathNode end = new PathNode(node.posX, node.posY, node.parent);
            end.branch = (short)-1;
            this.branches[i].addElement(end);

            // Each original chain point after the first may get randomInt(2) side sparks. A spark
            // is angled 180 + randomInt(180), has length 5 + randomInt(10), is parented to that
            // point and is marked branch 0, so it is drawn without highlight.
            for (int j = 1; j < count; ++j)
            {
                PathNode base = (PathNode)this.branches[i].elementAt(j);
                int sparks = TrigUtils.randomInt(2);

                for (int k = 0; k < sparks; ++k)
                {
                    int angle = 180 + TrigUtils.randomInt(180);
                    int length = 5 + TrigUtils.randomInt(10);
                    int offsetX = length * TrigUtils.cos(TrigUtils.normalizeAngle(angle)) >> 10;
                    int offsetY = -(length * TrigUtils.sin(TrigUtils.normalizeAngle(angle))) >> 10;
                    PathNode spark = new PathNode(base.posX + offsetX, base.posY + offsetY, j);
                    spark.branch = (short)0;
                    this.branches[i].addElement(spark);
                }
            }
        }
    }

    // Creates an effect from the anchor through the nearby nodes, using the given secondary color.
    public static void spawn(SyncVector nodes, PathNode anchor, int color)
    {
        SwarmEffect effect;
        (effect = new SwarmEffect()).colors[1] = color;

        for (int i = 0; i < nodes.size(); ++i)
        {
            PathNode node;
            // Drops nodes 100 or more away horizontally, or 50 or more vertically, by removing
            // them from the caller's vector; --i revisits the slot that the removal shifted into.
            if ((node = (PathNode)nodes.elementAt(i)) != null
                    && (TrigUtils.abs(node.posX - anchor.posX) >= 100
                    || TrigUtils.abs(node.posY - anchor.posY) >= 50))
            {
                nodes.removeElementAt(i);
                --i;
            }
        }

        effect.layout(nodes, anchor, true);
        GameLayer.layers.addElement(effect);
    }

    public final void update()
    {
        // An effect whose layout never ran is added to pendingLayers instead of being animated.
        if (this.anchor == null)
        {
            GameLayer.pendingLayers.addElement(this);
            return;
        }

        try
        {
            // Work happens on odd frames only; clearing parent and branch on the anchor and on all
            // nodes undoes the markers the previous layout left.
            if (GameScreen.frameCount % 2 == 1)
            {
                this.anchor.parent = (byte)-1;
                this.anchor.branch = (short)-1;

                for (int i = 0; i < this.nodes.size(); ++i)
                {
                    PathNode node;
                    (node = (PathNode)this.nodes.elementAt(i)).branch = (short)-1;
                    node.parent = (byte)-1;
                }

                // Once more than 30 units of 10 ms (300 ms) have passed, the first node becomes
                // the anchor and leaves the list, so the chain advances. lastSpawnTime starting at
                // 0 lets the first check pass, and the size test leaves at least one node.
                if (this.sortByDistance && this.doubleSided && this.nodes.size() > 1 && System.currentTimeMillis() / 10L - this.lastSpawnTime > 30L)
                {
                    this.lastSpawnTime = System.currentTimeMillis() / 10L;
                    this.anchor = (PathNode)this.nodes.elementAt(0);
                    this.nodes.removeElementAt(0);
                }

                this.layout(this.nodes, this.anchor, this.sortByDistance);
                // tick counts rebuilds: layouts made with tick 0 to 3 stay, and the fifth rebuild,
                // at tick 4, removes the layer.
                if (this.tick > 3)
                {
                    this.threshold = 7;
                    GameLayer.layers.removeElement(this);
                }

                ++this.tick;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void render(ScaledGraphics canvas)
    {
        this.drawCount = 0;
        if ((this.frame += 1) >= 12)
        {
            this.frame = 0;
        }

        if (this.branches != null)
        {
            for (int i = 0; i < this.branches.length; ++i)
            {
                for (int j = 0; j < this.branches[i].size(); ++j)
                {
                    PathNode node;
                    // A segment is drawn only when the point's parent index lies inside its own
                    // branch and both ends are visible; points with parent -1 are skipped.
                    if ((node = (PathNode)this.branches[i].elementAt(j)).parent >= 0
                            && node.parent < this.branches[i].size())
                    {
                        PathNode parent = (PathNode)this.branches[i].elementAt(node.parent);
                        if (GameScreen.isPointVisible(node.posX, node.posY) && GameScreen.isPointVisible(parent.posX, parent.posY))
                        {
                            canvas.setColor(this.colors[0]);
                            canvas.drawLine(node.posX, node.posY, parent.posX, parent.posY);
                            // End segments get a second line in colors[1] one unit to the left,
                            // plus one to the right when sortByDistance and doubleSided are set.
                            if (node.branch == -1)
                            {
                                canvas.setColor(this.colors[1]);
                                canvas.drawLine(node.posX - 1, node.posY, parent.posX - 1, parent.posY);
                                if (this.sortByDistance && this.doubleSided)
                                {
                                    canvas.drawLine(node.posX + 1, node.posY, parent.posX + 1, parent.posY);
                                }
                            }
                        }

                        // Reveal only a growing number of segments per frame
                        if (this.sortByDistance && this.doubleSided)
                        {
                            // Counts every segment with a valid parent, visible or not, and
                            // returns after the segment that reaches the threshold, so that
                            // segment is still drawn.
                            ++this.drawCount;
                            if (this.drawCount >= this.threshold)
                            {
                                this.threshold += 7;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    static
    {
        // Passes class id 44 to Static.regClass; cinitclone is empty here.
        Static.regClass(44);
        cinitclone();
    }
}
