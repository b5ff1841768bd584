/*
 * Converts between epoch-millisecond values, formatted date and time text, and duration strings
 * that end in a one-letter unit. It also asks Bukkit's plugin manager whether another plugin is
 * present and what version it is. Two static initializers build the format patterns and lookup
 * names when the class loads, using decode with unmask, or decodeName followed by a five-value
 * XOR. Each decoder reads from its own cache array, indexed by a slot argument. The elapsed,
 * remaining and expiry helpers read System.currentTimeMillis() on every call, so their results
 * change from one call to the next.
 */
package net.evtetec.pncp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Strings {
	
	/**
	 * Two patterns, filled once in the static block: index 0 formats Unix seconds in convert(int)
	 * and index 1 formats milliseconds in convert(long).
	 */
	private static final String[] decoded;
	/**
	 * Created on the first decode call with ten slots; the calls shown pass slots 0 through 9.
	 */
	private static String[] cache;
	public static final String timeFormat;
	public static final String dateFormat;
	
	/**
	 * A fresh SimpleDateFormat is built on every call, so no formatter state is shared between
	 * threads.
	 */
	public static String currentDate() {
		Calendar cl = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cl.getTime());
	}
	
	public static long currentMillis() {
		return System.currentTimeMillis();
	}
	
	/**
	 * SimpleDateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds.
	 */
	public static String convert(long currentMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat(decoded[1]);
		return sdf.format(currentMillis);
	}
	
	/**
	 * Suffixes are tried in order and the first match wins; with no match, including an empty
	 * string, it returns -1. A suffix with no digits before it makes parseLong("") throw. The
	 * multiplication is unchecked, so very large counts wrap around silently.
	 */
	public static long convert(String current) {
		if (current.endsWith(decode("\u5db1", 0))) {
			// Multipliers in ms: 30-day month (30 × 86400000 = 2592000000) and 360-day year (360 ×
			// 86400000 = 31104000000). A non-numeric prefix makes Long.parseLong throw
			// NumberFormatException.
			return Long.parseLong(current.substring(0, current.length() - 1)) * 1000L;
		}
		if (current.endsWith(decode("\u5daf", 1))) {
			return Long.parseLong(current.substring(0, current.length() - 1)) * 60000L;
		}
		if (current.endsWith(decode("\u5daa", 2))) {
			return Long.parseLong(current.substring(0, current.length() - 1)) * 3600000L;
		}
		if (current.endsWith(decode("\u5da6", 3))) {
			return Long.parseLong(current.substring(0, current.length() - 1)) * 86400000L;
		}
		if (current.endsWith(decode("\u5daf", 4))) {
			return Long.parseLong(current.substring(0, current.length() - 1)) * 2592000000L;
		}
		if (current.endsWith(decode("\u5dbb", 5))) {
			return Long.parseLong(current.substring(0, current.length() - 1)) * 31104000000L;
		}
		return -1L;
	}
	
	public static String currentTime() {
		Calendar cl = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		return sdf.format(cl.getTime());
	}
	
	/**
	 * The 1000L widens to long before multiplying, so 2000000000 seconds becomes 2000000000000 ms
	 * rather than overflowing int.
	 */
	public static String convert(int unix) {
		Date date = new Date();
		date.setTime(unix * 1000L);
		return new SimpleDateFormat(decoded[0]).format(date);
	}
	
	/**
	 * Returns true only when strictly more than time ms have passed since current; an exact match
	 * returns false.
	 */
	public static boolean convert(long current, long time) {	
		return (System.currentTimeMillis() - current > time);
	}
	
	public static long elapsedSince(long at) {
		return System.currentTimeMillis() - at;
	}
	
	/**
	 * Goes negative once the deadline has passed: current=1000, delay=500, now=1200 gives 300, and
	 * now=1600 gives -100.
	 */
	public static long remainingUntil(long current, long delay){
		return ((current + delay) - System.currentTimeMillis());
	}
	
	// Reverses the encoding of the embedded string constants; the slot selects a cache entry.
	private static String decode(String encoded, int slot) {
		// A non-null entry at slot is returned as is; on the very first call this branch only
		// allocates the array and then decodes.
		String[] cached = cache;
		if (cached == null) {
			cache = new String[10];
		} else {
			String hit = cached[slot];
			if (hit != null) {
				return hit;
			}
		}

		int key = 0x727D329D;
		int length = encoded.length();
		// The array is sized to the full input, and the post-decrement then leaves length as the
		// last index, which seeds prev and pos.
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
			// Ends the walk once index falls below -2, after every position has been written.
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
			// Picks a mask by position modulo 5, for example index 7 gives 7 % 5 = 2, which
			// selects 81.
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
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}
	
	static {
		// Runs at class load, so every pattern is ready before any formatting method can run.
		String[] table = new String[2];
		timeFormat = unmask(decode("\u5db9\u5df1\u5de8\u5db5\u5dd4\u5d88\u5dc2\u5db9\u5da3\u5d90", 6));
		dateFormat = unmask(decode("\u5db9\u5df1\u5de8\u5db5\u5dd4\u5d88\u5dc2\u5db9\u5da3\u5d90\u5dea\u5dca\u5dd7\u5df8\u5d9e\u5da2\u5da3\u5df1\u5dae", 7));
		table[0] = unmask(decode("\u5dad\u5de5\u5dab\u5dbf\u5d8a", 8));
		table[1] = unmask(decode("\u5d8d\u5dc5\u5dbc\u5da8\u5d9d\u5de8\u5df6\u5ded\u5dbe\u5d8d\u5dea\u5dca\u5dd7\u5df8\u5d9e\u5da2\u5da3\u5df1\u5dae", 9));
		decoded = table;
	}

	public StringTable table = new StringTable();
	private static String keys[];
	private static String values[];

	/**
	 * Index 1 is the plugin name looked up through Bukkit, and index 0 is the value getVersion
	 * falls back to.
	 */
	private static final String[] names;
	
	private static String[] nameCache;

	// Each constant is unmasked by decodeName() and then XORed with a repeating five-value key.
	static
	{
		// Java gives subtraction higher precedence than ^, so each of these constant expressions
		// computes the subtraction first.
		final String[] list = new String[0x59fc ^ 33546 - 10508];
		int value = 0x6e29 ^ 44546 - 16345;
		String str = decodeName("\u5d3c\u5d15\u5d7e\u5d6c", value);
		int length;
		int i;
		char[] value2;
		int x;
		for (value2 = str.toCharArray(), length = value2.length, i = 0x2d1f ^ 31241 - 19690; i < length; ++i)
		{
			switch (i % (0x5a7c ^ 44239 - 21078))
			{
				case 0:
				{
					x = 0x178f ^ 33670 - 27617;
					break;
				}
				case 1:
				{
					x = 0xb3f ^ 30060 - 27206;
					break;
				}
				case 2:
				{
					x = 0x4c1d ^ 38887 - 19314;
					break;
				}
				case 3:
				{
					x = 0x2da0 ^ 27723 - 15984;
					break;
				}
				default:
				{
					x = 0x695f ^ 47936 - 21032;
					break;
				}
			}
			value2[i] = (char)(value2[i] ^ x);
		}
		// The first constant fills the slot at value, the second the next slot; value is also
		// decodeName's cache index.
		list[value++] = new String(value2).intern();
		// The second constant passes through the same five-key cycle as the first.
		str = decodeName("\u5d22\u5d32\u5d5d\u5d54\u5d74\u5d14\u5d28\u5d5b\u5d67\u5d7f\u5d1a", value);
		int j;
		char[] value3;
		for (value3 = str.toCharArray(), length = value3.length, j = 0; j < length; ++j)
		{
			switch (j % (0x5a7c ^ 44239 - 21078))
			{
				case 0:
				{
					x = 0x178f ^ 33670 - 27617;
					break;
				}
				case 1:
				{
					x = 0xb3f ^ 30060 - 27206;
					break;
				}
				case 2:
				{
					x = 0x4c1d ^ 38887 - 19314;
					break;
				}
				case 3:
				{
					x = 0x2da0 ^ 27723 - 15984;
					break;
				}
				default:
				{
					x = 0x695f ^ 47936 - 21032;
					break;
				}
			}
			value3[j] = (char)(value3[j] ^ x);
		}
		list[value] = new String(value3).intern();
		names = list;
	}
	
	/**
	 * True whenever the plugin manager returns a plugin for names[1].
	 */
	public static boolean isInstalled()
	{
		final Plugin plugin = Bukkit.getPluginManager().getPlugin(Strings.names[1]);
		return plugin != null;
	}
	
	public static String getVersion()
	{
		final Plugin plugin = Bukkit.getPluginManager().getPlugin(Strings.names[1]);
		// Returns the plugin descriptor's version when the condition holds, otherwise the fallback
		// string names[0].
		if (Settings.value != 0 || plugin != null)
		{
			return plugin.getDescription().getVersion();
		}
		return Strings.names[0];
	}
	
	// Reverses the per-character mask of an encoded constant.
	private static String decodeName(final String string, final int offset)
	{
		// Same lazy cache pattern as decode, but with two slots, matching the two constants.
		final String[] array = Strings.nameCache;
		if (array == null)
		{
			Strings.nameCache = new String[2];
		}
		else
		{
			final String cached = array[offset];
			if (cached != null)
			{
				return cached;
			}
		}
		// int addition wraps modulo 2^32, so this sum folds to a single 32-bit key.
		final int key = 431737496 + 630541325 + 509450564 + 334321048 + 459165863 + 6918503 + 436547855 + 588421677 + 610083247
				+ 114088708 + 494270018 + 247111104 + 330814071 + 401538702 + 609038225;
		final int length = string.length();
		final char[] d = new char[length];
		// Walks from the last character to the first and XORs each result with its position, so
		// the same input character decodes differently at each index.
		for (int pos = length - 1; pos >= 0; --pos)
		{
			final char c = string.charAt(pos);
			int index;
			switch (c)
			{
				case 'a':
					index = 0x61 ^ key;
					break;
				case 'k':
					index = 0x6b ^ key;
					break;
				case 't':
					index = 0x74 ^ key;
					break;
				default:
					index = c ^ key ^ 0x71ca194e;
					break;
			}
			d[pos] = (char)(index ^ pos);
		}
		return new String(d);
	}
}
