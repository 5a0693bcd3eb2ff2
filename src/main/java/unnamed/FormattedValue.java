/*
 * Turns a Tag template and an integer into display text. The text is built on the first getText
 * call and cached.
 */
package unnamed;

public final class FormattedValue {

	public Tag format;
	public int rawValue;
  private static int[] constants;
	private String cachedText;

	public final String getText() {
    String text;
    if (cachedText == null) {
      if ((format.code == constants[0])
        || (format.code == constants[1])
        || (format.code == constants[2])) {
        // Codes 62, 64 and 70 show thousandths, so rawValue 1500 becomes 1.5. Later changes to
        // rawValue or format never reach the cached text.
        float v = rawValue / 1000.0F;
        text = AppUtil.replaceAll(format.name, "#", String.valueOf(v));
      } else {
        text = AppUtil.replaceAll(format.name, "#", String.valueOf(rawValue));
      }
      cachedText = text;
    } 
    return cachedText;
    
	}

  static {
    Static.regClass(107);
    cinitclone();
  }

  public static void cinitclone() {
    constants = new int[]{0x3f-1, 0x3f+1, 46+24};
  }

  public static void clears() {
    constants = null;
  }
}
