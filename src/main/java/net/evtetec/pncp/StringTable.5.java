package net.evtetec.pncp;

@SuppressWarnings("all")
public class StringTable extends BaseStringTable {

    // Decodes an obfuscated string constant; a non-null cache entry for the index is returned as is.
    private static String resolve(String input, int index) {
        char[] output = null;
        String[] table = cache;
        if (table == null) {
            cache = new String[2];
        } else {
            String result = table[index];
            if (result != null) {
                return (result);
            }
        }
        // The caller's index is used only for the cache lookup above. From here it holds the
        // constant sum 1932565339, which still fits in an int.
        index = 339567873 + 128917289 + 581254738 + 455804239 + 427021200;

        int offset = input.length();
        // The output gets one char per input char, and offset starts at the last input position.
        output = new char[offset--];
        int i = offset;
        int key;

        while (true) {
            i--;
            key = i;
            char c;
            if (key < 0) {
                // Empty input reaches charAt(0) here and throws StringIndexOutOfBoundsException.
                c = input.charAt(0);
            } else {
                i++;
                c = input.charAt(i);
            }
            int shift = key ^ c ^ offset - 1;
            key--;
            int rawByte = shift ^ key;

            // The cast keeps only the low 16 bits of shift for matching the cases.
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

            // This is the loop's only exit.
            if (-2 > key) {
                break;
            }

            if (key < -1) {
                shift = i;
                i = 1;
            }

            output[key++ + 2] = (char) (rawByte ^ i);
            if (key < 0) {
                i = shift;
            }

            if (offset > i--) {
                output[key + 1] = (char) (i ^ key ^ output[offset]);
            }
            offset = key;
        }

        return new String(output);
    }
}
