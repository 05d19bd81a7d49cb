// Stand-in for the game's items: the few vanilla ones that runs need.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8407 = register("paper");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8687 = register("emerald");

    private static class_1792 register(String name) { return class_7923.field_41178.register("minecraft:" + name, new class_1792(new class_1792.class_1793())); }
}
