/*
 * Builds one Game whose datapack holds six rule files, some with faulty entries, and captures
 * standard error while it starts so that the loader's messages can be checked. It then drives
 * animations, kills and hits through the host and reads rules back from the reload listener's
 * shared instance. The game, directory and log are static and shared. aReloadReplacesAllRules
 * deletes and adds rule files on disk and reloads, so the rule set the other tests see depends on
 * whether it has run before them.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrelor.style_combat.api.datapack.DataPackDrivenRuleReloadListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Datapack rules per animation: loading, triggers, modes, texts, chains and reloads. */
class DatapackTest {
    static Game game;
    static Path dir;
    static String log;
    static final DataPackDrivenRuleReloadListener RULES = DataPackDrivenRuleReloadListener.INSTANCE;

    @BeforeAll
    static void start(@TempDir Path tempDir) throws Exception {
        dir = tempDir;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // Standard error is swapped before the Game is built because the log assertion shows the
        // rule files are parsed while the host starts; it is restored right after.
        System.setErr(new PrintStream(err, true));
        game = new Game(dir, "[\"Style Data\"]\ntimeDecreasePoints = 100000\n", "",
                "add.json", """
                        {"animation": "test:slash", "points": 40, "action_text": "+ Slash", "stack": true, "color": "#FF0000"}""",
                "arr.json", """
                        [{"animation": "test:cut", "trigger": "on_kill", "mode": "subtract", "points": 30,
                          "action_text": "- Cut", "color": "#80FF8800"},
                         {"trigger": "on_kill"},
                         {"animation": "test:drain", "mode": "override"},
                         {"animation": "test:odd", "mode": "bogus", "trigger": "weird", "points": 5, "color": "nothex"}]""",
                "poke.json", """
                        {"animation": "test:poke", "trigger": "on_damage", "points": 20}""",
                "chain.json", """
                        {"animation": "test:combo", "points": 10, "chain": true, "chain_type": "dodge", "chain_window": 500,
                         "chain_steps": [{"text": "Step {n}", "color": "#00FF00"}, {"text": "Chain x{n}", "color": "#0000FF"}]}""",
                "gone.json", """
                        {"animation": "test:gone"}""");
        System.setErr(stderr);
        log = err.toString();
    }

    @Test
    void rulesAddSubtractOrOverridePointsOnTheirTrigger() throws Exception {
        game.play("/stylecombat rank set Dev 100");
        assertEquals(40, game.gain("anim test:slash", "animend"));
        assertTrue(game.play("render").contains("\"+ Slash\""));
        // The kill scores its usual 125, and the on_kill rule for test:cut subtracts its 30.
        assertEquals(125 - 30, game.gain("anim test:cut", "kill player_attack", "animend"));
        assertTrue(game.play("render").contains("\"- Cut\""));
        assertEquals(20, game.gain("anim test:poke", "hurt player_attack", "animend"));
        // An override rule with no points sets the total to 0, whatever the 100 + 40 + 95 + 20
        // gathered before.
        game.play("anim test:drain", "animend");
        assertEquals(0, game.data().getStylePoints());
    }

    @Test
    void loaderNumbersArrayRulesSkipsBadOnesAndFallsBack() throws Exception {
        // The array entry without an animation is reported under the file name plus its index,
        // test:arr_1, while the other entries of the same array still load.
        assertTrue(log.contains("Error parsing rule in test:arr_1"), log);
        // A six-digit colour gets full alpha (#FF0000 becomes 0xFFFF0000), an eight-digit one
        // keeps its own alpha, and "nothex" falls back to opaque white.
        assertEquals(0xFFFF0000, RULES.getRule("test:slash").color());
        assertEquals(0x80FF8800, RULES.getRule("test:cut", "on_kill").color());
        assertEquals(0xFFFFFFFF, RULES.getRule("test:odd").color());
        // The unknown mode "bogus" falls back to add, so test:odd's 5 points are added even though
        // its trigger "weird" is unknown.
        assertEquals("add", RULES.getRule("test:odd").mode());
        assertEquals(5, game.gain("anim test:odd", "animend"));
    }

    @Test
    void chainStepsCountInsideTheirWindowInTheirOwnColours() throws Exception {
        // wait 600 outlasts the 500 ms chain_window, so any earlier chain has lapsed and this use
        // is step 1, drawn in the first step's colour.
        String frame = game.play("wait 600", "anim test:combo", "render");
        assertTrue(frame.contains("\"Step 1\"") && frame.contains("00FF00 scale"), frame);
        // Two more uses inside the window make three. Past the last step, the last step's text and
        // colour are used with {n} = 3, and only one chain line is on screen.
        frame = game.play("anim test:combo", "anim test:combo", "render");
        assertTrue(frame.contains("\"Chain x3\"") && frame.contains("0000FF scale"), frame);
        assertEquals(1, Game.count(frame, "Chain x"));
        assertTrue(game.play("wait 600", "anim test:combo", "render").contains("\"Step 1\""));
    }

    @Test
    void aReloadReplacesAllRules() throws Exception {
        Files.delete(Game.rule(dir, "gone.json"));
        Game.write(Game.rule(dir, "fresh.json"), "{\"animation\": \"test:fresh\"}");
        // The deleted rule is still found until the reload, so rules live in memory until the host
        // re-reads the datapack.
        assertNotNull(RULES.getRule("test:gone"));
        game.play("reload");
        assertNull(RULES.getRule("test:gone"));
        assertNotNull(RULES.getRule("test:fresh"));
    }
}
