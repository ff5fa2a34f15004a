/*
 * Defines the mod's common Forge configuration: one static initializer walks a
 * ForgeConfigSpec.Builder through seven named sections. In each section it defines integer or
 * double settings, each with a file key, a user-facing comment, a default and an allowed range,
 * and stores the returned value handles in public static final fields. The builder's push and pop
 * calls decide which section each key lands in, so every define call must stay between its
 * section's matching pair. Once all values are defined, the builder is turned into COMMON_SPEC,
 * which Forge loads from the config file, and the field handles then report the loaded values.
 */
package com.pelrelor.style_combat.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static state: every field is assigned exactly once inside the static block below, so
 * the class needs no instances, and all handles exist as soon as the class is initialized.
 */
public class StyleCombatConfig
{
    /**
     * Assigned last, after every define call and after the final pop, so the built spec contains
     * every value declared in this class.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    // general
    public static final ForgeConfigSpec.IntValue MAX_POINTS;
    // scoring rewards
    public static final ForgeConfigSpec.IntValue COMBO_POINTS;
    public static final ForgeConfigSpec.IntValue KILL_POINTS;
    public static final ForgeConfigSpec.IntValue PARRY_POINTS;
    public static final ForgeConfigSpec.IntValue DODGE_POINTS;
    public static final ForgeConfigSpec.IntValue EXPLOSION_POINTS;
    public static final ForgeConfigSpec.IntValue PROJECTILE_HIT_POINTS;
    public static final ForgeConfigSpec.IntValue SHIELD_BLOCKED_POINTS;
    public static final ForgeConfigSpec.IntValue CRITICAL_HIT_POINTS;
    public static final ForgeConfigSpec.IntValue TOTEM_USE_POINTS;
    // stun/kill rewards
    public static final ForgeConfigSpec.IntValue STUN_NEUTRALIZE_POINTS;
    /**
     * Declared after STUN_NEUTRALIZE_POINTS but defined before it in the static block; only the
     * define calls, not the order of these declarations, decide each value's key and section.
     */
    public static final ForgeConfigSpec.IntValue STUN_KNOCKDOWN_POINTS;
    public static final ForgeConfigSpec.IntValue EXECUTION_KILL_POINTS;
    public static final ForgeConfigSpec.IntValue FINISHER_POINTS;
    public static final ForgeConfigSpec.IntValue FIREWORK_POINTS;
    public static final ForgeConfigSpec.IntValue ARSENAL_POINTS;

    // Environmental Kill types
    public static final ForgeConfigSpec.IntValue ENVIRONMENTAL_KILL_BASE_POINTS;
    /**
     * Environmental-kill rewards all live in the environmentalKill subtable of Scoring; their
     * defaults run from 130 to 200 points, and each may be set from 0 to 10000.
     */
    public static final ForgeConfigSpec.IntValue OUT_OF_BOUNDS_POINTS;
    public static final ForgeConfigSpec.IntValue FRIED_POINTS;
    public static final ForgeConfigSpec.IntValue FALL_POINTS;
    public static final ForgeConfigSpec.IntValue FRIENDLY_FIRE_POINTS;
    public static final ForgeConfigSpec.IntValue ANVILED_POINTS;
    public static final ForgeConfigSpec.IntValue DROWNED_POINTS;
    public static final ForgeConfigSpec.IntValue THORNS_KILL_POINTS;
    public static final ForgeConfigSpec.IntValue FROSTBITE_POINTS;
    public static final ForgeConfigSpec.IntValue SUFFOCATED_POINTS;

    // Points Time Based
    public static final ForgeConfigSpec.IntValue TIME_DECREASE_POINTS;
    /**
     * The file key is pointsDecreaseEachMilis, and the allowed range is 0 to 1000, much narrower
     * than the 0 to 100000 of its partner timeDecreasePoints.
     */
    public static final ForgeConfigSpec.IntValue POINTS_DECREASE_EACH_MILIS;
    // Combo Time Based
    public static final ForgeConfigSpec.IntValue COMBO_IN_TIME;
    public static final ForgeConfigSpec.IntValue BONUS_POINTS_IN_COMBO;
    public static final ForgeConfigSpec.IntValue MAX_BONUS_POINTS_IN_COMBO;

    /**
     * Defaults to the same 2500 ms as COMBO_IN_TIME, but it is a separate key, so the two can be
     * set to different values.
     */
    public static final ForgeConfigSpec.IntValue COMBO_TIME_RESET;

    // decrease points
    public static final ForgeConfigSpec.IntValue HIGH_RANK_DECAY_POINTS;
    /**
     * The keys for this group use snake_case, such as hit_taken_base_penalty, unlike the camelCase
     * keys elsewhere, so search the file by those exact names.
     */
    public static final ForgeConfigSpec.IntValue HIT_TAKEN_BASE_PENALTY;
    public static final ForgeConfigSpec.IntValue HIT_TAKEN_STACK_PENALTY;
    public static final ForgeConfigSpec.IntValue HIT_TAKEN_MAX_PENALTY;
    public static final ForgeConfigSpec.IntValue HIT_TAKEN_COMBO_TIME;
    // rank thresholds
    public static final ForgeConfigSpec.IntValue RANK_C_THRESHOLD;
    public static final ForgeConfigSpec.IntValue RANK_B_THRESHOLD;
    public static final ForgeConfigSpec.IntValue RANK_A_THRESHOLD;
    public static final ForgeConfigSpec.IntValue RANK_S_THRESHOLD;
    public static final ForgeConfigSpec.IntValue RANK_SS_THRESHOLD;
    public static final ForgeConfigSpec.IntValue RANK_SSS_THRESHOLD;
    // points needed to go to next rank
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_C;
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_B;
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_A;
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_S;
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_SS;
    public static final ForgeConfigSpec.IntValue POINTS_NEXT_SSS;
    // rank rewards
    public static final ForgeConfigSpec.DoubleValue RANK_D_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_C_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_B_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_A_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_S_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_SS_EXP_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_SSS_EXP_MULTIPILER;
    // rank loots rewards
    public static final ForgeConfigSpec.DoubleValue RANK_D_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_C_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_B_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_A_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_S_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_SS_LOOTS_MULTIPILER;
    public static final ForgeConfigSpec.DoubleValue RANK_SSS_LOOTS_MULTIPILER;
    // balancing/cooldowns/other
    public static final ForgeConfigSpec.DoubleValue ATKSPEED_BASE_MIN_PER_COMBO;
    /**
     * Together with the minimum above, this sets an attack-speed band in which a hit earns the
     * default combo points; both ends may be set from 0 to 10.
     */
    public static final ForgeConfigSpec.DoubleValue ATKSPEED_BASE_MAX_PER_COMBO;
    public static final ForgeConfigSpec.DoubleValue ATKSPEED_STEP;
    public static final ForgeConfigSpec.DoubleValue ATKSPEED_PERCENT_PER_STEP;

    /**
     * These cooldowns and the arsenal reset are in milliseconds, as their comments state.
     */
    public static final ForgeConfigSpec.IntValue PROJECTILE_HIT_COOLDOWN;
    public static final ForgeConfigSpec.IntValue SHIELD_BLOCK_COOLDOWN;
    public static final ForgeConfigSpec.IntValue ARSENAL_RESET_TIME;

    /**
     * A double rather than an int, with a default of 24 and an allowed range of 0 to 10000.
     */
    public static final ForgeConfigSpec.DoubleValue ENVIRONMENTAL_KILL_NEARBY_PLAYER_DETECTING;

    /**
     * Runs once at class initialization. Because every field is final, each must be assigned
     * exactly once on the path through this block, which is why all the definitions live here in
     * one sequence.
     */
    static
    {
        final var builder = new ForgeConfigSpec.Builder();

        // push opens a named section and pop closes it. Every section below follows the same push,
        // define, pop pattern; leaving out a pop would nest the next section inside the previous
        // one instead of placing it at the top level.
        builder.comment("General Settings").push("general");

        // The default of 4500 equals the SSS threshold of 3500 plus the SSS pointsnext value of
        // 1000; the allowed range is 1000 to 100000.
        MAX_POINTS = builder.comment("Maximum style points (SSS cap).")
                .defineInRange("maxPoints", 4500, 1000, 100000);

        builder.pop();



        builder.push("Scoring");

        // The dotted key is split into a path, so this value is stored as comboPoints inside a
        // damage table within Scoring. The kills, actions, stun and environmentalKill prefixes
        // group the other keys of this section the same way.
        COMBO_POINTS = builder.comment("Points awarded for each combo")
                .comment("")
                .defineInRange("damage.comboPoints", 10, 0, 5000);

        KILL_POINTS = builder.comment("Points awarded for each kill")
                .comment("")
                .defineInRange("kills.killPoints", 125, 0, 5000);

        PARRY_POINTS = builder.comment("Points awarded for successful parry")
                .comment("")
                .defineInRange("actions.parryPoints", 160, 0, 5000);

        DODGE_POINTS = builder.comment("Points awarded for successful dodge")
                .comment("")
                .defineInRange("actions.dodgePoints", 90, 0, 5000);

        EXPLOSION_POINTS = builder.comment("Points awarded for kiling entity by Explosion Sources")
                .comment("")
                .defineInRange("kills.explosionPoints", 200, 0, 5000);

        PROJECTILE_HIT_POINTS = builder.comment("Points awarded for projectile hit")
                .comment("")
                .defineInRange("damage.projectileHitPoints", 50, 0, 5000);

        SHIELD_BLOCKED_POINTS = builder.comment("Points awarded for blocking by using shield successfully")
                .comment("")
                .defineInRange("actions.shieldBlockedPoints", 35, 0, 5000);

        // From here on, Scoring definitions use a single comment call and allow values up to 10000
        // instead of 5000.
        CRITICAL_HIT_POINTS = builder.comment("Points gained when performing a critical hit")
                .defineInRange("damage.criticalHitPoints", 30, 0, 10000);

        TOTEM_USE_POINTS = builder.comment("Points gained when using a Totem of Undying")
                .defineInRange("actions.totemUsePoints", 700, 0, 10000);

        STUN_KNOCKDOWN_POINTS = builder.comment("Points gained when stun mob by 'StunType.KNOCKDOWN'")
                .defineInRange("stun.stunKnockdownPoints", 150, 0, 10000);

        STUN_NEUTRALIZE_POINTS = builder.comment("Points gained when guard break or stun mob by 'StunType.NEUTRALIZE'")
                .defineInRange("stun.stunNeutralizePoints", 125, 0, 10000);

        EXECUTION_KILL_POINTS = builder.comment("Points awarded for executed enemy (DamageTypes Tags from EF: EXECUTION)")
                .defineInRange("stun.executionKillPoints", 125, 0, 10000);

        FINISHER_POINTS = builder.comment("Points awarded for finishing enemy (DamageTypes Tags from EF: FINISHER)")
                .defineInRange("stun.finisherKillPoints", 25, 0, 10000);

        FIREWORK_POINTS = builder.comment("Points awarded for Firework kill (Kill mob on the airborne with EXPLOSION Damage)")
                .defineInRange("kills.fireworkPoints", 300, 0, 10000);

        ARSENAL_POINTS = builder.comment("Points awarded for Arsenal kill (killing with multiple weapons)")
                .defineInRange("kills.arsenalPoints", 225, 0, 10000);

        // Defaults to 0, and its own comment marks it as a template that should stay unchanged.
        ENVIRONMENTAL_KILL_BASE_POINTS = builder.comment("Env Kills Base Point (Don't Changed! This is just for testing as template)")
                .defineInRange("environmentalKill.environmentalKillBasePoints", 0, 0, 10000);

        OUT_OF_BOUNDS_POINTS = builder.comment("Points awarded for Mob Killed by Void Damage")
                .defineInRange("environmentalKill.outOfBoundsPoints", 180, 0, 10000);

        FRIED_POINTS = builder.comment("Points awarded for Mob Killed by Fire Damage")
                .defineInRange("environmentalKill.friedPoints", 130, 0, 10000);

        FALL_POINTS = builder.comment("Points awarded for Mob Killed by Fall Damage")
                .defineInRange("environmentalKill.fallPoints", 150, 0, 10000);

        FRIENDLY_FIRE_POINTS = builder.comment("Points awarded for Mob Killed by other mobs/entities")
                .defineInRange("environmentalKill.friendlyFirePoints", 175, 0, 10000);

        ANVILED_POINTS = builder.comment("Points awarded for Mob Killed by Falling Anvil")
                .defineInRange("environmentalKill.anviledPoints", 200, 0, 10000);

        DROWNED_POINTS = builder.comment("Points awarded for Mob Killed by 'Don't know how to swim'")
                .defineInRange("environmentalKill.drownedPoints", 130, 0, 10000);

        THORNS_KILL_POINTS = builder.comment("Points awarded for Mob Killed by Thorns enchantment damage")
                .defineInRange("environmentalKill.thornsKillPoints", 160, 0, 10000);

        FROSTBITE_POINTS = builder.comment("Points awarded for Mob Killed by Freeze damage")
                .defineInRange("environmentalKill.frostbitePoints", 130, 0, 10000);

        SUFFOCATED_POINTS = builder.comment("Points awarded for Mob Killed by stuck in the wall to be suffocated")
                .defineInRange("environmentalKill.suffocatedPoints", 160, 0, 10000);

        builder.pop();




        builder.push("Style Data");

        // Interval in milliseconds. Read together with pointsDecreaseEachMilis as the in-file
        // comments describe, the defaults of 50 ms and 1 point mean 1000 / 50 × 1 = 20 points lost
        // per second.
        TIME_DECREASE_POINTS = builder.comment("How long do point decrease? (Count as Milis, For Example: 1000Milis = 1s)")
                .comment("")
                .defineInRange("timeDecreasePoints", 50, 0, 100000);

        POINTS_DECREASE_EACH_MILIS = builder.comment("How many points decrease each Milis? (Count as Milis, For Ex: I set: 1000Milis Decrease 20 points)")
                .comment("")
                .defineInRange("pointsDecreaseEachMilis", 1, 0, 1000);

        // A window of 2500 ms by default; 0 is allowed by the range.
        COMBO_IN_TIME = builder.comment("Combo in time (Count as Milis, Ex: If you perform combo in 2.5s (default) you will get bonus points, after 2.5s bonus points + combos reset!)")
                .comment("")
                .defineInRange("comboInTime", 2500, 0, 100000);

        // With the defaults, the cap of 30 below equals six steps of this 5-point bonus.
        BONUS_POINTS_IN_COMBO = builder.comment("Bonus points in combo (Ex: In 2.5s (default) combo, you get bonus points each combo you do! (For EX: Combo x2 = +5 points bonuses); after 2s (default), bonus points reset to 5)")
                .comment("")
                .defineInRange("bonusPointsInCombo", 5, 0, 100);

        MAX_BONUS_POINTS_IN_COMBO = builder.comment("Maximum bonus points from combos (prevents infinite stacking).")
                .defineInRange("maxBonusPointsInCombo", 30, 0, 1000);

        COMBO_TIME_RESET = builder.comment("How long do combos reset (Count as Milis, For Ex: 3000Milis = 3s)")
                .comment("")
                .defineInRange("comboTimeReset", 2500, 0, 100000);

        builder.pop();



        builder.push("Decrease Points System");

        // The file key is highRankDecayMultiplier, although the field is named for points. The
        // minimum of 1 is the value the comment calls disabled, so the setting can never go below
        // that off state.
        HIGH_RANK_DECAY_POINTS = builder.comment("Decay points lost per tick when rank is S or higher (Set 1 is disable this option)")
                .defineInRange("highRankDecayMultiplier", 2, 1, 100);

        // Defaults are 60 base, 10 per consecutive hit and a 120 maximum. Base and stack may each
        // go up to 500, and the maximum up to 10000.
        HIT_TAKEN_BASE_PENALTY = builder.comment("Base points lost when hit (default: 60)")
                .defineInRange("hit_taken_base_penalty", 60, 0, 500);

        HIT_TAKEN_MAX_PENALTY = builder.comment("Maxium points lost when hit (Prevent infinite-stacking decreased points)")
                .defineInRange("hit_taken_max_penalty", 120, 0, 10000);

        HIT_TAKEN_STACK_PENALTY = builder.comment("Additional points lost for each consecutive hit (default: 10)")
                .defineInRange("hit_taken_stack_penalty", 10, 0, 500);

        // The minimum here is 100 ms, unlike most timing settings in this class, which allow 0.
        HIT_TAKEN_COMBO_TIME = builder.comment("Time window in ms to count consecutive hits (default 2000ms = 2s)")
                .defineInRange("hit_taken_combo_time", 2000, 100, 10000);

        builder.pop();



        // rank thresholds
        builder.push("Rank Points Threshold (Advanced Setting)");

        // Threshold defaults rise 400, 900, 1400, 2000, 2700, 3500. Each gap equals the pointsnext
        // default for the lower rank: 900 − 400 = 500 for C, and 2000 − 1400 = 600 for A. The spec
        // checks each value only against its own 0 to Integer.MAX_VALUE range, so editing one list
        // does not change the other.
        RANK_C_THRESHOLD = builder.comment("Points required to reach rank C")
                .defineInRange("rank.threshold.c", 400, 0, Integer.MAX_VALUE);

        RANK_B_THRESHOLD = builder.comment("Points required to reach rank B")
                .defineInRange("rank.threshold.b", 900, 0, Integer.MAX_VALUE);

        RANK_A_THRESHOLD = builder.comment("Points required to reach rank A")
                .defineInRange("rank.threshold.a", 1400, 0, Integer.MAX_VALUE);

        RANK_S_THRESHOLD = builder.comment("Points required to reach rank S")
                .defineInRange("rank.threshold.s", 2000, 0, Integer.MAX_VALUE);

        RANK_SS_THRESHOLD = builder.comment("Points required to reach rank SS")
                .defineInRange("rank.threshold.ss", 2700, 0, Integer.MAX_VALUE);

        RANK_SSS_THRESHOLD = builder.comment("Points required to reach rank SSS")
                .defineInRange("rank.threshold.sss", 3500, 0, Integer.MAX_VALUE);

        builder.pop();



        // rankPointsNext section
        builder.push("Rank for Next Points (Advanced Setting)");

        // Each pointsnext default matches the gap to the next threshold: 500, 500, 600, 700 and
        // 800 for C through SS.
        POINTS_NEXT_C = builder.comment("Points needed in rank C to reach B")
                .defineInRange("rank.pointsnext.c", 500, 0, Integer.MAX_VALUE);

        POINTS_NEXT_B = builder.comment("Points needed in rank B to reach A")
                .defineInRange("rank.pointsnext.b", 500, 0, Integer.MAX_VALUE);

        POINTS_NEXT_A = builder.comment("Points needed in rank A to reach S")
                .defineInRange("rank.pointsnext.a", 600, 0, Integer.MAX_VALUE);

        POINTS_NEXT_S = builder.comment("Points needed in rank S to reach SS")
                .defineInRange("rank.pointsnext.s", 700, 0, Integer.MAX_VALUE);

        POINTS_NEXT_SS = builder.comment("Points needed in rank SS to reach SSS")
                .defineInRange("rank.pointsnext.ss", 800, 0, Integer.MAX_VALUE);

        // No higher rank follows SSS, so this value has no next threshold; 3500 + 1000 = 4500,
        // which is the maxPoints default.
        POINTS_NEXT_SSS = builder.comment("Extra points in SSS rank (cap)")
                .defineInRange("rank.pointsnext.sss", 1000, 0, Integer.MAX_VALUE);

        builder.pop();



        // rewards
        builder.push("Reward");

        // Experience multipliers are doubles from 0.0 to 100.0, with defaults climbing from 1.0 at
        // D to 2.25 at SSS.
        RANK_D_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank D")
                .defineInRange("experiencesMultiplier.rankD", 1.0, 0.0, 100.0);

        RANK_C_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank C")
                .defineInRange("experiencesMultiplier.rankC", 1.1, 0.0, 100.0);

        RANK_B_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank B")
                .defineInRange("experiencesMultiplier.rankB", 1.15, 0.0, 100.0);

        RANK_A_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank A")
                .defineInRange("experiencesMultiplier.rankA", 1.25, 0.0, 100.0);

        RANK_S_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank S")
                .defineInRange("experiencesMultiplier.rankS", 1.5, 0.0, 100.0);

        RANK_SS_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank SS")
                .defineInRange("experiencesMultiplier.rankSS", 1.75, 0.0, 100.0);

        RANK_SSS_EXP_MULTIPILER = builder.comment("Exp Drops Multiplier when at rank SSS")
                .defineInRange("experiencesMultiplier.rankSSS", 2.25, 0.0, 100.0);



        // Loot multipliers use the same 0.0 to 100.0 range; C keeps 1.0 like D, so the default
        // loot reward first rises at B with 1.2.
        RANK_D_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank D")
                .defineInRange("lootsMultiplier.rankD", 1.0, 0.0, 100.0);

        RANK_C_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank C")
                .defineInRange("lootsMultiplier.rankC", 1.0, 0.0, 100.0);

        RANK_B_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank B")
                .defineInRange("lootsMultiplier.rankB", 1.2, 0.0, 100.0);

        RANK_A_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank A")
                .defineInRange("lootsMultiplier.rankA", 1.5, 0.0, 100.0);

        RANK_S_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank S")
                .defineInRange("lootsMultiplier.rankS", 1.75, 0.0, 100.0);

        RANK_SS_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank SS")
                .defineInRange("lootsMultiplier.rankSS", 2.0, 0.0, 100.0);

        RANK_SSS_LOOTS_MULTIPILER = builder.comment("Loot Drops Multiplier when at rank SSS")
                .defineInRange("lootsMultiplier.rankSSS", 2.5, 0.0, 100.0);

        builder.pop();


        builder.push("Balance");

        // By the in-file descriptions, speeds between 1.5 and 2.0 earn base points. A speed of 2.3
        // sits (2.3 − 2.0) / 0.1 = 3 steps above the band, which at 0.04 per step changes the
        // points per hit by 12%.
        ATKSPEED_BASE_MIN_PER_COMBO = builder.comment("Minimum Attack Speed for getting default points per combo")
                .defineInRange("attackSpeedPerCombo.attackSpeedMinBase", 1.5, 0D, 10D);

        ATKSPEED_BASE_MAX_PER_COMBO = builder.comment("Maximum Attack Speed for getting default points per combo")
                .defineInRange("attackSpeedPerCombo.attackSpeedMaxBase", 2.0, 0D, 10D);

        // The step may be set from 0 to 100; the comment's "0.1" is this default step size.
        ATKSPEED_STEP = builder.comment("Lower than Minimum Attack Speed range will - 0.1, Higher than Maximum Attack Speed range will + 0.1 (default) ")
                .defineInRange("attackSpeedPerCombo.attackSpeedStep", 0.1D, 0D, 100D);

        ATKSPEED_PERCENT_PER_STEP = builder.comment("For each steps higher or lower will increase or reduce points (base * multiplier) per attacks")
                .defineInRange("attackSpeedPerCombo.attackSpeedPercentPerStep", 0.04D, 0D, 100D);

        builder.pop();


        // miscellaneous thresholds and cooldowns
        builder.push("Other");

        // Projectile cooldown defaults to 1500 ms with a 0 to 100000 range, and the shield block
        // cooldown defaults to 500 ms with a 0 to 60000 range.
        PROJECTILE_HIT_COOLDOWN = builder.comment("Cooldown time in ms for projectile hit scoring per entity (Default: 1500ms)")
                .defineInRange("projectileHitCooldown", 1500, 0, 100000);

        SHIELD_BLOCK_COOLDOWN = builder.comment("Cooldown (ms) before shield block can give points again. (Default: 500ms")
                .defineInRange("shieldBlockCooldown", 500, 0, 60000);

        // The minimum of 1000 keeps the arsenal reset at one second or more; the default is 6000
        // ms.
        ARSENAL_RESET_TIME = builder.comment("Reset time for Arsenal weapon tracking (ms)")
                .defineInRange("arsenalResetTime", 6000, 1000, 60000);

        // Defined with double literals (24D, 0D, 10000D), which selects the DoubleValue form of
        // defineInRange to match the field's type.
        ENVIRONMENTAL_KILL_NEARBY_PLAYER_DETECTING = builder.comment("How far can environment kill found nearby player to give them points")
                .defineInRange("environmentalKillNearbyPlayerDetecting", 24D, 0D, 10000D);

        builder.pop();


        // Called after the last pop, so all sections are closed and every define above belongs to
        // the returned spec.
        COMMON_SPEC = builder.build();
    }
}
