// Stand-in for the game's world: its random and registries.
package net.minecraft;

public class class_1937 {
    public final class_5819 field_9229;
    private final class_7225.class_7874 registries = new class_7225.class_7874() {};

    public class_1937(long seed) { field_9229 = new class_5819(seed); }

    public class_5819 method_8409() { return field_9229; }

    public class_7225.class_7874 method_30349() { return registries; }

    public boolean method_8608() { return false; }
}
