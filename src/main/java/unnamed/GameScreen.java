package unnamed;

/**
 * Subclasses supply per-frame render and update. The four shared vectors exist from class load
 * until clears(), then stay null until cinitclone() runs again.
 */
public abstract class GameScreen
{
    public static SyncVector gameState;
    public static SyncVector pauseState;
    public static SyncVector loadingState;
    public static SyncVector menuState;

    public abstract void render(ScaledGraphics graphics);
    
    public abstract void update();
    
    public static void cinitclone() {
        GameScreen.menuState = new SyncVector();
        GameScreen.gameState = new SyncVector();
        GameScreen.pauseState = new SyncVector();
        GameScreen.loadingState = new SyncVector();
    }
    
    static {
        Static.regClass(56);
        cinitclone();
    }
    
    public static void clears() {
        GameScreen.gameState = null;
        GameScreen.pauseState = null;
        GameScreen.loadingState = null;
        GameScreen.menuState = null;
    }
}
