/*
 * Opens the socket for a SocketClient on its own thread. First it starts a 20-second
 * ConnectTimeout watcher, then the send-queue and read-loop threads, then sends the opening
 * packet. connecting stays true from just before Connector.open until that packet is written, and
 * the watcher interrupts this thread only while it is true.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class ConnectTask implements Runnable {
    final SocketClient owner;
    private final String url;
    private static int[] consts;

    static {
        Static.regClass(29);
        cinitclone();
    }

    ConnectTask(SocketClient client, String url) {
        this.owner = client;
        this.url = url;
    }

    public static void cinitclone() {
        consts = new int[3];
        consts[0] = 1;
        consts[1] = -27;
        consts[2] = 0;
    }

    public final void run() {
        try {
            SocketClient.setReaderThread(this.owner, new Thread(new ConnectTimeout(this)));
            SocketClient.getReaderThread(this.owner).start();
            this.owner.lastActivity = System.currentTimeMillis();
            // consts[0] is 1, so both flags become true. connected must already be true when the
            // ReadLoop thread starts, or its loop exits at once.
            this.owner.connecting = (consts[0] != 0);
            this.owner.connected = (consts[0] != 0);

            this.owner.socket = ((SocketConnection) Connector.open(this.url));
            this.owner.out = this.owner.socket.openDataOutputStream();
            this.owner.inputStream = this.owner.socket.openDataInputStream();

            SocketClient.setReconnectThread(this.owner, new Thread(SocketClient.getSendQueue(this.owner)));
            SocketClient.setWatchdogThread(this.owner, new Thread(SocketClient.getReader(this.owner)));
            SocketClient.getReconnectThread(this.owner).start();
            SocketClient.getWatchdogThread(this.owner).start();

            SocketClient.setConnectTime(this.owner, System.currentTimeMillis());
            // Goes out as type -27 in plain form, because connect cleared encrypted. ReadLoop
            // treats incoming type -27 as the key handshake.
            SocketClient.writeVia(this.owner, new DataStream((byte) consts[1]));
            this.owner.connecting = (consts[2] != 0);
            this.owner.listener.load();
        } catch (Exception localException) {
            // Any failure to open or start tears down the session and tells the listener to reset.
            this.owner.resetSession();
            if (this.owner.listener != null) {
                this.owner.listener.reset();
            }
        }
    }

    public static void clears() {
        consts = null;
    }
}
