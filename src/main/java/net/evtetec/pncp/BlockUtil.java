/*
 * Geometry helpers for Bukkit players: squared horizontal distance, a point pushed past a victim,
 * a point ahead of the eyes, a random point between two players, a nearby probe point filtered by
 * block name, and a ground check under a player. Most methods branch on the shared static
 * Settings.enabled flag, and pushPoint flips that flag whenever PNCP.active is set, so later
 * results depend on call order. The block-name fragments used by isSolidBelow come from a table
 * built once in the static initializer through decode.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class BlockUtil {
    /**
     * Three-entry table filled once at class load; isSolidBelow uses entries 0 and 1 as type-name
     * fragments and entry 2 as the name passed to findBlockNear.
     */
    private static final String[] STRINGS;
    /**
     * Created by decode on its first call; a non-null entry at the requested index is returned
     * without decoding.
     */
    private static String[] stringCache;

    // Builds the string table: each entry is decoded, then XOR-ed with a repeating five-value key
    static {
        String[] strings = new String[3];
        String[] encoded = {"\u1fdb\u1fc4\u1fec\u1f98\u1fe3", "\u1fc0\u1fc4\u1fee\u1f9c", "\u1fcd\u1fcc\u1fea"};
        int[] keys = {9, 1, 63, 91, 48};
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = decode(encoded[index], index).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                chars[position] ^= keys[position % 5];
            }
            strings[index] = new String(chars).intern();
        }
        STRINGS = strings;
    }

    /**
     * Squared XZ distance divided by 5, ignoring Y; for example dx 3 and dz 4 give 25 / 5 = 5.
     */
    public static double horizontalDistanceSq(Entity a, Entity b) {
        Location al = a.getLocation();
        // With the flag off, entities in different worlds report Double.MAX_VALUE so they read as
        // far apart.
        if (!Settings.enabled && al.getWorld() != b.getLocation().getWorld()) {
            return Double.MAX_VALUE;
        }
        double dx = al.getX() - b.getLocation().getX();
        double dz = a.getLocation().getZ() - b.getLocation().getZ();
        return (dx * dx + dz * dz) / 5;
    }


    /**
     * Returns a shifted copy of the victim location; both locations are cloned, so neither entity
     * moves.
     */
    public static Location pushPoint(final Player player, final Player victim, final double locY, final double distance) {
        boolean enabled = Settings.enabled;
        Location playerLocation = player.getLocation().clone();
        Location victimLocation = victim.getLocation().clone();
        // Angle added to the yaw, e.g. locY -30 gives 120 degrees.
        final double direction = Math.abs(locY) + 90.0;
        // randomIn yields 0.66 to 0.77, then grows with distance: a horizontalDistanceSq of 2 adds
        // 0.5, giving about 1.11 to 1.22.
        final double randomVector = randomIn(0.66, 0.77) + horizontalDistanceSq(player, victim) / 4 - 0.05;
        final double verticalDistance = (playerLocation.getY() - victimLocation.getY()) / 5;
        // Subtracting the player-to-victim difference from the player gives the victim's
        // coordinates but keeps the player's yaw, so the angle is the player's yaw plus direction.
        float x = (float) (distance * Math.cos(Math.toRadians(player.getLocation()
                .subtract(player.getLocation().subtract(victim.getLocation())).getYaw() + direction)));
        float z = (float) (distance * Math.sin(Math.toRadians(player.getLocation()
                .subtract(player.getLocation().subtract(victim.getLocation())).getYaw() + direction)));
        victimLocation.add(x * randomVector, 0.05 + verticalDistance, z * randomVector);
        if (!PNCP.active) {
            return victimLocation;
        }
        // Alternates the flag on each call while PNCP.active holds, switching the branch the other
        // methods take next time.
        Settings.enabled = !enabled;
        return victimLocation;
    }

    /**
     * Math.random() is in [0, 1), so the result runs from d2 (included) toward d1 (excluded),
     * whichever is larger.
     */
    private static double randomIn(final double d1, final double d2) {
        return Math.random() * (d1 - d2) + d2;
    }

    /**
     * Shifts the eye location horizontally along eye yaw plus yaw plus 90 degrees, then vertically
     * by -2.8, height - 0.1 or height + 0.9 depending on pitch, ground and the flag. With the flag
     * on and pitch not exactly -4, both vertical adds apply, giving 2 * height + 0.8.
     */
    public static Location eyeTarget(Player player, double yaw, double distance, double height) {
        boolean enabled = Settings.enabled;
        Location location = player.getEyeLocation();
        double playerPitch = location.getPitch();
        double direction = yaw + 90.0;
        float rX = (float) (distance * Math.cos(Math.toRadians(location.getYaw() + direction))), rZ = (float) (distance * Math.sin(Math.toRadians(location.getYaw() + direction)));
        // Three-way sign of pitch against -4, like Double.compare; 0 only for exactly -4.
        int comparison = playerPitch < -4.0 ? -1 : playerPitch == -4.0 ? 0 : 1;
        if (!enabled) {
            // Looking down at -4 or steeper: fixed drop below the eyes
            if (comparison <= 0) {
                location.add(rX, -2.8, rZ);
                return location;
            }
            // For pitch above -4, ground decides instead: solid below keeps the height - 0.1
            // offset, otherwise the height + 0.9 one.
            comparison = isSolidBelow(player) ? 1 : 0;
        }
        if (comparison != 0) {
            location.add(rX, -0.1 + height, rZ);
            if (!enabled) {
                return location;
            }
        }
        location.add(rX, -0.1 + height + 1.0, rZ);
        return location;
    }

    /**
     * Moves from the player toward the victim by a random fraction between vXSub and xSub of the
     * gap; 0.5 gives the midpoint. Yaw and pitch stay the player's.
     */
    public static Location randomPoint(Player player, Player victim, double xSub, double vXSub) {
        Location victimLocation = victim.getLocation();
        return player.getLocation().subtract(player.getLocation().subtract(victimLocation).multiply(randomIn(xSub, vXSub)));
    }


    /**
     * Package-level access to randomIn for other classes in this package.
     */
    static double randomBetween(double d1, double d2) {
        return randomIn(d1,d2);
    }

    // Returns the first of the eight surrounding points whose block type name does not contain blockName
    public static Location findBlockNear(Location location, String blockName) {
        // With the flag on, only the +Z probe is tested, and a miss there returns the (0.3, -0.3)
        // point; when every probe matches, the input location itself is returned.
        boolean enabled = Settings.enabled;
        // A case-sensitive substring test on the Material enum name, whose constants are upper
        // case.
        boolean contains=location.clone().add(0, 0, 0.3).getBlock().getType().name().contains(blockName);
        if (!enabled) {
            if (!contains) {
                return location.clone().add(0, 0, 0.3);
            }
            contains=location.clone().add(0.3, 0, 0).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(0.3, 0, 0);
            }
            contains=location.clone().add(0, 0, -0.3).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(0, 0, -0.3);
            }
            contains=location.clone().add(-0.3, 0, 0).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(-0.3, 0, 0);
            }
            contains=location.clone().add(0.3, 0, 0.3).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(0.3, 0, 0.3);
            }
            contains=location.clone().add(-0.3, 0, -0.3).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(-0.3, 0, -0.3);
            }
            contains=location.clone().add(-0.3, 0, 0.3).getBlock().getType().name().contains(blockName);
            if (!contains) {
                return location.clone().add(-0.3, 0, 0.3);
            }
            contains=location.clone().add(0.3, 0, -0.3).getBlock().getType().name().contains(blockName);
        }
        if (!contains) {
            return location.clone().add(0.3, 0, -0.3);
        }
        return location;
    }


    /**
     * Checks 0.05 below the feet, through findBlockNear so the probe may shift 0.3 sideways. With
     * the flag on, only Material.isSolid counts; otherwise type names containing table entry 0 or
     * 1 also count as ground.
     */
    public static boolean isSolidBelow(Player player) {
        boolean enabled = Settings.enabled;
        Location location = player.getLocation();
        double y = 0.05;
        // getLocation returns a copy, so subtract does not move the player.
        Block downBlock = findBlockNear(location.subtract(0, y, 0), STRINGS[2]).getBlock();
        boolean solid = downBlock.getType().isSolid();
        if (enabled) {
            return solid;
        }
        if (solid) {
            return true;
        }
        if (downBlock.getType().name().contains(STRINGS[0])) {
            return true;
        }
        if (downBlock.getType().name().contains(STRINGS[1])) {
            return true;
        }
        return false;
    }

    // Reverses the character scrambling of an encoded table entry
    private static String decode(String encoded, int index) {
        // Reads the field once into a local before checking for a cached entry.
        String[] cache = stringCache;
        if (cache == null) {
            stringCache = new String[3];
        } else {
            String cached = cache[index];
            if (cached != null) {
                return cached;
            }
        }
        // All terms are literals, so the sum is a compile-time int constant.
        int key = 182322955 + 170583936 + 301752937 + 9045196 + 48547419 + 143713113 + 73350519 + 236881289 + 10141189;
        int length = encoded.length();
        char[] result = new char[length--];
        int previous = length;
        int cursor = length;
        int position;
        // Walks the encoded string from its last character back to its first, combining each
        // character with position values and key, and writes into result; the loop exits once
        // position falls below -2.
        while (true) {
            cursor--;
            position = cursor;
            char current;
            if (position < 0) {
                current = encoded.charAt(0);
            } else {
                cursor++;
                current = encoded.charAt(cursor);
            }
            int mixed = position ^ current ^ previous - 1;
            position--;
            int value = mixed ^ position;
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
                    value ^= position ^ (key ^ 0x461d9ffc);
                    break;
            }
            if (-2 > position) {
                break;
            }
            if (position < -1) {
                mixed = cursor;
                cursor = 1;
            }
            result[position++ + 2] = (char) (value ^ cursor);
            if (position < 0) {
                cursor = mixed;
            }
            if (previous > cursor--) {
                result[position + 1] = (char) (cursor ^ position ^ result[previous]);
            }
            previous = position;
        }
        return new String(result);
    }

}
