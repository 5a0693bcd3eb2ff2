/*
 * Pairs two public SyncVector fields; constructor arguments, even null, replace the
 * initializer-created defaults.
 */
package unnamed;

public final class PairHolder {

    public SyncVector first = new SyncVector();
    public SyncVector second = new SyncVector();

    public PairHolder(SyncVector first, SyncVector second){
        this.first = first;
        this.second = second;
    }

}
