package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * Combat on one character from the program's start (the tests run in name order). The stand-in
 * puts a biter (spawn 11: 60 hp, bites back for 10) and a shooter (spawn 12: 400 hp, shoots back
 * for 40) on map 1; the strike skill takes 20, the throw skill 30, the heal gives 30 (of 100).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CombatTest {

    /**
     * The one player unit that every test in this class acts on. Each test starts from where the
     * previous one, in name order, left the character.
     */
    private static final Unit player = Unit.getInstance();

    @Test
    public void a_strikesLowerTheBitersHitPointsAndKillIt() throws Exception {
        Emulator.enterWorld("fighter", "Fighter");
        Unit.autoSupport = false; // no heals by themselves (the auto menu's support) in the counts
        // Both monsters must be drawn before the first fire, so that target selection picks the
        // biter.
        Emulator.await("the monsters, drawn", () -> monster(11) != null && monster(11).isVisible()
                && monster(12) != null && monster(12).isVisible());
        Unit2 biter = monster(11);

        Emulator.key(-5); // fire: the first target is the biter
        // 60 hp less one strike of 20 leaves 40.
        Emulator.await("the first hit", () -> biter.health == 40);
        assertEquals(biter, player.monsterTarget);
        // The newest 41 message starts with the skill id as a short; 0 is the strike. The newest
        // 60 message names spawn 11.
        assertEquals(0, last(41).in().readShort()); // the strike
        assertEquals(11, last(60).in().readByte());
        assertEquals(1, biter.effects.size()); // the strike's effect (/effdata/1) plays on it

        // Two more strikes, 40 to 20 and 20 to 0. Each waits until the skill has stopped and no
        // frames play, because a key pressed during the cooldown would not strike.
        for (int hp = 20; hp >= 0; hp -= 20) {
            // An effectively final copy of hp for the lambda.
            int expected = hp;
            Emulator.await("the cooldown", () -> !player.skillInUse.isRunning() && player.frameSet == null);
            Emulator.key(-5);
            Emulator.await("a hit to " + hp, () -> biter.health == expected);
        }
        Emulator.await("a swarm rising from it to the player", () -> World.swarms.size() == 1);
        Emulator.await("the biter fallen and gone", () -> biter.state == 0 && !biter.isVisible());
        // 100 hp less two bites of 10 leaves 80.
        Emulator.await("its bites landed", () -> player.hp == 80);
    }

    @Test
    public void b_theHealSkillIsASelfSkillAndTheBiterComesBack() throws Exception {
        Emulator.key(35);
        Emulator.key(35); // '#' twice: the heal, a self skill
        // From the strike, '#' goes to the throw (image 1) and then to the heal (image 2).
        Emulator.await("the heal", () -> player.skillInUse.image.id == 2);
        // Kept so that the wait below can tell a new 74 message from this one by identity.
        StandInServer.Message before = last(74);
        Emulator.await("the cooldown", () -> !player.skillInUse.isRunning() && player.frameSet == null);
        Emulator.key(-5);
        Emulator.await("the self skill's message (74)", () -> last(74) != before);
        assertEquals(2, last(41).in().readShort());
        Emulator.await("the heal's effect on the player", () -> player.effects.size() == 1
                && ((SkillEffect) player.effects.elementAt(0)).effectId == 3);
        Emulator.key(35); // back to the strike
        // The biter is back at its full 60 hp.
        Emulator.await("the biter again", () -> monster(11) != null && monster(11).health == 60);
    }

    @Test
    public void c_theShooterKillsThePlayerWhoIsRevived() throws Exception {
        // At most three '*' presses. The pause gives the game time to take each key before the
        // target is checked.
        for (int i = 0; i < 3 && player.monsterTarget != monster(12); i++) {
            Emulator.key(42); // '*': the next target
            Thread.sleep(100);
        }
        assertEquals(monster(12), player.monsterTarget);
        Emulator.key(35); // '#': the next skill, the throw
        Emulator.await("the throw", () -> player.skillInUse.image.id == 1);
        Unit2 shooter = monster(12);
        // Each throw takes 30; the shooter shoots back for 40 until the player (who may drink
        // potions on the way) has none left.
        for (int hp = 370; player.hp > 0 && hp > 0; hp -= 30) {
            int expected = hp;
            Emulator.await("the cooldown", () -> !player.skillInUse.isRunning() && player.frameSet == null);
            Emulator.key(-5);
            Emulator.await("a throw to " + hp, () -> shooter.health == expected);
            Thread.sleep(300); // the shot back (62) follows the hits
        }
        // State 14 goes with 0 hp here; the revive below sets state 1.
        Emulator.await("the player dead", () -> player.hp == 0 && player.state == 14);

        Emulator.key(-5); // fire while dead: the revive request
        Emulator.await("revived", () -> player.hp == 100 && player.state == 1);
        // The -30/-79 message carries the player's id as an int.
        assertEquals(player.id, last(-30).in().readInt());
        assertEquals(-79, last(-30).sub);
    }

    @Test
    public void d_theShootersShotEndsInItsServerEffect() throws Exception {
        // The shots of the fight above asked for the shooter's effect (3) and kept its image.
        Emulator.await("both requests", () -> effectRequest(1) && effectRequest(0));
        assertArrayEquals(StandInServer.effectImage(3), Prefs.load("effauto 3"));

        // One more throw: the shot back plays over the player and is drawn (magenta, its image's
        // colour) until its frames are through.
        int x = player.posX, y = player.posY;
        Emulator.await("the cooldown", () -> !player.skillInUse.isRunning() && player.frameSet == null);
        Emulator.key(-5);
        Emulator.await("the shot's effect", () -> effect() != null);
        Object effect = effect();
        boolean drawn = false;
        // Samples every 5 ms for as long as the effect is loading or playing. The OR keeps one
        // magenta hit, since a single late sample could miss the frames.
        while (GameScreen.loadingState.contains(effect)) {
            // The alpha byte is masked off. The point is 2 px above the player's position, in
            // screen coordinates.
            drawn |= (Emulator.screen().getRGB(x - World.cameraX, y - World.cameraY - 2) & 0xffffff) == 0xff00ff;
            Thread.sleep(5);
        }
        assertTrue("drawn", drawn);
    }

    /**
     * The first Effect in loadingState, or null if none is there.
     */
    private static Effect effect() {
        for (int i = 0; i < GameScreen.loadingState.size(); i++) {
            if (GameScreen.loadingState.elementAt(i) instanceof Effect) return (Effect) GameScreen.loadingState.elementAt(i);
        }
        return null;
    }

    /** Whether the stand-in got Effect's request -28/122 of this kind for effect 3. */
    private static boolean effectRequest(int kind) throws Exception {
        for (StandInServer.Message m : Emulator.server.received()) {
            // body[0] is the kind (0 asks for the image, 1 for the sprite data), and body[1] is
            // the effect id.
            if (m.type == -28 && m.sub == 122 && m.body[0] == kind && m.body[1] == 3) return true;
        }
        return false;
    }

    private static Unit2 monster(int spawnId) {
        return Unit2.findById(spawnId);
    }

    /**
     * The newest message of this type, or null. Callers read from it directly, so it must have
     * been sent.
     */
    private static StandInServer.Message last(int type) {
        List<StandInServer.Message> all = Emulator.server.received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).type == type) return all.get(i);
        }
        return null;
    }
}
