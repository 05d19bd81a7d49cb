// Stand-in for the game's action result with a value.
package net.minecraft;

public record class_1271<T>(String result, T value) {
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("PASS", value); }

    public static <T> class_1271<T> method_29237(T value, boolean client) { return new class_1271<>(client ? "SUCCESS" : "CONSUME", value); }
}
