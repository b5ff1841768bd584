package net.evtetec.pncp;

/**
 * All fields are static, so every instance shares one table.
 */
public class StringTable
        implements Component {
    public static int counter;

    /**
     * Starts as null, like any unassigned static array field.
     */
    private static String[] strings;
}
