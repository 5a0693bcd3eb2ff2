package unnamed;

/**
 * Short ground effects (dust where a unit lands): each is a ring that grows for a few frames at a
 * map point, then goes away. The layer puts itself into GameLayer.layers on the first spawn.
 */
public final class EffectLayer extends GameLayer {
    private static EffectLayer instance;
    private final SyncVector effects = new SyncVector();

    public static EffectLayer getInstance() {
        if (instance == null) {
            instance = new EffectLayer();
        }
        return instance;
    }

    /** Starts effect kind at (x, y); the kind picks its size. */
    public final void spawn(int kind, int x, int y) {
        // Each effect is {kind, x, y, age}, with age starting at 0.
        this.effects.addElement(new int[] {kind, x, y, 0});
        // The contains check keeps the layer in the list only once.
        if (!GameLayer.layers.contains(this)) {
            GameLayer.layers.addElement(this);
        }
    }

    public final void update() {
        // Walking backwards lets removeElementAt run without skipping the next entry.
        for (int i = this.effects.size() - 1; i >= 0; i--) {
            int[] effect = (int[]) this.effects.elementAt(i);
            // Each effect is drawn with ages 1 to 6 and is removed on its seventh update.
            if (++effect[3] > 6) {
                this.effects.removeElementAt(i);
            }
        }
        if (this.effects.size() == 0) {
            // Once empty, the layer asks to leave layers; the next spawn adds it back.
            GameLayer.pendingLayers.addElement(this);
        }
    }

    public final void render(ScaledGraphics g) {
        g.setColor(0xd0c0a0);
        for (int i = 0; i < this.effects.size(); i++) {
            int[] effect = (int[]) this.effects.elementAt(i);
            // Kind 1 at age 3 gives 3*2 + 1*2 + 2 = 10. The largest is kind 3 at age 6, which
            // gives 20. Only the low two bits of the kind count.
            int size = effect[3] * 2 + (effect[0] & 3) * 2 + 2;
            g.drawArc(effect[1] - size / 2, effect[2] - size / 2, size, size);
        }
    }
}
