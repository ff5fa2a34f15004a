/*
 * Snapshot of a player's style points, combo count and rank, sent from server to client. The
 * ServerPlayer constructor reads it from StyleScoringManager, and encode and decode carry it
 * across the wire. handle passes the values to StyleScoringManager.applyClientSync on the client.
 */
package com.pelrelor.style_combat.network;

import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

public class S2CUpdateStyleData {
    private final int stylePoints;
    private final int comboCount;
    private final String rank;

    public S2CUpdateStyleData(ServerPlayer player) {
        PlayerStyleData data = StyleScoringManager.get(player);
        if (data != null) {
            this.stylePoints = data.getStylePoints();
            this.comboCount = data.getComboCount();
            this.rank = data.getRank();
        } else {
            this.stylePoints = 0;
            this.comboCount = 0;
            this.rank = "D";
        }
    }
    public S2CUpdateStyleData(int stylePoints, int comboCount, String rank) {
        this.stylePoints = stylePoints;
        this.comboCount = comboCount;
        this.rank = rank;
    }

    public static void encode(S2CUpdateStyleData msg, FriendlyByteBuf buf) {
        // Field order here must match decode exactly: two ints, then the rank string.
        buf.writeInt(msg.stylePoints);
        buf.writeInt(msg.comboCount);
        buf.m_130070_(msg.rank);
    }

    public static S2CUpdateStyleData decode(FriendlyByteBuf buf) {
        int stylePoints = buf.readInt();
        int comboCount = buf.readInt();
        String rank = buf.m_130277_();
        return new S2CUpdateStyleData(stylePoints, comboCount, rank);
    }

    public static void handle(S2CUpdateStyleData msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the update to the game's main thread, and the dist check skips it
        // entirely outside the client.
        ctx.get().enqueueWork(() -> {
            if (FMLEnvironment.dist == Dist.CLIENT) {
                StyleScoringManager.applyClientSync(msg.stylePoints, msg.comboCount, msg.rank);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
