package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** No server listening: the login shows the failure and the form comes back. */
public class LoginFailureTest {

    @Test
    public void refusedConnectionReturnsToTheForm() throws Exception {
        Emulator.start();
        ChoiceMenu form = LoginTest.openForm();
        // Only the listening socket closes, so nothing accepts the client's connection.
        Emulator.server.stop();
        LoginTest.logIn(form, "hero", "secret");
        Emulator.await("failure shown", () -> LoginTest.message().equals(R.serverMaintenanceMsg)
                && GameScreen.currentScreen == Config.homeScreen);
        assertFalse(SocketClient.getInstance().connected);
        Emulator.key(-6);
        Emulator.await("form back", () -> Config.activePanel == form && form.leftBox.getText().equals("hero"));
    }
}
