/*
 * Waits 20 seconds, then interrupts the owner's connect thread if the owner is still connecting.
 * An interrupted sleep or any later error is ignored.
 */
package unnamed;

public final class ConnectTimeout implements Runnable {
    private ConnectTask task;

    ConnectTimeout(ConnectTask task) {
        this.task = task;
    }

    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException localInterruptedException) {
        }
        try {
            if (!task.owner.connecting) {
                return;
            }
            SocketClient.getConnectThread(task.owner).interrupt();
        } catch (Exception localException) {
        }
    }

}
