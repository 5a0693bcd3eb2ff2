/*
 * Sends owner.amount as a byte up to owner.tier times, 20 ms apart, while World.updating is
 * raised. It stops early once no empty slot remains or the current screen is no longer a World.
 */
package unnamed;

public final class ScreenUpdater implements Runnable
{
    private static int[] constants;

    private final Character owner;

    ScreenUpdater(Character owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        World.updating = constants[0] != 0 /*true*/;

        try
        {
            // The tier as it is now: each answer of the server lowers it while the loop runs.
            int times = owner.tier;
            for (int i = constants[1]; i < times && Unit.countEmptySlots() > 0 &&
                    GameScreen.currentScreen instanceof World; i++)
            {
                PacketSender.getInstance().sendByteH(owner.amount);
                Thread.sleep(20L);
            }
        }
        catch (InterruptedException e)
        {
        }

        // An interrupt skips every remaining send, but the flag is still lowered here.
        World.updating = constants[1] != 0 /*false*/;
    }

    static
    {
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone()
    {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0xe & (0xe ^ -1);
    }

    public static void clears()
    {
        constants = null;
    }
}
