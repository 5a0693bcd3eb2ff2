package lib;

import javax.microedition.lcdui.Graphics;

/**
 * Canvas base of the game: lcdui calls paint/keyPressed/keyReleased, which hand on to PAINT,
 * leyPressed and leyReleased of the subclass (MainCanvas).
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas
{
    protected Canvas()
    {
        super();
    }

    protected abstract void PAINT(Graphics g);

    protected abstract void leyPressed(int code);

    protected abstract void leyReleased(int code);

    protected final void paint(Graphics g)
    {
        PAINT(g);
    }

    protected final void keyPressed(int code)
    {
        leyPressed(code);
    }

    protected final void keyReleased(int code)
    {
        leyReleased(code);
    }
}
