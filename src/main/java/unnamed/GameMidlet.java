package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: client constants sent to the server, the chosen server, and the start-up that
 * builds the canvas and its frame thread.
 */
public final class GameMidlet extends MIDlet
{
    public static GameMidlet instance;
    public static GameMidlet midlet;

    /** Index of the chosen server. */
    public static byte serverId;
    public static byte localeId;
    public static byte clientType;
    public static int buildNumber;
    public static String versionString;
    /** 1 = do not keep server images in the record store. */
    public static int mode;

    /** Game server address: MIDlet attribute Server-Host/Server-Port or system property server.host/server.port. */
    public static String host;
    public static int port;

    private boolean started;

    static
    {
        Static.regClass(125);
        cinitclone();
    }

    public static void cinitclone()
    {
        clientType = 1;
        // Kept in step with versionString: 167 matches "1.6.7".
        buildNumber = 167;
        versionString = "1.6.7";
        localeId = 0;
        mode = 0;
        host = "localhost";
        port = 7777;
    }

    public static void clears()
    {
        // The build constants and host are set again by cinitclone() on a re-run, so clears() need
        // not reset them all.
        instance = null;
        midlet = null;
        versionString = null;
        host = null;
        serverId = 0;
    }

    public GameMidlet()
    {
        instance = this;
        midlet = this;
    }

    protected void startApp()
    {
        // MIDP calls startApp again after a pause. Without this guard, a second canvas setup and
        // frame thread would start.
        if (started)
        {
            return;
        }
        started = true;
        instance = this;
        midlet = this;
        Config.app = this;
        readServerAddress();

        // The language that LanguageMenu stored (-1: none yet), R's strings for it, and the fonts
        // that the first screens read (Screen's statics need Assets.font).
        int language = Prefs.getInt("indLanguage", -1);
        // Only a stored 1 selects mode 1; -1 (nothing stored yet) or any other value gives 0.
        R.languageMode = language == 1 ? 1 : 0;
        R.loadStrings();
        // The saved name list (record "V6PKS").
        PersistentStringList.cinitclone();
        // Assets are built here only if nothing has built them yet.
        if (Assets.font == null)
        {
            Assets.cinitclone();
        }

        // The screen controller and the server listener are attached before the canvas becomes
        // visible.
        MainCanvas canvas = MainCanvas.getInstance();
        canvas.screen = new ScreenController();
        SocketClient.getInstance().listener = new ServerLink();
        Display.getDisplay(this).setCurrent(canvas);
        try
        {
            // The first start asks for the language; later starts go to the home (login) screen.
            Config.initScreens();
            if (language < 0)
            {
                new LanguageMenu().show();
            }
            else
            {
                Config.homeScreen.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Started last, after the screens exist.
        new Thread(canvas).start();
    }

    private void readServerAddress()
    {
        // The MIDlet attribute wins over the system property. An empty value keeps the default
        // host.
        String h = getAppProperty("Server-Host");
        if (h == null)
        {
            h = System.getProperty("server.host");
        }
        if (h != null && h.length() > 0)
        {
            host = h;
        }
        String p = getAppProperty("Server-Port");
        if (p == null)
        {
            p = System.getProperty("server.port");
        }
        try
        {
            if (p != null)
            {
                port = Integer.parseInt(p.trim());
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        MainCanvas.running = false;
        SocketClient.reconnecting = false;
        if (SocketClient.getInstance() != null)
        {
            SocketClient.getInstance().disconnect();
        }
    }

    /** Exit button: stops the game and ends the MIDlet. */
    public void exit()
    {
        // MIDP does not call destroyApp when the MIDlet calls notifyDestroyed itself, so the
        // cleanup runs here first.
        destroyApp(true);
        notifyDestroyed();
    }
}
