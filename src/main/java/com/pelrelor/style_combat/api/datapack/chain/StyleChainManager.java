package com.pelrelor.style_combat.api.datapack.chain;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * Tracks chain counters per player and per chain type.
 */
public class StyleChainManager {
    /**
     * Plain HashMap with no locking, so all access is expected from one thread; entries stay until
     * resetAll removes them.
     */
    private static final Map<UUID, Map<ChainType, ChainState>> CHAINS = new HashMap<>();

    /**
     * Creates the per-player EnumMap and the per-type state on first access, so callers never see
     * null.
     */
    private static ChainState getState(Player player, ChainType type) {
        return CHAINS
                .computeIfAbsent(player.m_20148_(), k -> new EnumMap<>(ChainType.class))
                .computeIfAbsent(type, k -> new ChainState());
    }

    /**
     * Adds one chain event and returns the current count.
     */
    public static int tickChain(Player player, ChainType type, long windowMs) {
        long now = System.currentTimeMillis();
        ChainState state = getState(player, type);

        // The window is inclusive: an event exactly windowMs after the last still continues the
        // chain. A fresh state with lastTime 0 always falls outside any realistic window and
        // starts at 1.
        if (now - state.lastTime <= windowMs) {
            state.count++;
        } else {
            state.count = 1;
        }

        state.lastTime = now;
        return state.count;
    }

    /** Clears one chain type for the player. */
    public static void reset(Player player, ChainType type) {
        // Does nothing for a player with no recorded chains; it never creates an entry.
        Map<ChainType, ChainState> map = CHAINS.get(player.m_20148_());
        if (map == null) return;
        map.remove(type);
    }

    /** Clears all chain data for the player. */
    public static void resetAll(Player player) {
        CHAINS.remove(player.m_20148_());
    }
}
