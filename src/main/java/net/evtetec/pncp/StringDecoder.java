package net.evtetec.pncp;

public class StringDecoder extends AbstractDecoder {

    // Decodes an obfuscated string constant; the shared cache is consulted first.
    private static String decode(String encoded, int key) {
	// On later calls, a key outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	if (cache == null) {
	    cache = new String[6];
	} else if (cache[key] != null) {
	    return cache[key];
	}

	// The parameter no longer selects a cache slot here; it is replaced by a fixed sum that wraps
	// on int overflow.
	key = 169453214 + 431684374 + 623082080 + 456226719 + 639375145 + 191219796 + 554216869 + 146603448
		+ 307254681 + 128455348 + 341768582 + 290871402 + 404170960 + 498661977 + 522723160 + 549320253;

	int length = encoded.length();
	// The array keeps the full length, and length becomes the last index. An empty string throws
	// at charAt(0).
	char[] chars = new char[length--];
	int last = length, position = length, index, encrypted, value;
	char current;

	while (true) {
	    index = --position;
	    if (index < 0) {
		current = encoded.charAt(0);
	    } else {
		current = encoded.charAt(++position);
	    }

	    encrypted = index ^ current ^ last - 1;
	    value = encrypted ^ --index;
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

	    if (index < -2) {
		break;
	    }
	    if (index < -1) {
		encrypted = position;
		position = 1;
	    }

	    chars[index++ + 2] = (char) (value ^ position);

	    if (index < 0) {
		position = encrypted;
	    }

	    if (last > position--) {
		chars[index + 1] = (char) (position ^ index ^ chars[last]);
	    }
	    last = index;
	}

	return new String(chars);
    }
}
