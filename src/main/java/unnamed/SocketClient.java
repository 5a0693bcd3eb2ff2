/*
 * Singleton socket client holding the connection flags, threads, byte counters and a repeating XOR
 * key, shared with ConnectTask, ReadLoop, ConnectTimeout and ReconnectTask. connect starts a
 * ConnectTask thread, read queues outgoing packets, writePacket frames and optionally encrypts
 * them under the object lock, and disconnect clears state and stops the threads. Encryption turns
 * on only after ReadLoop installs a handshake key. Send and receive keep separate key positions,
 * so each direction's keystream advances on its own.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

public final class SocketClient implements DataReader {
    private static int[] consts;
    public SocketConnection socket;
    public DataOutputStream out;
    public DataInputStream inputStream;
    public boolean connected;
    public boolean connecting;
    public byte[] cipherBuffer;
    /**
     * cipherPos is the key position for outgoing bytes and cipherPosAlt for incoming bytes.
     * disconnect resets both to 0.
     */
    private byte cipherPos;
    private byte cipherPosAlt;
    private boolean encrypted;
    public Persistable listener;
    private static SocketClient instance;
    public long lastActivity;
    public String speed;
    public int bytesRead;
    public int bytesSent;
    public static boolean reconnecting;
    private long connectTime;
    /**
     * As ConnectTask assigns them: readerThread runs ConnectTimeout, reconnectThread runs
     * sendQueue, watchdogThread runs the ReadLoop, and connectThread runs ConnectTask.
     */
    private Thread readerThread;
    private Thread connectThread;
    private Thread watchdogThread;
    private Thread reconnectThread;
    private PacketQueue sendQueue = new PacketQueue(this);
    private ReadLoop reader = new ReadLoop(this);
    /**
     * mode, port and host keep the last target given to connect, and ReconnectTask reuses them.
     */
    public static byte mode;
    public static int port;
    public static String host;
    /**
     * Monitor shared by waitMillis and wakeWaiters.
     */
    private static Object lock;

    // XORs one incoming byte with the next key byte, wrapping around the key.
    static byte decryptByte(SocketClient client, byte b) {
        // Uses the receive position, then advances it and wraps to 0 at the key length, so a
        // 3-byte key cycles 0, 1, 2, 0. Both operands are masked to 0..255.
        byte pos = client.cipherPosAlt;
        client.cipherPosAlt = (byte) (pos + consts[4]);
        byte o = (byte) (client.cipherBuffer[pos] & consts[5] ^ b & consts[5]);
        if (client.cipherPosAlt >= client.cipherBuffer.length) {
            client.cipherPosAlt = (byte) (client.cipherPosAlt % client.cipherBuffer.length);
        }
        return o;
    }

    public final void connect(String host, int port) {
        String url = new StringBuffer().append("socket://").append(host).append(":").append(port).toString();
        if (Config.useConnectionSuffix) {
            if (!Config.useDeviceSide) {
                url = new StringBuffer().append(url).append(";interface=wifi").toString();
            } else {
                url = new StringBuffer().append(url).append(";deviceside=true").toString();
            }
        }
        System.out.println(new StringBuffer().append("connect to ").append(url).append(" : ").append(GameMidlet.serverId).toString());
        // A call while connected or connecting only logs. Otherwise encrypted is cleared, so the
        // first exchange is plain, and host, port and mode are saved for ReconnectTask.
        if ((!this.connected) && (!this.connecting)) {
            this.encrypted = (consts[0] != 0);
            this.socket = null;
            this.connectThread = new Thread(new ConnectTask(this, url));
            this.connectThread.start();
            SocketClient.host = host;
            SocketClient.port = port;
            mode = GameMidlet.serverId;
        }
    }

    public final void read(DataStream din) {
        // Outgoing packets go onto sendQueue, which ConnectTask starts on its own thread once the
        // socket is open.
        this.sendQueue.add(din);
    }

    public static SocketClient getInstance() {
        return instance;
    }

    static {
        Static.regClass(76);
        cinitclone();
    }

    public static void cinitclone() {
        consts = new int[6];
        consts[0] = 0;
        consts[1] = -31;
        consts[2] = 5 + 3;
        consts[3] = 2 + 3;
        consts[4] = 1;
        consts[5] = 255;
        // The single instance is created here with the table, so getInstance returns null only
        // after clears.
        instance = new SocketClient();
        lock = new Object();
    }

    public SocketClient() {
        this.cipherBuffer = null;
        this.speed = "";
    }

    // XORs one outgoing byte with the next key byte, wrapping around the key.
    private byte encryptByte(byte b) {
        // Uses cipherPos, the send position. writePacket calls this only while encrypted is true,
        // when cipherBuffer holds the key.
        byte pos = this.cipherPos;
        this.cipherPos = (byte) (pos + consts[4]);
        byte o = (byte) (this.cipherBuffer[pos] & consts[5] ^ b & consts[5]);
        if (this.cipherPos >= this.cipherBuffer.length) {
            this.cipherPos = (byte) (this.cipherPos % this.cipherBuffer.length);
        }
        return o;
    }

    public final void resetSession() {
        // Clears the stored session in Settings, then closes the connection.
        Settings.instance.clearSession();
        disconnect();
    }

    public final void disconnect() {
        // Flags drop before anything is closed, so ReadLoop's catch block sees connected false.
        // The cipher positions restart at 0 for the next handshake.
        this.encrypted = (consts[0] != 0);
        this.connected = (consts[0] != 0);
        this.connecting = (consts[0] != 0);
        this.cipherBuffer = null;
        this.cipherPosAlt = (byte) consts[0];
        this.cipherPos = (byte) consts[0];
        this.sendQueue.clear();
        try {
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.out != null) {
                this.out.close();
                this.out = null;
            }
            if (this.inputStream != null) {
                this.inputStream.close();
                this.inputStream = null;
            }
            // Threads are only interrupted, not joined, and each reference is nulled.
            if (this.readerThread != null) {
                if (this.readerThread.isAlive()) {
                    this.readerThread.interrupt();
                }
                this.readerThread = null;
            }
            if (this.connectThread != null) {
                if (this.connectThread.isAlive()) {
                    this.connectThread.interrupt();
                }
                this.connectThread = null;
            }
            if (this.reconnectThread != null) {
                if (this.reconnectThread.isAlive()) {
                    this.reconnectThread.interrupt();
                }
                this.reconnectThread = null;
            }
            if (this.watchdogThread != null) {
                if (this.watchdogThread.isAlive()) {
                    this.watchdogThread.interrupt();
                }
                this.watchdogThread = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the caller for up to millis on lock. wakeWaiters ends the wait early, and any
     * exception, including interruption, is ignored.
     */
    static void waitMillis(long millis) {
        long c = millis;
        synchronized (lock) {
            try {
                lock.wait(c);
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Synchronized, so packets written from different threads don't interleave and the send key
     * position advances in write order.
     */
    private synchronized void writePacket(DataStream din) {
        byte[] buffer = din.toByteArray();
        try {
            // The frame is a type byte, a length, then the payload. With encryption on, each part
            // passes through encryptByte in that order.
            if (this.encrypted) {
                this.out.writeByte(encryptByte(din.type));
            } else {
                this.out.writeByte(din.type);
            }
            if (buffer != null) {
                int size = buffer.length;
                // consts[1] is -31. That type, and every packet while unencrypted, gets a plain
                // writeShort length, which keeps only the low 16 bits of size.
                if ((din.type == consts[1]) || (!this.encrypted)) {
                    this.out.writeShort(size);
                } else {
                    // consts[2] is 8, so the high byte goes first, then the low byte, each
                    // encrypted. A size of 300 becomes 1 and 44 before encryption.
                    byte encoded = encryptByte((byte) (size >> consts[2] & consts[5]));
                    this.out.writeByte(encoded);
                    encoded = encryptByte((byte) (size & consts[5]));
                    this.out.writeByte(encoded);
                }
                if (this.encrypted) {
                    for (int i = consts[0]; i < buffer.length; i++) {
                        // Encrypts the payload in place in the array returned by toByteArray.
                        buffer[i] = encryptByte(buffer[i]);
                    }
                }
                this.out.write(buffer);
                // consts[3] is 5, so bytesSent grows by payload length plus 5. A 10-byte payload
                // adds 15.
                this.bytesSent += consts[3] + buffer.length;
            } else {
                // With no payload, a plain zero length is written.
                this.out.writeShort(consts[0]);
                this.bytesSent += consts[3];
            }
            this.out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startReconnect() {
        // The status dialog shows on every call except from the start screen. A second call while
        // reconnecting only wakes the running task's current wait instead of starting another.
        if (Config.currentScreen != Config.startScreen) {
            Config.statusDialog.show();
        }
        if (reconnecting) {
            wakeWaiters();
            return;
        }
        reconnecting = (consts[4] != 0);
        new Thread(new ReconnectTask(this)).start();
    }

    public static void wakeWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * These static accessors give ConnectTask, ConnectTimeout and ReadLoop access to private
     * fields.
     */
    static Thread getReaderThread(SocketClient client) {
        return client.readerThread;
    }

    static PacketQueue getSendQueue(SocketClient client) {
        return client.sendQueue;
    }

    static Thread getReconnectThread(SocketClient client) {
        return client.reconnectThread;
    }

    static void setConnectTime(SocketClient client, long time) {
        client.connectTime = time;
    }

    static void setReconnectThread(SocketClient client, Thread thread) {
        client.reconnectThread = thread;
    }

    static boolean isEncrypted(SocketClient client) {
        return client.encrypted;
    }

    static void writeVia(SocketClient client, DataStream din) {
        client.writePacket(din);
    }

    static Thread getWatchdogThread(SocketClient client) {
        return client.watchdogThread;
    }

    static Thread getConnectThread(SocketClient client) {
        return client.connectThread;
    }

    static void setReaderThread(SocketClient client, Thread thread) {
        client.readerThread = thread;
    }

    static void setEncrypted(SocketClient client) {
        // ReadLoop calls this once the handshake key is stored.
        client.encrypted = (consts[4] != 0);
    }

    static long getConnectTime(SocketClient client) {
        return client.connectTime;
    }

    static ReadLoop getReader(SocketClient client) {
        return client.reader;
    }

    static void setWatchdogThread(SocketClient client, Thread thread) {
        client.watchdogThread = thread;
    }

    public static void clears() {
        // Resets all static state. Afterwards getInstance returns null, and waitMillis and
        // wakeWaiters throw NullPointerException when synchronizing on the null lock.
        mode = 0;
        host = null;
        consts = null;
        reconnecting = false;
        instance = null;
        lock = null;
        port = 0;
    }


}
