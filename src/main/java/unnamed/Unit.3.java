package unnamed;

// Part 3 of 14 of the Unit class. It holds the unit's fields, the constant table setup,
// and the routines for movement, tile effects, item slots and the item box.
// Used here, declared in other parts:
//   public final void setPlayerData(WeightSet weights, int value)
//   private void resetMoveTimer()

public class Unit extends EffectGroup {

    public static int nextId;
    public static int currentMap;
    public static boolean paused;
    public static boolean soundEnabled2;
    private static int[] constants2;
    public int drawX;
    public int posX;
    public int posY;
    public int dy;
    public int speed;
    public short facing;
    public short moveCount2;
    public int posDirection;
    public int moveCount;
    public int stepCount;
    public int speedLevel;
    public boolean airborne2;
    public boolean airborne;
    public int frameOffset;
    public short gravity;
    public int state;
    public int animFrame2;
    public int attackPower;
    public int armor;
    public int armor2;
    public int idleLimit;
    public int hpLeft;
    private int chatMode;
    public boolean buffOnScr;
    public int skillPamCount;
    public int equips;
    public String name;
    public TimedSprite buffs;
    public Character[] slots;
    public Character[] boxSlots;
    public Character[] bagSlots;
    private int labelY;
    public int baseX;
    public Character[] actionBar;
    public SyncVector equipment;
    public EntryGroup currentTile;
    public short bodyIndex;
    public short classId;

    public final boolean isClimbing() {
        // Returns true only when the tile size is 2, 4 or 6 (constants2[11], [8], [32]);
        // constants2[0] is 1 and constants2[1] is 0, so the comparisons give true and false.
        if (this.currentTile.size == constants2[11] || this.currentTile.size == constants2[8] || this.currentTile.size == constants2[32]) {
            return constants2[0] != 0;
        }
        return constants2[1] != 0;
    }

    public final void resetFacing() {
        // With no equips the body index is 10 (constants2[38]); otherwise it is 1.
        if (equips == 0) {
            bodyIndex = (short) constants2[38];
        } else {
            bodyIndex = (short) constants2[0];
        }
    }

    /**
     * Moves the bag item at slot into its equip slot or its action-bar slot. bagSlots[slot] must
     * be non-null, because it is dereferenced straight away.
     */
    public final void relocatePiece(int slot) {
        Character piece;
        if (((piece = this.bagSlots[slot]).isKindRange())) {
            piece.selected = constants2[0] != 0;
            piece.kind = constants2[30];
            Character old = slots[piece.template.kind];
            // The bag slot is cleared before the swap, so an item already in the target slot lands
            // in the slot just vacated.
            bagSlots[slot] = null;
            if (old != null) {
                old.kind = constants2[9];
                slots[piece.template.kind] = null;
                old.slot = slot;
                bagSlots[slot] = old;
            }
            // The equip slot index is the template kind, so each kind holds at most one equipped
            // item.
            piece.slot = piece.template.kind;
            slots[piece.slot] = piece;
            // Rescans every equip slot after the swap, so moveCount2, bodyIndex and classId follow
            // what is equipped now. A later slot with the same kind (1, 2 or 6) overwrites an
            // earlier one, and an empty slot leaves its field unchanged.
            for (int i1 = constants2[1]; i1 < slots.length; i1++) {
                Character chr;
                if ((chr = slots[i1]) == null) {
                    continue;
                }
                if (chr.template.kind == constants2[0]) {
                    moveCount2 = chr.template.weight;
                } else if (chr.template.kind == constants2[11]) {
                    bodyIndex = chr.template.weight;
                } else if (chr.template.kind == constants2[32]) {
                    classId = chr.template.weight;
                }
            }

        } else if (piece.isActionBarKind()) {
            piece.selected = constants2[0] != 0;
            piece.kind = constants2[63];
            bagSlots[slot] = null;
            for (int index = constants2[1]; index < actionBar.length; index++) {
                int relocationIndex;
                // Only the index equal to kind minus 29 (constants2[54]) is taken. For example,
                // kind 31 goes to action bar index 2.
                if (piece.template.kind - constants2[54] != index) {
                    continue;
                }
                relocationIndex = piece.template.kind - constants2[54];
                Character old;
                if ((old = actionBar[relocationIndex]) != null) {
                    old.kind = constants2[63];
                    actionBar[relocationIndex] = null;
                    old.slot = slot;
                    bagSlots[slot] = old;
                }
                // slot keeps the template kind here, not the action bar index.
                piece.slot = piece.template.kind;
                actionBar[relocationIndex] = piece;
                break;
            }
        }
    }

    public final int getDrawX() {
        if (Settings.overrideEnabled) {
            return Settings.overrideValue;
        }
        Unit unit = this;
        // Either airborne flag shifts the draw position by 2. The settings override takes priority
        // over both.
        if (airborne2 || unit.airborne) {
            return unit.baseX + constants2[11];
        }
        return unit.baseX;
    }

    private static int abs(int x) {
        if (x > 0) {
            return x;
        }
        return -x;
    }

    private void updateMovement2() {
        // posY moves by the old dy before dy grows, so the speed gained this tick shows up next
        // tick.
        posY += dy;
        // dy grows by 1 only on even game ticks and stops at 20. Starting from 0, it reaches the
        // cap after about 40 ticks.
        if (dy < constants2[50] && Config.gameTick % constants2[11] == 0) {
            dy += constants2[0];
        }
        frameOffset = constants2[14];
        // Falling past the map bottom sets hpLeft to 0 and state to 5, and it returns before any
        // tile test.
        if (posY >= CollisionUtil.mapHeight) {
            hpLeft = constants2[1];
            state = constants2[30];
            return;
        }
        // Landing on a tile with flag 2 clears all motion and snaps posY to the tile. The return
        // means a landing tile is never also tested for flag 2048.
        if (CollisionUtil.hasTileFlag(posX, posY, constants2[11])) {
            resetMoveTimer();
            dy = constants2[1];
            speed = constants2[1];
            chatMode = constants2[1];
            animFrame2 = constants2[1];
            posY = CollisionUtil.snapToTile(posY);
            return;
        }
        // Flag 2048 applies the same outcome as falling off the map, but movement continues this
        // call.
        if (CollisionUtil.hasTileFlag(posX, posY, constants2[88])) {
            hpLeft = constants2[1];
            state = constants2[30];
        }
    }

    public final void resetSpeed() {
        moveCount2 = (short) constants2[16];
    }

    private void checkBlockCollisions() {
        if (Config.skipTileEffects) {
            return;
        }
        // A tile with flag 1024 one pixel below triggers activation both there and 2 pixels above
        // the unit.
        if (CollisionUtil.hasTileFlag(posX, posY + constants2[0], constants2[314])) {
            CollisionUtil.activateTile(posX, posY + constants2[0]);
            CollisionUtil.activateTile(posX, posY - constants2[11]);
        }
        // Flag 512 is tested on the neighbouring tile column on each side, offset by one tileSize.
        // Both sides can fire in the same call.
        if (CollisionUtil.hasTileFlag(posX - CollisionUtil.tileSize, posY + constants2[0], constants2[315])) {
            CollisionUtil.activateSideTile(posX - CollisionUtil.tileSize, posY + constants2[0]);
            CollisionUtil.activateSideTile(posX - CollisionUtil.tileSize, posY - constants2[11]);
        }
        if (CollisionUtil.hasTileFlag(posX + CollisionUtil.tileSize, posY + constants2[0], constants2[315])) {
            CollisionUtil.activateSideTile(posX + CollisionUtil.tileSize, posY + constants2[0]);
            CollisionUtil.activateSideTile(posX + CollisionUtil.tileSize, posY - constants2[11]);
        }
    }

    /**
     * Every method in this class reads constants2, so this must run first; until then the array is
     * null. Code reads entries by index, so an entry must never be moved or removed. The array
     * size must stay above the highest index, 326.
     */
    private static void initConstants() {
        constants2 = new int[327];
        constants2[0] = 1;
        // x & ~x is always 0, so this entry is 0.
        constants2[1] = 0x63 & ~0x63;
        constants2[2] = 90;
        constants2[3] = 80;
        constants2[4] = 50;
        constants2[5] = 8;
        constants2[6] = 12;
        constants2[7] = 30;
        constants2[8] = 2 + 2;
        constants2[9] = 1 + 2;
        constants2[10] = -10;
        constants2[11] = 2;
        constants2[12] = 16 * 2;
        constants2[13] = -7;
        constants2[14] = 3 + 4;
        constants2[15] = -11;
        constants2[16] = 10 + 5;
        constants2[17] = -9;
        constants2[18] = 30 + 15;
        constants2[19] = (8 * 4) + 1;
        constants2[20] = 4 * 4;
        constants2[21] = (5 * 9) + 1;
        constants2[22] = 5 + 6;
        constants2[23] = -12;
        constants2[24] = 3 + 46;
        constants2[25] = 3 * 3;
        constants2[26] = -13;
        constants2[27] = 29 + 18;
        constants2[28] = 16 * 2 + 2;
        constants2[29] = -8;
        constants2[30] = 5;
        constants2[31] = 6 + 11;
        constants2[32] = 6;
        constants2[33] = 30 + 6;
        constants2[34] = -5;
        constants2[35] = 9 * 2 + 3;
        constants2[36] = 27 - 1;
        constants2[37] = 25;
        constants2[38] = 10;
        constants2[39] = 35;
        constants2[40] = -(1 ^ 5);
        constants2[41] = 13;
        constants2[42] = -14;
        constants2[43] = (28 & ~28) + 27;
        constants2[44] = 31;
        constants2[45] = 14;
        constants2[46] = -15;
        constants2[47] = (18 & ~18) + 18;
        constants2[48] = 19;
        constants2[49] = 22;
        constants2[50] = 20;
        constants2[51] = 23;
        constants2[52] = 24;
        constants2[53] = 28;
        constants2[54] = 20 + 9;
        constants2[55] = -1;
        constants2[56] = -2;
        constants2[57] = 248 + 2;
        constants2[58] = -9999;
        constants2[59] = 1715;
        constants2[60] = 1737;
        constants2[61] = (24 * 71) + 10;
        constants2[62] = 1738;
        constants2[63] = 41;
        constants2[64] = 122;
        constants2[65] = 70;
        constants2[66] = -50;
        constants2[67] = 60;
        constants2[68] = 77;
        constants2[69] = 73;
        constants2[70] = 66;
        constants2[71] = ((50 * 100) / 10);
        constants2[72] = (121 * 4) - 41;
        constants2[73] = 524;
        constants2[74] = 2 ^ 0x66;
        constants2[75] = 67;
        constants2[76] = 36 * 2;
        constants2[77] = 485;
        constants2[78] = 64;
        constants2[79] = 32 * 4 + 22;
        constants2[80] = 10 * 4;
        constants2[81] = 174 - 54;
        constants2[82] = 29 * 4;
        constants2[83] = 117;
        constants2[84] = 118;
        constants2[85] = -3;
        constants2[86] = 8192;
        constants2[87] = 38;
        constants2[88] = 2048;
        constants2[89] = 42;
        constants2[90] = 523;
        constants2[91] = 98;
        constants2[92] = 99;
        constants2[93] = 1366;
        constants2[94] = 1367;
        constants2[95] = 1368;
        constants2[96] = 1369;
        constants2[97] = 1370;
        constants2[98] = 16777215;
        constants2[99] = 2094;
        constants2[100] = 2095;
        constants2[101] = 2096;
        constants2[102] = 2082;
        constants2[103] = 2083;
        constants2[104] = 2084;
        constants2[105] = 2089;
        constants2[106] = 2085;
        constants2[107] = 2086;
        constants2[108] = 2087;
        constants2[109] = 2088;
        constants2[110] = 420;
        constants2[111] = 1635;
        constants2[112] = 1636;
        constants2[113] = 1637;
        constants2[114] = 2029;
        constants2[115] = 2030;
        constants2[116] = 2031;
        constants2[117] = 421;
        constants2[118] = 1652;
        constants2[119] = 1653;
        constants2[120] = 1654;
        constants2[121] = 2035;
        constants2[122] = 2036;
        constants2[123] = 2037;
        constants2[124] = 422;
        constants2[125] = 1655;
        constants2[126] = 1656;
        constants2[127] = 1657;
        constants2[128] = 2032;
        constants2[129] = 2033;
        constants2[130] = 2034;
        constants2[131] = 9145227;
        constants2[132] = 7443811;
        constants2[133] = 33023;
        constants2[134] = 16711680;
        constants2[135] = 1215;
        constants2[136] = 1216;
        constants2[137] = 1217;
        constants2[138] = 1117;
        constants2[139] = 1126;
        constants2[140] = 1118;
        constants2[141] = 1122;
        constants2[142] = 1121;
        constants2[143] = 1124;
        constants2[144] = 1123;
        constants2[145] = 1240;
        constants2[146] = 1241;
        constants2[147] = 1116;
        constants2[148] = 1800;
        constants2[149] = 2063;
        constants2[150] = 2064;
        constants2[151] = 2068;
        constants2[152] = (26 & ~26) + 16 * 65;
        constants2[153] = 48;
        constants2[154] = 1195;
        constants2[155] = 4 * 299;
        constants2[156] = 1711;
        constants2[157] = 1709;
        constants2[158] = 1710;
        constants2[159] = 2057;
        constants2[160] = 2056;
        constants2[161] = 2055;
        constants2[162] = 2066;
        constants2[163] = 2065;
        constants2[164] = 2070;
        constants2[165] = 2069;
        constants2[166] = 2050;
        constants2[167] = 2053;
        constants2[168] = 2049;
        constants2[169] = 2052;
        constants2[170] = 2075;
        constants2[171] = 2078;
        constants2[172] = 2074;
        constants2[173] = 2079;
        constants2[174] = 2051;
        constants2[175] = 2047;
        constants2[176] = 2077;
        constants2[177] = 2076;
        constants2[178] = 2073;
        constants2[179] = 2072;
        constants2[180] = 1716;
        constants2[181] = -3 & 0x6b7;
        constants2[182] = 1712;
        constants2[183] = 1713;
        constants2[184] = 2067;
        constants2[185] = 2071;
        constants2[186] = (2 * 27 * 5) + 20;
        constants2[187] = 58;
        constants2[188] = 86;
        constants2[189] = 114;
        constants2[190] = 123;
        constants2[191] = 353;
        constants2[192] = 379;
        constants2[193] = 405;
        constants2[194] = 484;
        constants2[195] = 518;
        constants2[196] = 544;
        constants2[197] = 571;
        constants2[198] = 810;
        constants2[199] = 982;
        constants2[200] = 1156;
        constants2[201] = 1360;
        constants2[202] = 1494;
        constants2[203] = 1519;
        constants2[204] = -6;
        constants2[205] = 101;
        constants2[206] = 137;
        constants2[207] = (813 & ~813) + 365;
        constants2[208] = 391;
        constants2[209] = 417;
        constants2[210] = 472;
        constants2[211] = 506;
        constants2[212] = 531;
        constants2[213] = 559;
        constants2[214] = 798;
        constants2[215] = 970;
        constants2[216] = 1142;
        constants2[217] = 1348;
        constants2[218] = 1487;
        constants2[219] = 1507;
        constants2[220] = 1812;
        constants2[221] = 1838;
        constants2[222] = 1959;
        constants2[223] = 1987;
        constants2[224] = 2117;
        constants2[225] = 2144;
        constants2[226] = 2342;
        constants2[227] = 2373;
        constants2[228] = 2459;
        constants2[229] = 97;
        constants2[230] = 131 + 2;
        constants2[231] = 369;
        constants2[232] = 395;
        constants2[233] = 468;
        constants2[234] = 502;
        constants2[235] = 540;
        constants2[236] = (87 & ~87) + 555;
        constants2[237] = 794;
        constants2[238] = 966;
        constants2[239] = 1139;
        constants2[240] = 1343;
        constants2[241] = 1479;
        constants2[242] = 1502;
        constants2[243] = 1808;
        constants2[244] = 1834;
        constants2[245] = 1955;
        constants2[246] = 1983;
        constants2[247] = 2135;
        constants2[248] = 2337;
        constants2[249] = 2363;
        constants2[250] = 2456;
        constants2[251] = 147;
        constants2[252] = 427;
        constants2[253] = 430;
        constants2[254] = 433;
        constants2[255] = 436;
        constants2[256] = 439;
        constants2[257] = 442;
        constants2[258] = 148;
        constants2[259] = 1235;
        constants2[260] = (56 * 22 + 5);
        constants2[261] = 1255;
        constants2[262] = 1257;
        constants2[263] = 1309;
        constants2[264] = 1311;
        constants2[265] = 1315;
        constants2[266] = 1313;
        constants2[267] = 1416;
        constants2[268] = 1418;
        constants2[269] = 1422;
        constants2[270] = 1424;
        constants2[271] = 1441;
        constants2[272] = 1439;
        constants2[273] = 1447;
        constants2[274] = 1445;
        constants2[275] = 1585;
        constants2[276] = 1589;
        constants2[277] = 1587;
        constants2[278] = 1595;
        constants2[279] = 1597;
        constants2[280] = 1604;
        constants2[281] = 1978;
        constants2[282] = 2006;
        constants2[283] = 2129;
        constants2[284] = 2156;
        constants2[285] = 2451;
        constants2[286] = 2519;
        constants2[287] = 2521;
        constants2[288] = 2523;
        constants2[289] = 2525;
        constants2[290] = 2526;
        constants2[291] = 425;
        constants2[292] = 1687;
        constants2[293] = 1688;
        constants2[294] = 1689;
        constants2[295] = 1690;
        constants2[296] = 1691;
        constants2[297] = 426;
        constants2[298] = 1682;
        constants2[299] = 1683;
        constants2[300] = 1684;
        constants2[301] = 1685;
        constants2[302] = 1686;
        constants2[303] = 1677;
        constants2[304] = 1678;
        constants2[305] = 1679;
        constants2[306] = 1680;
        constants2[307] = 1681;
        constants2[308] = 111;
        constants2[309] = 96;
        constants2[310] = 167;
        constants2[311] = 166;
        constants2[312] = 182 + 20;
        constants2[313] = 104;
        constants2[314] = 1024;
        constants2[315] = 512;
        constants2[316] = 53;
        constants2[317] = (7 * 16) + 3;
        constants2[318] = 5 * 17;
        constants2[319] = 139;
        constants2[320] = 91;
        constants2[321] = 144;
        constants2[322] = 43;
        constants2[323] = 4000;
        constants2[324] = 1500;
        constants2[325] = 600;
        constants2[326] = 200;
    }

    // While buffOnScr is set, calls closer together than the buff interval are rejected
    // and each accepted call costs skillPamCount.
    public final void setPlayerDataThrottled(WeightSet weights, int value) {
        // Timing uses wall-clock milliseconds, so a change of the system clock shifts the throttle
        // window.
        long currentTimeMillis = System.currentTimeMillis();
        if (buffOnScr) {
            if (currentTimeMillis - buffs.lastTime < buffs.interval) {
                // A rejected call only sets throttled, and this method never clears it.
                // setPlayerData is not called.
                buffs.throttled = constants2[0] != 0;
                return;
            }
            buffs.lastTime = currentTimeMillis;
            skillPamCount -= buffs.cost;
            // Clamped at 0. For example, 3 minus a cost of 5 gives 0, not -2.
            if (skillPamCount < 0) {
                skillPamCount = constants2[1];
            }
        }
        setPlayerData(weights, value);
    }

    /**
     * Reads a box index and then a bag index, one unsigned byte each (0 to 255). An index past
     * either array throws, and the catch below handles it.
     */
    public final void moveItemToBag(DataStream s2) {
        try {
            int j1 = s2.getDataIn().readUnsignedByte();
            int k1 = s2.getDataIn().readUnsignedByte();
            Character inv;
            if ((inv = boxSlots[j1]) != null) {
                // Kinds 16 and 17 add their tier to the matching GameScreen stock as they leave
                // the box.
                if (inv.template.kind == constants2[20]) {
                    GameScreen.primaryStock += inv.tier;
                }
                if (inv.template.kind == constants2[31]) {
                    GameScreen.secondaryStock += inv.tier;
                }
                // The box slot is emptied in both cases. When the bag slot is occupied, only the
                // tier is merged into the item already there and the moved item is dropped.
                boxSlots[j1] = null;
                if (bagSlots[k1] == null) {
                    inv.slot = k1;
                    inv.kind = constants2[9];
                    bagSlots[k1] = inv;
                } else {
                    bagSlots[k1].tier += inv.tier;
                }
            }
            // Selection is cleared and the panel refreshed even when the box slot was empty.
            Panel panel = GameScreen.getPanel();
            GameScreen.getPanel().selected = null;
            panel.selectedGroup = null;
            GameScreen.getPanel().refresh();
            // The return means the trace line below prints only after an exception.
            return;
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        System.out.println("Char.itemBoxToBag()");
    }
}
