/*
 * Keeps a static table from item id to ItemTemplate; register fills it, and find and getRarity
 * read it.
 */
package unnamed;

public final class ItemRegistry {
	public static SyncHashtable registry;
	
	static {
		Static.regClass(73);
		cinitclone();
	}
	
	public static void register(ItemTemplate template) {
		// The key is the template's itemId, the same short id that find later looks up.
		ItemRegistry.registry.put(template.itemId, template);
	}
	
	public static ItemTemplate find(short id) {
		return (ItemTemplate) ItemRegistry.registry.get(id);
	}
	
	/**
	 * Reads rarity straight from the find result, so the id must have been registered first.
	 */
	public static short getRarity(short id) {
		final ItemTemplate template = find(id);
		return template.rarity;
	}
	
	public static void cinitclone() {
		registry = new SyncHashtable();
	}
	
	public static void clears() {
		registry = null;
	}
}
