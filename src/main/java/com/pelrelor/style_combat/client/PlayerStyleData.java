/*
 * Holds one player's style score, hit combo, hit-taken streak and optional forced rank, all timed
 * with wall-clock milliseconds and tuned by StyleCombatConfig values read on every call. Points
 * come in through addPoints or addComboHit, which cap the score at MAX_POINTS and refresh the
 * action time. decay, when called repeatedly, drains points after idle time and clears the combo
 * after a pause in hits. onPlayerHit subtracts a growing penalty and drops the combo. The rank is
 * derived from thresholds on each read unless setRank has pinned one, and two getters report
 * progress within the current band.
 */
package com.pelrelor.style_combat.client;

import com.pelrelor.style_combat.config.StyleCombatConfig;

public class PlayerStyleData {
    private int stylePoints = 0;
    /**
     * Starting at construction time makes decay wait a full TIME_DECREASE_POINTS interval before
     * its first drain, while lastHitTime starting at 0 makes the first hit begin a fresh combo.
     */
    private long lastActionTime = System.currentTimeMillis();
    private int comboCount = 0;
    private long lastHitTime = 0;
    /**
     * Null means getRank computes the rank from the points.
     */
    private String forcedRank = null;

    public void addPoints(int points) {
        this.stylePoints += points;
        if (stylePoints > StyleCombatConfig.MAX_POINTS.get())
            stylePoints = StyleCombatConfig.MAX_POINTS.get();
        lastActionTime = System.currentTimeMillis();
    }

    public void addComboHit(int basePoints) {
        long now = System.currentTimeMillis();
        // Strict less-than, so a hit arriving exactly COMBO_IN_TIME ms after the previous one
        // starts over at 1.
        if (now - lastHitTime < StyleCombatConfig.COMBO_IN_TIME.get()) {
            comboCount++;
        } else {
            comboCount = 1;
        }
        lastHitTime = now;

        // Example with a bonus of 5 per hit, a cap of 20 and base 10: the third quick hit adds 10
        // + 15 = 25, while the sixth gets raw 30, capped to 20, for 30 in total.
        int rawBonus = comboCount * StyleCombatConfig.BONUS_POINTS_IN_COMBO.get();
        int cappedBonus = Math.min(rawBonus, StyleCombatConfig.MAX_BONUS_POINTS_IN_COMBO.get());
        int totalPoints = basePoints + cappedBonus;
        addPoints(totalPoints);
    }

    /**
     * Only the count is zeroed and lastHitTime is kept, so a hit inside the window afterwards goes
     * from 0 to 1, the same as a fresh combo.
     */
    public void resetCombo() {
        comboCount = 0;
    }

    public void setStylePoints(int points) {
        // Clamps at zero but not at MAX_POINTS, and refreshes the action time so decay waits a
        // full interval again.
        this.stylePoints = Math.max(0, points);
        this.lastActionTime = System.currentTimeMillis();
    }

    public void setComboCount(int c) {
        this.comboCount = Math.max(0, c);
    }

    public void setRank(String rank) {
        this.forcedRank = rank;
    }

    /**
     * Each call removes at most one step and then moves lastActionTime forward. With a 2000 ms
     * interval and a step of 5, an idle player polled every tick loses 5 points roughly every two
     * seconds.
     */
    public void decay() {
        long now = System.currentTimeMillis();
        if (now - lastActionTime > StyleCombatConfig.TIME_DECREASE_POINTS.get() && stylePoints > 0) {
            String currentRank = computeRank();
            // Uses the point-based rank, so a rank forced through setRank does not change the
            // decay rate.
            if (currentRank.equals("S") || currentRank.equals("SS") || currentRank.equals("SSS")) {
                stylePoints -= StyleCombatConfig.HIGH_RANK_DECAY_POINTS.get();
            } else {
                stylePoints -= StyleCombatConfig.POINTS_DECREASE_EACH_MILIS.get();
            }
            if (stylePoints < 0)
                stylePoints = 0;
            lastActionTime = now;
        }
        // This runs independently of the points branch and is driven only by dealt hits, since
        // onPlayerHit does not touch lastHitTime.
        if (now - lastHitTime > StyleCombatConfig.COMBO_TIME_RESET.get()) {
            resetCombo();
        }
    }

    // ──────────────────────────────────────────────
    // Hit‑Taken System (Stufensystem)
    // ──────────────────────────────────────────────
    private int hitTakenCount = 0;
    private long lastHitTakenTime = 0;

    /** Wird aufgerufen, wenn der Spieler Schaden bekommt. */
    public void onPlayerHit() {
        long now = System.currentTimeMillis();
        if (now - lastHitTakenTime < StyleCombatConfig.HIT_TAKEN_COMBO_TIME.get()) {
            hitTakenCount++;
        } else {
            hitTakenCount = 1;
        }
        lastHitTakenTime = now;

        // Example with base 10, stack 5 and max 25: hits in quick succession cost 10, 15, 20, 25,
        // then 30, which is capped to 25.
        int penalty = StyleCombatConfig.HIT_TAKEN_BASE_PENALTY.get()
                + (hitTakenCount - 1) * StyleCombatConfig.HIT_TAKEN_STACK_PENALTY.get();
        int maxPenalty = StyleCombatConfig.HIT_TAKEN_MAX_PENALTY.get();
        if (penalty > maxPenalty) penalty = maxPenalty;

        // lastActionTime is left alone here, so the decay timer keeps running through the penalty.
        stylePoints = Math.max(0, stylePoints - penalty);
        resetCombo();   // Combo wird durch Treffer automatisch zurückgesetzt
    }

    /**
     * lastHitTakenTime is kept, so the next hit inside the window goes from 0 to 1 and costs the
     * base penalty.
     */
    public void resetHitTaken() {
        hitTakenCount = 0;
    }

    public int getHitTakenCount() {
        return hitTakenCount;
    }

    // ── Getter ──
    public int getStylePoints() {
        return stylePoints;
    }

    public int getComboCount() {
        return comboCount;
    }

    /**
     * A forced rank only affects this getter; the progress getters and decay still follow the
     * actual points.
     */
    public String getRank() {
        if (forcedRank != null)
            return forcedRank;
        return computeRank();
    }

    /**
     * Thresholds are checked from highest to lowest, so the first one the points reach decides the
     * rank.
     */
    private String computeRank() {
        int p = stylePoints;
        if (p >= StyleCombatConfig.RANK_SSS_THRESHOLD.get())
            return "SSS";
        if (p >= StyleCombatConfig.RANK_SS_THRESHOLD.get())
            return "SS";
        if (p >= StyleCombatConfig.RANK_S_THRESHOLD.get())
            return "S";
        if (p >= StyleCombatConfig.RANK_A_THRESHOLD.get())
            return "A";
        if (p >= StyleCombatConfig.RANK_B_THRESHOLD.get())
            return "B";
        if (p >= StyleCombatConfig.RANK_C_THRESHOLD.get())
            return "C";
        return "D";
    }

    /**
     * Returns the points above the floor of the current band; for example, with B at 100 and A at
     * 250, 180 points give 80. At SSS the result is the fixed span MAX_POINTS minus the SSS
     * threshold, whatever the points are.
     */
    public int getPointsInCurrentRank() {
        int p = stylePoints;
        if (p < StyleCombatConfig.RANK_C_THRESHOLD.get())
            return p;
        if (p < StyleCombatConfig.RANK_B_THRESHOLD.get())
            return p - StyleCombatConfig.RANK_C_THRESHOLD.get();
        if (p < StyleCombatConfig.RANK_A_THRESHOLD.get())
            return p - StyleCombatConfig.RANK_B_THRESHOLD.get();
        if (p < StyleCombatConfig.RANK_S_THRESHOLD.get())
            return p - StyleCombatConfig.RANK_A_THRESHOLD.get();
        if (p < StyleCombatConfig.RANK_SS_THRESHOLD.get())
            return p - StyleCombatConfig.RANK_S_THRESHOLD.get();
        if (p < StyleCombatConfig.RANK_SSS_THRESHOLD.get())
            return p - StyleCombatConfig.RANK_SS_THRESHOLD.get();
        return StyleCombatConfig.MAX_POINTS.get() - StyleCombatConfig.RANK_SSS_THRESHOLD.get();
    }

    /**
     * Returns the configured size of the current band, pairing with getPointsInCurrentRank; below
     * C the C threshold itself is the target.
     */
    public int getPointsForNextRank() {
        int p = stylePoints;
        if (p < StyleCombatConfig.RANK_C_THRESHOLD.get())
            return StyleCombatConfig.RANK_C_THRESHOLD.get();
        if (p < StyleCombatConfig.RANK_B_THRESHOLD.get())
            return StyleCombatConfig.POINTS_NEXT_C.get();
        if (p < StyleCombatConfig.RANK_A_THRESHOLD.get())
            return StyleCombatConfig.POINTS_NEXT_B.get();
        if (p < StyleCombatConfig.RANK_S_THRESHOLD.get())
            return StyleCombatConfig.POINTS_NEXT_A.get();
        if (p < StyleCombatConfig.RANK_SS_THRESHOLD.get())
            return StyleCombatConfig.POINTS_NEXT_S.get();
        if (p < StyleCombatConfig.RANK_SSS_THRESHOLD.get())
            return StyleCombatConfig.POINTS_NEXT_SS.get();
        return StyleCombatConfig.POINTS_NEXT_SSS.get();
    }
}
