package net.evtetec.pncp;

public class StringTable extends BaseStringTable {

	static {
		String[] strings = new String[2];
		String[] string = strings;
		int ptr = 0;
		String tmp = decode("\u5e2e\u5e13\u5e22\u5e7f\u5e06\u5e7f\u5e12\u5e21\u5e31\u5e1f\u5e3c\u5e0a\u5e26\u5e71\u5e48\u5e37\u5e1c\u5e37\u5e68\u5e1e\u5e6e\u5e1c\u5e31\u5e2e\u5e09\u5e31\u5e15\u5e3c\u5e62\u5e5b\u5e20\u5e16\u5e1b\u5e5d\u5e27\u5e0d\u5e2d\u5e03\u5e51\u5e6f", 0);
		// The loop runs twice: mode -1 stores the first string in slot 0 and sets up the second,
		// then mode 0 stores that in slot 1 and exits.
		int mode = -1;
		loop:
		for (;;) {
			// each character is XORed with a key that cycles through five values
			char[] chars = tmp.toCharArray();
			for (int index = 0; index < chars.length; index++) {
				int key;
				// For example, index 7 gives 7 % 5 = 2, so key 98.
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
					// table is assigned only after both slots are filled.
					table = strings;
					break loop;
				default:
					string[ptr] = str;
					string = strings;
					ptr = 1;
					tmp = decode("\u5e2e\u5e13\u5e22\u5e7f\u5e06\u5e7f\u5e12\u5e21\u5e31\u5e1f\u5e3c\u5e0a\u5e26\u5e71\u5e48\u5e37\u5e1c\u5e37\u5e68\u5e1e\u5e6e\u5e02\u5e2d\u5e61\u5e10\u5e24\u5e16\u5e2b\u5e2b", 1);
					mode = 0;
					break;
			}
		}
	}
}
