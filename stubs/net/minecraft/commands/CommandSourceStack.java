// Stand-in for Minecraft's CommandSourceStack (not the real game): a player running a command, with
// that player's permission level; feedback goes to the player's screen.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    /**
     * allowLogging is ignored here, unlike the game.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        player.screen.accept("[feedback] " + message.get());
    }
}
