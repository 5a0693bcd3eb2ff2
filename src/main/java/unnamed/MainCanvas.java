/*
 * A singleton full-screen canvas. run loops while the static running flag is true, calls update on
 * the current ScreenController and paces each frame by Settings.frameDelay. paint and the pointer
 * and key callbacks forward to the same screen object.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas khusus aplikasi: loop setiap frame memanggil update pada screen saat ini
 * dan meneruskan (forward) callback input ke screen saat ini.
 */
public final class MainCanvas extends Canvas implements Runnable
{
    private static int[] constants;

    public ScreenController screen;
    public static boolean running;

    public static MainCanvas instance;

    /**
     * The constructor shares this scale with ScaledGraphics. Reading constants here means
     * cinitclone must have run, so building an instance after clears needs cinitclone first.
     */
    private int scale = MainCanvas.constants[0] /*1*/;

    public final int getScreenHeight()
    {
        // Returns the canvas size only while scale is 1; any other scale yields 0, and
        // getScreenWidth follows the same rule.
        if (scale == constants[0] /*1*/)
            return getHeight();

        return constants[1] /*0*/;
    }

    public final int getScreenWidth()
    {
        if (scale == constants[0] /*1*/)
            return getWidth();

        return constants[1] /*0*/;
    }

    public MainCanvas()
    {
        super();
        setFullScreenMode(constants[0] != 0 /*true*/);
        ScaledGraphics.scale = scale = constants[0] /*1*/;
    }

    public static MainCanvas getInstance()
    {
        if (instance == null)
        {
            instance = new MainCanvas();
        }

        return instance;
    }

    public final void run()
    {
        try
        {
            Thread.sleep(10);
        }
        catch (InterruptedException e)
        {
            // ignore this shit
        }

        // Setting running to false, as clears does, ends the loop once the current frame finishes.
        running = constants[0] != 0 /*true*/;

        while (running)
        {
            try
            {
                long start = System.currentTimeMillis();
                screen.update();
                long delay = System.currentTimeMillis() - start;

                try
                {
                    // Sleeps for the rest of the frame budget, at least 1 ms. With frameDelay 50,
                    // an update of 20 ms sleeps 30, and one of 60 ms sleeps 1.
                    Thread.sleep(delay < Settings.frameDelay ? Settings.frameDelay - delay : 1);
                }
                catch (InterruptedException e)
                {
                }
            }
            catch (Exception e)
            {
                // Any exception from update is logged after a one-second pause, and the loop keeps
                // going instead of ending.
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e1)
                {
                    e1.printStackTrace();
                }

                e.printStackTrace();
            }
        }
    }

    protected final void paint(Graphics graphics)
    {
        screen.render(graphics);
    }

    protected final void pointerPressed(int x, int y)
    {
        // Pointer coordinates are divided by scale so screens get unscaled positions; with scale 1
        // they pass through unchanged.
        x /= scale;
        y /= scale;
        screen.onPointerDown(x, y);
    }

    protected final void pointerDragged(int x, int y)
    {
        x /= scale;
        y /= scale;
        screen.onPointerDrag(x, y);
    }

    protected final void pointerReleased(int x, int y)
    {
        x /= scale;
        y /= scale;
        screen.onPointerUp(x, y);
    }

    protected final void keyPressed(int code)
    {
        screen.onKeyDown(code);
    }

    protected final void keyReleased(int code)
    {
        screen.onKeyUp(code);
    }

    static
    {
        Static.regClass(101);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[2];
        constants[0] = 1;
        // x & ~x is always 0, so this slot holds 0.
        constants[1] = 0x1a & (0x1a ^ -1);
    }

    public static void clears()
    {
        // Dropping instance makes getInstance build a fresh canvas next time, and clearing running
        // stops an active loop.
        constants = null;
        running = false;
        instance = null;
    }
}
