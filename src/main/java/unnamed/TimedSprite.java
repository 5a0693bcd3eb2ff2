/*
 * A timed icon with a progress overlay. startTime and durationMs set the running period, which
 * isRunning tests; while it lasts, drawProgress draws the sprite under a shrinking cover. The base
 * X, Y and frame limit getters return Settings overrides when those are switched on.
 */
package unnamed;

public final class TimedSprite {

	public int baseX, baseY, frameIndex, durationMs, fillWidth, frameCount, frameLimit;
  public long startTime;
	public FormattedValue[] items;
	public Part image;
	public short flags;
	/** What one use costs (taken from the unit's skill points when used). */
	public int cost;
	/** Level the skill has reached. */
	public int level;
  private static int[] constants;
	/**
	 * Starts false. It reads the table, so construction after clears throws NullPointerException.
	 */
	public boolean visible = constants[0] != 0;

  static {
    Static.regClass(52);
    cinitclone();
  }

	public final int getBaseX() {
		return Settings.overrideBaseX ? Settings.baseXOverride : baseX;
	}

	public final int getBaseY() {
		return Settings.overrideBaseY ? Settings.baseYOverride : baseY;
	}

	public final int getFrameLimit() {
		return Settings.overrideFrameLimit ? Settings.frameLimitOverride : frameLimit;
	}

	public final boolean isRunning() {
		return (System.currentTimeMillis() - startTime < durationMs) ? constants[7] != 0
				: constants[0] != 0;
	}

	public final void drawProgress(int x, int y, ScaledGraphics g) {
		DrawUtil.drawImage(g, image.sprite, x, y, constants[0], MessageBuffer.CENTER);
    long dt = (System.currentTimeMillis() - startTime);
    if (dt < durationMs) {
      g.setColor(constants[1]);
      // The colour switches on three of every six frames, remainders 3 to 5, and only while
      // visible.
      if (visible && GameScreen.frameCounter % constants[2] > constants[3]) {
        g.setColor(constants[4]);
      }
      // p grows from 0 to 18, so the 18-wide cover shrinks from the top. For example, durationMs
      // 1000 and dt 500 give p = 9, a cover from y to y+9.
      int p = (int) (dt * 18L / durationMs);
      g.fillRect(x - constants[5], y - constants[5] + p, constants[6], constants[6] - p);
    } else {
      // Once time is up, visible is cleared, which stops the blinking on later calls until
      // something sets it again.
      visible = constants[0] != 0;
    }
  }

  public static void cinitclone() {
    constants = new int[]{0, 0x333333, 6, 2, 0x444444, 9, 18, 1};
  }

  public static void clears() {
    constants = null;
  }
}
