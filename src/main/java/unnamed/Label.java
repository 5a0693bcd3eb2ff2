/*
 * Holds two strings, text and hint, and an int kind.
 */
package unnamed;

public final class Label {

	public String text, hint;
  public int kind;
}
