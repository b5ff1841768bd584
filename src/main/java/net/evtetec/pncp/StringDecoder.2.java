package net.evtetec.pncp;

/**
 * Utility class which decodes the encoded strings.
 */
public class StringDecoder extends DecoderBase
{
    /**
     * Returns the string already held in the partTable slot if there is one,
     * otherwise decodes the given string.
     */
    private static String decode(final String base, int xor)
    {
        // Used as the partTable index, so it must be 0 to 24 whenever the table already exists;
        // otherwise the lookup throws ArrayIndexOutOfBoundsException.
        final int methodNumber = xor;

        // On the first call the field is null, so a 25-slot table is created and the lookup is
        // skipped.
        String[] table = partTable;
        if (table == null)
        {
            partTable = new String[25];
        }
        else
        {
            String str = table[methodNumber];
            if (str != null)
            {
                return str;
            }
        }

        // The passed value only selects the table slot; decoding always uses this fixed key.
        xor = 1815032522;

        // An empty base still reaches base.charAt(0) in the loop and throws
        // StringIndexOutOfBoundsException.
        int last = base.length() - 1;
        char[] chars = new char[base.length()];
        int prev = last;
        int pos = last;
        int cur;
        while (true)
        {
            pos--;
            cur = pos;
            char ch;
            if (cur < 0)
            {
                ch = base.charAt(0);
            }
            else
            {
                pos++;
                ch = base.charAt(pos);
            }

            int mixed = cur ^ ch ^ prev - 1;
            cur--;
            int value = mixed ^ cur;

            // The cast keeps only the low 16 bits, so only those are compared against the case
            // letters.
            switch ((char) mixed)
            {
                case 'a':
                    value = 0x61 ^ xor;
                    break;
                case 'k':
                    value = 0x6b ^ xor;
                    break;
                case 't':
                    value = 0x74 ^ xor;
                    break;
                default:
                    value ^= cur ^ (xor ^ 0x6c2f68c6);
                    break;
            }

            // This is the loop's only exit.
            if (cur < -2)
            {
                break;
            }

            if (cur < -1)
            {
                mixed = pos;
                pos = 1;
            }

            chars[cur++ + 2] = (char) (value ^ pos);

            if (cur < 0)
            {
                pos = mixed;
            }

            if (prev > pos--)
            {
                chars[cur + 1] = (char) (pos ^ cur ^ chars[prev]);
            }

            prev = cur;
        }

        return new String(chars);
    }
}
