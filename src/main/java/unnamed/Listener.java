/*
 * Callback receiving an integer event type with an untyped data object.
 */
package unnamed;

public interface Listener {
	void handle(int eventType, Object data);
}
