/*
 * Wraps a ProtocolLib packet container for the server's sign-update packet, exposing its block
 * position and its chat-component line array through typed getters and setters. A static
 * initializer builds two message strings, each passed through decrypt and then through an XOR
 * loop, and stores them in cache. setLines uses those strings as the texts of its argument
 * exceptions.
 */
package PNCP;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class UpdateSign extends AbstractPacket
{
    /**
     * Assigned at the end of the static block, after both messages have been decoded.
     */
    public static final PacketType TYPE;

    // Decoded messages used by setLines
    private static final String[] cache;

    // Lookup table consulted by decrypt; results are never stored in it
    private static String[] table;

    static
    {
        String[] values = new String[2];
        int tableIndex = 0;
        String text = decrypt("\u0e51\u0e29\u0e54\u0e32\u0e26\u0e02\u0e2c\u0e5c\u0e22\u0e20\u0e42\u0e36\u0e16\u0e2b\u0e2c\u0e08\u0e37\u0e5e\u0e3a\u0e38\u0e12",
                0);
        // mode starts at -1, so the first pass takes the default branch. That pass stores the
        // first message in slot 0, loads the second string and sets mode to 0. The second pass
        // stores slot 1 and leaves the loop.
        int mode = -1;
        decode:
        while (true)
        {
            char[] buffer = text.toCharArray();
            int size = buffer.length;
            int position = 0;
            // Second pass: XOR every char with a key cycling over five values
            do
            {
                int mask;
                // The mask depends on position modulo 5, so position 7, for example, takes case 2
                // and mask 16.
                switch (position % 5)
                {
                    case 0:
                        mask = 13;
                        break;
                    case 1:
                        mask = 99;
                        break;
                    case 2:
                        mask = 16;
                        break;
                    case 3:
                        mask = 110;
                        break;
                    default:
                        mask = 109;
                        break;
                }
                buffer[position] = (char) (buffer[position] ^ mask);
                position++;
            }
            while (position < size);
            // intern() makes equal decoded texts share one String instance.
            String str = new String(buffer).intern();

            switch (mode)
            {
                case 0:
                    values[tableIndex] = str;
                    break decode;
                default:
                    values[tableIndex] = str;
                    tableIndex = 1;
                    text = decrypt("\u0e51\u0e29\u0e54\u0e32\u0e26\u0e02\u0e22\u0e48\u0e3f\u0e3a\u0e0d\u0e2a\u0e57\u0e3f\u0e2c\u0e08\u0e6d\u0e0b\u0e33\u0e38\u0e56\u0e31\u0e49\u0e3d\u0e2b\u0e4d\u0e72",
                            1);
                    mode = 0;
                    break;
            }
        }
        cache = values;
        TYPE = PacketType.Play.Server.UPDATE_SIGN;
    }

    // First decoding pass for the embedded strings
    private static String decrypt(String src, int key)
    {
        int index = key;
        String[] f = table;
        // On the first call table is created and the lookup is skipped. Later calls return the
        // entry at this key index whenever it is non-null.
        if (f == null)
        {
            table = new String[2];
        }
        else
        {
            String s = f[index];
            if (s != null)
            {
                return s;
            }
        }
        // The int sum overflows and wraps, and the wrapped value is the key XORed into each
        // computed character.
        key = 53507337 + 551273618 + 149197667 + 200096494 + 342768483 + 382369750 + 512824807 + 364850324 + 399578928
                + 302735213 + 152977867 + 378713532 + 258217142 + 117926756 + 293016540 + 54077047 + 133815251
                + 532094984 + 250125776 + 52020402 + 221742267 + 303983275;

        int max = src.length();
        char[] res = new char[max--];
        int last = max;
        int cursor = max;

        // cursor starts at the last index. Each turn reads src at cursor and writes res at that
        // same index, so the output fills from the end toward index 0. The loop stops once pos
        // falls below -2.
        while (true)
        {
            cursor--;
            int pos = cursor;
            char c;
            if (pos < 0)
            {
                c = src.charAt(0);
            }
            else
            {
                cursor++;
                c = src.charAt(cursor);
            }
            int mixed = pos ^ c ^ last - 1;
            pos--;
            int ptr = mixed ^ pos;
            // The switch compares the low 16 bits of mixed. For 'a', 'k' or 't', the result is
            // that letter's code XORed with key instead of the default mixing.
            switch ((char) mixed)
            {
                case 'a':
                    ptr = 0x61 ^ key;
                    break;
                case 'k':
                    ptr = 0x6b ^ key;
                    break;
                case 't':
                    ptr = 0x74 ^ key;
                    break;
                default:
                    ptr ^= pos ^ (key ^ 0x661975de);
                    break;
            }
            if (-2 > pos)
            {
                break;
            }
            if (pos < -1)
            {
                mixed = cursor;
                cursor = 1;
            }
            res[pos++ + 2] = (char) (ptr ^ cursor);
            if (pos < 0)
            {
                cursor = mixed;
            }
            int previous = cursor--;
            if (last > previous)
            {
                res[pos + 1] = (char) (cursor ^ pos ^ res[last]);
            }
            last = pos;
        }
        return new String(res);
    }

    public UpdateSign()
    {
        super(new PacketContainer(TYPE), TYPE);
        // writeDefaults fills the new packet's fields with default values before any setter runs.
        handle.getModifier().writeDefaults();
    }

    public UpdateSign(PacketContainer packet)
    {
        super(packet, TYPE);
    }

    /**
     * Reads the packet's first BlockPosition field, the same slot that setPosition writes.
     */
    public BlockPosition getPosition()
    {
        return handle.getBlockPositionModifier().read(0);
    }

    public void setPosition(BlockPosition value)
    {
        handle.getBlockPositionModifier().write(0, value);
    }

    /**
     * Returns the first chat-component array field, the one setLines replaces.
     */
    public WrappedChatComponent[] getLines()
    {
        return handle.getChatComponentArrays().read(0);
    }

    public void setLines(WrappedChatComponent[] value)
    {
        // The null check is skipped while the flag is set; the length check always runs
        if (Constants.flag == 0)
        {
            if (value == null)
            {
                throw new IllegalArgumentException(cache[0]);
            }
        }

        // With a nonzero flag, a null array reaches this check and throws NullPointerException
        // instead of the cache[0] message. Only exactly four lines pass, so three or five throw
        // with cache[1].
        if (value.length != 4)
        {
            throw new IllegalArgumentException(cache[1]);
        }

        handle.getChatComponentArrays().write(0, value);
    }
}
