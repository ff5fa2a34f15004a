/*
 * Kinds of action text; ClientOverlayRenderer uses each name as a stacking key and maps most of
 * them to default labels.
 */
package com.pelrelor.style_combat.client.renderer;

public enum ActionTextKey {
    KILL,
    EXPLODE,
    FIREWORK,
    EXECUTION,
    FINISHER,
    DODGE,
    PARRY,
    BLOCK,
    PROJECTILE_HIT,
    CRITICAL_HIT,
    RESURRECTION,
    STUN_GUARD_BREAK,
    STUN_KNOCKDOWN,
    ARSENAL,
    CUSTOM
}
