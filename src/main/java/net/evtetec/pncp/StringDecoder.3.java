package net.evtetec.pncp;

public class StringDecoder implements StringSource {

	// Decodes an obfuscated string; the key argument only selects the cache slot.
	private static String decode(String string, int key) {
		// The cache has 15 slots, so once it exists key must be 0 to 14 or the lookup throws.
		if (cache == null) {
			cache = new String[15];
		} else {
			String existing = cache[key];
			if (existing != null) {
				return existing;
			}
		}
		// The key argument is replaced by this constant; the sum, 1199860807, stays below
		// Integer.MAX_VALUE.
		key = 320849890 + 354419789 + 313332513 + 177369625 + 33888990;
		int length = string.length();
		// Empty input throws, because the loop still reads charAt(0).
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
