/*
 * Builds one host with decay off and a client config that shows the points text and background
 * box. The HUD hides after 400 ms idle with a 100 ms fade, and at most 3 action texts are kept,
 * fading after 1000 ms and stacking within 300 ms. Each test renders a frame through the host and
 * matches the printed [hud] draw calls exactly, including positions, colours and scale, so any
 * layout change shows up here. The Game is shared, so tests set points first.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HUD's frames, as the host prints their draw calls, and its toggle key. */
class HudTest {
    static Game game;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        game = new Game(dir, "[\"Style Data\"]\ntimeDecreasePoints = 100000\n", """
                [HUD]
                hudShowPointsText = true
                hudShowBackgroundBox = true
                hudInactiveTimeout = 400
                hudFadeDuration = 100
                ["Action Texts"]
                actionTextFadingOut = 1000
                actionTextMaxText = 3
                actionTextStackWindow = 300
                """);
    }

    /**
     * Each call must appear as a whole line after the [hud] prefix, so a coordinate or colour that
     * is off by one fails.
     */
    static void assertDraws(String frame, String... calls) {
        for (String call : calls) Game.assertShows(frame, "[hud] " + call + "\n");
    }

    @Test
    void hudDrawsRankIconNicknameBarPointsAndCombo() throws Exception {
        String frame = game.play("wield minecraft:iron_sword 1.6", "/stylecombat rank set Dev 1150", "hit", "render");
        // 1150 plus the first combo hit's 15 gives 1165, which is 265 into rank B's 500-point band
        // starting at 900. The filled bar therefore spans 265 / 500 of 144 pixels, about 76, so it
        // runs from 255 to 331.
        assertDraws(frame, "fill 247,60 407,220 #AA000000",
                "blit havns_style_combat:textures/gui/rank_icon/rank_b.png 255,66 32x32",
                "text \"rutal\" 143,41 #FFFFFFFF scale 2.0",
                "fill 255,104 399,109 #FF555555", "fill 255,104 331,109 #FFFFFFFF",
                "text \"265 / 500\" 257,94 #00CCCCCC scale 1.0");
        assertTrue(frame.contains("[hud] text \"Combo: x1\""));
    }

    @Test
    void everyRankHasItsIconAndSssGlows() throws Exception {
        // Each pair is the first point total of a rank and that rank's icon suffix.
        String[][] ranks = {{"0", "d"}, {"400", "c"}, {"900", "b"}, {"1400", "a"}, {"2000", "s"}, {"2700", "ss"}, {"3500", "sss"}};
        for (String[] rank : ranks) {
            assertDraws(game.play("/stylecombat rank set Dev " + rank[0], "render"),
                    "blit havns_style_combat:textures/gui/rank_icon/rank_" + rank[1] + ".png 255,66 32x32");
        }
        String frame = game.play("render");
        // The loop leaves Dev at 3500 (SSS), where the bar draws the #66000000 fill instead of the
        // white one and the text reads 1000 / 1000.
        assertDraws(frame, "fill 255,104 399,109 #66000000", "text \"1000 / 1000\" 257,94 #00CCCCCC scale 1.0");
        assertFalse(frame.contains("fill 255,104 399,109 #FFFFFFFF"));
    }

    @Test
    void hudFadesOutWhenIdleWithNoPointsOrCombo() throws Exception {
        assertTrue(game.play("/stylecombat rank set Dev 100", "render").contains("[hud] blit"));
        // With 0 points and no combo, 600 ms idle passes the 400 ms timeout plus the 100 ms fade,
        // so the frame comes out empty.
        game.play("/stylecombat rank reset Dev", "wait 600");
        assertEquals("", game.play("render"));
        game.play("/stylecombat rank set Dev 100");
        assertTrue(game.play("render").contains("[hud] blit"));
    }

    @Test
    void actionTextsStackFadeAndKeepTheirMaximum() throws Exception {
        // wait 1100 lets older texts fade past their 1000 ms, and three crits with no wait between
        // them fall inside the 300 ms stack window, giving one line ending in x3.
        String frame = game.play("wait 1100", "/stylecombat rank set Dev 100", "crit", "crit", "crit", "render");
        assertEquals(1, Game.count(frame, "+ Critical Hit"));
        assertTrue(frame.contains("\"+ Critical Hit x3\""));
        frame = game.play("wait 1100", "render");
        assertFalse(frame.contains("+ Critical Hit"));
        // Four actions meet an actionTextMaxText of 3, so the oldest, Resurrection from the totem,
        // is dropped.
        frame = game.play("totem", "parry", "dodge", "stun neutralize", "render");
        assertEquals(3, Game.count(frame, "text \"+ "));
        assertFalse(frame.contains("+ Resurrection"));
    }

    @Test
    void theToggleKeyFlipsTheHud() throws Exception {
        game.play("/stylecombat rank set Dev 100");
        // The first key press hides the HUD even with points, and the second brings it back.
        assertEquals("", game.play("key 295", "render"));
        assertTrue(game.play("key 295", "render").contains("[hud] blit"));
    }
}
