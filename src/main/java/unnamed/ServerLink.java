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
            Unit speaker = Unit.getInstance();
            for (int i = 0; i < World.units.size() && !sender.equals(speaker.name); i++)
            {
                speaker = (Unit) World.units.elementAt(i);
            }
            if (speaker != null && sender.equals(speaker.name))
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
                // b slot, b 0 (drunk): s left, i hp, i mp gained; b 1 (a lucky box opened):
                // s left, then the item box answer that Unit.receiveItemBox reads.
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
                    player.hp = Math.min(player.hp + in.readInt(), player.maxHp);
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
}
