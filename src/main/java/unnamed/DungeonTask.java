/*
 * Hunts monsters across three stages, with tick called on each pass of the Action loop. Each stage
 * value is both the monster typeId to attack and, minus 198, an index into flags, and level is the
 * badgeType a target must carry. While the hero stands on targetMap, tick picks a target, may use
 * a type-4 skill toward a waypoint entry whose unit has no HP left, then chooses a skill and sends
 * it with a target list; off that map it only travels. When no matching target is left, the stage
 * and map rotate, and once all three flags are set the run ends through Settings.onAllDone.
 */
package unnamed;

public final class DungeonTask extends Action {

    /**
     * The label shows the current level: "Lvl 0" for a fresh task and "Lvl 4" once the rotation
     * has raised it.
     */
    public final String toString() {
        return "Hang 9x Lvl " + level;
    }

    /**
     * Starts on stage 199 at map 157 and zone -2, with level 0 and three stage flags all false.
     * init runs first, and every value comes from constants, which the static initializer fills
     * before any instance exists.
     */
    public DungeonTask() {
        init();
        targetMap = constants[0];
        enabled = constants[1] != 0;
        targetZone = constants[2];
        stage = constants[3];
        level = constants[4];
        flags = new boolean[constants[5]];
    }

    /**
     * Each call does at most one action and returns, and the sleeps inside give the hero time to
     * move or the server time to answer before the next call.
     */
    public final void tick()
            throws InterruptedException {
        // A dead hero is handed to handleDeath, and nothing else happens this tick.
        if (isDead()) {
            handleDeath(constants[1] != 0);
            return;
        }
        if (targetMap == Global.currentMap) {
            Unit unit = Unit.getInstance();
            // Each break work skips the rest of the block but still reaches runRoutine below.
            work:
            {
                if (!isBusy()) {
                    Unit2 unit2;
                    // The current monsterTarget is kept only while it is set, has a nonzero state,
                    // is targetable and an action happened within the last 5 s. Otherwise a new
                    // target is searched for, and a kept target also skips the stage check below.
                    if ((unit2 = unit.monsterTarget) == null || unit2.state == 0 || !unit2.targetable || System.currentTimeMillis() - lastActionTime > 5000L) {
                        unit2 = null;
                        // Takes the first monster in list order that has HP, a state other than 0
                        // or 1, typeId equal to stage and badgeType equal to level.
                        for (int mI = constants[4]; mI < World.monsters.size(); mI++) {
                            Unit2 selT;
                            if ((selT = (Unit2) World.monsters.elementAt(mI)) != null && selT.health > 0 && selT.state != 0 && selT.state != constants[1] && selT.typeId == stage && selT.badgeType == level) {
                                unit2 = selT;
                                break;
                            }
                        }

                        // When nothing matches, the stage counts as done for this map once 1 s has
                        // passed without an action and the task is not paused.
                        if (unit2 == null && System.currentTimeMillis() - lastActionTime > 1000L && !isPaused()) {
                            boolean allCleared = constants[1] != 0;
                            // Any living monster with a state other than 0 or 1, of any type,
                            // keeps allCleared false. The stage flag is then left unset, but the
                            // switch below still moves on.
                            for (int idx = constants[4]; idx < World.monsters.size(); idx++) {
                                Unit2 mu;
                                if ((mu = (Unit2) World.monsters.elementAt(idx)) != null && mu.health > 0 && mu.state != 0 && mu.state != constants[1]) {
                                    allCleared = constants[4] != 0;
                                    break;
                                }
                            }
                            if (allCleared) {
                                // Stages 198, 199 and 200 set flags at indexes 0, 1 and 2.
                                flags[stage - constants[6]] = constants[1] != 0;
                                // All three flags true means every stage was cleared at least
                                // once, so the task reports completion instead of rotating.
                                if (flags[constants[4]] && flags[constants[1]] && flags[constants[7]]) {
                                    Settings.onAllDone();
                                    break work;
                                }
                            }
                            // move on to the next of the three stages
                            switch (stage) {
                                case 198:
                                    stage = constants[3];
                                    targetMap = constants[0];
                                    if (level == 0) {
                                        level = constants[8];
                                    }
                                    break;

                                case 199:
                                    stage = constants[9];
                                    targetMap = constants[10];
                                    break;

                                case 200:
                                    stage = constants[6];
                                    targetMap = constants[11];
                                    break;

                                default:
                                    break;
                            }
                            break work;
                        }
                    }
                    // The type-4 skill step needs chatEnabled, at least one waypoint, a
                    // currentTile size of 6 and a living hero.
                    if (Unit.chatEnabled && World.waypoints.size() > 0 && unit.currentTile.size == constants[12] && unit.hpLeft > 0) {
                        for (int j = constants[4]; j < unit.skillList.size(); j++) {
                            TimedSprite reviveSkill;
                            // Only the first type-4 skill in skillList is considered, and the
                            // break after it ends the search whether or not the skill was used.
                            if ((reviveSkill = (TimedSprite) unit.skillList.elementAt(j)) != null && reviveSkill.image.type == constants[8]) {
                                if (!reviveSkill.isRunning()) {
                                    for (int k = constants[4]; k < World.waypoints.size(); k++) {
                                        Waypoint waypoint;
                                        // Picks the first waypoint whose id differs from the
                                        // hero's attackStyle and whose location unit has hpLeft at
                                        // or below 0.
                                        if ((waypoint = (Waypoint) World.waypoints.elementAt(k)).id != unit.attackStyle && waypoint.location != null && waypoint.location.hpLeft <= 0) {
                                            Unit unit3 = waypoint.location;
                                            // Scrolls only when that unit is more than 50 away on
                                            // either axis. For example, dx 60 with dy 10 scrolls,
                                            // but dx 40 with dy 40 does not.
                                            if (Math.abs(unit.posX - unit3.posX) > constants[13] || Math.abs(unit.posY - unit3.posY) > constants[13]) {
                                                Unit.scrollToPosition(unit3.posX, unit3.posY);
                                            }
                                            Thread.sleep(500L);
                                            // The waypoint id is sent, the skill's cooldown clock
                                            // restarts and the walk uses the skill's World.skills
                                            // entry. The tick then ends through break work, so no
                                            // attack is sent in the same pass.
                                            PacketSender.getInstance().sendIntO(waypoint.id);
                                            reviveSkill.startTime = System.currentTimeMillis();
                                            reviveSkill.visible = constants[1] != 0;
                                            unit.walkTo(World.skills[reviveSkill.image.id], constants[4]);
                                            Thread.sleep(1000L);
                                            break work;
                                        }
                                    }

                                }
                                break;
                            }
                        }

                    }
                    // The attack goes ahead only for a targetable unit2 that still matches the
                    // current stage and level, so a kept monsterTarget from an earlier stage fails
                    // this test.
                    if (currentSkill != null && unit2 != null && unit2.targetable && unit2.typeId == stage && unit2.badgeType == level) {
                        TimedSprite activeSkill2;
                        // While the default skill is still cooling down and autoSupport is on, it
                        // is replaced by the first skill whose cooldown ends within 300 ms and
                        // that passes the rules below. If no skill passes, the running default
                        // skill is sent anyway.
                        if ((activeSkill2 = currentSkill).isRunning() && Unit.autoSupport) {
                            for (int skillIdx = constants[4]; skillIdx < unit.skillList.size(); skillIdx++) {
                                TimedSprite skillCheck;
                                // Example: with durationMs 3000 and startTime 2800 ms ago, 2800 >=
                                // 2700, so the skill counts as ready.
                                if ((skillCheck = (TimedSprite) unit.skillList.elementAt(skillIdx)) != null && System.currentTimeMillis() - skillCheck.startTime >= skillCheck.durationMs - 300L) {
                                    boolean allowSkill = true;
                                    if (skillCheck.image.type == constants[7]) {
                                        // A type-2 skill is allowed only when three things hold.
                                        // First, the hero has no partner while Unit.animating is
                                        // set, or the skill id lies outside 67..72. Second,
                                        // isChecked is set or the id is not 31. Third, for id 15,
                                        // HP is below maxHp * hpPotionPercent / 100.
                                        if ((unit.partner == null && Unit.animating || skillCheck.image.id < constants[14] || skillCheck.image.id > constants[15]) && (Unit.isChecked || skillCheck.image.id != constants[16]) && (skillCheck.image.id != constants[17] || unit.hpLeft < unit.maxHp * Unit.hpPotionPercent / constants[18])) {
                                            // Time is counted in whole seconds, and the time left
                                            // is timeMs - (now - col). For example, timeMs 30, col
                                            // 100 and now 125 leave 5, which blocks the skill.
                                            int itemTime = (int) (System.currentTimeMillis() / 1000L);
                                            for (int itemSearch = constants[4]; itemSearch < unit.activeEffects.size(); itemSearch++) {
                                                Drop dropCheck;
                                                // A type-2 skill is refused while its effect, or for
                                                // skill 58 a kind-7 effect, has 2 s or more left.
                                                if ((dropCheck = (Drop) unit.activeEffects.elementAt(itemSearch)) != null && (dropCheck.template.kind == skillCheck.image.effectId || skillCheck.image.id == constants[19] && dropCheck.template.kind == constants[20]) && dropCheck.timeMs - (itemTime - dropCheck.col) >= constants[7]) {
                                                    allowSkill = false;
                                                    break;
                                                }
                                            }
                                        } else {
                                            allowSkill = false;
                                        }
                                    } else if (skillCheck.image.type == constants[5] && unit2.badgeType == 0 && unit2.health > unit2.maxHealth / constants[7]
                                            ? skillCheck.image.id == constants[8]
                                            && (!Unit.isDragging || unit.hpLeft >= unit.maxHp * Unit.hpPotionPercent / constants[18])
                                            : skillCheck.image.id != constants[20] && skillCheck.image.id != constants[21]
                                            && skillCheck.image.id != constants[22] && skillCheck.image.id != constants[23]
                                            && skillCheck.image.id != constants[24]
                                            || unit2.badgeType == 0 && unit2.health < unit2.maxHealth / constants[7]
                                            || (skillCheck.image.id == constants[20] || skillCheck.image.id == constants[21]) && unit2.hasOrbit
                                            || (skillCheck.image.id == constants[22] || skillCheck.image.id == constants[23]) && !unit2.isStunned
                                            || skillCheck.image.id == constants[24] && !unit2.hasStatus) {
                                        // For a type-3 skill against a badgeType 0 target above
                                        // half health (for example 600 of 1000), only skill 4 is
                                        // refused, unless isDragging is on and HP is below the
                                        // potion threshold. Every other skill that is not type 2
                                        // must be id 7, 16, 25, 34 or 43, and is refused against a
                                        // badgeType 0 target under half health. Ids 7 and 16 need
                                        // a target without hasOrbit, 25 and 34 a stunned target,
                                        // and 43 a target with hasStatus.
                                        allowSkill = false;
                                    }
                                    if (allowSkill) {
                                        activeSkill2 = skillCheck;
                                        // A short pause after switching skills, before the skill
                                        // is sent.
                                        Thread.sleep(500L);
                                        break;
                                    }
                                }
                            }

                        }
                        // Only type-1 and type-3 skills close the distance first, using frameLimit
                        // as the x range and baseX as the y range.
                        if ((activeSkill2.image.type == constants[1] || activeSkill2.image.type == constants[5]) && (TrigUtils.abs(unit.posX - unit2.x) > activeSkill2.frameLimit || TrigUtils.abs(unit.posY - unit2.y) > activeSkill2.baseX)) {
                            moveToMonster(unit2);
                        }
                        // The skill id is sent before its targets or the phase.
                        PacketSender.getInstance().sendShortT(activeSkill2.image.id);
                        if (activeSkill2.image.type == constants[7]) {
                            // Type-2 skills carry no target list, so sendCurrentPhase is sent
                            // instead.
                            PacketSender.getInstance().sendCurrentPhase();
                        } else {
                            // The lists are reused fields, so they are cleared first. The list
                            // starts with unit2 and adds other monsters whose state is not 0 or 1
                            // and that lie within 100 on x and 50 on y of it, until the total
                            // reaches the skill's baseY. For example, baseY 3 gives unit2 plus at
                            // most two neighbours.
                            monsterTargets.removeAllElements();
                            playerTargets.removeAllElements();
                            if (unit2 != null) {
                                monsterTargets.addElement(unit2);
                                for (int i2 = constants[4]; i2 < World.monsters.size() && monsterTargets.size() + playerTargets.size() < activeSkill2.baseY; i2++) {
                                    Unit2 listUnit;
                                    if ((listUnit = (Unit2) World.monsters.elementAt(i2)).state != 0 && listUnit.state != constants[1] && !listUnit.equals(unit2) && unit2.x - constants[18] <= listUnit.x && listUnit.x <= unit2.x + constants[18] && unit2.y - constants[13] <= listUnit.y && listUnit.y <= unit2.y + constants[13]) {
                                        monsterTargets.addElement(listUnit);
                                    }
                                }

                            }
                            PacketSender.getInstance().sendIndexLists(monsterTargets, playerTargets, constants[1]);
                        }
                        // The cooldown clock restarts only once durationMs has fully passed, so
                        // sending a skill early does not push its timer forward.
                        if (System.currentTimeMillis() - activeSkill2.startTime >= activeSkill2.durationMs) {
                            activeSkill2.startTime = System.currentTimeMillis();
                            activeSkill2.visible = constants[1] != 0;
                            if (!Settings.skipEffects) {
                                unit.walkTo(World.skills[activeSkill2.image.id], constants[4]);
                            }
                        }
                        // lastActionTime feeds the 5 s retarget check and the 1 s stage check
                        // above.
                        lastActionTime = System.currentTimeMillis();
                        // Skill 15 is followed by a 2 s wait.
                        if (activeSkill2.image.id == constants[17]) {
                            Thread.sleep(2000L);
                        }
                    }
                }
            }
            // Runs on every tick spent on the target map, even after break work.
            runRoutine(constants[25]);
            return;
        } else {
            // targetX and targetY come from Action; off the target map the tick only travels.
            goToMap(targetMap, targetZone, targetX, targetY);
            return;
        }
    }

    /**
     * Fills the shared constants table that every constructor and tick reads. clears sets the
     * table to null, so neither may run afterwards until this is called again.
     */
    public static void cinitclone() {
        constants = new int[26];
        constants[0] = 157;
        constants[1] = 1;
        constants[2] = -2;
        constants[3] = 199;
        constants[4] = 0;
        constants[5] = 3;
        constants[6] = 198;
        constants[7] = 2;
        constants[8] = 4;
        constants[9] = 200;
        constants[10] = 158;
        constants[11] = 159;
        constants[12] = 6;
        constants[13] = 50;
        constants[14] = 67;
        constants[15] = 72;
        constants[16] = 31;
        constants[17] = 15;
        constants[18] = 100;
        constants[19] = 58;
        constants[20] = 7;
        constants[21] = 16;
        constants[22] = 25;
        constants[23] = 34;
        constants[24] = 43;
        constants[25] = -1;
    }

    public static void clears() {
        constants = null;
    }

    /**
     * Holds one flag per stage, at index stage - 198.
     */
    private boolean[] flags;
    /**
     * The monster typeId hunted now: 198, 199 or 200 once the rotation runs.
     */
    private int stage;
    /**
     * The badgeType targets must have: 0 in the first round, and 4 after the rotation raises it.
     */
    private int level;
    private static int[] constants;

    static {
        // Registration with Static comes before the table is filled.
        Static.regClass(6);
        cinitclone();
    }
}
