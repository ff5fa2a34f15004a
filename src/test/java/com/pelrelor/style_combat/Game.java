package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import standin.StandInHost;

/** One stand-in host on a game directory that the test writes: both config files and datapack rules. */
final class Game {
    /**
     * Holds everything the host has printed since it was made. play returns only the new part.
     */
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    final StandInHost host;

    /** rules: file name, then its JSON, for each rule file. */
    Game(Path dir, String common, String client, String... rules) throws Exception {
        // The host reads both TOML files from config under the game directory.
        write(dir.resolve("config/havns_style_combat-common.toml"), common);
        write(dir.resolve("config/havns_style_combat-client.toml"), client);
        // File names and JSON texts alternate, so an odd count throws on the last name.
        for (int i = 0; i < rules.length; i += 2) write(rule(dir, rules[i]), rules[i + 1]);
        // The files are written before the host is made, so that it finds them when it starts.
        host = new StandInHost(dir, new PrintStream(screen, true, StandardCharsets.UTF_8));
    }

    static Path rule(Path dir, String file) {
        // These files sit under the namespace test, so an error names a rule by file and index, as
        // in test:arr_1.
        return dir.resolve("datapacks/test/data/test/style_compat/animations/" + file);
    }

    static void write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** Plays the lines and returns what they printed. */
    String play(String... lines) throws Exception {
        int start = screen.size();
        for (String line : lines) host.run(line);
        // Decoded as UTF-8, the same charset the host's stream writes in.
        return new String(Arrays.copyOfRange(screen.toByteArray(), start, screen.size()), StandardCharsets.UTF_8);
    }

    /** The points that the lines gained. */
    int gain(String... lines) throws Exception {
        // The net change, which is negative where the lines cost points.
        int before = data().getStylePoints();
        play(lines);
        return data().getStylePoints() - before;
    }

    PlayerStyleData data() {
        return StyleScoringManager.get(host.player);
    }

    /** Asserts that the printed text holds each part. */
    static void assertShows(String printed, String... parts) {
        for (String part : parts) assertTrue(printed.contains(part), part + " in\n" + printed);
    }

    static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
        // count("a,b,", ",") is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
