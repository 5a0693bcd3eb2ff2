package unnamed;

import java.util.Vector;

/**
 * Option flags, the auto-play lists saved in "V7ProSetting", and the runner of the bot task: the
 * task in activeMenu (an Action or a Rule) runs step by step on its own thread until it is done or
 * stopped.
 */
public final class Settings implements Runnable, Listener {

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
		// Stop first, so the old thread sees activeMenu change and wakes from its sleep before the
		// new thread starts with the new task.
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

	/**
	 * Chat commands of the bot (ChatSink, as "atb"): "auto" shows the auto menu in the world's
	 * strip; "/<code> <count> <text>" repeats message 92 with that code (118 RepeatSender, 123
	 * CountedSender, 124 PeriodicSender, 125 BurstSender); "/43 <count> <menu> <option>" picks a
	 * menu option of person 43 count times (FlashTask); "/28 <id>" goes to person 13 and sends 28
	 * (AutoMoveTask); "/11 <bag slot>" uses that bag item up to its tier times (ScreenUpdater);
	 * "/14" sells every bag slot that the saved filter (slotIds) picks (UnitNotifier). True when
	 * the line was a command.
	 */
	public static boolean handleCommand(String text) {
		if (text.equals("auto")) {
			showMenu();
			return true;
		}
		if (!text.startsWith("/")) {
			return false;
		}
		try {
			int a = text.indexOf(' ');
			int code = Integer.parseInt(text.substring(1, a < 0 ? text.length() : a));
			String rest = a < 0 ? "" : text.substring(a + 1);
			int b = rest.indexOf(' ');
			// Codes 28 and 14 take no count. "/118 5 hi" gives code 118, count 5, tail "hi"; "/28
			// 7" gives rest "7"; "/14" gives rest "" and count 0.
			int count = code == 28 || code == 14 ? 0 : Integer.parseInt(b < 0 ? rest : rest.substring(0, b));
			String tail = b < 0 ? "" : rest.substring(b + 1);
			Runnable task;
			if (code == 118) {
				task = new RepeatSender(count, tail);
			} else if (code == 123) {
				task = new CountedSender(count, tail);
			} else if (code == 124) {
				task = new PeriodicSender(count, tail);
			} else if (code == 125) {
				task = new BurstSender(count, tail);
			} else if (code == 43) {
				int c = tail.indexOf(' ');
				task = new FlashTask(count, Integer.parseInt(tail.substring(0, c)), Integer.parseInt(tail.substring(c + 1)));
			} else if (code == 28) {
				task = new AutoMoveTask(Integer.parseInt(rest));
			} else if (code == 11) {
				task = new ScreenUpdater(Unit.getInstance().bagSlots[count]);
			} else if (code == 14) {
				task = new UnitNotifier();
			} else {
				return false;
			}
			// Each command runs on a thread of its own, beside the bot task and not stopped by
			// stop().
			new Thread(task).start();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * The auto menu (the world's button strip): the tasks by their labels (Slaughter once per
	 * monster kind on the map), stop while one runs, then the auto settings; a change of a setting
	 * is saved at once ("V7ProSetting").
	 */
	public static void showMenu() {
		SyncVector items = new SyncVector();
		if (activeMenu != null) {
			items.addElement(new Button(R.offLabel + ": " + activeMenu, instance, 23002, null));
		}
		AutoAttack attack = new AutoAttack();
		attack.reset();
		items.addElement(new Button(attack.toString(), instance, 23001, attack));
		Vector kinds = new Vector();
		for (int i = 0; i < World.monsters.size(); i++) {
			Integer kind = new Integer(((Unit2) World.monsters.elementAt(i)).typeId);
			// Integer compares by value, so each monster type gets one Slaughter button, however
			// many of that type are on the map.
			if (!kinds.contains(kind)) {
				kinds.addElement(kind);
				Slaughter slaughter = new Slaughter();
				slaughter.init(kind.intValue(), Global.currentMap, Global.currentZone);
				items.addElement(new Button(slaughter.toString(), instance, 23001, slaughter));
			}
		}
		Object[] tasks = { new DungeonTask(), new HitPigTask(), new LeadKidTask(),
				new AutoMissionTask(LoginScreen.username), new Retaliate() };
		for (int i = 0; i < tasks.length; i++) {
			items.addElement(new Button(tasks[i].toString(), instance, 23001, tasks[i]));
		}
		String[] labels = R.autoSettingLabels;
		items.addElement(new Button(labels[0] + (Unit.autoPotion ? Unit.hpPotionPercent + "%" : R.offLabel), instance, 23003, new Integer(0)));
		items.addElement(new Button(labels[1] + (Unit.autoMpPotion ? Unit.mpPotionPercent + "%" : R.offLabel), instance, 23003, new Integer(1)));
		items.addElement(new Button(labels[2] + (Unit.autoFood ? String.valueOf(Unit.foodLevel) : R.offLabel), instance, 23003, new Integer(2)));
		items.addElement(new Button(labels[3] + ": " + (Unit.autoSupport ? R.onLabel : R.offLabel), instance, 23003, new Integer(3)));
		items.addElement(new Button(hsAmountEnabled ? "HS L\u01B0\u1EE3ng : B\u1EADt" : "HS L\u01B0\u1EE3ng : T\u1EAFt", instance, 23004, null));
		World world = World.getInstance();
		// The strip is made the first time the menu is shown.
		if (world.chatTabs == null) {
			world.chatTabs = new SelectionList();
		}
		World.showMarks = false;
		world.chatTabs.setItems(items);
	}

	/**
	 * A button of the auto menu: 23001 runs its task, 23002 stops the running one, 23003 steps a
	 * setting (a percentage by 10 up to 90, then off; the food level 1 to 5, then off; a switch),
	 * 23004 switches "HS" and cleans up (MemoryCleanupTask: the map again, gc, a world step).
	 */
	public final void handle(int kind, Object data) {
		if (kind == 23001) {
			start(data);
		} else if (kind == 23002) {
			stop();
		} else if (kind == 23003) {
			int which = ((Integer) data).intValue();
			if (which == 0) {
				// A click while off starts at 10; 80 goes to 90; 90 goes to 100, which turns it
				// off. The next click starts again at 10.
				Unit.hpPotionPercent = Unit.autoPotion ? Unit.hpPotionPercent + 10 : 10;
				Unit.autoPotion = Unit.hpPotionPercent < 100;
			} else if (which == 1) {
				Unit.mpPotionPercent = Unit.autoMpPotion ? Unit.mpPotionPercent + 10 : 10;
				Unit.autoMpPotion = Unit.mpPotionPercent < 100;
			} else if (which == 2) {
				// Off goes to 1; 5 goes to 6, which turns it off.
				Unit.foodLevel = Unit.autoFood ? Unit.foodLevel + 1 : 1;
				Unit.autoFood = Unit.foodLevel <= 5;
			} else {
				Unit.autoSupport = !Unit.autoSupport;
			}
			Unit.saveSettings();
			showMenu();
			// These two return so the strip stays open with the new labels; the other buttons
			// close it below.
			return;
		} else if (kind == 23004) {
			hsAmountEnabled = !hsAmountEnabled;
			new Thread(new MemoryCleanupTask(Global.currentMap)).start();
			showMenu();
			return;
		}
		World.getInstance().chatTabs.active = false;
	}

	/**
	 * The quest state (29, the code of the menu request that hands a quest in; also sent when a
	 * step is done): b handed in (0: refused), s quest (Unit.moveCount), b steps done, b steps
	 * (Unit.chatLog, none for 0), i id of the unit that follows the player (lastAttacker, 0:
	 * none). It releases the wait of the quest tasks (a refusal as "no reply").
	 */
	public static void readQuest(java.io.DataInputStream in) throws java.io.IOException {
		boolean accepted = in.readBoolean();
		Unit hero = Unit.getInstance();
		hero.moveCount = in.readShort();
		int done = in.readByte();
		int steps = in.readByte();
		ChatScript log = null;
		// With 0 steps (or fewer) chatLog becomes null.
		if (steps > 0) {
			log = new ChatScript();
			log.cursor = done;
			log.lines = new String[steps];
			log.path = new int[steps];
		}
		hero.chatLog = log;
		int follower = in.readInt();
		// 0 means no follower.
		hero.lastAttacker = follower == 0 ? null : World.findUnitById(follower);
		if (!accepted) {
			ServerLink.ready = true;
		}
		// Wakes the waiting task on every reply, a refusal included.
		SyncGate.notifyWake();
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
		// True only for an Action whose inRange is unset; a Rule or no task gives false.
		return activeMenu instanceof Action && !((Action) activeMenu).inRange;
	}

	// an item whose id is in slotIds
	public static boolean matchesFilter(Character c) {
		if (c == null || c.template == null) {
			return false;
		}
		for (int i = 0; i < slotIds.length; i++) {
			// Negative entries (free, -1) are skipped, so they never match.
			if (slotIds[i] >= 0 && slotIds[i] == c.template.itemId) {
				return true;
			}
		}
		return false;
	}

	// the connection is reset: stop the task and forget the party
	public final void clearSession() {
		stop();
		// The party is forgotten along with the task, so a new session starts without a leader.
		names.removeAllElements();
		host = null;
	}

	public final void run() {
		Object task = activeMenu;
		try {
			// The loop compares by identity with activeMenu, so a thread whose task was replaced
			// or stopped leaves after its current step. An interrupt only cuts a sleep short;
			// execute() or apply() still run to their end.
			while (task != null && task == activeMenu) {
				GameState2.refresh();
				Unit hero = Unit.getInstance();
				if (hero == null) {
					// No hero yet: poll every 500 ms without running the task.
					Thread.sleep(500);
				} else if (task instanceof Action) {
					Action action = (Action) task;
					if (action.isPaused && !hero.hasOverlay) {
						action.isPaused = false;
					}
					// Reset before each step, so a step sets its own wait; 0 means the default of
					// 100 ms.
					action.delay = 0;
					action.execute();
					// Counted before notifyTail so that waiters woken by it see a new step.
					action.version++;
					SyncGate.notifyTail();
					Thread.sleep(action.delay > 0 ? action.delay : 100);
				} else if (task instanceof Rule) {
					Rule rule = (Rule) task;
					// The rule is checked before each apply; once it holds, the task ends without
					// another request.
					if (rule.isTriggered(hero)) {
						onTaskDone();
						return;
					}
					rule.apply(hero, (byte) hero.state, (byte) hero.moveCount);
					// then hand in the quest (the quest's menu request) and wait for the answer;
					// a refusal or no answer ends the task
					ServerLink.ready = false;
					World.requestAction(hero.moveCount, 0, 0);
					if (!SyncGate.awaitPacketReply()) {
						onTaskDone();
						return;
					}
					Thread.sleep(500);
				} else {
					// A task of another type ends the thread at once.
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
		// Stop first, so the running task leaves its loop before the fields are cleared.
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
