/*
 * Shows a scrollable world map in one of two modes and lets the player move a cursor over it to
 * pick a location. In location mode it draws a background image with named points taken from the
 * tileX/tileY tables, and in travel mode it draws CollisionUtil's world map image with dots for
 * pickups, waypoints, enemies, areas and the player, all scaled down by 12. Each frame,
 * handleInput moves the cursor with keys or touch and sets a camera target, and the camera eases
 * toward that target; draw then renders relative to that camera. show loads the images and sprite
 * sheets and calls initMapState to set the bounds and starting cursor, and onLeave releases them
 * again. The three buttons send their action ids back to handle, which closes the screen, toggles
 * the mode or asks CollisionUtil to select the chosen location.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class WorldMapScreen extends Screen implements Listener {

    /**
     * Background image for location mode, loaded from "/wm.png" in show and dropped in onLeave and
     * clears.
     */
    private static Image mapImage;
    /**
     * Image drawn at picked, allied and enemy positions and next to the hint text; loaded together
     * with mapImage.
     */
    private static Image markerImage;
    /**
     * Image drawn at the cursor position in both modes. onLeave does not null it, but show reloads
     * it whenever mapImage is null.
     */
    private static Image waypointImage;
    /**
     * mapLeft/mapTop are where the world map image sits in travel mode, centred and never
     * negative; lastTouchX/lastTouchY hold the previous touch point so each drag frame pans only
     * by the change since then.
     */
    private int mapLeft, mapTop, lastTouchX, lastTouchY;
    /**
     * Pixel size of mapImage. show compares these with the screen size to choose the offsets, and
     * draw uses the same comparison to choose how to anchor the image.
     */
    private static int bgWidth, bgHeight;
    /**
     * Added to every tileX/tileY entry to get map coordinates. Nonzero only on an axis where the
     * screen is larger than mapImage, so the points stay on the centred image.
     */
    private static int offsetX, offsetY;
    /**
     * camX/camY is the current scroll position and targetX/targetY is where it is heading;
     * handleInput clamps the camera to 0..maxCamX and 0..maxCamY.
     */
    private static int camX, camY, targetX, targetY, maxCamX, maxCamY;
    /**
     * Camera velocity in fixed point with 4 fractional bits. Only the fraction is kept between
     * frames, so the step size comes from the current distance to the target.
     */
    private static int velX, velY, accelX, accelY;
    /**
     * Cursor position in map coordinates, before the camera translation that draw applies.
     */
    private static int cursorX, cursorY;
    /**
     * Upper cursor limits, 10 pixels inside the map extent set by initMapState; the lower limits
     * are offsetX-10 and offsetY-10, enforced in handleInput.
     */
    private int maxCursorX, maxCursorY;
    /**
     * Index into tileX/tileY of the location under the cursor, or -1 when none is within 10
     * pixels. It is sent to CollisionUtil.selectTile by action 14004.
     */
    private static int selectedIndex;
    /**
     * canDrag starts false (constants5[0] is 0). It becomes true only when a tap lands above the
     * bottom bar, so a drag that begins on the buttons does not pan the map.
     */
    private boolean travelMode, canDrag = constants5[0] != 0;

    /**
     * Counts up once per handleInput call and wraps to 0 after 10000.
     */
    private static int animTimer;
    /**
     * Location index that World.findPickedIndex returns each frame. A negative value means no
     * location is picked, and draw then labels the current tile.
     */
    private static int pickedIndex;
    private static WorldMapScreen instance;

    /**
     * Creates the screen on first use, and again after clears() has set instance back to null.
     */
    public static WorldMapScreen getInstance() {
        if (instance == null) {
            instance = new WorldMapScreen();
        }
        return instance;
    }

    /**
     * Called by the three buttons, each created with this screen as listener and one of the action
     * ids below. Any other id is ignored.
     */
    public final void handle(int actionId, Object sender) {
        switch (actionId) {
            default:
                return;

            case 1000:
                // If the player has no hit points left, or is in state 14, the close button hands
                // the active screen's back button over as tertiaryItem and sets hpLeft to 0 before
                // that screen is shown again.
                if (Unit.getInstance().hpLeft <= 0 || Unit.getInstance().state == constants5[27]) {
                    tertiaryItem = World.getActiveScreen().backButton;
                    Unit.getInstance().hpLeft = constants5[0];
                }
                World.getActiveScreen().show();
                return;

            case 1001:
                // Works as a toggle, because (1 & 1) != 0 is true and (0 & 1) != 0 is false.
                travelMode = !travelMode
                    ? (constants5[2] & 1) != 0
                    : (constants5[0] & 1) != 0;
                // The two modes use different bounds, cursor origins and buttons, so initMapState
                // is run again after each switch.
                initMapState();
                return;

            case 14004:
                // Sends the cursor's current selection, which may be -1 when nothing lies under
                // the cursor.
                CollisionUtil.selectTile(selectedIndex);
                return;
        }
    }

    /**
     * Numeric table filled by fillConstants; almost every literal in this class is read from it,
     * so it must be filled before any other member runs.
     */
    private static int[] constants5;
    /**
     * X coordinate of each location, indexed by the same numbers as CollisionUtil.names. The pair
     * (1,1) in tileX/tileY means the location has no point on the map.
     */
    private static int[] tileX;
    /**
     * Y coordinate of each location; always the same length as tileX.
     */
    private static int[] tileY;

    static {
        Static.regClass(91);
        // Running this in the static initializer means constants5 already exists when an instance
        // field initializer such as canDrag reads it.
        cinitclone();
    }

    // Builds the map coordinates of every named location.
    public static void cinitclone() {
        // Every index and value below is read from constants5, so the table is built first.
        fillConstants();
        mapImage = null;
        // Offsets start at 0 and are recomputed by show for the actual screen size.
        offsetX = constants5[0];
        offsetY = constants5[0];
        int[] arr;
        // constants5[1] is 193, so there are 193 locations; entries that are never assigned stay
        // 0.
        arr = new int[constants5[1]];
        // Worked example: constants5[0] is 0 and constants5[2] is 1, so tileX[0] = 1; together
        // with tileY[0] = 1 below, location 0 has no map point.
        arr[constants5[0]] = constants5[2];
        // tileX[1] = 156. The matching row for tileY gives constants5[122] = 68, so location 1
        // sits at (156, 68) before the offsets are added.
        arr[constants5[2]] = constants5[3];
        arr[constants5[4]] = constants5[5];
        arr[constants5[6]] = constants5[7];
        arr[constants5[8]] = constants5[9];
        arr[constants5[10]] = constants5[11];
        arr[constants5[12]] = constants5[13];
        arr[constants5[14]] = constants5[15];
        arr[constants5[16]] = constants5[3];
        arr[constants5[17]] = constants5[18];
        arr[constants5[19]] = constants5[20];
        arr[constants5[21]] = constants5[22];
        arr[constants5[23]] = constants5[24];
        arr[constants5[25]] = constants5[26];
        arr[constants5[27]] = constants5[28];
        arr[constants5[29]] = constants5[30];
        arr[constants5[31]] = constants5[32];
        arr[constants5[33]] = constants5[34];
        arr[constants5[35]] = constants5[36];
        arr[constants5[37]] = constants5[38];
        arr[constants5[39]] = constants5[40];
        arr[constants5[41]] = constants5[42];
        arr[constants5[43]] = constants5[44];
        arr[constants5[45]] = constants5[46];
        arr[constants5[47]] = constants5[48];
        arr[constants5[49]] = constants5[50];
        arr[constants5[51]] = constants5[52];
        arr[constants5[53]] = constants5[54];
        arr[constants5[55]] = constants5[15];
        arr[constants5[56]] = constants5[57];
        arr[constants5[58]] = constants5[59];
        arr[constants5[46]] = constants5[60];
        arr[constants5[61]] = constants5[62];
        arr[constants5[63]] = constants5[64];
        arr[constants5[65]] = constants5[36];
        arr[constants5[66]] = constants5[67];
        arr[constants5[68]] = constants5[69];
        arr[constants5[70]] = constants5[71];
        arr[constants5[72]] = constants5[73];
        arr[constants5[74]] = constants5[75];
        arr[constants5[76]] = constants5[77];
        arr[constants5[78]] = constants5[79];
        arr[constants5[80]] = constants5[81];
        arr[constants5[82]] = constants5[83];
        arr[constants5[84]] = constants5[85];
        arr[constants5[86]] = constants5[87];
        arr[constants5[88]] = constants5[65];
        arr[constants5[89]] = constants5[90];
        arr[constants5[91]] = constants5[76];
        arr[constants5[92]] = constants5[93];
        arr[constants5[94]] = constants5[44];
        arr[constants5[95]] = constants5[96];
        arr[constants5[90]] = constants5[97];
        arr[constants5[98]] = constants5[99];
        arr[constants5[100]] = constants5[101];
        arr[constants5[50]] = constants5[102];
        arr[constants5[103]] = constants5[2];
        arr[constants5[104]] = constants5[105];
        arr[constants5[106]] = constants5[107];
        arr[constants5[44]] = constants5[108];
        arr[constants5[109]] = constants5[110];
        arr[constants5[111]] = constants5[112];
        arr[constants5[75]] = constants5[113];
        arr[constants5[114]] = constants5[45];
        arr[constants5[115]] = constants5[40];
        arr[constants5[116]] = constants5[117];
        arr[constants5[118]] = constants5[119];
        arr[constants5[120]] = constants5[121];
        arr[constants5[122]] = constants5[26];
        arr[constants5[123]] = constants5[39];
        arr[constants5[124]] = constants5[88];
        arr[constants5[113]] = constants5[124];
        arr[constants5[125]] = constants5[93];
        // constants5[126] is 73 and constants5[4] is 2, so tileX[73] = 2; tileY[73] becomes 3
        // further down.
        arr[constants5[126]] = constants5[4];
        // From here on, every assignment to tileX writes 1, and the same indices get 1 in tileY.
        // Those locations end up at (1,1), which draw reads as having no point on the map.
        arr[constants5[127]] = constants5[2];
        arr[constants5[128]] = constants5[2];
        arr[constants5[129]] = constants5[2];
        arr[constants5[130]] = constants5[2];
        arr[constants5[93]] = constants5[2];
        arr[constants5[131]] = constants5[2];
        arr[constants5[132]] = constants5[2];
        arr[constants5[52]] = constants5[2];
        arr[constants5[96]] = constants5[2];
        arr[constants5[133]] = constants5[2];
        arr[constants5[134]] = constants5[2];
        arr[constants5[135]] = constants5[2];
        arr[constants5[136]] = constants5[2];
        arr[constants5[137]] = constants5[2];
        arr[constants5[138]] = constants5[2];
        arr[constants5[139]] = constants5[2];
        arr[constants5[42]] = constants5[2];
        arr[constants5[140]] = constants5[2];
        arr[constants5[77]] = constants5[2];
        arr[constants5[141]] = constants5[2];
        arr[constants5[142]] = constants5[2];
        arr[constants5[143]] = constants5[2];
        arr[constants5[144]] = constants5[2];
        arr[constants5[145]] = constants5[2];
        arr[constants5[146]] = constants5[2];
        arr[constants5[81]] = constants5[2];
        arr[constants5[147]] = constants5[2];
        arr[constants5[148]] = constants5[2];
        arr[constants5[149]] = constants5[2];
        arr[constants5[150]] = constants5[2];
        arr[constants5[151]] = constants5[2];
        arr[constants5[152]] = constants5[2];
        arr[constants5[153]] = constants5[2];
        arr[constants5[154]] = constants5[2];
        arr[constants5[155]] = constants5[2];
        arr[constants5[156]] = constants5[2];
        arr[constants5[157]] = constants5[2];
        arr[constants5[54]] = constants5[2];
        arr[constants5[158]] = constants5[2];
        arr[constants5[159]] = constants5[2];
        arr[constants5[97]] = constants5[2];
        arr[constants5[160]] = constants5[2];
        arr[constants5[40]] = constants5[2];
        arr[constants5[79]] = constants5[2];
        arr[constants5[161]] = constants5[2];
        arr[constants5[162]] = constants5[2];
        arr[constants5[163]] = constants5[2];
        arr[constants5[164]] = constants5[2];
        arr[constants5[165]] = constants5[2];
        arr[constants5[166]] = constants5[2];
        arr[constants5[167]] = constants5[2];
        arr[constants5[13]] = constants5[2];
        arr[constants5[117]] = constants5[2];
        arr[constants5[168]] = constants5[2];
        arr[constants5[169]] = constants5[2];
        arr[constants5[170]] = constants5[2];
        arr[constants5[171]] = constants5[2];
        arr[constants5[172]] = constants5[2];
        arr[constants5[173]] = constants5[2];
        arr[constants5[174]] = constants5[2];
        arr[constants5[83]] = constants5[2];
        arr[constants5[175]] = constants5[2];
        arr[constants5[176]] = constants5[2];
        arr[constants5[177]] = constants5[2];
        arr[constants5[178]] = constants5[2];
        arr[constants5[179]] = constants5[2];
        arr[constants5[5]] = constants5[2];
        arr[constants5[180]] = constants5[2];
        arr[constants5[102]] = constants5[2];
        arr[constants5[181]] = constants5[2];
        arr[constants5[182]] = constants5[2];
        arr[constants5[183]] = constants5[2];
        arr[constants5[184]] = constants5[2];
        arr[constants5[110]] = constants5[2];
        arr[constants5[15]] = constants5[2];
        arr[constants5[185]] = constants5[2];
        arr[constants5[186]] = constants5[2];
        arr[constants5[187]] = constants5[2];
        arr[constants5[188]] = constants5[2];
        arr[constants5[189]] = constants5[2];
        arr[constants5[85]] = constants5[2];
        arr[constants5[190]] = constants5[2];
        arr[constants5[3]] = constants5[2];
        arr[constants5[191]] = constants5[2];
        arr[constants5[101]] = constants5[2];
        arr[constants5[192]] = constants5[2];
        arr[constants5[193]] = constants5[2];
        arr[constants5[194]] = constants5[2];
        arr[constants5[195]] = constants5[2];
        arr[constants5[196]] = constants5[2];
        arr[constants5[197]] = constants5[2];
        arr[constants5[198]] = constants5[2];
        arr[constants5[199]] = constants5[2];
        arr[constants5[200]] = constants5[2];
        arr[constants5[201]] = constants5[2];
        arr[constants5[202]] = constants5[2];
        arr[constants5[203]] = constants5[2];
        arr[constants5[204]] = constants5[2];
        arr[constants5[205]] = constants5[2];
        arr[constants5[18]] = constants5[2];
        arr[constants5[7]] = constants5[2];
        arr[constants5[87]] = constants5[2];
        arr[constants5[206]] = constants5[2];
        arr[constants5[207]] = constants5[2];
        arr[constants5[208]] = constants5[2];
        arr[constants5[99]] = constants5[2];
        arr[constants5[209]] = constants5[2];
        arr[constants5[210]] = constants5[2];
        arr[constants5[211]] = constants5[2];
        arr[constants5[212]] = constants5[2];
        arr[constants5[213]] = constants5[2];
        arr[constants5[214]] = constants5[2];
        arr[constants5[215]] = constants5[2];
        arr[constants5[57]] = constants5[2];
        arr[constants5[216]] = constants5[2];
        arr[constants5[217]] = constants5[2];
        arr[constants5[218]] = constants5[2];
        arr[constants5[219]] = constants5[2];
        arr[constants5[220]] = constants5[2];
        // tileX is only replaced once the array is fully filled, so other code never sees it half
        // built.
        tileX = arr;
        int[] arr2;
        // Same length and the same index order as tileX, so an index that is valid for one array
        // is valid for the other.
        arr2 = new int[constants5[1]];
        arr2[constants5[0]] = constants5[2];
        arr2[constants5[2]] = constants5[122];
        arr2[constants5[4]] = constants5[128];
        arr2[constants5[6]] = constants5[138];
        arr2[constants5[8]] = constants5[132];
        arr2[constants5[10]] = constants5[154];
        arr2[constants5[12]] = constants5[137];
        arr2[constants5[14]] = constants5[97];
        // constants5[16] is 8 and constants5[176] is 136, so tileY[8] = 136, paired with tileX[8]
        // = 156 from the first array.
        arr2[constants5[16]] = constants5[176];
        arr2[constants5[17]] = constants5[193];
        arr2[constants5[19]] = constants5[201];
        arr2[constants5[21]] = constants5[9];
        arr2[constants5[23]] = constants5[221];
        arr2[constants5[25]] = constants5[59];
        arr2[constants5[27]] = constants5[222];
        arr2[constants5[29]] = constants5[223];
        arr2[constants5[31]] = constants5[224];
        arr2[constants5[33]] = constants5[225];
        arr2[constants5[35]] = constants5[226];
        arr2[constants5[37]] = constants5[227];
        arr2[constants5[39]] = constants5[54];
        arr2[constants5[41]] = constants5[96];
        arr2[constants5[43]] = constants5[131];
        arr2[constants5[45]] = constants5[44];
        arr2[constants5[47]] = constants5[201];
        arr2[constants5[49]] = constants5[63];
        arr2[constants5[51]] = constants5[55];
        arr2[constants5[53]] = constants5[65];
        arr2[constants5[55]] = constants5[86];
        arr2[constants5[56]] = constants5[39];
        arr2[constants5[58]] = constants5[100];
        arr2[constants5[46]] = constants5[84];
        arr2[constants5[61]] = constants5[37];
        arr2[constants5[63]] = constants5[76];
        arr2[constants5[65]] = constants5[109];
        arr2[constants5[66]] = constants5[147];
        arr2[constants5[68]] = constants5[87];
        arr2[constants5[70]] = constants5[198];
        arr2[constants5[72]] = constants5[83];
        arr2[constants5[74]] = constants5[210];
        arr2[constants5[76]] = constants5[20];
        arr2[constants5[78]] = constants5[228];
        arr2[constants5[80]] = constants5[229];
        arr2[constants5[82]] = constants5[230];
        arr2[constants5[84]] = constants5[59];
        arr2[constants5[86]] = constants5[229];
        arr2[constants5[88]] = constants5[11];
        arr2[constants5[89]] = constants5[231];
        arr2[constants5[91]] = constants5[232];
        arr2[constants5[92]] = constants5[233];
        arr2[constants5[94]] = constants5[234];
        arr2[constants5[95]] = constants5[235];
        arr2[constants5[90]] = constants5[236];
        arr2[constants5[98]] = constants5[237];
        arr2[constants5[100]] = constants5[48];
        arr2[constants5[50]] = constants5[233];
        arr2[constants5[103]] = constants5[4];
        arr2[constants5[104]] = constants5[238];
        arr2[constants5[106]] = constants5[239];
        arr2[constants5[44]] = constants5[179];
        arr2[constants5[109]] = constants5[31];
        arr2[constants5[111]] = constants5[35];
        arr2[constants5[75]] = constants5[228];
        arr2[constants5[114]] = constants5[240];
        arr2[constants5[115]] = constants5[241];
        arr2[constants5[116]] = constants5[215];
        arr2[constants5[118]] = constants5[163];
        arr2[constants5[120]] = constants5[162];
        arr2[constants5[122]] = constants5[175];
        arr2[constants5[123]] = constants5[154];
        arr2[constants5[124]] = constants5[13];
        arr2[constants5[113]] = constants5[117];
        arr2[constants5[125]] = constants5[15];
        arr2[constants5[126]] = constants5[6];
        // These indices are the same ones set to 1 in tileX, so both coordinates become 1 for each
        // of them.
        arr2[constants5[127]] = constants5[2];
        arr2[constants5[128]] = constants5[2];
        arr2[constants5[129]] = constants5[2];
        arr2[constants5[130]] = constants5[2];
        arr2[constants5[93]] = constants5[2];
        arr2[constants5[131]] = constants5[2];
        arr2[constants5[132]] = constants5[2];
        arr2[constants5[52]] = constants5[2];
        arr2[constants5[96]] = constants5[2];
        arr2[constants5[133]] = constants5[2];
        arr2[constants5[134]] = constants5[2];
        arr2[constants5[135]] = constants5[2];
        arr2[constants5[136]] = constants5[2];
        arr2[constants5[137]] = constants5[2];
        arr2[constants5[138]] = constants5[2];
        arr2[constants5[139]] = constants5[2];
        arr2[constants5[42]] = constants5[2];
        arr2[constants5[140]] = constants5[2];
        arr2[constants5[77]] = constants5[2];
        arr2[constants5[141]] = constants5[2];
        arr2[constants5[142]] = constants5[2];
        arr2[constants5[143]] = constants5[2];
        arr2[constants5[144]] = constants5[2];
        arr2[constants5[145]] = constants5[2];
        arr2[constants5[146]] = constants5[2];
        arr2[constants5[81]] = constants5[2];
        arr2[constants5[147]] = constants5[2];
        arr2[constants5[148]] = constants5[2];
        arr2[constants5[149]] = constants5[2];
        arr2[constants5[150]] = constants5[2];
        arr2[constants5[151]] = constants5[2];
        arr2[constants5[152]] = constants5[2];
        arr2[constants5[153]] = constants5[2];
        arr2[constants5[154]] = constants5[2];
        arr2[constants5[155]] = constants5[2];
        arr2[constants5[156]] = constants5[2];
        arr2[constants5[157]] = constants5[2];
        arr2[constants5[54]] = constants5[2];
        arr2[constants5[158]] = constants5[2];
        arr2[constants5[159]] = constants5[2];
        arr2[constants5[97]] = constants5[2];
        arr2[constants5[160]] = constants5[2];
        arr2[constants5[40]] = constants5[2];
        arr2[constants5[79]] = constants5[2];
        arr2[constants5[161]] = constants5[2];
        arr2[constants5[162]] = constants5[2];
        arr2[constants5[163]] = constants5[2];
        arr2[constants5[164]] = constants5[2];
        arr2[constants5[165]] = constants5[2];
        arr2[constants5[166]] = constants5[2];
        arr2[constants5[167]] = constants5[2];
        arr2[constants5[13]] = constants5[2];
        arr2[constants5[117]] = constants5[2];
        arr2[constants5[168]] = constants5[2];
        arr2[constants5[169]] = constants5[2];
        arr2[constants5[170]] = constants5[2];
        arr2[constants5[171]] = constants5[2];
        arr2[constants5[172]] = constants5[2];
        arr2[constants5[173]] = constants5[2];
        arr2[constants5[174]] = constants5[2];
        arr2[constants5[83]] = constants5[2];
        arr2[constants5[175]] = constants5[2];
        arr2[constants5[176]] = constants5[2];
        arr2[constants5[177]] = constants5[2];
        arr2[constants5[178]] = constants5[2];
        arr2[constants5[179]] = constants5[2];
        arr2[constants5[5]] = constants5[2];
        arr2[constants5[180]] = constants5[2];
        arr2[constants5[102]] = constants5[2];
        arr2[constants5[181]] = constants5[2];
        arr2[constants5[182]] = constants5[2];
        arr2[constants5[183]] = constants5[2];
        arr2[constants5[184]] = constants5[2];
        arr2[constants5[110]] = constants5[2];
        arr2[constants5[15]] = constants5[2];
        arr2[constants5[185]] = constants5[2];
        arr2[constants5[186]] = constants5[2];
        arr2[constants5[187]] = constants5[2];
        arr2[constants5[188]] = constants5[2];
        arr2[constants5[189]] = constants5[2];
        arr2[constants5[85]] = constants5[2];
        arr2[constants5[190]] = constants5[2];
        arr2[constants5[3]] = constants5[2];
        arr2[constants5[191]] = constants5[2];
        arr2[constants5[101]] = constants5[2];
        arr2[constants5[192]] = constants5[2];
        arr2[constants5[193]] = constants5[2];
        arr2[constants5[194]] = constants5[2];
        arr2[constants5[195]] = constants5[2];
        arr2[constants5[196]] = constants5[2];
        arr2[constants5[197]] = constants5[2];
        arr2[constants5[198]] = constants5[2];
        arr2[constants5[199]] = constants5[2];
        arr2[constants5[200]] = constants5[2];
        arr2[constants5[201]] = constants5[2];
        arr2[constants5[202]] = constants5[2];
        arr2[constants5[203]] = constants5[2];
        arr2[constants5[204]] = constants5[2];
        arr2[constants5[205]] = constants5[2];
        arr2[constants5[18]] = constants5[2];
        arr2[constants5[7]] = constants5[2];
        arr2[constants5[87]] = constants5[2];
        arr2[constants5[206]] = constants5[2];
        arr2[constants5[207]] = constants5[2];
        arr2[constants5[208]] = constants5[2];
        arr2[constants5[99]] = constants5[2];
        arr2[constants5[209]] = constants5[2];
        arr2[constants5[210]] = constants5[2];
        arr2[constants5[211]] = constants5[2];
        arr2[constants5[212]] = constants5[2];
        arr2[constants5[213]] = constants5[2];
        arr2[constants5[214]] = constants5[2];
        arr2[constants5[215]] = constants5[2];
        arr2[constants5[57]] = constants5[2];
        arr2[constants5[216]] = constants5[2];
        arr2[constants5[217]] = constants5[2];
        arr2[constants5[218]] = constants5[2];
        arr2[constants5[219]] = constants5[2];
        arr2[constants5[220]] = constants5[2];
        // From this point selectTileAtCursor, initMapState and draw can index both tables.
        tileY = arr2;
    }

    /**
     * Resets every static field, including constants5, tileX, tileY and instance, to 0 or null.
     * cinitclone has to run again before any method here that reads those tables is called.
     */
    public static void clears() {
        targetX = 0;
        accelY = 0;
        camX = 0;
        bgWidth = 0;
        mapImage = null;
        animTimer = 0;
        velX = 0;
        targetY = 0;
        maxCamY = 0;
        cursorX = 0;
        accelX = 0;
        bgHeight = 0;
        offsetX = 0;
        offsetY = 0;
        instance = null;
        markerImage = null;
        camY = 0;
        selectedIndex = 0;
        constants5 = null;
        tileX = null;
        maxCamX = 0;
        waypointImage = null;
        cursorY = 0;
        tileY = null;
        velY = 0;
        pickedIndex = 0;
    }

    /**
     * Builds the three buttons and routes their ids 1000, 1001 and 14004 to handle. show builds
     * them again each time the screen opens.
     */
    public WorldMapScreen() {
        super();
        secondaryItem = new Button(R.closeLabel, this, 1000, null);
        tertiaryItem = new Button(R.changeLabel, this, 1001, null);
        primaryItem = new Button("Chuy\u1ec3n \u0111\u1ebfn", this, 14004, null);
    }

    /**
     * Makes the lowest-numbered location within 10 pixels of the cursor on both axes the
     * selection, or sets -1 when none is that close. For example, with offsets 0 and the cursor at
     * (150, 75), location 1 at (156, 68) matches, because 6 < 10 and 7 < 10.
     */
    private static void selectTileAtCursor() {
        selectedIndex = constants5[256];
        // The loop starts with selectedIndex already at -1 and returns at the first match, so if
        // points overlap the lower index wins.
        for (int i = constants5[0]; i < tileX.length; i++) {
            if (TrigUtils.abs(cursorX - (tileX[i] + offsetX)) < constants5[19]
                && TrigUtils.abs(cursorY - (tileY[i] + offsetY)) < constants5[19]) {
                selectedIndex = i;
                return;
            }
        }
    }

    /**
     * Sets the button set, the camera limits and the starting cursor for the current mode. It
     * reads CollisionUtil.worldMapImage and currentTile and uses offsetX/offsetY, so show calls it
     * only after loading CollisionUtil and setting the offsets.
     */
    private void initMapState() {
        if (travelMode) {
            // Travel mode has no go-to button, so action 14004 cannot fire while the travel map is
            // shown.
            this.primaryItem = null;
        } else {
            this.primaryItem = new Button("Chuy\u1ec3n \u0111\u1ebfn", this, 14004, null);
        }

        int mapW = ScaledGraphics.getImageWidth(CollisionUtil.worldMapImage);
        // Centres the world map image, leaving 20 pixels at the bottom in the vertical
        // calculation. For example, a 240x320 screen with a 200x260 image gives mapLeft = 20 and
        // mapTop = (320-20-260)/2 = 20.
        mapLeft = (Config.screenWidth - mapW) / constants5[4];
        mapTop = (Config.screenHeight - constants5[39] - ScaledGraphics.getImageHeight(CollisionUtil.worldMapImage)) / constants5[4];
        // When the image is larger than the screen, it starts at the left or top edge and is
        // reached by scrolling instead of being centred.
        if (mapLeft < 0) {
            mapLeft = constants5[0];
        }
        if (mapTop < 0) {
            mapTop = constants5[0];
        }

        if (travelMode) {
            // The camera can scroll to 20 pixels past the image width and 40 past its height. For
            // example, a 400-pixel-wide image on a 240-wide screen gives maxCamX = 180.
            maxCamX = mapW + constants5[39] - Config.screenWidth;
            maxCamY = ScaledGraphics.getImageHeight(CollisionUtil.worldMapImage)
                + constants5[76] - Config.screenHeight;
            maxCursorX = mapW + constants5[39];
            maxCursorY = ScaledGraphics.getImageHeight(CollisionUtil.worldMapImage)
                + constants5[76];
            // Keeps the cursor range at least as large as the visible area (height minus 26, full
            // width), so a small map does not trap the cursor in one corner.
            if (maxCursorY < Config.screenHeight - constants5[51]) {
                maxCursorY = Config.screenHeight - constants5[51];
            }
            if (maxCursorX < Config.screenWidth) {
                maxCursorX = Config.screenWidth;
            }
            // Player world position divided by 12 gives map pixels. For example, posX 1200 with
            // mapLeft 20 puts the cursor at x = 120.
            cursorX = mapLeft + Unit.getInstance().posX / constants5[23];
            cursorY = mapTop + Unit.getInstance().posY / constants5[23];
        } else {
            // Location mode uses a fixed 340 by 340 area. For example, a 240x320 screen gives
            // maxCamX = 100 and maxCamY = 20.
            maxCamX = constants5[245] - Config.screenWidth;
            maxCamY = constants5[245] - Config.screenHeight;
            // Puts the cursor on the location the player is currently at.
            cursorX = tileX[CollisionUtil.currentTile] + offsetX;
            cursorY = tileY[CollisionUtil.currentTile] + offsetY;
            // The cursor can reach x = 330 and y = 310 on the background, before the 10-pixel
            // margin below is taken off.
            maxCursorX = constants5[246] + offsetX;
            maxCursorY = constants5[67] + offsetY;
        }

        // Takes 10 pixels off the upper limits; handleInput applies the same 10-pixel margin to
        // the lower limits.
        maxCursorX -= constants5[19];
        maxCursorY -= constants5[19];

        // On a screen bigger than the scroll area the difference is negative, so the camera is
        // pinned at 0.
        if (maxCamX < 0) {
            maxCamX = constants5[0];
        }
        if (maxCamY < 0) {
            maxCamY = constants5[0];
        }

        // The camera starts at the origin, and the target below is set to the cursor minus the
        // view centre, so the following handleInput frames scroll the cursor smoothly to the
        // middle of the screen.
        camY = constants5[0];
        camX = constants5[0];
        targetY = constants5[0];
        targetX = constants5[0];
        targetX = cursorX - Config.viewCenterX;
        targetY = cursorY - Config.viewCenterY;
    }

    /**
     * Undoes show: drops the background images so the next show reloads them, then releases
     * CollisionUtil, SpriteRenderer and the same sprite sheets that show loads.
     */
    public final void onLeave() {
        super.onLeave();
        mapImage = null;
        markerImage = null;
        System.gc();
        // Released after System.gc so these helpers free their own resources once the image
        // references above are already gone.
        CollisionUtil.release();
        SpriteRenderer.release();
        Assets.tileSprites.release();
        Assets.mapSprites.release();
        Assets.unitSprites.release();
        Assets.uiSprites.release();
        Assets.uiSprites.release();
        Assets.hudSprites.release();
        Assets.dialogSprites.release();
        Assets.itemSprites.release();
        Assets.effectSprites.release();
        Assets.npcSprites.release();
        Assets.monsterSprites.release();
        Assets.fontSprites.release();
        Assets.bgSprites.release();
        Assets.playerSprites.release();
        Assets.iconSprites.release();
    }

    /**
     * Runs once per frame: eases the camera, moves the cursor with keys, pans with touch drags,
     * treats a short touch as a tap that places the cursor, and repositions the buttons when the
     * layout changes.
     */
    public final void handleInput() {
        super.handleInput();
        // animTimer goes 1, 2, ... 10000, 10001 and then back to 0.
        animTimer += constants5[2];
        if (animTimer > constants5[254]) {
            animTimer = constants5[0];
        }
        // Camera easing in fixed point: the remaining distance is doubled and added to the
        // velocity, and the position moves by velocity/16. Only the low 4 bits of the velocity
        // carry over to the next frame.
        if (camX != targetX || camY != targetY) {
            // Example: 10 pixels to go gives accel 20 and velocity 20, so the camera moves 20>>4 =
            // 1 and 20&15 = 4 carries over. With 9 left the velocity is 4+18 = 22, so it moves 1
            // again and 6 carries over.
            accelX = targetX - camX << constants5[2];
            accelY = targetY - camY << constants5[2];
            velX += accelX;
            camX += velX >> constants5[8];
            // Masking with 15 keeps the fraction non-negative even when moving left or up. For
            // example, a velocity of -20 moves -20>>4 = -2 and keeps -20&15 = 12, which is the
            // correct floor remainder.
            velX &= constants5[29];
            velY += accelY;
            camY += velY >> constants5[8];
            velY &= constants5[29];
            // The clamp runs after the step, so a target outside 0..maxCam makes the camera stop
            // at the edge. The camera then never equals the target, and this block keeps running
            // every frame.
            if (camX < 0) {
                camX = constants5[0];
            }
            if (camX > maxCamX) {
                camX = maxCamX;
            }
            if (camY < 0) {
                camY = constants5[0];
            }
            if (camY > maxCamY) {
                camY = maxCamY;
            }
        }

        // Set when any of the four direction keys is held; only then are the camera target and the
        // selection updated.
        boolean moved = constants5[0] != 0;
        // Key index 2 moves the cursor up 4 pixels per frame, but not above offsetY - 10.
        if (Config.keyStates[constants5[4]]) {
            cursorY -= constants5[8];
            if (cursorY < offsetY - constants5[19]) {
                cursorY = offsetY - constants5[19];
            }
            moved = constants5[2] != 0;
        }

        // Key index 8 moves the cursor down by 4, up to maxCursorY.
        if (Config.keyStates[constants5[16]]) {
            cursorY += constants5[8];
            if (cursorY > maxCursorY) {
                cursorY = maxCursorY;
            }
            moved = constants5[2] != 0;
        }

        // Key index 4 moves the cursor left by 4, but not past offsetX - 10.
        if (Config.keyStates[constants5[8]]) {
            cursorX -= constants5[8];
            if (cursorX < offsetX - constants5[19]) {
                cursorX = offsetX - constants5[19];
            }
            moved = constants5[2] != 0;
        }

        // Key index 6 moves the cursor right by 4, up to maxCursorX.
        if (Config.keyStates[constants5[12]]) {
            cursorX += constants5[8];
            if (cursorX > maxCursorX) {
                cursorX = maxCursorX;
            }
            moved = constants5[2] != 0;
        }

        // Aims the camera so the cursor sits at the view centre, and picks the location now under
        // the cursor.
        if (moved) {
            targetX = cursorX - Config.viewCenterX;
            targetY = cursorY - Config.viewCenterY;
            selectTileAtCursor();
        }

        World.getActiveScreen();
        // Refreshed every frame; draw uses it to decide which location label to show.
        pickedIndex = World.findPickedIndex();
        // A tap above the bottom bar is consumed here (tapped is cleared) and starts a possible
        // drag from that point. Taps on the bar are left in place for the buttons.
        if (Config.tapped && Config.touchY < Config.screenHeight - Screen.bottomOffset) {
            Config.tapped = constants5[0] != 0;
            canDrag = constants5[2] != 0;
            lastTouchX = Config.touchX;
            lastTouchY = Config.touchY;
        } else if (Config.touchHeld && canDrag) {
            targetX -= Config.touchX - lastTouchX;
            targetY -= Config.touchY - lastTouchY;

            if (targetX < 0) {
                targetX = constants5[0];
            }
            if (targetY < 0) {
                targetY = constants5[0];
            }
            if (targetX > maxCamX) {
                targetX = maxCamX;
            }
            if (targetY > maxCamY) {
                targetY = maxCamY;
            }

            camX = targetX;
            camY = targetY;
            lastTouchX = Config.touchX;
            lastTouchY = Config.touchY;
        }

        // When the press ends, it counts as a tap only if the finger moved less than 10 pixels
        // from where it was pressed on both axes. In that case the cursor jumps to the touched map
        // point and a location is picked there.
        if (Config.recenterRequested) {
            int travelX = Config.pressX - Config.touchX;
            int travelY = Config.pressY - Config.touchY;
            // Example: a press at (100, 50) released at (104, 47) moved 4 and 3, so it counts as a
            // tap; a release at (115, 50) moved 15 and only ends the drag.
            if (TrigUtils.abs(travelX) < constants5[19] && TrigUtils.abs(travelY) < constants5[19]) {
                cursorX = camX + Config.pressX - constants5[16];
                cursorY = camY + Config.pressY - constants5[16];
                selectTileAtCursor();
            }
            // Dragging always ends here, so the next drag needs a new tap above the bar.
            canDrag = constants5[0] != 0;
            Config.recenterRequested = constants5[0] != 0;
        }

        // Only on screens at least 320 wide: the go-to button goes 160 left of centre and the
        // other two go 35 left and 88 right of centre, all at screenHeight - 26. For example,
        // width 320 puts them at x = 0, 125 and 248.
        if (Config.layoutDirty && Config.screenWidth >= constants5[255]) {
            if (primaryItem != null) {
                // primaryItem is null in travel mode, so it is checked before use; the other two
                // buttons always exist.
                primaryItem.x = Config.screenWidth / constants5[4] - constants5[193];
                primaryItem.y = Config.screenHeight - constants5[51];
            }
            tertiaryItem.x = Config.screenWidth / constants5[4] - constants5[66];
            secondaryItem.x = Config.screenWidth / constants5[4] + constants5[138];
            tertiaryItem.y = secondaryItem.y = Config.screenHeight - constants5[51];
        }
    }

    /**
     * Clears the screen, draws the map for the current mode shifted by (10, 10) and by the camera,
     * then resets the translation so the buttons and hint draw in screen coordinates.
     */
    public final void draw(ScaledGraphics g) {
        // Set once anything was drawn with markerImage (an enemy, or the picked location); at the
        // end it decides whether the marker legend and R.mapHint appear in the top corner.
        boolean drewSelectedTile = constants5[0] != 0;

        g.setColor(constants5[0]);
        g.fillRect(constants5[0], constants5[0], Config.screenWidth, Config.screenHeight);
        // After both translations a map point (x, y) lands on screen at (x + 10 - camX, y + 10 -
        // camY).
        g.translate(constants5[19], constants5[19]);
        g.translate(-camX, -camY);

        if (travelMode) {
            // In travel mode every dot is placed at mapLeft/mapTop plus the world position divided
            // by 12, the same scale initMapState uses for the cursor.
            g.drawImage(CollisionUtil.worldMapImage, mapLeft, mapTop, constants5[0]);

            // Pickups are 3x3 squares coloured by how tileId compares with the player's
            // attackPower. For example, with attackPower 10, tileId 7 gets the first colour, 13
            // the second, and 8 to 12 the third.
            for (int i = constants5[0]; i < World.pickups.size(); i++) {
                Unit2 item = (Unit2)World.pickups.elementAt(i);
                int mx = item.x / constants5[23];
                int my = item.y / constants5[23];
                if (item.tileId < Unit.getInstance().attackPower - constants5[4]) {
                    g.setColor(constants5[247]);
                } else if (item.tileId > Unit.getInstance().attackPower + constants5[4]) {
                    g.setColor(constants5[248]);
                } else {
                    g.setColor(constants5[249]);
                }
                g.fillRect(mapLeft + mx - constants5[2], mapTop + my - constants5[2],
                    constants5[6], constants5[6]);
            }

            // Waypoints with no location, or pointing at the player, are skipped. The rest blink:
            // drawn while frameCount % 10 is below 8, so 8 frames out of 10, as a 3x3 dot inside a
            // 5x5 square.
            for (int i = constants5[0]; i < World.waypoints.size(); i++) {
                Waypoint wp = (Waypoint)World.waypoints.elementAt(i);
                // Skipping the player here keeps a waypoint from being drawn on top of the
                // player's own dot.
                if (wp.location != null && wp.location != Unit.getInstance()) {
                    int mx = wp.location.posX / constants5[23];
                    int my = wp.location.posY / constants5[23];
                    if (Config.frameCount % constants5[19] < constants5[16]) {
                        g.setColor(constants5[250]);
                        g.fillRect(mapLeft + mx - constants5[4], mapTop + my - constants5[4],
                            constants5[10], constants5[10]);
                        g.setColor(constants5[251]);
                        g.fillRect(mapLeft + mx - constants5[2], mapTop + my - constants5[2],
                            constants5[6], constants5[6]);
                    }
                }
            }

            // The enemy list is updated before it is read, so the dots match the current enemies.
            World.getActiveScreen();
            World.updateEnemies();
            // Every enemy gets a steady 5x5/3x3 dot plus markerImage. Any enemy on the list also
            // turns on the legend drawn at the end instead of the hint text.
            for (int i = constants5[0]; i < World.enemies.size(); i++) {
                Unit enemy = (Enemy)World.enemies.elementAt(i);
                int mx = enemy.posX / constants5[23];
                int my = enemy.posY / constants5[23];
                g.setColor(constants5[250]);
                g.fillRect(mapLeft + mx - constants5[4], mapTop + my - constants5[4],
                    constants5[10], constants5[10]);
                g.setColor(constants5[251]);
                g.fillRect(mapLeft + mx - constants5[2], mapTop + my - constants5[2],
                    constants5[6], constants5[6]);
                g.drawImage(markerImage, mapLeft + mx, mapTop + my, constants5[6]);
                drewSelectedTile = true;
            }

            // Each area in CollisionUtil.rects is shown as a blinking dot at its centre. For
            // example, left 120 and right 360 give (120+360)/2/12 = 20 map pixels.
            for (int i = constants5[0]; i < CollisionUtil.rects.size();
                i = (byte)(i + constants5[2])) {
                ShortRect rect = (ShortRect)CollisionUtil.rects.elementAt(i);
                int mx = (rect.left + rect.right) / constants5[4] / constants5[23];
                int my = (rect.top + rect.bottom) / constants5[4] / constants5[23];
                if (Config.frameCount % constants5[19] < constants5[16]) {
                    g.setColor(constants5[0]);
                    g.fillRect(mapLeft + mx - constants5[4], mapTop + my - constants5[4],
                        constants5[10], constants5[10]);
                    g.setColor(constants5[250]);
                    g.fillRect(mapLeft + mx - constants5[2], mapTop + my - constants5[2],
                        constants5[6], constants5[6]);
                }
            }

            // The player's outer square is always drawn, but the inner dot only while frameCount %
            // 10 is above 5, so for 4 frames out of 10.
            int playerMapX = Unit.getInstance().posX / constants5[23];
            int playerMapY = Unit.getInstance().posY / constants5[23];
            g.setColor(constants5[250]);
            g.fillRect(mapLeft + playerMapX - constants5[4], mapTop + playerMapY - constants5[4],
                constants5[10], constants5[10]);
            if (Config.frameCount % constants5[19] > constants5[10]) {
                g.setColor(constants5[252]);
                g.fillRect(mapLeft + playerMapX - constants5[2], mapTop + playerMapY - constants5[2],
                    constants5[6], constants5[6]);
            }

            // The cursor image is drawn 2 pixels left of the cursor, with anchor 0.
            g.drawImage(waypointImage, cursorX - constants5[4], cursorY, constants5[0]);
            // Subtracting the current translation brings the origin back to the screen corner,
            // whatever the camera was, before the buttons draw.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            super.draw(g);

            // When no enemy was drawn, CollisionUtil.hintText is shown 17 pixels above the bottom
            // edge.
            if (!drewSelectedTile) {
                Assets.textLabel.drawText(g, CollisionUtil.hintText,
                    constants5[19], Config.screenHeight - constants5[33], constants5[0]);
            }
        } else {
            // On an axis where the screen is larger than the background, the image is drawn at the
            // view centre using one of three PaletteTable anchors. When it fits neither way it
            // goes at the origin with anchor 0, matching the offsets show computed.
            if (Config.screenWidth > bgWidth && Config.screenHeight > bgHeight) {
                g.drawImage(mapImage, Config.viewCenterX, Config.viewCenterY, PaletteTable.borderSize);
            } else if (Config.screenWidth > bgWidth) {
                g.drawImage(mapImage, Config.viewCenterX, constants5[0], PaletteTable.baseWidth);
            } else if (Config.screenHeight > bgHeight) {
                g.drawImage(mapImage, constants5[0], Config.viewCenterY, PaletteTable.shadowSize);
            } else {
                g.drawImage(mapImage, constants5[0], constants5[0], constants5[0]);
            }

            int currentAnchor;
            // Location labels are drawn only while currentTile is a valid index into
            // CollisionUtil.names.
            if (CollisionUtil.currentTile < CollisionUtil.names.length
                && CollisionUtil.currentTile >= 0) {
                currentAnchor = constants5[0];
                // A current location with no map point, (1,1), gets neither the marker nor its own
                // label.
                if (tileX[CollisionUtil.currentTile] != constants5[2]
                    || tileY[CollisionUtil.currentTile] != constants5[2]) {
                    // The text anchor depends on the x position: below 100 uses 0, above 200 uses
                    // 1, anything else uses 2. The picked and selected labels below use the same
                    // rule.
                    if (tileX[CollisionUtil.currentTile] < constants5[147]) {
                        currentAnchor = constants5[0];
                    } else if (tileX[CollisionUtil.currentTile] > constants5[253]) {
                        currentAnchor = constants5[2];
                    } else {
                        currentAnchor = constants5[4];
                    }
                    // Offsets are added, as everywhere else, so the marker follows the centred
                    // background.
                    Config.drawMarkerAt(tileX[CollisionUtil.currentTile] + offsetX,
                        tileY[CollisionUtil.currentTile] + offsetY, g);
                }

                int textY = constants5[0];
                int pickedAnchor;
                // When a location is picked, its name and markerImage replace the current-location
                // label, and textY records where that label sits for the overlap check below.
                if (pickedIndex >= 0) {
                    if (tileX[pickedIndex] < constants5[147]) {
                        pickedAnchor = constants5[0];
                    } else if (tileX[pickedIndex] > constants5[253]) {
                        pickedAnchor = constants5[2];
                    } else {
                        pickedAnchor = constants5[4];
                    }
                    // The name is drawn 20 pixels above the point.
                    Assets.textLabel.drawText(g, CollisionUtil.names[pickedIndex],
                        tileX[pickedIndex] + offsetX,
                        tileY[pickedIndex] + offsetY - constants5[39],
                        pickedAnchor, Assets.labelFont);
                    g.drawImage(markerImage, tileX[pickedIndex] + offsetX,
                        tileY[pickedIndex] + offsetY, constants5[6]);
                    // Turns on the legend in the corner because markerImage appeared on the map.
                    drewSelectedTile = constants5[2] != 0;
                    // textY leaves out offsetY, like selectedLabelY below, so the two can be
                    // compared directly.
                    textY = tileY[pickedIndex] - constants5[39];
                } else if (tileX[CollisionUtil.currentTile] != constants5[2]
                    || tileY[CollisionUtil.currentTile] != constants5[2]) {
                    // With nothing picked, the current location's label position becomes the
                    // reference for the overlap check.
                    textY = tileY[CollisionUtil.currentTile] - constants5[39];
                    Assets.nameLabel.drawText(g, CollisionUtil.names[CollisionUtil.currentTile],
                        tileX[CollisionUtil.currentTile] + offsetX,
                        tileY[CollisionUtil.currentTile] + offsetY - constants5[39],
                        currentAnchor, Assets.labelFont);
                }

                // Each allied entry's count is used as a location index; values outside the table
                // are skipped instead of being drawn.
                for (int i = constants5[0]; i < Unit.getInstance().alliedUnits.size(); i++) {
                    MenuEntry entry = (MenuEntry)Unit.getInstance().alliedUnits.elementAt(i);
                    // Checked against tileX.length, which also covers tileY because both arrays
                    // have the same length.
                    if (entry.count >= 0 && entry.count < tileX.length) {
                        g.drawImage(markerImage, tileX[entry.count] + offsetX,
                            tileY[entry.count] + offsetY, constants5[6]);
                    }
                }

                // The selection gets its own label only when it differs from the label already
                // drawn: the current location if nothing is picked, otherwise the picked location.
                if (selectedIndex >= 0
                    && ((pickedIndex < 0 && CollisionUtil.currentTile != selectedIndex)
                    || (pickedIndex >= 0 && selectedIndex != pickedIndex))) {
                    int selectedAnchor;
                    if (tileX[selectedIndex] < constants5[147]) {
                        selectedAnchor = constants5[0];
                    } else if (tileX[selectedIndex] > constants5[253]) {
                        selectedAnchor = constants5[2];
                    } else {
                        selectedAnchor = constants5[4];
                    }

                    // Nudge the label so it does not overlap the other name.
                    int selectedLabelY = tileY[selectedIndex] - constants5[39];
                    // Example: with textY 100, a selected label at 110 (10 below, which is under
                    // 30) moves to 150, and one at 90 (10 above, which is under 20) moves to 85.
                    // When no earlier label was drawn, textY stays 0.
                    if (selectedLabelY > textY && selectedLabelY - textY < constants5[58]) {
                        selectedLabelY += 40;
                    }
                    if (selectedLabelY < textY && textY - selectedLabelY < constants5[39]) {
                        selectedLabelY -= 5;
                    }

                    // Drawn with nameLabel, the same style as the current-location label.
                    Assets.nameLabel.drawText(g, CollisionUtil.names[selectedIndex],
                        tileX[selectedIndex] + offsetX,
                        selectedLabelY + offsetY,
                        selectedAnchor, Assets.labelFont);
                }
            }

            // Same cursor drawing and translation reset as in travel mode, so the buttons are
            // drawn in screen coordinates here as well.
            g.drawImage(waypointImage, cursorX - constants5[4], cursorY, constants5[0]);
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            super.draw(g);
        }

        // The legend is drawn after the reset, so it stays at the screen's top-left corner
        // whatever the camera position.
        if (drewSelectedTile) {
            g.drawImage(markerImage, constants5[19], constants5[19], constants5[6]);
            Assets.textLabel.drawText(g, R.mapHint, constants5[39], constants5[10], constants5[0]);
        }
    }

    /**
     * Opens the screen: loads helpers and images, fits the offsets to the screen, sets up the mode
     * and the first selection, loads sprite sheets, then records the current tile as
     * CollisionUtil.lastTile.
     */
    public final void show() {
        super.show();
        SpriteRenderer.load();
        CollisionUtil.load();
        // New buttons replace any earlier ones, so the go-to button comes back even if travel mode
        // had removed it.
        this.secondaryItem = new Button(R.closeLabel, this, 1000, null);
        this.tertiaryItem = new Button(R.changeLabel, this, 1001, null);
        this.primaryItem = new Button("Chuy\u1ec3n \u0111\u1ebfn", this, 14004, null);
        // The three images load together only when mapImage is null, which is true on first use
        // and after onLeave or clears. bgWidth/bgHeight are measured right after loading because
        // show and draw compare them with the screen.
        if (mapImage == null) {
            mapImage = Config.loadImage("/wm.png");
            markerImage = Config.loadImage("/u/x.png");
            waypointImage = Config.loadImage("/u/wpt1.png");
            bgWidth = ScaledGraphics.getImageWidth(mapImage);
            bgHeight = ScaledGraphics.getImageHeight(mapImage);
        }
        // Centres the background on a wider screen and shifts it 12 further left. For example,
        // viewCenterX 160 with bgWidth 280 gives 160 - 140 - 12 = 8.
        if (Config.screenWidth > bgWidth) {
            offsetX = Config.viewCenterX - bgWidth / constants5[4] - constants5[23];
        }
        // Centres vertically on a taller screen. On an axis where the screen is not larger, the
        // offset keeps its previous value.
        if (Config.screenHeight > bgHeight) {
            offsetY = Config.viewCenterY - bgHeight / constants5[4];
        }
        // Runs after the offsets are final, because it adds them to the cursor and the cursor
        // limits.
        initMapState();
        // Picks the location under the starting cursor right away, so the go-to button has a
        // selection even if the player never moves the cursor.
        selectTileAtCursor();
        // The same sheets are released in onLeave, so each show is matched by one release when the
        // screen is left.
        Assets.tileSprites.load();
        Assets.mapSprites.load();
        Assets.unitSprites.load();
        Assets.uiSprites.load();
        Assets.uiSprites.load();
        Assets.hudSprites.load();
        Assets.dialogSprites.load();
        Assets.itemSprites.load();
        Assets.effectSprites.load();
        Assets.npcSprites.load();
        Assets.monsterSprites.load();
        Assets.fontSprites.load();
        Assets.bgSprites.load();
        Assets.playerSprites.load();
        Assets.iconSprites.load();
        // Runs after the images and sheets are loaded, so memory dropped by an earlier screen can
        // be reclaimed.
        System.gc();
        // Records the tile the player is on when the map opens.
        CollisionUtil.lastTile = CollisionUtil.currentTile;
    }

    // Numeric constants used throughout this screen.
    private static void fillConstants() {
        (constants5 = new int[257])[0] = 0x20 & (0x20 ^ -1);
        // Index 0 holds 0x20 & ~0x20, which is 0. The table has 257 entries, so the largest index
        // read, 256, is in range.
        constants5[1] = 193;
        // Value 1 serves as the increment and the "no point" marker, 2 as the divisor for halving,
        // 4 as the cursor step and 16 as the fixed-point shift.
        constants5[2] = 1;
        constants5[3] = 156;
        constants5[4] = 2;
        constants5[5] = 140;
        constants5[6] = 3;
        constants5[7] = 174;
        constants5[8] = 4;
        constants5[9] = 196;
        constants5[10] = 5;
        constants5[11] = 195;
        constants5[12] = 6;
        constants5[13] = 125;
        constants5[14] = 7;
        constants5[15] = 148;
        constants5[16] = 8;
        constants5[17] = 9;
        constants5[18] = 173;
        // 10 is the tap and pick radius, the cursor margin, the drawing shift and the blink
        // period.
        constants5[19] = 10;
        constants5[20] = 199;
        constants5[21] = 11;
        constants5[22] = 203;
        // 12 is the scale between world positions and the travel map.
        constants5[23] = 12;
        constants5[24] = 222;
        constants5[25] = 13;
        constants5[26] = 264;
        constants5[27] = 14;
        constants5[28] = 283;
        constants5[29] = 15;
        constants5[30] = 277;
        constants5[31] = 16;
        constants5[32] = 298;
        constants5[33] = 17;
        constants5[34] = 307;
        constants5[35] = 18;
        constants5[36] = 311;
        constants5[37] = 19;
        constants5[38] = 315;
        // 20 is the label lift above a point and part of the travel-mode map margin.
        constants5[39] = 20;
        constants5[40] = 116;
        constants5[41] = 21;
        constants5[42] = 90;
        constants5[43] = 22;
        constants5[44] = 59;
        constants5[45] = 23;
        constants5[46] = 31;
        constants5[47] = 24;
        constants5[48] = 252;
        constants5[49] = 25;
        constants5[50] = 55;
        constants5[51] = 26;
        constants5[52] = 81;
        constants5[53] = 27;
        constants5[54] = 111;
        constants5[55] = 28;
        constants5[56] = 29;
        constants5[57] = 187;
        constants5[58] = 30;
        constants5[59] = 219;
        constants5[60] = 253;
        constants5[61] = 32;
        constants5[62] = 278;
        constants5[63] = 33;
        constants5[64] = 304;
        constants5[65] = 34;
        constants5[66] = 35;
        constants5[67] = 310;
        constants5[68] = 36;
        constants5[69] = 284;
        constants5[70] = 37;
        constants5[71] = 309;
        constants5[72] = 38;
        constants5[73] = 294;
        constants5[74] = 39;
        constants5[75] = 62;
        constants5[76] = 40;
        constants5[77] = 92;
        constants5[78] = 41;
        constants5[79] = 117;
        constants5[80] = 42;
        constants5[81] = 99;
        constants5[82] = 43;
        // Evaluates to 3 + 14 + 17 + 100 = 134.
        constants5[83] = 3 + 14 - -17 + 100;
        constants5[84] = 44;
        constants5[85] = 154;
        constants5[86] = 45;
        constants5[87] = 175;
        constants5[88] = 46;
        constants5[89] = 47;
        constants5[90] = 52;
        // 1 ^ 0x31 is 0x30, which is 48.
        constants5[91] = 1 ^ 0x31;
        constants5[92] = 49;
        constants5[93] = 78;
        constants5[94] = 50;
        constants5[95] = 51;
        constants5[96] = 82;
        constants5[97] = 114;
        constants5[98] = 53;
        constants5[99] = 179;
        constants5[100] = 54;
        constants5[101] = 158;
        constants5[102] = 142;
        constants5[103] = 56;
        constants5[104] = 57;
        constants5[105] = 215;
        constants5[106] = 58;
        constants5[107] = 291;
        constants5[108] = 242;
        constants5[109] = 60;
        constants5[110] = 147;
        constants5[111] = 61;
        constants5[112] = 301;
        constants5[113] = 71;
        constants5[114] = 63;
        constants5[115] = 64;
        constants5[116] = 65;
        constants5[117] = 126;
        constants5[118] = 66;
        constants5[119] = 305;
        constants5[120] = 67;
        constants5[121] = 286;
        constants5[122] = 68;
        constants5[123] = 69;
        constants5[124] = 70;
        constants5[125] = 72;
        constants5[126] = 73;
        constants5[127] = 74;
        constants5[128] = 75;
        // 0x4e ^ 2 is 0x4c, which is 76.
        constants5[129] = 0x4e ^ 2;
        constants5[130] = 77;
        constants5[131] = 79;
        constants5[132] = 80;
        constants5[133] = 83;
        constants5[134] = 84;
        constants5[135] = 85;
        constants5[136] = 86;
        constants5[137] = 87;
        constants5[138] = 88;
        constants5[139] = 89;
        constants5[140] = 91;
        constants5[141] = 93;
        constants5[142] = 94;
        constants5[143] = 95;
        constants5[144] = 96;
        constants5[145] = 97;
        constants5[146] = 98;
        constants5[147] = 100;
        constants5[148] = 101;
        constants5[149] = 102;
        constants5[150] = 103;
        constants5[151] = 104;
        constants5[152] = 105;
        constants5[153] = 106;
        constants5[154] = 107;
        constants5[155] = 108;
        constants5[156] = 109;
        constants5[157] = 110;
        constants5[158] = 112;
        constants5[159] = 113;
        constants5[160] = 115;
        constants5[161] = 118;
        constants5[162] = 119;
        constants5[163] = 120;
        constants5[164] = 121;
        constants5[165] = 122;
        constants5[166] = 123;
        constants5[167] = 124;
        // Evaluates to 96 + 2 - 6 + 35 = 127.
        constants5[168] = 96 + 2 - 6 + 35;
        constants5[169] = 128;
        constants5[170] = 129;
        constants5[171] = 130;
        constants5[172] = 131;
        constants5[173] = 132;
        constants5[174] = 133;
        constants5[175] = 135;
        constants5[176] = 136;
        constants5[177] = 137;
        constants5[178] = 138;
        constants5[179] = 139;
        constants5[180] = 141;
        constants5[181] = 143;
        constants5[182] = 144;
        constants5[183] = 145;
        constants5[184] = 146;
        constants5[185] = 149;
        constants5[186] = 150;
        constants5[187] = 151;
        constants5[188] = 152;
        constants5[189] = 153;
        constants5[190] = 155;
        constants5[191] = 157;
        constants5[192] = 159;
        constants5[193] = 160;
        constants5[194] = 161;
        constants5[195] = 162;
        constants5[196] = 163;
        constants5[197] = 164;
        constants5[198] = 165;
        constants5[199] = 166;
        constants5[200] = 167;
        constants5[201] = 168;
        constants5[202] = 169;
        constants5[203] = 170;
        constants5[204] = 171;
        constants5[205] = 172;
        constants5[206] = 173 + 3;
        constants5[207] = 177;
        constants5[208] = 178;
        constants5[209] = 180;
        constants5[210] = 181;
        // Evaluates to 147 + 2 + 5 + 28 = 182.
        constants5[211] = 147 + 2 - -5 + 28;
        constants5[212] = 183;
        constants5[213] = 184;
        constants5[214] = 185;
        constants5[215] = 186;
        constants5[216] = 188;
        constants5[217] = 189;
        constants5[218] = 190;
        constants5[219] = 191;
        constants5[220] = 192;
        constants5[221] = 216;
        constants5[222] = 248;
        constants5[223] = 265;
        constants5[224] = 276;
        constants5[225] = 260;
        constants5[226] = 232;
        constants5[227] = 204;
        constants5[228] = 208;
        constants5[229] = 221;
        constants5[230] = 220;
        constants5[231] = 217;
        constants5[232] = 246;
        constants5[233] = 244;
        constants5[234] = 250;
        constants5[235] = 263;
        constants5[236] = 262;
        constants5[237] = 241;
        constants5[238] = 240;
        constants5[239] = 197;
        constants5[240] = 223;
        constants5[241] = 239;
        // The same numbers as the three button action ids handled in handle.
        constants5[242] = 1000;
        constants5[243] = 1001;
        constants5[244] = 14004;
        // 340 and 330 bound the location-mode camera and cursor in initMapState.
        constants5[245] = 340;
        constants5[246] = 330;
        // Colours passed to setColor for the pickup, waypoint, enemy, area and player dots in
        // travel mode.
        constants5[247] = 11184810;
        constants5[248] = 16711680;
        constants5[249] = 16776960;
        constants5[250] = 16777215;
        constants5[251] = 65280;
        constants5[252] = 255;
        // Upper x threshold for choosing a label anchor; the lower one is 100.
        constants5[253] = 200;
        // animTimer wraps to 0 once it goes past this value.
        constants5[254] = 10000;
        // Minimum screen width for the button layout in handleInput.
        constants5[255] = 320;
        // Marks "no location" in selectedIndex.
        constants5[256] = -1;
    }
}
