// Stand-in for Forge's PacketDistributor (not the real Forge): names who a message goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public record PacketTarget(Object receiver) {}

    public PacketTarget with(Supplier<T> receiver) {
        return new PacketTarget(receiver.get());
    }
}
