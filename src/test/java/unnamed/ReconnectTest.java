package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.StandInServer;

/** A logged-in link that the server closes: the client shows its status, reconnects and logs in again. */
public class ReconnectTest {

    @Test
    public void logsInAgainAfterADrop() throws Exception {
        Emulator.start();
        LoginTest.logIn(LoginTest.openForm(), "hero", "secret");
        Emulator.await("character creation", () -> GameScreen.currentScreen == CharacterCreateScreen.getInstance());

        Thread.sleep(600); // a link lost within 500 ms of connecting counts as refused
        // Closes only the server's end of each open socket; the accounts stay, so the second login
        // finds the same account.
        Emulator.server.dropClients();
        Emulator.await("status screen", () -> GameScreen.currentScreen == Config.statusDialog && SocketClient.reconnecting
                && LoginTest.message().equals(R.connectingLabel));
        // logins() rereads the whole record on each poll, so the count reaches 2 only once the
        // reconnected client has logged in again.
        Emulator.await("second login", () -> logins().size() == 2);
        Emulator.await("back at the list", () -> GameScreen.currentScreen == CharacterCreateScreen.getInstance()
                && !SocketClient.reconnecting);
        // Index 1 is the login sent after the drop; its body starts with the user, then the
        // password.
        DataInputStream again = logins().get(1).in();
        assertEquals("hero", again.readUTF());
        assertEquals("secret", again.readUTF());
    }

    /**
     * Picks the login requests (-29 with sub-command -127) out of everything recorded, in arrival
     * order; hellos are never recorded, so they cannot be counted.
     */
    private static List<StandInServer.Message> logins() {
        List<StandInServer.Message> list = new ArrayList<StandInServer.Message>();
        for (StandInServer.Message m : Emulator.server.received()) {
            if (m.type == -29 && m.sub == -127) list.add(m);
        }
        return list;
    }
}
