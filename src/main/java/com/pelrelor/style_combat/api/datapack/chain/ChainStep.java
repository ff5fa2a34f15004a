package com.pelrelor.style_combat.api.datapack.chain;

/**
 * One entry for a chain definition.
 */
public record ChainStep(String text, int color) {
}
