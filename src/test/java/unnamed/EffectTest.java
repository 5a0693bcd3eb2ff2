package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * Effects after a restart (its own program start): the image of effect 3 that an earlier run kept
 * in the record store ("effauto 3") is taken from there, so only the sprite data is asked for;
 * with GameMidlet.mode 1 a received image is not kept. A missing /effdata/<id> is marked failed.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EffectTest {

    @Test
    public void a_aKeptImageIsNotAskedForAgain() throws Exception {
        // The Runnable runs only if this is the JVM's first start. The image must be in the record
        // store before the MIDlet reads it.
        Emulator.start(() -> {
            try {
                Prefs.store("effauto 3", StandInServer.effectImage(3)); // as the earlier run kept it
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        Emulator.enterWorld("mage", "Mage");
        Unit player = Unit.getInstance();
        int x = player.posX, y = player.posY - 40;
        // Effect 3 is spawned 40 px above the player. Its pixel is checked 2 px above that point.
        Effect.spawn((short) 3, x, y, (byte) -1, (short) 0, 1);
        Emulator.await("the data request", () -> requested(1, 3));
        Emulator.await("the effect drawn",
                () -> (Emulator.screen().getRGB(x - World.cameraX, y - World.cameraY - 2) & 0xffffff) == 0xff00ff);
        // Leaves time for a late image request, so that the assertion below can see one.
        Thread.sleep(300);
        assertFalse(requested(0, 3));
    }

    @Test
    public void b_mode1KeepsNoImage() throws Exception {
        // The mode stays 1 for the rest of this class.
        GameMidlet.mode = 1;
        Unit player = Unit.getInstance();
        // 30 px to the right, so that this pixel is not the first effect's.
        int x = player.posX + 30, y = player.posY - 40;
        Effect.spawn((short) 4, x, y, (byte) -1, (short) 0, 1);
        Emulator.await("the image request", () -> requested(0, 4));
        Emulator.await("the effect drawn (green)",
                () -> (Emulator.screen().getRGB(x - World.cameraX, y - World.cameraY - 2) & 0xffffff) == 0x00ff00);
        // A kept image would be under "effauto 4"; null shows that none was stored.
        assertNull(Prefs.load("effauto 4"));
    }

    @Test
    public void c_aMissingEffectFileIsMarkedFailed() throws Exception {
        // Building a SkillEffect loads its data. Without the file, the cache holds null for that
        // id.
        new SkillEffect((short) 9, 0L, 0); // no /effdata/9 ships
        assertNull(ImageCache.getImage((short) 9));
        new SkillEffect((short) 1, 0L, 0);
        assertNotNull(ImageCache.getImage((short) 1));
    }

    /** Whether the stand-in got Effect's request -28/122 of this kind for this effect. */
    private static boolean requested(int kind, int id) {
        for (StandInServer.Message m : Emulator.server.received()) {
            if (m.type == -28 && m.sub == 122 && m.body[0] == kind && m.body[1] == id) return true;
        }
        return false;
    }
}
