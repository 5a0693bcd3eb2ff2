/*
 * Builds the client's outgoing messages and passes each one to the shared connection. Each public
 * send method creates a DataStream whose constructor byte is a message type read from the static
 * opcodes table, writes its fields through getDataOut() in a fixed order, hands the stream to
 * connection.read and then closes it. The helpers beginPacket, beginRequest and beginReply add a
 * second level: they create the stream under type opcodes[1], opcodes[0] or opcodes[2] and write
 * the caller's sub-code as the first payload byte. cinitclone fills the opcodes table from the
 * static initializer, and getInstance hands out one shared sender whose connection is fixed when
 * that sender is built. Most methods print and swallow their exceptions, so callers get no failure
 * signal, and lastX/lastY are the only per-instance state.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender {

	static {
		// Registers the class with Static.regClass and then fills the table. cinitclone must have
		// run before any send method indexes opcodes. A static block runs only once per class
		// load, so after clears() nulls the table, cinitclone has to be called again by hand
		// before anything is sent.
		Static.regClass(54);
		cinitclone();
	}

	/**
	 * Holds 139 message types, sub-codes and comparison constants, read by index throughout the
	 * class. Some entries act as plain numbers rather than types, such as opcodes[4] = 0 for loop
	 * starts and for zero fields, and opcodes[10] = 1 as a threshold and mode value.
	 */
	private static int[] opcodes;

	/**
	 * Lazily created shared sender returned by getInstance; clears() sets it back to null.
	 */
	private static PacketSender instance;

	/**
	 * Taken once from SocketClient.getInstance() by the instance initializer, so a sender keeps
	 * the connection object that existed when it was built. Every send passes its finished stream
	 * to this object's read method.
	 */
	private DataReader connection;
	/**
	 * Last coordinates sent by sendPosition. Both start at 0, so a first call with (0, 0) sends
	 * nothing.
	 */
	private int lastY;
	private int lastX;

	{

		connection = SocketClient.getInstance();

	}

	/**
	 * Sends arg1 and then arg2 as ints under beginPacket with sub-code opcodes[36]. sendIntK uses
	 * the same sub-code under beginReply, so the two messages differ in their outer type and
	 * payload.
	 */
	public final void sendIntPair(final int arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[36]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			v1.getDataOut().writeInt(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			// finally runs after both the normal path and the catch block's return, so once the
			// stream exists it is closed whether or not the send succeeded; the v0_2 alias exists
			// so this block can reach the stream.
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginReply with sub-code opcodes[86]. writeUTF writes a two-byte
	 * length and then modified UTF-8. A string whose encoding exceeds 65535 bytes makes writeUTF
	 * throw, and then read is never reached.
	 */
	public final void sendStringMessage(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[86]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one short under type opcodes[129], with no sub-code. writeShort keeps only the low 16
	 * bits, so 70000 goes out as 4464.
	 */
	public final void sendShort(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[129]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Calls sendClientInfo first, so the client-info stream reaches the connection before the
	 * login stream. An IOException there is printed inside sendClientInfo and the login is still
	 * sent. The login body uses beginRequest with sub-code opcodes[5]: the three caller strings in
	 * argument order, two zero-length strings, the stored preference "random", then
	 * GameMidlet.localeId as one byte.
	 */
	public final void sendLogin(final String arg11, final String arg12, final String arg13) {
		this.sendClientInfo();
		try {
			final DataStream v2 = PacketSender.beginRequest((byte) PacketSender.opcodes[5]);
			v2.getDataOut().writeUTF(arg11);
			v2.getDataOut().writeUTF(arg12);
			v2.getDataOut().writeUTF(arg13);
			v2.getDataOut().writeUTF("");
			v2.getDataOut().writeUTF("");
			v2.getDataOut().writeUTF(Prefs.getString("random"));
			v2.getDataOut().writeByte(GameMidlet.localeId);
			// read is reached only after all seven fields were written. Only IOException is
			// caught, so any other exception reaches the caller.
			this.connection.read(v2);
			v2.closeStreams();
		} catch (IOException v2_1) {
			v2_1.printStackTrace();
			return;
		}
	}

	/**
	 * Uses the bag item at index: the use message of sendByteH (type 11, b index); the server
	 * answers with code 11 (ServerLink).
	 */
	public final void useItem(final int index) {
		this.sendByteH(index);
	}

	/**
	 * Makes this skill the one in use again (Unit.updateSnapshot): 41, as sendShortT.
	 */
	public final void sendSelect(final int id) {
		this.sendShortT(id);
	}

	/**
	 * Asks to leave the map (safe-zone exit): plain type 5, no payload.
	 */
	public final void sendExitRequest() {
		try {
			final DataStream v1 = new DataStream((byte) 5);
			this.connection.read(v1);
			v1.closeStreams();
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
		}
	}

	/**
	 * Sends arg1 and then arg2 as single bytes under type opcodes[60]. writeByte keeps only the
	 * low 8 bits of each value, so 256 is sent as 0.
	 */
	public final void sendBytePair(final int arg1, final int arg2) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[60]);
			v0_3 = v1_1;
			v1_1.getDataOut().writeByte(arg1);
			v1_1.getDataOut().writeByte(arg2);
			this.connection.read(v1_1);
			return;
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Uses the same short encoding as sendShort, but under type opcodes[56].
	 */
	public final void sendShortValue(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[56]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes the amount of arg4, then the amount of each arg5 entry in slots 0 to 23 (opcodes[4] =
	 * 0 up to opcodes[21] = 24) whose template.kind is opcodes[123], [124] or [126]. No count is
	 * written, so the payload is one byte plus one per match. arg5 must have at least 24 slots.
	 * sendUnitsB sends the same type but scans the whole array and validates first.
	 */
	public final void sendUnitSelection(final Character arg4, final Character[] arg5) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[125]);
			v0_3 = v1_1;
			v0_3.getDataOut().writeByte(arg4.amount);
			int v2 = PacketSender.opcodes[4];
			while (v2 < PacketSender.opcodes[21]) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[123]
						|| arg5[v2].template.kind == PacketSender.opcodes[124]
						|| arg5[v2].template.kind == PacketSender.opcodes[126])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[43]; writeInt always writes four bytes, high byte first.
	 */
	public final void sendInt(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[43]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under beginPacket with sub-code opcodes[15]. sendByteShortI uses the same
	 * sub-code under beginReply with a byte and a short.
	 */
	public final void sendByteValue(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[15]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes the amount of every non-null arg4 entry in index order, with no count and no kind
	 * filter. Null slots are skipped, so [a, null, b] yields two bytes. sendUnitListF builds the
	 * same type after Config.instance.validate.
	 */
	public final void sendUnitList(final Character[] arg4) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[39]);
			v0_3 = v1_1;
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg4.length) {
				if (arg4[v2] != null) {
					v1_1.getDataOut().writeByte(arg4[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[7] and no payload. sendStringS uses
	 * the same sub-code under beginRequest.
	 */
	public final void sendSignal() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[7]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[64].
	 */
	public final void sendSignalB0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[64]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Reads facing2 from the shared Unit when the call is made and sends it as one byte under type
	 * opcodes[78]. Unit.getInstance() is called inside the try, so a failure there is printed like
	 * a write error.
	 */
	public final void sendCurrentPhase() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[78]);
			v0_2 = v1;
			v1.getDataOut().writeByte(Unit.getInstance().facing2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Creates the sender on first use and returns that same object afterwards. After clears(), the
	 * next call builds a new sender, which takes whatever SocketClient.getInstance() returns at
	 * that moment.
	 */
	public static PacketSender getInstance() {
		if (PacketSender.instance == null) {
			PacketSender.instance = new PacketSender();
		}

		return PacketSender.instance;
	}

	/**
	 * Sends one byte under type opcodes[57].
	 */
	public final void sendByteValueE(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[57]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Calls Config.instance.validate before the try, so an exception it throws reaches the caller
	 * instead of being printed. It then writes the amounts of all non-null arg5 entries, in index
	 * order, under type opcodes[37].
	 */
	public final void sendUnitListB(final Character[] arg5) {
		Config.instance.validate();
		DataStream v1 = null;
		try {
			v1 = new DataStream((byte) PacketSender.opcodes[37]);
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null) {
					v1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1);
			return;
		} catch (Exception v0) {
			v0.printStackTrace();
			return;
		} finally {
			v1.closeStreams();
		}
	}

	/**
	 * Writes arg6 as an int, then the number of non-null arg7 entries as one byte, then each of
	 * their amounts. The count must come before the amounts, which is why a separate first pass
	 * counts them. For example, arg7 = [a, null, b] gives count 2 followed by a.amount and
	 * b.amount.
	 */
	public final void sendCountedUnits(final int arg6, final Character[] arg7) {
		DataStream v0_3 = null;
		try {
			final DataStream v2 = new DataStream((byte) PacketSender.opcodes[49]);
			v0_3 = v2;
			v2.getDataOut().writeInt(arg6);
			int v1 = PacketSender.opcodes[4];
			int v3;
			for (v3 = PacketSender.opcodes[4]; v3 < arg7.length; ++v3) {
				if (arg7[v3] != null) {
					++v1;
				}
			}

			// Only the low 8 bits of the count are written, so the count byte and the number of
			// amount bytes that follow agree only for up to 255 non-null entries.
			v2.getDataOut().writeByte(v1);
			v3 = PacketSender.opcodes[4];
			while (v3 < arg7.length) {
				if (arg7[v3] != null) {
					v2.getDataOut().writeByte(arg7[v3].amount);
				}

				++v3;
			}

			this.connection.read(v2);
			return;
		} catch (Exception v2_1) {
			v2_1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends three strings in argument order under beginRequest with sub-code opcodes[131]. Only
	 * IOException is caught, so other runtime exceptions reach the caller.
	 */
	public final void sendStringTriple(final String arg4, final String arg5, final String arg6) {
		try {
			final DataStream v0 = PacketSender.beginRequest((byte) PacketSender.opcodes[131]);
			v0.getDataOut().writeUTF(arg4);
			v0.getDataOut().writeUTF(arg5);
			v0.getDataOut().writeUTF(arg6);
			this.connection.read(v0);
			v0.closeStreams();
		} catch (IOException v0_1) {
			v0_1.printStackTrace();
			return;
		}
	}

	/**
	 * Sends arg1 as one byte and then arg2 as a string, under type opcodes[132].
	 */
	public final void sendByteString(final byte arg1, final String arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[132]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			v1.getDataOut().writeUTF(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Builds the beginPacket framing by hand, with type opcodes[1] and sub-code opcodes[11], then
	 * writes arg3. The stream is created outside the try, and read is called after the try block
	 * whether or not the writes threw.
	 */
	public final void sendStringWithCode(final String arg3) {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[1]);

		try {
			v0.getDataOut().writeByte(PacketSender.opcodes[11]);
			v0.getDataOut().writeUTF(arg3);
		} catch (Exception v1) {
			v1.printStackTrace();
		}

		this.connection.read(v0);
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[108].
	 */
	public final void sendSignalD0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[108]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[90]. sendStringPair uses the same type with a joined
	 * string followed by a byte.
	 */
	public final void sendStringOpcode90(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[90]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[87].
	 */
	public final void sendStringOpcode87(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[87]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[85] and no payload.
	 */
	public final void sendSignalE0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[85]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one short under type opcodes[28].
	 */
	public final void sendShortF(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[28]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[102].
	 */
	public final void sendIntG(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[102]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes arg6 as one boolean byte (1 or 0), the amount of arg4, then the amounts of all
	 * non-null arg5 entries, under type opcodes[38]. sendUnitsWithFlag produces the same layout
	 * with the flag fixed to false and without the validate call.
	 */
	public final void sendUnitsFlag(final Character arg4, final Character[] arg5, final boolean arg6) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[38]);
			v0_3 = v1_1;
			v1_1.getDataOut().writeBoolean(arg6);
			v1_1.getDataOut().writeByte(arg4.amount);
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[32]. sendByteQ2 uses the same sub-code
	 * under beginReply with a byte.
	 */
	public final void sendIntH(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[32]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[104]. sendIntL uses that sub-code
	 * under beginReply with an int.
	 */
	public final void sendSignalF0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[104]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[99].
	 */
	public final void sendSignalG0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[99]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one short under type opcodes[30].
	 */
	public final void sendShortArg(final short arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[30]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[45].
	 */
	public final void sendIntI(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[45]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg1 and then arg2 as bytes under type opcodes[13].
	 */
	public final void sendBytePairC(final int arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[13]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			v1.getDataOut().writeByte(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Type opcodes[138] carries a leading selector byte before its short. Here the selector is
	 * opcodes[51] = 2, while sendShortB uses opcodes[10] = 1 with the same type.
	 */
	public final void sendByteShortJ(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[138]);
			v0_2 = v1;
			v1.getDataOut().writeByte(PacketSender.opcodes[51]);
			v1.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends x and y as two shorts under type opcodes[10], and skips the call when both equal the
	 * last values sent. For example, after (5, 7) a second (5, 7) returns at once, while (5, 8) is
	 * sent.
	 */
	public final void sendPosition(final int arg7, final int arg8) {
		try {
			// nothing is sent while the position is unchanged
			if (arg7 - this.lastX == 0 && arg8 - this.lastY == 0) {
				return;
			}

			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[10]);
			v1.getDataOut().writeShort(arg7);
			v1.getDataOut().writeShort(arg8);
			// The remembered position is updated before read. If read throws, the next call with
			// the same coordinates is treated as already sent and returns early.
			this.lastX = arg7;
			this.lastY = arg8;
			this.connection.read(v1);
			v1.closeStreams();
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[36].
	 */
	public final void sendIntK(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[36]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[104].
	 */
	public final void sendIntL(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[104]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes arg1 as a byte and appends arg2 as an int only when arg2 > opcodes[10], which is 1.
	 * So arg2 of 1, 0 or any negative value gives a one-byte payload, while arg2 = 5 gives five
	 * bytes.
	 */
	public final void sendByteOptionalInt(final int arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[22]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			if (arg2 > PacketSender.opcodes[10]) {
				v1.getDataOut().writeInt(arg2);
			}

			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends seven strings in argument order under type opcodes[134]. If any writeUTF throws, read
	 * is skipped and nothing reaches the connection.
	 */
	public final void sendSevenStrings(final String arg4, final String arg5, final String arg6, final String arg7, final String arg8, final String arg9, final String arg10) {
		try {
			final DataStream v0 = new DataStream((byte) PacketSender.opcodes[134]);
			v0.getDataOut().writeUTF(arg4);
			v0.getDataOut().writeUTF(arg5);
			v0.getDataOut().writeUTF(arg6);
			v0.getDataOut().writeUTF(arg7);
			v0.getDataOut().writeUTF(arg8);
			v0.getDataOut().writeUTF(arg9);
			v0.getDataOut().writeUTF(arg10);
			this.connection.read(v0);
			v0.closeStreams();
		} catch (Exception v0_1) {
			v0_1.printStackTrace();
		}
	}

	/**
	 * Sends arg1 and then arg2 as bytes under type opcodes[27].
	 */
	public final void sendBytePairF(final int arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[27]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			v1.getDataOut().writeByte(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes the selector opcodes[10] = 1 and then the short, under the type opcodes[138] that
	 * sendByteShortJ also uses.
	 */
	public final void sendShortB(final short arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[138]);
			v0_2 = v1;
			v1.getDataOut().writeByte(PacketSender.opcodes[10]);
			v1.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[105]. sendSignalI0 uses that sub-code
	 * under beginPacket.
	 */
	public final void sendIntM(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[105]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg1 as an int and then arg2 as a byte, under type opcodes[14].
	 */
	public final void sendIntByte(final int arg1, final int arg2) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[14]);
			v0_3 = v1_1;
			v1_1.getDataOut().writeInt(arg1);
			v1_1.getDataOut().writeByte(arg2);
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends World.currentMap, read when the call is made, as one byte under beginPacket with
	 * sub-code opcodes[120].
	 */
	public final void sendAvatarByte() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[120]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(World.currentMap);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Returns before any stream is built when TextUtil.isEmpty reports arg1 as empty; otherwise
	 * the string is sent under type opcodes[61].
	 */
	public final void sendStringChecked(final String arg1) {
		if (TextUtil.isEmpty(arg1)) {
			return;
		}

		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[61]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Carries one byte, the current World.currentMap, under beginPacket with sub-code
	 * opcodes[105].
	 */
	public final void sendSignalI0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[105]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(World.currentMap);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[89].
	 */
	public final void sendStringF(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[89]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends three bytes in argument order under beginPacket with sub-code opcodes[79].
	 * sendSignalO0 uses that sub-code under beginReply.
	 */
	public final void sendThreeBytes(final int arg1, final int arg2, final int arg3) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[79]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[19].
	 */
	public final void sendByteN(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[19]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Uses the same type opcodes[125] and kind filter as sendUnitSelection, but scans every slot
	 * of arg5 and validates first, outside the try.
	 */
	public final void sendUnitsB(final Character arg4, final Character[] arg5) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[125]);
			v0_3 = v1_1;
			v1_1.getDataOut().writeByte(arg4.amount);
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[123]
						|| arg5[v2].template.kind == PacketSender.opcodes[124]
						|| arg5[v2].template.kind == PacketSender.opcodes[126])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[73]. sendSignalU0 uses that sub-code
	 * under beginPacket.
	 */
	public final void sendIntO(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[73]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[66].
	 */
	public final void sendSignalJ0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[66]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under beginReply with sub-code opcodes[75]. sendStringO uses that sub-code
	 * under beginPacket.
	 */
	public final void sendByteP(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[75]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[74].
	 */
	public final void sendStringG(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[74]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under beginReply with sub-code opcodes[76]. sendStringI uses that sub-code
	 * under beginPacket.
	 */
	public final void sendByteQ(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[76]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[70].
	 */
	public final void sendIntR(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[70]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[26] directly, with no sub-code and no payload.
	 */
	public final void sendSignalK0() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[26]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[71].
	 */
	public final void sendIntS(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[71]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[82]. sendIntPairJ uses that sub-code
	 * under beginPacket.
	 */
	public final void sendSignalL0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[82]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Creates a stream of type opcodes[1] and writes arg3 as its first byte, so each caller's
	 * payload follows that sub-code. An IOException from the write goes to the caller's catch.
	 */
	private static DataStream beginPacket(final byte arg3) throws IOException {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[1]);
		v0.getDataOut().writeByte(arg3);
		return v0;
	}

	/**
	 * The first pass writes the amount of only the first entry whose kind is opcodes[122] or
	 * opcodes[20], then stops, so at most one such byte appears and none if nothing matches. The
	 * second pass writes every entry of kind opcodes[123] or opcodes[124]. For example, kinds [10,
	 * 455, 11, 456] send the amounts of slots 0, 1 and 3.
	 */
	public final void sendUnitsC(final Character[] arg5) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[121]);
			v0_3 = v1_1;
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[122]
						|| arg5[v2].template.kind == PacketSender.opcodes[20])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
					break;
				}

				++v2;
			}

			// Resets the index so the second pass starts again from slot 0, independent of where
			// the first pass stopped.
			v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[123]
						|| arg5[v2].template.kind == PacketSender.opcodes[124])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one boolean under beginReply with sub-code opcodes[80]; writeBoolean writes a single
	 * byte, 1 or 0.
	 */
	public final void sendFlag(final boolean arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[80]);
			v0_2 = v1;
			v0_2.getDataOut().writeBoolean(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	public final void sendUnitsWithFlag(final Character arg5, final Character[] arg6) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[38]);
			v0_3 = v1_1;
			// opcodes[4] is 0, so this always writes false.
			v1_1.getDataOut().writeBoolean(PacketSender.opcodes[4] != 0);
			v1_1.getDataOut().writeByte(arg5.amount);
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg6.length) {
				if (arg6[v2] != null) {
					v1_1.getDataOut().writeByte(arg6[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Writes the string, then arg3.length as an int, then the raw bytes, then arg4 as a trailing
	 * byte, under beginReply with sub-code opcodes[94]. The length prefix marks where the raw
	 * bytes end and arg4 begins.
	 */
	public final void sendBlob(final String arg2, final byte[] arg3, final byte arg4) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[94]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg2);
			v0_2.getDataOut().writeInt(arg3.length);
			v0_2.getDataOut().write(arg3);
			v0_2.getDataOut().writeByte(arg4);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one short under type opcodes[24].
	 */
	public final void sendShortT(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[24]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[42].
	 */
	public final void sendIntU(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[42]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginPacket with sub-code opcodes[112].
	 */
	public final void sendStringH(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[112]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[119].
	 */
	public final void sendIntV(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[119]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg2 and then arg3 as bytes under type opcodes[9]. The stream is created before the
	 * try, so only the writes, read and closeStreams fall under the catch.
	 */
	public final void sendBytePairH(final int arg2, final int arg3) {
		final DataStream v1 = new DataStream((byte) PacketSender.opcodes[9]);
		try {
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			this.connection.read(v1);
			v1.closeStreams();
		} catch (Exception v1_1) {
			// failures are ignored silently
		}
	}

	/**
	 * arg5 selects the layout after the mode byte. Mode 0 sends arg6, arg7 and every non-null arg8
	 * amount. Mode opcodes[10] = 1 sends arg7 and the arg8 amounts. Mode opcodes[51] = 2 or
	 * opcodes[136] = 3 sends arg7 only. Any other mode sends the mode byte alone. arg6 is read
	 * only in mode 0, and arg8 only in modes 0 and 1.
	 */
	public final void sendOrders(final byte arg5, final Character arg6, final Character arg7,
			final Character[] arg8) {
		Config.instance.validate();
		DataStream v1 = null;
		try {
			v1 = new DataStream((byte) PacketSender.opcodes[135]);
			v1.getDataOut().writeByte(arg5);
			if (arg5 == 0) {
				v1.getDataOut().writeByte(arg6.amount);
				v1.getDataOut().writeByte(arg7.amount);
				int v0_1 = PacketSender.opcodes[4];
				while (v0_1 < arg8.length) {
					if (arg8[v0_1] != null) {
						v1.getDataOut().writeByte(arg8[v0_1].amount);
					}

					++v0_1;
				}
			} else if (arg5 == PacketSender.opcodes[10]) {
				v1.getDataOut().writeByte(arg7.amount);
				int v0_2 = PacketSender.opcodes[4];
				while (v0_2 < arg8.length) {
					if (arg8[v0_2] != null) {
						v1.getDataOut().writeByte(arg8[v0_2].amount);
					}

					++v0_2;
				}
			} else if (arg5 == PacketSender.opcodes[51] || arg5 == PacketSender.opcodes[136]) {
				v1.getDataOut().writeByte(arg7.amount);
			}

			this.connection.read(v1);
		} catch (Exception v0) {
			v0.printStackTrace();
			return;
		} finally {
			v1.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[25].
	 */
	public final void sendSignalM0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[25]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginPacket with sub-code opcodes[76].
	 */
	public final void sendStringI(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[76]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[101].
	 */
	public final void sendSignalN0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[101]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[103]. sendStringN uses that sub-code
	 * under beginPacket.
	 */
	public final void sendIntW(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[103]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[83].
	 */
	public final void sendByteX(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[83]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg2's amount as a byte, then arg3 as an int, under type opcodes[117].
	 */
	public final void sendUnitInt(final Character arg2, final int arg3) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[117]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg2.amount);
			v1.getDataOut().writeInt(arg3);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes arg5's amount, then the amount of every arg6 entry whose kind is opcodes[128],
	 * counting them in v2. The stream is passed to read only when at least opcodes[39] = 20 such
	 * entries were found. With 19, Config.showMessage shows R.needTransferStonesMsg and the
	 * finally block closes the stream unsent.
	 */
	public final void sendUnitAndCount(final Character arg5, final Character[] arg6) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[127]);
			v0_3 = v1_1;
			v1_1.getDataOut().writeByte(arg5.amount);
			int v2 = PacketSender.opcodes[4];
			for (int v3 = PacketSender.opcodes[4]; v3 < arg6.length; ++v3) {
				if (arg6[v3] != null && arg6[v3].template.kind == PacketSender.opcodes[128]) {
					v1_1.getDataOut().writeByte(arg6[v3].amount);
					++v2;
				}
			}

			if (v2 < PacketSender.opcodes[39]) {
				Config.showMessage(R.needTransferStonesMsg);
				return;
			} else {
				this.connection.read(v1_1);
				return;
			}
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends arg1 as a short and then arg2 as a string, under type opcodes[31]. sendShortStringByte
	 * appends a byte to the same type.
	 */
	public final void sendShortString(final short arg1, final String arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[31]);
			v0_2 = v1;
			v1.getDataOut().writeShort(arg1);
			v1.getDataOut().writeUTF(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[67].
	 */
	public final void sendIntY(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[67]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[44].
	 */
	public final void sendByteZ(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[44]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Uses the same two-pass layout and type opcodes[121] as sendUnitsC, but both passes cover
	 * only slots 0 to 23, so arg5 needs at least 24 entries. There is no validate call.
	 */
	public final void sendUnitListD(final Character[] arg5) {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[121]);
			v0_3 = v1_1;
			int v2 = PacketSender.opcodes[4];
			while (v2 < PacketSender.opcodes[21]) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[122]
						|| arg5[v2].template.kind == PacketSender.opcodes[20])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
					break;
				}

				++v2;
			}

			v2 = PacketSender.opcodes[4];
			while (v2 < PacketSender.opcodes[21]) {
				if (arg5[v2] != null && (arg5[v2].template.kind == PacketSender.opcodes[123]
						|| arg5[v2].template.kind == PacketSender.opcodes[124])) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[79].
	 */
	public final void sendSignalO0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[79]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[115].
	 */
	public final void sendIntA(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[115]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Builds the beginPacket framing by hand with sub-code opcodes[3], then writes a string and
	 * two bytes. opcodes[3] is also the sub-code sendClientInfo uses under beginRequest. As in
	 * sendStringWithCode, read runs after the try whatever the writes did.
	 */
	public final void sendStringBytes(final String arg6, final int arg7, final int arg8) {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[1]);
		try {
			v0.getDataOut().writeByte(PacketSender.opcodes[3]);
			v0.getDataOut().writeUTF(arg6);
			v0.getDataOut().writeByte(arg7);
			v0.getDataOut().writeByte(arg8);
		} catch (Exception v1) {
			v1.printStackTrace();
		}

		this.connection.read(v0);
	}

	/**
	 * Sends one string under beginReply with sub-code opcodes[95].
	 */
	public final void sendStringJ(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[95]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[18].
	 */
	public final void sendByteB(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[18]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes the element count as one byte, then each element's attackStyle as an int, under type
	 * opcodes[84]. Every element must be a Unit; otherwise the cast throws, the exception is
	 * printed and read is never reached.
	 */
	public final void sendIndexList(final SyncVector arg5) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[84]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg5.size());
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.size()) {
				final Unit v3 = (Unit) arg5.elementAt(v2);
				v1.getDataOut().writeInt(v3.attackStyle);
				++v2;
			}

			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginReply with sub-code opcodes[35]. sendIntN uses that sub-code under
	 * beginPacket.
	 */
	public final void sendIntC(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[35]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[41].
	 */
	public final void sendIntD(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[41]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[81] directly, with no payload.
	 */
	public final void sendSignalP0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[81]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Joins arg2 and arg3 with one space into a single string and sends it, followed by arg4,
	 * under type opcodes[90]. For example, ("ab", "cd") becomes "ab cd", and a null part is
	 * appended as the text null. Exceptions here are dropped without printing.
	 */
	public final void sendStringPair(final String arg2, final String arg3, final byte arg4) {
		DataStream v0_2 = null;
		final String v1 = new StringBuffer(String.valueOf(arg2)).append(" ").append(arg3).toString();
		try {
			final DataStream v2 = new DataStream((byte) PacketSender.opcodes[90]);
			v0_2 = v2;
			v2.getDataOut().writeUTF(v1);
			v2.getDataOut().writeByte(arg4);
			this.connection.read(v2);
		} catch (Exception v2_1) {
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Allocates and fills the table. The static initializer calls it, and it must be called again
	 * after clears() has nulled the table. Every sender indexes these entries directly, so
	 * changing one value changes each message or comparison that uses that index.
	 */
	public static void cinitclone() {
		PacketSender.opcodes = new int[139];
		PacketSender.opcodes[0] = -29;
		PacketSender.opcodes[1] = -28;
		PacketSender.opcodes[2] = -30;
		PacketSender.opcodes[3] = -125;
		PacketSender.opcodes[4] = 0;
		PacketSender.opcodes[5] = -127;
		PacketSender.opcodes[6] = 118;
		PacketSender.opcodes[7] = -122;
		PacketSender.opcodes[8] = -17;
		PacketSender.opcodes[9] = 28;
		PacketSender.opcodes[10] = 1;
		PacketSender.opcodes[11] = -126;
		PacketSender.opcodes[12] = -108;
		PacketSender.opcodes[13] = 42;
		PacketSender.opcodes[14] = 94;
		PacketSender.opcodes[15] = -109;
		PacketSender.opcodes[16] = 15;
		PacketSender.opcodes[17] = 108;
		PacketSender.opcodes[18] = 16;
		PacketSender.opcodes[0x13] = 17;
		PacketSender.opcodes[20] = 11;
		PacketSender.opcodes[21] = 24;
		PacketSender.opcodes[0x16] = 14;
		PacketSender.opcodes[23] = 1 ^ 0xc;
		PacketSender.opcodes[24] = 41;
		PacketSender.opcodes[0x19] = -77;
		PacketSender.opcodes[26] = 36;
		PacketSender.opcodes[0x1B] = 12;
		PacketSender.opcodes[28] = 40;
		PacketSender.opcodes[0x1D] = 29;
		PacketSender.opcodes[30] = 34;
		PacketSender.opcodes[0x1F] = 92;
		PacketSender.opcodes[32] = -(3 ^ 0x64);
		PacketSender.opcodes[33] = -107;
		PacketSender.opcodes[34] = -106;
		PacketSender.opcodes[35] = -105;
		PacketSender.opcodes[36] = -104;
		PacketSender.opcodes[37] = 19;
		PacketSender.opcodes[38] = 21;
		PacketSender.opcodes[39] = 20;
		PacketSender.opcodes[40] = 22;
		PacketSender.opcodes[41] = 44;
		PacketSender.opcodes[42] = 99;
		PacketSender.opcodes[43] = 106;
		PacketSender.opcodes[44] = 107;
		PacketSender.opcodes[45] = 66;
		PacketSender.opcodes[46] = 56;
		PacketSender.opcodes[47] = 57;
		PacketSender.opcodes[48] = 46;
		PacketSender.opcodes[49] = 45;
		PacketSender.opcodes[50] = 4;
		PacketSender.opcodes[51] = 2;
		PacketSender.opcodes[52] = 73;
		PacketSender.opcodes[53] = -1;
		PacketSender.opcodes[0x36] = 60;
		PacketSender.opcodes[55] = 61;
		PacketSender.opcodes[56] = -14;
		PacketSender.opcodes[57] = -12;
		PacketSender.opcodes[58] = -9;
		PacketSender.opcodes[59] = -10;
		PacketSender.opcodes[60] = 0x2d ^ 2;
		PacketSender.opcodes[61] = -23;
		PacketSender.opcodes[62] = -78;
		PacketSender.opcodes[63] = -121;
		PacketSender.opcodes[64] = -120;
		PacketSender.opcodes[65] = -119;
		PacketSender.opcodes[66] = -101;
		PacketSender.opcodes[67] = 43;
		PacketSender.opcodes[68] = 59;
		PacketSender.opcodes[69] = 80;
		PacketSender.opcodes[70] = 81;
		PacketSender.opcodes[71] = 65;
		PacketSender.opcodes[72] = 68;
		PacketSender.opcodes[73] = -79;
		PacketSender.opcodes[74] = 79;
		PacketSender.opcodes[75] = -93;
		PacketSender.opcodes[76] = -87;
		PacketSender.opcodes[77] = -86;
		PacketSender.opcodes[78] = 74;
		PacketSender.opcodes[79] = -88;
		PacketSender.opcodes[80] = -76;
		PacketSender.opcodes[81] = 83;
		PacketSender.opcodes[82] = -85;
		PacketSender.opcodes[83] = 100;
		PacketSender.opcodes[84] = 25;
		PacketSender.opcodes[85] = -84;
		PacketSender.opcodes[86] = -83;
		PacketSender.opcodes[87] = 23;
		PacketSender.opcodes[88] = 93;
		PacketSender.opcodes[89] = -20;
		PacketSender.opcodes[90] = -21;
		PacketSender.opcodes[91] = -22;
		PacketSender.opcodes[92] = -19;
		PacketSender.opcodes[93] = -99;
		PacketSender.opcodes[94] = -67;
		PacketSender.opcodes[95] = -65;
		PacketSender.opcodes[96] = -97;
		PacketSender.opcodes[97] = -115;
		PacketSender.opcodes[98] = -113;
		PacketSender.opcodes[99] = -112;
		PacketSender.opcodes[100] = -111;
		PacketSender.opcodes[101] = -114;
		PacketSender.opcodes[102] = -63;
		PacketSender.opcodes[103] = -61;
		PacketSender.opcodes[104] = -62;
		PacketSender.opcodes[105] = -60;
		PacketSender.opcodes[106] = -95;
		PacketSender.opcodes[107] = -94;
		PacketSender.opcodes[108] = -92;
		PacketSender.opcodes[109] = -90;
		PacketSender.opcodes[110] = -89;
		PacketSender.opcodes[111] = -91;
		PacketSender.opcodes[112] = -70;
		PacketSender.opcodes[113] = -68;
		PacketSender.opcodes[114] = -69;
		PacketSender.opcodes[115] = -102;
		PacketSender.opcodes[116] = -82;
		PacketSender.opcodes[117] = 102;
		PacketSender.opcodes[118] = 104;
		PacketSender.opcodes[119] = 105;
		PacketSender.opcodes[120] = -72;
		PacketSender.opcodes[121] = 110;
		PacketSender.opcodes[122] = 10;
		PacketSender.opcodes[123] = 455;
		PacketSender.opcodes[124] = 456;
		PacketSender.opcodes[125] = 111;
		PacketSender.opcodes[126] = 457;
		PacketSender.opcodes[127] = 112;
		PacketSender.opcodes[128] = 454;
		PacketSender.opcodes[129] = 113;
		PacketSender.opcodes[130] = 119;
		PacketSender.opcodes[131] = -123;
		PacketSender.opcodes[132] = 121;
		PacketSender.opcodes[133] = 122;
		PacketSender.opcodes[134] = 123;
		PacketSender.opcodes[135] = 124;
		PacketSender.opcodes[136] = 3;
		PacketSender.opcodes[137] = 126;
		PacketSender.opcodes[138] = 125;
	}

	/**
	 * Sends two strings in argument order under beginPacket with sub-code opcodes[93].
	 */
	public final void sendStringPairA(final String arg1, final String arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[93]);
			v0_2 = v1;
			v1.getDataOut().writeUTF(arg1);
			v1.getDataOut().writeUTF(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginPacket with sub-code opcodes[106].
	 */
	public final void sendStringK(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[106]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg2 as a byte and then arg3 as a short, under beginReply with sub-code opcodes[15].
	 */
	public final void sendByteShortI(final int arg2, final int arg3) {
		DataStream v0_3 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[15]);
			v0_3 = v1;
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeShort(arg3);
			this.connection.read(v1);
		} catch (Exception v2) {
			v2.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[34].
	 */
	public final void sendSignalQ0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[34]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends two bytes, then arg4 as a short only when arg4 > 1. So arg4 = 1 gives a two-byte
	 * payload and arg4 = 300 gives four. sendByteShortD builds the same message after validate.
	 */
	public final void sendThreeBytesB(final int arg2, final int arg3, final int arg4) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[23]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			if (arg4 > PacketSender.opcodes[10]) {
				v1.getDataOut().writeShort(arg4);
			}

			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[92].
	 */
	public final void sendStringL(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[92]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[8] with no payload. There is no try block, so an unchecked
	 * exception from the constructor or from read reaches the caller.
	 */
	public final void sendSignalR0() {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[8]);
		this.connection.read(v0);
		v0.closeStreams();
	}

	/**
	 * Sends one byte under beginReply with sub-code opcodes[77].
	 */
	public final void sendByteE2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[77]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Under beginPacket with sub-code opcodes[133], writes the fixed byte opcodes[50] = 4 and then
	 * arg1. sendByteShort shares this sub-code but lets the caller supply the first byte.
	 */
	public final void sendSubByte(final byte arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[133]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(PacketSender.opcodes[50]);
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[113].
	 */
	public final void sendSignalS0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[113]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a string followed by a zero byte (opcodes[4]) under type opcodes[88].
	 */
	public final void sendStringM(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[88]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			v0_2.getDataOut().writeByte(PacketSender.opcodes[4]);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends World.currentMap as a byte, then arg1 as a string, under beginPacket with sub-code
	 * opcodes[103].
	 */
	public final void sendStringN(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[103]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(World.currentMap);
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Describes the device and client under beginRequest with sub-code opcodes[3], in this fixed
	 * order: client type and scale as bytes, the vibrate flag, screen width and height as ints,
	 * the avatar and full-screen flags, the platform property, a zero byte and a zero int from
	 * opcodes[4], R.languageMode as a byte, the build number as an int, then the version string.
	 * Reordering any of these writes changes the byte layout.
	 */
	public final void sendClientInfo() {
		try {
			final DataStream v1 = PacketSender.beginRequest((byte) PacketSender.opcodes[3]);
			v1.getDataOut().writeByte(GameMidlet.clientType);
			v1.getDataOut().writeByte(ScaledGraphics.scale);
			v1.getDataOut().writeBoolean(Config.vibrate);
			v1.getDataOut().writeInt(Config.screenWidth);
			v1.getDataOut().writeInt(Config.screenHeight);
			v1.getDataOut().writeBoolean(AvatarPanel.hasAvatar);
			v1.getDataOut().writeBoolean(Config.fullScreen);
			v1.getDataOut().writeUTF(System.getProperty("microedition.platform"));
			v1.getDataOut().writeByte(PacketSender.opcodes[4]);
			v1.getDataOut().writeInt(PacketSender.opcodes[4]);
			v1.getDataOut().writeByte(R.languageMode);
			v1.getDataOut().writeInt(GameMidlet.buildNumber);
			v1.getDataOut().writeUTF(GameMidlet.versionString);
			this.connection.read(v1);
			v1.closeStreams();
		} catch (IOException v1_1) {
			v1_1.printStackTrace();
		}
	}

	/**
	 * arg7 = 0 sends nothing. With both lists non-empty, arg7 = 1 selects type opcodes[50] and
	 * arg7 = 2 selects opcodes[52]. The payload is the follower count, each follower's spawnId as
	 * a byte, then one int per unit entry: its attackStyle, or opcodes[53] = -1 for a null entry.
	 * With only followers the type is opcodes[54], and with only units opcodes[55], each without a
	 * count.
	 */
	public final void sendIndexLists(final SyncVector followers, final SyncVector units, final int arg7) {
		if (arg7 == 0) {
			return;
		}

		try {
			// the opcode depends on which of the two lists have entries
			DataStream v1 = null;
			if (followers.size() > 0 && units.size() > 0) {
				if (arg7 == PacketSender.opcodes[10]) {
					v1 = new DataStream((byte) PacketSender.opcodes[50]);
				} else if (arg7 == PacketSender.opcodes[51]) {
					v1 = new DataStream((byte) PacketSender.opcodes[52]);
				}

				v1.getDataOut().writeByte(followers.size());
				int v0_1 = PacketSender.opcodes[4];
				while (v0_1 < followers.size()) {
					final Unit2 v2 = (Unit2) followers.elementAt(v0_1);
					v1.getDataOut().writeByte(v2.spawnId);
					++v0_1;
				}

				v0_1 = PacketSender.opcodes[4];
				while (v0_1 < units.size()) {
					Unit v2_1 = (Unit) units.elementAt(v0_1);
					if (v2_1 != null) {
						v1.getDataOut().writeInt(v2_1.attackStyle);
					} else {
						v1.getDataOut().writeInt(PacketSender.opcodes[53]);
					}

					++v0_1;
				}
			} else if (followers.size() > 0) {
				v1 = new DataStream((byte) PacketSender.opcodes[54]);
				int v0_2 = PacketSender.opcodes[4];
				while (v0_2 < followers.size()) {
					final Unit2 v2_2 = (Unit2) followers.elementAt(v0_2);
					v1.getDataOut().writeByte(v2_2.spawnId);
					++v0_2;
				}
			} else if (units.size() > 0) {
				v1 = new DataStream((byte) PacketSender.opcodes[55]);
				int v0_3 = PacketSender.opcodes[4];
				while (v0_3 < units.size()) {
					final Unit v2_3 = (Unit) units.elementAt(v0_3);
					v1.getDataOut().writeInt(v2_3.attackStyle);
					++v0_3;
				}
			}

			// When both lists are empty no branch assigns v1, so the method returns without
			// sending. Exceptions in this method are dropped without printing.
			if (v1 == null) {
				return;
			} else {
				this.connection.read(v1);
			}
		} catch (Exception v1_1) {
			return;
		}
	}

	/**
	 * Sends one string under beginPacket with sub-code opcodes[75].
	 */
	public final void sendStringO(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[75]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[16].
	 */
	public final void sendByteF(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[16]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[73].
	 */
	public final void sendSignalU0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[73]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the string and then arg2 as a byte, under beginPacket with sub-code opcodes[107].
	 */
	public final void sendStringByte(final String arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[107]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			v0_2.getDataOut().writeByte(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes arg2 as an int before arg1's string, the reverse of the parameter order, under
	 * beginPacket with sub-code opcodes[96].
	 */
	public final void sendIntString(final String arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[96]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg2);
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[68].
	 */
	public final void sendStringP(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[68]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[98].
	 */
	public final void sendSignalV0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[98]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under type opcodes[17].
	 */
	public final void sendByteG(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[17]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends arg1 as one byte under type opcodes[20]. This catch has no return, so the bag-slot
	 * check below runs whether or not the send succeeded.
	 */
	public final void sendByteH(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[20]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
		} finally {
			v0_2.closeStreams();
		}

		// Reads Unit.getInstance().bagSlots[arg1] outside any try, so arg1 must be a valid slot
		// index. The active view is refreshed and TouchController.showBanner is called only when
		// the slot and its owner are non-null and owner.selected equals opcodes[21] = 24.
		if (Unit.getInstance().bagSlots[arg1] == null || Unit.getInstance().bagSlots[arg1].owner == null
				|| Unit.getInstance().bagSlots[arg1].owner.selected != PacketSender.opcodes[21]) {
			return;
		} else {
			World.getActiveView().refresh();
			TouchController.showBanner("");
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[100].
	 */
	public final void sendSignalW0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[100]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Runs validate outside the try, then sends arg2's amount as one byte under type opcodes[40].
	 */
	public final void sendUnit(final Character arg2) {
		Config.instance.validate();
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[40]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg2.amount);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[116].
	 */
	public final void sendSignalX0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[116]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[110].
	 */
	public final void sendIntI2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[110]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[47] directly, with no payload.
	 */
	public final void sendSignalY0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[47]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Writes arg1 as a byte and arg2 as an int, under beginPacket with sub-code opcodes[82].
	 */
	public final void sendIntPairJ(final int arg1, final int arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[82]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			v0_2.getDataOut().writeInt(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[72].
	 */
	public final void sendIntJ(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[72]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Runs validate outside the try, then writes the amounts of all non-null arg5 entries under
	 * type opcodes[137].
	 */
	public final void sendUnitListE(final Character[] arg5) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[137]);
			v0_3 = v1_1;
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginReply header only, with sub-code opcodes[33].
	 */
	public final void sendSignalZ0() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = PacketSender.beginReply((byte) PacketSender.opcodes[33]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[111].
	 */
	public final void sendSignalA0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[111]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[58] directly, with no payload.
	 */
	public final void sendSignalB1() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[58]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends one string under type opcodes[21], used directly as the message type.
	 */
	public final void sendStringQ(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[21]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Works like beginPacket but with type opcodes[0]. In this class it is called only by
	 * sendLogin, sendStringTriple, sendClientInfo and sendStringS.
	 */
	private static DataStream beginRequest(final byte arg3) throws IOException {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[0]);
		v0.getDataOut().writeByte(arg3);
		return v0;
	}

	/**
	 * Writes arg2's string before arg1's short, the reverse of the parameter order, under type
	 * opcodes[6]. sendStringTripleC uses the same type with three strings.
	 */
	public final void sendShortString2(final short arg1, final String arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[6]);
			v0_2 = v1;
			v1.getDataOut().writeUTF(arg2);
			v1.getDataOut().writeShort(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[109].
	 */
	public final void sendIntK2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[109]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends three bytes in argument order under type opcodes[29].
	 */
	public final void sendThreeBytesC(final int arg2, final int arg3, final int arg4) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[29]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			v1.getDataOut().writeByte(arg4);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[48] directly, with no payload.
	 */
	public final void sendSignalC0() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[48]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends arg3 as a short and then arg4 as a byte, under beginReply with sub-code opcodes[12].
	 * sendByteP2 uses that sub-code under beginPacket.
	 */
	public final void sendByteShortK(final int arg3, final int arg4) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[12]);
			v0_2 = v1;
			v0_2.getDataOut().writeShort(arg3);
			v0_2.getDataOut().writeByte(arg4);
			this.connection.read(v1);
		} catch (Exception v3) {
			v3.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginPacket with sub-code opcodes[62].
	 */
	public final void sendStringR(final String arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[62]);
			v0_2 = v1;
			v0_2.getDataOut().writeUTF(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[59] directly, with no payload.
	 */
	public final void sendSignalD1() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[59]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Validates first, outside the try, then sends the same layout and type opcodes[39] as
	 * sendUnitList.
	 */
	public final void sendUnitListF(final Character[] arg5) {
		Config.instance.validate();
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[39]);
			v0_3 = v1_1;
			int v2 = PacketSender.opcodes[4];
			while (v2 < arg5.length) {
				if (arg5[v2] != null) {
					v1_1.getDataOut().writeByte(arg5[v2].amount);
				}

				++v2;
			}

			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends a message of type opcodes[46] directly, with no payload.
	 */
	public final void sendSignalE1() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = new DataStream((byte) PacketSender.opcodes[46]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Uses the same type opcodes[31] and leading short and string as sendShortString, with arg3
	 * appended as one more byte.
	 */
	public final void sendShortStringByte(final short arg1, final String arg2, final byte arg3) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[31]);
			v0_2 = v1;
			v1.getDataOut().writeShort(arg1);
			v1.getDataOut().writeUTF(arg2);
			v1.getDataOut().writeByte(arg3);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[97].
	 */
	public final void sendIntL2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[97]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[118].
	 */
	public final void sendIntM2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[118]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * arg1 goes out through writeByte, so only its low 8 bits are sent; 300 arrives as 44. The
	 * type is opcodes[130].
	 */
	public final void sendShortC(final short arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[130]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under beginPacket with sub-code opcodes[35].
	 */
	public final void sendIntN(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[35]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one int under type opcodes[69].
	 */
	public final void sendIntO2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[69]);
			v0_2 = v1;
			v0_2.getDataOut().writeInt(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Works like beginPacket but with type opcodes[2], so beginReply callers share that outer type
	 * and differ by their sub-code byte.
	 */
	private static DataStream beginReply(final byte arg3) throws IOException {
		final DataStream v0 = new DataStream((byte) PacketSender.opcodes[2]);
		v0.getDataOut().writeByte(arg3);
		return v0;
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[63].
	 */
	public final void sendSignalF1() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = PacketSender.beginPacket((byte) PacketSender.opcodes[63]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[65].
	 */
	public final void sendSignalG1() {
		DataStream v0_3 = null;
		try {
			final DataStream v1_1 = PacketSender.beginPacket((byte) PacketSender.opcodes[65]);
			v0_3 = v1_1;
			this.connection.read(v1_1);
		} catch (Exception v1) {
			v1.printStackTrace();
			return;
		} finally {
			v0_3.closeStreams();
		}
	}

	/**
	 * Writes arg2 and then arg3 under beginPacket with sub-code opcodes[133]. arg3 goes through
	 * writeByte, so only its low 8 bits are sent; 258 arrives as 2.
	 */
	public final void sendByteShort(final byte arg2, final short arg3) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[133]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Uses the same type and layout as sendByteOptionalInt, with arg6 appended as an int only when
	 * it is above 1. Config.instance.validate runs first, outside the try.
	 */
	public final void sendByteOptionalShort(final int arg5, final int arg6) {
		Config.instance.validate();
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[22]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg5);
			if (arg6 > PacketSender.opcodes[10]) {
				v1.getDataOut().writeInt(arg6);
			}

			this.connection.read(v1);
		} catch (Exception v5) {
			v5.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends the beginPacket header only, with sub-code opcodes[114].
	 */
	public final void sendSignalH0() {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[114]);
			v0_2 = v1;
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one string under beginRequest with sub-code opcodes[7]. Only IOException is caught.
	 */
	public final void sendStringS(final String arg4) {
		try {
			final DataStream v0_1 = PacketSender.beginRequest((byte) PacketSender.opcodes[7]);
			v0_1.getDataOut().writeUTF(arg4);
			this.connection.read(v0_1);
			v0_1.closeStreams();
		} catch (IOException v4) {
			v4.printStackTrace();
			return;
		}
	}

	/**
	 * Sends one byte under beginPacket with sub-code opcodes[12]. The catch has no return, but the
	 * method ends after the finally block anyway.
	 */
	public final void sendByteP2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginPacket((byte) PacketSender.opcodes[12]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends two strings in argument order under type opcodes[91].
	 */
	public final void sendStringPairB(final String arg1, final String arg2) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[91]);
			v0_2 = v1;
			v1.getDataOut().writeUTF(arg1);
			v1.getDataOut().writeUTF(arg2);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Validates first, outside the try, then sends the same layout as sendThreeBytesB: two bytes
	 * and a short only when arg4 > 1.
	 */
	public final void sendByteShortD(final int arg2, final int arg3, final int arg4) {
		Config.instance.validate();
		DataStream v0_2 = null;
		try {
			final DataStream v1 = new DataStream((byte) PacketSender.opcodes[23]);
			v0_2 = v1;
			v1.getDataOut().writeByte(arg2);
			v1.getDataOut().writeByte(arg3);
			if (arg4 > PacketSender.opcodes[10]) {
				v1.getDataOut().writeShort(arg4);
			}

			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends one byte under beginReply with sub-code opcodes[32].
	 */
	public final void sendByteQ2(final int arg1) {
		DataStream v0_2 = null;
		try {
			final DataStream v1 = PacketSender.beginReply((byte) PacketSender.opcodes[32]);
			v0_2 = v1;
			v0_2.getDataOut().writeByte(arg1);
			this.connection.read(v1);
		} catch (Exception v1_1) {
			v1_1.printStackTrace();
			return;
		} finally {
			v0_2.closeStreams();
		}
	}

	/**
	 * Sends three strings in argument order under type opcodes[6]. The catch takes any exception,
	 * and a failed write skips read.
	 */
	public final void sendStringTripleC(final String arg2, final String arg3, final String arg4) {
		try {
			final DataStream v0 = new DataStream((byte) PacketSender.opcodes[6]);
			v0.getDataOut().writeUTF(arg2);
			v0.getDataOut().writeUTF(arg3);
			v0.getDataOut().writeUTF(arg4);
			this.connection.read(v0);
			v0.closeStreams();
		} catch (Exception v2) {
			v2.printStackTrace();
		}
	}

	/**
	 * Drops the table and the shared sender. The next getInstance call builds a fresh sender, but
	 * cinitclone must be called before any send reads opcodes again.
	 */
	public static void clears() {
		PacketSender.opcodes = null;
		PacketSender.instance = null;
	}
}
