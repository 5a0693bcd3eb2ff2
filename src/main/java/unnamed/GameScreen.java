package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Subclasses supply per-frame render and update. The four shared vectors exist from class load
 * until clears(), then stay null until cinitclone() runs again.
 */
public abstract class GameScreen
{
    public static SyncVector gameState;
    public static SyncVector pauseState;
    public static SyncVector loadingState;
    public static SyncVector menuState;
    /** Missiles in flight (updated and drawn every frame by ScreenController). */
    public static SyncVector entities;

    // ---- Engine statics: screen, frame counters, input. ScreenController fills them. ----
    public static int screenWidth;
    public static int screenHeight;
    public static int screenCenterX;
    public static boolean landscape;
    /** Touch layout (frame ornaments, on-screen buttons). */
    public static boolean touchMode;
    public static Image[] frameDecorations;
    public static int cornerWidth;
    public static int cornerHeight;

    public static int tick;
    public static int frameCount;
    public static int frameCounter;

    public static Screen currentScreen;
    /** The modal panel on top of the current screen (same as Config.activePanel). */
    public static Tile currentTile;
    public static Character inventory;
    public static Unit[] nearbyPlayers;

    /** Keypad slots 0-9, 10 '*', 11 '#', 12/13 soft keys: set on key press. */
    public static boolean[] keyPressed;
    /** Same slots, set on key press and cleared when a consumer fires or input is cleared. */
    public static boolean[] keyHeld;

    /** Pointer is down. */
    public static boolean touchDown;
    /** A touch that no button has consumed yet. */
    public static boolean touchActive;
    /** The pointer went up this frame. */
    public static boolean dragging;
    /** A press happened (stays set until the frame after the release). */
    public static boolean pressed;
    /** Where the pointer went down. */
    public static int touchX;
    public static int touchY;
    /** Where the pointer is now. */
    public static int targetX;
    public static int targetY;

    public static boolean blocking;
    public static boolean messagesSuppressed;
    public static boolean canTakeDamage;
    public static boolean canHeal;
    public static int flashMode;
    public static int flashTick;
    public static int primaryStock;
    public static int secondaryStock;
    public static int displayMode;
    /** Marker images (Unit.getMarkerImage). */
    public static Image[] images;
    private static Panel panel;

    public abstract void render(ScaledGraphics graphics);
    
    public abstract void update();

    /** True when the pointer is now inside the rectangle. */
    public static boolean contains(int x, int y, int w, int h)
    {
        return targetX >= x && targetX < x + w && targetY >= y && targetY < y + h;
    }

    /** True when the pointer is inside the rectangle (the soft-key zones of Screen). */
    public static boolean hitTest(int x, int y, int w, int h)
    {
        return contains(x, y, w, h);
    }

    /** True when the world point lies on screen (with a 20 px margin). */
    public static boolean isPointVisible(int x, int y)
    {
        int sx = x - World.cameraX;
        int sy = y - World.cameraY;
        return sx >= -20 && sx <= screenWidth + 20 && sy >= -20 && sy <= screenHeight + 20;
    }

    /** Drops all key and touch state. */
    public static void clearInput()
    {
        for (int i = 0; i < keyHeld.length; i++)
        {
            keyHeld[i] = false;
            keyPressed[i] = false;
        }
        touchDown = false;
        touchActive = false;
        dragging = false;
        pressed = false;
        Config.clearKeys();
        Config.clearPointer();
    }

    /** Ends the frame's one-shot events: key presses and a finished tap. */
    public static void endFrame()
    {
        for (int i = 0; i < keyPressed.length; i++)
        {
            keyPressed[i] = false;
        }
        if (dragging)
        {
            dragging = false;
            pressed = false;
        }
    }

    /** Small blinking arrow pointing right at (x, y). */
    public static void drawCursor(int x, int y, ScaledGraphics g)
    {
        int dx = (frameCount >> 2) % 2;
        g.setColor(0xffffff);
        for (int i = 0; i < 5; i++)
        {
            g.fillRect(x + dx + i, y - 4 + i, 1, 9 - 2 * i);
        }
    }

    /** Leaves the game: back to the menu screen. */
    public static void returnToMenu()
    {
        Config.activePanel = null;
        currentTile = null;
        if (Config.menuScreen != null)
        {
            Config.menuScreen.show();
        }
    }

    /** Ends the server session (clears session state and disconnects). */
    public static void resetSession()
    {
        SocketClient.reconnecting = false;
        if (SocketClient.getInstance() != null)
        {
            // What was sent just before (the exit request) leaves before the disconnect drops the queue.
            SocketClient.getSendQueue(SocketClient.getInstance()).flush();
            SocketClient.getInstance().resetSession();
        }
    }

    /** Centers the camera on a world point. */
    public static void updateCamera(int x, int y)
    {
        World.cameraX = x - (screenWidth >> 1);
        World.cameraY = y - (screenHeight >> 1);
    }

    /** The in-game HUD screen. */
    public static World getHud()
    {
        return World.getHud();
    }

    /** The layer of short map effects (dust, splashes). */
    public static EffectLayer getEffects()
    {
        return EffectLayer.getInstance();
    }

    /** The open selection panel of the game. */
    public static Panel getPanel()
    {
        if (panel == null)
        {
            panel = new Panel();
        }
        return panel;
    }

    /** The player's unit. */
    public static Unit getPlayer()
    {
        return Unit.getInstance();
    }

    /** Text (damage numbers) that rises from a map point for a second. */
    public static void addFlyText(String text, int x, int y, int color)
    {
        if (loadingState != null)
        {
            loadingState.addElement(new FlyText(text, x, y, color));
        }
    }

    private static final class FlyText extends GameScreen
    {
        private final String text;
        private final int x;
        private final int color;
        private int y;
        private int age;

        FlyText(String text, int x, int y, int color)
        {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        public void update()
        {
            y--;
            if (++age > 20)
            {
                loadingState.removeElement(this);
            }
        }

        public void render(ScaledGraphics g)
        {
            g.setColor(color);
            g.drawString(text, x - World.cameraX, y - World.cameraY, 17);
        }
    }

    /** Closes the open modal panel. */
    public static void closeDialog()
    {
        Config.activePanel = null;
        currentTile = null;
    }

    public static void cinitclone() {
        GameScreen.menuState = new SyncVector();
        GameScreen.gameState = new SyncVector();
        GameScreen.pauseState = new SyncVector();
        GameScreen.loadingState = new SyncVector();
        entities = new SyncVector();
        keyPressed = new boolean[16];
        keyHeld = new boolean[16];
        inventory = new Character();
        canTakeDamage = true;
        canHeal = true;
        cornerWidth = 8;
        cornerHeight = 8;
    }
    
    static {
        Static.regClass(56);
        cinitclone();
    }
    
    public static void clears() {
        GameScreen.gameState = null;
        GameScreen.pauseState = null;
        GameScreen.loadingState = null;
        GameScreen.menuState = null;
        entities = null;
        keyPressed = null;
        keyHeld = null;
        frameDecorations = null;
        currentScreen = null;
        currentTile = null;
        inventory = null;
        nearbyPlayers = null;
        tick = 0;
        frameCount = 0;
        frameCounter = 0;
        touchDown = false;
        touchActive = false;
        dragging = false;
        pressed = false;
        blocking = false;
        messagesSuppressed = false;
    }
}
