/*
 * When run, it takes one step for unitId. If World holds spawn 13 in any state except 15, it may
 * scroll toward that spawn and sends index -1. Otherwise, in six GameState2 modes only, it sends
 * the index of slot 37 or 35. Each send pairs unitId with the index, then refreshes GameState2 and
 * pauses 100 ms.
 */
package unnamed;

public final class AutoMoveTask implements Runnable
{
    private static int[] constants;

    private final int unitId;

    AutoMoveTask(int unitId)
    {
        this.unitId = unitId;
    }

    public final void run()
    {
        Unit target = World.findSpawnById(constants[0]);

        int unitIndex = constants[1];

        if (target != null && target.state != constants[2])
        {
            // Scrolls only when x or y differs from Unit.getInstance() by more than 22. For
            // example, a target x of 100 against an own x of 70 gives 30, so it scrolls.
            if (Math.abs(target.posX - Unit.getInstance().posX) > constants[3] ||
                Math.abs(target.posY - Unit.getInstance().posY) > constants[3])
            {
                Unit.scrollToPosition(target.posX, target.posY);
            }
        }
        else
        {
            if (GameState2.mode == constants[4] || GameState2.mode == constants[5] ||

                GameState2.mode == constants[6] ||
                GameState2.mode == constants[7] || GameState2.mode == constants[8] ||
                GameState2.mode == constants[9])
            {
                // Slot 37 is used when found. Slot 35 is tried only when that index is negative,
                // and if both are negative nothing is sent.
                unitIndex = Unit.indexOfSlot(constants[10]);

                if (unitIndex < 0)
                {
                    unitIndex = Unit.indexOfSlot(constants[11]);

                    if (unitIndex < 0) return;
                }
            }
            else return;
        }

        PacketSender.getInstance().sendBytePairH(unitId, unitIndex);
        GameState2.refresh();

        try
        {
            Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    static
    {
        Static.regClass(48);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[12];
        constants[0] = 13;
        constants[1] = -1;
        constants[2] = 15;
        constants[3] = 22;
        constants[4] = 99;
        constants[5] = 103;
        constants[6] = 134;
        constants[7] = 135;
        constants[8] = 136;
        constants[9] = 137;
        constants[10] = 37;
        constants[11] = 35;
    }

    public static void clears()
    {
        constants = null;
    }
}
