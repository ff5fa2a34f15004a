package com.pelrelor.style_combat.api.datapack.chain;

/**
 * Broad category used by the chain manager.
 * Anything not covered by KILL, DAMAGE, PROJECTILE, DODGE, PARRY, or STUN is CUSTOM.
 */
public enum ChainType {
    /**
     * Order of constants is the EnumMap iteration order used by the manager.
     */
    KILL,
    DAMAGE,
    PROJECTILE,
    DODGE,
    PARRY,
    STUN,
    CUSTOM
}
