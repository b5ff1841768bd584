package net.evtetec.strings;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerCounts
{
  private HashMap<Player, Integer> counts = new HashMap<>();
  // When set, counts are treated as presence markers instead of stored values.
  public static boolean flag;

  public PlayerCounts() {}

  public Integer getCount(Player player)
  {
    boolean contains = this.counts.containsKey(player);
    if (flag) {
      return contains ? 1 : 0;
    }
    if (contains) {
      return this.counts.get(player);
    }
    return 0;
  }

  public void setCount(Player player, Integer value) {
    // In either mode the value decides whether the player keeps an entry.
    // Unboxing value here throws NullPointerException on null; non-positive counts are not stored.
    if (value <= 0) {
      this.counts.remove(player);
      return;
    }
    this.counts.put(player, value);
  }

  public void increment(Player player, Integer count) {
    setCount(player, getCount(player) + count);
  }

  public void decrement(Player player, Integer count) {
    if (flag) {
      setCount(player, 0);
      return;
    }
    // A count that falls to zero or below is not stored, so setCount removes the entry.
    setCount(player, getCount(player) - count);
  }

  public boolean checkCount(Player player, Integer count)
  {
    int current = getCount(player);
    if (flag) {
      // getCount returns only 0 or 1 here, so this tests presence and ignores count.
      return (current & 1) != 0;
    }
    return current >= count;
  }
}
