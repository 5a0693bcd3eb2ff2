package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The tile map of the current map: a grid of 24-pixel tiles, each with a set of flag bits
 * (2 ground top, 4 wall on the left, 8 wall on the right, 64 water, 512 and 1024 tiles that a
 * step activates, 2048 hazard, 8192 ceiling). All queries take map pixels.
 *
 * load(id) reads the resource /map/&lt;id&gt;: short columns, short rows, then columns * rows shorts
 * of flag bits, row by row, then optionally the exit zones and the weather (see load). When the file is missing the map is an open area of 60 by 20 tiles
 * whose bottom row is ground.
 *
 * An instance is a tile set (tiles = sprite ids), used by SpriteMover.
 */
public final class CollisionUtil {

    public int[] tiles;

    public static int tileSize;
    public static int tileHeight;
    /** Width of one tile: snapToTile(x) + tileOffset is the right edge of the tile holding x. */
    public static int tileOffset;
    public static int columns, rows;
    /** Map size in pixels. */
    public static int mapWidth, mapHeight, height;
    /**
     * Row by row: tile (col, row) is at row * columns + col.
     */
    private static int[] flags;

    public static int mapId;
    public static int zoneType;
    /** The location slot of the current map on the world map, and the one shown last. */
    public static int currentTile, lastTile;
    /** The location slot chosen on the world map to travel to, or -1. */
    public static int selectedTile;
    public static String[] names;
    public static String hintText;
    public static String overrideText;
    public static int goldCount;
    public static boolean flagged;
    public static boolean cutscene;
    /** Areas of the map (ShortRect), such as exits, shown on the map view. */
    public static SyncVector rects;
    /** Areas of the map (ShortRect) the player may not stand in. */
    public static SyncVector blockers;
    /** The weather of the current map (FallingObjectLayer mode, 0 none) and its particle count. */
    public static int weather, weatherCount;
    /** Small picture of the current map (1 pixel per 12), built by load(). */
    public static Image worldMapImage;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public static void cinitclone() {
        // Sizes come first: setEmptyMap below multiplies by tileSize, and every query divides by
        // it.
        tileSize = 24;
        tileHeight = 24;
        tileOffset = 24;
        // The world map has 193 location slots.
        names = new String[193];
        for (int i = 0; i < names.length; i++) {
            // Empty names, so no slot is null.
            names[i] = "";
        }
        hintText = "";
        rects = new SyncVector();
        blockers = new SyncVector();
        selectedTile = -1;
        currentTile = 0;
        lastTile = 0;
        setEmptyMap();
    }

    public static void clears() {
        flags = null;
        names = null;
        hintText = null;
        overrideText = null;
        rects = null;
        blockers = null;
        worldMapImage = null;
        columns = rows = mapWidth = mapHeight = height = 0;
    }

    private static void setEmptyMap() {
        setSize(60, 20);
        for (int x = 0; x < columns; x++) {
            // The bottom row starts at (rows - 1) * columns; on 60 by 20 that is indexes 1140 to
            // 1199.
            flags[(rows - 1) * columns + x] = 2;
        }
    }

    private static void setSize(int cols, int rowCount) {
        columns = cols;
        rows = rowCount;
        // Example: 60 by 20 tiles give 1200 flags and a 1440 by 480 pixel map.
        flags = new int[cols * rowCount];
        mapWidth = cols * tileSize;
        mapHeight = rowCount * tileSize;
        height = mapHeight;
    }

    /** Loads the tile flags of map id; a missing or broken file gives the empty map. */
    public static void load(int id) {
        // Set before reading, so mapId and Global.currentMap name id even when the empty map
        // stands in.
        mapId = id;
        currentTile = id;
        Global.currentMap = id;
        rects.removeAllElements();
        blockers.removeAllElements();
        worldMapImage = null;
        weather = 0;
        InputStream in = null;
        try {
            in = CollisionUtil.class.getResourceAsStream("/map/" + id);
            if (in == null) {
                setEmptyMap();
                return;
            }
            DataInputStream data = new DataInputStream(in);
            // Sizes are signed shorts; a negative one throws in setSize, and the catch below gives
            // the empty map.
            int cols = data.readShort();
            int rowCount = data.readShort();
            setSize(cols, rowCount);
            for (int i = 0; i < flags.length; i++) {
                // Masking keeps all 16 bits, so a flag with the top bit set stays positive instead
                // of sign-extending.
                flags[i] = data.readShort() & 0xffff;
            }
            // Optional: s count, then per exit zone s left, s top, s right, s bottom. Walking into
            // one leaves the game (Unit's safe-zone check); the map view shows them as dots.
            int count;
            try {
                // A file that ends right after the flags has no exit zones.
                count = data.readShort();
            } catch (EOFException e) {
                count = 0;
            }
            for (int i = 0; i < count; i++) {
                ShortRect zone = new ShortRect(data.readShort(), data.readShort(), data.readShort(), data.readShort());
                // One ShortRect goes into both lists: the player may not stand in it, and the map
                // view shows it.
                blockers.addElement(zone);
                rects.addElement(zone);
            }
            // Optional: b weather (FallingObjectLayer mode: 1 blowing grass, 3 snow), b count.
            try {
                // If the file ends between the two bytes, weather goes back to 0 and weatherCount
                // keeps its old value.
                weather = data.readByte();
                weatherCount = data.readByte();
            } catch (EOFException e) {
                weather = 0;
            }
        } catch (Exception e) {
            // A file cut inside the flags or a zone ends here too and falls back to the empty map.
            setEmptyMap();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /** Builds worldMapImage from the current map: ground and walls light, water blue. */
    public static void load() {
        // 1 pixel per 12, so a 24-pixel tile is the 2 by 2 block drawn below; a 60 by 20 map gives
        // a 120 by 40 image.
        int w = mapWidth / 12;
        int h = mapHeight / 12;
        if (w < 1) {
            w = 1;
        }
        if (h < 1) {
            h = 1;
        }
        Image image = Image.createImage(w, h);
        Graphics g = image.getGraphics();
        g.setColor(0x203040);
        g.fillRect(0, 0, w, h);
        for (int ty = 0; ty < rows; ty++) {
            for (int tx = 0; tx < columns; tx++) {
                int f = flags[ty * columns + tx];
                if (f == 0) {
                    continue;
                }
                g.setColor((f & 64) != 0 ? 0x3060c0 : 0xc0b080);
                g.fillRect(tx * 2, ty * 2, 2, 2);
            }
        }
        worldMapImage = image;
    }

    public static void release() {
        worldMapImage = null;
    }

    /** Frees the map data; the empty map stands in until the next load. */
    public static void releaseCache() {
        worldMapImage = null;
        rects.removeAllElements();
        blockers.removeAllElements();
        setEmptyMap();
    }

    public static void resetState() {
        cutscene = false;
        overrideText = null;
        selectedTile = -1;
    }

    /**
     * The world map (or a bot task) asks to travel to location slot index, which is the id of a
     * map: the travel request (-28/-109 b map) goes to the server, whose answer places the player
     * on that map (World.travelled). -1 (no location) and the current map do nothing.
     */
    public static void selectTile(int index) {
        if (index < 0 || index == mapId) {
            return;
        }
        selectedTile = index;
        PacketSender.getInstance().sendByteValue(index);
    }

    /** Flag bits of the tile that holds pixel (x, y); outside the map 0, below it ground. */
    public static int tileFlags(int x, int y) {
        // Left of, right of and above the map read as open; below it reads as ground (2).
        if (x < 0 || y < 0 || x >= mapWidth) {
            return 0;
        }
        if (y >= mapHeight) {
            return 2;
        }
        // A map that the network thread is loading right now may not match columns yet.
        int[] f = flags;
        int i = (y / tileSize) * columns + x / tileSize;
        // An index past the array reads as open.
        return i < f.length ? f[i] : 0;
    }

    public static int getTileType(int x, int y) {
        return tileFlags(x, y);
    }

    public static boolean hasTileFlag(int x, int y, int flag) {
        // Every bit of flag must be set: 4 | 8 asks for both walls at once.
        return (tileFlags(x, y) & flag) == flag;
    }

    public static boolean isBlocked(int x, int y, int flag) {
        return (tileFlags(x, y) & flag) == flag;
    }

    public static boolean isTileType(int x, int y, int flag) {
        return (tileFlags(x, y) & flag) == flag;
    }

    /** Start (left or top pixel) of the tile that holds pixel v. */
    public static int snapToTile(int v) {
        // Integer division: snapToTile(50) is 48, and a negative v rounds toward 0, so -5 gives 0.
        return v / tileSize * tileSize;
    }

    public static int snapY(int y) {
        return snapToTile(y);
    }

    public static int tileTop(int y) {
        return snapToTile(y);
    }

    public static int surfaceAbove(int y) {
        return snapToTile(y);
    }

    /** Bottom of the tile that holds y, the top of the tile below. */
    public static int groundBelow(int y) {
        // Example: groundBelow(50) is 72.
        return snapToTile(y) + tileSize;
    }

    public static int toPixelY(int tileY) {
        return tileY * tileSize;
    }

    /** Tile column and row of (x, y) into out[0], out[1]; false when outside the map. */
    public static boolean toTileCoords(int x, int y, int[] out) {
        if (x < 0 || y < 0 || x >= mapWidth || y >= mapHeight) {
            return false;
        }
        out[0] = x / tileSize;
        out[1] = y / tileSize;
        return true;
    }

    /** The first ground top at or below y in the column of x; the map bottom when none. */
    public static int heightAt(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        // Steps down one tile at a time from the tile of y; y 30 starts at 24.
        for (int ty = snapToTile(y); ty < mapHeight; ty += tileSize) {
            if (hasTileFlag(x, ty, 2)) {
                return ty;
            }
        }
        return mapHeight;
    }

    /** A step on an activatable tile (flag 1024) uses it up: the tile loses its flags. */
    public static void activateTile(int x, int y) {
        clearFlag(x, y, 1024);
    }

    /** The same for a tile activated from the side (flag 512). */
    public static void activateSideTile(int x, int y) {
        clearFlag(x, y, 512);
    }

    private static void clearFlag(int x, int y, int flag) {
        if (x < 0 || y < 0 || x >= mapWidth || y >= mapHeight) {
            return;
        }
        int i = (y / tileSize) * columns + x / tileSize;
        // All flags of the tile go, not just the tested one: a tile with 1024 and 2 loses its
        // ground too.
        if ((flags[i] & flag) != 0) {
            flags[i] = 0;
        }
    }

    /** Draws the flagged tiles inside the given view as plain blocks. */
    public static void drawTiles(ScaledGraphics g, int viewX, int viewY, int viewW, int viewH) {
        // Partly visible tiles count: a view from 0 to 100 px covers columns 0 to 4.
        int firstX = viewX / tileSize;
        int firstY = viewY / tileSize;
        int lastX = (viewX + viewW) / tileSize;
        int lastY = (viewY + viewH) / tileSize;
        // A map loaded meanwhile cannot swap the array during the loop; the length check covers
        // columns that already changed.
        int[] all = flags;
        for (int ty = firstY; ty <= lastY && ty < rows; ty++) {
            for (int tx = firstX; tx <= lastX && tx < columns && ty * columns + tx < all.length; tx++) {
                int f = all[ty * columns + tx];
                if (f == 0) {
                    continue;
                }
                // Water is blue and other flagged tiles brown; empty tiles are skipped, so what is
                // behind them shows.
                g.setColor((f & 64) != 0 ? 0x3060c0 : 0x806040);
                g.fillRect(tx * tileSize, ty * tileSize, tileSize, tileSize);
            }
        }
    }
}
