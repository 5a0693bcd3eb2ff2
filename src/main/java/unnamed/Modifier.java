/*
 * Pairs a Stat with an int value and renders it as text by putting the value in place of '#' in
 * the stat's label. describeTarget returns the label text only. describeWithRange adds a
 * low-to-high range after it, and the width of that range depends on stat.index.
 */
package unnamed;

public final class Modifier {
	private static int[] constants;
	public byte flags;
	public Stat stat;
	public int value;
	
	static {
		Static.regClass(99);
		cinitclone();
	}
	
	/**
	 * Leaves stat null, so it must be assigned before either describe method runs.
	 */
	public Modifier() {
	}
	
	/**
	 * Appends " (low-value)" with low = value - span + 1. The span depends on stat.index: 50 for
	 * 0, 1 and 21–26; 10 for 6–9 and 19; 5 for 2–5, 10–15, 17, 18 and 20; 3 for 16. Any other
	 * index gets no range. For example, stat 8 with value 40 gives low = 40 - 10 + 1 = 31, so the
	 * text ends in " (31-40)".
	 */
	public final String describeWithRange() {
		String result;
		if (this.stat.index != 0 && this.stat.index != constants[0] && this.stat.index != constants[1]
				&& this.stat.index != constants[2] && this.stat.index != constants[3]
				&& this.stat.index != constants[4] && this.stat.index != constants[5]
				&& this.stat.index != constants[6]) {
			if (this.stat.index != constants[7] && this.stat.index != constants[8] && this.stat.index != constants[9]
					&& this.stat.index != constants[10] && this.stat.index != constants[11]) {
				if (this.stat.index != constants[12] && this.stat.index != constants[13]
						&& this.stat.index != constants[14] && this.stat.index != constants[15]
						&& this.stat.index != constants[16] && this.stat.index != constants[17]
						&& this.stat.index != constants[18] && this.stat.index != constants[19]
						&& this.stat.index != constants[20] && this.stat.index != constants[21]
						&& this.stat.index != constants[22] && this.stat.index != constants[23]
						&& this.stat.index != constants[24]) {
					if (this.stat.index == constants[25]) {
						final int low = this.value - constants[13] + constants[0];
						result = new StringBuffer(String.valueOf(
								AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value)))).append(" (")
										.append(low).append("-").append(this.value).append(")").toString();
					} else {
						result = AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value));
					}
				} else {
					final int low = this.value - constants[15] + constants[0];
					result = new StringBuffer(String.valueOf(
							AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value)))).append(" (")
									.append(low).append("-").append(this.value).append(")").toString();
				}
			} else {
				final int low = this.value - constants[16] + constants[0];
				result = new StringBuffer(String.valueOf(
						AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value)))).append(" (")
								.append(low).append("-").append(this.value).append(")").toString();
			}
		} else {
			final int low = this.value - constants[26] + constants[0];
			result = new StringBuffer(String.valueOf(
					AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value)))).append(" (").append(low)
							.append("-").append(this.value).append(")").toString();
		}
		return result;
	}
	
	public final String describeTarget() {
		return AppUtil.replaceAll(this.stat.label, "#", String.valueOf(this.value));
	}
	
	/**
	 * statIndex indexes World.stats directly, so it must fall within that array.
	 */
	public Modifier(byte statIndex, int value) {
		this.value = value;
		this.stat = World.stats[statIndex];
	}
	
	public static void cinitclone() {
		constants = new int[27];
		Modifier.constants[0] = 1;
		Modifier.constants[1] = 21;
		Modifier.constants[2] = 22;
		Modifier.constants[3] = 23;
		Modifier.constants[4] = 24;
		Modifier.constants[5] = 25;
		Modifier.constants[6] = 26;
		Modifier.constants[7] = 6;
		Modifier.constants[8] = 7;
		Modifier.constants[9] = 8;
		Modifier.constants[10] = 9;
		Modifier.constants[11] = 19;
		Modifier.constants[12] = 2;
		Modifier.constants[13] = 3;
		Modifier.constants[14] = 4;
		Modifier.constants[15] = 5;
		Modifier.constants[16] = 10;
		Modifier.constants[17] = 11;
		Modifier.constants[18] = 12;
		Modifier.constants[19] = 13;
		Modifier.constants[20] = 14;
		Modifier.constants[21] = 15;
		Modifier.constants[22] = 17;
		Modifier.constants[23] = 18;
		Modifier.constants[24] = 20;
		Modifier.constants[25] = 16;
		Modifier.constants[26] = 50;
	}
	
	public static void clears() {
		constants = null;
	}
}
