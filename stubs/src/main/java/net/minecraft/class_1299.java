// Stand-in for the game's entity types.
package net.minecraft;

public class class_1299 {
    /**
     * Only cow and zombie are registered here, unlike the game's full set of entity types.
     */
    public static final class_1299 field_6085 = register("cow");
    public static final class_1299 field_6051 = register("zombie");

    private static class_1299 register(String name) { return class_7923.field_41177.register("minecraft:" + name, new class_1299()); }
}
