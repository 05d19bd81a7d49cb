// Stand-in for Brigadier's node builder, which is also the node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) { children.add(argument); return getThis(); }

    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }

    public T executes(Command<S> command) { this.command = command; return getThis(); }

    @SuppressWarnings("unchecked")
    private T getThis() { return (T) this; }

    /** Whether a word matches this node; an argument node stores what it parsed under its name. */
    public abstract boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException;
}
