package unnamed;

/**
 * Character entity, used both for the local player (the static instance) and for other units. Many
 * static flags here are shared settings rather than per-unit state.
 */
public class Unit extends Entity {

    public int charId;
    public int clanId;
    public Motion currentPlayer;
    public long spawnTime;
    private long lastUpdateTime;
    public static boolean isLoaded;
    public CharInfo info;
    public int level;
    private int frameTimer;
    public static boolean attackGround;
    private int activeSet;
    public short[] partIds;
    public String name;
    public short facing;
    private int moveTimer;
    public int maxHp;
    private int hitboxOffsetY;
    public short hairId;
    public Motion effectList;
    public int exp;
    public int gold;
    private static int[] constants2;
    private byte direction;
    private int blinkTimer;
    public int potential;
    public int power;
    public short weaponId;
    private Animation anim;
    public int posY;
    private long lastChatTime;
    private int shadowOffset;
    private Animation shadowAnim;
    public int speed;
    public byte gender;
    public int agility;
    public static boolean godMode;
    public static boolean hideRoofs;
    public boolean dead;
    private int ladderY;
    public static int screenWidth;
    public TimedSprite mainEffect;
    public static boolean paused;
    public TimedSprite sideEffect;
    public long totalExp;
    public short bootsId;
    public int posX;
    public int facing2;
    public int critChance;
    public static boolean bounded;
    public Animation background;
    public Unit partner;
    public boolean active;
    public int attackDamage;
    private int jumpTimer;
    public static int nextId;
    public int hitCount;
    private int deltaY;
    public short pantsId;
    public int defense;
    private int bodyWidth;
    private static Unit instance;
    public static boolean allowMoves;
    public int armor2;
    public int stepCount;
    private int cachedSkill;
    public PetData pet;
    public static boolean attackAir;
    public short cloakId;
    public static boolean autoSave;
    public static int currentMap;
    public SpriteAnimation animation;
    public Unit followTarget;
    public static boolean autoAim;
    public int team;
    public long createdAt;
    public short headIndex;
    private int fireCooldown;
    public int homeX;
    public byte team2;
    private boolean hasSpecial;
    public WeightSet frameSet;
    private int hitEffectY;
    private Animation auraEffect;
    private int animationTick;
    public boolean isAfk;
    public short legsId;
    public static boolean autoPotion;
    public short moveCount2;
    public Cell[] slots;
    private long lastHitTime;
    public static boolean attackDefault;
    public static boolean attackMelee;
    private int animPhase;
    public Cell[] boxSlots;
    public int homeY;
    public int dy;
    private Motion pendingEffects;
    public boolean isFlipped;
    public Motion buffList;
    public int attackRadius;
    public static int screenHeight;
    public short amuletId;
    public static boolean attackFlying;
    public int lastSentY;
    public short glovesId;
    public static boolean clanChat;
    public Unit lastAttacker;
    public static boolean autoRetaliate;
    public Unit2 activeSkill2;
    public Cell[] bagSlots;
    public static boolean attackWater;
    private int auraOffsetY;
    public int prayerPoints;
    public Mount mount;
    private int hitEffectX;
    public long lastAttackedMillis;
    public int attackPower;
    public static boolean allowAttacks;
    public int bonusSpeed;
    public short ringId;
    private int actionDelay;
    public Cell[] equipSlots;
    private static short totalDropped;
    public static int coinCount;
    public int maxHpRecovery;
    public int highlightColor;
    public static boolean debugMode;
    public byte moodState;
    private int altFrameCursor;
    public static byte[] mapData;
    public int comboTimer;
    public static boolean autoPickup;
    public static boolean autoRevive;
    public int tradeCount;
    private boolean hasTarget;
    public short bodyIndex;
    private int castTick;
    private int animTimer;
    public byte buffTimer;
    public int idleLimit;
    public static boolean autoBuff;
    public int hp;
    public boolean isMoving;
    public int baseX;
    public Unit[] nearbyPlayers;
    public boolean canAttack;
    public ClanInfo clan;
    public Motion skillList;
    public Task task;
    private int endY;
    private int labelY;
    public int frameOffset;
    private boolean showOverlay;
    public int rangedBonus;
    public static int totalCoins;
    public static boolean autoLoot;
    private int frameCursor;
    /**
     * This initializer runs on every construction, so constants2 must already be filled when the
     * first Unit is created.
     */
    private int frameSize = Unit.constants2[1];
    public static boolean showNames;
    public int state;
    private int labelOffsetX;
    public static int screenCenterX;
    public int hpRecovery;
    public static boolean showHp;
    public static boolean showEffects;
    public int lastSentX;
    public static boolean soundOn;
    public String clanName;
    public int experience;
    public static boolean musicOn;
    public static boolean vibrateOn;
    public static int selectedIndex;
    public static boolean lowGraphics;
    public int goalX;
    private int moveX;
    private Animation followMarker;
    private int animFrame;
    public boolean isHidden;
    private static boolean cheatsAllowed;
    public boolean isPicking;
    public static boolean autoChat;
    public SkillEntry[] skills;
    public int goalY;
    private int fallSpeed;
    public Motion messageList;
    public static MapInfo mapInfo;
    public Motion alliedUnits;
    private int effectOffsetX;
    public short maskId;
    private boolean isCasting;
    public int cooldown;
    public int animFrame2;
    public static int playerCount;
    private int verticalSpeedStep;
    public static boolean autoParty;
    public boolean isTrading;
    private int[] counters;
    private int auraOffset;
    public int attackCooldown;
    public static boolean autoTrade;
    public short pantsSkin;
    private long lastMoveTime;
    public Projectile hoverTarget;
    public long startTime;
    public static boolean autoQuest;
    public int petId;
    public int fullHp;
    private int auraOffsetX;
    public int highlightIndex;
    private int altFrameIndex;
    public int overheadId;
    public boolean visible;
    public int spellCooldown;
    public boolean selected;
    public int moveCount;
    public short shieldId;
    public int hudOffsetX;
    public boolean airborne2;
    public static int frameCount;
    public boolean hasOrders;
    public Unit2 activeSkill;
    public short helmetId;
    public int counter;
    public static int[][][] collisionFlags;
    public static boolean autoMove;
    public int currentTile;
    public int mp;
    public int idleX;
    public int levelUpTick;
    public static boolean autoJump;
    private long lastTick;
    private int auraFrameIndex;
    private long lastActionMillis;
    public static boolean autoSkill;
    public long serverTime;
    public static boolean autoFocus;
    public static boolean autoHeal;
    public static boolean autoRun;
    private int hitEffectOffsetX;
    private int chatMode;
    public static boolean autoSell;
    private int hitEffectOffsetY;
    public int alignMode;
    public int weightCarried;
    private boolean isBlinking;
    public Unit2[] spellBooks;
    public int[] stats;
    public boolean isRanged;

    /**
     * Sends the local player's move to the server as a chain of small moves: 50-px horizontal
     * steps, then 10-px vertical steps. The local position is set only after every packet has gone
     * out.
     */
    public static void sendMovePath(int targetX, int targetY) {
        // Step counts are distances divided by constants2 entries, so they round down. Any
        // remainder is covered by the exact-coordinate moves sent after each loop.
        int stepsX = MathUtil.abs(targetX - Unit.instance.posX) / constants2[4];
        int stepsY = MathUtil.abs(targetY - Unit.instance.posY) / constants2[38];
        int x = Unit.instance.posX;
        int y = Unit.instance.posY;
        // A short vertical distance is handled by first sending a move to an offset y and then
        // forcing a fixed number of vertical steps.
        if (stepsY < constants2[9]) {
            // The assignment inside the call also moves the starting y for the vertical loop
            // below.
            GameService.getInstance().sendMove(Unit.instance.posX, y = targetY - constants2[67]);
            stepsY = constants2[9];
        }
        // horizontal steps first, then the vertical ones
        for (int step = constants2[1]; step < stepsX; step++) {
            // Direction is compared against instance.posX, which does not change until the end, so
            // every step goes the same way. For example, from 100 towards 260 the steps go 150,
            // 200, ... and are never reversed.
            if (targetX > Unit.instance.posX) {
                x += 50;
            } else {
                x -= 50;
            }
            GameService.getInstance().sendMove(x, y);
        }
        // Lands exactly on targetX before the vertical steps start.
        GameService.getInstance().sendMove(targetX, y);
        for (int step = constants2[1]; step < stepsY; step++) {
            if (targetY > Unit.instance.posY) {
                y += 10;
            } else {
                y -= 10;
            }
            GameService.getInstance().sendMove(targetX, y);
        }
        GameService.getInstance().sendMove(targetX, targetY);
        // Local position and lastSent values are written together so both agree with the last
        // packet sent.
        Unit.instance.lastMoveTime = System.currentTimeMillis();
        Unit self = Unit.instance;
        self.lastSentX = targetX;
        self.posX = targetX;
        Unit self2 = Unit.instance;
        self2.lastSentY = targetY;
        self2.posY = targetY;
    }

    /**
     * Counts null entries in the local player's box slots. Returns the initial count unchanged
     * when boxSlots is null.
     */
    public static int countFreeSlots() {
        Cell[] boxSlots = getInstance().boxSlots;
        int i = constants2[1];
        if (boxSlots != null) {
            for (int index = constants2[1]; index < boxSlots.length; index++) {
                if (boxSlots[index] == null) {
                    i++;
                }
            }
            return i;
        }
        return i;
    }

    /**
     * Switching frame sets resets every cursor and offset and drops cached animations. Otherwise
     * stale indices from the previous set could be used against the new one.
     */
    public final void setPlayerData(WeightSet frameSet, int activeSet) {
        this.frameSet = frameSet;
        this.activeSet = activeSet;
        this.frameCursor = constants2[1];
        int defaultValue = constants2[1];
        this.auraOffsetY = defaultValue;
        this.animFrame = defaultValue;
        this.deltaY = defaultValue;
        this.auraOffsetX = defaultValue;
        this.effectOffsetX = defaultValue;
        this.actionDelay = defaultValue;
        this.auraFrameIndex = defaultValue;
        this.cachedSkill = defaultValue;
        this.castTick = defaultValue;
        this.anim = null;
        this.followMarker = null;
        this.auraEffect = null;
    }

    /**
     * Each mode clears three of the four references (activeSkill, view, followTarget, hoverTarget)
     * and keeps one. Mode 0 keeps activeSkill. Any mode not listed clears nothing.
     */
    private void clearRefs(int mode) {
        if (mode == 0) {
            this.releaseView();
            this.followTarget = null;
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[0]) {
            this.activeSkill = null;
            this.followTarget = null;
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[11]) {
            this.activeSkill = null;
            this.releaseView();
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[9]) {
            this.activeSkill = null;
            this.releaseView();
            this.followTarget = null;
        }
    }

    /**
     * Reads a byte and two ints in this fixed order, which must match the packet layout. On
     * failure the exception is printed and swallowed, and fields read before the failure keep
     * their new values.
     */
    public final void readStatsPacket(DataStream stream) {
        try {
            baseX = stream.getDataIn().readByte();
            maxHp = stream.getDataIn().readInt();
            levelUpTick = stream.getDataIn().readInt();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.readParam()");
        }
    }

    /**
     * Moves an item from a body slot into the bag. The packet order is: stats, two shorts, source
     * slot, destination bag index, then a short for headIndex.
     */
    public final void readBagItem(DataStream stream) {
        try {
            this.readStatsPacket(stream);
            getInstance().hitCount = stream.getDataIn().readShort();
            getInstance().bonusSpeed = stream.getDataIn().readShort();
            // The slot index is an unsigned byte. An index outside slots, or an empty slot, throws
            // and is swallowed by the catch below.
            Cell cell = slots[stream.getDataIn().readUnsignedByte()];
            cell.kind = constants2[9];
            if (cell.amount == constants2[0]) {
                this.moveCount2 = (short) constants2[16];
            } else if (cell.amount == constants2[11]) {
                this.resetFacing();
            } else if (cell.amount == constants2[32]) {
                this.updateFacing();
            }
            // cell.amount still holds the old body-slot index here. It must be cleared before the
            // next line overwrites amount with the bag index.
            slots[cell.amount] = null;
            cell.amount = stream.getDataIn().readUnsignedByte();
            getInstance().headIndex = stream.getDataIn().readShort();
            bagSlots[cell.amount] = cell;
            // The HUD selections are dropped before refresh so they do not point at the moved
            // item.
            HudState hud = GameScreen.getHud();
            ((HudState) GameScreen.getHud()).tertiaryItem = null;
            hud.primaryItem = null;
            GameScreen.getHud().refresh();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBodyToBag()");
        }
    }

    /**
     * Applies damage and mana cost, then shows fly text and a hit effect.
     */
    public final void showDamage(int damage, int idleCost, boolean critical, int effectType) {
        this.hp -= damage;
        this.mp -= idleCost;
        // A unit that is not active never keeps the loss, because hp is restored after the
        // subtraction.
        if (!this.active) {
            this.hp = this.fullHp;
        }
        if (this.hp < 0) {
            this.hp = constants2[1];
        }
        if (this.mp < 0) {
            this.mp = constants2[1];
        }
        // Unless the state is one of the two listed, a unit at or below zero is held at
        // constants2[0] instead of the clamped value.
        if (this.hp <= 0 && this.state != constants2[45] && this.state != constants2[30]) {
            this.hp = constants2[0];
        }
        // Zero or negative damage shows empty fly text. Only its colour differs between active and
        // inactive units.
        if (damage <= 0) {
            if (this.active) {
                GameScreen.addFlyText("", this.posX, this.posY - this.armor2, constants2[14]);
            } else {
                GameScreen.addFlyText("", this.posX, this.posY - this.armor2, constants2[8]);
            }
        } else {
            GameScreen.addFlyText("-".concat(String.valueOf(damage)), this.posX, this.posY - this.armor2, constants2[1]);
        }
        if (damage > 0) {
            this.direction = (byte) constants2[8];
        }
        // For critical hits only the first matching effectType produces an effect, and an unknown
        // type produces none. Non-critical hits always change the theme index instead.
        if (critical) {
            if (effectType == constants2[189]) {
                EffectManager.addEffectAt(constants2[12], this.posX, this.posY - this.hitboxOffsetY, constants2[0]);
                return;
            }
            if (effectType == constants2[317]) {
                EffectManager.addEffectAt(constants2[318], this.posX, this.posY, constants2[0]);
                return;
            }
            if (effectType == constants2[319]) {
                GameScreen.flashMode = constants2[0];
                GameScreen.flashTick = constants2[1];
                EffectManager.addEffectOn(constants2[320], this, constants2[11]);
                return;
            }
            if (effectType == constants2[321]) {
                EffectManager.addEffectOn(constants2[320], this, constants2[0]);
                return;
            }
        } else {
            applyThemeIndex(constants2[24]);
        }
    }

    /**
     * Linear scan of the local player's alliedUnits. Null entries are skipped and the first
     * matching id wins.
     */
    public static Config findSpawnById(int id) {
        for (int index = constants2[1]; index < getInstance().alliedUnits.size(); index++) {
            Config config;
            if ((config = (Config) getInstance().alliedUnits.elementAt(index)) != null && config.id == id) {
                return config;
            }
        }
        return null;
    }

    /**
     * Per-tick movement: bottom-of-map stop, ground landing, horizontal step, gravity, wall
     * collision and frame selection, in that order.
     */
    private void updateMovement() {
        // Reaching the map's bottom rows stops all motion before any position change is applied.
        if (this.posY + constants2[8] >= TileMap.height) {
            this.resetMoveTimer();
            this.speed = dy = constants2[1];
            return;
        }
        if (this.posY % constants2[52] == 0 && (TileMap.getTileType(this.posX, this.posY) & constants2[11]) == constants2[11]) {
            if (this.active) {
                this.speed = dy = constants2[1];
                this.animFrame2 = this.chatMode = constants2[1];
                this.resetMoveTimer();
                return;
            }
            this.resetCursor();
            this.frameOffset = constants2[1];
            EffectLayer.getInstance().spawn(constants2[55], this.posX - constants2[29], this.posY);
            EffectLayer.getInstance().spawn(constants2[0], this.posX - constants2[5], this.posY);
        }
        this.frameOffset = constants2[6];
        this.posX += this.speed;
        int delta;
        if (!this.active && this.animation != null) {
            // keep the horizontal step from overshooting the target point
            if ((delta = this.animation.x - this.posX) > 0) {
                if (this.speed > delta) {
                    this.speed = delta;
                }
                if (this.speed < 0) {
                    this.speed = delta;
                }
            } else if (delta < 0) {
                if (this.speed < delta) {
                    this.speed = delta;
                }
                if (this.speed > 0) {
                    this.speed = delta;
                }
            } else {
                this.speed = delta;
            }
        }
        this.posY += this.dy;
        // dy grows by one step per tick until it reaches the cap.
        if (this.dy < constants2[50]) {
            this.dy += constants2[0];
        }
        // facing2 selects which side is tested for a wall. On a hit, the unit is snapped against
        // the tile edge and horizontal speed is zeroed.
        if (this.facing2 == constants2[0]) {
            if ((TileMap.getTileType(this.posX + this.bodyWidth, this.posY - constants2[0]) & constants2[8]) == constants2[8] && this.posX <= TileMap.snapToTile(this.posX + this.bodyWidth) + constants2[6]) {
                this.posX = TileMap.snapToTile(this.posX + this.bodyWidth) - this.bodyWidth;
                this.speed = constants2[1];
            }
        } else if ((TileMap.getTileType(this.posX - this.bodyWidth, this.posY - constants2[0]) & constants2[5]) == constants2[5] && this.posX >= TileMap.snapToTile(this.posX - this.bodyWidth) + constants2[6]) {
            this.posX = TileMap.snapToTile(this.posX + constants2[52] - this.bodyWidth) + this.bodyWidth;
            this.speed = constants2[1];
        }
        // Landing is only checked while falling faster than the threshold. A ladderY of 0 means no
        // ladder limit applies.
        if (this.dy > constants2[8] && (this.ladderY == 0 || this.ladderY <= TileMap.tileTop(this.posY + constants2[9])) && (TileMap.getTileType(this.posX, this.posY + constants2[9]) & constants2[11]) == constants2[11]) {
            if (this.active) {
                this.ladderY = constants2[1];
                this.speed = dy = constants2[1];
                this.animFrame2 = this.chatMode = constants2[1];
                this.posY = TileMap.snapToTile(this.posY + constants2[9]);
                this.resetMoveTimer();
                EffectLayer.getInstance().spawn(constants2[55], this.posX - constants2[29], this.posY);
                EffectLayer.getInstance().spawn(constants2[0], this.posX - constants2[5], this.posY);
                return;
            }
            this.resetCursor();
            this.posY = TileMap.snapToTile(this.posY + constants2[9]);
            this.frameOffset = constants2[1];
            EffectLayer.getInstance().spawn(constants2[55], this.posX - constants2[29], this.posY);
            EffectLayer.getInstance().spawn(constants2[0], this.posX - constants2[5], this.posY);
            return;
        }
        if (this.chatMode == constants2[0]) {
            if (this.dy == constants2[9]) {
                this.frameOffset = constants2[22];
            } else if (this.dy == constants2[11]) {
                this.frameOffset = constants2[5];
            } else if (this.dy == constants2[0]) {
                this.frameOffset = constants2[25];
            } else if (this.dy == 0) {
                this.frameOffset = constants2[38];
            }
        } else {
            this.frameOffset = constants2[6];
        }
        // This tile type with the unit low in its tile pins y near the tile top, switches state
        // and cuts dy with a right shift.
        if (this.dy > constants2[32] && TileMap.isTileType(this.posX, this.posY, constants2[78]) && this.posY % TileMap.tileSize > constants2[5]) {
            this.posY = TileMap.tileTop(this.posY) + constants2[5];
            this.state = constants2[38];
            this.speed = this.facing2 << constants2[0];
            this.dy >>= constants2[11];
            this.posY = TileMap.tileTop(this.posY) + constants2[6];
        }
        // Inactive units stop their path once they drop below the target's y.
        if (!this.active) {
            if ((TileMap.getTileType(this.posX, this.posY + constants2[0]) & constants2[11]) == constants2[11]) {
                this.frameOffset = constants2[1];
            }
            if (this.animation != null && this.posY > this.animation.y) {
                this.resetCursor();
            }
        }
    }

    public final void setIcons(short facing, short amuletId) {
        this.facing = facing;
        this.amuletId = amuletId;
    }

    /**
     * constants2[55] acts as a sentinel meaning "use the local player's current coordinate".
     * Returns false when the point cannot be converted to tile coordinates.
     */
    public static boolean canReachTile(int x, int y) {
        if (x == constants2[55]) {
            x = instance.posX;
        }
        if (y == constants2[55]) {
            y = instance.posY;
        }
        int[] tile = new int[constants2[11]];
        if (!TileMap.toTileCoords(x, y, tile)) {
            return constants2[1] != 0;
        }
        return scrollToPosition(tile[constants2[1]], tile[constants2[0]]);
    }

    /**
     * Every non-null bag cell is expected to have a template. Returns the first cell matching both
     * id and variant, or null.
     */
    public static Cell findBagItem(int id, int variant) {
        Cell[] bagSlots = getInstance().bagSlots;
        for (int index = constants2[1]; index < bagSlots.length; index++) {
            Cell cell;
            if ((cell = bagSlots[index]) != null && cell.template.id == id && cell.variant == variant) {
                return cell;
            }
        }
        return null;
    }

    public static boolean hasBagItem(int id) {
        Cell[] bagSlots = getInstance().bagSlots;
        for (int index = constants2[1]; index < bagSlots.length; index++) {
            if (bagSlots[index] != null && bagSlots[index].template.id == id) {
                return constants2[0] != 0;
            }
        }
        return constants2[1] != 0;
    }

    /**
     * Each step is null-checked, so missing slots or templates simply return false.
     */
    public final boolean hasSpecialEquip() {
        if (this.equipSlots != null && this.equipSlots[constants2[8]] != null && this.equipSlots[constants2[8]].template != null
                && (this.equipSlots[constants2[8]].template.id == constants2[77] || this.equipSlots[constants2[8]].template.id == constants2[73])) {
            return constants2[0] != 0;
        }
        return constants2[1] != 0;
    }

    /**
     * The level check uses the local player's level even when called on another unit. Only the
     * first matching item is used, and only one use is sent.
     */
    public final boolean useBagItemByType(int type) {
        if (this.bagSlots == null) {
            return constants2[1] != 0;
        }
        for (int index = constants2[1]; index < this.bagSlots.length; index++) {
            if (this.bagSlots[index] != null && this.bagSlots[index].template.type == type && this.bagSlots[index].template.requiredLevel <= instance.level) {
                GameService.getInstance().useItem(index);
                return constants2[0] != 0;
            }
        }
        return constants2[1] != 0;
    }

    /**
     * kind 0 selects one image and any other value selects a second one. An images array that is
     * missing or too short yields null.
     */
    public static GameImage getMarkerImage(int kind) {
        try {
            if (kind == 0) {
                return GameScreen.images[constants2[43]];
            }
            return GameScreen.images[constants2[11]];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Queues a step and classifies it: none, horizontal, up or down. A horizontal step onto the
     * special tile type gets its own type.
     */
    public final void addWaypoint(int targetX, int targetY) {
        int moveType = constants2[1];
        int moveX = targetX - this.posX;
        int moveY = targetY - this.posY;
        if (moveX == 0 && moveY == 0) {
            moveType = constants2[0];
        } else if (moveY == 0) {
            moveType = constants2[11];
            if (this.currentPlayer.size() > 0) {
                SpriteAnimation lastStep = null;
                try {
                    // lastElement can throw if the queue empties after the size check. That case
                    // is treated as having no previous step.
                    lastStep = (SpriteAnimation) this.currentPlayer.lastElement();
                } catch (Exception e) {
                }
                if (lastStep != null && TileMap.isTileType(lastStep.x, lastStep.y, constants2[78]) && lastStep.y % TileMap.tileSize > constants2[5]) {
                    moveType = constants2[38];
                }
            }
        } else if (moveY != 0) {
            if (moveY < 0) {
                moveType = constants2[9];
            }
            if (moveY > 0) {
                moveType = constants2[8];
            }
        }
        int nextX = this.posX + moveX;
        int nextY = this.posY + moveY;
        this.currentPlayer.addElement(new SpriteAnimation(nextX, nextY, moveType));
        this.state = constants2[32];
    }

    /**
     * Returns null unless airborne2 is set, so callers must handle a missing table.
     */
    private int[] buildColorTable() {
        int[] colors = null;
        if (this.airborne2) {
            int[] table = new int[constants2[8]];
            table[constants2[1]] = constants2[106];
            table[constants2[0]] = constants2[107];
            table[constants2[11]] = constants2[108];
            table[constants2[9]] = constants2[109];
            colors = table;
        }
        return colors;
    }

    public final TimedSprite findBuffByKey(Part key) {
        for (int index = constants2[1]; index < this.buffList.size(); index++) {
            TimedSprite buff;
            // Entries are assumed to be non-null TimedSprites with a non-null image. Matching uses
            // equals, not identity.
            if ((buff = (TimedSprite) this.buffList.elementAt(index)).image.equals(key)) {
                return buff;
            }
        }
        return null;
    }

    static {
        Static.regClass(95);
        cinitclone();
    }

}
