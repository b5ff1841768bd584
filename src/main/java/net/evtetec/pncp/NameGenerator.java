package net.evtetec.pncp;

import java.util.Random;

public class NameGenerator {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    // A random name a player could hold: 3 to 16 letters, or letters and digits when asked.
    public static String generateName(boolean digits) {
        String chars = digits ? LETTERS + "0123456789" : LETTERS;
        Random random = new Random();
        char[] name = new char[3 + random.nextInt(14)];
        for (int i = 0; i < name.length; i++) {
            name[i] = chars.charAt(random.nextInt(chars.length()));
        }
        return new String(name);
    }
}
