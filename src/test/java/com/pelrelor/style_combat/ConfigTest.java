/*
 * Writes a common and a client TOML with deliberately bad entries into a temporary game directory,
 * builds one Game on them for the whole class, and checks through the host and the config values
 * how each entry was taken. Both tests share that Game, so each first sets Dev's points to 0 with
 * the rank command before measuring a gain.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelrelor.style_combat.config.StyleCombatClientConfig;
import com.pelrelor.style_combat.config.StyleCombatConfig;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Both TOML files in the game directory, with values in, out of range and of the wrong type. */
class ConfigTest {
    static Game game;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        // The very large timeDecreasePoints keeps idle decay from changing points during the
        // tests; the other entries are the ones being checked.
        game = new Game(dir, """
                [general]
                maxPoints = 5
                [Scoring]
                kills.killPoints = 200
                actions.parryPoints = "lots"
                ["Style Data"]
                timeDecreasePoints = 100000
                [Balance]
                attackSpeedPerCombo.attackSpeedStep = -1.5
                """, """
                [HUD]
                hud_enabled = false
                ["Rank Text / Icon Customize"]
                hudRankSmallTextSize = 9
                """);
    }

    @Test
    void configFilesInTheGameDirectoryAreRead() throws Exception {
        game.play("/stylecombat rank set Dev 0");
        // The kill scores the file's 200 instead of the default 125 that GameplayTest expects.
        assertEquals(200, game.gain("kill player_attack"));
        // The client file sets hud_enabled = false, so a render prints nothing at all.
        assertEquals("", game.play("render"));
    }

    @Test
    void valuesOutOfRangeAreClampedAndWrongTypesFallBack() throws Exception {
        game.play("/stylecombat rank set Dev 0");
        // 160 is the default parry score that GameplayTest also expects, so the string "lots" was
        // dropped in favour of the default.
        assertEquals(160, game.gain("parry"));
        game.play("/stylecombat rank add Dev 5000");
        assertEquals(1000, game.data().getStylePoints());
        assertEquals(0.0, StyleCombatConfig.ATKSPEED_STEP.get());
        assertEquals(5, StyleCombatClientConfig.HUD_RANK_NICKNAME_SIZE.get());
    }
}
