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
    boolean flag = PlayerCounts.flag;
    if (flag) {
      return Integer.valueOf(contains ? 1 : 0);
    }
    if (contains) {
      return this.counts.get(player);
    }
    return Integer.valueOf(0);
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

  public void increment(Player pl, Integer count) {
    setCount(pl, Integer.valueOf(getCount(pl).intValue() + count.intValue()));
  }

  public void decrement(Player pl, Integer count) {
    boolean flag = PlayerCounts.flag;
    if (flag) {
      setCount(pl, Integer.valueOf(0));
      return;
    }
    int decrement = getCount(pl).intValue() - count.intValue();
    // Clamps at zero, which removes the entry instead of storing a negative.
    if (decrement < 0) {
      setCount(pl, Integer.valueOf(0));
    } else {
      setCount(pl, Integer.valueOf(getCount(pl).intValue() - count.intValue()));
    }
  }

  public boolean checkCount(Player pl, Integer count)
  {
    int current = getCount(pl).intValue();
    if (PlayerCounts.flag) {
      // getCount returns only 0 or 1 here, so this tests presence and ignores count.
      return (current & 1) != 0;
    }
    return current >= count.intValue();
  }
}
