// Stand-in for the game's window: its handle.
package net.minecraft;

public record class_1041(long method_4490) {}
