/*
 * Holds one shared chat input panel made of an AvatarPanel text buffer and two buttons. Both
 * buttons are built with this panel and with the values 8000 and 8001, which are the two cases
 * that handle switches on. setText or open shows the panel and sets its title. handle then either
 * passes the typed text to the stored ChatSink or removes one character, and hides the panel once
 * the buffer is empty. The static block must fill constants before getInstance builds the
 * instance, because the constructor reads them.
 */
package unnamed;

public final class ChatPanel implements Listener {
    /**
     * Filled by cinitclone. Index 0 is 0 and index 2 is 1, so enabled is set false from index 0
     * and true from index 2. Indices 1 and 3 hold 8000 and 8001.
     */
    private static int[] constants;
    private static ChatPanel instance;
    public ChatSink listener;
    public Button chatIcon;
    public Button sendButton;
    public Button closeButton;
    public AvatarPanel buffer;
    public String text;
    public boolean enabled;
    /**
     * Milliseconds from System.currentTimeMillis; starting at 0 lets the first send through.
     */
    private long lastSendTime = 0L;

    /**
     * Starts hidden because constants[0] is 0. The buffer sits at x 16 and 2 below
     * Screen.topOffset, spans the screen width less 32, and gets max length 40.
     */
    protected ChatPanel() {
        this.enabled = ChatPanel.constants[0] != 0;
        this.sendButton = new Button(R.chatLabel, this, constants[1], constants[2], Config.screenHeight - Screen.bottomOffset + constants[2]);
        this.chatIcon = new Button(R.closeLabel2, this, constants[3], Config.screenWidth - constants[4], Config.screenHeight - Screen.bottomOffset + constants[2]);
        this.closeButton = null;
        this.buffer = new AvatarPanel();
        this.buffer.name = "chat";
        this.buffer.x = constants[5];
        this.buffer.width = MainCanvas.instance.getScreenWidth() - constants[6];
        this.buffer.y = Screen.topOffset + constants[7];
        this.buffer.active = (constants[2] != 0);
        this.buffer.setMaxLength(constants[8]);
    }

    public final void setText(final String text) {
        this.chatIcon.text = R.deleteShortLabel;
        this.text = text;
        // Enabling needs no active dialog, and only touch mode also activates the buffer; the
        // title at the end is set either way.
        if (Config.activeDialog == null) {
            this.enabled = (constants[2] != 0);
            if (Config.touchMode) {
                this.buffer.activate();
            }
        }
        this.buffer.title = text;
    }

    public static void cinitclone() {
        (ChatPanel.constants = new int[9])[0] = 0;
        ChatPanel.constants[1] = 8000;
        ChatPanel.constants[2] = 1;
        ChatPanel.constants[3] = 8001;
        ChatPanel.constants[4] = 53;
        ChatPanel.constants[5] = 16;
        ChatPanel.constants[6] = 32;
        ChatPanel.constants[7] = 2;
        ChatPanel.constants[8] = 40;
    }

    public final void draw(final ScaledGraphics g) {
        if (this.enabled) {
            this.buffer.draw(g);
        }
    }

    public static ChatPanel getInstance() {
        if (ChatPanel.instance == null) {
            return ChatPanel.instance = new ChatPanel();
        }
        return ChatPanel.instance;
    }

    /**
     * Unlike setText, this stores the listener and enables the panel only when the buffer already
     * holds text and no dialog is active; otherwise the previous listener stays.
     */
    public final void open(final int type, final ChatSink listener, final String text) {
        this.chatIcon.text = R.deleteShortLabel;
        this.text = text;
        this.buffer.setType(type);
        if (!this.buffer.getText().equals("") && Config.activeDialog == null) {
            this.listener = listener;
            this.enabled = (constants[2] != 0);
        }
        this.buffer.title = text;
    }

    public final void handle(final int id, final Object source) {
        switch (id) {
            case 8000: {
                if (this.listener != null) {
                    final long currentTimeMillis;
                    // at most one message per second
                    if ((currentTimeMillis = System.currentTimeMillis()) - this.lastSendTime < 1000L) {
                        return;
                    }
                    // Stamped only when a send passes the check, so presses inside the window do
                    // not extend it: sends at 0 ms and 900 ms let only the first through, and the
                    // next can go at 1000 ms.
                    this.lastSendTime = currentTimeMillis;
                    this.listener.addMessage(this.text, this.buffer.getText());
                    this.buffer.setText("");
                    this.chatIcon.text = R.deleteShortLabel;
                    break;
                }
                break;
            }
            case 8001: {
                this.buffer.backspace();
                // Only a backspace that leaves the buffer empty hides the panel and calls the
                // listener's refresh.
                if (!this.buffer.getText().equals("")) {
                    break;
                }
                this.enabled = (constants[0] != 0);
                this.listener.refresh();
                break;
            }
        }
    }

    /**
     * Drops both the table and the instance, so cinitclone must run again before getInstance can
     * build a new panel.
     */
    public static void clears() {
        ChatPanel.constants = null;
        ChatPanel.instance = null;
    }

    static {
        // Registration comes first, then the table fill that the constructor depends on.
        Static.regClass(2);
        cinitclone();
    }
}
