/*
 * Routes style scoring to one PlayerStyleData per side: on the server, one object per player keyed
 * by UUID in a concurrent map, and on the client a single shared clientData. The add methods
 * choose the side from the level's f_46443_ flag. Server changes are pushed out at once through
 * NetworkHandler.sync, and applyClientSync overwrites the client copy. tickAll runs decay over
 * every server entry.
 */
package com.pelrelor.style_combat.client;

import com.pelrelor.style_combat.network.NetworkHandler;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Style scoring storage for server (per‑player storage)
 * and client (local player data).
 */
public class StyleScoringManager {
    private static final Map<UUID, PlayerStyleData> serverData = new ConcurrentHashMap<>();
    private static PlayerStyleData clientData = null;

    public static PlayerStyleData get(Player player) {
        if (player == null)
            return null;
        // On this branch the result stays null until initClientLocal, setClientLocalData or
        // applyClientSync has supplied clientData.
        if (player.m_9236_().f_46443_) {
            return clientData;
        } else {
            return serverData.computeIfAbsent(player.m_20148_(), k -> new PlayerStyleData());
        }
    }

    public static void sync(ServerPlayer player) {
        if (player == null)
            return;
        NetworkHandler.sync(player);
    }

    public static void syncIfServer(Player player) {
        if (player instanceof ServerPlayer sp) {
            sync(sp);
        }
    }

    public static void addKillStyle(Player player, int points) {
        if (player == null)
            return;

        if (player.m_9236_().f_46443_) {
            if (clientData != null)
                clientData.addPoints(points);
            return;
        }

        // On the server the points change first and are then synced right away; a player that is
        // not a ServerPlayer is updated here but not synced.
        PlayerStyleData d = get(player);
        if (d == null)
            return;
        d.addPoints(points);
        if (player instanceof ServerPlayer sp)
            sync(sp);
    }

    public static void addComboHit(Player player, int basePoints) {
        if (player == null)
            return;

        if (player.m_9236_().f_46443_) {
            if (clientData != null)
                clientData.addComboHit(basePoints);
            return;
        }

        PlayerStyleData d = get(player);
        if (d == null)
            return;
        d.addComboHit(basePoints);
        if (player instanceof ServerPlayer sp)
            sync(sp);
    }

    public static void applyClientSync(int stylePoints, int combo, String rank) {
        // On a dedicated server this returns without creating any client data.
        if (FMLEnvironment.dist != Dist.CLIENT)
            return;

        PlayerStyleData d = clientData;
        if (d == null) {
            clientData = d = new PlayerStyleData();
        }

        // setStylePoints also resets lastActionTime, so every sync restarts the client copy's idle
        // wait.
        d.setStylePoints(stylePoints);

        // Writes the combo straight into the comboCount field by reflection; if the lookup or the
        // write throws, the exception is swallowed and the old combo stays.
        try {
            Field f = PlayerStyleData.class.getDeclaredField("comboCount");
            f.setAccessible(true);
            f.setInt(d, combo);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only server entries decay here; clientData changes only through syncs and local adds.
     */
    public static void tickAll() {
        for (var e : serverData.entrySet()) {
            PlayerStyleData d = e.getValue();
            d.decay();
        }
    }

    // ── Client local data ──
    public static PlayerStyleData getClientData() {
        return clientData;
    }

    public static void setClientLocalData(PlayerStyleData data) {
        clientData = data;
    }

    /**
     * Creates data only when none exists, so any values already held are kept.
     */
    public static void initClientLocal() {
        if (clientData == null)
            clientData = new PlayerStyleData();
    }
}
