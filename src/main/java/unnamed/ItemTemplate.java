/*
 * Describes one item type by id, kind, category, quality, rarity, weight, name and description,
 * with two kind-range tests. ItemRegistry indexes these templates by itemId, and Character reads
 * their kind and category.
 */
package unnamed;

public final class ItemTemplate {
	private static int[] constants;
	public byte quality;
	public String description;
	public byte kind;
	public byte category;
	public short weight;
	public short itemId;
	public String name;
	public short rarity;
	public boolean stackable;
	/** Lowest player level that may use the item; 0 means any level. */
	public short requiredLevel;
	
	static {
		Static.regClass(24);
		cinitclone();
	}
	
	/**
	 * True for kinds 23 through 25 inclusive; constants[1] is 1 (true) and constants[2] is 0
	 * (false).
	 */
	public final boolean isKindB() {
		if (this.kind >= constants[3] && this.kind <= constants[4]) {
			return constants[1] != 0;
		} else {
			return constants[2] != 0;
		}
	}
	
	/**
	 * True for kinds 0 through 15, the same range Character.isTemplateLow checks.
	 */
	public final boolean isKindA() {
		if (this.kind >= 0 && this.kind <= constants[0]) {
			return constants[1] != 0;
		} else {
			return constants[2] != 0;
		}
	}
	
	/**
	 * requiredLevel is not a parameter, so it stays 0.
	 */
	public ItemTemplate(short id, byte kind, byte quality, String description, String name, byte category,
			short rarity, short weight, boolean stackable) {
		this.itemId = id;
		this.kind = kind;
		this.quality = quality;
		this.description = description;
		this.name = name;
		this.category = category;
		this.rarity = rarity;
		this.weight = weight;
		this.stackable = stackable;
	}
	
	public static void cinitclone() {
		constants = new int[5];
		ItemTemplate.constants[0] = 15;
		ItemTemplate.constants[1] = 1;
		ItemTemplate.constants[2] = 0;
		ItemTemplate.constants[3] = 23;
		ItemTemplate.constants[4] = 25;
	}
	
	public static void clears() {
		constants = null;
	}
}
