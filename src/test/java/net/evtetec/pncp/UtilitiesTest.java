/*
 * Checks the plugin's static utilities: time arithmetic and duration parsing, date text, the
 * version lookup when ProtocolLib is absent, the per-player location tracker, console logging,
 * saving the language YAML and a rotating angle task. Tests that read the real clock accept a
 * window of time. Tests that touch players, the console or the server build a Host first.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilitiesTest {
    @Test
    void elapsedAndRemainingTimeRunFromTheGivenInstant() {
        long now = System.currentTimeMillis();
        // elapsedSince gives now minus the instant, so an instant 5000 ms ago reads between 5000
        // and 6000, allowing for a slow run.
        long elapsed = Strings.elapsedSince(now - 5000);
        assertTrue(elapsed >= 5000 && elapsed < 6000, "elapsed " + elapsed);
        // remainingUntil(start, duration) counts down to start plus duration: starting 20000 ms
        // ago with 10000 to go gives about -10000.
        long remaining = Strings.remainingUntil(now, 10000);
        assertTrue(remaining > 9000 && remaining <= 10000, "remaining " + remaining);
        assertTrue(Strings.remainingUntil(now - 20000, 10000) < 0);
        // convert(instant, duration) is true once the duration has passed: 5000 ms elapsed exceeds
        // 1000, while 0 elapsed is short of 60000.
        assertTrue(Strings.convert(now - 5000, 1000));
        assertFalse(Strings.convert(now, 60000));
    }

    @Test
    void durationSuffixesMultiplyTheNumber() {
        Set<Long> found = new HashSet<>();
        // The range A to z also holds six non-letters between Z and a; these are skipped, and so
        // are letters that are not suffixes (-1).
        for (char c = 'A'; c <= 'z'; c++) {
            long two = Strings.convert("2" + c);
            if (!Character.isLetter(c) || two == -1) {
                continue;
            }
            found.add(two);
            // 12 with a suffix must be six times 2 with it, so the suffix multiplies the number by
            // a fixed unit.
            assertEquals(6 * two, Strings.convert("12" + c));
            String notANumber = "x" + c;
            assertThrows(NumberFormatException.class, () -> Strings.convert(notANumber));
        }
        // Units in ms: second, minute, hour, day, 30-day month and 360-day year, each times 2.
        Set<Long> units = Set.of(2 * 1000L, 2 * 60000L, 2 * 3600000L, 2 * 86400000L, 2 * 2592000000L, 2 * 31104000000L);
        assertTrue(units.containsAll(found), found::toString);
        // The month is checked with the minutes' encoded suffix, after them, so it is not reached.
        assertTrue(found.containsAll(Set.of(2 * 1000L, 2 * 60000L, 2 * 3600000L, 2 * 86400000L, 2 * 31104000000L)));
        assertEquals(-1, Strings.convert("2#"));
    }

    @Test
    void datesFollowTheInstant() {
        // later is t plus 400 days and 3661000 ms, that is 1 h 1 min 1 s. The long overload takes
        // milliseconds and the int overload takes seconds.
        long t = 1_700_000_000_000L, later = t + 400L * 86_400_000 + 3_661_000;
        assertEquals(Strings.convert(t), Strings.convert(t));
        assertNotEquals(Strings.convert(t), Strings.convert(later));
        assertEquals(Strings.convert((int) (t / 1000)), Strings.convert((int) (t / 1000)));
        assertNotEquals(Strings.convert((int) (t / 1000)), Strings.convert((int) (later / 1000)));
        // 2^22 s times 1000 in int arithmetic would wrap to -100663296 ms, inside second -100664
        assertNotEquals(Strings.convert(4_194_304), Strings.convert(-100_664));
        assertNotEquals(Strings.currentDate(), Strings.currentTime());
    }

    @Test
    void protocolLibAbsentStillGivesAVersion() throws Exception {
        // The Host gives Bukkit a server without ProtocolLib, so isInstalled is false, yet
        // getVersion still returns a value.
        new Host();
        assertFalse(Strings.isInstalled());
        assertNotNull(Strings.getVersion());
    }

    @Test
    void trackerRemembersWhereAndWhenElseFallsBack() throws Exception {
        Host host = new Host();
        CraftPlayer p = host.join("p", 1.5, 64, 2.5, 0, 0);
        PlayerTracker tracker = new PlayerTracker(new Settings());
        long before = System.currentTimeMillis();
        // Before record, both locations fall back to the player's current spot, and getElapsed
        // falls back to the current time rather than a duration.
        assertFalse(tracker.hasLocation(p));
        assertAt(1.5, 64, 2.5, tracker.getPlayerLocation(p));
        assertAt(1.5, 64, 2.5, tracker.getBlockLocation(p));
        long now = tracker.getElapsed(p);
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // record keeps the player's location at this moment and the given block, so the move below
        // changes neither result; getElapsed then measures from the record.
        tracker.record(p, host.world.getBlockAt(3, 63, -4));
        p.getHandle().setLocation(7, 70, 7, 0, 0);
        assertTrue(tracker.hasLocation(p));
        assertAt(1.5, 64, 2.5, tracker.getPlayerLocation(p));
        assertAt(3, 63, -4, tracker.getBlockLocation(p));
        long elapsed = tracker.getElapsed(p);
        assertTrue(elapsed >= 0 && elapsed < 1000, "elapsed " + elapsed);
    }

    private static void assertAt(double x, double y, double z, Location l) {
        // Comparing the three coordinates as one list shows all of them when any one differs.
        assertEquals(List.of(x, y, z), List.of(l.getX(), l.getY(), l.getZ()));
    }

    @Test
    void logPrintsThePrefixedMessage() throws Exception {
        new Host();
        assertEquals(PNCPPlugin.prefix + "hello" + System.lineSeparator(), Host.console(() -> ConsoleLogger.log("hello")));
    }

    @Test
    void saveDocumentWritesTheLanguageFileOrFails(@TempDir Path dir) throws Exception {
        YamlConfiguration document = new YamlConfiguration();
        document.set("limits.max", 7);
        document.set("chat.enabled", true);
        // languageConfig and outputFile are static, so they are set here and cleared at the end
        // for the other tests.
        ConfigManager.languageConfig = document;
        FileExporter.outputFile = dir.resolve("lang.yml").toFile();
        FileExporter.saveDocument();
        try (Reader reader = Files.newBufferedReader(dir.resolve("lang.yml"))) {
            YamlConfiguration saved = YamlConfiguration.loadConfiguration(reader);
            assertEquals(7, saved.getInt("limits.max"));
            assertTrue(saved.getBoolean("chat.enabled"));
        }
        // A parent folder that does not exist makes saving throw UncheckedIOException, and the
        // folder is not created.
        FileExporter.outputFile = dir.resolve("missing/lang.yml").toFile();
        assertThrows(UncheckedIOException.class, FileExporter::saveDocument);
        assertFalse(Files.exists(dir.resolve("missing")));
        ConfigManager.languageConfig = null;
        FileExporter.outputFile = null;
    }

    @Test
    void stringTaskTurnsFifteenDegreesWrapsAndPauses() {
        Flags source = new Flags();
        StringTask task = new StringTask(source);
        List<Integer> angles = new ArrayList<>();
        // Each run adds 15: 0 gives 15, 345 gives 360 and 360 gives 375, but 361 gives -360. A run
        // from -360 gives -345, and with paused set the angle stays put.
        for (int start : new int[] { 0, 345, 360, 361 }) {
            source.angle = start;
            task.run();
            angles.add(source.angle);
        }
        task.run();
        angles.add(source.angle);
        source.paused = true;
        task.run();
        angles.add(source.angle);
        assertEquals(List.of(15, 360, 375, -360, -345, -345), angles);
    }
}
