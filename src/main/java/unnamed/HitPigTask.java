/*
 * Repeats a fixed routine on map 74 while the hero's moveCount is 20 and the chat log still has
 * room. Each tick it approaches 69, runs routine 221 and tops up MP and HP with items 17 and 16.
 * Off that map it travels there with zone -2. Death goes to handleDeath, and a changed moveCount
 * or a full chat log ends the task through Settings.onTaskDone.
 */
package unnamed;

public final class HitPigTask extends Action {

    public HitPigTask() {
        init();
    }

    protected final void tick() {
        Unit unit;
        if ((unit = Unit.getInstance()).hpLeft <= 0) {
            handleDeath(constants[0] != 0);
            return;
        }
        // The task ends once moveCount is no longer 20 or the cursor reaches the last chat line;
        // for example, 10 lines give a limit of 9.
        if (unit.moveCount != constants[1] || unit.chatLog.cursor >= unit.chatLog.lines.length - constants[0]) {
            Settings.onTaskDone();
            return;
        }
        if (Global.currentMap == constants[2]) {
            approach(constants[3], constants[4]);
            runRoutine(constants[5]);
            // Item 17 is used when mp drops under half of maxMp.
            if (Unit.getInstance().mp < Unit.getInstance().maxMp / constants[6]) {
                Unit.getInstance().tryUseItemOn(constants[7]);
            }
            // The HP threshold is three quarters, so maxHp 1000 gives 750. The multiply comes
            // first so that integer division does not round 3/4 down to 0.
            if (Unit.getInstance().hpLeft < (Unit.getInstance().maxHp * constants[8]) / constants[9]) {
                int curTime = (int) (System.currentTimeMillis() / 1000L);
                for (int idx = constants[10]; idx < Unit.getInstance().activeEffects.size(); idx++) {
                    Drop dr;
                    // Any kind-21 effect with 2 s or more left blocks item 16 for this tick.
                    if ((dr = (Drop) Unit.getInstance().activeEffects.elementAt(idx)).template.kind == constants[11] && dr.timeMs - (curTime - dr.col) >= constants[6]) {
                        return;
                    }
                }

                Unit.getInstance().tryUseItemOn(constants[12]);
            }
        } else {
            goToMap(constants[2], constants[13], constants[4], constants[4]);
        }
    }

    public static void cinitclone() {
        constants = new int[14];
        constants[0] = 1;
        constants[1] = 20;
        constants[2] = 74;
        constants[3] = 69;
        constants[4] = -1;
        constants[5] = 221;
        constants[6] = 2;
        constants[7] = 17;
        constants[8] = 3;
        constants[9] = 4;
        constants[10] = 0;
        constants[11] = 21;
        constants[12] = 16;
        constants[13] = -2;
    }

    public final String toString() {
        return "Đánh Heo";
    }

    public static void clears() {
        constants = null;
    }

    private static int[] constants;

    static {
        Static.regClass(87);
        cinitclone();
    }
}
