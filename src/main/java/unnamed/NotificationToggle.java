package unnamed;

// Toggle handler for the notification display setting.
public final class NotificationToggle
{
    // Handles the "atb" command: flips the setting and reports its new state.
    // Returns whether the command was handled.
    public static boolean handleCommand(String command)
    {
        // Matches only the exact, case-sensitive command string.
        if (command.equals("atb"))
        {
            // The masked expression is always false, so this simply inverts the flag.
            Settings.notificationsOn = Settings.notificationsOn ? (61 & (61 ^ -1)) != 0 : 1 != 0;
            World.showMessage("\u1ea8n th\u00f4ng b\u00e1o: " + (Settings.notificationsOn ? "B\u1eadt" : "T\u1eaft"));
            return 1 != 0;
        }
        else
        {
            return 0 != 0;
        }
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    static
    {
        Static.regClass(37);
        cinitclone();
    }
}
