package unnamed;

/**
 * Images and parsed data of skill effects, by effect id. An image is read once from
 * "/effdata/<id>.png"; an id whose data failed to load is not tried again.
 */
public final class ImageCache {

    public static SyncHashtable dataCache;
    private static SyncHashtable images;
    private static SyncHashtable failed;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public static CachedImage getImage(short id) {
        String key = String.valueOf(id);
        // A failed id gives null, even if its image was cached before.
        if (failed.get(key) != null) {
            return null;
        }
        CachedImage entry = (CachedImage) images.get(key);
        if (entry == null) {
            entry = new CachedImage();
            // A missing file is still cached, with a null image, so it is not read again; callers
            // must check image.
            entry.image = ImageDecoder.loadImage("/effdata/" + id + ".png");
            images.put(key, entry);
        }
        // Refreshed on every call, not only on the first load.
        entry.timestamp = System.currentTimeMillis();
        return entry;
    }

    public static void loadFailed(short id) {
        String key = String.valueOf(id);
        // Only the presence of the key matters; the value is the key itself.
        failed.put(key, key);
        images.remove(key);
    }

    public static void cinitclone() {
        dataCache = new SyncHashtable();
        images = new SyncHashtable();
        failed = new SyncHashtable();
    }

    public static void clears() {
        dataCache = null;
        images = null;
        failed = null;
    }
}
