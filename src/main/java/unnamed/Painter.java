/*
 * Draws frame boxes, title bars, text boxes and soft key labels onto a ScaledGraphics. cinitclone
 * builds one shared constants table and copies its first six values into the public colour fields
 * and rowHeight. The two fill helpers use those fields directly; the other methods read offsets
 * and colours from the table by index. GameScreen.touchMode switches on corner ornaments and soft
 * key backgrounds. Images come from GameScreen.frameDecorations and from World.
 */
package unnamed;

/**
 * Static drawing helpers. Every colour, offset and tile size is read from the constants table, so
 * no method may run between clears and the next cinitclone.
 */
public final class Painter {

  /**
   * These are copies of constants[0..5], set by cinitclone. They are public, so an outside write
   * changes the fill colours until the next cinitclone.
   */
  public static int colorFrame, colorSelected, colorShadow, colorLight, colorWhite, rowHeight;
  private static int[] constants;

  static {
    Static.regClass(35);
    cinitclone();
  }

  /**
   * Reads only colorFrame, not the table, so after clears it still runs and fills with colour 0.
   */
  public static void fillFrameBlock(int x, int y, int w, int h, ScaledGraphics canvas) {
    canvas.setColor(colorFrame);
    canvas.fillRect(x, y, w, h);
  }

  public static void fillSelectedBlock(int x, int y, int w, int h, ScaledGraphics canvas) {
    canvas.setColor(colorSelected);
    canvas.fillRect(x, y, w, h);
  }

  public static void drawBorderedBox(int x, int y, int w, int h, ScaledGraphics g) {
    // Fills the w-by-h area, then draws three nested outlines: at x-2, y-2 sized w+3 by h+3 in
    // colour 0; at x-1, y-1 sized w+1 by h+1 in constants[25]; and at x, y sized w-1 by h-1 in
    // constants[26].
    Painter.fillFrameBlock(x, y, w, h, g);
    g.setColor(constants[10]);
    g.drawRect(x - constants[11], y - constants[11], w + constants[6], h + constants[6]);
    g.setColor(constants[25]);
    g.drawRect(x - constants[7], y - constants[7], w + constants[7], h + constants[7]);
    g.setColor(constants[26]);
    g.drawRect(x, y, w - constants[7], h - constants[7]);
    // corner and top ornaments in touch mode
    if (GameScreen.touchMode) {
      // One corner image, frameDecorations[0], is drawn with anchor 20, 4 left of and 3 above the
      // top-left. It is then drawn with transform values 2, 1 and 3 at the top-right, bottom-left
      // and bottom-right, each placed 4 out sideways and 3 out vertically.
      g.drawImage(GameScreen.frameDecorations[constants[10]], x - constants[9], y - constants[6],
          constants[24]);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[11], x + w + constants[9], y - constants[6], MessageBuffer.TOP_RIGHT);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[7], x - constants[9], y + h + constants[6],
          MessageBuffer.BOTTOM_LEFT);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[6], x + w + constants[9], y + h + constants[6],
          MessageBuffer.BOTTOM_RIGHT);
      // frameDecorations[1] is placed at x + w/2, y - 4 with the BOTTOM_HCENTER anchor.
      g.drawImage(GameScreen.frameDecorations[constants[7]], x + w / constants[11], y - constants[9],
          MessageBuffer.BOTTOM_HCENTER);
    }
  }

  /**
   * Draws the same outlines and touch-mode ornaments as drawBorderedBox, but without the fill, so
   * whatever is under the box shows through.
   */
  public static void drawCloseButton(int x, int y, int w, int h, ScaledGraphics g) {
    g.setColor(constants[10]);
    g.drawRect(x - constants[11], y - constants[11], w + constants[6], h + constants[6]);
    g.setColor(constants[25]);
    g.drawRect(x - constants[7], y - constants[7], w + constants[7], h + constants[7]);
    g.setColor(constants[26]);
    g.drawRect(x, y, w - constants[7], h - constants[7]);
    if (GameScreen.touchMode) {
      g.drawImage(GameScreen.frameDecorations[constants[10]], x - constants[9], y - constants[6],
          constants[24]);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[11], x + w + constants[9], y - constants[6], MessageBuffer.TOP_RIGHT);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[7], x - constants[9], y + h + constants[6],
          MessageBuffer.BOTTOM_LEFT);
      g.drawRegion(GameScreen.frameDecorations[constants[10]], 0, 0, GameScreen.cornerWidth, GameScreen.cornerHeight,
          constants[6], x + w + constants[9], y + h + constants[6],
          MessageBuffer.BOTTOM_RIGHT);
      g.drawImage(GameScreen.frameDecorations[constants[7]], x + w / constants[11], y - constants[9],
          MessageBuffer.BOTTOM_HCENTER);
    }
  }

  public static void drawFramedTitle(ScaledGraphics g, boolean hasAction, int x, int y, int w, int h, int cx,
      int cy, String line) {
    g.setColor(constants[10]);
    // hasAction picks the strip regions: offsets 81, 135 and 108 for the left cap, right cap and
    // middle, or 0, 54 and 27 without it. Each region is 29 wide and 27 tall.
    if (hasAction) {
      g.drawRegion(World.titleBarStrip, 0, constants[17], constants[18], constants[19], 0, x, y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[20], constants[18], constants[19], 0,
          x + w - constants[18], y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[21], constants[18], constants[19], 0, x + w
          - constants[22], y, 0);
      // Middle tiles start at x+29 and step by 29, and the extra tile at x+w-58 closes the gap.
      // With w = 150, (150-58)/29 = 3 tiles cover x+29 to x+116, the extra covers x+92 to x+121,
      // and the right cap starts at x+121.
      for (int i = 0; i < (w - constants[22]) / constants[18]; i++) {
        g.drawRegion(World.titleBarStrip, 0, constants[21], constants[18], constants[19], 0, x
            + constants[18] + i * constants[18], y, 0);
      }
    } else {
      g.drawRegion(World.titleBarStrip, 0, 0, constants[18], constants[19], 0, x, y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[23], constants[18], constants[19], 0, x + w
          - constants[18], y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[19], constants[18], constants[19], 0, x + w
          - constants[22], y, 0);
      for (int i = 0; i < (w - constants[22]) / constants[18]; i++) {
        g.drawRegion(World.titleBarStrip, 0, constants[19], constants[18], constants[19], 0, x
            + constants[18] + i * constants[18], y, 0);
      }
    }
    // Limits the text to an area 3 in from the left and 1 from the top, sized w-4 by h-4. The clip
    // stays set on return, so the caller's later drawing is cut to it.
    g.setClip(x + constants[6], y + constants[7], w - constants[9], h - constants[9]);
    Fonts.normal.drawString(
        g, line,
        cx, cy, 0);
  }

  /**
   * Draws the same bar as drawFramedTitle but sets no clip, so the text is not limited to the bar.
   */
  public static void drawHeaderBar(ScaledGraphics g, boolean hasAction, int x, int y, int w, int cx,
    int cy, String line) {
    g.setColor(constants[10]);
    if (hasAction) {
      g.drawRegion(World.titleBarStrip, 0, constants[17], constants[18], constants[19], 0, x, y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[20], constants[18], constants[19], 0, x + w
          - constants[18], y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[21], constants[18], constants[19], 0, x + w
          - constants[22], y, 0);
      for (int i = 0; i < (w - constants[22]) / constants[18]; i++) {
        g.drawRegion(World.titleBarStrip, 0, constants[21], constants[18], constants[19], 0, x
            + constants[18] + i * constants[18], y, 0);
      }
    } else {
      g.drawRegion(World.titleBarStrip, 0, 0, constants[18], constants[19], 0, x, y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[23], constants[18], constants[19], 0, x + w
          - constants[18], y, 0);
      g.drawRegion(World.titleBarStrip, 0, constants[19], constants[18], constants[19], 0, x + w
          - constants[22], y, 0);

      for (int i = 0; i < (w - constants[22]) / constants[18]; i++) {
        g.drawRegion(World.titleBarStrip, 0, constants[19], constants[18], constants[19], 0, x
            + constants[18] + i * constants[18], y, 0);
      }
    }
    Fonts.normal.drawString(g, line, cx, cy, 0);
  }

  /**
   * Draws only outside touch mode. A black band rowHeight+1 tall starts rowHeight above the
   * bottom, and a one-pixel line in constants[16] sits one below its top. With rowHeight 24 on a
   * 320-high screen, the band starts at 296 and the line at 297.
   */
  public static void drawScrollMarks(ScaledGraphics c) {
    if (!GameScreen.touchMode) {
      c.setColor(0x0);
      c.fillRect(0x0, GameScreen.screenHeight - Painter.rowHeight, GameScreen.screenWidth, Painter.rowHeight + constants[7]);
      c.setColor(constants[16]);
      c.fillRect(0x0, GameScreen.screenHeight - Painter.rowHeight + constants[7], GameScreen.screenWidth, constants[7]);
    }
  }

  public static void drawTextLines(ScaledGraphics canvas, int x, int y, int w, int h, String[] array) {
    Painter.drawBorderedBox(x, y, w, h, canvas);
    // The first line is drawn at y + 20 minus the font height, so with a 12-pixel font it sits at
    // y + 8. Each later line moves down one font height and is drawn at x + w/2 with alignment 2,
    // the value the middle soft key uses with the screen centre.
    int ly = y + constants[24] - Fonts.normal.getHeight();
    for (int i = 0x0; i < array.length; i++) {
      Fonts.normal.drawString(canvas, array[i], x + w / constants[11], ly, constants[11]);
      ly += Fonts.normal.getHeight();
    }
  }

  // Draws the left, middle and right soft key labels at the bottom of the screen
  public static void drawStatusLines(ScaledGraphics c, Button sky, Button now, Button pad) {
    // Touch mode uses the large font and a text offset of 3; otherwise it uses the normal font and
    // 1.
    Fonts f = (GameScreen.touchMode ? Fonts.large : Fonts.normal);
    int y = (GameScreen.touchMode ? constants[6] : constants[7]);
    if (!GameScreen.touchMode) {
      // Keypad layout: the left label is at x = 5, the middle at the screen centre, and the right
      // 5 in from the right edge. All sit at screenHeight - bottomOffset + 4 plus the offset.
      if (sky != null) {
        f.drawString(
            c, sky.text, constants[8], GameScreen.screenHeight - Screen.bottomOffset
                + constants[9] + y, 0);
      }
      if (now != null) {
        f.drawString(
            c, now.text, GameScreen.screenCenterX, GameScreen.screenHeight - Screen.bottomOffset + constants[9] + y, constants[11]);
      }
      if (pad != null) {
        // An icon on the right button replaces its text, drawn 5 from the right and 11 from the
        // bottom with anchor 10. Touch mode ignores the icon.
        if (pad.icon != null) {
          c.drawImage(pad.icon, GameScreen.screenWidth - constants[8], GameScreen.screenHeight - constants[12], constants[13]);
        } else {
          f.drawString(
              c, pad.text, GameScreen.screenWidth - constants[8], GameScreen.screenHeight - Screen.bottomOffset
                  + constants[9] + y, constants[7]);
        }
      }
    } else {
      // Each button is shown only if its text has positive width. With a positive x and y it
      // paints itself. Otherwise a background is drawn, the highlighted image when Screen.hitZone
      // is 0, 1 or 2 for left, middle or right, and the label goes on top.
      if (sky != null && f.stringWidth(sky.text) > 0) {
        if (sky.x > 0 && sky.y > 0) {
          sky.paint(c);
        } else {
          // The left background is at x = 1 with its label at 35. The middle one starts 35 left of
          // the centre, and the right one starts 71 from the right edge with its label 35 from it.
          if (Screen.hitZone == 0x00) {
            c.drawImage(World.softkeyHighlight, constants[7], GameScreen.screenHeight - Screen.bottomOffset
                + constants[7], 0);
          } else {
            c.drawImage(World.softkeyNormal, constants[7], GameScreen.screenHeight - Screen.bottomOffset
                + constants[7], 0);
          }
          f.drawString(
              c, sky.text, constants[14], GameScreen.screenHeight - Screen.bottomOffset + constants[9]
                  + y, constants[11]);
        }
      }
      if (now != null && f.stringWidth(now.text) > 0) {
        if (now.x > 0 && now.y > 0) {
          now.paint(c);
        } else {
          if (Screen.hitZone == constants[7]) {
            c.drawImage(World.softkeyHighlight, GameScreen.screenCenterX - constants[14], GameScreen.screenHeight
                - Screen.bottomOffset + constants[7], 0);
          } else {
            c.drawImage(World.softkeyNormal, GameScreen.screenCenterX - constants[14], GameScreen.screenHeight
                - Screen.bottomOffset + constants[7], 0);
          }
          f.drawString(
              c, now.text, GameScreen.screenCenterX, GameScreen.screenHeight - Screen.bottomOffset + constants[9] + y, constants[11]);
        }
      }
      if (pad != null && f.stringWidth(pad.text) > 0) {
        if (pad.x > 0 && pad.y > 0) {
          pad.paint(c);
        } else {
          if (Screen.hitZone == constants[11]) {
            c.drawImage(World.softkeyHighlight, GameScreen.screenWidth - constants[15], GameScreen.screenHeight
                - Screen.bottomOffset + constants[7], 0);
          } else {
            c.drawImage(World.softkeyNormal, GameScreen.screenWidth - constants[15], GameScreen.screenHeight
                - Screen.bottomOffset + constants[7], 0);
          }
          f.drawString(
              c, pad.text, GameScreen.screenWidth - constants[14], GameScreen.screenHeight - Screen.bottomOffset
                  + constants[9] + y, constants[11]);
        }
      }
    }
  }

  /**
   * Rebuilds the table and reloads the six public fields, which undoes clears; rowHeight becomes
   * 24.
   */
  public static void cinitclone() {
    constants = new int[]{6562304, 9581056, 3937280, 15224576, 16777215, 24, 3, 1, 5, 4, 0, 2, 11, 10,
        35, 71, 8947848, 81, 29, 27, 135, 108, 58, 54, 20, 13948116, 5720393};
    colorFrame = constants[0];
    colorSelected = constants[1];
    colorShadow = constants[2];
    colorLight = constants[3];
    colorWhite = constants[4];
    rowHeight = constants[5];
  }

  /**
   * After this, any draw call throws NullPointerException until cinitclone runs again.
   */
  public static void clears() {
    rowHeight = 0;
    colorSelected = 0;
    constants = null;
    colorFrame = 0;
    colorLight = 0;
    colorShadow = 0;
    colorWhite = 0;
  }
}
