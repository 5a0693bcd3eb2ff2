/*
 * Holds the game's shared text styles, colours and sprite sheets in static fields. The static
 * block registers the class under id 62 with Static and fills every field through cinitclone.
 * clears sets the fields back to null or 0, and cinitclone builds fresh objects again. Sheet
 * images are not read during setup: each Sheet loads its picture on its first load call and drops
 * it on release.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The shared fonts, text colours and sprite sheets. The font fields are Fonts objects; several
 * names share one object.
 */
public final class Assets {

    /**
     * Names given the same object in cinitclone share that one instance, so a change made to it
     * through one name shows through all the others.
     */
    public static Fonts font, textFont, titleFont, labelFont, highlightFont, smallFont, defaultFont,
            iconFont, textRenderer, buttonFont, body, small, normalFont, accentFont, textLabel,
            nameLabel, warnFont, infoFont, nameFont;
    public static int textColor, labelStyle, nameColor;
    public static Sheet tileSprites, mapSprites, unitSprites, uiSprites, hudSprites, dialogSprites,
            itemSprites, effectSprites, npcSprites, monsterSprites, fontSprites, bgSprites,
            playerSprites, iconSprites;

    /**
     * One sprite sheet image, "/s/<name>.png" in the JAR. A missing file leaves image null.
     */
    public static final class Sheet {
        public final String path;
        public Image image;

        public Sheet(String name) {
            // For example, Sheet("tile") reads "/s/tile.png".
            path = "/s/" + name + ".png";
        }

        public final void load() {
            // Repeated calls reuse the image already loaded; only after release does load read the
            // file again.
            if (image == null) {
                image = ImageDecoder.loadImage(path);
            }
        }

        public final void release() {
            image = null;
        }
    }

    static {
        Static.regClass(62);
        cinitclone();
    }

    public static void cinitclone() {
        // Every font built here is small. The plain and bold styles are both white and are shared
        // by most of the names below.
        Fonts plain = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
        Fonts bold = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
        font = plain;
        textFont = plain;
        labelFont = plain;
        // the text of the speech bubbles (DialogBubble), on their white box
        smallFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
        defaultFont = plain;
        textRenderer = plain;
        body = plain;
        small = plain;
        textLabel = plain;
        nameFont = plain;
        titleFont = bold;
        iconFont = bold;
        buttonFont = bold;
        normalFont = bold;
        nameLabel = bold;
        highlightFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFF00);
        accentFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFF8000);
        warnFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFF4040);
        infoFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x80FF80);
        textColor = 0xFFFFFF;
        // labelStyle holds a colour value, the same yellow as highlightFont.
        labelStyle = 0xFFFF00;
        nameColor = 0xFFFFFF;
        tileSprites = new Sheet("tile");
        mapSprites = new Sheet("map");
        unitSprites = new Sheet("unit");
        uiSprites = new Sheet("ui");
        hudSprites = new Sheet("hud");
        dialogSprites = new Sheet("dialog");
        itemSprites = new Sheet("item");
        effectSprites = new Sheet("effect");
        npcSprites = new Sheet("npc");
        monsterSprites = new Sheet("monster");
        fontSprites = new Sheet("font");
        bgSprites = new Sheet("bg");
        playerSprites = new Sheet("player");
        iconSprites = new Sheet("icon");
    }

    /**
     * Until cinitclone runs again, any code that reads these fields gets null or 0. The sheets'
     * images go with the Sheet objects.
     */
    public static void clears() {
        font = textFont = titleFont = labelFont = highlightFont = smallFont = defaultFont = null;
        iconFont = textRenderer = buttonFont = body = small = normalFont = accentFont = null;
        textLabel = nameLabel = warnFont = infoFont = nameFont = null;
        textColor = labelStyle = nameColor = 0;
        tileSprites = mapSprites = unitSprites = uiSprites = hudSprites = dialogSprites = null;
        itemSprites = effectSprites = npcSprites = monsterSprites = fontSprites = bgSprites = null;
        playerSprites = iconSprites = null;
    }
}
