/*
 * Provides one shared instance, created when the class loads, and two int constants.
 */
package PNCP;

public class Strings {
    private static Strings instance = new Strings();

    public static Strings getInstance() {
        return instance;
    }

    public static final int FIRST = 0;
    public static final int SECOND = 1;
}
