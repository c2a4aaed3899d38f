// Stand-in for Mojang's brigadier, written for this project from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the command tree and runs command lines: words are matched against the tree depth first
 * (literals before arguments, nodes the source may not use are skipped), and the command of the
 * node where the input ends is run.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Parses and runs one command line; returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Match<S> match = match(root, new StringReader(input), source, new LinkedHashMap<>());
        if (match.command == null) throw match.error;
        // Only the matched node's own command runs; this stub follows no redirects or forks,
        // unlike brigadier.
        return match.command.run(new CommandContext<>(source, input, match.arguments));
    }

    private static final class Match<S> {
        Command<S> command;
        Map<String, Object> arguments;
        CommandSyntaxException error;
    }

    private Match<S> match(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        Match<S> result = new Match<>();
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                result.command = node.getCommand();
                result.arguments = arguments;
            } else {
                result.error = new CommandSyntaxException("Unknown or incomplete command", reader.getString(), reader.getCursor());
            }
            return result;
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                result.error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                        reader.getString(), reader.getCursor());
                return result;
            }
            reader.skip();
        }
        List<CommandNode<S>> order = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) if (c instanceof LiteralCommandNode) order.add(c);
        for (CommandNode<S> c : node.getChildren()) if (!(c instanceof LiteralCommandNode)) order.add(c);
        CommandSyntaxException best = null;
        // Every usable child is tried, and when a literal matches but the rest of the line fails,
        // argument siblings are tried too; brigadier, when the next word names a literal child,
        // tries only that literal.
        for (CommandNode<S> child : order) {
            if (!child.canUse(source)) continue;
            StringReader r = new StringReader(reader);
            Map<String, Object> args = new LinkedHashMap<>(arguments);
            CommandSyntaxException error;
            try {
                child.parse(r, args);
                if (r.canRead() && r.peek() != ' ') {
                    error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                            r.getString(), r.getCursor());
                } else {
                    Match<S> sub = match(child, r, source, args);
                    if (sub.command != null) return sub;
                    error = sub.error;
                }
            } catch (CommandSyntaxException e) {
                error = e;
            }
            // A failed literal only says the word is unknown; keep the error that got furthest.
            if (child instanceof LiteralCommandNode && error.getCursor() <= reader.getCursor()) continue;
            if (best == null || error.getCursor() > best.getCursor()) best = error;
        }
        result.error = best != null ? best
                : new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command",
                        reader.getString(), reader.getCursor());
        return result;
    }
}
