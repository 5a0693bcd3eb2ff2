/*
 * Steers a marker toward whichever target the owner has, easing each axis by a fraction of the
 * remaining gap per update and snapping when within 4 units. Once the cooldown runs out or the
 * marker enters a box around the target, it resets itself and calls back into the owner. With no
 * target at all, update skips motion and goes straight to that reset. draw picks a tile and
 * transform from static tables built by cinitclone. The index comes from whichever angular
 * interval of rangeBounds holds the heading to the target, so cinitclone must have run before
 * draw.
 */
package unnamed;

// Moves a marker smoothly toward the owner's current target and draws it
// facing along its heading.
public final class SpriteMover
{
    /**
     * Decremented by one per update while a target exists and the value is positive; motion
     * continues only while it is nonzero and the marker is outside the box, so a negative value
     * keeps the marker flying until it enters the box.
     */
    public int cooldown = 0;
    /**
     * Filled by cinitclone and set to null by clears; draw indexes tileIds and tileTypes with the
     * same interval index it finds in rangeBounds.
     */
    private static byte[] tileIds = null;
    private static int[] rangeBounds = null;
    private static int[] tileTypes = null;
    private CollisionUtil map = null;
    private Unit owner = null;
    public int posX = 0;
    public int posY = 0;
    private int targetX = 0;
    private int targetY = 0;
    /**
     * The velocity fields carry a fractional remainder in their low four bits between updates
     * rather than a persisting speed.
     */
    private int velocityY = 0;
    private int velocityX = 0;
    private int accelX = 0;
    private int accelY = 0;
    public SpriteMover(Unit owner, CollisionUtil map)
    {
        this.map = null;
        this.owner = owner;
        this.map = map;
    }

    public final void update()
    {
        // monsterTarget takes priority over followTarget when both are set.
        if (this.owner.monsterTarget != null || this.owner.followTarget != null)
        {
            if (this.owner.monsterTarget != null)
            {
                this.targetX = this.owner.monsterTarget.x;
                // The aim point sits a quarter of spriteHeight above the reference y.
                this.targetY = this.owner.monsterTarget.y - this.owner.monsterTarget.spriteHeight / 4;
            }
            else if (this.owner.followTarget != null)
            {
                this.targetX = this.owner.followTarget.posX;
                this.targetY = this.owner.followTarget.posY - this.owner.followTarget.armor2 / 4;
            }

            int deltaX = this.targetX - this.posX;
            int deltaY = this.targetY - this.posY;
            // Right shift applied to the accumulated velocity: 4 moves about a quarter of the gap
            // per step and 3 about half. The test sums signed deltas, so a target up or left of
            // the marker also selects 3.
            int shift = 4;
            if (deltaX + deltaY < 60)
            {
                shift = 3;
            }
            else if (deltaX + deltaY < 30)
            {
                shift = 2;
            }

            if (this.posX != this.targetX)
            {
                // A gap of 1 to 4 either way snaps straight to the target, ending motion on that
                // axis.
                if (deltaX > 0 && deltaX < 5)
                {
                    this.posX = this.targetX;
                }
                else if (deltaX < 0 && deltaX > -5)
                {
                    this.posX = this.targetX;
                }
                else
                {
                    // Worked case: posX 0, targetX 40, carry 0 and shift 4 give accel 160,
                    // velocity 160, posX 10 and carry 160 & 15 = 0; the next step, on a gap of 30,
                    // gives velocity 120, posX 17 and carry 8.
                    this.accelX = this.targetX - this.posX << 2;
                    this.velocityX += this.accelX;
                    this.posX += this.velocityX >> shift;
                    this.velocityX &= 15;
                }
            }

            if (this.posY != this.targetY)
            {
                if (deltaY > 0 && deltaY < 5)
                {
                    this.posY = this.targetY;
                }
                else if (deltaY < 0 && deltaY > -5)
                {
                    this.posY = this.targetY;
                }
                else
                {
                    this.accelY = this.targetY - this.posY << 2;
                    this.velocityY += this.accelY;
                    this.posY += this.velocityY >> shift;
                    this.velocityY &= 15;
                }
            }

            // The box is centred on the target. Its half-extents are a quarter of spriteWidth or
            // hudOffsetX for x, and a quarter of spriteHeight or armor2 for y.
            int minX = 0;
            int minY = 0;
            int maxX = 0;
            int maxY = 0;
            if (this.owner.monsterTarget != null)
            {
                minX = this.targetX - this.owner.monsterTarget.spriteWidth / 4;
                maxX = this.targetX + this.owner.monsterTarget.spriteWidth / 4;
                minY = this.targetY - this.owner.monsterTarget.spriteHeight / 4;
                maxY = this.targetY + this.owner.monsterTarget.spriteHeight / 4;
            }
            else if (this.owner.followTarget != null)
            {
                minX = this.targetX - this.owner.followTarget.hudOffsetX / 4;
                maxX = this.targetX + this.owner.followTarget.hudOffsetX / 4;
                minY = this.targetY - this.owner.followTarget.armor2 / 4;
                maxY = this.targetY + this.owner.followTarget.armor2 / 4;
            }

            // Example: cooldown 1 becomes 0 here, so the reset below runs in this same update even
            // if the marker is still outside the box.
            if (this.cooldown > 0)
            {
                this.cooldown -= 1;
            }

            // Keep moving while the cooldown runs and the marker is still outside the target's box
            if (this.cooldown != 0 && (this.posX < minX || this.posX > maxX || this.posY < minY || this.posY > maxY))
            {
                return;
            }
        }

        // Reaching this point ends the flight. The owner's chat is cleared and all motion state is
        // zeroed, so the marker restarts from (0, 0) next time. The owner then recomputes its
        // targets and, when active, updates its snapshot.
        this.owner.chat = null;
        this.velocityY = 0;
        this.velocityX = 0;
        this.accelY = 0;
        this.accelX = 0;
        this.targetY = 0;
        this.targetX = 0;
        this.posY = 0;
        this.posX = 0;
        this.owner.updateTargets();
        if (this.owner.active)
        {
            this.owner.updateSnapshot();
        }
    }

    public final void draw(ScaledGraphics canvas)
    {
        int index = 0;
        // The y difference is negated before the angle to the target is computed.
        int angle = TrigUtils.arcAngle(this.targetX - this.posX, -(this.targetY - this.posY));

        // Takes the first adjacent pair of rangeBounds that contains the angle, bounds inclusive;
        // if none does, index stays 0.
        for (int i = 0; i < rangeBounds.length - 1; ++i)
        {
            if (angle >= rangeBounds[i] && angle <= rangeBounds[i + 1])
            {
                // A match at interval 16 or later falls back to index 0.
                if (i >= 16)
                {
                    i = 0;
                }

                index = i;
                break;
            }
        }

        try
        {
            // Any exception while looking up or drawing the tile is caught and ignored, so that
            // frame shows no marker.
            DrawUtil.drawTile(canvas, this.map.tiles[tileIds[index]], this.posX, this.posY, tileTypes[index], 3);
        }
        catch (Exception e)
        {
        }
    }

    public static void cinitclone()
    {
        // Scratch index array: the three tables below are written through its entries, and any
        // table slot not written stays 0.
        int[] values = new int[43];
        values[0] = 25;
        values[1] = 1;
        values[2] = 2;
        values[3] = 3;
        values[4] = 5;
        values[5] = 6;
        values[6] = 7;
        values[7] = 9;
        values[8] = 10;
        values[9] = 11;
        values[10] = 13;
        values[11] = 14;
        values[12] = 15;
        values[13] = 17;
        values[14] = 18;
        values[15] = 19;
        values[16] = 21;
        values[17] = 22;
        values[18] = 23;
        values[19] = 37;
        values[20] = 52;
        values[21] = 4;
        values[22] = 75;
        values[23] = 105;
        values[24] = 127;
        values[25] = 142;
        values[26] = 8;
        values[27] = 165;
        values[28] = 195;
        values[29] = 217;
        values[30] = 232;
        values[31] = 12;
        values[32] = 255;
        values[33] = 285;
        values[34] = 307;
        values[35] = 322;
        values[36] = 16;
        values[37] = 345;
        values[38] = 370;
        values[39] = 0;
        values[40] = 60;
        values[41] = 30;
        values[42] = -5;
        byte[] ids = new byte[values[0]];
        ids[values[1]] = 1;
        ids[values[2]] = 2;
        ids[values[3]] = 1;
        ids[values[4]] = 1;
        ids[values[5]] = 2;
        ids[values[6]] = 1;
        ids[values[7]] = 1;
        ids[values[8]] = 2;
        ids[values[9]] = 1;
        ids[values[10]] = 1;
        ids[values[11]] = 2;
        ids[values[12]] = 1;
        ids[values[13]] = 1;
        ids[values[14]] = 2;
        ids[values[15]] = 1;
        ids[values[16]] = 1;
        ids[values[17]] = 2;
        ids[values[18]] = 1;
        tileIds = ids;
        int[] bounds = new int[values[14]];
        bounds[values[1]] = values[12];
        bounds[values[2]] = values[19];
        bounds[values[3]] = values[20];
        bounds[values[21]] = values[22];
        bounds[values[4]] = values[23];
        bounds[values[5]] = values[24];
        bounds[values[6]] = values[25];
        bounds[values[26]] = values[27];
        bounds[values[7]] = values[28];
        bounds[values[8]] = values[29];
        bounds[values[9]] = values[30];
        bounds[values[31]] = values[32];
        bounds[values[10]] = values[33];
        bounds[values[11]] = values[34];
        bounds[values[12]] = values[35];
        bounds[values[36]] = values[37];
        bounds[values[13]] = values[38];
        rangeBounds = bounds;
        int[] types = new int[values[36]];
        types[values[3]] = values[6];
        types[values[21]] = values[5];
        types[values[4]] = values[5];
        types[values[5]] = values[5];
        types[values[6]] = values[2];
        types[values[26]] = values[2];
        types[values[7]] = values[3];
        types[values[8]] = values[3];
        types[values[9]] = values[21];
        types[values[31]] = values[4];
        types[values[10]] = values[4];
        types[values[11]] = values[4];
        types[values[12]] = values[1];
        tileTypes = types;
    }

    /**
     * After this, cinitclone must run again before draw can use the tables.
     */
    public static void clears()
    {
        tileIds = null;
        rangeBounds = null;
        tileTypes = null;
    }

    static
    {
        // Passes class id 68 to Static.regClass, then builds the tables, so they exist as soon as
        // the class initializes.
        Static.regClass(68);
        cinitclone();
    }
}
