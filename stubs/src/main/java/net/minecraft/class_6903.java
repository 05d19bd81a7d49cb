// Stand-in for the game's registry ops.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.DynamicOps;

/**
 * Holds no registries, unlike the game's.
 */
public record class_6903<T>(DynamicOps<T> delegate) implements DynamicOps<T> {
    @Override public T fromJson(JsonElement json) { return delegate.fromJson(json); }
    @Override public JsonElement toJson(T value) { return delegate.toJson(value); }
}
