/*
 * Callback that reads its data from a supplied DataStream.
 */
package unnamed;

public interface DataReader
{
    void read(final DataStream stream);
}
