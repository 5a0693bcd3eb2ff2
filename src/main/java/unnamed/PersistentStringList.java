/*
 * Keeps a static list of distinct strings in memory and mirrors it to the preference record
 * "V6PKS". cinitclone, run from the static initializer, fills the list from that record. add,
 * remove and clearAll change the list and then call save, which rewrites the whole record. The
 * record is an int count followed by that many writeUTF strings, the same layout cinitclone reads
 * back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PersistentStringList {
    private static SyncVector entries;

    public static void remove(String entry) {
        if (entries.contains(entry)) {
            entries.removeElement(entry);
            PersistentStringList.save();
        }
    }

    public static boolean contains(String entry) {
        return entries.contains(entry);
    }

    public static void cinitclone() {
        // The list exists before any reading starts, so a missing or malformed record still leaves
        // a usable list holding whatever entries were read before the exception.
        entries = new SyncVector();
        entries.removeAllElements();
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Prefs.read("V6PKS"));
            DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            // If the stored count is larger than the number of strings present, readUTF throws and
            // the catch below ends the load early.
            int count = dataInputStream.readInt();
            for (int i = 0; i < count; ++i) {
                entries.addElement(dataInputStream.readUTF());
            }
            dataInputStream.close();
            byteArrayInputStream.close();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void save() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The count goes first so cinitclone knows how many strings to read, and every change
            // rewrites the full list, not just the changed entry.
            dataOutputStream.writeInt(entries.size());
            for (int i = 0; i < entries.size(); ++i) {
                dataOutputStream.writeUTF((String)entries.elementAt(i));
            }
            dataOutputStream.flush();
            byteArrayOutputStream.flush();
            Prefs.write("V6PKS", byteArrayOutputStream.toByteArray());
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void clearAll() {
        entries.removeAllElements();
        PersistentStringList.save();
    }

    public static SyncVector numberedList() {
        SyncVector numbered = new SyncVector();
        for (int i = 0; i < entries.size(); ++i) {
            // Numbering starts at zero, so a list holding "a" then "b" gives "0. a" and "1. b".
            numbered.addElement(String.valueOf(i) + ". " + (String)entries.elementAt(i));
        }
        return numbered;
    }

    public static void add(String entry) {
        // An entry that is already present is neither added nor saved, which keeps the stored list
        // free of duplicates.
        if (!entries.contains(entry)) {
            entries.addElement(entry);
            PersistentStringList.save();
        }
    }

    /**
     * After this, every other method throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        entries = null;
    }

    static {
        // Loading here means the other methods can use entries as soon as the class is
        // initialized, without a separate setup call.
        Static.regClass(42);
        cinitclone();
    }
}
