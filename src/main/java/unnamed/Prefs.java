package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * Record-store wrapper. Each named blob is a record store of that name holding one record; the
 * small settings (putInt/getString) live in a table that save() writes to the store "settings".
 */
public final class Prefs
{
    private static Hashtable settings;

    static
    {
        Static.regClass(30);
        cinitclone();
    }

    public static void cinitclone()
    {
        settings = new Hashtable();
        byte[] data = read("settings");
        if (data == null)
        {
            return;
        }
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            int count = in.readInt();
            for (int i = 0; i < count; i++)
            {
                String key = in.readUTF();
                settings.put(key, in.readUTF());
            }
            in.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void clears()
    {
        settings = null;
    }

    /** The bytes of the named record, or null when there are none. */
    public static byte[] read(String name)
    {
        RecordStore store = null;
        try
        {
            store = RecordStore.openRecordStore(name, false);
            if (store.getNumRecords() == 0)
            {
                return null;
            }
            return store.getRecord(1);
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            close(store);
        }
    }

    /** Replaces the named record with the bytes. */
    public static void write(String name, byte[] data)
    {
        RecordStore store = null;
        try
        {
            store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0)
            {
                store.addRecord(data, 0, data.length);
            }
            else
            {
                store.setRecord(1, data, 0, data.length);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            close(store);
        }
    }

    public static byte[] load(String name)
    {
        return read(name);
    }

    public static byte[] readData(String name)
    {
        return read(name);
    }

    public static void store(String name, byte[] data)
    {
        write(name, data);
    }

    public static void save(String name, byte[] data)
    {
        write(name, data);
    }

    public static void putInt(String key, int value)
    {
        settings.put(key, String.valueOf(value));
    }

    public static int getInt(String key, int defaultValue)
    {
        String value = (String) settings.get(key);
        try
        {
            return value == null ? defaultValue : Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    /** The stored setting, or "" when it is not set. */
    public static String getString(String key)
    {
        String value = (String) settings.get(key);
        return value == null ? "" : value;
    }

    /** Writes the settings table to the record store. */
    public static void save()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(settings.size());
            for (Enumeration keys = settings.keys(); keys.hasMoreElements();)
            {
                String key = (String) keys.nextElement();
                out.writeUTF(key);
                out.writeUTF((String) settings.get(key));
            }
            out.flush();
            write("settings", bytes.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static void close(RecordStore store)
    {
        if (store != null)
        {
            try
            {
                store.closeRecordStore();
            }
            catch (Exception e)
            {
            }
        }
    }
}
