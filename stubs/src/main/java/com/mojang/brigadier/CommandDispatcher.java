// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Brigadier's register returns the built node and merges a literal into a same-named root
     * child; here it returns nothing, both registrations stay, and execute uses the first one.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /** Walks the tree one word per node, among the nodes the source may use, and runs the last one's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : children) {
                // Brigadier prefers a matching literal over argument siblings and tries other
                // children after a failed parse; here the first child in registration order whose
                // requirement and parse succeed is taken, and a parse exception ends the command.
                if (child.requirement.test(source) && child.parse(word, arguments)) { next = child; break; }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            node = next;
            children = next.children;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
