package unnamed;

public class Unit extends EffectGroup {

	public int id;
	public SyncVector currentPlayer;
	public int attackPower;
	private int fireCooldown;
	public static boolean paused;
	public int defense;
	private int hitboxOffsetY;
	public short subType;
	public int speedLevel;
	public int gravity;
	private static int[] constants;
	public int posY;
	private int pathIndex;
	private TileGrid background;
	public int getY;
	public int walkFrame;
	public static boolean soundEnabled2;
	public static boolean attackGround;
	public int posX;
	public int facing2;
	public TileGrid hitEffect;
	public boolean active;
	public int flags;
	private int bodyWidth;
	private static Unit instance;
	public int armor2;
	public int mp;
	public static int currentMap;
	public SpriteAnimation animation;
	public static boolean autoAttack;
	private int deathTimer;
	public Character[] itemSlots;
	public int dy;
	public Character[] bagSlots;
	public int coinCount;
	public static boolean debugMode2;
	private int fishingLevel;
	public boolean airborne;
	private int fadeTimer;
	public int frameOffset;
	public int state;
	public String chatText;
	public boolean isHidden;
	public int animFrame;
	public long lastAttackedMillis;
	private int labelY;
	public boolean dead;
	public int homeY;
	public short classId;
	public boolean airborne2;
	public static int nextId;
	private int chatMode;

	public final void drawName(ScaledGraphics g) {
		if (!isHovered())
			return;
		// The name is raised by constants[38] instead of constants[30] when this unit is the
		// followed target.
		if (getInstance().followTarget == null
				|| !getInstance().followTarget.equals(this)) {
			Assets.font.drawString(g, chatText, posX, posY
					- armor2 - Assets.nameFont.getHeight()
					- constants[30], constants[11], Assets.nameColor);
		} else if (getInstance().followTarget != null
				&& getInstance().followTarget.equals(this))
			Assets.font.drawString(g, chatText, posX, posY
					- armor2 - Assets.nameFont.getHeight()
					- constants[38], constants[11], Assets.nameColor);
	}

	private int[] createSpriteIds() {
		int[] ids = null;
		// Returns null unless airborne.
		if (airborne) {
			ids = new int[constants[8]];
			ids[constants[1]] = constants[102]; 
			ids[constants[0]] = constants[103]; 
			ids[constants[11]] = constants[104]; 
			ids[constants[9]] = constants[105]; 
		}
		return ids;
	}
	public static boolean isOnScreen(Unit c) {
		int leftBound = GameCanvas.cameraX;
		int rightEdge = GameCanvas.cameraX
				+ Config.viewWidth;
		int rightBound = GameCanvas.cameraY
				+ constants[38];
		int bottomBound = GameCanvas.cameraY
				+ GameCanvas.viewHeight;

		// Units in state constants[16] and hidden units get the same result as off-screen ones.
		// The vertical range starts at cameraY plus constants[38].
		if (!(c.state == constants[16] || c.isHidden)
				&& (leftBound <= c.posX && c.posX <= rightEdge)
				&& (rightBound <= c.posY && c.posY <= bottomBound))
			return constants[0] != 0;
		return constants[1] != 0;
	}

	public static void resetStatics() {
		paused = constants[1] != 0;
		debugMode2 = constants[1] != 0;
		instance = null;
	}

	private void updateBlockedState() {
		if (active)
			return;
		// fadeTimer counts consecutive frames that look stuck and resets on any other frame. The
		// ground search runs once it passes constants[0].
		if (frameOffset == constants[6]
				&& fireCooldown == posX
				&& deathTimer == posY)
			fadeTimer += constants[0];
		else if (frameOffset == 0
				&& (CollisionUtil.tileFlags(posX,
						posY) & constants[11]) != constants[11])
			fadeTimer += constants[0];
		else
			fadeTimer = constants[1];
		if (fadeTimer > constants[0]) {
			// look below for open tiles and move down onto the ground there
			for (int pY = posY; pY < (posY + constants[79]); pY += 24) {
				if ((CollisionUtil.tileFlags(posX, pY)
						& constants[11]) != constants[11]) {
					int pY2;
					// A distant ground is approached gradually, by the gap divided by
					// constants[11]. A near ground snaps the unit onto it and resets its motion.
					if (((pY2 = CollisionUtil.groundBelow(pY)) + constants[52])
							- posY > constants[52]) {
						posY += (((pY2 + constants[52]) - posY) / constants[11]);
						if (!airborne && !airborne2)
							frameOffset = constants[6];
						currentPlayer.removeAllElements();
						animation = null;
					} else {
						state = constants[0];
						currentPlayer.removeAllElements();
						animation = null;
						getY = dy = animFrame = chatMode = pathIndex = fadeTimer = coinCount = homeY = constants[1];
						posY = pY2 + constants[52];
					}
					labelY = posY;
					return;
				}
			}
		}
	}

	public final boolean isDead() {
		return dead;
	}

	public final void moveItemToBox(DataStream stream) {
		try {
			int bagSlot = stream.getDataIn().readUnsignedByte();
			int itemSlot = stream.getDataIn().readUnsignedByte();
			// The slot indices are read as unsigned bytes, so they are never negative and only the
			// upper bounds need checking.
			if (bagSlot >= bagSlots.length || itemSlot >= itemSlots.length)
				return;

			Character item = null;

			// An empty bag slot moves nothing, but the screen selection is still cleared and
			// refreshed below.
			if ((item = bagSlots[bagSlot]) != null) {
				// Moving gold or key items out of the bag takes their tier off the shared
				// counters.
				if (item.template.kind == constants[20])
					GameCanvas.sharedGold -= item.tier;
				if (item.template.kind == constants[31])
					GameCanvas.sharedKeys -= item.tier;

				bagSlots[bagSlot] = null;

				// amount holds the item's slot index, as sortBag also relies on. An occupied box
				// slot absorbs the tier and the bag item is dropped.
				if (itemSlots[itemSlot] == null) {
					item.amount = itemSlot;
					item.kind = constants[8];
					itemSlots[itemSlot] = item;
				} else
					itemSlots[itemSlot].tier += item.tier;
			}
			Screen screen = GameCanvas.getScreen();
			GameCanvas.getScreen().tertiaryItem = null;
			screen.primaryItem = null;
			GameCanvas.getScreen().refreshItems();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	private void resetMoveTimer() {
		fishingLevel = constants[1];
		state = constants[0];
		lastAttackedMillis = System
				.currentTimeMillis();
	}

	public final void drawSprite(ScaledGraphics g, int screenX, int screenY) {
		int[] ids;
		if ((ids = getUpgradeCosts()) != null)
			SpriteRenderer.draw(g,
					ids[constants[8]], screenX
							- constants[11],
					screenY, constants[1], constants[19]
					);
	}

	private void walk() {
		animFrame += constants[0];

		if (facing2 == constants[0]) {
			if ((CollisionUtil.tileFlags(posX
					+ bodyWidth, posY
					- hitboxOffsetY) & constants[8]) == constants[8])
				getY = constants[1];
		} else if ((CollisionUtil.tileFlags(posX
				- bodyWidth, posY
				- hitboxOffsetY) & constants[5]) == constants[5])
			getY = constants[1];

		if (posY > armor2
				&& CollisionUtil.isBlocked(posX, posY
						- armor2, constants[86])) {
			if (!CollisionUtil.isBlocked(posX, posY, constants[11])) {
				state = constants[8];
				animFrame = chatMode = constants[1];
				dy = constants[0];
			} else {
				posY = CollisionUtil.groundBelow(posY);
			}
		}

		// getY acts as horizontal velocity and dy as vertical velocity.
		posX += getY;
		posY += dy;

		if (posY < 0)
			posY = dy = constants[1];

		// dy == 0 means standing. Losing the ground flag underfoot starts a fall.
		if (dy == 0) {
			if ((CollisionUtil.tileFlags(posX, posY) & constants[11]) != constants[11]) {
				state = constants[8];
				getY = (getDrawX() >> constants[0]) * facing2;
				animFrame = chatMode = constants[1];
			}
		} else if (dy < 0) {
			// A rising dy skips zero, so it goes straight into falling instead of being read as
			// standing next frame.
			if ((dy += constants[0]) == 0)
				dy = constants[0];
		} else {
			// Below constants[50], fall speed grows only every constants[30]th frame. It is capped
			// at constants[9].
			if ((dy < constants[50])
					&& (animFrame % constants[30]) == 0)
				dy += constants[0];

			if (dy > constants[9])
				dy = constants[9];

			if ((CollisionUtil.tileFlags(posX, posY
					+ constants[9]) & constants[11]) == constants[11]
					&& posY <= CollisionUtil.surfaceAbove(posY
							+ constants[9])) {
				getY = dy = constants[1];
				posY = CollisionUtil.surfaceAbove(posY
						+ constants[9]);
			}

			if (CollisionUtil.isBlocked(posX, posY,
					constants[78])
					&& posY % CollisionUtil.tileHeight > constants[5]) {
				state = constants[38];
				getY = (facing2 << constants[0]);
				dy >>= constants[11];
				posY = CollisionUtil.groundBelow(posY)
						+ constants[6];
				state = constants[22];
				return;
			}
			if (CollisionUtil.isBlocked(posX, posY,
					constants[88])) {
				state = constants[22];
				return;
			}
		}

		// Horizontal velocity decays toward zero by constants[0] per frame.
		if (getY > 0)
			getY -= constants[0];
		else if (getY < 0)
			getY += constants[0];
	}

	public final void sortBag() {
		try {
			SyncVector dupes = new SyncVector();

			for (int s = constants[1]; s < bagSlots.length; s++) {
				Character item = null;
				// Only stackable, unlocked items can be merged.
				if ((item = bagSlots[s]) != null && item.template.stackable
						&& !item.locked) {
					dupes.addElement(item);
				}
			}

			for (int d1 = constants[1]; d1 < dupes
					.size(); d1++) {
				Character item1 = null;
				if ((item1 = (Character) dupes.elementAt(d1)) != null) {
					for (int d2 = d1 + constants[0]; d2 < dupes
							.size(); d2++) {
						Character item2 = null;
						if ((item2 = (Character) dupes.elementAt(d2)) != null) {
							// Items merge only when both template and selected match. item2.amount
							// is used as item2's bag index, so amount must equal the slot.
							if (item1.template
									.equals(item2.template)
									&& item1.selected == item2.selected) {
								item1.tier += item2.tier;
								bagSlots[item2.amount] = null;
								// Nulling the merged entry keeps it from merging again in later
								// passes.
								dupes
										.setElementAt(
												null, d2);
							}
						}
					}
				}
			}

			// Compacts the bag: each item moves to the first empty slot at or before it, and
			// amount is updated to the new index.
			for (int s = constants[1]; s < bagSlots.length; s++) {
				if (bagSlots[s] != null) {
					for (int c = constants[1]; c <= s; c++) {
						if (bagSlots[c] == null) {
							bagSlots[c] = bagSlots[s];
							bagSlots[c].amount = c;
							bagSlots[s] = null;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}

	private int getAnimationId() {
		switch (classId) {
		case 0:
			return constants[36];

		case 4:
			return constants[187];

		case 6:
			return constants[188];

		case 8:
			return constants[189];

		case 9:
			return constants[190];

		case 17:
			return constants[191];

		case 19:
			return constants[192];

			case 21:
				return constants[193];

			case 30:
				return constants[194];

			case 33:
				return constants[195];

			case 35:
				return constants[196];

			case 37:
				return constants[197];

			case 39:
				return constants[198];

			case 43:
				return constants[199];

			case 95:
				return constants[200];

			case 142:
				return constants[201];

			case 155:
				return constants[202];

			case 157:
				return constants[203];
		}
		// Any classId not listed uses the same animation as class 0.
		return constants[36];
	}
}
