/*
 * Provides a virtual joystick for touch play and a timed banner near the top of the screen.
 * updateTouch, run per frame, turns a drag that starts in the lower-left area into direction slots
 * in GameScreen.keyHeld and keyPressed. It keeps currentX/currentY as the stick center and
 * selX/selY as the knob. The static banner is set by setBanner, showIntro or showBanner, counted
 * down by tick, drawn by render and hidden by reset. All of these share the constants table, which
 * must be filled before construction because radius reads it.
 */
package unnamed;

public final class TouchController
{
    private boolean wasTouching;
    private int swipeDist;
    int selY;
    private int dx;
    private static String bannerText;
    private int touchY;
    private int lastY;
    int currentX;
    private int touchX;
    private static int bannerTimer;
    /**
     * Stick radius of 28 px. A knob dragged farther than this is pulled back to this distance from
     * the center.
     */
    private int radius = TouchController.constants[0];
    public static boolean bannerActive;
    private static int[] constants;
    int selX;
    private int distSq;
    static boolean bannerShown;
    private static String subtitle;
    private int lastX;
    int currentY;
    private int angle;
    private int dy;

    public TouchController() {
        this.wasTouching = (TouchController.constants[1] != 0);
    }
    
    /**
     * Empties and hides the banner; tick calls this when the countdown reaches 0.
     */
    public static void reset() {
        TouchController.bannerText = "";
        TouchController.subtitle = null;
        TouchController.bannerActive = (TouchController.constants[1] != 0);
        TouchController.bannerTimer = TouchController.constants[1];
        TouchController.bannerShown = (TouchController.constants[1] != 0);
    }
    
    public static void tick() {
        // Counts down by one only while the timer is positive, and the call that brings it to 0
        // resets the banner. A timer set to 0 or below never expires on its own.
        if (TouchController.bannerTimer > 0 && (TouchController.bannerTimer -= TouchController.constants[4]) == TouchController.constants[1]) {
            reset();
        }
    }
    
    public final void updateTouch() {
        // With the pointer not down, or GameScreen.dragging set, the stick returns to rest 50 px
        // from the left and bottom edges, and the direction slots in keyHeld are cleared.
        if (!GameScreen.touchDown || GameScreen.dragging) {
            this.currentX = (this.selX = TouchController.constants[14]);
            this.currentY = (this.selY = GameScreen.screenHeight - TouchController.constants[14]);
            this.wasTouching = (TouchController.constants[1] != 0);
            clearSignals();
        }
        else {
            this.touchX = GameScreen.touchX;
            this.touchY = GameScreen.touchY;
            // Only a touch that starts in the lower half, no further right than half the width
            // minus 100 px, steers; on a 240 px wide screen that means x up to 20. Any other touch
            // returns here and leaves the key slots as they were.
            if (this.touchX > (GameScreen.screenWidth >> TouchController.constants[4]) - TouchController.constants[7] || this.touchY < GameScreen.screenHeight >> TouchController.constants[4]) {
                return;
            }
            // The first frame of a steering touch anchors the stick center where the pointer went
            // down, and later frames measure from that anchor.
            if (!this.wasTouching) {
                this.currentX = (this.selX = this.touchX);
                this.currentY = (this.selY = this.touchY);
            }
            this.wasTouching = (TouchController.constants[4] != 0);
            this.dx = GameScreen.targetX - this.currentX;
            this.dy = GameScreen.targetY - this.currentY;
            this.distSq = this.dx * this.dx + this.dy * this.dy;
            this.swipeDist = TrigUtils.sqrt(this.distSq);
            // Dead zone of 4 px per axis: a smaller move changes nothing, not even the key slots.
            if (Math.abs(this.dx) > TouchController.constants[5] || Math.abs(this.dy) > TouchController.constants[5]) {
                this.angle = TrigUtils.arcAngle(this.dx, this.dy);
                // Outside the 56 px square around the center the knob is scaled onto the radius;
                // inside that square it follows the pointer.
                if (!GameScreen.contains(this.currentX - this.radius, this.currentY - this.radius, this.radius << TouchController.constants[4], this.radius << TouchController.constants[4])) {
                    if (this.swipeDist != TouchController.constants[1]) {
                        // Clamp the knob to the edge of the joystick circle.
                        this.selY = this.dy * this.radius / this.swipeDist;
                        this.selX = this.dx * this.radius / this.swipeDist;
                        // Example: a drag of (60, 80) at distance 100 gives an offset of
                        // (60*28/100, 80*28/100) = (16, 22) before the center is added.
                        this.selX += this.currentX;
                        this.selY += this.currentY;
                        // If the rounded point still falls outside the square, the previous knob
                        // position is reused; otherwise it is stored for the next such case.
                        if (!TrigUtils.isInside(this.currentX - this.radius, this.currentY - this.radius, this.radius << TouchController.constants[4], this.radius << TouchController.constants[4], this.selX, this.selY)) {
                            this.selX = this.lastX;
                            this.selY = this.lastY;
                        }
                        else {
                            this.lastX = this.selX;
                            this.lastY = this.selY;
                        }
                    }
                    else {
                        // A zero distance cannot be divided by, so the last knob position is kept.
                        this.selX = this.lastX;
                        this.selY = this.lastY;
                    }
                }
                else {
                    this.selX = GameScreen.targetX;
                    this.selY = GameScreen.targetY;
                }
                // Clearing first means at most one direction slot in keyHeld is set after this
                // call.
                clearSignals();
                // If isPathClear returns false, the drag gives no direction this frame.
                if (!isPathClear()) {
                    clearSignals();
                    return;
                }
                // Sectors by angle: (340,360] and (0,90] set index 6; (290,340] sets 3; (250,290]
                // sets 2; (200,250] sets 1; (90,200] sets 4. Angle 0 matches none. Each sector
                // sets both keyHeld and keyPressed and zeroes bonusActive.
                if ((this.angle <= TouchController.constants[8] && this.angle > TouchController.constants[9]) || (this.angle > 0 && this.angle <= TouchController.constants[10])) {
                    World.bonusActive = TouchController.constants[1];
                    GameScreen.keyHeld[TouchController.constants[6]] = TouchController.constants[4] != 0;
                    GameScreen.keyPressed[TouchController.constants[6]] = TouchController.constants[4] != 0;
                    return;
                }
                if (this.angle > TouchController.constants[11] && this.angle <= TouchController.constants[9]) {
                    World.bonusActive = TouchController.constants[1];
                    GameScreen.keyHeld[TouchController.constants[2]] = TouchController.constants[4] != 0;
                    GameScreen.keyPressed[TouchController.constants[2]] = TouchController.constants[4] != 0;
                    return;
                }
                if (this.angle > TouchController.constants[12] && this.angle <= TouchController.constants[11]) {
                    World.bonusActive = TouchController.constants[1];
                    GameScreen.keyHeld[TouchController.constants[3]] = TouchController.constants[4] != 0;
                    GameScreen.keyPressed[TouchController.constants[3]] = TouchController.constants[4] != 0;
                    return;
                }
                if (this.angle > TouchController.constants[13] && this.angle <= TouchController.constants[12]) {
                    World.bonusActive = TouchController.constants[1];
                    GameScreen.keyHeld[TouchController.constants[4]] = TouchController.constants[4] != 0;
                    GameScreen.keyPressed[TouchController.constants[4]] = TouchController.constants[4] != 0;
                    return;
                }
                if (this.angle > TouchController.constants[10] && this.angle <= TouchController.constants[13]) {
                    World.bonusActive = TouchController.constants[1];
                    GameScreen.keyHeld[TouchController.constants[5]] = TouchController.constants[4] != 0;
                    GameScreen.keyPressed[TouchController.constants[5]] = TouchController.constants[4] != 0;
                    return;
                }
            }
        }
    }
    
    /**
     * Returns true without further checks when the player's unit has state 3. Otherwise it
     * compares neighbouring entries at indices 0 to 2 of GameScreen.nearbyPlayers, and returns
     * false only if a pair differs by more than 2 in both attackPower and defense. Attack 10 and
     * 14 with defense 5 and 6 passes; defense 5 and 9 fails. Any exception, such as a null array
     * or entry or fewer than three entries, is printed and gives true.
     */
    private static boolean isPathClear() {
        final Unit instance = Unit.getInstance();
        if (instance.state != TouchController.constants[2]) {
            for (int i = TouchController.constants[3]; i > 0; --i) {
                try {
                    if (TrigUtils.abs(GameScreen.nearbyPlayers[i].attackPower - GameScreen.nearbyPlayers[i - TouchController.constants[4]].attackPower) > TouchController.constants[3]) {
                        if (TrigUtils.abs(GameScreen.nearbyPlayers[i].defense - GameScreen.nearbyPlayers[i - TouchController.constants[4]].defense) <= TouchController.constants[3]) {
                            continue;
                        }
                        return TouchController.constants[1] != 0;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return TouchController.constants[4] != 0;
                }
            }
        }
        return TouchController.constants[4] != 0;
    }
    
    public static void render(final ScaledGraphics scaledGraphics) {
        // CollisionUtil.overrideText, when set, replaces the stored banner text.
        String bannerText = TouchController.bannerText;
        if (CollisionUtil.overrideText != null) {
            bannerText = CollisionUtil.overrideText;
        }
        // Nothing is drawn before a banner is set, or while World.hidden. An active banner also
        // stays hidden while its timer is above 4990, so after showBanner's 5000 it appears after
        // 10 ticks.
        if (!TouchController.bannerShown || (TouchController.bannerActive && TouchController.bannerTimer > TouchController.constants[16]) || World.hidden) {
            return;
        }
        // The box is 128 by 40 px, centered horizontally and 10 px from the top.
        Painter.drawBorderedBox(GameScreen.screenCenterX - TouchController.constants[17], TouchController.constants[18], TouchController.constants[19], TouchController.constants[20], scaledGraphics);
        if (TouchController.bannerActive) {
            // An active banner draws a blinking arrow at y 30, half the text width plus 10 px left
            // of center, and its text 5 px right of center. With a subtitle, the main text sits at
            // y 18 and the subtitle at y 32.
            GameScreen.drawCursor(GameScreen.screenCenterX - Assets.body.textWidth(bannerText) / TouchController.constants[3] - TouchController.constants[18], TouchController.constants[21], scaledGraphics);
            Assets.body.drawText(scaledGraphics, bannerText, GameScreen.screenCenterX + TouchController.constants[22], TouchController.constants[23], TouchController.constants[3]);
        }
        else if (TouchController.subtitle != null) {
            Assets.body.drawText(scaledGraphics, bannerText, GameScreen.screenCenterX, TouchController.constants[24], TouchController.constants[3]);
            Assets.small.drawText(scaledGraphics, TouchController.subtitle, GameScreen.screenCenterX, TouchController.constants[25], TouchController.constants[3]);
        }
        else {
            Assets.body.drawText(scaledGraphics, bannerText, GameScreen.screenCenterX, TouchController.constants[23], TouchController.constants[3]);
        }
    }
    
    /**
     * A null text changes nothing. bannerActive is left as it was; showIntro and showBanner set it
     * afterwards.
     */
    public static void setBanner(final String bannerText, final String subtitle, final int bannerTimer) {
        if (bannerText != null) {
            TouchController.bannerShown = (TouchController.constants[4] != 0);
            TouchController.bannerText = bannerText;
            TouchController.subtitle = subtitle;
            TouchController.bannerTimer = bannerTimer;
        }
    }
    
    /**
     * Clears only indices 1, 2, 3, 4 and 6 of keyHeld, which are the five direction slots.
     * keyPressed keeps its values.
     */
    private static void clearSignals() {
        GameScreen.keyHeld[TouchController.constants[4]] = (TouchController.constants[1] != 0);
        GameScreen.keyHeld[TouchController.constants[3]] = (TouchController.constants[1] != 0);
        GameScreen.keyHeld[TouchController.constants[2]] = (TouchController.constants[1] != 0);
        GameScreen.keyHeld[TouchController.constants[5]] = (TouchController.constants[1] != 0);
        GameScreen.keyHeld[TouchController.constants[6]] = (TouchController.constants[1] != 0);
    }
    
    public static void showIntro() {
        // Both helpers give the banner a lifetime of 5000 ticks and mark it active.
        setBanner(R.introMsg, null, TouchController.constants[15]);
        TouchController.bannerActive = (TouchController.constants[4] != 0);
    }
    
    public static void showBanner(final String s) {
        setBanner(s, null, TouchController.constants[15]);
        TouchController.bannerActive = (TouchController.constants[4] != 0);
    }
    
    public static void cinitclone() {
        (TouchController.constants = new int[26])[0] = 28;
        TouchController.constants[1] = 0;
        TouchController.constants[2] = 3;
        TouchController.constants[3] = 2;
        TouchController.constants[4] = 1;
        TouchController.constants[5] = 4;
        TouchController.constants[6] = 6;
        TouchController.constants[7] = 100;
        TouchController.constants[8] = 360;
        TouchController.constants[9] = 340;
        TouchController.constants[10] = 90;
        TouchController.constants[11] = 290;
        TouchController.constants[12] = 250;
        TouchController.constants[13] = 200;
        TouchController.constants[14] = 50;
        TouchController.constants[15] = 5000;
        TouchController.constants[16] = 4990;
        TouchController.constants[17] = 64;
        TouchController.constants[18] = 10;
        TouchController.constants[19] = 128;
        TouchController.constants[20] = 40;
        TouchController.constants[21] = 30;
        TouchController.constants[22] = 5;
        TouchController.constants[23] = 23;
        TouchController.constants[24] = 18;
        TouchController.constants[25] = 32;
    }
    
    public static void clears() {
        TouchController.bannerText = null;
        TouchController.bannerTimer = 0;
        TouchController.bannerActive = false;
        // With constants null, the constructor and updateTouch throw NullPointerException until
        // cinitclone runs again.
        TouchController.constants = null;
        TouchController.bannerShown = false;
        TouchController.subtitle = null;
    }
    
    static {
        Static.regClass(40);
        cinitclone();
    }
}
