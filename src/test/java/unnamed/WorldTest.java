package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import server.StandInServer;

/**
 * The world, on one character from the program's start (the tests run in name order): select
 * enters map 1 where the stand-in put the hero, keys walk and the position reaches the stand-in,
 * the wall of map 1 (column 12) stops the walk, another player (a second connection) appears,
 * walks and leaves, a drag on the world map moves no cursor and its move-to travels to map 2, and
 * the exit zone of map 2 (x 0..40) ends the game; entering again starts at the map's entry.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorldTest {

    /**
     * Set by the first test and read by all later ones. With the name order fixed, each test
     * starts where the previous one left the hero.
     */
    private static Unit player;

    @Test
    public void a_selectPlacesThePlayerWhereTheServerSaid() throws Exception {
        Emulator.enterWorld("walker", "Walker");
        player = Unit.getInstance();
        assertEquals("Walker", player.name);
        assertEquals(1, CollisionUtil.mapId);
        assertEquals(StandInServer.Hero.START_X, player.posX);
        assertEquals(StandInServer.Hero.START_Y, player.posY);
    }

    @Test
    public void b_keyMoveIsSentToTheServer() throws Exception {
        hold(-4, 300); // Right
        Emulator.await("a move to the right", () -> player.posX > StandInServer.Hero.START_X);
        Emulator.await("the stand-in has the new position", () -> player.state == 1
                && lastPosition()[0] == player.posX && lastPosition()[1] == player.posY);
        // A walk by key keeps the height.
        assertEquals(StandInServer.Hero.START_Y, player.posY);
    }

    @Test
    public void bb_tapWalksThere() throws Exception {
        int target = player.posX + 40;
        // Screen point = world point minus camera. The tap lies 40 px right of the hero and 10 px
        // above its y.
        Emulator.tap(target - World.cameraX, player.posY - 10 - World.cameraY);
        // target - 40 is the start x, so any step to the right counts.
        Emulator.await("walking", () -> player.posX > target - 40);
        Emulator.await("arrived", () -> player.animation == null && player.state == 1);
        // Arrival may fall up to 10 px short of or past the tap.
        assertTrue("x " + player.posX, Math.abs(player.posX - target) <= 10);
    }

    @Test
    public void bc_upJumpsAndLands() throws Exception {
        int ground = player.posY;
        int top = ground;
        Emulator.key(-1); // Up
        // Samples the height every 5 ms for 1.5 s. y grows downward, so the minimum is the top of
        // the jump.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(5)) {
            top = Math.min(top, player.posY);
        }
        assertTrue("rose to " + top, ground - top >= 30);
        // Landing means standing on exactly the height the jump began from.
        Emulator.await("landed", () -> player.state == 1 && player.posY == ground);
    }

    @Test
    public void c_wallStopsTheWalk() throws Exception {
        hold(-4, 2500);
        // The wall tile starts at x 288; the body (11 px to each side) stops against it.
        Emulator.await("standing", () -> player.state == 1);
        // 288 - 11 = 277.
        assertEquals(288 - 11, player.posX);
        // The camera keeps the hero at the middle of the view.
        assertEquals("the camera follows", player.posX - World.viewWidth / 2, World.cameraX);
        Emulator.await("the stand-in has the stop", () -> lastPosition()[0] == 288 - 11);
    }

    @Test
    public void cc_anotherPlayerAppearsMovesAndLeaves() throws Exception {
        OtherPlayer other = new OtherPlayer("visitor", "Visitor");
        Emulator.await("Visitor appears", () -> named("Visitor") != null);
        Unit visitor = named("Visitor");
        assertEquals(StandInServer.Hero.START_X, visitor.posX);
        // Type 1, no sub-command, then x 200 and y 168 as two shorts.
        other.send(1, 0, 200, 168);
        Emulator.await("Visitor walks to x 200", () -> visitor.posX == 200 && visitor.posY == 168);
        other.socket.close();
        Emulator.await("Visitor leaves", () -> named("Visitor") == null);
    }

    @Test
    public void d_worldMapClosesAndItsMoveToReachesItsPlace() throws Exception {
        Emulator.key(-6); // Map
        Emulator.await("the world map", () -> GameScreen.currentScreen == WorldMapScreen.getInstance());
        Emulator.key(-7); // Close
        Emulator.await("the world again", () -> GameScreen.currentScreen == World.instance);
        Emulator.key(-6);
        Emulator.await("the world map", () -> GameScreen.currentScreen == WorldMapScreen.getInstance());
        // A drag moves the map, not the cursor: released 60 px right of the press, it is no tap.
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(40, 200);
        for (int x = 60; x <= 100; x += 20) {
            Thread.sleep(100);
            display.pointerDragged(x, 200);
        }
        Thread.sleep(100);
        display.pointerReleased(100, 200);
        Thread.sleep(150);
        // The cursor starts on location 1 (map 1, at 156,68); location 2 lies 16 px to the left.
        for (int i = 0; i < 4; i++) {
            Emulator.key(-3);
            Thread.sleep(150);
        }
        Emulator.key(-6); // Move to
        Emulator.await("map 2", () -> GameScreen.currentScreen == World.instance && CollisionUtil.mapId == 2);
        // A travel puts the hero at the entry of the new map.
        assertEquals(StandInServer.Hero.START_X, player.posX);
        assertEquals(StandInServer.Hero.START_Y, player.posY);
        boolean snow = false;
        for (int i = 0; i < GameScreen.gameState.size(); i++) snow |= GameScreen.gameState.elementAt(i) instanceof FallingObjectLayer;
        assertTrue("map 2 snows", snow);
        StandInServer.Message travel = last(-28, -109);
        // The travel body starts with the map id as an unsigned byte.
        assertEquals(2, travel.in().readUnsignedByte());
    }

    @Test
    public void e_exitZoneLeavesTheGame() throws Exception {
        hold(-3, 2500); // Left, into the exit zone at x 0..40
        // Type 5 has no sub-command.
        Emulator.await("the exit request", () -> last(5, 0) != null);
        Emulator.await("the menu", () -> GameScreen.currentScreen == Config.menuScreen);
        assertTrue(player.posX <= 40);
    }

    @Test
    public void f_enteringAgainStartsAtTheEntryAndSendsMovesAgain() throws Exception {
        LoginScreen.login("walker", "secret");
        Emulator.await("the list", () -> GameScreen.currentScreen instanceof LevelSelectScreen);
        Emulator.tap(35, 120); // the first slot
        // Map 2, because the travel stored it. The exit reset only x and y.
        Emulator.await("map 2 again", () -> GameScreen.currentScreen == World.instance && CollisionUtil.mapId == 2);
        assertEquals(StandInServer.Hero.START_X, player.posX);
        hold(-4, 300);
        Emulator.await("the new position at the stand-in", () -> player.state == 1 && lastPosition()[0] == player.posX);
    }

    private static Unit named(String name) {
        for (int i = 0; i < World.units.size(); i++) {
            // The first unit with that name; null when there is none.
            if (name.equals(((Unit) World.units.elementAt(i)).name)) return (Unit) World.units.elementAt(i);
        }
        return null;
    }

    /** A second client that speaks the stand-in's framing itself: logs in, creates, selects. */
    private static final class OtherPlayer {
        final Socket socket = new Socket("localhost", Emulator.server.getPort());
        final DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        byte[] key;
        int pos;

        OtherPlayer(String user, String name) throws Exception {
            // Hello: type -27 and length 0, unencrypted because no key exists yet.
            out.write(new byte[] {-27, 0, 0});
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The answer is type, u16 length, then a byte count and that many key bytes.
            in.readByte();
            in.readUnsignedShort();
            key = new byte[in.readByte()];
            in.readFully(key);
            for (int i = 0; i + 1 < key.length; i++) key[i + 1] ^= key[i];
            send(-29, -127, user);
            // Row 0, part 2.
            send(-28, -125, name, (byte) 0, (byte) 2);
            send(-28, -126, name);
        }

        /** type, then the sub-command (if not 0) and the fields: String utf, Byte b, Integer s. */
        void send(int type, int sub, Object... fields) throws Exception {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(bytes);
            // A sub-command of 0 is never written, so 0 means "none".
            if (sub != 0) data.writeByte(sub);
            for (Object f : fields) {
                if (f instanceof String) data.writeUTF((String) f);
                else if (f instanceof Byte) data.writeByte((Byte) f);
                else data.writeShort((Integer) f);
            }
            byte[] payload = bytes.toByteArray();
            byte[] frame = new byte[payload.length + 3];
            frame[0] = (byte) type;
            // Big-endian u16 length, so a payload must stay under 65536 bytes.
            frame[1] = (byte) (payload.length >> 8);
            frame[2] = (byte) payload.length;
            System.arraycopy(payload, 0, frame, 3, payload.length);
            for (int i = 0; i < frame.length; i++) {
                frame[i] ^= key[pos];
                pos = (pos + 1) % key.length;
            }
            out.write(frame);
        }
    }

    private static void hold(int code, long ms) throws InterruptedException {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(code);
        // The time held sets how far the hero walks.
        Thread.sleep(ms);
        display.keyReleased(code);
    }

    /** x and y of the last position message (type 1) that the stand-in received. */
    private static int[] lastPosition() throws Exception {
        StandInServer.Message m = last(1, 0);
        // {-1, -1} until a position arrives, so an await on it keeps waiting.
        if (m == null) return new int[] {-1, -1};
        DataInputStream in = m.in();
        return new int[] {in.readShort(), in.readShort()};
    }

    private static StandInServer.Message last(int type, int sub) {
        List<StandInServer.Message> all = Emulator.server.received();
        // Scans from the end, so the newest match wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).type == type && all.get(i).sub == sub) return all.get(i);
        }
        return null;
    }
}
