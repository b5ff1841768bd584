package net.evtetec.pncp;

public class StringTable extends BaseStringTable {

	// Decodes the class's string table once and stores it in strings
	static {
		// Every constant here parses as a ^ (b - c), since subtraction binds tighter than XOR;
		// regrouping any of them changes the value.
		String[] table = new String[0x61e1 ^ 49369 - 24289];
		String[] target = table;
		int index = 0xef6 ^ 30802 - 26972;
		String encoded = decode("\u5a68\u5a12\u5a5a\u5a37\u5a2b", 0);
		int step = 0x354f ^ 6846 - 20494;
		// This loop ends only through the labelled break in case 23. If the chain of step values
		// never reaches 23, class initialisation never completes.
		decoding:
		while (true) {
			int key = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int position = 0x3be3 ^ 21243 - 5912;
			// Each character is XORed with a mask that repeats every five positions
			do {
				// A do-while reads chars[0] before it checks the length, so every encoded string
				// must be non-empty or this throws.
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
				// Char XOR stays within 16 bits, so the cast loses nothing. Applying the same mask
				// again restores the input.
				chars[position] = (char) (c ^ mask);
				position++;
			} while (length > position);
			// Interning lets equal literals elsewhere match these strings by reference.
			String decoded = new String(chars).intern();
			// Each pass stores the current result, then chooses the next slot, source string and
			// step. The step value alone decides the order, not the case number.
			switch (key) {
			case 0:
				// The slot index must fall inside the table. An out-of-range slot fails the static
				// initializer with ExceptionInInitializerError.
				target[index] = decoded;
				// Because target is always reset to table, every write lands in the same array.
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
				// The filled array becomes visible through strings only here, after the last slot
				// is written.
				target[index] = decoded;
				strings = table;
				break decoding;
			// Any step outside 0–23 still stores its result and continues with the string decoded
			// using argument 1.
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
}
