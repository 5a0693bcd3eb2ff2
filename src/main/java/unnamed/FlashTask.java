/*
 * Sends a burst of packets when run: it calls World.expectResponse and sendShortF with code 43,
 * then sends flashX packets of three values (43, flashY, delayFrames).
 */
package unnamed;

public final class FlashTask implements Runnable {

	private final int flashX, flashY, delayFrames;
  private static int[] constants;

  static {
    Static.regClass(3);
    cinitclone();
  }

  private static void initTable() {
    constants = new int[]{43, 0};
  }

	FlashTask(int s, int i, int h) {
		flashX = s;
		flashY = i;
		delayFrames = h;
	}
	
	public final void run() {
		World.expectResponse(constants[0]);
		PacketSender.getInstance().sendShortF(constants[0]);
		// There is a 20 ms sleep after each send. An interrupt is swallowed and the loop keeps
		// going.
		for (int i = constants[1]; i < flashX; i++) {
			PacketSender.getInstance().sendThreeBytesC(constants[0], flashY, delayFrames);
			try {
				Thread.sleep(20L);
			} catch (InterruptedException localInterruptedException) {}
		}	
	}

  public static void cinitclone() {
    initTable();
  }

  public static void clears() {
    constants = null;
  }
}
