package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Character entity, used both for the local player (the static instance) and for other units. Many
 * static flags here are shared settings rather than per-unit state.
 */
public class Unit extends EffectGroup {

    public int charId;
    public int clanId;
    // queued waypoints for units driven by the server
    public SyncVector currentPlayer;
    public long spawnTime;
    private long lastUpdateTime;
    public static boolean isLoaded;
    public CharInfo info;
    public int level;
    private int frameTimer;
    /**
     * These two fields are static, so a single value is shared by every Unit.
     */
    public static boolean attackGround;
    private int activeSet;
    public short[] partIds;
    public String name;
    public int facing;
    private int moveTimer;
    public int maxHp;
    public int hitboxOffsetY;
    public short hairId;
    public SyncVector effectList;
    public int exp;
    public int gold;
    /**
     * Every default, table size and table index below is read from this array. It must be filled
     * by initConstants() before any of it is used.
     */
    /**
     * Every frame, offset, threshold, slot index and boolean result in this class is read from this
     * shared table. Changing one entry changes every branch that reads it.
     */
    /**
     * Nearly every number in this class is read from this table by index, including loop starts,
     * steps, flags and sprite ids. Changing one entry changes every branch that reads it.
     */
    /**
     * Every table value in this class comes from this shared static array. It must be filled
     * before computeNext runs. The highest index read is 250 (second table); the other tables read
     * up to 228.
     */
    private static int[] constants2;
    // Unit.4 and Unit.7 read the table as constants, Unit.6 as consts: the same array as constants2.
    private static int[] constants;
	private static int[] consts;
    public byte direction;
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
    /**
     * drawFrame compares this against constants2[0] to pick the horizontal anchor and against
     * constants2[55] to pick the vertical anchor.
     */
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
    public int deltaY;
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
    public static int foodLevel;
    public SpriteAnimation animation;
    public Unit followTarget;
    public static boolean autoAim;
    public byte team;
    public long createdAt;
    /**
     * computeFrame switches on this value. Any value not listed there gets the default frame and
     * offsets.
     */
    public short headIndex;
    private int fireCooldown;
    public int homeX;
    public byte team2;
    private boolean hasSpecial;
    public Map frameSet;
    private int hitEffectY;
    private Animation auraEffect;
    private int animationTick;
    public boolean isAfk;
    public short legsId;
    public static boolean autoPotion;
    public short moveCount2;
    public Character[] slots;
    private long lastHitTime;
    public static boolean attackDefault;
    public static boolean attackMelee;
    private int animPhase;
    public Character[] boxSlots;
    public int homeY;
    public int dy;
    private SyncVector pendingEffects;
    public boolean isFlipped;
    public SyncVector buffList;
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
    public Character[] bagSlots;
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
    public int actionDelay;
    public Character[] equipSlots;
    private static short totalDropped;
    public int coinCount;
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
    public static boolean hasTarget;
    /**
     * Switch key for every table. As a short it promotes to int. Any value without its own case,
     * negatives included, takes the default branch.
     */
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
    public SyncVector skillList;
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
    /**
     * Compared against constants2[9], not a literal, so which table is used depends on how
     * constants2 was filled.
     */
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
    public int animFrame;
    public boolean isHidden;
    private static boolean cheatsAllowed;
    public boolean isPicking;
    public static boolean autoChat;
    public SkillEntry[] skills;
    public int goalY;
    private int fallSpeed;
    public SyncVector messageList;
    public static MapInfo mapInfo;
    public SyncVector alliedUnits;
    private int effectOffsetX;
    public short maskId;
    private boolean isCasting;
    public int cooldown;
    public int animFrame2;
    public static int playerCount;
    private int verticalSpeedStep;
    public static boolean autoParty;
    public boolean isTrading;
    public int[] counters;
    /**
     * Overwritten on every computeNext call, starting from constants2[1]. Any value from an
     * earlier call is lost.
     */
    private int auraOffset;
    public int attackCooldown;
    public static boolean autoTrade;
    public short pantsSkin;
    private long lastMoveTime;
    public Missile2 hoverTarget;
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
    /** Show the alternative status label over the player (drawLabels). */
    public boolean showAltLabel;
    public int moveCount;
    public short shieldId;
    public int hudOffsetX;
    public boolean airborne2;
    public static int frameCount;
    public boolean hasOrders;
    public Unit2 monsterTarget;
    public short helmetId;
    public int counter;
    /**
     * Built by cinitclone() as flags[slot][row][column]. Cells never assigned stay 0, which is
     * Java's default.
     */
    /**
     * Indexed as [frameCounter][part][field]. Part consts[1] reads the head table, consts[0] the
     * weapon table, consts[11] the body table and consts[9] the familiar table. Field consts[1]
     * picks the slot, consts[0] adds to x and consts[11] subtracts from y.
     */
    public static int[][][] collisionFlags;
	public static int[][][] UDRLModels;
    /** The same table as collisionFlags, under the name the screens read it by. */
    public static int[][][] partOffsets;
    /** The value of the item box, read with the box contents. */
    public int boxValue;
    /** The scripted conversation the unit is following, or null. */
    public ChatScript chatLog;
    public static boolean autoFood;
    public EntryGroup currentTile;
    public int mp;
    public int idleX;
    public int levelUpTick;
    public static boolean autoJump;
    public long lastTick;
    private int auraFrameIndex;
    private long lastActionMillis;
    public static boolean autoSkill;
    public long serverTime;
    public static boolean autoFocus;
    public static boolean autoMpPotion;
    public static boolean autoRun;
    private int hitEffectOffsetX;
    private int chatMode;
    public static boolean autoSell;
    private int hitEffectOffsetY;
    public byte alignMode;
    public int weightCarried;
    private boolean isBlinking;
    public Unit2[] spellBooks;
    public int[] stats;
    public boolean isRanged;
    public static boolean soundEnabled;
    public int speedLevel;
    public static int coinCount3;
    public static int mpPotionPercent;
    public static boolean bonusActive;
    public static boolean autoSupport;
    public static boolean cloudSave;
    public static boolean hintShown;
    public static int hpPotionPercent;
    public static boolean isLocked;
    public static boolean ghostPieces;
    public static boolean duelEnabled;
    /**
     * Set once from constants2[57]. The short cast keeps only the low 16 bits of that int.
     */
    private static short checksumSeed;
    public static boolean colorBlind;
    public static boolean fullBright;
    public static boolean autoSpeak;
    public static boolean animating;
    public static int coinCount2;
    public static boolean chatEnabled;
    public static boolean isChecked;
    public static boolean debugDraw;
    public static boolean isDragging;
    public static boolean isTouched;
    public int drawX;
    public int posDirection;
    public boolean airborne;
    public short gravity;
    public int armor;
    /**
     * enterState sets this back to maxHp.
     */
    public int hpLeft;
    public boolean buffOnScr;
    public int skillPamCount;
    public int equips;
    public TimedSprite skillInUse;
    /**
     * computeNext reads the slot at index constants2[8]. That slot and its template must be
     * non-null, and the array must be long enough, or the call throws before any offset is chosen.
     */
    public Character[] actionBar;
    public short classId;
    public int grade;
    public static boolean hideOthers;
    public Look look;
    private int lastX;
    public short[] equipmentIds;
    public short pendingOffsetX;
    private int bodyHeight;
    public short armorId;
    private byte stunTicks;
    private int markerY;
    public int killCount;
    private int landingY;
    public static boolean mapExitPending;
    public int expPercent;
    public int rankPoints;
    private int auraY;
    public static int autoManaPercent;
    public int hpRegen;
    private int moveDeltaY;
    public int bagValue;
    public int drawOffset;
    public static int autoPotionLevel;
    public static boolean gameOn;
    private boolean timedEffectActive;
    private int labelX;
    private TileGrid shadowGrid;
    private int trailY;
    private long lastMoveAttempt;
    private int lastY;
    public int velocityY;
    private SyncVector accessory;
    public SyncVector changeList;
    /**
     * matchesZone compares this against each zone's id.
     */
    public int attackStyle;
    public static int autoHpPercent;
    public short pendingOffsetY;
    public Unit2 companion;
    public int serverX;
    public SpriteMover chat;
    public int mpRegen;
    private int moveDelta;
    public static boolean forceOpenTarget;
    private boolean followCamera;
    private int fishingLevel;
    public int templateId;
    public SyncVector activeEffects;
    public CombatSettings combat;
    private int jumpVelocity;
    public int frame;
    /**
     * This picks the second offset table in computeFrame, but only while state is not constants2[9].
     */
    /**
     * Only consulted when state does not match constants2[9]. When true, the result comes from a
     * table that matches the state-match table case for case.
     */
    private boolean alternate;
    private int cycleCounter = Unit.constants[1];
    public static boolean exitingGame;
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
    public int serverY;
    public boolean auraActive;
    public int maxMp;
    private int markerX;
    private int auraX;
    public int comboCount;
    private boolean isAnchored;
    /**
     * enterState reloads this from levelUpTick.
     */
    public int stateTimer;
    /**
     * Written by computeFrame together with ammo2. The two only make sense as a pair with the frame
     * from the same call.
     */
    private int offsetY;
    /**
     * This is set by computeFrame from headIndex, the state and alternate, and the item in action
     * bar slot constants2[8].
     */
    private int ammo2;
    public int pathIndex;
    public int pathIndex2;
    /**
     * This is a byte, so it holds only -128 to 127.
     */
    public byte selectedSlot;
    public UnitData data;
    public short[] ordinal;
    private int frameTrack;
    public int weaponFrame;
    /**
     * spookFactor and spookTick, not posX and posY, are the x and y from which every draw in
     * drawUnit is placed.
     */
    public int spookTick;
    public int lastAction;
    public UnitView view;
    public int spookFactor;
    public short teamId;
    public static boolean soundsLoaded;
    /**
     * effectX and effectY anchor the gear effect on their own, apart from the unit's draw
     * position.
     */
    private int effectX;
    public Character[] weapon;
    /**
     * frameCounter selects the pose row of UDRLModels, so it must stay within that array's first
     * dimension.
     */
    public int frameCounter;
    private boolean ducking;
    /**
     * The field initializer reads the static constants2 table. constants2 must therefore be filled before
     * the first Unit is constructed; while it is null, construction throws NullPointerException.
     */
    private int effectFrame = Unit.consts[1];
    private int patternTrack;
    private int frameOffsetY;
    private int nextOffsetX;
    private int[] altFrames;
    private int bobFrame;
    private int effectY;
    public short weaponIndex;
    public int miniFrame;
    private int nextOffsetY;
    public int id;
    public short subType;
    public int getY;
    public int walkFrame;
    public Animation hitEffect;
    public int flags;
    public static boolean autoAttack;
    private int deathTimer;
    public Character[] itemSlots;
    public static boolean debugMode2;
    private int fadeTimer;
    public String chatText;
    public int hudWidth;
    public Enemy activeView;
    public int currentSpriteStatus;
    public int maxExp;
    private int statusCounter;
    public static boolean hotbarAction;
    public int currentSpeed;
    public short mode;
    public int drawY;
    private int attackFrame;
    public short gloveId;
    private int offsetX;
    private Animation overlaySprite;
    public boolean canAttack2;
    public Slot[] animations;
    public int deathFrame;
    public SyncVector candidateList;
    /**
     * Overwritten together with auraOffset on every computeNext call. The two always come from the
     * same branch.
     */
    private int bankTab;
    public SyncVector entries;
    private byte direction2;
    public TimedSprite selectedEffect;
    public DialogBubble animator;
    public static boolean autoTarget;
    public static boolean autoFight;
    public Map dialog;
    public static int timer;
    public boolean hasOverlay;
    public int lastWalkX;
    public int actionTimer;
    public short animFrame4;
    public int bulletCount;
    public int baseAnim;
    public int damage;
    private int anim_movex;
    private int anim_movey;
    private int anim_movexR;
    private int followMoveX;
    private int followMoveY;
    private int auraf;
    public UnitExtra extra;
    public Slot[] transformAnims;
    public Unit2 chatBubble;
    private int yPos;
    public static int goldAmount;
    public int ammoCount;
    public static ScriptLoader defaultFont;
    public int rank;
    public TimedSprite chosenSkill;
    public static int goalCount;


    /**
     * Sends the local player's move to the server as a chain of small moves: 50-px horizontal
     * steps, then 10-px vertical steps. The local position is set only after every packet has gone
     * out.
     */
    public static void sendMovePath(int targetX, int targetY) {
        // Step counts are distances divided by constants2 entries, so they round down. Any
        // remainder is covered by the exact-coordinate moves sent after each loop.
        int stepsX = TrigUtils.abs(targetX - Unit.instance.posX) / constants2[4];
        int stepsY = TrigUtils.abs(targetY - Unit.instance.posY) / constants2[38];
        int x = Unit.instance.posX;
        int y = Unit.instance.posY;
        // A short vertical distance is handled by first sending a move to an offset y and then
        // forcing a fixed number of vertical steps.
        if (stepsY < constants2[9]) {
            // The assignment inside the call also moves the starting y for the vertical loop
            // below.
            PacketSender.getInstance().sendPosition(Unit.instance.posX, y = targetY - constants2[67]);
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
            PacketSender.getInstance().sendPosition(x, y);
        }
        // Lands exactly on targetX before the vertical steps start.
        PacketSender.getInstance().sendPosition(targetX, y);
        for (int step = constants2[1]; step < stepsY; step++) {
            if (targetY > Unit.instance.posY) {
                y += 10;
            } else {
                y -= 10;
            }
            PacketSender.getInstance().sendPosition(targetX, y);
        }
        PacketSender.getInstance().sendPosition(targetX, targetY);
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
        Character[] boxSlots = getInstance().boxSlots;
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
    public final void setPlayerData(Map frameSet, int activeSet) {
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
     * Each mode clears three of the four references (monsterTarget, view, followTarget,
     * hoverTarget) and keeps one. Mode 0 keeps monsterTarget. Any mode not listed clears nothing.
     */
    private void clearRefs(int mode) {
        if (mode == 0) {
            this.releaseView();
            this.followTarget = null;
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[0]) {
            this.monsterTarget = null;
            this.followTarget = null;
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[11]) {
            this.monsterTarget = null;
            this.releaseView();
            this.hoverTarget = null;
            return;
        }
        if (mode == constants2[9]) {
            this.monsterTarget = null;
            this.releaseView();
            this.followTarget = null;
        }
    }

    /**
     * Reads a byte and two ints in this fixed order, which must match the packet layout: walk
     * speed, max hp, max mana (maxMp, and levelUpTick that enterState reads). On failure the
     * exception is printed and swallowed, and fields read before the failure keep their new
     * values.
     */
    public final void readStatsPacket(DataStream stream) {
        try {
            baseX = stream.getDataIn().readByte();
            maxHp = stream.getDataIn().readInt();
            maxMp = levelUpTick = stream.getDataIn().readInt();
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
            Character cell = slots[stream.getDataIn().readUnsignedByte()];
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
            Screen hud = GameScreen.getHud();
            ((Screen) GameScreen.getHud()).tertiaryItem = null;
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
                AnimationEffect.spawnAt(constants2[12], this.posX, this.posY - this.hitboxOffsetY, constants2[0]);
                return;
            }
            if (effectType == constants2[317]) {
                AnimationEffect.spawnAt(constants2[318], this.posX, this.posY, constants2[0]);
                return;
            }
            if (effectType == constants2[319]) {
                GameScreen.flashMode = constants2[0];
                GameScreen.flashTick = constants2[1];
                AnimationEffect.spawnAttached(constants2[320], this, constants2[11]);
                return;
            }
            if (effectType == constants2[321]) {
                AnimationEffect.spawnAttached(constants2[320], this, constants2[0]);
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
    public static Unit findSpawnById(int id) {
        for (int index = constants2[1]; index < getInstance().alliedUnits.size(); index++) {
            Unit config;
            if ((config = (Unit) getInstance().alliedUnits.elementAt(index)) != null && config.id == id) {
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
        if (this.posY + constants2[8] >= CollisionUtil.height) {
            this.resetMoveTimer();
            this.speed = dy = constants2[1];
            return;
        }
        if (this.posY % constants2[52] == 0 && (CollisionUtil.getTileType(this.posX, this.posY) & constants2[11]) == constants2[11]) {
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
            if ((CollisionUtil.getTileType(this.posX + this.bodyWidth, this.posY - constants2[0]) & constants2[8]) == constants2[8] && this.posX <= CollisionUtil.snapToTile(this.posX + this.bodyWidth) + constants2[6]) {
                this.posX = CollisionUtil.snapToTile(this.posX + this.bodyWidth) - this.bodyWidth;
                this.speed = constants[1];
            }
        } else if ((CollisionUtil.getTileType(this.posX - this.bodyWidth, this.posY - constants2[0]) & constants2[5]) == constants2[5] && this.posX >= CollisionUtil.snapToTile(this.posX - this.bodyWidth) + constants2[6]) {
            this.posX = CollisionUtil.snapToTile(this.posX + constants2[52] - this.bodyWidth) + this.bodyWidth;
            this.speed = constants[1];
        }
        // Landing is only checked while falling faster than the threshold. A ladderY of 0 means no
        // ladder limit applies.
        if (this.dy > constants2[8] && (this.ladderY == 0 || this.ladderY <= CollisionUtil.tileTop(this.posY + constants2[9])) && (CollisionUtil.getTileType(this.posX, this.posY + constants2[9]) & constants2[11]) == constants2[11]) {
            if (this.active) {
                this.ladderY = constants2[1];
                this.speed = dy = constants2[1];
                this.animFrame2 = this.chatMode = constants2[1];
                this.posY = CollisionUtil.snapToTile(this.posY + constants2[9]);
                this.resetMoveTimer();
                EffectLayer.getInstance().spawn(constants2[55], this.posX - constants2[29], this.posY);
                EffectLayer.getInstance().spawn(constants2[0], this.posX - constants2[5], this.posY);
                return;
            }
            this.resetCursor();
            this.posY = CollisionUtil.snapToTile(this.posY + constants2[9]);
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
        if (this.dy > constants2[32] && CollisionUtil.isTileType(this.posX, this.posY, constants2[78]) && this.posY % CollisionUtil.tileSize > constants2[5]) {
            this.posY = CollisionUtil.tileTop(this.posY) + constants2[5];
            this.state = constants2[38];
            this.speed = this.facing2 << constants2[0];
            this.dy >>= constants2[11];
            this.posY = CollisionUtil.tileTop(this.posY) + constants2[6];
        }
        // Inactive units stop their path once they drop below the target's y.
        if (!this.active) {
            if ((CollisionUtil.getTileType(this.posX, this.posY + constants2[0]) & constants2[11]) == constants2[11]) {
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
        if (!CollisionUtil.toTileCoords(x, y, tile)) {
            return constants[1] != 0;
        }
        return scrollToPosition(tile[constants2[1]], tile[constants2[0]]);
    }

    /**
     * Every non-null bag cell is expected to have a template. Returns the first cell matching both
     * id and variant, or null.
     */
    public static Character findBagItem(int id, int variant) {
        Character[] bagSlots = getInstance().bagSlots;
        for (int index = constants2[1]; index < bagSlots.length; index++) {
            Character cell;
            if ((cell = bagSlots[index]) != null && cell.template.itemId == id && cell.level == variant) {
                return cell;
            }
        }
        return null;
    }

    public static boolean hasBagItem(int id) {
        Character[] bagSlots = getInstance().bagSlots;
        for (int index = constants2[1]; index < bagSlots.length; index++) {
            if (bagSlots[index] != null && bagSlots[index].template.itemId == id) {
                return constants[0] != 0;
            }
        }
        return constants[1] != 0;
    }

    /**
     * Each step is null-checked, so missing slots or templates simply return false.
     */
    public final boolean hasSpecialEquip() {
        if (this.equipSlots != null && this.equipSlots[constants2[8]] != null && this.equipSlots[constants2[8]].template != null
                && (this.equipSlots[constants2[8]].template.itemId == constants2[77] || this.equipSlots[constants2[8]].template.itemId == constants2[73])) {
            return constants[0] != 0;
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
            if (this.bagSlots[index] != null && this.bagSlots[index].template.kind == type && this.bagSlots[index].template.requiredLevel <= instance.level) {
                PacketSender.getInstance().useItem(index);
                return constants2[0] != 0;
            }
        }
        return constants2[1] != 0;
    }

    /**
     * kind 0 selects one image and any other value selects a second one. An images array that is
     * missing or too short yields null.
     */
    public static javax.microedition.lcdui.Image getMarkerImage(int kind) {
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
                if (lastStep != null && CollisionUtil.isTileType(lastStep.x, lastStep.y, constants2[78]) && lastStep.y % CollisionUtil.tileSize > constants2[5]) {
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

    // Comments that headed the former slice Unit.2.java:
    // Holds process-wide settings and lookup tables as static fields. Also holds two per-instance
    // values (speedLevel and armor2) that nothing here touches. cinitclone() fills the statics, first
    // with built-in defaults and then with the stored settings record.

    /**
     * Runs in two phases: built-in defaults first, then the stored "V7ProSetting" record on top.
     * Defaults come first so that every field has a value even if the record is missing, short or
     * unreadable. A failure partway through leaves fields read so far with stored values and the
     * rest with defaults. Fields the record carries but no default sets (autoFood, attackWater,
     * autoSave, attackFlying, allowAttacks, bounded, isTouched, attackMelee, godMode, hideRoofs,
     * allowMoves) keep whatever they held before the call. cheatsAllowed, hasTarget, checksumSeed,
     * mapData and collisionFlags are set only from constants, never from the record.
     */
    public static void cinitclone() {
        // Must run first: every statement after this indexes constants2.
        initConstants();
        autoSupport = constants2[0] != 0;
        animating = constants2[0] != 0;
        isChecked = constants2[0] != 0;
        isDragging = constants2[0] != 0;
        attackGround = constants2[0] != 0;
        attackDefault = constants2[1] != 0;
        autoMpPotion = constants2[0] != 0;
        autoPotion = constants2[0] != 0;
        hintShown = constants2[1] != 0;
        clanChat = constants2[0] != 0;
        fullBright = constants2[1] != 0;
        autoSpeak = constants2[1] != 0;
        isLocked = constants2[0] != 0;
        debugMode = constants2[0] != 0;
        autoRetaliate = constants2[0] != 0;
        bonusActive = constants2[0] != 0;
        debugDraw = constants2[0] != 0;
        autoAim = constants2[0] != 0;
        duelEnabled = constants2[0] != 0;
        ghostPieces = constants2[0] != 0;
        isLoaded = constants2[0] != 0;
        chatEnabled = constants2[0] != 0;
        colorBlind = constants2[1] != 0;
        soundEnabled = constants2[1] != 0;
        cloudSave = constants2[1] != 0;
        // foodLevel and coinCount3 share constants2[4] as their default, so they start equal
        // until the record overwrites them.
        hpPotionPercent = constants2[2];
        mpPotionPercent = constants2[3];
        foodLevel = constants2[4];
        coinCount3 = constants2[4];
        coinCount2 = constants2[5];
        screenWidth = constants2[6];
        // nextId's default is the same constants2[7] used as the outer length of the table below.
        nextId = constants2[7];
        // Build the fixed three-level lookup table
        int[][][] flags = new int[constants2[7]][][];
        int slot1 = constants2[1];
        int[][] layer1 = new int[constants2[8]][];
        int idx2 = constants2[1];
        int[] row2 = new int[constants2[9]];
        // This row leaves index constants2[1] unassigned, so that cell stays 0. Rows 37, 50, 55,
        // 71, 92 and 108 do the same.
        row2[constants2[0]] = constants2[10];
        row2[constants2[11]] = constants2[12];
        layer1[idx2] = row2;
        int idx3 = constants2[0];
        int[] row3 = new int[constants2[9]];
        row3[constants2[1]] = constants2[0];
        row3[constants2[0]] = constants2[13];
        row3[constants2[11]] = constants2[14];
        layer1[idx3] = row3;
        int idx4 = constants2[11];
        int[] row4 = new int[constants2[9]];
        row4[constants2[1]] = constants2[0];
        row4[constants2[0]] = constants2[15];
        row4[constants2[11]] = constants2[16];
        layer1[idx4] = row4;
        int idx5 = constants2[9];
        int[] row5 = new int[constants2[9]];
        row5[constants2[1]] = constants2[0];
        row5[constants2[0]] = constants2[17];
        row5[constants2[11]] = constants2[18];
        layer1[idx5] = row5;
        // The layer is stored into flags only after all of its rows are attached. Reordering is
        // harmless as long as each row is still put into its layer.
        flags[slot1] = layer1;
        int idx6 = constants2[0];
        int[][] layer6 = new int[constants2[8]][];
        int idx7 = constants2[1];
        int[] row7 = new int[constants2[9]];
        row7[constants2[0]] = constants2[10];
        row7[constants2[11]] = constants2[19];
        layer6[idx7] = row7;
        int idx8 = constants2[0];
        int[] row8 = new int[constants2[9]];
        row8[constants2[1]] = constants2[0];
        row8[constants2[0]] = constants2[13];
        row8[constants2[11]] = constants2[14];
        layer6[idx8] = row8;
        int idx9 = constants2[11];
        int[] row9 = new int[constants2[9]];
        row9[constants2[1]] = constants2[0];
        row9[constants2[0]] = constants2[15];
        row9[constants2[11]] = constants2[20];
        layer6[idx9] = row9;
        int idx10 = constants2[9];
        int[] row10 = new int[constants2[9]];
        row10[constants2[1]] = constants2[0];
        row10[constants2[0]] = constants2[17];
        row10[constants2[11]] = constants2[21];
        layer6[idx10] = row10;
        flags[idx6] = layer6;
        int idx11 = constants2[11];
        int[][] layer11 = new int[constants2[8]][];
        int idx12 = constants2[1];
        int[] row12 = new int[constants2[9]];
        row12[constants2[1]] = constants2[0];
        row12[constants2[0]] = constants2[10];
        row12[constants2[11]] = constants2[19];
        layer11[idx12] = row12;
        int idx13 = constants2[0];
        int[] row13 = new int[constants2[9]];
        row13[constants2[1]] = constants2[11];
        row13[constants2[0]] = constants2[10];
        row13[constants2[11]] = constants2[22];
        layer11[idx13] = row13;
        int idx14 = constants2[11];
        int[] row14 = new int[constants2[9]];
        row14[constants2[1]] = constants2[11];
        row14[constants2[0]] = constants2[17];
        row14[constants2[11]] = constants2[20];
        layer11[idx14] = row14;
        int idx15 = constants2[9];
        int[] row15 = new int[constants2[9]];
        row15[constants2[1]] = constants2[0];
        row15[constants2[0]] = constants2[23];
        row15[constants2[11]] = constants2[24];
        layer11[idx15] = row15;
        flags[idx11] = layer11;
        int idx16 = constants2[9];
        int[][] layer16 = new int[constants2[8]][];
        int idx17 = constants2[1];
        int[] row17 = new int[constants2[9]];
        row17[constants2[1]] = constants2[0];
        row17[constants2[0]] = constants2[10];
        row17[constants2[11]] = constants2[12];
        layer16[idx17] = row17;
        int idx18 = constants2[0];
        int[] row18 = new int[constants2[9]];
        row18[constants2[1]] = constants2[9];
        row18[constants2[0]] = constants2[15];
        row18[constants2[11]] = constants2[25];
        layer16[idx18] = row18;
        int idx19 = constants2[11];
        int[] row19 = new int[constants2[9]];
        row19[constants2[1]] = constants2[9];
        row19[constants2[0]] = constants2[15];
        row19[constants2[11]] = constants2[20];
        layer16[idx19] = row19;
        int idx20 = constants2[9];
        int[] row20 = new int[constants2[9]];
        row20[constants2[1]] = constants2[0];
        row20[constants2[0]] = constants2[26];
        row20[constants2[11]] = constants2[27];
        layer16[idx20] = row20;
        flags[idx16] = layer16;
        int idx21 = constants2[8];
        int[][] layer21 = new int[constants2[8]][];
        int idx22 = constants2[1];
        int[] row22 = new int[constants2[9]];
        row22[constants2[1]] = constants2[0];
        row22[constants2[0]] = constants2[10];
        row22[constants2[11]] = constants2[28];
        layer21[idx22] = row22;
        int idx23 = constants2[0];
        int[] row23 = new int[constants2[9]];
        row23[constants2[1]] = constants2[8];
        row23[constants2[0]] = constants2[17];
        row23[constants2[11]] = constants2[25];
        layer21[idx23] = row23;
        int idx24 = constants2[11];
        int[] row24 = new int[constants2[9]];
        row24[constants2[1]] = constants2[8];
        row24[constants2[0]] = constants2[29];
        row24[constants2[11]] = constants2[20];
        layer21[idx24] = row24;
        int idx25 = constants2[9];
        int[] row25 = new int[constants2[9]];
        row25[constants2[1]] = constants2[0];
        row25[constants2[0]] = constants2[23];
        row25[constants2[11]] = constants2[27];
        layer21[idx25] = row25;
        flags[idx21] = layer21;
        int idx26 = constants2[30];
        int[][] layer26 = new int[constants2[8]][];
        int idx27 = constants2[1];
        int[] row27 = new int[constants2[9]];
        row27[constants2[1]] = constants2[0];
        row27[constants2[0]] = constants2[10];
        row27[constants2[11]] = constants2[28];
        layer26[idx27] = row27;
        int idx28 = constants2[0];
        int[] row28 = new int[constants2[9]];
        row28[constants2[1]] = constants2[30];
        row28[constants2[0]] = constants2[15];
        row28[constants2[11]] = constants2[22];
        layer26[idx28] = row28;
        int idx29 = constants2[11];
        int[] row29 = new int[constants2[9]];
        row29[constants2[1]] = constants2[30];
        row29[constants2[0]] = constants2[10];
        row29[constants2[11]] = constants2[31];
        layer26[idx29] = row29;
        int idx30 = constants2[9];
        int[] row30 = new int[constants2[9]];
        row30[constants2[1]] = constants2[0];
        row30[constants2[0]] = constants2[26];
        row30[constants2[11]] = constants2[24];
        layer26[idx30] = row30;
        flags[idx26] = layer26;
        int idx31 = constants2[32];
        int[][] layer31 = new int[constants2[8]][];
        int idx32 = constants2[1];
        int[] row32 = new int[constants2[9]];
        row32[constants2[1]] = constants2[0];
        row32[constants2[0]] = constants2[10];
        row32[constants2[11]] = constants2[19];
        layer31[idx32] = row32;
        int idx33 = constants2[0];
        int[] row33 = new int[constants2[9]];
        row33[constants2[1]] = constants2[32];
        row33[constants2[0]] = constants2[17];
        row33[constants2[11]] = constants2[25];
        layer31[idx33] = row33;
        int idx34 = constants2[11];
        int[] row34 = new int[constants2[9]];
        row34[constants2[1]] = constants2[32];
        row34[constants2[0]] = constants2[29];
        row34[constants2[11]] = constants2[20];
        layer31[idx34] = row34;
        int idx35 = constants2[9];
        int[] row35 = new int[constants2[9]];
        row35[constants2[1]] = constants2[0];
        row35[constants2[0]] = constants2[23];
        row35[constants2[11]] = constants2[27];
        layer31[idx35] = row35;
        flags[idx31] = layer31;
        int idx36 = constants2[14];
        int[][] layer36 = new int[constants2[8]][];
        int idx37 = constants2[1];
        int[] row37 = new int[constants2[9]];
        row37[constants2[0]] = constants2[17];
        row37[constants2[11]] = constants2[33];
        layer36[idx37] = row37;
        int idx38 = constants2[0];
        int[] row38 = new int[constants2[9]];
        row38[constants2[1]] = constants2[14];
        row38[constants2[0]] = constants2[34];
        row38[constants2[11]] = constants2[16];
        layer36[idx38] = row38;
        int idx39 = constants2[11];
        int[] row39 = new int[constants2[9]];
        row39[constants2[1]] = constants2[14];
        row39[constants2[0]] = constants2[10];
        row39[constants2[11]] = constants2[35];
        layer36[idx39] = row39;
        int idx40 = constants2[9];
        int[] row40 = new int[constants2[9]];
        row40[constants2[1]] = constants2[0];
        row40[constants2[0]] = constants2[29];
        row40[constants2[11]] = constants2[24];
        layer36[idx40] = row40;
        flags[idx36] = layer36;
        int idx41 = constants2[5];
        int[][] layer41 = new int[constants2[8]][];
        int idx42 = constants2[1];
        int[] row42 = new int[constants2[9]];
        row42[constants2[1]] = constants2[8];
        row42[constants2[0]] = constants2[26];
        row42[constants2[11]] = constants2[36];
        layer41[idx42] = row42;
        // Only one row of this layer carries values. The other three are all-zero arrays rather
        // than null, so lookups into them read 0 instead of failing. Layers 43, 45 and 47 follow
        // the same pattern.
        layer41[constants2[0]] = new int[constants2[9]];
        layer41[constants2[11]] = new int[constants2[9]];
        layer41[constants2[9]] = new int[constants2[9]];
        flags[idx41] = layer41;
        int idx43 = constants2[25];
        int[][] layer43 = new int[constants2[8]][];
        int idx44 = constants2[1];
        int[] row44 = new int[constants2[9]];
        row44[constants2[1]] = constants2[30];
        row44[constants2[0]] = constants2[26];
        row44[constants2[11]] = constants2[37];
        layer43[idx44] = row44;
        layer43[constants2[0]] = new int[constants2[9]];
        layer43[constants2[11]] = new int[constants2[9]];
        layer43[constants2[9]] = new int[constants2[9]];
        flags[idx43] = layer43;
        int idx45 = constants2[38];
        int[][] layer45 = new int[constants2[8]][];
        int idx46 = constants2[1];
        int[] row46 = new int[constants2[9]];
        row46[constants2[1]] = constants2[32];
        row46[constants2[0]] = constants2[23];
        row46[constants2[11]] = constants2[36];
        layer45[idx46] = row46;
        layer45[constants2[0]] = new int[constants2[9]];
        layer45[constants2[11]] = new int[constants2[9]];
        layer45[constants2[9]] = new int[constants2[9]];
        flags[idx45] = layer45;
        int idx47 = constants2[22];
        int[][] layer47 = new int[constants2[8]][];
        int idx48 = constants2[1];
        int[] row48 = new int[constants2[9]];
        row48[constants2[1]] = constants2[14];
        row48[constants2[0]] = constants2[26];
        row48[constants2[11]] = constants2[37];
        layer47[idx48] = row48;
        layer47[constants2[0]] = new int[constants2[9]];
        layer47[constants2[11]] = new int[constants2[9]];
        layer47[constants2[9]] = new int[constants2[9]];
        flags[idx47] = layer47;
        int idx49 = constants2[6];
        int[][] layer49 = new int[constants2[8]][];
        int idx50 = constants2[1];
        int[] row50 = new int[constants2[9]];
        row50[constants2[0]] = constants2[17];
        row50[constants2[11]] = constants2[39];
        layer49[idx50] = row50;
        int idx51 = constants2[0];
        int[] row51 = new int[constants2[9]];
        row51[constants2[1]] = constants2[5];
        row51[constants2[0]] = constants2[40];
        row51[constants2[11]] = constants2[41];
        layer49[idx51] = row51;
        int idx52 = constants2[11];
        int[] row52 = new int[constants2[9]];
        row52[constants2[1]] = constants2[5];
        row52[constants2[0]] = constants2[42];
        row52[constants2[11]] = constants2[43];
        layer49[idx52] = row52;
        int idx53 = constants2[9];
        int[] row53 = new int[constants2[9]];
        row53[constants2[1]] = constants2[0];
        row53[constants2[0]] = constants2[17];
        row53[constants2[11]] = constants2[24];
        layer49[idx53] = row53;
        flags[idx49] = layer49;
        int idx54 = constants2[41];
        int[][] layer54 = new int[constants2[8]][];
        int idx55 = constants2[1];
        int[] row55 = new int[constants2[9]];
        row55[constants2[0]] = constants2[17];
        row55[constants2[11]] = constants2[44];
        layer54[idx55] = row55;
        int idx56 = constants2[0];
        int[] row56 = new int[constants2[9]];
        row56[constants2[1]] = constants2[25];
        row56[constants2[0]] = constants2[15];
        row56[constants2[11]] = constants2[5];
        layer54[idx56] = row56;
        int idx57 = constants2[11];
        int[] row57 = new int[constants2[9]];
        row57[constants2[1]] = constants2[38];
        row57[constants2[0]] = constants2[10];
        row57[constants2[11]] = constants2[31];
        layer54[idx57] = row57;
        // The last row of this layer, and of each later layer that ends this way, is all zeros
        // rather than null.
        layer54[constants2[9]] = new int[constants2[9]];
        flags[idx54] = layer54;
        int idx58 = constants2[45];
        int[][] layer58 = new int[constants2[8]][];
        int idx59 = constants2[1];
        int[] row59 = new int[constants2[9]];
        row59[constants2[1]] = constants2[11];
        row59[constants2[0]] = constants2[13];
        row59[constants2[11]] = constants2[19];
        layer58[idx59] = row59;
        int idx60 = constants2[0];
        int[] row60 = new int[constants2[9]];
        row60[constants2[1]] = constants2[25];
        row60[constants2[0]] = constants2[15];
        row60[constants2[11]] = constants2[5];
        layer58[idx60] = row60;
        int idx61 = constants2[11];
        int[] row61 = new int[constants2[9]];
        row61[constants2[1]] = constants2[22];
        row61[constants2[0]] = constants2[29];
        row61[constants2[11]] = constants2[16];
        layer58[idx61] = row61;
        layer58[constants2[9]] = new int[constants2[9]];
        flags[idx58] = layer58;
        int idx62 = constants2[16];
        int[][] layer62 = new int[constants2[8]][];
        int idx63 = constants2[1];
        int[] row63 = new int[constants2[9]];
        row63[constants2[1]] = constants2[11];
        row63[constants2[0]] = constants2[29];
        row63[constants2[11]] = constants2[12];
        layer62[idx63] = row63;
        int idx64 = constants2[0];
        int[] row64 = new int[constants2[9]];
        row64[constants2[1]] = constants2[25];
        row64[constants2[0]] = constants2[15];
        row64[constants2[11]] = constants2[5];
        layer62[idx64] = row64;
        int idx65 = constants2[11];
        int[] row65 = new int[constants2[9]];
        row65[constants2[1]] = constants2[6];
        row65[constants2[0]] = constants2[29];
        row65[constants2[11]] = constants2[45];
        layer62[idx65] = row65;
        layer62[constants2[9]] = new int[constants2[9]];
        flags[idx62] = layer62;
        int idx66 = constants2[20];
        int[][] layer66 = new int[constants2[8]][];
        int idx67 = constants2[1];
        int[] row67 = new int[constants2[9]];
        row67[constants2[1]] = constants2[11];
        row67[constants2[0]] = constants2[13];
        row67[constants2[11]] = constants2[12];
        layer66[idx67] = row67;
        int idx68 = constants2[0];
        int[] row68 = new int[constants2[9]];
        row68[constants2[1]] = constants2[25];
        row68[constants2[0]] = constants2[15];
        row68[constants2[11]] = constants2[5];
        layer66[idx68] = row68;
        int idx69 = constants2[11];
        int[] row69 = new int[constants2[9]];
        row69[constants2[1]] = constants2[41];
        row69[constants2[0]] = constants2[23];
        row69[constants2[11]] = constants2[16];
        layer66[idx69] = row69;
        layer66[constants2[9]] = new int[constants2[9]];
        flags[idx66] = layer66;
        int idx70 = constants2[31];
        int[][] layer70 = new int[constants2[8]][];
        int idx71 = constants2[1];
        int[] row71 = new int[constants2[9]];
        row71[constants2[0]] = constants2[15];
        row71[constants2[11]] = constants2[44];
        layer70[idx71] = row71;
        int idx72 = constants2[0];
        int[] row72 = new int[constants2[9]];
        row72[constants2[1]] = constants2[25];
        row72[constants2[0]] = constants2[15];
        row72[constants2[11]] = constants2[5];
        layer70[idx72] = row72;
        int idx73 = constants2[11];
        int[] row73 = new int[constants2[9]];
        row73[constants2[1]] = constants2[45];
        row73[constants2[0]] = constants2[46];
        row73[constants2[11]] = constants2[47];
        layer70[idx73] = row73;
        layer70[constants2[9]] = new int[constants2[9]];
        flags[idx70] = layer70;
        int idx74 = constants2[47];
        int[][] layer74 = new int[constants2[8]][];
        int idx75 = constants2[1];
        int[] row75 = new int[constants2[9]];
        row75[constants2[1]] = constants2[11];
        row75[constants2[0]] = constants2[17];
        row75[constants2[11]] = constants2[12];
        layer74[idx75] = row75;
        int idx76 = constants2[0];
        int[] row76 = new int[constants2[9]];
        row76[constants2[1]] = constants2[25];
        row76[constants2[0]] = constants2[15];
        row76[constants2[11]] = constants2[5];
        layer74[idx76] = row76;
        int idx77 = constants2[11];
        int[] row77 = new int[constants2[9]];
        row77[constants2[1]] = constants2[16];
        row77[constants2[0]] = constants2[26];
        row77[constants2[11]] = constants2[48];
        layer74[idx77] = row77;
        layer74[constants2[9]] = new int[constants2[9]];
        flags[idx74] = layer74;
        int idx78 = constants2[48];
        int[][] layer78 = new int[constants2[8]][];
        int idx79 = constants2[1];
        int[] row79 = new int[constants2[9]];
        row79[constants2[1]] = constants2[11];
        row79[constants2[0]] = constants2[17];
        row79[constants2[11]] = constants2[44];
        layer78[idx79] = row79;
        int idx80 = constants2[0];
        int[] row80 = new int[constants2[9]];
        row80[constants2[1]] = constants2[25];
        row80[constants2[0]] = constants2[15];
        row80[constants2[11]] = constants2[5];
        layer78[idx80] = row80;
        int idx81 = constants2[11];
        int[] row81 = new int[constants2[9]];
        row81[constants2[1]] = constants2[20];
        row81[constants2[0]] = constants2[13];
        row81[constants2[11]] = constants2[49];
        layer78[idx81] = row81;
        layer78[constants2[9]] = new int[constants2[9]];
        flags[idx78] = layer78;
        int idx82 = constants2[50];
        int[][] layer82 = new int[constants2[8]][];
        int idx83 = constants2[1];
        int[] row83 = new int[constants2[9]];
        row83[constants2[1]] = constants2[11];
        row83[constants2[0]] = constants2[17];
        row83[constants2[11]] = constants2[12];
        layer82[idx83] = row83;
        int idx84 = constants2[0];
        int[] row84 = new int[constants2[9]];
        row84[constants2[1]] = constants2[25];
        row84[constants2[0]] = constants2[15];
        row84[constants2[11]] = constants2[5];
        layer82[idx84] = row84;
        int idx85 = constants2[11];
        int[] row85 = new int[constants2[9]];
        row85[constants2[1]] = constants2[31];
        row85[constants2[0]] = constants2[15];
        row85[constants2[11]] = constants2[47];
        layer82[idx85] = row85;
        layer82[constants2[9]] = new int[constants2[9]];
        flags[idx82] = layer82;
        int idx86 = constants2[35];
        int[][] layer86 = new int[constants2[8]][];
        int idx87 = constants2[1];
        int[] row87 = new int[constants2[9]];
        row87[constants2[1]] = constants2[9];
        row87[constants2[0]] = constants2[23];
        row87[constants2[11]] = constants2[28];
        layer86[idx87] = row87;
        int idx88 = constants2[0];
        int[] row88 = new int[constants2[9]];
        row88[constants2[1]] = constants2[5];
        row88[constants2[0]] = constants2[40];
        row88[constants2[11]] = constants2[41];
        layer86[idx88] = row88;
        int idx89 = constants2[11];
        int[] row89 = new int[constants2[9]];
        row89[constants2[1]] = constants2[5];
        row89[constants2[0]] = constants2[46];
        row89[constants2[11]] = constants2[37];
        layer86[idx89] = row89;
        int idx90 = constants2[9];
        int[] row90 = new int[constants2[9]];
        row90[constants2[1]] = constants2[0];
        row90[constants2[0]] = constants2[10];
        row90[constants2[11]] = constants2[21];
        layer86[idx90] = row90;
        flags[idx86] = layer86;
        int idx91 = constants2[49];
        int[][] layer91 = new int[constants2[8]][];
        int idx92 = constants2[1];
        int[] row92 = new int[constants2[9]];
        row92[constants2[0]] = constants2[17];
        row92[constants2[11]] = constants2[12];
        layer91[idx92] = row92;
        int idx93 = constants2[0];
        int[] row93 = new int[constants2[9]];
        row93[constants2[1]] = constants2[5];
        row93[constants2[0]] = constants2[40];
        row93[constants2[11]] = constants2[25];
        layer91[idx93] = row93;
        int idx94 = constants2[11];
        int[] row94 = new int[constants2[9]];
        row94[constants2[1]] = constants2[38];
        row94[constants2[0]] = constants2[10];
        row94[constants2[11]] = constants2[47];
        layer91[idx94] = row94;
        layer91[constants2[9]] = new int[constants2[9]];
        flags[idx91] = layer91;
        int idx95 = constants2[51];
        int[][] layer95 = new int[constants2[8]][];
        int idx96 = constants2[1];
        int[] row96 = new int[constants2[9]];
        row96[constants2[1]] = constants2[11];
        row96[constants2[0]] = constants2[13];
        row96[constants2[11]] = constants2[28];
        layer95[idx96] = row96;
        int idx97 = constants2[0];
        int[] row97 = new int[constants2[9]];
        row97[constants2[1]] = constants2[5];
        row97[constants2[0]] = constants2[40];
        row97[constants2[11]] = constants2[25];
        layer95[idx97] = row97;
        int idx98 = constants2[11];
        int[] row98 = new int[constants2[9]];
        row98[constants2[1]] = constants2[22];
        row98[constants2[0]] = constants2[29];
        row98[constants2[11]] = constants2[20];
        layer95[idx98] = row98;
        layer95[constants2[9]] = new int[constants2[9]];
        flags[idx95] = layer95;
        int idx99 = constants2[52];
        int[][] layer99 = new int[constants2[8]][];
        int idx100 = constants2[1];
        int[] row100 = new int[constants2[9]];
        row100[constants2[1]] = constants2[11];
        row100[constants2[0]] = constants2[29];
        row100[constants2[11]] = constants2[19];
        layer99[idx100] = row100;
        int idx101 = constants2[0];
        int[] row101 = new int[constants2[9]];
        row101[constants2[1]] = constants2[5];
        row101[constants2[0]] = constants2[40];
        row101[constants2[11]] = constants2[25];
        layer99[idx101] = row101;
        int idx102 = constants2[11];
        int[] row102 = new int[constants2[9]];
        row102[constants2[1]] = constants2[6];
        row102[constants2[0]] = constants2[29];
        row102[constants2[11]] = constants2[16];
        layer99[idx102] = row102;
        layer99[constants2[9]] = new int[constants2[9]];
        flags[idx99] = layer99;
        int idx103 = constants2[37];
        int[][] layer103 = new int[constants2[8]][];
        int idx104 = constants2[1];
        int[] row104 = new int[constants2[9]];
        row104[constants2[1]] = constants2[11];
        row104[constants2[0]] = constants2[13];
        row104[constants2[11]] = constants2[19];
        layer103[idx104] = row104;
        int idx105 = constants2[0];
        int[] row105 = new int[constants2[9]];
        row105[constants2[1]] = constants2[5];
        row105[constants2[0]] = constants2[40];
        row105[constants2[11]] = constants2[25];
        layer103[idx105] = row105;
        int idx106 = constants2[11];
        int[] row106 = new int[constants2[9]];
        row106[constants2[1]] = constants2[41];
        row106[constants2[0]] = constants2[23];
        row106[constants2[11]] = constants2[20];
        layer103[idx106] = row106;
        layer103[constants2[9]] = new int[constants2[9]];
        flags[idx103] = layer103;
        int idx107 = constants2[36];
        int[][] layer107 = new int[constants2[8]][];
        int idx108 = constants2[1];
        int[] row108 = new int[constants2[9]];
        row108[constants2[0]] = constants2[15];
        row108[constants2[11]] = constants2[12];
        layer107[idx108] = row108;
        int idx109 = constants2[0];
        int[] row109 = new int[constants2[9]];
        row109[constants2[1]] = constants2[14];
        row109[constants2[0]] = constants2[34];
        row109[constants2[11]] = constants2[25];
        layer107[idx109] = row109;
        int idx110 = constants2[11];
        int[] row110 = new int[constants2[9]];
        row110[constants2[1]] = constants2[45];
        row110[constants2[0]] = constants2[46];
        row110[constants2[11]] = constants2[48];
        layer107[idx110] = row110;
        layer107[constants2[9]] = new int[constants2[9]];
        flags[idx107] = layer107;
        int idx111 = constants2[43];
        int[][] layer111 = new int[constants2[8]][];
        int idx112 = constants2[1];
        int[] row112 = new int[constants2[9]];
        row112[constants2[1]] = constants2[11];
        row112[constants2[0]] = constants2[17];
        row112[constants2[11]] = constants2[19];
        layer111[idx112] = row112;
        int idx113 = constants2[0];
        int[] row113 = new int[constants2[9]];
        row113[constants2[1]] = constants2[14];
        row113[constants2[0]] = constants2[34];
        row113[constants2[11]] = constants2[25];
        layer111[idx113] = row113;
        int idx114 = constants2[11];
        int[] row114 = new int[constants2[9]];
        row114[constants2[1]] = constants2[16];
        row114[constants2[0]] = constants2[26];
        row114[constants2[11]] = constants2[50];
        layer111[idx114] = row114;
        layer111[constants2[9]] = new int[constants2[9]];
        flags[idx111] = layer111;
        int idx115 = constants2[53];
        int[][] layer115 = new int[constants2[8]][];
        int idx116 = constants2[1];
        int[] row116 = new int[constants2[9]];
        row116[constants2[1]] = constants2[11];
        row116[constants2[0]] = constants2[17];
        row116[constants2[11]] = constants2[12];
        layer115[idx116] = row116;
        int idx117 = constants2[0];
        int[] row117 = new int[constants2[9]];
        row117[constants2[1]] = constants2[14];
        row117[constants2[0]] = constants2[34];
        row117[constants2[11]] = constants2[25];
        layer115[idx117] = row117;
        int idx118 = constants2[11];
        int[] row118 = new int[constants2[9]];
        row118[constants2[1]] = constants2[20];
        row118[constants2[0]] = constants2[13];
        row118[constants2[11]] = constants2[51];
        layer115[idx118] = row118;
        layer115[constants2[9]] = new int[constants2[9]];
        flags[idx115] = layer115;
        int idx119 = constants2[54];
        int[][] layer119 = new int[constants2[8]][];
        int idx120 = constants2[1];
        int[] row120 = new int[constants2[9]];
        row120[constants2[1]] = constants2[11];
        row120[constants2[0]] = constants2[17];
        row120[constants2[11]] = constants2[19];
        layer119[idx120] = row120;
        int idx121 = constants2[0];
        int[] row121 = new int[constants2[9]];
        row121[constants2[1]] = constants2[14];
        row121[constants2[0]] = constants2[34];
        row121[constants2[11]] = constants2[25];
        layer119[idx121] = row121;
        int idx122 = constants2[11];
        int[] row122 = new int[constants2[9]];
        row122[constants2[1]] = constants2[31];
        row122[constants2[0]] = constants2[15];
        row122[constants2[11]] = constants2[48];
        layer119[idx122] = row122;
        layer119[constants2[9]] = new int[constants2[9]];
        flags[idx119] = layer119;
        // Published only after the whole table is built, so readers of collisionFlags never see a
        // partly filled table from this method.
        collisionFlags = flags;
        partOffsets = flags;
        UDRLModels = flags;
        // Set after the table and never read back from the record, so it always keeps this
        // default.
        cheatsAllowed = constants2[0] != 0;
        // Same length as screenWidth's default, constants2[6]. Bytes not assigned below stay 0.
        byte[] mapBytes = new byte[constants2[6]];
        // Each (byte) cast keeps only the low 8 bits of the constant.
        mapBytes[constants2[9]] = (byte) constants2[55];
        mapBytes[constants2[8]] = (byte) constants2[55];
        mapBytes[constants2[30]] = (byte) constants2[55];
        mapBytes[constants2[32]] = (byte) constants2[56];
        mapBytes[constants2[14]] = (byte) constants2[56];
        mapBytes[constants2[5]] = (byte) constants2[56];
        mapBytes[constants2[25]] = (byte) constants2[55];
        mapBytes[constants2[38]] = (byte) constants2[55];
        mapBytes[constants2[22]] = (byte) constants2[55];
        mapData = mapBytes;
        // The short cast keeps the low 16 bits of constants2[57].
        checksumSeed = (short) constants2[57];
        hasTarget = constants2[1] != 0;
        System.out.println("Load Auto");
        // Restore the saved settings record, field by field in stored order
        try {
            // The record is a flat DataOutput-style stream with no field names or tags. Values
            // must be read in exactly the order and width they were written: readBoolean takes one
            // byte, readShort two and readInt four, big-endian. Adding, removing or reordering a
            // field here without the same change on the writing side shifts every later field.
            ByteArrayInputStream byteStream = new ByteArrayInputStream(Prefs.readData("V7ProSetting"));
            DataInputStream data;
            // The assignment and the stream creation share one statement; data is non-null from
            // here on.
            autoPotion = (data = new DataInputStream(byteStream)).readBoolean();
            hpPotionPercent = data.readInt();
            autoMpPotion = data.readBoolean();
            mpPotionPercent = data.readInt();
            autoFood = data.readBoolean();
            foodLevel = data.readInt();
            autoSupport = data.readBoolean();
            isChecked = data.readBoolean();
            isDragging = data.readBoolean();
            animating = data.readBoolean();
            attackGround = data.readBoolean();
            attackDefault = data.readBoolean();
            coinCount3 = data.readInt();
            attackWater = data.readBoolean();
            coinCount2 = data.readInt();
            autoSave = data.readBoolean();
            screenWidth = data.readInt();
            attackFlying = data.readBoolean();
            hintShown = data.readBoolean();
            nextId = data.readInt();
            allowAttacks = data.readBoolean();
            clanChat = data.readBoolean();
            bounded = data.readBoolean();
            isTouched = data.readBoolean();
            attackMelee = data.readBoolean();
            isLocked = data.readBoolean();
            debugMode = data.readBoolean();
            godMode = data.readBoolean();
            autoRetaliate = data.readBoolean();
            bonusActive = data.readBoolean();
            debugDraw = data.readBoolean();
            colorBlind = data.readBoolean();
            autoAim = data.readBoolean();
            duelEnabled = data.readBoolean();
            ghostPieces = data.readBoolean();
            isLoaded = data.readBoolean();
            hideRoofs = data.readBoolean();
            allowMoves = data.readBoolean();
            chatEnabled = data.readBoolean();
            // A negative count fails the length check and skips the loop, so slotIds is left as it
            // was.
            int itemCount = data.readInt();
            System.out.println("lent: ".concat(String.valueOf(itemCount)));
            // The array only grows, never shrinks. When the stored count fits, the existing array
            // is reused, and entries at and beyond itemCount keep their earlier contents.
            if (Settings.slotIds.length < itemCount) {
                // The new length is a whole multiple of constants2[38], so repeated loads with
                // slightly larger counts do not reallocate every time. As an example of the
                // formula only: with a block of 10 and an added 1, a count of 23 gives 10 * (2 +
                // 1) = 30.
                Settings.slotIds = new short[constants2[38] * (itemCount / constants2[38] + constants2[0])];
            }
            // The loop starts at constants2[1] rather than a literal, so its lower bound comes
            // from the constants table.
            for (int i = constants2[1]; i < itemCount; i++) {
                Settings.slotIds[i] = data.readShort();
            }
            // Settings.extra sits between the slot list and the next two flags in the record. Its
            // position must match the writer.
            Settings.extra = data.readInt();
            fullBright = data.readBoolean();
            autoSpeak = data.readBoolean();
            // Read exactly like the slot list: a count, a grow-only resize, then count shorts.
            int deletedCount = data.readInt();
            System.out.println("lentDel: ".concat(String.valueOf(deletedCount)));
            if (Settings.deletedIds.length < deletedCount) {
                Settings.deletedIds = new short[constants2[38] * (deletedCount / constants2[38] + constants2[0])];
            }
            for (int i = constants2[1]; i < deletedCount; i++) {
                Settings.deletedIds[i] = data.readShort();
            }
            // A third count-prefixed short list, stored into Settings.deletedSlots with the same
            // growth rule.
            int deletedSlotCount = data.readInt();
            System.out.println("lentDel: ".concat(String.valueOf(deletedSlotCount)));
            if (Settings.deletedSlots.length < deletedSlotCount) {
                Settings.deletedSlots = new short[constants2[38] * (deletedSlotCount / constants2[38] + constants2[0])];
            }
            for (int i = constants2[1]; i < deletedSlotCount; i++) {
                Settings.deletedSlots[i] = data.readShort();
            }
            soundEnabled = data.readBoolean();
            // Pairs are appended to whatever Settings.keys and Settings.values already hold, so
            // calling this twice without clearing them duplicates entries. Both vectors grow
            // together and stay index-aligned: key i matches value i.
            int pairCount = data.readInt();
            for (int i = constants2[1]; i < pairCount; i++) {
                // readShort sign-extends into the Integer, so stored keys of 0x8000 and above come
                // back negative.
                Settings.keys.addElement(new Integer(data.readShort()));
                Settings.values.addElement(new Integer(data.readInt()));
            }
            cloudSave = data.readBoolean();
            // Reached only when the whole record was read. On an exception these closes are
            // skipped, which leaves no handle open because both streams wrap an in-memory byte
            // array.
            byteStream.close();
            data.close();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    // Comments that headed the former slice Unit.3.java:
    // Part 3 of 14 of the Unit class. It holds the unit's fields, the constant table setup,
    // and the routines for movement, tile effects, item slots and the item box.
    // Used here, declared in other parts:
    //   public final void setPlayerData(Map weights, int value)
    //   private void resetMoveTimer()

    public final boolean isClimbing() {
        // Returns true only when the tile size is 2, 4 or 6 (constants2[11], [8], [32]);
        // constants2[0] is 1 and constants2[1] is 0, so the comparisons give true and false.
        if (this.currentTile.size == constants2[11] || this.currentTile.size == constants2[8] || this.currentTile.size == constants2[32]) {
            return constants2[0] != 0;
        }
        return constants2[1] != 0;
    }

    public final void resetFacing() {
        // With no equips the body index is 10 (constants2[38]); otherwise it is 1.
        if (equips == 0) {
            bodyIndex = (short) constants2[38];
        } else {
            bodyIndex = (short) constants2[0];
        }
    }

    /**
     * Moves the bag item at slot into its equip slot or its action-bar slot. bagSlots[slot] must
     * be non-null, because it is dereferenced straight away.
     */
    public final void relocatePiece(int slot) {
        Character piece;
        if (((piece = this.bagSlots[slot]).isKindRange())) {
            piece.selected = constants2[0] != 0;
            piece.kind = constants2[30];
            Character old = slots[piece.template.kind];
            // The bag slot is cleared before the swap, so an item already in the target slot lands
            // in the slot just vacated.
            bagSlots[slot] = null;
            if (old != null) {
                old.kind = constants2[9];
                slots[piece.template.kind] = null;
                old.slot = slot;
                bagSlots[slot] = old;
            }
            // The equip slot index is the template kind, so each kind holds at most one equipped
            // item.
            piece.slot = piece.template.kind;
            slots[piece.slot] = piece;
            // Rescans every equip slot after the swap, so moveCount2, bodyIndex and classId follow
            // what is equipped now. A later slot with the same kind (1, 2 or 6) overwrites an
            // earlier one, and an empty slot leaves its field unchanged.
            for (int i1 = constants2[1]; i1 < slots.length; i1++) {
                Character chr;
                if ((chr = slots[i1]) == null) {
                    continue;
                }
                if (chr.template.kind == constants2[0]) {
                    moveCount2 = chr.template.weight;
                } else if (chr.template.kind == constants2[11]) {
                    bodyIndex = chr.template.weight;
                } else if (chr.template.kind == constants2[32]) {
                    classId = chr.template.weight;
                }
            }

        } else if (piece.isActionBarKind()) {
            piece.selected = constants2[0] != 0;
            piece.kind = constants2[63];
            bagSlots[slot] = null;
            for (int index = constants2[1]; index < actionBar.length; index++) {
                int relocationIndex;
                // Only the index equal to kind minus 29 (constants2[54]) is taken. For example,
                // kind 31 goes to action bar index 2.
                if (piece.template.kind - constants2[54] != index) {
                    continue;
                }
                relocationIndex = piece.template.kind - constants2[54];
                Character old;
                if ((old = actionBar[relocationIndex]) != null) {
                    old.kind = constants2[63];
                    actionBar[relocationIndex] = null;
                    old.slot = slot;
                    bagSlots[slot] = old;
                }
                // slot keeps the template kind here, not the action bar index.
                piece.slot = piece.template.kind;
                actionBar[relocationIndex] = piece;
                break;
            }
        }
    }

    public final int getDrawX() {
        if (Settings.overrideEnabled) {
            return Settings.overrideValue;
        }
        Unit unit = this;
        // Either airborne flag shifts the draw position by 2. The settings override takes priority
        // over both.
        if (airborne2 || unit.airborne) {
            return unit.baseX + constants2[11];
        }
        return unit.baseX;
    }

    private static int abs(int x) {
        if (x > 0) {
            return x;
        }
        return -x;
    }

    private void updateMovement2() {
        // posY moves by the old dy before dy grows, so the speed gained this tick shows up next
        // tick.
        posY += dy;
        // dy grows by 1 only on even game ticks and stops at 20. Starting from 0, it reaches the
        // cap after about 40 ticks.
        if (dy < constants2[50] && Config.gameTick % constants2[11] == 0) {
            dy += constants[0];
        }
        frameOffset = constants2[14];
        // Falling past the map bottom sets hpLeft to 0 and state to 5, and it returns before any
        // tile test.
        if (posY >= CollisionUtil.mapHeight) {
            hpLeft = constants2[1];
            state = constants2[30];
            return;
        }
        // Landing on a tile with flag 2 clears all motion and snaps posY to the tile. The return
        // means a landing tile is never also tested for flag 2048.
        if (CollisionUtil.hasTileFlag(posX, posY, constants2[11])) {
            resetMoveTimer();
            dy = constants2[1];
            speed = constants[1];
            chatMode = constants2[1];
            animFrame2 = constants2[1];
            posY = CollisionUtil.snapToTile(posY);
            return;
        }
        // Flag 2048 applies the same outcome as falling off the map, but movement continues this
        // call.
        if (CollisionUtil.hasTileFlag(posX, posY, constants2[88])) {
            hpLeft = constants2[1];
            state = constants2[30];
        }
    }

    public final void resetSpeed() {
        moveCount2 = (short) constants2[16];
    }

    private void checkBlockCollisions() {
        if (Config.skipTileEffects) {
            return;
        }
        // A tile with flag 1024 one pixel below triggers activation both there and 2 pixels above
        // the unit.
        if (CollisionUtil.hasTileFlag(posX, posY + constants2[0], constants2[314])) {
            CollisionUtil.activateTile(posX, posY + constants2[0]);
            CollisionUtil.activateTile(posX, posY - constants2[11]);
        }
        // Flag 512 is tested on the neighbouring tile column on each side, offset by one tileSize.
        // Both sides can fire in the same call.
        if (CollisionUtil.hasTileFlag(posX - CollisionUtil.tileSize, posY + constants2[0], constants2[315])) {
            CollisionUtil.activateSideTile(posX - CollisionUtil.tileSize, posY + constants2[0]);
            CollisionUtil.activateSideTile(posX - CollisionUtil.tileSize, posY - constants2[11]);
        }
        if (CollisionUtil.hasTileFlag(posX + CollisionUtil.tileSize, posY + constants2[0], constants2[315])) {
            CollisionUtil.activateSideTile(posX + CollisionUtil.tileSize, posY + constants2[0]);
            CollisionUtil.activateSideTile(posX + CollisionUtil.tileSize, posY - constants2[11]);
        }
    }

    /**
     * Every method in this class reads constants2, so this must run first; until then the array is
     * null. Code reads entries by index, so an entry must never be moved or removed. The array
     * size must stay above the highest index, 326.
     */
    private static void initConstants() {
        constants2 = new int[327];
        constants = consts = constants2;
        constants2[0] = 1;
        // x & ~x is always 0, so this entry is 0.
        constants2[1] = 0x63 & ~0x63;
        constants2[2] = 90;
        constants2[3] = 80;
        constants2[4] = 50;
        constants2[5] = 8;
        constants2[6] = 12;
        constants2[7] = 30;
        constants2[8] = 2 + 2;
        constants2[9] = 1 + 2;
        constants2[10] = -10;
        constants2[11] = 2;
        constants2[12] = 16 * 2;
        constants2[13] = -7;
        constants2[14] = 3 + 4;
        constants2[15] = -11;
        constants2[16] = 10 + 5;
        constants2[17] = -9;
        constants2[18] = 30 + 15;
        constants2[19] = (8 * 4) + 1;
        constants2[20] = 4 * 4;
        constants2[21] = (5 * 9) + 1;
        constants2[22] = 5 + 6;
        constants2[23] = -12;
        constants2[24] = 3 + 46;
        constants2[25] = 3 * 3;
        constants2[26] = -13;
        constants2[27] = 29 + 18;
        constants2[28] = 16 * 2 + 2;
        constants2[29] = -8;
        constants2[30] = 5;
        constants2[31] = 6 + 11;
        constants2[32] = 6;
        constants2[33] = 30 + 6;
        constants2[34] = -5;
        constants2[35] = 9 * 2 + 3;
        constants2[36] = 27 - 1;
        constants2[37] = 25;
        constants2[38] = 10;
        constants2[39] = 35;
        constants2[40] = -(1 ^ 5);
        constants2[41] = 13;
        constants2[42] = -14;
        constants2[43] = (28 & ~28) + 27;
        constants2[44] = 31;
        constants2[45] = 14;
        constants2[46] = -15;
        constants2[47] = (18 & ~18) + 18;
        constants2[48] = 19;
        constants2[49] = 22;
        constants2[50] = 20;
        constants2[51] = 23;
        constants2[52] = 24;
        constants2[53] = 28;
        constants2[54] = 20 + 9;
        constants2[55] = -1;
        constants2[56] = -2;
        constants2[57] = 248 + 2;
        constants2[58] = -9999;
        constants2[59] = 1715;
        constants2[60] = 1737;
        constants2[61] = (24 * 71) + 10;
        constants2[62] = 1738;
        constants2[63] = 41;
        constants2[64] = 122;
        constants2[65] = 70;
        constants2[66] = -50;
        constants2[67] = 60;
        constants2[68] = 77;
        constants2[69] = 73;
        constants2[70] = 66;
        constants2[71] = ((50 * 100) / 10);
        constants2[72] = (121 * 4) - 41;
        constants2[73] = 524;
        constants2[74] = 2 ^ 0x66;
        constants2[75] = 67;
        constants2[76] = 36 * 2;
        constants2[77] = 485;
        constants2[78] = 64;
        constants2[79] = 32 * 4 + 22;
        constants2[80] = 10 * 4;
        constants2[81] = 174 - 54;
        constants2[82] = 29 * 4;
        constants2[83] = 117;
        constants2[84] = 118;
        constants2[85] = -3;
        constants2[86] = 8192;
        constants2[87] = 38;
        constants2[88] = 2048;
        constants2[89] = 42;
        constants2[90] = 523;
        constants2[91] = 98;
        constants2[92] = 99;
        constants2[93] = 1366;
        constants2[94] = 1367;
        constants2[95] = 1368;
        constants2[96] = 1369;
        constants2[97] = 1370;
        constants2[98] = 16777215;
        constants2[99] = 2094;
        constants2[100] = 2095;
        constants2[101] = 2096;
        constants2[102] = 2082;
        constants2[103] = 2083;
        constants2[104] = 2084;
        constants2[105] = 2089;
        constants2[106] = 2085;
        constants2[107] = 2086;
        constants2[108] = 2087;
        constants2[109] = 2088;
        constants2[110] = 420;
        constants2[111] = 1635;
        constants2[112] = 1636;
        constants2[113] = 1637;
        constants2[114] = 2029;
        constants2[115] = 2030;
        constants2[116] = 2031;
        constants2[117] = 421;
        constants2[118] = 1652;
        constants2[119] = 1653;
        constants2[120] = 1654;
        constants2[121] = 2035;
        constants2[122] = 2036;
        constants2[123] = 2037;
        constants2[124] = 422;
        constants2[125] = 1655;
        constants2[126] = 1656;
        constants2[127] = 1657;
        constants2[128] = 2032;
        constants2[129] = 2033;
        constants2[130] = 2034;
        constants2[131] = 9145227;
        constants2[132] = 7443811;
        constants2[133] = 33023;
        constants2[134] = 16711680;
        constants2[135] = 1215;
        constants2[136] = 1216;
        constants2[137] = 1217;
        constants2[138] = 1117;
        constants2[139] = 1126;
        constants2[140] = 1118;
        constants2[141] = 1122;
        constants2[142] = 1121;
        constants2[143] = 1124;
        constants2[144] = 1123;
        constants2[145] = 1240;
        constants2[146] = 1241;
        constants2[147] = 1116;
        constants2[148] = 1800;
        constants2[149] = 2063;
        constants2[150] = 2064;
        constants2[151] = 2068;
        constants2[152] = (26 & ~26) + 16 * 65;
        constants2[153] = 48;
        constants2[154] = 1195;
        constants2[155] = 4 * 299;
        constants2[156] = 1711;
        constants2[157] = 1709;
        constants2[158] = 1710;
        constants2[159] = 2057;
        constants2[160] = 2056;
        constants2[161] = 2055;
        constants2[162] = 2066;
        constants2[163] = 2065;
        constants2[164] = 2070;
        constants2[165] = 2069;
        constants2[166] = 2050;
        constants2[167] = 2053;
        constants2[168] = 2049;
        constants2[169] = 2052;
        constants2[170] = 2075;
        constants2[171] = 2078;
        constants2[172] = 2074;
        constants2[173] = 2079;
        constants2[174] = 2051;
        constants2[175] = 2047;
        constants2[176] = 2077;
        constants2[177] = 2076;
        constants2[178] = 2073;
        constants2[179] = 2072;
        constants2[180] = 1716;
        constants2[181] = -3 & 0x6b7;
        constants2[182] = 1712;
        constants2[183] = 1713;
        constants2[184] = 2067;
        constants2[185] = 2071;
        constants2[186] = (2 * 27 * 5) + 20;
        constants2[187] = 58;
        constants2[188] = 86;
        constants2[189] = 114;
        constants2[190] = 123;
        constants2[191] = 353;
        constants2[192] = 379;
        constants2[193] = 405;
        constants2[194] = 484;
        constants2[195] = 518;
        constants2[196] = 544;
        constants2[197] = 571;
        constants2[198] = 810;
        constants2[199] = 982;
        constants2[200] = 1156;
        constants2[201] = 1360;
        constants2[202] = 1494;
        constants2[203] = 1519;
        constants2[204] = -6;
        constants2[205] = 101;
        constants2[206] = 137;
        constants2[207] = (813 & ~813) + 365;
        constants2[208] = 391;
        constants2[209] = 417;
        constants2[210] = 472;
        constants2[211] = 506;
        constants2[212] = 531;
        constants2[213] = 559;
        constants2[214] = 798;
        constants2[215] = 970;
        constants2[216] = 1142;
        constants2[217] = 1348;
        constants2[218] = 1487;
        constants2[219] = 1507;
        constants2[220] = 1812;
        constants2[221] = 1838;
        constants2[222] = 1959;
        constants2[223] = 1987;
        constants2[224] = 2117;
        constants2[225] = 2144;
        constants2[226] = 2342;
        constants2[227] = 2373;
        constants2[228] = 2459;
        constants2[229] = 97;
        constants2[230] = 131 + 2;
        constants2[231] = 369;
        constants2[232] = 395;
        constants2[233] = 468;
        constants2[234] = 502;
        constants2[235] = 540;
        constants2[236] = (87 & ~87) + 555;
        constants2[237] = 794;
        constants2[238] = 966;
        constants2[239] = 1139;
        constants2[240] = 1343;
        constants2[241] = 1479;
        constants2[242] = 1502;
        constants2[243] = 1808;
        constants2[244] = 1834;
        constants2[245] = 1955;
        constants2[246] = 1983;
        constants2[247] = 2135;
        constants2[248] = 2337;
        constants2[249] = 2363;
        constants2[250] = 2456;
        constants2[251] = 147;
        constants2[252] = 427;
        constants2[253] = 430;
        constants2[254] = 433;
        constants2[255] = 436;
        constants2[256] = 439;
        constants2[257] = 442;
        constants2[258] = 148;
        constants2[259] = 1235;
        constants2[260] = (56 * 22 + 5);
        constants2[261] = 1255;
        constants2[262] = 1257;
        constants2[263] = 1309;
        constants2[264] = 1311;
        constants2[265] = 1315;
        constants2[266] = 1313;
        constants2[267] = 1416;
        constants2[268] = 1418;
        constants2[269] = 1422;
        constants2[270] = 1424;
        constants2[271] = 1441;
        constants2[272] = 1439;
        constants2[273] = 1447;
        constants2[274] = 1445;
        constants2[275] = 1585;
        constants2[276] = 1589;
        constants2[277] = 1587;
        constants2[278] = 1595;
        constants2[279] = 1597;
        constants2[280] = 1604;
        constants2[281] = 1978;
        constants2[282] = 2006;
        constants2[283] = 2129;
        constants2[284] = 2156;
        constants2[285] = 2451;
        constants2[286] = 2519;
        constants2[287] = 2521;
        constants2[288] = 2523;
        constants2[289] = 2525;
        constants2[290] = 2526;
        constants2[291] = 425;
        constants2[292] = 1687;
        constants2[293] = 1688;
        constants2[294] = 1689;
        constants2[295] = 1690;
        constants2[296] = 1691;
        constants2[297] = 426;
        constants2[298] = 1682;
        constants2[299] = 1683;
        constants2[300] = 1684;
        constants2[301] = 1685;
        constants2[302] = 1686;
        constants2[303] = 1677;
        constants2[304] = 1678;
        constants2[305] = 1679;
        constants2[306] = 1680;
        constants2[307] = 1681;
        constants2[308] = 111;
        constants2[309] = 96;
        constants2[310] = 167;
        constants2[311] = 166;
        constants2[312] = 182 + 20;
        constants2[313] = 104;
        constants2[314] = 1024;
        constants2[315] = 512;
        constants2[316] = 53;
        constants2[317] = (7 * 16) + 3;
        constants2[318] = 5 * 17;
        constants2[319] = 139;
        constants2[320] = 91;
        constants2[321] = 144;
        constants2[322] = 43;
        constants2[323] = 4000;
        constants2[324] = 1500;
        constants2[325] = 600;
        constants2[326] = 200;
    }

    // While buffOnScr is set, calls closer together than the buff interval are rejected
    // and each accepted call costs skillPamCount.
    public final void setPlayerDataThrottled(Map weights, int value) {
        // Timing uses wall-clock milliseconds, so a change of the system clock shifts the throttle
        // window.
        long currentTimeMillis = System.currentTimeMillis();
        if (buffOnScr) {
            if (currentTimeMillis - skillInUse.startTime < skillInUse.durationMs) {
                // A rejected call only sets throttled, and this method never clears it.
                // setPlayerData is not called.
                skillInUse.visible = constants2[0] != 0;
                return;
            }
            skillInUse.startTime = currentTimeMillis;
            skillPamCount -= skillInUse.cost;
            // Clamped at 0. For example, 3 minus a cost of 5 gives 0, not -2.
            if (skillPamCount < 0) {
                skillPamCount = constants2[1];
            }
        }
        setPlayerData(weights, value);
    }

    /**
     * Reads a box index and then a bag index, one unsigned byte each (0 to 255). An index past
     * either array throws, and the catch below handles it.
     */
    public final void moveItemToBag(DataStream s2) {
        try {
            int j1 = s2.getDataIn().readUnsignedByte();
            int k1 = s2.getDataIn().readUnsignedByte();
            Character inv;
            if ((inv = boxSlots[j1]) != null) {
                // Kinds 16 and 17 add their tier to the matching GameScreen stock as they leave
                // the box.
                if (inv.template.kind == constants2[20]) {
                    GameScreen.primaryStock += inv.tier;
                }
                if (inv.template.kind == constants2[31]) {
                    GameScreen.secondaryStock += inv.tier;
                }
                // The box slot is emptied in both cases. When the bag slot is occupied, only the
                // tier is merged into the item already there and the moved item is dropped.
                boxSlots[j1] = null;
                if (bagSlots[k1] == null) {
                    inv.slot = k1;
                    inv.kind = constants2[9];
                    bagSlots[k1] = inv;
                } else {
                    bagSlots[k1].tier += inv.tier;
                }
            }
            // Selection is cleared and the panel refreshed even when the box slot was empty.
            Panel panel = GameScreen.getPanel();
            GameScreen.getPanel().selected = null;
            panel.selectedGroup = null;
            GameScreen.getPanel().refresh();
            // The return means the trace line below prints only after an exception.
            return;
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        System.out.println("Char.itemBoxToBag()");
    }

    // Comments that headed the former slice Unit.4.java:
    // A unit in the world. When active is set, tick() drives it locally and reports its position to
    // the server. Otherwise it replays the waypoints queued in currentPlayer and snaps to
    // serverX/serverY when idle. Many counters, states and offsets are read from the shared constants
    // table by index, so the table must be filled before any Unit is built.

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
                    && (companion.getDef() == null || companion.spriteHeight != constants2[0])) {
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
                    // The home x shifts with GameScreen.frameCounter, so this kind of companion
                    // drifts back and forth instead of holding still.
                    companion.homeX = posX + (constants2[9] - GameScreen.frameCounter % constants2[32]) * constants2[32];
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
        if (buffTimer > 0 && GameScreen.frameCounter % constants2[11] == 0) {
            buffTimer -= constants[0];
            if (buffTimer == constants[7] || buffTimer == constants[67]) {
                buffTimer = (byte) constants[1];
            }
        }
        if (skillInUse != null && (skillInUse.image.kind == constants2[68] || skillInUse.image.kind == constants2[69])) {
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
        if (actionBar[constants2[8]] != null && actionBar[constants2[8]].effects != null) {
            for (int i = constants2[1]; i < actionBar[constants2[8]].effects.size(); i++) {
                Modifier modifier;
                if ((modifier = (Modifier) actionBar[constants2[8]].effects.elementAt(i)).stat.index == constants2[70]) {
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
            if (actionBar[constants2[8]].template.itemId == constants2[72] && actionBar[constants2[8]].score >= constants2[11]) {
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
            if (actionBar[constants2[8]].template.itemId == constants2[73] && actionBar[constants2[8]].score >= constants2[11]) {
                SpriteState first;
                SpriteState second;
                if (facing != constants[0]) {
                    first = new SpriteState(auraX, auraY, constants[0]);
                    second = new SpriteState(trailX, trailY, constants[0]);
                } else {
                    first = new SpriteState(auraX, auraY, constants[0]);
                    second = new SpriteState(trailX, trailY, constants[0]);
                }
                if ((state == constants2[11] || state == constants2[38]) && GameScreen.frameCounter % constants2[9] == 0) {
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
        // The auto features follow the "V7ProSetting" slots (the auto menu's lines): HP potion
        // (autoPotion, below hpPotionPercent %), food buff (autoFood, level foodLevel), support
        // skills (autoSupport), MP potion (autoMpPotion, below mpPotionPercent %).
        // automatic health potion
        if (active && autoPotion && Settings.activeMenu == null && hp < maxHp * hpPotionPercent / constants[74]
                && System.currentTimeMillis() - startTime > 3000L
                && state != constants[45] && state != constants[30] && hp > 0) {
            // With no active effects, any matching potion in the bag is enough.
            // World.useHealthPotion() is then called without the slot, and the search only
            // confirms that such a potion exists.
            if (activeEffects.size() == 0) {
                for (int i = constants[1]; i < bagSlots.length; i++) {
                    Character item;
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
        if (active && (autoFood || Settings.activeMenu instanceof Rule) && GameScreen.frameCounter % constants2[38] == 0
                && !World.frozen && state != constants[45] && state != constants[30] && hp > 0) {
            // When a Rule menu is open, the potion category depends on grade. Otherwise it comes
            // from the user setting autoPotionLevel.
            int category = Settings.activeMenu instanceof Rule ? grade >= constants[25] ? constants[38] : constants[0] : foodLevel;
            if (activeEffects.size() == 0) {
                for (int i = constants[1]; i < bagSlots.length; i++) {
                    Character item;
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
                            Character item;
                            if ((item = bagSlots[slot]) != null && item.template.kind == constants[47] && item.template.category == category) {
                                PacketSender.getInstance().useItem(slot);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (active && autoSupport && Settings.activeMenu == null && !CollisionUtil.cutscene
                && getInstance().state != constants[45] && getInstance().state != constants[30] && hp > 0
                && System.currentTimeMillis() - lastMoveAttempt > 500L) {
            // This step is throttled by lastMoveAttempt to one attempt every 500 ms. It also stops
            // after the first sprite that no active effect already covers.
            for (int i = constants[1]; i < skillList.size(); i++) {
                int found = constants[1];
                TimedSprite sprite;
                if (((sprite = (TimedSprite) skillList.elementAt(i)).image.kind < constants[75] || sprite.image.kind > constants[76])
                        && sprite != null && sprite.image.type == constants2[11] && !sprite.isRunning()) {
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
        if (active && autoMpPotion && Settings.activeMenu == null && mp < maxMp * mpPotionPercent / constants[74]
                && GameScreen.frameCounter % constants2[8] == 0 && state != constants2[45]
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
            for (int i = constants[1]; i < skillList.size(); i++) {
                TimedSprite sprite;
                if ((sprite = (TimedSprite) getInstance().skillList.elementAt(i)) != null && sprite.image.type == constants[8]) {
                    // Both axes must be strictly inside the sprite's limits. Being exactly at the
                    // limit counts as too far.
                    if (TrigUtils.abs(posX - target.posX) < sprite.getFrameLimit() && TrigUtils.abs(posY - target.posY) < sprite.getBaseX()) {
                        getInstance().skillInUse = sprite;
                        World.getHud().openTarget(targetCharId);
                        forceOpenTarget = constants[1] != 0;
                        updateSnapshot();
                        break;
                    }
                    // The warning goes out on every tick where these conditions hold and the
                    // target is out of range.
                    DialogQueue.enqueueWithSpeaker(R.healDistanceMsg, constants2[50], Assets.warnFont);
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
                            if (GameScreen.canTakeDamage) {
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
                    } else if (GameScreen.canTakeDamage) {
                        hp += drop.amount;
                    }
                } else if (GameScreen.canTakeDamage) {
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
            if (hpRegen > 0 && GameScreen.canHeal) {
                hp += hpRegen;
            }
            if (mpRegen > 0 && GameScreen.canHeal) {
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
                GameScreen.returnToMenu();
                GameScreen.resetSession();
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
            if (GameScreen.frameCounter % constants2[50] == 0 && templateId >= 0) {
                isAnchored = constants[0] != 0;
                for (int i = constants[1]; i < World.units.size(); i++) {
                    Unit other = null;
                    // If the lookup fails, other stays null and that index is skipped.
                    try {
                        other = (Unit) World.units.elementAt(i);
                    } catch (Exception ignored) {}
                    // Anchoring is cleared by another unit on the same row within range, or by one
                    // a little above this unit within a wider range.
                    if (other != null && !other.equals(this) && (other.posY == posY && TrigUtils.abs(other.posX - posX) < constants2[39]
                            || posY - other.posY < constants2[12] && posY - other.posY > 0 && TrigUtils.abs(other.posX - posX) < constants2[52])) {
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
                            GameScreen.getEffects().spawn(constants2[55], posX - constants2[29], posY);
                            GameScreen.getEffects().spawn(constants2[0], posX - constants2[5], posY);
                        } else {
                            state = constants[8];
                            this.velocityY = constants[1];
                        }
                        reached = constants[0];
                    } else if (posY == this.animation.y) {
                        if (posX != this.animation.x) {
                            posX = (posX + this.animation.x) / constants[11];
                            frame = GameScreen.frameCounter % constants2[30] + constants2[11];
                        }
                    } else if (posY < this.animation.y) {
                        frame = constants[6];
                        posX = (posX + this.animation.x) / constants[11];
                        if (this.velocityY < 0) {
                            this.velocityY = constants[1];
                        }
                        posY += this.velocityY;
                        if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) == constants[11]) {
                            GameScreen.getEffects().spawn(constants2[55], posX - constants2[29], posY);
                            GameScreen.getEffects().spawn(constants2[0], posX - constants2[5], posY);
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
                        GameScreen.getEffects().spawn(constants2[55], posX - constants2[29], posY);
                        GameScreen.getEffects().spawn(constants2[0], posX - constants2[5], posY);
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
                        speed = constants2[1];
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
                            if (actionBar[constants2[8]].template.itemId == constants2[77] && actionBar[constants2[8]].score >= constants2[8]) {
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
                            moveDelta = TrigUtils.abs(posX - labelX);
                            moveDeltaY = TrigUtils.abs(posY - labelY);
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
                            if (GameScreen.frameCounter % constants2[30] == 0) {
                                AnimationEffect.spawnDirected(constants[81], posX - (facing << constants[30]), posY, constants[1], (byte) facing);
                            }
                        } else {
                            GameScreen.getEffects().spawn(facing, posX - (facing << constants2[9]), posY);
                        }
                        checkBlockCollisions();
                        int offsetX = posX - (facing << constants[8]);
                        int offsetY = posY;
                        int offsetX2 = offsetX;
                        if (auraActive && actionBar[constants2[8]].score >= constants2[8] && getTaskCategory() > 0
                                && GameScreen.frameCounter % constants2[5] == 0) {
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
                        GameScreen.returnToMenu();
                        GameScreen.resetSession();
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
                    if (TrigUtils.abs(markerX - posX) < constants2[8] && TrigUtils.abs(markerY - posY) < constants2[38]) {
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
                                this.speed = constants2[1];
                                posX = CollisionUtil.snapToTile(posX + bodyWidth) - bodyWidth;
                            }
                        } else if (CollisionUtil.isBlocked(posX - bodyWidth - constants[0], posY - constants[0], constants[5])) {
                            this.speed = constants2[1];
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
                        GameScreen.getEffects();
                        GameScreen.updateCamera(posX, posY);
                        GameScreen.getEffects().spawn(facing, posX - (facing << constants2[9]), posY);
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
                        getInstance().setupRound(World.spriteIds[constants2[87]], (short) constants2[0]);
                    } else {
                        getInstance().setupRound(World.spriteIds[constants2[87]], (short) constants2[1]);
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
                return constants2[0] != 0;
            }
        }
        return constants2[1] != 0;
    }

    /**
     * Reads one item-box result from the packet. The read order is fixed: result byte, index byte,
     * item id short, selected, locked, then one or two ints. Changing the order desynchronises
     * every field after it.
     */
    public static void receiveItemBox(DataStream packet, boolean shouldUpdateBank) {
        try {
            // The player slots are cleared before any read. If the packet fails partway, they stay
            // empty.
            for (int i = constants[1]; i < World.playerSlots.length; i++) {
                World.playerSlots[i] = null;
            }
            // The result decides between two outcomes. One places the item in the bag at its
            // index. The other reports a conversion and keeps the item only in the player slot.
            byte result = packet.getDataIn().readByte();
            Character item;
            (item = new Character()).kind = constants2[9];
            item.slot = packet.getDataIn().readByte();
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
            GameScreen.closeDialog();
            // item.index comes straight from the packet and is used to index bagSlots. An index
            // out of range ends in the catch below, after the HUD has already been refreshed.
            if (result == constants[0]) {
                getInstance().bagSlots[item.slot] = item;
                DialogQueue.enqueue(R.youReceivedLabel + " " + item.template.description);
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

  // Picks the head frame for headIndex and sets the draw offsets, shifted by the item in the action bar.
  private int computeFrame()
    {
        // Every path below overwrites both ammo2 and offsetY before it returns. The frame that
        // comes back depends only on headIndex: each listed value returns the same table entry in
        // all three switches. Any headIndex not listed returns constants2[19], the same as
        // headIndex 2. A new headIndex must go into all three switches, or the unlisted branches
        // fall back to the default frame and pair.
        ammo2 = offsetY = constants2[1];
        // This test comes before the alternate check, so while state equals constants2[9] the
        // alternate flag has no effect on either the frame or the offsets.
        if(state == constants2[9])
        {
            switch(headIndex)
            {
            // In the constants2[9] table, headIndex 2 returns the default frame constants2[19] but
            // starts from constants2[1] and constants2[85], not from the default pair
            // constants2[11] and constants2[34]. This is the only headIndex whose pair differs
            // between this table and the alternate table.
            case 2: // '\002'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                // This reads actionBar, the slot at constants2[8], and that slot's template
                // without any null checks. An empty slot or a slot with no template throws
                // NullPointerException instead of falling back to the base pair. Items
                // constants2[72] and constants2[90] keep the base pair unchanged, and so does any
                // item other than constants2[77] and constants2[73].
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        // For item constants2[77], ammo2 drops by constants2[11] and offsetY rises
                        // by constants2[0]. The alternate table applies the same rule.
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        // For item constants2[73], ammo2 drops by constants2[14] and offsetY drops
                        // by constants2[0]. The non-alternate table subtracts constants2[30] from
                        // ammo2 instead.
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[19];

            case 11: // '\013'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[251];

            case 23: // '\027'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[252];

            case 24: // '\030'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[253];

            case 25: // '\031'
                ammo2 = constants2[9];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[254];

            case 26: // '\032'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[255];

            case 27: // '\033'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[256];

            case 28: // '\034'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[257];

            case 112: // 'p'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[258];

            case 113: // 'q'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                // headIndex 113 returns entry 72, and the item checks in this method compare
                // against that same entry. Editing constants2[72] changes this frame and the
                // excluded item together.
                return constants2[72];

            case 124: // '|'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[259];

            case 125: // '}'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[260];

            case 126: // '~'
                ammo2 = constants2[55];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[261];

            case 127: // '\177'
                ammo2 = constants2[55];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[262];

            case 137: // '\211'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[263];

            case 138: // '\212'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[264];

            case 139: // '\213'
                ammo2 = constants2[11];
                offsetY = constants2[34];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[265];

            case 140: // '\214'
                ammo2 = constants2[9];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[266];

            case 146: // '\222'
                ammo2 = constants2[0];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[267];

            case 147: // '\223'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[268];

            case 148: // '\224'
                ammo2 = constants2[1];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[269];

            case 149: // '\225'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[270];

            case 150: // '\226'
                ammo2 = constants2[1];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[271];

            case 151: // '\227'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[272];

            case 152: // '\230'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[273];

            case 153: // '\231'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[274];

            case 158: // '\236'
                ammo2 = constants2[56];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[275];

            case 159: // '\237'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[276];

            case 160: // '\240'
                ammo2 = constants2[11];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[277];

            case 161: // '\241'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[278];

            case 162: // '\242'
                ammo2 = constants2[34];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[279];

            case 163: // '\243'
                ammo2 = constants2[85];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[280];

            case 179: // '\263'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[281];

            case 182: // '\266'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[282];

            case 185: // '\271'
                ammo2 = constants2[40];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[283];

            case 188: // '\274'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[284];

            case 205: // '\315'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[285];

            case 210: // '\322'
                ammo2 = constants2[1];
                offsetY = constants2[34];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[286];

            case 211: // '\323'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[287];

            case 212: // '\324'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[288];

            case 213: // '\325'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[289];

            case 214: // '\326'
                ammo2 = constants2[0];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[290];
            }
            // This is the fallback pair for any headIndex the switch does not list. It equals the
            // alternate table's fallback, and the frame is constants2[19].
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[19];
        }
        // alternate is read only on this path, after the state test has failed. Here it picks
        // between this switch and the last one.
        if(!alternate)
        {
            switch(headIndex)
            {
            // In the non-alternate table, headIndex 2 and the default after the switch both start
            // from constants2[55] and constants2[85], and both return constants2[19].
            case 2: // '\002'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                // In this table the item adjustment differs from the other two. Item
                // constants2[77] moves only offsetY and leaves ammo2 at its base. Item
                // constants2[73] subtracts constants2[30] from ammo2 instead of constants2[14].
                // offsetY moves by constants2[0] the same way in all three tables.
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        // In this table ammo2 drops by constants2[30], not constants2[14]. Only
                        // the ammo2 side of the adjustment changes between the tables.
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[19];

            case 11: // '\013'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[251];

            case 23: // '\027'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[252];

            case 24: // '\030'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[253];

            case 25: // '\031'
                ammo2 = constants2[0];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[254];

            case 26: // '\032'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[255];

            case 27: // '\033'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[256];

            case 28: // '\034'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[257];

            case 112: // 'p'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[258];

            case 113: // 'q'
                ammo2 = constants2[85];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                // headIndex 113 returns entry 72 here as well, so the frame stays the same
                // whichever table is used.
                return constants2[72];

            case 124: // '|'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[259];

            case 125: // '}'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[260];

            case 126: // '~'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[261];

            case 127: // '\177'
                ammo2 = constants2[85];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[262];

            case 137: // '\211'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[263];

            case 138: // '\212'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[264];

            case 139: // '\213'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[265];

            case 140: // '\214'
                ammo2 = constants2[0];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[266];

            case 146: // '\222'
                ammo2 = constants2[55];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[267];

            case 147: // '\223'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[268];

            case 148: // '\224'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[269];

            case 149: // '\225'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[270];

            case 150: // '\226'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[271];

            case 151: // '\227'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[272];

            case 152: // '\230'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[273];

            case 153: // '\231'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[274];

            case 158: // '\236'
                ammo2 = constants2[40];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[275];

            case 159: // '\237'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[276];

            case 160: // '\240'
                ammo2 = constants2[1];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[277];

            case 161: // '\241'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[278];

            case 162: // '\242'
                // headIndex 162 in the non-alternate table is the only place in this method that
                // reads constants2[13].
                ammo2 = constants2[13];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[279];

            case 163: // '\243'
                ammo2 = constants2[34];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[280];

            case 179: // '\263'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[281];

            case 182: // '\266'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[282];

            case 185: // '\271'
                // headIndex 185 in the non-alternate table is the only place in this method that
                // reads constants2[204].
                ammo2 = constants2[204];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[283];

            case 188: // '\274'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[284];

            case 205: // '\315'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[285];

            case 210: // '\322'
                ammo2 = constants2[56];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[286];

            case 211: // '\323'
                ammo2 = constants2[85];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[287];

            case 212: // '\324'
                ammo2 = constants2[40];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[288];

            case 213: // '\325'
                ammo2 = constants2[1];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[289];

            case 214: // '\326'
                ammo2 = constants2[55];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[290];
            }
            // This is the fallback for unlisted headIndex values in the non-alternate table. Its
            // pair equals this table's headIndex 2 case.
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                    offsetY += constants2[0];
                else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[30];
                    offsetY -= constants2[0];
                }
            return constants2[19];
        }
        // This switch runs only when state differs from constants2[9] and alternate is true. For
        // every headIndex except 2, its starting pair matches the constants2[9] table above, and
        // so does the default after the switch. Changing a pair in one of these two tables usually
        // means making the same change in the other.
        switch(headIndex)
        {
        // Here headIndex 2 starts from constants2[11] and constants2[34], the same pair as the
        // default after this switch. In the constants2[9] table it uses constants2[1] and
        // constants2[85] instead.
        case 2: // '\002'
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    // This applies the same item constants2[77] rule as the constants2[9] table:
                    // ammo2 drops by constants2[11] and offsetY rises by constants2[0].
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    // This applies the same item constants2[73] rule as the constants2[9] table:
                    // ammo2 drops by constants2[14] and offsetY drops by constants2[0].
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[19];

        case 11: // '\013'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[251];

        case 23: // '\027'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[252];

        case 24: // '\030'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[253];

        case 25: // '\031'
            ammo2 = constants2[9];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[254];

        case 26: // '\032'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[255];

        case 27: // '\033'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[256];

        case 28: // '\034'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[257];

        case 112: // 'p'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[258];

        case 113: // 'q'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[72];

        case 124: // '|'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[259];

        case 125: // '}'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[260];

        case 126: // '~'
            ammo2 = constants2[55];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[261];

        case 127: // '\177'
            ammo2 = constants2[55];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[262];

        case 137: // '\211'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[263];

        case 138: // '\212'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[264];

        case 139: // '\213'
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[265];

        case 140: // '\214'
            ammo2 = constants2[9];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[266];

        case 146: // '\222'
            ammo2 = constants2[0];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[267];

        case 147: // '\223'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[268];

        case 148: // '\224'
            ammo2 = constants2[1];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[269];

        case 149: // '\225'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[270];

        case 150: // '\226'
            ammo2 = constants2[1];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[271];

        case 151: // '\227'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[272];

        case 152: // '\230'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[273];

        case 153: // '\231'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[274];

        case 158: // '\236'
            ammo2 = constants2[56];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[275];

        case 159: // '\237'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[276];

        case 160: // '\240'
            ammo2 = constants2[11];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[277];

        case 161: // '\241'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[278];

        case 162: // '\242'
            ammo2 = constants2[34];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[279];

        case 163: // '\243'
            ammo2 = constants2[85];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[280];

        case 179: // '\263'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[281];

        case 182: // '\266'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[282];

        case 185: // '\271'
            ammo2 = constants2[40];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[283];

        case 188: // '\274'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[284];

        case 205: // '\315'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[285];

        case 210: // '\322'
            ammo2 = constants2[1];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[286];

        case 211: // '\323'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[287];

        case 212: // '\324'
            ammo2 = constants2[56];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[288];

        case 213: // '\325'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[289];

        case 214: // '\326'
            ammo2 = constants2[0];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[290];
        }
        // This is the fallback for unlisted headIndex values in the alternate table. It uses the
        // same pair and frame as the constants2[9] fallback.
        ammo2 = constants2[11];
        offsetY = constants2[34];
        if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
            if(actionBar[constants2[8]].template.itemId == constants2[77])
            {
                ammo2 -= constants2[11];
                offsetY += constants2[0];
            } else
            if(actionBar[constants2[8]].template.itemId == constants2[73])
            {
                ammo2 -= constants2[14];
                offsetY -= constants2[0];
            }
        return constants2[19];
    }

    private void drawFrame(ScaledGraphics g, int x, int y)
    {
        int[] frames;
        // When getFrameArray returns null, nothing is drawn and there is no fallback sprite.
        if((frames = getFrameArray()) != null)
        {
            // The horizontal anchor depends on facing2 matching constants2[0], and the vertical
            // anchor depends on it matching constants2[55]. The two anchors can change
            // independently.
            int anchorX = facing2 == constants2[0] ? constants2[32] : constants2[30];
            int anchorY = facing2 == constants2[55] ? constants2[80] : constants2[33];
            int index;
            // Java's % keeps the sign of the dividend, so a negative frameCounter gives an index
            // of zero or below, and that index still goes through the same tests. constants2[41]
            // must be non-zero, or this throws ArithmeticException. The tests are checked in this
            // order and the first one that holds wins, so each later test only sees indexes the
            // earlier tests rejected.
            if((index = Config.frameCounter % constants2[41]) > constants2[25])
            {
                // frames must have an element at each of constants2[1], constants2[0],
                // constants2[11] and constants2[9]. A shorter array throws
                // ArrayIndexOutOfBoundsException once the matching band of the counter is reached.
                SpriteRenderer.draw(g, frames[constants2[1]], x, y, anchorX, anchorY);
                return;
            }
            if(index > constants2[32])
            {
                SpriteRenderer.draw(g, frames[constants2[0]], x, y, anchorX, anchorY);
                return;
            }
            if(index > constants2[9])
            {
                SpriteRenderer.draw(g, frames[constants2[11]], x, y, anchorX, anchorY);
                return;
            }
            // Indexes that pass none of the three thresholds fall through to this frame.
            SpriteRenderer.draw(g, frames[constants2[9]], x, y, anchorX, anchorY);
        }
    }

    /**
     * This is static, so it searches the bagSlots of whatever getInstance() returns, not a
     * particular unit it is called on. A null bagSlots array throws NullPointerException.
     */
    public static Character findFreeSlot(int itemId)
    {
        Character slots[];
        slots = getInstance().bagSlots;
        // 01 is an octal int literal equal to 1, so the search starts at constants2[1]. Slots
        // below that index are never checked.
        for(int i = constants2[01]; i < slots.length; i++)
        {
            unnamed.Character slotItem;
            // Empty slots are skipped before the template is read. Slots whose selected flag is
            // set are skipped even when the id matches. The lowest matching index wins, so a later
            // duplicate is returned only if the earlier ones are selected.
            if((slotItem = slots[i]) != null && slotItem.template.itemId == itemId && !slotItem.selected)
                return slots[i];
        }

        // It returns null when nothing matches, including when every matching slot is selected or
        // the search range is empty.
        return null;
    }

    /**
     * This is true as soon as any zone's id equals the unit's attackStyle. Both results come from
     * the table, as constants2[0] != 0 and constants2[1] != 0, so both depend on those two
     * entries.
     */
    private static boolean matchesZone(Unit e)
    {
        // The octal 01 again means 1, so the scan starts at constants2[1]. The size of zones is
        // read again on each pass, so elements added during the scan are still reached.
        for(int i = constants2[01]; i < World.zones.size(); i++)
        {
            // Every element of zones must be a Waypoint. Any other type throws ClassCastException
            // here.
            Waypoint zone = (Waypoint)World.zones.elementAt(i);
            if(e.attackStyle == zone.id)
                return constants2[0] != 0;
        }

        // This is reached when zones is empty or no zone id matches. The result is then whatever
        // constants2[1] != 0 gives.
        return constants2[1] != 0;
    }

    /**
     * This resets the unit for a new state. It restores health, reloads stateTimer from
     * levelUpTick, restarts the move timer, and clears the path, chat and animation counters. It
     * then attaches an effect and clears tertiaryItem on the current screen. The screen cast
     * throws ClassCastException if the current screen is not a Screen.
     */
    public final void enterState()
    {
        // hpLeft is set back to maxHp, not raised by some amount, so any damage taken earlier is
        // discarded on entry.
        hpLeft = maxHp;
        // stateTimer starts from levelUpTick, so the state lasts as long as levelUpTick was at the
        // moment of entry.
        stateTimer = levelUpTick;
        resetMoveTimer();
        // pathIndex2 is reset but the public pathIndex is not, so a path position set from outside
        // survives entering a state.
        pathIndex2 = constants2[1];
        chatMode = constants2[1];
        animFrame2 = constants2[1];
        // The effect is attached to this unit with constants2[50] and constants2[11]. The line
        // after it clears the current screen's tertiaryItem on every entry.
        AnimationEffect.spawnAttached(constants2[50], this, constants2[11]);
        ((Screen) World.getCurrentScreen()).tertiaryItem = null;
    }

    // Comments that headed the former slice Unit.6.java:
    // A drawable unit holding position, stats, gear and animation counters. drawUnit layers its
    // sprites from the slot tables chosen by headIndex, weaponIndex, bodyIndex and moveCount2.

	// Picks the sprite frames for the unit and paints its mount, body, gear and effects.
	private void drawUnit(ScaledGraphics g) {
		// The whole draw sits in one try. The first failure, such as a null slot, a null weapon
		// entry or an index past the end of UDRLModels, abandons every later layer for this call,
		// the picking marker included.
		try {
			Skeleton headTable = World.slotTables[headIndex];
			Skeleton weaponTable = World.slotTables[weaponIndex];
			Skeleton bodyTable = World.slotTables[bodyIndex];
			// moveCount2 serves as the slot table index for the familiar layer.
			Skeleton familiarTable = World.slotTables[moveCount2];
			// An item in equipment slot consts[22] replaces the head table and also writes
			// headIndex. That write outlives this call, and headIndex is not restored here when
			// the slot empties.
			if (slots != null && slots[constants2[22]] != null) {
				headTable = World.slotTables[slots[constants2[22]].template.itemId];
				headIndex = slots[constants2[22]].template.itemId;
			}
			// fall back to the default table when a frame is missing or not loaded yet
			if (headTable.slots != null && headTable.slots.length >= consts[5]) {
				for (int index = consts[1]; index < headTable.slots.length; index++) {
					if (headTable.slots[index] == null || !SpriteRenderer.isLoaded(headTable.slots[index].frameId)) {
						headTable = getFontByIndex(weaponFrame);
						break;
					}
				}
			} else {
				headTable = getFontByIndex(weaponFrame);
			}
			// Overlay frames are requested only when the head frame for the current pose has an id
			// above consts[8]; otherwise wFrame stays null and the overlay and its counter are
			// skipped. The id is read after the fallback above, so it comes from the fallback
			// table when that applied.
			int[] wFrame = headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId <= consts[8] ? null
					: headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId <= consts[8] ? null
							: getSpriteFrames();
			// miniFrame steps only on timer ticks whose period depends on state: consts[38] for
			// states consts[0] and consts[32], consts[11] for consts[11] and consts[38], consts[9]
			// for consts[8] and consts[9]. Other states freeze it. The wrap at wFrame.length keeps
			// it a valid index into the array fetched in this call.
			if (((state == constants2[0] || state == constants2[32]) && GameScreen.frameCounter % constants2[38] == 0
					|| (state == constants2[11] || state == constants2[38]) && GameScreen.frameCounter % constants2[11] == 0
					|| GameScreen.frameCounter % constants2[9] == 0 && (state == constants2[8] || state == constants2[9]))
					&& wFrame != null) {
				miniFrame += consts[0];
				if (miniFrame >= wFrame.length) {
					miniFrame = consts[1];
				}
			}
			// State consts[45] draws only the gear effect at effectX and effectY plus the
			// consts[152] sprite; no body layers are painted.
			if (state == consts[45]) {
				// For kinds consts[77] and consts[73], a score below consts[11] picks the first of
				// two sprites. Other kinds draw no gear effect.
				if (hasShieldEquipped()) {
					if (weapon[consts[8]].template.kind == consts[77]) {
						if (weapon[consts[8]].score < consts[11]) {
							SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
						} else {
							SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
						}
					} else if (weapon[consts[8]].template.kind == consts[73]) {
						if (weapon[consts[8]].score < consts[11]) {
							SpriteRenderer.draw(g, consts[150], effectX, effectY, consts[11], consts[19]);
						} else {
							SpriteRenderer.draw(g, consts[151], effectX, effectY, consts[11], consts[19]);
						}
					}
				}
				SpriteRenderer.draw(g, consts[152], spookFactor, spookTick, consts[1], consts[19]);
			} else if (isHidden) {
				// A hidden unit that is not active draws nothing here, but it still reaches the
				// picking marker.
				if (active) {
					// Two residues of frameTimer modulo consts[4] switch to the consts[155]
					// sprite, so the image alternates on a fixed cycle.
					if (GameScreen.frameCounter % constants2[4] != constants2[153] && GameScreen.frameCounter % constants2[4] != constants2[2]) {
						SpriteRenderer.draw(g, consts[154], spookFactor, spookTick - consts[47], consts[1], consts[9]);
					} else {
						SpriteRenderer.draw(g, consts[155], spookFactor, spookTick - consts[47], consts[1], consts[9]);
					}
				}
			} else {
				// These offsets restart on every call. Only frameTrack, patternTrack, bobFrame and
				// miniFrame carry over between calls.
				int offsetY = consts[1];
				int customY = consts[1];
				int offsetX = consts[1];
				int modeDefault = consts[1];
				int[] modes;
				// frameTrack is shared with the buildColorTable arrays further down. In those
				// branches it is stepped twice per call and wrapped against whichever array is
				// checked last.
				if ((modes = createSpecialValues()) != null) {
					frameTrack += consts[0];
					if (frameTrack >= modes.length) {
						frameTrack = consts[1];
					}
				}
				// The mounted branches read weapon[consts[8]] without a null check; a missing
				// entry throws and the catch drops the rest of the unit. The rider's y here uses
				// row consts[1] of UDRLModels, not frameCounter, so the rider keeps one pose while
				// mounted.
				if (airborne) {
					if (weapon[consts[8]].template.kind == consts[77]) {
						if (weapon[consts[8]].score < consts[11]) {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									// offsetY is a one-step bob. In states consts[11] and
									// consts[38] it becomes consts[0] once frameTimer modulo
									// consts[32] exceeds consts[9]. In states consts[0] and
									// consts[32] the period is consts[50] with threshold
									// consts[6]. Other states leave it at consts[1].
									offsetY = GameScreen.frameCounter % constants2[32] > constants2[9] ? constants2[0] : constants2[1];
								}
							} else {
								offsetY = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
							}
							if (state == consts[9]) {
								// The state consts[9] shift is multiplied by direction, so it
								// changes sign with the facing.
								offsetX = consts[34] * direction;
							}
							// Both facings draw the same layers at the same positions; they differ
							// only in the fifth draw argument, consts[1] versus consts[11].
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[156], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[157] : consts[158], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								// Rider y starts at spookTick, subtracts the fixed pose's y
								// offset, adds the head slot's own offsetY, subtracts consts[6],
								// then applies the bob and frameOffsetY.
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								// The second rider layer is raised by the measured height of
								// getAnimationId() plus consts[5]. A taller animation therefore
								// lifts it without other changes.
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[156], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[157] : consts[158], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameScreen.frameCounter % constants2[32] > constants2[9] ? constants2[0] : constants2[1];
								}
							} else {
								offsetY = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else if (!ducking) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[160] : consts[161], spookFactor, spookTick,
											consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick, consts[1], consts[19]);
								}
								// The modes overlay is drawn only in state consts[11], consts[37]
								// to the side of the unit, with the side set by the facing.
								if (state == consts[11] && modes != null) {
									SpriteRenderer.draw(g, modes[frameTrack], spookFactor - consts[37], spookTick - consts[11],
											consts[1], consts[19]);
								}
								// Ducking moves both rider layers consts[9] toward lower x and
								// subtracts consts[0] from y. The mount frame also switches to
								// consts[159].
								if (!ducking) {
									SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
											spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
													+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
													- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
									SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
											spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY
													+ nextOffsetY, consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, computeFrame(),
											spookFactor + offsetX + animFrame * direction - consts[9],
											spookTick - consts[0] - UDRLModels[consts[1]][consts[1]][consts[11]]
													+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
													- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
									SpriteRenderer.draw(g, computeNext(), spookFactor - consts[9] + nextOffsetX * direction,
											spookTick - consts[0] - SpriteRenderer.measure(getAnimationId()) - consts[5]
													+ offsetY + nextOffsetY, consts[1], consts[19]);
								}
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else if (!ducking) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[160] : consts[161], spookFactor, spookTick,
											consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, consts[159], spookFactor, spookTick, consts[11], consts[19]);
								}
								if (state == consts[11] && modes != null) {
									SpriteRenderer.draw(g, modes[frameTrack], spookFactor + consts[37], spookTick - consts[11],
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						}
					} else if (weapon[consts[8]].template.kind == consts[73]) {
						if (weapon[consts[8]].score < consts[11]) {
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameScreen.frameCounter % constants2[32] > constants2[9] ? constants2[0] : constants2[1];
								}
							} else {
								offsetY = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[162], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[150] : consts[163], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[162], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[150] : consts[163], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].score >= consts[11] && weapon[consts[8]].score < consts[8]) {
							int[] infos;
							if ((infos = buildColorTable()) != null) {
								frameTrack += consts[0];
								if (frameTrack >= infos.length) {
									frameTrack = consts[1];
								}
							}
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameScreen.frameCounter % constants2[32] > constants2[9] ? constants2[0] : constants2[1];
								}
							} else {
								offsetY = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[1], consts[19]);
								} else if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[1], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[11], consts[19]);
								}
								if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[11], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						} else {
							int[] infos;
							if ((infos = buildColorTable()) != null) {
								frameTrack += consts[0];
								if (frameTrack >= infos.length) {
									frameTrack = consts[1];
								}
							}
							if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									offsetY = GameScreen.frameCounter % constants2[32] > constants2[9] ? constants2[0] : constants2[1];
								}
							} else {
								offsetY = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
							}
							if (state == consts[9]) {
								offsetX = consts[34] * direction;
							}
							if (direction == consts[0]) {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[41], spookTick - consts[31],
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[52], spookTick + consts[11],
											consts[1], consts[19]);
								} else if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
											consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[1], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
												consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
												consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[1], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[16], spookTick, consts[1],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[43], spookTick, consts[1],
											consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[1], consts[19]);
							} else {
								if (state == consts[9]) {
									SpriteRenderer.draw(g, consts[164], spookFactor, spookTick + consts[11], consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[6], spookTick - consts[31],
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[37], spookTick + consts[9],
											consts[11], consts[19]);
								}
								if (state == consts[8]) {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick, consts[11],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick, consts[11],
											consts[19]);
								} else if (state != consts[11] && state != consts[38]) {
									if (state == consts[0] || state == consts[32]) {
										SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
												consts[11], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick,
												consts[11], consts[19]);
										SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick,
												consts[11], consts[19]);
									}
								} else {
									SpriteRenderer.draw(g, offsetY == 0 ? consts[151] : consts[165], spookFactor, spookTick,
											consts[11], consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor - consts[16], spookTick, consts[11],
											consts[19]);
									SpriteRenderer.draw(g, infos[frameTrack], spookFactor + consts[43], spookTick, consts[11],
											consts[19]);
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + offsetX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] + offsetY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[5] + offsetY + nextOffsetY,
										consts[11], consts[19]);
							}
						}
					}
				} else if (airborne2) {
					// patternTrack is a separate counter from frameTrack and wraps against the
					// createSpriteIds array.
					int[] patterns;
					if ((patterns = createSpriteIds()) != null) {
						patternTrack += consts[0];
						if (patternTrack >= patterns.length) {
							patternTrack = consts[1];
						}
					}
					// bobFrame walks four phases of frameTimer modulo consts[6], split at
					// consts[9], consts[32] and consts[25], and customY gives the matching lift.
					// States consts[0] and consts[32] use only two phases, with a lift of minus
					// bobFrame. bobFrame is a field, so any other state keeps the phase from an
					// earlier call.
					if (state != consts[0] && state != consts[32]) {
						if (state == consts[11] || state == consts[38]) {
							if (GameScreen.frameCounter % constants2[6] <= constants2[9]) {
								bobFrame = consts[1];
							} else if (GameScreen.frameCounter % constants2[6] <= constants2[32]) {
								bobFrame = consts[0];
								customY = consts[11];
							} else if (GameScreen.frameCounter % constants2[6] <= constants2[25]) {
								bobFrame = consts[11];
								customY = consts[8];
							} else {
								bobFrame = consts[9];
								customY = consts[11];
							}
						}
					} else {
						bobFrame = GameScreen.frameCounter % constants2[50] > constants2[6] ? constants2[0] : constants2[1];
						customY = -bobFrame;
					}
					// These four-entry tables are rebuilt on every call and indexed by bobFrame,
					// so bobFrame must stay below consts[8].
					int[] plainFrames = new int[consts[8]];
					plainFrames[consts[1]] = consts[166];
					plainFrames[consts[0]] = consts[167];
					plainFrames[consts[11]] = consts[168];
					plainFrames[consts[9]] = consts[169];
					int[] armedFrames = new int[consts[8]];
					armedFrames[consts[1]] = consts[170];
					armedFrames[consts[0]] = consts[171];
					armedFrames[consts[11]] = consts[172];
					armedFrames[consts[9]] = consts[173];
					int[] rightEffectY = new int[consts[8]];
					rightEffectY[consts[1]] = spookTick - consts[49];
					rightEffectY[consts[0]] = spookTick - consts[51];
					rightEffectY[consts[11]] = spookTick - consts[49];
					rightEffectY[consts[9]] = spookTick - consts[51];
					// leftEffectY differs from rightEffectY only in its last entry.
					int[] leftEffectY = new int[consts[8]];
					leftEffectY[consts[1]] = spookTick - consts[49];
					leftEffectY[consts[0]] = spookTick - consts[51];
					leftEffectY[consts[11]] = spookTick - consts[49];
					leftEffectY[consts[9]] = spookTick - consts[49];
					int shiftX;
					// In state consts[9] the rider shifts by consts[34] per facing and is lifted a
					// further consts[30]. In all other states the shift is consts[85].
					if (state == consts[9]) {
						shiftX = consts[34] * direction;
						modeDefault = consts[30];
					} else {
						shiftX = consts[85] * direction;
					}
					// Only weapon kinds consts[90] and consts[72] draw anything in this branch.
					if (weapon[consts[8]].template.kind == consts[90]) {
						if (direction == consts[0]) {
							// The familiar goes first so the mount and rider paint over it. It
							// uses row consts[9] of UDRLModels at the current frameCounter and is
							// raised by consts[38].
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[1], consts[1]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[174], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[169], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, plainFrames[bobFrame], spookFactor, spookTick - customY, consts[1],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[175] : consts[88], spookFactor, spookTick,
										consts[1], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[1], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[1], consts[19]);
						} else {
							// The mirrored facing subtracts the model and slot x offsets instead
							// of adding them, which flips the layer around spookFactor.
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
											- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[11], consts[52]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[174], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[169], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, plainFrames[bobFrame], spookFactor, spookTick - customY, consts[11],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[175] : consts[88], spookFactor, spookTick,
										consts[11], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[11], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[11], consts[19]);
						}
					} else if (weapon[consts[8]].template.kind == consts[72]) {
						// From score consts[9] upward, a region of World.effectSheet is also drawn
						// beside the mount. Its source y is effectFrame times consts[9], so
						// effectFrame picks the row.
						if (weapon[consts[8]].score >= consts[9]) {
							if (direction == consts[0]) {
								SpriteRenderer.draw(g,
										familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
										spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
										spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
												- consts[38], consts[1], consts[1]);
								// break mount skips the shared draw at the end of this block. That
								// happens either when the state has no mount frame, or when the
								// bobbing frame and its effect have already been drawn with a
								// per-phase y.
								mount: {
									if (state == consts[9]) {
										SpriteRenderer.draw(g, consts[176], spookFactor, spookTick, consts[1], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor + consts[35], spookTick - consts[7], consts[1]);
									} else {
										int spriteId;
										if (state == consts[8]) {
											spriteId = consts[177];
										} else {
											if (state != consts[0] && state != consts[32]) {
												if (state != consts[11] && state != consts[38]) {
													break mount;
												}
												SpriteRenderer.draw(g, armedFrames[bobFrame], spookFactor, spookTick - customY,
														consts[1], consts[19]);
												g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9],
														consts[9], consts[1], spookFactor + consts[35], rightEffectY[bobFrame],
														consts[1]);
												break mount;
											}
											spriteId = bobFrame == 0 ? consts[178] : consts[179];
										}
										SpriteRenderer.draw(g, spriteId, spookFactor, spookTick, consts[1], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor + consts[35], spookTick - consts[48], consts[1]);
									}
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] - modeDefault - customY + frameOffsetY, consts[1], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault
												- customY + nextOffsetY, consts[1], consts[19]);
							} else {
								SpriteRenderer.draw(g,
										familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
										spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
												- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
										spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
												+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
												- consts[38], consts[11], consts[52]);
								mount: {
									if (state == consts[9]) {
										SpriteRenderer.draw(g, consts[176], spookFactor, spookTick, consts[11], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor - consts[51], spookTick - consts[7], consts[1]);
									} else {
										int spriteId;
										if (state == consts[8]) {
											spriteId = consts[177];
										} else {
											if (state != consts[0] && state != consts[32]) {
												if (state != consts[11] && state != consts[38]) {
													break mount;
												}
												SpriteRenderer.draw(g, armedFrames[bobFrame], spookFactor, spookTick - customY,
														consts[11], consts[19]);
												g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9],
														consts[9], consts[1], spookFactor - consts[52], leftEffectY[bobFrame],
														consts[1]);
												break mount;
											}
											spriteId = bobFrame == 0 ? consts[178] : consts[179];
										}
										SpriteRenderer.draw(g, spriteId, spookFactor, spookTick, consts[11], consts[19]);
										g.drawRegion(World.effectSheet, consts[1], effectFrame * consts[9], consts[9], consts[9],
												consts[1], spookFactor - consts[52], spookTick - consts[50], consts[1]);
									}
								}
								SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
										spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
												+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY
												- consts[6] - modeDefault - customY + frameOffsetY, consts[11], consts[31]);
								SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
										spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault
												- customY + nextOffsetY, consts[11], consts[19]);
							}
						} else if (direction == consts[0]) {
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[1], consts[1]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[180], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[181], spookFactor, spookTick, consts[1], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, altFrames[bobFrame], spookFactor, spookTick - customY, consts[1],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[182] : consts[183], spookFactor, spookTick,
										consts[1], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[1], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[1], consts[19]);
						} else {
							SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
									spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
											- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
									spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
											+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY
											- consts[38], consts[11], consts[52]);
							if (state == consts[9]) {
								SpriteRenderer.draw(g, consts[180], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state == consts[8]) {
								SpriteRenderer.draw(g, consts[181], spookFactor, spookTick, consts[11], consts[19]);
							} else if (state != consts[0] && state != consts[32]) {
								if (state == consts[11] || state == consts[38]) {
									SpriteRenderer.draw(g, altFrames[bobFrame], spookFactor, spookTick - customY, consts[11],
											consts[19]);
								}
							} else {
								SpriteRenderer.draw(g, bobFrame == 0 ? consts[182] : consts[183], spookFactor, spookTick,
										consts[11], consts[19]);
							}
							SpriteRenderer.draw(g, computeFrame(), spookFactor + shiftX + animFrame * direction,
									spookTick - UDRLModels[consts[1]][consts[1]][consts[11]]
											+ headTable.slots[UDRLModels[consts[1]][consts[1]][consts[1]]].offsetY - consts[6]
											- modeDefault - customY + frameOffsetY, consts[11], consts[31]);
							SpriteRenderer.draw(g, computeNext(), spookFactor + shiftX + nextOffsetX * direction,
									spookTick - SpriteRenderer.measure(getAnimationId()) - consts[25] - modeDefault - customY
											+ nextOffsetY, consts[11], consts[19]);
						}
					}
				} else if (direction == consts[0]) {
					if (canAttack && !airborne && !airborne2) {
						if (weapon[consts[8]].template.kind == consts[77]) {
							if (weapon[consts[8]].score <= consts[0]) {
								SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].template.kind == consts[73]) {
							if (weapon[consts[8]].score <= consts[0]) {
								SpriteRenderer.draw(g, consts[184], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[185], effectX, effectY, consts[11], consts[19]);
							}
						}
					}
					if (wFrame != null) {
						// Facing consts[0] gives the overlay a different x for index 0, for index
						// consts[11] and for all other indices. The other facing uses one x for
						// every index.
						if (miniFrame == 0) {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[45], spookTick - consts[47],
									consts[1], consts[50]);
						} else if (miniFrame != consts[0] && miniFrame == consts[11]) {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[37], spookTick - consts[47],
									consts[1], consts[50]);
						} else {
							SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[49], spookTick - consts[47],
									consts[1], consts[50]);
						}
					}
					SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[9]][consts[0]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY,
							consts[1], consts[1]);
					SpriteRenderer.draw(g, weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[0]][consts[0]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[0]][consts[11]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetY,
							consts[1], consts[1]);
					// Outside state consts[11], paintEffect is drawn both behind the head and
					// again after the body. In state consts[11], drawFrame after the body replaces
					// both calls.
					if (state != consts[11]) {
						paintEffect(g, spookFactor + consts[14], spookTick - consts[11]);
					}
					SpriteRenderer.draw(g, headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[1]][consts[0]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[1]][consts[11]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetY,
							consts[1], consts[1]);
					SpriteRenderer.draw(g, bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].frameId,
							spookFactor + UDRLModels[frameCounter][consts[11]][consts[0]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[11]][consts[11]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetY,
							consts[1], consts[1]);
					if (state == consts[11]) {
						drawFrame(g, spookFactor - consts[45], spookTick - consts[11]);
						drawSprite(g, spookFactor + consts[14], spookTick - consts[0]);
					} else {
						paintEffect(g, spookFactor - consts[14], spookTick - consts[11]);
						drawSprite(g, spookFactor + consts[22], spookTick - consts[11]);
					}
				} else {
					if (canAttack && !airborne && !airborne2) {
						if (weapon[consts[8]].template.kind == consts[77]) {
							if (weapon[consts[8]].score <= 0) {
								SpriteRenderer.draw(g, consts[148], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[149], effectX, effectY, consts[11], consts[19]);
							}
						} else if (weapon[consts[8]].template.kind == consts[73]) {
							if (weapon[consts[8]].score <= 0) {
								SpriteRenderer.draw(g, consts[184], effectX, effectY, consts[11], consts[19]);
							} else {
								SpriteRenderer.draw(g, consts[185], effectX, effectY, consts[11], consts[19]);
							}
						}
					}
					if (wFrame != null) {
						SpriteRenderer.draw(g, wFrame[miniFrame], spookFactor - consts[14], spookTick - consts[47], consts[11],
								consts[50]);
					}
					// As in the mounted branches, this facing subtracts model and slot x offsets,
					// mirroring each layer around spookFactor.
					SpriteRenderer.draw(g, familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[9]][consts[0]]
									- familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[9]][consts[11]]
									+ familiarTable.slots[UDRLModels[frameCounter][consts[9]][consts[1]]].offsetY,
							consts[11], consts[52]);
					SpriteRenderer.draw(g, weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[0]][consts[0]]
									- weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[0]][consts[11]]
									+ weaponTable.slots[UDRLModels[frameCounter][consts[0]][consts[1]]].offsetY,
							consts[11], consts[52]);
					if (state != consts[11]) {
						paintEffect(g, spookFactor - consts[14], spookTick - consts[11]);
					}
					SpriteRenderer.draw(g, headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[1]][consts[0]]
									- headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[1]][consts[11]]
									+ headTable.slots[UDRLModels[frameCounter][consts[1]][consts[1]]].offsetY,
							consts[11], consts[52]);
					SpriteRenderer.draw(g, bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].frameId,
							spookFactor - UDRLModels[frameCounter][consts[11]][consts[0]]
									- bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetX,
							spookTick - UDRLModels[frameCounter][consts[11]][consts[11]]
									+ bodyTable.slots[UDRLModels[frameCounter][consts[11]][consts[1]]].offsetY,
							consts[11], consts[52]);
					if (state == consts[11]) {
						drawFrame(g, spookFactor + consts[45], spookTick - consts[11]);
						drawSprite(g, spookFactor - consts[9], spookTick - consts[11]);
					} else {
						paintEffect(g, spookFactor + consts[30], spookTick - consts[11]);
						drawSprite(g, spookFactor - consts[14], spookTick - consts[11]);
					}
				}
			}
			// The picking marker is drawn last, so it sits above every other layer. It is reached
			// from every state, hidden or not, as long as nothing threw earlier.
			if (!isPicking) {
				return;
			}
			SpriteRenderer.draw(g, consts[186], spookFactor, spookTick, consts[1], consts[19]);
		} catch (Exception ex) {
			// a frame that fails to draw is skipped
		}
	}

	public final void drawName(ScaledGraphics g) {
		if (!isHovered())
			return;
		// The name is raised by constants[38] instead of constants[30] when this unit is the
		// followed target.
		if (getInstance().followTarget == null
				|| !getInstance().followTarget.equals(this)) {
			Assets.font.drawString(g, chatText, posX, posY
					- armor2 - Assets.nameFont.getHeight()
					- constants[30], constants[11], Assets.nameColor);
		} else if (getInstance().followTarget != null
				&& getInstance().followTarget.equals(this))
			Assets.font.drawString(g, chatText, posX, posY
					- armor2 - Assets.nameFont.getHeight()
					- constants[38], constants[11], Assets.nameColor);
	}

	private int[] createSpriteIds() {
		int[] ids = null;
		// Returns null unless airborne.
		if (airborne) {
			ids = new int[constants[8]];
			ids[constants[1]] = constants[102]; 
			ids[constants[0]] = constants[103]; 
			ids[constants[11]] = constants[104]; 
			ids[constants[9]] = constants[105]; 
		}
		return ids;
	}

	public static boolean isOnScreen(Unit c) {
		int leftBound = World.cameraX;
		int rightEdge = World.cameraX
				+ Config.viewWidth;
		int rightBound = World.cameraY
				+ constants[38];
		int bottomBound = World.cameraY
				+ World.viewHeight;

		// Units in state constants[16] and hidden units get the same result as off-screen ones.
		// The vertical range starts at cameraY plus constants[38].
		if (!(c.state == constants[16] || c.isHidden)
				&& (leftBound <= c.posX && c.posX <= rightEdge)
				&& (rightBound <= c.posY && c.posY <= bottomBound))
			return constants2[0] != 0;
		return constants2[1] != 0;
	}

	public static void resetStatics() {
		paused = constants[1] != 0;
		debugMode2 = constants[1] != 0;
		instance = null;
	}

	private void updateBlockedState() {
		if (active)
			return;
		// fadeTimer counts consecutive frames that look stuck and resets on any other frame. The
		// ground search runs once it passes constants[0].
		if (frameOffset == constants[6]
				&& fireCooldown == posX
				&& deathTimer == posY)
			fadeTimer += constants[0];
		else if (frameOffset == 0
				&& (CollisionUtil.tileFlags(posX,
						posY) & constants[11]) != constants[11])
			fadeTimer += constants[0];
		else
			fadeTimer = constants[1];
		if (fadeTimer > constants[0]) {
			// look below for open tiles and move down onto the ground there
			for (int pY = posY; pY < (posY + constants[79]); pY += 24) {
				if ((CollisionUtil.tileFlags(posX, pY)
						& constants[11]) != constants[11]) {
					int pY2;
					// A distant ground is approached gradually, by the gap divided by
					// constants[11]. A near ground snaps the unit onto it and resets its motion.
					if (((pY2 = CollisionUtil.groundBelow(pY)) + constants[52])
							- posY > constants[52]) {
						posY += (((pY2 + constants[52]) - posY) / constants[11]);
						if (!airborne && !airborne2)
							frameOffset = constants[6];
						currentPlayer.removeAllElements();
						animation = null;
					} else {
						state = constants[0];
						currentPlayer.removeAllElements();
						animation = null;
						getY = dy = animFrame = chatMode = pathIndex = fadeTimer = coinCount = homeY = constants[1];
						posY = pY2 + constants[52];
					}
					labelY = posY;
					return;
				}
			}
		}
	}

	public final boolean isDead() {
		return dead;
	}

	public final void moveItemToBox(DataStream stream) {
		try {
			int bagSlot = stream.getDataIn().readUnsignedByte();
			int itemSlot = stream.getDataIn().readUnsignedByte();
			// The slot indices are read as unsigned bytes, so they are never negative and only the
			// upper bounds need checking.
			if (bagSlot >= bagSlots.length || itemSlot >= itemSlots.length)
				return;

			Character item = null;

			// An empty bag slot moves nothing, but the screen selection is still cleared and
			// refreshed below.
			if ((item = bagSlots[bagSlot]) != null) {
				// Moving gold or key items out of the bag takes their tier off the shared
				// counters.
				if (item.template.kind == constants[20])
					World.sharedGold -= item.tier;
				if (item.template.kind == constants[31])
					World.sharedKeys -= item.tier;

				bagSlots[bagSlot] = null;

				// amount holds the item's slot index, as sortBag also relies on. An occupied box
				// slot absorbs the tier and the bag item is dropped.
				if (itemSlots[itemSlot] == null) {
					item.amount = itemSlot;
					item.kind = constants[8];
					itemSlots[itemSlot] = item;
				} else
					itemSlots[itemSlot].tier += item.tier;
			}
			Screen screen = World.getScreen();
			World.getScreen().tertiaryItem = null;
			screen.primaryItem = null;
			World.getScreen().refreshItems();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	private void resetMoveTimer() {
		fishingLevel = constants[1];
		state = constants[0];
		lastAttackedMillis = System
				.currentTimeMillis();
	}

	public final void drawSprite(ScaledGraphics g, int screenX, int screenY) {
		int[] ids;
		if ((ids = getUpgradeCosts()) != null)
			SpriteRenderer.draw(g,
					ids[constants[8]], screenX
							- constants[11],
					screenY, constants[1], constants[19]
					);
	}

	private void walk() {
		animFrame += constants[0];

		if (facing2 == constants[0]) {
			if ((CollisionUtil.tileFlags(posX
					+ bodyWidth, posY
					- hitboxOffsetY) & constants[8]) == constants[8])
				getY = constants[1];
		} else if ((CollisionUtil.tileFlags(posX
				- bodyWidth, posY
				- hitboxOffsetY) & constants[5]) == constants[5])
			getY = constants[1];

		if (posY > armor2
				&& CollisionUtil.isBlocked(posX, posY
						- armor2, constants[86])) {
			if (!CollisionUtil.isBlocked(posX, posY, constants[11])) {
				state = constants[8];
				animFrame = chatMode = constants[1];
				dy = constants[0];
			} else {
				posY = CollisionUtil.groundBelow(posY);
			}
		}

		// getY acts as horizontal velocity and dy as vertical velocity.
		posX += getY;
		posY += dy;

		if (posY < 0)
			posY = dy = constants[1];

		// dy == 0 means standing. Losing the ground flag underfoot starts a fall.
		if (dy == 0) {
			if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) != constants[11]) {
				state = constants[8];
				getY = (getDrawX() >> constants[0]) * facing2;
				animFrame = chatMode = constants[1];
			}
		} else if (dy < 0) {
			// A rising dy skips zero, so it goes straight into falling instead of being read as
			// standing next frame.
			if ((dy += constants[0]) == 0)
				dy = constants[0];
		} else {
			// Below constants[50], fall speed grows only every constants[30]th frame. It is capped
			// at constants[9].
			if ((dy < constants[50])
					&& (animFrame % constants[30]) == 0)
				dy += constants2[0];

			if (dy > constants[9])
				dy = constants[9];

			if ((CollisionUtil.tileFlags(posX, posY
					+ constants[9]) & constants[11]) == constants[11]
					&& posY <= CollisionUtil.surfaceAbove(posY
							+ constants[9])) {
				getY = dy = constants[1];
				posY = CollisionUtil.surfaceAbove(posY
						+ constants[9]);
			}

			if (CollisionUtil.isBlocked(posX, posY,
					constants[78])
					&& posY % CollisionUtil.tileHeight > constants[5]) {
				state = constants[38];
				getY = (facing2 << constants[0]);
				dy >>= constants[11];
				posY = CollisionUtil.groundBelow(posY)
						+ constants[6];
				state = constants[22];
				return;
			}
			if (CollisionUtil.isBlocked(posX, posY,
					constants[88])) {
				state = constants[22];
				return;
			}
		}

		// Horizontal velocity decays toward zero by constants[0] per frame.
		if (getY > 0)
			getY -= constants[0];
		else if (getY < 0)
			getY += constants[0];
	}

	public final void sortBag() {
		try {
			SyncVector dupes = new SyncVector();

			for (int s = constants[1]; s < bagSlots.length; s++) {
				Character item = null;
				// Only stackable, unlocked items can be merged.
				if ((item = bagSlots[s]) != null && item.template.stackable
						&& !item.locked) {
					dupes.addElement(item);
				}
			}

			for (int d1 = constants[1]; d1 < dupes
					.size(); d1++) {
				Character item1 = null;
				if ((item1 = (Character) dupes.elementAt(d1)) != null) {
					for (int d2 = d1 + constants[0]; d2 < dupes
							.size(); d2++) {
						Character item2 = null;
						if ((item2 = (Character) dupes.elementAt(d2)) != null) {
							// Items merge only when both template and selected match. item2.amount
							// is used as item2's bag index, so amount must equal the slot.
							if (item1.template
									.equals(item2.template)
									&& item1.selected == item2.selected) {
								item1.tier += item2.tier;
								bagSlots[item2.amount] = null;
								// Nulling the merged entry keeps it from merging again in later
								// passes.
								dupes
										.setElementAt(
												null, d2);
							}
						}
					}
				}
			}

			// Compacts the bag: each item moves to the first empty slot at or before it, and
			// amount is updated to the new index.
			for (int s = constants[1]; s < bagSlots.length; s++) {
				if (bagSlots[s] != null) {
					for (int c = constants[1]; c <= s; c++) {
						if (bagSlots[c] == null) {
							bagSlots[c] = bagSlots[s];
							bagSlots[c].amount = c;
							bagSlots[s] = null;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}

	private int getAnimationId() {
		switch (classId) {
		case 0:
			return constants[36];

		case 4:
			return constants[187];

		case 6:
			return constants[188];

		case 8:
			return constants[189];

		case 9:
			return constants[190];

		case 17:
			return constants[191];

		case 19:
			return constants[192];

			case 21:
				return constants[193];

			case 30:
				return constants[194];

			case 33:
				return constants[195];

			case 35:
				return constants[196];

			case 37:
				return constants[197];

			case 39:
				return constants[198];

			case 43:
				return constants[199];

			case 95:
				return constants[200];

			case 142:
				return constants[201];

			case 155:
				return constants[202];

			case 157:
				return constants[203];
		}
		// Any classId not listed uses the same animation as class 0.
		return constants[36];
	}

    /**
     * Resolves the current attack into animation slots. The active unit picks its own targets from
     * the world and reports them. Any other unit replays the spellBooks and nearbyPlayers arrays
     * it has been given.
     */
    public final void updateTargets() {
        try {
            if (this.active) {
                // Units whose buff image has this kind neither pick targets nor replay them.
                if (this.skillInUse.image.kind == constants2[11]) {
                    return;
                }
                // This only stamps lastTick and sets isFlipped. It does not stop target selection
                // below.
                if (this.skillInUse.image.state == constants2[89] && !this.skillInUse.isRunning()) {
                    this.isFlipped = constants2[0] != 0;
                    this.lastTick = System.currentTimeMillis();
                }

                // A follow target must also pass canAttackTarget, but an active skill is enough on
                // its own.
                if (this.frameSet != null
                        && (this.monsterTarget != null || this.followTarget != null && canAttackTarget(this.followTarget))) {
                    // While a screen state is open, frameSet is queued instead of resolved, and
                    // nothing is sent to the server.
                    if (ScreenState.current != null) {
                        EffectQueue.enqueue(this.frameSet);
                        return;
                    }
                    // attackWidth and attackHeight are half-sizes. The search box spans twice
                    // each, centred on the follow target or skill.
                    int attackWidth = this.skillInUse.getFrameLimit();
                    int attackHeight = this.skillInUse.getBaseX();
                    SyncVector targets = new SyncVector();
                    SyncVector players = new SyncVector();

                    // The follow target takes the first player slot and counts toward the
                    // getBaseY() cap. Collection prefers it over monsterTarget when both are set.
                    if (this.followTarget != null) {
                        players.addElement(this.followTarget);
                        // Both loops stop once targets plus players reach getBaseY(), so earlier
                        // list entries win when the area is crowded.
                        for (int j = constants2[1]; j < World.units.size()
                                && targets.size() + players.size() < this.skillInUse.getBaseY(); j++) {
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
                                && targets.size() + players.size() < this.skillInUse.getBaseY(); j++) {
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
                    } else if (this.monsterTarget != null && this.monsterTarget.state != constants2[0]
                            && this.monsterTarget.state != 0) {
                        // Reached only without a follow target. If the skill's own state fails
                        // this test, both lists stay empty, yet they are still sent below.
                        targets.addElement(this.monsterTarget);

                        // Pickups near a skill use the fixed half-sizes constants2[74] and
                        // constants2[4], not attackWidth and attackHeight.
                        for (int j = constants2[1]; j < World.pickups.size()
                                && targets.size() + players.size() < this.skillInUse.getBaseY(); j++) {
                            Unit2 item = (Unit2) World.pickups.elementAt(j);
                            if (item.state != constants2[0] && item.state != 0
                                    && !item.equals(this.monsterTarget)
                                    && this.monsterTarget.x - constants2[74] <= item.x
                                    && item.x <= this.monsterTarget.x + constants2[74]
                                    && this.monsterTarget.y - constants2[4] <= item.y
                                    && item.y <= this.monsterTarget.y + constants2[4]) {
                                targets.addElement(item);
                            }
                        }

                        for (int j = constants2[1]; j < World.units.size()
                                && targets.size() + players.size() < this.skillInUse.getBaseY(); j++) {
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
                                    && this.monsterTarget.x - attackWidth <= enemy.posX
                                    && enemy.posX <= this.monsterTarget.x + attackWidth
                                    && this.monsterTarget.y - attackHeight <= enemy.posY
                                    && enemy.posY <= this.monsterTarget.y + attackHeight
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
                        PathNode epicenter = new PathNode();
                        if (this.animations[constants2[1]].tile != null) {
                            epicenter = new PathNode(
                                    this.animations[constants2[1]].tile.x,
                                    this.animations[constants2[1]].tile.y);
                        } else if (this.animations[constants2[1]].owner != null) {
                            epicenter = new PathNode(
                                    this.animations[constants2[1]].owner.posX,
                                    this.animations[constants2[1]].owner.posY);
                        }

                        // positions of the remaining targets, capped at a few entries
                        SyncVector cordsTarget = new SyncVector();
                        for (int j = constants2[0]; j < this.animations.length; j++) {
                            if (this.animations[j].tile != null) {
                                cordsTarget.addElement(
                                        new PathNode(this.animations[j].tile.x, this.animations[j].tile.y));
                            } else if (this.animations[j].owner != null) {
                                cordsTarget.addElement(
                                        new PathNode(this.animations[j].owner.posX, this.animations[j].owner.posY));
                            }

                            // The check runs after the point is added, so the entry whose index
                            // first passes the bound is still included.
                            if (j > constants2[30]) {
                                break;
                            }
                        }

                        SwarmEffect.spawn(cordsTarget, epicenter, this.getAttackDelay());
                    }

                    // This tests monsterTarget before followTarget, the reverse of the order used
                    // to collect targets. With both set, the reported type follows the skill.
                    int attackType = constants2[1];
                    if (this.monsterTarget != null) {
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
                    && (this.monsterTarget != null || this.followTarget != null)) {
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
                    PathNode epicenter = new PathNode();
                    if (this.animations[constants2[1]].tile != null) {
                        epicenter = new PathNode(
                                this.animations[constants2[1]].tile.x,
                                this.animations[constants2[1]].tile.y);
                    } else if (this.animations[constants2[1]].owner != null) {
                        epicenter = new PathNode(
                                this.animations[constants2[1]].owner.posX,
                                this.animations[constants2[1]].owner.posY);
                    }

                    SyncVector cordsTarget = new SyncVector();
                    for (int j = constants2[0]; j < this.animations.length; j++) {
                        if (this.animations[j].tile != null) {
                            cordsTarget.addElement(
                                    new PathNode(this.animations[j].tile.x, this.animations[j].tile.y));
                        } else if (this.animations[j].owner != null) {
                            cordsTarget.addElement(
                                    new PathNode(this.animations[j].owner.posX, this.animations[j].owner.posY));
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
     * Resets deathFrame along with the background. spriteIndex must be within World.animations.
     */
    public final void setFaction(int spriteIndex) {
        this.deathFrame = constants2[1];
        this.background = World.animations[spriteIndex];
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
        this.skillList = new SyncVector();
        this.buffList = new SyncVector();
        this.activeEffects = new SyncVector();
        this.accessory = new SyncVector();
        this.hasTarget = constants2[0] != 0;
        this.actionBar = new Character[constants2[30]];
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
        this.combat = new CombatSettings();
        this.state = constants2[32];
    }

    // Comments that headed the former slice Unit.9.java:
    // Player-side unit. Many static helpers read the shared instance from getInstance() rather than
    // this, and the bag, box and action bar arrays hold Character items whose amount field records the
    // slot they sit in.

    /**
     * classId depends only on whether direction is zero. Every non-zero direction gets the same
     * value.
     */
    public final void updateFacing() {
        if (this.direction == 0) {
            this.classId = (short) constants2[25];
            return;
        }
        this.classId = (short) constants2[1];
    }

    /**
     * Rebuilds the on-screen target list and advances the selection by one entry on each call.
     * Exactly one of monsterTarget, activeView, followTarget and hoverTarget is left set, or all
     * are cleared when nothing is visible. It does nothing while the shared instance has a dialog
     * or chat open.
     */
    public final void refreshCandidates() {
        // A dead follow target is dropped first, so it can never be the match that the cycling
        // starts from.
        if (this.followTarget != null && this.followTarget.dead) {
            this.followTarget = null;
        }

        if (getInstance().dialog == null && getInstance().chat == null) {
            this.candidateList.removeAllElements();

            // index of the entry after the current target, so repeated calls cycle through the candidates
            int selectedIndex = constants2[1];

            // Left, right and top are inset by the same table entry. The bottom edge uses the full
            // view height with no inset.
            final int left = World.cameraX + constants2[38];
            final int right = World.cameraX + Config.screenWidth - constants2[38];
            final int top = World.cameraY + constants2[38];
            final int bottom = World.cameraY + World.viewHeight;

            // This branch collects missiles, skills, enemies and units in that order. The other
            // branch collects units first, then missiles, skills and enemies. That order is the
            // order in which repeated calls step through the targets.
            if (CollisionUtil.zoneType != constants2[9] && CollisionUtil.mapId != constants2[308]) {
                for (int i = constants2[1]; i < World.missiles.size(); ++i) {
                    final Missile2 missile = (Missile2) World.missiles.elementAt(i);
                    if (left <= missile.startX && missile.startX <= right && top <= missile.baseY && missile.baseY <= bottom) {
                        this.candidateList.addElement(missile);
                        if (this.hoverTarget != null && missile.equals(this.hoverTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.unit2List.size(); ++i) {
                    final Unit2 skill;
                    // Some skill types are hidden from particular teams. Unlike the later branch,
                    // this one also drops one type in one status unless isActive() is true.
                    if (((skill = (Unit2) World.unit2List.elementAt(i)).typeId != constants2[229] || getInstance().team != constants2[8]) && (skill.typeId != constants2[309] || getInstance().team != constants2[30]) && (skill.typeId != constants2[91] || getInstance().team != constants2[8]) && (skill.typeId != constants2[310] || getInstance().team != constants2[8]) && (skill.typeId != constants2[92] || getInstance().team != constants2[30]) && (skill.typeId != constants2[311] || getInstance().team != constants2[30]) && (skill.typeId != constants2[312] || skill.state != constants2[5] || skill.isVisible()) && skill.state != constants2[0] && skill.state != 0 && left <= skill.x && skill.x <= right && top <= skill.y && skill.y <= bottom) {
                        this.candidateList.addElement(skill);
                        if (this.monsterTarget != null && skill.equals(this.monsterTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.enemies.size(); ++i) {
                    final Enemy enemy;
                    if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && left <= enemy.posX && enemy.posX <= right && top <= enemy.posY && enemy.posY <= bottom) {
                        this.candidateList.addElement(enemy);
                        if (this.activeView != null && enemy.equals(this.activeView)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        this.candidateList.addElement(unit);
                        if (this.followTarget != null && unit.equals(this.followTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                // If the current target was the last entry, selectedIndex equals the size and
                // wraps to the first entry. If no current target was found, it keeps its initial
                // value.
                if (this.candidateList.size() > 0) {
                    if (selectedIndex >= this.candidateList.size()) {
                        selectedIndex = constants2[1];
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Unit2) {
                        this.monsterTarget = (Unit2) this.candidateList.elementAt(selectedIndex);
                        clearActiveView();
                        this.followTarget = null;
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Enemy) {
                        this.monsterTarget = null;
                        clearActiveView();
                        this.activeView = (Enemy) this.candidateList.elementAt(selectedIndex);
                        this.followTarget = null;
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Unit) {
                        this.monsterTarget = null;
                        clearActiveView();
                        this.followTarget = (Unit) this.candidateList.elementAt(selectedIndex);
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Missile2) {
                        this.monsterTarget = null;
                        clearActiveView();
                        this.followTarget = null;
                        this.hoverTarget = (Missile2) this.candidateList.elementAt(selectedIndex);
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    return;
                }
                this.monsterTarget = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                // hasTarget takes the same table entry here as the no-match results elsewhere in
                // this class.
                Unit.hasTarget = (constants2[1] != 0);
                return;
            }

            // Outside these two maps, units are filtered by team and state. On these maps every
            // visible living, non-hidden unit is a candidate.
            if (CollisionUtil.mapId != constants2[91] && CollisionUtil.mapId != constants2[313]) {
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        if (CollisionUtil.mapId != constants2[308]) {
                            // Outside the map tested above, only units of another team are listed,
                            // and never those in the two excluded states.
                            if (unit.team != getInstance().team && unit.state != constants2[45] && unit.state != constants2[30]) {
                                this.candidateList.addElement(unit);
                                if (this.followTarget != null && unit.equals(this.followTarget)) {
                                    selectedIndex = this.candidateList.size();
                                }
                            }
                        } else if (instance.team == 0) {
                            this.candidateList.addElement(unit);
                            if (this.followTarget != null && unit.equals(this.followTarget)) {
                                selectedIndex = this.candidateList.size();
                            }
                        } else if (instance.currentTile.size == constants2[32]) {
                            if (instance.team == unit.team) {
                                if (unit.state == constants2[45] || unit.state == constants2[30]) {
                                    this.candidateList.addElement(unit);
                                    if (this.followTarget != null && unit.equals(this.followTarget)) {
                                        selectedIndex = this.candidateList.size();
                                    }
                                }
                            } else if ((instance.team != constants2[8] || unit.team == constants2[30]) && (instance.team != constants2[30] || unit.team == constants2[8]) && unit.state != constants2[45] && unit.state != constants2[30]) {
                                this.candidateList.addElement(unit);
                                if (this.followTarget != null && unit.equals(this.followTarget)) {
                                    selectedIndex = this.candidateList.size();
                                }
                            }
                        } else if ((instance.team != constants2[8] || unit.team == constants2[30]) && (instance.team != constants2[30] || unit.team == constants2[8]) && unit.state != constants2[45] && unit.state != constants2[30]) {
                            this.candidateList.addElement(unit);
                            if (this.followTarget != null && unit.equals(this.followTarget)) {
                                selectedIndex = this.candidateList.size();
                            }
                        }
                    }
                }
            } else {
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        this.candidateList.addElement(unit);
                        if (this.followTarget != null && unit.equals(this.followTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
            }

            for (int i = constants2[1]; i < World.missiles.size(); ++i) {
                final Missile2 missile = (Missile2) World.missiles.elementAt(i);
                if (left <= missile.startX && missile.startX <= right && top <= missile.baseY && missile.baseY <= bottom) {
                    this.candidateList.addElement(missile);
                    if (this.hoverTarget != null && missile.equals(this.hoverTarget)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            for (int i = constants2[1]; i < World.unit2List.size(); ++i) {
                final Unit2 skill;
                if (((skill = (Unit2) World.unit2List.elementAt(i)).typeId != constants2[229] || getInstance().team != constants2[8]) && (skill.typeId != constants2[309] || getInstance().team != constants2[30]) && (skill.typeId != constants2[91] || getInstance().team != constants2[8]) && (skill.typeId != constants2[310] || getInstance().team != constants2[8]) && (skill.typeId != constants2[92] || getInstance().team != constants2[30]) && (skill.typeId != constants2[311] || getInstance().team != constants2[30]) && skill.state != constants2[0] && skill.state != 0 && left <= skill.x && skill.x <= right && top <= skill.y && skill.y <= bottom) {
                    this.candidateList.addElement(skill);
                    if (this.monsterTarget != null && skill.equals(this.monsterTarget)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            for (int i = constants2[1]; i < World.enemies.size(); ++i) {
                final Enemy enemy;
                if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && left <= enemy.posX && enemy.posX <= right && top <= enemy.posY && enemy.posY <= bottom) {
                    this.candidateList.addElement(enemy);
                    if (this.activeView != null && enemy.equals(this.activeView)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            if (this.candidateList.size() <= 0) {
                this.monsterTarget = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[1] != 0);
                return;
            }
            // The same wrap to the first entry applies here when the old target was last in the
            // list.
            if (selectedIndex >= this.candidateList.size()) {
                selectedIndex = constants2[1];
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Unit) {
                this.monsterTarget = null;
                clearActiveView();
                this.followTarget = (Unit) this.candidateList.elementAt(selectedIndex);
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Enemy) {
                this.monsterTarget = null;
                clearActiveView();
                this.activeView = (Enemy) this.candidateList.elementAt(selectedIndex);
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Unit2) {
                this.monsterTarget = (Unit2) this.candidateList.elementAt(selectedIndex);
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Missile2) {
                this.monsterTarget = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = (Missile2) this.candidateList.elementAt(selectedIndex);
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            return;
        }
    }

    /**
     * Merges matching stacks in the box, then packs all items toward the front. The amount field
     * is used as the slot index, so it must stay equal to the item's position.
     */
    public final void compactSlots() {

        Character tmp1 = null;
        Character tmp2 = null;
        try {
            final SyncVector vector6 = new SyncVector();
            for (int i2 = constants2[1]; i2 < this.boxSlots.length; ++i2) {
                // Only stackable, unlocked items take part in merging. Locked or non-stackable
                // items keep their own slots.
                if ((tmp1 = this.boxSlots[i2]) != null && tmp1.template.stackable && !tmp1.locked) {
                    vector6.addElement(tmp1);
                }
            }
            for (int i3 = constants2[1]; i3 < vector6.size(); ++i3) {
                if ((tmp1 = (Character) vector6.elementAt(i3)) != null) {
                    for (int i4 = i3 + constants2[0]; i4 < vector6.size(); ++i4) {
                        // Stacks merge only when template and selected both match. Example: tiers
                        // 4 and 6 become one item of tier 10 in the earlier slot, and the later
                        // slot is emptied.
                        if ((tmp2 = (Character) vector6.elementAt(i4)) != null && tmp1.template.equals(tmp2.template) && tmp1.selected == tmp2.selected) {
                            tmp1.tier += tmp2.tier;
                            this.boxSlots[tmp2.amount] = null;
                            // Nulling the merged entry stops it from being merged again into a
                            // third stack.
                            vector6.setElementAt(null, i4);
                        }
                    }
                }
            }
            // Each item moves to the first empty slot at or before its own index, so relative
            // order is kept. When no earlier slot is empty, the inner loop reaches i5 itself,
            // finds it occupied and leaves the item in place.
            for (int i5 = constants2[1]; i5 < this.boxSlots.length; ++i5) {
                if (this.boxSlots[i5] != null) {
                    for (int i6 = constants2[1]; i6 <= i5; ++i6) {
                        if (this.boxSlots[i6] == null) {
                            this.boxSlots[i6] = this.boxSlots[i5];
                            this.boxSlots[i6].amount = i6;
                            this.boxSlots[i5] = null;
                            break;
                        }
                    }
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Char.boxSort()");
            return;
        }
    }

    /**
     * Returns every bag item of the given type in slot order. The result is empty, never null,
     * when none match.
     */
    public static SyncVector listSlotsOfKind(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        final SyncVector vector = new SyncVector();

        for (int i = constants2[1]; i < array.length; ++i) {
            final Character slot;
            if ((slot = array[i]) != null && slot.template.kind == kind) {
                vector.addElement(slot);
            }
        }
        return vector;
    }

    /**
     * True only when the current map id is one of the listed ids.
     */
    private static boolean isSpecialMode() {
        if (CollisionUtil.mapId != constants2[0] && CollisionUtil.mapId != constants2[43] && CollisionUtil.mapId != constants2[76] && CollisionUtil.mapId != constants2[38] && CollisionUtil.mapId != constants2[31] && CollisionUtil.mapId != constants2[49] && CollisionUtil.mapId != constants2[12] && CollisionUtil.mapId != constants2[87] && CollisionUtil.mapId != constants2[322] && CollisionUtil.mapId != constants2[153]) {
            return constants2[1] != 0;
        }
        return constants2[0] != 0;
    }

    /**
     * Returns the first matching bag item by slot order, or null.
     */
    public static Character findSlotOfKind(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        for (int i = constants2[1]; i < array.length; ++i) {
            final Character slot;
            if ((slot = array[i]) != null && slot.template.kind == kind) {
                return slot;
            }
        }
        return null;
    }

    /**
     * The not-found result is the table entry at index 55, the same sentinel used by indexOfSlot.
     */
    public static int indexOfUnit(int attackStyle) {
        for (int i = constants2[1]; i < World.units.size(); ++i) {
            if (((Unit) World.units.elementAt(i)).attackStyle == attackStyle) {
                return i;
            }
        }
        return constants2[55];
    }

    public static int indexOfSlot(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        for (int i = constants2[1]; i < array.length; ++i) {
            if (array[i] != null && array[i].template.kind == kind) {
                return i;
            }
        }
        return constants2[55];
    }

    /**
     * Without a buff sprite this returns a table default instead of reading a position.
     */
    public final int getEffectTime() {
        if (this.skillInUse != null) {
            return this.skillInUse.getBaseX();
        }
        return constants2[1];
    }

    /**
     * Bounds are inclusive. The bottom edge extends a table amount below the view, while the other
     * edges have no margin.
     */
    public final boolean isHovered() {
        if (this.posX >= World.cameraX && this.posX <= World.cameraX + World.viewWidth && this.posY >= World.cameraY && this.posY <= World.cameraY + World.viewHeight + constants2[7]) {
            return constants2[0] != 0;
        }
        return constants2[1] != 0;
    }

    /**
     * A null or dead target is never attackable. The player must also have a skill in use whose
     * image type is not one of the excluded ones.
     */
    public static boolean canAttackTarget(Unit target) {
        if (target != null && target.dead) {
            return constants2[1] != 0;
        }
        if (target != null && getInstance().skillInUse != null && getInstance().skillInUse.image.type != constants2[11] && getInstance().skillInUse.image.type != constants2[9]
                && (getInstance().skillInUse.image.type != constants2[8] || target.state == constants2[45] || target.state == constants2[30])) {
            // attackRadius and comboTimer match only when non-negative, so a negative value never
            // pairs with a target's attackStyle.
            if ((getInstance().team == constants2[8] && target.team == constants2[30] || getInstance().team == constants2[30] && target.team == constants2[8]) && !matchesZone(target) && !isSpecialMode()
                    || target.team == constants2[9] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().team == constants2[9] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().team == constants2[0] && target.team == constants2[0] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().attackRadius >= 0 && getInstance().attackRadius == target.attackStyle
                    || getInstance().comboTimer >= 0 && getInstance().comboTimer == target.attackStyle && !isSpecialMode()
                    || target.comboTimer >= 0 && target.comboTimer == getInstance().attackStyle && !isSpecialMode()) {
                // Even when a rule matches, targets in the two excluded states are never
                // attackable.
                if (target.state != constants2[45] && target.state != constants2[30]) {
                    return constants2[0] != 0;
                }
                return constants2[1] != 0;
            }
            return constants2[1] != 0;
        }
        return constants2[1] != 0;
    }

    /**
     * Fields must be read in this order to match the stream layout: stats, two shorts, the action
     * bar index, then the bag slot.
     */
    public final void readUpdate(DataStream stream) {
        try {
            this.readStatsPacket(stream);
            getInstance().hitCount = stream.getDataIn().readShort();
            getInstance().bonusSpeed = stream.getDataIn().readShort();
            // The index is read as an unsigned byte, 0 to 255. An empty or out-of-range action bar
            // slot throws, and the catch then skips the rest, including the world refresh.
            final int barIndex = stream.getDataIn().readUnsignedByte();
            // the item leaves the action bar and goes back into the bag slot sent by the server
            final Character moved;
            (moved = this.actionBar[barIndex]).kind = constants2[9];
            this.actionBar[barIndex] = null;
            moved.amount = stream.getDataIn().readUnsignedByte();
            // Whatever was in that bag slot is overwritten. amount now holds the bag index,
            // keeping the slot-index rule.
            this.bagSlots[moved.amount] = moved;
            // Emptying this particular bar slot also clears canAttack and both airborne flags.
            if (barIndex == constants2[8]) {
                final boolean cleared = constants2[1] != 0;
                this.canAttack = cleared;
                this.airborne = cleared;
                this.airborne2 = cleared;
            }
            World.needsUpdate = (constants2[1] != 0);
            World.getInstance().refresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isDone() {
        return this.hasOverlay;
    }

    /**
     * Stackable items count their tier, others count one each. Example: stacks of 3 and 5 plus one
     * non-stackable item of the same type give 9.
     */
    public static int countUnits(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        int amount = constants2[1];

        for (int i = constants2[1]; i < array.length; ++i) {
            if (array[i] != null && array[i].template.kind == kind) {
                if (array[i].template.stackable) {
                    amount += array[i].tier;
                } else {
                    ++amount;
                }
            }
        }
        return amount;
    }

    // Comments that headed the former slice Unit.10.java:
    // This file is one slice of the Unit class and holds its target-selection logic.
    // Members of the class that this slice uses but does not declare:
    //   private void clearRefs(int index)
    //   public static Unit getInstance()
    //   public final int getEffectTime()
    //   public static boolean canAttackTarget(Unit unit)
    //   public final int getChildCount()
    //   releaseView()

	/**
	 * Picks at most one target from four kinds, each held in its own field: hover missile, skill
	 * graphic, enemy and unit. The winning distArray slot goes to clearRefs. Slot constants2[9] is
	 * the missile, constants2[1] the skill, constants2[0] the enemy and constants2[11] the unit,
	 * and the early-return calls to clearRefs use the same indices.
	 */
	private void updateTarget() {
		// A dead follow target is dropped first, so it is never kept or measured in the scans
		// below.
		if (followTarget != null && followTarget.dead) {
			followTarget = null;
		}

		// While hasTarget is set, a follow target in state constants2[16] or hidden is also
		// dropped before the rescan test.
		if (hasTarget && followTarget != null && (followTarget.state == constants2[16] || followTarget.isHidden)) {
			followTarget = null;
		}

		// Rescan only off the frame period and while the follow target cannot be attacked
		if (GameScreen.frameCount % constants2[11] != 0 && !canAttackTarget(followTarget)) {
			int destroy = constants2[1];
			// destroy only extends the skill box upward, through skillMinY. It switches to
			// constants2[80] only for the listed tile sizes when World.mode is not constants2[0].
			if (currentTile.size == 0 || currentTile.size == constants2[0] || currentTile.size == constants2[9] || currentTile.size == constants2[30]) {
				if (World.mode != constants2[0]) {
					destroy = constants2[80];
				} else {
					destroy = constants2[1];
				}
			}

			// nearest distance found so far, one slot per kind of target
			int[] distArray = new int[constants2[8]];
			// constants2[55] marks a slot with nothing found; the final pick skips such slots, so
			// a kind with no match never wins.
			distArray[constants2[1]] = constants2[55];
			distArray[constants2[0]] = constants2[55];
			distArray[constants2[11]] = constants2[55];
			distArray[constants2[9]] = constants2[55];
			// Camera window, padded by constants2[38] on the left, right and bottom but not at the
			// top. With cameraX 100 and width 240, X runs from 100 minus the pad to 340 plus the
			// pad.
			int minX = World.cameraX - constants2[38];
			int maxX = World.cameraX + GameScreen.screenWidth + constants2[38];
			int minY = World.cameraY;
			int maxY = World.cameraY + GameScreen.screenHeight - World.bottomMargin + constants2[38];
			// If any current reference of any kind is still inside the camera window, all
			// references are kept and the method ends. Otherwise the flag is reset from
			// constants2[1] and the scans below run.
			if (hasTarget) {
				if (monsterTarget != null && monsterTarget.state != constants2[0] && monsterTarget.state != constants2[5] && monsterTarget.state != 0 && minX <= monsterTarget.x && monsterTarget.x <= maxX
						&& minY <= monsterTarget.y && monsterTarget.y <= maxY
						|| activeView != null && minX <= activeView.posX && activeView.posX <= maxX && minY <= activeView.posY && activeView.posY <= maxY
						|| followTarget != null && minX <= followTarget.posX && followTarget.posX <= maxX && minY <= followTarget.posY && followTarget.posY <= maxY
						|| hoverTarget != null && minX <= hoverTarget.startX && hoverTarget.startX <= maxX && minY <= hoverTarget.baseY && hoverTarget.baseY <= maxY) {
					return;
				}
				hasTarget = constants2[1] != 0;
			}

			if (hoverTarget == null) {
				for (int i = constants2[1]; i < World.missiles.size(); i++) {
					Missile2 missile = (Missile2) World.missiles.elementAt(i);
					// All ranges are measured from getInstance()'s position, not from this unit's
					// own, while the chosen targets are stored on this unit.
					int dx = Math.abs(getInstance().posX - missile.startX);
					int dy = Math.abs(getInstance().posY - missile.baseY);
					// Distance is the larger of the two axis gaps, not Euclidean: dx 30 and dy 12
					// give 30. Every kind uses the same measure, so the slots compare directly.
					int newDistance = dx > dy ? dx : dy;
					// The hoverTarget == null test admits the first in-range missile whatever the
					// slot's starting value.
					if (dx <= constants2[153] && dy <= constants2[153] && (hoverTarget == null || newDistance < distArray[constants2[9]])) {
						if (World.mode != 0 && World.isFilteredMode()) {
							if (missile.template.kind == constants2[48]) {
								// In auto mode the reference stays null but the distance is still
								// recorded, so this slot can still win the final pick.
								if (World.autoMode) {
									hoverTarget = null;
								} else {
									hoverTarget = missile;
								}
								distArray[constants2[9]] = newDistance;
							}
						} else if (!attackGround && !attackDefault && !attackWater && !attackFlying && !allowAttacks && !attackMelee) {
							if (World.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						} else if (attackGround && missile.template.kind == constants2[48]
								|| attackDefault && (missile.template.kind == constants2[20] || missile.template.kind == constants2[31])
								|| attackWater && missile.template.kind == constants2[36] || attackFlying && missile.template.isKindB() || allowAttacks && missile.template.isKindA()) {
							if (World.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						}
					}
				}
			} else {
				// A held missile still inside the camera window is kept, and the skill, enemy and
				// unit scans are skipped entirely. A held missile therefore outranks every other
				// kind.
				if (minX <= hoverTarget.startX && hoverTarget.startX <= maxX && minY <= hoverTarget.baseY && hoverTarget.baseY <= maxY) {
					clearRefs(constants2[9]);
					return;
				}

				hoverTarget = null;

				// This rescan uses the camera window, whereas the scan above, run when nothing is
				// held, uses a box of constants2[153] around the unit.
				for (int i = constants2[1]; i < World.missiles.size(); i++) {
					Missile2 missile = (Missile2) World.missiles.elementAt(i);
					int dx = Math.abs(getInstance().posX - missile.startX);
					int dy = Math.abs(getInstance().posY - missile.baseY);
					int newDistance = dx > dy ? dx : dy;
					if (minX <= missile.startX && missile.startX <= maxX && minY <= missile.baseY && missile.baseY <= maxY && (hoverTarget == null || newDistance < distArray[constants2[9]])) {
						World.getSession();
						if (World.mode != 0) {
							World.getSession();
							if (World.isFilteredMode()) {
								if (missile.template.kind == constants2[48]) {
									if (World.autoMode) {
										hoverTarget = null;
									} else {
										hoverTarget = missile;
									}
									distArray[constants2[9]] = newDistance;
								}
								continue;
							}
						}

						if (!attackGround && !attackDefault && !attackWater && !attackFlying && !allowAttacks && !attackMelee) {
							if (World.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						} else if (attackGround && missile.template.kind == constants2[48]
								|| attackDefault && (missile.template.kind == constants2[20] || missile.template.kind == constants2[31])
								|| attackWater && missile.template.kind == constants2[36] || attackFlying && missile.template.isKindB() || allowAttacks && missile.template.isKindA()) {
							if (World.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						}
					}
				}
			}

			int closestIndex;
			// This branch pads the skill box and reuses the enemy near box for units. The else
			// branch, taken for stage type constants2[9] or stage constants2[308], has an unpadded
			// skill box, a separate unit box and team checks on units.
			if (Stage.stageType != constants2[9] && Stage.stageId != constants2[308]) {
				int skillMinX = getInstance().posX - getInstance().getChildCount() - constants2[38];
				int skillMaxX = getInstance().posX + getInstance().getChildCount() + constants2[38];
				int skillMinY = getInstance().posY - getInstance().getEffectTime() - destroy;
				int skillMaxY;
				// The bottom of the skill box is capped. With posY 200, effect time 60 and a cap
				// of 40, skillMaxY is 240 rather than 260.
				if ((skillMaxY = getInstance().posY + getInstance().getEffectTime()) > getInstance().posY + constants2[7]) {
					skillMaxY = getInstance().posY + constants2[7];
				}
				if (monsterTarget == null) {
					for (int i = constants2[1]; i < World.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) World.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						// Some typeIds are excluded only for particular team values of
						// getInstance(). typeId constants2[312] never qualifies, because of the
						// plain inequality further down.
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[312] || skillGraphic.state != constants2[5] || skillGraphic.isVisible()) && (!World.autoMode || skillGraphic.badgeType != constants2[9])
								&& skillGraphic.typeId != constants2[312] && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX && skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY
								&& skillGraphic.state != 0 && skillGraphic.state != constants2[0] && (monsterTarget == null || newDistance < distArray[constants2[1]])) {
							monsterTarget = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				} else {
					// A held skill still in its box is kept, and the enemy and unit scans are
					// skipped.
					if (monsterTarget.state != constants2[0] && monsterTarget.state != 0 && skillMinX <= monsterTarget.x && monsterTarget.x <= skillMaxX && skillMinY <= monsterTarget.y && monsterTarget.y <= skillMaxY) {
						clearRefs(constants2[1]);
						return;
					}
					monsterTarget = null;
					for (int i = constants2[1]; i < World.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) World.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[312] || skillGraphic.state != constants2[5] || skillGraphic.isVisible()) && (!World.autoMode || skillGraphic.badgeType != constants2[9])
								&& skillGraphic.typeId != constants2[312] && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX && skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY
								&& skillGraphic.state != 0 && skillGraphic.state != constants2[0] && (monsterTarget == null || newDistance < distArray[constants2[1]])) {
							monsterTarget = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				}

				int nearMinX = getInstance().posX - constants2[3];
				int nearMaxX = getInstance().posX + constants2[3];
				int nearMinY = getInstance().posY - constants2[7];
				int nearMaxY = getInstance().posY + constants2[7];
				// This box, sized from the held enemy's category, serves only the keep test below.
				// Inside the loops it is recomputed for each candidate.
				if (activeView != null && activeView.template.kind == constants2[41]) {
					nearMinX = getInstance().posX - constants2[50];
					nearMaxX = getInstance().posX + constants2[50];
					nearMinY = getInstance().posY - constants2[38];
					nearMaxY = getInstance().posY + constants2[38];
				}

				if (activeView == null) {
					for (int i = constants2[1]; i < World.enemies.size(); i++) {
						Enemy enemy;
						// In this branch enemies are ignored entirely when Stage.stageType equals
						// constants2[0].
						if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && Stage.stageType != constants2[0]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							nearMinX = getInstance().posX - constants2[3];
							nearMaxX = getInstance().posX + constants2[3];
							nearMinY = getInstance().posY - constants2[7];
							nearMaxY = getInstance().posY + constants2[7];
							if (enemy.template.kind == constants2[41]) {
								nearMinX = getInstance().posX - constants2[50];
								nearMaxX = getInstance().posX + constants2[50];
								nearMinY = getInstance().posY - constants2[38];
								nearMaxY = getInstance().posY + constants2[38];
							}
							if (nearMinX <= enemy.posX && enemy.posX <= nearMaxX && nearMinY <= enemy.posY && enemy.posY <= nearMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								// In auto mode with World.mode constants2[0], the scan stops at the
								// first in-range enemy without taking it, so activeView is not set
								// by this loop.
								if (World.autoMode && World.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				} else {
					if (nearMinX <= activeView.posX && activeView.posX <= nearMaxX && nearMinY <= activeView.posY && activeView.posY <= nearMaxY) {
						clearRefs(constants2[0]);
						return;
					}
					releaseView();
					for (int i = constants2[1]; i < World.enemies.size(); i++) {
						Enemy enemy;
						if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && Stage.stageType != constants2[0]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							nearMinX = getInstance().posX - constants2[3];
							nearMaxX = getInstance().posX + constants2[3];
							nearMinY = getInstance().posY - constants2[7];
							nearMaxY = getInstance().posY + constants2[7];
							if (enemy.template.kind == constants2[41]) {
								nearMinX = getInstance().posX - constants2[50];
								nearMaxX = getInstance().posX + constants2[50];
								nearMinY = getInstance().posY - constants2[38];
								nearMaxY = getInstance().posY + constants2[38];
							}
							if (nearMinX <= enemy.posX && enemy.posX <= nearMaxX && nearMinY <= enemy.posY && enemy.posY <= nearMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (World.autoMode && World.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				}

				if (followTarget == null) {
					for (int i = constants2[1]; i < World.units.size(); i++) {
						Unit player;
						// facing and amuletId are this unit's own fields, not the candidate's, so
						// when either is nonzero no unit is chosen.
						if (!(player = (Unit) World.units.elementAt(i)).dead && player.state != constants2[16] && !player.isHidden && player.attackStyle < constants2[55]
								&& facing == 0 && amuletId == 0 && player.state != constants2[45] && player.state != constants2[30]) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (nearMinX <= player.posX && player.posX <= nearMaxX && nearMinY <= player.posY && player.posY <= nearMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				} else {
					// Unlike the scan when nothing is held, keeping a held unit also requires it
					// to be outside state constants2[16] and not hidden.
					if (nearMinX <= followTarget.posX && followTarget.posX <= nearMaxX && nearMinY <= followTarget.posY && followTarget.posY <= nearMaxY && followTarget.state != constants2[16]
							&& !followTarget.isHidden) {
						clearRefs(constants2[11]);
						return;
					}
					followTarget = null;
					for (int i = constants2[1]; i < World.units.size(); i++) {
						Unit player;
						if (!(player = (Unit) World.units.elementAt(i)).dead && player.state != constants2[16] && !player.isHidden && player.attackStyle < 0
								&& facing == 0 && amuletId == 0 && player.state != constants2[45] && player.state != constants2[30]) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (nearMinX <= player.posX && player.posX <= nearMaxX && nearMinY <= player.posY && player.posY <= nearMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				}

				// pick the slot with the smallest recorded distance
				closestIndex = constants2[55];
				// Ties keep the lower slot index, because only a strictly smaller distance
				// replaces the current pick.
				for (int i = constants2[1]; i < constants2[8]; i++) {
					if (closestIndex == constants2[55]) {
						if (distArray[i] != constants2[55]) {
							closestIndex = i;
						}
					} else if (distArray[i] < distArray[closestIndex] && distArray[i] != constants2[55]) {
						closestIndex = i;
					}
				}

				// Only in this branch, and only after selection: in auto mode with World.mode
				// constants2[0], World.getInstance().refresh() is called while the session is not ready.
				if (World.autoMode && World.mode == constants2[0] && !World.getSession().ready) {
					World.getInstance().refresh();
				}
			} else {
				int skillMinX = getInstance().posX - getInstance().getChildCount();
				int skillMaxX = getInstance().posX + getInstance().getChildCount();
				int skillMinY = getInstance().posY - getInstance().getEffectTime() - destroy;
				int skillMaxY;
				if ((skillMaxY = getInstance().posY + getInstance().getEffectTime()) > getInstance().posY + constants2[7]) {
					skillMaxY = getInstance().posY + constants2[7];
				}
				if (monsterTarget == null) {
					for (int i = constants2[1]; i < World.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) World.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30]) && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX
								&& skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY && skillGraphic.state != 0 && skillGraphic.state != constants2[0]
								&& (monsterTarget == null || newDistance < distArray[constants2[1]])) {
							monsterTarget = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				} else {
					if (monsterTarget.state != constants2[0] && monsterTarget.state != 0 && skillMinX <= monsterTarget.x && monsterTarget.x <= skillMaxX && skillMinY <= monsterTarget.y && monsterTarget.y <= skillMaxY) {
						clearRefs(constants2[1]);
						return;
					}
					monsterTarget = null;
					for (int i = constants2[1]; i < World.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) World.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30]) && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX
								&& skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY && skillGraphic.state != 0 && skillGraphic.state != constants2[0]
								&& (monsterTarget == null || newDistance < distArray[constants2[1]])) {
							monsterTarget = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				}

				int nearMinX = getInstance().posX - constants2[3];
				int nearMaxX = getInstance().posX + constants2[3];
				int nearMinY = getInstance().posY - constants2[7];
				int nearMaxY = getInstance().posY + constants2[7];
				if (activeView != null && activeView.template.kind == constants2[41]) {
					nearMinX = getInstance().posX - constants2[50];
					nearMaxX = getInstance().posX + constants2[50];
					nearMinY = getInstance().posY - constants2[38];
					nearMaxY = getInstance().posY + constants2[38];
				}

				if (activeView == null) {
					for (int i = constants2[1]; i < World.enemies.size(); i++) {
						Enemy enemy;
						// Unlike the other branch, enemies here are not filtered by stage type.
						if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							int enemyMinX = getInstance().posX - constants2[3];
							int enemyMaxX = getInstance().posX + constants2[3];
							int enemyMinY = getInstance().posY - constants2[7];
							int enemyMaxY = getInstance().posY + constants2[7];
							if (enemy.template.kind == constants2[41]) {
								enemyMinX = getInstance().posX - constants2[50];
								enemyMaxX = getInstance().posX + constants2[50];
								enemyMinY = getInstance().posY - constants2[38];
								enemyMaxY = getInstance().posY + constants2[38];
							}
							if (enemyMinX <= enemy.posX && enemy.posX <= enemyMaxX && enemyMinY <= enemy.posY && enemy.posY <= enemyMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (World.autoMode && World.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				} else {
					if (nearMinX <= activeView.posX && activeView.posX <= nearMaxX && nearMinY <= activeView.posY && activeView.posY <= nearMaxY) {
						clearRefs(constants2[0]);
						return;
					}
					releaseView();
					for (int i = constants2[1]; i < World.enemies.size(); i++) {
						Enemy enemy;
						if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							int enemyMinX = getInstance().posX - constants2[3];
							int enemyMaxX = getInstance().posX + constants2[3];
							int enemyMinY = getInstance().posY - constants2[7];
							int enemyMaxY = getInstance().posY + constants2[7];
							if (enemy.template.kind == constants2[41]) {
								enemyMinX = getInstance().posX - constants2[50];
								enemyMaxX = getInstance().posX + constants2[50];
								enemyMinY = getInstance().posY - constants2[38];
								enemyMaxY = getInstance().posY + constants2[38];
							}
							if (enemyMinX <= enemy.posX && enemy.posX <= enemyMaxX && enemyMinY <= enemy.posY && enemy.posY <= enemyMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (World.autoMode && World.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				}

				// The unit box here reaches constants2[80] on each side horizontally, independent
				// of the enemy near box.
				int unitMinX = getInstance().posX - constants2[80];
				int unitMaxX = getInstance().posX + constants2[80];
				int unitMinY = getInstance().posY - constants2[7];
				int unitMaxY = getInstance().posY + constants2[7];
				if (followTarget == null) {
					for (int i = constants2[1]; i < World.units.size(); i++) {
						Unit player;
						// Outside stage constants2[308], only units of another team qualify. In
						// that stage, tile size constants2[32] on the instance selects its own
						// team rule; any other tile size requires another team.
						if (!(player = (Unit) World.units.elementAt(i)).dead && (Stage.stageId != constants2[308]
								? player.state != constants2[16] && !player.isHidden && player.team != instance.team && facing == 0 && amuletId == 0
								&& player.state != constants2[45] && player.state != constants2[30]
								: player.state != constants2[16] && !player.isHidden && facing == 0 && amuletId == 0 && (instance.currentTile.size == constants2[32]
								? instance.team == player.team ? player.state == constants2[45] && player.state == constants2[30]
								: player.state != constants2[45] && player.state != constants2[30]
								: instance.team != player.team && player.state != constants2[45] && player.state != constants2[30]))) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (unitMinX <= player.posX && player.posX <= unitMaxX && unitMinY <= player.posY && player.posY <= unitMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				} else {
					// A held unit is kept only while it is in the box and not in state
					// constants2[16], constants2[45] or constants2[30].
					if (unitMinX <= followTarget.posX && followTarget.posX <= unitMaxX && unitMinY <= followTarget.posY && followTarget.posY <= unitMaxY && followTarget.state != constants2[16]
							&& !followTarget.isHidden && followTarget.state != constants2[45] && followTarget.state != constants2[30]) {
						clearRefs(constants2[11]);
						return;
					}
					followTarget = null;
					for (int i = constants2[1]; i < World.units.size(); i++) {
						Unit player;
						if (!(player = (Unit) World.units.elementAt(i)).dead && (Stage.stageId != constants2[308]
								? player.state != constants2[16] && !player.isHidden && player.team != instance.team && facing == 0 && amuletId == 0
								&& player.state != constants2[45] && player.state != constants2[30]
								: player.state != constants2[16] && !player.isHidden && facing == 0 && amuletId == 0 && (instance.currentTile.size == constants2[32]
								? instance.team == player.team ? player.state == constants2[45] && player.state == constants2[30]
								: player.state != constants2[45] && player.state != constants2[30]
								: instance.team != player.team && player.state != constants2[45] && player.state != constants2[30]))) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (unitMinX <= player.posX && player.posX <= unitMaxX && unitMinY <= player.posY && player.posY <= unitMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				}

				// pick the slot with the smallest recorded distance
				closestIndex = constants2[55];
				for (int i = constants2[1]; i < constants2[8]; i++) {
					if (closestIndex == constants2[55]) {
						if (distArray[i] != constants2[55]) {
							closestIndex = i;
						}
					} else if (distArray[i] < distArray[closestIndex] && distArray[i] != constants2[55]) {
						closestIndex = i;
					}
				}
			}

			// closestIndex stays constants2[55] when no slot recorded a distance, and that value
			// is then what clearRefs receives.
			clearRefs(closestIndex);
		}
	}

    public void draw(ScaledGraphics g) {
        if (!isHovered()) {
            if (frameSet != null) {
                // frameCursor is read from the active groups before frameSet is cleared, so the
                // cursor stays at the end position after the set is gone.
                frameCursor = getActiveGroups().length;
                frameSet = null;
                transformAnims = null;
                hitEffect = null;
                background = null;
                castTick = constants2[55];
                deathFrame = constants2[55];
            }
        } else {
            drawBody(g, posX, posY);
            if (state != constants2[16]) {
                if (equipmentIds == null || equipmentIds[constants2[1]] <= 0) {
                    drawBackLayer(g);
                    // Layers are played only while the cursor is inside the group array. Otherwise
                    // just the unit body is drawn.
                    if (!(frameSet == null || frameCursor >= getActiveGroups().length)) {
                        try {
                            Layer groups[] = getActiveGroups();
                            frameOffset = groups[frameCursor].frameOffset;
                            // An animation index of 0 means "no new animation for this group".
                            // Non-zero indices are shifted down by constants2[0] before reading
                            // the table. A new animation restarts its frame and offsets.
                            if (groups[frameCursor].animIndex1 != 0) {
                                anim = World.animations[groups[frameCursor].animIndex1 - constants2[0]];
                                anim_movey = constants2[1];
                                anim_movex = constants2[1];
                                animFrame = constants2[1];
                            }

                            if (groups[frameCursor].animIndex2 != 0) {
                                followMarker = World.animations[groups[frameCursor].animIndex2 - constants2[0]];
                                followMoveY = constants2[1];
                                followMoveX = constants2[1];
                                attackFrame = constants2[1];
                            }

                            if (groups[frameCursor].animIndex3 != 0) {
                                auraEffect = World.animations[groups[frameCursor].animIndex3 - constants2[0]];
                                auraOffsetY = constants2[1];
                                anim_movexR = constants2[1];
                                auraf = constants2[1];
                            }

                            if (groups != null && groups[frameCursor]!= null && groups[frameCursor].spriteIndex != 0) {
                                chat = new SpriteMover(this, GameData.spriteTable[groups[frameCursor].spriteIndex - constants2[0]]);
                                chat.cooldown = constants2[38];
                                chat.posX = posX + groups[frameCursor].moveX;
                                chat.posY = posY + groups[frameCursor].moveY;
                            }
                            drawUnit(g);
                            // The two branches differ only in direction. Here the X offsets are
                            // added and flip constants2[1] is used. In the other branch the X
                            // offsets are subtracted and flip constants2[11] is used, mirroring
                            // the layer around posX. Y handling is the same in both.
                            if (this.facing2 == constants2[0]) {
                                if (anim != null) {
                                    // A zero offset counts as "not yet taken", so it is refilled
                                    // from the current group on every frame where it is still
                                    // zero. A configured offset of 0 therefore always tracks the
                                    // current group.
                                    if (anim_movex == 0) {
                                        anim_movex = groups[frameCursor].offsetX1;
                                    }
                                    if (anim_movey == 0) {
                                        anim_movey = groups[frameCursor].offsetY1;
                                    }
                                    SpriteRenderer.draw(g, anim.frames[animFrame].spriteId, posX + anim_movex + anim.frames[animFrame].offsetX, posY + anim_movey + anim.frames[animFrame].offsetY, constants2[1], constants2[9]);
                                    // Each layer advances one frame per draw call. When it runs
                                    // past its last frame, the layer and its offsets are cleared
                                    // so the next group can start a new one.
                                    animFrame += constants2[0];
                                    if (animFrame >= anim.frames.length) {
                                        anim = null;
                                        animFrame =constants2[1];
                                        anim_movey = constants2[1];
                                        anim_movex = constants2[1];
                                    }
                                }
                                if (followMarker != null) {
                                    if (followMoveX == 0) {
                                        followMoveX = groups[frameCursor].offsetX2;
                                    }
                                    if (followMoveY == 0) {
                                        followMoveY = groups[frameCursor].offsetY2;
                                    }
                                    SpriteRenderer.draw(g, followMarker.frames[attackFrame].spriteId, posX + followMoveX + followMarker.frames[attackFrame].offsetX, posY + followMoveY + followMarker.frames[attackFrame].offsetY, constants2[1], constants2[9]);
                                    attackFrame = attackFrame + constants2[0];
                                    if (attackFrame >= followMarker.frames.length) {
                                        followMarker = null;
                                        attackFrame = constants2[1];
                                        followMoveX = constants2[1];
                                        followMoveY = constants2[1];
                                    }
                                }
                                if (auraEffect != null) {
                                    if (anim_movexR == 0) {
                                        anim_movexR = groups[frameCursor].offsetX3;
                                    }
                                    if (auraOffsetY == 0) {
                                        auraOffsetY = groups[frameCursor].offsetY3;
                                    }
                                    SpriteRenderer.draw(g, auraEffect.frames[auraf].spriteId, posX + anim_movexR + auraEffect.frames[auraf].offsetX, posY + auraOffsetY + auraEffect.frames[auraf].offsetY, constants2[1], constants2[9]);
                                    auraf += constants2[0];
                                    if (auraEffect.frames != null) {
                                        if (auraf >= auraEffect.frames.length) {
                                            auraEffect = null;
                                            auraf = constants2[1];
                                            anim_movexR = constants2[1];
                                            auraOffsetY = constants2[1];
                                        }
                                    }
                                }
                            } else {
                                if (anim != null) {
                                    if (anim_movex == 0) {
                                        anim_movex = groups[frameCursor].offsetX1;
                                    }
                                    if (anim_movey == 0) {
                                        anim_movey = groups[frameCursor].offsetY1;
                                    }
                                    SpriteRenderer.draw(g, anim.frames[animFrame].spriteId, posX - anim_movex - anim.frames[animFrame].offsetX, posY + anim_movey + anim.frames[animFrame].offsetY, constants2[11], constants2[9]);
                                    animFrame += constants2[0];
                                    if (animFrame >= anim.frames.length) {
                                        anim = null;
                                        animFrame = constants2[1];
                                        anim_movex = constants2[1];
                                        anim_movey = constants2[1];
                                    }
                                }

                                if (followMarker != null) {
                                    if (followMoveX == 0) {
                                        followMoveX = groups[frameCursor].offsetX2;
                                    }
                                    if (followMoveY == 0) {
                                        followMoveY = groups[frameCursor].offsetY2;
                                    }
                                    SpriteRenderer.draw(g, followMarker.frames[attackFrame].spriteId, posX - followMoveX - followMarker.frames[attackFrame].offsetX, posY + followMoveY + followMarker.frames[attackFrame].offsetY, constants2[11], constants2[9]);
                                    attackFrame = attackFrame + constants2[0];
                                    if (attackFrame >= followMarker.frames.length) {
                                        followMarker = null;
                                        attackFrame = constants2[1];
                                        followMoveX = constants2[1];
                                        followMoveY = constants2[1];
                                    }
                                }
                                if (auraEffect != null) {
                                    if (anim_movexR == 0) {
                                        anim_movexR = groups[frameCursor].offsetX3;
                                    }
                                    if (auraOffsetY == 0) {
                                        auraOffsetY = groups[frameCursor].offsetY3;
                                    }

                                    SpriteRenderer.draw(g, auraEffect.frames[auraf].spriteId, posX - anim_movexR - auraEffect.frames[auraf].offsetX, posY + auraOffsetY + auraEffect.frames[auraf].offsetY, constants2[11], constants2[9]);
                                    auraf += constants2[0];
                                     if (auraEffect.frames != null) {
                                         if (auraf >= auraEffect.frames.length) {
                                             auraEffect = null;
                                             auraf = constants2[1];
                                             anim_movexR = constants2[1];
                                             auraOffsetY = constants2[1];
                                         }
                                     }
                                }
                            }
                            // Any exception above skips this advance, so the same group is tried
                            // again on the next draw.
                            frameCursor += constants2[0];
                        } catch (Exception exception) {
                            System.out.println("loi paint charskill");
                        }
                    } else {
                        drawUnit(g);
                    }
                    if (chat != null) {
                        this.chat.draw(g);
                    }
                    if (transformAnims != null) {
                        try {
                            // Each entry is either tile-anchored or owner-anchored. Its placement
                            // runs once, guarded by selected, and then the current cell is drawn
                            // every frame at the anchor.
                            for (int i = constants2[1]; i < transformAnims.length; i++) {
                                if (transformAnims[i] != null) {
                                    if (transformAnims[i].tile != null) {
                                        if (!transformAnims[i].selected) {
                                            transformAnims[i].tile.prepare();
                                            transformAnims[i].tile.owner = this;
                                            if (this.active) {
                                                getInstance();
                                                getInstance();
                                                AppUtil.randomBelow(constants2[22]);
                                            }
                                            // Tiles whose kind is constants2[91] or constants2[92]
                                            // are not placed, but they are still drawn below.
                                            if (transformAnims[i].tile.typeId != constants2[91] && transformAnims[i].tile.typeId != constants2[92])

                                                GameData.placeAt((transformAnims[i].tile.x), (transformAnims[i].tile.y - (transformAnims[i].tile.spriteHeight >> constants2[0])), this.facing2);
                                            transformAnims[i].selected = constants2[0] != 0;
                                        }
                                        SpriteRenderer.draw(g, transformAnims[i].getCellCode(), transformAnims[i].tile.x, transformAnims[i].tile.y, constants2[1], constants2[19]);
                                    } else {
                                        if (transformAnims[i].owner != null) {
                                            if (!transformAnims[i].selected) {
                                                // The owner's direction and theme are changed only
                                                // when its attackStyle is non-negative.
                                                if ((transformAnims[i].owner.attackStyle >= 0)) {
                                                    Unit unit = transformAnims[i].owner;
                                                    unit.direction = (byte) constants2[8];
                                                    unit.applyThemeIndex(constants2[24]); }

                                                GameData.placeAt(transformAnims[i].owner.posX, (transformAnims[i].owner.posY - (transformAnims[i].owner.hitboxOffsetY >> constants2[0])), this.facing2);
                                                transformAnims[i].selected = constants2[0]!= 0;
                                            }
                                            SpriteRenderer.draw(g, transformAnims[i].getCellCode(),transformAnims[i].owner.posX, transformAnims[i].owner.posY, constants2[1],constants2[19]);
                                        }
                                    }

                                    // The entry's frame index advances on every draw. The entry is
                                    // dropped once the index reaches its grid's tile count, which
                                    // ends that transform.
                                    if ((transformAnims[i].index += constants2[0]) >= transformAnims[i].grid.tiles.length) {
                                        transformAnims[i] = null;
                                    }
                                }
                            }
                        } catch (Exception exception) {
                        }
                    }

                    // Unlike the skill layers, the cast and death effects advance only on frames
                    // where frameCounter is a multiple of constants2[11], so they play more
                    // slowly. On finishing they reset to constants2[55] and drop the animation.
                    if (castTick >= 0 && hitEffect != null) {
                        SpriteRenderer.draw(g, hitEffect.frames[castTick].spriteId, posX + hitEffect.frames[castTick].offsetX, posY + hitEffect.frames[castTick].offsetY, constants2[1], constants2[9]);
                        if (GameScreen.frameCounter % constants2[11] == 0) {
                            castTick += constants2[0];
                            if (castTick >= hitEffect.frames.length) {
                                castTick = constants2[55];
                                hitEffect = null;
                            }
                        }
                    }

                    if (deathFrame >= 0 && background != null) {
                        SpriteRenderer.draw(g, background.frames[deathFrame].spriteId, posX + background.frames[deathFrame].offsetX, posY + background.frames[deathFrame].offsetY, constants2[1], constants2[9]);
                        if (GameScreen.frameCounter % constants2[11] == 0) {
                            deathFrame += constants2[0];
                            if (deathFrame >= background.frames.length) {
                                deathFrame = constants2[55];
                                background = null;
                            }
                        }
                    }
                    if (hasSpecial) {
                        // The first threshold that animTimer falls below picks the sprite. Past
                        // all three thresholds, the sprite alternates between two ids depending on
                        // frameCounter modulo constants2[11].
                        if (animTimer < constants2[11]) {
                            SpriteRenderer.draw(g, constants2[93], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (animTimer < constants2[8]) {
                            SpriteRenderer.draw(g, constants2[94], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (animTimer < constants2[5]) {
                            SpriteRenderer.draw(g, constants2[95], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (GameScreen.frameCounter % constants2[11] == 0) {
                            SpriteRenderer.draw(g, constants2[96], posX, posY - yPos, constants2[1], constants2[9]);
                        } else {
                            SpriteRenderer.draw(g, constants2[97], posX, posY - yPos, constants2[1], constants2[9]);
                        }
                    }
                    try {
                        if (this.chatBubble != null) {
                            this.chatBubble.draw(g);
                        }
                    } catch (Exception exception1) {
                        exception1.printStackTrace();
                    }
                    // Accessories are drawn for every state except constants2[0] and
                    // constants2[32].
                    if (state != constants2[0]) {
                        if (state != constants2[32]) {
                            for (int i = constants2[1]; i < accessory.size(); i++) {
                                SpriteState sprite = (SpriteState) accessory.elementAt(i);
                                sprite.draw(g);
                            }

                        }
                    }
                    drawStatusBar(g, posX, posY);
                }

            }
        }
    }

    private void updateAnimation() {
        if (state != constants2[45] && state != constants2[30]) {
            // There are two reset paths. This one runs when the active skill reports state 0, and
            // it also drops the skill, the transform animations and the mover. The next block runs
            // only when the cursor has passed the last group and no mover is pending, and it keeps
            // monsterTarget and transformAnims.
            if (frameSet != null && monsterTarget != null && monsterTarget.state == 0) {
                if (!active) {
                    // For units that are not active, the tile flags under the unit decide the
                    // outcome: if the masked bits match, applyTileState runs; otherwise the unit's
                    // state is forced to constants2[32].
                    if ((CollisionUtil.tileFlags(posX, posY) & constants2[11]) == constants2[11]) {
                        applyTileState();
                    } else {
                        state = constants2[32];
                    }
                }
                frameCursor = constants2[1];
                frameSet = null;
                auraEffect = null;
                followMarker = null;
                anim = null;
                auraf = constants2[1];
                attackFrame = constants2[1];
                animFrame = constants2[1];
                monsterTarget = null;
                transformAnims = null;
                chat = null;
            }
            // This also requires the mover to be gone, so a trailing sprite effect can finish
            // before the skill state is reset.
            if (frameSet != null && chat == null && frameCursor >= getActiveGroups().length) {
                if (!active) {
                    if ((CollisionUtil.tileFlags(posX, posY) & constants2[11]) == constants2[11]) {
                        applyTileState();
                    } else {
                        state = constants2[32];
                    }
                }
                frameCursor = constants2[1];
                frameSet = null;
                auraEffect = null;
                followMarker = null;
                anim = null;
                auraf = constants2[1];
                attackFrame = constants2[1];
                animFrame = constants2[1];
                chat = null;
            }
            Layer groups[];
            if ((groups = getActiveGroups()) != null) {
                if (active && this.skillInUse.image.kind == constants2[11]) {
                    // This fires on exactly one frame: when the cursor equals the group count
                    // minus that count divided by constants2[9]. For example, 12 groups with a
                    // divisor of 4 trigger at cursor 9. The cursor must pass through this exact
                    // value, so any change to the step in draw affects this point.
                    if (frameCursor == groups.length - groups.length / constants2[9]) {
                        PacketSender.getInstance().sendCurrentPhase();
                        updateSnapshot();
                        return;
                    }
                } else {
                    // For this branch, the phase is sent only when there is a skill, a follow
                    // target for a non-active unit, or an attackable target for an active unit,
                    // and no mover is still playing.
                    if ((monsterTarget != null || (!active && followTarget != null) || (active && followTarget != null && canAttackTarget(followTarget))))
                        if (chat == null) {
                            if (frameCursor == groups.length - groups.length / constants2[9]) {
                                updateTargets();
                                if (active) {
                                    updateSnapshot();

                                }
                            }
                        }
                }
            }
        }
    }

    public static int sumSkillValue() {
        Character slots[];
        // This sums the cost entries for bag cards of kind constants2[36]. Empty slots are
        // skipped. The item id is used directly as a cost table index, so only ids up to
        // constants2[9] are counted.
        slots = Unit.getInstance().bagSlots;
        int total = constants2[1];
        for (int i = constants2[1]; i < slots.length; i++) {
            Character card;

            if ((card = slots[i]) != null &&
                    (card).template.kind == constants2[36]) {
            if ((card).template.itemId <= constants2[9])
                total += GameData.costTable[(card).template.itemId];
            }
        }
        return total;
    }

    /**
     * This returns null unless the unit is airborne and the action bar entry at constants2[8]
     * holds item constants2[77] with a score of at least constants2[9]. Callers must handle null.
     */
    private int[] createSpecialValues() {
        int[] values = null;
        if (airborne)
            if (actionBar[constants2[8]].template.itemId == constants2[77])
                if (actionBar[constants2[8]].score >= constants2[9]) {
                    // The array length comes from constants2[9], while only the three indices
                    // named below are filled.
                    values = new int[constants2[9]];
                    values[constants2[1]] = constants2[99];
                    values[constants2[0]] = constants2[100];
                    values[constants2[11]] = constants2[101];
                }
        return values;
    }

    /**
     * Each group of three slots starts its count at constants2[11], subtracts one per empty slot,
     * and passes that count to flagMovable for all three slots. Empty slots are included in those
     * calls.
     */
    public final void refreshSlots() {
        int top;

        int firstRow;

        int secondRow;
        firstRow = secondRow = constants2[11];
        top = constants2[11];
        if (slots[constants2[1]] == null)
            firstRow--;
        if (slots[constants2[32]] == null)
            firstRow--;
        if (slots[constants2[30]] == null)
            firstRow--;
        flagMovable(slots[constants2[1]], firstRow);
        flagMovable(slots[constants2[32]], firstRow);
        flagMovable(slots[constants2[30]], firstRow);

        if (slots[constants2[11]] == null)
            secondRow--;
        if (slots[constants2[5]] == null)
            secondRow--;
        if (slots[constants2[14]] == null)
            secondRow--;
        flagMovable(slots[constants2[11]], secondRow);
        flagMovable(slots[constants2[5]], secondRow);
        flagMovable(slots[constants2[14]], secondRow);
        if (slots[constants2[8]] == null)
            top--;
        if (slots[constants2[9]] == null)
            top--;
        if (slots[constants2[25]] == null)
            top--;
        // The effect flags on slot constants2[0] are switched depending on whether its score
        // matches the task category. Only modifiers whose stat code is constants2[11] are touched.
        if (slots[constants2[0]] != null) {
            if (slots[constants2[0]].score == getTaskCategory()) {
                if (slots[constants2[0]].effects != null)
                    for (int i = constants2[1]; i < slots[constants2[0]].effects.size(); i++) {
                        Modifier m;
                        if ((m = (Modifier)slots[constants2[0]].effects.elementAt(i)).stat.index == constants2[11])
                            m.flags = (byte) constants2[0];
                    }
            } else if (slots[constants2[0]].effects != null) {
                for (int i = constants2[1]; i < slots[constants2[0]].effects.size(); i++) {
                    Modifier m;
                    if ((m = (Modifier)slots[constants2[0]].effects.elementAt(i)).stat.index == constants2[11])
                        m.flags = (byte) constants2[1];
                }
            }
        }
        // The top count is computed above but applied only after the effect flags are set.
        flagMovable(slots[constants2[8]], top);
        flagMovable(slots[constants2[9]], top);
        flagMovable(slots[constants2[25]], top);
    }

    public final void paintEffect(ScaledGraphics g, int x, int y) {
        int costs[];

        // No sprite is drawn when there are no upgrade costs.
        if ((costs = getUpgradeCosts()) != null) {
            int phase;
            // The phase cycles with frameCounter modulo constants2[41]. Thresholds are checked
            // from highest to lowest, and each band draws a different entry with a small position
            // shift.
            if ((phase = GameScreen.frameCounter % constants2[41]) > constants2[25]) {
                SpriteRenderer.draw(g, costs[constants2[1]], x, y, constants2[1], constants2[19]);
            } else if (phase > constants2[32]) {
                SpriteRenderer.draw(g, costs[constants2[0]], x, y + constants2[11], constants2[1], constants2[19]);
            } else if (phase > constants2[9]) {
                SpriteRenderer.draw(g, costs[constants2[11]], x - constants2[11], y + constants2[0], constants2[1], constants2[19]);
            } else {
                SpriteRenderer.draw(g, costs[constants2[9]], x - constants2[11], y, constants2[1], constants2[19]);
            }
        }
    }

    /**
     * Each reference is null-checked in turn. The result is true only when the action bar entry at
     * constants2[8] holds one of two item ids.
     */
    public final boolean isAirborne() {
        if (this.actionBar != null) {
            if(this.actionBar[constants2[8]] != null ){
                if(this.actionBar[constants2[8]].template != null){
                if (this.actionBar[constants2[8]].template.itemId == constants2[72] || this.actionBar[constants2[8]].template.itemId == constants2[90])

                    return constants2[0] !=0;
            }
            }
        }
        return  constants2[1]!=0;
    }

    /**
     * The subtraction happens in int before abs, so extreme inputs wrap before the absolute value
     * is taken.
     */
    private static int absDiff(int i, int i2) {
        return TrigUtils.abs(i - i2);
    }

    /**
     * The thresholds are tested top to bottom and the first one met wins. They must therefore go
     * from highest to lowest, or later tiers can never be reached. Gold below every threshold
     * falls through to the last return.
     */
    public static int getTier() {
        if (goldAmount >= constants2[323]) {
            return constants2[8];
        }
        if (goldAmount >= constants2[324]) {
            return constants2[9];
        }
        if (goldAmount >= constants2[325]) {
            return constants2[11];
        }

        if (goldAmount >= constants2[326]) {
            return constants2[0];
        } else {
            return constants2[1];
        }
    }

    public static void saveSettings() {
        // Every value is written in a fixed order with a fixed type, and that order is the stored
        // format. Whatever reads "V7ProSetting" back must read the same types in the same
        // sequence. Inserting, removing or reordering a write breaks data that is already saved.
        System.out.println("Save Auto");
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        DataOutputStream p = new DataOutputStream(o);
        try {
            p.writeBoolean(autoPotion);
            p.writeInt(hpPotionPercent);
            p.writeBoolean(autoMpPotion);
            p.writeInt(mpPotionPercent);
            p.writeBoolean(autoFood);
            p.writeInt(foodLevel);
            p.writeBoolean(autoSupport);
            p.writeBoolean(isChecked);
            p.writeBoolean(isDragging);
            p.writeBoolean(animating);
            p.writeBoolean(attackGround);
            p.writeBoolean(attackDefault);
            p.writeInt(coinCount3);
            p.writeBoolean(attackWater);
            p.writeInt(coinCount2);
            p.writeBoolean(autoSave);
            p.writeInt(screenWidth);
            p.writeBoolean(attackFlying);
            p.writeBoolean(hintShown);
            p.writeInt(nextId);
            p.writeBoolean(allowAttacks);
            p.writeBoolean(clanChat);
            p.writeBoolean(bounded);
            p.writeBoolean(isTouched);
            p.writeBoolean(attackMelee);
            p.writeBoolean(isLocked);
            p.writeBoolean(debugMode);
            p.writeBoolean(godMode);
            p.writeBoolean(autoRetaliate);
            p.writeBoolean(bonusActive);
            p.writeBoolean(debugDraw);
            p.writeBoolean(colorBlind);
            p.writeBoolean(autoAim);
            p.writeBoolean(duelEnabled);
            p.writeBoolean(ghostPieces);
            p.writeBoolean(isLoaded);
            p.writeBoolean(hideRoofs);
            p.writeBoolean(allowMoves);
            p.writeBoolean(chatEnabled);


            // Only non-negative ids are stored, preceded by their count.
            int lent = constants2[1];
            // The count is taken in a separate pass because the reader needs it before the shorts.
            // Both loops must use the same test, or the count and the entries written will
            // disagree.
            for (int i = constants2[1]; i < Settings.slotIds.length; i++) {
                if (Settings.slotIds[i] >= 0) {
                    lent++;
                }
            }
            System.out.println("lent: " + lent);
            p.writeInt(lent);
            for (int i = constants2[1]; i < Settings.slotIds.length; i++) {
                if (Settings.slotIds[i] >= 0) {
                    // writeShort keeps only the low 16 bits, so an id above 32767 will not read
                    // back as the same value.
                    p.writeShort(Settings.slotIds[i]);
                }
            }
            p.writeInt(Settings.extra);

            p.writeBoolean(fullBright);
            p.writeBoolean(autoSpeak);
            int lent2 = constants2[1];
            for (int i = constants2[1]; i < Settings.deletedIds.length; i++) {
                if (Settings.deletedIds[i] >= 0) {
                    lent2++;
                }
            }
            System.out.println("lent: " + lent2);
            p.writeInt(lent2);
            for (int i = constants2[1]; i < Settings.deletedIds.length; i++) {
                if (Settings.deletedIds[i] >= 0) {
                    p.writeShort(Settings.deletedIds[i]);
                }
            }
            // lent2 is reset and reused for deletedSlots, so its value for deletedIds is gone by this
            // point.
            lent2 = constants2[1];
            for (int i = constants2[1]; i < Settings.deletedSlots.length; i++) {
                if (Settings.deletedSlots[i] >= 0) {
                    lent2++;
                }
            }
            System.out.println("lent: " + lent2);
            p.writeInt(lent2);
            for (int i = constants2[1]; i < Settings.deletedSlots.length; i++) {
                if (Settings.deletedSlots[i] >= 0) {
                    p.writeShort(Settings.deletedSlots[i]);
                }
            }
            p.writeBoolean(soundEnabled);
            // Keys and values are paired by index. mappedValues must have at least as many
            // elements as keys, and every element must be an Integer. Otherwise elementAt or
            // the cast throws, and the whole save is dropped.
            p.writeInt(Settings.keys.size());
            for (int i = constants2[1]; i < Settings.keys.size(); i++) {
                p.writeShort((Integer) Settings.keys.elementAt(i));
                p.writeInt((Integer) Settings.values.elementAt(i));
            }
            p.writeBoolean(cloudSave);

            p.flush();

            o.flush();
            Prefs.save("V7ProSetting", o.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no skill in use there is nothing to ask, so a fixed fallback is returned.
     */
    public final int getChildCount() {
        if (skillInUse != null) {
            return skillInUse.getFrameLimit();
        } else {
            return constants2[1];
        }
    }

    public final void drawLabels(ScaledGraphics canvas) {
        // Labels and icons are stacked upward from the unit's position.
        int offsetY = armor2 + constants2[30] + ((airborne2 || airborne) ? constants2[16] : constants2[1]);
        // A hidden unit draws nothing unless it is active.
        if (!isHidden || active) {
            int nameShown = constants2[1];
            if (active) {
                GameScreen.getPlayer();
                if (GameScreen.displayMode != constants2[0]) {
                    // If any of these four is set, the chat text is not drawn and nameShown stays
                    // unset, so the name is suppressed as well.
                    if (activeView != null || followTarget != null || monsterTarget != null || hoverTarget != null) {
                    } else {
                        nameShown = constants2[0];
                        offsetY += Fonts.lineFont.getLineHeight();

                        if (!hasOverlay) {
                            Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                        } else {
                            Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                        }
                        offsetY++;
                    }
                } else {
                    if (!GameScreen.getPlayer().showAltLabel) {
                        offsetY += Fonts.lineFont.getLineHeight();
                        Fonts.labelFont.drawString(canvas, R.statusLabel, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                    } else {
                        offsetY += Fonts.lineFont.getLineHeight();
                        Fonts.labelFont.drawString(canvas, R.altStatusLabel, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                    }
                    offsetY++;
                }
            } else if (getInstance().followTarget != null && getInstance().followTarget.equals(this)) {
                nameShown = constants2[0];
                offsetY += 5;
                paintBar(canvas, posX - constants2[41], posY - offsetY);
                offsetY += Fonts.lineFont.getLineHeight();

                if (!hasOverlay) {
                    Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                } else {
                    Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                }
                offsetY++;
            } else if (isAnchored) {

                nameShown = constants2[0];
                offsetY += Fonts.lineFont.getLineHeight();
                if (!hasOverlay) {
                    Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                } else {
                    Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                }
                offsetY++;
            }
            // This pairs units whose attackStyle values are opposite. Both being zero also
            // matches, since -0 equals 0.
            if (attackStyle == -getInstance().attackStyle) {
                offsetY += Fonts.lineFont.getLineHeight();
                Fonts.labelFont.drawString(canvas, R.matchPrefix + " " + getInstance().chatText + " " + R.matchSuffix, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                offsetY++;
            }
            // The name is drawn only if one of the branches above set nameShown. name must be
            // non-null here, or equals throws.
            if (!name.equals("") && nameShown != 0) {
                offsetY += Fonts.lineFont.getLineHeight() - constants2[0];
                int iconShift = constants2[1];
                // When alignMode is positive the name is shifted right by iconShift. The icon is
                // then placed from the name's width minus that same shift, so it stays left of the
                // text for any name length.
                if (alignMode > 0) {
                    iconShift = constants2[30];
                }
                Fonts.overlayFont.drawString(canvas, name, posX + iconShift, posY - offsetY, constants2[11], Fonts.nameColors);
                if (alignMode == constants2[9]) {
                    DrawUtil.drawIcon(canvas, constants2[135], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                } else if (alignMode == constants2[8]) {
                    DrawUtil.drawIcon(canvas, constants2[136], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                } else if (alignMode == constants2[11]) {
                    DrawUtil.drawIcon(canvas, constants2[137], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                }
                offsetY++;
            }
            // Buff icons take priority. The attack, combo and team icons below are drawn only when
            // buffTimer is in none of these ranges.
            if (buffTimer > 0 && buffTimer < constants2[7]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[138], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (buffTimer > constants2[7] && buffTimer < constants2[67]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[139], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (buffTimer > constants2[67] && buffTimer < constants2[2]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[140], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (attackStyle >= 0) {
                if (comboTimer >= 0) {
                    // The icon's height entry is added to offsetY so the icon's bottom sits above
                    // the highest label.
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[141]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[141], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[9]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[142]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[142], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[11]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[143]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[143], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[0]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[144]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[144], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[8]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[145]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[145], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[30]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[146]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[146], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (attackRadius > 0) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[147]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[147], posX, posY - iconY, constants2[1], constants2[31]);
                }
            }
        }
    }

    // Comments that headed the former slice Unit.13.java:
    // Holds the two offsets that computeNext writes as side results next to its return value, so a
    // caller must read auraOffset and bankTab after the call, never before.

    // Looks up a table value by state, mode and body index, and sets both offsets from the first slot's template item id.
    private int computeNext() {
        // Both offsets start from constants2[1] so that a template item id matching none of the four
        // tested values still leaves them defined. The return value never depends on the count.
        auraOffset = constants2[1];
        bankTab = constants2[1];
        // State match selects the first table. The third table, reached when alternate is set,
        // gives identical results, so only two distinct outcomes exist: this table or the
        // !alternate table.
        if (this.state == constants2[9]) {
            // Cases are grouped by shared offsets. Within a group only the returned entry differs,
            // so an offset change for one member usually has to be repeated for the rest.
            switch (this.bodyIndex) {
                case 1:
                    // The four counts are tested in the order constants2[72], [90], [77], [73]. If
                    // two of those entries are equal, the earlier branch wins. In every case of
                    // every table, [72] and [90] give the same pair.
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    // Returned regardless of which count branch ran, including when none ran. It
                    // is the same entry the default branch returns.
                    return constants2[41];
                case 3:
                    // For every count, case 1 and case 3 finish with the same offsets. They differ
                    // only in their return entry.
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[18];
                // Cases 5, 7, 10, 18, 20 and 22 share their offsets. Example: with count equal to
                // constants2[73], bodyIndex 7 yields auraOffset constants2[17], bankTab
                // constants2[13] and returns constants2[205].
                case 5:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[69];
                case 7:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[205];
                case 10:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[206];
                case 18:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[207];
                case 20:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[208];
                case 22:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[209];
                // Cases 29 and 32 share their offsets. For count constants2[77] both fields get
                // constants2[85].
                case 29:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[210];
                case 32:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[211];
                // Cases 34, 36, 38 and 42 share their offsets and return constants2[212] through
                // [215] in order.
                case 34:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[212];
                case 36:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[213];
                case 38:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[214];
                case 42:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[215];
                // Only case with bankTab constants2[40] for every matched count. Its [73] branch
                // is the only one in this table using constants2[23].
                case 94:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[23];
                        bankTab = constants2[13];
                    }
                    return constants2[216];
                // Same [77] and [73] pairs as the 5–22 group, but bankTab for counts [72]/[90] is
                // constants2[40] rather than constants2[85].
                case 141:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[217];
                // Counts [72], [90] and [77] all set bankTab to constants2[1], the same value as
                // the reset, so only auraOffset changes for them.
                case 154:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[46];
                        bankTab = constants2[85];
                    }
                    return constants2[218];
                // Same [72]/[90] pair as cases 29 and 32, but different [77] and [73] pairs.
                case 156:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[13];
                    }
                    return constants2[219];
                // Cases 157, 173, 180 and 183 share their offsets and return constants2[220]
                // through [223] in order. They match case 3 except that count [73] gives bankTab
                // constants2[13].
                case 157:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[220];
                case 173:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[221];
                case 180:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[222];
                case 183:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[223];
                // Cases 186 and 189 share their offsets. Every matched count gives bankTab
                // constants2[56], except [73], which gives constants2[34].
                case 186:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[224];
                case 189:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[225];
                // Cases 197, 199 and 206 share their offsets and return constants2[226] through
                // [228] in order.
                case 197:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[226];
                case 199:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[227];
                case 206:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[228];
                // Any bodyIndex without its own case lands here, including negatives. The return
                // matches case 1, but the offsets differ from case 1's for every matched count.
                default:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
            }
        } else if (!alternate) {
            // Cases here are grouped differently from the state-match table. Groups are marked at
            // their first case.
            switch (this.bodyIndex) {
                case 1:
                    // Same count order and the same rule: [72] and [90] give one shared pair in
                    // every case.
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        // These are the reset values, so a count of constants2[77] leaves the
                        // offsets exactly as an unmatched count would.
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    // Same entry as the default branch of this table. Case 1 and default agree on
                    // offsets and return for every count.
                    return constants2[25];
                // Only case in this table where counts [72]/[90] give bankTab constants2[85].
                case 3:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[85];
                    }
                    return constants2[63];
                // Cases 5, 7, 10, 18, 20 and 22 share their offsets. Their return entries are not
                // in index order: case 22 returns constants2[117].
                case 5:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[65];
                case 7:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[229];
                case 10:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[230];
                case 18:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[231];
                case 20:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[232];
                case 22:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[117];
                // Cases 29 and 32 match the 5–22 group except for count [77], where auraOffset
                // stays at constants2[1].
                case 29:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[233];
                case 32:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[234];
                // Cases 34, 36, 38, 42 and 94 share their offsets and return constants2[235]
                // through [239] in order. They match cases 29 and 32 except that count [73] gives
                // auraOffset constants2[34].
                case 34:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[235];
                case 36:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[236];
                case 38:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[237];
                case 42:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[238];
                case 94:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[239];
                // Only case in this table where counts [72]/[90] set auraOffset to constants2[56].
                case 141:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[55];
                    }
                    return constants2[240];
                // Counts [72] and [90] assign the reset values, so for them this case leaves the
                // offsets as if nothing matched.
                case 154:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[0];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[55];
                    }
                    return constants2[241];
                // Only case in this table that uses constants2[11] for bankTab, and only when the
                // count is [77].
                case 156:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[11];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    }
                    return constants2[242];
                // Cases 157, 173, 180 and 183 share their offsets and return constants2[243]
                // through [246] in order.
                case 157:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[243];
                case 173:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[244];
                case 180:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[245];
                case 183:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[246];
                // Cases 186 and 189 share their offsets and both return constants2[247], so a
                // caller cannot tell them apart by this method's results.
                case 186:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[56];
                    }
                    return constants2[247];
                case 189:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[56];
                    }
                    return constants2[247];
                // Cases 197 and 199 share their offsets and return constants2[248] and [249].
                case 197:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[55];
                    }
                    return constants2[248];
                case 199:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[55];
                    }
                    return constants2[249];
                // Matches cases 197 and 199 except for count [73], where auraOffset is
                // constants2[17] instead of constants2[34].
                case 206:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[55];
                    }
                    return constants2[250];
                // Identical to case 1 of this table in both offsets and return, so changing one
                // without the other makes bodyIndex 1 and unlisted indexes diverge.
                default:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[25];
            }
        } else {
            // Case for case, this table gives the same offsets and returns as the state-match
            // table. Both must be edited together for alternate to keep matching a state match.
            switch (this.bodyIndex) {
                // Like the state-match table, case 1 finishes with the same offsets as case 3 for
                // every count.
                case 1:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
                case 3:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[18];
                case 5:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[69];
                case 7:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[205];
                case 10:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[206];
                case 18:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[207];
                case 20:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[208];
                case 22:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[209];
                case 29:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[210];
                case 32:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[211];
                case 34:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[212];
                case 36:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[213];
                case 38:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[214];
                case 42:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[215];
                case 94:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[23];
                        bankTab = constants2[13];
                    }
                    return constants2[216];
                case 141:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[217];
                case 154:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[46];
                        bankTab = constants2[85];
                    }
                    return constants2[218];
                case 156:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[13];
                    }
                    return constants2[219];
                case 157:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[220];
                case 173:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[221];
                case 180:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[222];
                case 183:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[223];
                case 186:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[224];
                case 189:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[225];
                case 197:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[226];
                case 199:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[227];
                case 206:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[228];
                // Unlisted and negative bodyIndex values land here. This mirrors the state-match
                // default: return constants2[41], the same entry as case 1.
                default:
                    if (this.actionBar[constants2[8]].template.itemId == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.itemId == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
            }
        }
    }

	private void applyThemeIndex(int i)
	{
		this.attackFrame = constants2[1];
		this.hitEffect = World.animations[i];
	}

	public final void paintBar(ScaledGraphics dr, int i, int j)
	{
		int k = this.hpLeft * constants2[36] / this.maxHp;

		if (this.state != constants2[30] && this.state != constants2[45] && k < constants2[11])
			k = constants2[11];
		else if (this.state == constants2[30] || this.state == constants2[45])
			k = constants2[1];

		if (k > constants2[36])
			k = constants2[1];
		dr.setColor(constants2[98]);
		dr.fillRect(i, j, constants2[36], constants2[8]);
		dr.setColor(this.getAttackDelay());
		dr.fillRect(i, j, k, constants2[8]);
		dr.setColor(constants2[1]);
		dr.drawRect(i, j, constants2[36], constants2[8]);
	}

	public static int countEmptySlots()
	{
		Character[] bagArr = getInstance().bagSlots;
		int slotsAvail = constants2[1];

		for (int slotIdx = constants2[1]; slotIdx < bagArr.length; slotIdx++)
			if (bagArr[slotIdx] == null)
				slotsAvail++;
		return slotsAvail;
	}

	private static void flagMovable(Character unit, int maxFlags)
	{
		int flagsPlaced = constants2[1];

		if (unit == null || unit.effects == null)
			return;
		for (int i = constants2[1]; i < unit.effects.size(); i++)
		{
			Modifier mod = (Modifier) unit.effects.elementAt(i);
			mod.flags = (byte) constants2[1];
			if (mod.stat.index == constants2[11])
			{
				if (flagsPlaced < maxFlags)
				{
					mod.flags = (byte) constants2[0];
					flagsPlaced++;
				}
			}
			else if (mod.stat.index == constants2[9] && unit.level >= constants2[8])
				mod.flags = (byte) constants2[0];
			else if (mod.stat.index == constants2[8] && unit.level >= constants2[5])
				mod.flags = (byte) constants2[0];
			else if (mod.stat.index == constants2[30] && unit.level >= constants2[6])
				mod.flags = (byte) constants2[0];
			else if (mod.stat.index == constants2[32] && unit.level >= constants2[45])
				mod.flags = (byte) constants2[0];
			else if (mod.stat.index == constants2[14] && unit.level >= constants2[20])
				mod.flags = (byte) constants2[0];
		}
	}

	public final void reset()
	{
		this.moveCount2 = (short) constants2[16];
		this.resetFacing();
		this.updateFacing();
	}

	public final void updateSnapshot()
	{
		if (System.currentTimeMillis() - this.lastUpdateTime > 500L)
		{
			if (this.chosenSkill != null && this.skillInUse.image.state != constants2[0] && this.chosenSkill != null)
			{
				this.skillInUse = this.chosenSkill;
				PacketSender.getInstance().sendSelect(this.skillInUse.image.id);
			}
			if (this.isAfk)
			{
				if (this.chosenSkill != null)
				{
					this.skillInUse = this.chosenSkill;
					PacketSender.getInstance().sendSelect(this.skillInUse.image.id);
				}
			}
			else if (World.gameState != constants2[0])
				this.chosenSkill = this.skillInUse;
			this.lastUpdateTime = System.currentTimeMillis();
		}
	}

	private Layer[] getActiveGroups()
	{
		if (this.frameSet == null)
			return null;
		if (this.activeSet == 0)
			return this.frameSet.primary;
		return this.frameSet.secondary;
	}

	private void setupRound(short i, short j)
	{
		if (this.active)
		{
			attackAir = constants2[0] != 0;
			for (int idx = constants2[1]; idx < World.units.size(); idx++)
				((Unit) World.units.elementAt(idx)).comboTimer = constants2[58];
		}
		this.state = constants2[30];
		this.chatMode = i;
		this.pathIndex = j;
		this.animFrame2 = constants2[1];
		this.hpLeft = constants2[1];
		this.attackRadius = constants2[58];
		this.comboTimer = constants2[58];
	}

	public static boolean scrollToPosition(int tx, int ty)
	{
		final Unit unit = getInstance();
		if (tx == constants2[55])
			tx = unit.posX;
		if (ty == constants2[55])
			ty = unit.posY;
		if (tx == unit.posX && ty == unit.posY)
			return constants2[1] != 0;
		int count = constants2[1];
		int px = unit.posX;

		final int groundY = CollisionUtil.isBlocked(tx, ty - constants2[6], constants2[78])
				? CollisionUtil.toPixelY(ty) - constants2[52] : ty;
		// step towards the target in 50-pixel moves, pausing once many moves were sent
		if (tx > px)
		{
			for (int xx = 50; xx < tx - px; xx += 50)
			{
				PacketSender.getInstance().sendPosition(xx + px, CollisionUtil.heightAt(xx + px, groundY));
				count++;
				if (count > constants2[4])
				{
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
			}
		}
		else
		{
			for (int xx = 50; xx < px - tx; xx += 50)
			{
				PacketSender.getInstance().sendPosition(px - xx, CollisionUtil.heightAt(px - xx, groundY));
				count++;
				if (count > constants2[4])
				{
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
			}
		}
		PacketSender.getInstance().sendPosition(tx, ty);
		unit.lastHitTime = System.currentTimeMillis();
		unit.highlightIndex = tx;
		unit.posX = tx;
		unit.ammoCount = ty;
		unit.posY = ty;
		return constants2[0] != 0;
	}

	private void resetCursor()
	{
		this.state = constants2[32];
		this.speed = constants2[1];
		this.dy = constants2[1];
		this.chatMode = constants2[1];
		this.animFrame2 = constants2[1];
	}

	public final void releaseView()
	{
		if (!this.active)
			return;
		if (this.activeView == null)
			return;
		this.activeView.animator = null;
		this.activeView = null;
	}

	public static void clears()
	{
		soundEnabled = false;
		paused = false;
		constants2 = null;
		constants = consts = null;
		autoAim = false;
		attackGround = false;
		coinCount3 = 0;
		attackAir = false;
		debugMode = false;
		mpPotionPercent = 0;
		instance = null;
		bonusActive = false;
		allowMoves = false;
		allowAttacks = false;
		foodLevel = 0;
		autoSupport = false;
		bounded = false;
		cloudSave = false;
		hintShown = false;
		hpPotionPercent = 0;
		isLocked = false;
		ghostPieces = false;
		duelEnabled = false;
		autoPotion = false;
		clanChat = false;
		checksumSeed = 0;
		goalCount = 0;
		debugMode2 = false;
		mapData = null;
		autoSave = false;
		attackMelee = false;
		godMode = false;
		goldAmount = 0;
		colorBlind = false;
		exitingGame = false;
		screenWidth = 0;
		fullBright = false;
		attackFlying = false;
		autoSpeak = false;
		attackWater = false;
		hideRoofs = false;
		targetCharId = 0;
		animating = false;
		cheatsAllowed = false;
		autoMpPotion = false;
		defaultFont = null;
		coinCount2 = 0;
		chatEnabled = false;
		hasTarget = false;
		isChecked = false;
		nextId = 0;
		collisionFlags = null;
		partOffsets = null;
		UDRLModels = null;
		autoFood = false;
		isLoaded = false;
		debugDraw = false;
		autoRetaliate = false;
		attackDefault = false;
		isDragging = false;
		isTouched = false;
	}

    /** Draws the unit: body and skill layers, then the name, chat and icons above it. */
    public void paint(ScaledGraphics g) {
        draw(g);
        drawLabels(g);
    }

    /** Drops the target view (same as releaseView). */
    public final void clearActiveView() {
        releaseView();
    }

    /** True when a mount item is in the mount slot (same as hasSpecialEquip). */
    public final boolean hasShieldEquipped() {
        return hasSpecialEquip();
    }

    private static int magnitude(int x) {
        return abs(x);
    }

    /** Walking speed: the draw offset, see getDrawX. */
    public final int getWalkSpeed() {
        return getDrawX();
    }

    /** The four glow sprite ids of the unit's upgrade level, or null. */
    private int[] getFrameArray() {
        return getUpgradeCosts();
    }

    /** A unit counts as removed once it is dead. */
    public final boolean isRemoved() {
        return isDead();
    }

    /** The default part table for the given index, used when a unit's own table is not loaded. */
    public final Skeleton getFontByIndex(int index) {
        return World.slotTables[index];
    }

    /** Uses the first bag item of the given type, if any. */
    public final void tryUseItemOn(int type) {
        useBagItemByType(type);
    }

    /** Starts playing the given skill frame set (set 0 primary, otherwise secondary). */
    public final void walkTo(Map frames, int set) {
        setPlayerData(frames, set);
    }

    /** State 4: falling. Gravity, landing on ground and falling off the map. */
    private void updateAttack() {
        updateMovement2();
    }

    /** State 11: moving under gravity with wall collisions and landing. */
    private void updateAltMovement() {
        updateMovement();
    }

    /** State 12: picks the next target. */
    private void updateAction() {
        updateTarget();
    }

    /** Moves the unit by a pending offset. */
    private void applyOffset(short dx, short dy) {
        posX += dx;
        posY += dy;
    }

    /** A unit that lands on ground after a skill goes back to standing. */
    private void applyTileState() {
        resetMoveTimer();
    }

    /** Draws the unit's skill effects behind everything else. */
    private void drawBody(ScaledGraphics g, int x, int y) {
        drawAll(g, x, y);
    }

    /** Draws the shadow animation under the body, when the unit has one. */
    private void drawBackLayer(ScaledGraphics g) {
        if (shadowAnim != null && shadowAnim.frames.length > 0) {
            AnimationFrame frame = shadowAnim.frames[0];
            SpriteRenderer.draw(g, frame.spriteId, posX + frame.offsetX, posY + shadowOffset + frame.offsetY, 0, 3);
        }
    }

    /** Draws the front part of the unit's skill effects over the unit. */
    private void drawStatusBar(ScaledGraphics g, int x, int y) {
        drawOverlay(g, x, y);
    }

    // ---- Combat of the player (keys in the world); the server decides hits, deaths and revives.

    /**
     * The centre key in the world. A dead player asks to be revived (-30/-79 with its id).
     * Otherwise the current skill (skillInUse) is used, unless it is cooling down (isRunning) or a
     * skill is still playing: an attack skill needs a monster target (one is chosen when there
     * is none) within its range (frameLimit across, baseX up and down); it sends the skill id
     * (41) and plays the skill's frames, whose hit sends the attack lists (updateTargets). A
     * self skill (kind 2) plays its frames, which send 74 (updateAnimation).
     */
    public final void fire() {
        if (hp <= 0 || state == constants2[45] || state == constants2[30]) {
            PacketSender.getInstance().sendIntO(id);
            return;
        }
        if (skillInUse == null || frameSet != null || skillInUse.isRunning() || World.skills == null
                || skillInUse.image.id >= World.skills.length) {
            return;
        }
        if (monsterTarget != null && (monsterTarget.health <= 0 || monsterTarget.state == 0 || monsterTarget.state == 1)) {
            // A dead target is dropped (a skill played on it would stop at once, updateAnimation).
            monsterTarget = null;
        }
        if (skillInUse.image.kind != constants2[11]) {
            if (monsterTarget == null) {
                refreshCandidates();
            }
            if (monsterTarget == null || TrigUtils.abs(monsterTarget.x - posX) > skillInUse.getFrameLimit()
                    || TrigUtils.abs(monsterTarget.y - posY) > skillInUse.getBaseX()) {
                return;
            }
            facing = facing2 = monsterTarget.x < posX ? -1 : 1;
        }
        PacketSender.getInstance().sendShortT(skillInUse.image.id);
        skillInUse.startTime = System.currentTimeMillis();
        skillInUse.visible = false;
        walkTo(World.skills[skillInUse.image.id], 0);
    }

    /** '*' chooses the next target on screen, '#' the next skill. */
    public final void combatKeys() {
        if (GameScreen.keyPressed[10]) {
            refreshCandidates();
        }
        if (GameScreen.keyPressed[11] && skillList.size() > 0) {
            int next = (skillList.indexOf(skillInUse) + 1) % skillList.size();
            skillInUse = chosenSkill = (TimedSprite) skillList.elementAt(next);
        }
    }

    /** The server says that this unit died: it drops where it stands (state 5), then lies dead (14). */
    public final void die() {
        hp = hpLeft = 0;
        markerX = posX;
        markerY = posY;
        frameTick = 0;
        frameSet = null;
        chat = null;
        state = constants2[30];
    }

    /** The server revives this unit with hp hit points: it stands again and its soft keys come back. */
    public final void revive(int newHp) {
        enterState();
        hp = fullHp = hpLeft = newHp;
        if (active) {
            World.getHud().reset();
        }
    }

    static {
        Static.regClass(95);
        cinitclone();
    }

}
