/*
 * Lets threads block until another thread reports an event, and polls until configured names
 * appear among the world's waypoints. Await and notify methods are paired by the flag they touch,
 * not by their names: awaitScan is woken by notifyReset, awaitRoute by notifySwap, awaitPoll by
 * notifyPing, awaitQuick by notifyPoll, awaitReply by notifyRoute, awaitShortReply by notifyDraw,
 * awaitSlowReply by notifyScan, awaitVersionChange by notifyTail. The boolean awaits judge a
 * wakeup only by elapsed time against their timeout. cinitclone must run before any await, since
 * it creates the lock.
 */
package unnamed;

/**
 * Wait/notify gates: each await method raises its flag and waits on the shared lock,
 * the matching notify method wakes the waiters if that flag is raised.
 */
public final class SyncGate {
	
	/**
	 * All gates share this one lock, so any notify method wakes every thread waiting on any gate.
	 * Flags are read outside the lock; the untimed gate (SaveFlag) and the reply gate (Wake) raise
	 * and lower theirs inside it, so their notify cannot fall between the raise and the wait.
	 */
	static private boolean pendingScan;
	
	/**
	 * Raised by awaitPacketReply, lowered by notifyWake and resetAll.
	 */
	static private boolean pendingWake;

	/**
	 * Raised by awaitShortReply, lowered by notifyDraw.
	 */
	static private boolean pendingDraw;
	
	static private boolean pendingSave;
		
	/**
	 * Raised by awaitPoll, lowered by notifyPing.
	 */
	static private boolean pendingPing;
	
	static private boolean pendingRefresh;
	
	static private boolean pendingSync;

	static private boolean pendingClose;
	
	static private boolean pendingTick;
	
	/**
	 * Raised by awaitRoute, lowered by notifySwap.
	 */
	static private boolean pendingSwap;
	
	static private boolean pendingSaveFlag;
	
	/**
	 * This class only ever lowers it, in resetAll, cinitclone and clears.
	 */
	static public boolean connected;
	
	/**
	 * Raised by awaitQuick, lowered by notifyPoll.
	 */
	static private boolean pendingPoll;
	
	/**
	 * Raised by awaitScan, lowered by notifyReset.
	 */
	static private boolean pendingReset;

	/**
	 * Raised by awaitReply, lowered by notifyRoute.
	 */
	static public boolean pendingRoute;
	
	/**
	 * Raised by awaitVersionChange, lowered by notifyTail.
	 */
	static private boolean pendingFlush;
	
	/**
	 * Version of Action.current captured by awaitVersionChange before it waits, 0 when there is no
	 * action.
	 */
	static private int lastVersion;
	
	/**
	 * Created by cinitclone and nulled by clears; every await synchronizes on it, so awaits
	 * between clears and cinitclone throw NullPointerException.
	 */
	static private Object lock;
	
	static private int[] state;
	
	static {
		Static.regClass(33);
		cinitclone();
	}
	
	/**
	 * Has no timeout, so it returns only once some notify call or resetAll wakes the lock, or on
	 * an interrupt, which is swallowed.
	 */
	public static void awaitSaveFlag() {
		synchronized (lock) {
			pendingSaveFlag = true;
			try {
				lock.wait();
			} catch (InterruptedException exception) {
			}
		}
	}
	
	public static void notifyWake() {
		if (pendingWake) {
			synchronized (lock) {
				lock.notifyAll();
				pendingWake = false;
			}
		}
	}
	
	/**
	 * Waits up to 20000 ms for notifyWake and returns true when woken before the timeout.
	 */
	public static boolean awaitPacketReply() {
		long start = System.currentTimeMillis();
		if (20000 >= 0) {
			long remaining = 20000;
			synchronized (lock) {
				pendingWake = true;
				try {
					lock.wait(remaining);
				} catch (InterruptedException exception) {
				}
			}
			// a raised ready flag is consumed and reported as no reply
			if (ServerLink.ready) {
				ServerLink.ready = false;
				return false;
			}
			// A wake after 3000 ms gives 3000 < 20000, so true; a full 20000 ms wait gives false.
			return System.currentTimeMillis() - start < remaining;
		} else {
			synchronized (lock) {
				pendingWake = true;
				try {
					lock.wait();
				} catch (InterruptedException exception) {
				}
			}
			if (ServerLink.ready) {
				ServerLink.ready = false;
				return false;
			}
			return true;
		}
	}
	
	/**
	 * Wakes every waiter before lowering the flags, so woken boolean awaits see a short elapsed
	 * time and report a wakeup; it keeps the same lock and lastVersion, and also resets
	 * CollisionUtil.
	 */
	public static void resetAll() {
		synchronized (lock) {
			lock.notifyAll();
		}
		pendingRoute = false;
		pendingSync = false;
		pendingTick = false;
		pendingClose = false;
		pendingSwap = false;
		pendingSave = false;
		pendingSaveFlag = false;
		pendingRefresh = false;
		pendingPing = false;
		connected = false;
		pendingScan = false;
		pendingFlush = false;
		pendingReset = false;
		pendingDraw = false;
		pendingWake = false;
		pendingPoll = false;
		CollisionUtil.flagged = false;
		CollisionUtil.resetState();
	}
	
	/**
	 * True when each name in Settings.names has a waypoint with a location within 100 units of the
	 * player's unit; only the first waypoint of that name counts, and a missing, unlocated or
	 * farther one gives false; an empty name list gives true.
	 */
	public static boolean allNamesNearby() {
		nextName: 
		for (int i = 0; i < Settings.names.size(); i++) {
			String name = (String) Settings.names.elementAt(i);
			for (int j = 0; j < World.waypoints.size(); j++) {
				Waypoint waypoint;
				if ((waypoint = (Waypoint) World.waypoints.elementAt(j)).name.equals(name)) {
					if (waypoint.location != null && TrigUtils.distance(Unit.getInstance().posX, Unit.getInstance().posY, waypoint.location.posX, waypoint.location.posY) <= 100) {
						continue nextName;
					}
					return false;
				}
			}
			return false;
		}

		return true;
	}
	
	/**
	 * Rechecks every 2000 ms until each name's first waypoint has a location; returns at once when
	 * no host is set, and an interrupt of the sleep propagates to the caller.
	 */
	public static void waitForEntries() throws InterruptedException {
		if (Settings.host == null) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		while (true) {
			boolean resolved = true;
			nextName: 
			for (int i = 0; i < Settings.names.size(); i++) {
				String name = (String) Settings.names.elementAt(i);
				for (int j = 0; j < World.waypoints.size(); j++) {
					Waypoint waypoint;
					if ((waypoint = (Waypoint) World.waypoints.elementAt(j)).name.equals(name)) {
						if (waypoint.location != null) {
							continue nextName;
						}
						resolved = false;
						break nextName;
					}
				}
				resolved = false;
				break;
			}

			if (resolved || System.currentTimeMillis() - currentTime >= 300000) {// gives up after five minutes
				return;
			}
			Thread.sleep(2000);
		}
	}
	
	/**
	 * Creates a new lock, so a thread still waiting on the old one is no longer reached by notify
	 * calls and runs to its timeout; all flags start lowered.
	 */
	public static void cinitclone() {
		state = new int[3];
		state[0] = 0;
		state[1] = 1;
		state[2] = 100;
		pendingRefresh = false;
		connected = false;
		pendingRoute = false;
		pendingSync = false;
		pendingTick = false;
		pendingClose = false;
		pendingSwap = false;
		pendingSave = false;
		pendingPing = false;
		pendingSaveFlag = false;
		pendingScan = false;
		pendingFlush = false;
		pendingReset = false;
		pendingDraw = false;
		pendingWake = false;
		pendingPoll = false;
		lock = new Object();
	}

	/**
	 * Records the version, waits up to 3000 ms for notifyTail, then returns false only if an
	 * action exists whose version did not grow: recorded 4 and still 4 gives false, 5 gives true,
	 * no action after the wait gives true.
	 */
	public static boolean awaitVersionChange() {
		lastVersion = Action.current != null ? Action.current.version : 0;
		pendingFlush = true;
		synchronized (lock) {
			try {
				int timeout = 3000;
				lock.wait(timeout);
			} catch (InterruptedException exception) {
			}
		}
		if (Action.current != null && Action.current.version <= lastVersion) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns on notifyPing or after 2000 ms; the caller cannot tell which happened.
	 */
	public static void awaitPoll() {
		pendingPing = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	public static void notifyPing() {
		if (pendingPing) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingPing = false;
		}
	}

	public static void notifyRefreshAll() {
		if (pendingRefresh) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingRefresh = false;
		}
	}

	/**
	 * Rechecks every 2000 ms for up to 60000 ms until each name has some waypoint, located or not;
	 * returns at once when no host is set.
	 */
	public static void waitForNamesResolved() throws InterruptedException {
		if (Settings.host == null) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		while (!allNamesResolved() && System.currentTimeMillis() - currentTime < 1000 * 60) {
			Thread.sleep(2000);
		}
	}

	public static void awaitTick() {
		pendingTick = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Raises pendingReset, so notifyReset wakes it, not notifyScan; waits at most 3000 ms.
	 */
	public static void awaitScan() {
		pendingReset = true;
		synchronized (lock) {
			try {
				lock.wait(1500 * 2);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Only requires that a waypoint with each name exists, ignoring location, unlike
	 * allNamesNearby; an empty name list gives true.
	 */
	public static boolean allNamesResolved() {
		nextName: 
		for (int i = 0; i < Settings.names.size(); i++) {
			String name = (String) Settings.names.elementAt(i);
			for (int j = 0; j < World.waypoints.size(); j++) {
				if (((Waypoint) World.waypoints.elementAt(j)).name.equals(name)) {
					continue nextName;
				}
			}
			return false;
		}

		return true;
	}

	public static void awaitRefresh() {
		pendingRefresh = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Raises pendingSwap, so notifySwap wakes it, not notifyRoute.
	 */
	public static void awaitRoute() {
		pendingSwap = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Waits up to 5000 ms for notifyDraw; true when woken before the timeout.
	 */
	public static boolean awaitShortReply() {
		pendingDraw = true;
		long t = System.currentTimeMillis();
		synchronized (lock) {
			try {
				int timeout = 5000;
				lock.wait(timeout);
			} catch (InterruptedException exception) {
			}
		}
		return System.currentTimeMillis() - t < 1000 * 5;
	}

	/**
	 * Waits up to 500 ms for notifyRoute; woken after 120 ms gives true, a full 500 ms wait gives
	 * false.
	 */
	public static boolean awaitReply() {
		pendingRoute = true;
		long t = System.currentTimeMillis();
		synchronized (lock) {
			try {
				lock.wait(500);
			} catch (InterruptedException exception) {
			}
		}
		return System.currentTimeMillis() - t < 500;
	}

	public static void awaitSync() {
		SyncGate.pendingSync = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Polls allNamesNearby every 2000 ms, so it can overrun the timeout by up to one sleep: with
	 * 5000 it checks near 0, 2000, 4000 and 6000 ms, then returns.
	 */
	public static void waitForEntries(long timeout) throws InterruptedException {
		if (Settings.host == null) {
			return;
		}
		long startTime = System.currentTimeMillis();
		while (!allNamesNearby() && System.currentTimeMillis() - startTime < timeout) {
			Thread.sleep(2000);
		}
	}

	/**
	 * Wakes awaitVersionChange, which raises pendingFlush.
	 */
	public static void notifyTail() {
		if (pendingFlush) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingFlush = false;
		}
	}

	/**
	 * Waits up to 7000 ms for notifyScan; true when woken before the timeout.
	 */
	public static boolean awaitSlowReply() {
		pendingScan = true;
		long startTime = System.currentTimeMillis();
		synchronized (lock) {
			try {
				int timeout = 7000;
				lock.wait(timeout);
			} catch (InterruptedException exception) {
			}
		}
		if (System.currentTimeMillis() - startTime < 7000) {
			return true;
		} else {
			return false;
		}
	}

	public static void notifyScan() {
		if (pendingScan) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingScan = false;
		}
	}

	public static void notifyReset() {
		if (pendingReset) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingReset = false;
		}
	}

	public static void notifyDraw() {
		if (pendingDraw) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingDraw = false;
		}
	}

	public static void notifySwap() {
		if (pendingSwap) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingSwap = false;
		}
	}

	public static void notifyTick() {
		if (pendingTick) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingTick = false;
		}
	}

	public static void notifyClose() {
		if (pendingClose) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingClose = false;
		}
	}

	/**
	 * Returns on notifyPoll or after 500 ms.
	 */
	public static void awaitQuick() {
		pendingPoll = true;
		synchronized (lock) {
			try {
				lock.wait(500);
			} catch (InterruptedException exception) {
			}
		}
	}

	public static void notifyPoll() {
		if (pendingPoll) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingPoll = false;
		}
	}
	
	public static void notifyRoute() {
		if (pendingRoute) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingRoute = false;
		}
	}

	public static void awaitSave() {
		pendingSave = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	public static void notifySave() {
		if (pendingSave) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingSave = false;
		}
	}

	public static void notifySaveFlag() {
		if (pendingSaveFlag) {
			synchronized (lock) {
				lock.notifyAll();
				pendingSaveFlag = false;
			}
		}
	}

	public static void notifySync() {
		if (pendingSync) {
			synchronized (lock) {
				lock.notifyAll();
			}
			pendingSync = false;
		}
	}

	public static void awaitClose() {
		pendingClose = true;
		synchronized (lock) {
			try {
				lock.wait(2000);
			} catch (InterruptedException exception) {
			}
		}
	}

	/**
	 * Lowers every flag and nulls lock and state; unlike resetAll it wakes no waiter and leaves
	 * CollisionUtil alone, and awaits fail until cinitclone runs again.
	 */
	public static void clears() {
		pendingTick = false;
		pendingRefresh = false;
		pendingSync = false;
		pendingSave = false;
		pendingSaveFlag = false;
		state = null;
		connected = false;
		pendingDraw = false;
		lock = null;
		pendingScan = false;
		pendingPing = false;
		pendingPoll = false;
		lastVersion = 0;
		pendingFlush = false;
		pendingClose = false;
		pendingReset = false;
		pendingRoute = false;
		pendingSwap = false;
		pendingWake = false;
	}
}
