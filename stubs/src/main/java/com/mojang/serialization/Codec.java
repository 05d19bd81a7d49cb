// Stand-in for DataFixerUpper's codec: a value to and from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.of(() -> ops.fromJson(encoder.apply(input))); }

    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.of(() -> decoder.apply(ops.toJson(input))); }
}
