package com.pelrelor.style_combat.event;

/**
 * Each kill category pairs an overlay label with an ARGB colour; -1 has all bits set, which reads
 * as opaque white. BASE has empty text and is used when an environmental kill matches no category.
 */
public enum KillType {
    BASE("", -1),
    NORMAL("Kill", -1),
    EXPLODE("Exploded", 0xFF00FF00),    // green
    FIREWORK("Firework", 0xFFFF66FF),   // pink
    EXECUTION("Execution", 0xFFCCCCCC), // light gray
    FINISHER("Finisher", 0xFF00FFFF),   // cyan
    OUT_OF_BOUNDS("Out of Bounds", -1), // white
    FRIED("Fried", 0xFFFFAF24),         // orange
    FALL("Fall", 0xFF858585),           // gray
    FRIENDLY_FIRE("Friendly Fire", -1), // white
    ANVILED("Anviled", 0xFFCFCFCF),     // light gray
    DROWNED("Drowned", 0xFFABCEFF),     // light blue
    THORNS_KILL("Stop Hurting Yourself", 0xFF54FF82), // green
    FROSTBITE("Frostbite", 0xFF85E0FF), // light cyan
    SUFFOCATED("Suffocated", -1); // white

    public final String baseText;
    public final int color;

    KillType(String text, int color) {
        this.baseText = text;
        this.color = color;
    }
}
