/*
 * Retry loop started by SocketClient.startReconnect. Each pass resets the session, waits 5
 * seconds, reconnects to the saved host and port, then sends login and the selected level. The
 * waits after each send can be ended early by wakeWaiters. It repeats while reconnecting is set
 * and the current screen is not World.instance.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    private SocketClient client;

    ReconnectTask(SocketClient client) {
        this.client = client;
    }

    public final void run() {
        do {
            try {
                Config.prepareReconnect();
                this.client.resetSession();
                Thread.sleep(5000L);
                this.client.connect(SocketClient.host, SocketClient.port);
                GameMidlet.serverId = SocketClient.mode;
                PacketSender.getInstance().sendLogin(LoginScreen.username, LoginScreen.password, "1.6.7");
                SocketClient.waitMillis(10000L);
                PacketSender.getInstance().sendStringWithCode(LevelSelectScreen.selectedLevel);
                SocketClient.waitMillis(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (SocketClient.reconnecting && Config.currentScreen != World.instance);
    }
}
