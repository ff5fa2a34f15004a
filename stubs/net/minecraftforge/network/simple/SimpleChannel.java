// Stand-in for Forge's SimpleChannel (not the real Forge). send encodes the message with its id
// into a FriendlyByteBuf, decodes it from those bytes, and runs the registered handler: the
// client of a single-player game receiving it.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    /**
     * The target is ignored and nothing crosses a network: the message is decoded and handled at
     * once, in the calling thread, as if the receiver got it.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeInt(sent.index);
        sent.encoder.accept(message, out);

        FriendlyByteBuf in = new FriendlyByteBuf(out.array());
        Message<Object> received = (Message<Object>) byIndex.get(in.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler.accept(received.decoder.apply(in), () -> context);
    }
}
