package unnamed;

public class Unit extends Entity
{
  /**
   * Every frame, offset, threshold, slot index and boolean result in this class is read from this
   * shared table. Changing one entry changes every branch that reads it.
   */
  private static int[] constants2;
  /**
   * These two fields are static, so a single value is shared by every Unit.
   */
  public static boolean attackGround;
  public static int currentMap;
  /**
   * computeFrame switches on this value. Any value not listed there gets the default frame and
   * offsets.
   */
  public short headIndex;
  public int state;
  /**
   * enterState sets this back to maxHp.
   */
  public int hpLeft;
  public int maxHp;
  /**
   * enterState reloads this from levelUpTick.
   */
  public int stateTimer;
  public int speed;
  public int idleLimit;
  public Character[] actionBar;
  public Character[] bagSlots;
  /**
   * matchesZone compares this against each zone's id.
   */
  public int attackStyle;
  /**
   * This picks the second offset table in computeFrame, but only while state is not constants2[9].
   */
  private boolean alternate;
  public int animFrame2;
  /**
   * Written by computeFrame together with ammo2. The two only make sense as a pair with the frame
   * from the same call.
   */
  private int offsetY;
  /**
   * This is set by computeFrame from headIndex, the state and alternate, and the item in action
   * bar slot constants2[8].
   */
  private int ammo2;
  private int chatMode;
  public int pathIndex;
  private int pathIndex2;
  /**
   * drawFrame compares this against constants2[0] to pick the horizontal anchor and against
   * constants2[55] to pick the vertical anchor.
   */
  public int facing2;
  public int levelUpTick;
  public int attackPower;
  /**
   * This is a byte, so it holds only -128 to 127.
   */
  public byte selectedSlot;
  public UnitData data;

  // Picks the head frame for headIndex and sets the draw offsets, shifted by the item in the action bar.
  private int computeFrame()
    {
        // Every path below overwrites both ammo2 and offsetY before it returns. The frame that
        // comes back depends only on headIndex: each listed value returns the same table entry in
        // all three switches. Any headIndex not listed returns constants2[19], the same as
        // headIndex 2. A new headIndex must go into all three switches, or the unlisted branches
        // fall back to the default frame and pair.
        ammo2 = offsetY = constants2[1];
        // This test comes before the alternate check, so while state equals constants2[9] the
        // alternate flag has no effect on either the frame or the offsets.
        if(state == constants2[9])
        {
            switch(headIndex)
            {
            // In the constants2[9] table, headIndex 2 returns the default frame constants2[19] but
            // starts from constants2[1] and constants2[85], not from the default pair
            // constants2[11] and constants2[34]. This is the only headIndex whose pair differs
            // between this table and the alternate table.
            case 2: // '\002'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                // This reads actionBar, the slot at constants2[8], and that slot's template
                // without any null checks. An empty slot or a slot with no template throws
                // NullPointerException instead of falling back to the base pair. Items
                // constants2[72] and constants2[90] keep the base pair unchanged, and so does any
                // item other than constants2[77] and constants2[73].
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        // For item constants2[77], ammo2 drops by constants2[11] and offsetY rises
                        // by constants2[0]. The alternate table applies the same rule.
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        // For item constants2[73], ammo2 drops by constants2[14] and offsetY drops
                        // by constants2[0]. The non-alternate table subtracts constants2[30] from
                        // ammo2 instead.
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[19];

            case 11: // '\013'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[251];

            case 23: // '\027'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[252];

            case 24: // '\030'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[253];

            case 25: // '\031'
                ammo2 = constants2[9];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[254];

            case 26: // '\032'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[255];

            case 27: // '\033'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[256];

            case 28: // '\034'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[257];

            case 112: // 'p'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[258];

            case 113: // 'q'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                // headIndex 113 returns entry 72, and the item checks in this method compare
                // against that same entry. Editing constants2[72] changes this frame and the
                // excluded item together.
                return constants2[72];

            case 124: // '|'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[259];

            case 125: // '}'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[260];

            case 126: // '~'
                ammo2 = constants2[55];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[261];

            case 127: // '\177'
                ammo2 = constants2[55];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[262];

            case 137: // '\211'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[263];

            case 138: // '\212'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[264];

            case 139: // '\213'
                ammo2 = constants2[11];
                offsetY = constants2[34];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[265];

            case 140: // '\214'
                ammo2 = constants2[9];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[266];

            case 146: // '\222'
                ammo2 = constants2[0];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[267];

            case 147: // '\223'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[268];

            case 148: // '\224'
                ammo2 = constants2[1];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[269];

            case 149: // '\225'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[270];

            case 150: // '\226'
                ammo2 = constants2[1];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[271];

            case 151: // '\227'
                ammo2 = constants2[56];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[272];

            case 152: // '\230'
                ammo2 = constants2[0];
                offsetY = constants2[40];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[273];

            case 153: // '\231'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[274];

            case 158: // '\236'
                ammo2 = constants2[56];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[275];

            case 159: // '\237'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[276];

            case 160: // '\240'
                ammo2 = constants2[11];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[277];

            case 161: // '\241'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[278];

            case 162: // '\242'
                ammo2 = constants2[34];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[279];

            case 163: // '\243'
                ammo2 = constants2[85];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[280];

            case 179: // '\263'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[281];

            case 182: // '\266'
                ammo2 = constants2[9];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[282];

            case 185: // '\271'
                ammo2 = constants2[40];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[283];

            case 188: // '\274'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[284];

            case 205: // '\315'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[285];

            case 210: // '\322'
                ammo2 = constants2[1];
                offsetY = constants2[34];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[286];

            case 211: // '\323'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[287];

            case 212: // '\324'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[288];

            case 213: // '\325'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[289];

            case 214: // '\326'
                ammo2 = constants2[0];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                    {
                        ammo2 -= constants2[11];
                        offsetY += constants2[0];
                    } else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[14];
                        offsetY -= constants2[0];
                    }
                return constants2[290];
            }
            // This is the fallback pair for any headIndex the switch does not list. It equals the
            // alternate table's fallback, and the frame is constants2[19].
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[19];
        }
        // alternate is read only on this path, after the state test has failed. Here it picks
        // between this switch and the last one.
        if(!alternate)
        {
            switch(headIndex)
            {
            // In the non-alternate table, headIndex 2 and the default after the switch both start
            // from constants2[55] and constants2[85], and both return constants2[19].
            case 2: // '\002'
                ammo2 = constants2[55];
                offsetY = constants2[85];
                // In this table the item adjustment differs from the other two. Item
                // constants2[77] moves only offsetY and leaves ammo2 at its base. Item
                // constants2[73] subtracts constants2[30] from ammo2 instead of constants2[14].
                // offsetY moves by constants2[0] the same way in all three tables.
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        // In this table ammo2 drops by constants2[30], not constants2[14]. Only
                        // the ammo2 side of the adjustment changes between the tables.
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[19];

            case 11: // '\013'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[251];

            case 23: // '\027'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[252];

            case 24: // '\030'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[253];

            case 25: // '\031'
                ammo2 = constants2[0];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[254];

            case 26: // '\032'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[255];

            case 27: // '\033'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[256];

            case 28: // '\034'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[257];

            case 112: // 'p'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[258];

            case 113: // 'q'
                ammo2 = constants2[85];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                // headIndex 113 returns entry 72 here as well, so the frame stays the same
                // whichever table is used.
                return constants2[72];

            case 124: // '|'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[259];

            case 125: // '}'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[260];

            case 126: // '~'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[261];

            case 127: // '\177'
                ammo2 = constants2[85];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[262];

            case 137: // '\211'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[263];

            case 138: // '\212'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[264];

            case 139: // '\213'
                ammo2 = constants2[1];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[265];

            case 140: // '\214'
                ammo2 = constants2[0];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[266];

            case 146: // '\222'
                ammo2 = constants2[55];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[267];

            case 147: // '\223'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[268];

            case 148: // '\224'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[269];

            case 149: // '\225'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[270];

            case 150: // '\226'
                ammo2 = constants2[56];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[271];

            case 151: // '\227'
                ammo2 = constants2[40];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[272];

            case 152: // '\230'
                ammo2 = constants2[55];
                offsetY = constants2[56];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[273];

            case 153: // '\231'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[274];

            case 158: // '\236'
                ammo2 = constants2[40];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[275];

            case 159: // '\237'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[276];

            case 160: // '\240'
                ammo2 = constants2[1];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[277];

            case 161: // '\241'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[278];

            case 162: // '\242'
                // headIndex 162 in the non-alternate table is the only place in this method that
                // reads constants2[13].
                ammo2 = constants2[13];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[279];

            case 163: // '\243'
                ammo2 = constants2[34];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[280];

            case 179: // '\263'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[281];

            case 182: // '\266'
                ammo2 = constants2[0];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[282];

            case 185: // '\271'
                // headIndex 185 in the non-alternate table is the only place in this method that
                // reads constants2[204].
                ammo2 = constants2[204];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[283];

            case 188: // '\274'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[284];

            case 205: // '\315'
                ammo2 = constants2[56];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[285];

            case 210: // '\322'
                ammo2 = constants2[56];
                offsetY = constants2[85];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[286];

            case 211: // '\323'
                ammo2 = constants2[85];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[287];

            case 212: // '\324'
                ammo2 = constants2[40];
                offsetY = constants2[1];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[288];

            case 213: // '\325'
                ammo2 = constants2[1];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[289];

            case 214: // '\326'
                ammo2 = constants2[55];
                offsetY = constants2[55];
                if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                    if(actionBar[constants2[8]].template.itemId == constants2[77])
                        offsetY += constants2[0];
                    else
                    if(actionBar[constants2[8]].template.itemId == constants2[73])
                    {
                        ammo2 -= constants2[30];
                        offsetY -= constants2[0];
                    }
                return constants2[290];
            }
            // This is the fallback for unlisted headIndex values in the non-alternate table. Its
            // pair equals this table's headIndex 2 case.
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                    offsetY += constants2[0];
                else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[30];
                    offsetY -= constants2[0];
                }
            return constants2[19];
        }
        // This switch runs only when state differs from constants2[9] and alternate is true. For
        // every headIndex except 2, its starting pair matches the constants2[9] table above, and
        // so does the default after the switch. Changing a pair in one of these two tables usually
        // means making the same change in the other.
        switch(headIndex)
        {
        // Here headIndex 2 starts from constants2[11] and constants2[34], the same pair as the
        // default after this switch. In the constants2[9] table it uses constants2[1] and
        // constants2[85] instead.
        case 2: // '\002'
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    // This applies the same item constants2[77] rule as the constants2[9] table:
                    // ammo2 drops by constants2[11] and offsetY rises by constants2[0].
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    // This applies the same item constants2[73] rule as the constants2[9] table:
                    // ammo2 drops by constants2[14] and offsetY drops by constants2[0].
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[19];

        case 11: // '\013'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[251];

        case 23: // '\027'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[252];

        case 24: // '\030'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[253];

        case 25: // '\031'
            ammo2 = constants2[9];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[254];

        case 26: // '\032'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[255];

        case 27: // '\033'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[256];

        case 28: // '\034'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[257];

        case 112: // 'p'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[258];

        case 113: // 'q'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[72];

        case 124: // '|'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[259];

        case 125: // '}'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[260];

        case 126: // '~'
            ammo2 = constants2[55];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[261];

        case 127: // '\177'
            ammo2 = constants2[55];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[262];

        case 137: // '\211'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[263];

        case 138: // '\212'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[264];

        case 139: // '\213'
            ammo2 = constants2[11];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[265];

        case 140: // '\214'
            ammo2 = constants2[9];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[266];

        case 146: // '\222'
            ammo2 = constants2[0];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[267];

        case 147: // '\223'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[268];

        case 148: // '\224'
            ammo2 = constants2[1];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[269];

        case 149: // '\225'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[270];

        case 150: // '\226'
            ammo2 = constants2[1];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[271];

        case 151: // '\227'
            ammo2 = constants2[56];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[272];

        case 152: // '\230'
            ammo2 = constants2[0];
            offsetY = constants2[40];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[273];

        case 153: // '\231'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[274];

        case 158: // '\236'
            ammo2 = constants2[56];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[275];

        case 159: // '\237'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[276];

        case 160: // '\240'
            ammo2 = constants2[11];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[277];

        case 161: // '\241'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[278];

        case 162: // '\242'
            ammo2 = constants2[34];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[279];

        case 163: // '\243'
            ammo2 = constants2[85];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[280];

        case 179: // '\263'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[281];

        case 182: // '\266'
            ammo2 = constants2[9];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[282];

        case 185: // '\271'
            ammo2 = constants2[40];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[283];

        case 188: // '\274'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[284];

        case 205: // '\315'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[285];

        case 210: // '\322'
            ammo2 = constants2[1];
            offsetY = constants2[34];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[286];

        case 211: // '\323'
            ammo2 = constants2[55];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[287];

        case 212: // '\324'
            ammo2 = constants2[56];
            offsetY = constants2[56];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[288];

        case 213: // '\325'
            ammo2 = constants2[1];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[289];

        case 214: // '\326'
            ammo2 = constants2[0];
            offsetY = constants2[85];
            if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
                if(actionBar[constants2[8]].template.itemId == constants2[77])
                {
                    ammo2 -= constants2[11];
                    offsetY += constants2[0];
                } else
                if(actionBar[constants2[8]].template.itemId == constants2[73])
                {
                    ammo2 -= constants2[14];
                    offsetY -= constants2[0];
                }
            return constants2[290];
        }
        // This is the fallback for unlisted headIndex values in the alternate table. It uses the
        // same pair and frame as the constants2[9] fallback.
        ammo2 = constants2[11];
        offsetY = constants2[34];
        if(actionBar[constants2[8]].template.itemId != constants2[72] && actionBar[constants2[8]].template.itemId != constants2[90])
            if(actionBar[constants2[8]].template.itemId == constants2[77])
            {
                ammo2 -= constants2[11];
                offsetY += constants2[0];
            } else
            if(actionBar[constants2[8]].template.itemId == constants2[73])
            {
                ammo2 -= constants2[14];
                offsetY -= constants2[0];
            }
        return constants2[19];
    }

    private void drawFrame(ScaledGraphics g, int x, int y)
    {
        int[] frames;
        // When getFrameArray returns null, nothing is drawn and there is no fallback sprite.
        if((frames = getFrameArray()) != null)
        {
            // The horizontal anchor depends on facing2 matching constants2[0], and the vertical
            // anchor depends on it matching constants2[55]. The two anchors can change
            // independently.
            int anchorX = facing2 == constants2[0] ? constants2[32] : constants2[30];
            int anchorY = facing2 == constants2[55] ? constants2[80] : constants2[33];
            int index;
            // Java's % keeps the sign of the dividend, so a negative frameCounter gives an index
            // of zero or below, and that index still goes through the same tests. constants2[41]
            // must be non-zero, or this throws ArithmeticException. The tests are checked in this
            // order and the first one that holds wins, so each later test only sees indexes the
            // earlier tests rejected.
            if((index = Config.frameCounter % constants2[41]) > constants2[25])
            {
                // frames must have an element at each of constants2[1], constants2[0],
                // constants2[11] and constants2[9]. A shorter array throws
                // ArrayIndexOutOfBoundsException once the matching band of the counter is reached.
                SpriteRenderer.draw(g, frames[constants2[1]], x, y, anchorX, anchorY);
                return;
            }
            if(index > constants2[32])
            {
                SpriteRenderer.draw(g, frames[constants2[0]], x, y, anchorX, anchorY);
                return;
            }
            if(index > constants2[9])
            {
                SpriteRenderer.draw(g, frames[constants2[11]], x, y, anchorX, anchorY);
                return;
            }
            // Indexes that pass none of the three thresholds fall through to this frame.
            SpriteRenderer.draw(g, frames[constants2[9]], x, y, anchorX, anchorY);
        }
    }

    /**
     * This is static, so it searches the bagSlots of whatever getInstance() returns, not a
     * particular unit it is called on. A null bagSlots array throws NullPointerException.
     */
    public static Character findFreeSlot(int itemId)
    {
        Character slots[];
        slots = getInstance().bagSlots;
        // 01 is an octal int literal equal to 1, so the search starts at constants2[1]. Slots
        // below that index are never checked.
        for(int i = constants2[01]; i < slots.length; i++)
        {
            unnamed.Character slotItem;
            // Empty slots are skipped before the template is read. Slots whose selected flag is
            // set are skipped even when the id matches. The lowest matching index wins, so a later
            // duplicate is returned only if the earlier ones are selected.
            if((slotItem = slots[i]) != null && slotItem.template.itemId == itemId && !slotItem.selected)
                return slots[i];
        }

        // It returns null when nothing matches, including when every matching slot is selected or
        // the search range is empty.
        return null;
    }

    /**
     * This is true as soon as any zone's id equals the unit's attackStyle. Both results come from
     * the table, as constants2[0] != 0 and constants2[1] != 0, so both depend on those two
     * entries.
     */
    private static boolean matchesZone(Unit e)
    {
        // The octal 01 again means 1, so the scan starts at constants2[1]. The size of zones is
        // read again on each pass, so elements added during the scan are still reached.
        for(int i = constants2[01]; i < World.zones.size(); i++)
        {
            // Every element of zones must be a Waypoint. Any other type throws ClassCastException
            // here.
            Waypoint zone = (Waypoint)World.zones.elementAt(i);
            if(e.attackStyle == zone.id)
                return constants2[0] != 0;
        }

        // This is reached when zones is empty or no zone id matches. The result is then whatever
        // constants2[1] != 0 gives.
        return constants2[1] != 0;
    }

    /**
     * This resets the unit for a new state. It restores health, reloads stateTimer from
     * levelUpTick, restarts the move timer, and clears the path, chat and animation counters. It
     * then attaches an effect and clears tertiaryItem on the current screen. The screen cast
     * throws ClassCastException if the current screen is not a Screen.
     */
    public final void enterState()
    {
        // hpLeft is set back to maxHp, not raised by some amount, so any damage taken earlier is
        // discarded on entry.
        hpLeft = maxHp;
        // stateTimer starts from levelUpTick, so the state lasts as long as levelUpTick was at the
        // moment of entry.
        stateTimer = levelUpTick;
        resetMoveTimer();
        // pathIndex2 is reset but the public pathIndex is not, so a path position set from outside
        // survives entering a state.
        pathIndex2 = constants2[1];
        chatMode = constants2[1];
        animFrame2 = constants2[1];
        // The effect is attached to this unit with constants2[50] and constants2[11]. The line
        // after it clears the current screen's tertiaryItem on every entry.
        AnimationEffect.spawnAttached(constants2[50], this, constants2[11]);
        ((Screen) World.getCurrentScreen()).tertiaryItem = null;
    }

}
