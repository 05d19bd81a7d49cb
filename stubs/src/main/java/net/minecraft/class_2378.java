// Stand-in for the game's registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public <V extends T> V register(String id, V value) {
        class_2960 key = class_2960.method_60654(id);
        values.put(key, value);
        ids.put(value, key);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    /** An id that is not held gives the value under minecraft:air, as the game's item registry does. */
    public T method_10223(class_2960 id) { return values.getOrDefault(id, values.get(new class_2960("minecraft", "air"))); }
}
