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
        public int row, part, level = 1, map = 1, x = 120, y = 160;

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
    private final Random random = new Random();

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
            DataInputStream body = m.in();
            if (m.type == -29 && m.sub == -127) {
                user = body.readUTF();
                reply(m, heroList());
            } else if (m.type == -28 && m.sub == -125) {
                String name = body.readUTF();
                int row = body.readByte();
                int part = body.readByte();
                synchronized (StandInServer.this) {
                    if (user != null && name.length() > 0 && find(name) == null) {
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
                    reply(m, o);
                }
            }
        }

        private Hero find(String name) {
            if (user == null) return null;
            for (Hero h : heroes(user)) {
                if (h.name.equals(name)) return h;
            }
            return null;
        }

        /** count, then per character: name, class row, part id, level. */
        private Out heroList() throws IOException {
            Out o = new Out();
            synchronized (StandInServer.this) {
                List<Hero> list = user == null ? new ArrayList<Hero>() : heroes(user);
                o.b(list.size());
                for (Hero h : list) {
                    o.utf(h.name).b(h.row).b(h.part).s(h.level);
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
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        StandInServer server = new StandInServer(port);
        System.out.println("stand-in server listening on localhost:" + server.getPort());
        server.run();
    }
}
