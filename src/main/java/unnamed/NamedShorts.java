/*
 * Record of a name with width and height shorts and an enabled flag; enabled starts false because
 * it copies flags[0], which the static initializer sets to 0 before any instance exists.
 */
package unnamed;

public final class NamedShorts {
	private static int[] flags;
	
	public short width;
	public short height;
	public String name;
	public boolean enabled = flags[0] != 0;
	
	static {
		Static.regClass(117);
		initFlags();
	}
	
	public static void cinitclone() {
		initFlags();
	}

	public static void clears() {
		flags = null;
	}

	private static void initFlags() {
		flags = new int[1];
		flags[0] = 0;
	}

	public NamedShorts(String name, short width, short height) {
		this.width = width;
		this.height = height;
		this.name = name;
	}
}
