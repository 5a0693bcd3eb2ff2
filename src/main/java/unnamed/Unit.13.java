package unnamed;

/**
 * Holds the two offsets that computeNext writes as side results next to its return value, so a
 * caller must read auraOffset and bankTab after the call, never before.
 */
public class Unit extends Entity {

    /**
     * Every table value in this class comes from this shared static array. It must be filled
     * before computeNext runs. The highest index read is 250 (second table); the other tables read
     * up to 228.
     */
    private static int[] constants2;
    public static boolean soundEnabled2;
    /**
     * computeNext reads the slot at index constants2[8]. That slot and its template must be
     * non-null, and the array must be long enough, or the call throws before any offset is chosen.
     */
    public Character[] actionBar;
    /**
     * Only consulted when state does not match constants2[9]. When true, the result comes from a
     * table that matches the state-match table case for case.
     */
    private boolean alternate;
    /**
     * Compared against constants2[9], not a literal, so which table is used depends on how
     * constants2 was filled.
     */
    public int state;
    /**
     * Overwritten on every computeNext call, starting from constants2[1]. Any value from an
     * earlier call is lost.
     */
    private int auraOffset;
    /**
     * Switch key for every table. As a short it promotes to int. Any value without its own case,
     * negatives included, takes the default branch.
     */
    public short bodyIndex;
    /**
     * Overwritten together with auraOffset on every computeNext call. The two always come from the
     * same branch.
     */
    private int bankTab;

    // Looks up a table value by state, mode and body index, and sets both offsets from the first slot's template count.
    private int computeNext() {
        // Both offsets start from constants2[1] so that a template count matching none of the four
        // tested values still leaves them defined. The return value never depends on the count.
        auraOffset = constants2[1];
        bankTab = constants2[1];
        // State match selects the first table. The third table, reached when alternate is set,
        // gives identical results, so only two distinct outcomes exist: this table or the
        // !alternate table.
        if (this.state == constants2[9]) {
            // Cases are grouped by shared offsets. Within a group only the returned entry differs,
            // so an offset change for one member usually has to be repeated for the rest.
            switch (this.bodyIndex) {
                case 1:
                    // The four counts are tested in the order constants2[72], [90], [77], [73]. If
                    // two of those entries are equal, the earlier branch wins. In every case of
                    // every table, [72] and [90] give the same pair.
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    // Returned regardless of which count branch ran, including when none ran. It
                    // is the same entry the default branch returns.
                    return constants2[41];
                case 3:
                    // For every count, case 1 and case 3 finish with the same offsets. They differ
                    // only in their return entry.
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[18];
                // Cases 5, 7, 10, 18, 20 and 22 share their offsets. Example: with count equal to
                // constants2[73], bodyIndex 7 yields auraOffset constants2[17], bankTab
                // constants2[13] and returns constants2[205].
                case 5:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[69];
                case 7:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[205];
                case 10:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[206];
                case 18:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[207];
                case 20:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[208];
                case 22:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[209];
                // Cases 29 and 32 share their offsets. For count constants2[77] both fields get
                // constants2[85].
                case 29:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[210];
                case 32:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[211];
                // Cases 34, 36, 38 and 42 share their offsets and return constants2[212] through
                // [215] in order.
                case 34:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[212];
                case 36:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[213];
                case 38:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[214];
                case 42:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[215];
                // Only case with bankTab constants2[40] for every matched count. Its [73] branch
                // is the only one in this table using constants2[23].
                case 94:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[23];
                        bankTab = constants2[13];
                    }
                    return constants2[216];
                // Same [77] and [73] pairs as the 5–22 group, but bankTab for counts [72]/[90] is
                // constants2[40] rather than constants2[85].
                case 141:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[217];
                // Counts [72], [90] and [77] all set bankTab to constants2[1], the same value as
                // the reset, so only auraOffset changes for them.
                case 154:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[46];
                        bankTab = constants2[85];
                    }
                    return constants2[218];
                // Same [72]/[90] pair as cases 29 and 32, but different [77] and [73] pairs.
                case 156:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[13];
                    }
                    return constants2[219];
                // Cases 157, 173, 180 and 183 share their offsets and return constants2[220]
                // through [223] in order. They match case 3 except that count [73] gives bankTab
                // constants2[13].
                case 157:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[220];
                case 173:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[221];
                case 180:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[222];
                case 183:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[223];
                // Cases 186 and 189 share their offsets. Every matched count gives bankTab
                // constants2[56], except [73], which gives constants2[34].
                case 186:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[224];
                case 189:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[225];
                // Cases 197, 199 and 206 share their offsets and return constants2[226] through
                // [228] in order.
                case 197:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[226];
                case 199:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[227];
                case 206:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[228];
                // Any bodyIndex without its own case lands here, including negatives. The return
                // matches case 1, but the offsets differ from case 1's for every matched count.
                default:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
            }
        } else if (!alternate) {
            // Cases here are grouped differently from the state-match table. Groups are marked at
            // their first case.
            switch (this.bodyIndex) {
                case 1:
                    // Same count order and the same rule: [72] and [90] give one shared pair in
                    // every case.
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        // These are the reset values, so a count of constants2[77] leaves the
                        // offsets exactly as an unmatched count would.
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    // Same entry as the default branch of this table. Case 1 and default agree on
                    // offsets and return for every count.
                    return constants2[25];
                // Only case in this table where counts [72]/[90] give bankTab constants2[85].
                case 3:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[85];
                    }
                    return constants2[63];
                // Cases 5, 7, 10, 18, 20 and 22 share their offsets. Their return entries are not
                // in index order: case 22 returns constants2[117].
                case 5:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[65];
                case 7:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[229];
                case 10:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[230];
                case 18:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[231];
                case 20:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[232];
                case 22:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[117];
                // Cases 29 and 32 match the 5–22 group except for count [77], where auraOffset
                // stays at constants2[1].
                case 29:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[233];
                case 32:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[234];
                // Cases 34, 36, 38, 42 and 94 share their offsets and return constants2[235]
                // through [239] in order. They match cases 29 and 32 except that count [73] gives
                // auraOffset constants2[34].
                case 34:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[235];
                case 36:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[236];
                case 38:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[237];
                case 42:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[238];
                case 94:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[239];
                // Only case in this table where counts [72]/[90] set auraOffset to constants2[56].
                case 141:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[55];
                    }
                    return constants2[240];
                // Counts [72] and [90] assign the reset values, so for them this case leaves the
                // offsets as if nothing matched.
                case 154:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[0];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[55];
                    }
                    return constants2[241];
                // Only case in this table that uses constants2[11] for bankTab, and only when the
                // count is [77].
                case 156:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[11];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    }
                    return constants2[242];
                // Cases 157, 173, 180 and 183 share their offsets and return constants2[243]
                // through [246] in order.
                case 157:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[243];
                case 173:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[244];
                case 180:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[245];
                case 183:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    }
                    return constants2[246];
                // Cases 186 and 189 share their offsets and both return constants2[247], so a
                // caller cannot tell them apart by this method's results.
                case 186:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[56];
                    }
                    return constants2[247];
                case 189:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[56];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[56];
                    }
                    return constants2[247];
                // Cases 197 and 199 share their offsets and return constants2[248] and [249].
                case 197:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[55];
                    }
                    return constants2[248];
                case 199:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[55];
                    }
                    return constants2[249];
                // Matches cases 197 and 199 except for count [73], where auraOffset is
                // constants2[17] instead of constants2[34].
                case 206:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[55];
                    }
                    return constants2[250];
                // Identical to case 1 of this table in both offsets and return, so changing one
                // without the other makes bodyIndex 1 and unlisted indexes diverge.
                default:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[11];
                        bankTab = constants2[55];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[56];
                    }
                    return constants2[25];
            }
        } else {
            // Case for case, this table gives the same offsets and returns as the state-match
            // table. Both must be edited together for alternate to keep matching a state match.
            switch (this.bodyIndex) {
                // Like the state-match table, case 1 finishes with the same offsets as case 3 for
                // every count.
                case 1:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
                case 3:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[204];
                    }
                    return constants2[18];
                case 5:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[69];
                case 7:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[205];
                case 10:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[206];
                case 18:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[207];
                case 20:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[208];
                case 22:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[209];
                case 29:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[210];
                case 32:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[15];
                        bankTab = constants2[204];
                    }
                    return constants2[211];
                case 34:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[212];
                case 36:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[213];
                case 38:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[214];
                case 42:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[215];
                case 94:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[23];
                        bankTab = constants2[13];
                    }
                    return constants2[216];
                case 141:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[17];
                        bankTab = constants2[13];
                    }
                    return constants2[217];
                case 154:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[1];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[46];
                        bankTab = constants2[85];
                    }
                    return constants2[218];
                case 156:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[0];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[40];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[13];
                    }
                    return constants2[219];
                case 157:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[220];
                case 173:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[221];
                case 180:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[222];
                case 183:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[8];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[29];
                        bankTab = constants2[13];
                    }
                    return constants2[223];
                case 186:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[224];
                case 189:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[85];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[204];
                        bankTab = constants2[56];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[42];
                        bankTab = constants2[34];
                    }
                    return constants2[225];
                case 197:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[226];
                case 199:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[227];
                case 206:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[55];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[34];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[10];
                        bankTab = constants2[204];
                    }
                    return constants2[228];
                // Unlisted and negative bodyIndex values land here. This mirrors the state-match
                // default: return constants2[41], the same entry as case 1.
                default:
                    if (this.actionBar[constants2[8]].template.count == constants2[72]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[90]) {
                        auraOffset = constants2[9];
                        bankTab = constants2[85];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[77]) {
                        auraOffset = constants2[1];
                        bankTab = constants2[40];
                    } else if (this.actionBar[constants2[8]].template.count == constants2[73]) {
                        auraOffset = constants2[13];
                        bankTab = constants2[204];
                    }
                    return constants2[41];
            }
        }
    }
}
