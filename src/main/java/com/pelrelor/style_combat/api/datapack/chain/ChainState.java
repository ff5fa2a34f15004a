package com.pelrelor.style_combat.api.datapack.chain;

/**
 * Current chain state for a player and one chain type.
 */
public class ChainState {
    /**
     * lastTime is a wall-clock millisecond stamp; zero means no event yet, so the first tick
     * always starts a fresh chain.
     */
    public int count = 0;
    public long lastTime = 0;

    public void reset() {
        this.count = 0;
        this.lastTime = 0;
    }
}
