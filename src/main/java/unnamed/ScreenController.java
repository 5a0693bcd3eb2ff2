package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Runs one frame for MainCanvas: turns the key and pointer events into the global input state
 * (Config and GameScreen), runs the current screen, panel and overlays, and draws them.
 */
public final class ScreenController
{
    /** Keypad slot of a key code: 2/8/4/6 directions, 5 fire, 12/13 soft keys, digits, 10 '*', 11 '#'. */
    private static int slotOf(int code)
    {
        switch (code)
        {
            case -1: case -38: return 2;
            case -2: case -39: return 8;
            case -3: return 4;
            case -4: return 6;
            case -5: case 10: return 5;
            case -6: case -21: return 12;
            case -7: case -22: return 13;
            case 42: return 10;
            case 35: return 11;
        }
        if (code >= 48 && code <= 57)
        {
            return code - 48;
        }
        return -1;
    }

    /** Key codes pressed since the last frame; applied on the frame thread. */
    private final java.util.Vector pendingKeys = new java.util.Vector();
    private boolean pendingDown;
    private boolean pendingUp;

    public void onKeyDown(int code)
    {
        synchronized (pendingKeys)
        {
            pendingKeys.addElement(new Integer(code));
        }
    }

    /**
     * The release is queued behind the press (as a Long), so a key pressed and released between
     * two frames still counts as pressed for one frame and is not left held.
     */
    public void onKeyUp(int code)
    {
        synchronized (pendingKeys)
        {
            pendingKeys.addElement(new Long(code));
        }
    }

    public void onPointerDown(int x, int y)
    {
        Config.pointerX = Config.touchX = Config.pressX = GameScreen.touchX = GameScreen.targetX = x;
        Config.pointerY = Config.touchY = Config.pressY = GameScreen.touchY = GameScreen.targetY = y;
        pendingDown = true;
    }

    public void onPointerDrag(int x, int y)
    {
        Config.pointerX = Config.touchX = GameScreen.targetX = x;
        Config.pointerY = Config.touchY = GameScreen.targetY = y;
        Config.pointerDragged = true;
    }

    public void onPointerUp(int x, int y)
    {
        Config.pointerX = Config.touchX = GameScreen.targetX = x;
        Config.pointerY = Config.touchY = GameScreen.targetY = y;
        pendingUp = true;
    }

    /** Turns the events since the last frame into the input state the screens read. */
    private void applyInput()
    {
        Config.keyPressed = Config.keys = GameScreen.keyPressed;
        // Slots pressed in this frame (one bit each): their release waits for the next frame, so
        // a key pressed and released between two frames is held for one frame.
        int pressedNow = 0;
        while (true)
        {
            int code;
            synchronized (pendingKeys)
            {
                if (pendingKeys.isEmpty())
                {
                    break;
                }
                Object event = pendingKeys.elementAt(0);
                if (event instanceof Long && (pressedNow & (1 << slotOf((int) ((Long) event).longValue()))) != 0)
                {
                    break;
                }
                pendingKeys.removeElementAt(0);
                if (event instanceof Long)
                {
                    int released = slotOf((int) ((Long) event).longValue());
                    if (released >= 0)
                    {
                        Config.keyStates[released] = false;
                        // A released direction is no longer held (World reads keyHeld as held);
                        // fire and soft keys stay set until a screen consumes the press.
                        if (released == 2 || released == 4 || released == 6 || released == 8)
                        {
                            GameScreen.keyHeld[released] = false;
                        }
                    }
                    continue;
                }
                code = ((Integer) event).intValue();
            }
            int slot = slotOf(code);
            if (slot >= 0)
            {
                GameScreen.keyPressed[slot] = true;
                GameScreen.keyHeld[slot] = true;
                Config.keyStates[slot] = true;
                pressedNow |= 1 << slot;
            }
            if (Config.activePanel != null)
            {
                Config.activePanel.handleKey(code);
            }
            if (GameScreen.currentScreen != null)
            {
                GameScreen.currentScreen.onKey(code);
            }
        }
        if (pendingDown)
        {
            pendingDown = false;
            Config.pointerDown = Config.hovering = Config.touchHeld = Config.tapped = true;
            // A press is where a drag starts: screens that follow the drag (character select)
            // see the pointer's first position too.
            Config.pointerDragged = true;
            GameScreen.touchDown = GameScreen.touchActive = GameScreen.pressed = true;
            GameScreen.dragging = false;
        }
        else if (pendingUp)
        {
            pendingUp = false;
            Config.pointerDown = Config.hovering = Config.touchHeld = false;
            Config.pointerReleased = Config.recenterRequested = true;
            GameScreen.touchDown = false;
            GameScreen.dragging = true;
        }
    }

    public void update()
    {
        MainCanvas canvas = MainCanvas.instance;
        if (canvas.getScreenWidth() != Config.screenWidth || canvas.getScreenHeight() != Config.screenHeight)
        {
            Config.refresh();
        }
        GameScreen.tick++;
        GameScreen.frameCount++;
        GameScreen.frameCounter++;
        Config.frameCount++;
        Config.frameCounter++;
        Config.gameTick++;
        applyInput();

        Screen screen = GameScreen.currentScreen;
        Config.currentScreen = screen;
        GameScreen.currentTile = Config.activePanel;
        if (Config.activePanel != null)
        {
            Config.activePanel.update();
        }
        else if (screen != null)
        {
            screen.handleInput();
        }
        // The per-frame tick goes to the screen that is current now (input may have switched it).
        screen = GameScreen.currentScreen;
        Config.currentScreen = screen;
        if (screen != null)
        {
            screen.onHide();
        }
        updateAll(GameScreen.gameState);
        updateAll(GameScreen.loadingState);
        updateAll(GameScreen.entities);
        DialogQueue.update();
        MessageTicker.update();
        TouchController.tick();

        GameScreen.endFrame();
        Config.clearPointer();
        canvas.repaint();
    }

    public void render(Graphics graphics)
    {
        ScaledGraphics g = new ScaledGraphics(graphics);
        Screen screen = GameScreen.currentScreen;
        if (screen == null)
        {
            graphics.setColor(0);
            graphics.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
            return;
        }
        screen.draw(g);
        renderAll(GameScreen.gameState, g);
        // Speech bubbles and effects (loadingState) stand in map coordinates: in the world they are
        // drawn through its camera.
        if (screen instanceof World)
        {
            g.translate(-World.cameraX, -World.cameraY);
        }
        renderAll(GameScreen.loadingState, g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        renderAll(GameScreen.entities, g);
        ChatPanel.getInstance().draw(g);
        MessageTicker.draw(g);
        TouchController.render(g);
        DialogQueue.draw(g);
        if (Config.activePanel != null)
        {
            Config.activePanel.draw(g);
        }
    }

    private static void updateAll(SyncVector list)
    {
        if (list == null)
        {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--)
        {
            if (i < list.size())
            {
                ((GameScreen) list.elementAt(i)).update();
            }
        }
    }

    private static void renderAll(SyncVector list, ScaledGraphics g)
    {
        if (list == null)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++)
        {
            ((GameScreen) list.elementAt(i)).render(g);
        }
    }
}
