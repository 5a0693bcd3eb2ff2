/*
 * Runnable that sends its message under short code 123 through the packet sender once a second,
 * count times; cinitclone rebuilds the code table after clears empties it.
 */
package unnamed;

public final class CountedSender implements Runnable {
	private static int[] codes;

	private int count;
	private String message;
	
	static {
		Static.regClass(75);
		initCodes();
	}
	
	public static void cinitclone() {
		initCodes();
	}

	public static void clears() {
		codes = null;
	}

	private static void initCodes() {
		codes = new int[2];
		codes[0] = 0;
		codes[1] = 63 + 60;
	}

	CountedSender(int count, String message) {
		this.count = count;
		this.message = message;
	}

	public final void run() {
		for (int i = codes[0]; i < count; i += 1) {
			PacketSender.getInstance().sendShortString((short) codes[1], message);
			// An interrupt does not end the loop; it only cuts that second's pause short.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
		}
	}
}
