package unnamed;

public class Unit extends Entity {
    private static Unit instance;

    public static int currentMap;

    public static int counter;

    public static boolean soundEnabled;

    public static boolean attackAir;

    public static boolean attackGround;

    public boolean airborne;

    public int facing2;

    private byte direction;

    public int baseAnim;

    private int animTimer;

    private boolean hasSpecial;

    public Unit lastAttacker;

    public long lastTick;

    private long lastUpdateTime;

    public boolean active;

    public int hitCount;

    public TimedSprite buffs;

    public Map frameSet;

    public Unit followTarget;

    public Character[] slots;

    public short mode;

    public int frameOffset;

    private ItemList accessory;

    public Character[] bagSlots;

    public int posX;

    public int posY;

    public int drawX;

    public short equipmentIds[];

    public int damage;

    public int state;

    public short weaponId;

    public short bootsId;

    public int attackPower;

    public int defense;

    public int speed;

    public int speedLevel;

    public int maxHp;

    public int hitboxOffsetY;

    public int attackStyle;

    public int deathFrame;

    public Animation background;

    public Pickup activeSkill;

    private Animation hitEffect;

    private Animation auraEffect;

    private int castTick;

    private int anim_movex;

    private int anim_movey;

    private int animFrame;

    private int anim_movexR;

    private int attackFrame;

    private int followMoveX;

    private int followMoveY;

    public int deltaY;

    private Animation anim;

    private int auraf;

    private int auraOffsetY;

    public int pathIndex2;

    private Animation followMarker;

    private int frameCursor;

    public int actionTimer;

    public ItemList currentPlayer;

    public SpriteAnimation animation;

    public UnitExtra extra;

    public Slot transformAnims[];

    public Pickup chatBubble;

    public SpriteMover chat;

    public Character[] actionBar;

    public int highlightIndex;

    public int actionDelay;

    public int exp;

    public int level;

    private int moveCount;

    /**
     * Nearly every number in this class is read from this table by index, including loop starts,
     * steps, flags and sprite ids. Changing one entry changes every branch that reads it.
     */
    private static int [] constants2;

    private int yPos;

    public void draw(Canvas2 g) {
        if (!isHovered()) {
            if (frameSet != null) {
                // frameCursor is read from the active groups before frameSet is cleared, so the
                // cursor stays at the end position after the set is gone.
                frameCursor = getActiveGroups().length;
                frameSet = null;
                transformAnims = null;
                hitEffect = null;
                background = null;
                castTick = constants2[55];
                deathFrame = constants2[55];
            }
        } else {
            drawBody(g, posX, posY);
            if (state != constants2[16]) {
                if (equipmentIds == null || equipmentIds[constants2[1]] <= 0) {
                    drawBackLayer(g);
                    // Layers are played only while the cursor is inside the group array. Otherwise
                    // just the unit body is drawn.
                    if (!(frameSet == null || frameCursor >= getActiveGroups().length)) {
                        try {
                            Layer groups[] = getActiveGroups();
                            frameOffset = groups[frameCursor].frameOffset;
                            // An animation index of 0 means "no new animation for this group".
                            // Non-zero indices are shifted down by constants2[0] before reading
                            // the table. A new animation restarts its frame and offsets.
                            if (groups[frameCursor].animIndex1 != 0) {
                                anim = GameData.animationTable[groups[frameCursor].animIndex1 - constants2[0]];
                                anim_movey = constants2[1];
                                anim_movex = constants2[1];
                                animFrame = constants2[1];
                            }

                            if (groups[frameCursor].animIndex2 != 0) {
                                followMarker = GameData.animationTable[groups[frameCursor].animIndex2 - constants2[0]];
                                followMoveY = constants2[1];
                                followMoveX = constants2[1];
                                attackFrame = constants2[1];
                            }

                            if (groups[frameCursor].animIndex3 != 0) {
                                auraEffect = GameData.animationTable[groups[frameCursor].animIndex3 - constants2[0]];
                                auraOffsetY = constants2[1];
                                anim_movexR = constants2[1];
                                auraf = constants2[1];
                            }

                            if (groups != null && groups[frameCursor]!= null && groups[frameCursor].spriteIndex != 0) {
                                chat = new SpriteMover(this, GameData.spriteTable[groups[frameCursor].spriteIndex - constants2[0]]);
                                chat.cooldown = constants2[38];
                                chat.posX = posX + groups[frameCursor].moveX;
                                chat.posY = posY + groups[frameCursor].moveY;
                            }
                            drawUnit(g);
                            // The two branches differ only in direction. Here the X offsets are
                            // added and flip constants2[1] is used. In the other branch the X
                            // offsets are subtracted and flip constants2[11] is used, mirroring
                            // the layer around posX. Y handling is the same in both.
                            if (this.facing2 == constants2[0]) {
                                if (anim != null) {
                                    // A zero offset counts as "not yet taken", so it is refilled
                                    // from the current group on every frame where it is still
                                    // zero. A configured offset of 0 therefore always tracks the
                                    // current group.
                                    if (anim_movex == 0) {
                                        anim_movex = groups[frameCursor].offsetX1;
                                    }
                                    if (anim_movey == 0) {
                                        anim_movey = groups[frameCursor].offsetY1;
                                    }
                                    SpriteDrawer.drawSprite(g, anim.frames[animFrame].spriteId, posX + anim_movex + anim.frames[animFrame].offsetX, posY + anim_movey + anim.frames[animFrame].offsetY, constants2[1], constants2[9]);
                                    // Each layer advances one frame per draw call. When it runs
                                    // past its last frame, the layer and its offsets are cleared
                                    // so the next group can start a new one.
                                    animFrame += constants2[0];
                                    if (animFrame >= anim.frames.length) {
                                        anim = null;
                                        animFrame =constants2[1];
                                        anim_movey = constants2[1];
                                        anim_movex = constants2[1];
                                    }
                                }
                                if (followMarker != null) {
                                    if (followMoveX == 0) {
                                        followMoveX = groups[frameCursor].offsetX2;
                                    }
                                    if (followMoveY == 0) {
                                        followMoveY = groups[frameCursor].offsetY2;
                                    }
                                    SpriteDrawer.drawSprite(g, followMarker.frames[attackFrame].spriteId, posX + followMoveX + followMarker.frames[attackFrame].offsetX, posY + followMoveY + followMarker.frames[attackFrame].offsetY, constants2[1], constants2[9]);
                                    attackFrame = attackFrame + constants2[0];
                                    if (attackFrame >= followMarker.frames.length) {
                                        followMarker = null;
                                        attackFrame = constants2[1];
                                        followMoveX = constants2[1];
                                        followMoveY = constants2[1];
                                    }
                                }
                                if (auraEffect != null) {
                                    if (anim_movexR == 0) {
                                        anim_movexR = groups[frameCursor].offsetX3;
                                    }
                                    if (auraOffsetY == 0) {
                                        auraOffsetY = groups[frameCursor].offsetY3;
                                    }
                                    SpriteDrawer.drawSprite(g, auraEffect.frames[auraf].spriteId, posX + anim_movexR + auraEffect.frames[auraf].offsetX, posY + auraOffsetY + auraEffect.frames[auraf].offsetY, constants2[1], constants2[9]);
                                    auraf += constants2[0];
                                    if (auraEffect.frames != null) {
                                        if (auraf >= auraEffect.frames.length) {
                                            auraEffect = null;
                                            auraf = constants2[1];
                                            anim_movexR = constants2[1];
                                            auraOffsetY = constants2[1];
                                        }
                                    }
                                }
                            } else {
                                if (anim != null) {
                                    if (anim_movex == 0) {
                                        anim_movex = groups[frameCursor].offsetX1;
                                    }
                                    if (anim_movey == 0) {
                                        anim_movey = groups[frameCursor].offsetY1;
                                    }
                                    SpriteDrawer.drawSprite(g, anim.frames[animFrame].spriteId, posX - anim_movex - anim.frames[animFrame].offsetX, posY + anim_movey + anim.frames[animFrame].offsetY, constants2[11], constants2[9]);
                                    animFrame += constants2[0];
                                    if (animFrame >= anim.frames.length) {
                                        anim = null;
                                        animFrame = constants2[1];
                                        anim_movex = constants2[1];
                                        anim_movey = constants2[1];
                                    }
                                }

                                if (followMarker != null) {
                                    if (followMoveX == 0) {
                                        followMoveX = groups[frameCursor].offsetX2;
                                    }
                                    if (followMoveY == 0) {
                                        followMoveY = groups[frameCursor].offsetY2;
                                    }
                                    SpriteDrawer.drawSprite(g, followMarker.frames[attackFrame].spriteId, posX - followMoveX - followMarker.frames[attackFrame].offsetX, posY + followMoveY + followMarker.frames[attackFrame].offsetY, constants2[11], constants2[9]);
                                    attackFrame = attackFrame + constants2[0];
                                    if (attackFrame >= followMarker.frames.length) {
                                        followMarker = null;
                                        attackFrame = constants2[1];
                                        followMoveX = constants2[1];
                                        followMoveY = constants2[1];
                                    }
                                }
                                if (auraEffect != null) {
                                    if (anim_movexR == 0) {
                                        anim_movexR = groups[frameCursor].offsetX3;
                                    }
                                    if (auraOffsetY == 0) {
                                        auraOffsetY = groups[frameCursor].offsetY3;
                                    }

                                    SpriteDrawer.drawSprite(g, auraEffect.frames[auraf].spriteId, posX - anim_movexR - auraEffect.frames[auraf].offsetX, posY + auraOffsetY + auraEffect.frames[auraf].offsetY, constants2[11], constants2[9]);
                                    auraf += constants2[0];
                                     if (auraEffect.frames != null) {
                                         if (auraf >= auraEffect.frames.length) {
                                             auraEffect = null;
                                             auraf = constants2[1];
                                             anim_movexR = constants2[1];
                                             auraOffsetY = constants2[1];
                                         }
                                     }
                                }
                            }
                            // Any exception above skips this advance, so the same group is tried
                            // again on the next draw.
                            frameCursor += constants2[0];
                        } catch (Exception exception) {
                            System.out.println("loi paint charskill");
                        }
                    } else {
                        drawUnit(g);
                    }
                    if (chat != null) {
                        this.chat.draw(g);
                    }
                    if (transformAnims != null) {
                        try {
                            // Each entry is either tile-anchored or owner-anchored. Its placement
                            // runs once, guarded by selected, and then the current cell is drawn
                            // every frame at the anchor.
                            for (int i = constants2[1]; i < transformAnims.length; i++) {
                                if (transformAnims[i] != null) {
                                    if (transformAnims[i].tile != null) {
                                        if (!transformAnims[i].selected) {
                                            transformAnims[i].tile.prepare();
                                            transformAnims[i].tile.owner = this;
                                            if (this.active) {
                                                getInstance();
                                                getInstance();
                                                AppUtil.randomBelow(constants2[22]);
                                            }
                                            // Tiles whose kind is constants2[91] or constants2[92]
                                            // are not placed, but they are still drawn below.
                                            if (transformAnims[i].tile.kind != constants2[91] && transformAnims[i].tile.kind != constants2[92])

                                                GameData.placeAt((transformAnims[i].tile.x), (transformAnims[i].tile.y - (transformAnims[i].tile.height >> constants2[0])), this.facing2);
                                            transformAnims[i].selected = constants2[0] != 0;
                                        }
                                        SpriteDrawer.drawSprite(g, transformAnims[i].getCellCode(), transformAnims[i].tile.x, transformAnims[i].tile.y, constants2[1], constants2[19]);
                                    } else {
                                        if (transformAnims[i].owner != null) {
                                            if (!transformAnims[i].selected) {
                                                // The owner's direction and theme are changed only
                                                // when its attackStyle is non-negative.
                                                if ((transformAnims[i].owner.attackStyle >= 0)) {
                                                    Unit unit = transformAnims[i].owner;
                                                    unit.direction = (byte) constants2[8];
                                                    unit.applyThemeIndex(constants2[24]); }

                                                GameData.placeAt(transformAnims[i].owner.posX, (transformAnims[i].owner.posY - (transformAnims[i].owner.hitboxOffsetY >> constants2[0])), this.facing2);
                                                transformAnims[i].selected = constants2[0]!= 0;
                                            }
                                            SpriteDrawer.drawSprite(g, transformAnims[i].getCellCode(),transformAnims[i].owner.posX, transformAnims[i].owner.posY, constants2[1],constants2[19]);
                                        }
                                    }

                                    // The entry's frame index advances on every draw. The entry is
                                    // dropped once the index reaches its grid's tile count, which
                                    // ends that transform.
                                    if ((transformAnims[i].index += constants2[0]) >= transformAnims[i].grid.tiles.length) {
                                        transformAnims[i] = null;
                                    }
                                }
                            }
                        } catch (Exception exception) {
                        }
                    }

                    // Unlike the skill layers, the cast and death effects advance only on frames
                    // where frameCounter is a multiple of constants2[11], so they play more
                    // slowly. On finishing they reset to constants2[55] and drop the animation.
                    if (castTick >= 0 && hitEffect != null) {
                        SpriteDrawer.drawSprite(g, hitEffect.frames[castTick].spriteId, posX + hitEffect.frames[castTick].offsetX, posY + hitEffect.frames[castTick].offsetY, constants2[1], constants2[9]);
                        if (GameLoop.frameCounter % constants2[11] == 0) {
                            castTick += constants2[0];
                            if (castTick >= hitEffect.frames.length) {
                                castTick = constants2[55];
                                hitEffect = null;
                            }
                        }
                    }

                    if (deathFrame >= 0 && background != null) {
                        SpriteDrawer.drawSprite(g, background.frames[deathFrame].spriteId, posX + background.frames[deathFrame].offsetX, posY + background.frames[deathFrame].offsetY, constants2[1], constants2[9]);
                        if (GameLoop.frameCounter % constants2[11] == 0) {
                            deathFrame += constants2[0];
                            if (deathFrame >= background.frames.length) {
                                deathFrame = constants2[55];
                                background = null;
                            }
                        }
                    }
                    if (hasSpecial) {
                        // The first threshold that animTimer falls below picks the sprite. Past
                        // all three thresholds, the sprite alternates between two ids depending on
                        // frameCounter modulo constants2[11].
                        if (animTimer < constants2[11]) {
                            SpriteDrawer.drawSprite(g, constants2[93], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (animTimer < constants2[8]) {
                            SpriteDrawer.drawSprite(g, constants2[94], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (animTimer < constants2[5]) {
                            SpriteDrawer.drawSprite(g, constants2[95], posX, posY - yPos, constants2[1], constants2[9]);
                        } else if (GameLoop.frameCounter % constants2[11] == 0) {
                            SpriteDrawer.drawSprite(g, constants2[96], posX, posY - yPos, constants2[1], constants2[9]);
                        } else {
                            SpriteDrawer.drawSprite(g, constants2[97], posX, posY - yPos, constants2[1], constants2[9]);
                        }
                    }
                    try {
                        if (this.chatBubble != null) {
                            this.chatBubble.draw(g);
                        }
                    } catch (Exception exception1) {
                        exception1.printStackTrace();
                    }
                    // Accessories are drawn for every state except constants2[0] and
                    // constants2[32].
                    if (state != constants2[0]) {
                        if (state != constants2[32]) {
                            for (int i = constants2[1]; i < accessory.size(); i++) {
                                SpriteState sprite = (SpriteState) accessory.elementAt(i);
                                sprite.draw(g);
                            }

                        }
                    }
                    drawStatusBar(g, posX, posY);
                }

            }
        }
    }



    private void updateAnimation() {
        if (state != constants2[45] && state != constants2[30]) {
            // There are two reset paths. This one runs when the active skill reports state 0, and
            // it also drops the skill, the transform animations and the mover. The next block runs
            // only when the cursor has passed the last group and no mover is pending, and it keeps
            // activeSkill and transformAnims.
            if (frameSet != null && activeSkill != null && activeSkill.state == 0) {
                if (!active) {
                    // For units that are not active, the tile flags under the unit decide the
                    // outcome: if the masked bits match, applyTileState runs; otherwise the unit's
                    // state is forced to constants2[32].
                    if ((TileMap.tileFlags(posX, posY) & constants2[11]) == constants2[11]) {
                        applyTileState();
                    } else {
                        state = constants2[32];
                    }
                }
                frameCursor = constants2[1];
                frameSet = null;
                auraEffect = null;
                followMarker = null;
                anim = null;
                auraf = constants2[1];
                attackFrame = constants2[1];
                animFrame = constants2[1];
                activeSkill = null;
                transformAnims = null;
                chat = null;
            }
            // This also requires the mover to be gone, so a trailing sprite effect can finish
            // before the skill state is reset.
            if (frameSet != null && chat == null && frameCursor >= getActiveGroups().length) {
                if (!active) {
                    if ((TileMap.tileFlags(posX, posY) & constants2[11]) == constants2[11]) {
                        applyTileState();
                    } else {
                        state = constants2[32];
                    }
                }
                frameCursor = constants2[1];
                frameSet = null;
                auraEffect = null;
                followMarker = null;
                anim = null;
                auraf = constants2[1];
                attackFrame = constants2[1];
                animFrame = constants2[1];
                chat = null;
            }
            Layer groups[];
            if ((groups = getActiveGroups()) != null) {
                if (active && this.buffs.image.kind == constants2[11]) {
                    // This fires on exactly one frame: when the cursor equals the group count
                    // minus that count divided by constants2[9]. For example, 12 groups with a
                    // divisor of 4 trigger at cursor 9. The cursor must pass through this exact
                    // value, so any change to the step in draw affects this point.
                    if (frameCursor == groups.length - groups.length / constants2[9]) {
                        Controller.getInstance().sendCurrentPhase();
                        updateSnapshot();
                        return;
                    }
                } else {
                    // For this branch, the phase is sent only when there is a skill, a follow
                    // target for a non-active unit, or an attackable target for an active unit,
                    // and no mover is still playing.
                    if ((activeSkill != null || (!active && followTarget != null) || (active && followTarget != null && canAttackTarget(followTarget))))
                        if (chat == null) {
                            if (frameCursor == groups.length - groups.length / constants2[9]) {
                                updateTargets();
                                if (active) {
                                    updateSnapshot();

                                }
                            }
                        }
                }
            }
        }
    }
    public static int sumSkillValue() {
        Character slots[];
        // This sums the cost entries for bag cards of kind constants2[36]. Empty slots are
        // skipped. The item id is used directly as a cost table index, so only ids up to
        // constants2[9] are counted.
        slots = Unit.getInstance().bagSlots;
        int total = constants2[1];
        for (int i = constants2[1]; i < slots.length; i++) {
            Character card;

            if ((card = slots[i]) != null &&
                    (card).template.kind == constants2[36]) {
            if ((card).template.itemId <= constants2[9])
                total += GameData.costTable[(card).template.itemId];
            }
        }
        return total;
    }
    /**
     * This returns null unless the unit is airborne and the action bar entry at constants2[8]
     * holds item constants2[77] with a score of at least constants2[9]. Callers must handle null.
     */
    private int[] createSpecialValues() {
        int[] values = null;
        if (airborne)
            if (actionBar[constants2[8]].template.itemId == constants2[77])
                if (actionBar[constants2[8]].score >= constants2[9]) {
                    // The array length comes from constants2[9], while only the three indices
                    // named below are filled.
                    values = new int[constants2[9]];
                    values[constants2[1]] = constants2[99];
                    values[constants2[0]] = constants2[100];
                    values[constants2[11]] = constants2[101];
                }
        return values;
    }

    /**
     * Each group of three slots starts its count at constants2[11], subtracts one per empty slot,
     * and passes that count to flagMovable for all three slots. Empty slots are included in those
     * calls.
     */
    public final void refreshSlots() {
        int top;

        int firstRow;

        int secondRow;
        firstRow = secondRow = constants2[11];
        top = constants2[11];
        if (slots[constants2[1]] == null)
            firstRow--;
        if (slots[constants2[32]] == null)
            firstRow--;
        if (slots[constants2[30]] == null)
            firstRow--;
        flagMovable(slots[constants2[1]], firstRow);
        flagMovable(slots[constants2[32]], firstRow);
        flagMovable(slots[constants2[30]], firstRow);

        if (slots[constants2[11]] == null)
            secondRow--;
        if (slots[constants2[5]] == null)
            secondRow--;
        if (slots[constants2[14]] == null)
            secondRow--;
        flagMovable(slots[constants2[11]], secondRow);
        flagMovable(slots[constants2[5]], secondRow);
        flagMovable(slots[constants2[14]], secondRow);
        if (slots[constants2[8]] == null)
            top--;
        if (slots[constants2[9]] == null)
            top--;
        if (slots[constants2[25]] == null)
            top--;
        // The effect flags on slot constants2[0] are switched depending on whether its score
        // matches the task category. Only modifiers whose stat code is constants2[11] are touched.
        if (slots[constants2[0]] != null) {
            if (slots[constants2[0]].score == getTaskCategory()) {
                if (slots[constants2[0]].effects != null)
                    for (int i = constants2[1]; i < slots[constants2[0]].effects.size(); i++) {
                        Modifier m;
                        if ((m = (Modifier)slots[constants2[0]].effects.elementAt(i)).stat.code == constants2[11])
                            m.flags = (byte) constants2[0];
                    }
            } else if (slots[constants2[0]].effects != null) {
                for (int i = constants2[1]; i < slots[constants2[0]].effects.size(); i++) {
                    Modifier m;
                    if ((m = (Modifier)slots[constants2[0]].effects.elementAt(i)).stat.code == constants2[11])
                        m.flags = (byte) constants2[1];
                }
            }
        }
        // The top count is computed above but applied only after the effect flags are set.
        flagMovable(slots[constants2[8]], top);
        flagMovable(slots[constants2[9]], top);
        flagMovable(slots[constants2[25]], top);
    }

    public final void paintEffect(Canvas2 g, int x, int y) {
        int costs[];

        // No sprite is drawn when there are no upgrade costs.
        if ((costs = getUpgradeCosts()) != null) {
            int phase;
            // The phase cycles with frameCounter modulo constants2[41]. Thresholds are checked
            // from highest to lowest, and each band draws a different entry with a small position
            // shift.
            if ((phase = GameLoop.frameCounter % constants2[41]) > constants2[25]) {
                SpriteDrawer.drawSprite(g, costs[constants2[1]], x, y, constants2[1], constants2[19]);
            } else if (phase > constants2[32]) {
                SpriteDrawer.drawSprite(g, costs[constants2[0]], x, y + constants2[11], constants2[1], constants2[19]);
            } else if (phase > constants2[9]) {
                SpriteDrawer.drawSprite(g, costs[constants2[11]], x - constants2[11], y + constants2[0], constants2[1], constants2[19]);
            } else {
                SpriteDrawer.drawSprite(g, costs[constants2[9]], x - constants2[11], y, constants2[1], constants2[19]);
            }
        }
    }

    /**
     * Each reference is null-checked in turn. The result is true only when the action bar entry at
     * constants2[8] holds one of two item ids.
     */
    public final boolean isAirborne() {
        if (this.actionBar != null) {
            if(this.actionBar[constants2[8]] != null ){
                if(this.actionBar[constants2[8]].template != null){
                if (this.actionBar[constants2[8]].template.itemId == constants2[72] || this.actionBar[constants2[8]].template.itemId == constants2[90])

                    return constants2[0] !=0;
            }
            }
        }
        return  constants2[1]!=0;
    }

    /**
     * The subtraction happens in int before abs, so extreme inputs wrap before the absolute value
     * is taken.
     */
    private static int absDiff(int i, int i2) {
        return MathUtil.abs(i - i2);
    }




}
