// Stand-in for the game's input: its keyboard is the set of key codes held down.
package net.minecraft;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class class_3675 {
    public static final Set<Integer> KEYS_DOWN = ConcurrentHashMap.newKeySet();

    public static boolean method_15987(long window, int code) { return KEYS_DOWN.contains(code); }

    public record class_306(class_307 method_1442, int method_1444) {}

    public enum class_307 { field_1668, field_1672 }
}
