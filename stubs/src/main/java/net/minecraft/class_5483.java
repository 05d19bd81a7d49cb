// Stand-in for the game's spawn settings: a spawn entry of an entity type.
package net.minecraft;

public class class_5483 {
    public static class class_1964 {
        public final class_1299 field_9389;

        public class_1964(class_1299 type) { field_9389 = type; }
    }
}
