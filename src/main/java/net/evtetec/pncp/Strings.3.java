package net.evtetec.pncp;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Holds two constants: slot 0 is the version returned when the plugin is absent, slot 1 is the
 * plugin name looked up.
 */
public class Strings
{
	private static final String[] names;
	
	private static String[] cache;

	// Each constant is unmasked by decode() and then XORed with a repeating five-value key.
	static
	{
		final String[] list = new String[0x59fc ^ 33546 - 10508];
		int value = 0x6e29 ^ 44546 - 16345;
		String str = decode("\u5d3c\u5d15\u5d7e\u5d6c", value);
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
		// decode's cache index.
		list[value++] = new String(value2).intern();
		str = decode("\u5d22\u5d32\u5d5d\u5d54\u5d74\u5d14\u5d28\u5d5b\u5d67\u5d7f\u5d1a", value);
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
	
	public static boolean isInstalled()
	{
		// Bukkit returns null when no plugin by this name is loaded.
		final Plugin plugin = Bukkit.getPluginManager().getPlugin(Strings.names[1]);
		return plugin != null;
	}
	
	public static String getVersion()
	{
		final Plugin plugin = Bukkit.getPluginManager().getPlugin(Strings.names[1]);
		if (Settings.value != 0 || plugin != null)
		{
			return plugin.getDescription().getVersion();
		}
		// Reached only when Settings.value is 0 and the plugin is not found.
		return Strings.names[0];
	}
	
	// Reverses the per-character mask of an encoded constant.
	private static String decode(final String string, final int offset)
	{
		final String[] array = Strings.cache;
		// The cache holds two slots, so offset must be 0 or 1.
		if (array == null)
		{
			Strings.cache = new String[2];
		}
		else
		{
			final String cached = array[offset];
			if (cached != null)
			{
				return cached;
			}
		}
		// The sum wraps in 32-bit int arithmetic; only its low 16 bits reach the char cast.
		final int key = 431737496 + 630541325 + 509450564 + 334321048 + 459165863 + 6918503 + 436547855 + 588421677 + 610083247
				+ 114088708 + 494270018 + 247111104 + 330814071 + 401538702 + 609038225;
		final int length = string.length();
		final char[] d = new char[length];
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
			// XOR with the position makes one input character decode differently at each place.
			d[pos] = (char)(index ^ pos);
		}
		return new String(d);
	}
}
