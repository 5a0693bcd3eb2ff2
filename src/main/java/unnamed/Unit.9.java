package unnamed;

/**
 * Player-side unit. Many static helpers read the shared instance from getInstance() rather than
 * this, and the bag, box and action bar arrays hold Character items whose amount field records the
 * slot they sit in.
 */
public class Unit extends EffectGroup {
    public int moveCount;
    public int attackPower;
    public SyncVector entries;
    public Enemy activeView;
    public int speedLevel;
    public String name;
    public int armor;
    public int defense;
    private static int[] constants2;
    private byte direction2;
    public int direction;
    private TileGrid animation;
    public int posY;
    private long lastUpdateTime;
    private int pathIndex;
    public static boolean soundEnabled;
    public boolean isFlipped;
    public TimedSprite buffs;
    public static boolean soundEnabled2;
    public TimedSprite effects;
    public long createdAt;
    public int posX;
    public TileGrid background;
    public Unit lastAttacker;
    public int pathIndex2;
    public static int nextId;
    private static Unit instance;
    public DialogBubble animator;
    public static boolean autoTarget;
    public static boolean autoFight;
    public Unit followTarget;
    public static boolean autoPickup;
    public long startTime;
    public WeightSet dialog;
    public Character[] boxSlots;
    public Character[] bagSlots;
    public SpriteMover chat;
    public Character[] actionBar;
    public byte team;
    public int attackStyle;
    public boolean canAttack;
    public boolean airborne;
    public EntryGroup currentTile;
    public int state;
    public boolean isHidden;
    public SyncVector candidateList;
    public int attackRadius;
    public static boolean hasTarget;
    public Missile2 hoverTarget;
    public boolean dead;
    public short classId;
    public boolean airborne2;
    public static int timer;
    public boolean hasOverlay;
    public Unit2 activeSkill;
    public int comboTimer;

    /**
     * classId depends only on whether direction is zero. Every non-zero direction gets the same
     * value.
     */
    public final void updateFacing() {
        if (this.direction == 0) {
            this.classId = (short) constants2[25];
            return;
        }
        this.classId = (short) constants2[1];
    }

    /**
     * Rebuilds the on-screen target list and advances the selection by one entry on each call.
     * Exactly one of activeSkill, activeView, followTarget and hoverTarget is left set, or all are
     * cleared when nothing is visible. It does nothing while the shared instance has a dialog or
     * chat open.
     */
    public final void refreshCandidates() {
        // A dead follow target is dropped first, so it can never be the match that the cycling
        // starts from.
        if (this.followTarget != null && this.followTarget.dead) {
            this.followTarget = null;
        }

        if (getInstance().dialog == null && getInstance().chat == null) {
            this.candidateList.removeAllElements();

            // index of the entry after the current target, so repeated calls cycle through the candidates
            int selectedIndex = constants2[1];

            // Left, right and top are inset by the same table entry. The bottom edge uses the full
            // view height with no inset.
            final int left = World.cameraX + constants2[38];
            final int right = World.cameraX + Config.screenWidth - constants2[38];
            final int top = World.cameraY + constants2[38];
            final int bottom = World.cameraY + World.viewHeight;

            // This branch collects missiles, skills, enemies and units in that order. The other
            // branch collects units first, then missiles, skills and enemies. That order is the
            // order in which repeated calls step through the targets.
            if (CollisionUtil.zoneType != constants2[9] && CollisionUtil.mapId != constants2[308]) {
                for (int i = constants2[1]; i < World.missiles.size(); ++i) {
                    final Missile2 missile = (Missile2) World.missiles.elementAt(i);
                    if (left <= missile.x && missile.x <= right && top <= missile.y && missile.y <= bottom) {
                        this.candidateList.addElement(missile);
                        if (this.hoverTarget != null && missile.equals(this.hoverTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.unit2List.size(); ++i) {
                    final Unit2 skill;
                    // Some skill types are hidden from particular teams. Unlike the later branch,
                    // this one also drops one type in one status unless isActive() is true.
                    if (((skill = (Unit2) World.unit2List.elementAt(i)).typeId != constants2[229] || getInstance().team != constants2[8]) && (skill.typeId != constants2[309] || getInstance().team != constants2[30]) && (skill.typeId != constants2[91] || getInstance().team != constants2[8]) && (skill.typeId != constants2[310] || getInstance().team != constants2[8]) && (skill.typeId != constants2[92] || getInstance().team != constants2[30]) && (skill.typeId != constants2[311] || getInstance().team != constants2[30]) && (skill.typeId != constants2[312] || skill.status != constants2[5] || skill.isActive()) && skill.status != constants2[0] && skill.status != 0 && left <= skill.x && skill.x <= right && top <= skill.y && skill.y <= bottom) {
                        this.candidateList.addElement(skill);
                        if (this.activeSkill != null && skill.equals(this.activeSkill)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.enemies.size(); ++i) {
                    final Enemy enemy;
                    if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && left <= enemy.posX && enemy.posX <= right && top <= enemy.posY && enemy.posY <= bottom) {
                        this.candidateList.addElement(enemy);
                        if (this.activeView != null && enemy.equals(this.activeView)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        this.candidateList.addElement(unit);
                        if (this.followTarget != null && unit.equals(this.followTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
                // If the current target was the last entry, selectedIndex equals the size and
                // wraps to the first entry. If no current target was found, it keeps its initial
                // value.
                if (this.candidateList.size() > 0) {
                    if (selectedIndex >= this.candidateList.size()) {
                        selectedIndex = constants2[1];
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Unit2) {
                        this.activeSkill = (Unit2) this.candidateList.elementAt(selectedIndex);
                        clearActiveView();
                        this.followTarget = null;
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Enemy) {
                        this.activeSkill = null;
                        clearActiveView();
                        this.activeView = (Enemy) this.candidateList.elementAt(selectedIndex);
                        this.followTarget = null;
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Unit) {
                        this.activeSkill = null;
                        clearActiveView();
                        this.followTarget = (Unit) this.candidateList.elementAt(selectedIndex);
                        this.hoverTarget = null;
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    if (this.candidateList.elementAt(selectedIndex) instanceof Missile2) {
                        this.activeSkill = null;
                        clearActiveView();
                        this.followTarget = null;
                        this.hoverTarget = (Missile2) this.candidateList.elementAt(selectedIndex);
                        Unit.hasTarget = (constants2[0] != 0);
                        return;
                    }
                    return;
                }
                this.activeSkill = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                // hasTarget takes the same table entry here as the no-match results elsewhere in
                // this class.
                Unit.hasTarget = (constants2[1] != 0);
                return;
            }

            // Outside these two maps, units are filtered by team and state. On these maps every
            // visible living, non-hidden unit is a candidate.
            if (CollisionUtil.mapId != constants2[91] && CollisionUtil.mapId != constants2[313]) {
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        if (CollisionUtil.mapId != constants2[308]) {
                            // Outside the map tested above, only units of another team are listed,
                            // and never those in the two excluded states.
                            if (unit.team != getInstance().team && unit.state != constants2[45] && unit.state != constants2[30]) {
                                this.candidateList.addElement(unit);
                                if (this.followTarget != null && unit.equals(this.followTarget)) {
                                    selectedIndex = this.candidateList.size();
                                }
                            }
                        } else if (instance.team == 0) {
                            this.candidateList.addElement(unit);
                            if (this.followTarget != null && unit.equals(this.followTarget)) {
                                selectedIndex = this.candidateList.size();
                            }
                        } else if (instance.currentTile.size == constants2[32]) {
                            if (instance.team == unit.team) {
                                if (unit.state == constants2[45] || unit.state == constants2[30]) {
                                    this.candidateList.addElement(unit);
                                    if (this.followTarget != null && unit.equals(this.followTarget)) {
                                        selectedIndex = this.candidateList.size();
                                    }
                                }
                            } else if ((instance.team != constants2[8] || unit.team == constants2[30]) && (instance.team != constants2[30] || unit.team == constants2[8]) && unit.state != constants2[45] && unit.state != constants2[30]) {
                                this.candidateList.addElement(unit);
                                if (this.followTarget != null && unit.equals(this.followTarget)) {
                                    selectedIndex = this.candidateList.size();
                                }
                            }
                        } else if ((instance.team != constants2[8] || unit.team == constants2[30]) && (instance.team != constants2[30] || unit.team == constants2[8]) && unit.state != constants2[45] && unit.state != constants2[30]) {
                            this.candidateList.addElement(unit);
                            if (this.followTarget != null && unit.equals(this.followTarget)) {
                                selectedIndex = this.candidateList.size();
                            }
                        }
                    }
                }
            } else {
                for (int i = constants2[1]; i < World.units.size(); ++i) {
                    final Unit unit;
                    if (!(unit = (Unit) World.units.elementAt(i)).dead && unit.state != constants2[16] && !unit.isHidden && left <= unit.posX && unit.posX <= right && top <= unit.posY && unit.posY <= bottom) {
                        this.candidateList.addElement(unit);
                        if (this.followTarget != null && unit.equals(this.followTarget)) {
                            selectedIndex = this.candidateList.size();
                        }
                    }
                }
            }

            for (int i = constants2[1]; i < World.missiles.size(); ++i) {
                final Missile2 missile = (Missile2) World.missiles.elementAt(i);
                if (left <= missile.x && missile.x <= right && top <= missile.y && missile.y <= bottom) {
                    this.candidateList.addElement(missile);
                    if (this.hoverTarget != null && missile.equals(this.hoverTarget)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            for (int i = constants2[1]; i < World.unit2List.size(); ++i) {
                final Unit2 skill;
                if (((skill = (Unit2) World.unit2List.elementAt(i)).typeId != constants2[229] || getInstance().team != constants2[8]) && (skill.typeId != constants2[309] || getInstance().team != constants2[30]) && (skill.typeId != constants2[91] || getInstance().team != constants2[8]) && (skill.typeId != constants2[310] || getInstance().team != constants2[8]) && (skill.typeId != constants2[92] || getInstance().team != constants2[30]) && (skill.typeId != constants2[311] || getInstance().team != constants2[30]) && skill.status != constants2[0] && skill.status != 0 && left <= skill.x && skill.x <= right && top <= skill.y && skill.y <= bottom) {
                    this.candidateList.addElement(skill);
                    if (this.activeSkill != null && skill.equals(this.activeSkill)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            for (int i = constants2[1]; i < World.enemies.size(); ++i) {
                final Enemy enemy;
                if ((enemy = (Enemy) World.enemies.elementAt(i)).state != constants2[16] && left <= enemy.posX && enemy.posX <= right && top <= enemy.posY && enemy.posY <= bottom) {
                    this.candidateList.addElement(enemy);
                    if (this.activeView != null && enemy.equals(this.activeView)) {
                        selectedIndex = this.candidateList.size();
                    }
                }
            }
            if (this.candidateList.size() <= 0) {
                this.activeSkill = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[1] != 0);
                return;
            }
            // The same wrap to the first entry applies here when the old target was last in the
            // list.
            if (selectedIndex >= this.candidateList.size()) {
                selectedIndex = constants2[1];
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Unit) {
                this.activeSkill = null;
                clearActiveView();
                this.followTarget = (Unit) this.candidateList.elementAt(selectedIndex);
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Enemy) {
                this.activeSkill = null;
                clearActiveView();
                this.activeView = (Enemy) this.candidateList.elementAt(selectedIndex);
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Unit2) {
                this.activeSkill = (Unit2) this.candidateList.elementAt(selectedIndex);
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = null;
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            if (this.candidateList.elementAt(selectedIndex) instanceof Missile2) {
                this.activeSkill = null;
                clearActiveView();
                this.followTarget = null;
                this.hoverTarget = (Missile2) this.candidateList.elementAt(selectedIndex);
                Unit.hasTarget = (constants2[0] != 0);
                return;
            }
            return;
        }
    }

    /**
     * Merges matching stacks in the box, then packs all items toward the front. The amount field
     * is used as the slot index, so it must stay equal to the item's position.
     */
    public final void compactSlots() {

        Character tmp1 = null;
        Character tmp2 = null;
        try {
            final SyncVector vector6 = new SyncVector();
            for (int i2 = constants2[1]; i2 < this.boxSlots.length; ++i2) {
                // Only stackable, unlocked items take part in merging. Locked or non-stackable
                // items keep their own slots.
                if ((tmp1 = this.boxSlots[i2]) != null && tmp1.template.stackable && !tmp1.locked) {
                    vector6.addElement(tmp1);
                }
            }
            for (int i3 = constants2[1]; i3 < vector6.size(); ++i3) {
                if ((tmp1 = (Character) vector6.elementAt(i3)) != null) {
                    for (int i4 = i3 + constants2[0]; i4 < vector6.size(); ++i4) {
                        // Stacks merge only when template and selected both match. Example: tiers
                        // 4 and 6 become one item of tier 10 in the earlier slot, and the later
                        // slot is emptied.
                        if ((tmp2 = (Character) vector6.elementAt(i4)) != null && tmp1.template.equals(tmp2.template) && tmp1.selected == tmp2.selected) {
                            tmp1.tier += tmp2.tier;
                            this.boxSlots[tmp2.amount] = null;
                            // Nulling the merged entry stops it from being merged again into a
                            // third stack.
                            vector6.setElementAt(null, i4);
                        }
                    }
                }
            }
            // Each item moves to the first empty slot at or before its own index, so relative
            // order is kept. When no earlier slot is empty, the inner loop reaches i5 itself,
            // finds it occupied and leaves the item in place.
            for (int i5 = constants2[1]; i5 < this.boxSlots.length; ++i5) {
                if (this.boxSlots[i5] != null) {
                    for (int i6 = constants2[1]; i6 <= i5; ++i6) {
                        if (this.boxSlots[i6] == null) {
                            this.boxSlots[i6] = this.boxSlots[i5];
                            this.boxSlots[i6].amount = i6;
                            this.boxSlots[i5] = null;
                            break;
                        }
                    }
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("Char.boxSort()");
            return;
        }
    }

    /**
     * Returns every bag item of the given type in slot order. The result is empty, never null,
     * when none match.
     */
    public static SyncVector listSlotsOfKind(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        final SyncVector vector = new SyncVector();

        for (int i = constants2[1]; i < array.length; ++i) {
            final Character slot;
            if ((slot = array[i]) != null && slot.template.type == kind) {
                vector.addElement(slot);
            }
        }
        return vector;
    }

    /**
     * True only when the current map id is one of the listed ids.
     */
    private static boolean isSpecialMode() {
        if (CollisionUtil.mapId != constants2[0] && CollisionUtil.mapId != constants2[43] && CollisionUtil.mapId != constants2[76] && CollisionUtil.mapId != constants2[38] && CollisionUtil.mapId != constants2[31] && CollisionUtil.mapId != constants2[49] && CollisionUtil.mapId != constants2[12] && CollisionUtil.mapId != constants2[87] && CollisionUtil.mapId != constants2[322] && CollisionUtil.mapId != constants2[153]) {
            return constants2[1] != 0;
        }
        return constants2[0] != 0;
    }

    /**
     * Returns the first matching bag item by slot order, or null.
     */
    public static Character findSlotOfKind(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        for (int i = constants2[1]; i < array.length; ++i) {
            final Character slot;
            if ((slot = array[i]) != null && slot.template.type == kind) {
                return slot;
            }
        }
        return null;
    }

    /**
     * The not-found result is the table entry at index 55, the same sentinel used by indexOfSlot.
     */
    public static int indexOfUnit(int attackStyle) {
        for (int i = constants2[1]; i < World.units.size(); ++i) {
            if (((Unit) World.units.elementAt(i)).attackStyle == attackStyle) {
                return i;
            }
        }
        return constants2[55];
    }

    public static int indexOfSlot(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        for (int i = constants2[1]; i < array.length; ++i) {
            if (array[i] != null && array[i].template.type == kind) {
                return i;
            }
        }
        return constants2[55];
    }

    /**
     * Without a buff sprite this returns a table default instead of reading a position.
     */
    public final int getEffectTime() {
        if (this.buffs != null) {
            return this.buffs.getBaseX();
        }
        return constants2[1];
    }

    /**
     * Bounds are inclusive. The bottom edge extends a table amount below the view, while the other
     * edges have no margin.
     */
    public final boolean isHovered() {
        if (this.posX >= World.cameraX && this.posX <= World.cameraX + World.viewWidth && this.posY >= World.cameraY && this.posY <= World.cameraY + World.viewHeight + constants2[7]) {
            return constants2[0] != 0;
        }
        return constants2[1] != 0;
    }

    /**
     * A null or dead target is never attackable. The player must also have buffs whose image type
     * is not one of the excluded ones.
     */
    public static boolean canAttackTarget(Unit target) {
        if (target != null && target.dead) {
            return constants2[1] != 0;
        }
        if (target != null && getInstance().buffs != null && getInstance().buffs.image.type != constants2[11] && getInstance().buffs.image.type != constants2[9]
                && (getInstance().buffs.image.type != constants2[8] || target.state == constants2[45] || target.state == constants2[30])) {
            // attackRadius and comboTimer match only when non-negative, so a negative value never
            // pairs with a target's attackStyle.
            if ((getInstance().team == constants2[8] && target.team == constants2[30] || getInstance().team == constants2[30] && target.team == constants2[8]) && !matchesZone(target) && !isSpecialMode()
                    || target.team == constants2[9] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().team == constants2[9] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().team == constants2[0] && target.team == constants2[0] && !matchesZone(target) && !isSpecialMode()
                    || getInstance().attackRadius >= 0 && getInstance().attackRadius == target.attackStyle
                    || getInstance().comboTimer >= 0 && getInstance().comboTimer == target.attackStyle && !isSpecialMode()
                    || target.comboTimer >= 0 && target.comboTimer == getInstance().attackStyle && !isSpecialMode()) {
                // Even when a rule matches, targets in the two excluded states are never
                // attackable.
                if (target.state != constants2[45] && target.state != constants2[30]) {
                    return constants2[0] != 0;
                }
                return constants2[1] != 0;
            }
            return constants2[1] != 0;
        }
        return constants2[1] != 0;
    }

    /**
     * Fields must be read in this order to match the stream layout: stats, two shorts, the action
     * bar index, then the bag slot.
     */
    public final void readUpdate(DataStream stream) {
        try {
            this.readStatsPacket(stream);
            getInstance().hitCount = stream.getDataIn().readShort();
            getInstance().bonusSpeed = stream.getDataIn().readShort();
            // The index is read as an unsigned byte, 0 to 255. An empty or out-of-range action bar
            // slot throws, and the catch then skips the rest, including the world refresh.
            final int barIndex = stream.getDataIn().readUnsignedByte();
            // the item leaves the action bar and goes back into the bag slot sent by the server
            final Character moved;
            (moved = this.actionBar[barIndex]).kind = constants2[9];
            this.actionBar[barIndex] = null;
            moved.amount = stream.getDataIn().readUnsignedByte();
            // Whatever was in that bag slot is overwritten. amount now holds the bag index,
            // keeping the slot-index rule.
            this.bagSlots[moved.amount] = moved;
            // Emptying this particular bar slot also clears canAttack and both airborne flags.
            if (barIndex == constants2[8]) {
                final boolean cleared = constants2[1] != 0;
                this.canAttack = cleared;
                this.airborne = cleared;
                this.airborne2 = cleared;
            }
            World.needsUpdate = (constants2[1] != 0);
            World.getInstance().refresh();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isDone() {
        return this.hasOverlay;
    }

    /**
     * Stackable items count their tier, others count one each. Example: stacks of 3 and 5 plus one
     * non-stackable item of the same type give 9.
     */
    public static int countUnits(int kind) {
        final Character[] array = Unit.getInstance().bagSlots;
        int amount = constants2[1];

        for (int i = constants2[1]; i < array.length; ++i) {
            if (array[i] != null && array[i].template.type == kind) {
                if (array[i].template.stackable) {
                    amount += array[i].tier;
                } else {
                    ++amount;
                }
            }
        }
        return amount;
    }
}
