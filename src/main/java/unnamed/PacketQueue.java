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
            DataStream packet = null;
            synchronized (queue)
            {
                if (queue.isEmpty() || !SocketClient.isEncrypted(client))
                {
                    try
                    {
                        queue.wait(50);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                    continue;
                }
                packet = (DataStream) queue.elementAt(0);
                queue.removeElementAt(0);
            }
            SocketClient.writeVia(client, packet);
        }
    }
}
