// Stand-in for the game's text: a literal string.
package net.minecraft;

public record class_2561(String method_10851) {
    public static class_2561 method_43470(String string) { return new class_2561(string); }
}
