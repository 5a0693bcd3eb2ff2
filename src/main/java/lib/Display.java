package lib;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Thin wrapper around the lcdui Display of a MIDlet.
 */
public final class Display
{
    private final javax.microedition.lcdui.Display display;

    private Display(javax.microedition.lcdui.Display display)
    {
        this.display = display;
    }

    public static Display getDisplay(MIDlet midlet)
    {
        return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
    }

    public void setCurrent(Displayable displayable)
    {
        display.setCurrent(displayable);
    }

    public Displayable getCurrent()
    {
        return display.getCurrent();
    }

    public boolean vibrate(int millis)
    {
        return display.vibrate(millis);
    }
}
