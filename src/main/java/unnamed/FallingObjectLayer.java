/*
 * Animates a full-screen layer of falling particles in one of two modes, storing each Particle's
 * position in tenths of a pixel in width and height. Mode 1 spawns up to ten particles that drift
 * sideways by originX and cycle animation frames. Mode 3 spawns count particles whose speed and
 * horizontal parallax depend on originY. The constructor scatters particles around the camera,
 * update moves each one and respawns or wraps it when it leaves the view, and render draws them
 * relative to World.cameraX and cameraY. Other mode values create particles but neither move nor
 * draw them.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class FallingObjectLayer extends GameScreen
{

    private int count;
    private SyncVector items;
    private static ImageStrips cobaySprites;
    private static Image tuyetImage;
    private static int[] constants;
    private static ImageStrips tuyetSprites;
    private static Image cobayImage;
    /**
     * Reads constants in a field initializer, which works only because the static block has
     * already run cinitclone.
     */
    private byte mode = (byte)constants[0];

    static
    {
        Static.regClass(36);
        cinitclone();
    }

    public final void render(ScaledGraphics g)
    {
        // Drops any earlier translation so drawing uses screen coordinates, and the clip runs from
        // y = -200 down to the bottom of the screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants[0], constants[11], Config.screenWidth, constants[12] + Config.screenHeight);
        switch(mode)
        {
        default:
            return;

        case 1:
            for(int i = constants[0]; i < count; i++)
            {
                Particle item = (Particle)items.elementAt(i);
                // baseValue runs from 0 to offset - 1 and offset / 4 equals the random part plus
                // 4, so the frame stays between 0 and 3; e.g. offset 20 gives frames baseValue /
                // 5.
                int rot = item.baseValue / (item.offset / constants[7]);
                cobaySprites.draw(rot, item.width / constants[1] - World.cameraX, item.height / constants[1] - World.cameraY, constants[0], constants[6], g);
            }

            return;

        case 3:
            for(int i = constants[0]; i < count; i++)
            {
                Particle item = (Particle)items.elementAt(i);
                if(item.originY > 0)
                {
                    if(FlickScroller.instance == null)
                        FlickScroller.instance = new FlickScroller();
                    int off = FlickScroller.instance.offsetY;
                    // The shift scales with (2 - originY) * 20 / 120, so particles with originY 2
                    // get no parallax and originY 1 moves by a sixth of the scroller offset.
                    int ox = item.width / constants[1] + off * (constants[8] - item.originY) * constants[4] / constants[13] - World.cameraX;
                    tuyetSprites.draw(item.originY, ox, item.height / constants[1] - World.cameraY, constants[8], constants[0], g);
                }
            }

            break;
        }
    }

    public FallingObjectLayer(byte mode, int count)
    {
        // Overwritten just below by the count argument.
        this.count = constants[0];
        items = new SyncVector();
        this.mode = mode;
        this.count = count;
        int len = count;
        switch(mode)
        {
        default:
            break;

        case 1:
            // this mode always spawns a fixed number of items
            len = constants[1];
            if(this.count > len)
                this.count = len;
            if(cobaySprites == null)
                cobaySprites = new ImageStrips(cobayImage, constants[2], constants[1]);
            break;

        case 3:
            if(tuyetSprites == null)
                tuyetSprites = new ImageStrips(tuyetImage, constants[3], constants[3]);
            break;
        }
        // len is ten in mode 1 and count otherwise, so count never exceeds the list size.
        for(int j = constants[0]; j < len; j++)
        {
            // x starts 20 pixels left of the camera on a 5-pixel grid across the screen width plus
            // 40, and y 20 pixels above it, both multiplied by 10.
            Particle item = new Particle((World.cameraX - constants[4] + TrigUtils.randomInt((Config.screenWidth + constants[5]) / constants[3]) * constants[3]) * constants[1], (World.cameraY - constants[4] + TrigUtils.randomInt(Config.screenHeight / constants[3]) * constants[3]) * constants[1]);
            if(mode == constants[6])
                item.originY = TrigUtils.randomInt(constants[6]);
            else
                item.originY = TrigUtils.randomInt(constants[7]);
            // Frame cycle length: 16 plus four times a random step.
            item.offset = (TrigUtils.randomInt(constants[6]) << constants[8]) + constants[2];
            item.originX = TrigUtils.randomRange(constants[9], constants[10]);
            item.baseValue = TrigUtils.randomInt(item.offset);
            items.addElement(item);
        }

    }

    private void respawn(Particle item)
    {
        item.width = (World.cameraX - constants[4] + TrigUtils.randomInt((Config.screenWidth + constants[5]) / constants[3]) * constants[3]) * constants[1];
        // Unlike the constructor, the vertical start uses Config.extraOffset instead of 20.
        item.height = (World.cameraY - Config.extraOffset + TrigUtils.randomInt(Config.screenHeight / constants[3]) * constants[3]) * constants[1];
        if(mode == constants[6])
            item.originY = TrigUtils.randomInt(constants[6]);
        else
            item.originY = TrigUtils.randomInt(constants[7]);
    }

    public static void cinitclone()
    {
        constants = new int[15];
        constants[0] = 0;
        constants[1] = 10;
        constants[2] = 16;
        constants[3] = 5;
        constants[4] = 20;
        constants[5] = 40;
        constants[6] = 3;
        constants[7] = 4;
        constants[8] = 2;
        constants[9] = -1;
        constants[10] = 1;
        constants[11] = -200;
        constants[12] = 200;
        constants[13] = 120;
        constants[14] = 30;
        tuyetImage = Config.loadImage("/u/tuyet.png");
        cobayImage = Config.loadImage("/u/cobay.png");
    }

    public final void update()
    {
        switch(mode)
        {
        default:
            break;
        
        case 1:
            for(int i = constants[0]; i < count; i++)
            {
                Particle item = (Particle)items.elementAt(i);
                item.height += constants[1];
                item.width += item.originX * constants[1];
                item.baseValue += constants[10];
                if(item.baseValue >= item.offset)
                    item.baseValue = constants[0];
                // A particle respawns once it falls below the view bottom minus (3 - originY) * 40
                // pixels or drifts past the side margin.
                if(item.height / constants[1] > (World.cameraY + Config.screenHeight) - (constants[6] - item.originY) * constants[5] || item.width / constants[1] < World.cameraX - Config.margin || item.width / constants[1] > World.cameraX + Config.screenWidth + Config.margin)
                    respawn(item);
            }

            break;
        
        case 3:
            for(int i = constants[0]; i < count; i++)
            {
                Particle item = (Particle)items.elementAt(i);
                // Both speeds grow with originY; + binds before <<, so originY 2 falls 15 tenths
                // and drifts 6 tenths per tick.
                item.height += (item.originY + constants[10]) * constants[3];
                item.width += item.originY + constants[10] << constants[10];
                if(item.height / constants[1] > (World.cameraY + Config.screenHeight) - (constants[6] - item.originY) * constants[14])
                    respawn(item);
                // Wraps particles by screenWidth + 20 pixels once their parallax-shifted x leaves
                // the view by more than 10 pixels.
                int ox = World.cameraX * (constants[8] - item.originY) * constants[4] / constants[13];
                if(item.width / constants[1] + ox < World.cameraX - constants[1])
                    item.width += (Config.screenWidth + constants[4]) * constants[1];
                if(item.width / constants[1] + ox > World.cameraX + Config.screenWidth + constants[1])
                    item.width -= (Config.screenWidth + constants[4]) * constants[1];
            }

            break;
        }
    }

    /**
     * After this, cinitclone must run again before a layer is built or drawn.
     */
    public static void clears()
    {
        cobaySprites = null;
        tuyetImage = null;
        constants = null;
        tuyetSprites = null;
        cobayImage = null;
    }
}
