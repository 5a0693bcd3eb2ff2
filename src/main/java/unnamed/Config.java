package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Global application state: screen size, key and pointer state as the screens read it, the
 * navigation screens, message boxes and the default button listener. ScreenController fills the
 * input fields every frame; the key arrays are the same arrays as GameScreen's.
 */
public final class Config implements Listener
{
    public static Config instance;
    public static GameMidlet app;
    public static Painter ui;
    public static Listener mainListener;

    // ---- screens ----
    public static Screen currentScreen;
    /** The screen shown at start (login); a dropped connection there needs no status screen. */
    public static Screen startScreen;
    public static Screen homeScreen;
    public static Screen menuScreen;
    /** Shown when the connection drops outside the start screen. */
    public static Screen statusDialog;
    /** The modal panel (TextPanel, ChoiceMenu) on top of the current screen. */
    public static Tile activePanel;
    public static Object activeDialog;
    public static Hashtable textCache;
    private static TextPanel messagePanel;

    // ---- screen size ----
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    public static int viewCenterX;
    public static int viewCenterY;
    public static int viewWidth;
    public static int margin;
    public static int extraOffset;
    public static boolean layoutDirty;
    public static int mode;

    // ---- device and options ----
    public static boolean hasPointer;
    public static boolean touchScreen;
    public static boolean touchMode;
    /** Touch layout of message bars and boxes. */
    public static boolean pressed;
    public static boolean simpleMode;
    public static boolean vibrate;
    public static boolean fullScreen;
    public static boolean useConnectionSuffix;
    public static boolean useDeviceSide;
    public static boolean skipTileEffects;
    public static boolean loading;
    public static boolean waiting;

    // ---- frame ----
    public static int frameCount;
    public static int frameCounter;
    public static int gameTick;

    // ---- keys (keypad slots, see GameScreen.keyPressed) ----
    public static boolean[] keyPressed;
    public static boolean[] keys;
    /** Slots of the keys physically held down. */
    public static boolean[] keyStates;

    // ---- pointer ----
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerDown;
    public static boolean pointerReleased;
    public static boolean pointerDragged;
    /** Pointer went down this frame. */
    public static boolean tapped;
    /** Pointer is down. */
    public static boolean hovering;
    public static boolean touchHeld;
    public static int touchX;
    public static int touchY;
    public static int pressX;
    public static int pressY;
    /** Pointer went up (a map tap or the end of a drag). */
    public static boolean recenterRequested;

    static
    {
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone()
    {
        instance = new Config();
        mainListener = instance;
        ui = new Painter();
        // keyPressed and keys are the same array as GameScreen.keyPressed, so clearing or setting
        // a slot through either is seen by all three.
        keyPressed = GameScreen.keyPressed;
        keys = GameScreen.keyPressed;
        // Sixteen slots, 0 to 15.
        keyStates = new boolean[16];
        // Margin and the two options are set again on every re-run, because clears() does not
        // reset them.
        margin = 40;
        fullScreen = true;
        vibrate = true;
    }

    public static void clears()
    {
        // Only references and the two wait flags are reset. The size fields keep their values, so
        // refresh() raises layoutDirty only on a real size change. Nulling keyPressed drops
        // Config's alias, not GameScreen's array.
        instance = null;
        app = null;
        ui = null;
        mainListener = null;
        currentScreen = null;
        startScreen = null;
        homeScreen = null;
        menuScreen = null;
        statusDialog = null;
        activePanel = null;
        activeDialog = null;
        textCache = null;
        messagePanel = null;
        keyPressed = null;
        keys = null;
        keyStates = null;
        waiting = false;
        loading = false;
    }

    public static Listener getDefaultListener()
    {
        // getDefaultListener and getStyle both hand out the one Config instance that mainListener
        // also holds.
        return instance;
    }

    public static Listener getStyle()
    {
        return instance;
    }

    /**
     * Default actions: 8882 closes the message panel, 8885 goes back to the home screen, 88827 and
     * 88828 report the result of a payment.
     */
    public void handle(int kind, Object data)
    {
        // Any other kind is ignored.
        switch (kind)
        {
            case 8882:
                activePanel = null;
                GameScreen.currentTile = null;
                break;
            case 8885:
                activePanel = null;
                // Before initScreens() there is no home screen, and the panel just closes.
                if (homeScreen != null)
                {
                    homeScreen.show();
                }
                break;
            case 88827:
                showMessage(R.messageSentWaitMsg);
                break;
            case 88828:
                showMessage(R.sendFailedCheckBalanceMsg);
                break;
        }
    }

    /** Called before a packet is built: the player is active, so the link counts as alive. */
    public void validate()
    {
        SocketClient client = SocketClient.getInstance();
        // Before a client exists, nothing is recorded.
        if (client != null)
        {
            client.lastActivity = System.currentTimeMillis();
        }
    }

    /** Reads the canvas size and device abilities into the size statics of Config and GameScreen. */
    public static void refresh()
    {
        MainCanvas canvas = MainCanvas.instance;
        // With no canvas yet, every field, including layoutDirty, stays as it was.
        if (canvas == null)
        {
            return;
        }
        int w = canvas.getScreenWidth();
        int h = canvas.getScreenHeight();
        // This line only raises layoutDirty; it is never cleared here.
        if (w != screenWidth || h != screenHeight)
        {
            layoutDirty = true;
        }
        screenWidth = GameScreen.screenWidth = w;
        screenHeight = GameScreen.screenHeight = h;
        // Halves by shift: a width of 240 gives 120, and an odd 175 gives 87.
        centerX = viewCenterX = GameScreen.screenCenterX = w >> 1;
        centerY = viewCenterY = h >> 1;
        viewWidth = w;
        GameScreen.landscape = w > h;
        hasPointer = canvas.hasPointerEvents();
        touchScreen = hasPointer;
        touchMode = GameScreen.touchMode = hasPointer;
        pressed = hasPointer;
        // The pieces are built once, and only for a touch layout; a later refresh keeps them.
        if (touchMode && GameScreen.frameDecorations == null)
        {
            // The ornament art is not shipped: transparent pieces of the corner size.
            int[] blank = new int[GameScreen.cornerWidth * GameScreen.cornerHeight];
            GameScreen.frameDecorations = new Image[] {
                Image.createRGBImage(blank, GameScreen.cornerWidth, GameScreen.cornerHeight, true),
                Image.createRGBImage(blank, GameScreen.cornerWidth, GameScreen.cornerHeight, true) };
        }
        // Runs after every size and touch field above has been written, so any of them it reads
        // are current.
        Screen.layout();
    }

    /**
     * After a language change: the reset registry (Static) clears and re-runs the statics of the
     * loaded classes, so that screens, panels and singletons built with the old strings are built
     * again; it keeps the running program: the MIDlet (125), this class (97), the frame state
     * (GameScreen 56, MainCanvas 101), the connection (SocketClient 76, PacketQueue 109,
     * ReadLoop 80, ServerLink 59, PacketSender 54, ConnectTask 29, ScreenUpdater 106), the
     * settings (Settings 23, Prefs 30), the account (LoginScreen 98) and the strings just loaded
     * (R 94). Then it re-reads the screen size and rebuilds the navigation screens.
     */
    public static void reinit()
    {
        // Every id listed here survives the reset. A class with live state that is left off this
        // list loses it, and dropping 97 would wipe Config's own fields mid-call.
        new Static().reset(new int[] {125, 97, 56, 101, 76, 109, 80, 59, 54, 29, 106, 23, 30, 98, 94});
        // Config is kept, so its old screens would survive; they are rebuilt here with the new
        // strings.
        initScreens();
    }

    /** Reads the screen size and builds the navigation screens (the login form). */
    public static void initScreens()
    {
        refresh();
        // The message panel is made again on next use, with the current strings.
        textCache = null;
        messagePanel = null;
        LoginScreen login = new LoginScreen();
        // One login form fills all four roles, so showing any of them shows the login form.
        homeScreen = login;
        startScreen = login;
        menuScreen = login;
        statusDialog = login;
    }

    /**
     * Before a reconnect: drop panels, waits and the ready flag of the old session, and show the
     * connecting message (closing it gives the login form back).
     */
    public static void prepareReconnect()
    {
        activePanel = null;
        GameScreen.currentTile = null;
        waiting = false;
        // The old session's ready flag must not carry over to the new connection.
        ServerLink.ready = false;
        showWaitMessage(R.connectingLabel);
    }

    public static void showMessage(String text)
    {
        if (messagePanel == null)
        {
            messagePanel = new TextPanel();
        }
        messagePanel.show(text, null, 0);
    }

    /**
     * Shows the same panel as showMessage and does not set waiting.
     */
    public static void showWaitMessage(String text)
    {
        showMessage(text);
    }

    // ---- keys and pointer ----

    public static void clearKeys()
    {
        // keyPressed is null after clears().
        if (keyPressed != null)
        {
            // This also clears GameScreen.keyPressed and keys, which are the same array.
            for (int i = 0; i < keyPressed.length; i++)
            {
                keyPressed[i] = false;
            }
        }
    }

    public static void clearPointer()
    {
        // Only the one-frame events are cleared. pointerDown, hovering and the coordinates stay.
        pointerReleased = false;
        pointerDragged = false;
        tapped = false;
        recenterRequested = false;
    }

    public static boolean pointerIn(int x, int y, int w, int h)
    {
        // Half-open on both axes: x = 10 with w = 20 covers 10 to 29. A width or height of 0 or
        // less never hits.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static boolean isPointerInside(int x, int y, int w, int h)
    {
        return pointerIn(x, y, w, h);
    }

    public static boolean hitTest(int x, int y, int w, int h)
    {
        return pointerIn(x, y, w, h);
    }

    /** True when the pointer was released inside the rectangle. */
    public static boolean releasedIn(int x, int y, int w, int h)
    {
        // pointerReleased lasts until clearPointer(), so this holds for the rest of that frame.
        return pointerReleased && pointerIn(x, y, w, h);
    }

    // ---- drawing ----

    public static Image loadImage(String path)
    {
        try
        {
            return Image.createImage(path);
        }
        catch (Exception e)
        {
            System.out.println("image missing: " + path);
            return Image.createRGBImage(new int[1], 1, 1, true);
        }
    }

    public static void paintBackground(ScaledGraphics g)
    {
        // The full-screen clip stays set for the draws that follow.
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0x101820);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    public static void drawBackground(ScaledGraphics g)
    {
        paintBackground(g);
    }

    /** Blinking square marker centred on (x, y). */
    public static void drawMarkerAt(int x, int y, ScaledGraphics g)
    {
        // Five frames red, then five yellow: frameCount 0 to 4 gives red, 5 to 9 gives yellow.
        g.setColor(frameCount % 10 < 5 ? 0xff0000 : 0xffff00);
        // A 5 x 5 square from x - 2 to x + 2, so (x, y) is its middle pixel.
        g.fillRect(x - 2, y - 2, 5, 5);
    }
}
