/*
 * Turns encoded string constants back into text with three routines that work almost the same way,
 * each with its own fixed key and its own static array that it creates on first use and checks
 * before decoding. A caller passes the encoded text and a slot number. The slot number only picks
 * the array entry to check, while the character arithmetic always uses the routine's built-in key.
 * Because the arrays are static, every caller shares them.
 */
package net.evtetec.pncp;

/**
 * Utility class which decodes the encoded strings.
 */
public class StringDecoder extends AbstractDecoder {

    // One cache per decoder: decodeTable uses cache, decode partTable, decodeString stringCache.
    private static String[] cache;
    private static String[] partTable;
    private static String[] stringCache;

    // Decodes an obfuscated string constant; the shared cache is consulted first.
    static String decodeTable(String encoded, int key) {
	// The first call only allocates the array and goes straight to decoding. Later calls index the
	// array with key, so a key outside 0..5 then throws ArrayIndexOutOfBoundsException.
	if (cache == null) {
	    cache = new String[6];
	} else if (cache[key] != null) {
	    return cache[key];
	}

	// From here key is a constant sum, and int addition wraps on overflow, so every input is
	// decoded with the same key whatever slot was passed in.
	key = 169453214 + 431684374 + 623082080 + 456226719 + 639375145 + 191219796 + 554216869 + 146603448
		+ 307254681 + 128455348 + 341768582 + 290871402 + 404170960 + 498661977 + 522723160 + 549320253;

	int length = encoded.length();
	// length is decremented after sizing the array, so it becomes the last valid index. An empty
	// string reaches charAt(0) on the first pass and throws StringIndexOutOfBoundsException.
	char[] chars = new char[length--];
	int last = length, position = length, index, encrypted, value;
	char current;

	// Walks the text from its last character toward the first, one character per pass. position is
	// stepped down and back up so that index trails it by one, and the only exit is the index < -2
	// check below.
	while (true) {
	    index = --position;
	    if (index < 0) {
		current = encoded.charAt(0);
	    } else {
		current = encoded.charAt(++position);
	    }

	    // Subtraction binds tighter than XOR, so this is index ^ current ^ (last - 1), which ties
	    // the result to where the character sits.
	    encrypted = index ^ current ^ last - 1;
	    value = encrypted ^ --index;
	    // Three mixed values skip the usual formula and become a letter code XORed with the key
	    // alone. Any other value is mixed again with the lowered index and a mask derived from the
	    // key.
	    switch ((char) encrypted) {
		case 't':
		    value = 0x74 ^ key;
		    break;
		case 'a':
		    value = 0x61 ^ key;
		    break;
		case 'k':
		    value = 0x6b ^ key;
		    break;
		default:
		    value ^= index ^ (key ^ 0x74d512c2);
		    break;
	    }

	    // The check comes before any write, so the pass that takes index below -2 stores nothing.
	    if (index < -2) {
		break;
	    }
	    // When index reaches -2, position is saved in encrypted and set to 1 for the write below,
	    // then restored right after it.
	    if (index < -1) {
		encrypted = position;
		position = 1;
	    }

	    // In the normal case index + 2 equals the position the character was read from, so each
	    // output character lands at its input index.
	    chars[index++ + 2] = (char) (value ^ position);

	    if (index < 0) {
		position = encrypted;
	    }

	    // This runs only once position has fallen below the previously written index. It then
	    // rewrites one slot from the character stored at last.
	    if (last > position--) {
		chars[index + 1] = (char) (position ^ index ^ chars[last]);
	    }
	    last = index;
	}

	return new String(chars);
    }

    /**
     * Returns the string already held in the partTable slot if there is one,
     * otherwise decodes the given string.
     */
    static String decode(final String base, int xor)
    {
        // methodNumber keeps the caller's slot before xor is overwritten below.
        final int methodNumber = xor;

        String[] table = partTable;
        if (table == null)
        {
            // The local table stays null on this path, so the first call skips the lookup and
            // decodes.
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

        // Same steps as decodeTable with its own key and mask. prev and pos start at the final
        // index, and the loop again exits only through cur < -2.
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

            if (cur < -2)
            {
                break;
            }

            if (cur < -1)
            {
                mixed = pos;
                pos = 1;
            }

            // As in decodeTable, cur + 2 is the read position, so output order matches input
            // order.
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


	// Decodes an obfuscated string; the key argument only selects the cache slot.
	static String decodeString(String string, int key) {
		if (stringCache == null) {
			// Once created, later calls index this array, so key must be in 0..14.
			stringCache = new String[15];
		} else {
			String existing = stringCache[key];
			if (existing != null) {
				return existing;
			}
		}
		// This routine's constant key, built from a wrapping int sum. The loop below follows
		// decodeTable step for step, with mask 0x47844C1E.
		key = 320849890 + 354419789 + 313332513 + 177369625 + 33888990;
		int length = string.length();
		char[] chars = new char[length--];

		int previous = length;
		int position = length;
		int i;
		while (true) {
			position--;
			i = position;
			char value;
			if (i < 0) {
				value = string.charAt(0);
			} else {
				position++;
				value = string.charAt(position);
			}
			int deobsKey = i ^ value ^ previous - 1;
			i--;
			int deobs = deobsKey ^ i;
			switch ((char) deobsKey) {
			case 'a':
				deobs = 0x61 ^ key;
				break;
			case 'k':
				deobs = 0x6b ^ key;
				break;
			case 't':
				deobs = 0x74 ^ key;
				break;
			default:
				deobs ^= i ^ (key ^ 0x47844C1E);
				break;
			}
			if (-2 > i) {
				break;
			}
			if (i < -1) {
				deobsKey = position;
				position = 1;
			}
			chars[i++ + 2] = (char) (deobs ^ position);
			if (i < 0) {
				position = deobsKey;
			}
			if (previous > position--) {
				chars[i + 1] = (char) (position ^ i ^ chars[previous]);
			}
			previous = i;
		}

		return new String(chars);
	}
}
