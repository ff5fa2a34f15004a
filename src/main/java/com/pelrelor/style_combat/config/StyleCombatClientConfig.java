/*
 * Declares the client-side settings for the Style Combat HUD as one Forge config spec built in a
 * static initializer. The spec covers the HUD box, rank icons and their text, per-rank text
 * offsets, floating action texts, and combo shake. Each define call returns a typed handle that is
 * stored in a public static field, and the rest of the client reads values through those handles.
 * The builder groups entries into named sections with push and pop, and build() runs only after
 * every handle has been defined.
 */
package com.pelrelor.style_combat.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class StyleCombatClientConfig {
    /**
     * Assigned last in the static block, after every value below has been defined on the builder,
     * so the finished spec contains all of them.
     */
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static final ForgeConfigSpec.BooleanValue HUD_ENABLED;
    public static final ForgeConfigSpec.IntValue HUD_X;
    public static final ForgeConfigSpec.IntValue HUD_Y;
    public static final ForgeConfigSpec.IntValue HUD_WIDTH;
    public static final ForgeConfigSpec.IntValue HUD_HEIGHT;
    public static final ForgeConfigSpec.BooleanValue HUD_SHOW_POINTS_TEXT;
    public static final ForgeConfigSpec.BooleanValue HUD_SHOW_BACKGROUND_BOX;
    public static final ForgeConfigSpec.IntValue HUD_INACTIVE_TIMEOUT; // ms
    public static final ForgeConfigSpec.IntValue HUD_FADE_DURATION; // ms
    public static final ForgeConfigSpec.IntValue HUD_RANK_ICON_SIZE;
    public static final ForgeConfigSpec.BooleanValue HUD_SHOW_RANK_NICKNAME;
    public static final ForgeConfigSpec.IntValue HUD_RANK_NICKNAME_SIZE;
    /**
     * One string per rank, SSS down to D, defined in the rank text section with a plain define and
     * no range.
     */
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_SSS;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_SS;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_S;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_A;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_B;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_C;
    public static final ForgeConfigSpec.ConfigValue<String> HUD_TEXT_D;
    /**
     * X/Y pairs for each of the seven ranks, defined without builder comments, each limited to
     * -200..200.
     */
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_SSS;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_SSS;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_SS;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_SS;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_S;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_S;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_A;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_A;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_B;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_B;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_C;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_C;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X_D;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y_D;
    /**
     * Settings for the action text section; the millisecond ones accept 0 as the lower bound of
     * their range.
     */
    public static final ForgeConfigSpec.IntValue ACTION_TEXT_FADING_OUT;
    public static final ForgeConfigSpec.DoubleValue ACTION_TEXT_SCALE;
    public static final ForgeConfigSpec.IntValue ACTION_TEXT_OFFSET_X;
    public static final ForgeConfigSpec.IntValue ACTION_TEXT_OFFSET_Y;
    public static final ForgeConfigSpec.IntValue ACTION_TEXT_MAX_TEXT;
    public static final ForgeConfigSpec.IntValue ACTION_TEXT_STACK_WINDOW;
    public static final ForgeConfigSpec.IntValue HUD_COMBO_SHAKE;

    static {
        // One builder is used for the whole spec, and each push and pop changes the path of the
        // keys defined after it.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Keys defined until the matching pop are nested under this section, so "hud_x" is stored
        // as HUD.hud_x in the config file.
        builder.push("HUD");

        // comment() attaches only to the next define, so each description must come immediately
        // before the entry it describes.
        HUD_ENABLED = builder.comment("Enable or disable the Style Combat HUD box")
                .define("hud_enabled", true);

        // The key string, not the field name, is what is saved in the file, so renaming a key
        // means existing files no longer supply the old value. Values outside 0..5000 are replaced
        // with the default, 20, when Forge checks the file.
        HUD_X = builder.comment("X position of HUD box (distance from left of screen)")
                .defineInRange("hud_x", 20, 0, 5000);

        HUD_Y = builder.comment("Y position of HUD box (distance from top of screen)")
                .defineInRange("hud_y", 60, 0, 5000);

        // The width minimum of 50 and the height minimum of 20 stop the box from collapsing, even
        // if a file contains 0.
        HUD_WIDTH = builder.comment("Width of the HUD box")
                .defineInRange("hud_width", 160, 50, 1000);

        HUD_HEIGHT = builder.comment("Height of the HUD box")
                .defineInRange("hud_height", 160, 20, 1000);

        HUD_SHOW_POINTS_TEXT = builder.comment("Show text current/max points above progress bar")
                .define("hudShowPointsText", false);

        HUD_SHOW_BACKGROUND_BOX = builder.comment("Show background box or not")
                .define("hudShowBackgroundBox", false);

        // The default is 0, which is also the lowest value the range allows.
        HUD_INACTIVE_TIMEOUT = builder.comment("Time (ms) after last score event before HUD fades out (For Example: 3000ms = 3s)")
                .defineInRange("hudInactiveTimeout", 0, 0, 100_000);

        HUD_FADE_DURATION = builder.comment("Fade animation duration in ms(Default: 1000ms = 1s)")
                .defineInRange("hudFadeDuration", 1000, 100, 50_000);

        // Every push needs a matching pop before the next section, or later sections would nest
        // inside this one.
        builder.pop();

        // Section names can contain spaces and slashes, and the config file keeps them as quoted
        // section names.
        builder.push("Rank Text / Icon Customize");

        HUD_RANK_ICON_SIZE = builder.comment("Size of the rank icon (pixels) (Default: 32x32)")
                .defineInRange("hudRankIconSize", 32, 4, 128);

        // The stored key is hudShowRankSmallText and the field name differs from it, so look up
        // the setting in the file by its key.
        HUD_SHOW_RANK_NICKNAME = builder.comment("Show text next to rank icon")
                .define("hudShowRankSmallText", true);

        // An integer multiplier from 1 to 5, defaulting to 2.
        HUD_RANK_NICKNAME_SIZE = builder.comment("Scale multiplier for rank small text")
                .defineInRange("hudRankSmallTextSize", 2, 1, 5);

        HUD_TEXT_SSS = builder.comment("Text for SSS")
                .define("hudTextSSS", "Hitstorm");

        HUD_TEXT_SS = builder.comment("Text for SS")
                .define("hudTextSS", "adistic");

        HUD_TEXT_S = builder.comment("Text for S")
                .define("hudTextS", "upreme");

        HUD_TEXT_A = builder.comment("Text for A")
                .define("hudTextA", "ggressive");

        HUD_TEXT_B = builder.comment("Text for B")
                .define("hudTextB", "rutal");

        HUD_TEXT_C = builder.comment("Text for C")
                .define("hudTextC", "haotic");

        HUD_TEXT_D = builder.comment("Text for D")
                .define("hudTextD", "estructive");

        builder.pop();

        builder.push("Offset For Rank Text");

        // These defines have no builder comment, so the saved file shows only the key, the default
        // and the range.
        HUD_OFFSET_X_SSS = builder.defineInRange("hudOffsetX_SSS", 35, -200, 200);
        HUD_OFFSET_Y_SSS = builder.defineInRange("hudOffsetY_SSS", 10, -200, 200);

        HUD_OFFSET_X_SS = builder.defineInRange("hudOffsetX_SS", 34, -200, 200);
        HUD_OFFSET_Y_SS = builder.defineInRange("hudOffsetY_SS", 16, -200, 200);

        HUD_OFFSET_X_S = builder.defineInRange("hudOffsetX_S", 30, -200, 200);
        HUD_OFFSET_Y_S = builder.defineInRange("hudOffsetY_S", 15, -200, 200);

        HUD_OFFSET_X_A = builder.defineInRange("hudOffsetX_A", 30, -200, 200);
        HUD_OFFSET_Y_A = builder.defineInRange("hudOffsetY_A", 16, -200, 200);

        HUD_OFFSET_X_B = builder.defineInRange("hudOffsetX_B", 32, -200, 200);
        HUD_OFFSET_Y_B = builder.defineInRange("hudOffsetY_B", 16, -200, 200);

        HUD_OFFSET_X_C = builder.defineInRange("hudOffsetX_C", 32, -200, 200);
        HUD_OFFSET_Y_C = builder.defineInRange("hudOffsetY_C", 15, -200, 200);

        HUD_OFFSET_X_D = builder.defineInRange("hudOffsetX_D", 30, -200, 200);
        HUD_OFFSET_Y_D = builder.defineInRange("hudOffsetY_D", 15, -200, 200);


        builder.pop();

        builder.push("Action Texts");

        // A value up to 10000 ms is accepted, and the default of 3500 ms equals 3.5 seconds.
        ACTION_TEXT_FADING_OUT = builder.comment("How long are action texts fading out?! (Default: 3500Milis = 3.5s) (Set 0 is disable this option)")
                .defineInRange("actionTextFadingOut", 3500, 0, 10_000);

        // The only DoubleValue in the spec, ranging from 0.5 to 5.0 with a default of 1.1.
        ACTION_TEXT_SCALE = builder.comment("Scale (size) of action texts like +Kill, +Parry, +Dodge")
                .defineInRange("actionTextScale", 1.1, 0.5, 5.0);

        // The lower bound of 0 means this offset can only push the text right of or below the bar
        // position, never left of or above it.
        ACTION_TEXT_OFFSET_X = builder.comment("Offset X position (Dependent On Process Bar Points Offset X) (For EX: barX + OffsetX)")
                .defineInRange("actionTextOffsetX", 2, 0, 10_000);

        ACTION_TEXT_OFFSET_Y = builder.comment("Offset Y position (Dependent On Process Bar Points Offset Y) (For EX: barY + OffsetY)")
                .defineInRange("actionTextOffsetY", 24, 0, 10_000);

        // With the default of 8, the range allows anything from 0 to 1000 texts.
        ACTION_TEXT_MAX_TEXT = builder.comment("Maxium of Action Text show on (Default: 8) (For Example: If there're 10 texts show on rapidly, it'll remove 2 texts at the bottom immediately) (Set 0 is disable this option)")
                .defineInRange("actionTextMaxText", 8, 0, 1000);

        // Defined with a default of 2000 ms and accepted up to 10000 ms.
        ACTION_TEXT_STACK_WINDOW = builder.comment("How long action texts can be stacked before reset and create another action text! (Default: 2500Milis = 2.5s) (Set 0 is disable stackable actions text)")
                .defineInRange("actionTextStackWindow", 2000, 0, 10_000);

        builder.pop();
        // Opens a separate section for settings that are not grouped with the HUD box.
        builder.push("Other");

        // Accepts 0 to 100000 ms, with a default of 500 ms.
        HUD_COMBO_SHAKE = builder.comment("How long do combos shake! (Default: 500Milis = 0.5s) (Set 0 is disable this option)")
                .defineInRange("hudComboShake", 500, 0, 100_000);

        builder.pop();

        // build() freezes the structure. Values are read through the handles with get(), and Forge
        // only allows that once the config has been loaded from this spec.
        CLIENT_SPEC = builder.build();
    }
}
