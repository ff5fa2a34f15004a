/*
 * Registers the /stylecombat rank command tree, limited to sources that pass the permission check,
 * with three subcommands that each take a player selector. reset zeroes points and clears the
 * combo, set writes an exact point value and clears the combo, and add adds points while leaving
 * the combo alone. Each branch edits PlayerStyleData obtained from StyleScoringManager, messages
 * every affected player and reports a count back to the command source.
 */
package com.pelrelor.style_combat.server.command;

import com.pelrelor.style_combat.client.PlayerStyleData;
import com.pelrelor.style_combat.client.StyleScoringManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class StyleCombatCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("stylecombat")
                .requires(source -> source.m_6761_(2)) // Permission level 2
                .then(Commands.m_82127_("rank")
                        .then(Commands.m_82127_("reset")
                                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                        .executes(ctx -> {
                                            // Targets whose style data is missing are skipped
                                            // silently, yet players.size() below still counts
                                            // them, so the reported number is the count of
                                            // selected players, not of players actually reset.
                                            Collection<ServerPlayer> players = EntityArgument.m_91477_(ctx, "targets");
                                            for (ServerPlayer player : players) {
                                                PlayerStyleData data = StyleScoringManager.get(player);
                                                if (data != null) {
                                                    data.setStylePoints(0);
                                                    data.resetCombo();
                                                    player.m_5661_(Component.m_237113_("§eYour style rank has been reset!"), false);
                                                }
                                            }
                                            // The feedback is built lazily through a supplier, and
                                            // the command returns 1 whatever the number of
                                            // targets.
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aReset style rank for " + players.size() + " player(s)."), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                        .then(Commands.m_82129_("points", IntegerArgumentType.integer(0, 100000))
                                                .executes(ctx -> {
                                                    Collection<ServerPlayer> players = EntityArgument.m_91477_(ctx, "targets");
                                                    // Brigadier enforces the range declared on the
                                                    // argument, 0 to 100000, before this runs, so points
                                                    // is never negative here.
                                                    int points = IntegerArgumentType.getInteger(ctx, "points");

                                                    for (ServerPlayer player : players) {
                                                        PlayerStyleData data = StyleScoringManager.get(player);
                                                        if (data != null) {
                                                            // Both points and combo are overwritten, so setting
                                                            // the same value twice still clears any running
                                                            // combo.
                                                            data.setStylePoints(points);
                                                            data.resetCombo();
                                                            player.m_5661_(Component.m_237113_("§aYour style points have been set to §e" + points), false);
                                                        }
                                                    }

                                                    // With points 500 and two selected players, the
                                                    // source sees "Set style points to 500 for 2
                                                    // player(s)."
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§aSet style points to " + points + " for " + players.size() + " player(s)."), true);
                                                    return 1;
                                                })
                                        )
                                )
                        )
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                        .then(Commands.m_82129_("points", IntegerArgumentType.integer(1, 100_000))
                                                .executes(ctx -> {
                                                    Collection<ServerPlayer> players = EntityArgument.m_91477_(ctx, "targets");
                                                    // The argument's lower bound is 1, so add can never
                                                    // subtract or add zero; set or reset is the way to
                                                    // lower a score.
                                                    int points = IntegerArgumentType.getInteger(ctx, "points");

                                                    for (ServerPlayer player : players) {
                                                        PlayerStyleData data = StyleScoringManager.get(player);
                                                        if (data != null) {
                                                            // Unlike set, addPoints leaves the combo count as it
                                                            // is; how the total and rank change is up to
                                                            // PlayerStyleData.
                                                            data.addPoints(points);
                                                            player.m_5661_(Component.m_237113_("§aYou gained §e" + points + " §astyle points!"), false);
                                                        }
                                                    }

                                                    // The §a and §e pairs are Minecraft section-sign
                                                    // formatting codes that colour the text following
                                                    // them.
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§aAdded " + points + " style points to " + players.size() + " player(s)."), true);
                                                    return 1;
                                                })
                                        )
                                )
                        )
                )
        );
    }

}
