/*
 * Declares writing to a DataStream plus load, save and reset operations.
 */
package unnamed;

public interface Persistable
{
    void write(final DataStream stream);
    
    void load();
    
    void save();
    
    void reset();
}
