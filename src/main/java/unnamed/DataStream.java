/*
 * Wraps an in-memory data stream tagged with a type byte, in one of two modes. The one-byte
 * constructor opens a DataOutputStream over a growable byte buffer, and toByteArray returns that
 * buffer's bytes. The two-argument constructor opens a DataInputStream over a given array.
 * getDataOut or getDataIn returns null for the mode that was not opened, and closeStreams closes
 * whichever streams exist and ignores IOException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataStream
{
    private DataOutputStream out;
    private ByteArrayOutputStream bytesOut = null;
    private ByteArrayInputStream bytesIn;
    private DataInputStream dataIn;
    public byte type;

    public DataStream(final byte b) {
        this.out = null;
        this.bytesIn = null;
        this.dataIn = null;
        this.type = b;
        this.bytesOut = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.bytesOut);
    }
    
    public DataStream(final byte type, final byte[] buf) {
        this.out = null;
        this.bytesIn = null;
        this.dataIn = null;
        this.type = type;
        this.bytesIn = new ByteArrayInputStream(buf);
        this.dataIn = new DataInputStream(this.bytesIn);
    }
    
    public DataStream() {
        this.out = null;
        this.bytesIn = null;
        this.dataIn = null;
    }
    
    public final void closeStreams() {
        try {
            if (this.dataIn != null) {
                this.dataIn.close();
            }
            if (this.out == null) {
                return;
            }
            this.out.close();
        }
        catch (IOException ex) {}
    }
    
    public final DataOutputStream getDataOut() {
        return this.out;
    }
    
    public final DataInputStream getDataIn() {
        return this.dataIn;
    }
    
    /**
     * Only streams built with the one-byte constructor have an output buffer; on the others
     * bytesOut is null and this throws NullPointerException.
     */
    public final byte[] toByteArray() {
        return this.bytesOut.toByteArray();
    }
}
