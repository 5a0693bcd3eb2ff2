package unnamed;

/**
 * Base of the bot tasks AutoAttack, Slaughter, DungeonTask, HitPigTask and LeadKidTask. The runner
 * in Settings calls execute() once per step; by default that runs tick(). A task keeps the place
 * it works at (mode = map, level = zone, posX/posY), the skill it attacks with and the target
 * lists that go out with an attack.
 */
public abstract class Action {

	// the task that Settings runs now
	public static Action current;

	// steps done so far; SyncGate.awaitVersionChange waits for it to grow
	public int version;
	// set by retreat while an overlay is open; the runner clears it once the overlay is gone
	public boolean isPaused;
	public boolean enabled;
	// any zone of the map will do
	public boolean inRange;
	// map, zone and spot the task works at
	public int mode;
	public int level;
	public int posX;
	public int posY;
	// where goToMap last sent the player
	public int targetMap = -1;
	public int targetZone = -1;
	public int targetX = -1;
	public int targetY = -1;
	public long lastActionTime;
	// ms the runner waits after this step
	public int delay;
	private long busyUntil;
	public TimedSprite currentSkill;
	public SyncVector monsterTargets = new SyncVector();
	public SyncVector playerTargets = new SyncVector();
	// monsters found by scan, and the monster attacked now
	private final SyncVector candidates = new SyncVector();
	private Unit2 target;
	private int requestedMap = -1;

	static {
		Static.regClass(10);
		cinitclone();
	}

	// one step of the task
	public void execute() throws InterruptedException {
		tick();
	}

	protected void tick() throws InterruptedException {
	}

	// fresh state: empty lists, no target, the hero's first skill
	public void init() {
		monsterTargets.removeAllElements();
		playerTargets.removeAllElements();
		candidates.removeAllElements();
		target = null;
		isPaused = false;
		enabled = true;
		delay = 0;
		busyUntil = 0L;
		lastActionTime = System.currentTimeMillis();
		Unit hero = Unit.getInstance();
		// Null when there is no hero or it has no skills; attackWith then sends nothing.
		currentSkill = hero != null && hero.skillList != null && hero.skillList.size() > 0
				? (TimedSprite) hero.skillList.elementAt(0) : null;
	}

	// init, then work where the player stands now
	public void reset() {
		GameState2.refresh();
		init();
		mode = GameState2.playerTarget;
		level = GameState2.playerLevel;
		inRange = false;
		Unit hero = Unit.getInstance();
		if (hero != null) {
			posX = hero.posX;
			posY = hero.posY;
		}
	}

	public final boolean isDead() {
		Unit hero = Unit.getInstance();
		// No hero at all counts as dead.
		return hero == null || hero.hpLeft <= 0;
	}

	/**
	 * The hero is down: drop the target and wait a second. With wait false it returns at once.
	 */
	public void handleDeath(boolean wait) {
		target = null;
		monsterTargets.removeAllElements();
		playerTargets.removeAllElements();
		if (wait) {
			pause(1000);
		}
	}

	public final boolean isPaused() {
		return isPaused;
	}

	// true while the pause set by setDelay runs
	public final boolean isBusy() {
		return System.currentTimeMillis() < busyUntil;
	}

	// ms to wait after this step; -1 gives the default of 200 ms
	public final void setDelay(int ms) {
		// Example: setDelay(-1) waits 200 ms and setDelay(0) not at all; busyUntil is always now
		// plus the delay.
		delay = ms < 0 ? 200 : ms;
		busyUntil = System.currentTimeMillis() + delay;
	}

	// an overlay is open: stop attacking until it closes
	public void retreat() {
		isPaused = true;
		target = null;
		// Dropping the target makes the next attack pick a new one.
		setDelay(1000);
	}

	// a full bag: stay here and do nothing this step
	public void holdPosition() {
		target = null;
		setDelay(1000);
	}

	/**
	 * Collects the living monsters within range px of the hero (range 0 or less: any distance);
	 * with wanted, only those whose type is listed in Settings.entries. findTarget picks from them.
	 */
	public void scan(int range, boolean wanted) {
		candidates.removeAllElements();
		Unit hero = Unit.getInstance();
		for (int i = 0; i < World.monsters.size(); i++) {
			Unit2 m = (Unit2) World.monsters.elementAt(i);
			if (!isAlive(m)) {
				continue;
			}
			// The hero is read here without a check, so a range above 0 needs a hero.
			if (range > 0 && TrigUtils.distance(hero.posX, hero.posY, m.x, m.y) > range) {
				continue;
			}
			// contains compares by equals, so a new Integer matches a stored one of the same type
			// id.
			if (wanted && !Settings.entries.contains(new Integer(m.typeId))) {
				continue;
			}
			candidates.addElement(m);
		}
	}

	// the living monster nearest to (x, y): from the last scan if it found any, else from all
	public Unit2 findTarget(int x, int y) {
		// When the scan kept nothing, every monster is a candidate, so a target is still found if
		// any is alive.
		SyncVector list = candidates.size() > 0 ? candidates : World.monsters;
		Unit2 best = null;
		// The comparison is strict, so on a tie the first monster in the list wins.
		int bestDist = Integer.MAX_VALUE;
		for (int i = 0; i < list.size(); i++) {
			Unit2 m = (Unit2) list.elementAt(i);
			if (isAlive(m)) {
				int d = TrigUtils.distance(x, y, m.x, m.y);
				if (d < bestDist) {
					bestDist = d;
					best = m;
				}
			}
		}
		target = best;
		return best;
	}

	/**
	 * Index in World.monsters of the monster to attack: the nearest one, or with weakest the one
	 * with the least health; with skipMarked, marked monsters are passed over. -1 when none.
	 */
	public int selectTarget(boolean nearest, boolean weakest, boolean skipMarked) {
		Unit hero = Unit.getInstance();
		int best = -1;
		int bestValue = Integer.MAX_VALUE;
		for (int i = 0; i < World.monsters.size(); i++) {
			Unit2 m = (Unit2) World.monsters.elementAt(i);
			if (!isAlive(m) || (skipMarked && m.isMarked)) {
				continue;
			}
			// With weakest, health decides even when nearest is set; with neither, the first
			// living monster wins. Only the distance needs the hero.
			int value = weakest ? m.health : nearest ? TrigUtils.distance(hero.posX, hero.posY, m.x, m.y) : i;
			if (value < bestValue) {
				bestValue = value;
				best = i;
			}
		}
		return best;
	}

	/**
	 * Attacks a monster of the given type (-1: any type) with the current skill: the one at index
	 * in World.monsters when it fits, else the kept target, else the nearest one.
	 */
	public void attackWith(int type, int index) {
		Unit hero = Unit.getInstance();
		// An index out of range, such as -1 from runRoutine, goes straight to the kept target or
		// the search.
		if (index >= 0 && index < World.monsters.size()) {
			Unit2 m = (Unit2) World.monsters.elementAt(index);
			if (isAlive(m) && (type < 0 || m.typeId == type)) {
				target = m;
			}
		}
		// The kept target stays while it is alive and of the type; otherwise the nearest living
		// one of the type takes its place.
		if (!isAlive(target) || (type >= 0 && target.typeId != type)) {
			target = null;
			int bestDist = Integer.MAX_VALUE;
			for (int i = 0; i < World.monsters.size(); i++) {
				Unit2 m = (Unit2) World.monsters.elementAt(i);
				if (isAlive(m) && (type < 0 || m.typeId == type)) {
					int d = TrigUtils.distance(hero.posX, hero.posY, m.x, m.y);
					if (d < bestDist) {
						bestDist = d;
						target = m;
					}
				}
			}
		}
		TimedSprite skill = currentSkill;
		// With nothing to hit or no skill nothing is sent, and lastActionTime and isPaused stay as
		// they were.
		if (target == null || skill == null) {
			return;
		}
		isPaused = false;
		// Checked per axis: x against getFrameLimit, y against getBaseX. Out of reach, the hero
		// moves first; the attack is sent either way.
		if (TrigUtils.abs(hero.posX - target.x) > skill.getFrameLimit() || TrigUtils.abs(hero.posY - target.y) > skill.getBaseX()) {
			moveToMonster(target);
		}
		PacketSender.getInstance().sendShortT(skill.image.id);
		// The lists are rebuilt to hold only this target, so sendIndexLists gets one monster and
		// no players.
		monsterTargets.removeAllElements();
		playerTargets.removeAllElements();
		monsterTargets.addElement(target);
		PacketSender.getInstance().sendIndexLists(monsterTargets, playerTargets, 1);
		skill.startTime = System.currentTimeMillis();
		lastActionTime = skill.startTime;
	}

	// step next to the monster
	public void moveToMonster(Unit2 m) {
		if (m != null) {
			Unit.scrollToPosition(m.x, m.y);
			pause(100);
		}
	}

	// attack monsters of the given type where the player stands; -1 only waits a step
	public void runRoutine(int type) {
		if (type >= 0) {
			attackWith(type, -1);
		}
		setDelay(-1);
	}

	// walk to the spawn with the given id when farther than range px (range -1: 50 px)
	public void approach(int spawnId, int range) {
		Unit spot = World.findSpawnById(spawnId);
		if (spot == null) {
			return;
		}
		Unit hero = Unit.getInstance();
		int r = range < 0 ? 50 : range;
		// Each axis is checked alone, so the area is a square: a spawn 49 px off on both axes with
		// r 50 is close enough.
		if (TrigUtils.abs(hero.posX - spot.posX) > r || TrigUtils.abs(hero.posY - spot.posY) > r) {
			Unit.scrollToPosition(spot.posX, spot.posY);
			pause(100);
		}
	}

	/**
	 * Goes back to the task's place: to the map (and zone) first, then to the spot.
	 */
	public void moveTo(int map, int zone, int x, int y) {
		isPaused = false;
		// A zone below 0 matches any zone of the map.
		if (Global.currentMap != map || (zone >= 0 && Global.currentZone != zone)) {
			goToMap(map, zone, x, y);
		} else {
			Unit hero = Unit.getInstance();
			// The same per-axis 50 px square as approach.
			if (TrigUtils.abs(hero.posX - x) > 50 || TrigUtils.abs(hero.posY - y) > 50) {
				Unit.scrollToPosition(x, y);
			}
			setDelay(-1);
		}
	}

	/**
	 * Sends the player to a map by the world map's travel (once per map), then to (x, y) on it;
	 * -1 coordinates stay where the player lands, zone -2 keeps the current zone.
	 */
	public void goToMap(int map, int zone, int x, int y) {
		targetMap = map;
		targetZone = zone;
		targetX = x;
		targetY = y;
		if (Global.currentMap != map) {
			// The travel request goes out once per map; later steps while still elsewhere only
			// wait 1000 ms.
			if (requestedMap != map) {
				requestedMap = map;
				CollisionUtil.selectTile(map);
			}
			setDelay(1000);
			return;
		}
		// Arrival clears the request, so a later trip to the same map sends it again.
		requestedMap = -1;
		if (x >= 0 && y >= 0) {
			Unit.scrollToPosition(x, y);
		}
		setDelay(-1);
	}

	private static boolean isAlive(Unit2 m) {
		// A null monster counts as dead, so callers may pass the kept target unchecked.
		return m != null && m.health > 0 && m.state != 0 && m.state != 1;
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// keep the stop request for the runner
			Thread.currentThread().interrupt();
		}
	}

	public static void cinitclone() {
		current = null;
	}

	public static void clears() {
		current = null;
	}
}
