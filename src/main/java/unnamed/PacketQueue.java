package unnamed;

import java.util.Vector;

/**
 * Outgoing packets of a SocketClient. Its thread writes them in order once the key exchange is
 * done, until the connection ends.
 */
public final class PacketQueue implements Runnable
{
    private final SocketClient client;
    private final Vector queue = new Vector();

    static
    {
        Static.regClass(109);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public PacketQueue(SocketClient client)
    {
        this.client = client;
    }

    public void add(DataStream packet)
    {
        synchronized (queue)
        {
            queue.addElement(packet);
            queue.notifyAll();
        }
    }

    /**
     * Writes the packets still queued now, on the caller's thread (before a disconnect, so that
     * a message sent just before it, such as the exit request, still leaves).
     */
    public void flush()
    {
        while (client.connected && writeNext())
        {
        }
    }

    public void clear()
    {
        synchronized (queue)
        {
            queue.removeAllElements();
        }
    }

    public void run()
    {
        while (client.connected)
        {
            if (!writeNext())
            {
                synchronized (queue)
                {
                    try
                    {
                        queue.wait(50);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
            }
        }
    }

    /** Writes the oldest packet; false when none is queued or the key has not come yet. */
    private boolean writeNext()
    {
        DataStream packet;
        synchronized (queue)
        {
            if (queue.isEmpty() || !SocketClient.isEncrypted(client))
            {
                return false;
            }
            packet = (DataStream) queue.elementAt(0);
            queue.removeElementAt(0);
        }
        SocketClient.writeVia(client, packet);
        return true;
    }
}
