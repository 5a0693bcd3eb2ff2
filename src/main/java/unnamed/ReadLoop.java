/*
 * Receive loop that ConnectTask runs on its own thread. While the client is connected, it reads
 * one framed packet at a time and decrypts it once the cipher is on. A type -27 packet installs
 * the session key; every other packet goes to the listener. On an exception while still connected,
 * it disconnects, then calls reset or save on the listener depending on how soon after connecting
 * the failure came.
 */
package unnamed;

import java.io.IOException;

public final class ReadLoop implements Runnable {
    private SocketClient client;
    private static int[] consts;

    static {
        Static.regClass(80);
        cinitclone();
    }

    ReadLoop(SocketClient client) {
        this.client = client;
    }

    public final void run() {
        try {
            while (this.client.connected) {
                byte code = (byte) this.client.inputStream.readByte();
                if (SocketClient.isEncrypted(this.client)) {
                    code = SocketClient.decryptByte(this.client, code);
                }

                int length;
                // consts[0] is -32, which marks an extended header.
                if (code == consts[0]) {
                    // Extended header: real packet type followed by a 4-byte length
                    code = (byte) this.client.inputStream.readByte();
                    if (SocketClient.isEncrypted(this.client)) {
                        code = SocketClient.decryptByte(this.client, code);
                    }

                    byte b1 = SocketClient.decryptByte(this.client, (byte) this.client.inputStream.readByte());
                    byte b2 = SocketClient.decryptByte(this.client, (byte) this.client.inputStream.readByte());
                    byte b3 = SocketClient.decryptByte(this.client, (byte) this.client.inputStream.readByte());
                    byte b4 = SocketClient.decryptByte(this.client, (byte) this.client.inputStream.readByte());
                    // Each of the four length bytes goes through decryptByte and is assembled
                    // big-endian with shifts 24, 16, 8 and 0. Example: bytes 0, 0, 1, 0 give 256.
                    length = (b1 & consts[1]) << consts[2] | (b2 & consts[1]) << consts[3] | (b3 & consts[1]) << consts[4] | b4 & consts[1];
                } else if (SocketClient.isEncrypted(this.client)) {

                    byte b1 = (byte) this.client.inputStream.readByte();
                    byte b2 = (byte) this.client.inputStream.readByte();
                    b1 = SocketClient.decryptByte(this.client, b1);
                    b2 = SocketClient.decryptByte(this.client, b2);
                    // consts[4] is 8, giving a big-endian 16-bit length. Each decryptByte call
                    // advances the receive key position, so bytes must be decrypted in arrival
                    // order.
                    length = (b1 & consts[1]) << consts[4] | b2 & consts[1];
                } else {
                    length = this.client.inputStream.readUnsignedShort();
                }

                byte[] buffer = new byte[length];
                int readTotal = consts[5];
                int bytesRead = consts[5];

                // read may return fewer bytes than asked, so this keeps filling the remaining
                // space until the buffer is full or read returns -1.
                while (bytesRead != consts[9] && readTotal < length) {
                    bytesRead = this.client.inputStream.read(buffer, readTotal, length - readTotal);
                    if (bytesRead > 0) {
                        readTotal += bytesRead;
                        this.client.bytesRead += readTotal + consts[6];
                        int totalBytes = this.client.bytesRead + this.client.bytesSent;
                        // Whole kilobytes plus a tenths digit. Example: 2600 total bytes gives 2
                        // and 552/102 = 5, so "2.5Kb".
                        this.client.speed = new StringBuffer().append(totalBytes / consts[7]).append(".").append(totalBytes % consts[7] / consts[8]).append("Kb").toString();
                    }
                }

                if (SocketClient.isEncrypted(this.client)) {
                    for (int i = consts[5]; i < buffer.length; i++) {
                        buffer[i] = SocketClient.decryptByte(this.client, buffer[i]);
                    }
                }

                this.client.lastActivity = System.currentTimeMillis();
                DataStream packet = new DataStream(code, buffer);
                // consts[10] is -27. The handshake is handled on this thread before the next read,
                // so the following packet is already decrypted.
                if (packet.type == consts[10]) {
                    readHandshake(packet);
                } else {
                    this.client.listener.write(packet);
                }
            }
        } catch (Exception localException) {
            // disconnect clears connected before closing, so exceptions caused by a deliberate
            // disconnect skip this recovery.
            if (this.client.connected) {
                if (this.client.socket != null) {
                    this.client.disconnect();
                }

                if (this.client.listener != null) {
                    // A failure within 500 ms of connectTime calls reset; later failures call
                    // save.
                    if (System.currentTimeMillis() - SocketClient.getConnectTime(this.client) <= 500L) {
                        this.client.listener.reset();
                    } else {
                        this.client.listener.save();
                    }
                }
            }
        }
    }

    // Reads the session key; each byte is chained with the previous one.
    private void readHandshake(DataStream din) throws IOException {
        // The key length comes first as one unsigned byte, followed by that many key bytes.
        byte keyLength = (byte) din.getDataIn().readUnsignedByte();
        this.client.cipherBuffer = new byte[keyLength];
        for (int i = consts[5]; i < keyLength; i++) {
            this.client.cipherBuffer[i] = (byte) din.getDataIn().readUnsignedByte();
        }
        // Each pass uses the already updated previous byte, so every key byte becomes the XOR of
        // all raw bytes up to it. Example: raw {3, 5, 6} becomes {3, 6, 0}.
        for (int i = consts[5]; i < this.client.cipherBuffer.length - consts[11]; i++) {
            this.client.cipherBuffer[i + consts[11]] ^= this.client.cipherBuffer[i];
        }
        // From here, writePacket encrypts and ReadLoop decrypts, both starting from the positions
        // disconnect last reset to 0.
        SocketClient.setEncrypted(this.client);
    }

    public static void cinitclone() {
        consts = new int[12];
        consts[0] = -32;
        consts[1] = 255;
        consts[2] = 8 + 16;
        consts[3] = 16;
        consts[4] = 11 ^ 3;
        consts[5] = 61 & (61 ^ 0xFFFFFFFF);
        consts[6] = 5;
        consts[7] = 1024;
        consts[8] = 102;
        consts[9] = -1;
        consts[10] = -27;
        consts[11] = 1;
    }

    public static void clears() {
        consts = null;
    }

}
