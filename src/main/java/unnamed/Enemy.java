/*
 * A Unit drawn from a UnitTemplate. Kinds 13, 31 and 27 draw as a single sprite. Other kinds build
 * a three-part figure from World.tables, posed by Unit.collisionFlags, with an icon string above
 * it. tick chooses a looping overlay animation into background by comparing the template kind with
 * the player unit's tile, and paint plays that overlay back. updateMovement resets the overlay on
 * every enemy in World.candidateList, so the next tick chooses again.
 */
package unnamed;

public final class Enemy extends Unit {
    public static UnitTemplate[] templates;
    private static int[] config;
    /**
     * Supplies the kind, the icon and the three part indices that tick and paint read.
     */
    public UnitTemplate template;

    public static void updateMovement() {
        // Every element of World.candidateList must be an Enemy or the cast throws.
        for (int i = Enemy.config[0]; i < World.candidateList.size(); ++i) {
            final Enemy enemy = (Enemy)World.candidateList.elementAt(i);
            // A null background makes the next tick choose an overlay again, and a deathFrame of
            // -1 keeps paint from drawing the old one meanwhile.
            enemy.background = null;
            enemy.deathFrame = Enemy.config[1];
        }
    }

    /**
     * posX and posY are set directly here. template is the shared templates entry, not a copy.
     */
    public Enemy(final int state, final int posX, final int posY, final int templateIndex) {
        this.posX = posX;
        this.posY = posY;
        super.state = state;
        // templates must be loaded and templateIndex in range. clears() nulls templates.
        this.template = Enemy.templates[templateIndex];
    }

    public final void tick() {
        // An overlay is chosen only while background is null. Once set, it is kept until
        // updateMovement clears it.
        if (super.background == null) {
            final byte none = (byte)Enemy.config[1];
            // kindByTile maps currentTile.size 1 and 2 to 9, 3 and 4 to 10, 5 and 6 to 11, and 0
            // to -1. The size is used as an index into this 7-entry table, so it must be 0 to 6
            // whenever moveCount is 9 or 10.
            final byte[] table = new byte[Enemy.config[2]];
            table[Enemy.config[0]] = none;
            table[Enemy.config[3]] = (byte)Enemy.config[4];
            table[Enemy.config[5]] = (byte)Enemy.config[4];
            table[Enemy.config[6]] = (byte)Enemy.config[7];
            table[Enemy.config[8]] = (byte)Enemy.config[7];
            table[Enemy.config[9]] = (byte)Enemy.config[10];
            table[Enemy.config[11]] = (byte)Enemy.config[10];
            final byte[] kindByTile = table;
            // First check: the player's moveCount is 9 or 10, and its current tile maps to this
            // enemy's kind.
            if (Unit.getInstance().moveCount >= Enemy.config[4] && Unit.getInstance().moveCount <= Enemy.config[7] && Unit.getInstance().currentTile.size > 0 && kindByTile[Unit.getInstance().currentTile.size] == this.template.kind) {
                if (Unit.getInstance().chatLog != null) {
                    // With a chatLog, animation 62 is used only when cursor is on the last entry
                    // of path (cursor + 1 == length). Otherwise background stays null and the
                    // check repeats next tick.
                    if (Unit.getInstance().chatLog != null && Unit.getInstance().chatLog.cursor + Enemy.config[3] == Unit.getInstance().chatLog.path.length) {
                        super.background = World.animations[Enemy.config[12]];
                        super.deathFrame = Enemy.config[0];
                    }
                }
                else {
                    // Without a chatLog, a match gives animation 57.
                    super.background = World.animations[Enemy.config[13]];
                    super.deathFrame = Enemy.config[0];
                }
            }
            else {
                // Otherwise the world is updated and its tile code is compared with the kind
                // instead. No chatLog gives 57, and a chatLog gives 62 on the last path entry and
                // 57 before it. No match leaves background null.
                World.updateWorld();
                final byte tileCode = World.getTileCode();
                if (Unit.getInstance().chatLog != null || tileCode != this.template.kind) {
                    if (Unit.getInstance().chatLog != null && tileCode == this.template.kind) {
                        if (Unit.getInstance().chatLog.cursor + Enemy.config[3] == Unit.getInstance().chatLog.path.length) {
                            super.background = World.animations[Enemy.config[12]];
                        }
                        else {
                            super.background = World.animations[Enemy.config[13]];
                        }
                        super.deathFrame = Enemy.config[0];
                    }
                }
                else {
                    super.background = World.animations[Enemy.config[13]];
                    super.deathFrame = Enemy.config[0];
                }
            }
        }
        super.tick();
        // Unit.tick counts frameOffset up to 100, past the 30 poses of Unit.collisionFlags that
        // paint() reads: a person keeps the standing pose 0.
        super.frameOffset = 0;
    }

    public final void paint(final ScaledGraphics g) {
        // Nothing is drawn unless isHovered() is true, and nothing is ever drawn in state 15.
        if (!this.isHovered() || super.state == Enemy.config[14]) {
            return;
        }
        // Units with a non-zero team use Unit's drawing, so the rest of this method only handles
        // team 0.
        if (super.team != 0) {
            super.paint(g);
            return;
        }
        if (this.template == null) {
            return;
        }
        // Kinds 13, 31 and 27 are single sprites (1060, 1291 and 1224). When this enemy is the
        // player's activeView, sprite 988 is drawn first, one pixel above posY - armor2.
        if (this.template.kind == Enemy.config[15]) {
            if (Unit.getInstance().activeView != null && Unit.getInstance().activeView.equals(this)) {
                SpriteRenderer.draw(g, Enemy.config[16], super.posX, super.posY - super.armor2 - Enemy.config[3], Enemy.config[0], Enemy.config[17]);
            }
            SpriteRenderer.draw(g, Enemy.config[18], super.posX, super.posY, Enemy.config[0], Enemy.config[17]);
            // Kind 13 also shows CollisionUtil.goldCount, placed 12 pixels plus a smallFont line
            // height above posY.
            Assets.defaultFont.drawString(g, String.valueOf(CollisionUtil.goldCount), super.posX, super.posY - Enemy.config[7] - Enemy.config[5] - Assets.smallFont.height(), Enemy.config[5]);
            return;
        }
        if (this.template.kind == Enemy.config[19]) {
            if (Unit.getInstance().activeView != null && Unit.getInstance().activeView.equals(this)) {
                SpriteRenderer.draw(g, Enemy.config[16], super.posX, super.posY - super.armor2 - Enemy.config[3], Enemy.config[0], Enemy.config[17]);
            }
            SpriteRenderer.draw(g, Enemy.config[20], super.posX, super.posY, Enemy.config[0], Enemy.config[17]);
            return;
        }
        if (this.template.kind == Enemy.config[21]) {
            if (Unit.getInstance().activeView != null && Unit.getInstance().activeView.equals(this)) {
                SpriteRenderer.draw(g, Enemy.config[16], super.posX, super.posY - super.armor2 - Enemy.config[3], Enemy.config[0], Enemy.config[17]);
            }
            SpriteRenderer.draw(g, Enemy.config[22], super.posX, super.posY, Enemy.config[0], Enemy.config[17]);
            return;
        }
        // Pose part 0 uses the secondPart table, part 1 uses firstPart and part 2 uses thirdPart.
        // They are drawn in that order, so thirdPart ends up on top.
        final Skeleton slotTable = World.tables[this.template.secondPart];
        final Skeleton slotTable2 = World.tables[this.template.firstPart];
        final Skeleton slotTable3 = World.tables[this.template.thirdPart];
        // For each part, collisionFlags[frameOffset][part] gives a slot index, an x offset and a y
        // offset that is subtracted from posY. facing2 1 adds the x offsets and passes 0, 0. Any
        // other facing subtracts them and passes 2 and 24 instead. Because tick sets frameOffset
        // to 0, pose 0 is read.
        if (super.facing2 == Enemy.config[3]) {
            SpriteRenderer.draw(g, slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].frameId, super.posX + Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[3]] + slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[5]] + slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].offsetY, Enemy.config[0], Enemy.config[0]);
            SpriteRenderer.draw(g, slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].frameId, super.posX + Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[3]] + slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[5]] + slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].offsetY, Enemy.config[0], Enemy.config[0]);
            SpriteRenderer.draw(g, slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].frameId, super.posX + Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[3]] + slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[5]] + slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].offsetY, Enemy.config[0], Enemy.config[0]);
        }
        else {
            SpriteRenderer.draw(g, slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].frameId, super.posX - Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[3]] - slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[5]] + slotTable.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[0]][Enemy.config[0]]].offsetY, Enemy.config[5], Enemy.config[23]);
            SpriteRenderer.draw(g, slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].frameId, super.posX - Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[3]] - slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[5]] + slotTable2.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[3]][Enemy.config[0]]].offsetY, Enemy.config[5], Enemy.config[23]);
            SpriteRenderer.draw(g, slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].frameId, super.posX - Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[3]] - slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].offsetX, super.posY - Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[5]] + slotTable3.slots[Unit.collisionFlags[super.frameOffset][Enemy.config[5]][Enemy.config[0]]].offsetY, Enemy.config[5], Enemy.config[23]);
        }
        // The overlay frame advances only on paints where frameCounter is even, and wraps to 0
        // after the last frame. For example, with four frames it plays 0, 1, 2, 3, then 0.
        if (super.deathFrame >= 0 && super.background != null && super.team == 0) {
            SpriteRenderer.draw(g, super.background.frames[super.deathFrame].spriteId, super.posX + super.background.frames[super.deathFrame].offsetX, super.posY + super.background.frames[super.deathFrame].offsetY, Enemy.config[0], Enemy.config[6]);
            if (Config.frameCounter % Enemy.config[5] == 0 && (super.deathFrame += Enemy.config[3]) >= super.background.frames.length) {
                super.deathFrame = Enemy.config[0];
            }
        }
        // When this enemy is the player's activeView, the icon rises 7 pixels plus a smallFont
        // line above posY - armor2, leaving room for marker sprite 988 at 2 pixels above.
        // Otherwise the icon sits 3 pixels plus a line above.
        if (Unit.getInstance().activeView != null && Unit.getInstance().activeView.equals(this)) {
            Assets.iconFont.drawString(g, this.template.icon, super.posX, super.posY - super.armor2 - Assets.smallFont.height() - Enemy.config[2], Enemy.config[5], Assets.textColor);
            SpriteRenderer.draw(g, Enemy.config[16], super.posX, super.posY - super.armor2 - Enemy.config[5], Enemy.config[0], Enemy.config[17]);
            return;
        }
        Assets.iconFont.drawString(g, this.template.icon, super.posX, super.posY - super.armor2 - Enemy.config[6] - Assets.smallFont.height(), Enemy.config[5], Assets.textColor);
    }

    public static void cinitclone() {
        (Enemy.config = new int[24])[0] = 0;
        // -1 is both the deathFrame value that turns the overlay off and the kindByTile entry for
        // tile size 0.
        Enemy.config[1] = -1;
        Enemy.config[2] = 7;
        Enemy.config[3] = 1;
        Enemy.config[4] = 9;
        Enemy.config[5] = 2;
        Enemy.config[6] = 3;
        Enemy.config[7] = 10;
        Enemy.config[8] = 4;
        Enemy.config[9] = 5;
        Enemy.config[10] = 11;
        Enemy.config[11] = 6;
        Enemy.config[12] = 62;
        Enemy.config[13] = 57;
        Enemy.config[14] = 15;
        Enemy.config[15] = 13;
        Enemy.config[16] = 988;
        Enemy.config[17] = 33;
        Enemy.config[18] = 1060;
        Enemy.config[19] = 31;
        Enemy.config[20] = 1291;
        Enemy.config[21] = 27;
        Enemy.config[22] = 1224;
        Enemy.config[23] = 24;
    }

    /**
     * Clears templates and config; cinitclone() and new templates are needed before further use.
     */
    public static void clears() {
        Enemy.templates = null;
        Enemy.config = null;
    }

    static {
        Static.regClass(120);
        cinitclone();
    }
}
