/*
 * Runs the mod through one host with near-default config. Decay is held off by a large
 * timeDecreasePoints, the arsenal resets after 1000 ms, action texts stack within 400 ms with up
 * to 100 on screen, and an on_damage rule is set for test:guard. Each test feeds host lines for
 * the player Dev and reads gains, the player's data and printed output. Because the Game is
 * shared, tests begin by resetting points, and fresh() also wields an iron sword and waits past
 * the kill chain and arsenal windows.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrelor.style_combat.client.StyleScoringManager;
import com.pelrelor.style_combat.client.keybind.StyleCombatKeyBindings;
import com.pelrelor.style_combat.config.StyleCombatClientConfig;
import com.pelrelor.style_combat.config.StyleCombatConfig;
import com.pelrelor.style_combat.network.NetworkHandler;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod at work at default points, without decay, through the host as a player plays. */
class GameplayTest {
    static Game game;

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        game = new Game(dir,
                "[\"Style Data\"]\ntimeDecreasePoints = 100000\n[Other]\narsenalResetTime = 1000\n",
                "[\"Action Texts\"]\nactionTextStackWindow = 400\nactionTextMaxText = 100\n",
                "guard.json", "{\"animation\": \"test:guard\", \"trigger\": \"on_damage\"}");
    }

    /** Zero points, and the kill chain and arsenal windows run out. */
    static void fresh() throws Exception {
        // wait 1100 exceeds the 1000 ms arsenalResetTime set above, so weapons from earlier tests
        // are forgotten.
        game.play("/stylecombat rank set Dev 0", "wield minecraft:iron_sword 1.6", "wait 1100");
    }

    @Test
    void loadSetsUpChannelHandlerConfigsAndSubscribers() throws Exception {
        assertNotNull(NetworkHandler.CHANNEL);
        assertEquals(100000, StyleCombatConfig.TIME_DECREASE_POINTS.get());
        assertEquals(400, StyleCombatClientConfig.ACTION_TEXT_STACK_WINDOW.get());
        // 295 is the toggle key's default code; HudTest presses the same code to hide and show the
        // HUD.
        assertEquals(295, StyleCombatKeyBindings.TOGGLE_HUD.keyCode);
        assertTrue(game.play("kill player_attack").contains("[action bar] Rank:"));
    }

    @Test
    void comboHitsCountAndScaleWithAttackSpeed() throws Exception {
        game.play("/stylecombat rank set Dev 0", "wield minecraft:iron_sword 1.6");
        // Each combo hit at attack speed 1.6 adds the base 10 plus a bonus that grows by 5 per
        // hit, giving 15, 20 and 25.
        assertEquals(15 + 20 + 25, game.gain("hit", "hit", "hit"));
        assertEquals(3, game.data().getComboCount());
        game.play("/stylecombat rank reset Dev", "wield minecraft:stick 1.0");
        // At speed 1.0 the 1.2 modifier checked in RulesTest turns the base 10 into 12, while the
        // first combo bonus stays 5.
        assertEquals(12 + 5, game.gain("hit"));
    }

    @Test
    void parryAndDodgeScoreWithTextsThatAnAnimationRuleSuppresses() throws Exception {
        game.play("/stylecombat rank set Dev 0");
        // 160 for the parry plus 90 for the dodge.
        assertEquals(160 + 90, game.gain("parry", "dodge"));
        String frame = game.play("render");
        assertTrue(frame.contains("+ Parry") && frame.contains("+ Dodge"));
        game.play("anim test:guard");
        assertEquals(160, game.gain("parry"));
        // The parry still scored 160, but the count of "+ Parry" is unchanged, so the running
        // test:guard animation held its text back.
        assertEquals(Game.count(frame, "+ Parry"), Game.count(game.play("render"), "+ Parry"));
        game.play("animend", "parry");
        // After animend ends the animation, the next parry's text shows again, one more line than
        // before.
        assertEquals(Game.count(frame, "+ Parry") + 1, Game.count(game.play("render"), "+ Parry"));
    }

    @Test
    void killsScoreByKindWithChainTextsAndTheRankInTheActionBar() throws Exception {
        fresh();
        // A plain kill scores 125, and the action bar reports rank D with the new total.
        assertTrue(game.play("kill player_attack").contains("[action bar] Rank: D (125 pts)"));
        // Each chained kill scores 125 plus an extra: 300 for an explosion kill while airborne,
        // 200 for a plain explosion, then 125 and 25 for the execution and finisher kills.
        assertEquals(125 + 300, game.gain("kill explosion air"));
        assertEquals(125 + 200, game.gain("kill explosion"));
        assertEquals(125 + 125, game.gain("kill player_attack epicfight:execution epicfight:finisher"));
        assertEquals(125 + 25, game.gain("kill player_attack epicfight:finisher"));
        Game.assertShows(game.play("render"), "\"+ Kill\"", "\"+ Double Firework\"", "\"+ Triple Exploded\"",
                "\"+ Multi-Execution x2\"", "\"+ Multi-Finisher x3\"");
    }

    @Test
    void killsWithThreeWeaponsEarnArsenal() throws Exception {
        fresh();
        game.play("kill player_attack", "wield minecraft:bow", "kill player_attack", "wield none");
        // Kills with the iron sword, the bow and an empty hand make three weapons, so the third
        // kill adds 225 for Arsenal to its 125.
        assertEquals(125 + 225, game.gain("kill player_attack"));
        assertTrue(game.play("render").contains("+ Arsenal"));
    }

    @Test
    void arsenalForgetsWeaponsAfterItsResetTime() throws Exception {
        fresh();
        // The 1100 ms wait between the second and third kill passes the 1000 ms reset, so the
        // third kill earns only its 125.
        game.play("kill player_attack", "wield minecraft:bow", "kill player_attack", "wait 1100", "wield none");
        assertEquals(125, game.gain("kill player_attack"));
    }

    @Test
    void environmentalKillsCreditTheNearestPlayerInRange() throws Exception {
        fresh();
        assertEquals(150, game.gain("envkill fall"));
        assertTrue(game.play("render").contains("+ Fall"));
        assertEquals(0, game.gain("envkill fall 30"));
    }

    @Test
    void environmentalKillCausesEachHaveTheirPoints() throws Exception {
        // Map.ofEntries has no fixed iteration order. That does not matter here because each gain
        // is measured as a difference, and decay is off. Plain generic scores 0, but generic with
        // is_fire scores like in_fire.
        Map<String, Integer> causes = Map.ofEntries(Map.entry("in_fire", 130), Map.entry("generic is_fire", 130),
                Map.entry("fell_out_of_world", 180), Map.entry("mob_attack", 175), Map.entry("falling_anvil", 200),
                Map.entry("drown", 130), Map.entry("thorns", 160), Map.entry("freeze", 130), Map.entry("in_wall", 160),
                Map.entry("generic", 0));
        game.play("/stylecombat rank set Dev 0");
        for (Map.Entry<String, Integer> cause : causes.entrySet()) {
            assertEquals(cause.getValue(), game.gain("envkill " + cause.getKey()), cause.getKey());
        }
    }

    @Test
    void otherActionsScore() throws Exception {
        // wait 1600 outlasts the projectile and block cooldowns left by earlier tests, so each
        // action below scores.
        game.play("/stylecombat rank set Dev 0", "wait 1600");
        assertEquals(30, game.gain("crit"));
        assertEquals(700, game.gain("totem"));
        assertEquals(50, game.gain("hurt arrow"));
        assertEquals(35, game.gain("block"));
        assertEquals(125, game.gain("stun neutralize"));
        assertEquals(150, game.gain("stun knockdown"));
        Game.assertShows(game.play("render"), "+ Critical Hit", "+ Resurrection", "+ Projectile Hit", "+ Blocked",
                "+ Guard Break", "+ Knockdown");
    }

    @Test
    void projectileHitsAndBlocksWaitForTheirCooldowns() throws Exception {
        game.play("/stylecombat rank set Dev 0", "wait 1600");
        assertEquals(50, game.gain("hurt trident"));
        // A projectile-tagged hit right after the trident falls inside the projectile cooldown and
        // scores 0, as the second block does two lines down.
        assertEquals(0, game.gain("hurt player_attack is_projectile"));
        assertEquals(35, game.gain("block"));
        assertEquals(0, game.gain("block"));
        assertEquals(0, game.gain("hurt player_attack"));
    }

    @Test
    void rankScalesTheKillsXpAndLoot() throws Exception {
        // At 2100 points (rank S) a kill drops 7 xp and 5 rotten flesh, against 5 and 3 at rank D
        // in the next test.
        Game.assertShows(game.play("/stylecombat rank set Dev 2100", "kill player_attack"), "[xp orb] 7\n", "rotten_flesh x5\n");
    }

    @Test
    void xpIsTruncatedAndLootOnlyGrowsAboveOne() throws Exception {
        Game.assertShows(game.play("/stylecombat rank set Dev 0", "kill player_attack"), "[xp orb] 5\n", "rotten_flesh x3\n");
        // Rank C at 400 still drops the same 5 xp and 3 flesh as rank D, while SSS at 3500 raises
        // them to 11 and 7.
        Game.assertShows(game.play("/stylecombat rank set Dev 400", "kill player_attack"), "[xp orb] 5\n", "rotten_flesh x3\n");
        Game.assertShows(game.play("/stylecombat rank set Dev 3500", "kill player_attack"), "[xp orb] 11\n", "rotten_flesh x7\n");
    }

    @Test
    void everyChangeReachesTheClient() throws Exception {
        game.play("/stylecombat rank set Dev 777", "hit", "hit");
        // The client copy matches the server data after the set and both hits.
        assertEquals(game.data().getStylePoints(), StyleScoringManager.getClientData().getStylePoints());
        assertEquals(game.data().getComboCount(), StyleScoringManager.getClientData().getComboCount());
    }

    @Test
    void rankCommandSetsAddsAndResets() throws Exception {
        assertTrue(game.play("/stylecombat rank set Dev 500").contains("[feedback] Set style points to 500 for 1 player(s)."));
        // @a selects every player, here only Dev, so adding 100 takes 500 to 600.
        assertTrue(game.play("/stylecombat rank add @a 100").contains("[chat] You gained 100 style points!"));
        assertEquals(600, game.data().getStylePoints());
        assertTrue(game.play("/stylecombat rank reset @s").contains("[feedback] Reset style rank for 1 player(s)."));
        assertEquals(0, game.data().getStylePoints());
    }

    @Test
    void rankCommandRefusesBadInput() throws Exception {
        // At op level 1 the rank command's requirement fails, so the dispatcher finds no node and
        // reports an unknown command; op 2 is enough for the checks that follow.
        assertTrue(game.play("op 1", "/stylecombat rank set Dev 5").contains("[error] Unknown or incomplete command"));
        game.play("op 2");
        // The set amount must be at most 100000, an added amount must be at least 1, and an
        // unknown name finds no player.
        assertTrue(game.play("/stylecombat rank set Dev 100001").contains("[error] Integer must not be more than 100000"));
        assertTrue(game.play("/stylecombat rank add Dev 0").contains("[error] Integer must not be less than 1"));
        assertTrue(game.play("/stylecombat rank reset Bob").contains("[error] No player was found"));
    }
}
