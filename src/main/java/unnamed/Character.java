/*
 * Represents one item instance built on an ItemTemplate, with a list of Modifier effects, counts
 * and a timestamp. It also has helpers that classify the item by its own kind or its template's
 * kind, and that render the timestamp as text. withLevel uses copy to build a re-levelled
 * duplicate whose effect values grow or shrink with the turn difference, leaving the source's
 * modifiers untouched. The constructor and most methods read the static constants table that the
 * static initializer fills through cinitclone. Once clears sets that table to null, they throw
 * NullPointerException until cinitclone runs again. Booleans come out as constants[1] != 0 (true)
 * or constants[0] != 0 (false).
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class Character {
	/**
	 * Lookup table whose values are set in cinitclone. One index can serve several roles:
	 * constants[9] is 12, used both as a Calendar field number and as a tier result.
	 */
	private static int[] constants;
	public boolean flagSet;
	public ItemTemplate template;
	public SyncVector effects;
	public int turn;
	public boolean locked;
	public int level;
	public int kind;
	public int tier;
	public int amount;
	public int score;
	public int hp;
	public int count;
	public Image icon;
	public boolean selected;
	public boolean dirty;
	public int rank;
	public int power;
	public long lastTime;
	public long timestamp;
	public long createdAt;
	public TileGrid owner;
	public int state;
	public long expireTime = 0L;
	public int slot;
	public boolean active;
	
	static {
		Static.regClass(11);
		cinitclone();
	}
	
	/**
	 * Sets flagSet, dirty and active to false and state to 0. Other fields keep Java defaults, so
	 * template and effects start null and must be set before any method that dereferences them.
	 */
	public Character() {
		this.flagSet = constants[0] != 0;
		this.expireTime = 0L;
		this.lastTime = 0L;
		this.dirty = constants[0] != 0;
		this.active = constants[0] != 0;
		this.state = constants[0];
		this.createdAt = 0L;
	}
	
	// Formats the timestamp as day/month/year followed by hours and minutes, in GMT+7.
	public final String formatDate() {
		// A zero or negative timestamp means no expiry and shows R.foreverLabel instead of a date.
		if (this.timestamp <= 0L) {
			return R.foreverLabel;
		}
		Calendar calendar = Calendar.getInstance();
		// The zone is fixed to GMT+7 whatever the device zone is, so a given timestamp always
		// prints the same wall-clock time.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
		calendar.setTime(new Date(this.timestamp));
		// The field numbers are Calendar constants: constants[8]=11 is HOUR_OF_DAY,
		// constants[9]=12 is MINUTE, constants[25]=5 is DAY_OF_MONTH, constants[29]=2 is MONTH and
		// constants[1]=1 is YEAR.
		final int hours = calendar.get(constants[8]);
		final int minutes = calendar.get(constants[9]);
		final int days = calendar.get(constants[25]);
		// Calendar months are zero-based, so 1 is added and the first month prints as 1.
		final int months = calendar.get(constants[29]) + constants[1];
		final int years = calendar.get(constants[1]);
		// Parts are not zero-padded: hour 9 and minute 5 print as 9h5', not 09h05'.
		return days + "/" + months + "/" + years + " " + hours + "h" + minutes + "'";
	}
	
	/**
	 * Maps template.category to a tier by range: 1–19 gives 4, 20–39 gives 8, 40–49 gives 12 and
	 * 50–59 gives 14. Anything else, including 0, negatives and 60 or more, gives 16. For example,
	 * category 45 returns 12. isTierMatch compares this result with turn.
	 */
	public final int tierOf() {
		if (this.template.category > 0 && this.template.category < constants[15]) {
			return constants[30];
		}
		if (this.template.category >= constants[15] && this.template.category < constants[35]) {
			return constants[4];
		}
		if (this.template.category >= constants[35] && this.template.category < constants[36]) {
			return constants[9];
		}
		if (this.template.category >= constants[36] && this.template.category < constants[37]) {
			return constants[11];
		}
		return constants[22];
	}
	
	// Returns a selected copy moved to the given turn, with effect values scaled by the turn difference.
	public final Character withLevel(int newTurn) {
		// Works on a copy, so the caller's Character and its Modifier objects keep their values;
		// selected is forced true on the result.
		Character result = this.copy();
		result.selected = constants[1] != 0;
		final int age;
		// age is the signed turn difference. When it is zero the copy returns without scaling, and
		// a negative age lowers effect values.
		if ((age = newTurn - result.turn) == 0) {
			return result;
		}
		result.turn = newTurn;
		if (result.effects == null) {
			return result;
		}
		for (int i = constants[0]; i < result.effects.size(); ++i) {
			final Modifier effect = (Modifier) result.effects.elementAt(i);
			// Adds age times a step chosen by stat.index: 6 or 7 add 15; 8, 9 or 19 add 10; 10–15,
			// 17, 18 or 20 add 5; 21–26 add 150; 16 adds 3; any other index is left as is. For
			// example, moving from turn 2 to turn 5 gives age 3, so a stat-8 value of 40 becomes
			// 70.
			if (effect.stat.index != constants[2] && effect.stat.index != constants[3]) {
				if (effect.stat.index != constants[4] && effect.stat.index != constants[5]
						&& effect.stat.index != constants[6]) {
					if (effect.stat.index != constants[7] && effect.stat.index != constants[8]
							&& effect.stat.index != constants[9] && effect.stat.index != constants[10]
							&& effect.stat.index != constants[11] && effect.stat.index != constants[12]
							&& effect.stat.index != constants[13] && effect.stat.index != constants[14]
							&& effect.stat.index != constants[15]) {
						if (effect.stat.index != constants[16] && effect.stat.index != constants[17]
								&& effect.stat.index != constants[18] && effect.stat.index != constants[19]
								&& effect.stat.index != constants[20] && effect.stat.index != constants[21]) {
							if (effect.stat.index == constants[22]) {
								final Modifier modifier = effect;
								modifier.value += age * constants[23];
							}
						} else {
							final Modifier modifier2 = effect;
							modifier2.value += age * constants[24];
						}
					} else {
						final Modifier modifier3 = effect;
						modifier3.value += age * constants[25];
					}
				} else {
					final Modifier modifier4 = effect;
					modifier4.value += age * constants[7];
				}
			} else {
				final Modifier modifier5 = effect;
				modifier5.value += age * constants[12];
			}
		}
		return result;
	}
	
	/**
	 * Builds a new Character whose effects list holds fresh Modifier objects with the same stat
	 * and value, so changing a copied value leaves the source alone. The template and each Stat
	 * are shared, not duplicated. Icon, owner, slot, state, flagSet, dirty, active, lastTime,
	 * createdAt and expireTime are not carried over and take constructor defaults. A null effects
	 * list stays null.
	 */
	public final Character copy() {
		final Character result = new Character();
		result.template = this.template;
		if (this.effects != null) {
			result.effects = new SyncVector();
			for (int i = constants[0]; i < this.effects.size(); ++i) {
				final Modifier effect = new Modifier();
				effect.stat = ((Modifier) this.effects.elementAt(i)).stat;
				effect.value = ((Modifier) this.effects.elementAt(i)).value;
				result.effects.addElement(effect);
			}
		}
		result.count = this.count;
		result.amount = this.amount;
		result.tier = this.tier;
		result.timestamp = this.timestamp;
		result.selected = this.selected;
		result.score = this.score;
		result.turn = this.turn;
		result.power = this.power;
		result.rank = this.rank;
		result.level = this.level;
		result.hp = this.hp;
		result.kind = this.kind;
		result.locked = this.locked;
		return result;
	}
	
	/**
	 * True only for template kinds 3, 5, 7 and 9.
	 */
	public final boolean isTemplateInRange() {
		if (this.template.kind == constants[23] || this.template.kind == constants[25]
				|| this.template.kind == constants[3] || this.template.kind == constants[5]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True only when kind is 32.
	 */
	public final boolean isEpsilonKind() {
		if (this.kind == constants[34]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True for template kinds 0 through 15 inclusive.
	 */
	public final boolean isTemplateLow() {
		if (this.template.kind >= 0 && this.template.kind <= constants[12]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True for kind 2, 6 or 8, any kind from 16 through 29, or kind 34.
	 */
	public final boolean isAlphaKind() {
		if (this.kind == constants[15] || this.kind == constants[16] || this.kind == constants[17]
				|| this.kind == constants[18] || this.kind == constants[19] || this.kind == constants[20]
				|| this.kind == constants[21] || this.kind == constants[32] || this.kind == constants[33]
				|| this.kind == constants[26] || this.kind == constants[22] || this.kind == constants[13]
				|| this.kind == constants[14] || this.kind == constants[6] || this.kind == constants[29]
				|| this.kind == constants[2] || this.kind == constants[4] || this.kind == constants[28]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True when the category-derived tier equals turn; for example, category 25 gives 8, so turn 8
	 * matches.
	 */
	public final boolean isTierMatch() {
		if (this.tierOf() == this.turn) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * Returns the value of the first non-null modifier whose stat.index is 85, ignoring later
	 * matches. Returns -1 when there is no such modifier or effects is null.
	 */
	public final int getBonusValue() {
		if (this.effects != null) {
			for (int i = constants[0]; i < this.effects.size(); ++i) {
				final Modifier modifier = (Modifier) this.effects.elementAt(i);
				if (modifier != null && modifier.stat.index == constants[38]) {
					return modifier.value;
				}
			}
		}
		return constants[39];
	}
	
	/**
	 * True only for template kind 1.
	 */
	public final boolean isTemplateOne() {
		if (this.template.kind == constants[1]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True for kind 3, 4, 5 or 39.
	 */
	public final boolean isKindMu() {
		if (this.kind == constants[25] || this.kind == constants[23] || this.kind == constants[30]
				|| this.kind == constants[31]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True only for kind 14.
	 */
	public final boolean isGammaKind() {
		if (this.kind == constants[11]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * Zeroes timestamp so both format methods then show the forever label. Template kinds 29 to 33
	 * keep their timestamp.
	 */
	public final void clearExpiry() {
		if (!this.isKindRange()) {
			this.timestamp = 0L;
		}
	}
	
	/**
	 * True for template kinds 0, 2, 4, 6 and 8.
	 */
	public final boolean isGroupKind() {
		if (this.template.kind == 0 || this.template.kind == constants[29] || this.template.kind == constants[30]
				|| this.template.kind == constants[2] || this.template.kind == constants[4]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * Treats timestamp as a length in milliseconds, not a date. It reports the largest whole unit
	 * reached, checking 30-day months, then weeks, days, hours and minutes, and drops the
	 * remainder. For example, 90,000,000 ms is 90,000 s, which is at least 86,400 but under
	 * 604,800, so it prints 1 with R.dayUnit. Zero or negative gives the forever label, and
	 * anything from 1 ms up to under 60 s gives an empty string.
	 */
	public final String formatDuration() {
		if (this.timestamp <= 0L) {
			return R.foreverLabel;
		}
		if (this.timestamp / 1000L >= 2592000L) {
			return this.timestamp / 1000L / 2592000L + " " + R.monthUnit;
		}
		if (this.timestamp / 1000L >= 604800L) {
			return this.timestamp / 1000L / 604800L + " " + R.weekUnit;
		}
		if (this.timestamp / 1000L >= 86400L) {
			return this.timestamp / 1000L / 86400L + " " + R.dayUnit;
		}
		if (this.timestamp / 1000L >= 3600L) {
			return this.timestamp / 1000L / 3600L + " " + R.hourUnit;
		}
		if (this.timestamp / 1000L >= 60L) {
			return this.timestamp / 1000L / 60L + " " + R.minuteLabel;
		}
		return "";
	}
	
	/**
	 * True only for kind 34.
	 */
	public final boolean isKindNu() {
		if (this.kind == constants[28]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * Counts the non-null modifiers whose stat.id equals id. It matches on stat.id, whereas
	 * hasEffect and getBonusValue match on stat.index. A null effects list gives 0.
	 */
	public final int countEffects(int id) {
		int found = constants[0];
		if (this.effects != null) {
			for (int i = constants[0]; i < this.effects.size(); ++i) {
				final Modifier effect = (Modifier) this.effects.elementAt(i);
				if (effect == null) {
					continue;
				}
				if (effect.stat.id != id) {
					continue;
				}
				++found;
			}
			return found;
		}
		return found;
	}
	
	/**
	 * True for template kinds 29 through 33, the same range isActionBarKind tests with literals.
	 */
	public final boolean isKindRange() {
		if (constants[26] <= this.template.kind && this.template.kind <= constants[27]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True for kind 7 or 9.
	 */
	public final boolean isBetaKind() {
		if (this.kind == constants[3] || this.kind == constants[5]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True only for kind 15.
	 */
	public final boolean isDeltaKind() {
		if (this.kind == constants[12]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True only for template kind 34.
	 */
	public final boolean isTemplateTwo() {
		if (this.template.kind == constants[28]) {
			return constants[1] != 0;
		} else {
			return constants[0] != 0;
		}
	}
	
	/**
	 * True when any of the alpha, gamma, delta, epsilon or nu tests holds, that is, for kind 2, 6,
	 * 8, 14 through 29, 32 or 34.
	 */
	public final boolean isAnyKind() {
		if (!this.isAlphaKind() && !this.isGammaKind() && !this.isDeltaKind() && !this.isEpsilonKind()
				&& !this.isKindNu()) {
			return constants[0] != 0;
		} else {
			return constants[1] != 0;
		}
	}
	
	/**
	 * Looks for the first non-null modifier whose stat.index equals effect; a null effects list
	 * gives false.
	 */
	public final boolean hasEffect(int effect) {
		if (this.effects != null) {
			for (int i = constants[0]; i < this.effects.size(); ++i) {
				final Modifier modifier = (Modifier) this.effects.elementAt(i);
				if (modifier != null && modifier.stat.index == effect) {
					return constants[1] != 0;
				}
			}
		}
		return constants[0] != 0;
	}
	
	/**
	 * True for the kinds that sit in the action bar: template kinds 29 to 33, one per bar slot
	 * (bar index = kind - 29).
	 */
	public final boolean isActionBarKind() {
		return this.template.kind >= 29 && this.template.kind <= 33;
	}

	/**
	 * Runs from the static initializer and rebuilds the whole table, so calling it again after
	 * clears restores every value.
	 */
	public static void cinitclone() {
		constants = new int[40];
		Character.constants[0] = 0;
		Character.constants[1] = 1;
		Character.constants[2] = 6;
		Character.constants[3] = 7;
		Character.constants[4] = 8;
		Character.constants[5] = 9;
		Character.constants[6] = 19;
		Character.constants[7] = 10;
		Character.constants[8] = 11;
		Character.constants[9] = 12;
		Character.constants[10] = 13;
		Character.constants[11] = 14;
		Character.constants[12] = 15;
		Character.constants[13] = 17;
		Character.constants[14] = 18;
		Character.constants[15] = 20;
		Character.constants[16] = 21;
		Character.constants[17] = 22;
		Character.constants[18] = 23;
		Character.constants[19] = 24;
		Character.constants[20] = 25;
		Character.constants[21] = 26;
		Character.constants[22] = 16;
		Character.constants[23] = 3;
		Character.constants[24] = 150;
		Character.constants[25] = 5;
		Character.constants[26] = 29;
		Character.constants[27] = 33;
		Character.constants[28] = 34;
		Character.constants[29] = 2;
		Character.constants[30] = 4;
		Character.constants[31] = 39;
		Character.constants[32] = 27;
		Character.constants[33] = 28;
		Character.constants[34] = 32;
		Character.constants[35] = 40;
		Character.constants[36] = 50;
		Character.constants[37] = 60;
		Character.constants[38] = 85;
		Character.constants[39] = -1;
	}
	
	public static void clears() {
		constants = null;
	}
}
