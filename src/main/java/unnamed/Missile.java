/*
 * Moves a projectile each update toward its aim, either turning 15 at a time or snapping when the
 * aim is within 15. The missile ends when it is within 16 of the aim on both axes or when its age
 * passes 60. Unit missiles then pass their stored damage data to the unit's showDamage, while
 * stage missiles set the stage's enabled flag. Several statics are shared by all missiles: zone,
 * written by the latest spawnHoming, selects the trail particle and the drawn region size; frame
 * is written by whichever missile last steered; and a single particle list is walked by the update
 * and render of each missile. cinitclone must run before any spawn, because the constructors,
 * tables and update all read constants.
 */
package unnamed;

import java.util.Vector;

/**
 * Missile2 kept in GameScreen.entities. The stage constructor sets mode 1 and flies toward the
 * stage's width/height point. The unit constructor sets mode 0 and flies toward a Unit, applying
 * damage when it ends.
 */
public final class Missile extends GameScreen {
    /**
     * Shared and overwritten by each spawnHoming. Its bands (above 100, 51 to 100, 31 to 50, 1 to
     * 30) pick the trail value and drawRegion size; 0 or less emits and draws neither.
     */
    private static int zone;
    /**
     * Shared; holds spriteTable[segment] from the last missile that steered and is passed to
     * drawRegion by every non-homing missile.
     */
    private static int frame;
    private static byte[] frameTable;
    private static int[] spriteTable;
    private static int[] angleBounds;
    /**
     * One list for all missiles; entries are removed once their phase passes 3.
     */
    private static Vector particles;
    private boolean homing;
    private int heading;
    private int posX;
    private int posY;
    /**
     * Starts at 256. In the tracking branch it grows by 1024 per update while below 8192, reaching
     * 8448 after eight updates, which still fits a short.
     */
    private short speed;
    private int target;
    private int type;
    /**
     * Counts updates. Unit missiles add to it in both the tracking block and the mode-0 block, so
     * they time out on about the 31st update; stage missiles add once and time out on the 61st.
     */
    private int age;
    private int damage;
    /**
     * Velocity from heading: speed times TrigUtils cos or sin, shifted right by 10. With speed 256
     * that equals the trig value divided by 4, rounded down.
     */
    private int dx;
    private int dy;
    private int frameIndex;
    private int segment;
    /**
     * 0 for unit missiles and 1 for stage missiles; update's arrival checks branch on it.
     */
    private int mode;
    private Unit target_obj;
    private static int[] constants;
    private NamedShorts stage;
    private int burstIndex;

    /**
     * Index 0 evaluates to 0, since 0x22 is masked by its own complement, and index 34 to
     * 3+151+56+45 = 255. The three lookup tables below are built from these entries.
     */
    public static void cinitclone() {
        (Missile.constants = new int[72])[0] = (0x22 & 0xFFFFFFDD);
        Missile.constants[1] = 25;
        Missile.constants[2] = 1;
        Missile.constants[3] = 2;
        Missile.constants[4] = 3;
        Missile.constants[5] = 5;
        Missile.constants[6] = 6;
        Missile.constants[7] = 7;
        Missile.constants[8] = 9;
        Missile.constants[9] = 10;
        Missile.constants[10] = 11;
        Missile.constants[11] = 13;
        Missile.constants[12] = 14;
        Missile.constants[13] = 15;
        Missile.constants[14] = 17;
        Missile.constants[15] = 18;
        Missile.constants[16] = 19;
        Missile.constants[17] = 21;
        Missile.constants[18] = 22;
        Missile.constants[19] = 23;
        Missile.constants[20] = 16;
        Missile.constants[21] = 4;
        Missile.constants[22] = 8;
        Missile.constants[23] = 12;
        Missile.constants[24] = 37;
        Missile.constants[25] = 52;
        Missile.constants[26] = 75;
        Missile.constants[27] = 105;
        Missile.constants[28] = 127;
        Missile.constants[29] = 142;
        Missile.constants[30] = 165;
        Missile.constants[31] = 195;
        Missile.constants[32] = 217;
        Missile.constants[33] = 232;
        Missile.constants[34] = 3 + 151 - -56 + 45;
        Missile.constants[35] = 285;
        Missile.constants[36] = 307;
        Missile.constants[37] = 322;
        Missile.constants[38] = 345;
        Missile.constants[39] = 370;
        Missile.constants[40] = 256;
        Missile.constants[41] = 90;
        Missile.constants[42] = 240;
        Missile.constants[43] = 300;
        Missile.constants[44] = 180;
        Missile.constants[45] = 100;
        Missile.constants[46] = 50;
        Missile.constants[47] = 30;
        Missile.constants[48] = 60;
        Missile.constants[49] = 4096;
        Missile.constants[50] = -180;
        Missile.constants[51] = 8192;
        Missile.constants[52] = 1024;
        Missile.constants[53] = 114;
        Missile.constants[54] = 1299;
        Missile.constants[55] = 1307;
        Missile.constants[56] = 115;
        Missile.constants[57] = 20;
        Missile.constants[58] = 1379;
        Missile.constants[59] = 1380;
        Missile.constants[60] = 1382;
        Missile.constants[61] = 116;
        Missile.constants[62] = 1399;
        Missile.constants[63] = 1400;
        Missile.constants[64] = 1401;
        Missile.constants[65] = 1402;
        Missile.constants[66] = 139;
        Missile.constants[67] = 1459;
        Missile.constants[68] = 1461;
        Missile.constants[69] = 144;
        Missile.constants[70] = 161 + 2;
        Missile.constants[71] = 31;
        Missile.particles = new Vector();
        Missile.frame = Missile.constants[0];
        // 25 entries whose values repeat 0,1,2,1 from index 0; frameIndex times 23 becomes the
        // source offset in the largest zone band.
        final byte[] frameTable = new byte[Missile.constants[1]];
        frameTable[Missile.constants[2]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[3]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[4]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[5]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[6]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[7]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[8]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[9]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[10]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[11]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[12]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[13]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[14]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[15]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[16]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[17]] = (byte)Missile.constants[2];
        frameTable[Missile.constants[18]] = (byte)Missile.constants[3];
        frameTable[Missile.constants[19]] = (byte)Missile.constants[2];
        Missile.frameTable = frameTable;
        // Segments 0 to 15 map to 0,0,0,7,6,6,6,2,2,3,3,4,5,5,5,1.
        final int[] spriteTable = new int[Missile.constants[20]];
        spriteTable[Missile.constants[4]] = Missile.constants[7];
        spriteTable[Missile.constants[21]] = Missile.constants[6];
        spriteTable[Missile.constants[5]] = Missile.constants[6];
        spriteTable[Missile.constants[6]] = Missile.constants[6];
        spriteTable[Missile.constants[7]] = Missile.constants[3];
        spriteTable[Missile.constants[22]] = Missile.constants[3];
        spriteTable[Missile.constants[8]] = Missile.constants[4];
        spriteTable[Missile.constants[9]] = Missile.constants[4];
        spriteTable[Missile.constants[10]] = Missile.constants[21];
        spriteTable[Missile.constants[23]] = Missile.constants[5];
        spriteTable[Missile.constants[11]] = Missile.constants[5];
        spriteTable[Missile.constants[12]] = Missile.constants[5];
        spriteTable[Missile.constants[13]] = Missile.constants[2];
        Missile.spriteTable = spriteTable;
        // 18 ascending limits 0,15,37,52,75,105,127,142,165,195,217,232,255,285,307,322,345,370;
        // segment i spans limit i to limit i+1.
        final int[] angleBounds = new int[Missile.constants[15]];
        angleBounds[Missile.constants[2]] = Missile.constants[13];
        angleBounds[Missile.constants[3]] = Missile.constants[24];
        angleBounds[Missile.constants[4]] = Missile.constants[25];
        angleBounds[Missile.constants[21]] = Missile.constants[26];
        angleBounds[Missile.constants[5]] = Missile.constants[27];
        angleBounds[Missile.constants[6]] = Missile.constants[28];
        angleBounds[Missile.constants[7]] = Missile.constants[29];
        angleBounds[Missile.constants[22]] = Missile.constants[30];
        angleBounds[Missile.constants[8]] = Missile.constants[31];
        angleBounds[Missile.constants[9]] = Missile.constants[32];
        angleBounds[Missile.constants[10]] = Missile.constants[33];
        angleBounds[Missile.constants[23]] = Missile.constants[34];
        angleBounds[Missile.constants[11]] = Missile.constants[35];
        angleBounds[Missile.constants[12]] = Missile.constants[36];
        angleBounds[Missile.constants[13]] = Missile.constants[37];
        angleBounds[Missile.constants[20]] = Missile.constants[38];
        angleBounds[Missile.constants[14]] = Missile.constants[39];
        Missile.angleBounds = angleBounds;
    }

    /**
     * Does not touch zone, so the value left by the last spawnHoming decides how this missile's
     * trail and sprite look.
     */
    public static void spawn(final int x, final int y, final NamedShorts namedShorts) {
        GameScreen.entities.addElement(new Missile(x, y, namedShorts));
    }

    /**
     * mode 1 with no target unit, so update never runs its tracking block for this missile.
     */
    private Missile(final int posX, final int posY, final NamedShorts stage) {
        this.speed = (short)Missile.constants[40];
        this.burstIndex = Missile.constants[2];
        this.frameIndex = Missile.constants[0];
        this.mode = Missile.constants[2];
        this.posX = posX;
        this.posY = posY;
        this.stage = stage;
        // The heading set here (240 when right of stage.width, else 300) is replaced by 180 below,
        // so every stage missile ends the constructor with the heading-180 velocity.
        if (posX > stage.width) {
            this.setHeading(Missile.constants[42]);
        }
        else {
            this.setHeading(Missile.constants[43]);
        }
        this.speed = (short)Missile.constants[40];
        this.heading = Missile.constants[44];
        this.dx = this.speed * TrigUtils.cos(this.heading) >> Missile.constants[9];
        this.dy = this.speed * TrigUtils.sin(this.heading) >> Missile.constants[9];
    }

    public final void update() {
        // Trail value by zone band; for example, zone 75 adds a particle built with 5.
        if (Missile.zone > Missile.constants[45]) {
            Missile.particles.addElement(new SpriteState(this.posX, this.posY, Missile.constants[3]));
        }
        else if (Missile.zone > Missile.constants[46] && Missile.zone <= Missile.constants[45]) {
            Missile.particles.addElement(new SpriteState(this.posX, this.posY, Missile.constants[5]));
        }
        else if (Missile.zone > Missile.constants[47] && Missile.zone <= Missile.constants[46]) {
            Missile.particles.addElement(new SpriteState(this.posX, this.posY, Missile.constants[21]));
        }
        else if (Missile.zone > 0 && Missile.zone <= Missile.constants[47]) {
            Missile.particles.addElement(new SpriteState(this.posX, this.posY, Missile.constants[4]));
        }
        // Only unit missiles have target_obj. The aim y is lowered by armor2 shifted right by 1,
        // that is, half of it.
        if (this.target_obj != null) {
            final int offsetX = this.target_obj.posX - this.posX;
            final int offsetY = this.target_obj.posY - (this.target_obj.armor2 >> Missile.constants[2]) - this.posY;
            ++this.age;
            // Steers only while farther than 16 on some axis and age is at most 60.
            if ((TrigUtils.abs(offsetX) >= Missile.constants[20] || TrigUtils.abs(offsetY) >= Missile.constants[20]) && this.age <= Missile.constants[48]) {
                final int angle;
                // Turns only when the aim is within 90 of the heading or the squared distance
                // exceeds 4096, meaning a distance above 64. Otherwise it adds 15 when the
                // difference is in [0,180) or below -180, and subtracts 15 otherwise. Example:
                // heading 10 and aim 60 give 50, so heading becomes 25. Heading 350 and aim 20
                // give -330, so 15 is added and passed through normalizeAngle.
                if (Math.abs((angle = TrigUtils.arcAngle(offsetX, offsetY)) - this.heading) < Missile.constants[41] || offsetX * offsetX + offsetY * offsetY > Missile.constants[49]) {
                    if (Math.abs(angle - this.heading) < Missile.constants[13]) {
                        this.heading = angle;
                    }
                    else if (angle - this.heading >= 0 && angle - this.heading < Missile.constants[44] || angle - this.heading < Missile.constants[50]) {
                        this.heading = TrigUtils.normalizeAngle(this.heading + Missile.constants[13]);
                    }
                    else {
                        this.heading = TrigUtils.normalizeAngle(this.heading - Missile.constants[13]);
                    }
                }
                if (this.speed < Missile.constants[51]) {
                    this.speed += Missile.constants[52];
                }
                this.dx = this.speed * TrigUtils.cos(this.heading) >> Missile.constants[9];
                this.dy = this.speed * TrigUtils.sin(this.heading) >> Missile.constants[9];
                // The step is (offset + velocity) >> 10, so offsetX 2048 with dx 64 moves 2112 >>
                // 10 = 2.
                final int stepX = offsetX + this.dx >> Missile.constants[9];
                this.posX += stepX;
                final int stepY = offsetY + this.dy >> Missile.constants[9];
                this.posY += stepY;
                // pick the sprite segment whose angle range contains the flight direction
                final int arcAngle = TrigUtils.arcAngle(stepX, -stepY);
                int segment;
                // Limits are inclusive at both ends, so a value on a limit such as 15 takes the
                // lower segment 0. The range 345 to 370 folds back to segment 0, and any value
                // outside 0 to 370 leaves segment at 0. Example: 100 lies in 75 to 105, giving
                // segment 4, frameIndex 0 and frame 6.
                for (int i = segment = Missile.constants[0]; i < Missile.angleBounds.length - Missile.constants[2]; ++i) {
                    if (arcAngle >= Missile.angleBounds[i] && arcAngle <= Missile.angleBounds[i + Missile.constants[2]]) {
                        if (i >= Missile.constants[20]) {
                            segment = Missile.constants[0];
                            break;
                        }
                        segment = i;
                        break;
                    }
                }
                this.segment = segment;
                this.frameIndex = Missile.frameTable[this.segment];
                Missile.frame = Missile.spriteTable[this.segment];
            }
        }
        int deltaX;
        int deltaY = deltaX = Missile.constants[0];
        // Mode 0 aims at the unit's posX and its posY minus 10.
        if (this.mode == 0) {
            deltaX = this.target_obj.posX - this.posX;
            deltaY = this.target_obj.posY - Missile.constants[9] - this.posY;
            ++this.age;
            // With the unit in state 5 or 14, the missile also closes half of the remaining gap
            // each update, using integer division.
            if (this.target_obj.state == Missile.constants[5] || this.target_obj.state == Missile.constants[12]) {
                this.posX += (this.target_obj.posX - this.posX) / Missile.constants[3];
                this.posY += (this.target_obj.posY - this.posY) / Missile.constants[3];
            }
            // Hit and timeout end the same way; the return skips movement and the particle pass
            // for this update.
            if (TrigUtils.abs(deltaX) < Missile.constants[20] && TrigUtils.abs(deltaY) < Missile.constants[20]) {
                this.target_obj.showDamage(this.target, this.damage, this.homing, this.type);
                GameScreen.entities.removeElement(this);
                return;
            }
            if (this.age > Missile.constants[48]) {
                this.target_obj.showDamage(this.target, this.damage, this.homing, this.type);
                GameScreen.entities.removeElement(this);
                return;
            }
        }
        else if (this.mode == Missile.constants[2]) {
            deltaX = this.stage.width - this.posX;
            deltaY = this.stage.height - Missile.constants[9] - this.posY;
            ++this.age;
            if (TrigUtils.abs(deltaX) < Missile.constants[20] && TrigUtils.abs(deltaY) < Missile.constants[20]) {
                this.stage.enabled = (Missile.constants[2] != 0);
                GameScreen.entities.removeElement(this);
                return;
            }
            if (this.age > Missile.constants[48]) {
                this.stage.enabled = (Missile.constants[2] != 0);
                GameScreen.entities.removeElement(this);
                return;
            }
        }
        // Same turn rule applied to the mode delta. dx and dy are not recomputed after it, so the
        // new heading moves the missile only once they are computed again.
        final int turnAngle;
        if (Math.abs((turnAngle = TrigUtils.arcAngle(deltaX, deltaY)) - this.heading) < Missile.constants[41] || deltaX * deltaX + deltaY * deltaY > Missile.constants[49]) {
            if (Math.abs(turnAngle - this.heading) < Missile.constants[13]) {
                this.heading = turnAngle;
            }
            else if (turnAngle - this.heading >= 0 && turnAngle - this.heading < Missile.constants[44] || turnAngle - this.heading < Missile.constants[50]) {
                this.heading = TrigUtils.normalizeAngle(this.heading + Missile.constants[13]);
            }
            else {
                this.heading = TrigUtils.normalizeAngle(this.heading - Missile.constants[13]);
            }
        }
        // Moves by (delta + velocity) >> 10; for example, deltaX 1024 with dx 0 moves 1.
        this.posX += (deltaX + this.dx >> Missile.constants[9]);
        this.posY += (deltaY + this.dy >> Missile.constants[9]);
        // Walks the shared list, updating entries and dropping those whose phase passes 3.
        for (int j = Missile.constants[0]; j < Missile.particles.size(); ++j) {
            final SpriteState spriteState;
            (spriteState = (SpriteState)Missile.particles.elementAt(j)).update();
            if (spriteState.phase > Missile.constants[4]) {
                Missile.particles.removeElementAt(j);
            }
        }
    }

    /**
     * Sets the shared zone before adding, so it also changes the trail and region size of missiles
     * already in flight.
     */
    public static void spawnHoming(final int x, final int y, final boolean homing, final short zone, final int type, final int target, final int damage, final Unit unit) {
        Missile.zone = zone;
        GameScreen.entities.addElement(new Missile(x, y, homing, type, target, damage, unit));
    }

    /**
     * mode 0; the target unit, damage, homing and type values are kept for showDamage.
     */
    private Missile(final int posX, final int posY, final boolean homing, final int type, final int target, final int damage, final Unit target_obj) {
        this.speed = (short)Missile.constants[40];
        this.burstIndex = Missile.constants[2];
        this.frameIndex = Missile.constants[0];
        this.mode = Missile.constants[0];
        this.posX = posX;
        this.posY = posY;
        this.homing = homing;
        this.type = type;
        this.target = target;
        this.damage = damage;
        this.target_obj = target_obj;
        // burstIndex was set to 1 just above, so a homing missile always starts at heading 90; the
        // increment and wrap past 3 only change this instance's field.
        if (homing) {
            this.setHeading(this.burstIndex * Missile.constants[41]);
            ++this.burstIndex;
            if (this.burstIndex > Missile.constants[4]) {
                this.burstIndex = Missile.constants[2];
            }
            return;
        }
        // Non-homing missiles start at 240 when right of the unit, else at 300.
        if (posX > target_obj.posX) {
            this.setHeading(Missile.constants[42]);
            return;
        }
        this.setHeading(Missile.constants[43]);
    }

    public final void render(final ScaledGraphics scaledGraphics) {
        if (!this.homing) {
            // Above 100 the region arguments are 31 and 23, at source offset frameIndex*23. 51 to
            // 100 uses 14 and 14, while 31 to 50 and 1 to 30 use 8 and 8 from the image corner.
            if (Missile.zone > Missile.constants[45]) {
                scaledGraphics.drawRegion(Images.missileImage, Missile.constants[0], this.frameIndex * Missile.constants[19], Missile.constants[71], Missile.constants[19], Missile.frame, this.posX, this.posY, Missile.constants[0]);
            }
            else if (Missile.zone > Missile.constants[46] && Missile.zone <= Missile.constants[45]) {
                scaledGraphics.drawRegion(Images.missileImage, Missile.constants[0], Missile.constants[0], Missile.constants[12], Missile.constants[12], Missile.frame, this.posX, this.posY, Missile.constants[0]);
            }
            else if (Missile.zone > Missile.constants[47] && Missile.zone <= Missile.constants[46]) {
                scaledGraphics.drawRegion(Images.missileImage, Missile.constants[0], Missile.constants[0], Missile.constants[22], Missile.constants[22], Missile.frame, this.posX, this.posY, Missile.constants[0]);
            }
            else if (Missile.zone > 0 && Missile.zone <= Missile.constants[47]) {
                scaledGraphics.drawRegion(Images.missileImage, Missile.constants[0], Missile.constants[0], Missile.constants[22], Missile.constants[22], Missile.frame, this.posX, this.posY, Missile.constants[0]);
            }
            // Each non-homing missile draws the full shared list, so with two such missiles every
            // particle is drawn twice.
            for (int i = Missile.constants[0]; i < Missile.particles.size(); ++i) {
                final SpriteState spriteState;
                if ((spriteState = (SpriteState)Missile.particles.elementAt(i)) != null) {
                    spriteState.draw(scaledGraphics);
                }
            }
            return;
        }
        // tick cycles 0 to 6 and is used only by type 114: 0 to 3 draw 1299, and 4 to 6 draw 1307.
        final int tick = Config.frameCount % Missile.constants[7];
        if (this.type == Missile.constants[53]) {
            if (tick < Missile.constants[21]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[54], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[55], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
            return;
        }
        // Type 115 cycles frameCount mod 20 through 1379, 1380, 1379 and 1382 in blocks of four,
        // and phases 16 to 19 draw nothing; for example, frameCount 37 gives 17 and no sprite.
        if (this.type == Missile.constants[56]) {
            final int phase;
            if ((phase = Config.frameCount % Missile.constants[57]) < Missile.constants[21]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[58], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[22]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[59], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[23]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[58], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[20]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[60], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
        }
        else if (this.type == Missile.constants[61]) {
            final int phase;
            if ((phase = Config.frameCount % Missile.constants[14]) < Missile.constants[21]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[62], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[22]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[63], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[23]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[64], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[20]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[65], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
        }
        else if (this.type == Missile.constants[66]) {
            final int phase;
            if ((phase = Config.frameCount % Missile.constants[57]) < Missile.constants[21]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[67], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[22]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[59], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[23]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[68], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[20]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[60], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
        }
        else if (this.type == Missile.constants[69] || this.type == Missile.constants[70]) {
            final int phase;
            if ((phase = Config.frameCount % Missile.constants[57]) < Missile.constants[21]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[67], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[22]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[59], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[23]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[68], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
            if (phase < Missile.constants[20]) {
                SpriteRenderer.drawSprite(scaledGraphics, Missile.constants[60], this.posX, this.posY, Missile.constants[0], Missile.constants[4]);
                return;
            }
        }
    }

    /**
     * speed must already be set, since dx and dy are derived from it here.
     */
    private void setHeading(final int heading) {
        this.heading = heading;
        this.dx = this.speed * TrigUtils.cos(this.heading) >> Missile.constants[9];
        this.dy = this.speed * TrigUtils.sin(this.heading) >> Missile.constants[9];
    }

    /**
     * After this, cinitclone has to run again before any missile is spawned or updated.
     */
    public static void clears() {
        Missile.zone = 0;
        Missile.frame = 0;
        Missile.frameTable = null;
        Missile.spriteTable = null;
        Missile.angleBounds = null;
        Missile.particles = null;
        Missile.constants = null;
    }

    static {
        // Registration first, then the table fill that every constructor and update reads.
        Static.regClass(113);
        cinitclone();
    }
}
