package unnamed;

/**
 * A unit in the world. When active is set, tick() drives it locally and reports its position to
 * the server. Otherwise it replays the waypoints queued in currentPlayer and snaps to
 * serverX/serverY when idle. Many counters, states and offsets are read from the shared constants
 * table by index, so the table must be filled before any Unit is built.
 */
public class Unit extends EffectGroup {
    public int charId;
    public int grade;
    // queued waypoints for units driven by the server
    public SyncVector currentPlayer;
    public long spawnTime;
    private long lastTick;
    public static boolean hideOthers;
    public Look look;
    public int level;
    private int lastX;
    public static boolean attackGround;
    public short[] equipmentIds;
    public String name;
    public short pendingOffsetX;
    public int maxHp;
    private int bodyHeight;
    public short armorId;
    public int attackPower;
    public int armor;
    private static int[] constants;
    private byte stunTicks;
    public int defense;
    public short bootsId;
    public int posY;
    private int markerY;
    private TileGrid auraEffect;
    public int speed;
    public byte buffTimer;
    public int killCount;
    public static boolean soundEnabled;
    public boolean isFlipped;
    private int landingY;
    public TimedSprite activeView;
    public static boolean mapExitPending;
    public long startTime;
    public short amuletId;
    public int posX;
    public int facing;
    public int expPercent;
    public TileGrid background;
    public boolean active;
    public int rankPoints;
    private int auraY;
    public static int autoManaPercent;
    public int hpRegen;
    private int moveDeltaY;
    public int bagValue;
    private int bodyWidth;
    public static boolean autoRevive;
    public int hitboxOffsetY;
    public int drawOffset;
    public short weaponId;
    public static int autoPotionLevel;
    public SpriteAnimation animation;
    public Unit followTarget;
    public static boolean gameOn;
    private int animTimer;
    public int homeX;
    private boolean timedEffectActive;
    private int labelX;
    private TileGrid shadowGrid;
    private int trailY;
    private long lastMoveAttempt;
    private int lastY;
    public int homeY;
    public int velocityY;
    private SyncVector accessory;
    public SyncVector changeList;
    public int attackStyle;
    public static int autoHpPercent;
    public short pendingOffsetY;
    public int lastSentY;
    public Companion companion;
    public Item[] bagSlots;
    public static boolean autoHeal;
    public int serverX;
    public SpriteMover chat;
    private int comboTimer;
    public int mpRegen;
    private int moveDelta;
    public Item[] actionBar;
    private static short checksumSeed;
    public int hudOffsetX;
    public static boolean forceOpenTarget;
    private int frameOffset;
    public int coinCount;
    private boolean followCamera;
    private int fishingLevel;
    public int templateId;
    public int hp;
    public boolean canAttack;
    public boolean airborne;
    public SyncVector activeEffects;
    public CombatSettings combat;
    private int jumpVelocity;
    public int frame;
    private boolean alternate;
    private int cycleCounter = Unit.constants[1];
    public static boolean exitingGame;
    public int state;
    public int lastSentX;
    public static int targetCharId;
    private int trailX;
    public boolean fancyJump;
    private static boolean positionDirty;
    public static boolean autoMana;
    private int idleTicks;
    private boolean stopPending;
    public int frameTick;
    public boolean clearTarget;
    private int[] damageTable;
    private int damageIndex;
    private long lastSendTime;
    public long lastAttackedMillis;
    private int labelY;
    public int serverY;
    public boolean auraActive;
    public static int nextId;
    public static boolean autoPotion;
    public int mp;
    public int maxMp;
    private long lastActionMillis;
    private long lastMoveTime;
    private int markerX;
    private int auraX;
    public int comboCount;
    private boolean isAnchored;

    /**
     * Runs once per frame. The order matters: position is sent first, then the companion, effects,
     * automatic potions, health and mana, then movement and the state switch, then pending offsets
     * and the delayed teleport. Two paths return early and skip everything after them: the
     * inSafeZone() exit and the waypoint-overflow snap. When that happens, updateBlockedState()
     * and super.updateAll() are not called for that tick.
     */
    public void tick() {
        lastX = posX;
        lastY = posY;
        // send the position to the server once it has changed
        if (active && hp > 0) {
            // Distances from the last reported position. Any change on either axis counts, so a
            // one-pixel step is enough to make a send due.
            int dx = absDiff(lastSentX, posX);
            int dy = absDiff(lastSentY, posY);
            // Sends are throttled to one every 250 ms. For example, if the unit moved 180 ms after
            // the last send, nothing is armed until a tick at least 250 ms after that send.
            if ((dx > 0 || dy > 0) && System.currentTimeMillis() - lastSendTime >= 250L) {
                positionDirty = constants[0] != 0;
            }
            // positionDirty is static, so every Unit shares it. Another unit's tick, or the stop
            // check further down, can also arm the send here.
            if (positionDirty) {
                positionDirty = constants[1] != 0;
                // While exitingGame is set, the packet is skipped. The flag is still consumed and
                // lastSendTime and lastSent are still updated, so no backlog of sends builds up.
                if (!exitingGame) {
                    PacketSender.getInstance().sendPosition(posX, posY);
                }
                lastSendTime = System.currentTimeMillis();
                lastSentX = posX;
                lastSentY = posY;
            }
        }
        if (companion != null) {
            // Two companion behaviours exist. Most kinds hold a spot beside the unit, on the side
            // chosen by facing. The excluded kinds, and those whose definition has the given
            // sprite height, hover around a point above the unit instead.
            if (companion.typeId != constants[64] && companion.typeId != constants[65]
                    && (companion.getDef() == null || companion.getDef().spriteHeight != constants[0])) {
                if (companion.state != constants[9]) {
                    if (facing == constants[55]) {
                        companion.homeX = posX + constants[50];
                        companion.baseY = posY;
                        companion.direction = facing;
                        companion.y = posY - constants[50];
                    } else {
                        companion.homeX = posX - constants[50];
                        companion.baseY = posY;
                        companion.direction = facing;
                        companion.y = posY - constants[50];
                    }
                    // A gap inside the small window is closed in one step. A larger gap moves only
                    // a divided part of the distance per tick, so the companion trails behind and
                    // eases in.
                    int dx = companion.homeX - companion.x;
                    int dy = companion.baseY - companion.y;
                    if (dx <= constants[4] && dx >= constants[66]) {
                        companion.x += dx;
                    } else {
                        companion.x += dx / constants[38];
                    }
                    if (dy > constants[4] || dy < constants[66]) {
                        companion.y += dy / constants[38];
                    }
                }
                companion.updateState();
            } else {
                if (companion.state != constants[9]) {
                    // The home x shifts with GameState.frameCounter, so this kind of companion
                    // drifts back and forth instead of holding still.
                    companion.homeX = posX + (constants[9] - GameState.frameCounter % constants[32]) * constants[32];
                    companion.baseY = posY - constants[67];
                    int dx = companion.homeX - companion.x;
                    int dy = companion.baseY - companion.y;
                    if (dx > constants[4] || dx < constants[66]) {
                        companion.x += dx / constants[38];
                    }
                    if (dy > constants[4] || dy < constants[66]) {
                        companion.y += dy / constants[38];
                    }
                }
                companion.updateState();
            }
        }
        // Reset every tick and set again only by an active effect of the matching stat further
        // down. animTimer therefore counts only consecutive ticks under that effect.
        timedEffectActive = constants[1] != 0;
        // buffTimer only counts down on frames where the frame counter divides evenly. On two
        // specific values it is forced back to the reset value.
        if (buffTimer > 0 && GameState.frameCounter % constants[11] == 0) {
            buffTimer -= constants[0];
            if (buffTimer == constants[7] || buffTimer == constants[67]) {
                buffTimer = (byte) constants[1];
            }
        }
        if (activeView != null && (activeView.image.kind == constants[68] || activeView.image.kind == constants[69])) {
            updateAnimation();
        }
        updateAnimation();
        if (companion != null) {
            companion.updateState();
        }
        if (chat != null) {
            chat.update();
        }
        // comboCount is re-read every tick from the modifiers of one action bar slot. Only a
        // modifier with the matching stat index changes it, and the last one found wins.
        if (actionBar[constants[8]] != null && actionBar[constants[8]].modifiers != null) {
            for (int i = constants[1]; i < actionBar[constants[8]].modifiers.size(); i++) {
                Modifier modifier;
                if ((modifier = (Modifier) actionBar[constants[8]].modifiers.elementAt(i)).stat.index == constants[70]) {
                    comboCount = modifier.value;
                }
            }
        }
        // The aura drops as soon as comboCount falls below the threshold. It is only switched on
        // again from the idle or moving checks further down.
        if (auraActive && comboCount < constants[71]) {
            auraActive = constants[1] != 0;
        }
        if (auraActive) {
            if (actionBar[constants[8]].template.itemId == constants[72] && actionBar[constants[8]].upgradeLevel >= constants[11]) {
                if (damageTable[constants[0]] == constants[60]) {
                    auraY -= constants[30];
                }
                SpriteState first;
                SpriteState second;
                if (facing != constants[0]) {
                    first = new SpriteState(auraX - constants[8], auraY, constants[1]);
                    second = new SpriteState(auraX - constants[0], auraY, constants[1]);
                } else {
                    first = new SpriteState(auraX + constants[8], auraY, constants[1]);
                    second = new SpriteState(auraX + constants[0], auraY, constants[1]);
                }
                if (state != constants[0] || state != constants[32]) {
                    accessory.addElement(first);
                    accessory.addElement(second);
                }
            }
            for (int i = constants[1]; i < accessory.size(); i++) {
                SpriteState particle;
                (particle = (SpriteState) accessory.elementAt(i)).update();
                if (particle.phase >= constants[32]) {
                    accessory.removeElementAt(i);
                }
            }
        } else if (airborne) {
            if (actionBar[constants[8]].template.itemId == constants[73] && actionBar[constants[8]].upgradeLevel >= constants[11]) {
                SpriteState first;
                SpriteState second;
                if (facing != constants[0]) {
                    first = new SpriteState(auraX, auraY, constants[0]);
                    second = new SpriteState(trailX, trailY, constants[0]);
                } else {
                    first = new SpriteState(auraX, auraY, constants[0]);
                    second = new SpriteState(trailX, trailY, constants[0]);
                }
                if ((state == constants[11] || state == constants[38]) && GameState.frameCounter % constants[9] == 0) {
                    accessory.addElement(first);
                    accessory.addElement(second);
                }
            }
            for (int i = constants[1]; i < accessory.size(); i++) {
                SpriteState particle;
                (particle = (SpriteState) accessory.elementAt(i)).update();
                if (particle.phase >= constants[32]) {
                    accessory.removeElementAt(i);
                }
            }
        }
        // automatic health potion
        if (active && autoHeal && Settings.activeMenu == null && hp < maxHp * autoHpPercent / constants[74]
                && System.currentTimeMillis() - startTime > 3000L
                && state != constants[45] && state != constants[30] && hp > 0) {
            // With no active effects, any matching potion in the bag is enough.
            // World.useHealthPotion() is then called without the slot, and the search only
            // confirms that such a potion exists.
            if (activeEffects.size() == 0) {
                for (int i = constants[1]; i < bagSlots.length; i++) {
                    Item item;
                    // Potions whose category is above the unit's level are ignored.
                    if ((item = bagSlots[i]) != null && item.template.kind == constants[20] && item.template.category <= level) {
                        World.useHealthPotion();
                        // Resetting startTime applies the same 3000 ms wait that the condition
                        // above checks. That spaces automatic heals at least three seconds apart.
                        startTime = System.currentTimeMillis();
                        break;
                    }
                }
            } else {
                // The loop stops at the first effect with the excluded stat. A potion is used only
                // when the index reaches the last effect, which means only when no active effect
                // has that stat.
                for (int i = constants[1]; i < activeEffects.size()
                        && ((Drop) getInstance().activeEffects.elementAt(i)).template.stat != constants[31]; i++) {
                    if (i == activeEffects.size() - constants[0]) {
                        World.useHealthPotion();
                        startTime = System.currentTimeMillis();
                    }
                }
            }
        }
        // automatic buff potion
        if (active && (autoPotion || Settings.activeMenu instanceof Rule) && GameState.frameCounter % constants[38] == 0
                && !World.frozen && state != constants[45] && state != constants[30] && hp > 0) {
            // When a Rule menu is open, the potion category depends on grade. Otherwise it comes
            // from the user setting autoPotionLevel.
            int category = Settings.activeMenu instanceof Rule ? grade >= constants[25] ? constants[38] : constants[0] : autoPotionLevel;
            if (activeEffects.size() == 0) {
                for (int i = constants[1]; i < bagSlots.length; i++) {
                    Item item;
                    if ((item = bagSlots[i]) != null && item.template.kind == constants[47] && item.template.category == category) {
                        PacketSender.getInstance().useItem(i);
                        break;
                    }
                }
            } else {
                // This is the same pattern as the health potion. A buff potion is used only when
                // the loop runs to the last effect without meeting one whose stat is 0.
                for (int i = constants[1]; i < activeEffects.size()
                        && ((Drop) getInstance().activeEffects.elementAt(i)).template.stat != 0; i++) {
                    if (i == activeEffects.size() - constants[0]) {
                        for (int slot = constants[1]; slot < bagSlots.length; slot++) {
                            Item item;
                            if ((item = bagSlots[slot]) != null && item.template.kind == constants[47] && item.template.category == category) {
                                PacketSender.getInstance().useItem(slot);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (active && gameOn && Settings.activeMenu == null && !CollisionUtil.cutscene
                && getInstance().state != constants[45] && getInstance().state != constants[30] && hp > 0
                && System.currentTimeMillis() - lastMoveAttempt > 500L) {
            // This step is throttled by lastMoveAttempt to one attempt every 500 ms. It also stops
            // after the first sprite that no active effect already covers.
            for (int i = constants[1]; i < changeList.size(); i++) {
                int found = constants[1];
                TimedSprite sprite;
                if (((sprite = (TimedSprite) changeList.elementAt(i)).image.kind < constants[75] || sprite.image.kind > constants[76])
                        && sprite != null && sprite.image.type == constants[11] && !sprite.isExpired()) {
                    for (int j = constants[1]; j < activeEffects.size(); j++) {
                        Drop drop;
                        // A sprite counts as covered when some active effect's template value
                        // equals the sprite image id.
                        if ((drop = (Drop) activeEffects.elementAt(j)) != null && drop.template.value == sprite.image.id) {
                            found = constants[0];
                            break;
                        }
                    }
                    if (found == 0) {
                        World.getHud().addEntry(sprite, constants[0] != 0);
                        PacketSender.getInstance().sendCurrentPhase();
                        updateSnapshot();
                        lastMoveAttempt = System.currentTimeMillis();
                        break;
                    }
                }
            }
        }
        // automatic mana potion
        if (active && autoMana && Settings.activeMenu == null && mp < maxMp * autoManaPercent / constants[74]
                && GameState.frameCounter % constants[8] == 0 && state != constants[45]
                && state != constants[30] && hp > 0) {
            World.useManaPotion();
        }
        Unit target;
        if (active && attackGround && combat.mode == constants[32] && targetCharId > 0
                && getInstance().state != constants[45] && getInstance().state != constants[30]
                && (target = World.findUnitById(targetCharId)) != null
                && (target.hp <= 0 || target.state == constants[45] || target.state == constants[30] || forceOpenTarget)) {
            // Only the first sprite of the matching type is ever considered. Both the in-range
            // branch and the warning branch end with break.
            for (int i = constants[1]; i < changeList.size(); i++) {
                TimedSprite sprite;
                if ((sprite = (TimedSprite) getInstance().changeList.elementAt(i)) != null && sprite.image.type == constants[8]) {
                    // Both axes must be strictly inside the sprite's limits. Being exactly at the
                    // limit counts as too far.
                    if (MathUtil.abs(posX - target.posX) < sprite.getFrameLimit() && MathUtil.abs(posY - target.posY) < sprite.getBaseX()) {
                        getInstance().activeView = sprite;
                        World.getHud().openTarget(targetCharId);
                        forceOpenTarget = constants[1] != 0;
                        updateSnapshot();
                        break;
                    }
                    // The warning goes out on every tick where these conditions hold and the
                    // target is out of range.
                    DialogQueue.enqueueWithSpeaker(R.targetTooFarText, constants[50], Assets.warnFont);
                    break;
                }
            }
        }
        // apply the active effects to health and mana
        if (hp > 0) {
            // This block only runs while hp is above zero, so a dead unit gets no effects and no
            // regeneration.
            for (int i = constants[1]; i < activeEffects.size(); i++) {
                Drop drop;
                // Stat 0 and the paired stat add drop.amount to both hp and mp. The next pair adds
                // to hp only. One stat drains a fixed fraction of maxHp. Another only marks the
                // timed effect.
                if ((drop = (Drop) activeEffects.elementAt(i)).template.stat != 0 && drop.template.stat != constants[6]) {
                    if (drop.template.stat != constants[8] && drop.template.stat != constants[31]) {
                        if (drop.template.stat == constants[41]) {
                            if (GameState.canTakeDamage) {
                                // The drain is a fraction of maxHp, not of current hp. It is
                                // floored so it can never take hp to zero or below on its own.
                                hp -= maxHp * constants[9] / constants[74];
                                if (hp <= 0) {
                                    hp = constants[0];
                                }
                            }
                        } else if (drop.template.stat == constants[14]) {
                            timedEffectActive = constants[0] != 0;
                        }
                    } else if (GameState.canTakeDamage) {
                        hp += drop.amount;
                    }
                } else if (GameState.canTakeDamage) {
                    hp += drop.amount;
                    mp += drop.amount;
                }
            }
            // animTimer grows by one step per tick while the timed effect lasts, and is cleared on
            // the first tick without it.
            if (timedEffectActive) {
                animTimer += constants[0];
            } else {
                animTimer = constants[1];
            }
            // Regeneration is added after the effects and before the clamp. The cap below
            // therefore applies to the total gain.
            if (hpRegen > 0 && GameState.canHeal) {
                hp += hpRegen;
            }
            if (mpRegen > 0 && GameState.canHeal) {
                mp += mpRegen;
            }
            // Only the upper bound is enforced here. hp and mp can still go negative from effect
            // amounts below zero.
            if (hp > maxHp) {
                hp = maxHp;
            }
            if (mp > maxMp) {
                mp = maxMp;
            }
        }
        if (followCamera) {
            World.screenX = posX - World.cameraX + World.cameraScale * facing;
            World.screenY = posY - World.cameraY;
        }
        // Wraps frameOffset so it stays below the table divisor.
        frameOffset = (frameOffset + constants[0]) % constants[74];
        if (active) {
            // A follow target that has been removed, or is no longer in World.units, is dropped.
            // Otherwise it would keep a reference to a unit that is gone.
            if (followTarget != null && (followTarget.isRemoved() || !World.units.contains(followTarget))) {
                followTarget = null;
            }
            // Keeps x inside the map by the same margin on both edges. Horizontal speed is stopped
            // at the edge.
            if (posX < constants[38]) {
                this.speed = constants[1];
                posX = constants[38];
            } else if (posX > CollisionUtil.mapWidth - constants[38]) {
                posX = CollisionUtil.mapWidth - constants[38];
                this.speed = constants[1];
            }
            // Entering any of the listed rectangles ends the session. The request is sent, the
            // game returns to the menu and the session is reset. exitingGame prevents a second
            // request on later ticks.
            if (!exitingGame && inSafeZone()) {
                mapExitPending = constants[0] != 0;
                exitingGame = constants[0] != 0;
                PacketSender.getInstance().sendExitRequest();
                GameState.returnToMenu();
                GameState.resetSession();
                // Returns before the state switch and updateAll(), so the rest of this tick does
                // nothing.
                return;
            }
            if (isFlipped) {
                isFlipped = System.currentTimeMillis() - lastTick < 2000L ? (constants[0] & 1) != 0 : (constants[1] & 1) != 0;
            }
            if (clearTarget) {
                this.animation = null;
            }
            // Auto-walk toward the animation target. The unit turns to face the target and the
            // target is dropped once it is within the stop distance on that side.
            if (this.animation != null && (state == constants[0] || state == constants[11])) {
                state = constants[11];
                if (posX - this.animation.x > 0) {
                    facing = constants[55];
                    if (posX - this.animation.x <= constants[38]) {
                        this.animation = null;
                    }
                } else {
                    facing = constants[0];
                    if (posX - this.animation.x >= constants[10]) {
                        this.animation = null;
                    }
                }
                if (this.animation != null) {
                    // Walk speed is signed by facing, so the same value moves the unit left or
                    // right.
                    this.speed = getWalkSpeed() * facing;
                    this.velocityY = constants[1];
                }
            }
            walk();
            // Fires at most once per stop. stopPending is armed while the state is outside the two
            // listed states, and consumed here after 500 ms with no new action.
            if (state != constants[0] && state != constants[32]) {
                lastActionMillis = System.currentTimeMillis();
                stopPending = constants[0] != 0;
            } else if (System.currentTimeMillis() - lastActionMillis > 500L && stopPending) {
                positionDirty = constants[0] != 0;
                stopPending = constants[1] != 0;
                lastActionMillis = System.currentTimeMillis();
            }
        } else {
            // The neighbour scan for isAnchored only runs on frames where the frame counter
            // divides evenly. Between scans the last result is kept.
            if (GameState.frameCounter % constants[50] == 0 && templateId >= 0) {
                isAnchored = constants[0] != 0;
                for (int i = constants[1]; i < World.units.size(); i++) {
                    Unit other = null;
                    // If the lookup fails, other stays null and that index is skipped.
                    try {
                        other = (Unit) World.units.elementAt(i);
                    } catch (Exception ignored) {}
                    // Anchoring is cleared by another unit on the same row within range, or by one
                    // a little above this unit within a wider range.
                    if (other != null && !other.equals(this) && (other.posY == posY && MathUtil.abs(other.posX - posX) < constants[39]
                            || posY - other.posY < constants[12] && posY - other.posY > 0 && MathUtil.abs(other.posX - posX) < constants[52])) {
                        isAnchored = constants[1] != 0;
                    }
                }
            }
            if (state == constants[0] || state == constants[32]) {
                int reached = constants[1];
                if (this.animation != null) {
                    // Close enough on both axes snaps the unit exactly onto the waypoint and
                    // counts it as reached.
                    if (magnitude(this.animation.x - posX) < constants[8] && magnitude(this.animation.y - posY) < constants[8]) {
                        posX = this.animation.x;
                        posY = this.animation.y;
                        this.animation = null;
                        if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) == constants[11]) {
                            resetMoveTimer();
                            GameState.getEffects().spawnEffect(constants[55], posX - constants[29], posY);
                            GameState.getEffects().spawnEffect(constants[0], posX - constants[5], posY);
                        } else {
                            state = constants[8];
                            this.velocityY = constants[1];
                        }
                        reached = constants[0];
                    } else if (posY == this.animation.y) {
                        if (posX != this.animation.x) {
                            posX = (posX + this.animation.x) / constants[11];
                            frame = GameState.frameCounter % constants[30] + constants[11];
                        }
                    } else if (posY < this.animation.y) {
                        frame = constants[6];
                        posX = (posX + this.animation.x) / constants[11];
                        if (this.velocityY < 0) {
                            this.velocityY = constants[1];
                        }
                        posY += this.velocityY;
                        if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) == constants[11]) {
                            GameState.getEffects().spawnEffect(constants[55], posX - constants[29], posY);
                            GameState.getEffects().spawnEffect(constants[0], posX - constants[5], posY);
                        }
                        this.velocityY += constants[0];
                        if (this.velocityY > constants[20]) {
                            posY = (posY + this.animation.y) / constants[11];
                        }
                    } else {
                        frame = constants[14];
                        posX = (posX + this.animation.x) / constants[11];
                        posY = (posY + this.animation.y) / constants[11];
                    }
                } else {
                    reached = constants[0];
                }
                // take the next waypoint, or jump to the last one when too many are queued
                if (reached != 0 && currentPlayer.size() > 0) {
                    // A backlog longer than the limit is not replayed. The unit jumps to the last
                    // waypoint, the queue is emptied and the tick returns early.
                    if (currentPlayer.size() > constants[30]) {
                        this.animation = (SpriteAnimation) currentPlayer.lastElement();
                        currentPlayer.removeElementAt(constants[1]);
                        posX = this.animation.x;
                        posY = this.animation.y;
                        currentPlayer.removeAllElements();
                        state = constants[32];
                        this.animation = null;
                        return;
                    }
                    // Waypoints are used in order, and each one is removed from the queue once
                    // taken.
                    this.animation = (SpriteAnimation) currentPlayer.firstElement();
                    currentPlayer.removeElementAt(constants[1]);
                    if (this.animation.kind == constants[11]) {
                        state = constants[11];
                        if (posX - this.animation.x > 0) {
                            facing = constants[55];
                        } else if (posX - this.animation.x < 0) {
                            facing = constants[0];
                        }
                        this.speed = constants[30] * facing;
                        this.velocityY = constants[1];
                    } else if (this.animation.kind == constants[9]) {
                        state = constants[9];
                        GameState.getEffects().spawnEffect(constants[55], posX - constants[29], posY);
                        GameState.getEffects().spawnEffect(constants[0], posX - constants[5], posY);
                        if (posX - this.animation.x > 0) {
                            facing = constants[55];
                        } else if (posX - this.animation.x < 0) {
                            facing = constants[0];
                        }
                        // Horizontal speed spreads the distance over a fixed number of steps,
                        // signed by facing.
                        this.speed = magnitude(posX - this.animation.x) / constants[25] * facing;
                        this.velocityY = constants[10];
                    } else if (this.animation.kind == constants[8]) {
                        state = constants[8];
                        if (posX - this.animation.x > 0) {
                            facing = constants[55];
                        } else if (posX - this.animation.x < 0) {
                            facing = constants[0];
                        }
                        this.speed = magnitude(posX - this.animation.x) / constants[25] * facing;
                        this.velocityY = constants[1];
                    } else {
                        posX = this.animation.x;
                        posY = this.animation.y;
                        this.animation = null;
                    }
                }
                // Idle animation. Frames in the upper range advance and wrap, then fall back to
                // the base frame after enough ticks. Low frames alternate on a frameTick cycle.
                if (state == constants[32]) {
                    if (frame >= constants[5] && frame <= constants[22]) {
                        frame += constants[0];
                        frameTick += constants[0];
                        if (frame > constants[22]) {
                            frame = constants[5];
                        }
                        if (frameTick > constants[30]) {
                            frame = constants[1];
                        }
                    }
                    if (frame <= constants[0]) {
                        frameTick += constants[0];
                        if (frameTick > constants[32]) {
                            frame = constants[1];
                        } else {
                            frame = constants[0];
                        }
                        if (frameTick > constants[38]) {
                            frameTick = constants[1];
                        }
                    }
                }
                labelX = posX;
                labelY = posY;
                // The aura and the airborne flag can only change after 7000 ms without being
                // attacked.
                if (System.currentTimeMillis() - lastAttackedMillis > 7000L) {
                    if (!auraActive && isClimbing() && comboCount >= constants[71]) {
                        auraActive = constants[0] != 0;
                        AnimationEffect.spawnAttached(constants[67], this, constants[0]);
                    }
                    if (airborne && hasShieldEquipped()) {
                        airborne = constants[1] != 0;
                        canAttack = constants[0] != 0;
                    }
                }
            }
        }
        // While stunned, the state switch is skipped entirely and the stun frame is held until
        // stunTicks runs out.
        if (stunTicks > 0) {
            frame = constants[35];
            stunTicks -= constants[0];
        } else {
            // The case labels are literal state numbers. Elsewhere in tick the state is compared
            // through the constants table, so both must match for a state to be handled here.
            switch (state) {
                case 1:
                    {
                        alternate = constants[1] != 0;
                        fishingLevel = constants[1];
                        if (auraActive) {
                            if (facing == constants[0]) {
                                auraX = posX + constants[35] + constants[8];
                                auraY = posY - constants[16];
                            } else {
                                auraX = posX - constants[52] - constants[8];
                                auraY = posY - constants[16];
                            }
                        }
                        for (int i = constants[1]; i < accessory.size(); i++) {
                            SpriteState particle;
                            (particle = (SpriteState) accessory.elementAt(i)).update();
                            if (particle.phase >= constants[32]) {
                                accessory.removeElementAt(i);
                            }
                        }
                        speed = constants[1];
                        velocityY = constants[1];
                        frameTick += constants[0];
                        labelX = posX;
                        labelY = posY;
                        if (frameTick > constants[7]) {
                            frameTick = constants[1];
                        }
                        if (frameTick % constants[16] < constants[30]) {
                            frame = constants[1];
                        } else {
                            frame = constants[0];
                        }
                        checkBlockCollisions();
                        if (System.currentTimeMillis() - lastAttackedMillis > 7000L) {
                            if (!auraActive && isClimbing() && comboCount >= constants[71]) {
                                auraActive = constants[0] != 0;
                                AnimationEffect.spawnAttached(constants[67], this, constants[0]);
                            }
                            if (airborne && hasShieldEquipped()) {
                                airborne = constants[1] != 0;
                                canAttack = constants[0] != 0;
                            }
                        }
                        break;
                    }
                case 2:
                    {
                        if (airborne) {
                            fishingLevel += constants[0];
                            if (actionBar[constants[8]].template.itemId == constants[77] && actionBar[constants[8]].upgradeLevel >= constants[8]) {
                                alternate = constants[0] != 0;
                            }
                            if (fishingLevel > constants[50]) {
                                alternate = constants[1] != 0;
                            }
                        }
                        if (auraActive) {
                            if (facing == constants[0]) {
                                if (damageTable[damageIndex] == constants[60]) {
                                    auraX = posX + constants[35] + constants[8];
                                    auraY = posY - constants[48];
                                } else {
                                    auraX = posX + constants[35] + constants[8];
                                    auraY = posY - constants[20];
                                }
                            } else if (damageTable[damageIndex] == constants[60]) {
                                auraX = posX - constants[52] - constants[8];
                                auraY = posY - constants[48];
                            } else {
                                auraX = posX - constants[52] - constants[8];
                                auraY = posY - constants[20];
                            }
                        } else if (airborne) {
                            if (facing == constants[0]) {
                                auraX = posX + constants[16];
                                trailX = posX - constants[37];
                                auraY = posY;
                                trailY = posY;
                            } else {
                                auraX = posX - constants[47];
                                trailX = posX + constants[37];
                                auraY = posY;
                                trailY = posY;
                            }
                        }
                        // auxOffset is the distance to the target before this tick's step. It is
                        // compared after the step to detect a move that increased the distance.
                        int auxOffset = constants[1];
                        if (!active && this.animation != null) {
                            auxOffset = magnitude(posX - this.animation.x);
                        }
                        frameTick += constants[0];
                        if (frameTick >= constants[38]) {
                            frameTick = constants[1];
                        }
                        frame = (frameTick >> constants[0]) + constants[11];
                        // On tiles with this flag the step is a shifted part of the speed, so the
                        // unit moves slower there.
                        if ((CollisionUtil.tileFlags(posX, posY - constants[0]) & constants[78]) == constants[78]) {
                            posX += this.speed >> constants[0];
                        } else {
                            posX += this.speed;
                        }
                        if (facing == constants[0]) {
                            if (World.worldMode != constants[0]) {
                                if (CollisionUtil.isBlocked(posX + bodyWidth, posY - bodyHeight, constants[8])) {
                                    if (active) {
                                        this.speed = constants[1];
                                        posX = CollisionUtil.snapToTile(posX + bodyWidth) - bodyWidth;
                                    } else {
                                        resetCursor();
                                    }
                                }
                            } else if (CollisionUtil.isBlocked(posX + bodyWidth, posY - bodyHeight, constants[8])) {
                                if (active) {
                                    state = constants[9];
                                    if (state == constants[9]) {
                                        this.velocityY -= constants[38];
                                    }
                                } else {
                                    resetCursor();
                                }
                            }
                        } else if (World.worldMode != constants[0]) {
                            if (CollisionUtil.isBlocked(posX - bodyWidth - constants[0], posY - bodyHeight, constants[5])) {
                                if (active) {
                                    this.speed = constants[1];
                                    posX = CollisionUtil.snapToTile(posX - bodyWidth - constants[0]) + CollisionUtil.tileOffset + bodyWidth;
                                } else {
                                    resetCursor();
                                }
                            }
                        } else if (CollisionUtil.isBlocked(posX - bodyWidth - constants[0], posY - bodyHeight, constants[5])) {
                            if (active) {
                                state = constants[9];
                                if (state == constants[9]) {
                                    this.velocityY -= constants[38];
                                }
                            } else {
                                resetCursor();
                            }
                        }
                        if (!airborne && hasShieldEquipped()) {
                            airborne = constants[0] != 0;
                            canAttack = constants[1] != 0;
                        }
                        if (!auraActive && isClimbing() && comboCount >= constants[71]) {
                            moveDelta = MathUtil.abs(posX - labelX);
                            moveDeltaY = MathUtil.abs(posY - labelY);
                            moveDelta = moveDelta > moveDeltaY ? moveDelta : moveDeltaY;
                            if (active && moveDelta > constants[79] || !active && moveDelta > constants[80]) {
                                auraActive = constants[0] != 0;
                                AnimationEffect.spawnAttached(constants[67], this, constants[0]);
                            }
                            moveDelta = moveDeltaY = constants[1];
                        }
                        // Only the active unit slows down, by one step per tick. At zero the move
                        // timer is reset.
                        if (active) {
                            if (this.speed > 0) {
                                this.speed -= constants[0];
                            } else if (this.speed < 0) {
                                this.speed += constants[0];
                            } else {
                                resetMoveTimer();
                            }
                        }
                        // Leaving ground that has the flag starts a fall, but only if the unit has
                        // moved since the last send. A unit driven by the server resets its cursor
                        // instead.
                        if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) != constants[11]) {
                            if (active) {
                                if ((posX - lastSentX != 0 || posY - lastSentY != 0) && active) {
                                    frame = constants[14];
                                    state = constants[8];
                                    this.speed = constants[9] * facing;
                                    markerX = constants[1];
                                }
                            } else {
                                resetCursor();
                            }
                        }
                        // A unit driven by the server that ended farther from its target than
                        // before this step is reset, rather than being left to drift.
                        if (!active && this.animation != null && magnitude(posX - this.animation.x) > auxOffset) {
                            resetCursor();
                        }
                        if (airborne) {
                            if (GameState.frameCounter % constants[30] == 0) {
                                AnimationEffect.spawnDirected(constants[81], posX - (facing << constants[30]), posY, constants[1], (byte) facing);
                            }
                        } else {
                            GameState.getEffects().spawnEffect(facing, posX - (facing << constants[9]), posY);
                        }
                        checkBlockCollisions();
                        int offsetX = posX - (facing << constants[8]);
                        int offsetY = posY;
                        int offsetX2 = offsetX;
                        if (auraActive && actionBar[constants[8]].upgradeLevel >= constants[8] && getTaskCategory() > 0
                                && GameState.frameCounter % constants[5] == 0) {
                            if (getTaskCategory() == constants[0]) {
                                AnimationEffect.spawnAt(constants[82], offsetX2, offsetY, constants[11]);
                                break;
                            }
                            if (getTaskCategory() == constants[11]) {
                                AnimationEffect.spawnAt(constants[83], offsetX2, offsetY, constants[11]);
                                break;
                            }
                            if (getTaskCategory() == constants[9]) {
                                AnimationEffect.spawnAt(constants[84], offsetX2, offsetY, constants[11]);
                            }
                        }
                        break;
                    }
                case 3:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    if (auraActive) {
                        if (facing == constants[0]) {
                            auraX = posX + constants[35] + constants[8];
                            auraY = posY - constants[7];
                        } else {
                            auraX = posX - constants[51] - constants[8];
                            auraY = posY - constants[7];
                        }
                    }
                    if (World.worldMode == constants[0]) {
                        if (facing == constants[0]) {
                            this.speed = constants[30];
                        } else {
                            this.speed = constants[34];
                        }
                    }
                    if (hasShieldEquipped()) {
                        airborne = constants[0] != 0;
                        canAttack = constants[1] != 0;
                    }
                    // Jump integration. x moves by speed, y by velocityY, and velocityY grows by
                    // one step every tick.
                    posX += this.speed;
                    posY += this.velocityY;
                    // y never goes below 0. The unit is put back at the top and gets a fixed
                    // vertical velocity.
                    if (posY < 0) {
                        posY = constants[1];
                        this.velocityY = constants[55];
                    }
                    this.velocityY += constants[0];
                    // Units driven by the server never pass the target x. For example, with the
                    // target 5 to the right, a speed of 8 is cut to 5 and a speed of -3 is
                    // replaced by 5.
                    if (!active && this.animation != null) {
                        int dist;
                        if ((dist = this.animation.x - posX) > 0) {
                            if (this.speed > dist) {
                                this.speed = dist;
                            }
                            if (this.speed < 0) {
                                this.speed = dist;
                            }
                        } else if (dist < 0) {
                            if (this.speed < dist) {
                                this.speed = dist;
                            }
                            if (this.speed > 0) {
                                this.speed = dist;
                            }
                        } else {
                            this.speed = dist;
                        }
                    }
                    if (frameTick == 0) {
                        frame = constants[14];
                    } else {
                        frame = constants[51];
                    }
                    if (fancyJump) {
                        if (this.velocityY == constants[85]) {
                            frame = constants[5];
                        } else if (this.velocityY == constants[56]) {
                            frame = constants[25];
                        } else if (this.velocityY == constants[55]) {
                            frame = constants[38];
                        } else if (this.velocityY == 0) {
                            frame = constants[22];
                        }
                    }
                    if (facing == constants[0]) {
                        if ((CollisionUtil.tileFlags(posX + bodyWidth, posY - constants[0]) & constants[8]) == constants[8]
                                && posX <= CollisionUtil.snapToTile(posX + bodyWidth) + constants[6]) {
                            posX = CollisionUtil.snapToTile(posX + bodyWidth) - bodyWidth;
                            this.speed = constants[1];
                        }
                    } else if ((CollisionUtil.tileFlags(posX - bodyWidth, posY - constants[0]) & constants[5]) == constants[5]
                            && posX >= CollisionUtil.snapToTile(posX - bodyWidth) + constants[6]) {
                        posX = CollisionUtil.snapToTile(posX + constants[52] - bodyWidth) + bodyWidth;
                        this.speed = constants[1];
                    }
                    // Landing is detected when velocityY reaches exactly 0. The vertical velocity
                    // and starting values must therefore be able to reach 0 in whole steps.
                    if (this.velocityY == 0) {
                        if (active) {
                            landingY = posY;
                            state = constants[8];
                            frameTick = constants[1];
                            if (fancyJump) {
                                markerX = constants[0];
                            } else {
                                markerX = constants[1];
                            }
                            this.velocityY = constants[0];
                        } else {
                            resetCursor();
                        }
                    }
                    // Unlike the check above the switch, this one only breaks out of the switch.
                    // The rest of the tick still runs.
                    if (active && !exitingGame && inSafeZone()) {
                        exitingGame = constants[0] != 0;
                        mapExitPending = constants[0] != 0;
                        PacketSender.getInstance().sendExitRequest();
                        GameState.returnToMenu();
                        GameState.resetSession();
                        break;
                    }
                    if (markerY < 0) {
                        markerY += constants[0];
                    }
                    if (posY > hitboxOffsetY && CollisionUtil.isBlocked(posX, posY - hitboxOffsetY, constants[86])) {
                        if (active) {
                            state = constants[8];
                            frameTick = constants[1];
                            markerX = constants[1];
                            this.velocityY = constants[0];
                        } else {
                            resetCursor();
                        }
                    }
                    if (!active && this.animation != null && posY < this.animation.y) {
                        resetCursor();
                    }
                    break;
                case 4:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    if (auraActive) {
                        if (facing == constants[0]) {
                            auraX = posX + constants[35] + constants[8];
                            auraY = posY - constants[48];
                        } else {
                            auraX = posX - constants[52];
                            auraY = posY - constants[50];
                        }
                    }
                    updateAttack();
                    break;
                case 5:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    frameTick += constants[0];
                    // Moves toward the marker by a fraction of the distance each tick. y uses a
                    // fixed offset for the first ticks and eases in after that.
                    posX += (markerX - posX) / constants[8];
                    if (frameTick > constants[14]) {
                        posY += (markerY - posY) / constants[8];
                    } else {
                        posY += frameTick - constants[38];
                    }
                    // Once within range on both axes, the unit snaps exactly onto the marker and
                    // changes state. Only the active unit resets the HUD.
                    if (MathUtil.abs(markerX - posX) < constants[8] && MathUtil.abs(markerY - posY) < constants[38]) {
                        posX = markerX;
                        posY = markerY;
                        state = constants[45];
                        applyThemeIndex(constants[67]);
                        if (active) {
                            World.getHud().reset();
                        }
                    }
                    frame = constants[35];
                    break;
                case 6:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    if (frame == constants[35] && stunTicks <= 0) {
                        frame = constants[1];
                    }
                    break;
                case 9:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    posX += this.speed * facing;
                    posY += jumpVelocity;
                    jumpVelocity += constants[0];
                    if (frameTick == 0) {
                        frame = constants[14];
                    } else {
                        frame = constants[51];
                    }
                    if (fancyJump) {
                        if (jumpVelocity == constants[85]) {
                            frame = constants[5];
                        } else if (jumpVelocity == constants[56]) {
                            frame = constants[25];
                        } else if (jumpVelocity == constants[55]) {
                            frame = constants[38];
                        } else if (jumpVelocity == 0) {
                            frame = constants[22];
                        }
                    }
                    // Reaching zero vertical velocity ends this state and rewrites the kind of the
                    // first queued waypoint. The queue must hold at least one entry at that point.
                    if (jumpVelocity == 0) {
                        state = constants[32];
                        ((SpriteAnimation) currentPlayer.firstElement()).kind = constants[8];
                        frameTick = constants[1];
                        this.velocityY = constants[0];
                    }
                    break;
                case 10:
                    {
                        alternate = constants[1] != 0;
                        fishingLevel = constants[1];
                        if (!CollisionUtil.isBlocked(posX, posY, constants[78])) {
                            state = constants[8];
                        }
                        frameTick += constants[0];
                        if (frameTick >= constants[30]) {
                            frameTick = constants[1];
                        }
                        frame = frameTick + constants[11];
                        if (facing == constants[0]) {
                            if (CollisionUtil.isBlocked(posX + bodyWidth, posY - constants[0], constants[8])) {
                                this.speed = constants[1];
                                posX = CollisionUtil.snapToTile(posX + bodyWidth) - bodyWidth;
                            }
                        } else if (CollisionUtil.isBlocked(posX - bodyWidth - constants[0], posY - constants[0], constants[5])) {
                            this.speed = constants[1];
                            posX = CollisionUtil.snapToTile(posX - bodyWidth - constants[0]) + CollisionUtil.tileOffset + bodyWidth;
                        }
                        posX += this.speed;
                        // Speed decays by one step per tick. Only when it reaches zero with x
                        // different from the last sent x is a send armed, and the state changed.
                        if (this.speed > 0) {
                            this.speed -= constants[0];
                        } else if (this.speed < 0) {
                            this.speed += constants[0];
                        } else if (posX - lastSentX != 0) {
                            // The send waits until lastMoveTime plus checksumSeed milliseconds
                            // have passed.
                            if (active && System.currentTimeMillis() - (lastMoveTime + checksumSeed) >= 0L) {
                                positionDirty = constants[0] != 0;
                            }
                            state = constants[22];
                        }
                        GameState.getEffects();
                        GameState.updateCamera(posX, posY);
                        GameState.getEffects().spawnEffect(facing, posX - (facing << constants[9]), posY);
                        break;
                    }
                case 11:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    updateAltMovement();
                    break;
                case 12:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    updateAction();
                    break;
                case 13:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    break;
                case 14:
                    alternate = constants[1] != 0;
                    fishingLevel = constants[1];
                    break;
                default:
                    break;
            }
        }
        // A pending offset is applied once, then cleared so it cannot repeat on the next tick.
        if (pendingOffsetX != 0 || pendingOffsetY != 0) {
            applyOffset(pendingOffsetX, pendingOffsetY);
            pendingOffsetX = (short) constants[1];
            pendingOffsetY = (short) constants[1];
        }
        // delayed teleport: the first entry counts ticks, the next two hold the target position
        if (equipmentIds != null) {
            // The first tick spawns the effect at the starting point. After the count reaches the
            // limit, the unit moves, the effect plays again at the destination, and the array is
            // released so this block runs only once.
            if (equipmentIds[constants[1]] == 0) {
                equipmentIds[constants[1]] += constants[0];
                AnimationEffect.spawnAttached(constants[67], this, constants[0]);
            } else if (equipmentIds[constants[1]] < constants[38]) {
                equipmentIds[constants[1]] += constants[0];
            } else {
                posX = equipmentIds[constants[0]];
                posY = equipmentIds[constants[11]];
                // Clearing the array is what ends the countdown. Until then a new array would
                // restart it.
                equipmentIds = null;
                AnimationEffect.spawnAttached(constants[67], this, constants[0]);
                if (active) {
                    if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) != constants[11]) {
                        state = constants[8];
                        getInstance().setupRound(World.spriteIds[constants[87]], constants[0]);
                    } else {
                        getInstance().setupRound(World.spriteIds[constants[87]], constants[1]);
                    }
                }
            }
        }
        // A unit driven by the server with no queued waypoints and no target snaps to the last
        // server position. A server coordinate of exactly 0 on either axis is never applied.
        if (!active && currentPlayer.size() == 0 && serverX != 0 && serverY != 0 && this.animation == null) {
            if (serverX != posX) {
                posX = serverX;
            }
            if (serverY != posY) {
                posY = serverY;
            }
            if (hp > 0) {
                state = constants[32];
            }
        }
        // Wraps cycleCounter so it stays below the table limit.
        cycleCounter += constants[0];
        if (cycleCounter > constants[30]) {
            cycleCounter = constants[1];
        }
        // Must run after every change to position and state above, so that updateAll() sees this
        // tick's final values.
        updateBlockedState();
        super.updateAll((byte) constants[1], state);
    }

    /**
     * Reports whether the unit's position lies inside any rectangle in CollisionUtil.blockers.
     * Edges count as inside, so with left 10 and right 20 a posX of 20 matches. The first match
     * returns immediately.
     */
    private boolean inSafeZone() {
        int size = CollisionUtil.blockers.size();
        for (int i = constants[1]; i < size; i = (byte) (i + constants[0])) {
            ShortRect rect = (ShortRect) CollisionUtil.blockers.elementAt(i);
            if (posX >= rect.left && posX <= rect.right && posY >= rect.top && posY <= rect.bottom) {
                return constants[0] != 0;
            }
        }
        return constants[1] != 0;
    }

    /**
     * Reads one item-box result from the packet. The read order is fixed: result byte, index byte,
     * item id short, selected, locked, then one or two ints. Changing the order desynchronises
     * every field after it.
     */
    public static void receiveItemBox(Message packet, boolean shouldUpdateBank) {
        try {
            // The player slots are cleared before any read. If the packet fails partway, they stay
            // empty.
            for (int i = constants[1]; i < World.playerSlots.length; i++) {
                World.playerSlots[i] = null;
            }
            // The result decides between two outcomes. One places the item in the bag at its
            // index. The other reports a conversion and keeps the item only in the player slot.
            byte result = packet.getDataIn().readByte();
            Item item;
            (item = new Item()).kind = constants[9];
            item.index = packet.getDataIn().readByte();
            item.template = ItemRegistry.find(packet.getDataIn().readShort());
            item.selected = packet.getDataIn().readBoolean();
            item.locked = packet.getDataIn().readBoolean();
            item.tier = constants[0];
            // When shouldUpdateBank is set, only the box value follows. Otherwise the bag value
            // comes first.
            if (shouldUpdateBank) {
                getInstance().boxValue = packet.getDataIn().readInt();
            } else {
                getInstance().bagValue = packet.getDataIn().readInt();
                // The trailing box value is optional. If the packet ends early, the failed read is
                // ignored and boxValue keeps its old value.
                try {
                    getInstance().boxValue = packet.getDataIn().readInt();
                } catch (Exception ignored) {}
            }
            World.playerSlots[constants[1]] = item;
            World.activeFrame = World.frameSets[constants[316]];
            World.selectedSlot = constants[1];
            Screen hud = World.getHud();
            World.getHud().secondaryItem = null;
            hud.tertiaryItem = null;
            World.getHud().refresh();
            GameState.closeDialog();
            // item.index comes straight from the packet and is used to index bagSlots. An index
            // out of range ends in the catch below, after the HUD has already been refreshed.
            if (result == constants[0]) {
                getInstance().bagSlots[item.index] = item;
                DialogQueue.enqueue(R.itemReceivedText + " " + item.template.description);
            } else {
                DialogQueue.enqueueWithSpeaker(R.itemConvertedText
                        + " " + ItemRegistry.find((short) (item.template.itemId + constants[0])).description
                        + " " + R.fromText + " " + item.template.description, constants[37], Assets.infoFont);
                World.playerSlots[constants[1]] = item;
            }
            SyncGate.notifyRefreshAll();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBagToBox()");
            return;
        }
    }
}
