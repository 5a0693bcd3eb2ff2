/*
 * Wraps one entry of World.animations as a layer on GameLayer.layers. Each spawn method fills in a
 * new effect and adds it to layers. update then advances the frame once per call and removes the
 * layer when its loop count or deadline runs out, or when its attached unit is no longer listed.
 * render draws the current frame at the base point, or at the attached unit's position. A nonzero
 * endTime selects deadline mode and zero selects loop-count mode.
 */
package unnamed;

// Plays an animation at a fixed point or attached to a unit, either for a
// number of loops or until a deadline.
public final class AnimationEffect extends GameLayer
{
    private int baseX = 0;
    private int baseY = 0;
    private int frame = 0;
    /**
     * Multiplies each frame's offsetX; render passes transform 0 to drawTile when this is 1 and 2
     * for any other value.
     */
    private int direction = 1;
    /**
     * Counted down once per completed pass; spawning with 0 or 1 both give a single pass, because
     * removal happens once the count reaches 0 or below.
     */
    private short remainingLoops = (short)0;
    private Animation animation = null;
    private Unit attachedActor = null;
    /**
     * Absolute deadline in milliseconds; 0 means loop-count mode.
     */
    private long endTime = 0L;

    public AnimationEffect()
    {
    }

    public static void spawnAt(int animationId, int x, int y, int loops)
    {
        AnimationEffect effect;
        (effect = new AnimationEffect()).animation = World.animations[animationId];
        effect.baseX = x;
        effect.baseY = y;
        effect.remainingLoops = (short)loops;
        GameLayer.layers.addElement(effect);
    }

    public final void update()
    {
        if (this.endTime != 0L)
        {
            ++this.frame;
            if (this.frame >= this.animation.frames.length)
            {
                this.frame = 0;
            }

            // Removal happens at the first update after the clock passes endTime, e.g. endTime
            // 5000 with the clock at 5001; until then the frame keeps wrapping.
            if (System.currentTimeMillis() - this.endTime > 0L)
            {
                // Removing an animation of kind 120 also clears GameScreen.blocking.
                if (this.animation.kind == 120)
                {
                    GameScreen.blocking = 0 != 0;
                }

                GameLayer.layers.removeElement(this);
            }
        }
        else
        {
            ++this.frame;
            if (this.frame >= this.animation.frames.length)
            {
                // A pass ends when frame steps past the last index; e.g. loops 3 gives three full
                // passes before the count reaches 0.
                this.remainingLoops = (short)(this.remainingLoops - 1);
                if (this.remainingLoops <= 0)
                {
                    if (this.animation.kind == 120)
                    {
                        GameScreen.blocking = 0 != 0;
                    }

                    GameLayer.layers.removeElement(this);
                }
                else
                {
                    this.frame = 0;
                }
            }
        }

        // Every 11th frame, an attached effect is dropped if its actor is neither
        // Unit.getInstance() nor in liveUnits.
        if (GameScreen.frameCount % 11 == 0 && this.attachedActor != null
                && this.attachedActor != Unit.getInstance() && !World.liveUnits.contains(this.attachedActor))
        {
            GameLayer.layers.removeElement(this);
        }
    }

    public final void render(ScaledGraphics canvas)
    {
        if (this.attachedActor != null)
        {
            // An attached effect follows the unit by copying its position into the base fields on
            // every render, so they keep the last position seen.
            this.baseX = this.attachedActor.posX;
            this.baseY = this.attachedActor.posY;
        }

        // Frame offsets are relative to the base point; only offsetX is scaled by direction.
        int x = this.baseX + this.animation.frames[this.frame].offsetX * this.direction;
        int y = this.baseY + this.animation.frames[this.frame].offsetY;
        if (GameScreen.isPointVisible(x, y))
        {
            DrawUtil.drawTile(canvas, this.animation.frames[this.frame].spriteId, x, y,
                    this.direction == 1 ? 0 : 2, 3);
        }
    }

    public static void spawnAttached(int animationId, Unit actor, int loops)
    {
        AnimationEffect effect;
        (effect = new AnimationEffect()).animation = World.animations[animationId];
        // No base point is set here; render takes it from the actor each time.
        effect.attachedActor = actor;
        effect.remainingLoops = (short)loops;
        GameLayer.layers.addElement(effect);
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public static void spawnTimed(int animationId, Unit actor, int seconds)
    {
        AnimationEffect effect;
        (effect = new AnimationEffect()).animation = World.animations[animationId];
        effect.attachedActor = actor;
        // seconds * 1000 is evaluated in int before widening to long; a timed effect ignores
        // remainingLoops and ends only by deadline or by losing its unit.
        effect.endTime = System.currentTimeMillis() + seconds * 1000;
        GameLayer.layers.addElement(effect);
    }

    public static void spawnDirected(int animationId, int x, int y, int loops, byte direction)
    {
        AnimationEffect effect;
        (effect = new AnimationEffect()).animation = World.animations[animationId];
        effect.baseX = x;
        effect.baseY = y;
        effect.remainingLoops = (short)loops;
        // The byte value replaces the default direction of 1.
        effect.direction = direction;
        GameLayer.layers.addElement(effect);
    }

    static
    {
        // Passes class id 31 to Static.regClass, then runs cinitclone, which is empty here.
        Static.regClass(31);
        cinitclone();
    }
}
