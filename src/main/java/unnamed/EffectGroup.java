/*
 * Keeps a list of SkillEffects and runs them each frame. drawAll paints each effect's bottom
 * layer, updateAll advances the effects and drops finished ones, and drawOverlay paints their top
 * layer. Certain mode and value pairs passed to updateAll empty the whole list.
 */
package unnamed;

public class EffectGroup {

    public static void cinitclone() {
        constants = new int[3];
        // Evaluates to 0, which is the start index of every loop.
        constants[0] = 0x61 & (0x61 ^ -1);
        constants[1] = 14;
        constants[2] = 1;
    }

    public final void drawAll(ScaledGraphics g, int wx, int wy) {
        for (int j = constants[0]; j < effects.size(); j++) {
            SkillEffect eff;
            if ((eff = (SkillEffect) effects.elementAt(j)) != null) {
                eff.paintBottom(g, wx, wy);
            }
        }
    }

    /**
     * Null entries are skipped. After advancing, mode 0 with value 14, or mode 1 with value 0,
     * removes every remaining effect.
     */
    public final void updateAll(byte mode, int value) {
        SkillEffect eff;
        int i = constants[0];
        do {
            if (i >= effects.size()) {
                break;
            }
            if ((eff = (SkillEffect) effects.elementAt(i)) != null) {
                eff.advance();
                if (eff.finished) {
                    effects.removeElement(eff);
                }
            }
            i++;
        } while (true);
        if (mode == 0 && value == constants[1]) {
            effects.removeAllElements();
        }
        if (mode == constants[2] && value == 0) {
            effects.removeAllElements();
        }
    }

    public final void drawOverlay(ScaledGraphics g, int wx, int wy) {
        for (int j = constants[0]; j < effects.size(); j++) {
            SkillEffect eff;
            if ((eff = (SkillEffect) effects.elementAt(j)) != null) {
                eff.paintTop(g, wx, wy);
            }
        }
    }

    public static void clears() {
        constants = null;
    }

    /**
     * A public SyncVector whose entries may be null; every loop here skips null entries.
     */
    public SyncVector effects = new SyncVector();
    private static int[] constants;

    static {
        Static.regClass(110);
        cinitclone();
    }
}
