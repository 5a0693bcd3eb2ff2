/*
 * Holds short arrays xCoords and yCoords and a byte array of indices.
 */
package unnamed;

public final class MeshData {
    public short[] xCoords;
    public short[] yCoords;
    public byte[] indices;
}
