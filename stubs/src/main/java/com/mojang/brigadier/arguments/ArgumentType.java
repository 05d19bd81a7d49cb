// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public interface ArgumentType<T> {
    /**
     * Brigadier's parse reads from a StringReader inside the whole input, so an argument can span
     * spaces or stop mid-word; here each argument always gets exactly one space-free word.
     */
    T parse(String word) throws CommandSyntaxException;

    /** Parses a number and refuses one outside minimum..maximum. */
    static <N extends Comparable<N>> N number(String word, Function<String, N> parser, N minimum, N maximum) throws CommandSyntaxException {
        N value;
        try {
            value = parser.apply(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid number '" + word + "'");
        }
        if (value.compareTo(minimum) < 0) throw new CommandSyntaxException("Must not be less than " + minimum + ", found " + value);
        if (value.compareTo(maximum) > 0) throw new CommandSyntaxException("Must not be more than " + maximum + ", found " + value);
        return value;
    }
}
