/*
 * Holds a snapshot of slots, flags and shops, plus play time starting at 0 and a save moment taken
 * from the clock at construction.
 */
package unnamed;

public final class SaveState {
	public Frame[] slots;
	public long playTime;
	public short[] flags;
	public MeshData[] shops;
	public long savedAt;
	
	public SaveState() {
		this.playTime = 0L;
		this.savedAt = System.currentTimeMillis();
	}
}
