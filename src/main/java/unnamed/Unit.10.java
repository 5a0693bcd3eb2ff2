package unnamed;

// This file is one slice of the Unit class and holds its target-selection logic.
// Members of the class that this slice uses but does not declare:
//   private void clearRefs(int index)
//   public static Unit getInstance()
//   public final int getEffectTime()
//   public static boolean canAttackTarget(Unit unit)
//   public final int getChildCount()
//   releaseView()
public class Unit extends EffectGroup {

	public int lastWalkX;
	public int actionTimer;
	public SyncVector currentPlayer;
	public Enemy activeView;
	public int drawX;
	public short[] equipmentIds;
	public short facing;
	public short gravity;
	public int speedLevel;
	public int moveCount;
	private static int[] constants2;
	private byte direction;
	public int armor;
	public short animFrame4;
	private TileGrid anim;
	public int posY;
	public int attackPower;
	public static boolean bonusActive;
	public static boolean attackGround;
	public static int manaRegen;
	public static boolean soundEnabled2;
	public long startTime;
	public int posX;
	public TileGrid background;
	public boolean active;
	public int defense;
	public static int coinCount3;
	private static Unit instance;
	public static boolean attackAir;
	public static boolean allowAttacks;
	public Unit followTarget;
	public static boolean bounded;
	public int bulletCount;
	public static boolean autoAim;
	public short amuletId;
	public byte team;
	public int pathIndex2;
	public static boolean attackMelee;
	public int attackStyle;
	public EntryGroup currentTile;
	public int state;
	public static boolean attackFlying;
	public static boolean attackWater;
	public boolean isHidden;
	public SyncVector candidateList;
	public static boolean hasTarget;
	public Missile2 hoverTarget;
	public long lastAttackedMillis;
	public boolean dead;
	public Unit2 activeSkill;
	public static boolean attackDefault;

	/**
	 * Picks at most one target from four kinds, each held in its own field: hover missile, skill
	 * graphic, enemy and unit. The winning distArray slot goes to clearRefs. Slot constants2[9] is
	 * the missile, constants2[1] the skill, constants2[0] the enemy and constants2[11] the unit,
	 * and the early-return calls to clearRefs use the same indices.
	 */
	private void updateTarget() {
		// A dead follow target is dropped first, so it is never kept or measured in the scans
		// below.
		if (followTarget != null && followTarget.dead) {
			followTarget = null;
		}

		// While hasTarget is set, a follow target in state constants2[16] or hidden is also
		// dropped before the rescan test.
		if (hasTarget && followTarget != null && (followTarget.state == constants2[16] || followTarget.isHidden)) {
			followTarget = null;
		}

		// Rescan only off the frame period and while the follow target cannot be attacked
		if (Display.frameCount % constants2[11] != 0 && !canAttackTarget(followTarget)) {
			int destroy = constants2[1];
			// destroy only extends the skill box upward, through skillMinY. It switches to
			// constants2[80] only for the listed tile sizes when Game.mode is not constants2[0].
			if (currentTile.size == 0 || currentTile.size == constants2[0] || currentTile.size == constants2[9] || currentTile.size == constants2[30]) {
				if (Game.mode != constants2[0]) {
					destroy = constants2[80];
				} else {
					destroy = constants2[1];
				}
			}

			// nearest distance found so far, one slot per kind of target
			int[] distArray = new int[constants2[8]];
			// constants2[55] marks a slot with nothing found; the final pick skips such slots, so
			// a kind with no match never wins.
			distArray[constants2[1]] = constants2[55];
			distArray[constants2[0]] = constants2[55];
			distArray[constants2[11]] = constants2[55];
			distArray[constants2[9]] = constants2[55];
			// Camera window, padded by constants2[38] on the left, right and bottom but not at the
			// top. With cameraX 100 and width 240, X runs from 100 minus the pad to 340 plus the
			// pad.
			int minX = Game.cameraX - constants2[38];
			int maxX = Game.cameraX + Display.width + constants2[38];
			int minY = Game.cameraY;
			int maxY = Game.cameraY + Display.height - Game.bottomMargin + constants2[38];
			// If any current reference of any kind is still inside the camera window, all
			// references are kept and the method ends. Otherwise the flag is reset from
			// constants2[1] and the scans below run.
			if (hasTarget) {
				if (activeSkill != null && activeSkill.state != constants2[0] && activeSkill.state != constants2[5] && activeSkill.state != 0 && minX <= activeSkill.x && activeSkill.x <= maxX
						&& minY <= activeSkill.y && activeSkill.y <= maxY
						|| activeView != null && minX <= activeView.posX && activeView.posX <= maxX && minY <= activeView.posY && activeView.posY <= maxY
						|| followTarget != null && minX <= followTarget.posX && followTarget.posX <= maxX && minY <= followTarget.posY && followTarget.posY <= maxY
						|| hoverTarget != null && minX <= hoverTarget.startX && hoverTarget.startX <= maxX && minY <= hoverTarget.baseY && hoverTarget.baseY <= maxY) {
					return;
				}
				hasTarget = constants2[1] != 0;
			}

			if (hoverTarget == null) {
				for (int i = constants2[1]; i < Game.missiles.size(); i++) {
					Missile2 missile = (Missile2) Game.missiles.elementAt(i);
					// All ranges are measured from getInstance()'s position, not from this unit's
					// own, while the chosen targets are stored on this unit.
					int dx = Math.abs(getInstance().posX - missile.startX);
					int dy = Math.abs(getInstance().posY - missile.baseY);
					// Distance is the larger of the two axis gaps, not Euclidean: dx 30 and dy 12
					// give 30. Every kind uses the same measure, so the slots compare directly.
					int newDistance = dx > dy ? dx : dy;
					// The hoverTarget == null test admits the first in-range missile whatever the
					// slot's starting value.
					if (dx <= constants2[153] && dy <= constants2[153] && (hoverTarget == null || newDistance < distArray[constants2[9]])) {
						if (Game.mode != 0 && Game.isFilteredMode()) {
							if (missile.template.kind == constants2[48]) {
								// In auto mode the reference stays null but the distance is still
								// recorded, so this slot can still win the final pick.
								if (Game.autoMode) {
									hoverTarget = null;
								} else {
									hoverTarget = missile;
								}
								distArray[constants2[9]] = newDistance;
							}
						} else if (!attackGround && !attackDefault && !attackWater && !attackFlying && !allowAttacks && !attackMelee) {
							if (Game.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						} else if (attackGround && missile.template.kind == constants2[48]
								|| attackDefault && (missile.template.kind == constants2[20] || missile.template.kind == constants2[31])
								|| attackWater && missile.template.kind == constants2[36] || attackFlying && missile.template.isFlying() || allowAttacks && missile.template.isTargetable()) {
							if (Game.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						}
					}
				}
			} else {
				// A held missile still inside the camera window is kept, and the skill, enemy and
				// unit scans are skipped entirely. A held missile therefore outranks every other
				// kind.
				if (minX <= hoverTarget.startX && hoverTarget.startX <= maxX && minY <= hoverTarget.baseY && hoverTarget.baseY <= maxY) {
					clearRefs(constants2[9]);
					return;
				}

				hoverTarget = null;

				// This rescan uses the camera window, whereas the scan above, run when nothing is
				// held, uses a box of constants2[153] around the unit.
				for (int i = constants2[1]; i < Game.missiles.size(); i++) {
					Missile2 missile = (Missile2) Game.missiles.elementAt(i);
					int dx = Math.abs(getInstance().posX - missile.startX);
					int dy = Math.abs(getInstance().posY - missile.baseY);
					int newDistance = dx > dy ? dx : dy;
					if (minX <= missile.startX && missile.startX <= maxX && minY <= missile.baseY && missile.baseY <= maxY && (hoverTarget == null || newDistance < distArray[constants2[9]])) {
						Game.getSession();
						if (Game.mode != 0) {
							Game.getSession();
							if (Game.isFilteredMode()) {
								if (missile.template.kind == constants2[48]) {
									if (Game.autoMode) {
										hoverTarget = null;
									} else {
										hoverTarget = missile;
									}
									distArray[constants2[9]] = newDistance;
								}
								continue;
							}
						}

						if (!attackGround && !attackDefault && !attackWater && !attackFlying && !allowAttacks && !attackMelee) {
							if (Game.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						} else if (attackGround && missile.template.kind == constants2[48]
								|| attackDefault && (missile.template.kind == constants2[20] || missile.template.kind == constants2[31])
								|| attackWater && missile.template.kind == constants2[36] || attackFlying && missile.template.isFlying() || allowAttacks && missile.template.isTargetable()) {
							if (Game.autoMode) {
								hoverTarget = null;
							} else {
								hoverTarget = missile;
							}
							distArray[constants2[9]] = newDistance;
						}
					}
				}
			}

			int closestIndex;
			// This branch pads the skill box and reuses the enemy near box for units. The else
			// branch, taken for stage type constants2[9] or stage constants2[308], has an unpadded
			// skill box, a separate unit box and team checks on units.
			if (Stage.stageType != constants2[9] && Stage.stageId != constants2[308]) {
				int skillMinX = getInstance().posX - getInstance().getChildCount() - constants2[38];
				int skillMaxX = getInstance().posX + getInstance().getChildCount() + constants2[38];
				int skillMinY = getInstance().posY - getInstance().getEffectTime() - destroy;
				int skillMaxY;
				// The bottom of the skill box is capped. With posY 200, effect time 60 and a cap
				// of 40, skillMaxY is 240 rather than 260.
				if ((skillMaxY = getInstance().posY + getInstance().getEffectTime()) > getInstance().posY + constants2[7]) {
					skillMaxY = getInstance().posY + constants2[7];
				}
				if (activeSkill == null) {
					for (int i = constants2[1]; i < Game.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) Game.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						// Some typeIds are excluded only for particular team values of
						// getInstance(). typeId constants2[312] never qualifies, because of the
						// plain inequality further down.
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[312] || skillGraphic.state != constants2[5] || skillGraphic.isVisible()) && (!Game.autoMode || skillGraphic.badgeType != constants2[9])
								&& skillGraphic.typeId != constants2[312] && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX && skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY
								&& skillGraphic.state != 0 && skillGraphic.state != constants2[0] && (activeSkill == null || newDistance < distArray[constants2[1]])) {
							activeSkill = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				} else {
					// A held skill still in its box is kept, and the enemy and unit scans are
					// skipped.
					if (activeSkill.state != constants2[0] && activeSkill.state != 0 && skillMinX <= activeSkill.x && activeSkill.x <= skillMaxX && skillMinY <= activeSkill.y && activeSkill.y <= skillMaxY) {
						clearRefs(constants2[1]);
						return;
					}
					activeSkill = null;
					for (int i = constants2[1]; i < Game.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) Game.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[312] || skillGraphic.state != constants2[5] || skillGraphic.isVisible()) && (!Game.autoMode || skillGraphic.badgeType != constants2[9])
								&& skillGraphic.typeId != constants2[312] && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX && skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY
								&& skillGraphic.state != 0 && skillGraphic.state != constants2[0] && (activeSkill == null || newDistance < distArray[constants2[1]])) {
							activeSkill = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				}

				int nearMinX = getInstance().posX - constants2[3];
				int nearMaxX = getInstance().posX + constants2[3];
				int nearMinY = getInstance().posY - constants2[7];
				int nearMaxY = getInstance().posY + constants2[7];
				// This box, sized from the held enemy's category, serves only the keep test below.
				// Inside the loops it is recomputed for each candidate.
				if (activeView != null && activeView.template.category == constants2[41]) {
					nearMinX = getInstance().posX - constants2[50];
					nearMaxX = getInstance().posX + constants2[50];
					nearMinY = getInstance().posY - constants2[38];
					nearMaxY = getInstance().posY + constants2[38];
				}

				if (activeView == null) {
					for (int i = constants2[1]; i < Game.enemies.size(); i++) {
						Enemy enemy;
						// In this branch enemies are ignored entirely when Stage.stageType equals
						// constants2[0].
						if ((enemy = (Enemy) Game.enemies.elementAt(i)).state != constants2[16] && Stage.stageType != constants2[0]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							nearMinX = getInstance().posX - constants2[3];
							nearMaxX = getInstance().posX + constants2[3];
							nearMinY = getInstance().posY - constants2[7];
							nearMaxY = getInstance().posY + constants2[7];
							if (enemy.template.category == constants2[41]) {
								nearMinX = getInstance().posX - constants2[50];
								nearMaxX = getInstance().posX + constants2[50];
								nearMinY = getInstance().posY - constants2[38];
								nearMaxY = getInstance().posY + constants2[38];
							}
							if (nearMinX <= enemy.posX && enemy.posX <= nearMaxX && nearMinY <= enemy.posY && enemy.posY <= nearMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								// In auto mode with Game.mode constants2[0], the scan stops at the
								// first in-range enemy without taking it, so activeView is not set
								// by this loop.
								if (Game.autoMode && Game.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				} else {
					if (nearMinX <= activeView.posX && activeView.posX <= nearMaxX && nearMinY <= activeView.posY && activeView.posY <= nearMaxY) {
						clearRefs(constants2[0]);
						return;
					}
					releaseView();
					for (int i = constants2[1]; i < Game.enemies.size(); i++) {
						Enemy enemy;
						if ((enemy = (Enemy) Game.enemies.elementAt(i)).state != constants2[16] && Stage.stageType != constants2[0]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							nearMinX = getInstance().posX - constants2[3];
							nearMaxX = getInstance().posX + constants2[3];
							nearMinY = getInstance().posY - constants2[7];
							nearMaxY = getInstance().posY + constants2[7];
							if (enemy.template.category == constants2[41]) {
								nearMinX = getInstance().posX - constants2[50];
								nearMaxX = getInstance().posX + constants2[50];
								nearMinY = getInstance().posY - constants2[38];
								nearMaxY = getInstance().posY + constants2[38];
							}
							if (nearMinX <= enemy.posX && enemy.posX <= nearMaxX && nearMinY <= enemy.posY && enemy.posY <= nearMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (Game.autoMode && Game.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				}

				if (followTarget == null) {
					for (int i = constants2[1]; i < Game.units.size(); i++) {
						Unit player;
						// facing and amuletId are this unit's own fields, not the candidate's, so
						// when either is nonzero no unit is chosen.
						if (!(player = (Unit) Game.units.elementAt(i)).dead && player.state != constants2[16] && !player.isHidden && player.attackStyle < constants2[55]
								&& facing == 0 && amuletId == 0 && player.state != constants2[45] && player.state != constants2[30]) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (nearMinX <= player.posX && player.posX <= nearMaxX && nearMinY <= player.posY && player.posY <= nearMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				} else {
					// Unlike the scan when nothing is held, keeping a held unit also requires it
					// to be outside state constants2[16] and not hidden.
					if (nearMinX <= followTarget.posX && followTarget.posX <= nearMaxX && nearMinY <= followTarget.posY && followTarget.posY <= nearMaxY && followTarget.state != constants2[16]
							&& !followTarget.isHidden) {
						clearRefs(constants2[11]);
						return;
					}
					followTarget = null;
					for (int i = constants2[1]; i < Game.units.size(); i++) {
						Unit player;
						if (!(player = (Unit) Game.units.elementAt(i)).dead && player.state != constants2[16] && !player.isHidden && player.attackStyle < 0
								&& facing == 0 && amuletId == 0 && player.state != constants2[45] && player.state != constants2[30]) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (nearMinX <= player.posX && player.posX <= nearMaxX && nearMinY <= player.posY && player.posY <= nearMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				}

				// pick the slot with the smallest recorded distance
				closestIndex = constants2[55];
				// Ties keep the lower slot index, because only a strictly smaller distance
				// replaces the current pick.
				for (int i = constants2[1]; i < constants2[8]; i++) {
					if (closestIndex == constants2[55]) {
						if (distArray[i] != constants2[55]) {
							closestIndex = i;
						}
					} else if (distArray[i] < distArray[closestIndex] && distArray[i] != constants2[55]) {
						closestIndex = i;
					}
				}

				// Only in this branch, and only after selection: in auto mode with Game.mode
				// constants2[0], Game.refresh() is called while the session is not ready.
				if (Game.autoMode && Game.mode == constants2[0] && !Game.getSession().ready) {
					Game.refresh();
				}
			} else {
				int skillMinX = getInstance().posX - getInstance().getChildCount();
				int skillMaxX = getInstance().posX + getInstance().getChildCount();
				int skillMinY = getInstance().posY - getInstance().getEffectTime() - destroy;
				int skillMaxY;
				if ((skillMaxY = getInstance().posY + getInstance().getEffectTime()) > getInstance().posY + constants2[7]) {
					skillMaxY = getInstance().posY + constants2[7];
				}
				if (activeSkill == null) {
					for (int i = constants2[1]; i < Game.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) Game.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30]) && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX
								&& skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY && skillGraphic.state != 0 && skillGraphic.state != constants2[0]
								&& (activeSkill == null || newDistance < distArray[constants2[1]])) {
							activeSkill = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				} else {
					if (activeSkill.state != constants2[0] && activeSkill.state != 0 && skillMinX <= activeSkill.x && activeSkill.x <= skillMaxX && skillMinY <= activeSkill.y && activeSkill.y <= skillMaxY) {
						clearRefs(constants2[1]);
						return;
					}
					activeSkill = null;
					for (int i = constants2[1]; i < Game.skillGraphics.size(); i++) {
						Unit2 skillGraphic = (Unit2) Game.skillGraphics.elementAt(i);
						int dx = Math.abs(getInstance().posX - skillGraphic.x);
						int dy = Math.abs(getInstance().posY - skillGraphic.y);
						int newDistance = dx > dy ? dx : dy;
						if ((skillGraphic.typeId != constants2[229] || getInstance().team != constants2[8]) && (skillGraphic.typeId != constants2[309] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[91] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[310] || getInstance().team != constants2[8])
								&& (skillGraphic.typeId != constants2[92] || getInstance().team != constants2[30])
								&& (skillGraphic.typeId != constants2[311] || getInstance().team != constants2[30]) && skillMinX <= skillGraphic.x && skillGraphic.x <= skillMaxX
								&& skillMinY <= skillGraphic.y && skillGraphic.y <= skillMaxY && skillGraphic.state != 0 && skillGraphic.state != constants2[0]
								&& (activeSkill == null || newDistance < distArray[constants2[1]])) {
							activeSkill = skillGraphic;
							distArray[constants2[1]] = newDistance;
						}
					}
				}

				int nearMinX = getInstance().posX - constants2[3];
				int nearMaxX = getInstance().posX + constants2[3];
				int nearMinY = getInstance().posY - constants2[7];
				int nearMaxY = getInstance().posY + constants2[7];
				if (activeView != null && activeView.template.category == constants2[41]) {
					nearMinX = getInstance().posX - constants2[50];
					nearMaxX = getInstance().posX + constants2[50];
					nearMinY = getInstance().posY - constants2[38];
					nearMaxY = getInstance().posY + constants2[38];
				}

				if (activeView == null) {
					for (int i = constants2[1]; i < Game.enemies.size(); i++) {
						Enemy enemy;
						// Unlike the other branch, enemies here are not filtered by stage type.
						if ((enemy = (Enemy) Game.enemies.elementAt(i)).state != constants2[16]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							int enemyMinX = getInstance().posX - constants2[3];
							int enemyMaxX = getInstance().posX + constants2[3];
							int enemyMinY = getInstance().posY - constants2[7];
							int enemyMaxY = getInstance().posY + constants2[7];
							if (enemy.template.category == constants2[41]) {
								enemyMinX = getInstance().posX - constants2[50];
								enemyMaxX = getInstance().posX + constants2[50];
								enemyMinY = getInstance().posY - constants2[38];
								enemyMaxY = getInstance().posY + constants2[38];
							}
							if (enemyMinX <= enemy.posX && enemy.posX <= enemyMaxX && enemyMinY <= enemy.posY && enemy.posY <= enemyMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (Game.autoMode && Game.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				} else {
					if (nearMinX <= activeView.posX && activeView.posX <= nearMaxX && nearMinY <= activeView.posY && activeView.posY <= nearMaxY) {
						clearRefs(constants2[0]);
						return;
					}
					releaseView();
					for (int i = constants2[1]; i < Game.enemies.size(); i++) {
						Enemy enemy;
						if ((enemy = (Enemy) Game.enemies.elementAt(i)).state != constants2[16]) {
							int dx = Math.abs(getInstance().posX - enemy.posX);
							int dy = Math.abs(getInstance().posY - enemy.posY);
							int newDistance = dx > dy ? dx : dy;
							int enemyMinX = getInstance().posX - constants2[3];
							int enemyMaxX = getInstance().posX + constants2[3];
							int enemyMinY = getInstance().posY - constants2[7];
							int enemyMaxY = getInstance().posY + constants2[7];
							if (enemy.template.category == constants2[41]) {
								enemyMinX = getInstance().posX - constants2[50];
								enemyMaxX = getInstance().posX + constants2[50];
								enemyMinY = getInstance().posY - constants2[38];
								enemyMaxY = getInstance().posY + constants2[38];
							}
							if (enemyMinX <= enemy.posX && enemy.posX <= enemyMaxX && enemyMinY <= enemy.posY && enemy.posY <= enemyMaxY
									&& (activeView == null || newDistance < distArray[constants2[0]])) {
								if (Game.autoMode && Game.mode == constants2[0]) {
									break;
								}
								activeView = enemy;
								distArray[constants2[0]] = newDistance;
							}
						}
					}
				}

				// The unit box here reaches constants2[80] on each side horizontally, independent
				// of the enemy near box.
				int unitMinX = getInstance().posX - constants2[80];
				int unitMaxX = getInstance().posX + constants2[80];
				int unitMinY = getInstance().posY - constants2[7];
				int unitMaxY = getInstance().posY + constants2[7];
				if (followTarget == null) {
					for (int i = constants2[1]; i < Game.units.size(); i++) {
						Unit player;
						// Outside stage constants2[308], only units of another team qualify. In
						// that stage, tile size constants2[32] on the instance selects its own
						// team rule; any other tile size requires another team.
						if (!(player = (Unit) Game.units.elementAt(i)).dead && (Stage.stageId != constants2[308]
								? player.state != constants2[16] && !player.isHidden && player.team != instance.team && facing == 0 && amuletId == 0
								&& player.state != constants2[45] && player.state != constants2[30]
								: player.state != constants2[16] && !player.isHidden && facing == 0 && amuletId == 0 && (instance.currentTile.size == constants2[32]
								? instance.team == player.team ? player.state == constants2[45] && player.state == constants2[30]
								: player.state != constants2[45] && player.state != constants2[30]
								: instance.team != player.team && player.state != constants2[45] && player.state != constants2[30]))) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (unitMinX <= player.posX && player.posX <= unitMaxX && unitMinY <= player.posY && player.posY <= unitMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				} else {
					// A held unit is kept only while it is in the box and not in state
					// constants2[16], constants2[45] or constants2[30].
					if (unitMinX <= followTarget.posX && followTarget.posX <= unitMaxX && unitMinY <= followTarget.posY && followTarget.posY <= unitMaxY && followTarget.state != constants2[16]
							&& !followTarget.isHidden && followTarget.state != constants2[45] && followTarget.state != constants2[30]) {
						clearRefs(constants2[11]);
						return;
					}
					followTarget = null;
					for (int i = constants2[1]; i < Game.units.size(); i++) {
						Unit player;
						if (!(player = (Unit) Game.units.elementAt(i)).dead && (Stage.stageId != constants2[308]
								? player.state != constants2[16] && !player.isHidden && player.team != instance.team && facing == 0 && amuletId == 0
								&& player.state != constants2[45] && player.state != constants2[30]
								: player.state != constants2[16] && !player.isHidden && facing == 0 && amuletId == 0 && (instance.currentTile.size == constants2[32]
								? instance.team == player.team ? player.state == constants2[45] && player.state == constants2[30]
								: player.state != constants2[45] && player.state != constants2[30]
								: instance.team != player.team && player.state != constants2[45] && player.state != constants2[30]))) {
							int dx = Math.abs(getInstance().posX - player.posX);
							int dy = Math.abs(getInstance().posY - player.posY);
							int newDistance = dx > dy ? dx : dy;
							if (unitMinX <= player.posX && player.posX <= unitMaxX && unitMinY <= player.posY && player.posY <= unitMaxY
									&& (followTarget == null || newDistance < distArray[constants2[11]])) {
								followTarget = player;
								distArray[constants2[11]] = newDistance;
							}
						}
					}
				}

				// pick the slot with the smallest recorded distance
				closestIndex = constants2[55];
				for (int i = constants2[1]; i < constants2[8]; i++) {
					if (closestIndex == constants2[55]) {
						if (distArray[i] != constants2[55]) {
							closestIndex = i;
						}
					} else if (distArray[i] < distArray[closestIndex] && distArray[i] != constants2[55]) {
						closestIndex = i;
					}
				}
			}

			// closestIndex stays constants2[55] when no slot recorded a distance, and that value
			// is then what clearRefs receives.
			clearRefs(closestIndex);
		}
	}
}
