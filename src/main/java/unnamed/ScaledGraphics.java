/*
 * Wraps an lcdui Graphics so that every coordinate and size passed to a drawing, clip or translate
 * method is multiplied by the shared static scale. The translation and image-size getters divide
 * by scale. Colors, fonts, arc angles, transforms and anchors pass through unscaled. cinitclone
 * sets scale to 1, so output is unchanged until another value is assigned.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
    /**
     * Shared by all instances. It is zero after clears(), and then the getters below divide by
     * zero and throw ArithmeticException.
     */
    public static int scale;
    public Graphics graphics;

    public final void fillRect(int x, int y, int width, int height) {
        graphics.fillRect((x * scale), (y * scale), (width * scale), (height * scale));
    }

    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        graphics.fillRoundRect((x * scale), (y * scale), (width * scale), (height * scale), (arcWidth * scale), (arcHeight * scale));
    }

    /**
     * Scales the source rectangle and the destination alike, so the region is read in scaled image
     * pixels; transform and anchor are passed as given.
     */
    public final void drawRegion(Image image, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        graphics.drawRegion(image, (x_src * scale), (y_src * scale), (width * scale), (height * scale), transform, (x_dest * scale), (y_dest * scale), anchor);
    }

    public ScaledGraphics() {
    }

    public ScaledGraphics(Graphics gc) {
        graphics = gc;
    }

    /**
     * Always outlines the full ellipse, from angle 0 through 360 degrees.
     */
    public final void drawArc(int x, int y, int width, int height) {
        graphics.drawArc((x * scale), (y * scale), (width * scale), (height * scale), arcAngles[1], arcAngles[2]);
    }

    /**
     * Integer division truncates: with scale 2 and a device translation of 5, this returns 2.
     */
    public final int getTranslateY() {
        return graphics.getTranslateY() / scale;
    }

    public final int getTranslateX() {
        return graphics.getTranslateX() / scale;
    }

    public final void setClip(int x, int y, int width, int height) {
        graphics.setClip((x * scale), (y * scale), (width * scale), (height * scale));
    }

    public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        graphics.drawRoundRect((x * scale), (y * scale), (width * scale), (height * scale), (arcWidth * scale), (arcHeight * scale));
    }

    public final void drawImage(Image i, int x, int y, int anchor) {
        graphics.drawImage(i, (x * scale), (y * scale), anchor);
    }

    /**
     * Returns the width in unscaled units, truncated; with scale 2, a 101-pixel image reports 50.
     */
    public static int getImageWidth(Image image) {
        return image.getWidth() / scale;
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine((x1 * scale), (y1 * scale), (x2 * scale), (y2 * scale));
    }

    public final void translate(int x, int y) {
        graphics.translate((x * scale), (y * scale));
    }

    public final void drawRect(int x, int y, int width, int height) {
        graphics.drawRect((x * scale), (y * scale), (width * scale), (height * scale));
    }

    public static int getImageHeight(Image image) {
        return image.getHeight() / scale;
    }

    public final void setFont(Font font) {
        graphics.setFont(font);
    }

    /**
     * Scales only the position; glyph size comes from the current Font.
     */
    public final void drawString(String s, int x, int y, int anchor) {
        graphics.drawString(s, (x * scale), (y * scale), anchor);
    }

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    // static fields
    private static int[] arcAngles;

    static
    {
        Static.regClass(38);
        cinitclone();
    }

    public static void cinitclone()
    {
        arcAngles = new int[3];
        arcAngles[0] = 1;
        arcAngles[1] = 0x24 & (0x24 ^ -1);
        arcAngles[2] = 360;
        scale = arcAngles[0];
    }

    public static void clears()
    {
        arcAngles = null;
        scale = 0;
    }
}
