package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The incoming-message dispatcher, set as SocketClient.listener: load = connected, write = one
 * server message, save = connection lost, reset = connection failed.
 */
public final class ServerLink implements Persistable
{
    /** Raised by a server message that the bot's reply gates consume (SyncGate). */
    public static boolean ready;

    static
    {
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone()
    {
        ready = false;
    }

    public static void clears()
    {
        ready = false;
    }

    /** Connected: send the client info and the login (the reconnect task sends its own login). */
    public void load()
    {
        if (!SocketClient.reconnecting)
        {
            PacketSender.getInstance().sendLogin(LoginScreen.username, LoginScreen.password, GameMidlet.versionString);
        }
    }

    /**
     * One server message. A reply carries the code of its request; -28/-29/-30 carry the
     * sub-command of the request as first byte. One branch per message: add a case to the switch
     * of its outer type.
     */
    public void write(DataStream packet)
    {
        try
        {
            DataInputStream in = packet.getDataIn();
            switch (packet.type)
            {
                case -28:
                    writePacketReply(in.readByte(), in);
                    break;
                case -29:
                    writeRequestReply(in.readByte(), in);
                    break;
                case -30:
                    writeReply(in.readByte(), in);
                    break;
                case 1:
                    // Another unit moves (the code of the player's own position message).
                    World.unitMoves(in);
                    break;
                case 2:
                    World.unitAppears(in);
                    break;
                case 5:
                    // A unit leaves the map (the code of the exit request).
                    World.unitLeaves(in);
                    break;
                case -23:
                case -22:
                case -26:
                    chatMessage(packet.type, in);
                    break;
                case 6:
                case 7:
                case 11:
                case 12:
                case 14:
                case 15:
                case 16:
                    readItemMessage(packet);
                    break;
                case 4:
                case 60:
                case 61:
                case 73:
                    // The hits of an attack (the code of the attack lists it answers).
                    readHits(in);
                    break;
                case 62:
                    readMonsterAttack(in);
                    break;
                case 29:
                    // The quest state (the code of the menu request that hands a quest in).
                    Settings.readQuest(in);
                    break;
                case 74:
                    // A self skill took effect (the code of the self-skill message it answers).
                    readSelfSkill(in);
                    break;
                case 75:
                    readUnitEffect(in);
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.closeStreams();
        }
    }

    /**
     * Chat and the server's messages. -23 public chat (the code of the line the player sends):
     * utf sender, utf text, into the public tab, and as a bubble over the speaker when that unit
     * is on the map. -22 private chat: utf sender, utf text, into the tab named after the sender
     * (Menu makes it on demand). A line into a tab that is not on show marks the tab unread.
     * -26 a server message: b kind, utf text; kind 0 goes to the message bar (DialogQueue), kind 1
     * is a notice on the top ticker (MessageTicker), unless notices are hidden ("atb":
     * Settings.notificationsOn, which NotificationToggle reports as "hide notices: on").
     */
    private static void chatMessage(int type, DataInputStream in) throws IOException
    {
        if (type == -26)
        {
            int kind = in.readByte();
            String text = in.readUTF();
            if (kind == 0)
            {
                DialogQueue.enqueue(text);
            }
            else if (!Settings.notificationsOn)
            {
                MessageTicker.show(text, 20, Assets.font);
            }
            return;
        }
        String sender = in.readUTF();
        String text = in.readUTF();
        String tab = type == -23 ? R.publicChatHints[0] : sender;
        Menu menu = Menu.getInstance();
        menu.setItemValue(tab, sender, text);
        if (!World.chatFocused || menu.items.indexOf(menu.findItem(tab)) != menu.selectedIndex)
        {
            menu.addFlag(tab);
        }
        if (type == -23)
        {
            Unit speaker = sender.equals(Unit.getInstance().name) ? Unit.getInstance() : null;
            for (int i = 0; speaker == null && i < World.units.size(); i++)
            {
                Unit unit = (Unit) World.units.elementAt(i);
                if (unit != null && sender.equals(unit.name))
                {
                    speaker = unit;
                }
            }
            if (speaker != null)
            {
                DialogBubble.show(text, speaker);
            }
        }
    }

    /** Answers to -28 (PacketSender.beginPacket) messages. */
    private void writePacketReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            case -125:
                // Character created (or refused): the account's character list again.
                readCharacterList(in);
                break;
            case -126:
                // The character is selected (the answer that ends the reconnect task's last wait).
                Config.waiting = false;
                SocketClient.reconnecting = false;
                SocketClient.wakeWaiters();
                World.enterWorld(in);
                break;
            case -109:
                // The world map's travel (CollisionUtil.selectTile) has reached its map.
                World.travelled(in);
                break;
            case 122:
                // An Effect's sprite data (kind 1) or image (kind 0).
                readEffect(in);
                break;
            case -122:
                // The data of the world (pushed when the hero enters it; the code of the data request).
                readWorldData(in);
                break;
            case -108:
                // The images of a monster type (Unit2 asks when the first one of a type appears).
                readMonsterImages(in);
                break;
            default:
                break;
        }
    }

    /**
     * Answer to Effect's request -28/122: b kind, b effect id, i length, the bytes. Kind 1 is the
     * sprite data that Effect.loadData parses, kind 0 the image (PNG) that Effect.loadEntry
     * decodes and keeps.
     */
    private static void readEffect(DataInputStream in) throws IOException
    {
        byte kind = in.readByte();
        byte id = in.readByte();
        byte[] bytes = AppUtil.readBytes(in);
        if (kind == 1)
        {
            Effect.loadData(id, bytes);
        }
        else
        {
            Effect.loadEntry(id, bytes);
        }
    }

    /** Answers to -29 (PacketSender.beginRequest) messages: the account. */
    private void writeRequestReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            case -127:
                readCharacterList(in);
                break;
            default:
                break;
        }
    }

    /** Answers to -30 (PacketSender.beginReply) messages. */
    private void writeReply(byte sub, DataInputStream in) throws IOException
    {
        switch (sub)
        {
            case -79:
                // A unit is revived (the answer to the revive request): i id, i hit points.
                readRevive(in);
                break;
            default:
                break;
        }
    }

    /**
     * Login and create answer: b count, then per character utf name, utf description, s head
     * part, s part 1, s part 2, s part 3 (World.partTables ids), s level, b default head table.
     * Fills the three character slots. While reconnecting with a character chosen, the
     * reconnect task selects it next; otherwise the list is shown (empty: character creation).
     */
    private void readCharacterList(DataInputStream in) throws IOException
    {
        LevelSelectScreen screen = LevelSelectScreen.getInstance();
        String[] names = new String[3];
        String[] descriptions = new String[3];
        int[] heads = new int[3];
        int[] parts1 = new int[3];
        int[] parts2 = new int[3];
        int[] parts3 = new int[3];
        int[] levels = new int[3];
        byte[] defaultHeads = new byte[3];
        int count = in.readByte();
        for (int i = 0; i < count; i++)
        {
            // Only three slots: the fields of further characters are read and dropped.
            String name = in.readUTF();
            String description = in.readUTF();
            int head = in.readShort();
            int part1 = in.readShort();
            int part2 = in.readShort();
            int part3 = in.readShort();
            int level = in.readShort();
            byte defaultHead = in.readByte();
            if (i < 3)
            {
                names[i] = name;
                descriptions[i] = description;
                heads[i] = head;
                parts1[i] = part1;
                parts2[i] = part2;
                parts3[i] = part3;
                levels[i] = level;
                defaultHeads[i] = defaultHead;
            }
        }
        screen.levelNames = names;
        screen.levelDescriptions = descriptions;
        screen.iconIds = heads;
        screen.frameIds = parts1;
        screen.tileIds = parts2;
        screen.rankIds = parts3;
        screen.bestTimes = levels;
        screen.difficulties = defaultHeads;
        screen.hasLevels = true;
        Config.waiting = false;
        SocketClient.wakeWaiters();
        if (SocketClient.reconnecting && LevelSelectScreen.selectedLevel != null && LevelSelectScreen.selectedLevel.length() > 0)
        {
            return;
        }
        SocketClient.reconnecting = false;
        screen.show();
        Config.activePanel = null;
    }

    /**
     * Items. Sent after the select answer: 6 the item templates, 7 the player's items. Answers to
     * the item requests (plain types): 11 use (PacketSender.useItem / sendByteH), 12 take off
     * (sendBytePairF: b 0 body, b 1 action bar, b index), 14 sell (sendByteOptionalInt), 15 bag
     * to box (sendByteF), 16 box to bag (sendByteB). The moves go through Unit's own readers.
     */
    private void readItemMessage(DataStream packet) throws IOException
    {
        DataInputStream in = packet.getDataIn();
        Unit player = Unit.getInstance();
        switch (packet.type)
        {
            case 6:
                // s n, then per template s id, b kind, b quality, utf description, utf name,
                // b category, s rarity, s weight, bool stackable.
                for (int n = in.readShort(); n > 0; n--)
                {
                    ItemRegistry.register(new ItemTemplate(in.readShort(), in.readByte(), in.readByte(), in.readUTF(),
                            in.readUTF(), in.readByte(), in.readShort(), in.readShort(), in.readBoolean()));
                }
                break;
            case 7:
                // Bag, box, action bar, body slots: each b size, b n, n x (b index, s id, s tier);
                // then i bag value (money), i box value. An item's slot index is in amount and slot.
                player.bagSlots = readSlots(in, 3);
                player.boxSlots = player.itemSlots = readSlots(in, 4);
                player.actionBar = readSlots(in, 41);
                player.slots = readSlots(in, 5);
                player.bagValue = in.readInt();
                player.boxValue = in.readInt();
                break;
            case 11:
                // b slot, b 0 (drunk): s left, i hit points now, i mana gained; b 1 (a lucky
                // box opened): s left, then the item box answer that Unit.receiveItemBox reads.
                int slot = in.readByte();
                int outcome = in.readByte();
                Character used = player.bagSlots[slot];
                used.tier = in.readShort();
                if (used.tier <= 0)
                {
                    player.bagSlots[slot] = null;
                }
                if (outcome == 0)
                {
                    player.hp = in.readInt();
                    player.mp = Math.min(player.mp + in.readInt(), player.maxMp);
                }
                else
                {
                    Unit.receiveItemBox(packet, false);
                }
                break;
            case 12:
                if (in.readByte() == 0)
                {
                    player.readBagItem(packet);
                }
                else
                {
                    player.readUpdate(packet);
                }
                break;
            case 14:
                // b slot, s left, i bag value.
                int sold = in.readByte();
                player.bagSlots[sold].tier = in.readShort();
                if (player.bagSlots[sold].tier <= 0)
                {
                    player.bagSlots[sold] = null;
                }
                player.bagValue = in.readInt();
                break;
            case 15:
                player.moveItemToBox(packet);
                break;
            case 16:
                player.moveItemToBag(packet);
                break;
            default:
                break;
        }
        // The readers keep an item's slot index in amount or in slot: both hold it again.
        numberSlots(player.bagSlots);
        numberSlots(player.boxSlots);
        numberSlots(player.slots);
    }

    private static void numberSlots(Character[] slots)
    {
        for (int i = 0; slots != null && i < slots.length; i++)
        {
            if (slots[i] != null)
            {
                slots[i].slot = slots[i].amount = i;
            }
        }
    }

    private static Character[] readSlots(DataInputStream in, int kind) throws IOException
    {
        Character[] slots = new Character[in.readUnsignedByte()];
        for (int n = in.readUnsignedByte(); n > 0; n--)
        {
            Character item = new Character();
            item.slot = item.amount = in.readUnsignedByte();
            item.template = ItemRegistry.find(in.readShort());
            item.tier = in.readShort();
            item.kind = kind;
            slots[item.slot] = item;
        }
        return slots;
    }

    /** Connection lost after it was up: reconnect. */
    public void save()
    {
        SocketClient.getInstance().startReconnect();
    }

    /** Connection failed (refused, or lost at once): back to the login form with the failure. */
    public void reset()
    {
        Config.waiting = false;
        if (SocketClient.reconnecting)
        {
            return;
        }
        if (Config.homeScreen != null && Config.currentScreen != Config.homeScreen)
        {
            Config.homeScreen.show();
        }
        Config.showMessage(R.serverMaintenanceMsg);
    }

    // ---- Combat: the world's data, monster images, hits, monster attacks, deaths and revives.

    /**
     * The data of the world (-28/-122): i the hero's id, b its class (Unit.currentTile: 1..6, which
     * also picks the colour of its attack's lightning), utf the class name; s animations
     * (World.animations), each b kind, b frames, per frame s sprite, b dx, b dy; b hit grids
     * (World.sprites), each b n, n x s sprite; b arrows (GameData.spriteTable, the tiles of
     * SpriteMover's marker), each b n, n x s sprite; b monster types (Unit2.spriteDefs), each b
     * type, b patrol range, b move (variant), b speed (layer), utf name (label), b patrol frames
     * (data: b n, n frames), b frame rows (tileMap; each b n, n frames: row 0 near, 1 far, more for
     * scripted attacks), b regions (each s x, s y, s w, s h), b meshes (one per frame; each b n, n
     * x (b region, s dx, s dy)); b skills (World.skills and the player's skills), each b id, b
     * type, b kind, i cooldown ms, s range across, s range up and down, b most targets, b hit grid
     * (1-based), b steps, each b pose, b animation (1-based, 0 none), b arrow (1-based, 0 none).
     * The player's current skill becomes the first one. Then b person templates (Enemy.templates),
     * each b index, b kind, b first part, b second part, b third part (World.tables ids), utf name;
     * b effect templates (Drop.templates), each b kind, b stat, b value (the id of the skill that
     * gives it).
     */
    private static void readWorldData(DataInputStream in) throws IOException
    {
        Unit player = Unit.getInstance();
        player.id = player.attackStyle = in.readInt();
        player.currentTile = new EntryGroup();
        player.currentTile.size = in.readByte();
        player.currentTile.name = in.readUTF();
        Animation[] animations = new Animation[in.readShort()];
        for (int i = 0; i < animations.length; i++)
        {
            int kind = in.readByte();
            AnimationFrame[] frames = new AnimationFrame[in.readByte()];
            for (int j = 0; j < frames.length; j++)
            {
                frames[j] = new AnimationFrame(in.readShort(), in.readByte(), in.readByte());
            }
            animations[i] = new Animation(kind, frames);
        }
        World.animations = animations;
        TileGrid[] grids = new TileGrid[in.readByte()];
        for (int i = 0; i < grids.length; i++)
        {
            grids[i] = new TileGrid();
            grids[i].count = i + 1;
            grids[i].tiles = new Frame[in.readByte()];
            for (int j = 0; j < grids[i].tiles.length; j++)
            {
                grids[i].tiles[j] = new Frame();
                grids[i].tiles[j].cellCode = in.readShort();
            }
        }
        World.sprites = grids;
        CollisionUtil[] arrows = new CollisionUtil[in.readByte()];
        for (int i = 0; i < arrows.length; i++)
        {
            arrows[i] = new CollisionUtil();
            arrows[i].tiles = new int[in.readByte()];
            for (int j = 0; j < arrows[i].tiles.length; j++)
            {
                arrows[i].tiles[j] = in.readShort();
            }
        }
        GameData.spriteTable = arrows;
        if (Unit2.spriteDefs == null)
        {
            Unit2.spriteDefs = new ObjectData[256];
        }
        for (int n = in.readByte(); n > 0; n--)
        {
            ObjectData def = new ObjectData();
            int type = in.readUnsignedByte();
            def.kind = in.readByte();
            def.variant = in.readByte();
            def.layer = in.readByte();
            def.label = in.readUTF();
            def.data = new byte[in.readByte()];
            in.readFully(def.data);
            def.tileMap = new byte[in.readByte()][];
            for (int i = 0; i < def.tileMap.length; i++)
            {
                def.tileMap[i] = new byte[in.readByte()];
                in.readFully(def.tileMap[i]);
            }
            // Scripted monsters are drawn from meshes: pieces of images[0] (regions, as Unit2.draw
            // reads a Frame: top x, width y, height w, left h) placed at offsets from the feet.
            def.frames = new Frame[in.readByte()];
            for (int i = 0; i < def.frames.length; i++)
            {
                def.frames[i] = new Frame();
                def.frames[i].top = in.readShort();
                def.frames[i].width = in.readShort();
                def.frames[i].height = in.readShort();
                def.frames[i].left = in.readShort();
            }
            def.parts = new MeshData[in.readByte()];
            for (int i = 0; i < def.parts.length; i++)
            {
                MeshData mesh = def.parts[i] = new MeshData();
                int pieces = in.readByte();
                mesh.indices = new byte[pieces];
                mesh.yCoords = new short[pieces];
                mesh.xCoords = new short[pieces];
                for (int j = 0; j < pieces; j++)
                {
                    mesh.indices[j] = in.readByte();
                    mesh.yCoords[j] = in.readShort();
                    mesh.xCoords[j] = in.readShort();
                }
            }
            if (Unit2.spriteDefs[type] != null)
            {
                def.images = Unit2.spriteDefs[type].images;
            }
            Unit2.spriteDefs[type] = def;
        }
        int count = in.readByte();
        Map[] skills = new Map[256];
        player.skillList.removeAllElements();
        for (int n = 0; n < count; n++)
        {
            TimedSprite skill = new TimedSprite();
            skill.image = new Part();
            skill.image.id = in.readUnsignedByte();
            skill.image.type = in.readByte();
            skill.image.kind = in.readByte();
            skill.durationMs = in.readInt();
            skill.frameLimit = in.readShort();
            skill.baseX = in.readShort();
            skill.baseY = in.readByte();
            Map frames = new Map();
            frames.count = in.readByte();
            frames.primary = new Layer[in.readByte()];
            for (int j = 0; j < frames.primary.length; j++)
            {
                frames.primary[j] = new Layer();
                frames.primary[j].frameOffset = in.readByte();
                frames.primary[j].animIndex1 = in.readByte();
                frames.primary[j].spriteIndex = in.readByte();
            }
            frames.secondary = frames.primary;
            skills[skill.image.id] = frames;
            player.skillList.addElement(skill);
        }
        World.skills = skills;
        player.skillInUse = player.chosenSkill = count > 0 ? (TimedSprite) player.skillList.elementAt(0) : null;
        Enemy.templates = new UnitTemplate[256];
        for (int n = in.readByte(); n > 0; n--)
        {
            UnitTemplate template = new UnitTemplate();
            Enemy.templates[in.readUnsignedByte()] = template;
            template.kind = in.readByte();
            template.firstPart = in.readByte();
            template.secondPart = in.readByte();
            template.thirdPart = in.readByte();
            template.icon = in.readUTF();
        }
        Drop.templates = new Price[256];
        for (int n = in.readByte(); n > 0; n--)
        {
            Price template = new Price();
            template.kind = in.readByte();
            template.stat = in.readByte();
            template.value = in.readUnsignedByte();
            Drop.templates[template.kind] = template;
        }
    }

    /** The images of a monster type (-28/-108): b type, b n, n x (i length, PNG bytes). */
    private static void readMonsterImages(DataInputStream in) throws IOException
    {
        int type = in.readUnsignedByte();
        javax.microedition.lcdui.Image[] images = new javax.microedition.lcdui.Image[in.readByte()];
        for (int i = 0; i < images.length; i++)
        {
            images[i] = ImageDecoder.decodeImage(AppUtil.readBytes(in));
        }
        if (Unit2.spriteDefs != null && Unit2.spriteDefs[type] != null)
        {
            Unit2.spriteDefs[type].images = images;
        }
    }

    /**
     * The hits of an attack (the code of the attack lists 4, 60, 61 or 73): i attacker id, i its
     * mana after the skill's cost, b n, then per monster b spawn id, i hit points left, i damage,
     * s effect (a SkillEffect from /effdata/<id> played once on the monster; -1 none). The damage
     * flies up from the monster; a monster left without hit points dies (Unit2.resetAttack) and a
     * swarm rises from it to the attacker.
     */
    private static void readHits(DataInputStream in) throws IOException
    {
        int attackerId = in.readInt();
        Unit attacker = World.findUnitById(attackerId);
        int mp = in.readInt();
        if (attacker != null)
        {
            attacker.mp = mp;
        }
        for (int n = in.readByte(); n > 0; n--)
        {
            Unit2 monster = Unit2.findById(in.readByte());
            int hp = in.readInt();
            int damage = in.readInt();
            short effect = in.readShort();
            if (monster == null)
            {
                continue;
            }
            if (effect >= 0)
            {
                monster.effects.addElement(new SkillEffect(effect, 0L, 0));
            }
            GameScreen.addFlyText("-".concat(String.valueOf(damage)), monster.x, monster.y - monster.spriteHeight, 0);
            monster.health = hp;
            if (hp <= 0)
            {
                monster.resetAttack();
                if (attacker != null)
                {
                    World.swarms.addElement(new Swarm(monster.x, monster.y - monster.spriteHeight / 2, attacker));
                }
            }
        }
    }

    /**
     * A monster attacks a player (62): b spawn id, i player id, i damage, i the player's hit
     * points after it, s projectile or effect id (-1 none), b frame row, b shot mode
     * (Unit2.setAnimation). With no id the monster runs at the player and strikes; with one, a
     * scripted monster plays its frame row and at its end spawns the effect (shot mode 1: an
     * Effect from the server, 0: an AnimationEffect). The hit shows the damage through
     * Unit.showDamage; a player left without hit points dies.
     */
    private static void readMonsterAttack(DataInputStream in) throws IOException
    {
        Unit2 monster = Unit2.findById(in.readByte());
        int id = in.readInt();
        int damage = in.readInt();
        int hp = in.readInt();
        short shot = in.readShort();
        byte row = in.readByte();
        byte shotMode = in.readByte();
        Unit target = World.findUnitById(id);
        if (monster == null || target == null)
        {
            return;
        }
        if (monster.isDirty && monster.owner != null && monster.state == 3)
        {
            // A new attack interrupts the one under way, whose hit still lands (as Unit2 does
            // for an attack interrupted by a change of state).
            monster.owner.showDamage(monster.gridX, monster.gridY, monster.isAlly, monster.getDef().extent);
        }
        monster.gridX = damage;
        monster.gridY = 0;
        monster.setAnimation(shot, row, shotMode);
        monster.setOwner(target);
        if (hp <= 0)
        {
            target.die();
        }
    }

    /**
     * A self skill took effect (74): i unit id, i its hit points now, i its mana now, s effect (a
     * SkillEffect played on the unit for two seconds; -1 none).
     */
    private static void readSelfSkill(DataInputStream in) throws IOException
    {
        int id = in.readInt();
        int hp = in.readInt();
        int mp = in.readInt();
        short effect = in.readShort();
        Unit unit = World.findUnitById(id);
        if (unit != null)
        {
            if (effect >= 0)
            {
                unit.effects.addElement(new SkillEffect(effect, System.currentTimeMillis() + 2000, 0));
            }
            GameScreen.addFlyText("+".concat(String.valueOf(hp - unit.hp)), unit.posX, unit.posY - unit.armor2, 0);
            unit.hp = unit.hpLeft = hp;
            unit.mp = mp;
        }
    }

    /**
     * A timed effect on a unit (75): i unit id, b template kind (Drop.templates), i length in ms;
     * it replaces the unit's effect of that kind, and length 0 ends that effect.
     */
    private static void readUnitEffect(DataInputStream in) throws IOException
    {
        int id = in.readInt();
        byte kind = in.readByte();
        int length = in.readInt();
        Unit unit = World.findUnitById(id);
        if (unit == null)
        {
            return;
        }
        for (int i = unit.activeEffects.size() - 1; i >= 0; i--)
        {
            if (((Drop) unit.activeEffects.elementAt(i)).template.kind == kind)
            {
                unit.activeEffects.removeElementAt(i);
            }
        }
        if (length > 0)
        {
            unit.activeEffects.addElement(new Drop(kind, (int) (System.currentTimeMillis() / 1000), length, (short) id));
        }
    }

    /** A unit is revived (-30/-79): i id, i hit points. */
    private static void readRevive(DataInputStream in) throws IOException
    {
        int id = in.readInt();
        int hp = in.readInt();
        Unit unit = World.findUnitById(id);
        if (unit != null)
        {
            unit.revive(hp);
        }
    }
}
