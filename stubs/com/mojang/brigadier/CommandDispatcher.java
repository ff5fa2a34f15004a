// Stand-in for Brigadier's CommandDispatcher (not the real library). execute walks the tree word by
// word: a literal child that matches, else the first argument child that parses, among the children
// whose requirement the source meets; then runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<CommandNode<S>> roots = new ArrayList<>();

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        roots.add(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<CommandNode<S>> children = roots;
        CommandNode<S> node = null;
        Map<String, Object> arguments = new HashMap<>();
        // The input is split on whitespace, so quoted strings and arguments spanning several words
        // can't be parsed, unlike Brigadier's StringReader-based parsing.
        for (String word : input.trim().split("\\s+")) {
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            for (CommandNode<S> child : children) {
                if (!child.requirement().test(source)) continue;
                if (child.type() == null) {
                    if (child.name().equals(word)) next = child;
                } else if (next == null) {
                    try {
                        arguments.put(child.name(), child.type().parse(word));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null && next.type() == null) break;
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            children = node.children();
        }
        if (node == null || node.command() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
