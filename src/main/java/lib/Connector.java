package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Opens connections through the MIDP Generic Connection Framework.
 */
public final class Connector
{
    private Connector()
    {
    }

    public static Connection open(String url) throws IOException
    {
        return javax.microedition.io.Connector.open(url);
    }

    public static Connection open(String url, int mode, boolean timeouts) throws IOException
    {
        return javax.microedition.io.Connector.open(url, mode, timeouts);
    }
}
