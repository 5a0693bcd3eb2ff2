/*
 * Tracks a start point, a target, quarter-distance offsets toward it and a phase for one object.
 * The ItemTemplate is found through ItemRegistry by kind id.
 */
package unnamed;

public final class Missile2 {
	public int typeId;
	public CachedImage2 target;
	private static int[] constants;
	public boolean visible;
	public int currentY;
	public byte phase;
	public int currentX;
	public ItemTemplate template;
	public int startX;
	public int baseX;
	public int startY;
	public int baseY;
	public long spawnTime;
	
	static {
		Static.regClass(118);
		cinitclone();
	}
	
	/**
	 * The start point is stored in startX and baseY, the target in baseX and startY. phase stays
	 * 0.
	 */
	public Missile2(short id, short kindId, int prevX, int prevY, int targetX, int targetY) {
		// Starts hidden, with spawnTime 0.
		this.visible = constants[0] != 0;
		this.spawnTime = 0L;
		this.typeId = id;
		this.template = ItemRegistry.find(kindId);
		this.startX = prevX;
		this.baseY = prevY;
		this.baseX = targetX;
		this.startY = targetY;
		// currentX is a quarter of the horizontal distance, taken with an arithmetic shift by 2
		// that rounds down: 10 gives 2 and -10 gives -3. currentY starts at a fixed 5, not a
		// computed distance.
		this.currentX = (targetX - prevX) >> constants[1];
		this.currentY = constants[2];
	}
	
	/**
	 * Retargets to (x, y) and recomputes both offsets as quarter distances from the stored start
	 * (startX, baseY), then sets phase to 2. For example, start (0, 0) with target (20, -6) gives
	 * offsets 5 and -2.
	 */
	public final void moveTo(int x, int y) {
		this.baseX = x;
		this.startY = y;
		this.currentX = (x - this.startX) >> constants[1];
		this.currentY = (y - this.baseY) >> constants[1];
		this.phase = (byte) constants[1];
	}
	
	/**
	 * Puts start and target on the same point and sets phase to 1; currentX and currentY stay 0.
	 */
	public Missile2(short id, short kindId, int x, int y) {
		this.visible = constants[0] != 0;
		this.spawnTime = 0L;
		this.typeId = id;
		this.template = ItemRegistry.find(kindId);
		this.baseX = x;
		this.startX = x;
		this.startY = y;
		this.baseY = y;
		this.phase = (byte) constants[3];
	}
	
	public static void cinitclone() {
		constants = new int[4];
		Missile2.constants[0] = 0;
		Missile2.constants[1] = 2;
		Missile2.constants[2] = 5;
		Missile2.constants[3] = 1;
	}
	
	public static void clears() {
		constants = null;
	}
}
