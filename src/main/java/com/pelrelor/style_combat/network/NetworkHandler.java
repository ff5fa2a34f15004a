/*
 * Owns the mod's single SimpleChannel and the server-to-client path for style data. init creates
 * the channel once and registers S2CUpdateStyleData; sendToPlayer and sync do nothing until then.
 * sync builds a fresh snapshot of the player's style state and sends it only to that player.
 */
package com.pelrelor.style_combat.network;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    /**
     * Message ids come from this counter in registration order, so both sides must register
     * packets in the same order to agree on ids.
     */
    private static final AtomicInteger ID = new AtomicInteger(0);
    public static SimpleChannel CHANNEL;

    public static void init() {
        // Repeated calls return here, so the channel and its packet ids are registered only once.
        if (CHANNEL != null) return;

        // Both sides report version 1 and accept only an exact match, so a peer with a different
        // protocol string is rejected.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("havns_style_combat", "net"),
                () -> PROTOCOL,
                PROTOCOL::equals,
                PROTOCOL::equals
        );

        registerPacket(S2CUpdateStyleData.class, S2CUpdateStyleData::encode, S2CUpdateStyleData::decode, S2CUpdateStyleData::handle);
    }

    private static <MSG> void registerPacket(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        int id = ID.getAndIncrement();
        CHANNEL.registerMessage(id, type, encoder, decoder, (msg, ctxSupplier) -> {
            handler.accept(msg, ctxSupplier);
            // Marks the packet handled after the wrapped handler runs, so registered handlers need
            // not do it themselves.
            ctxSupplier.get().setPacketHandled(true);
        });
    }

    public static void sendToPlayer(Object packet, ServerPlayer player) {
        if (player != null && CHANNEL != null) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
        }
    }

    public static void sync(ServerPlayer player) {
        if (player != null && CHANNEL != null) {
            S2CUpdateStyleData packet = new S2CUpdateStyleData(player);
            sendToPlayer(packet, player);
        }
    }

}
