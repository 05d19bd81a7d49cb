// Stand-in for the game's item stack.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    public static final Codec<class_1799> field_24671 = new Codec<>(class_1799::toJson, class_1799::fromJson);

    private final class_1792 item;
    private int count = 1;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }

    public int method_7947() { return count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { count -= amount; }

    /**
     * Here only a null item or a count below 1 is empty; the game also treats a stack of air as
     * empty.
     */
    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }

    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }

    /** The custom name, or else the item's id path. */
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : class_2561.method_43470(class_7923.field_41178.method_10221(item).method_12832());
    }

    private static JsonElement toJson(class_1799 stack) {
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.method_10221(stack.item).toString());
        json.addProperty("count", stack.count);
        class_2561 name = stack.method_57824(class_9334.field_49631);
        if (name != null) json.addProperty("custom_name", name.method_10851());
        return json;
    }

    private static class_1799 fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(json.get("id").getAsString()));
        if (item == class_1802.field_8162) throw new IllegalArgumentException("Unknown item " + json.get("id"));
        class_1799 stack = new class_1799(item);
        // The count is required here; the game's codec defaults a missing count to 1.
        stack.count = json.get("count").getAsInt();
        if (json.has("custom_name")) stack.method_57379(class_9334.field_49631, class_2561.method_43470(json.get("custom_name").getAsString()));
        return stack;
    }
}
