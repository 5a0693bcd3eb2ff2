/*
 * Static helpers for a game client: length-prefixed byte reads, string substitution and splitting,
 * number and duration formatting, random values, and launching an SMS or URL. Every method reads
 * the shared consts table or Random. The static initializer fills both through cinitclone before
 * first use. After clears, those methods fail until cinitclone runs again.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Random;

public final class AppUtil {
    private static int[] consts;
    private static Random random;

    static {
        Static.regClass(108);
        cinitclone();
    }

    /**
     * Reads a 4-byte big-endian length with readInt, then exactly that many bytes. Any failure,
     * such as end of stream or a negative length, is printed and yields null, so callers must
     * check for null.
     */
    public static byte[] readBytes(DataInputStream in) {
        try {
            byte[] packet = new byte[in.readInt()];
            in.readFully(packet);
            return packet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void sendSms(String to, short shortCode) {
        SmsSender.send(to, new StringBuffer().append("sms://").append(shortCode).toString() , new Button("", Config.getDefaultListener(), consts[7], null), new Button("", Config.getDefaultListener(), consts[8], null));
    }

    public static String replaceAll(String text, String search, String replacement)
    {
        StringBuffer output = new StringBuffer();
        // Loops until indexOf returns -1 (consts[3]). Each pass copies the text before the match
        // plus the replacement, then drops the match, so inserted text is never rescanned.
        // Example: "a-b-c" with "-" and "+" gives "a+b+c".
        for (int nextStringIndex; (nextStringIndex = text.indexOf(search)) != consts[3]; )
        {
            output.append(new StringBuffer().append(text.substring(consts[2], nextStringIndex)).append(replacement).toString());
            text = text.substring(nextStringIndex + search.length());
        }

        output.append(text);
        return output.toString();
    }

    /**
     * Same read as readBytes, but from the DataInputStream wrapped by a DataStream; it returns
     * null on any failure.
     */
    public static byte[] readPacketBytes(DataStream din)
    {
        try
        {
            byte[] packet = new byte[din.getDataIn().readInt()];
            din.getDataIn().readFully(packet);
            return packet;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static String[] split(String input, String delimiter)
    {
        SyncVector splitVector = new SyncVector();
        // Adjacent delimiters give empty strings, and the remainder is always added, so the result
        // has at least one element. Example: split("a,,b", ",") gives {"a", "", "b"}, and
        // split("", ",") gives {""}.
        for (int nextStringIndex = input.indexOf(delimiter); nextStringIndex >= 0; nextStringIndex = input.indexOf(delimiter))
        {
            splitVector.addElement(input.substring(consts[2], nextStringIndex));
            input = input.substring(nextStringIndex + delimiter.length());
        }

        splitVector.addElement(input);
        String output[] = new String[splitVector.size()];
        if (splitVector.size() > 0)
        {
            for (int i = consts[2]; i < splitVector.size(); i++)
            {
                output[i] = (String)splitVector.elementAt(i);
            }

        }
        return output;
    }

    /**
     * Behaves exactly like readPacketBytes.
     */
    public static byte[] readPacketBytesCopy(DataStream din)
    {
        try
        {
            byte[] packet = new byte[din.getDataIn().readInt()];
            din.getDataIn().readFully(packet);
            return packet;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static void openUrl(String url) {
        try {
            GameMidlet.instance.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // notifyDestroyed runs whether or not platformRequest threw.
            GameMidlet.instance.notifyDestroyed();
        }
    }

    // Inserts a '.' between every group of three digits; keeps a leading '-'.
    public static String formatNumber(String number) {
        String amount = "";
        String negativeFlag = "";
        if (number.equals("")) {
            return amount;
        }
        // consts[4] is 45, the char code of '-', so a leading minus is set aside before grouping.
        if (number.charAt(consts[2]) == consts[4]) {
            negativeFlag = "-";
            number = number.substring(consts[5]);
        }
        // Walks right to left. A positive distance from the last digit that is a multiple of 3
        // puts a dot after that digit. Example: "1234567" gets dots at distances 3 and 6, giving
        // "1.234.567", and "-1000" gives "-1.000".
        for (int i = number.length() - consts[5]; i >= 0; i--) {
            if ((number.length() - consts[5] - i) % consts[6] == 0 && number.length() - consts[5] - i > 0) {
                amount = number.charAt(i) + "." + amount;
            } else {
                amount = number.charAt(i) + amount;
            }
        }
        amount = new StringBuffer().append(negativeFlag).append(amount).toString();
        return amount;
    }

    public static int randomOffset() {
        // -7 plus nextInt(14) gives a value from -7 to 6 inclusive.
        return consts[0] + random.nextInt(consts[1]);
    }

    public static int randomBelow(int bound) {
        return random.nextInt(bound);
    }

    public static void cinitclone() {
        consts = new int[12];
        consts[0] = -7;
        consts[1] = 9 + 5;
        consts[2] = 0;
        consts[3] = -1;
        consts[4] = 45;
        consts[5] = 1;
        consts[6] = 3;
        consts[7] = 88775 + 52;
        consts[8] = 88775 + 53;
        consts[9] = 60;
        consts[10] = 24;
        consts[11] = 9;
        random = new Random();
    }

    public static String formatDuration(int seconds) {
        int h = consts[2];
        int m = h;
        // Carries use strict greater-than against 60 and 24. Example: 3725 seconds becomes 62
        // minutes and 5 seconds, then 1 hour and 2 minutes.
        if (seconds > consts[9]) {
            m = seconds / consts[9];
            seconds %= consts[9];
        }
        if (m > consts[9]) {
            h = m / consts[9];
            m %= consts[9];
        }
        int d = consts[2];
        if (h > consts[10]) {
            d = h / consts[10];
            h %= consts[10];
        }
        String hms = "";
        // Shows the two largest units. 90061 seconds gives "1d1h" and 3725 gives "1h2'". Otherwise
        // the format is mm:ss, with values up to 9 (consts[11]) zero-padded, so 125 gives "02:05".
        if (d > 0) {
            hms = new StringBuffer().append(hms).append(d).toString();
            hms = new StringBuffer().append(hms).append("d").toString();
            hms = new StringBuffer().append(hms).append(h).append("h").toString();
        } else if (h > 0) {
            hms = new StringBuffer().append(hms).append(h).toString();
            hms = new StringBuffer().append(hms).append("h").toString();
            hms = new StringBuffer().append(hms).append(m).append("'").toString();
        } else {
            if (m > consts[11]) {
                hms = new StringBuffer().append(hms).append(m).toString();
            } else {
                hms = new StringBuffer().append(hms).append("0").append(m).toString();
            }
            hms = new StringBuffer().append(hms).append(":").toString();
            if (seconds > consts[11]) {
                hms = new StringBuffer().append(hms).append(seconds).toString();
            } else {
                hms = new StringBuffer().append(hms).append("0").append(seconds).toString();
            }
        }
        return hms;
    }

    public static void clears() {
        consts = null;
        random = null;
    }


}
