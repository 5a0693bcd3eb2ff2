/*
 * Turns pointer input into scrolling for a strip or grid of equal-size cells along one axis,
 * chosen by the horizontal flag. configure sets the geometry and scroll limits. Each updateState
 * call reads the pointer state in Config, drags the offsets and detects taps, long presses and
 * flings. Each advance call decays a fling and eases offsetX/offsetY toward targetX/targetY, and
 * applyTransform or applyTransformInRect then clip and translate a ScaledGraphics by those
 * offsets. Every tuning number comes from the shared static constants table, so after clears any
 * method that reads it throws NullPointerException until cinitclone runs again.
 */
package unnamed;

public final class FlickScroller {

    public int originX;
    public int originY;
    public int cellSize;
    public int viewHeight;
    public int viewWidth;
    public int offsetX;
    public int offsetY;
    private int maxOffsetX;
    private int maxOffsetY;
    /**
     * Starts true because constants[1] is 1; configure replaces it.
     */
    private boolean horizontal = constants[1] != 0;
    // recent pointer positions, newest first
    private int[] pointerHistory = new int[constants[0]];
    /**
     * Counts updateState calls during a drag; going above 5 with the pointer still at its press
     * position counts as a long press.
     */
    private int idleFrames;
    /**
     * Scaled by 100: advance moves the target by flingSpeed / 100 per call, so 1000 moves 10
     * pixels.
     */
    private int flingSpeed;
    private int targetX;
    private int targetY;
    /**
     * Holds the pointer coordinate at press time; it is set to -1000 once a tap or long press is
     * taken, so later distance checks against it fail.
     */
    private int snapState;
    private boolean dragging;
    /**
     * -1 means no cell is selected.
     */
    private int pageIndex;
    /**
     * True when the press stopped a running fling; such a press selects no cell and starts no new
     * fling.
     */
    private boolean frozen;
    /**
     * Sub-pixel remainder of spring motion, kept in 0..15 by advance.
     */
    private int velocityX;
    private int velocityY;
    private int springForceX;
    private int springForceY;
    /**
     * Above 1, the horizontal branch builds a grid index as row * columns + col.
     */
    private int columns;

    private static int[] constants;

    public static FlickScroller instance;

    static {unnamed.Static.regClass(47);
cinitclone();}
public static void cinitclone(){constants = new int[] {
3,1,0,-1,5,-1000,2,20,10,-10,100,
9,-100,4,15
};}

  /**
   * Runs one input step on the active axis and reports the selected cell, whether a selection was
   * confirmed in this call, and whether a drag is in progress; the second half mirrors the first
   * for the vertical axis.
   */
  public final ScrollState updateState() {
    if (horizontal) {
      FlickScroller self = this;
      int ox = this.originX;
      int oy = this.originY;
      int vh = this.viewHeight;
      int vw = this.viewWidth;
      if (Config.pointerDown) {
        // A new press inside the view fills the history with the press point, so the first frame
        // deltas are zero.
        if (!dragging && Config.pointerIn(ox, oy, vh, vw)) {
          int i;
          for (i = constants[2]; i < self.pointerHistory.length; i++) {
            self.pointerHistory[i] = Config.pointerX;
          }
          self.snapState = Config.pointerX;
          self.dragging = constants[1] != 0;
          self.pageIndex = constants[3];
          self.frozen = self.flingSpeed != 0 ? (constants[1] & 1) != 0 : (constants[2] & 1) != 0;
          self.flingSpeed = constants[2];
        } else if (dragging) {
          idleFrames += constants[1];
          // A long press selects the cell under the pointer; the -1000 sentinel stops it from
          // firing again.
          if (idleFrames > constants[4] && snapState == Config.pointerX && !frozen) {
            snapState = constants[5];
            if (this.columns > constants[1]) {
              // Example: targetX 70, pointerX 130, originY 0, cellSize 40 gives row (70 + 130 - 0)
              // / 40 = 5.
              int row = (targetX + Config.pointerX - oy) / cellSize;
              int col = (targetY + Config.pointerY - ox) / cellSize;
              pageIndex = row * this.columns + col;
            } else {
              pageIndex = (targetX + Config.pointerX - oy) / cellSize;
            }
          }
          int delta;
          // Any movement cancels a pending selection.
          if ((delta = Config.pointerX - this.pointerHistory[constants[2]]) != 0) {
            if (pageIndex != constants[3])
              pageIndex = constants[3];
          }
          int idx;
          // Shifts the history one slot older before storing the newest position in slot 0.
          for (idx = this.pointerHistory.length - constants[1]; idx > 0; idx--) {
            int[] hist = self.pointerHistory;
            hist[idx] = hist[idx - constants[1]];
          }
          self.pointerHistory[constants[2]] = Config.pointerX;
          self.targetX -= delta;
          if (self.targetX < 0) {
            self.targetX = constants[2];
          }
          if (self.targetX > self.maxOffsetX) {
            self.targetX = self.maxOffsetX;
          }
          if (self.offsetX < 0 || self.offsetX > self.maxOffsetX) {
            // Past either limit the offset follows the finger at half speed, so a delta of 6 moves
            // it 3.
            delta /= constants[6];
          }
          self.offsetX -= delta;
        }
      }
      int snapFlag = constants[2];
      if (Config.pointerReleased && self.dragging) {
        int releaseDelta = Config.pointerX - self.pointerHistory[constants[2]];
        Config.pointerReleased = constants[2] != 0;
        // A tap is under 20 pixels of movement both in the last frame and since the press; it
        // selects the cell at once and stops the scroll where it is.
        if (TrigUtils.abs(releaseDelta) < constants[7] && (TrigUtils.abs(Config.pointerX - self.snapState) < constants[7]) && !self.frozen) {
          self.flingSpeed = constants[2];
          self.targetX = self.offsetX;
          self.snapState = constants[5];
          if (self.columns > constants[1]) {
            int row = (self.targetX + Config.pointerX - oy) / self.cellSize;
            int col = (self.targetY + Config.pointerY - ox) / self.cellSize;
            self.pageIndex = row * self.columns + col;
          } else {
            self.pageIndex = (self.targetX + Config.pointerX - oy) / self.cellSize;
          }
          self.idleFrames = constants[2];
          snapFlag = constants[1];
        } else if (self.pageIndex != constants[3] && self.idleFrames > constants[4]) {
          self.idleFrames = constants[2];
          snapFlag = constants[1];
        } else {
          // Otherwise an overscrolled view springs back to its nearest limit, or the recent deltas
          // start a fling.
          if (self.pageIndex == constants[3] && !self.frozen) {
            if (self.offsetX < 0) {
              self.targetX = constants[2];
            } else if (self.offsetX > self.maxOffsetX) {
              self.targetX = self.maxOffsetX;
            } else {
              int d0 = Config.pointerX - self.pointerHistory[constants[2]];
              int d1 = self.pointerHistory[constants[2]] - self.pointerHistory[constants[1]];
              int d2 = self.pointerHistory[constants[1]] - self.pointerHistory[constants[6]];
              // The last three frame deltas are summed. Only a sum beyond 10 either way flings, at
              // a speed of -1000 or 1000 (10 times -100); a smaller one gives none.
              int sum = d0 + d1 + d2;
              int clamped = constants[2];
              if (sum > constants[8]) {
                clamped = constants[8];
              } else if (sum < constants[9]) {
                clamped = constants[9];
              }
              self.flingSpeed = -clamped * constants[10];
            }
          }
        }
        self.dragging = constants[2] != 0;
        self.idleFrames = constants[2];
        Config.pointerReleased = constants[2] != 0;
      }
      ScrollState result;
      (result = new ScrollState()).pageIndex = self.pageIndex;
      // snapping is true only when this call confirmed a tap or long press.
      result.snapping = (snapFlag & 1) != 0;
      result.dragging = self.dragging;
      return result;
    }
    // Vertical branch: same steps using pointerY, targetY, offsetY and maxOffsetY, with the cell
    // measured from originX and no grid index.
    FlickScroller self = this;
    int ox = this.originX;
    int oy = this.originY;
    int vh = this.viewHeight;
    int vw = this.viewWidth;
    if (Config.pointerDown) {
      if (!dragging && Config.pointerIn(ox, oy, vh, vw)) {
        int i;
        for (i = constants[2]; i < self.pointerHistory.length; i++) {
          self.pointerHistory[i] = Config.pointerY;
        }
        self.snapState = Config.pointerY;
        self.dragging = constants[1] != 0;
        self.pageIndex = constants[3];
        self.frozen = self.flingSpeed != 0 ? (constants[1] & 1) != 0 : (constants[2] & 1) != 0;
        self.flingSpeed = constants[2];
      } else if (dragging) {
        idleFrames += constants[1];
        if (idleFrames > constants[4] && snapState == Config.pointerY && !frozen) {
          snapState = constants[5];
          pageIndex = (targetY + Config.pointerY - ox) / cellSize;
        }
        int delta;
        if ((delta = Config.pointerY - this.pointerHistory[constants[2]]) != 0) {
          if (pageIndex != constants[3])
            pageIndex = constants[3];
        }
        int idx;
        for (idx = this.pointerHistory.length - constants[1]; idx > 0; idx--) {
          int[] hist = self.pointerHistory;
          hist[idx] = hist[idx - constants[1]];
        }
        self.pointerHistory[constants[2]] = Config.pointerY;
        self.targetY -= delta;
        if (self.targetY < 0) {
          self.targetY = constants[2];
        }
        if (self.targetY > self.maxOffsetY) {
          self.targetY = self.maxOffsetY;
        }
        if (self.offsetY < 0 || self.offsetY > self.maxOffsetY) {
          delta /= constants[6];
        }
        self.offsetY -= delta;
      }
    }
    int snapFlag = constants[2];
    if (Config.pointerReleased && self.dragging) {
      int releaseDelta = Config.pointerY - self.pointerHistory[constants[2]];
      Config.pointerReleased = constants[2] != 0;
      if (TrigUtils.abs(releaseDelta) < constants[7] && (TrigUtils.abs(Config.pointerY - self.snapState) < constants[7]) && !self.frozen) {
        self.flingSpeed = constants[2];
        self.targetY = self.offsetY;
        self.snapState = constants[5];
        self.pageIndex = (self.targetY + Config.pointerY - ox) / self.cellSize;
        self.idleFrames = constants[2];
        snapFlag = constants[1];
      } else if (self.pageIndex != constants[3] && self.idleFrames > constants[4]) {
        self.idleFrames = constants[2];
        snapFlag = constants[1];
      } else {
        if (self.pageIndex == constants[3] && !self.frozen) {
          if (self.offsetY < 0) {
            self.targetY = constants[2];
          } else if (self.offsetY > self.maxOffsetY) {
            self.targetY = self.maxOffsetY;
          } else {
            int d0 = Config.pointerY - self.pointerHistory[constants[2]];
            int d1 = self.pointerHistory[constants[2]] - self.pointerHistory[constants[1]];
            int d2 = self.pointerHistory[constants[1]] - self.pointerHistory[constants[6]];
            int sum = d0 + d1 + d2;
            int clamped = constants[2];
            if (sum > constants[8]) {
              clamped = constants[8];
            } else if (sum < constants[9]) {
              clamped = constants[9];
            }
            self.flingSpeed = -clamped * constants[10];
          }
        }
      }
      self.dragging = constants[2] != 0;
      self.idleFrames = constants[2];
      Config.pointerReleased = constants[2] != 0;
    }
    ScrollState result;
    (result = new ScrollState()).pageIndex = self.pageIndex;
    result.snapping = (snapFlag & 1) != 0;
    result.dragging = self.dragging;
    return result;
  }

  /**
   * Example: horizontal, rows 10, cellSize 40, viewW 300 gives maxOffsetX 400 - 300 = 100; content
   * shorter than the view clamps to 0.
   */
  public final void configure(int rows, int cellSize, int originX, int originY, int viewH, int viewW, boolean horiz, int cols) {
    this.originX = originX;
    this.originY = originY;
    this.cellSize = cellSize;
    this.viewHeight = viewH;
    this.viewWidth = viewW;
    this.horizontal = horiz;
    columns = cols;
    if (horiz) {
      maxOffsetX = rows * cellSize - viewW;
    } else {
      maxOffsetY = rows * cellSize - viewH;
    }
    // Only the active axis is recomputed, so the other keeps its earlier limit, clamped to 0 here
    // as well.
    if (maxOffsetX < 0) maxOffsetX = constants[2];
    if (maxOffsetY < 0) maxOffsetY = constants[2];
  }

  /**
   * Scrolls so the given content position sits centred in the view. Example: target 200, viewWidth
   * 300, cellSize 40 gives 200 - 130 = 70, then clamps to the scroll range.
   */
  public final void setTarget(int target) {
    if (horizontal) {
      targetX = target - (viewWidth - cellSize) / constants[6];
      if (targetX < 0) targetX = constants[2];
      if (targetX > maxOffsetX) targetX = maxOffsetX;
    } else {
      targetY = target - (viewHeight - cellSize) / constants[6];
      if (targetY < 0) targetY = constants[2];
      if (targetY > maxOffsetY) targetY = maxOffsetY;
    }
  }

  /**
   * Zeroes positions, spring state, limits and view sizes; flingSpeed, dragging, pageIndex,
   * columns and the axis flag are left as they are.
   */
  public final void reset() {
    targetY = constants[2];
    targetX = constants[2];
    offsetY = constants[2];
    offsetX = constants[2];
    springForceY = constants[2];
    springForceX = constants[2];
    velocityY = constants[2];
    velocityX = constants[2];
    maxOffsetY = constants[2];
    maxOffsetX = constants[2];
    viewHeight = constants[2];
    viewWidth = constants[2];
  }

  public final void applyTransformInRect(ScaledGraphics g, int vx, int vy, int vx2, int vy2) {
    g.setClip(vx, vy, vx2, vy2 - constants[1]);
    // Cancels any earlier translation so the scroll translation is absolute rather than added to
    // it.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.translate(-offsetY, -offsetX);
  }

  /**
   * Moves a fling and then the spring, but only while no drag is in progress.
   */
  public final void advance() {
    if (flingSpeed != 0 && !dragging) {
      if (horizontal) {
        targetX += flingSpeed / constants[10];
        if (targetX < 0) {
          targetX = constants[2];
        } else if (targetX > maxOffsetX) {
          targetX = maxOffsetX;
        } else {
          // Inside the range the offset jumps straight to the fling target; at a limit only the
          // target is clamped and the spring below carries the offset there.
          offsetX = targetX;
        }
      } else {
        targetY += flingSpeed / constants[10];
        if (targetY < 0) {
          targetY = constants[2];
        } else if (targetY > maxOffsetY) {
          targetY = maxOffsetY;
        } else {
          offsetY = targetY;
        }
      }
      // Each call keeps nine tenths of the speed: 1000, 900, 810, and so on; once it is strictly
      // between -100 and 100 it stops.
      flingSpeed = flingSpeed * constants[11] / constants[8];
      if (flingSpeed < constants[10] && flingSpeed > constants[12]) flingSpeed = constants[2];
    }
    if (offsetY != targetY && !dragging) {
      // The force is four times the remaining distance and the shift by 4 divides by 16, so about
      // a quarter of the gap closes per call. Example: gap 100 gives force 400, offset +25,
      // remainder 0.
      springForceY = targetY - offsetY << constants[6];
      velocityY += springForceY;
      offsetY += velocityY >> constants[13];
      // Keeps the low four bits as carry. Example: velocity -401 moves -26 (floor) and leaves 15.
      velocityY &= constants[14];
    }
    if (offsetX != targetX && !dragging) {
      springForceX = targetX - offsetX << constants[6];
      velocityX += springForceX;
      offsetX += velocityX >> constants[13];
      velocityX &= constants[14];
    }
  }

  public final void applyTransform(ScaledGraphics g) {
    g.setClip(originX, originY, viewHeight, viewWidth - constants[1]);
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.translate(-offsetY, -offsetX);
  }

    /**
     * Drops the shared table and the static instance.
     */
    public static void clears() {
        constants = null;
        instance = null;
    }
}
