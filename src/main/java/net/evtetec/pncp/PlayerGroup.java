/*
 * Holds five Bukkit players and four integers, all stored by the constructor and read back through
 * plain getters. The fields have package visibility and are not final, so code in the same package
 * can change them after construction.
 */
package net.evtetec.pncp;

import org.bukkit.entity.Player;

public class PlayerGroup {
    Player first;
    Player second;
    Player third;
    Player fourth;
    Player fifth;
    int value1;
    int value2;
    int value3;
    int value4;

    /**
     * The only final field, fixed at construction; no getter in this class returns it.
     */
    final GroupManager manager;

    /**
     * Stores each argument as given with no checks, so a null player is kept and later returned by
     * its getter.
     */
    public PlayerGroup(GroupManager manager, Player first, Player second, Player third, Player fourth, Player fifth, int value1, int value2, int value3, int value4) {
        this.manager = manager;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public Player getFirst() {
        return first;
    }

    public Player getSecond() {
        return second;
    }

    public Player getThird() {
        return third;
    }

    public Player getFourth() {
        return fourth;
    }

    public Player getFifth() {
        return fifth;
    }

    public int getValue1() {
        return value1;
    }

    public int getValue2() {
        return value2;
    }

    public int getValue3() {
        return value3;
    }

    public int getValue4() {
        return value4;
    }
}
