package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Login (home and start) screen: holds the account that login and reconnect use; its fire
 * button connects to the game server, and the server's reply leads on to character select.
 */
public final class LoginScreen extends Screen implements Listener
{
    public static String username;
    public static String password;

    /** The form: user name in the left box, password in the right; each opens the phone's text box. */
    private final ChoiceMenu form = new ChoiceMenu();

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
        primaryItem = new Button(R.languageLabel, this, 2, null);
    }

    public void handle(int kind, Object data)
    {
        if (kind == 1)
        {
            login(form.leftBox.getText(), form.rightBox.getText());
        }
        else if (kind == 2)
        {
            Config.activePanel = null;
            new LanguageMenu().show();
        }
    }

    /**
     * Stores the account and connects; ServerLink.load sends the login once connected (on a link
     * that is still up, the login goes out at once). An empty name is refused without connecting.
     */
    public static void login(String user, String pass)
    {
        if (user == null || user.trim().length() == 0)
        {
            Config.showMessage(R.accountNameEmptyMsg);
            return;
        }
        username = user.trim();
        password = pass == null ? "" : pass;
        SocketClient.reconnecting = false;
        Config.showWaitMessage(R.connectingLabel);
        Config.waiting = true;
        SocketClient client = SocketClient.getInstance();
        if (client.connected && !client.connecting)
        {
            PacketSender.getInstance().sendLogin(username, password, GameMidlet.versionString);
        }
        else
        {
            client.connect(GameMidlet.host, GameMidlet.port);
        }
    }

    /** Every frame: with no panel up (at the start, after a message is closed) the form comes back. */
    public void onHide()
    {
        if (Config.activePanel == null && GameScreen.currentScreen == this)
        {
            showForm();
        }
    }

    /** ChoiceMenu.show empties the boxes, so the stored account is put back after it. */
    private void showForm()
    {
        form.setNames(R.usernameLabel, R.passwordLabel);
        form.show(R.accountLabel, primaryItem, tertiaryItem, TextField.ANY, TextField.PASSWORD);
        form.leftBox.title = R.usernameLabel;
        form.rightBox.title = R.passwordLabel;
        form.leftBox.setText(username);
        form.rightBox.setText(password);
    }

    public void draw(ScaledGraphics g)
    {
        Config.paintBackground(g);
        g.setColor(0xffffff);
        g.drawString(username, Config.centerX, Config.centerY, 17);
        super.draw(g);
    }
}
