/*
 * Fills three static string arrays when the class loads, using three static blocks that each run a
 * small state machine. Each block passes encoded literals through a helper, XORs every character
 * with a key that repeats every five positions, interns the result and stores it in the next slot.
 * The first block uses decodeTable and publishes to decodedTable; the second uses decode and
 * publishes to strings; the third uses the class's own resolve and publishes to table. Each field
 * is assigned only after its block writes the last slot, so it stays null until then.
 */
package net.evtetec.pncp;

import static net.evtetec.pncp.StringDecoder.decode;
import static net.evtetec.pncp.StringDecoder.decodeTable;

public class StringTable extends TableBase {

	/**
	 * Passing this during field initialization hands TableHelper the instance before the
	 * constructor body runs.
	 */
	public TableHelper helper = new TableHelper(this);
	public TableCache cache = new TableCache();
	private static String[] keys;
	/**
	 * Set by the third static block to a two-slot array; package-private, so other classes in this
	 * package can read it directly.
	 */
	static String[] table;

	public static int counter;

	private static String[] strings;
	/**
	 * Set by the first static block once all six slots are filled.
	 */
	private static String[] decodedTable;
	/**
	 * Created by resolve on its first call with two slots, addressed by resolve's index argument.
	 */
	private static String[] resolveCache;

    static
    {
        // This local shadows the static field table, so writes in this block never reach that
        // field; the array is published through decodedTable.
        final String[] table = new String[6];
        String[] target = table;
        int index = 0;
        String encoded = decodeTable("\u0346\u0350\u0325\u034f", 0);
        // Starting at -1 sends the first pass to the default branch, which stores slot 0 and loads
        // the slot-1 literal. Phases 0 to 4 then each store one slot and load the next, filling
        // slots 0 to 5 in order.
        int phase = -1;
    block_1:
        while (true)
        {
            // The do-while runs its body before testing, so it needs decodeTable to return a
            // non-empty string; an empty one would fail on buffer[0].
            char[] buffer = encoded.toCharArray();
            int pos = 0;
            // every char is xored with a key picked by its position, cycling through five keys
            do
            {
                int key;
                // The key depends only on the position, e.g. position 7 gives 7 % 5 = 2 and key
                // 59, and position 10 wraps back to key 64.
                switch (pos % 5)
                {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 66;
                    break;
                }
                buffer[pos] = (char) (buffer[pos] ^ key);
                ++pos;
            }
            while (pos < buffer.length);
            // Interning makes equal decoded strings share one pooled instance.
            String value = new String(buffer).intern();

            switch (phase)
            {
            case 0:
                target[index] = value;
                target = table;
                index = 2;
                encoded = decodeTable("\u034c\u035d\u033c\u0359\u0349\u035d", 2);
                phase = 1;
                break;
            case 1:
                target[index] = value;
                target = table;
                index = 3;
                encoded = decodeTable("\u0346\u035e\u033d\u0349\u0353\u0348\u0344\u0337\u0356\u0352", 3);
                phase = 2;
                break;
            case 2:
                target[index] = value;
                target = table;
                index = 4;
                encoded = decodeTable("\u034b\u0358\u0321", 4);
                phase = 3;
                break;
            case 3:
                target[index] = value;
                target = table;
                index = 5;
                encoded = decodeTable("\u037a\u037d\u0312\u036d\u0365\u0361\u0371\u0356\u0367\u036d\u036f\u0378\u0316\u0373\u0326\u0371\u036f\u030f\u033f\u037d\u037f\u0376\u0313\u033a\u0365\u037d\u036e\u030f\u0363\u0335\u037c\u0366\u033c\u035f\u034f\u0345\u0352\u0374\u035c\u0347\u034b\u0355\u033e\u0306\u0349\u0348\u0348\u0337\u0353\u035e\u0318\u0356\u0335\u034f\u035f\u034f\u034c\u033b\u0319", 5);
                phase = 4;
                break;
            case 4:
                target[index] = value;
                // The array becomes visible through decodedTable only after slot 5 is written.
                decodedTable = table;
                break block_1;
            default:
                target[index] = value;
                target = table;
                index = 1;
                encoded = decodeTable("\u035d\u0350\u0327\u034b\u035e", 1);
                phase = 0;
                break;
            }
        }
    }


	// Decodes the class's string table once and stores it in strings
	static {
		// Java binds minus tighter than XOR, so each of these constants is evaluated as a ^ (b -
		// c). The array size, slot indexes, step values and masks in this block are all computed
		// this way.
		String[] table = new String[0x61e1 ^ 49369 - 24289];
		String[] target = table;
		int index = 0xef6 ^ 30802 - 26972;
		String encoded = decode("\u5a68\u5a12\u5a5a\u5a37\u5a2b", 0);
		// step drives the switch below; each branch stores the current string, picks the next slot
		// and literal, and sets the step for the next pass. The second argument to decode rises
		// from 0 here to 1 in the default branch and then 2 to 24 across cases 0 to 22.
		int step = 0x354f ^ 6846 - 20494;
		decoding:
		while (true) {
			// Copying step into key lets the switch read the value for the string just decoded
			// while its branch overwrites step for the next pass.
			int key = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int position = 0x3be3 ^ 21243 - 5912;
			// Each character is XORed with a mask that repeats every five positions
			do {
				char c = chars[position];
				int mask;
				switch (position % (0x7c68 ^ 41425 - 9572)) {
				case 0:
					mask = 0x41ce ^ 37039 - 20150;
					break;
				case 1:
					mask = 0x41d2 ^ 43017 - 26243;
					break;
				case 2:
					mask = 0x645d ^ 36449 - 10757;
					break;
				case 3:
					mask = 0x4618 ^ 29459 - 11431;
					break;
				default:
					mask = 0x39ba ^ 16686 - 1881;
					break;
				}
				chars[position] = (char) (c ^ mask);
				position++;
			} while (length > position);
			String decoded = new String(chars).intern();
			switch (key) {
			case 0:
				target[index] = decoded;
				target = table;
				index = 0x18d3 ^ 13267 - 6914;
				encoded = decode("\u5a79\u5a18\u5a41\u5a35\u5a22\u5a6c", 2);
				step = 0x64b2 ^ 52454 - 26675;
				break;
			case 1:
				target[index] = decoded;
				target = table;
				index = 0x2043 ^ 30085 - 21829;
				encoded = decode("\u5a78\u5a11\u5a4a\u5a28\u5a33", 3);
				step = 0x6511 ^ 27015 - 1140;
				break;
			case 2:
				target[index] = decoded;
				target = table;
				index = 0x3255 ^ 18264 - 5383;
				encoded = decode("\u5a78\u5a11\u5a4e\u5a29\u5a20\u5a7b", 4);
				step = 0x6214 ^ 45601 - 20490;
				break;
			case 3:
				target[index] = decoded;
				target = table;
				index = 0x122 ^ 9063 - 8768;
				encoded = decode("\u5a7d\u5a1c\u5a41\u5a38\u5a22", 5);
				step = 0x327f ^ 17400 - 4477;
				break;
			case 4:
				target[index] = decoded;
				target = table;
				index = 0x466 ^ 6138 - 5018;
				encoded = decode("\u5a7d\u5a10\u5a5d\u5a3e", 6);
				step = 0x2e30 ^ 22596 - 10767;
				break;
			case 5:
				target[index] = decoded;
				target = table;
				index = 0x5fe1 ^ 40745 - 16195;
				encoded = decode("\u5a6c\u5a10\u5a5d\u5a3e", 7);
				step = 0x16de ^ 30651 - 24803;
				break;
			case 6:
				target[index] = decoded;
				target = table;
				index = 0x6726 ^ 51949 - 25535;
				encoded = decode("\u5a6f\u5a16\u5a5d\u5a38\u5a2f", 8);
				step = 0x38a6 ^ 18991 - 4494;
				break;
			case 7:
				target[index] = decoded;
				target = table;
				index = 0x3c86 ^ 38972 - 23469;
				encoded = decode("\u5a6b\u5a18\u5a4b", 9);
				step = 0x4fa9 ^ 42302 - 21917;
				break;
			case 8:
				target[index] = decoded;
				target = table;
				index = 0x442c ^ 47048 - 29602;
				encoded = decode("\u5a68\u5a0d\u5a4a\u5a2b", 10);
				step = 0x5cc ^ 6618 - 5141;
				break;
			case 9:
				target[index] = decoded;
				target = table;
				index = 0x39ee ^ 24112 - 9291;
				encoded = decode(
						"\u5a69\u5a1c\u5a5f\u5a3e\u5a26\u5a6a\u5a1b\u5a58",
						11
						);
				step = 0x337b ^ 44242 - 31073;
				break;
			case 10:
				target[index] = decoded;
				target = table;
				index = 0x58ca ^ 50225 - 27499;
				encoded = decode("\u5a68\u5a0d\u5a4e\u5a32\u5a35",
								  12);
				step = 0x14d0 ^ 20832 - 15493;
				break;
			case 11:
				target[index] = decoded;
				target = table;
				index = 0x45e4 ^ 33415 - 15518;
				encoded = decode(
						"\u5a7d\u5a15\u5a46\u5a35\u5a33\u5a61\u5a1f\u5a44\u5a34\u5a35\u5a62\u5a07\u5a44\u5a30\u5a21",
						13
						);
				step = 0x78b2 ^ 63420 - 32510;
				break;
			case 12:
				target[index] = decoded;
				target = table;
				index = 0xf96 ^ 25526 - 21534;
				encoded = decode("\u5a7a\u5a17\u5a59\u5a32\u5a2b",
								  14);
				step = 0x7762 ^ 43514 - 12939;
				break;
			case 13:
				target[index] = decoded;
				target = table;
				index = 0x2a48 ^ 42671 - 31848;
				encoded = decode("\u5a68\u5a10\u5a48\u5a35", 15);
				step = 0x6038 ^ 34623 - 9993;
				break;
			case 14:
				target[index] = decoded;
				target = table;
				index = 0x2a8a ^ 29137 - 18231;
				encoded = decode(
						"\u5a78\u5a16\u5a42\u5a2b\u5a22\u5a6c\u5a1f\u5a5e\u5a3f\u5a38",
						16
						);
				step = 0x77ed ^ 33001 - 2311;
				break;
			case 15:
				target[index] = decoded;
				target = table;
				index = 0x34eb ^ 21175 - 7613;
				encoded = decode("\u5a77\u5a18\u5a56\u5a3e\u5a35",
								  17);
				step = 0x274 ^ 15889 - 15277;
				break;
			case 16:
				target[index] = decoded;
				target = table;
				index = 0x15a ^ 32861 - 32533;
				encoded = decode("\u5a77\u5a1c\u5a59\u5a3e\u5a35",
								  18);
				step = 0x5fd7 ^ 29836 - 5318;
				break;
			case 17:
				target[index] = decoded;
				target = table;
				index = 0x11c7 ^ 35636 - 31072;
				encoded = decode(
						"\u5a6b\u5a15\u5a4e\u5a2f\u5a22",
						19
						);
				step = 0x352e ^ 33051 - 19423;
				break;
			case 18:
				target[index] = decoded;
				target = table;
				index = 0x29ee ^ 36673 - 25927;
				encoded = decode("\u5a69\u5a18\u5a46\u5a37",
								  20);
				step = 0x6b92 ^ 30678 - 3157;
				break;
			case 19:
				target[index] = decoded;
				target = table;
				index = 0x699a ^ 45471 - 18448;
				encoded = decode(
						"\u5a79\u5a0c\u5a5b\u5a2f\u5a28\u5a70",
						21
						);
				step = 0x120 ^ 27261 - 26953;
				break;
			case 20:
				target[index] = decoded;
				target = table;
				index = 0x7b18 ^ 58456 - 26954;
				encoded = decode("\u5a78\u5a18\u5a5d\u5a2b\u5a22\u5a6a",
								  22);
				step = 0x3e5b ^ 32626 - 16676;
				break;
			case 21:
				target[index] = decoded;
				target = table;
				index = 0x5535 ^ 30255 - 8461;
				encoded = decode(
						"\u5a4f\u5a2b\u5a66\u5a1e\u5a03\u5a1e\u5a2a\u5a65\u5a50\u5a28\u5a43\u5a36\u5a60\u5a1e\u5a4d\u5a55\u5a26\u5a3c\u5a28\u5a15\u5a4b\u5a6d\u5a6f\u5a07\u5a09\u5a4d\u5a37\u5a71\u5a0c\u5a5e\u5a44\u5a67\u5a7a\u5a38\u5a2d\u5a74\u5a52",
						23
						);
				step = 0x6640 ^ 54793 - 28595;
				break;
			case 22:
				target[index] = decoded;
				target = table;
				index = 0x7bef ^ 64384 - 32649;
				encoded = decode("\u5a68\u5a15\u5a4e\u5a39",
								  24);
				step = 0x33c8 ^ 44257 - 30978;
				break;
			case 23:
				target[index] = decoded;
				// strings is assigned only here, after the final slot, so it stays null until the
				// whole chain completes.
				strings = table;
				break decoding;
			default:
				target[index] = decoded;
				target = table;
				index = 0x59e5 ^ 43044 - 20032;
				encoded = decode("\u5a7f\u5a16\u5a40\u5a29", 1);
				step = 0x5968 ^ 52527 - 29639;
				break;
			}
		}
	}


	static {
		// This local shadows the static field strings; the array is published through the static
		// field table, which no local hides in this block.
		String[] strings = new String[2];
		String[] string = strings;
		int ptr = 0;
		String tmp = resolve("\u5e2e\u5e13\u5e22\u5e7f\u5e06\u5e7f\u5e12\u5e21\u5e31\u5e1f\u5e3c\u5e0a\u5e26\u5e71\u5e48\u5e37\u5e1c\u5e37\u5e68\u5e1e\u5e6e\u5e1c\u5e31\u5e2e\u5e09\u5e31\u5e15\u5e3c\u5e62\u5e5b\u5e20\u5e16\u5e1b\u5e5d\u5e27\u5e0d\u5e2d\u5e03\u5e51\u5e6f", 0);
		// mode -1 takes the default branch first, storing slot 0 and loading the second literal;
		// mode 0 then stores slot 1 and leaves the loop.
		int mode = -1;
		loop:
		for (;;) {
			// each character is XORed with a key that cycles through five values
			char[] chars = tmp.toCharArray();
			// Unlike the first two blocks, a plain for loop tests before each pass, so an empty
			// string from resolve is returned unchanged.
			for (int index = 0; index < chars.length; index++) {
				int key;
				// For example, index 6 gives 6 % 5 = 1 and key 75.
				switch (index % 5) {
					case 0:
						key = 113;
						break;
					case 1:
						key = 75;
						break;
					case 2:
						key = 98;
						break;
					case 3:
						key = 50;
						break;
					default:
						key = 77;
						break;
				}
				chars[index] = (char) (chars[index] ^ key);
			}
			String str = new String(chars).intern();
			switch (mode) {
				case 0:
					string[ptr] = str;
					table = strings;
					break loop;
				default:
					string[ptr] = str;
					string = strings;
					ptr = 1;
					tmp = resolve("\u5e2e\u5e13\u5e22\u5e7f\u5e06\u5e7f\u5e12\u5e21\u5e31\u5e1f\u5e3c\u5e0a\u5e26\u5e71\u5e48\u5e37\u5e1c\u5e37\u5e68\u5e1e\u5e6e\u5e02\u5e2d\u5e61\u5e10\u5e24\u5e16\u5e2b\u5e2b", 1);
					mode = 0;
					break;
			}
		}
	}


    // Decodes an obfuscated string constant; a non-null cache entry for the index is returned as is.
    private static String resolve(String input, int index) {
        // The cache is read before any decoding, so an index of 2 or more throws
        // ArrayIndexOutOfBoundsException once the cache exists.
        char[] output = null;
        String[] table = resolveCache;
        // On the first call the cache is created and the lookup is skipped. On later calls a
        // non-null entry at index is returned at once.
        if (table == null) {
            resolveCache = new String[2];
        } else {
            String result = table[index];
            if (result != null) {
                return (result);
            }
        }
        // index is overwritten after the cache check, so the caller's index no longer affects the
        // decoded output.
        index = 339567873 + 128917289 + 581254738 + 455804239 + 427021200;

        int offset = input.length();
        // The output has as many chars as the input; the post-decrement then leaves offset at
        // length minus one, the last position.
        output = new char[offset--];
        int i = offset;
        int key;

        // The loop walks positions downward from the end. i and key fall together each pass, and
        // the loop stops once key drops below -2.
        while (true) {
            i--;
            key = i;
            char c;
            if (key < 0) {
                c = input.charAt(0);
            } else {
                i++;
                c = input.charAt(i);
            }
            int shift = key ^ c ^ offset - 1;
            key--;
            int rawByte = shift ^ key;

            // When shift, read as a char, is 'a', 'k' or 't', rawByte is replaced by that char's
            // code XOR index. Any other value is XORed again with key and a constant.
            switch ((char) shift) {
                case 'a':
                    rawByte = 0x61 ^ index;
                    break;
                case 'k':
                    rawByte = 0x6B ^ index;
                    break;
                case 't':
                    rawByte = 0x74 ^ index;
                    break;
                default:
                    rawByte ^= key ^ (index ^ 0x7330C570);
                    break;
            }

            // This exit comes before the write below, so the pass that ends the loop writes
            // nothing.
            if (-2 > key) {
                break;
            }

            if (key < -1) {
                shift = i;
                i = 1;
            }

            // The write position is key before its increment plus 2; key is one higher for the
            // checks that follow.
            output[key++ + 2] = (char) (rawByte ^ i);
            if (key < 0) {
                i = shift;
            }

            if (offset > i--) {
                // This second write fills the slot just below, using the last output char, while
                // offset still holds its earlier value.
                output[key + 1] = (char) (i ^ key ^ output[offset]);
            }
            // offset follows key, so each later pass reads output at the position set by the
            // previous one.
            offset = key;
        }

        // The result is a new, non-interned String; the third static block interns it after its
        // own XOR pass.
        return new String(output);
    }
}
