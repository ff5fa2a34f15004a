// Stand-in for Brigadier's CommandNode (not the real library): a literal word, or an argument
// parsed by its type, with its requirement, command and children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.List;
import java.util.function.Predicate;

public record CommandNode<S>(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command,
                             List<CommandNode<S>> children) {
}
