// Stand-in for Brigadier's float argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record FloatArgumentType(float minimum, float maximum) implements ArgumentType<Float> {
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    /**
     * Float.valueOf also accepts forms such as 1e-1, 2f or +2, which Brigadier's reader refuses
     * because it only takes digits, dots and minus signs.
     */
    @Override
    public Float parse(String word) throws CommandSyntaxException { return ArgumentType.number(word, Float::valueOf, minimum, maximum); }
}
