package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Holds process-wide settings and lookup tables as static fields. Also holds two per-instance
 * values (speedLevel and armor2) that nothing here touches. cinitclone() fills the statics, first
 * with built-in defaults and then with the stored settings record.
 */
public class Unit extends EffectGroup {
    public static boolean soundEnabled;
    public int speedLevel;
    /**
     * Every default, table size and table index below is read from this array. It must be filled
     * by initConstants() before any of it is used.
     */
    private static int[] constants2;
    public static boolean autoAim;
    public static boolean attackGround;
    public static int coinCount3;
    public static boolean debugMode;
    public static int manaRegen;
    public static boolean bonusActive;
    public int armor2;
    public static boolean allowMoves;
    public static boolean allowAttacks;
    public static int currentMap;
    public static boolean soundEnabled2;
    public static boolean bounded;
    public static boolean cloudSave;
    public static boolean hintShown;
    public static int bestScore;
    public static boolean isLocked;
    public static boolean ghostPieces;
    public static boolean duelEnabled;
    public static boolean autoPotion;
    public static boolean clanChat;
    /**
     * Set once from constants2[57]. The short cast keeps only the low 16 bits of that int.
     */
    private static short checksumSeed;
    public static byte[] mapData;
    public static boolean autoSave;
    public static boolean attackMelee;
    public static boolean godMode;
    public static boolean colorBlind;
    public static int screenWidth;
    public static boolean fullBright;
    public static boolean attackFlying;
    public static boolean autoSpeak;
    public static boolean attackWater;
    public static boolean hideRoofs;
    public static boolean animating;
    private static boolean cheatsAllowed;
    public static boolean autoHeal;
    public static int coinCount2;
    public static boolean chatEnabled;
    public static boolean hasTarget;
    public static boolean isChecked;
    public static int nextId;
    /**
     * Built by cinitclone() as flags[slot][row][column]. Cells never assigned stay 0, which is
     * Java's default.
     */
    public static int[][][] collisionFlags;
    public static boolean autoMove;
    public static boolean isLoaded;
    public static boolean debugDraw;
    public static boolean autoRetaliate;
    public static boolean attackDefault;
    public static boolean isDragging;
    public static boolean isTouched;

    /**
     * Runs in two phases: built-in defaults first, then the stored "V7ProSetting" record on top.
     * Defaults come first so that every field has a value even if the record is missing, short or
     * unreadable. A failure partway through leaves fields read so far with stored values and the
     * rest with defaults. Fields the record carries but no default sets (autoMove, attackWater,
     * autoSave, attackFlying, allowAttacks, bounded, isTouched, attackMelee, godMode, hideRoofs,
     * allowMoves) keep whatever they held before the call. cheatsAllowed, hasTarget, checksumSeed,
     * mapData and collisionFlags are set only from constants, never from the record.
     */
    public static void cinitclone() {
        // Must run first: every statement after this indexes constants2.
        initConstants();
        soundEnabled2 = constants2[0] != 0;
        animating = constants2[0] != 0;
        isChecked = constants2[0] != 0;
        isDragging = constants2[0] != 0;
        attackGround = constants2[0] != 0;
        attackDefault = constants2[1] != 0;
        autoHeal = constants2[0] != 0;
        autoPotion = constants2[0] != 0;
        hintShown = constants2[1] != 0;
        clanChat = constants2[0] != 0;
        fullBright = constants2[1] != 0;
        autoSpeak = constants2[1] != 0;
        isLocked = constants2[0] != 0;
        debugMode = constants2[0] != 0;
        autoRetaliate = constants2[0] != 0;
        bonusActive = constants2[0] != 0;
        debugDraw = constants2[0] != 0;
        autoAim = constants2[0] != 0;
        duelEnabled = constants2[0] != 0;
        ghostPieces = constants2[0] != 0;
        isLoaded = constants2[0] != 0;
        chatEnabled = constants2[0] != 0;
        colorBlind = constants2[1] != 0;
        soundEnabled = constants2[1] != 0;
        cloudSave = constants2[1] != 0;
        // currentMap and coinCount3 share constants2[4] as their default, so they start equal
        // until the record overwrites them.
        bestScore = constants2[2];
        manaRegen = constants2[3];
        currentMap = constants2[4];
        coinCount3 = constants2[4];
        coinCount2 = constants2[5];
        screenWidth = constants2[6];
        // nextId's default is the same constants2[7] used as the outer length of the table below.
        nextId = constants2[7];
        // Build the fixed three-level lookup table
        int[][][] flags = new int[constants2[7]][][];
        int slot1 = constants2[1];
        int[][] layer1 = new int[constants2[8]][];
        int idx2 = constants2[1];
        int[] row2 = new int[constants2[9]];
        // This row leaves index constants2[1] unassigned, so that cell stays 0. Rows 37, 50, 55,
        // 71, 92 and 108 do the same.
        row2[constants2[0]] = constants2[10];
        row2[constants2[11]] = constants2[12];
        layer1[idx2] = row2;
        int idx3 = constants2[0];
        int[] row3 = new int[constants2[9]];
        row3[constants2[1]] = constants2[0];
        row3[constants2[0]] = constants2[13];
        row3[constants2[11]] = constants2[14];
        layer1[idx3] = row3;
        int idx4 = constants2[11];
        int[] row4 = new int[constants2[9]];
        row4[constants2[1]] = constants2[0];
        row4[constants2[0]] = constants2[15];
        row4[constants2[11]] = constants2[16];
        layer1[idx4] = row4;
        int idx5 = constants2[9];
        int[] row5 = new int[constants2[9]];
        row5[constants2[1]] = constants2[0];
        row5[constants2[0]] = constants2[17];
        row5[constants2[11]] = constants2[18];
        layer1[idx5] = row5;
        // The layer is stored into flags only after all of its rows are attached. Reordering is
        // harmless as long as each row is still put into its layer.
        flags[slot1] = layer1;
        int idx6 = constants2[0];
        int[][] layer6 = new int[constants2[8]][];
        int idx7 = constants2[1];
        int[] row7 = new int[constants2[9]];
        row7[constants2[0]] = constants2[10];
        row7[constants2[11]] = constants2[19];
        layer6[idx7] = row7;
        int idx8 = constants2[0];
        int[] row8 = new int[constants2[9]];
        row8[constants2[1]] = constants2[0];
        row8[constants2[0]] = constants2[13];
        row8[constants2[11]] = constants2[14];
        layer6[idx8] = row8;
        int idx9 = constants2[11];
        int[] row9 = new int[constants2[9]];
        row9[constants2[1]] = constants2[0];
        row9[constants2[0]] = constants2[15];
        row9[constants2[11]] = constants2[20];
        layer6[idx9] = row9;
        int idx10 = constants2[9];
        int[] row10 = new int[constants2[9]];
        row10[constants2[1]] = constants2[0];
        row10[constants2[0]] = constants2[17];
        row10[constants2[11]] = constants2[21];
        layer6[idx10] = row10;
        flags[idx6] = layer6;
        int idx11 = constants2[11];
        int[][] layer11 = new int[constants2[8]][];
        int idx12 = constants2[1];
        int[] row12 = new int[constants2[9]];
        row12[constants2[1]] = constants2[0];
        row12[constants2[0]] = constants2[10];
        row12[constants2[11]] = constants2[19];
        layer11[idx12] = row12;
        int idx13 = constants2[0];
        int[] row13 = new int[constants2[9]];
        row13[constants2[1]] = constants2[11];
        row13[constants2[0]] = constants2[10];
        row13[constants2[11]] = constants2[22];
        layer11[idx13] = row13;
        int idx14 = constants2[11];
        int[] row14 = new int[constants2[9]];
        row14[constants2[1]] = constants2[11];
        row14[constants2[0]] = constants2[17];
        row14[constants2[11]] = constants2[20];
        layer11[idx14] = row14;
        int idx15 = constants2[9];
        int[] row15 = new int[constants2[9]];
        row15[constants2[1]] = constants2[0];
        row15[constants2[0]] = constants2[23];
        row15[constants2[11]] = constants2[24];
        layer11[idx15] = row15;
        flags[idx11] = layer11;
        int idx16 = constants2[9];
        int[][] layer16 = new int[constants2[8]][];
        int idx17 = constants2[1];
        int[] row17 = new int[constants2[9]];
        row17[constants2[1]] = constants2[0];
        row17[constants2[0]] = constants2[10];
        row17[constants2[11]] = constants2[12];
        layer16[idx17] = row17;
        int idx18 = constants2[0];
        int[] row18 = new int[constants2[9]];
        row18[constants2[1]] = constants2[9];
        row18[constants2[0]] = constants2[15];
        row18[constants2[11]] = constants2[25];
        layer16[idx18] = row18;
        int idx19 = constants2[11];
        int[] row19 = new int[constants2[9]];
        row19[constants2[1]] = constants2[9];
        row19[constants2[0]] = constants2[15];
        row19[constants2[11]] = constants2[20];
        layer16[idx19] = row19;
        int idx20 = constants2[9];
        int[] row20 = new int[constants2[9]];
        row20[constants2[1]] = constants2[0];
        row20[constants2[0]] = constants2[26];
        row20[constants2[11]] = constants2[27];
        layer16[idx20] = row20;
        flags[idx16] = layer16;
        int idx21 = constants2[8];
        int[][] layer21 = new int[constants2[8]][];
        int idx22 = constants2[1];
        int[] row22 = new int[constants2[9]];
        row22[constants2[1]] = constants2[0];
        row22[constants2[0]] = constants2[10];
        row22[constants2[11]] = constants2[28];
        layer21[idx22] = row22;
        int idx23 = constants2[0];
        int[] row23 = new int[constants2[9]];
        row23[constants2[1]] = constants2[8];
        row23[constants2[0]] = constants2[17];
        row23[constants2[11]] = constants2[25];
        layer21[idx23] = row23;
        int idx24 = constants2[11];
        int[] row24 = new int[constants2[9]];
        row24[constants2[1]] = constants2[8];
        row24[constants2[0]] = constants2[29];
        row24[constants2[11]] = constants2[20];
        layer21[idx24] = row24;
        int idx25 = constants2[9];
        int[] row25 = new int[constants2[9]];
        row25[constants2[1]] = constants2[0];
        row25[constants2[0]] = constants2[23];
        row25[constants2[11]] = constants2[27];
        layer21[idx25] = row25;
        flags[idx21] = layer21;
        int idx26 = constants2[30];
        int[][] layer26 = new int[constants2[8]][];
        int idx27 = constants2[1];
        int[] row27 = new int[constants2[9]];
        row27[constants2[1]] = constants2[0];
        row27[constants2[0]] = constants2[10];
        row27[constants2[11]] = constants2[28];
        layer26[idx27] = row27;
        int idx28 = constants2[0];
        int[] row28 = new int[constants2[9]];
        row28[constants2[1]] = constants2[30];
        row28[constants2[0]] = constants2[15];
        row28[constants2[11]] = constants2[22];
        layer26[idx28] = row28;
        int idx29 = constants2[11];
        int[] row29 = new int[constants2[9]];
        row29[constants2[1]] = constants2[30];
        row29[constants2[0]] = constants2[10];
        row29[constants2[11]] = constants2[31];
        layer26[idx29] = row29;
        int idx30 = constants2[9];
        int[] row30 = new int[constants2[9]];
        row30[constants2[1]] = constants2[0];
        row30[constants2[0]] = constants2[26];
        row30[constants2[11]] = constants2[24];
        layer26[idx30] = row30;
        flags[idx26] = layer26;
        int idx31 = constants2[32];
        int[][] layer31 = new int[constants2[8]][];
        int idx32 = constants2[1];
        int[] row32 = new int[constants2[9]];
        row32[constants2[1]] = constants2[0];
        row32[constants2[0]] = constants2[10];
        row32[constants2[11]] = constants2[19];
        layer31[idx32] = row32;
        int idx33 = constants2[0];
        int[] row33 = new int[constants2[9]];
        row33[constants2[1]] = constants2[32];
        row33[constants2[0]] = constants2[17];
        row33[constants2[11]] = constants2[25];
        layer31[idx33] = row33;
        int idx34 = constants2[11];
        int[] row34 = new int[constants2[9]];
        row34[constants2[1]] = constants2[32];
        row34[constants2[0]] = constants2[29];
        row34[constants2[11]] = constants2[20];
        layer31[idx34] = row34;
        int idx35 = constants2[9];
        int[] row35 = new int[constants2[9]];
        row35[constants2[1]] = constants2[0];
        row35[constants2[0]] = constants2[23];
        row35[constants2[11]] = constants2[27];
        layer31[idx35] = row35;
        flags[idx31] = layer31;
        int idx36 = constants2[14];
        int[][] layer36 = new int[constants2[8]][];
        int idx37 = constants2[1];
        int[] row37 = new int[constants2[9]];
        row37[constants2[0]] = constants2[17];
        row37[constants2[11]] = constants2[33];
        layer36[idx37] = row37;
        int idx38 = constants2[0];
        int[] row38 = new int[constants2[9]];
        row38[constants2[1]] = constants2[14];
        row38[constants2[0]] = constants2[34];
        row38[constants2[11]] = constants2[16];
        layer36[idx38] = row38;
        int idx39 = constants2[11];
        int[] row39 = new int[constants2[9]];
        row39[constants2[1]] = constants2[14];
        row39[constants2[0]] = constants2[10];
        row39[constants2[11]] = constants2[35];
        layer36[idx39] = row39;
        int idx40 = constants2[9];
        int[] row40 = new int[constants2[9]];
        row40[constants2[1]] = constants2[0];
        row40[constants2[0]] = constants2[29];
        row40[constants2[11]] = constants2[24];
        layer36[idx40] = row40;
        flags[idx36] = layer36;
        int idx41 = constants2[5];
        int[][] layer41 = new int[constants2[8]][];
        int idx42 = constants2[1];
        int[] row42 = new int[constants2[9]];
        row42[constants2[1]] = constants2[8];
        row42[constants2[0]] = constants2[26];
        row42[constants2[11]] = constants2[36];
        layer41[idx42] = row42;
        // Only one row of this layer carries values. The other three are all-zero arrays rather
        // than null, so lookups into them read 0 instead of failing. Layers 43, 45 and 47 follow
        // the same pattern.
        layer41[constants2[0]] = new int[constants2[9]];
        layer41[constants2[11]] = new int[constants2[9]];
        layer41[constants2[9]] = new int[constants2[9]];
        flags[idx41] = layer41;
        int idx43 = constants2[25];
        int[][] layer43 = new int[constants2[8]][];
        int idx44 = constants2[1];
        int[] row44 = new int[constants2[9]];
        row44[constants2[1]] = constants2[30];
        row44[constants2[0]] = constants2[26];
        row44[constants2[11]] = constants2[37];
        layer43[idx44] = row44;
        layer43[constants2[0]] = new int[constants2[9]];
        layer43[constants2[11]] = new int[constants2[9]];
        layer43[constants2[9]] = new int[constants2[9]];
        flags[idx43] = layer43;
        int idx45 = constants2[38];
        int[][] layer45 = new int[constants2[8]][];
        int idx46 = constants2[1];
        int[] row46 = new int[constants2[9]];
        row46[constants2[1]] = constants2[32];
        row46[constants2[0]] = constants2[23];
        row46[constants2[11]] = constants2[36];
        layer45[idx46] = row46;
        layer45[constants2[0]] = new int[constants2[9]];
        layer45[constants2[11]] = new int[constants2[9]];
        layer45[constants2[9]] = new int[constants2[9]];
        flags[idx45] = layer45;
        int idx47 = constants2[22];
        int[][] layer47 = new int[constants2[8]][];
        int idx48 = constants2[1];
        int[] row48 = new int[constants2[9]];
        row48[constants2[1]] = constants2[14];
        row48[constants2[0]] = constants2[26];
        row48[constants2[11]] = constants2[37];
        layer47[idx48] = row48;
        layer47[constants2[0]] = new int[constants2[9]];
        layer47[constants2[11]] = new int[constants2[9]];
        layer47[constants2[9]] = new int[constants2[9]];
        flags[idx47] = layer47;
        int idx49 = constants2[6];
        int[][] layer49 = new int[constants2[8]][];
        int idx50 = constants2[1];
        int[] row50 = new int[constants2[9]];
        row50[constants2[0]] = constants2[17];
        row50[constants2[11]] = constants2[39];
        layer49[idx50] = row50;
        int idx51 = constants2[0];
        int[] row51 = new int[constants2[9]];
        row51[constants2[1]] = constants2[5];
        row51[constants2[0]] = constants2[40];
        row51[constants2[11]] = constants2[41];
        layer49[idx51] = row51;
        int idx52 = constants2[11];
        int[] row52 = new int[constants2[9]];
        row52[constants2[1]] = constants2[5];
        row52[constants2[0]] = constants2[42];
        row52[constants2[11]] = constants2[43];
        layer49[idx52] = row52;
        int idx53 = constants2[9];
        int[] row53 = new int[constants2[9]];
        row53[constants2[1]] = constants2[0];
        row53[constants2[0]] = constants2[17];
        row53[constants2[11]] = constants2[24];
        layer49[idx53] = row53;
        flags[idx49] = layer49;
        int idx54 = constants2[41];
        int[][] layer54 = new int[constants2[8]][];
        int idx55 = constants2[1];
        int[] row55 = new int[constants2[9]];
        row55[constants2[0]] = constants2[17];
        row55[constants2[11]] = constants2[44];
        layer54[idx55] = row55;
        int idx56 = constants2[0];
        int[] row56 = new int[constants2[9]];
        row56[constants2[1]] = constants2[25];
        row56[constants2[0]] = constants2[15];
        row56[constants2[11]] = constants2[5];
        layer54[idx56] = row56;
        int idx57 = constants2[11];
        int[] row57 = new int[constants2[9]];
        row57[constants2[1]] = constants2[38];
        row57[constants2[0]] = constants2[10];
        row57[constants2[11]] = constants2[31];
        layer54[idx57] = row57;
        // The last row of this layer, and of each later layer that ends this way, is all zeros
        // rather than null.
        layer54[constants2[9]] = new int[constants2[9]];
        flags[idx54] = layer54;
        int idx58 = constants2[45];
        int[][] layer58 = new int[constants2[8]][];
        int idx59 = constants2[1];
        int[] row59 = new int[constants2[9]];
        row59[constants2[1]] = constants2[11];
        row59[constants2[0]] = constants2[13];
        row59[constants2[11]] = constants2[19];
        layer58[idx59] = row59;
        int idx60 = constants2[0];
        int[] row60 = new int[constants2[9]];
        row60[constants2[1]] = constants2[25];
        row60[constants2[0]] = constants2[15];
        row60[constants2[11]] = constants2[5];
        layer58[idx60] = row60;
        int idx61 = constants2[11];
        int[] row61 = new int[constants2[9]];
        row61[constants2[1]] = constants2[22];
        row61[constants2[0]] = constants2[29];
        row61[constants2[11]] = constants2[16];
        layer58[idx61] = row61;
        layer58[constants2[9]] = new int[constants2[9]];
        flags[idx58] = layer58;
        int idx62 = constants2[16];
        int[][] layer62 = new int[constants2[8]][];
        int idx63 = constants2[1];
        int[] row63 = new int[constants2[9]];
        row63[constants2[1]] = constants2[11];
        row63[constants2[0]] = constants2[29];
        row63[constants2[11]] = constants2[12];
        layer62[idx63] = row63;
        int idx64 = constants2[0];
        int[] row64 = new int[constants2[9]];
        row64[constants2[1]] = constants2[25];
        row64[constants2[0]] = constants2[15];
        row64[constants2[11]] = constants2[5];
        layer62[idx64] = row64;
        int idx65 = constants2[11];
        int[] row65 = new int[constants2[9]];
        row65[constants2[1]] = constants2[6];
        row65[constants2[0]] = constants2[29];
        row65[constants2[11]] = constants2[45];
        layer62[idx65] = row65;
        layer62[constants2[9]] = new int[constants2[9]];
        flags[idx62] = layer62;
        int idx66 = constants2[20];
        int[][] layer66 = new int[constants2[8]][];
        int idx67 = constants2[1];
        int[] row67 = new int[constants2[9]];
        row67[constants2[1]] = constants2[11];
        row67[constants2[0]] = constants2[13];
        row67[constants2[11]] = constants2[12];
        layer66[idx67] = row67;
        int idx68 = constants2[0];
        int[] row68 = new int[constants2[9]];
        row68[constants2[1]] = constants2[25];
        row68[constants2[0]] = constants2[15];
        row68[constants2[11]] = constants2[5];
        layer66[idx68] = row68;
        int idx69 = constants2[11];
        int[] row69 = new int[constants2[9]];
        row69[constants2[1]] = constants2[41];
        row69[constants2[0]] = constants2[23];
        row69[constants2[11]] = constants2[16];
        layer66[idx69] = row69;
        layer66[constants2[9]] = new int[constants2[9]];
        flags[idx66] = layer66;
        int idx70 = constants2[31];
        int[][] layer70 = new int[constants2[8]][];
        int idx71 = constants2[1];
        int[] row71 = new int[constants2[9]];
        row71[constants2[0]] = constants2[15];
        row71[constants2[11]] = constants2[44];
        layer70[idx71] = row71;
        int idx72 = constants2[0];
        int[] row72 = new int[constants2[9]];
        row72[constants2[1]] = constants2[25];
        row72[constants2[0]] = constants2[15];
        row72[constants2[11]] = constants2[5];
        layer70[idx72] = row72;
        int idx73 = constants2[11];
        int[] row73 = new int[constants2[9]];
        row73[constants2[1]] = constants2[45];
        row73[constants2[0]] = constants2[46];
        row73[constants2[11]] = constants2[47];
        layer70[idx73] = row73;
        layer70[constants2[9]] = new int[constants2[9]];
        flags[idx70] = layer70;
        int idx74 = constants2[47];
        int[][] layer74 = new int[constants2[8]][];
        int idx75 = constants2[1];
        int[] row75 = new int[constants2[9]];
        row75[constants2[1]] = constants2[11];
        row75[constants2[0]] = constants2[17];
        row75[constants2[11]] = constants2[12];
        layer74[idx75] = row75;
        int idx76 = constants2[0];
        int[] row76 = new int[constants2[9]];
        row76[constants2[1]] = constants2[25];
        row76[constants2[0]] = constants2[15];
        row76[constants2[11]] = constants2[5];
        layer74[idx76] = row76;
        int idx77 = constants2[11];
        int[] row77 = new int[constants2[9]];
        row77[constants2[1]] = constants2[16];
        row77[constants2[0]] = constants2[26];
        row77[constants2[11]] = constants2[48];
        layer74[idx77] = row77;
        layer74[constants2[9]] = new int[constants2[9]];
        flags[idx74] = layer74;
        int idx78 = constants2[48];
        int[][] layer78 = new int[constants2[8]][];
        int idx79 = constants2[1];
        int[] row79 = new int[constants2[9]];
        row79[constants2[1]] = constants2[11];
        row79[constants2[0]] = constants2[17];
        row79[constants2[11]] = constants2[44];
        layer78[idx79] = row79;
        int idx80 = constants2[0];
        int[] row80 = new int[constants2[9]];
        row80[constants2[1]] = constants2[25];
        row80[constants2[0]] = constants2[15];
        row80[constants2[11]] = constants2[5];
        layer78[idx80] = row80;
        int idx81 = constants2[11];
        int[] row81 = new int[constants2[9]];
        row81[constants2[1]] = constants2[20];
        row81[constants2[0]] = constants2[13];
        row81[constants2[11]] = constants2[49];
        layer78[idx81] = row81;
        layer78[constants2[9]] = new int[constants2[9]];
        flags[idx78] = layer78;
        int idx82 = constants2[50];
        int[][] layer82 = new int[constants2[8]][];
        int idx83 = constants2[1];
        int[] row83 = new int[constants2[9]];
        row83[constants2[1]] = constants2[11];
        row83[constants2[0]] = constants2[17];
        row83[constants2[11]] = constants2[12];
        layer82[idx83] = row83;
        int idx84 = constants2[0];
        int[] row84 = new int[constants2[9]];
        row84[constants2[1]] = constants2[25];
        row84[constants2[0]] = constants2[15];
        row84[constants2[11]] = constants2[5];
        layer82[idx84] = row84;
        int idx85 = constants2[11];
        int[] row85 = new int[constants2[9]];
        row85[constants2[1]] = constants2[31];
        row85[constants2[0]] = constants2[15];
        row85[constants2[11]] = constants2[47];
        layer82[idx85] = row85;
        layer82[constants2[9]] = new int[constants2[9]];
        flags[idx82] = layer82;
        int idx86 = constants2[35];
        int[][] layer86 = new int[constants2[8]][];
        int idx87 = constants2[1];
        int[] row87 = new int[constants2[9]];
        row87[constants2[1]] = constants2[9];
        row87[constants2[0]] = constants2[23];
        row87[constants2[11]] = constants2[28];
        layer86[idx87] = row87;
        int idx88 = constants2[0];
        int[] row88 = new int[constants2[9]];
        row88[constants2[1]] = constants2[5];
        row88[constants2[0]] = constants2[40];
        row88[constants2[11]] = constants2[41];
        layer86[idx88] = row88;
        int idx89 = constants2[11];
        int[] row89 = new int[constants2[9]];
        row89[constants2[1]] = constants2[5];
        row89[constants2[0]] = constants2[46];
        row89[constants2[11]] = constants2[37];
        layer86[idx89] = row89;
        int idx90 = constants2[9];
        int[] row90 = new int[constants2[9]];
        row90[constants2[1]] = constants2[0];
        row90[constants2[0]] = constants2[10];
        row90[constants2[11]] = constants2[21];
        layer86[idx90] = row90;
        flags[idx86] = layer86;
        int idx91 = constants2[49];
        int[][] layer91 = new int[constants2[8]][];
        int idx92 = constants2[1];
        int[] row92 = new int[constants2[9]];
        row92[constants2[0]] = constants2[17];
        row92[constants2[11]] = constants2[12];
        layer91[idx92] = row92;
        int idx93 = constants2[0];
        int[] row93 = new int[constants2[9]];
        row93[constants2[1]] = constants2[5];
        row93[constants2[0]] = constants2[40];
        row93[constants2[11]] = constants2[25];
        layer91[idx93] = row93;
        int idx94 = constants2[11];
        int[] row94 = new int[constants2[9]];
        row94[constants2[1]] = constants2[38];
        row94[constants2[0]] = constants2[10];
        row94[constants2[11]] = constants2[47];
        layer91[idx94] = row94;
        layer91[constants2[9]] = new int[constants2[9]];
        flags[idx91] = layer91;
        int idx95 = constants2[51];
        int[][] layer95 = new int[constants2[8]][];
        int idx96 = constants2[1];
        int[] row96 = new int[constants2[9]];
        row96[constants2[1]] = constants2[11];
        row96[constants2[0]] = constants2[13];
        row96[constants2[11]] = constants2[28];
        layer95[idx96] = row96;
        int idx97 = constants2[0];
        int[] row97 = new int[constants2[9]];
        row97[constants2[1]] = constants2[5];
        row97[constants2[0]] = constants2[40];
        row97[constants2[11]] = constants2[25];
        layer95[idx97] = row97;
        int idx98 = constants2[11];
        int[] row98 = new int[constants2[9]];
        row98[constants2[1]] = constants2[22];
        row98[constants2[0]] = constants2[29];
        row98[constants2[11]] = constants2[20];
        layer95[idx98] = row98;
        layer95[constants2[9]] = new int[constants2[9]];
        flags[idx95] = layer95;
        int idx99 = constants2[52];
        int[][] layer99 = new int[constants2[8]][];
        int idx100 = constants2[1];
        int[] row100 = new int[constants2[9]];
        row100[constants2[1]] = constants2[11];
        row100[constants2[0]] = constants2[29];
        row100[constants2[11]] = constants2[19];
        layer99[idx100] = row100;
        int idx101 = constants2[0];
        int[] row101 = new int[constants2[9]];
        row101[constants2[1]] = constants2[5];
        row101[constants2[0]] = constants2[40];
        row101[constants2[11]] = constants2[25];
        layer99[idx101] = row101;
        int idx102 = constants2[11];
        int[] row102 = new int[constants2[9]];
        row102[constants2[1]] = constants2[6];
        row102[constants2[0]] = constants2[29];
        row102[constants2[11]] = constants2[16];
        layer99[idx102] = row102;
        layer99[constants2[9]] = new int[constants2[9]];
        flags[idx99] = layer99;
        int idx103 = constants2[37];
        int[][] layer103 = new int[constants2[8]][];
        int idx104 = constants2[1];
        int[] row104 = new int[constants2[9]];
        row104[constants2[1]] = constants2[11];
        row104[constants2[0]] = constants2[13];
        row104[constants2[11]] = constants2[19];
        layer103[idx104] = row104;
        int idx105 = constants2[0];
        int[] row105 = new int[constants2[9]];
        row105[constants2[1]] = constants2[5];
        row105[constants2[0]] = constants2[40];
        row105[constants2[11]] = constants2[25];
        layer103[idx105] = row105;
        int idx106 = constants2[11];
        int[] row106 = new int[constants2[9]];
        row106[constants2[1]] = constants2[41];
        row106[constants2[0]] = constants2[23];
        row106[constants2[11]] = constants2[20];
        layer103[idx106] = row106;
        layer103[constants2[9]] = new int[constants2[9]];
        flags[idx103] = layer103;
        int idx107 = constants2[36];
        int[][] layer107 = new int[constants2[8]][];
        int idx108 = constants2[1];
        int[] row108 = new int[constants2[9]];
        row108[constants2[0]] = constants2[15];
        row108[constants2[11]] = constants2[12];
        layer107[idx108] = row108;
        int idx109 = constants2[0];
        int[] row109 = new int[constants2[9]];
        row109[constants2[1]] = constants2[14];
        row109[constants2[0]] = constants2[34];
        row109[constants2[11]] = constants2[25];
        layer107[idx109] = row109;
        int idx110 = constants2[11];
        int[] row110 = new int[constants2[9]];
        row110[constants2[1]] = constants2[45];
        row110[constants2[0]] = constants2[46];
        row110[constants2[11]] = constants2[48];
        layer107[idx110] = row110;
        layer107[constants2[9]] = new int[constants2[9]];
        flags[idx107] = layer107;
        int idx111 = constants2[43];
        int[][] layer111 = new int[constants2[8]][];
        int idx112 = constants2[1];
        int[] row112 = new int[constants2[9]];
        row112[constants2[1]] = constants2[11];
        row112[constants2[0]] = constants2[17];
        row112[constants2[11]] = constants2[19];
        layer111[idx112] = row112;
        int idx113 = constants2[0];
        int[] row113 = new int[constants2[9]];
        row113[constants2[1]] = constants2[14];
        row113[constants2[0]] = constants2[34];
        row113[constants2[11]] = constants2[25];
        layer111[idx113] = row113;
        int idx114 = constants2[11];
        int[] row114 = new int[constants2[9]];
        row114[constants2[1]] = constants2[16];
        row114[constants2[0]] = constants2[26];
        row114[constants2[11]] = constants2[50];
        layer111[idx114] = row114;
        layer111[constants2[9]] = new int[constants2[9]];
        flags[idx111] = layer111;
        int idx115 = constants2[53];
        int[][] layer115 = new int[constants2[8]][];
        int idx116 = constants2[1];
        int[] row116 = new int[constants2[9]];
        row116[constants2[1]] = constants2[11];
        row116[constants2[0]] = constants2[17];
        row116[constants2[11]] = constants2[12];
        layer115[idx116] = row116;
        int idx117 = constants2[0];
        int[] row117 = new int[constants2[9]];
        row117[constants2[1]] = constants2[14];
        row117[constants2[0]] = constants2[34];
        row117[constants2[11]] = constants2[25];
        layer115[idx117] = row117;
        int idx118 = constants2[11];
        int[] row118 = new int[constants2[9]];
        row118[constants2[1]] = constants2[20];
        row118[constants2[0]] = constants2[13];
        row118[constants2[11]] = constants2[51];
        layer115[idx118] = row118;
        layer115[constants2[9]] = new int[constants2[9]];
        flags[idx115] = layer115;
        int idx119 = constants2[54];
        int[][] layer119 = new int[constants2[8]][];
        int idx120 = constants2[1];
        int[] row120 = new int[constants2[9]];
        row120[constants2[1]] = constants2[11];
        row120[constants2[0]] = constants2[17];
        row120[constants2[11]] = constants2[19];
        layer119[idx120] = row120;
        int idx121 = constants2[0];
        int[] row121 = new int[constants2[9]];
        row121[constants2[1]] = constants2[14];
        row121[constants2[0]] = constants2[34];
        row121[constants2[11]] = constants2[25];
        layer119[idx121] = row121;
        int idx122 = constants2[11];
        int[] row122 = new int[constants2[9]];
        row122[constants2[1]] = constants2[31];
        row122[constants2[0]] = constants2[15];
        row122[constants2[11]] = constants2[48];
        layer119[idx122] = row122;
        layer119[constants2[9]] = new int[constants2[9]];
        flags[idx119] = layer119;
        // Published only after the whole table is built, so readers of collisionFlags never see a
        // partly filled table from this method.
        collisionFlags = flags;
        // Set after the table and never read back from the record, so it always keeps this
        // default.
        cheatsAllowed = constants2[0] != 0;
        // Same length as screenWidth's default, constants2[6]. Bytes not assigned below stay 0.
        byte[] mapBytes = new byte[constants2[6]];
        // Each (byte) cast keeps only the low 8 bits of the constant.
        mapBytes[constants2[9]] = (byte) constants2[55];
        mapBytes[constants2[8]] = (byte) constants2[55];
        mapBytes[constants2[30]] = (byte) constants2[55];
        mapBytes[constants2[32]] = (byte) constants2[56];
        mapBytes[constants2[14]] = (byte) constants2[56];
        mapBytes[constants2[5]] = (byte) constants2[56];
        mapBytes[constants2[25]] = (byte) constants2[55];
        mapBytes[constants2[38]] = (byte) constants2[55];
        mapBytes[constants2[22]] = (byte) constants2[55];
        mapData = mapBytes;
        // The short cast keeps the low 16 bits of constants2[57].
        checksumSeed = (short) constants2[57];
        hasTarget = constants2[1] != 0;
        System.out.println("Load Auto");
        // Restore the saved settings record, field by field in stored order
        try {
            // The record is a flat DataOutput-style stream with no field names or tags. Values
            // must be read in exactly the order and width they were written: readBoolean takes one
            // byte, readShort two and readInt four, big-endian. Adding, removing or reordering a
            // field here without the same change on the writing side shifts every later field.
            ByteArrayInputStream byteStream = new ByteArrayInputStream(Prefs.readData("V7ProSetting"));
            DataInputStream data;
            // The assignment and the stream creation share one statement; data is non-null from
            // here on.
            autoPotion = (data = new DataInputStream(byteStream)).readBoolean();
            bestScore = data.readInt();
            autoHeal = data.readBoolean();
            manaRegen = data.readInt();
            autoMove = data.readBoolean();
            currentMap = data.readInt();
            soundEnabled2 = data.readBoolean();
            isChecked = data.readBoolean();
            isDragging = data.readBoolean();
            animating = data.readBoolean();
            attackGround = data.readBoolean();
            attackDefault = data.readBoolean();
            coinCount3 = data.readInt();
            attackWater = data.readBoolean();
            coinCount2 = data.readInt();
            autoSave = data.readBoolean();
            screenWidth = data.readInt();
            attackFlying = data.readBoolean();
            hintShown = data.readBoolean();
            nextId = data.readInt();
            allowAttacks = data.readBoolean();
            clanChat = data.readBoolean();
            bounded = data.readBoolean();
            isTouched = data.readBoolean();
            attackMelee = data.readBoolean();
            isLocked = data.readBoolean();
            debugMode = data.readBoolean();
            godMode = data.readBoolean();
            autoRetaliate = data.readBoolean();
            bonusActive = data.readBoolean();
            debugDraw = data.readBoolean();
            colorBlind = data.readBoolean();
            autoAim = data.readBoolean();
            duelEnabled = data.readBoolean();
            ghostPieces = data.readBoolean();
            isLoaded = data.readBoolean();
            hideRoofs = data.readBoolean();
            allowMoves = data.readBoolean();
            chatEnabled = data.readBoolean();
            // A negative count fails the length check and skips the loop, so slotIds is left as it
            // was.
            int itemCount = data.readInt();
            System.out.println("lent: ".concat(String.valueOf(itemCount)));
            // The array only grows, never shrinks. When the stored count fits, the existing array
            // is reused, and entries at and beyond itemCount keep their earlier contents.
            if (Settings.slotIds.length < itemCount) {
                // The new length is a whole multiple of constants2[38], so repeated loads with
                // slightly larger counts do not reallocate every time. As an example of the
                // formula only: with a block of 10 and an added 1, a count of 23 gives 10 * (2 +
                // 1) = 30.
                Settings.slotIds = new short[constants2[38] * (itemCount / constants2[38] + constants2[0])];
            }
            // The loop starts at constants2[1] rather than a literal, so its lower bound comes
            // from the constants table.
            for (int i = constants2[1]; i < itemCount; i++) {
                Settings.slotIds[i] = data.readShort();
            }
            // Settings.extra sits between the slot list and the next two flags in the record. Its
            // position must match the writer.
            Settings.extra = data.readInt();
            fullBright = data.readBoolean();
            autoSpeak = data.readBoolean();
            // Read exactly like the slot list: a count, a grow-only resize, then count shorts.
            int deletedCount = data.readInt();
            System.out.println("lentDel: ".concat(String.valueOf(deletedCount)));
            if (Settings.deletedIds.length < deletedCount) {
                Settings.deletedIds = new short[constants2[38] * (deletedCount / constants2[38] + constants2[0])];
            }
            for (int i = constants2[1]; i < deletedCount; i++) {
                Settings.deletedIds[i] = data.readShort();
            }
            // A third count-prefixed short list, stored into Settings.deletedSlots with the same
            // growth rule.
            int deletedSlotCount = data.readInt();
            System.out.println("lentDel: ".concat(String.valueOf(deletedSlotCount)));
            if (Settings.deletedSlots.length < deletedSlotCount) {
                Settings.deletedSlots = new short[constants2[38] * (deletedSlotCount / constants2[38] + constants2[0])];
            }
            for (int i = constants2[1]; i < deletedSlotCount; i++) {
                Settings.deletedSlots[i] = data.readShort();
            }
            soundEnabled = data.readBoolean();
            // Pairs are appended to whatever Settings.keys and Settings.values already hold, so
            // calling this twice without clearing them duplicates entries. Both vectors grow
            // together and stay index-aligned: key i matches value i.
            int pairCount = data.readInt();
            for (int i = constants2[1]; i < pairCount; i++) {
                // readShort sign-extends into the Integer, so stored keys of 0x8000 and above come
                // back negative.
                Settings.keys.addElement(new Integer(data.readShort()));
                Settings.values.addElement(new Integer(data.readInt()));
            }
            cloudSave = data.readBoolean();
            // Reached only when the whole record was read. On an exception these closes are
            // skipped, which leaves no handle open because both streams wrap an in-memory byte
            // array.
            byteStream.close();
            data.close();
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }
}
