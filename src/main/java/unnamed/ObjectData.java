/*
 * A plain record of public fields with no logic of its own except the constructor's default for
 * mode. Its one-element config array is created by cinitclone in the static initializer and
 * dropped by clears, and the constructor reads it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ObjectData {
    public byte kind;
    public int count;
    public String label;
    private static int[] config;
    public Frame[] frames;
    public byte layer;
    public short extent;
    public byte variant;
    public byte[] data;
    public byte[][] tileMap;
    public MeshData[] parts;
    public Image[] images;
    public byte mode;

    public static void cinitclone() {
        ObjectData.config = new int[1];
    }

    public static void clears() {
        ObjectData.config = null;
    }

    /**
     * mode starts as config[0], which Java leaves 0. Constructing after clears() and
     * before cinitclone() throws.
     */
    public ObjectData() {
        this.mode = (byte)ObjectData.config[0];
    }

    static {
        Static.regClass(49);
        cinitclone();
    }
}
