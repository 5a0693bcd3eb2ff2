/*
 * Plays a sprite effect whose frame data and image are fetched from the server on demand and
 * shared by every instance with the same id. spawn builds an instance and adds it to
 * GameScreen.loadingState. update then fills dataCache and entryCache: it sends one request type
 * for the parsed frame data and another for the image, and retries until loadData and loadEntry
 * deliver them. Once both are present, update advances frameIndex and removes the instance when
 * its time or loop count runs out, and render draws the current frame as pieces cut from the
 * image. The purge methods evict cache entries not touched for a while, and cinitclone must have
 * run first, which the static block ensures.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

/**
 * Renders a network-synced sprite effect.
 * Sprite data is requested from the server on first use and cached.
 * Supports positioning, looping, and timed duration.
 */
public final class Effect extends GameScreen {
    /**
     * Key into dataCache and entryCache and index into dataSlots. For ids outside 0 to
     * constants[0]-1, that is 0..19, update throws and prints an error every tick.
     */
    private short effectId;      // Which effect
    private int x;
    private int y;
    /**
     * Position in the parsed flags sequence; each entry of that sequence picks one MeshData from
     * shops to draw.
     */
    private int frameIndex;    // Current frame index
    /**
     * Counts down by one each time a non-looping, untimed effect reaches the end of its sequence;
     * the effect is removed once it reaches zero or below.
     */
    private byte loopsLeft;  // Remaining loop count
    private boolean looping;
    /**
     * Positive values add the point offsets to x; zero or negative subtracts them and uses a
     * different transform and anchor.
     */
    private int direction; // Horizontal flipping
    /**
     * Absolute deadline in milliseconds, or -1 for none; any other value, including 0, makes
     * update treat the effect as timed.
     */
    private long expiresAt;
    /**
     * Shared numbers set by cinitclone: 20 as slot count and drawing argument, 0 as start index
     * and reset value, 1 as step and request type, 1000 milliseconds per second, and 2 and 24 as
     * drawing arguments.
     */
    private static int[] constants;
    private CachedImage2 cacheEntry;
    /**
     * Per-id view of dataCache, rewritten from the cache at the start of every update so an effect
     * works on the object the cache currently holds.
     */
    private static SaveState[] dataSlots;  // Sprite data slots indexed by effect id
    /**
     * Parsed frame data keyed by the decimal string of the effect id; an entry whose flags is null
     * is a placeholder awaiting loadData.
     */
    private static SyncHashtable dataCache;
    /**
     * Decoded images keyed the same way; an entry whose image is null is still waiting for
     * loadEntry.
     */
    private static SyncHashtable entryCache;

    static {
        // Registers id 115, which Static maps back to this class's cinitclone and clears, before
        // the static state is built.
        Static.regClass(115);
        cinitclone();
    }

    public Effect() {
        // Sets zero loops and an expiresAt of 0, and spawn overwrites both. An instance made only
        // through this constructor therefore counts as timed and already expired, so it is removed
        // at the end of its first pass.
        loopsLeft = (byte) constants[1];
        expiresAt = 0;
    }

    /**
     * Stores an image delivered for an effect id, reusing an existing entry so an effect already
     * holding that entry sees the image on its next update. The byte id forms the same key string
     * as update's short id for values in -128..127.
     */
    public static void loadEntry(byte id, byte[] imageData) {
        CachedImage2 entry;
        if ((entry = (CachedImage2) entryCache.get(String.valueOf(id))) == null) {
            entry = new CachedImage2();
            entryCache.put(String.valueOf(id), entry);
        }
        entry.image = ImageDecoder.decodeImage(imageData);
        // When GameMidlet.mode differs from 1 the raw bytes are also saved under effauto plus the
        // id, the same key update reads back before asking the server.
        if (GameMidlet.mode != constants[2])
            Prefs.store((new StringBuffer()).append("effauto ").append(id).toString(), imageData);
    }

    /**
     * Builds the tables and empty caches. Rerunning it discards every cached frame set and image,
     * so live effects request them again on their next update.
     */
    public static void cinitclone() {
        constants = new int[6];
        constants[0] = 20;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 1000;
        constants[4] = 2;
        constants[5] = 24;
        // The length of 20 bounds the usable effect ids.
        dataSlots = new SaveState[constants[0]];
        entryCache = new SyncHashtable();
        dataCache = new SyncHashtable();
    }

    /**
     * After this every static is null, so cinitclone must run again before spawn, update, render
     * or the loaders are used.
     */
    public static void clears() {
        constants = null;
        dataCache = null;
        entryCache = null;
        dataSlots = null;
    }

    /**
     * Drops frame data saved more than 600000 ms (ten minutes) ago. An effect still using that id
     * finds no entry on its next update, so it creates a new placeholder and requests the data
     * again. Any exception, including a null cache after clears, ends the sweep silently.
     */
    public static void purgeStaleData() {
        try {
            Enumeration enumeration = dataCache.keys();
            do {
                if (!enumeration.hasMoreElements())
                    break;
                String s = (String) enumeration.nextElement();
                SaveState saveState = (SaveState) dataCache.get(s);
                if (System.currentTimeMillis() - saveState.savedAt > 600000L)
                    dataCache.remove(s);
            } while (true);
        } catch (Exception exception) {
        }
    }

    /**
     * Runs once per tick for a live effect. It first makes sure frame data is present or
     * requested, then the image, and only when both exist does it advance the animation. Any
     * exception is printed and the rest of the tick skipped.
     */
    public final void update() {
        try {
            // Reading from the cache first, instead of trusting dataSlots, picks up data stored by
            // loadData and notices entries purged from the cache.
            dataSlots[effectId] = (SaveState) dataCache.get(String.valueOf(effectId));
            // On first sight of this id, a placeholder goes into the cache at once so other
            // instances of the same id do not send their own request. Request type 1 is then sent
            // and its time stamped.
            if (dataSlots[effectId] == null) {
                dataSlots[effectId] = new SaveState();
                dataCache.put(String.valueOf(effectId), dataSlots[effectId]);
                currentData().playTime = System.currentTimeMillis();
                PacketSender.getInstance().sendByteShort((byte) constants[2], effectId);
            } else if (currentData().flags == null && System.currentTimeMillis() - currentData().playTime > 3000L) {
                // While the data is still missing, the request is resent at most once every 3000
                // ms, with playTime as the last send time.
                currentData().playTime = System.currentTimeMillis();
                PacketSender.getInstance().sendByteShort((byte) constants[2], effectId);
            }
            // The image is only looked for once the frame data is parsed.
            if (currentData().flags != null) {
                cacheEntry = (CachedImage2) entryCache.get(String.valueOf(effectId));
                if (cacheEntry == null) {
                    cacheEntry = new CachedImage2();
                    entryCache.put(String.valueOf(effectId), cacheEntry);
                    // A new entry is first filled from the bytes loadEntry saved locally, so no
                    // server request is sent when they decode.
                    cacheEntry.image = ImageDecoder.decodeImage(Prefs.load((new StringBuffer()).append("effauto ").append(effectId).toString()));
                    if (cacheEntry.image == null) {
                        cacheEntry.lastAccess = System.currentTimeMillis();
                        // Nothing usable was found locally, so request type 0 is sent and
                        // lastAccess stamped.
                        PacketSender.getInstance().sendByteShort((byte) constants[1], effectId);
                    }
                } else if (cacheEntry.image == null && System.currentTimeMillis() - cacheEntry.lastAccess > 6000L) {
                    // While the image is still missing, the request is resent at most once every
                    // 6000 ms.
                    cacheEntry.lastAccess = System.currentTimeMillis();
                    PacketSender.getInstance().sendByteShort((byte) constants[1], effectId);
                }
            }
            if (cacheEntry != null && cacheEntry.image != null && currentData().flags != null) {
                // Steps one frame per tick; reaching flags.length ends one pass through the
                // sequence.
                frameIndex += constants[2];
                if (frameIndex >= currentData().flags.length)
                    if (expiresAt != -1L) {
                        // A timed effect is removed once its deadline has passed and otherwise
                        // restarts from frame 0, so the loop count is ignored. Example: spawned
                        // with 5 seconds, it keeps restarting until 5000 ms have gone, then leaves
                        // at the end of the current pass.
                        if (expiresAt - System.currentTimeMillis() <= 0L)
                            GameScreen.loadingState.removeElement(this);
                        else
                            frameIndex = constants[1];
                    } else if (!looping) {
                        // A counted effect with loops 2 plays two passes, the second end taking
                        // loopsLeft to 0. With loops 0 it plays one pass, ending at -1.
                        loopsLeft -= constants[2];
                        if (loopsLeft <= 0)
                            GameScreen.loadingState.removeElement(this);
                        else
                            frameIndex = constants[1];
                    } else {
                        // Negative loops at spawn set looping, so this branch restarts forever.
                        frameIndex = constants[1];
                    }
                // Touching created on every drawn tick keeps the image out of purgeStaleEntries
                // while the effect runs.
                cacheEntry.created = System.currentTimeMillis();
            }
            return;
        } catch (Exception exception) {
            System.out.println((new StringBuffer()).append("Err update effauto:").append(exception.toString()).toString());
        }
    }

    /**
     * Drops images whose created stamp is over 60000 ms old. update recreates the entry and
     * reloads it from local storage or the server when an effect needs it again. Exceptions end
     * the sweep silently.
     */
    public static void purgeStaleEntries() {
        try {
            Enumeration enumeration = entryCache.keys();
            do {
                if (!enumeration.hasMoreElements())
                    break;
                String s = (String) enumeration.nextElement();
                CachedImage2 entry = (CachedImage2) entryCache.get(s);
                if (System.currentTimeMillis() - entry.created > 60000L)
                    entryCache.remove(s);
            } while (true);
        } catch (Exception exception) {
        }
    }

    /**
     * Draws nothing until update has found both the frame data and the image.
     */
    public final void render(ScaledGraphics graphics) {
        if (cacheEntry == null || cacheEntry.image == null || currentData().flags == null)
            return;
        // flags gives the mesh for the current frame. Each mesh point pairs an offset with an
        // index into slots, which holds the rectangle cut from the image.
        MeshData mesh = currentData().shops[currentData().flags[frameIndex]];
        for (int i = constants[1]; i < mesh.yCoords.length; i++) {
            SaveState data = currentData();
            byte slotIndex = mesh.indices[i];
            Frame rect = data.slots[slotIndex];
            // yCoords is added to x as the horizontal offset and xCoords to y as the vertical one,
            // with every point drawn 1 pixel higher. The four Frame values go to drawRegion in the
            // same order parseData read them.
            if (direction > 0)
                graphics.drawRegion(cacheEntry.image, rect.top, rect.width, rect.height, rect.left, constants[1], x + mesh.yCoords[i], y + mesh.xCoords[i] - constants[2], constants[0]);
            else
                graphics.drawRegion(cacheEntry.image, rect.top, rect.width, rect.height, rect.left, constants[4], x - mesh.yCoords[i], y + mesh.xCoords[i] - constants[2], constants[5]);
        }
    }

    private SaveState currentData() {
        return dataSlots[effectId];
    }

    /**
     * Stores parsed frame data only while the cached entry is still a placeholder, so repeated
     * deliveries are ignored. An entry for id must already exist, which update creates before it
     * sends the request.
     */
    public static void loadData(short id, byte[] rawData) {
        if (((SaveState) dataCache.get(String.valueOf(id))).flags == null) {
            SaveState saveState = new SaveState();
            saveState = parseData(rawData);
            dataCache.put(String.valueOf(id), saveState);
        }
    }

    /**
     * Layout: a byte slot count and 5 bytes per slot (one skipped, four unsigned), then a short
     * mesh count. Each mesh has a byte point count and 5 bytes per point (short, short, byte), and
     * a short frame count with one short per frame follows. Example: 1 slot, one mesh of 2 points
     * and 3 frames take 1+5+2+1+10+2+6 = 27 bytes.
     */
    private static SaveState parseData(byte[] rawData) {
        try {
            SaveState saveState = new SaveState();
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(rawData);
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            saveState.slots = new Frame[datainputstream.readByte()];
            for (int i = constants[1]; i < saveState.slots.length; i++) {
                saveState.slots[i] = new Frame();
                // The leading byte of each slot record is read and discarded.
                datainputstream.readByte();
                saveState.slots[i].top = datainputstream.readUnsignedByte();
                saveState.slots[i].width = datainputstream.readUnsignedByte();
                saveState.slots[i].height = datainputstream.readUnsignedByte();
                saveState.slots[i].left = datainputstream.readUnsignedByte();
            }

            saveState.shops = new MeshData[datainputstream.readShort()];
            for (int j = constants[1]; j < saveState.shops.length; j++) {
                saveState.shops[j] = new MeshData();
                // The count is signed, so values above 127 read as negative and make the array
                // allocation throw.
                byte pointCount = datainputstream.readByte();
                saveState.shops[j].yCoords = new short[pointCount];
                saveState.shops[j].xCoords = new short[pointCount];
                saveState.shops[j].indices = new byte[pointCount];
                for (int l = constants[1]; l < pointCount; l++) {
                    saveState.shops[j].yCoords[l] = datainputstream.readShort();
                    saveState.shops[j].xCoords[l] = datainputstream.readShort();
                    saveState.shops[j].indices[l] = datainputstream.readByte();
                }

            }

            saveState.flags = new short[datainputstream.readShort()];
            for (int k = constants[1]; k < saveState.flags.length; k++)
                saveState.flags[k] = datainputstream.readShort();

            return saveState;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Creates an effect and queues it on GameScreen.loadingState; nothing is fetched until its
     * first update.
     */
    public static void spawn(short id, int posX, int posY, byte loops, short durationSeconds, int facing) {
        Effect effect;
        (effect = new Effect()).effectId = id;
        effect.x = posX;
        effect.y = posY;
        effect.loopsLeft = loops;
        // Negative loops mean endless looping; zero or more are counted down by update.
        if (effect.loopsLeft < 0)
            effect.looping = constants[2] != 0;
        else
            effect.looping = constants[1] != 0;
        // A positive duration in seconds becomes an absolute deadline, e.g. 5 gives now plus 5000
        // ms, and a short times 1000 stays within int range. Zero or negative means no deadline,
        // and the loops then decide the end.
        if (durationSeconds > 0)
            effect.expiresAt = System.currentTimeMillis() + durationSeconds * constants[3];
        else
            effect.expiresAt = -1L;
        effect.direction = facing;
        GameScreen.loadingState.addElement(effect);
    }
}
