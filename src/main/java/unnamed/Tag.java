/*
 * Pairs an int code with a name; FormattedValue reads both.
 */
package unnamed;

public final class Tag {

	public int code;
	public String name;
}
