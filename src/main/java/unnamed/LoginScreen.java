package unnamed;

/**
 * Login (home and start) screen: holds the account that login and reconnect use; its fire
 * button connects to the game server, and the server's reply leads on to character select.
 */
public final class LoginScreen extends Screen implements Listener
{
    public static String username;
    public static String password;

    static
    {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone()
    {
        username = "";
        password = "";
    }

    public static void clears()
    {
        username = null;
        password = null;
    }

    public LoginScreen()
    {
        tertiaryItem = new Button(R.okLabel, this, 1, null);
    }

    public void handle(int kind, Object data)
    {
        if (kind == 1)
        {
            login(username, password);
        }
    }

    /** Stores the account and connects; ServerLink.load sends the login once connected. */
    public static void login(String user, String pass)
    {
        username = user;
        password = pass;
        SocketClient.reconnecting = false;
        SocketClient.getInstance().connect(GameMidlet.host, GameMidlet.port);
    }

    public void draw(ScaledGraphics g)
    {
        Config.paintBackground(g);
        g.setColor(0xffffff);
        g.drawString(username, Config.centerX, Config.centerY, 17);
        super.draw(g);
    }
}
