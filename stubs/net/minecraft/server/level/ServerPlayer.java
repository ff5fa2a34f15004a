// Stand-in for Minecraft's ServerPlayer (not the real game): the server's player, whose messages
// reach the screen the host prints.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final Consumer<String> screen;
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, Vec3 position, String name, int permissionLevel, Consumer<String> screen) {
        super(level, position, name);
        this.permissionLevel = permissionLevel;
        this.screen = screen;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        screen.accept((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
