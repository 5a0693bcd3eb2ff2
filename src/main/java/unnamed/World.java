package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The in-game screen (one instance). It holds the entity lists of the current map, the camera and
 * view, the panel geometry of the menu screens, the shared part tables and images, and the HUD
 * calls that the units make. Some lists are known under several names in the files (Game and
 * GameCanvas in the Unit code are this class too): units = liveUnits, monsters = pickups =
 * unit2List = skillGraphics, enemies = candidateList, partTables = slotTables = tables. Each group
 * shares one list object.
 *
 * update() (every frame, through onHide) steps the units, the overlay layers and the camera; draw()
 * paints the map, the units and the overlay layers, then the soft keys. The GameScreen layer lists
 * are stepped and drawn by ScreenController.
 *
 * The server's world messages (ServerLink hands them on): the select answer enters the world
 * (enterWorld), the travel answer changes the map (travelled); other units appear (2), move (1)
 * and leave (5), the codes of the player's own position and exit messages.
 */
public final class World extends Screen implements Listener, ChatSink {

    public static World instance;

    // Entity lists of the current map.
    public static SyncVector units;
    public static SyncVector liveUnits;
    public static SyncVector monsters;
    public static SyncVector pickups;
    public static SyncVector unit2List;
    public static SyncVector skillGraphics;
    public static SyncVector enemies;
    public static SyncVector candidateList;
    public static SyncVector missiles;
    public static SyncVector waypoints;
    public static SyncVector zones;
    public static SyncVector swarms;

    // Camera and view, in map pixels.
    public static int cameraX, cameraY, cameraScale;
    public static int viewX, viewY, viewWidth, viewHeight;
    public static int screenX, screenY;
    public static int bottomMargin;

    // Panel geometry of the menu screens (character select and create).
    public static int panelX, panelY, panelWidth, panelHeight;
    public static int bgScroll, backgroundOffset;

    // Map and mode state.
    public static int currentMap;
    public static int gameState;
    public static int worldMode;
    public static int mode;
    public static boolean autoMode;
    public static boolean frozen;
    public static boolean hidden;
    public static boolean active;
    public static boolean updating;
    public static boolean needsUpdate;
    public static boolean showMarks;
    public static boolean chatFocused;
    public static int chatSelected;
    public static int bonusActive;
    public static int hitFlash, hitFlashTimer;
    public static int leftColumn, rightColumn, bottomRow;
    public static int sharedGold, sharedKeys;
    private static byte tileCode;

    // Item box state.
    public static Character[] playerSlots;
    public static int[] frameSets;
    public static int activeFrame;
    public static int selectedSlot;

    // Data tables, filled from the game data.
    public static Animation[] animations;
    public static TileGrid[] sprites;
    public static Skeleton[] partTables;
    public static Skeleton[] slotTables;
    public static Skeleton[] tables;
    public static Stat[] stats;
    public static Map[] skills;
    public static short[] spriteIds;

    // Shared images.
    public static Image buttonUp, buttonDown;
    public static Image titleBarStrip, softkeyHighlight, softkeyNormal;
    public static Image dotEffectImage, burstEffectImage, tallEffectImage;
    public static Image smallEffectImage, smallAltEffectImage, squareEffectImage;
    public static Image effectSheet;
    public static Image overlay;

    /** Set once the map of this world has been loaded. */
    public boolean ready;
    /** The soft-key button that brings back this screen from its sub screens. */
    public Button backButton;
    /** The map and chat soft keys; refresh and refreshItems put them back after the item answers clear the keys. */
    public Button mapButton, chatButton;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
        units = new SyncVector();
        liveUnits = units;
        monsters = new SyncVector();
        pickups = monsters;
        unit2List = monsters;
        skillGraphics = monsters;
        enemies = new SyncVector();
        candidateList = enemies;
        missiles = new SyncVector();
        waypoints = new SyncVector();
        zones = new SyncVector();
        swarms = new SyncVector();
        // Only slot 0 of the item box is ever written.
        playerSlots = new Character[1];
        frameSets = new int[64];
        animations = new Animation[0];
        sprites = new TileGrid[0];
        partTables = Skeleton.loadTables();
        slotTables = partTables;
        tables = partTables;
        stats = new Stat[0];
        skills = new Map[0];
        spriteIds = new short[0];
        tileCode = -1;
        selectedSlot = -1;
        loadImages();
    }

    public static void clears() {
        instance = null;
        units = liveUnits = null;
        monsters = pickups = unit2List = skillGraphics = null;
        enemies = candidateList = null;
        missiles = waypoints = zones = swarms = null;
        playerSlots = null;
        frameSets = null;
        animations = null;
        sprites = null;
        partTables = slotTables = tables = null;
        stats = null;
        skills = null;
        spriteIds = null;
        buttonUp = buttonDown = null;
        titleBarStrip = softkeyHighlight = softkeyNormal = null;
        dotEffectImage = burstEffectImage = tallEffectImage = null;
        smallEffectImage = smallAltEffectImage = squareEffectImage = null;
        effectSheet = null;
        overlay = null;
    }

    /** The touch stick (lower-left quarter of the screen) that steers the player. */
    private TouchController touchPad;

    public World() {
        this.backButton = new Button("", this, 1000, null);
        this.tertiaryItem = this.backButton;
        // Left soft key: the map (first side tab), which opens the world map.
        this.primaryItem = this.mapButton = new Button(R.sideTabNames != null ? R.sideTabNames[0] : "", this, 14003, null);
        // Right soft key: the chat tabs.
        this.secondaryItem = this.chatButton = new Button(R.chatLabel, this, 12000, null);
    }

    /** The world screen; built on the first call. */
    public static World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    public static World getSession() {
        return getInstance();
    }

    public static World getHud() {
        return getInstance();
    }

    public static World getScreen() {
        return getInstance();
    }

    public static World getActiveScreen() {
        return getInstance();
    }

    public static World getActiveView() {
        return getInstance();
    }

    public static Screen getCurrentScreen() {
        return GameScreen.currentScreen;
    }

    /** The listener of button kinds that have none of their own: the world screen. */
    public static World current() {
        return getInstance();
    }

    public static World currentListener() {
        return getInstance();
    }

    /**
     * Button events without their own listener: they go on to the screen that is showing when
     * that screen listens, otherwise the world drops them.
     */
    public final void handle(int kind, Object data) {
        if (kind >= 12000 && kind <= 12008) {
            handleChat(kind, data);
            return;
        }
        if (kind == 14003) {
            WorldMapScreen.getInstance().show();
            return;
        }
        if (kind == 1000 && GameScreen.currentScreen == this && ready) {
            // The centre key on the world itself: attack, or ask to be revived (Unit.fire).
            Unit.getInstance().fire();
            return;
        }
        if (GameScreen.currentScreen != this && GameScreen.currentScreen instanceof Listener) {
            ((Listener) GameScreen.currentScreen).handle(kind, data);
        }
    }

    public final void perform(int kind, Object data) {
        handle(kind, data);
    }

    public final void handleAction(int kind, Object data) {
        handle(kind, data);
    }

    /** When set, target scans in a mode other than 0 take only the items of the filtered kind. */
    public static boolean filtered;

    public static boolean isFilteredMode() {
        return filtered;
    }

    public static void setActive(boolean on) {
        active = on;
    }

    public static void setPanelSize(int width, int height) {
        panelWidth = width;
        panelHeight = height;
    }

    public static void showMessage(String text) {
        DialogQueue.enqueue(text);
    }

    /** Remembers the reply code that the next server answer is waited for with. */
    public static int expectedResponse = -1;

    public static void expectResponse(int code) {
        expectedResponse = code;
    }

    /** Sends a menu request: target kind, menu and option, one byte each (as FlashTask does). */
    public static void requestAction(int kind, int arg1, int arg2) {
        PacketSender.getInstance().sendThreeBytesC(kind, arg1, arg2);
    }

    public static void updateWorld() {
        Waypoint.refreshLocations();
    }

    public static byte getTileCode() {
        return tileCode;
    }

    /** Drops enemies that have left the map (state 15) from the list. */
    public static void updateEnemies() {
        for (int i = enemies.size() - 1; i >= 0; i--) {
            Unit enemy = (Unit) enemies.elementAt(i);
            if (enemy == null || enemy.state == 15) {
                enemies.removeElementAt(i);
            }
        }
    }

    /** The location slot (index into the world map names) that the player stands on, or -1. */
    public static int findPickedIndex() {
        if (CollisionUtil.currentTile >= 0 && CollisionUtil.currentTile < CollisionUtil.names.length) {
            return CollisionUtil.currentTile;
        }
        return -1;
    }

    /** The unit whose id (attackStyle) is id: the player or one in units, else null. */
    public static Unit findUnitById(int id) {
        Unit player = Unit.getInstance();
        if (player != null && player.attackStyle == id) {
            return player;
        }
        for (int i = 0; i < units.size(); i++) {
            Unit unit = (Unit) units.elementAt(i);
            if (unit != null && unit.attackStyle == id) {
                return unit;
            }
        }
        return null;
    }

    public static Unit findLocation(int id) {
        return findUnitById(id);
    }

    /** The enemy (map character) built from template number id, else null. */
    public static Unit findSpawnById(int id) {
        if (Enemy.templates == null || id < 0 || id >= Enemy.templates.length) {
            return null;
        }
        for (int i = 0; i < enemies.size(); i++) {
            Enemy enemy = (Enemy) enemies.elementAt(i);
            if (enemy != null && enemy.template == Enemy.templates[id]) {
                return enemy;
            }
        }
        return null;
    }

    public static void useHealthPotion() {
        if (!usePotion(16)) {
            DialogQueue.enqueue(R.hpPotionEmptyMsg);
        }
    }

    public static void useManaPotion() {
        if (!usePotion(17)) {
            DialogQueue.enqueue(R.mpPotionEmptyMsg);
        }
    }

    /** Uses the first bag item of this kind that the player's level allows. */
    private static boolean usePotion(int kind) {
        Unit player = Unit.getInstance();
        if (player == null || player.bagSlots == null) {
            return false;
        }
        for (int i = 0; i < player.bagSlots.length; i++) {
            Character item = player.bagSlots[i];
            if (item != null && item.template != null && item.template.kind == kind
                    && item.template.category <= player.level) {
                PacketSender.getInstance().useItem(i);
                return true;
            }
        }
        return false;
    }

    /** Loads the shared images; an image that is missing stays null. */
    private static void loadImages() {
        buttonUp = ImageDecoder.loadImage("/hd/btnu.png");
        buttonDown = ImageDecoder.loadImage("/hd/btnd.png");
        titleBarStrip = ImageDecoder.loadImage("/hd/title.png");
        softkeyHighlight = ImageDecoder.loadImage("/hd/softkey1.png");
        softkeyNormal = ImageDecoder.loadImage("/hd/softkey0.png");
        dotEffectImage = ImageDecoder.loadImage("/u/efdot.png");
        burstEffectImage = ImageDecoder.loadImage("/u/efburst.png");
        tallEffectImage = ImageDecoder.loadImage("/u/eftall.png");
        smallEffectImage = ImageDecoder.loadImage("/u/efsmall.png");
        smallAltEffectImage = ImageDecoder.loadImage("/u/efsmall2.png");
        squareEffectImage = ImageDecoder.loadImage("/u/efsquare.png");
        effectSheet = ImageDecoder.loadImage("/u/efsheet.png");
    }

    /**
     * The answer to the select message (-28/-126): utf name, b class row, b part id, s level,
     * s map, s x, s y, then the stats as Unit.readStatsPacket reads them (b walk speed, i max hp,
     * i max mana), i mana now. The player's Unit takes them, the map is loaded and the world is
     * shown; the units around follow in their own messages.
     */
    public static void enterWorld(DataInputStream in) throws IOException {
        Unit player = Unit.getInstance();
        player.name = in.readUTF();
        player.chatText = player.name;
        player.classId = in.readByte();
        player.partIds = new short[] { in.readByte() };
        player.level = in.readShort();
        int map = in.readShort();
        int x = in.readShort();
        int y = in.readShort();
        player.baseX = in.readByte();
        player.maxHp = in.readInt();
        player.maxMp = player.levelUpTick = in.readInt();
        player.hp = player.fullHp = player.hpLeft = player.maxHp;
        player.mp = in.readInt();
        Unit.exitingGame = false;
        Unit.mapExitPending = false;
        GameScreen.closeDialog();
        Config.waiting = false;
        getInstance().enterMap(map, x, y);
    }

    /**
     * The answer to the travel request (-28/-109, sent by CollisionUtil.selectTile): s map, s x,
     * s y of the place the player now stands on.
     */
    public static void travelled(DataInputStream in) throws IOException {
        int map = in.readShort();
        int x = in.readShort();
        int y = in.readShort();
        CollisionUtil.selectedTile = -1;
        getInstance().enterMap(map, x, y);
    }

    /**
     * Another player, a monster or a person appears (type 2): b kind, then for a player (kind 0)
     * i id, utf name, s level, s x, s y; for a monster (kind 1) s spawn id, i type, s level, i hp,
     * i max hp, s x, s y, b scripted (1: drawn from its type's meshes, attacks by its frame rows:
     * Unit2's ally path); for a person of the map (kind 2) b state, s x, s y, b template
     * (Enemy.templates).
     */
    public static void unitAppears(DataInputStream in) throws IOException {
        int kind = in.readByte();
        if (kind == 2) {
            Enemy person = new Enemy(in.readByte(), in.readShort(), in.readShort(), in.readUnsignedByte());
            // No class (size 0), as another player's.
            person.currentTile = new EntryGroup();
            enemies.addElement(person);
        } else if (kind == 0) {
            int id = in.readInt();
            Unit unit = findUnitById(id);
            if (unit == null || unit == Unit.getInstance()) {
                unit = new Unit();
                unit.id = id;
                unit.attackStyle = id;
                // No class known (size 0): no class-bound aura or skill colour.
                unit.currentTile = new EntryGroup();
                units.addElement(unit);
            }
            unit.name = in.readUTF();
            unit.chatText = unit.name;
            unit.level = in.readShort();
            unit.posX = unit.serverX = in.readShort();
            unit.posY = unit.serverY = in.readShort();
            unit.hp = unit.maxHp = unit.fullHp = 1;
            unit.currentPlayer.removeAllElements();
            unit.animation = null;
        } else {
            short spawnId = in.readShort();
            int type = in.readInt();
            int level = in.readShort();
            int hp = in.readInt();
            int maxHp = in.readInt();
            short x = in.readShort();
            short y = in.readShort();
            boolean scripted = in.readByte() != 0;
            Unit2 old = Unit2.findById(spawnId);
            if (old != null) {
                monsters.removeElement(old);
            }
            monsters.addElement(new Unit2(spawnId, false, false, false, false, false, type, level, hp, level, maxHp,
                    x, y, (byte) 2, (byte) 0, scripted, false));
        }
    }

    /**
     * A unit moves (type 1, the code of the player's own position message): b kind, i id, s x,
     * s y. A player walks there through its waypoint queue; a monster walks there on its own.
     */
    public static void unitMoves(DataInputStream in) throws IOException {
        int kind = in.readByte();
        int id = in.readInt();
        int x = in.readShort();
        int y = in.readShort();
        if (kind == 0) {
            Unit unit = findUnitById(id);
            if (unit != null && unit != Unit.getInstance()) {
                unit.serverX = x;
                unit.serverY = y;
                unit.addWaypoint(x, y);
            }
        } else {
            Unit2 monster = Unit2.findById(id);
            if (monster != null) {
                monster.homeX = x;
                monster.x = x;
                monster.y = y;
            }
        }
    }

    /** A unit leaves the map (type 5, the code of the exit request): b kind, i id. */
    public static void unitLeaves(DataInputStream in) throws IOException {
        int kind = in.readByte();
        int id = in.readInt();
        if (kind == 0) {
            Unit unit = findUnitById(id);
            if (unit != null && unit != Unit.getInstance()) {
                units.removeElement(unit);
            }
        } else {
            Unit2 monster = Unit2.findById(id);
            if (monster != null) {
                monsters.removeElement(monster);
            }
        }
    }

    /** The weather layer of the current map, or null. */
    private static FallingObjectLayer weatherLayer;

    /** Loads a map, places the player on it, drops the units of the old map and shows the world. */
    public final void enterMap(int mapId, int x, int y) {
        units.removeAllElements();
        monsters.removeAllElements();
        enemies.removeAllElements();
        Unit player = Unit.getInstance();
        player.posX = player.lastSentX = x;
        player.posY = player.lastSentY = y;
        player.speed = player.dy = player.velocityY = 0;
        // the target of the old map is gone
        player.monsterTarget = null;
        player.animation = null;
        currentMap = mapId;
        CollisionUtil.load(mapId);
        // The weather of the map, drawn over it (GameScreen.gameState layers run every frame).
        if (weatherLayer != null) {
            GameScreen.gameState.removeElement(weatherLayer);
            weatherLayer = null;
        }
        if (CollisionUtil.weather != 0) {
            weatherLayer = new FallingObjectLayer((byte) CollisionUtil.weather, CollisionUtil.weatherCount);
            GameScreen.gameState.addElement(weatherLayer);
        }
        // Standing on ground, or falling onto it.
        player.state = (CollisionUtil.tileFlags(x, y) & 2) != 0 ? 1 : 4;
        updateCamera();
        // Shown last, once the map, the player and the weather are in place.
        this.ready = true;
        show();
    }

    /**
     * Keys (2 up = jump, 4 left, 6 right, 1 and 3 jump sideways; held or pressed this frame) and
     * the touch stick (the same slots) steer the player, a tap on the map walks it there; the
     * soft keys work as on every screen.
     */
    public final void handleInput() {
        // The chat tab strip, while it is up, takes the keys.
        if (chatTabs != null && chatTabs.active) {
            chatTabs.handleInput();
            // The strip takes fire itself: the latched press must not reach the panel that its
            // button opens.
            GameScreen.keyHeld[5] = false;
            return;
        }
        // While the chat bar holds text the keys are its text: only the soft keys (send, delete) act.
        if (ChatPanel.getInstance().enabled && ChatPanel.getInstance().buffer.getText().length() > 0) {
            super.handleInput();
            return;
        }
        super.handleInput();
        if (GameScreen.currentScreen != this) {
            return;
        }
        if (touchPad == null) {
            touchPad = new TouchController();
        }
        touchPad.updateTouch();
        Unit player = Unit.getInstance();
        if (ready) {
            player.combatKeys();
        }
        if (!ready || player.hp <= 0) {
            return;
        }
        boolean left = isDown(4) || isDown(1);
        boolean right = isDown(6) || isDown(3);
        boolean up = isDown(2) || isDown(1) || isDown(3);
        boolean onGround = player.state == 1 || player.state == 2 || player.state == 6;
        if (left != right) {
            int dir = right ? 1 : -1;
            player.facing = player.facing2 = dir;
            player.speed = player.getWalkSpeed() * dir;
            if (onGround) {
                player.state = 2;
            }
        }
        if (up && onGround) {
            // The active unit rises by walk()'s dy and by the jump state's velocityY each tick, so
            // the two together lift it about 55 px.
            player.state = 3;
            player.dy = player.velocityY = -7;
        }
        // A tap on the map (above the soft keys, outside the stick's corner) walks the player
        // there: Unit.tick walks towards its animation target and drops it on arrival.
        if (Config.pointerReleased && Config.touchY < GameScreen.screenHeight - Screen.bottomOffset - 5
                && !(Config.touchX <= (GameScreen.screenWidth >> 1) - 100 && Config.touchY >= GameScreen.screenHeight >> 1)) {
            player.animation = new SpriteAnimation(cameraX + Config.touchX, cameraY + Config.touchY, 0);
        }
    }

    private static boolean isDown(int slot) {
        return Config.keyStates[slot] || GameScreen.keyPressed[slot] || GameScreen.keyHeld[slot];
    }

    /** Loads the map of this world and shows the screen. */
    public final void enterMap(int mapId) {
        currentMap = mapId;
        CollisionUtil.load(mapId);
        this.ready = true;
        show();
    }

    public final void show() {
        super.show();
        viewWidth = GameScreen.screenWidth;
        viewHeight = GameScreen.screenHeight - bottomMargin;
    }

    /** Recomputes the view and the camera now. */
    public final void refresh() {
        needsUpdate = false;
        updateCamera();
        refreshItems();
    }

    /** Keeps the chat selection on the last line of the shown log, which just grew. */
    public final void refreshChat() {
        ChatLog log = Menu.getInstance().currentItem();
        if (log != null) {
            chatSelected = log.lines.size() - 1;
        }
    }

    /** After the items changed, the soft keys go back to the world's own (back, map, chat). */
    public final void refreshItems() {
        this.tertiaryItem = this.backButton;
        this.primaryItem = this.mapButton;
        this.secondaryItem = this.chatButton;
    }

    public final void reset() {
        this.secondaryItem = null;
        this.tertiaryItem = this.backButton;
    }

    /**
     * Casts a skill of the player at once (Unit's auto support): it becomes the skill in use and
     * its id goes to the server (41), and its cooldown starts, as fire() does; the caller sends
     * the self skill (74) and updateSnapshot brings the player's chosen skill back.
     */
    public final void addEntry(TimedSprite sprite, boolean front) {
        Unit.getInstance().skillInUse = sprite;
        PacketSender.getInstance().sendShortT(sprite.image.id);
        sprite.startTime = System.currentTimeMillis();
    }

    /** The unit id whose target panel is open, or -1. */
    public static int targetId = -1;

    public final void openTarget(int id) {
        targetId = id;
    }

    /** The per-frame step of the showing screen (ScreenController calls it every frame). */
    public final void onHide() {
        if (chatTabs != null) {
            chatTabs.tick();
        }
        update();
    }

    /**
     * One world tick: units, overlay layers, camera. A unit or layer whose step fails is reported
     * and skipped for this frame, so that the others still move.
     */
    public final void update() {
        Unit player = Unit.getInstance();
        try {
            player.tick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < units.size(); i++) {
            Unit unit = (Unit) at(units, i);
            if (unit != null && unit != player) {
                try {
                    unit.tick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < enemies.size(); i++) {
            try {
                ((Unit) enemies.elementAt(i)).tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = monsters.size() - 1; i >= 0; i--) {
            Unit2 monster = (Unit2) at(monsters, i);
            if (monster != null) {
                try {
                    monster.updateState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = swarms.size() - 1; i >= 0; i--) {
            ((Swarm) swarms.elementAt(i)).move();
        }
        for (int i = GameLayer.layers.size() - 1; i >= 0; i--) {
            ((GameLayer) GameLayer.layers.elementAt(i)).update();
        }
        GameLayer.flushPending();
        if (hitFlashTimer > 0) {
            hitFlashTimer--;
        } else {
            hitFlash = 0;
        }
        updateCamera();
    }

    /**
     * Element i of a list that the network thread may shrink meanwhile (a unit leaves, the map
     * changes), or null once it is gone.
     */
    private static Object at(SyncVector list, int i) {
        try {
            return list.elementAt(i);
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Centres the camera on the player, inside the map. */
    public static void updateCamera() {
        viewWidth = GameScreen.screenWidth;
        if (viewHeight == 0) {
            viewHeight = GameScreen.screenHeight - bottomMargin;
        }
        Unit player = Unit.getInstance();
        if (player != null) {
            cameraX = player.posX - viewWidth / 2;
            cameraY = player.posY - viewHeight / 2;
        }
        if (cameraX > CollisionUtil.mapWidth - viewWidth) {
            cameraX = CollisionUtil.mapWidth - viewWidth;
        }
        if (cameraY > CollisionUtil.mapHeight - viewHeight) {
            cameraY = CollisionUtil.mapHeight - viewHeight;
        }
        if (cameraX < 0) {
            cameraX = 0;
        }
        if (cameraY < 0) {
            cameraY = 0;
        }
        viewX = cameraX;
        viewY = cameraY;
    }

    /**
     * The player's skills in a row at the top right, under the message bar (screen coordinates):
     * each in an 18 px box that TimedSprite.drawProgress shades while it cools down; the current
     * one (# changes it) in a white box.
     */
    private static void drawSkills(ScaledGraphics g) {
        Unit player = Unit.getInstance();
        if (player == null || player.skillList == null) {
            return;
        }
        int tx = g.getTranslateX(), ty = g.getTranslateY();
        g.translate(-tx, -ty);
        for (int i = 0; i < player.skillList.size(); i++) {
            TimedSprite skill = (TimedSprite) player.skillList.elementAt(i);
            int x = GameScreen.screenWidth - 14 - 22 * (player.skillList.size() - 1 - i), y = 34;
            skill.drawProgress(x, y, g);
            g.setColor(skill == player.skillInUse ? 0xffffff : 0x808080);
            g.drawRect(x - 9, y - 9, 18, 18);
        }
        g.translate(tx, ty);
    }

    /** Map, units and layers in map coordinates, then the soft keys. */
    public final void draw(ScaledGraphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        g.translate(-cameraX, -cameraY);
        CollisionUtil.drawTiles(g, cameraX, cameraY, viewWidth, viewHeight);
        for (int i = 0; i < monsters.size(); i++) {
            Unit2 monster = (Unit2) at(monsters, i);
            if (monster != null && monster.isVisible()) {
                monster.draw(g);
            }
        }
        for (int i = 0; i < enemies.size(); i++) {
            ((Enemy) enemies.elementAt(i)).paint(g);
        }
        Unit player = Unit.getInstance();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = (Unit) at(units, i);
            if (unit != null && unit != player) {
                unit.paint(g);
            }
        }
        // paint = the body, then the labels over it (name, status).
        if (player != null) {
            player.paint(g);
        }
        for (int i = 0; i < swarms.size(); i++) {
            ((Swarm) swarms.elementAt(i)).draw(g);
        }
        for (int i = 0; i < GameLayer.layers.size(); i++) {
            ((GameLayer) GameLayer.layers.elementAt(i)).render(g);
        }
        if (hitFlash != 0) {
            g.setColor(0xffffff);
            g.drawRect(cameraX, cameraY, viewWidth - 1, viewHeight - 1);
        }
        // The touch stick in screen coordinates: its 28 px ring and the knob.
        if (GameScreen.touchMode && touchPad != null) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setColor(0xc0c0c0);
            g.drawArc(touchPad.currentX - 28, touchPad.currentY - 28, 56, 56);
            g.drawArc(touchPad.selX - 8, touchPad.selY - 8, 16, 16);
        }
        drawSkills(g);
        drawChat(g);
        super.draw(g);
    }

    // ---- Chat: the chat bar (ChatPanel, this world is its sink), the tab strip and the log ----

    /** The strip of chat tabs (right soft key), built on first use. */
    public SelectionList chatTabs;
    /** The name prompt of the strip's "create": a private tab for that player. */
    private TextPanel tabPrompt;

    /**
     * ChatSink: Send on the chat bar. A chat command ("atb"; the bot's "auto" and "/<code> ..."
     * lines, Settings.handleCommand) is done here and not sent. On a
     * private tab (kind 2, named after the other player) the line goes to that player (-22 utf
     * name, utf text); on the other tabs it is public chat (-23 utf text, sendStringChecked, the
     * one sender that refuses a blank line). A blank line is not sent to a player either.
     */
    public final void addMessage(String title, String text) {
        if (NotificationToggle.handleCommand(text) || Settings.handleCommand(text)) {
            return;
        }
        ChatLog log = Menu.getInstance().findItem(title);
        if (log != null && log.kind == 2) {
            if (!TextUtil.isEmpty(text)) {
                PacketSender.getInstance().sendStringPairB(title, text);
            }
        } else {
            PacketSender.getInstance().sendStringChecked(text);
        }
    }

    /**
     * A key with a character types into the chat bar, which opens on the shown tab once it holds
     * text (ChatPanel.open). Digits, '*' and '#' steer in the world, so they type only while the
     * bar holds text.
     */
    public final void onKey(int code) {
        if (Config.activePanel != null || (chatTabs != null && chatTabs.active) || code < 32) {
            return;
        }
        ChatPanel chat = ChatPanel.getInstance();
        if (chat.buffer.getText().length() == 0 && ((code >= 48 && code <= 57) || code == 42 || code == 35)) {
            return;
        }
        chat.buffer.handleKey(code);
        chat.open(0, this, shownTab().name);
    }

    /** The shown chat tab; after that tab was deleted, the first one. */
    private static ChatLog shownTab() {
        Menu menu = Menu.getInstance();
        if (menu.selectedIndex < 0 || menu.selectedIndex >= menu.items.size()) {
            menu.setSelectedIndex(0);
        }
        return menu.currentItem();
    }

    /**
     * 12000 (soft key) opens the tab strip. The strip's buttons, as SelectionList rebuilds them:
     * 12001 shows the log of the tab of that index, 12006 asks for a player's name (12007 is the
     * prompt's OK) and shows a private tab for it, 12008 closes the log.
     */
    private void handleChat(int kind, Object data) {
        Menu menu = Menu.getInstance();
        if (kind == 12000) {
            if (chatTabs == null) {
                chatTabs = new SelectionList();
            }
            SyncVector buttons = new SyncVector();
            for (int i = 0; i < menu.items.size(); i++) {
                buttons.addElement(new Button(((ChatLog) menu.items.elementAt(i)).name, null, 12001, new Integer(i)));
            }
            buttons.addElement(new Button(R.createNewLabel, null, 12006, null));
            buttons.addElement(new Button(R.closeLabel, null, 12008, null));
            showMarks = true;
            chatTabs.setItems(buttons);
        } else if (kind == 12001) {
            menu.setSelectedIndex(((Integer) data).intValue());
            showLog(shownTab());
        } else if (kind == 12006) {
            if (tabPrompt == null) {
                tabPrompt = new TextPanel();
            }
            tabPrompt.show(R.characterNameLabel, new Button(R.okLabel, this, 12007, null), 0);
        } else if (kind == 12007) {
            String name = tabPrompt.box.getText().trim();
            Config.activePanel = null;
            if (name.length() > 0) {
                ChatLog log = menu.findItem(name);
                showLog(log != null ? log : menu.addItem(name));
            }
        } else if (kind == 12008) {
            chatFocused = false;
        }
    }

    /** Shows the log of this tab from its last line, and clears its unread mark. */
    private static void showLog(ChatLog log) {
        Menu menu = Menu.getInstance();
        menu.selectItem(log);
        menu.removeFlag(log.name);
        chatFocused = true;
        chatSelected = log.lines.size() - 1;
    }

    /**
     * The log of the shown tab, up to its selected line, in a box under the chat bar (sender
     * lines "c3@" in the highlight font; the two-character colour prefix is not drawn), and the
     * tab strip.
     */
    private void drawChat(ScaledGraphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if (chatFocused) {
            ChatLog log = shownTab();
            int lineHeight = Assets.font.getHeight() + 1;
            int rows = 5;
            int top = Screen.topOffset * 2 + 4;
            g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
            Painter.drawBorderedBox(2, top, GameScreen.screenWidth - 4, rows * lineHeight + 6, g);
            int last = chatSelected < log.lines.size() ? chatSelected : log.lines.size() - 1;
            int first = last - rows + 1 < 0 ? 0 : last - rows + 1;
            for (int i = first; i <= last; i++) {
                String line = (String) log.lines.elementAt(i);
                Fonts font = line.startsWith("c3") ? Assets.highlightFont : Assets.font;
                if (line.length() >= 2 && line.charAt(0) == 'c' && line.charAt(1) >= '0' && line.charAt(1) <= '9') {
                    line = line.substring(2);
                }
                font.drawString(g, line, 6, top + 3 + (i - first) * lineHeight, 0);
            }
        }
        if (chatTabs != null && chatTabs.active) {
            chatTabs.paint(g);
        }
    }
}
