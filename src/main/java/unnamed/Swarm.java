/*
 * Animates short-lived sprites held in World.swarms, in a mode chosen by the constructor. Mode 1,
 * built with a target Unit, rises with a small sideways wobble and then homes in on the target
 * until it arrives or its countdown ends. Mode 2 spawns five sprites around a center that climb
 * and zig-zag. A caller runs move once per frame, which may remove the swarm, and draw to render
 * it. Both read the consts table.
 */
package unnamed;

public final class Swarm
{
    private int[] xs;
    private int state;
    private int mode;
    private int y;
    private int baseY;
    private Unit target;
    private int x;
    private int baseX;
    private int[] px;
    private static int[] consts;
    private int centerX;
    private int[] py;

    public Swarm(final int x, final int y, final Unit target) {
        this.x = x;
        this.y = y;
        this.centerX = x;
        // baseX holds the height to rise to: y minus (TrigUtils.randomInt(40) + 20). baseY is the
        // phase, 1 while rising and 2 while homing.
        this.baseX = y - (TrigUtils.randomInt(Swarm.consts[0]) + Swarm.consts[1]);
        this.baseY = Swarm.consts[2];
        this.mode = Swarm.consts[2];
        this.target = target;
    }
    
    public Swarm(final int centerX, final int n) {
        this.baseY = Swarm.consts[2];
        this.mode = Swarm.consts[3];
        this.centerX = centerX;
        this.baseX = n;
        // Five sprites start 10 px above n. Even indices move right (xs 1) and odd ones move left
        // (xs -1). state is read only in mode 1.
        this.px = new int[Swarm.consts[4]];
        this.py = new int[Swarm.consts[4]];
        this.xs = new int[Swarm.consts[4]];
        this.state = Swarm.consts[5];
        for (int i = Swarm.consts[6]; i < this.px.length; ++i) {
            this.px[i] = TrigUtils.randomRange(centerX - Swarm.consts[1], centerX + Swarm.consts[1]);
            this.py[i] = n - Swarm.consts[7];
            this.xs[i] = ((i % Swarm.consts[3] == 0) ? Swarm.consts[2] : Swarm.consts[8]);
        }
    }
    
    public final void draw(final ScaledGraphics graphics) {
        if (this.mode == Swarm.consts[2]) {
            // The sprite value alternates on tick % 5: residues 3 and 4 use consts[14], and 0 to 2
            // use consts[15].
            if (GameScreen.tick % Swarm.consts[4] > Swarm.consts[3]) {
                SpriteRenderer.draw(graphics, Swarm.consts[14], this.x, this.y, Swarm.consts[6], Swarm.consts[9]);
            }
            else {
                SpriteRenderer.draw(graphics, Swarm.consts[15], this.x, this.y, Swarm.consts[6], Swarm.consts[9]);
            }
        }
        else {
            for (int i = Swarm.consts[6]; i < this.px.length; ++i) {
                if (GameScreen.tick % Swarm.consts[4] > Swarm.consts[3]) {
                    SpriteRenderer.draw(graphics, Swarm.consts[14], this.px[i], this.py[i], Swarm.consts[6], Swarm.consts[9]);
                }
                else {
                    SpriteRenderer.draw(graphics, Swarm.consts[15], this.px[i], this.py[i], Swarm.consts[6], Swarm.consts[9]);
                }
            }
        }
    }
    
    public final void move() {
        if (this.mode == Swarm.consts[2]) {
            if (this.target == null) {
                World.swarms.removeElement(this);
                return;
            }
            if (this.baseY == Swarm.consts[2]) {
                // Rising climbs 2 px per frame while x shifts by 1 - tick % 3, that is +1, 0 or
                // -1. state is reset to 100 on each rising frame, so homing starts with a full
                // countdown.
                if (this.y > this.baseX) {
                    this.y -= Swarm.consts[3];
                    this.x += Swarm.consts[2] - GameScreen.tick % Swarm.consts[9];
                }
                else {
                    this.baseY = Swarm.consts[3];
                }
                this.state = Swarm.consts[10];
                return;
            }
            --this.state;
            // If either axis is within 50 px, the sprite closes a quarter of the gap per frame;
            // otherwise it closes a tenth. A gap of (200, 30) moves it by (50, 7). A gap smaller
            // than the divisor gives no movement on that axis.
            if (TrigUtils.abs(this.target.posX - this.x) < Swarm.consts[11] || TrigUtils.abs(this.target.posY - this.y) < Swarm.consts[11]) {
                this.x += (this.target.posX - this.x) / Swarm.consts[12];
                this.y += (this.target.posY - this.y) / Swarm.consts[12];
            }
            else {
                this.x += (this.target.posX - this.x) / Swarm.consts[7];
                this.y += (this.target.posY - this.y) / Swarm.consts[7];
            }
            // Once the countdown drops below 0, the sprite sits on the target, raised by half of
            // armor2. It stays while state is -1 to -5 and is removed at -6.
            if (this.state < 0) {
                this.x = this.target.posX;
                this.y = this.target.posY - this.target.armor2 / Swarm.consts[3];
                if (this.state < Swarm.consts[13]) {
                    World.swarms.removeElement(this);
                    return;
                }
            }
            else if (TrigUtils.abs(this.target.posX - this.x) < Swarm.consts[7] && TrigUtils.abs(this.target.posY - this.y) < Swarm.consts[7]) {
                World.swarms.removeElement(this);
                return;
            }
        }
        else if (this.mode == Swarm.consts[3]) {
            for (int i = Swarm.consts[6]; i < this.px.length; ++i) {
                // Each sprite climbs tick % 5 px (0 to 4) and moves 1 px sideways, reversing when
                // it is 20 px or more from centerX.
                this.py[i] -= GameScreen.tick % Swarm.consts[4];
                if (this.xs[i] == Swarm.consts[8]) {
                    this.px[i] -= Swarm.consts[2];
                }
                else {
                    this.px[i] += Swarm.consts[2];
                }
                if (this.px[i] <= this.centerX - Swarm.consts[1] || this.px[i] >= this.centerX + Swarm.consts[1]) {
                    this.xs[i] = -this.xs[i];
                }
                // Any sprite reaching a y below 0 removes the whole swarm.
                if (this.py[i] < 0) {
                    World.swarms.removeElement(this);
                }
            }
        }
    }
    
    public static void cinitclone() {
        (Swarm.consts = new int[16])[0] = 40;
        Swarm.consts[1] = 20;
        Swarm.consts[2] = 1;
        Swarm.consts[3] = 2;
        Swarm.consts[4] = 5;
        Swarm.consts[5] = 300;
        Swarm.consts[6] = 0;
        Swarm.consts[7] = 10;
        Swarm.consts[8] = -1;
        Swarm.consts[9] = 3;
        Swarm.consts[10] = 100;
        Swarm.consts[11] = 50;
        Swarm.consts[12] = 4;
        Swarm.consts[13] = -5;
        Swarm.consts[14] = 1433;
        Swarm.consts[15] = 1434;
    }
    
    static {
        Static.regClass(19);
        cinitclone();
    }
    
    public static void clears() {
        Swarm.consts = null;
    }
}
