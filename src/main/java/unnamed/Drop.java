/*
 * Pairs a Price entry, looked up by kind in the shared static templates table, with a column, a
 * duration and an owner id.
 */
package unnamed;

public final class Drop {
	public static Price[] templates;
	public Price template;
	private static int[] constants;
	public short id;
	public int col;
	public int timeMs;
	/** How much the effect adds on each application (hp and/or mp). */
	public int amount;
	
	static {
		Static.regClass(111);
		cinitclone();
	}
	
	/**
	 * templates must be filled before construction, because kind indexes it directly. timeMs is
	 * divided by 1000 with integer division, so the field holds whole seconds: 2500 becomes 2.
	 */
	public Drop(byte kind, int col, int timeMs, short ownerIndex) {
		this.template = templates[kind];
		this.col = col;
		this.timeMs = timeMs / constants[0];
		this.id = ownerIndex;
	}
	
	public static void cinitclone() {
		constants = new int[1];
		Drop.constants[0] = 1000;
	}
	
	public static void clears() {
		constants = null;
		templates = null;
	}
}
