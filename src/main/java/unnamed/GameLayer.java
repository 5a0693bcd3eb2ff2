package unnamed;

/**
 * An overlay drawn over the map in map coordinates (AnimationEffect, SwarmEffect, EffectLayer).
 * The world updates and renders every layer in layers each frame. A layer that has nothing left
 * to show puts itself on pendingLayers; the world then takes it out of layers.
 */
public abstract class GameLayer {
    public static SyncVector layers = new SyncVector();
    public static SyncVector pendingLayers = new SyncVector();

    public GameLayer() {
    }

    public abstract void update();

    public abstract void render(ScaledGraphics g);

    /** Takes the layers on pendingLayers out of layers. */
    public static void flushPending() {
        // removeElement drops only the first match; spawn's contains check keeps one copy in
        // layers.
        for (int i = 0; i < pendingLayers.size(); i++) {
            layers.removeElement(pendingLayers.elementAt(i));
        }
        // Emptied here so that a layer added back later is not taken out again on the next flush.
        pendingLayers.removeAllElements();
    }
}
