// Stand-in for the game's identifier: namespace and path.
package net.minecraft;

public record class_2960(String namespace, String method_12832) {
    public static class_2960 method_60654(String id) {
        class_2960 parsed = method_12829(id);
        if (parsed == null) throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + id);
        return parsed;
    }

    /** Parses "namespace:path", or a path in "minecraft"; null when it is not a valid id. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() { return namespace + ":" + method_12832; }
}
