package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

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

    /** Connected: send the client info and the login (the reconnect task sends its own login). */
    public void load()
    {
        if (!SocketClient.reconnecting)
        {
            PacketSender.getInstance().sendLogin(LoginScreen.username, LoginScreen.password, GameMidlet.versionString);
        }
    }

    /**
     * One server message. A reply carries the code of its request; -28/-29/-30 carry the
     * sub-command of the request as first byte. One branch per message: add a case to the switch
     * of its outer type.
     */
    public void write(DataStream packet)
    {
        try
        {
            DataInputStream in = packet.getDataIn();
            switch (packet.type)
            {
                case -28:
                    writePacketReply(in.readByte(), in);
                    break;
                case -29:
                    writeRequestReply(in.readByte(), in);
                    break;
                case -30:
                    writeReply(in.readByte(), in);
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
        }
    }

    /** Answers to -28 (PacketSender.beginPacket) messages. */
    private void writePacketReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            case -126:
                // The character is selected (the answer that ends the reconnect task's last wait).
                Config.waiting = false;
                SocketClient.reconnecting = false;
                SocketClient.wakeWaiters();
                break;
            default:
                break;
        }
    }

    /** Answers to -29 (PacketSender.beginRequest) messages: the account. */
    private void writeRequestReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            case -127:
                readCharacterList(in);
                break;
            default:
                break;
        }
    }

    /** Answers to -30 (PacketSender.beginReply) messages. */
    private void writeReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            default:
                break;
        }
    }

    /**
     * Login answer: b count, then per character utf name, b class row, b part id, s level. Fills
     * the names of the three character slots. While reconnecting with a character chosen, the
     * reconnect task selects it next; otherwise the list is shown (empty: character creation).
     */
    private void readCharacterList(DataInputStream in) throws IOException
    {
        LevelSelectScreen screen = LevelSelectScreen.getInstance();
        String[] names = new String[3];
        int count = in.readByte();
        for (int i = 0; i < count; i++)
        {
            String name = in.readUTF();
            in.readByte();
            in.readByte();
            in.readShort();
            if (i < names.length)
            {
                names[i] = name;
            }
        }
        screen.levelNames = names;
        screen.levelDescriptions = new String[] { "", "", "" };
        screen.frameIds = new int[3];
        screen.tileIds = new int[3];
        screen.iconIds = new int[3];
        screen.rankIds = new int[3];
        screen.bestTimes = new int[3];
        screen.difficulties = new byte[3];
        screen.hasLevels = true;
        Config.waiting = false;
        SocketClient.wakeWaiters();
        if (SocketClient.reconnecting && LevelSelectScreen.selectedLevel != null && LevelSelectScreen.selectedLevel.length() > 0)
        {
            return;
        }
        SocketClient.reconnecting = false;
        Config.activePanel = null;
        screen.show();
    }

    /** Connection lost after it was up: reconnect. */
    public void save()
    {
        SocketClient.getInstance().startReconnect();
    }

    /** Connection failed (refused, or lost at once): back to the login form with the failure. */
    public void reset()
    {
        Config.waiting = false;
        if (SocketClient.reconnecting)
        {
            return;
        }
        if (Config.homeScreen != null && Config.currentScreen != Config.homeScreen)
        {
            Config.homeScreen.show();
        }
        Config.showMessage(R.serverMaintenanceMsg);
    }
}
