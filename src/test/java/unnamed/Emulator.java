package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

import server.StandInServer;

/**
 * Test helper: one in-process MicroEmulator running GameMidlet (the emulator is a singleton, so one
 * per JVM), and a stand-in server on a free port that the client is pointed at.
 */
final class Emulator {
    static StandInServer server;
    private static NoUiDisplayComponent display;

    private Emulator() {
    }

    /** Starts the server and the MIDlet once; later calls return at once. */
    static synchronized void start() throws Exception {
        start(null);
    }

    /** The same; beforeMidlet runs once the record stores work and before the MIDlet starts. */
    static synchronized void start(Runnable beforeMidlet) throws Exception {
        // A display that is already set marks the emulator as started. Later calls do nothing, and
        // their beforeMidlet never runs.
        if (display != null) return;
        // Port 0 lets the system pick a free port. The properties must be set before the MIDlet
        // starts, since the client reads them to connect.
        server = StandInServer.start(0);
        System.setProperty("server.host", "localhost");
        System.setProperty("server.port", String.valueOf(server.getPort()));
        display = new NoUiDisplayComponent();
        EmulatorContext context = new EmulatorContext() {
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return display; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            // Resources, such as /effdata files, come from the test classpath.
            public InputStream getResourceAsStream(String name) {
                return Emulator.class.getResourceAsStream(name);
            }
            public boolean platformRequest(String url) { return false; }
        };
        Common common = new Common(context);
        List<String> args = new ArrayList<String>();
        // The system class loader lets the tests read and set the game's static fields directly.
        // Record stores are kept in memory, so nothing survives the JVM.
        args.add("--usesystemclassloader");
        args.add("--rms");
        args.add("memory");
        args.add("unnamed.GameMidlet");
        common.initParams(args, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false),
                J2SEDevice.class);
        // After initParams, so that record stores work. Before initMIDlet, so that the game sees
        // what was stored.
        if (beforeMidlet != null) beforeMidlet.run();
        common.initMIDlet(true);
    }

    /**
     * From the start to the world: logs in as user, creates the character name (typed into the
     * phone's text box of the name field), selects it and waits for the world.
     */
    static void enterWorld(String user, String name) throws Exception {
        start();
        await("the first screen", () -> GameScreen.currentScreen != null);
        LoginScreen.login(user, "secret");
        await("character creation", () -> GameScreen.currentScreen instanceof CharacterCreateScreen);
        org.microemu.DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // The name box is centred, 75 px below the panel's top.
        tap(World.panelX + World.panelWidth / 2, World.panelY + 75); // the name box
        await("the text box", () -> access.getCurrent() instanceof javax.microedition.lcdui.TextBox);
        ((javax.microedition.lcdui.TextBox) access.getCurrent()).setString(name);
        // The same OK command the phone offers, which closes the text box with the typed name.
        access.commandAction(new javax.microedition.lcdui.Command(R.okLabel,
                javax.microedition.lcdui.Command.OK, 1), access.getCurrent());
        await("the game screen again", () -> access.getCurrent() == MainCanvas.instance);
        key(-5); // Create
        await("the list", () -> GameScreen.currentScreen instanceof LevelSelectScreen);
        tap(35, 120); // the first slot (touch screen: slots open on a tap)
        await("the world", () -> GameScreen.currentScreen == World.instance
                && Config.activePanel == null);
    }

    /**
     * A press and a release together make one whole key stroke.
     */
    static void key(int code) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(code);
    }

    static void tap(int x, int y) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(x, y);
        MIDletBridge.getMIDletAccess().getDisplayAccess().pointerReleased(x, y);
    }

    static BufferedImage screen() {
        // The current frame as drawn. Pixel reads use screen coordinates, hence the camera offsets
        // in the tests.
        return (BufferedImage) ((J2SEMutableImage) display.getDisplayImage()).getImage();
    }

    /** Waits up to ten seconds for a condition that the game's own threads make true. */
    static void await(String what, Check check) throws Exception {
        // 10 s from now, polled every 20 ms. An exception thrown by the check ends the wait at
        // once.
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    interface Check {
        boolean ok() throws Exception;
    }
}
