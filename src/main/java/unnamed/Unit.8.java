package unnamed;

public class Unit extends EffectGroup {
    public int hudOffsetX;
    public int hudWidth;
    public SyncVector currentPlayer;
    private long lastTick;
    public static boolean autoAim;
    public Enemy activeView;
    public int currentSpriteStatus;
    public String name;
    private int ammo2;
    private int hitboxOffsetY;
    public SyncVector buffList;
    public int maxExp;
    public int defense;
    private static int[] constants2;
    public int armor;
    public int attackPower;
    private Animation followMarker;
    public int posY;
    private int statusCounter;
    public static boolean soundEnabled;
    public static boolean hotbarAction;
    public boolean isFlipped;
    public TimedSprite buffs;
    public long startTime;
    public short armorId;
    public int posX;
    public int facing2;
    public Animation background;
    public Unit lastAttacker;
    public boolean active;
    public int currentSpeed;
    public short mode;
    private int bodyWidth;
    private static Unit instance;
    public int drawY;
    public Unit followTarget;
    private int animTimer;
    public WeightSet frameSet;
    private Animation auraEffect;
    public Item[] slots;
    private long lastActionMillis;
    private SyncVector accessory;
    public SyncVector equipment;
    public ChatBubble chat;
    private int attackFrame;
    public Item[] actionBar;
    public int drawX;
    public byte team;
    private boolean isAnchored;
    public short gloveId;
    private int offsetX;
    public int attackStyle;
    public Unit[] nearbyPlayers;
    public boolean airborne;
    public SyncVector activeEffects;
    public EntryGroup currentTile;
    public int state;
    private Animation overlaySprite;
    public boolean canAttack2;
    public boolean isHidden;
    public Slot[] animations;
    public int deathFrame;
    private int offsetY;
    public SyncVector candidateList;
    public SyncVector alliedUnits;
    private boolean hasOrders;
    private int auraOffset;
    private int[] damageTable;
    private int attackCooldown;
    public int attackRadius;
    public boolean airborne2;
    public Unit2 activeSkill;
    private long lastMoveTime;
    private long lastMoveAttempt;
    private int bankTab;
    public int comboCount;
    public int comboTimer;
    private boolean hasTarget;
    public Unit2[] spellBooks;
    public int[] counters;

    /**
     * Resolves the current attack into animation slots. The active unit picks its own targets from
     * the world and reports them. Any other unit replays the spellBooks and nearbyPlayers arrays
     * it has been given.
     */
    public final void updateTargets() {
        try {
            if (this.active) {
                // Units whose buff image has this kind neither pick targets nor replay them.
                if (this.buffs.image.kind == constants2[11]) {
                    return;
                }
                // This only stamps lastTick and sets isFlipped. It does not stop target selection
                // below.
                if (this.buffs.image.state == constants2[89] && !this.buffs.isExpired()) {
                    this.isFlipped = constants2[0] != 0;
                    this.lastTick = System.currentTimeMillis();
                }

                // A follow target must also pass canAttackTarget, but an active skill is enough on
                // its own.
                if (this.frameSet != null
                        && (this.activeSkill != null || this.followTarget != null && canAttackTarget(this.followTarget))) {
                    // While a screen state is open, frameSet is queued instead of resolved, and
                    // nothing is sent to the server.
                    if (ScreenState.current != null) {
                        EffectQueue.enqueue(this.frameSet);
                        return;
                    }
                    // attackWidth and attackHeight are half-sizes. The search box spans twice
                    // each, centred on the follow target or skill.
                    int attackWidth = this.buffs.getFrameLimit();
                    int attackHeight = this.buffs.getBaseX();
                    SyncVector targets = new SyncVector();
                    SyncVector players = new SyncVector();

                    // The follow target takes the first player slot and counts toward the
                    // getBaseY() cap. Collection prefers it over activeSkill when both are set.
                    if (this.followTarget != null) {
                        players.addElement(this.followTarget);
                        // Both loops stop once targets plus players reach getBaseY(), so earlier
                        // list entries win when the area is crowded.
                        for (int j = constants2[1]; j < World.units.size()
                                && targets.size() + players.size() < this.buffs.getBaseY(); j++) {
                            Unit enemy = (Unit) World.units.elementAt(j);
                            // The follow target is excluded because it was already added. Units
                            // are kept only on the side of this unit that facing2 points to.
                            if (enemy.state != constants2[45] && enemy.state != constants2[30]
                                    && enemy.state != constants2[16]
                                    && !enemy.isHidden && !enemy.equals(this.followTarget) && canAttackTarget(enemy)
                                    && this.followTarget.posX - attackWidth <= enemy.posX
                                    && enemy.posX <= this.followTarget.posX + attackWidth
                                    && this.followTarget.posY - attackHeight <= enemy.posY
                                    && enemy.posY <= this.followTarget.posY + attackHeight
                                    && (this.facing2 == constants2[55] && enemy.posX <= this.posX
                                            || this.facing2 == constants2[0] && enemy.posX >= this.posX)) {
                                players.addElement(enemy);
                            }
                        }

                        // Pickups around a follow target skip canAttackTarget and the team rules,
                        // but use the same box and facing test.
                        for (int j = constants2[1]; j < World.pickups.size()
                                && targets.size() + players.size() < this.buffs.getBaseY(); j++) {
                            Unit2 item = (Unit2) World.pickups.elementAt(j);
                            // A pickup whose state is 0 or equal to constants2[0] is never a
                            // target.
                            if (item.state != constants2[0] && item.state != 0
                                    && this.followTarget.posX - attackWidth <= item.x
                                    && item.x <= this.followTarget.posX + attackWidth
                                    && this.followTarget.posY - attackHeight <= item.y
                                    && item.y <= this.followTarget.posY + attackHeight
                                    && (this.facing2 == constants2[55] && item.x <= this.posX
                                            || this.facing2 == constants2[0] && item.x >= this.posX)) {
                                targets.addElement(item);
                            }
                        }
                    } else if (this.activeSkill != null && this.activeSkill.state != constants2[0]
                            && this.activeSkill.state != 0) {
                        // Reached only without a follow target. If the skill's own state fails
                        // this test, both lists stay empty, yet they are still sent below.
                        targets.addElement(this.activeSkill);

                        // Pickups near a skill use the fixed half-sizes constants2[74] and
                        // constants2[4], not attackWidth and attackHeight.
                        for (int j = constants2[1]; j < World.pickups.size()
                                && targets.size() + players.size() < this.buffs.getBaseY(); j++) {
                            Unit2 item = (Unit2) World.pickups.elementAt(j);
                            if (item.state != constants2[0] && item.state != 0
                                    && !item.equals(this.activeSkill)
                                    && this.activeSkill.x - constants2[74] <= item.x
                                    && item.x <= this.activeSkill.x + constants2[74]
                                    && this.activeSkill.y - constants2[4] <= item.y
                                    && item.y <= this.activeSkill.y + constants2[4]) {
                                targets.addElement(item);
                            }
                        }

                        for (int j = constants2[1]; j < World.units.size()
                                && targets.size() + players.size() < this.buffs.getBaseY(); j++) {
                            Unit enemy = (Unit) World.units.elementAt(j);
                            // A unit qualifies through one of the listed team pairings, or by
                            // matching attackStyle. A negative attackRadius or comboTimer turns
                            // off that match.
                            if (enemy.state != constants2[45]
                                    && enemy.state != constants2[30]
                                    && enemy.state != constants2[16]
                                    && !enemy.isHidden
                                    && (this.team == constants2[8]
                                            && enemy.team == constants2[30]
                                            || this.team == constants2[30]
                                                    && enemy.team == constants2[8]
                                            || enemy.team == constants2[9]
                                            || this.team == constants2[9]
                                            || enemy.team == constants2[0]
                                                    && this.team == constants2[0]
                                            || this.attackRadius >= 0
                                                    && this.attackRadius == enemy.attackStyle
                                            || this.comboTimer >= 0
                                                    && this.comboTimer == enemy.attackStyle)
                                    && this.activeSkill.x - attackWidth <= enemy.posX
                                    && enemy.posX <= this.activeSkill.x + attackWidth
                                    && this.activeSkill.y - attackHeight <= enemy.posY
                                    && enemy.posY <= this.activeSkill.y + attackHeight
                                    && (this.facing2 == constants2[55] && enemy.posX <= this.posX
                                            || this.facing2 == constants2[0] && enemy.posX >= this.posX)) {
                                players.addElement(enemy);
                            }
                        }
                    }

                    // The slot layout is all pickups first, then all units. A unit at position j
                    // in players sits at j + targets.size().
                    this.animations = new Slot[targets.size() + players.size()];

                    for (int j = constants2[1]; j < targets.size(); j++) {
                        this.animations[j] = new Slot();
                        // frameSet.count - constants2[0] must be a valid index into World.sprites.
                        // Otherwise the outer catch swallows the error and animations is left
                        // partly filled.
                        this.animations[j].grid = World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j].tile = (Unit2) targets.elementAt(j);
                    }

                    for (int j = constants2[1]; j < players.size(); j++) {
                        this.animations[j + targets.size()] = new Slot();
                        this.animations[j + targets.size()].grid =
                                World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j + targets.size()].owner = (Unit) players.elementAt(j);
                    }

                    // The first slot becomes the epicenter, and the remaining ones become swarm
                    // points.
                    if (this.animations.length > constants2[0]) {
                        Point epicenter = new Point();
                        if (this.animations[constants2[1]].tile != null) {
                            epicenter = new Point(
                                    this.animations[constants2[1]].tile.x,
                                    this.animations[constants2[1]].tile.y);
                        } else if (this.animations[constants2[1]].owner != null) {
                            epicenter = new Point(
                                    this.animations[constants2[1]].owner.posX,
                                    this.animations[constants2[1]].owner.posY);
                        }

                        // positions of the remaining targets, capped at a few entries
                        SyncVector cordsTarget = new SyncVector();
                        for (int j = constants2[0]; j < this.animations.length; j++) {
                            if (this.animations[j].tile != null) {
                                cordsTarget.addElement(
                                        new Point(this.animations[j].tile.x, this.animations[j].tile.y));
                            } else if (this.animations[j].owner != null) {
                                cordsTarget.addElement(
                                        new Point(this.animations[j].owner.posX, this.animations[j].owner.posY));
                            }

                            // The check runs after the point is added, so the entry whose index
                            // first passes the bound is still included.
                            if (j > constants2[30]) {
                                break;
                            }
                        }

                        SwarmEffect.spawn(cordsTarget, epicenter, this.getAttackDelay());
                    }

                    // This tests activeSkill before followTarget, the reverse of the order used to
                    // collect targets. With both set, the reported type follows the skill.
                    int attackType = constants2[1];
                    if (this.activeSkill != null) {
                        attackType = constants2[0];
                    } else if (this.followTarget != null) {
                        attackType = constants2[11];
                    }

                    if (this.active) {
                        PacketSender.getInstance().sendIndexLists(targets, players, attackType);
                    }
                }
                // Stops the active unit from also running the replay path below.
                return;
            }

            // Replayed attacks do not check canAttackTarget. The arrays are taken as given.
            if (this.frameSet != null
                    && (this.activeSkill != null || this.followTarget != null)) {
                // Each array is nulled after use, so a list is replayed only once. A later call
                // without new arrays keeps the previous animations.
                if (this.spellBooks != null && this.nearbyPlayers != null) {
                    this.animations = new Slot[this.spellBooks.length + this.nearbyPlayers.length];

                    for (int j = constants2[1]; j < this.spellBooks.length; j++) {
                        this.animations[j] = new Slot();
                        this.animations[j].grid = World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j].tile = this.spellBooks[j];
                    }

                    for (int j = constants2[1]; j < this.nearbyPlayers.length; j++) {
                        this.animations[j + this.spellBooks.length] = new Slot();
                        this.animations[j + this.spellBooks.length].grid =
                                World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j + this.spellBooks.length].owner = this.nearbyPlayers[j];
                    }

                    this.spellBooks = null;
                    this.nearbyPlayers = null;
                } else if (this.spellBooks != null) {
                    this.animations = new Slot[this.spellBooks.length];

                    for (int j = constants2[1]; j < this.spellBooks.length; j++) {
                        this.animations[j] = new Slot();
                        this.animations[j].grid = World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j].tile = this.spellBooks[j];
                    }

                    this.spellBooks = null;
                } else if (this.nearbyPlayers != null) {
                    this.animations = new Slot[this.nearbyPlayers.length];

                    for (int j = constants2[1]; j < this.nearbyPlayers.length; j++) {
                        this.animations[j] = new Slot();
                        this.animations[j].grid = World.sprites[this.frameSet.count - constants2[0]];
                        this.animations[j].owner = this.nearbyPlayers[j];
                    }

                    this.nearbyPlayers = null;
                }

                // If neither array was ever set, animations may still be null here. The resulting
                // exception is caught below.
                if (this.animations.length > constants2[0]
                        && this.animations[constants2[1]] != null) {
                    Point epicenter = new Point();
                    if (this.animations[constants2[1]].tile != null) {
                        epicenter = new Point(
                                this.animations[constants2[1]].tile.x,
                                this.animations[constants2[1]].tile.y);
                    } else if (this.animations[constants2[1]].owner != null) {
                        epicenter = new Point(
                                this.animations[constants2[1]].owner.posX,
                                this.animations[constants2[1]].owner.posY);
                    }

                    SyncVector cordsTarget = new SyncVector();
                    for (int j = constants2[0]; j < this.animations.length; j++) {
                        if (this.animations[j].tile != null) {
                            cordsTarget.addElement(
                                    new Point(this.animations[j].tile.x, this.animations[j].tile.y));
                        } else if (this.animations[j].owner != null) {
                            cordsTarget.addElement(
                                    new Point(this.animations[j].owner.posX, this.animations[j].owner.posY));
                        }

                        if (j > constants2[30]) {
                            break;
                        }
                    }

                    SwarmEffect.spawn(cordsTarget, epicenter, this.getAttackDelay());
                }
            }
        } catch (Exception e) {
            // Every failure in this method is printed and dropped, so callers never learn that a
            // step was skipped.
            e.printStackTrace();
        }
    }

    /**
     * Maps pairs of tile sizes to one of three delays. Any other size keeps the default.
     * currentTile must be non-null. The pairings match getTaskCategory, so change both together.
     */
    public final int getAttackDelay() {
        int delay = constants2[131];
        if (this.currentTile.size != constants2[0] && this.currentTile.size != constants2[11]) {
            if (this.currentTile.size != constants2[9] && this.currentTile.size != constants2[8]) {
                if (this.currentTile.size == constants2[30] || this.currentTile.size == constants2[32]) {
                    delay = constants2[132];
                }
            } else {
                delay = constants2[133];
            }
        } else {
            delay = constants2[134];
        }
        return delay;
    }

    /**
     * Returns a four-frame loop whose second frame is repeated last, giving a back-and-forth
     * cycle. It returns null when there is no action code or the code is not recognised.
     */
    public final int[] getSpriteFrames() {
        int[] frames = null;
        int actionCode = constants2[55];

        // the equipped slot decides for the active unit, the stored mode for others
        if (this.active) {
            if (this.slots[constants2[6]] != null) {
                actionCode = this.slots[constants2[6]].template.kind;
            }
        } else {
            actionCode = this.mode;
        }

        // constants2[55] marks "nothing equipped". The constructor starts mode at this value.
        if (actionCode == constants2[55]) {
            return null;
        }

        if (actionCode == constants2[110]) {

            // Either airborne flag selects the alternate frame set.
            if (!this.airborne2 && !this.airborne) {
                frames = new int[] { constants2[111], constants2[112], constants2[113], constants2[112] };
            } else {
                frames = new int[] { constants2[114], constants2[115], constants2[116], constants2[115] };
            }

        } else if (actionCode == constants2[117]) {

            if (!this.airborne2 && !this.airborne) {
                frames = new int[] { constants2[118], constants2[119], constants2[120], constants2[119] };
            } else {
                frames = new int[] { constants2[121], constants2[122], constants2[123], constants2[122] };
            }

        } else if (actionCode == constants2[124]) {

            if (!this.airborne2 && !this.airborne) {
                frames = new int[] { constants2[125], constants2[126], constants2[127], constants2[126] };
            } else {
                frames = new int[] { constants2[128], constants2[129], constants2[130], constants2[129] };
            }
        }

        return frames;
    }

    /**
     * Resets deathFrame along with the background. spriteIndex must be within World.sprites.
     */
    public final void setFaction(int spriteIndex) {
        this.deathFrame = constants2[1];
        this.background = World.sprites[spriteIndex];
    }

    /**
     * Only units in one of the five listed states get a cost table. Every other state yields null.
     */
    private int[] getUpgradeCosts() {
        if (this.state != constants2[32]
                && this.state != constants2[0]
                && this.state != constants2[11]
                && this.state != constants2[38]
                && this.state != constants2[22]) {
            return null;
        }

        int[] costs = null;

        // The active unit reads its equipped slot, and other units read gloveId. Both paths map
        // the same three kinds to the same five-entry tables, so edit them in step.
        if (this.active) {
            if (this.slots[constants2[41]] != null) {
                if (this.slots[constants2[41]].template.kind == constants2[291]) {
                    costs = new int[] {
                        constants2[292], constants2[293], constants2[294], constants2[295], constants2[296]
                    };
                } else if (this.slots[constants2[41]].template.kind == constants2[297]) {
                    costs = new int[] {
                        constants2[298], constants2[299], constants2[300], constants2[301], constants2[302]
                    };
                } else if (this.slots[constants2[41]].template.kind == constants2[252]) {
                    costs = new int[] {
                        constants2[303], constants2[304], constants2[305], constants2[306], constants2[307]
                    };
                }
            }
        } else {
            // constants2[55] is the constructor's starting gloveId, so a fresh unit has no costs.
            if (this.gloveId == constants2[55]) {
                costs = null;

            } else if (this.gloveId == constants2[291]) {
                costs = new int[] {
                    constants2[292], constants2[293], constants2[294], constants2[295], constants2[296]
                };
            } else if (this.gloveId == constants2[297]) {
                costs = new int[] {
                    constants2[298], constants2[299], constants2[300], constants2[301], constants2[302]
                };
            } else if (this.gloveId == constants2[252]) {
                costs = new int[] {
                    constants2[303], constants2[304], constants2[305], constants2[306], constants2[307]
                };
            }
        }

        return costs;

    }

    /**
     * Acts on the singleton. It clears the chat log and removes bag items of three categories,
     * leaving other entries and empty slots as they are.
     */
    public static void clearPendingOrders() {
        getInstance().setFaction(constants2[35]);
        getInstance().chatLog = null;

        for (int i = constants2[1]; i < getInstance().bagSlots.length; i++) {
            if (getInstance().bagSlots[i] != null
                    && (getInstance().bagSlots[i].template.category == constants2[37]
                            || getInstance().bagSlots[i].template.category == constants2[51]
                            || getInstance().bagSlots[i].template.category == constants2[52])) {
                getInstance().bagSlots[i] = null;
            }
        }

        // This runs after the bag has been pruned, so anything it reads from the bag already
        // reflects the removals.
        Enemy.updateMovement();
    }

    /**
     * The unit is created lazily on first call. Later calls return the same object and never reset
     * these flags.
     */
    public static Unit getInstance() {
        if (instance == null) {
            instance = new Unit();
            instance.active = constants2[0] != 0;
            instance.isAnchored = constants2[0] != 0;
            // This stamps the time at creation, so the first elapsed-time comparison starts from
            // when the singleton was built.
            instance.lastMoveAttempt = System.currentTimeMillis();
        }

        return instance;
    }

    /**
     * Uses the same tile-size pairings as getAttackDelay and returns one category per pair.
     * Unlisted sizes fall through to constants2[1].
     */
    public final int getTaskCategory() {
        if (this.currentTile.size != constants2[0] && this.currentTile.size != constants2[11]) {
            if (this.currentTile.size != constants2[9] && this.currentTile.size != constants2[8]) {
                if (this.currentTile.size != constants2[30] && this.currentTile.size != constants2[32]) {
                    return constants2[1];
                }
                return constants2[9];
            }
            return constants2[11];
        }
        return constants2[0];
    }

    /**
     * constants2 must be filled before any Unit is built, because every default below reads from
     * it.
     */
    public Unit() {
        this.offsetX = constants2[1];
        this.posX = constants2[52];
        this.posY = constants2[52];
        this.state = constants2[30];
        this.facing2 = constants2[0];
        this.counters = new int[constants2[8]];
        this.name = "";
        this.drawX = constants2[49];
        this.drawY = constants2[12];
        this.bodyWidth = constants2[22];
        this.hitboxOffsetY = constants2[20];
        this.canAttack2 = constants2[0] != 0;
        this.airborne = constants2[1] != 0;
        this.airborne2 = constants2[1] != 0;
        this.equipment = new SyncVector();
        this.buffList = new SyncVector();
        this.activeEffects = new SyncVector();
        this.accessory = new SyncVector();
        this.hasTarget = constants2[0] != 0;
        this.actionBar = new Item[constants2[30]];
        this.candidateList = new SyncVector();
        // attackRadius and comboTimer share this start value. They match an enemy's attackStyle
        // only while non-negative.
        this.attackRadius = constants2[58];
        this.comboTimer = constants2[58];
        this.lastActionMillis = 0L;
        this.alliedUnits = new SyncVector();
        this.currentPlayer = new SyncVector();
        this.animTimer = constants2[1];
        this.startTime = System.currentTimeMillis();
        this.comboCount = constants2[1];
        this.lastMoveTime = 0L;
        this.hasOrders = constants2[1] != 0;
        // Both mode and gloveId start at the "nothing equipped" value, so getSpriteFrames and
        // getUpgradeCosts return null for a new non-active unit.
        this.mode = (short) constants2[55];
        this.gloveId = (short) constants2[55];
        this.attackFrame = constants2[55];
        this.deathFrame = constants2[55];
        this.followMarker = null;
        this.overlaySprite = null;
        this.auraEffect = null;
        this.chat = null;
        this.ammo2 = constants2[1];
        this.offsetY = constants2[1];
        this.auraOffset = constants2[1];
        this.bankTab = constants2[1];
        this.attackCooldown = constants2[1];
        this.damageTable = new int[] { constants2[59], constants2[60], constants2[61], constants2[62] };
        this.state = constants2[32];
    }
}
