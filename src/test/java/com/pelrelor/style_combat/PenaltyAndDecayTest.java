/*
 * Shortens the windows in the common config. Decay starts after 300 ms idle, combos have a 300 ms
 * window and reset after 600 ms, the high-rank decay multiplier is 7, and hits taken are counted
 * within 1000 ms. Tests drive damage, waits, hits and a death through one shared host and read
 * points and counts from the player's data.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Hits taken, decay, combo windows and death, with short windows. */
class PenaltyAndDecayTest {
    static Game game;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        game = new Game(dir, """
                ["Style Data"]
                timeDecreasePoints = 300
                pointsDecreaseEachMilis = 3
                comboInTime = 300
                comboTimeReset = 600
                ["Decrease Points System"]
                highRankDecayMultiplier = 7
                hit_taken_combo_time = 1000
                """, "");
    }

    @Test
    void aHitTakenCostsPointsAndEndsTheCombo() throws Exception {
        game.play("wait 1100", "/stylecombat rank set Dev 1000", "wield none", "hit");
        // At 1000 points the first hit taken costs 60 and clears the combo that the hit began.
        assertEquals(-60, game.gain("damaged"));
        assertEquals(0, game.data().getComboCount());
    }

    @Test
    void hitsTakenInTheWindowStackUpToTheCap() throws Exception {
        game.play("wait 1100", "/stylecombat rank set Dev 1000");
        // Each further hit taken inside the 1000 ms window costs 10 more than the last, up to a
        // cap of 120, which the seventh and eighth both cost.
        assertEquals(-(60 + 70 + 80 + 90 + 100 + 110 + 120 + 120),
                game.gain("damaged", "damaged", "damaged", "damaged", "damaged", "damaged", "damaged", "damaged"));
        // wait 1100 outlasts the window, so the next hit taken costs 60 again.
        game.play("wait 1100", "/stylecombat rank set Dev 1000");
        assertEquals(-60, game.gain("damaged"));
    }

    @Test
    void pointsDecayOneStepPerIdleTimeAndFasterFromRankS() throws Exception {
        game.play("/stylecombat rank set Dev 100");
        // 350 ms idle passes the 300 ms timeDecreasePoints and costs one step of 3, and an
        // immediate tick takes nothing more; at 2100, rank S, the same wait costs 7.
        assertEquals(-3, game.gain("wait 350"));
        assertEquals(0, game.gain("tick"));
        game.play("/stylecombat rank set Dev 2100");
        assertEquals(-7, game.gain("wait 350"));
    }

    @Test
    void comboRestartsAfterItsWindowAndClearsWhenIdle() throws Exception {
        game.play("wield minecraft:iron_sword 1.6", "wait 700");
        assertEquals(15 + 20, game.gain("hit", "hit"));
        // 350 ms is past the 300 ms comboInTime, so the next hit starts a new combo worth 15 with
        // a count of 1; a further 650 ms passes the 600 ms comboTimeReset and clears the count.
        game.play("wait 350");
        assertEquals(15, game.gain("hit"));
        assertEquals(1, game.data().getComboCount());
        game.play("wait 650");
        assertEquals(0, game.data().getComboCount());
    }

    @Test
    void deathWipesPointsComboAndHitsTaken() throws Exception {
        game.play("/stylecombat rank set Dev 1000", "wield none", "hit", "damaged", "die fall");
        assertEquals(0, game.data().getStylePoints());
        assertEquals(0, game.data().getComboCount());
        assertEquals(0, game.data().getHitTakenCount());
    }
}
