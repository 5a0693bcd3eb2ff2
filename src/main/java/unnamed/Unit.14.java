package unnamed;

public class Unit extends EffectGroup 
{
	public int posX;
	public int posY;
	public int dy;
	public int hpLeft;
	public int state;
	private long lastUpdateTime;
	private int pathIndex;
	private static Unit instance;
	public boolean active;
	public int maxHp;
	public String name;
	public int speed;
	public int speedLevel;
	public int armor;
	public int attackPower;
	public short moveCount2;
	public Character[] bagSlots;
	public SyncVector currentPlayer;
	public int highlightIndex;
	public int facing2;
	public static int currentMap;
	public WeightSet frameSet;
	private int activeSet;
	private int attackFrame;
	public static byte[] mapData;
	public int ammoCount;
	private static int[] constants2;
	public int attackRadius;
	public static int manaRegen;
	public static int coinCount3;
	public int comboTimer;
	private long lastHitTime;
	public Enemy activeView;
	public int hitCount;
	public static int nextId;
	public long startTime;
	public int moveCount;
	public boolean isAfk;
	private Animation hitEffect;
	private Animation auraEffect;
	public Animation background;
	private int pathIndex2;
	public static ScriptLoader defaultFont;
	public TimedSprite buffs;
	public static int[][][] collisionFlags;
	public int cooldown;
	public int animFrame2;
	public int rank;
	public static int goldAmount;
	private int chatMode;
	private static short checksumSeed;
	public static int targetCharId;
	public static int coinCount2;
	public TimedSprite effects2;
	public static int screenWidth;
	public static boolean soundEnabled;
	public static boolean soundEnabled2;

	public static int bestScore;

	public static int goalCount;
	public static boolean hasTarget;
	public static boolean attackFlying;
	public static boolean attackGround;
	public static boolean attackAir;
	public static boolean attackWater;
	public static boolean attackDefault;
	public static boolean attackMelee;

	public static boolean autoHeal;
	public static boolean autoPotion;
	public static boolean autoRetaliate;
	public static boolean autoAim;
	public static boolean autoMove;
	public static boolean autoSave;
	public static boolean autoSpeak;

	public static boolean animating;
	private static boolean cheatsAllowed;
	public static boolean chatEnabled;
	public static boolean clanChat;
	public static boolean debugMode;
	public static boolean debugMode2;
	public static boolean colorBlind;
	public static boolean hideRoofs;

	public static boolean paused;
	public static boolean isChecked;
	public static boolean godMode;
	public static boolean ghostPieces;
	public static boolean bounded;
	public static boolean allowMoves;
	public static boolean allowAttacks;
	public static boolean debugDraw;
	public static boolean isLoaded;
	public static boolean duelEnabled;

	public static boolean exitingGame;

	public static boolean cloudSave;
	public static boolean fullBright;
	public static boolean isLocked;
	public static boolean bonusActive;
	public static boolean hintShown;
	public static boolean isTouched;
	public static boolean isDragging;

	private void applyThemeIndex(int i)
	{
		this.attackFrame = constants2[1];
		this.hitEffect = World.animations[i];
	}

	public final void paintBar(ScaledGraphics dr, int i, int j)
	{
		int k = this.hpLeft * constants2[36] / this.maxHp;

		if (this.state != constants2[30] && this.state != constants2[45] && k < constants2[11])
			k = constants2[11];
		else if (this.state == constants2[30] || this.state == constants2[45])
			k = constants2[1];

		if (k > constants2[36])
			k = constants2[1];
		dr.setColor(constants2[98]);
		dr.fillRect(i, j, constants2[36], constants2[8]);
		dr.setColor(this.getAttackDelay());
		dr.fillRect(i, j, k, constants2[8]);
		dr.setColor(constants2[1]);
		dr.drawRect(i, j, constants2[36], constants2[8]);
	}

	public static int countEmptySlots()
	{
		Character[] bagArr = getInstance().bagSlots;
		int slotsAvail = constants2[1];

		for (int slotIdx = constants2[1]; slotIdx < bagArr.length; slotIdx++)
			if (bagArr[slotIdx] == null)
				slotsAvail++;
		return slotsAvail;
	}

	private static void flagMovable(Character unit, int maxFlags)
	{
		int flagsPlaced = constants2[1];

		if (unit == null || unit.modifiers == null)
			return;
		for (int i = constants2[1]; i < unit.modifiers.size(); i++)
		{
			Modifier mod = (Modifier) unit.modifiers.elementAt(i);
			mod.enabled = (byte) constants2[1];
			if (mod.template.type == constants2[11])
			{
				if (flagsPlaced < maxFlags)
				{
					mod.enabled = (byte) constants2[0];
					flagsPlaced++;
				}
			}
			else if (mod.template.type == constants2[9] && unit.level >= constants2[8])
				mod.enabled = (byte) constants2[0];
			else if (mod.template.type == constants2[8] && unit.level >= constants2[5])
				mod.enabled = (byte) constants2[0];
			else if (mod.template.type == constants2[30] && unit.level >= constants2[6])
				mod.enabled = (byte) constants2[0];
			else if (mod.template.type == constants2[32] && unit.level >= constants2[45])
				mod.enabled = (byte) constants2[0];
			else if (mod.template.type == constants2[14] && unit.level >= constants2[20])
				mod.enabled = (byte) constants2[0];
		}
	}

	public final void reset()
	{
		this.moveCount2 = (short) constants2[16];
		this.resetFacing();
		this.updateFacing();
	}

	public final void updateSnapshot()
	{
		if (System.currentTimeMillis() - this.lastUpdateTime > 500L)
		{
			if (this.effects2 != null && this.buffs.data.status != constants2[0] && this.effects2 != null)
			{
				this.buffs = this.effects2;
				PacketSender.getInstance().sendSelect(this.buffs.data.id);
			}
			if (this.isAfk)
			{
				if (this.effects2 != null)
				{
					this.buffs = this.effects2;
					PacketSender.getInstance().sendSelect(this.buffs.data.id);
				}
			}
			else if (World.gameState != constants2[0])
				this.effects2 = this.buffs;
			this.lastUpdateTime = System.currentTimeMillis();
		}
	}

	private Layer[] getActiveGroups()
	{
		if (this.frameSet == null)
			return null;
		if (this.activeSet == 0)
			return this.frameSet.primary;
		return this.frameSet.secondary;
	}

	private void setupRound(short i, short j)
	{
		if (this.active)
		{
			attackAir = constants2[0] != 0;
			for (int idx = constants2[1]; idx < World.units.size(); idx++)
				((Unit) World.units.elementAt(idx)).comboTimer = constants2[58];
		}
		this.state = constants2[30];
		this.chatMode = i;
		this.pathIndex = j;
		this.animFrame2 = constants2[1];
		this.hpLeft = constants2[1];
		this.attackRadius = constants2[58];
		this.comboTimer = constants2[58];
	}

	public static boolean scrollToPosition(int tx, int ty)
	{
		final Unit unit = getInstance();
		if (tx == constants2[55])
			tx = unit.posX;
		if (ty == constants2[55])
			ty = unit.posY;
		if (tx == unit.posX && ty == unit.posY)
			return constants2[1] != 0;
		int count = constants2[1];
		int px = unit.posX;

		final int groundY = CollisionUtil.isBlocked(tx, ty - constants2[6], constants2[78])
				? CollisionUtil.toPixelY(ty) - constants2[52] : ty;
		// step towards the target in 50-pixel moves, pausing once many moves were sent
		if (tx > px)
		{
			for (int xx = 50; xx < tx - px; xx += 50)
			{
				PacketSender.getInstance().sendMove(xx + px, CollisionUtil.heightAt(xx + px, groundY));
				count++;
				if (count > constants2[4])
				{
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
			}
		}
		else
		{
			for (int xx = 50; xx < px - tx; xx += 50)
			{
				PacketSender.getInstance().sendMove(px - xx, CollisionUtil.heightAt(px - xx, groundY));
				count++;
				if (count > constants2[4])
				{
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
			}
		}
		PacketSender.getInstance().sendMove(tx, ty);
		unit.lastHitTime = System.currentTimeMillis();
		unit.highlightIndex = tx;
		unit.posX = tx;
		unit.ammoCount = ty;
		unit.posY = ty;
		return constants2[0] != 0;
	}

	private void resetCursor()
	{
		this.state = constants2[32];
		this.speed = constants2[1];
		this.dy = constants2[1];
		this.chatMode = constants2[1];
		this.animFrame2 = constants2[1];
	}

	public final void releaseView()
	{
		if (!this.active)
			return;
		if (this.activeView == null)
			return;
		this.activeView.animator = null;
		this.activeView = null;
	}

	public static void clears()
	{
		soundEnabled = false;
		paused = false;
		constants2 = null;
		autoAim = false;
		attackGround = false;
		coinCount3 = 0;
		attackAir = false;
		debugMode = false;
		manaRegen = 0;
		instance = null;
		bonusActive = false;
		allowMoves = false;
		allowAttacks = false;
		currentMap = 0;
		soundEnabled2 = false;
		bounded = false;
		cloudSave = false;
		hintShown = false;
		bestScore = 0;
		isLocked = false;
		ghostPieces = false;
		duelEnabled = false;
		autoPotion = false;
		clanChat = false;
		checksumSeed = 0;
		goalCount = 0;
		debugMode2 = false;
		mapData = null;
		autoSave = false;
		attackMelee = false;
		godMode = false;
		goldAmount = 0;
		colorBlind = false;
		exitingGame = false;
		screenWidth = 0;
		fullBright = false;
		attackFlying = false;
		autoSpeak = false;
		attackWater = false;
		hideRoofs = false;
		targetCharId = 0;
		animating = false;
		cheatsAllowed = false;
		autoHeal = false;
		defaultFont = null;
		coinCount2 = 0;
		chatEnabled = false;
		hasTarget = false;
		isChecked = false;
		nextId = 0;
		collisionFlags = null;
		autoMove = false;
		isLoaded = false;
		debugDraw = false;
		autoRetaliate = false;
		attackDefault = false;
		isDragging = false;
		isTouched = false;
	}

}
