package unnamed;

import java.util.Vector;

/**
 * Option flags, the auto-play lists saved in "V7ProSetting", and the runner of the bot task: the
 * task in activeMenu (an Action or a Rule) runs step by step on its own thread until it is done or
 * stopped.
 */
public final class Settings implements Runnable {

	public static Settings instance;
	// the running bot task (Action or Rule), null when none runs
	public static Object activeMenu;
	private static Thread thread;

	// attack only the monster types listed in entries (Integer)
	public static boolean enabled;
	public static Vector entries;
	// party member names the tasks wait for; host is the party leader, null without a party
	public static Vector names;
	public static Object host;
	// ms per frame of the main loop
	public static long frameDelay;
	public static boolean skipEffects;
	public static boolean hsAmountEnabled;
	// set: the server's notices (top ticker) are hidden; the "atb" chat command toggles it and
	// reports it as "\u1ea8n th\u00f4ng b\u00e1o" (hide notices) on/off
	public static boolean notificationsOn;
	public static boolean freezeMonsters;
	// skill reach overrides (TimedSprite)
	public static boolean overrideBaseX;
	public static int baseXOverride;
	public static boolean overrideBaseY;
	public static int baseYOverride;
	public static boolean overrideFrameLimit;
	public static int frameLimitOverride;
	public static boolean overrideEnabled;
	public static int overrideValue;
	// the id lists of the saved record; -1 marks a free entry. slotIds are the items that
	// matchesFilter picks.
	public static short[] slotIds;
	public static int extra;
	public static short[] deletedIds;
	public static short[] deletedSlots;
	// key/value pairs of the saved record (Integer)
	public static Vector keys;
	public static Vector values;

	static {
		Static.regClass(23);
		cinitclone();
	}

	// starts running the task (an Action or a Rule), stopping the one before
	public static void start(Object task) {
		stop();
		activeMenu = task;
		if (task instanceof Action) {
			Action.current = (Action) task;
		}
		thread = new Thread(instance);
		thread.start();
	}

	public static void stop() {
		activeMenu = null;
		Action.current = null;
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	// the running task reached its goal
	public static void onTaskDone() {
		stop();
	}

	// every stage of the running task is done
	public static void onAllDone() {
		stop();
	}

	// the running task keeps to one zone
	public static boolean isZoneMode() {
		return activeMenu instanceof Action && !((Action) activeMenu).inRange;
	}

	// an item whose id is in slotIds
	public static boolean matchesFilter(Character c) {
		if (c == null || c.template == null) {
			return false;
		}
		for (int i = 0; i < slotIds.length; i++) {
			if (slotIds[i] >= 0 && slotIds[i] == c.template.itemId) {
				return true;
			}
		}
		return false;
	}

	// the connection is reset: stop the task and forget the party
	public final void clearSession() {
		stop();
		names.removeAllElements();
		host = null;
	}

	public final void run() {
		Object task = activeMenu;
		try {
			while (task != null && task == activeMenu) {
				GameState2.refresh();
				Unit hero = Unit.getInstance();
				if (hero == null) {
					Thread.sleep(500);
				} else if (task instanceof Action) {
					Action action = (Action) task;
					if (action.isPaused && !hero.hasOverlay) {
						action.isPaused = false;
					}
					action.delay = 0;
					action.execute();
					action.version++;
					SyncGate.notifyTail();
					Thread.sleep(action.delay > 0 ? action.delay : 100);
				} else if (task instanceof Rule) {
					Rule rule = (Rule) task;
					if (rule.isTriggered(hero)) {
						onTaskDone();
						return;
					}
					rule.apply(hero, (byte) hero.state, (byte) hero.moveCount);
					Thread.sleep(500);
				} else {
					return;
				}
			}
		} catch (InterruptedException e) {
		}
	}

	public static void cinitclone() {
		instance = new Settings();
		activeMenu = null;
		thread = null;
		enabled = false;
		entries = new Vector();
		names = new Vector();
		host = null;
		frameDelay = 50L;
		skipEffects = false;
		hsAmountEnabled = false;
		// notices shown at the start
		notificationsOn = false;
		freezeMonsters = false;
		overrideBaseX = false;
		baseXOverride = 0;
		overrideBaseY = false;
		baseYOverride = 0;
		overrideFrameLimit = false;
		frameLimitOverride = 0;
		overrideEnabled = false;
		overrideValue = 0;
		slotIds = new short[0];
		extra = 0;
		deletedIds = new short[0];
		deletedSlots = new short[0];
		keys = new Vector();
		values = new Vector();
	}

	public static void clears() {
		stop();
		instance = null;
		entries = null;
		names = null;
		host = null;
		slotIds = null;
		deletedIds = null;
		deletedSlots = null;
		keys = null;
		values = null;
	}
}
