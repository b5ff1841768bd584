package net.evtetec.pncp;

public class StringTable extends StringTableBase
{
    static
    {
        // Six slots, one per pass of the loop below; every slot is filled before the array is
        // published.
        final String[] table = new String[6];
        String[] target = table;
        int index = 0;
        String encoded = decode("\u0346\u0350\u0325\u034f", 0);
        // Phase -1 sends the first pass to the default branch, which stores into slot 0. Each
        // later branch stores the current result, then loads the next input and index, so slots
        // fill in order 0 to 5.
        int phase = -1;
    block_1:
        while (true)
        {
            // The loop below touches buffer[0] before testing the length, so each input must be at
            // least one char long.
            char[] buffer = encoded.toCharArray();
            int pos = 0;
            // every char is xored with a key picked by its position, cycling through five keys
            do
            {
                int key;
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
            String value = new String(buffer).intern();

            switch (phase)
            {
            case 0:
                target[index] = value;
                target = table;
                index = 2;
                encoded = decode("\u034c\u035d\u033c\u0359\u0349\u035d", 2);
                phase = 1;
                break;
            case 1:
                target[index] = value;
                target = table;
                index = 3;
                encoded = decode("\u0346\u035e\u033d\u0349\u0353\u0348\u0344\u0337\u0356\u0352", 3);
                phase = 2;
                break;
            case 2:
                target[index] = value;
                target = table;
                index = 4;
                encoded = decode("\u034b\u0358\u0321", 4);
                phase = 3;
                break;
            case 3:
                target[index] = value;
                target = table;
                index = 5;
                encoded = decode("\u037a\u037d\u0312\u036d\u0365\u0361\u0371\u0356\u0367\u036d\u036f\u0378\u0316\u0373\u0326\u0371\u036f\u030f\u033f\u037d\u037f\u0376\u0313\u033a\u0365\u037d\u036e\u030f\u0363\u0335\u037c\u0366\u033c\u035f\u034f\u0345\u0352\u0374\u035c\u0347\u034b\u0355\u033e\u0306\u0349\u0348\u0348\u0337\u0353\u035e\u0318\u0356\u0335\u034f\u035f\u034f\u034c\u033b\u0319", 5);
                phase = 4;
                break;
            case 4:
                target[index] = value;
                // decodedTable is set only here, after slot 5 is written.
                decodedTable = table;
                break block_1;
            default:
                target[index] = value;
                target = table;
                index = 1;
                encoded = decode("\u035d\u0350\u0327\u034b\u035e", 1);
                phase = 0;
                break;
            }
        }
    }
}
