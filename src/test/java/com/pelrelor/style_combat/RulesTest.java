/*
 * Checks the scoring rules directly on PlayerStyleData and SSEventHandler without a host, so only
 * the default config applies; each test builds its own data or player.
 */
package com.pelrelor.style_combat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.event.SSEventHandler;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The scoring rules at the default config. */
class RulesTest {

    @Test
    void ranksAndBandProgressFollowTheThresholds() {
        PlayerStyleData data = new PlayerStyleData();
        // Ranks start at 400 (C), 900 (B), 1400 (A), 2000 (S), 2700 (SS) and 3500 (SSS). Progress
        // is points minus the rank's start and the band is the rank's width: 1399 is 499 into B's
        // 500, and SSS shows 1000 of 1000 even at 4000.
        Object[][] cases = {{399, "D", 399, 400}, {400, "C", 0, 500}, {1399, "B", 499, 500}, {1400, "A", 0, 600},
                {2000, "S", 0, 700}, {3499, "SS", 799, 800}, {4000, "SSS", 1000, 1000}};
        for (Object[] c : cases) {
            data.setStylePoints((int) c[0]);
            assertEquals(c[1], data.getRank(), "rank at " + c[0]);
            assertEquals(c[2], data.getPointsInCurrentRank(), "progress at " + c[0]);
            assertEquals(c[3], data.getPointsForNextRank(), "band at " + c[0]);
        }
    }

    @Test
    void comboBonusGrowsPerHitUpToItsCap() {
        PlayerStyleData data = new PlayerStyleData();
        for (int hit = 0; hit < 7; hit++) data.addComboHit(10);
        // Each hit adds its 10 plus a bonus that grows by 5 per hit and holds at 30 from the sixth
        // hit on.
        assertEquals(7 * 10 + 5 + 10 + 15 + 20 + 25 + 30 + 30, data.getStylePoints());
    }

    @Test
    void attackSpeedGivesBonusBelowTheBandPenaltyAboveAndIsClamped() {
        Player player = new Player(new Level(false), new Vec3(0, 0, 0), "p");
        // Speed 1.0 gains a 1.2 modifier, 1.8 is neutral at 1.0, and faster speeds lose, down to
        // 0.3 at 4.0.
        double[][] cases = {{1.0, 1.2}, {1.8, 1.0}, {2.5, 0.8}, {4.0, 0.3}};
        for (double[] c : cases) {
            player.m_21051_(Attributes.f_22283_).setBaseValue(c[0]);
            assertEquals(c[1], SSEventHandler.computeAttackSpeedModifier(player), 1e-9, "speed " + c[0]);
        }
    }
}
