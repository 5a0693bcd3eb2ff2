/*
 * Keeps one world entity's position, health, status flags and sprite frame, advances it one step
 * per updateState call and draws it with its health bar, rank label and status icons in draw. Its
 * behaviour is a state machine on the state field: setOwner and setViewport start a state-3 run or
 * cast, resetAttack and lost health lead to the state-1 arc, startDying leads to the state-7
 * countdown, and the other states wait, patrol, drop or play table animations. Instances live in
 * World.monsters, which findById and findEnemyByTile search from the end. All methods read the
 * static constants7 table and the animation tables that the static initializer builds through
 * cinitclone and that clears sets to null, and spriteDefs must hold an entry for a unit's typeId
 * before the unit is constructed.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Extends EffectGroup: updateState ends by calling its updateAll with the new state, and draw
 * calls its drawAll before the sprite and its drawOverlay after it.
 */
public final class Unit2 extends EffectGroup {
    /**
     * Id matched by findById. Its remainders modulo 2, 3, 5 and 10 vary speeds and wait lengths
     * between units of one type, and the value -1 exempts a unit from being forced into state 1
     * when its health runs out.
     */
    public short spawnId;
    /**
     * Unit whose facing2 sets the direction and speed of the knockback in updateChase and
     * updateMovement; updateChase drops it when its countdown ends, whichever branch runs.
     */
    public Unit target;
    /**
     * Sprite size used to place the health bar, labels and icons. For non-allies draw measures it
     * from image 0 while it is still 0; for allies draw sets both to 40 on every call.
     */
    public int spriteHeight;
    public int spriteWidth;
    /**
     * When set, its skill in use decides the arc speed in state 1 in place of the local player's
     * unit.
     */
    public static Unit playerTarget;
    /**
     * Read only by getStatusColor, which picks the health-bar fill colour from it: 2 and 3 have
     * their own colours and any other level shares a third one.
     */
    public int level;
    /**
     * hasOrbit, isDizzy, isStunned and hasStatus each add an icon in draw, and state 1 clears all
     * of them together with isMarked. In updateMovement a stunned unit does not patrol at all and
     * a dizzy one or one with hasStatus stands on frame 0; in state 3 they also block the walk
     * home.
     */
    public boolean hasOrbit;
    public int typeId;
    /**
     * Adds sprite 494 above the unit; draw raises it when a rank label or the health bar is shown,
     * so the icons do not overlap.
     */
    public boolean isMarked;
    /**
     * Horizontal facing: 1 moves and draws toward larger x and -1 toward smaller. The cast path of
     * state 3 and updateFollow set it to 0 or 1 instead, and draw treats 0 like -1 because it only
     * tests for a value above 0.
     */
    public int direction;
    public boolean isDizzy;
    public boolean hasStatus;
    /**
     * Switches between two drawing and animation models: allies draw pieces from def.parts and
     * take frames from the data or tileMap rows, non-allies draw whole images indexed by frame.
     * findEnemyByTile skips allies.
     */
    public boolean isAlly;
    public boolean isStunned;
    /**
     * Health at or below 0 makes updateState force state 1 on every update (unless spawnId is -1)
     * and, with removeWhenDone, remove the unit from World.monsters.
     */
    public int health;
    /**
     * Divisor of the health bar; draw uses the larger of this and health, so the bar never
     * overfills.
     */
    public int maxHealth;
    /**
     * Chosen by setAnimation for the cast path and updateFollow: 0 spawns projectileId through
     * AnimationEffect.spawnDirected, 1 through Effect.spawn when projectileId is 0 or more; any
     * other value spawns nothing.
     */
    private byte shotMode;
    /**
     * Rank shown in draw: 1 and 2 print R.monsterRankNames[badgeType] in the normal font, 3 in the
     * accent font, and 1 to 3 also widen the health bar by half and thicken it from 4 to 6. Ally
     * ranged hits pass it to Missile.spawnHoming.
     */
    public short badgeType;
    /**
     * gridX and gridY are passed unchanged to owner.showDamage and Missile.spawnHoming when a hit
     * resolves; nothing else in this class reads them.
     */
    public int gridX;
    public int gridY;
    /**
     * Current position. homeX and baseY keep the spawn point, which patrol ranges and the return
     * phase of state 3 measure against.
     */
    public int x;
    public int y;
    /**
     * tileMap row played by the cast path of state 3 and by updateFollow; setAnimation sets it and
     * both paths copy it into targetMode.
     */
    private byte animIndex;
    /**
     * Static list that receives the Position built for a type-202 unit; cinitclone replaces it
     * with an empty list and clears sets it to null.
     */
    public static SyncVector effects3;
    /**
     * Raised by resetAttack. In state 5 updateMovement then starts the state-1 arc, and in state 7
     * updateChase does so when its countdown ends; both take the arc speed from target.
     */
    public boolean isAttacking;
    /**
     * Index into Unit.mapData added to the drawn y, with -1 meaning no offset. Only draw moves it
     * off -1, stepping it through mapData on every frame for types 205 to 208.
     */
    private byte frameOffset;
    /**
     * Frame sequences for state 9, row typeId - 168; the sequence ends when it lands on frame 1.
     */
    private static byte[][] walkTable;
    /**
     * When set, or when pendingTarget is set, state 3 runs updateFollow instead of its own paths;
     * updateFollow clears both when its animation row ends.
     */
    private Unit2 leader;
    /**
     * Frame rows read only when a state-1 arc leaves the map, to pick the frame of a type 168 or
     * above at tick % row length; row typeId - 168.
     */
    private static byte[][] attackTable;
    /**
     * Selects the step updateState runs: 0 stops updates and hides the unit, 1 arc, 2 wait, 3 run
     * or cast toward a destination, 4 hold, 5 patrol, 6 drop to baseY, 7 countdown through
     * updateChase, 8 frame 0, 9 walkTable animation; any other value runs no step. The constructor
     * takes behaviorId as the first value.
     */
    public int state;
    /**
     * False once the unit has started dying or lost its health; bot tasks then pick another target.
     */
    public boolean targetable = true;
    /**
     * Per-state counter: the growing vertical step of the arcs in states 1 and 6, an update count
     * in states 2 and 4, and a phase flag in state 3 where 0 means approaching and 1 means walking
     * back home.
     */
    private int timer;
    /**
     * Position 100 above the spawn point of the last type-202 unit built; also added to effects3.
     */
    private static Position bossTrack;
    /**
     * Patrol frames per type, row typeId - 168, read by lookupIdleFrame; rows 0 to 52 are all
     * filled with at least one entry.
     */
    private static byte[][] idleTable;
    /**
     * Horizontal speed added to x on each update of state 1; in state 3 it instead counts approach
     * updates, and more than 12 ends the approach.
     */
    private int velocity;
    /**
     * Unit a state-3 run heads for and the one whose showDamage reports the hit; updateState
     * releases it once a hit still owed is shown outside state 3.
     */
    public Unit owner;
    /**
     * Position in the ally animation row in use: def.data during patrol, a tileMap row in state 3
     * and updateFollow. setOwner seeds it per type and the state-3 code increments it before
     * reading.
     */
    private int animStep;
    /**
     * Countdown for state 7: updateChase decrements it once per update and ends the state when it
     * reaches 0. States 2, 4, 5 and 6 reset it to 0.
     */
    private int delay;
    /**
     * Time of the last resetAttack. For types 98 and 99 state 1 ends 1200 ms after it, and draw
     * shrinks their sprite in steps timed from it.
     */
    private long startTime;
    /**
     * 0 aims the state-3 run at owner, 1 at viewport; the cast path and updateFollow overwrite it
     * with animIndex to pick a tileMap row.
     */
    private int targetMode;
    /**
     * Shared value table built by initConstants; most numbers the class compares, adds or passes
     * are read from it by index, so it must be filled before any constructor or update runs.
     */
    private static int[] constants7;
    /**
     * Matched by findEnemyByTile; non-ally ranged hits pass it to Missile.spawnHoming where allies
     * pass badgeType.
     */
    public short tileId;
    /**
     * Spawn x. Patrol turns and the state-3 range checks use homeX ± def.kind, and the return
     * phase walks back to it.
     */
    public int homeX;
    /**
     * Image index for non-allies, or index into def.parts for allies. isVisible and updateState
     * skip a non-ally whose frame has no loaded image.
     */
    private int frame;
    /**
     * Definitions indexed by typeId. The code reads their images, their movement variant, layer as
     * patrol speed, kind as the patrol half-width, extent for hit effects and their data and
     * tileMap animation rows; the constructor indexes it directly, so it must be filled first.
     */
    public static ObjectData[] spriteDefs;
    /**
     * Vertical direction, 1 or -1, of the variant 4 and 5 patrols; it turns to -1 once y passes
     * baseY + 24 and to 1 once y is below baseY - (20 + tick % 10).
     */
    private int ySpeed;
    public int baseY;
    /**
     * Stamped when the patrol randomly switches to state 2; state 2 then waits until randomDelayMs
     * has passed since it. It starts at 0, so a state 2 entered any other way is not held back by
     * the time test.
     */
    private long lastShotTime;
    /**
     * Static, so the value drawn by the most recent constructor call applies to every unit.
     */
    private static long randomDelayMs;
    /**
     * Updates left before a state-1 arc may bounce off another flagged tile.
     */
    private int cooldown;
    /**
     * Set by setAnimation. A negative value makes state 3 run toward owner or viewport; 0 or more
     * selects the cast path, and since the field starts at 0 the run is used only after a negative
     * id has been stored.
     */
    private short projectileId;
    /**
     * When set, its position replaces leader's as updateFollow's destination.
     */
    private Unit pendingTarget;
    /**
     * True while the hit of the current state-3 run is still owed. setOwner sets it, each branch
     * that resolves the hit clears it, and updateState shows the damage itself if the unit leaves
     * state 3 with it still set.
     */
    public boolean isDirty;
    private SyncVector pathBuffer;
    /**
     * Destination when targetMode is 1: its width and height fields are used as x and y, and its
     * enabled flag is set when the run reaches it.
     */
    private NamedShorts viewport;
    /**
     * When set, updateState removes the unit from World.monsters after any step that leaves health
     * at 0 or below.
     */
    private boolean removeWhenDone;

    static {
        Static.regClass(82);
        // Runs when the class loads, so constants7 and the tables exist before the first
        // constructor reads them; after clears a new cinitclone call is needed.
        cinitclone();
    }

    /**
     * Level 2 gives constants7[117], level 3 gives constants7[118], and every other level, whether
     * 0, 1 or 4 and above, falls through to constants7[119].
     */
    public final int getStatusColor() {
        if (level > constants7[4]) {
            if (level == constants7[5]) {
                return constants7[117];
            }

            if (level == constants7[3]) {
                return constants7[118];
            }
        }

        return constants7[119];
    }

    /**
     * Returns a frame for the tick by cycling through five phases, tick % 5; each listed type has
     * its own sequence, and any other type, or a phase a sequence lacks, gets frame 0. Type 176 at
     * tick 12 is in phase 2 and gets frame 4, while type 178 at tick 14 is in phase 4, which its
     * four-entry sequence lacks, so it gets 0.
     */
    private int pickFrame(int tick) {
        int phase = tick % constants7[6];
        // Type 178 plays 5, 6, 7, 8 and type 174 the same with 9 added in phase 4.
        if (typeId == constants7[88]) {
            switch (phase) {
                case 0:
                    return constants7[6];

                case 1:
                    return constants7[7];

                case 2:
                    return constants7[9];

                case 3:
                    return constants7[8];
            }
        } else if (typeId == constants7[55]) {
            // Types 168 and 177 play 1 to 5, types 179 and 175 play 0, 2, 3, 4, 5, and type 176
            // plays 2 to 6.
            switch (phase) {
                case 0:
                    return constants7[4];

                case 1:
                    return constants7[5];

                case 2:
                    return constants7[3];

                case 3:
                    return constants7[2];

                case 4:
                    return constants7[6];
            }
        } else if (typeId == constants7[56]) {
            switch (phase) {
                case 0:
                    return constants7[1];

                case 1:
                    return constants7[5];

                case 2:
                    return constants7[3];

                case 3:
                    return constants7[2];

                case 4:
                    return constants7[6];
            }
        } else if (typeId == constants7[57]) {
            switch (phase) {
                case 0:
                    return constants7[1];

                case 1:
                    return constants7[5];

                case 2:
                    return constants7[3];

                case 3:
                    return constants7[2];

                case 4:
                    return constants7[6];
            }
        } else if (typeId == constants7[65]) {
            switch (phase) {
                case 0:
                    return constants7[5];

                case 1:
                    return constants7[3];

                case 2:
                    return constants7[2];

                case 3:
                    return constants7[6];

                case 4:
                    return constants7[7];
            }
        } else if (typeId == constants7[58]) {
            switch (phase) {
                case 0:
                    return constants7[4];

                case 1:
                    return constants7[5];

                case 2:
                    return constants7[3];

                case 3:
                    return constants7[2];

                case 4:
                    return constants7[6];
            }
        } else if (typeId == constants7[79]) {
            switch (phase) {
                case 0:
                    return constants7[6];

                case 1:
                    return constants7[7];

                case 2:
                    return constants7[9];

                case 3:
                    return constants7[8];

                case 4:
                    return constants7[10];
            }
        }

        return constants7[1];
    }

    /**
     * Builds a unit from spawn data: x and y also become homeX and baseY, behaviorId becomes the
     * starting state except for five types forced to state 8, and statusId becomes badgeType. It
     * also creates the type's image array on first use, redraws the shared randomDelayMs and, for
     * type 202, replaces the shared bossTrack.
     */
    public Unit2(short spawnId, boolean isMarked, boolean isDizzy, boolean hasOrbit, boolean isStunned, boolean hasStatus, int typeId, int level, int health, int tileId, int maxHealth, short x, short y, byte behaviorId, byte statusId,
                 boolean isAlly, boolean removeWhenDone) {
        // Starts facing 1 with ySpeed 1 and frameOffset -1, so draw adds no mapData offset until a
        // type from 205 to 208 steps it.
        this.direction = constants7[4];
        this.ySpeed = constants7[4];
        this.pathBuffer = new SyncVector();
        this.startTime = 0L;
        this.animStep = constants7[1];
        // constants7[4] is 1 and constants7[1] is 0, so isDirty starts true and isAttacking false.
        this.isDirty = constants7[4] != 0;
        this.isAttacking = constants7[1] != 0;
        this.frameOffset = (byte) constants7[54];
        this.isMarked = isMarked;
        this.isDizzy = isDizzy;
        this.hasOrbit = hasOrbit;
        this.isStunned = isStunned;
        this.hasStatus = hasStatus;
        this.level = level;
        this.spawnId = spawnId;
        this.typeId = typeId;
        this.health = health;
        this.tileId = (short) tileId;
        this.x = x;
        this.homeX = x;
        this.y = y;
        this.baseY = y;
        // Types 168, 179, 175, 177 and 202 ignore behaviorId and start in state 8, showing frame 0
        // until something else sets their state.
        if (typeId != constants7[55] && typeId != constants7[56] && typeId != constants7[57] && typeId != constants7[58]
                && typeId != constants7[59]) {
            this.state = behaviorId;
        } else {
            this.state = constants7[8];
        }

        this.maxHealth = maxHealth;
        this.badgeType = statusId;
        this.isAlly = isAlly;
        // A type-202 unit adds a Position 100 above its spawn point to effects3 and becomes
        // Position.target. A second one replaces bossTrack and Position.target, while the first
        // Position stays in effects3.
        if (typeId == constants7[59]) {
            bossTrack = new Position(this.homeX, this.baseY - constants7[60]);
            effects3.addElement(bossTrack);
            Position.target = this;
        }

        // The first unit of a type finds images null, creates an empty array and sends typeId
        // through PacketSender; since images is then no longer null, later units of the same type
        // send nothing. Until images are filled, a non-ally's frame is out of range, so isVisible
        // and updateState skip it.
        if (spriteDefs[typeId].images == null) {
            spriteDefs[typeId].images = new Image[constants7[1]];
            PacketSender.getInstance().sendByteP2(typeId);
        }

        // Each new unit redraws the shared wait, between 2000 and 3500 ms, that state 2 applies to
        // all units.
        randomDelayMs = TrigUtils.randomRange(constants7[61], constants7[62]);
        this.removeWhenDone = removeWhenDone;
    }

    /**
     * Starts a state-3 run aimed at viewport (targetMode 1) with timer and velocity reset. Unlike
     * setOwner it sets neither owner nor isDirty and leaves animStep as it is.
     */
    public final void setViewport(NamedShorts viewport) {
        this.viewport = viewport;
        this.timer = constants7[1];
        this.velocity = constants7[1];
        this.state = constants7[3];
        this.targetMode = constants7[4];
    }

    /**
     * Returns true only if the unit lies within the camera rectangle extended 30 below its bottom
     * edge, its definition and, for non-allies, its current image exist, it is not a type hidden
     * in its present state or frame, and state is not 0. draw calls it first, so a unit failing
     * any test draws nothing, not even its labels.
     */
    public final boolean isVisible() {
        if (this.x < World.cameraX) {
            return constants7[1] != 0;
        } else if (this.x > World.cameraX + World.viewWidth) {
            return constants7[1] != 0;
        } else if (this.y < World.cameraY) {
            return constants7[1] != 0;
        } else if (this.y > World.cameraY + World.viewHeight + constants7[31]) {
            return constants7[1] != 0;
        } else if (spriteDefs[this.typeId] == null) {
            return constants7[1] != 0;
        } else if (!this.isAlly && (this.frame >= spriteDefs[this.typeId].images.length || spriteDefs[this.typeId].images[this.frame] == null)) {
            return constants7[1] != 0;
        } else if (!this.isAlly
                && (this.typeId == constants7[56] || this.typeId == constants7[57] || this.typeId == constants7[59])
                && this.state == constants7[8]) {
            return constants7[1] != 0;
        } else if (!this.isAlly && this.typeId == constants7[65]
                && (this.frame == constants7[4] || this.frame == constants7[1])) {
            return constants7[1] != 0;
        } else if (this.state != constants7[1]) {
            return constants7[4] != 0;
        } else {
            return constants7[1] != 0;
        }
    }

    /**
     * Scans World.monsters from the last element back, so with duplicate spawnIds the latest-added
     * match wins; returns null when none matches. Each element is cast to Unit2, so the list must
     * hold only Unit2 objects or null.
     */
    public static Unit2 findById(int id) {
        for (int index = World.monsters.size() - constants7[4]; index >= 0; index--) {
            Unit2 entry;
            if ((entry = (Unit2) World.monsters.elementAt(index)) != null && entry.spawnId == id) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Step for state 7: picks a held frame from the definition's extent, counts delay down and,
     * while it is still above 0, pushes the unit along target's facing within its home range. When
     * delay reaches 0 it starts the state-1 arc if the unit is flagged attacking or has no health,
     * and otherwise returns to patrol, or to the state-2 wait when target is within 24
     * horizontally.
     */
    private void updateChase() {
        if (Settings.freezeMonsters) {
            return;
        }
        // Allies start with 9 for extents 204 and 203, 4 for 139, 12 for 160 and 10 otherwise, and
        // non-allies with 2. The chain below then overrides this for the extents it lists, so an
        // ally with extent 203 keeps 9 while one with extent 169 ends on 3.
        this.frame = this.isAlly
                ? (this.getDef().extent == constants7[80]
                ? constants7[10]
                : (this.getDef().extent == constants7[81]
                ? constants7[10]
                : (this.getDef().extent == constants7[82]
                ? constants7[2]
                : (this.getDef().extent == constants7[83] ? constants7[13] : constants7[11]))))
                : constants7[5];
        // Extents 209 and 210 end on frame 3 in the last else; an extent outside every list keeps
        // the frame chosen above.
        if (this.getDef().extent != constants7[63] && this.getDef().extent != constants7[64]) {
            if (this.getDef().extent == constants7[84]) {
                this.frame = constants7[14];
            } else if (this.getDef().extent == constants7[66] || this.getDef().extent == constants7[76]
                    || this.getDef().extent == constants7[67] || this.getDef().extent == constants7[68]
                    || this.getDef().extent == constants7[69]) {
                this.frame = constants7[3];
            } else if (this.getDef().extent == constants7[55] || this.getDef().extent == constants7[65]
                    || this.getDef().extent == constants7[58] || this.getDef().extent == constants7[56]
                    || this.getDef().extent == constants7[85]) {
                this.frame = constants7[9];
            } else if (this.getDef().extent == constants7[86] || this.getDef().extent == constants7[87]) {
                this.frame = constants7[7];
            } else if (this.getDef().extent != constants7[70] && this.getDef().extent != constants7[88]
                    && this.getDef().extent != constants7[71] && this.getDef().extent != constants7[59]) {
                if (this.getDef().extent == constants7[79]) {
                    this.frame = constants7[11];
                } else if (this.getDef().extent == constants7[75]) {
                    this.frame = constants7[6];
                } else if (this.getDef().extent == constants7[57]) {
                    this.frame = constants7[8];
                }
            } else {
                this.frame = constants7[2];
            }
        } else {
            this.frame = constants7[3];
        }

        // startDying sets delay to 4, so this decrement leaves 3, 2, 1 and then 0, and the
        // transition happens on the fourth call.
        --this.delay;
        if (this.delay > 0) {
            // During the countdown a moving variant slides 2 per update in target's facing
            // direction, x += 2 × facing2, but only while x is strictly inside homeX ± kind.
            if (spriteDefs[this.typeId].variant != 0) {
                int dx = -this.target.facing2;
                dx <<= constants7[4];
                if (this.x > this.homeX - spriteDefs[this.typeId].kind
                        && this.x < this.homeX + spriteDefs[this.typeId].kind) {
                    this.x -= dx;
                }
            }
        } else {
            // The arc starts with timer -5 and a horizontal speed of eight times target.facing2,
            // so a target facing -1 sends the unit left at 8 per update.
            if (this.target != null && this.isAttacking || this.health == 0) {
                this.state = constants7[4];
                this.velocity = this.target.facing2;
                this.velocity <<= constants7[3];
                this.timer = constants7[89];
                this.cooldown = constants7[1];
            } else {
                // Otherwise the unit faces against target's facing and goes back to patrol, or to
                // the state-2 wait when it is within 24 of the target horizontally; all movement
                // counters restart at 0.
                this.state = constants7[6];
                if (this.target != null) {
                    this.direction = -this.target.facing2;
                    if (TrigUtils.abs(this.x - this.target.posX) < constants7[25]) {
                        this.state = constants7[5];
                    }
                }

                this.velocity = constants7[1];
                this.cooldown = constants7[1];
                this.timer = constants7[1];
                this.delay = constants7[1];
            }

            this.target = null;
        }
    }

    /**
     * Returns the patrol frame from idleTable row typeId - 168 at position tick % row length, or 0
     * for types 198 to 201, 203 and 204. For type 170 the row is 2, 2, 2, 2, 3, 3, 3, 3, so tick
     * 13 gives position 5 and frame 3. Every caller reaches it only for typeId 168 or above, and
     * rows exist up to type 220.
     */
    private int lookupIdleFrame(int tick) {
        int idx = tick % idleTable[this.typeId - constants7[55]].length;
        return this.typeId != constants7[140] && this.typeId != constants7[141] && this.typeId != constants7[142]
                && this.typeId != constants7[143] && this.typeId != constants7[81]
                && this.typeId != constants7[80] ? idleTable[this.typeId - constants7[55]][idx]
                : constants7[1];
    }

    /**
     * Patrol step for state 5, chosen by the definition's variant: 0 stands still, 1 to 3 walk
     * back and forth within homeX ± kind, and 4 and 5 also move up and down around baseY. Walking
     * can randomly drop into the state-2 wait, range edges can start the state-9 animation for
     * some types, and variant 5 enters the state-4 hold on blocked ground. Any exception thrown
     * during the step is swallowed, leaving the fields as far as they were updated.
     */
    private void updateMovement() {
        try {
            byte seed;
            if (Settings.freezeMonsters) {
                return;
            }
            // An isAttacking unit is switched to the state-1 arc here but still runs the patrol
            // code below in this update, unless a status flag returns first.
            if (this.isAttacking) {
                this.state = constants7[4];
                this.velocity = this.target.facing2;
                this.velocity <<= constants7[3];
                this.timer = constants7[89];
                this.cooldown = constants7[1];
            }

            // A stunned unit keeps its frame and position; a dizzy one or one with hasStatus is
            // held on frame 0.
            if (this.isStunned) {
                return;
            }
            if (this.isDizzy || this.hasStatus) {
                this.frame = constants7[1];
                return;
            }
            switch (spriteDefs[this.typeId].variant) {
                case 0:
                    if (this.typeId == constants7[65]) {
                        this.state = constants7[10];
                    }

                    this.frame = constants7[1];
                    return;
                case 1:
                case 2:
                case 3:
                    // layer gives the pixels per update. Layer 1 skips every odd tick, a layer
                    // above 2 gains spawnId % 2, and any other layer loses 1 on odd ticks, so
                    // layer 2 alternates 2 and 1.
                    seed = spriteDefs[this.typeId].layer;
                    if (spriteDefs[this.typeId].layer == constants7[4]) {
                        if (GameScreen.tick % constants7[5] == constants7[4]) {
                            return;
                        }
                    } else if (seed > constants7[5]) {
                        seed = (byte) (seed + this.spawnId % constants7[5]);
                    } else if (GameScreen.tick % constants7[5] == constants7[4]) {
                        --seed;
                    }

                    this.x += seed * this.direction;
                    // A draw from TrigUtils.randomRange(0, kind) that equals kind / 3 switches to
                    // the state-2 wait and stamps lastShotTime; with kind 30 the matching value is
                    // 10.
                    if (TrigUtils.randomRange(constants7[1], spriteDefs[this.typeId].kind)
                            == spriteDefs[this.typeId].kind / constants7[3]) {
                        this.state = constants7[5];
                        this.lastShotTime = System.currentTimeMillis();
                    }

                    // Leaving homeX ± kind turns the unit around without clamping x; types 168 and
                    // 177 then also play their state-9 animation with timer reset.
                    if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                        this.direction = constants7[54];
                        if (this.typeId == constants7[55] || this.typeId == constants7[58]) {
                            this.state = constants7[10];
                            this.timer = constants7[1];
                        }
                    } else if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                        this.direction = constants7[4];
                        if (this.typeId == constants7[55] || this.typeId == constants7[58]) {
                            this.state = constants7[10];
                            this.timer = constants7[1];
                        }
                    }

                    // Non-allies below type 168 show frame 1 when tick % 4 is 0 or 1 and frame 0
                    // otherwise; higher types read idleTable; allies read def.data at animStep,
                    // which updateState advances.
                    if (!this.isAlly) {
                        if (this.typeId < constants7[55]) {
                            this.frame = GameScreen.tick % constants7[2] > constants7[4] ? constants7[1]
                                    : constants7[4];
                        } else {
                            this.frame = this.lookupIdleFrame(GameScreen.tick);
                        }
                    } else {
                        this.frame = spriteDefs[this.typeId].data[this.animStep];
                    }
                    break;
                case 4:
                    // Variant 4 adds spawnId % 2 to the layer speed on every tick, so odd and even
                    // spawnIds of one type drift apart.
                    seed = (byte) (spriteDefs[this.typeId].layer + this.spawnId % constants7[5]);
                    this.x += seed * this.direction;
                    // On 7 of every 10 ticks (tick % 10 above 2) y moves by the same speed in
                    // ySpeed's direction. Types 205 to 208 never move vertically here, so their
                    // bob comes only from draw's mapData offset.
                    if (GameScreen.tick % constants7[11] > constants7[5] && this.typeId != constants7[90]
                            && this.typeId != constants7[91] && this.typeId != constants7[92]
                            && this.typeId != constants7[93]) {
                        this.frameOffset = (byte) constants7[54];
                        this.y += seed * this.ySpeed;
                    }

                    // At a range edge variant 4 resets timer, and types 179 and 175 also start the
                    // state-9 animation.
                    if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                        this.direction = constants7[54];
                        if (this.typeId == constants7[56] || this.typeId == constants7[57]) {
                            this.state = constants7[10];
                        }

                        this.timer = constants7[1];
                    } else if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                        this.direction = constants7[4];
                        if (this.typeId == constants7[56] || this.typeId == constants7[57]) {
                            this.state = constants7[10];
                        }

                        this.timer = constants7[1];
                    }

                    // The lower turning line is 20 to 29 under baseY depending on the tick, so
                    // successive vertical passes turn at different heights.
                    if (this.y > this.baseY + constants7[25]) {
                        this.ySpeed = constants7[54];
                    } else if (this.y < this.baseY - (constants7[21] + GameScreen.tick % constants7[11])) {
                        this.ySpeed = constants7[4];
                    }

                    if (!this.isAlly) {
                        if (this.typeId < constants7[55]) {
                            this.frame = GameScreen.tick % constants7[2] > constants7[4] ? constants7[1]
                                    : constants7[4];
                        } else {
                            this.frame = this.lookupIdleFrame(GameScreen.tick);
                        }
                    } else {
                        this.frame = spriteDefs[this.typeId].data[this.animStep];
                    }
                    break;
                case 5:
                    // Variant 5 uses layer + spawnId % 2 for x and adds (tick + spawnId) % 2 more
                    // for the vertical step.
                    seed = (byte) (spriteDefs[this.typeId].layer + this.spawnId % constants7[5]);
                    this.x += seed * this.direction;
                    seed = (byte) (seed + (GameScreen.tick + this.spawnId) % constants7[5]);
                    if (GameScreen.tick % constants7[11] > constants7[5]) {
                        this.y += seed * this.ySpeed;
                    }

                    // At a range edge variant 5 waits in state 2, except types 179 and 175, which
                    // play the state-9 animation.
                    if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                        this.direction = constants7[54];
                        if (this.typeId != constants7[56] && this.typeId != constants7[57]) {
                            this.state = constants7[5];
                        } else {
                            this.state = constants7[10];
                        }

                        this.timer = constants7[1];
                    } else if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                        this.direction = constants7[4];
                        if (this.typeId != constants7[56] && this.typeId != constants7[57]) {
                            this.state = constants7[5];
                        } else {
                            this.state = constants7[10];
                        }

                        this.timer = constants7[1];
                    }

                    if (this.y > this.baseY + constants7[25]) {
                        this.ySpeed = constants7[54];
                    } else if (this.y < this.baseY - (constants7[21] + GameScreen.tick % constants7[11])) {
                        this.ySpeed = constants7[4];
                    }

                    // Touching a blocked cell snaps y and enters the state-4 hold when tick % 10
                    // is above 5; on other ticks ySpeed still turns to -1 and patrol goes on.
                    if (CollisionUtil.isBlocked(this.x, this.y, constants7[5])) {
                        if (GameScreen.tick % constants7[11] > constants7[6]) {
                            this.y = CollisionUtil.snapY(this.y);
                            this.state = constants7[2];
                            this.timer = constants7[1];
                        }

                        this.ySpeed = constants7[54];
                    }

                    if (!this.isAlly) {
                        // Here non-allies below type 168 alternate frames 3 and 1 rather than 0
                        // and 1.
                        if (this.typeId < constants7[55]) {
                            this.frame = GameScreen.tick % constants7[2] > constants7[4] ? constants7[3]
                                    : constants7[4];
                        } else {
                            this.frame = this.lookupIdleFrame(GameScreen.tick);
                        }
                    } else {
                        this.frame = spriteDefs[this.typeId].data[this.animStep];
                    }
            }

            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs one update: refreshes targetable, returns unless the definition and current image exist
     * and state is not 0, shows a hit still owed, forces units without health into state 1 and
     * runs the step for the current state. Unless it returned early, because monsters are frozen
     * or a state-1 arc left the map, it then may remove the unit from World.monsters and passes
     * the new state to the inherited updateAll.
     */
    public final void updateState() {
        // A unit that has health again (the server revived it) can be targeted again.
        this.targetable = this.health > 0 && this.state != 0;
        // An ally passes with any frame; a non-ally needs frame to index a loaded image, so one
        // whose type still has the empty placeholder array does not update at all.
        if (spriteDefs[this.typeId] != null && spriteDefs[this.typeId].images != null
                && (this.isAlly
                || this.frame < spriteDefs[this.typeId].images.length && spriteDefs[this.typeId].images[this.frame] != null)
                && this.state != constants7[1]) {
            // Types 168, 179 and 175 without an owner are put back in state 8 on every update; the
            // state 3 set by setOwner survives because owner is then set.
            if (this.owner == null && (this.typeId == constants7[55] || this.typeId == constants7[56]
                    || this.typeId == constants7[57])) {
                this.state = constants7[8];
            }

            // With monsters frozen only units without health keep updating, so their arcs still
            // run.
            if (Settings.freezeMonsters && this.health > 0) {
                return;
            }

            if (this.pathBuffer != null || spriteDefs[this.typeId].kind == 0) {
                // If the unit has left state 3 while its hit is still owed, the damage is shown
                // now and owner released, so a run that ended without resolving reports its hit
                // once.
                if (this.state != constants7[3] && this.isDirty) {
                    if (this.owner != null) {
                        this.owner.showDamage(this.gridX, this.gridY, this.isAlly, this.getDef().extent);
                        this.owner = null;
                    }

                    this.isDirty = constants7[1] != 0;
                }

                // Lost health overrides any state each update, except for spawnId -1, whose state
                // is left alone.
                if (this.health <= 0 && this.spawnId != constants7[54]) {
                    this.state = constants7[4];
                }

                switch (this.state) {
                    case 1:
                        // State 1 clears every status flag on each of its updates.
                        this.isMarked = (boolean) (constants7[1] != 0);
                        this.isDizzy = (boolean) (constants7[1] != 0);
                        this.hasOrbit = (boolean) (constants7[1] != 0);
                        this.isStunned = (boolean) (constants7[1] != 0);
                        this.hasStatus = (boolean) (constants7[1] != 0);
                        // Except for types 98 and 99, timer grows by 1 and is added to y each
                        // update. From resetAttack's timer of -5, y moves by -4, -3, -2 and -1, a
                        // rise of 10, then falls by 0, 1, 2 and so on.
                        if (this.typeId != constants7[95] && this.typeId != constants7[96]) {
                            this.timer += constants7[4];
                            this.y += this.timer;
                            // When playerTarget is set, it alone decides, even if its skill in use
                            // is null; velocity is then left unchanged. Above buff level 72, the
                            // speed gains 5 every 9 ticks in its current direction. Otherwise it
                            // loses 1 every 2 ticks. Speeds of -1, 0 and 1 never change.
                            if (playerTarget != null) {
                                if (playerTarget.skillInUse != null) {
                                    if (playerTarget.skillInUse.level > constants7[145]) {
                                        if (GameScreen.tick % constants7[10] == 0) {
                                            if (this.velocity > constants7[4]) {
                                                this.velocity += constants7[6];
                                            } else if (this.velocity < constants7[54]) {
                                                this.velocity -= constants7[6];
                                            }
                                        }
                                    } else if (GameScreen.tick % constants7[5] == 0) {
                                        if (this.velocity > constants7[4]) {
                                            --this.velocity;
                                        } else if (this.velocity < constants7[54]) {
                                            ++this.velocity;
                                        }
                                    }
                                }
                            } else if (Unit.getInstance() != null && Unit.getInstance().skillInUse != null) {
                                if (Unit.getInstance().skillInUse.level > constants7[145]) {
                                    if (GameScreen.tick % constants7[10] == 0) {
                                        if (this.velocity > constants7[4]) {
                                            this.velocity += constants7[6];
                                        } else if (this.velocity < constants7[54]) {
                                            this.velocity -= constants7[6];
                                        }
                                    }
                                } else if (GameScreen.tick % constants7[5] == 0) {
                                    if (this.velocity > constants7[4]) {
                                        --this.velocity;
                                    } else if (this.velocity < constants7[54]) {
                                        ++this.velocity;
                                    }
                                }
                            }

                            // x moves by velocity, which resetAttack sets to 4 against the current
                            // facing and updateChase to eight times target.facing2.
                            this.x += this.velocity;
                            // Arc frame by type: types 209 and 210 use 6; 168, 176, 177, 179, 180
                            // and 191 use 7; 178, 181, 183, 185, 188, 192 and 194 use 4; 173 and
                            // 184 use 6; 175 uses 8; 170, 186, 189, 190 and 195 to 197 use 3; 187
                            // uses 9, 193 uses 5, 174 uses 10, and others 10 for allies and 2 for
                            // non-allies.
                            if (this.typeId != constants7[63] && this.typeId != constants7[64]) {
                                if (this.typeId == constants7[55] || this.typeId == constants7[65] || this.typeId == constants7[58] || this.typeId == constants7[56]
                                        || this.typeId == constants7[85] || this.typeId == constants7[146]) {
                                    this.frame = constants7[9];
                                } else if (this.typeId == constants7[88] || this.typeId == constants7[70] || this.typeId == constants7[75] || this.typeId == constants7[71]
                                        || this.typeId == constants7[72] || this.typeId == constants7[74] || this.typeId == constants7[73]) {
                                    this.frame = constants7[2];
                                } else if (this.typeId == constants7[86] || this.typeId == constants7[87]) {
                                    this.frame = constants7[7];
                                } else if (this.typeId == constants7[57]) {
                                    this.frame = constants7[8];
                                } else if (this.typeId != constants7[76] && this.typeId != constants7[147]
                                        && this.typeId != constants7[148] && this.typeId != constants7[149]
                                        && this.typeId != constants7[150] && this.typeId != constants7[151]
                                        && this.typeId != constants7[152]) {
                                    if (this.typeId == constants7[78]) {
                                        this.frame = constants7[10];
                                    } else if (this.typeId == constants7[77]) {
                                        this.frame = constants7[6];
                                    } else if (this.typeId == constants7[79]) {
                                        this.frame = constants7[11];
                                    } else {
                                        this.frame = this.isAlly ? constants7[11] : constants7[5];
                                    }
                                } else {
                                    this.frame = constants7[3];
                                }
                            } else {
                                this.frame = constants7[7];
                            }

                            // The arc goes on only while y is at most bottomRow × 24 and x lies
                            // between leftColumn × 24 and rightColumn × 24.
                            if (this.y <= World.bottomRow * constants7[25] && this.x >= World.leftColumn * constants7[25]
                                    && this.x <= World.rightColumn * constants7[25]) {
                                // Landing on a tile whose flags include the value 2 bounces: a
                                // fall faster than 4 rebounds with timer -4, a slower one
                                // reverses, so timer 3 becomes -3. cooldown is set to 16 and
                                // counted down once in the same update, so no bounce can follow
                                // for the next 15 updates.
                                if (this.cooldown == 0
                                        && (CollisionUtil.tileFlags(this.x, this.y) & constants7[5]) == constants7[5]) {
                                    this.timer = this.timer > constants7[2] ? constants7[153] : -this.timer;
                                    this.cooldown = constants7[17];
                                }

                                if (this.cooldown > 0) {
                                    --this.cooldown;
                                }
                            } else {
                                // Fell out of the map: reset and respawn with full health.
                                this.timer = constants7[1];
                                this.velocity = constants7[1];
                                this.x = this.y = constants7[1];
                                this.health = this.getDef().count;
                                this.state = constants7[1];
                                // Types 168 and above take their frame from attackTable at tick %
                                // row length; lower types use 0.
                                if (this.typeId < constants7[55]) {
                                    this.frame = constants7[1];
                                } else {
                                    int animIdx = GameScreen.tick % attackTable[this.typeId - constants7[55]].length;
                                    this.frame = attackTable[this.typeId - constants7[55]][animIdx];
                                }

                                this.delay = constants7[1];
                                // Returning here skips removeWhenDone and the inherited updateAll
                                // for this update, and state 0 stops all later updates until
                                // something sets another state.
                                return;
                            }
                        } else if (System.currentTimeMillis() - this.startTime > 1200L) {
                            this.state = constants7[1];
                        }
                        break;
                    // State 2 waits. For variants 0 to 3 timer must pass 10 + spawnId % 10 and
                    // randomDelayMs must have passed since lastShotTime before patrol resumes;
                    // spawnId 7 needs timer 18. Variants 4 and 5 resume once timer passes spawnId
                    // % 3, so after 1 to 3 updates counting from 0.
                    case 2:
                        this.delay = constants7[1];
                        switch (spriteDefs[this.typeId].variant) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                if (this.typeId != constants7[63] && this.typeId != constants7[64]) {
                                    if (this.typeId == constants7[86] || this.typeId == constants7[57] || this.typeId == constants7[65]
                                            || this.typeId == constants7[58] || this.typeId == constants7[56]
                                            || this.typeId == constants7[85] || this.typeId == constants7[70]
                                            || this.typeId == constants7[75] || this.typeId == constants7[87]
                                            || this.typeId == constants7[71]) {
                                        this.frame = constants7[4];
                                    } else if (this.typeId != constants7[55] && this.typeId != constants7[56]) {
                                        if (this.typeId == constants7[79]) {
                                            this.frame = constants7[2];
                                        } else {
                                            this.frame = constants7[1];
                                        }
                                    } else {
                                        this.frame = constants7[7];
                                    }
                                } else {
                                    this.frame = constants7[4];
                                }

                                ++this.timer;
                                if (this.timer > constants7[11] + this.spawnId % constants7[11] && System.currentTimeMillis() - (this.lastShotTime + randomDelayMs) >= 0L) {
                                    this.state = constants7[6];
                                }

                                // Allies of these variants show frame 0 when tick % 101 is above 1
                                // and frame 1 otherwise, replacing the type frame chosen above.
                                if (this.isAlly) {
                                    this.frame = GameScreen.tick % constants7[154] > constants7[4] ? constants7[1]
                                            : constants7[4];
                                }
                                break;
                            case 4:
                            case 5:
                                if (!this.isAlly) {
                                    if (this.typeId < constants7[55]) {
                                        this.frame = GameScreen.tick % constants7[2] > constants7[4] ? constants7[1]
                                                : constants7[4];
                                    } else {
                                        this.frame = this.lookupIdleFrame(GameScreen.tick);
                                    }
                                } else {
                                    this.frame = spriteDefs[this.typeId].data[this.animStep];
                                }

                                ++this.timer;
                                if (this.timer > this.spawnId % constants7[3]) {
                                    this.state = constants7[6];
                                }
                        }
                        break;
                    // State 3 has three paths: updateFollow when leader or pendingTarget is set, a
                    // run toward owner or viewport when projectileId is negative, and an animation
                    // cast at owner's position otherwise. The run and the cast each have a timer-0
                    // phase that acts and a timer-1 phase that walks back to homeX and baseY.
                    case 3:
                        if (this.leader == null && this.pendingTarget == null) {
                            if (this.projectileId < 0) {
                                if (this.typeId != constants7[63]
                                        && this.typeId != constants7[64]) {
                                    if (this.typeId != constants7[65]
                                            && this.typeId != constants7[58]
                                            && this.typeId != constants7[56]) {
                                        if (this.typeId == constants7[57]) {
                                            this.frame = constants7[9];
                                        } else if (this.typeId != constants7[85]
                                                && this.typeId != constants7[70]
                                                && this.typeId != constants7[75]
                                                && this.typeId != constants7[87]
                                                && this.typeId != constants7[86]
                                                && this.typeId != constants7[72]
                                                && this.typeId != constants7[74]
                                                && this.typeId != constants7[73]
                                                && this.typeId != constants7[59]) {
                                            if (this.typeId == constants7[77]) {
                                                this.frame = constants7[2];
                                            } else if (this.typeId == constants7[78]
                                                    || this.typeId == constants7[55]
                                                    || this.typeId == constants7[57]
                                                    || this.typeId == constants7[65]
                                                    || this.typeId == constants7[56]
                                                    || this.typeId == constants7[79]) {
                                                this.frame = this.pickFrame(GameScreen.tick);
                                            } else {
                                                this.frame = GameScreen.tick % constants7[2] > constants7[4] ? spriteDefs[this.typeId].variant == constants7[6] ? constants7[3] : constants7[1]
                                                        : constants7[4];
                                            }
                                        } else {
                                            this.frame = constants7[3];
                                        }
                                    } else {
                                        this.frame = constants7[7];
                                    }
                                } else {
                                    this.frame = constants7[7];
                                }

                                // Approach phase. The destination is owner's position for
                                // targetMode 0 and the viewport's width and height fields for
                                // targetMode 1; any other targetMode aims at (0, 0).
                                if (this.timer == 0) {
                                    int destX = constants7[1];
                                    int destY = constants7[1];
                                    if (this.targetMode == 0) {
                                        destX = this.owner.posX;
                                        destY = this.owner.posY;
                                    } else if (this.targetMode == constants7[4]) {
                                        destX = this.viewport.width;
                                        destY = this.viewport.height;
                                    }

                                    // Within 24 horizontally, or for a variant-0 unit at any
                                    // distance, the close-range frame for the type replaces the
                                    // running frame.
                                    if (TrigUtils.abs(destX - this.x) < constants7[25]
                                            || TrigUtils.abs(destX - this.x) < constants7[6]
                                            || spriteDefs[this.typeId].variant == 0) {
                                        if (this.typeId == constants7[55]
                                                || this.typeId == constants7[65]
                                                || this.typeId == constants7[58]
                                                || this.typeId == constants7[56]) {
                                            this.frame = constants7[7];
                                        } else if (this.typeId == constants7[57]) {
                                            this.frame = constants7[9];
                                        } else if (this.typeId == constants7[85]
                                                || this.typeId == constants7[70]
                                                || this.typeId == constants7[75]
                                                || this.typeId == constants7[87]
                                                || this.typeId == constants7[86]
                                                || this.typeId == constants7[59]) {
                                            this.frame = constants7[3];
                                        } else if (this.typeId == constants7[78]
                                                || this.typeId == constants7[55]
                                                || this.typeId == constants7[56]
                                                || this.typeId == constants7[79]) {
                                            this.frame = this.pickFrame(GameScreen.tick);
                                        } else if (spriteDefs[this.typeId].images.length == constants7[3]) {
                                            this.frame = constants7[1];
                                        } else {
                                            this.frame = constants7[3];
                                        }
                                    }

                                    // Allies within 48 horizontally, or of variant 0, use frame 0
                                    // when their type has exactly three images and frame 3
                                    // otherwise.
                                    if (this.isAlly
                                            && (TrigUtils.abs(destX - this.x) < constants7[49]
                                            || TrigUtils.abs(destX - this.x) < constants7[11]
                                            || spriteDefs[this.typeId].variant == 0)) {
                                        this.frame = spriteDefs[this.typeId].images.length == constants7[3] ? constants7[1] : constants7[3];
                                    }

                                    // Allies then step animStep through tileMap row 0 when within
                                    // 48 horizontally or 10 vertically, or row 1 otherwise,
                                    // wrapping to 0 past the row's end; this replaces the frame
                                    // picked above.
                                    if (this.isAlly) {
                                        ++this.animStep;
                                        if (TrigUtils.abs(destX - this.x) < constants7[49]
                                                || TrigUtils.abs(destY - this.y) < constants7[11]) {
                                            if (this.animStep >= spriteDefs[this.typeId].tileMap[constants7[1]].length) {
                                                this.animStep = constants7[1];
                                            }

                                            this.frame = spriteDefs[this.typeId].tileMap[constants7[1]][this.animStep];
                                        } else {
                                            if (this.animStep >= spriteDefs[this.typeId].tileMap[constants7[4]].length) {
                                                this.animStep = constants7[1];
                                            }

                                            this.frame = spriteDefs[this.typeId].tileMap[constants7[4]][this.animStep];
                                        }
                                    }

                                    // Reaching frame 3, 6 or 7 sets timer to 1, which the resolve
                                    // test below treats as arrival.
                                    if (this.frame == constants7[3] || this.frame == constants7[7]
                                            || this.frame == constants7[9]) {
                                        this.timer = constants7[4];
                                    }

                                    // Moves a third of the remaining distance toward destX when
                                    // variant is not 0, isDizzy is clear and both isStunned and
                                    // hasStatus are set; from x 100 toward 160 that is 20.
                                    if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy
                                            && this.isStunned && this.hasStatus) {
                                        this.x += (destX - this.x) / constants7[3];
                                    }

                                    // Leaving homeX ± kind in either direction also sets timer to
                                    // 1 and so ends the approach.
                                    if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                                        this.timer = constants7[4];
                                    }

                                    if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                                        this.timer = constants7[4];
                                    }

                                    // Variants 4 and 5 close a twentieth of the vertical gap each
                                    // update unless dizzy; from 100 below destY that is 5.
                                    if (spriteDefs[this.typeId].variant == constants7[2]
                                            || spriteDefs[this.typeId].variant == constants7[6]) {
                                        if (!this.isDizzy) {
                                            this.y += (destY - this.y) / constants7[21];
                                        }
                                    }

                                    // velocity counts approach updates here; once it exceeds 12
                                    // the run resolves wherever the unit is.
                                    ++this.velocity;
                                    // The hit resolves when any of these holds: an ally within 48
                                    // horizontally and 15 vertically, any unit within 12 on both
                                    // axes, more than 12 approach updates, timer already 1, or a
                                    // definition with tileMap rows whose animStep equals row 0's
                                    // length minus 2 for extent 166 or 167.
                                    if (this.isAlly && TrigUtils.abs(destX - this.x) < constants7[49]
                                            && TrigUtils.abs(destY - this.y) < constants7[16]
                                            || TrigUtils.abs(destX - this.x) < constants7[13]
                                            && TrigUtils.abs(destY - this.y) < constants7[13]
                                            || this.velocity > constants7[13]
                                            || this.timer == constants7[4]
                                            || spriteDefs != null && spriteDefs[this.typeId].tileMap != null
                                            && this.animStep
                                            == spriteDefs[this.typeId].tileMap[constants7[1]].length
                                            - constants7[5]
                                            && (this.getDef().extent == constants7[134]
                                            || this.getDef().extent == constants7[105])) {
                                        this.timer = constants7[4];
                                        // Against owner: an ally in melee range shows damage at
                                        // once and plays the effect for its extent; a unit 24 or
                                        // more away horizontally or 15 or more vertically attacks
                                        // from range; anything else just shows the damage.
                                        if (this.targetMode == 0) {
                                            if (this.isAlly
                                                    && TrigUtils.abs(destX - this.x) < constants7[49]
                                                    && TrigUtils.abs(destY - this.y) < constants7[16]) {
                                                this.owner.showDamage(this.gridX, this.gridY, this.isAlly, this.getDef().extent);
                                                this.isDirty = (boolean) (constants7[1] != 0);
                                                // Extents 210 and 209 play effect 142 or 108 at the
                                                // unit itself, with spawnAt when owner is to the
                                                // right and with spawnDirected and -1 otherwise.
                                                if (this.getDef().extent == constants7[64]) {
                                                    if (this.owner.posX > this.x) {
                                                        AnimationEffect.spawnAt(constants7[101], this.x,
                                                                this.y,
                                                                constants7[4]);
                                                    } else {
                                                        AnimationEffect.spawnDirected(
                                                                constants7[101], this.x,
                                                                this.y,
                                                                constants7[4],
                                                                (byte) constants7[54]);
                                                    }
                                                } else if (this.getDef().extent == constants7[63]) {
                                                    if (this.owner.posX > this.x) {
                                                        AnimationEffect.spawnAt(constants7[155], this.x,
                                                                this.y,
                                                                constants7[4]);
                                                    } else {
                                                        AnimationEffect.spawnDirected(
                                                                constants7[155], this.x,
                                                                this.y,
                                                                constants7[4],
                                                                (byte) constants7[54]);
                                                    }
                                                } else if (this.getDef().extent == constants7[156]) {
                                                    AnimationEffect.spawnAttached(constants7[157],
                                                            this.owner, constants7[3]);
                                                } else if (this.getDef().extent == constants7[122]) {
                                                    if (this.owner == Unit.getInstance()) {
                                                        World.hitFlash = constants7[4];
                                                    }

                                                    World.hitFlashTimer = constants7[1];
                                                    AnimationEffect.spawnAt(constants7[123],
                                                            this.owner.posX,
                                                            this.baseY + CollisionUtil.tileHeight,
                                                            constants7[5]);
                                                    AnimationEffect.spawnAt(constants7[123],
                                                            this.owner.posX
                                                                    - constants7[41],
                                                            this.baseY + CollisionUtil.tileHeight,
                                                            constants7[5]);
                                                    AnimationEffect.spawnAt(constants7[123],
                                                            this.owner.posX
                                                                    + constants7[41],
                                                            this.baseY + CollisionUtil.tileHeight,
                                                            constants7[5]);
                                                } else if (this.getDef().extent == constants7[120]) {
                                                    if (this.owner == Unit.getInstance()) {
                                                        World.hitFlash = constants7[4];
                                                        World.hitFlashTimer = constants7[1];
                                                    }

                                                    if (this.owner.posX > this.x) {
                                                        AnimationEffect.spawnAt(
                                                                constants7[158], this.x,
                                                                this.y - this.spriteHeight / constants7[5]
                                                                        + constants7[6],
                                                                constants7[4]);
                                                    } else {
                                                        AnimationEffect.spawnAt(
                                                                constants7[159], this.x,
                                                                this.y - this.spriteHeight / constants7[5]
                                                                        + constants7[6],
                                                                constants7[4]);
                                                    }

                                                    AnimationEffect.spawnAt(
                                                            constants7[160],
                                                            this.owner.posX,
                                                            this.owner.posY - this.owner.armor2
                                                                    / constants7[5],
                                                            constants7[5]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[160],
                                                            this.owner.posX
                                                                    - constants7[41],
                                                            this.owner.posY - this.owner.armor2
                                                                    / constants7[5],
                                                            constants7[5]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[160],
                                                            this.owner.posX
                                                                    + constants7[41],
                                                            this.owner.posY - this.owner.armor2
                                                                    / constants7[5],
                                                            constants7[5]);
                                                } else if (this.getDef().extent == constants7[124]) {
                                                    // Extent 138 plays effect 89 at the unit's edge
                                                    // facing owner, half spriteWidth from x, and
                                                    // attaches effect 90 to owner.
                                                    if (this.owner.posX > this.x) {
                                                        AnimationEffect.spawnAt(
                                                                constants7[161],
                                                                this.x + this.spriteWidth / constants7[5],
                                                                this.y - this.spriteHeight / constants7[5]
                                                                        - constants7[6],
                                                                constants7[4]);
                                                    } else {
                                                        AnimationEffect.spawnDirected(
                                                                constants7[161],
                                                                this.x - this.spriteWidth / constants7[5],
                                                                this.y - this.spriteHeight / constants7[5]
                                                                        - constants7[6],
                                                                constants7[4],
                                                                (byte) constants7[54]);
                                                    }

                                                    AnimationEffect.spawnAttached(constants7[125],
                                                            this.owner, constants7[5]);
                                                } else if (this.getDef().extent == constants7[82]) {
                                                    if (this.owner == Unit.getInstance()) {
                                                        World.hitFlash = constants7[4];
                                                        World.hitFlashTimer = constants7[1];
                                                    }

                                                    AnimationEffect.spawnAttached(constants7[126],
                                                            this.owner, constants7[5]);
                                                } else if (this.getDef().extent != constants7[100]
                                                        && this.getDef().extent != constants7[127]) {
                                                    if (this.getDef().extent != constants7[84]
                                                            && this.getDef().extent != constants7[128]) {
                                                        if (this.getDef().extent != constants7[129]
                                                                && this.getDef().extent != constants7[130]) {
                                                            // Extent 160 plays effect 123 at the edge facing
                                                            // owner, 5 up, and attaches effect 91 to owner.
                                                            if (this.getDef().extent == constants7[83]) {
                                                                if (this.owner.posX > this.x) {
                                                                    AnimationEffect.spawnAt(
                                                                            constants7[162],
                                                                            this.x + this.spriteWidth / constants7[5],
                                                                            this.y - constants7[6],
                                                                            constants7[4]);
                                                                } else {
                                                                    AnimationEffect.spawnDirected(
                                                                            constants7[162],
                                                                            this.x - this.spriteWidth / constants7[5],
                                                                            this.y - constants7[6],
                                                                            constants7[4],
                                                                            (byte) constants7[54]);
                                                                }

                                                                AnimationEffect.spawnAttached(constants7[126],
                                                                        this.owner, constants7[4]);
                                                            } else if (this.getDef().extent != constants7[132]
                                                                    && this.getDef().extent != constants7[133]) {
                                                                if (this.getDef().extent == constants7[105]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[163],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[163],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[134]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[155],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[155],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[140]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[102],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[102],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[141]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[129],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[129],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[142]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[101],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[101],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[143]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[129],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[129],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[81]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[164],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[165],
                                                                                this.owner.posX,
                                                                                this.owner.posY,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[164],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[165],
                                                                                this.owner.posX,
                                                                                this.owner.posY,
                                                                                constants7[54]);
                                                                    }
                                                                } else if (this.getDef().extent == constants7[80]) {
                                                                    if (this.owner.posX > this.x) {
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[164],
                                                                                this.x + this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4]);
                                                                        AnimationEffect.spawnAt(constants7[86],
                                                                                this.owner.posX,
                                                                                this.owner.posY,
                                                                                constants7[4]);
                                                                    } else {
                                                                        AnimationEffect.spawnDirected(
                                                                                constants7[164],
                                                                                this.x - this.spriteWidth / constants7[5],
                                                                                this.y,
                                                                                constants7[4],
                                                                                (byte) constants7[54]);
                                                                        AnimationEffect.spawnAt(
                                                                                constants7[86],
                                                                                this.owner.posX,
                                                                                this.owner.posY,
                                                                                constants7[54]);
                                                                    }
                                                                }
                                                            } else {
                                                                if (this.owner.posX > this.x) {
                                                                    AnimationEffect.spawnAt(
                                                                            constants7[163],
                                                                            this.x + this.spriteWidth / constants7[5],
                                                                            this.y,
                                                                            constants7[4]);
                                                                } else {
                                                                    AnimationEffect.spawnDirected(
                                                                            constants7[163],
                                                                            this.x - this.spriteWidth / constants7[5],
                                                                            this.y,
                                                                            constants7[4],
                                                                            (byte) constants7[54]);
                                                                }

                                                                AnimationEffect.spawnAttached(constants7[125],
                                                                        this.owner, constants7[4]);
                                                            }
                                                        } else {
                                                            if (this.owner == Unit.getInstance()) {
                                                                World.hitFlash = constants7[4];
                                                                World.hitFlashTimer = constants7[1];
                                                            }

                                                            AnimationEffect.spawnAttached(constants7[166],
                                                                    this.owner, constants7[5]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[167],
                                                                    this.owner.posX
                                                                            - constants7[41],
                                                                    this.owner.posY
                                                                            - constants7[41],
                                                                    constants7[4]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[167],
                                                                    this.owner.posX
                                                                            + constants7[41],
                                                                    this.owner.posY
                                                                            - constants7[41],
                                                                    constants7[4]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[167],
                                                                    this.owner.posX
                                                                            - constants7[21],
                                                                    this.owner.posY,
                                                                    constants7[5]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[167],
                                                                    this.owner.posX
                                                                            + constants7[21],
                                                                    this.owner.posY,
                                                                    constants7[5]);
                                                        }
                                                    } else {
                                                        if (this.owner.posX > this.x) {
                                                            AnimationEffect.spawnAt(
                                                                    constants7[155],
                                                                    this.x + this.spriteWidth / constants7[5],
                                                                    this.y,
                                                                    constants7[4]);
                                                        } else {
                                                            AnimationEffect.spawnDirected(
                                                                    constants7[155],
                                                                    this.x - this.spriteWidth / constants7[5],
                                                                    this.y,
                                                                    constants7[4],
                                                                    (byte) constants7[54]);
                                                        }

                                                        AnimationEffect.spawnDirected(constants7[168], this.x, this.y,
                                                                constants7[4], (byte) this.direction);
                                                        AnimationEffect.spawnAttached(constants7[126],
                                                                this.owner, constants7[4]);
                                                    }
                                                } else {
                                                    if (this.owner == Unit.getInstance()) {
                                                        World.hitFlash = constants7[4];
                                                        World.hitFlashTimer = constants7[1];
                                                    }

                                                    AnimationEffect.spawnAttached(constants7[166],
                                                            this.owner, constants7[5]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[167],
                                                            this.owner.posX
                                                                    - constants7[41],
                                                            this.owner.posY
                                                                    - constants7[41],
                                                            constants7[4]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[167],
                                                            this.owner.posX
                                                                    + constants7[41],
                                                            this.owner.posY
                                                                    - constants7[41],
                                                            constants7[4]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[167],
                                                            this.owner.posX
                                                                    - constants7[21],
                                                            this.owner.posY,
                                                            constants7[5]);
                                                    AnimationEffect.spawnAt(
                                                            constants7[167],
                                                            this.owner.posX
                                                                    + constants7[21],
                                                            this.owner.posY,
                                                            constants7[5]);
                                                }
                                            } else if (TrigUtils.abs(destX - this.x) >= constants7[25] || TrigUtils.abs(destY - this.y) >= constants7[16]) {
                                                if (this.isAlly) {
                                                    // Extents 210 and 209 play effect 178 or 179 at
                                                    // owner's position and do not call showDamage here.
                                                    if (this.getDef().extent == constants7[64]) {
                                                        if (this.owner.posX > this.x) {
                                                            AnimationEffect.spawnAt(constants7[88],
                                                                    this.owner.posX,
                                                                    this.owner.posY,
                                                                    constants7[4]);
                                                        } else {
                                                            AnimationEffect.spawnDirected(
                                                                    constants7[88],
                                                                    this.owner.posX,
                                                                    this.owner.posY,
                                                                    constants7[4],
                                                                    (byte) constants7[54]);
                                                        }
                                                    } else if (this.getDef().extent == constants7[63]) {
                                                        if (this.owner.posX > this.x) {
                                                            AnimationEffect.spawnAt(constants7[56],
                                                                    this.owner.posX,
                                                                    this.owner.posY,
                                                                    constants7[4]);
                                                        } else {
                                                            AnimationEffect.spawnDirected(
                                                                    constants7[56],
                                                                    this.owner.posX,
                                                                    this.owner.posY,
                                                                    constants7[4],
                                                                    (byte) constants7[54]);
                                                        }
                                                    } else if (this.getDef().extent != constants7[156]
                                                            && this.getDef().extent != constants7[122]) {
                                                        if (this.getDef().extent == constants7[120]) {
                                                            AnimationEffect.spawnAttached(
                                                                    constants7[121],
                                                                    this.owner, constants7[5]);
                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                            this.owner.showDamage(
                                                                    this.gridX,
                                                                    this.gridY,
                                                                    this.isAlly,
                                                                    this.getDef().extent);
                                                        } else if (this.getDef().extent == constants7[124]) {
                                                            if (this.owner == Unit.getInstance()) {
                                                                World.hitFlash = constants7[4];
                                                                World.hitFlashTimer = constants7[1];
                                                            }

                                                            AnimationEffect.spawnAttached(
                                                                    constants7[169],
                                                                    this.owner, constants7[5]);
                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                            this.owner.showDamage(
                                                                    this.gridX,
                                                                    this.gridY,
                                                                    this.isAlly,
                                                                    this.getDef().extent);
                                                        } else if (this.getDef().extent == constants7[82]) {
                                                            // Extent 139 launches 30 up; (direction - 1) × 30 is
                                                            // 0 facing 1 and -60 facing -1, so the missile
                                                            // starts at x or 60 to its left.
                                                            Missile.spawnHoming(
                                                                    this.x
                                                                            + (this.direction
                                                                            - constants7[4])
                                                                            * constants7[31],
                                                                    this.y - constants7[31],
                                                                    this.isAlly,
                                                                    this.badgeType,
                                                                    this.getDef().extent,
                                                                    this.gridX,
                                                                    this.gridY, this.owner);
                                                        } else if (this.getDef().extent != constants7[100]
                                                                && this.getDef().extent != constants7[127]) {
                                                            if (this.getDef().extent != constants7[84]
                                                                    && this.getDef().extent != constants7[128]) {
                                                                if (this.getDef().extent != constants7[129]
                                                                        && this.getDef().extent != constants7[130]) {
                                                                    if (this.getDef().extent == constants7[83]) {
                                                                        AnimationEffect.spawnAttached(
                                                                                constants7[131],
                                                                                this.owner,
                                                                                constants7[5]);
                                                                        this.isDirty = (boolean) (constants7[1] != 0);
                                                                        this.owner.showDamage(
                                                                                this.gridX,
                                                                                this.gridY,
                                                                                this.isAlly,
                                                                                this.getDef().extent);
                                                                    } else if (this.getDef().extent
                                                                            != constants7[132]
                                                                            && this.getDef().extent
                                                                            != constants7[133]) {
                                                                        // Extents 167, 166 and 198 to 201 play one effect 5
                                                                        // to each side of owner and attached to it, then
                                                                        // show damage; 203 and 204 attach effect 156 or 173
                                                                        // as well. For extent 167 that effect is 112, for
                                                                        // 166 it is 92.
                                                                        if (this.getDef().extent
                                                                                == constants7[105]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[166],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[166],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[166],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[134]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[170],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[170],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[170],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[140]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[101],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[101],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[101],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[141]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[102],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[102],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[102],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[142]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[129],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[129],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[129],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[143]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[155],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[155],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[155],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[81]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[171],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[171],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[171],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[165],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        } else if (this.getDef().extent
                                                                                == constants7[80]) {
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[172],
                                                                                    this.owner.posX
                                                                                            + constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAt(
                                                                                    constants7[172],
                                                                                    this.owner.posX
                                                                                            - constants7[6],
                                                                                    this.owner.posY,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[172],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            AnimationEffect.spawnAttached(
                                                                                    constants7[86],
                                                                                    this.owner,
                                                                                    constants7[4]);
                                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                                            this.owner.showDamage(
                                                                                    this.gridX,
                                                                                    this.gridY,
                                                                                    this.isAlly,
                                                                                    this.getDef().extent);
                                                                        }
                                                                    } else {
                                                                        AnimationEffect.spawnAttached(
                                                                                constants7[137],
                                                                                this.owner,
                                                                                constants7[4]);
                                                                        this.isDirty = (boolean) (constants7[1] != 0);
                                                                        this.owner.showDamage(
                                                                                this.gridX,
                                                                                this.gridY,
                                                                                this.isAlly,
                                                                                this.getDef().extent);
                                                                    }
                                                                } else {
                                                                    Missile.spawnHoming(
                                                                            this.x
                                                                                    + (this.direction
                                                                                    - constants7[4])
                                                                                    * constants7[16],
                                                                            this.y - constants7[21],
                                                                            this.isAlly,
                                                                            this.badgeType,
                                                                            this.getDef().extent,
                                                                            this.gridX,
                                                                            this.gridY, this.owner);
                                                                }
                                                            } else {
                                                                if (this.owner == Unit.getInstance()) {
                                                                    World.hitFlash = constants7[4];
                                                                    World.hitFlashTimer = constants7[1];
                                                                }

                                                                AnimationEffect.spawnAttached(
                                                                        constants7[138],
                                                                        this.owner,
                                                                        constants7[4]);
                                                                this.isDirty = (boolean) (constants7[1] != 0);
                                                                this.owner.showDamage(
                                                                        this.gridX,
                                                                        this.gridY,
                                                                        this.isAlly,
                                                                        this.getDef().extent);
                                                            }
                                                        } else {
                                                            if (this.owner == Unit.getInstance()) {
                                                                World.hitFlash = constants7[4];
                                                                World.hitFlashTimer = constants7[1];
                                                            }

                                                            AnimationEffect.spawnAttached(
                                                                    constants7[139],
                                                                    this.owner,
                                                                    constants7[5]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[173],
                                                                    this.owner.posX
                                                                            - constants7[21],
                                                                    this.owner.posY,
                                                                    constants7[5]);
                                                            AnimationEffect.spawnAt(
                                                                    constants7[173],
                                                                    this.owner.posX
                                                                            + constants7[21],
                                                                    this.owner.posY,
                                                                    constants7[5]);
                                                            this.isDirty = (boolean) (constants7[1] != 0);
                                                            this.owner.showDamage(
                                                                    this.gridX,
                                                                    this.gridY,
                                                                    this.isAlly,
                                                                    this.getDef().extent);
                                                        }
                                                    } else {
                                                        Missile.spawnHoming(
                                                                this.x
                                                                        + (this.direction
                                                                        - constants7[4])
                                                                        * constants7[16],
                                                                this.y - constants7[21],
                                                                this.isAlly,
                                                                this.badgeType,
                                                                this.getDef().extent,
                                                                this.gridX, this.gridY,
                                                                this.owner);
                                                    }
                                                } else {
                                                    // Non-allies launch from 5 left of x and 10 ×
                                                    // direction below y, passing tileId where allies
                                                    // pass badgeType.
                                                    Missile.spawnHoming(this.x - constants7[6],
                                                            this.y + this.direction * constants7[11], this.isAlly, this.tileId,
                                                            this.getDef().extent, this.gridX, this.gridY,
                                                            this.owner);
                                                }

                                                // Whichever effect or missile was chosen, the run's
                                                // hit counts as resolved, so updateState's pending
                                                // check does not show damage for it again.
                                                this.isDirty = (boolean) (constants7[1] != 0);
                                            } else {
                                                this.owner.showDamage(this.gridX, this.gridY, this.isAlly, this.getDef().extent);
                                                this.isDirty = (boolean) (constants7[1] != 0);
                                            }
                                        } else if (this.targetMode == constants7[4]) {
                                            if (TrigUtils.abs(destX - this.x) < constants7[25]
                                                    && TrigUtils.abs(destY - this.y) < constants7[16]) {
                                                this.viewport.enabled = constants7[4] != 0;
                                            } else if (this.isAlly) {
                                                Missile.spawn(this.x - constants7[6],
                                                        this.y + this.direction * constants7[11]
                                                                - constants7[21],
                                                        this.viewport);
                                            } else {
                                                Missile.spawn(this.x - constants7[6],
                                                        this.y + this.direction * constants7[11],
                                                        this.viewport);
                                            }

                                            this.isDirty = (boolean) (constants7[1] != 0);
                                        }
                                    }

                                    // Facing is recomputed after every approach update, toward
                                    // destX, so the return phase starts with the unit facing its
                                    // last destination.
                                    this.direction = this.x < destX ? constants7[4] : constants7[54];
                                } else if (this.timer == constants7[4]) {
                                    if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy && !this.isStunned && !this.hasStatus) {
                                        this.x += (this.homeX - this.x) / constants7[2];
                                        this.y += (this.baseY - this.y) / constants7[2];
                                    }

                                    if (TrigUtils.abs(this.homeX - this.x) < constants7[6]
                                            && TrigUtils.abs(this.baseY - this.y) < constants7[6]) {
                                        this.state = constants7[5];
                                        this.timer = constants7[1];
                                        this.velocity = constants7[1];
                                    }
                                }
                            } else if (this.timer == 0) {
                                int ownerX = this.owner.posX;
                                int ownerY = this.owner.posY;
                                this.targetMode = this.animIndex;
                                this.direction = this.x >= ownerX ? constants7[1]
                                        : constants7[4];
                                // Allies step through the row; past its end the cast finishes into
                                // state 2 with leader, pendingTarget, timer and velocity cleared.
                                // One step before the end, at step 5 of a six-step row, the
                                // projectile is spawned at owner, mirrored with -1 when direction
                                // is 0.
                                if (this.isAlly) {
                                    ++this.animStep;
                                    if (this.animStep >= spriteDefs[this.typeId].tileMap[this.targetMode].length) {
                                        this.animStep = constants7[1];
                                        this.state = constants7[5];
                                        this.leader = null;
                                        this.pendingTarget = null;
                                        this.timer = constants7[1];
                                        this.velocity = constants7[1];
                                    }

                                    if (this.animStep == spriteDefs[this.typeId].tileMap[this.targetMode].length - constants7[4]) {
                                        if (this.shotMode == 0) {
                                            AnimationEffect.spawnDirected(
                                                    this.projectileId,
                                                    ownerX, ownerY,
                                                    constants7[4],
                                                    (byte) (this.direction == 0 ? constants7[54] : constants7[4]));
                                        } else if (this.shotMode == constants7[4] && this.projectileId >= 0) {
                                            Effect.spawn(this.projectileId,
                                                    ownerX, ownerY,
                                                    (byte) constants7[4],
                                                    (short) constants7[54],
                                                    this.direction == 0 ? constants7[54] : constants7[4]);
                                        }
                                    }

                                    this.frame = spriteDefs[this.typeId].tileMap[this.animIndex][this.animStep];
                                } else {
                                    // Non-allies spawn the projectile at owner on every update
                                    // while timer stays 0.
                                    AnimationEffect.spawnDirected(this.projectileId,
                                            ownerX, ownerY, constants7[4],
                                            (byte) (this.direction == 0 ? constants7[54] : constants7[4]));
                                }

                                if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy && this.isStunned && this.hasStatus) {
                                    this.x += (ownerX - this.x) / constants7[3];
                                }

                                if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                                    this.timer = constants7[4];
                                }

                                if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                                    this.timer = constants7[4];
                                }
                            } else if (this.timer == constants7[4]) {
                                if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy && !this.isStunned && !this.hasStatus) {
                                    this.x += (this.homeX - this.x) / constants7[2];
                                    this.y += (this.baseY - this.y) / constants7[2];
                                }

                                if (TrigUtils.abs(this.homeX - this.x) < constants7[6]
                                        && TrigUtils.abs(this.baseY - this.y) < constants7[6]) {
                                    this.state = constants7[5];
                                    this.animStep = constants7[1];
                                    this.timer = constants7[1];
                                    this.velocity = constants7[1];
                                }
                            }
                        } else {
                            // A set leader or pendingTarget sends state 3 through updateFollow
                            // whatever projectileId holds.
                            this.updateFollow();
                        }
                        break;
                    // State 4 holds frame 0 for 41 + spawnId % 5 updates counting from timer 0,
                    // then hops up 2 and resumes patrol; spawnId 13 waits until timer reaches 44.
                    case 4:
                        this.delay = constants7[1];
                        this.frame = constants7[1];
                        ++this.timer;
                        if (this.timer > constants7[41] + this.spawnId % constants7[6]) {
                            this.y -= constants7[5];
                            this.state = constants7[6];
                            this.timer = constants7[1];
                        }
                        break;
                    case 5:
                        // Allies advance animStep through def.data on every fourth tick, wrapping
                        // after the last entry, before the patrol step reads it.
                        if (GameScreen.tick % constants7[2] == 0 && this.isAlly) {
                            ++this.animStep;
                            if (this.animStep > spriteDefs[this.typeId].data.length - constants7[4]) {
                                this.animStep = constants7[1];
                            }
                        }

                        this.delay = constants7[1];
                        this.updateMovement();
                        break;
                    // State 6 drops with the step growing by 1 each update from whatever timer
                    // holds, so a negative timer first lifts the unit; at baseY it is clamped and
                    // patrol resumes.
                    case 6:
                        this.delay = constants7[1];
                        ++this.timer;
                        this.y += this.timer;
                        if (this.y >= this.baseY) {
                            this.y = this.baseY;
                            this.timer = constants7[1];
                            this.state = constants7[6];
                        }
                        break;
                    case 7:
                        this.updateChase();
                        break;
                    case 8:
                        // State 8 only holds frame 0; leaving it needs an outside call such as
                        // setOwner or setViewport, or a constructor behaviorId.
                        this.frame = constants7[1];
                        break;
                    case 9: {
                        // Plays row typeId - 168 of walkTable at tick % row length and switches to
                        // state 8 on the first update that lands on frame 1, so how long it plays
                        // depends on the tick it started.
                        int animIdx = GameScreen.tick % walkTable[this.typeId - constants7[55]].length;
                        this.frame = walkTable[this.typeId - constants7[55]][animIdx];
                        if (this.frame == constants7[4]) {
                            this.state = constants7[8];
                        }
                        break;
                    }
                }

                // A unit whose health has run out still takes this update's step before removal,
                // and updateAll below still runs for it.
                if (this.removeWhenDone && this.health <= 0) {
                    World.monsters.removeElement(this);
                }

                // The inherited updateAll receives the state left by the step, so a transition
                // made this update is already visible to it.
                super.updateAll((byte) constants7[4], this.state);
            }
        }
    }

    /**
     * Starts a state-3 run aimed at owner (targetMode 0), marks the hit as owed through isDirty
     * and resets timer and velocity. animStep is seeded per type, so ally animations start
     * part-way: types 169, 171, 172 and 182 at step 2, types 168, 176, 177 and 179 at step 6, and
     * types 187 and 174 at the pickFrame value for the tick.
     */
    public final void setOwner(Unit owner) {
        this.isDirty = (boolean) (constants7[4] != 0);
        this.owner = owner;
        this.timer = constants7[1];
        this.velocity = constants7[1];
        this.state = constants7[3];
        if (this.typeId != constants7[63] && this.typeId != constants7[64]) {
            if (this.typeId == constants7[55] || this.typeId == constants7[65] || this.typeId == constants7[58]
                    || this.typeId == constants7[56]) {
                this.animStep = constants7[7];
            } else if (this.typeId == constants7[66] || this.typeId == constants7[67] || this.typeId == constants7[68]
                    || this.typeId == constants7[69]) {
                this.animStep = constants7[5];
            } else if (this.typeId == constants7[57]) {
                this.animStep = constants7[9];
            } else if (this.typeId == constants7[70] || this.typeId == constants7[71] || this.typeId == constants7[72]
                    || this.typeId == constants7[73] || this.typeId == constants7[74]) {
                this.animStep = constants7[3];
            } else if (this.typeId == constants7[75] || this.typeId == constants7[76] || this.typeId == constants7[77]) {
                this.animStep = constants7[2];
            } else if (this.typeId == constants7[78] || this.typeId == constants7[55] || this.typeId == constants7[57]
                    || this.typeId == constants7[65] || this.typeId == constants7[56] || this.typeId == constants7[79]) {
                this.animStep = this.pickFrame(GameScreen.tick);
            } else {
                this.animStep = constants7[1];
            }
        } else {
            this.animStep = constants7[1];
        }

        this.targetMode = constants7[1];
    }

    /**
     * Fills the shared table that the rest of the class reads by index. From index 10 to 53 each
     * entry is its index minus 1, and the later entries hold the type ids, extents, effect and
     * sprite ids, colours and timings compared or passed above.
     */
    private static void initConstants() {
        int[] values = new int[174];
        values[0] = 53;
        values[1] = 0;
        values[2] = 4;
        values[3] = 3;
        values[4] = 1;
        values[5] = 2;
        // 6 ^ 3 is bitwise exclusive or, giving 5, so constants7[6] is 5, the phase count of
        // pickFrame and the gap under which the return phase stops.
        values[6] = 6 ^ 3;
        values[7] = 6;
        values[8] = 8;
        values[9] = 7;
        values[10] = 9;
        values[11] = 10;
        values[12] = 11;
        values[13] = 12;
        values[14] = 13;
        values[15] = 14;
        values[16] = 15;
        values[17] = 16;
        values[18] = 17;
        values[19] = 18;
        values[20] = 19;
        values[21] = 20;
        values[22] = 21;
        values[23] = 22;
        values[24] = 23;
        values[25] = 24;
        values[26] = 25;
        values[27] = 26;
        values[28] = 27;
        values[29] = 28;
        values[30] = 29;
        values[31] = 30;
        values[32] = 31;
        values[33] = 32;
        values[34] = 33;
        values[35] = 34;
        values[36] = 35;
        values[37] = 36;
        values[38] = 37;
        values[39] = 38;
        values[40] = 39;
        values[41] = 40;
        values[42] = 41;
        values[43] = 42;
        values[44] = 43;
        values[45] = 44;
        values[46] = 45;
        values[47] = 46;
        values[48] = 47;
        values[49] = 48;
        values[50] = 49;
        values[51] = 50;
        values[52] = 51;
        values[53] = 52;
        // -1 serves as the opposite facing, the empty frameOffset and the projectileId that
        // updateFollow replaces.
        values[54] = -1;
        values[55] = 168;
        values[56] = 179;
        values[57] = 175;
        values[58] = 177;
        values[59] = 202;
        values[60] = 100;
        // 2000 and 3500 bound the randomDelayMs drawn by each constructor.
        values[61] = 2000;
        values[62] = 3500;
        values[63] = 209;
        values[64] = 210;
        values[65] = 176;
        values[66] = 169;
        values[67] = 171;
        values[68] = 172;
        values[69] = 182;
        values[70] = 181;
        values[71] = 185;
        values[72] = 188;
        values[73] = 194;
        values[74] = 192;
        values[75] = 183;
        values[76] = 170;
        values[77] = 193;
        values[78] = 187;
        values[79] = 174;
        values[80] = 204;
        values[81] = 203;
        values[82] = 139;
        values[83] = 160;
        values[84] = 141;
        values[85] = 180;
        values[86] = 173;
        values[87] = 184;
        values[88] = 178;
        // -5 is the starting timer of the state-1 arc; index 153 holds -4, the rebound cap of a
        // bounce.
        values[89] = -5;
        values[90] = 205;
        values[91] = 206;
        values[92] = 207;
        values[93] = 208;
        values[94] = 219;
        values[95] = 98;
        values[96] = 99;
        values[97] = 457;
        values[98] = 458;
        values[99] = 459;
        values[100] = 140;
        values[101] = 142;
        values[102] = 143;
        // -1 & 16777215 keeps the low 24 bits, giving 16777215, the colour draw fills behind the
        // health bar.
        values[103] = -1 & 16777215;
        values[104] = 988;
        values[105] = 167;
        values[106] = 494;
        values[107] = 1082;
        values[108] = 1084;
        values[109] = 290;
        values[110] = 1000;
        values[111] = 999;
        values[112] = 998;
        values[113] = 1013;
        values[114] = 1014;
        values[115] = 1015;
        values[116] = 1016;
        values[117] = 33023;
        values[118] = 7443811;
        values[119] = 16711680;
        values[120] = 116;
        values[121] = 84;
        values[122] = 115;
        values[123] = 81;
        values[124] = 138;
        values[125] = 90;
        values[126] = 91;
        values[127] = 161;
        values[128] = 162;
        values[129] = 144;
        values[130] = 163;
        values[131] = 124;
        values[132] = 164;
        values[133] = 165;
        values[134] = 166;
        values[135] = 103;
        values[136] = 105;
        values[137] = 126;
        values[138] = 121;
        values[139] = 110;
        values[140] = 198;
        values[141] = 199;
        values[142] = 200;
        values[143] = 201;
        values[144] = 59;
        values[145] = 72;
        values[146] = 191;
        values[147] = 195;
        values[148] = 196;
        values[149] = 197;
        values[150] = 186;
        values[151] = 189;
        values[152] = 190;
        values[153] = -4;
        values[154] = 101;
        values[155] = 108;
        values[156] = 114;
        values[157] = 79;
        values[158] = 86;
        values[159] = 88;
        values[160] = 87;
        values[161] = 89;
        values[162] = 123;
        values[163] = 125;
        values[164] = 159;
        values[165] = 156;
        values[166] = 112;
        values[167] = 109;
        values[168] = 122;
        values[169] = 83;
        values[170] = 92;
        values[171] = 149;
        values[172] = 153;
        values[173] = 104;
        constants7 = values;
    }

    /**
     * Builds constants7 first, because every table below is sized and indexed through it, then a
     * fresh effects3 and the idle, attack and walk tables, each indexed by typeId - 168. Calling
     * it again replaces all of them and drops anything already added to effects3.
     */
    public static void cinitclone() {
        initConstants();
        effects3 = new SyncVector();
        // 53 rows, one per type from 168 to 220. Since constants7[k] is k - 1 from k = 10 on,
        // idleRows[constants7[10]] is row 9; the first nine lines fill rows 0 to 8 in shuffled
        // order.
        byte[][] idleRows = new byte[constants7[0]][];
        idleRows[constants7[1]] = new byte[]{(byte) constants7[3], (byte) constants7[2], (byte) constants7[6],
                (byte) constants7[7]};
        // Single-entry rows hold one 0, so those types stand on frame 0 while patrolling.
        idleRows[constants7[4]] = new byte[constants7[4]];
        idleRows[constants7[5]] = new byte[]{(byte) constants7[5], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[5], (byte) constants7[3], (byte) constants7[3],
                (byte) constants7[3], (byte) constants7[3]};
        // Rows 3 and 4 alternate frames 0 and 1 on every tick.
        idleRows[constants7[3]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleRows[constants7[2]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleRows[constants7[6]] = new byte[]{(byte) constants7[3], (byte) constants7[2], (byte) constants7[6]};
        idleRows[constants7[7]] = new byte[constants7[4]];
        idleRows[constants7[9]] = new byte[]{(byte) constants7[3], (byte) constants7[3], (byte) constants7[2],
                (byte) constants7[2], (byte) constants7[6], (byte) constants7[6]};
        idleRows[constants7[8]] = new byte[constants7[4]];
        idleRows[constants7[10]] = new byte[]{(byte) constants7[3], (byte) constants7[2], (byte) constants7[6]};
        idleRows[constants7[11]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[2]};
        idleRows[constants7[12]] = new byte[]{(byte) constants7[3], (byte) constants7[2], (byte) constants7[6]};
        idleRows[constants7[13]] = new byte[]{(byte) constants7[2], (byte) constants7[6], (byte) constants7[7]};
        idleRows[constants7[14]] = new byte[constants7[4]];
        idleRows[constants7[15]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleRows[constants7[16]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleRows[constants7[17]] = new byte[]{(byte) constants7[3], (byte) constants7[3], (byte) constants7[2],
                (byte) constants7[2], (byte) constants7[6], (byte) constants7[6]};
        idleRows[constants7[18]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[19]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[20]] = new byte[]{(byte) constants7[6], (byte) constants7[7], (byte) constants7[9],
                (byte) constants7[8]};
        idleRows[constants7[21]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[22]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[23]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[24]] = new byte[]{(byte) constants7[3], (byte) constants7[2], (byte) constants7[6],
                (byte) constants7[7]};
        idleRows[constants7[25]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[26]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5],
                (byte) constants7[3]};
        idleRows[constants7[27]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[28]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[29]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[30]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[31]] = new byte[constants7[4]];
        idleRows[constants7[32]] = new byte[constants7[4]];
        idleRows[constants7[33]] = new byte[constants7[4]];
        idleRows[constants7[34]] = new byte[constants7[4]];
        idleRows[constants7[35]] = new byte[]{(byte) constants7[1], (byte) constants7[4], (byte) constants7[5]};
        idleRows[constants7[36]] = new byte[constants7[4]];
        idleRows[constants7[37]] = new byte[constants7[4]];
        idleRows[constants7[38]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5]};
        // From row 37 on most rows repeat each frame twice, so those animations change every
        // second tick; rows 51 and 52 alternate 0 and 1.
        idleRows[constants7[39]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3], (byte) constants7[2],
                (byte) constants7[2]};
        idleRows[constants7[40]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[41]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[42]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[43]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[44]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[45]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[46]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[47]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[48]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[49]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[50]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[51]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        idleRows[constants7[52]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleRows[constants7[53]] = new byte[]{(byte) constants7[1], (byte) constants7[4]};
        idleTable = idleRows;
        // 52 slots (constants7[53]), rows 0 to 51, all filled, so a respawn of type 220 or above
        // through the attack-table path fails.
        byte[][] attackRows = new byte[constants7[53]][];
        attackRows[constants7[1]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[4]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[5]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[3]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[2]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[6]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[7]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[9]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        attackRows[constants7[8]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                (byte) constants7[3], (byte) constants7[3]};
        // row runs from 9 to 51 and constants7[row] is row - 1 from row 10 on (constants7[9] is
        // 7), so this loop fills rows 7 and 9 to 50.
        for (int row = constants7[10]; row <= constants7[52]; row++) {
            attackRows[constants7[row]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                    (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                    (byte) constants7[3], (byte) constants7[3]};
        }
        // Row 51 is a single 0, so type 219 respawns on frame 0.
        attackRows[constants7[52]] = new byte[constants7[4]];
        attackTable = attackRows;
        // walkTable has 52 rows, for types 168 to 219.
        byte[][] walkRows = new byte[constants7[53]][];
        walkRows[constants7[1]] = new byte[]{(byte) constants7[6], (byte) constants7[2], (byte) constants7[3],
                (byte) constants7[5], (byte) constants7[4]};
        walkRows[constants7[4]] = new byte[constants7[1]];
        walkRows[constants7[5]] = new byte[constants7[1]];
        walkRows[constants7[3]] = new byte[constants7[1]];
        walkRows[constants7[2]] = new byte[constants7[1]];
        walkRows[constants7[6]] = new byte[constants7[1]];
        walkRows[constants7[7]] = new byte[constants7[1]];
        // Rows 7, 8 and 9, types 175, 176 and 177, share row 0's 5, 4, 3, 2, 1 cycle, so state 9
        // ends on the update where tick % 5 is 4, which gives frame 1.
        walkRows[constants7[9]] = new byte[]{(byte) constants7[6], (byte) constants7[2], (byte) constants7[3],
                (byte) constants7[5], (byte) constants7[4]};
        walkRows[constants7[8]] = new byte[]{(byte) constants7[6], (byte) constants7[2], (byte) constants7[3],
                (byte) constants7[5], (byte) constants7[4]};
        walkRows[constants7[10]] = new byte[]{(byte) constants7[6], (byte) constants7[2], (byte) constants7[3],
                (byte) constants7[5], (byte) constants7[4]};
        walkRows[constants7[11]] = new byte[constants7[1]];
        walkRows[constants7[12]] = new byte[]{(byte) constants7[6], (byte) constants7[2], (byte) constants7[3],
                (byte) constants7[5], (byte) constants7[4]};
        // This loop sets rows 11 to 39 to zero-length arrays.
        for (int row = constants7[13]; row <= constants7[41]; row++) {
            walkRows[constants7[row]] = new byte[constants7[1]];
        }
        // Fills rows 40 to 50 with 0, 0, 1, 1, 2, 2, 3, 3. Frame 1 appears when tick % 8 is 2 or
        // 3, ending state 9.
        for (int row = constants7[42]; row <= constants7[52]; row++) {
            walkRows[constants7[row]] = new byte[]{(byte) constants7[1], (byte) constants7[1], (byte) constants7[4],
                    (byte) constants7[4], (byte) constants7[5], (byte) constants7[5],
                    (byte) constants7[3], (byte) constants7[3]};
        }
        // Row 51 holds a single 0, which never equals 1, so a unit using it stays in state 9. The
        // table, like the attack table, has no row 52.
        walkRows[constants7[52]] = new byte[constants7[4]];
        walkTable = walkRows;
    }

    /**
     * Plays the attached effect for this unit's typeId: most go on the local player's unit, types
     * 164, 165 and 166 attach to owner, and types without a branch play nothing. Type 163, for
     * example, attaches effect 121 to Unit.getInstance(). Unlike the hit code of state 3, it tests
     * typeId rather than the definition's extent.
     */
    public final void spawnEffect() {
        if (this.typeId == constants7[120]) {
            AnimationEffect.spawnAttached(constants7[121], Unit.getInstance(), constants7[4]);
        } else if (this.typeId == constants7[122]) {
            AnimationEffect.spawnAttached(constants7[123],
                    Unit.getInstance(), constants7[4]);
        } else if (this.typeId == constants7[124]) {
            AnimationEffect.spawnAttached(constants7[125],
                    Unit.getInstance(), constants7[4]);
        } else if (this.typeId == constants7[82]) {
            AnimationEffect.spawnAttached(constants7[126],
                    Unit.getInstance(), constants7[4]);
        } else if (this.typeId != constants7[100] && this.typeId != constants7[127]) {
            if (this.typeId != constants7[84] && this.typeId != constants7[128]) {
                if (this.typeId == constants7[129]
                        || this.typeId == constants7[130]) {
                    AnimationEffect.spawnAttached(constants7[138], Unit.getInstance(),
                            constants7[4]);
                } else if (this.typeId == constants7[83]) {
                    AnimationEffect.spawnAttached(constants7[131], Unit.getInstance(),
                            constants7[4]);
                } else if (this.typeId != constants7[132]
                        && this.typeId != constants7[133]) {
                    if (this.typeId == constants7[134]) {
                        AnimationEffect.spawnAttached(constants7[135], this.owner,
                                constants7[4]);
                    } else if (this.typeId == constants7[134]) {
                        AnimationEffect.spawnAttached(constants7[136], this.owner,
                                constants7[4]);
                    }
                } else {
                    AnimationEffect.spawnAttached(constants7[137], this.owner,
                            constants7[4]);
                }
            } else {
                AnimationEffect.spawnAttached(constants7[138], Unit.getInstance(),
                        constants7[4]);
            }
        } else {
            AnimationEffect.spawnAttached(constants7[139], Unit.getInstance(),
                    constants7[5]);
        }
    }

    /**
     * Makes state 3 follow this unit through updateFollow; updateFollow clears it when its
     * animation row ends.
     */
    public final void setLeader(Unit2 leader) {
        this.leader = leader;
    }

    /**
     * Takes precedence over leader as updateFollow's destination and is cleared with it.
     */
    public final void setPendingTarget(Unit target) {
        this.pendingTarget = target;
    }

    /**
     * Takes the unit out of targeting, zeroes its health and stamps startTime for the 1200 ms
     * timing of types 98 and 99. With a target set only isAttacking is raised, and the zero health
     * alone makes the next updateState switch to state 1 unless spawnId is -1, keeping the current
     * timer and velocity. Without one the arc starts now, rising from timer -5 and sliding 4 per
     * update against the facing, velocity -4 for direction 1.
     */
    public final void resetAttack() {
        this.targetable = false;
        this.health = constants7[1];
        this.startTime = System.currentTimeMillis();
        if (this.target != null) {
            this.isAttacking = constants7[4] != 0;
        } else {
            this.isAttacking = constants7[4] != 0;
            this.health = constants7[1];
            this.state = constants7[4];
            this.timer = constants7[89];
            this.velocity = -this.direction;
            this.velocity <<= constants7[5];
            this.cooldown = constants7[1];
        }
    }

    /**
     * Stores what the cast path of state 3 and updateFollow play: animId is spawned, frameIdx
     * picks the tileMap row and animType chooses the spawner. A negative animId sends state 3 on
     * the run toward owner or viewport instead.
     */
    public final void setAnimation(short animId, byte frameIdx, byte animType) {
        this.projectileId = animId;
        this.animIndex = frameIdx;
        this.shotMode = animType;
    }

    /**
     * Readies the unit for being placed as a transform tile: it starts again from its first frame
     * and step.
     */
    public final void prepare() {
        this.frame = 0;
        this.animStep = 0;
        this.timer = 0;
    }

    /**
     * Definition for typeId; may be null, which isVisible and updateState check before use.
     */
    public final ObjectData getDef() {
        return spriteDefs[this.typeId];
    }

    /**
     * State-3 step when leader or pendingTarget is set, with the same two phases as the cast path.
     * The destination is pendingTarget's position if set, else leader's; the projectile is spawned
     * two steps before the row's end rather than one, so at step 4 of a six-step row, and a
     * projectileId of -1 is replaced by 59 for the AnimationEffect spawn.
     */
    private void updateFollow() {
        int destX;
        int destY;
        if (this.timer == 0) {
            destX = constants7[1];
            destY = constants7[1];
            if (this.leader != null) {
                destX = this.leader.x;
                destY = this.leader.y;
            }

            if (this.pendingTarget != null) {
                destX = this.pendingTarget.posX;
                destY = this.pendingTarget.posY;
            }

            this.targetMode = this.animIndex;
            // direction becomes 0 when the destination is at or left of the unit and 1 otherwise;
            // the spawn calls below mirror with -1 when it is 0.
            this.direction = this.x >= destX ? constants7[1] : constants7[4];
            if (this.isAlly) {
                ++this.animStep;
                if (this.animStep >= spriteDefs[this.typeId].tileMap[this.targetMode].length) {
                    this.animStep = constants7[1];
                    this.state = constants7[5];
                    this.leader = null;
                    this.pendingTarget = null;
                    this.timer = constants7[1];
                    this.velocity = constants7[1];
                }

                if (this.animStep == spriteDefs[this.typeId].tileMap[this.targetMode].length - constants7[5]) {
                    if (this.shotMode == 0) {
                        AnimationEffect.spawnDirected(this.projectileId == constants7[54] ? constants7[144] : this.projectileId, destX, destY, constants7[4], (byte) (this.direction == 0 ? constants7[54] : constants7[4]));
                    } else if (this.shotMode == constants7[4] && this.projectileId >= 0) {
                        Effect.spawn(this.projectileId, destX, destY, (byte) constants7[4], (short) constants7[54], this.direction == 0 ? constants7[54] : constants7[4]);
                    }
                }

                this.frame = spriteDefs[this.typeId].tileMap[this.animIndex][this.animStep];
            }

            // A third of the gap toward destX is closed only when variant is not 0, isDizzy is
            // clear and both isStunned and hasStatus are set.
            if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy && this.isStunned && this.hasStatus) {
                this.x += (destX - this.x) / constants7[3];
            }

            // Leaving homeX ± kind switches to the walk home.
            if (this.x > this.homeX + spriteDefs[this.typeId].kind) {
                this.timer = constants7[4];
            }

            if (this.x < this.homeX - spriteDefs[this.typeId].kind) {
                this.timer = constants7[4];
            }
        } else if (this.timer == constants7[4]) {
            if (spriteDefs[this.typeId].variant != 0 && !this.isDizzy && !this.isStunned && !this.hasStatus) {
                this.x += (this.homeX - this.x) / constants7[2];
                this.y += (this.baseY - this.y) / constants7[2];
            }

            if (TrigUtils.abs(this.homeX - this.x) < constants7[6] && TrigUtils.abs(this.baseY - this.y) < constants7[6]) {
                this.state = constants7[5];
                this.animStep = constants7[1];
                this.timer = constants7[1];
                this.velocity = constants7[1];
            }
        }
    }

    /**
     * Draws the unit when isVisible allows: the sprite or ally parts first, then the health bar
     * and rank label when it is the local unit's monsterTarget outside state 1, then the mark,
     * dizzy, stun, status and orbit icons, each placed from x, the drawn y and the cached sprite
     * size.
     */
    public final void draw(ScaledGraphics g) {
        if (this.isVisible()) {
            int dy = this.y;
            // Types 205 to 208 bob: frameOffset steps through Unit.mapData once per draw, wrapping
            // to 0, and that entry is added to the drawn y. Other types keep frameOffset at -1 and
            // draw at y.
            if (this.typeId == constants7[90] || this.typeId == constants7[91] || this.typeId == constants7[92] || this.typeId == constants7[93]) {
                ++this.frameOffset;
                if (this.frameOffset > Unit.mapData.length - constants7[4]) {
                    this.frameOffset = (byte) constants7[1];
                }
            }

            if (this.frameOffset >= 0) {
                dy += Unit.mapData[this.frameOffset];
            }

            ObjectData def = spriteDefs[this.typeId];
            // Non-allies measure image 0 once, with 0 meaning not yet measured; allies use 40 by
            // 40 on every call.
            if (!this.isAlly) {
                if (this.spriteWidth == 0) {
                    this.spriteWidth = ScaledGraphics.getImageWidth(def.images[constants7[1]]);
                }

                if (this.spriteHeight == 0) {
                    this.spriteHeight = ScaledGraphics.getImageHeight(def.images[constants7[1]]);
                }
            } else {
                this.spriteWidth = constants7[41];
                this.spriteHeight = constants7[41];
            }

            super.drawAll(g, this.x, dy);

            try {
                // flip is 0 for a direction above 0 and 2 otherwise, and 0 for type 219 whatever
                // its facing.
                int flip = this.direction > 0 ? constants7[1] : constants7[5];
                if (this.typeId == constants7[94]) {
                    flip = constants7[1];
                }

                // Types 98 and 99 in state 1 take the timed branch below; every other case draws
                // the current frame normally.
                if ((this.typeId != constants7[95] && this.typeId != constants7[96]) || this.state != constants7[4]) {
                    if (this.isAlly) {
                        if (this.getDef().parts != null) {
                            // Ally frames index def.parts. Each piece draws a region of image 0
                            // described by def.frames[indices[i]], placed from x by the piece's
                            // yCoords (subtracted when facing left) and from dy by its xCoords,
                            // one pixel higher.
                            MeshData mesh = this.getDef().parts[this.frame];

                            for (int pieceIndex = constants7[1]; pieceIndex < mesh.yCoords.length; ++pieceIndex) {
                                ObjectData partDef = this.getDef();
                                byte partIndex = mesh.indices[pieceIndex];
                                Frame rect = partDef.frames[partIndex];
                                if (this.direction > 0) {
                                    g.drawRegion(this.getDef().images[constants7[1]], rect.top, rect.width, rect.height, rect.left, constants7[1], this.x + mesh.yCoords[pieceIndex],
                                            dy + mesh.xCoords[pieceIndex] - constants7[4], constants7[21]);
                                } else {
                                    g.drawRegion(this.getDef().images[constants7[1]], rect.top, rect.width, rect.height, rect.left, constants7[5], this.x - mesh.yCoords[pieceIndex],
                                            dy + mesh.xCoords[pieceIndex] - constants7[4], constants7[25]);
                                }
                            }
                        }
                    } else {
                        g.drawRegion(def.images[this.frame], constants7[1], constants7[1], ScaledGraphics.getImageWidth(def.images[this.frame]),
                                ScaledGraphics.getImageHeight(def.images[this.frame]), flip, this.x, dy, PaletteTable.gapSize);
                    }
                } else {
                    // Dying animation: the sprite shrinks over 1.2 seconds.
                    long time;
                    // Full height for the first 400 ms, three fifths for the next 400 and a third
                    // until 1200 ms, then nothing; a 100-high image is drawn 60 and then 33 high.
                    if ((time = System.currentTimeMillis()) - this.startTime < 400L) {
                        g.drawRegion(def.images[this.frame], constants7[1], constants7[1], ScaledGraphics.getImageWidth(def.images[this.frame]),
                                ScaledGraphics.getImageHeight(def.images[this.frame]), flip, this.x, dy, PaletteTable.gapSize);
                    } else if (time - this.startTime < 800L) {
                        g.drawRegion(def.images[this.frame], constants7[1], constants7[1], ScaledGraphics.getImageWidth(def.images[this.frame]),
                                constants7[3] * ScaledGraphics.getImageHeight(def.images[this.frame]) / constants7[6], flip, this.x, dy, PaletteTable.gapSize);
                    } else if (time - this.startTime < 1200L) {
                        g.drawRegion(def.images[this.frame], constants7[1], constants7[1], ScaledGraphics.getImageWidth(def.images[this.frame]),
                                ScaledGraphics.getImageHeight(def.images[this.frame]) / constants7[3], flip, this.x, dy, PaletteTable.gapSize);
                    }

                    // An extra sprite cycles over 8 ticks: 457 on ticks 0 and 1, 458 on 2 and 3,
                    // 459 on 4 and 5, none on 6 and 7.
                    if (GameScreen.tick % constants7[8] < constants7[5]) {
                        SpriteRenderer.drawSprite(g, constants7[97], this.x, dy, constants7[1], PaletteTable.gapSize);
                    } else if (GameScreen.tick % constants7[8] < constants7[2]) {
                        SpriteRenderer.drawSprite(g, constants7[98], this.x, dy, constants7[1], PaletteTable.gapSize);
                    } else if (GameScreen.tick % constants7[8] < constants7[7]) {
                        SpriteRenderer.drawSprite(g, constants7[99], this.x, dy, constants7[1], PaletteTable.gapSize);
                    }
                }

                super.drawOverlay(g, this.x, dy);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            int offsetY = dy;
            // The bar and label block needs the local unit's monsterTarget to be this unit and the
            // unit not to be in state 1; Unit.getInstance() is dereferenced here, so it must exist
            // whenever a unit is drawn.
            if (Unit.getInstance().monsterTarget != null && Unit.getInstance().monsterTarget.equals(this) && this.state != constants7[4]) {
                int maxHpH;
                int w;
                int hpProgress;
                int barLen;
                // Ally bar: spriteWidth 40 widened by half and by 2 gives 62, and it is 6 high,
                // since isAlly makes the thick-bar test pass in this branch.
                if (this.isAlly) {
                    maxHpH = this.maxHealth;
                    if (this.maxHealth < this.health) {
                        maxHpH = this.health;
                    }

                    // health × 100 is computed in long so large values cannot overflow before the
                    // division; dividing by the larger of maxHealth and health caps the percentage
                    // at 100.
                    hpProgress = (int) ((long) this.health * 100L / (long) maxHpH);
                    barLen = this.spriteWidth;
                    w = constants7[2];
                    if (this.badgeType == constants7[4] || this.badgeType == constants7[5] || this.badgeType == constants7[3] || this.isAlly) {
                        w = constants7[7];
                        barLen += barLen / constants7[5];
                    }

                    barLen += 2;
                    // The fill is that percentage of barLen, at least 2; for barLen 62 and 30
                    // percent, 62 × 30 / 100 gives 18.
                    hpProgress = barLen * hpProgress / constants7[60];
                    if (hpProgress < constants7[5]) {
                        hpProgress = constants7[5];
                    }

                    // Types 140 and 160 lift the bar by 20, and types 142 and 143 draw sprite 988
                    // instead of a bar.
                    if (this.typeId == constants7[100] || this.typeId == constants7[83]) {
                        offsetY = dy - constants7[21];
                    }

                    if (this.typeId != constants7[101] && this.typeId != constants7[102]) {
                        // The bar is a background fill, a fill in getStatusColor's colour and an
                        // outline in constants7[1], all 12 above the sprite top and centred on x
                        // one pixel to the left.
                        g.setColor(constants7[103]);
                        g.fillRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], barLen, w);
                        g.setColor(this.getStatusColor());
                        g.fillRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], hpProgress, w);
                        g.setColor(constants7[1]);
                        g.drawRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], barLen, w);
                    } else {
                        SpriteRenderer.drawSprite(g, constants7[104], this.x, offsetY - this.spriteHeight, constants7[1], constants7[34]);
                    }
                } else {
                    maxHpH = this.maxHealth;
                    if (this.maxHealth < this.health) {
                        maxHpH = this.health;
                    }

                    hpProgress = (int) ((long) this.health * 100L / (long) maxHpH);
                    barLen = this.spriteWidth;
                    // Non-ally types above 167 start from half the sprite width: with spriteWidth
                    // 48 and badge 0 the bar is 24 + 2 = 26 long and 4 high, and a badge of 1 to 3
                    // makes it 24 + 12 + 2 = 38 long and 6 high.
                    if (this.typeId > constants7[105]) {
                        barLen = this.spriteWidth / constants7[5];
                    }

                    w = constants7[2];
                    if (this.badgeType == constants7[4] || this.badgeType == constants7[5] || this.badgeType == constants7[3] || this.isAlly) {
                        w = constants7[7];
                        barLen += barLen / constants7[5];
                    }

                    barLen += 2;
                    hpProgress = barLen * hpProgress / constants7[60];
                    if (hpProgress < constants7[5]) {
                        hpProgress = constants7[5];
                    }

                    if (this.typeId == constants7[100] || this.typeId == constants7[83]) {
                        offsetY = dy - constants7[21];
                    }

                    if (this.typeId != constants7[101] && this.typeId != constants7[102]) {
                        g.setColor(constants7[103]);
                        g.fillRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], barLen, w);
                        g.setColor(this.getStatusColor());
                        g.fillRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], hpProgress, w);
                        g.setColor(constants7[1]);
                        g.drawRect(this.x - barLen / constants7[5] - constants7[4], offsetY - this.spriteHeight - constants7[13], barLen, w);
                    } else {
                        SpriteRenderer.drawSprite(g, constants7[104], this.x, offsetY - this.spriteHeight, constants7[1], constants7[34]);
                    }
                }

                // Rank labels sit 26 above the sprite top when the bar is shown and 20 when not;
                // the mark clears them at 28 or 22 and sits at 15 or 5 when badgeType is 0 or
                // less.
                if (this.badgeType > 0) {
                    if (this.badgeType == constants7[4]) {
                        Assets.normalFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, offsetY - this.spriteHeight - constants7[27], constants7[5], Assets.textColor);
                    } else if (this.badgeType == constants7[5]) {
                        Assets.normalFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, offsetY - this.spriteHeight - constants7[27], constants7[5], Assets.textColor);
                    } else if (this.badgeType == constants7[3]) {
                        Assets.accentFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, offsetY - this.spriteHeight - constants7[27], constants7[5], Assets.textColor);
                    }

                    if (this.isMarked) {
                        SpriteRenderer.drawSprite(g, constants7[106], this.x, offsetY - this.spriteHeight - constants7[29], constants7[1], constants7[34]);
                    }
                } else if (this.isMarked) {
                    SpriteRenderer.drawSprite(g, constants7[106], this.x, offsetY - this.spriteHeight - constants7[16], constants7[1], constants7[34]);
                }
            } else if (this.badgeType > 0) {
                if (this.badgeType == constants7[4]) {
                    Assets.normalFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, dy - this.spriteHeight - constants7[21], constants7[5], Assets.textColor);
                } else if (this.badgeType == constants7[5]) {
                    Assets.normalFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, dy - this.spriteHeight - constants7[21], constants7[5], Assets.textColor);
                } else if (this.badgeType == constants7[3]) {
                    Assets.accentFont.drawString(g, R.monsterRankNames[this.badgeType], this.x, dy - this.spriteHeight - constants7[21], constants7[5], Assets.textColor);
                }

                if (this.isMarked) {
                    SpriteRenderer.drawSprite(g, constants7[106], this.x, dy - this.spriteHeight - constants7[23], constants7[1], constants7[34]);
                }
            } else if (this.isMarked) {
                SpriteRenderer.drawSprite(g, constants7[106], this.x, dy - this.spriteHeight - constants7[6], constants7[1], constants7[34]);
            }

            // A dizzy unit alternates sprites 1082 and 1084 on even and odd ticks, at half its
            // height.
            if (this.isDizzy) {
                if (GameScreen.tick % constants7[5] == 0) {
                    SpriteRenderer.drawSprite(g, constants7[107], this.x, dy - this.spriteHeight / constants7[5], constants7[1], constants7[3]);
                } else {
                    SpriteRenderer.drawSprite(g, constants7[108], this.x, dy - this.spriteHeight / constants7[5], constants7[1], constants7[3]);
                }
            }

            // The stun sprite sits at the unit's drawn y.
            if (this.isStunned) {
                SpriteRenderer.drawSprite(g, constants7[109], this.x, dy, constants7[1], constants7[34]);
            }

            // The status icon cycles sprites 998, 999 and 1000 over 6 ticks, two ticks each, 5
            // above the sprite top.
            if (this.hasStatus) {
                switch (GameScreen.tick % constants7[7]) {
                    case 0:
                    case 1:
                        SpriteRenderer.drawSprite(g, constants7[112], this.x, dy - this.spriteHeight - constants7[6], constants7[1], constants7[3]);
                        break;
                    case 2:
                    case 3:
                        SpriteRenderer.drawSprite(g, constants7[111], this.x, dy - this.spriteHeight - constants7[6], constants7[1], constants7[3]);
                        break;
                    case 4:
                    case 5:
                        SpriteRenderer.drawSprite(g, constants7[110], this.x, dy - this.spriteHeight - constants7[6], constants7[1], constants7[3]);
                }
            }

            // The orbit icon takes 16 ticks per loop: sprites 1013 to 1016 in turn at each of four
            // spots, left and a quarter down from the top, right at the top, left at y, and right
            // a quarter up from y.
            if (this.hasOrbit) {
                switch (GameScreen.tick % constants7[17]) {
                    case 0:
                        SpriteRenderer.drawSprite(g, constants7[113], this.x - this.spriteWidth / constants7[5], dy - this.spriteHeight + this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 1:
                        SpriteRenderer.drawSprite(g, constants7[114], this.x - this.spriteWidth / constants7[5], dy - this.spriteHeight + this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 2:
                        SpriteRenderer.drawSprite(g, constants7[115], this.x - this.spriteWidth / constants7[5], dy - this.spriteHeight + this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 3:
                        SpriteRenderer.drawSprite(g, constants7[116], this.x - this.spriteWidth / constants7[5], dy - this.spriteHeight + this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 4:
                        SpriteRenderer.drawSprite(g, constants7[113], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight, constants7[1], constants7[3]);
                        break;
                    case 5:
                        SpriteRenderer.drawSprite(g, constants7[114], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight, constants7[1], constants7[3]);
                        break;
                    case 6:
                        SpriteRenderer.drawSprite(g, constants7[115], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight, constants7[1], constants7[3]);
                        break;
                    case 7:
                        SpriteRenderer.drawSprite(g, constants7[116], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight, constants7[1], constants7[3]);
                        break;
                    case 8:
                        SpriteRenderer.drawSprite(g, constants7[113], this.x - this.spriteWidth / constants7[5], dy, constants7[1], constants7[3]);
                        break;
                    case 9:
                        SpriteRenderer.drawSprite(g, constants7[114], this.x - this.spriteWidth / constants7[5], dy, constants7[1], constants7[3]);
                        break;
                    case 10:
                        SpriteRenderer.drawSprite(g, constants7[115], this.x - this.spriteWidth / constants7[5], dy, constants7[1], constants7[3]);
                        break;
                    case 11:
                        SpriteRenderer.drawSprite(g, constants7[116], this.x - this.spriteWidth / constants7[5], dy, constants7[1], constants7[3]);
                        break;
                    case 12:
                        SpriteRenderer.drawSprite(g, constants7[113], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 13:
                        SpriteRenderer.drawSprite(g, constants7[114], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 14:
                        SpriteRenderer.drawSprite(g, constants7[115], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                        break;
                    case 15:
                        SpriteRenderer.drawSprite(g, constants7[116], this.x + this.spriteWidth / constants7[5], dy - this.spriteHeight / constants7[2], constants7[1], constants7[3]);
                }
            }
        }
    }

    /**
     * Like findById, scans World.monsters from the end, so it returns the latest-added non-ally
     * with this tileId, or null.
     */
    public static Unit2 findEnemyByTile(int tileId) {
        for (int index = World.monsters.size() - constants7[4]; index >= 0; index--) {
            Unit2 entry;
            if ((entry = (Unit2) World.monsters.elementAt(index)) != null && entry.tileId == tileId && !entry.isAlly) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Drops the unit from targeting and, if it still has health, starts the four-update state-7
     * countdown in updateChase; a unit at 0 health only loses targetable. updateState recomputes
     * targetable from health and state, so with health left it is true again on the next update.
     */
    public final void startDying() {
        this.targetable = false;
        if (this.health > 0) {
            this.delay = constants7[2];
            this.state = constants7[9];
        }
    }

    /**
     * Drops every static table and shared value, including playerTarget. Afterwards methods
     * reading constants7 or the tables throw NullPointerException until cinitclone runs again, and
     * constructors also need spriteDefs to be set anew.
     */
    public static void clears() {
        walkTable = null;
        attackTable = null;
        bossTrack = null;
        randomDelayMs = 0L;
        constants7 = null;
        effects3 = null;
        spriteDefs = null;
        idleTable = null;
        playerTarget = null;
    }

}
