// Stand-in for DataFixerUpper's result.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * DataFixerUpper's DataResult is an interface with success and error cases, and an error there can
 * carry a partial result; this record holds only a value or a message.
 */
public record DataResult<R>(R value, String message) {
    static <R> DataResult<R> of(Supplier<R> work) {
        try {
            return new DataResult<>(work.get(), null);
        } catch (RuntimeException e) {
            return new DataResult<>(null, String.valueOf(e.getMessage()));
        }
    }

    public Optional<R> result() { return Optional.ofNullable(value); }

    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message);
        return value;
    }
}
