package unnamed;
import org.junit.Test;
public class DbgTest {
    @Test
    public void cave() throws Exception {
        Emulator.enterWorld("quester", "Quester");
        BotTest.choose("Hang 9x Lvl 0");
        for (int i = 0; i < 40 && Settings.activeMenu != null; i++) {
            StringBuilder b = new StringBuilder("DBG map " + Global.currentMap + " pos " + Unit.getInstance().posX + "," + Unit.getInstance().posY + " skill " + ((Action) Settings.activeMenu).currentSkill + " :");
            for (Object o : World.monsters) { Unit2 m = (Unit2) o; b.append(" [" + m.spawnId + " t" + m.typeId + " h" + m.health + " s" + m.state + " b" + m.badgeType + " x" + m.x + "]"); }
            System.out.println(b);
            Thread.sleep(1000);
        }
    }
}
