package unnamed;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class Unit extends Entity {


    public static boolean isLocked, godMode, attackMelee, attackGround, autoMove, attackDefault, autoPotion,
            allowMoves, autoSpeak, isDragging, chatEnabled, attackWater,
            autoRetaliate, bonusActive, debugDraw, colorBlind, autoAim, autoHeal, autoSave,
            attackFlying, bounded, hintShown, clanChat, isTouched, ghostPieces,
            allowAttacks, duelEnabled, isLoaded, hideRoofs, animating,
            soundEnabled, cloudSave, isChecked, fullBright, debugMode, soundEnabled2;

    public static int goldAmount, coinCount2, nextId, coinCount3,
            currentMap, bestScore, manaRegen, screenWidth;
    private static int[] constants2;
    public int armor2;
    public String chatText;
    public byte buffTimer;
    public Projectile hoverTarget;
    public Eatable pet;
    public Unit followTarget;
    public boolean isHidden;
    private boolean isAnchored;
    public int attackPower;
    public boolean airborne;
    public boolean airborne2;
    public int attackRadius;
    public int speedLevel;
    public int posY;
    public byte alignMode, team;
    public int attackStyle;
    public boolean active;
    public boolean hasOverlay;
    public int posX;
    public Pickup activeSkill;
    public Building activeView;
    public TimedSprite buffs;
    public String name;
    public int comboTimer;

    /**
     * The thresholds are tested top to bottom and the first one met wins. They must therefore go
     * from highest to lowest, or later tiers can never be reached. Gold below every threshold
     * falls through to the last return.
     */
    public static int getTier() {
        if (goldAmount >= constants2[323]) {
            return constants2[8];
        }
        if (goldAmount >= constants2[324]) {
            return constants2[9];
        }
        if (goldAmount >= constants2[325]) {
            return constants2[11];
        }

        if (goldAmount >= constants2[326]) {
            return constants2[0];
        } else {
            return constants2[1];
        }
    }

    public static void saveSettings() {
        // Every value is written in a fixed order with a fixed type, and that order is the stored
        // format. Whatever reads "V7ProSetting" back must read the same types in the same
        // sequence. Inserting, removing or reordering a write breaks data that is already saved.
        System.out.println("Save Auto");
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        DataOutputStream p = new DataOutputStream(o);
        try {
            p.writeBoolean(autoPotion);
            p.writeInt(bestScore);
            p.writeBoolean(autoHeal);
            p.writeInt(manaRegen);
            p.writeBoolean(autoMove);
            p.writeInt(currentMap);
            p.writeBoolean(soundEnabled2);
            p.writeBoolean(isChecked);
            p.writeBoolean(isDragging);
            p.writeBoolean(animating);
            p.writeBoolean(attackGround);
            p.writeBoolean(attackDefault);
            p.writeInt(coinCount3);
            p.writeBoolean(attackWater);
            p.writeInt(coinCount2);
            p.writeBoolean(autoSave);
            p.writeInt(screenWidth);
            p.writeBoolean(attackFlying);
            p.writeBoolean(hintShown);
            p.writeInt(nextId);
            p.writeBoolean(allowAttacks);
            p.writeBoolean(clanChat);
            p.writeBoolean(bounded);
            p.writeBoolean(isTouched);
            p.writeBoolean(attackMelee);
            p.writeBoolean(isLocked);
            p.writeBoolean(debugMode);
            p.writeBoolean(godMode);
            p.writeBoolean(autoRetaliate);
            p.writeBoolean(bonusActive);
            p.writeBoolean(debugDraw);
            p.writeBoolean(colorBlind);
            p.writeBoolean(autoAim);
            p.writeBoolean(duelEnabled);
            p.writeBoolean(ghostPieces);
            p.writeBoolean(isLoaded);
            p.writeBoolean(hideRoofs);
            p.writeBoolean(allowMoves);
            p.writeBoolean(chatEnabled);


            // Only non-negative ids are stored, preceded by their count.
            int lent = constants2[1];
            // The count is taken in a separate pass because the reader needs it before the shorts.
            // Both loops must use the same test, or the count and the entries written will
            // disagree.
            for (int i = constants2[1]; i < Settings.firstIds.length; i++) {
                if (Settings.firstIds[i] >= 0) {
                    lent++;
                }
            }
            System.out.println("lent: " + lent);
            p.writeInt(lent);
            for (int i = constants2[1]; i < Settings.firstIds.length; i++) {
                if (Settings.firstIds[i] >= 0) {
                    // writeShort keeps only the low 16 bits, so an id above 32767 will not read
                    // back as the same value.
                    p.writeShort(Settings.firstIds[i]);
                }
            }
            p.writeInt(Settings.savedValue);

            p.writeBoolean(fullBright);
            p.writeBoolean(autoSpeak);
            int lent2 = constants2[1];
            for (int i = constants2[1]; i < Settings.secondIds.length; i++) {
                if (Settings.secondIds[i] >= 0) {
                    lent2++;
                }
            }
            System.out.println("lent: " + lent2);
            p.writeInt(lent2);
            for (int i = constants2[1]; i < Settings.secondIds.length; i++) {
                if (Settings.secondIds[i] >= 0) {
                    p.writeShort(Settings.secondIds[i]);
                }
            }
            // lent2 is reset and reused for thirdIds, so its value for secondIds is gone by this
            // point.
            lent2 = constants2[1];
            for (int i = constants2[1]; i < Settings.thirdIds.length; i++) {
                if (Settings.thirdIds[i] >= 0) {
                    lent2++;
                }
            }
            System.out.println("lent: " + lent2);
            p.writeInt(lent2);
            for (int i = constants2[1]; i < Settings.thirdIds.length; i++) {
                if (Settings.thirdIds[i] >= 0) {
                    p.writeShort(Settings.thirdIds[i]);
                }
            }
            p.writeBoolean(soundEnabled);
            // Keys and values are paired by index. mappedValues must have at least as many
            // elements as mappedKeys, and every element must be an Integer. Otherwise elementAt or
            // the cast throws, and the whole save is dropped.
            p.writeInt(Settings.mappedKeys.size());
            for (int i = constants2[1]; i < Settings.mappedKeys.size(); i++) {
                p.writeShort((Integer) Settings.mappedKeys.elementAt(i));
                p.writeInt((Integer) Settings.mappedValues.elementAt(i));
            }
            p.writeBoolean(cloudSave);

            p.flush();

            o.flush();
            Prefs.save("V7ProSetting", o.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no buffs there is nothing to ask, so a fixed fallback is returned.
     */
    public final int getChildCount() {
        if (buffs != null) {
            return buffs.getFrameLimit();
        } else {
            return constants2[1];
        }
    }

    public final void draw(Canvas2 canvas) {
        // Labels and icons are stacked upward from the unit's position.
        int offsetY = armor2 + constants2[30] + ((airborne2 || airborne) ? constants2[16] : constants2[1]);
        // A hidden unit draws nothing unless it is active.
        if (!isHidden || active) {
            int nameShown = constants2[1];
            if (active) {
                GameScreen.getPlayer();
                if (GameScreen.displayMode != constants2[0]) {
                    // If any of these four is set, the chat text is not drawn and nameShown stays
                    // unset, so the name is suppressed as well.
                    if (activeView != null || followTarget != null || activeSkill != null || hoverTarget != null) {
                    } else {
                        nameShown = constants2[0];
                        offsetY += Fonts.lineFont.getLineHeight();

                        if (!hasOverlay) {
                            Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                        } else {
                            Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                        }
                        offsetY++;
                    }
                } else {
                    if (!GameScreen.getPlayer().showAltLabel) {
                        offsetY += Fonts.lineFont.getLineHeight();
                        Fonts.labelFont.drawString(canvas, R.statusLabel, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                    } else {
                        offsetY += Fonts.lineFont.getLineHeight();
                        Fonts.labelFont.drawString(canvas, R.altStatusLabel, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                    }
                    offsetY++;
                }
            } else if (getInstance().followTarget != null && getInstance().followTarget.equals(this)) {
                nameShown = constants2[0];
                offsetY += 5;
                paintBar(canvas, posX - constants2[41], posY - offsetY);
                offsetY += Fonts.lineFont.getLineHeight();

                if (!hasOverlay) {
                    Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                } else {
                    Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                }
                offsetY++;
            } else if (isAnchored) {

                nameShown = constants2[0];
                offsetY += Fonts.lineFont.getLineHeight();
                if (!hasOverlay) {
                    Fonts.defaultFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                } else {
                    Fonts.overlayFont.drawString(canvas, chatText, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                }
                offsetY++;
            }
            // This pairs units whose attackStyle values are opposite. Both being zero also
            // matches, since -0 equals 0.
            if (attackStyle == -getInstance().attackStyle) {
                offsetY += Fonts.lineFont.getLineHeight();
                Fonts.labelFont.drawString(canvas, R.matchPrefix + " " + getInstance().chatText + " " + R.matchSuffix, posX, posY - offsetY, constants2[11], Fonts.defaultColors);
                offsetY++;
            }
            // The name is drawn only if one of the branches above set nameShown. name must be
            // non-null here, or equals throws.
            if (!name.equals("") && nameShown != 0) {
                offsetY += Fonts.lineFont.getLineHeight() - constants2[0];
                int iconShift = constants2[1];
                // When alignMode is positive the name is shifted right by iconShift. The icon is
                // then placed from the name's width minus that same shift, so it stays left of the
                // text for any name length.
                if (alignMode > 0) {
                    iconShift = constants2[30];
                }
                Fonts.overlayFont.drawString(canvas, name, posX + iconShift, posY - offsetY, constants2[11], Fonts.nameColors);
                if (alignMode == constants2[9]) {
                    DrawUtil.drawIcon(canvas, constants2[135], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                } else if (alignMode == constants2[8]) {
                    DrawUtil.drawIcon(canvas, constants2[136], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                } else if (alignMode == constants2[11]) {
                    DrawUtil.drawIcon(canvas, constants2[137], posX - (Fonts.overlayFont.stringWidth(name) / constants2[11] + (constants2[14] - iconShift)), posY - offsetY + constants2[0], constants2[1], constants2[31]);
                }
                offsetY++;
            }
            // Buff icons take priority. The attack, combo and team icons below are drawn only when
            // buffTimer is in none of these ranges.
            if (buffTimer > 0 && buffTimer < constants2[7]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[138], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (buffTimer > constants2[7] && buffTimer < constants2[67]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[139], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (buffTimer > constants2[67] && buffTimer < constants2[2]) {
                int iconY = offsetY + DrawUtil.iconInfo[constants2[138]][constants2[8]];
                DrawUtil.drawIcon(canvas, constants2[140], posX, posY - iconY, constants2[1], constants2[31]);
            } else if (attackStyle >= 0) {
                if (comboTimer >= 0) {
                    // The icon's height entry is added to offsetY so the icon's bottom sits above
                    // the highest label.
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[141]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[141], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[9]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[142]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[142], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[11]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[143]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[143], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[0]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[144]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[144], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[8]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[145]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[145], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (team == constants2[30]) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[146]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[146], posX, posY - iconY, constants2[1], constants2[31]);
                } else if (attackRadius > 0) {
                    int iconY = offsetY + DrawUtil.iconInfo[constants2[147]][constants2[8]];
                    DrawUtil.drawIcon(canvas, constants2[147], posX, posY - iconY, constants2[1], constants2[31]);
                }
            }
        }
    }

}
