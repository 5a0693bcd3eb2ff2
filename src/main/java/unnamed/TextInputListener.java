/*
 * Handles commands from a TextBox opened for an AvatarPanel. When the command's label equals
 * R.okLabel, the typed text is passed to the panel's submit. Every command, OK or not, then
 * returns the display to MainCanvas.instance in full-screen mode.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextInputListener implements CommandListener
{
    private AvatarPanel owner;
    private static int[] flags;
    private final TextBox input;

    TextInputListener(final AvatarPanel panel, final TextBox input) {
        this.owner = panel;
        this.input = input;
    }
    
    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command.getLabel().equals(R.okLabel)) {
            this.owner.submit(input.getString());
        }
        Display.getDisplay(GameMidlet.midlet).setCurrent(MainCanvas.instance);
        // flags[0] is 1, so both the canvas and the panel's fullScreen flag become true.
        MainCanvas.instance.setFullScreenMode(TextInputListener.flags[0] != 0);
        this.owner.fullScreen = (TextInputListener.flags[0] != 0);
    }
    
    public static void cinitclone() {
        (TextInputListener.flags = new int[1])[0] = 1;
    }
    
    static {
        Static.regClass(0);
        cinitclone();
    }
    
    public static void clears() {
        TextInputListener.flags = null;
    }
}
