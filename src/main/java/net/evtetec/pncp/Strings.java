package net.evtetec.pncp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Strings {
	
	private static final String[] decoded;
	private static String[] cache;
	public static final String timeFormat;
	public static final String dateFormat;
	
	public static String currentDate() {
		Calendar cl = Calendar.getInstance();
		// A new SimpleDateFormat per call, because instances are not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cl.getTime());
	}
	
	public static long currentMillis() {
		return System.currentTimeMillis();
	}
	
	public static String convert(long currentMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat(decoded[1]);
		return sdf.format(currentMillis);
	}
	
	public static long convert(String current) {
		boolean ds = current.endsWith(decode("\u5db1", 0));
		if (ds) {
			// Multipliers in ms: 30-day month (30 × 86400000 = 2592000000) and 360-day year (360 ×
			// 86400000 = 31104000000). A non-numeric prefix makes Long.valueOf throw
			// NumberFormatException.
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 1000L;
		}
		ds = current.endsWith(decode("\u5daf", 1));
		if (ds) {
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 60000L;
		}
		ds = current.endsWith(decode("\u5daa", 2));
		if (ds) {
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 3600000L;
		}
		ds = current.endsWith(decode("\u5da6", 3));
		if (ds) {
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 86400000L;
		}
		ds = current.endsWith(decode("\u5daf", 4));
		if (ds) {
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 2592000000L;
		}
		ds = current.endsWith(decode("\u5dbb", 5));
		if (ds) {
			return (Long.valueOf(current.substring(0, current.length() - 1))) * 31104000000L;
		}
		// -1 means no suffix matched; callers must treat it as invalid.
		return -1L;
	}
	
	public static String currentTime() {
		Calendar cl = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		return sdf.format(cl.getTime());
	}
	
	public static String convert(int unix) {
		Date date = new Date();
		// The 1000L promotes to long before multiplying, so large second counts do not overflow
		// int.
		date.setTime(unix * 1000L);
		return new SimpleDateFormat(decoded[0]).format(date);
	}
	
	/**
	 * True only when strictly more than time ms have passed since current.
	 */
	public static boolean convert(long current, long time) {	
		return (System.currentTimeMillis() - current > time);
	}
	
	public static long elapsedSince(long at) {
		return System.currentTimeMillis() - at;
	}
	
	/**
	 * Negative once the deadline has passed.
	 */
	public static long remainingUntil(long current, long delay){
		return ((current + delay) - System.currentTimeMillis());
	}
	
	// Reverses the encoding of the embedded string constants; the slot selects a cache entry.
	private static String decode(String encoded, int slot) {
		String[] cached = cache;
		if (cached == null) {
			// The cache has ten entries, so slot must be 0 to 9.
			cache = new String[10];
		} else {
			String hit = cached[slot];
			if (hit != null) {
				return hit;
			}
		}

		int key = 0x727D329D;
		int length = encoded.length();
		char[] chars = new char[length--];
		int prev = length;
		int pos = length;
		int index;

		while (true) {
			pos--;
			index = pos;
			char current;
			if (index < 0) {
				current = encoded.charAt(0);
			} else {
				pos++;
				current = encoded.charAt(pos);
			}
			int mixed = index ^ current ^ (prev - 1);
			index--;
			int value = mixed ^ index;
			switch ((char) mixed) {
			case 'a':
				value = 0x61 ^ key;
				break;
			case 'k':
				value = 0x6b ^ key;
				break;
			case 't':
				value = 0x74 ^ key;
				break;
			default:
				value ^= index ^ (key ^ 0x727d6f5f);
				break;
			}
			if (index < -2) {
				break;
			}
			if (index < -1) {
				mixed = pos;
				pos = 1;
			}
			chars[index++ + 2] = (char) (value ^ pos);
			if (index < 0) {
				pos = mixed;
			}
			int before = pos--;
			if (prev > before) {
				chars[index + 1] = (char) (pos ^ index ^ chars[prev]);
			}
			prev = index;
		}
		return new String(chars);
	}
	
	// Second layer applied to decoded constants: XOR with a key that repeats every five characters.
	private static String unmask(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 2;
				break;
			case 1:
				mask = 75;
				break;
			case 2:
				mask = 81;
				break;
			case 3:
				mask = 13;
				break;
			default:
				mask = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interned, so equal results share one instance.
		return new String(chars).intern();
	}
	
	static {
		// Filled before being published through the final field decoded, which convert reads by
		// index 0 and 1.
		String[] table = new String[2];
		timeFormat = unmask(decode("\u5db9\u5df1\u5de8\u5db5\u5dd4\u5d88\u5dc2\u5db9\u5da3\u5d90", 6));
		dateFormat = unmask(decode("\u5db9\u5df1\u5de8\u5db5\u5dd4\u5d88\u5dc2\u5db9\u5da3\u5d90\u5dea\u5dca\u5dd7\u5df8\u5d9e\u5da2\u5da3\u5df1\u5dae", 7));
		table[0] = unmask(decode("\u5dad\u5de5\u5dab\u5dbf\u5d8a", 8));
		table[1] = unmask(decode("\u5d8d\u5dc5\u5dbc\u5da8\u5d9d\u5de8\u5df6\u5ded\u5dbe\u5d8d\u5dea\u5dca\u5dd7\u5df8\u5d9e\u5da2\u5da3\u5df1\u5dae", 9));
		decoded = table;
	}
}
