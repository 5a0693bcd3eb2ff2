/*
 * Holds the display lines of one chat channel. Incoming text is word-wrapped at width 160, and the
 * HUD chat view is refreshed when the user was sitting on the last line. The buffer is then
 * trimmed to its cap, and trimming happens after the refresh, so the refresh sees the untrimmed
 * list.
 */
package unnamed;

public final class ChatLog
{
    public SyncVector lines = new SyncVector();
    public int kind;
    public long lastUpdate = 0L;
    public String name = null;

    public ChatLog(String name, int kind)
    {
        this.name = name;
        this.kind = kind;
    }

    // Keeps at most 50 lines; the first line is never removed.
    private void trimLines()
    {
        while (this.lines.size() > 50)
        {
            // Removing index 1 repeatedly drops the oldest lines after the first; with 53 lines it
            // removes three of them.
            this.lines.removeElementAt(1);
        }
    }

    public final void appendText(String text)
    {
        // Decided before appending, because the test compares the selection with the last index of
        // the list as it stood; appending first would move that index.
        boolean refresh = false;
        if (World.chatFocused && Menu.getInstance().currentItem() == this && World.chatSelected == this.lines.size() - 1)
        {
            refresh = true;
        }

        SyncVector wrapped = Fonts.wrapper.wrap(text, 160);

        for (int i = 0; i < wrapped.size(); ++i)
        {
            this.lines.addElement(wrapped.elementAt(i));
        }

        if (refresh)
        {
            World.getHud().refreshChat();
        }

        this.trimLines();
    }

    // Append a chat message with sender name to this log.
    public final void addPlayerMessage(String sender, String message)
    {
        boolean refresh = false;
        if (World.chatFocused && Menu.getInstance().currentItem() == this && World.chatSelected == this.lines.size() - 1)
        {
            refresh = true;
        }

        // The sender line and each wrapped message line get distinct prefixes.
        this.lines.addElement("c3@" + sender);
        SyncVector wrapped = Fonts.wrapper.wrap(message, 160);

        for (int i = 0; i < wrapped.size(); ++i)
        {
            this.lines.addElement("c0" + wrapped.elementAt(i));
        }

        if (refresh)
        {
            World.getHud().refreshChat();
        }

        this.trimLines();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    static
    {
        Static.regClass(18);
        cinitclone();
    }
}
