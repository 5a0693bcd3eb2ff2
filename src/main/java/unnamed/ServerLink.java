package unnamed;

/**
 * The incoming-message dispatcher, set as SocketClient.listener: load = connected, write = one
 * server message, save = connection lost, reset = connection failed.
 */
public final class ServerLink implements Persistable
{
    /** Raised by a server message that the bot's reply gates consume (SyncGate). */
    public static boolean ready;

    static
    {
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone()
    {
        ready = false;
    }

    public static void clears()
    {
        ready = false;
    }

    /** Connected: log in (the reconnect task sends its own login). */
    public void load()
    {
        if (!SocketClient.reconnecting)
        {
            PacketSender.getInstance().sendLogin(LoginScreen.username, LoginScreen.password, GameMidlet.versionString);
        }
    }

    /**
     * One server message. A reply carries the code of its request; -28/-29/-30 carry a sub-command
     * as first byte.
     */
    public void write(DataStream packet)
    {
        try
        {
            switch (packet.type)
            {
                case -28:
                case -29:
                case -30:
                    packet.getDataIn().readByte();
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.closeStreams();
            SocketClient.wakeWaiters();
        }
    }

    /** Connection lost after it was up: reconnect. */
    public void save()
    {
        SocketClient.getInstance().startReconnect();
    }

    /** Connection failed: back to the login screen. */
    public void reset()
    {
        Config.waiting = false;
        if (Config.homeScreen != null && Config.currentScreen != Config.homeScreen && !SocketClient.reconnecting)
        {
            Config.homeScreen.show();
        }
    }
}
