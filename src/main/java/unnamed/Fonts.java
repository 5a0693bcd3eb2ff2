/*
 * Draws text with MIDP system fonts through ScaledGraphics, and measures and wraps it in logical
 * units by dividing the font's device-pixel metrics by ScaledGraphics.scale. The static block
 * builds three styles (normal, large, overlayFont); the other named styles are the same object as
 * normal, so changing normal's fields changes them too. The overloads without a colour pass the
 * style's own colour to the full drawString, which sets the colour and font on each call.
 * splitLines turns wrap's result into an array.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawing with a MIDP system font and a default colour, in the logical units of
 * ScaledGraphics. The align argument is 0 for left, 1 for right and 2 for centred on x; y is the
 * top of the text.
 */
public final class Fonts {

    public static Fonts normal, large, wrapper, lineFont, defaultFont, overlayFont, labelFont;
    public static int defaultColors, nameColors;

    public Font font;
    public int color;

    static {
        normal = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
        large = new Fonts(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFFFFF);
        wrapper = normal;
        lineFont = normal;
        defaultFont = normal;
        labelFont = normal;
        overlayFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
        defaultColors = 0xFFFFFF;
        nameColors = 0xFFFF00;
    }

    public Fonts(int style, int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public final void drawString(ScaledGraphics g, String s, int x, int y, int align) {
        drawString(g, s, x, y, align, color);
    }

    public final void drawString(ScaledGraphics g, String s, int x, int y, int align, int color) {
        if (s == null || g == null) {
            return;
        }
        // TOP is always part of the anchor; any align other than 1 or 2 falls back to LEFT.
        int anchor = Graphics.TOP | (align == 1 ? Graphics.RIGHT : (align == 2 ? Graphics.HCENTER : Graphics.LEFT));
        g.setColor(color);
        g.setFont(font);
        g.drawString(s, x, y, anchor);
    }

    public final void drawText(ScaledGraphics g, String s, int x, int y, int align) {
        drawString(g, s, x, y, align, color);
    }

    /**
     * Draws the text with a one pixel shadow in the colour of the shadow font.
     */
    public final void drawText(ScaledGraphics g, String s, int x, int y, int align, Fonts shadow) {
        if (shadow != null) {
            // The shadow is drawn first, one pixel down and right, so the main text covers it. If
            // the shadow colour equals the text colour, black (0) is used instead so the shadow
            // stays visible.
            drawString(g, s, x + 1, y + 1, align, shadow.color == color ? 0 : shadow.color);
        }
        drawString(g, s, x, y, align, color);
    }

    public final int stringWidth(String s) {
        // Integer division truncates: 23 device pixels at scale 2 gives 11.
        return s == null ? 0 : font.stringWidth(s) / ScaledGraphics.scale;
    }

    public final int textWidth(String s) {
        return stringWidth(s);
    }

    public final int getHeight() {
        return font.getHeight() / ScaledGraphics.scale;
    }

    public final int height() {
        return getHeight();
    }

    public final int getLineHeight() {
        return getHeight();
    }

    /**
     * Splits text into lines no wider than width: at '\n', else at the last space that fits,
     * else inside the word.
     */
    public final SyncVector wrap(String s, int width) {
        SyncVector lines = new SyncVector();
        if (s == null) {
            return lines;
        }
        int start = 0;
        int len = s.length();
        while (start < len) {
            int end = start;
            int lastSpace = -1;
            // Each step measures the whole prefix again, so the cost grows with the square of the
            // line length.
            while (end < len && s.charAt(end) != '\n'
                    && stringWidth(s.substring(start, end + 1)) <= width) {
                if (s.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            // If the scan reached the end or a newline, the line ends there and the newline is
            // skipped. Otherwise the line breaks at the last fitting space and drops it. The
            // lastSpace > start test avoids an empty line at a leading space.
            if (end >= len || s.charAt(end) == '\n') {
                lines.addElement(s.substring(start, end));
                start = end + 1;
            } else if (lastSpace > start) {
                lines.addElement(s.substring(start, lastSpace));
                start = lastSpace + 1;
            } else {
                // When even one character is wider than width, end stays at start. Forcing one
                // character onto the line keeps the loop moving: with width 5 and an 8-wide "W",
                // the line is "W".
                if (end == start) {
                    end++;
                }
                lines.addElement(s.substring(start, end));
                start = end;
            }
        }
        return lines;
    }

    public final String[] splitLines(String s, int width) {
        Vector v = wrap(s, width);
        String[] lines = new String[v.size()];
        v.copyInto(lines);
        return lines;
    }
}
