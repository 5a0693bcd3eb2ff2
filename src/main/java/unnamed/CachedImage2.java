/*
 * Cache entry holding an image, its creation time stamped at construction, and a last-access time
 * starting at zero.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CachedImage2 {
	public long created;
	public Image image;
	public long lastAccess;
	
	public CachedImage2() {
		image = null;
		lastAccess = 0;
		created = System.currentTimeMillis();
	}
}
