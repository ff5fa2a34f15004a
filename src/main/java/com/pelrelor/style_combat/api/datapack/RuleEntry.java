/*
 * Immutable record of one parsed rule, built by the reload listener with defaults filled in and
 * read by the rule manager when applying scores and text.
 */
package com.pelrelor.style_combat.api.datapack;

import com.pelrelor.style_combat.api.datapack.chain.ChainStep;

import java.util.List;

public record RuleEntry(
        String animation,
        String trigger,        // "animation", "on_kill", "on_damage"
        String mode,           // "add" or "subtract" or "override"
        int points,
        String actionText,
        String actionKey,
        int color,
        boolean stack,
        boolean chain,
        String chainType,
        int chainWindow,
        List<ChainStep> chainSteps
) {}
