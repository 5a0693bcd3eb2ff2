package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Plays a frame animation for one effect id. Frames are parsed from the resource /effdata/<id> or
 * copied from a cached StageData, and each piece is cut from the image ImageCache holds for that
 * id. groups has one PairHolder per key frame: paintTop draws its first list and paintBottom its
 * second. frameTicks is the sequence of key-frame indices played. advance() moves step through
 * frameTicks by playMode and may pause between loops; the paint methods draw the key frame it
 * selected, once isReady reports data loaded.
 */
public final class SkillEffect {
    /**
     * Set at each wrap in modes 0 and 1, or when mode 2 reaches its last tick after expireTime;
     * nothing here clears it.
     */
    public boolean finished;
    public int duration;
    public int extent;
    private boolean paused;
    private boolean loaded;
    private byte step;
    private byte frame;
    /**
     * Modes 0 and 1 loop and set finished at every wrap; mode 2 pauses between loops and finishes
     * after expireTime; mode 3 pauses between loops and never sets finished.
     */
    private byte playMode;
    public byte[] frameTicks;
    public byte[][] layerData;
    public byte[] offsets;
    public SyncVector groups;
    public short effectId;
    public SpriteRenderer[] regions;
    public long expireTime;
    public int loopDuration;
    /**
     * Time in milliseconds at which a pause started by resetTimer(true) ends.
     */
    private long pauseUntil;

    /**
     * Draws the second list of the current key frame, relative to (x, y). Each source rectangle is
     * clamped to the cached image: a start beyond an edge restarts at 0, and width or height is
     * cut at the edge (for example, x 90 with width 20 on a 100-wide image draws 10 columns). flip
     * 1 selects transform 2, a horizontal mirror in Sprite's numbering, otherwise 0; anchor 0
     * means top-left. Errors are printed and swallowed.
     */
    public final void paintBottom(ScaledGraphics g, int x, int y) {
        try {
            if (!this.isReady()) {
                return;
            }
            if (paused) {
                return;
            }
            byte ind = frame;
            if (ind < groups.size()) {
                for (int m = constants[1]; m < ((PairHolder) groups.elementAt(ind)).second.size(); ++m) {
                    final EffectFrame entry = (EffectFrame) ((PairHolder) groups.elementAt(ind)).second.elementAt(m);
                    final SpriteRenderer frm = regions[entry.regionIndex];
                    final CachedImage cachedImg;
                    if ((cachedImg = ImageCache.getImage(effectId)) != null && cachedImg.image != null) {
                        final int posX = entry.offsetX;
                        int w = frm.width;
                        int h = frm.height;
                        int x_src = frm.x;
                        int y_src = frm.y;
                        if (x_src > cachedImg.image.getWidth()) {
                            x_src = constants[1];
                        }
                        if (y_src > cachedImg.image.getHeight()) {
                            y_src = constants[1];
                        }
                        if (x_src + w > cachedImg.image.getWidth()) {
                            w = cachedImg.image.getWidth() - x_src;
                        }
                        if (y_src + h > cachedImg.image.getHeight()) {
                            h = cachedImg.image.getHeight() - y_src;
                        }
                        g.drawRegion(cachedImg.image, x_src, y_src, w, h, (entry.flip == constants[2]) ? constants[5] : constants[1], x + posX, y + entry.offsetY, constants[1]);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(effectId).toString());
        }
    }

    /**
     * Parses /effdata/<id> when ImageCache.dataCache has no entry under the id as a decimal
     * string. Otherwise it copies the fields from a cached StageData whose compressed flag is set;
     * an entry with the flag clear changes nothing. A missing resource or any exception reports
     * the id to ImageCache.loadFailed.
     */
    private void loadData() {
        try {
            final StageData stageData;
            if ((stageData = (StageData) ImageCache.dataCache.get(new StringBuffer().append(effectId).toString())) == null) {
                final DataInputStream stmdata;
                if ((stmdata = TrigUtils.openResource(new StringBuffer("/effdata/").append(effectId).toString())) != null) {
                    // The buffer length is available() cast to short: sizes above 32767 wrap, and
                    // a negative result throws NegativeArraySizeException, which ends in
                    // loadFailed.
                    final byte[] data = new byte[(short) stmdata.available()];
                    stmdata.read(data, constants[1], data.length);
                    this.parseData(data);
                } else {
                    ImageCache.loadFailed(effectId);
                }
            } else if (stageData != null && stageData.compressed) {
                this.groups = stageData.entries;
                this.regions = stageData.objects;
                this.duration = stageData.size;
                this.extent = stageData.count;
                this.frameTicks = stageData.header;
                this.offsets = stageData.payload;
                this.layerData = stageData.layers;
                this.loaded = stageData.compressed;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ImageCache.loadFailed(effectId);
        }
    }

    /**
     * Loads data at once, then picks playMode from expire: -1 gives mode 3, 0 gives mode 1, and
     * any other value gives mode 2, where expire is compared with System.currentTimeMillis() as an
     * absolute time. loop is the pause between loops in milliseconds; 0 or less means no pause.
     */
    public SkillEffect(short id, long expire, int loop) {
        this.groups = new SyncVector();
        new SyncVector();
        this.layerData = new byte[constants[0]][];
        new SyncVector();
        this.effectId = (short) constants[1];
        this.playMode = (byte) constants[1];
        this.offsets = new byte[constants[0]];
        new SyncVector();
        this.effectId = id;
        this.expireTime = expire;
        this.loopDuration = loop;
        this.loadData();
        if (expire == -1L) {
            this.playMode = (byte) constants[3];
        } else if (expire == 0L) {
            this.playMode = (byte) constants[2];
        } else {
            this.playMode = (byte) constants[5];
        }
    }

    /**
     * With a positive loopDuration, p starts a pause lasting loopDuration milliseconds or ends
     * one; otherwise the effect is never left paused.
     */
    private void resetTimer(boolean p) {
        if (loopDuration > 0) {
            paused = p;
            if (paused) {
                pauseUntil = System.currentTimeMillis() + loopDuration;
            }
        } else {
            paused = (constants[1] != 0);
        }
    }

    /**
     * Increments step before reading it, so the first call shows frameTicks[1] and frameTicks[0]
     * appears only after a wrap; ticks {0,1,1,2} give groups 1, 1, 2, 0, 1 and so on. While
     * paused, a call only ends the pause once pauseUntil has passed. Exceptions are swallowed and
     * leave frame unchanged.
     */
    public final void advance() {
        if (groups.size() > 0) {
            try {
                if (paused) {
                    if (pauseUntil - System.currentTimeMillis() < 0L) {
                        resetTimer(constants[1] != 0);
                    }
                    return;
                }
                switch (playMode) {
                    case 0: {
                        if ((step += constants[2]) >= frameTicks.length) {
                            finished = (constants[2] != 0);
                            step = (byte) constants[1];
                        }
                        frame = frameTicks[step];
                        break;
                    }
                    case 1: {
                        if ((step += constants[2]) >= frameTicks.length) {
                            step = (byte) constants[1];
                            finished = (constants[2] != 0);
                        }
                        frame = frameTicks[step];
                        break;
                    }
                    case 2: {
                        // Sets finished only when step lands on the last tick after expireTime has
                        // passed; the wrap on the next call starts a pause if loopDuration is
                        // positive.
                        if ((step += constants[2]) == (byte) (frameTicks.length - constants[2]) && expireTime - System.currentTimeMillis() < 0L) {
                            finished = (constants[2] != 0);
                        }
                        if (step >= frameTicks.length) {
                            step = (byte) constants[1];
                            resetTimer(constants[2] != 0);
                        }
                        frame = frameTicks[step];
                        break;
                    }
                    case 3: {
                        if ((step += constants[2]) >= frameTicks.length) {
                            step = (byte) constants[1];
                            resetTimer(constants[2] != 0);
                        }
                        frame = frameTicks[step];
                        break;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Draws and clamps the same way as paintBottom, but for the first list of the key frame, which
     * parseData fills with layer-0 pieces.
     */
    public final void paintTop(ScaledGraphics g, int x, int y) {
        try {
            if (!this.isReady()) {
                return;
            }
            if (paused) {
                return;
            }
            if (frame < groups.size()) {
                for (int m = constants[1]; m < ((PairHolder) groups.elementAt(frame)).first.size(); ++m) {
                    final EffectFrame entry = (EffectFrame) ((PairHolder) groups.elementAt(frame)).first.elementAt(m);
                    final SpriteRenderer frm = regions[entry.regionIndex];
                    final CachedImage cachedImg;
                    if ((cachedImg = ImageCache.getImage(effectId)) != null && cachedImg.image != null) {
                        final int posX = entry.offsetX;
                        int w = frm.width;
                        int h = frm.height;
                        int x_src = frm.x;
                        int y_src = frm.y;
                        if (x_src > cachedImg.image.getWidth()) {
                            x_src = constants[1];
                        }
                        if (y_src > cachedImg.image.getHeight()) {
                            y_src = constants[1];
                        }
                        if (x_src + w > cachedImg.image.getWidth()) {
                            w = cachedImg.image.getWidth() - x_src;
                        }
                        if (y_src + h > cachedImg.image.getHeight()) {
                            h = cachedImg.image.getHeight() - y_src;
                        }
                        g.drawRegion(cachedImg.image, x_src, y_src, w, h, (entry.flip == constants[2]) ? constants[5] : constants[1], x + posX, y + entry.offsetY, constants[1]);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(new StringBuffer("Err DataSkillEff  paintBottomEff:").append(effectId).toString());
        }
    }

    /**
     * Returns false on any call that finds data unloaded, even if the loadData it triggers
     * succeeds, so drawing starts on the following call.
     */
    private boolean isReady() {
        if (loaded) {
            return constants[2] != 0;
        }
        this.loadData();
        return constants[1] != 0;
    }

    /**
     * Loads nothing and leaves playMode 0; until parseData fills it, paint calls keep calling
     * loadData for effect id 0.
     */
    public SkillEffect() {
        this.groups = new SyncVector();
        new SyncVector();
        this.layerData = new byte[constants[0]][];
        new SyncVector();
        this.effectId = (short) constants[1];
        this.playMode = (byte) constants[1];
        this.offsets = new byte[constants[0]];
        new SyncVector();
    }

    /**
     * Reads, in order: a signed byte count of regions, each a skipped byte and four unsigned bytes
     * for a SpriteRenderer; a short count of key frames, each a byte count of pieces, where each
     * piece has two shorts and a byte for EffectFrame plus flip and layer bytes; an unsigned byte
     * count of ticks stored as shorts truncated to bytes; one skipped byte; three byte-counted
     * arrays for layerData 0, 1 and 3; and three offset bytes. A null argument does nothing, and
     * errors stop parsing silently, keeping what was read.
     */
    public final void parseData(byte[] iS) {
        if (iS != null) {
            DataInputStream inputS = null;
            try {
                groups.removeAllElements();
                this.regions = null;
                inputS = new DataInputStream(new ByteArrayInputStream(iS));
                byte nLoop = inputS.readByte();
                regions = new SpriteRenderer[nLoop];
                for (int i = constants[1]; i < nLoop; ++i) {
                    // leading byte of each region record is skipped
                    inputS.readUnsignedByte();
                    regions[i] = new SpriteRenderer(inputS.readUnsignedByte(), inputS.readUnsignedByte(), inputS.readUnsignedByte(), inputS.readUnsignedByte());
                }
                int maxSizeY = constants[1];
                short nKeyFrames = inputS.readShort();
                for (int i2 = constants[1]; i2 < nKeyFrames; ++i2) {
                    byte nBFrames = inputS.readByte();
                    SyncVector vectorT = new SyncVector();
                    SyncVector vectorB = new SyncVector();
                    for (int j = constants[1]; j < nBFrames; ++j) {
                        final EffectFrame Frame = new EffectFrame(inputS.readShort(), inputS.readShort(), inputS.readByte());
                        Frame.flip = inputS.readByte();
                        Frame.layer = inputS.readByte();

                        // Sends layer-0 pieces to the first list (drawn by paintTop) and all
                        // others to the second (paintBottom); extent ends as the largest absolute
                        // offsetY.
                        if (Frame.layer == constants[1]) {
                            vectorT.addElement(Frame);
                        } else {
                            vectorB.addElement(Frame);
                        }
                        if (maxSizeY < TrigUtils.abs(Frame.offsetY)) {
                            maxSizeY = TrigUtils.abs(Frame.offsetY);
                        }

                    }

                    groups.addElement(new PairHolder(vectorT, vectorB));
                }
                // duration takes region 0's width; with no regions this throws, and loaded stays
                // false.
                duration = regions[constants[1]].width;
                extent = (short) maxSizeY;
                short nFrames = (short) inputS.readUnsignedByte();
                frameTicks = new byte[nFrames];
                for (int k = constants[1]; k < nFrames; ++k) {
                    frameTicks[k] = (byte) inputS.readShort();
                }
                inputS.readByte();
                byte n = inputS.readByte();
                layerData[constants[1]] = new byte[n];
                for (int l = constants[1]; l < n; ++l) {
                    layerData[constants[1]][l] = inputS.readByte();
                }
                n = inputS.readByte();
                layerData[constants[2]] = new byte[n];
                for (int l = constants[1]; l < n; ++l) {
                    layerData[constants[2]][l] = inputS.readByte();
                }
                n = inputS.readByte();
                layerData[constants[3]] = new byte[n];
                for (int l = constants[1]; l < n; ++l) {
                    layerData[constants[3]][l] = inputS.readByte();
                }
                // loaded is set before the offsets are read, so a stream that ends here leaves the
                // effect playable with offsets holding layer lengths minus 7.
                this.loaded = (constants[2] != 0);
                try {
                    offsets[constants[1]] = (byte) (layerData[constants[1]].length - constants[4]);
                    offsets[constants[2]] = (byte) (layerData[constants[2]].length - constants[4]);
                    offsets[constants[5]] = (byte) (layerData[constants[3]].length - constants[4]);
                    offsets[constants[3]] = (byte) (layerData[constants[3]].length - constants[4]);

                } catch (Exception ex) {
                }
                // These reads replace the values computed above, and offsets[3] repeats
                // offsets[2].
                offsets[constants[1]] = inputS.readByte();
                offsets[constants[2]] = inputS.readByte();
                offsets[constants[5]] = inputS.readByte();
                offsets[constants[3]] = offsets[constants[5]];

            } catch (Exception ex3) {
            } finally {
                try {
                    inputS.close();
                } catch (Exception ex5) {
                }
            }
        }
    }

    // static fields
    private static int[] constants;

    static
    {
        Static.regClass(20);
        cinitclone();
    }

    /**
     * Values are 4, 0, 1, 3, 7 and 2; index 1 serves as zero and index 2 as one throughout the
     * class.
     */
    public static void cinitclone()
    {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 0x24 & (0x24 ^ -1);
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = 7;
        constants[5] = 2;
    }

    public static void clears()
    {
        constants = null;
    }
}
