/*
 * Contract for a target that accepts named chat messages and refresh calls.
 */
package unnamed;

public interface ChatSink
{
    void refresh();

    void addMessage(String name, String message);
}
