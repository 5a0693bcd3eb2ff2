/*
 * Integer trigonometry in whole degrees, plus distance and a few small helpers for the rest of the
 * program. Class loading runs cinitclone, which fills intTable with constants, builds sinTable
 * from it (sine of 0..90 degrees, scaled by 1024), and then calls initTables to derive cosTable
 * and tanTable. sin and cos fold a normalized angle onto that first-quadrant table and apply a
 * sign; arcAngle searches tanTable to find the inverse. The other helpers (countdown text,
 * splitting, resource loading, random numbers, square root, clip reset) use no state beyond
 * intTable and the shared Random. After clears runs, every table-backed method fails until
 * cinitclone runs again.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class TrigUtils {
	
	static { Static.regClass(90);
	// The tables are built as soon as the class loads, so the static methods can rely on them
	// without any explicit setup call.
	cinitclone(); }
	/**
	 * Shared constants read across the class: slot 174 is 0, 173 is 90, 176 is 180, 177 is 270,
	 * 178 is 360, 175 is Integer.MAX_VALUE and 0 is 91, the table length. Slots 1..172 are
	 * index/value pairs used only to fill sinTable.
	 */
	private static int[] intTable;
	/**
	 * Tangent of 0..90 degrees scaled by 1024; slot 90 holds Integer.MAX_VALUE because cos(90) is
	 * 0. arcAngle scans it in ascending order.
	 */
	private static int[] tanTable;
	/**
	 * Cosine of 0..90 degrees scaled by 1024, read by cos with a sign chosen per quadrant.
	 */
	private static short[] cosTable;
	/**
	 * Indexed 0..90. Index 0 is never assigned, so it keeps the default 0, which makes sin(0),
	 * sin(180) and cos(90) come out as 0.
	 */
	private static short[] sinTable;
	
	private static Random random;

	/**
	 * Returns sine times 1024, so callers must shift or divide by 1024 to scale. Example: sin(300)
	 * lands in the last branch and returns -sinTable[60], which is -887.
	 */
	public static final int sin(int angle) {
		// After normalization the angle is in 0..359 only when the input was in -360..719, because
		// normalizeAngle adds or subtracts 360 just once.
		angle = normalizeAngle(angle);
		// The four branches cover the quadrants starting at 0, 90, 180 and 270 degrees, mirroring
		// the index around 180 or 360 where the curve runs backwards.
		if(angle >= intTable[174] && angle < intTable[173])
			return sinTable[angle];
		else if(angle >= intTable[173] && angle < intTable[176])
			return sinTable[intTable[176] - angle];
		else
		return angle >= intTable[176] && angle < intTable[177]?-sinTable[angle - intTable[176]]:-sinTable[intTable[178] - angle];
	}

	/**
	 * Returns true when the point lies in the rectangle. The left and top edges count as inside,
	 * while the right and bottom edges (x + width, y + height) do not.
	 */
	public static boolean isInside(int px, int py, int x, int y, int width, int height) {
		return px >= x && px < x + width && py >= y && py < y + height
				?(intTable[1]!=0):(intTable[174]!=0);
	}
	
	/**
	 * Must run before any trig call, because every table is filled here and initTables needs
	 * sinTable to be in place first.
	 */
	public static void cinitclone() {
		// int[] cinit
		intTable = new int[179];
		intTable[0] = 91;
		intTable[1] = 1;
		intTable[2] = 18;
		intTable[3] = 2;
		intTable[4] = 36;
		intTable[5] = 3;
		intTable[6] = 54;
		intTable[7] = 4;
		intTable[8] = 71;
		intTable[9] = 5;
		intTable[10] = 89;
		intTable[11] = 6;
		intTable[12] = 107;
		intTable[13] = 7;
		intTable[14] = 125;
		intTable[15] = 8;
		intTable[16] = 143;
		intTable[17] = 9;
		intTable[18] = 160;
		intTable[19] = 10;
		intTable[20] = 178;
		intTable[21] = 11;
		intTable[22] = 195;
		intTable[23] = 12;
		intTable[24] = 213;
		intTable[25] = 13;
		intTable[26] = 230;
		intTable[27] = 14;
		intTable[28] = 248;
		intTable[29] = 15;
		intTable[30] = 265;
		intTable[31] = 16;
		intTable[32] = 282;
		intTable[33] = 17;
		intTable[34] = 299;
		intTable[35] = 316;
		intTable[36] = 19;
		intTable[37] = 333;
		intTable[38] = 20;
		intTable[39] = 350;
		intTable[40] = 21;
		intTable[41] = 367;
		intTable[42] = 22;
		intTable[43] = 384;
		intTable[44] = 23;
		intTable[45] = 400;
		intTable[46] = 24;
		intTable[47] = 416;
		intTable[48] = 25;
		intTable[49] = 433;
		intTable[50] = 26;
		intTable[51] = 449;
		intTable[52] = 27;
		intTable[53] = 465;
		intTable[54] = 28;
		intTable[55] = 481;
		intTable[56] = 29;
		intTable[57] = 496;
		intTable[58] = 30;
		intTable[59] = 512;
		intTable[60] = 31;
		intTable[61] = 527;
		intTable[62] = 32;
		intTable[63] = 543;
		intTable[64] = 33;
		intTable[65] = 558;
		intTable[66] = 34;
		intTable[67] = 573;
		intTable[68] = 35;
		intTable[69] = 587;
		intTable[70] = 602;
		intTable[71] = 37;
		intTable[72] = 616;
		intTable[73] = 38;
		intTable[74] = 630;
		intTable[75] = 39;
		intTable[76] = 644;
		intTable[77] = 40;
		intTable[78] = 658;
		intTable[79] = 41;
		intTable[80] = 672;
		intTable[81] = 42;
		intTable[82] = 685;
		intTable[83] = 43;
		intTable[84] = 698;
		intTable[85] = 44;
		intTable[86] = 711;
		intTable[87] = 45;
		intTable[88] = 724;
		intTable[89] = 46;
		intTable[90] = 737;
		intTable[91] = 47;
		intTable[92] = 749;
		intTable[93] = 48;
		intTable[94] = 761;
		intTable[95] = 49;
		intTable[96] = 773;
		intTable[97] = 50;
		intTable[98] = 784;
		intTable[99] = 51;
		intTable[100] = 796;
		intTable[101] = 52;
		intTable[102] = 807;
		intTable[103] = 53;
		intTable[104] = 818;
		intTable[105] = 828;
		intTable[106] = 55;
		intTable[107] = 839;
		intTable[108] = 56;
		intTable[109] = 849;
		intTable[110] = 57;
		intTable[111] = 859;
		intTable[112] = 58;
		intTable[113] = 868;
		intTable[114] = 59;
		intTable[115] = 878;
		intTable[116] = 60;
		intTable[117] = 887;
		intTable[118] = 61;
		intTable[119] = 896;
		intTable[120] = 62;
		intTable[121] = 904;
		intTable[122] = 63;
		intTable[123] = 912;
		intTable[124] = 64;
		intTable[125] = 920;
		intTable[126] = 65;
		intTable[127] = 928;
		intTable[128] = 66;
		intTable[129] = 935;
		intTable[130] = 67;
		intTable[131] = 943;
		intTable[132] = 68;
		intTable[133] = 949;
		intTable[134] = 69;
		intTable[135] = 956;
		intTable[136] = 70;
		intTable[137] = 962;
		intTable[138] = 968;
		intTable[139] = 72;
		intTable[140] = 974;
		intTable[141] = 73;
		intTable[142] = 979;
		intTable[143] = 74;
		intTable[144] = 984;
		intTable[145] = 75;
		intTable[146] = 989;
		intTable[147] = 76;
		intTable[148] = 994;
		intTable[149] = 77;
		intTable[150] = 998;
		intTable[151] = 78;
		intTable[152] = 1002;
		intTable[153] = 79;
		intTable[154] = 1005;
		intTable[155] = 80;
		intTable[156] = 1008;
		intTable[157] = 81;
		intTable[158] = 1011;
		intTable[159] = 82;
		intTable[160] = 1014;
		intTable[161] = 83;
		intTable[162] = 1016;
		intTable[163] = 84;
		intTable[164] = 1018;
		intTable[165] = 85;
		intTable[166] = 1020;
		intTable[167] = 86;
		intTable[168] = 1022;
		intTable[169] = 87;
		intTable[170] = 1023;
		intTable[171] = 88;
		intTable[172] = 1024;
		intTable[173] = 90;
		// x & ~x is always 0, so this slot is the zero that serves as the lower bound and default
		// return throughout the class.
		intTable[174] = 0x36 & (0x36 ^ -1);
		intTable[175] = 2147483647;
		intTable[176] = 180;
		intTable[177] = 270;
		intTable[178] = 360;

		// short[] cinit: sine of 0..90 degrees, scaled by 1024
		short[] table = new short[intTable[0]];
		table[intTable[1]] =	(short)intTable[2];
		table[intTable[3]] =  	(short)intTable[4];
		table[intTable[5]] =  	(short)intTable[6];
		table[intTable[7]] =  	(short)intTable[8];
		table[intTable[9]] =  	(short)intTable[10];
		table[intTable[11]] =  (short)intTable[12];
		table[intTable[13]] =  (short)intTable[14];
		table[intTable[15]] =  (short)intTable[16];
		table[intTable[17]] =  (short)intTable[18];
		table[intTable[19]] =  (short)intTable[20];
		table[intTable[21]] =  (short)intTable[22];
		table[intTable[23]] =  (short)intTable[24];
		table[intTable[25]] =  (short)intTable[26];
		table[intTable[27]] =  (short)intTable[28];
		table[intTable[29]] =  (short)intTable[30];
		table[intTable[31]] =  (short)intTable[32];
		table[intTable[33]] =  (short)intTable[34];
		// Some indexes reuse earlier value slots. intTable[2] is 18, which is both the value
		// stored for 1 degree and the index written here.
		table[intTable[2]] =   (short)intTable[35];
		table[intTable[36]] =  (short)intTable[37];
		table[intTable[38]] =  (short)intTable[39];
		table[intTable[40]] =  (short)intTable[41];
		table[intTable[42]] =  (short)intTable[43];
		table[intTable[44]] =  (short)intTable[45];
		table[intTable[46]] =  (short)intTable[47];
		table[intTable[48]] =  (short)intTable[49];
		table[intTable[50]] =  (short)intTable[51];
		table[intTable[52]] =  (short)intTable[53];
		table[intTable[54]] =  (short)intTable[55];
		table[intTable[56]] =  (short)intTable[57];
		table[intTable[58]] =  (short)intTable[59];
		table[intTable[60]] =  (short)intTable[61];
		table[intTable[62]] =  (short)intTable[63];
		table[intTable[64]] =  (short)intTable[65];
		table[intTable[66]] =  (short)intTable[67];
		table[intTable[68]] =  (short)intTable[69];
		table[intTable[4]] =   (short)intTable[70];
		table[intTable[71]] =  (short)intTable[72];
		table[intTable[73]] =  (short)intTable[74];
		table[intTable[75]] =  (short)intTable[76];
		table[intTable[77]] =  (short)intTable[78];
		table[intTable[79]] =  (short)intTable[80];
		table[intTable[81]] =  (short)intTable[82];
		table[intTable[83]] =  (short)intTable[84];
		table[intTable[85]] =  (short)intTable[86];
		table[intTable[87]] =  (short)intTable[88];
		table[intTable[89]] =  (short)intTable[90];
		table[intTable[91]] =  (short)intTable[92];
		table[intTable[93]] =  (short)intTable[94];
		table[intTable[95]] =  (short)intTable[96];
		table[intTable[97]] =  (short)intTable[98];
		table[intTable[99]] =  (short)intTable[100];
		table[intTable[101]] =  (short)intTable[102];
		table[intTable[103]] =  (short)intTable[104];
		table[intTable[6]] =  (short)intTable[105];
		table[intTable[106]] =  (short)intTable[107];
		table[intTable[108]] =  (short)intTable[109];
		table[intTable[110]] =  (short)intTable[111];
		table[intTable[112]] =  (short)intTable[113];
		table[intTable[114]] =  (short)intTable[115];
		table[intTable[116]] =  (short)intTable[117];
		table[intTable[118]] =  (short)intTable[119];
		table[intTable[120]] =  (short)intTable[121];
		table[intTable[122]] =  (short)intTable[123];
		table[intTable[124]] =  (short)intTable[125];
		table[intTable[126]] =  (short)intTable[127];
		table[intTable[128]] =  (short)intTable[129];
		table[intTable[130]] =  (short)intTable[131];
		table[intTable[132]] =  (short)intTable[133];
		table[intTable[134]] =  (short)intTable[135];
		table[intTable[136]] =  (short)intTable[137];
		table[intTable[8]] =  (short)intTable[138];
		table[intTable[139]] =  (short)intTable[140];
		table[intTable[141]] =  (short)intTable[142];
		table[intTable[143]] =  (short)intTable[144];
		table[intTable[145]] =  (short)intTable[146];
		table[intTable[147]] =  (short)intTable[148];
		table[intTable[149]] =  (short)intTable[150];
		table[intTable[151]] =  (short)intTable[152];
		table[intTable[153]] =  (short)intTable[154];
		table[intTable[155]] =  (short)intTable[156];
		table[intTable[157]] =  (short)intTable[158];
		table[intTable[159]] =  (short)intTable[160];
		table[intTable[161]] =  (short)intTable[162];
		table[intTable[163]] =  (short)intTable[164];
		table[intTable[165]] =  (short)intTable[166];
		table[intTable[167]] =  (short)intTable[168];
		table[intTable[169]] =  (short)intTable[170];
		// Indexes 87 and 88 both receive intTable[170], which is 1023.
		table[intTable[171]] =  (short)intTable[170];
		table[intTable[10]] =  (short)intTable[172];
		// Indexes 89 and 90 both receive intTable[172], which is 1024.
		table[intTable[173]] =  (short)intTable[172];
		sinTable = table;
		
		// A single Random instance serves randomInt and randomRange.
		random = new Random();
		// cos and tan come from sin (initTables); the attack lightning (SwarmEffect), missiles and
		// SpriteMover's marker read them.
		initTables();
	}

	public static Calendar getCalendar() {
		// Uses a fixed offset of seven hours ahead of GMT, whatever the device's own time zone is.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
	}

	public static int randomInt(int bound) {
		// bound must be positive, or Random.nextInt throws IllegalArgumentException. The result
		// lies in 0..bound-1.
		return random.nextInt(bound);
	}

	/**
	 * duration is added to startTime in the same millisecond unit as System.currentTimeMillis.
	 * Returns an empty string once the end time has passed.
	 */
	public static String formatCountdown(long startTime, int duration) {
		String result = "";
		// Integer division truncates, so 1.9 seconds left counts as 1.
		long seconds = (startTime + (long)duration - System.currentTimeMillis()) / 1000L;
		if (seconds <= 0L) {
		   return result;
		} else {
		   long days = 0L;
		   long hours = 0L;
		   // This default covers the under-an-hour case. In the day branch it is set but never
		   // printed.
		   long minutes = seconds / 60L;
		   if (seconds >= 86400L) {
		      days = seconds / 86400L;
		      hours = seconds % 86400L / 3600L;
		   } else if (seconds >= 3600L) {
		      hours = seconds / 3600L;
		      minutes = seconds % 3600L / 60L;
		   } else if (seconds >= 60L) {
		      // Keeps only the leftover seconds. Example: 307 seconds gives minutes 5 and seconds
		      // 7.
		      seconds %= 60L;
		   }

		   if (days > 0L) {
		      if (days >= 10L) {
		         // Formats as days plus zero-padded hours, for example 12 days 3 hours as
		         // "12d03h", or just "12d" when the hours are 0.
		         result = hours < 1L ? (new StringBuffer(String.valueOf(days))).append("d").toString() : (hours >= 10L ? (new StringBuffer(String.valueOf(days))).append("d").append(hours).append("h").toString() : (new StringBuffer(String.valueOf(days))).append("d0").append(hours).append("h").toString());
		      } else {
		         if (days >= 10L) {
		            return result;
		         }

		         // Example: 190800 seconds is 2 days 5 hours and prints "2d05h".
		         result = hours < 1L ? (new StringBuffer(String.valueOf(days))).append("d").toString() : (hours >= 10L ? (new StringBuffer(String.valueOf(days))).append("d").append(hours).append("h").toString() : (new StringBuffer(String.valueOf(days))).append("d0").append(hours).append("h").toString());
		      }
		   } else if (hours > 0L) {
		      if (hours >= 10L) {
		         result = minutes < 1L ? (new StringBuffer(String.valueOf(hours))).append("h").toString() : (minutes >= 10L ? (new StringBuffer(String.valueOf(hours))).append("h").append(minutes).append("m").toString() : (new StringBuffer(String.valueOf(hours))).append("h0").append(minutes).append("m").toString());
		      } else {
		         if (hours >= 10L) {
		            return result;
		         }

		         // Example: 3900 seconds is 1 hour 5 minutes and prints "1h05m". Exact hours print
		         // as "1h".
		         result = minutes < 1L ? (new StringBuffer(String.valueOf(hours))).append("h").toString() : (minutes >= 10L ? (new StringBuffer(String.valueOf(hours))).append("h").append(minutes).append("m").toString() : (new StringBuffer(String.valueOf(hours))).append("h0").append(minutes).append("m").toString());
		      }
		   } else if (minutes > 0L) {
		      if (minutes >= 10L) {
		         result = seconds >= 10L ? (new StringBuffer(String.valueOf(minutes))).append("m").append(seconds).append("s").toString() : (seconds >= 10L ? (new StringBuffer(String.valueOf(minutes))).append("m").append(seconds).append("s").toString() : (new StringBuffer(String.valueOf(minutes))).append("m0").append(seconds).append("s").toString());
		      } else {
		         if (minutes >= 10L) {
		            return result;
		         }

		         // Seconds are always shown here, so 300 seconds prints "5m00s" and 307 prints
		         // "5m07s".
		         result = seconds >= 10L ? (new StringBuffer(String.valueOf(minutes))).append("m").append(seconds).append("s").toString() : (seconds >= 10L ? (new StringBuffer(String.valueOf(minutes))).append("m").append(seconds).append("s").toString() : (new StringBuffer(String.valueOf(minutes))).append("m0").append(seconds).append("s").toString());
		      }
		   } else {
		      // Under a minute, seconds are padded to two digits, for example "07s".
		      result = seconds < 10L ? (new StringBuffer("0")).append(seconds).append("s").toString() : (new StringBuffer(String.valueOf(seconds))).append("s").toString();
		   }

		   return result;
		}
	}

	/**
	 * Adjusts the angle by at most one turn in each direction. Example: 400 becomes 40, -30
	 * becomes 330, and 800 stays out of range at 440.
	 */
	public static final int normalizeAngle(int angle) {
		if (angle >= intTable[178]) {
		   angle -= 360;
		}

		if (angle < 0) {
		   angle += 360;
		}

		return angle;
	}

	public static DataInputStream openResource(String path) {
		DataInputStream stream = null;
		InputStream input;
		// The lookup goes through this class (the program's own JAR; on a desktop Java host
		// java.lang.String's class sees only its own module), so a path without a leading "/"
		// resolves against this package. Returns null when the resource is absent, and the caller
		// must close the stream.
		if ((input = TrigUtils.class.getResourceAsStream(path)) != null) {
		   stream = new DataInputStream(input);
		}

		return stream;
	}

	/**
	 * Euclidean distance, rounded down by integer arithmetic. A squared sum of 0 or below returns
	 * 0, and that includes a sum that wraps past the int range.
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		int distSquared;
		if ((distSquared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) <= 0) {
		   return intTable[174];
		} else {
		   int estimate = (distSquared + 1) / 2;

		   // integer Newton iteration for the square root
		   int previous;
		   // Example: a squared distance of 25 starts at 13, then gives 6, then 5. Consecutive
		   // estimates then differ by 1, so 5 is returned.
		   do {
		      previous = estimate;
		      estimate = estimate / 2 + distSquared / (estimate << 1);
		   } while(Math.abs(previous - estimate)>1);

		   return estimate;
		}
	}

	/**
	 * Inverse of sin and cos: returns the direction of (dx, dy) in degrees 0..359, with positive
	 * dy at 90.
	 */
	public static final int arcAngle(int dx, int dy) {
		if (dx != 0) {
		   int ratio;
		   int angle;
		   // The ratio is |dy/dx| scaled by 1024, matching tanTable, and the scan takes the first
		   // angle whose tangent reaches it. Example: dx=-10, dy=10 gives ratio 1024. tanTable[44]
		   // is 987 and tanTable[45] is 1024, so the angle is 45.
		   for(ratio = Math.abs((dy << 10) / dx), angle = intTable[174]; angle <= intTable[173] && tanTable[angle] < ratio; ++angle) {
		      ;
		   }

		   if (angle > intTable[173]) {
		      angle = intTable[174];
		   }

		   // Mirrors the first-quadrant result into the right quadrant. In the example above, dx<0
		   // and dy>=0 give 180-45=135.
		   if (dy >= 0 && dx < 0) {
		      angle = intTable[176] - angle;
		   }

		   if (dy < 0 && dx < 0) {
		      angle += 180;
		   }

		   if (dy < 0 && dx >= 0) {
		      angle = intTable[178] - angle;
		   }

		   return angle;
		} else {
		   // With a vertical vector, positive dy is 90 and anything else, including (0,0), is 270.
		   return dy > 0?intTable[173]:intTable[177];
		}
	}

	/**
	 * Returns cosine times 1024, using the same quadrant folding as sin. Example: cos(120) is
	 * -cosTable[60], which is -sinTable[30], or -512.
	 */
	public static final int cos(int angle) {
		angle = normalizeAngle(angle);
		if (angle >= intTable[174] && angle < intTable[173]) {
		   return cosTable[angle];
		} else if (angle >= intTable[173] && angle < intTable[176]) {
		   return -cosTable[intTable[176] - angle];
		} else {
		   return angle >= intTable[176] && angle < intTable[177]?-cosTable[angle - intTable[176]]:cosTable[intTable[178] - angle];
		}
	}

	/**
	 * Runs at the end of cinitclone, because it reads sinTable. cos and arcAngle dereference
	 * cosTable and tanTable, which this fills. cos(i) is taken as sin(90 - i).
	 */
	public static void initTables() {
		cosTable = new short[intTable[0]];
		tanTable = new int[intTable[0]];

		for(int i = intTable[174]; i <= intTable[173]; ++i) {
		   // cosTable[90] becomes sinTable[0], which is 0, so the tangent for 90 takes the branch
		   // below.
		   cosTable[i] = sinTable[intTable[173] - i];
		   if (cosTable[i] == 0) {
		      // Integer.MAX_VALUE stands in for the infinite tangent, and it ends the arcAngle
		      // scan at 90 at the latest.
		      tanTable[i] = intTable[175];
		   } else {
		      // Example: at 45 degrees both sine and cosine are 724, so the entry is 1024.
		      tanTable[i] = (sinTable[i] << 10) / cosTable[i];
		   }
		}

	}

	public static int abs(int value) {
		// Integer.MIN_VALUE stays negative because its negation wraps.
		return value > 0?value:-value;
	}

	public static void mirror(ScaledGraphics g) {
		// Negates the current translation so the translate call below moves the origin back, then
		// the clip is reset to cover the whole screen.
		int offsetX = -g.getTranslateX();
		int offsetY = -g.getTranslateY();
		g.translate(offsetX, offsetY);
		g.setClip(intTable[174], intTable[174], GameScreen.screenWidth, GameScreen.screenHeight);
	}

	/**
	 * Same integer Newton iteration as distance. Example: 100 gives 50, 26, 14, 10, 10, so the
	 * result is 10. Zero or negative input returns 0.
	 */
	public static int sqrt(int value) {
		if (value <= 0) {
		   return intTable[174];
		} else {
		   int estimate = (value + 1) / 2;

		   int previous;
		   do {
		      previous = estimate;
		      estimate = estimate / 2 + value / (estimate << 1);
		   } while(Math.abs(previous - estimate)>1);

		   return estimate;
		}
	}

	/**
	 * Callers start with index 0. Each recursion level handles one separator, the deepest call
	 * allocates the array with exactly index+1 slots, and each level writes its piece as the calls
	 * return. Example: "a,b,,c" split on "," gives ["a","b","","c"], and "a," gives ["a",""]. The
	 * separator must not be empty, because indexOf finds an empty string at 0 in every call.
	 */
	public static String[] split(String text, String separator, int index) {
		int end;
		String[] parts;
		if ((end = text.indexOf(separator)) >= 0) {
		   parts = split(text.substring(end + separator.length()), separator, index + 1);
		} else {
		   parts = new String[index + 1];
		   end = text.length();
		}

		parts[index] = text.substring(intTable[174], end);
		return parts;
	}

	public static int randomRange(int min, int max) {
		// min is inclusive and max exclusive. max must be greater than min, or nextInt throws
		// IllegalArgumentException.
		return min + random.nextInt(max - min);
	}

	/**
	 * Every table and the generator become null. Any later call throws NullPointerException unless
	 * cinitclone runs again.
	 */
	public static void clears() {
		random = null;
		intTable = null;
		cosTable = null;
		sinTable = null;
		tanTable = null;
	}
}
