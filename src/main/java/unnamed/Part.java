package unnamed;

import javax.microedition.lcdui.Image;

/**
 * What a skill or buff (TimedSprite.image) refers to: its id and type, its kind and state, the
 * effect it gives and the icon drawn for it.
 */
public final class Part {
    public int id;
    public int type;
    public int kind;
    public int state;
    public int effectId;
    public Image sprite;
}
