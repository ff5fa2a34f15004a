// Stand-in for Minecraft's EntityArgument (not the real game): a player name, @a (all players),
// or @p / @s (the player running the command).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        // The game also accepts @r and bracketed selector arguments, which this stub rejects.
        if (word.startsWith("@") && !List.of("@a", "@p", "@s").contains(word))
            throw new CommandSyntaxException("Unknown selector type '" + word + "'");
        return word;
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        ServerPlayer self = context.getSource().player;
        List<ServerPlayer> players = new ArrayList<>();
        // Only the runner's world is searched; the game's @a and names span all dimensions.
        for (Entity entity : self.m_9236_().entities) {
            if (entity instanceof ServerPlayer player && (selector.equals("@a") || player.name.equals(selector)
                    || (player == self && (selector.equals("@p") || selector.equals("@s"))))) {
                players.add(player);
            }
        }
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
