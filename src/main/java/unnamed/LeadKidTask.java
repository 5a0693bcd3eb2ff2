/*
 * Works on map 33 while moveCount is 17 and the chat log has room, staying near the hero's
 * lastAttacker and fighting around it. With no lastAttacker it requests an action; otherwise it
 * follows lastAttacker when it is more than 200 away and picks a skill. It then targets the first
 * qualifying unit, or else a monster within 200 of lastAttacker. After the attack block it uses
 * items 17 and 16 when MP or HP falls under the potion percentages, and travelTo is the follow
 * step for both lastAttacker and unit targets.
 */
package unnamed;

public final class LeadKidTask extends Action {

    public final String toString() {
        return "Dẫn trẻ";
    }

    public LeadKidTask() {
        init();
        // The zone is fixed from the current zone at creation and reused when returning to map 33.
        targetZone = Global.currentZone;
    }

    protected final void tick()
            throws InterruptedException {
        if (Unit.getInstance().hpLeft <= 0) {
            handleDeath(constants[0] != 0);
            return;
        }
        // Off map 33 the tick only travels, so the moveCount and chat checks run only on the map.
        if (Global.currentMap != constants[1]) {
            goToMap(constants[1], targetZone, constants[14], constants[14]);
            return;
        }
        Unit myHero = Unit.getInstance();
        if (myHero.moveCount != constants[2] || myHero.chatLog.cursor >= myHero.chatLog.lines.length - constants[0]) {
            Settings.onTaskDone();
            return;
        }
        // Without a lastAttacker the tick calls World.requestAction(17, 0, 0), waits 2 s and does
        // nothing else.
        if (myHero.lastAttacker == null) {
            World.requestAction(constants[2], constants[3], constants[3]);
            Thread.sleep(2000L);
            return;
        }
        // Follows when the hero is more than 200 from lastAttacker, measured with
        // TrigUtils.distance.
        if (TrigUtils.distance(myHero.posX, myHero.posY, myHero.lastAttacker.posX, myHero.lastAttacker.posY) > constants[4]) {
            travelTo(myHero.lastAttacker);
        }
        Unit myHero2 = Unit.getInstance();
        TimedSprite activeSkill = currentSkill;
        // Starts from currentSkill and, with autoSupport on, switches to the first type-2 skill
        // that passes the checks below; otherwise currentSkill is used as it is.
        if (Unit.autoSupport) {
            for (int iIdx = constants[3]; iIdx < myHero2.skillList.size(); iIdx++) {
                TimedSprite sprite;
                // Skips empty, expired or non-type-2 skills. It also skips skill 47 while HP is at
                // or above maxHp * hpPotionPercent / 100, e.g. 1000 * 30 / 100 = 300.
                if ((sprite = (TimedSprite) myHero2.skillList.elementAt(iIdx)) == null || sprite.isRunning() || sprite.image.type != constants[5] || sprite.image.id == constants[6] && myHero2.hpLeft >= myHero2.maxHp * Unit.hpPotionPercent / constants[7]) {
                    continue;
                }
                // skip skills whose effect is already active
                boolean isOnCooldown = constants[3] != 0;
                // Any active effect of the skill's effectId kind blocks it, however little time
                // that effect has left; isOnCooldown starts false because constants[3] is 0.
                for (int aiIdx = constants[3]; aiIdx < myHero2.activeEffects.size(); aiIdx++) {
                    Drop drop;
                    if ((drop = (Drop) myHero2.activeEffects.elementAt(aiIdx)) == null || drop.template.kind != sprite.image.effectId) {
                        continue;
                    }
                    isOnCooldown = constants[0] != 0;
                    break;
                }

                if (isOnCooldown) {
                    continue;
                }
                activeSkill = sprite;
                Thread.sleep(500L);
                break;
            }

        }
        attack:
        {
            // Type-2 skills send only sendCurrentPhase, with no targets.
            if (activeSkill.image.type == constants[5]) {
                PacketSender.getInstance().sendCurrentPhase();
            } else {
                Unit unit = null;
                if (myHero2.lastAttacker != null) {
                    SyncVector unitList = World.units;
                    for (int i = constants[3]; i < unitList.size(); i++) {
                        Unit candidate;
                        // A unit qualifies if it exists, its state is not 14, 5 or 15, and it lies
                        // within 200 of lastAttacker. One more condition must also hold: either
                        // side's team is 3, both teams are 1, or the hero's non-negative
                        // comboTimer or attackRadius equals the unit's attackStyle.
                        if ((candidate = (Unit) unitList.elementAt(i)) == null || candidate.state == constants[8] || candidate.state == constants[9] || candidate.state == constants[10] || candidate.team != constants[11] && myHero2.team != constants[11] && (candidate.team != constants[0] || myHero2.team != constants[0]) && (myHero2.comboTimer < 0 || myHero2.comboTimer != candidate.attackStyle) && (myHero2.attackRadius < 0 || myHero2.attackRadius != candidate.attackStyle) || TrigUtils.distance(candidate.posX, candidate.posY, myHero2.lastAttacker.posX, myHero2.lastAttacker.posY) >= constants[4]) {
                            continue;
                        }
                        unit = candidate;
                        break;
                    }
                }
                // Monsters are tried only when no unit qualified. A monster needs HP, a state
                // other than 0 or 1, and a home position (homeX, baseY) within 200 of
                // lastAttacker.
                if (unit == null) {
                    Unit2 unit2 = null;
                    if (myHero2.lastAttacker != null) {
                        SyncVector unit2List = World.monsters;
                        for (int j = constants[3]; j < unit2List.size(); j++) {
                            Unit2 candidate2;
                            if ((candidate2 = (Unit2) unit2List.elementAt(j)) == null || candidate2.health <= 0 || candidate2.state == 0 || candidate2.state == constants[0] || TrigUtils.distance(candidate2.homeX, candidate2.baseY, myHero2.lastAttacker.posX, myHero2.lastAttacker.posY) >= constants[4]) {
                                continue;
                            }
                            unit2 = candidate2;
                            break;
                        }
                    }
                    if (unit2 != null) {
                        // Moves only when the monster's home lies outside the skill's range, with
                        // frameLimit on x and baseX on y.
                        if (TrigUtils.distance(unit2.homeX, unit2.baseY, myHero2.lastAttacker.posX, myHero2.lastAttacker.posY) < constants[4] && (TrigUtils.abs(myHero2.posX - unit2.homeX) > activeSkill.frameLimit || TrigUtils.abs(myHero2.posY - unit2.baseY) > activeSkill.baseX)) {
                            moveToMonster(unit2);
                        }
                        PacketSender.getInstance().sendShortT(activeSkill.image.id);
                        monsterTargets.removeAllElements();
                        playerTargets.removeAllElements();
                        monsterTargets.addElement(unit2);
                        // Monster targets are sent with 1, and unit targets below are sent with 2.
                        PacketSender.getInstance().sendIndexLists(monsterTargets, playerTargets, constants[0]);
                    } else {
                        // With no target at all, the cooldown restart is skipped but the MP and HP
                        // checks still run.
                        break attack;
                    }
                } else {
                    Unit unitTarget = unit;
                    // Uses the same range test as for monsters, but the unit is followed with
                    // travelTo.
                    if (TrigUtils.distance(unitTarget.posX, unitTarget.posY, myHero2.lastAttacker.posX, myHero2.lastAttacker.posY) < constants[4] && (TrigUtils.abs(myHero2.posX - unitTarget.posX) > activeSkill.frameLimit || TrigUtils.abs(myHero2.posY - unitTarget.posY) > activeSkill.baseX)) {
                        travelTo(unitTarget);
                    }
                    PacketSender.getInstance().sendShortT(activeSkill.image.id);
                    monsterTargets.removeAllElements();
                    playerTargets.removeAllElements();
                    playerTargets.addElement(unitTarget);
                    PacketSender.getInstance().sendIndexLists(monsterTargets, playerTargets, constants[5]);
                }
            }
            // The cooldown clock restarts only once durationMs has passed; for example, with
            // durationMs 2000 and 1500 ms elapsed, startTime stays unchanged.
            if (System.currentTimeMillis() - activeSkill.startTime >= activeSkill.durationMs) {
                activeSkill.startTime = System.currentTimeMillis();
                activeSkill.visible = constants[0] != 0;
                if (!Settings.skipEffects) {
                    myHero2.walkTo(World.skills[activeSkill.image.id], constants[3]);
                }
            }
        }
        // Uses item 17 when mp falls below maxMp * mpPotionPercent / 100.
        if (Unit.getInstance().mp < Unit.getInstance().maxMp * Unit.mpPotionPercent / constants[7]) {
            Unit.getInstance().tryUseItemOn(constants[2]);
        }
        // HP below maxHp * hpPotionPercent / 100 triggers item 16, unless a kind-21 effect still
        // has 2 s or more left.
        if (Unit.getInstance().hpLeft < Unit.getInstance().maxHp * Unit.hpPotionPercent / constants[7]) {
            int curTime = (int) (System.currentTimeMillis() / 1000L);
            for (int effectIdx = constants[3]; effectIdx < Unit.getInstance().activeEffects.size(); effectIdx++) {
                Drop effectEntry;
                if ((effectEntry = (Drop) Unit.getInstance().activeEffects.elementAt(effectIdx)).template.kind == constants[12] && effectEntry.timeMs - (curTime - effectEntry.col) >= constants[5]) {
                    return;
                }
            }

            int itemSlot = constants[13];
            Unit.getInstance().tryUseItemOn(itemSlot);
            return;
        }
    }

    /**
     * Does nothing for null; otherwise it scrolls to the target, sets it as the hero's
     * followTarget and waits 100 ms.
     */
    private static void travelTo(Unit target)
            throws InterruptedException {
        if (target != null) {
            Unit home = Unit.getInstance();
            Unit.scrollToPosition(target.posX, target.posY);
            home.followTarget = target;
            Thread.sleep(100L);
        }
    }

    /**
     * Fills the constants used by the constructor and tick. clears sets the table to null, so this
     * must run again before any further use.
     */
    public static void cinitclone() {
        constants = new int[15];
        constants[0] = 1;
        constants[1] = 33;
        constants[2] = 17;
        constants[3] = 0;
        constants[4] = 200;
        constants[5] = 2;
        constants[6] = 47;
        constants[7] = 100;
        constants[8] = 14;
        constants[9] = 5;
        constants[10] = 15;
        constants[11] = 3;
        constants[12] = 21;
        constants[13] = 16;
        constants[14] = -1;
    }

    public static void clears() {
        constants = null;
    }

    private static int[] constants;

    static {
        // Registration with Static comes before the table is filled.
        Static.regClass(39);
        cinitclone();
    }
}
