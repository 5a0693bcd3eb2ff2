package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.StandInServer;

/**
 * Combat on one character from the program's start (the tests run in name order). The stand-in
 * puts a biter (spawn 11: 60 hp, bites for 10) and a shooter (spawn 12: 400 hp, shoots for 40)
 * on map 1; the strike skill takes 20, the throw skill 30.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CombatTest {

    private static final Unit player = Unit.getInstance();

    @Test
    public void a_strikesLowerTheBitersHitPointsAndKillIt() throws Exception {
        Emulator.enterWorld("fighter", "Fighter");
        Emulator.await("the monsters, drawn", () -> monster(11) != null && monster(11).isVisible()
                && monster(12) != null && monster(12).isVisible());
        Unit2 biter = monster(11);

        Emulator.key(-5); // fire: the first target is the biter
        Emulator.await("the first hit", () -> biter.health == 40);
        assertEquals(biter, player.activeSkill);
        assertEquals(0, last(41).in().readShort()); // the strike
        assertEquals(11, last(60).in().readByte());
        assertEquals(1, biter.effects.size()); // the strike's effect (/effdata/1) plays on it

        for (int hp = 20; hp >= 0; hp -= 20) {
            int expected = hp;
            Emulator.await("the cooldown", () -> !player.buffs.isRunning() && player.frameSet == null);
            Emulator.key(-5);
            Emulator.await("a hit to " + hp, () -> biter.health == expected);
        }
        Emulator.await("the biter dying", () -> biter.state == 1 && !biter.isVisible());
        Emulator.await("its bites landed", () -> player.hp == 80);
    }

    @Test
    public void b_theBiterComesBack() throws Exception {
        Emulator.await("the biter again", () -> monster(11) != null && monster(11).health == 60);
    }

    @Test
    public void c_theShooterKillsThePlayerWhoIsRevived() throws Exception {
        Emulator.key(42); // '*': the next target
        Emulator.await("the shooter chosen", () -> player.activeSkill == monster(12));
        Emulator.key(35); // '#': the next skill, the throw
        Emulator.await("the throw", () -> player.buffs.image.id == 1);
        Unit2 shooter = monster(12);
        for (int hp = 370; hp >= 340; hp -= 30) {
            int expected = hp;
            Emulator.await("the cooldown", () -> !player.buffs.isRunning() && player.frameSet == null);
            Emulator.key(-5);
            Emulator.await("a throw to " + hp, () -> shooter.health == expected);
        }
        Emulator.await("the player dead", () -> player.hp == 0 && player.state == 14);

        Emulator.key(-5); // fire while dead: the revive request
        Emulator.await("revived", () -> player.hp == 100 && player.state == 1);
        assertEquals(player.id, last(-30).in().readInt());
        assertEquals(-79, last(-30).sub);
    }

    private static Unit2 monster(int spawnId) {
        return Unit2.findById(spawnId);
    }

    private static StandInServer.Message last(int type) {
        List<StandInServer.Message> all = Emulator.server.received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).type == type) return all.get(i);
        }
        return null;
    }
}
