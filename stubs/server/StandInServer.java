/*
 * Stand-in game server. The real game server is not part of this project; this small replacement
 * lets the client's own network code run against this machine. It listens on a loopback port,
 * speaks the client's framing (type, u16 length, payload; -32 header for long payloads), answers
 * the -27 hello with a key and from then on XORs both ways as the client does, and answers the
 * requests that the client sends from its own small state (accounts and their characters).
 * Start: java -cp target/classes server.StandInServer [port]
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StandInServer implements Runnable {

    public static final int DEFAULT_PORT = 7777;

    /** One character of an account. */
    public static class Hero {
        public String name;
        public int row, part, level = 1, map = 1, x = START_X, y = START_Y;
        /** Where a hero enters a map: x, and y on the ground row of the maps that ship (map/1). */
        public static final int START_X = 120, START_Y = 168;
        static int heroIds;
        /** World state: the id that other clients see, walk speed, max hit points and mana (select). */
        public int id = ++heroIds, speed = 4, maxHp = 100, maxMp = 100;
        /** Combat: hit points now (0: dead), mana now (skills cost it) and the skill in use (41). */
        public int hp = maxHp, mp = maxMp, skill;
        /** Quests: the quest now (the client's Unit.moveCount) and its steps done. */
        public int quest, step;
        /** When the heal's effect on this hero ends (a later heal renews it). */
        public volatile long healEffectEnd;

        Hero(String name, int row, int part) {
            this.name = name;
            this.row = row;
            this.part = part;
        }
    }

    /** A message as the client sent it: outer type, sub-command (or 0) and payload after it. */
    public static class Message {
        public final int type, sub;
        public final byte[] body;

        Message(int type, int sub, byte[] body) {
            this.type = type;
            this.sub = sub;
            this.body = body;
        }

        public DataInputStream in() {
            return new DataInputStream(new java.io.ByteArrayInputStream(body));
        }
    }

    private final ServerSocket socket;
    private final Map<String, List<Hero>> accounts = new HashMap<String, List<Hero>>();
    private final List<Message> received = new ArrayList<Message>();
    private final List<Socket> clients = new ArrayList<Socket>();
    /** Sessions whose hero is on a map (entered by select or travel, left by exit or disconnect). */
    private final List<Session> inWorld = new ArrayList<Session>();
    private final Random random = new Random();

    // ---- Items: the stand-in's own copy of each hero's bag, box, action bar and body slots.

    /** An item template: what the client is sent (code 6) and what using or selling it does. */
    public static final class ItemKind {
        public final int id, kind, category, heal, mana, price;
        public final boolean stackable, box;
        public final String name;

        ItemKind(int id, int kind, int category, String name, boolean stackable, int heal, int mana, int price,
                boolean box) {
            this.id = id;
            this.kind = kind;
            this.category = category;
            this.name = name;
            this.stackable = stackable;
            this.heal = heal;
            this.mana = mana;
            this.price = price;
            this.box = box;
        }
    }

    /**
     * The templates: kind 16 heals, 17 restores mana (the client's potion kinds; category = the
     * lowest level), a lucky box (opened by use, it gives a gem), a gem, wings for the action bar
     * (kind 30 = bar slot 1) and a hat worn in body slot 3 (kind 3).
     */
    public static final ItemKind[] ITEM_KINDS = {
        new ItemKind(1, 16, 1, "HP potion", true, 50, 0, 5, false),
        new ItemKind(2, 17, 1, "MP potion", true, 0, 30, 5, false),
        new ItemKind(3, 21, 0, "Lucky box", true, 0, 0, 10, true),
        new ItemKind(4, 26, 0, "Gem", true, 0, 0, 50, false),
        new ItemKind(5, 30, 0, "Wings", false, 0, 0, 80, false),
        new ItemKind(6, 3, 0, "Hat", false, 0, 0, 20, false),
    };

    public static ItemKind itemKind(int id) {
        for (ItemKind k : ITEM_KINDS) {
            if (k.id == id) return k;
        }
        return null;
    }

    /** One item: template id and stack count (tier). */
    public static final class Item {
        public final int id;
        public int tier;

        public Item(int id, int tier) {
            this.id = id;
            this.tier = tier;
        }
    }

    /** A hero's items and money. A new hero starts with potions, lucky boxes, a gem, wings and a hat. */
    public static final class Bag {
        public final Item[] bag = new Item[12], box = new Item[3], bar = new Item[5], body = new Item[16];
        public int money = 100, boxMoney = 0;

        Bag() {
            bag[0] = new Item(1, 5);
            bag[1] = new Item(2, 9);
            bag[2] = new Item(3, 2);
            bag[3] = new Item(4, 1);
            bar[1] = new Item(5, 1);
            body[3] = new Item(6, 1);
        }

        /** A slot that holds this stackable id already, else the first empty one, else -1. */
        public static int place(Item[] slots, int id) {
            ItemKind k = itemKind(id);
            for (int i = 0; k != null && k.stackable && i < slots.length; i++) {
                if (slots[i] != null && slots[i].id == id) return i;
            }
            return free(slots);
        }

        public static int free(Item[] slots) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) return i;
            }
            return -1;
        }
    }

    private final Map<Hero, Bag> bags = new HashMap<Hero, Bag>();

    /** The items of a hero (made on first use). */
    public synchronized Bag items(Hero hero) {
        Bag b = bags.get(hero);
        if (b == null) {
            b = new Bag();
            bags.put(hero, b);
        }
        return b;
    }

    public StandInServer(int port) throws IOException {
        socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        Thread thread = new Thread(server, "stand-in server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** The characters of an account, as created through the client. */
    public synchronized List<Hero> heroes(String user) {
        List<Hero> list = accounts.get(user);
        if (list == null) {
            list = new ArrayList<Hero>();
            accounts.put(user, list);
        }
        return list;
    }

    /** Closes the server's side of every open connection (the accounts stay). */
    public synchronized void dropClients() throws IOException {
        for (Socket client : clients) {
            client.close();
        }
        clients.clear();
    }

    /** Every message received so far, in order. */
    public synchronized List<Message> received() {
        return new ArrayList<Message>(received);
    }

    public void run() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                synchronized (this) {
                    clients.add(client);
                }
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        new Session(client).serve();
                    }
                }, "stand-in session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client connection. */
    class Session {
        private final Socket client;
        private DataInputStream in;
        private DataOutputStream out;
        private byte[] key;
        private int inPos, outPos;
        private String user;
        private Hero hero;

        Session(Socket client) {
            this.client = client;
        }

        void serve() {
            try {
                in = new DataInputStream(client.getInputStream());
                out = new DataOutputStream(client.getOutputStream());
                while (true) {
                    int type = (byte) decrypt(in.readByte());
                    int length;
                    if (key == null || type == -31) {
                        length = in.readUnsignedShort();
                    } else {
                        length = (decrypt(in.readByte()) & 0xff) << 8 | decrypt(in.readByte()) & 0xff;
                    }
                    byte[] payload = new byte[length];
                    in.readFully(payload);
                    for (int i = 0; i < length; i++) {
                        payload[i] = decrypt(payload[i]);
                    }
                    handle(type, payload);
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (StandInServer.this) {
                    clients.remove(client);
                }
                leaveWorld();
                try {
                    client.close();
                } catch (IOException e) {
                }
            }
        }

        private byte decrypt(byte b) {
            if (key == null) return b;
            byte o = (byte) (key[inPos] ^ b);
            inPos = (inPos + 1) % key.length;
            return o;
        }

        private byte encrypt(int b) {
            if (key == null) return (byte) b;
            byte o = (byte) (key[outPos] ^ b);
            outPos = (outPos + 1) % key.length;
            return o;
        }

        private void handle(int type, byte[] payload) throws IOException {
            if (type == -27) {
                hello();
                return;
            }
            boolean wrapped = type == -28 || type == -29 || type == -30;
            int sub = wrapped && payload.length > 0 ? payload[0] : 0;
            byte[] body = payload;
            if (wrapped && payload.length > 0) {
                body = new byte[payload.length - 1];
                System.arraycopy(payload, 1, body, 0, body.length);
            }
            Message message = new Message(type, sub, body);
            synchronized (StandInServer.this) {
                received.add(message);
            }
            answer(message);
        }

        /** Sends a key of random length and bytes; both sides then chain it by prefix XOR. */
        private void hello() throws IOException {
            byte[] sent = new byte[4 + random.nextInt(12)];
            random.nextBytes(sent);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(sent.length);
            bytes.write(sent);
            send(-27, bytes.toByteArray());
            byte[] chained = sent.clone();
            for (int i = 0; i < chained.length - 1; i++) {
                chained[i + 1] ^= chained[i];
            }
            key = chained;
        }

        private void answer(Message m) throws IOException {
            if (world(m)) return;
            if (items(m)) return;
            if (combat(m)) return;
            if (chat(m)) return;
            if (quest(m)) return;
            DataInputStream body = m.in();
            if (m.type == -29 && m.sub == -127) {
                user = body.readUTF();
                reply(m, heroList());
            } else if (m.type == -28 && m.sub == -125) {
                String name = body.readUTF();
                int row = body.readByte();
                int part = body.readByte();
                synchronized (StandInServer.this) {
                    if (user != null && name.length() > 0 && find(name) == null && heroes(user).size() < 3) {
                        heroes(user).add(new Hero(name, row, part));
                    }
                }
                reply(m, heroList());
            } else if (m.type == -28 && m.sub == -126) {
                String name = body.readUTF();
                hero = find(name);
                if (hero != null) {
                    Out o = new Out();
                    o.utf(hero.name).b(hero.row).b(hero.part).s(hero.level).s(hero.map).s(hero.x).s(hero.y);
                    o.b(hero.speed).i(hero.maxHp).i(hero.maxMp).i(hero.mp);
                    reply(m, o);
                    enterWorld();
                    sendItems();
                    notice(hero.name + " has entered the game.");
                }
            }
        }

        // ---- The world: heroes on maps. A unit's appear (2), move (1) and leave (5) go to the
        // other sessions on the same map; b kind 0 = player, then i id.

        /** Position (1: s x, s y), exit request (5), travel (-28/-109: b map). */
        private boolean world(Message m) throws IOException {
            DataInputStream body = m.in();
            if (m.type == 1 && hero != null) {
                hero.x = body.readShort();
                hero.y = body.readShort();
                for (Session s : sameMap()) {
                    s.sendQuietly(1, new Out().b(0).i(hero.id).s(hero.x).s(hero.y));
                }
                return true;
            }
            if (m.type == 5) {
                leaveWorld();
                // Left through an exit: the next select starts at the map's entry, not in the exit.
                if (hero != null) {
                    hero.x = Hero.START_X;
                    hero.y = Hero.START_Y;
                }
                return true;
            }
            if (m.type == -28 && m.sub == -109 && hero != null) {
                leaveWorld();
                hero.map = body.readUnsignedByte();
                hero.x = Hero.START_X;
                hero.y = Hero.START_Y;
                reply(m, new Out().s(hero.map).s(hero.x).s(hero.y));
                enterWorld();
                return true;
            }
            return false;
        }

        // ---- Chat. -23 utf text: public, to the heroes on this map (the speaker too) as -23 utf
        // sender, utf text. -22 utf name, utf text: private, to that hero as -22 utf sender, utf
        // text, or, when no such hero is in the world, -26 b 0, utf "<name> is not online." to
        // the sender. -26 b kind, utf text is a server message: kind 0 the message bar, 1 a notice.

        private boolean chat(Message m) throws IOException {
            if ((m.type != -23 && m.type != -22) || hero == null) return false;
            DataInputStream body = m.in();
            if (m.type == -23) {
                Out o = new Out().utf(hero.name).utf(body.readUTF());
                sendQuietly(-23, o);
                for (Session s : sameMap()) {
                    s.sendQuietly(-23, o);
                }
                return true;
            }
            String to = body.readUTF();
            Out o = new Out().utf(hero.name).utf(body.readUTF());
            Session target = null;
            synchronized (StandInServer.this) {
                for (Session s : inWorld) {
                    if (s.hero.name.equals(to)) target = s;
                }
            }
            if (target != null) {
                target.sendQuietly(-22, o);
            } else {
                sendQuietly(-26, new Out().b(0).utf(to + " is not online."));
            }
            return true;
        }

        /** A notice (-26 b 1, utf text) to every hero in the world. */
        private void notice(String text) throws IOException {
            List<Session> all;
            synchronized (StandInServer.this) {
                all = new ArrayList<Session>(inWorld);
            }
            for (Session s : all) {
                s.sendQuietly(-26, new Out().b(1).utf(text));
            }
        }

        // ---- Combat and effects. On entering a map: -28/-122 the data of the world (once per
        // connection), then the monsters of the map (2, kind 1) and its persons (2, kind 2: b state,
        // s x, s y, b template). Requests and answers:
        // -28/-108 b type: the images of a monster type; 41 s skill: the skill in use;
        // 60/4/73 the attack lists: the hits (same code: i hero id, i hero mana, b n, n x (b spawn
        // id, i hp, i damage, s effect)) and the counterattacks of the living monsters hit (62: b
        // spawn id, i hero id, i damage, i hero hp, s effect, b frame row, b shot mode); 74: a self
        // skill (the heal; answer 74: i hero id, i hp, i mana, s effect); a skill costs SKILL_MANA
        // and without enough gets no answer; the heal puts its effect on the hero (75: i hero id, b
        // kind, i length ms; length 0 ends it); -30/-79 i id: revive a dead hero (answer i id, i hp);
        // -28/122 b kind, b id: an Effect's data (kind 1) or image (kind 0), answer b kind, b id,
        // i n, n bytes.

        private boolean dataSent;

        private boolean combat(Message m) throws IOException {
            DataInputStream body = m.in();
            if (m.type == -28 && m.sub == 122) {
                int kind = body.readByte();
                int id = body.readByte();
                reply(m, new Out().b(kind).b(id).bytes(kind == 1 ? effectData(id) : effectImage(id)));
            } else if (m.type == -28 && m.sub == -108) {
                int type = body.readUnsignedByte();
                Out o = new Out().b(type).b(4);
                for (int frame = 0; frame < 4; frame++) {
                    o.bytes(monsterImage(type, frame));
                }
                reply(m, o);
            } else if (m.type == 41 && hero != null) {
                hero.skill = body.readShort();
            } else if ((m.type == 60 || m.type == 4 || m.type == 73) && hero != null && hero.hp > 0) {
                attack(m, body);
            } else if (m.type == 74 && hero != null && hero.hp > 0 && hero.skill == 2) {
                if (hero.mp < SKILL_MANA[2]) return true;
                hero.mp -= SKILL_MANA[2];
                hero.hp = Math.min(hero.maxHp, hero.hp + 30);
                toMap(74, new Out().i(hero.id).i(hero.hp).i(hero.mp).s(SKILL_EFFECT[2]));
                healEffect();
            } else if (m.type == -30 && m.sub == -79 && hero != null) {
                int id = body.readInt();
                Hero dead = id == hero.id ? hero : null;
                for (Session s : sameMap()) {
                    if (s.hero.id == id) dead = s.hero;
                }
                if (dead != null && dead.hp <= 0) {
                    dead.hp = dead.maxHp;
                    reply(m, new Out().i(id).i(dead.hp));
                    for (Session s : sameMap()) {
                        s.sendQuietly(-30, new Out().b(-79).i(id).i(dead.hp));
                    }
                }
            } else {
                return false;
            }
            return true;
        }

        /** The data of the world, then the living monsters and the persons of the hero's map. */
        private void enterCombat() throws IOException {
            if (!dataSent) {
                // A new session: the client shows the hero with full hit points (select answer).
                dataSent = true;
                hero.hp = hero.maxHp;
                reply(new Message(-28, -122, new byte[0]), worldData(hero.id, hero.row + 1));
            }
            for (Monster mo : monsters(hero.map)) {
                if (mo.hp > 0) sendQuietly(2, mo.appear());
            }
            for (int[] p : persons(hero.map)) {
                sendQuietly(2, new Out().b(2).b(p[0]).s(p[1]).s(p[2]).b(p[3]));
            }
        }

        /**
         * 60: the spawn ids (bytes) to the end; 4 and 73: b n, n spawn ids, then the ints of the
         * players (not hit here). Each living monster of the map takes the damage of the skill
         * in use; the hits go to everyone on the map; a monster that dies comes back after
         * RESPAWN_MS, one that lives strikes back at the attacker.
         */
        private void attack(Message m, DataInputStream body) throws IOException {
            // Skills 0..2 (the tables' rows); another number counts as the nearest of them.
            int skill = Math.max(0, Math.min(hero.skill, SKILL_DAMAGE.length - 1));
            if (hero.mp < SKILL_MANA[skill]) return;
            hero.mp -= SKILL_MANA[skill];
            Out hits = new Out().i(hero.id).i(hero.mp);
            List<Monster> alive = new ArrayList<Monster>();
            int n = m.type == 60 ? m.body.length : body.readByte();
            hits.b(n);
            for (int i = 0; i < n; i++) {
                Monster mo = monster(hero.map, body.readByte());
                int damage = 0;
                if (mo != null && mo.hp > 0) {
                    damage = SKILL_DAMAGE[skill];
                    mo.hp = Math.max(0, mo.hp - damage);
                    if (mo.hp > 0) alive.add(mo); else { if (questType(hero.map) < 198) respawnLater(mo, hero.map); questKill(mo); }
                }
                hits.b(mo == null ? -1 : mo.spawnId).i(mo == null ? 0 : mo.hp).i(damage);
                hits.s(damage > 0 ? SKILL_EFFECT[skill] : -1);
            }
            reply(m, hits);
            for (Session s : sameMap()) s.sendQuietly(m.type, hits);
            for (Monster mo : alive) {
                if (hero.hp <= 0) break;
                hero.hp = Math.max(0, hero.hp - mo.damage);
                // The shooter plays its attack row (2) and then its server effect (shot mode 1).
                boolean shooter = mo.type == 2;
                toMap(62, new Out().b(mo.spawnId).i(hero.id).i(mo.damage).i(hero.hp)
                        .s(shooter ? SHOOTER_EFFECT : -1).b(shooter ? 2 : 0).b(shooter ? 1 : 0));
            }
        }

        /** To this session and the others on its map. */
        private void toMap(int type, Out o) throws IOException {
            send(type, o.bytes.toByteArray());
            for (Session s : sameMap()) s.sendQuietly(type, o);
        }

        /** The heal's effect (75, kind 0) on the hero for HEAL_EFFECT_MS, then its end (75, length 0). */
        private void healEffect() throws IOException {
            final Hero healed = hero;
            final long end = healed.healEffectEnd = System.currentTimeMillis() + HEAL_EFFECT_MS;
            toMap(75, new Out().i(healed.id).b(0).i(HEAL_EFFECT_MS));
            timer.schedule(new java.util.TimerTask() {
                public void run() {
                    try {
                        if (healed.healEffectEnd == end) toMap(75, new Out().i(healed.id).b(0).i(0));
                    } catch (IOException e) {
                        // the client went away
                    }
                }
            }, HEAL_EFFECT_MS);
        }

        private void respawnLater(final Monster mo, final int map) {
            timer.schedule(new java.util.TimerTask() {
                public void run() {
                    mo.hp = mo.maxHp;
                    synchronized (StandInServer.this) {
                        for (Session s : inWorld) {
                            if (s.hero != null && s.hero.map == map) s.sendQuietly(2, mo.appear());
                        }
                    }
                }
            }, RESPAWN_MS);
        }

        // ---- Quests (the bot's tasks). 29 b person, b menu, b option: for the person of the
        // hero's quest it hands the quest in once its steps are done (all but the last); for quest
        // 17 before that it gives the kid to lead (2: a player-kind unit beside the hero). Answer,
        // and after each step: 29 bool handed in, s quest, b steps done, b steps, i kid id (0 none).
        // Steps: quest 17 kills on map 33 while the kid follows, quest 20 kills of kind 221 on map 74.

        private int kid;

        private boolean quest(Message m) throws IOException {
            if (m.type != 29 || hero == null) return false;
            int person = m.in().readByte();
            boolean done = person == hero.quest && hero.step >= questSteps(hero.quest) - 1;
            if (done) {
                if (kid != 0) sendQuietly(5, new Out().b(0).i(kid));
                kid = 0;
                hero.quest++;
                hero.step = 0;
            } else if (person == 17 && hero.quest == 17 && kid == 0) {
                kid = 1000 + hero.id;
                sendQuietly(2, kid());
                done = true;
            }
            reply(m, questState(done));
            return true;
        }

        private void questKill(Monster mo) {
            if (hero.quest == 20 && hero.map == 74 && mo.type == 221 || hero.quest == 17 && hero.map == 33 && kid != 0) {
                hero.step = Math.min(hero.step + 1, questSteps(hero.quest) - 1);
                sendQuietly(29, questState(true));
            }
        }

        private Out kid() {
            try {
                return new Out().b(0).i(kid).utf("Kid").s(1).s(hero.x).s(hero.y);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private Out questState(boolean ok) {
            try {
                return new Out().b(ok ? 1 : 0).s(hero.quest).b(hero.step).b(questSteps(hero.quest)).i(kid);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The hero is on its map: the others there appear to it, and it to them. */
        private void enterWorld() throws IOException {
            List<Session> others = sameMap();
            synchronized (StandInServer.this) {
                if (!inWorld.contains(this)) inWorld.add(this);
            }
            for (Session s : others) {
                sendQuietly(2, appear(s.hero));
                s.sendQuietly(2, appear(hero));
            }
            enterCombat();
            if (kid != 0) sendQuietly(2, kid()); // the kid follows the hero to the new map
            sendQuietly(29, questState(true));
        }

        /** The hero leaves its map: the others there see it go. */
        private void leaveWorld() {
            List<Session> others = sameMap();
            synchronized (StandInServer.this) {
                if (!inWorld.remove(this)) return;
            }
            try {
                for (Session s : others) {
                    s.sendQuietly(5, new Out().b(0).i(hero.id));
                }
            } catch (IOException e) {
                // an Out never fails
            }
        }

        /** The other sessions whose hero is on this hero's map. */
        private List<Session> sameMap() {
            List<Session> list = new ArrayList<Session>();
            synchronized (StandInServer.this) {
                for (Session s : inWorld) {
                    if (s != this && hero != null && s.hero.map == hero.map) list.add(s);
                }
            }
            return list;
        }

        /** b 0 (player), i id, utf name, s level, s x, s y. */
        private Out appear(Hero h) throws IOException {
            return new Out().b(0).i(h.id).utf(h.name).s(h.level).s(h.x).s(h.y);
        }

        private void sendQuietly(int type, Out o) {
            try {
                send(type, o.bytes.toByteArray());
            } catch (IOException e) {
                // that client went away; its own session cleans up
            }
        }

        // ---- Items. After the select answer: 6 the templates, 7 the items. Requests (plain
        // types) and their answers: 11 use b slot; 12 take off b where (0 body, 1 action bar),
        // b index; 14 sell b slot [i count]; 15 bag to box b slot; 16 box to bag b slot.

        /** 6: s n, n x (s id, b kind, b quality, utf description, utf name, b category, s rarity, s weight, bool stackable). */
        private void sendItems() throws IOException {
            Out t = new Out().s(ITEM_KINDS.length);
            for (ItemKind k : ITEM_KINDS) {
                t.s(k.id).b(k.kind).b(0).utf(k.name).utf(k.name).b(k.category).s(0).s(0);
                t.data.writeBoolean(k.stackable);
            }
            send(6, t.bytes.toByteArray());
            // 7: bag, box, action bar, body: each b size, b n, n x (b index, s id, s tier); then i money, i box money.
            Out o = new Out();
            synchronized (StandInServer.this) {
                Bag b = StandInServer.this.items(hero);
                for (Item[] slots : new Item[][] {b.bag, b.box, b.bar, b.body}) {
                    int n = 0;
                    for (Item it : slots) n += it == null ? 0 : 1;
                    o.b(slots.length).b(n);
                    for (int i = 0; i < slots.length; i++) {
                        if (slots[i] != null) o.b(i).s(slots[i].id).s(slots[i].tier);
                    }
                }
                o.i(b.money).i(b.boxMoney);
            }
            send(7, o.bytes.toByteArray());
        }

        private boolean items(Message m) throws IOException {
            if (hero == null || m.type < 11 || m.type > 16 || m.type == 13) return false;
            DataInputStream in = m.in();
            Out o = new Out();
            synchronized (StandInServer.this) {
                Bag b = StandInServer.this.items(hero);
                int slot = in.readUnsignedByte();
                if (m.type == 11) {
                    // Use: a potion is drunk (11: b slot, b 0, s left, i hit points now, i mana
                    // gained; not by a dead hero); a lucky box
                    // gives a gem in a free bag slot (b slot, b 1, s left, then the item box answer:
                    // b 1 = into the bag (0: converted), b index, s id, bool, bool, i money, i box money).
                    Item it = slot < b.bag.length ? b.bag[slot] : null;
                    ItemKind k = it == null ? null : itemKind(it.id);
                    if (k == null || !k.box && k.heal == 0 && k.mana == 0 || hero.hp <= 0) return true;
                    if (--it.tier == 0) b.bag[slot] = null;
                    if (!k.box) {
                        hero.hp = Math.min(hero.maxHp, hero.hp + k.heal);
                        hero.mp = Math.min(hero.maxMp, hero.mp + k.mana);
                        o.b(slot).b(0).s(it.tier).i(hero.hp).i(k.mana);
                    } else {
                        int to = Bag.free(b.bag);
                        if (to < 0) {
                            it.tier++;
                            b.bag[slot] = it;
                            return true;
                        }
                        b.bag[to] = new Item(4, 1);
                        o.b(slot).b(1).s(it.tier).b(1).b(to).s(4).b(0).b(0).i(b.money).i(b.boxMoney);
                    }
                } else if (m.type == 12) {
                    // Take off into a free bag slot: 12 b where, then the stats (b speed, i max hp,
                    // i max mana), s 0, s 0, ub index, ub bag index, and for the body s 0 (head).
                    int index = in.readUnsignedByte();
                    Item[] from = slot == 0 ? b.body : b.bar;
                    int to = Bag.free(b.bag);
                    if (index >= from.length || from[index] == null || to < 0) return true;
                    b.bag[to] = from[index];
                    from[index] = null;
                    o.b(slot).b(hero.speed).i(hero.maxHp).i(hero.maxMp).s(0).s(0).b(index).b(to);
                    if (slot == 0) o.s(0);
                } else if (m.type == 14) {
                    // Sell (no count: the whole stack): 14 b slot, s left, i money.
                    Item it = slot < b.bag.length ? b.bag[slot] : null;
                    if (it == null) return true;
                    int n = in.available() >= 4 ? Math.min(in.readInt(), it.tier) : it.tier;
                    it.tier -= n;
                    b.money += n * itemKind(it.id).price;
                    if (it.tier == 0) b.bag[slot] = null;
                    o.b(slot).s(it.tier).i(b.money);
                } else if (m.type == 15) {
                    // Bag to box: 15 ub bag slot, ub box slot (255: the box is full, nothing moves).
                    Item it = slot < b.bag.length ? b.bag[slot] : null;
                    int to = it == null ? -1 : Bag.place(b.box, it.id);
                    if (to >= 0) {
                        if (b.box[to] == null) b.box[to] = it;
                        else b.box[to].tier += it.tier;
                        b.bag[slot] = null;
                    }
                    o.b(slot).b(to < 0 ? 255 : to);
                } else if (m.type == 16) {
                    // Box to bag: 16 ub box slot, ub bag slot (no answer when the bag is full).
                    Item it = slot < b.box.length ? b.box[slot] : null;
                    int to = it == null ? -1 : Bag.place(b.bag, it.id);
                    if (to < 0) return true;
                    if (b.bag[to] == null) b.bag[to] = it;
                    else b.bag[to].tier += it.tier;
                    b.box[slot] = null;
                    o.b(slot).b(to);
                } else {
                    return false;
                }
            }
            send(m.type, o.bytes.toByteArray());
            return true;
        }

        private Hero find(String name) {
            if (user == null) return null;
            for (Hero h : heroes(user)) {
                if (h.name.equals(name)) return h;
            }
            return null;
        }

        /**
         * count, then per character: utf name, utf description, s head part, s part 1, s part 2,
         * s part 3, s level, b default head. The head is the part id that the client sent; parts
         * 1 and 2 and the default head are the starting ones of its class row (row 0: 9, 10 and
         * 11; row 1: 0, 1 and 2), part 3 is 15 for all (the client's World.partTables ids).
         */
        private Out heroList() throws IOException {
            Out o = new Out();
            synchronized (StandInServer.this) {
                List<Hero> list = user == null ? new ArrayList<Hero>() : heroes(user);
                o.b(list.size());
                for (Hero h : list) {
                    o.utf(h.name).utf("").s(h.part).s(h.row == 0 ? 9 : 0).s(h.row == 0 ? 10 : 1).s(15);
                    o.s(h.level).b(h.row == 0 ? 11 : 2);
                }
            }
            return o;
        }

        /** A reply uses the code (and sub-command) of the request that it answers. */
        void reply(Message request, Out o) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (request.type == -28 || request.type == -29 || request.type == -30) {
                bytes.write(request.sub);
            }
            bytes.write(o.bytes.toByteArray());
            send(request.type, bytes.toByteArray());
        }

        synchronized void send(int type, byte[] payload) throws IOException {
            if (payload.length > 0xffff) {
                out.writeByte(encrypt(-32));
                out.writeByte(encrypt(type));
                for (int shift = 24; shift >= 0; shift -= 8) {
                    out.writeByte(encrypt(payload.length >> shift));
                }
            } else {
                out.writeByte(encrypt(type));
                out.writeByte(encrypt(payload.length >> 8));
                out.writeByte(encrypt(payload.length));
            }
            byte[] data = payload.clone();
            for (int i = 0; i < data.length; i++) {
                data[i] = encrypt(data[i]);
            }
            out.write(data);
            out.flush();
        }
    }

    /** Builds a payload with DataOutputStream encoding. */
    static class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(bytes);

        Out b(int v) throws IOException { data.writeByte(v); return this; }
        Out s(int v) throws IOException { data.writeShort(v); return this; }
        Out i(int v) throws IOException { data.writeInt(v); return this; }
        Out utf(String v) throws IOException { data.writeUTF(v); return this; }
        Out bytes(byte[] v) throws IOException { data.writeInt(v.length); data.write(v); return this; }
    }

    // ---- Monsters and the data of the world (the server's own content, made here).

    /** A monster on a map: type 1 walks and bites, type 2 stands and shoots; more types, more hp. */
    public static final class Monster {
        public final int spawnId, type, level, maxHp, damage, x, y;
        public int hp;

        /** A monster of the bot's quest maps: its own hit points and bite. */
        Monster(int spawnId, int type, int x, int y, int maxHp, int damage) {
            this.spawnId = spawnId;
            this.type = type;
            this.level = 1;
            this.maxHp = hp = maxHp;
            this.damage = damage;
            this.x = x;
            this.y = y;
        }

        Monster(int spawnId, int type, int x, int y) {
            this.spawnId = spawnId;
            this.type = type;
            this.level = type;
            this.maxHp = hp = type == 1 ? 60 : 400;
            this.damage = type == 1 ? 10 : 40;
            this.x = x;
            this.y = y;
        }

        /** 2: b 1 (monster), s spawn id, i type, s level, i hp, i max hp, s x, s y, b scripted (the shooter). */
        Out appear() {
            try {
                return new Out().b(1).s(spawnId).i(type).s(level).i(hp).i(maxHp).s(x).s(y).b(type == 2 ? 1 : 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Damage of skills 0 (strike), 1 (throw) and 2 (heal, none). */
    public static final int[] SKILL_DAMAGE = {20, 30, 0};
    /** The mana that skills 0, 1 and 2 cost. */
    public static final int[] SKILL_MANA = {2, 3, 25};
    /** The effect (/effdata/<id> in the client) that skills 0, 1 and 2 play on what they reach. */
    public static final int[] SKILL_EFFECT = {1, 2, 3};
    /** The server effect (an Effect, -28/122) that the shooter's attack ends with. */
    public static final int SHOOTER_EFFECT = 3;
    public static final long RESPAWN_MS = 5000;
    /** How long the heal's effect lasts: longer than the heal's cooldown (3 s). */
    public static final int HEAL_EFFECT_MS = 10000;
    private final Map<Integer, List<Monster>> monsters = new HashMap<Integer, List<Monster>>();
    private final java.util.Timer timer = new java.util.Timer("stand-in respawn", true);

    /**
     * The monsters of a map, placed on its first use: a biter and a shooter, 35 and 70 px right
     * of the start (in sight of a hero who stands there).
     */
    public synchronized List<Monster> monsters(int map) {
        if (!monsters.containsKey(map) && questType(map) > 0) monsters.put(map, questMonsters(map));
        List<Monster> list = monsters.get(map);
        if (list == null) {
            list = new ArrayList<Monster>();
            // Spawn ids count per map and travel as one byte in the attack lists.
            list.add(new Monster(11, 1, Hero.START_X + 35, Hero.START_Y));
            list.add(new Monster(12, 2, Hero.START_X + 70, Hero.START_Y));
            monsters.put(map, list);
        }
        return list;
    }

    public synchronized Monster monster(int map, int spawnId) {
        for (Monster mo : monsters(map)) {
            if (mo.spawnId == spawnId) return mo;
        }
        return null;
    }

    public static int questSteps(int quest) {
        return quest == 17 || quest == 20 ? 3 : 0;
    }

    /** The monster kind of the bot's quest maps: 33 the kid's way, 74 the pigs, 157-159 the cave's stages; 0 others. */
    public static int questType(int map) {
        return map == 33 ? 1 : map == 74 ? 221 : map == 157 ? 199 : map == 158 ? 200 : map == 159 ? 198 : 0;
    }

    /** Two weak monsters of the map's kind, 60 and 100 px right of the start (the cave's do not come back). */
    static List<Monster> questMonsters(int map) {
        List<Monster> list = new ArrayList<Monster>();
        list.add(new Monster(1, questType(map), Hero.START_X + 60, Hero.START_Y, 40, 1));
        list.add(new Monster(2, questType(map), Hero.START_X + 100, Hero.START_Y, 40, 1));
        return list;
    }

    /** Frame f of monster type t: a PNG block of the type's colour and size, 1 px taller per frame. */
    public static byte[] monsterImage(int type, int frame) throws IOException {
        int w = type == 1 ? 20 : 26, h = (type == 1 ? 18 : 30) + frame;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int color = type == 1 ? 0x30c030 : 0x9040c0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, y < 3 ? 0x202020 : color);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * -28/-122: i hero id, b its class (1 + its class row), utf the class name; s animations (each
     * b kind, b frames, per frame s sprite, b dx, b dy): 140 of three frames on the effect sprites
     * 1700-1702; b hit grids (each b n, n x s sprite): one; b arrows (each b n, n x s sprite): one
     * of sprites 1703-1705; b monster types (each b type, b patrol range, b move, b speed, utf
     * name, b patrol frames (b n, n frames), b frame rows (each b n, n frames), b regions (each s
     * x, s y, s w, s h), b meshes (each b n, n x (b region, s dx, s dy))): 1 walks, 2 stands and is
     * scripted; b skills (each b id, b type, b kind, i cooldown, s range across, s range up and
     * down, b most targets, b hit grid, b steps, per step b pose, b animation, b arrow): 0 strike,
     * 1 throw (with the arrow marker), 2 heal (kind 2, a self skill); b person templates (each b
     * index, b kind, b first part, b second part, b third part, utf name): PERSON_TEMPLATES; b
     * effect templates (each b kind, b stat, b value): kind 0, the heal's (stat 1 acts on nothing,
     * value 2 the heal's id; kind 0 is also the effect id of the skills, which the data leaves 0).
     */
    public static Out worldData(int heroId, int heroClass) throws IOException {
        Out o = new Out().i(heroId).b(heroClass).utf(heroClass == 1 ? "Sword" : "Dart");
        o.s(140);
        for (int i = 0; i < 140; i++) {
            o.b(0).b(3);
            for (int f = 0; f < 3; f++) o.s(1700 + f).b(0).b(-4 * f);
        }
        o.b(1).b(3).s(1700).s(1701).s(1702);
        o.b(1).b(3).s(1703).s(1704).s(1705);
        o.b(6);
        o.b(1).b(30).b(1).b(1).utf("Biter").b(0).b(0).b(0).b(0);
        // The shooter is scripted: patrol and rows 0 and 1 (near, far) of frames 0 and 1, row 2 its
        // attack, drawn from one region (its whole image) lifted by a pixel per frame.
        o.b(2).b(0).b(0).b(0).utf("Shooter").b(2).b(0).b(1).b(3).b(2).b(0).b(1).b(2).b(0).b(1).b(4).b(0).b(1).b(2).b(3);
        o.b(1).s(0).s(0).s(26).s(30);
        o.b(4);
        for (int f = 0; f < 4; f++) o.b(1).b(0).s(-13).s(-29 - f);
        String[] names = {"Cave bat", "Cave spider", "Cave golem", "Pig"};
        int[] kinds = {198, 199, 200, 221}; // the quest maps' kinds
        for (int k = 0; k < kinds.length; k++) o.b(kinds[k]).b(0).b(0).b(0).utf(names[k]).b(0).b(0).b(0).b(0);
        o.b(3);
        o.b(0).b(1).b(0).i(600).s(100).s(30).b(1).b(1);
        o.b(4).b(0).b(0).b(0).b(0).b(1).b(0).b(0).b(0).b(0).b(0).b(0).b(0);
        o.b(1).b(1).b(0).i(1000).s(140).s(40).b(2).b(1);
        o.b(4).b(0).b(0).b(1).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0);
        o.b(2).b(2).b(2).i(3000).s(0).s(0).b(0).b(1);
        o.b(4).b(0).b(2).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0);
        o.b(PERSON_TEMPLATES.length);
        for (int i = 0; i < PERSON_TEMPLATES.length; i++) {
            for (int v : PERSON_TEMPLATES[i]) o.b(v);
            o.utf(PERSON_NAMES[i]);
        }
        o.b(1).b(0).b(1).b(2);
        return o;
    }

    /**
     * The persons' templates: index (the client's Enemy.templates; 13 is the one the bot's "/28"
     * walks to, 43 the one whose menu "/43" picks), kind 0 (drawn from three part tables), and
     * the part tables of the client's World.tables: first (10 frames), second (the head, 8),
     * third (18).
     */
    public static final int[][] PERSON_TEMPLATES = {{13, 0, 9, 11, 10}, {43, 0, 0, 2, 1}};
    public static final String[] PERSON_NAMES = {"Elder", "Trader"};

    /**
     * The persons of a map, each state 1, x, y, template: on the start map (1) persons 13 and 43
     * stand on the ground beyond the wall, out of reach of the fights at the start.
     */
    public static int[][] persons(int map) {
        return map == 1 ? new int[][] {{1, 340, Hero.START_Y, 13}, {1, 380, Hero.START_Y, 43}} : new int[0][];
    }

    /** Side of an Effect's square image: 12 px and 2 more per id step. */
    public static int effectSize(int id) {
        return 12 + 2 * (id & 7);
    }

    /** An Effect's image: a PNG square of one colour made from its id. */
    public static byte[] effectImage(int id) throws IOException {
        int size = effectSize(id);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int color = 0xff0000 >> (id % 3 * 8) | 0x00ff00 >> (id % 2 * 8);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * An Effect's sprite data as Effect.parseData reads it: one region (the whole image; skip
     * byte, x, y, w, h), two frames of one point each (s dx, s dy, b region) that lift the
     * region, centred, by 0 and 4 px, and the frame order 0, 0, 1, 1.
     */
    public static byte[] effectData(int id) throws IOException {
        int size = effectSize(id);
        Out o = new Out();
        o.b(1).b(0).b(0).b(0).b(size).b(size);
        o.s(2);
        o.b(1).s(-size / 2).s(-size / 2).b(0);
        o.b(1).s(-size / 2).s(-size / 2 - 4).b(0);
        o.s(4).s(0).s(0).s(1).s(1);
        return o.bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        StandInServer server = new StandInServer(port);
        System.out.println("stand-in server listening on localhost:" + server.getPort());
        server.run();
    }
}
