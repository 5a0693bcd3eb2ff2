/*
 * Fills a 36-int lookup during class initialization, after Static.regClass, and copies its first
 * eight slots into the public size fields. It then uses slots 6 to 23 as both indexes and entries
 * to fill a 17-row table of 4-int rows, plus a 17-entry row of the values in slots 24 to 35.
 * clears nulls the lookup and zeroes the size fields, and calling cinitclone again restores them.
 */
package unnamed;

// 123: PaletteTable
public final class PaletteTable {

	/**
	 * Slots 0 to 7 are sizes; slots 8 to 23 hold 0 to 16 in a fixed order, with -1 in slot 13;
	 * slots 24 to 35 go into the final 17-entry row.
	 */
	private static int[] slotTable;
	
	public static int gapSize;
	public static int borderSize;
	public static int baseHeight;
	public static int radius;
	public static int padding;
	public static int shadowSize;
	public static int margin;
	public static int baseWidth;
	
	static {
		Static.regClass(123);
		cinitclone();
	}
	
	public static void cinitclone() {
		slotTable = new int[36];
		slotTable[0] = 17;
		slotTable[1] = 20;
		slotTable[2] = 24;
		slotTable[3] = 33;
		slotTable[4] = 36;
		slotTable[5] = 40;
		slotTable[6] = 3;
		slotTable[7] = 6;
		slotTable[8] = 0;
		slotTable[9] = 4;
		slotTable[10] = 1;
		slotTable[11] = 2;
		slotTable[12] = 5;
		slotTable[13] = -1;
		slotTable[14] = 7;
		slotTable[15] = 8;
		slotTable[16] = 9;
		slotTable[17] = 10;
		slotTable[18] = 11;
		slotTable[19] = 12;
		slotTable[20] = 13;
		slotTable[21] = 14;
		slotTable[22] = 15;
		slotTable[23] = 16;
		slotTable[24] = 5614318;
		slotTable[25] = 4751608;
		slotTable[26] = 1052688;
		slotTable[27] = 2081781;
		slotTable[28] = 10541304;
		slotTable[29] = 2526662;
		slotTable[30] = 1513480;
		slotTable[31] = 16760764;
		slotTable[32] = 1285290;
		slotTable[33] = 4882101;
		slotTable[34] = 3018762;
		slotTable[35] = 4352644;
		// From slots 0 to 7: baseWidth 17, baseHeight 20, padding 24, gapSize 33, margin 36,
		// radius 40, borderSize 3, shadowSize 6.
		baseWidth = slotTable[0];
		baseHeight = slotTable[1];
		padding = slotTable[2];
		gapSize = slotTable[3];
		margin = slotTable[4];
		radius = slotTable[5];
		borderSize = slotTable[6];
		shadowSize = slotTable[7];

		// baseWidth (17) also sets the row count. Each row has length slotTable[9] = 4 and is
		// indexed by slots 8, 10, 11 and 6, which are 0, 1, 2 and 3.
		int[][] table = new int[slotTable[0]][];
		// table[0], and table[2] further down, are left all zeros.
		table[slotTable[8]] = new int[slotTable[9]];
		int idx = slotTable[10];
		int[] row1 = new int[slotTable[9]];
		row1[slotTable[8]] = slotTable[10];
		row1[slotTable[10]] = slotTable[10];
		row1[slotTable[11]] = slotTable[10];
		row1[slotTable[6]] = slotTable[10];
		// table[1] is all 1s; table[3] and table[4] below are filled with 2s and 3s.
		table[idx] = row1;
		table[slotTable[11]] = new int[slotTable[9]];
		int idx1 = slotTable[6];
		int[] row2 = new int[slotTable[9]];
		row2[slotTable[8]] = slotTable[11];
		row2[slotTable[10]] = slotTable[11];
		row2[slotTable[11]] = slotTable[11];
		row2[slotTable[6]] = slotTable[11];
		table[idx1] = row2;
		int idx2 = slotTable[9];
		int[] row3 = new int[slotTable[9]];
		row3[slotTable[8]] = slotTable[6];
		row3[slotTable[10]] = slotTable[6];
		row3[slotTable[11]] = slotTable[6];
		row3[slotTable[6]] = slotTable[6];
		table[idx2] = row3;
		int idx3 = slotTable[12];
		int[] row4 = new int[slotTable[9]];
		row4[slotTable[8]] = slotTable[9];
		row4[slotTable[10]] = slotTable[13];
		row4[slotTable[11]] = slotTable[13];
		row4[slotTable[6]] = slotTable[9];
		// From here on, rows mix a value with -1 from slot 13, for example table[5] = {4, -1, -1,
		// 4} and table[6] = {5, 5, 5, -1}.
		table[idx3] = row4;
		int idx4 = slotTable[7];
		int[] row5 = new int[slotTable[9]];
		row5[slotTable[8]] = slotTable[12];
		row5[slotTable[10]] = slotTable[12];
		row5[slotTable[11]] = slotTable[12];
		row5[slotTable[6]] = slotTable[13];
		table[idx4] = row5;
		int idx5 = slotTable[14];
		int[] row6 = new int[slotTable[9]];
		row6[slotTable[8]] = slotTable[7];
		row6[slotTable[10]] = slotTable[7];
		row6[slotTable[11]] = slotTable[7];
		row6[slotTable[6]] = slotTable[12];
		table[idx5] = row6;
		int idx6 = slotTable[15];
		int[] row7 = new int[slotTable[9]];
		row7[slotTable[8]] = slotTable[14];
		row7[slotTable[10]] = slotTable[14];
		row7[slotTable[11]] = slotTable[13];
		row7[slotTable[6]] = slotTable[13];
		table[idx6] = row7;
		int idx7 = slotTable[16];
		int[] row8 = new int[slotTable[9]];
		row8[slotTable[8]] = slotTable[15];
		row8[slotTable[10]] = slotTable[15];
		row8[slotTable[11]] = slotTable[15];
		row8[slotTable[6]] = slotTable[14];
		table[idx7] = row8;
		int idx8 = slotTable[17];
		int[] row9 = new int[slotTable[9]];
		row9[slotTable[8]] = slotTable[16];
		row9[slotTable[10]] = slotTable[13];
		row9[slotTable[11]] = slotTable[13];
		row9[slotTable[6]] = slotTable[15];
		table[idx8] = row9;
		int idx9 = slotTable[18];
		int[] row10 = new int[slotTable[9]];
		row10[slotTable[8]] = slotTable[17];
		row10[slotTable[10]] = slotTable[13];
		row10[slotTable[11]] = slotTable[13];
		row10[slotTable[6]] = slotTable[16];
		table[idx9] = row10;
		int idx10 = slotTable[19];
		int[] row11 = new int[slotTable[9]];
		row11[slotTable[8]] = slotTable[18];
		row11[slotTable[10]] = slotTable[13];
		row11[slotTable[11]] = slotTable[13];
		row11[slotTable[6]] = slotTable[13];
		// table[12] is {11, -1, -1, -1}, while table[13] starts with 13 from slot 20, so no row
		// starts with 12.
		table[idx10] = row11;
		int idx11 = slotTable[20];
		int[] row12 = new int[slotTable[9]];
		row12[slotTable[8]] = slotTable[20];
		row12[slotTable[10]] = slotTable[20];
		row12[slotTable[11]] = slotTable[13];
		row12[slotTable[6]] = slotTable[13];
		table[idx11] = row12;
		int idx12 = slotTable[21];
		int[] row13 = new int[slotTable[9]];
		row13[slotTable[8]] = slotTable[21];
		row13[slotTable[10]] = slotTable[21];
		row13[slotTable[11]] = slotTable[21];
		row13[slotTable[6]] = slotTable[13];
		table[idx12] = row13;
		int idx13 = slotTable[22];
		int[] row14 = new int[slotTable[9]];
		row14[slotTable[8]] = slotTable[22];
		row14[slotTable[10]] = slotTable[22];
		row14[slotTable[11]] = slotTable[13];
		row14[slotTable[6]] = slotTable[13];
		table[idx13] = row14;
		int idx14 = slotTable[23];
		int[] row15 = new int[slotTable[9]];
		row15[slotTable[8]] = slotTable[23];
		row15[slotTable[10]] = slotTable[23];
		row15[slotTable[11]] = slotTable[23];
		row15[slotTable[6]] = slotTable[13];
		// Every index from 0 to 16 of table is now set; the last is table[16] = {16, 16, 16, -1}.
		table[idx14] = row15;
		// This 17-entry row is keyed by the same index slots; positions 5, 10 and 13 get no
		// assignment and stay 0.
		int[] row16 = new int[slotTable[0]];
		row16[slotTable[8]] = slotTable[24];
		row16[slotTable[10]] = slotTable[25];
		row16[slotTable[11]] = slotTable[26];
		// Positions 3 and 4 both take slot 27; likewise, positions 11 and 12 further down both
		// take slot 32.
		row16[slotTable[6]] = slotTable[27];
		row16[slotTable[9]] = slotTable[27];
		row16[slotTable[7]] = slotTable[28];
		row16[slotTable[14]] = slotTable[29];
		row16[slotTable[15]] = slotTable[30];
		row16[slotTable[16]] = slotTable[31];
		row16[slotTable[18]] = slotTable[32];
		row16[slotTable[19]] = slotTable[32];
		row16[slotTable[21]] = slotTable[33];
		row16[slotTable[22]] = slotTable[34];
		row16[slotTable[23]] = slotTable[35];

	}
	
	/**
	 * Resets the lookup and all eight size fields; they hold their values again only after
	 * cinitclone runs.
	 */
	public static void clears() {
		slotTable = null;
		gapSize = 0;
		borderSize = 0;
		baseHeight = 0;
		radius = 0;
		padding = 0;
		shadowSize = 0;
		margin = 0;
		baseWidth = 0;
	}
	
}
