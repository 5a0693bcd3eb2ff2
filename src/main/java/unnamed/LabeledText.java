/*
 * Plain data record pairing a title and description with a sort order.
 */
package unnamed;

public final class LabeledText {
	public String title;
	public String description;
	public int sortOrder;
}
